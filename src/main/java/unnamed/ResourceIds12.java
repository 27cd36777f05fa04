/*
 * Gathers int resource ids in one class so callers can read them from here. The first block is
 * numeric literals named by case, letter and a suffix from none to 2. The rest copy R.drawable
 * fields, grouped under the comment above each group. Several names copy the same R.drawable
 * field, so they always resolve to the same image, and replacing that drawable changes all of
 * those names at once.
 */
package unnamed;

/**
 * 资源索引类
 */
public final class ResourceIds12 {

    // 资源ID常量
    public static final int resUpperA = 2131231322;
    /**
     * All resUpper* and resLower* fields are constant expressions, so javac copies their values
     * into each class that reads them. A changed number reaches a caller only once that caller is
     * recompiled too.
     */
    public static final int resUpperA0 = 2131231612;
    public static final int resUpperA1 = 2131236455;
    public static final int resUpperA2 = 2131239833;
    public static final int resUpperB = 2131231327;
    public static final int resUpperB0 = 2131231613;
    public static final int resUpperB1 = 2131236456;
    public static final int resUpperB2 = 2131239837;
    public static final int resUpperC = 2131231429;
    public static final int resUpperC0 = 2131231673;
    public static final int resUpperC1 = 2131236519;
    public static final int resUpperC2 = 2131239844;
    public static final int resUpperD = 2131231432;
    public static final int resUpperD0 = 2131231674;
    public static final int resUpperD1 = 2131236522;
    public static final int resUpperD2 = 2131239845;
    public static final int resUpperE = 2131231448;
    public static final int resUpperE0 = 2131231675;
    public static final int resUpperE1 = 2131236523;
    public static final int resUpperE2 = 2131239846;
    public static final int resUpperF = 2131231449;
    public static final int resUpperF0 = 2131231676;
    public static final int resUpperF1 = 2131236524;
    public static final int resUpperF2 = 2131239852;
    public static final int resUpperG = 2131231451;
    public static final int resUpperG0 = 2131231984;
    public static final int resUpperG1 = 2131236558;
    public static final int resUpperG2 = 2131239853;
    public static final int resUpperH = 2131231453;
    public static final int resUpperH0 = 2131232051;
    public static final int resUpperH1 = 2131236568;
    public static final int resUpperH2 = 2131239859;
    public static final int resUpperI = 2131231458;
    public static final int resUpperI0 = 2131232059;
    public static final int resUpperI1 = 2131236578;
    public static final int resUpperI2 = 2131239886;
    public static final int resUpperJ = 2131231462;
    public static final int resUpperJ0 = 2131232118;
    public static final int resUpperJ1 = 2131236589;
    public static final int resUpperJ2 = 2131239890;
    public static final int resUpperK = 2131231464;
    public static final int resUpperK0 = 2131232164;
    public static final int resUpperK1 = 2131236594;
    public static final int resUpperK2 = 2131239891;
    public static final int resUpperL = 2131231465;
    public static final int resUpperL0 = 2131232272;
    public static final int resUpperL1 = 2131236597;
    public static final int resUpperL2 = 2131239911;
    public static final int resUpperM = 2131231474;
    public static final int resUpperM0 = 2131233290;
    public static final int resUpperM1 = 2131236675;
    public static final int resUpperM2 = 2131239917;
    public static final int resUpperN = 2131231479;
    public static final int resUpperN0 = 2131233535;
    public static final int resUpperN1 = 2131236694;
    public static final int resUpperN2 = 2131239918;
    public static final int resUpperO = 2131231484;
    public static final int resUpperO0 = 2131233731;
    public static final int resUpperO1 = 2131237941;
    public static final int resUpperO2 = 2131239919;
    public static final int resUpperP = 2131231487;
    public static final int resUpperP0 = 2131233733;
    public static final int resUpperP1 = 2131237942;
    public static final int resUpperP2 = 2131239967;
    public static final int resUpperQ = 2131231488;
    public static final int resUpperQ0 = 2131233734;
    public static final int resUpperQ1 = 2131237943;
    public static final int resUpperQ2 = 2131239981;
    public static final int resUpperR = 2131231489;
    public static final int resUpperR0 = 2131234695;
    public static final int resUpperR1 = 2131237944;
    public static final int resUpperR2 = 2131240143;
    public static final int resUpperS = 2131231490;
    public static final int resUpperS0 = 2131234730;
    public static final int resUpperS1 = 2131238698;
    public static final int resUpperS2 = 2131240193;
    public static final int resUpperT = 2131231491;
    public static final int resUpperT0 = 2131234815;
    public static final int resUpperT1 = 2131238702;
    public static final int resUpperT2 = 2131240202;
    /**
     * From U on, the uppercase groups stop at suffix 1: there is no resUpperU2 through resUpperZ2.
     * The letters A to T and every lowercase letter have four names each.
     */
    public static final int resUpperU = 2131231492;
    public static final int resUpperU0 = 2131235452;
    public static final int resUpperU1 = 2131239081;
    public static final int resUpperV = 2131231493;
    public static final int resUpperV0 = 2131235453;
    public static final int resUpperV1 = 2131239163;
    public static final int resUpperW = 2131231497;
    public static final int resUpperW0 = 2131235634;
    public static final int resUpperW1 = 2131239337;
    public static final int resUpperX = 2131231503;
    public static final int resUpperX0 = 2131235640;
    public static final int resUpperX1 = 2131239553;
    public static final int resUpperY = 2131231505;
    public static final int resUpperY0 = 2131235713;
    public static final int resUpperY1 = 2131239560;
    public static final int resUpperZ = 2131231516;
    public static final int resUpperZ0 = 2131235727;
    public static final int resUpperZ1 = 2131239617;
    /**
     * By value, the constants run tier by tier: every plain name is below every 0 name, every 0
     * name is below every 1 name, and every 1 name is below every 2 name. Within a tier, a to z
     * come first, then A to Z, each strictly larger than the one before. For example, resLowerZ =
     * 2131231321 sits just below resUpperA = 2131231322, and resLowerZ0 = 2131231604 is below
     * resUpperA0 = 2131231612.
     */
    public static final int resLowerA = 2131230908;
    public static final int resLowerA0 = 2131231526;
    public static final int resLowerA1 = 2131235768;
    public static final int resLowerA2 = 2131239632;
    public static final int resLowerB = 2131230995;
    public static final int resLowerB0 = 2131231527;
    public static final int resLowerB1 = 2131235781;
    public static final int resLowerB2 = 2131239768;
    public static final int resLowerC = 2131231013;
    public static final int resLowerC0 = 2131231533;
    public static final int resLowerC1 = 2131235835;
    public static final int resLowerC2 = 2131239775;
    public static final int resLowerD = 2131231017;
    public static final int resLowerD0 = 2131231537;
    public static final int resLowerD1 = 2131235842;
    public static final int resLowerD2 = 2131239776;
    public static final int resLowerE = 2131231018;
    public static final int resLowerE0 = 2131231544;
    public static final int resLowerE1 = 2131235905;
    public static final int resLowerE2 = 2131239777;
    public static final int resLowerF = 2131231021;
    public static final int resLowerF0 = 2131231546;
    public static final int resLowerF1 = 2131235906;
    public static final int resLowerF2 = 2131239778;
    public static final int resLowerG = 2131231022;
    public static final int resLowerG0 = 2131231556;
    public static final int resLowerG1 = 2131235915;
    public static final int resLowerG2 = 2131239784;
    public static final int resLowerH = 2131231023;
    public static final int resLowerH0 = 2131231557;
    public static final int resLowerH1 = 2131235952;
    public static final int resLowerH2 = 2131239785;
    public static final int resLowerI = 2131231025;
    public static final int resLowerI0 = 2131231558;
    public static final int resLowerI1 = 2131235953;
    public static final int resLowerI2 = 2131239786;
    public static final int resLowerJ = 2131231026;
    public static final int resLowerJ0 = 2131231560;
    public static final int resLowerJ1 = 2131235967;
    public static final int resLowerJ2 = 2131239787;
    public static final int resLowerK = 2131231027;
    public static final int resLowerK0 = 2131231562;
    public static final int resLowerK1 = 2131235968;
    public static final int resLowerK2 = 2131239788;
    public static final int resLowerL = 2131231029;
    public static final int resLowerL0 = 2131231569;
    public static final int resLowerL1 = 2131235970;
    public static final int resLowerL2 = 2131239789;
    public static final int resLowerM = 2131231030;
    public static final int resLowerM0 = 2131231570;
    public static final int resLowerM1 = 2131236006;
    public static final int resLowerM2 = 2131239790;
    public static final int resLowerN = 2131231032;
    public static final int resLowerN0 = 2131231572;
    public static final int resLowerN1 = 2131236011;
    public static final int resLowerN2 = 2131239791;
    public static final int resLowerO = 2131231033;
    public static final int resLowerO0 = 2131231576;
    public static final int resLowerO1 = 2131236016;
    public static final int resLowerO2 = 2131239797;
    public static final int resLowerP = 2131231043;
    public static final int resLowerP0 = 2131231578;
    public static final int resLowerP1 = 2131236017;
    public static final int resLowerP2 = 2131239798;
    public static final int resLowerQ = 2131231053;
    public static final int resLowerQ0 = 2131231579;
    public static final int resLowerQ1 = 2131236287;
    public static final int resLowerQ2 = 2131239799;
    public static final int resLowerR = 2131231116;
    public static final int resLowerR0 = 2131231581;
    public static final int resLowerR1 = 2131236294;
    public static final int resLowerR2 = 2131239800;
    public static final int resLowerS = 2131231118;
    public static final int resLowerS0 = 2131231585;
    public static final int resLowerS1 = 2131236330;
    public static final int resLowerS2 = 2131239802;
    public static final int resLowerT = 2131231211;
    public static final int resLowerT0 = 2131231589;
    public static final int resLowerT1 = 2131236331;
    public static final int resLowerT2 = 2131239803;
    public static final int resLowerU = 2131231316;
    public static final int resLowerU0 = 2131231593;
    public static final int resLowerU1 = 2131236332;
    public static final int resLowerU2 = 2131239804;
    public static final int resLowerV = 2131231317;
    public static final int resLowerV0 = 2131231595;
    public static final int resLowerV1 = 2131236418;
    public static final int resLowerV2 = 2131239805;
    public static final int resLowerW = 2131231318;
    public static final int resLowerW0 = 2131231598;
    public static final int resLowerW1 = 2131236448;
    public static final int resLowerW2 = 2131239806;
    public static final int resLowerX = 2131231319;
    public static final int resLowerX0 = 2131231602;
    public static final int resLowerX1 = 2131236451;
    public static final int resLowerX2 = 2131239826;
    public static final int resLowerY = 2131231320;
    public static final int resLowerY0 = 2131231603;
    public static final int resLowerY1 = 2131236453;
    public static final int resLowerY2 = 2131239830;
    public static final int resLowerZ = 2131231321;
    public static final int resLowerZ0 = 2131231604;
    public static final int resLowerZ1 = 2131236454;
    public static final int resLowerZ2 = 2131239832;

