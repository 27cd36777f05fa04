package unnamed;

/**
 * Holds a single layout resource id as a static constant.
 */
public final class LayoutResIds {
    public static final int layoutId;

    static {
        layoutId = R.layout.account_setting_corporate_address_setting_layout;
    }
}
