/*
 * Holds only public static final int fields for other code to read by name, in two kinds: a block
 * of plain int literals under the resIdUpper and resIdLower names, and a longer run of fields that
 * each copy an id from an R.string field (one copies from ResourceIds28 instead). No method runs
 * and nothing changes after class initialisation, so every value is fixed for the life of the
 * process. The literals are not tied to R in any way, so they keep the numbers written here
 * whatever R holds. Several names further down take the same R.string field as an earlier name,
 * and several names differ from the R field they copy, so a lookup by R name is the reliable way
 * to find every reader of one string.
 */
package unnamed;

/**
 * Final and made only of static constants, so callers read each value as StringRes7.NAME; no
 * member depends on an instance, and no instance state exists for code to share or order calls
 * around.
 */
public final class StringRes7 {

	/**
	 * First of 156 resIdUpper literals: every letter A to Z gets the same six names, the bare
	 * letter and then the letter followed by EE, EA, M, T and X, in that order. Because each is a
	 * static final int set from a literal, javac copies the value into every class that reads it,
	 * so a changed number reaches those readers only when they are recompiled as well.
	 */
	public static final int resIdUpperA = 2131955398;

	/**
	 * Within one suffix the values rise strictly from A to Z; for EE, resIdUpperAEE at 2131956491
	 * is below resIdUpperBEE at 2131956511, which is below resIdUpperCEE at 2131956834. Nothing in
	 * this class checks that order, so an out-of-order value would still compile.
	 */
	public static final int resIdUpperAEE = 2131956491;

	/**
	 * The EA column runs from 2131959699 at A to 2131959794 at Z, above every EE value in both the
	 * upper and lower blocks.
	 */
	public static final int resIdUpperAEA = 2131959699;

	public static final int resIdUpperAM = 2131959872;

	public static final int resIdUpperAT = 2131960792;

	/**
	 * X closes each uppercase letter's group of six; only the lowercase block adds a seventh name,
	 * and only for A to E.
	 */
	public static final int resIdUpperAX = 2131967008;

	/**
	 * B repeats A's six suffixes in the same order, and each B value is above the A value with the
	 * same suffix, for example 2131955399 against 2131955398 for the bare letters.
	 */
	public static final int resIdUpperB = 2131955399;

	public static final int resIdUpperBEE = 2131956511;

	public static final int resIdUpperBEA = 2131959700;

	public static final int resIdUpperBM = 2131959878;

	public static final int resIdUpperBT = 2131960805;

	public static final int resIdUpperBX = 2131967010;

	public static final int resIdUpperC = 2131955402;

	public static final int resIdUpperCEE = 2131956834;

	public static final int resIdUpperCEA = 2131959718;

	public static final int resIdUpperCM = 2131959881;

	public static final int resIdUpperCT = 2131960807;

	public static final int resIdUpperCX = 2131967101;

	public static final int resIdUpperD = 2131955407;

	public static final int resIdUpperDEE = 2131956842;

	public static final int resIdUpperDEA = 2131959719;

	public static final int resIdUpperDM = 2131959890;

	public static final int resIdUpperDT = 2131960809;

	public static final int resIdUpperDX = 2131967148;

	public static final int resIdUpperE = 2131955422;

	public static final int resIdUpperEEE = 2131956843;

	public static final int resIdUpperEEA = 2131959721;

	public static final int resIdUpperEM = 2131959891;

	public static final int resIdUpperET = 2131960866;

	public static final int resIdUpperEX = 2131967149;

	public static final int resIdUpperF = 2131955440;

	public static final int resIdUpperFEE = 2131956844;

	public static final int resIdUpperFEA = 2131959724;

	public static final int resIdUpperFM = 2131959892;

	public static final int resIdUpperFT = 2131960867;

	public static final int resIdUpperFX = 2131967219;

	public static final int resIdUpperG = 2131955514;

	public static final int resIdUpperGEE = 2131956845;

	public static final int resIdUpperGEA = 2131959725;

	public static final int resIdUpperGM = 2131959894;

	public static final int resIdUpperGT = 2131960912;

	public static final int resIdUpperGX = 2131967235;

	public static final int resIdUpperH = 2131955554;

	public static final int resIdUpperHEE = 2131956847;

	public static final int resIdUpperHEA = 2131959726;

	public static final int resIdUpperHM = 2131959896;

	public static final int resIdUpperHT = 2131961066;

	public static final int resIdUpperHX = 2131967491;

	public static final int resIdUpperI = 2131955645;

	public static final int resIdUpperIEE = 2131956849;

	public static final int resIdUpperIEA = 2131959727;

	public static final int resIdUpperIM = 2131959897;

	public static final int resIdUpperIT = 2131961084;

	public static final int resIdUpperIX = 2131967500;

	public static final int resIdUpperJ = 2131955649;

	public static final int resIdUpperJEE = 2131956854;

	public static final int resIdUpperJEA = 2131959733;

	public static final int resIdUpperJM = 2131959898;

	public static final int resIdUpperJT = 2131961085;

	public static final int resIdUpperJX = 2131967501;

	public static final int resIdUpperK = 2131955659;

	public static final int resIdUpperKEE = 2131956856;

	public static final int resIdUpperKEA = 2131959734;

	public static final int resIdUpperKM = 2131959901;

	public static final int resIdUpperKT = 2131961722;

	public static final int resIdUpperKX = 2131967962;

	/**
	 * L follows the same six-name pattern; as for every letter, the bare name is the smallest of
	 * its six and X the largest.
	 */
	public static final int resIdUpperL = 2131955664;

	public static final int resIdUpperLEE = 2131956857;

	public static final int resIdUpperLEA = 2131959736;

	public static final int resIdUpperLM = 2131959905;

	public static final int resIdUpperLT = 2131961723;

	public static final int resIdUpperLX = 2131967980;

	public static final int resIdUpperM = 2131955702;

	public static final int resIdUpperMEE = 2131956873;

	public static final int resIdUpperMEA = 2131959738;

	public static final int resIdUpperMM = 2131959906;

	public static final int resIdUpperMT = 2131961772;

	public static final int resIdUpperMX = 2131967999;

	public static final int resIdUpperN = 2131955707;

	public static final int resIdUpperNEE = 2131956874;

	public static final int resIdUpperNEA = 2131959745;

	public static final int resIdUpperNM = 2131959907;

	public static final int resIdUpperNT = 2131964718;

	public static final int resIdUpperNX = 2131968014;

	public static final int resIdUpperO = 2131955709;

	public static final int resIdUpperOEE = 2131956944;

	public static final int resIdUpperOEA = 2131959753;

	public static final int resIdUpperOM = 2131959908;

	public static final int resIdUpperOT = 2131964820;

	public static final int resIdUpperOX = 2131968277;

	public static final int resIdUpperP = 2131955714;

	public static final int resIdUpperPEE = 2131957148;

	public static final int resIdUpperPEA = 2131959754;

	public static final int resIdUpperPM = 2131959909;

	public static final int resIdUpperPT = 2131964821;

	public static final int resIdUpperPX = 2131968618;

	public static final int resIdUpperQ = 2131955715;

	public static final int resIdUpperQEE = 2131957149;

	public static final int resIdUpperQEA = 2131959769;

	public static final int resIdUpperQM = 2131959910;

	public static final int resIdUpperQT = 2131965348;

	public static final int resIdUpperQX = 2131968664;

	public static final int resIdUpperR = 2131955717;

	public static final int resIdUpperREE = 2131957150;

	public static final int resIdUpperREA = 2131959772;

	public static final int resIdUpperRM = 2131959931;

	public static final int resIdUpperRT = 2131965414;

	public static final int resIdUpperRX = 2131968715;

	public static final int resIdUpperS = 2131955721;

	public static final int resIdUpperSEE = 2131957205;

	public static final int resIdUpperSEA = 2131959773;

	public static final int resIdUpperSM = 2131959933;

	public static final int resIdUpperST = 2131965537;

	public static final int resIdUpperSX = 2131968760;

	public static final int resIdUpperT = 2131955745;

	public static final int resIdUpperTEE = 2131957210;

