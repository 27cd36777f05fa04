/*
 * Holds integer identifiers as public static final int fields that other code reads by name. There
 * are no methods, no mutable state and no call order to respect. The numbered fields are bound to
 * integer literals, which makes them compile-time constants: javac copies their values into every
 * class that reads them, so a changed literal reaches a caller only once that caller is
 * recompiled, and each one can serve as a switch case label. The named fields further down take
 * their values from R.layout entries, and two of them chain back to a numbered field. The one
 * ordering rule is Java's: a static initializer may name another field of this class by simple
 * name only if that field is declared above it.
 */
package unnamed;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java gives it the
 * default one, yet every field is static and is read through the class name rather than through an
 * instance.
 */
public final class ResourceIds13 {

	/**
	 * The upper-case groups run from A to Z, each a bare name plus suffixes 0 to 5, which makes
	 * seven fields per letter and 182 in all. Values rise both down a group and across letters at
	 * the same suffix: A is 2131624100, B is 2131624101 and A0 is 2131624226. Every bare value
	 * also lies below every suffix-0 value, every suffix-0 value below every suffix-1 value, and
	 * so on up to 5, so no two upper-case fields share a value.
	 */
	public static final int resourceIdA = 2131624100;

	public static final int resourceIdA0 = 2131624226;

	public static final int resourceIdA1 = 2131624958;

	public static final int resourceIdA2 = 2131625025;

	public static final int resourceIdA3 = 2131625294;

	public static final int resourceIdA4 = 2131625503;

	public static final int resourceIdA5 = 2131627239;

	/**
	 * B is exactly one above A, but the gap is different at other suffixes: B3 is 2131625336, 42
	 * above A3 at 2131625294. A value therefore cannot be derived from its neighbour by adding a
	 * fixed step, and each literal has to be read as written.
	 */
	public static final int resourceIdB = 2131624101;

	public static final int resourceIdB0 = 2131624227;

	public static final int resourceIdB1 = 2131624959;

	public static final int resourceIdB2 = 2131625026;

	public static final int resourceIdB3 = 2131625336;

	public static final int resourceIdB4 = 2131625504;

	public static final int resourceIdB5 = 2131627255;

	public static final int resourceIdC = 2131624102;

	public static final int resourceIdC0 = 2131624228;

	public static final int resourceIdC1 = 2131624963;

	public static final int resourceIdC2 = 2131625027;

	public static final int resourceIdC3 = 2131625337;

	public static final int resourceIdC4 = 2131625516;

	public static final int resourceIdC5 = 2131627256;

	public static final int resourceIdD = 2131624103;

	public static final int resourceIdD0 = 2131624229;

	public static final int resourceIdD1 = 2131624964;

	public static final int resourceIdD2 = 2131625029;

	public static final int resourceIdD3 = 2131625339;

	public static final int resourceIdD4 = 2131625535;

	public static final int resourceIdD5 = 2131627257;

	/**
	 * The suffix-0 run breaks here. D0 is 2131624229 and E0 jumps to 2131624286, 57 higher, while
	 * the bare value and the suffix-5 value still climb by one from D to E.
	 */
	public static final int resourceIdE = 2131624104;

	public static final int resourceIdE0 = 2131624286;

	public static final int resourceIdE1 = 2131624965;

	public static final int resourceIdE2 = 2131625030;

	public static final int resourceIdE3 = 2131625340;

	public static final int resourceIdE4 = 2131625536;

	public static final int resourceIdE5 = 2131627258;

	public static final int resourceIdF = 2131624105;

	public static final int resourceIdF0 = 2131624287;

	public static final int resourceIdF1 = 2131624966;

	public static final int resourceIdF2 = 2131625031;

	public static final int resourceIdF3 = 2131625341;

	public static final int resourceIdF4 = 2131625537;

	public static final int resourceIdF5 = 2131627259;

	public static final int resourceIdG = 2131624106;

	public static final int resourceIdG0 = 2131624288;

	public static final int resourceIdG1 = 2131624968;

	public static final int resourceIdG2 = 2131625032;

	public static final int resourceIdG3 = 2131625344;

	public static final int resourceIdG4 = 2131625546;

	public static final int resourceIdG5 = 2131627260;

	public static final int resourceIdH = 2131624107;

	public static final int resourceIdH0 = 2131624289;

	public static final int resourceIdH1 = 2131624969;

	public static final int resourceIdH2 = 2131625033;

	public static final int resourceIdH3 = 2131625346;

	public static final int resourceIdH4 = 2131625548;

	public static final int resourceIdH5 = 2131627261;

	public static final int resourceIdI = 2131624108;

	public static final int resourceIdI0 = 2131624293;

	public static final int resourceIdI1 = 2131624970;

	public static final int resourceIdI2 = 2131625034;

	public static final int resourceIdI3 = 2131625347;

	public static final int resourceIdI4 = 2131625552;

	public static final int resourceIdI5 = 2131627262;

	public static final int resourceIdJ = 2131624109;

	public static final int resourceIdJ0 = 2131624294;

	public static final int resourceIdJ1 = 2131624972;

	public static final int resourceIdJ2 = 2131625036;

	public static final int resourceIdJ3 = 2131625348;

	public static final int resourceIdJ4 = 2131625553;

	public static final int resourceIdJ5 = 2131627263;

	public static final int resourceIdK = 2131624110;

	public static final int resourceIdK0 = 2131624295;

	public static final int resourceIdK1 = 2131624973;

	public static final int resourceIdK2 = 2131625038;

	public static final int resourceIdK3 = 2131625349;

	public static final int resourceIdK4 = 2131625554;

	public static final int resourceIdK5 = 2131627264;

	public static final int resourceIdL = 2131624111;

	public static final int resourceIdL0 = 2131624299;

	public static final int resourceIdL1 = 2131624974;

	public static final int resourceIdL2 = 2131625039;

	/**
	 * At suffix 3 the step from K3 at 2131625349 to L3 at 2131625364 is 15, while suffix 1 moves
	 * by only one, from 2131624973 to 2131624974. A change to one suffix column says nothing about
	 * the others.
	 */
	public static final int resourceIdL3 = 2131625364;

