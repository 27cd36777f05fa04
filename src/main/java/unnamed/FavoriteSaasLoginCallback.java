/*
 * Finishes FavoriteContactSpan's SaaS login check: on status 0 it syncs the friend contact list
 * and opens the favorite contact list from the span's context, and any other status does nothing.
 */
package unnamed;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.loginsaas.api.LoginSaasParm;

public class FavoriteSaasLoginCallback implements SaasLoginCallback {
    public FavoriteSaasLoginCallback(FavoriteContactSpan span) {
        outer = span;
    }

    @Override
    public void onLoginResult(int status, int errorCode, String loginJson, LoginSaasParm loginParm) {
        if (status != 0) return;
        EnterpriseMgrProvider.getInstance().syncFriendContactList();
        WwUtil.startActivity(ContactNavigator.getInstance().createIntent_FavoriteContactListActivity(outer.context));
    }

    public final FavoriteContactSpan outer;

}
