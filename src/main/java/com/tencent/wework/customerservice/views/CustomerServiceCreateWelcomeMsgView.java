/*
 * A layout that holds a welcome message's text and its list of attachments, and lets the user add
 * images, videos, files, web links and app links through pickers. setupAttach wires it together:
 * it builds the list adapter, an action listener that opens the add menu, and a count callback.
 * That callback redraws the attachment area and notifies the ChangeListener. Each picker result is
 * appended to the adapter's items, rebound on the UI thread and reported as a new count through
 * that callback. Size and count limits come from configuration lookups with fixed fallbacks.
 * setAttachEnableEdit switches to a read-only layout, and touchEnabled can block all child input.
 */
package com.tencent.wework.customerservice.views;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.menu.views.DialogListMenuAdapter;
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_AppDataItem;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonLinkMessageCallback;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityRef;
import unnamed.AttachItem;
import unnamed.AttachListMenuItem;
import unnamed.AttachUploader;
import unnamed.BaseDialogUtil;
import unnamed.WebLinkResult;
import unnamed.WebLinkPicker;
import unnamed.ColorRes9;
import unnamed.Completion;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.ContextMenus;
import unnamed.CountCallback;
import unnamed.DetailItemTypes;
import unnamed.DialogItemType;
import unnamed.DocumentPicker;
import unnamed.DrawableRes7;
import unnamed.EnterpriseMgrProvider;
import unnamed.FileSelector;
import unnamed.IdRes6;
import unnamed.AppDataPicker;
import unnamed.ListMenuItem;
import unnamed.MediaPicker;
import unnamed.MenuBuilder2;
import unnamed.MenuItem2;
import unnamed.ResourceIds13;
import unnamed.ResultCallback15;
import unnamed.ResultFiller;
import unnamed.StringRes8;
import unnamed.StringUtils3;
import unnamed.ThreadUtil;
import unnamed.ToastUtil2;
import unnamed.ViewUtil;

public class CustomerServiceCreateWelcomeMsgView extends RelativeLayout {

    public interface ChangeListener {
        void onChange();
    }

    /**
     * Opens the add-attachment menu. It is set by prepareAttachAction and stays null until
     * setupAdapter runs.
     */
    public DetailItemTypes.ActionListener attachAction;
    public View divider;
    public EditText contentEdit;
    public TextView contentText;
    public ViewGroup attachContainer;
    public RecyclerView attachList;
    /**
     * Null until setupAdapter runs. Methods below that dereference it directly need setupAttach to
     * have been called with attach true.
     */
    public DetailItemTypes attachAdapter;
    /**
     * AttachActionHandler reads this at every tap to decide whether delete options appear. Only
     * setAttachEnableEdit changes it.
     */
    public boolean editable = true;
    public TextView attachTitle;
    /**
     * When false, onInterceptTouchEvent claims every touch, so no touch reaches the child views.
     */
    public boolean touchEnabled = true;

    public CustomerServiceCreateWelcomeMsgView(Context context) {
        super(context);
        init();
    }

    public CustomerServiceCreateWelcomeMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * These static accessors let the handler classes in this package, and the anonymous callbacks
     * below, reach fields and private helpers.
     */
    public static DetailItemTypes getAdapter(CustomerServiceCreateWelcomeMsgView view) {
        return view.attachAdapter;
    }

    public static boolean isEditEnabled(CustomerServiceCreateWelcomeMsgView view) {
        return view.editable;
    }

    public static long getFileVideoLimitOf(CustomerServiceCreateWelcomeMsgView view) {
        return view.getFileVideoLimit();
    }

    public static String getFileLimitWordingOf(CustomerServiceCreateWelcomeMsgView view) {
        return view.getFileLimitWording();
    }

    public static int getVideoDurationOf(CustomerServiceCreateWelcomeMsgView view, String path) {
        return view.getVideoDuration(path);
    }

    public static String getVideoLimitWordingOf(CustomerServiceCreateWelcomeMsgView view) {
        return view.getVideoLimitWording();
    }

    public static void showFileMenuOf(CustomerServiceCreateWelcomeMsgView view, SuperActivity activity,
                                      CountCallback callback) {
        view.showFileMenu(activity, callback);
    }

