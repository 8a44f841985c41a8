/*
 * Builds a full-screen amount dialog in two modes that share one inflated layout and one set of
 * view fields. AmountDialog offers stored amounts in a list plus a free-entry field.
 * DefaultAmountDialog hides the list and edits only the stored default amount. Both report the
 * outcome through the single OnOkListener with a status of "ok", "set" or "dismiss", so
 * setOnOkListener must be called before any button or list item is clicked. Each call replaces the
 * dialog and view fields, so the nested listener classes always act on the most recently shown
 * dialog.
 */
package com.gallaren.mellatdynamicpin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.gallaren.mellatdynamicpin.R;
import com.gallaren.mellatdynamicpin.adapter.AmountAdapter;
import com.gallaren.mellatdynamicpin.model.Amount;

import java.math.BigDecimal;
import java.util.ArrayList;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.mellatdynamicpin.utils.CurrencyTextWatcher;
import com.gallaren.mellatdynamicpin.utils.Global;
import com.gallaren.mellatdynamicpin.utils.StringManipulator;
import com.gallaren.mellatdynamicpin.utils.Utility;

public class BpDialogAmountList {
//dialog_amount_list
  Dialog dialog;
  private TextView buttonOk,buttonCancel;

  private RecyclerView recyclerView;
  EditText amountEdit;
  private Window dialogWindow;
  Context context;

  private AmountAdapter adapter;

  /**
   * Has no default, so every click path that calls back will throw NullPointerException until a
   * listener is registered.
   */
  private OnOkListener onOkListener=null;

  private String[] amountParts;

  public BpDialogAmountList(Context context) {
    this.context=context;
  }

