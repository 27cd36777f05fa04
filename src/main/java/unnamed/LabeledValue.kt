/*
 * Holds a nullable value together with a text description; both can be changed.
 */
package unnamed

class LabeledValue<ValueType> {
    var desc: String = ""
    var value: ValueType? = null

    constructor(vt: ValueType?, desc: String) {
        this.desc = desc
        value = vt
    }
}