	public static final int resIdUpperTEA = 2131959776;

	public static final int resIdUpperTM = 2131959937;

	public static final int resIdUpperTT = 2131965624;

	public static final int resIdUpperTX = 2131969396;

	public static final int resIdUpperU = 2131955768;

	public static final int resIdUpperUEE = 2131957235;

	public static final int resIdUpperUEA = 2131959781;

	public static final int resIdUpperUM = 2131959942;

	public static final int resIdUpperUT = 2131966277;

	public static final int resIdUpperUX = 2131969624;

	public static final int resIdUpperV = 2131955769;

	public static final int resIdUpperVEE = 2131957528;

	public static final int resIdUpperVEA = 2131959782;

	public static final int resIdUpperVM = 2131959944;

	public static final int resIdUpperVT = 2131966279;

	public static final int resIdUpperVX = 2131969694;

	public static final int resIdUpperW = 2131955793;

	public static final int resIdUpperWEE = 2131957605;

	public static final int resIdUpperWEA = 2131959783;

	public static final int resIdUpperWM = 2131959948;

	public static final int resIdUpperWT = 2131966280;

	public static final int resIdUpperWX = 2131970579;

	public static final int resIdUpperX = 2131955802;

	public static final int resIdUpperXEE = 2131957611;

	public static final int resIdUpperXEA = 2131959787;

	public static final int resIdUpperXM = 2131959950;

	public static final int resIdUpperXT = 2131966281;

	public static final int resIdUpperXX = 2131970584;

	public static final int resIdUpperY = 2131955805;

	public static final int resIdUpperYEE = 2131957705;

	public static final int resIdUpperYEA = 2131959793;

	public static final int resIdUpperYM = 2131959956;

	public static final int resIdUpperYT = 2131966282;

	public static final int resIdUpperYX = 2131970585;

	/**
	 * Z ends the uppercase block; its bare value 2131955866 is exactly one below resIdLowerAEE at
	 * 2131955867, so the bare uppercase values and the lowercase EE values form one unbroken
	 * rising run with no value shared between them.
	 */
	public static final int resIdUpperZ = 2131955866;

	public static final int resIdUpperZEE = 2131957733;

	public static final int resIdUpperZEA = 2131959794;

	public static final int resIdUpperZM = 2131959961;

	public static final int resIdUpperZT = 2131966283;

	public static final int resIdUpperZX = 2131970586;

	/**
	 * First of 161 resIdLower literals, and at 2131951793 the smallest number in the class. Read
	 * in the order lower bare, upper bare, lower EE, upper EE, lower EA, upper EA, lower M, upper
	 * M, lower T, upper T, lower X, upper X, lower XI, all 317 literals rise strictly, so no two
	 * constants in the literal block hold the same int.
	 */
	public static final int resIdLowerA = 2131951793;

	/**
	 * Continues directly after resIdUpperZ (2131955866 to 2131955867), so the lowercase EE column
	 * begins where the uppercase bare column stops.
	 */
	public static final int resIdLowerAEE = 2131955867;

	public static final int resIdLowerAEA = 2131957891;

	/**
	 * The lowercase M column starts at 2131959796, just above resIdUpperZEA at 2131959794, and
	 * runs to 2131959871 at Z, one below resIdUpperAM at 2131959872.
	 */
	public static final int resIdLowerAM = 2131959796;

	public static final int resIdLowerAT = 2131959964;

	public static final int resIdLowerAX = 2131966284;

	/**
	 * The XI suffix exists only for A, B, C, D and E; from F to Z each lowercase letter stops at
	 * X, which is why the lowercase block holds 26 times six plus five names.
	 */
	public static final int resIdLowerAXI = 2131970588;

	public static final int resIdLowerB = 2131951867;

	public static final int resIdLowerBEE = 2131955873;

	public static final int resIdLowerBEA = 2131957892;

	public static final int resIdLowerBM = 2131959798;

	public static final int resIdLowerBT = 2131959969;

	public static final int resIdLowerBX = 2131966285;

	public static final int resIdLowerBXI = 2131970592;

	public static final int resIdLowerC = 2131951868;

	public static final int resIdLowerCEE = 2131955908;

	public static final int resIdLowerCEA = 2131957895;

	public static final int resIdLowerCM = 2131959799;

	public static final int resIdLowerCT = 2131959970;

	public static final int resIdLowerCX = 2131966286;

	public static final int resIdLowerCXI = 2131970593;

	public static final int resIdLowerD = 2131951873;

	public static final int resIdLowerDEE = 2131955961;

	public static final int resIdLowerDEA = 2131957896;

	public static final int resIdLowerDM = 2131959800;

	public static final int resIdLowerDT = 2131959971;

	public static final int resIdLowerDX = 2131966306;

	public static final int resIdLowerDXI = 2131970615;

	public static final int resIdLowerE = 2131951874;

	public static final int resIdLowerEEE = 2131955962;

	public static final int resIdLowerEEA = 2131957897;

	public static final int resIdLowerEM = 2131959803;

	public static final int resIdLowerET = 2131959972;

	public static final int resIdLowerEX = 2131966355;

	/**
	 * At 2131971582 this is the largest literal in the class and the last of the five XI names.
	 */
	public static final int resIdLowerEXI = 2131971582;

	/**
	 * From F on, each lowercase letter carries the same six names as an uppercase one: bare, EE,
	 * EA, M, T and X.
	 */
	public static final int resIdLowerF = 2131951875;

	public static final int resIdLowerFEE = 2131955968;

	public static final int resIdLowerFEA = 2131957900;

	public static final int resIdLowerFM = 2131959808;

	public static final int resIdLowerFT = 2131959973;

	public static final int resIdLowerFX = 2131966554;

	public static final int resIdLowerG = 2131952731;

	public static final int resIdLowerGEE = 2131955969;

	public static final int resIdLowerGEA = 2131957901;

	public static final int resIdLowerGM = 2131959813;

	public static final int resIdLowerGT = 2131959975;

	public static final int resIdLowerGX = 2131966555;

	public static final int resIdLowerH = 2131952732;

	public static final int resIdLowerHEE = 2131955972;

	public static final int resIdLowerHEA = 2131957902;

	public static final int resIdLowerHM = 2131959816;

	public static final int resIdLowerHT = 2131959977;

	public static final int resIdLowerHX = 2131966556;

	public static final int resIdLowerI = 2131953185;

	public static final int resIdLowerIEE = 2131955986;

	public static final int resIdLowerIEA = 2131957903;

	public static final int resIdLowerIM = 2131959818;

	public static final int resIdLowerIT = 2131959979;

	public static final int resIdLowerIX = 2131966557;

	public static final int resIdLowerJ = 2131953189;

	public static final int resIdLowerJEE = 2131955987;

	public static final int resIdLowerJEA = 2131957904;

	public static final int resIdLowerJM = 2131959822;

	public static final int resIdLowerJT = 2131959981;

	public static final int resIdLowerJX = 2131966558;

	public static final int resIdLowerK = 2131953190;

	public static final int resIdLowerKEE = 2131955989;

	public static final int resIdLowerKEA = 2131957905;

	public static final int resIdLowerKM = 2131959825;

	public static final int resIdLowerKT = 2131959982;

	public static final int resIdLowerKX = 2131966559;

	public static final int resIdLowerL = 2131953193;

	public static final int resIdLowerLEE = 2131955990;

	public static final int resIdLowerLEA = 2131957906;

	public static final int resIdLowerLM = 2131959826;

	public static final int resIdLowerLT = 2131959985;

	public static final int resIdLowerLX = 2131966560;

	public static final int resIdLowerM = 2131953197;

	public static final int resIdLowerMEE = 2131955991;

	public static final int resIdLowerMEA = 2131957907;

	public static final int resIdLowerMM = 2131959827;

	public static final int resIdLowerMT = 2131959987;

	public static final int resIdLowerMX = 2131966561;

	public static final int resIdLowerN = 2131953198;

	public static final int resIdLowerNEE = 2131955992;

	public static final int resIdLowerNEA = 2131957908;

	public static final int resIdLowerNM = 2131959837;

