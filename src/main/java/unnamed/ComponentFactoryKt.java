/*
 * Builds a FloatSource from text, style, two lists, density and a font request by passing them
 * straight to ViewModelFactory2.create.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ComponentFactoryKt {
    public static final FloatSource create(String str, TextStyle textStyle, List list, List list2, Density density, ComposeFontFamily.FontRequest fontRequest) {
        return ViewModelFactory2.create(str, textStyle, list, list2, density, fontRequest);
    }

    public static FloatSource createWithDefaults(String str, TextStyle textStyle, List list, List list2, Density density, ComposeFontFamily.FontRequest fontRequest, int i, Object obj) {
        // Bits of i mark arguments to replace with the value of CollectionsKt.m(): bit 4 replaces
        // list and bit 8 replaces list2, so i = 12 replaces both. obj is never read.
        if ((i & 4) != 0) {
            list = CollectionsKt.m();
        }
        if ((i & 8) != 0) {
            list2 = CollectionsKt.m();
        }
        return create(str, textStyle, list, list2, density, fontRequest);
    }
}
