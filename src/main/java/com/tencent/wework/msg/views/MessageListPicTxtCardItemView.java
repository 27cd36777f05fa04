/*
 * Turns a MessageItem into a picture-and-text card inside a chat bubble by feeding its fields into
 * the MessageListPicTxtCardView that the base class supplies. bindData reads the content, extra
 * content, sub description, extra URL, URL and name-info list from the message and passes them to
 * setPicTxtInfo. setPicTxtInfo uses the single-card layout when the list is empty and the layout
 * with up to eight linked sub items otherwise. The constructor registers this view as the card's
 * URL listener, so taps on the main card and on sub items come back to onUrlClick, which opens
 * either a widget or an open-API URL.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import java.util.List;

import unnamed.DrawableRes2;
import unnamed.OpenApiManager;
import unnamed.Logger7;
import unnamed.ResourceIds11;
import unnamed.StringUtils3;
import unnamed.WebNavigator;

/**
 * 聊天页面图文消息
 */
public class MessageListPicTxtCardItemView extends MessageListPicTxtCardBaseItemView
        implements MessageListPicTxtCardView.CardUrlClickListener {

    public static String TAG = "MessageListPicTxtMessageItemView";

    /**
     * Plain-string form of the last title passed to setPicTxtInfo; subclasses read it after
     * bindData to adjust the layout.
     */
    public String title = null;

    public MessageListPicTxtCardItemView(Context context) {
        super(context);
        // Registering here replaces the card's built-in login-exchange jump, so every main-card
        // tap goes through onUrlClick.
        getPicTxtView().setOnUrlClickListener(this);
    }

    @Override
    public int getType() {
        return 42;
    }

    @Override
    public final void setCardMessage(final WwRichmessage.Card cardMessage) {
        // 图文消息, 外面已经绑定数据, 这里不做任何处理
    }

    @Override
    public void bindData(ConversationItem chatInfoItem, MessageItem messageItem) {
        super.bindData(chatInfoItem, messageItem);
        // Runs after super.bindData so the base view is bound first; the card content is replaced
        // completely on each bind.
        setPicTxtInfo(messageItem.getContent(), messageItem.getExtraContent(), messageItem.getSubDesc(),
                messageItem.getExtraUrl(),
                messageItem.getUrl(), messageItem.getMessageItemInfoList());
    }

    @Override
    public void onUrlClick(String title, String url) {
        Logger7.d(TAG, "onUrlClick", "title", title, "url", url);
        // URLs that start with the zip-app prefix open as widgets in the hosting activity; every
        // other URL goes to the open-API handler.
        if (url.startsWith(WebNavigator.getInstance().getZipAppPrefix_ZipAppContainerUtil())) {
            WebNavigator.getInstance()
                    .fetchAndStartWidget(url, getActivity());
        } else {
            OpenApiManager.getInstance().startOpenApiUrl("", url, 0L);
        }
    }

    public void setMainTitleMaxLines(int maxLines) {
        this.getPicTxtView().setMainTitleMaxLines(maxLines);
    }

    /**
     * @param title        主标题
     * @param mainInfo     主文案
     * @param subTitle     底部文案
     * @param subInfo      主图片url
     * @param mainPicUrl   点击跳转的url
     * @param infoItemList 二级链接列表
     */
    public void setPicTxtInfo(CharSequence title, CharSequence mainInfo, CharSequence subTitle,
            String subInfo, String mainPicUrl, List<MessageItem.NameInfo> infoItemList) {

        this.title = StringUtils3.asString(title);

        if ((WwUtil.isEmpty(infoItemList))) {
            // 只有主图+主标题
            getPicTxtView().setMainTitleMaxLines(2);
            // subInfo is forwarded as the picture URL and mainPicUrl as the click target; the
            // footer falls back to the default footer string when subTitle is null or empty.
            getPicTxtView().setContentWithNoSub(
                    this.title,
                    subInfo,
                    DrawableRes2.pic_txt_card_default,
                    StringUtils3.asString(mainInfo),
                    mainPicUrl,
                    subTitle != null && !StringUtils3.isEmpty(subTitle.toString()) ? subTitle.toString()
                            : WwUtil.getString(ResourceIds11.pic_txt_card_default_footer),
                    "" /* login type */, 0, 0 /* 无统计参数 */
            );
        } else {
            // 二级标题
            getPicTxtView().setCardItemMainTitleMaxLines(2);
            // mainInfo is passed as the footer argument, which the card keeps as the description
            // it hands to its long-press listener.
            getPicTxtView().setContentWithSub(
                    this.title,
                    subInfo,
                    DrawableRes2.pic_txt_card_sub_default,
                    StringUtils3.asString(mainInfo),
                    mainPicUrl,
                    ""/*login type*/, 0, 0/*无统计参数*/
            );
            // Indexes are 1-based and capped at 8: with ten entries, items 1 to 8 are added and
            // the method returns when index reaches 9, so the rest are dropped.
            int index = 1;
            for (MessageItem.NameInfo info : infoItemList) {
                if (index > 8)
                    return;
                // Sub items must come after setContentWithSub, because that call clears the list
                // and sets the statistics value each new sub item copies; each row gets this view
                // as its URL listener.
                getPicTxtView().addSubItemView(getContext(), index, info.title,
                        info.url,
                        info.url2,
                        "", 0,
                        this);
                index++;
            }
        }
    }
}