	public static final int resIdLowerNT = 2131959989;

	public static final int resIdLowerNX = 2131966562;

	/**
	 * Like every lowercase letter, O's bare value (2131953325) is below all uppercase bare values,
	 * which start at 2131955398.
	 */
	public static final int resIdLowerO = 2131953325;

	public static final int resIdLowerOEE = 2131955994;

	public static final int resIdLowerOEA = 2131957910;

	public static final int resIdLowerOM = 2131959838;

	public static final int resIdLowerOT = 2131959991;

	public static final int resIdLowerOX = 2131966563;

	public static final int resIdLowerP = 2131954549;

	public static final int resIdLowerPEE = 2131956004;

	public static final int resIdLowerPEA = 2131957928;

	public static final int resIdLowerPM = 2131959857;

	public static final int resIdLowerPT = 2131959993;

	public static final int resIdLowerPX = 2131966564;

	public static final int resIdLowerQ = 2131955251;

	public static final int resIdLowerQEE = 2131956013;

	public static final int resIdLowerQEA = 2131958410;

	public static final int resIdLowerQM = 2131959861;

	public static final int resIdLowerQT = 2131960511;

	public static final int resIdLowerQX = 2131966565;

	public static final int resIdLowerR = 2131955255;

	public static final int resIdLowerREE = 2131956225;

	public static final int resIdLowerREA = 2131958494;

	public static final int resIdLowerRM = 2131959862;

	public static final int resIdLowerRT = 2131960512;

	public static final int resIdLowerRX = 2131966571;

	public static final int resIdLowerS = 2131955262;

	public static final int resIdLowerSEE = 2131956318;

	public static final int resIdLowerSEA = 2131958519;

	public static final int resIdLowerSM = 2131959864;

	public static final int resIdLowerST = 2131960513;

	public static final int resIdLowerSX = 2131966573;

	public static final int resIdLowerT = 2131955279;

	public static final int resIdLowerTEE = 2131956324;

	public static final int resIdLowerTEA = 2131958531;

	public static final int resIdLowerTM = 2131959865;

	public static final int resIdLowerTT = 2131960514;

	public static final int resIdLowerTX = 2131966574;

	public static final int resIdLowerU = 2131955290;

	public static final int resIdLowerUEE = 2131956421;

	public static final int resIdLowerUEA = 2131958543;

	public static final int resIdLowerUM = 2131959866;

	public static final int resIdLowerUT = 2131960698;

	public static final int resIdLowerUX = 2131966575;

	public static final int resIdLowerV = 2131955292;

	public static final int resIdLowerVEE = 2131956480;

	public static final int resIdLowerVEA = 2131959281;

	public static final int resIdLowerVM = 2131959867;

	public static final int resIdLowerVT = 2131960699;

	public static final int resIdLowerVX = 2131966576;

	public static final int resIdLowerW = 2131955310;

	public static final int resIdLowerWEE = 2131956482;

	public static final int resIdLowerWEA = 2131959444;

	public static final int resIdLowerWM = 2131959868;

	public static final int resIdLowerWT = 2131960700;

	public static final int resIdLowerWX = 2131966596;

	public static final int resIdLowerX = 2131955383;

	public static final int resIdLowerXEE = 2131956483;

	public static final int resIdLowerXEA = 2131959445;

	public static final int resIdLowerXM = 2131959869;

	public static final int resIdLowerXT = 2131960702;

	public static final int resIdLowerXX = 2131966929;

	public static final int resIdLowerY = 2131955384;

	public static final int resIdLowerYEE = 2131956487;

	public static final int resIdLowerYEA = 2131959446;

	public static final int resIdLowerYM = 2131959870;

	public static final int resIdLowerYT = 2131960765;

	public static final int resIdLowerYX = 2131966986;

	public static final int resIdLowerZ = 2131955395;

	public static final int resIdLowerZEE = 2131956490;

	public static final int resIdLowerZEA = 2131959448;

	public static final int resIdLowerZM = 2131959871;

	public static final int resIdLowerZT = 2131960770;

	/**
	 * Last literal of the block; 2131967007 is one below resIdUpperAX at 2131967008, so the
	 * lowercase X column hands over to the uppercase X column with no gap.
	 */
	public static final int resIdLowerZX = 2131967007;

	/** The name card's nickname line, a format with the nickname as its one argument. */
	public static final int nickNameFormat = ResourceIds28.nickNameFormat;

	/** The third-party authorisation tip page's title. */
	public static final int wework_third_part_auth = R.string.wework_third_part_auth;

	// The settings service's titles and reminder formats.
	public static final int external_info_title = R.string.external_info_title;
	/**
	 * Like its neighbours, copies the R.string field of the same name. Whether the copy is a
	 * compile-time constant, and so inlined into readers, depends only on whether that R field is
	 * one; if it is not, the value is read when this class is initialised.
	 */
	public static final int personal_info_title = R.string.personal_info_title;
	public static final int encrypt_message_tip = R.string.encrypt_message_tip;
	public static final int remind_time_hour_minute = R.string.remind_time_hour_minute;
	/**
	 * remind_date_month_day and remind_date_year_month_day are two separate R.string entries, so
	 * editing the text of one leaves the other as it was.
	 */
	public static final int remind_date_month_day = R.string.remind_date_month_day;
	public static final int remind_date_year_month_day = R.string.remind_date_year_month_day;
	/**
	 * rest_one_hour and rest_until_work_time are separate from the restHoursFormat and restUntil
	 * names of the rest mode group below, each taking its own R.string field.
	 */
	public static final int rest_one_hour = R.string.rest_one_hour;
	public static final int rest_until_work_time = R.string.rest_until_work_time;

	// The conversation transfer's sending page.
	public static final int connecting_title = R.string.connecting_title;
	/**
	 * Each name in this run is the R.string field it copies, so renaming one here means changing
	 * every reader of the StringRes7 name, not the resource.
	 */
	public static final int transferring_progress = R.string.transferring_progress;
	public static final int transferring_desc = R.string.transferring_desc;
	public static final int recv_bigger_title = R.string.recv_bigger_title;
	public static final int paused_title = R.string.paused_title;
	public static final int paused_desc = R.string.paused_desc;
	public static final int transfer_cancelled_title = R.string.transfer_cancelled_title;
	/**
	 * transfer_error_title and transfer_failed_desc come from different R.string fields, as do the
	 * other title, description and button names of this run.
	 */
	public static final int transfer_error_title = R.string.transfer_error_title;
	public static final int transfer_failed_desc = R.string.transfer_failed_desc;
	public static final int transfer_failed_button = R.string.transfer_failed_button;
	public static final int import_title = R.string.import_title;
	public static final int import_desc = R.string.import_desc;
	/**
	 * import_desc and import_desc_multi_enterprise are separate R.string entries; which one a page
	 * shows is decided by its reader, not here.
	 */
	public static final int import_desc_multi_enterprise = R.string.import_desc_multi_enterprise;
	public static final int import_done_button = R.string.import_done_button;
	public static final int import_error_title = R.string.import_error_title;
	public static final int import_error_desc = R.string.import_error_desc;
	/**
	 * exit_dialog_message, exit_dialog_confirm and exit_dialog_cancel are their own entries, apart
	 * from the shared confirm, ok and cancel names elsewhere in this class.
	 */
	public static final int exit_dialog_message = R.string.exit_dialog_message;
	public static final int exit_dialog_confirm = R.string.exit_dialog_confirm;
	public static final int exit_dialog_cancel = R.string.exit_dialog_cancel;

	// The rest mode texts of WorkHolidayManager.
	public static final int restDefaultStatus = R.string.restDefaultStatus;
	/**
	 * restStatus and restDefaultStatus take different R.string fields, so their texts can differ.
	 */
	public static final int restStatus = R.string.restStatus;
	public static final int restUntil = R.string.restUntil;
	public static final int restNextDay = R.string.restNextDay;
	public static final int restModeTwoTitle = R.string.restModeTwoTitle;
	/**
	 * restModeTwoTitle and restModeThreeTitle carry the word for a number in their names; each is
	 * simply the R.string field of the same name.
	 */
	public static final int restModeThreeTitle = R.string.restModeThreeTitle;
	public static final int restModeThreeSuffix = R.string.restModeThreeSuffix;
	public static final int restHoursFormat = R.string.restHoursFormat;

