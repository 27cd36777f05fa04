/*
 * An activity for editing one line of text. initData reads a Params object and an optional
 * callback from the launching Intent, and initView then builds the root touch handler, the top
 * bar, the edit field and the confirm button state, in that order. The confirm button is top bar
 * type 128. Its enabled state follows the text on each edit. On confirm the text is checked for
 * length and emptiness. It then goes either to the callback or back to the caller through
 * setResult.
 */
package com.tencent.wework.common.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.tencent.wework.common.intent.PendingMethod;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.msg.views.MessageItemTextView;

import unnamed.ActivityCallback2;
import unnamed.ColorIds;
import unnamed.DrawableRes3;
import unnamed.IdRes2;
import unnamed.InputFilterBuilder;
import unnamed.LayoutIds5;
import unnamed.MessageIntentSpanListener;
import unnamed.StringRes5;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.ViewUtil;

public class CommonSingleTextModifyActivity extends SuperActivity implements TopBarView.OnButtonClickListener {
    public static final String TAG = CommonSingleTextModifyActivity.class.getSimpleName();

    private TopBarView mTopBarView = null;
    private EditText mEditText = null;
    private View mRootView = null;
    //压根就不能修改
    private MessageItemTextView mForbitModifyTips = null;
    /**
     * Replaced in initData by the Intent extra, with a fresh Params as fallback, so it is non-null
     * once initData has run.
     */
    private Params mParams = new Params();
    public ActivityCallback2 intentCallback = null;

    /**
     * writeToParcel and the Parcel constructor must keep the same field order. If one changes
     * alone, every later field is read from the wrong position.
     */
    public static class Params implements Parcelable {
        public int title = StringRes5.default_title;
        public int okBtnText = StringRes5.default_ok_btn_text;
        public String defauleTextValue;//默认文字内容
        public boolean inputAllowEmpty = false;//是否允许为空
        public String inputLengthOutLimitTips;//超过长度
        /**
         * A value of 0 means no toast is shown, because only positive resource ids are used.
         */
        public int inputEmptyTips = 0;//不允许为空时输入为空的提示
        /**
         * A value of 0 or below turns off trimming of the default text, the max-length input
         * filter and the length check on confirm.
         */
        public int inputMaxLength = 50;//最大输入长度
        public String forbitModifyTips;

        public Params() {
        }

        public Params(Parcel in) {
            title = in.readInt();
            defauleTextValue = in.readString();
            okBtnText = in.readInt();
            inputAllowEmpty = in.readByte() != 0;
            inputLengthOutLimitTips = in.readString();
            inputEmptyTips = in.readInt();
            inputMaxLength = in.readInt();
            forbitModifyTips = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(title);
            dest.writeString(defauleTextValue);
            dest.writeInt(okBtnText);
            dest.writeByte((byte) (inputAllowEmpty ? 1 : 0));
            dest.writeString(inputLengthOutLimitTips);
            dest.writeInt(inputEmptyTips);
            dest.writeInt(inputMaxLength);
            dest.writeString(forbitModifyTips);
        }

        public static final Creator<Params> CREATOR = new Creator<Params>() {
            @Override
            public Params createFromParcel(Parcel in) {
                return new Params(in);
            }

            @Override
            public Params[] newArray(int size) {
                return new Params[size];
            }
        };
    }

    /**
     * A zero or negative okBtnText falls back to the default label. getTitleRes below returns
     * title as is, without this positive check.
     */
    public final int getOkBtnTextRes(){
        if(mParams != null ){
            if(mParams.okBtnText > 0){
                return mParams.okBtnText;
            }
        }
        return StringRes5.default_ok_btn_text;
    }

    public final int getTitleRes(){
        if(mParams == null){
            return StringRes5.default_title;
        }
        return mParams.title;
    }

    @Override
    public void bindView(){
        mRootView = findViewById(IdRes2.root_view);
        mTopBarView = (TopBarView)findViewById(IdRes2.top_bar_view);
        mEditText = (EditText)findViewById(IdRes2.edit_text);
        mForbitModifyTips = (MessageItemTextView) findViewById(IdRes2.forbid_modify_tips);
    }

    public final void doBackClicked(){
        finish();
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);


        if(getIntent() != null){
            // These extra keys must match the ones the launching code uses. A missing params extra
            // leaves null here, which the next block replaces.
            mParams = getIntent().getParcelableExtra("extra_key_intent_data_params");
            intentCallback = (ActivityCallback2) PendingMethod.fromIntent(getIntent(), "extra_key_intent_callback");
        }

