/*
 * Holds int constants under fixed names for other code to read: one long run gives each name its
 * own literal number, a second run copies values from the R.string field of the same name, a short
 * run re-exports some literal fields under two-character names, and a last run again copies
 * R.string values. Every field is public, static and final, so the class keeps no state and needs
 * no calls in any order. The literal fields and their two-character copies are compile-time
 * constants, so Java writes their numbers straight into each class that reads them, and those
 * callers keep the old number until they are recompiled.
 */
package unnamed;

/**
 * Declared final, so nothing can extend it; with no constructor written, Java supplies a public
 * no-argument one, but every member is static, so an instance would carry nothing and callers read
 * the fields through the class name.
 */
public final class StringRes3 {
    /**
     * The literal fields run in ASCII order of the suffix after "string": the bare capital first,
     * then digits 0 to 9, then capital suffixes, then lowercase a to z. A new field's place
     * therefore follows from its suffix alone. Moving lines changes no value, because each literal
     * stands on its own.
     */
    public static final int stringA = 2131951898;
    
    /**
     * Every literal in this run is below Integer.MAX_VALUE (2147483647), so each fits an int
     * without a cast. A literal above that bound would stop the class compiling rather than wrap
     * around.
     */
    public static final int stringA0 = 2131952662;
    
    public static final int stringA1 = 2131954053;
    
    public static final int stringA2 = 2131955251;
    
    public static final int stringA3 = 2131955505;
    
    public static final int stringA4 = 2131955716;
    
    public static final int stringA5 = 2131956140;
    
    public static final int stringA6 = 2131956205;
    
    public static final int stringA7 = 2131956392;
    
    public static final int stringA8 = 2131957556;
    
    public static final int stringA9 = 2131957992;
    
    /**
     * The capital suffix A sits after A9 and before Aa because ASCII puts digits before capitals
     * and capitals before lowercase letters. Every capital group keeps this order.
     */
    public static final int stringAA = 2131971863;
    
    public static final int stringAa = 2131958051;
    
    public static final int stringAb = 2131958108;
    
    public static final int stringAc = 2131958164;
    
    public static final int stringAd = 2131959043;
    
    public static final int stringAe = 2131959466;
    
    /**
     * Re-exported below as the two-character field Af, so Af and any class reading it carry
     * 2131959565 as well. Changing this literal changes Af too, but only in callers that are
     * recompiled.
     */
    public static final int stringAf = 2131959565;
    
    public static final int stringAg = 2131960111;
    
    public static final int stringAh = 2131960345;
    
    public static final int stringAi = 2131960420;
    
    public static final int stringAj = 2131960516;
    
    public static final int stringAk = 2131960628;
    
    public static final int stringAl = 2131961280;
    
    public static final int stringAm = 2131964816;
    
    public static final int stringAn = 2131965252;
    
    public static final int stringAo = 2131965314;
    
    public static final int stringAp = 2131965385;
    
    public static final int stringAq = 2131965446;
    
    public static final int stringAr = 2131965506;
    
    public static final int stringAs = 2131965567;
    
    public static final int stringAt = 2131966065;
    
    public static final int stringAu = 2131966377;
    
    /**
     * The field Av further down is set from this one and so also holds 2131967010. Because both
     * are constant variables, Av can label a switch case just as this field can.
     */
    public static final int stringAv = 2131967010;
    
    public static final int stringAw = 2131967450;
    
    public static final int stringAx = 2131967978;
    
    public static final int stringAy = 2131969286;
    
    public static final int stringAz = 2131969907;
    
    /**
     * The B group mirrors the A group's layout: bare B, B0 to B9, BA, then Ba to Bz. Lookups by
     * suffix work the same way in every capital group.
     */
    public static final int stringB = 2131951900;
    
    public static final int stringB0 = 2131952663;
    
    public static final int stringB1 = 2131954067;
    
    public static final int stringB2 = 2131955252;
    
    public static final int stringB3 = 2131955506;
    
    public static final int stringB4 = 2131955717;
    
    public static final int stringB5 = 2131956141;
    
    public static final int stringB6 = 2131956206;
    
    public static final int stringB7 = 2131956393;
    
    public static final int stringB8 = 2131957557;
    
    public static final int stringB9 = 2131957993;
    
    public static final int stringBA = 2131971871;
    
    public static final int stringBa = 2131958052;
    
    public static final int stringBb = 2131958109;
    
    public static final int stringBc = 2131958165;
    
    public static final int stringBd = 2131959081;
    
    /**
     * Re-exported as Be below, which therefore equals 2131959467. Ce, taken from stringCe, holds
     * 2131959469, two higher, so swapping the two suffixes by mistake still compiles and quietly
     * gives a nearby number.
     */
    public static final int stringBe = 2131959467;
    
    public static final int stringBf = 2131959594;
    
    public static final int stringBg = 2131960112;
    
    public static final int stringBh = 2131960346;
    
    public static final int stringBi = 2131960423;
    
    public static final int stringBj = 2131960518;
    
    public static final int stringBk = 2131960674;
    
    public static final int stringBl = 2131961281;
    
    public static final int stringBm = 2131964817;
    
    public static final int stringBn = 2131965253;
    
    public static final int stringBo = 2131965315;
    
    public static final int stringBp = 2131965386;
    
    public static final int stringBq = 2131965449;
    
    public static final int stringBr = 2131965507;
    
    public static final int stringBs = 2131965568;
    
    public static final int stringBt = 2131966066;
    
    public static final int stringBu = 2131966378;
    
    public static final int stringBv = 2131967011;
    
    public static final int stringBw = 2131967451;
    
    public static final int stringBx = 2131967981;
    
    public static final int stringBy = 2131969299;
    
    public static final int stringBz = 2131969910;
    
    /**
     * Java names are case-sensitive, so stringC and stringc are separate fields with their own
     * literals (2131951901 here, 2131951829 for the lowercase one). Don't merge them because the
     * spelling looks alike.
     */
    public static final int stringC = 2131951901;
    
    public static final int stringC0 = 2131952665;
    
    public static final int stringC1 = 2131954206;
    
    public static final int stringC2 = 2131955255;
    
    public static final int stringC3 = 2131955508;
    
    public static final int stringC4 = 2131955721;
    
    public static final int stringC5 = 2131956142;
    
    public static final int stringC6 = 2131956208;
    
    public static final int stringC7 = 2131956394;
    
    public static final int stringC8 = 2131957558;
    
    public static final int stringC9 = 2131957995;
    
    public static final int stringCA = 2131971872;
    
    public static final int stringCa = 2131958053;
    
    public static final int stringCb = 2131958110;
    
    public static final int stringCc = 2131958166;
    
    public static final int stringCd = 2131959259;
    
    /**
     * Ce below is set from this field and holds 2131959469. Since this is a constant variable, Ce
     * is one too, so the value Ce callers see is fixed when they compile.
     */
    public static final int stringCe = 2131959469;
    
    public static final int stringCf = 2131959597;
    
    public static final int stringCg = 2131960113;
    
    public static final int stringCh = 2131960347;
    
    public static final int stringCi = 2131960424;
    
    public static final int stringCj = 2131960519;
    
    public static final int stringCk = 2131960675;
    
    public static final int stringCl = 2131961282;
    
    public static final int stringCm = 2131964818;
    
    public static final int stringCn = 2131965254;
    
    public static final int stringCo = 2131965316;
    
    public static final int stringCp = 2131965387;
    
    public static final int stringCq = 2131965450;
    
    public static final int stringCr = 2131965508;
    
    public static final int stringCs = 2131965569;
    
    public static final int stringCt = 2131966068;
    
    public static final int stringCu = 2131966383;
    
    public static final int stringCv = 2131967020;
    
    public static final int stringCw = 2131967455;
    
    public static final int stringCx = 2131967999;
    
    public static final int stringCy = 2131969318;
    
    public static final int stringCz = 2131969911;
    
    public static final int stringD = 2131951904;
    
    public static final int stringD0 = 2131952666;
    
    public static final int stringD1 = 2131954237;
    
    public static final int stringD2 = 2131955257;
    
    public static final int stringD3 = 2131955509;
    
    public static final int stringD4 = 2131955723;
    
    public static final int stringD5 = 2131956143;
    
    public static final int stringD6 = 2131956210;
    
    public static final int stringD7 = 2131956395;
    
    public static final int stringD8 = 2131957559;
    
    public static final int stringD9 = 2131957996;
    
    public static final int stringDA = 2131971873;
    
    public static final int stringDa = 2131958054;
    
    public static final int stringDb = 2131958111;
    
    public static final int stringDc = 2131958167;
    
    public static final int stringDd = 2131959260;
    
    public static final int stringDe = 2131959470;
    
    public static final int stringDf = 2131959599;
    
    public static final int stringDg = 2131960114;
    
    public static final int stringDh = 2131960348;
    
    public static final int stringDi = 2131960425;
    
    public static final int stringDj = 2131960520;
    
    public static final int stringDk = 2131960676;
    
    public static final int stringDl = 2131961283;
    
    public static final int stringDm = 2131964842;
    
    public static final int stringDn = 2131965255;
    
    public static final int stringDo = 2131965317;
    
    public static final int stringDp = 2131965388;
    
    public static final int stringDq = 2131965451;
    
    public static final int stringDr = 2131965509;
    
    public static final int stringDs = 2131965570;
    
    public static final int stringDt = 2131966069;
    
    public static final int stringDu = 2131966442;
    
    public static final int stringDv = 2131967101;
    
    public static final int stringDw = 2131967456;
    
    public static final int stringDx = 2131968009;
    
    public static final int stringDy = 2131969319;
    
    public static final int stringDz = 2131969913;
    
    /**
     * In the E group, stringEe carries a two-character copy; the other E fields are read only
     * under their full names.
     */
    public static final int stringE = 2131951906;
    
    public static final int stringE0 = 2131952667;
    
    public static final int stringE1 = 2131954241;
    
    public static final int stringE2 = 2131955264;
    
    public static final int stringE3 = 2131955514;
    
    public static final int stringE4 = 2131955726;
    
    public static final int stringE5 = 2131956144;
    
    public static final int stringE6 = 2131956213;
    
    public static final int stringE7 = 2131956396;
    
    public static final int stringE8 = 2131957560;
    
    public static final int stringE9 = 2131957997;
    
    public static final int stringEA = 2131971874;
    
    public static final int stringEa = 2131958055;
    
    public static final int stringEb = 2131958112;
    
    public static final int stringEc = 2131958168;
    
    public static final int stringEd = 2131959261;
    
    /**
     * The two-character field Ee copies this literal, so both names give 2131959481. Edit only
     * this line to change both; Ee has no literal of its own.
     */
    public static final int stringEe = 2131959481;
    
    public static final int stringEf = 2131959600;
    
    public static final int stringEg = 2131960115;
    
    public static final int stringEh = 2131960349;
    
    public static final int stringEi = 2131960426;
    
    public static final int stringEj = 2131960521;
    
    public static final int stringEk = 2131960677;
    
    public static final int stringEl = 2131961331;
    
    public static final int stringEm = 2131964843;
    
    public static final int stringEn = 2131965257;
    
    public static final int stringEo = 2131965322;
    
    public static final int stringEp = 2131965390;
    
    public static final int stringEq = 2131965452;
    
    public static final int stringEr = 2131965510;
    
    public static final int stringEs = 2131965574;
    
    public static final int stringEt = 2131966070;
    
    public static final int stringEu = 2131966453;
    
    public static final int stringEv = 2131967106;
    
    public static final int stringEw = 2131967457;
    
    public static final int stringEx = 2131968013;
    
    public static final int stringEy = 2131969322;
    
    public static final int stringEz = 2131969914;
    
    public static final int stringF = 2131951907;
    
    public static final int stringF0 = 2131952668;
    
    public static final int stringF1 = 2131954244;
    
    public static final int stringF2 = 2131955272;
    
    public static final int stringF3 = 2131955516;
    
    /**
     * Source of F4 below, which therefore holds 2131955741. This is one of the digit-suffix fields
     * that get a short copy; the others are G1, J3, L8, M8, N2, R1, U1, X3, a2, g5, j3, t3 and y8.
     */
    public static final int stringF4 = 2131955741;
    
    public static final int stringF5 = 2131956145;
    
    public static final int stringF6 = 2131956214;
    
    public static final int stringF7 = 2131956397;
    
    public static final int stringF8 = 2131957561;
    
    public static final int stringF9 = 2131957999;
    
    public static final int stringFA = 2131971897;
    
    public static final int stringFa = 2131958056;
    
    public static final int stringFb = 2131958113;
    
    public static final int stringFc = 2131958169;
    
    public static final int stringFd = 2131959262;
    
    public static final int stringFe = 2131959486;
    
    public static final int stringFf = 2131959601;
    
    public static final int stringFg = 2131960118;
    
    public static final int stringFh = 2131960354;
    
    public static final int stringFi = 2131960427;
    
    public static final int stringFj = 2131960522;
    
    public static final int stringFk = 2131960688;
    
    public static final int stringFl = 2131961332;
    
    public static final int stringFm = 2131964846;
    
    public static final int stringFn = 2131965258;
    
    public static final int stringFo = 2131965323;
    
    public static final int stringFp = 2131965391;
    
    public static final int stringFq = 2131965453;
    
    public static final int stringFr = 2131965511;
    
    public static final int stringFs = 2131965575;
    
    public static final int stringFt = 2131966072;
    
    public static final int stringFu = 2131966504;
    
    public static final int stringFv = 2131967109;
    
    public static final int stringFw = 2131967458;
    
    public static final int stringFx = 2131968014;
    
    public static final int stringFy = 2131969323;
    
    public static final int stringFz = 2131969923;
    
    public static final int stringG = 2131951908;
    
    public static final int stringG0 = 2131952669;
    
    /**
     * G1 below copies this literal, 2131954247. The digit is part of the name, not an index: G1
     * and stringG1 are plain fields, and no array or lookup stands behind them.
     */
    public static final int stringG1 = 2131954247;
    
    public static final int stringG2 = 2131955273;
    
    public static final int stringG3 = 2131955519;
    
    public static final int stringG4 = 2131955742;
    
    public static final int stringG5 = 2131956146;
    
    public static final int stringG6 = 2131956215;
    
    public static final int stringG7 = 2131956398;
    
    public static final int stringG8 = 2131957600;
    
    public static final int stringG9 = 2131958000;
    
    public static final int stringGA = 2131971905;
    
    public static final int stringGa = 2131958057;
    
    public static final int stringGb = 2131958114;
    
    public static final int stringGc = 2131958170;
    
    /**
     * Source of Gd, which holds 2131959263. stringHd, copied to Hd, holds 2131959264, one higher.
     * Both names differ only in their first letter, so check the letter when editing either alias.
     */
    public static final int stringGd = 2131959263;
    
    public static final int stringGe = 2131959503;
    
    public static final int stringGf = 2131959602;
    
    public static final int stringGg = 2131960126;
    
    public static final int stringGh = 2131960355;
    
    public static final int stringGi = 2131960428;
    
    public static final int stringGj = 2131960523;
    
    public static final int stringGk = 2131960689;
    
    public static final int stringGl = 2131961335;
    
    public static final int stringGm = 2131964901;
    
    public static final int stringGn = 2131965259;
    
    public static final int stringGo = 2131965324;
    
    public static final int stringGp = 2131965393;
    
    public static final int stringGq = 2131965454;
    
    public static final int stringGr = 2131965512;
    
    public static final int stringGs = 2131965576;
    
    public static final int stringGt = 2131966073;
    
    /**
     * Source of Gu, which therefore equals 2131966505. Gd and Gu both come from the G group but
     * copy separate fields with separate literals.
     */
    public static final int stringGu = 2131966505;
    
    public static final int stringGv = 2131967112;
    
    public static final int stringGw = 2131967463;
    
    public static final int stringGx = 2131968015;
    
    public static final int stringGy = 2131969324;
    
    public static final int stringGz = 2131969939;
    
    public static final int stringH = 2131951909;
    
    public static final int stringH0 = 2131952748;
    
    public static final int stringH1 = 2131954261;
    
    public static final int stringH2 = 2131955276;
    
    public static final int stringH3 = 2131955523;
    
    public static final int stringH4 = 2131955745;
    
