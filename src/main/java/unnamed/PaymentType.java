/*
 * Two payment kinds, Voucher and TPay, plus Kotlin's entries list built from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentType {
    Voucher,
    TPay;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
