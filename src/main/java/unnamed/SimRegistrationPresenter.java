/*
 * Drives a SIM registration screen: it turns view input into JSON or multipart requests, sends
 * them asynchronously through the sim-reg service (and through the shop service for OTP resend)
 * with the stored language and authorization header, and maps each reply onto SimRegistrationView
 * callbacks. Each request shows loading before it is sent and hides it on response or failure, and
 * the two eligibility checks and OCR validation also keep the popup-shown preference true while
 * their call is pending. Before reading any body, onResponse asks handleResponseCode whether login
 * is needed and, if so, ends with onSessionExpired. Otherwise a 2xx body is cast to that call's
 * model, and other codes are decoded into ApiError through Retrofit's response body converter. The
 * twelve submit methods handle outcomes the same way and differ in endpoint and form fields:
 * national or foreigner, self or other number, student variants for nationals, and confirmation
 * variants that add an optionalFile1 image part.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;
import com.google.gson.JsonObject;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.net.UnknownHostException;
import java.util.ArrayList;

import mm.cws.telenor.app.mvp.model.apierror.ApiError;
import mm.cws.telenor.app.mvp.model.balance_transfer.BalanceTransfer;
import mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan.RequestOtpResponse;
import mm.cws.telenor.app.mvp.model.sim_registration.OcrValidation;
import mm.cws.telenor.app.mvp.model.sim_registration.RegistrationEligibility;
import mm.cws.telenor.app.mvp.model.sim_registration.SimReg;
import mm.cws.telenor.app.mvp.model.sim_registration.nrc_data.Attribute;
import mm.cws.telenor.app.mvp.model.sim_registration.nrc_data.NrcData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * The type argument makes getView() return a SimRegistrationView, so every callback below reports
 * to that view; getPrefs, getSimRegService, getShopApiService, getAuthorizationHeader and
 * handleResponseCode are not defined here and come from the supertypes.
 */
public class SimRegistrationPresenter extends BasePresenter<SimRegistrationView> implements PresenterContract {

    private final String imageRearName = "imageRear";
    private NrcData nrcData = null;

    /**
     * The session manager goes straight to BasePresenter; this class keeps no reference of its
     * own.
     */
    public SimRegistrationPresenter(HomeSessionManager session) {
        super(session);
    }