	public static final int resourceIdL4 = 2131625555;

	public static final int resourceIdL5 = 2131627265;

	public static final int resourceIdM = 2131624112;

	public static final int resourceIdM0 = 2131624300;

	public static final int resourceIdM1 = 2131624976;

	public static final int resourceIdM2 = 2131625040;

	public static final int resourceIdM3 = 2131625382;

	public static final int resourceIdM4 = 2131625564;

	public static final int resourceIdM5 = 2131627266;

	public static final int resourceIdN = 2131624113;

	public static final int resourceIdN0 = 2131624301;

	public static final int resourceIdN1 = 2131624977;

	public static final int resourceIdN2 = 2131625041;

	public static final int resourceIdN3 = 2131625383;

	public static final int resourceIdN4 = 2131625565;

	public static final int resourceIdN5 = 2131627267;

	public static final int resourceIdO = 2131624114;

	public static final int resourceIdO0 = 2131624302;

	public static final int resourceIdO1 = 2131624978;

	public static final int resourceIdO2 = 2131625042;

	public static final int resourceIdO3 = 2131625384;

	public static final int resourceIdO4 = 2131625572;

	public static final int resourceIdO5 = 2131627268;

	public static final int resourceIdP = 2131624115;

	public static final int resourceIdP0 = 2131624309;

	public static final int resourceIdP1 = 2131624979;

	public static final int resourceIdP2 = 2131625043;

	public static final int resourceIdP3 = 2131625386;

	public static final int resourceIdP4 = 2131625573;

	public static final int resourceIdP5 = 2131627269;

	public static final int resourceIdQ = 2131624116;

	public static final int resourceIdQ0 = 2131624317;

	public static final int resourceIdQ1 = 2131624980;

	public static final int resourceIdQ2 = 2131625045;

	public static final int resourceIdQ3 = 2131625403;

	public static final int resourceIdQ4 = 2131625574;

	public static final int resourceIdQ5 = 2131627270;

	/**
	 * R is 2131624118, two above Q at 2131624116. This is the first gap in the bare upper-case
	 * run, since A through Q climb by exactly one. From here to Z the bare values keep rising but
	 * by uneven steps, as W at 2131624124 and X at 2131624133 show.
	 */
	public static final int resourceIdR = 2131624118;

	public static final int resourceIdR0 = 2131624337;

	public static final int resourceIdR1 = 2131624981;

	public static final int resourceIdR2 = 2131625046;

	public static final int resourceIdR3 = 2131625406;

	public static final int resourceIdR4 = 2131625586;

	public static final int resourceIdR5 = 2131627271;

	public static final int resourceIdS = 2131624119;

	public static final int resourceIdS0 = 2131624349;

	/**
	 * This value, 2131624983, is also read through S1 and then through
	 * personal_mode_group_send_msg_activity, both declared further down. Because this is a
	 * literal, all three are compile-time constants with the same value. Those two fields must
	 * stay below this line, since Java rejects a static initializer that names a later static
	 * field by simple name.
	 */
	public static final int resourceIdS1 = 2131624983;

	public static final int resourceIdS2 = 2131625047;

	public static final int resourceIdS3 = 2131625407;

	public static final int resourceIdS4 = 2131625602;

	public static final int resourceIdS5 = 2131627272;

	public static final int resourceIdT = 2131624120;

	public static final int resourceIdT0 = 2131624350;

	public static final int resourceIdT1 = 2131624984;

	public static final int resourceIdT2 = 2131625048;

	public static final int resourceIdT3 = 2131625408;

	/**
	 * At suffix 4, T4 at 2131625722 sits 120 above S4 at 2131625602. It is the largest step in the
	 * suffix-4 column up to this point, yet the column still rises.
	 */
	public static final int resourceIdT4 = 2131625722;

	public static final int resourceIdT5 = 2131627273;

	public static final int resourceIdU = 2131624121;

	public static final int resourceIdU0 = 2131624368;

	public static final int resourceIdU1 = 2131624985;

	public static final int resourceIdU2 = 2131625049;

	public static final int resourceIdU3 = 2131625409;

	public static final int resourceIdU4 = 2131625728;

	public static final int resourceIdU5 = 2131627274;

	/**
	 * At suffix 4 the values leap from U4 at 2131625728 to V4 at 2131626435, a gap of 707. V4
	 * still lies below A5 at 2131627239, so the whole suffix-4 block stays under the suffix-5
	 * block.
	 */
	public static final int resourceIdV = 2131624123;

	public static final int resourceIdV0 = 2131624449;

	public static final int resourceIdV1 = 2131624986;

	public static final int resourceIdV2 = 2131625050;

	public static final int resourceIdV3 = 2131625410;

	public static final int resourceIdV4 = 2131626435;

	public static final int resourceIdV5 = 2131627275;

	public static final int resourceIdW = 2131624124;

	public static final int resourceIdW0 = 2131624450;

	public static final int resourceIdW1 = 2131624987;

	public static final int resourceIdW2 = 2131625051;

	public static final int resourceIdW3 = 2131625411;

	public static final int resourceIdW4 = 2131626436;

	public static final int resourceIdW5 = 2131627276;

	public static final int resourceIdX = 2131624133;

	public static final int resourceIdX0 = 2131624451;

	public static final int resourceIdX1 = 2131624988;

	public static final int resourceIdX2 = 2131625054;

	public static final int resourceIdX3 = 2131625412;

	public static final int resourceIdX4 = 2131626663;

	public static final int resourceIdX5 = 2131627277;

	public static final int resourceIdY = 2131624134;

	public static final int resourceIdY0 = 2131624452;

	public static final int resourceIdY1 = 2131624990;

	public static final int resourceIdY2 = 2131625055;

	public static final int resourceIdY3 = 2131625413;

	public static final int resourceIdY4 = 2131626664;

	public static final int resourceIdY5 = 2131627278;

	/**
	 * Z closes the upper-case run. Z5 at 2131627279 is the highest upper-case value, and only the
	 * lower-case suffix-6 fields exceed it, starting with resourceIdLowerA6 at 2131627280.
	 */
	public static final int resourceIdZ = 2131624135;

