/*
 * Shows the chosen contacts as a horizontal row of removable chips, with a confirm button whose
 * label carries the count. Items come in through addItem, addItems or addItemWithRefresh, and all
 * three end in addSelectedItem. That method appends the item to selectedItems and adds a
 * DepartmentSelectedItemView tagged with the item to selectedContainer, which keeps the list and
 * the chips in step. Tapping a chip fades it out; onSelectedViewRemoved then tells the callback
 * and drops the item from the list, and removeItem does the same drop from outside without
 * animation. After a change, refreshConfirmButton and scrollSelectedToEnd update the button and
 * the scroll position.
 */
package com.tencent.wework.contact.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.setting.views.DepartmentSelectedItemView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimRes4;
import unnamed.IdRes9;
import unnamed.LayoutRes11;
import unnamed.MultiSelectCallback2;
import android.animation.ObjectAnimator;
import unnamed.StringRes13;

public class MultiDepartmentSelectItemView extends RelativeLayout {
    public TextView confirmButton;
    public Context context;
    public View emptyView;
    public LayoutInflater layoutInflater;
    public MultiSelectCallback2 multiSelectCallback;
    /**
     * Scene code; 104 switches item matching to the special rules used by isSpecialSelectScene and
     * findItemIndex.
     */
    public int selectScene;
    public LinearLayout selectedContainer;
    /**
     * The selection that refreshConfirmButton counts; each entry has a chip in selectedContainer
     * whose tag is the same item.
     */
    public List<ContactItem> selectedItems;
    public HorizontalScrollView scrollView = null;

    /**
     * Runs the end of an animated chip removal. The view leaves the container only when the fade
     * ends, and the callback and list update follow only when notifyRemoved is set.
     */
    class RemoveAnimationListener implements Animation.AnimationListener {
        private final View targetView;
        private final boolean notifyRemoved;

