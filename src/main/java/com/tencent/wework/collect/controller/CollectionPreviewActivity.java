/*
 * Shows the submissions of a collection form in a WebView and lets the user send the form to its
 * conversation or forward an exported file of it. onResume reads the launch parameters, and
 * loadCollection renders the page first from the key-value cache and again from a GetCollect
 * response for conversation members. renderPage loads an HTML template and replaces its $...$
 * placeholders with escaped title, creator, date, header and row values before loading it into the
 * WebView. The export area requests file info, stores it in mFileMessage and opens a forward
 * picker, and onActivityResult hands that same message to MessageManager. A special URL from the
 * page opens the submission screen, and the top-bar more menu leads to a send confirmation.
 */
package com.tencent.wework.collect.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.wecomponent.MK;
import com.tencent.wework.collect.api.CollectionPreviewActivity_Param;
import com.tencent.wework.collect.api.ViewCollectionSubmissionActivity_Param;
import com.tencent.wework.collect.model.CollectionResult;
import com.tencent.wework.common.controller.CommonLocalH5Activity;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.WwWebView;
import com.tencent.wework.foundation.model.pb.RTXReplaceProtocol;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.weworklocal.foundation.callback.ICommonResponseCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserCallback;
import com.tencent.weworklocal.foundation.logic.RtxRplcService;
import com.tencent.weworklocal.foundation.model.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.BaseDialogUtil;
import unnamed.ContactSelectRouter;
import unnamed.QyDiskProvider;
import unnamed.UserManagerProvider;
import unnamed.KeyValueCache;
import unnamed.StringUtils3;
import unnamed.Template;
import unnamed.TextJoiner;
import unnamed.ToastUtil2;
import unnamed.MessageManager;
import unnamed.StyleResIds;
import unnamed.Logger7;
import unnamed.IconRes;
import unnamed.IdRes13;
import unnamed.LayoutIds22;
import unnamed.CollectionStrings;
import unnamed.ConfigManager2;

/**
 * Top-bar clicks arrive through onTopBarViewButtonClicked, whose button ids 1 and 8 match the back
 * and more slots set in initTopBar.
 */
public class CollectionPreviewActivity extends SuperActivity implements TopBarView.OnButtonClickListener {
    private static final String LOG_TAG = "CollectionPreviewActivity";
    /**
     * URL the loaded page navigates to from its fill button; the WebViewClient set in initView
     * catches it and opens the submission screen instead of loading it.
     */
    private static final String TO_FILL_PAGE = "collection://filltable";

    private TopBarView mTopBar;
    private WwWebView mWebView;

    private LinearLayout mExportLayout;

    private CollectionPreviewActivity_Param mParam;
    private CollectionResult mCollectionResult;

    /**
     * Template text being filled; renderPage starts it fresh each time, and each fill step
     * replaces its own placeholder in place.
     */
    private StringBuilder mHtmlView;

    /**
     * CSV header cells: the first is the raw submitter label and the rest are CSV-encoded question
     * texts; cleared and refilled on every render.
     */
    private ArrayList<String> mHeaderList = new ArrayList<> ();
    /**
     * One comma-joined CSV line per submission, in submission order, rebuilt on every render.
     */
    private ArrayList<String> mCsvLineDataList = new ArrayList<> ();

    /**
     * Vids of all submitters, replaced with a new list by each fillTableData call.
     */
    private ArrayList<Long> mUsersHaveWrittenCollection;

    /**
     * Set by buildFileMessage when a forward starts and read again in onActivityResult, so it must
     * outlive the picker screen.
     */
    private WwRichmessage.FileMessage mFileMessage = null;

    /**
     * User agent before the suffix is appended, kept so that repeated renders don't stack the
     * suffix.
     */
    private String mBaseUserAgent = null;

    public static Intent createIntent(Context context, CollectionPreviewActivity_Param param) {
        Intent intent = new Intent();
        intent.setClass(context, CollectionPreviewActivity.class);
        // With a null param the intent carries only the target class and no extras.
        if (param != null) {
            param.attachToIntent(intent);
        }
        return intent;
    }

