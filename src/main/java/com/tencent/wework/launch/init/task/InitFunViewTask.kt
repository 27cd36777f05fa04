/*
 * Registers and configures the card view engine when the application starts, and supplies it with
 * the host app's logging, emoji formatting and user lookup. onApplicationCreate initialises the
 * engine, installs the companion's logger and emoji converter, sets font and debug configuration,
 * hands the business module a callback that returns the single shared RobotUserConverterImpl, and
 * schedules a delayed file preload. RobotUserConverterImpl turns user ids or vids into
 * RobotUserInfo maps. It reads names from a local cache, asks for missing users to be fetched, and
 * reruns the lookup once UserUpdateCallback fires.
 */
package com.tencent.wework.launch.init.task

import android.app.Application
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wxfun.business.WeWorkBusinessModule
import com.tencent.wxfun.business.configuration.FontLevelConfiguration
import com.tencent.wxfun.business.resource.user.RobotUserCallback
import com.tencent.wxfun.business.resource.user.RobotUserConverter
import com.tencent.wxfun.business.resource.user.RobotUserInfo
import com.tencent.wxfun.impl.android.FunViewAndroidInitHelper
import com.tencent.wxfun.impl.android.text.TextDescConverter
import com.tencent.wxfun.monitor.VLog
import com.tencent.wxfun.platform.FunViewConfig
import com.tencent.weworklocal.foundation.callback.ICommonCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.AccountProvider
import unnamed.AppArchNode
import unnamed.BaseImageCache
import unnamed.ConversationManager2
import unnamed.EmojiconSpanHelper
import unnamed.FontEngine
import unnamed.FunViewLoader
import unnamed.LaunchTask
import unnamed.Logger7
import unnamed.MessageManager
import unnamed.OpenApiManager
import unnamed.StringUtil3
import unnamed.ThreadUtil
import unnamed.UrlFormatter

/**
 * 功能描述：初始化FunView
 */
