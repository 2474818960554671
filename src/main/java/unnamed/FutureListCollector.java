/*
 * Counts run calls on a shared AtomicInteger; once the count reaches expectedCount, it completes
 * result with what zzabv.a returns for futures, or with the exception that call throws. Every run
 * meant to complete the same result needs this same counter, count and list.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzabv;
import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzaoj;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public final class FutureListCollector implements Runnable {
    private final AtomicInteger counter;
    /**
     * With expectedCount 3 and a counter starting at 0, the third run raises it to 3 and is the
     * one that sets result.
     */
    private final int expectedCount;
    private final zzaoj result;
    private final List futures;

    public FutureListCollector(AtomicInteger counter, int expectedCount, zzaoj result, List futures) {
        this.counter = counter;
        this.expectedCount = expectedCount;
        this.result = result;
        this.futures = futures;
    }

    @Override
    public final void run() {
        // Only the last completed future resolves the combined result.
        if (this.counter.incrementAndGet() >= this.expectedCount) {
            try {
                // The checked exceptions zzabv.a may throw are caught below and not rethrown.
                this.result.set(zzabv.a(this.futures));
            } catch (ExecutionException | InterruptedException e) {
                // A failed or interrupted fetch is logged and fails result for its waiters.
                zzakb.zzc("Unable to convert list of futures to a future of list", e);
                this.result.setException(e);
            }
        }
    }
}
