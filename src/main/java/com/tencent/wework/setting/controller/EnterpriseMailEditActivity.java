/*
 * Screen for composing a message with three recipient groups, a subject, a body and an attachment
 * panel. Tapping a recipient group opens contact selection under request code 1, 2 or 3, chosen by
 * the group's view id, and onActivityResult adds the picked contacts back to that same group. The
 * picture attach type opens an album picker under code 4, and existing picked files of type 3
 * become attachments. Panel expand and collapse go through a main-looper Handler with short delays
 * so they can follow the soft keyboard. The view fields stay null until bindView fills them, and
 * initView's setup depends on them.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.KeyboardListenerRelativeLayout;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.msg.MediaSendData;
import com.tencent.wework.setting.views.AnnounceAttachItemView;
import com.tencent.wework.setting.views.AnnounceAttachPanelView;
import com.tencent.wework.setting.views.AnnounceRecipientItemViewGroup;

import java.util.Arrays;
import java.util.List;

import unnamed.ContactSelectRouter;
import unnamed.DrawableRes6;
import unnamed.IdRes5;
import unnamed.LayoutRes6;
import unnamed.StringRes7;
import unnamed.ToastUtil2;
import unnamed.MessageManager;
import unnamed.Logger7;

public class EnterpriseMailEditActivity extends SuperActivity implements TopBarView.OnButtonClickListener, KeyboardListenerRelativeLayout.OnKeyboardStateChangedListener, AnnounceRecipientItemViewGroup.OnRecipientChangeListener, View.OnTouchListener, AnnounceAttachPanelView.AttachPanelListener, Handler.Callback {
    private static final String TAG = "EnterpriseMailEditActivity";
    private AnnounceRecipientItemViewGroup mBlindCopyTpViewGroup = null;
    private View mBlindCopyDivider = null;
    private TextView mAddresserText = null;
    private EditText mSubjectEditText = null;
    private EditText mContentEditText = null;
    private KeyboardListenerRelativeLayout mRootView = null;
    private TopBarView mTopBarView = null;
    private Handler mHandler = null;
    private AnnounceRecipientItemViewGroup mReciptViewGroup = null;
    private AnnounceRecipientItemViewGroup mCopyToViewGroup = null;
    private View mCopyToDivider = null;
    private AnnounceAttachPanelView mAttachPanel = null;
    private Context mContext;
    private AnnounceAttachItemView mSelectedAttachItemView = null;

    public final void doBackClicked() {
        finish();
    }

    /**
     * Dereferences fields that bindView fills, so it must run after bindView. This activity
     * listens to all three recipient groups and tells them apart by view id in
     * onRecipientGroupClicked.
     */
    public final void initEditView() {
        this.mReciptViewGroup.setTitleText(WwUtil.getString(StringRes7.Y2));
        this.mCopyToViewGroup.setTitleText(WwUtil.getString(StringRes7.X2));
        this.mBlindCopyTpViewGroup.setTitleText(WwUtil.getString(StringRes7.W2));
        this.mRootView.setOnKeyboardStateChangedListener(this);
        this.mReciptViewGroup.setOnRecipientChangeListener(this);
        this.mCopyToViewGroup.setOnRecipientChangeListener(this);
        this.mBlindCopyTpViewGroup.setOnRecipientChangeListener(this);
        this.mSubjectEditText.setOnTouchListener(this);
        this.mContentEditText.setOnTouchListener(this);
        this.mAttachPanel.setAttachPanelLisener(this);
    }

    /**
     * Sets buttons 1, 2 and 32, but only code 1 gets an action in onTopBarViewButtonClicked.
     */
    public final void initTopBarView() {
        this.mTopBarView.setButton(1, DrawableRes6.Z0, 0);
        this.mTopBarView.setButton(2, 0, StringRes7.I1);
        this.mTopBarView.setButton(32, 0, StringRes7.A0);
        this.mTopBarView.setOnButtonClickedListener(this);
    }

    /**
     * Allows at most 6 items and no video; the result comes back to onActivityResult under request
     * code 4.
     */
    public final void openAlbumPicker() {
        Intent intent = new Intent(this, MessageManager.getInstance().getCustomAlbumActivityClass());
        intent.putExtra("extra_key_set_select_max", 6);
        intent.putExtra("extra_key_has_video", false);
        startActivityForResult(intent, 4);
    }

    /**
     * Removing any pending 256 first keeps repeated toggles from queuing several collapses; the
     * collapse itself runs 50 ms later.
     */
    public final void scheduleAttachPanelHide() {
        this.mHandler.removeMessages(256);
        this.mHandler.sendEmptyMessageDelayed(256, 50);
    }

    /**
     * Despite the name, this ends by posting 257, which expands the panel. If the keyboard is
     * showing, it is hidden first and the delay grows from 50 to 100 ms, so the panel opens after
     * the keyboard has been dismissed.
     */
    public final void scheduleKeyboardHide() {
        int delay = 50;
        if (this.mRootView.isKeyboardShown()) {
            WwUtil.hideSoftInput(this);
            delay = 100;
        }
        this.mHandler.removeMessages(257);
        this.mHandler.sendEmptyMessageDelayed(257, delay);
    }

    @Override
    public void onAttachItemClick(AnnounceAttachItemView itemView) {
    }

    @Override
    public void onAttachTypeSelected(AnnounceAttachPanelView.AnnounceAttachType type) {
        // Only the picture type does anything; other types are ignored.
        switch (type) {
            case ANNOUNCE_ATTACH_TYPE_PIC:
                openAlbumPicker();
                break;
            default:
                break;
        }
    }

    @Override
    public void bindView() {
        this.mRootView = (KeyboardListenerRelativeLayout) findViewById(IdRes5.i5);
        this.mTopBarView = (TopBarView) findViewById(IdRes5.O7);
        this.mReciptViewGroup = (AnnounceRecipientItemViewGroup) findViewById(IdRes5.S4);
        this.mCopyToViewGroup = (AnnounceRecipientItemViewGroup) findViewById(IdRes5.a1);
        this.mBlindCopyTpViewGroup = (AnnounceRecipientItemViewGroup) findViewById(IdRes5.N);
        this.mAddresserText = (TextView) findViewById(IdRes5.g);
        this.mSubjectEditText = (EditText) findViewById(IdRes5.Z6);
        this.mContentEditText = (EditText) findViewById(IdRes5.n);
        this.mAttachPanel = (AnnounceAttachPanelView) findViewById(IdRes5.G);
        this.mCopyToDivider = findViewById(IdRes5.E1);
        this.mBlindCopyDivider = findViewById(IdRes5.D1);
    }

    // 256 collapses the attach panel, 257 expands it
    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = false;
        int i = msg.what;
        if (i == 256) {
            this.mAttachPanel.collapse();
            handled = true;
        } else if (i == 257) {
            this.mAttachPanel.expand();
            handled = true;
        }
        // Returning false for other codes lets the Handler fall back to its own handleMessage.
        return handled;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // Bound to the main looper with this activity as callback, so the delayed panel messages
        // run on the UI thread in handleMessage.
        this.mHandler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        // Sets the content view here and returns null rather than a view.
        setContentView(LayoutRes6.b0);
        return null;
    }

    @Override
    public void initView() {
        initTopBarView();
        initEditView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code -1 is Activity.RESULT_OK. A cancelled pick or a null selection leaves the
        // group unchanged.
        if (requestCode == 1) {
            if (resultCode == -1) {
                IContactItem[] result = ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);
                if (result != null) {
                    this.mReciptViewGroup.addRecipients(Arrays.asList(result));
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == -1) {
                IContactItem[] result2 = ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);
                if (result2 != null) {
                    this.mCopyToViewGroup.addRecipients(Arrays.asList(result2));
                }
            }
        } else if (requestCode == 3) {
            if (resultCode == -1) {
                IContactItem[] result3 = ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);
                if (result3 != null) {
                    this.mBlindCopyTpViewGroup.addRecipients(Arrays.asList(result3));
                }
            }
        } else if (requestCode == 4) {
            if (resultCode == -1) {
                // Each picked item's file is checked before use. Type 3 files become attachments,
                // type 2 files are only logged, and a missing file of either type shows a toast.
                // Other types are skipped.
                List<MediaSendData> data2 = (List) data.getSerializableExtra("album_extra_key_extra_data");
                if (data2 == null) {
                    // Returning here skips the super.onActivityResult call at the end of the
                    // method.
                    return;
                }
                for (MediaSendData item : data2) {
                    if (item.getType() == 3) {
                        if (FileUtil.fileExists(item.getContentPath())) {
                            this.mAttachPanel.addAttachment(item.getContentPath());
                            Logger7.d(TAG, "onActivityResult", item.getContentPath());
                        } else {
                            ToastUtil2.show("file not exist", 1);
                        }
                    } else if (item.getType() == 2) {
                        if (FileUtil.fileExists(item.getContentPath())) {
                            Logger7.d(TAG, "onActivityResult", item.getContentPath());
                        } else {
                            ToastUtil2.show("file not exist", 1);
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onKeyboardStateChanged(int state) {
        Logger7.d(TAG, "onKeyboardStateChanged", Integer.valueOf(state));
        // State -3 collapses the panel at once, without the delay used on the toggle path.
        if (state == -3) {
            this.mAttachPanel.collapse();
        }
    }

    @Override
    public void onExpandStateChanged(boolean isExpand) {
    }

    @Override
    public void onPanelToggle() {
        // An open panel is collapsed. A closed one is opened only after scheduleKeyboardHide has
        // hidden any visible keyboard.
        if (this.mAttachPanel.isExpanded()) {
            scheduleAttachPanelHide();
        } else {
            scheduleKeyboardHide();
        }
    }

    @Override
    public void onRecipientChanged(AnnounceRecipientItemViewGroup viewGroup, IContactItem recipient) {
    }

    @Override
    public void onRecipientGroupClicked(AnnounceRecipientItemViewGroup viewGroup) {
        // Maps the group's view id to request code 1, 2 or 3, which onActivityResult uses to route
        // the chosen contacts back to the same group.
        int id = viewGroup.getId();
        if (id == IdRes5.S4) {
            ContactSelectRouter.getInstance().openNewConversationSelect(this, 1);
        } else if (id == IdRes5.a1) {
            ContactSelectRouter.getInstance().openNewConversationSelect(this, 2);
        } else if (id == IdRes5.N) {
            ContactSelectRouter.getInstance().openNewConversationSelect(this, 3);
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View button, int code) {
        if (code == 1) {
            doBackClicked();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking with 255 keeps only the action bits, so this matches ACTION_DOWN on the subject
        // or content field. Only mReciptViewGroup's input is cleared. Returning false lets the
        // edit text still handle the touch for focus and cursor.
        if ((event.getAction() & 255) == 0) {
            this.mReciptViewGroup.clearInput();
            return false;
        }
        return false;
    }
}
