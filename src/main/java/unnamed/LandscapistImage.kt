/*
 * Passes painter and modifier to g24.a, along with values from the receiver's c, g, f, d and e.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun unnamed.LandscapistImage(
    modifier: ci5,
    painter: qd6
) {
    val alignment = c()
    val contentScale = g()
    g24.a(
        painter,
        f(),
        modifier,
        alignment,
        contentScale,
        d(),
        e()
    )
}
