/*
 * Shows a group conversation's notice and lets the user switch to an editor to change, publish or
 * clear it. initData reads the conversation id from the intent, loads the notice through
 * updateData, and starts in edit mode when there is no notice yet. initView then sets the top bar
 * buttons, the view visibility and the author row. Several methods share mEditMode, the cached
 * notice and author, and isContentChange, which the text watcher sets. The right top bar button
 * (id 32) either enters edit mode after permission checks or submits through validateAndSubmit,
 * and a successful server result hands the text back to the caller and finishes.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.views.MessageItemTextView;
import com.tencent.weworklocal.foundation.callback.ICoversationOperateCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.DrawableRes2;
import unnamed.ViewIds4;
import unnamed.ResourceIds6;
import unnamed.UserManagerProvider;
import unnamed.DateUtil2;
import unnamed.ViewUtil;
import unnamed.StringUtils3;
import unnamed.ResourceIds11;
import unnamed.TpfEventHandler2;
import unnamed.DialogListItem;
import unnamed.ItemHolder;
import unnamed.DialogUtil;
import unnamed.GroupSettingEngine;
import unnamed.ToastUtil2;
import unnamed.MessageManager;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.DialogItemType;
import unnamed.ConversationManager2;
import unnamed.WeworkMember;

/**
 * Top bar clicks arrive in onTopBarViewButtonClicked because updateTopBarButtons registers this
 * activity as the listener.
 */
