package app.crypto;

/**
 * Owns a state that is active or not.
 */
public class StateOwner {
    public final State state = new State();

    public static class State {
        public boolean active;
    }
}
