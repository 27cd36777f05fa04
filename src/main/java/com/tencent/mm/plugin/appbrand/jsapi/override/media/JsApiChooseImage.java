/*
 * Implements the chooseImage JS API: doInvoke reads sourceType, checks camera permission whenever
 * the camera may be used, and then either runs the only available source directly or offers camera
 * and album in a bottom sheet. The camera source either hands the request to the shared luggage
 * picker with the system camera or runs a Compose chain around a custom camera activity. The album
 * source runs a similar chain around a custom album activity. Each chain can compress the images
 * and then turns the files into tempFilePaths and tempFileSizes arrays for the callbackId. Both
 * compression flows share progressDialogRef, which dismissProgressDialog closes.
 */
package com.tencent.mm.plugin.appbrand.jsapi.override.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.luggage.container.BaseContainerActivity;
import com.tencent.luggage.util.LuggageActivityHelper;
import com.tencent.luggage.util.PermissionUtil;
import com.tencent.mm.plugin.appbrand.AppBrandService;
import com.tencent.mm.plugin.appbrand.appstorage.FileOpResult;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponent;
import com.tencent.mm.plugin.appbrand.jsapi.util.CompressImage;
import com.tencent.mm.plugin.appbrand.permission.RequestPermissionRegistry;
import com.tencent.mm.plugin.appbrand.util.Pointer;
import com.tencent.mm.plugin.appbrand.utils.JSONs;
import com.tencent.mm.plugin.appbrand.widget.dialog.AppBrandProgressDialog;
import com.tencent.mm.ui.widget.dialog.MMBottomSheet;
import com.tencent.mm.vfs.VFSFile;
import com.tencent.wework.common.launch.CustomCameraActivity_Param;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.CgiError;
import com.tencent.wework.jsapi.ipc.Compose;
import com.tencent.wework.jsapi.ipc.Tuple;
import com.tencent.wework.msg.MediaSendData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;
import org.jdeferred.AlwaysCallback;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiRequest;
import unnamed.BottomSheetHelper;
import unnamed.Logger5;
import unnamed.MessageManager;
import unnamed.PermissionCompat;
import unnamed.ProgressDialogHelper;
import unnamed.StringResources2;

public final class JsApiChooseImage extends JsApiChooseMediaInterceptor {
    private static final String TAG = "MicroMsg.JsApiChooseImage";
    public static final int CTRL_INDEX = 29;
    public static final String NAME = "chooseImage";

    /**
     * Held weakly so the dialog is not kept alive by this object; each compression flow replaces
     * the reference, so only the latest dialog is tracked.
     */
    private WeakReference<AppBrandProgressDialog> progressDialogRef = new WeakReference<>(null);
    /**
     * Used only by takePhotoUseSystem, which hands it the request with sourceType forced to
     * camera.
     */
    private com.tencent.luggage.jsapi.media.JsApiChooseImage imagePicker = new com.tencent.luggage.jsapi.media.JsApiChooseImage();

    /**
     * 用系统原生相机拍照
     */
    private void takePhotoUseSystem(final AppBrandComponent component, JSONObject data, int callbackId) {
        // The delegate needs an Activity context; without one the call fails at once with a plain
        // "fail" string.
        if (!(component.getContext() instanceof Activity)) {
            component.callback(callbackId, "fail");
            return;
        }
        // Overwrites any sourceType from the caller with ["camera"] so the delegate opens the
        // camera; a JSON error here is ignored and the request is passed on unchanged.
        try {
            JSONArray sourceType = new JSONArray();
            sourceType.put("camera");
            data.putOpt("sourceType", sourceType);
        } catch (Throwable ignored) {
        }
        imagePicker.invoke(component, data, callbackId);
    }

