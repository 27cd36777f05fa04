/*
 * Hosts a drawing pad over a picture, with a tool panel for tool, colour and stroke size, and a
 * separate crop mode. A picture arrives from the launching intent's data or from the photo picker.
 * It is decoded with downsampling, rotated by its EXIF degree, and handed to the pad. Chosen
 * settings live in fields and are copied into static PaintConfig defaults, which numeric pad
 * actions then apply. The pad and PaintConfig push events back through a callback registry. Saving
 * snapshots on the calling thread, writes on a background thread, and reports to the host activity
 * through MessageHandler and HostCallback.
 */
package com.tencent.pb.paintpad;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.pb.paintpad.config.Config;
import com.tencent.wework.common.utils.WwUtil;

import java.io.File;

import unnamed.AccessUtil;
import unnamed.CallbackRegistry;
import unnamed.ExifUtil;
import unnamed.FileTypeUtil;
import unnamed.LayoutRes2;
import unnamed.Logger7;
import unnamed.MenuHelper;
import unnamed.PaintConfig;
import unnamed.StringIds;
import unnamed.ThreadUtil;
import unnamed.ToastUtil2;
import unnamed.ToolSettings;
import unnamed.ViewIds;

public class PaintPadFragment extends Fragment implements PaintPad.Callback {
    private static final String TAG = "PaintPadFragment";

    /**
     * Bundle keys that carry the source and result paths from the background save to the
     * MSG_SAVE_SUC case.
     */
    private static final String KEY_SRC_IMAGE_PATH    = "KEY_SRC_IMAGE_PATH";
    private static final String KEY_RESULT_IMAGE_PATH = "KEY_RESULT_IMAGE_PATH";

    /**
     * Message codes switched on in MessageHandler.handleMessage; the save worker in save() sends
     * MSG_SAVE_SUC or MSG_SAVE_FAIL.
     */
    private static final int MSG_FINISH                 = 1;
    private static final int MSG_SAVE_SUC               = 2;
    private static final int MSG_SAVE_FAIL              = 3;
    private static final int MSG_MULTI_TOUCH_CANCEL_ARC = 4;

    public PaintPad         paintPad;
    public PaintPadToolView toolView;
    public ViewGroup        contentGroup;
    public ImageView        imageView;
    public TextView         undoText;
    public CropTool         cropTool;
    public View             cropLayout;

    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the fragment; save() relies on it to bring results back to that thread.
     */
    public MessageHandler     handler              = new MessageHandler();
    public MenuHelper         menuHelper           = null;
    public EditText           editText             = null;
    public TextView           hintView             = null;
    public ProgressBar        progressBar          = null;
    public Bitmap             bitmap               = null;
    public String             resultPath           = "";
    public TextView           labelView            = null;
    /**
     * Set by onPadAction through deferActions and cleared by restoreState on a two-pointer up.
     */
    public Boolean            pending              = false;
    public String             action               = null;
    public Config.SizeSpec    sizeSpec             = Config.SMALL;
    public int                paintColor           = PaintConfig.defaultColor;
    public int                opacity              = PaintConfig.defaultOpacity;
    public float              strokeWidth          = PaintConfig.defaultStrokeWidth;
    public int                currentTool          = 5;
    /**
     * Longest edge allowed when decoding; resetCurrentSettings sets it to 1500 and initData to the
     * screen's larger dimension.
     */
    public int                maxImageSize         = 1500;
    public boolean            suppressed           = false;
    public boolean            saving               = false;
    public boolean            imageLoaded          = false;
    public Options            options              = new Options();

    /**
     * Registered under two dispatcher ids in onCreateView, the pad's class name and PaintConfig's
     * class name; only event type 0 from either is acted on, and the return value is always null.
     */
    public CallbackRegistry.Callback eventListener = new CallbackRegistry.Callback() {

        @Override
        public Object invoke(String dispathcerId, int type, Object args) {
            if (dispathcerId.equals(paintPad.getClass().getName())) {
                if (type == 0) {
                    // show tool panel
                    showToolPanel(args instanceof ToolSettings ? (ToolSettings) args : null);
                }
            } else if (dispathcerId.equals(PaintConfig.class.getName()) && type == 0) {
                // Re-reads colour and width from the PaintConfig defaults; onStrokeChange(false)
                // then writes them back with the current opacity and size spec without sending any
                // pad action.
                paintColor = PaintConfig.defaultColor;
                strokeWidth = PaintConfig.defaultStrokeWidth;
                onStrokeChange(false);
            }
            return null;
        }
    };

