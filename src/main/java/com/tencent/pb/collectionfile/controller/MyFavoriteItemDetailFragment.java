/*
 * Shows the detail page for one saved favorite item and the actions on it. initData takes the
 * current entity from CollectionItemManager and attaches a message observer to it, bindView looks
 * up the header views, and initView fills the header and calls createDetailView to build a content
 * holder picked by content type. The top bar's more button opens a dropdown built once by
 * initMoreMenu, offering forward, delete and save to cloud disk. The fragment listens for two
 * named events between onCreate and onDestroy, and the observer rebuilds the page whenever the
 * underlying message changes.
 */
package com.tencent.pb.collectionfile.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.controller.MultiPhotoImageView;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.model.ResourceBaseKey;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dropdown.DropdownMenu;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.weworklocal.foundation.callback.DecryptMsgCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.CollectionProtocol;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.observer.IMessageObserver;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseViewHolder3;
import unnamed.CardViewHolder;
import unnamed.CollectionConstants;
import unnamed.ItemModel2;
import unnamed.CollectionForwardService;
import unnamed.CollectionItemManager;
import unnamed.CollectionSingleItemImageView;
import unnamed.ContactSelectRouter;
import unnamed.ConversationItem2;
import unnamed.ConversationManager2;
import unnamed.AccountProvider;
import unnamed.ClientMarkManager;
import unnamed.DialogUtil;
import unnamed.DimenConfig;
import unnamed.EnterpriseMgrProvider;
import unnamed.FavoriteManager;
import unnamed.FileDownloadViewHolder;
import unnamed.LayoutIds;
import unnamed.Logger7;
import unnamed.LocationViewHolder;
import unnamed.MessageManager;
import unnamed.MessageTextViewHolder;
import unnamed.QyDiskProvider;
import unnamed.StringIds;
import unnamed.StringIds3;
import unnamed.StringUtils3;
import unnamed.TPFEventListener;
import unnamed.TimeFormatUtil;
import unnamed.VideoPlayerHolder;
import unnamed.ViewIds;
import unnamed.VoicePlayer;
import unnamed.WaterMaskHelper;
import unnamed.WaterMaskUtil;
import unnamed.WechatAppViewHolder;

