/*
 * Shows and wires the hold-call panel of a VoIP call screen. onViewUpdated binds the panel and its
 * two buttons, then refreshes it. onVoipEvent refreshes it again on phone-call changes and on
 * exit-room events. onClick routes the two buttons to hanging up or toggling hold through
 * MeetingApi. updateView shows the panel only while the call is held.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.wework.multitalk.controller.VoipCallActivity;
import com.tencent.wework.multitalk.data.VoipEvent;

/**
 * Used to display the hold call view
 */
public class VoipHoldCallPresenter implements ViewEventListener<ViewGroup>, View.OnClickListener {
    /**
     *子元素
     */
    public View holdCallView;
    public View endCallButton;
    public View toggleHoldButton;

    /**
     *通话页面
     */
    public VoipCallActivity activity;
    public MeetingApi voipCallManager;

    public VoipHoldCallPresenter(VoipCallActivity activity, MeetingApi voipCallManager){
        this.activity = activity;
        this.voipCallManager = voipCallManager;
    }

    @Override
    public void onViewUpdated(ViewGroup view) {
        if (view == null) {
            return;
        }

        // The view must contain both button ids; a missing one makes findViewById return null, and
        // setOnClickListener then throws.
        holdCallView = view;

        //设置子元素Id
        endCallButton = view.findViewById(ViewIds17.holdEndCallButton);
        toggleHoldButton = view.findViewById(ViewIds17.holdToggleButton);

        //设置子元素点击事件
        endCallButton.setOnClickListener(this);
        toggleHoldButton.setOnClickListener(this);


        updateView();
    }

    @Override
    public void onVoipEvent(VoipEvent event) {
        if (event == VoipEvent.STATE_PHONE_CALL_CHANGE || event == VoipEvent.STATE_EXIT_ROOM) {
            updateView();
        }
    }

    public final void endCall() {
        Logger3.info("VoipHoldCallViewModel", "onEndCall");
        voipCallManager.hangUp();
        activity.finish();
    }

    public final void toggleHold() {
        voipCallManager.getHoldCallState().toggleHold();
    }

    public void updateView() {
        // Does nothing until onViewUpdated has stored a view.
        if (holdCallView == null) {
            return;
        }

        Logger3.info(
                "VoipHoldCallViewModel",
                "updateView hold:", voipCallManager.getHoldCallState().isHolding(),
                " idle:", voipCallManager.getHoldCallState().isIdle(),
                " voip:", voipCallManager.isWorking()
        );

        if (voipCallManager.getHoldCallState().isHolding()) {
            holdCallView.setVisibility(View.VISIBLE);
            // The toggle is enabled only while the hold state reports idle, and this is reapplied
            // each time the panel is shown.
            toggleHoldButton.setEnabled(voipCallManager.getHoldCallState().isIdle());
        } else {
            holdCallView.setVisibility(View.GONE);
        }

        if (holdCallView.getVisibility() != View.VISIBLE) {
            return;
        }

        // When the panel is shown but no VoIP call is working, the whole panel goes to
        // ViewUtil.disableRecursively. For example, held and idle but not working still passes the
        // toggle along with the rest.
        if (!voipCallManager.isWorking()) {
            ViewUtil.disableRecursively(holdCallView);
        }
    }

    @Override
    public void onClick(View v) {
       int id = v.getId();
       if (id == ViewIds17.holdEndCallButton) {
            endCall();
        } else if (id == ViewIds17.holdToggleButton) {
            toggleHold();
        }
    }
}
