/*
 * Shows the selected contacts handed over through ObjectCache under DROP_LIST, keeps only entries
 * that have a user, and lets each one be removed from the list. Every removal moves the item from
 * mSelectedList to mDropedList and updates the count text. The panel slides up from the screen
 * bottom on open and slides down with a fading root before closing. Every finish stores
 * mDropedList in ObjectCache under DROP_LIST_BACK and sets RESULT_OK, so the caller reads the
 * removed items from the cache, not from the result Intent.
 */
package com.tencent.wework.contact.controller;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ScrollListView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.model.ContactItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import unnamed.AnimRes4;
import unnamed.IdRes9;
import unnamed.LayoutRes11;
import unnamed.ObjectCache;
import unnamed.SelectedContactAdapter;

public class DropSelectedContractActivity extends SuperActivity {
  /**
   * Read once in initView; the caller must store a collection under this key before starting the
   * activity, since addAll on null throws.
   */
  public final static String DROP_LIST = "drop_list_data";
  /**
   * Written in finish with mDropedList, which is empty when nothing was removed.
   */
  public final static String DROP_LIST_BACK = "drop_list_back_data";

  private SelectedContactAdapter mAdapter;

  private TextView mTxwSelectedCount;
  private ScrollListView mRvSelected;
  public FrameLayout mRoot;
  private LinearLayout mContainer;
  private List<ContactItem> mSelectedList = new ArrayList<>();
  /**
   * Items removed through the adapter, in removal order; this is the only data returned to the
   * caller.
   */
  private List<ContactItem> mDropedList = new ArrayList<>();

  private static final int LIST_DOWN_ANIM_DURATION = 200;

  private static final int LIST_UP_ANIM_DURATION = 200;
  /**
   * Set true when the exit animation starts and false when it ends, so repeated close taps start
   * only one exit animation.
   */
  private boolean isInAnimateDown = false;

  public DropSelectedContractActivity() {
  }

  @Override
  public void initData(Context context, AttributeSet set) {
    super.initData(context, set);
    // Uses the same transition pair as finish, so opening and closing look alike.
    overridePendingTransition(AnimRes4.ENTER_ANIM, AnimRes4.EXIT_ANIM);
  }

  @Override
  public View initLayout(LayoutInflater inflater) {
    setContentView(LayoutRes11.drop_selected_contract);
    // The content is set directly with setContentView, so no inflated view is returned.
    return null;
  }

  @Override
  public void initView() {
    super.initView();

    adjustSystemStatusBar(true, 0, true);

    mSelectedList.addAll((Collection<ContactItem>) ObjectCache.getInstance().remove(DROP_LIST));
    // Filtering happens before the adapter and count are built, so both reflect only entries with
    // a user.
    removeNonUserItems();

    mRoot = findViewById(IdRes9.ROOT_LAYOUT);
    mContainer = findViewById(IdRes9.CONTAINER);
    mTxwSelectedCount = findViewById(IdRes9.SELECTED_COUNT_TEXT);
    mRvSelected = findViewById(IdRes9.SELECTED_RECYCLER);
    View close = findViewById(IdRes9.CLOSE_BUTTON);
    close.setOnClickListener(view -> {
      onCloseClick(view);
    });

    mAdapter = new SelectedContactAdapter(this, ContactItem.asInterfaceList(mSelectedList));
    mRvSelected.setAdapter(mAdapter);

    updateSelectedCount(mSelectedList.size());
    // Each row removed in the adapter is moved to the dropped list; removing the last one closes
    // the screen.
    mAdapter.setOnItemRemovedListener((contactItem) -> {
      moveToDropped(contactItem);
    });

    // Starting at the screen height puts the panel fully below the visible area when the slide-up
    // begins.
    animateInFrom(mContainer, WwUtil.getScreenHeight());
  }

  /**
   * asContactItem turns the adapter's interface item back into a ContactItem; List.remove then
   * matches it by equals.
   */
  private void moveToDropped(IContactItem contactItem) {
    mSelectedList.remove(ContactItem.asContactItem(contactItem));
    mDropedList.add(ContactItem.asContactItem(contactItem));

    updateSelectedCount(mSelectedList.size());
    // With one item left, removing it makes the size 0, so the screen closes itself with the exit
    // animation.
    if (mSelectedList.size() < 1) {
      animateOutAndFinish();
    }
  }

