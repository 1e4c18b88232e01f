/*
 * Describes one benefit row: text and unit, plus used and total as boxed Integers. These read null
 * when absent, so a ratio such as used/total needs null and zero checks.
 */
package mm.cws.telenor.app.mvp.model.balance;

public class BalancePrepaidDataAttributePlanBenifitsData {

    private String text;
    private Integer total;
    private String unit;
    private Integer used;

    public String getText() {
        return text;
    }

    public Integer getTotal() {
        return total;
    }

    public String getUnit() {
        return unit;
    }

    public Integer getUsed() {
        return used;
    }

}
