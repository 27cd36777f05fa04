/*
 * Edits a robot name passed in through Param and hands the edited text back to the caller.
 * initData truncates the incoming name to 49 characters, and initView fills the editor and wires
 * the top bar. Confirm is enabled only while the text is non-empty. A confirmed name must be at
 * most 20 characters and not blank, and it is returned with RESULT_OK under the "name" extra.
 * startActivityWithRequestCode packs Param into the intent that getParam later reads.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.utils.WwUtil;

import unnamed.DrawableRes2;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.ToastUtil2;
import unnamed.ViewIds4;

public class GroupRobotNameEditActivity extends CommonActivity {
    private EditText mEditText = null;
    private String mRobotName = null;
    private View mRootView = null;
    private Param mParam;

    @Override
    public int baseContentLayout() {
        return ResourceIds6.groupRobotNameEditLayout;
    }

    @Override
    public void bindView() {
        mRootView = findViewById(ViewIds4.groupRobotNameRoot);
        mEditText = (EditText) findViewById(ViewIds4.groupRobotNameEdit);
    }

    @Override
    public String logTag() {
        return "GroupRobotNameEditActivity";
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        mParam = (Param) getParam();
        mRobotName = mParam.name;
        // For example, a 60-character name keeps its first 49 characters. Confirm still rejects
        // anything over 20, so the user has to shorten it further.
        if (mRobotName.length() > 49) {
            mRobotName = mRobotName.substring(0, 49);
        }
    }

    @Override
    public void initView() {
        initRootView();
        initTopView();
        initEditText();
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int button) {
        // Hides the keyboard before handling any button.
        WwUtil.hideSoftInputFromView(view);
        switch (button) {
            case 1: {
                doBackClicked();
                break;
            }
            case 32: {
                // Checks length before blankness. For example, "   " passes the length check and
                // then fails the trimmed check. The saved value is the untrimmed text.
                if (mEditText.getText().toString().length() > 20) {
                    ToastUtil2.show(ResourceIds11.groupRobotNameTooLong, 1);
                } else if (mEditText.getText().toString().trim().length() == 0) {
                    ToastUtil2.show(ResourceIds11.groupRobotNameEmpty, 1);
                } else {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("name", mEditText.getText().toString());
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
                break;
            }
        }
    }

    public final void initRootView() {
        // Touching outside the editor hides the keyboard. Returning false lets the touch continue
        // to other handlers.
        mRootView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WwUtil.hideSoftInputFromView(v);
                return false;
            }
        });
    }

    public final void initTopView() {
        getTopBar().setButton(1, DrawableRes2.iconBack, 0);
        getTopBar().setButton(2, 0, ResourceIds11.groupRobotNameEditTitle);
        getTopBar().setButton(32, 0, ResourceIds11.confirm);
        // Confirm starts disabled. The text is set before the watcher is attached, so even a
        // prefilled name needs one edit before confirm becomes enabled.
        getTopBar().setButtonEnabled(32, false);
        getTopBar().setOnButtonClickedListener(this);
    }

    public final void initEditText() {
        if (mRobotName != null) {
            mEditText.setText(mRobotName);
            mEditText.setSelection(mRobotName.length());
        }
        mEditText.addTextChangedListener(mTextWatcher);
        WwUtil.showSoftInput(mEditText);
    }

    private final TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateConfirmBtnStatus();
        }
    };

    public final void updateConfirmBtnStatus() {
        // Any character, including a space, enables confirm. Blank names are rejected only when
        // confirm is pressed.
        boolean enable = (mEditText.getText().length() > 0);
        getTopBar().setButtonEnabled(32, enable);
    }

    public final void doBackClicked() {
        finish();
    }

    public static void startActivityWithRequestCode(Context context, int requestCode, Param param) {
        // A null param becomes an empty Param, so initData reads "" instead of failing.
        if (param == null) {
            param = new Param();
        }
        Intent intent = obtainIntent(context, GroupRobotNameEditActivity.class, param);
        WwUtil.startActivityForResult(context, requestCode, intent);
    }

    /**
     * Only name is parceled. writeToParcel and the Parcel constructor must write and read the
     * fields in the same order.
     */
    public static class Param implements Parcelable {
        public String name = "";

        public static final Parcelable.Creator<Param> CREATOR = new Creator<Param>() {
            @Override
            public Param createFromParcel(Parcel source) {
                return new Param(source);
            }

            @Override
            public Param[] newArray(int size) {
                return new Param[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public Param(Parcel in) {
            name = in.readString();
        }

        public Param() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
        }
    }
}
