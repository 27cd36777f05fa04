/*
 * Gathers int constants under fixed names for callers to read; there are no methods. The first
 * block gives literal numbers to ICON_ and IMAGE_ names, built from a letter plus an optional 0 or
 * 1 suffix. The second block, from defaultAvatar on, aliases R.drawable fields. The literal fields
 * are constant expressions, so Java copies their values into any class that uses them when that
 * class compiles. A change to one of them reaches a caller only after that caller is recompiled.
 */
package unnamed;

/**
 * Final with no written constructor, so Java supplies a public no-argument one; every member is
 * static, so an instance would hold no data.
 */
public final class DrawableIds {
  /**
   * ICON_A through ICON_Z are 26 literals that rise strictly with the letter, from 2131235925 to
   * 2131236238. The step between neighbours varies (ICON_D to ICON_E is 1, ICON_Y to ICON_Z is
   * 145), so no letter's value can be worked out from another's.
   */
  public static final int ICON_A = 2131235925;

  /**
   * Each plain ICON_ letter has a partner with suffix 0 declared right after it. The partners also
   * rise with the letter, from 2131239845 at ICON_A0 to 2131240107 at ICON_Z0, and each is larger
   * than every plain ICON_ value, so the two sets never share a number.
   */
  public static final int ICON_A0 = 2131239845;

  public static final int ICON_B = 2131235991;

  public static final int ICON_B0 = 2131239874;

  public static final int ICON_C = 2131236005;

  public static final int ICON_C0 = 2131239967;

  public static final int ICON_D = 2131236012;

  public static final int ICON_D0 = 2131239981;

  public static final int ICON_E = 2131236013;

  public static final int ICON_E0 = 2131240029;

  public static final int ICON_F = 2131236047;

  public static final int ICON_F0 = 2131240035;

  public static final int ICON_G = 2131236050;

  public static final int ICON_G0 = 2131240036;

  public static final int ICON_H = 2131236065;

  public static final int ICON_H0 = 2131240043;

  public static final int ICON_I = 2131236067;

  public static final int ICON_I0 = 2131240049;

  public static final int ICON_J = 2131236068;

  public static final int ICON_J0 = 2131240063;

  /**
   * From ICON_K to ICON_R the values run exactly one apart (2131236071 to 2131236078), and their
   * partners ICON_K0 to ICON_R0 do the same (2131240068 to 2131240075).
   */
  public static final int ICON_K = 2131236071;

  public static final int ICON_K0 = 2131240068;

  public static final int ICON_L = 2131236072;

  public static final int ICON_L0 = 2131240069;

  public static final int ICON_M = 2131236073;

  public static final int ICON_M0 = 2131240070;

  public static final int ICON_N = 2131236074;

  public static final int ICON_N0 = 2131240071;

  public static final int ICON_O = 2131236075;

  public static final int ICON_O0 = 2131240072;

  public static final int ICON_P = 2131236076;

  public static final int ICON_P0 = 2131240073;

  public static final int ICON_Q = 2131236077;

  public static final int ICON_Q0 = 2131240074;

  public static final int ICON_R = 2131236078;

  public static final int ICON_R0 = 2131240075;

  /**
   * After ICON_R the one-apart run breaks: ICON_S is 4 above ICON_R and ICON_T is 4 above ICON_S,
   * then the steps shrink again to 1 or 3 up to ICON_Y.
   */
  public static final int ICON_S = 2131236082;

  public static final int ICON_S0 = 2131240078;

  public static final int ICON_T = 2131236086;

  public static final int ICON_T0 = 2131240079;

  public static final int ICON_U = 2131236087;

  public static final int ICON_U0 = 2131240084;

  public static final int ICON_V = 2131236090;

  public static final int ICON_V0 = 2131240092;

  public static final int ICON_W = 2131236091;

  public static final int ICON_W0 = 2131240095;

  public static final int ICON_X = 2131236092;

  public static final int ICON_X0 = 2131240096;

  public static final int ICON_Y = 2131236093;

  public static final int ICON_Y0 = 2131240097;

  /**
   * ICON_Z is the largest plain ICON_ value, and its step of 145 above ICON_Y is the widest in
   * that set.
   */
  public static final int ICON_Z = 2131236238;

  /**
   * ICON_Z0 (2131240107) is the largest ICON_ constant; the suffix-1 IMAGE_ values begin just
   * above it, at 2131240112.
   */
  public static final int ICON_Z0 = 2131240107;

