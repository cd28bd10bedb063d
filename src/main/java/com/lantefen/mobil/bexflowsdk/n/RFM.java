package com.lantefen.mobil.bexflowsdk.n;

import com.lantefen.mobil.bexflowsdk.n.bexrequests.CancelAfterLoginRequest;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.CancelBeforeLoginRequest;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.CardAddStartRequest;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.CardListRequest;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.InstallmentRequest;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.LoginRequest;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.OtpVerifyRequest;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.PaymentStartRequest;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.PaymentVerifyRequest;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.RegisterAndAddStartRequest;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.RegisterRequest;
import com.lantefen.mobil.bexflowsdk.n.bexrequests.ResetPasswordCompleteRequest;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.CancelPaymentResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.CardAddResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.CardAddVerifyResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.CardListResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.InstallmentRegisterResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.InstallmentResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.LoginResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.NonceResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.PaymentStartResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.PaymentVerifyResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.RegisterAndAddStartResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.RegisterAndAddVerifyResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.RegisterResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.ResetPasswordCompleteResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.ResetPasswordPhoneSelectResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.ResetPasswordStartResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.UserContractResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The SDK's REST API. The url arguments are the bxflow_*_p path templates, relative to the base URL;
 * the tokens travel as headers, and the step of a call ("start", "verify", "status" ...) in the
 * "job" header.
 */
public interface RFM {

    /**
     * The only call with a path template in the annotation. lwt keeps its slashes (encoded =
     * true), while ticketPath is percent-encoded, so a slash in it becomes %2F.
     */
    @POST("{lwt}/{ticketPath}")
    Call<LoginResponse> requestLoginWithTicket(@Body LoginRequest request, @Header("ticket") String ticket,
        @Path(value = "lwt", encoded = true) String url, @Path("ticketPath") String ticketPath);

    @POST
    Call<CancelPaymentResponse> requestCancelBeforeLogin(@Body CancelBeforeLoginRequest request,
        @Header("ticket") String ticket, @Url String url);

    /**
     * After login the call carries the token, the ticket and the job header that names the step.
     */
    @POST
    Call<CancelPaymentResponse> requestCancelAfterLogin(@Body CancelAfterLoginRequest request,
        @Header("token") String token, @Header("ticket") String ticket, @Url String url, @Header("job") String job);

    @POST
    Call<InstallmentResponse> requestInstallments(@Body InstallmentRequest request, @Header("token") String token,
        @Header("ticket") String ticket, @Url String url, @Header("job") String job);

    @POST
    Call<PaymentStartResponse> requestPaymentStart(@Body PaymentStartRequest request, @Header("token") String token,
        @Header("ticket") String ticket, @Url String url, @Header("job") String job);

    @POST
    Call<PaymentVerifyResponse> requestPaymentVerify(@Body PaymentVerifyRequest request,
        @Header("token") String token, @Header("ticket") String ticket, @Url String url, @Header("job") String job);

    /**
     * A GET with no body and no ticket header. The reply's data tells whether the nonce was
     * approved or sent.
     */
    @GET
    Call<NonceResponse> requestNonceForPayment(@Header("token") String token, @Url String url,
        @Header("job") String job);

    /**
     * Card add runs on the user token alone; no ticket header is sent.
     */
    @POST
    Call<CardAddResponse> requestCardAddStart(@Body CardAddStartRequest request, @Header("token") String token,
        @Url String url, @Header("job") String job);

    /**
     * Besides the user token, this call needs the card-token header; there is no ticket header.
     */
    @POST
    Call<CardAddVerifyResponse> requestCardVerify(@Body OtpVerifyRequest request, @Header("token") String token,
        @Header("card-token") String cardToken, @Url String url, @Header("job") String job);

    /**
     * Parameters come in a different order than in the other calls. Retrofit binds them by
     * annotation, so the order has no effect.
     */
    @POST
    Call<CardListResponse> requestCardList(@Header("token") String token, @Body CardListRequest request,
        @Url String url, @Header("job") String job);

    @POST
    Call<RegisterAndAddStartResponse> requestRegisterAndAddStart(@Body RegisterAndAddStartRequest request,
        @Header("token") String token, @Header("ticket") String ticket, @Url String url, @Header("job") String job);

    @POST
    Call<RegisterAndAddVerifyResponse> requestRegisterAndAddVerify(@Body OtpVerifyRequest request,
        @Header("token") String token, @Header("ticket") String ticket, @Url String url, @Header("job") String job);

    /**
     * Sent with the ticket only; the reply brings back the new user's token.
     */
    @POST
    Call<RegisterResponse> requestRegister(@Body RegisterRequest request, @Header("ticket") String ticket, @Url String url);

    /**
     * A GET, so the bin goes in the query string rather than in a body.
     */
    @GET
    Call<InstallmentRegisterResponse> requestRegisterInstallments(@Header("token") String token,
        @Header("ticket") String ticket, @Url String url, @Query("bin") String bin, @Header("job") String job);

    /**
     * A POST with no body: userIdentifier travels in the query string, so it is part of the
     * request URL.
     */
    @POST
    Call<ResetPasswordStartResponse> requestResetPasswordStart(@Header("ticket") String ticket, @Url String url,
        @Query("userIdentifier") String userIdentifier);

    /**
     * The phone is sent exactly as passed in (encryptedPhone), under the query key "phone".
     */
    @POST
    Call<ResetPasswordPhoneSelectResponse> requestResetPasswordSelectPhone(@Header("ticket") String ticket,
        @Url String url, @Query("userId") String userId, @Query("phone") String encryptedPhone);

    @POST
    Call<ResetPasswordCompleteResponse> requestResetPasswordComplete(@Body ResetPasswordCompleteRequest request,
        @Header("ticket") String ticket, @Url String url);

    @GET
    Call<UserContractResponse> requestUserContractData(@Url String url);
}