    public static final int stringH5 = 2131956147;
    
    public static final int stringH6 = 2131956217;
    
    public static final int stringH7 = 2131956399;
    
    public static final int stringH8 = 2131957605;
    
    public static final int stringH9 = 2131958001;
    
    public static final int stringHA = 2131971906;
    
    public static final int stringHa = 2131958058;
    
    public static final int stringHb = 2131958115;
    
    public static final int stringHc = 2131958171;
    
    /**
     * Hd below copies this field's 2131959264. It sits one above stringGd's 2131959263, so the two
     * aliases Gd and Hd stay distinct values as long as neither literal is edited to match the
     * other.
     */
    public static final int stringHd = 2131959264;
    
    public static final int stringHe = 2131959504;
    
    public static final int stringHf = 2131959603;
    
    public static final int stringHg = 2131960127;
    
    public static final int stringHh = 2131960356;
    
    public static final int stringHi = 2131960429;
    
    public static final int stringHj = 2131960525;
    
    public static final int stringHk = 2131960690;
    
    public static final int stringHl = 2131961371;
    
    public static final int stringHm = 2131964931;
    
    public static final int stringHn = 2131965260;
    
    public static final int stringHo = 2131965325;
    
    public static final int stringHp = 2131965394;
    
    public static final int stringHq = 2131965456;
    
    public static final int stringHr = 2131965513;
    
    public static final int stringHs = 2131965578;
    
    public static final int stringHt = 2131966075;
    
    public static final int stringHu = 2131966506;
    
    public static final int stringHv = 2131967137;
    
    public static final int stringHw = 2131967479;
    
    public static final int stringHx = 2131968050;
    
    public static final int stringHy = 2131969325;
    
    public static final int stringHz = 2131969942;
    
    public static final int stringI = 2131951914;
    
    public static final int stringI0 = 2131952767;
    
    public static final int stringI1 = 2131954264;
    
    public static final int stringI2 = 2131955277;
    
    public static final int stringI3 = 2131955526;
    
    public static final int stringI4 = 2131955764;
    
    public static final int stringI5 = 2131956148;
    
    public static final int stringI6 = 2131956218;
    
    public static final int stringI7 = 2131956400;
    
    public static final int stringI8 = 2131957634;
    
    public static final int stringI9 = 2131958002;
    
    public static final int stringIA = 2131971907;
    
    public static final int stringIa = 2131958059;
    
    public static final int stringIb = 2131958117;
    
    public static final int stringIc = 2131958172;
    
    public static final int stringId = 2131959268;
    
    public static final int stringIe = 2131959506;
    
    public static final int stringIf = 2131959604;
    
    public static final int stringIg = 2131960128;
    
    public static final int stringIh = 2131960357;
    
    public static final int stringIi = 2131960430;
    
    public static final int stringIj = 2131960526;
    
    public static final int stringIk = 2131960692;
    
    public static final int stringIl = 2131961461;
    
    public static final int stringIm = 2131964932;
    
    public static final int stringIn = 2131965261;
    
    public static final int stringIo = 2131965326;
    
    public static final int stringIp = 2131965395;
    
    public static final int stringIq = 2131965457;
    
    public static final int stringIr = 2131965514;
    
    public static final int stringIs = 2131965579;
    
    public static final int stringIt = 2131966076;
    
    public static final int stringIu = 2131966508;
    
    public static final int stringIv = 2131967147;
    
    public static final int stringIw = 2131967495;
    
    public static final int stringIx = 2131968051;
    
    public static final int stringIy = 2131969326;
    
    public static final int stringIz = 2131969945;
    
    public static final int stringJ = 2131951915;
    
    public static final int stringJ0 = 2131952784;
    
    public static final int stringJ1 = 2131954265;
    
    public static final int stringJ2 = 2131955278;
    
    /**
     * J3 copies this literal, 2131955528. The lowercase field stringj3 holds a separate literal,
     * 2131955409, and feeds the separate alias j3, because case makes the names different.
     */
    public static final int stringJ3 = 2131955528;
    
    public static final int stringJ4 = 2131955766;
    
    public static final int stringJ5 = 2131956149;
    
    public static final int stringJ6 = 2131956219;
    
    public static final int stringJ7 = 2131956402;
    
    public static final int stringJ8 = 2131957661;
    
    public static final int stringJ9 = 2131958003;
    
    public static final int stringJA = 2131971908;
    
    public static final int stringJa = 2131958060;
    
    public static final int stringJb = 2131958118;
    
    public static final int stringJc = 2131958173;
    
    public static final int stringJd = 2131959273;
    
    public static final int stringJe = 2131959507;
    
    public static final int stringJf = 2131959678;
    
    public static final int stringJg = 2131960129;
    
    public static final int stringJh = 2131960358;
    
    public static final int stringJi = 2131960432;
    
    public static final int stringJj = 2131960529;
    
    public static final int stringJk = 2131960695;
    
    public static final int stringJl = 2131961470;
    
    public static final int stringJm = 2131965048;
    
    public static final int stringJn = 2131965262;
    
    public static final int stringJo = 2131965327;
    
    public static final int stringJp = 2131965396;
    
    public static final int stringJq = 2131965458;
    
    public static final int stringJr = 2131965515;
    
    public static final int stringJs = 2131965580;
    
    public static final int stringJt = 2131966077;
    
    public static final int stringJu = 2131966509;
    
    public static final int stringJv = 2131967148;
    
    public static final int stringJw = 2131967496;
    
    public static final int stringJx = 2131968111;
    
    public static final int stringJy = 2131969336;
    
    public static final int stringJz = 2131969952;
    
    public static final int stringK = 2131951916;
    
    public static final int stringK0 = 2131952797;
    
    public static final int stringK1 = 2131954267;
    
    public static final int stringK2 = 2131955282;
    
    public static final int stringK3 = 2131955529;
    
    public static final int stringK4 = 2131955767;
    
    public static final int stringK5 = 2131956151;
    
    public static final int stringK6 = 2131956220;
    
    public static final int stringK7 = 2131956403;
    
    public static final int stringK8 = 2131957670;
    
    public static final int stringK9 = 2131958004;
    
    public static final int stringKA = 2131971909;
    
    public static final int stringKa = 2131958061;
    
    public static final int stringKb = 2131958119;
    
    public static final int stringKc = 2131958174;
    
    public static final int stringKd = 2131959384;
    
    public static final int stringKe = 2131959509;
    
    public static final int stringKf = 2131959679;
    
    public static final int stringKg = 2131960131;
    
    public static final int stringKh = 2131960360;
    
    public static final int stringKi = 2131960433;
    
    public static final int stringKj = 2131960530;
    
    public static final int stringKk = 2131960696;
    
    public static final int stringKl = 2131961716;
    
    public static final int stringKm = 2131965049;
    
    public static final int stringKn = 2131965263;
    
    public static final int stringKo = 2131965328;
    
    public static final int stringKp = 2131965397;
    
    public static final int stringKq = 2131965459;
    
    public static final int stringKr = 2131965516;
    
    public static final int stringKs = 2131965581;
    
    public static final int stringKt = 2131966078;
    
    public static final int stringKu = 2131966511;
    
    /**
     * Source of Kv, which therefore holds 2131967165. Changing this value reaches Kv callers only
     * after they are recompiled, because the compiler writes the number into them.
     */
    public static final int stringKv = 2131967165;
    
    public static final int stringKw = 2131967506;
    
    public static final int stringKx = 2131968243;
    
    public static final int stringKy = 2131969339;
    
    public static final int stringKz = 2131969964;
    
    public static final int stringL = 2131951918;
    
    public static final int stringL0 = 2131952837;
    
    public static final int stringL1 = 2131954269;
    
    public static final int stringL2 = 2131955283;
    
    public static final int stringL3 = 2131955536;
    
    public static final int stringL4 = 2131955769;
    
    public static final int stringL5 = 2131956152;
    
    public static final int stringL6 = 2131956221;
    
    public static final int stringL7 = 2131956404;
    
    /**
     * L8 copies this field's 2131957681. stringM8, copied to M8, holds 2131957682, so the two
     * aliases are adjacent numbers and mixing them up compiles without complaint.
     */
    public static final int stringL8 = 2131957681;
    
    public static final int stringL9 = 2131958005;
    
    public static final int stringLA = 2131971910;
    
    public static final int stringLa = 2131958062;
    
    public static final int stringLb = 2131958120;
    
    public static final int stringLc = 2131958176;
    
    public static final int stringLd = 2131959387;
    
    public static final int stringLe = 2131959514;
    
    public static final int stringLf = 2131959680;
    
    public static final int stringLg = 2131960149;
    
    public static final int stringLh = 2131960361;
    
    public static final int stringLi = 2131960434;
    
    public static final int stringLj = 2131960531;
    
    public static final int stringLk = 2131960697;
    
    public static final int stringLl = 2131961717;
    
    public static final int stringLm = 2131965089;
    
    public static final int stringLn = 2131965264;
    
    public static final int stringLo = 2131965329;
    
    public static final int stringLp = 2131965398;
    
    public static final int stringLq = 2131965461;
    
    public static final int stringLr = 2131965517;
    
    public static final int stringLs = 2131965582;
    
    public static final int stringLt = 2131966118;
    
    public static final int stringLu = 2131966512;
    
    public static final int stringLv = 2131967204;
    
    public static final int stringLw = 2131967507;
    
    public static final int stringLx = 2131968246;
    
    public static final int stringLy = 2131969340;
    
    public static final int stringLz = 2131969969;
    
    public static final int stringM = 2131951919;
    
    public static final int stringM0 = 2131952855;
    
    public static final int stringM1 = 2131954274;
    
    public static final int stringM2 = 2131955287;
    
    public static final int stringM3 = 2131955540;
    
    public static final int stringM4 = 2131955770;
    
    public static final int stringM5 = 2131956155;
    
    public static final int stringM6 = 2131956222;
    
    public static final int stringM7 = 2131956405;
    
    /**
     * Source of M8 (2131957682). It sits one above stringL8, which feeds L8. Keep the two
     * straight, because the code does nothing to tell adjacent values apart beyond their names.
     */
    public static final int stringM8 = 2131957682;
    
    public static final int stringM9 = 2131958006;
    
    public static final int stringMA = 2131971911;
    
    public static final int stringMa = 2131958063;
    
    public static final int stringMb = 2131958121;
    
    public static final int stringMc = 2131958177;
    
    public static final int stringMd = 2131959388;
    
    public static final int stringMe = 2131959515;
    
    public static final int stringMf = 2131959681;
    
    public static final int stringMg = 2131960248;
    
    public static final int stringMh = 2131960362;
    
    public static final int stringMi = 2131960437;
    
    public static final int stringMj = 2131960532;
    
    /**
     * Mk below copies this literal, 2131960698, making it the only M-group field with a letter
     * suffix that gets a two-character copy.
     */
    public static final int stringMk = 2131960698;
    
    public static final int stringMl = 2131961718;
    
    public static final int stringMm = 2131965139;
    
    public static final int stringMn = 2131965265;
    
    public static final int stringMo = 2131965331;
    
    public static final int stringMp = 2131965400;
    
    public static final int stringMq = 2131965462;
    
    public static final int stringMr = 2131965518;
    
    public static final int stringMs = 2131965585;
    
    public static final int stringMt = 2131966164;
    
    public static final int stringMu = 2131966513;
    
    public static final int stringMv = 2131967208;
    
    public static final int stringMw = 2131967514;
    
    public static final int stringMx = 2131968300;
    
    public static final int stringMy = 2131969341;
    
    public static final int stringMz = 2131969992;
    
    public static final int stringN = 2131951920;
    
    public static final int stringN0 = 2131952856;
    
    public static final int stringN1 = 2131954275;
    
    /**
     * Source of N2, which equals 2131955290 through this line. Editing only N2's initializer to a
     * literal would break the link, and the two names would then drift apart.
     */
    public static final int stringN2 = 2131955290;
    
    public static final int stringN3 = 2131955546;
    
    public static final int stringN4 = 2131955771;
    
    public static final int stringN5 = 2131956156;
    
    public static final int stringN6 = 2131956223;
    
    public static final int stringN7 = 2131956406;
    
    public static final int stringN8 = 2131957701;
    
    public static final int stringN9 = 2131958007;
    
    public static final int stringNA = 2131971915;
    
    public static final int stringNa = 2131958064;
    
    public static final int stringNb = 2131958122;
    
    public static final int stringNc = 2131958178;
    
    public static final int stringNd = 2131959389;
    
    public static final int stringNe = 2131959516;
    
    public static final int stringNf = 2131959682;
    
    public static final int stringNg = 2131960249;
    
    public static final int stringNh = 2131960365;
    
    public static final int stringNi = 2131960438;
    
    public static final int stringNj = 2131960534;
    
    public static final int stringNk = 2131960709;
    
    public static final int stringNl = 2131961719;
    
    public static final int stringNm = 2131965187;
    
    public static final int stringNn = 2131965266;
    
    public static final int stringNo = 2131965332;
    
    public static final int stringNp = 2131965402;
    
    public static final int stringNq = 2131965463;
    
    public static final int stringNr = 2131965519;
    
    public static final int stringNs = 2131965588;
    
    public static final int stringNt = 2131966200;
    
    public static final int stringNu = 2131966514;
    
    public static final int stringNv = 2131967210;
    
    public static final int stringNw = 2131967543;
    
    public static final int stringNx = 2131968301;
    
    public static final int stringNy = 2131969342;
    
    public static final int stringNz = 2131970067;
    
    public static final int stringO = 2131951922;
    
    public static final int stringO0 = 2131952857;
    
    public static final int stringO1 = 2131954287;
    
    public static final int stringO2 = 2131955296;
    
    public static final int stringO3 = 2131955615;
    
    public static final int stringO4 = 2131955773;
    
    public static final int stringO5 = 2131956158;
    
    public static final int stringO6 = 2131956224;
    
    public static final int stringO7 = 2131956407;
    
    public static final int stringO8 = 2131957702;
    
    public static final int stringO9 = 2131958008;
    
    public static final int stringOA = 2131971916;
    
    public static final int stringOa = 2131958065;
    
    public static final int stringOb = 2131958123;
    
    public static final int stringOc = 2131958179;
    
    public static final int stringOd = 2131959390;
    
    public static final int stringOe = 2131959518;
    
    public static final int stringOf = 2131959683;
    
    public static final int stringOg = 2131960250;
    
    public static final int stringOh = 2131960367;
    
    public static final int stringOi = 2131960439;
    
    public static final int stringOj = 2131960537;
    
    public static final int stringOk = 2131960710;
    
    public static final int stringOl = 2131961724;
    
    public static final int stringOm = 2131965199;
    
    public static final int stringOn = 2131965267;
    
    public static final int stringOo = 2131965333;
    
    public static final int stringOp = 2131965403;
    
    public static final int stringOq = 2131965465;
    
    public static final int stringOr = 2131965520;
    
    public static final int stringOs = 2131965590;
    
    public static final int stringOt = 2131966219;
    
    public static final int stringOu = 2131966515;
    
    public static final int stringOv = 2131967211;
    
    public static final int stringOw = 2131967588;
    
    public static final int stringOx = 2131968380;
    
    public static final int stringOy = 2131969371;
    
    public static final int stringOz = 2131970068;
    
    public static final int stringP = 2131951924;
    
    public static final int stringP0 = 2131952859;
    
    public static final int stringP1 = 2131954290;
    
    public static final int stringP2 = 2131955297;
    
    public static final int stringP3 = 2131955616;
    
    public static final int stringP4 = 2131955776;
    
    public static final int stringP5 = 2131956159;
    
    public static final int stringP6 = 2131956225;
    
    public static final int stringP7 = 2131956409;
    
    public static final int stringP8 = 2131957703;
    
    public static final int stringP9 = 2131958009;
    
    public static final int stringPA = 2131971917;
    
    public static final int stringPa = 2131958066;
    
    public static final int stringPb = 2131958124;
    
    public static final int stringPc = 2131958180;
    
    public static final int stringPd = 2131959393;
    
    public static final int stringPe = 2131959520;
    
    public static final int stringPf = 2131959684;
    
    public static final int stringPg = 2131960251;
    
    public static final int stringPh = 2131960369;
    
