/*
 * Callback with four outcomes: remote failure, maintenance mode on or off, and goForward.
 */
package mm.cws.telenor.app.mvp.model;

public interface MyTmSergeantCallBack {

    void onRemoteFailed();
    void onMaintananceModeOn();
    void onMaintananceModeOff();
    void goForward();
}
