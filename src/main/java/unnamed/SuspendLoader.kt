/*
 * load() suspends on CustomerServiceCoroutines.sendCustomerPromotionSms and returns whatever that
 * call returns.
 */
package unnamed

class SuspendLoader {
    suspend fun load() = CustomerServiceCoroutines.sendCustomerPromotionSms()
}
