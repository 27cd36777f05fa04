package unnamed

/**
 * Empty base class. Subclasses get only the ActivityCallback contract.
 */
abstract class AbstractBridgeHandler : ActivityCallback {

}
