/*
 * Thrown by ConnectionDetector.checkConnection when no network is connected.
 */
package com.gallaren.mellatdynamicpin.model.exception;

public class NoNetworkException extends Exception {

    public NoNetworkException() {
        super("No network connection");
    }
}
