/*
 * Checks how Utility.handleError routes a response body by its JSON "code". 512 clears the stored
 * PIN and starts LoginActivity in a new task, and 539 has no visible effect. Any other code shows
 * the message in a dialog, while a body that is not JSON, or null, shows a fixed toast. It also
 * checks that showToast shows the text for both ToastEnum kinds. Every test passes a plain
 * Activity built at field initialisation as the host, and the application supplies stored values
 * and started intents.
 */
package com.gallaren.mellatdynamicpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.gallaren.mellatdynamicpin.activity.LoginActivity;
import com.gallaren.mellatdynamicpin.utils.Global;
import com.gallaren.mellatdynamicpin.utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ErrorHandlingTest {

    /**
     * Expected toast text, compared verbatim with what handleError shows.
     */
    private static final String NO_INTERNET = "دسترسی به اینترنت وجود ندارد";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A bare Activity is enough to host the dialog handleError may show.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void code512EmptiesDataAndRestartsAtLogin() {
        Global.savePassHash(app, "1234");
        Utility.handleError("{\"code\":512,\"message\":\"off\"}", activity);
        assertFalse(Global.checkPass(app, "1234"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // Tested with a bitwise and because other flags may be set alongside NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void code539IsIgnored() {
        Utility.handleError("{\"code\":539,\"message\":\"X\"}", activity);
        // These three checks cover the dialog, the toast and the activity start, which are every
        // effect the other cases produce.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void otherCodesShowTheMessageInTheDialog() {
        Utility.handleError("{\"code\":400,\"message\":\"X\"}", activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("X", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anythingElseShowsTheNoInternetToast() {
        Utility.handleError("not json", activity);
        assertEquals(NO_INTERNET, ShadowToast.getTextOfLatestToast());
        // Clearing the last toast keeps the second assertion from passing on the first call's
        // toast.
        ShadowToast.reset();
        Utility.handleError(null, activity);
        assertEquals(NO_INTERNET, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showToastShowsEachKind() {
        Utility.showToast("error text", Utility.ToastEnum.BPERROR);
        assertEquals("error text", ShadowToast.getTextOfLatestToast());
        Utility.showToast("info text", Utility.ToastEnum.BPINFORMATION);
        assertEquals("info text", ShadowToast.getTextOfLatestToast());
        // Two calls give a count of 2, so each call shows its own toast.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
