package unnamed;

/**
 * A one-value callback that answers a boolean (whether the receiver consumed the value).
 */
public interface BoolCallback<T> {

    boolean call(T result);
}
