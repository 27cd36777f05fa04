/*
 * Holds int arrays together with constants that give positions inside them. The first group spells
 * out arrays and positions as literals, each STYLEABLE_n_INDEX_k equal to k and meaningful only
 * against STYLEABLE_n. Values ascend within every literal array, and some values recur across
 * arrays at different positions. The second group takes both arrays and positions from R.styleable
 * during class initialization, so those follow whatever R defines.
 */
package unnamed;

// Each attribute array is followed by the indices of its entries that are read.
public final class StyleableIds2 {
   /**
    * Positions 0 to 2 each have a constant. 16843087 is at position 1 here, but at 0 in
    * STYLEABLE_6 and at 2 in STYLEABLE_12, so an index constant never carries over to another
    * array.
    */
   public static final int[] STYLEABLE_1 = new int[]{16842904, 16843087, 16843119};
   public static final int STYLEABLE_1_INDEX_0 = 0;
   public static final int STYLEABLE_1_INDEX_1 = 1;
   public static final int STYLEABLE_1_INDEX_2 = 2;
   /**
    * Five entries, with a constant for each of positions 0 to 4, so none can be dropped without
    * renumbering.
    */
   public static final int[] STYLEABLE_2 = new int[]{2130968730, 2130968952, 2130968957, 2130969567, 2130970765};
   public static final int STYLEABLE_2_INDEX_0 = 0;
   public static final int STYLEABLE_2_INDEX_1 = 1;
   public static final int STYLEABLE_2_INDEX_2 = 2;
   public static final int STYLEABLE_2_INDEX_3 = 3;
   public static final int STYLEABLE_2_INDEX_4 = 4;
   /**
    * One entry, so 0 is its only position.
    */
   public static final int[] STYLEABLE_3 = new int[]{2130968968};
   public static final int STYLEABLE_3_INDEX_0 = 0;
   /**
    * To keep the ascending order, a new value goes where it sorts, and each later INDEX constant
    * of the same array must then rise by one. A value between 2130970052 and 2130970961 would
    * require STYLEABLE_4_INDEX_2 to become 3 to keep reaching 2130970961.
    */
   public static final int[] STYLEABLE_4 = new int[]{2130970012, 2130970052, 2130970961, 2130970962, 2130970974};
   public static final int STYLEABLE_4_INDEX_0 = 0;
   public static final int STYLEABLE_4_INDEX_1 = 1;
   public static final int STYLEABLE_4_INDEX_2 = 2;
   public static final int STYLEABLE_4_INDEX_3 = 3;
   public static final int STYLEABLE_4_INDEX_4 = 4;
   public static final int[] STYLEABLE_5 = new int[]{16842964};
   public static final int STYLEABLE_5_INDEX_0 = 0;
   /**
    * 16843087 is at position 0 here, while STYLEABLE_1 holds it at position 1, so
    * STYLEABLE_6_INDEX_0 and STYLEABLE_1_INDEX_1 reach the same value through different arrays.
    */
   public static final int[] STYLEABLE_6 = new int[]{16843087, 2130971064};
   public static final int STYLEABLE_6_INDEX_0 = 0;
   public static final int STYLEABLE_6_INDEX_1 = 1;
   /**
    * Six entries; positions 0 and 1 hold the adjacent values 2130969193 and 2130969194, as do
    * positions 2 and 3 with 2130969211 and 2130969212.
    */
   public static final int[] STYLEABLE_7 = new int[]{2130969193, 2130969194, 2130969211, 2130969212, 2130969702, 2130969768};
   public static final int STYLEABLE_7_INDEX_0 = 0;
   public static final int STYLEABLE_7_INDEX_1 = 1;
   public static final int STYLEABLE_7_INDEX_2 = 2;
   public static final int STYLEABLE_7_INDEX_3 = 3;
   public static final int STYLEABLE_7_INDEX_4 = 4;
   public static final int STYLEABLE_7_INDEX_5 = 5;
   public static final int[] STYLEABLE_8 = new int[]{2130968803, 2130971069};
   public static final int STYLEABLE_8_INDEX_0 = 0;
   public static final int STYLEABLE_8_INDEX_1 = 1;
   public static final int[] STYLEABLE_9 = new int[]{2130968886, 2130968928, 2130969238};
   public static final int STYLEABLE_9_INDEX_0 = 0;
   public static final int STYLEABLE_9_INDEX_1 = 1;
   public static final int STYLEABLE_9_INDEX_2 = 2;
   public static final int[] STYLEABLE_10 = new int[]{2130970950};
   public static final int STYLEABLE_10_INDEX_0 = 0;
   public static final int[] STYLEABLE_11 = new int[]{2130969574};
   public static final int STYLEABLE_11_INDEX_0 = 0;
   /**
    * Sixteen entries, but no constants for positions 0, 5 and 14. Those entries must stay, because
    * the constants count from the array's start: removing position 5 would move 2130969585 from 6
    * to 5, and STYLEABLE_12_INDEX_6 would then reach 2130969595 instead.
    */
   public static final int[] STYLEABLE_12 = new int[]{16842901, 16842904, 16843087, 16843120, 2130968799, 2130969304, 2130969585, 2130969595, 2130969872, 2130969873, 2130969878, 2130970571, 2130970788, 2130970789, 2130970790, 2130971066};
   public static final int STYLEABLE_12_INDEX_1 = 1;
   public static final int STYLEABLE_12_INDEX_2 = 2;
   public static final int STYLEABLE_12_INDEX_3 = 3;
   public static final int STYLEABLE_12_INDEX_4 = 4;
   public static final int STYLEABLE_12_INDEX_6 = 6;
   public static final int STYLEABLE_12_INDEX_7 = 7;
   public static final int STYLEABLE_12_INDEX_8 = 8;
   public static final int STYLEABLE_12_INDEX_9 = 9;
   public static final int STYLEABLE_12_INDEX_10 = 10;
   public static final int STYLEABLE_12_INDEX_11 = 11;
   public static final int STYLEABLE_12_INDEX_12 = 12;
   public static final int STYLEABLE_12_INDEX_13 = 13;
   public static final int STYLEABLE_12_INDEX_15 = 15;
   public static final int[] STYLEABLE_13 = new int[]{2130968850, 2130971130};
   public static final int STYLEABLE_13_INDEX_0 = 0;
   public static final int STYLEABLE_13_INDEX_1 = 1;
   /**
    * Shares 16843087, 2130969585 and 2130969595 with STYLEABLE_12, at positions 1, 3 and 5 here
    * against 2, 6 and 7 there, so the two arrays' constants cannot be swapped.
    */
   public static final int[] STYLEABLE_14 = new int[]{16843033, 16843087, 2130968798, 2130969585, 2130969592, 2130969595, 2130970572, 2130970792};
   public static final int STYLEABLE_14_INDEX_0 = 0;
   public static final int STYLEABLE_14_INDEX_1 = 1;
   public static final int STYLEABLE_14_INDEX_2 = 2;
   public static final int STYLEABLE_14_INDEX_3 = 3;
   public static final int STYLEABLE_14_INDEX_4 = 4;
   public static final int STYLEABLE_14_INDEX_5 = 5;
   public static final int STYLEABLE_14_INDEX_6 = 6;
   public static final int STYLEABLE_14_INDEX_7 = 7;
   public static final int[] STYLEABLE_15 = new int[]{2130969594};
   public static final int STYLEABLE_15_INDEX_0 = 0;
   /**
    * Two adjacent values, 2130969384 at position 0 and 2130969385 at position 1.
    */
   public static final int[] STYLEABLE_16 = new int[]{2130969384, 2130969385};
   public static final int STYLEABLE_16_INDEX_0 = 0;
   public static final int STYLEABLE_16_INDEX_1 = 1;
   /**
    * Nine entries, and every position from 0 to 8 has a constant, so no entry here can be removed
    * without renumbering.
    */
   public static final int[] STYLEABLE_17 = new int[]{16842960, 2130969396, 2130969397, 2130969935, 2130969942, 2130970786, 2130970787, 2130970795, 2130970800};
   public static final int STYLEABLE_17_INDEX_0 = 0;
   public static final int STYLEABLE_17_INDEX_1 = 1;
   public static final int STYLEABLE_17_INDEX_2 = 2;
   public static final int STYLEABLE_17_INDEX_3 = 3;
   public static final int STYLEABLE_17_INDEX_4 = 4;
   public static final int STYLEABLE_17_INDEX_5 = 5;
   public static final int STYLEABLE_17_INDEX_6 = 6;
   public static final int STYLEABLE_17_INDEX_7 = 7;
   public static final int STYLEABLE_17_INDEX_8 = 8;
   /**
    * Fourteen values run from 2130969424 to 2130969437 with no gaps, so the value at position k is
    * 2130969424 + k; e.g. STYLEABLE_18_INDEX_13 reaches 2130969437. That shortcut stops holding
    * once a value is added or removed.
    */
   public static final int[] STYLEABLE_18 = new int[]{2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437};
   public static final int STYLEABLE_18_INDEX_0 = 0;
   public static final int STYLEABLE_18_INDEX_1 = 1;
   public static final int STYLEABLE_18_INDEX_2 = 2;
   public static final int STYLEABLE_18_INDEX_3 = 3;
   public static final int STYLEABLE_18_INDEX_4 = 4;
   public static final int STYLEABLE_18_INDEX_5 = 5;
   public static final int STYLEABLE_18_INDEX_6 = 6;
   public static final int STYLEABLE_18_INDEX_7 = 7;
   public static final int STYLEABLE_18_INDEX_8 = 8;
   public static final int STYLEABLE_18_INDEX_9 = 9;
   public static final int STYLEABLE_18_INDEX_10 = 10;
   public static final int STYLEABLE_18_INDEX_11 = 11;
   public static final int STYLEABLE_18_INDEX_12 = 12;
   public static final int STYLEABLE_18_INDEX_13 = 13;
   public static final int[] STYLEABLE_19 = new int[]{2130968720};
   public static final int STYLEABLE_19_INDEX_0 = 0;
   public static final int[] STYLEABLE_20 = new int[]{2130969630, 2130971152};
   public static final int STYLEABLE_20_INDEX_0 = 0;
   public static final int STYLEABLE_20_INDEX_1 = 1;
   /**
    * Six entries, with constants for every position from 0 to 5.
    */
   public static final int[] STYLEABLE_21 = new int[]{2130969260, 2130969305, 2130969306, 2130970199, 2130970200, 2130970627};
   public static final int STYLEABLE_21_INDEX_0 = 0;
   public static final int STYLEABLE_21_INDEX_1 = 1;
   public static final int STYLEABLE_21_INDEX_2 = 2;
   public static final int STYLEABLE_21_INDEX_3 = 3;
   public static final int STYLEABLE_21_INDEX_4 = 4;
   public static final int STYLEABLE_21_INDEX_5 = 5;
   public static final int[] STYLEABLE_22 = new int[]{2130969880};
   public static final int STYLEABLE_22_INDEX_0 = 0;
   public static final int[] STYLEABLE_23 = new int[]{2130969290, 2130969291, 2130969294, 2130969659, 2130969889, 2130970597, 2130971166};
   public static final int STYLEABLE_23_INDEX_0 = 0;
   public static final int STYLEABLE_23_INDEX_1 = 1;
   public static final int STYLEABLE_23_INDEX_2 = 2;
   public static final int STYLEABLE_23_INDEX_3 = 3;
   public static final int STYLEABLE_23_INDEX_4 = 4;
   public static final int STYLEABLE_23_INDEX_5 = 5;
   public static final int STYLEABLE_23_INDEX_6 = 6;
   /**
    * Fifteen entries with constants only for positions 2 to 14. The entries at 0 and 1 are kept so
    * the rest keep their positions; e.g. STYLEABLE_24_INDEX_2 reaches 16843039, which is position
    * 0 in STYLEABLE_42.
    */
   public static final int[] STYLEABLE_24 = new int[]{16842901, 16842904, 16843039, 16843121, 2130969215, 2130969876, 2130969877, 2130970011, 2130970573, 2130970575, 2130970576, 2130970731, 2130971126, 2130971127, 2130971128};
   public static final int STYLEABLE_24_INDEX_2 = 2;
   public static final int STYLEABLE_24_INDEX_3 = 3;
   public static final int STYLEABLE_24_INDEX_4 = 4;
   public static final int STYLEABLE_24_INDEX_5 = 5;
   public static final int STYLEABLE_24_INDEX_6 = 6;
   public static final int STYLEABLE_24_INDEX_7 = 7;
   public static final int STYLEABLE_24_INDEX_8 = 8;
   public static final int STYLEABLE_24_INDEX_9 = 9;
   public static final int STYLEABLE_24_INDEX_10 = 10;
   public static final int STYLEABLE_24_INDEX_11 = 11;
   public static final int STYLEABLE_24_INDEX_12 = 12;
   public static final int STYLEABLE_24_INDEX_13 = 13;
   public static final int STYLEABLE_24_INDEX_14 = 14;
   /**
    * Six entries; positions 1 and 2 hold the adjacent values 2130969378 and 2130969379.
    */
   public static final int[] STYLEABLE_25 = new int[]{2130968846, 2130969378, 2130969379, 2130970006, 2130970947, 2130970969};
   public static final int STYLEABLE_25_INDEX_0 = 0;
   public static final int STYLEABLE_25_INDEX_1 = 1;
   public static final int STYLEABLE_25_INDEX_2 = 2;
   public static final int STYLEABLE_25_INDEX_3 = 3;
   public static final int STYLEABLE_25_INDEX_4 = 4;
   public static final int STYLEABLE_25_INDEX_5 = 5;
   public static final int[] STYLEABLE_26 = new int[]{2130970222};
   public static final int STYLEABLE_26_INDEX_0 = 0;
   public static final int[] STYLEABLE_27 = new int[]{2130970173};
   public static final int STYLEABLE_27_INDEX_0 = 0;
   /**
    * One value below the rest, then seven consecutive values 2130970756 to 2130970762 at positions
    * 1 to 7, so position k from 1 to 7 holds 2130970755 + k.
    */
   public static final int[] STYLEABLE_28 = new int[]{16843037, 2130970756, 2130970757, 2130970758, 2130970759, 2130970760, 2130970761, 2130970762};
   public static final int STYLEABLE_28_INDEX_0 = 0;
   public static final int STYLEABLE_28_INDEX_1 = 1;
   public static final int STYLEABLE_28_INDEX_2 = 2;
   public static final int STYLEABLE_28_INDEX_3 = 3;
   public static final int STYLEABLE_28_INDEX_4 = 4;
   public static final int STYLEABLE_28_INDEX_5 = 5;
   public static final int STYLEABLE_28_INDEX_6 = 6;
   public static final int STYLEABLE_28_INDEX_7 = 7;
   /**
    * Eight entries, with constants only for positions 0 to 5. The last two entries, 2130970664 and
    * 2130970665, have none but still count toward the array length of 8.
    */
   public static final int[] STYLEABLE_29 = new int[]{2130968783, 2130969224, 2130970659, 2130970660, 2130970661, 2130970663, 2130970664, 2130970665};
   public static final int STYLEABLE_29_INDEX_0 = 0;
   public static final int STYLEABLE_29_INDEX_1 = 1;
   public static final int STYLEABLE_29_INDEX_2 = 2;
   public static final int STYLEABLE_29_INDEX_3 = 3;
   public static final int STYLEABLE_29_INDEX_4 = 4;
   public static final int STYLEABLE_29_INDEX_5 = 5;
   /**
    * Four entries, with constants for positions 0 to 3.
    */
   public static final int[] STYLEABLE_30 = new int[]{2130970593, 2130970675, 2130970784, 2130970785};
   public static final int STYLEABLE_30_INDEX_0 = 0;
   public static final int STYLEABLE_30_INDEX_1 = 1;
   public static final int STYLEABLE_30_INDEX_2 = 2;
   public static final int STYLEABLE_30_INDEX_3 = 3;
   public static final int[] STYLEABLE_31 = new int[]{2130969593};
   public static final int STYLEABLE_31_INDEX_0 = 0;
   /**
    * Thirteen entries with no constants for positions 4, 8 and 11. Many values also appear in
    * STYLEABLE_12 at other positions; e.g. 2130971066 is position 12 here and 15 there, and
    * 2130970571 is 7 here and 11 there.
    */
   public static final int[] STYLEABLE_32 = new int[]{16842901, 16842904, 16843087, 2130968799, 2130969688, 2130969872, 2130969873, 2130970571, 2130970574, 2130970788, 2130970789, 2130970790, 2130971066};
   public static final int STYLEABLE_32_INDEX_0 = 0;
   public static final int STYLEABLE_32_INDEX_1 = 1;
   public static final int STYLEABLE_32_INDEX_2 = 2;
   public static final int STYLEABLE_32_INDEX_3 = 3;
   public static final int STYLEABLE_32_INDEX_5 = 5;
   public static final int STYLEABLE_32_INDEX_6 = 6;
   public static final int STYLEABLE_32_INDEX_7 = 7;
   public static final int STYLEABLE_32_INDEX_9 = 9;
   public static final int STYLEABLE_32_INDEX_10 = 10;
   public static final int STYLEABLE_32_INDEX_12 = 12;
   public static final int[] STYLEABLE_33 = new int[]{2130971172};
   public static final int STYLEABLE_33_INDEX_0 = 0;
   /**
    * 16842901 is position 0 here and also in STYLEABLE_12, 24, 32 and 35; only STYLEABLE_12 and
    * STYLEABLE_24 give that position no constant.
    */
   public static final int[] STYLEABLE_34 = new int[]{16842901, 2130969272, 2130969273, 2130969618, 2130969619, 2130969627, 2130970976};
   public static final int STYLEABLE_34_INDEX_0 = 0;
   public static final int STYLEABLE_34_INDEX_1 = 1;
   public static final int STYLEABLE_34_INDEX_2 = 2;
   public static final int STYLEABLE_34_INDEX_3 = 3;
   public static final int STYLEABLE_34_INDEX_4 = 4;
   public static final int STYLEABLE_34_INDEX_5 = 5;
   public static final int STYLEABLE_34_INDEX_6 = 6;
   /**
    * Eleven entries with constants for positions 0 to 10. Positions 1 to 3 hold 2130969180 to
    * 2130969182, and positions 4 to 7 hold 2130969322 to 2130969325.
    */
   public static final int[] STYLEABLE_35 = new int[]{16842901, 2130969180, 2130969181, 2130969182, 2130969322, 2130969323, 2130969324, 2130969325, 2130970964, 2130971045, 2130971046};
   public static final int STYLEABLE_35_INDEX_0 = 0;
   public static final int STYLEABLE_35_INDEX_1 = 1;
   public static final int STYLEABLE_35_INDEX_2 = 2;
   public static final int STYLEABLE_35_INDEX_3 = 3;
   public static final int STYLEABLE_35_INDEX_4 = 4;
   public static final int STYLEABLE_35_INDEX_5 = 5;
   public static final int STYLEABLE_35_INDEX_6 = 6;
   public static final int STYLEABLE_35_INDEX_7 = 7;
   public static final int STYLEABLE_35_INDEX_8 = 8;
   public static final int STYLEABLE_35_INDEX_9 = 9;
   public static final int STYLEABLE_35_INDEX_10 = 10;
   /**
    * Seven entries, and every position from 0 to 6 has a constant.
    */
   public static final int[] STYLEABLE_36 = new int[]{2130969275, 2130969279, 2130969309, 2130969580, 2130969591, 2130971146, 2130971149};
   public static final int STYLEABLE_36_INDEX_0 = 0;
   public static final int STYLEABLE_36_INDEX_1 = 1;
   public static final int STYLEABLE_36_INDEX_2 = 2;
   public static final int STYLEABLE_36_INDEX_3 = 3;
   public static final int STYLEABLE_36_INDEX_4 = 4;
   public static final int STYLEABLE_36_INDEX_5 = 5;
   public static final int STYLEABLE_36_INDEX_6 = 6;
   /**
    * Twelve entries; position 0 has no constant, while positions 1 to 11 do. Positions 3 to 11
    * hold the consecutive values 2130970896 to 2130970904, while position 2 holds 2130970894, so
    * the run starts only after it.
    */
   public static final int[] STYLEABLE_37 = new int[]{2130969171, 2130970137, 2130970894, 2130970896, 2130970897, 2130970898, 2130970899, 2130970900, 2130970901, 2130970902, 2130970903, 2130970904};
   public static final int STYLEABLE_37_INDEX_1 = 1;
   public static final int STYLEABLE_37_INDEX_2 = 2;
   public static final int STYLEABLE_37_INDEX_3 = 3;
   public static final int STYLEABLE_37_INDEX_4 = 4;
   public static final int STYLEABLE_37_INDEX_5 = 5;
   public static final int STYLEABLE_37_INDEX_6 = 6;
   public static final int STYLEABLE_37_INDEX_7 = 7;
   public static final int STYLEABLE_37_INDEX_8 = 8;
   public static final int STYLEABLE_37_INDEX_9 = 9;
   public static final int STYLEABLE_37_INDEX_10 = 10;
   public static final int STYLEABLE_37_INDEX_11 = 11;
   public static final int[] STYLEABLE_38 = new int[]{2130969464};
   public static final int STYLEABLE_38_INDEX_0 = 0;
   /**
    * Six entries; positions 3 to 5 hold the consecutive values 2130971098 to 2130971100.
    */
   public static final int[] STYLEABLE_39 = new int[]{2130968736, 2130970110, 2130970111, 2130971098, 2130971099, 2130971100};
   public static final int STYLEABLE_39_INDEX_0 = 0;
   public static final int STYLEABLE_39_INDEX_1 = 1;
   public static final int STYLEABLE_39_INDEX_2 = 2;
   public static final int STYLEABLE_39_INDEX_3 = 3;
   public static final int STYLEABLE_39_INDEX_4 = 4;
   public static final int STYLEABLE_39_INDEX_5 = 5;
   public static final int[] STYLEABLE_40 = new int[]{2130969438, 2130971129};
   public static final int STYLEABLE_40_INDEX_0 = 0;
   public static final int STYLEABLE_40_INDEX_1 = 1;
   public static final int[] STYLEABLE_41 = new int[]{2130968949};
   public static final int STYLEABLE_41_INDEX_0 = 0;
   /**
    * The largest array has 27 entries at positions 0 to 26. Position 19 alone has no constant, so
    * STYLEABLE_42_INDEX_18 is followed by INDEX_20. Positions 4 to 7 hold 2130968808 to
    * 2130968811, and positions 21 to 24 hold 2130971070 to 2130971073.
    */
   public static final int[] STYLEABLE_42 = new int[]{16843039, 2130968786, 2130968789, 2130968801, 2130968808, 2130968809, 2130968810, 2130968811, 2130969609, 2130970127, 2130970128, 2130970130, 2130970131, 2130970132, 2130970133, 2130970134, 2130970658, 2130970662, 2130970687, 2130970691, 2130971067, 2130971070, 2130971071, 2130971072, 2130971073, 2130971140, 2130971307};
   public static final int STYLEABLE_42_INDEX_0 = 0;
   public static final int STYLEABLE_42_INDEX_1 = 1;
   public static final int STYLEABLE_42_INDEX_2 = 2;
   public static final int STYLEABLE_42_INDEX_3 = 3;
   public static final int STYLEABLE_42_INDEX_4 = 4;
   public static final int STYLEABLE_42_INDEX_5 = 5;
   public static final int STYLEABLE_42_INDEX_6 = 6;
   public static final int STYLEABLE_42_INDEX_7 = 7;
   public static final int STYLEABLE_42_INDEX_8 = 8;
   public static final int STYLEABLE_42_INDEX_9 = 9;
   public static final int STYLEABLE_42_INDEX_10 = 10;
   public static final int STYLEABLE_42_INDEX_11 = 11;
   public static final int STYLEABLE_42_INDEX_12 = 12;
   public static final int STYLEABLE_42_INDEX_13 = 13;
   public static final int STYLEABLE_42_INDEX_14 = 14;
   public static final int STYLEABLE_42_INDEX_15 = 15;
   public static final int STYLEABLE_42_INDEX_16 = 16;
   public static final int STYLEABLE_42_INDEX_17 = 17;
   public static final int STYLEABLE_42_INDEX_18 = 18;
   public static final int STYLEABLE_42_INDEX_20 = 20;
   public static final int STYLEABLE_42_INDEX_21 = 21;
   public static final int STYLEABLE_42_INDEX_22 = 22;
   public static final int STYLEABLE_42_INDEX_23 = 23;
   public static final int STYLEABLE_42_INDEX_24 = 24;
   public static final int STYLEABLE_42_INDEX_25 = 25;
   public static final int STYLEABLE_42_INDEX_26 = 26;
   public static final int[] STYLEABLE_43 = new int[]{2130969921};
   public static final int STYLEABLE_43_INDEX_0 = 0;
   /**
    * Two entries, but only position 0 has a constant. 2130970220 at position 1 is kept without
    * one, so the array length stays 2.
    */
   public static final int[] STYLEABLE_44 = new int[]{2130968664, 2130970220};
   public static final int STYLEABLE_44_INDEX_0 = 0;