	public static final int resourceIdZ0 = 2131624471;

	public static final int resourceIdZ1 = 2131624991;

	public static final int resourceIdZ2 = 2131625057;

	public static final int resourceIdZ3 = 2131625415;

	public static final int resourceIdZ4 = 2131626666;

	public static final int resourceIdZ5 = 2131627279;

	/**
	 * The lower-case groups put Lower before the letter. Letters a to q carry suffixes 0 to 6,
	 * eight fields each, and r to z stop at suffix 5, seven fields each, 199 fields in all. Their
	 * values interleave with the upper-case ones: all lower-case bare values, from 2131623975 here
	 * up to lowerZ at 2131624099, sit just below A at 2131624100. Each lower-case suffix block
	 * likewise sits just below the upper-case block of the same suffix, so all 381 numbered fields
	 * hold distinct values.
	 */
	public static final int resourceIdLowerA = 2131623975;

	/**
	 * At 2131624136 this is one above Z at 2131624135. It marks where the bare upper-case block
	 * hands over to the lower-case suffix-0 block.
	 */
	public static final int resourceIdLowerA0 = 2131624136;

	public static final int resourceIdLowerA1 = 2131624480;

	public static final int resourceIdLowerA2 = 2131624992;

	public static final int resourceIdLowerA3 = 2131625060;

	public static final int resourceIdLowerA4 = 2131625416;

	public static final int resourceIdLowerA5 = 2131626668;

	public static final int resourceIdLowerA6 = 2131627280;

	public static final int resourceIdLowerB = 2131623976;

	public static final int resourceIdLowerB0 = 2131624137;

	public static final int resourceIdLowerB1 = 2131624490;

	public static final int resourceIdLowerB2 = 2131624993;

	public static final int resourceIdLowerB3 = 2131625091;

	public static final int resourceIdLowerB4 = 2131625417;

	public static final int resourceIdLowerB5 = 2131626724;

	public static final int resourceIdLowerB6 = 2131627281;

	public static final int resourceIdLowerC = 2131623977;

	public static final int resourceIdLowerC0 = 2131624140;

	public static final int resourceIdLowerC1 = 2131624625;

	public static final int resourceIdLowerC2 = 2131624994;

	public static final int resourceIdLowerC3 = 2131625092;

	public static final int resourceIdLowerC4 = 2131625418;

	public static final int resourceIdLowerC5 = 2131626725;

	public static final int resourceIdLowerC6 = 2131627282;

	public static final int resourceIdLowerD = 2131623978;

	public static final int resourceIdLowerD0 = 2131624141;

	public static final int resourceIdLowerD1 = 2131624637;

	public static final int resourceIdLowerD2 = 2131624995;

	public static final int resourceIdLowerD3 = 2131625116;

	public static final int resourceIdLowerD4 = 2131625422;

	public static final int resourceIdLowerD5 = 2131626728;

	public static final int resourceIdLowerD6 = 2131627283;

	public static final int resourceIdLowerE = 2131623979;

	public static final int resourceIdLowerE0 = 2131624142;

	public static final int resourceIdLowerE1 = 2131624742;

	public static final int resourceIdLowerE2 = 2131624996;

	public static final int resourceIdLowerE3 = 2131625125;

	public static final int resourceIdLowerE4 = 2131625425;

	public static final int resourceIdLowerE5 = 2131626765;

	public static final int resourceIdLowerE6 = 2131627307;

	public static final int resourceIdLowerF = 2131623980;

	public static final int resourceIdLowerF0 = 2131624143;

	public static final int resourceIdLowerF1 = 2131624751;

	public static final int resourceIdLowerF2 = 2131624997;

	public static final int resourceIdLowerF3 = 2131625201;

	public static final int resourceIdLowerF4 = 2131625426;

	public static final int resourceIdLowerF5 = 2131626766;

	public static final int resourceIdLowerF6 = 2131627308;

	public static final int resourceIdLowerG = 2131623981;

	public static final int resourceIdLowerG0 = 2131624145;

	public static final int resourceIdLowerG1 = 2131624798;

	public static final int resourceIdLowerG2 = 2131624998;

	public static final int resourceIdLowerG3 = 2131625214;

	public static final int resourceIdLowerG4 = 2131625428;

	public static final int resourceIdLowerG5 = 2131626767;

	public static final int resourceIdLowerG6 = 2131627309;

	/**
	 * The bare lower-case run jumps from g at 2131623981 to h at 2131624000, 19 higher. It jumps
	 * again at k, 2131624051, which is 49 above j.
	 */
	public static final int resourceIdLowerH = 2131624000;

	public static final int resourceIdLowerH0 = 2131624146;

	public static final int resourceIdLowerH1 = 2131624802;

	public static final int resourceIdLowerH2 = 2131624999;

	public static final int resourceIdLowerH3 = 2131625215;

	public static final int resourceIdLowerH4 = 2131625429;

	public static final int resourceIdLowerH5 = 2131626768;

	public static final int resourceIdLowerH6 = 2131627310;

	public static final int resourceIdLowerI = 2131624001;

	public static final int resourceIdLowerI0 = 2131624147;

	public static final int resourceIdLowerI1 = 2131624816;

	public static final int resourceIdLowerI2 = 2131625000;

	public static final int resourceIdLowerI3 = 2131625253;

	public static final int resourceIdLowerI4 = 2131625430;

	public static final int resourceIdLowerI5 = 2131626769;

	public static final int resourceIdLowerI6 = 2131627311;

	public static final int resourceIdLowerJ = 2131624002;

	public static final int resourceIdLowerJ0 = 2131624148;

	public static final int resourceIdLowerJ1 = 2131624825;

	public static final int resourceIdLowerJ2 = 2131625001;

	public static final int resourceIdLowerJ3 = 2131625254;

	public static final int resourceIdLowerJ4 = 2131625435;

	public static final int resourceIdLowerJ5 = 2131626770;

	public static final int resourceIdLowerJ6 = 2131627314;

