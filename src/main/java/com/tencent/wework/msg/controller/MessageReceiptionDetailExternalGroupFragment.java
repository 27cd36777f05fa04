/*
 * Extends the group receipt list for external members and shows it through an external receipt
 * adapter. acceptMember admits external members alongside those the parent accepts.
 * buildMessageList adds a header row after the parent's rows and sets its margin from what the
 * list holds.
 */
package com.tencent.wework.msg.controller;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.model.ConversationItem;

import java.util.List;

import unnamed.DimenRes2;
import unnamed.ExternalReceiptDetailAdapter;
import unnamed.ExternalReceiptItemData;
import unnamed.ReceiptDetailAdapter;
import unnamed.ReceiptHeaderItemData;
import unnamed.ReceiptItemData;
import unnamed.ResourceIds11;

public class MessageReceiptionDetailExternalGroupFragment extends MessageReceiptionDetailGroupFragment{

    @Override
    public List<ReceiptItemData> buildMessageList() {
        List<ReceiptItemData> originItemList = super.buildMessageList();
        List<ReceiptItemData> newItemList = WwUtil.copyList(originItemList);

        // If any ExternalReceiptItemData is already in the list, the header gets the wider
        // external margin below.
        boolean hasOtherExternalData = false;
        for (ReceiptItemData item : newItemList) {
            if (item instanceof ExternalReceiptItemData) {
                hasOtherExternalData = true;
                break;
            }
        }
        ReceiptHeaderItemData headerItemData = new ReceiptHeaderItemData(4);
        // The title is set only for an external group; otherwise the header keeps its default
        // title.
        if (null != detailData.conversation && detailData.conversation.isExternalGroup()) {
            headerItemData.setTitle(WwUtil.getString(ResourceIds11.externalHeaderTitle));
        }
        ReceiptItemData firstMemberItem = (ReceiptItemData) WwUtil.getFirst(newItemList);
        // Top margin is 0 when the first row has type 3. Otherwise it is the external margin when
        // external rows exist, and the default margin in all other cases; an empty list falls into
        // the last two cases.
        if (firstMemberItem != null && firstMemberItem.type == 3) {
            headerItemData.marginTop = 0;
        } else if (hasOtherExternalData) {
            headerItemData.marginTop = WwUtil.getDimensionPixelSize(DimenRes2.headerMarginWithExternal);
        } else {
            headerItemData.marginTop = WwUtil.getDimensionPixelSize(DimenRes2.headerMarginDefault);
        }

        // The header is added at the end, after all of the parent's rows.
        newItemList.add(headerItemData);

        return newItemList;
    }

    @Override
    public boolean acceptMember(ConversationItem.MemberItem memberItem) {
        // Keeps every member the parent accepts and adds external ones; the null check only guards
        // the external test.
        return super.acceptMember(memberItem) ||  (null != memberItem && memberItem.isExternal());
    }

    @Override
    public ReceiptDetailAdapter createAdapter() {
        return new ExternalReceiptDetailAdapter();
    }

}
