package unnamed;

/**
 * Marks the public constructors of the rounds; its value is never read.
 */
public final class BuildMarker {
}
