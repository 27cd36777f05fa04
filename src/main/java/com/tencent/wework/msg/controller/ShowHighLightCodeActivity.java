/*
 * Shows a block of source code with syntax highlighting in a full-screen code view, taking the
 * text either inline or from a local file path passed in the launching intent. createIntent packs
 * an IntentArgs object into extras, and onCreate reads them back, loads the file contents when a
 * path is present, builds the view through initUI and hands the text to the code view.
 * Highlighting callbacks close the loading indicator and update the language label. Results from
 * child screens change the highlight language or theme and re-apply it, and onDestroy stops and
 * releases the view.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.codeview.CodeLanguage;
import com.tencent.wework.common.views.codeview.CodeView;
import com.tencent.wework.common.views.codeview.Language;
import com.tencent.wework.common.views.codeview.Theme;
import com.tencent.wework.common.views.dropdown.DropdownMenu;
import com.tencent.wework.statistics.SS;

import java.io.IOException;

import unnamed.DrawableRes2;
import unnamed.Logger3;
import unnamed.ResourceIds11;

public class ShowHighLightCodeActivity extends SuperActivity implements TopBarView.OnButtonClickListener, CodeView.HighlightListener {
    /**
     * Launch parameters: the static key strings are shared by createIntent and onCreate, and the
     * instance fields hold the defaults a caller starts from.
     */
    public final static class IntentArgs {
        public static String messageIdKey = "key_message_id";
        public static String messageSubIdKey = "key_message_sub_id";
        public static String messageRemoteIdKey = "key_message_remote_id";
        public static String convIdKey = "key_conv_id";
        public static String fromTypeKey = "key_from_type";
        public static String fileIdKey = "key_file_id";
        public static String fileSizeKey = "key_file_size";
        public static String fileTitleKey = "key_file_title";
        public static String fileTypeSourceKey = "key_file_type_source";
        public static String languageKey = "key_language";
        public static String themeKey = "key_theme";

        public String code = "";
        public String url = "";
        public long messageId = 0;
        public int messageSubId = 0;
        public long messageRemoteId = 0;
        public long convId = 0;
        public int fromType = -1;
        public String fileId = "";
        public long fileSize = 0;
        public String fileTitle = "";
        public int fileTypeResource = DrawableRes2.icon_file_type_default;
        public CodeLanguage language = new CodeLanguage();
        public Theme theme = Theme.XCODE;
    }

    private static final String TAG = "ShowHighLightCodeActivity";

    /**
     * codeView is created in initUI, while dropdownMenu and languageText start null, so code that
     * touches languageText checks it first.
     */
    private Views mViews = new Views();
    private String mCodeString = "";
    private String mFileUrl = "";
    private String mFileName = "";
    private long mMessageId = 0;
    private int mMessageSubId = 0;
    private long mMessageRemoteId = 0;
    private long mConvId = 0;
    private int mFromType = -1;
    private String mFileId = "";
    private long mFileSize = 0;
    private String mFileTitle = "";
    private int mFileTypeResource = DrawableRes2.icon_file_type_default;
    private CodeLanguage mLanguage = new CodeLanguage();

    /**
     * With null args the intent carries no extras, so onCreate falls back to its read defaults.
     * Code text and file url use literal keys rather than IntentArgs constants, and onCreate reads
     * the same literals, so both sides must change together.
     */
    public static Intent createIntent(Context context, IntentArgs args) {
        Intent intent = new Intent(context, ShowHighLightCodeActivity.class);

        if (args != null) {
            intent.putExtra("key_code_string", args.code);
            intent.putExtra("key_file_url", args.url);
            intent.putExtra(IntentArgs.messageIdKey, args.messageId);
            intent.putExtra(IntentArgs.messageSubIdKey, args.messageSubId);
            intent.putExtra(IntentArgs.messageRemoteIdKey, args.messageRemoteId);
            intent.putExtra(IntentArgs.convIdKey, args.convId);
            intent.putExtra(IntentArgs.fromTypeKey, args.fromType);
            intent.putExtra(IntentArgs.fileIdKey, args.fileId);
            intent.putExtra(IntentArgs.fileSizeKey, args.fileSize);
            intent.putExtra(IntentArgs.fileTitleKey, args.fileTitle);
            intent.putExtra(IntentArgs.fileTypeSourceKey, args.fileTypeResource);
            intent.putExtra(IntentArgs.languageKey, args.language);
            intent.putExtra(IntentArgs.themeKey, args.theme);
        }

        return intent;
    }

    @Override
    public void onHighlightFinished() {
        // Closes the loading message that onCreate shows for files over 100 KB once the view
        // reports highlighting is done.
        dismissProgress();
    }

    public final void onFileTransmitResult(Intent intent) {
    }

    public final void initDropdownMenuOnce() {
    }

    /**
     * Must run before any use of mViews.codeView; onCreate calls it before setCode.
     */
    public final void initUI() {
        // The code view fills the page and reports its highlighting back to this screen.
        mViews.codeView = new CodeView(this);
        mViews.codeView.setHighlightListener(this);
        setContentView(mViews.codeView);
    }

    @Override
    public void onHighlightError(int errorType) {
    }

    @Override
    public void onHighlightProgress(int progress, String msg) {
    }

    @Override
    public void onLanguageDetected(Language language, int detectedLanguageId) {
        // The label is only updated when it exists, and it is made visible the first time a
        // language is detected.
        if(mViews.languageText != null){
            String languageShowName = language.getLanguageName();
            Logger3.log(TAG,"currentLanguage:"+languageShowName);
            mViews.languageText.setText(languageShowName);
            mViews.languageText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHighlightStarted() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 returns a CodeLanguage under languageKey. Only a RESULT_OK reply with
        // data is applied, and the choice is then remembered in mLanguage.
        if(requestCode == 1){
            if(data != null && resultCode == RESULT_OK){
                CodeLanguage codeLanguage = (CodeLanguage) data.getSerializableExtra(IntentArgs.languageKey);
                if (codeLanguage != null) {
                    this.mViews.codeView.setHighlightLanguage(codeLanguage.getmHighlightCodeLanguage());
                    // Each change to the view is followed by apply(), the same pattern onCreate
                    // uses after setCode.
                    this.mViews.codeView.apply();
                    if (this.mViews.languageText != null) {
                        this.mViews.languageText.setText(codeLanguage.getmLanguageShowName());
                    }
                    this.mLanguage = codeLanguage;
                }
            }
        }else if(requestCode == 3){
            if(data != null && resultCode == RESULT_OK){
                Theme theme = (Theme)data.getSerializableExtra(IntentArgs.themeKey);
                if (theme != null){
                    this.mViews.codeView.setTheme(theme);
                    this.mViews.codeView.apply();
                }
            }
        }else if(requestCode == 2){
            if(data != null && resultCode == RESULT_OK){
                onFileTransmitResult(data);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SS.report(78503128, "code_file_open", 1);

        if (this.getIntent() != null) {
            // getStringExtra yields null for a missing key, so these string fields can become null
            // in place of their "" initializers. The file type resource defaults to 0 here, not to
            // the field's default drawable.
            mCodeString = this.getIntent().getStringExtra("key_code_string");
            mFileUrl = this.getIntent().getStringExtra("key_file_url");
            mMessageId = this.getIntent().getLongExtra(IntentArgs.messageIdKey, 0);
            try{
                mMessageSubId = this.getIntent().getIntExtra(IntentArgs.messageSubIdKey, 0);
            }catch (Exception e){
                //key存在,但value类型不为Integer
                try{
                    // Fallback for a sub id stored as long: the cast narrows it, so for example
                    // 2147483648L wraps to -2147483648. If this read also throws, mMessageSubId
                    // keeps 0.
                    mMessageSubId = (int) this.getIntent().getLongExtra(IntentArgs.messageSubIdKey, 0);
                }catch (Exception innerE){

                }
            }
            mMessageRemoteId = this.getIntent().getLongExtra(IntentArgs.messageRemoteIdKey, 0);
            mConvId = this.getIntent().getLongExtra(IntentArgs.convIdKey, 0);
            mFromType = this.getIntent().getIntExtra(IntentArgs.fromTypeKey, -1);
            mFileId = this.getIntent().getStringExtra(IntentArgs.fileIdKey);
            mFileSize = this.getIntent().getLongExtra(IntentArgs.fileSizeKey, 0);
            mFileTitle = this.getIntent().getStringExtra(IntentArgs.fileTitleKey);
            mFileTypeResource = this.getIntent().getIntExtra(IntentArgs.fileTypeSourceKey, 0);
            // Becomes null when the extra is absent, replacing the default CodeLanguage.
            mLanguage = (CodeLanguage) this.getIntent().getSerializableExtra(IntentArgs.languageKey);
        }
        // Starts as the inline text and is replaced only when the file is read successfully, so a
        // failed read shows the inline text (possibly null).
        String codeString = mCodeString;
        if (mFileUrl != null && mFileUrl.length() > 0) {
            //此处获取文件编码格式, 并分开try{}catch{}, 防止getFileCodeString因为无法获取文件编码格式导致无法正常显示源码
            String fileEncode = null;
            try{
                // A failed encoding check leaves fileEncode null, and that null is still passed to
                // getFileCodeString, so the file read is attempted either way.
                fileEncode = FileUtil.getFileEncode(mFileUrl);
            }catch (Exception e){
                e.printStackTrace();
            }
            try{
                codeString = FileUtil.getFileCodeString(mFileUrl, fileEncode);
            }catch (IOException e){
                e.printStackTrace();
            }

            mFileName = FileUtil.getFileName(mFileUrl);
            // 100 * 1024 = 102400 bytes; larger files get a loading message that
            // onHighlightFinished later dismisses.
            if (FileUtil.getFileSize(mFileUrl) > 100 * 1024) {
                showProgress(WwUtil.getString(ResourceIds11.code_file_loading), true);
            }
        }
        initUI();
        // Order matters: initUI creates codeView, then the text is set and apply() renders it.
        mViews.codeView.setCode(codeString);
        mViews.codeView.apply();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers teardown when onCreate never reached initUI.
        if (mViews.codeView != null) {
            mViews.codeView.stopLoading();
            mViews.codeView.destroy();
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int index) {
        // Index 1 closes the screen, index 16 opens the more menu, and other indices are ignored.
        switch (index) {
            case 1:{
                finish();
            }break;

            case 16: {
                doMore(view);
            }break;
        }
    }

    /**
     * Shows mViews.dropdownMenu anchored to the clicked top bar button, after
     * initDropdownMenuOnce.
     */
    public final void doMore(View anchorView) {
        initDropdownMenuOnce();
        mViews.dropdownMenu.show(anchorView);
    }

    public class Views {
        public CodeView codeView = null;
        public DropdownMenu dropdownMenu = null;
        public ConfigurableTextView languageText = null;
    }

}
