package unnamed;

/** Resource ID constants. */
public final class ResourceIds6 {

    /**
     * These are compile-time constants, so javac copies each value into every class that reads it.
     * A changed number here has no effect on classes compiled earlier, so rebuild every user
     * together with this file. Every value lies between 0x7f0e0000 (2131623936) and 0x7f0e110c
     * (2131628300). The list is sorted ascending from here through the last res_ entry; keep new
     * entries in that order so a duplicate or a misplaced number sits next to its neighbours. No
     * two constants share a value. If two did, a switch using both as case labels would stop
     * compiling, and an equality check could not tell them apart. For this first one, 2131623995
     * minus 2131623936 is 59, or 0x3b, so it reads 0x7f0e003b in hex.
     */
    public static final int id_scanRoot     = 2131623995;
    public static final int id_statusBadge  = 2131624052;
    public static final int id_status       = 2131624062;
    public static final int id_pathValue    = 2131624069;
    public static final int id_chooseFolder = 2131624077;
    public static final int id_scanSpinner  = 2131624078;
    public static final int id_findTracks   = 2131624083;
    public static final int id_chooseMode   = 2131624084;
    public static final int id_resultsList  = 2131624085;
    public static final int id_emptyState   = 2131624161;
    /**
     * The tab ids happen to step by 7 (2131624163, 2131624170, 2131624177). The list ids below
     * step by 60 and 51, and the empty-state ids by 51 and 40, so no id can be computed from
     * another; refer to each by its name.
     */
    public static final int id_songsTab     = 2131624163;
    public static final int id_artistsTab   = 2131624170;
    public static final int id_albumsTab    = 2131624177;
    public static final int id_songsList    = 2131624243;
    public static final int id_songsEmpty   = 2131624264;
    public static final int id_artistsList  = 2131624303;
    public static final int id_artistsEmpty = 2131624315;
    public static final int id_albumsList   = 2131624354;
    public static final int id_albumsEmpty  = 2131624355;
    public static final int id_playFolder   = 2131624356;
    public static final int id_equalizer    = 2131624358;
    public static final int id_menu         = 2131624361;
    public static final int id_title        = 2131624362;
    public static final int id_subtitle     = 2131624364;
    public static final int id_duration     = 2131624365;
    public static final int id_playlistHeader = 2131624366;
    public static final int id_fab          = 2131624378;
    /**
     * Shuffle, repeat and sleep are consecutive here (2131624419 to 2131624421), but nothing in
     * this file keeps them so. A range check across the three would break as soon as one value
     * moves.
     */
    public static final int id_shuffleButton = 2131624419;
    public static final int id_repeatButton = 2131624420;
    public static final int id_sleepButton  = 2131624421;
    public static final int id_playPause    = 2131624483;
    public static final int id_eqPresets    = 2131624494;
    public static final int id_spectrumView = 2131624495;
    /**
     * The five band ids are not consecutive: 2131624623, 2131624627, 2131624628, 2131624631 and
     * 2131624636, steps of 4, 1, 3 and 5. Code that needs band i must take it from these names,
     * for example from an array built from them in order, rather than adding i to id_bandValue0.
     * Band 2 found by addition would be 2131624625, which matches no constant here.
     */
    public static final int id_bandValue0   = 2131624623;
    public static final int id_bandValue1   = 2131624627;
    public static final int id_bandValue2   = 2131624628;
    public static final int id_bandValue3   = 2131624631;
    public static final int id_bandValue4   = 2131624636;
    /**
     * At 2131624734, id_volumeBar is still below the first res_ value (2131624737), so the
     * ascending order holds across both groups.
     */
    public static final int id_volumeBar    = 2131624734;

