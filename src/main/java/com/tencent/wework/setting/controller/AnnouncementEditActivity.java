/*
 * Screen for writing a group notice: recipients, subject, content and an attachment panel.
 * Recipients come back from the contact picker and pictures from the album, both through
 * onActivityResult. Tapping an attachment stores it in mSelectedAttachItemView and opens a list
 * dialog; onListItemClick then removes or opens that stored attachment. The panel opens and closes
 * through delayed handler messages 0x0100 and 0x0101, so a keyboard hide can finish first. It
 * closes straight away when the keyboard reports state -3.
 */
package com.tencent.wework.setting.controller;

import android.app.Activity;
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
import android.widget.Toast;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.KeyboardListenerRelativeLayout;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.msg.MediaSendData;
import com.tencent.wework.setting.views.AnnounceAttachItemView;
import com.tencent.wework.setting.views.AnnounceAttachPanelView;
import com.tencent.wework.setting.views.AnnounceRecipientItemViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AnnounceAttachData;
import unnamed.ContactSelectRouter;
import unnamed.DialogListItem;
import unnamed.DialogUtil;
import unnamed.DrawableRes6;
import unnamed.IdRes5;
import unnamed.LayoutRes6;
import unnamed.Logger;
import unnamed.MessageManager;
import unnamed.StringRes7;
import unnamed.ToastUtil2;

