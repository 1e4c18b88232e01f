/*
 * Maps an already inflated QR scanner screen, rooted in a LinearLayout, to typed fields. bind
 * searches the root for each child in a fixed sequence, including a ZXingScannerView from the
 * barcode scanner library, and returns the binding only when every search succeeds. The first
 * failed search throws a NullPointerException naming that child's resource, and later children are
 * never searched.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Binding for the QR scanner screen; all nine child views are required.
 */
public final class ScannerScreenBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Fully qualified, but the same LinearLayout type as the import.
     */
    public final android.widget.LinearLayout selectFromGalleryLayout;

    public final ImageView backImage;

    public final LinearLayout balanceLayout;

    public final RelativeLayout toolbarLayout;

    public final TextView amountText;

    public final TextView amountUnitText;

    public final TextView findingQrText;

    public final ZXingScannerView scannerView;

    public final LinearLayout touchArea;

    private ScannerScreenBinding(LinearLayout rootView,
            android.widget.LinearLayout selectFromGalleryLayout,
            ImageView backImage, LinearLayout balanceLayout,
            RelativeLayout toolbarLayout, TextView amountText,
            TextView amountUnitText, TextView findingQrText,
            ZXingScannerView scannerView, LinearLayout touchArea) {
        this.rootView = rootView;
        this.selectFromGalleryLayout = selectFromGalleryLayout;
        this.backImage = backImage;
        this.balanceLayout = balanceLayout;
        this.toolbarLayout = toolbarLayout;
        this.amountText = amountText;
        this.amountUnitText = amountUnitText;
        this.findingQrText = findingQrText;
        this.scannerView = scannerView;
        this.touchArea = touchArea;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ScannerScreenBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup, so on a break id identifies exactly the child that
        // was absent.
        missingId: {
            // Search order is btSelectFromGallery, imgBack, llBalanceView, llTollbar, tvAmount,
            // tvAmountUnit, tvFindingQr, zxscan, llTouchPanel, matching the field and constructor
            // order.
            id = ResourceIds.btSelectFromGallery;
            android.widget.LinearLayout selectFromGalleryLayout = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (selectFromGalleryLayout == null) {
                break missingId;
            }

            id = ResourceIds.imgBack;
            ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = ResourceIds.llBalanceView;
            LinearLayout balanceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (balanceLayout == null) {
                break missingId;
            }

            id = ResourceIds.llTollbar;
            RelativeLayout toolbarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = ResourceIds.tvAmount;
            TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = ResourceIds.tvAmountUnit;
            TextView amountUnitText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (amountUnitText == null) {
                break missingId;
            }

            id = ResourceIds.tvFindingQr;
            TextView findingQrText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (findingQrText == null) {
                break missingId;
            }

            id = ResourceIds.zxscan;
            // Each cast assumes the layout's view type; a view found with the right id but another
            // class fails with ClassCastException rather than the missing-view error.
            ZXingScannerView scannerView = (ZXingScannerView) ViewBindings.findChildViewById(rootView, id);
            if (scannerView == null) {
                break missingId;
            }

            id = ResourceIds.llTouchPanel;
            LinearLayout touchArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (touchArea == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all nine lookups succeed.
            return new ScannerScreenBinding((LinearLayout) rootView, selectFromGalleryLayout, backImage,
            balanceLayout, toolbarLayout, amountText, amountUnitText, findingQrText, scannerView, touchArea);
        }
        // Example: a layout lacking only zxscan passes the first seven lookups, breaks with id set
        // to zxscan, and the message reads the prefix followed by that id's package:type/entry
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException signals the missing view; a Resources.NotFoundException from
        // getResourceName would surface first if the id is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