    /**
     * Inflates the layout into this view, attached to it as root, and only then looks up the
     * children. Both constructors call this, so the child fields are looked up during
     * construction.
     */
    public final void init() {
        LayoutInflater.from(getContext()).inflate(ResourceIds13.welcomeMsgView, this, true);
        divider = findViewById(IdRes6.divider);
        contentEdit = findViewById(IdRes6.contentEdit);
        contentText = findViewById(IdRes6.contentText);
        attachContainer = findViewById(IdRes6.attachContainer);
        attachList = findViewById(IdRes6.attachList);
        attachTitle = findViewById(IdRes6.attachTitle);
        attachTitle.setText(WwUtil.getString(StringRes8.attachHint));
        this.setBackgroundResource(ColorRes9.viewBackground);
    }

    public interface ViewListener {
    }


    private String getFileLimitWording() {
        // Integer division truncates to whole megabytes. For example, a limit of 1,536,000 bytes
        // shows as 1, and the default of 209,715,200 bytes shows as 200.
        long fileLimit = getFileVideoLimit() / (1024 * 1024);
        return WwUtil.formatString(StringRes8.fileSizeLimitWording, fileLimit);
    }

    private long getFileVideoLimit() {
        // The setting is in kilobytes; for example, 25600 gives 26,214,400 bytes. Zero or a
        // negative value falls back to the default below.
        final long systemInfo = EnterpriseMgrProvider.getInstance().getSystemInfo("group_send_file_size_kb");
        if (systemInfo > 0) {
            return systemInfo * 1024;
        }
        // The product 209,715,200 (200 MB) fits in an int before it is widened to long. Files and
        // videos share this one limit.
        return 1024 * 1024 * 200;
    }

    private int getMaxCountConfig() {
        // The configured cap on the number of attachments. Zero or a negative value means 9.
        int value = ConfigManager2.getInstance().getConfigOptionIntValue(
                "group_send_muti_media");
        if (value <= 0) {
            return 9;
        }
        return value;
    }

    private String getVideoLimitWording() {
        // Uses the same megabyte truncation as getFileLimitWording, with the video wording
        // instead.
        long fileLimit = getFileVideoLimit() / (1024 * 1024);
        return WwUtil.formatString(StringRes8.videoSizeLimitWording, fileLimit);
    }


