/*
 * Holds constant tables of Android attribute ids as int arrays, each with int constants that give
 * the position of one entry inside that array. It also holds single ids that alias attribute
 * constants of android.R.attr and R. There are no methods, so everything here is fixed during
 * static initialisation. A position constant means something only together with the array its name
 * starts with, because the same id can sit at different positions in different arrays. Every array
 * with more than one entry lists its ids in ascending order.
 */
package unnamed;

/**
 * Attribute id arrays, each followed by the positions of its entries.
 * An array is named after its first and last attribute id.
 */
public final class AttrIds {
    /**
     * The naming rule, worked out: 2130968785 is 0x7F0400D1 and 2130970657 is 0x7F040821, the
     * first and last of these four entries. Because the ids ascend, an added id changes the name
     * only when it becomes the new first or last entry.
     */
    public static final int[] ATTRS_7F0400D1_7F040821 = {2130968785, 2130968790, 2130968792, 2130970657};

    /**
     * A one-entry array: its name carries the single id once, and its only valid position is 0.
     */
    public static final int[] ATTRS_7F040970 = {2130970992};
    public static final int ATTRS_7F040970_INDEX_0 = 0;

    public static final int[] ATTRS_7F04051F = {2130969887};
    public static final int ATTRS_7F04051F_INDEX_0 = 0;

    /**
     * Eighteen entries (5 + 9 + 4 on these lines), so positions run 0 to 17 and each constant
     * below equals the number in its own name. Inserting an id here shifts every later entry, and
     * the later constants would then name the wrong attribute unless they are renumbered too.
     */
    public static final int[] ATTRS_7F04018B_7F040A09 = {2130968971, 2130968991, 2130969333, 2130969334, 2130969335,
            2130969336, 2130969361, 2130969506, 2130969507, 2130969508, 2130970019, 2130970563, 2130970564, 2130970565,
            2130970716, 2130970730, 2130971091, 2130971145};
    public static final int ATTRS_7F04018B_7F040A09_INDEX_0 = 0;
    public static final int ATTRS_7F04018B_7F040A09_INDEX_1 = 1;
    public static final int ATTRS_7F04018B_7F040A09_INDEX_2 = 2;
    public static final int ATTRS_7F04018B_7F040A09_INDEX_3 = 3;
    public static final int ATTRS_7F04018B_7F040A09_INDEX_4 = 4;
    public static final int ATTRS_7F04018B_7F040A09_INDEX_5 = 5;
    public static final int ATTRS_7F04018B_7F040A09_INDEX_6 = 6;
    public static final int ATTRS_7F04018B_7F040A09_INDEX_7 = 7;
    public static final int ATTRS_7F04018B_7F040A09_INDEX_8 = 8;
    public static final int ATTRS_7F04018B_7F040A09_INDEX_9 = 9;
    public static final int ATTRS_7F04018B_7F040A09_INDEX_10 = 10;
    public static final int ATTRS_7F04018B_7F040A09_INDEX_11 = 11;
    public static final int ATTRS_7F04018B_7F040A09_INDEX_12 = 12;
    public static final int ATTRS_7F04018B_7F040A09_INDEX_13 = 13;
    public static final int ATTRS_7F04018B_7F040A09_INDEX_14 = 14;
    public static final int ATTRS_7F04018B_7F040A09_INDEX_15 = 15;
    public static final int ATTRS_7F04018B_7F040A09_INDEX_16 = 16;
    public static final int ATTRS_7F04018B_7F040A09_INDEX_17 = 17;

    /**
     * Fifteen entries, positions 0 to 14. The ids 2130969492 to 2130969495 fill positions 1 to 4,
     * and 2130970020 to 2130970023 fill positions 5 to 8.
     */
    public static final int[] ATTRS_7F04008E_7F0409E3 = {2130968718, 2130969492, 2130969493, 2130969494, 2130969495,
            2130970020, 2130970021, 2130970022, 2130970023, 2130970586, 2130970781, 2130971104, 2130971105, 2130971106,
            2130971107};
    public static final int ATTRS_7F04008E_7F0409E3_INDEX_0 = 0;
    public static final int ATTRS_7F04008E_7F0409E3_INDEX_1 = 1;
    public static final int ATTRS_7F04008E_7F0409E3_INDEX_2 = 2;
    public static final int ATTRS_7F04008E_7F0409E3_INDEX_3 = 3;
    public static final int ATTRS_7F04008E_7F0409E3_INDEX_4 = 4;
    public static final int ATTRS_7F04008E_7F0409E3_INDEX_5 = 5;
    public static final int ATTRS_7F04008E_7F0409E3_INDEX_6 = 6;
    public static final int ATTRS_7F04008E_7F0409E3_INDEX_7 = 7;
    public static final int ATTRS_7F04008E_7F0409E3_INDEX_8 = 8;
    public static final int ATTRS_7F04008E_7F0409E3_INDEX_9 = 9;
    public static final int ATTRS_7F04008E_7F0409E3_INDEX_10 = 10;
    public static final int ATTRS_7F04008E_7F0409E3_INDEX_11 = 11;
    public static final int ATTRS_7F04008E_7F0409E3_INDEX_12 = 12;
    public static final int ATTRS_7F04008E_7F0409E3_INDEX_13 = 13;
    public static final int ATTRS_7F04008E_7F0409E3_INDEX_14 = 14;

