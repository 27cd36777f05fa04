/*
 * Draws video frames for an OpenGL view. Callers hand in byte frames (which picture capture
 * converts as NV21) or int frames. drawFrame8/drawFrame32 store the latest frame with its size,
 * border and flags, then request a redraw. onDrawFrame renders that frame into a viewport built
 * from the surface size, the scale type and any transform matrix. Every render call goes through a
 * proxy method, which uses a v2render instance if one was chosen at construction and this class's
 * native methods otherwise. The surface callbacks set the order: onSurfaceChanged creates the
 * native handle and enables drawing, and onSurfaceDestroyed releases it.
 */
package com.tencent.mm.plugin.voip.video;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.tencent.wecall.talkroom.model.VoiceEngineConf;
import com.tencent.wework.soload.SoLoadProxy;
import com.tencent.wxmm.v2render;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import opengl.GLTextureView;
import opengl.OpenGlView;

import unnamed.Config2;
import unnamed.FrameRenderer;
import unnamed.Logger3;
import unnamed.OpenGlHelper;
import unnamed.ThreadUtil;

public final class OpenGlRender implements FrameRenderer {
	private static final String TAG = "OpenGlRender";

	/**
	 * Held weakly, so requestRender and onDrawFrame check get() for null before using the view.
	 */
	private final WeakReference<OpenGlView> mViewRef;
	/**
	 * The four mRequest/mTrimed fields describe the last accepted frame; drawFrame8 and
	 * drawFrame32 both share them.
	 */
	private int mRequestWidth;
	private int mRequestHeight;
	private int mRequestFlag;
	private int mTrimedBorder;
	private int mSurfaceHeight;
	private int mSurfaceWidth;

	/**
	 * Null until setTransformM is called; once set, every draw maps the viewport through it.
	 */
	private Matrix mTransformM;
	/**
	 * Reused destination for the mapped viewport, so onDrawFrame allocates nothing per frame.
	 */
	private RectF mTransformRect = new RectF();

	/**
	 * When non-null, every proxy method routes to this object instead of the native methods of
	 * this class.
	 */
	private v2render renderByWx;

	static {
		 // mm_gl_disp is loaded synchronously at class load; a failure is only logged, so a later
		 // native call can still fail.
		 try{
				Logger3.log(TAG, "loadLibrary1  start");
				SoLoadProxy.loadLibrary("mm_gl_disp");
				Logger3.log(TAG, "loadLibrary1  end");
			}catch(Throwable e){
				Logger3.log(TAG, "loadLibrary1"+"  error:", e.getMessage());
			}
			
			// The remaining libraries load on a background thread, so class loading does not wait
			// for them.
			try{
				ThreadUtil.execute(new Runnable(){
					@Override
					public void run() {
						loadLibrary();
					}
				});
			}catch(Throwable e){
				Logger3.log(TAG, "loadLibrary2 thread error:", e.getMessage());
			}
		
    }
	/**
	 * Most natives take texName, which is the handle returned by Init and stored in mCTexName.
	 */
	private native int render8(byte[] frame, int width, int height,
			int flags, int texName, int extra);

	private native int NV21ToARGB(int texName, byte[] data, int width,
			int height, int[] out);

	private native int render32(int[] frame, int width, int height,
			int flags, int texName, int extra);

	private static native boolean setVppProfile(int dumpStartBatchNum);
	
	private native int Init(int texName);

	private native int Uninit(int texName);

	private native int updateSurfaceSize(int width, int height, int texName);

	private native int setParam(float brightness, float contrast, float saturation,
			int texName);

	private native int setCircle(boolean circle, int texName);

	private native int setMode(int width, int height, int mode, int texName);

	private native boolean preprocessDone(int texName, byte[] data);

	private native boolean isSupportLowlightEnhance();
	private native boolean isSupportFaceBeauty();

	/**
	 * Defaults that initGlRender sends to setParam on every surface change.
	 */
	private float mBrightness = 1.2F;
	private float mContrast = 1.93F;
	private float mSaturation = 1.05F;
	/**
	 * -1 means no native handle; initGlRender creates one only then, and onSurfaceDestroyed
	 * restores -1.
	 */
	private int mCTexName = -1;

	private boolean mShaderCircle = false;

