/*
 * Binds the classroom screen, whose root must be a NestedScrollView. bind finds the card's
 * fragment container and the classroom list under the root and passes them, with the cast root, to
 * the private constructor, which only stores them.
 */
package mm.cws.telenor.app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.cws.telenor.app.R;

/** Binding for fragment_telenor_classroom (TelenorClassroomFragment). */
public final class FragmentTelenorClassroomBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final FragmentContainerView contentCard;
    public final RecyclerView rlClassroom;

    private FragmentTelenorClassroomBinding(NestedScrollView rootView, FragmentContainerView contentCard,
            RecyclerView rlClassroom) {
        this.rootView = rootView;
        this.contentCard = contentCard;
        this.rlClassroom = rlClassroom;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentTelenorClassroomBinding bind(View rootView) {
        int id;
        // The labeled block lets either failed lookup jump to the shared error below, while full
        // success returns from inside it. Code after the block therefore runs only when a view is
        // missing.
        missingId: {
            id = R.id.contentCard;
            FragmentContainerView contentCard = ViewBindings.findChildViewById(rootView, id);
            if (contentCard == null) break missingId;
            id = R.id.rlClassroom;
            RecyclerView rlClassroom = ViewBindings.findChildViewById(rootView, id);
            if (rlClassroom == null) break missingId;
            return new FragmentTelenorClassroomBinding((NestedScrollView) rootView, contentCard, rlClassroom);
        }
        // id still holds the lookup that failed. For example, it is rlClassroom's id when
        // contentCard was found but the list was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
