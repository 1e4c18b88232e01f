package unnamed

/** The other-number field of the complaint's first form starts empty. */
object PhoneNumberDefaults {
    const val initialValue = ""
}