	// The gender choice page.
	public static final int gender_title = R.string.gender_title;
	/**
	 * gender_male and gender_female here and male and female in the user info editor are four
	 * separate R.string entries, so changing one pair's text leaves the other pair unchanged.
	 */
	public static final int gender_male = R.string.gender_male;
	public static final int gender_female = R.string.gender_female;

	// The app language page.
	public static final int language_setting_title = R.string.language_setting_title;
	/**
	 * language_follow_system is its own entry, apart from dark_model_follow_system and
	 * dark_mode_follow_system further down.
	 */
	public static final int language_follow_system = R.string.language_follow_system;
	public static final int language_simplified_chinese = R.string.language_simplified_chinese;
	public static final int language_traditional_chinese = R.string.language_traditional_chinese;
	public static final int language_english = R.string.language_english;
	/**
	 * confirm is a separate R.string entry from ok, dialog_ok, common_ok and
	 * dialog_confirm_button; each of those names reads its own field.
	 */
	public static final int confirm = R.string.confirm;

	/**
	 * Stands outside any of the named groups; like the fields around it, it copies the R.string
	 * field of the same name.
	 */
	public static final int setting_chat_apply_title = R.string.setting_chat_apply_title;

	// The me tab and the about page.
	public static final int agreement_title = R.string.agreement_title;
	/**
	 * setting_my_notice, further down, is set from this same R.string.alert_title, so both names
	 * hold one id and a change to that string shows under both.
	 */
	public static final int alert_title = R.string.alert_title;
	public static final int app_title = R.string.app_title;
	public static final int bbs_title = R.string.bbs_title;
	/**
	 * copied is a different R.string entry from copy_success, which is declared with the me tab's
	 * grid entries.
	 */
	public static final int copied = R.string.copied;
	public static final int copy = R.string.copy;
	public static final int copyright_format = R.string.copyright_format;
	public static final int default_privatization_text = R.string.default_privatization_text;
	public static final int enterprise_contacts_title = R.string.enterprise_contacts_title;
	/**
	 * setting_my_collection, further down, is set from this same R.string.favorite_title, so the
	 * two names always give one id.
	 */
	public static final int favorite_title = R.string.favorite_title;
	public static final int feedback_conversation_not_found = R.string.feedback_conversation_not_found;
	public static final int feedback_export_log = R.string.feedback_export_log;
	public static final int feedback_send_by_mail = R.string.feedback_send_by_mail;
	public static final int feedback_send_to_conversation = R.string.feedback_send_to_conversation;
	public static final int feedback_title = R.string.feedback_title;
	public static final int file_title = R.string.file_title;
	public static final int first_item_info = R.string.first_item_info;
	public static final int generating_log = R.string.generating_log;
	public static final int header_notice = R.string.header_notice;
	public static final int help_title = R.string.help_title;
	public static final int intro_title = R.string.intro_title;
	/**
	 * mail_unavailable is separate from feedback_send_by_mail, though both belong to this group.
	 */
	public static final int mail_unavailable = R.string.mail_unavailable;
	public static final int my_corp_title = R.string.my_corp_title;
	public static final int new_version_title = R.string.new_version_title;
	public static final int no_new_version = R.string.no_new_version;
	public static final int privatization_text = R.string.privatization_text;
	public static final int record_number_format = R.string.record_number_format;
	/**
	 * red_envelop, further down, takes this same R.string.red_envelope_title, so both names
	 * resolve to the same id.
	 */
	public static final int red_envelope_title = R.string.red_envelope_title;
	public static final int second_item_info = R.string.second_item_info;
	public static final int setting_title = R.string.setting_title;
	public static final int third_item_info = R.string.third_item_info;
	public static final int top_bar_button_text = R.string.top_bar_button_text;
	public static final int top_bar_title_format = R.string.top_bar_title_format;
	public static final int version_check_title = R.string.version_check_title;
	/**
	 * Last of the me tab run, which lists its names in alphabetical order; the order of fields has
	 * no effect on their values.
	 */
	public static final int version_format = R.string.version_format;

	// The mobile number change pages.
	public static final int phone_modify_title = R.string.phone_modify_title;
	/**
	 * phone_modify_none and phone_modify_current_format are separate entries in R.string.
	 */
	public static final int phone_modify_none = R.string.phone_modify_none;
	public static final int phone_modify_current_format = R.string.phone_modify_current_format;
	public static final int phone_modify_change = R.string.phone_modify_change;
	public static final int phone_modify_new_title = R.string.phone_modify_new_title;
	public static final int phone_modify_next = R.string.phone_modify_next;
	public static final int phone_modify_number_empty = R.string.phone_modify_number_empty;
	public static final int phone_modify_saved = R.string.phone_modify_saved;
	/**
	 * mobile_modify_failed keeps its own R name, apart from the phone_modify names around it and
	 * from modify_failed in the user info editor.
	 */
	public static final int mobile_modify_failed = R.string.mobile_modify_failed;
	/**
	 * network_unavailable is its own entry, separate from transfer_out_no_network_desc in the
	 * conversation transfer's first page.
	 */
	public static final int network_unavailable = R.string.network_unavailable;
	public static final int submit = R.string.submit;
	/**
	 * submit and submitting are two separate R.string fields.
	 */
	public static final int submitting = R.string.submitting;

	// The SMS code page.
	public static final int verify_code_count_down = R.string.verify_code_count_down;
	/**
	 * requesting_verify_code and resend_verify_code are separate entries from verify_get_code in
	 * the SMS code field group.
	 */
	public static final int requesting_verify_code = R.string.requesting_verify_code;
	public static final int title_random_code = R.string.title_random_code;
	public static final int title_bind_phone_number = R.string.title_bind_phone_number;
	public static final int title_upload_profile = R.string.title_upload_profile;
	public static final int verify_code_sent_to = R.string.verify_code_sent_to;
	public static final int resend_verify_code = R.string.resend_verify_code;
	public static final int verify_code_sent = R.string.verify_code_sent;
	/**
	 * verify_code_request_limit here and verify_code_too_frequent in the SMS code dialog group are
	 * two separate entries.
	 */
	public static final int verify_code_request_limit = R.string.verify_code_request_limit;
	public static final int verify_code_request_failed = R.string.verify_code_request_failed;
	public static final int verify_code_expired = R.string.verify_code_expired;
	public static final int verify_code_wrong = R.string.verify_code_wrong;
	/**
	 * verify_code_check_failed, verify_code_request_failed and verify_code_failed are three
	 * separate R.string fields.
	 */
	public static final int verify_code_check_failed = R.string.verify_code_check_failed;
	public static final int verify_code_empty = R.string.verify_code_empty;

	// The user's own info page.
	public static final int setting_mine_info_title = R.string.setting_mine_info_title;
	/**
	 * deleted_suffix copies R.string.deleted_suffix like the rest of this run.
	 */
	public static final int deleted_suffix = R.string.deleted_suffix;
	public static final int superior_count_format = R.string.superior_count_format;
	public static final int not_editable_format = R.string.not_editable_format;
	/**
	 * mobile is its own entry, separate from mine_info_mobile, mobile_label,
	 * setting_account_mobile, personal_info_mobile and mobile_number_field, each of which reads a
	 * different R.string field.
	 */
	public static final int mobile = R.string.mobile;
	public static final int party_info_title = R.string.party_info_title;
	public static final int mine_info_avatar = R.string.mine_info_avatar;
	public static final int mine_info_name = R.string.mine_info_name;
	public static final int mine_info_gender = R.string.mine_info_gender;
	public static final int mine_info_account = R.string.mine_info_account;
	public static final int mine_info_job = R.string.mine_info_job;
	public static final int mine_info_mobile = R.string.mine_info_mobile;
	public static final int mine_info_phone = R.string.mine_info_phone;
	public static final int mine_info_mail = R.string.mine_info_mail;
	public static final int mine_info_enterprise_mail = R.string.mine_info_enterprise_mail;
	public static final int mine_info_main_unit = R.string.mine_info_main_unit;
	public static final int mine_info_enterprise = R.string.mine_info_enterprise;
	public static final int mine_info_superior = R.string.mine_info_superior;
	/**
	 * mine_info_not_set here and not_set in the user info editor are two separate entries.
	 */
	public static final int mine_info_not_set = R.string.mine_info_not_set;
	public static final int mine_info_hidden = R.string.mine_info_hidden;
	public static final int mine_info_real_name_format = R.string.mine_info_real_name_format;
	public static final int mine_info_external_info = R.string.mine_info_external_info;
	public static final int mine_info_qr_card = R.string.mine_info_qr_card;

