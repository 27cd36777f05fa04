/*
 * Shows a collection form for the current account to fill in or revisit, and submits the answers.
 * initData reads the intent parameter, takes any cached CollectionResult for the collect id and
 * calls refreshFilledState, which rebuilds mData through loadAnswerData; fetchCollectionResult
 * then asks the server for the latest result, caches it and rebuilds again unless something was
 * already edited. loadAnswerData fills the list only after the creator's user lookup succeeds,
 * then calls updateView to create the adapter, reset the top bar and bind mData. Edits arrive
 * through onItemTextChanged and the pickers opened in onItemClick; each marks mFormUpdated and
 * enables submit, which submitForm answers by sending a FillCollectReq.
 */
package com.tencent.wework.collect.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.tencent.mail.calendar.view.DatePickerViewGroup;
import com.tencent.wecomponent.MK;
import com.tencent.wework.collect.api.Collection;
import com.tencent.wework.collect.api.ViewCollectionSubmissionActivity_Param;
import com.tencent.wework.collect.model.CollectionResult;
import com.tencent.wework.collect.model.CollectionType;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.RTXReplaceProtocol;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonResponseCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserCallback;
import com.tencent.weworklocal.foundation.logic.RtxRplcService;
import com.tencent.weworklocal.foundation.model.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.BaseDialogUtil;
import unnamed.ListItem;
import unnamed.UserManagerProvider;
import unnamed.KeyValueCache;
import unnamed.StringUtils3;
import unnamed.BaseViewHolder4;
import unnamed.CollectionAnswerAdapter;
import unnamed.CollectionEditItem;
import unnamed.DatePickerHelper;
import unnamed.CollectionTextItem;
import unnamed.ItemClickListener;
import unnamed.CollectionHintItem;
import unnamed.TitledItem;
import unnamed.DatePickerDialogs;
import unnamed.OnTextChangeListener;
import unnamed.ToastUtil2;
import unnamed.MessageManager;
import unnamed.StyleResIds;
import unnamed.BackClickListener;
import unnamed.Logger7;
import unnamed.IconRes;
import unnamed.IdRes13;
import unnamed.LayoutIds22;
import unnamed.DateUtil3;
import unnamed.CollectionStrings;
import unnamed.ConversationManager2;

public class ViewCollectionSubmissionActivity extends SuperActivity implements TopBarView.OnButtonClickListener, ItemClickListener, OnTextChangeListener,BackClickListener {

    /**
     * Tag passed to every Logger7 call in this activity.
     */
    private final String LOG_TAG = "ViewCollectionSubmissionActivity";

    private TopBarView mTopBar;
    private RecyclerView mQuestionList;
    private Collection mCollection;
    /**
     * True when the current account has answers in mCollectionResult; refreshFilledState sets it
     * and setupAdapter passes it to setSuppressAutoFocus. It starts true, which holds until a
     * result is available.
     */
    private boolean mAlreadyFilled = true;

    /**
     * Rows shown by the adapter: the title row, an optional hint row, then one row per question. A
     * row's index equals its adapter position, which onItemTextChanged, onItemClick and submitForm
     * rely on when they cast rows.
     */
    private List<ListItem> mData;
    private CollectionAnswerAdapter mAnswerCollectionAdapter;
    /**
     * Last EditText reported by the adapter's focus listener; onItemClick clears its focus when a
     * picker opens.
     */
    private EditText mOnFocusView;
    /**
     * Comes from the cache or the server and can be null until one of them supplies it;
     * refreshFilledState does nothing while it is null.
     */
    private CollectionResult mCollectionResult;
    /**
     * Set by every edit. It makes doBack ask before leaving and stops fetchCollectionResult from
     * rebuilding mData, which would replace the typed answers.
     */
    private boolean mFormUpdated = false;

    private ViewCollectionSubmissionActivity_Param mParam;
  
    @Override
    public void onItemTextChanged(int position, int action, String text, View v, BaseViewHolder4 holder) {
        // Only action 1 changes data; the row at position is cast to CollectionEditItem, so this
        // path expects text-edit rows.
        Logger7.info(LOG_TAG, "ViewHolder.onTextChanged", position, action, text);
        if (action == 1) {
            CollectionEditItem item = (CollectionEditItem) mData.get(position);
            item.setAnswer(text);
            enableSubmitButton();
            mFormUpdated = true;
        }
    }


