/*
 * Binds the views of a star-status layout whose root is a LinearLayout. There is no inflate
 * method, so callers must already hold an inflated root and pass it to bind. bind looks up ten
 * required children by id through ViewBindings3.findChildViewById in a fixed order. It either
 * builds the binding or throws a NullPointerException naming the first id it could not find.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds the root plus ten child views as public final fields, each set once by the private
 * constructor.
 */
public final class StarStatusBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnStarSuboo;

    @NonNull
    public final ImageView imgQues;

    @NonNull
    public final ImageView imgStarGold;

    @NonNull
    public final ImageView imgStarNon;

    @NonNull
    public final ImageView imgStarPlatinum;

    @NonNull
    public final ImageView imgStarSilver;

    @NonNull
    public final RelativeLayout rlBenifitsOfTelenorStar;

    @NonNull
    public final TextView tvStarStatus;

    @NonNull
    public final TextView tvStarStatusMsg;

    @NonNull
    public final View viewLineDetails;

    /**
     * Only bind calls this. Several parameters share a type, so the argument order in bind must
     * match this parameter order exactly, or views would be silently swapped.
     */
    private StarStatusBinding2(@NonNull LinearLayout rootView, @NonNull Button btnStarSuboo,
            @NonNull ImageView imgQues, @NonNull ImageView imgStarGold,
            @NonNull ImageView imgStarNon, @NonNull ImageView imgStarPlatinum,
            @NonNull ImageView imgStarSilver, @NonNull RelativeLayout rlBenifitsOfTelenorStar,
            @NonNull TextView tvStarStatus, @NonNull TextView tvStarStatusMsg,
            @NonNull View viewLineDetails) {
        this.rootView = rootView;
        this.btnStarSuboo = btnStarSuboo;
        this.imgQues = imgQues;
        this.imgStarGold = imgStarGold;
        this.imgStarNon = imgStarNon;
        this.imgStarPlatinum = imgStarPlatinum;
        this.imgStarSilver = imgStarSilver;
        this.rlBenifitsOfTelenorStar = rlBenifitsOfTelenorStar;
        this.tvStarStatus = tvStarStatus;
        this.tvStarStatusMsg = tvStarStatusMsg;
        this.viewLineDetails = viewLineDetails;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The success path returns from inside the labelled block, so the code after it runs only when
     * a lookup has failed.
     */
    @NonNull
    public static StarStatusBinding2 bind(@NonNull View rootView) {
        // leaves the block with the id of the first view that is missing
        int id;
        missingId: {
            // Lookups run in the same order as the constructor parameters, so the reported id is
            // the earliest missing one in that order.
            id = ResourceIds.btnStarSuboo;
            Button btnStarSuboo = ViewBindings3.findChildViewById(rootView, id);
            if (btnStarSuboo == null) {
                break missingId;
            }

            id = ResourceIds.imgQues;
            ImageView imgQues = ViewBindings3.findChildViewById(rootView, id);
            if (imgQues == null) {
                break missingId;
            }

            id = ResourceIds.imgStarGold;
            ImageView imgStarGold = ViewBindings3.findChildViewById(rootView, id);
            if (imgStarGold == null) {
                break missingId;
            }

            id = ResourceIds.imgStarNon;
            ImageView imgStarNon = ViewBindings3.findChildViewById(rootView, id);
            if (imgStarNon == null) {
                break missingId;
            }

            id = ResourceIds.imgStarPlatinum;
            ImageView imgStarPlatinum = ViewBindings3.findChildViewById(rootView, id);
            if (imgStarPlatinum == null) {
                break missingId;
            }

            id = ResourceIds.imgStarSilver;
            ImageView imgStarSilver = ViewBindings3.findChildViewById(rootView, id);
            if (imgStarSilver == null) {
                break missingId;
            }

            id = ResourceIds.rlBenifitsOfTelenorStar;
            RelativeLayout rlBenifitsOfTelenorStar = ViewBindings3.findChildViewById(rootView, id);
            if (rlBenifitsOfTelenorStar == null) {
                break missingId;
            }

            id = ResourceIds.tvStarStatus;
            TextView tvStarStatus = ViewBindings3.findChildViewById(rootView, id);
            if (tvStarStatus == null) {
                break missingId;
            }

            id = ResourceIds.tvStarStatusMsg;
            TextView tvStarStatusMsg = ViewBindings3.findChildViewById(rootView, id);
            if (tvStarStatusMsg == null) {
                break missingId;
            }

            id = ResourceIds.viewLineDetails;
            View viewLineDetails = ViewBindings3.findChildViewById(rootView, id);
            if (viewLineDetails == null) {
                break missingId;
            }

            // The cast runs only after every child is found; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new StarStatusBinding2((LinearLayout) rootView, btnStarSuboo, imgQues,
                    imgStarGold, imgStarNon, imgStarPlatinum, imgStarSilver, rlBenifitsOfTelenorStar, tvStarStatus, tvStarStatusMsg, viewLineDetails);
        }
        // Converts the id to its full resource name for the message. An id unknown to the
        // resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
