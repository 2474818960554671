/*
 * When zzly is called, it sends the stored params JSON to the stored zzaqw under the event name
 * google.afma.nativeAds.renderVideo.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaqw;
import com.google.android.gms.internal.ads.zzase;

import org.json.JSONObject;

public final class NativeVideoRenderTask implements zzase {
    private final zzaqw webView;
    private final JSONObject params;

    public NativeVideoRenderTask(zzaqw webView, JSONObject params) {
        this.webView = webView;
        this.params = params;
    }

    @Override
    public final void zzly() {
        this.webView.zzb("google.afma.nativeAds.renderVideo", this.params);
    }
}
