package unnamed;

/**
 * View ids that the login pages and the international phone dialog look up, each the R id of the
 * same name.
 */
public final class IdRes7 {
    public static final int countryCodeLayout = R.id.countryCodeLayout;
    public static final int countryCodeText = R.id.countryCodeText;
    public static final int dialogHint = R.id.dialogHint;
    public static final int dialogTitle = R.id.dialogTitle;
    public static final int download_tips = R.id.download_tips;
    public static final int download_title = R.id.download_title;
    public static final int leftActionButton = R.id.leftActionButton;
    public static final int login_guide_divider_download_tips = R.id.login_guide_divider_download_tips;
    public static final int login_guide_info = R.id.login_guide_info;
    public static final int phoneInput = R.id.phoneInput;
    public static final int phoneInputLayout = R.id.phoneInputLayout;
    public static final int register_tips = R.id.register_tips;
    public static final int rightActionButton = R.id.rightActionButton;
    public static final int top_bar_view = R.id.top_bar_view;

    private IdRes7() {
    }
}
