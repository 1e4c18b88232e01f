package mm.cws.telenor.app.mvp.model.home.all_balance;

import java.io.Serializable;

/**
 * The current plan's sms part. No caller reads a field.
 */
public class AllBalanceDataAttributeCurrentPlanDataSms implements Serializable {
}
