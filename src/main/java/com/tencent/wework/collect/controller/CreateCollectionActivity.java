/*
 * Screen for building a collection form, meaning a title plus up to 20 typed questions, and
 * posting it to a conversation. FormData holds the title, question and footer objects, and
 * buildList flattens them into the single items list that CollectionEditAdapter shows. Adapter
 * callbacks for clicks and text edits write back into those same objects and then rebuild or
 * refresh the list. Submitting packs the non-empty questions into a CreateCollectReq; a successful
 * reply is parsed and sent as a collection message before the screen closes. The history screen
 * can prefill the form from an earlier collection.
 */
package com.tencent.wework.collect.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.tencent.wework.collect.api.CreateCollectionActivity_Param;
import com.tencent.wework.collect.model.CollectionType;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.RTXReplaceProtocol;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonResponseCallback;
import com.tencent.weworklocal.foundation.logic.RtxRplcService;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialogUtil;
import unnamed.ListItem;
import unnamed.BlankItem;
import unnamed.CollectionEditAdapter;
import unnamed.FooterItem2;
import unnamed.QuestionItem;
import unnamed.NamedItem;
import unnamed.StringUtils3;
import unnamed.BaseViewHolder4;
import unnamed.StringUtil3;
import unnamed.ItemClickListener;
import unnamed.TypeSelectDialog;
import unnamed.ThreadUtil;
import unnamed.OnTextChangeListener;
import unnamed.ToastUtil2;
import unnamed.MessageManager;
import unnamed.StyleResIds;
import unnamed.BackClickListener;
import unnamed.Logger7;
import unnamed.IconRes;
import unnamed.IdRes13;
import unnamed.LayoutIds22;
import unnamed.CollectionStrings;

public class CreateCollectionActivity extends SuperActivity implements TopBarView.OnButtonClickListener, ItemClickListener, OnTextChangeListener, BackClickListener {
    private final String LOG_TAG = "CreateCollectionActivity";

    private static final int REQ_CODE_CHECK_HISTORY = 1;
    /**
     * Only index 0 of titles and footers is ever read. items holds the same title, question and
     * footer instances, so an edit made through an adapter position also changes the matching
     * entry in titles or questions.
     */
    public static class FormData {
        public List<ListItem> items = new ArrayList<>();
        public List<NamedItem> titles = new ArrayList<>();
        public List<QuestionItem> questions = new ArrayList<>();
        public List<BlankItem> blanks = new ArrayList<>();
        public List<FooterItem2> footers = new ArrayList<>();
        /**
         * Set by buildList to the size of items, which is the question count plus three.
         */
        public int itemCount;
    }

    private CreateCollectionActivity_Param mParam;
    private FormData mData;