    /**
     * Two entries; the only position with a constant here is 1, the id 2130969869 that ends the
     * name.
     */
    public static final int[] ATTRS_7F0404ED_7F04050D = {2130969837, 2130969869};
    public static final int ATTRS_7F0404ED_7F04050D_INDEX_1 = 1;

    /**
     * Five consecutive ids, 2130969391 to 2130969395, so position n holds 2130969391 + n; position
     * 3, for example, is 2130969394.
     */
    public static final int[] ATTRS_7F04032F_7F040333 = {2130969391, 2130969392, 2130969393, 2130969394, 2130969395};
    public static final int ATTRS_7F04032F_7F040333_INDEX_0 = 0;
    public static final int ATTRS_7F04032F_7F040333_INDEX_1 = 1;
    public static final int ATTRS_7F04032F_7F040333_INDEX_2 = 2;
    public static final int ATTRS_7F04032F_7F040333_INDEX_3 = 3;
    public static final int ATTRS_7F04032F_7F040333_INDEX_4 = 4;

    /**
     * Nine entries whose first two ids, 16842927 and 16843091, also open ATTRS_010100AF_7F0403A7
     * and ATTRS_010100AF_7F040733 at the same positions 0 and 1, which is why all three names
     * start with 010100AF. Positions 4 to 7 hold 2130968923 to 2130968926.
     */
    public static final int[] ATTRS_010100AF_7F04059A = {16842927, 16843091, 2130968917, 2130968919, 2130968923,
            2130968924, 2130968925, 2130968926, 2130970010};
    public static final int ATTRS_010100AF_7F04059A_INDEX_4 = 4;
    public static final int ATTRS_010100AF_7F04059A_INDEX_5 = 5;
    public static final int ATTRS_010100AF_7F04059A_INDEX_6 = 6;
    public static final int ATTRS_010100AF_7F04059A_INDEX_7 = 7;

    public static final int[] ATTRS_7F04059D_7F0405C5 = {2130970013, 2130970053};
    public static final int ATTRS_7F04059D_7F0405C5_INDEX_0 = 0;
    public static final int ATTRS_7F04059D_7F0405C5_INDEX_1 = 1;

    /**
     * Four entries: 16842996 (0x010100F4) at position 0, then the larger ids up to 2130969859
     * (0x7F040503) at positions 1 to 3.
     */
    public static final int[] ATTRS_010100F4_7F040503 = {16842996, 2130968617, 2130969697, 2130969859};
    public static final int ATTRS_010100F4_7F040503_INDEX_0 = 0;
    public static final int ATTRS_010100F4_7F040503_INDEX_1 = 1;
    public static final int ATTRS_010100F4_7F040503_INDEX_2 = 2;
    public static final int ATTRS_010100F4_7F040503_INDEX_3 = 3;

    /**
     * Positions 0 to 2 hold three consecutive ids, and position 3 jumps to 2130968927. The name
     * therefore ends in 15F, while the third entry alone would give 15A.
     */
    public static final int[] ATTRS_7F040158_7F04015F = {2130968920, 2130968921, 2130968922, 2130968927};
    public static final int ATTRS_7F040158_7F04015F_INDEX_0 = 0;
    public static final int ATTRS_7F040158_7F04015F_INDEX_1 = 1;
    public static final int ATTRS_7F040158_7F04015F_INDEX_2 = 2;
    public static final int ATTRS_7F040158_7F04015F_INDEX_3 = 3;

    // Positions into an attribute array that is not kept in this class.
    public static final int UNLISTED_ATTRS_INDEX_0 = 0;
    /**
     * Together with the constant above, these cover positions 0 to 7, so they fit only an array of
     * at least eight entries. Unlike the arrays here, no name ties them to particular ids.
     */
    public static final int UNLISTED_ATTRS_INDEX_1 = 1;
    public static final int UNLISTED_ATTRS_INDEX_2 = 2;
    public static final int UNLISTED_ATTRS_INDEX_3 = 3;
    public static final int UNLISTED_ATTRS_INDEX_4 = 4;
    public static final int UNLISTED_ATTRS_INDEX_5 = 5;
    public static final int UNLISTED_ATTRS_INDEX_6 = 6;
    public static final int UNLISTED_ATTRS_INDEX_7 = 7;

