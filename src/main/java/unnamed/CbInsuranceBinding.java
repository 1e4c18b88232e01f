/*
 * Holds the views of the CB insurance page, wrapping the header in its own HeaderBinding. The
 * constructor looks up each view with require, and the first one absent throws a
 * NullPointerException naming its resource.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** The CB insurance page (fragment_cb_insurance): its picture, the active policy's lines or the inactive page's text, and its button. */
public final class CbInsuranceBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final HeaderBinding toolbar;
    public final ImageView ivImage;
    public final TextView tvTitle;
    public final TextView tvPolicyName;
    public final TextView tvCoverage;
    public final TextView tvValidity;
    public final TextView tvDetails;
    public final Button btnAction;

    /**
     * Lookups run in field order, so a missing toolbar is reported before any later view. Each
     * result is cast to its field's type, so a view of the wrong class throws ClassCastException.
     */
    private CbInsuranceBinding(LinearLayout root) {
        this.rootView = root;
        this.toolbar = HeaderBinding.bind(require(root, ResourceIds.toolbar));
        this.ivImage = (ImageView) require(root, ResourceIds.imgTop);
        this.tvTitle = (TextView) require(root, ResourceIds.tvTitleActive);
        this.tvPolicyName = (TextView) require(root, ResourceIds.tvPolicyName);
        this.tvCoverage = (TextView) require(root, ResourceIds.tvCoverdLifeInsurance);
        this.tvValidity = (TextView) require(root, ResourceIds.tvValidity);
        this.tvDetails = (TextView) require(root, ResourceIds.tvInActiveDesc);
        this.btnAction = (Button) require(root, ResourceIds.btnProceed);
    }

    public static CbInsuranceBinding bind(View view) {
        return new CbInsuranceBinding((LinearLayout) view);
    }

    /**
     * findViewById also matches the root itself, not only its descendants. A null result becomes
     * an exception carrying the resource name, in place of a later null dereference.
     */
    private static View require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
