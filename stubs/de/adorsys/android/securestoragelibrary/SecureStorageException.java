/* Stand-in for the secure storage library's exception (see SecurePreferences). */
package de.adorsys.android.securestoragelibrary;

public class SecureStorageException extends Exception {

    public enum ExceptionType {
        KEYSTORE_NOT_SUPPORTED_EXCEPTION,
        CRYPTO_EXCEPTION,
        KEYSTORE_EXCEPTION,
        INTERNAL_LIBRARY_EXCEPTION
    }

    private final ExceptionType type;

    public SecureStorageException(String message, ExceptionType type) {
        super(message);
        this.type = type;
    }

    public ExceptionType getType() {
        return type;
    }
}
