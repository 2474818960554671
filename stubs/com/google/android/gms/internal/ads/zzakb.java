// Stand-in for the ad SDK's logger (Google Mobile Ads internals): zzc writes an error log line.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzakb {
    public static void zzc(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