	/**
	 * True only between an onSurfaceChanged with a positive size and onSurfaceDestroyed; it gates
	 * both requestRender and onDrawFrame.
	 */
	private boolean mSurfaceAvailable = false;
	/**
	 * Pending frames, held by reference; null means nothing to draw.
	 */
	private byte[] mFrameBuffer8 = null;
	private int[] mFrameBuffer32 = null;

	public RectF mViewPortRect = new RectF();
	private ScaleType mScaleType;
	/**
	 * When true, buffers survive a draw so the frame can be redrawn, and each incoming frame
	 * replaces the stored one.
	 */
	private boolean mFrameCached = false;

	/**
	 * One-shot request, consumed by the next byte-frame draw.
	 */
	private boolean takePicture = false;
	private PictureCallback takePictureCallback;

	private String mDebugInfo;

	/**
	 * MATRIX places an unscaled rectangle at the origin. CENTER_CROP and CENTER_INSIDE centre the
	 * frame, and every other type fills the view. For CENTER_CROP, a frame relatively wider than
	 * the view is scaled to the view height and overflows both sides. Example: view 720x1280,
	 * frame 640x480: scale 2.667, width 1706.7, giving rect (-493,0)-(1213,1280).
	 */
	public static void boxComputeViewPortRect(RectF viewPortRect, int view_width,
			int view_height, ScaleType scaleType,
			int frame_width, int frame_height, boolean rotate) {
		Logger3.debug("boxComputeViewPortRect", view_width, view_height, scaleType, frame_width,
				frame_height, rotate);

		int x0 = 0, y0 = 0, x1 = 0, y1 = 0;
		if (scaleType == ScaleType.MATRIX) {
			if (rotate) {
				x1 += frame_height;
				y1 += frame_width;
			} else {
				x1 += frame_width;
				y1 += frame_height;
			}
		} else {
			x1 = view_width;
			y1 = view_height;
		}

		if (scaleType == ScaleType.CENTER_CROP) {
			float vw = view_width;
			float vh = view_height;
			float iw = 0.0f;
			float ih = 0.0f;
			if (rotate) {
				iw = frame_height;
				ih = frame_width;
			} else {
				iw = frame_width;
				ih = frame_height;
			}

			float sw = 0.0f;
			float scale = 0.0f;
			float ktle = 0.0f;
			float ktlx = 0.0f;

			final float alpha = 0.33f;
			if ((iw * vh) > (vw * ih)) {
				scale = vh / ih;
				sw = iw * scale;
				ktlx = (vw - sw) * 0.5f;
				ktle = 0;
			} else if (iw > ih) {
				scale = vw / iw;
				sw = iw * scale;
				ktlx = 0;
				ktle = (vh - ih * scale) * 0.5f;
			} else {
				scale = vh / ih;
				sw = iw * scale;
				// keep the scaled width between a third of the view width and the full view width
				float minWidth = alpha * vw;
				if (sw < minWidth) {
					ktlx = (vw - minWidth) * 0.5f;
					sw = minWidth;
				} else if (sw > vw) {
					ktlx = (vw - vw) * 0.5f;
					sw = vw;
				} else {
					ktlx = (vw - sw) * 0.5f;
				}
				ktle = 0;
			}

			x0 = (int) ktlx;
			y0 = (int) ktle;
			x1 = (int) (x0 + sw);
			y1 = (int) (y0 + ih * scale);
		} else if (scaleType == ScaleType.CENTER_INSIDE) {
			int sw = 0, sh = 0;
			int iw = 0, ih = 0;
			if (rotate) {
				iw = frame_height;
				ih = frame_width;
			} else {
				iw = frame_width;
				ih = frame_height;
			}
			if (iw > view_width) {
				sh = (int) (1.0 * ih * view_width / iw);
				sw = view_width;
			} else if (ih > view_height) {
				sw = (int) (1.0 * iw * view_height / ih);
				sh = view_height;
			} else {
				sw = (int) (1.0 * view_height * iw / ih);
				sh = (int) (1.0 * view_width * ih / iw);
				if ((sw * view_height) <= (view_width * sh)) {
					sh = view_height;
				} else {
					sw = view_width;
				}
			}

			x0 = (view_width - sw) / 2;
			y0 = (view_height - sh) / 2;
			x1 = x0 + sw;
			y1 = y0 + sh;
		}
		viewPortRect.set(x0, y0, x1, y1);
	}