    public static final int stringPi = 2131960440;
    
    public static final int stringPj = 2131960538;
    
    public static final int stringPk = 2131960712;
    
    public static final int stringPl = 2131961772;
    
    public static final int stringPm = 2131965200;
    
    public static final int stringPn = 2131965269;
    
    public static final int stringPo = 2131965334;
    
    public static final int stringPp = 2131965405;
    
    public static final int stringPq = 2131965466;
    
    public static final int stringPr = 2131965521;
    
    public static final int stringPs = 2131965591;
    
    public static final int stringPt = 2131966220;
    
    public static final int stringPu = 2131966516;
    
    public static final int stringPv = 2131967212;
    
    public static final int stringPw = 2131967626;
    
    public static final int stringPx = 2131968452;
    
    public static final int stringPy = 2131969372;
    
    public static final int stringPz = 2131970122;
    
    public static final int stringQ = 2131951925;
    
    public static final int stringQ0 = 2131952862;
    
    public static final int stringQ1 = 2131954293;
    
    public static final int stringQ2 = 2131955298;
    
    public static final int stringQ3 = 2131955617;
    
    public static final int stringQ4 = 2131955777;
    
    public static final int stringQ5 = 2131956160;
    
    public static final int stringQ6 = 2131956227;
    
    public static final int stringQ7 = 2131956410;
    
    public static final int stringQ8 = 2131957706;
    
    public static final int stringQ9 = 2131958010;
    
    public static final int stringQA = 2131971925;
    
    public static final int stringQa = 2131958067;
    
    public static final int stringQb = 2131958125;
    
    public static final int stringQc = 2131958189;
    
    public static final int stringQd = 2131959394;
    
    public static final int stringQe = 2131959521;
    
    public static final int stringQf = 2131959685;
    
    public static final int stringQg = 2131960257;
    
    public static final int stringQh = 2131960370;
    
    public static final int stringQi = 2131960441;
    
    public static final int stringQj = 2131960539;
    
    public static final int stringQk = 2131960713;
    
    public static final int stringQl = 2131961774;
    
    public static final int stringQm = 2131965206;
    
    public static final int stringQn = 2131965270;
    
    public static final int stringQo = 2131965335;
    
    public static final int stringQp = 2131965406;
    
    public static final int stringQq = 2131965467;
    
    public static final int stringQr = 2131965522;
    
    public static final int stringQs = 2131965592;
    
    public static final int stringQt = 2131966230;
    
    public static final int stringQu = 2131966517;
    
    public static final int stringQv = 2131967214;
    
    public static final int stringQw = 2131967627;
    
    public static final int stringQx = 2131968453;
    
    public static final int stringQy = 2131969373;
    
    public static final int stringQz = 2131970152;
    
    public static final int stringR = 2131951926;
    
    public static final int stringR0 = 2131952863;
    
    /**
     * R1 below is set from this field and holds 2131954423. R1 is a constant expression, so it may
     * be used in switch labels and in other constant initializers.
     */
    public static final int stringR1 = 2131954423;
    
    public static final int stringR2 = 2131955300;
    
    public static final int stringR3 = 2131955618;
    
    public static final int stringR4 = 2131955781;
    
    public static final int stringR5 = 2131956161;
    
    public static final int stringR6 = 2131956228;
    
    public static final int stringR7 = 2131956411;
    
    public static final int stringR8 = 2131957732;
    
    public static final int stringR9 = 2131958011;
    
    public static final int stringRA = 2131971927;
    
    public static final int stringRa = 2131958068;
    
    public static final int stringRb = 2131958126;
    
    public static final int stringRc = 2131958190;
    
    public static final int stringRd = 2131959395;
    
    public static final int stringRe = 2131959522;
    
    public static final int stringRf = 2131959686;
    
    public static final int stringRg = 2131960262;
    
    public static final int stringRh = 2131960371;
    
    public static final int stringRi = 2131960442;
    
    public static final int stringRj = 2131960540;
    
    public static final int stringRk = 2131960715;
    
    public static final int stringRl = 2131961787;
    
    public static final int stringRm = 2131965209;
    
    public static final int stringRn = 2131965271;
    
    public static final int stringRo = 2131965336;
    
    public static final int stringRp = 2131965407;
    
    public static final int stringRq = 2131965468;
    
    public static final int stringRr = 2131965523;
    
    public static final int stringRs = 2131965594;
    
    public static final int stringRt = 2131966232;
    
    public static final int stringRu = 2131966518;
    
    public static final int stringRv = 2131967215;
    
    public static final int stringRw = 2131967648;
    
    public static final int stringRx = 2131968454;
    
    public static final int stringRy = 2131969374;
    
    public static final int stringRz = 2131970157;
    
    public static final int stringS = 2131951929;
    
    public static final int stringS0 = 2131952864;
    
    public static final int stringS1 = 2131954424;
    
    public static final int stringS2 = 2131955301;
    
    public static final int stringS3 = 2131955622;
    
    public static final int stringS4 = 2131955784;
    
    public static final int stringS5 = 2131956162;
    
    public static final int stringS6 = 2131956229;
    
    public static final int stringS7 = 2131956413;
    
    public static final int stringS8 = 2131957954;
    
    public static final int stringS9 = 2131958012;
    
    public static final int stringSA = 2131971928;
    
    public static final int stringSa = 2131958070;
    
    public static final int stringSb = 2131958127;
    
    public static final int stringSc = 2131958192;
    
    public static final int stringSd = 2131959396;
    
    public static final int stringSe = 2131959523;
    
    public static final int stringSf = 2131959687;
    
    public static final int stringSg = 2131960266;
    
    public static final int stringSh = 2131960372;
    
    public static final int stringSi = 2131960444;
    
    public static final int stringSj = 2131960541;
    
    public static final int stringSk = 2131960716;
    
    public static final int stringSl = 2131961857;
    
    public static final int stringSm = 2131965210;
    
    public static final int stringSn = 2131965272;
    
    public static final int stringSo = 2131965337;
    
    public static final int stringSp = 2131965408;
    
    public static final int stringSq = 2131965469;
    
    public static final int stringSr = 2131965524;
    
    public static final int stringSs = 2131965595;
    
    public static final int stringSt = 2131966238;
    
    public static final int stringSu = 2131966519;
    
    public static final int stringSv = 2131967216;
    
    public static final int stringSw = 2131967682;
    
    public static final int stringSx = 2131968493;
    
    public static final int stringSy = 2131969392;
    
    public static final int stringSz = 2131970195;
    
    public static final int stringT = 2131951936;
    
    public static final int stringT0 = 2131952882;
    
    public static final int stringT1 = 2131954427;
    
    public static final int stringT2 = 2131955304;
    
    public static final int stringT3 = 2131955637;
    
    public static final int stringT4 = 2131955792;
    
    public static final int stringT5 = 2131956163;
    
    public static final int stringT6 = 2131956230;
    
    public static final int stringT7 = 2131956421;
    
    public static final int stringT8 = 2131957958;
    
    public static final int stringT9 = 2131958013;
    
    public static final int stringTA = 2131971929;
    
    public static final int stringTa = 2131958071;
    
    public static final int stringTb = 2131958128;
    
    public static final int stringTc = 2131958193;
    
    public static final int stringTd = 2131959398;
    
    public static final int stringTe = 2131959524;
    
    public static final int stringTf = 2131959688;
    
    public static final int stringTg = 2131960274;
    
    public static final int stringTh = 2131960376;
    
    public static final int stringTi = 2131960445;
    
    public static final int stringTj = 2131960573;
    
    public static final int stringTk = 2131960717;
    
    public static final int stringTl = 2131961860;
    
    public static final int stringTm = 2131965211;
    
    public static final int stringTn = 2131965273;
    
    public static final int stringTo = 2131965338;
    
    public static final int stringTp = 2131965409;
    
    public static final int stringTq = 2131965470;
    
    public static final int stringTr = 2131965526;
    
    public static final int stringTs = 2131965596;
    
    public static final int stringTt = 2131966239;
    
    public static final int stringTu = 2131966520;
    
    public static final int stringTv = 2131967218;
    
    public static final int stringTw = 2131967784;
    
    public static final int stringTx = 2131968495;
    
    public static final int stringTy = 2131969396;
    
    public static final int stringTz = 2131970224;
    
    public static final int stringU = 2131951951;
    
    public static final int stringU0 = 2131952898;
    
    /**
     * Source of U1 (2131954428). stringR1, feeding R1, is 2131954423, five lower. Both are
     * digit-suffix aliases, so watch the letter when you pick one.
     */
    public static final int stringU1 = 2131954428;
    
    public static final int stringU2 = 2131955308;
    
    public static final int stringU3 = 2131955643;
    
    public static final int stringU4 = 2131955796;
    
    public static final int stringU5 = 2131956165;
    
    public static final int stringU6 = 2131956231;
    
    public static final int stringU7 = 2131956458;
    
    public static final int stringU8 = 2131957959;
    
    public static final int stringU9 = 2131958015;
    
    public static final int stringUA = 2131971930;
    
    public static final int stringUa = 2131958072;
    
    public static final int stringUb = 2131958129;
    
    /**
     * Uc copies this literal, 2131958219. Both the U1 and Uc aliases come from the U group but
     * copy separate fields.
     */
    public static final int stringUc = 2131958219;
    
    public static final int stringUd = 2131959399;
    
    public static final int stringUe = 2131959525;
    
    public static final int stringUf = 2131959689;
    
    public static final int stringUg = 2131960277;
    
    public static final int stringUh = 2131960377;
    
    public static final int stringUi = 2131960446;
    
    public static final int stringUj = 2131960574;
    
    public static final int stringUk = 2131960718;
    
    public static final int stringUl = 2131961880;
    
    public static final int stringUm = 2131965216;
    
    public static final int stringUn = 2131965274;
    
    public static final int stringUo = 2131965339;
    
    public static final int stringUp = 2131965410;
    
    public static final int stringUq = 2131965471;
    
    public static final int stringUr = 2131965527;
    
    public static final int stringUs = 2131965597;
    
    public static final int stringUt = 2131966256;
    
    public static final int stringUu = 2131966525;
    
    public static final int stringUv = 2131967231;
    
    public static final int stringUw = 2131967785;
    
    public static final int stringUx = 2131968518;
    
    public static final int stringUy = 2131969453;
    
    public static final int stringUz = 2131970263;
    
    public static final int stringV = 2131951952;
    
    public static final int stringV0 = 2131953003;
    
    public static final int stringV1 = 2131954429;
    
    public static final int stringV2 = 2131955309;
    
    public static final int stringV3 = 2131955645;
    
    public static final int stringV4 = 2131955799;
    
    public static final int stringV5 = 2131956167;
    
    public static final int stringV6 = 2131956232;
    
    public static final int stringV7 = 2131956459;
    
    public static final int stringV8 = 2131957960;
    
    public static final int stringV9 = 2131958016;
    
    public static final int stringVA = 2131971934;
    
    public static final int stringVa = 2131958073;
    
    public static final int stringVb = 2131958131;
    
    public static final int stringVc = 2131958293;
    
    public static final int stringVd = 2131959400;
    
    public static final int stringVe = 2131959528;
    
    public static final int stringVf = 2131959690;
    
    public static final int stringVg = 2131960284;
    
    public static final int stringVh = 2131960378;
    
    public static final int stringVi = 2131960449;
    
    public static final int stringVj = 2131960575;
    
    public static final int stringVk = 2131960719;
    
    public static final int stringVl = 2131961901;
    
    public static final int stringVm = 2131965218;
    
    public static final int stringVn = 2131965279;
    
    public static final int stringVo = 2131965340;
    
    public static final int stringVp = 2131965411;
    
    public static final int stringVq = 2131965472;
    
    public static final int stringVr = 2131965529;
    
    public static final int stringVs = 2131965598;
    
    public static final int stringVt = 2131966257;
    
    /**
     * Source of Vu, which therefore holds 2131966527. Moving this declaration would not change Vu,
     * because a constant variable's value does not depend on where it sits in the class.
     */
    public static final int stringVu = 2131966527;
    
    public static final int stringVv = 2131967232;
    
    public static final int stringVw = 2131967788;
    
    public static final int stringVx = 2131968536;
    
    public static final int stringVy = 2131969456;
    
    public static final int stringVz = 2131970344;
    
    public static final int stringW = 2131951953;
    
    public static final int stringW0 = 2131953145;
    
    public static final int stringW1 = 2131954432;
    
    public static final int stringW2 = 2131955310;
    
    public static final int stringW3 = 2131955648;
    
    public static final int stringW4 = 2131955802;
    
    public static final int stringW5 = 2131956168;
    
    public static final int stringW6 = 2131956233;
    
    public static final int stringW7 = 2131956548;
    
    public static final int stringW8 = 2131957961;
    
    public static final int stringW9 = 2131958017;
    
    public static final int stringWA = 2131971936;
    
    public static final int stringWa = 2131958075;
    
    public static final int stringWb = 2131958133;
    
    public static final int stringWc = 2131958306;
    
    public static final int stringWd = 2131959401;
    
    /**
     * We copies this field's 2131959529. stringXe, which feeds Xe, holds 2131959530, one higher,
     * so We and Xe are neighbouring values told apart only by their names.
     */
    public static final int stringWe = 2131959529;
    
    public static final int stringWf = 2131959707;
    
    public static final int stringWg = 2131960300;
    
    public static final int stringWh = 2131960379;
    
    public static final int stringWi = 2131960450;
    
    public static final int stringWj = 2131960576;
    
    public static final int stringWk = 2131960720;
    
    public static final int stringWl = 2131961935;
    
    public static final int stringWm = 2131965219;
    
    public static final int stringWn = 2131965281;
    
    public static final int stringWo = 2131965344;
    
    public static final int stringWp = 2131965412;
    
    public static final int stringWq = 2131965473;
    
    public static final int stringWr = 2131965530;
    
    public static final int stringWs = 2131965600;
    
    public static final int stringWt = 2131966259;
    
    public static final int stringWu = 2131966533;
    
    public static final int stringWv = 2131967233;
    
    public static final int stringWw = 2131967789;
    
    public static final int stringWx = 2131968546;
    
    public static final int stringWy = 2131969457;
    
    public static final int stringWz = 2131970348;
    
    public static final int stringX = 2131951958;
    
    public static final int stringX0 = 2131953146;
    
    public static final int stringX1 = 2131954434;
    
    public static final int stringX2 = 2131955311;
    
    /**
     * Source of X3, which equals 2131955649. X3 and Xe both come from the X group but copy
     * separate fields with separate literals.
     */
    public static final int stringX3 = 2131955649;
    
    public static final int stringX4 = 2131955804;
    
    public static final int stringX5 = 2131956169;
    
    public static final int stringX6 = 2131956234;
    
    public static final int stringX7 = 2131956570;
    
    public static final int stringX8 = 2131957962;
    
    public static final int stringX9 = 2131958018;
    
    public static final int stringXA = 2131971938;
    
    public static final int stringXa = 2131958076;
    
    public static final int stringXb = 2131958134;
    
    public static final int stringXc = 2131958396;
    
    public static final int stringXd = 2131959402;
    
    /**
     * Xe below copies this literal, 2131959530, one above stringWe's 2131959529, which feeds We.
     * Keep both literals distinct when editing, because the aliases inherit whatever these lines
     * hold.
     */
    public static final int stringXe = 2131959530;
    
    public static final int stringXf = 2131959755;
    
    public static final int stringXg = 2131960301;
    
    public static final int stringXh = 2131960380;
    
    public static final int stringXi = 2131960452;
    
    public static final int stringXj = 2131960577;
    
    public static final int stringXk = 2131960722;
    
    public static final int stringXl = 2131961958;
    
    public static final int stringXm = 2131965220;
    
    public static final int stringXn = 2131965282;
    
    public static final int stringXo = 2131965346;
    
    public static final int stringXp = 2131965413;
    
    public static final int stringXq = 2131965474;
    
    public static final int stringXr = 2131965531;
    
    public static final int stringXs = 2131965601;
    
    public static final int stringXt = 2131966260;
    
    public static final int stringXu = 2131966545;
    
    public static final int stringXv = 2131967276;
    
    public static final int stringXw = 2131967790;
    
    public static final int stringXx = 2131968550;
    
