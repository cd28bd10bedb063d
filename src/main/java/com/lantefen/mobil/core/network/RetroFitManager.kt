/*
 * Declares the Retrofit HTTP API the app talks to: each method binds one server endpoint, given as
 * a path relative to the base URL of the Retrofit instance that implements it, to a typed request
 * body and response model. Methods that take an sToken parameter send it as the sToken header;
 * methods without that parameter, including every pub/ endpoint, carry no session token. Most
 * methods return an RxJava Observable of Response, so a subscriber gets the HTTP status and
 * headers and must check for a possibly null body. Two methods return a plain Call that the caller
 * must execute or enqueue. Several endpoints share a request type or a path and differ only in the
 * model the reply is parsed into.
 */
package com.lantefen.mobil.core.network

import com.lantefen.mobil.core.network.bexrequests.AccountDeletionDemandRequest
import com.lantefen.mobil.core.network.bexrequests.AddAddressRequest
import com.lantefen.mobil.core.network.bexrequests.AddressByIdRequest
import com.lantefen.mobil.core.network.bexrequests.AddressDetailRequest
import com.lantefen.mobil.core.network.bexrequests.AppParametersRequest
import com.lantefen.mobil.core.network.bexrequests.AppVersionRequest
import com.lantefen.mobil.core.network.bexrequests.ApproveAgreementRequest
import com.lantefen.mobil.core.network.bexrequests.BalanceDisplaySetRequest
import com.lantefen.mobil.core.network.bexrequests.CampaignDetailRequest
import com.lantefen.mobil.core.network.bexrequests.CampaignsRequest
import com.lantefen.mobil.core.network.bexrequests.CancelPaymentRequest
import com.lantefen.mobil.core.network.bexrequests.CardAddRequest
import com.lantefen.mobil.core.network.bexrequests.CardDeleteRequest
import com.lantefen.mobil.core.network.bexrequests.CardDetailRequest
import com.lantefen.mobil.core.network.bexrequests.CardUpdateHCERequest
import com.lantefen.mobil.core.network.bexrequests.CardUpdateRequest
import com.lantefen.mobil.core.network.bexrequests.CheckAccountDeletionDemandRequest
import com.lantefen.mobil.core.network.bexrequests.CheckCardNumberRequest
import com.lantefen.mobil.core.network.bexrequests.CheckNewUserRequest
import com.lantefen.mobil.core.network.bexrequests.CityListRequest
import com.lantefen.mobil.core.network.bexrequests.CreatePaymentCodeRequest
import com.lantefen.mobil.core.network.bexrequests.CreateTransferRequest
import com.lantefen.mobil.core.network.bexrequests.DeleteAddressByIdRequest
import com.lantefen.mobil.core.network.bexrequests.DeleteTransferRequest
import com.lantefen.mobil.core.network.bexrequests.DigitalCodeBrandRequest
import com.lantefen.mobil.core.network.bexrequests.DigitalCodeProductRequest
import com.lantefen.mobil.core.network.bexrequests.DigitalCodeReserveRequest
import com.lantefen.mobil.core.network.bexrequests.DoPaymentRequest
import com.lantefen.mobil.core.network.bexrequests.EbookRequest
import com.lantefen.mobil.core.network.bexrequests.ExternalInfoRequest
import com.lantefen.mobil.core.network.bexrequests.FlowLoginByTokenRequest
import com.lantefen.mobil.core.network.bexrequests.GetFastPayListRequest
import com.lantefen.mobil.core.network.bexrequests.InitPaymentRequest
import com.lantefen.mobil.core.network.bexrequests.ListAddressRequest
import com.lantefen.mobil.core.network.bexrequests.LoginRequest
import com.lantefen.mobil.core.network.bexrequests.OtpVerifyRequest
import com.lantefen.mobil.core.network.bexrequests.PaymentMenuListRequest
import com.lantefen.mobil.core.network.bexrequests.PaymentMerchantGroupQrRequest
import com.lantefen.mobil.core.network.bexrequests.ProceedLoyaltyRequest
import com.lantefen.mobil.core.network.bexrequests.ProceedPaymentRequest
import com.lantefen.mobil.core.network.bexrequests.PushReadRequest
import com.lantefen.mobil.core.network.bexrequests.QueryPaymentCodeRequest
import com.lantefen.mobil.core.network.bexrequests.QueryTransferRequest
import com.lantefen.mobil.core.network.bexrequests.RatePushShownRequest
import com.lantefen.mobil.core.network.bexrequests.RatingStatusSetRequest
import com.lantefen.mobil.core.network.bexrequests.RegistrationWithCardRequest
import com.lantefen.mobil.core.network.bexrequests.RoundUpSTKRequest
import com.lantefen.mobil.core.network.bexrequests.SaveTokenRequest
import com.lantefen.mobil.core.network.bexrequests.SelectMsisdnForgetPasswordRequest
import com.lantefen.mobil.core.network.bexrequests.SendCampaignMailRequest
import com.lantefen.mobil.core.network.bexrequests.SetConsumerRequest
import com.lantefen.mobil.core.network.bexrequests.StartForgetPasswordRequest
import com.lantefen.mobil.core.network.bexrequests.SupportMailRequest
import com.lantefen.mobil.core.network.bexrequests.TokenByEMVQrIdRequest
import com.lantefen.mobil.core.network.bexrequests.TransactionsHistoryRequest
import com.lantefen.mobil.core.network.bexrequests.TransferFinalizeRequest
import com.lantefen.mobil.core.network.bexrequests.TransferListRequest
import com.lantefen.mobil.core.network.bexrequests.TransferProceedRequest
import com.lantefen.mobil.core.network.bexrequests.UpdateEmailRequest
import com.lantefen.mobil.core.network.bexrequests.UpdateMsisdnRequest
import com.lantefen.mobil.core.network.bexrequests.UpdatePasswordRequest
import com.lantefen.mobil.core.network.bexrequests.ValidateMsisdnForgetPasswordRequest
import com.lantefen.mobil.core.network.bexresponses.AccountResponse
import com.lantefen.mobil.core.network.bexresponses.AddressByIdResponse
import com.lantefen.mobil.core.network.bexresponses.AddressDetailResponse
import com.lantefen.mobil.core.network.bexresponses.AppParametersResponse
import com.lantefen.mobil.core.network.bexresponses.AppVersionResponse
import com.lantefen.mobil.core.network.bexresponses.BalanceDisplaySetResponse
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.CampaignDetailResponse
import com.lantefen.mobil.core.network.bexresponses.CampaignsResponse
import com.lantefen.mobil.core.network.bexresponses.CancelPaymentResponse
import com.lantefen.mobil.core.network.bexresponses.CardAddResponse
import com.lantefen.mobil.core.network.bexresponses.CardDeleteResponse
import com.lantefen.mobil.core.network.bexresponses.CardDetailResponse
import com.lantefen.mobil.core.network.bexresponses.CardUpdateResponse
import com.lantefen.mobil.core.network.bexresponses.CardsResponse
import com.lantefen.mobil.core.network.bexresponses.CheckAccountDeletionDemandResponse
import com.lantefen.mobil.core.network.bexresponses.CityListResponse
import com.lantefen.mobil.core.network.bexresponses.ConsumerInfoResponse
import com.lantefen.mobil.core.network.bexresponses.CountyListResponse
import com.lantefen.mobil.core.network.bexresponses.CreatePaymentCodeResponse
import com.lantefen.mobil.core.network.bexresponses.CreateTransferResponse
import com.lantefen.mobil.core.network.bexresponses.DigitalCodeBrandResponse
import com.lantefen.mobil.core.network.bexresponses.DigitalCodeProductResponse
import com.lantefen.mobil.core.network.bexresponses.DigitalCodeReserveResponse
import com.lantefen.mobil.core.network.bexresponses.DirectPaymentResponse
import com.lantefen.mobil.core.network.bexresponses.DoPaymentResponse
import com.lantefen.mobil.core.network.bexresponses.EbookResponse
import com.lantefen.mobil.core.network.bexresponses.ExternalInfoResponse
import com.lantefen.mobil.core.network.bexresponses.ListAddressResponse
import com.lantefen.mobil.core.network.bexresponses.LoginResponse
import com.lantefen.mobil.core.network.bexresponses.LogoutResponse
import com.lantefen.mobil.core.network.bexresponses.MerchantGroupQrEnabledResponse
import com.lantefen.mobil.core.network.bexresponses.PaymentCompleteResponse
import com.lantefen.mobil.core.network.bexresponses.PaymentMenuListResponse
import com.lantefen.mobil.core.network.bexresponses.PaymentMerchantGroupQrResponse
import com.lantefen.mobil.core.network.bexresponses.PaymentTypesResponse
import com.lantefen.mobil.core.network.bexresponses.PaymentVerifyResponse
import com.lantefen.mobil.core.network.bexresponses.ProceedLoyaltyResponse
import com.lantefen.mobil.core.network.bexresponses.ProceedPaymentResponse
import com.lantefen.mobil.core.network.bexresponses.QueryPaymentCodeResponse
import com.lantefen.mobil.core.network.bexresponses.QueryTransferResponse
import com.lantefen.mobil.core.network.bexresponses.RegisterWithCardResponse
import com.lantefen.mobil.core.network.bexresponses.STKMerchantsResponse
import com.lantefen.mobil.core.network.bexresponses.SaveTokenResponse
import com.lantefen.mobil.core.network.bexresponses.SelectMsisdnForgetPasswordResponse
import com.lantefen.mobil.core.network.bexresponses.StartForgetPasswordResponse
import com.lantefen.mobil.core.network.bexresponses.TokenByEMVQrIdResponse
import com.lantefen.mobil.core.network.bexresponses.TransactionHistoryResponse
import com.lantefen.mobil.core.network.bexresponses.TransferFinalizeResponse
import com.lantefen.mobil.core.network.bexresponses.TransferListResponse
import com.lantefen.mobil.core.network.bexresponses.TransferLogResponse
import com.lantefen.mobil.core.network.bexresponses.TransferProceedResponse

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * Retrofit generates the implementation from these annotations, so the verb, the path string, the
 * header name and the parameter annotations define the request sent; renaming a Kotlin method
 * changes nothing on the wire, but editing an annotation string does.
 */