	/**
	 * Same MATRIX handling and default as boxComputeViewPortRect. Here CENTER_CROP always scales
	 * to cover the whole surface, and FIT_CENTER gets its own branch. Zero sizes give float or
	 * double infinities and NaN, not exceptions, and the int casts turn them into 0 or
	 * Integer.MAX_VALUE.
	 */
	public static void computeViewPortRect(RectF viewPortRect, int surfaceWidth,
			int surfaceHeight, ScaleType scaleType,
			int imageWidth, int imageHeight, boolean rotate) {
		int x0 = 0, y0 = 0, x1 = 0, y1 = 0;
		if (scaleType == ScaleType.MATRIX) {
			if (rotate) {
				x1 += imageHeight;
				y1 += imageWidth;
			} else {
				x1 += imageWidth;
				y1 += imageHeight;
			}
		} else {
			x1 = surfaceWidth;
			y1 = surfaceHeight;
		}

		if (scaleType == ScaleType.CENTER_CROP) {
			float svw = surfaceWidth;
			float svh = surfaceHeight;
			float iw = 0.0f;
			float ih = 0.0f;
			if (rotate) {
				iw = imageHeight;
				ih = imageWidth;
			} else {
				iw = imageWidth;
				ih = imageHeight;
			}
			float tlx = 0.0f;
			float tly = 0.0f;
			float scale = 0.0f;
			// Cover rule: fit whichever side leaves the other overflowing, so tlx or tly becomes
			// negative and is split evenly.
			if ((iw * svh) > (svw * ih)) {
				scale = svh / ih;
				tlx = (svw - iw * scale) * 0.5f;
				tly = 0;
			} else {
				scale = svw / iw;
				tlx = 0;
				tly = (svh - ih * scale) * 0.5f;
			}
			x0 = (int) tlx;
			y0 = (int) tly;
			x1 = (int) (x0 + iw * scale);
			y1 = (int) (y0 + ih * scale);
		} else if (scaleType == ScaleType.FIT_CENTER) {
			if (rotate) {
				int temp = imageWidth;
				imageWidth = imageHeight;
				imageHeight = temp;
			}

			int vw = 0, vh = 0;
			// A frame that fits is scaled up. Both sides of the comparison carry surfaceWidth, so
			// it reduces to surfaceHeight > vh. Example: surface 720x1280, image 320x240: vh 540 <
			// 1280, so the rect is (0,370)-(720,910).
			if (imageWidth <= surfaceWidth && imageHeight <= surfaceHeight) {
				vh = (int) (1.0 * surfaceWidth * imageHeight / imageWidth);
				if ((surfaceWidth * surfaceHeight) > (surfaceWidth * vh)) {
					vw = surfaceWidth;
				} else {
					vw = (int) (1.0 * imageWidth * surfaceHeight / imageHeight);
					vh = surfaceHeight;
				}
			} else if (imageWidth > surfaceWidth) {
				vh = (int) (1.0 * imageHeight * surfaceWidth / imageWidth);
				vw = surfaceWidth;
			} else {
				vw = (int) (1.0 * imageWidth * surfaceHeight / imageHeight);
				vh = surfaceHeight;
			}
			x0 = (surfaceWidth - vw) / 2;
			y0 = (surfaceHeight - vh) / 2;
			x1 = x0 + vw;
			y1 = y0 + vh;
		} else if (scaleType == ScaleType.CENTER_INSIDE) {
			int vw = 0, vh = 0;
			if (rotate) {
				int temp = imageWidth;
				imageWidth = imageHeight;
				imageHeight = temp;
			}
			if (imageWidth > surfaceWidth) {
				vh = (int) (1.0 * imageHeight * surfaceWidth / imageWidth);
				vw = surfaceWidth;
			} else if (imageHeight > surfaceHeight) {
				vw = (int) (1.0 * imageWidth * surfaceHeight / imageHeight);
				vh = surfaceHeight;
			} else {
				vw = (int) (1.0 * surfaceHeight * imageWidth / imageHeight);
				vh = (int) (1.0 * surfaceWidth * imageHeight / imageWidth);
				if ((vw * surfaceHeight) <= (surfaceWidth * vh)) {
					vh = surfaceHeight;
				} else {
					vw = surfaceWidth;
				}
			}
			x0 = (surfaceWidth - vw) / 2;
			y0 = (surfaceHeight - vh) / 2;
			x1 = x0 + vw;
			y1 = y0 + vh;
		}

		viewPortRect.set(x0, y0, x1, y1);
	}

