/*
 * Fills an emergency card from a message. bindData takes the main text, image text area, vertical,
 * horizontal and jump lists and card action from the MessageItem and passes them to setPicTxtInfo.
 * setPicTxtInfo stores title, url, summary and footer for the base class's favorite and logging
 * code, then hands at most 4 vertical, 6 horizontal and 3 jump items to the card view. The
 * constructor registers this view as the card's URL click listener.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import java.util.List;

import unnamed.CardAction;
import unnamed.DrawableRes2;
import unnamed.EmergencyMainPicTxt;
import unnamed.HorizontalContentItem;
import unnamed.JumpItem;
import unnamed.Logger6;
import unnamed.NotificationPayload;
import unnamed.OpenApiManager;
import unnamed.VerticalContentItem;

public class MessageListEmergencyCardItemView extends MessageListEmergencyBaseItemView
        implements MessageListEmergencyCardView.EmergencyCardUrlClickListener {

    public MessageListEmergencyCardItemView(Context context) {
        super(context);
        // Registered once, so every later URL click on the card reaches onUrlClick.
        getPicTxtView().setOnUrlClickListener(this);
    }

    @Override
    public void onUrlClick(String title, String url) {
        Logger6.d("MessageListBaseItemView", "onUrlClick", "title", title, "url", url);
        getPicTxtView().setPressed(true);
        // An empty clicked URL falls back to this.url, which setPicTxtInfo sets to the card action
        // URL or to an empty string.
        if(TextUtils.isEmpty(url)){
            OpenApiManager.getInstance().startOpenApiUrl("", this.url, 0L);
        }else{
            OpenApiManager.getInstance().startOpenApiUrl("", url, 0L);
        }
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);

        setPicTxtInfo(messageItem.getEmergencyMainPicTxt(), messageItem.getImageTextArea(),
                messageItem.getVerticalContentList(), messageItem.getHorizontalContentList(),
                messageItem.getJumpList(), messageItem.getCardAction());
    }

    public void setPicTxtInfo(EmergencyMainPicTxt emergencyMainPicTxt, NotificationPayload imageTextArea,
                              List<VerticalContentItem> verticalContentList,
                              List<HorizontalContentItem> horizontalContentList,
                              List<JumpItem> jumpList, CardAction cardAction) {
        // Null or empty values become empty strings, so these fields are never null after this
        // call. emergencyMainPicTxt and cardAction are dereferenced and must not be null.
        title = TextUtils.isEmpty(emergencyMainPicTxt.title) ? "" : emergencyMainPicTxt.title;
        url = TextUtils.isEmpty(cardAction.url) ? "" : cardAction.url;
        summary = TextUtils.isEmpty(emergencyMainPicTxt.desc) ? "" : emergencyMainPicTxt.desc;
        // Fall back to the image text area or the first vertical content item for the summary
        if(TextUtils.isEmpty(summary)){
            // Order of preference is the image text area's iconUrl, then the first vertical item's
            // title, then its desc. If none of these applies, summary stays empty.
            if(imageTextArea.iconUrl != null){
                summary = imageTextArea.iconUrl;
            }else if(!verticalContentList.isEmpty() && verticalContentList.get(0) != null){
                if(verticalContentList.get(0).title != null){
                    summary = verticalContentList.get(0).title;
                }else if(verticalContentList.get(0).desc != null){
                    summary = verticalContentList.get(0).desc;
                }
            }
        }
        footer = TextUtils.isEmpty(emergencyMainPicTxt.footer) ? "" : emergencyMainPicTxt.footer;
        MessageListEmergencyCardView cardView = getPicTxtView();
        cardView.setMainContent(emergencyMainPicTxt,cardAction,"",0,0);

        // The image text area is set only when it is non-null and has a non-empty title.
        if(imageTextArea != null && !TextUtils.isEmpty(imageTextArea.title)){
            cardView.setImageTextArea(getContext(), imageTextArea, this);
        }

        // Positions are 1-based; with 6 vertical items, positions 1 to 4 are filled and the loop
        // stops at the fifth.
        int i=1;
        for(VerticalContentItem content : verticalContentList) {
            if(i > 4){
                break;
            }
            cardView.setVerticalContent(getContext(),i,content.title,content.desc,this);
            i++;
        }

        i = 1;
        // At most 6 horizontal items, at positions 1 to 6.
        for(HorizontalContentItem content : horizontalContentList) {
            if(i > 6){
                break;
            }
            cardView.setHorizontalContent(getContext(),i,content.keyName,content.value,content.type,
                    content.url,content.mediaId,content.userId,this);
            i++;
        }

        i = 1;
        // At most 3 jump items, at positions 1 to 3.
        for(JumpItem content : jumpList) {
            if(i > 3){
                break;
            }
            cardView.setJumpItem(getContext(),i,content.type,content.title,content.url,content.appId,
                    content.pagePath,this);
            i++;
        }

        // The background is set again on every bind.
        cardView.setBackground(WwUtil.getDrawableRes(DrawableRes2.emergencyCardBackground));
    }

    @Override
    public int getType() {
        return 242;
    }
}
