/*
 * Holds a protected static table of sixteen char codes for subclasses or same-package code; it has
 * no methods.
 */
package com.gallaren.mellatdynamicpin.utils;

public class Cast {
    protected static final char[] HEX_DIGITS = new char[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};

}
