package unnamed;

/**
 * Marks the public constructor of BitslicedPermutation; its value is never read.
 */
public final class AccessMarker {
}
