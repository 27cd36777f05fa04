/*
 * Uploads a batch of image paths one at a time through DepartmentService. The work runs on an
 * Action stepped by the main-thread Handler and reports to one batch callback. Results are
 * recorded in input order. A repeated path reuses the URL from its earlier successful upload, and
 * a path starting with 'http' passes through without upload. The batch ends with onComplete(paths,
 * urls), or with onError listing every result when any upload failed.
 */
package com.tencent.wework.foundation.utils;

import com.tencent.wework.foundation.callback.IUploadImageCallback;
import com.tencent.wework.foundation.logic.DepartmentService;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import unnamed.Logger3;
import unnamed.StringUtil;

public class UploadUtil {
    public static class UploadImageResult {
        public String path;
        public int errorcode;
        public String url;

        /**
         * For each index, uses the URL unless StringUtil.isEmpty reports it empty, else the path;
         * for example, {a, b} with {u, ""} gives {u, b}. Null arrays or a length mismatch return
         * path itself.
         */
        public static String[] merge(String[] path, String[] url) {
            if (path == null || url == null) {
                return path;
            }
            if (path.length != url.length) {
                return path;
            }
            final String[] merged = new String[path.length];
            for (int i = 0; i < path.length; i++) {
                if (StringUtil.isEmpty(url[i])) {
                    merged[i] = path[i];
                } else {
                    merged[i] = url[i];
                }
            }
            return merged;
        }

        // remember to check errorcode
        public static String[] toArray(List<UploadImageResult> arrayList) {
            // URLs come out in list order, and a failed entry contributes whatever url it carries.
            if (arrayList == null || arrayList.size() <= 0) {
                return new String[0];
            }
            int len = arrayList.size();
            final String[] merged = new String[len];
            for (int i = 0; i < len; i++) {
                merged[i] = arrayList.get(i).url;
            }
            return merged;
        }

        public static int getFirstErrorCode(List<UploadImageResult> lst) {
            if (lst == null || lst.size() <= 0) {
                return 0;
            }
            for (UploadImageResult item : lst) {
                if (item.errorcode != 0) {
                    return item.errorcode;
                }
            }
            return 0;
        }
    }

    public interface IBatchUploadImageCallback {
        public static final int UPLOAD_FAIL = 1000;
        void onComplete(String[] inputs, String[] outputs);
        void onError(int code, UploadImageResult[] errorInputs);
    }

    private static final String TAG = "UploadUtil";

    public static Action uploadImage(final String[] paths, final IBatchUploadImageCallback callback) {
        return uploadImage(paths, callback, true);
    }

    /**
     * stopOnError false keeps uploading after a failure, though the batch still ends in onError. A
     * null callback returns null with nothing done, and an empty path list calls onComplete at
     * once with two empty arrays.
     */
    public static Action uploadImage(final String[] paths, final IBatchUploadImageCallback callback,
            final boolean stopOnError) {
        if (callback == null) {
            return null;
        }

        if (paths == null || paths.length == 0) {
            final String[] empty = new String[0];
            callback.onComplete(empty,empty);
            return null;
        }

        // Keeps input order and duplicates. filter maps a path to its uploaded URL so a repeat
        // skips the upload.
        final Queue<String> queue = new ArrayDeque<String>(Arrays.asList(paths));
        final Map<String, String> filter = new HashMap<String, String>();
        final List<UploadImageResult> results = new LinkedList<UploadImageResult>();

        final Action action = new Action() {
            @Override
            public boolean hasNext() {
                // make sure every path has output
                final boolean len = !queue.isEmpty() && results.size() < paths.length;
                // Stops once the queue drains or every path has a result; Action then calls the
                // onComplete below.
                return len;
            }
            @Override
            public void onComplete() {
                Logger3.error(TAG, "uploadImage onComplete");
                int errorcode = UploadImageResult.getFirstErrorCode(results);

                // errorInputs holds every result so far, successes included.
                if (errorcode != 0) {
                    callback.onError(IBatchUploadImageCallback.UPLOAD_FAIL, results.toArray(new UploadImageResult[results
                            .size()]));
                } else {
                    callback.onComplete(paths, UploadImageResult.toArray(results));
                }
            }
            @Override
            public void onNext() {
                final String path = queue.poll();
                Logger3.error(TAG, "uploadImage onNext, url=", path, " already size=", results.size());
                if (path == null) {
                    next();
                    return;
                }
                IUploadImageCallback callback1 = new IUploadImageCallback() {
                    @Override
                    public void onResult(int errorcode, String url) {
                        Logger3.error(TAG, "uploadImage callback errorcode=", errorcode, " url=", url);
                        if (errorcode == 0 && !StringUtil.isBlank(url)) {
                            filter.put(path, url);
                        }
                        UploadImageResult item = new UploadImageResult();
                        item.path = path;
                        item.errorcode = errorcode;
                        item.url = url;
                        results.add(item);
                        // kill drops the posted step and marks the action dead. onComplete is then
                        // called directly, since the completion path in Action's own task is no
                        // longer reached.
                        if (errorcode != 0 && stopOnError) {
                            Logger3.error(TAG, "uploadImage onError errorcode=", errorcode, " url=", url);
                            kill();
                            onComplete();
                        } else {
                            // Posts the next step rather than recursing, even for a synchronous
                            // result. If the action was killed meanwhile, Action.onCancel runs
                            // instead; it is not overridden here, so the batch callback gets no
                            // call.
                            next();
                        }
                    }
                };
                // A path starting with 'http' is reported as a success, with the path itself as
                // its URL.
                if (path.startsWith("http")) {
                    // avoid upload web url
                    callback1.onResult(0, path);
                } else {
                    String url = filter.get(path);
                    if (url != null) {
                        callback1.onResult(0, url);
                    } else {
                        // Only uncached local paths reach the upload service; callback1 resumes
                        // the loop when it reports back.
                        DepartmentService.getDepartmentService().UploadImage(path, callback1);
                    }
                }
            }
        };
        // Posts the first step, so uploading begins after this returns; callers may kill the
        // returned action to stop it.
        action.run();
        return action;
    }

}
