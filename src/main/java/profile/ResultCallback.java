package profile;

/**
 * Told the result code of a profile install, with its Throwable or null.
 */
public interface ResultCallback {
    void onInstallResult(int code, Object data);
}
