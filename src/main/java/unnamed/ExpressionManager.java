/*
 * Keeps the catalog of built-in chat expressions, turns their text labels into icon spans, and has
 * helpers for custom emoji files. getInstance builds the instance, and its construction runs init.
 * init fills two shared static structures from one table: expressionList is the paged grid with
 * empty cells, and expressionsByName maps each label to its ExpressionItem. Text rendering reads
 * only the map. Bitmaps and cached spans live on the items and are rebuilt lazily after
 * recycleBitmaps. Custom emoji are EmojiInfo objects copied into a folder under EmojiDbHelper's
 * root and counted through the first group that EmojiManagerImpl returns.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.SparseArray;

import com.tencent.pb.emoji.storage.EmojiInfo;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.IMsgItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * All catalog state is static, so every instance sees the same list and map. Going through
 * getInstance keeps init to one run between resets.
 */
public class ExpressionManager {

    private static final String TAG = "ExpressionManager";

    /**
     * Pixel size of the DimenRes2.r dimension, resolved once when the class initialises and fixed
     * for the process, since the field is static final.
     */
    public static final int emojiSize;

    // 每页表情数
    public static final short gridWidth = (short) (EmojiManagerImpl.isHiddenGroupInList() ? 4 : 7);
    public static final short gridHeight = (short) (EmojiManagerImpl.isHiddenGroupInList() ? 2 : 3);
    /**
     * Grid cells per page are 7 × 3 = 21 normally, or 4 × 2 = 8 when
     * EmojiManagerImpl.isHiddenGroupInList() is true at class load. The choice is fixed for the
     * process because all three fields are static final.
     */
    public static final short pageSize = (short) (gridWidth * gridHeight);

    static {
        int defaultEmojiWidth = DimenRes2.r;
        emojiSize = WwUtil.getDimensionPixelSize(defaultEmojiWidth);
        Math.round(WwUtil.getDimensionPixelSize(defaultEmojiWidth) / WwUtil.getDensity() * 2.0F);
    }

    /**
     * Read by getGameExpressionCount. While it is false, that method reports zero without querying
     * EmojiDbHelper.
     */
    public static boolean gameExpressionEnabled = true;
    /**
     * It is volatile so the double-checked lock in getInstance publishes a fully constructed
     * object to other threads.
     */
    public static volatile ExpressionManager instance = null;
    /**
     * Label-to-item lookup used by every span builder. It is null until loadDefaultExpressions
     * runs and again after resetInstance, so its null state also serves as the "not yet loaded"
     * flag.
     */
    public static HashMap<String, ExpressionItem> expressionsByName = null;
    /**
     * Grid contents in display order, including the empty cells that end each page. Every init
     * call replaces it with a new list object.
     */
    public static List<ExpressionItem> expressionList = null;

    /**
     * Loaded from resources while the class initialises, so WwUtil.context must already be set or
     * class initialisation fails. The two arrays are paired by index: key i is replaced by value i
     * in replaceShortcuts.
     */
    public static String[] shortcutKeys = WwUtil.context.getResources().getStringArray(ArrayRes.a);
    public static String[] shortcutValues = WwUtil.context.getResources().getStringArray(ArrayRes.b);
    /**
     * replaceShortcuts looks for this marker before it tests any key. A position that starts with
     * it but matches no key is stepped over by its length, which is 2 characters.
     */
    public static String emojiPrefix = "/:";

    /**
     * Every construction calls init. getInstance is the path that limits this to one call until
     * resetInstance clears the instance.
     */
    public ExpressionManager() {
        init();
    }

