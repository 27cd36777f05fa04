/*
 * Generic supplier returning an R from get; T is not used by it.
 */
package unnamed;

public interface ResultSupplier<T, R> {
    R get();
}
