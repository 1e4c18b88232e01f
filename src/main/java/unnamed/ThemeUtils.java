/*
 * Reads attribute values from a Context's theme. resolveTypedValue is the shared base: it follows
 * references and returns null when the attribute is not set. The typed getters fall back to a
 * default when the value is unset or of another type. The require variants throw
 * IllegalArgumentException naming both the component and the attribute.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ThemeUtils {

    @Nullable
    public static TypedValue resolveTypedValue(
            @NonNull Context context,
            @AttrRes int resId
    ) {
        TypedValue value = new TypedValue();
        // Passing true resolves references, so the value returned is the final data rather than a
        // pointer to another resource.
        return context
                .getTheme()
                .resolveAttribute(resId, value, true) ? value : null;
    }

    public static boolean getBooleanAttr(
            @NonNull Context context,
            @AttrRes int resId,
            boolean defVal
    ) {
        TypedValue value = resolveTypedValue(context, resId);
        // Only boolean-typed values are read, and nonzero data means true. Example: an attribute
        // holding a decimal integer returns defVal.
        return value != null && value.type == TypedValue.TYPE_INT_BOOLEAN ? value.data != 0 : defVal;
    }

    public static int getIntAttr(
            @NonNull Context context,
            @AttrRes int resId,
            int defVal
    ) {
        TypedValue value = resolveTypedValue(context, resId);
        // Only decimal integers are accepted. A hex integer or a boolean returns defVal.
        return value != null && value.type == TypedValue.TYPE_INT_DEC ? value.data : defVal;
    }

    public static int getIntAttrOrThrow(
            @NonNull Context context,
            @AttrRes int resId,
            @NonNull String componentName
    ) {
        // The raw data field is returned without a type check. A non-integer attribute therefore
        // yields whatever its data field holds.
        return requireTypedValue(context, resId, componentName).data;
    }

    @NonNull
    public static TypedValue requireTypedValue(
            @NonNull Context context,
            @AttrRes int attrRes,
            @NonNull String componentName
    ) {
        TypedValue value = resolveTypedValue(context, attrRes);
        if (value == null) {
            // The message names the calling component and the attribute's full resource name. An
            // unset attribute in the theme is reported here rather than as a null value.
            throw new IllegalArgumentException(
                    String.format(
                            "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                            componentName,
                            context.getResources().getResourceName(attrRes)
                    )
            );
        } else {
            return value;
        }
    }

    @NonNull
    public static TypedValue requireViewTypedValue(
            @NonNull View view,
            @AttrRes int resId
    ) {
        // The view's canonical class name is used as the component name. For classes without a
        // canonical name, such as anonymous ones, the message shows "null".
        return requireTypedValue(view.getContext(), resId, view.getClass().getCanonicalName());
    }
}
