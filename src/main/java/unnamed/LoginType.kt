package unnamed

/**
 * The sign-in methods the server's settings offer (settings.loginMethod): the one-time code only,
 * with an alternate sign-in, or with an alternate and a biometric one.
 */
enum class LoginType(val value: Int) {
    DEFAULT(0),
    WITH_ALTERNATE(1),
    WITH_ALTERNATE_WITH_BIOMETRIC(2)
}