	/**
	 * Runs the once-per-process GPU capability check, defaults to CENTER_CROP, and keeps a
	 * delegate whose callbacks run before this renderer's own work.
	 */
	public OpenGlRender(OpenGlView glView, String debugInfo,boolean useWxRender, GLTextureView.Renderer render) {
		GetGPUDeviceModelLock.INSTANCE.check(OpenGlRender.this);
		this.mViewRef = new WeakReference<OpenGlView>(glView);
		mScaleType = ScaleType.CENTER_CROP;
		mDebugInfo = debugInfo;
		if(useWxRender)
			renderByWx = new v2render();
		mRender = render;
	}
	private GLTextureView.Renderer mRender;
	/**
	 * Defaults to MATRIX and has no delegate; the capability check still runs later in
	 * onSurfaceCreated.
	 */
	public OpenGlRender(OpenGlView glView, String debugInfo,boolean useWxRender) {
		
		this.mViewRef = new WeakReference<OpenGlView>(glView);
		mScaleType = ScaleType.MATRIX;
		mDebugInfo = debugInfo;
		if(useWxRender)
			renderByWx = new v2render();
	}

	/**
	 * Visible size minus the border on both sides, for example 640 - 2*8 = 624. Only the viewport
	 * uses it; rendering passes the full size.
	 */
	private int width() {
		return mRequestWidth - 2 * mTrimedBorder;
	}

	private int height() {
		return mRequestHeight - 2 * mTrimedBorder;
	}

	/**
	 * The v2render path receives no surface size.
	 */
	private int updateSurfaceSizeProxy(int width, int height, int texName) {
		if (renderByWx != null)
			return 0;
		return updateSurfaceSize(width, height, texName);
	}

	/**
	 * With v2render, the handle is fixed at 1 and the GL version comes from v2render, not the
	 * argument. The local variable shadows the field, and initGlRender stores the return value.
	 */
	private int initProxy(int mGlVersion) {
		if (renderByWx != null) {
			int mCTexName = 1;
			int glVersion = v2render.getGLVersion();
			renderByWx.Init(glVersion,new WeakReference<>(OpenGlRender.this),mCTexName);
			return mCTexName;
		} else {
			return Init(mGlVersion);
		}
	}

	private int uninitProxy(int texName) {
		if (renderByWx != null) {
			renderByWx.Uninit(texName);
			return 0;
		} else {
			return Uninit(texName);
		}
	}

	/**
	 * No-op on the v2render path.
	 */
	private int setCircleProxy(boolean circle, int texName) {
		if (renderByWx != null)
			return 0;
		return setCircle(circle, texName);
	}

	private int setParamProxy(float brightness, float contrast,float saturation, int texName) {
		if (renderByWx != null) {
			renderByWx.setParam(brightness, contrast, saturation, texName);
			return 0;
		} else {
			return setParam(brightness, contrast, saturation, texName);
		}
	}

	/**
	 * On the v2render path, extra is dropped and the result is always 0; the render32 and setMode
	 * proxies behave the same way.
	 */
	private int render8Proxy(byte[] frame, int width,int height, int flags, int texName, int extra) {
		if (renderByWx != null) {
			renderByWx.render8(frame, width, height, flags, texName);
			return 0;
		} else {
			return render8(frame, width, height, flags, texName, extra);
		}
	}

	private int render32Proxy(int[] frame, int width,int height, int flags, int texName, int extra) {
		if (renderByWx != null) {
			renderByWx.render32(frame, width, height, flags, texName);
			return 0;
		} else {
			return render32(frame, width, height, flags, texName, extra);
		}
	}

	private int setModeProxy(int width, int height, int mockMode, int texName) {
		if (renderByWx != null) {
			renderByWx.setMode(width, height, mockMode, texName);
			return 0;
		} else {
			return setMode(width, height,mockMode, texName);
		}
	}

