/*
 * Implements the ImServiceBridge hooks that the call and meeting module relies on, mostly by
 * forwarding to app-wide managers and utilities. Login-gated actions go through SaasLoginManager
 * with a scene chosen per action, and small private callback classes turn its result codes into
 * the boolean arguments the bridge callbacks expect. Avatar loading picks one of three sources in
 * a fixed order: a CDN image request, a caller-supplied weak-reference cache, and Glide, which
 * fills that same cache on success. Name lookup and voice playback both work lazily. When data is
 * not ready they start a refresh or download and return an empty or false result instead of
 * waiting.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.callback.CommonResultCallBack
import com.tencent.wework.foundation.model.pb.VoipConference
import com.tencent.wework.foundation.model.pb.WwConversation
import com.tencent.wework.foundation.model.pb.WwPvmerge
import com.tencent.wework.foundation.observer.IPVMergeServiceObserver
import com.tencent.wework.loginsaas.api.LoginSaasParm
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.PvMergeService
import com.tencent.weworklocal.foundation.model.User
import com.tencent.weworklocal.foundation.utils.CloudServiceUtil
import com.tencent.weworklocal.foundation.utils.VidConverter
import com.tencent.weworklocal.voip.utils.ShareDocHelper
import java.lang.ref.WeakReference

/**
 * 音视频模块对登录、会话、联系人、图片与语音文件等服务的注入实现
 */
class VoipServiceImpl : ImServiceBridge
{
    // The scene depends only on whether this is a meeting; the callback gets true only for result
    // code 0.
    override fun checkPermission(
        context: Context,
        isMeeting: Boolean,
        callback: (Boolean) -> Unit
    )
    {
        SaasLoginManager.get().checkSaasLoginWithSence(
            context,
            SaasLoginManager.get().getSenceForSaasLoginInMeeting(isMeeting),
            MeetingLoginCallback(callback)
        )
    }

    // Maps login result code 0 to true and every other code to false; the sub-code, corp info and
    // parm are ignored.
    private class MeetingLoginCallback(
        private val callback: (Boolean) -> Unit
    ) : SaasLoginCallback
    {
        override fun onLoginResult(
            resultCode: Int,
            resultSubCode: Int,
            saasCorpInfo: String?,
            parm: LoginSaasParm?
        )
        {
            if (resultCode == 0)
            {
                callback.invoke(true)
            }
            else
            {
                callback.invoke(false)
            }
        }

        // Passes itself as the current callback so the helper can continue the chain with next.
        override fun delegateLogin(parm: LoginSaasParm?, next: SaasLoginCallback?)
        {
            SaasLoginCallbackHelper.delegateLogin(this, parm, next)
        }
    }

    // Uses the accept-call scene for the given video and group flags; the two booleans given to
    // callback come from AcceptCallLoginCallback.
    override fun showVoipDialog(
        context: Context,
        forVideo: Boolean,
        isGroup: Boolean,
        callback: (Boolean, Boolean) -> Unit
    )
    {
        SaasLoginManager.get().checkSaasLoginWithSence(
            context,
            SaasLoginManager.get().getSenceForAcceptVoipOrMeeting(forVideo, isGroup),
            AcceptCallLoginCallback(forVideo, callback)
        )
    }

    private class AcceptCallLoginCallback(
        private val isVideo: Boolean,
        private val callback: (Boolean, Boolean) -> Unit
    ) : SaasLoginCallback
    {
        override fun onLoginResult(
            resultCode: Int,
            resultSubCode: Int,
            saasCorpInfo: String?,
            parm: LoginSaasParm?
        )
        {
            // Branches are tried in order, so for video, code 3 gives (true, false), any other
            // non-zero code gives (false, true), and code 0 gives (false, false). For audio every
            // code gives (false, false). Example: isVideo true and resultCode 5 skip the first
            // branch and match the second, so the callback gets (false, true).
            when
            {
                resultCode == 3 && isVideo ->
                {
                    callback.invoke(true, false)
                }

                resultCode != 0 && isVideo ->
                {
                    callback.invoke(false, true)
                }

                else ->
                {
                    callback.invoke(false, false)
                }
            }
        }

        override fun delegateLogin(parm: LoginSaasParm?, next: SaasLoginCallback?)
        {
            SaasLoginCallbackHelper.delegateLogin(this, parm, next)
        }
    }

    // Same flow as checkPermission, but with the click-to-add scene chosen from the video and
    // group flags.
    override fun confirmVoipAction(
        context: Context,
        forVideo: Boolean,
        isGroup: Boolean,
        callback: (Boolean) -> Unit
    )
    {
        SaasLoginManager.get().checkSaasLoginWithSence(
            context,
            SaasLoginManager.get().getSenceForClickAddVoipOrMeeting(forVideo, isGroup),
            AddCallLoginCallback(callback)
        )
    }

