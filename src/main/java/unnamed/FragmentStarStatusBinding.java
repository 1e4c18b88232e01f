/*
 * Binds the star-status fragment layout to typed fields. bind finds ten required children by
 * resource id under the given root, and inflate creates the layout, attaches it if asked, then
 * calls bind. Because bind throws when any lookup misses, a constructed binding never holds a null
 * field. The root itself must be a RelativeLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unused")
public final class FragmentStarStatusBinding implements ViewBinding {
    @NonNull
    public final Button btnStarSuboo;
    @NonNull
    public final ImageView imgNonStarCard;
    @NonNull
    public final ImageView imgStarBronze;
    @NonNull
    public final ImageView imgStarGold;
    @NonNull
    public final ImageView imgStarNon;
    @NonNull
    public final ImageView imgStarPlatinum;
    @NonNull
    public final ImageView imgStarSilver;
    @NonNull
    public final RecyclerView rvStarTier;
    /**
     * The view handed to bind, not a looked-up child. It is exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvStarStatus;
    @NonNull
    public final TextView tvStarStatusMsg;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentStarStatusBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnStarSuboo,
            @NonNull ImageView imgNonStarCard,
            @NonNull ImageView imgStarBronze,
            @NonNull ImageView imgStarGold,
            @NonNull ImageView imgStarNon,
            @NonNull ImageView imgStarPlatinum,
            @NonNull ImageView imgStarSilver,
            @NonNull RecyclerView rvStarTier,
            @NonNull TextView tvStarStatus,
            @NonNull TextView tvStarStatusMsg) {
        this.rootView = rootView;
        this.btnStarSuboo = btnStarSuboo;
        this.imgNonStarCard = imgNonStarCard;
        this.imgStarBronze = imgStarBronze;
        this.imgStarGold = imgStarGold;
        this.imgStarNon = imgStarNon;
        this.imgStarPlatinum = imgStarPlatinum;
        this.imgStarSilver = imgStarSilver;
        this.rvStarTier = rvStarTier;
        this.tvStarStatus = tvStarStatus;
        this.tvStarStatusMsg = tvStarStatusMsg;
    }

    /**
     * Looks up the children in field order, and the first one missing stops the search, so only
     * that id is reported. Each cast throws ClassCastException if the view with that id has
     * another type, and that error is not turned into the missing-view message.
     */
    @NonNull
    public static FragmentStarStatusBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id set.
        int id;
        missingId: {
            id = ResourceIds.btnStarSuboo;
            Button btnStarSuboo = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnStarSuboo == null) {
                break missingId;
            }

            id = ResourceIds.imgNonStarCard;
            ImageView imgNonStarCard = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgNonStarCard == null) {
                break missingId;
            }

            id = ResourceIds.imgStarBronze;
            ImageView imgStarBronze = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgStarBronze == null) {
                break missingId;
            }

            id = ResourceIds.imgStarGold;
            ImageView imgStarGold = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgStarGold == null) {
                break missingId;
            }

            id = ResourceIds.imgStarNon;
            ImageView imgStarNon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgStarNon == null) {
                break missingId;
            }

            id = ResourceIds.imgStarPlatinum;
            ImageView imgStarPlatinum = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgStarPlatinum == null) {
                break missingId;
            }

            id = ResourceIds.imgStarSilver;
            ImageView imgStarSilver = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgStarSilver == null) {
                break missingId;
            }

            id = ResourceIds.rvStarTier;
            RecyclerView rvStarTier = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rvStarTier == null) {
                break missingId;
            }

            id = ResourceIds.tvStarStatus;
            TextView tvStarStatus = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvStarStatus == null) {
                break missingId;
            }

            id = ResourceIds.tvStarStatusMsg;
            TextView tvStarStatusMsg = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvStarStatusMsg == null) {
                break missingId;
            }

            // The root is cast only after all ten children are found, so a root that is not a
            // RelativeLayout fails here with ClassCastException.
            return new FragmentStarStatusBinding((RelativeLayout) rootView, btnStarSuboo, imgNonStarCard, imgStarBronze, imgStarGold, imgStarNon, imgStarPlatinum, imgStarSilver, rvStarTier, tvStarStatus, tvStarStatusMsg);
        }
        // getResourceName returns the id's name as package:type/entry for the message. An id
        // unknown to the resources makes this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static FragmentStarStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params while
        // inflate returns the new root itself, not the parent.
        View root = inflater.inflate(LayoutIds3.fragment_star_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root may have been added to parent, so a missing child throws with
        // the view already attached.
        return bind(root);
    }

    /**
     * Returns the same view that bind received.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
