package binder;

import android.os.IBinder;

/**
 * The local side of a remote interface: its descriptor and the binder that reaches it.
 */
public class BaseProxy {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
