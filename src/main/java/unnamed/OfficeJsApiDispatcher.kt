/*
 * Routes calls from the document editor page to native modules by function name. At construction
 * every module is built with the shared editor host and indexed by its getFuncName. invoke looks
 * the name up and calls that module's dispatch, and canHandle reports whether a name is known. In
 * non-release builds a second module with a name already taken aborts construction; in release
 * builds the module listed later replaces the earlier one.
 */
package unnamed

import com.tencent.wework.office.editor.jsapi.JsApiChooseImage
import com.tencent.wework.office.editor.jsapi.JsApiGetAppCookies
import com.tencent.wework.office.editor.jsapi.JsApiLaunchCommentInput
import com.tencent.wework.office.editor.jsapi.JsApiOnCustomTopbarButtonClick
import com.tencent.wework.office.editor.jsapi.JsApiOpenCamera
import com.tencent.wework.office.editor.jsapi.JsApiQuoteToDiscuss
import com.tencent.wework.office.editor.jsapi.JsApiSelectPerson
import com.tencent.wework.office.editor.jsapi.JsApiShareDoc
import com.tencent.wework.office.editor.jsapi.JsApiShowCollaboratorPanel
import com.tencent.wework.office.editor.jsapi.JsApiShowDiscussPanel
import com.tencent.wework.office.editor.jsapi.JsApiShowMenuActions
import com.tencent.wework.office.editor.jsapi.JsApiShowTimelineCommentPanel
import com.tencent.wework.office.editor.jsapi.JsApiViewProfile
import com.tencent.wework.office.editor.outline.OfficeEditorHost

class OfficeJsApiDispatcher(private val host: OfficeEditorHost) : JsBridge.BizJsBridgeHandler {

    /**
     * Function name to module; filled once in init and only read afterwards.
     */
    private val handlers = HashMap<String, OfficeJsModule>()

    init {
        setOf<OfficeJsModule>(
            SetWebviewNaviTitle(host),
            SetTitlebarIconsApi(host),
            UpdateTitlebarIconsHandler(host),
            CustomTopbarButtonDecorator(host),
            JsApiOnCustomTopbarButtonClick(host),
            CommentActionJsApi(host),
            CommentPanelCountBridge(host),
            ShowAllCommentPanelHandler(host),
            JsApiLaunchCommentInput(host),
            EmojiActionPanelDecorator(host),
            RequestFocusJsApi(host),
            JsApiSelectPerson(host),
            JsApiViewProfile(host),
            JsApiQuoteToDiscuss(host),
            JsApiGetAppCookies(host),
            ShowOnlineUsersPlugin(host),
            JsApiShareDoc(host),
            UpdateAuthorityHandler(host),
            JsApiShowMenuActions(host),
            FileDownloadHandler(host),
            OpenDocLinkHandler2(host),
            IsWeDriveEnabledApi(host),
            WeDriveFileChooserHandler(host),
            ChooseTencentOfficeFileApi(host),
            JsApiShowDiscussPanel(host),
            HideDiscussionJsApi(host),
            UpdateDiscussionHandler(host),
            JsApiShowCollaboratorPanel(host),
            JsApiShowTimelineCommentPanel(host),
            UpdateOnlineUserListDecorator(host),
            HideSingleCommentPanel(host),
            ClearDocUnreadBridge(host),
            SetPageConfigHandler(host),
            UpdateMessageQuoteStatusJsApi(host),
            UpdateAuthApi(host),
            PopBackJsApi(host),
            ReadSystemClipboardBridge(host),
            WriteSystemClipboard(host),
            JsApiOpenCamera(host),
            JsApiChooseImage(host),
            PreviewImageJsApi2(host),
            SavePublicImageHandler(host),
            GetAppVersionJsApi(host),
            GetDeviceInfoHandler(host),
            BottomActionSheetBridge(host),
            JoinGroupChatApi(host),
            ShowNativeToastJsApi(host),
            NotifyDocChangeDecorator(host)
        ).forEach {
            // A name already present means two modules claim the same page function. Outside
            // release builds this throws during construction, so the clash shows up at once. In
            // release builds the put below overwrites, and setOf keeps listing order, so the
            // module listed later wins.
            if (!AppConfig.isRelease() && handlers.containsKey(it.getFuncName())) {
                throw Exception("already add js handler: ${it.getFuncName()}, $it")
            }
            handlers[it.getFuncName()] = it
        }
    }

    /**
     * An unknown name does nothing and sends no reply to the page; canHandle lets the caller test
     * a name first.
     */
    override fun invoke(func: String, params: String, callbackName: String) {
        handlers[func]?.dispatch(params, callbackName)
    }

    /**
     * True only for names registered in init, for example isWeDriveEnabled from
     * IsWeDriveEnabledApi.
     */
    override fun canHandle(func: String): Boolean {
        return handlers.containsKey(func)
    }
}
