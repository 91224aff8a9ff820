/*
 * Callback that receives a connection's ConnectionStatus through its single onResult method.
 */
package reporting;

import result.ConnectionStatus;

public interface ProgressCallback {
    void onResult(ConnectionStatus status);
}
