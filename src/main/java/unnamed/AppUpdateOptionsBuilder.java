/*
 * Builds an AppUpdateOptions value from two required settings, using a bit mask to record which
 * setters have run so that buildOptions can reject an incomplete builder.
 */
package unnamed;

final class AppUpdateOptionsBuilder extends AppUpdateOptions.Builder {
    /**
     * Bit 0b01 is set by setAppUpdateType and bit 0b10 by setEnabled, and buildOptions accepts
     * only 0b11. Calling a setter twice keeps its bit set and overwrites the value.
     */
    private byte flags;
    private int appUpdateType;
    private boolean allowAssetPackDeletion;

    @Override
    public final AppUpdateOptions buildOptions() {
        if (this.flags != 0b11) {
            StringBuilder missing = new StringBuilder();
            if ((this.flags & 0b01) == 0) {
                missing.append(" appUpdateType");
            }
            if ((this.flags & 0b10) == 0) {
                missing.append(" allowAssetPackDeletion");
            }
            // For example, if only setEnabled was called, flags is 0b10 and the message reads
            // "Missing required properties: appUpdateType".
            throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
        }
        return new AppUpdateOptionsImpl(this.appUpdateType, this.allowAssetPackDeletion, null);
    }

    public final AppUpdateOptions.Builder setAppUpdateType(int appUpdateType) {
        this.appUpdateType = appUpdateType;
        this.flags = (byte) (this.flags | 0b01);
        return this;
    }

    @Override
    public final AppUpdateOptions.Builder setEnabled(boolean allowAssetPackDeletion) {
        this.allowAssetPackDeletion = allowAssetPackDeletion;
        this.flags = (byte) (this.flags | 0b10);
        return this;
    }
}
