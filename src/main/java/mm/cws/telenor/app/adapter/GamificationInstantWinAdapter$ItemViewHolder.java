/*
 * RecyclerView row holder with one protected constructor that passes the superclass a null item
 * view.
 */
package mm.cws.telenor.app.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class GamificationInstantWinAdapter$ItemViewHolder extends RecyclerView.ViewHolder {

    protected GamificationInstantWinAdapter$ItemViewHolder() {
        super(null);
    }
}
