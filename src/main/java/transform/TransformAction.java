package transform;

import async.Resumable;
import functions.TransformFunction;

/**
 * Wraps a caller's function, with the Resumable to go on with, so that a store can apply it.
 */
public class TransformAction implements TransformFunction {
    private final TransformFunction function;
    private final Resumable resumable;

    public TransformAction(TransformFunction function, Resumable resumable) {
        this.function = function;
        this.resumable = resumable;
    }

    @Override
    public Object apply(Object value) {
        return function.apply(value);
    }
}