    /**
     * Posts the national ID and the other number as JSON to the eligibility endpoint and hands the
     * decoded RegistrationEligibility to onEligibilityResult; without a stored auth key no request
     * is made and the view gets onSessionExpired at once.
     */
    public void checkSimRegEligibility(String nid, String otherNumber){

        // TextUtils.isEmpty is true for both null and "", so a missing key and an empty key both
        // fall to the else branch below.
        if (!TextUtils.isEmpty(getPrefs().getStoredAuthKey()) && !getPrefs().getStoredAuthKey().equals("") ) {

            JsonObject json = new JsonObject();
            json.addProperty("nID",nid);
            json.addProperty("otherNumber",otherNumber);
            // JsonObject.toString gives compact JSON, so the body is one object with exactly the
            // two keys nID and otherNumber, sent as UTF-8 application/json.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

            getView().showLoading();
            // The popup flag is raised just before enqueue and lowered in both callbacks, so it
            // stays true only while this request is in flight.
            getPrefs().setPopupShown(true);
            getSimRegService().postCheckSimRegEligibility(getPrefs().getLang(), getAuthorizationHeader(), body).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Flag and loading are reset before the auth-key test below, so they are
                    // cleared even when that test fails and no further view callback follows.
                    getPrefs().setPopupShown(false);
                    getView().hideLoading();

                    // If the stored key was cleared while the call was pending, the reply is
                    // dropped: the view receives neither a result, an error nor a session-expired
                    // callback.
                    if(getPrefs() != null && !TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
                        //check login required
                        if (handleResponseCode(response.code())) {
                            // On a code that handleResponseCode flags as needing login, the flag
                            // and loading are reset again and the method returns before the body
                            // is touched.
                            getPrefs().setPopupShown(false);
                            getView().hideLoading();
                            getView().onSessionExpired();
                            return;
                        }

                        // isSuccessful is true for codes 200 to 299; every other code goes to
                        // showFetchError without the error body being read.
                        if (response.isSuccessful()) {
                            // Gson serialises a bare int as its decimal text, so a 200 reply is
                            // logged as "200".
                            AppLogger.logTaggedText("response-code", new Gson().toJson(response.code()));
                            // The raw Callback makes this an unchecked cast; it holds only while
                            // the service method is declared to return RegistrationEligibility,
                            // and a reply with no content passes null to the view.
                            RegistrationEligibility sfReason = (RegistrationEligibility) response.body();
                            getView().onEligibilityResult(sfReason);
                        } else {
                            getView().showFetchError();
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // Reached on transport errors such as a lost connection or timeout, and when
                    // the reply body cannot be converted; the view gets an error with empty text.
                    AppLogger.logThrowable(t);
                    AppLogger.logTaggedText("callApiSimRegEligibility-onFailure", t.getMessage());
                    getView().showErrorMessage("");
                    getPrefs().setPopupShown(false);
                    getView().hideLoading();
                }
            });
        }else{
            getView().onSessionExpired();
        }

    }

    /**
     * Asks the server to send an OTP for the other number and passes the decoded
     * RequestOtpResponse to onOtpSent; unlike the eligibility checks, this method never touches
     * the popup flag on the way out.
     */
    public void requestOtpForOtherSim(String otherNumber) {

        if (!TextUtils.isEmpty(getPrefs().getStoredAuthKey()) && !getPrefs().getStoredAuthKey().equals("") ) {

            // Loading is shown before the body is built, so each path through the callbacks below
            // must hide it, including both failure routes.
            getView().showLoading();

            JsonObject json = new JsonObject();
            json.addProperty("otherNumber", otherNumber);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

            getSimRegService().requestOtpForOtherSimRegistration(getPrefs().getLang(), getAuthorizationHeader(), body).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Concatenating with "" turns the int status into text for the logger, e.g.
                    // 401 becomes "401".
                    AppLogger.logTaggedText("callGetOtpForOtherSimRegistration-onResponse", response.code()+"");
                    getView().hideLoading();
                    // When handleResponseCode returns true, the else branch is skipped, so a
                    // login-required reply never reaches the body checks below.
                    if (handleResponseCode(response.code())) {
                        getPrefs().setPopupShown(false);
                        getView().hideLoading();
                        getView().onSessionExpired();
                    } else {
                        // Success needs both a 2xx status and a non-null data object; a 2xx reply
                        // whose data is null is treated as a failure and takes the error-toast
                        // route.
                        if (response.isSuccessful() && ((RequestOtpResponse)response.body()).getData() != null) {
                            AppLogger.logTaggedText("callGetOtpForOtherSimRegistration-onSuccess", new Gson().toJson(response.body()));

                            getView().onOtpSent((RequestOtpResponse) response.body());
                        } else {
                            // The converter comes from ApiClient's shared Retrofit instance and
                            // decodes the error body as ApiError; the empty annotation array means
                            // no qualifier annotations are used to pick the converter.
                            Converter errorConverter = ApiClient.getRetrofit().responseBodyConverter(ApiError.class, new Annotation[0]);
                            // Retrofit gives an error body only for non-2xx replies. A 2xx whose
                            // data is null therefore reaches here with none and gets the generic
                            // message.
                            if (response.errorBody() != null) {
                                try {
                                    // A null at any step of getErrors().getMessage().getMessage()
                                    // throws, and the catch below turns that, like a decoding
                                    // error, into a toast with empty text.
                                    ApiError error = (ApiError) errorConverter.convert(response.errorBody());
                                    AppLogger.logTaggedWarning("error message", error.getErrors().getMessage().getMessage());
                                    getView().showErrorToast(error.getErrors().getMessage().getMessage());

                                } catch (Exception e) {
                                    AppLogger.logThrowable(e);
                                    getView().showErrorToast("");
                                }
                            } else {
                                getView().showErrorToast("");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // Transport failures show a fixed "Something went wrong" toast instead of
                    // server text, since no reply was received.
                    AppLogger.logTaggedText("callGetOtpForOtherSimRegistration-onFailure", t.getMessage());
                    AppLogger.logThrowable(t);
                    getView().hideLoading();
                    getView().showErrorToast("Something went wrong");
                }
            });
        }else{
            getView().onSessionExpired();
        }
    }

    /**
     * Builds a fresh list of the state codes in cached NrcData, in list order, skipping entries
     * whose state code is null; it returns null rather than an empty list when nothing is cached,
     * so callers must test for null.
     */
    public ArrayList getStateCodes(){
        if(getPrefs().getNrcData() == null) {
            return null;
        }
        // This local shadows the field of the same name; the loop reads only this copy taken from
        // preferences.
        NrcData nrcData = getPrefs().getNrcData();
        ArrayList nrcStateList = new ArrayList();
        // The chain getData().getAttribute().getNrcData() is walked again on every pass, and
        // size() is checked before each iteration.
        for (int i = 0; i < nrcData.getData().getAttribute().getNrcData().size(); i++) {
            // Skipping null codes shifts later positions: for entries [A, null, B] the result is
            // [A, B], so B is at index 1 here but at index 2 in the list that getTownshipCodes
            // indexes.
            if (nrcData.getData().getAttribute().getNrcData().get(i).getStatecode() != null) {
                nrcStateList.add(nrcData.getData().getAttribute().getNrcData().get(i).getStatecode());
            }
        }
        return nrcStateList;
    }

    /**
     * Returns the township codes of the entry at stateCodePosition in the full NrcData list, not
     * the filtered state list; it returns null when nothing is cached, and the position is not
     * range-checked here.
     */
    public ArrayList getTownshipCodes(int stateCodePosition){
        if(getPrefs().getNrcData() == null) {
            return null;
        }
        Attribute attribute = getPrefs().getNrcData().getData().getAttribute().getNrcData().get(stateCodePosition);
        return attribute.getTownShipCode();
    }

    /**
     * Re-requests an OTP through the shop service with the request id, reason and other number,
     * and on success passes the decoded BalanceTransfer to onBalanceTransferResult; with no stored
     * key it returns without any view callback.
     */
    public void resendOtp(String reason, Integer requestId, String otherNumber) {
        if (getPrefs().getStoredAuthKey() != null && !TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
            JsonObject json = new JsonObject();
            // Gson's addProperty stores a null Integer or String as JSON null, so a missing
            // requestId is sent as "requestId":null rather than being left out.
            json.addProperty("requestId", requestId);
            json.addProperty("requestType", reason);
            json.addProperty("otherNumber",otherNumber);
            // The request JSON is logged twice, once through DebugLogger and once through
            // AppLogger under the tag "json".
            DebugLogger.d(json.toString());
            AppLogger.logTaggedText("json",json.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            // Loading is shown only after the body is built and logged, just before the
            // asynchronous call is queued.
            getView().showLoading();
            getShopApiService().resendOTP(getPrefs().getLang(), getAuthorizationHeader(), body).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    AppLogger.logTaggedText("response-code", response.code()+"");

                    //check login required
                    if (handleResponseCode(response.code())) {
                        // On a login-required code the method returns here, so the hideLoading
                        // call below runs only for other replies.
                        getPrefs().setPopupShown(false);
                        getView().hideLoading();
                        getView().onSessionExpired();
                        return;
                    }
                    
                    // Loading is hidden before the status is examined, so it is cleared for both
                    // success and error replies.
                    getView().hideLoading();
                    if (response.isSuccessful()) {
                        AppLogger.logTaggedText("response-body", new Gson().toJson(response.body()));
                        // Unchecked cast through the raw Callback; the body reaches the view as
                        // is, null included.
                        BalanceTransfer sfReason = (BalanceTransfer) response.body();
                        getView().onBalanceTransferResult(sfReason);
                    } else {
                        // There is no else for a null error body, so such a non-2xx reply ends
                        // with loading hidden and no message shown.
                        Converter errorConverter = ApiClient.getRetrofit().responseBodyConverter(ApiError.class, new Annotation[0]);
                        if (response.errorBody() != null) {
                            try {
                                ApiError error = (ApiError) errorConverter.convert(response.errorBody());
                                AppLogger.logTaggedWarning("error message", error.getErrors().getMessage().getMessage());
                                getView().showErrorToast(error.getErrors().getMessage().getMessage());

                            } catch (Exception e) {
                                AppLogger.logThrowable(e);
                                getView().showErrorToast("");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // Transport and conversion failures log the throwable and show a toast with
                    // empty text.
                    AppLogger.logThrowable(t);
                    AppLogger.logTaggedText("response-onFailure", t.getMessage());
                    getView().hideLoading();
                    getView().showErrorToast("");
                }
            });
        }
    }

    /**
     * Writes the whole array to the file, creating it or replacing its content; null bytes return
     * at once without touching the file, and an IOException is only logged, so callers cannot tell
     * whether the write happened.
     */
    public void saveBytesToFile(byte[] bytes, File file){
        if(bytes == null) {
            return;
        }

        // try-with-resources closes the stream on both the normal and the exception path.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(bytes);
            fos.flush();

        } catch (IOException e) {
            AppLogger.logThrowable(e);
        }
    }


    /**
     * Reads the file into one array sized from file.length() and forwards it to validateOcrBytes;
     * a missing or unreadable file raises an IOException that is only logged, so the view gets no
     * loading or failure callback.
     */
    public void validateOcrFile(Integer idType, String imageFrontName, File file) {
        try (InputStream fin = new FileInputStream(file)) {
            // The long length is cast to int to size the array, e.g. a 307,200-byte photo gives a
            // 307,200-byte buffer.
            int size = (int) file.length();
            byte[] bytes = new byte[size];
            // A single read call fills the buffer; the returned value is a byte count, not
            // content, and it is -1 only at end of stream.
            int content = fin.read(bytes, 0, bytes.length);
            // For an empty file the array has length 0, read returns 0, and validateOcrBytes is
            // still called with an empty array.
            if (content >= 0) {
                validateOcrBytes(idType, imageFrontName, bytes);
            }
        } catch (IOException ioe){
            AppLogger.logThrowable(ioe);
        }
    }

    /**
     * Sends one image for OCR checking as JSON with the id type and the Base64 image under the key
     * given by imageFrontName, then passes OcrValidation to onOcrValidated or a title and message
     * to showOcrFailed.
     */
    public void validateOcrBytes(Integer idType, String imageFrontName, byte[] bytes) {

        if (!TextUtils.isEmpty(getPrefs().getStoredAuthKey()) && !getPrefs().getStoredAuthKey().equals("")) {
            getView().showLoading();
            getPrefs().setPopupShown(true);

            // Base64 grows data by about four thirds, and DEFAULT adds a line feed after every 76
            // output characters; e.g. 300,000 bytes become 400,000 characters plus 5,264 line
            // feeds, which Gson escapes as \n inside the JSON string.
            String imgStr = Base64.encodeToString(bytes, Base64.DEFAULT);

            JsonObject jsonBuilder = new JsonObject();
            jsonBuilder.addProperty("idType",idType);
            // The caller picks the JSON key for the image, so the same method can send the front
            // or the rear side under whatever name the server expects.
            jsonBuilder.addProperty(imageFrontName,imgStr);

            // The logged JSON contains the entire Base64 image, so each log entry is about as
            // large as the encoded photo.
            AppLogger.logTaggedText("ocr_validation-json", jsonBuilder.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBuilder.toString());

            getSimRegService().postOcrValidationCheck(getPrefs().getLang(), getAuthorizationHeader(), body).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Flag and loading are reset first, so they are cleared for every reply before
                    // any branch is chosen.
                    getPrefs().setPopupShown(false);
                    getView().hideLoading();

                    //check login required
                    if (handleResponseCode(response.code())) {
                        // Login-required replies return here before the status is logged or the
                        // body read.
                        getPrefs().setPopupShown(false);
                        getView().hideLoading();
                        getView().onSessionExpired();
                        return;
                    }

                    AppLogger.logTaggedText("ocr_validation-response-code", response.code()+"");

                    if (response.isSuccessful()) {
                        // The decoded body goes to the view unchecked, null included for a reply
                        // with no content.
                        OcrValidation ocrValidation = (OcrValidation) response.body();
                        getView().onOcrValidated(ocrValidation);
                    } else {
                        Converter errorConverter = ApiClient.getRetrofit().responseBodyConverter(ApiError.class, new Annotation[0]);
                        try {
                            // The error body is decoded without a null test; any exception from
                            // decoding or from the getter chain ends in the catch and its generic
                            // failure text.
                            ApiError error = (ApiError) errorConverter.convert(response.errorBody());
                            AppLogger.logTaggedWarning("error message", error.getErrors().getMessage().getMessage());
                            // Title and message both come from the same nested message object of
                            // the decoded ApiError.
                            getView().showOcrFailed(error.getErrors().getMessage().getTitle(), error.getErrors().getMessage().getMessage());
                        } catch (Exception e) {
                            AppLogger.logThrowable(e);
                            getView().showOcrFailed("Failed", "Something went wrong.");
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    AppLogger.logThrowable(t);
                    AppLogger.logTaggedText("ocr_validation-onFailure", t.getMessage());

                    getPrefs().setPopupShown(false);
                    getView().hideLoading();
                    // UnknownHostException means the host name could not be resolved, which is
                    // typical when the device is offline, so it gets the retry text; every other
                    // throwable gets the generic text.
                    if (t instanceof UnknownHostException) {
                        getView().showOcrFailed("Failed", "Please Try again.");
                    }else {
                        getView().showOcrFailed("Failed", "Something went wrong.");
                    }
                }
            });
        }else{
            // Without a stored key nothing is sent, and loading and the popup flag are left as
            // they were.
            getView().onSessionExpired();

        }
    }

    /**
     * Uploads a national self registration as a multipart request with the text fields as given
     * and the ID photos as optional parts; the service takes its arguments in a different order
     * than this signature, so any change must follow the service declaration.
     */
    public void submitNationalSimRegistration(RequestBody nId,  RequestBody selfPhNumber,
                                              RequestBody offerPageID, RequestBody packageID, RequestBody storeId,
                                              RequestBody registrationUserType, RequestBody simDeliveryAddress,
                                              RequestBody userName, RequestBody otherNumber, RequestBody relationship,
                                              File imageFront, File imageRear) {

        // A null image file leaves its part null, and that null is passed to the service as is.
        MultipartBody.Part imageFrontPart = null;
        MultipartBody.Part imageRearPart = null;

        if (imageFront != null) {
            AppLogger.logTaggedText("frontImage", imageFront.getName());
            AppLogger.logTaggedText("backImage-length", imageFront.length()+"");
            // OkHttp reads a file-backed body only when the request is written, so the file must
            // still exist when the queued call runs, not just when this method returns; the type
            // is always image/jpeg whatever the file holds.
            final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), imageFront);
            // The form field is named "imageFront" and the upload carries the file's own name.
            imageFrontPart = MultipartBody.Part.createFormData("imageFront", imageFront.getName(), fbody);
        }

        if (imageRear != null) {
            AppLogger.logTaggedText("backImage", imageRear.getName());
            AppLogger.logTaggedText("backImage-length", imageRear.length()+"");
            final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), imageRear);
            // The rear photo uses the form field name "imageRear".
            imageRearPart = MultipartBody.Part.createFormData("imageRear", imageRear.getName(), fbody);
        }

        // Loading is shown only after both parts are built, right before the call is queued.
        getView().showLoading();
        getSimRegService().simRegistrationMyNationalsNormal(getPrefs().getLang(), getAuthorizationHeader(), nId,
                selfPhNumber, packageID, userName, otherNumber, relationship, storeId,
                registrationUserType, offerPageID, simDeliveryAddress, imageFrontPart, imageRearPart).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Loading is hidden at the top of onResponse, so every reply clears it whichever
                // branch follows.
                getView().hideLoading();

                //check login required
                if (handleResponseCode(response.code())) {
                    getPrefs().setPopupShown(false);
                    getView().hideLoading();
                    getView().onSessionExpired();
                    return;
                }

                AppLogger.logTaggedText("callApiSimReg-response-code", response.code()+"");
                // Response.toString gives a summary of the reply such as protocol, code and URL,
                // not its body.
                AppLogger.logTaggedText("presenter-callApiSimReg-response", response+"");

                if (response.isSuccessful()) {
                    AppLogger.logTaggedText("callApiSimReg-response-body", new Gson().toJson(response.body()));
                    SimReg simReg = (SimReg) response.body();
                    // A 2xx reply counts as success unless the SimReg body holds a non-empty
                    // errors message; with one, the view gets onRegistrationFailed with that text,
                    // and a null body or null errors still yields onRegistrationSuccess.
                    if(simReg == null || simReg.getErrors() == null || simReg.getErrors().getMessage() == null
                            || TextUtils.isEmpty(simReg.getErrors().getMessage().getMessage())) {
                        getView().onRegistrationSuccess(simReg);
                    }else{
                        getView().onRegistrationFailed(simReg.getErrors().getMessage().getMessage());
                    }
                } else {
                    // For non-2xx replies the server message is decoded from the error body; any
                    // exception while doing so falls back to onRegistrationFailed with empty text.
                    Converter errorConverter = ApiClient.getRetrofit().responseBodyConverter(ApiError.class, new Annotation[0]);
                    try {
                        ApiError error = (ApiError) errorConverter.convert(response.errorBody());
                        AppLogger.logTaggedWarning("error message", error.getErrors().getMessage().getMessage());
                        getView().onRegistrationFailed(error.getErrors().getMessage().getMessage());
                    } catch (Exception e) {
                        AppLogger.logThrowable(e);
                        getView().onRegistrationFailed("");
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                AppLogger.logThrowable(t);
                AppLogger.logTaggedText("callApiSimReg-onFailure", t.getMessage());
                // On transport failure the view is told of the failure before loading is hidden.
                getView().onRegistrationFailed("");
                getView().hideLoading();
            }
        });
    }

    /**
     * The other-number national registration: same flow and outcome handling as
     * submitNationalSimRegistration, plus the enquiryNumber, otp and reEnterPassword fields, sent
     * to a separate endpoint.
     */
    public void submitNationalOtherSimRegistration(RequestBody nId, RequestBody selfPhNumber,
                                              RequestBody offerPageID, RequestBody packageID, RequestBody storeId,
                                              RequestBody registrationUserType, RequestBody simDeliveryAddress,
                                              RequestBody userName, RequestBody otherNumber, RequestBody relationship,
                                              RequestBody enquiryNumber, RequestBody otp,
                                              RequestBody reEnterPassword, File imageFront, File imageRear) {

        // Parts start null and are filled only for non-null files, so the server may receive
        // neither, one or both sides.
        MultipartBody.Part imageFrontPart = null;
        MultipartBody.Part imageRearPart = null;

        if (imageFront != null) {
            AppLogger.logTaggedText("frontImage", imageFront.getName());
            AppLogger.logTaggedText("backImage-length", imageFront.length()+"");
            // The body wraps the File itself, so the photo is streamed from disk when the request
            // is sent.
            final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), imageFront);
            imageFrontPart = MultipartBody.Part.createFormData("imageFront", imageFront.getName(), fbody);
        }

        if (imageRear != null) {
            AppLogger.logTaggedText("backImage", imageRear.getName());
            AppLogger.logTaggedText("backImage-length", imageRear.length()+"");
            final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), imageRear);
            imageRearPart = MultipartBody.Part.createFormData("imageRear", imageRear.getName(), fbody);
        }

        // The service call is queued right after loading is shown; its argument order differs from
        // this method's parameter order.
        getView().showLoading();
        getSimRegService().simRegistrationMyNationalsNormalOther(getPrefs().getLang(), getAuthorizationHeader(), nId,
                selfPhNumber, packageID, userName, otherNumber, relationship, storeId,
                registrationUserType, offerPageID, simDeliveryAddress, enquiryNumber, otp,
                reEnterPassword, imageFrontPart, imageRearPart).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                getView().hideLoading();

                //check login required
                if (handleResponseCode(response.code())) {
                    getPrefs().setPopupShown(false);
                    getView().hideLoading();
                    getView().onSessionExpired();
                    return;
                }

                // Status and response summary are logged only after the session check has passed.
                AppLogger.logTaggedText("callApiSimReg-response-code", response.code()+"");
                AppLogger.logTaggedText("presenter-callApiSimReg-response", response+"");

                if (response.isSuccessful()) {
                    AppLogger.logTaggedText("callApiSimReg-response-body", new Gson().toJson(response.body()));
                    SimReg simReg = (SimReg) response.body();
                    // The same error-in-success rule as the other submit methods applies: a
                    // non-empty errors message in a 2xx body turns it into onRegistrationFailed.
                    if(simReg == null || simReg.getErrors() == null || simReg.getErrors().getMessage() == null
                            || TextUtils.isEmpty(simReg.getErrors().getMessage().getMessage())) {
                        getView().onRegistrationSuccess(simReg);
                    }else{
                        getView().onRegistrationFailed(simReg.getErrors().getMessage().getMessage());
                    }
                } else {
                    Converter errorConverter = ApiClient.getRetrofit().responseBodyConverter(ApiError.class, new Annotation[0]);
                    try {
                        // Decoding relies on ApiClient's Retrofit converter for ApiError; a shape
                        // mismatch or a null in the nested getters lands in the catch.
                        ApiError error = (ApiError) errorConverter.convert(response.errorBody());
                        AppLogger.logTaggedWarning("error message", error.getErrors().getMessage().getMessage());
                        getView().onRegistrationFailed(error.getErrors().getMessage().getMessage());
                    } catch (Exception e) {
                        AppLogger.logThrowable(e);
                        getView().onRegistrationFailed("");
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                AppLogger.logThrowable(t);
                AppLogger.logTaggedText("callApiSimReg-onFailure", t.getMessage());
                // Transport failures give onRegistrationFailed with empty text, then loading is
                // hidden.
                getView().onRegistrationFailed("");
                getView().hideLoading();
            }
        });
    }

    /**
     * Confirmation for the other-number national flow: the fields of
     * submitNationalOtherSimRegistration plus a required optionalFile uploaded as a third image
     * part.
     */
    public void submitNationalOtherConfirmation(RequestBody nId, RequestBody selfPhNumber,
                                        RequestBody offerPageID, RequestBody packageID, RequestBody storeId,
                                        RequestBody registrationUserType, RequestBody simDeliveryAddress,
                                        RequestBody userName, RequestBody otherNumber, RequestBody relationship,
                                        RequestBody enquiryNumber, RequestBody otp,
                                        RequestBody reEnterPassword, File imageFront, File imageRear, File optionalFile) {

        // optionalFile is dereferenced here before any check, so it must be non-null or this
        // method throws before any request is made.
        AppLogger.logTaggedText("optionalFile1-length", optionalFile.length()+"");

        MultipartBody.Part imageFrontPart = null;
        MultipartBody.Part imageRearPart = null;

        if (imageFront != null) {
            AppLogger.logTaggedText("frontImage", imageFront.getName());
            AppLogger.logTaggedText("backImage-length", imageFront.length()+"");
            final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), imageFront);
            imageFrontPart = MultipartBody.Part.createFormData("imageFront", imageFront.getName(), fbody);
        }

        if (imageRear != null) {
            AppLogger.logTaggedText("backImage", imageRear.getName());
            AppLogger.logTaggedText("backImage-length", imageRear.length()+"");
            final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), imageRear);
            imageRearPart = MultipartBody.Part.createFormData("imageRear", imageRear.getName(), fbody);
        }

        // This fbody is a new method-level variable; the two above live only inside their if
        // blocks, so the name does not clash.
        final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), optionalFile);
        // The extra image goes under the form field "optionalFile1" with the file's own name, and
        // is always sent, unlike the front and rear parts.
        final MultipartBody.Part guardianPart = MultipartBody.Part.createFormData("optionalFile1", optionalFile.getName(), fbody);

        // Loading is shown only after all three parts exist, so a failure while building them
        // leaves no spinner behind.
        getView().showLoading();
        getSimRegService().simRegistrationMyNationalsNormalOtherConfirmation(getPrefs().getLang(), getAuthorizationHeader(), nId,
                selfPhNumber, packageID, userName, otherNumber, relationship, storeId,
                registrationUserType, offerPageID, simDeliveryAddress, enquiryNumber, otp,
                reEnterPassword, imageFrontPart, imageRearPart, guardianPart).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                getView().hideLoading();

                // Here the status is logged before the session check, so login-required replies
                // are also logged.
                AppLogger.logTaggedText("callApiSimReg-response-code", response.code()+"");

                //check login required
                if (handleResponseCode(response.code())) {
                    getPrefs().setPopupShown(false);
                    getView().hideLoading();
                    getView().onSessionExpired();
                    return;
                }

                if (response.isSuccessful()) {
                    AppLogger.logTaggedText("callApiSimReg-response-body", new Gson().toJson(response.body()));
                    SimReg simReg = (SimReg) response.body();
                    // An empty message string counts as no error, since TextUtils.isEmpty treats
                    // "" like null.
                    if(simReg == null || simReg.getErrors() == null || simReg.getErrors().getMessage() == null
                            || TextUtils.isEmpty(simReg.getErrors().getMessage().getMessage())) {
                        getView().onRegistrationSuccess(simReg);
                    }else{
                        getView().onRegistrationFailed(simReg.getErrors().getMessage().getMessage());
                    }
                } else {
                    Converter errorConverter = ApiClient.getRetrofit().responseBodyConverter(ApiError.class, new Annotation[0]);
                    try {
                        // A non-2xx reply whose error body decodes cleanly shows the server's own
                        // message to the user.
                        ApiError error = (ApiError) errorConverter.convert(response.errorBody());
                        AppLogger.logTaggedWarning("error message", error.getErrors().getMessage().getMessage());
                        getView().onRegistrationFailed(error.getErrors().getMessage().getMessage());
                    } catch (Exception e) {
                        AppLogger.logThrowable(e);
                        getView().onRegistrationFailed("");
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                AppLogger.logThrowable(t);
                AppLogger.logTaggedText("callApiSimReg-onFailure", t.getMessage());
                // As in the other submit methods, failure is reported before loading is hidden.
                getView().onRegistrationFailed("");
                getView().hideLoading();
            }
        });
    }

    /**
     * Confirmation for the national self flow: the fields of submitNationalSimRegistration plus a
     * required optionalFile sent as "optionalFile1".
     */
    public void submitNationalConfirmation(RequestBody nId, RequestBody selfPhNumber,
                                           RequestBody offerPageID, RequestBody packageID, RequestBody storeId,
                                           RequestBody registrationUserType, RequestBody simDeliveryAddress,
                                           RequestBody userName, RequestBody otherNumber, RequestBody relationship,
                                           File imageFront, File imageRear, File optionalFile) {

        // A null optionalFile throws here, before loading is shown or any request is queued.
        AppLogger.logTaggedText("optionalFile1-length", optionalFile.length()+"");

        MultipartBody.Part imageFrontPart = null;
        MultipartBody.Part imageRearPart = null;

        if (imageFront != null) {
            AppLogger.logTaggedText("frontImage", imageFront.getName());
            AppLogger.logTaggedText("backImage-length", imageFront.length()+"");
            final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), imageFront);
            imageFrontPart = MultipartBody.Part.createFormData("imageFront", imageFront.getName(), fbody);
        }

        if (imageRear != null) {
            AppLogger.logTaggedText("backImage", imageRear.getName());
            AppLogger.logTaggedText("backImage-length", imageRear.length()+"");
            final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), imageRear);
            imageRearPart = MultipartBody.Part.createFormData("imageRear", imageRear.getName(), fbody);
        }

        // The extra part is built after the front and rear parts, and all three are passed last in
        // the service call.
        final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), optionalFile);
        final MultipartBody.Part guardianPart = MultipartBody.Part.createFormData("optionalFile1", optionalFile.getName(), fbody);

        getView().showLoading();
        // The service call takes the three parts after the text fields, in front, rear, extra
        // order.
        getSimRegService().simRegistrationMyNationalsNormalConfirmation(getPrefs().getLang(), getAuthorizationHeader(), nId,
                selfPhNumber, packageID, userName, otherNumber, relationship, storeId,
                registrationUserType, offerPageID, simDeliveryAddress,
                imageFrontPart, imageRearPart, guardianPart).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Loading is hidden first for every reply, then the status is logged.
                getView().hideLoading();

                AppLogger.logTaggedText("callApiSimReg-response-code", response.code()+"");

                //check login required
                if (handleResponseCode(response.code())) {
                    getPrefs().setPopupShown(false);
                    getView().hideLoading();
                    getView().onSessionExpired();
                    return;
                }

                if (response.isSuccessful()) {
                    AppLogger.logTaggedText("callApiSimReg-response-body", new Gson().toJson(response.body()));
                    SimReg simReg = (SimReg) response.body();
                    // Success needs no error text in the SimReg body; for example, a body whose
                    // nested message is "" still counts as success.
                    if(simReg == null || simReg.getErrors() == null || simReg.getErrors().getMessage() == null
                            || TextUtils.isEmpty(simReg.getErrors().getMessage().getMessage())) {
                        getView().onRegistrationSuccess(simReg);
                    }else{
                        getView().onRegistrationFailed(simReg.getErrors().getMessage().getMessage());
                    }
                } else {
                    Converter errorConverter = ApiClient.getRetrofit().responseBodyConverter(ApiError.class, new Annotation[0]);
                    try {
                        ApiError error = (ApiError) errorConverter.convert(response.errorBody());
                        AppLogger.logTaggedWarning("error message", error.getErrors().getMessage().getMessage());
                        // The decoded server message is passed to the view as is, with no fallback
                        // if it is empty.
                        getView().onRegistrationFailed(error.getErrors().getMessage().getMessage());
                    } catch (Exception e) {
                        AppLogger.logThrowable(e);
                        getView().onRegistrationFailed("");
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                AppLogger.logThrowable(t);
                AppLogger.logTaggedText("callApiSimReg-onFailure", t.getMessage());
                // Transport failures give onRegistrationFailed with empty text, then loading is
                // hidden.
                getView().onRegistrationFailed("");
                getView().hideLoading();
            }
        });
    }

    /**
     * Student registration for nationals: the fields of submitNationalSimRegistration plus
     * accountHandler, sent to the student endpoint with optional front and rear photos.
     */
    public void submitNationalStudentRegistration(RequestBody nId, RequestBody selfPhNumber,
                                              RequestBody offerPageID, RequestBody packageID, RequestBody storeId,
                                              RequestBody registrationUserType, RequestBody simDeliveryAddress,
                                              RequestBody userName, RequestBody otherNumber, RequestBody relationship,
                                              RequestBody accountHandler,
                                              File imageFront, File imageRear) {

        // Parts stay null when the matching file is null, and the service call receives that null.
        MultipartBody.Part imageFrontPart = null;
        MultipartBody.Part imageRearPart = null;

        if (imageFront != null) {
            AppLogger.logTaggedText("frontImage", imageFront.getName());
            AppLogger.logTaggedText("backImage-length", imageFront.length()+"");
            final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), imageFront);
            imageFrontPart = MultipartBody.Part.createFormData("imageFront", imageFront.getName(), fbody);
        }

        if (imageRear != null) {
            AppLogger.logTaggedText("backImage", imageRear.getName());
            AppLogger.logTaggedText("backImage-length", imageRear.length()+"");
            final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), imageRear);
            imageRearPart = MultipartBody.Part.createFormData("imageRear", imageRear.getName(), fbody);
        }

        getView().showLoading();
        // accountHandler is passed after simDeliveryAddress and before the image parts, matching
        // the student endpoint's declaration.
        getSimRegService().simRegistrationMyNationalsStudent(getPrefs().getLang(), getAuthorizationHeader(), nId,
                selfPhNumber, packageID, userName, otherNumber, relationship, storeId,
                registrationUserType, offerPageID, simDeliveryAddress, accountHandler,
                imageFrontPart, imageRearPart).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                getView().hideLoading();

                // The status is logged before the session check, as in the other student and
                // confirmation calls.
                AppLogger.logTaggedText("callApiSimReg-response-code", response.code()+"");

                //check login required
                if (handleResponseCode(response.code())) {
                    getPrefs().setPopupShown(false);
                    getView().hideLoading();
                    getView().onSessionExpired();
                    return;
                }

                if (response.isSuccessful()) {
                    AppLogger.logTaggedText("callApiSimReg-response-body", new Gson().toJson(response.body()));
                    SimReg simReg = (SimReg) response.body();
                    // The body is tested for an error message even on 2xx, because the server can
                    // report a rejection inside a successful reply.
                    if(simReg == null || simReg.getErrors() == null || simReg.getErrors().getMessage() == null
                            || TextUtils.isEmpty(simReg.getErrors().getMessage().getMessage())) {
                        getView().onRegistrationSuccess(simReg);
                    }else{
                        getView().onRegistrationFailed(simReg.getErrors().getMessage().getMessage());
                    }
                } else {
                    Converter errorConverter = ApiClient.getRetrofit().responseBodyConverter(ApiError.class, new Annotation[0]);
                    try {
                        // Any failure in decoding or in the nested getters is caught, so the view
                        // always hears back with onRegistrationFailed.
                        ApiError error = (ApiError) errorConverter.convert(response.errorBody());
                        AppLogger.logTaggedWarning("error message", error.getErrors().getMessage().getMessage());
                        getView().onRegistrationFailed(error.getErrors().getMessage().getMessage());
                    } catch (Exception e) {
                        AppLogger.logThrowable(e);
                        getView().onRegistrationFailed("");
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                AppLogger.logThrowable(t);
                AppLogger.logTaggedText("callApiSimReg-onFailure", t.getMessage());
                // Transport failures give onRegistrationFailed with empty text, then loading is
                // hidden.
                getView().onRegistrationFailed("");
                getView().hideLoading();
            }
        });
    }

    /**
     * Student registration for the other-number flow: combines the OTP fields of the other-number
     * variant with accountHandler, and uploads optional front and rear photos.
     */
    public void submitNationalOtherStudentRegistration(RequestBody nId, RequestBody selfPhNumber,
                                              RequestBody offerPageID, RequestBody packageID, RequestBody storeId,
                                              RequestBody registrationUserType, RequestBody simDeliveryAddress,
                                              RequestBody userName, RequestBody otherNumber, RequestBody relationship,
                                              RequestBody enquiryNumber, RequestBody otp, RequestBody reEnterPassword,
                                              RequestBody accountHandler, File imageFront, File imageRear) {

        // Both parts default to null, so a student registration without photos still reaches the
        // service.
        MultipartBody.Part imageFrontPart = null;
        MultipartBody.Part imageRearPart = null;

        if (imageFront != null) {
            AppLogger.logTaggedText("frontImage", imageFront.getName());
            AppLogger.logTaggedText("backImage-length", imageFront.length()+"");
            final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), imageFront);
            imageFrontPart = MultipartBody.Part.createFormData("imageFront", imageFront.getName(), fbody);
        }

        if (imageRear != null) {
            AppLogger.logTaggedText("backImage", imageRear.getName());
            AppLogger.logTaggedText("backImage-length", imageRear.length()+"");
            final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), imageRear);
            imageRearPart = MultipartBody.Part.createFormData("imageRear", imageRear.getName(), fbody);
        }

        getView().showLoading();
        // accountHandler follows reEnterPassword in the service's argument list, ahead of the two
        // image parts.
        getSimRegService().simRegistrationMyNationalsOtherStudent(getPrefs().getLang(), getAuthorizationHeader(), nId,
                selfPhNumber, packageID, userName, otherNumber, relationship, storeId,
                registrationUserType, offerPageID, simDeliveryAddress, enquiryNumber, otp,
                reEnterPassword,accountHandler, imageFrontPart, imageRearPart).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                getView().hideLoading();

                // Logging the status here also records replies that the session check below will
                // cut short.
                AppLogger.logTaggedText("callApiSimReg-response-code", response.code()+"");

                //check login required
                if (handleResponseCode(response.code())) {
                    getPrefs().setPopupShown(false);
                    getView().hideLoading();
                    getView().onSessionExpired();
                    return;
                }

                if (response.isSuccessful()) {
                    AppLogger.logTaggedText("callApiSimReg-response-body", new Gson().toJson(response.body()));
                    SimReg simReg = (SimReg) response.body();
                    // As in every submit callback, a non-empty nested error message in a 2xx body
                    // makes it a failure.
                    if(simReg == null || simReg.getErrors() == null || simReg.getErrors().getMessage() == null
                            || TextUtils.isEmpty(simReg.getErrors().getMessage().getMessage())) {
                        getView().onRegistrationSuccess(simReg);
                    }else {
                        getView().onRegistrationFailed(simReg.getErrors().getMessage().getMessage());
                    }
                } else {
                    Converter errorConverter = ApiClient.getRetrofit().responseBodyConverter(ApiError.class, new Annotation[0]);
                    try {
                        // The error body is decoded into ApiError with the converter fetched just
                        // above.
                        ApiError error = (ApiError) errorConverter.convert(response.errorBody());
                        AppLogger.logTaggedWarning("error message", error.getErrors().getMessage().getMessage());
                        getView().onRegistrationFailed(error.getErrors().getMessage().getMessage());
                    } catch (Exception e) {
                        AppLogger.logThrowable(e);
                        getView().onRegistrationFailed("");
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                AppLogger.logThrowable(t);
                AppLogger.logTaggedText("callApiSimReg-onFailure", t.getMessage());
                // Transport failures give onRegistrationFailed with empty text, then loading is
                // hidden.
                getView().onRegistrationFailed("");
                getView().hideLoading();
            }
        });
    }

    /**
     * Confirmation for the other-number student flow: every field of
     * submitNationalOtherStudentRegistration plus a required optionalFile uploaded as
     * "optionalFile1".
     */
    public void submitNationalOtherStudentConfirmation(RequestBody nId, RequestBody selfPhNumber,
                                               RequestBody offerPageID, RequestBody packageID, RequestBody storeId,
                                               RequestBody registrationUserType, RequestBody simDeliveryAddress,
                                               RequestBody userName, RequestBody otherNumber, RequestBody relationship,
                                               RequestBody enquiryNumber, RequestBody otp, RequestBody reEnterPassword,
                                               RequestBody accountHandler, File imageFront, File imageRear, File optionalFile) {

        // Logging the length dereferences optionalFile, so passing null throws here before any
        // request is made.
        AppLogger.logTaggedText("optionalFile1-length", optionalFile.length()+"");

        MultipartBody.Part imageFrontPart = null;
        MultipartBody.Part imageRearPart = null;

        if (imageFront != null) {
            AppLogger.logTaggedText("frontImage", imageFront.getName());
            AppLogger.logTaggedText("backImage-length", imageFront.length()+"");
            final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), imageFront);
            imageFrontPart = MultipartBody.Part.createFormData("imageFront", imageFront.getName(), fbody);
        }

        if (imageRear != null) {
            AppLogger.logTaggedText("backImage", imageRear.getName());
            AppLogger.logTaggedText("backImage-length", imageRear.length()+"");
            final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), imageRear);
            imageRearPart = MultipartBody.Part.createFormData("imageRear", imageRear.getName(), fbody);
        }

        // The extra file is sent as image/jpeg whatever its real content.
        final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), optionalFile);
        final MultipartBody.Part guardianPart = MultipartBody.Part.createFormData("optionalFile1", optionalFile.getName(), fbody);

        getView().showLoading();
        // The three parts go last in the call, in front, rear, extra order.
        getSimRegService().simRegistrationMyNationalsOtherStudentConfirmation(getPrefs().getLang(), getAuthorizationHeader(), nId,
                selfPhNumber, packageID, userName, otherNumber, relationship, storeId,
                registrationUserType, offerPageID, simDeliveryAddress, enquiryNumber, otp,
                reEnterPassword,accountHandler, imageFrontPart, imageRearPart, guardianPart).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Loading is hidden first so no branch below leaves it showing.
                getView().hideLoading();

                AppLogger.logTaggedText("callApiSimReg-response-code", response.code()+"");

                //check login required
                if (handleResponseCode(response.code())) {
                    getPrefs().setPopupShown(false);
                    getView().hideLoading();
                    getView().onSessionExpired();
                    return;
                }

                if (response.isSuccessful()) {
                    AppLogger.logTaggedText("callApiSimReg-response-body", new Gson().toJson(response.body()));
                    SimReg simReg = (SimReg) response.body();
                    // A null body counts as success here and reaches the view as null.
                    if(simReg == null || simReg.getErrors() == null || simReg.getErrors().getMessage() == null
                            || TextUtils.isEmpty(simReg.getErrors().getMessage().getMessage())) {
                        getView().onRegistrationSuccess(simReg);
                    }else{
                        getView().onRegistrationFailed(simReg.getErrors().getMessage().getMessage());
                    }
                } else {
                    Converter errorConverter = ApiClient.getRetrofit().responseBodyConverter(ApiError.class, new Annotation[0]);
                    try {
                        ApiError error = (ApiError) errorConverter.convert(response.errorBody());
                        // The warning log and the view receive the same decoded message.
                        AppLogger.logTaggedWarning("error message", error.getErrors().getMessage().getMessage());
                        getView().onRegistrationFailed(error.getErrors().getMessage().getMessage());
                    } catch (Exception e) {
                        AppLogger.logThrowable(e);
                        getView().onRegistrationFailed("");
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                AppLogger.logThrowable(t);
                AppLogger.logTaggedText("callApiSimReg-onFailure", t.getMessage());
                // Transport failures give onRegistrationFailed with empty text, then loading is
                // hidden.
                getView().onRegistrationFailed("");
                getView().hideLoading();
            }
        });
    }

    /**
     * Confirmation for the national student flow: the fields of submitNationalStudentRegistration
     * plus a required optionalFile part.
     */
    public void submitNationalStudentConfirmation(RequestBody nId, RequestBody selfPhNumber,
                                                  RequestBody offerPageID, RequestBody packageID, RequestBody storeId,
                                                  RequestBody registrationUserType, RequestBody simDeliveryAddress,
                                                  RequestBody userName, RequestBody otherNumber, RequestBody relationship,
                                                  RequestBody accountHandler,
                                                  File imageFront, File imageRear, File optionalFile) {

        // optionalFile must be non-null; its length is read before anything else happens.
        AppLogger.logTaggedText("optionalFile1-length", optionalFile.length()+"");

        MultipartBody.Part imageFrontPart = null;
        MultipartBody.Part imageRearPart = null;

        if (imageFront != null) {
            AppLogger.logTaggedText("frontImage", imageFront.getName());
            AppLogger.logTaggedText("backImage-length", imageFront.length()+"");
            final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), imageFront);
            imageFrontPart = MultipartBody.Part.createFormData("imageFront", imageFront.getName(), fbody);
        }

        if (imageRear != null) {
            AppLogger.logTaggedText("backImage", imageRear.getName());
            AppLogger.logTaggedText("backImage-length", imageRear.length()+"");
            final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), imageRear);
            imageRearPart = MultipartBody.Part.createFormData("imageRear", imageRear.getName(), fbody);
        }

        // The method-level fbody and guardianPart are created only once the optional front and
        // rear parts are done.
        final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), optionalFile);
        final MultipartBody.Part guardianPart = MultipartBody.Part.createFormData("optionalFile1", optionalFile.getName(), fbody);

        getView().showLoading();
        // accountHandler sits between simDeliveryAddress and the image parts in this call.
        getSimRegService().simRegistrationMyNationalsStudentConfirmation(getPrefs().getLang(), getAuthorizationHeader(), nId,
                selfPhNumber, packageID, userName, otherNumber, relationship, storeId,
                registrationUserType, offerPageID, simDeliveryAddress, accountHandler,
                imageFrontPart, imageRearPart, guardianPart).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                getView().hideLoading();

                // The status is logged before the session check.
                AppLogger.logTaggedText("callApiSimReg-response-code", response.code()+"");

                //check login required
                if (handleResponseCode(response.code())) {
                    getPrefs().setPopupShown(false);
                    getView().hideLoading();
                    getView().onSessionExpired();
                    return;
                }

                if (response.isSuccessful()) {
                    AppLogger.logTaggedText("callApiSimReg-response-body", new Gson().toJson(response.body()));
                    SimReg simReg = (SimReg) response.body();
                    // Only a non-empty nested error message turns a 2xx into a failure; an errors
                    // object without a message still counts as success.
                    if(simReg == null || simReg.getErrors() == null || simReg.getErrors().getMessage() == null
                            || TextUtils.isEmpty(simReg.getErrors().getMessage().getMessage())) {
                        getView().onRegistrationSuccess(simReg);
                    }else {
                        getView().onRegistrationFailed(simReg.getErrors().getMessage().getMessage());
                    }
                } else {
                    Converter errorConverter = ApiClient.getRetrofit().responseBodyConverter(ApiError.class, new Annotation[0]);
                    try {
                        // The cast is needed because the raw Converter returns Object.
                        ApiError error = (ApiError) errorConverter.convert(response.errorBody());
                        AppLogger.logTaggedWarning("error message", error.getErrors().getMessage().getMessage());
                        getView().onRegistrationFailed(error.getErrors().getMessage().getMessage());
                    } catch (Exception e) {
                        AppLogger.logThrowable(e);
                        getView().onRegistrationFailed("");
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                AppLogger.logThrowable(t);
                AppLogger.logTaggedText("callApiSimReg-onFailure", t.getMessage());
                // Transport failures give onRegistrationFailed with empty text, then loading is
                // hidden.
                getView().onRegistrationFailed("");
                getView().hideLoading();
            }
        });
    }

    /**
     * Foreigner self registration: sends imei, passportNumber and countryType in place of the
     * national ID fields, with optional front and rear photos; outcome handling is the same as for
     * the national calls.
     */
    public void submitForeignerSimRegistration(RequestBody imei,RequestBody phNumber,
                                               RequestBody offerPageID , RequestBody packageID, RequestBody storeId,
                                               RequestBody registrationUserType , RequestBody simDeliveryAddress ,
                                               RequestBody userName , RequestBody passportNumber, RequestBody countryType,
                                               File frontImage, File rearImage) {

        // Null photo files leave these parts null for the service call.
        MultipartBody.Part imageFrontPart = null;
        MultipartBody.Part imageRearPart = null;

        if (frontImage != null) {
            AppLogger.logTaggedText("frontImage", frontImage.getName());
            AppLogger.logTaggedText("backImage-length", frontImage.length()+"");
            final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), frontImage);
            imageFrontPart = MultipartBody.Part.createFormData("imageFront", frontImage.getName(), fbody);
        }

        if (rearImage != null) {
            AppLogger.logTaggedText("backImage", rearImage.getName());
            AppLogger.logTaggedText("backImage-length", rearImage.length()+"");
            final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), rearImage);
            imageRearPart = MultipartBody.Part.createFormData("imageRear", rearImage.getName(), fbody);
        }

        getView().showLoading();
        // The foreigner endpoint takes registrationUserType, simDeliveryAddress, offerPageID and
        // packageID before phNumber, so the argument order is far from this method's parameter
        // order.
        getSimRegService().simRegistrationForeigner(getPrefs().getLang(), getAuthorizationHeader(), imei,
                registrationUserType, simDeliveryAddress, offerPageID, packageID,
                phNumber, storeId, userName, passportNumber,
                countryType, imageFrontPart, imageRearPart).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                getView().hideLoading();

                // The status is logged before the session check.
                AppLogger.logTaggedText("callApiSimReg-response-code", response.code()+"");

                //check login required
                if (handleResponseCode(response.code())) {
                    getPrefs().setPopupShown(false);
                    getView().hideLoading();
                    getView().onSessionExpired();
                    return;
                }

                if (response.isSuccessful()) {
                    AppLogger.logTaggedText("callApiSimReg-response-body", new Gson().toJson(response.body()));
                    SimReg simReg = (SimReg) response.body();
                    // The same error-in-success rule decides between onRegistrationSuccess and
                    // onRegistrationFailed.
                    if(simReg == null || simReg.getErrors() == null || simReg.getErrors().getMessage() == null
                            || TextUtils.isEmpty(simReg.getErrors().getMessage().getMessage())) {
                        getView().onRegistrationSuccess(simReg);
                    }else {
                        getView().onRegistrationFailed(simReg.getErrors().getMessage().getMessage());
                    }
                } else {
                    Converter errorConverter = ApiClient.getRetrofit().responseBodyConverter(ApiError.class, new Annotation[0]);
                    try {
                        // A reply whose error body does not match ApiError ends in the catch and
                        // an empty failure message.
                        ApiError error = (ApiError) errorConverter.convert(response.errorBody());
                        AppLogger.logTaggedWarning("error message", error.getErrors().getMessage().getMessage());
                        getView().onRegistrationFailed(error.getErrors().getMessage().getMessage());
                    } catch (Exception e) {
                        AppLogger.logThrowable(e);
                        getView().onRegistrationFailed("");
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                AppLogger.logThrowable(t);
                AppLogger.logTaggedText("callApiSimReg-onFailure", t.getMessage());
                // Transport failures give onRegistrationFailed with empty text, then loading is
                // hidden.
                getView().onRegistrationFailed("");
                getView().hideLoading();
            }
        });
    }



    /**
     * Foreigner registration for another number: the foreigner fields plus otherNumber,
     * relationship and enquiryNumber; unlike the national other-number calls it sends no otp or
     * reEnterPassword.
     */
    public void submitForeignerOtherSimRegistration(RequestBody imei, RequestBody phNumber,
                                               RequestBody offerPageID , RequestBody packageID, RequestBody storeId,
                                               RequestBody registrationUserType , RequestBody simDeliveryAddress ,
                                               RequestBody userName, RequestBody passportNumber, RequestBody countryType,
                                               RequestBody otherNumber, RequestBody relationship, RequestBody enquiryNumber,
                                               File frontImage, File rearImage) {


        // Photos stay optional: a null file leaves its part null.
        MultipartBody.Part imageFrontPart = null;
        MultipartBody.Part imageRearPart = null;

        if (frontImage != null) {
            AppLogger.logTaggedText("frontImage", frontImage.getName());
            AppLogger.logTaggedText("backImage-length", frontImage.length()+"");
            final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), frontImage);
            imageFrontPart = MultipartBody.Part.createFormData("imageFront", frontImage.getName(), fbody);
        }

        if (rearImage != null) {
            AppLogger.logTaggedText("backImage", rearImage.getName());
            AppLogger.logTaggedText("backImage-length", rearImage.length()+"");
            final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), rearImage);
            imageRearPart = MultipartBody.Part.createFormData("imageRear", rearImage.getName(), fbody);
        }

        getView().showLoading();
        // otherNumber, relationship and enquiryNumber come after countryType and before the image
        // parts in this call.
        getSimRegService().simRegistrationForeignerOther(getPrefs().getLang(), getAuthorizationHeader(), imei, registrationUserType,
                simDeliveryAddress, offerPageID, packageID, phNumber,
                storeId, userName, passportNumber, countryType,
                otherNumber, relationship, enquiryNumber, imageFrontPart, imageRearPart).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                getView().hideLoading();

                // The status is logged before the session check.
                AppLogger.logTaggedText("callApiSimReg-response-code", response.code()+"");

                //check login required
                if (handleResponseCode(response.code())) {
                    getPrefs().setPopupShown(false);
                    getView().hideLoading();
                    getView().onSessionExpired();
                    return;
                }

                if (response.isSuccessful()) {
                    AppLogger.logTaggedText("callApiSimReg-response-body", new Gson().toJson(response.body()));
                    SimReg simReg = (SimReg) response.body();
                    // A non-empty nested error message in a 2xx body still makes the registration
                    // fail.
                    if(simReg == null || simReg.getErrors() == null || simReg.getErrors().getMessage() == null
                            || TextUtils.isEmpty(simReg.getErrors().getMessage().getMessage())) {
                        getView().onRegistrationSuccess(simReg);
                    }else {
                        getView().onRegistrationFailed(simReg.getErrors().getMessage().getMessage());
                    }
                } else {
                    Converter errorConverter = ApiClient.getRetrofit().responseBodyConverter(ApiError.class, new Annotation[0]);
                    try {
                        // The error body is decoded with ApiClient's shared Retrofit converter.
                        ApiError error = (ApiError) errorConverter.convert(response.errorBody());
                        AppLogger.logTaggedWarning("error message", error.getErrors().getMessage().getMessage());
                        getView().onRegistrationFailed(error.getErrors().getMessage().getMessage());
                    } catch (Exception e) {
                        AppLogger.logThrowable(e);
                        getView().onRegistrationFailed("");
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                AppLogger.logThrowable(t);
                AppLogger.logTaggedText("callApiSimReg-onFailure", t.getMessage());
                // Transport failures give onRegistrationFailed with empty text, then loading is
                // hidden.
                getView().onRegistrationFailed("");
                getView().hideLoading();
            }
        });
    }

    /**
     * Confirmation for the foreigner other-number flow: the fields of
     * submitNationalOtherSimRegistration's foreigner counterpart plus a required optionalFile sent
     * as "optionalFile1".
     */
    public void submitForeignerOtherConfirmation(RequestBody imei, RequestBody phNumber,
                                                    RequestBody offerPageID , RequestBody packageID, RequestBody storeId,
                                                    RequestBody registrationUserType , RequestBody simDeliveryAddress ,
                                                    RequestBody userName, RequestBody passportNumber, RequestBody countryType,
                                                    RequestBody otherNumber, RequestBody relationship, RequestBody enquiryNumber,
                                                 File frontImage, File rearImage, File optionalFile) {


        // optionalFile must be non-null; reading its length here throws otherwise, before loading
        // is shown.
        AppLogger.logTaggedText("optionalFile1-length", optionalFile.length()+"");

        MultipartBody.Part imageFrontPart = null;
        MultipartBody.Part imageRearPart = null;

        if (frontImage != null) {
            AppLogger.logTaggedText("frontImage", frontImage.getName());
            AppLogger.logTaggedText("backImage-length", frontImage.length()+"");
            final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), frontImage);
            imageFrontPart = MultipartBody.Part.createFormData("imageFront", frontImage.getName(), fbody);
        }

        if (rearImage != null) {
            AppLogger.logTaggedText("backImage", rearImage.getName());
            AppLogger.logTaggedText("backImage-length", rearImage.length()+"");
            final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), rearImage);
            imageRearPart = MultipartBody.Part.createFormData("imageRear", rearImage.getName(), fbody);
        }

        // The extra part is always built and sent, while front and rear remain optional.
        final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), optionalFile);
        final MultipartBody.Part guardianPart = MultipartBody.Part.createFormData("optionalFile1", optionalFile.getName(), fbody);

        getView().showLoading();
        // The extra part follows the front and rear parts at the end of the argument list.
        getSimRegService().simRegistrationForeignerOtherConfirmation(getPrefs().getLang(), getAuthorizationHeader(), imei, registrationUserType,
                simDeliveryAddress, offerPageID, packageID, phNumber,
                storeId, userName, passportNumber, countryType,
                otherNumber, relationship, enquiryNumber, imageFrontPart, imageRearPart, guardianPart).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                getView().hideLoading();

                // The status is logged before the session check.
                AppLogger.logTaggedText("callApiSimReg-response-code", response.code()+"");

                //check login required
                if (handleResponseCode(response.code())) {
                    getPrefs().setPopupShown(false);
                    getView().hideLoading();
                    getView().onSessionExpired();
                    return;
                }

                if (response.isSuccessful()) {
                    AppLogger.logTaggedText("callApiSimReg-response-body", new Gson().toJson(response.body()));
                    SimReg simReg = (SimReg) response.body();
                    // As in the other submit callbacks, success needs a 2xx and no non-empty error
                    // message in the body.
                    if(simReg == null || simReg.getErrors() == null || simReg.getErrors().getMessage() == null
                            || TextUtils.isEmpty(simReg.getErrors().getMessage().getMessage())) {
                        getView().onRegistrationSuccess(simReg);
                    }else {
                        getView().onRegistrationFailed(simReg.getErrors().getMessage().getMessage());
                    }
                } else {
                    Converter errorConverter = ApiClient.getRetrofit().responseBodyConverter(ApiError.class, new Annotation[0]);
                    try {
                        ApiError error = (ApiError) errorConverter.convert(response.errorBody());
                        AppLogger.logTaggedWarning("error message", error.getErrors().getMessage().getMessage());
                        // The view gets the server's decoded message on non-2xx replies.
                        getView().onRegistrationFailed(error.getErrors().getMessage().getMessage());
                    } catch (Exception e) {
                        AppLogger.logThrowable(e);
                        getView().onRegistrationFailed("");
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                AppLogger.logThrowable(t);
                AppLogger.logTaggedText("callApiSimReg-onFailure", t.getMessage());
                // Transport failures give onRegistrationFailed with empty text, then loading is
                // hidden.
                getView().onRegistrationFailed("");
                getView().hideLoading();
            }
        });
    }

    /**
     * Confirmation for the foreigner self flow: the fields of submitForeignerSimRegistration plus
     * a required optionalFile uploaded as "optionalFile1".
     */
    public void submitForeignerConfirmation(RequestBody imei,RequestBody phNumber,
                                               RequestBody offerPageID , RequestBody packageID, RequestBody storeId,
                                               RequestBody registrationUserType , RequestBody simDeliveryAddress ,
                                               RequestBody userName , RequestBody passportNumber, RequestBody countryType,
                                               File frontImage, File rearImage, File optionalFile) {

        // A null optionalFile throws here before any part is built.
        AppLogger.logTaggedText("optionalFile1-length", optionalFile.length()+"");

        MultipartBody.Part imageFrontPart = null;
        MultipartBody.Part imageRearPart = null;

        if (frontImage != null) {
            AppLogger.logTaggedText("frontImage", frontImage.getName());
            AppLogger.logTaggedText("backImage-length", frontImage.length()+"");
            final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), frontImage);
            imageFrontPart = MultipartBody.Part.createFormData("imageFront", frontImage.getName(), fbody);
        }

        if (rearImage != null) {
            AppLogger.logTaggedText("backImage", rearImage.getName());
            AppLogger.logTaggedText("backImage-length", rearImage.length()+"");
            final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), rearImage);
            imageRearPart = MultipartBody.Part.createFormData("imageRear", rearImage.getName(), fbody);
        }

        // Built after the optional parts; the same image/jpeg type is used for all three uploads.
        final RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), optionalFile);
        final MultipartBody.Part guardianPart = MultipartBody.Part.createFormData("optionalFile1", optionalFile.getName(), fbody);

        getView().showLoading();
        // The call is built across several lines and then queued; the extra part is the last
        // argument.
        getSimRegService().simRegistrationForeignerConfirmation(getPrefs().getLang(), getAuthorizationHeader(), imei,
                registrationUserType, simDeliveryAddress, offerPageID,
                packageID, phNumber, storeId, userName, passportNumber,
                countryType, imageFrontPart, imageRearPart, guardianPart)
                .enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Loading is hidden first for every reply.
                getView().hideLoading();

                AppLogger.logTaggedText("callApiSimReg-response-code", response.code()+"");

                //check login required
                if (handleResponseCode(response.code())) {
                    getPrefs().setPopupShown(false);
                    getView().hideLoading();
                    getView().onSessionExpired();
                    return;
                }

                if (response.isSuccessful()) {
                    AppLogger.logTaggedText("callApiSimReg-response-body", new Gson().toJson(response.body()));
                    SimReg simReg = (SimReg) response.body();
                    // A null body, null errors or an empty message all lead to
                    // onRegistrationSuccess.
                    if(simReg == null || simReg.getErrors() == null || simReg.getErrors().getMessage() == null
                            || TextUtils.isEmpty(simReg.getErrors().getMessage().getMessage())) {
                        getView().onRegistrationSuccess(simReg);
                    }else {
                        getView().onRegistrationFailed(simReg.getErrors().getMessage().getMessage());
                    }
                } else {
                    Converter errorConverter = ApiClient.getRetrofit().responseBodyConverter(ApiError.class, new Annotation[0]);
                    try {
                        // Any exception while decoding or reading the nested message falls back to
                        // an empty failure message.
                        ApiError error = (ApiError) errorConverter.convert(response.errorBody());
                        AppLogger.logTaggedWarning("error message", error.getErrors().getMessage().getMessage());
                        getView().onRegistrationFailed(error.getErrors().getMessage().getMessage());
                    } catch (Exception e) {
                        AppLogger.logThrowable(e);
                        getView().onRegistrationFailed("");
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                AppLogger.logThrowable(t);
                AppLogger.logTaggedText("callApiSimReg-onFailure", t.getMessage());
                // Transport failures give onRegistrationFailed with empty text, then loading is
                // hidden.
                getView().onRegistrationFailed("");
                getView().hideLoading();
            }
        });
    }

    /**
     * Checks eligibility by national ID alone, using the same endpoint as checkSimRegEligibility
     * but with only the nID key in the JSON; without a stored key the view gets onSessionExpired
     * and nothing is sent.
     */
    public void checkNidEligibility(String nid) {

        if (!TextUtils.isEmpty(getPrefs().getStoredAuthKey()) && !getPrefs().getStoredAuthKey().equals("") ) {

            JsonObject json = new JsonObject();
            json.addProperty("nID",nid);
            // With only nID in the object, the body is a one-key JSON object sent as UTF-8
            // application/json.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

            getView().showLoading();
            // The popup flag is true only while this call is pending and is reset in both
            // callbacks.
            getPrefs().setPopupShown(true);
            getSimRegService().postCheckSimRegEligibility(getPrefs().getLang(), getAuthorizationHeader(), body).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Flag and loading are reset before the key test, so they clear even when the
                    // reply is dropped below.
                    getPrefs().setPopupShown(false);
                    getView().hideLoading();

                    // A key cleared during the call makes the reply be dropped with no view
                    // callback.
                    if(getPrefs() != null && !TextUtils.isEmpty(getPrefs().getStoredAuthKey())) {
                        //check login required
                        if (handleResponseCode(response.code())) {
                            // Login-required replies reset state again and return before the body
                            // is read.
                            getPrefs().setPopupShown(false);
                            getView().hideLoading();
                            getView().onSessionExpired();
                            return;
                        }

                        if (response.isSuccessful()) {
                            AppLogger.logTaggedText("response-code", new Gson().toJson(response.code()));
                            // Unchecked cast through the raw Callback; a reply with no content
                            // hands null to onEligibilityResult.
                            RegistrationEligibility sfReason = (RegistrationEligibility) response.body();
                            getView().onEligibilityResult(sfReason);
                        } else {
                            // Non-2xx replies only trigger showFetchError; the error body is not
                            // read.
                            getView().showFetchError();
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    AppLogger.logThrowable(t);
                    AppLogger.logTaggedText("callApiSimRegEligibility-onFailure", t.getMessage());
                    // Unlike checkSimRegEligibility, which calls showErrorMessage, a transport
                    // failure here is reported through onRegistrationFailed with empty text.
                    getView().onRegistrationFailed("");
                    getPrefs().setPopupShown(false);
                    getView().hideLoading();
                }
            });
        }else{
            getView().onSessionExpired();
        }
    }
}
