// Stand-in for the PageIndicatorView library (com.rd, not served by this machine's registry):
// how the indicator marks the selected dot; the app's cards use FILL.
package com.rd.animation.type

enum class AnimationType {
    FILL
}