    /**
     * From here on each name's hex digits equal its own value. For example, 0x7f0e0321 is
     * 2131623936 + 0x321 (801) = 2131624737. When adding or editing an entry, keep name and value
     * in step, because a mismatch would mislead anyone matching names against numbers.
     */
    public static final int res_7f0e0321 = 2131624737;
    public static final int res_7f0e0323 = 2131624739;
    public static final int res_7f0e0344 = 2131624772;
    public static final int res_7f0e035f = 2131624799;
    public static final int res_7f0e0373 = 2131624819;
    public static final int res_7f0e0376 = 2131624822;
    public static final int res_7f0e0389 = 2131624841;
    public static final int res_7f0e03ad = 2131624877;
    public static final int res_7f0e03bb = 2131624891;
    public static final int res_7f0e03bc = 2131624892;
    public static final int res_7f0e03bd = 2131624893;
    public static final int res_7f0e03c2 = 2131624898;
    public static final int res_7f0e03c6 = 2131624902;
    public static final int res_7f0e03c7 = 2131624903;
    public static final int res_7f0e03c8 = 2131624904;
    public static final int res_7f0e03ca = 2131624906;
    public static final int res_7f0e03ce = 2131624910;
    public static final int res_7f0e03da = 2131624922;
    public static final int res_7f0e03db = 2131624923;
    public static final int res_7f0e03dc = 2131624924;
    public static final int res_7f0e03de = 2131624926;
    public static final int res_7f0e0432 = 2131625010;
    public static final int res_7f0e044d = 2131625037;
    public static final int res_7f0e045c = 2131625052;
    public static final int res_7f0e045d = 2131625053;
    public static final int res_7f0e0499 = 2131625113;
    public static final int res_7f0e04b2 = 2131625138;
    public static final int res_7f0e04e7 = 2131625191;
    public static final int res_7f0e04e8 = 2131625192;
    public static final int res_7f0e04e9 = 2131625193;
    public static final int res_7f0e04eb = 2131625195;
    public static final int res_7f0e04ec = 2131625196;
    public static final int res_7f0e0553 = 2131625299;
    public static final int res_7f0e0555 = 2131625301;
    public static final int res_7f0e0556 = 2131625302;
    public static final int res_7f0e056d = 2131625325;
    public static final int res_7f0e056e = 2131625326;
    public static final int res_7f0e056f = 2131625327;
    public static final int res_7f0e0570 = 2131625328;
    public static final int res_7f0e0572 = 2131625330;
    public static final int res_7f0e0573 = 2131625331;
    public static final int res_7f0e0575 = 2131625333;
    public static final int res_7f0e0576 = 2131625334;
    public static final int res_7f0e0586 = 2131625350;
    public static final int res_7f0e0587 = 2131625351;
    public static final int res_7f0e0588 = 2131625352;
    public static final int res_7f0e058a = 2131625354;
    public static final int res_7f0e058b = 2131625355;
    public static final int res_7f0e0591 = 2131625361;
    public static final int res_7f0e0592 = 2131625362;
    public static final int res_7f0e0593 = 2131625363;
    public static final int res_7f0e0596 = 2131625366;
    public static final int res_7f0e05a1 = 2131625377;
    public static final int res_7f0e05a4 = 2131625380;
    public static final int res_7f0e05a5 = 2131625381;
    public static final int res_7f0e05bb = 2131625403;
    public static final int res_7f0e05cb = 2131625419;
    public static final int res_7f0e05cc = 2131625420;
    public static final int res_7f0e0609 = 2131625481;
    public static final int res_7f0e060d = 2131625485;
    public static final int res_7f0e060e = 2131625486;
    public static final int res_7f0e060f = 2131625487;
    public static final int res_7f0e0610 = 2131625488;
    public static final int res_7f0e0612 = 2131625490;
    public static final int res_7f0e0613 = 2131625491;
    public static final int res_7f0e0614 = 2131625492;
    public static final int res_7f0e0615 = 2131625493;
    public static final int res_7f0e0616 = 2131625494;
    public static final int res_7f0e0617 = 2131625495;
    public static final int res_7f0e0618 = 2131625496;
    public static final int res_7f0e0621 = 2131625505;
    public static final int res_7f0e0622 = 2131625506;
    public static final int res_7f0e0623 = 2131625507;
    public static final int res_7f0e0624 = 2131625508;
    public static final int res_7f0e0625 = 2131625509;
    public static final int res_7f0e0626 = 2131625510;
    public static final int res_7f0e0627 = 2131625511;
    public static final int res_7f0e0628 = 2131625512;
    public static final int res_7f0e0629 = 2131625513;
    public static final int res_7f0e062a = 2131625514;
    public static final int res_7f0e062b = 2131625515;
    public static final int res_7f0e062d = 2131625517;
    public static final int res_7f0e062e = 2131625518;
    public static final int res_7f0e062f = 2131625519;
    public static final int res_7f0e0630 = 2131625520;
    public static final int res_7f0e0631 = 2131625521;
    public static final int res_7f0e0632 = 2131625522;
    public static final int res_7f0e066a = 2131625578;
    public static final int res_7f0e066b = 2131625579;
    public static final int res_7f0e066c = 2131625580;
    public static final int res_7f0e066d = 2131625581;
    public static final int res_7f0e066e = 2131625582;
    public static final int res_7f0e066f = 2131625583;
    public static final int res_7f0e0670 = 2131625584;
    public static final int res_7f0e067b = 2131625595;
    public static final int res_7f0e069f = 2131625631;
    public static final int res_7f0e06d3 = 2131625683;
    public static final int res_7f0e06fa = 2131625722;
    public static final int res_7f0e0749 = 2131625801;
    public static final int res_7f0e0763 = 2131625827;
    public static final int res_7f0e0764 = 2131625828;
    public static final int res_7f0e0765 = 2131625829;
    public static final int res_7f0e0898 = 2131626136;
    public static final int res_7f0e08b9 = 2131626169;
    /**
     * From 0x7f0e08ed to 0x7f0e09c0 the values are nearly consecutive but skip some numbers, such
     * as 0x7f0e08f0 (2131626224) and 0x7f0e08f3. Test membership by comparing against the named
     * constants, not by range.
     */
    public static final int res_7f0e08ed = 2131626221;
    public static final int res_7f0e08ee = 2131626222;
    public static final int res_7f0e08ef = 2131626223;
    public static final int res_7f0e08f1 = 2131626225;
    public static final int res_7f0e08f2 = 2131626226;
    public static final int res_7f0e08f5 = 2131626229;
    public static final int res_7f0e08f6 = 2131626230;
    public static final int res_7f0e08f7 = 2131626231;
    public static final int res_7f0e08f8 = 2131626232;
    public static final int res_7f0e08f9 = 2131626233;
    public static final int res_7f0e08fa = 2131626234;
    public static final int res_7f0e08fb = 2131626235;
    public static final int res_7f0e08fc = 2131626236;
    public static final int res_7f0e08fd = 2131626237;
    public static final int res_7f0e08fe = 2131626238;
    public static final int res_7f0e08ff = 2131626239;
    public static final int res_7f0e0900 = 2131626240;
    public static final int res_7f0e0901 = 2131626241;
    public static final int res_7f0e0902 = 2131626242;
    public static final int res_7f0e0903 = 2131626243;
    public static final int res_7f0e0904 = 2131626244;
    public static final int res_7f0e0905 = 2131626245;
    public static final int res_7f0e0906 = 2131626246;
    public static final int res_7f0e0907 = 2131626247;
    public static final int res_7f0e0908 = 2131626248;
    public static final int res_7f0e0909 = 2131626249;
    public static final int res_7f0e090a = 2131626250;
    public static final int res_7f0e090b = 2131626251;
    public static final int res_7f0e090d = 2131626253;
    public static final int res_7f0e090e = 2131626254;
    public static final int res_7f0e090f = 2131626255;
    public static final int res_7f0e0911 = 2131626257;
    public static final int res_7f0e0912 = 2131626258;
    public static final int res_7f0e0913 = 2131626259;
    public static final int res_7f0e0914 = 2131626260;
    public static final int res_7f0e0915 = 2131626261;
    public static final int res_7f0e0916 = 2131626262;
    public static final int res_7f0e0917 = 2131626263;
    public static final int res_7f0e0918 = 2131626264;
    public static final int res_7f0e0919 = 2131626265;
    public static final int res_7f0e091a = 2131626266;
    public static final int res_7f0e091c = 2131626268;
    public static final int res_7f0e091d = 2131626269;
    public static final int res_7f0e091e = 2131626270;
    public static final int res_7f0e091f = 2131626271;
    public static final int res_7f0e0922 = 2131626274;
    public static final int res_7f0e0923 = 2131626275;
    public static final int res_7f0e0924 = 2131626276;
    public static final int res_7f0e0925 = 2131626277;
    public static final int res_7f0e0926 = 2131626278;
    public static final int res_7f0e0927 = 2131626279;
    public static final int res_7f0e0928 = 2131626280;
    public static final int res_7f0e0929 = 2131626281;
    public static final int res_7f0e092a = 2131626282;
    public static final int res_7f0e092b = 2131626283;
    public static final int res_7f0e092c = 2131626284;
    public static final int res_7f0e092d = 2131626285;
    public static final int res_7f0e092e = 2131626286;
    public static final int res_7f0e092f = 2131626287;
    public static final int res_7f0e0930 = 2131626288;
    public static final int res_7f0e0931 = 2131626289;
    public static final int res_7f0e0932 = 2131626290;
    public static final int res_7f0e0933 = 2131626291;
    public static final int res_7f0e0934 = 2131626292;
    public static final int res_7f0e0935 = 2131626293;
    public static final int res_7f0e0936 = 2131626294;
    public static final int res_7f0e0937 = 2131626295;
    public static final int res_7f0e0938 = 2131626296;
    public static final int res_7f0e0939 = 2131626297;
    public static final int res_7f0e093a = 2131626298;
    public static final int res_7f0e093b = 2131626299;
    public static final int res_7f0e093c = 2131626300;
    public static final int res_7f0e093d = 2131626301;
    public static final int res_7f0e093e = 2131626302;
    public static final int res_7f0e093f = 2131626303;
    public static final int res_7f0e0940 = 2131626304;
    public static final int res_7f0e0941 = 2131626305;
    public static final int res_7f0e0943 = 2131626307;
    public static final int res_7f0e0944 = 2131626308;
    public static final int res_7f0e0945 = 2131626309;
    public static final int res_7f0e0946 = 2131626310;
    public static final int res_7f0e0947 = 2131626311;
    public static final int res_7f0e0948 = 2131626312;
    public static final int res_7f0e094a = 2131626314;
    public static final int res_7f0e094b = 2131626315;
    public static final int res_7f0e094f = 2131626319;
    public static final int res_7f0e0953 = 2131626323;
    public static final int res_7f0e0955 = 2131626325;
    public static final int res_7f0e0956 = 2131626326;
    public static final int res_7f0e0957 = 2131626327;
    public static final int res_7f0e0958 = 2131626328;
    public static final int res_7f0e0959 = 2131626329;
    public static final int res_7f0e095a = 2131626330;
    public static final int res_7f0e095c = 2131626332;
    public static final int res_7f0e0961 = 2131626337;
    public static final int res_7f0e0963 = 2131626339;
    public static final int res_7f0e0964 = 2131626340;
    public static final int res_7f0e0965 = 2131626341;
    public static final int res_7f0e0966 = 2131626342;
    public static final int res_7f0e0967 = 2131626343;
    public static final int res_7f0e0968 = 2131626344;
    public static final int res_7f0e0969 = 2131626345;
    public static final int res_7f0e096a = 2131626346;
    public static final int res_7f0e096c = 2131626348;
    public static final int res_7f0e096d = 2131626349;
    public static final int res_7f0e096e = 2131626350;
    public static final int res_7f0e096f = 2131626351;
    public static final int res_7f0e0970 = 2131626352;
    public static final int res_7f0e0972 = 2131626354;
    public static final int res_7f0e0973 = 2131626355;
    public static final int res_7f0e0974 = 2131626356;
    public static final int res_7f0e0975 = 2131626357;
    public static final int res_7f0e0976 = 2131626358;
    public static final int res_7f0e0977 = 2131626359;
    public static final int res_7f0e0978 = 2131626360;
    public static final int res_7f0e0979 = 2131626361;
    public static final int res_7f0e097a = 2131626362;
    public static final int res_7f0e097b = 2131626363;
    public static final int res_7f0e097d = 2131626365;
    public static final int res_7f0e097e = 2131626366;
    public static final int res_7f0e097f = 2131626367;
    public static final int res_7f0e0982 = 2131626370;
    public static final int res_7f0e0983 = 2131626371;
    public static final int res_7f0e0984 = 2131626372;
    public static final int res_7f0e0986 = 2131626374;
    public static final int res_7f0e0987 = 2131626375;
    public static final int res_7f0e0988 = 2131626376;
    public static final int res_7f0e0989 = 2131626377;
    public static final int res_7f0e098a = 2131626378;
    public static final int res_7f0e098b = 2131626379;
    public static final int res_7f0e098c = 2131626380;
    public static final int res_7f0e098d = 2131626381;
    public static final int res_7f0e098e = 2131626382;
    public static final int res_7f0e098f = 2131626383;
    public static final int res_7f0e0990 = 2131626384;
    public static final int res_7f0e0991 = 2131626385;
    public static final int res_7f0e0992 = 2131626386;
    public static final int res_7f0e0995 = 2131626389;
    public static final int res_7f0e0998 = 2131626392;
    public static final int res_7f0e0999 = 2131626393;
    public static final int res_7f0e099a = 2131626394;
    public static final int res_7f0e099c = 2131626396;
    public static final int res_7f0e099d = 2131626397;
    public static final int res_7f0e099e = 2131626398;
    public static final int res_7f0e099f = 2131626399;
    public static final int res_7f0e09a0 = 2131626400;
    public static final int res_7f0e09a1 = 2131626401;
    public static final int res_7f0e09a2 = 2131626402;
    public static final int res_7f0e09a6 = 2131626406;
    public static final int res_7f0e09a7 = 2131626407;
    public static final int res_7f0e09ac = 2131626412;
    public static final int res_7f0e09ad = 2131626413;
    public static final int res_7f0e09ae = 2131626414;
    public static final int res_7f0e09af = 2131626415;
    public static final int res_7f0e09b0 = 2131626416;
    public static final int res_7f0e09b2 = 2131626418;
    public static final int res_7f0e09b3 = 2131626419;
    public static final int res_7f0e09b4 = 2131626420;
    public static final int res_7f0e09b5 = 2131626421;
    public static final int res_7f0e09b6 = 2131626422;
    public static final int res_7f0e09b7 = 2131626423;
    public static final int res_7f0e09b8 = 2131626424;
    public static final int res_7f0e09b9 = 2131626425;
    public static final int res_7f0e09ba = 2131626426;
    public static final int res_7f0e09bb = 2131626427;
    public static final int res_7f0e09bc = 2131626428;
    public static final int res_7f0e09bd = 2131626429;
    public static final int res_7f0e09be = 2131626430;
    public static final int res_7f0e09bf = 2131626431;
    public static final int res_7f0e09c0 = 2131626432;
    public static final int res_7f0e0a36 = 2131626550;
    public static final int res_7f0e0a37 = 2131626551;
    public static final int res_7f0e0a38 = 2131626552;
    public static final int res_7f0e0a39 = 2131626553;
    public static final int res_7f0e0a3a = 2131626554;
    public static final int res_7f0e0a3d = 2131626557;
    public static final int res_7f0e0a3e = 2131626558;
    public static final int res_7f0e0a3f = 2131626559;
    public static final int res_7f0e0a40 = 2131626560;
    public static final int res_7f0e0a41 = 2131626561;
    public static final int res_7f0e0a42 = 2131626562;
    public static final int res_7f0e0a43 = 2131626563;
    public static final int res_7f0e0a44 = 2131626564;
    public static final int res_7f0e0a45 = 2131626565;
    public static final int res_7f0e0a46 = 2131626566;
    public static final int res_7f0e0a47 = 2131626567;
    public static final int res_7f0e0a48 = 2131626568;
    public static final int res_7f0e0a49 = 2131626569;
    public static final int res_7f0e0a4a = 2131626570;
    public static final int res_7f0e0a69 = 2131626601;
    public static final int res_7f0e0a70 = 2131626608;
    public static final int res_7f0e0a71 = 2131626609;
    public static final int res_7f0e0a72 = 2131626610;
    public static final int res_7f0e0a90 = 2131626640;
    public static final int res_7f0e0a91 = 2131626641;
    public static final int res_7f0e0a94 = 2131626644;
    public static final int res_7f0e0a95 = 2131626645;
    public static final int res_7f0e0aaf = 2131626671;
    public static final int res_7f0e0ac6 = 2131626694;
    public static final int res_7f0e0b0a = 2131626762;
    public static final int res_7f0e0b4d = 2131626829;
    public static final int res_7f0e0b4e = 2131626830;
    public static final int res_7f0e0b4f = 2131626831;
    public static final int res_7f0e0b50 = 2131626832;
    public static final int res_7f0e0b51 = 2131626833;
    public static final int res_7f0e0b8d = 2131626893;
    public static final int res_7f0e0b8e = 2131626894;
    public static final int res_7f0e0bfa = 2131627002;
    public static final int res_7f0e0c18 = 2131627032;
    public static final int res_7f0e0c40 = 2131627072;
    public static final int res_7f0e0c42 = 2131627074;
    public static final int res_7f0e0c43 = 2131627075;
    public static final int res_7f0e0c44 = 2131627076;
    public static final int res_7f0e0c46 = 2131627078;
    public static final int res_7f0e0c53 = 2131627091;
    public static final int res_7f0e0c65 = 2131627109;
    public static final int res_7f0e0c7f = 2131627135;
    public static final int res_7f0e0cad = 2131627181;
    public static final int res_7f0e0ccb = 2131627211;
    public static final int res_7f0e0ccc = 2131627212;
    public static final int res_7f0e0cd4 = 2131627220;
    public static final int res_7f0e0cd5 = 2131627221;
    public static final int res_7f0e0cd6 = 2131627222;
    public static final int res_7f0e0d30 = 2131627312;
    public static final int res_7f0e0d31 = 2131627313;
    public static final int res_7f0e0d54 = 2131627348;
    public static final int res_7f0e0d55 = 2131627349;
    public static final int res_7f0e0d9e = 2131627422;
    /**
     * The values jump here from 0x7f0e0d9e (2131627422) to 0x7f0e110a (2131628298), a gap of 876.
     * Code must not loop from the first constant to the last expecting every value in between to
     * be one of these.
     */
    public static final int res_7f0e110a = 2131628298;
    public static final int res_7f0e110b = 2131628299;
    public static final int res_7f0e110c = 2131628300;

