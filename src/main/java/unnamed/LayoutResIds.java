package unnamed;

/**
 * Holds layout resource ids as static constants.
 */
public final class LayoutResIds {
    public static final int layoutId;
    /** The face-beauty entry row of the join page (WwJoinFaceBeautyView). */
    public static final int joinFaceBeauty = R.layout.wm_join_face_beauty_item;
    /** A row of the send-to-mail dialog's list (AttachmentNameAdapter). */
    public static final int attachNameListItem = R.layout.attach_name_list_item;

    static {
        layoutId = R.layout.account_setting_corporate_address_setting_layout;
    }
}
