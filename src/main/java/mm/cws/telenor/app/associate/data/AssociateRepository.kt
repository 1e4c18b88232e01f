/*
 * Wraps AssociateApi calls so callers get a ready value instead of an HTTP response. Some methods
 * hand the call to resourceFlow or callApi unchanged. The other suspend methods catch exceptions
 * themselves and map the outcome to a body, an error body decoded with Gson, null, or a failure
 * object. downloadHistory streams the response into a PDF file and reports its name. The only
 * state is the injected api, and no method calls another.
 */
package mm.cws.telenor.app.associate.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import mm.cws.telenor.app.associate.data.model.ApiResponse
import mm.cws.telenor.app.associate.data.model.AssociateApiResponse
import mm.cws.telenor.app.associate.data.model.ChangeMpinBody
import mm.cws.telenor.app.associate.data.model.ChangeMpinResponse
import mm.cws.telenor.app.associate.data.model.LoadBalance
import mm.cws.telenor.app.associate.data.model.LoadbalanceBody
import mm.cws.telenor.app.associate.data.model.RechargeBody
import mm.cws.telenor.app.associate.data.model.RegFailed
import mm.cws.telenor.app.associate.data.model.RegResponse
import mm.cws.telenor.app.associate.data.model.RegistrationBody
import mm.cws.telenor.app.associate.data.model.RechargeHistory
import mm.cws.telenor.app.associate.data.model.SendOtpBody
import mm.cws.telenor.app.associate.data.model.SetMpinBody
import mm.cws.telenor.app.associate.data.model.VerifyOtpBody
import mm.cws.telenor.app.associate.data.model.VerifyOtpResponse
import mm.cws.telenor.app.associate.data.model.ApiStatusResponse
import mm.cws.telenor.app.associate.data.model.requestModel.AssociateSellPackRequest
import mm.cws.telenor.app.data.model.parseApiErrorFromException
import mm.cws.telenor.app.tpay.data.TPayInvoiceResponse
import okio.buffer
import okio.sink
import unnamed.AppLogger
import unnamed.callApi
import unnamed.getErrorMessage
import unnamed.resourceFlow

