/*
 * Keeps one listener as a plain Object in a final public field.
 */
package app.crypto;

/**
 * Holds a listener.
 */
public class ListenerWrapper {
    public final Object listener;

    public ListenerWrapper(Object listener) {
        this.listener = listener;
    }
}