    public static final int stringXy = 2131969492;
    
    public static final int stringXz = 2131970349;
    
    public static final int stringY = 2131951963;
    
    public static final int stringY0 = 2131953147;
    
    public static final int stringY1 = 2131954448;
    
    public static final int stringY2 = 2131955312;
    
    public static final int stringY3 = 2131955650;
    
    public static final int stringY4 = 2131955808;
    
    public static final int stringY5 = 2131956170;
    
    public static final int stringY6 = 2131956235;
    
    public static final int stringY7 = 2131956600;
    
    public static final int stringY8 = 2131957963;
    
    public static final int stringY9 = 2131958019;
    
    public static final int stringYA = 2131971941;
    
    public static final int stringYa = 2131958078;
    
    public static final int stringYb = 2131958135;
    
    public static final int stringYc = 2131958410;
    
    public static final int stringYd = 2131959403;
    
    public static final int stringYe = 2131959532;
    
    public static final int stringYf = 2131959822;
    
    public static final int stringYg = 2131960303;
    
    public static final int stringYh = 2131960384;
    
    public static final int stringYi = 2131960453;
    
    public static final int stringYj = 2131960578;
    
    public static final int stringYk = 2131960723;
    
    public static final int stringYl = 2131961959;
    
    public static final int stringYm = 2131965221;
    
    public static final int stringYn = 2131965283;
    
    public static final int stringYo = 2131965347;
    
    public static final int stringYp = 2131965414;
    
    public static final int stringYq = 2131965475;
    
    public static final int stringYr = 2131965532;
    
    public static final int stringYs = 2131965602;
    
    public static final int stringYt = 2131966265;
    
    public static final int stringYu = 2131966548;
    
    public static final int stringYv = 2131967277;
    
    public static final int stringYw = 2131967799;
    
    public static final int stringYx = 2131968561;
    
    public static final int stringYy = 2131969496;
    
    public static final int stringYz = 2131970350;
    
    public static final int stringZ = 2131951976;
    
    public static final int stringZ0 = 2131953148;
    
    public static final int stringZ1 = 2131954449;
    
    public static final int stringZ2 = 2131955314;
    
    public static final int stringZ3 = 2131955653;
    
    public static final int stringZ4 = 2131955814;
    
    public static final int stringZ5 = 2131956171;
    
    public static final int stringZ6 = 2131956236;
    
    public static final int stringZ7 = 2131956636;
    
    public static final int stringZ8 = 2131957964;
    
    public static final int stringZ9 = 2131958020;
    
    public static final int stringZA = 2131971942;
    
    public static final int stringZa = 2131958080;
    
    public static final int stringZb = 2131958136;
    
    public static final int stringZc = 2131958430;
    
    public static final int stringZd = 2131959404;
    
    /**
     * Source of Ze (2131959533). It is three above stringXe's 2131959530, and the e-suffix aliases
     * Be, Ce, Ee, We, Xe and Ze each copy their own group's field.
     */
    public static final int stringZe = 2131959533;
    
    public static final int stringZf = 2131959890;
    
    public static final int stringZg = 2131960304;
    
    public static final int stringZh = 2131960385;
    
    public static final int stringZi = 2131960454;
    
    public static final int stringZj = 2131960579;
    
    public static final int stringZk = 2131961024;
    
    public static final int stringZl = 2131961968;
    
    public static final int stringZm = 2131965222;
    
    public static final int stringZn = 2131965284;
    
    public static final int stringZo = 2131965349;
    
    public static final int stringZp = 2131965415;
    
    public static final int stringZq = 2131965476;
    
    public static final int stringZr = 2131965533;
    
    public static final int stringZs = 2131965605;
    
    public static final int stringZt = 2131966266;
    
    public static final int stringZu = 2131966550;
    
    public static final int stringZv = 2131967278;
    
    public static final int stringZw = 2131967802;
    
    public static final int stringZx = 2131968647;
    
    public static final int stringZy = 2131969515;
    
    public static final int stringZz = 2131970352;
    
    /**
     * The lowercase groups start here. ASCII order puts them after every capital group, so
     * stringZz above is the last capital field and stringa follows it directly.
     */
    public static final int stringa = 2131951736;
    
    public static final int stringa0 = 2131951977;
    
    public static final int stringa1 = 2131953182;
    
    /**
     * a2 below copies this literal, 2131954452. The capital-group field stringA2 holds 2131955251
     * and has no short copy, so a2 and A2 must not be treated as one field.
     */
    public static final int stringa2 = 2131954452;
    
    public static final int stringa3 = 2131955315;
    
    public static final int stringa4 = 2131955656;
    
    public static final int stringa5 = 2131955817;
    
    public static final int stringa6 = 2131956172;
    
    public static final int stringa7 = 2131956237;
    
    public static final int stringa8 = 2131956641;
    
    public static final int stringa9 = 2131957965;
    
    /**
     * In groups a to d a second capital suffix, B, follows A (aA then aB) before the lowercase
     * suffixes. From group e on only the A suffix appears. Keep A, then B, then a to z when adding
     * a field.
     */
    public static final int stringaA = 2131970360;
    
    public static final int stringaB = 2131972002;
    
    public static final int stringaa = 2131958022;
    
    public static final int stringab = 2131958081;
    
    public static final int stringac = 2131958137;
    
    public static final int stringad = 2131958438;
    
    public static final int stringae = 2131959405;
    
    public static final int stringaf = 2131959534;
    
    public static final int stringag = 2131959929;
    
    public static final int stringah = 2131960305;
    
    public static final int stringai = 2131960389;
    
    public static final int stringaj = 2131960455;
    
    public static final int stringak = 2131960580;
    
    public static final int stringal = 2131961066;
    
    public static final int stringam = 2131961969;
    
    public static final int stringan = 2131965223;
    
    public static final int stringao = 2131965285;
    
    public static final int stringap = 2131965351;
    
    public static final int stringaq = 2131965417;
    
    public static final int stringar = 2131965477;
    
    public static final int stringas = 2131965538;
    
    public static final int stringat = 2131965609;
    
    public static final int stringau = 2131966267;
    
    public static final int stringav = 2131966551;
    
    public static final int stringaw = 2131967279;
    
    public static final int stringax = 2131967803;
    
    public static final int stringay = 2131968648;
    
    public static final int stringaz = 2131969518;
    
    public static final int stringb = 2131951828;
    
    public static final int stringb0 = 2131951978;
    
    public static final int stringb1 = 2131953185;
    
    public static final int stringb2 = 2131954454;
    
    public static final int stringb3 = 2131955320;
    
    public static final int stringb4 = 2131955657;
    
    public static final int stringb5 = 2131955835;
    
    public static final int stringb6 = 2131956173;
    
    public static final int stringb7 = 2131956238;
    
    public static final int stringb8 = 2131956748;
    
    public static final int stringb9 = 2131957966;
    
    public static final int stringbA = 2131970501;
    
    public static final int stringbB = 2131972038;
    
    public static final int stringba = 2131958024;
    
    public static final int stringbb = 2131958082;
    
    public static final int stringbc = 2131958138;
    
    public static final int stringbd = 2131958572;
    
    public static final int stringbe = 2131959406;
    
    public static final int stringbf = 2131959535;
    
    public static final int stringbg = 2131959930;
    
    public static final int stringbh = 2131960307;
    
    public static final int stringbi = 2131960390;
    
    public static final int stringbj = 2131960456;
    
    public static final int stringbk = 2131960581;
    
    public static final int stringbl = 2131961070;
    
    public static final int stringbm = 2131961979;
    
    public static final int stringbn = 2131965224;
    
    public static final int stringbo = 2131965286;
    
    public static final int stringbp = 2131965352;
    
    public static final int stringbq = 2131965418;
    
    public static final int stringbr = 2131965478;
    
    public static final int stringbs = 2131965539;
    
    public static final int stringbt = 2131965615;
    
    public static final int stringbu = 2131966268;
    
    public static final int stringbv = 2131966552;
    
    public static final int stringbw = 2131967280;
    
    public static final int stringbx = 2131967804;
    
    public static final int stringby = 2131968661;
    
    public static final int stringbz = 2131969519;
    
    public static final int stringc = 2131951829;
    
    public static final int stringc0 = 2131951979;
    
    public static final int stringc1 = 2131953189;
    
    public static final int stringc2 = 2131954479;
    
    public static final int stringc3 = 2131955322;
    
    public static final int stringc4 = 2131955664;
    
    public static final int stringc5 = 2131955837;
    
    public static final int stringc6 = 2131956174;
    
    public static final int stringc7 = 2131956239;
    
    public static final int stringc8 = 2131956811;
    
    public static final int stringc9 = 2131957967;
    
    public static final int stringcA = 2131970516;
    
    public static final int stringcB = 2131972053;
    
    public static final int stringca = 2131958025;
    
    public static final int stringcb = 2131958083;
    
    public static final int stringcc = 2131958139;
    
    public static final int stringcd = 2131958573;
    
    public static final int stringce = 2131959407;
    
    public static final int stringcf = 2131959536;
    
    public static final int stringcg = 2131960004;
    
    public static final int stringch = 2131960309;
    
    public static final int stringci = 2131960391;
    
    public static final int stringcj = 2131960458;
    
    public static final int stringck = 2131960582;
    
    public static final int stringcl = 2131961071;
    
    public static final int stringcm = 2131961980;
    
    public static final int stringcn = 2131965225;
    
    public static final int stringco = 2131965287;
    
    public static final int stringcp = 2131965353;
    
    public static final int stringcq = 2131965419;
    
    public static final int stringcr = 2131965480;
    
    public static final int stringcs = 2131965540;
    
    public static final int stringct = 2131965683;
    
    public static final int stringcu = 2131966269;
    
    public static final int stringcv = 2131966554;
    
    public static final int stringcw = 2131967284;
    
    public static final int stringcx = 2131967833;
    
    public static final int stringcy = 2131968701;
    
    public static final int stringcz = 2131969520;
    
    public static final int stringd = 2131951838;
    
    public static final int stringd0 = 2131952084;
    
    public static final int stringd1 = 2131953193;
    
    public static final int stringd2 = 2131954541;
    
    public static final int stringd3 = 2131955324;
    
    public static final int stringd4 = 2131955665;
    
    public static final int stringd5 = 2131955866;
    
    public static final int stringd6 = 2131956175;
    
    public static final int stringd7 = 2131956240;
    
    public static final int stringd8 = 2131956812;
    
    public static final int stringd9 = 2131957968;
    
    public static final int stringdA = 2131970517;
    
    public static final int stringdB = 2131972088;
    
    public static final int stringda = 2131958026;
    
    public static final int stringdb = 2131958084;
    
    public static final int stringdc = 2131958140;
    
    public static final int stringdd = 2131958575;
    
    public static final int stringde = 2131959408;
    
    public static final int stringdf = 2131959537;
    
    public static final int stringdg = 2131960005;
    
    public static final int stringdh = 2131960319;
    
    public static final int stringdi = 2131960393;
    
    public static final int stringdj = 2131960459;
    
    public static final int stringdk = 2131960583;
    
    public static final int stringdl = 2131961088;
    
    public static final int stringdm = 2131961981;
    
    public static final int stringdn = 2131965226;
    
    public static final int stringdo = 2131965289;
    
    public static final int stringdp = 2131965355;
    
    public static final int stringdq = 2131965420;
    
    public static final int stringdr = 2131965481;
    
    public static final int stringds = 2131965541;
    
    public static final int stringdt = 2131965684;
    
    public static final int stringdu = 2131966270;
    
    public static final int stringdv = 2131966565;
    
    public static final int stringdw = 2131967285;
    
    public static final int stringdx = 2131967847;
    
    public static final int stringdy = 2131968702;
    
    public static final int stringdz = 2131969521;
    
    /**
     * From this group on each lowercase group has a single capital suffix, eA, placed between e9
     * and ea.
     */
    public static final int stringe = 2131951842;
    
    public static final int stringe0 = 2131952085;
    
    public static final int stringe1 = 2131953218;
    
    public static final int stringe2 = 2131954564;
    
    public static final int stringe3 = 2131955373;
    
    public static final int stringe4 = 2131955666;
    
    public static final int stringe5 = 2131955929;
    
    public static final int stringe6 = 2131956176;
    
    public static final int stringe7 = 2131956241;
    
    public static final int stringe8 = 2131956993;
    
    public static final int stringe9 = 2131957969;
    
    public static final int stringeA = 2131970533;
    
    public static final int stringea = 2131958027;
    
    public static final int stringeb = 2131958085;
    
    public static final int stringec = 2131958141;
    
    public static final int stringed = 2131958576;
    
    public static final int stringee = 2131959409;
    
    public static final int stringef = 2131959538;
    
    public static final int stringeg = 2131960014;
    
    public static final int stringeh = 2131960320;
    
    public static final int stringei = 2131960394;
    
    public static final int stringej = 2131960460;
    
    public static final int stringek = 2131960585;
    
    public static final int stringel = 2131961090;
    
    public static final int stringem = 2131961982;
    
    public static final int stringen = 2131965227;
    
    public static final int stringeo = 2131965290;
    
    public static final int stringep = 2131965357;
    
    public static final int stringeq = 2131965421;
    
    public static final int stringer = 2131965482;
    
    public static final int stringes = 2131965542;
    
    public static final int stringet = 2131965685;
    
    public static final int stringeu = 2131966271;
    
    public static final int stringev = 2131966583;
    
    public static final int stringew = 2131967286;
    
    public static final int stringex = 2131967850;
    
    public static final int stringey = 2131968710;
    
    public static final int stringez = 2131969523;
    
    public static final int stringf = 2131951847;
    
    public static final int stringf0 = 2131952115;
    
    public static final int stringf1 = 2131953223;
    
    public static final int stringf2 = 2131955086;
    
    public static final int stringf3 = 2131955397;
    
    public static final int stringf4 = 2131955667;
    
    public static final int stringf5 = 2131955955;
    
    public static final int stringf6 = 2131956177;
    
    public static final int stringf7 = 2131956243;
    
    public static final int stringf8 = 2131956994;
    
    public static final int stringf9 = 2131957970;
    
    public static final int stringfA = 2131970535;
    
    public static final int stringfa = 2131958028;
    
    public static final int stringfb = 2131958086;
    
    public static final int stringfc = 2131958142;
    
    public static final int stringfd = 2131958598;
    
    public static final int stringfe = 2131959410;
    
    public static final int stringff = 2131959539;
    
    public static final int stringfg = 2131960024;
    
    public static final int stringfh = 2131960321;
    
    public static final int stringfi = 2131960395;
    
    public static final int stringfj = 2131960461;
    
    public static final int stringfk = 2131960586;
    
    public static final int stringfl = 2131961100;
    
    public static final int stringfm = 2131962001;
    
    public static final int stringfn = 2131965228;
    
    public static final int stringfo = 2131965291;
    
    public static final int stringfp = 2131965358;
    
    public static final int stringfq = 2131965422;
    
    public static final int stringfr = 2131965484;
    
    public static final int stringfs = 2131965543;
    
    public static final int stringft = 2131965686;
    
    public static final int stringfu = 2131966272;
    
    public static final int stringfv = 2131966598;
    
    public static final int stringfw = 2131967287;
    
    public static final int stringfx = 2131967851;
    
    public static final int stringfy = 2131968731;
    
    public static final int stringfz = 2131969524;
    
    public static final int stringg = 2131951848;
    
    public static final int stringg0 = 2131952320;
    
    public static final int stringg1 = 2131953527;
    
    public static final int stringg2 = 2131955096;
    
    public static final int stringg3 = 2131955401;
    
    public static final int stringg4 = 2131955670;
    
    /**
     * Source of g5, which therefore holds 2131956013. Only the lowercase groups a, g, j, t and y
     * provide short copies, each with a digit suffix.
     */
    public static final int stringg5 = 2131956013;
    
    public static final int stringg6 = 2131956178;
    
    public static final int stringg7 = 2131956249;
    
    public static final int stringg8 = 2131957007;
    
    public static final int stringg9 = 2131957971;
    
    public static final int stringgA = 2131970540;
    
    public static final int stringga = 2131958030;
    
    public static final int stringgb = 2131958087;
    
    public static final int stringgc = 2131958143;
    