	public static final int resourceIdLowerK = 2131624051;

	public static final int resourceIdLowerK0 = 2131624152;

	public static final int resourceIdLowerK1 = 2131624826;

	public static final int resourceIdLowerK2 = 2131625002;

	public static final int resourceIdLowerK3 = 2131625255;

	public static final int resourceIdLowerK4 = 2131625436;

	public static final int resourceIdLowerK5 = 2131626873;

	public static final int resourceIdLowerK6 = 2131627315;

	public static final int resourceIdLowerL = 2131624053;

	public static final int resourceIdLowerL0 = 2131624162;

	public static final int resourceIdLowerL1 = 2131624938;

	public static final int resourceIdLowerL2 = 2131625003;

	public static final int resourceIdLowerL3 = 2131625256;

	public static final int resourceIdLowerL4 = 2131625439;

	public static final int resourceIdLowerL5 = 2131626874;

	public static final int resourceIdLowerL6 = 2131627325;

	public static final int resourceIdLowerM = 2131624067;

	public static final int resourceIdLowerM0 = 2131624164;

	public static final int resourceIdLowerM1 = 2131624939;

	public static final int resourceIdLowerM2 = 2131625004;

	public static final int resourceIdLowerM3 = 2131625257;

	public static final int resourceIdLowerM4 = 2131625442;

	public static final int resourceIdLowerM5 = 2131626875;

	public static final int resourceIdLowerM6 = 2131627326;

	public static final int resourceIdLowerN = 2131624079;

	public static final int resourceIdLowerN0 = 2131624165;

	public static final int resourceIdLowerN1 = 2131624941;

	public static final int resourceIdLowerN2 = 2131625005;

	public static final int resourceIdLowerN3 = 2131625259;

	public static final int resourceIdLowerN4 = 2131625475;

	public static final int resourceIdLowerN5 = 2131626876;

	public static final int resourceIdLowerN6 = 2131627327;

	public static final int resourceIdLowerO = 2131624086;

	public static final int resourceIdLowerO0 = 2131624167;

	public static final int resourceIdLowerO1 = 2131624942;

	public static final int resourceIdLowerO2 = 2131625006;

	public static final int resourceIdLowerO3 = 2131625261;

	public static final int resourceIdLowerO4 = 2131625477;

	public static final int resourceIdLowerO5 = 2131626878;

	/**
	 * This is the largest step in the suffix-6 run: n6 is 2131627327 and o6 is 2131627419, 92
	 * higher. q6, two fields down at 2131627424, is the highest value in the whole class.
	 */
	public static final int resourceIdLowerO6 = 2131627419;

	public static final int resourceIdLowerP = 2131624088;

	public static final int resourceIdLowerP0 = 2131624168;

	public static final int resourceIdLowerP1 = 2131624943;

	public static final int resourceIdLowerP2 = 2131625009;

	public static final int resourceIdLowerP3 = 2131625262;

	public static final int resourceIdLowerP4 = 2131625478;

	public static final int resourceIdLowerP5 = 2131626879;

	public static final int resourceIdLowerP6 = 2131627423;

	public static final int resourceIdLowerQ = 2131624089;

	public static final int resourceIdLowerQ0 = 2131624169;

	public static final int resourceIdLowerQ1 = 2131624944;

	public static final int resourceIdLowerQ2 = 2131625011;

	public static final int resourceIdLowerQ3 = 2131625263;

	public static final int resourceIdLowerQ4 = 2131625479;

	public static final int resourceIdLowerQ5 = 2131626880;

	public static final int resourceIdLowerQ6 = 2131627424;

	/**
	 * From r onward no group has a suffix-6 field, so resourceIdLowerR6 through resourceIdLowerZ6
	 * do not exist in this class, and any reference to one fails to compile. q6 just above is the
	 * last suffix-6 field.
	 */
	public static final int resourceIdLowerR = 2131624090;

	public static final int resourceIdLowerR0 = 2131624171;

	public static final int resourceIdLowerR1 = 2131624945;

	public static final int resourceIdLowerR2 = 2131625012;

	public static final int resourceIdLowerR3 = 2131625264;

	public static final int resourceIdLowerR4 = 2131625482;

	public static final int resourceIdLowerR5 = 2131626881;

	public static final int resourceIdLowerS = 2131624091;

	public static final int resourceIdLowerS0 = 2131624172;

	public static final int resourceIdLowerS1 = 2131624948;

	public static final int resourceIdLowerS2 = 2131625013;

	public static final int resourceIdLowerS3 = 2131625266;

	public static final int resourceIdLowerS4 = 2131625483;

	public static final int resourceIdLowerS5 = 2131626883;

	public static final int resourceIdLowerT = 2131624092;

	public static final int resourceIdLowerT0 = 2131624173;

	public static final int resourceIdLowerT1 = 2131624949;

	public static final int resourceIdLowerT2 = 2131625014;

	public static final int resourceIdLowerT3 = 2131625275;

	public static final int resourceIdLowerT4 = 2131625484;

	public static final int resourceIdLowerT5 = 2131626884;

	public static final int resourceIdLowerU = 2131624093;

	public static final int resourceIdLowerU0 = 2131624174;

	public static final int resourceIdLowerU1 = 2131624950;

	public static final int resourceIdLowerU2 = 2131625016;

	public static final int resourceIdLowerU3 = 2131625285;

	public static final int resourceIdLowerU4 = 2131625497;

	public static final int resourceIdLowerU5 = 2131626885;

	public static final int resourceIdLowerV = 2131624094;

	public static final int resourceIdLowerV0 = 2131624175;

	public static final int resourceIdLowerV1 = 2131624951;

	public static final int resourceIdLowerV2 = 2131625017;

	public static final int resourceIdLowerV3 = 2131625286;

	public static final int resourceIdLowerV4 = 2131625498;

	public static final int resourceIdLowerV5 = 2131626889;

	public static final int resourceIdLowerW = 2131624095;

	public static final int resourceIdLowerW0 = 2131624180;

	public static final int resourceIdLowerW1 = 2131624952;

	public static final int resourceIdLowerW2 = 2131625020;

