/*
 * Three static accessors that all return the IUserManager from MK.service; get and getInstance
 * only delegate to getUserManager.
 */
package unnamed;

import com.tencent.wecomponent.MK;
import com.tencent.wework.contact.api.IUserManager;

public final class UserManagerProvider {

    public static IUserManager getUserManager() {
        return MK.service(IUserManager.class);
    }

    public static IUserManager get() {
        return getUserManager();
    }

    public static IUserManager getInstance() {
        return getUserManager();
    }
}
