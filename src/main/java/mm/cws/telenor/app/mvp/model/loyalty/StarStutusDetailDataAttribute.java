/*
 * Star status details: two card lists, benefit, message and status text, a numeric status code and
 * a link. The class offers getters only, so its values come in through reflection-based
 * deserialization.
 */
package mm.cws.telenor.app.mvp.model.loyalty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign;

public class StarStutusDetailDataAttribute implements Serializable {
  private static final long serialVersionUID = -8033254107469584115L;
  /**
   * Declared as ArrayList while the redeem-page list is a List, so callers of getCards get the
   * concrete type.
   */
  private ArrayList<GetCardsReDesignGetCardsReDesign> getCards;
  private List<GetCardsReDesignGetCardsReDesign> getRedeemPageCards;
  private String starBenifits;
  private String starMessage;
  private String starStatus;
  /**
   * Boxed, so a missing code reads as null, not 0.
   */
  private Integer starStatusCode;
  private String starSuboLink;

  public ArrayList<GetCardsReDesignGetCardsReDesign> getCards() {
    return getCards;
  }

  public List<GetCardsReDesignGetCardsReDesign> getGetRedeemPageCards() {
    return getRedeemPageCards;
  }

  public String getStarBenifits() {
    return starBenifits;
  }

  public String getStarMessage() {
    return starMessage;
  }

  public String getStarStatus() {
    return starStatus;
  }

  public Integer getStarStatusCode() {
    return starStatusCode;
  }

  public String getStarSuboLink() {
    return starSuboLink;
  }
}
