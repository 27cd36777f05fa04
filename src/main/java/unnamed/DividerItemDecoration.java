/*
 * Reserves dividerWidth pixels to the right of every item and fills that gap with a solid bar, for
 * items laid out side by side.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration
{
    public Paint dividerPaint;
    public int dividerWidth;

    public DividerItemDecoration(int dividerColor, int dividerWidth)
    {
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
        this.dividerWidth = dividerWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // Only the right offset is set; top and bottom stay 0 and the bottom is kept at the
        // incoming rect's height.
        outRect.set(0,0, dividerWidth, outRect.height());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        int left = 0;
        int top = 0;
        int bottom = 0;
        int right = 0;
        int childCount = parent.getChildCount();
        // The loop stops before the last attached child, so it gets no bar even though space was
        // reserved; with 4 children, bars follow the first 3.
        for (int i = 0; i < childCount - 1; i++)
        {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts past the child's right margin and spans the child's full height.
            left = child.getRight() + params.rightMargin;
            right = left + dividerWidth;
            top = child.getTop();
            bottom = child.getBottom();
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }
}
