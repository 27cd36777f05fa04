/*
 * Contract for a conversation-list row view. Callers push into it the avatar (a text or a list of
 * image URLs), main text with suffix and style, subtitle, info text, unread count, last-message
 * state, sticky state, extra state icons, and the conversation's type and ids.
 */
package com.tencent.wework.msg.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public interface IConversationListItemView {

    /**
     * Mutable style holder passed to the longer setMainText overload; flags starts at 0.
     */
    class MainTextStyle {

        public int flags = 0;
    }

    /**
     * Has source retention only, so it marks int arguments for tooling and is not present at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SuffixType {}

    void setPhotoImage(String text, int size);

    void setPhotoImage(List<String> urls, int size, boolean useRoundBackground, boolean innerRoundBackground);

    void setPhotoImageUseLoadOptimization(boolean use);

    void setMainText(CharSequence text, int textColor, CharSequence suffix, boolean secretText, int emptyDrawRes);

    void setMainText(CharSequence content, int textSize, CharSequence suffix, int suffixType, boolean secretText, int emptyDrawRes, MainTextStyle textStyle);

    void setSubTitlePrefixIcon(int res);

    void setSubText(CharSequence content);

    void setInfoText(String text);

    void setUnreadNumber(int unreadNumber);

    void setLastMessageState(int state);

    void setStickied(boolean isSticked, boolean animated);

    void setExtraState2ResId(Integer firstRes, Integer secondRes);

    void setExtraStateResId(int resId);

    void setConversationType(int type);

    void setRemoteId(long id);

    void setConversationId(long id);
}
