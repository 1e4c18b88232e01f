/*
 * Declares the Retrofit HTTP calls for the SIM registration flow. Most are multipart uploads to
 * the registration path that differ only in which text fields and images they attach; the rest are
 * an OCR check and an eligibility check that post a prepared body, an OTP request, and a GET for
 * NRC data. Each method only returns a Retrofit Call, so nothing is sent until the caller executes
 * or enqueues it. Every method puts lang into the URL and forwards the Authorization value as
 * given, so callers build the full header value themselves.
 */
package mm.cws.telenor.app.apiServiceInterfaces;

import mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan.RequestOtpResponse;
import mm.cws.telenor.app.mvp.model.sim_registration.OcrValidation;
import mm.cws.telenor.app.mvp.model.sim_registration.RegistrationEligibility;
import mm.cws.telenor.app.mvp.model.sim_registration.SimReg;
import mm.cws.telenor.app.mvp.model.sim_registration.nrc_data.NrcData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Retrofit generates the implementation from these annotations and resolves each relative path
 * against the base URL of the Retrofit instance that creates it. Because lang is marked encoded,
 * Retrofit inserts it without percent-escaping, so a value containing a slash would add path
 * segments. A null lang makes Retrofit reject the call, while a null Authorization simply leaves
 * the header off. Many methods share the path v2/{lang}/registration, the OTP request included, so
 * they differ on the wire only in the parts or body they carry.
 */
public interface SimRegService {

    //OCR CHECK
    @POST("v2/{lang}/ocr-check")
    Call<OcrValidation> postOcrValidationCheck(@Path(value = "lang", encoded = true) String lang,
                                               @Header("Authorization") String authorization,
                                               @Body RequestBody body);

    //SIM REGISTRATION
    @Multipart
    @POST("v1/{lang}/registration")
    Call<SimReg> simRegistration(@Path(value = "lang", encoded = true) String lang,
                                 @Header("Authorization") String authorization,
                                 @Part("name") RequestBody name,
                                 @Part("address") RequestBody address,
                                 @Part("idNumber") RequestBody idNumber,
                                 @Part("idType") RequestBody idType,
                                 @Part("dob") RequestBody dob,
                                 @Part("gender") RequestBody gender,
                                 @Part("otherMsisdn") RequestBody otherMsisdn,
                                 @Part MultipartBody.Part nrcImageFront,
                                 @Part MultipartBody.Part nrcImageBack
    );


    @Multipart
    @POST("v1/{lang}/registration")
    Call<SimReg> simRegistration(@Path(value = "lang", encoded = true) String lang,
                                 @Header("Authorization") String authorization,
                                 @Part("name") RequestBody name,
                                 @Part("idNumber") RequestBody idNumber,
                                 @Part("idType") RequestBody idType,
                                 @Part MultipartBody.Part nrcImageFront,
                                 @Part MultipartBody.Part nrcImageBack);

    /**
     * First of the v2 national-ID uploads. It adds the nameMm, idNumberMm, fatherName and
     * ethnicity text parts to the v1 field set, drops otherMsisdn, and attaches exactly two
     * images. Retrofit writes the parts in parameter order, so the front image goes before the
     * back. The Confirmation, Other and Student variants below repeat this same field list, so
     * renaming a part key here normally needs the same change in each of them.
     */
    @Multipart
    @POST("v2/{lang}/registration")
    Call<SimReg> simRegistrationMyNationalsNormal(@Path(value = "lang", encoded = true) String lang,
                                                  @Header("Authorization") String authorization,
                                                  @Part("name") RequestBody name,
                                                  @Part("nameMm") RequestBody nameMm,
                                                  @Part("address") RequestBody address,
                                                  @Part("idNumber") RequestBody idNumber,
                                                  @Part("idNumberMm") RequestBody idNumberMm,
                                                  @Part("idType") RequestBody idType,
                                                  @Part("dob") RequestBody dob,
                                                  @Part("gender") RequestBody gender,
                                                  @Part("fatherName") RequestBody fatherName,
                                                  @Part("ethnicity") RequestBody ethnicity,
                                                  @Part MultipartBody.Part nrcImageFront,
                                                  @Part MultipartBody.Part nrcImageBack

    );

    /**
     * Same fields as simRegistrationMyNationalsNormal, with a third image, nrcImageSelfie,
     * appended after the back image. Because the path is the same, this extra part is the only
     * difference between the two requests.
     */
    @Multipart
    @POST("v2/{lang}/registration")
    Call<SimReg> simRegistrationMyNationalsNormalConfirmation(@Path(value = "lang", encoded = true) String lang,
                                                              @Header("Authorization") String authorization,
                                                              @Part("name") RequestBody name,
                                                              @Part("nameMm") RequestBody nameMm,
                                                              @Part("address") RequestBody address,
                                                              @Part("idNumber") RequestBody idNumber,
                                                              @Part("idNumberMm") RequestBody idNumberMm,
                                                              @Part("idType") RequestBody idType,
                                                              @Part("dob") RequestBody dob,
                                                              @Part("gender") RequestBody gender,
                                                              @Part("fatherName") RequestBody fatherName,
                                                              @Part("ethnicity") RequestBody ethnicity,
                                                              @Part MultipartBody.Part nrcImageFront,
                                                              @Part MultipartBody.Part nrcImageBack,
                                                              @Part MultipartBody.Part nrcImageSelfie

    );