  /**
   * IMAGE_a through IMAGE_z use lowercase letters and rise strictly from 2131231053 to 2131235924.
   * That top value is one below ICON_A, so the plain IMAGE_ set lies wholly beneath the ICON_ set.
   */
  public static final int IMAGE_a = 2131231053;

  /**
   * The suffix-0 IMAGE_ values rise with the letter, from 2131236517 at IMAGE_a0 to 2131239837 at
   * IMAGE_z0. That range falls between ICON_Z and ICON_A0, so it shares no value with either ICON_
   * set.
   */
  public static final int IMAGE_a0 = 2131236517;

  /**
   * Only the letters a to i have a suffix-1 constant. IMAGE_a1 to IMAGE_f1 run one apart
   * (2131240112 to 2131240117), and IMAGE_g1 and IMAGE_h1 follow at 2131240123 and 2131240124.
   */
  public static final int IMAGE_a1 = 2131240112;

  public static final int IMAGE_b = 2131231273;

  public static final int IMAGE_b0 = 2131236518;

  public static final int IMAGE_b1 = 2131240113;

  public static final int IMAGE_c = 2131231292;

  public static final int IMAGE_c0 = 2131236675;

  public static final int IMAGE_c1 = 2131240114;

  public static final int IMAGE_d = 2131231470;

  public static final int IMAGE_d0 = 2131237871;

  public static final int IMAGE_d1 = 2131240115;

  public static final int IMAGE_e = 2131231471;

  public static final int IMAGE_e0 = 2131237881;

  public static final int IMAGE_e1 = 2131240116;

  public static final int IMAGE_f = 2131231472;

  public static final int IMAGE_f0 = 2131237886;

  public static final int IMAGE_f1 = 2131240117;

  public static final int IMAGE_g = 2131231796;

  public static final int IMAGE_g0 = 2131238551;

  public static final int IMAGE_g1 = 2131240123;

  public static final int IMAGE_h = 2131232164;

  public static final int IMAGE_h0 = 2131238552;

  public static final int IMAGE_h1 = 2131240124;

  public static final int IMAGE_i = 2131234696;

  public static final int IMAGE_i0 = 2131238553;

  /**
   * IMAGE_i1 (2131242454) is the largest literal in the class: 2330 above IMAGE_h1, and the last
   * suffix-1 constant.
   */
  public static final int IMAGE_i1 = 2131242454;

  /**
   * From IMAGE_j on, each letter has only its plain and suffix-0 forms, so no IMAGE_j1 or later
   * suffix-1 field exists to refer to.
   */
  public static final int IMAGE_j = 2131235434;

  public static final int IMAGE_j0 = 2131238554;

  public static final int IMAGE_k = 2131235437;

  public static final int IMAGE_k0 = 2131238698;

  public static final int IMAGE_l = 2131235438;

  public static final int IMAGE_l0 = 2131238702;

  public static final int IMAGE_m = 2131235441;

  public static final int IMAGE_m0 = 2131239092;

  public static final int IMAGE_n = 2131235446;

  /**
   * IMAGE_n0 to IMAGE_u0 run exactly one apart (2131239119 to 2131239126), and IMAGE_v0 then steps
   * by 2, to 2131239128.
   */
  public static final int IMAGE_n0 = 2131239119;

  public static final int IMAGE_o = 2131235452;

  public static final int IMAGE_o0 = 2131239120;

  /**
   * IMAGE_p to IMAGE_s run one apart too (2131235816 to 2131235819), while IMAGE_t jumps 33 above
   * IMAGE_s.
   */
  public static final int IMAGE_p = 2131235816;

  public static final int IMAGE_p0 = 2131239121;

  public static final int IMAGE_q = 2131235817;

  public static final int IMAGE_q0 = 2131239122;

  public static final int IMAGE_r = 2131235818;

  public static final int IMAGE_r0 = 2131239123;

  public static final int IMAGE_s = 2131235819;

  public static final int IMAGE_s0 = 2131239124;

  public static final int IMAGE_t = 2131235852;

  public static final int IMAGE_t0 = 2131239125;

  public static final int IMAGE_u = 2131235881;

  public static final int IMAGE_u0 = 2131239126;

  public static final int IMAGE_v = 2131235897;

  public static final int IMAGE_v0 = 2131239128;

  public static final int IMAGE_w = 2131235898;

  public static final int IMAGE_w0 = 2131239129;

  public static final int IMAGE_x = 2131235901;

  public static final int IMAGE_x0 = 2131239170;

  public static final int IMAGE_y = 2131235902;

