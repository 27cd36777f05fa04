/*
 * Serves user-formatting requests, most of which first decode serialized user bytes from the
 * request into a temporary user and fall back to a lookup by vid when the bytes are empty or fail
 * to parse. The user lookup and the corp-name fetch are turned from callback style into suspend
 * calls with suspendCoroutine, so each request handler suspends until its callback resumes it.
 * Corp names are read from the enterprise manager's cache first, and fetched asynchronously only
 * when the cached name is empty.
 */
package com.tencent.wework.flutter

import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.flutter.model.proto.lib_base_channels.UserFormatApi.AvatarConfigReply
import com.tencent.wework.flutter.model.proto.lib_base_channels.UserFormatApi.CommonIntValue
import com.tencent.wework.flutter.model.proto.lib_base_channels.UserFormatApi.CommonStringReply
import com.tencent.wework.flutter.model.proto.lib_base_channels.UserFormatApi.CorpNameReply
import com.tencent.wework.flutter.model.proto.lib_base_channels.UserFormatApi.Empty
import com.tencent.wework.flutter.model.proto.lib_base_channels.UserFormatApi.FormatUserReq
import com.tencent.wework.flutter.model.proto.lib_base_channels.UserFormatApiServer
import com.tencent.wework.foundation.model.pb.WwUser
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.User
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.ContactNavigator
import unnamed.EnterpriseMgrProvider
import unnamed.NameFormatFlags

class UserFormatApiImpl :  UserFormatApiServer.UserFormatApi {
    override suspend fun getUserCompleteName(arg: FormatUserReq): CommonStringReply? {
        // With no serialized user there is nothing to parse, so the name comes from the lookup by
        // vid.
        if(arg.user.isEmpty()) {
            return getUserCompleteNameById(arg)
        }
        return try{
            val uu = WwUser.User.parseFrom(arg.user)
            val temp = BaseUser.getTemp()
            temp.setInfo(uu)
            CommonStringReply().apply { result = temp.getDisplayName("",true,NameFormatFlags.FULL_NAME,false,true) }
        }catch (ee:Exception){
            getUserCompleteNameById(arg)
        }
    }

    override suspend fun getUserFullDepartmentsChain(arg: FormatUserReq): CommonStringReply? {
        TODO("Not yet implemented")
    }

    override suspend fun getUserAvatarConfig(arg: Empty): AvatarConfigReply? {
        TODO("Not yet implemented")
    }

    override suspend fun getCorpNameByVid(arg: FormatUserReq): CorpNameReply? {
        // Both branches yield a User or null, so the corp reply is built the same way whichever
        // source produced the user.
        val user = if(arg.user.isEmpty()){
            getUserById(arg)
        }else {
            try {
                val uu = WwUser.User.parseFrom(arg.user)
                val temp = BaseUser.getTemp()
                temp.setInfo(uu)
                temp
            } catch (ee: Exception) {
                getUserById(arg)
            }
        }
        return getCorpNameReplyByUser(user)
    }

    override suspend fun getCorpNameByCorpId(arg: CommonIntValue): CommonStringReply? {
        return CommonStringReply().apply { result = getCorpNameByCorpId(arg.value) }
    }

    override suspend fun getUserDisplayName(arg: FormatUserReq): CommonStringReply? {
        if(arg.user.isEmpty()){
            return getUserNameById(arg)
        }
        return try{
            val uu = WwUser.User.parseFrom(arg.user)
            val temp = BaseUser.getTemp()
            temp.setInfo(uu)
            CommonStringReply().apply { result = temp.displayName }
        }catch (ee:Exception){
            getUserNameById(arg)
        }
    }

    private suspend fun getCorpNameReplyByUser(user: User?): CorpNameReply? {
        val result = CorpNameReply()
        // A missing user gives a reply with only its default fields, so the caller gets no corp
        // name and no corp flags.
        if(user == null){
            return result
        }
        result.corpName = getCorpNameByCorpId(user.corpId)
        // Corp id 0 means no corp, so the user is never counted as same-corp, even when the
        // current corp id is also 0.
        if(user.corpId!=0L) {
            result.isSameCorp = user.corpId == EnterpriseMgrProvider.get().currentCorpId
        }else{
            result.isSameCorp = false
        }
        result.isWechatUser = user.isWeixinXidUser
        return result
    }

    /**
     * Suspends until the callback passed to the lookup resumes the continuation; the scene type is
     * narrowed to Int for UserSceneType.
     */
    private suspend fun getUserById(arg: FormatUserReq): User? = suspendCoroutine {
        ContactNavigator.get()
            .getUserByIdWithScene(longArrayOf(arg.vid), UserSceneType(arg.sceneType.toInt(),0L), UserByIdCallback(it))
    }

    private suspend fun getUserNameById(arg: FormatUserReq): CommonStringReply? {
        val result = CommonStringReply()
        val user=getUserById(arg)
        // A lookup that yields null leaves the result null rather than an empty string.
        result.result = user?.displayName
        return result
    }

    private suspend fun getUserCompleteNameById(arg: FormatUserReq): CommonStringReply? {
        val result = CommonStringReply()
        val user=getUserById(arg)
        result.result = user?.getDisplayName("",true,NameFormatFlags.FULL_NAME, false, true)
        return result
    }

    private suspend fun getCorpNameByCorpId(corpId: Long): String = suspendCoroutine{
        val cc = corpId
        // Corp id 0 resumes at once with an empty name and starts no fetch.
        if(corpId == 0L){
            it.resume("")
        }else{
            val name = EnterpriseMgrProvider.get().getCorpName(cc)
            if(name.isNotEmpty()){
                it.resume(name.toString())
                // Returning here matters: a continuation may be resumed only once, and going on to
                // register the callback could resume it a second time.
                return@suspendCoroutine
            }
            // Name not cached yet: fetch it and resume from the callback
            EnterpriseMgrProvider.get().getCorpName(cc, CorpNameCallback(it,cc))
        }
    }
}
