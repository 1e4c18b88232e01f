/*
 * Callbacks a shop presenter makes on its screen: loading and progress changes, loaded or
 * refreshed packs, other packs by type, a flexiplan for a list position, errors, dialogs and buy
 * results.
 */
package unnamed;

import mm.cws.telenor.app.mvp.model.flexiplan.Flexiplan;
import mm.cws.telenor.app.mvp.model.shop.BuyPack;
import mm.cws.telenor.app.mvp.model.shop.Pack;
import mm.cws.telenor.app.mvp.model.shop.Packs;
import mm.cws.telenor.app.mvp.model.shop.PacksOther;

/** The legacy shop screens' side of ShopPresenter (the callbacks PackDetailsFragment implements). */
public interface ShopView extends ViewContract {
    void onLoadingStarted();

    void onOtherPacksLoaded(PacksOther packs, String type);

    void onLoadingFinished();

    void onFlexiplanLoaded(int position, Flexiplan flexiplan);

    void onError(String error);

    /**
     * amount is a boxed Double, so it may be null.
     */
    void onBuyPackResult(Pack pack, BuyPack buyPack, String failReason, Double amount, String packId);

    void onDialogRequested(String title, String msg);

    void onPacksLoaded(Packs packs);

    void onProgressChanged(boolean visible);

    void onPacksRefreshed(Packs packs);
}
