package unnamed;

/**
 * Creates the legacy Retrofit services on the shared client of {@link ApiClient}, building that
 * client on first use (and again after ApiClient.clearRetrofit()).
 */
public interface ServiceFactory {
    static <T> T create(Class<T> service) {
        return ApiClient.initRetrofit(BaseUrlProvider.getBaseUrl()).create(service);
    }
}
