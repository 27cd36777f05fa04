/*
 * Copies an ArrayList into a new LinkedList, and maps protobuf ScopeInfo records field by field
 * into the authorize dialog's own ScopeInfo type.
 */
package unnamed;

import com.tencent.mm.plugin.appbrand.widget.dialog.AppBrandAuthorizeDialog;
import com.tencent.mm.protocal.protobuf.ScopeInfo;

import java.util.ArrayList;
import java.util.LinkedList;

public class ListConverter {

    public static <E> LinkedList<E> toLinkedList(ArrayList<E> list) {
        // A null list gives null rather than an empty list. An empty list gives a new empty
        // LinkedList, and elements keep their order.
        if (list == null) {
            return null;
        }

        LinkedList<E> ret = new LinkedList<>();
        ret.addAll(list);
        return ret;
    }

    /**
     * srcList must not be null, because the for-each loop would throw. Each source record yields
     * one new dialog record, in the same order.
     */
    public static LinkedList<AppBrandAuthorizeDialog.ScopeInfo> toScopeInfoList(LinkedList<ScopeInfo> srcList) {
        LinkedList<AppBrandAuthorizeDialog.ScopeInfo> ret = new LinkedList<AppBrandAuthorizeDialog.ScopeInfo>();

        for (ScopeInfo src : srcList) {
            AppBrandAuthorizeDialog.ScopeInfo dst = new AppBrandAuthorizeDialog.ScopeInfo();
            dst.scope = src.Scope;
            dst.desc = src.Desc;
            dst.state = src.AuthState;
            ret.add(dst);
        }

        return ret;
    }
}
