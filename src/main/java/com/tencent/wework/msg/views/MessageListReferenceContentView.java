/*
 * Shows a quoted message as a title above its content, with the title wrapped into at most two
 * lines that keep its tail visible. Setters store the text and push it into the TextViews once
 * those exist, and onFinishInflate looks the views up again and refreshes both. Each measure pass
 * is clamped to maxWidth and then rebuilds the title from the stored title, so the wrapping
 * follows the measured width. setTitle also derives suffix, which wrapTitleLines keeps at the end.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ViewIds4;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.MessageStateStyleable;
import unnamed.TextEllipsizeHelper;
import unnamed.Logger7;

public class MessageListReferenceContentView extends RelativeLayout {
    public TextView titleView = null;
    public TextView contentView = null;

    public CharSequence title = null;
    public CharSequence content = null;

    public int maxWidth = 32767;

    // 标题末尾始终保留显示的部分
    public CharSequence suffix = "";
    /**
     * Output buffer for ellipsizeToLines; it is cleared and refilled on every measure pass.
     */
    public ArrayList<CharSequence> lines = new ArrayList<>();

    public MessageListReferenceContentView(Context context) {
        this(context, null);
    }

    public MessageListReferenceContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read and the layout is inflated before findViews, which needs the
        // inflated children.
        readAttributes(context, attrs);
        inflateLayout(LayoutInflater.from(context));
        findViews();
    }

    /**
     * Width left for text inside titleView; it is only meaningful after titleView has been
     * measured, as it is in onMeasure.
     */
    private int getAvailableWidth() {
        return titleView.getMeasuredWidth() - titleView.getPaddingLeft() - titleView.getPaddingRight();
    }

    public void findViews() {
        titleView = (TextView) findViewById(ViewIds4.reference_title);
        contentView = (TextView) findViewById(ViewIds4.reference_content);
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, MessageStateStyleable.MaxWidthView);
            for (int i = 0; i < typedArray.getIndexCount(); i++) {
                int index = typedArray.getIndex(i);
                if (index == MessageStateStyleable.MaxWidthView_maxWidth) {
                    maxWidth = Math.round(typedArray.getDimension(index, 32767.0F));
                }
            }
            typedArray.recycle();
        }
    }

    public View inflateLayout(LayoutInflater infalter) {
        View rootView = null;
        infalter.inflate(ResourceIds6.message_list_reference_content_view, this);
        return rootView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        findViews();
        refresh();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(widthMeasureSpec), maxWidth), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(32767, MeasureSpec.AT_MOST)
        );

        // Runs after super.onMeasure so that titleView already has a measured width. It reads the
        // stored title rather than the view's text, so repeated passes never wrap an already
        // wrapped title.
        wrapTitleLines();
    }

    public void refresh() {
        updateTitle();
        updateContent();
    }

    public void updateContent() {
        // Views stay null until findViews runs, so earlier setters only store the value.
        if (contentView == null) return;
        contentView.setText(content);
    }

    public final void updateTitle() {
        if (titleView == null) return;
        // Puts in the full, unwrapped title; the next measure pass replaces it with the wrapped
        // lines.
        titleView.setText(title);
    }

    public final void wrapTitleLines() {
        lines.clear();

        CharSequence content = title == null ? "" : title;

        // Drops the suffix from the end so it is passed separately: "Hello World" with suffix
        // "World" leaves "Hello " as the body. The clamps keep start within 0..length.
        if (content.length() != 0) {
            int start = title.length() - suffix.length();
            if (start < 0) start = 0;
            if (start > title.length()) start = title.length();
            content = title.subSequence(0, start);
        }

        // Asks for at most two lines, with "..." as the ellipsis and the suffix to keep, and the
        // result goes into lines.
        TextEllipsizeHelper.ellipsizeToLines(content, getAvailableWidth(), titleView.getPaint(), 2, "...", suffix, lines);

        // The lines are joined with newlines so the TextView shows exactly the computed breaks.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lines.size(); i++) {
            sb.append(lines.get(i));
            if (i != lines.size() - 1) {
                sb.append("\n");
            }
        }
        titleView.setText(sb.subSequence(0, sb.length()));
    }

    public void setContent(CharSequence content) {
        Logger7.info("MessageListReferenceContentView", "setContent", content);
        this.content = content;
        updateContent();
    }

    public void setTitle(CharSequence title) {
        Logger7.info("MessageListReferenceContentView", "setTitle", title);
        this.title = title;
        // Titles longer than five characters set the suffix to their last five: "Hello
        // World" gives "World". Shorter titles clear it.
        if (StringUtils3.safeLength(title) > 5) {
            this.suffix = this.title.subSequence(this.title.length() - 5, this.title.length());
        } else {
            this.suffix = "";
        }
        updateTitle();
    }
}