    /**
     * Double-checked locking on the class monitor, the same lock that resetInstance holds, so two
     * threads racing here build at most one instance.
     */
    public static ExpressionManager getInstance() {
        if (instance == null) {
            synchronized (ExpressionManager.class) {
                if (instance == null) {
                    instance = new ExpressionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Records the file as a GIF in the custom-collect group (group 3), whatever its real format.
     * It then copies the file to <root>EMOJIGROUP_CUSTOM_COLLECT/<md5>. The returned EmojiInfo is
     * only returned; nothing in this method registers it anywhere.
     */
    public static EmojiInfo createCustomEmoji(String sourcePath) {
        File fileSource = new File(sourcePath);
        String emoGroupId = "EMOJIGROUP_CUSTOM_COLLECT";
        AtomicInteger atomicWidth = new AtomicInteger();
        AtomicInteger atomicHeight = new AtomicInteger();
        // The two AtomicIntegers act as out-parameters. If decodeSize leaves them untouched, the
        // width and height stay 0.
        AnimatedImageDecoder.decodeSize(sourcePath, atomicWidth, atomicHeight);
        // The file's MD5 is both its identity and its stored file name, so copying identical
        // content twice targets the same destination path.
        String md5 = Md5Util.getFileMd5(fileSource);
        EmojiInfo emojiInfo = new EmojiInfo(EmojiDbHelper.getEmojiRootPath() + emoGroupId + File.separator);
        emojiInfo.mWidth = atomicWidth.intValue();
        emojiInfo.mHeight = atomicHeight.intValue();
        emojiInfo.setName(fileSource.getName());
        emojiInfo.setMd5(md5);
        emojiInfo.setSize((int) fileSource.length());
        emojiInfo.setType(EmojiInfo.TYPE_GIF);
        emojiInfo.setGroupId(emoGroupId);
        emojiInfo.setGroup(3);
        FileUtil.copyFile(fileSource.getPath(), EmojiDbHelper.getEmojiRootPath() + emoGroupId + File.separator + md5);
        return emojiInfo;
    }

    /**
     * 是否可以使用动态表情。
     *
     * @return true: 可以，false: 不可以。
     */
    public static boolean isExpressionEnabled() {
        return EmojiManagerImpl.getInstance().isEnabled();
    }

    /**
     * The order matters here. expressionList must be a fresh empty list before
     * loadDefaultExpressions runs, because addExpressionsToList only fills an empty list.
     */
    public static void init() {
        expressionList = new ArrayList<>();
        loadDefaultExpressions();
        // The map is guaranteed non-null here, because loadDefaultExpressions either creates it or
        // returns only when it already exists.
        Logger7.info(TAG, "ExpressionManager", expressionsByName.size());
    }

    /**
     * Copies the items into expressionList in ascending key order and writes each one's code and
     * label, but only while the list is empty, so a second call does nothing. Each page ends with
     * an empty item, so it holds pageSize − 1 expressions. With pageSize 21 and the 109 items from
     * loadDefaultExpressions, five pages take 100 items in 105 entries. The last 9 items bring the
     * size to 114, and since 114 % 21 = 9, one more empty item makes 115.
     */
    public static void addExpressionsToList(SparseArray<ExpressionItem> expressions) {
        if (expressions != null && WwUtil.isEmpty(expressionList)) {
            for (int i = 0; i < expressions.size(); i++) {
                ExpressionItem expression = expressions.valueAt(i);
                // Keys 201 and above keep the raw name as their label; lower keys go through the
                // ResourceIds11.K4 format. In the one call shown, only keys 1–109 exist, so every
                // label here is formatted.
                String label = expressions.keyAt(i) >= 201 ? expression.name : WwUtil.formatString(ResourceIds11.K4, expression.name);
                expression.code = expressions.keyAt(i);
                expression.label = label;
                expressionList.add(expression);
                // the last cell of each page is left empty
                if ((expressionList.size() + 1) % pageSize == 0) {
                    expressionList.add(createEmptyItem());
                }
            }
            // A final empty cell is added only when the last page is partial, and that page is not
            // padded to full. In the example above the list ends at 115 entries, which is not a
            // multiple of 21.
            if (expressionList.size() % pageSize != 0) {
                expressionList.add(createEmptyItem());
            }
        }
    }

    /**
     * Runs at most once per load cycle: a non-null map means the table is already built, and only
     * resetInstance sets the map back to null. Each entry is keyed by its message code and built
     * from a display order, a drawable and a name. compareTo sorts by the order argument, not by
     * the key.
     */
    public static void loadDefaultExpressions() {
        if (expressionsByName != null) {
            return;
        }
        expressionsByName = new HashMap<>();
        // SparseArray keeps its keys sorted, so the later loops visit entries in ascending code
        // order whatever the insertion order.
        SparseArray<ExpressionItem> expressions = new SparseArray<>();
        // Codes 1–109 take orders 0–108 and localized names. These are the only entries placed in
        // the paged grid.
        expressions.put(1, new ExpressionItem(0, DrawableRes2.y3, WwUtil.getString(ResourceIds11.Rb)));
        expressions.put(2, new ExpressionItem(1, DrawableRes2.A2, WwUtil.getString(ResourceIds11.eb)));
        expressions.put(3, new ExpressionItem(2, DrawableRes2.o2, WwUtil.getString(ResourceIds11.xb)));
        expressions.put(4, new ExpressionItem(3, DrawableRes2.j3, WwUtil.getString(ResourceIds11.H9)));
        expressions.put(5, new ExpressionItem(4, DrawableRes2.k2, WwUtil.getString(ResourceIds11.w9)));
        expressions.put(6, new ExpressionItem(5, DrawableRes2.B3, WwUtil.getString(ResourceIds11.Ka)));
        expressions.put(7, new ExpressionItem(6, DrawableRes2.p3, WwUtil.getString(ResourceIds11.X9)));
        expressions.put(8, new ExpressionItem(7, DrawableRes2.s3, WwUtil.getString(ResourceIds11.i9)));
        expressions.put(9, new ExpressionItem(8, DrawableRes2.u3, WwUtil.getString(ResourceIds11.Gb)));
        expressions.put(10, new ExpressionItem(9, DrawableRes2.l2, WwUtil.getString(ResourceIds11.u9)));
        expressions.put(11, new ExpressionItem(10, DrawableRes2.S1, WwUtil.getString(ResourceIds11.S9)));
        expressions.put(12, new ExpressionItem(11, DrawableRes2.Q1, WwUtil.getString(ResourceIds11.L9)));
        expressions.put(13, new ExpressionItem(12, DrawableRes2.L3, WwUtil.getString(ResourceIds11.Lb)));
        expressions.put(14, new ExpressionItem(13, DrawableRes2.B2, WwUtil.getString(ResourceIds11.Kc)));
        expressions.put(15, new ExpressionItem(14, DrawableRes2.E3, WwUtil.getString(ResourceIds11.la)));
        expressions.put(16, new ExpressionItem(15, DrawableRes2.x2, WwUtil.getString(ResourceIds11.Ta)));
        expressions.put(17, new ExpressionItem(16, DrawableRes2.X1, WwUtil.getString(ResourceIds11.na)));
        expressions.put(18, new ExpressionItem(17, DrawableRes2.k3, WwUtil.getString(ResourceIds11.Hc)));
        expressions.put(19, new ExpressionItem(18, DrawableRes2.d3, WwUtil.getString(ResourceIds11.Pb)));
        expressions.put(20, new ExpressionItem(19, DrawableRes2.e2, WwUtil.getString(ResourceIds11.Ob)));
        expressions.put(21, new ExpressionItem(20, DrawableRes2.I2, WwUtil.getString(ResourceIds11.vc)));
        expressions.put(22, new ExpressionItem(21, DrawableRes2.v3, WwUtil.getString(ResourceIds11.d9)));
        expressions.put(23, new ExpressionItem(22, DrawableRes2.A3, WwUtil.getString(ResourceIds11.a9)));
        expressions.put(24, new ExpressionItem(23, DrawableRes2.p2, WwUtil.getString(ResourceIds11.Aa)));
        expressions.put(25, new ExpressionItem(24, DrawableRes2.X2, WwUtil.getString(ResourceIds11.ja)));
        expressions.put(26, new ExpressionItem(25, DrawableRes2.K2, WwUtil.getString(ResourceIds11.Z9)));
        expressions.put(27, new ExpressionItem(26, DrawableRes2.i2, WwUtil.getString(ResourceIds11.tc)));
        expressions.put(28, new ExpressionItem(27, DrawableRes2.i3, WwUtil.getString(ResourceIds11.Fc)));
        expressions.put(29, new ExpressionItem(28, DrawableRes2.n3, WwUtil.getString(ResourceIds11.kc)));
        expressions.put(30, new ExpressionItem(29, DrawableRes2.m3, WwUtil.getString(ResourceIds11.fc)));
        expressions.put(31, new ExpressionItem(30, DrawableRes2.m2, WwUtil.getString(ResourceIds11.xc)));
        expressions.put(32, new ExpressionItem(31, DrawableRes2.K3, WwUtil.getString(ResourceIds11.Fb)));
        expressions.put(33, new ExpressionItem(32, DrawableRes2.t3, WwUtil.getString(ResourceIds11.xa)));
        expressions.put(34, new ExpressionItem(33, DrawableRes2.C2, WwUtil.getString(ResourceIds11.ob)));
        expressions.put(35, new ExpressionItem(34, DrawableRes2.c2, WwUtil.getString(ResourceIds11.zc)));
        expressions.put(36, new ExpressionItem(35, DrawableRes2.C3, WwUtil.getString(ResourceIds11.p9)));
        expressions.put(37, new ExpressionItem(36, DrawableRes2.S2, WwUtil.getString(ResourceIds11.ua)));
        expressions.put(38, new ExpressionItem(37, DrawableRes2.f2, WwUtil.getString(ResourceIds11.V9)));
        expressions.put(39, new ExpressionItem(38, DrawableRes2.N3, WwUtil.getString(ResourceIds11.ba)));
        expressions.put(40, new ExpressionItem(39, DrawableRes2.T1, WwUtil.getString(ResourceIds11.rc)));
        expressions.put(41, new ExpressionItem(40, DrawableRes2.b3, WwUtil.getString(ResourceIds11.g9)));
        expressions.put(42, new ExpressionItem(41, DrawableRes2.o3, WwUtil.getString(ResourceIds11.Qb)));
        expressions.put(43, new ExpressionItem(42, DrawableRes2.G3, WwUtil.getString(ResourceIds11.za)));
        expressions.put(44, new ExpressionItem(43, DrawableRes2.w3, WwUtil.getString(ResourceIds11.nc)));
        expressions.put(45, new ExpressionItem(44, DrawableRes2.J2, WwUtil.getString(ResourceIds11.pb)));
        expressions.put(46, new ExpressionItem(45, DrawableRes2.Q3, WwUtil.getString(ResourceIds11.qa)));
        expressions.put(47, new ExpressionItem(46, DrawableRes2.D2, WwUtil.getString(ResourceIds11.cc)));
        expressions.put(48, new ExpressionItem(47, DrawableRes2.q3, WwUtil.getString(ResourceIds11.Ab)));
        expressions.put(49, new ExpressionItem(48, DrawableRes2.w2, WwUtil.getString(ResourceIds11.Ia)));
        expressions.put(50, new ExpressionItem(49, DrawableRes2.O2, WwUtil.getString(ResourceIds11.hb)));
        expressions.put(51, new ExpressionItem(50, DrawableRes2.H3, WwUtil.getString(ResourceIds11.ta)));
        expressions.put(52, new ExpressionItem(51, DrawableRes2.L2, WwUtil.getString(ResourceIds11.Eb)));
        expressions.put(53, new ExpressionItem(52, DrawableRes2.q2, WwUtil.getString(ResourceIds11.Xb)));
        expressions.put(54, new ExpressionItem(53, DrawableRes2.F2, WwUtil.getString(ResourceIds11.aa)));
        expressions.put(55, new ExpressionItem(54, DrawableRes2.s2, WwUtil.getString(ResourceIds11.Wb)));
        expressions.put(56, new ExpressionItem(55, DrawableRes2.z3, WwUtil.getString(ResourceIds11.ia)));
        expressions.put(57, new ExpressionItem(56, DrawableRes2.x3, WwUtil.getString(ResourceIds11.ga)));
        expressions.put(58, new ExpressionItem(57, DrawableRes2.j2, WwUtil.getString(ResourceIds11.Lc)));
        expressions.put(59, new ExpressionItem(58, DrawableRes2.U3, WwUtil.getString(ResourceIds11.jc)));
        expressions.put(60, new ExpressionItem(59, DrawableRes2.V2, WwUtil.getString(ResourceIds11.t9)));
        expressions.put(61, new ExpressionItem(60, DrawableRes2.z2, WwUtil.getString(ResourceIds11.ha)));
        expressions.put(62, new ExpressionItem(61, DrawableRes2.F3, WwUtil.getString(ResourceIds11.Ib)));
        expressions.put(63, new ExpressionItem(62, DrawableRes2.U2, WwUtil.getString(ResourceIds11.Ya)));
        expressions.put(64, new ExpressionItem(63, DrawableRes2.r2, WwUtil.getString(ResourceIds11.F9)));
        expressions.put(65, new ExpressionItem(64, DrawableRes2.e3, WwUtil.getString(ResourceIds11.ub)));
        expressions.put(66, new ExpressionItem(65, DrawableRes2.n2, WwUtil.getString(ResourceIds11.C9)));
        expressions.put(67, new ExpressionItem(66, DrawableRes2.R2, WwUtil.getString(ResourceIds11.Va)));
        expressions.put(68, new ExpressionItem(67, DrawableRes2.Q2, WwUtil.getString(ResourceIds11.Ra)));
        expressions.put(69, new ExpressionItem(68, DrawableRes2.T3, WwUtil.getString(ResourceIds11.Vb)));
        expressions.put(70, new ExpressionItem(69, DrawableRes2.Z1, WwUtil.getString(ResourceIds11.m9)));
        expressions.put(71, new ExpressionItem(70, DrawableRes2.R1, WwUtil.getString(ResourceIds11.b9)));
        expressions.put(72, new ExpressionItem(71, DrawableRes2.M2, WwUtil.getString(ResourceIds11.Ea)));
        expressions.put(73, new ExpressionItem(72, DrawableRes2.r3, WwUtil.getString(ResourceIds11.Hb)));
        expressions.put(74, new ExpressionItem(73, DrawableRes2.H2, WwUtil.getString(ResourceIds11.ea)));
        expressions.put(75, new ExpressionItem(74, DrawableRes2.a2, WwUtil.getString(ResourceIds11.n9)));
        expressions.put(76, new ExpressionItem(75, DrawableRes2.N2, WwUtil.getString(ResourceIds11.Nc)));
        expressions.put(77, new ExpressionItem(76, DrawableRes2.E2, WwUtil.getString(ResourceIds11.Y8)));
        expressions.put(78, new ExpressionItem(77, DrawableRes2.b2, WwUtil.getString(ResourceIds11.dc)));
        expressions.put(79, new ExpressionItem(78, DrawableRes2.G2, WwUtil.getString(ResourceIds11.pc)));
        expressions.put(80, new ExpressionItem(79, DrawableRes2.J3, WwUtil.getString(ResourceIds11.mb)));
        expressions.put(81, new ExpressionItem(80, DrawableRes2.I3, WwUtil.getString(ResourceIds11.wb)));
        expressions.put(82, new ExpressionItem(81, DrawableRes2.l3, WwUtil.getString(ResourceIds11.Tb)));
        expressions.put(83, new ExpressionItem(82, DrawableRes2.Z2, WwUtil.getString(ResourceIds11.Bb)));
        expressions.put(84, new ExpressionItem(83, DrawableRes2.h3, WwUtil.getString(ResourceIds11.e9)));
        expressions.put(85, new ExpressionItem(84, DrawableRes2.U1, WwUtil.getString(ResourceIds11.U9)));
        expressions.put(86, new ExpressionItem(85, DrawableRes2.v2, WwUtil.getString(ResourceIds11.sb)));
        expressions.put(87, new ExpressionItem(86, DrawableRes2.T2, WwUtil.getString(ResourceIds11.Xa)));
        expressions.put(88, new ExpressionItem(87, DrawableRes2.S3, WwUtil.getString(ResourceIds11.Ub)));
        expressions.put(89, new ExpressionItem(88, DrawableRes2.V1, WwUtil.getString(ResourceIds11.cb)));
        expressions.put(90, new ExpressionItem(89, DrawableRes2.h2, WwUtil.getString(ResourceIds11.pa)));
        expressions.put(91, new ExpressionItem(90, DrawableRes2.d2, WwUtil.getString(ResourceIds11.v9)));
        expressions.put(92, new ExpressionItem(91, DrawableRes2.g3, WwUtil.getString(ResourceIds11.Oa)));
        expressions.put(93, new ExpressionItem(92, DrawableRes2.R3, WwUtil.getString(ResourceIds11.A9)));
        expressions.put(94, new ExpressionItem(93, DrawableRes2.g2, WwUtil.getString(ResourceIds11.q9)));
        expressions.put(95, new ExpressionItem(94, DrawableRes2.Y1, WwUtil.getString(ResourceIds11.Bc)));
        expressions.put(96, new ExpressionItem(95, DrawableRes2.c3, WwUtil.getString(ResourceIds11.k9)));
        expressions.put(97, new ExpressionItem(96, DrawableRes2.P2, WwUtil.getString(ResourceIds11.wc)));
        expressions.put(98, new ExpressionItem(97, DrawableRes2.D3, WwUtil.getString(ResourceIds11.Jb)));
        expressions.put(99, new ExpressionItem(98, DrawableRes2.Y2, WwUtil.getString(ResourceIds11.bb)));
        expressions.put(100, new ExpressionItem(99, DrawableRes2.y2, WwUtil.getString(ResourceIds11.Ga)));
        expressions.put(101, new ExpressionItem(100, DrawableRes2.W2, WwUtil.getString(ResourceIds11.ab)));
        expressions.put(102, new ExpressionItem(101, DrawableRes2.f3, WwUtil.getString(ResourceIds11.vb)));
        expressions.put(103, new ExpressionItem(102, DrawableRes2.W1, WwUtil.getString(ResourceIds11.l9)));
        expressions.put(104, new ExpressionItem(103, DrawableRes2.u2, WwUtil.getString(ResourceIds11.R9)));
        expressions.put(105, new ExpressionItem(104, DrawableRes2.t2, WwUtil.getString(ResourceIds11.Q9)));
        expressions.put(106, new ExpressionItem(105, DrawableRes2.a3, WwUtil.getString(ResourceIds11.fb)));
        expressions.put(107, new ExpressionItem(106, DrawableRes2.P3, WwUtil.getString(ResourceIds11.Nb)));
        expressions.put(108, new ExpressionItem(107, DrawableRes2.M3, WwUtil.getString(ResourceIds11.J9)));
        expressions.put(109, new ExpressionItem(108, DrawableRes2.O3, WwUtil.getString(ResourceIds11.Ic)));
        // This call runs before codes 201 and above are added, which limits the grid to the first
        // 109 entries. The remaining codes can be reached only through expressionsByName.
        addExpressionsToList(expressions);
        // Codes 201–213 use literal character strings as names. putExpressionsToMap leaves these
        // labels unformatted, so a lookup must use the exact string. Several of them reuse a
        // drawable from the first block.
        expressions.put(201, new ExpressionItem(109, DrawableRes2.O1, "\ud83d\ude04"));
        expressions.put(202, new ExpressionItem(110, DrawableRes2.q3, "\ud83d\ude37"));
        expressions.put(203, new ExpressionItem(111, DrawableRes2.O2, "\ud83d\ude02"));
        expressions.put(204, new ExpressionItem(112, DrawableRes2.P1, "\ud83d\ude1d"));
        expressions.put(205, new ExpressionItem(113, DrawableRes2.w2, "\ud83d\ude33"));
        expressions.put(206, new ExpressionItem(114, DrawableRes2.H3, "\ud83d\ude31"));
        expressions.put(207, new ExpressionItem(115, DrawableRes2.L2, "\ud83d\ude14"));
        expressions.put(208, new ExpressionItem(116, DrawableRes2.q2, "\ud83d\ude12"));
        expressions.put(209, new ExpressionItem(117, DrawableRes2.M1, "\ud83d\udc7b"));
        expressions.put(210, new ExpressionItem(118, DrawableRes2.S3, "\ud83d\ude4f"));
        expressions.put(211, new ExpressionItem(119, DrawableRes2.N1, "\ud83d\udcaa"));
        expressions.put(212, new ExpressionItem(120, DrawableRes2.Y2, "\ud83c\udf89"));
        expressions.put(213, new ExpressionItem(121, DrawableRes2.y2, "\ud83c\udf81"));

        // Codes 317–409 add a second set of localized names. Many point at drawables already used
        // above, so different labels can render the same icon.
        expressions.put(317, new ExpressionItem(122, DrawableRes2.b4, WwUtil.getString(ResourceIds11.N9)));
        expressions.put(318, new ExpressionItem(123, DrawableRes2.I4, WwUtil.getString(ResourceIds11.wa)));
        expressions.put(319, new ExpressionItem(124, DrawableRes2.k3, WwUtil.getString(ResourceIds11.Ec)));
        expressions.put(320, new ExpressionItem(125, DrawableRes2.K4, WwUtil.getString(ResourceIds11.rb)));
        expressions.put(321, new ExpressionItem(126, DrawableRes2.M4, WwUtil.getString(ResourceIds11.Da)));
        expressions.put(322, new ExpressionItem(127, DrawableRes2.N4, WwUtil.getString(ResourceIds11.gb)));
        expressions.put(323, new ExpressionItem(128, DrawableRes2.O4, WwUtil.getString(ResourceIds11.M9)));
        expressions.put(324, new ExpressionItem(129, DrawableRes2.P4, WwUtil.getString(ResourceIds11.zb)));
        expressions.put(325, new ExpressionItem(130, DrawableRes2.Q4, WwUtil.getString(ResourceIds11.Mc)));
        expressions.put(326, new ExpressionItem(131, DrawableRes2.R4, WwUtil.getString(ResourceIds11.db)));
        expressions.put(327, new ExpressionItem(132, DrawableRes2.S4, WwUtil.getString(ResourceIds11.s9)));
        expressions.put(328, new ExpressionItem(133, DrawableRes2.T4, WwUtil.getString(ResourceIds11.W8)));
        expressions.put(329, new ExpressionItem(134, DrawableRes2.U4, WwUtil.getString(ResourceIds11.o9)));
        expressions.put(330, new ExpressionItem(135, DrawableRes2.V4, WwUtil.getString(ResourceIds11.X8)));
        expressions.put(331, new ExpressionItem(136, DrawableRes2.W4, WwUtil.getString(ResourceIds11.O9)));
        expressions.put(332, new ExpressionItem(137, DrawableRes2.J4, WwUtil.getString(ResourceIds11.fa)));
        expressions.put(333, new ExpressionItem(138, DrawableRes2.L4, WwUtil.getString(ResourceIds11.Zb)));
        expressions.put(334, new ExpressionItem(139, DrawableRes2.a4, WwUtil.getString(ResourceIds11.ib)));
        expressions.put(335, new ExpressionItem(140, DrawableRes2.d4, WwUtil.getString(ResourceIds11.yb)));
        expressions.put(336, new ExpressionItem(141, DrawableRes2.e4, WwUtil.getString(ResourceIds11.Dc)));
        expressions.put(337, new ExpressionItem(142, DrawableRes2.f4, WwUtil.getString(ResourceIds11.Pa)));
        expressions.put(338, new ExpressionItem(143, DrawableRes2.g4, WwUtil.getString(ResourceIds11.Na)));
        expressions.put(339, new ExpressionItem(144, DrawableRes2.h4, WwUtil.getString(ResourceIds11.bc)));
        expressions.put(340, new ExpressionItem(145, DrawableRes2.i4, WwUtil.getString(ResourceIds11.lb)));
        expressions.put(341, new ExpressionItem(146, DrawableRes2.j4, WwUtil.getString(ResourceIds11.x9)));
        expressions.put(342, new ExpressionItem(147, DrawableRes2.k4, WwUtil.getString(ResourceIds11.f9)));
        expressions.put(343, new ExpressionItem(148, DrawableRes2.l4, WwUtil.getString(ResourceIds11.sa)));
        expressions.put(344, new ExpressionItem(149, DrawableRes2.m4, WwUtil.getString(ResourceIds11.mc)));
        expressions.put(345, new ExpressionItem(150, DrawableRes2.n4, WwUtil.getString(ResourceIds11.ic)));
        expressions.put(346, new ExpressionItem(151, DrawableRes2.N2, WwUtil.getString(ResourceIds11.Sb)));
        expressions.put(347, new ExpressionItem(152, DrawableRes2.o4, WwUtil.getString(ResourceIds11.da)));
        expressions.put(348, new ExpressionItem(153, DrawableRes2.p4, WwUtil.getString(ResourceIds11.y9)));
        expressions.put(349, new ExpressionItem(154, DrawableRes2.q4, WwUtil.getString(ResourceIds11.Db)));
        expressions.put(350, new ExpressionItem(155, DrawableRes2.r4, WwUtil.getString(ResourceIds11.sc)));
        expressions.put(351, new ExpressionItem(156, DrawableRes2.s4, WwUtil.getString(ResourceIds11.z9)));
        expressions.put(352, new ExpressionItem(157, DrawableRes2.t4, WwUtil.getString(ResourceIds11.D9)));
        expressions.put(353, new ExpressionItem(158, DrawableRes2.u4, WwUtil.getString(ResourceIds11.Qa)));
        expressions.put(354, new ExpressionItem(159, DrawableRes2.v4, WwUtil.getString(ResourceIds11.Y9)));
        expressions.put(355, new ExpressionItem(160, DrawableRes2.w4, WwUtil.getString(ResourceIds11.Ma)));
        expressions.put(356, new ExpressionItem(161, DrawableRes2.x4, WwUtil.getString(ResourceIds11.jb)));
        expressions.put(357, new ExpressionItem(162, DrawableRes2.z4, WwUtil.getString(ResourceIds11.c9)));
        expressions.put(358, new ExpressionItem(163, DrawableRes2.A4, WwUtil.getString(ResourceIds11.kb)));
        expressions.put(359, new ExpressionItem(164, DrawableRes2.C4, WwUtil.getString(ResourceIds11.ac)));
        expressions.put(360, new ExpressionItem(165, DrawableRes2.D4, WwUtil.getString(ResourceIds11.E9)));
        expressions.put(361, new ExpressionItem(166, DrawableRes2.E4, WwUtil.getString(ResourceIds11.hc)));
        expressions.put(362, new ExpressionItem(167, DrawableRes2.F4, WwUtil.getString(ResourceIds11.ec)));
        expressions.put(363, new ExpressionItem(168, DrawableRes2.G4, WwUtil.getString(ResourceIds11.Wa)));
        expressions.put(364, new ExpressionItem(169, DrawableRes2.H4, WwUtil.getString(ResourceIds11.Sa)));
        expressions.put(365, new ExpressionItem(170, DrawableRes2.z2, WwUtil.getString(ResourceIds11.P9)));
        expressions.put(366, new ExpressionItem(171, DrawableRes2.B4, WwUtil.getString(ResourceIds11.Yb)));
        expressions.put(367, new ExpressionItem(172, DrawableRes2.y4, WwUtil.getString(ResourceIds11.Za)));
        expressions.put(368, new ExpressionItem(173, DrawableRes2.c4, WwUtil.getString(ResourceIds11.Ja)));
        expressions.put(369, new ExpressionItem(174, DrawableRes2.V3, WwUtil.getString(ResourceIds11.Pc)));
        expressions.put(370, new ExpressionItem(175, DrawableRes2.W3, WwUtil.getString(ResourceIds11.W9)));
        expressions.put(371, new ExpressionItem(176, DrawableRes2.j3, WwUtil.getString(ResourceIds11.I9)));
        expressions.put(372, new ExpressionItem(177, DrawableRes2.B3, WwUtil.getString(ResourceIds11.La)));
        expressions.put(373, new ExpressionItem(178, DrawableRes2.s3, WwUtil.getString(ResourceIds11.j9)));
        expressions.put(374, new ExpressionItem(179, DrawableRes2.S1, WwUtil.getString(ResourceIds11.T9)));
        expressions.put(375, new ExpressionItem(180, DrawableRes2.L3, WwUtil.getString(ResourceIds11.Mb)));
        expressions.put(376, new ExpressionItem(181, DrawableRes2.E3, WwUtil.getString(ResourceIds11.ma)));
        expressions.put(377, new ExpressionItem(182, DrawableRes2.x2, WwUtil.getString(ResourceIds11.Ua)));
        expressions.put(378, new ExpressionItem(183, DrawableRes2.X1, WwUtil.getString(ResourceIds11.oa)));
        expressions.put(379, new ExpressionItem(184, DrawableRes2.X2, WwUtil.getString(ResourceIds11.ka)));
        expressions.put(380, new ExpressionItem(185, DrawableRes2.i2, WwUtil.getString(ResourceIds11.uc)));
        expressions.put(381, new ExpressionItem(186, DrawableRes2.i3, WwUtil.getString(ResourceIds11.Gc)));
        expressions.put(382, new ExpressionItem(187, DrawableRes2.n3, WwUtil.getString(ResourceIds11.lc)));
        expressions.put(383, new ExpressionItem(188, DrawableRes2.m3, WwUtil.getString(ResourceIds11.gc)));
        expressions.put(384, new ExpressionItem(189, DrawableRes2.m2, WwUtil.getString(ResourceIds11.yc)));
        expressions.put(385, new ExpressionItem(190, DrawableRes2.t3, WwUtil.getString(ResourceIds11.ya)));
        expressions.put(386, new ExpressionItem(191, DrawableRes2.c2, WwUtil.getString(ResourceIds11.Ac)));
        expressions.put(387, new ExpressionItem(192, DrawableRes2.S2, WwUtil.getString(ResourceIds11.va)));
        expressions.put(388, new ExpressionItem(193, DrawableRes2.N3, WwUtil.getString(ResourceIds11.ca)));
        expressions.put(389, new ExpressionItem(194, DrawableRes2.b3, WwUtil.getString(ResourceIds11.h9)));
        expressions.put(390, new ExpressionItem(195, DrawableRes2.w3, WwUtil.getString(ResourceIds11.oc)));
        expressions.put(391, new ExpressionItem(196, DrawableRes2.J2, WwUtil.getString(ResourceIds11.qb)));
        expressions.put(392, new ExpressionItem(197, DrawableRes2.Q3, WwUtil.getString(ResourceIds11.ra)));
        expressions.put(393, new ExpressionItem(198, DrawableRes2.R3, WwUtil.getString(ResourceIds11.B9)));
        expressions.put(394, new ExpressionItem(199, DrawableRes2.N2, WwUtil.getString(ResourceIds11.Oc)));
        expressions.put(395, new ExpressionItem(200, DrawableRes2.E2, WwUtil.getString(ResourceIds11.Z8)));
        expressions.put(396, new ExpressionItem(201, DrawableRes2.Y1, WwUtil.getString(ResourceIds11.Cc)));
        expressions.put(397, new ExpressionItem(202, DrawableRes2.D3, WwUtil.getString(ResourceIds11.Kb)));
        expressions.put(398, new ExpressionItem(203, DrawableRes2.G2, WwUtil.getString(ResourceIds11.qc)));
        expressions.put(399, new ExpressionItem(204, DrawableRes2.J3, WwUtil.getString(ResourceIds11.nb)));
        expressions.put(400, new ExpressionItem(205, DrawableRes2.Z2, WwUtil.getString(ResourceIds11.Cb)));
        expressions.put(401, new ExpressionItem(206, DrawableRes2.v2, WwUtil.getString(ResourceIds11.tb)));
        expressions.put(402, new ExpressionItem(207, DrawableRes2.M3, WwUtil.getString(ResourceIds11.K9)));
        expressions.put(403, new ExpressionItem(208, DrawableRes2.O3, WwUtil.getString(ResourceIds11.Jc)));
        expressions.put(404, new ExpressionItem(209, DrawableRes2.y2, WwUtil.getString(ResourceIds11.Ha)));
        expressions.put(405, new ExpressionItem(210, DrawableRes2.f3, WwUtil.getString(ResourceIds11.G9)));
        expressions.put(406, new ExpressionItem(211, DrawableRes2.X1, WwUtil.getString(ResourceIds11.Fa)));
        expressions.put(407, new ExpressionItem(212, DrawableRes2.Z3, WwUtil.getString(ResourceIds11.Ba)));
        expressions.put(408, new ExpressionItem(213, DrawableRes2.Z3, WwUtil.getString(ResourceIds11.Ca)));
        expressions.put(409, new ExpressionItem(214, DrawableRes2.Y3, WwUtil.getString(ResourceIds11.r9)));
        // Codes 410–541 add English names, and some repeat, for instance "Hey" at 470 and 519. The
        // map is keyed by label, so on an equal label the entry with the higher code replaces the
        // earlier one.
        expressions.put(410, new ExpressionItem(215, DrawableRes2.y3, "Smile"));
        expressions.put(411, new ExpressionItem(216, DrawableRes2.y3, "smile"));
        expressions.put(412, new ExpressionItem(217, DrawableRes2.A2, "Grimace"));
        expressions.put(413, new ExpressionItem(218, DrawableRes2.o2, "Drool"));
        expressions.put(414, new ExpressionItem(219, DrawableRes2.j3, "Scowl"));
        expressions.put(415, new ExpressionItem(220, DrawableRes2.k2, "CoolGuy"));
        expressions.put(416, new ExpressionItem(221, DrawableRes2.B3, "Sob"));
        expressions.put(417, new ExpressionItem(222, DrawableRes2.p3, "Shy"));
        expressions.put(418, new ExpressionItem(223, DrawableRes2.s3, "Silent"));
        expressions.put(419, new ExpressionItem(224, DrawableRes2.u3, "Sleep"));
        expressions.put(420, new ExpressionItem(225, DrawableRes2.l2, "Cry"));
        expressions.put(421, new ExpressionItem(226, DrawableRes2.S1, "Awkward"));
        expressions.put(422, new ExpressionItem(227, DrawableRes2.Q1, "Angry"));
        expressions.put(423, new ExpressionItem(228, DrawableRes2.L3, "Tongue"));
        expressions.put(424, new ExpressionItem(229, DrawableRes2.B2, "Grin"));
        expressions.put(425, new ExpressionItem(230, DrawableRes2.E3, "Surprise"));
        expressions.put(426, new ExpressionItem(231, DrawableRes2.x2, "Frown"));
        expressions.put(427, new ExpressionItem(232, DrawableRes2.X1, "Blush"));
        expressions.put(428, new ExpressionItem(233, DrawableRes2.k3, "Scream"));
        expressions.put(429, new ExpressionItem(234, DrawableRes2.d3, "Puke"));
        expressions.put(430, new ExpressionItem(235, DrawableRes2.e2, "Chuckle"));
        expressions.put(431, new ExpressionItem(236, DrawableRes2.I2, "Joyful"));
        expressions.put(432, new ExpressionItem(237, DrawableRes2.v3, "Slight"));
        expressions.put(433, new ExpressionItem(238, DrawableRes2.A3, "Smug"));
        expressions.put(434, new ExpressionItem(239, DrawableRes2.p2, "Drowsy"));
        expressions.put(435, new ExpressionItem(240, DrawableRes2.X2, "Panic"));
        expressions.put(436, new ExpressionItem(241, DrawableRes2.c4, "Sweat"));
        expressions.put(437, new ExpressionItem(242, DrawableRes2.K2, "Laugh"));
        expressions.put(438, new ExpressionItem(243, DrawableRes2.i2, "Commando"));
        expressions.put(439, new ExpressionItem(244, DrawableRes2.z2, "Determined"));
        expressions.put(440, new ExpressionItem(245, DrawableRes2.i3, "Scold"));
        expressions.put(441, new ExpressionItem(246, DrawableRes2.n3, "Shocked"));
        expressions.put(442, new ExpressionItem(247, DrawableRes2.m3, "Shhh"));
        expressions.put(443, new ExpressionItem(248, DrawableRes2.m2, "Dizzy"));
        expressions.put(444, new ExpressionItem(249, DrawableRes2.K3, "Toasted"));
        expressions.put(445, new ExpressionItem(250, DrawableRes2.t3, "Skull"));
        expressions.put(446, new ExpressionItem(251, DrawableRes2.C2, "Hammer"));
        expressions.put(447, new ExpressionItem(252, DrawableRes2.c2, "Bye"));
        expressions.put(448, new ExpressionItem(253, DrawableRes2.c2, "Wave"));
        expressions.put(449, new ExpressionItem(254, DrawableRes2.C3, "Speechless"));
        expressions.put(450, new ExpressionItem(255, DrawableRes2.S2, "NosePick"));
        expressions.put(451, new ExpressionItem(256, DrawableRes2.f2, "Clap"));
        expressions.put(452, new ExpressionItem(257, DrawableRes2.N3, "Trick"));
        expressions.put(453, new ExpressionItem(258, DrawableRes2.V3, "Bah！L"));
        expressions.put(454, new ExpressionItem(259, DrawableRes2.T1, "Bah! R"));
        expressions.put(455, new ExpressionItem(260, DrawableRes2.T1, "Bah！R"));
        expressions.put(456, new ExpressionItem(261, DrawableRes2.W3, "Yawn"));
        expressions.put(457, new ExpressionItem(262, DrawableRes2.b3, "Pooh-pooh"));
        expressions.put(458, new ExpressionItem(263, DrawableRes2.o3, "Shrunken"));
        expressions.put(459, new ExpressionItem(264, DrawableRes2.G3, "TearingUp"));
        expressions.put(460, new ExpressionItem(265, DrawableRes2.w3, "Sly"));
        expressions.put(461, new ExpressionItem(266, DrawableRes2.J2, "Kiss"));
        expressions.put(462, new ExpressionItem(267, DrawableRes2.Q3, "Whimper"));
        expressions.put(463, new ExpressionItem(268, DrawableRes2.D2, "Happy"));
        expressions.put(464, new ExpressionItem(269, DrawableRes2.q3, "Sick"));
        expressions.put(465, new ExpressionItem(270, DrawableRes2.w2, "Flushed"));
        expressions.put(466, new ExpressionItem(271, DrawableRes2.O2, "LOL"));
        expressions.put(467, new ExpressionItem(272, DrawableRes2.H3, "Terror"));
        expressions.put(468, new ExpressionItem(273, DrawableRes2.L2, "Letdown"));
        expressions.put(469, new ExpressionItem(274, DrawableRes2.q2, "Duh"));
        expressions.put(470, new ExpressionItem(275, DrawableRes2.F2, "Hey"));
        expressions.put(471, new ExpressionItem(276, DrawableRes2.s2, "Facepalm"));
        expressions.put(472, new ExpressionItem(277, DrawableRes2.z3, "Smirk"));
        expressions.put(473, new ExpressionItem(278, DrawableRes2.x3, "Smart"));
        expressions.put(474, new ExpressionItem(279, DrawableRes2.j2, "Concerned"));
        expressions.put(475, new ExpressionItem(280, DrawableRes2.U3, "Yeah!"));
        expressions.put(476, new ExpressionItem(281, DrawableRes2.z2, "GonlookeroForIt"));
        expressions.put(477, new ExpressionItem(282, DrawableRes2.F3, "Sweets"));
        expressions.put(478, new ExpressionItem(283, DrawableRes2.T3, "WOW"));
        expressions.put(479, new ExpressionItem(284, DrawableRes2.Z1, "Boring"));
        expressions.put(480, new ExpressionItem(285, DrawableRes2.R1, "Awesome"));
        expressions.put(481, new ExpressionItem(286, DrawableRes2.M2, "LeMeSee"));
        expressions.put(482, new ExpressionItem(287, DrawableRes2.M2, "LetMeSee"));
        expressions.put(483, new ExpressionItem(288, DrawableRes2.r3, "Sigh"));
        expressions.put(484, new ExpressionItem(289, DrawableRes2.H2, "Hurt"));
        expressions.put(485, new ExpressionItem(290, DrawableRes2.a2, "Broken"));
        expressions.put(486, new ExpressionItem(291, DrawableRes2.Y2, "Party"));
        expressions.put(487, new ExpressionItem(292, DrawableRes2.y2, "Gift"));
        expressions.put(488, new ExpressionItem(293, DrawableRes2.t2, "Firecracker"));
        expressions.put(489, new ExpressionItem(294, DrawableRes2.g2, "Cleaver"));
        expressions.put(490, new ExpressionItem(295, DrawableRes2.B4, "Watermelon"));
        expressions.put(491, new ExpressionItem(296, DrawableRes2.V1, "Beer"));
        expressions.put(492, new ExpressionItem(297, DrawableRes2.h2, "Coffee"));
        expressions.put(493, new ExpressionItem(298, DrawableRes2.a3, "Pig"));
        expressions.put(494, new ExpressionItem(299, DrawableRes2.g3, "Rose"));
        expressions.put(495, new ExpressionItem(300, DrawableRes2.R3, "Wilt"));
        expressions.put(496, new ExpressionItem(301, DrawableRes2.N2, "Lips"));
        expressions.put(497, new ExpressionItem(302, DrawableRes2.E2, "Heart"));
        expressions.put(498, new ExpressionItem(303, DrawableRes2.b2, "BrokenHeart"));
        expressions.put(499, new ExpressionItem(304, DrawableRes2.d2, "Cake"));
        expressions.put(500, new ExpressionItem(305, DrawableRes2.Y1, "Bomb"));
        expressions.put(501, new ExpressionItem(306, DrawableRes2.c3, "Poop"));
        expressions.put(502, new ExpressionItem(307, DrawableRes2.P2, "Moon"));
        expressions.put(503, new ExpressionItem(308, DrawableRes2.D3, "Sun"));
        expressions.put(504, new ExpressionItem(309, DrawableRes2.G2, "Hug"));
        expressions.put(505, new ExpressionItem(310, DrawableRes2.J3, "ThumbsUp"));
        expressions.put(506, new ExpressionItem(311, DrawableRes2.I3, "ThumbsDown"));
        expressions.put(507, new ExpressionItem(312, DrawableRes2.l3, "Shake"));
        expressions.put(508, new ExpressionItem(313, DrawableRes2.Z2, "Peace"));
        expressions.put(509, new ExpressionItem(314, DrawableRes2.h3, "Fight"));
        expressions.put(510, new ExpressionItem(315, DrawableRes2.h3, "Salute"));
        expressions.put(511, new ExpressionItem(316, DrawableRes2.U1, "Beckon"));
        expressions.put(512, new ExpressionItem(317, DrawableRes2.v2, "Fist"));
        expressions.put(513, new ExpressionItem(318, DrawableRes2.T2, "OK"));
        expressions.put(514, new ExpressionItem(319, DrawableRes2.S3, "Worship"));
        expressions.put(515, new ExpressionItem(320, DrawableRes2.P3, "Waddle"));
        expressions.put(516, new ExpressionItem(321, DrawableRes2.M3, "Tremble"));
        expressions.put(517, new ExpressionItem(322, DrawableRes2.y4, "Aaagh!"));
        expressions.put(518, new ExpressionItem(323, DrawableRes2.O3, "Twirl"));
        expressions.put(519, new ExpressionItem(324, DrawableRes2.F2, "Hey"));
        expressions.put(520, new ExpressionItem(325, DrawableRes2.z3, "Smirk"));
        expressions.put(521, new ExpressionItem(326, DrawableRes2.x3, "Smart"));
        expressions.put(522, new ExpressionItem(327, DrawableRes2.X3, "Moue"));
        expressions.put(523, new ExpressionItem(328, DrawableRes2.X3, "Concerned"));
        expressions.put(524, new ExpressionItem(329, DrawableRes2.Y3, "Tea"));
        expressions.put(525, new ExpressionItem(330, DrawableRes2.W2, "Packet"));
        expressions.put(526, new ExpressionItem(331, DrawableRes2.Z3, "Candle"));
        expressions.put(527, new ExpressionItem(332, DrawableRes2.N2, "Smooch"));
        expressions.put(528, new ExpressionItem(333, DrawableRes2.V2, "Onlooker"));
        expressions.put(529, new ExpressionItem(334, DrawableRes2.z2, "GoForIt"));
        expressions.put(530, new ExpressionItem(335, DrawableRes2.F3, "Sweats"));
        expressions.put(531, new ExpressionItem(336, DrawableRes2.U2, "OMG"));
        expressions.put(532, new ExpressionItem(337, DrawableRes2.r2, "Emm"));
        expressions.put(533, new ExpressionItem(338, DrawableRes2.e3, "Respect"));
        expressions.put(534, new ExpressionItem(339, DrawableRes2.n2, "Doge"));
        expressions.put(535, new ExpressionItem(340, DrawableRes2.R2, "NoProb"));
        expressions.put(536, new ExpressionItem(341, DrawableRes2.Q2, "MyBad"));
        expressions.put(537, new ExpressionItem(342, DrawableRes2.T3, "Wow"));
        expressions.put(538, new ExpressionItem(343, DrawableRes2.f3, "Rich"));
        expressions.put(539, new ExpressionItem(344, DrawableRes2.W1, "Blessing"));
        expressions.put(540, new ExpressionItem(345, DrawableRes2.u2, "Fireworks"));
        expressions.put(541, new ExpressionItem(346, DrawableRes2.a4, "Pup"));
        // The label map is filled only after every code is in the array, so any entry, in the grid
        // or not, can be looked up by label.
        putExpressionsToMap(expressions);
    }

    /**
     * Fills expressionsByName once; if the map is already non-empty it returns at once. Codes
     * 201–316 keep their raw name as label, and every other code is formatted with
     * ResourceIds11.K4. Code and label are written onto the item itself, so for codes 1–109 the
     * grid and the map share the same objects with identical values. Entries are visited in
     * ascending code order and put replaces on an equal label, so the highest code wins.
     */
    public static void putExpressionsToMap(SparseArray<ExpressionItem> expressionItems) {
        if (expressionsByName.size() > 0) return;
        for (int i = 0; i < expressionItems.size(); i++) {
            ExpressionItem item = expressionItems.valueAt(i);
            String label;
            if (expressionItems.keyAt(i) >= 317) {
                label = WwUtil.formatString(ResourceIds11.K4, item.name);
            } else if (expressionItems.keyAt(i) >= 201) {
                label = item.name;
            } else {
                label = WwUtil.formatString(ResourceIds11.K4, item.name);
            }
            item.code = expressionItems.keyAt(i);
            item.label = label;
            expressionsByName.put(label, item);
        }
    }

    /**
     * Counts only non-game emoji in the first group. A count of 500 or more is treated as full.
     */
    public static boolean isExpressionCountFull() {
        return getInstance().countExpressions(false) >= 500;
    }

    /**
     * The span's text is the item's label and the icon covers all of it, so copying the text
     * yields the label. The bitmap is loaded and scaled on every call rather than taken from the
     * item's cached bitmap field.
     */
    public static CharSequence buildImageSpan(ExpressionItem expressionItem) {
        ImageSpan span = new ImageSpan(WwUtil.context, getBitmap2(expressionItem));
        SpannableString spannableString = new SpannableString(expressionItem.label);
        spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static boolean canSendExpression(Activity activity, long chatId) {
        return true;
    }

    /**
     * When the collection is full, this shows a message dialog built from strings ResourceIds11.S7
     * and X3, then returns false. The dialog is already on screen when the caller sees the result.
     */
    public static boolean checkCanAddExpression(Activity activity) {
        if (!isExpressionCountFull()) {
            return true;
        }
        DialogUtil.showMessage(activity, null, WwUtil.getString(ResourceIds11.S7), WwUtil.getString(ResourceIds11.X3), null);
        return false;
    }

    /**
     * Clears the instance and the map under the class lock but leaves expressionList alone. The
     * next getInstance builds a new instance whose init replaces the list and reloads the whole
     * table.
     */
    public static synchronized void resetInstance() {
        instance = null;
        expressionsByName = null;
    }

    /**
     * 替换掉原有的 "/::@"格式之类的表情符
     * 统一替换为"["表情"]"这种格式
     */
    public static String replaceShortcuts(String input) {
        // Scans from each occurrence of emojiPrefix and tries shortcutKeys in array order. The
        // first key that matches at that position is replaced by the value at the same index. Null
        // or empty input, and input without the prefix, come back as the same object.
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        int index = input.indexOf(emojiPrefix);
        if (index < 0) {
            return input;
        }
        StringBuilder inputBuilder = new StringBuilder(input);
        while (index >= 0 && index < inputBuilder.length()) {
            int nextIndex = index;

            // The loop is bounded by both arrays, so if their lengths differ the extra entries are
            // never used. Because the first match wins, an earlier key shadows any later key that
            // starts with it.
            for (int i = 0; i < shortcutKeys.length && i < shortcutValues.length; i++) {
                if (index + shortcutKeys[i].length() <= inputBuilder.length() && inputBuilder.substring(index, index + shortcutKeys[i].length()).equals(shortcutKeys[i])) {
                    inputBuilder.replace(index, index + shortcutKeys[i].length(), shortcutValues[i]);
                    // Scanning resumes after the inserted value, so replacement text is never
                    // rescanned. If a four-character key matches at index 3 and its value is five
                    // characters long, the next search starts at 3 + 5 = 8.
                    nextIndex = index + shortcutValues[i].length();
                    break;
                }
            }

            // No key matched here, so the scan steps over the prefix. Without this step, indexOf
            // would find the same index again and the loop would never end.
            if (index == nextIndex) {
                nextIndex += emojiPrefix.length();
            }

            index = inputBuilder.indexOf(emojiPrefix, nextIndex);
            // The loop stops once the resume point reaches the end of the text. Otherwise, indexOf
            // returning −1 ends it through the while condition.
            if (nextIndex >= inputBuilder.length()) {
                break;
            }
        }
        return inputBuilder.toString();
    }

    /**
     * Attaches an ExpressionSpan to each bracketed run whose full text, brackets included, is a
     * label in expressionsByName. All other text stays plain characters, and null or empty input
     * is returned unchanged.
     */
    public static CharSequence buildTextWithEmoticons(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        SpannableString spannable = new SpannableString(input);
        StringUtils3.removeSpans(spannable, ExpressionSpan.class);
        int start = 0;
        int end = 0;

        while (WwUtil.isInRange(0L, spannable.length(), start) && WwUtil.isInRange(0L, spannable.length(), end)) {
            // Each '[' is searched for from the previous ']'. For "ab[xy]c", start is 2, end is 5,
            // and the candidate "[xy]" covers indices 2 to 5.
            start = TextUtils.indexOf(spannable, '[', end, spannable.length());

            if (!WwUtil.isInRange(0L, spannable.length(), start)) {
                break;
            }
            end = TextUtils.indexOf(spannable, ']', start, spannable.length());

            // Only a ']' after the '[' forms a candidate, and the pair is tried exactly as found.
            // Text that is not a label gets no span, and the scan moves on from its ']'.
            if (end > start) {
                String emoString = TextUtils.substring(spannable, start, end + 1);

                if (!TextUtils.isEmpty(emoString)) {
                    // The padding is 16 dp converted to pixels by WwUtil.dip2px.
                    ExpressionSpan span = getInstance().createExpressionSpan(emoString, WwUtil.dip2px(16.0F));
                    if (span != null) {
                        // The span ends at start plus the candidate's length, which is end + 1, so
                        // the closing bracket is covered too.
                        spannable.setSpan(span, start, start + emoString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        return spannable;
    }

    /**
     * The code stays 0, so isPlaceholder is true and getSpan draws the placeholder instead of an
     * icon.
     */
    public static ExpressionItem createEmptyItem() {
        return new ExpressionItem(0, 0, "");
    }

    /**
     * Draws drawable DrawableRes2.X4 over the text of string ResourceIds11.Id. Empty grid cells
     * use this span from getSpan.
     */
    public static CharSequence createPlaceholderSpan() {
        ImageSpan span = new ImageSpan(WwUtil.context, DrawableRes2.X4);
        SpannableString spannable = new SpannableString(WwUtil.getString(ResourceIds11.Id));
        spannable.setSpan(span, 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * The parameter is an MD5 string, looked up in EmojiDbHelper's storage.
     */
    public static EmojiInfo getEmojiInfo(String uniqueId) {
        return EmojiDbHelper.getStorage().getByMd5(uniqueId);
    }

    /**
     * Returns an empty string, not the label, when the icon id is below 1 or the label is empty.
     * Otherwise it wraps the label in a span from createExpressionSpan. That method looks the
     * label up again in expressionsByName, so the icon id passed here only gates the call.
     */
    public static CharSequence buildExpressionSpan(int iconResId, CharSequence label, int size) {
        if (iconResId >= 1 && !TextUtils.isEmpty(label)) {
            ExpressionSpan span = getInstance().createExpressionSpan(label, size);
            SpannableString spannable = new SpannableString(StringUtils3.toStringSafe(label));
            spannable.setSpan(span, 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannable;
        }
        return "";
    }

    /**
     * Returns null for an empty path or for a path that is not an existing regular file. A GIF is
     * handled like createCustomEmoji but keeps the detected type. Other images are copied under
     * their MD5 and then decoded into a static bitmap, whose size becomes the width and height.
     * After that, the stored identity switches to a file named <md5>_thumb in the same folder.
     */
    public static EmojiInfo createEmojiInfoFromFile(String tempPath, boolean isThumbnail) {
        if (TextUtils.isEmpty(tempPath)) return null;
        File file = new File(tempPath);
        if (!file.exists() || !file.isFile()) return null;
        String md5 = Md5Util.getFileMd5(file);
        int type = AnimatedImageDecoder.getImageType(tempPath);
        EmojiInfo emojiInfo = null;

        if (EmojiInfo.TYPE_GIF == type) {
            AtomicInteger atomicWidth = new AtomicInteger();
            AtomicInteger atomicHeight = new AtomicInteger();
            AnimatedImageDecoder.decodeSize(tempPath, atomicWidth, atomicHeight);
            emojiInfo = new EmojiInfo(EmojiDbHelper.getEmojiRootPath() + "EMOJIGROUP_CUSTOM_COLLECT" + File.separator);
            emojiInfo.mWidth = atomicWidth.intValue();
            emojiInfo.mHeight = atomicHeight.intValue();
            emojiInfo.setName(file.getName());
            emojiInfo.setMd5(md5);
            emojiInfo.setSize((int) file.length());
            emojiInfo.setType(type);
            emojiInfo.setGroupId("EMOJIGROUP_CUSTOM_COLLECT");
            emojiInfo.setGroup(3);
            FileUtil.copyFile(file.getPath(), EmojiDbHelper.getEmojiRootPath() + "EMOJIGROUP_CUSTOM_COLLECT" + File.separator + md5);
        } else {
            emojiInfo = new EmojiInfo(EmojiDbHelper.getEmojiRootPath() + "EMOJIGROUP_CUSTOM_COLLECT" + File.separator);
            emojiInfo.setName(file.getName());
            emojiInfo.setMd5(md5);
            emojiInfo.setSize((int) file.length());
            emojiInfo.setType(type);
            emojiInfo.setGroupId("EMOJIGROUP_CUSTOM_COLLECT");
            emojiInfo.setGroup(3);
            FileUtil.copyFile(file.getPath(), EmojiDbHelper.getEmojiRootPath() + "EMOJIGROUP_CUSTOM_COLLECT" + File.separator + md5);
            // This decode runs after the copy and after setMd5, with isThumbnail passed through
            // unchanged.
            Bitmap bitmap = emojiInfo.getStaticBitmap(WwUtil.context, true, null, false, true, isThumbnail);
            Point size = ImageUtils.getBitmapSize(bitmap);
            emojiInfo.mWidth = size.x;
            emojiInfo.mHeight = size.y;
            // From here on, the returned EmojiInfo describes the thumbnail file. If the source's
            // MD5 is m and the thumbnail's is t, the file m_thumb is renamed to t_thumb, and
            // getMd5 and the size then refer to it.
            File bitmapFile = new File(EmojiDbHelper.getEmojiRootPath() + "EMOJIGROUP_CUSTOM_COLLECT" + File.separator + md5 + "_thumb");
            String bitmapMd5 = Md5Util.getFileMd5(bitmapFile);
            emojiInfo.setMd5(bitmapMd5);
            emojiInfo.setSize((int) bitmapFile.length());
            File newFile = new File(EmojiDbHelper.getEmojiRootPath() + "EMOJIGROUP_CUSTOM_COLLECT" + File.separator + bitmapMd5 + "_thumb");
            bitmapFile.renameTo(newFile);
            Logger7.debug(TAG, "getEmojiInfo", size, bitmap, emojiInfo);
        }
        return emojiInfo;
    }

    public static Bitmap getBitmap2(ExpressionItem expressionItem) {
        return loadBitmap(expressionItem, null);
    }

    /**
     * Chooses the source by code. Codes 1001 and above are custom emoji fetched through
     * EmojiManagerImpl and scaled to the DimenRes2.N size; lower codes use the item's drawable
     * scaled to DimenRes2.P. Both results are square. Any exception, such as a ClassCastException
     * when the drawable is not a BitmapDrawable, is logged with the item's emoji MD5 and gives a
     * null result.
     */
    public static Bitmap loadBitmap(ExpressionItem expressionItem, EmojiInfo.BitmapCallback callback) {
        int code = expressionItem.code;
        Bitmap bitmap = null;
        try {
            if (code >= 1001) { // 自定义表情
                Bitmap original = EmojiManagerImpl.getInstance().getEmojiBitmap(expressionItem.getEmojiInfo(), callback);
                int dimenId = DimenRes2.N;
                // Scaling produces a new bitmap on each call. getBitmap3 stores that bitmap on the
                // item, while buildImageSpan hands it straight to the span.
                bitmap = Bitmap.createScaledBitmap(original, WwUtil.getDimensionPixelSize(dimenId), WwUtil.getDimensionPixelSize(dimenId), true);
            } else if (code >= 201) {
                Bitmap original = ((BitmapDrawable) WwUtil.getDrawable(expressionItem.iconResId)).getBitmap();
                int dimenId = DimenRes2.P;
                bitmap = Bitmap.createScaledBitmap(original, WwUtil.getDimensionPixelSize(dimenId), WwUtil.getDimensionPixelSize(dimenId), true);
            } else {
                Bitmap original = ((BitmapDrawable) WwUtil.getDrawable(expressionItem.iconResId)).getBitmap();
                int dimenId = DimenRes2.P;
                bitmap = Bitmap.createScaledBitmap(original, WwUtil.getDimensionPixelSize(dimenId), WwUtil.getDimensionPixelSize(dimenId), true);
            }
        } catch (Exception e) {
            Logger7.warn(TAG, "getImageBitmap", EmojiInfo.getMd5(expressionItem.getEmojiInfo()), e);
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Emojis of groups 3, 4 and 5 are only usable while they are in the emoji list.
     */
    public boolean isEmojiUsable(final EmojiInfo emojiInfo) {
        // A null emoji gives false. For groups 3 to 5, membership is checked against
        // getEmojiInfos, which holds only the non-game emoji of the first group, and an empty list
        // also gives false. The contains check relies on EmojiInfo.equals.
        if (emojiInfo != null) {
            if (3 != emojiInfo.getGroup() && 4 != emojiInfo.getGroup() && emojiInfo.getGroup() != 5) {
                return true;
            }
            final List<EmojiInfo> emojiInfos = getEmojiInfos();
            if (!WwUtil.isEmpty(emojiInfos)) {
                return emojiInfos.contains(emojiInfo);
            }
        }
        return false;
    }

    /**
     * A read-only view of the current static list. Later changes to that list show through the
     * view, but a view taken before init swaps in a new list keeps showing the old one.
     */
    public List<ExpressionItem> getExpressionList() {
        return Collections.unmodifiableList(expressionList);
    }

    /**
     * A null argument is answered at once: the callback, if any, receives (false, −1000, null) and
     * the method returns false. Otherwise both the return value and the callback come from
     * EmojiManagerImpl.addEmojiInfo.
     */
    public boolean addCustomExpression(EmojiInfo emojiInfo, EmojiCallback callback) {
        if (emojiInfo == null) {
            Logger7.warn(TAG, "addCustomExpression", "emojiInfo is null");
            if (null != callback) {
                callback.onResult(false, -1000, null);
            }
            return false;
        }
        return EmojiManagerImpl.getInstance().addEmojiInfo(emojiInfo, callback);
    }

    /**
     * Resolves the message from its two local ids. If the message or its file content is missing,
     * the callback receives (false, −1002, null), a code distinct from the −1000 used for a null
     * emoji.
     */
    public void downloadFileMessage(long msgLocalId, long localId, EmojiCallback callback) {
        final IMsgItem messageEntry = MessageManager.getInstance().getMessageItem(msgLocalId, localId);
        if (null != messageEntry) {
            final WwRichmessage.FileMessage fileMessage = messageEntry.getFileContent();
            if (null != fileMessage) {
                downloadFile(fileMessage, callback);
                return;
            }
        }

        if (null != callback) {
            callback.onResult(false, -1002, null);
        }
    }

    public void downloadFile(WwRichmessage.FileMessage fileMessage, EmojiCallback callback) {
        EmojiManagerImpl.getInstance().addCustomEmojiFromFile(fileMessage, callback);
    }

    public void addDynamicExpression(EmojiInfo emojiInfo, EmojiCallback callback) {
        Logger7.debug(TAG, "addDynamicExpressionFromMessage", emojiInfo);
        // On this path a toast is shown and failure is reported through the callback with -1000.
        if (null == emojiInfo || TextUtils.isEmpty(emojiInfo.getMd5())) {
            ToastUtil2.show("Invalid emoji");
            if (null != callback) {
                callback.onResult(false, -1000, null);
            }
            return;
        }
        // Past the check above, reporting the result is left to EmojiManagerImpl.addEmojiFromFile.
        EmojiManagerImpl.getInstance().addEmojiFromFile(emojiInfo, callback);
    }

    /**
     * Clears the cached span and recycles each grid bitmap. The bitmap field is then cleared, as
     * recycleBitmap() does.
     */
    public void recycleBitmaps() {
        // Only grid items are touched. Items with codes 201 and above live only in the map and
        // keep their bitmaps. Since both fields end up null, the next getBitmap3 and getSpan calls
        // rebuild them lazily.
        for (final ExpressionItem expression : expressionList) {
            ExpressionItem.setSpanText(expression, null);
            if (ExpressionItem.bitmapOf(expression) != null && !ExpressionItem.bitmapOf(expression).isRecycled()) {
                ExpressionItem.bitmapOf(expression).recycle();
            }
            expression.bitmap = null;
        }
    }

    /**
     * Passing true counts game-type emoji as well. isExpressionCountFull passes false.
     */
    public int countExpressions(boolean hasGameExpression) {
        return WwUtil.sizeOf(filterEmojiInfos(hasGameExpression));
    }

    public List<EmojiInfo> getEmojiInfos() {
        return filterEmojiInfos(false);
    }

    /**
     * Reads only the first EmojiGroup from getEmojiGroups and copies its non-null emoji.
     * EmojiInfo.TYPE_GAME entries are dropped, and logged with file id and type, unless
     * hasGameExpression is true. A fresh list is returned on each call, and it is empty when there
     * are no groups.
     */
    public List<EmojiInfo> filterEmojiInfos(final boolean hasGameExpression) {
        final List<EmojiInfo> result = new ArrayList<>();
        final List<EmojiGroup> emojiGroups = getEmojiGroups();
        if (WwUtil.sizeOf(emojiGroups) > 0) {
            // Index 0 is the only group read, so emoji in any later group never count toward the
            // limit in isExpressionCountFull.
            final List<EmojiInfo> emojiInfoList = emojiGroups.get(0).emojis;
            Logger7.log(4, TAG, "emojiInfo" + "List size: " + WwUtil.sizeOf(emojiInfoList) + ", hasGameExpression: " + hasGameExpression);
            if (!WwUtil.isEmpty(emojiInfoList)) {
                for (final EmojiInfo emojiInfo : emojiInfoList) {
                    if (null != emojiInfo) {
                        if (hasGameExpression) {
                            result.add(emojiInfo);
                        } else if (EmojiInfo.TYPE_GAME != emojiInfo.getType()) {
                            result.add(emojiInfo);
                        } else {
                            Logger7.log(4, TAG, "emoji filter, " + emojiInfo.getFileId() + ", " + emojiInfo.getType());
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns 0 when gameExpressionEnabled is false; otherwise returns the count stored by
     * EmojiDbHelper.
     */
    public final int getGameExpressionCount() {
        return gameExpressionEnabled ? EmojiDbHelper.getInstance().getGameExpressionCount() : 0;
    }

    public List<EmojiGroup> getEmojiGroups() {
        // EmojiManagerImpl is asked again on each call; nothing is cached here.
        return EmojiManagerImpl.getInstance().getEmotionGroups();
    }

    /**
     * The game count, plus 1 when EmojiManagerImpl.isHiddenGroupInList() is false. With 3 game
     * expressions and that call returning false, the result is 3 + 1 = 4.
     */
    public int getExpressionCount() {
        return getGameExpressionCount() + (!EmojiManagerImpl.isHiddenGroupInList() ? 1 : 0);
    }

    /**
     * Looks the text up as an exact label. A missing label, or an item whose iconResId is 0,
     * yields null, so callers must check the result. The padding argument goes to ExpressionSpan
     * twice, in the third and fifth positions.
     */
    public ExpressionSpan createExpressionSpan(CharSequence emoString, int padding) {
        if (!TextUtils.isEmpty(emoString)) {
            ExpressionItem expression = expressionsByName.get(emoString.toString());
            if (expression != null && expression.iconResId > 0) {
                return new ExpressionSpan(WwUtil.context, expression.iconResId, padding, 1, padding);
            }
        }
        return null;
    }

    /**
     * Unknown text comes back unchanged. A known label whose item has no icon, however, yields an
     * empty string from buildExpressionSpan. When a span is built, its text is the item's stored
     * label, which equals the lookup key.
     */
    public CharSequence buildExpressionText(CharSequence emoString, int size) {
        if (TextUtils.isEmpty(emoString)) {
            Logger7.debug(TAG, "getExpressionString", emoString);
            return emoString;
        }
        ExpressionItem expression = expressionsByName.get(emoString.toString());
        return expression != null ? buildExpressionSpan(expression.iconResId, expression.label, size) : emoString;
    }

    /**
     * Wraps a stored EmojiInfo. The code is fixed at 1001, so isCustom is true and loadBitmap
     * fetches the image through EmojiManagerImpl. The MD5 serves as both name and label, and the
     * emoji's hashCode becomes the sort order.
     */
    public static class CustomExpression extends ExpressionItem {

        public EmojiInfo emojiInfo = null;

        public CustomExpression(EmojiInfo emojiInfo) {
            // emojiInfo must be non-null here, since hashCode is called on it before anything
            // checks it.
            super(emojiInfo.hashCode(), 0, emojiInfo.getMd5());
            this.emojiInfo = emojiInfo;
            this.code = 1001;
            this.label = emojiInfo.getMd5();
        }

        /**
         * Accepts null: a missing emoji gives an empty string, so two wrappers whose emojiInfo
         * fields were set to null compare equal.
         */
        public static String md5Of(EmojiInfo emojiInfo) {
            return emojiInfo == null ? "" : emojiInfo.getMd5();
        }

        /**
         * Wraps whatever EmojiDbHelper's storage reports as its default emoji. If that is null,
         * the constructor throws.
         */
        public static CustomExpression createFromDefault() {
            return new CustomExpression(EmojiDbHelper.getStorage().getDefaultEmojiInfo());
        }

        @Override
        public boolean equals(Object o) {
            // Two wrappers are equal when their MD5s match, whatever their order values. Any other
            // object falls back to ExpressionItem.equals, which compares codes.
            if (o instanceof CustomExpression) {
                return TextUtils.equals(this.getMd5(), ((CustomExpression) o).getMd5());
            }
            return super.equals(o);
        }

        @Override
        public EmojiInfo getEmojiInfo() {
            return emojiInfo;
        }

        @Override
        public boolean isAddIcon() {
            EmojiInfo emojiInfo = this.emojiInfo;
            return null != emojiInfo && EmojiInfo.TYPE_ADD_ICON == emojiInfo.getType();
        }

        public String getMd5() {
            return md5Of(emojiInfo);
        }
    }

    /**
     * One grid cell or lookup entry. code identifies it: 0 for an empty cell, 1–1000 for
     * built-ins, 1001 for custom items. order drives sorting, and bitmap and spanText are caches
     * filled lazily.
     */
    public static class ExpressionItem implements Comparable<ExpressionItem> {

        /**
         * Set after construction by addExpressionsToList, putExpressionsToMap or the
         * CustomExpression constructor. Until then it is 0 and the item counts as a placeholder.
         */
        public int code = 0;
        public int order = 0;
        public int iconResId = 0;
        public String name = null;
        public String label = null;
        /**
         * Filled by getSpan and cleared by recycleBitmaps, which makes getSpan build it again.
         */
        public CharSequence spanText = null;
        /**
         * The item owns this bitmap. getBitmap3 fills it, and recycleBitmap or recycleBitmaps
         * releases it.
         */
        public Bitmap bitmap = null;

        public ExpressionItem(int order_, int iconResId_, String name_) {
            this.order = order_;
            this.iconResId = iconResId_;
            this.name = StringUtils3.nonNullSequence(name_).toString();
        }

        /**
         * Returns the value it stored so callers can use it inline. Passing null clears the cache
         * that getSpan fills.
         */
        public static CharSequence setSpanText(ExpressionItem expressionItem, CharSequence spanText) {
            expressionItem.spanText = spanText;
            return spanText;
        }

        public static Bitmap bitmapOf(ExpressionItem expressionItem) {
            return expressionItem.bitmap;
        }

        /**
         * Group 5 always uses the cover URL, even when it is blank. Other groups fall back to the
         * emoji URL, with a warning, when the cover URL is blank. A null emoji gives an empty
         * string.
         */
        public static String getCoverOrEmoUrl(EmojiInfo emojiInfo) {
            String head = "";
            if (null != emojiInfo) {
                head = emojiInfo.getCoverUrl();
                String emoUrl = emojiInfo.getEmoUrl();
                if (emojiInfo.getGroup() == 5) {
                    head = emojiInfo.getCoverUrl();
                } else if (StringUtils3.isBlankString(head)) {
                    Logger7.warn(TAG, "getUrl use emourl", emoUrl);
                    head = emoUrl;
                }
            }
            return head;
        }

        @Override
        public int compareTo(final ExpressionItem another) {
            // Null sorts first. Otherwise items sort ascending by order, so order 3 against order
            // 5 gives −2. For built-ins, order is the first constructor argument; for custom items
            // it is the emoji's hash code.
            if (null == another) {
                return 1;
            }
            return this.order - another.order;
        }

        /**
         * Caches the first successful load only. A null result is not stored, so a failed load is
         * tried again on the next call.
         */
        public Bitmap getBitmap3(EmojiInfo.BitmapCallback callback) {
            if (null == this.bitmap) {
                this.bitmap = loadBitmap(this, callback);
            }
            return this.bitmap;
        }

        public String getDesc() {
            return null != getEmojiInfo() ? StringUtils3.toStringSafe(getEmojiInfo().mDesc) : "";
        }

        @Override
        public boolean equals(Object o) {
            // Equality is by code alone; name, icon, label and order are ignored.
            if (o instanceof ExpressionItem) {
                return this.code == ((ExpressionItem) o).code;
            }
            return super.equals(o);
        }

        /**
         * The group of the backing emoji. Plain items have none, so they give 0.
         */
        public int getGroup2() {
            return null != getEmojiInfo() ? getEmojiInfo().getGroup() : 0;
        }

        /** The type of the item's emoji (EmojiInfo.TYPE_ADD_ICON for the add icon); 0 without one. */
        public int getIconType() {
            // In the shown code only CustomExpression supplies an emoji, so plain items always
            // report 0 here.
            return null != getEmojiInfo() ? getEmojiInfo().getType() : 0;
        }

        /**
         * Built once and then kept. Empty cells get the placeholder span and every other item gets
         * an icon span over its label. recycleBitmaps resets the cache to null so the span is
         * rebuilt.
         */
        public CharSequence getSpan() {
            if (null == spanText) {
                if (isPlaceholder()) {
                    spanText = createPlaceholderSpan();
                } else {
                    spanText = buildImageSpan(this);
                }
            }
            return spanText;
        }

        /**
         * Returns the same value as getIconType.
         */
        public int getType5() {
            return null != getEmojiInfo() ? getEmojiInfo().getType() : 0;
        }

        public String getUrl() {
            return getCoverOrEmoUrl(getEmojiInfo());
        }

        /**
         * Empty grid cells keep the default code of 0.
         */
        public boolean isPlaceholder() {
            return this.code == 0;
        }

        public boolean isCustom() {
            return this.code >= 1001;
        }

        /**
         * Group 5 is also the group whose URL always comes from the cover in getCoverOrEmoUrl.
         */
        public boolean isFromCover() {
            return null != getEmojiInfo() && 5 == getEmojiInfo().getGroup();
        }

        public boolean isAddIcon() {
            return false;
        }

        /**
         * Codes 1 through 1000 only; empty cells (0) and custom items (1001) are excluded.
         */
        public boolean isBuiltin() {
            return this.code >= 1 && this.code < 1001;
        }

        /**
         * Plain items have no backing emoji; CustomExpression overrides this. Every
         * EmojiInfo-based getter on this class reads through this method.
         */
        public EmojiInfo getEmojiInfo() {
            return null;
        }

        public void recycleBitmap() {
            if (this.bitmap != null && !this.bitmap.isRecycled()) {
                this.bitmap.recycle();
                this.bitmap = null;
            }
        }

        @Override
        public String toString() {
            // Built-in items print "(null)" because they have no backing emoji.
            return null == getEmojiInfo() ? "(null)" : getEmojiInfo().toString();
        }
    }
}
