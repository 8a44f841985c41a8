/*
 * Declares a public class RootUtil with no fields or methods.
 */
package com.gallaren.mellatdynamicpin.utils;

public class RootUtil {
}