    // Drawables of the to-do detail screens (top bar, dropdown menu, toasts, row arrows).
    public static final int top_bar_back = R.drawable.top_bar_back;
    public static final int top_bar_more = R.drawable.top_bar_more;
    public static final int top_bar_button_background = R.drawable.top_bar_button_background;
    /**
     * Reads its own R.drawable.icon_topbar_back, so unlike the more and button names it is not a
     * copy of a top_bar_* field.
     */
    public static final int icon_topbar_back = R.drawable.icon_topbar_back;
    /**
     * Alias that reads R.drawable.top_bar_more, the same value as top_bar_more.
     */
    public static final int icon_topbar_more = R.drawable.top_bar_more;
    /**
     * Alias that reads the same field as top_bar_button_background.
     */
    public static final int bg_topbar_button = R.drawable.top_bar_button_background;
    /**
     * Each _dark name in this group reads a drawable of its own; none is shared with a light-form
     * name.
     */
    public static final int icon_topbar_back_dark = R.drawable.icon_topbar_back_dark;
    public static final int icon_topbar_more_dark = R.drawable.icon_topbar_more_dark;
    public static final int bg_topbar_button_dark = R.drawable.bg_topbar_button_dark;
    public static final int menu_forward = R.drawable.menu_forward;
    public static final int menu_group_chat = R.drawable.menu_group_chat;
    /**
     * Reads menu_forward, the same field as menu_forward above, and has no drawable of its own.
     */
    public static final int icon_menu_share = R.drawable.menu_forward;
    /**
     * Repeats menu_group_chat.
     */
    public static final int icon_menu_group_chat = R.drawable.menu_group_chat;
    public static final int icon_menu_share_dark = R.drawable.icon_menu_share_dark;
    public static final int icon_menu_group_chat_dark = R.drawable.icon_menu_group_chat_dark;
    /**
     * The two toast drawables appear under three pairs of names:
     * icon_toast_success/icon_toast_fail, toast_success/toast_fail and
     * toast_success_icon/toast_fail_icon all read the same two fields.
     */
    public static final int icon_toast_success = R.drawable.icon_toast_success;
    public static final int icon_toast_fail = R.drawable.icon_toast_fail;
    public static final int toast_success = R.drawable.icon_toast_success;
    public static final int toast_fail = R.drawable.icon_toast_fail;
    /**
     * icon_arrow_right and item_arrow both read R.drawable.right_arrow.
     */
    public static final int icon_arrow_right = R.drawable.right_arrow;
    public static final int item_arrow = R.drawable.right_arrow;

