/*
 * One price-to-point pair: an Integer point and a Double price, both null when the JSON omits
 * them.
 */
package mm.cws.telenor.app.mvp.model.balance_trasnfer_settings;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class PricePointItem implements Serializable {

    @SerializedName("point")
    private Integer point;

    @SerializedName("price")
    private Double price;

    public Integer getPoint() {
        return point;
    }

    public Double getPrice() {
        return price;
    }

    @NonNull
    @Override
    public String toString() {
        // For price 1.5 and point 100 this gives PricePointItem{price = '1.5',point = '100'}.
        return
                "PricePointItem{" +
                        "price = '" + price + '\'' +
                        ",point = '" + point + '\'' +
                        "}";
    }
}
