package com.gallaren.mellatdynamicpin.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.math.BigDecimal;

import com.gallaren.mellatdynamicpin.utils.Global;
import com.gallaren.mellatdynamicpin.utils.StringManipulator;
import com.gallaren.mellatdynamicpin.utils.Utility;

/**
 * OK handler for the default-amount dialog. It follows the same rules as the inline OK handler in
 * the list dialog.
 */
class BpDialogAmountList$4 implements View.OnClickListener {

    BpDialogAmountList$4(final BpDialogAmountList amountDialog, Activity activity) {
        this.amountDialog = amountDialog;
        this.activity = activity;
    }

    private BpDialogAmountList amountDialog;
    private Activity activity;

    public void onClick(View v) {
        String amount = this.amountDialog.amountEdit.getText().toString();
        // Blank or whitespace-only input is ignored without showing any message.
        if (!amount.trim().equals("")) {
            EditText amountEdit = this.amountDialog.amountEdit;
            // The trimmed text goes through the converter before parsing. A result that is not
            // numeric throws a NumberFormatException here.
            BigDecimal entered = new BigDecimal(StringManipulator.stripSeparators(amountEdit.getText().toString().trim()));
            // This is a strict comparison: 1000 fails and 1001 passes.
            if (entered.compareTo(new BigDecimal("1000")) > 0) {
                Editable text = this.amountDialog.amountEdit.getText();
                // The value is stored before the dialog closes, so the callback can read it back.
                Global.setDefaultAmount(this.activity, text.toString().trim());
                Context context = this.amountDialog.context;
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                this.amountDialog.dialog.dismiss();
                BpDialogAmountList.OnOkListener callback = BpDialogAmountList.getOnOkListener(this.amountDialog);
                // The untrimmed text with the unit suffix removed is reported, rather than the
                // converted BigDecimal.
                String value = this.amountDialog.amountEdit.getText().toString();
                callback.callback2("set", value.replace(" ریال", ""));
            } else {
                Utility.showToast("حداقل مبلغ ۱۰۰۰۰ ریال است.", Utility.ToastEnum.BPERROR);
            }
        }
    }
}