        RemoveAnimationListener(View view, boolean notify) {
            this.targetView = view;
            this.notifyRemoved = notify;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            MultiDepartmentSelectItemView.this.selectedContainer.removeView(this.targetView);
            if (this.notifyRemoved) {
                MultiDepartmentSelectItemView.this.onSelectedViewRemoved(this.targetView);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }

    public MultiDepartmentSelectItemView(Context ctx) {
        this(ctx, (AttributeSet) null);
    }

    /**
     * The steps must stay in this order: the layout is inflated first so initViews can find its
     * children, and initClickListeners needs the confirm button that initViews looks up.
     */
    public MultiDepartmentSelectItemView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        confirmButton = null;
        selectedItems = new ArrayList();
        layoutInflater = null;
        context = null;
        multiSelectCallback = null;
        selectScene = 0;
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1000) {
                    MultiDepartmentSelectItemView.this.addSelectedItem((ContactItem) msg.obj, true, true, false);
                }
            }
        };
        this.context = ctx;
        inflateLayout(LayoutInflater.from(ctx));
        initViews();
        initAnimations(ctx, attrs);
        initClickListeners();
    }

    /**
     * Only scene 104 searches; any other scene returns -1 at once. It walks the list, skipping
     * null entries and non-matches, and stops at the first match. That match gives -2 if it has
     * mType 1 or a phone contact base info whose source is 1, otherwise its index. For example, a
     * plain match at position 2 gives 2, and no match gives -1.
     */
    public static int findItemIndex(int scene, List<ContactItem> list, ContactItem item) {
        if (104 == scene) {
            int len = list.size();
            int i = 0;
            while (i != len) {
                ContactItem candidate = list.get(i);
                if (candidate == null || !candidate.matches(item)) {
                    i++;
                } else if (1 == candidate.mType || (candidate.mPhoneContactBaseInfo != null && 1 == candidate.mPhoneContactBaseInfo.getSource())) {
                    return -2;
                } else {
                    return i;
                }
            }
        }
        return -1;
    }

    public View inflateLayout(LayoutInflater inflater) {
        this.layoutInflater = LayoutInflater.from(this.context);
        this.layoutInflater.inflate(LayoutRes11.multi_department_select_item_view, this);
        return null;
    }

    public void addItem(ContactItem item, boolean bIsAnimate) {
        addItemWithRefresh(item, bIsAnimate, true);
    }

    /**
     * Counts chip views, not list entries, so a chip still fading out in a remove animation counts
     * until its animation ends.
     */
    public int getSelectedCount() {
        return this.selectedContainer.getChildCount();
    }

    /**
     * Returns the live list itself, so callers see later changes.
     */
    public List<ContactItem> getSelectedList() {
        return this.selectedItems;
    }

    public final boolean isSpecialSelectScene() {
        return 104 == this.selectScene;
    }

    /**
     * A null or empty list does nothing. Each item is added without animation or refresh, and then
     * the scroll and button are updated once for the whole batch.
     */
    public void addItems(List<ContactItem> list) {
        if (list != null && list.size() != 0) {
            for (ContactItem i : list) {
                addItemWithRefresh(i, false, false);
            }
            scrollSelectedToEnd();
            refreshConfirmButton();
        }
    }

    public void initViews() {
        this.emptyView = findViewById(IdRes9.empty_view);
        this.scrollView = (HorizontalScrollView) findViewById(IdRes9.selected_scroll_view);
        this.selectedContainer = (LinearLayout) findViewById(IdRes9.selected_container);
        this.confirmButton = (TextView) findViewById(IdRes9.confirm_button);
    }

    public final void addItemWithRefresh(ContactItem item, boolean isAnimate, boolean bRefresh) {
        addSelectedItem(item, isAnimate, bRefresh, true);
    }

    /**
     * The item is added only when it is non-null and ContactItem.containsItem, under the scene's
     * matching rule, reports it absent, so repeated calls with the same item add one chip. With
     * isAnimate the chip starts fully transparent and fades to opaque over 300 ms after a 50 ms
     * delay. With bRefresh false, scrolling and the button label are left to the caller, as
     * addItems does.
     */
    public final void addSelectedItem(ContactItem item, boolean isAnimate, boolean bRefresh, boolean isSendConfirm) {
        DepartmentSelectedItemView mView;
        boolean alreadySelected = ContactItem.containsItem(this.selectedItems, item, isSpecialSelectScene());
        if (item != null && !alreadySelected) {
            this.selectedItems.add(item);
            mView = new DepartmentSelectedItemView(this.context);
            if (isAnimate) {
                mView.setAlpha(0.0f);
            }
            // The tag links the chip back to its item; removeItem and onSelectedViewRemoved read
            // it.
            mView.setTag(item);
            mView.setItemName(item.getDisplayName().toString());
            // Tapping a chip removes it with animation and with notification, which ends in
            // onSelectedViewRemoved.
            mView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    MultiDepartmentSelectItemView.this.removeItemView(view, true, true);
                }
            });
            if (isAnimate) {
                mView.clearAnimation();
                ObjectAnimator mObjectAnimator = ObjectAnimator.ofFloat(mView, "alpha", new float[]{1.0f});
                mObjectAnimator.setStartDelay(50);
                mObjectAnimator.setDuration(300);
                mObjectAnimator.start();
            }
            this.selectedContainer.addView(mView);
            if (bRefresh) {
                scrollSelectedToEnd();
                refreshConfirmButton();
            }
        }
    }

    public void initAnimations(Context ctx, AttributeSet attrs) {
        this.context = ctx;
        AnimationUtils.loadAnimation(ctx, AnimRes4.selected_item_add);
    }

    public void initClickListeners() {
        this.confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MultiDepartmentSelectItemView.this.multiSelectCallback != null) {
                    MultiDepartmentSelectItemView.this.multiSelectCallback.onConfirmClick();
                }
            }
        });
    }

    /**
     * Tells the callback first, and then removeItem drops the item from the list and refreshes the
     * button. The view has already left the container before this runs, so removeItem's chip
     * search does not see it.
     */
    public final void onSelectedViewRemoved(View view) {
        ContactItem item = (ContactItem) view.getTag();
        if (this.multiSelectCallback != null) {
            this.multiSelectCallback.onItemRemoved(item);
        }
        removeItem(item);
    }

    /**
     * Without animation the view leaves at once; with animation, removal waits for the animation
     * listener. isSendConfirm decides whether onSelectedViewRemoved runs afterwards.
     */
    public final void removeItemView(View view, boolean bIsAnimate, boolean isSendConfirm) {
        if (bIsAnimate) {
            // Each call loads its own remove animation, so its listener stays with the view
            // being removed now.
            Animation anim = AnimationUtils.loadAnimation(this.context, AnimRes4.selected_item_remove);
            anim.setAnimationListener(new RemoveAnimationListener(view, isSendConfirm));
            view.clearAnimation();
            view.startAnimation(anim);
            return;
        }
        this.selectedContainer.removeView(view);
        if (isSendConfirm) {
            onSelectedViewRemoved(view);
        }
    }

    /**
     * Null items are ignored. The item is removed from the list by the scene's matching rule and
     * the button is refreshed. Then the first chip whose tagged item is the same is removed,
     * without animation and without notification, so the callback does not hear of removals made
     * from outside.
     */
    public void removeItem(ContactItem item) {
        if (item != null) {
            ContactItem.removeItem(this.selectedItems, item, isSpecialSelectScene());
            refreshConfirmButton();
            View removeView = null;
            int childNum = this.selectedContainer.getChildCount();
            for (int i = 0; i < childNum; i++) {
                View child = this.selectedContainer.getChildAt(i);
                ContactItem mItem = (ContactItem) child.getTag();
                if (!(mItem == null || !ContactItem.isSameItem(item, mItem, isSpecialSelectScene()))) {
                    removeView = child;
                    break;
                }
            }
            if (removeView != null) {
                removeItemView(removeView, false, false);
            }
        }
    }

    /**
     * A null or empty list does nothing; items are removed one at a time, and the button is
     * refreshed once per item.
     */
    public void removeItems(List<ContactItem> list) {
        if (list != null && list.size() != 0) {
            for (ContactItem i : list) {
                removeItem(i);
            }
        }
    }

    public void setConfirmBtnBg(int resId) {
        this.confirmButton.setBackgroundResource(resId);
    }

    public void setMultiSelectCallback(MultiSelectCallback2 callback) {
        this.multiSelectCallback = callback;
    }

    public void setSelectSence(int select) {
        this.selectScene = select;
    }

    /**
     * Posting defers the scroll until after the container's pending layout, so its measured width
     * includes newly added chips; scrolling to that width brings the last chip into view.
     */
    public final void scrollSelectedToEnd() {
        this.selectedContainer.post(new Runnable() {
            @Override
            public void run() {
                MultiDepartmentSelectItemView.this.scrollView.scrollTo(MultiDepartmentSelectItemView.this.selectedContainer.getMeasuredWidth(), 0);
            }
        });
    }

    /**
     * The count comes from selectedItems. At zero the button is disabled and shows the plain
     * confirm string. With, say, 3 items it is enabled and its text is confirm_with_count
     * formatted with 3. The callback hears the count on every refresh, even when the count did not
     * change.
     */
    public final void refreshConfirmButton() {
        int selectCount = this.selectedItems.size();
        if (this.multiSelectCallback != null) {
            this.multiSelectCallback.onSelectedCountChanged(selectCount);
        }
        this.confirmButton.setEnabled(selectCount > 0);
        String format = WwUtil.getString(StringRes13.confirm);
        if (selectCount > 0) {
            format = WwUtil.formatString(StringRes13.confirm_with_count, Integer.valueOf(selectCount));
        }
        this.confirmButton.setText(format);
    }
}
