package com.gallaren.mellatdynamicpin.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * کلاس شرطی برای فیلتر کردن متن داخل ادیت تکست
 * <p>متنی که کاربر وارد تکست میکند را با یک مقدار حداقل و حداکثر
 * مقایسه می‌کند که آیا بین این مقادیر هست یا نه و در صورت صحیح نبودن ورودی
 * متن را پاک می‌کند
 * </p>
 *example XML:<code>
 *    <EditText
 *        android:layout_width="80dp"
 *        android:layout_height="wrap_content"
 *        android:background="@drawable/shape_transparent"
 *        android:digits="0123456789"
 *        android:gravity="center"
 *        android:inputType="number"
 *        android:maxLength="2"
 *        android:textColor="@color/text_line"
 *        android:textSize="@dimen/text_three_font"
 *        android:textStyle="bold"
 *        android:textCursorDrawable="@null"
 *        />
 * </code></p>
 */

public class InputFilterMinMax implements InputFilter {

    private Long minValue;
    private Long maxValue;

    public InputFilterMinMax(long minValue, long maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // When both the field and the input are "00", the edit is refused before any parsing.
        if (dest.toString().equals("00") && source.toString().equals("00"))
            return "";

        try
        {
            // حذف جداکننده‌های عددی
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
            int input = Integer.parseInt(result.replace(",","").replace("،",""));
            if (isInRange(minValue, maxValue, input))
                return null;
        }
        catch (NumberFormatException nfe) { }

        // Returning null keeps the edit. Returning "" drops the typed text, which happens for
        // out-of-range or unparsable input.
        return "";
    }

    // این تابع بررسی میکند که ورودی بین مقادیر تعریف شده هست یا نه
    private boolean isInRange(Number a, Number b, long input) {
        // The bounds may be given in either order, and both ends are inclusive. For example, (12,
        // 1) accepts 1 to 12.
        return b.longValue() > a.longValue() ?
                input >= a.longValue() && input <= b.longValue() :
                input >= b.longValue() && input <= a.longValue();
    }
}
