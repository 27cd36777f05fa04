/*
 * Plain mutable holder for a contact's name, email, address and two counters.
 */
package unnamed

class ContactInfo2 {
    var name: String? = null
    var email: String? = null
    var count = 0
    var address: String? = null
    var total = 0
}
