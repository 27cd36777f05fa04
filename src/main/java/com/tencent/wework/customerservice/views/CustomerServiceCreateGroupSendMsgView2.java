/*
 * Provides the compose area for a group message: title and content editors plus an attachment area
 * that is either a single tap target or a grid backed by a MsgAttachments adapter. setAttachMode
 * must run in multi mode before attachments can be picked, because it builds the adapter, the menu
 * opener and a MultiAttachActionHandler that all share one CountCallback. The pickers in
 * showMediaMenu and showFileMenu append new AttachItems to the adapter's list, rebind it on the
 * main thread and pass the list size to that callback, which redraws the layout and notifies the
 * OnChangeListener. Limits, counts and upload types come from getters and setters that subclasses
 * can change.
 */
package com.tencent.wework.customerservice.views;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.Extension;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.menu.views.DialogListMenuAdapter;
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_AppDataItem;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonLinkMessageCallback;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityRef;
import unnamed.AppConfig;
import unnamed.AppDataPicker;
import unnamed.AttachItem;
import unnamed.BaseDialogUtil;
import unnamed.CloudDiskSelector;
import unnamed.Completion;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.ContextMenus;
import unnamed.CountCallback;
import unnamed.DialogItemType;
import unnamed.DocumentPicker;
import unnamed.DrawableRes7;
import unnamed.EnterpriseMgrProvider;
import unnamed.FileSelector;
import unnamed.CloudDiskProvider;
import unnamed.IdRes6;
import unnamed.LayoutIds;
import unnamed.ListMenuItem;
import unnamed.MediaPicker;
import unnamed.MenuBuilder2;
import unnamed.MenuItem2;
import unnamed.MsgAttachments;
import unnamed.ResultCallback15;
import unnamed.ResultFiller;
import unnamed.StringRes5;
import unnamed.StringRes8;
import unnamed.StringUtils3;
import unnamed.ThreadUtil;
import unnamed.ToastUtil2;
import unnamed.ViewUtil;
import unnamed.WebLinkPicker;
import unnamed.WebNavigator;
import unnamed.WebLinkResult;

public class CustomerServiceCreateGroupSendMsgView2 extends RelativeLayout {
    public EditText titleEdit;
    public View divider;
    public EditText contentEdit;
    public ViewGroup singleAttachLayout;
    public ViewGroup multiAttachLayout;
    public RecyclerView attachRecyclerView;
    public ViewGroup attachLayout;
    public TextView attachHintView;
    public View emptyView;
    public MsgAttachments attachAdapter;
    /**
     * Opens the media menu; built by setMenuAction, handed to the adapter, and null until
     * setAttachMode has run in multi mode.
     */
    public MsgAttachments.MenuOpener menuAction;
    public ActionListener listener;
    /**
     * When false, or when editing is off, onLinkClick opens link attachments in a read-only page.
     */
    public boolean linkAttachEnableDelete = true;
    /**
     * Read through isAttachEnableEdit; the click handlers pass it to preview screens and use it to
     * decide whether a delete row is offered.
     */
    public boolean attachEnableEdit = true;
    /**
     * Raw upload types: pickers receive them unchanged, attachment items store them through
     * mapUploadType, and a raw video type of 3 also selects low quality camera video.
     */
    public int imageUploadType = 2;
    public int videoUploadType = 2;
    /**
     * Gates the count reports fired after each successful pick.
     */
    public boolean needReport = false;

    /**
     * Both constructors finish in initViews; the attachment adapter does not exist until
     * setAttachMode builds it.
     */
    public CustomerServiceCreateGroupSendMsgView2(final Context context) {
        super(context);
        initViews();
    }

