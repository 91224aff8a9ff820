package tasks;

/**
 * Told when a call has completed.
 */
public interface CompletionSignal {
    void complete();
}
