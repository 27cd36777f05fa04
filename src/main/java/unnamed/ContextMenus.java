package unnamed;

import com.tencent.wework.common.views.menu.views.DialogListMenuAdapter;

public class ContextMenus
{
    /**
     * Only mediaPickerMenu is final; the other three can be reassigned after this block runs.
     */
    public static final MenuItem2<MediaPicker.PickOptions> mediaPickerMenu;

    public static MenuItem2<CameraPhotoPicker.CameraPickerOptions> cameraPhotoMenu;

    public static MenuItem2<FileSelector.FileSelectConfig> fileSelectorMenu;

    public static MenuItem2<ContactCardPicker.CardPickerOptions> contactCardMenu;

    /**
     * The classes are loaded by name before the menu items are built. A failure is only logged,
     * and all four items are still created.
     */
    static
    {
        // 先按类名加载这些类，再创建菜单项
        try
        {
            Class.forName("rcb");
            Class.forName("uud");
            Class.forName("pic");

        }
        catch (Exception e)
        {
            Logger2.logException("ContextMenu", e);
        }
        mediaPickerMenu = new MenuItem2<>(DialogItemType.mediaPicker, new MediaPicker());
        cameraPhotoMenu = new MenuItem2<>(DialogItemType.cameraPhoto, new CameraPhotoPicker());
        fileSelectorMenu = new MenuItem2<>(DialogItemType.fileSelector, new FileSelector());
        contactCardMenu = new MenuItem2<>(DialogItemType.contactCard, new ContactCardPicker());
    }

    /** The web page entry (WebLinkPicker). */
    public static final MenuItem2<WebLinkPicker> WEB_LINK_PICK = new MenuItem2<>(DialogItemType.LINK_MESSAGE, WebLinkPicker.FACTORY);

    /** The document entry (DocumentPicker). */
    public static final MenuItem2<DocumentPicker.Options> documentPickMenu = new MenuItem2<>(DialogItemType.DOCUMENT, new DocumentPicker());

    /** The entry that picks a saved message's file or image (FavorFileSelector). */
    public static MenuItem2 chatPickItem = new MenuItem2<>(DialogItemType.FAVORITE, new FavorFileSelector());

    /** The saved-message entry under the name the attachment picker (AttachSelectHelper) uses. */
    public static final MenuItem2 ALBUM_SELECT_MENU_ITEM = chatPickItem;

    public static MenuItem2 menuSlotI;
    public static MenuItem2 menuSlotJ;
    public static MenuItem2 menuSlotB;
    public static MenuItem2 menuSlotC;
    public static MenuItem2 menuSlotD;
    public static MenuItem2 menuSlotE;

    /** The camera entry: a photo or a video shot in the app (FileSelector in camera mode). */
    public static final MenuItem2<FileSelector.FileSelectConfig> cameraMenu = new MenuItem2<>(DialogItemType.CAMERA_MEDIA, new FileSelector(true));

    /** The drive-file entry (CloudDiskSelector). */
    public static final MenuItem2<CloudDiskSelector> cloudDiskMenu = new MenuItem2<>(DialogItemType.CLOUD_DISK_FILE, CloudDiskSelector.FACTORY);

    /** The drive entry under the name the attachment picker (AttachSelectHelper) uses. */
    public static final MenuItem2<CloudDiskSelector> QY_DISK_SELECT_MENU_ITEM = cloudDiskMenu;

    /** The mini-program entry (AppDataPicker). */
    public static final MenuItem2<AppDataPicker.AppDataOptions> miniProgramMenu = new MenuItem2<>(DialogItemType.MINI_PROGRAM, new AppDataPicker());

    /** The same mini-program entry, under the name the welcome-message page uses. */
    public static final MenuItem2<AppDataPicker.AppDataOptions> APP_PICK = miniProgramMenu;

    /** The welcome message's link entry: built by its page on first use. */
    public static MenuItem2<AppDataPicker.AppDataOptions> linkPickMenu;

    /*
     * The send pages' report keys compare a picked entry's id with these: the drive file is the
     * drive-file entry; the favorites and drive-space entries have their ids but no picker yet.
     */
    static
    {
        menuSlotD = cloudDiskMenu;
        menuSlotB = new MenuItem2<>(DialogItemType.FAVORITE, null);
        menuSlotC = new MenuItem2<>(DialogItemType.CLOUD_DISK_SPACE, null);
        localFile = jdbMenu = documentPickMenu;
        favorite = menuSlotB;
        wediskFile = menuSlotD;
        wediskSpace = menuSlotC;
    }

    /** The send pages' names for these entries: the local file, the favorites, the drive file and space. */
    public static MenuItem2 localFile;
    public static MenuItem2 jdbMenu;
    public static MenuItem2 favorite;
    public static MenuItem2 wediskFile;
    public static MenuItem2 wediskSpace;

    /** The kind of the camera entry, as its menu item reports it. */
    public static final class Camera
    {
        public static final int sourceType = DialogItemType.cameraPhoto;
    }

    public static DialogListMenuAdapter newDialogAdapter()
    {
        return new DialogListMenuAdapter();
    }
}
