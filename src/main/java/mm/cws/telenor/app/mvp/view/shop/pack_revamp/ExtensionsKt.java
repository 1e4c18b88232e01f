/*
 * Opens pack detail and pack purchase screens from a fragment, given either an offer or a
 * transaction-history details item. Offers whose insurance data has isInsurance equal to 1 take an
 * insurance path. Other offers are converted with toPack and handed to PackDetailsFragment or
 * PackPurchaseFragment. Every purchase started here is given the callback from
 * createPurchaseCallback, which marks the hosting activity for refresh on success. toDetailsItem
 * maps the offer fields that a DetailsItem needs.
 */
package mm.cws.telenor.app.mvp.view.shop.pack_revamp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.model.shop.InsuranceData;
import mm.cws.telenor.app.mvp.model.shop.OffersItem;
import mm.cws.telenor.app.mvp.model.shop.Pack;
import mm.cws.telenor.app.mvp.view.shop.PackDetailsFragment;
import mm.cws.telenor.app.pack_purchase.DirectBuyData;
import mm.cws.telenor.app.pack_purchase.PackPurchaseFragment;
import mm.cws.telenor.app.transaction_history.data.model.DetailsItem;

import unnamed.ActivityExtensionsKt;
import unnamed.EventLogger;
import unnamed.InsurancePurchaseKt;
import unnamed.Intrinsics;

public abstract class ExtensionsKt {
  /**
   * Shows the purchase sheet through the parent fragment manager, not the activity's support
   * manager, under the fixed tab key "unlimitedentertainment". The caller's fromTab is passed
   * through, along with the purchase-success callback.
   */
  public static final void openUnlimitedEntertainmentPurchase(final Fragment this_openUnlimitedEntertainmentPurchase, OffersItem offer, String fromTab) {
    PackPurchaseFragment.Companion companion = PackPurchaseFragment.Companion;
    FragmentManager it = this_openUnlimitedEntertainmentPurchase.getParentFragmentManager();
    Pack pack = offer.toPack();
    DirectBuyData directBuyData = new DirectBuyData(true, true);
    PackPurchaseFragment.PackPurchaseCallBack callback = createPurchaseCallback(this_openUnlimitedEntertainmentPurchase);
    Intrinsics.checkNotNull(it);
    PackPurchaseFragment.Companion.show$default(companion, it, "unlimitedentertainment", false, 0, null, null, null, false, pack, null, callback, null, directBuyData, null, fromTab, null, null, 109308, null);
  }

  /**
   * Copies name, description, type, id, price, currency and insurance from the offer; every other
   * DetailsItem field is left unset.
   */
  public static final DetailsItem toDetailsItem(OffersItem model) {
    String name = model.getOfferName();
    String description = model.getOfferDesc();
    String service = model.getOfferType();
    String sku = model.getOfferId();
    String duration = model.getOfferValidityText();
    // When there is no validity text, the duration is built from the number and its unit joined by
    // a space, for example validity 30 and unit "Days" give "30 Days". If either part is null, the
    // duration stays null.
    if (duration == null) {
      if (model.getOfferValidity() != null && model.getOfferValidityUnit() != null) {
        duration = new StringBuilder().append(model.getOfferValidity()).append(' ').append(model.getOfferValidityUnit()).toString();
      } else {
        duration = null;
      }
    }
    Double price = model.getOfferPrice();
    String currency = model.getOfferCurrency();
    InsuranceData insuranceInfo = model.getInsurance();
    DetailsItem detailsItem = new DetailsItem(price, null, null, null, null, currency, null, duration, sku, name, null, service, description, insuranceInfo, null, 17502, null);
    return detailsItem;
  }

  /**
   * Each call returns a new callback bound to the given fragment. The activity is looked up at
   * success time, so a fragment that has detached by then flags nothing.
   */
  public static final PackPurchaseFragment.PackPurchaseCallBack createPurchaseCallback(final Fragment this_createPurchaseCallback) {
    return new PackPurchaseFragment.PackPurchaseCallBack() {
      @Override
      public void onPurchaseSuccess() {
        // The base success handling runs before the refresh flag is set.
        super.onPurchaseSuccess();
        FragmentActivity activity = this_createPurchaseCallback.getActivity();
        if (activity != null) {
          ActivityExtensionsKt.setShouldRefresh(activity, true);
        }
      }
    };
  }