    /** A join notice row: the notice card (MessageListJoinNotifyItemView) at ViewIds4.joinNotifyContainer. */
    public static final int messageListJoinNotifyBaseItem = R.layout.message_list_join_notify_item;
    public static final int teamJoinNotifyIncomingLayout = R.layout.message_list_join_notify_item;
    /** A location message's card (MessageListIncoming/OutgoingLocationItemView). */
    public static final int incoming_location_item = R.layout.message_list_location_item;
    public static final int outgoingLocationItem = R.layout.message_list_location_item;
    public static final int activity_group_sub_admin = R.layout.activity_group_sub_admin;
    // The weekly usage card of a super admin's job summary (MessageListWeeklyUsageRateView).
    public static final int weeklyUsageRateLayout = R.layout.weekly_usage_rate_layout;
    public static final int activity_sort_group_members = R.layout.activity_sort_group_members;
    public static final int common_dialog = R.layout.common_dialog;
    public static final int groupMemberItem = R.layout.group_member_item;
    public static final int fragment_help_bar_add = R.layout.fragment_help_bar_add;
    /** A mail file message's card (MessageListMailFileBaseItemView). */
    public static final int mailFileContent = R.layout.message_list_mail_file_content;
    public static final int group_robot_add_suc_activity = R.layout.group_robot_add_suc_activity;
    public static final int item_help_bar_add = R.layout.item_help_bar_add;
    public static final int simpleCheckItemLayout = R.layout.simple_check_item_view;
    public static final int noNetworkWordingViewLayout = R.layout.no_network_wording_view;
    public static final int relaxWordingViewLayout = R.layout.relax_wording_view;
    public static final int cloudServiceUpgradeWording = R.layout.cloud_service_upgrade_wording_view;
    public static final int errorNoticeLayout = R.layout.error_notice_view;
    public static final int messageListItemHeader = R.layout.message_list_item_header;
    public static final int messageListInfoItem = R.layout.message_list_info_item;
    public static final int funViewEngineCard = R.layout.message_list_fun_view_engine_content;
    public static final int funViewContent = R.layout.message_list_fun_view_content;
    // The content of a fun view message from someone else and of one's own: the same layout.
    public static final int funViewInComing = funViewContent;
    public static final int funViewOutGoing = funViewContent;
    public static final int multipleMessageItemLayout = R.layout.message_list_multiple_message_content;
    public static final int message_listitem_new_text_card = R.layout.message_listitem_new_text_card;
    /** The text card row's bubble (MessageListTextCardBaseItemView), the incoming one. */
    public static final int message_listitem_text_card_bubble = com.tencent.wework.msg.views.MessageListBaseItemView.ResourceIds.incomingBubble;
    public static final int message_listitem_new_text_card_content = R.layout.message_listitem_new_text_card_content;
    public static final int card_msg_container_layout = R.layout.message_list_item_card;
    public static final int uc_attach_view = R.layout.uc_attach_view;
    public static final int voice_transform_view = R.layout.voice_transform_view;
    // The translation under a message shows the same processing text and result line.
    public static final int textTranslateLayout = R.layout.voice_transform_view;
    // The online-document rows of both sides show one file view as their content.
    public static final int message_list_tcntdoc_incoming_item_view = R.layout.message_list_tcntdoc_content;
    public static final int message_list_tcntdoc_outgoing_item_view = R.layout.message_list_tcntdoc_content;
    public static final int messageListFileLayout = R.layout.message_list_file_view;
    public static final int messageListVideoContentLayout = R.layout.message_list_video_content;
    public static final int message_list_reference_content_view = R.layout.message_list_reference_content_view;
    public static final int message_list_quote_inner_bytes_view = R.layout.message_list_quote_inner_bytes_view;
    public static final int outSafeTipsLayout = R.layout.message_list_out_safe_tips;
    public static final int dismiss_succeed_card_item = R.layout.message_list_dismiss_succeed_card;
    public static final int message_list_succeed_card_item = R.layout.message_list_succeed_card;
    public static final int customer_welcome_msg_notify_item = R.layout.customer_welcome_msg_notify_item;
    public static final int message_list_timeline_notify_item = R.layout.message_list_timeline_notify_item;
    // The online and mail document cards (and their discussion cards) share one content layout.
    public static final int message_list_tcnt2_doc_incoming_item = R.layout.message_list_doc_card_content;
    public static final int message_list_tcnt2_doc_outgoing_item = R.layout.message_list_doc_card_content;
    public static final int message_list_tcnt2_doc_discuss_incoming_item = R.layout.message_list_doc_card_content;
    public static final int message_list_tcnt2_doc_discuss_outgoing_item = R.layout.message_list_doc_card_content;
    public static final int mailDocDiscussOutgoingContent = R.layout.message_list_doc_card_content;
    public static final int mailDocDiscussIncomingContent = R.layout.message_list_doc_card_content;
    public static final int message_list_doc_assistant_card_item = R.layout.message_list_doc_assistant_card;
    public static final int historyMessageShareInfoContent = R.layout.message_list_history_share_info;
    public static final int layoutResQyDisk = R.layout.message_list_qy_disk_card;
    public static final int layoutRes2 = R.layout.message_list_room_template_notify;
    public static final int group_member_info_view = R.layout.group_member_info_view;
    public static final int meeting_first_join_tips_dialog = R.layout.meeting_first_join_tips_dialog;
    public static final int layoutResT4 = R.layout.message_list_schedule_share_content;
    public static final int message_list_doc_share_approve_item = R.layout.message_list_doc_share_approve;
    // The group notice row of both sides: one notice view in a highlight frame.
    public static final int message_item_group_notify_in1 = R.layout.message_list_group_notify_content;
    public static final int message_item_group_notify_out1 = R.layout.message_list_group_notify_content;
    public static final int meetingCardContent = R.layout.message_list_tencent_meeting_card_content;
    public static final int message_list_item_customer_notify_view_message_view = R.layout.message_list_customer_notify_content;
    public static final int message_list_item_view_message_view_customer_welcomemsg_remind = R.layout.message_list_customer_welcome_remind;
    // The quote rows of both sides: the reply text, the quoted content and the meeting-link review stub.
    public static final int incoming_quote_item = R.layout.message_list_quote_content;
    public static final int outgoingQuoteItem = R.layout.message_list_quote_content;
    // A quoted dynamic expression shows in the same gif/fallback layout as the expression row.
    public static final int dynamicExpressionQuoteContentLayout = R.layout.dynamic_expression_content;
    // The content of an incoming and of an outgoing fun view union card: the same union content layout.
    public static final int message_item_card_funv_in2 = R.layout.message_list_fun_view_union_content;
    public static final int message_item_card_funv_out2 = R.layout.message_list_fun_view_union_content;
    // The same card content as a row of its own (MessageListFunViewUnionIncoming/OutgoingCardView2, a card inside another row).
    public static final int message_item_card_funv_in1 = R.layout.message_list_fun_view_union_content;
    public static final int message_item_card_funv_out1 = R.layout.message_list_fun_view_union_content;
    public static final int common_left_icon_apply_card_msg_view = R.layout.common_left_icon_apply_card_msg_view;
    public static final int messageListItemBottomBar = R.layout.message_list_item_bottom_bar;
    public static final int groupRobotNameEditLayout = R.layout.group_robot_name_edit;
    public static final int group_robot_add_activity = R.layout.group_robot_add_activity;

