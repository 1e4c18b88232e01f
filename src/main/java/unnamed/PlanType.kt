package unnamed

/**
 * Plan type
 * @property[value] the name of the plan type
 */
enum class PlanType(private val value: String) {
    PROFILE("profile"),
    RAISED("raised");

    fun getValue() = value

    companion object{
        /**
         * True gives PROFILE and false gives RAISED, so no other value comes from here.
         */
        fun fromFlag(isProfileFlag: Boolean): PlanType {
            return if(isProfileFlag) PROFILE else RAISED
        }
    }
}
