package unnamed;

/** Secure mode options. */
public enum SecureMode {
    /**
     * Three states, so Inherit is kept apart from an explicit off.
     */
    Inherit,

    SecureOn,

    SecureOff;
}