  public static final int IMAGE_y0 = 2131239832;

  public static final int IMAGE_z = 2131235924;

  /**
   * The literal block ends here with 113 values: 26 in each ICON_ set, 26 in the plain and
   * suffix-0 IMAGE_ sets, and 9 with suffix 1. Each set rises strictly and the five ranges do not
   * overlap, so no two literals are equal. A switch using several of them as case labels relies on
   * that, since Java rejects duplicate case labels.
   */
  public static final int IMAGE_z0 = 2131239837;

    /**
     * From here each value comes from R.drawable rather than a literal, so it follows whatever R
     * holds, while the literal fields above stay fixed whatever R becomes.
     */
    public static final int defaultAvatar = R.drawable.defaultAvatar;
    /**
     * defaultAvatar here and default_avatar in the main list are two different R.drawable fields.
     * Swapping one name for the other still compiles but hands a caller the other R value.
     */
    public static final int defaultEmptyIcon = R.drawable.defaultEmptyIcon;
    public static final int photo_m = R.drawable.photo_m;
    public static final int shape_e1effe_12dp = R.drawable.shape_e1effe_12dp;

    // Names that the callers read, each the R resource of the same name.
    public static final int action_add_bg = R.drawable.action_add_bg;
    /**
     * action_add_bg and action_added_bg differ by two letters yet read separate R fields, so a
     * slip between them compiles cleanly and picks the other value.
     */
    public static final int action_added_bg = R.drawable.action_added_bg;
    public static final int action_background = R.drawable.action_background;
    public static final int add_account_icon = R.drawable.add_account_icon;
    public static final int amIcon = R.drawable.amIcon;
    /**
     * APP_CARD keeps the upper-case spelling of the R field it copies, as do ITEM_BACKGROUND,
     * OPERATION_BACKGROUND, SMILEY_ADD and TOP_MORE. Java names are case-sensitive, so a
     * lower-case spelling would be a different field.
     */
    public static final int APP_CARD = R.drawable.APP_CARD;
    public static final int apply_result_icon = R.drawable.apply_result_icon;
    public static final int apply_sent_icon = R.drawable.apply_sent_icon;
    public static final int arrow_down = R.drawable.arrow_down;
    public static final int arrow_up = R.drawable.arrow_up;
    public static final int arrowIcon = R.drawable.arrowIcon;
    public static final int assistant_action_background = R.drawable.assistant_action_background;
    public static final int attachmentBackground = R.drawable.attachmentBackground;
    public static final int audit_icon = R.drawable.audit_icon;
    /**
     * back_icon, back_icon_default, back_icon_from_setting and backIcon are four fields over four
     * R names, and nothing here makes their values equal. Any one of them can change in R without
     * affecting the others.
     */
    public static final int back_icon = R.drawable.back_icon;
    public static final int back_icon_default = R.drawable.back_icon_default;
    public static final int back_icon_from_setting = R.drawable.back_icon_from_setting;
    public static final int backIcon = R.drawable.backIcon;
    public static final int bg_list_item = R.drawable.bg_list_item;
    public static final int bg_list_item_stickied = R.drawable.bg_list_item_stickied;
    public static final int bg_moments_menu_more_lis = R.drawable.bg_moments_menu_more_lis;
    public static final int bg_moments_menu_msg_from_customer_lis = R.drawable.bg_moments_menu_msg_from_customer_lis;
    public static final int bg_moments_menu_notification_icon = R.drawable.bg_moments_menu_notification_icon;
    public static final int bg_tab_moings_item_lis = R.drawable.bg_tab_moings_item_lis;
    public static final int bg_tab_setting_icon = R.drawable.bg_tab_setting_icon;
    public static final int bg_tab_statistics_icon = R.drawable.bg_tab_statistics_icon;
    public static final int bgBusinessCardSwitch = R.drawable.bgBusinessCardSwitch;
    public static final int book_meeting_more_bg = R.drawable.book_meeting_more_bg;
    /**
     * bottom_tab_background and bottomTabBackground spell the same words in two styles but copy
     * different R fields. The same holds for right_arrow and rightArrow, default_image and
     * defaultImage, and ITEM_BACKGROUND and itemBackground.
     */
    public static final int bottom_tab_background = R.drawable.bottom_tab_background;
    public static final int bottomTabBackground = R.drawable.bottomTabBackground;
    public static final int btn_back_selector = R.drawable.btn_back_selector;
    public static final int busy_mid_bg = R.drawable.busy_mid_bg;
    public static final int busy_state_icon = R.drawable.busy_state_icon;
    public static final int busyIcon = R.drawable.busyIcon;
    public static final int buttonOneIcon = R.drawable.buttonOneIcon;
    public static final int calendarColorDot = R.drawable.calendarColorDot;
    public static final int card_icon_default = R.drawable.card_icon_default;
    public static final int cardBackground = R.drawable.cardBackground;
    public static final int changeShowTypeIcon = R.drawable.changeShowTypeIcon;
    /**
     * The check_ fields give each of three states (checked, unable, unchecked) both a plain and a
     * _new form, six R names in all. checkedIcon and uncheckedIcon further down are separate
     * again.
     */
    public static final int check_checked = R.drawable.check_checked;
    public static final int check_checked_new = R.drawable.check_checked_new;
    public static final int check_unable = R.drawable.check_unable;
    public static final int check_unable_new = R.drawable.check_unable_new;
    public static final int check_unchecked = R.drawable.check_unchecked;
    public static final int check_unchecked_new = R.drawable.check_unchecked_new;
    public static final int checkedIcon = R.drawable.checkedIcon;
    public static final int clearIcon = R.drawable.clearIcon;
    public static final int collection_vote_bottom_icon = R.drawable.collection_vote_bottom_icon;
    public static final int collection_vote_option_gray_icon = R.drawable.collection_vote_option_gray_icon;
    public static final int collection_vote_option_icon = R.drawable.collection_vote_option_icon;
    public static final int common_icon_fail = R.drawable.common_icon_fail;
    public static final int config_type_button_icon = R.drawable.config_type_button_icon;
    public static final int contactTabIcon = R.drawable.contactTabIcon;
    public static final int convert_done_icon = R.drawable.convert_done_icon;
    public static final int convert_loading_icon = R.drawable.convert_loading_icon;
    public static final int corpFolderIcon = R.drawable.corpFolderIcon;
    public static final int cover_list_icon = R.drawable.cover_list_icon;
    public static final int dateViewBackground = R.drawable.dateViewBackground;
    public static final int daySelectBackground = R.drawable.daySelectBackground;
    public static final int decrypt_loading_anim = R.drawable.decrypt_loading_anim;
    public static final int decrypt_retry_icon = R.drawable.decrypt_retry_icon;
    /**
     * default_avatar, together with defaultAvatar above and ic_avatar_default below, makes three
     * distinct R copies with similar names; each caller gets exactly the one it names.
     */
    public static final int default_avatar = R.drawable.default_avatar;
    public static final int default_icon = R.drawable.default_icon;
    public static final int default_icon_item = R.drawable.default_icon_item;
    /**
     * default_image, defaultImage, image_default and url_image_default are four separate R copies;
     * renaming or removing one leaves the other three unchanged.
     */
    public static final int default_image = R.drawable.default_image;
    public static final int default_robot_avatar = R.drawable.default_robot_avatar;
    public static final int default_room_avatar = R.drawable.default_room_avatar;
    public static final int default_thumb = R.drawable.default_thumb;
    public static final int defaultButtonIcon = R.drawable.defaultButtonIcon;
    public static final int defaultFileIcon = R.drawable.defaultFileIcon;
    public static final int defaultFileTypeIcon = R.drawable.defaultFileTypeIcon;
    public static final int defaultImage = R.drawable.defaultImage;
    public static final int defaultShareIcon = R.drawable.defaultShareIcon;
    public static final int deleteIcon = R.drawable.deleteIcon;
    public static final int deleteMenuIcon = R.drawable.deleteMenuIcon;
    public static final int dmcLinkAnimation = R.drawable.dmcLinkAnimation;
    public static final int dmcLinkDisconnected = R.drawable.dmcLinkDisconnected;
    public static final int dmcLinkStopped = R.drawable.dmcLinkStopped;
    public static final int docCardBackground = R.drawable.docCardBackground;
    public static final int docDefaultIcon = R.drawable.docDefaultIcon;
    public static final int docIcon = R.drawable.docIcon;
    public static final int docTabIcon = R.drawable.docTabIcon;
    /**
     * docType1Icon and docTypeOneIcon write the number as a digit and as a word, and each copies
     * its own R field.
     */
    public static final int docType1Icon = R.drawable.docType1Icon;
    public static final int docTypeOneIcon = R.drawable.docTypeOneIcon;
    public static final int drawable_back = R.drawable.drawable_back;
    public static final int drawable_finger_print = R.drawable.drawable_finger_print;
    public static final int duigou = R.drawable.duigou;
    public static final int editIcon = R.drawable.editIcon;
    public static final int empty_customer_service = R.drawable.empty_customer_service;
    public static final int empty_filter_image = R.drawable.empty_filter_image;
    public static final int empty_view_icon = R.drawable.empty_view_icon;
    public static final int empty_view_image = R.drawable.empty_view_image;
    public static final int empty_welcome_icon = R.drawable.empty_welcome_icon;
    public static final int emptyIcon = R.drawable.emptyIcon;
    public static final int encrypt_fail_bubble_bg = R.drawable.encrypt_fail_bubble_bg;
    public static final int expand_arrow_collapsed = R.drawable.expand_arrow_collapsed;
    public static final int expand_arrow_expanded = R.drawable.expand_arrow_expanded;
    public static final int exportLoadingAnim = R.drawable.exportLoadingAnim;
    public static final int favoriteMenuIcon = R.drawable.favoriteMenuIcon;
    public static final int fingerprint_back_icon = R.drawable.fingerprint_back_icon;
    public static final int forbidAccessIcon = R.drawable.forbidAccessIcon;
    public static final int forbiddenCheckedIcon = R.drawable.forbiddenCheckedIcon;
    public static final int forbiddenUncheckedIcon = R.drawable.forbiddenUncheckedIcon;
    public static final int forwardIcon = R.drawable.forwardIcon;
    public static final int forwardMenuIcon = R.drawable.forwardMenuIcon;
    public static final int free_mid_bg = R.drawable.free_mid_bg;
    public static final int genderDefaultIcon = R.drawable.genderDefaultIcon;
    public static final int genderTwoIcon = R.drawable.genderTwoIcon;
    public static final int gengduo02off = R.drawable.gengduo02off;
    public static final int group_send_notify_alt_icon = R.drawable.group_send_notify_alt_icon;
    public static final int group_send_notify_icon = R.drawable.group_send_notify_icon;
    public static final int groupIcon = R.drawable.groupIcon;
    public static final int groupSearchEmptyIcon = R.drawable.groupSearchEmptyIcon;
    public static final int halfHourLine = R.drawable.halfHourLine;
    public static final int headRightIcon = R.drawable.headRightIcon;
    public static final int hintIcon = R.drawable.hintIcon;
    public static final int ic_avatar_default = R.drawable.ic_avatar_default;
    public static final int ic_default_never_see_boss = R.drawable.ic_default_never_see_boss;
    public static final int ic_verify_failed = R.drawable.ic_verify_failed;
    public static final int ic_verify_primary = R.drawable.ic_verify_primary;
    public static final int ic_verify_secondary = R.drawable.ic_verify_secondary;
    public static final int ic_verify_success = R.drawable.ic_verify_success;
    public static final int ic_video_off = R.drawable.ic_video_off;
    public static final int ic_video_on = R.drawable.ic_video_on;
    public static final int icon_back = R.drawable.icon_back;
    public static final int icon_close = R.drawable.icon_close;
    public static final int icon_confirm = R.drawable.icon_confirm;
    public static final int icon_error = R.drawable.icon_error;
    public static final int icon_menu = R.drawable.icon_menu;
    public static final int icon_moments_cover_add_bg = R.drawable.icon_moments_cover_add_bg;
    public static final int icon_moments_cover_add_camera = R.drawable.icon_moments_cover_add_camera;
    public static final int icon_moments_cover_add_gray = R.drawable.icon_moments_cover_add_gray;
    public static final int icon_moments_cover_empty = R.drawable.icon_moments_cover_empty;
    public static final int icon_more = R.drawable.icon_more;
    public static final int icon_msg_sending = R.drawable.icon_msg_sending;
    public static final int icon_msg_sent = R.drawable.icon_msg_sent;
    public static final int icon_open_app = R.drawable.icon_open_app;
    public static final int icon_scope_default = R.drawable.icon_scope_default;
    public static final int icon_scope_selected = R.drawable.icon_scope_selected;
    public static final int icon_server_group = R.drawable.icon_server_group;
    public static final int icon_toast_fail = R.drawable.icon_toast_fail;
    /**
     * icon_top_bar_back and icon_topbar_back differ only by an underscore and read separate R
     * fields, as do top_bar_back and topBarBack further down.
     */
    public static final int icon_top_bar_back = R.drawable.icon_top_bar_back;
    public static final int icon_topbar_back = R.drawable.icon_topbar_back;
    public static final int icon_topbar_closed = R.drawable.icon_topbar_closed;
    public static final int icon_upper_j2 = R.drawable.icon_upper_j2;
    public static final int iconCalendarHidden = R.drawable.iconCalendarHidden;
    public static final int iconCalendarShown = R.drawable.iconCalendarShown;
    /**
     * iconPasswordHidden and iconPasswordVisible are distinct from passwordHiddenIcon,
     * passwordVisibleIcon and qmui_icon_password_visible below, each taken from its own R name.
     */
    public static final int iconPasswordHidden = R.drawable.iconPasswordHidden;
    public static final int iconPasswordVisible = R.drawable.iconPasswordVisible;
    public static final int image_default = R.drawable.image_default;
    public static final int imageIcon = R.drawable.imageIcon;
    public static final int inactiveStatusIcon = R.drawable.inactiveStatusIcon;
    public static final int inviteLinkIcon = R.drawable.inviteLinkIcon;
    /**
     * ITEM_BACKGROUND and itemBackground differ only in case and separator; Java treats them as
     * unrelated fields.
     */
    public static final int ITEM_BACKGROUND = R.drawable.ITEM_BACKGROUND;
    public static final int itemBackground = R.drawable.itemBackground;
    public static final int lib_back_btn_selector = R.drawable.lib_back_btn_selector;
    public static final int linkIcon = R.drawable.linkIcon;
    public static final int linkImagePlaceholder = R.drawable.linkImagePlaceholder;
    public static final int list_check_icon = R.drawable.list_check_icon;
    public static final int listItemBackground = R.drawable.listItemBackground;
    public static final int mailTabIcon = R.drawable.mailTabIcon;
    public static final int main_icon_back = R.drawable.main_icon_back;
    public static final int manage_room_icon = R.drawable.manage_room_icon;
    public static final int medical_notification_icon = R.drawable.medical_notification_icon;
    public static final int meeting_btn_bg = R.drawable.meeting_btn_bg;
    public static final int meeting_ended_icon = R.drawable.meeting_ended_icon;
    public static final int meeting_enter_btn_bg = R.drawable.meeting_enter_btn_bg;
    public static final int meeting_ongoing_header_bg = R.drawable.meeting_ongoing_header_bg;
    public static final int meeting_ongoing_header_bg_night = R.drawable.meeting_ongoing_header_bg_night;
    public static final int meeting_other_device_btn_bg = R.drawable.meeting_other_device_btn_bg;
    public static final int meeting_state_icon = R.drawable.meeting_state_icon;
    public static final int memberListArrow = R.drawable.memberListArrow;
    public static final int menu_create_collect = R.drawable.menu_create_collect;
    public static final int menu_create_doc = R.drawable.menu_create_doc;
    public static final int menu_create_more = R.drawable.menu_create_more;
    public static final int menu_create_sheet = R.drawable.menu_create_sheet;
    public static final int menu_icon = R.drawable.menu_icon;
    public static final int menuContentActionIcon = R.drawable.menuContentActionIcon;
    public static final int menuCopyIcon = R.drawable.menuCopyIcon;
    public static final int menuExtraActionIcon = R.drawable.menuExtraActionIcon;
    public static final int menuForwardIcon = R.drawable.menuForwardIcon;
    public static final int menuSelectTextIcon = R.drawable.menuSelectTextIcon;
    public static final int menuTrailingActionIcon = R.drawable.menuTrailingActionIcon;
    public static final int messageDisabledIcon = R.drawable.messageDisabledIcon;
    public static final int messageTabIcon = R.drawable.messageTabIcon;
    public static final int moment_like_icon = R.drawable.moment_like_icon;
    public static final int moments_add_pic = R.drawable.moments_add_pic;
    public static final int moments_add_pic_alt_theme = R.drawable.moments_add_pic_alt_theme;
    public static final int moments_empty_icon = R.drawable.moments_empty_icon;
    public static final int moments_welcome_img = R.drawable.moments_welcome_img;
    public static final int moments_welcome_img_edu_train = R.drawable.moments_welcome_img_edu_train;
    public static final int moments_welcome_img_education = R.drawable.moments_welcome_img_education;
    public static final int moments_welcome_img_industry = R.drawable.moments_welcome_img_industry;
    public static final int more_icon = R.drawable.more_icon;
    public static final int multiSelectMenuIcon = R.drawable.multiSelectMenuIcon;
    public static final int my_drive_icon = R.drawable.my_drive_icon;
    public static final int networkErrorImage = R.drawable.networkErrorImage;
    public static final int new_tag_icon = R.drawable.new_tag_icon;
    public static final int newEventBackground = R.drawable.newEventBackground;
    public static final int noNetwork = R.drawable.noNetwork;
    public static final int notification_card_bg = R.drawable.notification_card_bg;
    public static final int notificationIcon = R.drawable.notificationIcon;
    /**
     * OPERATION_BACKGROUND and OPERATION_BACKGROUND_SENT are a pair of upper-case R copies
     * distinguished only by the _SENT suffix.
     */
    public static final int OPERATION_BACKGROUND = R.drawable.OPERATION_BACKGROUND;
    public static final int OPERATION_BACKGROUND_SENT = R.drawable.OPERATION_BACKGROUND_SENT;
    /**
     * The operation_icon_ fields are numbered 0 to 3, so a caller that picks one by number has
     * entries only for those four indexes.
     */
    public static final int operation_icon_0 = R.drawable.operation_icon_0;
    public static final int operation_icon_1 = R.drawable.operation_icon_1;
    public static final int operation_icon_2 = R.drawable.operation_icon_2;
    public static final int operation_icon_3 = R.drawable.operation_icon_3;
    public static final int outContactsEmptyIcon = R.drawable.outContactsEmptyIcon;
    public static final int passwordHiddenIcon = R.drawable.passwordHiddenIcon;
    public static final int passwordVisibleIcon = R.drawable.passwordVisibleIcon;
    public static final int personalWorkIcon = R.drawable.personalWorkIcon;
    public static final int personalWorkStatusIcon = R.drawable.personalWorkStatusIcon;
    public static final int photo_placeholder = R.drawable.photo_placeholder;
    public static final int pinwai_close = R.drawable.pinwai_close;
    public static final int plain_more_icon = R.drawable.plain_more_icon;
    public static final int pmIcon = R.drawable.pmIcon;
    public static final int prepare_send_item_bg = R.drawable.prepare_send_item_bg;
    public static final int product_album_add_pic = R.drawable.product_album_add_pic;
    public static final int profile_entry = R.drawable.profile_entry;
    public static final int profile_entry_new = R.drawable.profile_entry_new;
    public static final int qmui_icon_password_visible = R.drawable.qmui_icon_password_visible;
    public static final int qrcodeIcon = R.drawable.qrcodeIcon;
    public static final int record_btn_bg_normal = R.drawable.record_btn_bg_normal;
    public static final int record_bubble_bg = R.drawable.record_bubble_bg;
    public static final int record_bubble_bg_touched = R.drawable.record_bubble_bg_touched;
    public static final int record_cancel_btn_bg_selected = R.drawable.record_cancel_btn_bg_selected;
    public static final int record_to_text_btn_bg_selected = R.drawable.record_to_text_btn_bg_selected;
    public static final int red_envelope_ack_icon = R.drawable.red_envelope_ack_icon;
    public static final int refreshCardIcon = R.drawable.refreshCardIcon;
    public static final int reply_arrow = R.drawable.reply_arrow;
    public static final int resignationIcon = R.drawable.resignationIcon;
    public static final int revokeIcon = R.drawable.revokeIcon;
    public static final int revokeMenuIcon = R.drawable.revokeMenuIcon;
    /**
     * right_action_btn_bg_mode_ fields exist for modes 1, 2, 3 and 5 only; this class has no
     * mode_4 field.
     */
    public static final int right_action_btn_bg_mode_1 = R.drawable.right_action_btn_bg_mode_1;
    public static final int right_action_btn_bg_mode_2 = R.drawable.right_action_btn_bg_mode_2;
    public static final int right_action_btn_bg_mode_3 = R.drawable.right_action_btn_bg_mode_3;
    public static final int right_action_btn_bg_mode_5 = R.drawable.right_action_btn_bg_mode_5;
    public static final int right_arrow = R.drawable.right_arrow;
    public static final int right_indicator = R.drawable.right_indicator;
    public static final int rightArrow = R.drawable.rightArrow;
    public static final int robot_guide_empty_image = R.drawable.robot_guide_empty_image;
    public static final int schedule_item_bg = R.drawable.schedule_item_bg;
    public static final int se_native_textview_hide_icon = R.drawable.se_native_textview_hide_icon;
    public static final int search_empty_image = R.drawable.search_empty_image;
    public static final int searchEmptyIcon = R.drawable.searchEmptyIcon;
    public static final int sectionHeaderBackground = R.drawable.sectionHeaderBackground;
    public static final int securityAlertIcon = R.drawable.securityAlertIcon;
    public static final int selectable_more_icon = R.drawable.selectable_more_icon;
    public static final int selectAdminIcon = R.drawable.selectAdminIcon;
    public static final int selectedButtonIcon = R.drawable.selectedButtonIcon;
    public static final int settingTabIcon = R.drawable.settingTabIcon;
    public static final int signature_empty_icon = R.drawable.signature_empty_icon;
    public static final int signature_icon = R.drawable.signature_icon;
    public static final int smart_proxy_icon = R.drawable.smart_proxy_icon;
    public static final int SMILEY_ADD = R.drawable.SMILEY_ADD;
    public static final int space_icon = R.drawable.space_icon;
    public static final int sph_cover_default = R.drawable.sph_cover_default;
    public static final int statusBadgeBackground = R.drawable.statusBadgeBackground;
    public static final int tabAppIcon = R.drawable.tabAppIcon;
    public static final int tabAppIconDefault = R.drawable.tabAppIconDefault;
    public static final int tabAppIconSelected = R.drawable.tabAppIconSelected;
    public static final int text_item_background = R.drawable.text_item_background;
    public static final int timeCursor = R.drawable.timeCursor;
    public static final int toast_icon_fail = R.drawable.toast_icon_fail;
    public static final int toast_icon_success = R.drawable.toast_icon_success;
    public static final int toastIcon = R.drawable.toastIcon;
    public static final int toll_card_join_btn_bg = R.drawable.toll_card_join_btn_bg;
    public static final int top_bar_add = R.drawable.top_bar_add;
    public static final int top_bar_back = R.drawable.top_bar_back;
    public static final int top_bar_back_icon = R.drawable.top_bar_back_icon;
    public static final int top_bar_button_bg = R.drawable.top_bar_button_bg;
    public static final int top_bar_clear = R.drawable.top_bar_clear;
    public static final int top_bar_close = R.drawable.top_bar_close;
    public static final int top_bar_close_icon = R.drawable.top_bar_close_icon;
    public static final int top_bar_detail_icon = R.drawable.top_bar_detail_icon;
    public static final int top_bar_done_bg = R.drawable.top_bar_done_bg;
    /**
     * top_bar_more, TOP_MORE and topBarMore below are three separate R copies, beside more_icon,
     * icon_more, plain_more_icon and selectable_more_icon above.
     */
    public static final int top_bar_more = R.drawable.top_bar_more;
    public static final int top_bar_search = R.drawable.top_bar_search;
    public static final int top_bar_search_icon = R.drawable.top_bar_search_icon;
    public static final int TOP_MORE = R.drawable.TOP_MORE;
    public static final int top_space_icon = R.drawable.top_space_icon;
    public static final int topBarBack = R.drawable.topBarBack;
    public static final int topBarBackIcon = R.drawable.topBarBackIcon;
    public static final int topBarButtonBackground = R.drawable.topBarButtonBackground;
    public static final int topBarMore = R.drawable.topBarMore;
    public static final int topBarShare = R.drawable.topBarShare;
    public static final int topFlag = R.drawable.topFlag;
    public static final int transfer_icon_error = R.drawable.transfer_icon_error;
    public static final int transfer_icon_normal = R.drawable.transfer_icon_normal;
    public static final int transfer_icon_success = R.drawable.transfer_icon_success;
    public static final int trash_icon = R.drawable.trash_icon;
    public static final int uncheckedIcon = R.drawable.uncheckedIcon;
    public static final int unreadDot = R.drawable.unreadDot;
    public static final int url_image_default = R.drawable.url_image_default;
    public static final int useNowButtonBackground = R.drawable.useNowButtonBackground;
    public static final int video_type_icon = R.drawable.video_type_icon;
    public static final int watermarkBackground = R.drawable.watermarkBackground;
    public static final int wechatEmptyIcon = R.drawable.wechatEmptyIcon;
    public static final int weekDayBackground = R.drawable.weekDayBackground;
    public static final int workbenchTabIcon = R.drawable.workbenchTabIcon;

    /**
     * The three autoStart fields sit apart, after a blank line, rather than with the other a-
     * names at the top, but they are plain R copies like the rest.
     */
    public static final int autoStartFloatIcon = R.drawable.autoStartFloatIcon;
    public static final int autoStartGuideIcon = R.drawable.autoStartGuideIcon;
    public static final int autoStartGuideImage = R.drawable.autoStartGuideImage;
}
