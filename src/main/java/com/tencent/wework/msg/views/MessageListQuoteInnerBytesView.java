/*
 * Shows a quoted message as an icon plus text cut to a line limit within a maximum width.
 * setQuoteContent stores the text and line limit and applies them to the text view. Each measure
 * pass caps the width at maxWidth and, while needUpdateContent is on, rewraps the text with
 * TextEllipsizeHelper against the text view's inner width, joining the lines with newlines.
 * maxWidth can be set through the maxWidth XML attribute.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseRelativeLayout;

import java.util.ArrayList;

import unnamed.MessageStateStyleable;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.TextEllipsizeHelper;
import unnamed.ViewIds4;

public class MessageListQuoteInnerBytesView extends BaseRelativeLayout {
    
    /**
     * Upper bound on the measured width in px; it stays 32767 unless the maxWidth attribute is
     * given.
     */
    public int maxWidth = 32767;
    public int maxLines = 2;
    
    /**
     * When false, onMeasure leaves the text as set and skips rewrapping.
     */
    public boolean needUpdateContent = true;
    
    public CharSequence quoteContent;
    /**
     * Reused buffer that ellipsizeLines fills; it is cleared at the start of each wrap.
     */
    public ArrayList<CharSequence> wrappedLines = new ArrayList<CharSequence>();
    
    public ImageView msgIconView;
    public TextView quoteTextView;
    
    public MessageListQuoteInnerBytesView(Context context, AttributeSet as) {
        super(context, as);
    }
    
    public MessageListQuoteInnerBytesView(Context context) {
        super(context);
        
    }
    
    @Override
    public void initViews() {
        quoteTextView = (TextView) findViewById(ViewIds4.quote_content);
        msgIconView = (ImageView) findViewById(ViewIds4.quote_msg_icon);
    }
    
    @Override
    public void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // retrieve inner attributes
            TypedArray a = context.obtainStyledAttributes(attrs,
                    MessageStateStyleable.QuoteInnerBytesView);
            for (int i = 0; i < a.getIndexCount(); i++) {
                int attr = a.getIndex(i);
                // The dimension is converted to px and rounded; any other attribute in the
                // styleable is ignored.
                if (attr == MessageStateStyleable.QuoteInnerBytesView_maxWidth) {
                    maxWidth = Math.round(a.getDimension(attr,
                            32767.0F));
                }
            }
            a.recycle();
        }
    }
    
    @Override
    public View createContentView(LayoutInflater inflater) {
        // Inflates straight into this view and returns null, so the inflated children are the
        // content.
        inflater.inflate(ResourceIds6.message_list_quote_inner_bytes_view, this);
        return null;
    }
    
    @Override
    public void setupViews() {
        // Applies any content that was set before the views existed.
        applyQuoteContent();
    }
    
    public final void applyQuoteContent() {
        // Guards calls that arrive before initViews has found the text view.
        if (quoteTextView == null) {
            return;
        }
        quoteTextView.setMaxLines(maxLines);
        quoteTextView.setText(quoteContent);
    }
    
    private int getQuoteContentViewAvailableWidth() {
        // Width actually available for text: the measured width minus the left and right padding.
        return quoteTextView.getMeasuredWidth()
                - quoteTextView.getPaddingLeft()
                - quoteTextView.getPaddingRight();
    }
    
    public final void wrapQuoteLines() {
        
        wrappedLines.clear();
        
        // Null or empty content leaves the text view showing what applyQuoteContent set.
        if (StringUtils3.isNullOrEmpty(quoteContent)) {
            return;
        }
        
        // ellipsizeLines fills wrappedLines from quoteContent using the text view's paint, its
        // inner width and maxLines, with "..." as the ellipsis argument.
        TextEllipsizeHelper.ellipsizeLines(
                quoteContent,
                getQuoteContentViewAvailableWidth(),
                quoteTextView.getPaint(),
                maxLines,
                "...",
                "",
                wrappedLines);
        
        StringBuilder sb = new StringBuilder();
        // If the helper produced no lines, the raw content is shown instead.
        if (WwUtil.isEmpty(wrappedLines)) {
            quoteTextView.setText(quoteContent);
        } else {
            // A newline goes only between lines, so lines "ab" and "cd" become "ab\ncd" with no
            // trailing newline.
            for (int i = 0; i < wrappedLines.size(); i++) {
                sb.append(wrappedLines.get(i));
                if (i != wrappedLines.size() - 1) {
                    sb.append('\n');
                }
            }
            
            quoteTextView.setText(sb);
        }
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        
        // The width is capped at the smaller of the parent's size and maxWidth as AT_MOST: with a
        // 900 px spec and maxWidth 600 the content gets at most 600 px. The height is AT_MOST
        // 32767, so the content sets its own height.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(
                        Math.min(MeasureSpec.getSize(widthMeasureSpec),
                                maxWidth),
                        MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(32767,
                        MeasureSpec.AT_MOST));
        // Wrapping runs after super.onMeasure so the text view's measured width is current.
        if (needUpdateContent) {
            wrapQuoteLines();
        }
    }
    
    public void setNeedUpdateContent(boolean need) {
        needUpdateContent = need;
    }
    
    public void setQuoteContent(CharSequence quoteContent) {
        // Uses a default limit of two lines.
        setQuoteContent(quoteContent, 2);
    }
    
    public void setQuoteContentTextColor(int color) {
        quoteTextView.setTextColor(color);
    }
    
    public void setQuoteContent(CharSequence quoteContent, int maxLines) {
        this.quoteContent = quoteContent;
        this.maxLines = maxLines;
        applyQuoteContent();
    }
    
    public void setMsgIconImageRes(int imageRes) {
        if (msgIconView != null) {
            msgIconView.setImageResource(imageRes);
        }
    }
    
}