    private void showMediaMenu(final SuperActivity activity, CountCallback callback) {
        // Requires setupAdapter to have run. The count is read once here and reused later to
        // compute the picker's remaining room.
        final int selectedCount = attachAdapter.getSelectedCount();
        // At or above the cap, a non-cancelable notice naming the cap appears instead of the menu.
        // For example, a cap of 9 with 9 selected shows the notice.
        if (selectedCount >= attachAdapter.getMaxCount()) {
            BaseDialogUtil.showNonCancelableDialog(activity,
                    null,
                    WwUtil.formatString(StringRes8.attachCountLimit, attachAdapter.getMaxCount()),
                    WwUtil.getString(StringRes8.confirm),
                    null,
                    null);
            return;
        }
        // Entries are added in this order: media picker, file selector, uploader, web link picker,
        // app link picker. A setIcon call precedes each one.
        DialogListMenuAdapter adapter = ContextMenus.newDialogAdapter();
        adapter.setIcon(DrawableRes7.mediaPickIcon);
        adapter.addItem(ContextMenus.mediaPickerMenu, new ConfigCallback<MediaPicker.PickOptions>() {
            @Override
            public void configure(MediaPicker.PickOptions pickOptions) {
                pickOptions.setCallback(new ResultCallback15<MediaPicker.MediaItem[]>() {
                    @Override
                    public void onError(int i, Throwable throwable) {
                        // A picking error shows a toast with the failure text followed by the
                        // numeric code.
                        ToastUtil2.showToast(WwUtil.getString(StringRes8.mediaSelectFailed) + " " + i, 0);
                    }

                    @Override
                    public void onComplete(MediaPicker.MediaItem[] mediaItems) {
                        // A null or empty selection changes nothing and does not call the count
                        // callback.
                        if (mediaItems == null || mediaItems.length == 0) {
                            return;
                        }
                        // New items are appended to the list that getItems returns, and that list
                        // is then rebound and its size reported. The count therefore includes
                        // earlier attachments.
                        final List<AttachItem> items = getAdapter(CustomerServiceCreateWelcomeMsgView.this).getItems();
                        for (MediaPicker.MediaItem mediaItem : mediaItems) {
                            // an item with a remote url is a video, the rest are images
                            if (!StringUtils3.isBlankString(mediaItem.remoteUrl)) {
                                // Size and duration are read from the local file here, on
                                // whichever thread delivers the result; the duration is 0 if it
                                // cannot be read.
                                DetailItemTypes.VideoItem videoItem = new DetailItemTypes.VideoItem(22, mediaItem.localPath,
                                        mediaItem.thumbPath, mediaItem.sourcePath, mediaItem.remoteUrl,
                                        FileUtil.getFileName(mediaItem.localPath),
                                        FileUtil.getFileSize(mediaItem.localPath), getVideoDuration(mediaItem.localPath),
                                        mediaItem.content, mediaItem.tag);
                                items.add(videoItem);
                            } else {
                                DetailItemTypes.ImageItem imageItem = new DetailItemTypes.ImageItem(
                                        null, mediaItem.thumbPath,
                                        mediaItem.localPath,
                                        FileUtil.getFileName(mediaItem.localPath),
                                        FileUtil.getFileSize(mediaItem.localPath), mediaItem.thumbPath,
                                        mediaItem.content, mediaItem.tag);
                                items.add(imageItem);
                            }
                        }
                        // Binding and the count callback run on the UI thread because they change
                        // views. The callback leads to updateAttachMode and the ChangeListener.
                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getAdapter(CustomerServiceCreateWelcomeMsgView.this).bindData(items);
                                callback.onResult(items.size());
                            }
                        });
                    }
                });

                pickOptions.activityRef = new ActivityRef<>(activity);
                pickOptions.showPicker = true;
                // Only the remaining room can be picked. For example, a cap of 9 with 3 selected
                // allows 6.
                pickOptions.maxCount = getAdapter(CustomerServiceCreateWelcomeMsgView.this).getMaxCount() - selectedCount;
                pickOptions.showProgress = true;
                pickOptions.uploadType = 1;
                pickOptions.uploadMode = 2;
                pickOptions.allowCamera = true;
                // Videos use the shared file and video limit with its wording. Images use the
                // fixed 10 MB limit with their own wording.
                pickOptions.confirmText = getVideoLimitWordingOf(CustomerServiceCreateWelcomeMsgView.this);
                pickOptions.maxSize = getFileVideoLimitOf(CustomerServiceCreateWelcomeMsgView.this);
                pickOptions.sizeLimit = getImageSizeLimit();
                pickOptions.compress = false;
                pickOptions.pickMode = 0;
                pickOptions.toastText = getImageSizeLimitWording();
                // Each run of onDone adds 1 to the video-over-limit counter, and each run of
                // onSkipped adds 1 to the image-over-limit counter.
                pickOptions.onDone = new Runnable() {
                    @Override
                    public void run() {
                        SS.reportCount(
                                SS.EmCountReportItem.VIDEO_SIZE_ABOVE_25M, 1);
                    }
                };
                pickOptions.onSkipped = new Runnable() {
                    @Override
                    public void run() {
                        SS.reportCount(
                                SS.EmCountReportItem.PICTURE_SIZE_ABOVE_10M, 1);
                    }
                };
                pickOptions.start();
            }
        });
        adapter.setIcon(DrawableRes7.fileSelectIcon);
        adapter.addItem(ContextMenus.fileSelectorMenu, new ConfigCallback<FileSelector.FileSelectConfig>() {
            @Override
            public void configure(FileSelector.FileSelectConfig fileSelectConfig) {
                fileSelectConfig.allowCamera = true;
                fileSelectConfig.setCallback(new ResultCallback15<FileSelector.FileSelectResult>() {
                    @Override
                    public void onError(int i, Throwable throwable) {
                        ToastUtil2.showToast(WwUtil.getString(StringRes8.mediaSelectFailed) + " " + i, 0);
                    }

                    @Override
                    public void onComplete(FileSelector.FileSelectResult fileSelectresult) {
                        // A null result is dropped. Otherwise exactly one item is added, which
                        // matches maxCount 1 below.
                        if (fileSelectresult == null) {
                            return;
                        }
                        final List<AttachItem> items = getAdapter(CustomerServiceCreateWelcomeMsgView.this).getItems();
                        // Here the isVideo flag decides the kind, not the remote URL that the
                        // media picker branch uses.
                        if (fileSelectresult.isVideo) {

                            items.add(new DetailItemTypes.VideoItem(22,
                                    fileSelectresult.localPath, fileSelectresult.thumbPath,
                                    fileSelectresult.sourcePath,
                                    fileSelectresult.remoteUrl,
                                    FileUtil.getFileName(fileSelectresult.localPath),
                                    FileUtil.getFileSize(fileSelectresult.localPath),
                                    getVideoDuration(fileSelectresult.localPath),
                                    fileSelectresult.content,
                                    fileSelectresult.tag));
                        } else {
                            items.add(new DetailItemTypes.ImageItem(null, fileSelectresult.thumbPath,
                                    fileSelectresult.localPath,
                                    FileUtil.getFileName(fileSelectresult.localPath),
                                    FileUtil.getFileSize(fileSelectresult.localPath),
                                    fileSelectresult.thumbPath, fileSelectresult.content,
                                    fileSelectresult.tag));
                        }
                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getAdapter(CustomerServiceCreateWelcomeMsgView.this).bindData(items);
                                callback.onResult(items.size());
                            }
                        });
                    }
                });
                fileSelectConfig.videoSizeLimit = getFileVideoLimitOf(CustomerServiceCreateWelcomeMsgView.this);
                fileSelectConfig.videoSizeLimitWording = getVideoLimitWordingOf(CustomerServiceCreateWelcomeMsgView.this);
                fileSelectConfig.imageSizeLimit = getImageSizeLimit();
                fileSelectConfig.imageSizeLimitWording = getImageSizeLimitWording();
                fileSelectConfig.activityRef = new ActivityRef<>(activity);
                // The timeout is two minutes, given in milliseconds.
                fileSelectConfig.timeoutMillis = 120000L;
                fileSelectConfig.maxCount = 1;
                fileSelectConfig.compress = false;
                fileSelectConfig.onVideoOversize = new Runnable() {
                    @Override
                    public void run() {
                        SS.reportCount(
                                SS.EmCountReportItem.VIDEO_SIZE_ABOVE_25M, 1);
                    }
                };
                fileSelectConfig.onImageOversize = new Runnable() {
                    @Override
                    public void run() {
                        SS.reportCount(
                                SS.EmCountReportItem.PICTURE_SIZE_ABOVE_10M, 1);
                    }
                };
                fileSelectConfig.start();
            }
        });

        adapter.setIcon(DrawableRes7.attachUploadIcon);
        // The upload entry is assembled by hand: each use builds a new AttachUploader, and the
        // filler completes at once. AttachUploadCallback then starts the uploader, and its
        // completion opens the file menu.
        adapter.addItem(new MenuItem2<>(DialogItemType.UPLOAD_ATTACH, new ListMenuItem.MenuItemFactory<AttachUploader>() {
            @Override
            public ListMenuItem<AttachUploader> create(ConfigCallback<AttachUploader> configCallback) {
                return new AttachListMenuItem(new MenuBuilder2.BuilderFactory<AttachUploader>() {
                    @Override
                    public AttachUploader build() {
                        return new AttachUploader();
                    }
                }, configCallback, new ResultFiller<AttachUploader, String>() {
                    @Override
                    public void fill(AttachUploader builder, Completion<String> completion) {
                        completion.onComplete("");
                    }
                });
            }
        }), new AttachUploadCallback(this, activity, callback));

        adapter.setIcon(DrawableRes7.cardPickIcon);
        adapter.addItem(ContextMenus.WEB_LINK_PICK, new ConfigCallback<MenuBuilder2>() {
            @Override
            public void configure(MenuBuilder2 builder) {
                // This configuration expects the builder to be a WebLinkPicker; any other builder
                // fails the cast with ClassCastException.
                WebLinkPicker cardPicker = (WebLinkPicker) builder;
                cardPicker.setCallback(new ResultCallback15<WebLinkResult>() {
                    @Override
                    public void onComplete(WebLinkResult cardData) {
                        // A null link result is dropped. Otherwise one WebItem is appended with
                        // the link's URL, title, image and description.
                        if (cardData == null) {
                            return;
                        }
                        final List<AttachItem> items = getAdapter(CustomerServiceCreateWelcomeMsgView.this).getItems();
                        items.add(new DetailItemTypes.WebItem(13,
                                cardData.linkUrl, cardData.title, cardData.imageUrl,
                                cardData.desc));
                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getAdapter(CustomerServiceCreateWelcomeMsgView.this).bindData(items);
                                callback.onResult(items.size());
                            }
                        });
                    }
                });
                cardPicker.setActivityRef(new ActivityRef<>(activity));
                cardPicker.start();
            }
        });

        // The app-link menu entry is kept in a static field and created only once. Later calls and
        // other instances of this view reuse it.
        if (ContextMenus.linkPickMenu == null) {
            ContextMenus.linkPickMenu = new MenuItem2<>(DialogItemType.LINK_MESSAGE, new AppDataPicker());
        }

        adapter.setIcon(DrawableRes7.linkPickIcon);
        adapter.addItem(ContextMenus.linkPickMenu, new ConfigCallback<AppDataPicker.AppDataOptions>() {
            @Override
            public void configure(AppDataPicker.AppDataOptions options) {
                options.setCallback(new ResultCallback15<CustomerServiceCreateGroupSendMsgActivity_AppDataItem>() {
                    @Override
                    public void onComplete(final CustomerServiceCreateGroupSendMsgActivity_AppDataItem item) {
                        if (item == null) {
                            return;
                        }
                        // The picked item is turned into a link message asynchronously. A nonzero
                        // code or a null response is dropped with no toast and no count update.
                        item.requestLinkMessage(new ICommonLinkMessageCallback() {

                            @Override
                            public void onResult(int i, final LinkMessageProto.LinkMessage response) {
                                if (i != 0 || response == null) {
                                    return;
                                }
                                final List<AttachItem> items = getAdapter(CustomerServiceCreateWelcomeMsgView.this).getItems();
                                items.add(new DetailItemTypes.LinkItem(
                                        78, item, response));
                                ThreadUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getAdapter(CustomerServiceCreateWelcomeMsgView.this).bindData(items);
                                        callback.onResult(items.size());
                                    }
                                });
                            }
                        });
                    }
                });

                options.activityRef = new ActivityRef<>(activity);
                options.start();
            }
        });
        // With one entry or fewer, executeSingle is called instead of showing the grid dialog.
        if (adapter.getMenuCount() <= 1) {
            adapter.executeSingle();
        } else {
            adapter.showInGrid(activity, DialogListMenuAdapter.ShowType.GRID_BTN);
        }
    }

    /**
     * Opens the menu only when the editable value passed in is true and an action listener exists.
     */
    private void onAttachClicked(boolean editable, View v) {
        if (attachAction != null && editable) {
            attachAction.onAction();
        }
    }


    /**
     * updateAttachMode installs this only for an empty list. It relies on setupAdapter having set
     * attachAction.
     */
    private void onAttachEmptyClicked(View v) {
        attachAction.onAction();
    }


    /**
     * Returns 0 before setupAdapter has built the adapter.
     */
    public int getAttachSelectCount() {
        if (attachAdapter != null) {
            return attachAdapter.getSelectedCount();
        }
        return 0;
    }

    public EditText getContentEdit() {
        return contentEdit;
    }

    public TextView getContentText() {
        return contentText;
    }

    public View getDivider() {
        return divider;
    }

    public String getImageSizeLimitWording() {

        // 10,485,760 bytes divided by one megabyte gives 10.
        long imageLimit = getImageSizeLimit() / (1024 * 1024);
        return WwUtil.formatString(StringRes8.imageSizeLimitWording, imageLimit);
    }

    public long getImageSizeLimit() {
        return 1024 * 1024 * 10;
    }


    /**
     * Before setupAdapter this returns a fresh empty list, so items added to it are not kept by
     * the view.
     */
    public List<AttachItem> getMultiAttachList() {
        if (attachAdapter != null) {
            return attachAdapter.getItems();
        }
        return new ArrayList<>();
    }

    // Video duration in seconds, 0 when it cannot be read.
    public final int getVideoDuration(String localPath) {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        int videoDuration = 0;
        try {
            retr.setDataSource(localPath);
            String duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata duration is in milliseconds, and integer division drops the remainder,
            // so "83500" gives 83. A missing key yields null, which makes parseInt throw
            // NumberFormatException; that exception is caught below.
            videoDuration = Integer.parseInt(duration) / 1000;
        } catch (Exception ex) {
            // unreadable or missing duration stays 0
        } finally {
            try {
                // release runs in finally, so the retriever is freed whether the read succeeded or
                // failed.
                retr.release();
            } catch (Exception e) {
                // release() declares IOException since API 29; the duration read stands
            }
        }
        return videoDuration;
    }

    public final void prepareAttachAction(SuperActivity activity, CountCallback callback) {
        // The activity and callback are captured here, so every later menu opening uses the values
        // given at setup.
        attachAction = new DetailItemTypes.ActionListener() {
            @Override
            public void onAction() {
                showMediaMenu(activity, callback);
            }
        };
    }

    public final void setupAdapter(SuperActivity activity, boolean editable, CountCallback callback) {
        // Starts with one column, the empty-list layout. updateAttachMode switches to gridColumns
        // once items exist.
        attachList.setLayoutManager(new GridLayoutManager(activity, 1));
        attachAdapter = new DetailItemTypes(editable, 2);
        // The listener must exist before setActionListener below is called, or the adapter would
        // receive null.
        prepareAttachAction(activity, callback);
        attachAdapter.setActionListener(attachAction);
        attachAdapter.setItemHandler(new AttachActionHandler(this, callback, activity));
        // The cap is read from configuration once per setup, so a changed setting takes effect
        // only after another setup.
        attachAdapter.setMaxCount(getMaxCountConfig());
        attachList.setAdapter(attachAdapter);
    }

    public void setupAttach(SuperActivity activity, boolean attach, boolean editable, boolean touchEnabled, final ChangeListener changeListener) {
        // With attach false the container is hidden and no adapter is built. The adapter-based
        // methods then do nothing or return defaults.
        ViewUtil.setVisibleOrGone(attachContainer, attach);
        this.touchEnabled = touchEnabled;
        if (attach) {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This editable is the setupAttach argument captured here, not the field, so
                    // setAttachEnableEdit does not affect it.
                    onAttachClicked(editable, v);
                }
            };
            // Every count change from pickers and deletions arrives here. The layout is first
            // redrawn for the new count, then the ChangeListener runs, so changeListener must not
            // be null.
            setupAdapter(activity, editable, new CountCallback() {
                @Override
                public void onResult(int count) {
                    updateAttachMode(activity, count);
                    changeListener.onChange();
                }
            });
            // This listener stays in place until the first count callback, when updateAttachMode
            // replaces it for an empty list or clears it otherwise.
            attachContainer.setOnClickListener(listener);
        }
    }

    public void setAttachEnableEdit(Context context, boolean editable) {
        // Passing true only stores the flag; views already switched to read-only are not restored.
        this.editable = editable;
        if (!editable) {
            ViewUtil.setVisibleOrGone(attachTitle, false);
            attachContainer.setBackground(WwUtil.getDrawable(DrawableRes7.readOnlyBackground));
            // A read-only list always uses the multi-column grid, even when it is empty.
            attachList.setLayoutManager(new GridLayoutManager(context, DetailItemTypes.gridColumns));
            divider.setVisibility(View.GONE);
            contentEdit.setVisibility(View.GONE);
            contentText.setVisibility(View.VISIBLE);
            setBackground(WwUtil.getDrawable(DrawableRes7.readOnlyBackground));
        }
    }

    public void setEditContent(String text) {
        contentEdit.setText(text);
    }

    public void setAttachItems(List<AttachItem> items) {
        // Ignored before setupAdapter. This method itself does not call the count callback, so it
        // does not switch the attachment area's mode.
        if (attachAdapter != null) {
            attachAdapter.bindData(items);
        }
    }


    public void updateAttachMode(Context context, int count) {
        // Only a count of exactly 0 is the empty mode. In that mode the hint title shows, the
        // whole container opens the menu and the list uses one column. Any other count hides the
        // title, clears the container's click listener and uses gridColumns.
        boolean isEnable = count == 0;
        ViewUtil.setVisibleOrGone(attachTitle, isEnable);
        if (isEnable) {
            attachContainer.setOnClickListener(v -> onAttachEmptyClicked(v));
            attachContainer.setBackground(WwUtil.getDrawable(DrawableRes7.emptyAttachBackground));
            attachList.setLayoutManager(new GridLayoutManager(context, 1));
        } else {
            attachContainer.setOnClickListener(null);
            attachContainer.setBackground(WwUtil.getDrawable(DrawableRes7.attachListBackground));
            attachList.setLayoutManager(new GridLayoutManager(context, DetailItemTypes.gridColumns));
        }
    }

    public void addAttachUrls(List<String> urls) {
        if (attachAdapter != null) {
            // Ignored before setupAdapter.
            attachAdapter.addUrls(urls);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true intercepts the gesture, so the children receive no events and this
        // layout's own onTouchEvent handles them.
        if (touchEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        return true;
    }

    public void setListener(ViewListener listener) {
    }


    /**
     * Opens the document picker; UploadResultCallback calls this when an upload finishes. The
     * shared file and video size limit applies, and each oversize file adds 1 to the document
     * counter.
     */
    public final void showFileMenu(SuperActivity activity, CountCallback callback) {
        DialogListMenuAdapter adapter = ContextMenus.newDialogAdapter();
        adapter.addItem(ContextMenus.documentPickMenu, new ConfigCallback<DocumentPicker.Options>() {
            @Override
            public void configure(DocumentPicker.Options options) {
                options.setCallback(new ResultCallback15<DocumentPicker.Result[]>() {
                    @Override
                    public void onError(int iMsg, Throwable throwable) {
                        ToastUtil2.showToast(WwUtil.getString(StringRes8.fileSelectFailed) + " " + iMsg, 0);
                    }

                    @Override
                    public void onComplete(DocumentPicker.Result[] results) {
                        // A null result array is dropped. An empty array still rebinds the list
                        // and reports the unchanged count.
                        if (results == null) {
                            return;
                        }
                        final List<AttachItem> items = getAdapter(CustomerServiceCreateWelcomeMsgView.this).getItems();
                        for (DocumentPicker.Result result : results) {
                            items.add(new DetailItemTypes.FileItem(result.path,
                                    result.fileId, FileUtil.getFileName(result.path),
                                    result.md5));
                        }
                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getAdapter(CustomerServiceCreateWelcomeMsgView.this).bindData(items);
                                callback.onResult(items.size());
                            }
                        });
                    }
                });
                options.activityRef = new ActivityRef<SuperActivity>(activity);
                options.sizeLimit = getFileVideoLimitOf(CustomerServiceCreateWelcomeMsgView.this);
                options.sizeWording = getFileLimitWordingOf(CustomerServiceCreateWelcomeMsgView.this);
                options.onSizeExceeded = new Runnable() {
                    @Override
                    public void run() {
                        SS.reportCount(
                                SS.EmCountReportItem.DOCUMENT_SIZE_ABOVE_25M, 1);
                    }
                };
                options.start();
            }
        });
        // With one entry or fewer, it runs directly. Otherwise an action sheet titled with the
        // file-menu text is shown.
        if (adapter.getMenuCount() <= 1) {
            adapter.executeSingle();
        } else {
            String title = WwUtil.getString(StringRes8.fileMenuTitle);
            adapter.showWithTitle(activity, DialogListMenuAdapter.ShowType.TITLE_ACTION_SHEET, title);
        }
    }

}
