/*
 * Holds int ids, named by letters or by use, in two groups that callers only read. The first 126
 * fields are blank finals that the static block fills with hex literals. Every field after them is
 * set in its own declaration from an R.color, R.drawable or ColorIds field. Class initialization
 * runs the static block first and then those declarations in written order, and no field is
 * reassigned afterwards. Several fields read the same R.color entry, so they are aliases: changing
 * that entry changes each of them together.
 */
package unnamed;

public final class ResourceIds10 {
    static {
        // The 126 literals are all distinct, and all start with 0x7f06. Taken in the order a–z,
        // A–Z, a0–z0, A0–Z0, a1–v1, they rise strictly. For example, resourceIdz is 0x7f06028b and
        // resourceIdA is 0x7f060290. Likewise resourceIdZ is 0x7f060a55 and resourceIda0 is
        // 0x7f060a6c, and resourceIdZ0 is 0x7f060ec7 and resourceIda1 is 0x7f060ec9.
        resourceIdA=0x7f060290;
        // Each name in this block is written exactly once. A blank static final that is left
        // unassigned, or assigned twice, stops the class from compiling. So a new field of this
        // kind needs both a declaration below and exactly one line here.
        resourceIdA0=0x7f060e2b;
        resourceIdB=0x7f060291;
        resourceIdB0=0x7f060e31;
        resourceIdC=0x7f060292;
        resourceIdC0=0x7f060e3e;
        resourceIdD=0x7f060293;
        resourceIdD0=0x7f060e43;
        resourceIdE=0x7f060294;
        resourceIdE0=0x7f060e53;
        resourceIdF=0x7f060295;
        resourceIdF0=0x7f060e59;
        resourceIdG=0x7f060296;
        resourceIdG0=0x7f060e5d;
        resourceIdH=0x7f060297;
        resourceIdH0=0x7f060e64;
        resourceIdI=0x7f060298;
        resourceIdI0=0x7f060e7c;
        resourceIdJ=0x7f060299;
        resourceIdJ0=0x7f060e7e;
        resourceIdK=0x7f06029a;
        resourceIdK0=0x7f060e88;
        resourceIdL=0x7f0602ab;
        resourceIdL0=0x7f060e8a;
        resourceIdM=0x7f0602ae;
        resourceIdM0=0x7f060e8b;
        resourceIdN=0x7f060308;
        resourceIdN0=0x7f060e8e;
        resourceIdO=0x7f060321;
        resourceIdO0=0x7f060e90;
        resourceIdP=0x7f060329;
        resourceIdP0=0x7f060e93;
        resourceIdQ=0x7f06032d;
        resourceIdQ0=0x7f060e97;
        resourceIdR=0x7f060332;
        resourceIdR0=0x7f060e9b;
        resourceIdS=0x7f060339;
        resourceIdS0=0x7f060e9f;
        resourceIdT=0x7f060362;
        resourceIdT0=0x7f060ea1;
        resourceIdU=0x7f060363;
        resourceIdU0=0x7f060ea7;
        resourceIdV=0x7f060590;
        resourceIdV0=0x7f060eab;
        resourceIdW=0x7f0608ad;
        resourceIdW0=0x7f060eaf;
        resourceIdX=0x7f0608d3;
        resourceIdX0=0x7f060ec1;
        resourceIdY=0x7f060a3c;
        resourceIdY0=0x7f060ec2;
        resourceIdZ=0x7f060a55;
        resourceIdZ0=0x7f060ec7;
        // The lowercase names come in triples here: the plain name, then the 0 name, then the 1
        // name. For example, resourceIda, resourceIda0 and resourceIda1 are 0x7f060026, 0x7f060a6c
        // and 0x7f060ec9, so the three fields of one letter are far apart in value.
        resourceIda=0x7f060026;
        resourceIda0=0x7f060a6c;
        resourceIda1=0x7f060ec9;
        resourceIdb=0x7f060051;
        resourceIdb0=0x7f060a87;
        resourceIdb1=0x7f060eca;
        resourceIdc=0x7f060115;
        resourceIdc0=0x7f060a8d;
        resourceIdc1=0x7f060ed1;
        resourceIdd=0x7f06019d;
        resourceIdd0=0x7f060a8f;
        resourceIdd1=0x7f060ed7;
        resourceIde=0x7f06019e;
        resourceIde0=0x7f060a98;
        resourceIde1=0x7f060ed9;
        resourceIdf=0x7f06019f;
        resourceIdf0=0x7f060a9b;
        resourceIdf1=0x7f060eda;
        resourceIdg=0x7f0601a0;
        resourceIdg0=0x7f060b08;
        resourceIdg1=0x7f060f2a;
        resourceIdh=0x7f0601a1;
        resourceIdh0=0x7f060b18;
        resourceIdh1=0x7f060f53;
        resourceIdi=0x7f0601a2;
        resourceIdi0=0x7f060b35;
        resourceIdi1=0x7f061692;
        resourceIdj=0x7f0601a3;
        resourceIdj0=0x7f060b54;
        resourceIdj1=0x7f061709;
        resourceIdk=0x7f0601a4;
        resourceIdk0=0x7f060bc0;
        resourceIdk1=0x7f0617b6;
        resourceIdl=0x7f0601a6;
        resourceIdl0=0x7f060cfb;
        resourceIdl1=0x7f0617b7;
        resourceIdm=0x7f06020d;
        resourceIdm0=0x7f060d1f;
        resourceIdm1=0x7f0617ba;
        resourceIdn=0x7f060213;
        resourceIdn0=0x7f060d35;
        resourceIdn1=0x7f0617dd;
        resourceIdo=0x7f060214;
        resourceIdo0=0x7f060d96;
        resourceIdo1=0x7f0617e2;
        resourceIdp=0x7f060227;
        resourceIdp0=0x7f060dac;
        resourceIdp1=0x7f0617e7;
        resourceIdq=0x7f060228;
        resourceIdq0=0x7f060db5;
        resourceIdq1=0x7f06180e;
        resourceIdr=0x7f060229;
        resourceIdr0=0x7f060dc6;
        resourceIdr1=0x7f061838;
        resourceIds=0x7f06022a;
        resourceIds0=0x7f060ddc;
        resourceIds1=0x7f061841;
        resourceIdt=0x7f06022b;
        resourceIdt0=0x7f060de8;
        resourceIdt1=0x7f061847;
        resourceIdu=0x7f06022c;
        resourceIdu0=0x7f060e04;
        resourceIdu1=0x7f061877;
        resourceIdv=0x7f06022d;
        resourceIdv0=0x7f060e07;
        resourceIdv1=0x7f06187a;
        // From resourceIdw on, the lowercase letters have only a plain and a 0 field, like every
        // uppercase letter. There is no resourceIdw1 through resourceIdz1.
        resourceIdw=0x7f06022e;
        resourceIdw0=0x7f060e0c;
        resourceIdx=0x7f06022f;
        resourceIdx0=0x7f060e18;
        resourceIdy=0x7f060284;
        resourceIdy0=0x7f060e22;
        resourceIdz=0x7f06028b;
        // This is the last assignment of the block. Although resourceIdz0 (0x7f060e27) is written
        // last, its value lies between resourceIdy0 (0x7f060e22) and resourceIdA0 (0x7f060e2b),
        // not at the top of the range.
        resourceIdz0=0x7f060e27;
    }

