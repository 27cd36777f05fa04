// Stand-in for the camera library's (androidx.camera, not served here) camera: what
// android.hardware.camera2 reports of one camera (facing, flash, zoom range, output sizes), its
// torch, and its zoom state. It opens no capture session, so it delivers no frames and can't focus.
package androidx.camera.core.impl;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import unnamed.FocusResult;
import unnamed.ZoomState;

public final class CameraInternal {
    private final CameraManager manager;
    private final String id;
    private final int lensFacing;
    private final boolean hasFlash;
    private final float maxZoomRatio;
    private final Size[] outputSizes;
    private final MutableLiveData<ZoomState> zoomState;
    private final CameraInfo cameraInfo = new Info();
    private final CameraControl cameraControl = new Control();

    public CameraInternal(CameraManager manager, String id, CameraCharacteristics characteristics) {
        this.manager = manager;
        this.id = id;
        Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
        // camera2's LENS_FACING_FRONT and LENS_FACING_BACK are 0 and 1, as CameraSelector's are.
        this.lensFacing = facing != null ? facing : CameraSelector.LENS_FACING_BACK;
        Boolean flash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        this.hasFlash = flash != null && flash;
        Float maxZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        this.maxZoomRatio = maxZoom != null && maxZoom >= 1f ? maxZoom : 1f;
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] sizes = map != null ? map.getOutputSizes(SurfaceTexture.class) : null;
        this.outputSizes = sizes != null ? sizes : new Size[0];
        this.zoomState = new MutableLiveData<>(new ZoomState(1f, 1f, maxZoomRatio));
    }

    public String getId() {
        return id;
    }

    /** The sizes that the camera can stream to a SurfaceTexture; empty when it reports none. */
    public Size[] getOutputSizes() {
        return outputSizes.clone();
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public CameraControl getCameraControl() {
        return cameraControl;
    }

    private final class Info implements CameraInfo {
        @Override
        public LiveData<ZoomState> c() {
            return zoomState;
        }

        @Override
        public boolean i() {
            return hasFlash;
        }

        @Override
        public int getLensFacing() {
            return lensFacing;
        }
    }

    private final class Control implements CameraControl {
        @Override
        public ListenableFuture<Void> d() {
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<Void> h(boolean torch) {
            if (!hasFlash) {
                return Futures.immediateFailedFuture(new IllegalStateException("No flash unit"));
            }
            try {
                manager.setTorchMode(id, torch);
                return Futures.immediateFuture(null);
            } catch (CameraAccessException | RuntimeException e) {
                return Futures.immediateFailedFuture(e);
            }
        }

        @Override
        public ListenableFuture<Void> b(float ratio) {
            if (ratio < 1f || ratio > maxZoomRatio) {
                return Futures.immediateFailedFuture(new IllegalArgumentException(
                        "Requested zoomRatio " + ratio + " is not within valid range [1, " + maxZoomRatio + "]"));
            }
            zoomState.postValue(new ZoomState(ratio, 1f, maxZoomRatio));
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<FocusResult> i(FocusMeteringAction action) {
            for (MeteringPoint point : action.getMeteringPointsAf()) {
                if (point.isOnSurface()) {
                    // With no capture session there is no lens to drive.
                    return Futures.immediateFuture(new FocusResult(false));
                }
            }
            return Futures.immediateFailedFuture(new IllegalArgumentException(
                    "None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
        }
    }
}