    /**
     * Eleven entries, positions 0 to 10: the five consecutive ids 2130969707 to 2130969711, the
     * four consecutive ids 2130970632 to 2130970635, then 2130970729 and 2130971159.
     */
    public static final int[] ATTRS_7F04046B_7F040A17 = {2130969707, 2130969708, 2130969709, 2130969710, 2130969711,
            2130970632, 2130970633, 2130970634, 2130970635, 2130970729, 2130971159};
    public static final int ATTRS_7F04046B_7F040A17_INDEX_0 = 0;
    public static final int ATTRS_7F04046B_7F040A17_INDEX_1 = 1;
    public static final int ATTRS_7F04046B_7F040A17_INDEX_2 = 2;
    public static final int ATTRS_7F04046B_7F040A17_INDEX_3 = 3;
    public static final int ATTRS_7F04046B_7F040A17_INDEX_4 = 4;
    public static final int ATTRS_7F04046B_7F040A17_INDEX_5 = 5;
    public static final int ATTRS_7F04046B_7F040A17_INDEX_6 = 6;
    public static final int ATTRS_7F04046B_7F040A17_INDEX_7 = 7;
    public static final int ATTRS_7F04046B_7F040A17_INDEX_8 = 8;
    public static final int ATTRS_7F04046B_7F040A17_INDEX_9 = 9;
    public static final int ATTRS_7F04046B_7F040A17_INDEX_10 = 10;

    /**
     * Like ATTRS_7F040098 and ATTRS_7F0400EF below, this holds one id, and its position constant
     * is 0.
     */
    public static final int[] ATTRS_7F040656 = {2130970198};
    public static final int ATTRS_7F040656_INDEX_0 = 0;

    public static final int[] ATTRS_7F040098 = {2130968728};
    public static final int ATTRS_7F040098_INDEX_0 = 0;

    public static final int[] ATTRS_7F0400EF = {2130968815};
    public static final int ATTRS_7F0400EF_INDEX_0 = 0;

    /**
     * Five entries, positions 0 to 4: the same two leading ids as ATTRS_010100AF_7F04059A,
     * followed by the three consecutive ids 2130969509 to 2130969511.
     */
    public static final int[] ATTRS_010100AF_7F0403A7 = {16842927, 16843091, 2130969509, 2130969510, 2130969511};
    public static final int ATTRS_010100AF_7F0403A7_INDEX_0 = 0;
    public static final int ATTRS_010100AF_7F0403A7_INDEX_1 = 1;
    public static final int ATTRS_010100AF_7F0403A7_INDEX_2 = 2;
    public static final int ATTRS_010100AF_7F0403A7_INDEX_3 = 3;
    public static final int ATTRS_010100AF_7F0403A7_INDEX_4 = 4;

    public static final int[] ATTRS_7F0402E5_7F04049B = {2130969317, 2130969373, 2130969755};
    public static final int ATTRS_7F0402E5_7F04049B_INDEX_0 = 0;
    public static final int ATTRS_7F0402E5_7F04049B_INDEX_1 = 1;
    public static final int ATTRS_7F0402E5_7F04049B_INDEX_2 = 2;

    public static final int[] ATTRS_7F040540_7F040541 = {2130969920, 2130969921};
    public static final int ATTRS_7F040540_7F040541_INDEX_0 = 0;
    public static final int ATTRS_7F040540_7F040541_INDEX_1 = 1;

    /**
     * Six entries, ending in 2130971161 (0x7F040A19), the id that gives the end of the name.
     */
    public static final int[] ATTRS_7F04007A_7F040A19 = {2130968698, 2130968848, 2130969596, 2130969650, 2130971044,
            2130971161};
    public static final int ATTRS_7F04007A_7F040A19_INDEX_0 = 0;
    public static final int ATTRS_7F04007A_7F040A19_INDEX_1 = 1;
    public static final int ATTRS_7F04007A_7F040A19_INDEX_3 = 3;
    public static final int ATTRS_7F04007A_7F040A19_INDEX_4 = 4;
    public static final int ATTRS_7F04007A_7F040A19_INDEX_5 = 5;

    public static final int[] ATTRS_7F040316_7F040317 = {2130969366, 2130969367};
    public static final int ATTRS_7F040316_7F040317_INDEX_0 = 0;
    public static final int ATTRS_7F040316_7F040317_INDEX_1 = 1;

    public static final int[] ATTRS_7F0409C5 = {2130971077};
    public static final int ATTRS_7F0409C5_INDEX_0 = 0;