    /**
     * Set once onSwipeToClose runs; after that doBack finishes at once even with unsaved edits.
     */
    private boolean mIsSwipingToClose = false;

    @Override
    public void onSwipeToClose() {
        mIsSwipingToClose = true;
    }

    @Override
    public void bindView() {
        super.bindView();

        mTopBar = (TopBarView) findViewById(IdRes13.top_bar);
        mQuestionList = (RecyclerView) findViewById(IdRes13.question_list);
        // The layout manager is set here, before setupAdapter attaches an adapter.
        mQuestionList.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Reached from top-bar button 1 and from onBackClick. With unsaved edits a dialog appears: the
     * positive button finishes, the negative one dismisses the dialog and keeps the page open.
     */
    public final void doBack() {
        if (mFormUpdated && !mIsSwipingToClose) {
            BaseDialogUtil.showMessageDialog(this, null, WwUtil.getString(CollectionStrings.leave_edit_tip), WwUtil.getString(CollectionStrings.leave_edit_confirm), WwUtil.getString(CollectionStrings.leave_edit_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.dismiss();
                            break;
                        case DialogInterface.BUTTON_POSITIVE:
                            finish();
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The keyboard is hidden so it does not stay open once the page is gone;
        // overridePendingTransition has to follow super.finish() to apply the exit animation.
        WwUtil.hideSoftInput(this);

        overridePendingTransition(StyleResIds.minResId, StyleResIds.maxResId);
    }

    /**
     * Returns true when mData is null or every edit and text row has a null or empty answer; title
     * and hint rows are not checked. One answered date row with all edit rows blank gives false.
     */
    public final boolean isFormEmpty(){
        if(mData == null){
            return true;
        }
        for(int i = 0; i< mData.size();i++){
            if(mData.get(i) instanceof CollectionEditItem){
                 if(!StringUtils3.isNullOrEmpty(((CollectionEditItem) mData.get(i)).getAnswer())){
                     return false;
                 }
            }else if(mData.get(i) instanceof CollectionTextItem){
                if(!StringUtils3.isNullOrEmpty(((CollectionTextItem) mData.get(i)).getAnswer())){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Built on the first tap of a time row and reused for later taps.
     */
    private DatePickerHelper mDatePickerHelperForTime;
    /**
     * Row index of the last tapped picker row. Picker callbacks read this field, not a captured
     * position, so the result goes to the row tapped most recently.
     */
    private int mPosition;

    /**
     * Needs a non-null mCollectionResult; refreshFilledState checks that before calling. The list
     * is cleared at once, and if the creator lookup returns a non-zero errorCode it stays empty
     * and the view is not updated.
     */
    public final void loadAnswerData() {
        if (mData == null) {
            mData = new ArrayList<>();

        } else {
            mData.clear();
        }


        UserManagerProvider.getUserManager().getUserByIdWithScene(mCollection.getCreator(), 4, 0, new IGetUserCallback() {
            @Override
            public void onResult(int errorCode, User user) {
                if (errorCode == 0) {
                    // Cleared again because the cached render and the fetched render can each have
                    // a lookup in flight; resetting before adding keeps the rows from being
                    // doubled.
                    mData.clear();
                    // Subtitle: the creator's display name, the creation day formatted yyyy-MM-dd
                    // and the filled-count text, joined by " · ".
                    String sb = user.getDisplayName() +
                            " · " +
                            new SimpleDateFormat("yyyy-MM-dd").format(new Date(mCollection.getCreateTime())) + " " +
                            " · " +
                            WwUtil.getFormattedString(CollectionStrings.filled_count, mCollectionResult.getFilledCnt())
                            ;
                    mData.add(new TitledItem(mCollection.getTitle(), sb));

                    // The hint row appears only when the current account already has answers.
                    if (mCollectionResult.getAnswersByVid(MK.service(IAccount.class).getVid()).size() != 0) {
                        mData.add(new CollectionHintItem(WwUtil.getString(CollectionStrings.already_filled_tip)));
                    }
                    // count numbers the questions from 1 in list order; it rises once per
                    // question, so here it always equals index + 1.
                    for (int index = 0, count = 1; index < mCollectionResult.getQuestionIds().size(); index++) {
                        long qId = mCollectionResult.getQuestionIds().get(index);
                        // If the account has answered, rows are prefilled with its answers, and
                        // text rows also get the original answer; otherwise every row starts with
                        // empty strings.
                        if(mCollectionResult.getAnswersByVid(MK.service(IAccount.class).getVid()).size() != 0){
                            // Types 1 and 3 become CollectionTextItem rows, which onItemClick
                            // serves with pickers; any other type becomes a CollectionEditItem.
                            if (mCollectionResult.getQuestionType(qId) == 1 || mCollectionResult.getQuestionType(qId) == 3) {
                                mData.add(new CollectionTextItem(count,
                                        mCollectionResult.getQuestionTexts().get(qId),
                                        mCollectionResult.getAnswersByVid(MK.service(IAccount.class).getVid()).get(qId),
                                        mCollectionResult.getOriginalAnswersByVid(MK.service(IAccount.class).getVid()).get(qId),
                                        qId, mCollectionResult.getQuestionType(qId)));
                                count++;
                            } else {
                                mData.add(new CollectionEditItem(count,
                                        mCollectionResult.getQuestionTexts().get(qId),
                                        mCollectionResult.getAnswersByVid(MK.service(IAccount.class).getVid()).get(qId),
                                        qId, mCollectionResult.getQuestionType(qId)));
                                count++;
                            }
                        }else{
                            if (mCollectionResult.getQuestionType(qId) == 1 || mCollectionResult.getQuestionType(qId) == 3) {
                                mData.add(new CollectionTextItem(count,
                                        mCollectionResult.getQuestionTexts().get(qId),
                                        "",
                                        "",
                                        qId, mCollectionResult.getQuestionType(qId)));
                                count++;
                            } else {
                                mData.add(new CollectionEditItem(count,
                                        mCollectionResult.getQuestionTexts().get(qId),
                                        "",
                                        qId, mCollectionResult.getQuestionType(qId)));
                                count++;
                            }
                        }
                    }
                    // Each rebuild goes through updateView, which makes a new adapter rather than
                    // reusing the old one.
                    updateView();
                }
            }
        });


    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        // mParam is read first because isInConversation and submitForm use its conversationId.
        mParam = ViewCollectionSubmissionActivity_Param.fromIntent(this.getIntent());
        mCollection = mParam.collection;
        // The cached result, keyed by collect id, lets the page render at once.
        // fetchCollectionResult then replaces it and renders again unless the form was already edited.
        mCollectionResult = KeyValueCache.getInstance().get(mParam.collection.getCollectId(), CollectionResult.class);

        // Renders from the cached result when there is one; with an empty cache nothing renders
        // until the fetch returns.
        refreshFilledState();
        fetchCollectionResult();
    }
    @Override
    public View initLayout(LayoutInflater inflater) {
        // The layout is set through setContentView, so no view is returned.
        setContentView(LayoutIds22.activity_view_collection_submission);
        return null;
    }

    /**
     * Runs from initView and again from every updateView; resetTopBar clears the old buttons
     * first, so they are not added twice. The submit button starts disabled each time and only
     * enableSubmitButton turns it on.
     */
    public final void initTopBar() {

        mTopBar.resetTopBar();
        mTopBar.setButton(1, IconRes.icon_back, 0);
        mTopBar.setButton(2, 0, CollectionStrings.collection_title);

        //当前用户在会话中时才展示提交按钮
        if (isInConversation()) {
            mTopBar.setButton(8, 0, CollectionStrings.submit);
            mTopBar.setButtonEnabled(8, false);
        }
        mTopBar.setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();

        // Only a warning: initData has already started the fetch.
        if(!NetworkUtil.isNetworkConnected()){
            ToastUtil2.showToastRes(CollectionStrings.network_error, Toast.LENGTH_SHORT);
        }

    }

    /**
     * The order is network check, keyboard hide, empty check, then request. The first and third
     * checks return early with a toast and send nothing.
     */
    public final void submitForm() {

        if(!NetworkUtil.isNetworkConnected()){
            ToastUtil2.showToastRes(CollectionStrings.network_error, Toast.LENGTH_SHORT);
            return;
        }

        WwUtil.hideSoftInput(this);

        if(isFormEmpty()){
            ToastUtil2.showToast(WwUtil.getString(CollectionStrings.form_empty_tip), Toast.LENGTH_SHORT);
            return;
        }

        RTXReplaceProtocol.FillCollectReq req = new RTXReplaceProtocol.FillCollectReq();
        req.collectId = mCollection.getCollectId();
        // The array is sized to mData so that answers[i] matches row i.
        RTXReplaceProtocol.CollectAns[] answers = new RTXReplaceProtocol.CollectAns[mData.size()];
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i) instanceof CollectionEditItem) {
                CollectionEditItem item = ((CollectionEditItem) mData.get(i));
                RTXReplaceProtocol.CollectAns ans = new RTXReplaceProtocol.CollectAns();
                ans.id = item.getQuestionId();
                // Edit rows send the same text as ans and originalAns, encoded with the platform
                // default charset.
                ans.ans = item.getAnswer().getBytes();
                ans.originalAns = item.getAnswer().getBytes();
                answers[i] = ans;
            } else if (mData.get(i) instanceof CollectionTextItem) {
                CollectionTextItem item = ((CollectionTextItem) mData.get(i));
                RTXReplaceProtocol.CollectAns ans = new RTXReplaceProtocol.CollectAns();
                ans.id = item.getQuestionId();
                // For time and date rows ans carries the displayed text and originalAns the
                // seconds-since-epoch string written by the pickers.
                if(item.getType() == CollectionType.TIME.getType()){
                    ans.originalAns = item.getOriginalAnswer().getBytes();
                    ans.ans = item.getAnswer().getBytes();
                }else if(item.getType() == CollectionType.DATE.getType()){
                    ans.originalAns =  item.getOriginalAnswer().getBytes();
                    ans.ans = item.getAnswer().getBytes();
                }
                answers[i] = ans;
            }
        }
        req.collectAns = answers;

        // The progress dialog is dismissed at the end of the callback on both success and failure.
        showProgress(WwUtil.getString(CollectionStrings.submitting));
        RtxRplcService.getService().FillCollect(req, new ICommonResponseCallback() {
            @Override
            public void onResult(int localErrorCode, int serverErrorCode, byte[] data) {
                Logger7.debug(LOG_TAG, "localErrorCode:", localErrorCode, "svrErrorCode:", serverErrorCode);
                // Success needs both error codes to be zero. It then reports the edit, sends a
                // collection message to the conversation and finishes; dismissProgress still runs
                // after finish.
                if (localErrorCode == 0 && serverErrorCode == 0) {
                    SS.report(79503303, "edit_form", 1);
                    ToastUtil2.showToast(WwUtil.getString(CollectionStrings.submit_success), Toast.LENGTH_SHORT);

                    MessageManager.getService().sendCollectionOpMessage(
                            ViewCollectionSubmissionActivity.this,
                            mParam.conversationId,
                            mCollection.getCollectDetail(),
                            MK.service(IAccount.class).getVid()
                    );
                    finish();
                } else {
                    ToastUtil2.showToast(WwUtil.getString(CollectionStrings.submit_failed), Toast.LENGTH_SHORT);
                }
                dismissProgress();
            }
        });
    }

    /**
     * On success the response is parsed, wrapped in a CollectionResult and cached under the
     * collect id. A null payload or a non-zero code is ignored with no message, and a parse
     * failure is only printed.
     */
    public final void fetchCollectionResult() {

        RtxRplcService.getService().GetCollect(mCollection.getCollectId(), new ICommonResponseCallback() {
            @Override
            public void onResult(int localErrorCode, int serverErrorCode, byte[] data) {
                if (data != null && localErrorCode == 0 && serverErrorCode == 0) {
                    try {
                        RTXReplaceProtocol.GetCollectRsp rsp = RTXReplaceProtocol.GetCollectRsp.parseFrom(data);
                        mCollectionResult = new CollectionResult(rsp);
                        KeyValueCache.getInstance().put(mParam.collection.getCollectId(), mCollectionResult);
                        // Once the form was edited the new result is stored and cached but the
                        // list is not rebuilt, so typed answers survive.
                        if (!mFormUpdated) {
                            refreshFilledState();
                        }
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Sets the shared ConversationManager2 instance to this page's conversation before looking up
     * the current account in it, which leaves that conversation selected for other callers.
     */
    public final boolean isInConversation() {

        ConversationManager2.getInstance().setConversation(mParam.conversationId);
        return ConversationManager2.getInstance().getConversationUserById(MK.service(IAccount.class).getVid()) != null;
    }

    public final void refreshFilledState() {
        if (mCollectionResult != null) {
            // The account counts as having filled the form when its answer map is non-empty.
            mAlreadyFilled = mCollectionResult.getAnswersByVid(MK.service(IAccount.class).getVid()).size() != 0;
            loadAnswerData();
        }
    }

    /**
     * Called on every updateView: each call builds a new adapter, attaches it in place of the old
     * one and registers this activity as its click and text listener.
     */
    public final void setupAdapter() {

        mAnswerCollectionAdapter = new CollectionAnswerAdapter();
        mAnswerCollectionAdapter.setListener(this);
        mQuestionList.setAdapter(mAnswerCollectionAdapter);
        mAnswerCollectionAdapter.setTextChangeListener(this);
        mAnswerCollectionAdapter.setSuppressAutoFocus(mAlreadyFilled);
        mAnswerCollectionAdapter.setFocusListener(new CollectionAnswerAdapter.FocusChangeListener() {
            @Override
            public void onFocusChanged(ListItem item, EditText editText) {
                // Remembered so onItemClick can clear this field's focus when it opens a picker.
                mOnFocusView = editText;
            }
        });
    }

    @Override
    public void onBackClick() {
            // Goes through the same unsaved-changes check as the top-bar back button.
            doBack();
    }

    /**
     * A null param attaches nothing to the intent.
     */
    public static Intent createIntent(Context context, ViewCollectionSubmissionActivity_Param param) {
        final Intent intent = new Intent();
        intent.setClass(context, ViewCollectionSubmissionActivity.class);
        if (param != null) {
            param.attachToIntent(intent);
        }

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onItemLongClick(int i, int i1, View view, View view1, BaseViewHolder4 viewHolder) {

        return false;
    }

    /**
     * Action 1 on edit_layout focuses its first child, so a tap anywhere in the row starts
     * editing. Action 3 on select_text or select_arrow opens a time or date picker for that row.
     */
    @Override
    public void onItemClick(int position, int action, View clickItem, View itemView, BaseViewHolder4 holder) {
        switch (action) {
            case 1:
                if(clickItem.getId() == IdRes13.edit_layout){
                    ((ViewGroup)clickItem).getChildAt(0).requestFocus();
                }
                break;

            default:
                break;
        }
        if (action == 3) {
            if (clickItem.getId() == IdRes13.select_text || clickItem.getId() == IdRes13.select_arrow) {
                WwUtil.hideSoftInput(this);
                mPosition = position;
                // The tapped row is expected to be a CollectionTextItem.
                CollectionTextItem collectionTextItem = (CollectionTextItem) mData.get(mPosition);
                if (collectionTextItem.getType() == CollectionType.TIME.getType()) {
                    if (mDatePickerHelperForTime == null) {
                        mDatePickerHelperForTime = new DatePickerHelper(this, new DatePickerViewGroup.OnDatePickListener() {
                            @Override
                            public void onPickCancle(Calendar calendar) {

                            }

                            @Override
                            public void onPickConfirm(Calendar calendar) {

                                CollectionTextItem collectionTextItem = (CollectionTextItem) mData.get(mPosition);
                                // Calendar months are zero-based, hence the + 1. The parts are
                                // joined without zero padding and parsed back with the pattern
                                // yyyy-MM-dd HH:mm.
                                String timeStromp = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
                                // Milliseconds become seconds, stored as originalAnswer; the
                                // display text multiplies back by 1000 before formatting.
                                int timeStrom = (int) (DateUtil3.parseTime("yyyy-MM-dd HH:mm", timeStromp) / 1000);
                                collectionTextItem.setOriginalAnswer(String.valueOf(timeStrom));
                                collectionTextItem.setAnswer(DateUtil3.formatTime("yyyy年MM月dd日 HH:mm", Long.valueOf(timeStrom) * 1000));
                                mAnswerCollectionAdapter.notifyItemChanged(mPosition);

                                enableSubmitButton();
                                mFormUpdated = true;
                            }

                            @Override
                            public void onSelectDate(int year, int month, int day, Calendar cal) {

                            }

                            @Override
                            public void onTimeChanged(int hour, int minute, Calendar cal) {

                            }
                        });
                    }
                    if (StringUtils3.isNullOrEmpty(collectionTextItem.getAnswer())) {
                        // An empty answer starts the picker at the current time, otherwise at the
                        // saved seconds times 1000.
                        mDatePickerHelperForTime.showSimple(2,System.currentTimeMillis(),1,false);
                    } else {
                        mDatePickerHelperForTime.showSimple(2,Long.valueOf(collectionTextItem.getOriginalAnswer()) * 1000,1,false);
                    }
                } else if (collectionTextItem.getType() == CollectionType.DATE.getType()) {
                    if (StringUtils3.isNullOrEmpty(collectionTextItem.getAnswer())) {
                        // The month from getYearMonthDay is reduced by one for the picker, and
                        // onDateSet adds one back before getDateMillis.
                        int[] mTodayTime = DateUtil3.getYearMonthDay(System.currentTimeMillis(), DateUtil3.getTimeZone());
                        DatePickerDialogs.createDatePicker(this, mTodayTime[0], mTodayTime[1] - 1, mTodayTime[2], new DatePickerDialogs.OnDateSelectedListener() {
                            @Override
                            public void onDateSet(int year, int month, int day) {

                                CollectionTextItem collectionTextItem = (CollectionTextItem) mData.get(mPosition);
                                // Stored as seconds in originalAnswer and shown with the
                                // date_format string in DateUtil3's time zone.
                                long time = DateUtil3.getDateMillis(year, month + 1, day) / 1000;
                                collectionTextItem.setOriginalAnswer(String.valueOf(time));
                                collectionTextItem.setAnswer(DateUtil3.formatTimeInZone(WwUtil.getString(CollectionStrings.date_format), Long.valueOf(time) * 1000, DateUtil3.getTimeZone()));
                                mAnswerCollectionAdapter.notifyItemChanged(mPosition);


                                enableSubmitButton();
                                mFormUpdated = true;
                            }
                        });

                    } else {
                        // The picker opens at the day saved in originalAnswer, converted back to
                        // milliseconds.
                        int[] mTime = DateUtil3.getYearMonthDay(Long.valueOf(collectionTextItem.getOriginalAnswer()) * 1000, DateUtil3.getTimeZone());
                        DatePickerDialogs.createDatePicker(this, mTime[0], mTime[1] - 1, mTime[2], new DatePickerDialogs.OnDateSelectedListener() {
                            @Override
                            public void onDateSet(int year, int month, int day) {

                                CollectionTextItem collectionTextItem = (CollectionTextItem) mData.get(mPosition);
                                long time = DateUtil3.getDateMillis(year, month + 1, day) / 1000;
                                collectionTextItem.setOriginalAnswer(String.valueOf(time));
                                collectionTextItem.setAnswer(DateUtil3.formatTimeInZone(WwUtil.getString(CollectionStrings.date_format), Long.valueOf(time) * 1000, DateUtil3.getTimeZone()));
                                mAnswerCollectionAdapter.notifyItemChanged(mPosition);


                                enableSubmitButton();
                                mFormUpdated = true;
                            }
                        });
                    }
                }
                // Any focused edit field loses focus while the picker is shown.
                if (mOnFocusView != null) {
                    mOnFocusView.clearFocus();
                }
            }
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View v, int buttonId) {

        // Button ids match initTopBar: 1 is back and 8 is submit.
        switch (buttonId) {
            case 1:
                doBack();
                break;

            case 8: {
                submitForm();
                break;
            }
        }
    }

    /**
     * Also switches the adapter to suppressed auto focus. It needs mAnswerCollectionAdapter to
     * exist; its callers all run from adapter or picker callbacks that come after updateView.
     */
    public final void enableSubmitButton(){
        mAnswerCollectionAdapter.setSuppressAutoFocus(true);
        mTopBar.setButtonEnabled(8, true);
    }

    /**
     * Rebinds the whole list and redraws every row.
     */
    public final void refreshAdapter() {
        mAnswerCollectionAdapter.bindData(mData);
        mAnswerCollectionAdapter.notifyDataSetChanged();
    }

    /**
     * Order: the adapter is created and attached, the top bar is reset, then the data is bound.
     */
    public final void updateView() {

        setupAdapter();
        initTopBar();
        refreshAdapter();
    }

    @Override
    public void onPageReady() {

    }

    @Override
    public void onPageHidden() {

    }
}
