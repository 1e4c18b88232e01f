package mm.cws.telenor.app.mvp.model.balance;

import java.io.Serializable;

/**
 * The current plan's sms part. No caller reads a field.
 */
public class BalancePrepaidDataAttributeCurrentPlanDataSms implements Serializable {
}
