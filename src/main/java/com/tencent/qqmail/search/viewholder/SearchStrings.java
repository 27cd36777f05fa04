package com.tencent.qqmail.search.viewholder;

/**
 * String ids of the search item types' titles, in the free band 0x7f13a1xx. The names are the
 * resource names.
 */
public final class SearchStrings {

    public static final int stringResNormalContact = 0x7f13a100; // string
    public static final int stringResSearchCalendar = 0x7f13a101; // string
    public static final int stringResSearchContact = 0x7f13a102; // string
    public static final int stringResSearchContactItem = 0x7f13a103; // string
    public static final int stringResSearchDoc = 0x7f13a104; // string
    public static final int stringResSearchDocItem = 0x7f13a105; // string
    public static final int stringResSearchFtn = 0x7f13a106; // string
    public static final int stringResSearchFtnItem = 0x7f13a107; // string
    public static final int stringResSearchMail = 0x7f13a108; // string
    public static final int stringResSearchMailItem = 0x7f13a109; // string
    public static final int stringResSearchNote = 0x7f13a10a; // string
    public static final int stringResSearchNoteItem = 0x7f13a10b; // string
    public static final int stringResSearchSchedule = 0x7f13a10c; // string

    private SearchStrings() {
    }
}
