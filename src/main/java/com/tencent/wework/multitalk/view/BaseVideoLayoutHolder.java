/*
 * Binds one video tile to a stream. It owns an OpenGlView and its OpenGlRender, which draw frames
 * pushed through onFrame8 and onFrame32, and an optional GLSingleVideoView whose view id,
 * mirroring and scale follow the current streamId. A render state climbs from IDLE through
 * STREAM_READY and the stage-2 states to READY as setStreamId, image-size events and
 * onVideoStreamActivated arrive; the placeholder cover is shown or hidden along that path. Scale
 * types chosen per view id are kept in a static map shared by all holders. Activity pause and
 * resume gate view updates through layoutEnabled.
 */
package com.tencent.wework.multitalk.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.tencent.mm.plugin.voip.video.OpenGLJava2C;
import com.tencent.mm.plugin.voip.video.OpenGlRender;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ViewLifecycleCallback;
import com.tencent.xcast.GLSingleVideoView;
import com.tencent.xcast.GLVideoView;
import com.tencent.xcast.IRenderControl;
import com.tencent.xcast.KTSingleTextureView;
import com.tencent.xcast.XCRootView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import opengl.OpenGlView;

import org.jetbrains.annotations.NotNull;

import unnamed.AccountManager;
import unnamed.Logger;
import unnamed.StringUtil;
import unnamed.TalkRoomContext;
import unnamed.ThreadUtil;
import unnamed.VideoTileHolder;
import unnamed.ViewIds;
import unnamed.ViewUtil;
import unnamed.VoipConfig;

/**
 * 视频画面布局
 * 包含对 OpenGlView 的显示控制
 */
public abstract class BaseVideoLayoutHolder implements VideoTileHolder {
	/**
	 * Keyed by view id, which is the stream id; being static, a scale chosen for a stream outlives
	 * the tile and is reapplied by updateStreamId when post-scaling is on.
	 */
	public static Map<String, XCRootView.ScaleType> scaleTypes = new ConcurrentHashMap<>();

	/**
	 * SIZE_READY and DRAW_READY share stage 2 so either may arrive first; setRenderState turns the
	 * second of them into READY, and IDLE's negative stage is always accepted as a reset.
	 */
	public enum Gl2RenderState {
		IDLE(-1),
		STREAM_READY(1),
		SIZE_READY(2),
		DRAW_READY(2),
		READY(3);

		public final int stage;

		Gl2RenderState(int stage) { this.stage = stage; }
	}

	public OpenGlView glView;
	public OpenGlRender renderer;

	public ImageView placeholder;

	public GLSingleVideoView videoView;

	public boolean layoutEnabled = true;

	public String streamId;

	public final IRenderControl.VideoViewEvent videoViewEvent = new IRenderControl.VideoViewEvent() {
		public final boolean isActiveView(GLSingleVideoView view) {
			// True only when both views are non-null and the same object.
			return !(view == null || BaseVideoLayoutHolder.this.videoView == null) && view == BaseVideoLayoutHolder.this.videoView;
		}

		public final void applyScale(final @NotNull GLSingleVideoView view, final float whRatio, final float maxWhRatio, final XCRootView.ScaleType scaleType) {
			// Compares against the scale the view currently shows, falling back to the remembered
			// one when that can't be read; the map is updated even with post-scaling off, so a
			// later updateStreamId can apply it.
			XCRootView.ScaleType oldScaleType = resolveScaleType(view, scaleTypes.get(view.getViewId()));
			if (oldScaleType != scaleType) {
				final String viewId = view.getViewId();
				scaleTypes.put(viewId, scaleType);
				if (postScaleEnabled) {
					ThreadUtil.runOnUiThread(new Runnable() {
						@Override public void run() {
							Logger.debug(TAG, "postScaleType wh, r=", whRatio, maxWhRatio, viewId, scaleType);
							view.setVideoViewScale(scaleType);
						}
					});
				}
			}
		}

		@Override public void onImageSizeChange(int w, int h) {
			// The size event advances the render state even when this view is not active.
			if (w > 0 && h > 0) {
				setRenderState(Gl2RenderState.SIZE_READY);
			}

			// Passing this holder's own videoView means the check passes whenever a videoView is
			// set, and returns only when there is none.
			if (!isActiveView(BaseVideoLayoutHolder.this.videoView)) {
				return;
			}

			if (w == 0 || h == 0) {
				return;
			}

			// Width over height, e.g. a 1280x720 frame gives about 1.78.
			float r = 1.0f * w / h;

			// The limit is the glView's measured aspect, or 1.5 if reading it throws. With a
			// 1080x1920 view the limit is 0.5625: a 1280x720 frame (1.78) is cropped, and a
			// 720x1280 frame (0.5625) is not above the limit but below 1, so it is shown
			// centre-inside.
			if (VoipConfig.useAdaptiveScale) {
				float maxWhRatio = 1.5f;
				try {
					maxWhRatio = 1f * BaseVideoLayoutHolder.this.glView.getMeasuredWidth()
							/ BaseVideoLayoutHolder.this.glView.getMeasuredHeight();
				} catch (Throwable ignore) {
					// DO NOTHING
				}

				if (r > maxWhRatio) {
					applyScale(videoView, r, maxWhRatio, XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_CROP);
				} else if (r < 1f) {
					applyScale(videoView, r, 1f, XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_INSIDE);
				} else {
					applyScale(videoView, r, maxWhRatio, XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_CROP);
				}
				return;
			}

			// center inside when ratio > 1.2
			if (r > 1.2f) {
				applyScale(videoView, r, 1.2f, XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_INSIDE);
			} else if (r < 1.2f) {
				applyScale(videoView, r, 1.2f, XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_CROP);
			}
		}
	};

