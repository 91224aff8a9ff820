package app.crypto;

/**
 * The key of a KeyedItems; only Object's members are used on it.
 */
public class Key {
}
