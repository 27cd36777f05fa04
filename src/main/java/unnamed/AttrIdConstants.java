/*
 * Holds tables of attribute resource ids and named positions inside them, so code can read
 * attribute values by constant slot instead of by literal number. Each ATTR_IDS_nn array pairs
 * with ATTR_IDS_nn_INDEX_k constants whose value is simply k. A later group aliases arrays and
 * positions from the generated R.styleable class, and the ATTR_ID_nnn fields give a second name to
 * some ATTR_IDS positions. Every field is public static final and set at class initialization, so
 * the rule to keep is that each position constant still matches the order of the array it indexes.
 */
package unnamed;

/**
 * The class is final and has only static fields, so it is used through its constants; it still has
 * the implicit public constructor.
 */
public final class AttrIdConstants {

    /**
     * One id and, unlike ATTR_IDS_02, no position constant below; its only valid position is 0.
     */
    public static final int[] ATTR_IDS_01 = {
            2130969657,
    };

    public static final int[] ATTR_IDS_02 = {
            2130968918,
    };

    /**
     * Two ids; ATTR_IDS_03_INDEX_0 selects 2130968790 and ATTR_IDS_03_INDEX_1 selects 2130968792.
     */
    public static final int[] ATTR_IDS_03 = {
            2130968790,
            2130968792,
    };

    /**
     * Ten ids in rising order, as in every array here. Keep that order when editing, because the
     * platform's styled-attribute lookup expects sorted ids and each position constant for this
     * array counts from the start.
     */
    public static final int[] ATTR_IDS_04 = {
            2130969179,
            2130969342,
            2130969522,
            2130969551,
            2130969583,
            2130969703,
            2130969720,
            2130970007,
            2130970728,
            2130970975,
    };

    /**
     * Ten ids, with all ten positions, 0 to 9, named below. Inserting an id anywhere but the end
     * would shift the ids that the higher position constants select.
     */
    public static final int[] ATTR_IDS_05 = {
            2130969340,
            2130969341,
            2130969344,
            2130969345,
            2130969350,
            2130969351,
            2130969355,
            2130969356,
            2130969398,
            2130969402,
    };

    /**
     * Five consecutive ids, 2130969391 to 2130969395, selected by positions 0 to 4.
     */
    public static final int[] ATTR_IDS_06 = {
            2130969391,
            2130969392,
            2130969393,
            2130969394,
            2130969395,
    };

    /**
     * Nine ids, the two smaller values sorting first. Only positions 0 to 3 and 8 get constants
     * below, so ATTR_IDS_07_INDEX_8 selects the last id, 2130970010.
     */
    public static final int[] ATTR_IDS_07 = {
            16842927,
            16843091,
            2130968917,
            2130968919,
            2130968923,
            2130968924,
            2130968925,
            2130968926,
            2130970010,
    };

    /**
     * Five consecutive ids, 2130969683 to 2130969687, each with a position constant below.
     */
    public static final int[] ATTR_IDS_08 = {
            2130969683,
            2130969684,
            2130969685,
            2130969686,
            2130969687,
    };

    /**
     * Four ids; position 0 has no constant, while 1 to 3 are named and named again as ATTR_ID_039,
     * ATTR_ID_041 and ATTR_ID_043.
     */
    public static final int[] ATTR_IDS_09 = {
            2130969253,
            2130969586,
            2130969949,
            2130970536,
    };

    public static final int[] ATTR_IDS_10 = {
            2130970543,
    };

    public static final int[] ATTR_IDS_11 = {
            2130970018,
            2130971132,
    };

    /**
     * Same five ids as ATTR_IDS_13 and ATTR_IDS_14, but each is its own array object, so writing
     * into one leaves the other two unchanged; only 13 and 14 have position constants.
     */
    public static final int[] ATTR_IDS_12 = {
            2130968812,
            2130968813,
            2130969230,
            2130971074,
            2130971075,
    };

