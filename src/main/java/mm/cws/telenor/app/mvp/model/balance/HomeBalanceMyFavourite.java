/*
 * Holds the favourites section of the home balance: banner and card images, a card link, a list of
 * Pack, a list of promo PackData and a title. Image here is the mvp.model type, not the
 * service_settings Image.
 */
package mm.cws.telenor.app.mvp.model.balance;

import java.io.Serializable;
import java.util.ArrayList;

import mm.cws.telenor.app.mvp.model.Image;
import mm.cws.telenor.app.mvp.model.shop.Pack;
import mm.cws.telenor.app.mvp.model.shop.packv5.PackData;

public class HomeBalanceMyFavourite implements Serializable {

    private Image bannerImage;
    private Image imageCard;
    private String imageCardLink;
    /**
     * The getter is getPacks and the setter is setPacksList; under Gson's default naming the JSON
     * key is the field name, packsList.
     */
    private ArrayList<Pack> packsList;
    /**
     * Promo packs use the packv5 PackData type while packsList uses shop Pack, so the two lists
     * hold different element types.
     */
    private ArrayList<PackData> promoPacks;
    private String title;

    public Image getBannerImage() {
        return bannerImage;
    }

    public Image getImageCard() {
        return imageCard;
    }

    public String getImageCardLink() {
        return imageCardLink;
    }

    public ArrayList<Pack> getPacks() {
        return packsList;
    }

    public ArrayList<PackData> getPromoPacks() {
        return promoPacks;
    }

    public String getTitle() {
        return title;
    }

    public void setBannerImage(Image bannerImage) {
        this.bannerImage = bannerImage;
    }

    public void setImageCard(Image imageCard) {
        this.imageCard = imageCard;
    }

    public void setImageCardLink(String imageCardLink) {
        this.imageCardLink = imageCardLink;
    }

    public void setPacksList(ArrayList<Pack> packsList) {
        this.packsList = packsList;
    }

    public void setPromoPacks(ArrayList<PackData> promoPacks) {
        this.promoPacks = promoPacks;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
