/*
 * Turns tap, double-tap, press and scroll gestures on list items into selection, focus, range and
 * activation changes, and into context clicks. The callbacks for one touch arrive in sequence, so
 * two flags carry decisions between them. onDown sets longPressPending when it takes a context
 * click, and onSingleTapUp sets downHandled when it handles a tap during an active range. Each
 * flag is cleared by the callback it is meant to skip, and onDoubleTap also clears downHandled.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.selection.ItemKeyProvider;

public final class ItemSelectionGestureListener<K> extends MotionHandlerBase<K> {
  public final ItemDetailsSource<K> selectionListener;
  public final ContextClickHandler contextClickListener;
  public final ItemActivationHandler<K> selectionTracker;
  public final FocusController<K> keyProvider;
  // Set once onSingleTapUp has handled the tap, so onSingleTapConfirmed skips it.
  public boolean downHandled;
  // Set once onDown has handled a context click, so the following onSingleTapUp is ignored.
  public boolean longPressPending;

  public ItemSelectionGestureListener(
      @NonNull ItemSelection<K> selection,
      @NonNull ItemKeyProvider<K> detailsLookup,
      @NonNull ItemDetailsSource<K> selectionListener,
      @NonNull ContextClickHandler contextClickListener,
      @NonNull ItemActivationHandler<K> tracker,
      @NonNull FocusController<K> keyProvider) {
    super(selection, detailsLookup, keyProvider);
    // keyProvider is not checked here; it is also handed to the superclass.
    Preconditions2.checkArgument(selectionListener != null);
    Preconditions2.checkArgument(contextClickListener != null);
    Preconditions2.checkArgument(tracker != null);
    this.selectionListener = selectionListener;
    this.contextClickListener = contextClickListener;
    this.selectionTracker = tracker;
    this.keyProvider = keyProvider;
  }

  public final void handleTap(@NonNull MotionEvent e, @NonNull ItemDetailsSource.Details<K> itemDetails) {
    // Only called while a range is active; onSingleTapUp checks this before calling.
    Preconditions2.checkState(selection.isRangeActive());
    Preconditions2.checkArgument(itemDetails != null);
    if (isRangeExtension(e)) {
      extendSelectionRange(itemDetails);
    } else {
      if (shouldClearSelection(e, itemDetails)) {
        selection.clearSelection();
      }
      // Otherwise the tap toggles: an unselected item goes through handleSelectionTap, and a
      // selected one is deselected, with focus dropped if the deselect took effect.
      if (!selection.isSelected(itemDetails.getSelectionKey())) {
        handleSelectionTap(itemDetails, e);
      } else if (selection.deselect(itemDetails.getSelectionKey())) {
        keyProvider.clearFocus();
      }
    }
  }

  public final boolean handleContextClick(@NonNull MotionEvent e) {
    if (selectionListener.isOverItemWithKey(e)) {
      ItemDetailsSource.Details<K> item = selectionListener.getItemDetails(e);
      // A context click on an unselected item first replaces the whole selection with that item,
      // so the menu acts on it. On an already selected item the selection stays. The listener's
      // result is returned either way.
      if (item != null && !selection.isSelected(item.getSelectionKey())) {
        selection.clearSelection();
        selectItem(item);
      }
    }
    return contextClickListener.onContextClick(e);
  }

  public final void handleSelectionTap(@NonNull ItemDetailsSource.Details<K> item, @NonNull MotionEvent e) {
    boolean shouldSelect = item.isInSelectionArea(e);
    // Tapping the item's selection area or holding Ctrl selects the item; a tap elsewhere on the
    // item only focuses it.
    if (shouldSelect || MotionEventUtils.isCtrlKeyPressed(e)) {
      selectItem(item);
    } else {
      focusItem(item);
    }
  }

  @Override
  public boolean onDoubleTap(@NonNull MotionEvent e) {
    downHandled = false;
    if (!selectionListener.isOverItemWithKey(e)) {
      return false;
    }
    if (MotionEventUtils.isTertiaryButtonPressed(e)) {
      return false;
    }
    ItemDetailsSource.Details<K> item = selectionListener.getItemDetails(e);
    if (null == item) {
      return false;
    }
    return selectionTracker.onItemActivated(item, e);
  }

  @Override
  public boolean onDown(@NonNull MotionEvent e) {
    // Alt plus the primary button counts as a secondary click. Both mark the tap as pending, so
    // the matching onSingleTapUp returns false.
    if (MotionEventUtils.isAltKeyPressed(e) && MotionEventUtils.isPrimaryButtonPressed(e)) {
      longPressPending = true;
      return handleContextClick(e);
    } else if (!MotionEventUtils.isSecondaryButtonPressed(e)) {
      return false;
    }
    longPressPending = true;
    return handleContextClick(e);
  }

  @Override
  public boolean onScroll(
      @NonNull MotionEvent e1,
      @NonNull MotionEvent e2,
      float distanceX,
      float distanceY) {
    // Scrolls are consumed, returning false only while a drag button is held.
    return !MotionEventUtils.isDragButtonPressed(e2);
  }

  @Override
  public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
    if(downHandled) {
      downHandled = false;
      return false;
    }

    // With a range active, the tap was already dealt with in onSingleTapUp.
    if (selection.isRangeActive()) {
      return false;
    }
    if (!selectionListener.isOverItem(e)) {
      return false;
    }

    if (MotionEventUtils.isTertiaryButtonPressed(e)) {
      return false;
    }

    ItemDetailsSource.Details<K> item = selectionListener.getItemDetails(e);
    if (item == null || !item.hasKey()) {
      return false;
    }

    if (keyProvider.hasFocus() && MotionEventUtils.isShiftKeyPressed(e)) {
      // Range from the focused position to the tapped item.
      selection.startRange(keyProvider.getFocusedPosition());
      selection.extendRange(item.getPosition());
    } else {
      handleSelectionTap(item, e);
    }

    return true;
  }

  @Override
  public boolean onSingleTapUp(@NonNull MotionEvent e) {
    if (longPressPending) {
      longPressPending = false;
      return false;
    }

    // A tap on empty space clears both selection and focus but is not consumed.
    if (!selectionListener.isOverItemWithKey(e)) {
      selection.clearSelection();
      keyProvider.clearFocus();
      return false;
    }

    if (MotionEventUtils.isTertiaryButtonPressed(e)) {
      return false;
    }
    if (selection.isRangeActive()) {
      ItemDetailsSource.Details<K> item = selectionListener.getItemDetails(e);
      handleTap(e, item);
      downHandled = true;
      return true;
    } else {
      return false;
    }
  }
}
