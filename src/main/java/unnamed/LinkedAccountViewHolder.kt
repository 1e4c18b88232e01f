/*
 * Binds a LinkedAccountItemWrapper into a row. The holder shows one of two views depending on the
 * item's msisdn, picks a name label, and loads an avatar into binding.b through Glide. The msisdn
 * text is set last on every path.
 */
package unnamed

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import mm.cws.telenor.app.mvp.model.multi_account.parent_mgt.LinkedAccountItemWrapper

class LinkedAccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = wc4.a(view)

    fun bindData(data: LinkedAccountItemWrapper) {
        // Exactly one of binding.c and binding.f is visible, depending on whether the msisdn
        // equals mv8.a.a().
        if (data.getMsisdn() == mv8.a.a()) {
            binding.c.setVisibility(View.VISIBLE)
            binding.f.setVisibility(View.GONE)
        } else {
            binding.c.setVisibility(View.GONE)
            binding.f.setVisibility(View.VISIBLE)
        }
        // This check is separate from the visibility check above, because it compares against
        // mv8.a.h() and not mv8.a.a().
        if (data.getMsisdn() == mv8.a.h()) {
            // An empty or null name shows only the sz6.you string. Otherwise the label is the
            // name, a space, then the sz6.label_you string.
            binding.d.text =
                if (data.getName().isNullOrEmpty())
                    itemView.context.getString(sz6.you)
                else data.getName() + " " + itemView.context.getString(
                    sz6.label_you
                )
            // When getImage() is non-null, the picture is requested from ps6.a.a() and not from
            // the item itself. Without an image, the circular logo resource is loaded directly.
            if (data.getImage() != null) {
                com.bumptech.glide.a.u(itemView).m(ps6.a.a())
                    .a(d97.n0())
                    .V(zx6.circular_tm_logo)
                    .z0(binding.b)
            } else {
                com.bumptech.glide.a.u(itemView).k(zx6.circular_tm_logo)
                    .a(d97.n0())
                    .z0(binding.b)
            }
        } else {
            binding.d.text = data.getName()
            // This branch tests getPhoto(), not getImage(), and loads the photo itself.
            if (data.getPhoto() != null) {
                com.bumptech.glide.a.u(itemView).i(data.getPhoto())
                    .a(d97.n0())
                    .V(zx6.circular_tm_logo)
                    .z0(binding.b)
            } else {
                com.bumptech.glide.a.u(itemView).k(zx6.circular_tm_logo)
                    .a(d97.n0())
                    .z0(binding.b)
            }
        }
        binding.e.text = data.getMsisdn()
    }
}