interface RetroFitManager {

    /**
     * The entire relative path comes from the caller, and encoded = true makes Retrofit insert it
     * without percent-encoding, so a value like a/b.do keeps its slash and produces two path
     * segments. A null path makes Retrofit fail the request with an IllegalArgumentException
     * before anything is sent.
     */
    @POST("{path}")
    fun requestSavePushToken(@Header("sToken") sToken: String?, @Body request: SaveTokenRequest?,
                             @Path(value = "path", encoded = true) path: String?): Observable<Response<SaveTokenResponse?>>

    /**
     * Sent without a session token, so it can run before login; a null request body makes Retrofit
     * fail the call with an IllegalArgumentException instead of posting an empty body.
     */
    @POST("pub/publicParameters.do")
    fun requestAppParameters(@Body request: AppParametersRequest?): Observable<Response<AppParametersResponse?>>

    /**
     * LoginResponse is also the reply model of requestDummyCall and
     * requestValidateMsisdnForgetPassword, so changing that model affects all three calls.
     */
    @POST("pub/login.do")
    fun requestLogin(@Body request: LoginRequest?): Observable<Response<LoginResponse?>>

    /**
     * The uid is substituted as an ordinary path segment: since encoded is not set, characters
     * such as '/' are percent-escaped and cannot add segments. A null uid makes Retrofit fail the
     * call.
     */
    @GET("user/{uid}/basicInfo.do")
    fun requestBasicInfo(@Header("sToken") sToken: String?,
                         @Path("uid") uid:String?): Observable<Response<AccountResponse?>>

