/*
 * Single-field text editor started for a result. The caller packs an EditTextParams into the
 * intent with createIntent; onCreate reloads it through ParamLoader, builds the screen through
 * ViewHolder and opens the soft keyboard. Confirm returns the typed text under the "data" extra
 * with RESULT_OK, read back by getResultText, unless a static InputListener rejects it in
 * onValidate; back closes without setting a result. The listener also sees every text change and
 * is cleared when any instance is destroyed.
 */
package com.tencent.wework.common.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;

import unnamed.DrawableRes3;
import unnamed.IdRes2;
import unnamed.Logger3;
import unnamed.LayoutIds5;
import unnamed.StringRes5;

public class CommonEditTextActivity extends SuperActivity {
    public static final String LOG_TAG = "CommonEditTextActivity";
    /**
     * Static, so it is shared by every instance; while it is null, confirm accepts any text
     * without validation.
     */
    private static InputListener sListener;
    private EditTextParams mParam = new EditTextParams();
    private ViewHolder mViews = new ViewHolder();
    private ParamLoader mData = new ParamLoader();

    public interface InputListener {
        boolean onValidate(String str, Activity activity);

        void onTextChanged2(String str, CommonEditTextActivity commonEditTextActivity);
    }

    /**
     * Static accessors that the inner classes use to reach the enclosing instance's state.
     */
    public static EditTextParams getParams(CommonEditTextActivity wrapper) {
        return wrapper.mParam;
    }

    public static EditTextParams setParams(CommonEditTextActivity wrapper, EditTextParams param) {
        wrapper.mParam = param;
        return wrapper.mParam;
    }

    public static InputListener getListener() {
        return sListener;
    }

    public static ViewHolder getViews(CommonEditTextActivity activity) {
        return activity.mViews;
    }

    public static Intent getResultIntent(CommonEditTextActivity wrapper) {
        return wrapper.buildResultIntent();
    }

    public static class EditTextParams {
        public String key = "";
        public String topBarTitle = "";
        /**
         * Integer.MAX_VALUE leaves the length filter effectively unlimited; inputType 1 is
         * InputType.TYPE_CLASS_TEXT.
         */
        public int maxLength = Integer.MAX_VALUE;
        public int inputType = 1;
        public boolean okUseRightButton = false;
        public boolean enableEdit = true;
        public String belowWording = "";
        public String aboveWording = "";

        public void readFromIntent(Intent intent) {
            // Missing string extras come back as null and replace the empty-string defaults, while
            // the boolean and int reads keep the current field values as defaults.
            this.key = intent.getStringExtra("key_name");
            this.topBarTitle = intent.getStringExtra("key_topBarTitle");
            this.okUseRightButton = intent.getBooleanExtra("KEY_topBarOkBtnUseRightButton1", this.okUseRightButton);
            this.maxLength = intent.getIntExtra("KEY_maxInputLength", this.maxLength);
            this.inputType = intent.getIntExtra("KEY_inputType", this.inputType);
            this.enableEdit = intent.getBooleanExtra("KEY_enableEdit", this.enableEdit);
            this.belowWording = intent.getStringExtra("KEY_wordingBelowEditTextView");
            this.aboveWording = intent.getStringExtra("KEY_wordingAboveEditTextView");
        }

        public Intent writeToIntent(Intent intent) {
            // Keys must match readFromIntent exactly, mixed case included, or the value is lost
            // between the two activities.
            intent.putExtra("key_name", this.key);
            intent.putExtra("key_topBarTitle", this.topBarTitle);
            intent.putExtra("KEY_topBarOkBtnUseRightButton1", this.okUseRightButton);
            intent.putExtra("KEY_maxInputLength", this.maxLength);
            intent.putExtra("KEY_inputType", this.inputType);
            intent.putExtra("KEY_enableEdit", this.enableEdit);
            intent.putExtra("KEY_wordingBelowEditTextView", this.belowWording);
            intent.putExtra("KEY_wordingAboveEditTextView", this.aboveWording);
            return intent;
        }
    }

    public class ParamLoader {
        public void loadParams() {
            // A fresh object is filled so nothing from an earlier load survives; values missing
            // from the intent fall to the defaults or, for strings, to null.
            CommonEditTextActivity.setParams(CommonEditTextActivity.this, new EditTextParams());
            CommonEditTextActivity.getParams(CommonEditTextActivity.this).readFromIntent(CommonEditTextActivity.this.getIntent());
        }
    }

    public static Intent createIntent(Context context, EditTextParams param) {
        Intent intent = new Intent();
        intent.setClass(context, CommonEditTextActivity.class);
        param.writeToIntent(intent);
        return intent;
    }

    public static String getResultText(Intent intent) {
        return intent.getStringExtra("data");
    }

    public final Intent buildResultIntent() {
        Intent data = new Intent();
        // Takes the field's current text at the moment of the call.
        data.putExtra("data", this.mViews.editText.getEditableText().toString());
        return data;
    }

