/*
 * Drives a game voucher flow against the shop API: it loads a shop's items, places an order for
 * one item and checks out an order by request ID. Each method first requires a stored auth key,
 * shows loading, then enqueues an asynchronous call and reports to the view from the callback.
 * Every callback follows the same order: log the status code, hide loading, switch to login when
 * the code is flagged, show the body when it carries data, and otherwise try to parse the error
 * body into an ApiError for a message.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import java.io.IOException
import mm.cws.telenor.app.mvp.model.apierror.ApiError
import mm.cws.telenor.app.mvp.model.xshop.game_voucher.GameItem
import mm.cws.telenor.app.mvp.model.xshop.game_voucher.GameVoucherDetailResponse
import mm.cws.telenor.app.mvp.model.xshop.game_voucher.GameVoucherOrderResponse
import mm.cws.telenor.app.mvp.model.xshop.order.GameVoucherOrderCheckout

/**
 * Keeps the session manager for its own reads of the stored auth key, language and popup flag, and
 * also passes it to the base presenter.
 */
class GameVoucherPresenter(private val dataManager: HomeSessionManager) :
    BasePresenter<GameVoucherView>(dataManager), PresenterContract {
    /**
     * Narrows the base presenter's view to GameVoucherView by cast, so an attached view of another
     * type makes the first view call throw.
     */
    override fun getView(): GameVoucherView {
        return getView2() as GameVoucherView
    }


    /**
     * Fetches the item list for shopId and hands the whole response to showDetails; the result
     * arrives later through the callback, not as a return value.
     */
    fun loadGameItems(shopId: Int) {
        // TextUtils.isEmpty is true for both a null and an empty key, so either case skips the
        // request and goes straight to showLoginRequired.
        if (!TextUtils.isEmpty(dataManager.storedAuthKey) && dataManager.storedAuthKey != "") {
            getView().showLoading()
            val callXShopGameList =
                shopApiService.callXShopGameItemListApi(
                    dataManager.lang,
                    authorizationHeader,
                    shopId
                )
            // enqueue runs the call asynchronously, and exactly one of onResponse or onFailure
            // follows.
            callXShopGameList.enqueue(object : Callback<GameVoucherDetailResponse> {
                override fun onResponse(
                    call: Call<GameVoucherDetailResponse>,
                    response: Response<GameVoucherDetailResponse>
                ) {
                    AppLogger.logTaggedText("xShop-response-code", response.code().toString())
                    // Loading is hidden before any branch, so every onResponse outcome clears it,
                    // including the error paths below.
                    getView().hideLoading()
                    // When handleResponseCode flags the status code, the popup-shown flag is reset
                    // to false and the user is sent to login, with no body or error parsing.
                    if (handleResponseCode(response.code())) {
                        dataManager.setPopupShown(false)
                        getView().hideLoading()
                        getView().showLoginRequired()
                        return
                    }
                    // Success needs a 2xx status and a non-null data field; a 2xx body with null
                    // data falls through to the error path, where Retrofit's errorBody is null for
                    // successful responses, so the view gets no message.
                    if (response.isSuccessful && response.body() != null && response.body()!!.data != null) {
                        AppLogger.logTaggedText("xShop-response", Gson().toJson(response.body()))
                        if (response.body() != null)
                            getView().showDetails(response.body()!!)
                        return
                    }
                    // Builds an ApiError converter from the shared Retrofit instance with no
                    // annotations, so error bodies are parsed by whatever converter factory that
                    // instance has registered.
                    val errorConverter: Converter<ResponseBody?, ApiError> =
                        ApiClient.getRetrofit().responseBodyConverter(
                            ApiError::class.java,
                            arrayOfNulls(0)
                        )
                    // An unsuccessful response without an error body produces no message; only the
                    // loading indicator has been hidden.
                    if (response.errorBody() != null) {
                        try {
                            var apiError = response.errorBody()?.let {
                                errorConverter.convert(
                                    it
                                )
                            }
                            AppLogger.logTaggedMessage(
                                "error message",
                                apiError?.errors?.message?.message ?: ""
                            )
                            // Falls back to a generic message when any link in
                            // errors.message.message is null.
                            getView().showError(apiError?.errors?.message?.message?: "Something went wrong" )
                        } catch (e: IOException) {
                            AppLogger.logThrowable(e)
                            getView().showError("")
                        }
                    }


                }

                // Retrofit calls this for transport failures or when the request or response could
                // not be processed; the throwable is logged and a generic message is shown.
                override fun onFailure(
                    call: Call<GameVoucherDetailResponse>,
                    t: Throwable
                ) {
                    AppLogger.logTaggedText("xShop-response-onFailure", t.message)
                    AppLogger.logThrowable(t)
                    getView().hideLoading()
                    getView().showError("Something went wrong")
                }
            })
        } else {
            getView().showLoginRequired()
        }
    }


    /**
     * Posts an order for one GameItem as a JSON body and passes a GameVoucherOrderResponse with
     * non-null data to showOrderResponse.
     */
    fun placeOrder(
        shopId: Int,
        userId: String,
        zoneId: String,
        type: String,
        model: GameItem
    ) {
        if (!TextUtils.isEmpty(dataManager.storedAuthKey) && dataManager.storedAuthKey != "") {
            getView().showLoading()
            // Android's org.json removes a key that is put with a null value, so a null sku, price
            // amount or description leaves that key out of the body instead of sending null.
            val jsonObject = org.json.JSONObject().apply {
                put("shopId", shopId)
                put("userId", userId)
                put("sku", model.sku)
                put("price", model.price?.amount)

                put("zoneId", zoneId)
                put("itemName", model.description)
                put("type", type)
            }

            // The JSON text becomes the raw request body with an explicit UTF-8 JSON media type.
            val requestBody = jsonObject.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())
            val callXShopGameList =
                shopApiService.callPlaceShopOrder(
                    dataManager.lang,
                    authorizationHeader, requestBody
                )
            callXShopGameList.enqueue(object : Callback<GameVoucherOrderResponse> {
                override fun onResponse(
                    call: Call<GameVoucherOrderResponse>,
                    response: Response<GameVoucherOrderResponse>
                ) {
                    AppLogger.logTaggedText("xShop-order-response-code", response.code().toString())
                    getView().hideLoading()
                    if (handleResponseCode(response.code())) {
                        dataManager.setPopupShown(false)
                        getView().hideLoading()
                        getView().showLoginRequired()
                        return
                    }
                    if (response.isSuccessful && response.body() != null && response.body()!!.data != null) {
                        AppLogger.logTaggedText("xShop-place-order-response", Gson().toJson(response.body()))
                        if (response.body() != null)
                            getView().showOrderResponse(response.body()!!)
                        return
                    }
                    val errorConverter: Converter<ResponseBody?, ApiError> =
                        ApiClient.getRetrofit().responseBodyConverter(
                            ApiError::class.java,
                            arrayOfNulls(0)
                        )
                    if (response.errorBody() != null) {
                        try {
                            var apiError = response.errorBody()?.let {
                                errorConverter.convert(
                                    it
                                )
                            }
                            AppLogger.logTaggedMessage(
                                "error message",
                                apiError?.errors?.message?.message ?: ""
                            )
                            // Order errors go to showErrorDialog with the API's title, defaulting
                            // to Failed, and its message, defaulting to Something went wrong.
                            getView().showErrorDialog(apiError?.errors?.message?.title ?: "Failed",apiError?.errors?.message?.message?: "Something went wrong" )
                        } catch (e: IOException) {
                            AppLogger.logThrowable(e)
                            // A parse failure here uses the plain showError with an empty string,
                            // not the dialog.
                            getView().showError("")
                        }
                    }
                }

                override fun onFailure(
                    call: Call<GameVoucherOrderResponse>,
                    t: Throwable
                ) {
                    AppLogger.logTaggedText("xShop-response-onFailure", t.message)
                    AppLogger.logThrowable(t)
                    getView().hideLoading()
                    getView().showError("Something went wrong")
                }
            })
        } else {
            getView().showLoginRequired()
        }
    }


    /**
     * Sends only requestId in the JSON body, for example {"requestId":42}, and forwards a
     * GameVoucherOrderCheckout with non-null data to showCheckout.
     */
    fun checkoutOrder(requestId: Int) {
        if (!TextUtils.isEmpty(dataManager.storedAuthKey) && dataManager.storedAuthKey != "") {
            getView().showLoading()
            val jsonObject = org.json.JSONObject().apply {
                put("requestId", requestId)

            }

            val requestBody = jsonObject.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())
            val callXShopGameList =
                shopApiService.callCheckoutOrder(
                    dataManager.lang,
                    authorizationHeader, requestBody
                )
            callXShopGameList.enqueue(object : Callback<GameVoucherOrderCheckout> {
                override fun onResponse(
                    call: Call<GameVoucherOrderCheckout>,
                    response: Response<GameVoucherOrderCheckout>
                ) {
                    AppLogger.logTaggedText("xShop-order-checkout-response-code", response.code().toString())
                    getView().hideLoading()
                    if (handleResponseCode(response.code())) {
                        dataManager.setPopupShown(false)
                        getView().hideLoading()
                        getView().showLoginRequired()
                        return
                    }
                    if (response.isSuccessful && response.body() != null && response.body()?.data != null) {
                        AppLogger.logTaggedText("xShop-order-checkout-response", Gson().toJson(response.body()))
                        if (response.body() != null)
                            getView().showCheckout(response.body()!!)
                        return
                    }
                    val errorConverter: Converter<ResponseBody?, ApiError> =
                        ApiClient.getRetrofit().responseBodyConverter(
                            ApiError::class.java,
                            arrayOfNulls(0)
                        )
                    if (response.errorBody() != null) {
                        try {
                            var apiError = response.errorBody()?.let {
                                errorConverter.convert(
                                    it
                                )
                            }
                            AppLogger.logTaggedMessage(
                                "error message",
                                apiError?.errors?.message?.message ?: ""
                            )
                            // Checkout errors use the single-message showError, as item loading
                            // does.
                            getView().showError(apiError?.errors?.message?.message ?: "Something went wrong")
                        } catch (e: IOException) {
                            AppLogger.logThrowable(e)
                            getView().showError("")
                        }
                    }
                }

                override fun onFailure(
                    call: Call<GameVoucherOrderCheckout>,
                    t: Throwable
                ) {
                    AppLogger.logTaggedText("xShop-order-checkout-response-onFailure", t.message)
                    AppLogger.logThrowable(t)
                    getView().hideLoading()
                    getView().showError("Something went wrong")
                }
            })
        } else {
            getView().showLoginRequired()
        }
    }

}
