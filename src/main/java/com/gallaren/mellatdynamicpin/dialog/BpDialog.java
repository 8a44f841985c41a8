/*
 * Builds and shows a new titleless dialog from dialog_bp on each show call, filling its icon, four
 * text views and OK button from the arguments. Colours are colour ints, not resource ids, since
 * they go straight to setTextColor and setBackgroundColor. iconRes is a drawable resource id.
 */
package com.gallaren.mellatdynamicpin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallaren.mellatdynamicpin.R;

/**
 * The app's message dialog: an icon, a title, texts in their colours and an OK button that closes
 * it.
 */
public class BpDialog {

    /**
     * Holds the dialog from the latest show; the OK button dismisses whatever this field holds.
     */
    Dialog dialog;

    public interface OnOkListener {
        void onOk(String result);
    }

    public void show(String title, Activity activity, String subtitle, int subtitleColor,
                     String message, int messageColor, String footer, String buttonText,
                     int buttonTextColor, int buttonColor, int iconRes, int titleColor,
                     boolean cancelable) {
        dialog = new Dialog(activity);
        // Must run before setContentView, since a window's features can't be requested once
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bp, null, false);

        ImageView icon = view.findViewById(R.id.dialog_icon);
        icon.setImageResource(iconRes);
        setText(view, R.id.dialog_title, title, titleColor);
        setText(view, R.id.dialog_subtitle, subtitle, subtitleColor);
        setText(view, R.id.dialog_message, message, messageColor);
        // The footer takes the message colour; there is no separate footer colour.
        setText(view, R.id.dialog_footer, footer, messageColor);

        Button ok = view.findViewById(R.id.dialog_ok);
        ok.setText(buttonText);
        ok.setTextColor(buttonTextColor);
        ok.setBackgroundColor(buttonColor);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // With cancelable false, the back key does not close the dialog, leaving OK as the way
        // out.
        dialog.setCancelable(cancelable);
        dialog.setContentView(view);
        dialog.show();
    }

    private static void setText(View view, int id, String text, int color) {
        TextView textView = view.findViewById(id);
        textView.setText(text);
        textView.setTextColor(color);
    }
}
