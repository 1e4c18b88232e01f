package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * A screen's own title bar (its back arrow and title views): the arrow takes the screen back, the
 * title shows what setTitle is given.
 */
public final class AppBarBinder {
    private final TextView title;

    private AppBarBinder(TextView title) {
        this.title = title;
    }

    public static AppBarBinder create(Fragment fragment, ViewBinding toolbar) {
        View root = toolbar.getRoot();
        View back = root.findViewById(ResourceIds.back);
        if (back != null) {
            back.setOnClickListener(v -> fragment.requireActivity().onBackPressed());
        }
        return new AppBarBinder(root.findViewById(ResourceIds.title));
    }

    public AppBarBinder setTitle(String text) {
        if (title != null) title.setText(text);
        return this;
    }
}
