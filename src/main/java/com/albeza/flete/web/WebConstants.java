/*
 * Builds the backend API's endpoint URLs by appending fixed paths to a base URL, which comes from
 * the "server" preference or a built-in default. The URL strings are package-private instance
 * fields, so they are filled in when getInstance constructs an instance, and each initializer
 * calls getApiUrl separately. The public statics customize_key and TERMS_URL are fixed when the
 * class loads and do not depend on the preference. getServerUrl exposes the base URL itself to
 * other packages.
 */
package com.albeza.flete.web;

import com.albeza.flete.AppController;
import com.albeza.flete.utils.Preferences;

public class WebConstants {


    public static final String customize_key = "YOUR_CUSTOMIZE_KEY";


    /**
     * Paths have no leading slash, so they rely on the base ending in '/'. The default does, so
     * base plus "users/login" ends in "Api/users/login". A stored server value without a trailing
     * slash would run its last segment into the path.
     */
    String URL_LOGIN = getApiUrl() + "users/login";
    String URL_AUTH = getApiUrl() + "users/authenticate";
    String URL_FORGOT_PASSWORD = getApiUrl() + "users/forget_password";
    String URL_SIGN_UP = getApiUrl() + "users/signup";
    String URL_VERIFY_OTP = getApiUrl() + "users/verify_email";
    String URL_GET_OTP = getApiUrl() + "users/get_otp";
    String URL_GET_CONFIG = getApiUrl() + "AppConfiguration/get";
    String URL_CHANGE_PASSWORD = getApiUrl() + "users/change_password";
    String URL_REQUEST_LIST = getApiUrl() + "request/request_list";
    String URL_REQUEST_LIST_OPPORTUNITY = getApiUrl() + "request/request_list_opportunity";
    String URL_WORKING_TRIP_LIST = getApiUrl() + "request/request_working_list";
    String URL_BALANCE_FLETER = getApiUrl() + "users/getBalanceFleter";
    String URL_UPDATE_REQUEST_PACKAGES = getApiUrl() + "request/updateRequestPackages";
    String URL_CONFIRM_PACKAGES_DRIVER = getApiUrl() + "request/confirmPackagesDriver";
    String URL_GET_VEHICLE_CAPACITIES = getApiUrl() + "vehicle/getCapacities";
    String URL_GET_FLETE_VEHICLES = getApiUrl() + "flete/getFleteVehicles";
    String URL_ADD_REQUEST = getApiUrl() + "request/addnew";
    String URL_ADD_UPDATE_FLETE_DOCUMENT = getApiUrl() + "flete/addUpdateFleteDocument";
    String URL_DELETE_FLETE_DOCUMENT = getApiUrl() + "flete/deleteFleteDocument";
    String URL_DELETE_FLETE_VEHICLE = getApiUrl() + "flete/deleteFleteVehicle";
    String URL_GET_FLETE_DOCUMENTS = getApiUrl() + "flete/getFleteDocuments";
    String URL_FLETE_TYPE_DOCUMNET = getApiUrl() + "flete/getTypeDocuments";
    String URL_FLETE_DOCUMNET_PENDING = getApiUrl() + "flete/getDocumentsDriverPending";
    String URL_FLETE_IS_APPROVED = getApiUrl() + "flete/isApproved";
    String URL_ADD_REQUEST_IMAGES = getApiUrl() + "request/add_images";
    String URL_GET_REQUEST_ROUTE = getApiUrl() + "request/getRequestRoute";
    String URL_BUDGET_LIST = getApiUrl() + "budget/getAllSentBudget";
    String URL_BUDGET_ACCEPT = getApiUrl() + "budget/accept";
    String URL_BUDGET_REJECT = getApiUrl() + "budget/rejectBudget";
    String URL_UPDATE_PROFILE = getApiUrl() + "users/update_profile";
    String URL_UPDATE_TERMS_STATUS = getApiUrl() + "users/terms_status";
    String URL_UPDATE_TOKEN = getApiUrl() + "users/update_token";
    String URL_LOGOUT = getApiUrl() + "users/logout";
    String URL_UPDATE_PROFILE_PIC = getApiUrl() + "users/change_profile_pic";
    String URL_UPDATE_LOCATION = getApiUrl() + "users/update_location";
    String URL_SEND_BUDGET = getApiUrl() + "budget/send";
    String URL_UPDATE_REQUEST = getApiUrl() + "request/updateRequest";
    String URL_DRIVER_RESCHEDULE_REQUEST = getApiUrl() + "request/driver_reschedule_request";
    String URL_UPDATE_FLETE_DETAILS = getApiUrl() + "flete/updateFleteDetails";
    String URL_ADD_FLETE_VEHICLE = getApiUrl() + "flete/addFleteVehicle";
    String URL_ADD_VEHICLE_IMAGES = getApiUrl() + "flete/addFleteVehicleImages";
    String URL_UPDATE_VEHICLE_IMAGES = getApiUrl() + "flete/updateFleteVehicleImage";
    String URL_DELETE_VEHICLE_IMAGES = getApiUrl() + "flete/deleteFleteVehicleImage";
    String URL_PUBLISH_REQUEST = getApiUrl() + "request/isPublished";
    String URL_UPDATE_STATUS = getApiUrl() + "request/status";
    String URL_UPDATE_STATUS_CLIENT_NOT_FOUND = getApiUrl() + "request/status_client_not_found";
    String URL_UPDATE_COMMERCE_STATUS = getApiUrl() + "request/updateCommerceStatus";
    String URL_ACCEPT_COMMERCE = getApiUrl() + "request/acceptCommerce";
    String URL_ACCEPT_INSTANT_REQUEST = getApiUrl() + "request/acceptInstantRequest";
    String URL_ACCEPT_INSTANT_OPPORTUNITY_REQUEST = getApiUrl() + "request/acceptInstantRequestOpportunity";
    String URL_VIEW_PROFILE = getApiUrl() + "users/viewProfile";
    String URL_VIEW_REQUEST = getApiUrl() + "request/viewRequest";
    String URL_VIEW_BUDGET = getApiUrl() + "budget/viewBudget";
    String URL_MESSAGE_LIST = getApiUrl() + "message/get_list";
    String URL_TEMPLATE_LIST = getApiUrl() + "message/getTemplates";
    String URL_MESSAGE_SEND = getApiUrl() + "message/send";
    String URL_UPDATE_WORKING_STATUS = getApiUrl() + "flete/updateStatus";
    String URL_GET_PACKAGE_PRICE = getApiUrl() + "packageRates/getPackagePrices";
    String URL_GET_LABEL_PRINT_ZEBRA = getApiUrl() + "logistics/getlabelsZebra";
    /**
     * Same endpoint name as URL_GET_PACKAGE_PRICE, but under packagePrice rather than
     * packageRates.
     */
    String URL_GET_PACKAGE_PRICE_OLD = getApiUrl() + "packagePrice/getPackagePrices";
    /**
     * Static and absolute, so unlike the endpoints above it ignores the server preference.
     */
    public static final String TERMS_URL = "https://www.logisticsco.example/politica-privacidad/";

    // Base API URL, overridable through the "server" preference
    private static String getApiUrl() {
        // Reads the preference on every call through the AppController application context, so
        // each field initializer above does its own lookup.
        return Preferences.getGlobalInstance().getValue(AppController.getInstance(),"server","https://app.logisticsco.example/Api/");
    }

    /**
     * Returns the same value as getApiUrl, but is public and static for callers outside this
     * class.
     */
    public static String getServerUrl() {
        return Preferences.getGlobalInstance().getValue(AppController.getInstance(),"server","https://app.logisticsco.example/Api/");
    }

    /**
     * Creates a fresh instance on each call, so the URL fields re-read the current server
     * preference. An instance that is kept keeps the URLs it was built with, even if the
     * preference changes later.
     */
    public static WebConstants getInstance() {
        return new WebConstants();
    }

}
