/*
 * Concrete notification component that adds nothing to BaseNotificationComponent, so the base
 * behaviour can be instantiated.
 */
package unnamed

class DefaultNotificationComponent : BaseNotificationComponent() {

}
