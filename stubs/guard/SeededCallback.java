/* Stand-in for the protection runtime's seeded callback (see ClassResolver). */
package guard;

public final class SeededCallback implements ReflectionTargets.Callback {
    private final int seed;

    public SeededCallback(int seed) {
        this.seed = seed;
    }
}
