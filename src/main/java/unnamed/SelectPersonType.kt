package unnamed

class SelectPersonType : TitledItem4() {
    /**
     * Fixed key returned for every instance.
     */
    override fun getTitle(): String {
        return "selectPerson"
    }
}
