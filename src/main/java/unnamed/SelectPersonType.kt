/*
 * A titled item whose title is always the fixed key "selectPerson".
 */
package unnamed

class SelectPersonType : TitledItem4() {
    override val title: String get() {
        return "selectPerson"
    }
}
