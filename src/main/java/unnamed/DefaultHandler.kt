/*
 * A subclass of QQXMailAccount that adds no members and overrides nothing.
 */
package unnamed

class DefaultHandler : QQXMailAccount()
