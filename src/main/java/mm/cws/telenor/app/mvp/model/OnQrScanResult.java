/*
 * Listener for QR scan success or failure and permission grant or denial.
 */
package mm.cws.telenor.app.mvp.model;

public interface OnQrScanResult {
    void onQrScanSuccess();
    void onQrScanFailed();
    void onPermissionGranted();

    void onPermissionDenied();
}
