package unnamed

import android.content.Context

/** The object pages reach as `pwJs`. */
class JsInterface(private val context: Context)
