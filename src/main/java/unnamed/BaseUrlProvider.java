package unnamed;

/**
 * The server every Retrofit client talks to. The app's own server is the default; a run or a test
 * points the app at another one (the stand-in backend on this machine) with the system property
 * {@code atom.api.url}.
 */
public final class BaseUrlProvider {
    private static final String DEFAULT_BASE_URL = "https://service.example/api/";
    private static final String DEFAULT_HE_URL = "http://store.example/api/";
    private static final String DEFAULT_TPAY_URL = "https://payment-gateway.example/";

    private BaseUrlProvider() {
    }

    public static String getBaseUrl() {
        return System.getProperty("atom.api.url", DEFAULT_BASE_URL);
    }

    /**
     * The plain-HTTP host that answers header-enrichment sign-in over the mobile network; runs and
     * tests point it elsewhere with the system property {@code atom.he.url}.
     */
    public static String getHeUrl() {
        return System.getProperty("atom.he.url", DEFAULT_HE_URL);
    }

    /**
     * The T Pay payment gateway (service list and payment page, TPayClient); runs and tests point
     * it elsewhere with the system property {@code tpay.gateway.url}.
     */
    public static String getTPayUrl() {
        return System.getProperty("tpay.gateway.url", DEFAULT_TPAY_URL);
    }
}
