/*
 * Inflates or binds the language selection dialog and keeps direct references to its radio group,
 * one radio button, the close icon and the confirm button. Both entry points end in bind. bind
 * looks up each view by id in a fixed order and stops at the first one it can't find. The binding
 * is built only when all four views exist; otherwise a NullPointerException names the missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for dialog_layout_language_selection: the radio group of languages (Zawgyi, Unicode,
 * English, Chinese, in that order), the close icon and the confirm button.
 */
public final class LanguageDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RadioGroup rgLanguage;

    /**
     * This is the only radio button held in a field; any other button in the group is reached
     * through rgLanguage.
     */
    public final RadioButton rdZwegui;

    public final ImageView btnCancel;

    public final Button btnConfirm;

    private LanguageDialogBinding(LinearLayout rootView, RadioGroup rgLanguage, RadioButton rdZwegui,
            ImageView btnCancel, Button btnConfirm) {
        this.rootView = rootView;
        this.rgLanguage = rgLanguage;
        this.rdZwegui = rdZwegui;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LanguageDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout's own root and bind
        // receives that root, not the parent. When attachToParent is true the root is added by
        // hand, and parent must then be non-null or addView throws.
        View root = inflater.inflate(LayoutIds3.dialog_layout_language_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LanguageDialogBinding bind(View rootView) {
        int id;
        // Each lookup writes its id into id before searching. A break out of this block therefore
        // leaves id holding the first id that wasn't found, and the message below names it.
        missingId: {
            id = ResourceIds.rgLanSelect;
            RadioGroup rgLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rgLanguage == null) {
                break missingId;
            }
            id = ResourceIds.rdZwegui;
            RadioButton rdZwegui = ViewBindings.findChildViewById(rootView, id);
            if (rdZwegui == null) {
                break missingId;
            }
            id = ResourceIds.btnDialogClose;
            ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = ResourceIds.btnOkLan;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            // The cast needs the layout's root to be a LinearLayout; binding any other kind of
            // view throws ClassCastException here.
            return new LanguageDialogBinding((LinearLayout) rootView, rgLanguage, rdZwegui, btnCancel, btnConfirm);
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