  /**
   * Insurance offers pass the raw OffersItem and ayaTncData to the details factory. Other offers
   * pass only the converted Pack, so ayaTncData is dropped for them.
   */
  public static final void showPackDetails(Fragment this_showPackDetails, String fromScreen, OffersItem model, String ayaTncData, int upgradedFrom) {
    PackDetailsFragment detailsFragment;
    InsuranceData insurance = model.getInsurance();
    Integer isInsurance;
    if (insurance != null && (isInsurance = insurance.isInsurance()) != null && isInsurance.intValue() == 1) {
      detailsFragment = PackDetailsFragment.FACTORY.createWithInsurance(model, fromScreen, upgradedFrom, ayaTncData);
    } else {
      detailsFragment = PackDetailsFragment.FACTORY.createForPack(model.toPack(), fromScreen, upgradedFrom);
    }
    FragmentActivity activity = this_showPackDetails.getActivity();
    // Without an activity, the built details fragment is discarded and nothing is shown.
    if (activity != null) {
      FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
      if (supportFragmentManager != null) {
        FragmentTransaction transaction = supportFragmentManager.s();
        if (transaction != null) {
          // The details screen goes into R.id.container under the tag "PackDetailsFragment".
          transaction.c(R.id.container, detailsFragment, "PackDetailsFragment");
          transaction.g(null);
          transaction.i();
        }
      }
    }
  }

  // upgradedFrom falls back to 0 when bit 3 of the mask is set
  public static void showPackDetails$default(Fragment this_showPackDetails, String fromScreen, OffersItem model, String ayaTncData, int upgradedFrom, int mask, Object marker) {
    showPackDetails(this_showPackDetails, fromScreen, model, ayaTncData, (mask & 8) != 0 ? 0 : upgradedFrom);
  }

  public static final void openPackPurchase(Fragment this_openPackPurchase, String fromTab, OffersItem model, String ayaTncData) {
    // Acts as a 0/1 flag that is set only when the offer's insurance data has isInsurance equal to
    // 1.
    int i = 0;
    // The Buy_Pack event is logged before any checks, so it is recorded even if no screen opens.
    EventLogger.logEvent$default(EventLogger.INSTANCE, "Buy_Pack", null, 2, null);
    InsuranceData insurance = model.getInsurance();
    if (insurance != null) {
      Integer isInsurance = insurance.isInsurance();
      if (isInsurance != null && isInsurance.intValue() == 1) {
        i = 1;
      }
    }
    // Insurance offers are handed to the activity-level insurance purchase flow and the method
    // returns without showing PackPurchaseFragment.
    if (i != 0) {
      FragmentActivity activity = this_openPackPurchase.getActivity();
      if (activity != null) {
        InsurancePurchaseKt.openInsurancePurchase$default(activity, model, ayaTncData, null, null, null, 28, null);
      }
      return;
    }
    FragmentActivity activity = this_openPackPurchase.getActivity();
    if (activity != null) {
      FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
      if (supportFragmentManager != null) {
        // Carries the offer's autoRenew value into the purchase sheet, which
        // openUnlimitedEntertainmentPurchase does not do.
        PackPurchaseFragment.Companion.show$default(PackPurchaseFragment.Companion, supportFragmentManager, fromTab, false, 0, null, null, null, false, model.toPack(), null, createPurchaseCallback(this_openPackPurchase), model.getAutoRenew(), null, null, null, null, null, 127740, null);
        return;
      }
      return;
    }
  }

  /**
   * Starts a purchase from a history item. The pack is identified by the item's service, used as
   * the tab, and its sku, instead of by a Pack object.
   */
  public static final void openPackPurchaseForDetails(Fragment this_openPackPurchaseForDetails, DetailsItem item) {
    FragmentActivity activity = this_openPackPurchaseForDetails.getActivity();
    if (activity != null) {
      FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
      if (supportFragmentManager != null) {
        PackPurchaseFragment.Companion.show$default(PackPurchaseFragment.Companion, supportFragmentManager, item.getService(), false, 1, item.getSku(), null, null, false, null, null, createPurchaseCallback(this_openPackPurchaseForDetails), null, null, null, null, null, null, 130020, null);
        return;
      }
      return;
    }
  }
}
