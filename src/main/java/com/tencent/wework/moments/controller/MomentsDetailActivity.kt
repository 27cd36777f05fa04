/*
 * Hosts a moment detail screen. The companion builds intents that carry protobuf-nano messages as
 * byte arrays, and initData parses those bytes back into fields. initView then hands the fields to
 * a new MomentDetailFragment placed in the fragment container and sets up the top bar. Every
 * message extra is optional: a missing one leaves its field null, and a missing scene falls back
 * to 1.
 */
package com.tencent.wework.moments.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.protobuf.nano.MessageNano
import com.tencent.pb.emoji.ui.EmojiInputLayout
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.PostDetailEditor
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import unnamed.DrawableIds
import unnamed.LayoutIds9
import unnamed.StringIds6
import unnamed.ViewIds9

class MomentsDetailActivity : SuperActivity() {
    private val TAG = "MomentsDetailActivity"

    companion object {
        @JvmStatic
        fun createOpKeyIntent(activity: Activity?, snsOpKey: WxtimelineModel.SnsOpKey?): Intent {
            return Intent(activity, MomentsDetailActivity::class.java).also {
                if (null != snsOpKey) {
                    it.putExtra(EXTRA_KEY_SNS_OPKEY, MessageNano.toByteArray(snsOpKey))
                }
            }
        }

        @JvmStatic
        fun createCommentIntent(activity: Activity?, snsOpKey: WxtimelineModel.SnsOpKey?, replyComment: Wxtimeline.SnsCommentInfo?): Intent {
            return Intent(activity, MomentsDetailActivity::class.java).also {
                if (null != snsOpKey) {
                    it.putExtra(EXTRA_KEY_SNS_OPKEY, MessageNano.toByteArray(snsOpKey))
                }
                if (null != replyComment) {
                    it.putExtra(EXTRA_KEY_SNS_COMMENT_INFO, MessageNano.toByteArray(replyComment))
                }
            }
        }

        @JvmStatic
        fun createInfoLIntent(activity: Activity?, snsInfoL: WxtimelineModel.SnsInfoL?, fromScene: Int): Intent {
            return Intent(activity, MomentsDetailActivity::class.java).also {
                if (null != snsInfoL) {
                    it.putExtra(EXTRA_KEY_SNS_INFOL, MessageNano.toByteArray(snsInfoL))
                }
                it.putExtra(EXTRA_KEY_FROM_SCENE, fromScene)
            }
        }

        private const val EXTRA_KEY_FROM_SCENE = "extra_key_from_scene"
        private const val EXTRA_KEY_SNS_INFOL = "extra_key_sns_infol"
        private const val EXTRA_KEY_SNS_OPKEY = "extra_key_sns_opkey"
        private const val EXTRA_KEY_SNS_COMMENT_INFO = "extra_key_sns_comment_info"
    }

    private var snsOpkey: WxtimelineModel.SnsOpKey? = null
    private var snsInfoL: WxtimelineModel.SnsInfoL? = null
    private var commentInfo: Wxtimeline.SnsCommentInfo? = null
    /**
     * Used when the intent has no scene extra.
     */
    private var fromScene: Int = 1

    /**
     * replace swaps out any fragment already in the container. The first-load flag is true only
     * when a full SnsInfoL arrived through the intent.
     */
    fun showDetailFragment() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val fragment = MomentDetailFragment()
        fragment.opKey = snsOpkey
        fragment.replyComment = commentInfo
        fragment.setSceneType(fromScene)
        fragment.setSnsInfoL(snsInfoL)
        fragment.setIsFirstLoad(null != snsInfoL)
        transaction.replace(ViewIds9.fragment_container, fragment)
        transaction.commit()
    }

    /**
     * Looked up again on every access rather than cached, so a read before the content view is set
     * finds nothing.
     */
    val bottomEditor: PostDetailEditor
        get() {
            return findViewById(ViewIds9.bottom_editor)
        }

    fun getRootView(): EmojiInputLayout {
        return findViewById(ViewIds9.root_view)
    }

    fun setupTopBar() {
        findViewById<TopBarView>(ViewIds9.top_bar)?.setButton(1, DrawableIds.icon_back, -1)
        findViewById<TopBarView>(ViewIds9.top_bar)?.setButton(2, -1, WwUtil.getString(StringIds6.moments_detail_title))
        findViewById<TopBarView>(ViewIds9.top_bar)?.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, buttonId: Int) {
                when (buttonId) {
                    1 -> {
                        onBackClick()
                    }
                }
            }
        })
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // Each parse runs only when its extra exists; bytes written by the matching factory parse
        // back into an equal message.
        intent.getByteArrayExtra(EXTRA_KEY_SNS_OPKEY)?.also {
            snsOpkey = WxtimelineModel.SnsOpKey.parseFrom(it)
        }
        intent.getByteArrayExtra(EXTRA_KEY_SNS_COMMENT_INFO)?.also {
            commentInfo = Wxtimeline.SnsCommentInfo.parseFrom(it)
        }
        intent.getByteArrayExtra(EXTRA_KEY_SNS_INFOL)?.also {
            snsInfoL = WxtimelineModel.SnsInfoL.parseFrom(it)
        }
        fromScene = intent.getIntExtra(EXTRA_KEY_FROM_SCENE, 1)
    }

    /**
     * Installs the layout itself with setContentView and returns null instead of an inflated view.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(LayoutIds9.moments_detail)
        return null
    }

    /**
     * The fragment transaction is committed before the top bar is configured; both use views from
     * the layout set in initLayout.
     */
    override fun initView() {
        super.initView()
        showDetailFragment()
        setupTopBar()
    }
}
