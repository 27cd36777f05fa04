/*
 * Drives a document preview screen that pairs a DocPreviewWebView with native controls: a top bar,
 * an edit bar, a comments bar, a search bar, and tool bars and tool panels for either the
 * spreadsheet path (mailDocType 1) or the word-document path. init must run after the layout is
 * inflated and before the other methods, because it looks up every child view, sets mailDocType
 * and wires the web view. Tool bars and panels are inflated lazily from ViewStubs on first use and
 * then registered on the web view as decoration-state listeners. Clicks are turned into web view
 * commands, DocPreviewViewListener callbacks and SS statistics events. Search results and the
 * spreadsheet cell text travel between the native inputs and the web page as strings.
 */
package com.tencent.wework.wedoc.views;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.setting.views.CommonItemButton;
import com.tencent.wework.statistics.SS;
import com.tencent.wework.wedoc.R;
import com.tencent.wework.wedoc.listener.DocPreviewViewListener;
import com.tencent.wework.wedoc.model.DocPreviewState;
import com.tencent.wework.wedoc.model.ExcelPreviewState;
import com.tencent.wework.wedoc.utils.CommentsEditBarHelper;
import com.tencent.wework.wedoc.utils.WeDocUtil;
import com.tencent.wework.wedoc.view.ColorStyleView;
import com.tencent.wework.wedoc.view.DocExcelToolBar;
import com.tencent.wework.wedoc.view.DocPreviewExcelToolPanel;
import com.tencent.wework.wedoc.view.DocPreviewToolBar;
import com.tencent.wework.wedoc.view.DocPreviewWordToolPanel;
import com.tencent.wework.wedoc.view.DocTopbarView;
import com.tencent.weworklocal.foundation.logic.TcntDocService2;
import com.tencent.weworklocal.foundation.model.User;

import java.util.HashMap;

import unnamed.ContactSelectRouter;
import unnamed.UserManagerProvider;
import unnamed.ViewUtil;
import unnamed.StringUtils3;
import unnamed.Logger3;
import unnamed.ContactSelectCallback2;
import unnamed.EnterpriseMgrProvider;
import unnamed.KeyboardHeight;
import unnamed.ConversationManager2;

/**
 * Receives decoration state from the web view only after initWordToolbar has registered this view,
 * so undo/redo button updates start once the word tool bar exists.
 */
public class DocPreviewView extends FrameLayout implements OnDecorationStateListener {
    private static final String TAG = "DocPreviewView";
    public Context mContext;
    public TopBarView topBar;
    private EditText toolEditBar;
    private LinearLayout webViewContainer;
    public DocPreviewWebView webView;
    public String mDocId;
    private CommonItemButton commentsSendBtn;
    private EditText commentsEditBar;
    public DocPreviewToolBar toolBar;
    private DocExcelToolBar excelToolBar;
    private View commentsLayout;
    private LinearLayout searchLayout;
    private EditText searchEditBar;
    private TextView searchNum;
    private TextView searchPrevBtn;
    private TextView searchNextBtn;
    private FrameLayout searchNextBtnLayout;
    private FrameLayout searchPrevBtnLayout;
    public DocPreviewViewListener listener;
    private CommentsEditBarHelper excelToolBarEditBarHelper;
    public DocPreviewWordToolPanel wordToolPanel;
    private ViewStub wordToolPanelStub;
    private ViewStub wordToolBarStub;
    private ViewStub excelToolBarStub;
    private View toolsPanelContainer;
    private DocPreviewExcelToolPanel excelToolPanel;
    private ViewStub excelToolPanelStub;
    /**
     * Set by init; 1 selects the spreadsheet tool bar, panel and edit-bar handling, and other
     * values use the word-document controls (the tool bar methods check for 0 specifically).
     */
    public int mailDocType = 0;
    /**
     * Last reader count passed to setOnlineReaders, kept so the two record setters can re-evaluate
     * the eye button with it.
     */
    public int mOnlineReaderNum = 0;
    /**
     * Together with mShowHistoryViewRecord, decides whether the eye button stays visible when at
     * most one reader is online.
     */
    private boolean mHasViewRecord = false;
    private boolean mShowHistoryViewRecord = false;
    /**
     * Makes the eye-exposure event fire once per stretch in which the eye is shown; it is re-armed
     * when the eye is hidden.
     */
    private boolean mNeedReportSmallEye = true;

