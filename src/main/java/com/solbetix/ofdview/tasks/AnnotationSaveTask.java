/*
 * Runs annotation saves one at a time on an AsyncTask background thread, in the order they were
 * enqueued. Callers add SaveRequests through enqueueSave, which wakes the worker. runQueue takes
 * the head of the synchronized queue, applies it to OFDView2 as an add, delete or modify, and
 * removes it. Collected pages are redrawn only once the queue has drained. The queue doubles as
 * the wait/notify monitor and guards the pending flag that isPending reports.
 */
package com.solbetix.ofdview.tasks;

import android.os.AsyncTask;

import com.solbetix.ofdview.OFDView2;
import com.solbetix.ofdview.document.models.OFDAnnotation;
import com.solbetix.ofdview.models.AnnotationModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnnotationSaveTask extends AsyncTask<Void, Void, Void> {

    private OFDView2 view;
    /**
     * True from wakeWorker until the worker finds the queue empty and waits; it is read and
     * written only under the queue's lock.
     */
    private boolean pending = false;
    // 按顺序存储多个保存批注的请求
    public List<SaveRequest> queue;

    public AnnotationSaveTask(OFDView2 view) {
        this.view = view;
        queue = Collections.synchronizedList(new ArrayList<SaveRequest>());
    }

    /**
     * If the queue is empty, clears pending and blocks until wakeWorker() notifies. An interrupt returns false, which
     * ends the task.
     */
    private boolean waitForWork() {
        try {
            synchronized (queue) {
                if (queue.isEmpty()) {
                    pending = false;
                    queue.wait();
                }
            }
        } catch (InterruptedException ie) {
            return false;
        }
        return true;
    }

    public void enqueueSave(int operationType, int pageNum, OFDAnnotation oldAnnot,
                            OFDAnnotation newAnnot, AnnotationModel annotationModel,
                            boolean needRefresh) {
        // Marks the model as saving before queueing; of the three request types, only an add
        // clears this flag again in applyRequest.
        annotationModel.setSaving(true);
        SaveRequest request = new SaveRequest(operationType, pageNum, oldAnnot, newAnnot, annotationModel, needRefresh);
        queue.add(request);
        wakeWorker();
    }

    public boolean isPending() {
        synchronized (queue) {
            return pending;
        }
    }

    @Override
    public Void doInBackground(Void... voids) {
        return runQueue(voids);
    }

    /**
     * The outer loop restarts after each wake-up with a fresh refreshPages list. An interrupt
     * during the wait, or a cancel seen after it, ends the task.
     */
    public Void runQueue(Void... voids) {
        // 如果任务没有被取消
        while (!isCancelled()) {
            // 保存哪些页面需要刷新
            List<Integer> refreshPages = new ArrayList<>();
            boolean needRefresh = false;
            while (true) {
                // 如果队列中暂时没有请求，则等待
                SaveRequest request = null;
                boolean hasRequest = false;
                synchronized (queue) {
                    if (!queue.isEmpty()) {
                        // The head is only read here, not removed, so it stays counted in
                        // queue.size() while it is being applied.
                        request = queue.get(0);
                        hasRequest = true;
                    }
                }
                if (!hasRequest) {
                    if (waitForWork() && !isCancelled()) {
                        break;
                    }
                    return null;
                }
                if (request != null) {
                    applyRequest(request);
                    // Removal comes after applying, so the size check below sees zero only if no
                    // further request arrived in the meantime.
                    queue.remove(request);
                    // 保存成功后，记录需要重绘的页面
                    if (request.refresh) {
                        needRefresh = true;
                        refreshPages.add(request.pageIndex);
                    }
                    // 队列中没有其他请求时才重绘，连续保存多个请求时只在最后一次保存后重绘
                    if (needRefresh && queue.size() == 0) {
                        // The redraw runs only when the last request's page has a size entry;
                        // needRefresh is reset either way.
                        float[] pageWH = view.getMapPagesWH().get(request.pageIndex);
                        if (pageWH != null) {
                            view.redrawPages(refreshPages);
                            refreshPages.clear();
                        }
                        needRefresh = false;
                    }
                }
            }
        }
        return null;
    }

    private void applyRequest(SaveRequest request) {
        if (request == null) {
            return;
        }
        // Type 1 adds, 2 deletes by the old annotation's id and 3 replaces old with new; any other
        // value does nothing.
        if (request.type == 1) {
            // 对新增的标签进行保存
            long id = view.addAnnotation(request.pageIndex, request.newAnnotation, false);
            // 保存完成后，更新Model中的ID
            if (null != request.model) {
                // The id returned by the view replaces the model's id, and the model's unsaved and
                // modified flags are cleared.
                request.model.setId(id);
                // 设置为已经保存
                request.model.setNoSave(false);
                request.model.setModify(false);
                request.model.setSaving(false);
            }
        } else if (request.type == 2) {
            view.deleteAnnotation(request.pageIndex, request.oldAnnotation.getId(), false);
        } else if (request.type == 3) {
            // 用新的批注替换原有的批注
            view.modifyAnnotation(request.pageIndex, request.oldAnnotation, request.newAnnotation, false);
        }
    }

    public void wakeWorker() {
        synchronized (queue) {
            // Wakes the waiting worker; pending is set under the same lock as the worker's empty
            // check, so isPending reads true once a request is queued.
            queue.notify();
            pending = true;
        }
    }

    public class SaveRequest {
        public int pageIndex;
        public int type;
        public OFDAnnotation oldAnnotation;
        public OFDAnnotation newAnnotation;
        public boolean refresh;
        public AnnotationModel model;

        public SaveRequest(int type, int pageIndex, OFDAnnotation oldAnnotation, OFDAnnotation newAnnotation, AnnotationModel model, boolean refresh) {
            this.type = type;
            this.pageIndex = pageIndex;
            this.oldAnnotation = oldAnnotation;
            this.newAnnotation = newAnnotation;
            this.model = model;
            this.refresh = refresh;
        }
    }
}