    /**
     * Four entries. The ids 2130970228, 2130970230 and 2130970231 sit at positions 1 to 3 here but
     * at positions 0 to 2 in ATTRS_7F040674_7F04074C, so the two arrays' constants for the same
     * attribute differ by one.
     */
    public static final int[] ATTRS_01010098_7F040677 = {16842904, 2130970228, 2130970230, 2130970231};
    public static final int ATTRS_01010098_7F040677_INDEX_1 = 1;
    public static final int ATTRS_01010098_7F040677_INDEX_2 = 2;
    public static final int ATTRS_01010098_7F040677_INDEX_3 = 3;

    /**
     * Sixteen entries (5 + 9 + 2 on these lines), positions 0 to 15; positions 3 to 9 are the
     * seven consecutive ids 2130970375 to 2130970381.
     */
    public static final int[] ATTRS_7F0406A5_7F040782 = {2130970277, 2130970278, 2130970305, 2130970375, 2130970376,
            2130970377, 2130970378, 2130970379, 2130970380, 2130970381, 2130970464, 2130970465, 2130970473, 2130970495,
            2130970496, 2130970498};
    public static final int ATTRS_7F0406A5_7F040782_INDEX_0 = 0;
    public static final int ATTRS_7F0406A5_7F040782_INDEX_1 = 1;
    public static final int ATTRS_7F0406A5_7F040782_INDEX_2 = 2;
    public static final int ATTRS_7F0406A5_7F040782_INDEX_3 = 3;
    public static final int ATTRS_7F0406A5_7F040782_INDEX_4 = 4;
    public static final int ATTRS_7F0406A5_7F040782_INDEX_5 = 5;
    public static final int ATTRS_7F0406A5_7F040782_INDEX_6 = 6;
    public static final int ATTRS_7F0406A5_7F040782_INDEX_7 = 7;
    public static final int ATTRS_7F0406A5_7F040782_INDEX_8 = 8;
    public static final int ATTRS_7F0406A5_7F040782_INDEX_9 = 9;
    public static final int ATTRS_7F0406A5_7F040782_INDEX_10 = 10;
    public static final int ATTRS_7F0406A5_7F040782_INDEX_11 = 11;
    public static final int ATTRS_7F0406A5_7F040782_INDEX_12 = 12;
    public static final int ATTRS_7F0406A5_7F040782_INDEX_13 = 13;
    public static final int ATTRS_7F0406A5_7F040782_INDEX_14 = 14;
    public static final int ATTRS_7F0406A5_7F040782_INDEX_15 = 15;

    public static final int[] ATTRS_7F040717_7F040718 = {2130970391, 2130970392};
    public static final int ATTRS_7F040717_7F040718_INDEX_0 = 0;
    public static final int ATTRS_7F040717_7F040718_INDEX_1 = 1;

    public static final int[] ATTRS_7F04069F_7F040781 = {2130970271, 2130970309, 2130970472, 2130970497};
    public static final int ATTRS_7F04069F_7F040781_INDEX_0 = 0;
    public static final int ATTRS_7F04069F_7F040781_INDEX_1 = 1;
    public static final int ATTRS_7F04069F_7F040781_INDEX_2 = 2;
    public static final int ATTRS_7F04069F_7F040781_INDEX_3 = 3;

    /**
     * Five entries: the shared leading pair 16842927 and 16843091, then 2130970275, 2130970276 and
     * 2130970419 at positions 2 to 4.
     */
    public static final int[] ATTRS_010100AF_7F040733 = {16842927, 16843091, 2130970275, 2130970276, 2130970419};
    public static final int ATTRS_010100AF_7F040733_INDEX_0 = 0;
    public static final int ATTRS_010100AF_7F040733_INDEX_1 = 1;
    public static final int ATTRS_010100AF_7F040733_INDEX_2 = 2;
    public static final int ATTRS_010100AF_7F040733_INDEX_3 = 3;
    public static final int ATTRS_010100AF_7F040733_INDEX_4 = 4;

    /**
     * The two ids differ by 2, so positions 0 and 1 hold 2130970420 and 2130970422. The id between
     * them, 2130970421, appears only in ATTRS_01010095_7F040A0B, at position 7.
     */
    public static final int[] ATTRS_7F040734_7F040736 = {2130970420, 2130970422};
    public static final int ATTRS_7F040734_7F040736_INDEX_0 = 0;
    public static final int ATTRS_7F040734_7F040736_INDEX_1 = 1;

