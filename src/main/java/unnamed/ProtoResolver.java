/*
 * Gets the transfer repository from RepositoryModule, checks it is non-null and returns it as a
 * CouponService.
 */
package unnamed;

public abstract class ProtoResolver implements ApiModule {

    public static CouponService resolve(TransferRepositoryImpl transferRepositoryImpl) {
        return (CouponService) NullChecks.checkNotNull(RepositoryModule.INSTANCE.provideTransferRepository(transferRepositoryImpl));
    }
}
