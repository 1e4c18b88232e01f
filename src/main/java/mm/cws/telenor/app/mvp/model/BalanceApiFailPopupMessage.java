package mm.cws.telenor.app.mvp.model;

/**
 * The popup text for a failed balance request, from the settings. No caller reads a field yet.
 */
public class BalanceApiFailPopupMessage {
}
