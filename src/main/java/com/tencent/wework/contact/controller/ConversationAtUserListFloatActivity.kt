/*
 * Shows a floating sheet whose body is a CommonDataListFragment set up to use
 * ConversationAtUserListViewModel. createIntent stores the conversation local id in the intent
 * extras, and initView passes those extras on as the fragment's arguments with the view-model
 * class name added under key_vm_name, so both reach the fragment together. A tap outside the sheet
 * closes it, while scroll-to-dismiss is off.
 */
package com.tencent.wework.contact.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.list.CommonDataListFragment
import com.tencent.wework.common.utils.WwUtil
import unnamed.IdRes9
import unnamed.LayoutRes11
import unnamed.TPFEvent
import unnamed.TpfEventHandler2

class ConversationAtUserListFloatActivity : CommonFloatActivity(), TpfEventHandler2 {

  companion object {
    private const val TAG = "ConversationAtUserListFloatActivity"
    @JvmStatic
    fun createIntent(context: Context?, conversationLocalId: Long): Intent {
      return Intent(context, ConversationAtUserListFloatActivity::class.java).apply {
        putExtra("extra_key_conversation_local_id", conversationLocalId)
      }
    }
  }

  private var curFragment: Fragment? = null

  override fun getDecorationLayoutId() = LayoutRes11.floatDecoration
  override fun getScreenHeight(): Int {
    // The sheet height is 0.175 of the screen height, truncated to an Int; a screen height of 2000
    // gives 350.
    return (WwUtil.getScreenHeight() * 0.175).toInt()
  }

  override fun initData(context: Context?, attrs: AttributeSet?) {
    super.initData(context, attrs)
  }

  override fun onTPFEvent(event: TPFEvent) {
    super<TpfEventHandler2>.onTPFEvent(event)
  }

  override fun initView() {
    super.initView()
    val fragment = CommonDataListFragment()
    // With no extras an empty Bundle is used, so key_vm_name is still present in the arguments.
    fragment.arguments = (intent?.extras ?: Bundle()).apply {
      putString(
          "key_vm_name",
          ConversationAtUserListViewModel::class.java.name
      )
    }
    fragment.setWhiteTopBar(true)
    addFragment(fragment, IdRes9.fragmentContainer)
  }

  override fun isTouchOutsideToFinish() = true

  override fun isScrollDismissEnabled() = false
}
