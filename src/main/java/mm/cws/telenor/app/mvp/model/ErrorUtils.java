/*
 * Turns a Retrofit response's error body into an APIErrorBalanceTransfer, using the converter
 * registered on the shared Retrofit instance from ApiClient.
 */
package mm.cws.telenor.app.mvp.model;

import java.lang.annotation.Annotation;

import mm.cws.telenor.app.mvp.model.balance_transfer.APIErrorBalanceTransfer;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.AppLogger;

public class ErrorUtils {

    public static APIErrorBalanceTransfer parseErrorBalanceTransfer(Response<?> response){
        Converter<ResponseBody, APIErrorBalanceTransfer> converter =
                ApiClient.getRetrofit().responseBodyConverter(APIErrorBalanceTransfer.class, new Annotation[0]);

        APIErrorBalanceTransfer error;

        try {
            // Any exception in conversion, such as from a null or malformed body, is logged. The
            // caller then gets an empty APIErrorBalanceTransfer instead of the exception.
            error = converter.convert(response.errorBody());
        } catch (Exception e) {
            AppLogger.logThrowable(e);
            AppLogger.logTaggedText("ErrorUtils",e.getMessage());
            return new APIErrorBalanceTransfer();
        }

        return error;
    }

}
