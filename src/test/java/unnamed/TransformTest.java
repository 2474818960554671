/*
 * Pins the four Transform rounds to fixed results on a fixed zzbn. fixedState seeds every public
 * long field in name order from one sequence and digest folds them all into one number, so a
 * change to any field a round writes shows up. Further checks show the sbox round changes aI and
 * that instances built on one zzbn read and write that object, acting like one instance run twice.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.android.gms.internal.ads.zzbn;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;
import java.util.function.Function;

public class TransformTest {
    /**
     * Sorted once in the static block, since getFields has no fixed order; seeding and digest both
     * rely on it.
     */
    private static final Field[] FIELDS = zzbn.class.getFields();

    static {
        Arrays.sort(FIELDS, Comparator.comparing(Field::getName));
    }

    /**
     * Each factory builds a round on a given state with the marker its public constructor takes.
     */
    private static final Function<zzbn, Transform> BITSLICE_PERMUTATION =
            state -> new BitslicePermutation(state, new BuildMarker());
    private static final Function<zzbn, Transform> BITSLICED_PERMUTATION =
            state -> new BitslicedPermutation(state, new AccessMarker());
    private static final Function<zzbn, Transform> BITSLICED_SBOX =
            state -> new BitslicedSbox(state, new BuildMarker());
    private static final Function<zzbn, Transform> BLOCK_TRANSFORM =
            state -> new BlockTransform(state, new BuildMarker());

    /** A fixed input: the fields, in name order, take the steps of a 64-bit congruential sequence. */
    static zzbn fixedState() throws IllegalAccessException {
        zzbn state = new zzbn();
        long value = 1;
        for (Field field : FIELDS) {
            // Each step multiplies and adds with wrapping 64-bit arithmetic, so the values are the
            // same on every run.
            value = value * 6364136223846793005L + 1442695040888963407L;
            field.setLong(state, value);
        }
        return state;
    }

    /** One number for all fields, in name order, so that a change to any field changes it. */
    static long digest(zzbn state) throws IllegalAccessException {
        long digest = 17;
        for (Field field : FIELDS) {
            // With fields x and y the digest is (17 * 31 + x) * 31 + y, wrapping on overflow; each
            // field's position changes its weight.
            digest = digest * 31 + field.getLong(state);
        }
        return digest;
    }

    private static long roundDigest(Function<zzbn, Transform> round) throws IllegalAccessException {
        // A fresh fixed state each time, so the rounds' results don't depend on each other.
        zzbn state = fixedState();
        round.apply(state).transform(new byte[0], new byte[0]);
        return digest(state);
    }

    @Test
    public void eachRoundRewritesItsStateToTheResultOfItsStatements() throws IllegalAccessException {
        // The digest of each round after one transform from the fixed state; any change to what a
        // round writes changes its value.
        assertEquals(0x0e183e53e647bfc5L, roundDigest(BITSLICE_PERMUTATION));
        assertEquals(0x916de3a00515dffeL, roundDigest(BITSLICED_PERMUTATION));
        assertEquals(0x9ae9d2ebc876fb4fL, roundDigest(BITSLICED_SBOX));
        assertEquals(0xf0d81f0752927e3bL, roundDigest(BLOCK_TRANSFORM));
    }

    @Test
    public void theSboxRoundFoldsItsResultIntoaI() throws IllegalAccessException {
        zzbn state = fixedState();
        long before = state.aI;
        // The byte arrays are not read, so nulls are accepted.
        BITSLICED_SBOX.apply(state).transform(null, null);
        assertNotEquals(before, state.aI);
    }

    @Test
    public void instancesBuiltOnOneStateShareItsValues() throws IllegalAccessException {
        // For each round, two instances on one state each run once and must equal one instance run
        // twice, which holds only if both work on the shared zzbn.
        for (Function<zzbn, Transform> round : Arrays.asList(
                BITSLICE_PERMUTATION, BITSLICED_PERMUTATION, BITSLICED_SBOX, BLOCK_TRANSFORM)) {
            zzbn shared = fixedState();
            Transform first = round.apply(shared);
            Transform second = round.apply(shared);
            first.transform(null, null);
            second.transform(null, null);
            zzbn single = fixedState();
            Transform once = round.apply(single);
            once.transform(null, null);
            once.transform(null, null);
            assertEquals(digest(single), digest(shared));
        }
    }
}