    /**
     * Pushes every edit of toolEditBar to the spreadsheet page; for non-spreadsheet documents
     * updateNativeInputToH5Excel does nothing because no edit-bar helper is created.
     */
    private TextWatcher innerTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateNativeInputToH5Excel();
        }
    };

    public DocPreviewView(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public DocPreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Sets up the top bar; it reads mailDocType, so init assigns that field before calling this.
     */
    public void initTopBar() {
        topBar = (TopBarView) findViewById(R.id.doc_preview_topbar);
        topBar.setButton(1, R.drawable.svg_topbar_icon_back, null);

        String str = WwUtil.getString(R.string.tcnt_doc);
        // Spreadsheet documents get the form title instead of the document title.
        if (mailDocType == 1) {
            str = WwUtil.getString(R.string.tcnt_doc_form);
        }

        topBar.setButton(2, 0, str);

        // The more button (slot 128, routed to clickTopBarRightSecondButton) starts disabled and
        // must be enabled elsewhere.
        topBar.setButton(128, R.drawable.top_bar_btn_more, 0);
        topBar.setButtonEnabled(128, false);

        // Slots 64 and 16, which onTopBarClicked routes to undo and redo, are only set up for
        // non-spreadsheet documents; their enabled state later follows onWordStateChangeListener.
        if (mailDocType != 1) {
            topBar.setButton(64, 0, 0);
            topBar.setButton(16, 0, 0);
        }

        topBar.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View view, int id) {
                onTopBarClicked(view, id);
            }
        });
    }

    //选择 系统的图片
    private void goToSelectImage() {
        if (listener != null) {
            listener.clickStartAlbum();
        } else {
            Logger3.error(TAG, "goToSelectImage() listener null");
        }
    }

    public void onClickAddAttach() {
        goToSelectImage();
    }

    /**
     * Configures the shared bottom edit bar. Only the spreadsheet path creates
     * excelToolBarEditBarHelper, which is what later lets updateNativeInputToH5Excel, the mention
     * button and setToolEditBarWithUserMap work; mention support follows isMentionEnable.
     */
    private void initEditBar() {
        toolEditBar = (EditText) findViewById(R.id.doc_toolbar_edit_text);

        // Spreadsheet input uses a Next action key and word documents a Done key; the action
        // itself is handled by whatever setOnEditorActionListener installs.
        if (mailDocType == 1) {
            toolEditBar.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            excelToolBarEditBarHelper = new CommentsEditBarHelper((Activity) mContext, toolEditBar);
            excelToolBarEditBarHelper.enableMention(isMentionEnable());
            excelToolBarEditBarHelper.setExcelMode(true);
            excelToolBarEditBarHelper.setTextChangedListener(toolbarEditState);
        } else {
            toolEditBar.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }

        // Added for both document types; destroy and setToolEditBar are the places that remove it.
        toolEditBar.addTextChangedListener(innerTextWatcher);

        //编辑状态下，隐藏工具面板
        toolEditBar.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Logger3.info(TAG, "toolEditBar onFocusChange():", hasFocus);
                if (hasFocus) {
                    hideToolPanel();
                }
            }
        });
    }

    /**
     * Starts one pixel below the default keyboard height so a first setToolPanelHeight call with
     * exactly the default height is not skipped by its equality check; inflating a panel resets it
     * to KeyboardHeight.getHeight().
     */
    private int mToolPanelHeight = WwUtil.getDimensionPixelSize(R.dimen.default_keyboard_height) - 1;

    /**
     * Shows the panel for the current document type; the getter inflates the panel on first use,
     * so this also creates it.
     */
    public void showToolPanel() {
        if (mailDocType == 1) {
            ViewUtil.setVisibleOrGone(getExcelToolPanel(), true);
        } else {
            ViewUtil.setVisibleOrGone(getWordToolPanel(), true);
        }
    }

    public void hideToolPanel() {
        if (mailDocType == 1) {
            ViewUtil.setVisibleOrGone(getExcelToolPanel(), false);
        } else {
            ViewUtil.setVisibleOrGone(getWordToolPanel(), false);
        }
    }

    /**
     * Resizes the current document type's tool panel, skipping the work when the height is
     * unchanged. Example: after inflation the field holds the keyboard height, so passing that
     * same height returns early, while passing 600 applies new params and stores 600.
     */
    public void setToolPanelHeight(int newHeight) {
        LinearLayout.LayoutParams toolPanelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, newHeight);

        Logger3.info(TAG, "setToolPanelHeight()", mToolPanelHeight, newHeight);
        if (mToolPanelHeight == newHeight) {
            return;
        }

        // Getting the panel may inflate it, which first applies the keyboard height; the new
        // params then override that.
        if (mailDocType == 1) {
            getExcelToolPanel().setLayoutParams(toolPanelParams);
        } else {
            getWordToolPanel().setLayoutParams(toolPanelParams);
        }

        mToolPanelHeight = newHeight;
    }

    /**
     * Slot 64 is the top bar undo button; onTopBarClicked sends its clicks to webView.undo().
     */
    public void enableUndo() {
        topBar.setButtonEnabled(64, true);
    }

    public void disableUndo() {
        topBar.setButtonEnabled(64, false);
    }

    public void enableRedo() {
        topBar.setButtonEnabled(16, true);
    }

    public void disableRedo() {
        topBar.setButtonEnabled(16, false);
    }

    /**
     * Inflates the spreadsheet panel from its stub on the first call and returns the same instance
     * afterwards; a ViewStub can only be inflated once, so all access goes through this getter.
     */
    private DocPreviewExcelToolPanel getExcelToolPanel() {
        if (excelToolPanel == null) {
            excelToolPanel = initExcelToolPanel();
        }
        return excelToolPanel;
    }

    private DocExcelToolBar getExcelToolbar() {
        if (excelToolBar == null) {
            excelToolBar = initExcelToolbar();
        }
        return excelToolBar;
    }

    /**
     * Binds the web view, handing it the listener held at this moment; setDocPreviewViewListener
     * forwards later listeners as well.
     */
    private <T extends Parcelable> void initWebView(String url) {
        webViewContainer = (LinearLayout) findViewById(R.id.doc_preview_main);
        webView = (DocPreviewWebView) findViewById(R.id.doc_webview);
        webView.setListener(listener);
        webView.setDocId(url);
    }

    private void initCommentsEdit() {
        commentsEditBar = (EditText) findViewById(R.id.doc_comments_edit);
        commentsSendBtn = (CommonItemButton) findViewById(R.id.comments_send);
        commentsSendBtn.setTextStyle(false, false);
        commentsSendBtn.setBackgroundResource(R.drawable.doc_send_background_color);
        commentsLayout = findViewById(R.id.comments_layout);
    }

    /**
     * Binds the search bar views; their listeners are attached separately by configureSearchBar.
     */
    private void initSearchLayout() {
        searchLayout = (LinearLayout) findViewById(R.id.search_layout);
        searchEditBar = (EditText) findViewById(R.id.doc_search_edit);
        searchPrevBtn = (TextView) findViewById(R.id.search_prev);
        searchNextBtn = (TextView) findViewById(R.id.search_next);
        searchNum = (TextView) findViewById(R.id.search_num);
        searchNextBtnLayout = (FrameLayout) findViewById(R.id.search_next_layout);
        searchPrevBtnLayout = (FrameLayout) findViewById(R.id.search_prev_layout);
        // Previous and next stay disabled until handleSearchResult reports that matches exist.
        searchPrevBtn.setEnabled(false);
        searchNextBtn.setEnabled(false);
    }

    public void focusToolEditBar() {
        if (toolEditBar != null) {
            toolEditBar.requestFocus();
        }
    }

    /**
     * Detaches the edit-bar watcher and focus listener, removes the web view from its container
     * and releases the edit-bar helper; every step checks for null, so it can run even if init did
     * not complete.
     */
    public void destroy() {
        if (toolEditBar != null) {
            toolEditBar.removeTextChangedListener(innerTextWatcher);
            toolEditBar.setOnFocusChangeListener(null);
        }

        if (webViewContainer != null) {
            webViewContainer.removeView(webView);
        }

        if (excelToolBarEditBarHelper != null) {
            excelToolBarEditBarHelper.destroy();
        }
    }

    /**
     * Must be called once after the layout is inflated; later methods assume the views found here
     * are present.
     */
    public void init(String docId, int docType) {

        // Assigned before the init helpers run because initTopBar and initEditBar branch on it.
        mailDocType = docType;
        mDocId = docId;

        initTopBar();
        initEditBar();
        initCommentsEdit();
        initSearchLayout();
        initWebView(docId);

        // Only the stubs are looked up here; the tool bars are inflated on demand by
        // getWordToolbar and getExcelToolbar.
        wordToolBarStub = (ViewStub) findViewById(R.id.vs_doc_preview_toolbar);
        excelToolBarStub = (ViewStub) findViewById(R.id.vs_excel_preview_toolbar);

        // The panel stubs live inside the panel container; if it is missing, a toast is shown and
        // the panel stubs stay null.
        toolsPanelContainer = findViewById(R.id.doc_preview_panel_container);
        if (toolsPanelContainer != null) {
            wordToolPanelStub = (ViewStub) toolsPanelContainer.findViewById(R.id.vs_doc_preview_toolpanel);
            excelToolPanelStub = (ViewStub) toolsPanelContainer.findViewById(R.id.vs_excel_preview_toolpanel);
        } else {
            Toast.makeText(mContext, "toolsPanelContainer is null", Toast.LENGTH_SHORT).show();
        }
    }

    //文档 canUndo状态
    @Override
    public void onWordStateChangeListener(DocPreviewState docState) {
        // Mirrors the web document's undo/redo availability onto top bar slots 16 and 64.
        if (docState.isCanReDo()) {
            enableRedo();
        } else {
            disableRedo();
        }

        if (docState.isCanUnDo()) {
            enableUndo();
        } else {
            disableUndo();
        }
    }

    //表格 canUndo状态
    @Override
    public void onExcelStateChangeListener(ExcelPreviewState excelState) {
        //暂不处理
    }

    /**
     * Dispatches word tool bar clicks. The order matters: any TextView is treated as a font-size
     * item and any ColorStyleView as a colour item, both reading an Integer tag, before the
     * remaining views are matched by id.
     */
    private void onToolBarClick(View v) {
        // A clickable tool bar button that is itself a TextView would be taken as a font-size item
        // here, so such buttons need Integer tags.
        if (v instanceof TextView) {
            webView.setFontSize((Integer) v.getTag());
        } else if (v instanceof ColorStyleView) {
            webView.setColor((Integer) v.getTag());
        } else {
            int viewId = v.getId();
            // The codes passed to onToolBarClicked match the tool types refreshToolBarState
            // highlights: 1 keyboard, 2 font, 3 paragraph, and 7 for done.
            if (viewId == R.id.doc_preview_toolbar_keyboard) {
                if (listener != null) {
                    listener.onToolBarClicked(1);
                }
                // Returning to the keyboard also hides the word panel, which inflates it if it has
                // not been shown yet.
                hideToolPanel();
            } else if (viewId == R.id.doc_preview_toolbar_todo) {
                webView.setToDo();
            } else if (viewId == R.id.doc_preview_toolbar_inline_image) {
                onClickAddAttach();
                SS.reportEvent(79505456, "wxdoc_doc_toolbar_insert_click", 1);
            } else if (viewId == R.id.doc_preview_toolbar_undo) {
                webView.undo();
            } else if (viewId == R.id.doc_preview_toolbar_redo) {
                webView.redo();
            } else if (viewId == R.id.doc_preview_toolbar_paragraph_spot) {
                // Switches the word panel's content and then lets the listener handle showing it
                // for tool type 3.
                wordToolPanel.changeToTextParagraphPanel();
                if (listener != null) {
                    listener.onToolBarClicked(3);
                }
                SS.reportEvent(79505456, "wxdoc_doc_toolbar_list_click", 1);
            } else if (viewId == R.id.doc_preview_toolbar_inline_table) {
                webView.insertTable();
            } else if (viewId == R.id.doc_preview_toolbar_font) {
                wordToolPanel.changeToTextStylePanel();
                if (listener != null) {
                    listener.onToolBarClicked(2);
                }
                SS.reportEvent(79505456, "wxdoc_doc_toolbar_font_click", 1);
            } else if (viewId == R.id.doc_preview_toolbar_done) {
                if (listener != null) {
                    listener.onToolBarClicked(7);
                }
            } else if (viewId == R.id.doc_preview_toolbar_at
                    || viewId == R.id.doc_preview_toolbar_at_front) {
                // Opens the contact picker and turns the chosen people into a JSON array of
                // objects with vid, name and an empty en_name, handed to webView.mentionPerson.
                ContactSelectCallback2 contactSelectCallback = new ContactSelectCallback2() {
                    @Override
                    public void onSelectReulst(Activity activity, boolean isCancle, IContactItem[] contactItems) {

                        // On cancel an empty JSON array ("[]") is sent instead of the picked
                        // people.
                        if (isCancle) {
                            JsonElement jsonElement = new JsonArray();
                            webView.mentionPerson(jsonElement.toString());
                        } else {
                            // The ids gathered here are only used by the user lookup in the
                            // non-personal branch.
                            long[] uids = new long[contactItems.length];
                            for (int i = 0; i < contactItems.length; i++) {
                                uids[i] = contactItems[i].getItemId();
                            }

                            // In personal-mode corps the picked items already carry their users,
                            // so the JSON is built directly from them.
                            if (EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp()) {
                                JsonArray personJsonArray = new JsonArray();
                                for (int i = 0; i < contactItems.length; i++) {
                                    JsonObject personObject = new JsonObject();
                                    personObject.addProperty("vid", contactItems[i].getUser().getRemoteId());
                                    personObject.addProperty("name", contactItems[i].getUser().getDisplayName());
                                    personObject.addProperty("en_name", "");
                                    personJsonArray.add(personObject);
                                }
                                webView.mentionPerson(personJsonArray.toString());
                            } else {
                                // Otherwise the users are fetched by id asynchronously, and the
                                // mention is sent from the callback.
                                UserManagerProvider.getUserManager().getUserByIdWithScene(uids, 4, 0L, (appCode, users) -> onUsersLoaded(appCode, users));
                            }
                        }
                    }

                    // Sends the mention only when the lookup returns code 0; any other code sends
                    // nothing, and names come from the concatenated-name display format.
                    private void onUsersLoaded(int appCode, User[] users) {
                        if (appCode == 0) {
                            JsonArray personJsonArray = new JsonArray();
                            for (User user : users) {
                                JsonObject personObject = new JsonObject();
                                personObject.addProperty("vid", user.getRemoteId());
                                personObject.addProperty("name", user.getDisplayName("", true, R.string.contact_concate_name, false, false));
                                personObject.addProperty("en_name", "");
                                personJsonArray.add(personObject);
                            }
                            webView.mentionPerson(personJsonArray.toString());
                        }
                    }
                };

                // The picker is opened from the hosting Activity, so mContext must be an Activity
                // here.
                ContactSelectRouter.getInstance().openNewConversationSelectWithCallback((Activity) mContext, 117, ConversationManager2.getInstance().isOpenWxRoomInvite(), contactSelectCallback);

                SS.reportEvent(79505456, "wxdoc_doc_toolbar_at_click", 1);

            } else if (viewId == R.id.doc_preview_toolbar_discuss) {
                webView.discuss();
                SS.reportEvent(79505456, "wxdoc_doc_toolbar_foward_click", 1);
            }
        }
    }

    /**
     * Sends the eye exposure event once, then stays silent until setOnlineReaders hides the eye
     * and resets the flag.
     */
    private void reportSmallEyeExposure() {
        if (mNeedReportSmallEye) {
            mNeedReportSmallEye = false;
            SS.reportEvent(79505456, "wedoc_eye_expose", 1);
        }
    }

    /**
     * Shows the eye button with a count when more than one reader is online, without a count when
     * there is a view record and history display is on, and hides it otherwise. Example: 3 readers
     * shows "3"; dropping to 1 with no history hides it and re-arms the exposure report.
     */
    public void setOnlineReaders(int onlineReaderNum) {
        mOnlineReaderNum = onlineReaderNum;
        // 设置小眼睛的状态:是否显示人数,是否只有一个
        if (onlineReaderNum > 1) {
            reportSmallEyeExposure();
            topBar.setButton(8, R.drawable.doc_topbar_eye, 0);
            if (topBar instanceof DocTopbarView) {
                ((DocTopbarView) topBar).setTopbarRightBtn4RightTopText(String.valueOf(onlineReaderNum));
            }
        } else if (mHasViewRecord && mShowHistoryViewRecord) {
            reportSmallEyeExposure();
            topBar.setButton(8, R.drawable.doc_topbar_eye, 0);
            if (topBar instanceof DocTopbarView) {
                ((DocTopbarView) topBar).setTopbarRightBtn4RightTopTextGone();
            }
        } else {
            // Hiding re-arms the exposure event so the next time the eye appears it is reported
            // again.
            hideSmallEyeView();
            mNeedReportSmallEye = true;
        }
    }

    /**
     * Re-runs the eye decision with the stored reader count so the new flag takes effect
     * immediately.
     */
    public void setHasViewRecord(boolean hasViewRecord) {
        mHasViewRecord = hasViewRecord;
        setOnlineReaders(mOnlineReaderNum);
    }

    public void setShowHistoryViewRecord(boolean showHistoryViewRecord) {
        mShowHistoryViewRecord = showHistoryViewRecord;
        setOnlineReaders(mOnlineReaderNum);
    }

    /**
     * Inflates the word panel on first use; shared by show, hide and resize.
     */
    private DocPreviewWordToolPanel getWordToolPanel() {
        if (wordToolPanel == null) {
            wordToolPanel = initWordToolPanel();
        }
        return wordToolPanel;
    }

    /**
     * Inflates the spreadsheet panel once, sizes it to the current keyboard height, routes its
     * clicks to onExcelToolPanelItemClicked and registers it for decoration state.
     */
    private DocPreviewExcelToolPanel initExcelToolPanel() {
        if (excelToolPanel == null) {
            excelToolPanel = (DocPreviewExcelToolPanel) excelToolPanelStub.inflate();

            // The height used here is also stored in mToolPanelHeight so setToolPanelHeight
            // compares against the real size.
            LinearLayout.LayoutParams toolPanelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KeyboardHeight.getHeight());
            mToolPanelHeight = KeyboardHeight.getHeight();
            excelToolPanel.setLayoutParams(toolPanelParams);
            excelToolPanel.setActionListener(new DocPreviewExcelToolPanel.ActionListener() {
                @Override
                public void onClick(View v, int type) {
                    onExcelToolPanelItemClicked(v, type);
                }
            });
            // The panel only receives decoration state when the web view already exists, which
            // holds once init has run.
            if (webView != null)
                webView.addDecorationStateListener(excelToolPanel);
        }
        return excelToolPanel;
    }

    /**
     * Same lazy setup as the spreadsheet panel, but clicks go to onToolPanelItemClicked.
     */
    private DocPreviewWordToolPanel initWordToolPanel() {
        if (wordToolPanel == null) {
            wordToolPanel = (DocPreviewWordToolPanel) wordToolPanelStub.inflate();

            LinearLayout.LayoutParams toolPanelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KeyboardHeight.getHeight());
            mToolPanelHeight = KeyboardHeight.getHeight();
            wordToolPanel.setLayoutParams(toolPanelParams);
            wordToolPanel.setActionListener(new DocPreviewWordToolPanel.ActionListener() {
                @Override
                public void onClick(View v, int type) {
                    onToolPanelItemClicked(v, type);
                }
            });
            if (webView != null)
                webView.addDecorationStateListener(wordToolPanel);
        }
        return wordToolPanel;
    }

    //隐藏 小眼睛view入口
    public void hideSmallEyeView() {
        topBar.setButton(8, 0, 0);
        if (topBar instanceof DocTopbarView) {
            ((DocTopbarView) topBar).setTopbarRightBtn4RightTopTextGone();
        }
    }

    /**
     * Runs a search for the full current text on every change; each result updates the counter and
     * arrows via handleSearchResult.
     */
    private TextWatcher searchTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Logger3.info(TAG, "search afterTextChanged");
            // The search text is read in onTextChanged, so a cleared field triggers a search for
            // an empty string.
            webView.search(s.toString(), new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    handleSearchResult(value);
                }
            });
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Adds the search watcher each time it is called; setSearchLayoutVisible(false) is what
     * removes it again.
     */
    public void configureSearchBar() {
        getSearchEditBar().addTextChangedListener(searchTextChangedListener);
        // Previous and next re-run the search with the current field text and move through matches
        // on the web side.
        getSearchPrevBtnLayout().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.searchPrev(getSearchEditBar().getText().toString(), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        handleSearchResult(value);
                    }
                });
            }
        });

        getSearchNextBtnLayout().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.searchNext(getSearchEditBar().getText().toString(), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        handleSearchResult(value);
                    }
                });
            }
        });
    }

    /**
     * Parses the web view's search result and updates the arrows and the "current of total" text.
     */
    private void handleSearchResult(String value) {
        Logger3.info(TAG, "search result ", value);
        // The web bridge can return null, the literal string "null" or an empty string when
        // nothing matched; all three disable both arrows and show 0 of 0.
        if (value == null || value.equals("null") || value.isEmpty()) {
            getSearchNextBtn().setEnabled(false);
            getSearchNextBtnLayout().setEnabled(false);
            getSearchPrevBtn().setEnabled(false);
            getSearchPrevBtnLayout().setEnabled(false);
            getSearchNum().setText(WwUtil.formatString(R.string.doc_search_num, 0, 0));
            return;
        }

        // Expects a JSON object with total, currentIndex, hasNext and hasPrev. Example:
        // {"total":5,"currentIndex":2,"hasNext":true,"hasPrev":true} enables both arrows and
        // formats 2 and 5 into the counter.
        try {
            JsonParser parser = new JsonParser();
            JsonObject object = parser.parse(value).getAsJsonObject();
            // A missing field or malformed JSON throws, which is caught and logged, leaving the
            // previous arrow and counter state unchanged.
            int total = object.get("total").getAsInt();
            int currentIndex = object.get("currentIndex").getAsInt();

            boolean hasNext = object.get("hasNext").getAsBoolean();
            boolean hasPrev = object.get("hasPrev").getAsBoolean();

            getSearchNextBtn().setEnabled(hasNext);
            getSearchNextBtnLayout().setEnabled(hasNext);
            getSearchPrevBtn().setEnabled(hasPrev);
            getSearchPrevBtnLayout().setEnabled(hasPrev);
            getSearchNum().setText(WwUtil.formatString(R.string.doc_search_num, currentIndex, total));

        } catch (Exception e) {
            Logger3.error(TAG, e);
        }
    }

    /**
     * Dispatches spreadsheet tool bar clicks; the listener codes 5 and 6 match the font and table
     * types refreshToolBarState highlights on this bar.
     */
    private void onExcelToolBarClick(View v) {
        if (v == null) {
            return;
        }

        int id = v.getId();
        // Code 1 asks the listener to bring back the keyboard, the same code used on the word tool
        // bar.
        if (id == R.id.excel_preview_toolbar_keyboard) {
            if (listener != null) {
                listener.onToolBarClicked(1);
            }
        } else if (id == R.id.excel_preview_toolbar_font) {//style
            getExcelToolPanel().changeToTextToolPanel();
            if (listener != null) {
                listener.onToolBarClicked(5);
            }
            SS.reportEvent(79505456, "wxdoc_xls_toolbar_font_click", 1);
        } else if (id == R.id.excel_preview_toolbar_inline_table) {//table
            getExcelToolPanel().changeToFormToolPanel();
            if (listener != null) {
                listener.onToolBarClicked(6);
            }
            SS.reportEvent(79505456, "wxdoc_xls_toolbar_cellformat_click", 1);
        } else if (id == R.id.excel_preview_toolbar_undo) {
            if (webView != null)
                webView.format("undo");
            SS.reportEvent(79505456, "wxdoc_xls_toolbar_undo_click", 1);
        } else if (id == R.id.excel_preview_toolbar_redo) {
            if (webView != null)
                webView.format("redo");
            SS.reportEvent(79505456, "wxdoc_xls_toolbar_redo_click", 1);
        } else if (id == R.id.excel_preview_toolbar_done) {
            // Done clears the cell selection in the page before the listener receives code 7.
            if (webView != null)
                webView.format("clearSelection");
            if (listener != null) {
                listener.onToolBarClicked(7);
            }
        } else if (id == R.id.excel_preview_toolbar_mention) {
            // Appends "@" and pushes it explicitly, since setToolEditBar suppresses the watcher.
            // The picker opens only when the bar was non-empty beforehand and the helper exists:
            // an empty bar becomes "@" with no picker, while "=A1" becomes "=A1@" and opens it.
            boolean isEmpty = toolEditBar.getText().toString().isEmpty();
            setToolEditBar(toolEditBar.getText() + "@");
            updateNativeInputToH5Excel();
            if (!isEmpty && excelToolBarEditBarHelper != null) {
                SS.reportClickEvent(79505456, "xls_buttonclick_m", 1);
                excelToolBarEditBarHelper.gotoSelectUser();
            }
        }
    }

    /**
     * Applies a spreadsheet panel item: types 2 and 4 read an Integer colour tag for text and cell
     * background, types 1 and 5 pass the String tag to format, and type 3 passes it as an
     * alignment; other types do nothing.
     */
    private void onExcelToolPanelItemClicked(View v, int panelType) {
        Logger3.info(TAG, "onExcelToolPanelItemClicked()", panelType, v == null ? "null" : v.getTag());
        if (v == null) {
            return;
        }

        if (panelType == 2) {
            webView.setColor((Integer) v.getTag());
        } else if (panelType == 4) {
            webView.setFormBackgroundColor((Integer) v.getTag());
        } else if (panelType == 1) {
            webView.format((String) v.getTag());
        } else if (panelType == 3) {
            webView.format("align", (String) v.getTag());
        } else if (panelType == 5) {
            webView.format((String) v.getTag());
        }
    }

    /**
     * Inflates the spreadsheet tool bar once, starting with undo and redo disabled, and routes its
     * clicks to onExcelToolBarClick.
     */
    private DocExcelToolBar initExcelToolbar() {
        if (excelToolBar == null) {
            excelToolBar = (DocExcelToolBar) excelToolBarStub.inflate();

            excelToolBar.setUndo(false);
            excelToolBar.setRedo(false);
            excelToolBar.setActionListener(new DocExcelToolBar.ActionListener() {
                @Override
                public void onClick(View v) {
                    onExcelToolBarClick(v);
                }
            });
            excelToolBar.setOnFocusChangeListener(new DocExcelToolBar.onFocusChangeListener() {
                @Override
                public void setIsFocusTitle(boolean b) {
                    Logger3.info(TAG, "excelToolBar focus title:  ++++ ", b);
                }
            });
            // Registering the bar lets the web view drive its state after inflation.
            if (webView != null)
                webView.addDecorationStateListener(excelToolBar);
        }

        return excelToolBar;

    }

    /**
     * Inflates the word tool bar once; this is also where this view registers itself for
     * decoration state, so onWordStateChangeListener only starts firing from here.
     */
    private DocPreviewToolBar initWordToolbar() {
        if (toolBar == null) {
            toolBar = (DocPreviewToolBar) wordToolBarStub.inflate();

            // Top bar undo and redo start disabled until the first word state arrives.
            disableRedo();
            disableUndo();
            toolBar.setActionListener(new DocPreviewToolBar.ActionListener() {
                @Override
                public void onClick(View v) {
                    onToolBarClick(v);
                }
            });

            toolBar.setOnFocusChangeListener(new DocPreviewToolBar.onFocusChangeListener() {
                @Override
                public void setIsFocusTitle(boolean b) {
                    Logger3.info(TAG, "toolBar focus title:  ++++ ", b);
                }
            });

            if (webView != null) {
                webView.addDecorationStateListener(toolBar);
                webView.addDecorationStateListener(this);
            }
        }
        return toolBar;
    }

    /**
     * Maps top bar slot ids to actions: 1, 8 and 128 go to the listener, 16 redoes and 64 undoes
     * in the web view; other ids are ignored.
     */
    public void onTopBarClicked(View v, int viewId) {
        if (viewId == 1) {
            if (listener != null) {
                listener.clickTopBarLeftButton(v);
            }
        } else if (viewId == 8) {
            if (listener != null) {
                listener.clickTopBarRightButton(v);
            }
        } else if (viewId == 16) {
            webView.redo();
            SS.reportEvent(79505456, "wxdoc_doc_redo_click", 1);
        } else if (viewId == 64) {
            webView.undo();
            SS.reportEvent(79505456, "wxdoc_doc_undo_click", 1);
        } else if (viewId == 128) {
            if (listener != null) {
                listener.clickTopBarRightSecondButton(v);
            }
        }
    }

    /**
     * Applies a word panel item to the web view, then reports it. Colour and font size read
     * Integer tags; the other types read String tags.
     */
    public void onToolPanelItemClicked(View v, int panelType) {
        Logger3.info(TAG, "onToolPanelItemClicked()", panelType, v == null ? "null" : v.getTag());
        if (v == null) {
            return;
        }

        if (panelType == 3) {
            webView.setColor((Integer) v.getTag());
        } else if (panelType == 1) {
            webView.setFontSize((Integer) v.getTag());
        } else if (panelType == 2) {
            webView.toggleFontStyle((String) v.getTag());
        } else if (panelType == 4) {
            // Heading, list and to-do choices return to the keyboard and hide the panel.
            webView.setHeaderStyle((String) v.getTag());
            if (listener != null) {
                listener.onToolBarClicked(1);
            }
            hideToolPanel();
        } else if (panelType == 5) {
            webView.setParagraphSpot((String) v.getTag());
            if (listener != null) {
                listener.onToolBarClicked(1);
            }
            hideToolPanel();
        } else if (panelType == 6) {
            webView.setToDo();
            if (listener != null) {
                listener.onToolBarClicked(1);
            }
            hideToolPanel();
        } else if (panelType == 8) {
            // Picking an image goes through the same listener as the tool bar's inline image
            // button.
            SS.reportClickEvent(79505456, "toolbar_insert_pic_click_m", 1);
            goToSelectImage();
        } else if (panelType == 7) {
            webView.setAlign(((String) v.getTag()));
        }
        // Called for every non-null item, including types that reportPanelAction does not map to
        // an event.
        reportPanelAction(panelType, v.getTag());
    }

    /**
     * Turns a word panel action into a statistics event. Types 2, 4, 5 and 7 map known tag strings
     * to keys, types 1 and 3 report directly, type 6 always reports the checkbox key, and unknown
     * tags or types send nothing.
     */
    private void reportPanelAction(int panelType, Object tag) {
        String key = null;
        // For types 2, 4, 5 and 7 the tag must be a non-null String, because switching on a null
        // string throws.
        switch (panelType) {
            case 2: {
                String tagId = (String) tag;
                switch (tagId) {
                    case "bold":
                        key = "wxdoc_doc_bond_click";
                        break;
                    case "italic":
                        key = "wxdoc_doc_italic_click";
                        break;
                    case "underline":
                        key = "wxdoc_doc_underline_click";
                        break;
                    case "strike":
                        key = "wxdoc_doc_strikethrough_click";
                        break;
                    default:
                        break;
                }
                break;
            }
            case 7: {
                String tagId = (String) tag;
                switch (tagId) {
                    case "left":
                        key = "wxdoc_doc_left_click";
                        break;
                    case "center":
                        key = "wxdoc_doc_middle_click";
                        break;
                    case "right":
                        key = "wxdoc_doc_right_click";
                        break;
                    default:
                        break;
                }
                break;
            }
            case 5: {
                String tagId = (String) tag;
                switch (tagId) {
                    case "ordered":
                        key = "wxdoc_doc_numberlist_click";
                        break;
                    case "bullet":
                        key = "wxdoc_doc_bulletlist_click";
                        break;
                    default:
                        break;
                }
                break;
            }
            case 4: {
                String tagId = (String) tag;
                switch (tagId) {
                    case "H1":
                        key = "wxdoc_doc_h1_click";
                        break;
                    case "H2":
                        key = "wxdoc_doc_h2_click";
                        break;
                    case "H3":
                        key = "wxdoc_doc_h3_click";
                        break;
                    default:
                        break;
                }
                break;
            }
            // Colour and font size report here directly rather than through key, so they skip the
            // final check.
            case 3:
                SS.reportEvent(79505456, "wxdoc_doc_changecolor_click", 1);
                break;
            case 1:
                SS.reportEvent(79505456, "wxdoc_doc_changefontsize_click", 1);
                break;
            case 6:
                key = "wxdoc_doc_checkbox_click";
                break;

            default:
                break;
        }

        // Only a matched tag or the fixed checkbox key reaches this report.
        if (key != null) {
            SS.reportEvent(79505456, key, 1);
        }

    }

    /**
     * Showing a tool bar also hides the completed comment list; a doc type other than 0 or 1 shows
     * no tool bar.
     */
    public void showToolBar(boolean showKeyboard) {
        //设置工具条时，评论体收起，搜索体收起
        setCommentsLayoutVisible(false);
        webView.hideCompletedCommentList();
        setSearchLayoutVisible(false);
        int docType = mailDocType;
        if (docType == 1) {
            ViewUtil.setVisibleOrGone(getExcelToolbar(), true);
        } else if (docType == 0) {
            ViewUtil.setVisibleOrGone(getWordToolbar(), true);
        }
    }

    /**
     * Mirrors showToolBar, including the first-use inflation done by the getters.
     */
    public void hideToolBar(boolean hideKeyboard) {
        int docType = mailDocType;
        if (docType == 1) {
            ViewUtil.setVisibleOrGone(getExcelToolbar(), false);
        } else if (docType == 0) {
            ViewUtil.setVisibleOrGone(getWordToolbar(), false);
        }
    }

    public void requestWebViewFocus() {
        if (webView != null) {
            webView.requestFocus();
        } else {
            Toast.makeText(mContext, "requestFocus failed, webView is null", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Forwards the listener to the web view when it already exists; set before init, it is picked
     * up by initWebView instead.
     */
    public void setDocPreviewViewListener(DocPreviewViewListener listener) {
        this.listener = listener;
        if (webView != null) {
            webView.setListener(listener);
        }
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        if (toolEditBar != null) {
            toolEditBar.setOnEditorActionListener(listener);
        }
    }

    public void showToolEditBar() {
        toolEditBar.setVisibility(VISIBLE);
    }

    public void hideToolEditBar() {
        toolEditBar.setVisibility(GONE);
    }

    public boolean isSearchBarVisible() {
        return searchLayout != null && searchLayout.getVisibility() == View.VISIBLE;
    }

    public boolean isCommentBarVisible() {
        return commentsLayout != null && commentsLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Hiding clears the field, drops focus, detaches the search watcher and hands focus back to
     * the web view.
     */
    public void setSearchLayoutVisible(boolean visible) {
        ViewUtil.setVisibleOrGone(searchLayout, visible);
        if (!visible) {
            // The watcher is still attached at this point, so clearing the text fires one more
            // search with an empty string.
            getSearchEditBar().setText("");
            getSearchEditBar().clearFocus();
            getSearchEditBar().removeTextChangedListener(searchTextChangedListener);
            requestWebViewFocus();
        }
    }

    /**
     * Hiding keeps a non-empty comment draft in the doc service cache, then returns focus to the
     * web view; an empty draft writes nothing.
     */
    public void setCommentsLayoutVisible(boolean visible) {
        ViewUtil.setVisibleOrGone(commentsLayout, visible);
        if (!visible) {

            if (!commentsEditBar.getText().toString().isEmpty()) {
                // The cache key joins the doc id and the current anchor id without a separator,
                // e.g. doc "d1" and anchor "a7" give "comments_d1a7".
                String _key = "comments_" + mDocId + WeDocUtil.anchorId;
                Logger3.info(TAG, "save comments ", commentsEditBar.getText(), "WeDocUtil.anchorId ", WeDocUtil.anchorId);
                TcntDocService2.getService().SetCache(_key, commentsEditBar.getText().toString(), 0);
            }
            commentsEditBar.clearFocus();
            requestWebViewFocus();
        }

    }

    public EditText getCommentsEditBar() {
        return commentsEditBar;
    }

    public View getWebViewContainer() {
        return webViewContainer;
    }

    /**
     * Inflates the word tool bar on first access; public callers get the same lazily created
     * instance.
     */
    public DocPreviewToolBar getWordToolbar() {
        if (toolBar == null) {
            toolBar = initWordToolbar();
        }
        return toolBar;
    }

    public TextView getSearchNum() {
        return searchNum;
    }

    public EditText getSearchEditBar() {
        return searchEditBar;
    }

    public View getToolsPanelContainer() {
        return toolsPanelContainer;
    }

    public TextView getSearchPrevBtn() {
        return searchPrevBtn;
    }

    public TextView getSearchNextBtn() {
        return searchNextBtn;
    }

    public FrameLayout getSearchNextBtnLayout() {
        return searchNextBtnLayout;
    }

    public FrameLayout getSearchPrevBtnLayout() {
        return searchPrevBtnLayout;
    }

    public TextView getCommentsSendBtn() {
        return commentsSendBtn;
    }

    public TopBarView getTopBar() {
        return topBar;
    }

    public boolean isMentionEnable() {
        return false;
    }

    private CommentsEditBarHelper.ICommentsEditState toolbarEditState = new CommentsEditBarHelper.ICommentsEditState() {
        @Override
        public void onEditContentEmpty() {

        }

        @Override
        public void onEditContentAppend() {

        }

        @Override
        public void onBeforeAtUserInsert() {

        }

        @Override
        public void onAfterAtUserInsert() {

        }
    };

    /**
     * Last tool type passed to refreshToolBarState.
     */
    private int currentSelectedToolType = 0;

    /**
     * Clears every highlight on the current document type's tool bar, then highlights the one
     * matching toolType; an unmatched type leaves the bar with nothing selected, and the getters
     * inflate the bar if needed.
     */
    public void refreshToolBarState(int toolType) {
        currentSelectedToolType = toolType;
        if (mailDocType == 1) {
            getExcelToolbar().clearBarSelectedState();
            if (currentSelectedToolType == 1) {
                getExcelToolbar().setKeyboardIvSelected(true);
            } else if (currentSelectedToolType == 5) {
                getExcelToolbar().setFormatFontIvSelected(true);
            } else if (currentSelectedToolType == 6) {
                getExcelToolbar().setTableIvSelected(true);
            }
        } else {
            getWordToolbar().clearBarSelectedState();
            if (currentSelectedToolType == 1) {
                getWordToolbar().setKeyboardIvSelected(true);
            } else if (currentSelectedToolType == 3) {
                getWordToolbar().setParagraphSpotTvSelected(true);
            } else if (currentSelectedToolType == 2) {
                getWordToolbar().setFormatFontIvSelected(true);
            } else if (currentSelectedToolType == 8) {
                getWordToolbar().setAttachIvSelected(true);
            }
        }
    }

    public EditText getToolEditBar() {
        return toolEditBar;
    }

    /**
     * Also moves the cursor to the end of any non-blank text.
     */
    public void setToolEditBar(String inputText) {
        //设置文本时暂时移除监听，避免触发 updateNativeInputToH5Excel
        toolEditBar.removeTextChangedListener(innerTextWatcher);
        toolEditBar.setText(inputText);
        // Any exception from setting the selection is swallowed, so the text is set even if the
        // cursor cannot be placed.
        try {
            if (!StringUtils3.isBlankString(inputText)) {
                toolEditBar.setSelection(inputText.length());
            }
        } catch (Exception exception) {

        }
        toolEditBar.addTextChangedListener(innerTextWatcher);
    }

    /**
     * Registers the user id-to-name map with the edit-bar helper before setting the text; without
     * the helper only the text is set.
     */
    public void setToolEditBarWithUserMap(String inputText, HashMap<Long, String> userNameMap) {

        // The helper exists only for spreadsheet documents.
        if (excelToolBarEditBarHelper != null) {
            excelToolBarEditBarHelper.addUserMap(userNameMap);
        }

        setToolEditBar(inputText);
    }

    public void setToolEditBarHint(String hint) {
        toolEditBar.setHint(hint);
    }

    //将原生输入框内容同步到H5表格
    public void updateNativeInputToH5Excel() {
        // Does nothing until init has created both the web view and the spreadsheet edit-bar
        // helper.
        if (webView != null && excelToolBarEditBarHelper != null) {
            // The helper builds the JSON sent to the page from the bar's current content.
            String formatedContent = excelToolBarEditBarHelper.buildCommentsResponseJsonStr("");
            Logger3.verbose(TAG, "excel formatedContent ", formatedContent);
            if (toolEditBar.getEditableText().toString().endsWith("\uFFF0")) {
                WwUtil.showSoftInput(toolEditBar);
                webView.keyboardDidShow();
            }
            // Runs on every watched edit, so the page cell follows each keystroke.
            webView.setValueExcel(formatedContent);
        }
    }

}
