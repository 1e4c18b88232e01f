/*
 * Four popup kinds. entries holds values() as passed to EnumEntryLists.of.
 */
package unnamed;

public enum PopupType {
    PURCHASE_POPUP, LOW_BALANCE_POPUP, CONFIRM_PURCHASE_POPUP, SUCCESS_POPUP;

    private static final EnumEntryList entries = EnumEntryLists.of(values());
}
