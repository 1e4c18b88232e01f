package unnamed

class FlagHolder(
    owner: Owner? = null,
    initialFlag: Boolean = false
) {
    // The owner is not retained: reading it always gives null and setting it has no effect.
    var owner: Owner?
        get() = null
        set(value) {}

    /**
     * Starts as initialFlag; only code inside this class can change it afterwards.
     */
    var flag: Boolean = initialFlag
        private set
}
