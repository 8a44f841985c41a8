/*
 * Declares a serializable class Transaction with no fields or methods.
 */
package com.gallaren.mellatdynamicpin.utils;

import java.io.Serializable;

public class Transaction implements Serializable {
}
