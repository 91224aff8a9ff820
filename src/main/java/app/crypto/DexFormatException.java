package app.crypto;

/**
 * Thrown by DexParser.parse when the bytes are not a DEX file it accepts.
 */
public class DexFormatException extends Exception {
    public DexFormatException(String message) {
        super(message);
    }
}
