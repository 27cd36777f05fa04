/*
 * Supplies a fixed command name as the title of a TitledItem4.
 */
package unnamed

class OpenPermissionManagePageCommand : TitledItem4() {
    override val title: String get() {
        return "wwapp.meetdoc.openPermissionManagePage"
    }
}