    /**
     * Normal national-ID upload for another number: after the ten shared text fields it adds
     * otherNumber, otp and requestId, still with two images and no selfie. The otp and requestId
     * go out as plain text parts. requestOtpForOtherSimRegistration, which posts to the same path,
     * is the call in this interface whose response type carries OTP data.
     */
    @Multipart
    @POST("v2/{lang}/registration")
    Call<SimReg> simRegistrationMyNationalsNormalOther(@Path(value = "lang", encoded = true) String lang,
                                                       @Header("Authorization") String authorization,
                                                       @Part("name") RequestBody name,
                                                       @Part("nameMm") RequestBody nameMm,
                                                       @Part("address") RequestBody address,
                                                       @Part("idNumber") RequestBody idNumber,
                                                       @Part("idNumberMm") RequestBody idNumberMm,
                                                       @Part("idType") RequestBody idType,
                                                       @Part("dob") RequestBody dob,
                                                       @Part("gender") RequestBody gender,
                                                       @Part("fatherName") RequestBody fatherName,
                                                       @Part("ethnicity") RequestBody ethnicity,
                                                       @Part("otherNumber") RequestBody otherNumber,
                                                       @Part("otp") RequestBody otp,
                                                       @Part("requestId") RequestBody requestId,
                                                       @Part MultipartBody.Part nrcImageFront,
                                                       @Part MultipartBody.Part nrcImageBack

    );

    /**
     * Other-number upload with the selfie: the exact field list of
     * simRegistrationMyNationalsNormalOther, followed by three images in this order: front, back
     * and nrcImageSelfie.
     */
    @Multipart
    @POST("v2/{lang}/registration")
    Call<SimReg> simRegistrationMyNationalsNormalOtherConfirmation(@Path(value = "lang", encoded = true) String lang,
                                                                   @Header("Authorization") String authorization,
                                                                   @Part("name") RequestBody name,
                                                                   @Part("nameMm") RequestBody nameMm,
                                                                   @Part("address") RequestBody address,
                                                                   @Part("idNumber") RequestBody idNumber,
                                                                   @Part("idNumberMm") RequestBody idNumberMm,
                                                                   @Part("idType") RequestBody idType,
                                                                   @Part("dob") RequestBody dob,
                                                                   @Part("gender") RequestBody gender,
                                                                   @Part("fatherName") RequestBody fatherName,
                                                                   @Part("ethnicity") RequestBody ethnicity,
                                                                   @Part("otherNumber") RequestBody otherNumber,
                                                                   @Part("otp") RequestBody otp,
                                                                   @Part("requestId") RequestBody requestId,
                                                                   @Part MultipartBody.Part nrcImageFront,
                                                                   @Part MultipartBody.Part nrcImageBack,
                                                                   @Part MultipartBody.Part nrcImageSelfie


    );

    /**
     * Student variant of the national-ID upload: the Normal field list plus institutionName, with
     * two images. The Java parameter names nRCImageFront and nRCImageBack differ in case from the
     * other methods, but that has no effect on the request. A MultipartBody.Part takes its
     * form-data name from how it was built, not from the parameter name.
     */
    @Multipart
    @POST("v2/{lang}/registration")
    Call<SimReg> simRegistrationMyNationalsStudent(@Path(value = "lang", encoded = true) String lang,
                                                   @Header("Authorization") String authorization,
                                                   @Part("name") RequestBody name,
                                                   @Part("nameMm") RequestBody nameMm,
                                                   @Part("address") RequestBody address,
                                                   @Part("idNumber") RequestBody idNumber,
                                                   @Part("idNumberMm") RequestBody idNumberMm,
                                                   @Part("idType") RequestBody idType,
                                                   @Part("dob") RequestBody dob,
                                                   @Part("gender") RequestBody gender,
                                                   @Part("fatherName") RequestBody fatherName,
                                                   @Part("ethnicity") RequestBody ethnicity,
                                                   @Part("institutionName") RequestBody institutionName,
                                                   @Part MultipartBody.Part nRCImageFront,
                                                   @Part MultipartBody.Part nRCImageBack

    );