    /**
     * From here, both arrays and positions are read from R.styleable when this class is
     * initialized, so they follow R rather than fixed literals. Each array field refers to the
     * same int[] object as its R field, not a copy, so writing an element through either changes
     * both.
     */
    public static final int[] EmptyView = R.styleable.EmptyView;
    public static final int EmptyView_descColor = R.styleable.EmptyView_descColor;
    public static final int EmptyView_descText = R.styleable.EmptyView_descText;
    public static final int EmptyView_descTopMargin = R.styleable.EmptyView_descTopMargin;
    public static final int EmptyView_emptyImage = R.styleable.EmptyView_emptyImage;
    public static final int EmptyView_linkText = R.styleable.EmptyView_linkText;
    public static final int EmptyView_subDescText = R.styleable.EmptyView_subDescText;
    public static final int EmptyView_warningText = R.styleable.EmptyView_warningText;
    /**
     * SwitchTab set; the seven index constants that follow are positions in this array only.
     */
    public static final int[] SwitchTab = R.styleable.SwitchTab;
    public static final int SwitchTab_defaultHeight = R.styleable.SwitchTab_defaultHeight;
    public static final int SwitchTab_defaultTabIndex = R.styleable.SwitchTab_defaultTabIndex;
    public static final int SwitchTab_dividerColor = R.styleable.SwitchTab_dividerColor;
    public static final int SwitchTab_hDividerWidth = R.styleable.SwitchTab_hDividerWidth;
    public static final int SwitchTab_hasPressedState = R.styleable.SwitchTab_hasPressedState;
    public static final int SwitchTab_vDividerWidth = R.styleable.SwitchTab_vDividerWidth;
    public static final int SwitchTab_verticalDividerPadding = R.styleable.SwitchTab_verticalDividerPadding;
    public static final int[] TopBarView = R.styleable.TopBarView;
    public static final int TopBarView_extraViewLayout = R.styleable.TopBarView_extraViewLayout;
    /**
     * emptyViewStub and its nine constants use names that differ from their R entries, all of
     * which come from the EmptyViewStub set. emptyViewStubId comes from EmptyViewStub_android_id,
     * so match each constant to its R source, not to its own name.
     */
    public static final int[] emptyViewStub = R.styleable.EmptyViewStub;
    public static final int emptyViewStubButtonText = R.styleable.EmptyViewStub_stubButtonText;
    public static final int emptyViewStubIcon = R.styleable.EmptyViewStub_stubIcon;
    public static final int emptyViewStubId = R.styleable.EmptyViewStub_android_id;
    public static final int emptyViewStubImage = R.styleable.EmptyViewStub_stubImage;
    public static final int emptyViewStubInflatedId = R.styleable.EmptyViewStub_stubInflatedId;
    public static final int emptyViewStubLayoutType = R.styleable.EmptyViewStub_stubLayoutType;
    public static final int emptyViewStubSubText = R.styleable.EmptyViewStub_stubSubText;
    public static final int emptyViewStubText = R.styleable.EmptyViewStub_stubText;
    public static final int emptyViewStubTitle = R.styleable.EmptyViewStub_stubTitle;

