/*
 * Base for cells that pair their data with a FileItemCallback context.
 */
package unnamed

abstract class AbstractQyData<DATA>(val qyContext: FileItemCallback, data: DATA) : BaseCell<DATA>(data)