    /**
     * Fragment recreation goes through this public no-argument constructor, so an instance made
     * this way keeps a default Options.
     */
    @Deprecated
    public PaintPadFragment() {
    }

    /**
     * The passed Options replaces the default before setUpView or resetCurrentSettings read it.
     */
    public static PaintPadFragment getInstance(Options options) {
        PaintPadFragment fragment = new PaintPadFragment();
        fragment.options = options;

        return fragment;
    }


    @Override
    public void onPadAction() {
        // Marks the gesture as pending, then forwards to the activity only when it also implements
        // PaintPad.Callback.
        if (!pending) {
            deferActions();
        }

        if (getActivity() != null && getActivity() instanceof PaintPad.Callback) {
            ((PaintPad.Callback) getActivity()).onPadAction();
        }
    }

    public void dismissColorPanelIfNeed() {
        // Drops the static editor reference that onCreateView points at this fragment's EditText.
        PaintConfig.editor = null;
    }


    @Nullable
    public final Window getWindow(){
        final Activity activity = getActivity();
        if(activity == null){
            return null;
        }
        return activity.getWindow();
    }

    /**
     * Searches only the inflated contentGroup, so it returns null until inflateView has run; the
     * result is cast to whatever type the caller assigns.
     */
    public final <T extends View> T findViewById(@IdRes int viewId) {
        if (null == contentGroup) {
            return null;
        }
        return contentGroup.findViewById(viewId);
    }

    /**
     * Every lookup here is dereferenced, so it must run after inflateView; the undo label starts
     * at 0.6 alpha, the same value setUndoEnable(false) uses.
     */
    public final void setupCropTool() {
        cropTool = findViewById(ViewIds.CROP_TOOL);
        cropLayout = findViewById(ViewIds.CROP_LAYOUT);

        undoText = findViewById(ViewIds.UNDO_TEXT);
        undoText.setAlpha(0.6f);
        findViewById(ViewIds.ROTATE).setOnClickListener(clickListener);
        findViewById(ViewIds.CANCEL).setOnClickListener(clickListener);
        undoText.setOnClickListener(clickListener);
        findViewById(ViewIds.CONFIRM).setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == ViewIds.ROTATE) {
                cropTool.rotateImage();

                // A rotation counts as a change, so undo becomes available.
                setUndoEnable(true);

            }