    /**
     * 使用微工作台相机拍照
     */
    private void takePhoto(final AppBrandService service, final JSONObject data, final int callbackId) {
        // Steps run in the order they are added, and each one's output feeds the next: the Tuple
        // of isHDCamera and watermark_flag matches the two parameters of obtainIntent below, and
        // that Intent is what onNewIntent receives.
        Compose compose = Compose.create();
        compose.add(new ApiRequest() {
            public Tuple makeParams() {
                return Tuple.wrap(data.optBoolean("isHDCamera", false), data.optInt("watermark_flag", 0));
            }
        });
        // setSchedule picks the process for the steps added after it, so the camera Intent is
        // built under MAIN_PROCESS and the activity is started under WXA_PROCESS.
        compose.setSchedule(Compose.Schedule.MAIN_PROCESS);

        //进入照相机
        compose.add(new ApiRequest() {
            public Intent obtainIntent(boolean isHDCamera, int watermarkFlag) {
                CustomCameraActivity_Param cameraParam = new CustomCameraActivity_Param();
                cameraParam.needEditPhoto = false; //不需要编辑
                cameraParam.needShootingVideo = false; //不需要拍视频
                cameraParam.needTakePhoto = true; //需要拍照
                cameraParam.needCustomResultMedia = true; //需要返回数据
                cameraParam.frontCamera = false; //后置相机
                cameraParam.isHDCamera = isHDCamera;
                cameraParam.watermarkType = watermarkFlag;
                return MessageManager.getInstance().obtainIntent_CustomCameraActivity(WwUtil.appContext, cameraParam);
            }
        });

        compose.setSchedule(Compose.Schedule.WXA_PROCESS);

        //处理拍照返回结果
        compose.add(new ApiRequest() {
            public Promise<String, CgiError, Void> onNewIntent(Intent intent) {
                final DeferredObject defer = new DeferredObject();
                // The returned promise settles only when the camera activity reports back, so the
                // chain's done or fail handler runs after the user has finished.
                LuggageActivityHelper.FOR(service.getPageContext()).startActivityForResult(intent, new LuggageActivityHelper.ActivityResultCallback() {
                    @Override
                    public void onResult(int resultCode, Intent data) {
                        // A null result Intent gives an empty path, which then goes through the
                        // same existence check as any other path.
                        String imgPath = (data == null ? "" : data.getStringExtra("extra_photo_url"));
                        Logger5.error(TAG, "onResult:", resultCode, imgPath);
                        // Result code 0 is Activity.RESULT_CANCELED; it becomes "fail cancel",
                        // which the chain's fail handler passes on as is because it starts with
                        // "fail".
                        if (resultCode == 0) { // cancel
                            defer.reject(CgiError.makeReturn(-1, "fail cancel"));
                        } else {
                            if (FileUtil.fileExists(imgPath)) {
                                defer.resolve(imgPath);
                            } else {
                                defer.reject(CgiError.makeReturn(-1, "fail"));
                            }
                        }
                    }
                });
                return defer;
            }
        });

        compose.done(new DoneCallback<String>() {
            @Override
            public void onDone(final String result) {
                // sizeType is read as text, so both "compressed" and a JSON array such as
                // ["original","compressed"] turn compression on.
                if (data.optString("sizeType").contains("compressed")) {
                    progressDialogRef = new WeakReference<>(ProgressDialogHelper.showProgressDialog(service, WwUtil.getString(StringResources2.progressMessage), 1000, 5000));
                    CompressImage.compress(service, new String[]{result}).done(new DoneCallback<List<String>>() {
                        @Override
                        public void onDone(List<String> imgsPath) {
                            service.callback(callbackId, makeReturnJson("ok", bundleTempFilesFrom(service, imgsPath)));
                        }
                    }).fail(new FailCallback<String>() {
                        @Override
                        public void onFail(String result) {
                            // Compression errors are made to start with "fail": for example
                            // "timeout" becomes "fail timeout", while "fail io" is sent unchanged.
                            if (result.startsWith("fail")) {
                                service.callback(callbackId, makeReturnJson(result));
                            } else {
                                service.callback(callbackId, makeReturnJson("fail " + result));
                            }
                        }
                    }).always(new AlwaysCallback<List<String>, String>() {
                        @Override
                        public void onAlways(Promise.State state, List<String> resolved, String rejected) {
                            // The camera's original file is deleted whether compression succeeded
                            // or failed; the callback reports only the compressed copies.
                            FileUtil.deleteFile(result);
                            dismissProgressDialog();
                        }
                    });
                } else {
                    // Without compression the photo is copied to a temp file with deleteSource
                    // true, so the camera's original is removed on this path too.
                    service.callback(callbackId, makeReturnJson("ok", createTempFilesFrom(service, Arrays.asList(result), true)));
                }
            }
        });
        // Any rejected step, cancel included, lands here; a null error, or one whose errmsg does
        // not start with "fail", is reported as plain "fail".
        compose.fail(new FailCallback<CgiError>() {
            @Override
            public void onFail(CgiError result) {
                Logger5.error(TAG, "onFail:", result);
                if (result != null && result.errmsg.startsWith("fail")) {
                    service.callback(callbackId, makeReturnJson(result.errmsg));
                } else {
                    service.callback(callbackId, makeReturnJson("fail"));
                }
            }
        });
        // release comes last, after both outcome handlers are attached to the chain.
        compose.release();
    }