    // Resources, each named as its callers read it.
    public static final int fragment_reload_file_reader_engine = R.layout.fragment_reload_file_reader_engine;
    public static final int conversation_group_label_view = R.layout.conversation_group_label_view;
    public static final int group_robot_detail = R.layout.group_robot_detail;
    public static final int activity_group_robot_assistant_setting = R.layout.activity_common;
    public static final int fragment_group_robot_assistant_setting = R.layout.fragment_group_robot_assistant_setting;
    public static final int receiptDetailActivityLayout = R.layout.activity_common;
    public static final int activity_filedownload_preview_fragment_layout = R.layout.activity_common;
    public static final int messageItemTextLayout = R.layout.message_item_text_layout;
    public static final int group_robot_guide_layout = R.layout.group_robot_guide_layout;
    public static final int advertiseTips = R.layout.advertise_tips;
    public static final int dynamicExpressionContentLayout = R.layout.dynamic_expression_content_view;
    public static final int activity_show_big_text = R.layout.activity_show_big_text;
    public static final int groupRobotListLayout = R.layout.group_robot_list_layout;
    public static final int fragment_group_forbidspeak_setting = R.layout.fragment_group_forbidspeak_setting;
    public static final int group_robot_edit_layout = R.layout.group_robot_edit_layout;
    public static final int albumViewPagerItem = R.layout.album_view_pager_item;
    public static final int receiptionPersonDetailLayout = R.layout.receiption_person_detail_layout;
    public static final int receiptionDetailHeaderLayout = R.layout.receiption_detail_header_layout;
    public static final int imageContentLayout = R.layout.receiption_image_content_layout;

