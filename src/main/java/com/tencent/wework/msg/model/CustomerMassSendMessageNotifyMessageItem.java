/*
 * Models a notice telling a customer-service staff member about a mass-send task from an
 * administrator, and shows a reminder dialog for such notices. doRefreshContent turns each packed
 * GroupSendData into a temporary MessageItem. It then derives the title, content text, summary,
 * description and button text, and picks a view type from the review result. The administrator's
 * name comes from the engine's user cache; on a cache miss a fetch is started, so the name may
 * only appear after a later refresh. showRemindDialog is static and parses the message on its own.
 */
package com.tencent.wework.msg.model;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WeAppMessageProto;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.msg.api.ICustomerMassSendMessageNotifyMessageItem;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.BaseDialogUtil;
import unnamed.ContentResult;
import unnamed.CustomerServiceProvider;
import unnamed.EnterpriseMgrProvider;
import unnamed.Logger2;
import unnamed.ConversationManager2;
import unnamed.ResourceIds11;
import unnamed.RichMessageSamples;
import unnamed.StringUtils3;
import unnamed.ThreadUtil;
import unnamed.UserItem;
import unnamed.WeworkMember;

public class CustomerMassSendMessageNotifyMessageItem extends MessageItem<WwCustomer.GroupSendNotifyMsg> implements ICustomerMassSendMessageNotifyMessageItem {

    private static final String TAG = "CustomerMassSendMessageNotifyMessageItem";
    /**
     * Set whenever a packed data builds a RichTextMessageItem, with a later one replacing an
     * earlier one. When present, it takes precedence over otherItems for the description.
     */
    public RichTextMessageItem richTextItem;
    /**
     * The items built from the packed datas that are not rich text, in order; cleared and rebuilt
     * on each refresh.
     */
    public List<MessageItem> otherItems = new ArrayList<>();
    /**
     * One entry per packed data, in order, including null where the bytes failed to parse. After a
     * refresh, its size equals datas.length.
     */
    public Collection<WwCustomer.GroupSendData> groupSendDatas = new ArrayList<>();

