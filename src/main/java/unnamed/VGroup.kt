/*
 * Holds an ordered list of child vector nodes and draws them under one shared transform and an
 * optional clip path. The setters for pivot, scale, rotation and translation only mark the matrix
 * dirty and call invalidate. The draw step rebuilds the matrix and clip path lazily, then draws
 * the children in list order. The group also tracks whether all its children share one solid tint
 * colour, rechecking on insert and whenever a child reports invalidation through childListener.
 */
package unnamed

/**
 * Collects child [VNode]s into a group
 */
class VGroup : VNode() {
    private var pivotX = 0f
    private var pivotY = 0f
    private var scaleX = 1f
    private var scaleY = 1f
    private var translationX = 0f
    private var translationY = 0f
    private var rotation = 0f

    /**
     * Changing the clip data marks the clip path for a rebuild at the next draw; an empty list
     * means no clip is applied.
     */
    var clipPathData: List<PathNode2> = emptyPathData
        set(value) {
            field = value
            pathDirty = true
            invalidate()
        }

    var name: String = ""
        set(value) {
            field = value
            invalidate()
        }

    private val children = mutableListOf<VNode>()

    private var matrixDirty = true
    private var matrix: Matrix2? = null

    private val hasClipPath: Boolean get() = clipPathData.isNotEmpty()

    private var tintEnabled = true
    private var tintColor = Color2.Unspecified
    private var pathDirty = true
    private var path: Path2? = null

    fun getTintColor() = tintColor

    fun isTintable() = tintEnabled

    val childCount get() = children.size

    /**
     * An index below childCount replaces the child there, and any larger index appends. For
     * example, index 5 with two children lands at position 2. A negative index reaches the list
     * setter and throws.
     */
    fun insertChild(index: Int, instance: VNode) {
        if (index < childCount) {
            children[index] = instance
        } else {
            children.add(instance)
        }
        updateTintFrom(instance)
        instance.invalidateListener = childListener
        invalidate()
    }


    /**
     * A null brush leaves the tint unchanged, while any brush that is not a SolidColor turns
     * tinting off.
     */
    private fun updateTint(brush: Brush?) {
        if (!tintEnabled) return
        when (brush) {
            null -> {
            }
            is SolidColor -> updateTintColor(brush.value)
            else -> invalidateTint()
        }
    }

    /**
     * Keeps the first specified colour seen, and a later different colour turns tinting off. For
     * example, red then red keeps red, but red then blue disables tinting.
     */
    private fun updateTintColor(color: Color2) {
        if (!tintEnabled) return
        if (color == Color2.Unspecified) return
        if (tintColor == Color2.Unspecified) {
            tintColor = color
        } else if (!tintColor.equalsRaw(color)) {
            invalidateTint()
        }
    }

    /**
     * Nothing in this class sets tintEnabled back to true, so one mismatch disables tinting for
     * the group for good.
     */
    private fun invalidateTint() {
        tintEnabled = false
        tintColor = Color2.Unspecified
    }


    /**
     * Resets and reuses the existing matrix when there is one. The steps make rotation and scale
     * act about the pivot. With pivot (10,10), scale 2 and no translation, the point (10,10) maps
     * to itself.
     */
    private fun updateMatrix() {
        val matrix = this.matrix?.also { it.reset() } ?: Matrix2().also {
            matrix = it
        }
        matrix.translate(translationX + pivotX, translationY + pivotY)
        matrix.rotate(rotation)
        matrix.scale(scaleX, scaleY, 1f)
        matrix.translate(-pivotX, -pivotY)
    }

    private fun updateClipPath() {
        if (hasClipPath) {
            val path = this.path ?: Path2Factory.create().also {
                path = it
            }
            PathNodes.addTo(clipPathData, path)
        }
    }


    /**
     * Dirty flags are cleared only after a rebuild, so an unchanged group reuses its matrix and
     * path across draws.
     */
    override fun DrawScope.draw() {
        if (matrixDirty) {
            updateMatrix()
            matrixDirty = false
        }
        if (pathDirty) {
            updateClipPath()
            pathDirty = false
        }

        withTransform({
            matrix?.let {
                transform(it)
            }
            val clip = path
            // Apply optional clip path
            if (hasClipPath && clip != null) {
                clipPath(clip)
            }
        }) {
            children.forEach { child ->
                with(child) { draw() }
            }
        }
    }

    fun setRotation(value: Float) {
        rotation = value
        matrixDirty = true
        invalidate()
    }

    fun setPivotX(value: Float) {
        pivotX = value
        matrixDirty = true
        invalidate()
    }

    fun setPivotY(value: Float) {
        pivotY = value
        matrixDirty = true
        invalidate()
    }

    fun setScaleX(value: Float) {
        scaleX = value
        matrixDirty = true
        invalidate()
    }

    fun setScaleY(value: Float) {
        scaleY = value
        matrixDirty = true
        invalidate()
    }

    fun setTranslationX(value: Float) {
        translationX = value
        matrixDirty = true
        invalidate()
    }

    fun setTranslationY(value: Float) {
        translationY = value
        matrixDirty = true
        invalidate()
    }

    override fun toString(): String {
        return StringBuilder().apply {
            append("VGroup: ").append(name)
            children.forEach {
                append("\t").append(it.toString()).append("\n")
            }
        }.toString()
    }

    /**
     * Path children feed in their fill and stroke brushes. A child group passes on its colour only
     * if both groups are still tintable; otherwise this group stops tinting. Other node types
     * leave the tint unchanged.
     */
    private fun updateTintFrom(node: VNode) {
        when (node) {
            is PathBuilder -> {
                updateTint(node.fill)
                updateTint(node.stroke)
            }
            is VGroup -> {
                if (node.tintEnabled && tintEnabled) {
                    updateTintColor(node.tintColor)
                } else {
                    invalidateTint()
                }
            }
        }
    }

    override var invalidateListener: ((VNode) -> Unit)? = null

    /**
     * Rechecks the tint against the invalidated child before forwarding the event to this group's
     * own listener.
     */
    private val childListener: (VNode) -> Unit = {
        updateTintFrom(it)
        invalidateListener?.invoke(it)
    }
}