public class GroupNotificationEditActivity extends SuperActivity
        implements TopBarView.OnButtonClickListener {
    private TopBarView mTopBarView = null;
    private ScrollView mScrollView = null;
    private EditText mEditText = null;
    private View mRootView = null;

    private View mTopSummaryView = null;
    private PhotoImageView mAuthorAvatarView = null;
    private TextView mAuthorNameTv = null;
    private TextView mModifyTimeTv = null;
    private MessageItemTextView mNotificationContentTv = null;
    /**
     * initView looks up the same J0 view again by id in its branch for groups without outside
     * contacts.
     */
    public TextView mBottomTipsTextView;
    private View mBottomTipsLayout = null;

    /**
     * True while the EditText replaces the read-only content; initData sets it to true only when
     * the stored notice is empty.
     */
    private boolean mEditMode = false;
    /**
     * Remote id of the conversation taken from the intent extra; it stays 0 when the intent has no
     * such extra.
     */
    private long mConversationId;
    /**
     * Cached notice from GroupSettingEngine; when it is null, getNoticeTime returns 0 and
     * loadNoticeSender returns at once.
     */
    private WwConversation.Extras.ConvNotice mGroupNotice = null;
    private User mUser = null; //最后一次群公告编辑者信息
    /**
     * When present, its conversation name replaces the user's display name in the author row.
     */
    private WeworkMember mUserAbstract;
    /**
     * Set by the text watcher on any edit and never reset here, so after any typing
     * confirmDiscardChanges asks even when the text matches the original again.
     */
    private boolean isContentChange = false; //群公告是否已修改

    public static final String  TAG          = "GroupNotificationEditActivity";

    @Override
    public void bindView()
    {
        mRootView = this.findViewById(ViewIds4.p6);
        mScrollView = (ScrollView) findViewById(ViewIds4.d2);
        mTopBarView = (TopBarView) findViewById(ViewIds4.Jk);
        mEditText = (EditText) findViewById(ViewIds4.q6);
        mTopSummaryView = findViewById(ViewIds4.Vk);
        mAuthorAvatarView = (PhotoImageView) this.findViewById(ViewIds4.lg);
        mAuthorNameTv = (TextView) findViewById(ViewIds4.el);
        mModifyTimeTv = (TextView) findViewById(ViewIds4.rl);
        mNotificationContentTv = (MessageItemTextView) findViewById(ViewIds4.tl);
        mBottomTipsLayout = this.findViewById(ViewIds4.C0);
        mBottomTipsTextView = (TextView) findViewById(ViewIds4.J0);
        // Long-pressing the shown notice offers a copy menu; returning false leaves the long click
        // unconsumed.
        mNotificationContentTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showCopyMenu();
                return false;
            }
        });
        // Web addresses, e-mail addresses and phone numbers in the shown notice become tappable
        // links.
        mNotificationContentTv.setAutoLinkMaskCompat(Linkify.WEB_URLS|Linkify.EMAIL_ADDRESSES|Linkify.PHONE_NUMBERS);
        mEditText.setMinHeight(WwUtil.getEditTextMinHeight());
    }
    /**
     * When group admin is enabled and the group has outside contacts, editing requires that the
     * conversation item exists and allows external admins, and then only a group admin or the
     * owner may edit. In every other case any member may edit unless members are restricted.
     */
    public final boolean canEditNotice(){
        if(WwUtil.config.isGroupAdminEnabled() && GroupSettingEngine.getInstance().isOutContact()){
            ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
            if(conversationItem != null && conversationItem.isExternalAdminEnabled()){
                return MessageManager.getInstance().isGroupAdmin() || conversationItem.isOwner();
            }
            return false;
        }
        return !GroupSettingEngine.getInstance().isMemberRestricted();
    }

    public final void doBackClicked()
    {
        finish();
    }

    /**
     * Returns without changing anything when checkConversationExists fails. Otherwise the buttons
     * are refreshed before the views, both reading the new mode.
     */
    public final void setEditMode(boolean editMode)
    {
        if(!checkConversationExists()){
            return;
        }
        mEditMode = editMode;

        updateTopBarButtons();
        updateEditViews();
    }

    /**
     * Returns false when there is nothing to confirm: the editor equals the stored notice, with
     * null treated as empty, and no typing was recorded. Otherwise it shows a confirm dialog and
     * returns true so the caller does not leave by itself. Confirming either finishes (backAfter
     * true) or returns to view mode.
     */
    public final boolean confirmDiscardChanges(final boolean backAfter){
        String editStr = mEditText.getText().toString();
        CharSequence orginText = GroupSettingEngine.getInstance().getNoticeText();
        String orginStr = orginText != null ? orginText.toString() : "";
        if(StringUtils3.isEqual(editStr,orginStr) && !isContentChange){
            return false;
        }
        DialogUtil.showConfirmDialog(GroupNotificationEditActivity.this, null, WwUtil.getString(ResourceIds11.wi), WwUtil.getString(ResourceIds11.r3),WwUtil.getString(ResourceIds11.b3), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if(i == DialogInterface.BUTTON_POSITIVE){
                    if(backAfter){
                        doBackClicked();
                    }else{
                        setEditMode(false);
                    }
                }
            }
        });
        return true;
    }

    public final boolean checkConversationExists(){
        // The Fs string is passed as the message used when the conversation is no longer
        // available.
        return ConversationEngine.isConversationAvailable(this, mConversationId,WwUtil.getString(ResourceIds11.Fs));
    }

    /**
     * Builds the launch intent; initData reads the id back under the same extra key, so the two
     * keys must stay identical.
     */
    public static Intent newIntent(Context context, long convId){
        Intent newExpressions = new Intent();
        newExpressions.setClass(context, GroupNotificationEditActivity.class);
        newExpressions.putExtra("extra_key_conversation", convId);

        return newExpressions;
    }

    /**
     * Sends the content, which may be empty to clear the notice, and shows a progress dialog until
     * the callback. Code 0 returns RESULT_OK with the sent text under extra_key_group_notification
     * and finishes. Code 10506 opens the token verify dialog. Any other code shows a failure toast
     * and keeps the editor open.
     */
    public final void commitNotification(final String content){
        StatisticsUtil.reportEvent(78502838,"make_room_announcement", 1);
        DialogUtil.showProgressDialog(GroupNotificationEditActivity.this, WwUtil.getString(ResourceIds11.py));
        GroupSettingEngine.getInstance().setGroupNotification(content, new ICoversationOperateCallback() {
            @Override
            public void onResult(int errorCode, Conversation conv) {
                Logger7.d(TAG, "doNotificationCommit()--onResult:", errorCode);
                DialogUtil.dismissProgressDialog(GroupNotificationEditActivity.this);
                switch(errorCode){
                    case 0:{
                        Intent intent = new Intent();
                        intent.putExtra("extra_key_group_notification", content);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    }
                    case 10506:{
                        AccountProvider.getInstance().showTokenVerifyDialog_TokenVerifyJumper(GroupNotificationEditActivity.this);
                        break;
                    }
                    default:{
                        ToastUtil2.showToastRes(ResourceIds11.oi, 2);
                    }
                }
            }
        });
    }

    /**
     * Returns the notice time as stored; refreshAuthorInfo multiplies it by 1000, so it is treated
     * as seconds, e.g. 60 becomes 60000 ms.
     */
    public final long getNoticeTime() {
        if (mGroupNotice == null) {
            return 0L;
        }
        return mGroupNotice.time;
    }

    /**
     * The order matters: the id must be read before updateData loads the conversation, and
     * mEditMode is decided from the notice loaded there, so an empty group opens straight in the
     * editor.
     */
    @Override
    public void initData(Context context, AttributeSet attributeSet)
    {
        super.initData(context, attributeSet);

        if (this.getIntent() != null)
        {
            mConversationId = getIntent().getLongExtra("extra_key_conversation", 0);
        }

        updateData();

        mEditMode = isNoticeEmpty();
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater)
    {
        this.setContentView(ResourceIds6.X0);
        return null;
    }

    /**
     * For groups with outside contacts, the bottom tip appears in one of two cases. When external
     * admins are enabled, non-admin, non-owner members see the ie text. When they are not enabled,
     * non-admins see the he text. Otherwise only the tip text is chosen by isWechatConversation,
     * and updateEditViews decides its visibility.
     */
    @Override
    public void initView()
    {
        updateTopBarButtons();
        updateEditViews();
        refreshAuthorInfo();

        if(GroupSettingEngine.getInstance().isOutContact()){
            ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
            if(conversationItem != null
                    && conversationItem.isExternalAdminEnabled()
                    && !MessageManager.getInstance().isGroupAdmin()
                    && !conversationItem.isOwner()){
                ViewUtil.setVisible(mBottomTipsLayout);
                mBottomTipsTextView.setText(ResourceIds11.ie);
            }else if(conversationItem != null
                    && !conversationItem.isExternalAdminEnabled()
                    && !MessageManager.getInstance().isGroupAdmin()){
                ViewUtil.setVisible(mBottomTipsLayout);
                mBottomTipsTextView.setText(ResourceIds11.he);
            }
        }else{
            ((TextView)findViewById(ViewIds4.J0)).setText(WwUtil.getString(GroupSettingEngine.getInstance().isWechatConversation()? ResourceIds11.lj:ResourceIds11.kj));
        }
    }

    /**
     * Checks run in a fixed order: too-long text, clearing, the muted state, then publishing. Only
     * empty text with no existing notice, in a conversation that is not muted, reaches
     * commitNotification directly; the other accepted paths commit from a confirm dialog.
     */
    public final void validateAndSubmit(){
        final String content = mEditText.getText().toString();
        // The limit is exclusive of 4000: a length of 4000 passes and 4001 shows the ti toast.
        if(!StringUtils3.isNullOrEmptyString(content) && content.length()>4000){
            ToastUtil2.showToastRes(ResourceIds11.ti, 1);
            return;
        }

        // Clearing is checked before the muted state, so, as the note below says, a user who left
        // the group can still clear the notice.
        if(StringUtils3.isNullOrEmptyString(content) && !isNoticeEmpty()){
            confirmClearNotice(content, WwUtil.getString(ResourceIds11.ui),WwUtil.getString(ResourceIds11.S2));
            return;
        }

        // 用户退出群后可直接删除群公告。但不能发布（新）群公告
        if(ConversationEngine.getInstance().isConversationMuted3(mConversationId)){
            Logger7.d(TAG, "已退出群聊，不可发布群公告");
            // Disabling the button stops further publish attempts from this screen.
            mTopBarView.setButtonEnabled(32, false);
            return;
        }

        // Non-empty text always goes through a confirm dialog with the s4 button text; the commit
        // happens in its callback.
        if(!StringUtils3.isNullOrEmptyString(content)){
            confirmClearNotice(content, WwUtil.getString(ResourceIds11.vi),WwUtil.getString(ResourceIds11.s4));
            return;
        }
        commitNotification(content);
    }
    /**
     * Null texts count as empty. A blank stored notice with whitespace-only input reports no
     * change, e.g. stored "" and typed "   " keeps submit disabled. Otherwise any string
     * difference counts, including whitespace added to an existing notice.
     */
    public final boolean hasContentChanged(){
        CharSequence newText = mEditText.getText();
        String newContent = newText != null?newText.toString():"";
        CharSequence oldText = GroupSettingEngine.getInstance().getNoticeText();
        String oldContent = oldText != null?oldText.toString():"";

        if(StringUtils3.isNullOrBlank(oldContent) && StringUtils3.isBlankOrWhitespace(newContent)){
            return false;
        }
        return !StringUtils3.isEqual(oldContent, newContent);
    }
    /**
     * A notice counts as empty when its text is null or zero-length; whitespace-only text is not
     * empty here.
     */
    public final boolean isNoticeEmpty(){
        CharSequence content = GroupSettingEngine.getInstance().getNoticeText();
        return content == null || content.length() <= 0;
    }

    @Override
    public boolean isOrientationUser()
    {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int nButtonId)
    {
        // The soft keyboard is hidden first for every button, including ids that fall through to
        // default.
        WwUtil.hideSoftKeyboard(view);

        // 1 and 2 are the back buttons, 32 is the right action button
        switch (nButtonId)
        {
            case 1:
            case 2:
                onBackClick();
                break;

            // In edit mode the button submits. Outside edit mode, when isConversationPinned holds
            // for the engine's conversation, editing is allowed only if isNotAdminMember is true;
            // otherwise an alert is shown. A muted current user also gets an alert. Every other
            // case enters edit mode, and each entry reports the edit event.
            case 32:{
                if(mEditMode){
                    validateAndSubmit();
                }else if(ConversationEngine.getInstance().isConversationPinned(GroupSettingEngine.getInstance().getConversationId())){
                    if(GroupSettingEngine.getInstance().isNotAdminMember()){
                        StatisticsUtil.reportEvent(78502838,"edit_room_announcement", 1);
                        setEditMode(true);
                    }else {
                        DialogUtil.showAlertDialog(GroupNotificationEditActivity.this, null,
                                WwUtil.getString(GroupSettingEngine.getInstance().isWechatConversation() ? ResourceIds11.qi:ResourceIds11.pi),WwUtil.getString(ResourceIds11.T2), "");
                    }
                }else if(GroupSettingEngine.getInstance().isCurrentUserMuted()){
                    DialogUtil.showAlertDialog(GroupNotificationEditActivity.this, null,
                            WwUtil.getString(GroupSettingEngine.getInstance().isWechatConversation() ? ResourceIds11.si:ResourceIds11.ri),WwUtil.getString(ResourceIds11.T2), "");
                }else{
                    StatisticsUtil.reportEvent(78502838,"edit_room_announcement", 1);
                    setEditMode(true);
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Serves both clearing and publishing, with caller-supplied tip and button text. Only the
     * positive button commits, and it reports the clear event in both uses.
     */
    public final void confirmClearNotice(final String content, String tips, String btnText){
        DialogUtil.showConfirmDialog(GroupNotificationEditActivity.this, null, tips,
                btnText, WwUtil.getString(ResourceIds11.N2), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if(i==DialogInterface.BUTTON_POSITIVE){
                            StatisticsUtil.reportEvent(78502838,"clear_room_announcement", 1);
                            commitNotification(content);
                        }
                    }
                });
    }

    /**
     * Offers a single copy item and shows no menu when the displayed text is empty. The text is
     * captured when the menu opens, so the copy holds what was shown at that moment.
     */
    public final void showCopyMenu(){
        final String content = mNotificationContentTv.getText().toString();
        if(StringUtils3.isNullOrEmptyString(content)){
            return;
        }
        List<DialogListItem> menus = new ArrayList<DialogListItem>();
        menus.add(new DialogListItem(WwUtil.getString(ResourceIds11.Pm), DialogItemType.COPY));

        DialogUtil.showListDialog(this, null, menus, new CustomListDialog.ListItemClickListener() {
            @Override
            public void onListItemClick(DialogListItem dialogListItem) {
                if(dialogListItem==null){
                    return;
                }

                if(dialogListItem.itemId==DialogItemType.COPY){
                    WwUtil.copyToClipboard(WwUtil.getString(ResourceIds11.rv),content);
                    ToastUtil2.showToast(WwUtil.getString(ResourceIds11.Ik),1);
                }
            }
        });
    }

    @Override
    public void onTPFEvent(ItemHolder itemHolder)
    {
        TpfEventHandler2.$default$onTPFEvent(this, itemHolder);
    }

    /**
     * Only afterTextChanged acts: it marks the content as changed and rechecks the submit button,
     * so the button follows hasContentChanged on each edit.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            isContentChange = true;
            updateConfirmBtnStatus();
        }
    };

    public final void updateEditViews(){
        CharSequence content = GroupSettingEngine.getInstance().getNoticeText();
        if(mEditMode){
            // The stored text is placed in the editor before this call adds the watcher, so while
            // no watcher is attached yet, filling it does not mark the content changed.
            mEditText.setText(content);
            // Moves the cursor to the end, e.g. a 12-character notice puts it at 12, and a null
            // notice gives 0.
            mEditText.setSelection(content==null ? 0 : content.length());
            mEditText.addTextChangedListener(mTextWatcher);
            WwUtil.showSoftKeyboard(mEditText);
            // With an existing notice, the author summary stays visible above the editor.
            if(isNoticeEmpty())  {
                mTopSummaryView.setVisibility(View.GONE);
            }
            mNotificationContentTv.setVisibility(View.GONE);
            mBottomTipsLayout.setVisibility(View.GONE);
            mEditText.setVisibility(View.VISIBLE);
            WwUtil.showSoftKeyboard(mEditText);
        }else{
            // In view mode the author row is refreshed first, and it hides itself when there is no
            // author or no notice.
            refreshAuthorInfo();

            mNotificationContentTv.setText(content);
            mNotificationContentTv.setVisibility(View.VISIBLE);

            // In view mode the bottom tip shows only while members are restricted.
            if(GroupSettingEngine.getInstance().isMemberRestricted()){
                mBottomTipsLayout.setVisibility(View.VISIBLE);
            }else{
                mBottomTipsLayout.setVisibility(View.GONE);
            }

            mEditText.setVisibility(View.GONE);
        }
    }

    /**
     * Needs both a known author and a non-empty notice, or the summary row is hidden. It runs
     * again from loadNoticeSender's callback once the author arrives.
     */
    public final void refreshAuthorInfo(){
        if (null == mUser || isNoticeEmpty()) {
            mTopSummaryView.setVisibility(View.GONE);
            return;
        }
        mAuthorAvatarView.setContact(mUser.getHeadUrl());
        if (null == mUserAbstract) {
            mAuthorNameTv.setText(mUser.getDisplayName());
        } else {
            mAuthorNameTv.setText(mUserAbstract.getConversationName(new ConversationID(mConversationId), false));
        }
        // The seconds from getNoticeTime become milliseconds and are shown as year.month.day
        // hour:minute.
        mModifyTimeTv.setText(DateUtil2.formatCustom("yyyy.MM.dd HH:mm", getNoticeTime()*1000));
        mTopSummaryView.setVisibility(View.VISIBLE);
    }

    /**
     * Requests the notice sender within this conversation. On code 0 with at least one user, the
     * first user replaces mUser and the summary refreshes. An error or an empty result keeps
     * whatever updateData found, and mUserAbstract is not recomputed here.
     */
    public final void loadNoticeSender(){
        if(this.mGroupNotice == null)return;

        UserManagerProvider.getUserManager().getUserByIdWithConversation(mGroupNotice.sendervid, mConversationId, new IGetUserByIdCallback() {
            @Override
            public void onResult(int errorCode, User[] users) {
                if(errorCode!=0){
                    return;
                }

                if(users != null && users.length > 0){
                    mUser = users[0];
                    refreshAuthorInfo();
                }
            }
        });
    }

    /**
     * Buttons 1 and 2 are set the same way in every branch; only button 32 differs. It has no text
     * when editing is not allowed, and shows s4 disabled when the notice is empty or in edit mode,
     * enabled later by updateConfirmBtnStatus. In view mode it shows Q8 enabled. The permission
     * check comes first, so a member who may not edit sees no action even on an empty group.
     */
    public final void updateTopBarButtons(){
        mTopBarView.setOnButtonClickedListener(this);
        if(!canEditNotice()){
            mTopBarView.setButton(1, DrawableRes2.ic, 0);
            mTopBarView.setButton(2, 0,ResourceIds11.mj);
            mTopBarView.setButton(32, 0, 0);
        }else if(isNoticeEmpty()){
            mTopBarView.setButton(1, DrawableRes2.ic, 0);
            mTopBarView.setButton(2, 0,ResourceIds11.mj);
            mTopBarView.setButton(32, 0, ResourceIds11.s4);
            mTopBarView.setButtonEnabled(32, false);
        }else if(mEditMode){
            mTopBarView.setButton(1, DrawableRes2.ic, 0);
            mTopBarView.setButton(2, 0,ResourceIds11.mj);
            mTopBarView.setButton(32, 0, ResourceIds11.s4);
            mTopBarView.setButtonEnabled(32, false);
        }else{
            mTopBarView.setButton(1, DrawableRes2.ic, 0);
            mTopBarView.setButton(2, 0,ResourceIds11.mj);
            mTopBarView.setButton(32, 0, ResourceIds11.Q8);
            mTopBarView.setButtonEnabled(32, true);
        }
    }

    public final void updateConfirmBtnStatus(){
        // Called from the text watcher on each edit, so submit is enabled only while the editor
        // differs from the stored notice.
        if(hasContentChanged()){
            mTopBarView.setButtonEnabled(32, true);
        }else{
            mTopBarView.setButtonEnabled(32, false);
        }
    }

    @Override
    public void updateData()
    {
        super.updateData();
        // The notice is cached before the conversation is loaded, and the sender is first looked
        // up synchronously from the engine and then requested asynchronously by loadNoticeSender.
        mGroupNotice = GroupSettingEngine.getInstance().getNotice();
        GroupSettingEngine.getInstance().loadConversation(mConversationId);
        if(mGroupNotice != null){
            mUser= GroupSettingEngine.getInstance().getUserById(mGroupNotice.sendervid);
        }
        loadNoticeSender();
        // mUserAbstract is derived only from the user found at this point, and stays null when
        // none was found.
        if(null != mUser)
            mUserAbstract = ConversationManager2.getInstance().getUser(mUser.getRemoteId());
    }

    @Override
    public void onBackClick()
    {
        // Outside edit mode back just finishes. In edit mode it finishes only when
        // confirmDiscardChanges finds nothing to confirm; otherwise the dialog decides.
        if(!mEditMode){
            doBackClicked();
        }else{
            if(isNoticeEmpty()){
                if(!confirmDiscardChanges(true)){
                    doBackClicked();
                }
            }else{
                if(!confirmDiscardChanges(true)){
                    doBackClicked();
                }
            }
        }
    }
}
