package mm.cws.telenor.app.mvp.model.balance;

import java.io.Serializable;

/**
 * The current plan's voice part. No caller reads a field.
 */
public class BalancePrepaidDataAttributeCurrentPlanDataVoice implements Serializable {
}
