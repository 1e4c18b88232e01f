/*
 * Connects one pack row of the list to its views. The constructor looks up each required view in
 * the inflated row by id, stores it in the holder's fields, and makes both the whole card and the
 * buy button call the holder's onClicked. The two clickable views are also kept here so unbind can
 * detach their listeners later. unbind clears everything once: it nulls target first, so any later
 * call throws.
 */
package mm.cws.telenor.app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import w4.ClickListener;
import w4.ViewBindingUtils;

public class PacksListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already released.
     */
    private PacksListAdapter.ItemViewHolder target;

    private View packContainerClickView;

    private View buyNowClickView;

    public PacksListAdapter$ItemViewHolder_ViewBinding(final PacksListAdapter.ItemViewHolder target, View source) {
        this.target = target;

        View view;
        view = ViewBindingUtils.findRequiredView(source, R.id.packContainerView, "field 'packContainerView'");
        target.packContainerView = ViewBindingUtils.castView(view, R.id.packContainerView, "field 'packContainerView'", ConstraintLayout.class);
        // The raw view is kept apart from the holder's field because unbind nulls that field
        // before it removes the listener.
        packContainerClickView = view;
        // Both listeners forward to the same onClicked, which tells the container from the button
        // by view id.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });
        target.imgPackIcon = ViewBindingUtils.findRequiredViewAsType(source, R.id.imgPackIcon, "field 'imgPackIcon'", ImageView.class);
        target.tvPackName = ViewBindingUtils.findRequiredViewAsType(source, R.id.tvPackName, "field 'tvPackName'", TextView.class);
        target.imgPackHot = ViewBindingUtils.findRequiredViewAsType(source, R.id.imgPackHot, "field 'imgPackHot'", ImageView.class);
        target.tvPackValidity = ViewBindingUtils.findRequiredViewAsType(source, R.id.tvPackValidity, "field 'tvPackValidity'", TextView.class);
        target.tvPackPrice = ViewBindingUtils.findRequiredViewAsType(source, R.id.tvPackPrice, "field 'tvPackPrice'", TextView.class);
        target.tvPackTax = ViewBindingUtils.findRequiredViewAsType(source, R.id.tvPackTax, "field 'tvPackTax'", TextView.class);
        view = ViewBindingUtils.findRequiredView(source, R.id.btnBuyNowPack, "field 'btnBuyNowPack'");
        target.btnBuyNowPack = ViewBindingUtils.castView(view, R.id.btnBuyNowPack, "field 'btnBuyNowPack'", Button.class);
        buyNowClickView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });
        target.tvPackDescription = ViewBindingUtils.findRequiredViewAsType(source, R.id.tvPackDescription, "field 'tvPackDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        PacksListAdapter.ItemViewHolder target = this.target;
        // A second unbind throws here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.packContainerView = null;

        target.imgPackIcon = null;
        target.tvPackName = null;
        target.imgPackHot = null;
        target.tvPackValidity = null;
        target.tvPackPrice = null;
        target.tvPackTax = null;
        target.btnBuyNowPack = null;
        target.tvPackDescription = null;

        // Removing the listeners drops the views' references to the anonymous listener classes,
        // which hold the holder.
        packContainerClickView.setOnClickListener(null);
        packContainerClickView = null;
        buyNowClickView.setOnClickListener(null);
        buyNowClickView = null;
    }
}
