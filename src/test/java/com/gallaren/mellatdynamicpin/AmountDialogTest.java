/*
 * Drives BpDialogAmountList under Robolectric through its two dialogs, finding the latest shown
 * dialog and clicking its views as a user would. setUp stores a hyphen-separated amount list and a
 * default amount in Global. It also records each status and amount pair the dialog reports, so a
 * null record means nothing was reported.
 */
package com.gallaren.mellatdynamicpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.mellatdynamicpin.dialog.BpDialogAmountList;
import com.gallaren.mellatdynamicpin.utils.Global;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AmountDialogTest {

    private Activity activity;
    private BpDialogAmountList amountDialog;
    /**
     * Stays null until the listener fires; each report replaces it with the status, then the
     * amount.
     */
    private String[] reported;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Global.setAmount(activity, "5000-20,000-30,000");
        Global.setDefaultAmount(activity, "15,000");
        amountDialog = new BpDialogAmountList(activity);
        amountDialog.setOnOkListener((status, amount) -> reported = new String[]{status, amount});
    }

    private Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Types the text into the amount field of the latest dialog and presses its OK button.
     */
    private void type(String text) {
        EditText edit = dialog().findViewById(R.id.edit_amount);
        edit.setText(text);
        dialog().findViewById(R.id.buttonOk).performClick();
    }

    @Test
    public void listShowsDefaultThenPartsAndATapReportsIt() {
        amountDialog.AmountDialog(activity);
        // Rows only exist as child views once the list is measured and laid out.
        RecyclerView list = AppTestSupport.layOut(dialog().findViewById(R.id.rcl_amount));
        assertEquals(3, list.getAdapter().getItemCount());
        // The default comes first, then the stored parts in reverse order; 5000 from the stored
        // list is not among the three rows.
        String[] expected = {"15,000 ریال", "30,000 ریال", "20,000 ریال"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TextView) list.getChildAt(i)).getText().toString());
        }
        list.getChildAt(1).performClick();
        // The tap closes the dialog and reports ok, with the amount lacking the rial suffix the
        // row shows.
        assertFalse(dialog().isShowing());
        assertEquals("ok", reported[0]);
        assertEquals("30,000", reported[1]);
    }

    @Test
    public void typedAmountMustExceedTheMinimum() {
        amountDialog.AmountDialog(activity);
        // A blank entry and 1,000 are both refused: nothing is reported and the dialog stays up.
        // The second also shows the minimum-amount toast.
        type("   ");
        assertNull(reported);
        assertTrue(dialog().isShowing());

        type("1,000");
        assertNull(reported);
        assertTrue(dialog().isShowing());
        assertEquals("حداقل مبلغ ۱۰۰۰۰ ریال است.", ShadowToast.getTextOfLatestToast());

        // An accepted entry is reported as set, regrouped with a comma (2500 becomes 2,500), and
        // saved as the new default.
        type("2500");
        assertFalse(dialog().isShowing());
        assertEquals("set", reported[0]);
        assertEquals("2,500", reported[1]);
        assertEquals("2,500", Global.getDefaultAmount(activity));
    }

    @Test
    public void cancelReportsDismiss() {
        amountDialog.AmountDialog(activity);
        dialog().findViewById(R.id.buttonCancel).performClick();
        assertFalse(dialog().isShowing());
        assertEquals("dismiss", reported[0]);
        // Cancel reports dismiss with an empty amount.
        assertEquals("", reported[1]);
    }

    @Test
    public void defaultAmountDialogEditsTheDefault() {
        amountDialog.DefaultAmountDialog(activity);
        // The default dialog hides the list and prefills the field with the stored default.
        assertEquals(View.GONE, dialog().findViewById(R.id.rcl_amount).getVisibility());
        assertEquals("15,000", ((EditText) dialog().findViewById(R.id.edit_amount)).getText().toString());

        type("900");
        assertNull(reported);
        assertTrue(dialog().isShowing());

        type("");
        assertNull(reported);

        type("12345");
        assertFalse(dialog().isShowing());
        assertEquals("set", reported[0]);
        assertEquals("12,345", reported[1]);
        assertEquals("12,345", Global.getDefaultAmount(activity));

        amountDialog.DefaultAmountDialog(activity);
        dialog().findViewById(R.id.buttonCancel).performClick();
        assertEquals("dismiss", reported[0]);
    }
}
