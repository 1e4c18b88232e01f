/*
 * Keeps a platform Outline, and where needed a clip path, in step with a shape, size and clip
 * setting. update() records new inputs and sets a dirty flag. getOutline() and getOutlinePath()
 * then call updateShape(), which rebuilds once through the rectangle, rounded-rectangle or path
 * setter. draw() reads that refreshed state to clip a canvas to a path, a cached rounded-rectangle
 * path or a plain rectangle.
 */
package unnamed

import android.graphics.Outline
import android.os.Build

/**
 * Calculates the outline of a [Shape] within a [Size] and provides common
 * operations for that outline.
 */
class OutlineClipper {
    private val outline = Outline().apply { alpha = 1f }
    private var outlinePath: Path? = null
    /**
     * Set by update() when the shape or the clip state changes and cleared by updateShape(), so
     * the outline is rebuilt at most once per change.
     */
    private var dirty = false
    private var hasClip = false
    private var shape: Shape? = null
    private var clipPath: Path? = null
    private var clipRegion: Path? = null
    private var offset: Offset = Offset.Zero
    private var size: Size = Size.Unspecified
    private var radius = 0f
    private var outlineValid: Boolean = true

    // Reused when a non-simple rounded rect has to be turned into a path
    private var path: Path? = null

    // Remember the last allocated path to draw into to avoid allocations
    // in the hot path.
    private var cachedRoundRect: RoundRect? = null
    private var cachedPath: Path? = null
    private var cannotClip = false

    /**
     * Only simple round rects match, and only the top-left x radius is compared, which is enough
     * because draw() builds them with one uniform CornerRadius.
     */
    private fun RoundRect.matchesRoundRect(left: Float, top: Float, right: Float, bottom: Float, cornerRadius: Float): Boolean =
        isSimple &&
            this.left == left &&
            this.top == top &&
            this.right == right &&
            this.bottom == bottom &&
            this.topLeftCornerRadius.x == cornerRadius

    private fun updateShape() {
        if (dirty) {
            dirty = false
            // Resets what the previous shape may have set, so draw() cannot mix a stale radius or
            // path with the new shape.
            offset = Offset.Zero
            radius = 0f
            cannotClip = false
            outlinePath = null

            val shape = shape
            // With no shape, no clip, or a zero or negative size, the outline is left empty.
            if (shape == null || !hasClip || size.width <= 0f || size.height <= 0f) {
                outline.setEmpty()
            } else {
                outlineValid = true
                // The outline calculated from the given shape.
                when (shape) {
                    is Shape.Rectangle -> {
                        setOutlineRect(shape.rect)
                    }
                    is Shape.Rounded -> {
                        setOutlineRoundRect(shape.roundRect)
                    }
                    is Shape.Generic -> {
                        setOutlinePath(shape.path)
                    }
                }
            }
        }
    }

    private fun setOutlineRoundRect(roundRect: RoundRect) {
        val radius = roundRect.topLeftCornerRadius.x
        offset = Offset(roundRect.left, roundRect.top)
        // Replaces the size passed to update() with the round rect's own dimensions;
        // setOutlineRect does the same.
        size = Size(roundRect.width, roundRect.height)

        if (roundRect.isSimple) {
            // Bounds are rounded to whole pixels, e.g. left 0.4 and right 10.6 become 0 and 11;
            // the float radius is also stored for draw().
            outline.setRoundRect(
                Math.round(roundRect.left),
                Math.round(roundRect.top),
                Math.round(roundRect.right),
                Math.round(roundRect.bottom),
                radius
            )
            this.radius = radius
        } else {
            // Non-simple corners cannot go into setRoundRect, so they become a path, reusing one
            // Path instance across calls.
            val path = path ?: Path().also { path = it }
            path.rewind()
            path.addRoundRect(roundRect)
            setOutlinePath(path)
        }
    }

    private fun setOutlinePath(path: Path) {
        // On API 28 and below only convex paths are accepted; a concave one leaves the outline
        // empty, but outlinePath is still kept for draw().
        if (Build.VERSION.SDK_INT <= 28 && !path.isConvex) {
            outlineValid = false
            outline.setEmpty()
            cannotClip = true
        } else {
            if (path !is AndroidPath) {
                throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
            }
            outline.setConvexPath(path.internalPath)
            cannotClip = !outline.canClip()
        }
        outlinePath = path
    }

    private fun setOutlineRect(bounds: Bounds) {
        offset = Offset(bounds.left, bounds.top)
        size = Size(bounds.width, bounds.height)
        val l = Math.round(bounds.left)
        val t = Math.round(bounds.top)
        val r = Math.round(bounds.right)
        val b = Math.round(bounds.bottom)
        outline.setRect(l, t, r, b)
    }

    fun draw(canvas: Canvas) {
        val path = getOutlinePath()
        if (path != null) {
            canvas.clipPath(path)
        } else {
            val radius = radius
            if (radius > 0f) {
                if (cachedPath == null ||
                    cachedRoundRect?.matchesRoundRect(
                        offset.x,
                        offset.y,
                        offset.x + size.width,
                        offset.y + size.height,
                        radius,
                    ) != true
                ) {
                    // We need to recalculate a new path if this is the first draw ever, or
                    // if the offset, size or radius changed.
                    val roundRect = RoundRect(
                        offset.x,
                        offset.y,
                        offset.x + size.width,
                        offset.y + size.height,
                        CornerRadius(radius),
                    )
                    // Rewinds and reuses the cached path instead of allocating when bounds or
                    // radius change.
                    val newPath = cachedPath?.also { it.rewind() } ?: Path()
                    newPath.addRoundRect(roundRect)
                    cachedRoundRect = roundRect
                    cachedPath = newPath
                }
                canvas.clipPath(cachedPath!!)
            } else {
                canvas.clipRect(
                    left = offset.x,
                    top = offset.y,
                    right = offset.x + size.width,
                    bottom = offset.y + size.height,
                )
            }
        }
    }

    fun getOutline(): Outline? {
        updateShape()
        // Null when clipping is off or the path could not be set on the outline.
        return if (hasClip && outlineValid) outline else null
    }

    fun getOutlinePath(): Path? {
        updateShape()
        return outlinePath
    }

    fun update(
        shape: Shape?,
        alpha: Float,
        clip: Boolean,
        elevation: Float,
        size: Size
    ): Boolean {
        outline.alpha = alpha
        val shapeChanged = this.shape != shape
        if (shapeChanged) {
            this.shape = shape
            dirty = true
        }
        this.size = size
        // Clipping is needed for an explicit clip or any positive elevation, but never without a
        // shape; e.g. clip false, elevation 2f and a shape gives true.
        val hasClip = (clip || elevation > 0.0f) && shape != null
        if (this.hasClip != hasClip) {
            this.hasClip = hasClip
            dirty = true
        }

        return shapeChanged
    }

    fun canClip(): Boolean = !cannotClip

    fun isPointInClip(offset: Offset): Boolean {
        // Without clipping, or when no shape is set, every point counts as inside.
        return if (hasClip) {
            val shape = shape
            if (shape != null) ShapeHitTest.isInOutline(
                shape,
                offset.x,
                offset.y,
                clipPath,
                clipRegion
            ) else true
        } else {
            true
        }
    }

    val isDirty: Boolean
        get() = dirty
}
