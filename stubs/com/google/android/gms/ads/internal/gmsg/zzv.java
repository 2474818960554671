// Stand-in for the ad SDK's message-handler interface (Google Mobile Ads internals): the SDK hands
// each message from the ad page to a handler with this one method.
package com.google.android.gms.ads.internal.gmsg;

import java.util.Map;

public interface zzv {
    void zza(Object source, Map params);
}
