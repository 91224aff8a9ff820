/*
 * Callback that is handed a connection's ConnectionStatus through its onFailure method.
 */
package handlers;

import result.ConnectionStatus;

public interface FailureHandler {
    void onFailure(ConnectionStatus status);
}