	/**
	 * Before the surface is ready this does nothing; stored frames are drawn after
	 * onSurfaceChanged requests a redraw.
	 */
	private void requestRender() {
		if (!this.mSurfaceAvailable) {
			return;
		}
		if(this.mViewRef.get() != null){
			this.mViewRef.get().requestRender();
		}
	}

	/**
	 * Until a new frame arrives, onDrawFrame returns false.
	 */
	public void clearFrameBuffer() {
		this.mFrameBuffer32 = null;
		this.mFrameBuffer8 = null;
	}

	/**
	 * A frame is accepted only when no byte frame is pending or caching is on; otherwise it is
	 * dropped, and the pending one is drawn. The viewport is recomputed only when size, border or
	 * flags change. A first non-zero frame always differs from the initial zeros, so it triggers a
	 * recompute. The array is stored, not copied, so the caller must not refill it before it is
	 * drawn.
	 */
	@Override
	public void drawFrame8(byte[] frame, int width, int height, int border, int flags) {
		if (this.mFrameBuffer8 == null || this.mFrameCached) {
			boolean updated = (this.mRequestWidth != width) || (this.mRequestHeight != height)
					|| (this.mTrimedBorder != border) || (this.mRequestFlag != flags);

			this.mRequestWidth = width;
			this.mRequestHeight = height;
			this.mTrimedBorder = border;
			this.mRequestFlag = flags;
			this.mFrameBuffer8 = frame;
			if (updated) {
				updateViewPortRect();
			}
		}
		requestRender();
		return;
	}

	/**
	 * Same acceptance rule for int frames. If both buffers are pending, onDrawFrame draws the byte
	 * frame first.
	 */
	public void drawFrame32(int[] frame, int width, int height, int border, int flags) {
		if (this.mFrameBuffer32 == null || this.mFrameCached) {
			boolean updated = (this.mRequestWidth != width) || (this.mRequestHeight != height)
					|| (this.mTrimedBorder != border) || (this.mRequestFlag != flags);

			this.mRequestWidth = width;
			this.mRequestHeight = height;
			this.mTrimedBorder = border;
			this.mRequestFlag = flags;
			this.mFrameBuffer32 = frame;
			if (updated) {
				updateViewPortRect();
			}
		}
		requestRender();
		return;
	}

	/**
	 * A 90 or 270 degree rotation swaps the frame's width and height for layout.
	 * Config2.useBoxCompute selects the layout variant. Before any frame arrives, the sizes are 0,
	 * which yields a zero or degenerate rect.
	 */
	private void updateViewPortRect() {
		boolean swap = false;
		int angle = mRequestFlag & OpenGLJava2C.FLAG_ROTATE_MASK;
		if (angle == OpenGLJava2C.FLAG_ROTATE_270_CW || angle == OpenGLJava2C.FLAG_ROTATE_90_CW) {
			swap = true;
		}
		if (Config2.useBoxCompute)
			boxComputeViewPortRect(mViewPortRect, mSurfaceWidth, mSurfaceHeight,mScaleType, width(), height(), swap);
		else
			computeViewPortRect(mViewPortRect, mSurfaceWidth, mSurfaceHeight,mScaleType, width(), height(), swap);
		Logger3.log("GLRender2",
						"updateViewPortRect mScaleType=",mScaleType," rotate=",swap," dw,h,b=",mRequestWidth,mRequestHeight,mTrimedBorder ," vw,h=",mSurfaceWidth , mSurfaceHeight," viewPort=", mViewPortRect);
	}

	public ScaleType getScaleType() {
		return this.mScaleType;
	}

	/**
	 * out must hold width*height ints, as onDrawFrame allocates it.
	 */
	public void imageNV21ToARGB(byte[] data, int srcWidth, int srcHeight,int[] out) {
		NV21ToARGB(this.mCTexName, data, srcWidth, srcHeight, out);
	}

