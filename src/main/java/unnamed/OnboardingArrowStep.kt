/*
 * Binds an onboarding step layout by setting the description text and placing the arrow
 * horizontally against the focus view's screen position.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class OnboardingArrowStep(private val focusItem: View, private val title: String) :
    OnboardingStep {

    override fun bind(view: View) {
        val vm = ViewArrowDescriptionBinding.bind(view)
        vm.description.text = title
        val ivArrow = vm.arrow
        val layoutParams = ivArrow.layoutParams as ConstraintLayout.LayoutParams
        // Puts the arrow's left edge at the focus view's horizontal centre; for example, a view at
        // x=100 with width 40 gives a margin of 120.
        layoutParams.leftMargin = focusItem.getScreenLocation().x + (focusItem.width / 2)
        ivArrow.layoutParams = layoutParams

        val arrowPositionX = layoutParams.leftMargin.toFloat()

        // On the right half of the screen, the arrow moves to the view's left edge and swaps its
        // drawable, and the description is re-anchored to end at the arrow.
        if (arrowPositionX >= DisplayUtil.screenWidth / 2f) {
            layoutParams.leftMargin = focusItem.getScreenLocation().x
            ivArrow.layoutParams = layoutParams
            ivArrow.setImageResource(DrawableResources.arrow_onboarding_vod)

            val set = ConstraintSet()
            set.clone(vm.root)
            set.connect(ResourceIds.tvDescription, ConstraintSet.END, ResourceIds.ivArrow, ConstraintSet.END)

            set.connect(ResourceIds.tvDescription, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)

            set.applyTo(vm.root)

        }

    }

}