    /**
     * 从相册中选择照片
     */
    private void chooseImage(final AppBrandService service, final JSONObject data, final int callbackId) {
        Compose compose = Compose.create();
        compose.add(new ApiRequest() {
            public int getCount() {
                // Defaults to 1 and caps the selection at 9: count 20 gives 9, and a missing count
                // gives 1; values below 1 pass through unchanged.
                return Math.min(data.optInt("count", 1), 9);
            }
        });
        compose.setSchedule(Compose.Schedule.MAIN_PROCESS);
        compose.add(new ApiRequest() {
            // max is the count from the previous step; the album shows still images only, with its
            // own camera and marking turned off.
            public Intent obtainIntent(int max) {
                Intent intent = new Intent();
                intent.setClass(WwUtil.appContext, MessageManager.getInstance().getCustomAlbumActivityClass());
                //最大支持选取份数
                intent.putExtra("extra_key_set_select_max", max);
                //选取模式
                intent.putExtra("extra_key_compresse_mode", 2);
                //关闭拍照功能
                intent.putExtra("extra_key_has_camera", false);
                //设置选取数目信息
                intent.putExtra("extra_key_select_text", WwUtil.getString(StringResources2.albumSelectText));
                //不支持视频
                intent.putExtra("extra_key_has_video", false);
                //按点击次序排列
                intent.putExtra("extra_key_insert_sort", true);
                //去除标记功能
                intent.putExtra("extra_key_has_mark", false);
                //不检测网络
                intent.putExtra("extra_key_check_network", false);
                return intent;
            }
        });
        compose.setSchedule(Compose.Schedule.WXA_PROCESS);
        compose.add(new ApiRequest() {
            public Promise<List<String>, CgiError, Void> onNewIntent(Intent intent) {
                final DeferredObject defer = new DeferredObject();
                LuggageActivityHelper.FOR(service.getPageContext()).startActivityForResult(intent, new LuggageActivityHelper.ActivityResultCallback() {
                    @Override
                    public void onResult(int resultCode, Intent data) {
                        Logger5.error(TAG, "onResult:", resultCode);
                        // If a non-cancel result has missing extras or a list of the wrong type,
                        // it throws here and is reported as "fail"; isPending keeps an already
                        // settled promise from being rejected.
                        try {
                            if (resultCode != 0) {
                                List<MediaSendData> list = (List<MediaSendData>) data.getSerializableExtra("album_extra_key_extra_data");
                                List<String> ret = new ArrayList<>();
                                // Only entries of type 3 whose file exists are kept, so a
                                // selection with none of them resolves with an empty list and
                                // reports ok with empty arrays.
                                for (MediaSendData item : list) {
                                    String path = item.getContentPath();
                                    if (item.getType() == 3 && FileUtil.fileExists(path)) {
                                        ret.add(path);
                                    }
                                }
                                defer.resolve(ret);
                            } else {
                                defer.reject(CgiError.makeReturn(-1, "fail cancel"));
                            }
                        } catch (Throwable e) {
                            if (defer.isPending()) {
                                defer.reject(CgiError.makeReturn(-1, "fail"));
                            }
                        }
                    }
                });
                return defer;
            }
        });

        compose.done(new DoneCallback<List<String>>() {
            @Override
            public void onDone(final List<String> paths) {
                // Handled the same way as the camera path, except the picked album files are never
                // deleted: there is no delete after compression, and the plain path passes
                // deleteSource false.
                if (data.optString("sizeType").contains("compressed")) {
                    progressDialogRef = new WeakReference<>(ProgressDialogHelper.showProgressDialog(service, WwUtil.getString(StringResources2.progressMessage), 1000, 5000));
                    CompressImage.compress(service, paths.toArray(new String[paths.size()])).done(new DoneCallback<List<String>>() {
                        @Override
                        public void onDone(List<String> imgsPath) {
                            service.callback(callbackId, makeReturnJson("ok", bundleTempFilesFrom(service, imgsPath)));
                        }
                    }).fail(new FailCallback<String>() {
                        @Override
                        public void onFail(String result) {
                            if (result.startsWith("fail")) {
                                service.callback(callbackId, makeReturnJson(result));
                            } else {
                                service.callback(callbackId, makeReturnJson("fail " + result));
                            }
                        }
                    }).always(new AlwaysCallback<List<String>, String>() {
                        @Override
                        public void onAlways(Promise.State state, List<String> resolved, String rejected) {
                            dismissProgressDialog();
                        }
                    });
                } else {
                    service.callback(callbackId, makeReturnJson("ok", createTempFilesFrom(service, paths, false)));
                }
            }
        });
        compose.fail(new FailCallback<CgiError>() {
            @Override
            public void onFail(CgiError result) {
                Logger5.error(TAG, "onFail:", result);
                if (result != null && result.errmsg.startsWith("fail")) {
                    service.callback(callbackId, makeReturnJson(result.errmsg));
                } else {
                    service.callback(callbackId, makeReturnJson("fail"));
                }
            }
        });
        compose.release();
    }

