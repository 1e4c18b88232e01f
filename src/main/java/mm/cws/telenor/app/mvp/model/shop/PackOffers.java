/*
 * Describes one offer inside a pack: a volume with its unit, a display text for the unit, a type
 * and a label. Values are set either all at once through the five-argument constructor or one by
 * one through setters.
 */
package mm.cws.telenor.app.mvp.model.shop;

import java.io.Serializable;

public class PackOffers implements Serializable {

    private static final long serialVersionUID = 9112705012716355608L;

    private String offerVolumeUnit;
    private String offerVolumeUnitText;
    private String type;
    private Double offerVolume;
    private String label;

    /**
     * Leaves every field null so setters can fill it in afterwards.
     */
    public PackOffers() {

    }

    public String getLabel() {
        return label;
    }

    public Double getOfferVolume() {
        return offerVolume;
    }

    public String getOfferVolumeUnit() {
        return offerVolumeUnit;
    }

    public String getOfferVolumeUnitText() {
        return offerVolumeUnitText;
    }

    public String getType() {
        return type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOfferVolume(Double offerVolume) {
        this.offerVolume = offerVolume;
    }

    public void setOfferVolumeUnit(String offerVolumeUnit) {
        this.offerVolumeUnit = offerVolumeUnit;
    }

    /**
     * Only route that sets offerVolumeUnitText and type, which have no setters.
     */
    public PackOffers(String offerVolumeUnit, String offerVolumeUnitText, String type, Double offerVolume, String label) {
        this.offerVolumeUnit = offerVolumeUnit;
        this.offerVolumeUnitText = offerVolumeUnitText;
        this.type = type;
        this.offerVolume = offerVolume;
        this.label = label;
    }
}
