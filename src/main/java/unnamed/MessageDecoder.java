/*
 * Gets the dashboard repository for a shop api from RepositoryModule, null-checked and cast to
 * PackApi.
 */
package unnamed;

public abstract class MessageDecoder implements ApiModule {
	public static PackApi decode(ShopRepositoryImpl shopApi) {
		return (PackApi) NullChecks.checkNotNull(RepositoryModule.INSTANCE.provideDashboardRepository(shopApi));
	}
}
