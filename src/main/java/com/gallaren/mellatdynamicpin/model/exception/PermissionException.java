/*
 * Thrown when a permission is missing; the message names that permission.
 */
package com.gallaren.mellatdynamicpin.model.exception;

public class PermissionException extends Exception {

    public PermissionException(String permission) {
        super("Permission not granted: " + permission);
    }
}