    /**
     * When sToken is null Retrofit skips the header entirely instead of sending an empty value, so
     * the server receives the request with no token at all; this applies to every sToken parameter
     * here.
     */
    @GET("user/{uid}/cards.do")
    fun requestCards(@Header("sToken") sToken: String?,
                     @Path("uid") uid:String?): Observable<Response<CardsResponse?>>

    /**
     * Opens the transfer endpoints; create, proceed, OTP verify, finalize and query are separate
     * calls, each taking its own request type and parsing its own reply type.
     */
    @POST("transfer/createTransferRequest.do")
    fun requestCreateTransferReq(@Header("sToken") sToken: String?,
                                 @Body request: CreateTransferRequest?): Observable<Response<CreateTransferResponse?>>

    @POST("transfer/proceedTransfer.do")
    fun requestProceedTransfer(@Header("sToken") sToken: String?,
                               @Body request: TransferProceedRequest?): Observable<Response<TransferProceedResponse?>>

    /**
     * Shares otp/verify.do with requestVerifyOtpPayment and requestVerifyGeneralOTP. All three
     * post an OtpVerifyRequest, and only the declared return type differs, so the same reply is
     * parsed here as TransferLogResponse.
     */
    @POST("otp/verify.do")
    fun requestVerifyTransfer(@Header("sToken") sToken: String?,
                              @Body request: OtpVerifyRequest?): Observable<Response<TransferLogResponse?>>

    @POST("transfer/finalizeTransfer.do")
    fun requestFinalizeTransfer(@Header("sToken") sToken: String?,
                                @Body request: TransferFinalizeRequest?): Observable<Response<TransferFinalizeResponse?>>