	/**
	 * Returns true only when a frame was rendered. If caching is off, the buffer is cleared
	 * afterwards, so a redraw without a new frame returns false. Only the byte path handles
	 * takePicture, so a request stays pending while int frames are drawn. The callback runs on the
	 * thread calling onDrawFrame.
	 */
	@Override
	public boolean onDrawFrame(GL10 gl) {
		if(mRender != null){
			mRender.onDrawFrame(gl);
		}
		
		if ((!this.mSurfaceAvailable) || (this.mViewRef.get() == null)) {
			return false;
		}

		if ((this.mFrameBuffer8 == null) && (this.mFrameBuffer32 == null)) {
			return false;
		}

		RectF tmpRect;
		if (this.mTransformM != null) {
			this.mTransformM.mapRect(this.mTransformRect, this.mViewPortRect);
			tmpRect = this.mTransformRect;
		} else {
			tmpRect = this.mViewPortRect;
		}

		gl.glViewport((int) tmpRect.left, (int) tmpRect.top, (int) tmpRect.width(),
				(int) tmpRect.height());

		if (this.mFrameBuffer8 != null) {
			render8Proxy(this.mFrameBuffer8, this.mRequestWidth, this.mRequestHeight,
					this.mRequestFlag, this.mCTexName, 0);
			if (takePicture) {
				takePicture = false;
				int[] pixels = new int[this.mRequestWidth * this.mRequestHeight];
				imageNV21ToARGB(this.mFrameBuffer8, this.mRequestWidth, this.mRequestHeight, pixels);
				Bitmap bitmap = Bitmap.createBitmap(this.mRequestWidth, this.mRequestHeight, Bitmap.Config.ARGB_8888);
				bitmap.setPixels(pixels, 0, this.mRequestWidth, 0, 0, this.mRequestWidth,this.mRequestHeight);
				takePictureCallback.onPictureTaken(bitmap);
			}
			if (!this.mFrameCached) {
				this.mFrameBuffer8 = null;
			}
			return true;
		}
		if (this.mFrameBuffer32 != null) {
			render32Proxy(this.mFrameBuffer32, this.mRequestWidth, this.mRequestHeight,
					this.mRequestFlag, this.mCTexName, 0);
			if (!this.mFrameCached) {
				this.mFrameBuffer32 = null;
			}
			return true;
		}
		return false;
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		Logger3.log(TAG, "onSurfaceChanged w,h=", width, height);

		if(mRender != null){
			mRender.onSurfaceChanged(gl,width, height);
		}
		// Zero sizes are ignored. The size is recorded before the viewport is computed, and the
		// handle is initialised before drawing is enabled, so the final requestRender can draw.
		if ((width > 0) && (height > 0)) {
			this.mSurfaceWidth = width;
			this.mSurfaceHeight = height;
			updateViewPortRect();

			initGlRender(width, height);

			this.mSurfaceAvailable = true;

			requestRender();
		}
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		Logger3.log(TAG, "onSurfaceCreated");
		if(mRender != null){
			mRender.onSurfaceCreated(gl,config);
		}
		
		GetGPUDeviceModelLock.INSTANCE.check(OpenGlRender.this);
		// The limit is read into a shared static only while it is still 0, so later surfaces skip
		// the query; errors are only logged.
		if (VoiceEngineConf.texMaxSize == 0)
			try {
				int[] maxSize = new int[1];
				// 3379 = GL_MAX_TEXTURE_SIZE
				gl.glGetIntegerv(3379, maxSize, 0);
				VoiceEngineConf.texMaxSize = maxSize[0];
				Logger3.log(TAG, "onSurfaceCreated VoiceEngineConf.texMaxSize=",
								VoiceEngineConf.texMaxSize, " gl=", maxSize[0]);
			} catch (Throwable e) {

				Logger3.log(TAG, "onSurfaceCreated err: ", e);
			}
	}

	@Override
	public void onSurfaceDestroyed() {
		Logger3.log(TAG, "onSurfaceDestroyed");
		if(mRender != null){
			mRender.onSurfaceDestroyed();
		}
		// Drawing is disabled first. Resetting the handle to -1 makes the next onSurfaceChanged
		// create a new one.
		this.mSurfaceAvailable = false;
		if (this.mCTexName != -1) {
			uninitProxy(this.mCTexName);
			this.mCTexName = -1;
		}
	}

	/**
	 * An existing handle is reused. Mode, size and colour parameters are resent on each call,
	 * because the surface size may have changed.
	 */
	private void initGlRender(int width, int height) {
		if (this.mCTexName == -1) {
			this.mCTexName = initProxy(OpenGlHelper.getGlVersion());
		}
		Logger3.debug(TAG, "initGlRender mCTexName=",this.mCTexName, width, height, mDebugInfo);
		setModeProxy(width, height, 0, this.mCTexName);
		updateSurfaceSizeProxy(width, height, this.mCTexName);

		setParamProxy(this.mBrightness, this.mContrast, this.mSaturation,this.mCTexName);
		if (this.mShaderCircle)
			setCircleProxy(this.mShaderCircle, this.mCTexName);
	}

