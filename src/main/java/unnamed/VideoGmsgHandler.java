/*
 * Ignores both zza arguments; each call invokes zzdt on whatever zzace.a returns for the stored
 * owner.
 */
package unnamed;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzace;

import java.util.Map;

public final class VideoGmsgHandler implements zzv {
    private final zzace owner;

    public VideoGmsgHandler(zzace owner) {
        this.owner = owner;
    }

    @Override
    public final void zza(Object unused, Map map) {
        zzace.a(this.owner).zzdt();
    }
}
