/*
 * Builds dialog menus that let the user pick attachments from several sources and appends each
 * pick, as an AttachItem subtype, to a caller-owned ArrayList. Each menu entry is paired with a
 * configurer that, once the entry is chosen, fills the picker's config with a result callback,
 * limits and the activity, then shows it. Each result callback converts what was picked, adds it
 * to the shared list at once, then posts a runnable through ThreadUtil that reports the whole list
 * via onResult, followed by onAttachmentAdded or, for batches, onAttachmentsChosen. A callback
 * reaches the activity, list and listener only through its configurer reference, so every step of
 * one pick works on the same list object.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.menu.views.DialogListMenuAdapter;
import com.tencent.wework.foundation.callback.ICommonThreeStringCallback;
import com.tencent.wework.foundation.logic.QyDiskService;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.qydisk.api.QyDiskFragmentActivity_Params;
import com.tencent.wework.wedoc.api.IOnWeDocSelectResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.jdeferred.DoneCallback;

public class AttachSelectHelper {

    /**
     * The ids are string resource ids reused as menu identifiers, so one value serves as both the
     * entry key and its label resource; the menu item classes below return them from getMenuId.
     */
    public static final int UPLOAD_FILE_MENU_ID = StringRes2.attach_upload_file;
    public static final int TENCENT_DOC_MENU_ID = StringRes2.attach_tencent_doc;
    public static final int QY_DISK_MENU_ID = StringRes2.attach_qy_disk;
    public static final int TENCENT_OFFICE_MENU_ID = StringRes2.attach_tencent_office;
    public static final int LOCAL_FILE_MENU_ID = StringRes2.attach_local_file;

    /**
     * Every method here is called from a runnable posted with ThreadUtil.post, after the item is
     * already in the list, and onResult always runs before onAttachmentAdded or
     * onAttachmentsChosen for the same pick.
     */
    public interface AttachSelectListener {

        /**
         * 附件列表变更后回调
         *
         * @param adds  当前附件列表（含新添加的附件）
         */
        void onResult(ArrayList<AttachItem> adds);

        /**
         * 添加待提交附件后回调
         *
         * @param item 待添加的附件对象
         */
        void onAttachmentAdded(AttachItem item);

        /**
         * 选择提交后回调
         *
         * @param addAttachmentList 添加到原始列表的附件列表
         */
        void onAttachmentsChosen(ArrayList<AttachItem> addAttachmentList);
    }

    /**
     * The name is the current time formatted with the pattern from attach_file_name_time_format,
     * then a dot and the suffix; if the pattern yields T and the suffix is "png", the result is
     * "T.png".
     */
    public static String createFileName(String suffx) {
        return TimeFormatUtil.format(WwUtil.getString(StringRes2.attach_file_name_time_format), System.currentTimeMillis()) + "." + suffx;
    }

    /**
     * A count of zero or less falls back to the unnumbered form, so single picks keep plain names;
     * with pattern output T, suffix "jpg" and count 2 the result is "T2.jpg". Two calls within one
     * unit of the time pattern with the same count give the same name.
     */
    public static String createFileName(String suffx, int temp_count) {
        if (temp_count <= 0) {
            return createFileName(suffx);
        }

        // 序号附加在时间之后，用于区分同一批次的文件
        return TimeFormatUtil.format(WwUtil.getString(StringRes2.attach_file_name_time_format), System.currentTimeMillis()) + temp_count + "." + suffx;
    }

    /**
     * The returned callback's done handler uses only the first picked message item: it decodes
     * that item's extra bytes as the key for ChangeStorageIdForDownload with type 2, and on
     * success shows an information dialog. Nothing picked through this selector is added to an
     * attachment list or reported to an AttachSelectListener.
     */
    public static MsgItemsCallback createQyDiskSelector(Activity activity) {

        final MsgItemsCallback pickerCallback = new MsgItemsCallback();
        pickerCallback.done(new DoneCallback<List<IMsgItem>>() {
            @Override
            public void onDone(List<IMsgItem> items) {
                Logger3.info("AttachSelectHelper", "handleChooseFileFromQyDisk()->onDone:", WwUtil.listSize(items));
                // An empty selection ends here, so the get(0) calls below always have an element
                // to read.
                if (WwUtil.listSize(items) <= 0) {
                    return;
                }

                // 开关关闭时不做处理
                if (!FeatureFlags2.isEnabled()) {
                    items.get(0).getContentType();
                    return;
                }

                // extra and fileName are byte arrays and are decoded as UTF-8 strings; the extra
                // string is the only value sent to the disk service.
                String ext_extra_string = StringUtils3.bytesToUtf8String(items.get(0).getFileContent().extra);
                String file_name = StringUtils3.bytesToUtf8String(items.get(0).getFileContent().fileName);
                long file_size = items.get(0).getFileContent().size;

                QyDiskService.getService().ChangeStorageIdForDownload(ext_extra_string, 2, new ICommonThreeStringCallback() {
                    @Override
                    public void onResult(int errorCode, String ext_extra_string, String url, String fileName) {

                        Logger3.error("AttachSelectHelper", "handleChooseFileFromQyDisk()->ChangeStorageIdForDownload()->onResult:", errorCode, ext_extra_string, url, fileName);

                        // A nonzero error code or a blank url ends the flow with no dialog and no
                        // message to the user.
                        if (errorCode != 0 || StringUtils3.isBlankString(url)) {
                            return;
                        }

                        // The image-type check only feeds this log line; it does not change which
                        // dialog is shown.
                        Logger3.error("AttachSelectHelper", "handleChooseFileFromQyDisk() handleSend..",
                                FileUtil.FileType.image == FileUtil.getFileType(file_name), false, "", url);

                        // The dialog has no title and an empty click handler, so pressing its
                        // button just closes it.
                        BaseDialogUtil.showMessageDialog(activity, "", null, WwUtil.getString(StringRes2.qy_disk_file_dialog_message), "", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                    }
                });
            }
        });

        return pickerCallback;
    }

    /**
     * Entries are added under conditions: local file always; album only when the feature flag is
     * off and no VoIP call is running; documents only when the enterprise allows them, the corp is
     * neither personal-mode nor internet-industry, and no call is running; disk only when the disk
     * provider supports file selection and no call is running.
     */
    public static void showFullAttachMenu(Activity activity, ArrayList<AttachItem> list, AttachSelectListener listener) {
        DialogListMenuAdapter adapter = ContextMenus.newDialogAdapter();

        // 本地文件，放在首位
        adapter.addItem(new MenuItem2<>(
                LOCAL_FILE_MENU_ID,
                new ListMenuItem.MenuItemFactory<MenuConfig>() {
                    @Override
                    public ListMenuItem<MenuConfig> create(ConfigCallback<MenuConfig> callback) {
                        return new LocalFileMenuItem(new MenuBuilder2.BuilderFactory<MenuConfig>() {
                            @Override
                            public MenuConfig build() {
                                return new MenuConfig();
                            }
                        }, callback, new ResultFiller<MenuConfig, String>() {
                            @Override
                            public void fill(MenuConfig config, Completion<String> completion) {
                                // The filler completes at once with an empty string;
                                // ReopenAttachMenuCallback ignores the value and uses the
                                // completion only as its signal to open the upload menu.
                                completion.onComplete("");
                            }
                        });
                    }
                }
        ), new ReopenAttachMenuConfigurer(activity, list, listener));

        // The album entry is the reverse of the disk flag check in createQyDiskSelector: it is
        // offered only while FeatureFlags2 reports the feature as off.
        if (!FeatureFlags2.isEnabled() && !VoipInjector.getInstance().isVoipRunning()) {
            adapter.addItem(ContextMenus.ALBUM_SELECT_MENU_ITEM,
                    new ImagePickerConfigurer(list, listener, activity));
        }

        if (EnterpriseMgrProvider.getInstance().canShowTcnt2Doc() && !EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp()
                && !EnterpriseMgrProvider.getInstance().isCurrentCorpInternetIndustry() && !VoipInjector.getInstance().isVoipRunning()) {
            // The id picks between the two document labels by office mode, matching what
            // TencentOfficeMenuItem returns at display time.
            adapter.addItem(new MenuItem2<>(
                    !ActivityStackManager2.getInstance().isEnableTencentOfficeMode() ? TENCENT_DOC_MENU_ID : TENCENT_OFFICE_MENU_ID,
                    new ListMenuItem.MenuItemFactory<MenuConfig>() {
                        @Override
                        public ListMenuItem<MenuConfig> create(ConfigCallback<MenuConfig> callback) {
                            return new TencentOfficeMenuItem(new MenuBuilder2.BuilderFactory<MenuConfig>() {
                                @Override
                                public MenuConfig build() {
                                    return new MenuConfig();
                                }
                            }, callback, new ResultFiller<MenuConfig, String>() {
                                @Override
                                public void fill(MenuConfig con, Completion<String> completion) {
                                    completion.onComplete("");
                                }
                            });
                        }
                    }), new TcntDocMenuConfigurer(activity, list, listener));
        }

        if (QyDiskProvider.getInstance().isSelectFileSupport() && !VoipInjector.getInstance().isVoipRunning()) {
            adapter.addItem(ContextMenus.QY_DISK_SELECT_MENU_ITEM,
                    new QyDiskPickerConfigurer(list, listener, activity));
        }

        adapter.show(activity);
    }

    /**
     * The list size is read once here, when the menu is built, and handed to the batch configurer
     * as the count of existing attachments; items added after this point do not lower the batch
     * limit of this menu.
     */
    private static void showFileUploadMenu(Activity activity, ArrayList<AttachItem> list, AttachSelectListener listener) {
        int list_size = WwUtil.listSize(list);
        DialogListMenuAdapter adapter = ContextMenus.newDialogAdapter();

        // 上传文件，放在第一位
        adapter.addItem(new MenuItem2<>(
                UPLOAD_FILE_MENU_ID,
                new FileSelector()
        ), new FileUploadConfigurer(list, listener, activity));

        // The second entry opens the multi-item MediaPicker, while the first opens the single-item
        // FileSelector.
        adapter.addItem(new MenuItem2<>(
                QY_DISK_MENU_ID,
                new MediaPicker()
        ), new FileUploadBatchConfigurer(list, listener, activity, list_size));

        adapter.show(activity);

    }

    /**
     * 展示附件选择弹窗
     *
     * @param activity 弹窗所在的 activity
     * @param list     选择的结果会添加到此列表
     * @param listener 选择结果回调
     */
    public static void showAttachMenu(Activity activity, ArrayList<AttachItem> list,
                                      AttachSelectListener listener) {
        // Only the two-entry upload menu is shown here; the wider menu with documents, album and
        // disk comes only from showFullAttachMenu.
        showFileUploadMenu(activity, list, listener);
    }

    /**
     * Holds the activity, list and listener so the callback can reopen the menu with the same
     * target list.
     */
    private static class ReopenAttachMenuConfigurer implements ConfigCallback<MenuConfig> {
        private final Activity activity;
        private final ArrayList list;
        private final AttachSelectListener listener;

        public ReopenAttachMenuConfigurer(Activity activity, ArrayList list, AttachSelectListener listener) {
            this.activity = activity;
            this.list = list;
            this.listener = listener;
        }

        @Override
        public void configure(MenuConfig config) {
            // The callback is set before show so the completion from the local-file entry has a
            // receiver.
            config.setCallback(new ReopenAttachMenuCallback(this));
            config.show();
        }
    }

    private static class ReopenAttachMenuCallback extends ResultCallback15<String> {
        private final ReopenAttachMenuConfigurer configurer;

        public ReopenAttachMenuCallback(ReopenAttachMenuConfigurer configurer) {
            this.configurer = configurer;
        }

        @Override
        public void onComplete(String s) {
            // Reopens the upload menu on the same list and listener, so files picked from it join
            // the list the caller passed in.
            AttachSelectHelper.showAttachMenu(this.configurer.activity, this.configurer.list, this.configurer.listener);
        }

    }

    /**
     * Prepares the album picker; the cast assumes the builder passed for ALBUM_SELECT_MENU_ITEM is
     * an AlbumSelectConfig and throws ClassCastException otherwise.
     */
    private static class ImagePickerConfigurer implements ConfigCallback<MenuBuilder2> {
        private final ArrayList list;
        private final AttachSelectListener listener;
        private final Activity activity;

        public ImagePickerConfigurer(ArrayList list, AttachSelectListener listener, Activity activity) {
            this.list = list;
            this.listener = listener;
            this.activity = activity;
        }

        @Override
        public void configure(MenuBuilder2 m) {
            AlbumSelectConfig config = (AlbumSelectConfig) m;

            config.setCallback(new ImagePickerMsgItemCallback(this));
            config.setActivityRef(new ActivityRef<>(this.activity));
            // The type codes limit which messages the picker offers and are passed through as
            // given.
            config.setMsgTypes(new int[]{8, 20, 49, 7, 15, 48});
            config.setTitle(WwUtil.getString(StringRes2.attach_select_tip));
            config.show();
        }

    }

    private static class ImagePickerMsgItemCallback extends ResultCallback15<IMsgItem> {
        private final ImagePickerConfigurer configurer;

        public ImagePickerMsgItemCallback(ImagePickerConfigurer configurer) {
            this.configurer = configurer;
        }

        @Override
        public void onError(int i, Throwable throwable) {
            ToastUtil2.showToast(WwUtil.getString(StringRes2.attach_select_failed), 0);
        }

        /**
         * Three cases: an image without a url becomes a LocalFileItem carrying the file id bytes,
         * AES key and md5; an image with a url becomes a LocalFileItem carrying the url and empty
         * key and md5; anything else becomes a CloudFileMessageItem. Both image cases get a
         * time-based name with the message's extension.
         */
        @Override
        public void onComplete(IMsgItem item) {
            if (item == null) {
                return;
            }
            AttachItem attach_item = null;
            if (item.isImageMessage()) {
                if (StringUtils3.isNullOrEmpty(item.getUrl())) {
                    attach_item = new LocalFileItem("", AttachSelectHelper.createFileName(item.getExtName()), item.getFileSize(), item.getFileId().getBytes(), item.getmAesKey(), StringUtils3.bytesToUtf8(item.getMd5()));
                } else {
                    attach_item = new LocalFileItem("", AttachSelectHelper.createFileName(item.getExtName()), item.getFileSize(), item.getUrl(), "", "");
                }
            } else {
                attach_item = new CloudFileMessageItem(item);
            }
            // The list is changed on the callback's thread, before the post, so it already holds
            // the new item when onResult runs.
            this.configurer.list.add(attach_item);
            ThreadUtil.post(new ImagePickerNotifyRunnable(this, attach_item));
        }

    }

    private static class ImagePickerNotifyRunnable implements Runnable {
        private final ImagePickerMsgItemCallback callback;
        private final AttachItem attachItem;

        public ImagePickerNotifyRunnable(ImagePickerMsgItemCallback callback, AttachItem attachItem) {
            this.callback = callback;
            this.attachItem = attachItem;
        }

        @Override
        public void run() {
            // onResult receives the whole list, not just the new item; onAttachmentAdded then gets
            // the single item that was added.
            this.callback.configurer.listener.onResult(this.callback.configurer.list);
            this.callback.configurer.listener.onAttachmentAdded(this.attachItem);
        }

    }

    /**
     * Holds the activity, list and listener for the document flow; configure only sets the launch
     * callback and shows the config.
     */
    private static class TcntDocMenuConfigurer implements ConfigCallback<MenuConfig> {
        private final Activity activity;
        private final ArrayList list;
        private final AttachSelectListener listener;

        public TcntDocMenuConfigurer(Activity activity, ArrayList list, AttachSelectListener listener) {
            this.activity = activity;
            this.list = list;
            this.listener = listener;
        }

        @Override
        public void configure(MenuConfig config) {

            config.setCallback(new TcntDocLaunchCallback(this));
            config.show();
        }

    }

    private static class TcntDocLaunchCallback extends ResultCallback15<String> {
        private final TcntDocMenuConfigurer configurer;

        public TcntDocLaunchCallback(TcntDocMenuConfigurer configurer) {
            this.configurer = configurer;
        }

        @Override
        public void onError(int i, Throwable throwable) {
            ToastUtil2.showToast(WwUtil.getString(StringRes2.attach_select_failed), 0);
        }

        /**
         * The route is checked again at click time, so the corp state when the user taps decides
         * whether the document list or the disk list opens.
         */
        @Override
        public void onComplete(String s) {

            // 个人模式或互联网行业企业改为从微盘选择
            if (EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp() || EnterpriseMgrProvider.getInstance().isCurrentCorpInternetIndustry()) {
                QyDiskFragmentActivity_Params params = new QyDiskFragmentActivity_Params();
                // On this route picks go through createQyDiskSelector, which shows a dialog and
                // never adds to this.configurer.list or calls the listener.
                QyDiskProvider.getInstance().start_PersonalQyDiskListActivity(this.configurer.activity, 8, 4, params, AttachSelectHelper.createQyDiskSelector(this.configurer.activity));
            } else {
                // The true and 0 arguments are passed as given to the document list intent; picks
                // return through TcntDocSelectResultHandler.
                Intent intent = DocTypeManager.getInstance().getIntent_TcntDocListActivity(this.configurer.activity, true, 0, new TcntDocSelectResultHandler(this));
                WwUtil.startActivity(this.configurer.activity, intent);
            }
        }

    }

    private static class TcntDocSelectResultHandler extends IOnWeDocSelectResult {
        private final TcntDocLaunchCallback launchCallback;

        public TcntDocSelectResultHandler(TcntDocLaunchCallback launchCallback) {
            this.launchCallback = launchCallback;
        }

        /**
         * A null message and a message with none of the three supported document extensions each
         * end in a toast and add nothing; only a supported message becomes a DocItem.
         */
        @Override
        public void onSelectResult(Activity activity, LinkMessageProto.LinkMessage linkMessage) {
            Logger3.info("AttachSelectHelper", "onSelectResult");
            if (linkMessage == null) {
                ToastUtil2.showToast(WwUtil.getString(StringRes2.doc_select_failed));
            } else if (!linkMessage.hasExtension(LinkMessageProto.nEWTCNTDOCUMENTMESSAGE) && !linkMessage.hasExtension(LinkMessageProto.mERGEDOCUMENTMESSAGE) && !linkMessage.hasExtension(LinkMessageProto.vOTECRDMESSAGE)) {
                ToastUtil2.showToast(WwUtil.getString(StringRes2.doc_type_not_supported));
            } else {
                DocItem doc_item = new DocItem(linkMessage);
                this.launchCallback.configurer.list.add(doc_item);
                // The same DocItem that was added to the list is passed to the runnable, so
                // listeners can match it by reference.
                ThreadUtil.post(new TcntDocResultRunnable(this, linkMessage, doc_item));
            }
        }

    }

    private static class TcntDocResultRunnable implements Runnable {
        private final TcntDocSelectResultHandler handler;
        private final LinkMessageProto.LinkMessage linkMessage;
        private final AttachItem attachItem;

        /**
         * This form builds its own DocItem from the message, which is a different instance from
         * any DocItem already in the list.
         */
        public TcntDocResultRunnable(TcntDocSelectResultHandler handler, LinkMessageProto.LinkMessage linkMessage) {
            this(handler, linkMessage, new DocItem(linkMessage));
        }

        private TcntDocResultRunnable(TcntDocSelectResultHandler handler, LinkMessageProto.LinkMessage linkMessage, AttachItem attachItem) {
            this.handler = handler;
            this.linkMessage = linkMessage;
            this.attachItem = attachItem;
        }

        @Override
        public void run() {
            handler.launchCallback.configurer.listener.onResult(this.handler.launchCallback.configurer.list);
            // onAttachmentAdded gets the same DocItem instance that was stored in the list.
            this.handler.launchCallback.configurer.listener.onAttachmentAdded(this.attachItem);
        }

    }

    /**
     * Prepares the disk picker; the builder is cast to QyDiskSelectConfig and throws
     * ClassCastException for any other type.
     */
    private static class QyDiskPickerConfigurer implements ConfigCallback<MenuBuilder2> {
        private final ArrayList list;
        private final AttachSelectListener listener;
        private final Activity activity;

        public QyDiskPickerConfigurer(ArrayList list, AttachSelectListener listener, Activity activity) {
            this.list = list;
            this.listener = listener;
            this.activity = activity;
        }

        @Override
        public void configure(MenuBuilder2 menuBuilder2) {
            QyDiskSelectConfig config = (QyDiskSelectConfig) menuBuilder2;

            config.setCallback(new QyDiskMsgItemCallback(this));

            // The mode is set only when DocTypeManager reports file selection support: 1 for
            // personal-mode or internet-industry corps, 0 otherwise; without support the config
            // keeps whatever mode it had.
            if (DocTypeManager.getInstance().isSelectFileSupport()) {
                if (EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp() || EnterpriseMgrProvider.getInstance().isCurrentCorpInternetIndustry()) {
                    config.setMode(1);
                } else {
                    config.setMode(0);
                }
            }

            config.setTitle(WwUtil.getString(StringRes2.attach_select_tip));
            config.setActivityRef(new ActivityRef<>(this.activity));
            config.show();
        }

    }

    private static class QyDiskMsgItemCallback extends ResultCallback15<IMsgItem> {
        private final QyDiskPickerConfigurer configurer;

        public QyDiskMsgItemCallback(QyDiskPickerConfigurer configurer) {
            this.configurer = configurer;
        }

        @Override
        public void onError(int i, Throwable throwable) {
            ToastUtil2.showToast(WwUtil.getString(StringRes2.attach_select_failed), 0);
        }

        @Override
        public void onComplete(IMsgItem item) {
            if (item == null) {
                return;
            }
            AttachItem attach_item = null;
            // A message whose entity is a LinkMessage becomes a DocItem; a null entity or any
            // other type becomes a CloudFileMessageItem.
            if (item.getMessageEntity() == null || !(item.getMessageEntity() instanceof LinkMessageProto.LinkMessage)) {
                attach_item = new CloudFileMessageItem(item);
            } else {
                LinkMessageProto.LinkMessage link_msg = (LinkMessageProto.LinkMessage) item.getMessageEntity();
                attach_item = new DocItem(link_msg);
            }
            this.configurer.list.add(attach_item);

            // attach_item is assigned more than once, so it is not effectively final and the
            // lambda needs this final copy.
            final AttachItem finalAttach_item = attach_item;
            ThreadUtil.post(() -> {
                configurer.listener.onResult(configurer.list);
                configurer.listener.onAttachmentAdded(finalAttach_item);
            });
        }

    }

    /**
     * Sets up the single-item selector: one item at most, the same 26214400 (25 × 1024 × 1024)
     * limit for images and videos, and a timeout of 120000 ms, which is two minutes.
     */
    private static class FileUploadConfigurer implements ConfigCallback<FileSelector.FileSelectConfig> {
        private final ArrayList list;
        private final AttachSelectListener listener;
        private final Activity activity;

        public FileUploadConfigurer(ArrayList list, AttachSelectListener listener, Activity activity) {
            this.list = list;
            this.listener = listener;
            this.activity = activity;
        }

        @Override
        public void configure(FileSelector.FileSelectConfig config) {

            config.setCallback(new FileUploadCallback(this));
            config.maxCount = 1;
            config.imageSizeLimit = 26214400;
            config.imageSizeLimitWording = WwUtil.getString(StringRes2.attach_select_tip);
            config.videoSizeLimit = 26214400;
            config.videoSizeLimitWording = WwUtil.getString(StringRes2.attach_select_tip);
            config.activityRef = new ActivityRef<>(this.activity);
            config.timeoutMillis = 120000;
            config.onImageOversize = new Runnable() {
                @Override
                public void run() {
                }
            };
            config.show();
        }
    }

    private static class FileUploadCallback extends ResultCallback15<FileSelector.FileSelectResult> {
        private final FileUploadConfigurer configurer;

        public FileUploadCallback(FileUploadConfigurer configurer) {
            this.configurer = configurer;
        }

        @Override
        public void onError(int i, Throwable throwable) {
            ToastUtil2.showToast(WwUtil.getString(StringRes2.attach_select_failed), 0);
        }

        /**
         * A video becomes a VideoItem with its duration in whole seconds; anything else becomes a
         * LocalFileItem. Both keep the real file name from localPath, unlike the batch path, which
         * gives local files time-based names.
         */
        @Override
        public void onComplete(FileSelector.FileSelectResult item) {
            if (item == null) {
                return;
            }
            AttachItem attach_item = null;
            if (item.isVideo) {
                attach_item = new VideoItem(item.localPath, item.thumbPath, item.sourcePath, item.remoteUrl, FileUtil.getFileName(item.localPath), FileUtil.getFileSize(item.localPath), AttachSelectHelper.getMediaDurationSeconds(item.localPath), StringUtils3.bytesToUtf8(item.content));
            } else {
                attach_item = new LocalFileItem(item.localPath, FileUtil.getFileName(item.localPath), FileUtil.getFileSize(item.localPath), item.thumbPath, "", "");
            }
            // The add happens before the post, as in the other callbacks, so onResult sees the
            // list with this item in it.
            this.configurer.list.add(attach_item);

            final AttachItem finalAttach_item = attach_item;
            ThreadUtil.post(() -> {
                configurer.listener.onResult(configurer.list);
                configurer.listener.onAttachmentAdded(finalAttach_item);
            });

        }
    }

    /**
     * uploadCount is the list size taken when the upload menu was built, and only feeds the
     * maxCount below.
     */
    private static class FileUploadBatchConfigurer implements ConfigCallback<MediaPicker.PickOptions> {
        private final ArrayList list;
        private final AttachSelectListener listener;
        private final Activity activity;

        private final int uploadCount;

        public FileUploadBatchConfigurer(ArrayList list, AttachSelectListener listener, Activity activity, int uploadCount) {
            this.list = list;
            this.listener = listener;
            this.activity = activity;

            this.uploadCount = uploadCount;
        }

        @Override
        public void configure(MediaPicker.PickOptions options) {

            options.setCallback(new FileUploadBatchCallback(this));
            options.activityRef = new ActivityRef<>(this.activity);
            options.showPicker = true;
            // 最多 5 个附件，减去已有数量
            options.maxCount = 5 - this.uploadCount;
            options.showProgress = true;
            options.allowCamera = true;
            options.confirmText = WwUtil.getString(StringRes2.attach_select_tip);
            // maxSize and sizeLimit use the same 26214400 (25 × 1024 × 1024) as the single-item
            // selector.
            options.maxSize = 26214400;
            options.uploadMode = 2;
            options.sizeLimit = 26214400;
            options.compress = false;
            options.toastText = WwUtil.getString(StringRes2.attach_select_tip);
            options.onSkipped = new Runnable() {
                @Override
                public void run() {
                }
            };
            options.show();
        }

    }

    private static class FileUploadBatchCallback extends ResultCallback15<MediaPicker.MediaItem[]> {
        private final FileUploadBatchConfigurer configurer;

        public FileUploadBatchCallback(FileUploadBatchConfigurer configurer) {
            this.configurer = configurer;
        }

        @Override
        public void onError(int i, Throwable throwable) {
            ToastUtil2.showToast(WwUtil.getString(StringRes2.attach_select_failed), 0);
        }

        @Override
        public void onComplete(MediaPicker.MediaItem[] mediaItems) {
            // A null or empty array returns before anything is added or posted, so the listener is
            // not called.
            if (mediaItems == null || mediaItems.length == 0) {
                return;
            }
            final ArrayList add_list = new ArrayList<>();
            // 多选时文件名从 1 开始编号，单选时不编号
            int temp_count = -1;
            if (WwUtil.arrayLength(mediaItems) > 1) {
                temp_count = 1;
            }

            // A non-blank remoteUrl alone decides that an item becomes a VideoItem with its real
            // file name; every other item becomes a LocalFileItem with a time-based name.
            for (MediaPicker.MediaItem media_item : mediaItems) {
                if (!StringUtils3.isBlankString(media_item.remoteUrl)) {
                    VideoItem video_item = new VideoItem(media_item.localPath, media_item.thumbPath, media_item.sourcePath, media_item.remoteUrl, FileUtil.getFileName(media_item.localPath), FileUtil.getFileSize(media_item.localPath), AttachSelectHelper.getMediaDurationSeconds(media_item.localPath), StringUtils3.bytesToUtf8(media_item.content));
                    add_list.add(video_item);
                    this.configurer.list.add(video_item);
                } else {
                    LocalFileItem file_item = new LocalFileItem(media_item.localPath, AttachSelectHelper.createFileName(FileUtil.getFileExtension(media_item.localPath), temp_count), FileUtil.getFileSize(media_item.localPath), media_item.thumbPath, StringUtils3.bytesToUtf8(media_item.content), media_item.tag);
                    // The counter only advances for local items; with three local picks the names
                    // end in 1, 2 and 3, and a video among them takes no number.
                    temp_count++;
                    add_list.add(file_item);
                    this.configurer.list.add(file_item);
                }
            }
            // add_list holds only this batch, while configurer.list holds every attachment,
            // including items that were there before.
            ThreadUtil.post(new FileUploadBatchRunnable(this, add_list));
        }
    }

    private static class FileUploadBatchRunnable implements Runnable {
        private final FileUploadBatchCallback callback;
        private final ArrayList items;

        public FileUploadBatchRunnable(FileUploadBatchCallback callback, ArrayList items) {
            this.callback = callback;
            this.items = items;
        }

        @Override
        public void run() {
            // The full list goes to onResult, then only this batch goes to onAttachmentsChosen;
            // onAttachmentAdded is not called on the batch path.
            this.callback.configurer.listener.onResult(this.callback.configurer.list);
            this.callback.configurer.listener.onAttachmentsChosen(this.items);
        }

    }

    /**
     * Returns the duration in whole seconds, or 0 when anything fails: the metadata string is
     * parsed as an integer and divided by 1000 with integer division, so 4500 becomes 4. A bad
     * path, a null metadata value or a non-numeric string throws and leaves the result at 0.
     */
    private static int getMediaDurationSeconds(String videoPath) {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        int duration = 0;
        try {
            retr.setDataSource(videoPath);

            String extractMetadata = retr.extractMetadata(9);

            duration = Integer.parseInt(extractMetadata);
            duration /= 1000;

        } catch (Exception ex) {
            // ignore
        } finally {
            // Release runs in finally, so the retriever is freed both after success and after a
            // parse or data source failure.
            try {
                retr.release();
            } catch (IOException ex) {
                // the SDK declares release() to throw since API 29; a failed release frees nothing more
            }
        }

        return duration;
    }

    /**
     * Menu entry whose id and title both follow office mode each time they are read, so the same
     * instance can switch labels if the mode changes while the menu exists.
     */
    public static class TencentOfficeMenuItem extends ListMenuItem<MenuConfig> {
        public TencentOfficeMenuItem(MenuBuilder2.BuilderFactory<MenuConfig> MenuConfigBuilderFactory,
                                     ConfigCallback<MenuConfig> configCallback,
                                     ResultFiller<MenuConfig, String> resultFiller) {
            super(MenuConfigBuilderFactory, configCallback, resultFiller);
        }

        @Override
        public int getMenuId() {
            // Office mode on gives TENCENT_OFFICE_MENU_ID, off gives TENCENT_DOC_MENU_ID, the same
            // choice made when the entry is added in showFullAttachMenu.
            return ActivityStackManager2.getInstance().isEnableTencentOfficeMode() ? TENCENT_OFFICE_MENU_ID : TENCENT_DOC_MENU_ID;
        }

        @Override
        public String getTitle() {
            return WwUtil.getString(!ActivityStackManager2.getInstance().isEnableTencentOfficeMode()
                    ? StringRes2.attach_tencent_doc : StringRes2.attach_tencent_office);
        }

        @Override
        public int getIconRes() {
            // 0 is returned as the icon resource, and isVisible always returns true, so visibility
            // is decided only by whether the entry was added.
            return 0;
        }

        @Override
        public boolean isVisible() {
            return true;
        }
    }

    /**
     * 本地文件菜单项
     */
    public static class LocalFileMenuItem extends ListMenuItem<MenuConfig> {
        public LocalFileMenuItem(MenuBuilder2.BuilderFactory<MenuConfig> MenuConfigBuilderFactory,
                                 ConfigCallback<MenuConfig> configCallback,
                                 ResultFiller<MenuConfig, String> resultFiller) {
            super(MenuConfigBuilderFactory, configCallback, resultFiller);
        }

        /**
         * Id and title are fixed and do not depend on any runtime state, unlike
         * TencentOfficeMenuItem.
         */
        @Override
        public int getMenuId() {
            return LOCAL_FILE_MENU_ID;
        }

        @Override
        public String getTitle() {
            return WwUtil.getString(StringRes2.attach_local_file);
        }

        @Override
        public int getIconRes() {
            return 0;
        }

        @Override
        public boolean isVisible() {
            return true;
        }
    }

    /**
     * These getters return the static constants unchanged, for callers that look up ids by method.
     */
    public static int getLocalFileMenuId() {
        return LOCAL_FILE_MENU_ID;
    }

    public static int getTencentOfficeMenuId() {
        return TENCENT_OFFICE_MENU_ID;
    }

    public static int getTencentDocMenuId() {
        return TENCENT_DOC_MENU_ID;
    }
}
