package result;

/**
 * The outcome of a connection; a status code of 0 is success.
 */
public class ConnectionStatus {
    public final int statusCode;

    public ConnectionStatus(int statusCode) {
        this.statusCode = statusCode;
    }
}
