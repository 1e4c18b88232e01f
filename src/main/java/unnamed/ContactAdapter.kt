/*
 * List adapter that shows TmContact rows through ContactBinding. Rows can be removed with their
 * remove button, and a contact can be appended when its msisdn is new; both paths submit a fresh
 * list and call onUpdateList once it is applied. Photos are set in place on the existing item, and
 * only that row is redrawn.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import mm.cws.telenor.app.data.model.TmContact

class ContactAdapter(private val onUpdateList: () -> Unit) : BaseListAdapter<TmContact, ContactBinding>() {

    override fun createBinding(parent: ViewGroup, viewType: Int): ContactBinding {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ContactBinding.inflate(layoutInflater, parent, false)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        holder.binding.btRemove.setOnClickListener {
            // The holder has no adapter position while it is being removed, and getItem would then
            // receive -1.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val customerInfo: TmContact = getItem(holder.bindingAdapterPosition)
            // Keeps every item not equal to the tapped one, so any duplicates equal to it are
            // dropped too.
            val newNumbers = currentList.mapNotNull { if (it == customerInfo) null else it }
            submitList(newNumbers) { onUpdateList() }
        }
    }

    override fun onBindViewHolder(item: TmContact, binding: ContactBinding) {
        // Falls back to the msisdn when the contact has no name.
        binding.tvName.text = item.name ?: item.msisdn
        item.photo?.let {
            binding.ivContactImage.apply {
                visibility = View.VISIBLE

                val activity = context as? Activity
                // Skip loading while the hosting activity is destroyed or finishing
                if ((activity == null || !activity.isDestroyed) && (activity == null || !activity.isFinishing)) {
                    // The request is built on the application context; if Glide throws, the error
                    // is logged and the view keeps whatever image it had.
                    val request = try {
                        Glide.with(context.applicationContext)
                            .load(it)
                    } catch (e: Exception) {
                        AppLogger.logThrowable(e)
                        null
                    }
                    if (request != null) {
                        request.circleCrop()
                        request.into(this@apply)
                    }
                }
            }
        } ?: (binding.ivContactImage.setImageResource(R.drawable.circular_tm_logo))
    }

    /**
     * Returns null and leaves the list unchanged when a contact with the same msisdn exists.
     * Otherwise it appends the item and returns its index, which equals the old itemCount; with
     * three non-matching items, position ends at 3.
     */
    fun addContactIfAbsent(item: TmContact): Int? {
        var position = 0
        var found = false
        buildList(itemCount) {
            repeat(itemCount) {
                if (currentList[it].msisdn == item.msisdn) {
                    found = true
                    // Ends list building early; found then makes takeIf discard the partial copy.
                    return@buildList
                } else position++
                add(currentList[it])
            }

            add(item)
        }.takeIf { found.not() }?.run {
            submitList(this) {
                this@ContactAdapter.onUpdateList()
            }
            // Returns from addContactIfAbsent itself, because run is inline.
            return position
        }
        return null
    }

    fun setContactPhoto(index: Int, bitmap: Bitmap?) {
        // getItem throws for an index outside the current list; a null bitmap leaves the item and
        // row untouched.
        getItem(index).apply {
            if (bitmap == null) {
                return
            }
            // Mutates the shared item rather than submitting a new list, so notifyItemChanged is
            // what makes the row rebind.
            photo = bitmap
            notifyItemChanged(index)
        }
    }
}
