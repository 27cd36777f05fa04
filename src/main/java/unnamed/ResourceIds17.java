/*
 * Holds named int constants of two kinds: blocks of fixed integer literals, and aliases that copy
 * ids from the generated R class's layout and color tables. Nothing is computed at run time and
 * the class has no methods, so callers read the static fields directly. Each literal field is a
 * compile-time constant, so javac copies its value into every class that reads it, and changing
 * one needs those classes rebuilt. Each alias names an R entry instead, so a removed or renamed
 * layout or color resource stops compilation at its line.
 */
package unnamed;

/**
 * The class is final and declares no constructor, so Java gives it a public no-argument one, but
 * an instance would hold nothing because every field is static.
 */
public final class ResourceIds17 {
  /**
   * The literal blocks appear here as capital, Small, capital0, Small0 and so on. Numerically,
   * though, each Small block lies just below the capital block with the same suffix, and the eight
   * blocks together climb strictly with no repeated value; for example resIdSmallZ is 2131624043
   * and resIdA is 2131624044.
   */
  public final static int resIdA = 2131624044;

  /**
   * resIdA through resIdD run consecutively, from 2131624044 to 2131624047.
   */
  public final static int resIdB = 2131624045;

  public final static int resIdC = 2131624046;

  public final static int resIdD = 2131624047;

  /**
   * Values within a block ascend but are not consecutive: resIdD is 2131624047 while resIdE is
   * 2131624065. One field therefore cannot be derived from a neighbour by adding an offset, and a
   * new field must take its exact literal.
   */
  public final static int resIdE = 2131624065;

  public final static int resIdF = 2131624080;

  public final static int resIdG = 2131624081;

  public final static int resIdH = 2131624082;

  public final static int resIdI = 2131624138;

  public final static int resIdJ = 2131624139;

  public final static int resIdK = 2131624166;

  public final static int resIdL = 2131624181;

  public final static int resIdM = 2131624232;

  public final static int resIdN = 2131624296;

  public final static int resIdO = 2131624310;

  public final static int resIdP = 2131624330;

  public final static int resIdQ = 2131624331;

  public final static int resIdR = 2131624332;

  /**
   * resIdP through resIdS form another consecutive run, from 2131624330 to 2131624333.
   */
  public final static int resIdS = 2131624333;

  public final static int resIdT = 2131624453;

  public final static int resIdU = 2131624455;

  public final static int resIdV = 2131624456;

  public final static int resIdW = 2131624458;

  public final static int resIdX = 2131624506;

  public final static int resIdY = 2131624507;

  /**
   * resIdZ, at 2131624511, is the top of this block, and the next value in numeric order is
   * resIdSmallA0 at 2131624520, not resIdA0.
   */
  public final static int resIdZ = 2131624511;

  /**
   * This block starts at 2131623987, the smallest value in the class, and ends at resIdSmallZ's
   * 2131624043.
   */
  public final static int resIdSmallA = 2131623987;

  public final static int resIdSmallB = 2131623988;

  public final static int resIdSmallC = 2131623989;

  public final static int resIdSmallD = 2131624011;

  /**
   * resIdSmallD jumps 22 past resIdSmallC, from 2131623989 to 2131624011.
   */
  public final static int resIdSmallE = 2131624013;

  public final static int resIdSmallF = 2131624017;

  public final static int resIdSmallG = 2131624020;

  /**
   * From resIdSmallH (2131624024) through resIdSmallR (2131624034), the eleven values are
   * consecutive.
   */
  public final static int resIdSmallH = 2131624024;

  public final static int resIdSmallI = 2131624025;

  public final static int resIdSmallJ = 2131624026;

  public final static int resIdSmallK = 2131624027;

  public final static int resIdSmallL = 2131624028;

  public final static int resIdSmallM = 2131624029;

  public final static int resIdSmallN = 2131624030;

  public final static int resIdSmallO = 2131624031;

  public final static int resIdSmallP = 2131624032;

  public final static int resIdSmallQ = 2131624033;

  public final static int resIdSmallR = 2131624034;

  /**
   * 2131624035 is skipped, so resIdSmallS is 2131624036 rather than the next integer after
   * resIdSmallR.
   */
  public final static int resIdSmallS = 2131624036;

  public final static int resIdSmallT = 2131624037;

  public final static int resIdSmallU = 2131624038;

  public final static int resIdSmallV = 2131624039;

  public final static int resIdSmallW = 2131624040;

  public final static int resIdSmallX = 2131624041;

  public final static int resIdSmallY = 2131624042;