	/**
	 * Reads the scale from the view's KTSingleTextureView child: the cached tag is used first, but
	 * only if it is still a child; otherwise the children are scanned. CENTER_INSIDE and
	 * CENTER_CROP map directly, any other type maps to AUTO, and a missing texture view or any
	 * throw yields the default passed in.
	 */
	public static XCRootView.ScaleType resolveScaleType(GLSingleVideoView videoView, XCRootView.ScaleType defaultScaleType) {
		try {
			GLVideoView glVideoView = null;

			Object tag = videoView.getTag(ViewIds.textureViewTag);
			if (tag instanceof KTSingleTextureView) {
				if (((KTSingleTextureView) tag).getParent() == videoView) {
					glVideoView = ((KTSingleTextureView) tag).getVideoView();
				}
			}

			if (glVideoView == null) {
				int childCount = videoView.getChildCount();
				for (int i = 0; i < childCount; i++) {
					View renderer = videoView.getChildAt(i);
					if (renderer instanceof KTSingleTextureView) {
						// Caching the found child lets the next call skip the scan; the parent
						// check above drops the cache once that child has moved.
						videoView.setTag(ViewIds.textureViewTag, renderer);
						glVideoView = ((KTSingleTextureView) renderer).getVideoView();
						break;
					}
				}
			}

			if (glVideoView == null) {
				return defaultScaleType;
			}

			ImageView.ScaleType scaleType = glVideoView.getScaleType();
			if (ImageView.ScaleType.CENTER_INSIDE == scaleType) {
				return XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_INSIDE;
			} else if (ImageView.ScaleType.CENTER_CROP == scaleType) {
				return XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_CROP;
			} else {
				return XCRootView.ScaleType.XC_SCALE_TYPE_AUTO;
			}
		} catch (Throwable t) {
			return defaultScaleType;
		}
	}

	public boolean postScaleEnabled = false;

	public void bindGlView(OpenGlView openGlView, long streamIdInt) {
		glView = openGlView;
		// The renderer is named by the numeric stream id written as a decimal string.
		renderer = new OpenGlRender(glView, String.valueOf(streamIdInt), false);
		renderer.setScaleType(OpenGlRender.ScaleType.CENTER_CROP);
		glView.setRenderer(renderer);

		//	首次绘制先不显示
		glView.setRenderMode(0);
		glView.setVisibility(View.VISIBLE);
		// Alpha 0 keeps the view laid out but unseen until onFrame8 or onFrame32 raises it to 1 on
		// the first drawn frame.
		glView.setAlpha(0F);
	}

	@NonNull
	public Gl2RenderState renderState = Gl2RenderState.IDLE;

	private static final String TAG = "BaseVideoLayoutHolder";

