// Stand-in for the ad SDK's one-method task interface (Google Mobile Ads internals).
package com.google.android.gms.internal.ads;

public interface zzase {
    void zzly();
}
