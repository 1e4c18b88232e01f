package mm.cws.telenor.app.mvp.model.home.all_balance;

import java.io.Serializable;

/**
 * The current plan's voice part. No caller reads a field.
 */
public class AllBalanceDataAttributeCurrentPlanDataVoice implements Serializable {
}
