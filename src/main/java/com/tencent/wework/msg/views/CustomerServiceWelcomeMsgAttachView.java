/*
 * Builds the welcome-message attachment area and its add menu, and keeps the grid layout in step
 * with the number of attachments. bindAttach wires one count callback that every change path
 * calls: the pickers here after appending to the adapter, and AttachItemListener and its result
 * handlers after a removal. That callback redraws the empty or filled state through
 * updateLayoutForCount and then notifies the caller's OnChangeListener. The item limit and video
 * size limit come from configuration when a positive value is set, with fixed defaults otherwise.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import unnamed.MsgAttachments;
import unnamed.AttachItem;
import unnamed.BaseDialogUtil;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.ContextMenus;
import unnamed.CountCallback;
import unnamed.DrawableRes2;
import unnamed.EnterpriseMgrProvider;
import unnamed.FileSelector;
import unnamed.WebLinkPicker;
import unnamed.WebLinkResult;
import unnamed.MediaPicker;
import unnamed.MenuBuilder2;
import unnamed.AppDataPicker;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.ResultCallback15;
import unnamed.StringUtils3;
import unnamed.ThreadUtil;
import unnamed.ToastUtil2;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

/**
 * Attachment area of a welcome message. It lets the user add files, images, videos, links and mini
 * programs, then shows them in a grid driven by MsgAttachments. setupAdapter must run, through
 * bindAttach with isShow true, before anything that uses adapter or addAction. Until then the
 * getters return 0 or an empty list.
 */
public class CustomerServiceWelcomeMsgAttachView extends RelativeLayout {

    public TextView emptyHint;
    public ViewGroup attachContainer;
    public RecyclerView attachList;
    /**
     * Opens the add menu. setAddAction assigns it, and setupAdapter hands it to the adapter
     * through setMenuOpener.
     */
    public MsgAttachments.MenuOpener addAction;
    public MsgAttachments adapter;
    /**
     * AttachItemListener reads this flag to offer delete, to open links in editable mode, to show
     * the video delete button and to allow editing in the image pager. It defaults to true.
     */
    public boolean enableEdit = true;

    /**
     * Called after the layout has been updated, each time the count callback reports a new
     * attachment count.
     */
    public interface OnChangeListener {
        void onChange();
    }

    public CustomerServiceWelcomeMsgAttachView(Context context) {
        super(context);
        // Both constructors inflate the layout and look up the child views at once, so those
        // fields are set before any other method runs.
        this.initView();
    }

    public CustomerServiceWelcomeMsgAttachView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    /**
     * Reads the group-send media limit from configuration, and a value of 0 or less falls back to
     * 9.
     */
    private int getMaxCountConfig() {
        int ret = ConfigManager2.getInstance().getConfigOptionIntValue("group_send_muti_media");

        if (ret <= 0) {
            ret = 9;
        }

        return ret;
    }

    /**
     * Returns the video size limit in bytes: 100 MiB (104857600) by default. A positive configured
     * kilobyte value replaces it after multiplying by 1024, so 25600 KB gives 26214400 bytes.
     */
    public long getVideoLimit() {
        long limitB = 1024 * 1024 * 100L;

        long configLimitSize = EnterpriseMgrProvider.getInstance().getSystemInfo("group_send_file_size_kb") * 1024L;
        if (configLimitSize > 0) {
            limitB = configLimitSize;
        }

        return limitB;
    }

    /**
     * Fixed at 10 MiB (10485760 bytes), with no configuration read.
     */
    public long getImageSizeLimit() {
        //  默认配置
        return 1024 * 1024 * 10L;
    }

    public String getImageSizeLimitWording() {
        long sizeMB = getImageSizeLimit() / 1024 / 1024;
        String wording = "";

        return wording;
    }

    public String getVideoLimitWording() {
        long sizeMB = getVideoLimit() / 1024 / 1024;
        String wording = "";

        return wording;
    }

