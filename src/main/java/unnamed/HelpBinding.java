/*
 * Binds the help screen's views from an already inflated root, which must be a LinearLayout. The
 * constructor looks up every view once, including the header's own binding, so the screen reads
 * them as fields. Any id absent from the layout stops the bind with an exception naming that id.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Help (fragment_menu_help): FAQ, Messenger, SIM registration, privacy policy, the extra row and the app version. */
public final class HelpBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final HeaderBinding toolbarRoot;
    public final LinearLayout faqLayout;
    public final LinearLayout talkToTelLayout;
    public final LinearLayout extraLayout;
    public final View simRegSection;
    public final LinearLayout simRegLayout;
    public final TextView changeOwnershipText;
    public final View privacyPolicyTitle;
    public final LinearLayout privacyPolicyLayout;
    public final View updateSection;
    public final LinearLayout updateLayout;
    public final TextView updateText;
    public final ImageView updateImage;
    public final TextView versionText;

    private HelpBinding(LinearLayout root) {
        this.rootView = root;
        // The header is a nested layout: its root is found here and then bound on its own through
        // HeaderBinding.
        this.toolbarRoot = HeaderBinding.bind(require(root, ResourceIds.toolbar));
        this.faqLayout = (LinearLayout) require(root, ResourceIds.llFAQ);
        this.talkToTelLayout = (LinearLayout) require(root, ResourceIds.lltalkToTelOnMsg);
        this.extraLayout = (LinearLayout) require(root, ResourceIds.llChangeChracter);
        this.simRegSection = (View) require(root, ResourceIds.lineSimReg);
        this.simRegLayout = (LinearLayout) require(root, ResourceIds.llSimReg);
        this.changeOwnershipText = (TextView) require(root, ResourceIds.tvSimReg);
        this.privacyPolicyTitle = (View) require(root, ResourceIds.viewLinePrivacyPolicy);
        this.privacyPolicyLayout = (LinearLayout) require(root, ResourceIds.llPrivacyPolicy);
        this.updateSection = (View) require(root, ResourceIds.lineVersion);
        this.updateLayout = (LinearLayout) require(root, ResourceIds.llVersion);
        this.updateText = (TextView) require(root, ResourceIds.tvVersionStatus);
        this.updateImage = (ImageView) require(root, ResourceIds.imgAppUpdate);
        this.versionText = (TextView) require(root, ResourceIds.tvAppVersion);
    }

    public static HelpBinding bind(View view) {
        // A root of any other type throws ClassCastException before any lookup runs.
        return new HelpBinding((LinearLayout) view);
    }

    /**
     * Fails fast with the resource's full name, in the form package:id/name, so a missing view is
     * named in the message instead of surfacing later as a bare null.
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
