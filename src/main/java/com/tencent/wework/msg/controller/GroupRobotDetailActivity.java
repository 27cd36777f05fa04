/*
 * Shows a group robot's profile page, with its avatar, tagged name, address, description and
 * creator, plus buttons whose visibility depends on the profile, the scene type and the current
 * conversation. Callers open it through startActivity or startActivityWithRequestCode with a
 * Param. initData reads that Param and subscribes to robot update and removal events, initView
 * draws the page, and each update event replaces the profile and redraws it through updateView.
 * The add button opens a conversation picker whose choice addRobotToSelectedGroup checks. Sharing
 * uses a picker opened with request code 1, whose result onActivityResult passes to
 * shareRobotToSelectedTargets to send the robot as a personal card.
 */
package com.tencent.wework.msg.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.model.pb.RobotProfileProtocol;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.callback.ISendMessageCallback;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.AttrRes;
import unnamed.ConversationItem2;
import unnamed.ColorRes3;
import unnamed.StringUtil;
import unnamed.BaseDialogUtil;
import unnamed.ParcelHelper;
import unnamed.DrawableRes2;
import unnamed.ContactSelectRouter;
import unnamed.OpenApiEngine;
import unnamed.ViewIds4;
import unnamed.ViewUtils;
import unnamed.ResourceIds6;
import unnamed.UserManagerProvider;
import unnamed.ViewUtil;
import unnamed.StringUtils3;
import unnamed.Logger3;
import unnamed.ResourceIds11;
import unnamed.ContactSelectCallback2;
import unnamed.EnterpriseMgrProvider;
import unnamed.ToastUtil2;
import unnamed.MessageManager2;
import unnamed.SendOptions;
import unnamed.ConfigManager2;

/**
 * 群机器人详情页面
 */
