/*
 * Base row holder for a favorites list whose rows show forwarded messages. Subclasses supply the
 * message item and the tip view. A long press asks MessageManager whether the message's file can
 * still be used, then shows a forward menu built by buildActionList, whose entries depend on the
 * message-limit check. checkMessageLimit caches the message item and file url on first use, then
 * either shows a limit tip in the row or registers a listener for the result. initConversation has
 * to run before these paths, since they read conversationId and isSaas.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.WwMessageLimit;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.weworklocal.foundation.logic.MessageLimitService;

import java.util.ArrayList;
import java.util.List;

public class CollectionViewHolder extends BaseViewHolder implements View.OnLongClickListener {

    /**
     * Set by initConversation; conversationId picks the conversation item and is passed to the
     * MessageManager limit, lookup and forward calls.
     */
    public long sessionId = 0;
    public int viewType = 0;
    public long msgSeq = 0;
    public long conversationId = 0;
    public long extraId = 0;
    public boolean isSaas = false;
    public ForwardMessageProto.ForwardMessage forwardMessage = null;
    /** The scene the row's text looks its users up in: the favorites' (9), as the favorites pages use. */
    public UserSceneType userSceneType = new UserSceneType(9, 0L);

    /**
     * Created on first need by getOrCreateTipView and reused for later tips.
     */
    public TextView tipView;
    /**
     * Cache filled by getCurrentMessageItem; once non-null it is returned without a new lookup.
     */
    public IMsgItem viewItem;

    /// 转发消息的文件url或文件id，用于限制检测
    public String fileUrl;

    /// 用于限制检测的messageitem缓存
    public IMsgItem cachedMessageItem;

    /** The view that inflateLayout returns; subclasses look their views up in it. */
    public ViewGroup contentLayout;

    public CollectionViewHolder() {
    }

    /** The container, under the name the Kotlin rows read it by. */
    public ViewGroup getMChildrenContainer() {
        return container;
    }

    public CollectionViewHolder(Context context, int layoutId, RelativeLayout container) {
        this.context = context;
        this.container = container;
    }

    /**
     * isSaas keeps its previous value when no conversation item is found.
     */
    public void initConversation(long conversationId, long sessionId, long msgSeq, int viewType, long extraId) {
        this.sessionId = sessionId;
        this.conversationId = conversationId;
        this.msgSeq = msgSeq;
        this.viewType = viewType;
        this.extraId = extraId;
        ConversationItem2 item = ConversationManager2.getInstance().getConversationItem(conversationId);
        if (item != null) {
            isSaas = item.isSaas();
        }
    }

    /**
     * A context that is not an Activity makes the cast throw; the throw is caught and null is
     * returned.
     */
    public Activity getActivity() {
        try {
            return (Activity) context;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * The base returns null, while checkMessageLimit calls setSessionKey on the result for a
     * limited last query, so that path needs an override that returns a listener.
     */
    public ActionItem2 createLimitListener() {
        return null;
    }

    public static void handleLongClickResult(CollectionViewHolder holder, boolean canOperate) {
        holder.showActionDialog(canOperate);
    }

    /**
     * Always consumes the long press. The menu opens only after the asynchronous file check
     * answers: onConfirm opens it with forwarding blocked, and onSpecial opens it with forwarding
     * allowed. An empty action list skips the check.
     */
    @Override
    public boolean onLongClick(View v) {
        if (buildActionList().isEmpty()) {
            return true;
        }
        // 查询消息是否可操作后再弹出操作菜单
        IMsgItem messageItem1 = getMessageItem4();
        MessageManager.getInstance().queryMessageManagerTypeNeedParentMessage_FileCheckUtil(conversationId, new ConfirmResultCallback() {
            @Override
            public void onConfirm() {
                handleLongClickResult(CollectionViewHolder.this, false);
            }

            @Override
            public void onSpecial() {
                handleLongClickResult(CollectionViewHolder.this, true);
            }
        }, messageItem1);
        return true;
    }

    /**
     * An object of any other type leaves forwardMessage unchanged.
     */
    @Override
    public void bindData(Object obj) {
        if (obj instanceof ForwardMessageProto.ForwardMessage) {
            forwardMessage = (ForwardMessageProto.ForwardMessage) obj;
        }
    }

    /**
     * @return 限制消息的错误码
     */
    public int checkMessageLimit(final boolean isLastQuery) {
        IMsgItem currentMessageItem = getCurrentMessageItem();
        // Worked out only while cachedMessageItem is null; once an item is found, it and fileUrl
        // are reused by later calls.
        if (cachedMessageItem == null) {
            cachedMessageItem = getMessageItem4();
            if (MessageManager.getInstance().isSend_FileCheckManager(currentMessageItem)) {
                // For items that isSend_FileCheckManager accepts, the file id comes from the
                // forward message's extension bytes decoded as UTF-8, so forwardMessage must
                // already be bound.
                byte[] formwardMsgExtension = forwardMessage.getExtension(ForwardMessageProto.oRIGINALFILEID);
                if (!ArrayUtil3.isEmpty(formwardMsgExtension)) {
                    fileUrl = StringUtils3.bytesToUtf8(formwardMsgExtension);
                }
            }
            // Falls back to the cached item's url or file id when no extension id was found.
            if (TextUtils.isEmpty(fileUrl) && cachedMessageItem != null) {
                fileUrl = cachedMessageItem.getUrlOrFileId();
            }
        }
        WwMessageLimit.MessageLimitResp messageLimitResp = MessageManager.getInstance().doLimitMessageLimit_MessageLimitManager(
                conversationId, currentMessageItem, cachedMessageItem, isLastQuery);
        if (MessageLimitService.getService().isLimitOrDoubleConfig(messageLimitResp.code)) {
            // On a limited code, the last query registers a listener keyed by the current item's
            // id (0 when absent) and the file url; any other query shows the limit tip in the row.
            if (isLastQuery) {
                ActionItem2 listener = createLimitListener();
                listener.setSessionKey(new SessionKey(currentMessageItem == null ? 0L : currentMessageItem.getId(), fileUrl));
                MessageManager.getInstance().registerListener_MessageLimitListenerManager(listener);
            } else {
                showLimitMessage(messageLimitResp);
            }
        }
        return messageLimitResp.code;
    }

    /**
     * Items that isSend_FileCheckManager accepts are reported as not limited, and the limit check
     * is skipped for them.
     */
    public boolean isMessageLimited(final boolean isLastQuery) {
        IMsgItem currentMessageItem = getCurrentMessageItem();
        if (MessageManager.getInstance().isSend_FileCheckManager(currentMessageItem)) {
            return false;
        }
        int code = checkMessageLimit(isLastQuery);
        return MessageLimitService.getService().isLimitOrDoubleConfig(code);
    }

    public long getForwardUin() {
        return forwardMessage == null ? 0 : forwardMessage.uin;
    }

    /**
     * Tries the cached member's shown name, then senderName, then name; with no forward message
     * bound the result is empty, and toStringSafe is applied to the result.
     */
    public final String getSenderName() {
        String name = "";
        if (forwardMessage != null) {
            WeworkMember item = ConversationManager2.getInstance().getUserAbstractFromCache((getForwardUin()));
            if (item != null) {
                name = item.getShownName(false, false);
            }
            if (TextUtils.isEmpty(name)) {
                name = forwardMessage.senderName;
                if (TextUtils.isEmpty(name)) {
                    name = forwardMessage.name;
                    if (TextUtils.isEmpty(name)) {
                    }
                }
            }
        }
        return StringUtils3.toStringSafe(name);
    }

    public int getDefaultPosition() {
        return -1;
    }

    /**
     * Runs checkMessageLimit(false) first, which may show the limit tip; if isNeedDoMessageLimit
     * rejects the code, the list stays empty. Otherwise, when there is a message item, 101
     * (forward) is added, plus 102 (forward one by one) outside SaaS conversations.
     */
    public List<DialogListItem> buildActionList() {
        List<DialogListItem> itemList = new ArrayList<>();
        int limitCode = checkMessageLimit(false);
        if (!MessageLimitService.getService().isNeedDoMessageLimit(limitCode)) {
            return itemList;
        }
        IMsgItem currentMsgItem = getMessageItem4();
        if (currentMsgItem != null) {
            itemList.add(new DialogListItem(WwUtil.getString(R.string.collection_menu_forward), 101));
            if (!isSaas) {
                itemList.add(new DialogListItem(WwUtil.getString(R.string.collection_menu_forward_single), 102));
            }
        }
        return itemList;
    }

    public final void showActionDialog(final boolean canOperate) {
        // Rebuilt here, so the limit check runs again after the file check has answered.
        final List<DialogListItem> actionList = buildActionList();
        int size = actionList.size();
        if (size <= 0) {
            return;
        }
        // When canOperate is false, 101 and 102 show a file-not-exist dialog instead of
        // forwarding; 100 and 113 call hooks that do nothing in the base.
        DialogUtil.showListDialog(getActivity(), null, actionList, new CustomListDialog.ListItemClickListener() {
            @Override
            public void onListItemClick(DialogListItem item) {
                // 100: 打开文件，101: 转发，102: 逐条转发，113: 移除
                switch (item.actionId) {
                    case 100:
                        onOpenFileAction();
                        break;
                    case 101:
                        if (canOperate) {
                            onForward();
                        } else {
                            MessageManager.getInstance().showFileNotExistDialog_FileCheckDialogManager(WwUtil.getString(R.string.collection_forward_file_not_exist));
                        }
                        break;
                    case 102:
                        if (canOperate) {
                            forwardSingleMessage();
                        } else {
                            MessageManager.getInstance().showFileNotExistDialog_FileCheckDialogManager(WwUtil.getString(R.string.collection_forward_single_file_not_exist));
                        }
                        break;
                    case 113:
                        onRemoveAction();
                        break;
                    default:
                }
            }
        });
    }

    public void onRemoveAction() {
        // 不做处理
    }

    public final void showLimitMessage(WwMessageLimit.MessageLimitResp messageLimitResp) {
        // Returns early unless there is a current item that isSend_FileCheckManager accepts, its
        // session key has not passed the limit check, and the response carries a non-empty
        // subtitle.
        IMsgItem currentMessageItem = getCurrentMessageItem();
        if (currentMessageItem == null) {
            return;
        }
        if (!MessageManager.getInstance().isSend_FileCheckManager(currentMessageItem)) {
            return;
        }
        SessionKey key = new SessionKey(currentMessageItem.getId(), "", false, true);
        if (MessageManager.getInstance().isPass_MessageLimitManager(key)) {
            return;
        }
        byte[] bytes = messageLimitResp.resultSubtitle;
        if (ArrayUtil3.isEmpty(bytes)) {
            return;
        }
        // Prefers a subclass's tip view; otherwise one is added under the row's first child.
        TextView contentView = getTipTextView();
        if (contentView == null) {
            contentView = getOrCreateTipView();
        }
        ViewUtil.setVisible(contentView);
        contentView.setText(StringUtils3.bytesToUtf8(bytes));
        contentView.setCompoundDrawablePadding(WwUtil.getDimensionPixelSize(DimenConfig.tip_drawable_padding));
        contentView.setCompoundDrawablesWithIntrinsicBounds(CollectionConstants.limit_tip_icon, 0, 0, 0);
    }

    public TextView getTipTextView() {
        return null;
    }

    public final TextView getOrCreateTipView() {
        if (tipView == null) {
            // Needs the container to have at least one child; the tip is placed below it and
            // aligned to its left edge.
            View topView = container.getChildAt(0);
            // RelativeLayout rules refer to a view by id, so the first child is given one if it
            // has none.
            if (topView.getId() == View.NO_ID) {// 给第一个ViewId容器视图提供Id
                topView.setId(R.id.collection_item_content);
            }
            // Inflated without attaching, so the layout params are RelativeLayout params that can
            // take the rules before addView.
            tipView = (TextView) LayoutInflater.from(context).inflate(R.layout.collection_limit_tip, container, false);
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) tipView.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, topView.getId());
            params.addRule(RelativeLayout.ALIGN_LEFT, topView.getId());
            container.addView(tipView, params);
        }
        return tipView;
    }

    /**
     * The base has no message item, so buildActionList adds no actions and onForward stops with a
     * log.
     */
    public IMsgItem getMessageItem4() {
        return null;
    }

    public void onOpenFileAction() {
        // 不做处理
    }

    public void onForward() {
        IMsgItem messageItem4 = getMessageItem4();

        if (messageItem4 == null) {
            Logger7.error("CollectionViewHolder", "onForward error with null messageItem");
            return;
        }

        // SaaS messages are converted and marked before forwarding.
        if (isSaas) {
            messageItem4 = MessageManager.getInstance().transformSaasMessage_WwlMessageUtils(messageItem4);
            messageItem4.markIsSaas(true);
        }

        CharSequence forwardSummary_tmp = messageItem4.getBaseForwardSummary();
        // When the item has no stored summary, one is generated from the conversation and message.
        if (TextUtils.isEmpty(forwardSummary_tmp)) {
            forwardSummary_tmp = MessageManager.getInstance().generateForwardSingleMessageSummaryForMulti(conversationId, messageItem4);
        }
        final CharSequence forwardSummary = forwardSummary_tmp;

        // The message is handed to MessageManager before the contact picker opens with request
        // code 999.
        MessageManager.getInstance().setForwardMessage(messageItem4);
        Intent intent = new Intent();
        // 转发的消息需过滤联系人或包含文档/收集消息时，在选人页显示提示
        boolean isFilterOutMsg = MessageManager.getInstance().isMergeForwardMessagesNeedFilterOutContact(messageItem4.getForwardMessages()) ||
                isDocOrCollectionMsg(messageItem4);
        // Merged messages that need contacts filtered out, and doc or collection links, make the
        // picker show a tip; the tip key depends on whether the conversation is external, and the
        // drive flag is set in both cases.
        if (isFilterOutMsg) {
            if (ConversationManager2.getInstance().isExternal(conversationId)) {
                intent.putExtra("select_extra_key_show_tips_external_forward_to_inner_folder", true);
            } else {
                intent.putExtra("select_extra_key_show_tips_forward_to_external_folder", true);
            }
            intent.putExtra("select_extra_key_is_wedrive", true);
        }
        CollectionForwardService.getInstance().modifySelectIntentParamsForCrossDeployAndExternalSceneByConversationItem(conversationId, intent);
        ContactSelectRouter.getInstance().openSelectForMsgForward(getActivity(), 999, 1, 0L, 0L, null, "", forwardSummary, intent, 0);
    }

    public final boolean isDocOrCollectionMsg(IMsgItem msgItem) {
        // Looks only at the item's link message.
        if (msgItem != null && msgItem.getLinkMessage() != null &&
                (MessageManager.getInstance().isDocMsg(msgItem.getLinkMessage()) ||
                        MessageManager.getInstance().isCollectionMsg(msgItem.getLinkMessage()))) {
            return true;
        }
        return false;
    }

    public void forwardSingleMessage() {
        IMsgItem messageItem4 = getMessageItem4();
        if (isSaas) {
            messageItem4 = MessageManager.getInstance().transformSaasMessage_WwlMessageUtils(messageItem4);
        }
        CollectionItemManager.getInstance().forwardSingle(messageItem4, getActivity());
    }

    public IMsgItem getCurrentMessageItem() {
        // Prefers the message id MessageManager holds for the forward being viewed; when that id
        // is 0, the current collection item's primary item is used. When neither applies, viewItem
        // stays null and the lookup repeats on the next call.
        if (viewItem == null) {
            if (MessageManager.getInstance().getCurrentViewForwardMessageId_FileCheckUtil() != 0L) {
                viewItem = MessageManager.getInstance().getMessageItem(conversationId, MessageManager.getInstance().getCurrentViewForwardMessageId_FileCheckUtil());
            } else if (CollectionItemManager.getInstance().getCurrentItem() != null) {
                viewItem = CollectionItemManager.getInstance().getCurrentItem().primaryItem;
            }
        }

        return viewItem;
    }

    public boolean isSelectable() {
        return false;
    }

    public View inflateLayout(int layoutId) {
        // With a non-null root, LayoutInflater attaches the layout and returns the root, so
        // contentLayout is the container itself, not the inflated view.
        contentLayout = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, container);
        return contentLayout;
    }

    /** inflateLayout under the name ChatSummaryViewHolder calls; the result is also the root view. */
    public View createView(int layoutId) {
        rootView = inflateLayout(layoutId);
        return rootView;
    }

    /** Empties the row's own views before it is bound again; the base holds none. */
    public void reset() {
    }

    /** The row type a subclass stands for; the base row has none. */
    public int getItemType() {
        return 0;
    }
}