    /**
     * Acts only on content types 112 and 205, and only when the parsed notice asks for a toast and
     * the current user is customer-service staff. Any other message is ignored silently.
     */
    public static void showRemindDialog(final Message message) {
        if (message != null
                && message.getInfo() != null
                && (message.getInfo().contentType == 112 || message.getInfo().contentType == 205)) {
            try {
                // A parse failure, or any other exception in this block, is swallowed by the empty
                // catch, so no dialog appears.
                final WwCustomer.GroupSendNotifyMsg notifyMsg = WwCustomer.GroupSendNotifyMsg.parseFrom(message.getInfo().content);
                if (notifyMsg != null && notifyMsg.showToast
                        && CustomerServiceToolService.getService().isCustomerServiceStaff()) {
                    List<Long> lstUserId = new ArrayList<>();
                    lstUserId.add(notifyMsg.adminVid);

                    // Refreshes the admin's user record first. The callback then ignores errCode
                    // and users and reads the display name back from the cache.
                    ConversationManager2.getInstance().updateUsers(lstUserId, new UserSceneType(24, 0L), new IGetUserByIdCallback() {
                        @Override
                        public void onResult(int errCode, User[] users) {
                            final WeworkMember userAbstractFromCache = ConversationManager2.getInstance().getUserAbstractFromCache(notifyMsg.adminVid);
                            // No dialog is shown when the admin is still not cached or has an
                            // empty display name.
                            if (userAbstractFromCache != null && !TextUtils.isEmpty(userAbstractFromCache.getDisplayName())) {
                                // The dialog is posted to the main thread because this code runs
                                // inside the user callback.
                                ThreadUtil.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        BaseDialogUtil.showMessageDialog(WwUtil.getCurrentContext(), WwUtil.getString(ResourceIds11.masssend_title_default),
                                                WwUtil.getFormattedString(ResourceIds11.masssend_detail_default, userAbstractFromCache.getDisplayName()),
                                                WwUtil.getString(ResourceIds11.masssend_button_detail), WwUtil.getString(ResourceIds11.masssend_button_cancel),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        // Only the positive (detail) button opens a page;
                                                        // this listener does nothing for the cancel button.
                                                        if (i == DialogInterface.BUTTON_POSITIVE) {
                                                            // Wraps the parsed notice in a fresh item without
                                                            // calling doRefreshContent, so only its entity is
                                                            // set.
                                                            CustomerMassSendMessageNotifyMessageItem item = new CustomerMassSendMessageNotifyMessageItem();
                                                            item.setMessageEntity(notifyMsg);
                                                            // conversationType 1 opens the group-management
                                                            // detail page and any other value opens the
                                                            // enterprise-customer page; both receive the
                                                            // original message's remoteId.
                                                            if (notifyMsg.conversationType == 1) {
                                                                CustomerServiceProvider.getCustomerService().startGroupManagementEnterpriseMassMessageDetailActivity(WwUtil.getCurrentContext(), item, message.getInfo().remoteId);
                                                            } else {
                                                                CustomerServiceProvider.getCustomerService().startEnterpriseCustomerEnterpriseMassMessageDetailActivity(WwUtil.getCurrentContext(), item, message.getInfo().remoteId);
                                                            }
                                                        }
                                                    }
                                                });
                                    }
                                });
                            }
                        }
                    });

                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public ContentResult doRefreshContent() {
        final ContentResult result = new ContentResult();
        // With no entity, every content field keeps its previous value. The admin lookup and view
        // type below still run, using admin id 0 and review result 0.
        if (null != getMessageEntity()) {
            final WwCustomer.GroupSendNotifyMsg groupSendNotifyMsg = getMessageEntity();
            // Both lists are cleared so that repeated refreshes don't pile up items.
            otherItems.clear();
            groupSendDatas.clear();
            for (byte[] bytes : groupSendNotifyMsg.datas) {
                WwCustomer.GroupSendData groupSendData = null;
                try {
                    // A data entry that fails to parse is logged and builds no item, but it is
                    // still recorded as null in groupSendDatas.
                    groupSendData = WwCustomer.GroupSendData.parseFrom(bytes);
                } catch (Exception e) {
                    Logger2.log(TAG, "doRefreshContent", e);
                }
                if (groupSendData != null) {
                    // buildTemp picks the item class from contentType. A null result fails the
                    // instanceof check and is added to otherItems.
                    MessageItem messageItem = MessageItem.buildTemp(groupSendData.contentType, groupSendData.content);
                    if (messageItem instanceof RichTextMessageItem) {
                        WwUtil.checkNotNull(messageItem);
                        richTextItem = (RichTextMessageItem) messageItem;
                    } else {
                        otherItems.add(messageItem);
                    }
                }
                groupSendDatas.add(groupSendData);
            }
            // An empty or missing title falls back to the default mass-send title resource.
            if (WwUtil.isEmptyBytes(groupSendNotifyMsg.title)) {
                title = WwUtil.getString(ResourceIds11.masssend_bottom_title);
            } else {
                title = StringUtils3.bytesToString(groupSendNotifyMsg.title);
            }

            // Fills contentText from the entity's content, or from a template naming the admin
            // when that content is empty.
            setContent();
            // The list summary is the title, not the content text.
            summary = title;
            // The description comes from the rich text if there is one. Otherwise it is the type
            // labels of the other items joined together. If neither exists, it keeps its previous
            // value.
            if (richTextItem != null) {
                description = StringUtils3.toStringSafe(richTextItem.getContent());
            } else if (!WwUtil.isEmptyCollection(otherItems)) {
                description = "";
                final StringBuilder stringBuilder = new StringBuilder();
                for (MessageItem item : otherItems) {
                    if (item instanceof ImageMessageItem) {
                        stringBuilder.append(WwUtil.getString(ResourceIds11.masssend_bottom_summary_image));
                    } else if (item instanceof LinkMessageItem) {
                        LinkMessageProto.LinkMessage messageNano = ((LinkMessageItem) item).getLinkMessage();
                        if (messageNano != null) {
                            WeAppMessageProto.WeAppMessage appMessage = messageNano.getExtension(LinkMessageProto.wEAPPMESSAGE);
                            if (appMessage != null) {
                                stringBuilder.append(WwUtil.getString(ResourceIds11.masssend_bottom_summary_miniapp));
                            } else {
                                stringBuilder.append(WwUtil.getString(ResourceIds11.masssend_bottom_summary_link));
                            }
                        }
                    } else if (item instanceof VideoMessageItem) {
                        stringBuilder.append(WwUtil.getString(ResourceIds11.masssend_bottom_summary_video));
                    } else if (item instanceof FileMessageItem) {
                        stringBuilder.append(WwUtil.getString(ResourceIds11.masssend_bottom_summary_file));
                    }
                }
                // The labels are concatenated with no separator.
                description = stringBuilder.toString();
            }
            // The button text is the notice's detailContent, converted from bytes.
            buttonText = StringUtils3.bytesToString(groupSendNotifyMsg.detailContent);
        }

        // On a cache miss, asks the engine to fetch the admin using a UserSceneType built from 4
        // and 0. The name can only reach contentText on a later refresh.
        UserItem enterpriseUser = ConversationEngine.getInstance().getUserItem(getAdminVid());
        if (null == enterpriseUser) {
            ConversationEngine.getInstance().getUserWithUpdate(getAdminVid(), new UserSceneType(4, 0L), false);
        }

        // Review result 2 gets its own view type. Every other result, including 0 when there is no
        // entity, uses the other one.
        if (isReviewResultFailed()) {
            setViewType(163);
        } else {
            setViewType(162);
        }
        return result;
    }

    /**
     * Requires a non-null entity; its only caller, doRefreshContent, calls it inside its null
     * check.
     */
    private void setContent() {
        String content = StringUtils3.bytesToString(getMessageEntity().content);
        if (TextUtils.isEmpty(content)) {
            String adminName = "";
            UserItem enterpriseUser = ConversationEngine.getInstance().getUserItem(getAdminVid());
            // Admin id 0 gets the super-admin label alone, with no name.
            if (0 == getAdminVid()) {
                // 无效的id
                adminName = WwUtil.getString(ResourceIds11.masssend_super_admin);
            } else if (null != enterpriseUser) {
                // For a super admin, the label is prefixed directly to the display name, with no
                // separator.
                if (EnterpriseMgrProvider.getEnterpriseMgr().isCurrentEnterpriseSuperAdmin(enterpriseUser.getVid())) {
                    // 超级管理员需要区分类型
                    adminName = WwUtil.getString(ResourceIds11.masssend_super_admin) + enterpriseUser.getDisplayName();
                } else {
                    // 只显示姓名
                    adminName = enterpriseUser.getDisplayName();
                }
            }
            // When a non-zero admin is not yet cached, adminName is empty here. Review failure
            // picks the failure template; any other result picks the assignment template.
            if (isReviewResultFailed()) {
                content = WwUtil.getFormattedString(ResourceIds11.masssend_content_example_review_fail, adminName);
            } else {
                content = WwUtil.getFormattedString(ResourceIds11.masssend_content_example_assign, adminName);
            }
        }
        contentText = content;
    }


    /**
     * 获取发送管理员的ID，用于获取对应的user
     */
    public long getAdminVid() {
        // Returns 0 when there is no entity, the same value setContent treats as the super-admin
        // case.
        if (null != getMessageEntity()) {
            return getMessageEntity().adminVid;
        }
        return 0;
    }

    @Override
    public Collection<WwCustomer.GroupSendData> getGroupSendDatas() {
        // Returns the live list that doRefreshContent fills; it is empty before the first refresh.
        return groupSendDatas;
    }

    @Override
    public long getMassMessageId() {
        if (null != getMessageEntity()) {
            // Returns 0 when there is no entity.
            return getMessageEntity().msgid;
        }
        return 0;
    }

    /**
     * 返回该审查结果
     */
    public int getReviewResult() {
        if (null != getMessageEntity()) {
            return getMessageEntity().type;
        }
        return 0;
    }

    public RichTextMessageItem getRichTextMessageItem() {
        return richTextItem;
    }

    /**
     * 是否是审查结果为失败
     */
    public boolean isReviewResultFailed() {
        // Only the value 2 counts as failed; with no entity the result is 0, so not failed.
        return 2 == getReviewResult();
    }

    @Override
    public MessageNano parseMessage(byte[] bytes) {
        // Stays null and is returned as null when parsing throws; the exception is logged.
        WwCustomer.GroupSendNotifyMsg msg = null;
        try {
            msg = WwCustomer.GroupSendNotifyMsg.parseFrom(bytes);
        } catch (Exception e) {
            Logger2.log(TAG, "parseMessage", e);
        }
        return msg;
    }

    @Override
    public WwCustomer.GroupSendNotifyMsg buildMockData() {
        // Builds a sample notice using the second entry of the sample vid list, text encoded with
        // the platform's default charset, and a single packed GroupSendData of contentType 0 that
        // holds the first sample rich message.
        WwCustomer.GroupSendNotifyMsg groupSendNotifyMsg = new WwCustomer.GroupSendNotifyMsg();
        RichMessageSamples.Accessor accessor = RichMessageSamples.accessor;
        groupSendNotifyMsg.adminVid = accessor.getVidList()[1];
        groupSendNotifyMsg.content = "管理员林小木分配给你发送的单位消息".getBytes();
        groupSendNotifyMsg.title = "待发送的单位消息".getBytes();
        groupSendNotifyMsg.msgid = 21673576222743942L;
        groupSendNotifyMsg.detailContent = "前往发送，并进行后续的服务".getBytes();
        WwCustomer.GroupSendData data = new WwCustomer.GroupSendData();
        data.contentType = 0;
        data.content = MessageNano.toByteArray(accessor.getFirstRichMessage());
        groupSendNotifyMsg.datas = new byte[][]{MessageNano.toByteArray(data)};
        return groupSendNotifyMsg;
    }
}
