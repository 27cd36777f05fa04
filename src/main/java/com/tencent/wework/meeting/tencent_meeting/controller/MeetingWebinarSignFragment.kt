/*
 * Shows an empty-state page for webinar sign. The page is hosted in BaseContentActivity, which
 * launch starts by passing only the fragment's class name to obtainIntent. initView plays the open
 * transition, tints the status bar and the background with the same colour, fills the empty view
 * stub with an image, a title and button text, and sets up the top bar. finish plays the matching
 * close transition.
 */
package com.tencent.wework.meeting.tencent_meeting.controller

import android.content.Context

import com.tencent.wework.common.controller.BaseFragment
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyViewStub

import unnamed.AnimRes
import unnamed.ColorRes14
import unnamed.DrawableRes12
import unnamed.LayoutRes9
import unnamed.StringRes12
import unnamed.ViewIds13

class MeetingWebinarSignFragment : BaseFragment() {

    companion object Companion {
        @JvmStatic
        fun launch(context: Context) {
            val clazz = MeetingWebinarSignFragment::class.java
            WwUtil.startActivity(
                context,
                BaseContentActivity.obtainIntent(
                    context,
                    clazz.name
                )
            )
        }
    }

    override fun baseContentLayout(): Int {
        return LayoutRes9.fragmentMeetingWebinarSign
    }

    override fun finish() {
        super.finish()

        // Runs after super.finish, so the close animation applies to the page being dismissed.
        overridePendingTransition(AnimRes.stay, AnimRes.closeExit)
    }

    override fun initView() {
        super.initView()

        // Paired with the stay/closeExit transition in finish, so the page slides in on open and
        // leaves on close.
        overridePendingTransition(AnimRes.openEnter, AnimRes.stay)

        val self = activity
        if (self is SuperActivity) {
            self.adjustSystemStatusBar(null, WwUtil.getWwColor(ColorRes14.webinarSignBackground), true)
        }

        contentView.setBackgroundResource(ColorRes14.webinarSignBackground)

        // A nullable cast, so each call below is skipped if the stub is absent; the layout
        // resource is set before inflateNow so the view ids filled next belong to that layout.
        val emptyViewStub = findView(ViewIds13.emptyViewStub) as EmptyViewStub?
        emptyViewStub?.trySetLayoutResource(EmptyViewStub.FOURTH_LAYOUT_RES)
        emptyViewStub?.inflateNow()
        emptyViewStub?.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, DrawableRes12.webinarSignEmptyImage)
        emptyViewStub?.setTextById(EmptyViewStub.BUTTON_TEXT_VIEW_ID, WwUtil.getString(StringRes12.webinarSignEmptyButton))
        emptyViewStub?.setTextById(EmptyViewStub.TITLE_VIEW_ID, WwUtil.getString(StringRes12.webinarSignEmptyTitle))

        val topBarView = topBar
        topBarView.setBarStyle(2)
        topBarView.setButton(1, 0, WwUtil.getString(StringRes12.topBarLeftText))
        topBarView.setButton(80, 0, WwUtil.getString(StringRes12.webinarSignTopBarText))

    }
}