    /**
     * These fields get their values in the static block, not in their declarations, so none of
     * them is a constant expression. Other classes read them at run time instead of inlining the
     * number, and they cannot be used as case labels of a switch. The block may assign them above
     * this declaration because it only writes them by simple name; a read there would be an
     * illegal forward reference.
     */
    public static final int resourceIdA;

    public static final int resourceIdA0;

    public static final int resourceIdB;

    public static final int resourceIdB0;

    public static final int resourceIdC;

    public static final int resourceIdC0;

    public static final int resourceIdD;

    public static final int resourceIdD0;

    public static final int resourceIdE;

    public static final int resourceIdE0;

    public static final int resourceIdF;

    public static final int resourceIdF0;

    public static final int resourceIdG;

    public static final int resourceIdG0;

    public static final int resourceIdH;

    public static final int resourceIdH0;

    public static final int resourceIdI;

    public static final int resourceIdI0;

    public static final int resourceIdJ;

    public static final int resourceIdJ0;

    public static final int resourceIdK;

    public static final int resourceIdK0;

    public static final int resourceIdL;

    public static final int resourceIdL0;

    public static final int resourceIdM;

    public static final int resourceIdM0;

    public static final int resourceIdN;

    public static final int resourceIdN0;

    public static final int resourceIdO;

