/*
 * Collects a URL from the user, normalizes and validates it, opens it in a web page started for
 * result, and hands the page's returned link title, description and image back to its own caller
 * together with the submitted URL. Callers start it through launchForResult with a Param holding
 * an initial URL and an optional tip text. The confirm button (top bar type 32) is enabled only
 * while the edit text is non-empty, and the text watcher keeps that state current. initView reads
 * mEditText and mParam, so bindView and initData must have run before it.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.statistics.SS;

import unnamed.BaseStringUtil;
import unnamed.DrawableIds;
import unnamed.LogUtil;
import unnamed.ResourceIds;
import unnamed.StringUtils3;
import unnamed.StringIds;
import unnamed.ToastUtil;
import unnamed.UrlFormatter;
import unnamed.ViewIds;

public class CustomerServiceGroupSendCreateWebActivity extends CommonActivity {
    /**
     * Request code for the web page; onActivityResult acts only on results carrying this code.
     */
    public static final int REQUEST_CODE_WEB = 1;

    /**
     * Result extra keys for the caller; the URL key carries the formatted URL that was submitted,
     * the other three the values read from the web page result.
     */
    public static final String RESULT_EXTRA_TITLE_STR = "result_extra_title_str";
    public static final String RESULT_EXTRA_DESC_STR = "result_extra_desc_str";
    public static final String RESULT_EXTRA_IMAGE_STR = "result_extra_image_str";
    public static final String RESULT_EXTRA_URL_STR = "result_extra_url_str";
    private static final String TAG = "CustomerServiceGroupSendCreateWebActivity";

    /**
     * Launch arguments parcelled into the intent. writeToParcel and the Parcel constructor use the
     * same field order, initUrl then tipStr, so a new field must go in the same position in both.
     */
    public static class Param implements Parcelable {
        public String initUrl = "";
        public String tipStr = "";

        public static final Creator<Param> CREATOR = new Creator<Param>() {
            @Override
            public Param createFromParcel(Parcel in) {
                return new Param(in);
            }

            @Override
            public Param[] newArray(int size) {
                return new Param[size];
            }
        };

        public Param() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(initUrl);
            dest.writeString(tipStr);
        }

        public Param(Parcel in) {
            initUrl = in.readString();
            tipStr = in.readString();
        }
    }

    private Param mParam;
    private TextView mTipsText;
    private EditText mEditText;
    /**
     * Set by openWebPage and returned as the result URL, because the web page result carries only
     * title, description and image.
     */
    private String mUrl;

    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Runs on every edit after the listener is attached, refreshing the confirm button each
        // time.
        @Override
        public void afterTextChanged(Editable s) {
            // the first input is reported only once
            if (!mHasReport) {
                SS.reportCount(SS.EmCountReportItem.INPUT_URL_OK, 1);
                mHasReport = true;
            }
            updateConfirmBtnStatus();
        }
    };
    /**
     * Limits the INPUT_URL_OK count to one per activity instance.
     */
    private boolean mHasReport = false;

    @Override
    public int baseContentLayout() {
        return ResourceIds.createWebLayout;
    }

    @Override
    public String logTag() {
        return TAG;
    }

    @Override
    public void bindView() {
        super.bindView();

        mEditText = (EditText) findViewById(ViewIds.urlEdit);
        mTipsText = (TextView) findViewById(ViewIds.tipsText);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        mParam = (Param) getParam();
    }

    public final void openWebPage(String url) {
        // Blank input is ignored: no progress is shown and mUrl keeps its previous value.
        if (StringUtils3.isBlankString(url)) {
            return;
        }
        // The progress dialog stays up until onActivityResult dismisses it.
        showProgress(WwUtil.getString(StringIds.loading));
        mUrl = url;
        JsWebLauncher
                .openForResult(this,
                        "",
                        url,
                        0,
                        true,
                        false,
                        REQUEST_CODE_WEB,
                        true);
    }

    public final void updateConfirmBtnStatus() {
        // Length includes whitespace, so "  " enables confirm; submitUrl then trims it and the
        // validity check rejects it.
        boolean  isUrlInputed = mEditText.getText().length() > 0;
        getTopBar().setButtonEnabled(32, isUrlInputed);
    }

    public final void initTopBar() {
        getTopBar().setButton(1, DrawableIds.topBarBack, 0);
        getTopBar().setButton(2, -1, WwUtil.getString(StringIds.createWebTitle));
        getTopBar().setButton(32, -1, WwUtil.getString(StringIds.confirm));
        // Starts disabled; initEditText enables it when a non-empty initial URL is filled in.
        getTopBar().setButtonEnabled(32, false);
        getTopBar().setOnButtonClickedListener(new TopBarView.OnButtonClickedListener() {
            @Override
            public void onTopBarViewButtonClicked(View topBarView, int type) {
                switch (type) {
                    case 1: {
                        doBackClicked();
                    }
                    break;
                    case 32: {
                        submitUrl();
                    }
                    break;
                }
            }
        });
    }

    public final void doBackClicked() {
        WwUtil.hideSoftInput(mEditText);
        finish();
    }

    public final void initEditText() {
        // The initial URL is filled in before the watcher is attached.
        if (mParam != null && mParam.initUrl != null) {
            mEditText.setText(mParam.initUrl);
            updateConfirmBtnStatus();
        }

        // Attached after setText, so a prefilled URL is not reported as the first input.
        mEditText.addTextChangedListener(mTextWatcher);
        WwUtil.showSoftInput(mEditText);
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();
        initEditText();

        // The default tip is shown unless Param.tipStr is non-empty, which then replaces it.
        mTipsText.setText(BaseStringUtil.getText(StringIds.createWebTips));

        if (!StringUtils3.isNullOrEmptyString(mParam.tipStr)) {
            mTipsText.setText(mParam.tipStr);
        }
    }

    public final void submitUrl() {
        // Input is trimmed and passed through UrlFormatter before validation; an invalid result
        // shows a toast and keeps the screen open for editing.
        String url = UrlFormatter.format(mEditText.getText().toString().trim());

        if (!WwUtil.isValidUrl(url)) {
            ToastUtil.showToast(StringIds.invalidUrl, 0);
            return;
        }

        WwUtil.hideSoftInput(mEditText);
        openWebPage(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Progress is dismissed for every returned result, whatever its code or outcome.
        dismissProgress();

        if (requestCode == REQUEST_CODE_WEB) {
            // A cancelled result or one without data leaves this screen open so the URL can be
            // edited and resubmitted.
            if (resultCode == RESULT_OK && data != null) {
                String title = data.getStringExtra("extra_key_link_message_result_title");
                String desc = data.getStringExtra("extra_key_link_message_result_desc");
                String img = data.getStringExtra("extra_key_link_message_result_image");

                LogUtil.info(TAG, "onActivityResult REQUEST_CODE_WEB", title, desc, img);

                Intent intent = new Intent();
                intent.putExtra(RESULT_EXTRA_TITLE_STR, title);
                intent.putExtra(RESULT_EXTRA_DESC_STR, desc);
                intent.putExtra(RESULT_EXTRA_IMAGE_STR, img);
                intent.putExtra(RESULT_EXTRA_URL_STR, mUrl);

                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    public static void launchForResult(Context context, int requestCode, Param param) {
        // A null argument becomes an empty Param, so the intent always carries one, with initUrl
        // and tipStr as empty strings.
        if(param == null) {
            param = new Param();
        }

        WwUtil.startActivityForResult(context,
                requestCode,
                obtainIntent(context,
                        CustomerServiceGroupSendCreateWebActivity.class,
                        param));
    }
}
