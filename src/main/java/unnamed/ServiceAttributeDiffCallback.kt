package unnamed

import androidx.recyclerview.widget.DiffUtil
import mm.cws.telenor.app.mvp.model.account.service_settings.ServiceAttribute

/** A row is the same service when serviceName matches; its content when every field does. */
object ServiceAttributeDiffCallback : DiffUtil.ItemCallback<ServiceAttribute>() {
    override fun areItemsTheSame(oldItem: ServiceAttribute, newItem: ServiceAttribute) =
        oldItem.serviceName == newItem.serviceName

    override fun areContentsTheSame(oldItem: ServiceAttribute, newItem: ServiceAttribute) = oldItem == newItem
}
