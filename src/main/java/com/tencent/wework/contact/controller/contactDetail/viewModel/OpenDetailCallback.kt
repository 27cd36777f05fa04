/*
 * Handles the result of a user lookup by opening the contact detail screen for a valid user. On
 * error code 0 with a user whose info is valid, it builds ContactDetailActivity_Params from the
 * stored scene type, scene id and friend add type. It then creates the intent through the view
 * model companion and starts it for result with requestCode. Otherwise it shows the invalid user
 * toast.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import android.content.Context
import android.content.Intent
import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.StringRes
import unnamed.ToastUtil

class OpenDetailCallback(val sceneType:Int
                         ,val sceneId:Long
                         ,val friendAddType:Int
                         ,val context:Context
                         ,val requestCode:Int): IGetUserCallback
{
    override fun onResult(errorCode: Int, result: User?){
        // Any nonzero error code returns silently, without a toast.
        if(errorCode == 0)
        {
            val user:User? = result
            // A null user, null info or info that is not valid all lead to the toast.
            if(user != null && user.info != null && user.info.isValid)
            {
                val params = ContactDetailActivity_Params()
                params.userSceneType = UserSceneType(sceneType, sceneId)
                params.friendAddType = FriendAddType(friendAddType)
                val intent:Intent = ContactDetailBaseViewModel.Companion.createIntent(context, user, params)
                WwUtil.startActivityForResult(context, requestCode, intent)
            }
            else
            {
                ToastUtil.show(StringRes.invalid_user_tip, 0)
            }
        }
    }

}