  public final static int resIdSmallZ = 2131624043;

  /**
   * This block runs from 2131624583, one above resIdSmallZ0 (2131624582), up to resIdZ0 at
   * 2131624712.
   */
  public final static int resIdA0 = 2131624583;

  public final static int resIdB0 = 2131624584;

  public final static int resIdC0 = 2131624585;

  public final static int resIdD0 = 2131624587;

  public final static int resIdE0 = 2131624588;

  public final static int resIdF0 = 2131624590;

  public final static int resIdG0 = 2131624591;

  public final static int resIdH0 = 2131624592;

  public final static int resIdI0 = 2131624593;

  /**
   * resIdJ0 jumps from resIdI0's 2131624593 to 2131624599. After it, resIdK0 through resIdR0 run
   * consecutively from 2131624600 to 2131624607.
   */
  public final static int resIdJ0 = 2131624599;

  public final static int resIdK0 = 2131624600;

  public final static int resIdL0 = 2131624601;

  public final static int resIdM0 = 2131624602;

  public final static int resIdN0 = 2131624603;

  public final static int resIdO0 = 2131624604;

  public final static int resIdP0 = 2131624605;

  public final static int resIdQ0 = 2131624606;

  public final static int resIdR0 = 2131624607;

  public final static int resIdS0 = 2131624609;

  public final static int resIdT0 = 2131624610;

  public final static int resIdU0 = 2131624611;

  public final static int resIdV0 = 2131624612;

  public final static int resIdW0 = 2131624613;

  public final static int resIdX0 = 2131624614;

  public final static int resIdY0 = 2131624616;

  /**
   * resIdZ0 is 96 above resIdY0 (2131624616 to 2131624712), the largest step in this block, and
   * resIdSmallA1 follows at 2131624714.
   */
  public final static int resIdZ0 = 2131624712;

  /**
   * This block begins at 2131624520, above resIdZ's 2131624511, and ends at resIdSmallZ0's
   * 2131624582, one below resIdA0.
   */
  public final static int resIdSmallA0 = 2131624520;

  public final static int resIdSmallB0 = 2131624551;

  public final static int resIdSmallC0 = 2131624552;

  public final static int resIdSmallD0 = 2131624553;

  public final static int resIdSmallE0 = 2131624554;

  public final static int resIdSmallF0 = 2131624556;

  public final static int resIdSmallG0 = 2131624557;

  public final static int resIdSmallH0 = 2131624558;

  /**
   * From resIdSmallI0 to resIdSmallR0, the ten values 2131624560 to 2131624569 are consecutive.
   */
  public final static int resIdSmallI0 = 2131624560;

  public final static int resIdSmallJ0 = 2131624561;

  public final static int resIdSmallK0 = 2131624562;

  public final static int resIdSmallL0 = 2131624563;

  public final static int resIdSmallM0 = 2131624564;

  public final static int resIdSmallN0 = 2131624565;

  public final static int resIdSmallO0 = 2131624566;

  public final static int resIdSmallP0 = 2131624567;

  public final static int resIdSmallQ0 = 2131624568;

  public final static int resIdSmallR0 = 2131624569;

  public final static int resIdSmallS0 = 2131624572;

  public final static int resIdSmallT0 = 2131624573;

  public final static int resIdSmallU0 = 2131624574;

  public final static int resIdSmallV0 = 2131624576;

  public final static int resIdSmallW0 = 2131624577;

  public final static int resIdSmallX0 = 2131624580;

  public final static int resIdSmallY0 = 2131624581;

  public final static int resIdSmallZ0 = 2131624582;

  /**
   * This block spans 2131625392 to 2131625635 and lies above resIdSmallZ1's 2131625389; resIdZ1 is
   * followed directly by resIdSmallA2 at 2131625636.
   */
  public final static int resIdA1 = 2131625392;

  public final static int resIdB1 = 2131625394;

  public final static int resIdC1 = 2131625402;

  public final static int resIdD1 = 2131625424;

  public final static int resIdE1 = 2131625433;

  public final static int resIdF1 = 2131625437;

  public final static int resIdG1 = 2131625444;

  public final static int resIdH1 = 2131625445;

  public final static int resIdI1 = 2131625446;

  public final static int resIdJ1 = 2131625451;

  /**
   * resIdK1 jumps 116 past resIdJ1 (2131625451 to 2131625567), and then resIdK1 to resIdN1 run
   * consecutively.
   */
  public final static int resIdK1 = 2131625567;

  public final static int resIdL1 = 2131625568;

