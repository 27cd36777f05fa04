/*
 * Turns proximity sensor events into screen-state reports for a ScreenStateListener. The sensor
 * callbacks only post messages to handler. handler forwards them only while active is true and a
 * listener is set. startGuard registers with ProximitySensorManager under a tag, and stopGuard
 * removes that tag and clears active. setActive(true) must be called before any report reaches the
 * listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 屏幕状态检测
 */
public class ScreenGuardController implements ProximitySensorManager.ProximityListener {
    public boolean active = false;
    public ScreenStateListener listener = null;
    /**
     * The no-argument Handler binds to the looper of the thread that creates this controller, so
     * reports arrive on that thread.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // active is read when a message is handled, so events queued before stopGuard are
            // dropped if they run after it.
            if (active && listener != null) {
                int what = msg.what;
                switch (what) {
                    case 0:
                        listener.onScreenStateChanged(false);
                        break;
                    case 1:
                        listener.onScreenStateChanged(ProximitySensorManager.getInstance().isTriggerChecked());
                        break;
                }
            }
        }
    };

    public ScreenGuardController(ScreenStateListener listener) {
        this.listener = listener;
    }

    /**
     * Callback fired when a proximity event is detected.
     */
    @Override
    public void onFar(float distance) {
        Logger3.debug("ScreenGuard", "onFar", distance);
        handler.sendEmptyMessage(0);
    }

    /**
     * Callback fired when a proximity event is detected.
     */
    @Override
    public void onNear(float distance) {
        Logger3.debug("ScreenGuard", "onNear", distance);
        handler.sendEmptyMessage(1);
    }

    /**
     * 开始检测屏幕
     */
    public void startGuard(String tag){
        Logger3.debug("ScreenGuard", "onStart", "tag", tag);
        // An empty tag falls back to "ScreenGuard"; stopGuard must get the same tag to remove this
        // registration.
        ProximitySensorManager.getInstance().addListener(StringUtil.isEmpty(tag) ? "ScreenGuard" : tag, this);
    }

    /**
     * 结束检测屏幕
     */
    public void stopGuard(String tag){
        Logger3.debug("ScreenGuard", "onStop", "tag", tag);
        ProximitySensorManager.getInstance().removeListener(StringUtil.isEmpty(tag) ? "ScreenGuard" : tag);
        this.active = false;
    }

    public void setActive(boolean active){
        this.active = active;
    }

    public interface ScreenStateListener{
        void onScreenStateChanged(boolean open);
    }
}
