package unnamed

/** How the page indicator marks the selected dot (the cards fill it). */
enum class IndicatorAnimation {
    FILL
}
