/*
 * Declares the app's HTTP API as a Retrofit service interface. Retrofit builds a proxy from it,
 * and each method turns its arguments into one request. The method returns an unstarted Call,
 * which the caller runs with execute() or enqueue(). The converter registered on the Retrofit
 * instance serializes @Body objects, @Path values fill the {placeholders} in the path, and @Query
 * values are added as URL query parameters. A path without a leading slash resolves under the base
 * URL's path, while a path starting with a slash replaces that path and keeps only scheme, host
 * and port. Several server paths are declared twice with different response types, so the same
 * reply is parsed into whichever type the called method declares.
 */
package com.bellenor.SanimarkLite.webserviceapi;

import com.bellenor.SanimarkLite.cart.ItemsPerProduct;
import com.bellenor.SanimarkLite.cart.ProductAndServiceList;
import com.bellenor.SanimarkLite.customer.CustomerRegisterResponse;
import com.bellenor.SanimarkLite.customer.CustomerRegistrationRequest;
import com.bellenor.SanimarkLite.customer.EditCustomerResponse;
import com.bellenor.SanimarkLite.customer.FetchCustomerReq;
import com.bellenor.SanimarkLite.customer.FetchCustomerResponse;
import com.bellenor.SanimarkLite.customer.FetchCustomerTypeResponse;
import com.bellenor.SanimarkLite.homescreen.Advertisement;
import com.bellenor.SanimarkLite.homescreen.BusinessTips;
import com.bellenor.SanimarkLite.homescreen.SalesAndOffers;
import com.bellenor.SanimarkLite.initregistration.InitRegRequest;
import com.bellenor.SanimarkLite.initregistration.InitRegResponse;
import com.bellenor.SanimarkLite.location.PlaceDetailResponce;
import com.bellenor.SanimarkLite.location.SearchLocationResponce;
import com.bellenor.SanimarkLite.myinventory.ProductRequest;
import com.bellenor.SanimarkLite.myinventory.ProductResponce;
import com.bellenor.SanimarkLite.notification.NotificationMessageRes;
import com.bellenor.SanimarkLite.notification.UpdateNotificationReq;
import com.bellenor.SanimarkLite.notification.UpdateNotificationRes;
import com.bellenor.SanimarkLite.orderhistory.Order;
import com.bellenor.SanimarkLite.orderhistory.OrderHistoryRequest;
import com.bellenor.SanimarkLite.orderhistory.ResendBuyCodeReq;
import com.bellenor.SanimarkLite.orderhistory.feedbackRequest;
import com.bellenor.SanimarkLite.orderhistory.feedbackResponce;
import com.bellenor.SanimarkLite.otpverification.CommunicationDtoRequest;
import com.bellenor.SanimarkLite.otpverification.GetBasicProReq;
import com.bellenor.SanimarkLite.otpverification.GetBasicProRes;
import com.bellenor.SanimarkLite.otpverification.OTPRequestDto;
import com.bellenor.SanimarkLite.passcodeverification.ForgotPasswordReq;
import com.bellenor.SanimarkLite.passcodeverification.ForgotPasswordRes;
import com.bellenor.SanimarkLite.passcodeverification.PasscodeReq;
import com.bellenor.SanimarkLite.passcodeverification.PasscodeVerificationResponse;
import com.bellenor.SanimarkLite.placeorder.ChangedItemList;
import com.bellenor.SanimarkLite.placeorder.CheckPriceChangeRequest;
import com.bellenor.SanimarkLite.placeorder.PlaceOrderReq;
import com.bellenor.SanimarkLite.placeorder.PlaceOrderResponse;
import com.bellenor.SanimarkLite.pojo.AdvertisementResponseDto;
import com.bellenor.SanimarkLite.pojo.BookServiceRequestDto;
import com.bellenor.SanimarkLite.pojo.BookServiceResponseDto;
import com.bellenor.SanimarkLite.pojo.BrandRequestDto;
import com.bellenor.SanimarkLite.pojo.CheckServiceProviderResponse;
import com.bellenor.SanimarkLite.pojo.CloseServiceDto;
import com.bellenor.SanimarkLite.pojo.CommonResponseDto;
import com.bellenor.SanimarkLite.pojo.ConsumerDtoRequest;
import com.bellenor.SanimarkLite.pojo.ConsumerLoginRequestDto;
import com.bellenor.SanimarkLite.pojo.CountryResponseDto;
import com.bellenor.SanimarkLite.pojo.DistrictRequestDto;
import com.bellenor.SanimarkLite.pojo.FeaturedProductsResponseDto;
import com.bellenor.SanimarkLite.pojo.FetchDemandHistoryInfoRequest;
import com.bellenor.SanimarkLite.pojo.FetchDemandHistoryInfoResponse;
import com.bellenor.SanimarkLite.pojo.InitRegResponseDto;
import com.bellenor.SanimarkLite.pojo.InitResponseDto;
import com.bellenor.SanimarkLite.pojo.ItemRequestDto;
import com.bellenor.SanimarkLite.pojo.NearbuyServiceProviderRequest;
import com.bellenor.SanimarkLite.pojo.NearbyServiceProvider;
import com.bellenor.SanimarkLite.pojo.OTPResponseDto;
import com.bellenor.SanimarkLite.pojo.OrderBidConfirmDto;
import com.bellenor.SanimarkLite.pojo.OrderBidInfoResponse;
import com.bellenor.SanimarkLite.pojo.OrderBidRequestDto;
import com.bellenor.SanimarkLite.pojo.OrderRequestDto;
import com.bellenor.SanimarkLite.pojo.PlaceBidRequestDto;
import com.bellenor.SanimarkLite.pojo.ProductCategoryDto;
import com.bellenor.SanimarkLite.pojo.ProductDto;
import com.bellenor.SanimarkLite.pojo.ProductItemsRequestDto;
import com.bellenor.SanimarkLite.pojo.RateProductDto;
import com.bellenor.SanimarkLite.pojo.RateSPDto;
import com.bellenor.SanimarkLite.pojo.RegisterFcmDto;
import com.bellenor.SanimarkLite.pojo.RegisterPasswordRequestDto;
import com.bellenor.SanimarkLite.pojo.RegisterSPRequestDTO;
import com.bellenor.SanimarkLite.pojo.SPLeadsRequestDto;
import com.bellenor.SanimarkLite.pojo.SPNewLeads;
import com.bellenor.SanimarkLite.pojo.SPRegisterFcmDto;
import com.bellenor.SanimarkLite.pojo.SPServicesDTORequest;
import com.bellenor.SanimarkLite.pojo.SPServicesDTOResponse;
import com.bellenor.SanimarkLite.pojo.SalesAndOffersProductList;
import com.bellenor.SanimarkLite.pojo.SearchRequestDto;
import com.bellenor.SanimarkLite.pojo.SearchResultsDTO;
import com.bellenor.SanimarkLite.pojo.ServiceCategory;
import com.bellenor.SanimarkLite.pojo.ServiceList;
import com.bellenor.SanimarkLite.pojo.ServiceProviderDetailRequestDto;
import com.bellenor.SanimarkLite.pojo.ServiceProviderResponseDto;
import com.bellenor.SanimarkLite.pojo.ServicesSearchResultDto;
import com.bellenor.SanimarkLite.pojo.StateRequestDto;
import com.bellenor.SanimarkLite.pojo.SubmitDemandDto;
import com.bellenor.SanimarkLite.pojo.SubmitDemandRequestDto;
import com.bellenor.SanimarkLite.pojo.SubmitDemandResponseDto;
import com.bellenor.SanimarkLite.pojo.SubmitLeadRequestDto;
import com.bellenor.SanimarkLite.pojo.UpdateProfileDtoRequest;
import com.bellenor.SanimarkLite.pojo.UpdateServiceProviderProfileDto;
import com.bellenor.SanimarkLite.pojo.UserCurrentLeadsResponseDto;
import com.bellenor.SanimarkLite.pojo.UserLeadsResponseDto;
import com.bellenor.SanimarkLite.registration.pojo.FetchMasterFranchiseReq;
import com.bellenor.SanimarkLite.registration.pojo.LicenseDetailsRes;
import com.bellenor.SanimarkLite.registration.pojo.LicensePurchaseStatusReq;
import com.bellenor.SanimarkLite.registration.pojo.LicensePurchaseStatusRes;
import com.bellenor.SanimarkLite.registration.pojo.LicensingMappingReq;
import com.bellenor.SanimarkLite.registration.pojo.LicensingMappingRes;
import com.bellenor.SanimarkLite.registration.pojo.MasterFranchiseRes;
import com.bellenor.SanimarkLite.registration.pojo.PincodeResponse;
import com.bellenor.SanimarkLite.registration.pojo.RegisterRequest;
import com.bellenor.SanimarkLite.registration.pojo.RegistrationResponse;
import com.bellenor.SanimarkLite.registration.pojo.SaveMasterFranchiseReq;
import com.bellenor.SanimarkLite.registration.pojo.SaveMasterFranchiseRes;
import com.bellenor.SanimarkLite.registration.pojo.UserDto;
import com.bellenor.SanimarkLite.service.ConnectServiceReq;
import com.bellenor.SanimarkLite.service.ConnectServiceRes;
import com.bellenor.SanimarkLite.vas.pojo.VASAddCustomerRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASAddCustomerResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASAddProductRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASAddProductResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASAddSellerRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASAddSellerResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASAddShopNameRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASAddShopNameResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASCategoryRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASCategoryResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASEditCustomerRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASEditCustomerResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASEditProductRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASEditProductResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASEditSellerRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASEditSellerResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASGetDailySalesReportRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASGetDailySalesReportResponce;
import com.bellenor.SanimarkLite.vas.pojo.VASGetDateWisePayablesDetailsRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASGetDateWisePayablesDetailsResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASGetDateWisePayablesResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASGetDateWiseReceivablesDetailsRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASGetDateWiseReceivablesDetailsResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASGetDateWiseReceivablesRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASGetDateWiseReceivablesResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASGetDatewisePayablesRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASGetEditProductRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASGetEditProductResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASGetProductCategoryRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASGetProductCategoryResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchCustomerRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchCustomerResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchProductRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchProductResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchSellerRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchSellerResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASGetShopSetUpStatusRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASGetShopSetUpStatusResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASSaveNewProductRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASSaveNewProductResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASSaveSalesOrderRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASSaveSalesOrderResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASSaveSalesPurchaseOrderRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASSaveSalesPurchaseOrderResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Holds no state, so one proxy instance can be shared. Each returned Call is single-use: running
 * it a second time throws IllegalStateException, so a retry needs call.clone(). Adding an endpoint
 * means adding one annotated method with its request and response types.
 */
