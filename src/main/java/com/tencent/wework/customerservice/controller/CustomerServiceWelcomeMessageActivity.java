/*
 * Shows and edits the customer-service welcome message. onCreate takes the cached message from
 * CustomerServiceToolService and asks the service to fetch the current one. It then builds the
 * views and lets updateView switch between a read-only layout for non-admins and a view/edit
 * layout for enterprise admins. Top-bar button 128 enters edit mode and, once editing, asks for
 * confirmation before uploadWelcomeMessage sends the trimmed text, while button 1 leaves edit mode
 * or closes the screen. mWelcomeMsg holds the last known saved text and isEditMode the current
 * mode, and updateView, hasUnsavedChanges and the upload callback all read both.
 */
package com.tencent.wework.customerservice.controller;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.AbsIntentParam;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;

import unnamed.AppConfig;
import unnamed.BaseDialogUtil;
import unnamed.BaseStringUtil;
import unnamed.ColorRes9;
import unnamed.DrawableRes7;
import unnamed.IdRes6;
import unnamed.Logger3;
import unnamed.ResourceIds13;
import unnamed.StringRes8;
import unnamed.ToastUtil2;

@Deprecated
public class CustomerServiceWelcomeMessageActivity extends SuperActivity {

    private static final String LOG_TAG = "CustomerServiceWelcomeMessageActivity";

    /**
     * Launch options. isFromIntroPage is set when arriving from the intro screen and makes an
     * admin start directly in edit mode.
     */
    public static class Param extends AbsIntentParam {
        public boolean isFromIntroPage = false;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Stored as a single int, 1 for true and 0 for false; the Parcel constructor must read
            // exactly this one int back.
            dest.writeInt(isFromIntroPage ? 1 : 0);
        }

        public Param() {
        }

        public Param(Parcel source) {
            isFromIntroPage = source.readInt() != 0 ? true : false;
        }

