/*
 * Sends the app's server calls through one lazily created shared object. Each public method packs
 * its arguments into a string map, sometimes adding the selected request, the selected budget or
 * the logged-in user from AppController. It passes the map to one of four private builders and
 * fires the request asynchronously. Every builder attaches the device, language and auth headers
 * from getDefaultHeaders, and gives the call its own OkHttp client with a logging interceptor and
 * a 60 second read timeout. Replies are parsed into model classes and pass through a
 * ResponseHandler before most methods forward them, or one field of them, to the caller's
 * ParsedRequestListener.
 */
package com.albeza.flete.web;

import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.albeza.flete.AppController;
import com.albeza.flete.eventbus.EventRequestSelected;
import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.models.AppConfigApi;
import com.albeza.flete.models.Budget;
import com.albeza.flete.models.BudgetListApi;
import com.albeza.flete.models.ChatSuggestion;
import com.albeza.flete.models.ChatSuggestionListApi;
import com.albeza.flete.models.DocumentInfo;
import com.albeza.flete.models.DocumentListApi;
import com.albeza.flete.models.FleteVehicleListApi;
import com.albeza.flete.models.FleteVehicles;
import com.albeza.flete.models.LabelPrintResponse;
import com.albeza.flete.models.Message;
import com.albeza.flete.models.MessageListApi;
import com.albeza.flete.models.PackageListApi;
import com.albeza.flete.models.PackageListResponse;
import com.albeza.flete.models.ProfitListApi;
import com.albeza.flete.models.Request;
import com.albeza.flete.models.RequestListApi;
import com.albeza.flete.models.RequestLocation;
import com.albeza.flete.models.SuccessResponse;
import com.albeza.flete.models.TypeDocumentDriverResponse;
import com.albeza.flete.models.UpdateLocationResponse;
import com.albeza.flete.models.User;
import com.albeza.flete.models.UserLoginApi;
import com.albeza.flete.models.VehicleCapacity;
import com.albeza.flete.models.VehicleCapacityApi;
import com.albeza.flete.models.VehicleImagesListResponse;
import com.albeza.flete.models.ViewBudgetApi;
import com.albeza.flete.models.ViewRequestApi;
import com.albeza.flete.utils.CommonUtils;
import com.albeza.flete.utils.FCMService;
import com.albeza.flete.utils.Preferences;
import com.albeza.flete.utils.datetimeutils.DateTimeUtils;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * The instance and the progress dialog are static, so every caller shares them. Nothing here locks
 * them, and nothing clears them once they are set.
 */
public class FleteNetworkHelper {

    private static final String TAG = "FleteNetworkHelper";
    /**
     * Read timeout in seconds. All four builders give it to the client they create.
     */
    public static final int TIMEOUT_SECONDS = 60;
    /**
     * Created by whichever of the two getters runs first and then returned unchanged by both.
     */
    private static FleteNetworkHelper instance;
    /**
     * Context from the call that created the instance. Later calls with a different context do not
     * replace it. It is used for the Preferences writes in updateToken and updateLocation, and for
     * the error Toast in addUpdateFleteDocument.
     */
    private Context context;
    /**
     * Each getInstance call replaces this field. A request hands the dialog held here at the
     * moment it is issued to its ResponseHandler, so later replacements do not reach requests
     * already in flight.
     */
    private static KProgressHUD dialog;

    private FleteNetworkHelper() {
    }

    private FleteNetworkHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns the shared instance, creating it on first use, and leaves the progress dialog alone.
     * Requests made afterwards still pass the static dialog field to their handlers. They get
     * whatever dialog the last getInstance call built, or null if getInstance has never run.
     */
    public static FleteNetworkHelper getInstanceWithoutDialog(Context context) {
        if (instance != null) {
            return instance;
        }

        instance = new FleteNetworkHelper(context);
        return instance;
    }

    /**
     * Builds a new progress dialog for the given context on every call, stores it in the static
     * field and shows it right away, before any request is issued. The context is stored only when
     * this call is the one that creates the instance.
     */
    public static FleteNetworkHelper getInstance(Context context) {
        dialog = CommonUtils.getProgressDialog(context);
        if (!dialog.isShowing()) {
            dialog.show();
        }

        if (instance != null) {
            return instance;
        }

        instance = new FleteNetworkHelper(context);
        return instance;
    }

