/*
 * Clickable link span whose click action depends on type. Types 1090 and 1091 open the favorite
 * contact list, going through a SaaS login check first when a SaaS favorite user exists. Types
 * 1092 and 1093 show a chat apply dialog for contactId. Clicks do nothing unless context is an
 * Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ProfileSettings;

public class FavoriteContactSpan extends ClickableSpan {
    public final int type;
    public final long contactId;
    public final Context context;

    public FavoriteContactSpan(MessageManager2 manager, Context context, int type, long contactId) {
        this.context = context;
        this.type = type;
        this.contactId = contactId;
    }

    @Override
    public void onClick(View view) {
        if ((context != null) && ((context instanceof Activity))) {
            // Other type values match no case and do nothing.
            switch (type) {
                case 1090:
                case 1091:
                    ProfileSettings settings = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings();
                    // A nonzero contact not yet in the local favorites triggers a settings refresh
                    // from the server; the list is opened either way.
                    if ((contactId != 0) && (!settings.isContactFavorite(contactId))) {
                        settings.UpdateFromServer();
                    }

                    // 判断是否存在SaaS收藏用户，有则需先检查SaaS登录
                    if (ContactNavigator.getInstance().hasFavoriteSaasUser_FavoriteDataHelper()) {
                        // In this branch the list opens from FavoriteSaasLoginCallback, and only
                        // after a successful login.
                        SaasLoginManager.getInstance().checkSaasLoginWithSence(context, 1000, new FavoriteSaasLoginCallback(this));
                        break;
                    } else {
                        WwUtil.startActivity(ContactNavigator.getInstance().createIntent_FavoriteContactListActivity(context));
                    }
                    break;
                case 1092:
                case 1093:
                    Logger7.logInfo(MessageManager2.getTag(), "apply chat, vid:" + contactId);
                    if (contactId != 0) {
                        ChatPermissionChecker.getInstance().showMessageApplyDialog(context, contactId);
                    }
                    break;
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Link color with no underline.
        ds.setColor(WwUtil.getColor(ColorRes3.LINK_COLOR));
        ds.setUnderlineText(false);
    }
}
