package unnamed

/**
 * This command is identified only by the title string it returns.
 */
class OpenPermissionManagePageCommand : TitledCommand() {
    override fun getTitle(): String {
        return "wwapp.meetdoc.openPermissionManagePage"
    }
}