public interface SaniMarkApiEndPoint {

    @Headers("Content-Type: application/json")
    @POST("updateProfileApp")
    Call<UserDto> editUserProfile(@Body UpdateProfileDtoRequest requestDto);


    /*-----------------------Customer Type Api---------------*/
    @GET("/ekutirgateway/fetchCustomerTypes/{app_code}")
    @Headers("Content-Type: application/json")
    Call<FetchCustomerTypeResponse> fetchCustomerType(@Path("app_code") String app_code);
    /*--------------------Customer Registration Api ----------------------*/

    @Headers("Content-Type: application/json")
    @POST("/ekutirgateway/register/customer")
    Call<CustomerRegisterResponse> customerRegistration(@Body CustomerRegistrationRequest requestDto);

    /*--------------------Edit Customer Api ----------------------*/

    @Headers("Content-Type: application/json")
    @POST("/ekutirgateway/editCustomer/{app_code}")
    Call<EditCustomerResponse> editCustomer(@Path("app_code") String app_code, @Body CustomerRegistrationRequest requestDto);
    /*--------------------Customer List Api ----------------------*/

    @POST("/ekutirgateway/getCustomers/{app_code}/{page_no}")
    @Headers("Content-Type: application/json")
    Call<FetchCustomerResponse> fetchCustomers(@Path("app_code") String app_code, @Path("page_no") String page_no, @Body FetchCustomerReq fetchCustomerRequest);


