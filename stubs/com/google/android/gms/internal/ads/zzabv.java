// Stand-in for the ad SDK's future helpers (Google Mobile Ads internals): a turns a list of futures
// into the list of their values, in order.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class zzabv {
    public static List a(List futures) throws ExecutionException, InterruptedException {
        List values = new ArrayList();
        for (Object future : futures) {
            values.add(((Future) future).get());
        }
        return values;
    }
}
