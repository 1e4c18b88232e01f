package mm.cws.telenor.app.mvp.model.choose_number.cyn_history;

import unnamed.JsonName;

public class Attribute {
    /**
     * The annotation value repeats the field name, so renaming the field leaves that annotated
     * name unchanged.
     */
    @JsonName("chooseYourNumber")
    private ChooseYourNumber chooseYourNumber;

    public ChooseYourNumber getChooseYourNumber() {
        return chooseYourNumber;
    }

    public void setChooseYourNumber(ChooseYourNumber chooseYourNumber) {
        this.chooseYourNumber = chooseYourNumber;
    }
}