    /**
     * The BIN goes into the path with normal encoding and no token is sent; only a BaseResponse is
     * parsed from the reply.
     */
    @GET("pub/{bin}/checkBin.do")
    fun requestCheckBin(@Path("bin") bin: String?): Observable<Response<BaseResponse?>>

    @POST("transfer/queryTransferRequestDetail.do")
    fun requestQueryTransfer(@Header("sToken") sToken: String?,
                             @Body request: QueryTransferRequest?): Observable<Response<QueryTransferResponse?>>

    /**
     * GET with the uid in the path and no body; the uid follows the same encoding and null rules
     * as in requestBasicInfo.
     */
    @GET("transfer/{uid}/paymentTypes.do")
    fun requestGetPaymentTypes(@Header("sToken") sToken: String?,
                               @Path("uid") uid:String?): Observable<Response<PaymentTypesResponse?>>

    /**
     * Posts the same TransferListRequest and parses the same TransferListResponse as
     * requestSavedTransferList; only the endpoint path differs.
     */
    @POST("guide/getLastSuccesfulTransferList.do")
    fun requestLastSuccessfulTransferList(@Header("sToken") sToken: String?,
                                          @Body request: TransferListRequest?): Observable<Response<TransferListResponse?>>

    @POST("guide/getGuideTransferList.do")
    fun requestSavedTransferList(@Header("sToken") sToken: String?,
                                 @Body request: TransferListRequest?): Observable<Response<TransferListResponse?>>

    /**
     * The static query mobilVersion=1 is part of the relative URL, so every request carries it
     * after uid is substituted, for example transfer/42/transferCards.do?mobilVersion=1. The reply
     * model is the same CardsResponse as requestCards.
     */
    @GET("transfer/{uid}/transferCards.do?mobilVersion=1")
    fun requestTransferCards(@Header("sToken") sToken: String?,
                               @Path("uid") uid:String?): Observable<Response<CardsResponse?>>

    /**
     * The reply is only a BaseResponse, with no updated list, so a caller needs another list
     * request to see the result.
     */
    @POST("guide/deleteTransferGuideRecord.do")
    fun requestDeleteSavedTransfer(@Header("sToken") sToken: String?,
                                 @Body request: DeleteTransferRequest?): Observable<Response<BaseResponse?>>

    /**
     * Same STKMerchantsResponse model as requestSTKMerchants; this one narrows the result by the
     * fields of the posted RoundUpSTKRequest, while the GET below sends only the token.
     */
    @POST("merchants/getSTKMerchantsByBin.do")
    fun requestRoundUpSTKByBin(@Header("sToken") sToken: String?,
                               @Body request: RoundUpSTKRequest?): Observable<Response<STKMerchantsResponse?>>

    @GET("merchants/getSTKMerchants.do")
    fun requestSTKMerchants(@Header("sToken") sToken: String?): Observable<Response<STKMerchantsResponse?>>

    /**
     * Adding a card and pre-checking a number are separate endpoints; the check below parses only
     * a BaseResponse.
     */
    @POST("user/cards/add.do")
    fun requestCardAdd(@Header("sToken") sToken: String?, @Body request: CardAddRequest?): Observable<Response<CardAddResponse?>>

    @POST("user/cards/add/check.do")
    fun requestCheckCardNumber(@Header("sToken") sToken: String?, @Body request: CheckCardNumberRequest?): Observable<Response<BaseResponse?>>

    @POST("user/cards/delete.do")
    fun requestDeleteCard(@Header("sToken") sToken: String?,
                          @Body request: CardDeleteRequest?): Observable<Response<CardDeleteResponse?>>

    @POST("user/cards/detail.do")
    fun requestCardDetail(@Header("sToken") sToken: String?,
                          @Body request: CardDetailRequest?): Observable<Response<CardDetailResponse?>>

    /**
     * Both this call and requestUpdateHCE parse a CardUpdateResponse, though they post different
     * request types to different paths.
     */
    @POST("user/cards/enableTransfer.do")
    fun requestSetCardTransferEnabled(@Header("sToken") sToken: String?,
                                      @Body request: CardUpdateRequest?): Observable<Response<CardUpdateResponse?>>

    @POST("user/cards/updateHceStatus.do")
    fun requestUpdateHCE(@Header("sToken") sToken: String?,
                         @Body request: CardUpdateHCERequest?): Observable<Response<CardUpdateResponse?>>