  private void onCloseClick(View view) {
    animateOutAndFinish();
  }

  /**
   * Moves the target from fromY to an absolute offset of 50dp, fading from 0 to 1 over 200 ms with
   * deceleration; a null target is ignored.
   */
  public void animateInFrom(View target, float fromY) {
    if (target == null) {
      return;
    }
    float fromXDelta = 0;
    float toXDelta = 0;
    float fromYDelta = fromY;
    float toYDelta = WwUtil.dip2px(50);
    TranslateAnimation a = new TranslateAnimation(Animation.ABSOLUTE, fromXDelta, Animation.ABSOLUTE, toXDelta,
            Animation.ABSOLUTE, fromYDelta, Animation.ABSOLUTE, toYDelta);
    AlphaAnimation alpha = new AlphaAnimation(0.f, 1.f);
    AnimationSet animationSet = new AnimationSet(true);
    animationSet.addAnimation(a);
    animationSet.addAnimation(alpha);
    animationSet.setInterpolator(new DecelerateInterpolator());
    animationSet.setDuration(LIST_UP_ANIM_DURATION);
    animationSet.setFillEnabled(true);
    target.startAnimation(animationSet);
  }

  /**
   * Returns early while an exit is already running or before mContainer exists. Otherwise finish
   * runs only from onAnimationEnd, after the panel and fade complete.
   */
  public final void animateOutAndFinish() {
    if (isInAnimateDown) {
      return;
    }
    if (mContainer == null) {
      return;
    }

    adjustSystemStatusBar(true, 0, true);

    AnimatorSet animatorSet = new AnimatorSet();
    // Slides by the container's own height from its current offset; for example, offset 0 and
    // height 800 animate from 0 to 800.
    ObjectAnimator containerAnim = ObjectAnimator.ofFloat(mContainer, "translationY",
            mContainer.getTranslationY(), mContainer.getTranslationY() + mContainer.getHeight());

    // Fading mRoot fades the whole screen, including the dim area around the panel.
    ObjectAnimator mask = ObjectAnimator.ofFloat(mRoot, "alpha", 1, 0);

    animatorSet.setDuration(LIST_UP_ANIM_DURATION);
    animatorSet.playTogether(containerAnim, mask);
    Interpolator interpolator = new AccelerateInterpolator();
    animatorSet.setInterpolator(interpolator);
    animatorSet.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        setInAnimateDown(DropSelectedContractActivity.this, true);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        setInAnimateDown(DropSelectedContractActivity.this, false);
        DropSelectedContractActivity.this.finish();
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    animatorSet.start();

  }

  public static boolean setInAnimateDown(DropSelectedContractActivity a, boolean inAnimateDown) {
    a.isInAnimateDown = inAnimateDown;
    return inAnimateDown;
  }

  @Override
  public void onBackPressed() {
    // Back closes at once without the exit animation, but finish still stores the dropped list.
    finish();
  }

  /**
   * Collects first and calls removeAll afterwards, because removing inside the for-each would
   * throw ConcurrentModificationException.
   */
  public final void removeNonUserItems() {
    List<ContactItem> toRemove = new ArrayList<>();
    for (ContactItem item: mSelectedList) {
      if (item.mUser == null) {
        toRemove.add(item);
      }
    }
    mSelectedList.removeAll(toRemove);
  }

  public final void updateSelectedCount(int count) {
    // The count is formatted with the default locale; a count of 3 puts 3 into the text.
    mTxwSelectedCount.setText(String.format(Locale.getDefault(), "已选%d人", count));
  }

  @Override
  public void finish() {
    // The Intent carries no extras; it only marks the result.
    Intent backResult = new Intent(this, CommonSelectActivity.class);
    ObjectCache.getInstance().put(DROP_LIST_BACK, mDropedList);
    setResult(Activity.RESULT_OK, backResult);
    super.finish();
    // Runs after super.finish so the closing transition replaces the default one.
    overridePendingTransition(AnimRes4.ENTER_ANIM, AnimRes4.EXIT_ANIM);
  }
}