	public static final int resourceIdLowerW3 = 2131625289;

	public static final int resourceIdLowerW4 = 2131625499;

	public static final int resourceIdLowerW5 = 2131626890;

	public static final int resourceIdLowerX = 2131624096;

	public static final int resourceIdLowerX0 = 2131624184;

	public static final int resourceIdLowerX1 = 2131624953;

	public static final int resourceIdLowerX2 = 2131625021;

	public static final int resourceIdLowerX3 = 2131625291;

	public static final int resourceIdLowerX4 = 2131625500;

	/**
	 * Suffix 5 crosses from x5 at 2131626908 to y5 at 2131627011, 103 higher, and z5 at 2131627197
	 * is another 186 above that.
	 */
	public static final int resourceIdLowerX5 = 2131626908;

	public static final int resourceIdLowerY = 2131624097;

	public static final int resourceIdLowerY0 = 2131624185;

	public static final int resourceIdLowerY1 = 2131624956;

	public static final int resourceIdLowerY2 = 2131625022;

	public static final int resourceIdLowerY3 = 2131625292;

	public static final int resourceIdLowerY4 = 2131625501;

	public static final int resourceIdLowerY5 = 2131627011;

	public static final int resourceIdLowerZ = 2131624099;

	public static final int resourceIdLowerZ0 = 2131624190;

	public static final int resourceIdLowerZ1 = 2131624957;

	public static final int resourceIdLowerZ2 = 2131625023;

	public static final int resourceIdLowerZ3 = 2131625293;

	public static final int resourceIdLowerZ4 = 2131625502;

	/**
	 * At 2131627197, z5 tops the lower-case suffix-5 block and stays 42 below A5 at 2131627239,
	 * where the upper-case suffix-5 block starts. This is the last field bound to a literal.
	 */
	public static final int resourceIdLowerZ5 = 2131627197;

	// Names that the callers read, each the R resource of the same name.
	public static final int dividerLayout = R.layout.divider_layout;
	/**
	 * From here each value comes from an R.layout field instead of a literal, so nothing in this
	 * class fixes its number, and none of the ordering shown for the numbered fields can be
	 * assumed. dividerLayout, this field and itemLayout read divider_layout, header_layout and
	 * item_layout, which is camel case over snake case.
	 */
	public static final int headerLayout = R.layout.header_layout;
	public static final int itemLayout = R.layout.item_layout;

	// Short names that the callers read, each the field of the same suffix above.
	public static final int S1 = resourceIdS1;
	// The personal-mode send page binds the same views as the other group-send pages.
	public static final int personal_mode_group_send_msg_activity = S1;
	/**
	 * The export view is one of several attribution layouts here.
	 * customer_attribution_board_main_layout and fragment_customer_attribution_board below are
	 * separate layouts, as is attribution_modify_channel_layout, which is read through
	 * modifyChannelLayout.
	 */
	public static final int attributionBoardExportView = R.layout.attribution_board_export_view;
	/**
	 * Two header layouts sit side by side, list_header_read_only and list_header_item, each its
	 * own R.layout entry. list_body_container and list_body_item further down complete the set of
	 * list_ names.
	 */
	public static final int list_header_read_only = R.layout.list_header_read_only;
	public static final int list_header_item = R.layout.list_header_item;
	/**
	 * Its entry counterpart, momentsVisualRangeEntryLayout, reads moments_visual_range_entry,
	 * which lacks the _layout ending that this field's layout name keeps. Field names therefore
	 * cannot be turned into layout names by a fixed rule.
	 */
	public static final int momentsVisualRangeEditLayout = R.layout.moments_visual_range_edit_layout;
	public static final int section_header_item = R.layout.section_header_item;
	/**
	 * This row layout is distinct from the layouts read by fragment_select_resigned_member and
	 * resignation_customer_list_item further down, even though all three names share the resign
	 * stem.
	 */
	public static final int resigned_member_item = R.layout.resigned_member_item;

