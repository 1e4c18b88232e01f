/*
 * Holds one shared Retrofit instance, built lazily by initRetrofit with Gson conversion and an
 * OkHttp client that carries a version-stamped user agent, a disk cache and a chain of
 * interceptors. The first baseUrl passed to initRetrofit is kept until clearRetrofit drops the
 * instance. getRetrofit returns null before the first init and after a clear.
 */
package unnamed;

import android.os.Build;

import com.facebook.FacebookSdk;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.concurrent.TimeUnit;

import mm.cws.telenor.app.mvp.MvpApp;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ApiClient {

    private static Retrofit retrofit;
    /**
     * Computed once at class initialisation. The minor part of "4.16.1" already has two digits, so
     * the value reads MyTM/4.16.1/Android/ followed by the SDK level.
     */
    private static final String USER_AGENT = "MyTM/" + getVersionName() + "/Android/" + Build.VERSION.SDK_INT;

    private static String getVersionName() {
        return formatVersion("4.16.1");
    }

    // Pads a single-digit minor version with a leading zero, e.g. "4.1.2" -> "4.01.2"
    public static String formatVersion(String raw) {
        // Splitting "4.1" gives ["4","1"]. The second part gets a leading "0" and the parts are
        // rejoined with dots, giving "4.01". A string with no dot comes back unchanged, and only
        // the second part is ever padded.
        String[] parts = raw.split("[.]");
        int lenth = parts.length;
        if (lenth > 1) {
            int i = 0;
            StringBuilder version = new StringBuilder();
            for (String part : parts) {
                ++i;
                if (i == 2 && part.length() == 1) {
                    version.append("0");
                }
                version.append(part);
                if (i < lenth) {
                    version.append(".");
                }
            }
            raw = version.toString();
        }
        return raw;

    }

    public static Retrofit getRetrofit() {
        return retrofit;
    }

    public static Retrofit initRetrofit(String baseUrl) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(createConverterFactory())
                    .client(createHttpClient())
                    .build();
        }
        return retrofit;
    }

    public static GsonConverterFactory createConverterFactory() {
        return GsonConverterFactory.create();
    }

    public static OkHttpClient createHttpClient() {
        OkHttpClient httpClient;
        long cacheSize = 10 * 1024 * 1024;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new ApiLogger());
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they are added, so
        // TokenRefreshInterceptor runs before MacSignatureInterceptor, the logger and
        // ContextInterceptor. Stetho sees the network-level request. The cache is limited to
        // 10,485,760 bytes.
        okBuilder.connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .cache(new Cache(FacebookSdk.getCacheDir(), cacheSize))
                .addInterceptor(new TokenRefreshInterceptor(USER_AGENT))
                .addInterceptor(new MacSignatureInterceptor())
                .addNetworkInterceptor(new StethoInterceptor())
                .addInterceptor(logging);
        okBuilder.addInterceptor(new ContextInterceptor(MvpApp.Companion.getInstance()));
        httpClient = okBuilder.build();
        // Each call builds a fresh client and registers it with CacheRegistry.
        CacheRegistry.instance.register(httpClient);
        return httpClient;
    }

    public static void clearRetrofit() {
        retrofit = null;
    }
}