    // Layouts, each under the name its screen reads.
    public static final int group_qrcode_activity = R.layout.group_qrcode_activity;
    public static final int group_qrcode_header = R.layout.group_qrcode_header;
    public static final int group_qrcode_new_activity = R.layout.group_qrcode_new_activity;
    public static final int group_qrcode_bottom_layout = R.layout.group_qrcode_bottom_layout;
    public static final int group_manager_activity = R.layout.group_manager_activity;
    public static final int commonAppConvMenuLayout = R.layout.common_app_conv_menu;
    public static final int X0 = R.layout.group_notification_edit_activity;
    public static final int resIdK0 = R.layout.file_download_preview_fragment;
    public static final int activity_group_setting = R.layout.activity_group_setting;
    public static final int item_search_chat_type = R.layout.item_search_chat_type;
    public static final int layout_entrance_setting = R.layout.layout_entrance_setting;
    public static final int layout_entrance_setting_header = R.layout.layout_entrance_setting_header;
    public static final int custom_pic_cropping_layout = R.layout.custom_pic_cropping_layout;
    public static final int activity_album_preview = R.layout.activity_album_preview;
    public static final int customAlbumLayout = R.layout.custom_album_layout;
    public static final int message_list_meeting_appointment_item = R.layout.message_list_meeting_appointment_item;
    public static final int fragment_search = R.layout.fragment_search;
    public static final int fragment_search_link = R.layout.fragment_search_link;
    public static final int search_link_item = R.layout.search_link_item;
    public static final int classified_search_activity = R.layout.classified_search_activity;
    public static final int resIdLowD5 = R.layout.msg_search_file_item;
    public static final int resIdLowQ5 = R.layout.fragment_search_file;
    public static final int fun_view_input_action_layout = R.layout.fun_view_input_action_layout;
    public static final int custom_camera_layout = R.layout.custom_camera_layout;
    public static final int previewFileLayout = R.layout.preview_file_layout;
    /** HelpBarSettingActivity: a page that only hosts its fragment in FRAGMENT_CONTAINER. */
    public static final int activity_help_bar_setting = R.layout.activity_common;
    /** HelpBarAdminAddActivity / HelpBarUserAddActivity: pages that only host their fragment in FRAGMENT_CONTAINER. */
    public static final int activity_help_bar_admin_add = R.layout.activity_common;
    public static final int activityHelpBarUserAdd = R.layout.activity_common;
    /** GroupSavedListActivity's page: top bar (ViewIds4.topBarView), the list (groupConvList), the empty guide stub (emptyGuideStub). */
    public static final int groupSavedListLayout = R.layout.group_saved_list_activity;
    /** StreetSceneActivity's page: top bar (ViewIds4.topBarView) and the street panorama (ViewIds4.streetPanoramaView). */
    public static final int streetSceneActivity = R.layout.street_scene_activity;
    // The icons of a call record row (MessageListPVMergeSingleIncoming/OutgoingItemView) before a record sets its own.
    public static final int incomingIconResId = DrawableRes2.ICON_INCOMING_VOIP;
    public static final int outgoingIconResId = DrawableRes2.ICON_OUTGOING_VOIP;
    /** HScrollExpressionPanel's content: its pages (ViewIds4.hscroll_layout), page points (navigate_point_container), group tabs (group_indicator). */
    public static final int big_im_emoji_layout_panel_hscroll_data = R.layout.big_im_emoji_layout_panel_hscroll_data;
    /** ExpressionPanelGroupIndicatorView's content (a RelativeLayout merge): the group's icon (ViewIds4.expressionGroupIndicatorIcon). */
    public static final int expressionGroupIndicatorLayout = R.layout.expression_group_indicator;
    /** SettingFontSizeFragment's page: top bar, sample text (ViewIds4.font_size_example), level chooser (ViewIds4.font_size_chooser). */
    public static final int fragment_setting_font_size = R.layout.fragment_setting_font_size;
    /** BasicFontSizeChooserView's content (a RelativeLayout merge): the level slider (ViewIds4.font_chooser_view) over the follow-system row (follow_system_item). */
    public static final int font_size_chooser_layout = R.layout.font_size_chooser_layout;
    /** ConversationListFragmentV2's page: its top bar (ViewIds4.top_bar) over the list (ViewIds4.recycler_view). */
    public static final int conversationListFragmentLayout = R.layout.conversation_list_fragment;
    /** ContactListItem: the avatar (ViewIds4.icon) and the title (ViewIds4.title) of one contact's row. */
    public static final int contactListItem = R.layout.contact_list_item_avatar_title;
    /** ToolPanelFloatingView: the floating tool panel (ViewIds4.toolPanelRoot, btnFirstIcon, btnSecondIcon, btnThirdView). */
    public static final int toolPanelLayout = R.layout.tool_panel_floating_view;
    /** HelpBarAddEditActivity: top bar, the bar's text (ViewIds4.bar_edit), the link's picture, title and url (link_img, link_title, link_url). */
    public static final int activity_help_bar_add_edit = R.layout.activity_help_bar_add_edit;
    /** GroupRobotAssistantSettingTipsActivity: the introduction text over the tips image. */
    public static final int activity_group_robot_assistant_setting_tips = R.layout.activity_group_robot_assistant_setting_tips;
    /** IMsg.getMailFileCardLayout: the mail card that MailCardMessageUtil.bindMailCard fills (mailCard* views). */
    public static final int mail_file_card = R.layout.message_list_mail_file_content;
    /** HelpBarSettingFragment's content: title, description (ViewIds4.desc), the show-new switch row (showSwitchContainer, switchShouldShowNew), the tool list (helpBarSettingList). */
    public static final int helpBarSettingLayout = R.layout.help_bar_setting_fragment;
    /** HelpBarSettingFragment's tool row: ViewIds4.itemContainer, itemIcon, itemTitle, itemCheckMark, itemTextOnlyOneByOne. */
    public static final int toolItemLayout = R.layout.help_bar_setting_tool_item;
    /** HelpBarSettingFragment's add tile: ViewIds4.addItemRoot, addTextView, addTextLabel, addImageView. */
    public static final int addItemLayout = R.layout.help_bar_setting_add_item;
    /** MultiCorpNotificationActivityV2's page: the top bar (ViewIds4.top_bar_view) over the notice list (ViewIds4.recycler_view). */
    public static final int activity_multi_corp_notification = R.layout.activity_multi_corp_notification;
    /** MessageListIncomingTextItemView.getLayoutResId: the incoming text message row. */
    public static final int incoming_text_item = R.layout.message_list_incoming_text_item;
    /** MessageListOutgoingTextItemView.getContentLayoutId: the outgoing text message row. */
    public static final int outgoingTextItem = R.layout.message_list_outgoing_text_item;
    /** BasicCameraXPreviewView.initLayout: the CameraX preview, the GL preview and the cover image. */
    public static final int cameraXPreviewLayout = R.layout.camerax_preview_layout;
    /** ExpressionPanelDynamicItemView / ExpressionPanelStaticItemView: one expression cell of the panel. */
    public static final int expressionDynamicItemLayout = R.layout.expression_panel_dynamic_item;
    public static final int expressionStaticItemLayout = R.layout.expression_panel_static_item;
    /** MessageCombinationListFooterView / HeaderView: the footer and header of a combined-messages list. */
    public static final int message_combination_list_footer = R.layout.message_combination_list_footer;
    public static final int message_combination_list_header = R.layout.message_combination_list_header;
    /** MultiCorpNotificationItemView: one corp's row of the other corps' notices. */
    public static final int multiCorpNotificationItemViewLayout = R.layout.multi_corp_notification_item;
    /** EmergencyNotifyLayout: the floating emergency notice. */
    public static final int show_message_notify_layout = R.layout.show_message_notify_layout;
    /** MessageListAppAdminItemView: the app admin message row. */
    public static final int appAdminItemLayout = R.layout.message_list_app_admin_item;
    /** AnnouncementSettingFragment's page; AnnouncementSettingActivity only hosts its fragment in FRAGMENT_CONTAINER. */
    public static final int announcementSettingFragmentLayout = R.layout.announcement_setting_fragment;
    public static final int announcementSettingActivityLayout = R.layout.activity_common;
    /** The row of a conversation with a red unread point (CommonConversationWithRedCell). */
    public static final int commonConversationWithRedCell = R.layout.common_conversation_with_red_cell;

