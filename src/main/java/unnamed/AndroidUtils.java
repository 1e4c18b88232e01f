/*
 * Stateless static helpers for Android app code: converting dp and dimension resources to pixels,
 * formatting numbers and dates, reading screen width and device identifiers, showing and hiding
 * the soft keyboard, and launching activities for store pages, web links, intent URIs and local
 * files. The methods share no state and can be called in any order. formatNumber and formatDecimal
 * delegate to formatWithDigits, and openIntentUri falls back to openPlayStore. openPlayStore,
 * openUrl and viewFile catch launch failures and log them through AppLogger.
 */
package unnamed;

import androidx.core.content.FileProvider;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.File;
import java.net.URISyntaxException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

public abstract class AndroidUtils {
    /**
     * getDimension already returns pixels for the current density. Dividing by density and
     * multiplying back cancels out apart from float rounding, so the result is that pixel value
     * truncated toward zero; for example, 16.5f gives 16.
     */
    public static int dimenToPx(int resId, Context context) {
        float dimensionDp = context.getResources().getDimension(resId);
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dimensionDp / density * density);
    }

    /**
     * Replaces each of ten non-ASCII digit characters with the ASCII digit at the same position
     * and keeps every other character. A null value is returned unchanged.
     */
    public static String normalizeDigits(String value) {
        return value != null ? value.replaceAll("၀", "0").replaceAll("၁", "1").replaceAll("၂", "2").replaceAll("၃", "3").replaceAll("၄", "4").replaceAll("၅", "5").replaceAll("၆", "6").replaceAll("၇", "7").replaceAll("၈", "8").replaceAll("၉", "9") : null;
    }

    /**
     * Rounds to a whole number with English grouping. NumberFormat rounds half-even by default, so
     * 1234.5 gives "1,234" and 1235.5 gives "1,236".
     */
    public static String formatNumber(Double value) {
        return formatWithDigits(value, 0);
    }

    /**
     * Groups thousands with commas whatever the device locale is; for example, 1234567 gives
     * "1,234,567".
     */
    public static String formatInteger(Integer value) {
        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);
        return formatter.format(value);
    }

    public static String formatLong(Long value) {
        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);
        return formatter.format(value);
    }

    /**
     * Keeps at most two decimals and drops trailing zeros, so 1234.567 gives "1,234.57" and 2.5
     * gives "2.5".
     */
    public static String formatDecimal(Double value) {
        return formatWithDigits(value, 2);
    }

    /**
     * Builds a new formatter on each call, so callers on different threads never share one. digits
     * caps only the maximum number of fraction digits; the minimum stays at zero.
     */
    public static String formatWithDigits(Double value, int digits) {
        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);
        formatter.setMaximumFractionDigits(digits);
        return formatter.format(value);
    }

    /**
     * Scales by display density and rounds to the nearest integer. For example, 10dp at density
     * 2.75 is 27.5, which rounds to 28.
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * scale);
    }

    /**
     * The view must already be laid out, because a zero width or height makes Bitmap.createBitmap
     * throw IllegalArgumentException. The background, or opaque white when there is none, is
     * painted first so that transparent areas of the view come out filled.
     */
    public static Bitmap viewToBitmap(View view) {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Drawable bg = view.getBackground();
        if (bg != null) {
            bg.draw(c);
        } else {
            c.drawColor(Color.WHITE);
        }
        view.draw(c);
        return b;
    }

    public static Long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Returns the tag stored by LocaleUtils, or "en" when that tag is null or empty. The tag is
     * read up to three times: once for the check, once for the log and once for the return.
     */
    public static String getLocale(Context context) {
        if(TextUtils.isEmpty(LocaleUtils.getLocaleTag(context))) {
            AppLogger.logTaggedText("locale", "default");
            return "en";
        } else {
            AppLogger.logTaggedText("locale", ""+LocaleUtils.getLocaleTag(context));
            return LocaleUtils.getLocaleTag(context);
        }
    }

    /**
     * Returns null when the device has no active network, so callers must check the result before
     * using it.
     */
    public static NetworkInfo getActiveNetworkInfo2(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();

        return info;
    }

    /**
     * Reads the installed version code of the Google Play services package. When that package is
     * not installed, it logs the exception and returns -1.
     */
    public static int getPlayServicesVersion(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = "com.google.android.gms";
            int versionCode = packageManager.getPackageInfo(packageName, 0).versionCode;
            AppLogger.logTaggedText("getPlayServicesVersionCode", ""+versionCode);
            return versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.logThrowable(e);
            return -1;
        }
    }

    /**
     * Ratio of the default display's pixel width to 750. For example, a 1080-pixel-wide screen
     * gives 1.44 and a 720-pixel one gives 0.96.
     */
    public static float getScreenDensityScale(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        int width = metrics.widthPixels;
        AppLogger.logTaggedText("width", ""+width);
        float scaleFactor = (float) width / 750;

        return scaleFactor;
    }

    /**
     * Pixel width taken from the default display's metrics; getDisplayWidth reads the same display
     * through getSize instead.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        int width = metrics.widthPixels;
        return width;
    }

    public static int getDisplayWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();

        Point point = new Point();

        display.getSize(point);
        int width = point.x;


        return width;
    }


    public static String getAndroidId(Context context) {
        return android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    /**
     * Formats the epoch milliseconds with the given SimpleDateFormat pattern, such as
     * "yyyy-MM-dd", in the default locale and time zone. The Timestamp step keeps the same
     * millisecond value. A null date throws NullPointerException when it is unboxed.
     */
    public static String formatDate(String dbPattern, Long date) {
        java.sql.Timestamp timestamp = new java.sql.Timestamp(date);
        java.util.Date mDate = new java.util.Date(timestamp.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat(dbPattern);
        return sdf.format(mDate);
    }

    /**
     * Hide the software keyboard.
     *
     * @param activity The Activity in which the software keyboard was shown.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // Falls back to a detached view when nothing has focus, so getWindowToken is never called
        // on null.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Requires a focused view in the activity: when getCurrentFocus returns null, this throws
     * NullPointerException, unlike hideSoftKeyboard.
     */
    public static void hideSoftKeyboardForActivity(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }


    /**
     * Does nothing when context or packageName is null. Each bundle entry becomes a query
     * parameter from its toString value, and a null value throws NullPointerException before any
     * launch is attempted.
     */
    public static void openPlayStore(Context context, String packageName, Bundle bundle) {
        if (context == null || packageName == null) {
            return;
        }
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
        if (bundle != null) {
            Uri.Builder builder = uri.buildUpon();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                builder.appendQueryParameter(key, Objects.requireNonNull(value).toString());
            }
            uri = builder.build();
        }
        // Targets the store app package first. If starting that fails, the same URI goes to any
        // activity that handles it, and a second failure is only logged.
        try {
            Intent goToPlayStore = new Intent(Intent.ACTION_VIEW);
            goToPlayStore.setData(uri);
            goToPlayStore.setPackage("com.android.vending");
            context.startActivity(goToPlayStore);
        } catch (Exception e1) {
            try {
                Intent goToPlayStore = new Intent(Intent.ACTION_VIEW);
                goToPlayStore.setData(uri);
                context.startActivity(goToPlayStore);
            } catch (Exception e2) {
                AppLogger.logThrowable(e2);
            }
        }
    }

    /**
     * Parses an intent-scheme string and throws URISyntaxException when it is malformed. A null
     * context or string does nothing.
     */
    public static void openIntentUri(Context context, String intentUri) throws URISyntaxException {
        if (context == null || intentUri == null) {
            return;
        }
        Intent intent = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME);
        // Adding CATEGORY_BROWSABLE and clearing component and selector limits matches to
        // activities that accept browsable intents. Removing the grant flags keeps the launched
        // activity from receiving URI permissions from this app.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        // When no activity matches, opens the store page for the intent's package with its extras
        // as query parameters. A null package makes openPlayStore return without launching
        // anything.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            openPlayStore(context, intent.getPackage(), intent.getExtras());
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Any failure to start, such as no handler for the URL, is logged and not rethrown.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * Returns an Integer only when the value has no fractional part, so 3.0 gives 3 and 3.5 gives
     * null. Values outside int range saturate in the cast: 3e10 becomes Integer.MAX_VALUE, leaves
     * a nonzero difference and gives null. NaN also gives null, and a null argument throws
     * NullPointerException on unboxing.
     */
    public static Integer toIntegerIfWhole(Double doubleValue) {
        Integer intValue = (int) (double) doubleValue;
        if (doubleValue - intValue != 0) {
            intValue = null;
        }
        return intValue;
    }

    public static void hideSoftKeyboardForField(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * FileProvider.getUriForFile throws unless the authority matches a provider declared for this
     * app and that provider's paths include the file. The MIME type from the resolver may be null,
     * and the read-grant flag lets the viewing app open the content URI. Any exception is logged
     * rather than thrown.
     */
    public static void viewFile(Context context, File file) {
        try {
            Uri fileUri = FileProvider.getUriForFile(context, "mm.com.atom.store", file);
            ContentResolver cR = context.getContentResolver();
            Uri fileUri2 = Uri.fromFile(file);
            String mime = cR.getType(fileUri);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(fileUri, mime);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (Exception e) {
            AppLogger.logTaggedText("viewFile", e.getMessage());
            AppLogger.logThrowable(e);
        }
    }
}