    public class ViewHolder implements TopBarView.OnButtonClickListener {
        public TextView aboveTextView;
        public TextView belowTextView;
        public EditText editText;
        public TopBarView topBar;

        public void initViews() {
            // Reads the params, so it must run after loadParams.
            CommonEditTextActivity.this.setContentView(LayoutIds5.common_edit_text_layout);
            this.belowTextView = (TextView) CommonEditTextActivity.this.findViewById(IdRes2.wording_below);
            this.aboveTextView = (TextView) CommonEditTextActivity.this.findViewById(IdRes2.wording_above);
            this.topBar = (TopBarView) CommonEditTextActivity.this.findViewById(IdRes2.top_bar_view);
            // Button ids: 1 is back, 2 the title, and confirm sits at 8 or 32 depending on
            // okUseRightButton; onTopBarViewButtonClicked handles the same ids.
            this.topBar.setButton(1, DrawableRes3.top_bar_back, 0);
            this.topBar.setButton(2, 0, CommonEditTextActivity.getParams(CommonEditTextActivity.this).topBarTitle);
            if (CommonEditTextActivity.getParams(CommonEditTextActivity.this).okUseRightButton) {
                this.topBar.setButton(8, 0, StringRes5.confirm);
                // With editing disabled the confirm button is disabled too, so the screen can only
                // be left with back.
                this.topBar.setButtonEnabled(8, CommonEditTextActivity.getParams(CommonEditTextActivity.this).enableEdit);
            } else {
                this.topBar.setButton(32, 0, StringRes5.confirm);
                this.topBar.setButtonEnabled(32, CommonEditTextActivity.getParams(CommonEditTextActivity.this).enableEdit);
            }
            this.topBar.setOnButtonClickedListener(this);
            this.editText = (EditText) CommonEditTextActivity.this.findViewById(IdRes2.edit_text);
            this.editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Called after each change, including the one from setText below, since the
                    // watcher is added first.
                    if (CommonEditTextActivity.getListener() != null) {
                        CommonEditTextActivity.getListener().onTextChanged2(s.toString(), CommonEditTextActivity.this);
                    }
                }
            });
            // setFilters replaces any filters declared in the layout with a single length limit.
            this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CommonEditTextActivity.getParams(CommonEditTextActivity.this).maxLength)});
            Logger3.s(CommonEditTextActivity.LOG_TAG, "ViewHolder.init", "default input type", Integer.valueOf(this.editText.getInputType()));
            // The log above records the layout's input type before the param overrides it.
            this.editText.setInputType(CommonEditTextActivity.getParams(CommonEditTextActivity.this).inputType);
            this.editText.setText(CommonEditTextActivity.getParams(CommonEditTextActivity.this).key);
            // Disabling the field keeps the preset text visible but not editable.
            this.editText.setEnabled(CommonEditTextActivity.getParams(CommonEditTextActivity.this).enableEdit);
            // Set unconditionally, so a null wording shows empty; the above wording is made
            // visible (0 is View.VISIBLE) only when non-empty.
            this.belowTextView.setText(CommonEditTextActivity.getParams(CommonEditTextActivity.this).belowWording);
            if (!TextUtils.isEmpty(CommonEditTextActivity.getParams(CommonEditTextActivity.this).aboveWording)) {
                this.aboveTextView.setVisibility(0);
                this.aboveTextView.setText(CommonEditTextActivity.getParams(CommonEditTextActivity.this).aboveWording);
            }
        }

        @Override
        public void onTopBarViewButtonClicked(View view, int buttonId) {
            // default sits between the cases, so ids other than 1, 8 and 32 do nothing.
            switch (buttonId) {
                case 1:
                    WwUtil.hideSoftInput(this.editText);
                    CommonEditTextActivity.this.finish();
                    return;
                default:
                    return;
                case 8:
                case 32:
                    // Without a listener the text is returned with RESULT_OK (-1) at once.
                    if (CommonEditTextActivity.getListener() == null) {
                        WwUtil.hideSoftInput(this.editText);
                        CommonEditTextActivity.this.setResult(-1, CommonEditTextActivity.getResultIntent(CommonEditTextActivity.this));
                        CommonEditTextActivity.this.finish();
                        return;
                    } else if (CommonEditTextActivity.getListener().onValidate(CommonEditTextActivity.getViews(CommonEditTextActivity.this).editText.getEditableText().toString(), CommonEditTextActivity.this)) {
                        WwUtil.hideSoftInput(this.editText);
                        CommonEditTextActivity.this.setResult(-1, CommonEditTextActivity.getResultIntent(CommonEditTextActivity.this));
                        CommonEditTextActivity.this.finish();
                        return;
                    } else {
                        return;
                    }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: params must be loaded before the views read them, and the edit text must
        // exist before the keyboard is shown for it.
        this.mData.loadParams();
        this.mViews.initViews();
        WwUtil.showSoftInput(this.mViews.editText);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared listener on any destroy, so a listener must be set again for the next
        // editor.
        sListener = null;
    }
}