	// The unit settings page.
	public static final int wework_unit_setting = R.string.wework_unit_setting;
	/**
	 * wework_unit_add_sth keeps the R field's name exactly as it stands.
	 */
	public static final int wework_unit_add_sth = R.string.wework_unit_add_sth;
	/**
	 * wework_common_save is separate from save in the dark mode page group.
	 */
	public static final int wework_common_save = R.string.wework_common_save;

	// The SMS code field and dialog.
	public static final int verify_get_code = R.string.verify_get_code;
	/**
	 * ok is its own entry, apart from confirm, dialog_ok and common_ok.
	 */
	public static final int ok = R.string.ok;
	/**
	 * cancel is its own entry, apart from common_cancel, which PasswordModificationActivity's
	 * names use.
	 */
	public static final int cancel = R.string.cancel;
	public static final int verify_code_failed = R.string.verify_code_failed;
	public static final int verify_code_too_frequent = R.string.verify_code_too_frequent;
	/**
	 * mobile_verify_title and mobile_verify_message are separate fields in R.string.
	 */
	public static final int mobile_verify_title = R.string.mobile_verify_title;
	public static final int mobile_verify_message = R.string.mobile_verify_message;
	public static final int verify_code_hint = R.string.verify_code_hint;

	// The user info editor.
	public static final int app_change = R.string.app_change;
	public static final int app_header = R.string.app_header;
	public static final int app_name_hint = R.string.app_name_hint;
	public static final int app_select = R.string.app_select;
	public static final int app_select_tips = R.string.app_select_tips;
	public static final int app_unavailable = R.string.app_unavailable;
	public static final int clear_confirm = R.string.clear_confirm;
	public static final int clear_success = R.string.clear_success;
	public static final int corp_mail_warning = R.string.corp_mail_warning;
	public static final int custom_field_hint = R.string.custom_field_hint;
	public static final int custom_field_too_long = R.string.custom_field_too_long;
	/**
	 * The user info editor's run lists its names in alphabetical order until name_too_long at its
	 * end.
	 */
	public static final int edit = R.string.edit;
	public static final int email = R.string.email;
	public static final int email_changed_message = R.string.email_changed_message;
	public static final int email_changed_title = R.string.email_changed_title;
	public static final int email_different_message = R.string.email_different_message;
	public static final int email_different_title = R.string.email_different_title;
	public static final int email_hint = R.string.email_hint;
	public static final int email_invalid = R.string.email_invalid;
	public static final int email_verify = R.string.email_verify;
	public static final int english_name = R.string.english_name;
	public static final int english_name_hint = R.string.english_name_hint;
	public static final int external_field_not_modifiable = R.string.external_field_not_modifiable;
	public static final int external_not_modifiable = R.string.external_not_modifiable;
	/**
	 * female and male here are separate from gender_female and gender_male in the gender choice
	 * page.
	 */
	public static final int female = R.string.female;
	public static final int field_not_editable = R.string.field_not_editable;
	public static final int gender = R.string.gender;
	public static final int job = R.string.job;
	public static final int job_hint = R.string.job_hint;
	public static final int male = R.string.male;
	public static final int mobile_already_bound = R.string.mobile_already_bound;
	public static final int mobile_edit_tips = R.string.mobile_edit_tips;
	public static final int mobile_hint = R.string.mobile_hint;
	public static final int mobile_invalid = R.string.mobile_invalid;
	public static final int mobile_not_editable_tips = R.string.mobile_not_editable_tips;
	public static final int modification_warning = R.string.modification_warning;
	/**
	 * modify_failed is separate from mobile_modify_failed and modify_password_failed.
	 */
	public static final int modify_failed = R.string.modify_failed;
	public static final int name = R.string.name;
	public static final int not_set = R.string.not_set;
	public static final int open_api_not_editable = R.string.open_api_not_editable;
	public static final int phone = R.string.phone;
	public static final int phone_edit_tips = R.string.phone_edit_tips;
	public static final int phone_hint = R.string.phone_hint;
	public static final int phone_invalid = R.string.phone_invalid;
	/**
	 * real_name is its own entry, separate from personal_info_real_name and from
	 * mine_info_real_name_format.
	 */
	public static final int real_name = R.string.real_name;
	public static final int real_name_apply = R.string.real_name_apply;
	public static final int real_name_under_verify = R.string.real_name_under_verify;
	public static final int superior = R.string.superior;
	public static final int title_hint = R.string.title_hint;
	public static final int url_header = R.string.url_header;
	public static final int url_hint = R.string.url_hint;
	public static final int url_invalid = R.string.url_invalid;
	public static final int url_tips = R.string.url_tips;
	/**
	 * Sits after url_tips, outside the alphabetical order of the run above it; field order changes
	 * no value.
	 */
	public static final int name_too_long = R.string.name_too_long;

	// The real-name pages.
	public static final int bind_weixin = R.string.bind_weixin;
	/**
	 * bind_weixin_failed_tip here, bind_weixin_failed in the general settings group and
	 * bind_wechat_failed near the end are three separate R.string fields.
	 */
	public static final int bind_weixin_failed_tip = R.string.bind_weixin_failed_tip;
	public static final int bind_weixin_tip = R.string.bind_weixin_tip;
	public static final int card_id_check_title = R.string.card_id_check_title;
	public static final int card_id_length_invalid_tip = R.string.card_id_length_invalid_tip;
	public static final int checking = R.string.checking;
	/**
	 * dialog_confirm_button is its own entry, separate from confirm and dialog_ok.
	 */
	public static final int dialog_confirm_button = R.string.dialog_confirm_button;
	public static final int go_card_id_check = R.string.go_card_id_check;
	public static final int i_know = R.string.i_know;
	public static final int id_check_error_tip = R.string.id_check_error_tip;
	/**
	 * id_check_result_4_message and id_check_result_5_message each copy the R.string field of that
	 * exact name.
	 */
	public static final int id_check_result_4_message = R.string.id_check_result_4_message;
	public static final int id_check_result_5_message = R.string.id_check_result_5_message;
	public static final int name_empty_tip = R.string.name_empty_tip;
	public static final int real_name_verified_tip = R.string.real_name_verified_tip;
	public static final int realname_cert_from_saas_tip = R.string.realname_cert_from_saas_tip;
	public static final int realname_check_failed_tip = R.string.realname_check_failed_tip;
	public static final int realname_check_title = R.string.realname_check_title;
	public static final int realname_name_not_same_tip = R.string.realname_name_not_same_tip;
	/**
	 * realname_revoke and its confirm and failed texts are separate entries.
	 */
	public static final int realname_revoke = R.string.realname_revoke;
	public static final int realname_revoke_confirm_message = R.string.realname_revoke_confirm_message;
	public static final int realname_revoke_confirm_title = R.string.realname_revoke_confirm_title;
	public static final int realname_revoke_failed = R.string.realname_revoke_failed;
	public static final int realname_submit_time = R.string.realname_submit_time;
	public static final int realname_verify_failed = R.string.realname_verify_failed;
	public static final int realname_verify_success = R.string.realname_verify_success;
	public static final int realname_waiting_title = R.string.realname_waiting_title;

