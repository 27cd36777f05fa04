/*
 * Wraps a location message for display. doRefreshContent builds a LocationDataItem from the entity
 * and stores it. The forward, quote, receipt and H5 forms read that stored item, so they yield
 * empty text or null until a refresh has run with a non-null entity. The list summary is always
 * the generic location label, while the other forms pick between the item's title and address.
 */
package com.tencent.wework.msg.model;

import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.model.ResourceKey;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.LocationDataItem;

import unnamed.StringUtil3;
import unnamed.ResourceIds11;
import unnamed.LocationMessageItem2;
import unnamed.Logger7;
import unnamed.H5Context;
import unnamed.ContentResult;

public class LocationMessageItem extends MessageItem<WwRichmessage.LocationMessage> implements LocationMessageItem2 {
    public LocationDataItem locationDataItem;

    @Override
    public ContentResult doRefreshContent() {
        ContentResult contentResult = new ContentResult();
        // A null entity returns an empty result and leaves any earlier locationDataItem and title
        // as they were.
        if(this.getMessageEntity() == null) {
            return contentResult;
        }
        this.locationDataItem = LocationDataItem.create(this.getMessageEntity());
        // The item title falls back to the location label only when it is null or blank after
        // trimming; the summary below is always the label.
        if(this.title == null || this.title.toString().trim().equals("")) {
            this.title = WwUtil.getString(ResourceIds11.location_title);
        }
        CharSequence title = WwUtil.getString(ResourceIds11.location_title);
        contentResult.setSummary(title);
        return contentResult;
    }

    @Override
    public ResourceKey getForwardSummary() {
        // Forward text is the summary followed by the location title, or by nothing before a
        // refresh, and is keyed by the content type.
        return new ResourceKey(getContentType(),TextUtils.concat(getSummary(),getLocationDataItem() == null ? "" : getLocationDataItem().getTitle()));
    }

    @Override
    public LocationDataItem getLocationDataItem() {
        return this.locationDataItem;
    }

    @Override
    public CharSequence getQuoteSummary() {
        if(this.locationDataItem == null) {
            return "";
        }

        String title = this.locationDataItem.getTitle();
        // When the title is just the generic label and an address exists, the address is quoted
        // instead; for example, a title equal to the label with address "1 Main St" yields "1 Main
        // St".
        return TextUtils.equals(WwUtil.getString(ResourceIds11.location_title), title) && !TextUtils.isEmpty(this.locationDataItem.getAddress()) ? this.locationDataItem.getAddress() : title;
    }

    @Override
    public CharSequence getReceiptDetailSummary() {
        // The title is preferred and the address is used only when the title is empty, with the
        // location label in front.
        String address = this.locationDataItem == null ? "" : TextUtils.isEmpty(this.locationDataItem.getTitle()) ? this.locationDataItem.getAddress() : this.locationDataItem.getTitle();
        return TextUtils.concat(WwUtil.getString(ResourceIds11.location_title), address);
    }

    @Override
    public CharSequence getSearchSummary() {
        return this.getMessageEntity() != null ? TextUtils.concat(WwUtil.getString(ResourceIds11.location_search_prefix), StringUtil3.fromBytes(this.getMessageEntity().title)) : "";
    }

    @Override
    public MessageNano parseMessage(byte[] bytes) {
        WwRichmessage.LocationMessage locationMessage;
        try {
            locationMessage = WwRichmessage.LocationMessage.parseFrom(bytes);
        } catch (Exception e) {
            Logger7.v("LocationMessageItem", "parseMessage", e);
            locationMessage = null;
        }
        return locationMessage;
    }

    @Override
    public String getH5RepresentString(H5Context h5Context, int n) {
        // Returns null before any refresh has built the location item.
        if(this.locationDataItem == null) {
            return null;
        }
        // the title is left out when the address already ends with it
        return String.format("<div style=\"color:#262626;\">[位置信息]%s%s</div>", new Object[]{htmlText(this.locationDataItem.getAddress()), TextUtils.isEmpty(this.locationDataItem.getAddress()) || !this.locationDataItem.getAddress().endsWith(this.locationDataItem.getTitle()) ? htmlText(this.locationDataItem.getTitle()) : ""});
    }

    private static String htmlText(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * Always returns an empty string.
     */
    public String getMapScreenShotUrl() {
        return "";
    }

    @Override
    public int getViewType(boolean bl) {
        // True yields 15 and false yields 14.
        return bl ? 15 : 14;
    }
}