    /*-----------------get pincode simple---------------------*/

    @GET("pincode/{pincode}")
    Call<com.bellenor.SanimarkLite.customer.PincodeResponse> getAddressFromPincode2(@Path("pincode") int pincode);

    @GET("autocomplete/json?")
    @Headers("Content-Type: application/json")
    Call<SearchLocationResponce> getAddressFromGoogleApi (@Query("input") String searchItem, @Query("key") String npi_key);

    /**
     * Sends the reference argument under the query name placeid. With no body and no header, this
     * GET carries only the two query parameters.
     */
    @GET("details/json?")
    Call<PlaceDetailResponce> getAddressDetailFromGoogleApi (@Query("placeid") String reference, @Query("key") String npi_key);

    @POST("loginApp")
    Call<UserDto> loginApp(@Body ConsumerLoginRequestDto requestDto);

    /**
     * Takes the same UpdateProfileDtoRequest as editUserProfile and also returns UserDto; only the
     * server path differs, so the caller picks the endpoint by which method it invokes.
     */
    @Headers("Content-Type: application/json")
    @POST("updateConsumerAddress")
    Call<UserDto> editConsumerAddress(@Body UpdateProfileDtoRequest requestDto);

    /*--------------Service Provider API's-------------------*/



    @Headers("Content-Type: application/json")
    @POST("Sanimark/fetchService")
    Call<List<SPServicesDTOResponse>> getServiceData(@Body SPServicesDTORequest requestDto);

    /**
     * Registration of a service provider answers with the same UserDto that the login and profile
     * calls return.
     */
    @Headers("Content-Type: application/json")
    @POST("registerServiceProvider")
    Call<UserDto> registerServiceProvider(@Body RegisterSPRequestDTO requestDto);


    /**
     * The reply is parsed into SubmitLeadRequestDto, the same type as the body. The overload at
     * submitServiceRequest has the same name, and Java picks between them by the static type of
     * the argument.
     */
    @POST("submitServiceProvideBid")
    Call<SubmitLeadRequestDto> submitLeadAPI(@Body SubmitLeadRequestDto requestDto);

    /**
     * Uses the same ConsumerLoginRequestDto as loginApp and also returns UserDto; only the path
     * separates provider login from consumer login.
     */
    @POST("serviceProviderLogin")
    Call<UserDto> serviceProviderLogin(@Body ConsumerLoginRequestDto requestDto);

    /**
     * Sent with an explicit JSON Content-Type, unlike serviceProviderLogin just above.
     */
    @Headers("Content-Type: application/json")
    @POST("updateSPDetails")
    Call<UserDto> editServiceProviderProfile(@Body UpdateServiceProviderProfileDto requestDto);

    /**
     * This and the four lead calls after it all post an SPLeadsRequestDto. This one alone expects
     * a single object rather than a list.
     */
    @POST("allSPLeads")
    Call<UserCurrentLeadsResponseDto> getUserCurrentLeads(@Body SPLeadsRequestDto spLeadsRequestDto);

