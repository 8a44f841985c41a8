package com.gallaren.mellatdynamicpin.dialog;

import android.view.View;

/**
 * Cancel handler for the list dialog. It closes the dialog and reports ("dismiss", "").
 */
class BpDialogAmountList$3 implements View.OnClickListener {

    BpDialogAmountList$3(BpDialogAmountList amountDialog) {
        this.amountDialog = amountDialog;
    }

    private BpDialogAmountList amountDialog;

    public void onClick(View v) {
        this.amountDialog.dialog.dismiss();
        // This throws if no listener has been set.
        BpDialogAmountList.getOnOkListener(this.amountDialog).callback2("dismiss", "");
    }
}