	// The profile privacy helper.
	public static final int modify_not_allowed = R.string.modify_not_allowed;
	/**
	 * input_email_title is its own entry, separate from email and email_hint in the user info
	 * editor.
	 */
	public static final int input_email_title = R.string.input_email_title;
	public static final int email_change_failed_title = R.string.email_change_failed_title;
	public static final int email_change_failed_message = R.string.email_change_failed_message;
	public static final int set_email_failed = R.string.set_email_failed;
	/**
	 * tips copies R.string.tips, while common_tip further down copies R.string.tips_title, so the
	 * two names hold different ids.
	 */
	public static final int tips = R.string.tips;
	public static final int job_empty_tip = R.string.job_empty_tip;

	/** The conversation transfer's first page. */
	public static final int transfer_out_title = R.string.transfer_out_title;
	/**
	 * transfer_out_desc and transfer_out_no_network_desc are separate R.string fields.
	 */
	public static final int transfer_out_desc = R.string.transfer_out_desc;
	public static final int transfer_out_no_network_desc = R.string.transfer_out_no_network_desc;

	/** The me tab's grid entries (the list page's favorite, reminder and red envelope titles) and the copy toast. */
	public static final int setting_my_collection = R.string.favorite_title;
	/**
	 * Holds the same id as alert_title, because both read R.string.alert_title.
	 */
	public static final int setting_my_notice = R.string.alert_title;
	/**
	 * Holds the same id as red_envelope_title, because both read R.string.red_envelope_title; the
	 * field keeps the name red_envelop.
	 */
	public static final int red_envelop = R.string.red_envelope_title;
	/**
	 * copy_success is separate from copied in the me tab group.
	 */
	public static final int copy_success = R.string.copy_success;

	/** The dark mode page. */
	public static final int dark_model_title = R.string.dark_model_title;
	/**
	 * The dark_model names of this page and the dark_mode names in the general settings group read
	 * different R.string fields, so each set's text is kept on its own.
	 */
	public static final int dark_model_follow_system = R.string.dark_model_follow_system;
	public static final int dark_model_follow_system_desc = R.string.dark_model_follow_system_desc;
	public static final int dark_model_nomal = R.string.dark_model_nomal;
	public static final int dark_model_drak = R.string.dark_model_drak;
	public static final int dark_model_switch_tip = R.string.dark_model_switch_tip;
	/**
	 * save is separate from wework_common_save.
	 */
	public static final int save = R.string.save;

	/** The storage page. */
	public static final int setting_storage_title = R.string.setting_storage_title;
	/**
	 * storage_percent and clean_chats_count copy R.string fields of the same names.
	 */
	public static final int storage_percent = R.string.storage_percent;
	public static final int clean_chats_count = R.string.clean_chats_count;

    /** General settings, features, account, privacy and reminder pages. */
    public static final int general_setting_title = R.string.general_setting_title;
    /**
     * dark_mode and its three states are separate from the dark_model names of the dark mode page.
     */
    public static final int dark_mode = R.string.dark_mode;
    public static final int dark_mode_follow_system = R.string.dark_mode_follow_system;
    public static final int dark_mode_on = R.string.dark_mode_on;
    public static final int dark_mode_off = R.string.dark_mode_off;
    /**
     * language is its own entry, apart from language_setting_title.
     */
    public static final int language = R.string.language;
    public static final int translation = R.string.translation;
    public static final int font_size = R.string.font_size;
    public static final int chat_background = R.string.chat_background;
    public static final int image_and_video = R.string.image_and_video;
    /**
     * function_setting and chat_setting copy R.string fields of the same names.
     */
    public static final int function_setting = R.string.function_setting;
    public static final int chat_setting = R.string.chat_setting;
    public static final int add_member_share_message = R.string.add_member_share_message;
    public static final int landscape_mode = R.string.landscape_mode;
    public static final int common_app = R.string.common_app;
    public static final int favorite_app = R.string.favorite_app;
    public static final int favorite_app_type_default = R.string.favorite_app_type_default;
    public static final int favorite_app_type_custom = R.string.favorite_app_type_custom;
    /**
     * transfer_conversation is separate from the transfer_out names of the conversation transfer's
     * first page.
     */
    public static final int transfer_conversation = R.string.transfer_conversation;
    public static final int storage = R.string.storage;
    public static final int auto_download = R.string.auto_download;
    public static final int setting_app_title = R.string.setting_app_title;
    public static final int setting_account_title = R.string.setting_account_title;
    /**
     * setting_account_weixin, setting_account_mobile and setting_account_unbound are three
     * separate entries.
     */
    public static final int setting_account_weixin = R.string.setting_account_weixin;
    public static final int setting_account_mobile = R.string.setting_account_mobile;
    public static final int setting_account_unbound = R.string.setting_account_unbound;
    public static final int setting_private_title = R.string.setting_private_title;
    public static final int allow_see_content = R.string.allow_see_content;
    /**
     * allow_see_content and allow_see_content_personal are two entries, as are the matching tips
     * pair below.
     */
    public static final int allow_see_content_personal = R.string.allow_see_content_personal;
    public static final int allow_see_tips = R.string.allow_see_tips;
    public static final int allow_see_tips_personal = R.string.allow_see_tips_personal;
    public static final int allow_see_open_corp_confirm = R.string.allow_see_open_corp_confirm;
    public static final int alert_list_title = R.string.alert_list_title;
    /**
     * alert_list_empty is separate from reminder_list_empty in the reminder list group.
     */
    public static final int alert_list_empty = R.string.alert_list_empty;
    public static final int click_to_load_more = R.string.click_to_load_more;
    public static final int cfw_del_clock = R.string.cfw_del_clock;
    public static final int properties_friendstatus_unknown = R.string.properties_friendstatus_unknown;
    /**
     * bind_weixin_failed is its own entry, apart from bind_weixin_failed_tip and
     * bind_wechat_failed.
     */
    public static final int bind_weixin_failed = R.string.bind_weixin_failed;

    /** The storage clean lists. */
    public static final int storage_clean_title = R.string.storage_clean_title;
    /**
     * storage_clean_title and storage_clean_chat_title are separate fields in R.string.
     */
    public static final int storage_clean_chat_title = R.string.storage_clean_chat_title;
    public static final int storage_clean_mail = R.string.storage_clean_mail;
    public static final int storage_clean_favorite = R.string.storage_clean_favorite;
    public static final int storage_clean_other = R.string.storage_clean_other;
    public static final int storage_clean_delete = R.string.storage_clean_delete;
    /**
     * storage_clean_delete and storage_clean_delete_size are separate entries.
     */
    public static final int storage_clean_delete_size = R.string.storage_clean_delete_size;
    public static final int storage_clean_empty = R.string.storage_clean_empty;

    /** The workbench app list. */
    public static final int group_collapse = R.string.group_collapse;
    /**
     * group_collapse and group_expand are two separate R.string fields.
     */
    public static final int group_expand = R.string.group_expand;

    /** The favorite app list. */
    public static final int favorite_app_recommend_header = R.string.favorite_app_recommend_header;
    /**
     * Each favorite app header name copies the R.string field of that exact name.
     */
    public static final int favorite_app_custom_header = R.string.favorite_app_custom_header;
    public static final int favorite_app_other_header = R.string.favorite_app_other_header;
    public static final int favorite_app_remove = R.string.favorite_app_remove;
    public static final int favorite_app_add = R.string.favorite_app_add;

    /** The auto download page. */
    public static final int auto_download_wifi_only = R.string.auto_download_wifi_only;
    /**
     * auto_download_wifi_only and auto_download_wifi_and_mobile are two separate entries.
     */
    public static final int auto_download_wifi_and_mobile = R.string.auto_download_wifi_and_mobile;

    /** DebugAnalyseActivity's strings (login_remembered_pc_switch_account.xml). */
    public static final int debug_test_ping = R.string.debug_test_ping;
    /**
     * Each debug name here copies the R.string field of that exact name.
     */
    public static final int debug_test_connect = R.string.debug_test_connect;
    public static final int debug_log_file_analyse = R.string.debug_log_file_analyse;
    public static final int debug_send_feedback = R.string.debug_send_feedback;
    /**
     * feedback_sending is separate from feedback_title and the other feedback names of the me tab
     * group.
     */
    public static final int feedback_sending = R.string.feedback_sending;

