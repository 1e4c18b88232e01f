package unnamed

import android.net.Uri
import androidx.core.net.toUri

/** This link with what [build] adds (query parameters, path segments). */
fun String.buildDeepLink(build: Uri.Builder.() -> Unit): Uri = toUri().buildUpon().apply(build).build()
