/*
 * Lays out a list of texts as single-line tag views that flow left to right and wrap onto new
 * rows, with optional folding behind a "more" or "collapse" tag. Data enters through setTextViews,
 * setTextViewsWithLineLimit or setTextViewsWithCharsequences, and each rebuilds the children in
 * addTextViews only when a different list instance arrives. When both maxRows and maxWidth are
 * positive, calculateFoldPosition simulates the wrapping to find the last tag that fits and
 * refreshFold rebuilds up to it. Tapping the fold tag flips isFolded and rebuilds from a copy of
 * the list. onMeasure and onLayout repeat the same row walk, and lineLimit cuts off rows.
 */
package com.tencent.wework.customerservice.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.DrawableRes13;
import unnamed.ExtraStringRes;
import unnamed.LayoutRes10;
import unnamed.Logger3;
import unnamed.ResourceIds20;
import unnamed.StringUtils3;
import unnamed.StyleableIds2;

public class TextViewsAutoNewLineGroup extends RelativeLayout {

    public int textColor;
    public float textSize;
    public int horizontalSpacing;
    public int verticalSpacing;
    /**
     * -1, the default when the attribute is absent, means tags get no background.
     */
    public int itemBackgroundRes;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
    /**
     * Zero disables the minimum width; a positive value also centers each tag's text horizontally.
     */
    public int minItemWidth;
    /**
     * maxRows and maxWidth stay -1 until the five-argument setTextViews sets them; folding runs
     * only while both are positive, as isLimitEnabled checks.
     */
    public int maxRows = -1;
    public int maxWidth = -1;
    public OnFoldListener foldListener;
    /**
     * True shows the tags up to the fold index plus a count tag; false shows every tag followed by
     * a collapse tag.
     */
    public boolean isFolded = true;
    /**
     * Set by each data setter from a reference comparison of the incoming list with the stored
     * one.
     */
    public boolean dataChanged = false;
    /**
     * Row count from the last onMeasure pass; 0 before any measure.
     */
    public int lineCount = 0;

    public Context context;

    /**
     * charSequences and textList are alternative sources: addTextViews reads textList first and
     * uses charSequences only while textList is null.
     */
    public List<CharSequence> charSequences = null;

    public List<String> textList = null;
    /**
     * Divides by the font scaled density and rounds by adding 0.5 before truncating, e.g. 45 px at
     * scaledDensity 2.0 gives 22.5 + 0.5, truncated to 23.
     */
    public static int pxToSp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public int getLineCount() {
        return lineCount;
    }

    public interface OnMultipleItemClickListener {
        void onItemClick(View view, int position);
    }

    /** What a tag row does when one of its tags is tapped (the contact card's customer tags). */
    public interface TagStyle extends OnMultipleItemClickListener {
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public interface OnItemContentClickListener {
        void onItemContentClick(View view, CharSequence position);
    }

    public interface OnFoldListener {
        void onFoldChanged(boolean isFolded);
    }

    /**
     * Identifies a selected tag by its code and text; equals and hashCode both use this pair, so
     * it works as a HashSet key.
     */
    public static class SelectedItem implements Comparable<SelectedItem> {
        public int code;
        public String text;

        public SelectedItem(int code, String text) {
            this.code = code;
            this.text = text;
        }

        @Override
        public int compareTo(@NonNull SelectedItem selectedItem) {
            // A null argument fails the instanceof test and yields -1; otherwise the result is 0
            // for an equal pair and 1 for any other pair, whichever object is the receiver.
            if (!(selectedItem instanceof SelectedItem)) return -1;
            if (this.code == selectedItem.code && StringUtils3.isEqual(this.text, selectedItem.text)) {
                return 0;
            }
            return 1;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof SelectedItem)) return false;
            SelectedItem self = (SelectedItem) obj;
            if (this.code == self.code && StringUtils3.isEqual(this.text, self.text)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes the concatenation of code and text, e.g. code 3 with text "ab" hashes as
            // "3ab"; a null text appends "null".
            return new StringBuilder().append(this.code).append(this.text).toString().hashCode();
        }
    }