    /**
     * Retrofit passes the full parameterized type List<UserLeadsResponseDto> to the converter, so
     * the reply must be an array; an object reply fails parsing and reaches onFailure.
     */
    @POST("userLeadsPerMonth")
    Call<List<UserLeadsResponseDto>> getUserLeadsPerMonth(@Body SPLeadsRequestDto spLeadsRequestDto);

    /**
     * Together with the next two calls, it shares both request type and element type SPNewLeads,
     * differing only in path. One list screen can therefore show in-progress, new or closed leads.
     */
    @POST("fetchInProgressServiceDemand")
    Call<List<SPNewLeads>> getOngoingLeads(@Body SPLeadsRequestDto spLeadsRequestDto);

    /**
     * Same shape as the in-progress call; only the path fetchNewServiceDemand changes.
     */
    @POST("fetchNewServiceDemand")
    Call<List<SPNewLeads>> getNewLeads(@Body SPLeadsRequestDto spLeadsRequestDto);

    /**
     * Same shape again, pointed at fetchClosedServiceDemand.
     */
    @POST("fetchClosedServiceDemand")
    Call<List<SPNewLeads>> getCompletedLeads(@Body SPLeadsRequestDto spLeadsRequestDto);

    /**
     * Returns BookServiceResponseDto, the same type used by the consumer rating, close and submit
     * calls below.
     */
    @POST("submitRating")
    Call<BookServiceResponseDto> rateserviceProvider(@Body RateSPDto rateSPDto);


    /*------------------Service Consumer API's----------------------------------------*/

    @POST("generateOtp")
    Call<InitResponseDto> generateOtp(@Body InitRegRequest initRegRequest);

    /**
     * Posts the same InitRegRequest as generateOtp and registration_init, but to a path under
     * Sanimark/ that answers with a CheckServiceProviderResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("Sanimark/checkServiceProvider")
    Call<CheckServiceProviderResponse> checkServiceProvider(@Body InitRegRequest initRegRequest);

    /**
     * Takes an OTPResponseDto as its body and parses the reply as InitRegResponse.
     */
    @POST("resendOtp")
    Call<InitRegResponse> resendOtp(@Body OTPResponseDto otpResponseDto);

    /**
     * Sends a ConsumerDtoRequest and receives the same UserDto as the login calls.
     */
    @POST("registrationApp")
    Call<UserDto> registrationApp(@Body ConsumerDtoRequest consumerDtoRequest);

    /**
     * Has an explicit JSON header and a Sanimark/ prefix, still relative, so it resolves under the
     * base URL's path.
     */
    @Headers("Content-Type: application/json")
    @POST("Sanimark/registerPassword")
    Call<UserDto> registerPassword(@Body RegisterPasswordRequestDto registerPasswordRequestDto);

    /**
     * Posts a detail request and expects one ServiceProviderResponseDto object, not a list.
     */
    @POST("serviceProviderDetails")
    Call<ServiceProviderResponseDto> getServiceProviderDetail(@Body ServiceProviderDetailRequestDto serviceProviderDetailRequestDto);

    /**
     * The reply must be an array of NearbyServiceProvider; an empty array yields an empty list.
     */
    @POST("serviceProviderNearMe")
    Call<List<NearbyServiceProvider>> getNearbyServiceProvider(@Body NearbuyServiceProviderRequest nearbuyServiceProviderRequest);

    /**
     * Posts to fetchServiceDemandInfo and parses the reply as a list of SubmitDemandResponseDto.
     */
    @POST("fetchServiceDemandInfo")
    Call<List<SubmitDemandResponseDto>> submitDemand(@Body SubmitDemandRequestDto submitDemandRequestDto);

    /**
     * Overload of submitLeadAPI. A SubmitDemandDto argument routes here to submitServiceRequest,
     * while a SubmitLeadRequestDto routes to submitServiceProvideBid.
     */
    @POST("submitServiceRequest")
    Call<BookServiceResponseDto> submitLeadAPI(@Body SubmitDemandDto submitDemandDto);

    /**
     * Posts an OrderRequestDto to fetchItemDemandInfo and reads back a list of OrderBidRequestDto.
     */
    @POST("fetchItemDemandInfo")
    Call<List<OrderBidRequestDto>> submitOrderBid(@Body OrderRequestDto orderRequestDto);

    /**
     * Posts to submitItemRequestOrder, which is a separate path from submitItemRequest used by
     * placeBidAPI.
     */
    @POST("submitItemRequestOrder")
    Call<BookServiceResponseDto> submitOrderBidAPI(@Body OrderBidConfirmDto orderBidConfirmDto);

    /**
     * This and fetchOrderBid share FetchDemandHistoryInfoRequest; one returns service demands, the
     * other item demands.
     */
    @POST("fetchConsumerServiceDemand")
    Call<List<FetchDemandHistoryInfoResponse>> fetchDemand(@Body FetchDemandHistoryInfoRequest fetchDemandHistoryInfoRequest);