    // Same mapping as MeetingLoginCallback: true only for result code 0.
    private class AddCallLoginCallback(private val callback: (Boolean) -> Unit) :
        SaasLoginCallback
    {
        override fun onLoginResult(
            resultCode: Int,
            resultSubCode: Int,
            saasCorpInfo: String?,
            parm: LoginSaasParm?
        )
        {
            if (resultCode == 0)
            {
                callback.invoke(true)
            }
            else
            {
                callback.invoke(false)
            }
        }

        override fun delegateLogin(parm: LoginSaasParm?, next: SaasLoginCallback?)
        {
            SaasLoginCallbackHelper.delegateLogin(this, parm, next)
        }
    }

    override fun isPvMergeMember(
        data: WwPvmerge.PVMergeMemberList
    ): Boolean
    {
        return VoipUtil2.checkPvMergeMembers(data)
    }

    // Id 0 short-circuits to 0. A conversation with more than one member returns the id unchanged.
    // A missing conversation counts as 0 members and falls through to the conversion path.
    override fun getMeetingTime(conversationId: Long): Long
    {
        if (conversationId == 0L) return 0

        val conversation =
            ConversationManager2.get().getConversationItemByRemoteId(conversationId)

        if ((conversation?.getMemberCount() ?: 0) > 1) return conversationId

        // Starts the conversion with no callback. The next line reads the cached local id as it
        // stands right after the request; no result is awaited here.
        VidConverter.convertVidToLocal(conversationId, null as Callback1<Long>?)

        return VidConverter.getCacheLocalVid(conversationId)
    }

    // The lookup order decides the result. The passed conversation wins if it has a meeting bar
    // item, and otherwise the remote-id lookup decides. A valid item returns the passed
    // conversation, which may be null. An invalid item returns info from the meeting-bar cache. No
    // item at all returns null.
    override fun getConversation(
        remoteId: Long,
        conversation: WwConversation.Conversation?
    ): WwConversation.Conversation? {
        val keyExtras = conversation?.keyExtras
        val keyExtraBeans = keyExtras

        if (keyExtraBeans?.meetingBarItem != null) {
            return conversation
        }

        val conversationItem =
            ConversationManager2.get().getConversationItemByRemoteId(remoteId)

        if (conversationItem != null)
        {
            if (conversationItem.isValid()) {
                return conversation
            } else {
                return ConversationManager2.get()
                    .getConversationItemByRemoteIdUseMeetingBarCache(remoteId)?.getInfo()
            }
        }

        return null
    }

    override fun registerPvmergeObserver(
        observer: IPVMergeServiceObserver
    )
    {
        // Observers are added to the shared PvMergeService instance; nothing here removes them.
        PvMergeService.getInstance().addPvMergeServiceObserver(
            observer
        )
    }

    override fun isMeetingActive(): Boolean
    {
        // Always reports true, with no check.
        return true
    }

    override fun hasUsers(users: List<User>): Boolean
    {
        return VoipUtil2.checkUsers(users)
    }

    override fun getAppName(): String
    {
        return WwUtil.getString(R.string.app_name_launcher)
    }

    // Sources are tried in this order: a CDN request when the data is CdnPhotoData with a
    // non-empty file id, then the default icon when the preview url is empty, then the weak cache,
    // then Glide.
    override fun loadAvatar(
        data: AttachItem,
        photoView: ImageView,
        weakCache: Map<String, WeakReference<BitmapDrawable>>
    )
    {
        val url = data.previewUrl
        val defaultResId = data.iconResource
        if (data is CdnPhotoData && !TextUtils.isEmpty(data.getFileId()))
        {
            val builder = ImageRequest.Builder()
            builder.setFileId(data.getFileId())
            builder.setFileKey(data.getFileKey())
            builder.setSize(data.size)
            // The md5 string is sent as its UTF-8 bytes; the request type is fixed at 0 and the
            // data's icon serves as the placeholder.
            builder.setMd5(data.md5.toByteArray(Charsets.UTF_8))
            builder.setType(0)
            val request = builder.build()
            ImageLoader.get().displayWithPlaceholder(photoView.context, request, defaultResId, photoView, null)
            return
        }
        if (TextUtils.isEmpty(url))
        {
            photoView.setImageResource(defaultResId)
            return
        }
        // 优先使用弱引用缓存中的图片
        val reference = weakCache[url]
        // On a cache hit the drawable is shown only if its bitmap is present and not recycled.
        // Either way the method returns here, so a hit never falls through to Glide.
        if (reference?.get() != null)
        {
            val drawable = reference.get()!!
            val bitmap = drawable.bitmap
            if (bitmap != null && !bitmap.isRecycled)
            {
                photoView.setImageDrawable(drawable)
            }
            return
        }
        // The listener writes into the same map the caller passed, so a later call with this url
        // can be served from the weak cache.
        GlideImageLoader.loadLocalOrUrlDrawable(photoView.context, url, defaultResId,
            PhotoCacheListener(weakCache as MutableMap<String, WeakReference<BitmapDrawable>>, url)).into(photoView)
    }

