/*
 * Runs camera work off the main thread on one shared single-thread executor, so tasks submitted
 * through any of these methods run one at a time in submission order. The open and preview methods
 * run their task on that worker and post the listener callback to the main looper through
 * mainHandler, but only if the task returns without throwing. An exception from a task is caught
 * and dropped, so a failed task produces no callback and the next queued task still runs.
 * getInstance hands out the one lazily created instance that all callers share.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraExecutor {
    /**
     * A single worker thread serializes open, preview and release: a release submitted after an
     * open cannot start until the open's task has returned.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public static volatile CameraExecutor instance;

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that pass the outer check without locking, and the inner check stops two racing
     * callers from each building one.
     */
    public static CameraExecutor getInstance() {
        if (instance == null) {
            synchronized (CameraExecutor.class) {
                if (instance == null) {
                    instance = new CameraExecutor();
                }
            }
        }
        return instance;
    }

    public void submitTask(VoidCallable task) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    task.call();
                } catch (Exception ex) {
                }
            }
        });
    }

    public void openCamera(CameraTask task, CameraTask.CameraOpenListener listener) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    task.call();

                    if (listener != null) {
                        // Posting moves the listener call onto the main thread, and it runs only
                        // after the task has finished on the worker.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.cameraOpened();
                            }
                        });
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    public void openCameraWithListener(OpenCameraTask task, OpenCameraTask.Listener listener) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    task.call();

                    if (listener != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.cameraOpened();
                            }
                        });
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    public void startPreview(PreviewTask task, PreviewTask.Listener listener) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    task.call();

                    if (listener != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.cameraStartPreviewed();
                            }
                        });
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    public void releaseCamera(ReleaseTask task) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    task.call();
                } catch (Exception ex) {
                }
            }
        });
    }
}
