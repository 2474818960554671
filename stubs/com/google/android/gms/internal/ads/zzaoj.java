// Stand-in for the ad SDK's settable future (Google Mobile Ads internals).
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class zzaoj<V> extends CompletableFuture<V> {
    public boolean set(V value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