public class AnnouncementEditActivity extends SuperActivity implements TopBarView.OnButtonClickListener,
        KeyboardListenerRelativeLayout.OnKeyboardStateChangedListener,
        AnnounceRecipientItemViewGroup.OnRecipientChangeListener,
        View.OnTouchListener,
        AnnounceAttachPanelView.AttachPanelListener,
        CustomListDialog.ListItemClickListener,
        Handler.Callback {
    private final String TAG = "AnnouncementEditActivity";

    /**
     * These two codes serve as activity request codes and also as the dialog item ids in
     * onAttachItemClick and onListItemClick.
     */
    private final int REQUEST_CODE_OPEN_ANNOUNCE_CONTACT_SELECT = 1000;
    private final int REQUEST_CODE_OPEN_ANNOUNCE_ATTACH_PIC_SELECT = 1001;

    private KeyboardListenerRelativeLayout mRootView = null;
    private TopBarView mTopbar = null;
    private AnnounceRecipientItemViewGroup mReciptViewGroup = null;
    private AnnounceAttachPanelView mAttachPanel = null;
    private EditText mSubjectEt = null;
    private EditText mContentEt = null;

    private Handler mHandler = null;

    /**
     * Attachment the open dialog refers to; set on click and cleared after remove or open.
     */
    private AnnounceAttachItemView mSelectedAttachItemView = null;

    /**
     * Items with no data get no dialog. Item ids: 1000 removes, 1001 opens, 1002 is cancel, which
     * onListItemClick does not handle, so the dialog just closes.
     */
    @Override
    public void onAttachItemClick(AnnounceAttachItemView v) {
        AnnounceAttachData data = v.getAttachData();
        if (data == null) {
            Logger.d(TAG, "onAttachItemViewClicked, no data attached");
            return;
        }

        mSelectedAttachItemView = v;

        // Dialog title built from the attachment's name and size.
        String summary = WwUtil.getFormattedString(StringRes7.dialog_file_summary, data.getName(), data.getSize());

        List<DialogListItem> items = new ArrayList<DialogListItem>();
        items.add(new DialogListItem(WwUtil.getString(StringRes7.remove), REQUEST_CODE_OPEN_ANNOUNCE_CONTACT_SELECT));
        items.add(new DialogListItem(WwUtil.getString(StringRes7.open), REQUEST_CODE_OPEN_ANNOUNCE_ATTACH_PIC_SELECT));
        items.add(new DialogListItem(WwUtil.getString(StringRes7.cancel), REQUEST_CODE_OPEN_ANNOUNCE_ATTACH_PIC_SELECT + 1));
        DialogUtil.showListDialog(this, summary, items, this);
    }

    @Override
    public void onAddRecipientClick(AnnounceRecipientItemViewGroup v) {
        ContactSelectRouter.getInstance().openNewConversationSelect(this, REQUEST_CODE_OPEN_ANNOUNCE_CONTACT_SELECT);
    }

    @Override
    public void onRecipientItemClick(AnnounceRecipientItemViewGroup v, IContactItem item) {

    }

    /**
     * Removing any pending 0x0100 first leaves one collapse queued even when toggled fast;
     * handleMessage does the collapse 50 ms later.
     */
    public final void scheduleCollapse() {
        mHandler.removeMessages(0x0100);
        mHandler.sendEmptyMessageDelayed(0x0100, 50);
    }

    public final void initTopBar() {
        mTopbar.setOnButtonClickedListener(this);
        mTopbar.setButton(1, DrawableRes6.icon_back_default, -1);
        mTopbar.setButton(2, -1, StringRes7.create_notice);
        mTopbar.setButton(8, DrawableRes6.icon_more_default, -1);
    }

    @Override
    public void onExpandStateChanged(boolean isExpanded) {

    }

    /**
     * Switches the panel from its current state; both directions go through the handler.
     */
    @Override
    public void onPanelToggle() {
        if (mAttachPanel.isExpanded()) {
            scheduleCollapse();

        } else {
            scheduleExpand();
        }
    }

    /**
     * Passes the stored view to the panel and forgets it.
     */
    public final void removeSelectedAttach() {
        mAttachPanel.removeAttachment(mSelectedAttachItemView);
        mSelectedAttachItemView = null;
    }

    /**
     * Returns early if no attachment is selected; otherwise opens the file at its path in the
     * image viewer and clears the selection.
     */
    public final void openSelectedAttachment() {
        if (mSelectedAttachItemView == null) {
            return;
        }

        String imagePath = mSelectedAttachItemView.getAttachData().getPath();
        MessageManager.getInstance().startActivityByImagePath(imagePath);

        mSelectedAttachItemView = null;
    }

    /**
     * The album screen's result comes back under REQUEST_CODE_OPEN_ANNOUNCE_ATTACH_PIC_SELECT.
     */
    public final void openAlbum() {
        Intent intent = new Intent(this, MessageManager.getInstance().getCustomAlbumActivityClass());
        startActivityForResult(intent, REQUEST_CODE_OPEN_ANNOUNCE_ATTACH_PIC_SELECT);
    }

    /**
     * When the keyboard is up it is hidden first and the expand waits 100 ms instead of 50; a
     * pending expand is replaced, not added to.
     */
    public final void scheduleExpand() {
        int delay = 50;
        if (mRootView.isKeyboardShown()) {
            WwUtil.hideSoftInput(this);
            delay = 100;
        }

        mHandler.removeMessages(0x0101);
        mHandler.sendEmptyMessageDelayed(0x0101, delay);
    }

    @Override
    public void bindView() {
        mRootView = (KeyboardListenerRelativeLayout) findViewById(IdRes5.root_view);

        mTopbar = (TopBarView) findViewById(IdRes5.topbar_view);

        mReciptViewGroup = (AnnounceRecipientItemViewGroup) findViewById(IdRes5.recipient_view_group);
        mSubjectEt = (EditText) findViewById(IdRes5.subject_edit);
        mContentEt = (EditText) findViewById(IdRes5.content_edit);

        mAttachPanel = (AnnounceAttachPanelView) findViewById(IdRes5.attach_panel);
    }

    /**
     * Runs on the main looper: 0x0100 collapses, 0x0101 expands; other ids are not handled here.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0x0100:
                mAttachPanel.collapse();
                return true;

            case 0x0101:
                mAttachPanel.expand();
                return true;
        }

        return false;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        // Main-looper handler with this activity as callback; used by scheduleCollapse and
        // scheduleExpand.
        mHandler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(LayoutRes6.activity_new_group_notice);
        return null;
    }

    @Override
    public void initView() {
        super.initView();

        mRootView.setOnKeyboardStateChangedListener(this);

        initTopBar();

        mReciptViewGroup.setOnRecipientChangeListener(this);
        mSubjectEt.setOnTouchListener(this);
        mContentEt.setOnTouchListener(this);

        mAttachPanel.setAttachPanelLisener(this);
    }

    /**
     * ACTION_MASK strips the pointer index, so only the first finger down ends recipient editing;
     * returning false lets the text field still get the touch.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = (event.getAction() & MotionEvent.ACTION_MASK);
        if (action == MotionEvent.ACTION_DOWN) {
            mReciptViewGroup.finishEditing();
        }

        return false;
    }

    @Override
    public void onAttachTypeSelected(AnnounceAttachPanelView.AnnounceAttachType type) {
        // Only the picture type does anything; other types fall to default and are ignored.
        switch (type) {
            case ANNOUNCE_ATTACH_TYPE_PIC:
                openAlbum();
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A contact-picker result with RESULT_OK adds the chosen contacts as recipients; a null
        // array adds nothing.
        if ((requestCode == REQUEST_CODE_OPEN_ANNOUNCE_CONTACT_SELECT)
                && (resultCode == Activity.RESULT_OK)) {
            final IContactItem[] contacts = ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);
            if (contacts != null) {
                mReciptViewGroup.addRecipients(Arrays.asList(contacts));
            }
        } else if ((requestCode == REQUEST_CODE_OPEN_ANNOUNCE_ATTACH_PIC_SELECT)
                && (resultCode == Activity.RESULT_OK)) {
            // The album returns a serializable list under this key; a missing list ends handling.
            List<MediaSendData> msgList = (List<MediaSendData>) data.getSerializableExtra("album_extra_key_extra_data");
            if (msgList == null) {
                return;
            }
            for (MediaSendData msg : msgList) {
                // Type 3 entries are added to the panel only if the file exists; type 2 entries
                // are checked and logged but not added.
                if (msg.getType() == 3) {
                    if (FileUtil.fileExists(msg.getContentPath())) {
                        mAttachPanel.addAttachment(msg.getContentPath());
                        Logger.d(TAG, "onActivityResult", msg.getContentPath());
                    } else {
                        ToastUtil2.showText("file not exist", Toast.LENGTH_LONG);
                    }
                } else if (msg.getType() == 2) {
                    if (FileUtil.fileExists(msg.getContentPath())) {
                        Logger.d(TAG, "onActivityResult", msg.getContentPath());
                    } else {
                        ToastUtil2.showText("file not exist", Toast.LENGTH_LONG);
                    }
                }
            }
        } else {
            // Other request codes, and any result that is not RESULT_OK, go to the base activity.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onKeyboardStateChanged(int state) {
        Logger.d(TAG, "onKeyboardStateChanged", state);

        // Only state -3 closes the panel, with no delay.
        if (state == -3) {

            mAttachPanel.collapse();
        }
    }

    /**
     * Item ids match the constants set in onAttachItemClick; the cancel id matches neither branch.
     */
    @Override
    public void onListItemClick(DialogListItem item) {
        int id = item.id;
        if (id == REQUEST_CODE_OPEN_ANNOUNCE_CONTACT_SELECT) {
            removeSelectedAttach();

        } else if (id == REQUEST_CODE_OPEN_ANNOUNCE_ATTACH_PIC_SELECT) {
            openSelectedAttachment();
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View v, int buttonId) {
        if (buttonId == 1) {
            finish();
        }
    }
}
