/*
 * Video tile that the user drags inside its parent and that snaps sideways to the nearer edge on
 * release. The touch listener passes every event to a GestureDetector to catch single taps, turns
 * moves into per-event deltas clamped by updateBounds, and calls settle on up or cancel. settle
 * animates a translation, then settleRunnable folds it into the layout, saves the position in the
 * current session and, after a confirmed tap, passes this tile's id to setSpeakerVid. updateLayout
 * refreshes the id, touch listener and rounded outline from the session's speaker id. The nested
 * Factory inflates the layout, binds its GL and video views, and binds stream config once the GL
 * surface exists.
 */
package unnamed;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.common.primitives.Ints;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.multitalk.view.BaseVideoLayoutHolder;
import com.tencent.xcast.GLSingleVideoView;

import java.util.Set;

import opengl.GLTextureView;
import opengl.OpenGlView;

public class DraggableVideoHolder extends BaseVideoLayoutHolder
{
    /**
     * Raw screen coordinates of the previous event; raw values keep the reference point fixed
     * while the view itself moves under the finger.
     */
    public PointF lastRawPoint;
    /**
     * Movement since the previous event, clamped in place by moveView before it is applied.
     */
    public PointF dragDelta;
    /**
     * Layout left and top recorded after each settle and handed to the session with
     * setFloatingPoint.
     */
    public Point position;
    /**
     * Set on a confirmed single tap and cleared on each down; settleRunnable reads it after the
     * snap animation.
     */
    public boolean singleTapped;
    public long videoId;
    public final GestureDetector gestureDetector;
    public final View view;
    /**
     * Constructor argument; when the session has no speaker id, isActive is true only if this is
     * 0.
     */
    public final int mode;
    public Rect parentVisibleRect;
    public Rect viewScreenRect;
    public Rect dragBounds;
    /**
     * 8 dp in pixels, kept free between the view and the parent's visible edges.
     */
    public final int edgeInset;
    /**
     * Distances to the left and right limits, reused by settle to pick the nearer edge.
     */
    public int[] edgeDistances;
    public Runnable settleRunnable;
    public RoundedOutlineProvider outlineProvider;

    public DraggableVideoHolder(final RelativeLayout view, final int n) {
        this.lastRawPoint = new PointF();
        this.dragDelta = new PointF();
        this.position = new Point();
        this.singleTapped = false;
        this.touchListener = new View.OnTouchListener() {
            public boolean onTouch(final View view, final MotionEvent motionEvent) {
                // Every event reaches the detector first, so tap detection keeps working even
                // though this listener consumes every event.
                gestureDetector.onTouchEvent(motionEvent);
                // The masked action values are the MotionEvent constants: 0 down, 1 up, 2 move, 3
                // cancel.
                switch (motionEvent.getAction() & 0xFF) {
                    // Up or cancel ends the drag and snaps the view to a side edge.
                    case 1:
                    case 3: {
                        settle();
                        return true;
                    }
                    // A new gesture clears the tap flag and the delta and takes the touch point as
                    // the new reference.
                    case 0: {
                        singleTapped = false;
                        dragDelta.set(0.0f, 0.0f);
                        lastRawPoint.set(motionEvent.getRawX(), motionEvent.getRawY());
                        return true;
                    }
                    case 2: {
                        // The delta is per event, not per gesture: raw x going from 100 to 130
                        // gives 30, then 130 becomes the reference.
                        dragDelta.set(motionEvent.getRawX() - lastRawPoint.x, motionEvent.getRawY() - lastRawPoint.y);
                        lastRawPoint.set(motionEvent.getRawX(), motionEvent.getRawY());
                        moveView();
                        break;
                    }
                }
                return true;
            }
        };
        this.parentVisibleRect = new Rect();
        this.viewScreenRect = new Rect();
        this.dragBounds = new Rect();
        this.edgeInset = WwUtil.dip2px(8.0f);
        this.edgeDistances = new int[2];
        this.settleRunnable = new Runnable() {
            @Override
            public void run() {
                // The animation moved the view by translation only, so the layout is shifted by
                // that amount and translation reset; getLeft and the saved position then include
                // the snap.
                DraggableVideoHolder.this.view.offsetLeftAndRight((int)DraggableVideoHolder.this.view.getTranslationX());
                DraggableVideoHolder.this.view.setTranslationX(0.0f);
                DraggableVideoHolder.this.position.set(DraggableVideoHolder.this.view.getLeft(), DraggableVideoHolder.this.view.getTop());
                CallSessionManager.getCurrentSession().setFloatingPoint(DraggableVideoHolder.this.position);
                // Only a single tap confirmed since the last down changes the speaker.
                if (DraggableVideoHolder.this.singleTapped) {
                    CallSessionManager.getCurrentSession().setSpeakerVid(DraggableVideoHolder.this.videoId);
                }
            }
        };
        this.outlineProvider = null;
        this.gestureDetector = new GestureDetector(view.getContext(), (GestureDetector.OnGestureListener)new GestureDetector.SimpleOnGestureListener() {
            public boolean onSingleTapConfirmed(final MotionEvent motionEvent) {
                DraggableVideoHolder.this.singleTapped = true;
                return true;
            }
        });
        this.view = (View)view;
        this.mode = n;
        // videoId is still 0 here, so this is true only when the session has no speaker id and
        // mode is 0.
        this.setTouchEnabled(this.isActive());
    }

