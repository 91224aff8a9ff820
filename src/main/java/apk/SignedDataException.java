package apk;

/**
 * Thrown when signed data is malformed.
 */
public class SignedDataException extends Exception {
    public SignedDataException(String message) {
        super(message);
    }
}
