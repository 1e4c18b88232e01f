/*
 * Holds the details returned after a purchase: title, message and footer text, offer and diamond
 * codes, a request id and optional game data in gamePopup and spin. The Integer fields are boxed,
 * so any of them may be null and callers must check before unboxing.
 */
package mm.cws.telenor.app.mvp.model.shop;

import java.io.Serializable;

import mm.cws.telenor.app.game.spinAndWin.data.model.SpinAndWinFound;
import mm.cws.telenor.app.mvp.model.dashboard.GamePopup;

public class BuyPackDataAttribute implements Serializable {

    private static final long serialVersionUID = -3469747658246007476L;

    private Integer diamondType;
    /**
     * footerMsg, offerType, offerWin, offerWinType and requestId have getters but no setters here,
     * so code in this class never assigns them.
     */
    private String footerMsg;
    private GamePopup gamePopup;
    private String message;
    private Integer offerType;
    private String offerWin;
    private String offerWinType;
    private Integer requestId;
    private SpinAndWinFound spin;
    private String title;

    public Integer getDiamondType() {
        return diamondType;
    }

    public String getFooterMsg() {
        return footerMsg;
    }

    public GamePopup getGamePopup() {
        return gamePopup;
    }

    public String getMessage() {
        return message;
    }

    public Integer getOfferType() {
        return offerType;
    }

    public String getOfferWin() {
        return offerWin;
    }

    public String getOfferWinType() {
        return offerWinType;
    }

    public Integer getRequestId() {
        return requestId;
    }

    public SpinAndWinFound getSpin() {
        return spin;
    }

    public String getTitle() {
        return title;
    }

    public void setDiamondType(Integer diamondType) {
        this.diamondType = diamondType;
    }

    public void setGamePopup(GamePopup gamePopup) {
        this.gamePopup = gamePopup;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSpin(SpinAndWinFound spin) {
        this.spin = spin;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
