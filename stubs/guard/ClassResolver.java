/*
 * Stand-in for the protection runtime that the integrity checks of the library components load
 * their classes from. The runtime itself can't be had; this plain replacement hands out, for each
 * number the components pass, a class with the static fields and methods they reach by
 * reflection: a timestamp (-1 until something is cached), the cached check object and its factory.
 */
package guard;

import android.content.Context;

public final class ClassResolver {

    private ClassResolver() {
    }

    /** The number picks the class; the key and the seed are not needed by this stand-in. */
    public static Object resolveClass(int number, char key, int seed) {
        switch (number) {
            case 260:
                return AlarmSlot.class;
            case 204:
                return EventStoreSlot.class;
            case 367:
                return ReceiverSlot.class;
            case 322:
                return ServiceSlot.class;
            case 1074:
            case 1054:
            case 1130:
                return VerificationResult.class;
            default:
                throw new IllegalArgumentException("no class for number " + number);
        }
    }

    /** Cache of the transport alarm receiver's check. */
    public static final class AlarmSlot {
        public static long initViewTreeOwners = -1L;
        public static Object $r8$lambda$3VrmmHeIN9Sasz9FquQXdvV7x_o;

        public static VerificationResult initViewTreeOwners(Context context, int handle) {
            return new VerificationResult(handle, 0, null);
        }
    }

    /** Cache of the event-store name factory's check. */
    public static final class EventStoreSlot {
        public static long setContentView = -1L;
        public static Object $r8$lambda$3VrmmHeIN9Sasz9FquQXdvV7x_o;

        public static VerificationResult setContentView(Context context, int handle) {
            return new VerificationResult(handle, 0, null);
        }
    }

    /** Cache of the analytics receiver's and the measurement service's verification result. */
    public static final class ReceiverSlot {
        public static long initViewTreeOwners = -1L;
        public static VerificationResult getOnBackPressedDispatcher$annotations;

        public static VerificationResult $r8$lambda$3VrmmHeIN9Sasz9FquQXdvV7x_o(Context context, int handle, int flags,
                ReflectionTargets.Callback callback) {
            return new VerificationResult(handle, flags, callback);
        }
    }

    /** Cache of the measurement service's context check. */
    public static final class ServiceSlot {
        public static long setContentView = -1L;
        public static Object getLifecycleRegistry;

        public static VerificationResult setContentView(int handle, int flags) {
            return new VerificationResult(handle, flags, null);
        }
    }
}