  public final static int resIdM1 = 2131625569;

  public final static int resIdN1 = 2131625570;

  public final static int resIdO1 = 2131625590;

  public final static int resIdP1 = 2131625617;

  public final static int resIdQ1 = 2131625618;

  public final static int resIdR1 = 2131625619;

  public final static int resIdS1 = 2131625620;

  public final static int resIdT1 = 2131625623;

  public final static int resIdU1 = 2131625624;

  public final static int resIdV1 = 2131625625;

  public final static int resIdW1 = 2131625627;

  public final static int resIdX1 = 2131625628;

  public final static int resIdY1 = 2131625633;

  public final static int resIdZ1 = 2131625635;

  /**
   * This block spans 2131624714 to 2131625389, and its largest step, 243, lies between
   * resIdSmallN1 (2131624823) and resIdSmallO1 (2131625066).
   */
  public final static int resIdSmallA1 = 2131624714;

  public final static int resIdSmallB1 = 2131624715;

  public final static int resIdSmallC1 = 2131624716;

  public final static int resIdSmallD1 = 2131624717;

  public final static int resIdSmallE1 = 2131624718;

  public final static int resIdSmallF1 = 2131624719;

  public final static int resIdSmallG1 = 2131624720;

  public final static int resIdSmallH1 = 2131624765;

  public final static int resIdSmallI1 = 2131624767;

  public final static int resIdSmallJ1 = 2131624803;

  public final static int resIdSmallK1 = 2131624804;

  public final static int resIdSmallL1 = 2131624814;

  public final static int resIdSmallM1 = 2131624815;

  public final static int resIdSmallN1 = 2131624823;

  public final static int resIdSmallO1 = 2131625066;

  public final static int resIdSmallP1 = 2131625096;

  public final static int resIdSmallQ1 = 2131625188;

  public final static int resIdSmallR1 = 2131625189;

  public final static int resIdSmallS1 = 2131625190;

  public final static int resIdSmallT1 = 2131625194;

  public final static int resIdSmallU1 = 2131625218;

  public final static int resIdSmallV1 = 2131625220;

  public final static int resIdSmallW1 = 2131625221;

  public final static int resIdSmallX1 = 2131625242;

  public final static int resIdSmallY1 = 2131625300;

  public final static int resIdSmallZ1 = 2131625389;

  /**
   * Only six fields, A2 to F2, make up this block. resIdF2, at 2131627322, is the largest value in
   * the class and still under Integer.MAX_VALUE (2147483647), so every literal here is a positive
   * int.
   */
  public final static int resIdA2 = 2131627300;

  public final static int resIdB2 = 2131627301;

  public final static int resIdC2 = 2131627302;

  public final static int resIdD2 = 2131627303;

  public final static int resIdE2 = 2131627305;

  public final static int resIdF2 = 2131627322;

  /**
   * This block starts at 2131625636 and ends at 2131627299, the largest spread of any block;
   * resIdA2 picks up at 2131627300.
   */
  public final static int resIdSmallA2 = 2131625636;

  public final static int resIdSmallB2 = 2131625637;

  public final static int resIdSmallC2 = 2131625647;

  public final static int resIdSmallD2 = 2131625651;

  public final static int resIdSmallE2 = 2131625652;

  public final static int resIdSmallF2 = 2131625656;

  public final static int resIdSmallG2 = 2131625657;

  public final static int resIdSmallH2 = 2131625661;

  public final static int resIdSmallI2 = 2131625665;

  public final static int resIdSmallJ2 = 2131625666;

  public final static int resIdSmallK2 = 2131625669;

  public final static int resIdSmallL2 = 2131625670;

  public final static int resIdSmallM2 = 2131625671;

  /**
   * Between resIdSmallM2 and resIdSmallP2 the values go 2131625671, 2131626200, 2131626691,
   * 2131627200, so neighbouring names here are roughly five hundred apart.
   */
  public final static int resIdSmallN2 = 2131626200;

  public final static int resIdSmallO2 = 2131626691;

  public final static int resIdSmallP2 = 2131627200;

  public final static int resIdSmallQ2 = 2131627201;

  public final static int resIdSmallR2 = 2131627203;

  public final static int resIdSmallS2 = 2131627204;

  public final static int resIdSmallT2 = 2131627205;

  /**
   * resIdSmallU2 through resIdSmallY2 run consecutively, from 2131627293 to 2131627297.
   */
  public final static int resIdSmallU2 = 2131627293;

  public final static int resIdSmallV2 = 2131627294;