    public static final int resourceIdO0;

    public static final int resourceIdP;

    public static final int resourceIdP0;

    public static final int resourceIdQ;

    public static final int resourceIdQ0;

    public static final int resourceIdR;

    public static final int resourceIdR0;

    public static final int resourceIdS;

    public static final int resourceIdS0;

    public static final int resourceIdT;

    public static final int resourceIdT0;

    public static final int resourceIdU;

    public static final int resourceIdU0;

    public static final int resourceIdV;

    public static final int resourceIdV0;

    public static final int resourceIdW;

    public static final int resourceIdW0;

    public static final int resourceIdX;

    public static final int resourceIdX0;

    public static final int resourceIdY;

    public static final int resourceIdY0;

    public static final int resourceIdZ;

    public static final int resourceIdZ0;

    /**
     * Start of the lowercase fields; a through v each have three declarations (plain, 0 and 1),
     * and w through z have two.
     */
    public static final int resourceIda;

    public static final int resourceIda0;

    public static final int resourceIda1;

    public static final int resourceIdb;

    public static final int resourceIdb0;

    public static final int resourceIdb1;

    public static final int resourceIdc;

    public static final int resourceIdc0;

    public static final int resourceIdc1;

    public static final int resourceIdd;

    public static final int resourceIdd0;

    public static final int resourceIdd1;

    public static final int resourceIde;

    public static final int resourceIde0;

    public static final int resourceIde1;

    public static final int resourceIdf;

    public static final int resourceIdf0;

    public static final int resourceIdf1;

    public static final int resourceIdg;

    public static final int resourceIdg0;

    public static final int resourceIdg1;

    public static final int resourceIdh;

    public static final int resourceIdh0;

    public static final int resourceIdh1;

    public static final int resourceIdi;

    public static final int resourceIdi0;

    public static final int resourceIdi1;

    public static final int resourceIdj;

    public static final int resourceIdj0;

    public static final int resourceIdj1;

    public static final int resourceIdk;

    public static final int resourceIdk0;

    public static final int resourceIdk1;

    public static final int resourceIdl;

    public static final int resourceIdl0;

    public static final int resourceIdl1;

    public static final int resourceIdm;

    public static final int resourceIdm0;

    public static final int resourceIdm1;

    public static final int resourceIdn;

    public static final int resourceIdn0;

    public static final int resourceIdn1;

    public static final int resourceIdo;

    public static final int resourceIdo0;

    public static final int resourceIdo1;

    public static final int resourceIdp;

    public static final int resourceIdp0;

    public static final int resourceIdp1;

    public static final int resourceIdq;

    public static final int resourceIdq0;

    public static final int resourceIdq1;

    public static final int resourceIdr;

    public static final int resourceIdr0;

    public static final int resourceIdr1;

    public static final int resourceIds;

    public static final int resourceIds0;

    public static final int resourceIds1;

    public static final int resourceIdt;

