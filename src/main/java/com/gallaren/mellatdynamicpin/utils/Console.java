/*
 * Provides a static dismiss() method whose body performs no action.
 */
package com.gallaren.mellatdynamicpin.utils;

public class Console {

    public static void dismiss() {

    }
}
