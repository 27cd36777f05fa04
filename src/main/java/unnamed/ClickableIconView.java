/*
 * Base for a toggle button on a TextView whose look follows the call flags from MeetingApi. A host
 * passes the view to onViewUpdated, which attaches this class as click listener and renders it.
 * Clicks flip the subclass's on state and re-render, and VoIP events re-render when they are
 * room-state events or when the subclass asks for it. updateView reads getCallFlags on every call,
 * so model must not be null.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.multitalk.data.VoipEvent;

public abstract class ClickableIconView implements View.OnClickListener, ViewEventListener<TextView> {

    public TextView view;
    public int iconRes;
    public int onTextRes;
    public int offTextRes;
    public MeetingApi model;
    /**
     * Holds the uptime before which further clicks are ignored, not the time of the last click.
     */
    public long lastClickTime = 0;
    public final String tag = getClass().getSimpleName();

    public ClickableIconView(Context context, MeetingApi model, int iconRes, int onTextRes, int offTextRes) {
        super();
        this.model = model;
        this.iconRes = iconRes;
        this.onTextRes = onTextRes;
        this.offTextRes = offTextRes;
    }

    @Override
    public void onViewUpdated(TextView view) {
        this.view = view;
        if (view != null) {
            view.setOnClickListener(this);
        }
        updateView();
    }

    public int getVisibility() {
        if (BitFlags.hasFlags(model.getCallFlags(), 32)) {
            return View.INVISIBLE;
        }
        return View.VISIBLE;
    }

    public boolean isClickable() {
        if (BitFlags.hasFlags(model.getCallFlags(), 4)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isEnabled() {
        return !BitFlags.hasFlags(model.getCallFlags(), 48);
    }

    public abstract boolean isOn();

    public abstract void setOn(boolean isOn);

    public void updateView() {
        // Logs even when no view is attached yet.
        Logger3.log(tag, "updateView visible:", (getVisibility() == View.VISIBLE), " enalbed:", isEnabled(), " clickable:", isClickable(), " on:", isOn());
        if (this.view == null) {
            return;
        }
        this.view.setVisibility(getVisibility());
        if (isEnabled()) {
            this.view.setEnabled(true);
            this.view.setClickable(isClickable());
            this.view.setSelected(isOn());
        } else {
            this.view.setEnabled(false);
            this.view.setClickable(false);
            this.view.setSelected(false);
        }
        this.view.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        if (isOn()) {
            this.view.setText(onTextRes);
        } else {
            this.view.setText(offTextRes);
        }
    }

    /**
     * 更新图标及开/关状态文字的资源ID
     */
    public void setResources(int icon, int textOn, int textOff) {
        // Does not redraw; the new resources show on the next updateView.
        iconRes = icon;
        onTextRes = textOn;
        offTextRes = textOff;
    }

    public abstract boolean shouldRefresh(VoipEvent event);

    /** The kind of control this button is (VoipVideoButton2: 8, local video). */
    public abstract int getButtonType();

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        // Debounce: a click at 1000 ms sets the gate to 1500, so a click at 1200 is dropped and
        // does not move the gate.
        if (now < lastClickTime) {
            return;
        }
        lastClickTime = now + 500;
        // The gate is set before this check, so a click from another view also starts the 500 ms
        // window.
        if (view != v) {
            return;
        }
        setOn(!isOn());
        updateView();
    }

    @Override
    public void onVoipEvent(VoipEvent event) {
        if (VoipEvent.STATE_ROOM_SET.contains(event)) {
            updateView();
        } else if (shouldRefresh(event)) {
            updateView();
        }
    }
}