    /**
     * Thirty-four entries (5 + 9 + 9 + 9 + 2 on these lines), positions 0 to 33, making this the
     * longest array here. Ids shared with other arrays keep different positions: 2130970230 is at
     * position 4 here but at 2 in ATTRS_01010098_7F040677 and at 1 in ATTRS_7F040674_7F04074C.
     * Likewise 2130970440 is at 21 here and at 4 in ATTRS_7F040674_7F04074C.
     */
    public static final int[] ATTRS_0101011F_7F04079B = {16843039, 16843040, 16843071, 16843072, 2130970230,
            2130970231, 2130970234, 2130970235, 2130970236, 2130970237, 2130970384, 2130970395, 2130970396, 2130970397,
            2130970398, 2130970425, 2130970426, 2130970427, 2130970428, 2130970429, 2130970430, 2130970440, 2130970447,
            2130970448, 2130970449, 2130970450, 2130970469, 2130970470, 2130970471, 2130970499, 2130970500, 2130970501,
            2130970502, 2130970523};
    public static final int ATTRS_0101011F_7F04079B_INDEX_0 = 0;
    public static final int ATTRS_0101011F_7F04079B_INDEX_1 = 1;
    public static final int ATTRS_0101011F_7F04079B_INDEX_2 = 2;
    public static final int ATTRS_0101011F_7F04079B_INDEX_3 = 3;
    public static final int ATTRS_0101011F_7F04079B_INDEX_4 = 4;
    public static final int ATTRS_0101011F_7F04079B_INDEX_5 = 5;
    public static final int ATTRS_0101011F_7F04079B_INDEX_6 = 6;
    public static final int ATTRS_0101011F_7F04079B_INDEX_7 = 7;
    public static final int ATTRS_0101011F_7F04079B_INDEX_8 = 8;
    public static final int ATTRS_0101011F_7F04079B_INDEX_9 = 9;
    public static final int ATTRS_0101011F_7F04079B_INDEX_10 = 10;
    public static final int ATTRS_0101011F_7F04079B_INDEX_11 = 11;
    public static final int ATTRS_0101011F_7F04079B_INDEX_12 = 12;
    public static final int ATTRS_0101011F_7F04079B_INDEX_13 = 13;
    public static final int ATTRS_0101011F_7F04079B_INDEX_14 = 14;
    public static final int ATTRS_0101011F_7F04079B_INDEX_15 = 15;
    public static final int ATTRS_0101011F_7F04079B_INDEX_16 = 16;
    public static final int ATTRS_0101011F_7F04079B_INDEX_17 = 17;
    public static final int ATTRS_0101011F_7F04079B_INDEX_18 = 18;
    public static final int ATTRS_0101011F_7F04079B_INDEX_19 = 19;
    public static final int ATTRS_0101011F_7F04079B_INDEX_20 = 20;
    public static final int ATTRS_0101011F_7F04079B_INDEX_21 = 21;
    public static final int ATTRS_0101011F_7F04079B_INDEX_22 = 22;
    public static final int ATTRS_0101011F_7F04079B_INDEX_23 = 23;
    public static final int ATTRS_0101011F_7F04079B_INDEX_24 = 24;
    public static final int ATTRS_0101011F_7F04079B_INDEX_25 = 25;
    public static final int ATTRS_0101011F_7F04079B_INDEX_26 = 26;
    public static final int ATTRS_0101011F_7F04079B_INDEX_27 = 27;
    public static final int ATTRS_0101011F_7F04079B_INDEX_28 = 28;
    public static final int ATTRS_0101011F_7F04079B_INDEX_29 = 29;
    public static final int ATTRS_0101011F_7F04079B_INDEX_30 = 30;
    public static final int ATTRS_0101011F_7F04079B_INDEX_31 = 31;
    public static final int ATTRS_0101011F_7F04079B_INDEX_32 = 32;
    public static final int ATTRS_0101011F_7F04079B_INDEX_33 = 33;

    public static final int[] ATTRS_7F04071F_7F040721 = {2130970399, 2130970401};
    public static final int ATTRS_7F04071F_7F040721_INDEX_0 = 0;
    public static final int ATTRS_7F04071F_7F040721_INDEX_1 = 1;

    /**
     * Two entries: 16843173, the 0x010101A5 of the name, and 2130970418, its 0x7F040732.
     */
    public static final int[] ATTRS_010101A5_7F040732 = {16843173, 2130970418};
    public static final int ATTRS_010101A5_7F040732_INDEX_0 = 0;
    public static final int ATTRS_010101A5_7F040732_INDEX_1 = 1;

    /**
     * Sixteen entries (5 + 9 + 2), positions 0 to 15, with constants here for positions 2 to 5 and
     * 12 to 15. Its first two ids, 16842901 and 16842904, are also positions 0 and 1 of
     * ATTRS_01010095_01010217.
     */
    public static final int[] ATTRS_01010095_7F040A0B = {16842901, 16842904, 2130968741, 2130970024, 2130970211,
            2130970212, 2130970229, 2130970421, 2130970439, 2130970474, 2130970522, 2130970524, 2130970785, 2130970980,
            2130970985, 2130971147};
    public static final int ATTRS_01010095_7F040A0B_INDEX_2 = 2;
    public static final int ATTRS_01010095_7F040A0B_INDEX_3 = 3;
    public static final int ATTRS_01010095_7F040A0B_INDEX_4 = 4;
    public static final int ATTRS_01010095_7F040A0B_INDEX_5 = 5;
    public static final int ATTRS_01010095_7F040A0B_INDEX_12 = 12;
    public static final int ATTRS_01010095_7F040A0B_INDEX_13 = 13;
    public static final int ATTRS_01010095_7F040A0B_INDEX_14 = 14;
    public static final int ATTRS_01010095_7F040A0B_INDEX_15 = 15;

