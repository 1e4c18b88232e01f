package unnamed;

import mm.cws.telenor.app.pack_purchase.ShakeNWinSuccessDialog;

/** The fragment component's injector for the shake-and-win success dialog (PackPurchaseBaseFragment). */
public interface PackPurchaseComponent {
    void inject(ShakeNWinSuccessDialog dialog);
}
