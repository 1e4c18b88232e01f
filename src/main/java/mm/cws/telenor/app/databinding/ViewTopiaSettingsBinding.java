/*
 * Inflates the Topia settings view and keeps its close, sound, terms and how-to-play views.
 * inflate always inflates without attaching, then adds the view to parent itself when
 * attachToParent is set and a parent exists. The constructor reads each view with findViewById
 * under the inflated view.
 */
package mm.cws.telenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mm.cws.telenor.app.R;

/** Binding for view_topia_settings: the Topia game's settings (sound, terms, how to play). */
public final class ViewTopiaSettingsBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final ImageView ivClose;
    @NonNull public final View ivSoundBg;
    @NonNull public final ImageView ivSound;
    @NonNull public final TextView tvSound;
    @NonNull public final View ivTncBg;
    @NonNull public final View ivHtPlayBg;

    private ViewTopiaSettingsBinding(@NonNull View root) {
        this.rootView = root;
        this.ivClose = root.findViewById(R.id.ivClose);
        this.ivSoundBg = root.findViewById(R.id.ivSoundBg);
        this.ivSound = root.findViewById(R.id.ivSound);
        this.tvSound = root.findViewById(R.id.tvSound);
        this.ivTncBg = root.findViewById(R.id.ivTncBg);
        this.ivHtPlayBg = root.findViewById(R.id.ivHtPlayBg);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTopiaSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.view_topia_settings, parent, false);
        // When parent is given, inflating with false still uses it to build the view's layout
        // params before this explicit add. With attachToParent true but no parent, the view is
        // returned unattached.
        if (attachToParent && parent != null) parent.addView(view);
        return new ViewTopiaSettingsBinding(view);
    }
}
