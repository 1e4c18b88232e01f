package mm.cws.telenor.app.mvp.model.home.all_balance;

import java.io.Serializable;

/**
 * The current plan's data part. No caller reads a field.
 */
public class AllBalanceDataAttributeCurrentPlanDataData implements Serializable {
}
