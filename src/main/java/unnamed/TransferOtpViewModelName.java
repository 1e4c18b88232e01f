/*
 * getClassName returns the same fully qualified view-model class name string on every call.
 */
package unnamed;

public abstract class TransferOtpViewModelName {
    public static String getClassName() {
        return "mm.cws.telenor.app.point_system.ui.transfer.screens.TransferOtpViewModel";
    }
}
