/*
 * Binds a purchase-result layout whose root is a RelativeLayout. bind looks up twenty-six required
 * children by resource id, one after another, and only when all are found does it build an
 * instance holding them, with the app bar child wrapped by HeaderBinding.bind. The first missing
 * child stops the chain, and its resource name goes into a NullPointerException. The constructor
 * is private, so instances come only from bind, and getRoot returns the root it was given.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class GamePurchaseBinding implements ViewBinding {
    /**
     * Public view fields are final and set once in the constructor, and every view field was
     * null-checked in bind before the instance existed.
     */
    public final Button btnGameBuyAgain;
    public final Button btnOkay;
    public final Button btnOkayAndCopy;
    public final Button btnVoucherBuyAgain;
    public final LinearLayout containerViewGameButton;
    public final CardView containerViewGamePurchase;
    public final LinearLayout containerViewVoucherButton;
    public final CardView containerViewVoucherPurchase;
    /**
     * A nested binding built from the child with id llAppbar, not a view. The field name differs
     * from that id, so look for llAppbar when editing the layout.
     */
    public final HeaderBinding appBar;
    public final ImageView imgShopBanner;
    public final ImageView imgSuccess;
    public final ImageView imgVoucherSuccess;
    /**
     * The view bind was given, after a cast. It is private and reachable only through getRoot.
     */
    private final RelativeLayout rootView;
    public final TextView tvGameItemName;
    public final TextView tvGameItemPrice;
    public final TextView tvPurchaseMsg;
    public final TextView tvSuccess;
    public final TextView tvVerificationMsg;
    public final TextView tvVoucherCode;
    public final TextView tvVoucherCodePrompt;
    public final TextView tvVoucherItemName;
    public final TextView tvVoucherItemPrice;
    public final TextView tvVoucherPurchaseMsg;
    public final TextView tvVoucherSuccess;
    public final LinearLayout viewItemList;
    public final View viewSeparator;
    public final View viewVoucherSeparator;

    /**
     * Parameter order differs from field order: appBar comes after imgVoucherSuccess here but is
     * declared after containerViewVoucherPurchase. Arguments match by position, so a new view must
     * go at the same position in this signature and in the call at the end of bind.
     */
    private GamePurchaseBinding(RelativeLayout rootView, Button btnGameBuyAgain, Button btnOkay, Button btnOkayAndCopy, Button btnVoucherBuyAgain, LinearLayout containerViewGameButton, CardView containerViewGamePurchase, LinearLayout containerViewVoucherButton, CardView containerViewVoucherPurchase, ImageView imgShopBanner, ImageView imgSuccess, ImageView imgVoucherSuccess, HeaderBinding appBar, TextView tvGameItemName, TextView tvGameItemPrice, TextView tvPurchaseMsg, TextView tvSuccess, TextView tvVerificationMsg, TextView tvVoucherCode, TextView tvVoucherCodePrompt, TextView tvVoucherItemName, TextView tvVoucherItemPrice, TextView tvVoucherPurchaseMsg, TextView tvVoucherSuccess, LinearLayout viewItemList, View viewSeparator, View viewVoucherSeparator) {
        this.rootView = rootView;
        this.btnGameBuyAgain = btnGameBuyAgain;
        this.btnOkay = btnOkay;
        this.btnOkayAndCopy = btnOkayAndCopy;
        this.btnVoucherBuyAgain = btnVoucherBuyAgain;
        this.containerViewGameButton = containerViewGameButton;
        this.containerViewGamePurchase = containerViewGamePurchase;
        this.containerViewVoucherButton = containerViewVoucherButton;
        this.containerViewVoucherPurchase = containerViewVoucherPurchase;
        this.imgShopBanner = imgShopBanner;
        this.imgSuccess = imgSuccess;
        this.imgVoucherSuccess = imgVoucherSuccess;
        this.appBar = appBar;
        this.tvGameItemName = tvGameItemName;
        this.tvGameItemPrice = tvGameItemPrice;
        this.tvPurchaseMsg = tvPurchaseMsg;
        this.tvSuccess = tvSuccess;
        this.tvVerificationMsg = tvVerificationMsg;
        this.tvVoucherCode = tvVoucherCode;
        this.tvVoucherCodePrompt = tvVoucherCodePrompt;
        this.tvVoucherItemName = tvVoucherItemName;
        this.tvVoucherItemPrice = tvVoucherItemPrice;
        this.tvVoucherPurchaseMsg = tvVoucherPurchaseMsg;
        this.tvVoucherSuccess = tvVoucherSuccess;
        this.viewItemList = viewItemList;
        this.viewSeparator = viewSeparator;
        this.viewVoucherSeparator = viewVoucherSeparator;
    }

    /**
     * Covariant return, so callers get the RelativeLayout type without casting.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Precondition: rootView is a RelativeLayout containing every required id. A missing id gives
     * NullPointerException, and a wrong root type gives ClassCastException at the final cast. No
     * instance is built until every lookup has passed.
     */
    public static GamePurchaseBinding bind(View rootView) {
        // Declared outside the chain because it is assigned inside the condition at the app bar
        // step.
        View appBarView;
        // id always holds the id of the lookup being tried. When a lookup fails, control falls out
        // of all the nested ifs with id still set, and that value names the missing view in the
        // exception.
        int id = ResourceIds.btnGameBuyAgain;
        // findChildViewById returns a plain View. The cast to Button throws ClassCastException if
        // the layout puts another view type under this id; a null passes the cast and is caught by
        // the check below.
        Button btnGameBuyAgain = (Button) ViewBindings.findChildViewById(rootView, id);
        // Each non-null result opens one more nested level, and the constructor call at the
        // deepest level runs only after all 26 lookups succeed.
        if (btnGameBuyAgain != null) {
            id = ResourceIds.btnOkay;
            Button btnOkay = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnOkay != null) {
                id = ResourceIds.btnOkayAndCopy;
                Button btnOkayAndCopy = (Button) ViewBindings.findChildViewById(rootView, id);
                if (btnOkayAndCopy != null) {
                    id = ResourceIds.btnVoucherBuyAgain;
                    Button btnVoucherBuyAgain = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (btnVoucherBuyAgain != null) {
                        id = ResourceIds.containerViewGameButton;
                        // Containers are cast to LinearLayout or CardView in the same way. If the
                        // layout changes a container's type, both this cast and the field type
                        // must change with it.
                        LinearLayout containerViewGameButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (containerViewGameButton != null) {
                            id = ResourceIds.containerViewGamePurchase;
                            CardView containerViewGamePurchase = (CardView) ViewBindings.findChildViewById(rootView, id);
                            if (containerViewGamePurchase != null) {
                                id = ResourceIds.containerViewVoucherButton;
                                LinearLayout containerViewVoucherButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (containerViewVoucherButton != null) {
                                    id = ResourceIds.containerViewVoucherPurchase;
                                    CardView containerViewVoucherPurchase = (CardView) ViewBindings.findChildViewById(rootView, id);
                                    if (containerViewVoucherPurchase != null) {
                                        id = ResourceIds.imgShopBanner;
                                        // The order of lookups decides which id is reported when
                                        // several are missing. Only the first missing one in this
                                        // sequence is named, so if imgShopBanner and tvSuccess are
                                        // both absent, the message names imgShopBanner.
                                        ImageView imgShopBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (imgShopBanner != null) {
                                            id = ResourceIds.imgSuccess;
                                            ImageView imgSuccess = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (imgSuccess != null) {
                                                id = ResourceIds.imgVoucherSuccess;
                                                ImageView imgVoucherSuccess = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                // The && short-circuits. If imgVoucherSuccess is
                                                // null, the assignment to id never runs and the
                                                // message names imgVoucherSuccess. Only when it is
                                                // present is id set to llAppbar and that child
                                                // looked up, uncast, so any view type is accepted
                                                // there.
                                                if (imgVoucherSuccess != null && (appBarView = ViewBindings.findChildViewById(rootView, (id = ResourceIds.llAppbar))) != null) {
                                                    // HeaderBinding.bind receives only the app bar
                                                    // child, not rootView.
                                                    HeaderBinding appBar = HeaderBinding.bind(appBarView);
                                                    id = ResourceIds.tvGameItemName;
                                                    // From here on, lookups are again made under
                                                    // rootView.
                                                    TextView tvGameItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvGameItemName != null) {
                                                        id = ResourceIds.tvGameItemPrice;
                                                        TextView tvGameItemPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvGameItemPrice != null) {
                                                            id = ResourceIds.tvPurchaseMsg;
                                                            TextView tvPurchaseMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvPurchaseMsg != null) {
                                                                id = ResourceIds.tvSuccess;
                                                                TextView tvSuccess = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvSuccess != null) {
                                                                    id = ResourceIds.tvVerificationMsg;
                                                                    TextView tvVerificationMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvVerificationMsg != null) {
                                                                        id = ResourceIds.tvVoucherCode;
                                                                        // A missing tvVoucherCode, for example, leaves id
                                                                        // equal to ResourceIds.tvVoucherCode, and the
                                                                        // message becomes the fixed prefix followed by that
                                                                        // id's resource name.
                                                                        TextView tvVoucherCode = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvVoucherCode != null) {
                                                                            id = ResourceIds.tvVoucherCodePrompt;
                                                                            TextView tvVoucherCodePrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvVoucherCodePrompt != null) {
                                                                                id = ResourceIds.tvVoucherItemName;
                                                                                TextView tvVoucherItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvVoucherItemName != null) {
                                                                                    id = ResourceIds.tvVoucherItemPrice;
                                                                                    TextView tvVoucherItemPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvVoucherItemPrice != null) {
                                                                                        id = ResourceIds.tvVoucherPurchaseMsg;
                                                                                        TextView tvVoucherPurchaseMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvVoucherPurchaseMsg != null) {
                                                                                            id = ResourceIds.tvVoucherSuccess;
                                                                                            TextView tvVoucherSuccess = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvVoucherSuccess != null) {
                                                                                                id = ResourceIds.viewItemList;
                                                                                                // Cast like the containers above; the field type
                                                                                                // must follow any change to this view's class in the
                                                                                                // layout.
                                                                                                LinearLayout viewItemList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (viewItemList != null) {
                                                                                                    id = ResourceIds.viewSeparator;
                                                                                                    // Both separators are kept as plain View with no
                                                                                                    // cast, so any view type is accepted under these ids
                                                                                                    // and only absence fails.
                                                                                                    View viewSeparator = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (viewSeparator != null) {
                                                                                                        id = ResourceIds.viewVoucherSeparator;
                                                                                                        View viewVoucherSeparator = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (viewVoucherSeparator != null) {
                                                                                                            // Reached only when every lookup returned non-null.
                                                                                                            // The root is cast here, after all child lookups.
                                                                                                            return new GamePurchaseBinding((RelativeLayout) rootView, btnGameBuyAgain, btnOkay, btnOkayAndCopy, btnVoucherBuyAgain, containerViewGameButton, containerViewGamePurchase, containerViewVoucherButton, containerViewVoucherPurchase, imgShopBanner, imgSuccess, imgVoucherSuccess, appBar, tvGameItemName, tvGameItemPrice, tvPurchaseMsg, tvSuccess, tvVerificationMsg, tvVoucherCode, tvVoucherCodePrompt, tvVoucherItemName, tvVoucherItemPrice, tvVoucherPurchaseMsg, tvVoucherSuccess, viewItemList, viewSeparator, viewVoucherSeparator);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, since the success path returns inside the
        // nesting. getResourceName turns the numeric id into its package:type/entry name and
        // throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so bind never gives back a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
