/*
 * Bottom sheet popup that clears the life count on the activity-scoped host view model and logs an
 * analytics event each time its view is created. The close button and the dismiss button both just
 * dismiss the sheet. Because the view model is shared with the activity, the life count change is
 * visible to the other screens of the same activity.
 */
package mm.cws.telenor.app.game.bikerush.popup

import databinding.BikeRushLuckyChancePopupBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import analytics.AnalyticsTracker
import dialog.BaseBottomSheetFragment
import mm.cws.telenor.app.game.bikerush.BikeRushHostViewModel

class BikeRushLuckyChancePopup : BaseBottomSheetFragment<BikeRushLuckyChancePopupBinding>() {

    /**
     * Scoped to the activity, so this is the same instance the host screens use rather than a
     * popup-only copy.
     */
    private val hostViewModel: BikeRushHostViewModel by activityViewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BikeRushLuckyChancePopupBinding {
        return BikeRushLuckyChancePopupBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so recreating the view clears the count again.
        hostViewModel.clearLifeCount()
        binding.closeButton.setOnClickListener(::onCloseButtonClick)
        binding.dismissButton.setOnClickListener(::onDismissButtonClick)
        AnalyticsTracker.logEvent("GameTT_DailyLuckyChance")
    }

    private fun onCloseButtonClick(view: View) {
        dismiss()
    }

    private fun onDismissButtonClick(view: View) {
        dismiss()
    }
}
