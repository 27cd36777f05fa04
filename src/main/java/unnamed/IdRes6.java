package unnamed;

/**
 * View ids that the contact tag and rule type list screens look up, each the R id of the same name.
 */
public final class IdRes6 {
    public static final int avatar = R.id.avatar;
    public static final int description = R.id.description;
    public static final int divider = R.id.divider;
    public static final int empty_tips = R.id.empty_tips;
    public static final int line = R.id.line;
    public static final int name = R.id.name;
    public static final int source = R.id.source;
    public static final int tag_group = R.id.tag_group;
    public static final int tag_name = R.id.tag_name;
    public static final int tag_name_display = R.id.tag_name_display;
    public static final int title = R.id.title;
    public static final int viewIcon = R.id.viewIcon;
    public static final int viewTitle = R.id.viewTitle;
    public static final int wechat_id = R.id.wechat_id;
    public static final int whole_divider = R.id.whole_divider;

    private IdRes6() {
    }
}
