package unnamed;

/**
 * Holds color resource ids, not resolved color values, and the layout of the cloud-service phone
 * login page (LAYOUT).
 */
public final class ResourceIds22 
{
    public static final int colorOne = R.color.color_cursor_control;
    public static final int colorTwo = R.color.taskbar_lock;
    public static final int colorThree = R.color.wwui_primary;
    public static final int LAYOUT = R.layout.login_saas_by_phone_activity;
}
