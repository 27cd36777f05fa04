/*
 * Extends BaseSupplier without adding any members.
 */
package unnamed;

public interface ExtendedSupplier extends BaseSupplier {
}
