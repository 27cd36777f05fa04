// Stand-in for the flexible-divider RecyclerView library (com.yqritc recyclerview-flexibledivider),
// with the names its callers here use (the search and attachment lists): a divider drawn under
// each row in the paint a provider gives, left out where the visibility provider hides it.
package com.yqritc.recyclerviewflexibledivider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    /** The paint of the divider under the row at a position. */
    public interface g {
        Paint r(int position, RecyclerView parent);
    }

    /** Whether the divider under the row at a position is left out. */
    public interface i {
        boolean h(int position, RecyclerView parent);
    }

    protected final g paintProvider;
    protected final i visibilityProvider;

    protected FlexibleDividerDecoration(g paintProvider, i visibilityProvider) {
        this.paintProvider = paintProvider;
        this.visibilityProvider = visibilityProvider;
    }

    /** Where the divider under child goes: its left and right ends and the line's top. */
    protected abstract Rect getDividerBound(int position, RecyclerView parent, View child, Paint paint);

    private boolean isHidden(int position, RecyclerView parent) {
        return position == RecyclerView.NO_POSITION || visibilityProvider.h(position, parent);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int index = 0; index < parent.getChildCount(); index++) {
            View child = parent.getChildAt(index);
            int position = parent.getChildAdapterPosition(child);
            if (isHidden(position, parent)) {
                continue;
            }
            Paint paint = paintProvider.r(position, parent);
            Rect bound = getDividerBound(position, parent, child, paint);
            float y = bound.top + paint.getStrokeWidth() / 2f;
            c.drawLine(bound.left, y, bound.right, y, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (isHidden(position, parent)) {
            outRect.setEmpty();
            return;
        }
        outRect.set(0, 0, 0, (int) Math.ceil(paintProvider.r(position, parent).getStrokeWidth()));
    }
}
