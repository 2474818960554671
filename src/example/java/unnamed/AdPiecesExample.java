/*
 * Drives each ad SDK piece once under Robolectric and prints what came of it. A video message goes
 * to VideoGmsgHandler, a render task writes to an ad web view, FutureListCollector runs get
 * settled and failed futures, and the four Transform rounds run in turn on one shared zzbn seeded
 * with fixed values, printing each field a round changed. The last step checks whether a
 * BlockTransform built before the rounds ran works on the values they left, by comparing it with a
 * copy transformed by its own BlockTransform.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.internal.ads.zzace;
import com.google.android.gms.internal.ads.zzaoj;
import com.google.android.gms.internal.ads.zzaqw;
import com.google.android.gms.internal.ads.zzbn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Calls each ad SDK piece as the SDK would, handing in the SDK's objects (stand-ins in stubs/), and
 * prints what came of it. Runs under Robolectric, since the pieces use Android classes; not part
 * of the test suite. The README runs it as mvn -q test -Dtest=AdPiecesExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdPiecesExample {

    @Test
    public void run() throws Exception {
        System.out.println("VideoGmsgHandler");
        // The lambda is the owner's video listener; it prints so the output shows whether the
        // handler reached it.
        zzace owner = new zzace(() -> System.out.println("  the owner's video listener: zzdt() called"));
        // The handler gets no sender and an empty parameter map; AdSdkPiecesTest expects exactly
        // one listener call from such a message.
        new VideoGmsgHandler(owner).zza(null, Collections.emptyMap());

        System.out.println("NativeVideoRenderTask");
        zzaqw webView = new zzaqw(RuntimeEnvironment.getApplication());
        // The params ask for a start of 0 with autoplay on; zzly runs the task.
        new NativeVideoRenderTask(webView, new JSONObject().put("start", 0).put("autoplay", true)).zzly();
        // Robolectric's WebView shadow keeps the last script passed to evaluateJavascript, which
        // shows what the task's event became in the web view.
        System.out.println("  the ad web view ran: " + shadowOf(webView).getLastEvaluatedJavascript());

        System.out.println("FutureListCollector");
        // All three futures are settled: per AdSdkPiecesTest, runs one and two print unset and
        // only the third publishes the three values in order.
        collect(Arrays.asList(settled("first"), settled("second"), settled("third")));
        zzaoj<Object> failed = new zzaoj<>();
        failed.completeExceptionally(new IllegalStateException("fetch failed"));
        // Here the second future has failed, so the printout shows at which run the result turns
        // failed.
        collect(Arrays.asList(settled("first"), failed));
        // The logged throwable is an ExecutionException in AdSdkPiecesTest, so its cause is
        // printed to show the original failure.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            System.out.println("  logged: " + item.msg + ": " + item.throwable.getCause());
        }

        System.out.println("The four rounds, called through Transform on one zzbn");
        // Class.getFields gives no fixed order, so the fields are sorted by name to make the
        // seeding and the printout repeatable; TransformTest uses the same order.
        Field[] fields = zzbn.class.getFields();
        Arrays.sort(fields, (a, b) -> a.getName().compareTo(b.getName()));
        zzbn state = new zzbn();
        // Each field in name order gets the next step of a 64-bit linear congruential sequence
        // started from 1, wrapping on overflow, the same input as TransformTest.fixedState;
        // setLong needs every public field to take a long.
        long value = 1;
        for (Field field : fields) {
            value = value * 6364136223846793005L + 1442695040888963407L;
            field.setLong(state, value);
        }
        // All four rounds share state, so each starts from what the round before it left.
        Transform[] rounds = {new BitslicePermutation(state, new BuildMarker()),
                new BitslicedPermutation(state, new AccessMarker()), new BitslicedSbox(state, new BuildMarker()),
                new BlockTransform(state, new BuildMarker())};
        // Built before any round runs, so the final check shows whether it reads the state at call
        // time.
        Transform second = new BlockTransform(state, new BuildMarker());
        for (Transform round : rounds) {
            // Snapshots before and after each round are in the sorted field order, so index i
            // compares the same field.
            long[] before = values(state, fields);
            round.transform(new byte[0], new byte[0]);
            long[] after = values(state, fields);
            System.out.println("  " + round.getClass().getSimpleName() + ", the fields it changed:");
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < fields.length; i++) {
                if (before[i] != after[i]) {
                    // %-2s pads a name to two characters so entries line up; each entry is about
                    // 43 characters wide.
                    line.append(String.format("    %-2s %016x -> %016x", fields[i].getName(), before[i], after[i]));
                }
                // && binds tighter than ||, so a line is printed once it passes 120 characters,
                // which happens after three entries, or at the last field if anything is left.
                if (line.length() > 120 || i == fields.length - 1 && line.length() > 0) {
                    System.out.println(line);
                    line.setLength(0);
                }
            }
        }

        // A copy of the values that the rounds left, run through a BlockTransform of its own, is
        // what the second instance, built on the shared zzbn before any round ran, must give.
        zzbn copy = new zzbn();
        // The copy starts from exactly the values the four rounds left.
        for (Field field : fields) {
            field.setLong(copy, field.getLong(state));
        }
        new BlockTransform(copy, new BuildMarker()).transform(new byte[0], new byte[0]);
        // The copy was transformed first, so both BlockTransforms start from the same values;
        // equal arrays mean the early instance did not keep the values from its construction.
        second.transform(new byte[0], new byte[0]);
        System.out.println("  a second BlockTransform, built on the same zzbn before the rounds ran, worked on the"
                + " values they left: " + Arrays.equals(values(copy, fields), values(state, fields)));
    }

    /**
     * Returns a future already completed with value, so a collector sees it as done.
     */
    private static zzaoj<Object> settled(Object value) {
        zzaoj<Object> future = new zzaoj<>();
        future.set(value);
        return future;
    }

    /** Runs one collector per future, all sharing one counter, and prints the result after each. */
    private static void collect(List<zzaoj<Object>> futures) {
        // One counter and one result are shared by all runs, as the collectors of one batch share
        // them; each run is told the full count.
        AtomicInteger counter = new AtomicInteger();
        zzaoj<List> result = new zzaoj<>();
        for (int i = 1; i <= futures.size(); i++) {
            new FutureListCollector(counter, futures.size(), result, futures).run();
            // unset means neither done nor failed; getNow(null) then reads the published list.
            System.out.println("  run " + i + " of " + futures.size() + ": result "
                    + (result.isCompletedExceptionally() ? "failed"
                    : result.isDone() ? result.getNow(null) : "unset"));
        }
    }

    /**
     * Reads the fields in the order given, so arrays from two states compare field by field.
     */
    private static long[] values(zzbn state, Field[] fields) throws IllegalAccessException {
        long[] values = new long[fields.length];
        for (int i = 0; i < fields.length; i++) {
            values[i] = fields[i].getLong(state);
        }
        return values;
    }
}