    /**
     * Same request type as fetchDemand, parsed as a list of OrderBidInfoResponse.
     */
    @POST("fetchConsumerItemDemands")
    Call<List<OrderBidInfoResponse>> fetchOrderBid(@Body FetchDemandHistoryInfoRequest fetchDemandHistoryInfoRequest);

    /**
     * Item rating shares BookServiceResponseDto with the service-provider rating call.
     */
    @POST("itemRating")
    Call<BookServiceResponseDto> rateProduct(@Body RateProductDto rateProductDto);

    /**
     * Returns the same BookServiceResponseDto as the rating and submit calls.
     */
    @POST("closeService")
    Call<BookServiceResponseDto> closeService(@Body CloseServiceDto closeServiceDto);

    /**
     * Posts a BookServiceRequestDto to submitServiceDemand and gets the shared
     * BookServiceResponseDto.
     */
    @POST("submitServiceDemand")
    Call<BookServiceResponseDto> submitServiceDemand(@Body BookServiceRequestDto bookServiceRequestDto);

    /*----------------------- Common API's-----------------------*/

    @POST("search")
    Call<List<SearchResultsDTO>> getSearchResults(@Body  SearchRequestDto searchRequestDto);

    /**
     * Shares SearchRequestDto with the search call above, but posts to searchService and yields
     * ServicesSearchResultDto elements.
     */
    @POST("searchService")
    Call<List<ServicesSearchResultDto>> getServiceSearchResults(@Body  SearchRequestDto searchRequestDto);

    /**
     * The same GET path is declared again as getProductCategoryList, parsed there into
     * ProductCategoryDto; the reply type depends only on which method is called.
     */
    @GET("fetchCategoriesList")
    Call<List<FeaturedProductsResponseDto>> getFeaturedProductsList();
    /**
     * A GET with no arguments, so each call sends the same request.
     */
    @GET("getAllService")
    Call<List<ServiceList>> getAllServicesList();
    /**
     * Takes no arguments; the district and state calls below reuse CountryResponseDto as their
     * element type.
     */
    @GET("getCountriesList")
    Call<List<CountryResponseDto>> getCountriesList();

    /**
     * Districts are parsed as CountryResponseDto entries, just like countries and states.
     */
    @POST("getDistrictsList")
    Call<List<CountryResponseDto>> getDistrictsList(@Body DistrictRequestDto districtRequestDto);

    /**
     * Posts a StateRequestDto and reuses CountryResponseDto for each state entry.
     */
    @POST("getStatesList")
    Call<List<CountryResponseDto>> getStatesList(@Body StateRequestDto stateRequestDto);

    /**
     * A relative GET under Sanimark/, so it resolves below the base URL's path.
     */
    @GET("Sanimark/serviceProvider")
    Call<List<ServiceCategory>> getServiceProviderList();

    /**
     * A GET with no body; the reply is an array of SalesAndOffersProductList.
     */
    @GET("getSalesAndOffers")
    Call<List<SalesAndOffersProductList>> getSalesAndOfferProductList();
    /**
     * Second mapping of fetchCategoriesList; see getFeaturedProductsList for the other element
     * type.
     */
    @GET("fetchCategoriesList")
    Call<List<ProductCategoryDto>> getProductCategoryList();
    /**
     * Returns a list of ItemsPerProduct, while fetchItemDetails below returns one ItemsPerProduct
     * for a single item.
     */
    @POST("fetchProductItems")
    Call<List<ItemsPerProduct>> getProductItems(@Body ProductItemsRequestDto productItemsRequestDto );
    /**
     * Expects a single object reply.
     */
    @POST("fetchItemDetails")
    Call<ItemsPerProduct> getItemDetails(@Body ItemRequestDto itemRequestDto);

    /**
     * Posts a BrandRequestDto to fetchCategoriesProduct and parses a list of ProductDto.
     */
    @POST("fetchCategoriesProduct")
    Call<List<ProductDto>> getBrandsList(@Body BrandRequestDto brandRequestDto);

    /**
     * Posts to submitItemRequest and reads a CommonResponseDto.
     */
    @Headers("Content-Type: application/json")
    @POST("submitItemRequest")
    Call<CommonResponseDto> placeBidAPI(@Body PlaceBidRequestDto placeBidRequestDto);

    /**
     * ConnectServiceReq is also the body of connectServiceLSP and getConnectService; only this
     * call answers with CommonResponseDto.
     */
    @Headers("Content-Type: application/json")
    @POST("connectServiceProvider")
    Call<CommonResponseDto> connectServiceProviderAPI(@Body ConnectServiceReq connectServiceReq);

    /**
     * Sends a ForgotPasswordReq and reads a ForgotPasswordRes.
     */
    @Headers("Content-Type: application/json")
    @POST("forgotPasswordApp")
    Call<ForgotPasswordRes> getForgotPassword(@Body ForgotPasswordReq forgotPasswordReq);

    /**
     * verifyOtp is also mapped by verify_otp with another body and response type, so the same path
     * can be posted either way.
     */
    @Headers("Content-Type: application/json")
    @POST("verifyOtp")
    Call<PasscodeVerificationResponse> verify_pass_code(@Body PasscodeReq passcodeReq);

