/*
 * Gives typed access to a points summary layout. bind finds the layoutPoints container and five
 * TextViews by id and returns an instance holding them; getRoot returns the root as a
 * LinearLayout. The constructor is private, so instances come only from bind, which needs an
 * already inflated view whose root is a LinearLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PointsSummaryBinding implements ViewBinding {
	public final TextView tvCommercialTax;

	public final TextView tvPoints;

	public final TextView tvServiceCharge;

	public final TextView tvTotal;

	public final TextView tvTransferBalance;

	/**
	 * The view passed to bind, cast to LinearLayout; only getRoot exposes it.
	 */
	private final LinearLayout rootLayout;

	public final LinearLayout layoutPoints;

	private PointsSummaryBinding(final LinearLayout rootLayout, final LinearLayout layoutPoints, final TextView tvCommercialTax, final TextView tvPoints, final TextView tvServiceCharge, final TextView tvTotal, final TextView tvTransferBalance) {
		this.rootLayout = rootLayout;
		this.layoutPoints = layoutPoints;
		this.tvCommercialTax = tvCommercialTax;
		this.tvPoints = tvPoints;
		this.tvServiceCharge = tvServiceCharge;
		this.tvTotal = tvTotal;
		this.tvTransferBalance = tvTransferBalance;
	}

	/**
	 * Checks the six views in a fixed order, one nested null check each. id keeps the latest id
	 * looked up, so the exception names the first missing view: if tvTotal is absent, the message
	 * uses R.id.tvTotal and tvTransferBalance is never checked.
	 */
	public static PointsSummaryBinding bind(final View rootPoint) {

		int id;
		id = R.id.layoutPoints;
		final LinearLayout layoutPoints = ViewBindings.findChildViewById(rootPoint, id);
		if (layoutPoints != null) {
			id = R.id.tvCommercialTax;
			final TextView tvCommercialTax = ViewBindings.findChildViewById(rootPoint, id);
			if (tvCommercialTax != null) {
				id = R.id.tvPoints;
				final TextView tvPoints = ViewBindings.findChildViewById(rootPoint, id);
				if (tvPoints != null) {
					id = R.id.tvServiceCharge;
					final TextView tvServiceCharge = ViewBindings.findChildViewById(rootPoint, id);
					if (tvServiceCharge != null) {
						id = R.id.tvTotal;
						final TextView tvTotal = ViewBindings.findChildViewById(rootPoint, id);
						if (tvTotal != null) {
							id = R.id.tvTransferBalance;
							final TextView tvTransferBalance = ViewBindings.findChildViewById(rootPoint, id);
							if (tvTransferBalance != null) {
								// Even when every child is found, this cast throws
								// ClassCastException if rootPoint is not a LinearLayout.
								return new PointsSummaryBinding((LinearLayout) rootPoint, layoutPoints, tvCommercialTax, tvPoints, tvServiceCharge, tvTotal, tvTransferBalance);
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; the resource name makes the message readable.
		final String missingId = rootPoint.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public LinearLayout getRoot() {
		return rootLayout;
	}
}
