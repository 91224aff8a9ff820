package async;

/**
 * Where a suspended request goes on.
 */
public interface Resumable {
}
