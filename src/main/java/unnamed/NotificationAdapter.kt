/*
 * Shows a list of Notification objects in a RecyclerView, one row per item with its title and
 * description. The owner replaces the whole list through setNotifications. Each bound row's click
 * passes that row's link, possibly null, to the OnLinkClick callback.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mm.cws.telenor.app.mvp.model.notifications.Notification

/**
 * The legacy notification list's rows (NotificationFragment): each stored notification's title and
 * text; a tap hands the notification's link to [onLinkClick].
 */
class NotificationAdapter(
    private val context: Context?,
    private val onLinkClick: OnLinkClick,
) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    /** Receives the link of the tapped notification. */
    fun interface OnLinkClick {
        fun onLink(link: String?)
    }

    private var notifications: List<Notification> = emptyList()

    /**
     * The list is kept as given rather than copied, so changes the caller makes to it appear only
     * after another notify.
     */
    fun setNotifications(notifications: List<Notification>) {
        this.notifications = notifications
        // No per-item diff is computed, so every row is rebound on each replacement.
        notifyDataSetChanged()
    }

    /**
     * Falls back to the parent's context when none was given, so a null context still inflates the
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_notification, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val notification = notifications[position]
        holder.title.text = notification.title
        holder.description.text = notification.description
        // The listener is set again on each bind, replacing the recycled row's earlier one, so a
        // tap reports the notification now shown.
        holder.itemView.setOnClickListener { onLinkClick.onLink(notification.link) }
    }

    override fun getItemCount() = notifications.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvNotificationTitle)
        val description: TextView = view.findViewById(R.id.tvNotificationDescription)
    }
}