    // Resources, each named as its callers read it.
    public static final int notificationSummaryRecordsLayout = R.layout.activity_edu_train_notification_summary_records;
    public static final int main_tab_product_album_svr_member = R.layout.main_tab_product_album_svr_member;
    /**
     * Several group-send fields are told apart by name alone. This one,
     * group_send_corp_detail_layout, activity_group_send_corp_detail, group_send_detail_activity
     * and group_mgmt_group_send_detail each read a different R.layout entry.
     */
    public static final int group_send_corp_done_activity = R.layout.group_send_corp_done_activity;
    /**
     * The customerservice_welcomemsg_ trio of intro, add and list (the last one far below) is
     * separate from welcomeMsgView, which reads customer_service_create_welcome_msg_view, and from
     * activity_customer_service_welcome_message2.
     */
    public static final int customerservice_welcomemsg_intro = R.layout.customerservice_welcomemsg_intro;
    public static final int customerservice_welcomemsg_add = R.layout.customerservice_welcomemsg_add;
    public static final int momentsVisualRangeEntryLayout = R.layout.moments_visual_range_entry;
    public static final int service_group_data_select_list_item = R.layout.service_group_data_select_list_item;
    /**
     * This reads notification_task_item, while the similarly named notificationTaskItem two fields
     * down reads notification_task_summary_item. The two fields read different R.layout entries
     * despite their names.
     */
    public static final int notification_task_item = R.layout.notification_task_item;
    /**
     * Three time-row fields are kept separate: item_timestamp here, and item_time_header and
     * time_header_item further down, each reading its own R.layout entry. The last two differ only
     * in word order, so using one in place of the other still compiles.
     */
    public static final int item_timestamp = R.layout.item_timestamp;
    public static final int notificationTaskItem = R.layout.notification_task_summary_item;
    /**
     * This filter layout and allCustomGrpConvFilterLayout, which reads
     * all_custom_grp_conv_filter_layout, are two separate filter layouts for customer group
     * conversations.
     */
    public static final int activity_enterprise_customer_grp_conv_filter = R.layout.activity_enterprise_customer_grp_conv_filter;
    public static final int activity_welcome_msg_select_confirm = R.layout.activity_welcome_msg_select_confirm;
    public static final int customer_attribution_board_main_layout = R.layout.customer_attribution_board_main_layout;
    public static final int fragment_customer_attribution_board = R.layout.fragment_customer_attribution_board;
    public static final int common_notification_home_fragment = R.layout.common_notification_home_fragment;
    /**
     * The group board detail page and its name setting each have a layout here.
     * group_board_detail_name_setting_form_room_template_fragment further down adds a third,
     * separate layout.
     */
    public static final int activity_group_board_detail = R.layout.activity_group_board_detail;
    public static final int activity_group_board_detail_name_setting = R.layout.activity_group_board_detail_name_setting;
    public static final int activity_mass_msg_send_group_filter = R.layout.activity_mass_msg_send_group_filter;
    /**
     * Three fields share the ww_online_cs_account_ prefix and read three distinct layouts for the
     * base fragment, the header and the item. Each must be picked by its own name.
     */
    public static final int ww_online_cs_account_base_fragment = R.layout.ww_online_cs_account_base_fragment;
    public static final int ww_online_cs_account_header_layout = R.layout.ww_online_cs_account_header_layout;
    public static final int ww_online_cs_account_item_layout = R.layout.ww_online_cs_account_item_layout;
    public static final int group_send_corp_detail_layout = R.layout.group_send_corp_detail_layout;
    public static final int activity_group_send_corp_detail = R.layout.activity_group_send_corp_detail;
    /**
     * Four foreground layouts follow: statistic_foreground_layout, webview_foreground_loading,
     * behavior_data_analysis_foreground and chat_stat_foreground. Each is a separate R.layout
     * entry, and their names do not follow a shared pattern.
     */
    public static final int statistic_foreground_layout = R.layout.statistic_foreground_layout;
    public static final int webview_foreground_loading = R.layout.webview_foreground_loading;
    public static final int behavior_data_analysis_foreground = R.layout.behavior_data_analysis_foreground;
    public static final int chat_stat_foreground = R.layout.chat_stat_foreground;
    public static final int activity_product_album_detail = R.layout.activity_product_album_detail;
    /**
     * activity_chat_tools_setting and chat_tools_setting_activity read two different layouts. Word
     * order is the only difference between their names, so using one for the other compiles
     * without complaint.
     */
    public static final int activity_chat_tools_setting = R.layout.activity_chat_tools_setting;
    public static final int chat_tools_setting_activity = R.layout.chat_tools_setting_activity;
    public static final int conference_util_went_off_t_handover_activity_b2b_setting = R.layout.conference_util_went_off_t_handover_activity_b2b_setting;
    public static final int group_keywords_float_bubble_activity = R.layout.group_keywords_float_bubble_activity;
    public static final int activity_customergrpconv_selectlist = R.layout.activity_customergrpconv_selectlist;
    public static final int fragment_enterprise_all_custom_grp_local_conv_list = R.layout.fragment_enterprise_all_custom_grp_local_conv_list;
    public static final int group_management_conv_list = R.layout.group_management_conv_list;
    public static final int auto_grid_image_item = R.layout.auto_grid_image_item;
    public static final int activity_customer_tag_add = R.layout.activity_customer_tag_add;
    public static final int behavior_analysis_setting_tips_item = R.layout.behavior_analysis_setting_tips_item;
    public static final int fragment_massmessage_assistant_set = R.layout.fragment_massmessage_assistant_set;
    /**
     * Camel-case fields mix with snake-case ones, and the style says nothing about the layout
     * behind a field. activityKfQuickReplyCreate reads activity_kf_quick_reply_create, while
     * selectHelpDialogLayout reads select_help_dialog_layout, keeping the ending.
     */
    public static final int activityKfQuickReplyCreate = R.layout.activity_kf_quick_reply_create;
    public static final int fragmentGroupManagementSetting = R.layout.fragment_group_management_setting;
    public static final int selectHelpDialogLayout = R.layout.select_help_dialog_layout;
    public static final int selectConvListLayout = R.layout.select_conv_list_layout;
    public static final int activityGroupManagementMain = R.layout.activity_group_management_main;
    public static final int layout_enterprise_customer_list_fragment = R.layout.layout_enterprise_customer_list_fragment;
    public static final int layout_customer_list_fragment_super = R.layout.layout_customer_list_fragment_super;
    public static final int fragment_quick_reply_group = R.layout.fragment_quick_reply_group;
    public static final int select_material_library_float_layout = R.layout.select_material_library_float_layout;
    public static final int up_down_stream_management_main_layout = R.layout.up_down_stream_management_main_layout;
    /**
     * This and quick_reply_detail_activity below are two separate layouts, alongside
     * activity_quick_reply and fragment_quick_reply_group.
     */
    public static final int activity_quick_reply_detail = R.layout.activity_quick_reply_detail;
    public static final int activity_customer_migration_wx_list = R.layout.activity_customer_migration_wx_list;
    public static final int sub_header_item = R.layout.sub_header_item;
    public static final int collapse_folder_item = R.layout.collapse_folder_item;
    public static final int record_top_header_banner = R.layout.record_top_header_banner;
    public static final int group_deduplication_empty_guild = R.layout.group_deduplication_empty_guild;
    public static final int group_member_deduplication = R.layout.group_member_deduplication;
    public static final int fragment_group_member_deduplication_checking_progress = R.layout.fragment_group_member_deduplication_checking_progress;
    public static final int activity_customer_service_retail_welcome = R.layout.activity_customer_service_retail_welcome;
    public static final int fragment_room_select_list = R.layout.fragment_room_select_list;
    public static final int item_member_sub_header = R.layout.item_member_sub_header;
    public static final int fragment_sms_contact = R.layout.fragment_sms_contact;
    public static final int customer_distribution_card_view = R.layout.customer_distribution_card_view;
    public static final int resign_see_all_type_view = R.layout.resign_see_all_type_view;
    /**
     * A general no-permission layout, separate from the two product album ones near the end:
     * product_album_no_permission_activity and
     * activity_customerservice_product_album_no_permission_layout.
     */
    public static final int activity_no_permission = R.layout.activity_no_permission;
    public static final int group_distributed_home_page_tab = R.layout.group_distributed_home_page_tab;
    public static final int top_header_banner_cell = R.layout.top_header_banner_cell;
    public static final int up_down_stream_main_cell = R.layout.up_down_stream_main_cell;
    public static final int customer_resignation_select_list_fragment = R.layout.customer_resignation_select_list_fragment;
    public static final int group_selection_intro_activity = R.layout.group_selection_intro_activity;
    public static final int dialog_succeed_customer_confirmation = R.layout.dialog_succeed_customer_confirmation;
    public static final int work_resignation_customer_group_select_activity = R.layout.work_resignation_customer_group_select_activity;
    public static final int activity_enterprise_customer_select_list = R.layout.activity_enterprise_customer_select_list;
    public static final int fragment_select_resigned_member = R.layout.fragment_select_resigned_member;
    public static final int item_time_header = R.layout.item_time_header;
    /**
     * The inheritance distribution page and the succeed detail page on the next line have separate
     * layouts, and dialog_succeed_customer_confirmation above is a third.
     */
    public static final int activity_resignation_inheritance_customer_distribution = R.layout.activity_resignation_inheritance_customer_distribution;
    public static final int activity_resignation_inheritance_succeed_detail = R.layout.activity_resignation_inheritance_succeed_detail;
    public static final int time_header_item = R.layout.time_header_item;
    public static final int resignation_customer_list_item = R.layout.resignation_customer_list_item;
    /**
     * Reads switch_tab_layout. Like dividerLayout, this camel-case name keeps the layout name's
     * _layout ending.
     */
    public static final int switchTabLayout = R.layout.switch_tab_layout;
    /**
     * The keyword input item and the add button on the next line are separate layouts, and
     * enterprise_customer_grp_conv_keyword_view two lines down is a third.
     */
    public static final int view_add_key_word_input_item = R.layout.view_add_key_word_input_item;
    public static final int view_add_key_word_add_button = R.layout.view_add_key_word_add_button;
    public static final int enterprise_customer_grp_conv_keyword_view = R.layout.enterprise_customer_grp_conv_keyword_view;
    public static final int layout_product_album_detail_desc = R.layout.layout_product_album_detail_desc;
    public static final int layout_share_product_dialog = R.layout.layout_share_product_dialog;
    public static final int product_album_share_image_text_item = R.layout.product_album_share_image_text_item;
    /**
     * Reads common_entry_view. The camel-case field name here drops nothing from the layout name,
     * unlike tagGroupItem further down.
     */
    public static final int commonEntryView = R.layout.common_entry_view;
    public static final int miniCustomerServiceCellLayout = R.layout.mini_customer_service_cell_layout;
    public static final int trigger_action_selection_dialog = R.layout.trigger_action_selection_dialog;
    public static final int customer_group_list_fragment = R.layout.customer_group_list_fragment;
    public static final int anti_spam_entry_layout = R.layout.anti_spam_entry_layout;
    public static final int activity_rule_list = R.layout.activity_rule_list;
    public static final int fragment_base_input = R.layout.fragment_base_input;
    public static final int activity_mini_program_selection = R.layout.activity_mini_program_selection;
    public static final int groupAttachRuleListLayout = R.layout.group_attach_rule_list_layout;
    public static final int customer_service_fragment = R.layout.customer_service_fragment;
    public static final int customer_service_selected_user_view = R.layout.customer_service_selected_user_view;
    public static final int customer_service_plugin_card_view = R.layout.customer_service_plugin_card_view;
    public static final int customer_mark_group_item_view = R.layout.customer_mark_group_item_view;
    public static final int activity_distributable_customer_list_without_permission = R.layout.activity_distributable_customer_list_without_permission;
    public static final int customerservice_welcomemsg_list = R.layout.customerservice_welcomemsg_list;
    public static final int list_body_container = R.layout.list_body_container;
    public static final int list_body_item = R.layout.list_body_item;
    /**
     * delete_tag_tips, three fields down, reads this same R.layout.triangle_tips_delete. The two
     * fields therefore always hold equal values, and a comparison against one id also matches the
     * other.
     */
    public static final int triangle_tips_delete = R.layout.triangle_tips_delete;
    public static final int select_customer_filter_item = R.layout.select_customer_filter_item;
    public static final int select_customer_fragment = R.layout.select_customer_fragment;
    public static final int delete_tag_tips = R.layout.triangle_tips_delete;
    public static final int groupSendListLayout = R.layout.group_send_list_layout;
    public static final int autoReplyWwbLayout = R.layout.auto_reply_wwb_layout;
    public static final int activityStaffAnalysis = R.layout.activity_staff_analysis;
    public static final int group_mgmt_group_send_detail = R.layout.group_mgmt_group_send_detail;
    public static final int resignation_distributed_list_activity = R.layout.resignation_distributed_list_activity;
    public static final int activity_customer_service_recent_add_config = R.layout.activity_customer_service_recent_add_config;
    public static final int activity_customer_service_main = R.layout.activity_customer_service_main;
    public static final int quick_reply_detail_activity = R.layout.quick_reply_detail_activity;
    public static final int group_retire_assign_title_view = R.layout.group_retire_assign_title_view;
    public static final int enterprise_distributable_customer_list = R.layout.enterprise_distributable_customer_list;
    public static final int activity_common = R.layout.activity_common;
    /**
     * tagGroupItem and emptyServiceGroupItem drop the customer_corp_ prefix of the layouts they
     * read, customer_corp_tag_group_item and customer_corp_empty_service_group_item.
     */
    public static final int tagGroupItem = R.layout.customer_corp_tag_group_item;
    public static final int emptyServiceGroupItem = R.layout.customer_corp_empty_service_group_item;
    public static final int activity_quick_reply = R.layout.activity_quick_reply;
    /**
     * This and customer_tag_mark_activity two fields down read different layouts, and
     * activity_customer_corp_tag_edit between them is a third.
     */
    public static final int activity_customer_tag_mark_setting = R.layout.activity_customer_tag_mark_setting;
    public static final int activity_customer_corp_tag_edit = R.layout.activity_customer_corp_tag_edit;
    public static final int customer_tag_mark_activity = R.layout.customer_tag_mark_activity;
    public static final int customerServiceIntroLayout = R.layout.customer_service_intro_layout;
    public static final int customerServiceContactStaffPlugin = R.layout.customer_service_contact_staff_plugin;
    public static final int welcomeMsgView = R.layout.customer_service_create_welcome_msg_view;
    public static final int layout_contact_detail_cmn = R.layout.layout_contact_detail_cmn;
    public static final int behaviorDataAnalysisLayout = R.layout.behavior_data_analysis_layout;
    /**
     * The trailing 2 belongs to the layout name itself, and the field keeps it. It is a separate
     * entry from every customerservice_welcomemsg_ layout above.
     */
    public static final int activity_customer_service_welcome_message2 = R.layout.activity_customer_service_welcome_message2;
    public static final int allCustomGrpConvFilterLayout = R.layout.all_custom_grp_conv_filter_layout;
    public static final int date_range_selector_activity = R.layout.date_range_selector_activity;
    public static final int behavior_data_member_analysis_load = R.layout.behavior_data_member_analysis_load;
    public static final int activity_group_management_welcome = R.layout.activity_group_management_welcome;
    public static final int colleague_trend_item = R.layout.colleague_trend_item;
    /**
     * The edu-train layouts are spread out: this send-record fragment,
     * notificationSummaryRecordsLayout (which reads
     * activity_edu_train_notification_summary_records near the top of this block), and
     * edu_train_send_edit_view below.
     */
    public static final int fragment_edu_train_notification_send_record = R.layout.fragment_edu_train_notification_send_record;
    public static final int title_item = R.layout.title_item;

