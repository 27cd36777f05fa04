/*
 * Abstract VideoPlayer base whose defaults report no video, an empty path and hasVideo false, for
 * subclasses to override.
 */
package unnamed;

/**
 * 不需要直接使用，而是应该继承自该类
 */
public abstract class BaseVideoPlayer extends VideoPlayer {

  /**
   * 默认返回空路径
   */
  @Override
  public String getVideoPath() {
    return "";
  }

  /**
   * Returns false regardless of getVideoPath, so a subclass that supplies a path must override
   * this too.
   */
  @Override
  public boolean hasVideo() {
    return false;
  }

}