    /**
     * Dismisses only the dialog from the latest compression; if it has already been collected,
     * nothing happens.
     */
    private void dismissProgressDialog() {
        if (!(progressDialogRef.get() == null)) {
            progressDialogRef.get().dismiss();
        }
    }

    /**
     * 创建一份临时文件
     */
    private HashMap<String, Object> createTempFilesFrom(AppBrandService service, List<String> tempNameList, boolean deleteSource) {
        // Copies each source file into the app file system as a temp file and returns
        // tempFilePaths and tempFileSizes as two arrays that match by index.
        List<String> tempFilePaths = new ArrayList<>(tempNameList.size());
        List<Long> tempFileSizes = new ArrayList<>(tempNameList.size());
        for (String fileName : tempNameList) {
            // The size is read before the copy because deleteSource may remove the source inside
            // createTempFileFrom.
            long size = FileUtil.getFileSize(fileName);
            VFSFile file = new VFSFile(fileName);
            Pointer<String> newFilePath = new Pointer<>();
            // Files with no extension get "jpg": "/sdcard/a.png" keeps "png", while
            // "/sdcard/photo" becomes "jpg".
            String extension = FilenameUtils.getExtension(fileName);
            // A file whose copy does not return OK is left out of both lists, so paths and sizes
            // stay matched by index but may be fewer than the inputs.
            if (service.getFileSystem().createTempFileFrom(file, TextUtils.isEmpty(extension) ? "jpg" : extension, deleteSource, newFilePath) == FileOpResult.OK) {
                tempFilePaths.add(newFilePath.value);
                tempFileSizes.add(size);
            }
        }
        HashMap<String, Object> args = new HashMap<>(1);
        args.put("tempFilePaths", JSONs.parseArrayListToJsonArray(tempFilePaths));
        args.put("tempFileSizes", JSONs.parseArrayListToJsonArray(tempFileSizes));

        return args;
    }

    /**
     * Takes compressed output that the app file system can already resolve: paths are reported
     * unchanged, and only those resolving to an existing file are kept, each with its current
     * length as size.
     */
    private HashMap<String, Object> bundleTempFilesFrom(AppBrandService service, List<String> absolutePaths) {
        List<String> tempFilePaths = new ArrayList<>(absolutePaths.size());
        List<Long> tempFileSizes = new ArrayList<>(absolutePaths.size());
        for (String absolutePath : absolutePaths) {
            VFSFile file = service.getFileSystem().getAbsoluteFile(absolutePath);
            if (file != null && file.exists()) {
                tempFilePaths.add(absolutePath);
                tempFileSizes.add(file.length());
            }
        }
        HashMap<String, Object> args = new HashMap<>(1);
        args.put("tempFilePaths", JSONs.parseArrayListToJsonArray(tempFilePaths));
        args.put("tempFileSizes", JSONs.parseArrayListToJsonArray(tempFileSizes));
        return args;
    }