    public static final int[] ATTR_IDS_13 = {
            2130968812,
            2130968813,
            2130969230,
            2130971074,
            2130971075,
    };

    public static final int[] ATTR_IDS_14 = {
            2130968812,
            2130968813,
            2130969230,
            2130971074,
            2130971075,
    };

    /**
     * Four ids; all four positions are named and named again as ATTR_ID_086 to ATTR_ID_095 further
     * down.
     */
    public static final int[] ATTR_IDS_15 = {
            16843840,
            2130970658,
            2130970663,
            2130970666,
    };

    public static final int[] ATTR_IDS_16 = {
            2130969926,
    };

    /**
     * Three ids, positions 0 to 2 named.
     */
    public static final int[] ATTR_IDS_17 = {
            2130969555,
            2130969925,
            2130970004,
    };

    /**
     * Fourteen ids, the longest fully named array: positions 0 to 13 each have a constant, so
     * ATTR_IDS_18_INDEX_13 selects 2130971307.
     */
    public static final int[] ATTR_IDS_18 = {
            16843039,
            16843551,
            2130968795,
            2130968796,
            2130968972,
            2130969309,
            2130969609,
            2130969761,
            2130970197,
            2130970591,
            2130970818,
            2130971062,
            2130971063,
            2130971307,
    };

    /**
     * Nineteen ids; positions 1 to 18 are named and position 0, the smallest id, is not, so
     * ATTR_IDS_19_INDEX_18 selects the last id, 2130971164.
     */
    public static final int[] ATTR_IDS_19 = {
            16842964,
            2130968841,
            2130969874,
            2130969937,
            2130969938,
            2130969939,
            2130969940,
            2130969941,
            2130970570,
            2130970697,
            2130970782,
            2130970793,
            2130970794,
            2130970802,
            2130970803,
            2130970804,
            2130971141,
            2130971143,
            2130971164,
    };

    public static final int[] ATTR_IDS_20 = {
            2130970539,
            2130971015,
            2130971089,
    };

    public static final int[] ATTR_IDS_21 = {
            2130969642,
    };

    /**
     * Eight ids, positions 0 to 7 named; 2130969326 to 2130969329 in the middle are consecutive.
     */
    public static final int[] ATTR_IDS_22 = {
            2130968683,
            2130968684,
            2130968719,
            2130969326,
            2130969327,
            2130969328,
            2130969329,
            2130970163,
    };

    /**
     * Eight ids, but only positions 2 and 4 to 7 are named, so ATTR_IDS_23_INDEX_2 selects
     * 2130971209.
     */
    public static final int[] ATTR_IDS_23 = {
            2130971207,
            2130971208,
            2130971209,
            2130971267,
            2130971268,
            2130971269,
            2130971271,
            2130971272,
    };

    public static final int[] ATTR_IDS_24 = {
            2130970202,
    };

