/*
 * Shows a list of tags as tappable text chips and, unless `showMode` is 0, wraps them onto as many
 * rows as the width allows. `setTopic` builds one `TextView` per tag with a non-empty name, using
 * default margins that depend on `showMode`, and each chip reports its own tag to the click
 * listener. `onMeasure` and `onLayout` run the same left-to-right packing: measure sums row widths
 * and heights to size the view, and layout repeats the split into `lines` and `lineHeights` and
 * places each child. In mode 0 both defer to `LinearLayout`. `showMode` and `textSize` are read
 * while chips are built, so they must be set before `setTopic`.
 */
package com.tencent.wework.colleague.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.ColleagueBbsProtocol;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColleagueStyles;
import unnamed.StringUtil3;

public class TopicFlowLayout extends LinearLayout {
    public final static String TAG = TopicFlowLayout.class.getSimpleName();
    // 0: 单行模式
    public int showMode = 1;
    /**
     * Chip text size in dip, applied to each chip when `setTopic` creates it; later changes affect
     * only chips built afterward.
     */
    public int textSize = 12;
    public interface OnTopicClickListener {
        public void onTopicClick(ColleagueBbsProtocol.BBSTagInfo tagInfo);
    }

    /**
     * Rebuilt from scratch on every flow-mode layout pass: one child list per row and, at the same
     * index, that row's tallest height including margins.
     */
    public List<List<View>> lines = new ArrayList<List<View>>();
    public List<Integer> lineHeights = new ArrayList<Integer>();
    public OnTopicClickListener clickListener;
    public List<ColleagueBbsProtocol.BBSTagInfo> tags;

    public TopicFlowLayout(Context context) {
        super(context);
    }

    public TopicFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (showMode == 0) {
            super.onLayout(changed, l, t, r, b);
            return;
        }

        lines.clear();
        lineHeights.clear();

        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;

        List<View> lineViews = new ArrayList<View>();
        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // A child starts a new row when its width plus side margins would pass the view width.
            // Example: width 300, 250 already used, child 60 with 5 and 5 margins gives 320 > 300,
            // so it wraps.
            if (childWidth + lp.leftMargin + lp.rightMargin + lineWidth > width) {
                // 如果需要换行
                lineHeights.add(lineHeight);
                lines.add(lineViews);

                // 重置行宽
                lineWidth = 0;
                lineHeight = 0;
                lineViews = new ArrayList<View>();

            }

            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin
                    + lp.bottomMargin);
            lineViews.add(child);

        }

        // 记录最后一行
        lineHeights.add(lineHeight);
        // The loop only records a row when a later child overflows it, so the row still open when
        // the loop ends is recorded here.
        lines.add(lineViews);

        // Placement walks the rows: `left` resets to 0 at each row start, and `top` grows by the
        // height of the row just placed.
        int left = 0;
        int top = 0;

        // 得到总行数
        int lineNum = lines.size();
        for (int i = 0; i < lineNum; i++) {
            // 每一行
            lineViews = lines.get(i);
            lineHeight = lineHeights.get(i);

            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child
                        .getLayoutParams();
                // Each child sits inside its margins; `left` then advances by its width plus both
                // side margins, matching the packing pass above.
                int lc = left + lp.leftMargin ;
                int tc = top + lp.topMargin ;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);

                left += child.getMeasuredWidth() + lp.rightMargin
                        + lp.leftMargin;
            }
            left = 0;
            top += lineHeight;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs first so mode 0 keeps `LinearLayout`'s size. In flow mode `setMeasuredDimension`
        // below overwrites it, but the children still need measuring.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (showMode  == 0) {
            Log.d(TAG, "onMeasure: ONE_LINE_MODE");
            return;
        }

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        Log.e(TAG, widthSize+","+heightSize);
        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // `measureChild` allows for this view's padding but not the child's margins; margins
            // are added by hand just below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;

            // Overflow closes the current row: `width` keeps the widest row seen and `height` adds
            // that row's height. Example: width 300 and chips 120 wide with margins give rows of
            // 240 and 120, so the width is 240 and the height is the sum of the two row heights.
            if (lineWidth + childWidth > widthSize) {
                width = Math.max(width, Math.max(lineWidth, childWidth));
                height += lineHeight;

                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            // The last child also closes the final row. With no children the loop never runs, so
            // both sizes stay 0.
            if (i == cCount - 1) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }
        }

        // An `EXACTLY` spec uses the given size; any other mode takes the packed width and height.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : width,
                heightMode == MeasureSpec.EXACTLY ? heightSize : height);
    }

    public void setOnClickTopicListener(OnTopicClickListener listener) {
        this.clickListener = listener;
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }


    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }


    /**
     * A null or empty list returns before `removeAllViews`, so existing chips stay, though `tags`
     * now holds the new list. Null tags and tags whose safe name is empty get no chip.
     */
    public void setTopic(Context context, List<ColleagueBbsProtocol.BBSTagInfo> tagList, LinearLayout.LayoutParams params) {

        this.tags = tagList;
        if (tags == null || tags.size() == 0) {
            return;
        }

        this.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            final ColleagueBbsProtocol.BBSTagInfo tag = tags.get(i);
            if (tag == null) {
                continue;
            }
            String tagString = StringUtil3.toSafeString(tag.tagName);
            if (TextUtils.isEmpty(tagString)) {
                continue;
            }
            TextView newTv = new TextView(new ContextThemeWrapper(context, ColleagueStyles.TopicTag));
            newTv.setText(tagString);

            // When params are supplied, one instance is shared by every chip; per-chip margins are
            // built only when it is null.
            LinearLayout.LayoutParams itemParams = params;
            if (null == itemParams) {
                itemParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // In mode 0 the tag at index 0 gets no left margin, the tag at the last index of
                // `tagList` gets no right margin, and top and bottom get 10dp. In flow mode each
                // chip gets 5dp on both sides and 6dp top and bottom.
                int leftMargin = (i == 0 && this.showMode == 0)?0:5;
                int rightMargin = (i == tags.size()-1 && this.showMode == 0)?0:5;
                int TopBottomMargin = (this.showMode == 0)?10:6;
                itemParams.setMargins(WwUtil.dip2px(leftMargin), WwUtil.dip2px(TopBottomMargin), WwUtil.dip2px(rightMargin), WwUtil.dip2px(TopBottomMargin));
            }
            newTv.setLayoutParams(itemParams);
            newTv.setPadding(WwUtil.dip2px(10f), WwUtil.dip2px(5f), WwUtil.dip2px(10f), WwUtil.dip2px(5f));
            newTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.textSize);

            // 文字居中显示
            newTv.setGravity(Gravity.CENTER);
            // Each listener captures its own tag, so the callback receives the tag that chip was
            // built from.
            newTv.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (clickListener != null) {
                        clickListener.onTopicClick(tag);
                    }
                }
            });
            this.addView(newTv);
        }
    }

}
