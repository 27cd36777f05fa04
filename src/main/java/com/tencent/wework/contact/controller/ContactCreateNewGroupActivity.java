/*
 * Lets the user name and create a new group for the user passed in the intent. createIntent puts
 * that user in as a parcelable extra and initData reads it back; the Done button (top bar button
 * 32) is enabled only while the name field has text. Done checks the network, trims the name and
 * asks FriendsProvider to create the group, finishing with RESULT_OK on error code 0 and showing a
 * failure toast otherwise. Back asks for confirmation once text has been entered.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.DialogUtil;
import unnamed.DrawableRes14;
import unnamed.FriendsProvider;
import unnamed.IdRes9;
import unnamed.LayoutRes11;
import unnamed.StringRes13;
import unnamed.ToastUtil2;

/**
 * 创建新组成员
 */
public class ContactCreateNewGroupActivity extends SuperActivity
        implements TopBarView.OnButtonClickListener {
    public static final String TAG = "ContactCreateNewGroupActivity";

    public static final String EXTRA_KEY_USER = "extra_key_user";

    //谁创建这个群, 需要group name 和user两个参数
    private User mUser = null;
    private TopBarView mTopBarView = null;
    private EditText mEditText = null;
    private View mRootView = null;

    @Override
    public void initData(Context ctx, AttributeSet attrs) {
        if (getIntent() != null) {
            mUser = getIntent().getParcelableExtra(EXTRA_KEY_USER);
        }
        super.initData(ctx, attrs);
    }

    public static Intent createIntent(Context ctx, User usr) {
        Intent it = new Intent(ctx, ContactCreateNewGroupActivity.class);
        it.putExtra(EXTRA_KEY_USER, usr);
        return it;
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(LayoutRes11.contact_create_new_group_activity);
        return null;
    }

    @Override
    public void bindView() {
        mRootView = findViewById(IdRes9.create_group_root_view);
        mTopBarView = (TopBarView) findViewById(IdRes9.top_bar_view);
        mEditText = (EditText) findViewById(IdRes9.create_group_name_edit);
    }

    @Override
    public void initView() {
        initRootView();
        initTopView();
        initEditText();
    }

    @Override
    public void onTopBarViewButtonClicked(View v, int buttonIndex) {
        // The keyboard is hidden on every top bar click, before the button is handled.
        WwUtil.hideSoftInput(v);

        switch (buttonIndex) {
            case 1:
                doBackClicked();
                break;
            case 32:
                // 如果没有网络，就直接返回了
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil2.showToast(StringRes13.network_unavailable, Toast.LENGTH_SHORT);
                    return;
                }

                // Trimmed, so a name of only spaces, which still enables Done, ends here with the
                // empty-name toast.
                String gname = mEditText.getText().toString().trim();
                if (gname.length() == 0) {
                    ToastUtil2.showToast(StringRes13.group_name_empty, Toast.LENGTH_LONG);
                } else {
                    // The group is created with exactly one member, the user from the intent.
                    User[] userArray = new User[]{ mUser };

                    FriendsProvider.getInstance().createGroupInfo(gname, userArray
                            , new ICommonResultCallback() {
                                @Override
                                public void onResult(int errorCode) {
                                    // Only code 0 counts as success: the caller gets RESULT_OK and
                                    // the screen closes. Any other code keeps the screen open with
                                    // a failure toast, so the user can try again.
                                    switch (errorCode) {
                                        case 0:
                                            setResult(RESULT_OK);
                                            finish();
                                            break;
                                        default:
                                            String errorMsg = WwUtil.getString(StringRes13.create_group_failed);
                                            ToastUtil2.showText(errorMsg);
                                            break;
                                    }
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    public final void initTopView() {
        // Button 1 shows the back icon, button 2 the title, and button 32 is the Done action,
        // disabled until a text change enables it.
        mTopBarView.setButton(1, DrawableRes14.top_bar_back_icon, 0);
        mTopBarView.setButton(2, 0, StringRes13.create_group_title);
        mTopBarView.setButton(32, 0, StringRes13.create_group_done);
        mTopBarView.setButtonEnabled(32, false);

        mTopBarView.setOnButtonClickedListener(this);
    }

    public final void initRootView() {
        // Touching the background hides the keyboard; returning false lets the touch go on to
        // normal handling.
        mRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 隐藏软键盘
                WwUtil.hideSoftInput(v);
                return false;
            }
        });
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
            refreshConfirmButton(ContactCreateNewGroupActivity.this);
        }
    };

    /**
     * Static bridge that lets the anonymous watcher reach the instance method.
     */
    public static void refreshConfirmButton(ContactCreateNewGroupActivity activity) {
        activity.updateConfirmBtnStatus();
    }

    public final void initEditText() {
        mEditText.addTextChangedListener(mTextWatcher);
        // The watcher is attached before the keyboard opens, so every edit from then on updates
        // the Done button.
        WwUtil.showSoftInput(mEditText);
    }

    public final void updateConfirmBtnStatus() {
        // Counts the untrimmed length, so text made only of spaces enables Done.
        boolean isValidName = mEditText.getText().length() > 0;

        mTopBarView.setButtonEnabled(32, isValidName);
    }

    public final void doBackClicked() {
        // Any text at all is treated as a change worth confirming; an empty field closes at once.
        boolean isDifferent = mEditText.getText().length() > 0;

        if (isDifferent) {
            DialogUtil.showConfirmDialog(this
                    , WwUtil.getString(StringRes13.create_group_exit_confirm)
                    , null
                    , WwUtil.getString(StringRes13.dialog_confirm)
                    , WwUtil.getString(StringRes13.dialog_cancel)
                    , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the positive button closes the screen; cancel keeps the text
                            // and the screen.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                finish();
                            }
                        }
                    });
        } else {
            finish();
        }
    }
}