    /** DebugDockerListActivity. */
    public static final int docker_list_title = R.string.docker_list_title;
    /**
     * docker_section_role1 is declared before docker_section_role0; the order has no effect on
     * either value.
     */
    public static final int docker_section_role1 = R.string.docker_section_role1;
    public static final int docker_section_role0 = R.string.docker_section_role0;
    public static final int docker_default_section = R.string.docker_default_section;
    public static final int docker_default_desc = R.string.docker_default_desc;
    public static final int docker_list_empty = R.string.docker_list_empty;
    public static final int docker_switch_confirm = R.string.docker_switch_confirm;

    /** The identity recognition pages. */
    public static final int verify_ready_tips = R.string.verify_ready_tips;
    /**
     * verify_checking_tips and verify_failed_tips are separate from verify_ready_tips.
     */
    public static final int verify_checking_tips = R.string.verify_checking_tips;
    public static final int verify_failed_tips = R.string.verify_failed_tips;
    public static final int upload_id_photo = R.string.upload_id_photo;
    public static final int verify_success = R.string.verify_success;
    /**
     * camera_permission_denied is its own entry, separate from permission_denied and
     * permission_camera_tips.
     */
    public static final int camera_permission_denied = R.string.camera_permission_denied;

    /** DebugFlagSettingActivity2's mini-program entries. */
    public static final int payBillTitle = R.string.debug_pay_bill_title;
    /**
     * The field is named hongbaoTitle but reads R.string.debug_hongbao_title; like payBillTitle
     * and hongbaoRankTitle, it can be found from the resource only by its R name.
     */
    public static final int hongbaoTitle = R.string.debug_hongbao_title;
    public static final int hongbaoRankTitle = R.string.debug_hongbao_rank_title;

    /** The check-in local push's notification title. */
    public static final int checkin_notification_title = R.string.checkin_notification_title;

    /** The remind detail page. */
    public static final int remind_detail_title = R.string.remind_detail_title;
    /**
     * remind_go_conversation and remind_conversation_not_found copy R.string fields of the same
     * names.
     */
    public static final int remind_go_conversation = R.string.remind_go_conversation;
    public static final int remind_sender_format = R.string.remind_sender_format;
    public static final int remind_time_format = R.string.remind_time_format;
    public static final int remind_conversation_not_found = R.string.remind_conversation_not_found;

    // CustomerTagContactsListActivity's texts, each the R string named beside it.
    public static final int remove_from_tag_edu = R.string.customer_tag_remove_from_tag_edu;
    /**
     * The field names drop the customer_tag_ prefix of the R fields they read, so a search by R
     * name is needed to find these readers.
     */
    public static final int remove_from_tag_group = R.string.customer_tag_remove_from_tag_group;
    public static final int remove_from_tag = R.string.customer_tag_remove_from_tag;
    public static final int saving_members = R.string.customer_tag_saving_members;
    /**
     * Keeps its R name unchanged, unlike its prefixed neighbours; delete, tag_name_empty and
     * sort_by_time below do the same.
     */
    public static final int delete_tag_confirm = R.string.delete_tag_confirm;
    public static final int delete = R.string.delete;
    public static final int tag_delete_success = R.string.customer_tag_delete_success;
    public static final int tag_delete_fail = R.string.customer_tag_delete_fail;
    public static final int topbar_right_text = R.string.customer_tag_topbar_right_text;
    public static final int tag_rename = R.string.customer_tag_rename;
    public static final int tag_name_empty = R.string.tag_name_empty;
    public static final int renaming = R.string.customer_tag_renaming;
    public static final int tag_rename_success = R.string.customer_tag_rename_success;
    public static final int tag_rename_conflict = R.string.customer_tag_rename_conflict;
    public static final int star_index_suffix = R.string.customer_tag_star_index_suffix;
    public static final int tag_delete = R.string.customer_tag_delete;
    public static final int sort_by_friendship = R.string.customer_tag_sort_by_friendship;
    public static final int sort_by_letter = R.string.customer_tag_sort_by_letter;
    /**
     * sort_by_time reads R.string.sort_by_time, while sorted_by_time below reads
     * R.string.customer_tag_sorted_by_time, so the two names come from unrelated fields.
     */
    public static final int sort_by_time = R.string.sort_by_time;
    public static final int sorted_by_time = R.string.customer_tag_sorted_by_time;
    public static final int sorted_by_letter = R.string.customer_tag_sorted_by_letter;
    public static final int sorted_by_friendship = R.string.customer_tag_sorted_by_friendship;
    public static final int add_members_group = R.string.customer_tag_add_members_group;
    public static final int add_members_group_edu = R.string.customer_tag_add_members_group_edu;
    public static final int add_members = R.string.customer_tag_add_members;
    /**
     * contact_count, contact_count_edu and contact_count_group are three separate R.string fields.
     */
    public static final int contact_count = R.string.customer_tag_contact_count;
    public static final int contact_count_edu = R.string.customer_tag_contact_count_edu;
    public static final int contact_count_group = R.string.customer_tag_contact_count_group;
    public static final int choose_title_customer = R.string.customer_tag_choose_title_customer;
    public static final int choose_title_customer_group_edu = R.string.customer_tag_choose_title_customer_group_edu;
    public static final int choose_title_customer_group = R.string.customer_tag_choose_title_customer_group;

    /** The personal-information, export and permission pages. */
    public static final int app_name_local = R.string.app_name_local;
    /**
     * The local_personal_info names copy R.string fields of the same names, one field per name.
     */
    public static final int local_personal_info_title = R.string.local_personal_info_title;
    public static final int local_personal_info_content1_1 = R.string.local_personal_info_content1_1;
    public static final int local_personal_info_content1_2 = R.string.local_personal_info_content1_2;
    public static final int local_personal_info_content1_3 = R.string.local_personal_info_content1_3;
    public static final int local_personal_info_content2 = R.string.local_personal_info_content2;
    public static final int local_personal_info_content3 = R.string.local_personal_info_content3;
    public static final int personal_info_web_title = R.string.personal_info_web_title;
    /**
     * Each permission title and its tips text are two separate entries.
     */
    public static final int permission_location_title = R.string.permission_location_title;
    public static final int permission_location_tips = R.string.permission_location_tips;
    public static final int permission_storage_title = R.string.permission_storage_title;
    public static final int permission_storage_tips = R.string.permission_storage_tips;
    public static final int permission_camera_title = R.string.permission_camera_title;
    public static final int permission_camera_tips = R.string.permission_camera_tips;
    public static final int permission_microphone_title = R.string.permission_microphone_title;
    public static final int permission_microphone_tips = R.string.permission_microphone_tips;
    public static final int permission_contacts_title = R.string.permission_contacts_title;
    public static final int permission_contacts_tips = R.string.permission_contacts_tips;
    public static final int permission_calendar_title = R.string.permission_calendar_title;
    public static final int permission_calendar_tips = R.string.permission_calendar_tips;
    public static final int setting_permission_manage = R.string.setting_permission_manage;
    public static final int personal_info_avatar = R.string.personal_info_avatar;
    public static final int personal_info_user_name = R.string.personal_info_user_name;
    public static final int personal_info_real_name = R.string.personal_info_real_name;
    public static final int personal_info_user_gender = R.string.personal_info_user_gender;
    public static final int personal_info_enterprise = R.string.personal_info_enterprise;
    public static final int personal_info_wechat = R.string.personal_info_wechat;
    public static final int personal_info_mobile = R.string.personal_info_mobile;
    public static final int personal_info_login_record = R.string.personal_info_login_record;
    /**
     * personal_info_login_record_count is separate from personal_info_login_record and from
     * login_record further down.
     */
    public static final int personal_info_login_record_count = R.string.personal_info_login_record_count;
    public static final int personal_info_privacy_tips = R.string.personal_info_privacy_tips;
    public static final int personal_info_privacy_link = R.string.personal_info_privacy_link;
    public static final int send_email_success = R.string.send_email_success;
    public static final int send_email_failed = R.string.send_email_failed;
    /**
     * app_name is its own entry, separate from app_name_local and app_title.
     */
    public static final int app_name = R.string.app_name;
    public static final int permission_denied = R.string.permission_denied;
    public static final int permission_granted = R.string.permission_granted;

