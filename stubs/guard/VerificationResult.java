/*
 * Stand-in for the protection runtime's check object (see ClassResolver). It reports the handle
 * it was made with both as the expected and as the observed value; the one check it really makes
 * is whether a debugger is attached, which changes the observed value.
 */
package guard;

import android.os.Debug;
import android.os.SystemClock;

public final class VerificationResult {
    private final int handle;
    private final int flags;
    private final ReflectionTargets.Callback callback;
    private final boolean debuggerAttached;
    private final long createdAt;

    VerificationResult(int handle, int flags, ReflectionTargets.Callback callback) {
        this.handle = handle;
        this.flags = flags;
        this.callback = callback;
        this.debuggerAttached = Debug.isDebuggerConnected();
        this.createdAt = SystemClock.elapsedRealtime();
    }

    /** The expected value. */
    public int $r8$lambda$3VrmmHeIN9Sasz9FquQXdvV7x_o() {
        return handle;
    }

    /** The expected value, under the name the transport and service checks use. */
    public int setContentView() {
        return handle;
    }

    /** The expected value, under the name the event-store check uses. */
    public int initViewTreeOwners() {
        return handle;
    }

    /** The observed value: the handle, unless a debugger is attached. */
    public int getLifecycleRegistry() {
        return debuggerAttached ? ~handle : handle;
    }

    public Object getOnBackPressedDispatcher$annotations() {
        return flags;
    }

    public Object getOnBackPressedDispatcher() {
        return debuggerAttached;
    }

    public Object getLifecycle() {
        return createdAt;
    }

    public Object addContentView() {
        return callback;
    }
}
