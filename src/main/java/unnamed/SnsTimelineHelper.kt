/*
 * Collects the checks and settings for the moments feed. It covers permission decisions based on
 * enterprise and account state, and feature flags read either from booleans in the common config
 * or from server config options. It also builds a one-line text summary of a feed entry and starts
 * a media preview. Each set method writes the same config key that its matching read method uses.
 * The enterprise first-send key is suffixed with the account gid, so each account keeps its own
 * flag. loadLatestSnsText reads the stored timeline asynchronously and reports a summary through
 * SnsTextCallback.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.tencent.wecomponent.MK
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.moments.views.MomentContentCardItemView
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.logic.WxTimelineService

class SnsTimelineHelper {
    companion object {

        fun isEnabled(): Boolean {
            return true
        }

        fun isSnsPermitted(): Boolean {
            // The user's own permit flag becomes the ownerSnsPermit input of isFriendSnsAllowed.
            return isFriendSnsAllowed(WxTimelineService.getWxTimelineService().GetSelfSnsPermit())
        }

        fun hasGroupRight(right: Int): Boolean {
            var hasRight = false
            val account = MK.service(IAccount::class.java) as IAccount
            // Without a profile, the result stays false no matter what right is requested.
            if (account.isProfileExist) {
                // 检测个人在默认企业朋友圈分组的权限
                val defaultOwnerGroup =
                    WxTimelineService.getWxTimelineService().DefaultOwnerAdminGroup()
                if (defaultOwnerGroup != null &&
                    defaultOwnerGroup.groupId > 0
                ) {
                    // Bitwise test on longs. For example, ownerRight 65537 and right 65536 give
                    // 65536, which is positive, so the right is granted; ownerRight 1 gives 0, so
                    // it is not.
                    if ((defaultOwnerGroup.ownerRight.toLong() and right.toLong()) > 0) {
                        hasRight = true
                    }
                } else {
                    // 默认分组不存在，按照企业管理员处理
                    if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin) {
                        hasRight = true
                    }
                }
            }
            return hasRight
        }

        /**
         * 是否开启朋友圈背景封面
         */
        fun isSnsCoverEnabled(): Boolean {
            // The local album-cover flag short-circuits the check, so the server option is read
            // only when that flag is false.
            if (getAlbumCoverEnabled()) {
                return true
            }
            val configOption = ConfigManager2.get().getConfigOption("is_sns_set_cover_enable")
            // The option counts as enabled only for "true" in any letter case or for "1". For
            // example, "TRUE" passes, while "yes" or a missing value fails.
            return StringUtils3.equalsIgnoreCaseNullable(configOption, "true") || StringUtils3.equalsIgnoreCaseNullable(configOption, "1")
        }

        fun isSaasHistoryEnabled(): Boolean {
            // Same pattern as isSnsCoverEnabled: the local my-moment flag wins, and otherwise the
            // SaaS corp option must be "true" or "1".
            if (isMyMomentEnabled()) {
                return true
            }

            val configOption = ConfigManager2.get().getSaasCorpConfigOption("enable_sns_history")
            return StringUtils3.equalsIgnoreCaseNullable(configOption, "true") || StringUtils3.equalsIgnoreCaseNullable(configOption, "1")
        }

        fun getSnsDescription(info: Wxtimeline.SnsInfo?): String {
            var desc = ""
            val mm = MessageManager.get()
            val content = info?.content
            val str = if (content != null) content.toUtf8String() else null
            // Text content has priority. The link, video and image fallbacks below run only when
            // the formatted text is empty.
            val charSequence = mm.formatExpressionText(str)
            if (!TextUtils.isEmpty(charSequence)) {
                desc = charSequence.toString()
            } else {
                // 如果做了文字解析还是没有拿到，需要确认是否是链接，如果是链接，显示是否来自视频号
                val linkInfo = info?.linkInfo
                if (linkInfo != null && linkInfo.contentUrl != null && linkInfo.contentUrl.length > 0) {
                    val finder = linkInfo.wxfinder
                    desc =
                        if (finder?.feedType ?: 0 != 0 && !TextUtils.isEmpty(finder?.nickname)) {
                            // feedType 2 with a nickname picks the live string. Any other non-zero
                            // feedType picks the channels string, and both are formatted with the
                            // nickname.
                            if (finder?.feedType ?: 0 == 2) {
                                WwUtil.getString(
                                    R.string._commonui_human_players_finder_live,
                                    finder?.nickname
                                )
                            } else {
                                WwUtil.getString(R.string._qrcode_from_channels, finder?.nickname)
                            }
                        } else {
                            WwUtil.getString(R.string.conversation_summary_link)
                        }
                } else if (info?.media?.any { it.type == 2 }
                        ?: false) {
                    desc = WwUtil.getString(R.string.sns_video)
                } else if (info?.media?.any { it.type == 1 } == true) {
                    desc = WwUtil.getString(R.string.sns_image)
                }
            }
            return desc
        }

        /**
         * 判断企业管理员或者默认企业朋友圈分组权限
         */
        fun canEditSnsSettings(): Boolean {
            // Admins pass without the group lookup. Everyone else needs flag 65536 in the default
            // group's ownerRight.
            return EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin || hasGroupRight(
                65536
            )
        }

        /**
         * 判断外域用户朋友圈权限
         *
         * @param ownerSnsPermit 用户是否设置过权限
         * @return 有权限看朋友圈返回true，否则返回false
         */
        fun isFriendSnsAllowed(ownerSnsPermit: Boolean): Boolean {
            val currentEnterprise = EnterpriseMgrProvider.get().isCurrentPersonalModeCorp
            // Personal-mode corps always allow it, whatever ownerSnsPermit says.
            if (currentEnterprise) {
                return true
            }
            val corpAllowOutFriend =
                EnterpriseMgrProvider.get().isCorpAllowOutFriend
            if (corpAllowOutFriend) {
                val myCustomerStat =
                    CustomerServiceToolService.getService().GetMyCustomerStat()
                // A customer stat other than 2 is rejected unless the moments engine is in trial.
                // For example, stat 1 with trial off returns false, while stat 1 with trial on
                // falls through to ownerSnsPermit.
                if (myCustomerStat != 2) {
                    val engine = MomentsManagerEngine.getInstance()
                    if (!engine.isTrial) {
                        return false
                    }
                }
                return ownerSnsPermit
            }
            // If the corp doesn't allow outside friends, the result is false even when the owner
            // has set a permit.
            return false
        }

        fun getAlbumCoverEnabled(): Boolean {
            return ConfigFactory.getInstance().commonConfig.getBoolean(
                "sp_key_enable_album_cover", false
            )
        }

        fun isH5PoiEnabled(): Boolean {
            return ConfigFactory.getInstance().commonConfig.getBoolean(
                "sp_key_enable_h5_poi", false
            )
        }

        fun isMyMomentEnabled(): Boolean {
            return ConfigFactory.getInstance().commonConfig.getBoolean(
                "sp_key_enable_my_moment", false
            )
        }

        fun isFirstSendEnterpriseMoments(): Boolean {
            // The first-send flags default to true when their key has never been written. The set
            // methods below flip them.
            return ConfigFactory.getInstance().commonConfig.getBoolean(
                "sp_key_first_send_enterprise_moments" + AccountProvider.get().gid, true
            )
        }

        fun isFirstSendMoments(): Boolean {
            return ConfigFactory.getInstance().commonConfig.getBoolean(
                "sp_key_first_send_moments", true
            )
        }

        /**
         * 是否展示申请加入客户朋友圈的H5页面
         */
        fun shouldShowCustomerSnsH5(): Boolean {
            // The H5 page is considered only for users who are neither enterprise admins nor
            // permitted. It is shown when the config option holds any non-empty value.
            if (!AccountProvider.get().isCurrentUserEnterpriseAdmin && !isSnsPermitted()) {
                // 不是管理员且没有朋友圈权限
                val h5Config =
                    ConfigManager2.get().getConfigOption("tencent_apply_for_customer_sns_h5")
                return h5Config.isNotEmpty()
            }
            return false
        }


        fun showImagePreview(
            context: Context,
            index: Int,
            mediaList: List<MomentContentCardItemView.MediaItem>,
        ) {
            val mediaInfoList = mediaList
                .map { media ->
                    val mediaItem = MediaItemInfo()
                    // Each media type and storeType pair maps to a MediaItemInfo type. Type 3
                    // gives 2 or 5, and only the 5 case also carries the size. Type 2 gives 1 or
                    // 4.
                    when {
                        media.type == 3 && media.videoMediaInfo.storeType == 1 -> {
                            mediaItem.type = 2
                            mediaItem.fileId = StringUtils3.bytesToString(media.videoMediaInfo.fileid)
                            mediaItem.md5 = StringUtils3.bytesToString(media.videoMediaInfo.md5)
                        }
                        media.type == 3 && media.videoMediaInfo.storeType == 0 -> {
                            mediaItem.type = 5
                            mediaItem.fileId = StringUtils3.bytesToString(media.videoMediaInfo.fileid)
                            mediaItem.size = media.videoMediaInfo.size.toLong()
                            mediaItem.md5 = StringUtils3.bytesToString(media.videoMediaInfo.md5)
                        }
                        media.type == 2 && media.imageMediaInfo.storeType == 1 -> {
                            mediaItem.type = 1
                            mediaItem.fileId = StringUtils3.bytesToString(media.imageMediaInfo.fileid)
                        }
                        media.type == 2 && media.imageMediaInfo.storeType == 0 -> {
                            mediaItem.type = 4
                            mediaItem.fileId = StringUtils3.bytesToString(media.imageMediaInfo.fileid)
                        }
                        else -> {
                            // Returning null drops media of any other combination, and
                            // filterNotNull removes those entries before the preview starts.
                            return@map null
                        }
                    }
                    return@map mediaItem
                }
                .filterNotNull()
                .toCollection(ArrayList())
            MessageManager.get().startShowImageControllerForAppstore(
                context, mediaInfoList, 19, index, false)
        }

        fun setAlbumCoverEnabled(enable: Boolean) {
            ConfigFactory.getInstance().commonConfig
                .putBoolean("sp_key_enable_album_cover", enable)
        }

        fun setH5PoiEnabled(enable: Boolean) {
            ConfigFactory.getInstance().commonConfig
                .putBoolean("sp_key_enable_h5_poi", enable)
        }

        fun setMyMomentEnabled(enable: Boolean) {
            ConfigFactory.getInstance().commonConfig
                .putBoolean("sp_key_enable_my_moment", enable)
        }

        fun setFirstSendEnterpriseMoments(first: Boolean) {
            ConfigFactory.getInstance().commonConfig
                .putBoolean(
                    "sp_key_first_send_enterprise_moments" + AccountProvider.get().gid, first)
        }

        fun setFirstSendMoments(first: Boolean) {
            ConfigFactory.getInstance().commonConfig
                .putBoolean("sp_key_first_send_moments", first)
        }


        /////////////////////////        Async     //////////////////

        fun loadLatestSnsText(cb: ICommonStringCallback) {
            // The DB read is asynchronous, and its bytes arrive in SnsTextCallback.onResult.
            WxTimelineService.getWxTimelineService().GetAllTimelineListFromDB(SnsTextCallback(cb))
        }

        class SnsTextCallback(val callback: ICommonStringCallback?) : ICommonPbDataCallback {

            override fun onResult(status: Int, msg: String?, data: ByteArray?) {
                var desc = ""
                try {
                    // Any failure leaves desc empty: null or malformed bytes, or a list with no
                    // entry whose state is other than 2 (first then throws
                    // NoSuchElementException). The Throwable catch swallows these.
                    val proto = WxtimelineModel.SnsInfoLList.parseFrom(data)
                    val innerInfo =
                        proto.infos.first { it.state != 2 }
                    desc = getSnsDescription(innerInfo.sns)
                } catch (ignored: Throwable) {}

                // The incoming status and msg are not passed on. The caller always gets status 0,
                // and the summary is empty on failure.
                callback?.onResult(0, desc)
            }
        }


    }
}
