/*
 * Opens a replaceable group keyed 1134167668, emits trace start and end events while tracing is
 * active, and returns the receiver painter.
 */
package unnamed

fun PaintSource.applyPainterPlugins(
    imagePlugins: List<*>,
    imageBitmap: PixelImage,
    source: ItemSource,
    i: Int
): PaintSource {
    source.startReplaceableGroup(1134167668)
    if (isTraceInProgress()) {
        traceEventStart(
            1134167668,
            i,
            -1,
            "com.skydoves.landscapist.plugins.composePainterPlugins (ImagePlugin.kt:89)"
        )
    }
    // no plugin is kept to transform the painter
    val painterPlugins = ArrayList<Any?>()
    for (plugin in imagePlugins) {
    }
    val itr = painterPlugins.iterator()
    if (itr.hasNext()) {
        PluginCheck.verify(itr.next())
        throw NullPointerException()
    }

    if (isTraceInProgress()) {
        traceEventEnd()
    }
    // Must pair with the startReplaceableGroup call above so the composer's group structure stays
    // balanced.
    source.endReplaceableGroup()
    return this
}
