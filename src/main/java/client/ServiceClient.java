package client;

/**
 * A client of a remote service, holding the service's proxy.
 */
public class ServiceClient {
    private final Object service;

    public ServiceClient(Object service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }
}
