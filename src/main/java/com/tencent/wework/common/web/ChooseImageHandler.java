/*
 * Implements the JS chooseImage call. It reads count, sourceType, sizeType, defaultCameraMode,
 * isSaveToAlbum and quality from the call bundle and turns them into a max count, a compress mode,
 * a quality rate and a flag word. It saves the callbackId, compress mode and rate in
 * fragment.mBundle for the later result. It then opens the image picker with request code 1110, or
 * for camera-only it asks for permission and hands the parameters to CameraPermissionCallback.
 */
package com.tencent.wework.common.web;

import android.os.Bundle;

import com.tencent.wework.common.utils.StatisticsUtil;

import java.util.Arrays;
import java.util.List;

import unnamed.ActivityHost;
import unnamed.JsApiBase;
import unnamed.MediaPathUtil;
import unnamed.PermissionHelper;
import unnamed.VoipManager;

public class ChooseImageHandler extends JsApiBase {
    public final JsWebFragment fragment;

    public ChooseImageHandler(JsWebFragment fragment, ActivityHost host, String configAppId) {
        super(host, configAppId);
        this.fragment = fragment;
    }

    @Override
    public void run(ActivityHost host, String callbackId, Bundle bundle) {
        long startTime = System.currentTimeMillis();

        // Defaults to 9 when count is absent.
        int max = JsUtil.getInt(bundle, "count", 9);

        boolean allowAlbum = true;
        boolean enableCamera = true;
        int flags = 0;

        StatisticsUtil.reportEvent(78502671, "JSAPI_chooseImage", 1);
        try {

            // A missing sourceType makes Arrays.asList throw, and the catch leaves both sources
            // on. Without "camera" the camera is off even if "album" is also absent, so ["foo"]
            // gives album only. Only a list with "camera" but no "album" gives camera only.
            List<String> sourceTypes = Arrays.asList(bundle.getStringArray("sourceType"));
            if (!sourceTypes.contains("camera")) {
                enableCamera = false;
            } else if (!sourceTypes.contains("album")) {
                allowAlbum = false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // 1: 仅压缩图, 2: 仅原图, 0: 其他情况
        int sizeType = 2;
        try {
            // Worked cases: ["compressed"] gives 1, ["original"] keeps 2, and both or neither give
            // 0. When the key is absent or is not a string array, the fallback below runs the same
            // tests as substring checks on one string. An absent key throws there too, which ends
            // at 0.
            List<String> sizeTypes = Arrays.asList(bundle.getStringArray("sizeType"));
            if (sizeTypes.contains("compressed") && !sizeTypes.contains("original")) {
                sizeType = 1;
            } else if (sizeTypes.contains("compressed") || !sizeTypes.contains("original")) {
                sizeType = 0;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            try {
                String singleSizeType = bundle.getString("sizeType");
                if (singleSizeType.contains("compressed") && !singleSizeType.contains("original")) {
                    sizeType = 1;
                } else if (singleSizeType.contains("compressed") || !singleSizeType.contains("original")) {
                    sizeType = 0;
                }
            } catch (Throwable e2) {
                e2.printStackTrace();
                sizeType = 0;
            }
        }

        try {
            // Bits are ORed together: "batch" sets 1 and "front" sets 4, so "batch front" gives 5.
            // A missing mode is treated as empty and sets neither bit.
            String cameraMode = bundle.getString("defaultCameraMode");
            if (null == cameraMode) {
                cameraMode = "";
            }
            boolean enableBatch = cameraMode.contains("batch");
            if (enableBatch) {
                flags |= 1;
            }
            if (cameraMode.contains("front")) {
                flags |= 4;
            }
        } catch (Throwable ignored) {

        }

        // 从 bundle 中的 "isSaveToAlbum" 字段获取拍照后是否保留到相册中的配置
        try {
            int isSaveToAlbum = JsUtil.getInt(bundle, "isSaveToAlbum", 1);
            // Only an explicit 0 sets bit 2; an absent key defaults to 1 and leaves it clear.
            if (isSaveToAlbum == 0) {
                flags |= 2;
            }
        } catch (Throwable e) {
            // do nothing
        }

        // bundle 用于获取 onActivityResult 之后的 callbackId
        if (null == fragment.mBundle) {
            fragment.mBundle = new Bundle();
        }
        // These keys are written before the picker starts, because the later result does not carry
        // the call bundle.
        fragment.mBundle.putString("save_key_callback_id", callbackId);
        fragment.mBundle.putInt("save_key_compress_mode", sizeType);
        // quality defaults to 1.0 and is passed through unchanged to both the picker and the
        // camera path.
        double rate = JsUtil.getDouble(bundle, "quality", 1.0);
        fragment.mBundle.putDouble("save_key_compress_rate", rate);
        if (allowAlbum) {
            MediaPathUtil.startImagePicker(fragment.getActivity(), 1110, max, sizeType, rate, enableCamera, true, true, flags);

            report(configAppId, startTime, 0);
        } else {
            // On the camera-only path, when checkVoip(true) returns true the call fails with
            // report code 1 and no permission prompt is shown.
            if (VoipManager.getInstance().checkVoip(true)) {
                notifyFail(callbackId);

                report(configAppId, startTime, 1);
                return;
            }
            PermissionHelper.requestPermission(fragment.getActivity(), new CameraPermissionCallback(this, sizeType, rate, max, flags, startTime));
        }
    }
}
