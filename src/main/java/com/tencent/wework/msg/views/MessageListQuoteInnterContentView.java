/*
 * Shows a quoted message as a title above a content block, inside a relative layout with a width
 * cap. Setters store the text and line limits and push them to the two TextViews found in
 * initViews. setTitle also keeps the title's last five characters as suffixText. When the view's
 * width changes, onSizeChanged posts layoutTitle. layoutTitle ellipsizes the title to the title
 * view's measured width, keeps that ending, and writes the result over the plain text that
 * updateTitleText set.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseRelativeLayout;

import java.util.ArrayList;

import unnamed.LayoutIds;
import unnamed.MessageStateStyleable;
import unnamed.StringIds;
import unnamed.StringUtils;
import unnamed.TextEllipsizeHelper;
import unnamed.ThreadUtil;
import unnamed.ViewIds;

public class MessageListQuoteInnterContentView extends BaseRelativeLayout {
    public TextView titleView;
    public TextView contentView;
    public CharSequence titleText;
    public CharSequence contentText;
    /**
     * Width cap in pixels, applied in onMeasure. It stays at 32767 unless the quoteContentMaxWidth
     * attribute is given.
     */
    public int maxWidth = 32767;
    /**
     * Line limits used by updateContentText and updateTitleText. The one-argument setContent and
     * setTitle reset them to these same values, 4 and 2.
     */
    public int contentMaxLines = 4;
    public int titleMaxLines = 2;
    /**
     * Holds the title's last five characters when the title is longer than five, otherwise it is
     * empty. layoutTitle cuts these characters from the text it ellipsizes and passes them to the
     * helper separately.
     */
    public CharSequence suffixText = "";
    /**
     * Reused buffer: layoutTitle clears it, and the ellipsize helper fills it with one entry per
     * title line.
     */
    public ArrayList<CharSequence> lines = new ArrayList<>();

    public MessageListQuoteInnterContentView(Context context) {
        super(context);
    }

    public MessageListQuoteInnterContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Measured width minus horizontal padding, so the value only means something after a measure
     * pass.
     */
    private int getContentViewAvailableWidth() {
        return contentView.getMeasuredWidth() - contentView.getPaddingLeft() - contentView.getPaddingRight();
    }

    /**
     * layoutTitle relies on this width, which is why it is only called after a size change.
     */
    private int getTitleViewAvailableWidth() {
        return titleView.getMeasuredWidth() - titleView.getPaddingLeft() - titleView.getPaddingRight();
    }

    public TextView getContentView() {
        return contentView;
    }

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(ViewIds.quoteInnerTitle);
        contentView = (TextView) findViewById(ViewIds.quoteInnerContent);
    }

    @Override
    public void readAttributes(Context context, AttributeSet attrs) {
        // With no attribute set, maxWidth keeps its default.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, MessageStateStyleable.quoteContentAttrs);

            for (int i = 0; i < typedArray.getIndexCount(); i++) {
                int index = typedArray.getIndex(i);
                if (index == MessageStateStyleable.quoteContentMaxWidth) {
                    // The dimension comes back in pixels and is rounded; for example, 240.6
                    // becomes 241.
                    maxWidth = Math.round(typedArray.getDimension(index, 32767.0F));
                }
            }

            // Recycling hands the TypedArray back, so it must not be read after this line.
            typedArray.recycle();
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        // The layout is inflated straight into this view, so null is returned instead of a
        // separate content view.
        inflater.inflate(LayoutIds.quoteInnerContentView, this);
        return null;
    }

    @Override
    public void setupViews() {
        updateTitleText();
        updateContentText();
    }

    public final void updateContentText() {
        if (contentView == null) {
            return;
        }

        // Content longer than contentMaxLines lines is cut, with an ellipsis at the end.
        contentView.setMaxLines(contentMaxLines);
        contentView.setText(contentText);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Children get the smaller of the parent's width and maxWidth, always as AT_MOST, so the
        // view may end up narrower. Height is measured AT_MOST 32767 whatever the parent's limit.
        // Example: a parent offering 1080 with maxWidth 600 measures children against at most 600.
        super.onMeasure(MeasureSpec.makeMeasureSpec(Math.min(widthSize, maxWidth), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(32767, MeasureSpec.AT_MOST));
    }

    public void setNeedUpdateContent(boolean needUpdate) {
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a width change re-ellipsizes the title, because line breaking depends on width
        // alone. The call is posted with a 1 ms delay rather than run here, so it happens outside
        // the current size change.
        if (oldw != w) {
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MessageListQuoteInnterContentView.relayoutTitle(MessageListQuoteInnterContentView.this);
                }
            }, 1L);
        }
    }

    public final void updateTitleText() {
        if (titleView == null) {
            return;
        }

        // Sets the raw title, which layoutTitle later replaces with the ellipsized form. A blank
        // title is hidden with GONE so it takes no space.
        titleView.setMaxLines(titleMaxLines);
        titleView.setText(titleText);
        if (!StringUtils.isBlankSequence(titleText)) {
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(GONE);
        }
    }

    public final void layoutTitle() {
        // A blank title returns early, leaving lines empty and the title view's text as
        // updateTitleText set it.
        lines.clear();
        if (StringUtils.isBlankSequence(titleText)) {
            return;
        }

        // The title's trailing characters are appended again after the ellipsis
        CharSequence needShowText = titleText;
        if (titleText.length() != 0) {
            // The cut index is clamped to the range 0 to length. Example: for "Report.docx" (11
            // characters) with suffix ".docx", cutIndex is 6, so only "Report" is ellipsized.
            int cutIndex = titleText.length() - suffixText.length();
            if (cutIndex < 0) {
                cutIndex = 0;
            }
            if (cutIndex > titleText.length()) {
                cutIndex = titleText.length();
            }
            needShowText = titleText.subSequence(0, cutIndex);
        }
        // Ellipsizes to at most titleMaxLines lines at the title view's available width, using its
        // paint and "..." as the ellipsis.
        TextEllipsizeHelper.ellipsize(needShowText, getTitleViewAvailableWidth(), titleView.getPaint(), titleMaxLines, "...", suffixText, lines);

        StringBuilder textBuilder = new StringBuilder();
        // Joins the lines with newlines, with none after the last line.
        for (int i = 0; i < lines.size(); i++) {
            textBuilder.append(lines.get(i));
            if (i != lines.size() - 1) {
                textBuilder.append("\n");
            }
        }

        // Drop the text between the last separator and the ellipsis
        try {
            // Example: with the last separator at index 3 and the last "..." at index 10,
            // characters 4 to 9 are removed, so the ellipsis follows the separator's first
            // character directly. Nothing is removed when either index is missing or 0, or when
            // the two are adjacent; an exception leaves the text as built.
            int indexRefMessage = textBuilder.lastIndexOf(WwUtil.getString(StringIds.quoteTitleSeparator));
            int indexCropMessage = textBuilder.lastIndexOf("...");
            if (indexRefMessage > 0 && indexCropMessage > 0) {
                if (indexCropMessage - indexRefMessage > 1) {
                    textBuilder = textBuilder.replace(indexRefMessage + 1, indexCropMessage, "");
                }
            }
        } catch (Exception e) {
        }

        titleView.setText(textBuilder);
    }

    /**
     * Defaults to two title lines.
     */
    public void setTitle(CharSequence title) {
        setTitle(title, 2);
    }

    public void setTitleTextColor(int colorRes) {
        titleView.setTextColor(colorRes);
    }

    public void setContentTextColor(int colorRes) {
        contentView.setTextColor(colorRes);
    }

    /**
     * Defaults to four content lines.
     */
    public void setContent(CharSequence content) {
        setContent(content, 4);
    }

    /**
     * Static bridge called by the Runnable that onSizeChanged posts.
     */
    public static void relayoutTitle(MessageListQuoteInnterContentView messageListQuoteInnterContentView) {
        messageListQuoteInnterContentView.layoutTitle();
    }

    public void setContent(CharSequence content, int contentMaxLines) {
        this.contentText = content;
        this.contentMaxLines = contentMaxLines;
        updateContentText();
    }

    public void setTitle(CharSequence title, int titleMaxLines) {
        this.titleText = title;
        this.titleMaxLines = titleMaxLines;
        // A title of exactly five characters, such as "Hello", gets an empty suffix, while
        // "Hello!" keeps "ello!". The title is shown plain here; ellipsizing happens only in
        // layoutTitle.
        if (StringUtils.safeLength(title) > 5) {
            this.suffixText = this.titleText.subSequence(this.titleText.length() - 5, this.titleText.length());
        } else {
            this.suffixText = "";
        }
        updateTitleText();
    }
}
