/*
 * Callback contract for taps and long presses on list items and their sub-items.
 */
package unnamed;

import android.view.View;

public interface ItemClickListener {
   boolean onItemLongClick(int position, int subPosition, View parent, View view, BaseViewHolder4 holder);

   void onItemClick(int position, int subPosition, View parent, View view, BaseViewHolder4 holder);
}
