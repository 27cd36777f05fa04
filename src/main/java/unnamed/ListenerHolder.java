/*
 * Holds a mode, count, index, enabled flag and text next to one optional listener each for mode,
 * count and index changes plus one done callback. The setters only store values and never notify,
 * so callers fire notifyModeChanged, notifyCountChanged, notifyIndexChanged or fireDone themselves
 * with the value to report. Each notify or fire method does nothing when its listener is unset.
 */
package unnamed;

public class ListenerHolder {
    public int mode = 0;
    public int count = 0;
    /**
     * Starts at -1, unlike mode and count, which start at 0.
     */
    public int index = -1;
    public boolean enabled = false;
    public String text = "";
    /**
     * Each listener slot holds a single listener; setting a new one replaces the old, and setting
     * null turns that notification off.
     */
    public ModeListener modeListener;
    public CountListener countListener;
    public IndexListener indexListener;
    public DoneCallback onDone;

    public interface DoneCallback {
        void run();
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDoneCallback(DoneCallback callback) {
        this.onDone = callback;
    }

    public void fireDone() {
        // Reads the field once into a local so a concurrent reset to null between the check and
        // the call cannot cause a NullPointerException.
        DoneCallback callback = this.onDone;
        if (callback != null) {
            callback.run();
        }
    }

    public void setModeListener(ModeListener listener) {
        this.modeListener = listener;
    }

    /**
     * The passed mode is forwarded as given and not written to the mode field, so the stored and
     * the reported value can differ.
     */
    public void notifyModeChanged(int mode) {
        ModeListener listener = this.modeListener;
        if (listener != null) {
            listener.onModeChanged(mode);
        }
    }

    public void setCountListener(CountListener listener) {
        this.countListener = listener;
    }

    public void notifyCountChanged(int count) {
        CountListener listener = this.countListener;
        if (listener != null) {
            listener.onCountChanged(count);
        }
    }

    public void setIndexListener(IndexListener listener) {
        this.indexListener = listener;
    }

    public void notifyIndexChanged(int index) {
        IndexListener listener = this.indexListener;
        if (listener != null) {
            listener.onIndexChanged(index);
        }
    }

    public interface IndexListener {
        void onIndexChanged(int index);
    }

    public interface CountListener {
        void onCountChanged(int count);
    }

    public interface ModeListener {
        void onModeChanged(int mode);
    }
}