    /**
     * Called by applyTransform for each TextView child; onTransform runs only when shouldTransform
     * returns true for the current selected set.
     */
    public interface ItemTransformer {
        boolean shouldTransform(TextView v, HashSet<SelectedItem> selectedItems);

        void onTransform(TextView v);
    }


    /**
     * Fold tag inflated from fold_tag_item; as a non-static inner class it needs an enclosing
     * group instance, which addFoldTag supplies. onMeasure and onLayout always start a new row for
     * it.
     */
    public class FoldTagItemItem extends LinearLayout {

        public FoldTagItemItem(Context context) {
            this(context, null);
        }

        public FoldTagItemItem(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public FoldTagItemItem(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            LayoutInflater.from(context).inflate(LayoutRes10.fold_tag_item, this);
        }

        public void setFoldText(String text, boolean isFolded) {
            ConfigurableTextView tv = (ConfigurableTextView) findViewById(ResourceIds20.fold_text);
            ImageView iv = (ImageView) findViewById(ResourceIds20.fold_icon);
            // Does nothing when either view is absent from the inflated layout.
            if (tv != null && iv != null) {
                tv.setText(text);
                // The expand icon marks the folded state and the collapse icon the expanded one.
                if (isFolded) {
                    iv.setImageDrawable(WwUtil.getDrawable(DrawableRes13.fold_expand_icon));
                } else {
                    iv.setImageDrawable(WwUtil.getDrawable(DrawableRes13.fold_collapse_icon));
                }
            }
        }

        public void setConfigrable(boolean configable) {
            ConfigurableTextView tv = (ConfigurableTextView) findViewById(ResourceIds20.fold_text);
            if (tv != null) {
                tv.setConfigurable(configable);
            }
        }
    }

    public final boolean isLimitEnabled() {
        // Both limits must be positive; resetState sets them to -1, which turns folding off.
        return maxRows > 0 && maxWidth > 0;
    }

    /**
     * Measures each child unconstrained and simulates wrapping at maxWidth, adding
     * horizontalSpacing after every tag. Example: maxWidth 300, maxRows 1, spacing 10 and three
     * 100 px tags give running widths 110 and 220, then 220 + 100 > 300 starts row 2, so the
     * result is (true, 1). If no row exceeds maxRows the result is (false, 0).
     */
    public final Pair<Boolean, Integer> calculateFoldPosition() { //  first : is need fold, second : fold position index
        boolean needFold = false;
        int foldIndex = 0;
        int curWidth = 0;
        int curRow = 1;
        int realMax = maxWidth;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int viewHeight = view.getMeasuredHeight();
            int viewWidth = view.getMeasuredWidth();
            if (curWidth + viewWidth > realMax) {
                curWidth = 0;
                curRow++;
            }
            curWidth += viewWidth + horizontalSpacing;
            if (curRow > maxRows) {
                // i - 1 is the last index still on an allowed row; a first tag wider than maxWidth
                // starts row 2 at once and, with maxRows 1, gives -1.
                foldIndex = i - 1;
                needFold = true;
                break;
            }
        }
        return new Pair<>(needFold, foldIndex);
    }