    /**
     * Eight entries, positions 0 to 7: the three consecutive ids 2130970225 to 2130970227, then
     * 2130970374, then the pairs 2130970445 to 2130970446 and 2130970487 to 2130970488.
     */
    public static final int[] ATTRS_7F040671_7F040778 = {2130970225, 2130970226, 2130970227, 2130970374, 2130970445,
            2130970446, 2130970487, 2130970488};
    public static final int ATTRS_7F040671_7F040778_INDEX_0 = 0;
    public static final int ATTRS_7F040671_7F040778_INDEX_1 = 1;
    public static final int ATTRS_7F040671_7F040778_INDEX_2 = 2;
    public static final int ATTRS_7F040671_7F040778_INDEX_3 = 3;
    public static final int ATTRS_7F040671_7F040778_INDEX_4 = 4;
    public static final int ATTRS_7F040671_7F040778_INDEX_5 = 5;
    public static final int ATTRS_7F040671_7F040778_INDEX_6 = 6;
    public static final int ATTRS_7F040671_7F040778_INDEX_7 = 7;

    /**
     * Six entries that all lie between 0x01010000 and 0x0101FFFF, so both ends of the name begin
     * 0101: 16842901 is 0x01010095 and 16843287 is 0x01010217.
     */
    public static final int[] ATTRS_01010095_01010217 = {16842901, 16842904, 16842923, 16843091, 16843101, 16843287};
    public static final int ATTRS_01010095_01010217_INDEX_0 = 0;
    public static final int ATTRS_01010095_01010217_INDEX_1 = 1;
    public static final int ATTRS_01010095_01010217_INDEX_2 = 2;
    public static final int ATTRS_01010095_01010217_INDEX_3 = 3;
    public static final int ATTRS_01010095_01010217_INDEX_4 = 4;
    public static final int ATTRS_01010095_01010217_INDEX_5 = 5;

    /**
     * Nine entries, positions 0 to 8, in three runs: 2130970232 to 2130970233, 2130970387 to
     * 2130970389 and 2130970466 to 2130970468. The id 2130970308 stands alone at position 2.
     */
    public static final int[] ATTRS_7F040678_7F040764 = {2130970232, 2130970233, 2130970308, 2130970387, 2130970388,
            2130970389, 2130970466, 2130970467, 2130970468};
    public static final int ATTRS_7F040678_7F040764_INDEX_0 = 0;
    public static final int ATTRS_7F040678_7F040764_INDEX_1 = 1;
    public static final int ATTRS_7F040678_7F040764_INDEX_2 = 2;
    public static final int ATTRS_7F040678_7F040764_INDEX_3 = 3;
    public static final int ATTRS_7F040678_7F040764_INDEX_4 = 4;
    public static final int ATTRS_7F040678_7F040764_INDEX_5 = 5;
    public static final int ATTRS_7F040678_7F040764_INDEX_6 = 6;
    public static final int ATTRS_7F040678_7F040764_INDEX_7 = 7;
    public static final int ATTRS_7F040678_7F040764_INDEX_8 = 8;

    /**
     * Nine entries, positions 0 to 8; positions 4 to 8 hold the five consecutive ids 2130970440 to
     * 2130970444.
     */
    public static final int[] ATTRS_7F040674_7F04074C = {2130970228, 2130970230, 2130970231, 2130970386, 2130970440,
            2130970441, 2130970442, 2130970443, 2130970444};
    public static final int ATTRS_7F040674_7F04074C_INDEX_0 = 0;
    public static final int ATTRS_7F040674_7F04074C_INDEX_1 = 1;
    public static final int ATTRS_7F040674_7F04074C_INDEX_2 = 2;
    public static final int ATTRS_7F040674_7F04074C_INDEX_3 = 3;
    public static final int ATTRS_7F040674_7F04074C_INDEX_4 = 4;
    public static final int ATTRS_7F040674_7F04074C_INDEX_5 = 5;
    public static final int ATTRS_7F040674_7F04074C_INDEX_6 = 6;
    public static final int ATTRS_7F040674_7F04074C_INDEX_7 = 7;
    public static final int ATTRS_7F040674_7F04074C_INDEX_8 = 8;