    /**
     * The leading slash makes this resolve from the host root; with a base path of /api/ it goes
     * to /sanilite/saniPlaceOrder, not /api/sanilite/....
     */
    @Headers("Content-Type: application/json")
    @POST("/sanilite/saniPlaceOrder")
    Call<PlaceOrderResponse> placeOrder(@Body PlaceOrderReq placeOrderReq);

    /**
     * sp_register_fcm posts to the same path with SPRegisterFcmDto. Each parses the reply into its
     * own body type.
     */
    @Headers("Content-Type: application/json")
    @POST("registerUserFcmToken")
    Call<RegisterFcmDto> register_fcm(@Body RegisterFcmDto registerFcmDto);

    /**
     * Same path as register_fcm; only the body and reply type differ.
     */
    @Headers("Content-Type: application/json")
    @POST("registerUserFcmToken")
    Call<SPRegisterFcmDto> sp_register_fcm(@Body SPRegisterFcmDto registerFcmDto);

    /**
     * Second mapping of verifyOtp, taking OTPRequestDto and returning InitRegResponseDto.
     */
    @Headers("Content-Type: application/json")
    @POST("verifyOtp")
    Call<InitRegResponseDto> verify_otp(@Body OTPRequestDto otpRequestDto);

    /**
     * Same path as generateOtp above, with the same InitRegRequest body. This one adds a JSON
     * header and parses the reply as InitRegResponseDto instead of InitResponseDto.
     */
    @Headers("Content-Type: application/json")
    @POST("generateOtp")
    Call<InitRegResponseDto> registration_init(@Body InitRegRequest initRegRequest);

    /**
     * Reuses RegisterFcmDto for deviceRegistration, so one object built for register_fcm can be
     * sent here too.
     */
    @Headers("Content-Type: application/json")
    @POST("deviceRegistration")
    Call<RegisterFcmDto> registerUserId(@Body RegisterFcmDto registerFcmDto);

    /**
     * The int is written into the path in decimal, so 560001 gives pincode/560001. This uses the
     * registration PincodeResponse, which is why getAddressFromPincode2 must spell out its
     * customer PincodeResponse in full.
     */
    @GET("pincode/{pincode}")
    Call<PincodeResponse> getAddressFromPincode(@Path("pincode") int pincode);

    /**
     * getAdvertisements maps the same path but expects one Advertisement object, so a reply fits
     * only one of the two.
     */
    @GET("/sanilite/getAllAds")
    Call<List<AdvertisementResponseDto>> getAdvertisementsList();

    /**
     * Posts a CheckPriceChangeRequest and reads a list of ChangedItemList; an empty array gives an
     * empty list.
     */
    @Headers("Content-Type: application/json")
    @POST("/sanilite/checkForPriceChange")
    Call<List<ChangedItemList>> getAnyPriceChangeOfItems(@Body CheckPriceChangeRequest request);

    /**
     * Host-root path; returns the order history as a list of Order.
     */
    @Headers("Content-Type: application/json")
    @POST("/sanilite/orderHistory")
    Call<List<Order>> getOrderHistory(@Body OrderHistoryRequest request);

    /**
     * A GET without a JSON header; the reply is one NotificationMessageRes.
     */
    @GET("/sanimarkand/notificationMessage")
    Call<NotificationMessageRes> getNotificationMessages();

    /**
     * Posts the read-status update and reads an UpdateNotificationRes.
     */
    @Headers("Content-Type: application/json")
    @POST("/sanimarkand/updateReadStatusMessages")
    Call<UpdateNotificationRes> postUpdateReadStatusMsg(@Body UpdateNotificationReq updateNotificationReq);

    /**
     * Relative path, so unlike getConnectService it resolves under the base URL's path.
     */
    @Headers("Content-Type: application/json")
    @POST("connectServicesToLsp")
    Call<ConnectServiceRes> connectServiceLSP(@Body ConnectServiceReq connectServiceReq);

    /**
     * Same body and reply types as connectServiceLSP, but a host-root path under /sanimarkand.
     */
    @Headers("Content-Type: application/json")
    @POST("/sanimarkand/connectServicesSuppliersME")
    Call<ConnectServiceRes> getConnectService(@Body ConnectServiceReq connectServiceReq);

    /**
     * Second mapping of /sanilite/getAllAds, parsed as one object rather than a list.
     */
    @GET("/sanilite/getAllAds")
    @Headers("Content-Type: application/json")
    Call<Advertisement> getAdvertisements();

    /**
     * A GET with a header and no body; the reply is one BusinessTips.
     */
    @GET("/sanimarkand/getAllTips")
    @Headers("Content-Type: application/json")
    Call<BusinessTips> getBusinessTip();

    /**
     * Reads a single SalesAndOffers object.
     */
    @GET("/sanimarkand/getAllOffers")
    @Headers("Content-Type: application/json")
    Call<SalesAndOffers> getSalesAndOffers();

