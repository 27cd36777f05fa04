/*
 * Maps web bridge action names to handler instances. The map is filled when the object is first
 * used. getHandler returns null for a null or unregistered action.
 */
package unnamed

object JsHandlerRegistry {
    /**
     * One handler instance per action, shared by every caller of getHandler.
     */
    private val handlers: MutableMap<String, WebActionHandler> = HashMap()

    init {
        registerHandlers()
    }

    fun getHandler(action: String?): WebActionHandler? {
        return action?.let { handlers[it] }
    }

    /**
     * Assigning a key again replaces the earlier handler, so calling this again swaps every
     * handler for a new instance.
     */
    fun registerHandlers() {
        handlers["syncDocFormat"] =
            GroupNotiSyncDocFormatApi()
        handlers["selectPerson"] = SelectPersonJsApi()
        handlers["previewImage"] = PreviewImageJsApi()
        handlers["openDocLink"] = OpenDocLinkHandler()
        handlers["viewProfile"] = ContactDetailJsBridge()
        handlers["openDocNoticeFile"] =
            OpenDocNoticeFileJsApi()
        handlers["msgLogicReady"] =
            GroupNotificationJsHandler()
        handlers["writeToPasteBoard"] = GroupNotificationJsApi()
        handlers["readFromPasteBoard"] = ClipboardReadApi()
        handlers["readFromPasteBoard"] = ClipboardReadApi()
        handlers["docContentChange"] = DefaultWebBridgeHandler()
        handlers["openDocNoticeSecurityFile"] =
            OpenDocNoticeSecurityFileApi()
    }
}
