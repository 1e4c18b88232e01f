/*
 * Callback that receives a TransferScreen instance to attach.
 */
package unnamed;

import mm.cws.telenor.app.point_system.ui.transfer.screens.TransferScreen;

public interface TransferScreenListener {

    void attachTransferScreen(
            TransferScreen transferScreen
    );

}
