/*
 * Manages an attachment panel that is either collapsed to a hint checkbox or expanded to show an
 * add-picture button and a horizontal row of attached-file item views. Added files are kept in an
 * ordered list of AnnounceAttachData next to their item views, and removal drops both. User
 * actions are reported through one AttachPanelListener: picture-button taps, item taps,
 * toggle-icon taps and expand/collapse changes. The toggle icon only notifies, so the listener
 * must call expand or collapse itself. Construction ends in the collapsed state.
 */
package com.tencent.wework.setting.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnnounceAttachData;
import unnamed.DimenRes5;
import unnamed.DrawableRes6;
import unnamed.IdRes5;
import unnamed.LayoutRes6;
import unnamed.StringRes7;
import unnamed.StringUtils3;

/**
 * 这个view是处理添加的附加panel + 下面的 添加的附加item view（横向的）
 */
public class AnnounceAttachPanelView extends RelativeLayout implements View.OnClickListener {

    /**
     * Picture is the only type, and it is what the add-picture button reports.
     */
    public enum AnnounceAttachType {
        ANNOUNCE_ATTACH_TYPE_PIC,
    }

    public interface AttachPanelListener {

        /**
         * 当某个类型的附件被选择
         *
         * @param type 选中的类型
         */
        void onAttachTypeSelected(AnnounceAttachType type);

        /**
         * 伸缩状态改变
         *
         * @param isExpanded true为展开
         */
        void onExpandStateChanged(boolean isExpanded);

        /**
         * 点击展开按钮
         */
        void onPanelToggle();

        /**
         * 附件条目点击
         *
         * @param itemView 附件view
         */
        void onAttachItemClick(AnnounceAttachItemView itemView);
    }

    public Context context = null;

    /**
     * This is visible only while collapsed, and it shows the hint text parsed as HTML.
     */
    public CheckBox expandCheckBox = null;

    /**
     * This is shown while expanded and hidden while collapsed.
     */
    public View attachArea = null;

    public ImageView toggleIcon = null;

    /**
     * 添加的图片按钮
     */
    public LinearLayout picContainer = null;

    /**
     * Holds one AnnounceAttachItemView for each entry in attachments, in the same order.
     */
    public LinearLayout attachContainer = null;

    /**
     * This may be null; every callback site checks it first.
     */
    public AttachPanelListener listener = null;

    /**
     * getAttachmentList returns this same list object, so callers see and can change the live
     * list.
     */
    public List<AnnounceAttachData> attachments = new ArrayList<>();

    /**
     * 面板是否展开
     */
    public boolean expanded = true;

    public AnnounceAttachPanelView(Context context) {
        this(context, null);
    }

