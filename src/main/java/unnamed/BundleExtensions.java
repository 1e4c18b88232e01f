/*
 * Static helpers that store a Size or SizeF in a Bundle under a key by forwarding to the Bundle's
 * own put methods. The private constructor leaves INSTANCE as the only instance, although the
 * helpers do not need one.
 */
package unnamed;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

import org.jetbrains.annotations.NotNull;

final class BundleExtensions {
    @NotNull
    public static final BundleExtensions INSTANCE = new BundleExtensions();

    private BundleExtensions() {
    }

    public static final void putSize(@NotNull Bundle $this$putSize, @NotNull String key, Size value) {
        $this$putSize.putSize(key, value);
    }

    public static final void putSizeF(@NotNull Bundle $this$putSizeF, @NotNull String key, SizeF value) {
        $this$putSizeF.putSizeF(key, value);
    }
}
