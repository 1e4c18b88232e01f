/*
 * Interceptor that adds session query parameters and client headers to each request and renews the
 * access token when needed. If an authenticated request's token is close to expiry and the refresh
 * token is not, refreshAndProceed fetches a new token and sends the request with a Bearer header.
 * A 410 reply to a request that carried an Authorization header triggers the same refresh and
 * retry. Each returned response's code is posted to the default EventBus as an ApiErrorEvent.
 */
package unnamed;

import android.os.Build;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

import kotlin.Pair;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class TokenRefreshInterceptor implements Interceptor {
    private final String userAgent;

    public TokenRefreshInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Null or empty input gives "". Only the first character is upper-cased and the rest is left
     * as is.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) return "";
        char firstChar = s.charAt(0);
        if (Character.isUpperCase(firstChar)) return s;
        return String.valueOf(Character.toUpperCase(firstChar)) + s.substring(1);

    }

    private static Response refreshAndProceed(
            Chain chain,
            Request.Builder builder,
            boolean refresh) throws IOException {
        // The second argument is !refresh, so the first attempt passes false and the retry passes
        // true.
        Pair<Integer, String> refreshPair = TokenRefresher.INSTANCE
                .getRefreshedToken2(
                        AccountSessionManager.INSTANCE.getMsisdn(), !refresh);

        if (refreshPair != null) {
            // The token itself is kept out of the log
            AppLogger.log((refreshPair.getSecond() != null ? "<token>" : null) + "  " + refreshPair.getFirst());
            int statusCode = refreshPair.getFirst();
            String accessToken = refreshPair.getSecond();

            // When the refresher reports 410, the request goes out without a new token, and the
            // reply is forced to 410 "GONE" so callers see that status whatever the server
            // answered.
            if (statusCode == 410) {
                Response response = chain.proceed(builder.build());
                if (response.code() != 410) {
                    return response.newBuilder().code(410).message("GONE").build();
                }
                return response;
            }

            // header() replaces any existing Authorization value instead of adding a second one.
            if (statusCode >= 200 && statusCode < 300 && accessToken != null) {
                return chain.proceed(builder
                        .header("Authorization", "Bearer " + accessToken)
                        .build());

            }

            // Recursion is at most two levels deep: the first failure retries once with refresh
            // false. A second failure still sends the request but relabels the reply 914.
            return refresh ? refreshAndProceed(chain, builder, false) :
                    chain.proceed(builder.build()).newBuilder()
                            .code(914)
                            .message("Something went wrong")
                            .build();
        }
        AppLogger.log("Refresh Pair is null");
        // A null result makes intercept fall back to the response it would otherwise return.
        return null;
    }

    private String formatTimestamp(int timestamp) {
        Date date = new Date();
        // The argument is in seconds. Multiplying by 1000L keeps the product in long, so 3,000,000
        // s gives 3,000,000,000 ms instead of overflowing int.
        date.setTime(timestamp * 1000L);
        return DateFormat.getDateTimeInstance().format(date);
    }

    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The case-sensitive prefix check avoids repeating the manufacturer: "Acme" with model
        // "Acme X1" gives "Acme X1", while "acme" with model "X1" gives "Acme X1".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        String _url = url.toString();

        String oldAuthToken = request.header("Authorization");

        TokenType annotation = (TokenType) request.tag(TokenType.class);
        // True only when the request already carries an Authorization header and is not tagged as
        // an access-token or refresh-token call, so token calls never trigger a refresh
        // themselves.
        boolean requiresAuth = (annotation == TokenType.ACCESS_TOKEN
                || annotation == TokenType.REFRESH_TOKEN
                || oldAuthToken == null) ? false : true;

        AccountSessionManager sessionManager = AccountSessionManager.INSTANCE;
        AppLogger.log(_url + "  " + requiresAuth + "\n"
                + formatTimestamp(sessionManager.getTokenExpireAt())
                + " <A|R> " + formatTimestamp(sessionManager.getRefreshTokenExpireAt()));
        // Only whether the header is present is logged, never its value
        AppLogger.log(oldAuthToken != null ? "Authorization: <redacted>" : null);

        // addQueryParameter appends, so a parameter already in the URL appears twice.
        HttpUrl newUrl = url.newBuilder()
                .addQueryParameter("msisdn", sessionManager.getMsisdn())
                .addQueryParameter("userid", String.valueOf(sessionManager.getParentUserId2()))
                .addQueryParameter("v", "4.16.1")
                .build();

        // addHeader appends rather than replaces, so an existing User-Agent stays alongside this
        // one.
        Request.Builder builder = request.newBuilder()
                .addHeader("User-Agent", userAgent)
                .addHeader("X-Server-Select", "production")
                .addHeader("Device-Name", getDeviceName())
                .url(newUrl);

        // Proactive refresh happens only while the refresh token itself is not near expiry. If
        // refreshAndProceed returns null, the request is sent normally below.
        if (requiresAuth
                && sessionManager.isTokenExpiringSoon()
                && !sessionManager.isRefreshTokenExpiringSoon()) {
            AppLogger.log("Refreshing: " + _url);
            Response response = refreshAndProceed(chain, builder, true);
            AppLogger.log("Refreshed: " + _url);
            if (response != null) {
                EventBus.getDefault().post(new ApiErrorEvent(response.code()));
                return response;
            }
        }


        Response response = chain.proceed(builder.build());
        // Checks the request actually sent, which may differ from the one built here after later
        // interceptors.
        boolean noAuthHeader = response.request().header("Authorization") == null;
        AppLogger.log(response.request().url().toString() + "  " + response.code() + (noAuthHeader ? " NO_AUTH_HEADER" : ""));
        if (response.code() == 410) {
            if (!sessionManager.isRefreshTokenExpiringSoon()) {
                if (!noAuthHeader) {
                    AppLogger.log("Response.Refreshing: " + _url);
                    Request sentRequest = response.request();
                    // The body is copied into memory before close, so a 410 reply can still be
                    // returned with its body if the refresh yields nothing. Closing releases the
                    // connection before chain.proceed runs again.
                    ResponseBody goneBody = response.peekBody(Long.MAX_VALUE);
                    response.close();
                    // The sent request already has the added parameters and headers, and a new
                    // token replaces its old Authorization value.
                    Response refreshedResponse = refreshAndProceed(chain, sentRequest.newBuilder(), true);
                    AppLogger.log("Response.Refreshed: " + _url);
                    if (refreshedResponse != null) {
                        EventBus.getDefault().post(new ApiErrorEvent(refreshedResponse.code()));
                        return refreshedResponse;
                    }
                    response = response.newBuilder().body(goneBody).build();
                }
            }
        }

        EventBus.getDefault().post(new ApiErrorEvent(response.code()));
        return response;
    }
}