    public static final int stringgd = 2131958616;
    
    public static final int stringge = 2131959412;
    
    public static final int stringgf = 2131959540;
    
    public static final int stringgg = 2131960032;
    
    public static final int stringgh = 2131960322;
    
    public static final int stringgi = 2131960396;
    
    public static final int stringgj = 2131960462;
    
    public static final int stringgk = 2131960588;
    
    public static final int stringgl = 2131961164;
    
    public static final int stringgm = 2131962003;
    
    public static final int stringgn = 2131965229;
    
    public static final int stringgo = 2131965292;
    
    public static final int stringgp = 2131965359;
    
    public static final int stringgq = 2131965423;
    
    public static final int stringgr = 2131965486;
    
    public static final int stringgs = 2131965544;
    
    public static final int stringgt = 2131965846;
    
    public static final int stringgu = 2131966273;
    
    public static final int stringgv = 2131966698;
    
    public static final int stringgw = 2131967288;
    
    public static final int stringgx = 2131967912;
    
    public static final int stringgy = 2131968749;
    
    public static final int stringgz = 2131969525;
    
    public static final int stringh = 2131951849;
    
    public static final int stringh0 = 2131952332;
    
    public static final int stringh1 = 2131953666;
    
    public static final int stringh2 = 2131955106;
    
    public static final int stringh3 = 2131955407;
    
    public static final int stringh4 = 2131955671;
    
    public static final int stringh5 = 2131956020;
    
    public static final int stringh6 = 2131956181;
    
    public static final int stringh7 = 2131956250;
    
    public static final int stringh8 = 2131957013;
    
    public static final int stringh9 = 2131957972;
    
    public static final int stringhA = 2131970581;
    
    public static final int stringha = 2131958031;
    
    public static final int stringhb = 2131958088;
    
    public static final int stringhc = 2131958144;
    
    public static final int stringhd = 2131958658;
    
    public static final int stringhe = 2131959413;
    
    public static final int stringhf = 2131959541;
    
    public static final int stringhg = 2131960033;
    
    public static final int stringhh = 2131960323;
    
    public static final int stringhi = 2131960397;
    
    public static final int stringhj = 2131960463;
    
    public static final int stringhk = 2131960589;
    
    public static final int stringhl = 2131961165;
    
    public static final int stringhm = 2131962006;
    
    public static final int stringhn = 2131965230;
    
    public static final int stringho = 2131965293;
    
    public static final int stringhp = 2131965360;
    
    public static final int stringhq = 2131965424;
    
    public static final int stringhr = 2131965487;
    
    public static final int stringhs = 2131965545;
    
    public static final int stringht = 2131965930;
    
    public static final int stringhu = 2131966274;
    
    public static final int stringhv = 2131966699;
    
    public static final int stringhw = 2131967289;
    
    public static final int stringhx = 2131967940;
    
    public static final int stringhy = 2131968752;
    
    public static final int stringhz = 2131969526;
    
    public static final int stringi = 2131951850;
    
    public static final int stringi0 = 2131952387;
    
    public static final int stringi1 = 2131953704;
    
    public static final int stringi2 = 2131955117;
    
    public static final int stringi3 = 2131955408;
    
    public static final int stringi4 = 2131955672;
    
    public static final int stringi5 = 2131956022;
    
    public static final int stringi6 = 2131956182;
    
    public static final int stringi7 = 2131956252;
    
    public static final int stringi8 = 2131957051;
    
    public static final int stringi9 = 2131957973;
    
    public static final int stringiA = 2131970610;
    
    public static final int stringia = 2131958033;
    
    public static final int stringib = 2131958089;
    
    public static final int stringic = 2131958145;
    
    public static final int stringid = 2131958791;
    
    public static final int stringie = 2131959414;
    
    public static final int stringif = 2131959542;
    
    public static final int stringig = 2131960034;
    
    public static final int stringih = 2131960324;
    
    public static final int stringii = 2131960398;
    
    public static final int stringij = 2131960466;
    
    public static final int stringik = 2131960590;
    
    public static final int stringil = 2131961166;
    
    public static final int stringim = 2131962007;
    
    public static final int stringin = 2131965231;
    
    public static final int stringio = 2131965294;
    
    public static final int stringip = 2131965361;
    
    public static final int stringiq = 2131965425;
    
    public static final int stringir = 2131965488;
    
    public static final int stringis = 2131965546;
    
    public static final int stringit = 2131965931;
    
    public static final int stringiu = 2131966275;
    
    public static final int stringiv = 2131966700;
    
    public static final int stringiw = 2131967290;
    
    public static final int stringix = 2131967947;
    
    public static final int stringiy = 2131968754;
    
    public static final int stringiz = 2131969527;
    
    public static final int stringj = 2131951851;
    
    public static final int stringj0 = 2131952518;
    
    public static final int stringj1 = 2131953811;
    
    public static final int stringj2 = 2131955121;
    
    /**
     * j3 copies this field's 2131955409. The capital-group alias J3, from stringJ3, is 2131955528,
     * a different number. Case alone tells the two aliases apart.
     */
    public static final int stringj3 = 2131955409;
    
    public static final int stringj4 = 2131955673;
    
    public static final int stringj5 = 2131956060;
    
    public static final int stringj6 = 2131956183;
    
    public static final int stringj7 = 2131956253;
    
    public static final int stringj8 = 2131957190;
    
    public static final int stringj9 = 2131957974;
    
    public static final int stringjA = 2131970611;
    
    public static final int stringja = 2131958034;
    
    public static final int stringjb = 2131958090;
    
    public static final int stringjc = 2131958147;
    
    public static final int stringjd = 2131958793;
    
    public static final int stringje = 2131959416;
    
    public static final int stringjf = 2131959543;
    
    public static final int stringjg = 2131960054;
    
    public static final int stringjh = 2131960326;
    
    public static final int stringji = 2131960400;
    
    public static final int stringjj = 2131960467;
    
    public static final int stringjk = 2131960591;
    
    public static final int stringjl = 2131961173;
    
    public static final int stringjm = 2131962011;
    
    public static final int stringjn = 2131965232;
    
    public static final int stringjo = 2131965295;
    
    public static final int stringjp = 2131965363;
    
    public static final int stringjq = 2131965426;
    
    public static final int stringjr = 2131965489;
    
    public static final int stringjs = 2131965547;
    
    public static final int stringjt = 2131965932;
    
    public static final int stringju = 2131966276;
    
    public static final int stringjv = 2131966701;
    
    public static final int stringjw = 2131967295;
    
    public static final int stringjx = 2131967948;
    
    public static final int stringjy = 2131968762;
    
    public static final int stringjz = 2131969528;
    
    public static final int stringk = 2131951852;
    
    public static final int stringk0 = 2131952522;
    
    public static final int stringk1 = 2131953839;
    
    public static final int stringk2 = 2131955125;
    
    public static final int stringk3 = 2131955421;
    
    public static final int stringk4 = 2131955675;
    
    public static final int stringk5 = 2131956061;
    
    public static final int stringk6 = 2131956184;
    
    public static final int stringk7 = 2131956254;
    
    public static final int stringk8 = 2131957192;
    
    public static final int stringk9 = 2131957975;
    
    public static final int stringkA = 2131970614;
    
    public static final int stringka = 2131958035;
    
    public static final int stringkb = 2131958091;
    
    public static final int stringkc = 2131958148;
    
    public static final int stringkd = 2131958823;
    
    public static final int stringke = 2131959417;
    
    public static final int stringkf = 2131959544;
    
    public static final int stringkg = 2131960056;
    
    public static final int stringkh = 2131960327;
    
    public static final int stringki = 2131960401;
    
    public static final int stringkj = 2131960468;
    
    public static final int stringkk = 2131960592;
    
    public static final int stringkl = 2131961191;
    
    public static final int stringkm = 2131962012;
    
    public static final int stringkn = 2131965233;
    
    public static final int stringko = 2131965296;
    
    public static final int stringkp = 2131965365;
    
    public static final int stringkq = 2131965427;
    
    public static final int stringkr = 2131965490;
    
    public static final int stringks = 2131965549;
    
    public static final int stringkt = 2131965933;
    
    public static final int stringku = 2131966278;
    
    public static final int stringkv = 2131966719;
    
    public static final int stringkw = 2131967301;
    
    public static final int stringkx = 2131967950;
    
    public static final int stringky = 2131968764;
    
    public static final int stringkz = 2131969529;
    
    public static final int stringl = 2131951853;
    
    public static final int stringl0 = 2131952527;
    
    public static final int stringl1 = 2131953842;
    
    public static final int stringl2 = 2131955156;
    
    public static final int stringl3 = 2131955423;
    
    public static final int stringl4 = 2131955676;
    
    public static final int stringl5 = 2131956114;
    
    public static final int stringl6 = 2131956187;
    
    public static final int stringl7 = 2131956256;
    
    public static final int stringl8 = 2131957247;
    
    public static final int stringl9 = 2131957977;
    
    public static final int stringlA = 2131970617;
    
    public static final int stringla = 2131958036;
    
    public static final int stringlb = 2131958092;
    
    public static final int stringlc = 2131958149;
    
    public static final int stringld = 2131958824;
    
    public static final int stringle = 2131959418;
    
    public static final int stringlf = 2131959545;
    
    public static final int stringlg = 2131960057;
    
    public static final int stringlh = 2131960328;
    
    public static final int stringli = 2131960402;
    
    public static final int stringlj = 2131960469;
    
    public static final int stringlk = 2131960593;
    
    public static final int stringll = 2131961196;
    
    public static final int stringlm = 2131962013;
    
    public static final int stringln = 2131965234;
    
    public static final int stringlo = 2131965297;
    
    public static final int stringlp = 2131965366;
    
    public static final int stringlq = 2131965428;
    
    public static final int stringlr = 2131965491;
    
    public static final int stringls = 2131965550;
    
    public static final int stringlt = 2131965934;
    
    public static final int stringlu = 2131966295;
    
    public static final int stringlv = 2131966720;
    
    public static final int stringlw = 2131967305;
    
    public static final int stringlx = 2131967951;
    
    public static final int stringly = 2131968765;
    
    public static final int stringlz = 2131969574;
    
    public static final int stringm = 2131951854;
    
    public static final int stringm0 = 2131952528;
    
    public static final int stringm1 = 2131953897;
    
    public static final int stringm2 = 2131955168;
    
    public static final int stringm3 = 2131955426;
    
    public static final int stringm4 = 2131955677;
    
    public static final int stringm5 = 2131956115;
    
    public static final int stringm6 = 2131956188;
    
    public static final int stringm7 = 2131956259;
    
    public static final int stringm8 = 2131957349;
    
    public static final int stringm9 = 2131957978;
    
    public static final int stringmA = 2131970620;
    
    public static final int stringma = 2131958037;
    
    public static final int stringmb = 2131958093;
    
    public static final int stringmc = 2131958150;
    
    public static final int stringmd = 2131958936;
    
    public static final int stringme = 2131959420;
    
    public static final int stringmf = 2131959546;
    
    public static final int stringmg = 2131960077;
    
    public static final int stringmh = 2131960329;
    
    public static final int stringmi = 2131960405;
    
    public static final int stringmj = 2131960470;
    
    public static final int stringmk = 2131960595;
    
    public static final int stringml = 2131961210;
    
    public static final int stringmm = 2131962014;
    
    public static final int stringmn = 2131965235;
    
    public static final int stringmo = 2131965298;
    
    public static final int stringmp = 2131965368;
    
    public static final int stringmq = 2131965429;
    
    public static final int stringmr = 2131965492;
    
    public static final int stringms = 2131965551;
    
    public static final int stringmt = 2131966035;
    
    public static final int stringmu = 2131966308;
    
    public static final int stringmv = 2131966723;
    
    public static final int stringmw = 2131967306;
    
    public static final int stringmx = 2131967952;
    
    public static final int stringmy = 2131968766;
    
    public static final int stringmz = 2131969575;
    
    public static final int stringn = 2131951855;
    
    public static final int stringn0 = 2131952534;
    
    public static final int stringn1 = 2131953933;
    
    public static final int stringn2 = 2131955169;
    
    public static final int stringn3 = 2131955427;
    
    public static final int stringn4 = 2131955678;
    
    public static final int stringn5 = 2131956117;
    
    public static final int stringn6 = 2131956189;
    
    public static final int stringn7 = 2131956260;
    
    public static final int stringn8 = 2131957405;
    
    public static final int stringn9 = 2131957979;
    
    public static final int stringnA = 2131970622;
    
    public static final int stringna = 2131958038;
    
    public static final int stringnb = 2131958094;
    
    public static final int stringnc = 2131958151;
    
    public static final int stringnd = 2131958971;
    
    public static final int stringne = 2131959421;
    
    public static final int stringnf = 2131959547;
    
    public static final int stringng = 2131960079;
    
    public static final int stringnh = 2131960330;
    
    public static final int stringni = 2131960406;
    
    public static final int stringnj = 2131960472;
    
    public static final int stringnk = 2131960597;
    
    public static final int stringnl = 2131961215;
    
    public static final int stringnm = 2131962030;
    
    public static final int stringnn = 2131965236;
    
    public static final int stringno = 2131965299;
    
    public static final int stringnp = 2131965369;
    
    public static final int stringnq = 2131965430;
    
    public static final int stringnr = 2131965493;
    
    public static final int stringns = 2131965552;
    
    public static final int stringnt = 2131966036;
    
    public static final int stringnu = 2131966309;
    
    public static final int stringnv = 2131966730;
    
    public static final int stringnw = 2131967313;
    
    public static final int stringnx = 2131967953;
    
    public static final int stringny = 2131968791;
    
    public static final int stringnz = 2131969581;
    
    public static final int stringo = 2131951860;
    
    public static final int stringo0 = 2131952538;
    
    public static final int stringo1 = 2131953987;
    
    public static final int stringo2 = 2131955171;
    
    public static final int stringo3 = 2131955430;
    
    public static final int stringo4 = 2131955679;
    
    public static final int stringo5 = 2131956119;
    
    public static final int stringo6 = 2131956191;
    
    public static final int stringo7 = 2131956297;
    
    public static final int stringo8 = 2131957415;
    
    public static final int stringo9 = 2131957980;
    
    public static final int stringoA = 2131970699;
    
    public static final int stringoa = 2131958039;
    
    public static final int stringob = 2131958095;
    
    public static final int stringoc = 2131958152;
    
    public static final int stringod = 2131958974;
    
    public static final int stringoe = 2131959422;
    
    public static final int stringof = 2131959548;
    
    public static final int stringog = 2131960080;
    
    public static final int stringoh = 2131960331;
    
    public static final int stringoi = 2131960407;
    
    public static final int stringoj = 2131960473;
    
    public static final int stringok = 2131960598;
    
    public static final int stringol = 2131961223;
    
    public static final int stringom = 2131962040;
    
    public static final int stringon = 2131965237;
    
    public static final int stringoo = 2131965300;
    
    public static final int stringop = 2131965370;
    
    public static final int stringoq = 2131965431;
    
    public static final int stringor = 2131965494;
    
    public static final int stringos = 2131965553;
    
    public static final int stringot = 2131966037;
    
    public static final int stringou = 2131966310;
    
    public static final int stringov = 2131966731;
    
    public static final int stringow = 2131967314;
    
    public static final int stringox = 2131967954;
    
    public static final int stringoy = 2131968830;
    
    public static final int stringoz = 2131969642;
    
    public static final int stringp = 2131951869;
    
    public static final int stringp0 = 2131952650;
    
    public static final int stringp1 = 2131953995;
    
    public static final int stringp2 = 2131955184;
    
    public static final int stringp3 = 2131955431;
    
    public static final int stringp4 = 2131955682;
    
    public static final int stringp5 = 2131956123;
    
    public static final int stringp6 = 2131956192;
    
    public static final int stringp7 = 2131956335;
    
    public static final int stringp8 = 2131957416;
    
    public static final int stringp9 = 2131957981;
    
    public static final int stringpA = 2131971579;
    
    public static final int stringpa = 2131958040;
    
    public static final int stringpb = 2131958096;
    
    public static final int stringpc = 2131958153;
    
    public static final int stringpd = 2131958982;
    
    public static final int stringpe = 2131959423;
    