    /** A row of the archive viewer (FileItemView): icon (ViewIds4.fileIcon), name (ViewIds4.fileName), size or entry count (ViewIds4.desc). */
    public static final int fileItemLayout = R.layout.compressed_file_item_view;

    /** The archive viewer's page (CompressedFileViewerActivity): top bar (ViewIds4.top_bar), file list (ViewIds4.fileListRv). */
    public static final int compressed_file_viewer_activity = R.layout.compressed_file_viewer_activity;

    /** The group-announcement statistics page (ConversationBannerStatisticActivity). */
    public static final int banner_statistic_layout = R.layout.banner_statistic_layout;

    /** A receipt-detail tab, the group receipt detail, a read-burn tab and picture cell, the new-picture tip. */
    public static final int receiptionDetailTabLayout = R.layout.receiption_detail_tab;
    public static final int receiptionGroupDetailLayout = R.layout.receiption_group_detail;
    public static final int readBurnSwitchTabViewLayout = R.layout.read_burn_switch_tab;
    public static final int readBurnPicGridItemViewLayout = R.layout.read_burn_pic_grid_item;
    public static final int newAddPictureTipViewLayout = R.layout.new_add_picture_tip;
    /** The pinned message bar of a chat (TopMessageBar). */
    public static final int topMessageBarLayout = R.layout.top_message_bar;
    /** The page of one template message (CommonFunViewActivity). */
    public static final int commonFunViewActivity = R.layout.common_fun_view_activity;
    /** An app card (MessageListAppCardItemView). */
    public static final int message_list_app_card_item = R.layout.message_list_app_card_item;
    /** The rows of an app card message, someone else's and one's own (MessageListAppCardIncoming/OutgoingItemView). */
    public static final int appCardIncomingLayout = R.layout.message_list_app_card_incoming_item;
    public static final int message_list_app_card_outgoing_item = R.layout.message_list_app_card_outgoing_item;
    /** A tip line, a message's receipt state and footer, the list's footer, a pop-menu entry, a card's sub-entry. */
    public static final int message_list_tip_layout = R.layout.message_list_tip;
    public static final int messageListItemReceiptState = R.layout.message_list_item_receipt_state;
    public static final int messageListItemFooter = R.layout.message_list_item_footer;
    public static final int messageListFooterLayout = R.layout.message_list_footer;
    public static final int appControlBarPopMenuItem = R.layout.app_control_bar_pop_menu_item;
    public static final int cardItemSubItem = R.layout.card_item_sub_item;
    /** An album of the picture picker, a new member's card, the app control bar and its pop menu, the sliding tool panel. */
    public static final int albumBucketItem = R.layout.album_bucket_item;
    public static final int message_list_member_enter_item = R.layout.message_list_member_enter_item;
    public static final int appControlBar = R.layout.app_control_bar;
    public static final int appControlBarPopMenu = R.layout.app_control_bar_pop_menu;
    public static final int toolPanelNoBgLayout = R.layout.tool_panel_no_bg;
    /** A task card, a meeting card and a join notice in a message. */
    public static final int messagelist_task_card_view = R.layout.messagelist_task_card_view;
    public static final int message_list_meeting_card_view = R.layout.message_list_meeting_card_view;
    public static final int messageListJoinNotifyItem = R.layout.message_list_join_notify_card;
    /** A mail in the mail conversation's list, sent and received (MailMessageListItemView, MailRecvMessageListItemView). */
    public static final int mail_message_list_item = R.layout.mail_message_list_item;
    public static final int mail_recv_message_list_item = R.layout.mail_recv_message_list_item;
    /** The content of a file message from someone else (MessageListIncomingFileItemView). */
    public static final int incoming_file_item = R.layout.message_list_incoming_file_item;
    /** A leave and an expense application card; both read the same views (MessageListWorkFlowApplyItemView). */
    public static final int applyVocationItemLayout = R.layout.message_list_workflow_apply_item;
    public static final int applyExpenseItemLayout = R.layout.message_list_workflow_apply_item;
    /** A group robot's settings (GroupRobotSettingActivity). */
    public static final int groupRobotSettingLayout = R.layout.group_robot_setting;
    /** The receipt detail base page, a built-in background cell, a conversation header tip, the expression preview, the head pager's page. */
    public static final int receiptDetailBaseFragmentLayout = R.layout.receipt_detail_base_fragment;
    public static final int buildInBgGridItem = R.layout.build_in_bg_grid_item;
    public static final int conversation_header_item_tips_view = R.layout.conversation_header_item_tips_view;
    public static final int expressionPreviewLayout = R.layout.expression_preview_view;
    public static final int showMultiHeadPagerItem = R.layout.show_multi_head_pager_item;
    public static final int message_list_pic_txt_card_view = R.layout.message_list_pic_txt_card_view;
    public static final int incoming_personal_card_item = R.layout.message_list_incoming_personal_card;
    public static final int outgoingPersonalCardItem = R.layout.message_list_outgoing_personal_card;
    /** A chat application card, a centred card row whose content is the application view (MessageListChatApplicationBaseItemView). */
    public static final int message_list_chat_application_item = R.layout.message_list_item_card;
    public static final int message_list_chat_application_content = R.layout.message_list_chat_application_content;
    /** The reference rows' content, the reference view the base looks up. */
    public static final int incoming_reference_item = R.layout.message_list_reference_item;
    public static final int outgoingReferenceItem = R.layout.message_list_reference_item;
    public static final int taskCardButtonLayout = R.layout.task_card_button_layout;
    public static final int tipsViewLayout = R.layout.tips_view_layout;
    public static final int topTipsViewLayout = R.layout.top_tips_view_layout;
    public static final int common_member_display_cell_view = R.layout.common_member_display_cell_view;
    /** An outgoing file message's content, the file card. */
    public static final int outgoingFileItem = R.layout.message_list_outgoing_file_item;