  /**
   * A list row returns "ok" with that row's text. A valid typed amount is saved as the new default
   * and returned as "set". Cancel returns "dismiss" with an empty amount.
   */
  public void AmountDialog(Activity activity){
    dialog = new Dialog(activity);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    View mViewGroup = inflater.inflate(R.layout.dialog_amount_list, null, false);
    // Applied to the host activity's window rather than the dialog's, so the keyboard is shown and
    // the layout is resized.
    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    if (dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    dialog.setContentView(mViewGroup);

    dialogWindow = dialog.getWindow();
    dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    dialogWindow.setGravity(Gravity.CENTER);

    // The views are looked up only after show(); they come from mViewGroup directly, so this order
    // does not affect finding them.
    dialog.show();
    recyclerView= mViewGroup.findViewById(R.id.rcl_amount);
    amountEdit= mViewGroup.findViewById(R.id.edit_amount);
    buttonOk= mViewGroup.findViewById(R.id.buttonOk);
    buttonCancel= mViewGroup.findViewById(R.id.buttonCancel);

    amountEdit.addTextChangedListener(new CurrencyTextWatcher(amountEdit));

    //listed amount
    ArrayList<Amount> amountList = new ArrayList<>();
    // The saved list is one string split on "-". When it is empty, no adapter is attached and only
    // the entry field works.
    if (!Global.getAmount(activity).equals("")) {
      amountParts= Global.getAmount(activity).split("-");
      if (!Global.getDefaultAmount(activity).equals("")) {
        Amount amount = new Amount();
        amount.setAmount(Global.getDefaultAmount(activity));
        amountList.add(amount);
      }
      // Walks backwards and stops before index 0, so "a-b-c" lists c then b and never a. The
      // default amount, if any, is always the first row.
      for (int i = amountParts.length - 1; i > 0; i--) {
        Amount amount = new Amount();
        amount.setAmount(amountParts[i]);
        amountList.add(amount);
      }

      adapter= new AmountAdapter(activity, amountList);
      recyclerView.setLayoutManager(new LinearLayoutManager(activity));
      recyclerView.setAdapter(adapter);
      adapter.notifyDataSetChanged();
      //click listen
      adapter.setClickListener(new AmountAdapter.ItemClickListener() {
        @Override
        public void onItemClick(View view, String data) {
          dialog.dismiss();
          // Strips the " ریال" suffix shown by the adapter so the caller gets only the number
          // text.
          onOkListener.callback2("ok",data.replace(" ریال",""));
        }
      });
    }

    buttonOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String amount=amountEdit.getText().toString().trim();
        if (!amount.trim().equals("")) {
          // new BigDecimal throws NumberFormatException if the separator-stripped text is not a
          // plain decimal. The test is strict, so 1000 is rejected and 1001 is accepted.
          if (new BigDecimal(StringManipulator.stripSeparators(amountEdit.getText().toString().trim())).compareTo(new BigDecimal("1000")) > 0) {
            Global.setDefaultAmount(activity,amountEdit.getText().toString().trim());
            InputMethodManager imm;
            imm= (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if(imm != null) {
              imm.hideSoftInputFromWindow(v.getWindowToken(),0);
            }
            dialog.dismiss();
            // The stored default is the trimmed text, but the callback receives the untrimmed text
            // with only the suffix removed.
            onOkListener.callback2("set",amountEdit.getText().toString().replace(" ریال",""));
          } else {
            Utility.showToast("حداقل مبلغ ۱۰۰۰۰ ریال است.", Utility.ToastEnum.BPERROR);
          }
        }
      }
    });
    buttonCancel.setOnClickListener(new CancelClickListener(this));

  }

  public interface OnOkListener {
    void callback2(String status,String amount);
  }

  public void setOnOkListener(OnOkListener callback) {
    this.onOkListener = callback;
  }

  /**
   * Reuses the list layout with the list hidden and the field prefilled from the stored default.
   * OK is handled by DefaultAmountOkClickListener, which applies the same threshold and save rules
   * as AmountDialog's OK button.
   */
  public void DefaultAmountDialog(Activity activity){
    dialog = new Dialog(activity);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    View mViewGroup = inflater.inflate(R.layout.dialog_amount_list, null, false);
    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    if (dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    dialog.setContentView(mViewGroup);

    dialogWindow = dialog.getWindow();
    dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    dialogWindow.setGravity(Gravity.CENTER);

    dialog.show();

    TextView title= mViewGroup.findViewById(R.id.title);
    title.setText("لطفا سقف مبلغ قابل برداشت (پیش فرض)\n را مشخص نمایید.");


    recyclerView= mViewGroup.findViewById(R.id.rcl_amount);
    recyclerView.setVisibility(View.GONE);
    amountEdit= mViewGroup.findViewById(R.id.edit_amount);
    buttonOk= mViewGroup.findViewById(R.id.buttonOk);
    buttonCancel= mViewGroup.findViewById(R.id.buttonCancel);
    amountEdit.addTextChangedListener(new CurrencyTextWatcher(amountEdit));
    // Set after the watcher is attached, so the stored value passes through CurrencyTextWatcher
    // formatting.
    amountEdit.setText(Global.getDefaultAmount(activity));

    buttonOk.setOnClickListener(new DefaultAmountOkClickListener(this, activity));
    buttonCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        onOkListener.callback2("dismiss","");
      }
    });
  }

  // Lets the listener classes below reach the private listener.
  static OnOkListener getOnOkListener(BpDialogAmountList amountDialog) {
    return amountDialog.onOkListener;
  }

  /**
   * Shared by AmountDialog's cancel button. It reads the dialog field at click time, so it closes
   * whichever dialog was created last.
   */
  static class CancelClickListener implements View.OnClickListener {

    CancelClickListener(BpDialogAmountList amountDialog) {
      this.amountDialog = amountDialog;
    }

    private BpDialogAmountList amountDialog;

    public void onClick(View v) {
      this.amountDialog.dialog.dismiss();
      BpDialogAmountList.getOnOkListener(this.amountDialog).callback2("dismiss", "");
    }
  }

  /**
   * Reads amountEdit, dialog and context from the owner on each click instead of capturing them,
   * so it works on the fields as they are when the button is tapped.
   */
  static class DefaultAmountOkClickListener implements View.OnClickListener {

    DefaultAmountOkClickListener(final BpDialogAmountList amountDialog, Activity activity) {
      this.amountDialog = amountDialog;
      this.activity = activity;
    }

    private BpDialogAmountList amountDialog;
    private Activity activity;

    public void onClick(View v) {
      String amount = this.amountDialog.amountEdit.getText().toString();
      // A blank field does nothing: no toast, no dismissal and no callback.
      if (!amount.trim().equals("")) {
        EditText amountEdit = this.amountDialog.amountEdit;
        BigDecimal entered = new BigDecimal(StringManipulator.stripSeparators(amountEdit.getText().toString().trim()));
        // Same strict rule as AmountDialog: 1000 shows the error toast, and 1001 is saved and
        // returned.
        if (entered.compareTo(new BigDecimal("1000")) > 0) {
          Editable text = this.amountDialog.amountEdit.getText();
          Global.setDefaultAmount(this.activity, text.toString().trim());
          Context context = this.amountDialog.context;
          InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
          if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
          }
          this.amountDialog.dialog.dismiss();
          BpDialogAmountList.OnOkListener callback = BpDialogAmountList.getOnOkListener(this.amountDialog);
          String value = this.amountDialog.amountEdit.getText().toString();
          // The callback receives the untrimmed field text with the " ریال" suffix removed, while
          // the saved default is the trimmed text.
          callback.callback2("set", value.replace(" ریال", ""));
        } else {
          Utility.showToast("حداقل مبلغ ۱۰۰۰۰ ریال است.", Utility.ToastEnum.BPERROR);
        }
      }
    }
  }
}
