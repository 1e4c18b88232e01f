/*
 * Connects a heading-card row to its views. The constructor fills the holder's heading,
 * description and view-more fields by id, and sends taps on the view-more text to the holder's
 * onClicked. unbind may run once: it clears target first so a repeat throws, then nulls the fields
 * and removes the click listener through the view kept in viewMoreClickView.
 */
package mm.cws.telenor.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import mm.com.atom.store.R;

import w4.ClickListener;
import w4.ViewBindingUtils;

public class PacksListAdapter$OtherItemViewHolder_ViewBinding implements Unbinder {
    private PacksListAdapter.OtherItemViewHolder target;

    private View viewMoreClickView;

    public PacksListAdapter$OtherItemViewHolder_ViewBinding(final PacksListAdapter.OtherItemViewHolder target, View source) {
        this.target = target;

        View view;
        target.tvOtherHeading = ViewBindingUtils.findRequiredViewAsType(source, R.id.tvOtherHeading, "field 'tvOtherHeading'", TextView.class);
        target.tvOtherDescription = ViewBindingUtils.findRequiredViewAsType(source, R.id.tvOtherDescription, "field 'tvOtherDescription'", TextView.class);
        view = ViewBindingUtils.findRequiredView(source, R.id.tvOtherViewMore, "field 'tvOtherViewMore'");
        target.tvOtherViewMore = ViewBindingUtils.castView(view, R.id.tvOtherViewMore, "field 'tvOtherViewMore'", TextView.class);
        // Kept apart from the holder's field so unbind can still reach the view after nulling that
        // field.
        viewMoreClickView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PacksListAdapter.OtherItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOtherHeading = null;
        target.tvOtherDescription = null;
        target.tvOtherViewMore = null;

        viewMoreClickView.setOnClickListener(null);
        viewMoreClickView = null;
    }
}
