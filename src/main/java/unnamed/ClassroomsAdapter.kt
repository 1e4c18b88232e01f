/*
 * Lists classrooms, binding each item's title, description and image into a reused row and passing
 * the tapped item to the click handler.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import mm.cws.telenor.app.mvp.model.telenor_classroom.ClassroomsItem

/** The classrooms, one under another: image, title and description; a row tapped goes to [listener]. */
class ClassroomsAdapter(
    private val classrooms: List<ClassroomsItem>?,
    private val listener: ClassroomClickHandler
) : RecyclerView.Adapter<ClassroomsAdapter.Holder>() {

    /**
     * A null list gives zero rows.
     */
    override fun getItemCount() = classrooms?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_telenor_classroom, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // RecyclerView binds only positions below getItemCount, which is zero for a null list, so
        // this is reached only with a list.
        val item = classrooms!![position]
        holder.title.text = item.title
        holder.description.text = item.description
        // Glide.with(view) ties the load to the row's view; loading into the same ImageView
        // cancels the earlier request, so a recycled row does not show its previous image.
        Glide.with(holder.itemView).load(item.image?.img2x).into(holder.image)
        // Set on every bind, so a recycled row reports the item it now shows, not the one it was
        // created for.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.imgClassroom)
        val title: TextView = view.findViewById(R.id.tvClassroomTitle)
        val description: TextView = view.findViewById(R.id.tvClassroomDescription)
    }
}
