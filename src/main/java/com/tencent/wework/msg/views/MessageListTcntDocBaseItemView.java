/*
 * Shows a shared online document in a chat as a file-style card and builds the card's long-press
 * menu. bindData keeps the message and its link message, rebuilds the TcntDocumentMessage from the
 * link through CollectionCardHelper, and hands it to setTcntDocContent, which subclasses override
 * to fill their own views. A TPF event carrying this row's message id repeats that render from the
 * stored document. buildContextMenu walks operationOrder, keeps the types getMoreOperationTypes
 * allows, adds an entry for each, appends delete, admin revoke and a debug entry, and shows the
 * menu itself.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.Intent;

import com.google.common.primitives.Ints;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.Logger2;
import unnamed.ColorRes3;
import unnamed.BaseDialogUtil;
import unnamed.DrawableRes2;
import unnamed.ViewIds4;
import unnamed.QyDiskProvider;
import unnamed.StringUtil3;
import unnamed.CollectionCardHelper;
import unnamed.ResourceIds11;
import unnamed.TPFEventListener;
import com.tencent.wework.msg.api.MessageID;
import unnamed.DialogUtil;
import unnamed.FeatureFlags4;
import unnamed.AccountProvider;
import unnamed.DocTypeManager;
import unnamed.WxShareHelper;
import com.tencent.wework.statistics.SS;

public abstract class MessageListTcntDocBaseItemView extends MessageListCommonItemView implements TPFEventListener {

    /**
     * Layout ids the document rows look up; because the interface extends the base row's ids,
     * subclasses reach both sets through one name.
     */
    public interface ViewIds extends MessageListBaseItemView.ResourceIds {
        int fileContentViewId = ViewIds4.fileContentViewId;
        // The document card of the mail-document rows.
        int docSourceName = unnamed.ViewIds.docSourceName;
        int docTitle = unnamed.ViewIds.docTitle;
        int docAuthor = unnamed.ViewIds.docAuthor;
        int docPreviewContainer = unnamed.ViewIds.docPreviewContainer;
        int docSummaryContainer = unnamed.ViewIds.docSummaryContainer;
        int docCardLayout = unnamed.ViewIds.docCardLayout;
        int docSummary = unnamed.ViewIds.docSummary;
        int docSummaryPlaceholder = unnamed.ViewIds.docSummaryPlaceholder;
        int docTypeIcon = unnamed.ViewIds.docTypeIcon;
        int docThumb = unnamed.ViewIds.docThumb;
        int docSourceContainer = unnamed.ViewIds.docSourceContainer;
        int docSourceAvatar = unnamed.ViewIds.docSourceAvatar;
    }

    /**
     * Found on first use by getFileContentItemView and cached; null until then.
     */
    public MessageListFileView fileContentItemView = null;

    public MessageItem messageItem;
    public LinkMessageProto.LinkMessage linkMessage;
    /**
     * Replaced on each bind and possibly null; the menu checks, sharing and access settings all
     * read it.
     */
    public WwRichmessage.TcntDocumentMessage docMessage;

    public MessageListTcntDocBaseItemView(Context context) {
        super(context);
    }

    @Override
    public void onContentCreated() {
        // Content creation runs logDocumentInfo, the same call that openDocument makes.
        this.logDocumentInfo();
    }

    /**
     * Reads the document's id, type, share code and creator. Subclasses override this method and
     * call super first, as the discuss row does to add its statistic.
     */
    public void logDocumentInfo() {
        String docId = StringUtil3.nullToEmpty(this.docMessage.docId);
        int docType = this.docMessage.docType;
        String shareCode = StringUtil3.nullToEmpty(this.docMessage.docShareCode);
        long creatorId = this.docMessage.creatorId;
    }

    @Override
    public abstract int getType();

    @Override
    public boolean isAvailable() {
        return super.isAvailable();
    }

    /** An event that carries this row's message id shows the row's document again. */
    @Override
    public void onTPFEvent(String topic, int msgCode, int arg1, int arg2, Object obj) {
        // All three conditions must hold; other events, events for other rows and rows without a
        // document are ignored.
        if (obj instanceof MessageID && obj.equals(getMessageID()) && this.docMessage != null) {
            this.setTcntDocContent(this.docMessage);
        }
    }

    public final MessageListFileView getFileContentItemView() {
        if (this.fileContentItemView == null) {
            // Looked up on the row itself rather than on the content view, and only once per row.
            this.fileContentItemView = (MessageListFileView) findViewById(ViewIds.fileContentViewId);
        }
        return this.fileContentItemView;
    }

    @Override
    public void bindData(ConversationItem conv, MessageItem message) {
        super.bindData(conv, message);
        long beginTime = System.currentTimeMillis();
        this.messageItem = message;

        LinkMessageProto.LinkMessage linkMessage = message.getLinkMessage();
        if (this.linkMessage != linkMessage) {
            this.linkMessage = linkMessage;
        }

        // The document message is rebuilt from the link message on each bind. A null result
        // replaces the previous docMessage, and setTcntDocContent then clears the views.
        WwRichmessage.TcntDocumentMessage docMessage = CollectionCardHelper.toDocumentMessage(linkMessage);
        this.docMessage = docMessage;
        this.setTcntDocContent(docMessage);
    }

    @Override
    public int[] getMoreOperationTypes() {
        // Ints.concat with an empty first array only copies the list. The menu shows these types
        // in operationOrder's order, not in this array's order, and rows that are not operable
        // offer only type 109.
        int[] CAN_OPERATOR_TYPES = Ints.concat(new int[0], new int[]{101, 108, 127, 102, 105, 109, 999});

        int[] CAN_NOT_OPERATOR_TYPES = new int[]{109};

        return isOperable() ? CAN_OPERATOR_TYPES : CAN_NOT_OPERATOR_TYPES;
    }

    /** The document card builds and shows its own long-press menu (true: the common one is not shown). */
    @Override
    public boolean buildContextMenu() {
        // Fetched once, so the subclass's list applies to every check below.
        final int[] operations = getMoreOperationTypes();
        final BaseDialogUtil.ItemList itemList = new BaseDialogUtil.ItemList();
        // operationOrder fixes the menu's order; a type missing from it never shows, even if
        // operations lists it.
        for (int optype : operationOrder) {
            if (!Ints.contains(operations, optype)) {
                continue;
            }

            switch (optype) {
                // Types 100 and 111 are in neither list of this class, so they show only for a
                // subclass whose getMoreOperationTypes adds them.
                case 100:
                    itemList.addItem(DrawableRes2.messagelist_contextmenu_item_icon_forward,
                            WwUtil.getString(ResourceIds11.Popup_Window_SendTo),
                            new Runnable() {
                                @Override
                                public void run() {
                                    // Runs openDocument, which here only calls logDocumentInfo.
                                    MessageListTcntDocBaseItemView.this.openDocument();
                                }
                            });
                    break;
                case 101:
                    // Each gated entry adds nothing when its check fails, and the loop goes on
                    // with the next type.
                    if (MessageListTcntDocBaseItemView.this.canForward()) {
                        itemList.addItem(DrawableRes2.messagelist_contextmenu_item_icon_forward,
                                WwUtil.getString(ResourceIds11.Popup_Window_SendTo),
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent select_intent = new Intent();
                                        // The picker is told which cross-boundary tip to show:
                                        // external chats warn about forwarding inside, and inner
                                        // chats warn about forwarding outside. Both flag the
                                        // forward as a drive item.
                                        if (MessageListTcntDocBaseItemView.this.getConversationItem().isExternal()) {
                                            select_intent.putExtra("select_extra_key_show_tips_external_forward_to_inner_folder", true);
                                        } else {
                                            select_intent.putExtra("select_extra_key_show_tips_forward_to_external_folder", true);
                                        }
                                        select_intent.putExtra("select_extra_key_is_wedrive", true);
                                        MessageListTcntDocBaseItemView.this.forwardWithIntent(select_intent);
                                    }
                                });
                    }
                    break;
                case 102:
                    if (MessageListTcntDocBaseItemView.this.canCollect()) {
                        itemList.addItem(DrawableRes2.messagelist_contextmenu_item_icon_save,
                                WwUtil.getString(ResourceIds11.Msg_Chat_Collect_Save),
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        MessageListTcntDocBaseItemView.this.doCollect();
                                    }
                                });
                    }
                    break;
                case 108:
                    // addQuoteItem itself decides whether and how to add the quote entry.
                    MessageListTcntDocBaseItemView.this.addQuoteItem(itemList);
                    break;
                case 109: {
                    if (MessageListTcntDocBaseItemView.this.canShareToWX()) {
                        itemList.addItem(DrawableRes2.messagelist_contextmenu_item_icon_share_to_wx,
                                WwUtil.getString(ResourceIds11.Msg_Contextmenu_Share_To_WX),
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        MessageListTcntDocBaseItemView.this.shareToWX();
                                    }
                                });
                    }
                    break;
                }
                case 111: {
                    itemList.addItem(DrawableRes2.doc_details_share_20x20,
                            WwUtil.getString(ResourceIds11.Msg_Contextmenu_Share_To_Discuss),
                            new Runnable() {
                                @Override
                                public void run() {
                                    // In an external chat the share is not run; a dialog explains
                                    // why instead, after ReplaceNameWithAdministrator edits its
                                    // message.
                                    if (MessageListTcntDocBaseItemView.this.getConversationItem().isExternal()) {
                                        DialogUtil.showMessageDialog(MessageListTcntDocBaseItemView.this.getContext(), null,
                                                QyDiskProvider.getInstance().ReplaceNameWithAdministrator(WwUtil.getString(ResourceIds11.Wedisk_Invite_To_Collaborate_DialogMsg)),
                                                WwUtil.getString(ResourceIds11.Common_Got_It),
                                                null, null);
                                    } else {
                                        MessageListTcntDocBaseItemView.this.shareDocument();
                                    }
                                }
                            });
                    break;
                }
                case 999: {
                    itemList.addItem(DrawableRes2.doc_details_pie_chart_20x20,
                            WwUtil.getString(ResourceIds11.Doc_User_Metrics_Enter_Entry),
                            new Runnable() {
                                @Override
                                public void run() {
                                    // true marks the open as coming from the metrics entry, so the
                                    // statistic is reported.
                                    MessageListTcntDocBaseItemView.this.openManageAccessSetting(true);
                                }
                            });
                    break;
                }
                case 105: {
                    // Only the document's creator sees this entry.
                    if (MessageListTcntDocBaseItemView.this.canManageAccess()) {
                        itemList.addItem(DrawableRes2.doc_details_lock_20x20,
                                WwUtil.getString(ResourceIds11.Doc_Access_Setting),
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        MessageListTcntDocBaseItemView.this.openAccessSetting();
                                    }
                                });
                    }
                    break;
                }
                case 127: {
                    // Subclasses add their own entries here, at the place type 127 holds in
                    // operationOrder.
                    MessageListTcntDocBaseItemView.this.addExtraItems(itemList);
                    break;
                }
                default:
                    break;
            }
        }

        // Delete and revoke always come after the typed entries, whatever operationOrder says.
        addCommonItems(itemList, operations);

        // Debug builds, or an enabled debug flag, add an entry that shows this row's internal
        // info.
        if (WwUtil.DEBUG || FeatureFlags4.debugFlag.isEnabled()) {
            itemList.addTextItem(WwUtil.getString(ResourceIds11.Menu_Debug_ItemView_Info),
                    new Runnable() {
                        @Override
                        public void run() {
                            MessageListTcntDocBaseItemView.this.showDebugInfo();
                        }
                    });
        }
        showOperationMenu(getMenuAnchor(), itemList);
        // true tells the caller the menu is already shown.
        return true;
    }

    public void setTcntDocContent(WwRichmessage.TcntDocumentMessage docMessage) {
        // A null document shows an unknown file with an empty title and detail.
        if (null == docMessage) {
            this.getFileContentItemView().setFileTypeBgImage(ColorRes3.msg_file_type_unknown);
            this.getFileContentItemView().setFileTypeImage(DrawableRes2.msg_icon_file_unknown);
            this.getFileContentItemView().setFileTitle("");
            this.getFileContentItemView().setFileDetail("");
            return;
        }

        int fileTypeImage = DrawableRes2.msg_icon_file_unknown;
        int fileTypeBgImage = ColorRes3.msg_file_type_unknown;

        // Type 1 gets the spreadsheet icon, colour and label. Type 0 sets only the document label
        // and keeps the unknown icon and colour. Other types keep the unknown icon and colour and
        // clear the detail text.
        switch (docMessage.docType) {
            case 1:
                fileTypeImage = DrawableRes2.msg_icon_file_tcntdoc_excel;
                this.getFileContentItemView().setFileDetail(WwUtil.getString(ResourceIds11.Msg_File_Tcntdoc_Type_Spreadsheet));
                fileTypeBgImage = ColorRes3.msg_file_type_excel;
                break;
            case 0:
                this.getFileContentItemView().setFileDetail(WwUtil.getString(ResourceIds11.Msg_File_Tcntdoc_Type_Document));
                break;
            default:
                this.getFileContentItemView().setFileDetail("");
                break;
        }
        // A null title shows as empty.
        String fileTitle = StringUtil3.nullToEmpty(docMessage.title);

        this.getFileContentItemView().setFileTypeBgImage(fileTypeBgImage);

        this.getFileContentItemView().setFileTypeImage(fileTypeImage);

        this.getFileContentItemView().setFileTitle(fileTitle);

        // Only provider type 0 logs the share code and document id.
        if (docMessage.providerType == 0) {

            Logger2.i("preFetchDocRealUrl(link message)", "shareCode: ", StringUtil3.nullToEmpty(docMessage.docShareCode),
                    "docId ", StringUtil3.nullToEmpty(docMessage.docId));

        }
    }

    /** Opens the row's document: the rows that show one open it in logDocumentInfo (their tap action). */
    public void openDocument() {
        this.logDocumentInfo();
    }

    /** A document link can be shared to the maker's messenger wherever the message may be forwarded. */
    public boolean canShareToWX() {
        return this.linkMessage != null && this.canForward();
    }

    /** Shares the document's link, with its title and description, to a chat of the maker's messenger. */
    public void shareToWX() {
        // Without a link there is nothing to share.
        if (this.linkMessage == null) {
            return;
        }
        // The document's title wins, and the link's title is used only when no document message
        // was built.
        String title = this.docMessage != null ? StringUtil3.nullToEmpty(this.docMessage.title)
                : StringUtil3.nullToEmpty(this.linkMessage.title);
        // The link URL is stored as bytes and is turned into a string for the share.
        WxShareHelper.shareToWechat(getContext(), StringUtil3.bytesToString(this.linkMessage.linkUrl), title,
                StringUtil3.nullToEmpty(this.linkMessage.description),
                StringUtil3.nullToEmpty(this.linkMessage.imageUrl), null, false, null);
    }

    /** Only the document's creator may change who can open it. */
    public boolean canManageAccess() {
        return this.docMessage != null && this.docMessage.creatorId == AccountProvider.getInstance().getCurrentVid();
    }

    /** Opens the document's permission page. */
    public void openAccessSetting() {
        this.openManageAccessSetting(false);
    }

    /**
     * Opens the document's permission page (who may open it and who did); fromMetricsEntry marks
     * the open as made from the menu's visitor-statistics entry, which is reported as such.
     */
    public void openManageAccessSetting(boolean fromMetricsEntry) {
        // Does nothing without a document or a hosting activity.
        if (this.docMessage == null || getActivity() == null) {
            return;
        }
        if (fromMetricsEntry) {
            SS.reportEvent(79505456, "doc_user_metrics_entry", 1);
        }
        // The page receives the document id, its creator and its type.
        DocTypeManager.get().startTcntDocPermissionManagePage(getActivity(), StringUtil3.nullToEmpty(this.docMessage.docId),
                this.docMessage.creatorId, this.docMessage.docType);
    }

    /** The entries every row's menu ends with, after the card's typed ones: delete and the admin's revoke. */
    public void addCommonItems(BaseDialogUtil.ItemList itemList, int[] operations) {
        // Delete appears only when canDelete allows it.
        if (this.canDelete()) {
            itemList.addItem(DrawableRes2.ic_menu_delete, WwUtil.getString(ResourceIds11.menu_delete),
                    new Runnable() {
                        @Override
                        public void run() {
                            MessageListTcntDocBaseItemView.this.onDeleteMenuClicked();
                        }
                    });
        }
        // The revoke helper also receives the operations list and decides itself whether to add
        // its entry.
        this.addRevokeByAdminItemIfAllowed(itemList, operations);
    }

    /**
     * Does nothing here; type 111's menu entry calls it in internal chats, so that entry has an
     * effect only in a subclass that overrides this method.
     */
    public void shareDocument() {
        // for override
    }
}