    // Positions of single attributes within the arrays above.
    public static final int ATTR_IDS_02_INDEX_0 = 0;
    /**
     * Each ATTR_IDS_nn_INDEX_k holds k, the zero-based slot of an id in ATTR_IDS_nn. Indexing the
     * array itself with a value at or past its length throws ArrayIndexOutOfBoundsException.
     */
    public static final int ATTR_IDS_03_INDEX_0 = 0;
    public static final int ATTR_IDS_03_INDEX_1 = 1;
    public static final int ATTR_IDS_04_INDEX_0 = 0;
    public static final int ATTR_IDS_04_INDEX_1 = 1;
    public static final int ATTR_IDS_04_INDEX_2 = 2;
    public static final int ATTR_IDS_04_INDEX_3 = 3;
    public static final int ATTR_IDS_04_INDEX_5 = 5;
    public static final int ATTR_IDS_04_INDEX_6 = 6;
    public static final int ATTR_IDS_04_INDEX_7 = 7;
    public static final int ATTR_IDS_04_INDEX_8 = 8;
    public static final int ATTR_IDS_04_INDEX_9 = 9;
    public static final int ATTR_IDS_05_INDEX_0 = 0;
    public static final int ATTR_IDS_05_INDEX_1 = 1;
    public static final int ATTR_IDS_05_INDEX_2 = 2;
    public static final int ATTR_IDS_05_INDEX_3 = 3;
    public static final int ATTR_IDS_05_INDEX_4 = 4;
    public static final int ATTR_IDS_05_INDEX_5 = 5;
    public static final int ATTR_IDS_05_INDEX_6 = 6;
    public static final int ATTR_IDS_05_INDEX_7 = 7;
    public static final int ATTR_IDS_05_INDEX_8 = 8;
    public static final int ATTR_IDS_05_INDEX_9 = 9;
    public static final int ATTR_IDS_06_INDEX_0 = 0;
    public static final int ATTR_IDS_06_INDEX_1 = 1;
    public static final int ATTR_IDS_06_INDEX_2 = 2;
    public static final int ATTR_IDS_06_INDEX_3 = 3;
    public static final int ATTR_IDS_06_INDEX_4 = 4;
    public static final int ATTR_IDS_07_INDEX_0 = 0;
    public static final int ATTR_IDS_07_INDEX_1 = 1;
    public static final int ATTR_IDS_07_INDEX_2 = 2;
    public static final int ATTR_IDS_07_INDEX_3 = 3;
    /**
     * Positions 4 to 7 of ATTR_IDS_07 have no constants, and 8 is its last slot.
     */
    public static final int ATTR_IDS_07_INDEX_8 = 8;
    public static final int ATTR_IDS_08_INDEX_0 = 0;
    public static final int ATTR_IDS_08_INDEX_1 = 1;
    public static final int ATTR_IDS_08_INDEX_2 = 2;
    public static final int ATTR_IDS_08_INDEX_3 = 3;
    public static final int ATTR_IDS_08_INDEX_4 = 4;
    /**
     * Starts at 1, because position 0 of ATTR_IDS_09 is not named.
     */
    public static final int ATTR_IDS_09_INDEX_1 = 1;
    public static final int ATTR_IDS_09_INDEX_2 = 2;
    public static final int ATTR_IDS_09_INDEX_3 = 3;
    public static final int ATTR_IDS_10_INDEX_0 = 0;
    public static final int ATTR_IDS_11_INDEX_0 = 0;
    public static final int ATTR_IDS_11_INDEX_1 = 1;
    /**
     * ATTR_IDS_13 and ATTR_IDS_14 get identical position sets, while ATTR_IDS_12 gets none.
     */
    public static final int ATTR_IDS_13_INDEX_0 = 0;
    public static final int ATTR_IDS_13_INDEX_1 = 1;
    public static final int ATTR_IDS_13_INDEX_2 = 2;
    public static final int ATTR_IDS_13_INDEX_3 = 3;
    public static final int ATTR_IDS_13_INDEX_4 = 4;
    public static final int ATTR_IDS_14_INDEX_0 = 0;
    public static final int ATTR_IDS_14_INDEX_1 = 1;
    public static final int ATTR_IDS_14_INDEX_2 = 2;
    public static final int ATTR_IDS_14_INDEX_3 = 3;
    public static final int ATTR_IDS_14_INDEX_4 = 4;
    public static final int ATTR_IDS_15_INDEX_0 = 0;
    public static final int ATTR_IDS_15_INDEX_1 = 1;
    public static final int ATTR_IDS_15_INDEX_2 = 2;
    public static final int ATTR_IDS_15_INDEX_3 = 3;
    public static final int ATTR_IDS_16_INDEX_0 = 0;
    public static final int ATTR_IDS_17_INDEX_0 = 0;
    public static final int ATTR_IDS_17_INDEX_1 = 1;
    public static final int ATTR_IDS_17_INDEX_2 = 2;
    public static final int ATTR_IDS_18_INDEX_0 = 0;
    public static final int ATTR_IDS_18_INDEX_1 = 1;
    public static final int ATTR_IDS_18_INDEX_2 = 2;
    public static final int ATTR_IDS_18_INDEX_3 = 3;
    public static final int ATTR_IDS_18_INDEX_4 = 4;
    public static final int ATTR_IDS_18_INDEX_5 = 5;
    public static final int ATTR_IDS_18_INDEX_6 = 6;
    public static final int ATTR_IDS_18_INDEX_7 = 7;
    public static final int ATTR_IDS_18_INDEX_8 = 8;
    public static final int ATTR_IDS_18_INDEX_9 = 9;
    public static final int ATTR_IDS_18_INDEX_10 = 10;
    public static final int ATTR_IDS_18_INDEX_11 = 11;
    public static final int ATTR_IDS_18_INDEX_12 = 12;
    public static final int ATTR_IDS_18_INDEX_13 = 13;
    /**
     * Starts at 1, so eighteen constants cover positions 1 to 18 of the nineteen-entry
     * ATTR_IDS_19.
     */
    public static final int ATTR_IDS_19_INDEX_1 = 1;
    public static final int ATTR_IDS_19_INDEX_2 = 2;
    public static final int ATTR_IDS_19_INDEX_3 = 3;
    public static final int ATTR_IDS_19_INDEX_4 = 4;
    public static final int ATTR_IDS_19_INDEX_5 = 5;
    public static final int ATTR_IDS_19_INDEX_6 = 6;
    public static final int ATTR_IDS_19_INDEX_7 = 7;
    public static final int ATTR_IDS_19_INDEX_8 = 8;
    public static final int ATTR_IDS_19_INDEX_9 = 9;
    public static final int ATTR_IDS_19_INDEX_10 = 10;
    public static final int ATTR_IDS_19_INDEX_11 = 11;
    public static final int ATTR_IDS_19_INDEX_12 = 12;
    public static final int ATTR_IDS_19_INDEX_13 = 13;
    public static final int ATTR_IDS_19_INDEX_14 = 14;
    public static final int ATTR_IDS_19_INDEX_15 = 15;
    public static final int ATTR_IDS_19_INDEX_16 = 16;
    public static final int ATTR_IDS_19_INDEX_17 = 17;
    public static final int ATTR_IDS_19_INDEX_18 = 18;
    public static final int ATTR_IDS_20_INDEX_0 = 0;
    public static final int ATTR_IDS_20_INDEX_1 = 1;
    public static final int ATTR_IDS_20_INDEX_2 = 2;
    public static final int ATTR_IDS_21_INDEX_0 = 0;
    public static final int ATTR_IDS_22_INDEX_0 = 0;
    public static final int ATTR_IDS_22_INDEX_1 = 1;
    public static final int ATTR_IDS_22_INDEX_2 = 2;
    public static final int ATTR_IDS_22_INDEX_3 = 3;
    public static final int ATTR_IDS_22_INDEX_4 = 4;
    public static final int ATTR_IDS_22_INDEX_5 = 5;
    public static final int ATTR_IDS_22_INDEX_6 = 6;
    public static final int ATTR_IDS_22_INDEX_7 = 7;
    /**
     * Only 2 and 4 to 7; positions 0, 1 and 3 of ATTR_IDS_23 are unnamed.
     */
    public static final int ATTR_IDS_23_INDEX_2 = 2;
    public static final int ATTR_IDS_23_INDEX_4 = 4;
    public static final int ATTR_IDS_23_INDEX_5 = 5;
    public static final int ATTR_IDS_23_INDEX_6 = 6;
    public static final int ATTR_IDS_23_INDEX_7 = 7;
    public static final int ATTR_IDS_24_INDEX_0 = 0;

