package unnamed

import androidx.compose.runtime.Composable
import mm.cws.telenor.app.composeCommon.AtomTheme

// Shimmer placeholder wrapped in the app theme.
val flexiplanShimmerContent: @Composable () -> Unit = {
    AtomTheme {
        // The shimmer is drawn inside AtomTheme, so it uses the app theme.
        FlexiplanShimmerLoading()
    }
}
