/*
 * Drives an Android Scroller fling through the AudioModeController methods. setAudioParams starts
 * the fling (overX and overY are not passed on), isSupported advances it and reports whether it is
 * still moving, getMode and getStreamType read the current x and y, and setSpeakerOn and
 * isAvailable force or test the finish.
 */
package unnamed;

import android.content.Context;
import android.widget.Scroller;

/**
 * 对 Scroller 的包装对象.
 */
public class ScrollerWrapper extends AudioModeController {

    public final Scroller scroller;

    public ScrollerWrapper(Context context) {
        this.scroller = new Scroller(context);
    }

    @Override
    public boolean isSupported() {
        return scroller.computeScrollOffset();
    }

    @Override
    public void setAudioParams(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    @Override
    public void setSpeakerOn(boolean speakerOn) {
        scroller.forceFinished(speakerOn);
    }

    @Override
    public int getMode() {
        return scroller.getCurrX();
    }

    @Override
    public int getStreamType() {
        return scroller.getCurrY();
    }

    @Override
    public boolean isAvailable() {
        return scroller.isFinished();
    }

}