class AssociateRepository(
    private val api: AssociateApi
) {
    /**
     * Returns the success body. If the server sent an error body instead, it is parsed into the
     * same ApiResponse shape so callers read errors the same way. Null means neither body was
     * present, or an exception occurred, including Gson failing on malformed error JSON.
     */
    suspend fun changeMpin(userId: String, token: String, body: ChangeMpinBody): ApiResponse<ChangeMpinResponse>? {
        return try {
            val response = api.changeMpin(
                userId,
                token,
                body
            )
            when {
                response.isSuccessful && response.body() != null -> response.body()
                response.errorBody() != null -> Gson().fromJson(
                    response.errorBody()?.string(),
                    object : TypeToken<ApiResponse<ChangeMpinResponse>>() {}.type
                )

                else -> null
            }
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
            null
        }
    }

    /**
     * Saves the recharge history PDF into dir and returns the bare file name, not a path. Any
     * failure, including a non-successful response, yields an empty string instead.
     */
    suspend fun downloadHistory(
        dir: File,
        userId: String,
        token: String,
        pinCode: String
    ): String {
        return try {
            // The file is named after the previous month
            val cal = Calendar.getInstance()
            // Month arithmetic wraps the year: run in January, pinCode 1234 gives
            // 1234_Dec_recharge_history.pdf. MMM follows the default locale, so the month text
            // varies by locale.
            cal.add(Calendar.MONTH, -1)
            val fileName = "${pinCode}_${
                SimpleDateFormat(
                    "MMM"
                ).format(cal.time)
            }_recharge_history.pdf"
            val response = api.downloadHistory(
                userId,
                token,
            )
            val data = when {
                // This return exits the whole function before the inner try, so nothing is
                // written. Past this point data is non-null, which makes data!! below hold.
                response.isSuccessful && response.body() != null -> response.body()
                else -> return ""
            }
            try {
                // sink() without append truncates an existing file of that name. use closes the
                // sink, and the finally closes the response body whether or not the write
                // succeeded.
                val bufferedFileSink = File(dir, fileName).sink().buffer()
                bufferedFileSink.use { it.writeAll(data!!.source()) }
                fileName
            } catch (e: Exception) {
                AppLogger.logThrowable(e)
                ""
            } finally {
                data?.close()
            }
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
            ""
        }
    }

    /**
     * Like the other resourceFlow methods, this only hands the call over and adds no handling of
     * its own.
     */
    fun getBalance() = resourceFlow {
        api.getBalance()
    }

    fun getBalanceHistory() = resourceFlow {
        api.getBalanceHistory()
    }

    fun getProfile() = resourceFlow {
        api.getProfile()
    }

    /**
     * Returns the body whenever it is non-null, without checking isSuccessful. The error body is
     * never read, so failures surface only as null.
     */
    suspend fun getRechargeHistory(userId: String, token: String): ApiResponse<RechargeHistory>? {
        return try {
            val response = api.getRechargeHistory(userId, token)
            when {
                response.body() != null -> response.body()
                else -> null
            }
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
            null
        }
    }

    fun fetchSellPackList() = resourceFlow {
        api.fetchSellPackList()
    }

    suspend fun getSettings() = callApi {
        api.getSettings()
    }

    suspend fun loadBalance(
        userId: String,
        token: String,
        body: LoadbalanceBody
    ): ApiResponse<LoadBalance>? {
        return try {
            val response = api.loadBalance(
                userId,
                token,
                body
            )
            when {
                // Unlike changeMpin, the body is taken without checking isSuccessful. Otherwise a
                // present error body is parsed into ApiResponse<LoadBalance>.
                response.body() != null -> response.body()
                response.errorBody() != null -> Gson().fromJson(
                    response.errorBody()?.string(),
                    object : TypeToken<ApiResponse<LoadBalance>>() {}.type
                )

                else -> null
            }
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
            null
        }
    }

    /**
     * This and the three send…Otp methods take token before userId and forward them in that order,
     * while the other methods take userId first.
     */
    suspend fun recharge(token: String, userId: String, body: RechargeBody) = callApi {
        api.recharge(
            token,
            userId,
            body
        )
    }

    /**
     * Never returns null. A success yields data.attribute, falling back to an empty RegFailed when
     * any link is null. An error status or an exception yields RegFailed carrying the error, and
     * nothing is logged.
     */
    suspend fun register(userId: String, token: String, body: RegistrationBody): RegResponse {
        return try {
            val response = api.register(
                userId,
                token,
                body
            )
            when {
                response.isSuccessful -> response.body()?.data?.attribute
                    ?: RegFailed()

                else -> RegFailed(apiError = response.getErrorMessage())
            }
        } catch (e: Exception) {
            RegFailed(apiError = parseApiErrorFromException(e))
        }
    }

    fun requestSellPack(sellPackRequest: AssociateSellPackRequest) = resourceFlow {
        api.requestSellPack(
            sellPackRequest
        )
    }

    suspend fun resetMpin() = callApi {
        api.resetMpin()
    }

    suspend fun sendBalanceLoadOtp(
        token: String,
        userId: String,
        body: SendOtpBody
    ) = callApi {
        api.sendBalanceLoadOtp(
            token,
            userId,
            body
        )
    }

    suspend fun sendChangeMpinOtp(
        token: String,
        userId: String,
        body: SendOtpBody
    ) = callApi {
        api.sendChangeMpinOtp(
            token,
            userId,
            body
        )
    }

    suspend fun sendRechargeOtp(token: String, userId: String, body: SendOtpBody) = callApi {
        api.sendRechargeOtp(
            token,
            userId,
            body
        )
    }

    /**
     * Only a successful response with a body counts. Error bodies are discarded, and everything
     * else, including exceptions, becomes null.
     */
    suspend fun setMpin(body: SetMpinBody): ApiStatusResponse? {
        return try {
            val response = api.setMpin(
                body
            )
            when {
                response.isSuccessful && response.body() != null -> response.body()
                else -> null
            }
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
            null
        }
    }

    /**
     * The flag follows isSuccessful alone, so a successful call with no body still gives true with
     * a null payload. Failures carry the error in apiError rather than throwing.
     */
    suspend fun verifyBalanceLoadOtp(
        userId: String,
        token: String,
        body: VerifyOtpBody
    ): AssociateApiResponse<TPayInvoiceResponse?> {
        return try {
            val response = api.verifyBalanceLoadOtp(
                userId,
                token,
                body
            )
            when {
                response.isSuccessful -> AssociateApiResponse(
                    true,
                    response.body()
                )

                else -> AssociateApiResponse(false, apiError = response.getErrorMessage())
            }
        } catch (e: Exception) {
            AssociateApiResponse(false, apiError = parseApiErrorFromException(e))
        }
    }

    /**
     * Declared Any? because the branches differ: the success body from the api, or the error body
     * decoded as ApiStatusResponse. Callers must check the runtime type, and null means no body or
     * an exception.
     */
    suspend fun verifyChangeMpinOtp(
        userId: String,
        token: String,
        body: VerifyOtpBody
    ): Any? {
        return try {
            val response = api.verifyChangeMpinOtp(
                userId,
                token,
                body
            )
            when {
                response.isSuccessful && response.body() != null -> response.body()
                response.errorBody() != null -> Gson().fromJson(
                    response.errorBody()?.string(),
                    object : TypeToken<ApiStatusResponse>() {}.type
                )

                else -> null
            }
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
            null
        }
    }
}