    public static final int resourceIdt0;

    public static final int resourceIdt1;

    public static final int resourceIdu;

    public static final int resourceIdu0;

    public static final int resourceIdu1;

    public static final int resourceIdv;

    public static final int resourceIdv0;

    public static final int resourceIdv1;

    /**
     * resourceIdw is the first lowercase letter without a 1 field; the declarations from here down
     * are pairs only.
     */
    public static final int resourceIdw;

    public static final int resourceIdw0;

    public static final int resourceIdx;

    public static final int resourceIdx0;

    public static final int resourceIdy;

    public static final int resourceIdy0;

    public static final int resourceIdz;

    /**
     * Last of the fields that the static block assigns; every field after this one is initialized
     * at its own declaration.
     */
    public static final int resourceIdz0;

    // Colours of the to-do detail screens (top bar, remind row).
    public static final int top_bar_title = R.color.top_bar_title;
    /**
     * From here each value comes from the field named in its initializer, read when this class
     * initializes, after the static block.
     */
    public static final int attachmentDialogBackground = R.color.attachment_dialog_background;
    /**
     * Reads the same R.color.top_bar_title as top_bar_title above, so both names give one colour
     * and change together.
     */
    public static final int topbar_title_color = R.color.top_bar_title;
    /**
     * The dark title and dark background read their own entries rather than aliasing the light
     * ones, so each light/dark pair is changed in two places.
     */
    public static final int topbar_title_color_dark = R.color.topbar_title_color_dark;
    public static final int topbar_background = R.color.topbar_background;
    public static final int topbar_background_dark = R.color.topbar_background_dark;
    public static final int remind_title_color = R.color.remind_title_color;
    public static final int remind_set_button_default = R.color.remind_set_button_default;
    public static final int remind_set_button_calendar = R.color.remind_set_button_calendar;
    public static final int calEventDetailBackground = R.color.cal_event_detail_background;
    /**
     * R.color.title is a different entry from R.color.top_bar_title, which backs the two top-bar
     * title fields above.
     */
    public static final int titleColor = R.color.title;
    public static final int statusBarColor = R.color.status_bar_background;
    /** Background of the calendar pages' white-style top bar. */
    public static final int whiteStyleColor = R.color.whiteStyleBackground;
    /**
     * One of three link colours in this class. linkTextColor reads R.color.link_text_color and
     * linkColor reads ColorIds.linkColor, so changing one of them leaves the other two as they
     * are.
     */
    public static final int linkHighlightColor = R.color.prefix_link_highlight;
    public static final int color3 = R.color.todo_create_background;

    /** Text colour of the rows of a bottom list dialog. */
    public static final int listItemTextColor = R.color.listItemTextColor;

    /** Colour of the hour labels under a meeting room's time line. */
    public static final int timeLabelText = R.color.timeLabelText;

    /** Colour of the corp label of a messenger user in an email member row. */
    public static final int weixinUserLabel = R.color.weixinUserLabel;

    /** Colour of the corp label of a user from another corp in an email member row. */
    public static final int corpUserLabel = R.color.corpUserLabel;

