/*
 * Abstract base that holds a table name fixed at construction.
 */
package unnamed

abstract class BaseTable(val tableName: String)