    private TopBarView mTopBar;
    private RecyclerView mQuestionList;
    private CollectionEditAdapter mAdapter;
    /**
     * Recomputed by doBack on each back press from isFormUntouched.
     */
    private boolean mCanExitDirectly = true;
    private boolean mIsSwipingToClose = false; //是否正在划动退出过程中
    /**
     * Set after a form is loaded from history; it picks which statistic key a successful submit
     * reports.
     */
    private boolean mIsFromOldForm = false;
    public final void doBack() {
        // The confirm dialog is skipped when the form is untouched or a swipe-to-close is under
        // way; otherwise the positive button finishes and the negative one only dismisses.
        mCanExitDirectly = isFormUntouched();
        if (!mCanExitDirectly && !mIsSwipingToClose) {

            BaseDialogUtil.showMessageDialog(this,null, WwUtil.getString(CollectionStrings.exit_dialog_message), WwUtil.getString(CollectionStrings.exit_dialog_confirm), WwUtil.getString(CollectionStrings.exit_dialog_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            finish();
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.dismiss();
                            break;
                    }
                }
            });

        } else {
            finish();
        }
    }
    // 标题为空或没有填写任何问题时，底部【提交】按钮置灰
    public final void updateSubmitState() {
        // Stays false unless the title has text after trimming and at least one question has
        // content; the footer's enabled flag then mirrors it.
        boolean isValid = false;

        if (StringUtils3.isEmpty(StringUtils3.trim(mData.titles.get(0).getName())) || mData.questions.size() == 0) {
            //判断title字符串是否是空的，或者question数量，只要有一个满足，就标示invalid
        } else {
            // 至少有一个问题填写了内容才可提交
            for (QuestionItem question : mData.questions) {
                if (!StringUtils3.isEmpty(question.getContent())) {
                    isValid = true;
                }
            }
        }
        mData.footers.get(0).setEnabled(isValid);

        // buildList always puts the footer last, so the final adapter position is the footer row.
        mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
    }
    public final void submitCollection() {
        WwUtil.hideSoftInput(CreateCollectionActivity.this);

        // An empty title here is checked without trimming, unlike in updateSubmitState.
        if (mData.questions.size() == 0) return;

        if (StringUtils3.isEmpty(mData.titles.get(0).getName())) {
            ToastUtil2.show(WwUtil.getString(CollectionStrings.title_empty),0);
            return;
        }
        // Slots are filled by 1-based index from buildList. For example, with three questions
        // where the second is empty, only slots 0 and 2 are assigned.
        RTXReplaceProtocol.CollectQue[] queue= new RTXReplaceProtocol.CollectQue[mData.questions.size()];
        for (QuestionItem question : mData.questions) {
            if (StringUtils3.isEmpty(question.getContent())) {
                continue;
            }
            RTXReplaceProtocol.CollectQue collectQue = new RTXReplaceProtocol.CollectQue();
            collectQue.ques = question.getContent().getBytes();
            collectQue.type = question.getType();
            queue[question.getIndex() - 1] = collectQue;
        }
        byte[] title = mData.titles.get(0).getName().getBytes();
        RTXReplaceProtocol.CreateCollectReq request=new RTXReplaceProtocol.CreateCollectReq();
        request.ques=queue;
        request.roomId= mParam.conversationRemoteId;
        request.title=title;

        // The progress shown here is dismissed at the end of onResult, after the try/catch, so it
        // closes on failure, on success and on a parse exception.
        showProgress(WwUtil.getString(CollectionStrings.submitting));

        RtxRplcService.getService().CreateCollect(request, new ICommonResponseCallback() {
            @Override
            public void onResult(int localErrorCode, int svrErrorCode, byte[] data) {
                Logger7.debug(LOG_TAG, "localErrorCode:", localErrorCode, "svrErrorCode:", svrErrorCode);
                try {
                    // Any nonzero local or server code, or a null payload, counts as a failure;
                    // the user gets a toast and stays on the form.
                    if (data == null || localErrorCode != 0 || svrErrorCode != 0) {
                        ToastUtil2.show(WwUtil.getString(CollectionStrings.submit_failed),0);
                    } else {
                        if(mIsFromOldForm) {
                            //采集识别引入旧表单发表数量
                            SS.report(79503303, "new_old_form", 1);
                        }else{
                            //采集识别新发表数量
                            SS.report(79503303, "new_form", 1);
                        }
                        // The reply payload is decoded as the created collection's detail and
                        // passed on unchanged in the chat message.
                        RTXReplaceProtocol.CollectDetail detail = RTXReplaceProtocol.CollectDetail.parseFrom(data);
                        MessageManager.getMsgService().sendCollectionMessage(CreateCollectionActivity.this, mParam.conversationId, detail);
                        finish();
                    }
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                }
                dismissProgress();
            }
        });
    }

    @Override
    public void onItemClick(final int position, int id, View view, View view1, final BaseViewHolder4 viewHolder) {
        switch (id) {
            // Auto-focus is turned off before the rebuild, and the list then scrolls to the last
            // position so the new question and the footer come into view.
            case 2: // add question
                mAdapter.setAutoFocus(false);
                addQuestion();
                mQuestionList.scrollToPosition(mAdapter.getItemCount() - 1);
                break;
            case 4: // submit
                submitCollection();
                break;
            case 1: // question item
                // Only a tap on the type selector of a question row opens the dialog. Because the
                // title holds position 0, the position doubles as the 1-based question number in
                // the dialog title, e.g. position 2 gives question 2.
                if (view.getId() == IdRes13.type_selector) {
                    final QuestionItem q = (QuestionItem)mData.items.get(position);
                    WwUtil.hideSoftInput(CreateCollectionActivity.this);
                   // The dialog opens 200 ms after the soft input is hidden.
                   ThreadUtil.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TypeSelectDialog.show(CreateCollectionActivity.this, WwUtil.formatString(CollectionStrings.question_dialog_title, position), q.getType(), new TypeSelectDialog.TypeSelectCallback() {
                                @Override
                                public void onDelete(Dialog dialog) {
                                    // The last remaining question is never removed. After a
                                    // removal buildList renumbers the remaining questions and
                                    // resets their deletable flags.
                                    if (mData.questions.size() > 1) {
                                        mAdapter.setAutoFocus(false);
                                        QuestionItem questionItem = (QuestionItem)mData.items.get(position);
                                        mData.questions.remove(questionItem);
                                        buildList();
                                        refreshAdapter();
                                    }
                                    dialog.dismiss();
                                }

                                @Override
                                public void onTypeSelected(Dialog dialog, int type) {
                                    Logger7.info(LOG_TAG, "CreateCollectionActivity.onTypeSelected", type);
                                    q.setType(type);
                                    // A type outside the four listed keeps an empty name in the
                                    // toast.
                                    String typeName = "";
                                    if (type == CollectionType.DATE.getType()) {
                                        typeName = WwUtil.getString(CollectionStrings.type_date);
                                    }else if(type == CollectionType.TEXT.getType()){
                                        typeName = WwUtil.getString(CollectionStrings.type_text);
                                    }else if(type == CollectionType.TIME.getType()){
                                        typeName = WwUtil.getString(CollectionStrings.type_time);
                                    }else if(type == CollectionType.NUMBER.getType()){
                                        typeName = WwUtil.getString(CollectionStrings.type_number);
                                    }
                                    ToastUtil2.show(WwUtil.formatString(CollectionStrings.type_changed, typeName),0);
                                    // Only this row is redrawn, because a type change does not
                                    // alter the list's shape.
                                    mAdapter.notifyItemChanged(position);
                                    dialog.dismiss();
                                }
                            }, mData.questions.size() > 1);
                        }
                    },200L);
                }
                break;
        }
    }

    @Override
    public boolean onItemLongClick(int position, int id, View view, View view1, BaseViewHolder4 viewHolder) {
        return false;
    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }


    @Override
    public void onItemTextChanged(int position, int id, String text, View self, BaseViewHolder4 viewHolder) {
        Logger7.info(LOG_TAG, "ViewHolder.onTextChanged", position, id, text);
        // Id 3 comes from the title row and id 1 from a question row. The position indexes items,
        // whose entries are the very objects held in titles and questions.
        switch (id) {
            case 3: // title
                ((NamedItem) mData.items.get(position)).setName(text);
                updateSubmitState();
                break;
            case 1: // question content
                ((QuestionItem) mData.items.get(position)).setContent(text);
                updateSubmitState();
                break;
        }
    }

    // region DataSource: Building List

    public final void buildList() {
        // The list is always rebuilt in the order title, questions, one fresh BlankItem and the
        // footer, so callers can rely on position 0 being the title and the last position being
        // the footer.
        mData.items.clear();
        int count = 0;

        mData.items.add(mData.titles.get(0));

        for (QuestionItem question : mData.questions) {
            count++;
            // Indexes are 1-based and follow list order, so after a deletion the questions are
            // renumbered with no gaps; submitCollection uses them as array slots.
            question.setIndex(count);
            // A question can be deleted only while at least two exist.
            question.setDeletable(mData.questions.size() > 1);
            mData.items.add(question);
        }

        mData.items.add(new BlankItem());

        mData.items.add(mData.footers.get(0));

        mData.itemCount = mData.items.size();
    }

    public final void addQuestion() {
        // The form is capped at 20 questions; a request past the cap only shows a toast.
        if (mData.questions.size() >= 20) {
            ToastUtil2.showRes(CollectionStrings.question_limit,0);
        } else {
            QuestionItem question = new QuestionItem();
            // New questions default to the text type. The index given here is overwritten by the
            // renumbering in buildList anyway.
            question.setIndex(mData.questions.size() + 1);
            question.setType(CollectionType.TEXT.getType());
            mData.questions.add(question);

            buildList();
            refreshAdapter();
        }
    }

    @Override
    public void onSwipeToClose() {
        // Once set, this flag stays set, and doBack then finishes without asking.
        mIsSwipingToClose = true;
    }

    // endregion

    // 标题为空且仍是默认的两个空问题时，可直接退出
    public final boolean isFormUntouched(){
        boolean titleEmpty = StringUtils3.isEmpty(mData.titles.get(0).getName());

        // Only the default state counts as untouched, meaning exactly the two starting questions,
        // all empty. Three empty questions, for example, still trigger the exit dialog.
        boolean questionsEmpty = mData.questions.size() == 2;
        for (QuestionItem question : mData.questions) {
            if (!StringUtils3.isEmpty(question.getContent())) {
                questionsEmpty = false;
            }
        }

        return titleEmpty && questionsEmpty;
    }

    public final void initTopBar() {
        // Buttons 1 and 8 are the ids handled in onTopBarViewButtonClicked; button 2 shows the
        // title text.
        mTopBar.setButton(1, IconRes.ic_back,0);
        mTopBar.setButton(2, 0, CollectionStrings.top_bar_text);
        mTopBar.setButton(8, IconRes.ic_history,0);
        mTopBar.setOnButtonClickedListener(this);
    }

    @Override
    public void bindView() {
        super.bindView();

        mTopBar = findViewById(IdRes13.top_bar);
        mQuestionList = findViewById(IdRes13.question_list);

        // initData uses mQuestionList, so this view binding has to run before it.
        mQuestionList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(LayoutIds22.create_collection_activity);
        // The layout is set directly on the activity, so nothing is returned for the caller to
        // attach.
        return null;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        mAdapter = new CollectionEditAdapter(true);
        mQuestionList.setAdapter(mAdapter);
        mAdapter.setListener(this);
        mAdapter.setTextChangeListener(this);

        // The form starts with an empty title and two empty questions, the state isFormUntouched
        // treats as untouched. The BlankItem added here is cleared by buildList straight away.
        mData = new FormData();
        mData.titles.add(new NamedItem());
        mData.questions.add(new QuestionItem());
        mData.questions.add(new QuestionItem());
        mData.items.add(new BlankItem());
        mData.footers.add(new FooterItem2());

        buildList();
        refreshAdapter();
    }

    @Override
    public void initView() {
        super.initView();

        initTopBar();

        // 关闭条目变化动画
        SimpleItemAnimator animator = (SimpleItemAnimator) mQuestionList.getItemAnimator();
        // The cast relies on the list still using RecyclerView's default animator, which is a
        // SimpleItemAnimator.
        animator.setSupportsChangeAnimations(false);
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        switch (buttonId) {
            case 1: // back
                doBack();
                break;
            case 8: // history
                Intent intent = SuperActivity.obtainIntent(this, CollectionHistoryActivity.class, null);
                // The result is handled in onActivityResult under the same request code.
                startActivityForResult(intent, REQ_CODE_CHECK_HISTORY);
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every exit path goes through here, so the keyboard is hidden and the close transition is
        // applied whether the user submitted, confirmed or backed out.
        WwUtil.hideSoftInput(this);
        overridePendingTransition(StyleResIds.close_enter, StyleResIds.close_exit);
    }

    public final void refreshAdapter() {
        // The adapter gets the live items list rather than a copy, followed by a full refresh.
        mAdapter.bindData(mData.items);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_CHECK_HISTORY && resultCode == Activity.RESULT_OK) {
            RTXReplaceProtocol.CollectDetail detail = CollectionHistoryActivity.parseDetail(data);
            if (detail != null) {
                // The loaded detail replaces the title and every question. The questions get no
                // index until buildList runs just below.
                mData.items.clear();
                mData.questions.clear();
                mData.titles.get(0).setName(StringUtil3.bytesToString(detail.title));
                for (int i = 0; i < detail.collectQues.length; i++) {
                    QuestionItem question = new QuestionItem();
                    question.setContent(StringUtil3.bytesToString(detail.collectQues[i].ques));
                    question.setType(detail.collectQues[i].type);
                    mData.questions.add(question);
                }
                buildList();
                refreshAdapter();
                // updateSubmitState comes after buildList because it refreshes the footer at the
                // last position of the rebuilt list.
                updateSubmitState();
                mAdapter.setAutoFocus(false);
                mIsFromOldForm = true;
            }
        }
    }

    @Override
    public void onBackClick() {
        doBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mParam supplies the room id used in the submit request and the conversation id for the
        // sent message, so it must be read here before either is needed.
        mParam = CreateCollectionActivity_Param.fromIntent(this.getIntent());
        Logger7.debug(LOG_TAG, "conversationId", mParam.conversationId);
    }

    public static Intent createIntent(CreateCollectionActivity_Param param, Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CreateCollectionActivity.class);
        // With a null param the intent names only the target class and carries no extras.
        if (param != null) {
            param.attachToIntent(intent);
        }
        return intent;
    }
}