class InitFunViewTask(sceneStrategy: Int,
                      processStrategy: Int,
                      threadStrategy: Int)
    : LaunchTask(sceneStrategy, processStrategy, threadStrategy) {

    /**
     * Runs the setup in a fixed sequence. The engine is initialised with the application context,
     * an image loader and a template file loader before the logger, configuration, business module
     * and emoji converter are registered on it.
     */
    override fun onApplicationCreate(application: Application) {
        val instance = FunViewAndroidInitHelper.getInstance()
        val loadingWidthWebImage = FunViewLoader.get().createFunViewImageLoader(application.applicationContext)
        instance.doInit(
            application.applicationContext,
            false,
            loadingWidthWebImage,
            FunViewLoader.get().createFunViewTemplateFileLoader()
        )
        VLog.registerLogger(logger)
        // The second argument follows the app's debug switch, so engine debug behaviour matches
        // the host build.
        FunViewConfig.setConfig(2, WwUtil.isDebugEnabled())
        // The font offset is derived from the user's current font level, so engine text scales
        // with the app's font setting.
        FontLevelConfiguration.setFontOffset(
            MessageManager.get()
                .getFunviewFontShiftValue(FontEngine.getInstance().fontLevel)
        )
        WeWorkBusinessModule.init(BusinessInitCallback())
        TextDescConverter.addEmojiConverter(emojiConverter)
        // The file preload is posted to run 1000 ms later instead of running inline during
        // application creation.
        ThreadUtil.postDelayed(PreLoadFileTask, 1000)
    }

    override val spanName: String get() {
        // Resolves to the class's simple name, "InitFunViewTask".
        return InitFunViewTask::class.java.simpleName
    }

    //延迟加载资源文件
    private object PreLoadFileTask: Runnable {
        /**
         * Stateless singleton, so the same instance is posted on every start.
         */
        override fun run() {
            FunViewLoader.get().preLoadFile()
        }
    }

    companion object {
        /**
         * The only converter instance. BusinessInitCallback and robotUserConverter2 both return
         * it.
         */
        private val robotUserConverter : RobotUserConverterImpl = RobotUserConverterImpl()
        /**
         * funview模块日志打印定制
         */
        private val logger = object : VLog.VLogInterface {
            override fun log(level: VLog.Level, tag: String, message: String, throwable: Throwable?) {
                // DEBUG and INFO both go to the info channel, and only ERROR forwards the
                // throwable. Any other level is dropped.
                when (level) {
                    VLog.Level.LEVEL_DEBUG -> Logger7.info(tag, message)
                    VLog.Level.LEVEL_INFO -> Logger7.info(tag, message)
                    VLog.Level.LEVEL_ERROR -> Logger7.error(tag, message, throwable)
                    else -> {
                    }
                }
            }
        }

        private val emojiConverter = object : TextDescConverter.IFunViewEmojiConverter {

            override fun addEmoji(content: SpannableStringBuilder?, textSize: Float) {
                // Null or empty text is left untouched. Otherwise emoji spans are applied over the
                // whole range 0..length, with the float size truncated to whole pixels, before
                // expression text is formatted.
                if (content != null && content.isNotEmpty()) {
                    content.apply {
                        //添加表情符
                        EmojiconSpanHelper.addEmojiconSpans(WwUtil.appContext, this,
                            textSize.toInt(), 1,
                            textSize.toInt(), 0, this.length,
                            false)
                        //格式化表情文本
                        MessageManager.get().formatExpressionText(this, textSize)
                    }
                }
            }
        }

        val robotUserConverter2: RobotUserConverterImpl
            get() = robotUserConverter
    }
    /** Hands the card engine's business module the shared user converter. */
    private class BusinessInitCallback : WeWorkBusinessModule.InitCallback {
        override fun getRobotUserConverter(): RobotUserConverter = robotUserConverter2
    }

    class RobotUserConverterImpl: RobotUserConverter {

        private fun normalizeUrl(src: String): String {
            val resolvedUrl = BaseImageCache.getOriginalUrl(src)
            try {
                val imgUrl = Uri.parse(resolvedUrl)
                if (imgUrl.host!!.endsWith("images.example")) {
                    return resolvedUrl
                }
            } catch (ignore: Throwable) {
            }

            val sb = StringBuilder()
            sb.append(resolvedUrl)
            if (!TextUtils.isEmpty(src) && !UrlFormatter.isLocalPath(src)) {
                if (!src.endsWith("/")) {
                    sb.append("/")
                }
                sb.append("100")
            }
            return sb.toString()
        }

        /**
         * Results are keyed by vid when no id map is given, or by every user id mapped to that vid
         * otherwise. The LinkedHashMap keeps insertion order, following userVidList.
         */
        private fun convertUserInfo(userVidList: List<String>, callback: RobotUserCallback, userId2VidMap: HashMap<String, String>?) {
            val userInfoMap = LinkedHashMap<String, RobotUserInfo>()
            val needUpdate = ArrayList<Long>()
            // One pass over the cache. A vid that fails to parse as a Long is skipped silently. A
            // vid with no cached name is queued in needUpdate. The success callback fires only if
            // nothing was queued. An empty userVidList therefore reports an empty map at once.
            fun updateUserVidToName():Unit{
                needUpdate.clear()
                for (userVid in userVidList) {
                    try {
                        val userVID = java.lang.Long.valueOf(userVid)!!
                        val userAbstract = ConversationManager2.get().getUserAbstractFromCache(userVID)
                        if (userAbstract != null && userAbstract.name != null && userAbstract.name.length > 0) {
                            if(userId2VidMap == null || userId2VidMap.isEmpty()){
                                userInfoMap[userVID.toString()] = RobotUserInfo(
                                    userAbstract.name.toString(),
                                    userAbstract.user?.englishName ?: "",
                                    normalizeUrl(userAbstract.user.headUrl)
                                ).apply {
                                     this.userVid = userAbstract.uid.toString()
                                 }
                            }else{
                                // Several user ids can share one vid, so each of them receives its
                                // own RobotUserInfo built from the same cached user.
                                for (userId in findUserIdsByVid(userVid, userId2VidMap)) {
                                    userInfoMap[userId] = RobotUserInfo(
                                        userAbstract.name.toString(),
                                        userAbstract.user?.englishName ?: "",
                                        normalizeUrl(userAbstract.user.headUrl)
                                    ).apply {
                                        this.userVid = userAbstract.uid.toString()
                                    }
                                }
                            }

                        } else {
                            needUpdate.add(userVID)
                        }
                    } catch (ignore: Exception) {
                    }

                }
                if(needUpdate.isEmpty()){
                    callback.onUserLoadSuccess(userInfoMap);
                }
            };
            updateUserVidToName()
            // Missing users are requested once. The rerun happens in UserUpdateCallback. If any
            // vid is still uncached after that rerun, onUserLoadSuccess is not called. userInfoMap
            // is not cleared between passes, so entries from the first pass remain.
            if(needUpdate.isNotEmpty()){
                ConversationManager2.get().updateUsers(
                        needUpdate,
                        UserSceneType(999,0),
                        UserUpdateCallback(needUpdate){ updateUserVidToName() }
                )
            }
        }

        /**
         * Linear scan of every entry, collecting all keys whose value equals the vid. A null map
         * yields an empty list.
         */
        private fun findUserIdsByVid(userVid: String, userId2VidMap: HashMap<String, String>?): List<String> {
            val resultList = ArrayList<String>()
            if(userId2VidMap != null){
                for (entry in userId2VidMap.entries) {
                    if(entry.value == userVid){
                        resultList.add(entry.key);
                    }
                }

            }
            return resultList
        }

        /**
         * First converts user ids to vids through the open API, then runs the cache lookup keyed
         * by user id.
         */
        override fun getUserInfoByUserId(userIdList: List<String>, callback: RobotUserCallback) {
            OpenApiManager.get().TransferQYHArchNodes2AppArchNodes(
                WwUtil.toStringArray(userIdList), null, null, AppArchNode.fromCorpId(AccountProvider.get().corpId),
                object : ICommonCallback {

                    @Override
                    override fun call(result: Int, param0: Long, param1: Long, data: ByteArray?) {
                        // A non-zero result returns without invoking the callback.
                        if (result != 0) {
                            return
                        }
                        val userId2VidMap = HashMap<String, String>()
                        val userVidList = ArrayList<String>()
                        try {
                            val rsp = WwOpenapi.UserId2VidRsp.parseFrom(data);
                            if (rsp.useridList != null) {
                                // Each user id is decoded from UTF-8 bytes and mapped to its vid
                                // as a decimal string.
                                for (userIdVidPair in rsp.useridList) {
                                    userId2VidMap[StringUtil3.utf8String(userIdVidPair.userid)] = userIdVidPair.vid.toString()
                                }
                            }
                            if (userIdList.isNotEmpty()) {
                                // Keeps the requested id order and skips ids that the response did
                                // not map. If a parse error occurs, it is swallowed and no
                                // callback is made.
                                for (userId in userIdList) {
                                    if (userId2VidMap.containsKey(userId)) {
                                        userVidList.add(userId2VidMap[userId]!!)
                                    }
                                }
                            }
                            convertUserInfo(userVidList, callback, userId2VidMap)

                        } catch (ignore: Exception) {
                        }

                    }

                })

        }

        override fun getUserInfoByVid(userVidList: List<String>, callback: RobotUserCallback) {
            // Passes a null map, so results are keyed by vid.
            convertUserInfo(userVidList, callback, null)
        }
    }
    private class UserUpdateCallback(private val needUpdate: List<Long>,
                                     private val update: () -> Unit) : IGetUserByIdCallback {
        /**
         * Ignores errorCode and the returned users, and reruns the cache pass. That pass reads
         * whatever the cache now holds.
         */
        override fun onResult(errorCode: Int, users: Array<User>?) {
            if (needUpdate.isNotEmpty()) {
                update.invoke()
            }
        }
    }
}