  public final static int resIdSmallW2 = 2131627295;

  public final static int resIdSmallX2 = 2131627296;

  public final static int resIdSmallY2 = 2131627297;

  /**
   * 2131627298 is skipped, so resIdSmallZ2 is 2131627299, one below resIdA2.
   */
  public final static int resIdSmallZ2 = 2131627299;

  /** The row of an attached photo in a notification (ListPhotoViewHolder's views). */
  public final static int listPhotoLayout = R.layout.list_photo_item;

    // Layouts of the to-do detail screens.
    public static final int todo_detail_activity = R.layout.todo_detail_activity;
    /**
     * Like the fields just above, this one and every later field copies an R.layout or R.color
     * entry instead of a literal. Each therefore equals the id the resource build generates and
     * follows changes to it without edits here.
     */
    public static final int todo_detail_header = R.layout.todo_detail_header;
    public static final int todo_follower_item = R.layout.todo_follower_item;

    // Layout of a notification's author and date row (AuthorDateItem).
    public static final int authorDateLayout = R.layout.author_date_item;

    // Layout of a notification list's expand/collapse toggle (ExpandToggleItem).
    public static final int expandToggleLayout = R.layout.expand_toggle_item;
    public static final int layoutCalEventDetailUserPhoto = R.layout.cal_event_detail_user_photo;
    public static final int layoutCalEventDetailChatMeeting = R.layout.cal_event_detail_chat_meeting;
    public static final int selectableItemLayout = R.layout.selectable_item;
    public static final int todoConfirmLayout = R.layout.todo_confirm;
    public static final int meetingDialogAttachmentLayout = R.layout.meeting_dialog_attachment_layout;
    /** The to-do create page: its note colour once content is prefilled, and its plain background. */
    public static final int todo3 = R.color.todo_note_background;
    public static final int todo_create_bg = R.color.todo_create_background;
    public static final int enterprise_app_authority_layout = R.layout.enterprise_app_authority_layout;
    public static final int relaxEntryLayout = R.layout.relax_entry_item;
    public static final int slideMoreLayout = R.layout.slide_more_layout;
    /**
     * Field names do not always mirror their resource: detailMemberCell reads
     * calendar_book_detail_member_cell, so trace a layout's users by the R name as well as by the
     * field name.
     */
    public final static int detailMemberCell = R.layout.calendar_book_detail_member_cell;
    /**
     * final static and static final mean the same in Java, so the mixed order in this stretch
     * changes nothing.
     */
    public final static int calendarAddWindow = R.layout.calendar_add_window;
    public final static int g0 = R.layout.calendar_book_create_name_cell;
    public static final int dateHeaderLayout = R.layout.date_header_layout;
    public final static int subscribe_range_cell = R.layout.calendar_book_subscribe_range_cell;
    /** The special password pages: a password row and the remark dialog (qymail cells). */
    public final static int asRecordItemLayout = R.layout.qymail_as_record_item;
    public final static int remarkDialogLayout = R.layout.qymail_remark_dialog;
    /** The calendar book public-calendar cell (CalendarBookPublicCalendarCell). */
    public final static int public_calendar_cell = R.layout.calendar_book_public_calendar_cell;
    /**
     * filterTabLayout, roomListItemLayout and book_meeting_filter_view all point at book_meeting_
     * layouts, but only the last keeps the resource name as its field name.
     */
    public final static int filterTabLayout = R.layout.book_meeting_filter_tab;
    public final static int roomListItemLayout = R.layout.book_meeting_room_list_item;
    public final static int book_meeting_filter_view = R.layout.book_meeting_filter_view;
    public static final int icsCreateLayout = R.layout.ics_create_activity;
    public static final int enterprise_app_brand_list_layout = R.layout.enterprise_app_brand_list_layout;
    public static final int sync_calendar_layout = R.layout.sync_calendar_layout;
    public static final int tridCalEventLayout = R.layout.trid_cal_event_layout;
    public static final int layoutMsgBoxListCell = R.layout.msg_box_list_cell;
    public static final int common_notification_create_msg_activity = R.layout.common_notification_create_msg_activity;
    public static final int activity_book_meeting_book_info = R.layout.activity_book_meeting_book_info;
    public static final int fragment_week_calendar = R.layout.fragment_week_calendar;
    public static final int fragment_month_calendar = R.layout.fragment_month_calendar;
    public static final int activity_calendar_setting = R.layout.activity_calendar_setting;
    public static final int appointmentCalendarCreateLayout = R.layout.appointment_calendar_create_layout;
    public static final int groupCreateMeetingLayout = R.layout.group_create_meeting_layout;
    /** The empty row of the subscribed calendars list (LayoutItemFactory). */
    public static final int itemLayout = R.layout.calendar_subscribe_empty_item;
    public static final int calendar_book_detail_fragment = R.layout.calendar_book_detail_fragment;
    /** CalendarLayout (the month grid): its content and the weekday header for a week starting on Sunday, Monday, Saturday. */
    public static final int layoutCalendar = R.layout.calendar_month_layout;
    public static final int weekHeaderStart0 = R.layout.calendar_week_header_start0;
    public static final int weekHeaderStart1 = R.layout.calendar_week_header_start1;
    /**
     * This class offers weekday header layouts only for starts 0, 1 and 6.
     */
    public static final int weekHeaderStart6 = R.layout.calendar_week_header_start6;
    public static final int freeBusyLayout = R.layout.free_busy_layout;
    /** The to-do list (TodoListFragment): the page, the done-list header row and a record row. */
    public static final int todo_list_fragment = R.layout.todo_list_fragment;
    public static final int todo_list_header = R.layout.todo_list_header;
    public static final int todo_list_item = R.layout.todo_list_item;
    /** An event block of the week view (WeekViewScheduleView). */
    public static final int week_view_schedule_view = R.layout.week_view_schedule_view;
    /** A schedule row of a calendar's detail page (CalendarEventItem). */
    public static final int calendar_event_item = R.layout.calendar_event_item;
    /** The calendar colour picker (ColorPickerPopupWindow, entF). */
    public static final int colorPickerLayout = R.layout.calendar_color_picker_layout;
    /** The calendar search page (CalendarSearchActivity). */
    public static final int calendarSearchLayout = R.layout.calendar_search_layout;
    /** The book-in-room page (BookMeetingBookInRoomActivity): its body and its top bar. */
    public static final int activity_book_in_room = R.layout.activity_book_in_room;
    /**
     * calendar_book_detail_item sits between the two book-in-room fields but is not one of them;
     * the comment above covers only activity_book_in_room and book_in_room_top_bar.
     */
    public static final int calendar_book_detail_item = R.layout.calendar_book_detail_item;
    public static final int book_in_room_top_bar = R.layout.book_in_room_top_bar;
    /** A calendar group of the side list (CalendarBookGroupLayout, entF). */
    public static final int calendarBookGroupLayout = R.layout.calendar_book_group_layout;
    /** The calendar book colour page and a share member row. */
    public static final int activity_calendar_book_color = R.layout.activity_calendar_book_color;
    public static final int calendarShareMemberView = R.layout.calendar_share_member_view;
    /** A notification cell of a title and its content (TitleContentCell). */
    public static final int cellTitleContent = R.layout.cell_title_content;
    /** The create button row of the calendar book create page (CalendarBookSubmitView). */
    public static final int calendarBookSubmitView = R.layout.calendar_book_submit_view;
    /** The colour row of the calendar book edit page (CalendarEditColorCell). */
    public static final int edit_color_cell = R.layout.edit_color_cell;
    /** The calendar share QR-code page, its card and the card copy that is saved as a picture. */
    public static final int calendarShareQrCodeLayout = R.layout.calendar_share_qr_code_fragment;
    public static final int calendarShareQrCodeCard = R.layout.calendar_share_qr_code_card;
    public static final int calendarShareQrCodeSave = R.layout.calendar_share_qr_code_save;
    /** One day's schedule row of the week list (WeekDayScheduleView). */
    public static final int week_day_schedule_view = R.layout.week_day_schedule_view;
    /** The attachment grid of the notification pages (CommonMultiAttachmentView). */
    public static final int common_multi_attachment_view = R.layout.common_multi_attachment_view;
    /** The calendar-book sample panel (CalendarBookSampleView), holding its close image. */
    public static final int calendarBookSampleView = R.layout.calendar_book_sample_view;
    /** The mail special password row (SpecialPwdItem): account, server address, their copy buttons and the new-password link. */
    public static final int special_pwd_item = R.layout.special_pwd_item;
    /** The new special password dialog (SpecialPwdItem): hint, password, cancel and copy. */
    public static final int special_pwd_dialog = R.layout.special_pwd_dialog;
    /** The help row under the mail special passwords (HelpEntryItem): its clickable container. */
    public static final int layoutHelpEntry = R.layout.help_entry_item;
    /** The names that callers read. */
    public static final int commonItemChooseGridLayout = R.layout.common_item_choose_grid_layout;
}