    // The arrow of a notification list's expand toggle: up while the list is expanded, down while folded.
    public static final int expandedIcon = R.drawable.fold_collapse_icon;
    /**
     * The names cross over: collapsedIcon reads fold_expand_icon, while expandedIcon above reads
     * fold_collapse_icon.
     */
    public static final int collapsedIcon = R.drawable.fold_expand_icon;
    /** An attendee's answer on the schedule detail page (CalEventDetailUserPhotoView), and its fallback avatar. */
    public static final int iconDecideAccept = R.drawable.calendar_decide_accept;
    public static final int iconDecideUndecide = R.drawable.calendar_decide_undecided;
    public static final int iconDecideRefuse = R.drawable.calendar_decide_refuse;
    public static final int defaultAvatar = R.drawable.default_avatar;
    /**
     * Same drawable as checkedIcon, both reading R.drawable.checked_icon.
     */
    public static final int selectedIcon = R.drawable.checked_icon;
    public static final int todoAlarmSetIcon = R.drawable.todo_alarm_set;
    public static final int todoAllocateSetIcon = R.drawable.todo_allocate_set;
    /** The app access request page (EnterpriseAppAuthorityActivity): its toasts, fallback app icon and back button. */
    public static final int toast_success_icon = R.drawable.icon_toast_success;
    public static final int toast_fail_icon = R.drawable.icon_toast_fail;
    /**
     * Reads R.drawable.app_default_icon, with the words of the field name in another order.
     */
    public static final int default_app_icon = R.drawable.app_default_icon;
    /**
     * authority_back_icon and backIcon both read R.drawable.ic_back, while icBack reads the
     * separate ic_back_white.
     */
    public static final int authority_back_icon = R.drawable.ic_back;