	public void setFrameCached(boolean cached) {
		this.mFrameCached = cached;
	}

	/**
	 * Recomputes the viewport only when the type actually changes.
	 */
	public void setScaleType(ScaleType scaleType) {
		if (mScaleType == scaleType)
			return;
		
		this.mScaleType = scaleType;
		updateViewPortRect();
	}

	/**
	 * Copies into an owned matrix, so later edits to the caller's matrix have no effect; the
	 * transform can be replaced but never removed.
	 */
	public void setTransformM(Matrix transformM) {
		if (this.mTransformM == null) {
			this.mTransformM = new Matrix();
			this.mTransformM.reset();
		}

		this.mTransformM.set(transformM);
	}

	@Override
	public void takePicture(PictureCallback callback) {
		takePicture = true;
		this.takePictureCallback = callback;
	}

	@Override
	public String toString() {
		return "texName:" + this.mCTexName + " w:" + this.mRequestWidth +" h:" + this.mRequestHeight + " flags:" + this.mRequestFlag;
	}

	public boolean videoPreprocessDone(byte[] buffer) {
		return preprocessDone(this.mCTexName, buffer);
	}

	/**
	 * The native result is discarded.
	 */
	public static void setVppProfileKey(int mask) {
		setVppProfile(mask);
	}

	/**
	 * WeVision and VideoEnhance share one try, so if WeVision fails VideoEnhance is skipped.
	 * mm_gl_disp sits outside the try, so its failure propagates out of the background runnable.
	 */
	private static void loadLibrary() {
		Logger3.log(TAG, "loadLibrary2 start");
		try {
			SoLoadProxy.loadLibrary("WeVision");
			SoLoadProxy.loadLibrary("VideoEnhance");
		} catch (Throwable ex) {
			Logger3.log(TAG, "loadLibrary error:", ex);
		}
		SoLoadProxy.loadLibrary("mm_gl_disp");
		
		Logger3.log(TAG, "loadLibrary2 end");
	}



	/**
	 * nativeInt holds each constant's own number. Only MATRIX, CENTER_CROP, FIT_CENTER and
	 * CENTER_INSIDE get layout branches, and FIT_CENTER gets one only in computeViewPortRect.
	 * Every other type fills the surface.
	 */
	public static enum ScaleType {

		MATRIX(0), FIT_XY(1), FIT_START(2), FIT_CENTER(3), FIT_END(4), CENTER(5), CENTER_CROP(
				6), CENTER_INSIDE(7);
		public final int nativeInt;

		private ScaleType(int nativeInt) {
			this.nativeInt = nativeInt;
		}
	}
	/**
	 * Double-checked locking on a volatile flag: the first renderer to arrive queries its native
	 * support checks and publishes the results to OpenGLJava2C's static flags. Errors are
	 * swallowed, but didCheck is still set, so the check never retries.
	 */
	public static class GetGPUDeviceModelLock {
		public static final GetGPUDeviceModelLock INSTANCE = new GetGPUDeviceModelLock();
		private volatile boolean didCheck = false;

		private void check(@NonNull OpenGlRender render) {
			if (didCheck) {
				return;
			}
			synchronized (GetGPUDeviceModelLock.class) {
				if (didCheck) {
					return;
				}

				try {
					if (render.isSupportFaceBeauty()) {
						OpenGLJava2C.SELF_MEETING_BEAUTY = true;
						Logger3.log("OpenGlRender", "" + "vpp support beauty");
					} else {
						OpenGLJava2C.SELF_MEETING_BEAUTY = false;
						Logger3.log("OpenGlRender", "" + "vpp not support beauty");
					}
					if (render.isSupportLowlightEnhance()) {
						OpenGLJava2C.VOIP_SUPPORT_LOWLIGHT = true;
					} else {
						OpenGLJava2C.VOIP_SUPPORT_LOWLIGHT = false;
					}
				} catch (Throwable e) {
					// ignore
				}

				didCheck = true;
			}
		}
	}

}
