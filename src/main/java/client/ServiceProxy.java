package client;

import android.os.IBinder;

import binder.BaseProxy;

/**
 * The proxy of a client's remote service.
 */
public class ServiceProxy extends BaseProxy {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
