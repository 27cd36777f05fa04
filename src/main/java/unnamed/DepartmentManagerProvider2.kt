package unnamed

class DepartmentManagerProvider2() : DepartmentManagerProvider {

    override val departmentManager: DepartmentManager2
        get() = ContactNavigator.get().departmentManager
}
