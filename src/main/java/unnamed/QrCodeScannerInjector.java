/*
 * Injection contract whose one method supplies dependencies to the QR scanner activity.
 */
package unnamed;

import mm.cws.telenor.app.mvp.view.QrCodeScannerActivity;

public interface QrCodeScannerInjector {
  void inject(QrCodeScannerActivity qrCodeScanner);
}
