/*
 * Flashes the background of a disk list item through a colour sequence. bind records the view
 * holder and the key the flash belongs to, and startColorAnimation runs a ValueAnimator that goes
 * from background to second, first, second and back to background. On each frame the colour is
 * applied only while the holder's itemKey still equals the bound key (ignoring case). Otherwise,
 * and on cancel or end, the item's default background is restored, so a holder now showing another
 * key is not left tinted. bind must come first, because applyColor dereferences holder.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.annotation.ColorInt;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.qydisk.view.QyDiskViewHolder;

/**
 * 网盘背景动画
 */
public class DiskBackgroundAnimator {
	public QyDiskViewHolder holder;
	public ValueAnimator animator;
	public String key;

	public void bind(final QyDiskViewHolder holder, final String key) {
		this.holder = holder;
		this.key = key;
	}

	public void startDefaultAnimation() {
		final int background = ColorCompat.getColor(WwUtil.appContext, ColorRes21.itemBackground);
		final int blue = ColorCompat.getColor(WwUtil.appContext, ColorRes21.highlightEdge);
		final int green = ColorCompat.getColor(WwUtil.appContext, ColorRes21.highlightPeak);
		// One 2400 ms pass with no delay and no repeat: item background, then highlightEdge,
		// highlightPeak, highlightEdge, and back to the background.
		startColorAnimation(background, green, blue, 2400, 0, 0);
	}

	public final boolean hasMatchingKey() {
		// False for a blank key or an unbound holder, so the animation then restores the default
		// colour instead of tinting.
		return !StringUtils3.isBlankString(key) && holder != null &&
				StringUtils3.equalsIgnoreCaseNullable(key, holder.itemKey);
	}

	public final void restoreDefaultColor() {
		// Any exception, such as a NullPointerException from an unbound holder, is swallowed so
		// the cancel and end callbacks cannot throw.
		try {
			holder.getItemView().setBackgroundColor(ColorCompat.getColor(WwUtil.appContext, 
				ColorRes21.itemBackground));
		} catch (Exception ignore) {
		}
	}

	public final void applyColor(final int color) {
		holder.getItemView().setBackgroundColor(color);
	}

	public final void startColorAnimation(@ColorInt final int background, @ColorInt final int first,
									 @ColorInt final int second, final long duration, final long startDelay,
									 final int repeatCount) {
		// A running animation is kept and this request is dropped, even if its colours, duration
		// or repeat count differ.
		if (animator != null && animator.isRunning()) {
			return;
		}
		// Sets the start colour at once, so the item already shows it during startDelay.
		applyColor(background);
		animator = new ValueAnimator();
		// Five evenly spaced keyframes; with the default 2400 ms each step between them lasts
		// about 600 ms.
		animator.setIntValues(background, second, first, second, background);
		animator.setDuration(duration);
		animator.setStartDelay(startDelay);
		animator.setRepeatCount(repeatCount);
		// Only matters when repeatCount > 0; because the keyframe sequence is symmetric, a
		// reversed pass shows the same colours.
		animator.setRepeatMode(ValueAnimator.REVERSE);
		animator.setEvaluator(ArgbEvaluator2.getInstance());
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Re-checked on every frame, because the holder's itemKey can change while the
				// animation runs.
				if (isKeyMatchingFromAnimation(DiskBackgroundAnimator.this)) {
					applyColorFromAnimation(DiskBackgroundAnimator.this, (Integer) animation.getAnimatedValue());
				} else {
					restoreDefaultColorFromAnimation(DiskBackgroundAnimator.this);
				}
			}


		});
		animator.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationCancel(Animator animation) {
				restoreDefaultColorFromAnimation(DiskBackgroundAnimator.this);
			}

			@Override
			public void onAnimationEnd(final Animator animation) {
				restoreDefaultColorFromAnimation(DiskBackgroundAnimator.this);
			}

		});
		animator.start();
	}

	public static boolean isKeyMatchingFromAnimation(final DiskBackgroundAnimator self) {
		return self.hasMatchingKey();
	}

	public static void applyColorFromAnimation(final DiskBackgroundAnimator self, final int color) {
		self.applyColor(color);
	}

	public static void restoreDefaultColorFromAnimation(final DiskBackgroundAnimator self) {
		self.restoreDefaultColor();
	}

}