        public static final Parcelable.Creator<Param> CREATOR = new Parcelable.Creator<Param>() {

            @Override
            public Param createFromParcel(Parcel source) {
                return new Param(source);
            }

            @Override
            public Param[] newArray(int size) {
                return new Param[size];
            }
        };
    }

    public EditText input;

    public TextView tip;
    public TextView welcomeTip2;

    public TopBarView topBarView;

    /**
     * True while an admin is editing. It decides the top-bar labels in updateView and what buttons
     * 1 and 128 do when tapped.
     */
    private boolean isEditMode = false;

    /**
     * Last saved or fetched message; edits are compared against it and leaving edit mode restores
     * it. It starts empty and is replaced by the cached value in onCreate.
     */
    private String mWelcomeMsg = "";

    /**
     * Re-evaluates the Save button after every edit, including the setText calls made by
     * updateView.
     */
    public TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSaveButton();
        }
    };

    public TopBarView.OnButtonClickListener mTopBarButtonClickListener = new TopBarView.OnButtonClickListener() {

        @Override
        public void onTopBarViewButtonClicked(View v, int buttonId) {
            switch (buttonId) {
                // Button 1 shows the back icon, or the cancel label in edit mode. In edit mode it
                // only leaves edit mode, and updateView then writes mWelcomeMsg back into the
                // field, so unsaved typing is dropped.
                case 1:
                    if (isEditMode) {
                        isEditMode = false;
                        WwUtil.hideSoftInput(input);
                        updateView();
                    } else {
                        WwUtil.hideSoftInput(input);
                        finish();
                    }

                    break;

                case 128:
                    // Button 128 is labelled save in edit mode and edit otherwise. Saving needs
                    // the positive dialog button; any other choice leaves the text and mode
                    // unchanged.
                    if (isEditMode) {
                        BaseDialogUtil.showMessageDialog(
                                CustomerServiceWelcomeMessageActivity.this,
                                null,
                                WwUtil.getString(StringRes8.welcome_msg_save_confirm),
                                WwUtil.getString(StringRes8.confirm),
                                WwUtil.getString(StringRes8.cancel), new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            uploadWelcomeMessage();
                                        }
                                    }
                                });
                    } else {
                        enterEditMode();
                    }
                    break;
            }
        }
    };

    private boolean isEnterpriseAdmin() {
        IAccount service = (IAccount) MK.service(IAccount.class);
        return service.isCurrentUserEnterpriseAdmin() ? true : false;
    }

    /**
     * Decides whether button 128 is enabled. Outside edit mode it is always true so the edit
     * button stays usable. In edit mode the trimmed input is compared with mWelcomeMsg: with "Hi"
     * saved, typing "Hi " trims to "Hi" and gives false, while "Hi!" gives true.
     */
    private boolean hasUnsavedChanges() {
        if (isEditMode) {
            String text = input.getEditableText().toString().trim();
            if (!text.equals(mWelcomeMsg)) {
                return true;
            }

            return false;
        } else {
            return true;
        }
    }

    private void enterEditMode() {
        isEditMode = true;

        // The delayed runnable runs after the updateView call below, whose setText would otherwise
        // leave the cursor at the start; it then opens the keyboard and moves the cursor to the
        // end of the text.
        input.postDelayed(new Runnable() {

            @Override
            public void run() {
                WwUtil.showSoftInput(input);
                input.setSelection(input.getEditableText().toString().length());
                input.setCursorVisible(true);
            }
        }, 100);

        updateView();
    }

    private void updateSaveButton() {
        if (hasUnsavedChanges()) {
            topBarView.setButtonEnabled(128, true);
        } else {
            topBarView.setButtonEnabled(128, false);
        }
    }

    /**
     * Must run before the first updateView, since that method uses the input, tip and topBarView
     * views found here.
     */
    public void initUI() {
        setContentView(ResourceIds13.customerservice_welcomemsg_add);

        topBarView = (TopBarView) findViewById(IdRes6.top_bar_view);
        topBarView.setButton(1, DrawableRes7.top_sys_back_selector, 0);
        topBarView.setButton(2, 0, StringRes8.welcome_msg_title);
        topBarView.setOnTopBarClickListener(new TopBarView.OnTopBarClickListener() {

            @Override
            public void onTopBarClicked() {
                // Outside release builds, tapping the top bar resets the intro page shown flag
                if (AppConfig.isRelease()) {
                    return;
                }

                CustomerServiceWelcomeMessageIntroActivity.saveShownFlag(false);
                ToastUtil2.show("已重置封面页标志位", Toast.LENGTH_SHORT);
            }
        });
        topBarView.setOnButtonClickedListener(mTopBarButtonClickListener);

        input = findViewById(IdRes6.welcome_msg_input);
        input.addTextChangedListener(mTextWatcher);
        // Caps the input at 100 characters, so an upload never sends more than that.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Admins tap the field to start editing. The tap is ignored in edit mode, and for
                // non-admins updateView disables the field anyway.
                if (isEnterpriseAdmin() && !isEditMode) {
                    enterEditMode();
                }
            }
        });

        tip = findViewById(IdRes6.welcome_msg_tip);
        welcomeTip2 = findViewById(IdRes6.welcome_msg_tip2);
        welcomeTip2.setText(
                BaseStringUtil.getText(
                        StringRes8.welcome_msg_tip2_text
                ));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing Param falls back to defaults, so isFromIntroPage is false.
        Param param = (Param) AbsIntentParam.fromIntent(getIntent());
        if (param == null) {
            param = new Param();
        }

        // Shows the cached message at once. The fetch below replaces it only when it reports err
        // 0; any other error keeps the cached text.
        mWelcomeMsg = CustomerServiceToolService.getService().GetWelcomeMessage();
        Logger3.log(LOG_TAG, "CustomerServiceWelcomeMessageActivity.onCreate",
                "GetWelcomeMessage", mWelcomeMsg
        );

        CustomerServiceToolService.getService().FetchWelcomeMessage(new CustomerServiceToolService.IFetchWelcomeMessageCallback() {

            @Override
            public void onResult(int err, String msg) {

                Logger3.log(LOG_TAG, "CustomerServiceWelcomeMessageActivity.onResult",
                        "err", err,
                        "msg", msg);

                if (err == 0) {
                    mWelcomeMsg = msg;
                    updateView();
                }
            }
        });

        // Only logged here; the value does not change anything on this screen.
        int state = CustomerServiceToolService.getService().GetMyCustomerStat();
        Logger3.log(LOG_TAG, "CustomerServiceWelcomeMessageActivity.onCreate",
                "state", state);

        initUI();
        updateView();

        // Runs after updateView so the edit-mode layout replaces the default one.
        if (param.isFromIntroPage) {
            if (CustomerServiceWelcomeMessageActivity.this.isEnterpriseAdmin()) {
                enterEditMode();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Hides the keyboard whenever the screen stops being visible.
        WwUtil.hideSoftInput(input);
    }

    private void uploadWelcomeMessage() {

        final String newWelcomeMsg = input.getEditableText().toString().trim();

        // Reports the kind of change from old to new text: empty to non-empty is an add, non-empty
        // to empty a delete, non-empty to non-empty an alter, and empty to empty reports nothing.
        // Saving "" over "Hi" therefore counts as a delete.
        if (TextUtils.isEmpty(mWelcomeMsg)) {
            if (!TextUtils.isEmpty(newWelcomeMsg)) {
                SS.report(79503294, "welcome_add", 1);
            }
        } else {
            if (TextUtils.isEmpty(newWelcomeMsg)) {
                SS.report(79503294, "welcome_delete", 1);
            } else {
                SS.report(79503294, "welcome_alter", 1);
            }
        }

        CustomerServiceToolService.getService().UploadWelcomeMessage(newWelcomeMsg, new CustomerServiceToolService.IUploadWelcomeMessage() {
            @Override
            public void onResult(int err) {
                // Dismisses the progress shown at the end of this method, whether the upload
                // succeeded or failed.
                SuperActivity.dismissProgress(CustomerServiceWelcomeMessageActivity.this);
                Logger3.log(LOG_TAG, "UploadWelcomeMessage.onResult",err);

                if (err == 0) {
                    // Only on success does the trimmed text become the saved value and edit mode
                    // end; on failure the editor stays open with the typed text.
                    mWelcomeMsg = newWelcomeMsg;
                    isEditMode = false;
                    WwUtil.hideSoftInput(input);
                    updateView();
                    ToastUtil2.show(WwUtil.getString(StringRes8.welcome_msg_save_success), Toast.LENGTH_SHORT);
                } else {
                    ToastUtil2.show(WwUtil.getString(StringRes8.welcome_msg_save_failed), Toast.LENGTH_SHORT);
                }
            }
        });

        showProgress(WwUtil.getString(StringRes8.saving));
    }

    /**
     * Rebuilds the screen from isEnterpriseAdmin, isEditMode and mWelcomeMsg. Every call
     * overwrites the input with mWelcomeMsg, so any text typed but not saved is lost.
     */
    public void updateView() {
        if (isEnterpriseAdmin()) {
            if (isEditMode) {
                input.setEnabled(true);
                topBarView.setButton(
                        128,
                        0, StringRes8.save
                );
                topBarView.setButton(
                        1,
                        0,
                        WwUtil.getString(StringRes8.cancel)
                );
                topBarView.setButton(
                        2,
                        0, 0
                );
            } else {
                // The field stays enabled outside edit mode so its click listener can start
                // editing; the hidden cursor makes it look read-only.
                input.setEnabled(true);
                input.setCursorVisible(false);

                topBarView.setButton(
                        128,
                        0, StringRes8.edit
                );

                topBarView.setButton(
                        1,
                        DrawableRes7.top_sys_back_selector,
                        0
                );

                topBarView.setButton(
                        2,
                        0, StringRes8.welcome_msg_title
                );

            }

            // Runs before the setText below. The text watcher calls it again once the text is
            // replaced, so the final state matches the restored text, which in edit mode leaves
            // Save disabled.
            updateSaveButton();

            // Admins see an empty field for a null message so they can type; members get a
            // placeholder string instead.
            if (mWelcomeMsg == null) {
                input.setText("");
            } else {
                input.setText(mWelcomeMsg);
            }

            input.setTextColor(
                    WwUtil.getColor(
                            ColorRes9.welcome_msg_text_enabled
                    )
            );

            tip.setText(StringRes8.welcome_msg_admin_tip);
        } else {
            // Clearing button 128 removes both edit and save for non-admins.
            topBarView.setButton(
                    128, 0, 0
            );

            topBarView.setButton(
                    1,
                    DrawableRes7.top_sys_back_selector,
                    0
            );

            input.setTextColor(
                    WwUtil.getColor(
                            ColorRes9.welcome_msg_text_disabled
                    )
            );

            if (TextUtils.isEmpty(mWelcomeMsg)) {
                input.setText(WwUtil.getString(StringRes8.welcome_msg_empty));
            } else {
                input.setText(mWelcomeMsg);
            }

            // Disabled after the text is set, so members can read the message but not change it.
            input.setEnabled(false);

            tip.setText(StringRes8.welcome_msg_member_tip);
        }
    }
}