        if(mParams == null){
            mParams = new Params();
        }
    }

    public final void initEditText(){
        // A blank default leaves the field empty. Example: a 60-character default with
        // inputMaxLength 50 shows the first 50 characters, with the cursor placed after them.
        if(!StringUtils3.isBlankString(mParams.defauleTextValue)){
            String $defaultText = mParams.defauleTextValue;
            if(mParams.inputMaxLength > 0 && $defaultText.length() > mParams.inputMaxLength ){
                $defaultText = mParams.defauleTextValue.substring(0, mParams.inputMaxLength);
            }
            mEditText.setText($defaultText);
            mEditText.setSelection($defaultText.length());
        }
        // When the filter reports code 2, a toast shows the max-length tip with the current
        // inputMaxLength, read through getParams.
        InputFilterBuilder inputFilterBuilder = InputFilterBuilder.create(new InputFilterBuilder.FilterListener() {
            @Override
            public void onFilter(int method) {
                if (method == 2) {
                    final String $txt = WwUtil.getString(StringRes5.input_max_length_tips, getParams(CommonSingleTextModifyActivity.this).inputMaxLength);
                    ToastUtil2.show($txt, 0);
                }
            }
        });
        // The pattern matches only text without newline characters, which keeps the input on a
        // single line.
        inputFilterBuilder.setPattern("[^\n]*", true);
        if (mParams.inputMaxLength > 0) {
            inputFilterBuilder.setMaxLength(mParams.inputMaxLength);
        }
        ViewUtil.addInputFilter(mEditText, inputFilterBuilder.build());
        // The watcher is attached after setText, so the default text does not fire it. initView
        // updates the button state itself afterwards.
        mEditText.addTextChangedListener(mTextWatcher);

        mForbitModifyTips.setAutoLinkMaskCompat(256);
        mForbitModifyTips.setLinkColor(WwUtil.getColor(ColorIds.link_color), 0);
        // A tapped link in the tips is handed to intentCallback, if one is set. Returning true
        // marks the click as handled.
        mForbitModifyTips.setOnMessageIntentSpanLisener(new MessageIntentSpanListener() {
            @Override
            public boolean onIntentSpanClicked(Intent intent, String rawLink) {
                if(intentCallback != null){
                    intentCallback.handle(CommonSingleTextModifyActivity.this, new Object[]{new Object() {}});
                }
                return true;
            }
        });
        // Non-empty tips lock the field and show the tips. Otherwise the field is editable and the
        // soft keyboard is shown.
        if(!TextUtils.isEmpty(mParams.forbitModifyTips)){ // 完全不能改
            mForbitModifyTips.setText(mParams.forbitModifyTips);
            mEditText.setEnabled(false);
            mForbitModifyTips.setVisibility(View.VISIBLE);
        }else{
            mEditText.setEnabled(true);
            WwUtil.showSoftInput(mEditText);
            mForbitModifyTips.setVisibility(View.GONE);
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The layout is set here directly. Returning null leaves view creation to setContentView.
        setContentView(LayoutIds5.common_single_text_modify_layout);
        return null;
    }

    public final void initRootView(){
        // Any touch on the root hides the keyboard. Returning false lets the touch still reach
        // other handlers.
        mRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WwUtil.hideSoftInput(v);
                return false;
            }
        });
    }

    public final void initTopView(){
        mTopBarView.setButton(1, DrawableRes3.top_bar_back_icon, 0);
        mTopBarView.setButton(2, 0, getTitleRes());
        mTopBarView.setButton(128, 0, getOkBtnTextRes());
        // The button starts disabled. updateConfirmBtnStatus at the end of initView sets its real
        // state.
        mTopBarView.setButtonEnabled(128, false);
        mTopBarView.setOnButtonClickedListener(this);
    }

    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            onEditTextChanged(CommonSingleTextModifyActivity.this);
        }
    };
    public static void onEditTextChanged(CommonSingleTextModifyActivity activity){
        activity.updateConfirmBtnStatus();
    }
    public static Params getParams(CommonSingleTextModifyActivity activity){
        return activity.mParams;
    }
    @Override
    public void initView() {
        initRootView();
        initTopView();
        initEditText();
        updateConfirmBtnStatus();
    }

    @Override
    public void onTopBarViewButtonClicked(View v, int type) {
        WwUtil.hideSoftInput(v);
        if (type == 1) {
            doBackClicked();
        }else if(type == 128){
            // This length check runs on confirm in addition to the input filter. It returns
            // without a toast when no length tip is configured.
            if(mParams.inputMaxLength > 0 && mEditText.getText().toString().length() > mParams.inputMaxLength){
                if(mParams != null && !StringUtils3.isBlankString(mParams.inputLengthOutLimitTips)){
                    ToastUtil2.show(mParams.inputLengthOutLimitTips, 1);
                }
                return;
            }

            // Whitespace counts as empty here, but updateConfirmBtnStatus does not trim. Example:
            // "   " enables the button, yet confirm stops here when empty input is not allowed.
            if(mEditText.getText().toString().trim().length() == 0 ){//未输入任何字符或空字符
                if(mParams != null ){
                    if(!mParams.inputAllowEmpty){
                        if(mParams.inputEmptyTips > 0){
                            ToastUtil2.showRes(mParams.inputEmptyTips, 1);
                        }
                        return;
                    }
                }
            }
            if(intentCallback != null){
                // If the callback returns true, the activity stays open. Only a false return
                // finishes it.
                if (!intentCallback.handle(this, new CharSequence[]{mEditText.getText()})) {
                    finish();
                }
            }else {
                Intent intent = new Intent();
                // The caller reads the text under this exact key, with result code 2.
                intent.putExtra("extra_key_intent_resule_key", mEditText.getText().toString());
                setResult(2, intent);
                finish();
            }
        }
    }

    /**
     * When empty input is allowed, the button is always enabled, even while the forbid-modify tips
     * are visible. Otherwise it needs non-empty, untrimmed text and hidden tips.
     */
    public final void updateConfirmBtnStatus(){
        boolean $enabled = true;
        if(mParams == null || mParams.inputAllowEmpty){
            $enabled = true;
        }else {
            $enabled = mEditText.getText().length() <= 0 ? false : true;
            //是否能点击
            //不给改，是否能点击
            if(mForbitModifyTips.getVisibility() == View.VISIBLE){
                $enabled = false;
            }
        }
        mTopBarView.setButtonEnabled(128, $enabled );
    }
}