            if (id == ViewIds.CANCEL) {
                cropTool.cancelCrop();

                // Edit mode comes back 200 ms later through the handler rather than at once;
                // confirm below does the same after doCrop.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switch2EditMode();
                    }
                }, 200);
            }

            if (id == ViewIds.CONFIRM) {
                cropTool.doCrop();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switch2EditMode();
                    }
                }, 200);
            }

            if (id == ViewIds.UNDO_TEXT) {
                // Undo only resets the crop tool; the undo label's own state changes only through
                // setUndoEnable.
                cropTool.resetCrop();
            }
        }
    };

    /**
     * Every lookup here is dereferenced, so contentGroup must be inflated first. The tool listener
     * calls paintPad, which onCreateView assigns only after this method returns, so it depends on
     * selections arriving after setup.
     */
    public final void setUpView() {
        editText = findViewById(ViewIds.TEXT_EDIT);
        hintView = findViewById(ViewIds.HINT);
        ButtonClickListener listener = new ButtonClickListener();
        hintView.setOnClickListener(listener);
        hintView.setVisibility(View.GONE);
        labelView = findViewById(ViewIds.LABEL_VIEW);

        // The right label keeps its layout text when rightLabel is null, while the left label is
        // always overwritten.
        if(options.rightLabel != null) {
            labelView.setText(options.rightLabel);
        }

        labelView.setOnClickListener(listener);
        TextView leftLabelView = findViewById(ViewIds.LABEL_LEFT);
        leftLabelView.setText(options.leftLabel);
        leftLabelView.setOnClickListener(listener);

        progressBar = findViewById(ViewIds.PROGRESS);


        toolView = findViewById(ViewIds.TOOL_VIEW);
        toolView.setListener(new PaintPadToolView.ToolListener() {

            @Override
            public void onToolSelected(int tool) {
                currentTool = tool;
                // tool 9 is the crop tool
                if (currentTool == 9) {
                    switch2CropMode();
                    return;
                }

                // Every tool other than crop is passed straight to the pad as its action code.
                paintPad.handleAction(currentTool);
            }

            @Override
            public void onColorSelected(int color, int opacity) {
                paintColor = color;
                PaintPadFragment.this.opacity = opacity;
                // Colour and size picks update the fields, then push PaintConfig and send the
                // matching pad action, because true is passed.
                updateColor(true);
            }

            @Override
            public void onSizeSelected(Config.SizeSpec size) {
                sizeSpec = size;
                strokeWidth = sizeSpec.width;
                updateStrokeWidth(true);
            }
        });
    }

    @Override
    public void onTwoPointerUp() {
        Logger7.d(TAG, "onTwoPointerControlCanvasUp");
        restoreState();
        //通知打开页面的父Activity
        if (getActivity() != null && getActivity() instanceof PaintPad.Callback) {
            ((PaintPad.Callback) getActivity()).onTwoPointerUp();
        }
    }

    /**
     * With no settings, the current tool is taken from the pad and the panel is shown. With
     * settings, width and colour are adopted only when they differ from the current PaintConfig
     * defaults, and opacity only together with colour. The tool view still receives the raw colour
     * and the spec matched from the local width. Both paths collapse the panel at the end.
     */
    public final void showToolPanel(final ToolSettings settingsCallback) {
        if (settingsCallback == null) {
            currentTool = paintPad.getCurrentElementTool();
            toolView.showToolPanel();

        } else {
            final float strokeWidth = settingsCallback.getStrokeWidth();
            final int color = settingsCallback.getColor();
            if (strokeWidth != PaintConfig.defaultStrokeWidth) {
                this.strokeWidth = strokeWidth;
            }
            if (color != PaintConfig.defaultColor) {
                paintColor = color;
                opacity = settingsCallback.getOpacity();
            }
            currentTool = settingsCallback.getTool();
            toolView.setColor(color);
            toolView.setSize(Config.SizeSpec.findByWidth(strokeWidth));
            toolView.showDeleteButton();
            onStrokeChange(false);
        }
        toolView.collapsePanel();
    }

    public final void deferActions() {
        pending = true;
    }

    /**
     * The tool view is hidden first and shown again if the pad returns no snapshot, which leaves
     * the fragment in edit mode.
     */
    public final void switch2CropMode() {
        toolView.setVisibility(View.GONE);
        onEnterCropMode();

        final Bitmap merged = paintPad.saveCache();
        if (null == merged) {
            toolView.setVisibility(View.VISIBLE);
            return;
        }

        cropTool.setImage(merged, new CropTool.CropListener() {
            @Override
            public void onCropped(Bitmap bitmap) {
                // The cropped bitmap replaces the pad's image and counts as a loaded image for the
                // change checks in ButtonClickListener.
                paintPad.loadImage(bitmap);
                imageLoaded = true;
            }

            @Override
            public void onChanged() {
                setUndoEnable(cropTool.isMatrixChanged());
            }
        });

        // INVISIBLE keeps the pad's layout space while the crop tool shows; switch2EditMode
        // reverses all four visibility changes.
        paintPad.setVisibility(View.INVISIBLE);
        cropTool.setVisibility(View.VISIBLE);
        cropLayout.setVisibility(View.VISIBLE);
    }

    public final void switch2EditMode() {
        paintPad.setVisibility(View.VISIBLE);
        cropTool.setVisibility(View.INVISIBLE);
        cropLayout.setVisibility(View.GONE);
        toolView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPadDismiss() {
        if (getActivity() != null && getActivity() instanceof PaintPad.Callback) {
            ((PaintPad.Callback) getActivity()).onPadDismiss();
        }
    }

    /**
     * Optional contract for the host activity; each forwarder below checks instanceof and does
     * nothing otherwise.
     */
    public interface HostCallback {
        void onImageResult(String src, String result);

        void onShowState(boolean showToolPanel);

        void onExitChanged(boolean show);
    }

    public void onShowState(boolean changed) {
        if (getActivity() != null && getActivity() instanceof HostCallback) {
            ((HostCallback) getActivity()).onShowState(changed);
        }
    }

    public void onExitChanged(boolean changed) {
        if (getActivity() != null && getActivity() instanceof HostCallback) {
            ((HostCallback) getActivity()).onExitChanged(changed);
        }
        // The soft input is hidden even when the host does not implement HostCallback.
        WwUtil.hideSoftInput(getActivity());
    }

    public void onImageResult(String src, String result) {
        Logger7.d(TAG, "src: " + src + " result: " + result);
        if (getActivity() != null && getActivity() instanceof HostCallback) {
            ((HostCallback) getActivity()).onImageResult(src, result);
        }
    }

    /**
     * Both save outcomes clear saving here, on the handler's thread, which lets save() accept the
     * next request.
     */
    public class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_FINISH:
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                    break;

                case MSG_SAVE_SUC:
                    saving = false;
                    progressBar.setVisibility(View.GONE);
                    // The source path is absent from the bundle, and so null here, when no image
                    // file was loaded.
                    onImageResult(msg.getData().getString(KEY_SRC_IMAGE_PATH), msg.getData().getString(KEY_RESULT_IMAGE_PATH));
                    break;

                case MSG_SAVE_FAIL:
                    saving = false;
                    progressBar.setVisibility(View.GONE);
                    ToastUtil2.show(StringIds.SAVE_FAIL, Toast.LENGTH_SHORT);
                    break;

                case MSG_MULTI_TOUCH_CANCEL_ARC:
                    ToastUtil2.show(StringIds.MULTI_TOUCH_CANCEL_ARC, Toast.LENGTH_SHORT);
                    break;
            }
        }
    }

    /**
     * Field defaults are evaluated at construction; both labels come from string resources.
     */
    public static class Options {
        public String leftLabel = WwUtil.getString(StringIds.CANCEL);
        public String rightLabel = WwUtil.getString(StringIds.SEND);
        public boolean autoSave = false;
        public int defaultTool = 5;
        public boolean keepOpen = false;
        public boolean canAutoDrag = true;
    }

    /**
     * Set by loadImage; save() reports its absolute path as the source.
     */
    public File imageFile = null;

    /**
     * Resets settings first, including maxImageSize back to 1500, so images arriving here are
     * capped at 1500 px rather than the screen value from initData. Any throwable is printed and
     * ignored, which leaves the pad unchanged.
     */
    public void loadIntentImage(Intent intent) {
        try {
            resetCurrentSettings();

            if (!loadImage(intent.getData())) {
                return;
            }

            Logger7.d(TAG, "compressed bitmap: " + bitmap.getWidth() + " * "
                + bitmap.getHeight());
            paintPad.loadImage(bitmap);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void resetCurrentSettings() {
        PaintConfig.reset();
        sizeSpec = Config.SMALL;
        paintColor = PaintConfig.defaultColor;
        opacity = PaintConfig.defaultOpacity;
        strokeWidth = PaintConfig.defaultStrokeWidth;
        currentTool = options.defaultTool;
        maxImageSize = 1500;
    }

    public final boolean loadImage(Uri dataUri) {
        try {
            imageFile = null;
            // A URI with no scheme is taken as a plain file path; otherwise FileTypeUtil resolves
            // it to one.
            if (TextUtils.isEmpty(dataUri.getScheme())) {
                imageFile = new File(dataUri.toString());
            } else {
                imageFile = new File(FileTypeUtil.getPath(getActivity(), dataUri));
            }
            // A missing file shows a toast and finishes the host activity instead of returning to
            // the pad.
            if (!FileTypeUtil.isExist(imageFile)) {
                ToastUtil2.show(StringIds.IMAGE_FILE_NOT_EXIST, Toast.LENGTH_SHORT);
                if (getActivity() != null) {
                    getActivity().finish();
                }
                return false;
            }
            int degree = ExifUtil.getRotation(imageFile.getAbsolutePath());
            Logger7.d(TAG, "pic degree: " + degree);

            // The first decode only reads the dimensions. For example, 4000 x 3000 with a cap of
            // 1500 gives 4000 / 1500 = 2.67, which is ceiled to a sample size of 3.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
            Logger7.d(TAG, "raw bitmap: " + options.outWidth + " * " + options.outHeight);
            options.inSampleSize = (int) Math.ceil(Math.max(options.outWidth, options.outHeight) * 1f / maxImageSize);
            options.inJustDecodeBounds = false;
            Logger7.d(TAG, "inSampleSize: " + options.inSampleSize);

            // The previous bitmap is recycled before the new decode replaces the field.
            if (null != bitmap) {
                bitmap.recycle();
            }

            bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
            Logger7.d(TAG, "raw bitmap: " + bitmap.getWidth() + " * " + bitmap.getHeight());
            // Rotates by the EXIF degree, so at 90 a landscape decode becomes portrait; at 0 the
            // matrix is identity. Any exception in this block returns false with no toast.
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Both labels pass whether anything has changed, meaning AccessUtil reports a
            // modification or a cropped image was loaded.
            if (v.getId() == ViewIds.HINT) {
                selectPhoto();

            } else if (v.getId() == ViewIds.LABEL_VIEW) {
                onExitChanged(AccessUtil.isModified() || imageLoaded);
            } else if (v.getId() == ViewIds.LABEL_LEFT) {
                onShowState(AccessUtil.isModified() || imageLoaded);
            }
        }
    }

    /**
     * Uses request code 0, but onActivityResult ignores the code, so any OK result is loaded.
     */
    public final void selectPhoto() {
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setAction("android.intent.action.PICK");
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            loadIntentImage(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*
     * 手动控使画笔大小和透明度
     */
    public final void onStrokeChange(boolean isUpdateAlpha) {
        // With true, the current tool's action is resent, and each update also sends its own
        // action code; with false, only the static PaintConfig values change.
        if (isUpdateAlpha) {
            paintPad.handleAction(currentTool);
        }
        updateColor(isUpdateAlpha);
        updateStrokeWidth(isUpdateAlpha);
    }

    public final void updateColor(boolean isUpdateAlpha) {
        // These statics are read by whatever consumes PaintConfig; action 15 is sent only on
        // request.
        PaintConfig.defaultColor = paintColor;
        PaintConfig.defaultOpacity = opacity;
        if (isUpdateAlpha) {
            paintPad.handleAction(15);
        }
    }

    /**
     * Maps the width to a spec by exact float comparison, checked from JUMBO down to TINY, so a
     * later match wins. A width matching none keeps the previous sizeSpec, and PaintConfig then
     * gets that spec's width rather than strokeWidth. For example, a width equal to NORMAL.width
     * selects NORMAL and copies its width, radius and text size.
     */
    public final void updateStrokeWidth(boolean isUpdateAlpha) {
        //update default stroke width and set stroke width to paint object
        if (strokeWidth == Config.JUMBO.width) {
            sizeSpec = Config.JUMBO;
        }
        if (strokeWidth == Config.BIG.width) {
            sizeSpec = Config.BIG;
        }
        if (strokeWidth == Config.NORMAL.width) {
            sizeSpec = Config.NORMAL;
        }
        if (strokeWidth == Config.SMALL.width) {
            sizeSpec = Config.SMALL;
        }
        if (strokeWidth == Config.TINY.width) {
            sizeSpec = Config.TINY;
        }

        PaintConfig.defaultStrokeWidth = sizeSpec.width;
        PaintConfig.radius = sizeSpec.radius;
        PaintConfig.textSize = sizeSpec.textSize;

        if (isUpdateAlpha) {
            paintPad.handleAction(16);
        }
    }

    /**
     * The screen's longer side replaces the 1500 cap that resetCurrentSettings just set.
     */
    public final void initData() {
        resetCurrentSettings();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        maxImageSize = Math.max(dm.widthPixels, dm.heightPixels);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }

        if (intent.getData() != null) {
            loadIntentImage(intent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: views are looked up after inflation, settings are reset before the
        // first handleAction, and paintPad must be assigned before setupCropTool's listeners or
        // the menu helper use it.
        final View view = inflateView(inflater, container, LayoutRes2.PAINT_PAD_FRAGMENT_LAYOUT);

        setUpView();

        initData();

        // Static reference, cleared again by dismissColorPanelIfNeed.
        PaintConfig.editor = editText;
        paintPad = (PaintPad) findViewById(ViewIds.PAINT_PAD);

        paintPad.setHandler(handler);
        paintPad.setCallback(this);

        // The initial tool comes from options.defaultTool, through initData's call to
        // resetCurrentSettings.
        paintPad.handleAction(currentTool);
        paintPad.setPathCanAutoDrag(options.canAutoDrag);

        setupCropTool();

        menuHelper = new MenuHelper(findViewById(ViewIds.COLOR_MENUS), findViewById(ViewIds.MENU_PANEL));
        menuHelper.attachPad(paintPad);

        menuHelper.setStateView(findViewById(ViewIds.COLOR_VIEW));
        menuHelper.setDismissViews(findViewById(ViewIds.EMPTY_VIEW), findViewById(ViewIds.DISMISS_VIEW));
        editText.setTag(paintPad);

        imageView = findViewById(ViewIds.COLOR_VIEW);

        AccessUtil.initLibrary();

        // Recomputed on every layout pass: the root height minus the visible frame's bottom is the
        // obscured height. For example, 2000 minus 1200 gives 800; abs keeps the value
        // non-negative.
        paintPad.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Window window = getWindow();
                if (window == null) return;
                final Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                window.getDecorView().getWindowVisibleDisplayFrame(r);
                final int heightDiff = window.getDecorView().getRootView().getHeight() - r.bottom;
                paintPad.handleWindowLayout(Math.abs(heightDiff));
            }
        });

        // Both registrations share one listener; onDestroy unregisters.
        CallbackRegistry.register(eventListener, paintPad.getClass().getName());
        CallbackRegistry.register(eventListener, PaintConfig.class.getName());

        toolView.setCurrentTool(currentTool);

        return view;
    }

    public final View inflateView(LayoutInflater inflater,
                                  @Nullable ViewGroup container,
                                  @LayoutRes int resourceId) {
        // Not attached to the container here; the fragment returns the view for its host to
        // attach.
        contentGroup = (ViewGroup) inflater.inflate(resourceId, container, false);
        return contentGroup;
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    public final void setUndoEnable(boolean enable) {
        undoText.setAlpha(enable ? 1f : 0.6f);
        undoText.setEnabled(enable);
    }

    /**
     * The saving flag blocks overlapping saves until the handler clears it. saveCache runs on the
     * calling thread and its failure is ignored; paintPad.save then runs on a background thread,
     * and the elapsed time is logged.
     */
    public final void save() {
        if (saving) {
            return;
        }

        saving = true;
        progressBar.setVisibility(View.VISIBLE);

        final long startTime = SystemClock.uptimeMillis();

        try {
            paintPad.saveCache();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        ThreadUtil.runOnBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    // resultPath is written on the background thread and copied into the bundle
                    // before the message is sent.
                    resultPath = paintPad.save();
                    Logger7.d(TAG, "save cast: " + (SystemClock.uptimeMillis() - startTime));
                    final Message message = handler.obtainMessage(MSG_SAVE_SUC);
                    final Bundle bundle = new Bundle();
                    if (imageFile != null) {
                        bundle.putString(KEY_SRC_IMAGE_PATH, imageFile.getAbsolutePath());
                    }
                    bundle.putString(KEY_RESULT_IMAGE_PATH, resultPath);
                    message.setData(bundle);
                    message.sendToTarget();
                } catch (Throwable e) {
                    e.printStackTrace();
                    // Any throwable from the save becomes MSG_SAVE_FAIL, which hides the progress
                    // bar and shows a toast.
                    handler.sendEmptyMessage(MSG_SAVE_FAIL);
                }
            }
        });

    }

    /*
     * Clears the pending flag and shows the marker view again while the delete action is set
     */
    public final void restoreState() {
        pending = false;
        if (suppressed) {
            return;
        }

        if (action == "delete") {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called without arguments, after the superclass has finished its own teardown.
        CallbackRegistry.unregister();
    }

    /**
     * Empty hook, called in switch2CropMode after the tool view is hidden and before the snapshot
     * is taken.
     */
    public final void onEnterCropMode() {
    }
}