    /**
     * Has its own request and response pair, separate from the two card update calls above.
     */
    @POST("user/cards/setBalanceDisplayForCard.do")
    fun requestBalanceDisplaySet(@Header("sToken") sToken: String?,
                                 @Body request: BalanceDisplaySetRequest?): Observable<Response<BalanceDisplaySetResponse?>>

    @GET
    fun downloadHTMLFile(@Url url: String?): Call<ResponseBody>?

    @POST("paymentMenu/getPaymentMenuList.do")
    fun requestPaymentMenuList(@Header("sToken") sToken: String?,
                                     @Body request: PaymentMenuListRequest?): Observable<Response<PaymentMenuListResponse?>>

    /**
     * Reads payment-related external data with the posted ExternalInfoRequest; the reply is parsed
     * as ExternalInfoResponse.
     */
    @POST("payment/getExternalInfo.do")
    fun requestExternalInfo(@Header("sToken") sToken: String?,
                            @Body request: ExternalInfoRequest?): Observable<Response<ExternalInfoResponse?>>

    /**
     * The payment/initPurchase.do reply is parsed as PaymentVerifyResponse, not as a
     * payment-specific init model.
     */
    @POST("payment/initPurchase.do")
    fun requestInitPayment(@Header("sToken") sToken: String?,
                           @Body request: InitPaymentRequest?): Observable<Response<PaymentVerifyResponse?>>

    /**
     * Same otp/verify.do endpoint and OtpVerifyRequest as requestVerifyTransfer, but the reply is
     * parsed as PaymentCompleteResponse.
     */
    @POST("otp/verify.do")
    fun requestVerifyOtpPayment(@Header("sToken") sToken: String?,
                                @Body request: OtpVerifyRequest?): Observable<Response<PaymentCompleteResponse?>>


    /**
     * Posts the same DoPaymentRequest as requestDoFastPayment. This endpoint parses a
     * DoPaymentResponse, while the fast variant parses a PaymentCompleteResponse, the same model
     * as requestVerifyOtpPayment.
     */
    @POST("payment/doPayment.do")
    fun requestDoPayment(@Header("sToken") sToken: String?,
                         @Body request: DoPaymentRequest?): Observable<Response<DoPaymentResponse?>>

    @POST("payment/doFastPayment.do")
    fun requestDoFastPayment(@Header("sToken") sToken: String?,
                             @Body request: DoPaymentRequest?): Observable<Response<PaymentCompleteResponse?>>


    /**
     * ProceedPaymentRequest is also the body of requestDirectPayment, so a field added to it is
     * sent to both endpoints.
     */
    @POST("payment/proceedPayment.do")
    fun requestProceedPayment(@Header("sToken") sToken: String?,
                              @Body request: ProceedPaymentRequest?): Observable<Response<ProceedPaymentResponse?>>

    /**
     * GET with merchantId as an encoded path segment; a null merchantId makes Retrofit fail the
     * call.
     */
    @GET("merchants/{merchantId}/qrEnabled.do")
    fun requestMerchantGroupQREnabled(@Header("sToken") sToken: String?,
                                      @Path("merchantId") merchantId:String?): Observable<Response<MerchantGroupQrEnabledResponse?>>

    /**
     * Posts to payment/qr/initPayment.do and parses the reply as PaymentMerchantGroupQrResponse.
     */
    @POST("payment/qr/initPayment.do")
    fun requestPaymentMerchantGroupQr(@Header("sToken") sToken: String?,
                                      @Body request: PaymentMerchantGroupQrRequest?): Observable<Response<PaymentMerchantGroupQrResponse?>>

    /**
     * Posts a ProceedLoyaltyRequest to payment/proceedLoyalty.do and parses a
     * ProceedLoyaltyResponse.
     */
    @POST("payment/proceedLoyalty.do")
    fun requestProceedLoyalty(@Header("sToken") sToken: String?,
                              @Body request: ProceedLoyaltyRequest?): Observable<Response<ProceedLoyaltyResponse?>>

    /**
     * Querying and creating a payment code are separate endpoints with their own request and
     * response pairs.
     */
    @POST("paymentCode/queryPaymentCode.do")
    fun requestQueryPaymentCode(@Header("sToken") sToken: String?,
                                @Body request: QueryPaymentCodeRequest?): Observable<Response<QueryPaymentCodeResponse?>>

    @POST("paymentCode/createPaymentCode.do")
    fun requestCreatePaymentCode(@Header("sToken") sToken: String?,
                                 @Body request: CreatePaymentCodeRequest?): Observable<Response<CreatePaymentCodeResponse?>>