    // The product album main page.
    public static final int activity_product_album_main = R.layout.activity_product_album_main;
	// Layouts of the customer-service and meeting views.
	public static final int customer_service_mini_program_tips_view = R.layout.customer_service_mini_program_tips_view;
	public static final int edu_train_send_edit_view = R.layout.edu_train_send_edit_view;
	public static final int enterprise_customer_grp_conv_add_view = R.layout.enterprise_customer_grp_conv_add_view;
	/**
	 * The content item comes in two layouts, a plain one and one ending in _k12, plus the header
	 * item two lines down. Nothing in this class selects between the two content variants.
	 */
	public static final int layout_external_collection_recording_content_item = R.layout.layout_external_collection_recording_content_item;
	public static final int layout_external_collection_recording_content_item_k12 = R.layout.layout_external_collection_recording_content_item_k12;
	public static final int layout_external_collection_recording_header_item = R.layout.layout_external_collection_recording_header_item;
	/**
	 * The guide decoration and the guide top bar on the next line are separate layouts, each read
	 * by its own field.
	 */
	public static final int behavior_analysis_guide_decoration = R.layout.behavior_analysis_guide_decoration;
	public static final int behavior_analysis_guide_top_bar = R.layout.behavior_analysis_guide_top_bar;
	public static final int modifyChannelLayout = R.layout.attribution_modify_channel_layout;
	public static final int group_board_detail_name_setting_form_room_template_fragment = R.layout.group_board_detail_name_setting_form_room_template_fragment;
	/**
	 * The external-account filter has an activity layout here and a fragment layout,
	 * choose_filter_external_collection_account_fragment, further down.
	 */
	public static final int activity_choose_filter_current_external_account = R.layout.activity_choose_filter_current_external_account;
	public static final int activity_create_customer_conversation = R.layout.activity_create_customer_conversation;
	/**
	 * Text and time template editors use two separate layouts, template_edit_text and
	 * template_edit_time.
	 */
	public static final int template_edit_text = R.layout.template_edit_text;
	public static final int template_edit_time = R.layout.template_edit_time;
	public static final int activity_up_down_stream_group_send_guide = R.layout.activity_up_down_stream_group_send_guide;
	/**
	 * Reads group_send_recv_customer_list, a name that shares nothing with the field's, so search
	 * by the layout name when tracing where this field's value comes from.
	 */
	public static final int customerListLayout = R.layout.group_send_recv_customer_list;
	public static final int customerServiceContactMeWeb = R.layout.customer_service_contact_me_web;
	public static final int product_album_no_permission_activity = R.layout.product_album_no_permission_activity;
	public static final int activity_customerservice_product_album_no_permission_layout = R.layout.activity_customerservice_product_album_no_permission_layout;
	public static final int layout_customer_new_distributed_info = R.layout.layout_customer_new_distributed_info;
	public static final int choose_filter_external_collection_account_fragment = R.layout.choose_filter_external_collection_account_fragment;
	public static final int customer_service_account_item = R.layout.customer_service_account_item;
	public static final int activity_customer_server_group_authority_manage = R.layout.activity_customer_server_group_authority_manage;
	/**
	 * Separate from the layouts read by group_mgmt_group_send_detail and
	 * activity_group_send_corp_detail above, although all three names concern group-send details.
	 */
	public static final int group_send_detail_activity = R.layout.group_send_detail_activity;
	/** The product album detail page's album row and its member-list title row. */
	public static final int layout_album_detail_cell = R.layout.layout_album_detail_cell;
	public static final int layout_album_user_title_cell = R.layout.layout_album_user_title_cell;
	public static final int insertion_customer_fragment = R.layout.insertion_customer_fragment;
    /** The collection accounts page (NewExternalCollectionMoneyAccountFragment): its cells' layouts. */
    public static final int item_collection_money_account = R.layout.item_collection_money_account;
    /**
     * The withdraw summary cell is a separate layout from the account cell above, so each cell
     * type needs its own field.
     */
    public static final int item_collection_money_account_withdraw_summary = R.layout.item_collection_money_account_withdraw_summary;
    public static final int bottom_import_tips = R.layout.bottom_import_tips;
    /**
     * This is the last field of the class. A field added below may name any field above it by
     * simple name, but not one declared after it.
     */
    public static final int item_exception_notice = R.layout.item_exception_notice;
}
