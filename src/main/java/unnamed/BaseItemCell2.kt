/*
 * Abstract item cell base that only passes its data on to BaseCell.
 */
package unnamed

abstract class BaseItemCell2<T>(data: T) : BaseCell<T>(data) {
}
