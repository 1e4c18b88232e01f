/*
 * Fills one list row with a linked account's name, number, balance, data and voice figures and
 * profile photo. The number format depends on whether the app exposes a language setting. bind
 * runs once per row and overwrites every view it touches, which suits recycled rows.
 * getMoreImageView hands the row's more image view to the caller.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import mm.cws.telenor.app.mvp.MvpApp
import mm.cws.telenor.app.mvp.model.multi_account.link_mgt.LinkAccountsItem

class LinkAccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding = LinkAccountItemBinding.bind(view)

    fun bind(title: String, data: LinkAccountsItem) {

        // The safe cast gives null when the application context is not an MvpApp, which then takes
        // the formatNumber branch just like a missing lang.
        val app = itemView.context.applicationContext as? MvpApp
        val lang = app?.dataManager?.lang
        if (lang == null) {
            binding.tvMainBalanceValue.text = data.mainBalance?.value?.let { it.formatNumber() }
            binding.tvDataValue.text = data.data?.value?.let { it.formatNumber() }
            binding.tvVoiceValue.text = data.voice?.value?.let { it.formatNumber() }
        } else {
            binding.tvMainBalanceValue.text =
                data.mainBalance?.value?.let { it.formatAmount() }
            binding.tvDataValue.text = data.data?.value?.let { it.formatAmount() }
            binding.tvVoiceValue.text = data.voice?.value?.let { it.formatAmount() }
        }

        // When the account has no name, the title passed in by the caller is shown instead.
        binding.tvName.text = data.name ?: title
        binding.tvMsisdn.text = data.msisdn

        // Missing units show a "..." placeholder, whereas missing values leave the text null.
        binding.tvMainBalanceUnit.text = data.mainBalance?.unit ?: "..."
        // Only exactly 1.0 counts as low, and null or any other value gets deep_blue. Both colours
        // are set in each branch so a reused row never keeps the previous account's colour.
        if (data.mainBalance?.isBalanceLow == 1.0) {
            binding.tvMainBalanceUnit.setTextColorRes(ColorIds.color_flexi_voice)
            binding.tvMainBalanceValue.setTextColorRes(ColorIds.color_flexi_voice)
        } else {
            binding.tvMainBalanceUnit.setTextColorRes(ColorIds.deep_blue)
            binding.tvMainBalanceValue.setTextColorRes(ColorIds.deep_blue)
        }
        binding.tvDataUnit.text = data.data?.unit ?: "..."
        binding.tvVoiceUnit.text = data.voice?.unit ?: "..."

        // Clearing on a null photo stops a reused row from showing the previous account's image or
        // finishing an old load.
        if (data.photo != null)
            Glide.with(itemView).load(data.photo).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(binding.ivProfile)
        else
            Glide.with(itemView).clear(binding.ivProfile)

    }

    fun getMoreImageView(): ImageView {
        return binding.imageViewMore
    }

    companion object
}
