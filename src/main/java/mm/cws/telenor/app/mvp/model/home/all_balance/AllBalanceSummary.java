/*
 * Describes one usage entry: a title and type, plus two measured quantities, volume and
 * amountVolume, each paired with its own unit string. Both quantities are Double objects, so
 * either may be null and must be checked before unboxing.
 */
package mm.cws.telenor.app.mvp.model.home.all_balance;

import java.io.Serializable;

public class AllBalanceSummary implements Serializable {


    private static final long serialVersionUID = 4067486991426296865L;
    private String amountUnit;
    private String title;
    private Double amountVolume;
    private String type;
    private Double volume;
    private String volumeUnit;

    public String getAmountUnit() {
        return amountUnit;
    }

    public Double getAmountVolume() {
        return amountVolume;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public Double getVolume() {
        return volume;
    }

    public String getVolumeUnit() {
        return volumeUnit;
    }
}