    public static final int stringpf = 2131959549;
    
    public static final int stringpg = 2131960081;
    
    public static final int stringph = 2131960333;
    
    public static final int stringpi = 2131960408;
    
    public static final int stringpj = 2131960474;
    
    public static final int stringpk = 2131960599;
    
    public static final int stringpl = 2131961225;
    
    public static final int stringpm = 2131962083;
    
    public static final int stringpn = 2131965238;
    
    public static final int stringpo = 2131965301;
    
    public static final int stringpp = 2131965371;
    
    public static final int stringpq = 2131965432;
    
    public static final int stringpr = 2131965495;
    
    public static final int stringps = 2131965554;
    
    public static final int stringpt = 2131966038;
    
    public static final int stringpu = 2131966324;
    
    public static final int stringpv = 2131966759;
    
    public static final int stringpw = 2131967324;
    
    public static final int stringpx = 2131967955;
    
    public static final int stringpy = 2131968832;
    
    public static final int stringpz = 2131969643;
    
    public static final int stringq = 2131951884;
    
    public static final int stringq0 = 2131952652;
    
    public static final int stringq1 = 2131953999;
    
    public static final int stringq2 = 2131955197;
    
    public static final int stringq3 = 2131955434;
    
    public static final int stringq4 = 2131955684;
    
    public static final int stringq5 = 2131956125;
    
    public static final int stringq6 = 2131956193;
    
    public static final int stringq7 = 2131956336;
    
    public static final int stringq8 = 2131957444;
    
    public static final int stringq9 = 2131957982;
    
    public static final int stringqA = 2131971582;
    
    public static final int stringqa = 2131958041;
    
    public static final int stringqb = 2131958097;
    
    public static final int stringqc = 2131958154;
    
    public static final int stringqd = 2131958983;
    
    public static final int stringqe = 2131959425;
    
    public static final int stringqf = 2131959550;
    
    public static final int stringqg = 2131960082;
    
    public static final int stringqh = 2131960334;
    
    public static final int stringqi = 2131960409;
    
    public static final int stringqj = 2131960475;
    
    public static final int stringqk = 2131960600;
    
    public static final int stringql = 2131961226;
    
    public static final int stringqm = 2131962084;
    
    public static final int stringqn = 2131965240;
    
    public static final int stringqo = 2131965302;
    
    public static final int stringqp = 2131965372;
    
    public static final int stringqq = 2131965433;
    
    public static final int stringqr = 2131965496;
    
    public static final int stringqs = 2131965555;
    
    public static final int stringqt = 2131966039;
    
    public static final int stringqu = 2131966325;
    
    public static final int stringqv = 2131966760;
    
    public static final int stringqw = 2131967339;
    
    public static final int stringqx = 2131967956;
    
    public static final int stringqy = 2131968851;
    
    public static final int stringqz = 2131969696;
    
    public static final int stringr = 2131951885;
    
    public static final int stringr0 = 2131952653;
    
    public static final int stringr1 = 2131954000;
    
    public static final int stringr2 = 2131955211;
    
    public static final int stringr3 = 2131955436;
    
    public static final int stringr4 = 2131955686;
    
    public static final int stringr5 = 2131956126;
    
    public static final int stringr6 = 2131956194;
    
    public static final int stringr7 = 2131956340;
    
    public static final int stringr8 = 2131957445;
    
    public static final int stringr9 = 2131957983;
    
    public static final int stringrA = 2131971583;
    
    public static final int stringra = 2131958042;
    
    public static final int stringrb = 2131958098;
    
    public static final int stringrc = 2131958155;
    
    public static final int stringrd = 2131958987;
    
    public static final int stringre = 2131959426;
    
    public static final int stringrf = 2131959551;
    
    public static final int stringrg = 2131960083;
    
    public static final int stringrh = 2131960335;
    
    public static final int stringri = 2131960410;
    
    public static final int stringrj = 2131960479;
    
    public static final int stringrk = 2131960601;
    
    public static final int stringrl = 2131961230;
    
    public static final int stringrm = 2131962085;
    
    public static final int stringrn = 2131965241;
    
    public static final int stringro = 2131965304;
    
    public static final int stringrp = 2131965373;
    
    public static final int stringrq = 2131965434;
    
    public static final int stringrr = 2131965497;
    
    public static final int stringrs = 2131965556;
    
    public static final int stringrt = 2131966043;
    
    public static final int stringru = 2131966327;
    
    public static final int stringrv = 2131966863;
    
    public static final int stringrw = 2131967340;
    
    public static final int stringrx = 2131967957;
    
    public static final int stringry = 2131968852;
    
    public static final int stringrz = 2131969725;
    
    /**
     * The suffixless field here is named "strings", which is the prefix plus the lowercase group
     * letter s and follows the same ordering rule as stringr and stringt around it.
     */
    public static final int strings = 2131951886;
    
    public static final int strings0 = 2131952654;
    
    public static final int strings1 = 2131954002;
    
    public static final int strings2 = 2131955212;
    
    public static final int strings3 = 2131955437;
    
    public static final int strings4 = 2131955690;
    
    public static final int strings5 = 2131956127;
    
    public static final int strings6 = 2131956195;
    
    public static final int strings7 = 2131956350;
    
    public static final int strings8 = 2131957484;
    
    public static final int strings9 = 2131957984;
    
    public static final int stringsA = 2131971585;
    
    public static final int stringsa = 2131958043;
    
    public static final int stringsb = 2131958099;
    
    public static final int stringsc = 2131958156;
    
    public static final int stringsd = 2131959029;
    
    public static final int stringse = 2131959428;
    
    public static final int stringsf = 2131959552;
    
    public static final int stringsg = 2131960084;
    
    public static final int stringsh = 2131960336;
    
    public static final int stringsi = 2131960411;
    
    public static final int stringsj = 2131960480;
    
    public static final int stringsk = 2131960602;
    
    public static final int stringsl = 2131961237;
    
    public static final int stringsm = 2131962102;
    
    public static final int stringsn = 2131965242;
    
    public static final int stringso = 2131965305;
    
    public static final int stringsp = 2131965374;
    
    public static final int stringsq = 2131965435;
    
    public static final int stringsr = 2131965498;
    
    public static final int stringss = 2131965557;
    
    public static final int stringst = 2131966046;
    
    public static final int stringsu = 2131966332;
    
    public static final int stringsv = 2131966876;
    
    public static final int stringsw = 2131967364;
    
    public static final int stringsx = 2131967958;
    
    public static final int stringsy = 2131968872;
    
    public static final int stringsz = 2131969733;
    
    public static final int stringt = 2131951887;
    
    public static final int stringt0 = 2131952655;
    
    public static final int stringt1 = 2131954006;
    
    public static final int stringt2 = 2131955225;
    
    /**
     * Source of t3, which holds 2131955440 through this line. Editing the literal here changes t3
     * as well, but only in callers that are recompiled.
     */
    public static final int stringt3 = 2131955440;
    
    public static final int stringt4 = 2131955694;
    
    public static final int stringt5 = 2131956128;
    
    public static final int stringt6 = 2131956196;
    
    public static final int stringt7 = 2131956351;
    
    public static final int stringt8 = 2131957487;
    
    public static final int stringt9 = 2131957985;
    
    public static final int stringtA = 2131971600;
    
    public static final int stringta = 2131958044;
    
    public static final int stringtb = 2131958100;
    
    public static final int stringtc = 2131958157;
    
    public static final int stringtd = 2131959031;
    
    public static final int stringte = 2131959429;
    
    public static final int stringtf = 2131959554;
    
    public static final int stringtg = 2131960085;
    
    public static final int stringth = 2131960337;
    
    public static final int stringti = 2131960412;
    
    public static final int stringtj = 2131960482;
    
    public static final int stringtk = 2131960603;
    
    public static final int stringtl = 2131961238;
    
    public static final int stringtm = 2131962105;
    
    public static final int stringtn = 2131965243;
    
    public static final int stringto = 2131965306;
    
    public static final int stringtp = 2131965375;
    
    public static final int stringtq = 2131965436;
    
    public static final int stringtr = 2131965499;
    
    public static final int stringts = 2131965558;
    
    public static final int stringtt = 2131966047;
    
    public static final int stringtu = 2131966339;
    
    public static final int stringtv = 2131966877;
    
    public static final int stringtw = 2131967365;
    
    public static final int stringtx = 2131967959;
    
    public static final int stringty = 2131968900;
    
    public static final int stringtz = 2131969770;
    
    public static final int stringu = 2131951889;
    
    public static final int stringu0 = 2131952656;
    
    public static final int stringu1 = 2131954008;
    
    public static final int stringu2 = 2131955226;
    
    public static final int stringu3 = 2131955441;
    
    public static final int stringu4 = 2131955699;
    
    public static final int stringu5 = 2131956129;
    
    public static final int stringu6 = 2131956197;
    
    public static final int stringu7 = 2131956352;
    
    public static final int stringu8 = 2131957497;
    
    public static final int stringu9 = 2131957986;
    
    public static final int stringuA = 2131971601;
    
    public static final int stringua = 2131958045;
    
    public static final int stringub = 2131958102;
    
    public static final int stringuc = 2131958158;
    
    public static final int stringud = 2131959032;
    
    public static final int stringue = 2131959430;
    
    public static final int stringuf = 2131959556;
    
    public static final int stringug = 2131960086;
    
    public static final int stringuh = 2131960338;
    
    public static final int stringui = 2131960413;
    
    public static final int stringuj = 2131960503;
    
    public static final int stringuk = 2131960605;
    
    public static final int stringul = 2131961257;
    
    public static final int stringum = 2131962106;
    
    public static final int stringun = 2131965244;
    
    public static final int stringuo = 2131965307;
    
    public static final int stringup = 2131965376;
    
    public static final int stringuq = 2131965437;
    
    public static final int stringur = 2131965500;
    
    public static final int stringus = 2131965559;
    
    public static final int stringut = 2131966050;
    
    public static final int stringuu = 2131966346;
    
    public static final int stringuv = 2131966878;
    
    public static final int stringuw = 2131967366;
    
    public static final int stringux = 2131967961;
    
    public static final int stringuy = 2131968906;
    
    public static final int stringuz = 2131969796;
    
    public static final int stringv = 2131951890;
    
    public static final int stringv0 = 2131952657;
    
    public static final int stringv1 = 2131954009;
    
    public static final int stringv2 = 2131955228;
    
    public static final int stringv3 = 2131955442;
    
    public static final int stringv4 = 2131955701;
    
    public static final int stringv5 = 2131956130;
    
    public static final int stringv6 = 2131956199;
    
    public static final int stringv7 = 2131956361;
    
    public static final int stringv8 = 2131957515;
    
    public static final int stringv9 = 2131957987;
    
    public static final int stringvA = 2131971722;
    
    public static final int stringva = 2131958046;
    
    public static final int stringvb = 2131958103;
    
    public static final int stringvc = 2131958159;
    
    public static final int stringvd = 2131959033;
    
    public static final int stringve = 2131959433;
    
    public static final int stringvf = 2131959557;
    
    public static final int stringvg = 2131960092;
    
    public static final int stringvh = 2131960339;
    
    public static final int stringvi = 2131960414;
    
    public static final int stringvj = 2131960504;
    
    public static final int stringvk = 2131960606;
    
    public static final int stringvl = 2131961274;
    
    public static final int stringvm = 2131962108;
    
    public static final int stringvn = 2131965246;
    
    public static final int stringvo = 2131965308;
    
    public static final int stringvp = 2131965378;
    
    public static final int stringvq = 2131965439;
    
    public static final int stringvr = 2131965501;
    
    public static final int stringvs = 2131965561;
    
    public static final int stringvt = 2131966052;
    
    public static final int stringvu = 2131966361;
    
    public static final int stringvv = 2131966879;
    
    public static final int stringvw = 2131967371;
    
    public static final int stringvx = 2131967971;
    
    public static final int stringvy = 2131968907;
    
    public static final int stringvz = 2131969840;
    
    public static final int stringw = 2131951892;
    
    public static final int stringw0 = 2131952658;
    
    public static final int stringw1 = 2131954010;
    
    public static final int stringw2 = 2131955233;
    
    public static final int stringw3 = 2131955443;
    
    public static final int stringw4 = 2131955702;
    
    public static final int stringw5 = 2131956131;
    
    public static final int stringw6 = 2131956200;
    
    public static final int stringw7 = 2131956364;
    
    public static final int stringw8 = 2131957516;
    
    public static final int stringw9 = 2131957988;
    
    public static final int stringwA = 2131971758;
    
    public static final int stringwa = 2131958047;
    
    public static final int stringwb = 2131958104;
    
    public static final int stringwc = 2131958160;
    
    public static final int stringwd = 2131959034;
    
    public static final int stringwe = 2131959447;
    
    public static final int stringwf = 2131959558;
    
    public static final int stringwg = 2131960093;
    
    public static final int stringwh = 2131960341;
    
    public static final int stringwi = 2131960415;
    
    public static final int stringwj = 2131960505;
    
    public static final int stringwk = 2131960607;
    
    public static final int stringwl = 2131961276;
    
    public static final int stringwm = 2131964373;
    
    public static final int stringwn = 2131965247;
    
    public static final int stringwo = 2131965309;
    
    public static final int stringwp = 2131965379;
    
    public static final int stringwq = 2131965441;
    
    public static final int stringwr = 2131965502;
    
    public static final int stringws = 2131965563;
    
    public static final int stringwt = 2131966053;
    
    public static final int stringwu = 2131966364;
    
    public static final int stringwv = 2131966880;
    
    public static final int stringww = 2131967392;
    
    public static final int stringwx = 2131967974;
    
    public static final int stringwy = 2131968910;
    
    public static final int stringwz = 2131969841;
    
    public static final int stringx = 2131951893;
    
    public static final int stringx0 = 2131952659;
    
    public static final int stringx1 = 2131954016;
    
    public static final int stringx2 = 2131955244;
    
    public static final int stringx3 = 2131955448;
    
    public static final int stringx4 = 2131955704;
    
    public static final int stringx5 = 2131956132;
    
    public static final int stringx6 = 2131956201;
    
    public static final int stringx7 = 2131956366;
    
    public static final int stringx8 = 2131957517;
    
    public static final int stringx9 = 2131957989;
    
    public static final int stringxA = 2131971789;
    
    public static final int stringxa = 2131958048;
    
    public static final int stringxb = 2131958105;
    
    public static final int stringxc = 2131958161;
    
    public static final int stringxd = 2131959035;
    
    public static final int stringxe = 2131959448;
    
    public static final int stringxf = 2131959560;
    
    public static final int stringxg = 2131960094;
    
    public static final int stringxh = 2131960342;
    
    public static final int stringxi = 2131960416;
    
    public static final int stringxj = 2131960506;
    
    public static final int stringxk = 2131960609;
    
    public static final int stringxl = 2131961277;
    
    public static final int stringxm = 2131964716;
    
    public static final int stringxn = 2131965248;
    
    public static final int stringxo = 2131965311;
    
    public static final int stringxp = 2131965380;
    
    public static final int stringxq = 2131965442;
    
    public static final int stringxr = 2131965503;
    
    public static final int stringxs = 2131965564;
    
    public static final int stringxt = 2131966061;
    
    public static final int stringxu = 2131966372;
    
    public static final int stringxv = 2131966883;
    
    public static final int stringxw = 2131967404;
    
    public static final int stringxx = 2131967975;
    
    public static final int stringxy = 2131968939;
    
    public static final int stringxz = 2131969900;
    
    public static final int stringy = 2131951895;
    
    public static final int stringy0 = 2131952660;
    
    public static final int stringy1 = 2131954017;
    
    public static final int stringy2 = 2131955247;
    
    public static final int stringy3 = 2131955452;
    
    public static final int stringy4 = 2131955707;
    
    public static final int stringy5 = 2131956137;
    
    public static final int stringy6 = 2131956203;
    
    public static final int stringy7 = 2131956367;
    
    /**
     * y8 below copies this literal, 2131957528, the last field in the run with a short copy. A new
     * short copy must name an existing string field, or the class will not compile.
     */
    public static final int stringy8 = 2131957528;
    
    public static final int stringy9 = 2131957990;
    
