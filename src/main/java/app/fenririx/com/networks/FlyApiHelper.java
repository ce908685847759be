package app.fenririx.com.networks;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import app.fenririx.com.constants.Constants;
import app.fenririx.com.managers.Converter;
import app.fenririx.com.models.Category;
import app.fenririx.com.models.Config;
import app.fenririx.com.models.ErrorResponse;
import app.fenririx.com.models.Product;
import app.fenririx.com.models.Program;
import app.fenririx.com.models.Quotation;
import app.fenririx.com.models.RespQuotation;
import app.fenririx.com.models.Response;
import app.fenririx.com.models.Store;
import app.fenririx.com.utils.PreferenceUtils;
import app.fenririx.com.utils.Utils;
import app.fenririx.com.views.custom.ActivityIndicator;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <b>Description : </b>FlyClient Helper is where we perform request with retrofit response to the server.
 */
public class FlyApiHelper {

    /**
     * Without a trailing slash; generateNewClient appends "/" because Retrofit rejects base URLs
     * that do not end in one.
     */
    private static String API_BASE_URL = "http://10.16.6.128/WsCRM/rest/";
    public static final  String URL_MY_FLY = "https://portal.example/oauthfo/api-ws/authorization";

    /**
     * Eagerly created single instance; the helper keeps no per-request state, so one object serves
     * all callers.
     */
    private static final FlyApiHelper ourInstance = new FlyApiHelper();

    private FlyApiHelper() {
    }

    public static FlyApiHelper getInstance() {
        return ourInstance;
    }

