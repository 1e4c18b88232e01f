/*
 * Wraps a list of PrizeElement items that starts empty rather than null.
 */
package mm.cws.telenor.app.mvp.model.gamification;

import java.util.ArrayList;

public class PrizeBody {
    public ArrayList<PrizeElement> data = new ArrayList<>();
}
