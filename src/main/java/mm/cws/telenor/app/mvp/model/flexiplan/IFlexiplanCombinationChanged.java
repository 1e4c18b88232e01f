/*
 * Callback interface that receives a DetailsData together with a combination string.
 */
package mm.cws.telenor.app.mvp.model.flexiplan;

public interface IFlexiplanCombinationChanged {
    public void onCombinationChanged(DetailsData detailsData, String deatailsCombination);
}
