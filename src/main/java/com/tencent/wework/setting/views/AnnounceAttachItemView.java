/*
 * Shows one attached file as a thumbnail, a name and a size text. It keeps the AnnounceAttachData
 * it displays so an owner can later tell which attachment the view stands for. Construction
 * inflates the item layout into this view and looks up the three children, and
 * setAnnounceAttachItem then fills them from the data.
 */
package com.tencent.wework.setting.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.views.PhotoImageView;

import unnamed.AnnounceAttachData;
import unnamed.IdRes5;
import unnamed.LayoutRes6;

/**
 * 这个类是添加到附件panel的 附件item view
 */
public class AnnounceAttachItemView extends RelativeLayout {
    public Context context = null;

    /**
     * 附件缩略图
     */
    public PhotoImageView photoView = null;

    /**
     * 附件名称
     */
    public TextView titleView = null;

    /**
     * 附件大小
     */
    public TextView abstractView = null;

    /**
     * This is set only by setAnnounceAttachItem. The panel reads it back through getAttachData to
     * remove the matching entry from its list.
     */
    public AnnounceAttachData attachData = null;

    public AnnounceAttachItemView(Context context) {
        this(context, null);
    }

    public AnnounceAttachItemView(Context context, AttributeSet attrs) {
        // -1 is passed as defStyle to the three-argument constructor, which every constructor
        // reaches.
        this(context, attrs, -1);
    }

    public AnnounceAttachItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        init();
    }

    /**
     * Inflation must come before findViews, otherwise the three child lookups return null.
     */
    public final void init() {
        this.inflateLayout(LayoutInflater.from(context));
        findViews();
        setupAttributes(context, null);
        setupListeners();
    }

    public View inflateLayout(LayoutInflater inflater) {
        inflater.inflate(LayoutRes6.announce_attach_item, this);
        this.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return null;
    }

    public void findViews() {
        photoView = (PhotoImageView) this.findViewById(IdRes5.attach_item_photo);
        titleView = (TextView) this.findViewById(IdRes5.attach_item_title);
        abstractView = (TextView) this.findViewById(IdRes5.attach_item_info);
    }

    public void setupAttributes(Context context, AttributeSet attrs) {
    }

    public void setupListeners() {
    }

    public AnnounceAttachData getAttachData() {
        return attachData;
    }

    /**
     * attach must not be null, because its path, name and info are read at once. The thumbnail
     * loads from the path, the name goes to the title, and the info text goes to the second line;
     * the panel supplies its formatted size there.
     */
    public void setAnnounceAttachItem(AnnounceAttachData attach) {
        attachData = attach;
        photoView.setImage(attachData.getPath());
        titleView.setText(attachData.getName());
        abstractView.setText(attachData.getInfo());
    }
}
