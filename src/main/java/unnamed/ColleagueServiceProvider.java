/*
 * Looks up the IColleague service through MK.service; get is a shorter alias that does the same
 * lookup.
 */
package unnamed;

import com.tencent.wecomponent.MK;
import com.tencent.wework.colleague.api.IColleague;

public final class ColleagueServiceProvider {
    public static IColleague getColleagueService() {
        return MK.service(IColleague.class);
    }

    public static IColleague get() {
        return getColleagueService();
    }
}