    public static final int stringyA = 2131971791;
    
    public static final int stringya = 2131958049;
    
    public static final int stringyb = 2131958106;
    
    public static final int stringyc = 2131958162;
    
    public static final int stringyd = 2131959036;
    
    public static final int stringye = 2131959449;
    
    public static final int stringyf = 2131959562;
    
    public static final int stringyg = 2131960097;
    
    public static final int stringyh = 2131960343;
    
    public static final int stringyi = 2131960417;
    
    public static final int stringyj = 2131960509;
    
    public static final int stringyk = 2131960618;
    
    public static final int stringyl = 2131961278;
    
    public static final int stringym = 2131964723;
    
    public static final int stringyn = 2131965249;
    
    public static final int stringyo = 2131965312;
    
    public static final int stringyp = 2131965381;
    
    public static final int stringyq = 2131965443;
    
    public static final int stringyr = 2131965504;
    
    public static final int stringys = 2131965565;
    
    public static final int stringyt = 2131966063;
    
    public static final int stringyu = 2131966374;
    
    public static final int stringyv = 2131966884;
    
    public static final int stringyw = 2131967427;
    
    public static final int stringyx = 2131967976;
    
    public static final int stringyy = 2131968945;
    
    public static final int stringyz = 2131969901;
    
    public static final int stringz = 2131951897;
    
    public static final int stringz0 = 2131952661;
    
    public static final int stringz1 = 2131954034;
    
    public static final int stringz2 = 2131955248;
    
    public static final int stringz3 = 2131955455;
    
    public static final int stringz4 = 2131955714;
    
    public static final int stringz5 = 2131956139;
    
    public static final int stringz6 = 2131956204;
    
    public static final int stringz7 = 2131956381;
    
    public static final int stringz8 = 2131957555;
    
    public static final int stringz9 = 2131957991;
    
    public static final int stringzA = 2131971862;
    
    public static final int stringza = 2131958050;
    
    public static final int stringzb = 2131958107;
    
    public static final int stringzc = 2131958163;
    
    public static final int stringzd = 2131959038;
    
    public static final int stringze = 2131959460;
    
    public static final int stringzf = 2131959563;
    
    public static final int stringzg = 2131960110;
    
    public static final int stringzh = 2131960344;
    
    public static final int stringzi = 2131960419;
    
    public static final int stringzj = 2131960515;
    
    public static final int stringzk = 2131960627;
    
    public static final int stringzl = 2131961279;
    
    public static final int stringzm = 2131964815;
    
    public static final int stringzn = 2131965251;
    
    public static final int stringzo = 2131965313;
    
    public static final int stringzp = 2131965384;
    
    public static final int stringzq = 2131965444;
    
    public static final int stringzr = 2131965505;
    
    public static final int stringzs = 2131965566;
    
    public static final int stringzt = 2131966064;
    
    public static final int stringzu = 2131966376;
    
    public static final int stringzv = 2131966887;
    
    public static final int stringzw = 2131967447;
    
    public static final int stringzx = 2131967977;
    
    public static final int stringzy = 2131969020;
    
    /**
     * Last of the literal run. The suffix zz sorts last in ASCII, so fields with new suffixes
     * belong earlier in the run at their sorted place.
     */
    public static final int stringzz = 2131969903;

    // Names that the callers read, each the R resource of the same name.
    public static final int add_quick_view_failed = R.string.add_quick_view_failed;
    /**
     * This run is in alphabetical order that ignores case, so cancel, CANCEL_TEXT and cancel_text
     * sit together. The last run below uses strict ASCII order with all capitalized names first,
     * so check which run a name belongs to before inserting it.
     */
    public static final int add_quick_view_rejected = R.string.add_quick_view_rejected;
    public static final int add_quick_view_succeeded = R.string.add_quick_view_succeeded;
    public static final int administratorName = R.string.administratorName;
    public static final int advancedPermission = R.string.advancedPermission;
    public static final int announcementTitle = R.string.announcementTitle;
    public static final int authTextFour = R.string.authTextFour;
    public static final int authTextOne = R.string.authTextOne;
    public static final int basicPermission = R.string.basicPermission;
    public static final int bbsContentNoticeFormat = R.string.bbsContentNoticeFormat;
    public static final int bbsNoticeFormat = R.string.bbsNoticeFormat;
    public static final int bbsNoticeNoName = R.string.bbsNoticeNoName;
    public static final int bbsNoticeWithName = R.string.bbsNoticeWithName;
    public static final int bbsTitleNoticeFormat = R.string.bbsTitleNoticeFormat;
    public static final int bf = R.string.bf;
    public static final int broadcast = R.string.broadcast;
    /**
     * cancel, CANCEL_TEXT, cancel_text and, in the last run, CANCEL and CANCEL_BUTTON are five
     * separate fields. Java names are case-sensitive, so each reads its own R.string field, and
     * adding a sixth with an existing spelling in any run is a compile error.
     */
    public static final int cancel = R.string.cancel;
    public static final int CANCEL_TEXT = R.string.CANCEL_TEXT;
    public static final int cancel_text = R.string.cancel_text;
    public static final int cf = R.string.cf;
    public static final int chat_transmit_to_mail = R.string.chat_transmit_to_mail;
    public static final int common_delete = R.string.common_delete;
    public static final int common_emoji = R.string.common_emoji;
    public static final int common_forward = R.string.common_forward;
    public static final int common_title_apply_download_permission = R.string.common_title_apply_download_permission;
    /**
     * confirm here and CONFIRM in the last run differ only in case, so they are separate fields.
     * Field names must be unique across the whole class, not only within one run.
     */
    public static final int confirm = R.string.confirm;
    public static final int confirm_text = R.string.confirm_text;
    public static final int confirmedText = R.string.confirmedText;
    public static final int confirmText = R.string.confirmText;
    public static final int conversation_remove_action = R.string.conversation_remove_action;
    public static final int conversation_top_action = R.string.conversation_top_action;
    public static final int conversation_untop_action = R.string.conversation_untop_action;
    public static final int crossDeployJoiner = R.string.crossDeployJoiner;
    public static final int crossDeployPrefix = R.string.crossDeployPrefix;
    public static final int defaultShareScope = R.string.defaultShareScope;
    public static final int defaultTitle = R.string.defaultTitle;
    public static final int delete_confirm_message = R.string.delete_confirm_message;
    public static final int delete_confirm_title = R.string.delete_confirm_title;
    public static final int delete_dialog_title = R.string.delete_dialog_title;
    public static final int delete_failed = R.string.delete_failed;
    public static final int delete_transfer_station_cancel = R.string.delete_transfer_station_cancel;
    public static final int delete_transfer_station_confirm = R.string.delete_transfer_station_confirm;
    public static final int delete_transfer_station_message = R.string.delete_transfer_station_message;
    public static final int delete_transfer_station_title = R.string.delete_transfer_station_title;
    public static final int df = R.string.df;
    public static final int dialog_cancel = R.string.dialog_cancel;
    public static final int dialog_confirm = R.string.dialog_confirm;
    /**
     * dialogGotIt here and GOT_IT in the last run are separate names that read separate R.string
     * fields, so neither stands in for the other.
     */
    public static final int dialogGotIt = R.string.dialogGotIt;
    /**
     * dialogOk here and dialog_ok in the last run are separate fields because the underscore is
     * part of the name, so both can exist in one class.
     */
    public static final int dialogOk = R.string.dialogOk;
    public static final int divStyleClass1 = R.string.divStyleClass1;
    public static final int divStyleClass2 = R.string.divStyleClass2;
    public static final int divStyleClass3 = R.string.divStyleClass3;
    public static final int divStyleClass4 = R.string.divStyleClass4;
    public static final int divStyleClass5 = R.string.divStyleClass5;
    public static final int downloadCheckTitle = R.string.downloadCheckTitle;
    public static final int downloadForbiddenTip = R.string.downloadForbiddenTip;
    public static final int ef = R.string.ef;
    public static final int el = R.string.el;
    public static final int empty_conversation_tip = R.string.empty_conversation_tip;
    public static final int empty_personal_conversation_tip = R.string.empty_personal_conversation_tip;
    public static final int empty_state_text = R.string.empty_state_text;
    public static final int EMPTY_SUBTITLE = R.string.EMPTY_SUBTITLE;
    public static final int EMPTY_TITLE = R.string.EMPTY_TITLE;
    public static final int enterprise_tag = R.string.enterprise_tag;
    public static final int errorMessage = R.string.errorMessage;
    public static final int ex = R.string.ex;
    public static final int externalPrefix = R.string.externalPrefix;
    public static final int externalSaveToDiskTip = R.string.externalSaveToDiskTip;
    public static final int externalShareFormat = R.string.externalShareFormat;
    public static final int failed_to_connect_server = R.string.failed_to_connect_server;
    public static final int fetchFileInfoFailed = R.string.fetchFileInfoFailed;
    public static final int ff = R.string.ff;
    public static final int file_id_empty = R.string.file_id_empty;
    public static final int file_list_header = R.string.file_list_header;
    public static final int file_not_exist = R.string.file_not_exist;
    public static final int fileSizeFormat = R.string.fileSizeFormat;
    public static final int forward_doc_unsupported = R.string.forward_doc_unsupported;
    public static final int FORWARD_TITLE = R.string.FORWARD_TITLE;
    public static final int forwardDownloadConfirm = R.string.forwardDownloadConfirm;
    public static final int forwardDownloadTip = R.string.forwardDownloadTip;
    public static final int forwardForbiddenTip = R.string.forwardForbiddenTip;
    public static final int forwardSucceeded = R.string.forwardSucceeded;
    public static final int fx = R.string.fx;
    public static final int getDownloadUrlFailed = R.string.getDownloadUrlFailed;
    public static final int gf = R.string.gf;
    public static final int headerTitle = R.string.headerTitle;
    /**
     * The name keeps its trailing double underscore and digit, and the right-hand side uses the
     * same spelling. Renaming it would mean renaming it on both sides.
     */
    public static final int if__2 = R.string.if__2;
    public static final int internalShareFormat = R.string.internalShareFormat;
    public static final int invitedCountFormat = R.string.invitedCountFormat;
    public static final int kf = R.string.kf;
    public static final int kl = R.string.kl;
    public static final int lf = R.string.lf;
    public static final int linkCopiedFormat = R.string.linkCopiedFormat;
    public static final int load_failed = R.string.load_failed;
    public static final int login_agreement_agree = R.string.login_agreement_agree;
    public static final int mailNoSubject = R.string.mailNoSubject;
    public static final int mailTipsFormat = R.string.mailTipsFormat;
    public static final int memberLimitError = R.string.memberLimitError;
    public static final int menuDebugInfo = R.string.menuDebugInfo;
    public static final int menuDelete = R.string.menuDelete;
    public static final int menuDownload = R.string.menuDownload;
    public static final int menuForward = R.string.menuForward;
    public static final int menuMultiSelect = R.string.menuMultiSelect;
    public static final int menuPreview = R.string.menuPreview;
    public static final int menuReply = R.string.menuReply;
    public static final int menuSaveToCloudDisk = R.string.menuSaveToCloudDisk;
    public static final int menuSaveToQyDisk = R.string.menuSaveToQyDisk;
    public static final int messageNotSupport = R.string.messageNotSupport;
    public static final int mf = R.string.mf;
    public static final int modifiedTimeFormat = R.string.modifiedTimeFormat;
    public static final int move_transfer_station_cancel = R.string.move_transfer_station_cancel;
    public static final int move_transfer_station_confirm = R.string.move_transfer_station_confirm;
    public static final int move_transfer_station_message = R.string.move_transfer_station_message;
    public static final int move_transfer_station_title = R.string.move_transfer_station_title;
    public static final int msg_copy = R.string.msg_copy;
    public static final int MsgItemView_msg_recall = R.string.MsgItemView_msg_recall;
    public static final int nameListMoreSuffix = R.string.nameListMoreSuffix;
    public static final int nameSeparator = R.string.nameSeparator;
    public static final int network_unavailable = R.string.network_unavailable;
    public static final int nf = R.string.nf;
    public static final int noPermissionTip = R.string.noPermissionTip;
    public static final int noSharePermission = R.string.noSharePermission;
    public static final int notify_scope_failed = R.string.notify_scope_failed;
    public static final int notify_scope_succeeded = R.string.notify_scope_succeeded;
    public static final int of = R.string.of;
    /**
     * OK_TEXT, OK_BUTTON and ok, the last two in the final run, are three separate fields, each
     * initialized from the R.string field of its own name.
     */
    public static final int OK_TEXT = R.string.OK_TEXT;
    /**
     * operationFailed here and operation_failed in the last run are separate fields that copy
     * separate R.string fields.
     */
    public static final int operationFailed = R.string.operationFailed;
    public static final int permission_change_confirm_message = R.string.permission_change_confirm_message;
    public static final int permission_not_allowed_tip = R.string.permission_not_allowed_tip;
    public static final int permission_select_top_bar_text = R.string.permission_select_top_bar_text;
    public static final int pf = R.string.pf;
    public static final int qf = R.string.qf;
    public static final int quick_access_section_title = R.string.quick_access_section_title;
    public static final int qydisk_add_quick_view_success = R.string.qydisk_add_quick_view_success;
    public static final int qydisk_create_collect = R.string.qydisk_create_collect;
    public static final int qydisk_create_doc = R.string.qydisk_create_doc;
    public static final int qydisk_create_more = R.string.qydisk_create_more;
    public static final int qydisk_create_sheet = R.string.qydisk_create_sheet;
    public static final int qydisk_external_url = R.string.qydisk_external_url;
    public static final int qydisk_file_template = R.string.qydisk_file_template;
    public static final int qydisk_home_title = R.string.qydisk_home_title;
    public static final int qydisk_internal_url = R.string.qydisk_internal_url;
    public static final int qydisk_no_preview_permission_tips = R.string.qydisk_no_preview_permission_tips;
    public static final int qydisk_no_preview_permission_title = R.string.qydisk_no_preview_permission_title;
    public static final int qydisk_set_top_failed = R.string.qydisk_set_top_failed;
    public static final int qydisk_space_template = R.string.qydisk_space_template;
    public static final int qydisk_template_type_logout = R.string.qydisk_template_type_logout;
    public static final int qydisk_template_type_wedrive = R.string.qydisk_template_type_wedrive;
    public static final int qyDiskFileTip = R.string.qyDiskFileTip;
    public static final int rd = R.string.rd;
    public static final int reasonFormat = R.string.reasonFormat;
    public static final int recent_section_title = R.string.recent_section_title;
    public static final int record_save_know_privacy = R.string.record_save_know_privacy;
    public static final int reject_button = R.string.reject_button;
    public static final int remove_from_recent_title = R.string.remove_from_recent_title;
    public static final int remove_member_confirm_message = R.string.remove_member_confirm_message;
    public static final int remove_quick_view_failed = R.string.remove_quick_view_failed;
    public static final int remove_quick_view_succeeded = R.string.remove_quick_view_succeeded;
    public static final int saveToDiskCheckTitle = R.string.saveToDiskCheckTitle;
    public static final int sbc_at_append = R.string.sbc_at_append;
    public static final int schedule_card_repeat_tag = R.string.schedule_card_repeat_tag;
    public static final int schedule_detail_open_error = R.string.schedule_detail_open_error;
    public static final int schedule_is_deleted = R.string.schedule_is_deleted;
    public static final int schedule_success_join = R.string.schedule_success_join;
    public static final int send = R.string.send;
    public static final int sf = R.string.sf;
    public static final int spaceLabel = R.string.spaceLabel;
    public static final int spaceNameFormat = R.string.spaceNameFormat;
    public static final int spaceRemainFormat = R.string.spaceRemainFormat;
    public static final int spaceRemainingFormat = R.string.spaceRemainingFormat;
    public static final int spaceUsedFormat = R.string.spaceUsedFormat;
    public static final int start_conversation = R.string.start_conversation;
    public static final int systemMsgSelf = R.string.systemMsgSelf;
    public static final int systemMsgSelfOnly = R.string.systemMsgSelfOnly;
    public static final int tf = R.string.tf;
    public static final int uf = R.string.uf;
    public static final int unknownError = R.string.unknownError;
    public static final int vf = R.string.vf;
    public static final int voiceSummary = R.string.voiceSummary;
    public static final int WECHAT_PREFIX = R.string.WECHAT_PREFIX;
    public static final int weixin_to_wework_meetings_is_deleted = R.string.weixin_to_wework_meetings_is_deleted;
    public static final int wf = R.string.wf;
    public static final int xf = R.string.xf;
    public static final int xu = R.string.xu;
    public static final int yf = R.string.yf;
    public static final int ym = R.string.ym;
    /**
     * Last of the case-insensitive run. Each name in this run appears once, as any field name must
     * within a class.
     */
    public static final int zf = R.string.zf;

