/*
 * Shows a quoted file as a type icon next to its name. The name is split into a leading part and a
 * kept ending, and both are handed to ConfigurableTextView together with the title view's measured
 * width. setupViews sets the icon, registers a layout listener on the title and then fills the
 * title. Whenever the title's width changes, the listener rebuilds the split text so it fits the
 * new width. The setters store the icon resource or the name and refresh the views right away.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.views.BaseRelativeLayout;
import com.tencent.wework.common.views.ConfigurableTextView;

import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.StringUtils;
import unnamed.ViewIds;
import unnamed.ViewUtil;

public class MessageListQuoteInnterFileView extends BaseRelativeLayout {
    public ImageView fileTypeImageView;
    public ConfigurableTextView fileTitleView;
    public CharSequence fileTitle;
    /**
     * The icon shown until setFileTypeImage replaces it.
     */
    public int fileTypeImageRes = DrawableIds.defaultFileTypeIcon;

    public MessageListQuoteInnterFileView(Context context) {
        super(context);
    }

    public MessageListQuoteInnterFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView getFileTypeImageView() {
        return fileTypeImageView;
    }

    @Override
    public void initViews() {
        fileTypeImageView = (ImageView) findViewById(ViewIds.quoteFileTypeImage);
        fileTitleView = (ConfigurableTextView) findViewById(ViewIds.quoteFileTitle);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        // The inflated layout is attached to this view, so no separate view is returned.
        inflater.inflate(LayoutIds.quoteInnerFileView, this, true);
        return null;
    }

    @Override
    public void setupViews() {
        updateFileTypeImage();
        // The listener is registered before the first title update, so any later width change from
        // layout triggers a refresh.
        addTitleLayoutListener();
        updateFileTitle();
    }

    public final void addTitleLayoutListener() {
        fileTitleView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Only widths are compared, so moving the title without resizing it does not
                // rebuild the text.
                if (Math.abs(oldRight - oldLeft) != Math.abs(right - left)) {
                    MessageListQuoteInnterFileView.onTitleWidthChanged(MessageListQuoteInnterFileView.this);
                }
            }
        });
    }

    @Override
    public void onChildrenLayoutFinished() {
        super.onChildrenLayoutFinished();
    }

    public final void updateFileTypeImage() {
        // This field is null until initViews has found the child.
        if (fileTypeImageView != null) {
            fileTypeImageView.setImageResource(fileTypeImageRes);
        }
    }

    public static void onTitleWidthChanged(MessageListQuoteInnterFileView messageListQuoteInnterFileView) {
        messageListQuoteInnterFileView.refreshFileTitle();
    }

    public final void updateFileTitle() {
        if (fileTitleView != null) {
            String fileTitleStr = StringUtils.nonNullSequence(fileTitle).toString();
            // Choosing the ending: with no extension, it is the last character when the name is
            // longer than two. With an extension, it is the extension plus the two characters
            // before it when the name is long enough. Example: if the extension comes back as
            // "pdf" for "notes_final.pdf" (15 characters), then 15 > 5, so the ending is "l.pdf".
            CharSequence suffix = FileUtil.getFileExtension(fileTitleStr);
            if (TextUtils.isEmpty(suffix)) {
                if (StringUtils.safeLength(fileTitleStr) > 2) {
                    suffix = fileTitleStr.subSequence(fileTitleStr.length() - 1, fileTitleStr.length());
                }
            } else if (fileTitleStr.length() > suffix.length() + 2) {
                suffix = fileTitleStr.subSequence(fileTitleStr.length() - 2 - suffix.length(), fileTitleStr.length());
            }
            // The prefix is everything before the last occurrence of the ending, in the example
            // "notes_fina". An empty ending matches at the end, so the whole name becomes the
            // prefix.
            int suffixIndex = fileTitleStr.lastIndexOf(StringUtils.nonNullSequence(suffix).toString());
            CharSequence prefix = fileTitleStr;
            if (suffixIndex >= 0) {
                prefix = TextUtils.concat(fileTitleStr.subSequence(0, suffixIndex)).toString();
            }
            // The width is the measured width, which is 0 before the first measure; the layout
            // listener then refreshes the title once real widths exist.
            fileTitleView.setText(prefix.toString(), suffix, fileTitleView.getMeasuredWidth());
        }
    }

    public final void refreshFileTitle() {
        updateFileTitle();
    }

    public void setTitleTextColor(int colorRes) {
        fileTitleView.setTextColor(colorRes);
    }

    public void setFileTypeImage(int fileTypeImageRes) {
        this.fileTypeImageRes = fileTypeImageRes;
        updateFileTypeImage();
    }

    public void setFileTypeImage(int fileTypeImageRes, int imageSize) {
        this.fileTypeImageRes = fileTypeImageRes;
        // The icon is resized to a square of imageSize before the image is set.
        ViewUtil.setSize(fileTypeImageView, imageSize, imageSize);
        updateFileTypeImage();
    }

    public void setFileTitle(CharSequence fileTitle) {
        this.fileTitle = fileTitle;
        updateFileTitle();
    }
}
