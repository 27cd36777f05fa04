/*
 * Renders a multi-article news message with a fixed view type of 42. The overridden
 * generateContent fills the card fields from the first article and collects the remaining articles
 * into articleItems, and the inherited generateSummary builds the summary. getMessageItemInfoList
 * hands out that same list.
 */
package com.tencent.wework.msg.model;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwRichmessage;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentResult;
import unnamed.StringUtils;

public class AppNewsMessageItem extends MessageItem<WwRichmessage.NewsMsg>{

	/**
	 * Holds every article after the first. generateContent fills it, and getMessageItemInfoList
	 * returns it as it is.
	 */
	public ArrayList<NameInfo> articleItems = new ArrayList<NameInfo>();
	
	@Override
    public int getViewType(boolean isSender) {
        return 42;
    }

	@Override
	public MessageNano parseMessage(byte[] data) throws InvalidProtocolBufferNanoException {
		return WwRichmessage.NewsMsg.parseFrom(data);
	}
	@Override
	public ContentResult doRefreshContent() {
		ContentResult result = new ContentResult();
	    
	    WwRichmessage.NewsMsg newsMsg = getMessageEntity();
	    
	    generateContent(newsMsg);
	    
	    CharSequence ct = generateSummary(getMessageEntity());
	    
	    result.setSummary(ct);
		return result;
	}
	
	@Override
	public void generateContent(WwRichmessage.NewsMsg msg) {
		if(msg == null){
			return;
		}
		WwRichmessage.NewsMsg.Article[] articles = msg.articles;
		// A null message or an empty article array returns before the clear, so articleItems and
		// the card fields keep whatever the previous refresh left.
		if(WwUtil.isEmpty(articles)){
			return;
		}
		// Cleared before filling so that a repeated refresh does not append duplicates. With three
		// articles, the first sets title, description2, buttonText, linkUrl and
		// appCardMessageIconUrl, and the list ends with two entries.
		articleItems.clear();
		int articleSize = articles.length;
		 for(int i=0;i<articleSize;i++){
			 WwRichmessage.NewsMsg.Article item = articles[i];
			 
			 // the first article fills the card itself, the rest become list entries
			 if (i == 0) {
				 title = StringUtils.bytesToString(item.title);
				 title = StringUtils.trimWhitespace(title);
				 title = MessageItem.replaceSpecailHtmlLabel(title);
				 description2 = StringUtils.bytesToString(item.description);
				 description2 = MessageItem.replaceSpecailHtmlLabel(description2);
				 buttonText = StringUtils.bytesToString(item.btnTxt);
				 linkUrl = StringUtils.bytesToString(item.url);
				 appCardMessageIconUrl = StringUtils.bytesToString(item.picurl);
			 } else {
				 NameInfo info = new NameInfo();
				 info.title = StringUtils.bytesToString(item.title);
                 // In list entries the picture address goes to url and the article link goes to
                 // url2.
                 info.url = StringUtils.bytesToString(item.picurl);
                 info.url2 = StringUtils.bytesToString(item.url);
				 articleItems.add(info);
			 }
		 }
		
	}
	
    @Override
    public List<NameInfo> getMessageItemInfoList() {
        if (articleItems == null)
            articleItems = new ArrayList<MessageItem.NameInfo>();
        return articleItems;
    }
}
