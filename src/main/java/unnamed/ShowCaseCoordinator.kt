/*
 * Works out the geometry of a showcase focus target from config, device screen metrics and an
 * optional focus view, and stores it in fields the caller reads back. applyDefaults fills unset
 * style values and the screen center. setupTarget or refreshTarget then set the target's center,
 * size, radius and shape, and computeTooltipLayout and the offset helpers derive positions from
 * that stored state. show skips and cancels when preferences already mark the showcase id as
 * shown; otherwise it waits for the focus view's layout before calling onShow. persistKey writes
 * that mark, so later show calls skip.
 */
package unnamed

import android.graphics.Rect
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.pow
import kotlin.math.sqrt

class ShowCaseCoordinator(
    private val preferences: Preferences,
    private val deviceInfo: DeviceInfo,
    private val config: ShowCaseConfig
) {

    /**
     * Set to true when a target is configured; refreshTarget sets it back to false when there is
     * no focus view.
     */
    var isTargetEnabled = false
        private set

    var screenCenterX = 0
        private set

    var screenCenterY = 0
        private set
    var targetCenterX = 0
        private set

    var targetCenterY = 0
        private set

    /**
     * Starts from the config shape and is replaced only by the two private target setters.
     */
    var targetShape = config.focusShape()
        private set

    var targetWidth = 0
        private set

    var targetHeight = 0
        private set
    private var targetRadius = 0
    private var screenWidth = 0
    /**
     * Assigned only in refreshTarget, so computeTooltipLayout sees 0 until that has run.
     */
    private var screenHeight = 0

    fun applyDefaults() {

        //setting all default values
        config.setBackgroundColor(if (config.backgroundColor() != 0) config.backgroundColor() else deviceInfo.defaultBackgroundColor())
        // A negative gravity counts as unset and is replaced by 17.
        config.setTitleGravity(if (config.titleGravity() >= 0) config.titleGravity() else 17)
        config.setTitleStyle(if (config.titleStyle() != 0) config.titleStyle() else ShowCaseStyles.FancyShowCaseDefaultTitleStyle)


        screenCenterX = deviceInfo.screenWidth() / 2
        screenCenterY = deviceInfo.screenHeight() / 2
    }

    fun setupTarget() {
        // Both checks run, so a config with a rect size and a circle radius ends up as CIRCLE,
        // while the rect width and height stay stored.
        if (config.focusRectWidth() > 0 && config.focusRectHeight() > 0) {
            setRoundedRectTarget(config.focusCenterX(), config.focusCenterY(), config.focusRectWidth(), config.focusRectHeight())
        }
        if (config.focusCircleRadius() > 0) {
            setCircleTarget(config.focusCenterX(), config.focusCenterY(), config.focusCircleRadius())
        }
    }

    private fun setRoundedRectTarget(
        centerX: Int,
        centerY: Int,
        width: Int,
        height: Int
    ) {
        targetCenterX = centerX
        targetCenterY = centerY

        targetWidth = width
        targetHeight = height

        targetShape = ImageShape.ROUNDED_RECTANGLE
        isTargetEnabled = true
    }

    /**
     * Leaves targetWidth and targetHeight as they were.
     */
    private fun setCircleTarget(centerX: Int, centerY: Int, radius: Int) {
        targetCenterX = centerX
        targetRadius = radius
        targetCenterY = centerY

        targetShape = ImageShape.CIRCLE
        isTargetEnabled = true
    }

    fun show(onShow: () -> Unit) {
        // Already shown for this key: skip and notify instead of showing again
        if (preferences.isShown(config.showcaseId())) {
            config.cancel()
            config.dismissListener()?.onSkipped()
            return
        }
        // While the focus view still needs layout, onShow is deferred to its layout listener so
        // the later measurements use real sizes.
        if (config.focusView() != null && config.focusView()!!.needsLayout()) {
            config.focusView()?.addOnLayoutListener { onShow() }
        } else {
            onShow()
        }
    }

    fun refreshTarget() {
        screenWidth = deviceInfo.screenWidth()
        screenHeight =
            deviceInfo.screenHeight() - (if (config.fitsSystemWindows()) 0 else deviceInfo.statusBarHeight())

        if (config.focusView() != null) {
            val view: ClickableView = config.focusView()!!
            targetWidth = (view.width() * config.rectSizeFactor()).toInt()
            targetHeight = (view.height() * config.rectSizeFactor()).toInt()

            config.focusView()?.let { viewHal ->
                val center = getTargetCenter(viewHal)
                targetCenterX = center.x
                targetCenterY = center.y
            }

            // Half the view's diagonal, truncated, then scaled: a 300x400 view gives hypot 500, /2
            // = 250; with factor 1.2 the result is 300.
            targetRadius =
                ((hypot(
                    config.focusView()!!.width().toDouble(),
                    config.focusView()!!.height().toDouble()
                ) / 2).toInt() * config.circleSizeFactor()).toInt()

            isTargetEnabled = true
        } else {
            isTargetEnabled = false
        }
    }

    fun getTargetCenter(view: ClickableView): Point2 {
        // && binds before ||, so the offset is 0 for fitsSystemWindows with a translucent bar, or
        // for a hidden bar without fitsSystemWindows; otherwise it is the status bar height.
        val titleBase: Int =
            if (config.fitsSystemWindows() && deviceInfo.isStatusBarTranslucent() || deviceInfo.isStatusBarHidden() && !config.fitsSystemWindows()) 0 else deviceInfo.statusBarHeight()
        val coords = view.locationOnScreen(IntArray(2))
        val center = Point2(0, 0)
        // E.g. a view at (100, 500) sized 200x80, with a 60 px status bar, gives a center of (200,
        // 480).
        center.x = coords[0] + view.width() / 2
        center.y = coords[1] + view.height() / 2 - titleBase
        return center
    }


    /**
     * Places the tooltip on the larger side of the target: the space above is the target's top
     * edge, the space below is screenHeight minus its bottom edge. E.g. screenHeight 1940, centerY
     * 400, height 100 gives 350 above and 1490 below, so the tooltip goes below with topMargin 450
     * and height 1490. For a circle the margin uses targetRadius, but the edges still use
     * targetHeight.
     */
    fun computeTooltipLayout(): AutoTextPosition {
        val tooltipBottomOffset =
            computeBottomOffset(0.0, 0.0)
        val tooltipTopOffset =
            computeTopOffset(0.0, 0.0)

        val topMargin = tooltipBottomOffset.toInt()
        val bottomMargin = screenHeight - tooltipTopOffset.toInt()


        val targetRadiusOrHeight =
            if (targetShape == ImageShape.ROUNDED_RECTANGLE) targetHeight / 2 else targetRadius

        val tooltipPosition = AutoTextPosition()

        if (topMargin > bottomMargin) {
            // Position above target
            tooltipPosition.bottomMargin = screenHeight - (targetCenterY + targetRadiusOrHeight)
            tooltipPosition.topMargin = 0
            tooltipPosition.height = topMargin
        } else {
            // Position below target
            tooltipPosition.topMargin = (targetCenterY + targetRadiusOrHeight)
            tooltipPosition.bottomMargin = 0
            tooltipPosition.height = (screenHeight - tooltipTopOffset).toInt()
        }

        return tooltipPosition
    }

    fun isTouchInsideTarget(x: Float, y: Float, clickableView: ClickableView): Boolean {
        val target = getTargetCenter(clickableView)
        val centerX = target.x
        val centerY = target.y

        val width = clickableView.width()
        val height = clickableView.height()

        // With zero padding, computeRadius returns the stored targetRadius; the shape comes from
        // config, not targetShape.
        val radius = if (ImageShape.CIRCLE == config.focusShape()) computeRadius(0.0, 1.0) else 0.0f

        return when (config.focusShape()) {
            ImageShape.CIRCLE -> {
                // A touch exactly on the radius counts as outside because the test is strict.
                abs(sqrt((centerX - x).toDouble().pow(2.0) + (centerY - y).toDouble().pow(2.0))) < radius
            }

            ImageShape.ROUNDED_RECTANGLE -> {
                // Built from the clickable view's unscaled size around a freshly computed center;
                // Rect.contains includes the left and top edges but not the right and bottom.
                val rect = Rect().apply {
                    set(
                        centerX - width / 2,
                        centerY - height / 2,
                        centerX + width / 2,
                        centerY + height / 2
                    )
                }
                rect.contains(x.toInt(), y.toInt())
            }

            else -> false
        }
    }


    /**
     * A null key marks nothing.
     */
    fun persistKey(key: String?) {
        key?.let { preferences.markShown(it) }
    }

    /**
     * Each offset is a target edge moved outward by itemHeight * itemPadding, e.g. centerY 400,
     * height 100, 20 * 0.5 gives 460.
     */
    fun computeTopOffset(itemHeight: Double, itemPadding: Double): Float {
        return (targetCenterY + (targetHeight / 2) + itemHeight * itemPadding).toFloat()
    }

    fun computeLeftOffset(itemHeight: Double, itemPadding: Double): Float {
        return (targetCenterX - (targetWidth / 2) - itemHeight * itemPadding).toFloat()
    }

    fun computeRightOffset(itemHeight: Double, itemPadding: Double): Float {
        return (targetCenterX + (targetWidth / 2) + itemHeight * itemPadding).toFloat()
    }

    fun computeBottomOffset(itemHeight: Double, itemPadding: Double): Float {
        return (targetCenterY - (targetHeight / 2) - itemHeight * itemPadding).toFloat()
    }

    fun computeRadius(itemHeight: Double, itemPadding: Double): Float {
        return (targetRadius + itemHeight * itemPadding).toFloat()
    }
}
