/*
 * Holds the limits and charges that govern transfers in three parallel groups. The plain balance
 * transfer group has amount bounds, a daily cap, a transfer count, quick amounts and a percent
 * charge. The voice Suboo and data Suboo groups each have bounds, a transfer count, quick amounts,
 * a service charge, tax text and a validation message. Beside these sit a commercial tax percent,
 * point settings, a point price table by balance, data and voice, and a transferable config. Every
 * field is a reference type filled by field name from the JSON, so any missing key leaves null.
 */
package mm.cws.telenor.app.mvp.model.balance_trasnfer_settings;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("ALL")
public class BalanceTrasnferSettingsDataAttribute implements Serializable {

    private static final long serialVersionUID = 6714118296036737644L;
    private String amountValidationMessage;
    /**
     * These Integer bounds must be compared with equals or null-checked before unboxing, since a
     * missing key leaves null and unboxing it throws NullPointerException.
     */
    private Integer maxAmountPerDay;
    private Integer maxNoOfTransfer;
    private Integer maximumAmount;
    private Integer minimumAmount;
    /**
     * Plain array, while the Suboo groups use ArrayList; getQuickAmount returns this same array,
     * so changing its elements changes the settings object.
     */
    private Integer[] quickAmount;
    /**
     * Integer, whereas the Suboo service charges and commercialTaxPercent are Double and can hold
     * fractions.
     */
    private Integer transactionChargeInPercent;

    private String voiceSubooAmountValidationMessage;
    private Integer voiceSubooMaxNoOfTransfer;
    private Integer voiceSubooMaximumAmount;
    private Integer voiceSubooMinimumAmount;
    private ArrayList<Integer> voiceSubooQuickAmount;
    private Double voiceSubooServiceCharge;
    private String voiceSubooTaxText;

    /**
     * The data Suboo group has getters but no setters, unlike the voice Suboo group, so its values
     * change only through deserialization.
     */
    private String dataSubooAmountValidationMessage;
    private Integer dataSubooMaxNoOfTransfer;
    private Integer dataSubooMaximumAmount;
    private Integer dataSubooMinimumAmount;
    private ArrayList<Integer> dataSubooQuickAmount;
    private Double dataSubooServiceCharge;
    private String dataSubooTaxText;

    /**
     * The JSON key is commercialTaxPercent, while getCommercialTax and setCommercialTax use a
     * shorter name, so renaming those methods is harmless but renaming this field changes the key
     * read. For {"commercialTaxPercent": 5.0}, getCommercialTax returns 5.0, while a key named
     * commercialTax would be ignored.
     */
    private Double commercialTaxPercent;
    private PointTransferSettings pointTransferSettings;
    private PointAndException pointAndException;
    /**
     * The field name ends in New, so the JSON key read is transferableConfigNew.
     */
    private TransferableConfig transferableConfigNew;

    public String getAmountValidationMessage() {
        return amountValidationMessage;
    }
    public Double getCommercialTax() {
        return commercialTaxPercent;
    }
    public String getDataSubooAmountValidationMessage() {
        return dataSubooAmountValidationMessage;
    }

    public Integer getDataSubooMaxNoOfTransfer() {
        return dataSubooMaxNoOfTransfer;
    }

    public Integer getDataSubooMaximumAmount() {
        return dataSubooMaximumAmount;
    }

    public Integer getDataSubooMinimumAmount() {
        return dataSubooMinimumAmount;
    }

    public ArrayList<Integer> getDataSubooQuickAmount() {
        return dataSubooQuickAmount;
    }

    public Double getDataSubooServiceCharge() {
        return dataSubooServiceCharge;
    }

    public String getDataSubooTaxText() {
        return dataSubooTaxText;
    }

    public Integer getMaxAmountPerDay() {
        return maxAmountPerDay;
    }

    public Integer getMaxNoOfTransfer() {
        return maxNoOfTransfer;
    }

    public Integer getMaximumAmount() {
        return maximumAmount;
    }

    public Integer getMinimumAmount() {
        return minimumAmount;
    }
    public PointAndException getPointAndException() {
        return pointAndException;
    }

    public PointTransferSettings getPointTransferSettings() {
        return pointTransferSettings;
    }

    public Integer[] getQuickAmount() {
        return quickAmount;
    }

    public Integer getTransactionChargeInPercent() {
        return transactionChargeInPercent;
    }

    public TransferableConfig getTransferableConfigNew() {
        return transferableConfigNew;
    }

    public String getVoiceSubooAmountValidationMessage() {
        return voiceSubooAmountValidationMessage;
    }

    public Integer getVoiceSubooMaxNoOfTransfer() {
        return voiceSubooMaxNoOfTransfer;
    }

    public Integer getVoiceSubooMaximumAmount() {
        return voiceSubooMaximumAmount;
    }

    public Integer getVoiceSubooMinimumAmount() {
        return voiceSubooMinimumAmount;
    }

    public ArrayList<Integer> getVoiceSubooQuickAmount() {
        return voiceSubooQuickAmount;
    }

    public Double getVoiceSubooServiceCharge() {
        return voiceSubooServiceCharge;
    }

    public String getVoiceSubooTaxText() {
        return voiceSubooTaxText;
    }

    /**
     * Takes a primitive double, so it cannot store null; the value is boxed into the Double field.
     */
    public void setCommercialTax(double commercialTax) {
        this.commercialTaxPercent = commercialTax;
    }

    public void setMaxAmountPerDay(Integer maxAmountPerDay) {
        this.maxAmountPerDay = maxAmountPerDay;
    }

    public void setMaxNoOfTransfer(Integer maxNoOfTransfer) {
        this.maxNoOfTransfer = maxNoOfTransfer;
    }

    public void setMaximumAmount(Integer maximumAmount) {
        this.maximumAmount = maximumAmount;
    }

    public void setMinimumAmount(Integer minimumAmount) {
        this.minimumAmount = minimumAmount;
    }

    public void setQuickAmount(Integer[] quickAmount) {
        this.quickAmount = quickAmount;
    }

    public void setTransactionChargeInPercent(Integer transactionChargeInPercent) {
        this.transactionChargeInPercent = transactionChargeInPercent;
    }

    public void setVoiceSubooAmountValidationMessage(String voiceSubooAmountValidationMessage) {
        this.voiceSubooAmountValidationMessage = voiceSubooAmountValidationMessage;
    }

    public void setVoiceSubooMaxNoOfTransfer(Integer voiceSubooMaxNoOfTransfer) {
        this.voiceSubooMaxNoOfTransfer = voiceSubooMaxNoOfTransfer;
    }

    public void setVoiceSubooMaximumAmount(Integer voiceSubooMaximumAmount) {
        this.voiceSubooMaximumAmount = voiceSubooMaximumAmount;
    }

    public void setVoiceSubooMinimumAmount(Integer voiceSubooMinimumAmount) {
        this.voiceSubooMinimumAmount = voiceSubooMinimumAmount;
    }

    public void setVoiceSubooQuickAmount(ArrayList<Integer> voiceSubooQuickAmount) {
        this.voiceSubooQuickAmount = voiceSubooQuickAmount;
    }

    public void setVoiceSubooServiceCharge(Double voiceSubooServiceCharge) {
        this.voiceSubooServiceCharge = voiceSubooServiceCharge;
    }

    public void setVoiceSubooTaxText(String voiceSubooTaxText) {
        this.voiceSubooTaxText = voiceSubooTaxText;
    }
}
