/*
 * Inserts a slash before every two characters counted from the right of the watched field on each
 * change. A formatting flag keeps the nested afterTextChanged caused by setText from formatting
 * again; that nested call only moves the cursor to the end.
 */
package com.gallaren.mellatdynamicpin.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class CurrencyTextWatcherSlash  implements TextWatcher {

    boolean formatting;
    EditText editText;

    public CurrencyTextWatcherSlash(EditText editText) {
        this.editText = editText;
        formatting = false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        synchronized (this) {

            try {
                if (formatting == false) {
                    formatting = true;

                    String txt = editText.getText().toString();

                    // Unlike the comma watcher, spaces are not trimmed here, so they count toward
                    // the pairs.
                    txt = txt.replace("/", "");

                    StringBuilder txtBild = new StringBuilder(txt);

                    // Example: "123456" becomes "12/34/56", and "12345" becomes "1/23/45".
                    for (int i = txtBild.length(); i > 2; i -= 2) {

                        txtBild.insert(i - 2, "/");

                    }

                    editText.setText(txtBild.toString());
                    formatting = false;
                } else {
                    // Runs only inside the nested call caused by setText, and puts the cursor
                    // after the last character.
                    editText.setSelection(editText.getText().length());
                }

            } catch (Exception e) {

                editText.setText("");
                formatting = false;

            }
        }
    }
}