    /**
     * GET that carries only the token header and no body; the reply is parsed as LogoutResponse.
     */
    @GET("user/logout.do")
    fun requestLogout(@Header("sToken") sToken: String?): Observable<Response<LogoutResponse?>>

    /**
     * Posts a TokenByEMVQrIdRequest to the emvqr path and parses a TokenByEMVQrIdResponse.
     */
    @POST("emvqr/getTokenByQrId.do")
    fun requestTokenByEMVQrId(@Header("sToken") sToken: String?,
                              @Body request: TokenByEMVQrIdRequest?): Observable<Response<TokenByEMVQrIdResponse?>>

    /**
     * Reuses ProceedPaymentRequest from requestProceedPayment but parses the reply as
     * DirectPaymentResponse.
     */
    @POST("payment/directPayment.do")
    fun requestDirectPayment(@Header("sToken") sToken: String?,
                             @Body request: ProceedPaymentRequest?): Observable<Response<DirectPaymentResponse?>>

    /**
     * Posts a TransactionsHistoryRequest and parses the reply as TransactionHistoryResponse.
     */
    @POST("user/getTransactionsHistory.do")
    fun requestTransactionHistory(@Header("sToken") sToken: String?,
                                  @Body request: TransactionsHistoryRequest?): Observable<Response<TransactionHistoryResponse?>>

    /**
     * The third caller of otp/verify.do; here the reply is parsed only as BaseResponse.
     */
    @POST("otp/verify.do")
    fun requestVerifyGeneralOTP(@Header("sToken") sToken: String?,
                                @Body request: OtpVerifyRequest?): Observable<Response<BaseResponse?>>

    /**
     * Reads the user consumer list, which requestSetFastPayList updates; the update reply is only
     * a BaseResponse, so reading the new state takes another fetch.
     */
    @POST("user/getUserConsumerList.do")
    fun requestGetFastPayList(@Header("sToken") sToken: String?,
                              @Body request: GetFastPayListRequest?): Observable<Response<ConsumerInfoResponse?>>

    @POST("user/setUserConsumerStatus.do")
    fun requestSetFastPayList(@Header("sToken") sToken: String?,
                              @Body request: SetConsumerRequest?): Observable<Response<BaseResponse?>>

    /**
     * GET with the uid in the path and only a BaseResponse parsed from the reply.
     */
    @GET("transfer/{uid}/blockedUser.do")
    fun requestFraudCallMeForBlockedUser(@Header("sToken") sToken: String?,
                                         @Path("uid") uid: String?): Observable<Response<BaseResponse?>>

    /**
     * Posts a SupportMailRequest with the token and parses only a BaseResponse.
     */
    @POST("user/sendSupportMail.do")
    fun requestSendSupportMail(@Header("sToken") sToken: String?,
                               @Body request: SupportMailRequest?): Observable<Response<BaseResponse?>>

    /**
     * No token, and the path sits at the base URL root rather than under pub/ or user/.
     */
    @POST("appVersion.do")
    fun requestAppVersion(@Body request: AppVersionRequest?): Observable<Response<AppVersionResponse?>>

    @POST("pub/campaigns.do")
    fun requestPublicCampaigns(): Observable<Response<CampaignsResponse?>>

    /**
     * The public and user/ campaign detail calls share CampaignDetailRequest and
     * CampaignDetailResponse; only the path and the token differ.
     */
    @POST("pub/campaignDetail.do")
    fun requestPublicCampaignDetail(@Body request: CampaignDetailRequest?): Observable<Response<CampaignDetailResponse?>>

    /**
     * Same CampaignsResponse model as requestPublicCampaigns, but this one posts a
     * CampaignsRequest and sends the token.
     */
    @POST("user/campaigns.do")
    fun requestCampaigns(@Header("sToken") sToken: String?,
                         @Body request: CampaignsRequest?): Observable<Response<CampaignsResponse?>>

    @POST("user/campaignDetail.do")
    fun requestCampaignDetail(@Header("sToken") sToken: String?,
                              @Body request: CampaignDetailRequest?): Observable<Response<CampaignDetailResponse?>>

    /**
     * Add and update post the same AddAddressRequest to different paths, and both parse only a
     * BaseResponse.
     */
    @POST("address/addAddress.do")
    fun requestAddAddress(@Header("sToken") sToken: String?,
                          @Body request: AddAddressRequest?): Observable<Response<BaseResponse?>>