    // Attribute sets of the views that read them, each the R styleable of the same view.
    public static final int[] TextViewsAutoNewLineGroup = R.styleable.TextViewsAutoNewLineGroup;
    /**
     * The order of these fields says nothing about positions in the array; each value is whatever
     * R assigns to that entry.
     */
    public static final int TextViewsAutoNewLineGroup_textColor = R.styleable.TextViewsAutoNewLineGroup_textColor;
    public static final int TextViewsAutoNewLineGroup_textSize = R.styleable.TextViewsAutoNewLineGroup_textSize;
    public static final int TextViewsAutoNewLineGroup_horizontalSpacing = R.styleable.TextViewsAutoNewLineGroup_horizontalSpacing;
    public static final int TextViewsAutoNewLineGroup_verticalSpacing = R.styleable.TextViewsAutoNewLineGroup_verticalSpacing;
    public static final int TextViewsAutoNewLineGroup_itemBackground = R.styleable.TextViewsAutoNewLineGroup_itemBackground;
    public static final int TextViewsAutoNewLineGroup_paddingLeft = R.styleable.TextViewsAutoNewLineGroup_paddingLeft;
    public static final int TextViewsAutoNewLineGroup_paddingRight = R.styleable.TextViewsAutoNewLineGroup_paddingRight;
    public static final int TextViewsAutoNewLineGroup_paddingTop = R.styleable.TextViewsAutoNewLineGroup_paddingTop;
    public static final int TextViewsAutoNewLineGroup_paddingBottom = R.styleable.TextViewsAutoNewLineGroup_paddingBottom;
    public static final int TextViewsAutoNewLineGroup_minItemWidth = R.styleable.TextViewsAutoNewLineGroup_minItemWidth;
    public static final int TextViewsAutoNewLineGroup_ellipsizable = R.styleable.TextViewsAutoNewLineGroup_ellipsizable;
    public static final int[] CustomerMenuItemView = R.styleable.CustomerMenuItemView;
    public static final int CustomerMenuItemView_needTopDivider = R.styleable.CustomerMenuItemView_needTopDivider;
    public static final int CustomerMenuItemView_needBottomDivider = R.styleable.CustomerMenuItemView_needBottomDivider;
    public static final int CustomerMenuItemView_dividerPaddingLeft = R.styleable.CustomerMenuItemView_dividerPaddingLeft;
    public static final int CustomerMenuItemView_needArrow = R.styleable.CustomerMenuItemView_needArrow;
    public static final int CustomerMenuItemView_title = R.styleable.CustomerMenuItemView_title;
    public static final int CustomerMenuItemView_desc = R.styleable.CustomerMenuItemView_desc;
    public static final int CustomerMenuItemView_image = R.styleable.CustomerMenuItemView_image;
    public static final int CustomerMenuItemView_rightStateText = R.styleable.CustomerMenuItemView_rightStateText;
    /**
     * itemTextAttrs is the CommonItemTextView set, and itemTextStyleType is a position in it.
     */
    public static final int[] itemTextAttrs = R.styleable.CommonItemTextView;
    public static final int itemTextStyleType = R.styleable.CommonItemTextView_itemTextStyleType;
    /**
     * itemButtonAttrs is the CommonItemButton set, and itemButtonTextColorType indexes it.
     */
    public static final int[] itemButtonAttrs = R.styleable.CommonItemButton;
    public static final int itemButtonTextColorType = R.styleable.CommonItemButton_itemButtonTextColorType;
    /**
     * attrsFlagIds is the CommonEditTextItemView set; the six editItem constants below are
     * positions in it, not in any array named after them.
     */
    public static final int[] attrsFlagIds = R.styleable.CommonEditTextItemView;
    public static final int editItemLabel = R.styleable.CommonEditTextItemView_editItemLabel;
    public static final int editItemContent = R.styleable.CommonEditTextItemView_editItemContent;
    public static final int editItemHint = R.styleable.CommonEditTextItemView_editItemHint;
    public static final int editItemInputType = R.styleable.CommonEditTextItemView_editItemInputType;
    public static final int editItemImeOptions = R.styleable.CommonEditTextItemView_editItemImeOptions;
    public static final int editItemInputLimit = R.styleable.CommonEditTextItemView_editItemInputLimit;
    /**
     * attrsUnitIds is the CommonCardButton set, paired with cardButtonText and cardButtonTopIcon.
     */
    public static final int[] attrsUnitIds = R.styleable.CommonCardButton;
    public static final int cardButtonText = R.styleable.CommonCardButton_cardButtonText;
    public static final int cardButtonTopIcon = R.styleable.CommonCardButton_cardButtonTopIcon;
    /**
     * attrsWireIds is the BottomButton set, paired with the three bottomButton constants.
     */
    public static final int[] attrsWireIds = R.styleable.BottomButton;
    public static final int bottomButtonIcon = R.styleable.BottomButton_bottomButtonIcon;
    public static final int bottomButtonText = R.styleable.BottomButton_bottomButtonText;
    public static final int bottomButtonTextColor = R.styleable.BottomButton_bottomButtonTextColor;
    /**
     * EllipsizeHLinearLayout set with two positions, ellipsizeIdArray and ellipsizeId, each read
     * against this array.
     */
    public static final int[] EllipsizeHLinearLayout = R.styleable.EllipsizeHLinearLayout;
    public static final int EllipsizeHLinearLayout_ellipsizeIdArray = R.styleable.EllipsizeHLinearLayout_ellipsizeIdArray;
    public static final int EllipsizeHLinearLayout_ellipsizeId = R.styleable.EllipsizeHLinearLayout_ellipsizeId;
    public static final int[] CommonMultiLineItemView = R.styleable.CommonMultiLineItemView;
    /**
     * CommonMultiLineItemView_title and CustomerMenuItemView_title are separate R entries, each
     * valid only for its own array despite the shared suffix.
     */
    public static final int CommonMultiLineItemView_title = R.styleable.CommonMultiLineItemView_title;
    public static final int[] CommonListCheckBox = R.styleable.CommonListCheckBox;
    public static final int CommonListCheckBox_buttonDrawable = R.styleable.CommonListCheckBox_buttonDrawable;
    public static final int CommonListCheckBox_visibleWhenUnchecked = R.styleable.CommonListCheckBox_visibleWhenUnchecked;
    public static final int[] DownloadProgressBar = R.styleable.DownloadProgressBar;
    public static final int DownloadProgressBar_showStopButton = R.styleable.DownloadProgressBar_showStopButton;
    /**
     * CommonInputView set with three positions, each taken from R unchanged.
     */
    public static final int[] CommonInputView = R.styleable.CommonInputView;
    public static final int CommonInputView_civTitle = R.styleable.CommonInputView_civTitle;
    public static final int CommonInputView_civHint = R.styleable.CommonInputView_civHint;
    public static final int CommonInputView_civShowClearButton = R.styleable.CommonInputView_civShowClearButton;
    public static final int[] SimpleHorizontalScrollBar = R.styleable.SimpleHorizontalScrollBar;
    public static final int SimpleHorizontalScrollBar_hasSelectBar = R.styleable.SimpleHorizontalScrollBar_hasSelectBar;
    /**
     * attrsVoiceAnim is the VoiceAnimComponetView set, and attrsDirection is that set's direction
     * position.
     */
    public static final int[] attrsVoiceAnim = R.styleable.VoiceAnimComponetView;
    public static final int attrsDirection = R.styleable.VoiceAnimComponetView_direction;
}
