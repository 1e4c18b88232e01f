package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mm.cws.telenor.app.mvp.model.fnf.FnfOffer

/** The FnF plans of the pack list, one FnfOfferViewHolder a plan; a tap goes to the listener. */
class FnfPackAdapter(private val listener: ClassroomClickHandler?) : RecyclerView.Adapter<FnfOfferViewHolder>() {
    private val offers = ArrayList<FnfOffer>()

    fun setOffers(list: List<FnfOffer>?) {
        offers.clear()
        list?.let { offers.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FnfOfferViewHolder =
        FnfOfferViewHolder.create(parent, listener)

    override fun onBindViewHolder(holder: FnfOfferViewHolder, position: Int) = holder.bind(offers[position])

    override fun getItemCount(): Int = offers.size
}
