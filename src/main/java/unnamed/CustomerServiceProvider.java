/*
 * Each of the four static methods returns the result of MK.service(ICustomerService.class): get,
 * getInstance and getService make the same call that getCustomerService makes.
 */
package unnamed;

import com.tencent.wecomponent.MK;
import com.tencent.wework.customerservice.api.ICustomerService;

public final class CustomerServiceProvider {
    public static ICustomerService getCustomerService() {
        return MK.service(ICustomerService.class);
    }

    public static ICustomerService get() {
        return getCustomerService();
    }

    public static ICustomerService getInstance() {
        return getCustomerService();
    }

    public static ICustomerService getService() {
        return getCustomerService();
    }
}