public class GroupRobotDetailActivity extends com.tencent.wework.common.controller.CommonActivity
    implements View.OnClickListener {

    /**
     * Event topics subscribed in initData, dispatched in onTPFEvent and unsubscribed in onDestroy;
     * the string literals in onTPFEvent must stay equal to these entries.
     */
    private static final String[] TOPICS = new String[]{
            "tpf_robot_updated",
            "tpf_robot_has_removed"
    };

    /**
     * Launch arguments for this page. Only conversationId, robotProfile and sceneType go through
     * the parcel, so after unparceling requestCode stays -1 and cls stays null.
     */
    public static class Param implements Parcelable {
        public long conversationId = 0;
        public RobotProfileProtocol.RobotProfile robotProfile;
        public int sceneType = 1;

        public int requestCode = -1;

        public Class<? extends Activity> cls;

        public Param() {
        }

        /**
         * Reads fields in the same order writeToParcel writes them (long, message, int); changing
         * one side without the other misreads every later field.
         */
        public Param(Parcel parcel) {
            this.conversationId = parcel.readLong();
            this.robotProfile = ParcelHelper.readMessage(parcel, RobotProfileProtocol.RobotProfile.class);
            this.sceneType = parcel.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int flags) {
            parcel.writeLong(this.conversationId);
            ParcelHelper.writeMessage(parcel, this.robotProfile);
            parcel.writeInt(this.sceneType);
        }

        public static final Creator<Param> CREATOR = new Creator<Param>() {
            @Override
            public Param createFromParcel(final Parcel in) {
                return new Param(in);
            }

            @Override
            public Param[] newArray(final int size) {
                return new Param[size];
            }
        };
    }

    /**
     * Replaced wholesale when a robot update event arrives, so code that reads it must not keep an
     * older robotProfile reference.
     */
    public Param mParam;

    private PhotoImageView mAvatarIv;
    private ConfigurableTextView mNameTextView;
    private android.view.ViewGroup mAddressLayout;
    private android.view.ViewGroup mDescLayout;
    private ConfigurableTextView mAddressTextView;
    private ConfigurableTextView mDescTextView;
    private com.tencent.wework.common.views.CommonItemView mCommonItemView;
    public TextView mAddButton;
    private ImageView mDetailButton;
    private TextView mShareTipsTextView;
    private CommonItemView mShareSwitch;

    //发消息按钮
    private TextView mSendMsgButton;

    //置顶机器人显示图标
    private ImageView mStarIcon;

    /**
     * Filled only by the asynchronous creator lookup in loadCreatorName, so it stays null until
     * that lookup succeeds.
     */
    private User mRobotCreator = null;
    /**
     * Seeded from bCanShared in initData; it picks which confirm texts the share switch dialog
     * shows.
     */
    private boolean mShareEnable = false;

    @Override
    public int baseContentLayout() {
        return ResourceIds6.group_robot_detail;
    }

    @Override
    public void bindView() {
        super.bindView();

        this.mAvatarIv = findViewById(ViewIds4.robot_avatar);
        this.mNameTextView = findViewById(ViewIds4.robot_name);
        this.mAddressLayout = findViewById(ViewIds4.robot_address_layout);
        this.mDescLayout = findViewById(ViewIds4.robot_desc_layout);
        this.mAddressTextView = findViewById(ViewIds4.robot_address);
        this.mDescTextView = findViewById(ViewIds4.robot_desc);
        this.mCommonItemView = findViewById(ViewIds4.robot_api_doc);
        this.mDetailButton = findViewById(ViewIds4.robot_detail);
        this.mAddButton = findViewById(ViewIds4.robot_add);
        this.mShareTipsTextView = findViewById(ViewIds4.robot_share_tips);
        this.mShareSwitch = findViewById(ViewIds4.robot_share_switch);

        // 发消息按钮
        mSendMsgButton = findViewById(ViewIds4.robot_send_msg);

        // 置顶图标
        mStarIcon = findViewById(ViewIds4.robot_star);

        this.mAddButton.setOnClickListener(this);
        this.mCommonItemView.setOnClickListener(this);
        this.mSendMsgButton.setOnClickListener(this);

        // Enlarges the small detail icon's hit area by 10dp converted to pixels, without changing
        // its drawn size.
        ViewUtils.INSTANCE.expandTouchArea(this.mDetailButton, WwUtil.dip2px(10f));
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);

        // The Param placed in the intent by startActivityWithRequestCode.
        this.mParam = (Param) getParam();

        // Subscribes before the null check below, so a page that finishes early still has a
        // subscription that onDestroy releases.
        WwUtil.getTpfCenter()
                .subscribe(this, TOPICS);

        // Without a profile the page has nothing to show, and most later methods dereference
        // robotProfile.
        if (this.mParam.robotProfile == null) {
            Logger3.info(TAG, "robotProfile is null");
            finish();
            return;
        }

        this.mShareEnable = this.mParam.robotProfile.bCanShared;
    }

    public static void startActivity(final Context context, final Param param) {
        startActivityWithRequestCode(context, 0, param);
    }

    /**
     * A null param becomes a default Param (sceneType 1, conversationId 0), and a null cls becomes
     * this class. For example, a profile with robotType 1 and no cls is sent to the auto-reply
     * detail page instead.
     */
    public static void startActivityWithRequestCode(final Context context, final int requestCode, Param param) {
        if (param == null) {
            param = new Param();
        }
        if (param.cls == null) {
            param.cls = GroupRobotDetailActivity.class;
        }
        // The redirect applies only when the target is this exact class, so a caller that names
        // another class keeps it.
        if (param.cls == GroupRobotDetailActivity.class) {
            RobotProfileProtocol.RobotProfile robotProfile = param.robotProfile;
            // 自动回复类型的机器人使用单独的详情页
            if (robotProfile != null && robotProfile.robotType == 1) {
                param.cls = GroupRobotAssistantDetailFroAutoReplyActivity.class;
            }
        }
        // The request code goes to the started activity; startActivity passes 0.
        WwUtil.startActivityForResult(context, requestCode, CommonActivity.obtainIntent(context, param.cls, param));
    }

    /**
     * 打开编辑机器人信息
     */
    public final void openEditRobot() {
        GroupRobotEditActivity.Param editInfoParam = new GroupRobotEditActivity.Param();
        editInfoParam.conversationId = this.mParam.conversationId;
        editInfoParam.robotProfile = this.mParam.robotProfile;
        editInfoParam.sceneType = this.mParam.sceneType;

        // Copies the current conversation, profile and scene into the edit page's Param, and lets
        // modifyParam adjust it before launch.
        GroupRobotEditActivity.launch(this, modifyParam(editInfoParam));
    }

    /**
     * 处理参数
     * 返回处理后的参数
     */
    public GroupRobotEditActivity.Param modifyParam(final GroupRobotEditActivity.Param param) {
        // Default hook that returns the param unchanged; subclasses may override it to alter the
        // edit arguments.
        return param;
    }

    /**
     * 是否显示顶部栏的编辑图标
     * 子类可按需覆写此方法进行判断，显示或隐藏标题栏的编辑图标部分
     */
    public boolean canShowEditButton() {
        // The edit icon appears only when the conversation allows robots, or always in scene type
        // 3 (see isConversationRobotEnabled).
        return isConversationRobotEnabled();
    }

    /**
     * Requires the enterprise-wide group robot switch, an open robot and canAddRobot. For example,
     * the creator of an unshared robot still sees the button in a conversation with robots
     * disabled, because isCreatorSelf alone satisfies canAddRobot.
     */
    public boolean canShowAddButton() {
        return EnterpriseMgrProvider.get().isGroupRobotOpen()
                && !isRobotClosed()
                && canAddRobot();
    }

    @Override
    public void initView() {
        super.initView();

        // Order matters: the top bar's edit icon is decided before the body is drawn, and
        // updateView runs last after the creator lookup has started.
        initTopBar();

        loadCreatorName();
        initItemView();
        updateView();
    }

    public final void initTopBar() {
        // Button slots 1 and 8 here match the ids handled in onTopBarViewButtonClicked; slot 2
        // only shows the title.
        getTopBar().setButton(1, DrawableRes2.top_bar_back, 0);
        getTopBar().setButton(2, 0, ResourceIds11.robot_detail_title);
        // Passing 0 for both icon and text clears slot 8, hiding the edit icon.
        if(canShowEditButton()){
            getTopBar().setButton(8, DrawableRes2.top_bar_edit, 0);
        }else{
            getTopBar().setButton(8, 0, 0);
        }
        getTopBar().setOnButtonClickedListener(this);
    }

    public final void loadCreatorName() {
        if (this.mParam.robotProfile == null) {
            return;
        }
        // Globally provided robots show a fixed creator text and skip the user lookup and profile
        // refresh.
        if (this.mParam.robotProfile.bSysGlobal) {
            final TextView creatorView = (TextView) findViewById(ViewIds4.robot_creator);
            creatorView.setText(WwUtil.getString(ResourceIds11.robot_global_creator));
        } else {
            // Looks up the creator's vid asynchronously with scene 4. The creator line keeps
            // whatever text the layout had until the callback runs.
            UserManagerProvider.getUserManager()
                    .getUserByIdWithScene(new long[]{this.mParam.robotProfile.creatorVid}, 4, 0L, new IGetUserByIdCallback() {
                        @Override
                        public void onResult(int errorCode, com.tencent.weworklocal.foundation.model.User[] users) {
                            // Only a zero error code with at least one user updates the label. Any
                            // other result leaves it unchanged.
                            if (errorCode == 0 && users.length > 0) {
                                mRobotCreator = users[0];
                                final String nameText = mRobotCreator.getDisplayName();
                                final TextView creatorView = (TextView) findViewById(ViewIds4.robot_creator);
                                creatorView.setText(WwUtil.formatString(ResourceIds11.robot_creator_format, nameText));
                            }
                        }
                    });
            // Requests a fresh profile for this robot in this conversation.
            RobotProfileProtocol.RobotProfile profile = mParam.robotProfile;
            OpenApiEngine.refreshRobotProfile(profile.robotId, mParam.conversationId);
        }
    }

    public final void initItemView() {
        // Wires the detail icon to the edit page, then hides it; the top bar's edit button is the
        // visible entry point.
        this.mDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                openEditRobot();
            }
        });
        this.mDetailButton.setVisibility(View.GONE);

        // Tapping the switch does not flip it directly. It shows a confirm dialog, and only the
        // positive button calls toggleShareEnable.
        this.mShareSwitch.setAccessoryChecked(this.mShareEnable, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Texts follow the current state: when sharing is on, the dialog offers to turn it
                // off, and the other way round.
                final String titleText = mShareEnable
                        ? WwUtil.getString(ResourceIds11.robot_share_disable_title)
                        : WwUtil.getString(ResourceIds11.robot_share_enable_title);
                final String messageText = WwUtil.getString(mShareEnable
                        ? ResourceIds11.robot_share_disable : ResourceIds11.robot_share_enable);
                BaseDialogUtil.showMessageDialog(GroupRobotDetailActivity.this, titleText, null, messageText,
                        WwUtil.getString(ResourceIds11.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    toggleShareEnable();
                                }
                            }
                        });
            }
        });
    }

    /**
     * 打开机器人功能说明文档
     */
    public final void openApiDocument(){
        JsWebLauncher.launch(this, "", "http://work.weixin.qq.com/api/doc/14404");
    }

    public final void toggleShareEnable() {
        Logger3.debug(TAG, "SetGroupBotCanBeShared", !mShareEnable);

        // Moves the switch to the opposite of mShareEnable; mShareEnable itself is not changed
        // here.
        mShareSwitch.setChecked(!mShareEnable);

        // Looks up the conversation by its remote id and stops if the conversation is not in the
        // local engine.
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(mParam.conversationId);
        if (item == null) {
            return;
        }
        item.getLocalId();
        item.getRemoteId();
    }

    public final void addRobotToSelectedGroup(IContactItem[] items) {
        // Only the first picked item is used, and only when its type is 3, the same type
        // shareRobotToSelectedTargets treats as a conversation.
        if (items == null || items.length == 0) {
            return;
        }
        IContactItem selected = items[0];
        if (selected.getType() != 3) {
            return;
        }
        final ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(selected.getItemId());
        if (item == null) {
            return;
        }

        // Checks run in order. Adding to the page's own conversation in scene 1 is rejected first,
        // then a conversation that already has this robot as a member. A conversation that is
        // blocked for robots or restricted gets the not-allowed dialog.
        if (item.getId() == mParam.conversationId && mParam.sceneType == 1) {
            // 添加到自身，提示自身群聊已有群机器人
            showMessageDialog(WwUtil.getString(ResourceIds11.robot_already_in_current_group));
        }
        else if (item.getMemberInfo(mParam.robotProfile.robotId) != null) {
            // 添加到其他群，但已有相同的机器人
            showMessageDialog(WwUtil.getString(ResourceIds11.robot_already_in_group));
        }
        else if (!item.isRobotAddBlocked() && !item.isRestricted()) {
            // Where only the owner may manage the conversation, anyone whose current vid differs
            // from the owner vid gets a dialog and nothing more.
            if (item.isOwnerOnlyManage() && item.getOwnerVid() != MK.service(IAccount.class).getCurrentVid()) {
                showMessageDialog(WwUtil.getString(ResourceIds11.robot_add_owner_only));
                return;
            }

            // Builds an id of type 1 from the conversation's local and remote ids and logs it with
            // the robot id.
            ConversationID id = new ConversationID(1, item.getLocalId(), item.getRemoteId());

            Logger3.debug(TAG, "doAddRobotToOtherGroup", id, mParam.robotProfile.robotId);
        }
        else {
            showMessageDialog(WwUtil.getString(ResourceIds11.robot_add_not_allowed));
        }
    }

    public void openAddRobotSelector() {
        ContactSelectRouter
                .get()
                .openOnlyConversationSelectForActivity(this, false, "", false, 6, -1,
                        new ContactSelectCallback2() {
                            @Override
                            public void onSelectReulst(final Activity activity, final boolean restroy, final IContactItem[] items) {
                                // Returns without action when the callback reports a restored
                                // state or no items.
                                if (restroy) {
                                    return;
                                }
                                if (items == null) {
                                    return;
                                }
                                addRobotToSelectedGroup(items);
                            }
                        });
    }

    public final void updateView() {
        // Uses the robot's head url as the avatar, with a default robot image as fallback, and
        // dims it to half opacity while the robot is closed.
        mAvatarIv.setContact(StringUtil.bytesToString(mParam.robotProfile.robotHeadUrl), DrawableRes2.robot_default_avatar);
        mAvatarIv.setAlpha(isRobotClosed() ? 0.5f : 1f);

        SpannableStringBuilder nameBuilder = new SpannableStringBuilder();
        final RobotProfileProtocol.RobotProfile robotProfile = mParam.robotProfile;

        // Appends a different tag icon for global robots than for regular ones, spaced after the
        // name.
        nameBuilder = robotProfile.bSysGlobal ?
                        ViewUtil.createTextWithIconSpaced(StringUtil.bytesToString(robotProfile.robotName), DrawableRes2.robot_global_tag) :
                        ViewUtil.createTextWithIconSpaced(StringUtil.bytesToString(robotProfile.robotName), DrawableRes2.robot_tag);

        mNameTextView.setText(nameBuilder);
        mAddressTextView.setText(StringUtil.bytesToString(mParam.robotProfile.robotMsgUrl));
        mDescTextView.setText(mParam.robotProfile.description);

        // Scene type 2 always hides the address and the API doc entry. Other scenes show both only
        // to the robot's creator.
        if(mParam.sceneType == 2){
            mAddressLayout.setVisibility(View.GONE);
            //创建者的Api文档
            mCommonItemView.setVisibility(View.GONE);
        }else{
            mAddressLayout.setVisibility(isCreatorSelf() ? View.VISIBLE : View.GONE);
            //创建者的Api文档
            mCommonItemView.setVisibility(isCreatorSelf() ? View.VISIBLE : View.GONE);
        }

        ((TextView)findViewById(ViewIds4.robot_english_name)).setText(mParam.robotProfile.robotEnglishName);

        // Every visibility is set on each call, because updateView runs again after each robot
        // update event and must not keep state from an older profile.
        this.mShareSwitch.setVisibility(View.GONE);

        // 是否支持用户将该应用添加到用户自己的群聊
        this.mAddButton.setVisibility(canShowAddButton() ? View.VISIBLE : View.GONE);

        // The star-robot config flag controls the send-message button here and the add button's
        // colours below.
        mSendMsgButton.setVisibility(isStarRobotEnabled() ? View.VISIBLE : View.GONE);

        this.mShareTipsTextView.setVisibility(View.GONE);

        this.mDescLayout.setVisibility(hasDescription() ? View.VISIBLE : View.GONE);
        mStarIcon.setVisibility(mParam.robotProfile.bFavor?
                View.VISIBLE : View.GONE);

        if (isStarRobotEnabled()) {
            mAddButton.setTextColor(WwUtil.getAttrColor(this, AttrRes.robot_add_star_text_color));
            mAddButton.setBackgroundResource(DrawableRes2.robot_add_star_bg);
        } else {
            mAddButton.setTextColor(WwUtil.getColor(ColorRes3.robot_add_text_color));
            mAddButton.setBackgroundResource(DrawableRes2.robot_add_bg);
        }

    }

    public boolean canAddRobot() {
        // Sharing counts only when the conversation also allows robots. For example, shareable
        // true with robots disabled gives false unless the viewer is the creator.
        return ((isRobotShareable() && isConversationRobotEnabled()) || isCreatorSelf());
    }

    public final boolean isRobotShareable() {
        if (mParam.robotProfile == null) {
            return false;
        }
        return mParam.robotProfile.bCanShared;
    }

    public final boolean isCreatorSelf() {
        if (mParam.robotProfile == null) {
            return false;
        }
        return mParam.robotProfile.creatorVid == MK.service(IAccount.class).getVid();
    }

    public final boolean isRobotClosed() {
        if (mParam.robotProfile == null) {
            // A missing profile counts as closed, which hides the add button and dims the avatar.
            return true;
        }
        return mParam.robotProfile.bClose;
    }

    public final boolean isConversationRobotEnabled() {
        // Scene type 3 skips the conversation lookup and counts as enabled. Otherwise a
        // conversation missing from the engine counts as disabled.
        if(mParam.sceneType == 3){
            return true;
        }
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(mParam.conversationId);
        if (item == null) {
            return false;
        }
        return item.isRobotEnabled();
    }

    public final boolean hasDescription() {
        // Blank descriptions, not only empty ones, hide the description row.
        return mParam.robotProfile != null && !StringUtils3.isBlankString(mParam.robotProfile.description);
    }

    // event handling related
    @Override
    public void onTPFEvent(String s, int option, int requestId, int result, Object arg) {
        super.onTPFEvent(s, option, requestId, result, arg);

        if ("tpf_robot_updated".equals(s)) {
            // The instanceof test also rejects null. Any profile carried by the event replaces the
            // current one, with no check of its robot id.
            if (arg == null || !(arg instanceof RobotProfileProtocol.RobotProfile)) {
                return;
            }
            this.mParam.robotProfile = (RobotProfileProtocol.RobotProfile) arg;
            updateView();
        } else if ("tpf_robot_has_removed".equals(s)) {
            // A removal event closes the page.
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the topics subscribed in initData.
        WwUtil.getTpfCenter().unsubscribe(this, TOPICS);
    }

    @Override
    public String logTag() {
        return "GroupRobotDetailActivity";
    }

    @Override
    public void onClick(View v) {
        // Dispatches taps for views registered with this listener in bindView.
        int i = v.getId();
        if (i == ViewIds4.robot_add) {
            this.openAddRobotSelector();
        } else if (i == ViewIds4.robot_share) {
            selectConversationForShare(GroupRobotDetailActivity.this, this.mParam.robotProfile);
        } else if (i == ViewIds4.robot_api_doc) {
            openApiDocument();
        } else if (i == ViewIds4.robot_send_msg){
            sendRobotContactCard();
        }
    }

    public final void sendRobotContactCard(){
        buildRobotUser(mParam.robotProfile);

    }

    public final WwUser.User buildRobotUser(final RobotProfileProtocol.RobotProfile item){

        // Fills a user record from the profile: the corp id, the robot id as remote id, the
        // decoded name and avatar url, and gender fixed to 1.
        WwUser.User user = new WwUser.User();
        user.corpid = item.corpid;
        user.remoteId = item.robotId;
        user.name = StringUtil.bytesToString(item.robotName);
        user.gender = 1;
        user.avatorUrl = StringUtil.bytesToString(item.robotHeadUrl);
        new WwUser.UserExtras();


        return user;
    }

    public static void shareRobotToSelectedTargets(Context context, RobotProfileProtocol.RobotProfile robotProfile, Intent intent) {
        // Returns without sending for a missing intent or an empty selection. The selection and
        // the typed forward text are read before the emptiness check.
        if (intent == null) {
            return;
        }
        IContactItem[] selectedResultFromIntent = ContactSelectRouter.get().getSelectedResultFromIntent(intent);
        ContactSelectRouter.get().getForwardOpTypeFromIntent(intent);
        WwRichmessageBase.RichMessage inputMsg = ContactSelectRouter.get().getForwardInputTextFromIntent(intent);
        if (selectedResultFromIntent == null || selectedResultFromIntent.length == 0) {
            return;
        }

        WwRichmessage.PersonalCard card = new WwRichmessage.PersonalCard();

        // The card's avatar is the decoded head url. Name and vid come straight from the profile,
        // and the corp name is the current corp's short name as bytes.
        card.avatarUrl = StringUtils3.bytesToString(robotProfile.robotHeadUrl);
        card.name = robotProfile.robotName;
        card.vid = robotProfile.robotId;
        card.corpName = EnterpriseMgrProvider.get().getCurrentCorpShortName().getBytes();

        Logger3.debug(TAG, "doShareRobotToOtherGroup", card, selectedResultFromIntent);

        List<User> userList = new ArrayList<>();

        SendOptions sendOptions = new SendOptions();
        sendOptions.setInputMessage(inputMsg);
        // The typed text counts as present only when the picker returned a message.
        sendOptions.setHasInputMessage(inputMsg != null);


        // Type 1 picks are users, gathered for a single batch send after the loop. Type 3 picks
        // are conversations, each sent its card on its own; other types are skipped.
        for (IContactItem selectedResult : selectedResultFromIntent) {
            switch (selectedResult.getType()) {
                case 1: {
                    userList.add(selectedResult.getUser());
                    break;
                }
                case 3: {
                    // Invalid conversations are skipped entirely, including the forward of the
                    // typed text.
                    if (!MessageManager2.isConversationValid(context, selectedResult.getItemId())) {
                        break;
                    }
                    // Prefers the conversation carried in the pick's data. Otherwise it looks the
                    // conversation up by remote id and sends nothing when the lookup fails.
                    if (selectedResult.getData() != null && selectedResult.getData() instanceof ConversationItem2) {
                        Conversation conversation = ((ConversationItem2) selectedResult.getData()).getConversation();
                        sendRobotCardToConversation(context, conversation, card);
                    } else {
                        long remoteId = selectedResult.getItemId();
                        ConversationItem convItem = ConversationEngine.getInstance().findItemByRemoteId(remoteId);
                        if (convItem != null) {
                            sendRobotCardToConversation(context, convItem.getConversation(), card);
                        }
                    }
                    // Forwards the typed text to the conversation after its card send starts, even
                    // when no conversation was found for the card.
                    MessageManager2.sendForwardMessage(null, selectedResult.getItemId(), sendOptions.getInputMessage(), sendOptions, null);
                    break;
                }
                default: {
                    break;
                }
            }
        }

        // For example, two users and one group picked gives one batch call for both users plus one
        // card call for the group, and each call shows its own success or failure toast.
        if (!WwUtil.isEmpty(userList)) {
            User[] users = userList.toArray(new User[userList.size()]);
            MessageManager2.sendPersonalCardToUsers(context, users, card, 88, sendOptions,
                    new ISendMessageCallback() {
                        @Override
                        public void onProgress(final Message message, final long modifyIndex, final long expectedIndex) {
                        }

                        @Override
                        public void onResult(final int errCode, final Conversation conversation, final Message message) {
                            ToastUtil2.show(errCode == 0 ?
                                    WwUtil.getString(ResourceIds11.robot_share_success) :
                                    WwUtil.getString(ResourceIds11.robot_share_failed), 0);
                        }
                    });
        }
    }

    public static void sendRobotCardToConversation(Context context, Conversation conv, WwRichmessage.PersonalCard card) {
        // Sends the card to one conversation and shows a success toast when the error code is 0,
        // otherwise a failure toast.
        MessageManager2.sendPersonalCard(context, conv, card, 88, null, new ISendMessageCallback() {
            @Override
            public void onProgress(final Message message, final long modifyIndex, final long expectedIndex) {
            }

            @Override
            public void onResult(final int errCode, final Conversation conversation, final Message message) {
                ToastUtil2.show(errCode == 0 ?
                        WwUtil.getString(ResourceIds11.robot_share_success) :
                        WwUtil.getString(ResourceIds11.robot_share_failed), 0);
            }
        });
    }

    public static void selectConversationForShare(Activity context, RobotProfileProtocol.RobotProfile robotProfile) {
        // The picker title includes the robot's decoded name.
        String title = WwUtil.formatString(ResourceIds11.robot_share_title, StringUtil.bytesToString(robotProfile.robotName));
        Intent shareSelectIntent = ContactSelectRouter.get().obtainSelectForRobotCardShare(
                context,
                WwUtil.getString(ResourceIds11.robot_share_send),
                null,
                "",
                title
        );
        // Request code 1 is the value onActivityResult checks before calling
        // shareRobotToSelectedTargets.
        context.startActivityForResult(shareSelectIntent, 1);
    }

    public final void showMessageDialog(String messageText) {
        // Single-button dialog with no title; the button's click listener takes no action of its
        // own.
        BaseDialogUtil.showMessageDialog(
                this,
                null,
                messageText,
                WwUtil.getString(ResourceIds11.got_it),
                null,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Logger3.info(TAG, "onActivityResult()...", requestCode, resultCode);
        // A result other than RESULT_OK returns before the superclass handler is called.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request code 1 comes from selectConversationForShare, and the share uses the profile as
        // it is when the result arrives.
        if (requestCode == 1) {
            shareRobotToSelectedTargets(GroupRobotDetailActivity.this, mParam.robotProfile, intent);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onTopBarViewButtonClicked(View button, int id) {
        // Ids match the slots set in initTopBar: 1 goes back and 8 opens the edit page. Other ids
        // are ignored.
        switch (id) {
            case 1: {
                onBackClick();
                break;
            }
            case 8:
                //点击右侧编辑按钮后编辑机器人信息
                openEditRobot();
                break;
        }
    }

    public boolean isStarRobotEnabled() {
        // Read from the config manager on every call, so each redraw picks up the current flag.
        return ConfigManager2.get().enableStarRobot();
    }
}
