/*
 * Int view id constants: three set to fixed literals in the static block and three copied from
 * R.id fields of the same names.
 */
package unnamed;

public final class ViewIds14 {

    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;
    public static final int permisssion_top_tipsbar = R.id.permisssion_top_tipsbar;
    public static final int permisssion_top_descline1 = R.id.permisssion_top_descline1;
    public static final int permisssion_top_descline2 = R.id.permisssion_top_descline2;

    static {
        firstId = 2131436720;
        secondId = 2131436721;
        thirdId = 2131436722;
    }
}