    @POST("address/updateAddress.do")
    fun requestUpdateAddress(@Header("sToken") sToken: String?,
                             @Body request: AddAddressRequest?): Observable<Response<BaseResponse?>>

    /**
     * Posts a ListAddressRequest and parses a ListAddressResponse.
     */
    @POST("address/listAddress.do")
    fun requestAddressList(@Header("sToken") sToken: String?,
                           @Body request: ListAddressRequest?): Observable<Response<ListAddressResponse?>>

    @POST("address/getAddressDetail.do")
    fun requestAddressDetail(@Header("sToken") sToken: String?,
                             @Body request: AddressDetailRequest?): Observable<Response<AddressDetailResponse?>>

    /**
     * City and county lists both post a CityListRequest and differ in path and reply model,
     * CityListResponse versus CountyListResponse.
     */
    @POST("address/getCityList.do")
    fun requestCityList(@Header("sToken") sToken: String?,
                        @Body request: CityListRequest?): Observable<Response<CityListResponse?>>

    @POST("address/getCountyList.do")
    fun requestCountyList(@Header("sToken") sToken: String?,
                          @Body request: CityListRequest?): Observable<Response<CountyListResponse?>>

    /**
     * GET with only the token header; its reply is parsed into the same LoginResponse model as
     * requestLogin.
     */
    @GET("user/dummyCall.do")
    fun requestDummyCall(@Header("sToken") sToken: String?): Observable<Response<LoginResponse?>>

    /**
     * Posts an UpdateMsisdnRequest to user/changeMsisdn.do and parses only a BaseResponse.
     */
    @POST("user/changeMsisdn.do")
    fun requestUpdateMsisdn(@Header("sToken") sToken: String?,
                            @Body request: UpdateMsisdnRequest?): Observable<Response<BaseResponse?>>

    /**
     * Posts an UpdatePasswordRequest and parses only a BaseResponse.
     */
    @POST("user/updatePassword.do")
    fun requestUpdatepassword(@Header("sToken") sToken: String?,
                              @Body request: UpdatePasswordRequest?): Observable<Response<BaseResponse?>>

    /**
     * Lives under user/ rather than address/, unlike the other address calls, though it returns an
     * address model.
     */
    @POST("user/getAddressById.do")
    fun requestAddressById(@Header("sToken") sToken: String?,
                           @Body request: AddressByIdRequest?): Observable<Response<AddressByIdResponse?>>

    /**
     * Deletion parses only a BaseResponse, so a caller that shows addresses must fetch the list
     * again.
     */
    @POST("address/deleteAddress.do")
    fun requestDeleteAddressById(@Header("sToken") sToken: String?,
                                 @Body request: DeleteAddressByIdRequest?): Observable<Response<BaseResponse?>>

    /**
     * Posts an UpdateEmailRequest to user/changeEmail.do and parses only a BaseResponse.
     */
    @POST("user/changeEmail.do")
    fun requestUpdateEmail(@Header("sToken") sToken: String?,
                           @Body request: UpdateEmailRequest?): Observable<Response<BaseResponse?>>

    /**
     * Posts an EbookRequest with the token and parses an EbookResponse.
     */
    @POST("user/ebooks.do")
    fun requestEbooks(@Header("sToken") sToken: String?,
                      @Body request: EbookRequest?): Observable<Response<EbookResponse?>>

    /**
     * One of two pri/ paths here; unlike pub/ ones, both carry the token header.
     */
    @POST("pri/agreementApproved.do")
    fun requestApproveAgreement(@Header("sToken") sToken: String?,
                                @Body request: ApproveAgreementRequest?): Observable<Response<BaseResponse?>>

    /**
     * Posts a SendCampaignMailRequest and parses only a BaseResponse.
     */
    @POST("user/setSendCampaignMail.do")
    fun requestSendCampaignMail(@Header("sToken") sToken: String?,
                                @Body request: SendCampaignMailRequest?): Observable<Response<BaseResponse?>>

    /**
     * Posts a RatingStatusSetRequest and parses only a BaseResponse.
     */
    @POST("user/setRatingUserStatus.do")
    fun requestSetRatingStatus(@Header("sToken") sToken: String?,
                               @Body request: RatingStatusSetRequest?): Observable<Response<BaseResponse?>>

    /**
     * A pub/ endpoint, so no token is sent with the read report.
     */
    @POST("pub/receivePushRead.do")
    fun requestPushRead(@Body request: PushReadRequest?): Observable<Response<BaseResponse?>>

