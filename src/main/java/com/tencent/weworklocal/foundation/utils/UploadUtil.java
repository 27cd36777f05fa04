/*
 * Uploads a batch of image paths one at a time through an Action, then reports either all
 * resulting URLs or the results gathered so far on failure. Each onNext polls one path and
 * resolves it in one of three ways: an http path is used as its own URL, a local path already
 * uploaded in this batch reuses its cached URL, and any other path goes to DepartmentService.
 * Every outcome, immediate or asynchronous, passes through one shared callback that records a
 * result and then continues or aborts. UploadImageResult also offers helpers to merge, flatten and
 * inspect such results.
 */
package com.tencent.weworklocal.foundation.utils;

import com.tencent.weworklocal.foundation.callback.IUploadImageCallback;
import com.tencent.wework.foundation.utils.Action;
import com.tencent.weworklocal.foundation.logic.DepartmentService;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import unnamed.DebugLogger;
import unnamed.StringUtil;

public class UploadUtil {
    private static final String TAG = "UploadUtil";

    /**
     * One processed path with the code and URL returned for it.
     */
    public static class UploadImageResult {
        public String path;
        public int errorcode;
        public String url;

        /**
         * Returns achieves unchanged if either array is null or their lengths differ. Otherwise
         * each slot takes the URL unless it is empty, so {"a","b"} with {"u",""} gives {"u","b"}.
         */
        public static String[] merge(String[] achieves, String[] url) {
            if (achieves == null || url == null) {
                return achieves;
            }

            if (achieves.length != url.length) {
                return achieves;
            }

            String[] merge = new String[achieves.length];
            for (int i = 0; i < achieves.length; i++) {
                if (StringUtil.isEmpty(url[i])) {
                    merge[i] = achieves[i];
                } else {
                    merge[i] = url[i];
                }
            }

            return merge;
        }

        /**
         * URLs in result order, including whatever URL a failed entry got. A null or empty list
         * gives an empty array.
         */
        public static String[] toArray(List<UploadImageResult> uploadImageResults) {
            if (uploadImageResults != null && uploadImageResults.size() > 0) {
                int size = uploadImageResults.size();
                String[] array = new String[size];
                for (int i = 0; i < size; i++) {
                    array[i] = uploadImageResults.get(i).url;
                }
                return array;
            } else {
                return new String[0];
            }
        }

        /**
         * The first nonzero code in list order, or 0 when all succeeded or the list is null or
         * empty.
         */
        public static int getFirstErrorCode(List<UploadImageResult> uploadImageResults) {
            if (uploadImageResults != null && uploadImageResults.size() > 0) {
                for (UploadImageResult result : uploadImageResults) {
                    if (result.errorcode != 0) {
                        return result.errorcode;
                    }
                }

            }
            return 0;
        }
    }

    public static Action uploadImage(String[] achieves, IBatchUploadImageCallback callback, boolean useSaas) {
        // Defaults to aborting on the first failed upload.
        return uploadImage(achieves, callback, true, useSaas);
    }

    /**
     * 按顺序逐个上传图片，本地图片去重，网络图片直接使用原地址
     */
    public static Action uploadImage(final String[] achieves, final IBatchUploadImageCallback callback, final boolean isAbortOnceFailed, final boolean useSaas) {
        // Without a callback nothing is uploaded and null is returned.
        if (callback == null) {
            return null;
        }

        // 没有需要上传的图片，直接回调
        if (achieves == null || achieves.length == 0) {
            callback.onComplete(new String[0], new String[0]);
            return null;
        }

        final Action action = new Action() {
            // ArrayDeque rejects nulls, so a null entry in achieves throws here, and poll yields
            // null only once the queue is empty.
            private Queue<String> queue = new ArrayDeque<>(Arrays.asList(achieves));
            private List<UploadImageResult> results = new LinkedList<>();
            // Maps a local path to its uploaded URL so that {"/a.jpg","/a.jpg"} uploads once and
            // the second entry reuses the first URL. Only successful, non-blank URLs are cached.
            private Map<String, String> filter = new HashMap<>();

            @Override
            public boolean hasNext() {
                // Continues while paths remain and fewer results than inputs have been recorded.
                return !queue.isEmpty() && results.size() < achieves.length;
            }

            @Override
            public void onNext() {
                final String path = queue.poll();
                DebugLogger.log(TAG, "uploadImage onNext, url=", path, " already size=", results.size());
                if (path == null) {
                    next();
                    return;
                }

                IUploadImageCallback uploadImageCallback = new IUploadImageCallback() {
                    @Override
                    public void onResult(int errorcode, String url) {
                        DebugLogger.log(TAG, "uploadImage callback errorcode=", errorcode, " url=", url);

                        if (errorcode == 0 && !StringUtil.isBlank(url)) {
                            filter.put(path, url);
                        }

                        UploadImageResult uploadImageResult = new UploadImageResult();
                        uploadImageResult.path = path;
                        uploadImageResult.errorcode = errorcode;
                        uploadImageResult.url = url;
                        results.add(uploadImageResult);

                        // On an aborting failure the action is killed and completion is reported
                        // at once. Without aborting, failures are only recorded and the batch goes
                        // on.
                        if (errorcode != 0 && isAbortOnceFailed) {
                            DebugLogger.log(TAG, "uploadImage onError errorcode=", errorcode, " url=", url);

                            kill();
                            onComplete();
                            return;
                        }

                        next();
                    }
                };
                // 网络图片不会重复上传
                if (path.startsWith("http")) {
                    // The "http" prefix also matches https paths, and these get code 0 with the
                    // path as their URL.
                    uploadImageCallback.onResult(0, path);
                } else {
                    // 避免重复上传同一本地图片
                    String url = filter.get(path);
                    if (url != null) {
                        uploadImageCallback.onResult(0, url);
                    } else {
                        DepartmentService.getDepartmentService().uploadImage(path, uploadImageCallback, useSaas);
                    }
                }
            }

            @Override
            public void onComplete() {
                DebugLogger.log(TAG, "uploadImage onComplete");
                // Any recorded nonzero code reports UPLOAD_FAIL with every result so far.
                // Otherwise the caller gets the original paths and their URLs in the same order.
                int errorcode = UploadImageResult.getFirstErrorCode(results);
                if (errorcode != 0) {
                    callback.onError(IBatchUploadImageCallback.UPLOAD_FAIL, results.toArray(new UploadImageResult[results.size()]));
                } else {
                    callback.onComplete(achieves, UploadImageResult.toArray(results));
                }
            }
        };

        // Starts processing, and the returned action lets the caller keep a reference to the
        // running batch.
        action.run();
        return action;
    }

    public interface IBatchUploadImageCallback {
        /**
         * 上传图片失败，返回的错误码，不是具体的errorcode
         */
        int UPLOAD_FAIL = 1000;

        /**
         * @param achievesPath     原先的本地图片路径
         * @param achievesUrlArray 上传后的图片Url
         */
        void onComplete(String[] achievesPath, String[] achievesUrlArray);

        /**
         * @param errorcode 错误码
         * @param results   已得到的上传结果
         */
        void onError(int errorcode, UploadImageResult[] results);
    }
}
