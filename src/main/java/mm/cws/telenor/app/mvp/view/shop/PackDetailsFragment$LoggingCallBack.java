/*
 * Implements the sergeant callback by logging. The maintenance-on, maintenance-off and
 * remote-failure events each write one debug line tagged PackDetailsFragment, and goForward does
 * nothing. PackDetailsFragment uses it as its default callBack.
 */
package mm.cws.telenor.app.mvp.view.shop;

import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;

import unnamed.AppLogger;

public final class PackDetailsFragment$LoggingCallBack implements MyTmSergeantCallBack {
    @Override // mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack
    public void goForward() {
    }

    @Override // mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack
    public void onMaintananceModeOff() {
        AppLogger.debug("PackDetailsFragment", "onMaintananceModeOff");
    }

    @Override // mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack
    public void onMaintananceModeOn() {
        AppLogger.debug("PackDetailsFragment", "onMaintananceModeOn");
    }

    @Override // mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack
    public void onRemoteFailed() {
        AppLogger.debug("PackDetailsFragment", "onRemoteFailed");
    }

    /**
     * The constructor is package-private, so only code in this package, such as
     * PackDetailsFragment's constructor, can create one.
     */
    PackDetailsFragment$LoggingCallBack() {
    }
}