    /**
     * Eight entries: 16842901 at position 0, the same id that opens the other arrays named
     * 01010095. Positions 1 to 5 hold 2130970475 to 2130970479, and positions 6 and 7 hold
     * 2130970485 and 2130970486.
     */
    public static final int[] ATTRS_01010095_7F040776 = {16842901, 2130970475, 2130970476, 2130970477, 2130970478,
            2130970479, 2130970485, 2130970486};
    public static final int ATTRS_01010095_7F040776_INDEX_0 = 0;
    public static final int ATTRS_01010095_7F040776_INDEX_1 = 1;
    public static final int ATTRS_01010095_7F040776_INDEX_2 = 2;
    public static final int ATTRS_01010095_7F040776_INDEX_3 = 3;
    public static final int ATTRS_01010095_7F040776_INDEX_4 = 4;
    public static final int ATTRS_01010095_7F040776_INDEX_5 = 5;
    public static final int ATTRS_01010095_7F040776_INDEX_6 = 6;
    public static final int ATTRS_01010095_7F040776_INDEX_7 = 7;

    /**
     * Ten entries (6 + 4): nine ids of the 0101 range, then 2130970895 (0x7F04090F) last. The id
     * 16842904 sits at position 3 here but at position 1 in ATTRS_01010095_01010217.
     */
    public static final int[] ATTRS_01010095_7F04090F = {16842901, 16842902, 16842903, 16842904, 16842906, 16843105,
            16843106, 16843107, 16843108, 2130970895};
    public static final int ATTRS_01010095_7F04090F_INDEX_0 = 0;
    public static final int ATTRS_01010095_7F04090F_INDEX_3 = 3;
    public static final int ATTRS_01010095_7F04090F_INDEX_5 = 5;
    public static final int ATTRS_01010095_7F04090F_INDEX_6 = 6;
    public static final int ATTRS_01010095_7F04090F_INDEX_7 = 7;
    public static final int ATTRS_01010095_7F04090F_INDEX_8 = 8;

    /**
     * Eighteen entries (5 + 9 + 4), positions 0 to 17. After 2130970503 the ids run without a gap
     * from 2130970505 to 2130970521, so from position 1 onward position p holds 2130970504 + p;
     * position 16, for example, is 2130970520.
     */
    public static final int[] ATTRS_7F040787_7F040799 = {2130970503, 2130970505, 2130970506, 2130970507, 2130970508,
            2130970509, 2130970510, 2130970511, 2130970512, 2130970513, 2130970514, 2130970515, 2130970516, 2130970517,
            2130970518, 2130970519, 2130970520, 2130970521};
    public static final int ATTRS_7F040787_7F040799_INDEX_0 = 0;
    public static final int ATTRS_7F040787_7F040799_INDEX_1 = 1;
    public static final int ATTRS_7F040787_7F040799_INDEX_2 = 2;
    public static final int ATTRS_7F040787_7F040799_INDEX_3 = 3;
    public static final int ATTRS_7F040787_7F040799_INDEX_4 = 4;
    public static final int ATTRS_7F040787_7F040799_INDEX_5 = 5;
    public static final int ATTRS_7F040787_7F040799_INDEX_6 = 6;
    public static final int ATTRS_7F040787_7F040799_INDEX_7 = 7;
    public static final int ATTRS_7F040787_7F040799_INDEX_8 = 8;
    public static final int ATTRS_7F040787_7F040799_INDEX_9 = 9;
    public static final int ATTRS_7F040787_7F040799_INDEX_10 = 10;
    public static final int ATTRS_7F040787_7F040799_INDEX_11 = 11;
    public static final int ATTRS_7F040787_7F040799_INDEX_12 = 12;
    public static final int ATTRS_7F040787_7F040799_INDEX_13 = 13;
    public static final int ATTRS_7F040787_7F040799_INDEX_14 = 14;
    public static final int ATTRS_7F040787_7F040799_INDEX_15 = 15;
    public static final int ATTRS_7F040787_7F040799_INDEX_16 = 16;

    /**
     * Three entries, positions 0 to 2, spread apart rather than consecutive: 2130969555,
     * 2130969925 and 2130970004.
     */
    public static final int[] ATTRS_7F0403D3_7F040594 = {2130969555, 2130969925, 2130970004};
    public static final int ATTRS_7F0403D3_7F040594_INDEX_0 = 0;
    public static final int ATTRS_7F0403D3_7F040594_INDEX_1 = 1;
    public static final int ATTRS_7F0403D3_7F040594_INDEX_2 = 2;

    /**
     * Six consecutive ids, 2130970580 to 2130970585, so position n holds 2130970580 + n.
     */
    public static final int[] ATTRS_7F0407D4_7F0407D9 = {2130970580, 2130970581, 2130970582, 2130970583, 2130970584,
            2130970585};
    public static final int ATTRS_7F0407D4_7F0407D9_INDEX_0 = 0;
    public static final int ATTRS_7F0407D4_7F0407D9_INDEX_1 = 1;
    public static final int ATTRS_7F0407D4_7F0407D9_INDEX_2 = 2;
    public static final int ATTRS_7F0407D4_7F0407D9_INDEX_3 = 3;
    public static final int ATTRS_7F0407D4_7F0407D9_INDEX_4 = 4;
    public static final int ATTRS_7F0407D4_7F0407D9_INDEX_5 = 5;