    /**
     * <b>Description : </b>Generate the gson converter to deserialize json format to object java.
     *
     * @return the gson converter factory.
     */
    private static GsonConverterFactory buildGsonConverter() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Both List and Response are routed through Converter, so every list payload from the
        // server is parsed by that adapter, not by Gson's default one.
        gsonBuilder.registerTypeAdapter(List.class, new Converter<>());
        gsonBuilder.registerTypeAdapter(Response.class, new Converter<>());
        Gson myGson = gsonBuilder.create();
        return GsonConverterFactory.create(myGson);
    }

    /**
     * <b>Description : </b>We process return the server error message.
     *
     * @param json is the json format of the error response.
     * @return the message server as error.
     */
    private static String errorMessage(String json) {
        Gson gson = new Gson();
        ErrorResponse response = null;
        try {
            response = gson.fromJson(json, ErrorResponse.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
        // Any parse failure yields "", which processResponse treats as "no server message".
        return (response != null) ? response.getMessage() : "";
    }

    /**
     * <b>Description : </b>We process check the error message.
     *
     * @param json is the json format of the error response.
     * @return true if is an error message otherwise false.
     */
    private static boolean isErrorMessage(String json) {
        // A body that parses but lacks the expected fields still gives a non-null object, so this
        // alone returns true for most valid JSON; processResponse also requires a non-empty
        // message.
        boolean isError = false;
        try {
            Gson gson = new Gson();
            ErrorResponse response = gson.fromJson(json, ErrorResponse.class);
            isError = response != null;
        } catch (JsonSyntaxException | IllegalStateException e) {
        }
        return isError;
    }

    /**
     * <b>Description : </b>We prepare the new client request to the server.
     *
     * @param apiBaseUrl is the base url for this request api.
     * @return the retrofit client for this base url.
     */
    private FlyClient generateNewClient(String apiBaseUrl) {
        // A new OkHttp client and Retrofit instance are built on every call, so no connection pool
        // is shared between requests.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Bodies and headers carry credentials, so only request and response lines are logged
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(apiBaseUrl + "/")
                .addConverterFactory(buildGsonConverter())
                .client(httpClient.build());
        Retrofit retrofit = builder.build();
        return retrofit.create(FlyClient.class);
    }

    /**
     * <b>Description : </b>Performing request to the server with retrofit logic.
     * Config is the first call for the app to generate the environments used for create the client.
     *
     * @param baseUrl      is the base url of the webservice.
     * @param grant_type   as the OAuth grant type.
     * @param clientSecret as the secret for the specified App.
     * @param clientId     as the client id for the specified App.
     * @param showProgress need to show the progress indicator.
     * @param callBack     is the callback interface to notify success request.
     */
    public void loadParams(@NonNull Context context, @NonNull String baseUrl,
                           @NonNull String grant_type, @NonNull String clientSecret, @NonNull String clientId,
                           boolean showProgress, RequestCallBack callBack) {
        // An empty base URL silently does nothing: no request, no dialog and no callback.
        if (!TextUtils.isEmpty(baseUrl)) {
            FlyClient client = this.generateNewClient(baseUrl);
            // The same baseUrl is passed both as Retrofit's base and as the @Url, so the request
            // goes to that full address.
            Call<Config> call = client.config(baseUrl, grant_type, clientSecret, clientId);
            this.performRequest(context, call, null, showProgress, callBack);
        }
    }

    /**
     * <b>Description : </b>Get all programs by the specified environment.
     *
     * @param baseUrl      is the base url of the webservice.
     * @param showProgress need to show the progress indicator.
     * @param callBack     as the interface for doing process when response to the server.
     */
    public void loadPrograms(@NonNull Context context, @NonNull String baseUrl, boolean showProgress, RequestCallBack callBack) {
        if (!TextUtils.isEmpty(baseUrl)) {
            FlyClient client = this.generateNewClient(baseUrl);
            Call<List<Program>> call = client.programs(Constants.authorization(), baseUrl);
            this.performRequest(context, call, null, showProgress, callBack);
        }
    }

    /**
     * <b>Description : </b>Get all categories by the specified environment.
     *
     * @param baseUrl      is the base url of the webservice.
     * @param idProgram    as the identifier of the program to get the catalogue.
     * @param showProgress need to show the progress indicator.
     * @param callBack     as the interface for doing process when response to the server.
     */
    public void loadCategories(@NonNull Context context, @NonNull String baseUrl, @NonNull int idProgram,
                               boolean showProgress, RequestCallBack callBack) {
        if (baseUrl != null && !baseUrl.isEmpty()) {
            FlyClient client = this.generateNewClient(baseUrl);
            Call<List<Category>> call = client.categories(Constants.authorization(), baseUrl, idProgram);
            this.performRequest(context, call, null, showProgress, callBack);
        }
    }

    /**
     * <b>Description : </b>Get the entire configuration of the product
     *
     * @param baseUrl           is the base url of the webservice.
     * @param idProgram         as the identifier of the program to get the catalogue.
     * @param idCategory        as the identifier of the category selected to know the product.
     * @param idProduct         this identifier can be nil, it's the identifier of the product on the specified environment.
     * @param idAttribute       corresponding the id of the attribute, can be nil.
     * @param idOption          can be nil, it's the identifier of the product's options.
     * @param idOptionalAttr    can be nil, it's the identifier of optionnal attribute if it's exist.
     * @param idOptionalVal     can be nil, it's the identifier of optinnal value if it's exist.
     * @param showProgress      need to show the progress indicator.
     * @param callBack          as the interface for doing process when response to the server.
     */
    public Call<Product> loadProducts(@NonNull Context context, @NonNull String baseUrl, @NonNull int idProgram,
                                      @NonNull int idCategory, @NonNull String idProduct, @NonNull String idAttribute,
                               @NonNull String idOption, @NonNull String idOptionalAttr, @NonNull String idOptionalVal,
                               boolean showProgress, RequestCallBack callBack) {
        // Stays null when baseUrl is empty, so callers must check before cancelling the returned
        // call.
        Call<Product> call = null;
        if (baseUrl != null && !baseUrl.isEmpty()) {
            FlyClient client = this.generateNewClient(baseUrl);
            call = client.productConfig(Constants.authorization(), baseUrl, idProgram, idCategory,
                    idProduct, idAttribute, idOption, idOptionalAttr, idOptionalVal);
            this.performRequest(context, call, null, showProgress, callBack);
        }
        return call;
    }

    /**
     * <b>Description : </b>Get all information for the supported stores.
     *
     * @param baseUrl      is the base url of the webservice.
     * @param showProgress need to show the progress indicator.
     * @param callBack     as the interface for doing process when response to the server.
     */
    public void loadStores(@NonNull Context context, @NonNull String baseUrl, boolean showProgress, RequestCallBack callBack) {
        if (baseUrl != null && !baseUrl.isEmpty()) {
            FlyClient client = this.generateNewClient(baseUrl);
            Call<List<Store>> call = client.stores(Constants.authorization(), baseUrl);
            this.performRequest(context, call, null, showProgress, callBack);
        }
    }


    /**
     * <b>Description : </b>Sending quotation to the server for the price.
     *
     * @param baseUrl      is the base url of the webservice.
     * @param quotation    is the entire configuration flow generated by the customer.
     * @param showProgress need to show the progress indicator.
     * @param callBack     is the callback interface.
     */
    public void sendQuotation(@NonNull Context context, @NonNull String baseUrl, @NonNull Quotation quotation,
                              boolean showProgress, RequestCallBack callBack) {
        if (baseUrl != null && !baseUrl.isEmpty()) {
            FlyClient client = this.generateNewClient(baseUrl);
            Call<RespQuotation> call = client.sendQuotation(Constants.authorization(), baseUrl, quotation);
            this.performRequest(context, call, null, showProgress, callBack);
        }
    }


    /**
     * <b>Description : </b>The final request to the server web will be constructed here according to
     * the request param and doing process callback according if it's empty or not.
     *
     * @param call         as the retrofit call.
     * @param progress     is the spinner used for displaying progress dialog.
     * @param showProgress need to show the progress indicator.
     * @param callBack     is the callback for doing finish the process.
     */
    private void performRequest(@NonNull final Context context, @NonNull Call call, final View progress,
                                final boolean showProgress, final RequestCallBack callBack) {
        // When offline, no request is sent; the callback gets null only after the user closes the
        // dialog, and never when context is not an Activity.
        if (Utils.isNetworkOff(context)) {
            if (context instanceof Activity) {
                new SweetAlertDialog(context)
                        .setTitleText("MyShop")
                        .setContentText(PreferenceUtils.getValue("message_error_connection"))
                        .setConfirmText("OK")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                if (callBack != null)
                                    callBack.onResponse(null);
                            }
                        })
                        .show();
            }
        } else {
            if (showProgress)
                ActivityIndicator.sharedInstance().showProgress(context);
            // Shown before enqueue and hidden in processResponse, which runs on both success and
            // failure.
            if (progress != null) progress.setVisibility(View.VISIBLE);
            if (call != null) {
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, retrofit2.Response response) {
                        processResponse(context, response, progress, callBack);
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        //process it when error; a call its caller cancelled is no error, and the
                        //progress then belongs to the request that replaced it
                        if (!call.isCanceled()) processResponse(context, null, progress, callBack);
                    }
                });
            }
        }
    }


    /**
     * <b>Description : </b>Delivers the response body to the callback and shows an error dialog
     * when the request failed.
     */
    private void processResponse(Context context, retrofit2.Response response,
                                 View progress, RequestCallBack callBack) {
        if (callBack != null) {
            String message = "";
            if (response != null) {
                // The body is delivered first, even for error codes, where it is null; the dialog
                // below appears after the callback has run.
                callBack.onResponse(response.body());
                if (!response.isSuccessful()) {
                    if (Utils.isNetworkOff(context))
                        message = PreferenceUtils.getValue("message_error_connection");
                    else
                        message = PreferenceUtils.getValue("message_error_unreachableserver");

                    //Process get error message
                    String flyErrorMsg = "";
                    boolean isFlyErrorMsg = false;
                    try {
                        // errorBody can be read only once, so the string is kept and parsed twice.
                        String json = response.errorBody().string();
                        isFlyErrorMsg = isErrorMessage(json);
                        flyErrorMsg = errorMessage(json);
                    } catch (IOException ignore) {
                    }
                    // The server message replaces the generic one only if it both parsed and is
                    // non-empty.
                    if (!StringUtils.isEmpty(flyErrorMsg) && isFlyErrorMsg) {
                        message = flyErrorMsg;
                    }
                    //end processing error
                }
            } else {
                // Network failures and body conversion errors both arrive here with a null
                // response.
                callBack.onResponse(null);
                message = PreferenceUtils.getValue("message_error_fatal");
            }

            // Dialogs need an Activity; with other contexts the error is dropped silently.
            if (!StringUtils.isEmpty(message) && (context instanceof Activity)) {
                new SweetAlertDialog(context)
                        .setTitleText("MyShop")
                        .setContentText(message)
                        .setConfirmText("OK")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        })
                        .show();
            }
        }
        // Runs even when callBack is null, so the progress is always cleared.
        if (progress != null) progress.setVisibility(View.GONE);
        ActivityIndicator.sharedInstance().hideCircularProgress();
    }
}