    public CustomerServiceCreateGroupSendMsgView2(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    // accessors used by the attachment handler classes of this package
    public static ActionListener getListener(CustomerServiceCreateGroupSendMsgView2 view) {
        return view.listener;
    }

    /**
     * Returns null until setAttachMode has run in multi mode, so callers here reach it only after
     * that setup.
     */
    public static MsgAttachments getAttachAdapter(CustomerServiceCreateGroupSendMsgView2 view) {
        return view.attachAdapter;
    }

    public static void invokeShowFileMenu(CustomerServiceCreateGroupSendMsgView2 view, SuperActivity superActivity,
            CountCallback callback, String dialogTitle) {
        view.showFileMenu(superActivity, callback, dialogTitle);
    }

    public static Intent invokeBuildLinkIntent(CustomerServiceCreateGroupSendMsgView2 view,
            MsgAttachments.LinkAttachment linkAttachment, Context context, String url) {
        return view.buildLinkIntent(linkAttachment, context, url);
    }

    public static boolean isLinkAttachEnableDelete(CustomerServiceCreateGroupSendMsgView2 view) {
        return view.linkAttachEnableDelete;
    }

    public static InnerMenuClickListener getInnerMenuListener(CustomerServiceCreateGroupSendMsgView2 view) {
        return view.onClickInnerMenuListener;
    }

    public static boolean isNeedReport(CustomerServiceCreateGroupSendMsgView2 view) {
        return view.needReport;
    }

    public static int invokeGetVideoDuration(CustomerServiceCreateGroupSendMsgView2 view, String filePath) {
        return view.getVideoDuration(filePath);
    }

    public static int getVideoUploadType(CustomerServiceCreateGroupSendMsgView2 view) {
        return view.videoUploadType;
    }

    public static int invokeMapUploadType(CustomerServiceCreateGroupSendMsgView2 view, int uploadType) {
        return view.mapUploadType(uploadType);
    }

    public static int getImageUploadType(CustomerServiceCreateGroupSendMsgView2 view) {
        return view.imageUploadType;
    }

    /**
     * Must run before attachAdapter.setMenuOpener, because setupAttachAdapter passes the current
     * menuAction value to the adapter.
     */
    public final void setMenuAction(final SuperActivity superActivity,final CountCallback callback) {
        menuAction = new MsgAttachments.MenuOpener() {
            @Override
            public void open() {
                showMediaMenu(superActivity,callback);
            }
        };
    }

    /**
     * Passed to the document picker as showDelete; subclasses may override it.
     */
    public boolean shouldShowDelete() {
        return true;
    }

    /**
     * Whether picked documents are uploaded as soon as they are chosen (passed to the document
     * selector as autoUpload). The base view always returns true.
     */
    public boolean isAttachAutoUpload() {
        return true;
    }

    private void showMediaMenu(final SuperActivity superActivity,final CountCallback callback) {
        // The count is captured once; the picker's maxCount is the remaining room, e.g. a maximum
        // of 9 with 4 already selected lets 5 more be picked.
        final int currentCount = attachAdapter.getSelectCount();
        // At or above the limit, only a non-cancelable notice with the limit is shown and no menu
        // opens.
        if (currentCount >= attachAdapter.getMaxCount()) {
            BaseDialogUtil.showNonCancelableDialog(
                    superActivity,
                    null,
                    WwUtil.formatString(
                            StringRes8.attach_count_limit,
                            attachAdapter.getMaxCount()),
                    WwUtil.getString(StringRes8.dialog_confirm),
                    null,
                    null
            );
            return;
        }
        final DialogListMenuAdapter adapter = ContextMenus.newDialogAdapter();

        adapter.setNextIcon(DrawableRes7.icon_album);
        adapter.addItem(ContextMenus.mediaPickerMenu, new ConfigCallback<MediaPicker.PickOptions>() {
            @Override
            public void configure(MediaPicker.PickOptions options) {
                options.setCallback(new ResultCallback15<MediaPicker.MediaItem[]>() {
                    @Override
                    public void onError(int errorCode, Throwable throwable) {
                        ToastUtil2.show(WwUtil.getString(StringRes8.pick_media_failed) + " " + errorCode, 0);
                    }

                    @Override
                    public void onComplete(final MediaPicker.MediaItem[] mediaItems) {
                        // A null or empty selection adds nothing and does not call back.
                        if (mediaItems == null || mediaItems.length == 0) return;
                        if (isNeedReport(CustomerServiceCreateGroupSendMsgView2.this)) {
                            SS.countReport(SS.EmCountReportItem.MASS_MSG_ASSIS_ADD_CONT_PIC, 1);
                        }
                        // New items are appended to the list returned by getAttachList, and that
                        // list is passed back to bindData on the main thread.
                        final List<AttachItem> result = getAttachAdapter(CustomerServiceCreateGroupSendMsgView2.this).getAttachList();
                        for (final MediaPicker.MediaItem mediaItem : mediaItems) {
                            // A non-blank remote URL marks the picked item as a video; every other
                            // item becomes an image attachment.
                            if (!StringUtils3.isBlankString(mediaItem.remoteUrl)) {
                                AttachItem attach = new MsgAttachments.VideoAttachment(mediaItem.localPath,
                                        mediaItem.thumbPath,
                                        mediaItem.sourcePath,
                                        mediaItem.remoteUrl,
                                        FileUtil.getFileName(mediaItem.localPath),
                                        FileUtil.getFileSize(mediaItem.localPath),
                                        getVideoDuration(mediaItem.localPath),
                                        mediaItem.failed,
                                        mediaItem.content,
                                        mapUploadType(getVideoUploadType(CustomerServiceCreateGroupSendMsgView2.this)));
                                result.add(attach);
                                continue;
                            }

                            AttachItem attach = new MsgAttachments.ImageAttachment(mediaItem.localPath, FileUtil.getFileName(mediaItem.localPath), FileUtil.getFileSize(mediaItem.localPath), mediaItem.thumbPath, mediaItem.failed, mediaItem.content, mapUploadType(getImageUploadType(CustomerServiceCreateGroupSendMsgView2.this)));
                            result.add(attach);
                        }

                        ThreadUtil.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                getAttachAdapter(CustomerServiceCreateGroupSendMsgView2.this).bindData(result);
                                // The callback receives the size of the whole list, not the number
                                // of newly added items.
                                callback.onResult(result.size());
                            }
                        });
                    }
                });
                options.activityRef = new ActivityRef<>(superActivity);
                options.showPicker = true;
                options.maxCount = getAttachAdapter(CustomerServiceCreateGroupSendMsgView2.this).getMaxCount() - currentCount;
                options.showProgress = true;
                // uploadType gets the raw image type and uploadMode the raw video type, while the
                // created items store the mapped values.
                options.uploadType = getImageUploadType(CustomerServiceCreateGroupSendMsgView2.this);
                options.uploadMode = getVideoUploadType(CustomerServiceCreateGroupSendMsgView2.this);
                options.allowCamera = true;
                options.confirmText = getVideoLimitWording();
                // maxSize carries the video byte limit and sizeLimit the image byte limit, each
                // with its matching wording.
                options.maxSize = getVideoLimit();
                options.sizeLimit = getImageSizeLimit();
                options.compress = false;
                options.pickMode = 0;
                options.toastText = getImageSizeLimitWording();
                // onDone reports the VIDEO_SIZE_ABOVE_25M item and onSkipped the
                // PICTURE_SIZE_ABOVE_10M item; neither changes the list.
                options.onDone = new Runnable() {
                    @Override
                    public void run() {
                        SS.countReport(SS.EmCountReportItem.VIDEO_SIZE_ABOVE_25M, 1);
                    }
                };
                options.onSkipped = new Runnable() {
                    @Override
                    public void run() {
                        SS.countReport(SS.EmCountReportItem.PICTURE_SIZE_ABOVE_10M, 1);
                    }
                };
                options.start();
            }
        });

        adapter.setNextIcon(DrawableRes7.icon_camera);
        // Camera capture returns one result, which becomes a video or an image attachment
        // depending on isVideo.
        adapter.addItem(ContextMenus.cameraMenu, new ConfigCallback<FileSelector.FileSelectConfig>() {
            @Override
            public void configure(final FileSelector.FileSelectConfig fileSelectConfig) {
                fileSelectConfig.videoEnabled = true;
                fileSelectConfig.setCallback(new ResultCallback15<FileSelector.FileSelectResult>() {
                    @Override
                    public void onError(int errorCode, Throwable throwable) {
                        ToastUtil2.show(WwUtil.getString(StringRes8.pick_media_failed) + " " + errorCode, 0);
                    }

                    @Override
                    public void onComplete(final FileSelector.FileSelectResult fileSelectResult) {
                        // A null result adds nothing and does not call back.
                        if (fileSelectResult == null) return;
                        if (isNeedReport(CustomerServiceCreateGroupSendMsgView2.this)) {
                            SS.countReport(SS.EmCountReportItem.MASS_MSG_ASSIS_ADD_CONT_SHOOT, 1);
                        }
                        final List<AttachItem> result = getAttachAdapter(CustomerServiceCreateGroupSendMsgView2.this).getAttachList();
                        if (fileSelectResult.isVideo) {
                            AttachItem attachItem = new MsgAttachments.VideoAttachment(fileSelectResult.localPath,
                                    fileSelectResult.thumbPath,
                                    fileSelectResult.sourcePath,
                                    fileSelectResult.remoteUrl,
                                    FileUtil.getFileName(fileSelectResult.localPath),
                                    FileUtil.getFileSize(fileSelectResult.localPath),
                                    getVideoDuration(fileSelectResult.localPath),
                                    fileSelectResult.failed,
                                    fileSelectResult.content,
                                    mapUploadType(getVideoUploadType(CustomerServiceCreateGroupSendMsgView2.this)));

                            result.add(attachItem);
                        } else {
                            AttachItem attachItem = new MsgAttachments.ImageAttachment(fileSelectResult.localPath,
                                    FileUtil.getFileName(fileSelectResult.localPath),
                                    FileUtil.getFileSize(fileSelectResult.localPath),
                                    fileSelectResult.thumbPath,
                                    fileSelectResult.failed,
                                    fileSelectResult.content,
                                    mapUploadType(getImageUploadType(CustomerServiceCreateGroupSendMsgView2.this)));
                            result.add(attachItem);
                        }

                        ThreadUtil.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                getAttachAdapter(CustomerServiceCreateGroupSendMsgView2.this).bindData(result);
                                callback.onResult(result.size());
                            }
                        });
                    }
                });

                fileSelectConfig.videoSizeLimit = getVideoLimit();
                fileSelectConfig.videoSizeLimitWording = getVideoLimitWording();
                fileSelectConfig.imageSizeLimit = getImageSizeLimit();
                fileSelectConfig.imageSizeLimitWording = getImageSizeLimitWording();

                fileSelectConfig.activityRef = new ActivityRef<SuperActivity>(superActivity);

                fileSelectConfig.maxRecordDuration = 120000L;

                fileSelectConfig.imageUploadType = getImageUploadType(CustomerServiceCreateGroupSendMsgView2.this);

                // Low-quality recording is chosen only when the raw video upload type is 3.
                fileSelectConfig.lowQualityVideo = getVideoUploadType(CustomerServiceCreateGroupSendMsgView2.this) == 3;

                fileSelectConfig.onVideoOversize = new Runnable() {
                    @Override
                    public void run() {
                        SS.countReport(SS.EmCountReportItem.VIDEO_SIZE_ABOVE_25M, 1);
                    }
                };
                fileSelectConfig.onImageOversize = new Runnable() {
                    @Override
                    public void run() {
                        SS.countReport(SS.EmCountReportItem.PICTURE_SIZE_ABOVE_10M, 1);
                    }
                };
                fileSelectConfig.start();
            }
        });

        // the result is not used here
        isMultiMediaSupported();

        // The document entry appears only when a subclass makes shouldShowVideoHint return true;
        // the base returns false. Choosing it adds nothing directly: RequestStarter starts the
        // builder and DocumentCallback then opens showFileMenu.
        if (shouldShowVideoHint()) {
            adapter.setNextIcon(DrawableRes7.icon_document);
            adapter.addItem(new MenuItem2<>
                    (DialogItemType.DOCUMENT,
                            new ListMenuItem.MenuItemFactory<ContentBuilder>() {
                                @Override
                                public ListMenuItem<ContentBuilder> create(ConfigCallback<ContentBuilder> configCallback) {
                                    return new ContentRequestBuilder(
                                            new MenuBuilder2.BuilderFactory<ContentBuilder>() {
                                                @Override
                                                public ContentBuilder build() {
                                                    return new ContentBuilder();
                                                }
                                            },
                                            configCallback,
                                            new ResultFiller<ContentBuilder, String>() {
                                                @Override
                                                public void fill(ContentBuilder builder, Completion<String> completion) {
                                                    // The filler completes at once with an empty string,
                                                    // and DocumentCallback does not read the value.
                                                    completion.onComplete("");
                                                }
                                            });
                                }
                            }), new RequestStarter(this,superActivity,callback));
        }

        adapter.setNextIcon(DrawableRes7.icon_link);
        adapter.addItem(ContextMenus.WEB_LINK_PICK, new ConfigCallback<MenuBuilder2>() {
                    @Override
                    public void configure(MenuBuilder2 builder) {
                        // The builder handed to the WEB_LINK_PICK item is cast to WebLinkPicker
                        // before its callback and activity are set.
                        WebLinkPicker selector = (WebLinkPicker) builder;
                        selector.setCallback(
                                new ResultCallback15<WebLinkResult>() {
                                    @Override
                                    public void onComplete(WebLinkResult webPageResult) {
                                        if (webPageResult == null) return;
                                        if (isNeedReport(CustomerServiceCreateGroupSendMsgView2.this)) {
                                            SS.countReport(SS.EmCountReportItem.MASS_MSG_ASSIS_ADD_CONT_WEB_H5, 1);
                                        }
                                        final List<AttachItem> result = getAttachAdapter(CustomerServiceCreateGroupSendMsgView2.this).getAttachList();
                                        // The link attachment is built from the picked page's
                                        // title, URL, description and image URL.
                                        AttachItem attachItem = new MsgAttachments.LinkAttachment(webPageResult.title,
                                                webPageResult.linkUrl,
                                                webPageResult.desc,
                                                webPageResult.imageUrl);
                                        result.add(attachItem);

                                        ThreadUtil.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                getAttachAdapter(CustomerServiceCreateGroupSendMsgView2.this).bindData(result);
                                                callback.onResult(result.size());
                                            }
                                        });
                                    }
                                }
                        );
                        selector.setActivityRef(new ActivityRef<SuperActivity>(superActivity));
                        selector.start();
                    }
                }
        );

        adapter.setNextIcon(DrawableRes7.icon_mini_program);
        adapter.addItem(ContextMenus.miniProgramMenu, new ConfigCallback<AppDataPicker.AppDataOptions>() {
                    @Override
                    public void configure(AppDataPicker.AppDataOptions appDataOptions) {
                        appDataOptions.setCallback(
                                new ResultCallback15<CustomerServiceCreateGroupSendMsgActivity_AppDataItem>() {
                                    @Override
                                    public void onComplete(final CustomerServiceCreateGroupSendMsgActivity_AppDataItem appDataItem) {
                                        if (appDataItem == null) return;
                                        if (isNeedReport(CustomerServiceCreateGroupSendMsgView2.this)) {
                                            SS.countReport(SS.EmCountReportItem.MASS_MSG_ASSIS_ADD_CONT_MINI_PROGRAM, 1);
                                        }
                                        // The link message is fetched asynchronously; the
                                        // attachment is added with the returned message whatever
                                        // resultCode reports.
                                        appDataItem.requestLinkMessage(new ICommonLinkMessageCallback() {
                                            @Override
                                            public void onResult(int resultCode,
                                                                 LinkMessageProto.LinkMessage appMessage) {
                                                final List<AttachItem> result = getAttachAdapter(CustomerServiceCreateGroupSendMsgView2.this).getAttachList();
                                                AttachItem attachItem = new MsgAttachments.AppMsgAttachment(appDataItem,
                                                        appMessage);
                                                result.add(attachItem);

                                                ThreadUtil.runOnMainThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getAttachAdapter(CustomerServiceCreateGroupSendMsgView2.this).bindData(result);
                                                        callback.onResult(result.size());
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                        appDataOptions.activityRef = new ActivityRef<SuperActivity>(superActivity);
                        appDataOptions.start();
                    }
                }
        );

        // With at most one menu item, runSingleItem is called instead of showing the grid dialog.
        if (adapter.getItemCount() <= 1) {
            adapter.runSingleItem();
        } else {
            adapter.show(superActivity, DialogListMenuAdapter.ShowType.GRID_BTN);
        }
    }

    /**
     * Reads MULTI_MEDIA_SWITCH from AppConfig and unboxes it.
     */
    public final boolean isMultiMediaSupported(){
        Boolean isSupport = AppConfig.MULTI_MEDIA_SWITCH.getValue();
        return isSupport.booleanValue();
    }

    /**
     * Controls both the document menu entry in showMediaMenu and the default hint text in
     * initViews; the base returns FALSE.
     */
    public Boolean shouldShowVideoHint(){
        return Boolean.FALSE;
    }

    /**
     * Maps a raw upload type to the value stored on attachments: 3 gives 1, 2 gives 2, anything
     * else 0. onImageClick and onVideoClick later test the stored value for 1.
     */
    public final int mapUploadType(int uploadType) {
        if (uploadType == 3)
            return 1;
        else if (uploadType == 2)
            return 2;
        else
            return 0;
    }

    /**
     * Builder type used only by the document menu entry; its result type is String.
     */
    public class ContentBuilder extends MenuBuilder2<ContentBuilder, String> {
        public ContentBuilder() {
        }
    }

    /**
     * Menu row for the document entry, reporting the DOCUMENT item type and the
     * document_menu_title string as its title.
     */
    public class ContentRequestBuilder extends ListMenuItem<ContentBuilder> {

        public ContentRequestBuilder(MenuBuilder2.BuilderFactory<ContentBuilder> builderFactory,
                                     ConfigCallback<ContentBuilder> configCallback,
                                     ResultFiller<ContentBuilder, String> resultFiller) {
            super(builderFactory, configCallback, resultFiller);
        }

        @Override
        public int getItemType() {
            return DialogItemType.DOCUMENT;
        }

        @Override
        public int getIconRes() {
            return 0;
        }

        @Override
        public String getTitle() {
            return WwUtil.getString(StringRes5.document_menu_title);
        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    }

    /**
     * Offers the cloud disk entry, only when the cloud disk provider supports file selection, and
     * the local document entry. Both append file attachments and call back with the list size,
     * like the media pickers.
     */
    public final void showFileMenu(final SuperActivity superActivity,final CountCallback callback,final String dialogTitle) {
        final DialogListMenuAdapter adapter = ContextMenus.newDialogAdapter();

        if (CloudDiskProvider.get().isSelectFileFromCloudDiskSupport()) {
            adapter.addItem(ContextMenus.cloudDiskMenu, new ConfigCallback<MenuBuilder2>() {
                @Override
                public void configure(MenuBuilder2 builder) {
                    CloudDiskSelector cloudDiskSelector = (CloudDiskSelector) builder;
                    cloudDiskSelector.setCallback(
                            new ResultCallback15<IMsgItem>() {

                                // When the pick starts, the inner-menu listener, if set, is told
                                // which menu id was used.
                                @Override
                                public void onStart() {
                                    super.onStart();
                                    if (getInnerMenuListener(CustomerServiceCreateGroupSendMsgView2.this) != null)
                                        getInnerMenuListener(CustomerServiceCreateGroupSendMsgView2.this).onInnerMenuClick(ContextMenus.cloudDiskMenu.id);
                                }

                                @Override
                                public void onComplete(final IMsgItem wXFileItem) {
                                    if (wXFileItem == null) return;
                                    final List<AttachItem> result = getAttachAdapter(CustomerServiceCreateGroupSendMsgView2.this).getAttachList();
                                    AttachItem attachItem = new MsgAttachments.MsgItemAttachment(wXFileItem);
                                    // The picked cloud message item is wrapped as a
                                    // MsgItemAttachment, which onMsgItemClick later previews.
                                    result.add(attachItem);
                                    ThreadUtil.runOnMainThread(

                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    getAttachAdapter(CustomerServiceCreateGroupSendMsgView2.this).bindData(result);
                                                    callback.onResult(result.size());
                                                }
                                            }
                                    );
                                }
                            }
                    );
                    // Cloud disk files are limited by getFileLimit; an oversize pick reports
                    // DOCUMENT_SIZE_ABOVE_25M.
                    cloudDiskSelector.setFileLimit(getFileLimit());
                    cloudDiskSelector.setFileLimitWording(getFileLimitWording());
                    cloudDiskSelector.setActivityRef(new ActivityRef<SuperActivity>(superActivity));
                    cloudDiskSelector.setOnOversize(new Runnable() {
                        @Override
                        public void run() {
                            SS.countReport(SS.EmCountReportItem.DOCUMENT_SIZE_ABOVE_25M, 1);
                        }
                    });
                    // This count is reported each time the cloud disk entry is configured, whether
                    // or not needReport is set.
                    SS.countReport(SS.EmCountReportItem.DOCUMENT_FROM_WEDRIVE, 1);
                    cloudDiskSelector.start();
                }
            });
        }

        adapter.addItem(ContextMenus.documentPickMenu, new ConfigCallback<DocumentPicker.Options>() {
            @Override
            public void configure(DocumentPicker.Options documentSelectConfig) {
                documentSelectConfig.setCallback(
                        new ResultCallback15<DocumentPicker.Result[]>() {

                            @Override
                            public void onStart() {
                                super.onStart();
                                if (getInnerMenuListener(CustomerServiceCreateGroupSendMsgView2.this) != null)
                                    getInnerMenuListener(CustomerServiceCreateGroupSendMsgView2.this).onInnerMenuClick(ContextMenus.documentPickMenu.id);
                            }

                            @Override
                            public void onError(int errorCode, Throwable throwable) {
                                ToastUtil2.show(WwUtil.getString(StringRes8.pick_file_failed) + " " + errorCode, 0);
                            }

                            @Override
                            public void onComplete(DocumentPicker.Result[] documentSelectResults) {
                                // A null array adds nothing, while an empty array still rebinds
                                // and calls back with the unchanged size.
                                if (documentSelectResults == null) return;

                                final List<AttachItem> result = getAttachAdapter(CustomerServiceCreateGroupSendMsgView2.this).getAttachList();
                                for (DocumentPicker.Result documentSelectResult : documentSelectResults) {
                                    // Each picked document becomes a FileAttachment with its path,
                                    // file id, a name taken from the path, and its md5.
                                    final AttachItem attachItem = new MsgAttachments.FileAttachment(documentSelectResult.path,
                                            documentSelectResult.fileId,
                                            FileUtil.getFileName(documentSelectResult.path),
                                            documentSelectResult.md5);
                                    result.add(attachItem);
                                }

                                ThreadUtil.runOnMainThread(

                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                getAttachAdapter(CustomerServiceCreateGroupSendMsgView2.this).bindData(result);
                                                callback.onResult(result.size());
                                            }
                                        }
                                );
                            }
                        }
                );
                documentSelectConfig.activityRef = new ActivityRef<SuperActivity>(superActivity);


                documentSelectConfig.sizeLimit = getFileLimit();
                documentSelectConfig.sizeWording = getFileLimitWording();
                // showDelete and autoUpload come from the overridable hooks shouldShowDelete and
                // isAttachAutoUpload.
                documentSelectConfig.showDelete = shouldShowDelete();
                documentSelectConfig.autoUpload = isAttachAutoUpload();
                documentSelectConfig.onSizeExceeded =  new Runnable() {
                    @Override
                    public void run() {
                        SS.countReport(SS.EmCountReportItem.DOCUMENT_SIZE_ABOVE_25M, 1);
                    }
                };
                documentSelectConfig.start();
            }
        });

        // The same single-item shortcut applies; with several items, a null dialogTitle shows the
        // action sheet without a title.
        if (adapter.getItemCount() <= 1) {
            adapter.runSingleItem();
        } else {
            if (null == dialogTitle) {
                adapter.show(superActivity, DialogListMenuAdapter.ShowType.TITLE_ACTION_SHEET);
            } else {
                adapter.showWithTitle(
                        superActivity,
                        DialogListMenuAdapter.ShowType.TITLE_ACTION_SHEET,
                        dialogTitle
                );
            }
        }
    }

    /**
     * Returns a live-page intent only for a link whose message carries the feed extension with
     * feedType 9; any other link, including one without a message, gets null, and onLinkClick then
     * falls back to a web page. Edit mode selects the editable variant of the live intent.
     */
    public final Intent buildLinkIntent(MsgAttachments.LinkAttachment linkAttachment, Context context, String url) {
        if (linkAttachment != null) {
            ExtendableMessageNano linkMessage = linkAttachment.linkMessage;
            if (linkMessage != null) {
                Extension<LinkMessageProto.LinkMessage, WwRichmessage.WechatSphFeedMessage> feedExtension = LinkMessageProto.sPHFEEDMESSAGE;
                if (linkMessage.hasExtension(feedExtension)) {
                    if (((WwRichmessage.WechatSphFeedMessage) linkAttachment.linkMessage.getExtension(feedExtension)).feedType != 9) {
                        return null;
                    }
                    Intent liveIntent;
                    if (isAttachEnableEdit()) {
                        liveIntent = WebNavigator.get().getILinkLiveIntentForEdit(context, url);
                    } else {
                        liveIntent = WebNavigator.get().getILinkLiveWebIntent(context, url);
                    }
                    // The extra extra_key_hide_more is set to true on the live intent before it is
                    // returned.
                    liveIntent.putExtra("extra_key_hide_more", true);
                    return liveIntent;
                }
            }
        }
        return null;
    }

    /**
     * A subclass that returns non-blank text here replaces the default hint chosen in initViews.
     */
    public String getAttachHintText(){
        return "";
    }

    /**
     * Bytes; getImageSizeLimitWording divides by 1048576, so 10485760 is shown as 10.
     */
    public long getImageSizeLimit() {
        return 10485760L;
    }

    public String getImageSizeLimitWording() {
        long size = getImageSizeLimit() / 1048576L;
        return WwUtil.formatString(StringRes8.image_size_limit, size);
    }

    /**
     * The same byte limit is passed to both the cloud disk and the document pickers.
     */
    public long getFileLimit() {
        return 26214400L;
    }

    public String getFileLimitWording() {
        return WwUtil.getString(StringRes8.file_size_limit);
    }

    /**
     * The server setting is in kilobytes and is multiplied by 1024, e.g. 51200 gives 52428800
     * bytes. Zero or negative falls back to 104857600, which the wording shows as 100.
     */
    public long getVideoLimit() {
        long videoLimit = EnterpriseMgrProvider.get().getSystemInfo("group_send_file_size_kb") * 1024L;
        if (videoLimit > 0) {
            return videoLimit;
        }
        return 104857600L;
    }

    /**
     * Integer division drops the remainder, e.g. 60000000 bytes is shown as 57.
     */
    public String getVideoLimitWording() {
        long size = getVideoLimit() / 1048576L;
        return WwUtil.formatString(StringRes8.video_size_limit, size);
    }

    /**
     * Maximum number of attachments; a config value of zero or below gives 9.
     */
    public int getMaxCountConfig() {
        int configOptionIntValue = ConfigManager2.get().getConfigOptionIntValue("group_send_muti_media");
        return configOptionIntValue <= 0 ? 9 : configOptionIntValue;
    }

    /**
     * Duration in whole seconds: the metadata milliseconds are divided by 1000, e.g. 61500 gives
     * 61. Any failure to read or parse the metadata yields 0, and the retriever is released in
     * every case.
     */
    public final int getVideoDuration(final String filePath){
        try {
            int duration = 0;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(filePath);
                duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
            } catch (Exception e) {
                // an unreadable file counts as zero seconds
            } finally {
                retriever.release();
            }
            return duration;
        } catch (Throwable thrown) {
            // release() may declare a checked exception; it is passed on unchanged
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable without wrapping it; the RuntimeException return type only lets
     * callers write throw before the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public View getDivider() {
        return divider;
    }

    /**
     * Does nothing until attachAdapter exists.
     */
    public void appendLocalPaths(List<String> localPaths){
        if(null != attachAdapter){
            attachAdapter.appendLocalPaths(localPaths);
        }
    }

    /**
     * Installed as the multiAttachLayout click while the list is empty; it opens the media menu.
     */
    private void onSingleAttachClick(View v) {
        menuAction.open();
    }

    /**
     * The null check skips opening when setMenuAction has not run yet.
     */
    private void onMultiAttachClick(View v) {
        if (null != menuAction)
            menuAction.open();
    }

    public ViewGroup getmMultiAttachLayout() {
        return multiAttachLayout;
    }

    public ViewGroup getmSingleAttachLayout() {
        return singleAttachLayout;
    }

    public void setAddBtnInVisible(){
        if(null != attachAdapter){
            attachAdapter.hideAddButton();
        }
    }

    /**
     * Shows either the multi or the single layout. Only multi mode builds the adapter; in single
     * mode attachAdapter stays null, and getAttachSelectCount and getMultiAttachList handle that.
     * Each count update redraws the layout and then calls listener.onChange.
     */
    public void setAttachMode(final SuperActivity superActivity,boolean isMultiAttach, boolean attachEnableEdit, final OnChangeListener listener) {
        ViewUtil.setVisibleOrGone(multiAttachLayout, isMultiAttach);
        ViewUtil.setVisibleOrGone(singleAttachLayout, !isMultiAttach);

        if (isMultiAttach) {
            OnClickListener attachClick = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMultiAttachClick(v);
                }
            };
            setupAttachAdapter(
                    superActivity,
                    attachEnableEdit,
                    new CountCallback() {
                        @Override
                        public void onResult(final int count) {
                            CustomerServiceCreateGroupSendMsgView2.this.updateAttachLayout(superActivity,count);
                            listener.onChange();
                        }
                    });

            // This click stays in place until the first count update, when updateAttachLayout
            // replaces it.
            multiAttachLayout.setOnClickListener(attachClick);
        }
    }

    public void setAttachData(List<AttachItem> result) {
        if (null != attachAdapter)
            attachAdapter.bindData(result);
    }

    /**
     * With an empty list, the hint is visible, the whole area opens the menu and the grid has one
     * column. Otherwise the area click is removed and the grid uses GRID_SPAN_COUNT columns.
     */
    public void updateAttachLayout(final Context context,final int count) {
        ViewUtil.setVisibleOrGone(attachHintView, count == 0);
        if (count == 0) {
            OnClickListener singleClick = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSingleAttachClick(v);
                }
            };
            multiAttachLayout.setOnClickListener(singleClick);
            multiAttachLayout.setBackground(WwUtil.getDrawable(DrawableRes7.bg_attach_empty));
            attachRecyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        } else {
            multiAttachLayout.setOnClickListener(null);
            multiAttachLayout.setBackground(WwUtil.getDrawable(DrawableRes7.bg_attach_list));
            attachRecyclerView.setLayoutManager(new GridLayoutManager(context, MsgAttachments.GRID_SPAN_COUNT));
        }
    }

    /**
     * menuAction is created before it is handed to the adapter. The list starts in one column,
     * matching the empty state in updateAttachLayout, and the configured maximum is set before the
     * adapter is attached.
     */
    public final void setupAttachAdapter(
            final SuperActivity superActivity,
            final boolean attachEnableEdit,
            final CountCallback callback) {
        attachRecyclerView.setLayoutManager(new GridLayoutManager(superActivity, 1));
        attachAdapter = new MsgAttachments(attachEnableEdit, 2);
        setMenuAction(superActivity,callback);
        attachAdapter.setMenuOpener(menuAction);
        attachAdapter.setActionListener(new MultiAttachActionHandler(this,callback,superActivity));
        attachAdapter.setMaxCount(getMaxCountConfig());
        attachRecyclerView.setAdapter(attachAdapter);
    }

    /**
     * Inflates the layout into this view and binds the child views; called from both constructors.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.customer_service_group_send_msg_view, this, true);

        titleEdit = (EditText) findViewById(IdRes6.title_edit);
        emptyView = findViewById(IdRes6.empty_view);
        divider = findViewById(IdRes6.divider);
        contentEdit = (EditText) findViewById(IdRes6.content_edit);

        singleAttachLayout = (ViewGroup) findViewById(IdRes6.single_attach_layout);
        multiAttachLayout = (ViewGroup) findViewById(IdRes6.multi_attach_layout);
        attachRecyclerView = (RecyclerView) findViewById(IdRes6.attach_recycler_view);
        attachLayout = (ViewGroup) findViewById(IdRes6.attach_layout);
        attachHintView = (TextView) findViewById(IdRes6.attach_hint);

        // getAttachHintText and shouldShowVideoHint are called during construction, so a subclass
        // override runs before that subclass's own field initializers.
        String attachHintText = getAttachHintText();
        if (StringUtils3.isBlankString(attachHintText)) {
            attachHintView.setText(
                    WwUtil.getString(
                            this.shouldShowVideoHint()
                                    ? StringRes8.attach_hint_with_document
                                    : StringRes8.attach_hint
                    )
            );
        } else {
            attachHintView.setText(attachHintText);
        }
        // A tap is forwarded to the ActionListener only when one is set.
        attachLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != getListener(CustomerServiceCreateGroupSendMsgView2.this)){
                    getListener(CustomerServiceCreateGroupSendMsgView2.this).onAttachLayoutClick();
                }
            }
        });
        titleEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter key events are consumed; actions with a null event and all other keys are
                // left to default handling.
                if (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
                    return false;
                } else {
                    return true;
                }
            }
        });
        setBackground(WwUtil.getDrawable(DrawableRes7.bg_send_msg_view));
    }

    /**
     * Only false changes the views: the content is locked, the hint is hidden, the area click is
     * removed, the grid layout is applied and the divider is hidden. True only stores the flag.
     */
    public void setAttachEnableEdit(final Context context,boolean flag) {
        attachEnableEdit = flag;
        if (!flag) {
            contentEdit.setEnabled(false);
            ViewUtil.setVisibleOrGone(attachHintView, false);
            multiAttachLayout.setOnClickListener(null);
            multiAttachLayout.setBackground(WwUtil.getDrawable(DrawableRes7.bg_attach_list));
            attachRecyclerView.setLayoutManager(new GridLayoutManager(context, MsgAttachments.GRID_SPAN_COUNT));
            divider.setVisibility(View.GONE);
            ViewUtil.setMarginBottom(contentEdit, 0);
            contentEdit.setMinLines(1);
        }
    }

    public Boolean isAttachEnableEdit() {
        return attachEnableEdit;
    }

    public ViewGroup getAttachLayout() {
        return attachLayout;
    }

    public EditText getContentEdit() {
        return contentEdit;
    }

    /**
     * Returns 0 when no adapter exists, as in single attach mode.
     */
    public int getAttachSelectCount() {
        return null != attachAdapter ? attachAdapter.getSelectCount() : 0;
    }

    /**
     * Without an adapter, a new empty list is returned, so changes to it do not reach the view.
     */
    public List<AttachItem> getMultiAttachList() {
        return null != attachAdapter ? attachAdapter.getAttachList() : new ArrayList<AttachItem>();
    }

    public void setEditContent(String content) {
        contentEdit.setText(content);
    }

    public void setImageUploadType(int imageUploadType) {
        this.imageUploadType = imageUploadType;
    }

    public void setVideoUploadType(int videoUploadType) {
        this.videoUploadType = videoUploadType;
    }

    public void setLinkAttachEnableDelete(boolean linkAttachEnableDelete) {
        this.linkAttachEnableDelete = linkAttachEnableDelete;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {
        void onAttachLayoutClick();
    }

    public interface OnChangeListener {
        void onChange();
    }

    public interface InnerMenuClickListener{
        void onInnerMenuClick(int id);
    }

    /**
     * Notified with the menu id when a cloud disk or document pick starts.
     */
    public InnerMenuClickListener onClickInnerMenuListener = null;

    public void setOnClickInnerMenuListener(final InnerMenuClickListener listener){
        this.onClickInnerMenuListener = listener;
    }

    public void setNeedReport(boolean flag) {
        this.needReport = flag;
    }

    public EditText getTitleEdit() {
        return titleEdit;
    }
}