    public final void addFoldTag(int restCount) {
        // Returns early when the last child is already a fold tag, so a repeated call does not add
        // a second one right after it.
        if (getChildCount() > 0) {
            View lastView = getChildAt(getChildCount() - 1);
            if (lastView instanceof FoldTagItemItem) return;
        }
        FoldTagItemItem item = new FoldTagItemItem(context);
        if (isFolded) {
            // Folded: the more-format is filled with the number of hidden tags. Expanded: the
            // collapse string is shown.
            item.setFoldText(WwUtil.formatTemplate(WwUtil.getString(ExtraStringRes.fold_more_format), String.valueOf(restCount)), isFolded);
        } else {
            item.setFoldText(WwUtil.getString(ExtraStringRes.fold_collapse), isFolded);
        }
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the state and rebuilds from a fresh copy, because setTextViewsInternal
                // rebuilds only when the list reference differs; passing false keeps maxRows,
                // maxWidth and the listener.
                isFolded = !isFolded;
                setTextViewsInternal(new ArrayList<String>(textList), false);
                if (foldListener != null) {
                    foldListener.onFoldChanged(isFolded);
                }
            }
        });
        item.setConfigrable(false);
        addView(item);
    }

    public OnMultipleItemClickListener multipleItemClickListener;
    public OnItemLongClickListener longClickListener;
    public OnItemContentClickListener itemContentClickListener;

    /**
     * A positive value caps the rows walked in onMeasure and onLayout; -1 means no cap, and
     * resetState leaves it unchanged.
     */
    public int lineLimit = -1;

    /**
     * Turns folding off and restores the folded default; setTextViews(List) calls it before
     * rebuilding.
     */
    public final void resetState() {
        maxRows = -1;
        maxWidth = -1;
        foldListener = null;
        isFolded = true;
    }

    public void setTextViewsWithCharsequences(List<CharSequence> texts) {
        // Change is detected by reference only, so two nulls or the same list instance, even after
        // mutation, skip the rebuild.
        if (texts == null && this.charSequences == null) {
            this.dataChanged = false;
        } else {
            this.dataChanged = texts != this.charSequences;
        }
        this.charSequences = texts;
        if (dataChanged) {
            // textList is cleared so addTextViews reads charSequences; no fold calculation runs on
            // this path.
            this.textList = null;
            removeAllViews();
            addTextViews(new Pair(false, -1));
            invalidate();
        }
        Logger3.log("TextViewsAutoNewLineGroup", "TextViewsAutoNewLineGroup.setTextViews", "data change", dataChanged);
    }

    public final void setTextViewsInternal(List<String> texts, boolean needResetState) {
        if (needResetState) resetState();
        if (texts == null && textList == null) {
            this.dataChanged = false;
        } else {
            this.dataChanged = texts != this.textList;
        }
        this.textList = texts;
        if (dataChanged) {
            removeAllViews();
            addTextViews(new Pair(false, -1));
            // Children are first built without a fold so calculateFoldPosition can measure them
            // all, then refreshFold rebuilds up to the fold index when needed.
            if (isLimitEnabled()) refreshFold(calculateFoldPosition());
            invalidate();
        }
        Logger3.log("TextViewsAutoNewLineGroup", "TextViewsAutoNewLineGroup.setTextViews", "data change", dataChanged);
    }

    public void setTextViewsWithLineLimit(List<String> texts, int lineLimit) {
        // lineLimit is set after the rebuild, so it applies from the next measure and layout pass.
        setTextViews(texts);
        this.lineLimit = lineLimit;
    }

    public void setTextViews(List<String> texts, int maxRows, int maxWidth, OnFoldListener listener, boolean isFolded) {
        this.maxRows = maxRows;
        this.maxWidth = maxWidth;
        this.foldListener = listener;
        // The limits are stored before setTextViewsInternal, which is told not to reset them.
        this.isFolded = isFolded;
        setTextViewsInternal(texts, false);
    }

    public final void refreshFold(Pair<Boolean, Integer> fold) {
        if (isLimitEnabled()) {
            // Rebuilds only when a fold is needed; otherwise the unfolded children from the first
            // build stay.
            if (fold.first) {
                removeAllViews();
                addTextViews(fold);
                invalidate();
            }
        }
    }

    public void setTextViews(List<String> texts) {
        setTextViewsInternal(texts, true);
    }

    public HashSet<SelectedItem> selectedItems = null;
    public ItemTransformer transformer = null;

    public void setTransFormater(ItemTransformer itemTransFormer, HashSet<SelectedItem> selectedItems) {
        this.transformer = itemTransFormer;
        this.selectedItems = selectedItems;
    }

    /**
     * Only stores the flag; it takes effect on the next rebuild.
     */
    public void setFoldOrUnFold(boolean isFolded) {
        this.isFolded = isFolded;
    }

    public final void addTextViews(Pair<Boolean, Integer> fold) {
        List<CharSequence> list = new ArrayList<>();
        if (textList != null) {
            for (CharSequence item : textList) {
                list.add(item);
            }
        } else if (charSequences != null) {
            for (CharSequence item : charSequences) {
                list.add(item);
            }
        }
        if (list.size() == 0) return;
        for (int i = 0; i < list.size(); ++i) {
            // In the folded state, the first index past fold.second ends the loop with a count
            // tag. Example: 5 texts with fold index 1 show tags 0 and 1 plus a tag counting 5 - 1
            // - 1 = 3.
            if (isLimitEnabled() && fold.first && i > fold.second && isFolded) {
                addFoldTag(list.size() - fold.second - 1);
                break;
            }
            ConfigurableTextView textView = new ConfigurableTextView(context);

            textView.setContentDescription(list.get(i));
            textView.setText(list.get(i));
            textView.setTextSize(textSize);
            textView.setSingleLine(true);
            if (itemBackgroundRes != -1) textView.setBackgroundResource(itemBackgroundRes);
            textView.setTextColor(textColor);
            textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            if (minItemWidth > 0) {
                textView.setMinWidth(minItemWidth);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
            }

            // The tag holds the index in the source list, which the click and long-click listeners
            // report as the position.
            textView.setTag(i);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (multipleItemClickListener != null) {
                        multipleItemClickListener.onItemClick(v, (int) v.getTag());
                    }
                    if (itemContentClickListener != null && v instanceof TextView) {
                        itemContentClickListener.onItemContentClick(v, ((TextView) v).getText());
                    }
                }
            });
            textView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickListener != null) {
                        longClickListener.onItemLongClick(v, (int) v.getTag());
                    }
                    // Returning true consumes the long press even when no listener is set.
                    return true;
                }
            });
            if (isLimitEnabled()) {
                textView.setConfigurable(false);
            }
            addView(textView);
        }
        // In the expanded state with an overflow, the collapse tag is appended after all texts;
        // its count of 0 is never shown because the collapse string is used.
        if (isLimitEnabled() && !isFolded && fold.first) {
            addFoldTag(0);
        }
        // Transforms run only when the selected set is non-empty and a transformer is set.
        if (selectedItems != null && selectedItems.size() > 0) {
            if (transformer != null) {
                applyTransform(transformer);
            }
        }
    }

    public void applyTransform(ItemTransformer itemTransFormer) {
        int childCount = getChildCount();
        if (childCount <= 0) {
            Logger3.warn("TextViewsAutoNewLineGroup", "transSetTextViewState", childCount);
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);

            // The fold tag is a LinearLayout, not a TextView, so it is never passed to the
            // transformer.
            if (childView instanceof TextView) {
                TextView childTextView = (TextView) childView;
                if (itemTransFormer != null) {
                    if (itemTransFormer.shouldTransform(childTextView, selectedItems)) {
                        itemTransFormer.onTransform(childTextView);
                    }
                }
            }
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    public OnMultipleItemClickListener getOnMultipleTVItemClickListener() {
        return this.multipleItemClickListener;
    }

    public void setOnMultipleTVItemClickListener(OnMultipleItemClickListener listener) {
        this.multipleItemClickListener = listener;
    }

    public void setLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setOnTVItemContentClickListener(OnItemContentClickListener listener) {
        this.itemContentClickListener = listener;
    }

    public HashSet<SelectedItem> getSelected() {
        return this.selectedItems;
    }

    public TextViewsAutoNewLineGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds2.TextViewsAutoNewLineGroup);
        textColor = typedArray.getColor(StyleableIds2.TextViewsAutoNewLineGroup_textColor, 0xff00ff00);
        // The dimension is read in pixels (24 by default), converted with pxToSp, and later passed
        // to TextView.setTextSize(float), which takes sp.
        textSize = typedArray.getDimension(StyleableIds2.TextViewsAutoNewLineGroup_textSize, 24);
        textSize = pxToSp(context, textSize);
        horizontalSpacing = typedArray.getDimensionPixelSize(StyleableIds2.TextViewsAutoNewLineGroup_horizontalSpacing, 0);
        verticalSpacing = typedArray.getDimensionPixelSize(StyleableIds2.TextViewsAutoNewLineGroup_verticalSpacing, 0);
        itemBackgroundRes = typedArray.getResourceId(StyleableIds2.TextViewsAutoNewLineGroup_itemBackground, -1);
        paddingLeft = typedArray.getDimensionPixelSize(StyleableIds2.TextViewsAutoNewLineGroup_paddingLeft, 0);
        paddingRight = typedArray.getDimensionPixelSize(StyleableIds2.TextViewsAutoNewLineGroup_paddingRight, 0);
        paddingTop = typedArray.getDimensionPixelSize(StyleableIds2.TextViewsAutoNewLineGroup_paddingTop, 0);
        paddingBottom = typedArray.getDimensionPixelSize(StyleableIds2.TextViewsAutoNewLineGroup_paddingBottom, 0);
        minItemWidth = typedArray.getDimensionPixelSize(StyleableIds2.TextViewsAutoNewLineGroup_minItemWidth, 0);
        typedArray.getBoolean(StyleableIds2.TextViewsAutoNewLineGroup_ellipsizable, false);
        typedArray.recycle();
        typedArray = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.id,// 0
                android.R.attr.background,// 1
                android.R.attr.layout_width,// 2
                android.R.attr.layout_height,// 3
                android.R.attr.layout_marginLeft,// 4
                android.R.attr.layout_marginRight// 5
        });
        typedArray.recycle();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Places children with the same wrap rule as onMeasure, but against the measured width,
        // which is maxWidth when the folding limits are on.
        int width = getMeasuredWidth();// 容器宽度
        int x = 0;// 横坐标
        int y = 0;// 纵坐标
        int row = 0;// 行数
        int lastHeight = 0;
        for (int index = 0; index < getChildCount(); index++) {
            final View child = getChildAt(index);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // A fold tag always starts its own row; the new row's top is the previous child's
            // height plus verticalSpacing below the old row's top.
            if (x + childWidth > width || child instanceof FoldTagItemItem) {
                x = 0;
                row++;
                y += lastHeight + verticalSpacing;
            }
            child.layout(x, y, x + childWidth, y + childHeight);

            x += childWidth + horizontalSpacing;
            lastHeight = childHeight;

            // Rows count from 0 here, so layout stops after the child that brings row up to
            // lineLimit.
            if (lineLimit > 0 && row >= lineLimit) {
                break;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();// 获取子view个数
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With the folding limits on, the width is maxWidth whatever the parent's spec says.
        int maxLimit = isLimitEnabled() ? maxWidth : width;
        if (childCount <= 0) {
            // With no children the height is 0.
            setMeasuredDimension(maxLimit, 0);
            return;
        }
        View child;

        int x = 0;// 横坐标
        int y = 0;// 纵坐标
        int row = 1;// 行数
        int lastHeight = 0;
        for (int index = 0; index < childCount; index++) {
            child = getChildAt(index);
            // Children are measured unconstrained, so a tag wider than the container keeps its
            // full width instead of shrinking.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int childHeight = child.getMeasuredHeight();
            int childWidth = child.getMeasuredWidth();
            // While still on row 1, y is reset from each child, ending at the last first-row
            // child's height plus spacing.
            if (row == 1) {
                y = childHeight + verticalSpacing;
            }

            if (x + childWidth > maxLimit || child instanceof FoldTagItemItem) {
                x = 0;
                row++;
                // A fold tag adds its own height, while a wrapped text tag adds the height of the
                // child before it, which closed the previous row. Example: spacing 8 and 40 px
                // tags with one wrap give y = 48 + 48 = 96 and a measured height of 88.
                if (child instanceof FoldTagItemItem) {
                    y += childHeight + verticalSpacing;
                } else {
                    y += lastHeight + verticalSpacing;
                }
            }
            x += childWidth + horizontalSpacing;
            lastHeight = childHeight;

            // Rows count from 1 here, so with lineLimit 2 the walk stops at the first child on row
            // 2 and the height covers two rows.
            if (lineLimit > 0 && row >= lineLimit) {
                break;
            }
        }

        this.lineCount = row;
        // The verticalSpacing added after the last row is subtracted from the height.
        setMeasuredDimension(maxLimit, y - verticalSpacing);
    }
}
