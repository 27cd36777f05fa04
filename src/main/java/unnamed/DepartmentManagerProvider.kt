/*
 * Exposes one read-only DepartmentManager2 to any class implementing this interface.
 */
package unnamed

interface DepartmentManagerProvider {
    val departmentManager: DepartmentManager2
}
