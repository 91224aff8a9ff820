package storage;

import async.Resumable;
import functions.TransformFunction;
import streams.ValueStream;

/**
 * A store of a value: request hands it a function to apply to the value, getSession its stream.
 */
public interface ValueStore {
    Object request(TransformFunction function, Resumable resumable);

    ValueStream getSession();
}
