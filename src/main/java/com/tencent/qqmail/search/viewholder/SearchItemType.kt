package com.tencent.qqmail.search.viewholder

import com.tencent.wework.common.utils.WwUtil
import unnamed.StringRes8

/**
 * Values run 0 to 12 in declaration order, matching ordinal, so a new entry needs an unused
 * number.
 */
public enum class SearchItemType(public val `value`: Int) {
    LABEL(0),
    MORE(1),
    ALL(2),
    MAIL(3),
    CONTACT(4),
    NOTE(5),
    SCHEDULE(6),
    FTN(7),
    DOC(8),
    SEARCH_STATE(9),
    SEARCH_REMOTE(10),
    CONTACT_NORMAL_LABEL(11),
    CONTACT_OTHER_LABEL(12);

    /**
     * Read from resources on every access, not cached. Only the six content types have text; every
     * other entry, both contact labels included, gives an empty string.
     */
    public val itemType: String
        get() = when (this) {
            MAIL -> WwUtil.appContext.getString(SearchStrings.stringResSearchMailItem)
            CONTACT -> WwUtil.appContext.getString(SearchStrings.stringResSearchContactItem)
            NOTE -> WwUtil.appContext.getString(SearchStrings.stringResSearchNoteItem)
            SCHEDULE -> WwUtil.appContext.getString(SearchStrings.stringResSearchSchedule)
            FTN -> WwUtil.appContext.getString(SearchStrings.stringResSearchFtnItem)
            DOC -> WwUtil.appContext.getString(SearchStrings.stringResSearchDocItem)
            else -> ""
        }

    /**
     * Unlike itemType, the two contact group labels have text here. LABEL, MORE, ALL and the two
     * search entries give an empty string.
     */
    public val label: String
        get() = when (this) {
            MAIL -> WwUtil.appContext.getString(SearchStrings.stringResSearchMail)
            CONTACT -> WwUtil.appContext.getString(SearchStrings.stringResSearchContact)
            NOTE -> WwUtil.appContext.getString(SearchStrings.stringResSearchNote)
            SCHEDULE -> WwUtil.appContext.getString(SearchStrings.stringResSearchCalendar)
            FTN -> WwUtil.appContext.getString(SearchStrings.stringResSearchFtn)
            DOC -> WwUtil.appContext.getString(SearchStrings.stringResSearchDoc)
            CONTACT_NORMAL_LABEL -> WwUtil.appContext.getString(SearchStrings.stringResNormalContact)
            CONTACT_OTHER_LABEL -> WwUtil.appContext.getString(StringRes8.stringResLab)
            else -> ""
        }
}
