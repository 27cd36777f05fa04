/*
 * Builds a system tip from a RoomTipProto.RoomTipsList decoded from the item's original bytes. For
 * each tip entry it resolves the vids to display names and joins them with a separator. It then
 * appends one formatted line for the names and one for the entry's tips text. The joined text
 * becomes both the item's content and its summary, and the view type is fixed at 4.
 */
package com.tencent.wework.msg.model;

import android.text.TextUtils;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.RoomTipProto;
import com.tencent.weworklocal.foundation.logic.ContactService;

import unnamed.ContentResult;
import unnamed.EnterpriseMgrProvider;
import unnamed.ResourceIds;
import unnamed.UserItem;

public class AssembleIdsSystemMessageItem extends MessageItem {
    @Override
    public int getViewType(boolean isSender) {
        return 4;
    }
    
    @Override
    public ContentResult doRefreshContent() {
        ContentResult result = new ContentResult();
        RoomTipProto.RoomTipsList tipsList = null;
        // Any parse failure is swallowed and leaves tipsList null, so the method returns an empty
        // result without setting content.
        try {
            tipsList = RoomTipProto.RoomTipsList.parseFrom(getOriginalData());
        } catch (Exception e) {
        }
        if (tipsList == null || tipsList.tipslist == null) {
            return result;
        }

        StringBuilder strContent = new StringBuilder();
        for (RoomTipProto.RoomTips shareIds : tipsList.tipslist) {
            // Entries without a vid array are skipped entirely, including their tips text.
            if (shareIds.vid == null) {
                continue;
            }

            StringBuilder corpNameSb = new StringBuilder();
            for (long vid : shareIds.vid) {
                // Non-positive vids add neither a name nor a separator.
                if (vid < 1) {
                    continue;
                }

                String corpName;
                // Names resolve in this order. An external SaaS corp id gives either the fixed
                // WeChat corp name or the corp's own name, a reserved vid gives a fixed string,
                // and any other vid is looked up as a member of this conversation.
                boolean isSharedExternalCorp = ContactService.getService().IsCorpIdForSaas(vid);
                if (isSharedExternalCorp) {
                    if (EnterpriseMgrProvider.get().isWechatCorp(vid)) {
                        corpName = WwUtil.getString(ResourceIds.wechat_corp_name);
                    } else {
                        corpName = EnterpriseMgrProvider.get().getCorpName(vid);
                    }
                } else if (UserItem.isReservedVid(vid)) {
                    corpName = WwUtil.getString(ResourceIds.reserved_vid_name);
                } else {
                    corpName = ConversationEngine.getInstance().getMemberDisplayName(vid, getConversationId());
                }
                if (!TextUtils.isEmpty(corpName)) {
                    // The separator goes only between non-empty names, so names A, empty and B
                    // produce A, separator, B with no stray separator.
                    if (corpNameSb.length() > 0) {
                        corpNameSb.append(WwUtil.getString(ResourceIds.name_separator));
                    }
                    corpNameSb.append(corpName);
                }
            }

            if (!TextUtils.isEmpty(corpNameSb)) {
                strContent.append(WwUtil.formatString(ResourceIds.tip_format, corpNameSb.toString()));
            }

            if (!TextUtils.isEmpty(new String(shareIds.tips))) {
                strContent.append(WwUtil.formatString(ResourceIds.tip_format, new String(shareIds.tips)));
            }
        }

        setContent(strContent);
        result.setSummary(getContent());
        return result;
    }
}
