/* Stand-in for the protection runtime's mismatch report (see ClassResolver): it logs what it is given. */
package guard;

import android.util.Log;

public final class MismatchReport {

    public MismatchReport(int observed, int expected, int code) {
        Log.w("guard", "integrity mismatch: observed " + observed + ", expected " + expected + ", code " + code);
    }
}
