/*
 * Binds a RecyclerView to a video layout strategy chosen by the current layout style and keeps
 * that strategy in step with call events. onViewUpdated builds a strategy and attaches it,
 * setLayoutStyle rebuilds it for the view already bound, and refreshLayout and refresh push data
 * changes. onViewUpdated sets the view and strategy fields together, and unbind detaches the
 * strategy and clears both.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.multitalk.data.VoipEvent;
import com.tencent.wework.multitalk.viewmodel.recycle.LayoutStyle;

public class VideoLayoutBinder implements ViewEventListener<RecyclerView> {

    public final AbstractVoipSdkApi roomState;

    /**
     * Starts as MEETING, so a view bound before any setLayoutStyle call gets a meeting strategy.
     */
    public LayoutStyle layoutStyle = LayoutStyle.MEETING;

    public final CallLayoutHelper renderConfig;
    @Nullable
    public VideoLayoutStrategy layoutStrategy;
    @Nullable
    public RecyclerView recyclerView;

    public VideoLayoutBinder(AbstractVoipSdkApi roomState, CallLayoutHelper renderConfig) {
        this.roomState = roomState;
        this.renderConfig = renderConfig;
    }

    public VideoLayoutBinder(AbstractVoipSdkApi roomState, CallLayoutHelper renderConfig, boolean flag) {
        this.roomState = roomState;
        this.renderConfig = renderConfig;
    }

    public static RecyclerView getRecyclerView(VideoLayoutBinder binder) {
        return binder.recyclerView;
    }

    public void setLayoutStyle(LayoutStyle layoutStyle) {
        if (this.layoutStyle != layoutStyle) {
            this.layoutStyle = layoutStyle;
            RecyclerView view = this.recyclerView;
            if (view != null) {
                // Clearing the field first gets past the same-view check in onViewUpdated, which
                // forces a strategy rebuild for the same view.
                this.recyclerView = null;
                onViewUpdated(view);
            }
        }
    }


    @Override
    public void onViewUpdated(RecyclerView view) {
        if (this.recyclerView == view) {
            return;
        }
        VideoLayoutStrategy newLayoutStrategy;
        // MEETING and LINEAR_H each pick one of two strategies by Config2.newLayoutEnabled; any
        // other style throws before any field is touched.
        switch (layoutStyle) {
            case MEETING:
                if (Config2.newLayoutEnabled) {
                    newLayoutStrategy = new BigVideoMemberCloseCameraController(this.roomState);
                } else {
                    newLayoutStrategy = new MeetingAdapter(this.roomState);
                }
                break;
            case LINEAR_H:
                if (Config2.newLayoutEnabled) {
                    newLayoutStrategy = new ItemListAdapter2(this.roomState);
                } else {
                    newLayoutStrategy = new HorizontalLayoutStrategy(this.roomState, this.renderConfig);
                }
                break;
            case LINEAR_V:
                newLayoutStrategy = new VerticalLayoutStrategy(this.roomState);
                break;
            default:
                throw new IllegalArgumentException("Not impl " + layoutStyle);
        }
        // The new strategy is attached before the old one is detached, and the forced refresh then
        // loads its data.
        newLayoutStrategy.attach(view);
        recyclerView = view;
        VideoLayoutStrategy old = layoutStrategy;
        if (old != null) {
            old.detach();
        }
        layoutStrategy = newLayoutStrategy;
        refreshLayout(true);
    }

    public void unbind() {
        if (layoutStrategy != null) {
            layoutStrategy.detach();
        }
        layoutStrategy = null;
        recyclerView = null;
    }

    /**
     * Returns true only when updateData ran: always when forced, otherwise only when the strategy
     * reports needsUpdate. With no view or no strategy bound it does nothing.
     */
    public final boolean refreshLayout(boolean forced) {
        if (recyclerView != null && layoutStrategy != null) {
            if (forced) {
                layoutStrategy.updateData();
                return true;
            } else if (layoutStrategy.needsUpdate()) {
                layoutStrategy.updateData();
                return true;
            }
        }
        return false;
    }

    /**
     * Falls back to refreshMembers on the current strategy when no full data update ran.
     */
    public void refresh() {
        if (refreshLayout(false)) {
            return;
        }
        if (layoutStrategy != null) {
            layoutStrategy.refreshMembers(recyclerView);
        }
    }

    @Override
    public void onVoipEvent(VoipEvent event) {
        // The checks are independent, so one event can trigger several of the reactions below.
        if (VoipEvent.STATE_ROOM_MEMBER_SET.contains(event)) {
            refresh();
        }
        if (VoipEvent.STATE_ROOM_VIDEO_SET.contains(event)) {
            if (layoutStrategy != null) {
                layoutStrategy.onVideoChanged(recyclerView);
            }
        }
        if (VoipEvent.STATE_MEMBER_TALK_CHANGE == event) {
            if (layoutStrategy != null) {
                layoutStrategy.onTalkChanged(recyclerView);
            }
        }
        if (VoipEvent.ACTION_CHANGE_VIDEO_LAYOUT == event) {
            refreshLayout(true);
        }
        if (VoipEvent.STATE_PHONE_SCREEN_CHANGE == event) {
            if (layoutStrategy instanceof MeetingAdapter) {
                if (!roomState.isFloatingWindow()) {
                    // After 500 ms the runnable re-attaches whatever strategy and view the fields
                    // hold at that moment, not the ones present when the event arrived.
                    ThreadUtil.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            layoutStrategy.attach(VideoLayoutBinder.getRecyclerView(VideoLayoutBinder.this));
                        }
                    }, 500);
                }
            }
        }
    }
}
