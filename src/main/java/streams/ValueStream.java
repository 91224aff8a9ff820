package streams;

/**
 * The stream of a store's values.
 */
public interface ValueStream {
}