    /**
     * updateuserregister posts to the /update path below it and returns the same
     * RegistrationResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/ekutirgateway/register/user")
    Call<RegistrationResponse> registration(@Body RegisterRequest registerRequest);

       /*------------My inventory------------*/

    @Headers("Content-Type: application/json")
    @POST("vas/getCategoryWiseProduct")
    Call<ProductResponce> getpructaccordingtocategory(@Body ProductRequest request);

    /*------------Feedback------------*/
    @Headers("Content-Type: application/json")
    @POST("sanimarkand/savefeedback")
    Call<feedbackResponce> getfeedback(@Body feedbackRequest request);

    /**
     * Retrofit splits the header at the colon and trims the value, so
     * "Content-Type:application/json" works the same as the spaced form.
     */
    @GET("/sanimarkand/getallproductsandservicesSaniDe")
    @Headers("Content-Type:application/json")
    Call<ProductAndServiceList> getItemList();

    /**
     * Call<Void> makes Retrofit discard the reply body, so response.body() is always null; success
     * can be judged only from the status code.
     */
    @Headers("Content-Type:application/json")
    @POST("/sanimarkand/resendBuyCodeOrderHistory")
    Call<Void> resendBuyCode(@Body ResendBuyCodeReq resendBuyCodeReq);

    /**
     * Sends a CommunicationDtoRequest and shares RegistrationResponse with registration.
     */
    @Headers("Content-Type:application/json")
    @POST("/ekutirgateway/register/user/update")
    Call<RegistrationResponse> updateuserregister(@Body CommunicationDtoRequest communicationDtoRequest);

    /**
     * Posts a GetBasicProReq and reads a GetBasicProRes.
     */
    @Headers("Content-Type: application/json")
    @POST("/ekutirgateway/getIsBasicProExists")
    Call<GetBasicProRes> getIsBasicProExist(@Body GetBasicProReq getBasicProReq);

    /*---------Master Franchise Apis-------*/
    @GET("/ekutirgateway/fetchLicenseDetailsand")
    Call<LicenseDetailsRes> getLicenseDetails();

    /**
     * Posts a FetchMasterFranchiseReq and reads a MasterFranchiseRes.
     */
    @Headers("Content-Type: application/json")
    @POST("/ekutirgateway/fetchMasterFranchise")
    Call<MasterFranchiseRes> getMasterFranchiseDetails(@Body FetchMasterFranchiseReq fetchMasterFranchiseReq);

    /**
     * Saves a mapping and returns a SaveMasterFranchiseRes.
     */
    @Headers("Content-Type: application/json")
    @POST("/ekutirgateway/saveMasterFranchiseMapping")
    Call<SaveMasterFranchiseRes> saveMasterFranchiseMapping(@Body SaveMasterFranchiseReq saveMasterFranchiseReq);

    /*--- LICENSING MAPPING APIS ---*/
    @Headers("Content-Type: application/json")
    @POST("/ekutirgateway/saveLicenseMappingData")
    Call<LicensingMappingRes> saveLicensingMapping(@Body LicensingMappingReq licensingMappingReq);

    /**
     * Sends a LicensePurchaseStatusReq and reads a LicensePurchaseStatusRes.
     */
    @Headers("Content-Type: application/json")
    @POST("/ekutirgateway/updateLicensePurchaseStatus")
    Call<LicensePurchaseStatusRes> updateLicensingPurchaseStatus(@Body LicensePurchaseStatusReq licensePurchaseStatusReq);

    /*----------VAS Apis------------*/

    /* -------- VAS Shop Setup----------*/
    @Headers("Content-Type: application/json")
    @POST("/vas/checkShopSetup")
    Call<VASGetShopSetUpStatusResponse> checkShopSetUpOfVAS(@Body VASGetShopSetUpStatusRequest vasGetShopSetUpStatusRequest);

    /**
     * VAS paths here start with "/", so with a base path of /api/ this goes to /vas/saveShopSetup.
     * The relative "vas/getCategoryWiseProduct" goes to /api/vas/getCategoryWiseProduct instead.
     */
    @Headers("Content-Type: application/json")
    @POST("/vas/saveShopSetup")
    Call<VASAddShopNameResponse> addShopNameOfVAS(@Body VASAddShopNameRequest vasAddShopNameRequest);

    /*------------VAS Product Setup ----------*/
    @Headers("Content-Type: application/json")
    @POST("/vas/getProductCategory")
    Call<VASGetProductCategoryResponse> getProductCategoryListOfVAS(@Body VASGetProductCategoryRequest vasGetProductCategoryRequest);

    /**
     * Saves a product category and returns a VASCategoryResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/vas/saveProductCategory")
    Call<VASCategoryResponse> addCategoryProductOfVAS(@Body VASCategoryRequest vasCategoryRequest);

    /**
     * Saves a product setup and returns a VASAddProductResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/vas/saveProductSetup")
    Call<VASAddProductResponse> addProductOfVAS(@Body VASAddProductRequest vasAddProductRequest);

    /**
     * Sends the search request and reads one VASGetSearchProductResponse object.
     */
    @Headers("Content-Type: application/json")
    @POST("/vas/getSearchProduct")
    Call<VASGetSearchProductResponse> getSearchProductOfVAS(@Body VASGetSearchProductRequest vasGetSearchProductRequest);

