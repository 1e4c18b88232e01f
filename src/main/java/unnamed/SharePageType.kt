package unnamed

/** The transfer pages (balance transfer, data and voice share), as the transfer events name them. */
enum class SharePageType(private val label: String) {
    Balance("Balance Transfer"),
    Data("Data Share"),
    Voice("Voice Share");

    fun value() = label
}
