/*
 * Fills an account card's scope row from the merchant's use range. Party names, then member names,
 * are joined with commas and set as right text. If no names are found, an empty-scope title is set
 * instead. Each run also clears vidList and refills it with every member vid.
 */
package com.tencent.wework.customerservice.controller

import android.text.TextUtils

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.CommonItemView

import unnamed.ColorRes9
import unnamed.ConversationManager2
import unnamed.StringRes8

class UseRangeInlinedLambda(
    private val cardView: CommonItemView,
    private val vidList: MutableList<Long>,
    private val accountCardCell: NewExternalCollectionMoneyAccountFragment.AccountCardCell
) : Function0<Unit> {
    override fun invoke() {
        val rangeText = StringBuilder()

        vidList.clear()
        // Every party name is appended with a comma, even an empty one.
        accountCardCell.merchantInfo.userList?.partyids?.forEach { partyList ->
            rangeText.append(partyList.name.toUtf8String()).append(",")
        }

        accountCardCell.merchantInfo.userList?.vids?.forEach { vid ->
            vidList.add(vid.vid)
            // A member with an empty name takes its display name and photo from the cached user,
            // written back into vid, if that user is unverified and has a display name. Otherwise
            // the member adds no text but stays in vidList.
            if (vid.name.isEmpty()) {
                // 名字为空时从缓存的用户信息中补全名字和头像
                ConversationManager2.getInstance().getUserAbstractFromCache(vid.vid)?.also {
                    if (!it.isVerified() && !TextUtils.isEmpty(it.displayName)) {
                        vid.name = it.displayName.toByteArray()
                        vid.headImageUrl = it.photoUrl.toByteArray()
                        rangeText.append(it.displayName).append(",")
                    }
                }
            } else {
                rangeText.append(vid.name.toUtf8String()).append(",")
            }
        }


        if (rangeText.length > 0) {
            // Drops the trailing comma, so "A,B," becomes "A,B".
            rangeText.deleteCharAt(rangeText.length - 1)
            cardView.setRightTextColor(WwUtil.getColor(ColorRes9.scope_range_text_color))
            cardView.setRightText(rangeText.toString())
        } else {
            cardView.setTitleColor(WwUtil.getColor(ColorRes9.scope_empty_title_color))
            cardView.setTitle(WwUtil.getString(StringRes8.account_scope_empty))
        }
    }
}
