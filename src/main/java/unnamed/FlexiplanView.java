package unnamed;

import mm.cws.telenor.app.data.model.ApiError;
import mm.cws.telenor.app.data.model.Message;
import mm.cws.telenor.app.game.spinAndWin.data.model.SpinAndWinFound;
import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer;
import mm.cws.telenor.app.mvp.model.flexiplan.Flexiplan;
import mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan.BuyFlexiplan;
import mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan.RequestOtpResponse;
import mm.cws.telenor.app.mvp.model.shop.BuyPackDataAttribute;

/**
 * The Flexiplan screens' view: the landing page (the plan loaded) and the details page (bought,
 * gift code requested and resent, shake-and-win, errors). The presenters call the names on the
 * left; each forwards to the screen's own callback. A screen overrides only what it shows.
 */
public interface FlexiplanView extends ViewContract {
    default void showFlexiplan(int status, Flexiplan plan) { onFlexiplanLoaded(status, plan); }
    default void onFlexiplanLoaded(int status, Flexiplan plan) { }

    default void showErrorMessage() { }

    default void showSessionExpired() { }

    default void onFlexiplanBought(BuyFlexiplan buyFlexiplan, int responseCode) { onFlexiplanPurchased(buyFlexiplan, responseCode); }
    default void onFlexiplanPurchased(BuyFlexiplan buyFlexiplan, int responseCode) { }

    default void onGiftOtpRequested(RequestOtpResponse requestOtp, int responseCode) { onOtpRequested(requestOtp, responseCode); }
    default void onOtpRequested(RequestOtpResponse requestOtp, int responseCode) { }

    default void onOtpResent(BalanceTransfer balanceTransfer) { onBalanceTransferred(balanceTransfer); }
    default void onBalanceTransferred(BalanceTransfer balanceTransfer) { }

    default void onPurchaseFailed() { onOtpRequestFailed(); }
    default void onOtpRequestFailed() { }

    default void onShakeAndWinResult(BuyPackDataAttribute data, Message message, boolean show, SpinAndWinFound spinData) { onShakeResult(data, message, show, spinData); }
    default void onShakeResult(BuyPackDataAttribute data, Message message, boolean show, SpinAndWinFound spinData) { }

    default void showApiError(ApiError error) { onApiError(error); }
    default void onApiError(ApiError error) { }

    default void trackPurchase(Double price, boolean isGift, boolean isSuccess) { }
}
