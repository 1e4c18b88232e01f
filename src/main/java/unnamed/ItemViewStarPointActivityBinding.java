/*
 * Binds the item_view_star_point_activity layout. inflate parses it with the parent used only for
 * layout params, adds it to the parent when asked, and passes the root to bind. bind looks up the
 * three TextViews by id and builds the binding. The root must be a LinearLayout, and bind fails at
 * the first id it cannot find under it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for item_view_star_point_activity: a star-point entry (StarPointActivityAdapter). */
public final class ItemViewStarPointActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvPointActionTitle;
    @NonNull
    public final TextView tvPointActionSubTitle;
    @NonNull
    public final TextView tvIconPointAction;

    private ItemViewStarPointActivityBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvPointActionTitle, @NonNull TextView tvPointActionSubTitle,
            @NonNull TextView tvIconPointAction) {
        this.rootView = rootView;
        this.tvPointActionTitle = tvPointActionTitle;
        this.tvPointActionSubTitle = tvPointActionSubTitle;
        this.tvIconPointAction = tvIconPointAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewStarPointActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and then calling addView keeps the returned view the layout's own root
        // rather than the parent, and bind needs that root.
        View root = inflater.inflate(R.layout.item_view_star_point_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewStarPointActivityBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it still names the view that was
        // not found.
        int id;
        // The labelled block works as a forward jump: each missing view breaks out to the throw
        // below, and only a full set of three views reaches the return.
        missingId: {
            id = R.id.tvPointActionTitle;
            TextView tvPointActionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPointActionTitle == null) break missingId;
            id = R.id.tvPointActionSubTitle;
            TextView tvPointActionSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPointActionSubTitle == null) break missingId;
            id = R.id.tvIconPointAction;
            TextView tvIconPointAction = ViewBindings.findChildViewById(rootView, id);
            if (tvIconPointAction == null) break missingId;
            return new ItemViewStarPointActivityBinding((LinearLayout) rootView, tvPointActionTitle,
                    tvPointActionSubTitle, tvIconPointAction);
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // view that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