    /**
     * Shows the add menu, or only a limit dialog when the adapter is already full. Every picker
     * branch appends to the adapter's current list, rebinds it on the UI thread and reports the
     * new size through the callback.
     */
    private void showAddMenu(final SuperActivity superActivity, final CountCallback callback) {
        // The count is captured once, so the media picker's free-slot quota reflects the count at
        // the moment the menu was opened.
        final int curSelectedCount = this.adapter.getSelectCount();

        // For example, with a maximum of 9 and 9 selected, only the limit dialog appears.
        if (curSelectedCount >= this.adapter.getMaxCount()) {
            String gridLimit = WwUtil.formatString(ResourceIds11.maxCountFormatRes, this.adapter.getMaxCount());
            String limitHintRes = WwUtil.getString(ResourceIds11.limitHintRes);

            BaseDialogUtil.showMessageDialog(superActivity, null, gridLimit,
                    limitHintRes, null, null);

            return;
        }

        final DialogListMenuAdapter menuAdapter = ContextMenus.newDialogAdapter();

        // Camera capture of a single photo or video, which becomes one attachment.
        menuAdapter.addItem(ContextMenus.cameraMenu, new ConfigCallback<FileSelector.FileSelectConfig>() {
            @Override
            public void configure(FileSelector.FileSelectConfig config) {
                config.setCallback(new ResultCallback15<FileSelector.FileSelectResult>() {
                    @Override
                    public void onComplete(final FileSelector.FileSelectResult result) {
                        // A null result means nothing was captured, and the list is left as it is.
                        if (result == null) {
                            return;
                        }

                        // The new item is appended to the list taken from the adapter, and the
                        // whole list is then passed back to bindData.
                        final List<AttachItem> items = adapter.getAttachList();
                        if (result.isVideo) {  // 视频
                            MsgAttachments.VideoAttachment item = new MsgAttachments.VideoAttachment(
                                    result.localPath, result.thumbPath, result.sourcePath,
                                    result.remoteUrl, FileUtil.getFileName(result.localPath),
                                    FileUtil.getFileSize(result.localPath),
                                    extractVideoSeconds(result.localPath), result.failed, result.content, 1);
                            items.add(item);
                        } else {  // 图片
                            MsgAttachments.ImageAttachment item = new MsgAttachments.ImageAttachment(
                                    result.localPath, FileUtil.getFileName(result.localPath),
                                    FileUtil.getFileSize(result.localPath),
                                    result.thumbPath, result.failed, result.content, 1);
                            items.add(item);
                        }

                        // Rebinding is posted to the UI thread whichever thread delivers the
                        // result. The count sent to the callback is the size of the rebuilt list.
                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.bindData(items);

                                callback.onResult(items.size());
                            }
                        });

                    }

                    @Override
                    public void onError(int errCode, Throwable errMsg) {
                        // An error shows a toast with the error code and adds nothing.
                        ToastUtil2.show(WwUtil.getString(ResourceIds11.loadFailedPrefixRes)
                                + " " + errCode, 0);

                    }
                });

                config.videoSizeLimit = getVideoLimit();
                config.videoSizeLimitWording = getVideoLimitWording();
                config.imageSizeLimit = getImageSizeLimit();
                config.imageSizeLimitWording = getImageSizeLimitWording();

                config.activityRef = new ActivityRef<>(superActivity);
                config.maxRecordDuration = 1000 * 60 * 2; // 2分钟
                // Each use of this entry captures one item, with no multi-select.
                config.maxCount = 1;
                config.multiSelect = false;
                // These hooks only report counters, and they do not touch the attachment list.
                config.onVideoOversize = new Runnable() {
                    @Override
                    public void run() {
                        SS.reportCount(SS.EmCountReportItem.VIDEO_SIZE_ABOVE_25M, 1);
                    }
                };
                config.onImageOversize = new Runnable() {
                    @Override
                    public void run() {
                        SS.reportCount(SS.EmCountReportItem.PICTURE_SIZE_ABOVE_10M, 1);
                    }
                };

                config.start();
            }

        });

        // Gallery pick that may return several photos and videos at once.
        menuAdapter.addItem(ContextMenus.mediaPickerMenu, new ConfigCallback<MediaPicker.PickOptions>() {

            @Override
            public void configure(MediaPicker.PickOptions config) {
                config.setCallback(new ResultCallback15<MediaPicker.MediaItem[]>() {
                    @Override
                    public void onComplete(MediaPicker.MediaItem[] results) {
                        // A null or empty pick changes nothing.
                        if (results == null || results.length == 0) {
                            return;
                        }

                        final List<AttachItem> items = adapter.getAttachList();
                        for (MediaPicker.MediaItem currentMedia : results) {
                            // A non-blank remoteUrl is what marks a picked entry as a video.
                            // Anything else is treated as an image.
                            if (!StringUtils3.isBlankString(currentMedia.remoteUrl)) {  // 视频
                                MsgAttachments.VideoAttachment item = new MsgAttachments.VideoAttachment(
                                        currentMedia.localPath, currentMedia.thumbPath, currentMedia.sourcePath,
                                        currentMedia.remoteUrl, FileUtil.getFileName(currentMedia.localPath),
                                        FileUtil.getFileSize(currentMedia.localPath),
                                        extractVideoSeconds(currentMedia.localPath), currentMedia.failed,
                                        currentMedia.content, 1);
                                items.add(item);
                            } else {  // 图片
                                MsgAttachments.ImageAttachment item = new MsgAttachments.ImageAttachment(
                                        currentMedia.localPath, FileUtil.getFileName(currentMedia.localPath),
                                        FileUtil.getFileSize(currentMedia.localPath),
                                        currentMedia.thumbPath, currentMedia.failed, currentMedia.content, 1);
                                items.add(item);
                            }
                        }

                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.bindData(items);
                                callback.onResult(items.size());
                            }
                        });

                    }

                    @Override
                    public void onError(int errCode, Throwable errMsg) {
                        ToastUtil2.show(WwUtil.getString(ResourceIds11.loadFailedPrefixRes)
                                + " " + errCode, 0);

                    }
                });

                config.activityRef = new ActivityRef<>(superActivity);
                config.allowMulti = true;
                // Limits the pick to the free slots, so a maximum of 9 with 3 already selected
                // allows 6.
                config.maxCount = adapter.getMaxCount() - curSelectedCount;
                config.allowVideo = true;
                config.pickMode = 1;
                config.uploadType = 2;
                config.showPreview = true;
                // The size limits and their wordings go in the fields the group-send view's picker
                // uses for them.
                config.confirmText = getVideoLimitWording();
                config.maxSize = getVideoLimit();
                config.sizeLimit = getImageSizeLimit();
                config.allowEdit = false;
                config.flags = 0;
                config.toastText = getImageSizeLimitWording();
                // These report the same counters as the camera branch's oversize hooks.
                config.onDone = new Runnable() {
                    @Override
                    public void run() {
                        SS.reportCount(SS.EmCountReportItem.VIDEO_SIZE_ABOVE_25M, 1);
                    }
                };
                config.onSkipped = new Runnable() {
                    @Override
                    public void run() {
                        SS.reportCount(SS.EmCountReportItem.PICTURE_SIZE_ABOVE_10M, 1);
                    }
                };

                config.start();
            }

        });

        menuAdapter.addItem(ContextMenus.WEB_LINK_PICK, new ConfigCallback<MenuBuilder2>() {

            @Override
            public void configure(MenuBuilder2 menu) {
                // The builder handed in is cast to WebLinkPicker, so any other type throws
                // ClassCastException here.
                WebLinkPicker handler = (WebLinkPicker) menu;

                handler.setCallback(new ResultCallback15<WebLinkResult>() {
                    @Override
                    public void onComplete(WebLinkResult result) {
                        // A null result adds nothing, and otherwise one link tile with title, URL,
                        // description and image is appended.
                        if (result == null) {
                            return;
                        }

                        final List<AttachItem> items = adapter.getAttachList();

                        MsgAttachments.LinkAttachment item = new MsgAttachments.LinkAttachment(result.title, result.linkUrl,
                                result.desc, result.imageUrl);
                        items.add(item);

                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.bindData(items);

                                callback.onResult(items.size());
                            }
                        });

                    }
                });

                handler.setActivityRef(new ActivityRef<>(superActivity));
                handler.start();
            }

        });

        //微信小程序
        menuAdapter.addItem(ContextMenus.miniProgramMenu, new ConfigCallback<AppDataPicker.AppDataOptions>() {

            // A picked mini program must fetch its link message before its tile can be built.
            @Override
            public void configure(AppDataPicker.AppDataOptions menu) {
                AppDataPicker.AppDataOptions handler = menu;

                handler.setCallback(new ResultCallback15<CustomerServiceCreateGroupSendMsgActivity_AppDataItem>() {
                    @Override
                    public void onComplete(
                            final CustomerServiceCreateGroupSendMsgActivity_AppDataItem item) {
                        if (item == null) {
                            return;
                        }

                        // The attachment list is read only inside the fetch callback, after the
                        // link message is available.
                        item.fetchLinkMessage(new ICommonLinkMessageCallback() {
                            @Override
                            public void onResult(int errno, LinkMessageProto.LinkMessage link) {
                                // A nonzero errno shows a toast with the code and adds no tile.
                                if (errno != 0) {
                                    ToastUtil2.show(WwUtil.getString(ResourceIds11.loadFailedPrefixRes)
                                            + " " + errno, 0);
                                    return;
                                }
                                final List<AttachItem> items = adapter.getAttachList();
                                MsgAttachments.AppMsgAttachment weixinItem =
                                        new MsgAttachments.AppMsgAttachment(item, link);
                                items.add(weixinItem);

                                ThreadUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.bindData(items);

                                        callback.onResult(items.size());
                                    }
                                });
                            }
                        });

                    }
                });

                handler.activityRef = new ActivityRef<>(superActivity);
                handler.start();
            }

        });

        // With at most one entry, the menu is skipped and runSingleItem is called directly.
        int configCount = menuAdapter.getItemCount();

        if (configCount <= 1) {
            menuAdapter.runSingleItem();
        } else {
            menuAdapter.show(superActivity);
        }
    }

    /**
     * Taps are ignored until setAddAction has assigned an opener.
     */
    private void onAddClick(View view) {
        if (this.addAction != null) {
            this.addAction.open();
        }
    }

    private void onEmptyClick(View view) {
        this.addAction.open();
    }

    /**
     * Returns the video length in whole seconds, truncated, so 12500 ms gives 12. Any failure,
     * including a missing duration that makes parseInt throw, returns 0.
     */
    public final int extractVideoSeconds(String videoPath) {
        int ret = 0;

        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(videoPath);
            String timeString = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            ret = Integer.parseInt(timeString) / 1000;
        } catch (Exception e) {
        } finally {
            try {
                retr.release();
            } catch (Exception e) {
                // release() declares IOException since API 29; the duration read stands
            }
        }

        return ret;
    }

    /**
     * Each call replaces addAction with an opener bound to the given activity and callback. The
     * adapter keeps whichever opener setupAdapter gave it.
     */
    public final void setAddAction(final SuperActivity superActivity, final CountCallback callback) {
        this.addAction = new MsgAttachments.MenuOpener() {
            @Override
            public void open() {
                CustomerServiceWelcomeMsgAttachView.this.showAddMenu(
                        superActivity, callback
                );
            }
        };
    }

    /**
     * Builds a fresh adapter on each call and starts with a single-column grid. The
     * AttachItemListener it installs gets the same callback, so removals update the layout as
     * well. showAddMenu compares the selection count against the max count set here.
     */
    public final void setupAdapter(final SuperActivity superActivity,
                                   boolean mutable, final CountCallback callback) {
        this.attachList.setLayoutManager(new GridLayoutManager(superActivity, 1));

        this.adapter = new MsgAttachments(mutable, 2);

        // Must run before adapter.setMenuOpener, which reads the field it assigns.
        this.setAddAction(superActivity, callback);
        this.adapter.setMenuOpener(this.addAction);

        this.adapter.setActionListener(new AttachItemListener(this, callback, superActivity));

        this.adapter.setMaxCount(this.getMaxCountConfig());

        this.attachList.setAdapter(this.adapter);
    }

    /**
     * Called from both constructors, and the hint text is cleared right after inflation.
     */
    public final void initView() {
        LayoutInflater.from(this.getContext()).inflate(ResourceIds6.uc_attach_view,
                this, true);

        this.attachContainer = findViewById(ViewIds4.attachContainerId);
        this.attachList = findViewById(ViewIds4.attachListId);
        this.emptyHint = findViewById(ViewIds4.emptyHintId);

        this.emptyHint.setText("");
    }

    /**
     * When isShow is false, only the container is hidden and no adapter is created. The adapter
     * methods below that check for null then do nothing.
     */
    public void bindAttach(SuperActivity superActivity, boolean isShow,
                           boolean mutable, OnChangeListener changeListener) {
        ViewUtil.setVisibleOrGone(this.attachContainer, isShow);

        if (isShow) {
            View.OnClickListener addListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAddClick(view);
                }
            };

            // Every count change first redraws the layout and then notifies changeListener.
            // changeListener must therefore be non-null once a count is reported.
            this.setupAdapter(superActivity, mutable, new CountCallback() {
                @Override
                public void onResult(int count) {
                    updateLayoutForCount(superActivity, count);
                    changeListener.onChange();
                }
            });

            // Tapping the container opens the add menu until the first count change.
            // updateLayoutForCount then replaces or clears this listener.
            this.attachContainer.setOnClickListener(addListener);
        }

    }

    public int getAttachSelectCount() {
        int ret = 0;

        if (this.adapter != null) {
            ret = this.adapter.getSelectCount();
        }

        return ret;
    }

    /**
     * An empty list shows the hint, makes the whole container a tap target for the add menu, and
     * uses the enabled background with a single column. A non-empty list removes the tap target
     * and uses the disabled background with GRID_SPAN_COUNT columns. A new layout manager is set
     * on every call.
     */
    public void updateLayoutForCount(Context context, int count) {
        ViewUtil.setVisibleOrGone(this.emptyHint, count == 0);

        if (count == 0) {
            this.attachContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onEmptyClick(view);
                }
            });

            this.attachContainer.setBackground(WwUtil.getDrawable(DrawableRes2.bg_enabled));

            this.attachList.setLayoutManager(new GridLayoutManager(context, 1));
        } else {
            this.attachContainer.setOnClickListener(null);

            this.attachContainer.setBackground(WwUtil.getDrawable(DrawableRes2.bg_disabled));

            this.attachList.setLayoutManager(new GridLayoutManager(context, MsgAttachments.GRID_SPAN_COUNT));
        }
    }

    /**
     * ActivityResultListener uses this to add the paths returned by the image pager. It does
     * nothing before setupAdapter, and it reports no count itself.
     */
    public void addAttachPaths(List<String> list) {
        if (this.adapter != null) {
            this.adapter.appendLocalPaths(list);
        }
    }

    /**
     * Replaces the adapter's list. This method calls neither the count callback nor
     * updateLayoutForCount.
     */
    public void setMultiAttachList(List<AttachItem> list) {
        if (this.adapter != null) {
            this.adapter.bindData(list);
        }

    }

    public List<AttachItem> getMultiAttachList() {
        List<AttachItem> ret = new ArrayList<>();

        if (this.adapter != null) {
            ret = this.adapter.getAttachList();
        }

        return ret;
    }

    /**
     * Only disabling changes the view: the hint is hidden, the container stops opening the add
     * menu and the grid switches to GRID_SPAN_COUNT columns. Setting the flag back to true only
     * updates the value read by AttachItemListener. A later count change goes through
     * updateLayoutForCount, which sets the hint and tap target again from the count.
     */
    public void setAttachEnableEdit(Context context, boolean enableEdit) {
        this.enableEdit = enableEdit;

        if (!enableEdit) {
            ViewUtil.setVisibleOrGone(this.emptyHint, false);

            this.attachContainer.setOnClickListener(null);

            this.attachList.setLayoutManager(new GridLayoutManager(context, MsgAttachments.GRID_SPAN_COUNT));
        }
    }
}