    // Limits a move so the view stays inside the parent's visible area minus the edge inset.
    public final void updateBounds() {
        ((View)this.view.getParent()).getGlobalVisibleRect(this.parentVisibleRect);
        this.view.getGlobalVisibleRect(this.viewScreenRect);
        this.parentVisibleRect.inset(this.edgeInset, this.edgeInset);
        // Each edge of dragBounds is the signed distance from the view's edge to the inset parent
        // edge, so left and top are zero or negative and right and bottom zero or positive while
        // the view is inside. With a 24 px inset, a parent spanning 0..1080 and a view at
        // 900..1000, left is 24 - 900 = -876 and right is 1056 - 1000 = 56.
        this.dragBounds.left = this.parentVisibleRect.left - this.viewScreenRect.left;
        this.dragBounds.top = this.parentVisibleRect.top - this.viewScreenRect.top;
        this.dragBounds.right = this.parentVisibleRect.right - this.viewScreenRect.right;
        this.dragBounds.bottom = this.parentVisibleRect.bottom - this.viewScreenRect.bottom;
    }

    public final boolean isActive() {
        final long selectedVideoId = CallSessionManager.getCurrentSession().getSpeakerVid();
        // Active means this tile shows the speaker: its videoId equals the session's speaker id,
        // or, when that id is 0, mode is 0.
        return (0L == selectedVideoId) ? (this.mode == 0) : (this.videoId == selectedVideoId);
    }

    public final void moveView() {
        // Bounds are recomputed on every move because each offset changes the view's screen rect.
        this.updateBounds();
        // Rightward and downward motion is capped by right and bottom, the other directions by
        // left and top; with the bounds above, dx 100 becomes 56 and dx -1000 becomes -876.
        if (this.dragDelta.x >= 0.0f) {
            this.dragDelta.x = Math.min((float)this.dragBounds.right, this.dragDelta.x);
        }
        else {
            this.dragDelta.x = Math.max((float)this.dragBounds.left, this.dragDelta.x);
        }
        if (this.dragDelta.y >= 0.0f) {
            this.dragDelta.y = Math.min((float)this.dragBounds.bottom, this.dragDelta.y);
        }
        else {
            this.dragDelta.y = Math.max((float)this.dragBounds.top, this.dragDelta.y);
        }
        // Offsets change the layout position at once, unlike settle, which animates translation
        // and converts it at the end.
        this.view.offsetLeftAndRight((int)this.dragDelta.x);
        this.view.offsetTopAndBottom((int)this.dragDelta.y);
    }

    // Animates the view horizontally to the nearer side edge.
    public final void settle() {
        this.updateBounds();
        // With the bounds above the distances are 876 and 56, so index 1 wins and the view slides
        // 56 px right; on a tie Ints.indexOf returns the first index, the left edge.
        this.edgeDistances[0] = Math.abs(this.dragBounds.left);
        this.edgeDistances[1] = Math.abs(this.dragBounds.right);
        ViewPropertyAnimator animate = null;
        switch (Ints.indexOf(this.edgeDistances, Ints.min(this.edgeDistances))) {
            case 0: {
                animate = this.view.animate().xBy((float)this.dragBounds.left);
                break;
            }
            case 1: {
                animate = this.view.animate().xBy((float)this.dragBounds.right);
                break;
            }
        }
        if (animate == null) {
            return;
        }
        // The end action turns the translation into layout position and stores it in the session.
        animate.withEndAction(this.settleRunnable);
        animate.start();
    }

    /**
     * Called from the constructor and from updateLayout with the result of isActive.
     */
    public final void setTouchEnabled(final boolean b) {
        if (this.view == null) {
            return;
        }
        if (b) {
            this.view.setOnTouchListener((View.OnTouchListener)null);
        }
        else {
            this.view.setOnTouchListener(this.touchListener);
        }
    }

    /**
     * Final but assigned in the constructor; the drag listener that setTouchEnabled installs or
     * removes.
     */
    public final View.OnTouchListener touchListener;

    /** The view that holds the tile (its parent); null while the tile is not attached. */
    public View getContainerView() {
        return view == null ? null : (View) view.getParent();
    }

