/*
 * Translates a view from a start point toward a target that may change while it runs. offsetX and
 * offsetY record how far earlier runs already moved. applyTransformation interpolates from there
 * to the target by progress, and retarget folds the progress reached so far into the offsets,
 * shortens the duration and sets the new target.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SmoothTranslateAnimation extends Animation
{
  public float startX;
  public float targetX;
  public float startY;
  public float targetY;
  public float offsetX;
  public float offsetY;
  /**
   * The last progress value given to applyTransformation. It is 0 before the first frame.
   */
  public float progress;
  /**
   * The length given at construction. setDuration in retarget changes the Animation's own
   * duration, not this field.
   */
  public long duration;
  
  public SmoothTranslateAnimation(final float startX, final float targetX, final float startY, final float targetY, final long duration) {
    this.offsetX = 0.0f;
    this.offsetY = 0.0f;
    this.duration = 0L;
    this.startX = startX;
    this.targetX = targetX;
    this.startY = startY;
    this.targetY = targetY;
    this.duration = duration;
  }
  
  public final void setTarget(final float targetX, final float targetY) {
    this.targetX = targetX;
    this.targetY = targetY;
  }
  
  public float getTargetY() {
    return this.targetY;
  }
  
  @Override
  public void applyTransformation(final float progress, final Transformation transformation) {
    this.progress = progress;
    float n = this.targetX - (this.startX + this.offsetX);
    float n2 = this.targetY - (this.startY + this.offsetY);
    // An axis is interpolated only when its remaining distance exceeds 1e-7. Otherwise that axis
    // uses the difference computed above.
    if (Math.abs(this.startX + this.offsetX - this.targetX) > 1.0E-7) {
      n = this.offsetX + (this.targetX - (this.startX + this.offsetX)) * progress;
    }
    if (Math.abs(this.startY + this.offsetY - this.targetY) > 1.0E-7) {
      n2 = this.offsetY + (this.targetY - (this.startY + this.offsetY)) * progress;
    }
    transformation.getMatrix().setTranslate(n, n2);
  }
  
  public void retarget(final float n, final float n2) {
    float progress;
    long duration;
    if (this.progress >= 1.0f) {
      duration = this.duration;
      progress = 1.0f;
    }
    else {
      progress = this.progress;
      duration = (long)(this.duration * progress);
    }
    // Example: startX 0, targetX 100, offsetX 0, progress 0.4 and duration 1000 give offsetX 40
    // and setDuration(400). Retargeting before any frame leaves the offsets unchanged and sets the
    // duration to 0.
    this.offsetX += (this.targetX - (this.startX + this.offsetX)) * progress;
    this.offsetY += (this.targetY - (this.startY + this.offsetY)) * progress;
    this.setDuration(duration);
    this.setTarget(n, n2);
  }
}
