package unnamed

/** The steps of a pack purchase, as the purchase events name them. */
enum class ProgressType(private val label: String) {
    ConfirmPurchase("Confirm Purchase"),
    PurchaseDropOff("Purchase Drop Off"),
    DetailView("Detail View"),
    ViewDropOff("View Drop Off");

    fun value() = label
}