    /**
     * From here on, values come from the generated R.styleable class. The int[] fields share the
     * array object with R, since assigning an array copies its reference, and the int fields copy
     * R's position within that array.
     */
    public static final int[] ATTR_IDS = R.styleable.WButton;
    /**
     * TITLE_TEXT through ROUND_MODE are positions within R.styleable.WButton, the same array as
     * ATTR_IDS.
     */
    public static final int TITLE_TEXT = R.styleable.WButton_titleText;
    public static final int PRIMARY_COLOR = R.styleable.WButton_primaryColor;
    public static final int TITLE_TEXT_SIZE = R.styleable.WButton_titleTextSize;
    public static final int TITLE_LINE_SPACING = R.styleable.WButton_titleLineSpacing;
    public static final int TEXT_STYLE = R.styleable.WButton_textStyle;
    public static final int SUBTITLE_ENABLED = R.styleable.WButton_subTitleEnabled;
    public static final int SUBTITLE_TEXT = R.styleable.WButton_subTitleText;
    public static final int SUBTITLE_COLOR = R.styleable.WButton_subTitleColor;
    public static final int SUBTITLE_TEXT_SIZE = R.styleable.WButton_subTitleTextSize;
    public static final int SUBTITLE_LINE_SPACING = R.styleable.WButton_subTitleLineSpacing;
    public static final int SUBTITLE_STYLE = R.styleable.WButton_subTitleStyle;
    public static final int LEFT_ICON = R.styleable.WButton_leftIcon;
    public static final int RIGHT_ICON = R.styleable.WButton_rightIcon;
    public static final int BUTTON_TYPE = R.styleable.WButton_buttonType;
    public static final int PRESS_EFFECT = R.styleable.WButton_pressEffect;
    public static final int STROKE_MODE = R.styleable.WButton_strokeMode;
    public static final int STROKE_COLOR = R.styleable.WButton_strokeColor;
    public static final int ROUND_MODE = R.styleable.WButton_roundMode;
    /**
     * SuperListView array and three positions in it; these positions belong to
     * SUPER_LIST_VIEW_ATTRS, not to the WButton array.
     */
    public static final int[] SUPER_LIST_VIEW_ATTRS = R.styleable.SuperListView;
    public static final int SUPER_LIST_VIEW_FIXED_HEIGHT = R.styleable.SuperListView_fixedHeight;
    public static final int SUPER_LIST_VIEW_MAX_HEIGHT = R.styleable.SuperListView_maxHeight;
    public static final int SUPER_LIST_VIEW_FOOTER_HEIGHT = R.styleable.SuperListView_footerViewHeight;
    public static final int[] BaseLinearLayout = R.styleable.BaseLinearLayout;
    public static final int BaseLinearLayout_keepRightIntegrity = R.styleable.BaseLinearLayout_keepRightIntegrity;
    public static final int[] W_PROGRESS = R.styleable.WProgress;
    public static final int W_PROGRESS_DETERMINATE = R.styleable.WProgress_determinate;
    public static final int W_PROGRESS_TINT_COLOR = R.styleable.WProgress_tintColor;
    public static final int W_PROGRESS_TRACK_TINT_COLOR = R.styleable.WProgress_trackTintColor;
    /**
     * Second names for ATTR_IDS_09 positions: ATTR_ID_039 is 1, ATTR_ID_041 is 2 and ATTR_ID_043
     * is 3.
     */
    public static final int ATTR_ID_039 = ATTR_IDS_09_INDEX_1;
    public static final int ATTR_ID_041 = ATTR_IDS_09_INDEX_2;
    public static final int ATTR_ID_043 = ATTR_IDS_09_INDEX_3;

