/*
 * A transparent floating sheet that asks the user to confirm or cancel, then reports the choice
 * back to whoever opened it. Callers build the launch Intent with createIntent, which packs the
 * title, both button labels and a wrapped callback as extras. initData reads them back into the
 * fields, so it must run before initView, which reads those fields to fill the views. Each button
 * calls the callback with true or false and then finishes the activity.
 */
package com.tencent.wework.contact.blacklist.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.CallbackSerializer
import unnamed.IdRes9
import unnamed.LayoutRes11
import unnamed.ResultCallback6
import unnamed.TPFEvent

class ShareBlackListBottomActionActivity : CommonFloatActivity() {
    private var mTitle: String? = null
    private var mConfirmText: String? = null
    private var mCancelText: String? = null
    private var mCallBack: ResultCallback6<Boolean>? = null

    override fun getDecorationLayoutId(): Int = LayoutRes11.share_black_list_bottom_action_activity

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        mTitle = intent.getStringExtra(EXTRA_KEY_TITLE)
        mConfirmText = intent.getStringExtra(EXTRA_KEY_CONFIRM_TEXT)
        mCancelText = intent.getStringExtra(EXTRA_KEY_CANCEL_TEXT)
        // The as? cast leaves mCallBack null if the stored object is not a ResultCallback6, and
        // then the buttons still close the sheet without reporting anything.
        mCallBack = PendingMethod.getFromIntent(
            intent,
            EXTRA_KEY_CALLBACK
        ) as? ResultCallback6<Boolean>
    }

    override fun initView() {
        super.initView()

        findViewById<ConfigurableTextView>(IdRes9.share_black_list_bottom_action_confirm_title).text = mTitle
        // The header is hidden when the title is null, empty or only whitespace; a title of "  "
        // gives GONE.
        findViewById<LinearLayout>(IdRes9.header_container).setVisibility(
            when {
                mTitle.isNullOrBlank() -> View.GONE
                else -> View.VISIBLE
            }
        )

        findViewById<ConfigurableTextView>(IdRes9.share_black_list_bottom_action_confirm).run {
            text = mConfirmText
            setOnClickListener {
                // The callback runs before finish(), so the caller hears the result while this
                // activity is still alive.
                mCallBack?.onResult(true)
                finish()
            }
        }

        findViewById<ConfigurableTextView>(IdRes9.share_black_list_bottom_action_cancel).run {
            text = mCancelText
            // The cancel button reports false, mirroring the confirm button's true.
            setOnClickListener {
                mCallBack?.onResult(false)
                finish()
            }
        }
    }

    override fun isTransparentStyle(): Boolean = true

    override fun onTPFEvent(pushEvent: TPFEvent?) {
        super.onTPFEvent(pushEvent)
    }

    companion object {
        fun createIntent(
            context: Context,
            title: String,
            confirmText: String,
            cancelText: String,
            callBack: ResultCallback6<Boolean>
        ): Intent = Intent(context, ShareBlackListBottomActionActivity::class.java).also {
            it.putExtra(EXTRA_KEY_TITLE, title)
            it.putExtra(EXTRA_KEY_CONFIRM_TEXT, confirmText)
            it.putExtra(EXTRA_KEY_CANCEL_TEXT, cancelText)
            // The callback is wrapped with CallbackSerializer so it can travel as an extra;
            // initData unwraps it with PendingMethod.getFromIntent under the same key.
            it.putExtra(EXTRA_KEY_CALLBACK, CallbackSerializer.wrap(callBack))
        }

        /**
         * The keys are private, so code outside this class fills the extras only through
         * createIntent.
         */
        private const val EXTRA_KEY_TITLE = "extra_key_title"
        private const val EXTRA_KEY_CONFIRM_TEXT = "extra_key_confirm_text"
        private const val EXTRA_KEY_CANCEL_TEXT = "extra_key_cancel_text"
        private const val EXTRA_KEY_CALLBACK = "extra_key_callback"

    }
}