    /** The weekday picker and the announcement attachment panel. */
    public static final int MO = R.string.MO;
    /**
     * Like its neighbours, reads the R.string field spelled exactly as the field name.
     */
    public static final int TU = R.string.TU;
    public static final int WE = R.string.WE;
    public static final int TH = R.string.TH;
    public static final int FR = R.string.FR;
    public static final int SA = R.string.SA;
    public static final int SU = R.string.SU;
    /**
     * wework_email_repeat sits in this run but copies its own R.string field like the rest.
     */
    public static final int wework_email_repeat = R.string.wework_email_repeat;
    public static final int attach_panel_hint = R.string.attach_panel_hint;
    /**
     * attach_name_format and attach_untitled_name_format are separate entries.
     */
    public static final int attach_name_format = R.string.attach_name_format;
    public static final int attach_untitled_name_format = R.string.attach_untitled_name_format;
    public static final int face_not_entered = R.string.face_not_entered;
    public static final int face_entered = R.string.face_entered;
    public static final int field_not_editable_tip = R.string.field_not_editable_tip;
    public static final int mobile_number_field = R.string.mobile_number_field;
    public static final int modify_password_web_title = R.string.modify_password_web_title;
    public static final int modify_password_dialog_title = R.string.modify_password_dialog_title;
    /**
     * dialog_ok is separate from ok, confirm and common_ok.
     */
    public static final int dialog_ok = R.string.dialog_ok;
    public static final int account_label = R.string.account_label;
    public static final int password_label = R.string.password_label;
    /**
     * password_modify is its own entry, apart from modify_password_title, which reads
     * R.string.change_password.
     */
    public static final int password_modify = R.string.password_modify;
    public static final int wechat_label = R.string.wechat_label;
    public static final int wechat_not_bound = R.string.wechat_not_bound;
    public static final int mobile_label = R.string.mobile_label;
    public static final int face_label = R.string.face_label;
    public static final int device_list_label = R.string.device_list_label;
    public static final int account_setting_title = R.string.account_setting_title;
    /**
     * bind_wechat_failed is its own entry, apart from bind_weixin_failed and
     * bind_weixin_failed_tip.
     */
    public static final int bind_wechat_failed = R.string.bind_wechat_failed;
    public static final int dialog_file_summary = R.string.dialog_file_summary;
    public static final int remove = R.string.remove;
    public static final int open = R.string.open;
    public static final int create_notice = R.string.create_notice;
    /**
     * Y2, X2, W2, I1 and A0 carry short names that do not match the R.string fields they read;
     * finding their readers needs a search by these short names.
     */
    public static final int Y2 = R.string.mail_to_label;
    public static final int X2 = R.string.mail_copy_to_label;
    public static final int W2 = R.string.mail_blind_copy_label;
    public static final int I1 = R.string.mail_edit_title;
    public static final int A0 = R.string.mail_send;
    /**
     * V8, w, G1, C and b3 likewise hold the R.string ids written beside them under names that do
     * not match those fields.
     */
    public static final int V8 = R.string.enterprise_app_list_title;
    public static final int w = R.string.enterprise_app_announcement;
    public static final int G1 = R.string.enterprise_app_pstn;
    public static final int C = R.string.enterprise_app_attendance;
    public static final int b3 = R.string.enterprise_message_receive_type_title;
    /**
     * The other_corp_notify names each copy the R.string field of that exact name.
     */
    public static final int other_corp_notify_type_alternate = R.string.other_corp_notify_type_alternate;
    public static final int other_corp_notify_type_default = R.string.other_corp_notify_type_default;
    public static final int other_corp_notify_switch_title = R.string.other_corp_notify_switch_title;
    public static final int other_corp_notify_switch_desc = R.string.other_corp_notify_switch_desc;
    public static final int other_corp_notify_section_title = R.string.other_corp_notify_section_title;
    public static final int other_corp_msg_notify_title = R.string.other_corp_msg_notify_title;
    public static final int other_corp_notify_type_picker_title = R.string.other_corp_notify_type_picker_title;
    /**
     * The three announce names are camel case while their R fields use underscores.
     */
    public static final int announceNoSubject = R.string.announce_no_subject;
    public static final int announceNoAbstract = R.string.announce_no_abstract;
    public static final int announceSecretSubject = R.string.announce_secret_subject;
    /** The footer of the login-record window (SettingPrivacyLoginRecordWindow). */
    public static final int login_record = R.string.login_record;
    /** The toasts when the storage page's cache has been cleared (ClearCacheAction, clearCacheFinish). */
    public static final int clearCacheSuccess = R.string.clear_cache_success;
    /**
     * clearCacheSuccess reads R.string.clear_cache_success and clearCacheDone reads
     * R.string.clear_cache_done, two separate entries.
     */
    public static final int clearCacheDone = R.string.clear_cache_done;
    /** The mass-send assistant's entry on the workbench (EnterpriseAppItemCombineMassSendMsgHandle). */
    public static final int app_name_mass_assis = R.string.app_name_mass_assis;
    /** The names that PasswordModificationActivity reads. */
    public static final int common_cancel = R.string.common_cancel;
    /**
     * common_ok is separate from ok, confirm and dialog_ok.
     */
    public static final int common_ok = R.string.common_ok;
    /**
     * Reads R.string.tips_title, not R.string.tips, so it holds a different id from tips above.
     */
    public static final int common_tip = R.string.tips_title;
    public static final int forgot_password_relogin = R.string.forgot_password_relogin;
    public static final int forgot_password_tip = R.string.forgot_password_tip;
    public static final int forgot_password_tip_supported = R.string.forgot_password_tip_supported;
    public static final int modify_password_failed = R.string.modify_password_failed;
    public static final int modify_password_progress = R.string.modify_password_progress;
    public static final int modify_password_success = R.string.modify_password_success;
    /**
     * Reads R.string.change_password, so the field name does not match its resource.
     */
    public static final int modify_password_title = R.string.change_password;
    /**
     * password_history_multiple and password_history_single are two separate entries.
     */
    public static final int password_history_multiple = R.string.password_history_multiple;
    public static final int password_history_single = R.string.password_history_single;

	/** The resign entry's title on the workbench (ResignAppItem). */
	public static final int distribution_page_title = R.string.distribution_page_title;

	/** The storage-clean page of the chats the user left (SettingStorageCleanQuitChatFragment, its base). */
	public static final int wework_size_chat = R.string.wework_size_chat;
	/**
	 * wework_exit_chat_count and wework_exit_chat_empty_title copy R.string fields of the same
	 * names.
	 */
	public static final int wework_exit_chat_count = R.string.wework_exit_chat_count;
	public static final int wework_exit_chat_empty_title = R.string.wework_exit_chat_empty_title;
	public static final int wework_select_all = R.string.wework_select_all;
	/**
	 * wework_select_all and wework_deselect_all are two separate entries.
	 */
	public static final int wework_deselect_all = R.string.wework_deselect_all;
	public static final int wework_delete_chat_confirm = R.string.wework_delete_chat_confirm;

    /** The reminder list (ReminderListActivity). */
    public static final int reminder_list_title = R.string.reminder_list_title;
    /**
     * reminder_list_empty is separate from alert_list_empty.
     */
    public static final int reminder_list_empty = R.string.reminder_list_empty;
    public static final int reminder_loading_header = R.string.reminder_loading_header;
    /**
     * reminder_loading_header and reminder_loading_footer are two separate R.string fields.
     */
    public static final int reminder_loading_footer = R.string.reminder_loading_footer;
    public static final int reminder_deleting = R.string.reminder_deleting;
    public static final int reminder_delete_success = R.string.reminder_delete_success;
    /**
     * Last field of the class; like every field from the R.string runs onward, it copies its id
     * from R.string.
     */
    public static final int reminder_delete_failed = R.string.reminder_delete_failed;
}
