/*
 * One prize entry in PrizeList and WinList; keys missing from the JSON keep these initial values,
 * so stock stays 0 but offerDetails stays null.
 */
package mm.cws.telenor.app.mvp.model.gamification;

import com.google.gson.annotations.SerializedName;

public class Prize {
    @SerializedName("prizeId")
    public Integer prize_id;
    public String name = "", offerDetails;

    @SerializedName("image2x")
    public String image_2x = "";

    @SerializedName("image3x")
    public String image_3x = "";
    public Integer stock = 0;
    public Integer usedCoupon = 0;
    public Integer winCount = 0;
    public Integer coupon = 0;
}