    // Short names that the callers read, each the field of the same suffix above.
    public static final int Af = stringAf;
    /**
     * Av holds 2131967010, copied from stringAv. It is a constant variable, so callers get the
     * number written into their own code and see a new value only after recompiling.
     */
    public static final int Av = stringAv;
    /**
     * Be is 2131959467, taken from stringBe; it sits two below Ce's 2131959469.
     */
    public static final int Be = stringBe;
    /**
     * Ce is 2131959469, from stringCe, and differs from Be by two, so the two-character names must
     * be spelled exactly to get the intended number.
     */
    public static final int Ce = stringCe;
    /**
     * Ee resolves to 2131959481 through stringEe. It can be used in switch labels and constant
     * initializers because its initializer is itself a constant variable.
     */
    public static final int Ee = stringEe;
    /**
     * F4 equals 2131955741, from stringF4. The digit is part of the name, not an index.
     */
    public static final int F4 = stringF4;
    /**
     * G1 resolves to 2131954247 via stringG1. It is one of three G-group copies, with Gd and Gu,
     * and each holds its own number.
     */
    public static final int G1 = stringG1;
    /**
     * Gd resolves to 2131959263 via stringGd, exactly one below Hd's 2131959264. Swapping the two
     * letters would still compile.
     */
    public static final int Gd = stringGd;
    /**
     * Gu takes 2131966505 from stringGu, so it is far from Gd despite the shared first letter.
     */
    public static final int Gu = stringGu;
    /**
     * Hd holds 2131959264 from stringHd, one above Gd.
     */
    public static final int Hd = stringHd;
    /**
     * J3 is 2131955528 via stringJ3, which is not the same number as j3 (2131955409) further down;
     * the case of the first letter picks the source field.
     */
    public static final int J3 = stringJ3;
    /**
     * Kv resolves to 2131967165 through stringKv.
     */
    public static final int Kv = stringKv;
    /**
     * L8 holds 2131957681 from stringL8, one below M8.
     */
    public static final int L8 = stringL8;
    /**
     * M8 is 2131957682 via stringM8, one above L8, so these two aliases are adjacent numbers.
     */
    public static final int M8 = stringM8;
    /**
     * Mk resolves to 2131960698 through stringMk.
     */
    public static final int Mk = stringMk;
    /**
     * N2 equals 2131955290, copied from stringN2.
     */
    public static final int N2 = stringN2;
    /**
     * R1 is 2131954423 via stringR1, five below U1's 2131954428.
     */
    public static final int R1 = stringR1;
    /**
     * U1 holds 2131954428 from stringU1.
     */
    public static final int U1 = stringU1;
    /**
     * Uc resolves to 2131958219 through stringUc, a separate number from U1 in the same group.
     */
    public static final int Uc = stringUc;
    /**
     * Vu takes 2131966527 from stringVu.
     */
    public static final int Vu = stringVu;
    /**
     * We is 2131959529 via stringWe, one below Xe, so We and Xe are neighbouring values.
     */
    public static final int We = stringWe;
    /**
     * X3 resolves to 2131955649 through stringX3.
     */
    public static final int X3 = stringX3;
    /**
     * Xe holds 2131959530 from stringXe, one above We and three below Ze.
     */
    public static final int Xe = stringXe;
    /**
     * Ze is 2131959533, copied from stringZe.
     */
    public static final int Ze = stringZe;
    /**
     * a2 resolves to 2131954452 via stringa2, the lowercase group's field, not stringA2.
     */
    public static final int a2 = stringa2;
    /**
     * g5 takes 2131956013 from stringg5.
     */
    public static final int g5 = stringg5;
    /**
     * j3 holds 2131955409 via stringj3, unlike the capital J3 above, which holds 2131955528.
     */
    public static final int j3 = stringj3;
    /**
     * t3 resolves to 2131955440 through stringt3.
     */
    public static final int t3 = stringt3;
    /**
     * y8 is 2131957528 from stringy8. This ends the short-copy run, and any new short name here
     * must point at a string field declared in this class.
     */
    public static final int y8 = stringy8;

    /**
     * This run, unlike the first R.string run, is in strict ASCII order, so every name that starts
     * with a capital comes before acknowledge. Names that repeat one in the first run will not
     * compile, so check both runs before adding one.
     */
    public static final int ADD_MEMBER_CHOOSER_TITLE = R.string.ADD_MEMBER_CHOOSER_TITLE;
    public static final int ADD_MEMBER_TITLE = R.string.ADD_MEMBER_TITLE;
    public static final int AUTH_TYPE_LABEL_1 = R.string.AUTH_TYPE_LABEL_1;
    public static final int AUTH_TYPE_LABEL_2 = R.string.AUTH_TYPE_LABEL_2;
    public static final int AUTH_TYPE_LABEL_3 = R.string.AUTH_TYPE_LABEL_3;
    public static final int AUTH_TYPE_LABEL_4 = R.string.AUTH_TYPE_LABEL_4;
    /**
     * CANCEL is separate from cancel, CANCEL_TEXT and cancel_text in the first run and from
     * CANCEL_BUTTON right below.
     */
    public static final int CANCEL = R.string.CANCEL;
    public static final int CANCEL_BUTTON = R.string.CANCEL_BUTTON;
    /**
     * CONFIRM, CONFIRM_BUTTON and CONFIRM_WITH_COUNT are separate from confirm and confirmText in
     * the first run, each reading its own R.string field.
     */
    public static final int CONFIRM = R.string.CONFIRM;
    public static final int CONFIRM_BUTTON = R.string.CONFIRM_BUTTON;
    public static final int CONFIRM_WITH_COUNT = R.string.CONFIRM_WITH_COUNT;
    public static final int COPY_INVITE_LINK_FAILED = R.string.COPY_INVITE_LINK_FAILED;
    public static final int DISMISS_SPACE_MESSAGE = R.string.DISMISS_SPACE_MESSAGE;
    public static final int DISMISS_SPACE_TITLE = R.string.DISMISS_SPACE_TITLE;
    public static final int DOWNLOAD_REQUIRED_TITLE = R.string.DOWNLOAD_REQUIRED_TITLE;
    public static final int EXIT_SPACE_ADMIN_MESSAGE = R.string.EXIT_SPACE_ADMIN_MESSAGE;
    public static final int EXIT_SPACE_FAILED = R.string.EXIT_SPACE_FAILED;
    public static final int EXIT_SPACE_MESSAGE = R.string.EXIT_SPACE_MESSAGE;
    public static final int EXIT_SPACE_TITLE = R.string.EXIT_SPACE_TITLE;
    public static final int FILE_LABEL = R.string.FILE_LABEL;
    public static final int FOLDER_LABEL = R.string.FOLDER_LABEL;
    public static final int FORWARD_DENIED_MESSAGE = R.string.FORWARD_DENIED_MESSAGE;
    public static final int FORWARD_ERROR_PREFIX = R.string.FORWARD_ERROR_PREFIX;
    public static final int FORWARD_FAILED_TOAST = R.string.FORWARD_FAILED_TOAST;
    public static final int FORWARD_INVITE_LINK_FAILED = R.string.FORWARD_INVITE_LINK_FAILED;
    public static final int FORWARD_INVITE_LINK_FORMAT = R.string.FORWARD_INVITE_LINK_FORMAT;
    public static final int FORWARD_INVITE_LINK_SUCCESS = R.string.FORWARD_INVITE_LINK_SUCCESS;
    public static final int FORWARD_PREFIX = R.string.FORWARD_PREFIX;
    public static final int FORWARD_SUCCESS_TOAST = R.string.FORWARD_SUCCESS_TOAST;
    /**
     * GOT_IT is separate from dialogGotIt in the first run.
     */
    public static final int GOT_IT = R.string.GOT_IT;
    public static final int INVITE_LINK_COPIED = R.string.INVITE_LINK_COPIED;
    public static final int INVITE_LINK_DESCRIPTION = R.string.INVITE_LINK_DESCRIPTION;
    public static final int MEMBER_VIEW_TITLE = R.string.MEMBER_VIEW_TITLE;
    /**
     * OK_BUTTON is one of three OK names, with OK_TEXT in the first run and ok below, and each
     * copies its own R.string field.
     */
    public static final int OK_BUTTON = R.string.OK_BUTTON;
    public static final int OPEN_MEMBER_LIST = R.string.OPEN_MEMBER_LIST;
    public static final int SECURITY_TIP_ADD_MEMBER_ONLY_ADMIN = R.string.SECURITY_TIP_ADD_MEMBER_ONLY_ADMIN;
    public static final int SECURITY_TIP_SHARE_URL_DISABLED = R.string.SECURITY_TIP_SHARE_URL_DISABLED;
    public static final int SECURITY_TIP_SHARE_URL_NEED_APPROVE = R.string.SECURITY_TIP_SHARE_URL_NEED_APPROVE;
    public static final int SECURITY_TIP_WATERMARK = R.string.SECURITY_TIP_WATERMARK;
    public static final int SETTING_TITLE = R.string.SETTING_TITLE;
    public static final int SPACE_NAME_TITLE = R.string.SPACE_NAME_TITLE;
    public static final int TIP_SEPARATOR = R.string.TIP_SEPARATOR;
    public static final int WHITE_BOARD_TITLE = R.string.WHITE_BOARD_TITLE;
    /**
     * The lowercase names start here. ASCII puts every capital before any lowercase letter, so
     * acknowledge follows WHITE_BOARD_TITLE even though it would come first in a case-blind sort.
     */
    public static final int acknowledge = R.string.acknowledge;
    public static final int addFromFavorite = R.string.addFromFavorite;
    public static final int addFromFile = R.string.addFromFile;
    public static final int addFromScan = R.string.addFromScan;
    public static final int addMemberTitle = R.string.addMemberTitle;
    /**
     * add_favorite_failed follows addMemberTitle because in ASCII a capital M comes before an
     * underscore. The same rule places dialog_ok after dialogPositive and file_max_limit after
     * fileSizeLimitHint.
     */
    public static final int add_favorite_failed = R.string.add_favorite_failed;
    public static final int add_favorite_success = R.string.add_favorite_success;
    public static final int album_select_text = R.string.album_select_text;
    public static final int app_btn_ok_title = R.string.app_btn_ok_title;
    public static final int biz_global_operate_failed = R.string.biz_global_operate_failed;
    public static final int card_not_supported = R.string.card_not_supported;
    public static final int chooseFile = R.string.chooseFile;
    public static final int common_title_notconnect_networktips = R.string.common_title_notconnect_networktips;
    public static final int detailPageButtonTitle = R.string.detailPageButtonTitle;
    public static final int dialogNegative = R.string.dialogNegative;
    public static final int dialogPositive = R.string.dialogPositive;
    /**
     * dialog_ok is separate from dialogOk in the first run, since the underscore and case make the
     * names different.
     */
    public static final int dialog_ok = R.string.dialog_ok;
    public static final int discard = R.string.discard;
    public static final int discardMessage = R.string.discardMessage;
    public static final int discardTitle = R.string.discardTitle;
    public static final int doc_link_failed = R.string.doc_link_failed;
    public static final int doc_share_error = R.string.doc_share_error;
    public static final int doc_share_unavailable = R.string.doc_share_unavailable;
    public static final int downloadMessage = R.string.downloadMessage;
    public static final int downloadProgress = R.string.downloadProgress;
    public static final int downloadTitle = R.string.downloadTitle;
    public static final int emptySearchTitle = R.string.emptySearchTitle;
    public static final int enterprise_disk_title = R.string.enterprise_disk_title;
    public static final int errorTitle = R.string.errorTitle;
    public static final int external_member_forbidden = R.string.external_member_forbidden;
    public static final int fileLoadFailed = R.string.fileLoadFailed;
    public static final int fileNotFound = R.string.fileNotFound;
    public static final int fileSizeExceeded = R.string.fileSizeExceeded;
    public static final int fileSizeLimitHint = R.string.fileSizeLimitHint;
    public static final int file_max_limit = R.string.file_max_limit;
    public static final int folderNameHint = R.string.folderNameHint;
    public static final int folderNameInvalidChar = R.string.folderNameInvalidChar;
    public static final int folderNameMessage = R.string.folderNameMessage;
    public static final int folderNameRejected = R.string.folderNameRejected;
    public static final int folder_share_desc = R.string.folder_share_desc;
    public static final int forwardDialogTitle = R.string.forwardDialogTitle;
    public static final int forwardSuccess = R.string.forwardSuccess;
    public static final int forward_to_disk_failed = R.string.forward_to_disk_failed;
    public static final int get_link_failed = R.string.get_link_failed;
    public static final int i_know = R.string.i_know;
    public static final int import_url_error = R.string.import_url_error;
    public static final int import_url_error_tip = R.string.import_url_error_tip;
    public static final int keepEditing = R.string.keepEditing;
    public static final int link_copied = R.string.link_copied;
    public static final int local_file_not_found = R.string.local_file_not_found;
    public static final int mediaPickerTitle = R.string.mediaPickerTitle;
    public static final int memberNotNotifiedMessage = R.string.memberNotNotifiedMessage;
    public static final int nameEmpty = R.string.nameEmpty;
    public static final int nameInvalidChars = R.string.nameInvalidChars;
    public static final int nameTooLong = R.string.nameTooLong;
    public static final int newFolderTitle = R.string.newFolderTitle;
    public static final int notconnect_dialog_btn_title = R.string.notconnect_dialog_btn_title;
    public static final int notifyAdminMessage = R.string.notifyAdminMessage;
    /**
     * ok is separate from OK_TEXT in the first run and OK_BUTTON above, as Java tells the names
     * apart by case.
     */
    public static final int ok = R.string.ok;
    /**
     * operation_failed is separate from operationFailed in the first run.
     */
    public static final int operation_failed = R.string.operation_failed;
    public static final int personal_disk_title = R.string.personal_disk_title;
    public static final int qydisk_file_has_authorized = R.string.qydisk_file_has_authorized;
    public static final int qydisk_file_has_deleted = R.string.qydisk_file_has_deleted;
    public static final int qydisk_no_permission_view = R.string.qydisk_no_permission_view;
    public static final int recent_browse_title = R.string.recent_browse_title;
    public static final int rootDiskName = R.string.rootDiskName;
    public static final int save_to_disk_failed = R.string.save_to_disk_failed;
    public static final int saving = R.string.saving;
    public static final int searchHint = R.string.searchHint;
    public static final int security_alert_content = R.string.security_alert_content;
    public static final int security_alert_title = R.string.security_alert_title;
    public static final int selectFailed = R.string.selectFailed;
    public static final int share_space_title = R.string.share_space_title;
    public static final int spaceLoadFailed = R.string.spaceLoadFailed;
    public static final int spaceOwnerFormat = R.string.spaceOwnerFormat;
    public static final int space_create_fail = R.string.space_create_fail;
    public static final int space_create_fail_title = R.string.space_create_fail_title;
    public static final int space_create_success_admin_tips = R.string.space_create_success_admin_tips;
    public static final int space_create_success_tips = R.string.space_create_success_tips;
    public static final int space_create_title = R.string.space_create_title;
    public static final int space_edit_action = R.string.space_edit_action;
    public static final int space_edit_title = R.string.space_edit_title;
    public static final int space_name_invalid_chars = R.string.space_name_invalid_chars;
    public static final int storage_permission_denied = R.string.storage_permission_denied;
    public static final int topBarSubTitle = R.string.topBarSubTitle;
    public static final int upload = R.string.upload;
    /**
     * Last field of the class. Under ASCII order a new lowercase name sorting after
     * uploadConfirmMessage would go below this line.
     */
    public static final int uploadConfirmMessage = R.string.uploadConfirmMessage;
}
