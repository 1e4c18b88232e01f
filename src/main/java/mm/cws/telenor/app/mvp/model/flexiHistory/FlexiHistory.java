/*
 * Plain row object for the FlexiHistory table: FlexiHistoryDao_Impl binds its getters into an
 * insert and fills a fresh instance through the setters for each queried row, so its fields line
 * up with the column names that the DAO reads and the schema check expects. The boxed fields
 * savings and amount map to nullable columns, while id is a primitive int.
 */
package mm.cws.telenor.app.mvp.model.flexiHistory;

public class FlexiHistory {

    /**
     * Primary key; left at 0 on a new object so that the insert's nullif(?, 0) lets SQLite assign
     * the next id.
     */
    private int id;
    private String msisdn;
    private String date;
    /**
     * Stored in a nullable INTEGER column; a null value stays null through an insert and a later
     * read.
     */
    private Integer savings;
    private Double amount;
    private String selectedDay;
    private String selectedVoice;
    private String selectedInternet;
    private String selectedSMS;
    private String selectedVoiceType;
    private String selectedService;

    /**
     * No-argument constructor, which the DAO's row mapping calls before setting every column.
     */
    public FlexiHistory() {

    }

    public Double getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public Integer getSavings() {
        return savings;
    }

    public String getSelectedDay() {
        return selectedDay;
    }

    public String getSelectedInternet() {
        return selectedInternet;
    }

    public String getSelectedSMS() {
        return selectedSMS;
    }

    public String getSelectedService() {
        return selectedService;
    }

    public String getSelectedVoice() {
        return selectedVoice;
    }

    public String getSelectedVoiceType() {
        return selectedVoiceType;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setSavings(Integer savings) {
        this.savings = savings;
    }

    public void setSelectedDay(String selectedDay) {
        this.selectedDay = selectedDay;
    }

    public void setSelectedInternet(String selectedInternet) {
        this.selectedInternet = selectedInternet;
    }

    public void setSelectedSMS(String selectedSMS) {
        this.selectedSMS = selectedSMS;
    }

    public void setSelectedService(String selectedService) {
        this.selectedService = selectedService;
    }

    public void setSelectedVoice(String selectedVoice) {
        this.selectedVoice = selectedVoice;
    }

    public void setSelectedVoiceType(String selectedVoiceType) {
        this.selectedVoiceType = selectedVoiceType;
    }
}