    @SuppressLint({ "NewApi" })
    public final void updateOutline(final boolean b) {
        // View outlines and outline clipping need API 21, hence the early return on older devices.
        if (WwUtil.getSdkInt() < 21) {
            return;
        }
        final View containerView = this.getContainerView();
        if (containerView == null) {
            return;
        }
        if (this.view == null) {
            return;
        }
        // true clears outline and clipping on both views; false clips both to one rounded outline
        // with a 4 dp radius, created on first use and then shared.
        if (b) {
            containerView.setOutlineProvider(null);
            containerView.setClipToOutline(false);
            this.view.setOutlineProvider(null);
            this.view.setClipToOutline(false);
        }
        else {
            if (this.outlineProvider == null) {
                this.outlineProvider = new RoundedOutlineProvider(WwUtil.dip2px(4.0f));
            }
            containerView.setOutlineProvider(this.outlineProvider);
            containerView.setClipToOutline(true);
            this.view.setOutlineProvider(this.outlineProvider);
            this.view.setClipToOutline(true);
        }
    }

    @Override
    public void updateLayout(final long videoId, final int n, final boolean b, final Set<Long> set, final boolean b2, final boolean b3) {
        // The id must be stored first because isActive compares against it.
        this.videoId = videoId;
        final boolean active = this.isActive();
        this.setTouchEnabled(active);
        this.updateOutline(active);
        // This only hides the view; nothing in this method shows it again.
        if (CallSessionManager.getCurrentSession().isFloatingVideoHidden() && this.view != null) {
            this.view.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateMemberInfo(final WwPvmerge.PVMergeMember member, final boolean b) {
    }

    @Override
    public void setOnClickListener(final View.OnClickListener onClickListener) {
    }

    @Override
    public Animator showExchangeAnimation(final boolean b, final long n) {
        return null;
    }

    @Override
    public void disable() {
    }

    @Override
    public ImageView getAvatarView() {
        // The base class placeholder image serves as the avatar.
        return ((BaseVideoLayoutHolder)this).getPlaceholder();
    }

    @Override
    public long getVid() {
        return this.videoId;
    }

    public static class Factory implements VideoTileHolder.ViewHolderFactory
    {
        /** The full-screen page's name of createView. */
        public RelativeLayout createLayout(final Context context, final long videoId, final int n, final int n2, final TalkRoomContext.VideoDecodeRequest cfg) {
            return createView(context, videoId, n, n2, cfg);
        }

        @Override
        public RelativeLayout createView(final Context context, final long videoId, final int n, final int n2, final TalkRoomContext.VideoDecodeRequest cfg) {
            // Inflated with no parent, so getContainerView returns null until the caller adds the
            // layout somewhere.
            final RelativeLayout layout = (RelativeLayout)LayoutInflater.from(context).inflate(LayoutIds2.draggable_video_layout, null);
            // The n argument becomes the holder's mode.
            final DraggableVideoHolder holder = new DraggableVideoHolder(layout, n);
            // Set directly so getVid and the surface watcher below see the id before any
            // updateLayout call.
            holder.videoId = videoId;
            final OpenGlView openGlView = (OpenGlView)layout.findViewById(ViewIds17.open_gl_view);
            holder.bindGlView(openGlView, videoId);
            holder.setVideoView((GLSingleVideoView)layout.findViewById(ViewIds17.single_video_view));
            // The tag carries the holder, and matchesView inspects it.
            layout.setTag((Object)holder);
            // The watcher reads holder.videoId when the surface appears, so an id set later by
            // updateLayout is the one used.
            openGlView.setSurfaceTextureWatcher(new GLTextureView.SurfaceTextureWatcher() {
                @Override
                public void onSurfaceTextureAvailable(final SurfaceTexture surfaceTexture, final int n, final int n2) {
                    try {
                        // No stream is bound while the video id is 0 or the default session is
                        // current. Any failure is logged.
                        if (0L == holder.videoId) {
                            return;
                        }
                        final AbstractVoipSdkApi currentSession = CallSessionManager.getCurrentSession();
                        if (CallSessionManager.defaultSession == currentSession) {
                            return;
                        }
                        holder.bindStreamConfig(currentSession.getCachedMember(holder.videoId));
                    }
                    catch (final Throwable t) {
                        Logger3.logException("DraggableVideoHolder", "bindStreamConfig failed", t);
                    }
                }
            });
            return layout;
        }

        @Override
        public boolean matchesView(final RelativeLayout relativeLayout, final int n, final int n2) {
            try {
                if (relativeLayout.getTag() instanceof DraggableVideoHolder) {
                    return false;
                }
            }
            catch (final Exception ex) {
                return true;
            }
            return true;
        }
    }
}