    @Override
    public void bindView() {
        super.bindView();
        mTopBar = (TopBarView) findViewById(IdRes13.top_bar);
        mWebView = (WwWebView) findViewById(IdRes13.web_view);
        mExportLayout = (LinearLayout) findViewById(IdRes13.export_layout);
    }

    public final void doBack() {
        finish();
    }

    public final void doMore(View view) {
        showMoreMenu();
    }

    /**
     * Returns a single-quoted JS string literal, so the caller must not add its own quotes. str
     * must be non-null. For example, a'b<c becomes 'a&#39;b&lt;c'.
     */
    public final String escapeHtml(String str) {
        // 反斜杠需先转义，避免破坏 JS 字符串
        str = str.replace("\\", "\\\\");
        str = str.replace("<", "&lt;");
        str = str.replace("'", "&#39;");

        // Both line-break characters map to the same entity, so "\r\n" becomes two "&#10;"
        // entities.
        str = str.replace("\n", "&#10;");
        str = str.replace("\r", "&#10;");

        return "'" + str + "'";
    }

    @Override
    public void finish() {
        super.finish();
        // After the activity is finished, WwUtil is notified and a custom exit transition replaces
        // the default one.
        WwUtil.onFinishActivity(this);
        this.overridePendingTransition(StyleResIds.minResId, StyleResIds.maxResId);
    }

