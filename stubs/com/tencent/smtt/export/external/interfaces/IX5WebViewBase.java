// Stand-in for the maker's browser engine SDK (com.tencent.smtt), which no registry serves and which is not rebuilt:
// the engine core's own web view type. The system WebView that this stand-in runs is not one, so callers take
// the WebView's own hit test result.
package com.tencent.smtt.export.external.interfaces;

import android.graphics.Bitmap;

public interface IX5WebViewBase {
    HitTestResult getHitTestResult();

    /** What a touch hit: its type (the system WebView's values) and the data the core gives for it. */
    class HitTestResult {
        public static final int UNKNOWN_TYPE = android.webkit.WebView.HitTestResult.UNKNOWN_TYPE;
        public static final int IMAGE_TYPE = android.webkit.WebView.HitTestResult.IMAGE_TYPE;
        public static final int SRC_ANCHOR_TYPE = android.webkit.WebView.HitTestResult.SRC_ANCHOR_TYPE;
        public static final int SRC_IMAGE_ANCHOR_TYPE = android.webkit.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;

        private final int type;
        private final Object data;

        public HitTestResult(int type, Object data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        /** An ImageData for IMAGE_TYPE, an ImageAnchorData for SRC_IMAGE_ANCHOR_TYPE. */
        public Object getData() {
            return data;
        }

        public static class ImageData {
            public String mPicUrl;
            private final Bitmap bitmap;

            public ImageData(String picUrl, Bitmap bitmap) {
                this.mPicUrl = picUrl;
                this.bitmap = bitmap;
            }

            public Bitmap getBitmap() {
                return bitmap;
            }
        }

        public static class ImageAnchorData {
            public String mPicUrl;
            private final Bitmap bitmap;

            public ImageAnchorData(String picUrl, Bitmap bitmap) {
                this.mPicUrl = picUrl;
                this.bitmap = bitmap;
            }

            public Bitmap getBitmap() {
                return bitmap;
            }
        }
    }
}
