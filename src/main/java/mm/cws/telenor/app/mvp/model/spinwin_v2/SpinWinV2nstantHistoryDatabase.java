package mm.cws.telenor.app.mvp.model.spinwin_v2;

import unnamed.bp6;

/**
 * Abstract database whose daoAccess() carries every history read and write made by the repository.
 */
public abstract class SpinWinV2nstantHistoryDatabase extends bp6 {
    public abstract SpinWinV2InstantHistoryDao daoAccess();
}
