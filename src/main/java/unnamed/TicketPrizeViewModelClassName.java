/*
 * Returns a fixed fully qualified TicketPrizeViewModel class name string.
 */
package unnamed;

public abstract class TicketPrizeViewModelClassName {

  public static String getViewModelClassName() {
    return "mm.cws.telenor.app.game.united.ticketprize.TicketPrizeViewModel";
  }
}