    // Positions in the R styleables Emojicon (WwEmojiconEditText) and RoundedConstraintLayout (RoundedCornerHelper).
    public static final int[] EMOJICON = R.styleable.Emojicon;
    public static final int EMOJICON_SIZE = R.styleable.Emojicon_emojiconSize;
    public static final int EMOJICON_ALIGNMENT = R.styleable.Emojicon_emojiconAlignment;
    public static final int EMOJICON_USE_SYSTEM_DEFAULT = R.styleable.Emojicon_emojiconUseSystemDefault;
    /**
     * The ten radius fields are positions in R.styleable.RoundedConstraintLayout, with a primary
     * and a secondary position for the shared radius and for each of the four corners.
     */
    public static final int CORNER_RADIUS = R.styleable.RoundedConstraintLayout_cornerRadius;
    public static final int TOP_LEFT_RADIUS = R.styleable.RoundedConstraintLayout_topLeftRadius;
    public static final int TOP_RIGHT_RADIUS = R.styleable.RoundedConstraintLayout_topRightRadius;
    public static final int BOTTOM_LEFT_RADIUS = R.styleable.RoundedConstraintLayout_bottomLeftRadius;
    public static final int BOTTOM_RIGHT_RADIUS = R.styleable.RoundedConstraintLayout_bottomRightRadius;
    public static final int SECONDARY_CORNER_RADIUS = R.styleable.RoundedConstraintLayout_secondaryCornerRadius;
    public static final int SECONDARY_TOP_LEFT_RADIUS = R.styleable.RoundedConstraintLayout_secondaryTopLeftRadius;
    public static final int SECONDARY_TOP_RIGHT_RADIUS = R.styleable.RoundedConstraintLayout_secondaryTopRightRadius;
    public static final int SECONDARY_BOTTOM_LEFT_RADIUS = R.styleable.RoundedConstraintLayout_secondaryBottomLeftRadius;
    public static final int SECONDARY_BOTTOM_RIGHT_RADIUS = R.styleable.RoundedConstraintLayout_secondaryBottomRightRadius;