    public AnnounceAttachPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AnnounceAttachPanelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        init();
    }

    /**
     * The listener is set after construction, so the collapse inside init never reaches a
     * listener.
     */
    public void setAttachPanelLisener(AttachPanelListener listener) {
        this.listener = listener;
    }

    public final void init() {
        inflateLayout(LayoutInflater.from(context));
        findViews();
        setupAttributes(context, null);
        setupViews();

        // expanded starts true, so this collapse passes its guard and applies the collapsed
        // visibility and icon. No callback fires because the listener is still null at this point.
        collapse();
    }

    public View inflateLayout(LayoutInflater inflater) {
        inflater.inflate(LayoutRes6.announce_attach_panel, this);
        setLayoutParams(new AbsListView.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        return null;
    }

    public void findViews() {
        expandCheckBox = (CheckBox) this.findViewById(IdRes5.attach_panel_checkbox);
        toggleIcon = (ImageView) this.findViewById(IdRes5.attach_panel_toggle);
        attachArea = this.findViewById(IdRes5.attach_panel_area);
        picContainer = (LinearLayout) this.findViewById(IdRes5.attach_panel_pic_container);
        attachContainer = (LinearLayout) this.findViewById(IdRes5.attach_panel_item_container);

    }

    public void setupAttributes(Context context, AttributeSet attrs) {
    }

    public void setupViews() {
        expandCheckBox.setText(Html.fromHtml(WwUtil.getString(StringRes7.attach_panel_hint)));

        addPicButton();

        toggleIcon.setOnClickListener(this);
    }

    /**
     * The picture button goes into picContainer with a left margin. A tap reports
     * ANNOUNCE_ATTACH_TYPE_PIC and leaves choosing the file to the listener.
     */
    public final void addPicButton() {
        ImageView imageView = new ImageView(context);
        imageView.setClickable(true);

        imageView.setImageResource(DrawableRes6.attach_pic_button);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(WwUtil.getDimensionPixelSize(DimenRes5.attach_item_margin_left), 0, 0, 0);
        imageView.setLayoutParams(params);

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAttachTypeSelected(AnnounceAttachType.ANNOUNCE_ATTACH_TYPE_PIC);
                }
            }
        });

        picContainer.addView(imageView);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public List<AnnounceAttachData> getAttachmentList() {
        return attachments;
    }

    /**
     * 收缩
     */
    public void collapse() {
        // Repeated calls are ignored. The listener hears about the change before the field and the
        // views are updated.
        if (!expanded) {
            return;
        }

        if (listener != null) {
            listener.onExpandStateChanged(false);
        }

        expanded = false;

        expandCheckBox.setVisibility(View.VISIBLE);
        attachArea.setVisibility(View.GONE);
        toggleIcon.setImageResource(DrawableRes6.attach_panel_collapsed_icon);
    }

    /**
     * 展开
     */
    public void expand() {
        // This mirrors collapse: it is ignored when already expanded, and the listener is notified
        // before the state flips.
        if (expanded) {
            return;
        }

        if (listener != null) {
            listener.onExpandStateChanged(true);
        }

        expanded = true;

        expandCheckBox.setVisibility(View.GONE);
        attachArea.setVisibility(View.VISIBLE);
        toggleIcon.setImageResource(DrawableRes6.attach_panel_expanded_icon);
    }

    /**
     * A path to a file that does not exist is ignored without notice. The display name is the file
     * name, replaced by a numbered name when it ends in ".0" or is empty. The number is the
     * current count plus one, so with two attachments already added it is 3. The size text comes
     * from formatSize.
     */
    public void addAttachment(String path) {

        if (!FileUtil.isFileExist(path)) {
            return;
        }

        String nickName = FileUtil.getFileName(path);
        if (nickName.endsWith(".0")) {
            nickName = String.format(WwUtil.getString(StringRes7.attach_name_format), attachments.size() + 1);
        }

        final long fSize = FileUtil.getFileSize(path);

        String info = formatSize(fSize);
        if (StringUtils3.isEmpty(nickName)) {
            nickName = WwUtil.formatString(StringRes7.attach_untitled_name_format, attachments.size() + 1);
        }
        AnnounceAttachData attachData = new AnnounceAttachData(path, nickName, info);
        attachments.add(attachData);

        AnnounceAttachItemView attachItemView = new AnnounceAttachItemView(context);
        attachItemView.setAnnounceAttachItem(attachData);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(WwUtil.getDimensionPixelSize(DimenRes5.attach_item_margin_left), 0, 0, 0);
        attachItemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAttachItemClick((AnnounceAttachItemView) v);
                }
            }
        });

        // Returning false leaves long clicks unconsumed.
        attachItemView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });

        // The data is appended to attachments before the view is added here, which keeps the list
        // and the row in the same order.
        attachContainer.addView(attachItemView, params);
    }

    /**
     * The list entry is found through the data stored on the view. List.remove compares using
     * equals and removes only the first match, while the view is removed from the row separately.
     */
    public void removeAttachment(AnnounceAttachItemView view) {
        attachments.remove(view.getAttachData());
        attachContainer.removeView(view);
    }

    /**
     * 格式化文件大小
     *
     * @param size 大小
     * @return 大小+级别（M、K等）
     */
    public final String formatSize(long size) {

        String info = null;

        // Bytes are divided into kilobytes as a float and switch to megabytes only above 1024 K.
        // For example, 1536 bytes give "1.5K", 3145728 give "3.0M", and exactly 1048576 give
        // "1024.0K". The float is printed without rounding.
        float kSize = (float) size / 1024;
        if (kSize > 1024) {
            float mSize = kSize / 1024;
            info = mSize + "M";
        } else {
            info = kSize + "K";
        }
        return info;
    }

    @Override
    public void onClick(View v) {
        // Only the toggle icon uses this listener. The tap is forwarded, and the panel does not
        // change state here.
        if (v.getId() == toggleIcon.getId()) {
            if (listener != null) {
                listener.onPanelToggle();
            }
        }
    }
}
