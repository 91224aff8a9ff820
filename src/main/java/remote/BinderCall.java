package remote;

/**
 * A call made on a client's remote service; completion is signalled once it is sent.
 */
public interface BinderCall {
    void accept(Object client, Object completion);
}
