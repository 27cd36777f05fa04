/*
 * Builds a list header whose title is a plain text followed directly by a link segment. Per call,
 * the link can be made clickable with link colouring, or left inert in normal colouring.
 */
package com.tencent.wework.friends.views;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import com.tencent.wework.common.utils.WwLinkify;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonListHeaderView;

import unnamed.FriendsColorAttrs;
import unnamed.LinkMovementHelper;

public class OutFriendListLinkHeaderView extends CommonListHeaderView {
    public OutFriendListLinkHeaderView(Context context) {
        super(context);
    }

    /**
     * Concatenates text and linkText and puts a clickable span over the linkText part only. For
     * example, text "abc" and linkText "xy" give the span range 3 to 5. When canLinkClick is true,
     * linkTextColor and normalTextColor are passed and the title gets LinkMovementHelper's
     * instance. Otherwise normalTextColor is passed twice and the movement method is cleared. A
     * TextView only hands taps to spans through its movement method, so clearing it leaves the
     * span unclickable.
     */
    public void setLinkText(String text, String linkText, int maxLines, boolean canLinkClick, final View.OnClickListener clickListener) {
        SpannableString string = new SpannableString(text + linkText);
        int linkStartIndex = text.length();
        int linkEndIndex = linkStartIndex + linkText.length();

        if (canLinkClick) {
            WwLinkify.setClickableSpan(string, linkStartIndex, linkEndIndex, WwUtil.getContextColor(getContext(), FriendsColorAttrs.linkTextColor), WwUtil.getContextColor(getContext(), FriendsColorAttrs.normalTextColor), clickListener);
            getTitleTv().setMovementMethod(LinkMovementHelper.getInstance());
        } else {
            WwLinkify.setClickableSpan(string, linkStartIndex, linkEndIndex, WwUtil.getContextColor(getContext(), FriendsColorAttrs.normalTextColor), WwUtil.getContextColor(getContext(), FriendsColorAttrs.normalTextColor), clickListener);
            getTitleTv().setMovementMethod(null);
        }

        getTitleTv().setText(string);
        // Multi-line mode must be on before maxLines takes effect, so long text wraps up to
        // maxLines instead of staying on one line.
        getTitleTv().setSingleLine(false);
        getTitleTv().setMaxLines(maxLines);
    }
}
