package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import mm.cws.telenor.app.mvp.model.ContactsList
import mm.cws.telenor.app.mvp.model.fnf.ShareHistoryAttribute

class ShareHistoryAdapter : ListAdapter<ShareHistoryAttribute, ShareHistoryViewHolder>(ShareHistoryDiffCallback) {

    /**
     * Called to display the data at the specified position.
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: ShareHistoryViewHolder, position: Int) {
        val item = getItem(position)
		// Binds nothing for a null item at this position.
		item?.let{
			holder.bind(it)
		}
    }

    /**
     * Called when RecyclerView needs a new ViewHolder of the given type to represent an item.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that can bind element views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareHistoryViewHolder {
        return ShareHistoryViewHolder.createViewHolder(parent)
    }

    /**
     * Fills in the photo and name of the matching contact for each item of the current list, if the list is not empty.
     *
     * @param contacts The contacts to match against the transferees.
     */
    fun updateWithContacts(contacts: List<ContactsList>?) {
        // On an empty list this does nothing, and the contacts are not kept for a later list.
        if (currentList.isNotEmpty()) {
            // For duplicate numbers, the last contact in the list wins.
            val contactsMap = contacts?.associateBy { it.number }
            // Items with no matching contact, or all items when contacts is null, are kept
            // unchanged.
            val updatedList = currentList.map { item ->
                contactsMap?.get(item.transferee)?.let { contact ->
                    ShareHistoryAttribute(item.amount, item.msisdn, item.transferAt, item.transferee, contact.photo, contact.name)
                } ?: item
            }
            // The new list is diffed through ShareHistoryDiffCallback, so only changed rows are
            // rebound.
            submitList(updatedList)
        }
    }
}
