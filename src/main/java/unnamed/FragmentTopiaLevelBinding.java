/*
 * Inflates a level-selection layout and keeps typed references to three level images and their
 * three flag images. It also holds one selected flag per level. Each setter stores the flag and
 * copies it onto that level's image through View.setSelected, so the image's selected state
 * follows the getter. The flags are independent: setting one level never clears the others, so
 * several can be true at once. inflate inflates without attaching, then adds the view to parent
 * only when attachToParent is true and parent is non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_topia_level: the three levels and their flags. The isLevelNSelected
 * variables mark the selected (playable) level.
 */
public final class FragmentTopiaLevelBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final ImageView ivLv1;
    @NonNull public final ImageView ivLv2;
    @NonNull public final ImageView ivLv3;
    @NonNull public final ImageView ivLv1Flag;
    @NonNull public final ImageView ivLv2Flag;
    @NonNull public final ImageView ivLv3Flag;
    /**
     * All three start false. Nothing reads the views' state back, so only the setters keep each
     * field and its image in step. Calling ivLv1.setSelected directly would leave
     * getIsLevel1Selected returning the old value.
     */
    private boolean isLevel1Selected;
    private boolean isLevel2Selected;
    private boolean isLevel3Selected;

    private FragmentTopiaLevelBinding(@NonNull View root) {
        this.rootView = root;
        this.ivLv1 = root.findViewById(R.id.ivLv1);
        this.ivLv2 = root.findViewById(R.id.ivLv2);
        this.ivLv3 = root.findViewById(R.id.ivLv3);
        this.ivLv1Flag = root.findViewById(R.id.ivLv1Flag);
        this.ivLv2Flag = root.findViewById(R.id.ivLv2Flag);
        this.ivLv3Flag = root.findViewById(R.id.ivLv3Flag);
    }

    public boolean getIsLevel1Selected() { return isLevel1Selected; }
    /**
     * Example: setIsLevel1Selected(true) then setIsLevel2Selected(true) leaves both getters true
     * and both ivLv1 and ivLv2 selected. ivLv3 stays unselected.
     */
    public void setIsLevel1Selected(boolean selected) { isLevel1Selected = selected; ivLv1.setSelected(selected); }
    public boolean getIsLevel2Selected() { return isLevel2Selected; }
    public void setIsLevel2Selected(boolean selected) { isLevel2Selected = selected; ivLv2.setSelected(selected); }
    public boolean getIsLevel3Selected() { return isLevel3Selected; }
    public void setIsLevel3Selected(boolean selected) { isLevel3Selected = selected; ivLv3.setSelected(selected); }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTopiaLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root comes back. It is added by hand on the
        // next line.
        View view = inflater.inflate(LayoutIds3.fragment_topia_level, parent, false);
        if (attachToParent && parent != null) parent.addView(view);
        return new FragmentTopiaLevelBinding(view);
    }
}
