package unnamed

/** What the associate's profile asks of them first: change the MPIN, load the balance, or nothing. */
enum class WarningType {
    ChangeMPIN,
    LoadBalance,
    NoWarning,
}
