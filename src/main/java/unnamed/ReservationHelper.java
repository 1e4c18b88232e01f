package unnamed;

import mm.cws.telenor.app.mvp.model.choose_number.cyn_reserve.CYNReserve;

/** NumberChooserView's default answer to a reservation, for a screen that does not reserve: nothing. */
public final class ReservationHelper {
    private ReservationHelper() {
    }

    public static void showReservation(NumberChooserView view, CYNReserve reserve) {
    }
}
