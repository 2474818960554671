/*
 * Unit checks for three ad SDK pieces under Robolectric. VideoGmsgHandler must call its owner's
 * video listener once per message, NativeVideoRenderTask must pass its own JSON object with the
 * render event to the web view, and FutureListCollector runs sharing a counter must publish the
 * values only on the run that reaches the count, or fail the result and log when a future has
 * failed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.zzace;
import com.google.android.gms.internal.ads.zzaoj;
import com.google.android.gms.internal.ads.zzaqw;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AdSdkPiecesTest {

    @Test
    public void aMessageToVideoGmsgHandlerCallsTheOwnersVideoListener() {
        AtomicInteger calls = new AtomicInteger();

        // A zzace built on the counter's increment, so each listener call shows up as one count.
        new VideoGmsgHandler(new zzace(calls::incrementAndGet)).zza(null, Collections.emptyMap());

        assertEquals(1, calls.get());
    }

    @Test
    public void nativeVideoRenderTaskSendsRenderVideoWithItsParamsToTheWebView() throws Exception {
        List<Object> received = new ArrayList<>();
        // The subclass overrides zzb to record the event and its params instead of passing them
        // on.
        zzaqw webView = new zzaqw(RuntimeEnvironment.getApplication()) {
            @Override
            public void zzb(String event, JSONObject params) {
                received.add(event);
                received.add(params);
            }
        };
        JSONObject params = new JSONObject().put("start", 0);

        new NativeVideoRenderTask(webView, params).zzly();

        assertEquals("google.afma.nativeAds.renderVideo", received.get(0));
        // assertSame: the task hands over the very object it was given, not a copy.
        assertSame(params, received.get(1));
    }

    private static zzaoj<Object> settled(Object value) {
        zzaoj<Object> future = new zzaoj<>();
        future.set(value);
        return future;
    }

    @Test
    public void onlyTheCollectorRunThatReachesTheCountPublishesTheValuesInOrder() {
        List<zzaoj<Object>> futures = Arrays.asList(settled("a"), settled("b"), settled("c"));
        AtomicInteger counter = new AtomicInteger();
        zzaoj<List> result = new zzaoj<>();

        // Each run bumps the shared counter; only the one that reaches 3 completes the result,
        // with the values in list order.
        new FutureListCollector(counter, 3, result, futures).run();
        new FutureListCollector(counter, 3, result, futures).run();
        // After two of three runs the result is still unset.
        assertFalse(result.isDone());
        new FutureListCollector(counter, 3, result, futures).run();

        assertEquals(Arrays.asList("a", "b", "c"), result.getNow(null));
    }

    @Test
    public void aFailedFutureIsLoggedAndFailsTheResult() {
        zzaoj<Object> failed = new zzaoj<>();
        failed.completeExceptionally(new IllegalStateException("fetch failed"));
        zzaoj<List> result = new zzaoj<>();

        // With a count of 1 this single run is the one that reaches it.
        new FutureListCollector(new AtomicInteger(), 1, result, Arrays.asList(failed)).run();

        assertTrue(result.isCompletedExceptionally());
        // The log entry is found by its message; its throwable is an ExecutionException, not the
        // future's own exception.
        ShadowLog.LogItem logged = ShadowLog.getLogs().stream()
                .filter(item -> "Unable to convert list of futures to a future of list".equals(item.msg))
                .findFirst().get();
        assertEquals(ExecutionException.class, logged.throwable.getClass());
    }
}
