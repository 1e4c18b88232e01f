/*
 * View binding for an episode list row that holds the row's root layout, a thumbnail image view
 * and three text views in final fields. inflate() creates the view without attaching it, adds it
 * to the parent only when asked to, and then hands it to bind(). bind() looks up each child by
 * resource id in a fixed order. At the first view it cannot find, bind() throws a
 * NullPointerException that names that view's id.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CinemaEpisodeItemBinding implements ViewBinding {

    public final ConstraintLayout layout;
    public final TextView description;
    public final ImageView thumbnail;
    public final TextView thumbLabel;
    public final TextView title;
    /**
     * Holds the same object as layout, because bind() passes the cast root view for both.
     */
    private final ConstraintLayout rootView;

    private CinemaEpisodeItemBinding(
            ConstraintLayout root,
            ConstraintLayout layout,
            ImageView thumbnail,
            TextView description,
            TextView title,
            TextView thumbLabel) {
        this.rootView = root;
        this.layout = layout;
        this.thumbnail = thumbnail;
        this.description = description;
        this.title = title;
        this.thumbLabel = thumbLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The rootView argument must be a ConstraintLayout, otherwise the cast throws a
     * ClassCastException before any lookup runs.
     */
    public static CinemaEpisodeItemBinding bind(View rootView) {
        ConstraintLayout layout = (ConstraintLayout) rootView;

        // id is reassigned before each lookup, so on failure it holds the id that was not found.
        // For example, if the title view is missing, id is tvEpisodeTitle when the exception is
        // built.
        int id = ResourceIds.ivEpisodeThumb;
        ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (thumbnail != null) {
            id = ResourceIds.tvEpisodeDesc;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description != null) {
                id = ResourceIds.tvEpisodeTitle;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = ResourceIds.tvThumbLabel;
                    TextView thumbLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (thumbLabel != null) {
                        return new CinemaEpisodeItemBinding(
                                (ConstraintLayout) rootView, layout,
                                thumbnail, description, title, thumbLabel);
                    }
                }
            }
        }

        // Converts the failing numeric id into its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CinemaEpisodeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The view is inflated with attachToRoot false, so the parent only supplies layout params
        // here. The view is added manually when attach is true, and in that case parent must not
        // be null.
        View view = inflater.inflate(LayoutIds3.list_item_cinema_episode, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }
}
