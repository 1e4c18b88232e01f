package unnamed;

/**
 * The server every Retrofit client talks to. The app's own server is the default; a run or a test
 * points the app at another one (the stand-in backend on this machine) with the system property
 * {@code atom.api.url}.
 */
public final class BaseUrlProvider {
    private static final String DEFAULT_BASE_URL = "https://service.example/api/";

    private BaseUrlProvider() {
    }

    public static String getBaseUrl() {
        return System.getProperty("atom.api.url", DEFAULT_BASE_URL);
    }
}
