package functions;

/**
 * Turns a store's value into its next value.
 */
public interface TransformFunction {
    Object apply(Object value);
}
