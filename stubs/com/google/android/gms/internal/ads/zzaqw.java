// Stand-in for the ad SDK's ad web view (Google Mobile Ads internals): zzb hands an event and its
// JSON to the page's JavaScript.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.webkit.WebView;

import org.json.JSONObject;

public class zzaqw extends WebView {
    public zzaqw(Context context) {
        super(context);
    }

    public void zzb(String event, JSONObject params) {
        evaluateJavascript("window.postMessage({event: " + JSONObject.quote(event) + ", params: " + params + "}, '*');", null);
    }
}
