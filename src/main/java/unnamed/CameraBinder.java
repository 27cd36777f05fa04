package unnamed;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.experimental.UseExperimental;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraX;
import androidx.camera.core.ExperimentalCameraFilter;
import androidx.camera.core.ExperimentalUseCaseGroup;
import androidx.camera.core.UseCase;
import androidx.camera.core.ViewPort;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.camera.lifecycle.ExperimentalUseCaseGroupLifecycle;
import androidx.camera.lifecycle.LifecycleCamera;
import androidx.camera.lifecycle.LifecycleCameraRepository;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;

import moai.ocr.utils.Threads;

/**
 * Binds the lifecycle of cameras to an Android lifecycle.
 */
public final class CameraBinder {
    public static final CameraBinder INSTANCE = new CameraBinder();
    public CameraX mCameraX;

    public final LifecycleCameraRepository mLifecycleCameraRepository =
            new LifecycleCameraRepository();

    /**
     * 获取CameraBinder的实例
     *
     * @param context 应用上下文
     * @return 完成时提供CameraBinder实例的future.
     */
    @NonNull
    public static ListenableFuture<CameraBinder> getInstance(@NonNull Context context) {
        Preconditions.checkNotNull(context);
        return Futures.transform(CameraX.h(context),
                cameraX -> {
                    INSTANCE.setCameraX(cameraX);
                    return INSTANCE;
                }, MoreExecutors.directExecutor());
    }

    /**
     * Binds the use cases of the group to a camera chosen by the selector, under the given
     * lifecycle owner.
     *
     * @param lifecycleOwner The lifecycleOwner which controls the lifecycle transitions of the
     *                       use cases.
     * @param cameraSelector The camera selector.
     * @param useCaseGroup The use cases and the viewport to bind.
     * @return The camera the use cases are bound to.
     */
    @MainThread
    @NonNull
    @UseExperimental(markerClass = ExperimentalUseCaseGroup.class)
    @ExperimentalUseCaseGroupLifecycle
    public BoundCamera bindToLifecycle(
            @NonNull LifecycleOwner lifecycleOwner,
            @NonNull CameraSelector cameraSelector,
            @NonNull UseCaseGroup useCaseGroup) {
        return bindToLifecycleInternal(lifecycleOwner, cameraSelector, useCaseGroup.b(),
                useCaseGroup.a().toArray(new UseCase[0]));
    }

    /**
     * Binds the use cases to a camera chosen by the selector and the use cases' own camera
     * filters, under the given lifecycle owner.
     * @param lifecycleOwner which controls the lifecycle transitions of the use cases.
     * @param cameraSelector the camera selector.
     * @param viewPort       the viewport of the use cases, may be null.
     * @param useCases       the use cases to bind.
     * @return the LifecycleCamera the use cases are bound to.
     * @throws IllegalStateException if a use case is already bound to a different lifecycle.
     */
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @UseExperimental(markerClass = ExperimentalCameraFilter.class)
    @ExperimentalUseCaseGroup
    public BoundCamera bindToLifecycleInternal(
            @NonNull LifecycleOwner lifecycleOwner,
            @NonNull CameraSelector cameraSelector,
            @Nullable ViewPort viewPort,
            @NonNull UseCase... useCases) {
        Threads.checkMainThread();

        // Combine the selector with the camera filters of the use cases.
        CameraSelector.a cameraSelectorBuilder = CameraSelector.a.c(cameraSelector);

        for (UseCase useCase : useCases) {
            CameraSelector filterSelector =
                    useCase.f().z(null);
            if (filterSelector != null) {
                for (CameraFilter cameraFilter : filterSelector.c()) {
                    cameraSelectorBuilder.a(cameraFilter);
                }
            }
        }
        LinkedHashSet<CameraInternal> cameras =
                cameraSelectorBuilder.b().a(mCameraX.d().b());
        CameraUseCaseAdapter.CameraId cameraId =
                CameraUseCaseAdapter.m(cameras);
        LifecycleCamera lifecycleCamera =
                mLifecycleCameraRepository.c(lifecycleOwner, cameraId);

        // Check that no use case is already bound to another LifecycleCamera.
        Collection<LifecycleCamera> lifecycleCameras =
                mLifecycleCameraRepository.e();
        for (UseCase useCase : useCases) {
            for (LifecycleCamera otherLifecycleCamera : lifecycleCameras) {
                if (otherLifecycleCamera.p(useCase)
                        && otherLifecycleCamera != lifecycleCamera) {
                    throw new IllegalStateException(String.format("Use case %s already bound to a "
                            + "different lifecycle.", useCase));
                }
            }
        }

        // Create the LifecycleCamera if absent.
        if (lifecycleCamera == null) {
            lifecycleCamera =
                    mLifecycleCameraRepository.b(
                            lifecycleOwner,
                            new CameraUseCaseAdapter(cameras, mCameraX.c(),
                                    mCameraX.f()));
        }

        if (useCases.length == 0) {
            return lifecycleCamera;
        }

        mLifecycleCameraRepository.a(
                lifecycleCamera, viewPort, Arrays.asList(useCases));

        return lifecycleCamera;
    }

    /**
     * 检查是否存在满足选择器条件的摄像头。
     *
     * @param cameraSelector 摄像头选择器
     * @return 存在满足条件的摄像头时返回true，否则返回false
     * @throws CameraInfoUnavailableException 摄像头信息不可用时
     */
    public boolean hasCamera(@NonNull CameraSelector cameraSelector)
            throws CameraInfoUnavailableException {
        try {
            cameraSelector.e(mCameraX.d().b());
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public final void setCameraX(CameraX cameraX) {
        mCameraX = cameraX;
    }

    /**
     * 解除repository中所有LifecycleCamera的绑定。
     */
    @MainThread
    public void unbindAll() {
        Threads.checkMainThread();
        mLifecycleCameraRepository.k();
    }
}
