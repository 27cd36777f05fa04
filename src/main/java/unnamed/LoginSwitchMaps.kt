package unnamed

/**
 * Switch mappings for the QR code login states, view states and login types.
 */
internal object LoginSwitchMaps