    /**
     * When isPhoneOrEmail is true the identifier is sent under the phone key, and when it is false
     * under email. For example, true with a phone number posts phone, user_type 1 and password.
     * The parsed UserLoginApi reaches the listener unchanged, with no status check.
     */
    public void login(boolean isPhoneOrEmail, String emailOrPhone, String password,
                      ParsedRequestListener<UserLoginApi> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        if (!isPhoneOrEmail) {
            params.put("email", emailOrPhone);
        } else {
            params.put("phone", emailOrPhone);
        }

        params.put("user_type", "1");
        params.put("password", password);
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_LOGIN);
        // The base ResponseHandler runs first, with the dialog captured here. Only after it
        // returns is the caller's listener called. Every handler below keeps this order except the
        // one in updateLocation.
        request.getAsObject(UserLoginApi.class, new ResponseHandler<UserLoginApi>(dialog) {

            @Override
            public void onResponse(UserLoginApi response) {
                super.onResponse(response);

                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);

            }
        });
    }

    /**
     * Posts an id token and the name of its auth provider to the auth URL, with user_type 1 and
     * device_type 0. That device_type is the same value getDefaultHeaders sends.
     */
    public void authenticate(String idToken, String authProvider, ParsedRequestListener<UserLoginApi> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id_token", idToken);
        params.put("user_type", "1");
        params.put("device_type", "0");
        params.put("auth_provider", authProvider);
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_AUTH);
        request.getAsObject(UserLoginApi.class, new ResponseHandler<UserLoginApi>(dialog) {

            @Override
            public void onResponse(UserLoginApi response) {
                super.onResponse(response);

                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);

            }
        });
    }

    /**
     * Uses the same auth URL and fixed fields as authenticate. Email and phone are added only when
     * TextUtils.isEmpty is false, so a null or empty value leaves the key out instead of sending
     * it blank.
     */
    public void authenticateWithEmailAndPhone(String idToken,
                                              String authProvider,
                                              String email,
                                              String phone,
                                              ParsedRequestListener<UserLoginApi> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id_token", idToken);
        params.put("user_type", "1");
        params.put("device_type", "0");
        params.put("auth_provider", authProvider);
        if (!TextUtils.isEmpty(email)) {
            params.put("email", email);
        }
        if (!TextUtils.isEmpty(phone)) {
            params.put("phone", phone);
        }
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_AUTH);
        request.getAsObject(UserLoginApi.class, new ResponseHandler<UserLoginApi>(dialog) {
            @Override
            public void onResponse(UserLoginApi response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * The uid is a body field, so any uid can be asked for. The auth and uid headers still
     * describe the logged-in user, if there is one.
     */
    public void viewProfile(String uid, ParsedRequestListener<UserLoginApi> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_VIEW_PROFILE);
        request.getAsObject(UserLoginApi.class, new ResponseHandler<UserLoginApi>(dialog) {
            @Override
            public void onResponse(UserLoginApi response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Sends email and phone together, plus id_code and country_code, with user_type fixed at 1 as
     * in login. Every getter on user is read, so user must not be null.
     */
    public void signUp(User user, String password, ParsedRequestListener<UserLoginApi> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("full_name", user.getFullName());
        params.put("email", user.getEmail());
        params.put("phone", user.getPhone());
        params.put("password", password);
        params.put("id_code", user.getIdCode());
        params.put("country_code", user.getCountryCode());
        params.put("user_type", "1");
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_SIGN_UP);
        request.getAsObject(UserLoginApi.class, new ResponseHandler<UserLoginApi>(dialog) {
            @Override
            public void onResponse(UserLoginApi response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Differs from signUp only in sending is_phone as the string true, from String.valueOf(true),
     * and in leaving out country_code. Both post to the same sign-up URL.
     */
    public void phoneSignUp(User user, String password, ParsedRequestListener<UserLoginApi> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("full_name", user.getFullName());
        params.put("email", user.getEmail());
        params.put("phone", user.getPhone());
        params.put("password", password);
        params.put("id_code", user.getIdCode());
        params.put("user_type", "1");
        params.put("is_phone", String.valueOf(true));
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_SIGN_UP);
        request.getAsObject(UserLoginApi.class, new ResponseHandler<UserLoginApi>(dialog) {
            @Override
            public void onResponse(UserLoginApi response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Registers a push token for this device, and only when a user is logged in; otherwise nothing
     * is sent. There is no listener. Success is handled inside, and a failure ends in the base
     * handler alone.
     */
    public void updateToken(String token) {
        User user = AppController.getLoggedInUser();
        if (user != null) {
            // Stays null unless the user has flete details with a vehicle. Whether a topic
            // subscription happens on success depends on it.
            String capacityId = null;
            if (user.getFleteDetails() != null && user.getFleteDetails().getFleteVehicles() != null) {
                capacityId = AppController.getLoggedInUser().getFleteDetails().getFleteVehicles().getVehicleCapacity().getId();
            }
            String androidId = Settings.Secure.getString(AppController.getInstance().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // The same language code is sent now and stored on success, so the saved device_lang
            // matches the value the server received.
            Locale locale = AppController.getInstance().getResources().getConfiguration().locale;
            HashMap<String, String> params = new HashMap<>();
            params.put("token", token);
            params.put("device_id", androidId);
            params.put("device_name", CommonUtils.getDeviceName());
            params.put("device_type", "0");
            params.put("device_lang", locale.getLanguage());
            // Fixed at 23, the same number getDefaultHeaders sends as version_code.
            params.put("app_version", String.valueOf(23));

            ANRequest request = buildRequest(params, WebConstants.getInstance().URL_UPDATE_TOKEN);

            // Copied into a final local because capacityId is reassigned above, and the anonymous
            // handler can only capture effectively final variables.
            String finalCapacityId = capacityId;
            request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
                @Override
                public void onResponse(SuccessResponse response) {
                    super.onResponse(response);

                    // Only a true status subscribes and saves. For example, language es and
                    // capacity id 4 give the topic request_created_es_4. With no capacity there is
                    // no subscription, but the token and language are still saved.
                    if (response.isStatus()) {
                        if (finalCapacityId != null) {
                            FCMService.subscribeToFirebaseTopic("request_created_" + locale.getLanguage() + "_" + finalCapacityId);
                        }
                        // The token goes to the per-user Preferences instance and the language to
                        // the global one, both through the context held by this object.
                        Preferences.getInstance().put(context, "token", token);
                        Preferences.getGlobalInstance().put(context, "device_lang", locale.getLanguage());
                    }
                }

                @Override
                public void onError(ANError anError) {
                    super.onError(anError);
                }
            });
        }
    }

    /**
     * With no logged-in user nothing is sent and the listener is never called. Only device_id is
     * in the body; the user's identity travels in the Authorization and uid headers.
     */
    public void logOut(ParsedRequestListener<SuccessResponse> completeListener) {
        if (AppController.getLoggedInUser() != null) {
            String androidId = Settings.Secure.getString(AppController.getInstance().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            HashMap<String, String> params = new HashMap<>();
            params.put("device_id", androidId);
            ANRequest request = buildRequest(params, WebConstants.getInstance().URL_LOGOUT);
            request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
                @Override
                public void onResponse(SuccessResponse response) {
                    super.onResponse(response);
                    completeListener.onResponse(response);
                }

                @Override
                public void onError(ANError anError) {
                    super.onError(anError);
                    completeListener.onError(anError);
                }
            });
        }
    }

    /**
     * The listener receives only the inner request object, and only on a true status. A false
     * status calls onError with the answer's message. With no logged-in user nothing is sent and
     * the listener is never called.
     */
    public void viewRequest(String requestId, ParsedRequestListener<Request> completeListener) {
        if (AppController.getLoggedInUser() != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("request_id", requestId);
            ANRequest request = buildRequest(params, WebConstants.getInstance().URL_VIEW_REQUEST);
            request.getAsObject(ViewRequestApi.class, new ResponseHandler<ViewRequestApi>(dialog) {
                @Override
                public void onResponse(ViewRequestApi response) {
                    super.onResponse(response);
                    if (response.isStatus()) {
                        completeListener.onResponse(response.getResponse());
                    } else {
                        completeListener.onError(new ANError(response.getMessage()));
                    }
                }

                @Override
                public void onError(ANError anError) {
                    super.onError(anError);
                    completeListener.onError(anError);
                }
            });
        }
    }

    /**
     * Reads the request id from AppController.selectedRequest, which must be set whenever a user
     * is logged in. A true status reaches the listener. A false status ends in the base handler
     * with no callback, whereas viewRequest reports it through onError.
     */
    public void confirmPackagesDriver(String packages, ParsedRequestListener<SuccessResponse> completeListener) {
        if (AppController.getLoggedInUser() != null) {
            Request currentRequest = AppController.selectedRequest;
            HashMap<String, String> params = new HashMap<>();
            params.put("request_id", currentRequest.getId());
            params.put("packages", packages);
            ANRequest request = buildRequest(params, WebConstants.getInstance().URL_CONFIRM_PACKAGES_DRIVER);
            request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
                @Override
                public void onResponse(SuccessResponse response) {
                    super.onResponse(response);
                    if (response.isStatus()) {
                        completeListener.onResponse(response);
                    }
                }

                @Override
                public void onError(ANError anError) {
                    super.onError(anError);
                    completeListener.onError(anError);
                }
            });
        }
    }

    /**
     * On a true status the budget is unwrapped from ViewBudgetApi and passed on. On a false status
     * the listener hears nothing. Without a logged-in user the call is skipped entirely.
     */
    public void viewBudget(String budgetId, ParsedRequestListener<Budget> completeListener) {
        if (AppController.getLoggedInUser() != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("budget_id", budgetId);
            ANRequest request = buildRequest(params, WebConstants.getInstance().URL_VIEW_BUDGET);
            request.getAsObject(ViewBudgetApi.class, new ResponseHandler<ViewBudgetApi>(dialog) {
                @Override
                public void onResponse(ViewBudgetApi response) {
                    super.onResponse(response);
                    if (response.isStatus()) {
                        completeListener.onResponse(response.getResponse());
                    }
                }

                @Override
                public void onError(ANError anError) {
                    super.onError(anError);
                    completeListener.onError(anError);
                }
            });
        }
    }

    /**
     * Creates a request from AppController.selectedRequest: its first location supplies the route
     * fields and getUTCDateTime supplies date_time. The request is posted as a sticky event on the
     * global bus before the call, so subscribers that register later still receive it, whatever
     * the call's outcome. The selected request needs at least one location, or get(0) throws.
     */
    public void addRequest(ParsedRequestListener<SuccessResponse> completeListener) {
        Request currentRequest = AppController.selectedRequest;
        Date dateTime = currentRequest.getUTCDateTime().getTime();
        GlobalBus.getBus().postSticky(new EventRequestSelected(currentRequest));
        RequestLocation location = currentRequest.getRequestLocation().get(0);
        HashMap<String, String> params = new HashMap<>();
        // The pattern yyyy-MM-dd HH:mm:ss gives a 24-hour time with seconds and no zone suffix.
        params.put("date_time", DateTimeUtils.formatWithPattern(dateTime, "yyyy-MM-dd HH:mm:ss"));
        params.put("start_location", location.getStartLocation());
        params.put("end_location", location.getEndLocation());
        params.put("start_longitude", location.getStartLongitude());
        params.put("start_latitude", location.getStartLatitude());
        params.put("end_longitude", location.getEndLongitude());
        params.put("end_latitude", location.getEndLatitude());
        params.put("start_full_address", location.getStartFullAddress());
        params.put("end_full_address", location.getEndFullAddress());
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_ADD_REQUEST);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }


    /**
     * Sends the selected request's id, its user's id and a date_time. The date is formatted from
     * getServerTimeToLocalTime, not from getUTCDateTime as in addRequest and updateRequest. The
     * selected request must have a user and at least one location.
     */
    public void updateRequestChangeDate(ParsedRequestListener<SuccessResponse> completeListener) {
        Request currentRequest = AppController.selectedRequest;
        Date dateTime = currentRequest.getServerTimeToLocalTime().getTime();
        RequestLocation location = currentRequest.getRequestLocation().get(0);
        HashMap<String, String> params = new HashMap<>();
        params.put("request_id", currentRequest.getId());
        params.put("user_id", currentRequest.getUser().getId());
        params.put("date_time", DateTimeUtils.formatWithPattern(dateTime, "yyyy-MM-dd HH:mm:ss"));
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_DRIVER_RESCHEDULE_REQUEST);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }


    /**
     * Sends the location and date fields of addRequest plus request_id, request_notes and
     * employee_count, to the same add-request URL. Unlike addRequest, it posts no sticky event.
     */
    public void updateRequest(ParsedRequestListener<SuccessResponse> completeListener) {
        Request currentRequest = AppController.selectedRequest;
        Date dateTime = currentRequest.getUTCDateTime().getTime();
        RequestLocation location = currentRequest.getRequestLocation().get(0);
        HashMap<String, String> params = new HashMap<>();
        params.put("request_id", currentRequest.getId());
        params.put("date_time", DateTimeUtils.formatWithPattern(dateTime, "yyyy-MM-dd HH:mm:ss"));
        params.put("start_location", location.getStartLocation());
        params.put("end_location", location.getEndLocation());
        params.put("start_longitude", location.getStartLongitude());
        params.put("start_latitude", location.getStartLatitude());
        params.put("end_longitude", location.getEndLongitude());
        params.put("end_latitude", location.getEndLatitude());
        params.put("start_full_address", location.getStartFullAddress());
        params.put("end_full_address", location.getEndFullAddress());
        params.put("request_notes", currentRequest.getRequestNotes());
        params.put("employee_count", currentRequest.getEmployeeCount());
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_ADD_REQUEST);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Asks for several config values in one call. The keys are joined with commas, so a list of a,
     * b and c becomes the single field key=a,b,c.
     */
    public void getConfiguration(List<String> keys, ParsedRequestListener<AppConfigApi> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", TextUtils.join(",", keys));
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_GET_CONFIG);
        request.getAsObject(AppConfigApi.class, new ResponseHandler<AppConfigApi>(dialog) {
            @Override
            public void onResponse(AppConfigApi response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Uploads every image of the selected request as repeated image[] parts, next to its
     * request_id. Unlike addVehicleImages there is no scheme check: each URI goes through
     * getRealPathFromUri.
     */
    public void addRequestImages(ParsedRequestListener<SuccessResponse> completeListener) {
        Request currentRequest = AppController.selectedRequest;
        HashMap<String, String> params = new HashMap<>();
        params.put("request_id", currentRequest.getId());
        ArrayList<Uri> images = currentRequest.getImages();
        List<File> imageList = new ArrayList<>();
        for (Uri uri : images) {
            File file = new File(CommonUtils.getRealPathFromUri(uri));
            imageList.add(file);
        }
        ANRequest request = buildMultiFileMultipartRequest(params, WebConstants.getInstance().URL_ADD_REQUEST_IMAGES, "image[]", imageList);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Creates a document, or updates one when isUpdate adds document_id. The front and back files
     * are looked up in the albezaFleteDocument cache folder and sent as the parts file and
     * file_reverse. Either part is left out when its stored name is null or empty. An exception
     * thrown inside the try, such as from the path lookup or from building the request, is shown
     * as a short Toast, and the listener is not called.
     */
    public void addUpdateFleteDocument(boolean isUpdate, DocumentInfo documentInfo,
                                       ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        if (isUpdate) {
            params.put("document_id", documentInfo.getDocumentId());
        }
        params.put("document_number", documentInfo.getDocumentNumber());
        params.put("document_name", documentInfo.getDocumentName());
        params.put("date_valid_from", documentInfo.getDateValidFrom());
        params.put("date_valid_to", documentInfo.getDateValidTo());
        // When the document has no display name the key is left out rather than sent null.
        if (documentInfo.getFileDisplayName() != null)
            params.put("file_display_name", documentInfo.getFileDisplayName());
        params.put("document_type", documentInfo.getDocumentType());
        HashMap<String, File> fileHashMap = new HashMap<>();

        try {
            if (documentInfo.getFileName() != null && !documentInfo.getFileName().isEmpty()) {
                // The file is first looked up as <cacheDir>/albezaFleteDocument/ plus the stored
                // name.
                File file = new File(CommonUtils.getRealPathFromUri(
                        Uri.fromFile(new File(AppController.getInstance().getCacheDir().getPath()
                                + "/albezaFleteDocument/" + documentInfo.getFileName()))));

                // Fall back to the last path segment when the stored name is a full path
                if (!file.exists()) {
                    // For example, a stored name of docs/7/front.jpg splits into three parts, and
                    // the last one, front.jpg, is tried under the same cache folder.
                    String[] namePathDefault = documentInfo.getFileName().split("/");

                    // The retry builds its URI with Uri.parse on a plain path instead of
                    // Uri.fromFile. The result is put in the map without a second existence check.
                    file = new File(CommonUtils.getRealPathFromUri(
                            Uri.parse(AppController.getInstance().getCacheDir().getPath()
                                    + "/albezaFleteDocument/" + namePathDefault[namePathDefault.length - 1])));
                }

                fileHashMap.put("file", file);
            }


            if (documentInfo.getFileNameReverse() != null && !documentInfo.getFileNameReverse().isEmpty()) {
                File fileReverse = new File(CommonUtils.getRealPathFromUri(
                        Uri.fromFile(new File(AppController.getInstance().getCacheDir().getPath()
                                + "/albezaFleteDocument/" + documentInfo.getFileNameReverse()))));

                // Same two-step lookup as the front file: first the full stored name, then its
                // last path segment.
                if (!fileReverse.exists()) {
                    String[] namePathDefault = documentInfo.getFileNameReverse().split("/");

                    fileReverse = new File(CommonUtils.getRealPathFromUri(
                            Uri.parse(AppController.getInstance().getCacheDir().getPath()
                                    + "/albezaFleteDocument/" + namePathDefault[namePathDefault.length - 1])));
                }
                Log.d("addUpdateFleteDocument", "File reverso path: " + fileReverse.getAbsolutePath());

                fileHashMap.put("file_reverse", fileReverse);
            }

            // The map keys, file and file_reverse, become the multipart field names in
            // buildMultipartRequest.
            ANRequest request = buildMultipartRequest(params, WebConstants.getInstance().URL_ADD_UPDATE_FLETE_DOCUMENT, fileHashMap);
            request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
                @Override
                public void onResponse(SuccessResponse response) {
                    super.onResponse(response);
                    completeListener.onResponse(response);
                }

                @Override
                public void onError(ANError anError) {
                    super.onError(anError);
                    completeListener.onError(anError);
                }
            });
        } catch (Exception e) {
            // Adding the message to "" turns a null message into the text null instead of
            // throwing.
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes one document by id. The raw SuccessResponse is passed on, so callers must check its
     * status themselves.
     */
    public void deleteFleteDocument(String documentId,
                                    ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("document_id", documentId);

        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_DELETE_FLETE_DOCUMENT);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * The vehicle id goes under the key flete_id, not vehicle_id as in the image and update calls.
     */
    public void deleteVehicle(String vehicleId, ParsedRequestListener<SuccessResponse> completeListener){
        HashMap<String, String> params = new HashMap<>();
        params.put("flete_id", vehicleId);

        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_DELETE_FLETE_VEHICLE);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Uploads one image as the part profile_pic with no text fields. The URI is turned into a file
     * path with no scheme check.
     */
    public void updateProfilePicture(Uri imageUri,
                                     ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, File> imagesMap = new HashMap<>();
        File file = new File(CommonUtils.getRealPathFromUri(imageUri));
        imagesMap.put("profile_pic", file);
        ANRequest request = buildMultipartRequest(params,
                WebConstants.getInstance().URL_UPDATE_PROFILE_PIC, imagesMap);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Posts the email with user_type 1. The listener gets the SuccessResponse whatever its status.
     */
    public void forgetPassword(String email, ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("user_type", "1");
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_FORGOT_PASSWORD);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Takes no parameters. The listener receives only the capacities list taken from
     * VehicleCapacityApi, with no status check.
     */
    public void getVehicleCapacities(ParsedRequestListener<List<VehicleCapacity>> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_GET_VEHICLE_CAPACITIES);
        request.getAsObject(VehicleCapacityApi.class, new ResponseHandler<VehicleCapacityApi>(dialog) {
            @Override
            public void onResponse(VehicleCapacityApi response) {
                super.onResponse(response);
                completeListener.onResponse(response.getCapacities());
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Unlike verifyOtp, this sends no user_type, only the email.
     */
    public void sendOtp(String email, ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_GET_OTP);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Sends the email, the code typed by the user and user_type 1. The SuccessResponse status
     * tells whether they matched.
     */
    public void verifyOtp(String email, String otp,
                          ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("otp", otp);
        params.put("user_type", "1");
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_VERIFY_OTP);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Sends the id of AppController.selectedRequest with published set to 1. The selected request
     * must be set, or getId fails.
     */
    public void publishRequest(ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("request_id", AppController.selectedRequest.getId());
        params.put("published", "1");
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_PUBLISH_REQUEST);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Sends every address and identity field of the given user in one post, each getter result
     * passed as it is.
     */
    public void updateProfile(User user, ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("full_name", user.getFullName());
        params.put("email", user.getEmail());
        params.put("phone", user.getPhone());
        params.put("country", user.getCountry());
        params.put("state", user.getState());
        params.put("municipality", user.getMunicipality());
        params.put("sector", user.getSector());
        params.put("street", user.getStreet());
        params.put("home_building", user.getHome_building());
        params.put("flat", user.getHome_building());
        params.put("portal_zone", user.getPortal_zone());
        params.put("apartment", user.getApartment());
        params.put("dob", user.getDob());
        params.put("id_code", user.getIdCode());
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_UPDATE_PROFILE);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Sets a request's status to the caller's string. This method does not check the value.
     */
    public void updateStatus(String requestId, String status,
                             ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("request_id", requestId);
        params.put("status", status);

        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_UPDATE_STATUS);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Same request_id and status fields as updateStatus, sent to the client-not-found status URL
     * instead.
     */
    public void clientNotFound(String requestId, String status,
                               ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("request_id", requestId);
        params.put("status", status);

        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_UPDATE_STATUS_CLIENT_NOT_FOUND);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Posts only the driver's working status. The driver's identity comes from the default
     * headers.
     */
    public void updateFleteWorkingStatus(String status,
                                         ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("status", status);
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_UPDATE_WORKING_STATUS);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Sets the status of one commerce location by its location_id.
     */
    public void updateCommerceStatus(String locationId, String status,
                                     ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("location_id", locationId);
        params.put("status", status);
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_UPDATE_COMMERCE_STATUS);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Accepts a commerce request by its id. The reply is passed on unchecked.
     */
    public void acceptCommerce(String requestId, ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("request_id", requestId);

        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_ACCEPT_COMMERCE);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Accepts an instant request by its id, through its own URL.
     */
    public void acceptInstant(String requestId, ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("request_id", requestId);

        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_ACCEPT_INSTANT_REQUEST);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Same single request_id field as acceptInstant, sent to the instant-opportunity URL.
     */
    public void acceptInstantOpportunity(String requestId, ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("request_id", requestId);

        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_ACCEPT_INSTANT_OPPORTUNITY_REQUEST);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Sends the fields of addFleteVehicle plus vehicle_id, to the same add-vehicle URL.
     * load_capacity is always the string 1. The vehicle capacity must be set, since its id is read
     * without a check.
     */
    public void updateFleteDetails(String vehicleId, FleteVehicles fleteVehicles,
                                   ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("vehicle_id", vehicleId);
        params.put("title", fleteVehicles.getTitle());
        params.put("brand", fleteVehicles.getBrand());
        params.put("model", fleteVehicles.getModel());
        params.put("load_capacity", "1");
        params.put("vehicle_capacity_id", fleteVehicles.getVehicleCapacity().getId());
        params.put("owner_name", fleteVehicles.getOwnerName());
        params.put("owner_surname", fleteVehicles.getOwnerSurname());
        params.put("phone", fleteVehicles.getPhone());
        params.put("owner_email_address", fleteVehicles.getOwnerEmail());
        params.put("color", fleteVehicles.getColor());
        params.put("serial_no", fleteVehicles.getSerialNo());
        params.put("serial_motor", fleteVehicles.getSerialMotor());
        params.put("year", fleteVehicles.getYear());
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_ADD_FLETE_VEHICLE);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Same fields as updateFleteDetails without vehicle_id, so the vehicle is identified only by
     * its details.
     */
    public void addFleteVehicle(FleteVehicles fleteVehicles,
                                ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("title", fleteVehicles.getTitle());
        params.put("brand", fleteVehicles.getBrand());
        params.put("model", fleteVehicles.getModel());
        params.put("load_capacity", "1");
        params.put("vehicle_capacity_id", fleteVehicles.getVehicleCapacity().getId());
        params.put("owner_name", fleteVehicles.getOwnerName());
        params.put("owner_surname", fleteVehicles.getOwnerSurname());
        params.put("phone", fleteVehicles.getPhone());
        params.put("owner_email_address", fleteVehicles.getOwnerEmail());
        params.put("color", fleteVehicles.getColor());
        params.put("serial_no", fleteVehicles.getSerialNo());
        params.put("serial_motor", fleteVehicles.getSerialMotor());
        params.put("year", fleteVehicles.getYear());
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_ADD_FLETE_VEHICLE);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Unwraps the vehicle list from FleteVehicleListApi and passes it on without a status check.
     */
    public void getFleteVehicles(ParsedRequestListener<List<FleteVehicles>> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_GET_FLETE_VEHICLES);
        request.getAsObject(FleteVehicleListApi.class, new ResponseHandler<FleteVehicleListApi>(dialog) {
            @Override
            public void onResponse(FleteVehicleListApi response) {
                super.onResponse(response);
                completeListener.onResponse(response.getResponse());
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Filters documents by the caller's document_type and passes on the unwrapped list.
     */
    public void getFleteDocuments(String docType, ParsedRequestListener<List<DocumentInfo>> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("document_type", docType);
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_GET_FLETE_DOCUMENTS);
        request.getAsObject(DocumentListApi.class, new ResponseHandler<DocumentListApi>(dialog) {
            @Override
            public void onResponse(DocumentListApi response) {
                super.onResponse(response);
                completeListener.onResponse(response.getResponse());
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    public void addVehicleImages(String vehicleId, List<Uri> images,
                                 ParsedRequestListener<VehicleImagesListResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("vehicle_id", vehicleId);
        List<File> imageList = new ArrayList<>();
        File file;

        // Only local files are uploaded
        for (Uri uri : images) {
            // The scheme is tested for null first, because a URI without a scheme returns null and
            // calling equals on it would throw.
            if (uri.getScheme() != null && uri.getScheme().equals("file")) {
                file = new File(CommonUtils.getRealPathFromUri(uri));
                imageList.add(file);
            }
        }

        ANRequest request = buildMultiFileMultipartRequest(params, WebConstants.getInstance().URL_ADD_VEHICLE_IMAGES, "image[]", imageList);
        request.getAsObject(VehicleImagesListResponse.class, new ResponseHandler<VehicleImagesListResponse>(dialog) {
            @Override
            public void onResponse(VehicleImagesListResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Same filter, field name and URL as addVehicleImages, but the reply is read as a plain
     * SuccessResponse.
     */
    public void addVehicleDocumentImages(String vehicleId, List<Uri> images,
                                 ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("vehicle_id", vehicleId);
        List<File> imageList = new ArrayList<>();
        File file;

        for (Uri uri : images) {
            if (uri.getScheme() != null && uri.getScheme().equals("file")) {
                file = new File(CommonUtils.getRealPathFromUri(uri));
                imageList.add(file);
            }
        }

        ANRequest request = buildMultiFileMultipartRequest(params, WebConstants.getInstance().URL_ADD_VEHICLE_IMAGES, "image[]", imageList);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Single-URI form of addVehicleDocumentImages. A URI that is not a file leaves the list empty,
     * and the request with vehicle_id is still sent.
     */
    public void addVehicleImage(String vehicleId, Uri image,
                                ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("vehicle_id", vehicleId);
        List<File> imageList = new ArrayList<>();
        File file;

        if (image.getScheme() != null && image.getScheme().equals("file")) {
            file = new File(CommonUtils.getRealPathFromUri(image));
            imageList.add(file);
        }

        ANRequest request = buildMultiFileMultipartRequest(params, WebConstants.getInstance().URL_ADD_VEHICLE_IMAGES, "image[]", imageList);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Replaces one stored image by its id. The new file is sent as the part file, with no scheme
     * filter.
     */
    public void updateVehicleImage(String vehicleImageId, Uri imageUri,
                                   ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("vehicle_image_id", vehicleImageId);
        HashMap<String, File> imagesMap = new HashMap<>();
        File file = new File(CommonUtils.getRealPathFromUri(imageUri));
        imagesMap.put("file", file);
        ANRequest request = buildMultipartRequest(params,
                WebConstants.getInstance().URL_UPDATE_VEHICLE_IMAGES, imagesMap);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Deletes one stored image by its id. No file is sent.
     */
    public void deleteVehicleImage(String vehicleImageId,
                                   ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("vehicle_image_id", vehicleImageId);
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_DELETE_VEHICLE_IMAGES);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Always posts status 1; this method cannot send any other value.
     */
    public void acceptTerms(ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("status", "1");
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_UPDATE_TERMS_STATUS);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Sends the old and new password side by side. Any check on the old one is left to the
     * server's status.
     */
    public void changePassword(String oldPassword, String newPassword,
                               ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("old_password", oldPassword);
        params.put("new_password", newPassword);

        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_CHANGE_PASSWORD);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Lists accepted requests for the logged-in user, who must exist, since getId is called
     * without a check. isPrevious true sends date_search 0, and false sends 1. Latitude and
     * longitude come from the user when set. When either is null or empty, the static value in
     * AppController, which updateLocation writes, is used instead: a user latitude that is empty
     * and an AppController.latitude of 40.5 send 40.5.
     */
    public void getRequestList(boolean isPrevious, ParsedRequestListener<List<Request>> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("flete_uid", AppController.getLoggedInUser().getId());
        params.put("is_accepted", "1");
        params.put("date_search", (isPrevious ? "0" : "1"));
        params.put("latitude", ((AppController.getLoggedInUser().getLatitude() != null) && !TextUtils.isEmpty(AppController.getLoggedInUser().getLatitude()))
                ? AppController.getLoggedInUser().getLatitude() : String.valueOf(AppController.latitude));
        params.put("longitude", ((AppController.getLoggedInUser().getLongitude() != null) && !TextUtils.isEmpty(AppController.getLoggedInUser().getLongitude()))
                ? AppController.getLoggedInUser().getLongitude() : String.valueOf(AppController.longitude));
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_REQUEST_LIST);
        request.getAsObject(RequestListApi.class, new ResponseHandler<RequestListApi>(dialog) {
            @Override
            public void onResponse(RequestListApi response) {
                super.onResponse(response);
                completeListener.onResponse(response.getResponse());
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * date_time is the device's current date as yyyy-MM-dd, with no time part. Coordinates use the
     * same fallback as getRequestList. Unlike getRequestList, no flete_uid is sent, and the
     * listener gets the whole RequestListApi.
     */
    public void getWorkingTrip(ParsedRequestListener<RequestListApi> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("is_accepted", "1");
        params.put("latitude", ((AppController.getLoggedInUser().getLatitude() != null) && !TextUtils.isEmpty(AppController.getLoggedInUser().getLatitude()))
                ? AppController.getLoggedInUser().getLatitude() : String.valueOf(AppController.latitude));
        params.put("longitude", ((AppController.getLoggedInUser().getLongitude() != null) && !TextUtils.isEmpty(AppController.getLoggedInUser().getLongitude()))
                ? AppController.getLoggedInUser().getLongitude() : String.valueOf(AppController.longitude));
        params.put("date_time", DateTimeUtils.formatWithPattern(new Date(), "yyyy-MM-dd"));
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_WORKING_TRIP_LIST);
        request.getAsObject(RequestListApi.class, new ResponseHandler<RequestListApi>(dialog) {
            @Override
            public void onResponse(RequestListApi response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Sends the logged-in user's id as flete_uid, so a user must be logged in. The whole
     * ProfitListApi is passed on.
     */
    public void getBalanceFleter(ParsedRequestListener<ProfitListApi> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("flete_uid", AppController.getLoggedInUser().getId());
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_BALANCE_FLETER);
        request.getAsObject(ProfitListApi.class, new ResponseHandler<ProfitListApi>(dialog) {
            @Override
            public void onResponse(ProfitListApi response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * notifyUser and shouldSave are both the string true. The whole map is logged at error level
     * under TAG before sending.
     */
    public void confirmPackages(String requestId, String packages,
                                ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("request_id", requestId);
        params.put("packages", packages);
        params.put("notifyUser", "true");
        params.put("shouldSave", "true");
        Log.e(TAG, "params-->" + params);
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_UPDATE_REQUEST_PACKAGES);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Same URL as confirmPackages, but shouldSave is false and sendResponse is true, and the reply
     * is parsed as a PackageListResponse. notifyUser follows the argument: false becomes the
     * string false.
     */
    public void confirmPackagesAndGetResponse(boolean notifyUser, String requestId, String packages,
                                              ParsedRequestListener<PackageListResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("request_id", requestId);
        params.put("packages", packages);
        params.put("notifyUser", String.valueOf(notifyUser));
        params.put("shouldSave", "false");
        params.put("sendResponse", "true");

        Log.e(TAG, "params-->" + params);
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_UPDATE_REQUEST_PACKAGES);
        request.getAsObject(PackageListResponse.class, new ResponseHandler<PackageListResponse>(dialog) {
            @Override
            public void onResponse(PackageListResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Sends is_accepted 0 and date_search 1, with the logged-in user's id and the same coordinate
     * fallback as getRequestList. The listener gets the whole RequestListApi.
     */
    public void getOpportunityList(ParsedRequestListener<RequestListApi> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("flete_uid", AppController.getLoggedInUser().getId());
        params.put("is_accepted", "0");
        params.put("date_search", "1");
        params.put("latitude", ((AppController.getLoggedInUser().getLatitude() != null) && !TextUtils.isEmpty(AppController.getLoggedInUser().getLatitude()))
                ? AppController.getLoggedInUser().getLatitude() : String.valueOf(AppController.latitude));
        params.put("longitude", ((AppController.getLoggedInUser().getLongitude() != null) && !TextUtils.isEmpty(AppController.getLoggedInUser().getLongitude()))
                ? AppController.getLoggedInUser().getLongitude() : String.valueOf(AppController.longitude));
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_REQUEST_LIST_OPPORTUNITY);
        request.getAsObject(RequestListApi.class, new ResponseHandler<RequestListApi>(dialog) {
            @Override
            public void onResponse(RequestListApi response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Fetches the messages between the current user and toUid for one request, and passes on the
     * unwrapped list.
     */
    public void getMessageList(String toUid, String request_id,
                               ParsedRequestListener<List<Message>> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("to_uid", toUid);
        params.put("request_id", request_id);
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_MESSAGE_LIST);
        request.getAsObject(MessageListApi.class, new ResponseHandler<MessageListApi>(dialog) {
            @Override
            public void onResponse(MessageListApi response) {
                super.onResponse(response);
                completeListener.onResponse(response.getResponse());
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * There is no listener, so the caller learns nothing about success or failure. Nothing is sent
     * without a logged-in user.
     */
    public void sendMessage(String toUid, String message, String request_id) {
        if (AppController.getLoggedInUser() != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("to_uid", toUid);
            params.put("text", message);
            params.put("request_id", request_id);
            ANRequest request = buildRequest(params, WebConstants.getInstance().URL_MESSAGE_SEND);
            request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
                @Override
                public void onResponse(SuccessResponse response) {
                    super.onResponse(response);
                }

                @Override
                public void onError(ANError anError) {
                    super.onError(anError);
                }
            });
        }
    }

    /**
     * category_id is fixed at 2, and lang is the device locale's language code, for example es.
     */
    public void getSuggestionList(ParsedRequestListener<List<ChatSuggestion>> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        Locale locale = AppController.getInstance().getResources().getConfiguration().locale;
        params.put("category_id", "2");
        params.put("lang", locale.getLanguage());
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_TEMPLATE_LIST);
        request.getAsObject(ChatSuggestionListApi.class, new ResponseHandler<ChatSuggestionListApi>(dialog) {
            @Override
            public void onResponse(ChatSuggestionListApi response) {
                super.onResponse(response);
                completeListener.onResponse(response.getResponse());
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Always filters by status 0 and passes on the unwrapped budget list.
     */
    public void getBudgetList(ParsedRequestListener<List<Budget>> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("status", "0");
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_BUDGET_LIST);
        request.getAsObject(BudgetListApi.class, new ResponseHandler<BudgetListApi>(dialog) {
            @Override
            public void onResponse(BudgetListApi response) {
                super.onResponse(response);
                completeListener.onResponse(response.getResponse());
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }


    /**
     * Fetches label print data for a request code and passes the whole LabelPrintResponse to the
     * listener.
     */
    public void getLabelPrintZebra(String request_code,
                                   ParsedRequestListener<LabelPrintResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("request_code", request_code);
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_GET_LABEL_PRINT_ZEBRA);
        request.getAsObject(LabelPrintResponse.class, new ResponseHandler<LabelPrintResponse>(dialog) {
            @Override
            public void onResponse(LabelPrintResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Both ids come from AppController.selectedBudget, so that budget and its request must be set.
     */
    public void acceptBudget(ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("budget_id", AppController.selectedBudget.getId());
        params.put("request_id", AppController.selectedBudget.getRequest().getId());
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_BUDGET_ACCEPT);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Only the selected budget's id is sent, not its request id as in acceptBudget.
     */
    public void rejectBudget(ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("budget_id", AppController.selectedBudget.getId());
        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_BUDGET_REJECT);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * The parameter order puts longitude first. The coordinates are stored in AppController before
     * anything else, even with no logged-in user; the list calls fall back on those values.
     */
    public void updateLocation(double longitude, double latitude, double altitude) {
        AppController.latitude = latitude;
        AppController.longitude = longitude;
        if (AppController.getLoggedInUser() != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("latitude", String.valueOf(latitude));
            params.put("longitude", String.valueOf(longitude));
            params.put("altitude", String.valueOf(altitude));
            ANRequest request = buildRequest(params, WebConstants.getInstance().URL_UPDATE_LOCATION);
            request.getAsObject(UpdateLocationResponse.class, new ResponseHandler<UpdateLocationResponse>(dialog) {
                @Override
                public void onResponse(UpdateLocationResponse response) {
                    // On a true status the logged-in user is read again at callback time and
                    // null-checked. The country name is set from the response's country code, and
                    // the user is updated and saved as its toString form under the key user.
                    // super.onResponse runs only after these steps, unlike in the other handlers.
                    if (response.isStatus()) {
                        User user = AppController.getLoggedInUser();
                        if (user != null) {
                            AppController.getInstance().setCountryName(response.getResponse().getCountryCode());
                            user.setLatitude(String.valueOf(latitude));
                            user.setLongitude(String.valueOf(longitude));
                            user.setAltitude(String.valueOf(altitude));
                            Preferences.getInstance().put(context, "user", user.toString());
                        }
                    }
                    super.onResponse(response);
                }

                @Override
                public void onError(ANError anError) {
                    super.onError(anError);
                }
            });
        }
    }

    /**
     * Uses the cached GET builder and a raw JSON listener instead of a ResponseHandler, so it
     * closes the shared dialog itself. The listener gets only the string under the key response.
     * If that key is missing, getString throws, the trace is printed and the listener is not
     * called.
     */
    public void getRoute(String requestId, ParsedRequestListener<String> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("request_id", requestId);
        ANRequest request = buildRequestWithCache(params, WebConstants.getInstance().URL_GET_REQUEST_ROUTE);
        request.getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String data = response.getString("response");
                    completeListener.onResponse(data);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reads the static dialog when the reply arrives, so it closes whichever dialog
                // the latest getInstance call built.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(ANError error) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                completeListener.onError(error);
            }
        });
    }

    /**
     * The amount is sent as the caller's string, with no parsing or formatting here.
     */
    public void sendBudget(String requestId, String amount, ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("request_id", requestId);
        params.put("amount", amount);

        ANRequest request = buildRequest(params, WebConstants.getInstance().URL_SEND_BUDGET);
        request.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>(dialog) {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Builds a form-encoded POST: params become body fields and the headers come from
     * getDefaultHeaders. Each request gets a new OkHttp client with a BODY-level logging
     * interceptor and the read timeout.
     */
    private ANRequest buildRequest(HashMap<String, String> params, String url) {
        HashMap<String, String> headers = getDefaultHeaders();

        FirebaseLoggingInterceptor interceptor = new FirebaseLoggingInterceptor();
        interceptor.setLevel(FirebaseLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();

        return AndroidNetworking.post(url)
                .addBodyParameter(params)
                .addHeaders(headers)
                .setOkHttpClient(client)
                .setPriority(Priority.HIGH)
                .build();
    }

    /**
     * Builds a GET with params as query fields; getRoute is its caller here. The client has a disk
     * cache of 50 * 1024 * 1024 = 52,428,800 bytes in cacheDir/http-cache. It adds a
     * CacheInterceptor as a network interceptor and the BODY-level logger as an application
     * interceptor. Each call creates a new Cache object for the same folder.
     */
    private ANRequest buildRequestWithCache(HashMap<String, String> params, String url) {
        long SIZE_OF_CACHE = 50 * 1024 * 1024; // 50 MB
        File httpCacheDirectory = new File(AppController.getInstance().getCacheDir(), "http-cache");
        Cache cache = new Cache(httpCacheDirectory, SIZE_OF_CACHE);

        FirebaseLoggingInterceptor interceptor = new FirebaseLoggingInterceptor();
        interceptor.setLevel(FirebaseLoggingInterceptor.Level.BODY);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(new CacheInterceptor())
                .addInterceptor(interceptor)
                .cache(cache)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();

        HashMap<String, String> headers = getDefaultHeaders();
        return AndroidNetworking.get(url)
                .addQueryParameter(params)
                .setOkHttpClient(okHttpClient)
                .addHeaders(headers)
                .setPriority(Priority.HIGH)
                .build();
    }

    /**
     * Builds a multipart upload where every file shares one field name, such as image[], and
     * params become text parts. Logging here is at BASIC level, not BODY.
     */
    private ANRequest buildMultiFileMultipartRequest(HashMap<String, String> params, String url,
                                                     String fileParam, List<File> files) {
        HashMap<String, String> headers = getDefaultHeaders();

        FirebaseLoggingInterceptor interceptor = new FirebaseLoggingInterceptor();
        interceptor.setLevel(FirebaseLoggingInterceptor.Level.BASIC);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();

        return AndroidNetworking.upload(url)
                .addMultipartFileList(fileParam, files)
                .addHeaders(headers)
                .setOkHttpClient(client)
                .addMultipartParameter(params)
                .setPriority(Priority.HIGH)
                .build();
    }

    /**
     * Builds a multipart upload where each map key names its own file part, for example file and
     * file_reverse. It uses the same BASIC-level logger and read timeout as the multi-file
     * builder.
     */
    private ANRequest buildMultipartRequest(HashMap<String, String> params, String url, HashMap<String, File> files) {
        HashMap<String, String> headers = getDefaultHeaders();

        FirebaseLoggingInterceptor interceptor = new FirebaseLoggingInterceptor();
        interceptor.setLevel(FirebaseLoggingInterceptor.Level.BASIC);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();

        return AndroidNetworking.upload(url)
                .addMultipartParameter(params)
                .addHeaders(headers)
                .setOkHttpClient(client)
                .addMultipartFile(files)
                .setPriority(Priority.HIGH)
                .build();
    }

    /**
     * Built fresh for every request, so the language, device id and login state are read at send
     * time. Authorization and uid are added only when a user is logged in; before login a request
     * carries only the app and device headers. With locale es, both Accept-Language and
     * device_lang are es.
     */
    private HashMap<String, String> getDefaultHeaders() {
        Locale locale = AppController.getInstance().getResources().getConfiguration().locale;
        String androidId = Settings.Secure.getString(AppController.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept-Language", locale.getLanguage());
        headers.put("app_id", "com.albeza.flete");
        headers.put("version_code", String.valueOf(23));
        // version_code 23 is the same number updateToken sends as app_version.
        headers.put("version_name", "0.0.23");
        headers.put("device_id", androidId);
        headers.put("device_name", CommonUtils.getDeviceName());
        headers.put("device_type", "0");
        headers.put("device_lang", locale.getLanguage());
        if (AppController.getLoggedInUser() != null) {
            headers.put("Authorization", "Bearer " + AppController.getLoggedInUser().getToken());
        }
        if (AppController.getLoggedInUser() != null) {
            headers.put("uid", AppController.getLoggedInUser().getId());
        }
        return headers;
    }

    /**
     * Prices packages for the first location of the selected request, using its start and end
     * countries, the end service coordinates and the delivery type. Like addRequest, it posts the
     * request as a sticky event first. The local is named request, so the network request is
     * called anRequest.
     */
    public void getPackagePrices(ParsedRequestListener<PackageListApi> completeListener) {
        Request request = AppController.selectedRequest;
        GlobalBus.getBus().postSticky(new EventRequestSelected(request));
        RequestLocation location = request.getRequestLocation().get(0);
        HashMap<String, String> params = new HashMap<>();
        params.put("start_country", location.getStartCountry());
        params.put("end_country", location.getEndCountry());
        params.put("end_latitude", location.getEndLatitudeService());
        params.put("end_longitude", location.getEndLongitudeService());
        params.put("type_of_delivery", request.getTypeOfDelivery());
        ANRequest anRequest = buildRequest(params, WebConstants.getInstance().URL_GET_PACKAGE_PRICE);
        anRequest.getAsObject(PackageListApi.class, new ResponseHandler<PackageListApi>(dialog) {
            @Override
            public void onResponse(PackageListApi response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Throws AssertionError before sending anything when no user is logged in. The country is the
     * user's country code, or ES when that is null.
     */
    public void getTypesDocumentDriver(ParsedRequestListener<TypeDocumentDriverResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();

        User user = AppController.getLoggedInUser();
        if (user == null) {
            throw new AssertionError();
        }

        String country;
        if (user.getCountryCode() != null) {
            country = user.getCountryCode();
        } else {
            country = "ES";
        }

        params.put("country", country);

        ANRequest anRequest = buildRequest(params, WebConstants.getInstance().URL_FLETE_TYPE_DOCUMNET);
        anRequest.getAsObject(TypeDocumentDriverResponse.class, new ResponseHandler<TypeDocumentDriverResponse>(dialog) {
            @Override
            public void onResponse(TypeDocumentDriverResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * Same user check and ES default as getTypesDocumentDriver, sent to the pending-documents URL.
     */
    public void getDocumentDriverPending(ParsedRequestListener<TypeDocumentDriverResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();

        User user = AppController.getLoggedInUser();
        if (user == null) {
            throw new AssertionError();
        }

        String country;
        if (user.getCountryCode() != null) {
            country = user.getCountryCode();
        } else {
            country = "ES";
        }

        params.put("country", country);

        ANRequest anRequest = buildRequest(params, WebConstants.getInstance().URL_FLETE_DOCUMNET_PENDING);
        anRequest.getAsObject(TypeDocumentDriverResponse.class, new ResponseHandler<TypeDocumentDriverResponse>(dialog) {
            @Override
            public void onResponse(TypeDocumentDriverResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }

    /**
     * The one ResponseHandler here built without the dialog, so the shared progress dialog is not
     * handed to it.
     */
    public void isFleteApproved(ParsedRequestListener<SuccessResponse> completeListener) {
        HashMap<String, String> params = new HashMap<>();

        ANRequest anRequest = buildRequest(params, WebConstants.getInstance().URL_FLETE_IS_APPROVED);
        anRequest.getAsObject(SuccessResponse.class, new ResponseHandler<SuccessResponse>() {
            @Override
            public void onResponse(SuccessResponse response) {
                super.onResponse(response);
                completeListener.onResponse(response);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                completeListener.onError(anError);
            }
        });
    }
}