    public static final int[] ATTRS_7F040598 = {2130970008};
    public static final int ATTRS_7F040598_INDEX_0 = 0;

    public static final int[] ATTRS_7F0402C4_7F0405CA = {2130969284, 2130970058};
    public static final int ATTRS_7F0402C4_7F0405CA_INDEX_0 = 0;
    public static final int ATTRS_7F0402C4_7F0405CA_INDEX_1 = 1;

    public static final int[] ATTRS_7F040378 = {2130969464};
    public static final int ATTRS_7F040378_INDEX_0 = 0;

    /**
     * Fourteen entries (5 + 9), positions 0 to 13. It begins with 16843039 like
     * ATTRS_0101011F_7F04079B, but its second entry is 16843551 rather than 16843040, so the two
     * arrays agree only at position 0.
     */
    public static final int[] ATTRS_0101011F_7F040AAB = {16843039, 16843551, 2130968795, 2130968796, 2130968972,
            2130969309, 2130969609, 2130969761, 2130970197, 2130970591, 2130970818, 2130971062, 2130971063, 2130971307};
    public static final int ATTRS_0101011F_7F040AAB_INDEX_0 = 0;
    public static final int ATTRS_0101011F_7F040AAB_INDEX_2 = 2;
    public static final int ATTRS_0101011F_7F040AAB_INDEX_3 = 3;
    public static final int ATTRS_0101011F_7F040AAB_INDEX_5 = 5;
    public static final int ATTRS_0101011F_7F040AAB_INDEX_6 = 6;
    public static final int ATTRS_0101011F_7F040AAB_INDEX_7 = 7;
    public static final int ATTRS_0101011F_7F040AAB_INDEX_12 = 12;
    public static final int ATTRS_0101011F_7F040AAB_INDEX_13 = 13;

    /**
     * Its single entry, 2130970004, is the same id as position 2 of ATTRS_7F0403D3_7F040594, and
     * each array keeps its own position constant for it.
     */
    public static final int[] ATTRS_7F040594 = {2130970004};
    public static final int ATTRS_7F040594_INDEX_0 = 0;

    public static final int[] ATTRS_7F04047E = {2130969726};
    public static final int ATTRS_7F04047E_INDEX_0 = 0;

    /** The theme's icon tint attribute, as the title bar icons read it. */
    public static final int iconTint = R.attr.iconTint;
    /** The theme's primary text colour, for text drawn in the default colour. */
    public static final int defaultTextColor = android.R.attr.textColorPrimary;
    /** Theme colours of the calendar's plain days: day numbers (DayItemView, WeekDayView) and lunar days. */
    public static final int dayTextColor = android.R.attr.textColorPrimary;
    /**
     * Names the same platform attribute as dayTextColor and defaultTextColor, so a theme's
     * textColorPrimary reaches all three.
     */
    public static final int solarDayTextColor = android.R.attr.textColorPrimary;
    /**
     * Names textColorSecondary, like the two event-row constants below, so all three follow the
     * same theme value.
     */
    public static final int lunarDayTextColor = android.R.attr.textColorSecondary;
    /** Secondary theme text of the calendar's event rows: the place (DayScheduleItemView), the week view's info line. */
    public static final int location_text_color = android.R.attr.textColorSecondary;
    /**
     * Same attribute as location_text_color and lunarDayTextColor; giving one of them its own
     * colour means pointing it at another attribute here.
     */
    public static final int calendar_week_view_schedule_info_text_color = android.R.attr.textColorSecondary;

    /** The theme's background of the top operation bar (TopOperationBarView): the theme's background colour. */
    public static final int operationBarBackground = android.R.attr.colorBackground;

    /** The attributes of com.tencent.qqmail.utilities.ui.LandscapeScreenLayout. */
    public static final int[] LandscapeScreenLayout = R.styleable.LandscapeScreenLayout;
    /**
     * Each of these copies the R.styleable constant of the same name, instead of writing the
     * number out as the position constants earlier in this class do.
     */
    public static final int LandscapeScreenLayout_layoutDimension = R.styleable.LandscapeScreenLayout_layoutDimension;
    public static final int LandscapeScreenLayout_paddingMode = R.styleable.LandscapeScreenLayout_paddingMode;
    public static final int LandscapeScreenLayout_fixedWidth = R.styleable.LandscapeScreenLayout_fixedWidth;
    public static final int LandscapeScreenLayout_childPadding = R.styleable.LandscapeScreenLayout_childPadding;
}
