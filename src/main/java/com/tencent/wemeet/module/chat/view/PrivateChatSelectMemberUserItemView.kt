/*
 * A row in a one-to-one chat member picker that shows the user info its own view model pushes to
 * it. onUserInfo first hands the raw map to the optional callback, then fills the name, subtitle,
 * suffix, checkmark and avatar through the bind helpers. binding is only created in
 * onFinishInflate, so the row must come from layout inflation before any of these methods run.
 * dispatchParams forwards to the view model only while one is attached and otherwise just logs.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import unnamed.ChatDrawables2
import unnamed.PrivateChatSelectMemberItemBinding

/**
 * 1v1聊天中的选择成员item
 */
@WemeetModule(name = "chat")
class PrivateChatSelectMemberUserItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), MVVMView<StatefulViewModel> {
    override val viewModelType: Int
        get() = 854319571
    /**
     * lateinit: any access before onFinishInflate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PrivateChatSelectMemberItemBinding
    var callback: Callback4? = null

    /**
     * With no view model attached, the params are dropped and only a log line records it.
     */
    fun dispatchParams(params: Variant) {
        if (isViewModelAttached) {
            viewModel.handle(1, params)
        } else {
            val tag = LogTag.DEFAULT
            LoggerHolder.log(1, tag.name, "no view model attached: ${this}", null, "unknown_file", "unknown_method", 0)
        }
    }

    fun setChecked(check: Boolean) {
        binding.iconView.setVisible(check)
    }

    fun setHeadIconStyle(role: Int) {
        // Roles 4 and 5 have their own icons; every other role gets the default.
        val resId = when (role) {
            4 -> ChatDrawables2.headIconRole4
            5 -> ChatDrawables2.headIconRole5
            else -> ChatDrawables2.headIconDefault
        }
        binding.avatarView.setBitmapResourcesWithCircular(resId)
    }

    fun loadAvatar(map: Variant.Map?) {
        // The default is set first, so a null map leaves the default icon showing.
        binding.avatarView.setDefaultBitmapResources(ChatDrawables2.headIconDefault)
        if (map != null) {
            binding.avatarView.load(map)
        }
    }

    fun bindNameInfo(name: String, account: String?, suffixName: String) {
        binding.statusView.text = name
        binding.subtitleView.text = account
        // The subtitle is hidden when the account is null or empty.
        binding.subtitleView.setVisible(!account.isNullOrEmpty())
        binding.titleView.text = suffixName
        // An empty suffix hides the title view.
        binding.titleView.visibility = if (suffixName.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = PrivateChatSelectMemberItemBinding.bind(this)
    }

    @VMProperty(name = 180800)
    fun onUserInfo(map: Variant.Map) {
        // The callback runs before any field is read or bound.
        callback?.onUserInfoChanged(map)
        val nickname = map.getString("nickname")
        // Without "remark" the account is empty, so bindNameInfo hides the subtitle.
        val account = if (map.has("remark")) {
            map.getString("remark")
        } else {
            ""
        }
        val checked = map.getBoolean("checked")
        val corpSuffixName = map.getString("corp_suffix_name")
        // Null nickname or suffix become empty strings; an empty suffix hides the title view.
        bindNameInfo(nickname ?: "", account, corpSuffixName ?: "")
        setChecked(checked)
        loadAvatar(map)
    }


    interface Callback4 {
        fun onUserInfoChanged(u: Variant.Map)
    }
}
