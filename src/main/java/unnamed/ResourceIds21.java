/*
 * Holds int view-id constants. Most are numeric literals named by a letter and a series suffix; a
 * few names are bound to R.id fields for the history-meeting views and the arrow bubble. Every
 * field is static, so callers read them without creating an instance.
 */
package unnamed;

/**
 * Each numeric field is a static final int set from a literal, so javac copies its value into
 * every class that reads it. A changed number takes effect there only after those classes are
 * recompiled.
 */
public final class ResourceIds21 {
    /**
     * The numeric values are distinct. They rise in one sequence when read in this order:
     * lowercase, uppercase, lowercase with 0, uppercase with 0, lowercase with 1. resIdA is
     * exactly one above resIdLowerZ.
     */
    public static final int resIdA = 2131431284;
    /**
     * A letter and its 0 partner have no fixed offset: resIdA0 minus resIdA is 3800, while resIdZ0
     * minus resIdZ is 6052. Neither value can be derived from the other.
     */
    public static final int resIdA0 = 2131435084;
    public static final int resIdB = 2131431285;
    public static final int resIdB0 = 2131435085;
    public static final int resIdC = 2131431562;
    public static final int resIdC0 = 2131435091;
    public static final int resIdD = 2131431679;
    public static final int resIdD0 = 2131435092;
    public static final int resIdE = 2131431940;
    public static final int resIdE0 = 2131435112;
    public static final int resIdF = 2131431942;
    public static final int resIdF0 = 2131435113;
    public static final int resIdG = 2131431943;
    public static final int resIdG0 = 2131435779;
    public static final int resIdH = 2131431958;
    public static final int resIdH0 = 2131435780;
    public static final int resIdI = 2131432955;
    public static final int resIdI0 = 2131435912;
    public static final int resIdJ = 2131432957;
    public static final int resIdJ0 = 2131435940;
    public static final int resIdK = 2131432958;
    public static final int resIdK0 = 2131436536;
    public static final int resIdL = 2131432959;
    public static final int resIdL0 = 2131436537;
    public static final int resIdM = 2131432960;
    public static final int resIdM0 = 2131436594;
    public static final int resIdN = 2131433003;
    public static final int resIdN0 = 2131437437;
    public static final int resIdO = 2131433004;
    public static final int resIdO0 = 2131437438;
    public static final int resIdP = 2131433007;
    public static final int resIdP0 = 2131437439;
    public static final int resIdQ = 2131433008;
    public static final int resIdQ0 = 2131437440;
    public static final int resIdR = 2131433009;
    public static final int resIdR0 = 2131437444;
    public static final int resIdS = 2131433010;
    public static final int resIdS0 = 2131437445;
    public static final int resIdT = 2131433012;
    public static final int resIdT0 = 2131437632;
    public static final int resIdU = 2131433013;
    public static final int resIdU0 = 2131437633;
    public static final int resIdV = 2131433014;
    public static final int resIdV0 = 2131437634;
    public static final int resIdW = 2131433015;
    public static final int resIdW0 = 2131437977;
    public static final int resIdX = 2131433016;
    public static final int resIdX0 = 2131439143;
    public static final int resIdY = 2131433017;
    public static final int resIdY0 = 2131439144;
    public static final int resIdZ = 2131433094;
    public static final int resIdZ0 = 2131439146;
    /**
     * resIdLowerA holds the smallest literal in the class, and each later lowercase letter holds a
     * larger one.
     */
    public static final int resIdLowerA = 2131427450;
    public static final int resIdLowerA0 = 2131433099;
    /**
     * The 1 series has eighteen members, resIdLowerA1 through resIdLowerR1, and holds the largest
     * values in the class.
     */
    public static final int resIdLowerA1 = 2131439225;
    public static final int resIdLowerB = 2131427918;
    public static final int resIdLowerB0 = 2131433100;
    public static final int resIdLowerB1 = 2131439724;
    public static final int resIdLowerC = 2131427919;
    public static final int resIdLowerC0 = 2131433134;
    public static final int resIdLowerC1 = 2131439752;
    public static final int resIdLowerD = 2131427920;
    public static final int resIdLowerD0 = 2131433203;
    public static final int resIdLowerD1 = 2131440231;
    public static final int resIdLowerE = 2131427924;
    public static final int resIdLowerE0 = 2131433204;
    public static final int resIdLowerE1 = 2131440242;
    public static final int resIdLowerF = 2131427925;
    public static final int resIdLowerF0 = 2131433631;
    public static final int resIdLowerF1 = 2131440291;
    public static final int resIdLowerG = 2131427926;
    public static final int resIdLowerG0 = 2131433632;
    public static final int resIdLowerG1 = 2131440292;
    public static final int resIdLowerH = 2131428155;
    public static final int resIdLowerH0 = 2131433634;
    public static final int resIdLowerH1 = 2131440293;
    public static final int resIdLowerI = 2131428290;
    public static final int resIdLowerI0 = 2131433815;
    public static final int resIdLowerI1 = 2131440313;
    public static final int resIdLowerJ = 2131428291;
    public static final int resIdLowerJ0 = 2131433840;
    public static final int resIdLowerJ1 = 2131440314;
    public static final int resIdLowerK = 2131428292;
    public static final int resIdLowerK0 = 2131434014;
    public static final int resIdLowerK1 = 2131440315;
    public static final int resIdLowerL = 2131428293;
    public static final int resIdLowerL0 = 2131434017;
    public static final int resIdLowerL1 = 2131440433;
    public static final int resIdLowerM = 2131428294;
    public static final int resIdLowerM0 = 2131434150;
    public static final int resIdLowerM1 = 2131440517;
    public static final int resIdLowerN = 2131428295;
    public static final int resIdLowerN0 = 2131434152;
    public static final int resIdLowerN1 = 2131440518;
    public static final int resIdLowerO = 2131428296;
    public static final int resIdLowerO0 = 2131434180;
    public static final int resIdLowerO1 = 2131440571;
    public static final int resIdLowerP = 2131428692;
    public static final int resIdLowerP0 = 2131434414;
    public static final int resIdLowerP1 = 2131440614;
    public static final int resIdLowerQ = 2131429572;
    public static final int resIdLowerQ0 = 2131434416;
    public static final int resIdLowerQ1 = 2131441236;
    public static final int resIdLowerR = 2131429782;
    public static final int resIdLowerR0 = 2131434454;
    public static final int resIdLowerR1 = 2131441247;
    /**
     * From s onward, lowercase letters have only a plain and a 0 constant.
     */
    public static final int resIdLowerS = 2131429857;
    public static final int resIdLowerS0 = 2131434610;
    public static final int resIdLowerT = 2131429861;
    public static final int resIdLowerT0 = 2131434620;
    public static final int resIdLowerU = 2131430341;
    public static final int resIdLowerU0 = 2131435038;
    public static final int resIdLowerV = 2131430456;
    public static final int resIdLowerV0 = 2131435040;
    public static final int resIdLowerW = 2131431030;
    public static final int resIdLowerW0 = 2131435049;
    public static final int resIdLowerX = 2131431221;
    public static final int resIdLowerX0 = 2131435066;
    public static final int resIdLowerY = 2131431235;
    public static final int resIdLowerY0 = 2131435067;
    public static final int resIdLowerZ = 2131431283;
    public static final int resIdLowerZ0 = 2131435083;
    /** Views of the historical-meeting pages, given by name. */
    public static final int tvTitle = R.id.wm_history_more_action_title;
    /**
     * These names take whatever integer the generated R.id field holds, so they follow the
     * resource ids rather than fixed literals.
     */
    public static final int recyclerView = R.id.wm_history_more_action_list;
    public static final int ivDismiss = R.id.wm_history_more_action_dismiss;
    public static final int historyMeetingView = R.id.wm_history_meeting_view;
    /** Views of the arrow tips bubble (layout_arrow_bubble). */
    public static final int tvContent = R.id.tvContent;
    /**
     * tvContent, arrow and close use R.id names identical to their field names, but renaming a
     * field here does not rename the resource.
     */
    public static final int arrow = R.id.arrow;
    public static final int close = R.id.close;
}