public class MyFavoriteItemDetailFragment extends SuperFragment
        implements TopBarView.OnButtonClickListener,
        TPFEventListener {
    /**
     * Header views looked up from mRootView in bindView; they stay null until then.
     */
    public MultiPhotoImageView avatarView = null;
    public TextView titleView = null;
    public TextView nameView = null;
    public TextView sendTimeView = null;
    public TextView expireTimeView = null;
    public RelativeLayout contentContainer = null;
    /**
     * Content-area holder chosen by createDetailView; it is replaced on each rebuild and destroyed
     * in onDestroyView.
     */
    public BaseViewHolder3 detailView = null;
    /**
     * The favorite on display. initData sets it only when the arguments carry a positive local id;
     * otherwise it stays null and initView and createDetailView return early.
     */
    public ItemModel2 entity = null;
    public LayoutInflater inflater = null;
    public TopBarView topBar = null;
    /**
     * Built lazily on the first tap of the more button and reused after that.
     */
    public DropdownMenu moreMenu = null;

    /**
     * The same array is passed to register in onCreate and to unregister in onDestroy, and
     * onTPFEvent dispatches on these two names.
     */
    public static final String[] eventNames = {"topic_refresh_detail_page", "topic_message_list_message_forward"};
    /**
     * Passed to decryption when event 101 asks for encrypted data to be reloaded; it only logs the
     * result code and does not redraw the page.
     */
    public   DecryptMsgCallback decryptCallback=new DecryptMsgCallback() {
        @Override
        public void onResult(int i2, Message message) {
            Logger7.debug("MyFavoriteItemDetailFragment", "mDecryptMessageCallback",i2);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WwUtil.getEventCenter().register(this, eventNames);
    }

    /**
     * Added to the entity in initData and removed in onDestroy. On a state change or update it
     * stores the new message as the primary item's original message and runs initView again.
     */
    public  IMessageObserver messageObserver = new IMessageObserver() {
        @Override
        public void onSendProgress(Message message, long l, long l2) {
        }

        @Override
        public void onMessageStateChange(Message message, int i) {
            Logger7.debug("MyFavoriteItemDetailFragment", "mMessageObserver","onMessageStateChange");
            getEntity(MyFavoriteItemDetailFragment.this).primaryItem.setOriginalMessage(message);
            // Rebuilds the header and calls createDetailView, which creates a fresh content holder
            // for the new message.
            initView();
        }

        @Override
        public void onMsgUpdate(Message message) {
            Logger7.debug("MyFavoriteItemDetailFragment", "mMessageObserver","onMsgUpdate");
            getEntity(MyFavoriteItemDetailFragment.this).primaryItem.setOriginalMessage(message);
            initView();
        }
    };


    @Override
    public void bindView() {
        super.bindView();

        topBar = (TopBarView) mRootView.findViewById(ViewIds.top_bar);

        avatarView = (MultiPhotoImageView) mRootView.findViewById(ViewIds.avatar);
        titleView = (TextView) mRootView.findViewById(ViewIds.title);
        sendTimeView = (TextView) mRootView.findViewById(ViewIds.send_time);
        expireTimeView = (TextView) mRootView.findViewById(ViewIds.expire_time);
        nameView = (TextView) mRootView.findViewById(ViewIds.conversation_name);
        contentContainer = (RelativeLayout) mRootView.findViewById(ViewIds.content_container);
    }

    /**
     * 云盘入口是否可用
     */
    public final boolean isCloudDiskAvailable() {
        // The null check must come first, because isCloudTypeMessage reads entity.contentType
        // without checking it.
        if (entity == null) {
            return false;
        }

        if (!QyDiskProvider.getInstance().isCloudDiskAppEnabled()) {
            return false;
        }

        // Example: a file favorite (type 5) returns true when the cloud disk app is enabled, while
        // a location (type 3) returns false.
        return isCloudTypeMessage();
    }

    public final void goBack() {
        super.onBackClick();
    }

    public final void showMoreMenu(View view) {
        // initMoreMenu returns at once if the menu already exists, so the items chosen on the
        // first tap, including the cloud-disk entry, are kept for later taps.
        initMoreMenu();

        if (moreMenu != null) {
            moreMenu.show(view);
        }
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The local id only decides whether to load. The entity comes from
            // CollectionItemManager's current entity, not from a lookup by this id. A missing or
            // zero id leaves entity null.
            long localId = bundle.getLong("detail_entity_localid", 0L);
            if (localId > 0L) {
                entity = CollectionItemManager.getInstance().getCurrentEntity();
                // Paired with removeMessageObserver in onDestroy.
                entity.addMessageObserver(messageObserver);
            }
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        this.inflater = inflater;
        return inflater.inflate(LayoutIds.fragment_favorite_detail, null);
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void initView() {
        super.initView();

        if (entity == null) {
            return;
        }

        // Everything shown in the header is taken from the primary item, so a favorite without one
        // shows an empty header.
        IMsgItem msgItem = entity.primaryItem;
        if (msgItem == null) {
            return;
        }

        // The conversation id is tried first as a local id and then as a remote id.
        ConversationItem2 conversationItem2 = ConversationManager2.getInstance().getConversationItem(msgItem.getConversationId());
        if (conversationItem2 == null) {
            conversationItem2 = ConversationManager2.getInstance().getConversationItemByRemoteId(msgItem.getConversationId());
        }

        String userName = ConversationManager2.getInstance().getUserNameWithoutUpdate(msgItem.getSenderId(), 9, 0L, true);

        // The conversation name falls back in this order: the entity's forwardTitle, then the
        // conversation info name, then ItemModel2.getConversationNames, then the conversation's
        // own name when the sender is its remote peer, and finally a default string. Example: a
        // blank forwardTitle with an info name of "Team" gives "Team".
        String conversationName = entity.forwardTitle;
        if (StringUtils3.isBlank(conversationName) && conversationItem2 != null && conversationItem2.getConversation() != null && conversationItem2.getConversation().getInfo() != null) {
            conversationName = conversationItem2.getConversation().getInfo().name;
        }
        if (conversationItem2 != null && StringUtils3.isBlank(conversationName)) {
            conversationName = ItemModel2.getConversationNames(entity.conversationId);
        }
        // When the conversation's remote id equals the sender id, the conversation's name fills in
        // whichever of the two names is still empty.
        if (conversationItem2 != null && conversationItem2.getRemoteId() == msgItem.getSenderId()) {
            if (TextUtils.isEmpty(conversationName)) {
                conversationName = conversationItem2.getName();
            }
            if (TextUtils.isEmpty(userName)) {
                userName = conversationItem2.getName();
            }
        }

        if (StringUtils3.isBlank(conversationName)) {
            conversationName = getString(StringIds.default_conversation_name);
        }

        // Using a builder lets an empty user name be replaced by getSenderName below before it is
        // shown.
        StringBuilder userNameBuilder = new StringBuilder(userName);

        if (avatarView != null) {
            if (conversationItem2 != null) {
                avatarView.setDefaultAvataRes(conversationItem2.getDefaultPhotoResId());
            }
            // Type-1 conversations get the list of avatar urls. Every other case gets the sender's
            // single photo url, which falls back to the conversation avatar when the sender is the
            // conversation's remote peer.
            if (conversationItem2 != null && 1 == conversationItem2.getConversationType()) {
                avatarView.setUrlsCompact(conversationItem2.getAvatarUrls());
            } else {

                String url = ConversationManager2.getInstance().getUserPhotoUrlWithoutUpdate(msgItem.getSenderId(),
                        new UserSceneType(9, 0L));
                if (TextUtils.isEmpty(url) && conversationItem2 != null && msgItem.getSenderId() == conversationItem2.getRemoteId()) {
                    url = conversationItem2.getAvatarUrl();
                }
                avatarView.setSingleUrl(url);
            }
        }
        if (titleView != null) {
            if (TextUtils.isEmpty(userNameBuilder)) {
                userNameBuilder.append(msgItem.getSenderName());
            }
            titleView.setText(userNameBuilder);
            User user = msgItem.getUser();
            // For senders outside the current enterprise, the plain name is replaced by a title
            // with a suffix. An external conversation with a WeChat sender uses the WeChat corp
            // style. Any other WeChat sender gets the colored WeChat contact suffix. Everyone else
            // gets the corp suffix style. An empty result keeps the plain name.
            if (!AccountProvider.getInstance().isCurrentEnterpriseUser(user)) {
                CharSequence contactTilte;
                if (conversationItem2 != null && conversationItem2.isExternal() && BaseUser.isWeixinXidUser(msgItem.getSenderId())) {
                    contactTilte = msgItem.getTitleWithCorpSuffix("", StringIds3.wechat_corp_suffix_style, 0);
                } else {
                    if (BaseUser.isWeixinXidUser(msgItem.getSenderId())) {
                        contactTilte = TextUtils.concat(msgItem.getTitle(), " ", StringUtils3.colorText(ClientMarkManager.getInstance().get_WECHAT_CONTACT_SUFFIX(), StringIds3.wechat_contact_suffix_style));
                    } else {
                        contactTilte = msgItem.getTitleWithCorpSuffix("", StringIds3.corp_suffix_style, 0);
                    }
                }

                if (!TextUtils.isEmpty(contactTilte)) {
                    titleView.setText(contactTilte);
                }
            }
        }
        // The conversation-name row is shown only for type-1 conversations that have a non-blank
        // name.
        if (StringUtils3.isBlank(conversationName) || conversationItem2 == null || (conversationItem2.getConversationType() != 1)) {
            nameView.setVisibility(View.GONE);
        } else {
            nameView.setText(conversationName);
            nameView.setVisibility(View.VISIBLE);
        }
        if (sendTimeView != null) {
            // Times are stored in seconds and multiplied by 1000 to give the formatter
            // milliseconds; for example, 60 becomes 60000.
            sendTimeView.setText(TimeFormatUtil.formatTime(msgItem.getSendTime() * 1000L, true));
        }
        if (expireTimeView != null) {
            expireTimeView.setText(String.format(getString(StringIds.favorite_time_format), TimeFormatUtil.formatDate(entity.time * 1000L)));
        }
        if (topBar != null) {
            // The button slots are 1 for back, 2 for the title and 8 for more.
            // onTopBarViewButtonClicked handles the same 1 and 8.
            topBar.setButton(1, CollectionConstants.icon_back, 0);
            topBar.setButton(2, 0, StringIds.detail_title);
            topBar.setButton(8, CollectionConstants.icon_more, 0);
            topBar.setOnButtonClickedListener(this);
        }
        createDetailView();
        // The cast needs the inflated root view to implement TextWaterMaskSetter whenever the
        // watermark is enabled.
        if (EnterpriseMgrProvider.getInstance().isChatWatermarkEnabled()) {
            ((WaterMaskHelper.TextWaterMaskSetter) mRootView).setTextWaterMaskSeq(WaterMaskUtil.getWaterMaskSeq(), null);
        }
    }

    public final CollectionProtocol getCollectionProtocol() {
        // Walks from the application through the current profile's service manager; both delete
        // and other callers go through getCollectionProtocolOf.
        return Application.
                getInstance().
                GetProfileManager().GetCurrentProfile().
                getServiceManager().GetCollectionProtocol();
    }

    public final void createDetailView() {
        if (contentContainer == null) {
            return;
        }

        if (entity == null) {
            return;
        }
        // An encrypted favorite whose decryption failed always gets the generic card, whatever its
        // content type.
        if (entity.isEncrypted() && entity.isEncryptFailed()) {
            detailView = new CardViewHolder(getActivity());
            detailView.createView(inflater, LayoutIds.favorite_detail_card, contentContainer);
            detailView.bindData(entity);
        } else {
            // For an unknown type, the code only logs and leaves detailView as it was, so the
            // bindData below runs on whatever holder it already held, if any.
            switch (entity.contentType) {
                // image
                case 7:
                    detailView = new CollectionSingleItemImageView(getActivity());
                    detailView.createView(inflater, LayoutIds.favorite_detail_image, contentContainer);
                    break;
                // link
                case 2:
                    // WeChat app messages get their own holder. Other links reuse the image holder
                    // with the link layout.
                    if (MessageManager.getInstance().isWechatAppMessage(entity.getItemContentType())) {
                        detailView = new WechatAppViewHolder(getActivity());
                    } else {
                        detailView = new CollectionSingleItemImageView(getActivity());
                    }
                    detailView.createView(inflater, LayoutIds.favorite_detail_link, contentContainer);
                    break;
                // file
                case 5:
                    detailView = new FileDownloadViewHolder(getActivity());
                    detailView.createView(inflater, LayoutIds.favorite_detail_file, contentContainer);
                    break;
                // location
                case 3:
                    detailView = new LocationViewHolder(getActivity());
                    detailView.createView(inflater, LayoutIds.favorite_detail_location, contentContainer);
                    break;
                // text
                case 1:
                    detailView = new MessageTextViewHolder(getActivity());
                    detailView.createView(inflater, LayoutIds.favorite_detail_text, contentContainer);
                    break;
                // video
                case 4:
                    detailView = new VideoPlayerHolder(getActivity());
                    detailView.createView(inflater, LayoutIds.favorite_detail_video, contentContainer);
                    break;
                default:
                    Logger7.debug("jdoe", "MyFavoriteItemDetailFragment not valid type", entity.contentType);
                    break;
            }
            if (detailView != null) {
                detailView.bindData(entity);
            }
        }
    }


    public final void initMoreMenu() {
        if (moreMenu != null) {
            return;
        }

        moreMenu = new DropdownMenu(getActivity(), getResources().getDimensionPixelSize(DimenConfig.dropdown_menu_width));
        List<DropdownMenu.ItemData> dataList = new ArrayList<>();
        // Location favorites (type 3) get no forward entry. The third ItemData argument is the id
        // that onItemClick switches on.
        if (entity.contentType != 3) {
            dataList.add(new DropdownMenu.ItemData(
                            CollectionConstants.icon_forward, 
                            WwUtil.getString(StringIds.menu_forward),
                            2
                    ));
        }

        // Delete is always offered.
        dataList.add(new DropdownMenu.ItemData(
                         CollectionConstants.icon_delete,
                         WwUtil.getString(StringIds.menu_delete),
                         1
                 ));
        
        if (isCloudDiskAvailable()) {
            int saveToDiskIcon = CollectionConstants.icon_cloud_disk;
            String transText = QyDiskProvider.getInstance().ReplaceNameWithAdministrator(WwUtil.getString(StringIds.menu_save_to_cloud_disk));
            dataList.add(new DropdownMenu.ItemData(saveToDiskIcon, transText, 4));
        }

        moreMenu.setData(dataList);

        moreMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // If the file is invalid, a confirm-only dialog is shown. Otherwise the entity is
            // stored as the forward entity and a summary is built from the primary item. The
            // select intent is adjusted for the content type and the contact selector is opened
            // with request code 104, whose result arrives in onActivityResult.
            private void handleForward(Boolean isInvalid) {
                if (isInvalid) {
                    DialogUtil.showDialog(getActivity(),
                            WwUtil.getString(StringIds.file_invalid_tip),
                            null,
                            WwUtil.getString(StringIds.dialog_confirm),
                            null);
                } else {

                    CollectionItemManager.getInstance().setForwardEntity(entity);

                    ResourceBaseKey forwardSummary = null;
                    if (entity != null && entity.primaryItem != null) {
                        forwardSummary = MessageManager.getInstance().getForwardSummary(entity.primaryItem);
                    }

                    Intent intent = new Intent();
                    CollectionForwardService.getInstance().modifySelectIntentForCollectionMessageForward(entity.primaryItem.getContentType(), intent);
                    intent = ContactSelectRouter.getInstance().fillForwardIntent(intent, forwardSummary);
                    ContactSelectRouter.getInstance().openSelectForMsgForwardSurpportMulti(getActivity(), 104, 1, 0L, 1L, null, "", "", intent);
                }

            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cases 2, 1 and 4 match the ids given to the menu items above.
                switch ((int) id) {
                    // forward
                    case 2:
                        // The validity check is asynchronous. handleForward runs from doOnNext
                        // with the emitted flag once subscribe starts the stream.
                        MessageManager.getInstance().isFileMessageInValid_MessageManager(entity.primaryItem).
                                doOnNext(isInvalid -> handleForward(isInvalid))
                                .subscribe();
                        break;

                    // delete
                    case 1:
                        int[] deleteLocalids = new int[1];
                        // The long local id is narrowed to int, which keeps only its low 32 bits.
                        deleteLocalids[0] = (int) entity.localId;
                        getCollectionProtocolOf(MyFavoriteItemDetailFragment.this).DeleteFavoriteCollection(deleteLocalids);
                        StatisticsUtil.report(78502182, "my_favorite_del", 1);
                        // Deleting closes the whole activity right after sending the request and
                        // reporting the statistic.
                        getActivity().finish();
                        break;

                    // save to cloud disk
                    case 4:
                        // Saving to the cloud disk sends the secondary item, not the primary one.
                        QyDiskProvider.getInstance().forwardToCloudDisk(getActivity(), entity.secondaryItem);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    public final boolean isCloudTypeMessage() {
        // Returns true for types 5, 2 and 4, which createDetailView shows as file, link and video.
        // It reads entity directly, so callers must check for null first, as isCloudDiskAvailable
        // does.
        return (entity.contentType == 5)
                || (entity.contentType == 2)
                || (entity.contentType == 5)
                || (entity.contentType == 4)
                ;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes forward the chosen targets through FavoriteManager. A cancelled
        // selection returns no data and is ignored.
        if ((requestCode == 102
                || requestCode == 104) && data != null) {
            FavoriteManager.getInstance().forwardMessage(getActivity(), data, false);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters with the same array used in onCreate, and detaches the observer only if an
        // entity was loaded.
        WwUtil.getEventCenter().unregister(eventNames, this);
        if (entity != null) {
            entity.removeMessageObserver(messageObserver);
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the content holder and stops any voice playback when the view goes away.
        if (detailView != null) {
            detailView.destroy();
        }
        VoicePlayer.getInstance().stopPlay();
    }

    @Override
    public void onTPFEvent(String eventName, int eventCode, int param1, int param2, Object param3) {
        // Code 100 closes the page. Code 101 decrypts the primary item's original message again
        // under the favorites session id.
        if (eventName.equals("topic_refresh_detail_page")) {
            if (eventCode == 100) {
                getActivity().finish();
            } else if (eventCode == 101) {
                Logger7.debug("MyFavoriteItemDetailFragment", "EVENT_CODE_RELOAD_ENCRYPT_DATA",entity!=null,entity != null && entity.primaryItem != null);
                if (entity != null && entity.primaryItem != null) {
                    MessageManager.getInstance().DecryptMessage_MessageEncryptUtil(MessageManager.getInstance().GetFavSessionId_MessageEncryptUtil(), entity.primaryItem.getOriginalMessage(), decryptCallback);
                }
            }
        } else if (TextUtils.equals(eventName, "topic_message_list_message_forward")) {

        }
        // The superclass sees every event, including the ones handled above.
        super.onTPFEvent(eventName, eventCode, param1, param2, param3);
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int type) {
        // Type 1 is the back slot and type 8 is the more slot, as set in initView.
        switch (type) {
            case 1:
                goBack();
                break;
            case 8:
                showMoreMenu(view);
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshView() {
        super.refreshView();
    }

    /**
     * Static accessors used by the anonymous observer and menu listener to reach the fragment's
     * entity and protocol.
     */
    public static ItemModel2 getEntity(MyFavoriteItemDetailFragment fragment) {
        return fragment.entity;
    }

    public static CollectionProtocol getCollectionProtocolOf(MyFavoriteItemDetailFragment fragment) {
        return fragment.getCollectionProtocol();
    }
}
