package unnamed;

public interface PackApi {
    Object activatePack(String msisdn, String packId, String channel, Continuation continuation);

    void clearCache();

    Object fetchUsageHistory(String msisdn, String packId, String period, String channel, Continuation continuation);

    Object getNrcData(Continuation continuation);

    Object getPackDetails(String msisdn, String packId, Continuation continuation);

    Object getQuickLinkPacks(String msisdn, String tag, Continuation continuation);

    Object getUserPacks(Continuation continuation);

    boolean isAmountValid(Double amount);

    Flow packsFlow();

    Object refreshPacks(boolean force, Continuation continuation);

    Flow usageFlow();

    Object submitRequest(PackPurchaseRequest packPurchaseRequest, Continuation continuation);

    abstract class DefaultImpls {
        /**
         * Each set bit replaces one argument with its default: 2 gives packId "pack", 4 gives
         * period "last_30_days", and 8 gives channel "v1". For example, a mask of 6 keeps only the
         * caller's channel. msisdn is never defaulted.
         */
        public static /* synthetic */ Object fetchUsageHistory$default(PackApi packApi, String msisdn, String packId, String period, String channel, Continuation continuation, int defaultsMask, Object handler) {
            // A non-null handler is always rejected, so the defaults apply only to direct calls.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchUsageHistory");
            }
            return packApi.fetchUsageHistory(
                    msisdn,
                    (defaultsMask & 2) != 0 ? "pack" : packId,
                    (defaultsMask & 4) != 0 ? "last_30_days" : period,
                    (defaultsMask & 8) != 0
                            ? "v1"
                            : channel,
                    continuation
            );
        }

        public static /* synthetic */ Object refreshPacks$default(PackApi packApi, boolean force, Continuation continuation, int defaultsMask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: refreshPacks");
            }
            // Bit 1 resets force to false.
            return packApi.refreshPacks((defaultsMask & 1) != 0 ? false : force, continuation);
        }
    }
}