    /** Colours and backgrounds of the book-meeting filter tabs and room rows. */
    public static final int filterTabBackground = R.color.book_meeting_filter_tab_background;
    public static final int titleNormal = R.color.book_meeting_filter_title_normal;
    public static final int titleActive = R.color.book_meeting_filter_title_active;
    public static final int roomItemBackground = R.color.book_meeting_room_item_background;
    /**
     * These three bg_ fields read R.drawable, not R.color. They are the only R.drawable fields in
     * this class, so they must not be passed where a colour id is expected.
     */
    public static final int bg_filter_popup_container = R.drawable.book_meeting_bg_filter_popup_container;
    public static final int bg_filter_bar = R.drawable.book_meeting_bg_filter_bar;
    public static final int bg_filter_popup_window = R.drawable.book_meeting_bg_filter_popup_window;
    /** Light colour: text on a selected day and the week-day list background. */
    public static final int lightColor = R.color.lightColor;
    /** Text colour of an expired calendar occurrence. */
    public static final int expiredTextColor = R.color.text_secondary;
    /** The tint of the calendar settings page's mode marks. */
    public static final int check_tint = R.color.blue;
    /**
     * busyTextColor is the only field here that reads R.color.common_red_text_color.
     */
    public static final int busyTextColor = R.color.common_red_text_color;
    /**
     * Same R.color.blue as check_tint above, so the two always match.
     */
    public static final int add_account_text = R.color.blue;
    /**
     * R.color.main_text_normal backs three fields: this one, common_text_color and
     * searchTextColor. Editing that entry moves all three.
     */
    public static final int normalTextColor = R.color.main_text_normal;
    /** The event detail page's meeting card: backgrounds, icon tint and texts by meeting state. */
    public static final int meetingBackground = R.color.cal_meeting_background;
    /**
     * The ended state has its own icon tint and status text, while the entry button text is split
     * into a normal and an ongoing variant.
     */
    public static final int endedIconTint = R.color.cal_meeting_ended_icon_tint;
    public static final int entryButtonText = R.color.cal_meeting_entry_button_text;
    public static final int endedStatusText = R.color.cal_meeting_ended_status_text;
    /**
     * The ongoing state uses separate entries for the header and for the rest of the card.
     */
    public static final int ongoingHeaderBackground = R.color.cal_meeting_ongoing_header_bg;
    public static final int ongoingBackground = R.color.cal_meeting_ongoing_bg;
    public static final int ongoingEntryButtonText = R.color.cal_meeting_ongoing_entry_button_text;
    /** The chosen receivers' text on the emergency notification page. */
    public static final int common_text_color = R.color.main_text_normal;
    /** The search box text on the shared-calendar subscribe page. */
    public static final int searchTextColor = R.color.main_text_normal;
    /** The calendar book detail page: top bar icons on the book colour, quit and subscribe menu rows. */
    public static final int topBarIconColor = R.color.calendar_book_top_bar_icon;
    /**
     * The quit and subscribe rows read separate entries, so they can differ in colour.
     */
    public static final int quitItemColor = R.color.calendar_book_quit_item;
    public static final int subscribeItemColor = R.color.calendar_book_subscribe_item;
    /** The to-do list (TodoListFragment). */
    public static final int done_icon_tint = R.color.todo_list_done_icon_tint;
    public static final int empty_desc_text = R.color.todo_list_empty_desc_text;
    public static final int empty_icon_tint = R.color.todo_list_empty_icon_tint;
    public static final int link_text_primary = R.color.todo_list_link_text_primary;
    public static final int link_text_secondary = R.color.todo_list_link_text_secondary;
    public static final int notice_text = R.color.todo_list_notice_text;
    public static final int page_bg = R.color.todo_list_page_bg;
    public static final int pull_circle = R.color.todo_list_pull_circle;
    public static final int todo_content_text = R.color.todo_list_content_text;
    public static final int top_bar_bg = R.color.todo_list_top_bar_bg;
    /** The calendar colour picker's swatches (entF). */
    public static final int calendarColor1 = R.color.calendar_color_1;
    /**
     * The swatches run from calendarColor1 to calendarColor8, each reading its own calendar_color_
     * entry of the same number.
     */
    public static final int calendarColor2 = R.color.calendar_color_2;
    public static final int calendarColor3 = R.color.calendar_color_3;
    public static final int calendarColor4 = R.color.calendar_color_4;
    public static final int calendarColor5 = R.color.calendar_color_5;
    public static final int calendarColor6 = R.color.calendar_color_6;
    public static final int calendarColor7 = R.color.calendar_color_7;
    public static final int calendarColor8 = R.color.calendar_color_8;
    /** The calendar search page (CalendarSearchActivity): its dimmed window and its day headings. */
    public static final int maskColor = R.color.calendar_search_mask;
    /**
     * The today heading has its own text colour, separate from the other day headings'
     * groupTextColor.
     */
    public static final int groupBackgroundColor = R.color.calendar_search_group_bg;
    public static final int groupTextColor = R.color.calendar_search_group_text;
    public static final int todayGroupTextColor = R.color.calendar_search_today_group_text;
    /** The tint of the book-in-room page's action list icons (BookMeetingBookInRoomActivity). */
    public static final int list_item_icon_tint = R.color.book_in_room_icon_tint;
    /** The calendar group header's account tag (CalendarBookGroupLayout, entF). */
    public static final int tagNormalColor = R.color.calendar_group_tag_normal;
    /**
     * The warning tag reads calendar_group_tag_warning; the normal tag above reads a separate
     * entry.
     */
    public static final int tagWarningColor = R.color.calendar_group_tag_warning;
    /** The background of the meeting message box list (CalendarMeetingMsgBoxListViewModel): the lists' BG_1. */
    public static final int listBackgroundColor = R.color.BG_1;
    /** The dot under a day that has events (DayItemFlagView). */
    public static final int eventFlagColor = R.color.calendar_event_flag;
    /** WeekDayScheduleView's background and its primary/secondary text colours. */
    public static final int week_day_schedule_bg = R.color.week_day_schedule_bg;
    /**
     * text_primary and text_secondary keep the entry names as field names. R.color.text_secondary
     * also backs expiredTextColor above.
     */
    public static final int text_primary = R.color.text_primary;
    public static final int text_secondary = R.color.text_secondary;
    /**
     * From pickerTextColor0 to watchTextColor, the fields read entries with the
     * appointment_picker_ or appointment_watch_ prefix. The four picker text colours are numbered
     * 0 to 3 after their entries.
     */
    public static final int pickerTextColor0 = R.color.appointment_picker_text_color0;
    public static final int pickerTextColor1 = R.color.appointment_picker_text_color1;
    public static final int pickerTextColor2 = R.color.appointment_picker_text_color2;
    public static final int pickerTextColor3 = R.color.appointment_picker_text_color3;
    /**
     * colorVerDark and colorStartDark read appointment_picker_ver_dark and
     * appointment_picker_start_dark, the only dark entries of the picker.
     */
    public static final int colorVerDark = R.color.appointment_picker_ver_dark;
    public static final int colorStartDark = R.color.appointment_picker_start_dark;
    public static final int pickerBackgroundColor = R.color.appointment_picker_background;
    /**
     * The watch fields split ring, hour, minute and text into four entries.
     */
    public static final int watchRingColor = R.color.appointment_watch_ring;
    public static final int watchHourColor = R.color.appointment_watch_hour;
    public static final int watchMinuteColor = R.color.appointment_watch_minute;
    public static final int watchTextColor = R.color.appointment_watch_text;
    /** The special password pages (qymail cells): the delete item, the tip and the remark link. */
    public static final int deleteTextColor = R.color.deleteTextColor;
    /**
     * deleteTextColor and tipTextColor keep their entry names unchanged, while linkTextColor reads
     * the snake-case link_text_color.
     */
    public static final int tipTextColor = R.color.tipTextColor;
    public static final int linkTextColor = R.color.link_text_color;
    /** The names that callers read. */
    public static final int linkColor = ColorIds.linkColor;
    /**
     * linkColor above takes ColorIds.linkColor. Unless that field is a compile-time constant,
     * reading it during this class's initialization first initializes ColorIds, and linkColor then
     * holds whatever value that class assigned.
     */
    public static final int pageBackground = R.color.pageBackground;
    /** The text of a single-choice row in a meeting setting's choice list (ChoiceListClickListener). */
    public static final int itemTextColor = R.color.item_text_color;
}