    // Caches only results that are BitmapDrawable, keyed by the url the load was started with.
    // Other drawable types still display but are not cached.
    private class PhotoCacheListener(
        private val weakCache: MutableMap<String, WeakReference<BitmapDrawable>>,
        private val url: String
    ) : RequestListener<Drawable>
    {
        override fun onResourceReady(
            resource: Drawable?,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean
        {
            val drawable = resource as? BitmapDrawable
            if (drawable != null)
            {
                weakCache[url] = WeakReference(drawable)
            }
            // Returning false lets Glide go on to set the resource on the target as usual.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean
        {
            Logger3.logError("asyncSetImage loadImage Exception: " + e)
            // Returning false after logging lets Glide apply its normal failure handling to the
            // target.
            return false
        }
    }

    override fun fetchUnreadCount(vid: Long, callback: (Long) -> Unit)
    {
        // Converts the vid and hands the converted value straight to callback; no count is
        // computed here.
        VidConverter.convertVidToSaas(vid, VidConvertCallback(callback))
    }

    private class VidConvertCallback(private val callback: (Long) -> Unit) : Callback1<Long>
    {
        override fun onResult(value: Long)
        {
            invokeCallback(value)
        }

        fun invokeCallback(vid: Long) = callback.invoke(vid)
    }


    // Returns a display string built from the contact's main unit suffix, or an empty string. When
    // the suffix is not yet known, it may start a one-off user refresh and report back through
    // callback.
    override fun sendFile(
        contact: WeworkMember,
        name: String,
        vid: Long,
        callback: CommonResultCallBack?
    ): String
    {

        // When content is not to be shown, it returns an empty string before any lookup or
        // refresh.
        if (!WwUtil.Companion.shouldShowContent())
        {
            return ""
        }

        val canRefresh = ContactNavigator.get().getSuffixMainUnitName_UnitFactory(contact.getMainUnitInfo())

        // A non-empty suffix is joined with name through the ellipsis helper, and no refresh
        // starts.
        if (canRefresh != null && canRefresh.isNotEmpty())
        {
            return ContactNavigator.get().getConcatEllipseNameIfNeed_UnitFactory(
                canRefresh.toString(), name
            )
        }

        // A refresh starts only when a callback exists, the contact has no unit info, the item has
        // not already fetched its unit and no refresh is running for this vid.
        if (callback != null && contact.mainUnitInfo == null)
        {
            if (!ContactNavigator.get().itemHasGetUnit_UnitFactory(contact))
            {
                if (!ContactNavigator.get().isItemRefreshing_UnitFactory(vid))
                {
                    // The vid is marked as refreshing before the request is sent, so repeated
                    // calls for the same vid start no second request until UserRefreshCallback
                    // clears the mark.
                    ContactNavigator.get().recordItemState_UnitFactory(vid)
                    UserManagerProvider.get().refreshUserByIdWithScene(
                        contact.getUser(), UserSceneType(4, 0),
                        UserRefreshCallback(vid, callback)
                    )
                }
            }
        }
        return ""
    }

    // The refreshing mark is cleared first, on every outcome, so a later sendFile can retry. On a
    // non-zero error code or an empty or null array it returns without calling callback. Otherwise
    // it updates the cache and marks the unit as fetched before reporting 0.
    private class UserRefreshCallback(
            private val vid: Long,
            private val callback: CommonResultCallBack
    ) : IGetUserByIdCallback
    {
        override fun onResult(errCode: Int, users: Array<User>?)
        {
            ContactNavigator.get().removeItemState_UnitFactory(vid)

            val user = users?.getOrNull(0)?.takeIf { errCode == 0 } ?: return

            ConversationManager2.get().updateUserCache(user, vid)
            val suffixName = ContactNavigator.get().getSuffixMainUnitName_UnitFactory(user.mainUnitInfo)
            val result = if (suffixName == null) false else suffixName.length != 0
            // Marks by the returned user's remoteId, not by vid, so that user's item counts as
            // having fetched its unit.
            ContactNavigator.get().trackItemGetUnit_UnitFactory(user.remoteId)
            callback.onResult(0)
        }
    }


    override fun hasMembers(members: Array<VoipConference.MeetingMember>): Boolean
    {
        return VoipUtil2.checkMeetingMembers(members)
    }

    override fun isInMeeting(): Boolean
    {
        // Reports whether the cloud service is open.
        return CloudServiceUtil.isCouldServiceOpen()
    }

    override fun resolveMsgText(msgItem: IMsgItem, callback: (String?) -> Unit)
    {
        // The helper's string result, null included, goes unchanged to callback.
        ShareDocHelper.downloadAndUploadFile(msgItem, CallbackAdapter(callback))
    }

    private class CallbackAdapter(private val callback: (String?) -> Unit) : Callback1<String>
    {
        override fun onResult(o: String?)
        {
            callback.invoke(o)
        }

        /**
         * Equality and hash follow the wrapped lambda, so two adapters around the same lambda
         * compare equal.
         */
        override fun equals(other: Any?): Boolean
        {
            return other is CallbackAdapter && this.callback == other.callback
        }

        override fun hashCode(): Int
        {
            return callback.hashCode()
        }
    }

    // Finds a playable file path from one of three branches, then plays it. It returns the
    // player's result when a path was found, and false otherwise, including when a download has
    // only just been started.
    override fun handleCommand(
        item: FileItemInfo,
        path: String,
        startPlay: Boolean,
        listener: PlayerCallback
    ): Boolean
    {
        var result = false
        var resultPath = ""
        var currentState = 0
        // 257: 文件已下载到本地; 258: 不需要再发起下载
        if (!TextUtils.isEmpty(item.localPath) && FileUtil.fileExists(path)) {
            resultPath = WwFileCrypto.decryptFileWithDir("voicemsg", item.fileId, path)
            currentState = 0
        } else if (FileDownloadHelper.isRawFile(item.fileId)) {
            currentState = FileDownloadManager.get().getFileState(item.fileId, item.fileId, item.fileId, item.fileSize, item.mAeskey.toByteArray(Charsets.UTF_8))
            if (currentState == 257) {
                val fileId = item.fileId
                resultPath = FileDownloadManager.get().getDownloadFilePath(fileId, fileId)

            } else {
                ToastUtil.showToast(R.string.error_message, 0)
                when (currentState) {
                    258 -> {
                        // Do nothing
                    }
                    else -> {
                        val fileName = item.fileId
                        if (!TextUtils.isEmpty(fileName)) {
                            // The AES key is passed as bytes with the default charset, and the ext
                            // info as UTF-8 text.
                            FileDownloadManager.get().downloadFile(fileName, fileName, FileDownloadHelper.getFileType(item.fileType), item.downloadSize, item.mAeskey.toByteArray(),
                                item.md5, item.url, item.authKey, "", ByteUtil.bytesToUtf8(item.extInfo), null)
                        }
                    }
                }
            }
        } else {
            // Non-raw files use the encrypting download API. The extra true flag selects the path
            // form, and a null path becomes an empty string, which skips playback.
            currentState = FileDownloadManager.get().getFileState(item.fileId, item.fileId, item.fileId, item.fileSize, item.mAeskey.toByteArray(Charsets.UTF_8))
            if (currentState == 257) {
                resultPath =
                    FileDownloadManager.get().getDownloadFilePath(item.fileId, item.fileId, true) ?: ""
            } else {
                ToastUtil.showToast(R.string.error_message, 0)
                when (currentState) {
                    258 -> {
                        // Do nothing
                    }
                    else -> {
                        val fileName = item.fileId
                        if (!TextUtils.isEmpty(fileName)) {
                            FileDownloadManager.get().downloadAndEncriptFile(fileName, fileName, FileDownloadHelper.toEncryptFileType(item.fileType), item.downloadSize, item.mAeskey.toByteArray(),
                                item.md5, item.url, item.authKey, null)
                        }
                    }
                }
            }
        }

        // An empty path means nothing is played. The log records the path, whether it exists and
        // the state, so the branch taken can be traced.
        if (resultPath.isNotEmpty()) {
            val value = VoicePlayerEngine.getInstance().play(resultPath, startPlay, listener)
            result = value
        } else {
            Logger3.log("VoipInjectImpl", "VoiceMsgEngine startPlay", " filePath: ", path, " isFileExist: ", FileUtil.fileExists(path), " state: ", currentState.toString(), item.fileId)
        }
        return result
    }

    /** The app's phone service places the call (PSTN prompt, hidden number). */
    override fun shouldDialDirectly(): Boolean {
        return false
    }
}
