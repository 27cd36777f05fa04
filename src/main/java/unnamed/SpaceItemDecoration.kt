package unnamed

import android.graphics.Rect

import androidx.recyclerview.widget.RecyclerView

import java.util.HashMap

class SpaceItemDecoration(private val spanCount: Int, private val spaceValues: HashMap<String, Int>, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        // Items fill rows left to right, so column is position modulo spanCount. All four space
        // keys must be present, or the lookups throw.
        val column = itemPosition % spanCount // item column

        if (includeEdge) {
            // With spacing 12 and 3 columns, left is 12,8,4 and right is 4,8,12, so every gap and
            // both edges are 12.
            outRect.left = spaceValues["left_space"]!! - column * spaceValues["left_space"]!! / spanCount // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spaceValues["right_space"]!! / spanCount // (column + 1) * ((1f / spanCount) * spacing)

            if (itemPosition < spanCount) { // top edge
                outRect.top = spaceValues["top_space"]!!
            }
            outRect.bottom = spaceValues["bottom_space"]!! // item bottom
        } else {
            // Outer edges get 0. With spacing 12 and 3 columns, left is 0,4,8 and right is 8,4,0,
            // so inner gaps are 12.
            outRect.left = spaceValues["left_space"]!! * column / spanCount // column * ((1f / spanCount) * spacing)
            outRect.right = spaceValues["right_space"]!! - (column + 1) * spaceValues["right_space"]!! / spanCount // spacing - (column + 1) * ((1f / spanCount) * spacing)
            if (itemPosition >= spanCount) {
                outRect.top = spaceValues["top_space"]!! // item top
            }
        }
    }
}
