/* Stand-in for the protection runtime's callback type (see ClassResolver). */
package guard;

public final class ReflectionTargets {

    private ReflectionTargets() {
    }

    public interface Callback {
    }
}