    /**
     * Student upload with the selfie; identical to simRegistrationMyNationalsStudent except for
     * the trailing nrcImageSelfie part.
     */
    @Multipart
    @POST("v2/{lang}/registration")
    Call<SimReg> simRegistrationMyNationalsStudentConfirmation(@Path(value = "lang", encoded = true) String lang,
                                                               @Header("Authorization") String authorization,
                                                               @Part("name") RequestBody name,
                                                               @Part("nameMm") RequestBody nameMm,
                                                               @Part("address") RequestBody address,
                                                               @Part("idNumber") RequestBody idNumber,
                                                               @Part("idNumberMm") RequestBody idNumberMm,
                                                               @Part("idType") RequestBody idType,
                                                               @Part("dob") RequestBody dob,
                                                               @Part("gender") RequestBody gender,
                                                               @Part("fatherName") RequestBody fatherName,
                                                               @Part("ethnicity") RequestBody ethnicity,
                                                               @Part("institutionName") RequestBody institutionName,
                                                               @Part MultipartBody.Part nrcImageFront,
                                                               @Part MultipartBody.Part nrcImageBack,
                                                               @Part MultipartBody.Part nrcImageSelfie

    );

    /**
     * Student upload for another number, combining institutionName with the otherNumber, otp and
     * requestId parts. Its fourteen text parts, in the order listed, are the most any national-ID
     * variant sends; only its Confirmation twin matches it.
     */
    @Multipart
    @POST("v2/{lang}/registration")
    Call<SimReg> simRegistrationMyNationalsOtherStudent(@Path(value = "lang", encoded = true) String lang,
                                                        @Header("Authorization") String authorization,
                                                        @Part("name") RequestBody name,
                                                        @Part("nameMm") RequestBody nameMm,
                                                        @Part("address") RequestBody address,
                                                        @Part("idNumber") RequestBody idNumber,
                                                        @Part("idNumberMm") RequestBody idNumberMm,
                                                        @Part("idType") RequestBody idType,
                                                        @Part("dob") RequestBody dob,
                                                        @Part("gender") RequestBody gender,
                                                        @Part("fatherName") RequestBody fatherName,
                                                        @Part("ethnicity") RequestBody ethnicity,
                                                        @Part("institutionName") RequestBody institutionName,
                                                        @Part("otherNumber") RequestBody otherNumber,
                                                        @Part("otp") RequestBody otp,
                                                        @Part("requestId") RequestBody requestId,
                                                        @Part MultipartBody.Part nRCImageFront,
                                                        @Part MultipartBody.Part nRCImageBack

    );

    /**
     * Other-number student upload with the selfie, the fullest national-ID request: fourteen text
     * parts and three images, the last being nRCImageSelfie.
     */
    @Multipart
    @POST("v2/{lang}/registration")
    Call<SimReg> simRegistrationMyNationalsOtherStudentConfirmation(@Path(value = "lang", encoded = true) String lang,
                                                                    @Header("Authorization") String authorization,
                                                                    @Part("name") RequestBody name,
                                                                    @Part("nameMm") RequestBody nameMm,
                                                                    @Part("address") RequestBody address,
                                                                    @Part("idNumber") RequestBody idNumber,
                                                                    @Part("idNumberMm") RequestBody idNumberMm,
                                                                    @Part("idType") RequestBody idType,
                                                                    @Part("dob") RequestBody dob,
                                                                    @Part("gender") RequestBody gender,
                                                                    @Part("fatherName") RequestBody fatherName,
                                                                    @Part("ethnicity") RequestBody ethnicity,
                                                                    @Part("institutionName") RequestBody institutionName,
                                                                    @Part("otherNumber") RequestBody otherNumber,
                                                                    @Part("otp") RequestBody otp,
                                                                    @Part("requestId") RequestBody requestId,
                                                                    @Part MultipartBody.Part nRCImageFront,
                                                                    @Part MultipartBody.Part nRCImageBack,
                                                                    @Part MultipartBody.Part nRCImageSelfie
    );

    /**
     * Upload for a passport holder. passportNo takes the place of the idNumber pair, and country
     * plus three visa fields take the place of address, nameMm and ethnicity. Part keys are sent
     * exactly as written, so visaExpirYDate is the literal form field name, and respelling it here
     * would send a differently named field. Two file parts, ikon and nSRCDocument, take the place
     * of the NRC images.
     */
    @Multipart
    @POST("v2/{lang}/registration")
    Call<SimReg> simRegistrationForeigner(@Path(value = "lang", encoded = true) String lang,
                                          @Header("Authorization") String authorization,
                                          @Part("name") RequestBody name,
                                          @Part("passportNo") RequestBody passportNo,
                                          @Part("idType") RequestBody idType,
                                          @Part("dob") RequestBody dob,
                                          @Part("gender") RequestBody gender,
                                          @Part("fatherName") RequestBody fatherName,
                                          @Part("country") RequestBody country,
                                          @Part("visaNo") RequestBody visaNo,
                                          @Part("visaIssueDate") RequestBody visaIssueDate,
                                          @Part("visaExpirYDate") RequestBody visaExpirYDate,
                                          @Part MultipartBody.Part ikon,
                                          @Part MultipartBody.Part nSRCDocument

    );