    private boolean requestPermission(final AppBrandService service, final JSONObject data, final int callbackId) {
        // The callback is registered under the app id before the check, so a result from the
        // system permission prompt can resume this request later.
        RequestPermissionRegistry.setCallback(service.getAppId(), new PermissionCompat.PermissionsResultCallback() {
            @Override
            public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                switch (requestCode) {
                    // Only request code 113, the same code passed to checkPermission below, is
                    // handled; a grant re-runs invoke with the original data and callbackId.
                    case 113:
                        // grantResults[0] == 0 means PackageManager.PERMISSION_GRANTED; a null or
                        // empty array counts as denied.
                        if (grantResults != null && grantResults.length > 0 && grantResults[0] == 0) {
                            invoke(service, data, callbackId);
                        } else {
                            service.callback(callbackId, makeReturnJson("fail:system permission denied"));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        Context context = service.getContext();
        if (context == null || !(context instanceof Activity)) {
            service.callback(callbackId, makeReturnJson("fail"));

            return false;
        }
        // A false result means the permission is not held yet; doInvoke then stops, and the
        // registered callback is what carries the request forward.
        boolean result = PermissionUtil.checkPermission((Activity) context, service,
            "android.permission.CAMERA",
            113, "", "");

        if (result) {
            // 当已有权限，直接调用，就清除了
            RequestPermissionRegistry.removeCallbacks(service.getAppId());
        }
        return result;
    }

    @Override
    public String getJsName() {
        return NAME;
    }

    @Override
    public boolean doInvoke(final AppBrandService service, final JSONObject data, final int callbackId) {
        // The page context is cast to BaseContainerActivity, and a null context fails the call
        // before anything else runs.
        BaseContainerActivity containerActivity = (BaseContainerActivity) service.getPageContext();
        if (containerActivity == null) {
            service.callback(callbackId, makeReturnJson("fail"));
            return false;
        }
        Logger5.info(TAG, "invoke data:", data);
        // sourceType is matched as text, so a JSON array such as ["album"] works, and a missing or
        // unknown value turns on both sources.
        String sourceType = data.optString("sourceType");
        boolean hasCamera = sourceType.contains("camera");
        boolean hasAlbum = sourceType.contains("album");
        if (!hasCamera && !hasAlbum) {
            hasCamera = true;
            hasAlbum = true;
        }

        // Camera permission is checked even if the user may go on to pick the album, and a false
        // result ends this call here.
        if (hasCamera && !requestPermission(service, data, callbackId)) {
            return false;
        }

        // Insertion order is kept, so the camera option is listed above the album option.
        Map<String, Runnable> dialogs = new LinkedHashMap<>();
        if (hasCamera) {
            dialogs.put(containerActivity.getString(StringResources2.takePhotoOption), new Runnable() {
                @Override
                public void run() {
                    // isSystemCamera chooses the platform camera through the delegate; otherwise
                    // takePhoto runs the custom camera chain.
                    if (data.optBoolean("isSystemCamera", false)) {
                        takePhotoUseSystem(service, data, callbackId);
                    } else {
                        takePhoto(service, data, callbackId);
                    }
                }
            });
        }

        if (hasAlbum) {
            dialogs.put(containerActivity.getString(StringResources2.albumOption), new Runnable() {
                @Override
                public void run() {
                    chooseImage(service, data, callbackId);
                }
            });
        }

        // With only one source there is nothing to choose, so its action runs at once and no sheet
        // is shown.
        if (dialogs.size() == 1) {
            BottomSheetHelper.getSingleAction(dialogs).run();
            return false;
        }
        // Cancelling the sheet reports "fail cancel"; picking an item runs its Runnable, which
        // sends the result later.
        BottomSheetHelper.showBottomSheet(service, new BottomSheetHelper.Items(dialogs), new MMBottomSheet.CancelBtnCallBack() {
            @Override
            public void onClick() {
                service.callback(callbackId, makeReturnJson("fail cancel"));
            }
        });
        return true;
    }
}
