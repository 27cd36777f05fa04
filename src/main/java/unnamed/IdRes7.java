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

    public static final int pc_image = R.id.pc_image;
    public static final int login_btn = R.id.login_btn;
    public static final int login_cancel_btn = R.id.login_cancel_btn;
    public static final int pc_desc_tv = R.id.pc_desc_tv;
    public static final int error_tips_tv = R.id.error_tips_tv;
    public static final int device_list = R.id.device_list;
    public static final int single_wrap_layout = R.id.single_wrap_layout;
    public static final int multi_wrap_layout = R.id.multi_wrap_layout;
    public static final int scan_by_other_desc_tv = R.id.scan_by_other_desc_tv;
    public static final int idBigTitle = R.id.idBigTitle;
    public static final int idActionButton = R.id.idActionButton;
    public static final int idNameInput = R.id.idNameInput;
    public static final int idPasswordInput = R.id.idPasswordInput;
    public static final int idTopBar = R.id.idTopBar;
    public static final int big_title_view = R.id.big_title_view;
    public static final int domain_input_layout = R.id.domain_input_layout;
    public static final int domain_edit_text = R.id.domain_edit_text;
    public static final int next_button = R.id.next_button;
    public static final int switch_mode_view = R.id.switch_mode_view;
    public static final int back_button = R.id.back_button;
    public static final int settingTopBar = R.id.settingTopBar;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int upper_input_layout = R.id.upper_input_layout;
    public static final int lower_input_layout = R.id.lower_input_layout;
    public static final int bigTitleView = R.id.bigTitleView;
    public static final int serverInput = R.id.serverInput;
    public static final int secondaryServerInput = R.id.secondaryServerInput;
    public static final int confirmButton = R.id.confirmButton;
    public static final int orgDomainEntry = R.id.orgDomainEntry;
    public static final int scanEntry = R.id.scanEntry;
    public static final int sidAuthTopBar = R.id.sidAuthTopBar;
    public static final int nextButton = R.id.nextButton;
    public static final int passwordInput = R.id.passwordInput;
    public static final int idActionButton2 = R.id.idActionButton2;
    public static final int idDomainInfoInput = R.id.idDomainInfoInput;
    public static final int bg_login = R.id.bg_login;
    public static final int begin = R.id.begin;
    public static final int agree_view = R.id.agree_view;
    public static final int topBar = R.id.topBar;
    public static final int bigTitle = R.id.bigTitle;
    public static final int verifyInput = R.id.verifyInput;
    public static final int verifyActionBtn = R.id.verifyActionBtn;
    public static final int verify_sub_title = R.id.verify_sub_title;
    public static final int input_verifycode = R.id.input_verifycode;
    public static final int code_re_get = R.id.code_re_get;
    public static final int count_down = R.id.count_down;
    public static final int action_btn = R.id.action_btn;
    public static final int policy_check_box = R.id.policy_check_box;
    public static final int policy_text = R.id.policy_text;

    private IdRes7() {
    }
}