	/**
	 * Byte data takes precedence, int data is used only when the byte buffer is empty, and nothing
	 * is drawn when both are empty. The fields go in by position, so frameCount, videoMode and
	 * mode arrive as the rotation, scaleType and angle parameters. Exceptions are swallowed.
	 */
	public void bindStreamConfig(TalkRoomContext.VideoDecodeRequest request) {
		if (request != null) {
			try {
				if (!WwUtil.isBytesEmpty(request.buffer)) {
					onFrame8(request.buffer,
							request.width,
							request.height,
							request.frameCount,
							request.videoMode,
							request.mode
					);
				} else if (!WwUtil.isIntsEmpty(request.memberIds)) {
					onFrame32(request.memberIds,
							request.width,
							request.height,
							request.frameCount,
							request.videoMode,
							request.mode
					);
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Returns true only on a change: a repeated state is ignored, IDLE is always taken, a higher
	 * stage is taken, and a lower one is rejected. At equal stage only SIZE_READY and DRAW_READY
	 * combine into READY. E.g. STREAM_READY, then DRAW_READY, then SIZE_READY ends at READY; a
	 * later STREAM_READY is refused until IDLE.
	 */
	public final boolean setRenderState(Gl2RenderState state) {
		if (renderState == state) {
			return false;
		}

		if (state.stage < 0) {
			Logger.info(TAG, "setGl2RenderState: ", this, streamId, renderState, state);
			renderState = state;
			return true;
		} else if (state.stage > renderState.stage) {
			Logger.info(TAG, "setGl2RenderState: ", this, streamId, renderState, state);
			renderState = state;
			return true;
		} else if (state.stage == renderState.stage) {
			if ((renderState == Gl2RenderState.SIZE_READY && state == Gl2RenderState.DRAW_READY)
					|| (renderState == Gl2RenderState.DRAW_READY && state == Gl2RenderState.SIZE_READY)) {
				Logger.info(TAG, "setGl2RenderState: ", this, streamId, renderState, state, Gl2RenderState.READY);
				renderState = Gl2RenderState.READY;
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	public void setVideoView(GLSingleVideoView videoView) {
		this.videoView = videoView;
		if (videoView != null) {
			// Each newly bound view starts centre-cropped and receives this holder's size and
			// scale events.
			videoView.setVideoViewScale(XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_CROP);
			videoView.setVideoViewEvent(videoViewEvent);
		}
	}

	public void refreshPlaceholder() {
		// This only ever hides the cover; showing it happens in setStreamId.
		ViewUtil.setInvisible(getCoverView());
	}

	public long streamStartTime = 0;

	public final void updateStreamId(String streamId, boolean force) {
		// Stored before the early returns, so a pause still records the id for onActivityResumed
		// to replay. The null-to-empty swap below changes only the local, so the field can stay
		// null.
		this.streamId = streamId;

		if (!layoutEnabled) {
			return;
		}

		if (videoView == null) {
			return;
		}

		if (streamId == null) {
			streamId = "";
		}

		// Skipped when the view already shows this id, unless forced as on resume.
		if (!force && StringUtil.isEqual(videoView.getViewId(), streamId)) {
			return;
		}

		// A remembered scale is applied only when it differs from what the view currently shows.
		if (postScaleEnabled) {
			XCRootView.ScaleType targetScaleType = scaleTypes.get(streamId);
			if (targetScaleType != null) {
				XCRootView.ScaleType oldScaleType = resolveScaleType(videoView, targetScaleType);
				if (oldScaleType != targetScaleType) {
					videoView.setVideoViewScale(targetScaleType);
				}
			}
		}

		videoView.setViewId(streamId);
		// The view is mirrored when the id contains "front" or the escaped character.
		videoView.setVideoViewMirrored(streamId.contains("front") || streamId.contains("\u524d"));

		Logger.info(TAG, "setStreamId: ", videoView.getContext(), layoutEnabled, streamId);

		// Gives "empty-stream-" plus the member id, or the stream id, a dash and the member id.
		videoView.setContentDescription(StringUtil.isEmpty(streamId) ? "empty-stream-" + getMemberId() : streamId + "-" + getMemberId());
		videoView.setVisibility(View.VISIBLE);
		videoView.requestLayout();

		lifecycleCallback.bindView(videoView);
	}

	@Override
	public void setStreamId(String streamId) {
		if (streamId == null) {
			streamId = "";
		}

		boolean empty = TextUtils.isEmpty(streamId);
		// Measured before updateStreamId overwrites the field, which would otherwise always make
		// them equal.
		boolean different = !streamId.equals(this.streamId);

		updateStreamId(streamId, false);

		if (empty) {
			setRenderState(Gl2RenderState.IDLE);
		} else {
			// A new stream resets to IDLE first because STREAM_READY (stage 1) would be refused
			// after any higher stage. E.g. at READY (3), a switch goes IDLE then STREAM_READY; the
			// same stream only retries STREAM_READY, which is refused if it is already past it.
			if (different) {
				setRenderState(Gl2RenderState.IDLE);
				setRenderState(Gl2RenderState.STREAM_READY);
			} else {
				setRenderState(Gl2RenderState.STREAM_READY);
			}
		}

		if (empty) {
			streamStartTime = 0;
		}

		// The cover goes up while rendering is no further than STREAM_READY, but never on the
		// current user's own tile.
		if (renderState.stage <= Gl2RenderState.STREAM_READY.stage && getMemberId() != AccountManager.getCurrentUserId()) {
			ViewUtil.setVisible(getCoverView());
		}
	}

	@Override
	public void setViewAlpha(float alpha) {
		if (glView != null) {
			// Both views are forced visible as well as faded, so an alpha change also undoes a
			// hidden state.
			glView.setVisibility(View.VISIBLE);
			glView.setAlpha(alpha);
		}
		if (videoView != null) {
			videoView.setVisibility(View.VISIBLE);
			videoView.setAlpha(alpha);
		}
	}

	public final ViewLifecycleCallback lifecycleCallback = new ViewLifecycleCallback() {
		@Override public void onActivityPaused(Activity activity) {
			Logger.debug(TAG, "onActivityPaused:", activity, layoutEnabled);
			// While paused, updateStreamId only records the id and leaves the view alone.
			layoutEnabled = false;
		}

		@Override public void onActivityResumed(Activity activity) {
			try {
				Logger.debug(TAG, "onActivityResumed:", activity, layoutEnabled, streamId);
				// Resume replays the last id with force, so the view is refreshed even if its id
				// looks unchanged.
				layoutEnabled = true;
				if (!StringUtil.isEmpty(streamId)) {
					updateStreamId(streamId, true);
				}
			} catch (Throwable throwable) {
			}
		}
	};

	/** The cover shown over the tile until its stream draws: the placeholder image. */
	public View getCoverView() {
		return getPlaceholder();
	}

	public ImageView getPlaceholder() {
		// Created lazily from the application context on first use, then reused as the cover.
		if (placeholder == null) {
			placeholder = new ImageView(WwUtil.appContext);
		}
		return placeholder;
	}

	@Override
	public void setPostScaleEnabled(boolean enabled) {
		postScaleEnabled = enabled;
	}

	@Override
	public OpenGlView getOpenGlView() {
		return glView;
	}

	@Override
	public OpenGlRender getRenderer() {
		return renderer;
	}

	@Override public void onVideoStreamActivated(final String streamId) {
		// Events for any other stream are ignored. DRAW_READY becomes READY at once only if the
		// size already arrived; otherwise READY is forced after 500 ms, provided the tile still
		// shows the same stream.
		if (TextUtils.equals(streamId, this.streamId)) {
			Logger.debug(TAG, "setVideoStreamActivated streamId:", streamId);
			setRenderState(Gl2RenderState.DRAW_READY);
			refreshPlaceholder();
			// 延迟启用
			ThreadUtil.postOnUiThreadDelayed(new Runnable() {
				@Override public void run() {
					if (TextUtils.equals(streamId, BaseVideoLayoutHolder.this.streamId)) {
						setRenderState(Gl2RenderState.READY);
						refreshPlaceholder();
					}
				}
			}, 500);
		}
	}

	@Override public boolean preprocessDone(byte[] data) {
		// Needs bindGlView to have run, since renderer is null until then.
		return renderer.videoPreprocessDone(data);
	}

	@Override
	public boolean onFrame32(int[] data, int w, int h, int rotation, int scaleType, int angle) {
		// A scaleType with bit value 8 set is not drawn and returns false.
		if ((scaleType & 8) != 0) {
			return false;
		}

		// The alpha is raised on the UI thread, while the frame is drawn at once on the calling
		// thread without waiting for it.
		ThreadUtil.runOnUiThread(new Runnable() {
			@Override public void run() {
				glView.setAlpha(1F);
			}
		});

		renderer.drawFrame32(data, w, h, rotation, angle);
		return true;
	}

	@Override
	public boolean onFrame8(final byte[] data, int w, int h, int rotation, int scaleType, int angle) {
		if ((scaleType & 8) != 0) {
			return false;
		}

		// With scaleType 0, alpha is raised and angle -1 becomes 0; any other angle gets the
		// 90-degree rotate flag ORed in. Other scaleTypes get the NV12 flag instead and leave the
		// alpha unchanged.
		if (scaleType == 0) {
			ThreadUtil.runOnUiThread(new Runnable() {
				@Override public void run() {
					glView.setAlpha(1F);
				}
			});
			renderer.drawFrame8(data, w, h, rotation, angle == -1 ? 0 : OpenGLJava2C.FLAG_ROTATE_90_CW | angle);
		} else {
			renderer.drawFrame8(data, w, h, rotation, angle | OpenGLJava2C.FLAG_GLES20_COLOR_NV12);
		}

		return true;
	}
}
