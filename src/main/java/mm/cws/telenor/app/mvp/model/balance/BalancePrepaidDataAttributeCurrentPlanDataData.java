package mm.cws.telenor.app.mvp.model.balance;

import java.io.Serializable;

/**
 * The current plan's data part. No caller reads a field.
 */
public class BalancePrepaidDataAttributeCurrentPlanDataData implements Serializable {
}