    // BaseScrollView reads the one position of ATTR_IDS_02; ShadowWrapper the four of ATTR_IDS_15 (android:elevation first,
    // then the three app attributes in id order).
    public static final int ATTR_ID_005 = ATTR_IDS_02_INDEX_0;
    /**
     * Values run 0 to 3: ATTR_ID_086 is 0 and ATTR_ID_095 is 3.
     */
    public static final int ATTR_ID_086 = ATTR_IDS_15_INDEX_0;
    public static final int ATTR_ID_089 = ATTR_IDS_15_INDEX_1;
    public static final int ATTR_ID_092 = ATTR_IDS_15_INDEX_2;
    public static final int ATTR_ID_095 = ATTR_IDS_15_INDEX_3;
    /**
     * AlphaTextView array alias; no positions for it are named here.
     */
    public static final int[] AlphaTextView = R.styleable.AlphaTextView;

    // ScaledTextHelper reads seven positions of ATTR_IDS_04; the numbers rise with the position, as in
    // ATTR_IDS_09 and ATTR_IDS_15 above, and the jump from 071 to 077 crosses the unnamed position 4.
    public static final int ATTR_ID_064 = ATTR_IDS_04_INDEX_0;
    /**
     * Values: 064 is 0, 067 is 1, 069 is 2, 071 is 3, 077 is 5, 079 is 6 and 084 is 8.
     */
    public static final int ATTR_ID_067 = ATTR_IDS_04_INDEX_1;
    public static final int ATTR_ID_069 = ATTR_IDS_04_INDEX_2;
    public static final int ATTR_ID_071 = ATTR_IDS_04_INDEX_3;
    public static final int ATTR_ID_077 = ATTR_IDS_04_INDEX_5;
    public static final int ATTR_ID_079 = ATTR_IDS_04_INDEX_6;
    /**
     * Reads slot 8 of the ten; slots 7 and 9 have ATTR_IDS_04 constants but no ATTR_ID alias.
     */
    public static final int ATTR_ID_084 = ATTR_IDS_04_INDEX_8;
}