    /** The journal summary row's content, its title and description. */
    public static final int message_list_log_daily_report = R.layout.message_list_log_daily_report;
    /** The animated expression rows, the incoming/outgoing row frames and their expression content. */
    public static final int dynamicExpressionIncomingItemLayout = R.layout.message_list_item_incoming;
    public static final int dynamicExpressionOutgoingItemLayout = R.layout.message_list_item_outgoing;
    public static final int dynamicExpressionIncomingContentLayout = R.layout.message_list_dynamic_expression_row_content;
    public static final int dynamicExpressionOutgoingContentLayout = R.layout.message_list_dynamic_expression_row_content;
    /** The mini-program rows' card (MessageListAppBrandIncoming/OutgoingItemView). */
    public static final int appBrandIncomingLayout = R.layout.message_list_app_brand_content;
    public static final int appBrandOutgoingLayout = R.layout.message_list_app_brand_content;
    /** The attendance summary notice's content, its title and text. */
    public static final int message_list_attendance_summary_item = R.layout.message_list_attendance_summary_item;
    /** The group-naming notice's text (MessageListGuideNameGroupItemView). */
    public static final int guide_name_group_item = R.layout.guide_name_group_item;
    /** The device login application row, the card row with the application card. */
    public static final int device_apply_container_layout = R.layout.message_list_item_card;
    public static final int device_apply_content_layout = R.layout.device_apply_content;
    /** The cells of the add-member confirmation grid. */
    public static final int addMemberConfirmDetailHeaderLayout = R.layout.add_member_confirm_detail_header;
    public static final int addMemberConfirmDetailFooterLayout = R.layout.add_member_confirm_detail_footer;
    public static final int addMemberConfirmDetailGridLayout = R.layout.add_member_confirm_detail_grid;
    /** The financial-disagree member list. */
    public static final int activity_financial_agreement = R.layout.activity_financial_agreement;
    /** The bar with an icon, a title and one action button (TopOperationBarView). */
    public static final int topOperationBarLayout = R.layout.top_operation_bar;
    /** The expression preview's footer banner (ExpressionBannerView). */
    public static final int expressionBannerLayout = R.layout.expression_banner;
    /** A shared name card's content in a message row (MessageListNameCardContentItemView). */
    public static final int nameCardContentLayout = R.layout.name_card_content;
    /** The page of a member's messages in a group (SearchUserActivity), its result row and that row's view type. */
    public static final int activity_search_user = R.layout.activity_search_user;
    public static final int search_result_item_layout = R.layout.search_result_item_layout;
    public static final int search_result_item = R.id.search_result_item;
    /** The emergency notice row (the card row), its card content and the card's four kinds of rows. */
    public static final int emergencyItemLayout = R.layout.message_list_item_card;
    public static final int emergencyContentLayout = R.layout.message_list_emergency_card_content;
    public static final int emergencyHorizontalItemLayout = R.layout.emergency_horizontal_item;
    public static final int emergencyImageTextItemLayout = R.layout.emergency_image_text_item;
    public static final int emergencyJumpItemLayout = R.layout.emergency_jump_item;
    public static final int emergencyVerticalItemLayout = R.layout.emergency_vertical_item;
    /** The red envelope message's bubble (MessageListRedEnvelopeBaseItemView's content, a RedEnvelopeItemView). */
    public static final int redEnvelopeBubbleLayout = R.layout.message_list_red_envelope_bubble;
    /** A shared name card's content (MessageListNameCardIn/OutgoingBaseItemView): the card and its bottom bar. */
    public static final int nameCardItemLayout = R.layout.message_list_name_card_content;
    /** A shared colleague-circle post's content (MessageListColleagueItemView). */
    public static final int colleagueContentLayout = R.layout.message_list_colleague_content;
    // The contents of the image and video rows from someone else and of one's
    // own image (MessageListIncomingImageItemView, MessageListIncomingVideoItemView,
    // MessageListOutgoingImageItemView), and the whole row of one's own video (MessageListOutgoingVideoItemView).
    public static final int incoming_image_item = R.layout.msg_incoming_image_item;
    public static final int incoming_video_item = R.layout.msg_incoming_video_item;
    public static final int outgoingImageItem = R.layout.msg_outgoing_image_item;
    public static final int msg_outgoing_video_item = R.layout.msg_outgoing_video_item;
    // The row of a pic-text card with the sender's avatar (MessageListPicTxtCardWithHead*ItemView).
    public static final int message_list_pic_txt_card_with_head_item = R.layout.message_list_pic_txt_card_with_head_item;
    // The content of the text card rows with the sender's avatar (MessageListTxtCardWithHead*ItemView).
    public static final int message_listitem_left_new_text_card = R.layout.message_listitem_left_new_text_card;
    // The approval card row's content and the approval lines' own layout
    // (MessageListWorkFlowApplyCommonItemView, MessageListApplyCommContentItemView).
    public static final int applyCommonItemLayout = R.layout.apply_common_item_content;
    public static final int message_list_apply_comm_content_item = R.layout.message_list_apply_comm_content_item;
    // The content of the invite-new-member card row (MessageListVirtualInviteNewMemberIncomingItemView).
    public static final int memberEnterItemLayout = R.layout.message_list_member_enter_card;
    // The meeting card row (MessageListMeetingCardItemView): the card row and its card.
    public static final int message_list_meeting_card_frame = R.layout.message_list_item_card;
    public static final int message_list_meeting_card_content = R.layout.message_list_meeting_card_item_content;
    // The task card rows, which bring their whole layout (MessageListTaskBaseItemView,
    // MessageListIncomingTaskCardItemView).
    public static final int messagelist_task_base_item_view = R.layout.message_list_task_card_row;
    public static final int incoming_task_card_item = R.layout.message_list_task_card_row;
    // The content of the recommended-corp card row (MessageListVirtualRecommCorpIncomingItemView).
    public static final int virtualRecommCorpCardLayout = R.layout.message_list_virtual_recomm_corp_card;
    // The image pager's page (ShowImageViewPagerItemView).
    public static final int show_image_view_pager_item = R.layout.show_image_view_pager_item;
    // The video pager's page (ShowVideoViewPagerItemView).
    public static final int show_video_view_pager_item = R.layout.show_video_view_pager_item;
    // The team summary card (MessageListSummaryTeamInternalCardView): the card row and its content.
    public static final int summaryTeamInternalCardItem = R.layout.message_list_item_card;
    public static final int summaryTeamInternalCardContent = R.layout.message_list_summary_team_internal_card;
}
