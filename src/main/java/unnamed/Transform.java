package unnamed;

/**
 * One round of the bitsliced network. The rounds rewrite the fields of the zzbn they were built on;
 * the byte arrays are not used.
 */
public interface Transform {
    void transform(byte[] input, byte[] output);
}