    /**
     * Both the demand and the check below parse a CheckAccountDeletionDemandResponse, so either
     * reply can be handled by the same code.
     */
    @POST("user/demandUserAccountDeletion.do")
    fun requestDemandAccountDeletion(@Header("sToken") sToken: String?,
                           @Body request: AccountDeletionDemandRequest?): Observable<Response<CheckAccountDeletionDemandResponse?>>

    @POST("user/checkExistingUserAccountDeletionDemand.do")
    fun requestCheckExistingUserAccountDeletionDemand(@Header("sToken") sToken: String?,
                                         @Body request: CheckAccountDeletionDemandRequest?): Observable<Response<CheckAccountDeletionDemandResponse?>>

    /**
     * Posts a RatePushShownRequest and parses only a BaseResponse.
     */
    @POST("user/setRatePushNotificationIsShown.do")
    fun requestRatePushNotShown(@Header("sToken") sToken: String?,
                           @Body request: RatePushShownRequest?): Observable<Response<BaseResponse?>>

    /**
     * Same request and reply types as requestCancelPaymentBeforeLogin; the variant below still
     * takes an sToken, and a null one is simply omitted from the request.
     */
    @POST("payment/cancel.do")
    fun requestCancelPayment(@Header("sToken") sToken: String?,
                                @Body request: CancelPaymentRequest?): Observable<Response<CancelPaymentResponse?>>

    @POST("payment/cancelBeforeLogin.do")
    fun requestCancelPaymentBeforeLogin(@Header("sToken") sToken: String?,
                             @Body request: CancelPaymentRequest?): Observable<Response<CancelPaymentResponse?>>

    /**
     * The brand list and the product list of a brand are separate calls with their own request and
     * response pairs.
     */
    @POST("digitalcode/getBrandList.do")
    fun requestDigitalCodeBrandList(@Header("sToken") sToken: String?,
                          @Body request: DigitalCodeBrandRequest?): Observable<Response<DigitalCodeBrandResponse?>>

    @POST("digitalcode/getDigitalProductsOfBrand.do")
    fun requestDigitalCodeProductList(@Header("sToken") sToken: String?,
                                    @Body request: DigitalCodeProductRequest?): Observable<Response<DigitalCodeProductResponse?>>

    /**
     * Posts a CheckNewUserRequest with no token and parses only a BaseResponse.
     */
    @POST("pub/checkNewUser.do")
    fun requestCheckNewUser(@Body request: CheckNewUserRequest?): Observable<Response<BaseResponse?>>

    /**
     * Registration and its OTP check are both pub/ calls with no token.
     */
    @POST("pub/registrationWithCard.do")
    fun requestRegisterWithCard(@Body request: RegistrationWithCardRequest?): Observable<Response<RegisterWithCardResponse?>>

    /**
     * pub/verify.do is a different endpoint from otp/verify.do used by the three token-bearing
     * verify methods.
     */
    @POST("pub/verify.do")
    fun requestVerifyRegisterWithCardOTP(@Body request: OtpVerifyRequest?): Observable<Response<BaseResponse?>>

    /**
     * The password reset steps are three pub/ calls with no token, each with its own request type;
     * the last one parses a LoginResponse.
     */
    @POST("pub/passwordResetWithCitizenId.do")
    fun requestStartForgetPassword(@Body request: StartForgetPasswordRequest?): Observable<Response<StartForgetPasswordResponse?>>

    @POST("pub/passwordResetWithSelectedMsisdn.do")
    fun requestSelectMsisdnForgetPassword(@Body request: SelectMsisdnForgetPasswordRequest?): Observable<Response<SelectMsisdnForgetPasswordResponse?>>

    @POST("pub/passwordValidateCode.do")
    fun requestValidateMsisdnForgetPassword(@Body request: ValidateMsisdnForgetPasswordRequest?): Observable<Response<LoginResponse?>>

    /**
     * Posts a DigitalCodeReserveRequest with the token and parses a DigitalCodeReserveResponse.
     */
    @POST("digitalcode/reserveDigitalProduct.do")
    fun requestReserveDigitalCodeProduct(@Header("sToken") sToken: String?,
                                         @Body request: DigitalCodeReserveRequest?): Observable<Response<DigitalCodeReserveResponse?>>

    /**
     * Returns a plain Call of the raw body rather than an Observable, so no model is parsed; the
     * caller must execute or enqueue it, read the bytes itself and close the body.
     */
    @POST("pri/flowLoginForQr.do")
    fun requestFlowLoginByToken(@Header("sToken") sToken: String?,
                           @Body request: FlowLoginByTokenRequest?): Call<ResponseBody?>
}