    /**
     * Reads one VASGetEditProductResponse, while editProductOfVAS below sends the edit.
     */
    @Headers("Content-Type: application/json")
    @POST("/vas/getEditProduct")
    Call<VASGetEditProductResponse> getEditProductOfVAS(@Body VASGetEditProductRequest vasGetEditProductRequest);

    /**
     * Posts a VASEditProductRequest and reads a VASEditProductResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/vas/editProduct")
    Call<VASEditProductResponse> editProductOfVAS(@Body VASEditProductRequest vasEditProductRequest);

    /*---------VAS Add Customer-------------*/
    @Headers("Content-Type: application/json")
    @POST("/vas/saveCustomerMaster")
    Call<VASAddCustomerResponse> addCustomerOfVAS(@Body VASAddCustomerRequest vasAddCustomerRequest);

    /**
     * Sends a VASGetSearchCustomerRequest and reads one response object.
     */
    @Headers("Content-Type: application/json")
    @POST("/vas/getSearchCustomer")
    Call<VASGetSearchCustomerResponse> getSearchCustomerOfVAS(@Body VASGetSearchCustomerRequest vasGetSearchCustomerRequest);

    /**
     * Posts a VASEditCustomerRequest and reads a VASEditCustomerResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/vas/editCustomer")
    Call<VASEditCustomerResponse> editCustomerOfVAS(@Body VASEditCustomerRequest vasEditCustomerRequest);

    /*---------- VAS Sales Screen--------------*/
    @Headers("Content-Type: application/json")
    @POST("/vas/saveNewProduct")
    Call<VASSaveNewProductResponse> saveNewProductOfVAS(@Body VASSaveNewProductRequest vasSaveNewProductRequest);

    /**
     * Saves a sales order and returns a VASSaveSalesOrderResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/vas/saveSalesOrder")
    Call<VASSaveSalesOrderResponse> saveSalesOrderOfVAS(@Body VASSaveSalesOrderRequest vasSaveSalesOrderRequest);

    /*--------VAS Purchase Screen---------*/
    @Headers("Content-Type: application/json")
    @POST("/vas/getSearchSeller")
    Call<VASGetSearchSellerResponse> getSearchSellerOfVAS(@Body VASGetSearchSellerRequest vasGetSearchSellerRequest);

    /**
     * Saves a seller and returns a VASAddSellerResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/vas/saveSellerMaster")
    Call<VASAddSellerResponse> addSellerOfVAS(@Body VASAddSellerRequest vasAddSellerRequest);

    /**
     * Posts a VASEditSellerRequest and reads a VASEditSellerResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/vas/editSeller")
    Call<VASEditSellerResponse> editSellerOfVAS(@Body VASEditSellerRequest vasEditSellerRequest);

    /**
     * Saves a purchase order; request and reply use the VASSaveSalesPurchaseOrder types.
     */
    @Headers("Content-Type: application/json")
    @POST("/vas/savePurchaseOrder")
    Call<VASSaveSalesPurchaseOrderResponse> savePurchaseOrderOfVAS(@Body VASSaveSalesPurchaseOrderRequest vasSaveSalesPurchaseOrderRequest);


    /*-------- VAS Statistics -----------*/
    @Headers("Content-Type: application/json")
    @POST("/vas/getDailySalesReport")
    Call<List<VASGetDailySalesReportResponce>> getDailySalesReport(@Body VASGetDailySalesReportRequest date);

    /**
     * The receivables summary is one object, while the details call below returns a list, so the
     * two need different reply handling.
     */
    @Headers("Content-Type: application/json")
    @POST("/vas/getDateWiseReceivables")
    Call<VASGetDateWiseReceivablesResponse> getDateWiseReceivablesOfVAS(@Body VASGetDateWiseReceivablesRequest vasGetDateWiseReceivablesRequest);

    /**
     * Expects an array of VASGetDateWiseReceivablesDetailsResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/vas/getDateWiseReceivablesDetails")
    Call<List<VASGetDateWiseReceivablesDetailsResponse>> getDateWiseReceivablesDetailsOfVAS(@Body VASGetDateWiseReceivablesDetailsRequest vasGetDateWiseReceivablesDetailsRequest);

    /**
     * The payables summary is one object, matching the receivables pattern.
     */
    @Headers("Content-Type: application/json")
    @POST("/vas/getDateWisePaybles")
    Call<VASGetDateWisePayablesResponse> getDateWisePayableOfVAS(@Body VASGetDatewisePayablesRequest vasGetDatewisePayablesRequest);

    /**
     * Expects an array, like the receivables details call.
     */
    @Headers("Content-Type: application/json")
    @POST("/vas/getDateWisePayblesDetails")
    Call<List<VASGetDateWisePayablesDetailsResponse>> getDateWisePayableDetailsOfVAS(@Body VASGetDateWisePayablesDetailsRequest vasGetDateWisePayablesDetailsRequest);




}
