package com.gallaren.mellatdynamicpin.utils;

/**
 * کلاسی برای اعمال تغییرات روی رشته های ورودی
 */

public class StringManipulator {

    public static class Credit {
    }


    /**
     * حذف جداکننده‌ی اعداد از متن
     *
     * @param input متن ورودی
     * @return رشته‌ای شامل تمامی حروف ورودی به غیر از جداکننده‌ها
     */
    public static String stripSeparators(String input) {
        // Removes the Latin comma and two Arabic-script separators.
        return input.replace(",", "")
                .replace("،", "")
                .replace("٬", "");
    }

    /**
     * Adds a space every four characters, counting from the end.
     * @param input 12345678900
     * @return 123 4567 8900
     */
    public static CharSequence formatGrouped(CharSequence input) {
        StringBuilder result = new StringBuilder(input);
        // Inserting from the end backwards keeps the earlier indices valid. With 11 chars, spaces
        // go in at 7, then 3. Stopping at index > 0 prevents a leading space.
        for (int index = result.length() - 4; index > 0; index -= 4)
            result.insert(index, ' ');
        return result;
    }

    /**
     * Adds separator (/) in expiry date of card.
     * @param expDateString 1211 (month + year without separator)
     * @return 12/11 (MM/YY)
     */
    public static String formatExpiry(String expDateString) {
        String result = "";
        try {
            if (null != expDateString && !expDateString.isEmpty()) {

                expDateString = expDateString.trim();
                // Input without '/' is split after two characters. Fewer than two throws, and ""
                // is returned. Null or empty input also gives "".
                if (!expDateString.contains("/"))
                    result = expDateString.substring(0,2) + "/" + expDateString.substring(2);
                else
                    result = expDateString;

            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * change local phone number to international format
     * @param localPhoneNumber with 09, +989 or 00989 prefix
     * @return international format number 989..
     */
    public static String toInternational(String localPhoneNumber) {
        try {
            // 98 = country calling code
            localPhoneNumber = localPhoneNumber.replaceAll("^(09|\\+989|00989)", "989");
        } catch (Exception ignored) {
        }
        return localPhoneNumber;
    }

    /**
     * change phone numer to local format
     * @param iPhoneNumber local or international format
     * @return local format 09..
     */
    public static String toLocal(String iPhoneNumber) {
        try {
            // For example, "+989121234567" becomes "09121234567".
            iPhoneNumber = iPhoneNumber.replaceAll("^(09|\\+989|00989|989)", "09");
        } catch (Exception ignored) {
        }
        return iPhoneNumber;
    }
}
