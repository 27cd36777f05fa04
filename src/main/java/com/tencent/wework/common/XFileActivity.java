/*
 * Shows a local file inside the activity through XFileSdk, configured by an XFileParam carried in
 * the launching Intent. onCreate and onNewIntent both run openFile, which checks the param, builds
 * the top bar and optional dropdown menu, then passes the path, extension and mToken to
 * XFileSdk.readFile. onDestroy releases the same token and path. The caller's XFileCallback hears
 * outcomes as status codes: 200 from finish, -200 when the read fails, 100 when the top-right
 * button is tapped. It also gets menu item clicks and RESULT_OK results for request code 0.
 */
package com.tencent.wework.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.tencent.wework.common.controller.EasyIntentParam;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dropdown.DropdownMenu;
import com.tencent.wework.common.web.jswebkit.XWebWebView;
import com.tencent.xweb.XFileSdk;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DrawableRes3;
import unnamed.StringUtils3;
import unnamed.IdRes2;
import unnamed.LayoutIds5;
import unnamed.ToastUtil2;
import unnamed.Logger7;

public class XFileActivity extends SuperActivity {
    private static final String TAG = "XFileActivity";
    private String mFileExt = "";
    private String mFilePath = "";
    /**
     * Identifies this read session to XFileSdk; readFile and finishReadFile must get the same
     * value, so it is fixed once per instance.
     */
    private String mToken = Integer.toString(hashCode());
    /**
     * Stays null unless the param carries at least one menu item.
     */
    private DropdownMenu mDropdownMenu = null;
    private XFileActivity.XFileParam mParam = null;
    private ViewGroup mXFileContentView = null;
    private TopBarView topBarView = null;

    /**
     * These static accessors are how the anonymous callbacks below read the fields through
     * XFileActivity.this.
     */
    public static XFileActivity.XFileParam getParam(XFileActivity activity) {
        return activity.mParam;
    }

    public static DropdownMenu getDropdownMenu(XFileActivity activity) {
        return activity.mDropdownMenu;
    }

    /**
     * Stores the param in the Intent with putIntent; openFile reads it back with
     * EasyIntentParam.Companion.extractParam.
     */
    public static Intent createIntent(Context context, XFileActivity.XFileParam param) {
        Intent intent = new Intent();
        intent.setClass(context, XFileActivity.class);
        return param.putIntent(intent);
    }

    public boolean shouldShowWaterMask() {
        return this.mParam.showWaterMask;
    }

    public void updateOrientation() {
        // 2 is ActivityInfo.SCREEN_ORIENTATION_USER, so the screen follows the user's rotation
        // setting.
        setRequestedOrientation(2);
    }

    public final void openFile() {
        // The layout is set before any check, so top_bar_view and xfile_content_view exist for the
        // steps below; each failed check shows a toast and finishes.
        this.setContentView(LayoutIds5.xfile_activity);
        if (this.getIntent() == null) {
            ToastUtil2.show("error: open file failed, intent is null", 0);
            this.finish();
        } else {
            this.mParam = (XFileActivity.XFileParam) EasyIntentParam.Companion.extractParam(this.getIntent());
            if (this.mParam == null || TextUtils.isEmpty(this.mParam.filePath)) {
                ToastUtil2.show("error: open file failed, param invalid", 0);
                this.finish();
            } else {
                // Must run after mParam is assigned, because it reads menuItems, and before the
                // file name is set on topBarView below.
                this.initTopBarView();
                this.mXFileContentView = (ViewGroup) this.findViewById(IdRes2.xfile_content_view);
                // A full-size RelativeLayout (-1 is MATCH_PARENT for both sides), tagged, goes
                // into the content view before the reader is attached to that same view.
                RelativeLayout layout = new RelativeLayout(this);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                layout.setLayoutParams(layoutParams);
                layout.setTag("view_tag_relative_layout");
                this.mXFileContentView.addView(layout);
                this.mFilePath = this.mParam.filePath;
                this.mFileExt = this.mParam.fileExt;
                // Fall back to the extension taken from the path
                if (StringUtils3.isNullOrEmpty(this.mFileExt)) {
                    this.mFileExt = FileUtil.getFileExtension(this.mParam.filePath);
                }

                // Shows the file name taken from mFilePath in slot 2 of the top bar.
                topBarView.setButton(2, -1, FileUtil.getFileName(this.mFilePath));

                Logger7.info("XFileActivity", "init filePath: " + this.mFilePath + ", fileExt: " + this.mFileExt);
                File file = new File(this.mFilePath);
                // Missing paths and directories both end in the else branch with a toast and
                // finish.
                if (file.exists() && file.isFile()) {
                    HashMap<String, String> extraParams = new HashMap();
                    // The colour is sent as the decimal string of its ARGB int; 0xFFAAAAAA is
                    // negative as a Java int, so the value passed is "-5592406".
                    extraParams.put("extra_param_download_text_color", String.valueOf(Color.parseColor("#FFAAAAAA")));
                    XFileSdk.readFile(this.mFilePath, this.mFileExt, this.mToken, false, extraParams, this, this.mXFileContentView,
                            new XFileSdk.ActionCallback() {
                                public void onPageChange(int page, int pageCount, int state) {
                                }

                                public void onThumbnailLoad(int page, Bitmap bitmap) {
                                }

                                public void onPageCountUpdate(int pageCount) {
                                }

                                public void onViewStatusChange(int status, float scale, int left, int top, int right, int bottom) {
                                }

                                public void onUserCancel() {
                                }

                                public void onSingleTap(MotionEvent e) {
                                }

                                public void onDoubleTap(MotionEvent e) {
                                }

                                public void onUserOperated() {
                                }

                                public void onReachEnd() {
                                }

                                public void onGeneralCallback(String name, HashMap<String, Object> params) {
                                }
                            }, new ValueCallback<Integer>() {
                                public void onReceiveValue(Integer value) {
                                    Log.i("XFileActivity", "read file ret = " + value);
                                    // A result of 0 changes nothing; any other code closes the
                                    // activity.
                                    if (value.intValue() != 0) {
                                        ToastUtil2.show("error: open file failed, error code = " + value, 0);
                                        // Detach the callback so finish() does not report a normal close
                                        XFileActivity.XFileCallback callback = XFileActivity.getParam(XFileActivity.this).callback;
                                        if (XFileActivity.getParam(XFileActivity.this).callback != null) {
                                            XFileActivity.getParam(XFileActivity.this).callback = null;
                                        }

                                        // finish runs with the callback already cleared, so the
                                        // caller receives -200 on its own rather than finish's
                                        // 200.
                                        XFileActivity.this.finish();
                                        if (callback != null) {
                                            callback.onStatus(XFileActivity.this, -200, "");
                                        }
                                    }
                                }
                            });
                } else {
                    ToastUtil2.show("error: open file failed, file not exist: " + this.mFilePath, 0);
                    this.finish();
                }
            }
        }
    }