    public final void forwardCollectFile() {
        // Without a connection only a toast is shown and no request is sent.
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showToast(CollectionStrings.network_unavailable_tip, 0);
            return;
        }
        RtxRplcService.getService().GetForwardFileInfo(mParam.collection.getCollectId(), new ICommonResponseCallback() {
            @Override
            public void onResult(int errCode, int retCode, byte[] rsp) {
                Logger7.info(LOG_TAG, "GetForwardFileInfo.onResult", Integer.valueOf(errCode), retCode);
                // failCode is errCode when that is non-zero and 1 otherwise, and the catch also
                // sets 1, so it is non-zero on every path that reaches the check below.
                int failCode = errCode != 0 ? errCode : 1;
                // A toast appears for a non-zero errCode, a non-zero retCode, a null rsp, or a
                // parse or launch exception.
                if (errCode == 0 && retCode == 0 && rsp != null) {
                    try {
                        RTXReplaceProtocol.GetCollectFileRsp resp;
                        resp = RTXReplaceProtocol.GetCollectFileRsp.parseFrom(rsp);
                        Logger7.info(LOG_TAG, "GetForwardFileInfo  onResult resp", mParam.collection.getCollectId(), resp.toString());
                        // This must run first, because the message item below and the later
                        // onActivityResult both use mFileMessage.
                        buildFileMessage(resp);

                        // The file message is wrapped as a message item and registered as the
                        // selected item in QyDiskProvider before the picker starts.
                        IMsgItem item = MessageManager.getInstance().createCloudDiskMessageItemNew(mFileMessage, 15);
                        QyDiskProvider.getInstance().setSelectMessageItem(item);
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // True when the config option is off and false when it is on; it is passed
                        // as the last argument of obtainSelectForMsgForward.
                        boolean disableNativePreview = !ConfigManager2.getInstance().getConfigOptionBooleanValue("disable_defalut_share_message_to_wechat_native");

                        bundle.putLong("select_extra_key_select_sub_index", 0L);
                        intent.putExtra("select_extra_key_key_saved_data", bundle);
                        // The launched intent is the one obtainSelectForMsgForward returns; the
                        // extras below go on it, while the saved-data bundle was put on the intent
                        // passed in.
                        intent = ContactSelectRouter.getInstance().obtainSelectForMsgForward(CollectionPreviewActivity.this, 1, 0L, 0L, "0", "", StringUtils3.bytesToString(resp.fileName), intent, 0, disableNativePreview);
                        intent.putExtra("select_extra_key_forward_op_hidden", true);
                        intent.putExtra("select_extra_key_forward_type", 2);
                        intent.putExtra("select_extra_key_is_show_cloud_disk_folder", true);
                        // Request code 102 comes back in onActivityResult, which passes it to
                        // MessageManager together with mFileMessage.
                        startActivityForResult(intent, 102);

                        // Returning here skips the failure toast below.
                        return;
                    } catch (Throwable e) {
                        Logger7.info(LOG_TAG, "GetForwardFileInfo exception", e.getMessage());
                        failCode = 1;
                    }
                }
                if (failCode != 0) {
                    ToastUtil2.showTypedToast(3, CollectionStrings.export_failed_tip);
                }
            }
        });

    }

    public final void buildFileMessage(RTXReplaceProtocol.GetCollectFileRsp resp) {
        // A new message is built on every call, copying id, name, AES key, MD5 and size from the
        // response.
        mFileMessage = new WwRichmessage.FileMessage();
        mFileMessage.fileId = resp.fileId;
        mFileMessage.fileName = resp.fileName;

        mFileMessage.aesKey = resp.aesKey;
        mFileMessage.md5 = resp.fileMd5;
        mFileMessage.size = resp.fileSize;
    }

    public final boolean isUserInConversation() {
        // Side effect: makes mParam.conversationId the current conversation in MessageManager,
        // then looks up the signed-in account's vid in it; a non-null user means the account is a
        // member.
        MessageManager.getInstance().setConversation(mParam.conversationId);
        return MessageManager.getInstance().getConversationUserById(MK.service(IAccount.class).getVid()) != null;
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        setContentView(LayoutIds22.collection_preview_layout);
        // The content view is set here directly, so null is returned.
        return null;
    }

    public final void initTopBar() {

        mTopBar.resetTopBar();
        // Slots 1 and 8 are the back and more buttons handled in onTopBarViewButtonClicked; slot 2
        // shows only the title text.
        mTopBar.setButton(1, IconRes.back_icon, 0);
        mTopBar.setButton(2, 0, WwUtil.getString(CollectionStrings.preview_title));
        mTopBar.setButton(8, IconRes.more_icon, 0);
        mTopBar.setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        mExportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forwardCollectFile();
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading the special URL; every other URL
                // gets the default handling.
                if (url.equals(TO_FILL_PAGE)) {
                    ViewCollectionSubmissionActivity_Param param = new ViewCollectionSubmissionActivity_Param();
                    param.collection = mParam.collection;
                    param.conversationId = mParam.conversationId;
                    WwUtil.startActivity(ViewCollectionSubmissionActivity.createIntent(CollectionPreviewActivity.this, param));
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    public final void loadCollection() {
        // The offline toast does not return, so a cached copy still renders below.
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showToast(CollectionStrings.network_unavailable_tip, 0);
        }

        // 优先加载缓存
        mCollectionResult = KeyValueCache.getInstance().get(mParam.collection.getCollectId(), CollectionResult.class);
        // A cached result renders at once; a network result that arrives later renders the page
        // again.
        if (mCollectionResult != null) {
            Logger7.debug(LOG_TAG, "load data from cache");
            renderPage();
        }

        // Only conversation members request fresh data; others see only the cached copy, if there
        // is one.
        if (isUserInConversation()) {
            RtxRplcService.getService().GetCollect(mParam.collection.getCollectId(), new ICommonResponseCallback() {
                @Override
                public void onResult(int errCode, int retCode, byte[] rsp) {
                    if (rsp != null && errCode == 0 && retCode == 0) {
                        try {
                            RTXReplaceProtocol.GetCollectRsp resp = RTXReplaceProtocol.GetCollectRsp.parseFrom(rsp);
                            mCollectionResult = new CollectionResult(resp);

                            // The fresh result overwrites the cache entry under the same collect
                            // id, so the next open renders it first.
                            KeyValueCache.getInstance().put(mParam.collection.getCollectId(), mCollectionResult);
                            if (mCollectionResult != null) {
                                Logger7.debug(LOG_TAG, "load data from network");
                                renderPage();
                            }
                        } catch (InvalidProtocolBufferNanoException e) {
                            Logger7.debug(LOG_TAG, e.getMessage());
                        }
                    }
                }
            });
        }
    }

    public final void fillTableData() {
        StringBuilder tableData = new StringBuilder();
        mUsersHaveWrittenCollection = new ArrayList<Long>();

        ArrayList<String> perUserList = new ArrayList<String>();

        for (int i = 0; i < mCollectionResult.getSubmissions().size(); ++i) {
            // The vid is final so that the callback below can fetch this submitter's answers.
            final long vid = mCollectionResult.getSubmissions().get(i).vid;
            mUsersHaveWrittenCollection.add(vid);
            // Each successful lookup appends one JS object and a trailing comma, e.g. for Ann with
            // answers x and y: {status: 0, data: ['Ann','x','y']}, with the name first and then
            // the answers in getQuestionIds order to match the header columns; perUserList
            // collects the same values as CSV fields.
            UserManagerProvider.getUserManager().getUserByIdWithScene(vid, 4, 0L, (retCode, user) -> {
                if (retCode == 0 && user != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("{\n");
                    sb.append("        status: 0,\n");
                    sb.append("        data: [");
                    sb.append(escapeHtml(user.getDisplayName()));
                    perUserList.add(toCsvField(user.getDisplayName()));
                    for (int j = 0; j < mCollectionResult.getQuestionIds().size(); ++j) {
                        long qid = mCollectionResult.getQuestionIds().get(j);
                        String answerText = mCollectionResult.getAnswersByVid(vid).get(qid);

                        sb.append(",");
                        sb.append(escapeHtml(answerText));
                        perUserList.add(toCsvField(answerText));
                    }
                    sb.append("]\n");
                    sb.append("      }");

                    tableData.append(sb);
                    tableData.append(",");
                }
            });
            // The CSV line joins whatever perUserList holds at this point, and clearing the list
            // readies it for the next submitter.
            mCsvLineDataList.add(TextJoiner.withSeparator(",").join(perUserList));
            perUserList.clear();
        }

        // If the template has no $tableData$, indexOf returns -1 and replace throws, which the
        // catch in renderPage logs.
        int tableDataPos = mHtmlView.indexOf("$tableData$");
        mHtmlView.replace(tableDataPos, tableDataPos + "$tableData$".length(), tableData.toString());
    }

    /**
     * 转换为CSV类型字段字符串
     */
    public final String toCsvField(String originalField) {
        // originalField must be non-null. A field is quoted for a comma, newline or period, or for
        // a space inside the trimmed text (leading or trailing spaces alone don't count); e.g. a,b
        // becomes "a,b" and say "hi" now becomes "say ""hi"" now", while x"y has none of these
        // characters and stays x"y.
        String field = "";
        if (originalField.contains(",") || originalField.contains("\n") || originalField.contains(".") ||
                StringUtils3.trimOrEmpty(originalField).contains(" ")) {// 字段是否包含逗号、换行、句点或空格
            if (originalField.contains("\"")) {
                originalField = originalField.replaceAll("\"", "\"\"");// 转义
            }
            field = "\"" + originalField + "\"";// 标准CSV格式要求字段首尾须包含引号
        } else {
            field = originalField;
        }
        // Only an empty input reaches this with an empty field, since a quoted field has at least
        // two characters.
        if (field.equals("")) {
            // 当输出为空时设置为""
            field = "\"\"";
        }
        return field;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forward message From MessageManager
        if (Activity.RESULT_OK == resultCode) {
            // Runs only when the picker returns RESULT_OK; the request code and the mFileMessage
            // built in forwardCollectFile go to MessageManager along with the forward text.
            MessageManager.getInstance().onActivityResult_CollectionPreviewActivity(this, data, requestCode, mFileMessage, getResources().getString(CollectionStrings.forward_file_text));
        }
    }

    @Override
    public void onBackClick() {
        doBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Parameters are reread and the collection reloaded on every resume, so returning from the
        // submission screen refreshes the preview.
        mParam = CollectionPreviewActivity_Param.fromIntent(getIntent());
        loadCollection();
        initTopBar();
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        if (buttonId == 1) {
            doBack();
        } else if (buttonId == 8) {
            doMore(view);
        }
    }

    public final void renderPage() {
        // Each render starts from a fresh template, because earlier replacements removed the
        // placeholders.
        mHtmlView = new StringBuilder();
        mHtmlView.append(Template.load(this, Template.collectionPreview));

        // Clearing the lists keeps a cached render followed by a network render from duplicating
        // lines.
        mHeaderList.clear();
        mCsvLineDataList.clear();
        try {
            // 填充标题和发起人
            fillTitleAndPerson();

            fillTableHeader();
            fillTableData();
            updateFillButtonVisibility();
            applyUserAgent();

            // With a null base URL and null history URL, the filled text is loaded as UTF-8
            // text/html.
            mWebView.loadDataWithBaseURL(null, mHtmlView.toString(), "text/html", "UTF-8", null);

            // The export area becomes visible only when every step above finishes without an
            // exception.
            mExportLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Logger7.error(LOG_TAG, e);
        }
    }

    public final void updateFillButtonVisibility() {
        // The placeholder gets the JS literal true or false from the same membership check that
        // gates the network refresh.
        int position = mHtmlView.indexOf("$showFillBtn$");
        if (isUserInConversation()) {
            mHtmlView.replace(position, position + "$showFillBtn$".length(), "true");
        } else {
            mHtmlView.replace(position, position + "$showFillBtn$".length(), "false");
        }
    }

    public final void fillTitleAndPerson() {

        // The five placeholders are replaced only inside this callback, and only when the creator
        // lookup succeeds with a non-null user.
        UserManagerProvider.getUserManager().getUserByIdWithScene(mParam.collection.getCreatorId(), 4, 0L, new IGetUserCallback() {
            @Override
            public void onResult(int retCode, User user) {
                if (retCode == 0 && user != null) {

                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    // The creation time is read as epoch milliseconds and formatted as yyyy-MM-dd
                    // in the device's default time zone.
                    String dateTime = format.format(new Date(mParam.collection.getCreateTime()));

                    int titlePosition = mHtmlView.indexOf("$title$");
                    mHtmlView.replace(titlePosition, titlePosition + "$title$".length(), escapeHtml(mParam.collection.getTitle()));

                    int personPosition = mHtmlView.indexOf("$person$");
                    mHtmlView.replace(personPosition, personPosition + "$person$".length(), escapeHtml(user.getDisplayName()));

                    int datePosition = mHtmlView.indexOf("$date$");
                    mHtmlView.replace(datePosition, datePosition + "$date$".length(), escapeHtml(dateTime));

                    int filledPosition = mHtmlView.indexOf("$filledNum$");
                    // The filled count is the number of submissions in mCollectionResult,
                    // formatted through a string resource and then escaped.
                    mHtmlView.replace(filledPosition, filledPosition + "$filledNum$".length(), escapeHtml(WwUtil.getFormattedString(CollectionStrings.filled_count_format, mCollectionResult.getSubmissions().size())));

                    int surveyPosition = mHtmlView.indexOf("$iwantSurvey$");
                    // This value is inserted as is, without escapeHtml, so it is not wrapped in
                    // quotes.
                    mHtmlView.replace(surveyPosition, surveyPosition + "$iwantSurvey$".length(), WwUtil.getString(CollectionStrings.want_survey_text));
                }
            }
        });
    }

    /**
     * With submitter label S and questions Name and "Age, years", the page gets 'S','Name','Age,
     * years' and mHeaderList gets S, Name and "Age, years" in quotes, in getQuestionIds order, the
     * same order fillTableData uses for answers.
     */
    public final void fillTableHeader() {
        StringBuilder tableHeader = new StringBuilder();
        tableHeader.append(escapeHtml(WwUtil.getString(CollectionStrings.submitter_header)));
        mHeaderList.add(WwUtil.getString(CollectionStrings.submitter_header));
        for (long qid : mCollectionResult.getQuestionIds()) {
            String questionText = mCollectionResult.getQuestionTexts().get(qid);
            tableHeader.append(",");
            tableHeader.append(escapeHtml(questionText));
            mHeaderList.add(toCsvField(questionText));

        }
        Logger7.debug(LOG_TAG, "mHtmlView ", mHtmlView.toString());
        // If the template has no $tableHeader$, indexOf returns -1 and replace throws, which the
        // catch in renderPage logs.
        int tableHeaderPos = mHtmlView.indexOf("$tableHeader$");
        Logger7.debug(LOG_TAG, "tableHeaderPos ", tableHeaderPos);
        mHtmlView.replace(tableHeaderPos, tableHeaderPos + "$tableHeader$".length(), tableHeader.toString());
        Logger7.debug(LOG_TAG, "mHtmlView.replace success ", mHtmlView);
    }

    /**
     * 设置webview userAgent
     */
    public final void applyUserAgent() {
        WebSettings settings = mWebView.getSettings();
        // The first call stores the WebView's own agent; later calls start from the stored value
        // rather than the decorated one set below, so the suffix is added only once.
        String userAgentString = mBaseUserAgent != null ? mBaseUserAgent : settings.getUserAgentString();
        if (userAgentString == null) {
            userAgentString = "";
        }
        mBaseUserAgent = userAgentString;
        userAgentString = userAgentString + " " + "MicroMessenger/7.0.1";
        // The static WwWebView.UA gets the agent with the suffix but without decoration, while the
        // settings get the decorated form.
        WwWebView.UA = userAgentString;
        settings.setUserAgentString(CommonLocalH5Activity.decorateUserAgent(userAgentString));
    }

    public final void showMoreMenu() {

        List<String> items = new ArrayList();

        String fillString = WwUtil.getString(CollectionStrings.send_collection_item);
        items.add(fillString);

        BaseDialogUtil.showStringListDialog(this, null, items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 判断是否只剩下一个
                if (1 == items.size()) {
                    // With one entry in the list, index 0 is the send item.
                    switch (which) {
                        case 0:
                            // 提示用户确认发送
                            confirmSendCollection();
                            break;
                    }
                } else {
                    switch (which) {
                        case 0:
                            // 填表
                            ViewCollectionSubmissionActivity_Param param = new ViewCollectionSubmissionActivity_Param();
                            param.collection = mParam.collection;
                            param.conversationId = mParam.conversationId;
                            WwUtil.startActivity(ViewCollectionSubmissionActivity.createIntent(CollectionPreviewActivity.this, param));
                            break;
                        case 1:
                            // 提示用户确认发送
                            confirmSendCollection();
                    }
                }
            }
        });
    }

    public final void confirmSendCollection() {
        String positiveButton = WwUtil.getString(CollectionStrings.send_button);
        String message = WwUtil.getString(CollectionStrings.send_collection_confirm);
        String title = null;
        String negativeButton = WwUtil.getString(CollectionStrings.cancel_button);

        // A null title shows the dialog without a title.
        BaseDialogUtil.showMessageDialog(this, title, message, positiveButton, negativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // 发送收集表到会话
                        MessageManager.getInstance().sendCollectionMessage(CollectionPreviewActivity.this, mParam.conversationId, mParam.collection.getCollectDetail());
                        // The preview closes right after sendCollectionMessage, which receives the
                        // stored conversation id and the collection's detail.
                        finish();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            }
        });
    }
}
