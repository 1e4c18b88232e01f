/*
 * RecyclerView row holder with one protected constructor that passes the superclass a null item
 * view.
 */
package mm.cws.telenor.app.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class GamificationMegaDrawAdapter$ItemViewHolder extends RecyclerView.ViewHolder {

    protected GamificationMegaDrawAdapter$ItemViewHolder() {
        super(null);
    }
}
