/*
 * Hosts compose views inside one hidden container child of a MapView, ties each to a parent
 * composition context and removes it on dispose.
 */
package unnamed

import com.google.android.gms.maps.MapView

private fun MapView.getOrCreateNoDrawContainer(): my5 =
    findViewById<my5>(R.id.maps_compose_nodraw_container_view) ?: my5(context).apply {
        id = R.id.maps_compose_nodraw_container_view
        this@getOrCreateNoDrawContainer.addView(this)
    }

fun MapView.composeView(
    view: androidx.compose.ui.platform.a,
    content: ((androidx.compose.ui.platform.a) -> Unit)? = null,
    parentContext: z51
) {
    // The handle passes through use, so its close runs after content, even if content throws.
    attachComposition(view, parentContext).use {
        content?.invoke(view)
    }
}

fun MapView.attachComposition(view: androidx.compose.ui.platform.a, parentContext: z51): j51 {
    val container = getOrCreateNoDrawContainer()
    container.addView(view)
    view.setParentCompositionContext(parentContext)
    return object : j51 {
        override fun dispose() {
            container.removeView(view)
        }
    }
}