    public final void setupDropdownMenu() {
        // The menu is built only when menuItems holds at least one entry.
        if (this.mParam != null && this.mParam.menuItems != null && this.mParam.menuItems.length() != 0) {
            this.mDropdownMenu = new DropdownMenu(this);
            List<DropdownMenu.ItemData> items = new ArrayList(this.mParam.menuItems.length());

            try {
                for (int i = 0; i < this.mParam.menuItems.length(); ++i) {
                    JSONObject item = this.mParam.menuItems.getJSONObject(i);
                    // Each entry needs an integer iconResId, a string text and an integer id; a
                    // missing or mistyped key throws.
                    items.add(new DropdownMenu.ItemData(item.getInt("iconResId"), item.getString("text"), item.getInt("id")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Logger7.log(6, "XFileActivity", e.getMessage());
            }

            this.mDropdownMenu.setData(items);
            this.mDropdownMenu.setOnItemClickListener((parent, v, position, id) ->
                    this.onDropdownItemClick(parent, v, position, id));
        }
    }

    /**
     * Forwards the adapter item id narrowed to int; position and view are unused.
     */
    private void onDropdownItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (this.mParam != null && this.mParam.callback != null) {
            this.mParam.callback.onItemClick(this, (int) id);
        }
    }

    @Override
    public void finish() {
        // Whenever the callback is still attached, any close reports 200, whatever the reason for
        // closing.
        super.finish();
        if (this.mParam != null && this.mParam.callback != null) {
            this.mParam.callback.onStatus(this, 200, "");
        }
    }

    public final void initTopBarView() {
        topBarView = (TopBarView) findViewById(IdRes2.top_bar_view);
        // Slot 1 is the back button and slot 128 the right-side button; the same menu test as in
        // setupDropdownMenu decides whether 128 gets the more icon.
        topBarView.setButton(1, DrawableRes3.icon_back, -1);
        boolean hasMenu = this.mParam != null && this.mParam.menuItems != null && this.mParam.menuItems.length() > 0;
        if (hasMenu) {
            topBarView.setButton(128, DrawableRes3.icon_more, 0, false);
            // Built here, while the top bar is set up, so the menu exists before the user can tap
            // button 128.
            this.setupDropdownMenu();
        } else {
            topBarView.setButton(128, 0, 0, false);
        }

        topBarView.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            public void onTopBarViewButtonClicked(View view, int id) {
                switch (id) {
                    case 1:
                        XFileActivity.this.onBackClick();
                        return;
                    case 128:
                        // Reports 100 with "onClickInRightTopMenu" before opening the menu; the
                        // case then falls into an empty default.
                        if (XFileActivity.this.getParam(XFileActivity.this) != null && XFileActivity.this.getParam(XFileActivity.this).callback != null) {
                            XFileActivity.this.getParam(XFileActivity.this).callback.onStatus(XFileActivity.this, 100, "onClickInRightTopMenu");
                        }

                        XFileActivity.this.getDropdownMenu(XFileActivity.this).show(view);
                    default:
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; any other result code is dropped without reaching super.
        if (resultCode == -1) {
            if (requestCode == 0) {
                if (this.mParam != null && this.mParam.callback != null) {
                    // Request code 0 goes to the callback with 0 as its requestCode argument;
                    // other codes go to the superclass.
                    this.mParam.callback.onActivityResult2(this, resultCode, 0, data);
                }

            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before openFile, so whatever setup it does is in place before XFileSdk.readFile.
        XWebWebView.Companion.initIfNeeded();
        this.openFile();
    }

    @Override
    public void onDestroy() {
        // Releases the session opened in openFile with the same token and path, before the
        // superclass teardown.
        XFileSdk.finishReadFile(this.mToken, this.mFilePath);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, because openFile reads getIntent() to extract the new param.
        this.setIntent(intent);
        this.openFile();
    }

    public static class XFileParam extends EasyIntentParam {
        /**
         * Defaults are empty strings, no menu, no callback and no watermark; openFile rejects a
         * param whose filePath is still empty.
         */
        public String filePath = "";
        public String fileExt = "";
        public JSONArray menuItems = null;
        public XFileActivity.XFileCallback callback = null;
        public boolean showWaterMask = false;
    }

    public interface XFileCallback {
        /**
         * Takes resultCode before requestCode, the reverse of the order in
         * Activity.onActivityResult.
         */
        void onActivityResult2(SuperActivity activity, int resultCode, int requestCode, Intent data);

        void onStatus(Context context, int code, String message);

        void onItemClick(SuperActivity activity, int id);
    }
}