    /**
     * Foreigner upload with a selfie: the same ten text parts as simRegistrationForeigner, plus a
     * third file part, nRCImageSelfie, appended after nSRCDocument.
     */
    @Multipart
    @POST("v2/{lang}/registration")
    Call<SimReg> simRegistrationForeignerConfirmation(@Path(value = "lang", encoded = true) String lang,
                                                      @Header("Authorization") String authorization,
                                                      @Part("name") RequestBody name,
                                                      @Part("passportNo") RequestBody passportNo,
                                                      @Part("idType") RequestBody idType,
                                                      @Part("dob") RequestBody dob,
                                                      @Part("gender") RequestBody gender,
                                                      @Part("fatherName") RequestBody fatherName,
                                                      @Part("country") RequestBody country,
                                                      @Part("visaNo") RequestBody visaNo,
                                                      @Part("visaIssueDate") RequestBody visaIssueDate,
                                                      @Part("visaExpirYDate") RequestBody visaExpirYDate,
                                                      @Part MultipartBody.Part ikon,
                                                      @Part MultipartBody.Part nSRCDocument,
                                                      @Part MultipartBody.Part nRCImageSelfie

    );

    /**
     * Foreigner upload for another number: the foreigner field list followed by otherNumber, otp
     * and requestId, in the same order the national-ID Other variants use, with the same two file
     * parts.
     */
    @Multipart
    @POST("v2/{lang}/registration")
    Call<SimReg> simRegistrationForeignerOther(@Path(value = "lang", encoded = true) String lang,
                                               @Header("Authorization") String authorization,
                                               @Part("name") RequestBody name,
                                               @Part("passportNo") RequestBody passportNo,
                                               @Part("idType") RequestBody idType,
                                               @Part("dob") RequestBody dob,
                                               @Part("gender") RequestBody gender,
                                               @Part("fatherName") RequestBody fatherName,
                                               @Part("country") RequestBody country,
                                               @Part("visaNo") RequestBody visaNo,
                                               @Part("visaIssueDate") RequestBody visaIssueDate,
                                               @Part("visaExpirYDate") RequestBody visaExpirYDate,
                                               @Part("otherNumber") RequestBody otherNumber,
                                               @Part("otp") RequestBody otp,
                                               @Part("requestId") RequestBody requestId,
                                               @Part MultipartBody.Part ikon,
                                               @Part MultipartBody.Part nSRCDocument

    );

    /**
     * Foreign other-number upload with the selfie; the fullest foreigner request, with thirteen
     * text parts and three file parts.
     */
    @Multipart
    @POST("v2/{lang}/registration")
    Call<SimReg> simRegistrationForeignerOtherConfirmation(@Path(value = "lang", encoded = true) String lang,
                                                           @Header("Authorization") String authorization,
                                                           @Part("name") RequestBody name,
                                                           @Part("passportNo") RequestBody passportNo,
                                                           @Part("idType") RequestBody idType,
                                                           @Part("dob") RequestBody dob,
                                                           @Part("gender") RequestBody gender,
                                                           @Part("fatherName") RequestBody fatherName,
                                                           @Part("country") RequestBody country,
                                                           @Part("visaNo") RequestBody visaNo,
                                                           @Part("visaIssueDate") RequestBody visaIssueDate,
                                                           @Part("visaExpirYDate") RequestBody visaExpirYDate,
                                                           @Part("otherNumber") RequestBody otherNumber,
                                                           @Part("otp") RequestBody otp,
                                                           @Part("requestId") RequestBody requestId,
                                                           @Part MultipartBody.Part ikon,
                                                           @Part MultipartBody.Part nSRCDocument,
                                                           @Part MultipartBody.Part nRCImageSelfie
    );


    //SIM REGISTRATION CHECK
    @POST("v2/{lang}/check-registration-eligibility")
    Call<RegistrationEligibility> postCheckSimRegEligibility(@Path(value = "lang", encoded = true) String lang,
                                                             @Header("Authorization") String authorization,
                                                             @Body RequestBody body);

    //Sim Registration Other Number Request Otp
    @POST("v2/{lang}/registration")
    Call<RequestOtpResponse> requestOtpForOtherSimRegistration(@Path(value = "lang", encoded = true) String lang,
                                                               @Header("Authorization") String authorization,
                                                               @Body RequestBody body);

    //GET NRC DATA
    @GET("v2/{lang}/registration-nrc-data")
    Call<NrcData> getNrcData(@Path(value = "lang", encoded = true) String lang,
                             @Header("Authorization") String authorization);
}