    /** The book-meeting filter tab's arrow: down when closed, up when open; active ones in the accent colour. */
    public static final int arrowNormal = R.drawable.book_meeting_filter_arrow_normal;
    /**
     * Four separate drawables, one for each mix of normal or active with plain or selected; none
     * is shared with another name.
     */
    public static final int arrowNormalSelected = R.drawable.book_meeting_filter_arrow_normal_selected;
    public static final int arrowActive = R.drawable.book_meeting_filter_arrow_active;
    public static final int arrowActiveSelected = R.drawable.book_meeting_filter_arrow_active_selected;
    /** The top bar's add button of the calendar sharer list. */
    public static final int addIcon = R.drawable.top_bar_add;
    public static final int sync_calendar_bg = R.drawable.sync_calendar_bg;
    /**
     * Repeats selectedIcon's checked_icon. icon_checked reads select_all_checked instead, so the
     * two checked names give different images.
     */
    public static final int checkedIcon = R.drawable.checked_icon;
    public static final int selectedDayBackground = R.drawable.selected_day_background;
    /** The tag on a calendar block of a corp (team) calendar book. */
    public static final int teamTagDrawable = R.drawable.trid_team_tag;
    /** The calendar settings page's mode marks (week / month view): chosen and not chosen. */
    public static final int icon_checked = R.drawable.select_all_checked;
    public static final int busyIcon = R.drawable.calendar_busy_icon;
    /**
     * calendar_color_dot and colorDot both read R.drawable.calendar_color_dot.
     */
    public static final int calendar_color_dot = R.drawable.calendar_color_dot;
    public static final int icon_account_error = R.drawable.calendar_account_error;
    public static final int freeIcon = R.drawable.calendar_free_icon;
    /**
     * Pairs with icon_checked: select_all_unchecked against select_all_checked.
     */
    public static final int icon_unchecked = R.drawable.select_all_unchecked;
    /** The event detail page's meeting card: state icons (plain and dark forms), entry buttons, fold arrows. */
    public static final int meetingIcon = R.drawable.icon_meeting;
    /**
     * Each meeting state (default, ended, ongoing) has a plain and an Alt drawable. The entry
     * button backgrounds split the same way into a default one and an ongoing one.
     */
    public static final int meetingIconAlt = R.drawable.cal_meeting_icon_alt;
    public static final int endedMeetingIcon = R.drawable.cal_meeting_ended_icon;
    public static final int endedMeetingIconAlt = R.drawable.cal_meeting_ended_icon_alt;
    public static final int ongoingMeetingIcon = R.drawable.cal_meeting_ongoing_icon;
    public static final int ongoingMeetingIconAlt = R.drawable.cal_meeting_ongoing_icon_alt;
    public static final int entryButtonBackground = R.drawable.cal_meeting_entry_button_bg;
    public static final int ongoingEntryButtonBackground = R.drawable.cal_meeting_ongoing_entry_button_bg;
    /**
     * These are the meeting card's own arrows, separate from the to-do list's arrow_collapse and
     * arrow_expand and from the fold icons.
     */
    public static final int arrowCollapsed = R.drawable.cal_meeting_arrow_collapsed;
    public static final int arrowExpanded = R.drawable.cal_meeting_arrow_expanded;
    /** The calendar book detail page's top bar icons, tinted with ResourceIds10.topBarIconColor. */
    public static final int icBack = R.drawable.ic_back_white;
    public static final int icMore = R.drawable.ic_more_white;
    public static final int icShare = R.drawable.web_share_icon;
    /** The calendar book detail page's empty list picture. */
    public static final int calendar_empty_icon = R.drawable.empty_icon;
    /** The to-do list (TodoListFragment): icons, empty-state pictures and row backgrounds. */
    public static final int arrow_collapse = R.drawable.todo_list_arrow_collapse;
    public static final int arrow_expand = R.drawable.todo_list_arrow_expand;
    public static final int check_deleted = R.drawable.todo_list_check_deleted;
    /**
     * The check states deleted, done, done with tint and undone are four separate drawables.
     */
    public static final int check_done = R.drawable.todo_list_check_done;
    public static final int check_done_tint = R.drawable.todo_list_check_done_tint;
    public static final int check_undone = R.drawable.todo_list_check_undone;
    /**
     * The four empty_* pictures are separate drawables, none of them shared with the empty_icon
     * read by calendar_empty_icon, emptyImage and emptyMsgBoxIcon.
     */
    public static final int empty_all_done = R.drawable.todo_list_empty_all_done;
    public static final int empty_default = R.drawable.todo_list_empty_default;
    public static final int empty_guide = R.drawable.todo_list_empty_guide;
    public static final int empty_load_failed = R.drawable.todo_list_empty_load_failed;
    public static final int icon_add = R.drawable.todo_list_icon_add;
    /**
     * icon_back reads R.drawable.top_bar_back, not R.drawable.icon_back, which topBarBackIcon
     * reads. icon_back_panel is the same top_bar_back drawable again.
     */
    public static final int icon_back = R.drawable.top_bar_back;
    public static final int icon_back_panel = R.drawable.top_bar_back;
    public static final int icon_close = R.drawable.todo_list_icon_close;
    public static final int icon_delete = R.drawable.todo_list_icon_delete;
    public static final int icon_edit_cancel = R.drawable.todo_list_icon_edit_cancel;
    public static final int icon_more = R.drawable.todo_list_icon_more;
    public static final int icon_pull_create = R.drawable.todo_list_icon_pull_create;
    public static final int icon_sort_create = R.drawable.todo_list_icon_sort_create;
    public static final int icon_sort_remind = R.drawable.todo_list_icon_sort_remind;
    public static final int tag_finish = R.drawable.todo_list_tag_finish;
    /**
     * The dragged, normal and notice row backgrounds are each their own drawable.
     */
    public static final int item_bg_dragging = R.drawable.todo_list_item_bg_dragging;
    public static final int item_bg_normal = R.drawable.todo_list_item_bg_normal;
    public static final int item_bg_notice = R.drawable.todo_list_item_bg_notice;
    public static final int link_button_bg = R.drawable.todo_list_link_button_bg;
    public static final int top_bar_button_bg = R.drawable.todo_list_top_bar_button_bg;
    /** Colour picker circle and the selected-colour dot (entF). */
    public static final int colorCircleBackground = R.drawable.calendar_color_circle;
    /**
     * A separate drawable from colorCircleBackground.
     */
    public static final int colorIndicator = R.drawable.calendar_color_indicator;
    /** The small icon of a calendar reminder notification (CalendarNotificationManager). */
    public static final int notification_icon = R.drawable.ic_notification;
    /** The book-in-room page's action list: book the room, create a schedule (the calendar's add menu icons). */
    public static final int icon_book_meeting = R.drawable.ic_meeting;
    /**
     * icon_create_schedule reads ic_menu_calendar. icon_book_meeting reads ic_meeting, not the
     * icon_meeting behind meetingIcon.
     */
    public static final int icon_create_schedule = R.drawable.ic_menu_calendar;
    /** The picture of the empty notification list (MedicalNotificationListFragment). */
    public static final int emptyImage = R.drawable.empty_icon;
    /** The empty meeting message box (CalendarMeetingMsgBoxListViewModel). */
    public static final int emptyMsgBoxIcon = R.drawable.empty_icon;
    /** The back icon of the calendar share QR-code page's top bar. */
    public static final int topBarBackIcon = R.drawable.icon_back;

    /** The appointment watch bitmaps. */
    public static final int watchAmPiece = R.drawable.appointment_watch_am_piece;
    /**
     * The AM and PM pieces are separate drawables, with watchFace as a third.
     */
    public static final int watchPmPiece = R.drawable.appointment_watch_pm_piece;
    public static final int watchFace = R.drawable.appointment_watch_face;
    /** The calendar book create page's color dot (a GradientDrawable it tints). */
    public static final int colorDot = R.drawable.calendar_color_dot;
    /** The names that callers read. */
    public static final int backIcon = R.drawable.ic_back;
    /**
     * A separate drawable from empty_icon, unlike calendar_empty_icon, emptyImage and
     * emptyMsgBoxIcon, which all read R.drawable.empty_icon.
     */
    public static final int empty_view_icon = R.drawable.empty_view_icon;
}
