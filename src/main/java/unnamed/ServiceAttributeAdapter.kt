/*
 * Binds ServiceAttribute items into list rows that show a label, an icon chosen by screen width,
 * and either a status link with an arrow or an on/off switch. Taps on the status text or the arrow
 * pass the current item to the listener's toggleService. A switch change is undone at once and
 * sent to showTogglePopup, so the item's enable value, not the switch, decides what the row shows.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import mm.cws.telenor.app.mvp.model.account.service_settings.ServiceAttribute

class ServiceAttributeAdapter(
    private val listener: ServiceAttributeListener,
) : BaseItemAdapter<ServiceAttribute, ServiceSettingItemBinding>(ServiceAttributeDiffCallback) {

    override fun onBindHolder(holder: BaseViewHolder, position: Int) {
        super.onBindHolder(holder, position)
        with(holder.getBinding<ServiceSettingItemBinding>()) {
            // The item is looked up through the holder when the click happens, so a recycled row
            // acts on the item it shows now; the click is ignored if no item is found.
            tvViewStatus.setOnClickListener { listener.toggleService(getItem<ServiceAttribute>(holder) ?: return@setOnClickListener) }
            ivArrow.setOnClickListener { listener.toggleService(getItem<ServiceAttribute>(holder) ?: return@setOnClickListener) }
            switchButton.setOnCheckedChangeListener { switch, isChecked ->
                val item = getItem<ServiceAttribute>(holder) ?: return@setOnCheckedChangeListener
                // Returns early when the new state already equals item.enable.isOne(); because the
                // revert below always sets the opposite of isChecked, that second callback stops
                // here.
                if (item.enable.isOne() == isChecked) return@setOnCheckedChangeListener
                // Revert the toggle until the listener applies the change
                switch.isChecked = !isChecked
                listener.showTogglePopup(getItem<ServiceAttribute>(holder) ?: return@setOnCheckedChangeListener, isChecked)
            }
        }
    }

    override fun bindItem(item: ServiceAttribute, binding: ServiceSettingItemBinding) {
        binding.tvTitle.text = item.serviceLabel

        // Picks icon2x when DisplayUtil.screenWidth is below 750 and icon3x otherwise, so a width
        // of 720 loads icon2x; if the chosen path is null, the icon view is hidden.
        val customPath = if (DisplayUtil.screenWidth < 750) item.image?.icon2x else item.image?.icon3x
        binding.ivIcon.isVisible = customPath != null
        val activity = binding.ivIcon.context as? Activity
        // Loads only when the context is not an Activity, or is one that is neither destroyed nor
        // finishing; Glide then gets the application context.
        if ((activity == null || !activity.isDestroyed) && (activity == null || !activity.isFinishing)) {
            val request = try {
                Glide.with(binding.ivIcon.context.applicationContext).load(customPath)
            } catch (e: Exception) {
                AppLogger.logThrowable(e)
                null
            }
            request?.into(binding.ivIcon)
        }
        // A null enable marks the row as initial, so the status text and arrow show and the switch
        // hides; otherwise only the switch shows, checked only when enable is 1.
        setStatusVisibility(binding, item.enable == null)
        binding.switchButton.isChecked = item.enable == 1
    }

    private fun setStatusVisibility(binding: ServiceSettingItemBinding, isInitial: Boolean) {
        binding.tvViewStatus.isVisible = isInitial
        binding.ivArrow.isVisible = isInitial
        binding.switchButton.isVisible = !isInitial
    }

    override fun createItemView(parent: ViewGroup, viewType: Int): ServiceSettingItemBinding {
        return ServiceSettingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
