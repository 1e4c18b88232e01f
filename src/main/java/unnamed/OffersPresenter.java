/*
 * Loads three loyalty datasets through one pattern: loyalty offers V2, API offers and star status
 * details. Each loader runs only when a non-empty auth key is stored and its own attempt counter
 * is below maxRequestCount. It then marks a popup as shown, shows loading and enqueues a Retrofit
 * call with the language and a Bearer token. Every callback path clears the popup flag and hides
 * loading. The response is then routed to session expiry, the matching show method, or
 * showError(""). A network failure also calls fetchSettings with the caller's callback.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;

import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.loyalty.LoyaltyOfferV2;
import mm.cws.telenor.app.mvp.model.loyalty.StarStutusDetail;
import mm.cws.telenor.app.mvp.model.loyalty.offers.LoyaltyOffers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OffersPresenter extends BasePresenter implements CallMeBackContract {

  /**
   * Each loader has its own counter, starting at 1 and only ever incremented in this class, so
   * attempts are capped for the presenter's lifetime.
   */
  private Integer statusRequestCount = 1;
  private Integer offersRequestCount = 1;
  private Integer loyaltyRequestCount = 1;

  public OffersPresenter(DataManager dataManager) {
    super(dataManager);
  }

  /**
   * With no stored auth key, this returns without touching the view, not even hiding loading.
   */
  public void loadLoyaltyOffers(final MyTmSergeantCallBack myTmSergeantCallBack) {

    if (getPrefs().getStoredAuthKey() != null && !TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
      // If maxRequestCount is 3, the first two calls proceed and raise the counter to 2 and then
      // 3. The third call sees 3 >= 3 and only hides loading. That allows maxRequestCount - 1
      // requests.
      if (loyaltyRequestCount >= maxRequestCount) {
        ((OffersView) getView2()).hideLoading();
        return;
      }
      loyaltyRequestCount = loyaltyRequestCount + 1;
      // Set before the request; each onResponse branch and onFailure resets it to false.
      getPrefs().setPopupShown(true);
      ((OffersView) getView2()).showLoading();
      getLoyaltyApiService()
          .getLoyaltyOffersV2(getPrefs().getLang(), "Bearer " + getPrefs().getStoredAuthKey())
          .enqueue(new Callback<LoyaltyOfferV2>() {
            @Override
            public void onResponse(Call<LoyaltyOfferV2> call,
                Response<LoyaltyOfferV2> response) {
              // The key is checked again because it may have been cleared while the request was in
              // flight; in that case the result is dropped and only loading is hidden.
              if (getPrefs() != null && !TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
                // When the inherited handleResponseCode accepts the status code, the view is told
                // the session expired and the body is ignored.
                if (handleResponseCode(response.code())) {
                  getPrefs().setPopupShown(false);
                  ((OffersView) getView2()).hideLoading();
                  ((OffersView) getView2()).onSessionExpired();
                  return;
                }
                getPrefs().setPopupShown(false);

                Logger2.debug("getLoyaltyOffer-response-code", response.code() + "");
                ((OffersView) getView2()).hideLoading();
                if (response.isSuccessful()) {
                  Logger2.debug("getLoyaltyOffer-response-body", (new Gson().toJson(response.body())));
                  ((OffersView) getView2()).showLoyaltyOffersV2(response.body());
                } else {
                  ((OffersView) getView2()).showError("");
                  // Reading the error body can throw, so the exception is logged instead of
                  // escaping the callback.
                  try {
                    Logger2.debug("getLoyaltyOffer-response-body", response.errorBody().string());
                  } catch (Exception e) {
                    Logger2.error(e);
                  }
                }
              } else {
                getPrefs().setPopupShown(false);
                ((OffersView) getView2()).hideLoading();
              }
            }

            @Override
            public void onFailure(Call<LoyaltyOfferV2> call, Throwable t) {
              getPrefs().setPopupShown(false);
              Logger2.debug("getLoyaltyOffer-response-body", ("onFailure " + t.getMessage()));
              ((OffersView) getView2()).hideLoading();
              ((OffersView) getView2()).showError("");
              Logger2.error(t);

              // The callback passed to loadLoyaltyOffers is used only here, after a network
              // failure.
              fetchSettings(getPrefs().getLang(), myTmSergeantCallBack);
            }
          });
    }
  }

  /**
   * Same flow as loadLoyaltyOffers, with its own counter, feeding showLoyaltyOffers.
   */
  public void loadApiOffers(final MyTmSergeantCallBack myTmSergeantCallBack) {

    if (getPrefs().getStoredAuthKey() != null && !TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
      if (offersRequestCount >= maxRequestCount) {
        ((OffersView) getView2()).hideLoading();
        return;
      }
      offersRequestCount = offersRequestCount + 1;
      getPrefs().setPopupShown(true);
      ((OffersView) getView2()).showLoading();
      getLoyaltyApiService().getLoyaltyOffers(getPrefs().getLang(), "Bearer " + getPrefs().getStoredAuthKey())
          .enqueue(new Callback<LoyaltyOffers>() {
            @Override
            public void onResponse(Call<LoyaltyOffers> call,
                Response<LoyaltyOffers> response) {
              if (getPrefs() != null && !TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
                if (handleResponseCode(response.code())) {
                  getPrefs().setPopupShown(false);
                  ((OffersView) getView2()).hideLoading();
                  ((OffersView) getView2()).onSessionExpired();
                  return;
                }
                getPrefs().setPopupShown(false);

                Logger2.debug("getApiOffers-response-code", response.code() + "");
                ((OffersView) getView2()).hideLoading();
                if (response.isSuccessful()) {
                  Logger2.debug("getApiOffers-response-body", (new Gson().toJson(response.body())));
                  ((OffersView) getView2()).showLoyaltyOffers(response.body());
                } else {
                  ((OffersView) getView2()).showError("");
                  try {
                    Logger2.debug("getApiOffers-response-body", response.errorBody().string());
                  } catch (Exception e) {
                    Logger2.error(e);
                  }
                }
              } else {
                getPrefs().setPopupShown(false);
                ((OffersView) getView2()).hideLoading();
              }
            }

            @Override
            public void onFailure(Call<LoyaltyOffers> call, Throwable t) {
              getPrefs().setPopupShown(false);
              Logger2.debug("getApiOffers-response-body", ("onFailure " + t.getMessage()));
              ((OffersView) getView2()).hideLoading();
              ((OffersView) getView2()).showError("");
              Logger2.error(t);

              fetchSettings(getPrefs().getLang(), myTmSergeantCallBack);
            }
          });
    }
  }

  /**
   * Same flow, with its own counter, feeding showStarStatusDetail; here loading is hidden before
   * the status code is logged.
   */
  public void loadStarStatus(final MyTmSergeantCallBack myTmSergeantCallBack) {

    if (getPrefs().getStoredAuthKey() != null && !TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
      if (statusRequestCount >= maxRequestCount) {
        ((OffersView) getView2()).hideLoading();
        return;
      }
      statusRequestCount = statusRequestCount + 1;
      getPrefs().setPopupShown(true);
      ((OffersView) getView2()).showLoading();
      getLoyaltyApiService().getStatStatusDetails(getPrefs().getLang(), "Bearer " + getPrefs().getStoredAuthKey())
          .enqueue(new Callback<StarStutusDetail>() {
            @Override
            public void onResponse(Call<StarStutusDetail> call,
                Response<StarStutusDetail> response) {
              if (getPrefs() != null && !TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
                if (handleResponseCode(response.code())) {
                  getPrefs().setPopupShown(false);
                  ((OffersView) getView2()).hideLoading();
                  ((OffersView) getView2()).onSessionExpired();
                  return;
                }
                getPrefs().setPopupShown(false);
                ((OffersView) getView2()).hideLoading();
                Logger2.debug("getApiStarStatusDetails-response-code", response.code() + "");
                if (response.isSuccessful()) {
                  Logger2.debug("getApiStarStatusDetails-response-body", (new Gson().toJson(response.body())));
                  ((OffersView) getView2()).showStarStatusDetail(response.body());
                } else {
                  ((OffersView) getView2()).showError("");
                  try {
                    Logger2.debug("getApiStarStatusDetails-response-body", response.errorBody().string());
                  } catch (Exception e) {
                    Logger2.error(e);
                  }
                }
              } else {
                getPrefs().setPopupShown(false);
                ((OffersView) getView2()).hideLoading();
              }
            }

            @Override
            public void onFailure(Call<StarStutusDetail> call, Throwable t) {
              getPrefs().setPopupShown(false);
              Logger2.debug("getApiOffers-response-body", ("onFailure " + t.getMessage()));
              ((OffersView) getView2()).hideLoading();
              ((OffersView) getView2()).showError("");
              Logger2.error(t);
              fetchSettings(getPrefs().getLang(), myTmSergeantCallBack);
            }
          });
    }
  }
}
