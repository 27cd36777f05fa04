package unnamed

class DepartmentManagerProvider2() : DepartmentManagerProvider {

    override fun getDepartmentManager(): DepartmentManager {
        return ContactNavigator.get().departmentManager
    }
}
