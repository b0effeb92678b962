package com.albeza.flete;

public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }

    public static int cropAspectRatioX = 0x7f0301b1;

    public static int cropAspectRatioY = 0x7f0301b2;

    public static int cropAutoZoomEnabled = 0x7f0301b3;

    public static int cropBackgroundColor = 0x7f0301b4;

    public static int cropBorderCornerColor = 0x7f0301b5;

    public static int cropBorderCornerLength = 0x7f0301b6;

    public static int cropBorderCornerOffset = 0x7f0301b7;

    public static int cropBorderCornerThickness = 0x7f0301b8;

    public static int cropBorderLineColor = 0x7f0301b9;

    public static int cropBorderLineThickness = 0x7f0301ba;

    public static int cropFixAspectRatio = 0x7f0301be;

    public static int cropFlipHorizontally = 0x7f0301bf;

    public static int cropFlipVertically = 0x7f0301c0;

    public static int cropGuidelines = 0x7f0301c1;

    public static int cropGuidelinesColor = 0x7f0301c2;

    public static int cropGuidelinesThickness = 0x7f0301c3;

    public static int cropInitialCropWindowPaddingRatio = 0x7f0301c4;

    public static int cropMaxCropResultHeightPX = 0x7f0301c5;

    public static int cropMaxCropResultWidthPX = 0x7f0301c6;

    public static int cropMaxZoom = 0x7f0301c7;

    public static int cropMinCropResultHeightPX = 0x7f0301c8;

    public static int cropMinCropResultWidthPX = 0x7f0301c9;

    public static int cropMinCropWindowHeight = 0x7f0301ca;

    public static int cropMinCropWindowWidth = 0x7f0301cb;

    public static int cropMultiTouchEnabled = 0x7f0301cc;

    public static int cropSaveBitmapToInstanceState = 0x7f0301cd;

    public static int cropScaleType = 0x7f0301ce;

    public static int cropShape = 0x7f0301cf;

    public static int cropShowCropOverlay = 0x7f0301d0;

    public static int cropShowProgressBar = 0x7f0301d2;

    public static int cropSnapRadius = 0x7f0301d3;

    public static int cropTouchRadius = 0x7f0301d4;
  }

  public static final class color {
    private color() {
    }

    public static int black = 0x7f050021;

    public static int blue = 0x7f050022;

    public static int calenderBackColor = 0x7f050032;

    public static int colorAccent = 0x7f050039;

    public static int colorAccent2 = 0x7f05003a;

    public static int colorPrimary = 0x7f05003b;

    public static int colorPrimaryDark = 0x7f05003c;

    public static int currentServices = 0x7f050059;

    public static int disableButtonColor = 0x7f050087;

    public static int gray_100 = 0x7f050090;

    public static int green_100 = 0x7f050093;

    public static int green_50 = 0x7f050094;

    public static int grey = 0x7f050095;

    public static int ic_flag_finish_background = 0x7f050098;

    public static int ic_launcher_background = 0x7f050099;

    public static int ic_launcher_play_store_background = 0x7f05009a;

    public static int ic_launcher_playstore_background = 0x7f05009b;

    public static int light_blue = 0x7f05009e;

    public static int purple_200 = 0x7f050364;

    public static int purple_500 = 0x7f050365;

    public static int purple_700 = 0x7f050366;

    public static int quantum_yellow50 = 0x7f0504b4;

    public static int status_cancelled = 0x7f0504c6;

    public static int status_completed = 0x7f0504c7;

    public static int status_hub_destine = 0x7f0504c8;

    public static int status_hub_origin = 0x7f0504c9;

    public static int status_in_route_destine = 0x7f0504ca;

    public static int status_international_traffic = 0x7f0504cb;

    public static int status_loaded = 0x7f0504cc;

    public static int status_pending = 0x7f0504cd;

    public static int status_started = 0x7f0504ce;

    public static int status_unloaded = 0x7f0504cf;

    public static int stop_orange = 0x7f0504d0;

    public static int stop_red = 0x7f0504d1;

    public static int teal_200 = 0x7f0504db;

    public static int teal_700 = 0x7f0504dc;

    public static int textColor = 0x7f0504de;

    public static int titleColor = 0x7f0504e0;

    public static int ucrop_color_statusbar = 0x7f0504f4;

    public static int ucrop_color_toolbar = 0x7f0504f5;

    public static int unselected_indicator = 0x7f0504ff;

    public static int white = 0x7f050501;
  }

  public static final class dimen {
    private dimen() {
    }

    public static int activity_horizontal_margin = 0x7f060051;

    public static int activity_vertical_margin = 0x7f060052;

    public static int corner_radius = 0x7f060075;

    public static int fab_margin = 0x7f0600ad;

    public static int five = 0x7f0600bd;

    public static int input_label_horizontal_spacing = 0x7f0600cb;

    public static int input_label_vertical_spacing = 0x7f0600cc;

    public static int margin_10 = 0x7f060255;

    public static int margin_2 = 0x7f060256;

    public static int margin_20 = 0x7f060257;

    public static int margin_5 = 0x7f060258;

    public static int nav_header_height = 0x7f060366;

    public static int one_twenty = 0x7f060376;

    public static int padding_large = 0x7f060377;

    public static int padding_medium = 0x7f060378;

    public static int padding_small = 0x7f060379;

    public static int text_margin = 0x7f060390;

    public static int text_size_large = 0x7f060391;

    public static int text_size_medium = 0x7f060392;

    public static int text_size_small = 0x7f060393;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int active_dot = 0x7f070077;

    public static int assignment = 0x7f07007d;

    public static int billete_200_euros = 0x7f070080;

    public static int boximage = 0x7f070082;

    public static int button_bakground = 0x7f07008b;

    public static int button_rounded_accent_color = 0x7f07008c;

    public static int button_rounded_primary = 0x7f07008d;

    public static int cancel = 0x7f07008e;

    public static int car_selection = 0x7f07008f;

    public static int card_background = 0x7f070090;

    public static int card_id = 0x7f070091;

    public static int albeza_logo = 0x7f070092;

    public static int chat_received_bg = 0x7f070094;

    public static int chat_sent_bg = 0x7f070095;

    public static int chat_suggestion_bg = 0x7f070096;

    public static int chet_bg_round = 0x7f070097;

    public static int circular_button_bg = 0x7f070098;

    public static int dashed_border = 0x7f0700c3;

    public static int dashed_border_bg = 0x7f0700c4;

    public static int disabled_rounded_button = 0x7f0700d0;

    public static int duration_icon = 0x7f0700d1;

    public static int enevlope = 0x7f0700d2;

    public static int facebook = 0x7f0700d5;

    public static int failure_icon = 0x7f0700d6;

    public static int google = 0x7f0701d0;

    public static int horizontal_line_dotted = 0x7f0701d5;

    public static int horizontal_line_orange = 0x7f0701d6;

    public static int ic_access_time = 0x7f0701d7;

    public static int ic_add = 0x7f0701d8;

    public static int ic_baseline_car = 0x7f0701db;

    public static int ic_baseline_email = 0x7f0701dc;

    public static int ic_baseline_exit_to_app = 0x7f0701dd;

    public static int ic_baseline_expand_less = 0x7f0701de;

    public static int ic_baseline_expand_more = 0x7f0701df;

    public static int ic_baseline_phone = 0x7f0701e0;

    public static int ic_baseline_photo_camera = 0x7f0701e1;

    public static int ic_baseline_picture_as_pdf_24 = 0x7f0701e2;

    public static int ic_baseline_timer = 0x7f0701e3;

    public static int ic_battery = 0x7f0701e4;

    public static int ic_bottom_sheet = 0x7f0701e5;

    public static int ic_budget = 0x7f0701e6;

    public static int ic_calender = 0x7f0701e7;

    public static int ic_camera = 0x7f0701ee;

    public static int ic_chat = 0x7f0701ef;

    public static int ic_chevron_right = 0x7f0701f0;

    public static int ic_delete_icon = 0x7f0701f4;

    public static int ic_dollar = 0x7f0701f5;

    public static int ic_info = 0x7f0701f7;

    public static int ic_launcher_background = 0x7f0701f9;

    public static int ic_launcher_foreground = 0x7f0701fa;

    public static int ic_launcher_play_store_background = 0x7f0701fb;

    public static int ic_launcher_play_store_foreground = 0x7f0701fc;

    public static int ic_launcher_playstore_foreground = 0x7f0701fd;

    public static int ic_location_orange = 0x7f0701fe;

    public static int ic_location_red = 0x7f0701ff;

    public static int ic_menu_camera = 0x7f070203;

    public static int ic_menu_gallery = 0x7f070204;

    public static int ic_menu_slideshow = 0x7f070205;

    public static int ic_navigate = 0x7f07020a;

    public static int ic_no_data = 0x7f07020b;

    public static int ic_notification = 0x7f07020c;

    public static int ic_package = 0x7f07020d;

    public static int ic_phone = 0x7f07020e;

    public static int ic_phone_android = 0x7f07020f;

    public static int ic_placeholder = 0x7f070210;

    public static int ic_refresh = 0x7f070211;

    public static int ic_track = 0x7f070215;

    public static int ic_up_icon = 0x7f070216;

    public static int ic_vehicle = 0x7f070217;

    public static int ic_vehicle_placeholder = 0x7f070218;

    public static int ic_whatsapp = 0x7f070219;

    public static int ic_whatsappicon = 0x7f07021a;

    public static int img = 0x7f070223;

    public static int inactive_black_dot = 0x7f070224;

    public static int inactive_dot = 0x7f070225;

    public static int location_permission = 0x7f070228;

    public static int logo_app = 0x7f070229;

    public static int logo_albeza = 0x7f07022a;

    public static int logo_go_flet = 0x7f07022b;

    public static int map = 0x7f070237;

    public static int marker_border = 0x7f070238;

    public static int marker_dot = 0x7f070239;

    public static int menu_24px = 0x7f070250;

    public static int national = 0x7f070284;

    public static int orange_rounded_button = 0x7f070293;

    public static int outline_flag_circle = 0x7f070294;

    public static int outline_note_add_24 = 0x7f070295;

    public static int outline_picture_as_pdf_24 = 0x7f070296;

    public static int package_border = 0x7f070297;

    public static int person = 0x7f070298;

    public static int plan_border = 0x7f07029c;

    public static int round_bg = 0x7f0702a2;

    public static int rounded_border_bg = 0x7f0702a6;

    public static int rounded_button_bg = 0x7f0702a7;

    public static int rounded_button_grey = 0x7f0702a8;

    public static int rounded_edges = 0x7f0702a9;

    public static int rounded_facebook_btn = 0x7f0702aa;

    public static int rounded_left_corner_white = 0x7f0702ab;

    public static int rounded_orage_border_btn = 0x7f0702ac;

    public static int rounded_orange_border_btn_error = 0x7f0702ad;

    public static int rounded_refuse_btn = 0x7f0702ae;

    public static int rounded_right_corner_white = 0x7f0702af;

    public static int rounded_top_corner_white = 0x7f0702b0;

    public static int route = 0x7f0702b1;

    public static int selectable_option_bg = 0x7f0702b2;

    public static int side_nav_bar = 0x7f0702b3;

    public static int splash_logo_albeza = 0x7f0702b4;

    public static int status_assigned = 0x7f0702b5;

    public static int status_cancelled = 0x7f0702b6;

    public static int status_completed = 0x7f0702b7;

    public static int status_loaded = 0x7f0702b8;

    public static int status_pending = 0x7f0702b9;

    public static int status_started = 0x7f0702ba;

    public static int status_unloaded = 0x7f0702bb;

    public static int success_icon = 0x7f0702be;

    public static int tempo_icon = 0x7f0702bf;

    public static int type_van = 0x7f0702c3;

    public static int vertical_line_dotted = 0x7f0702d7;

    public static int white_rounded_button = 0x7f0702da;
  }

  public static final class font {
    private font() {
    }

    public static int roboto_black = 0x7f080000;
  }

  public static final class id {
    private id() {
    }

    public static int FirstFragment = 0x7f090015;

    public static int SecondFragment = 0x7f090047;

    public static int SliderDots = 0x7f090048;

    public static int action_FirstFragment_to_SecondFragment = 0x7f09007d;

    public static int action_SecondFragment_to_FirstFragment = 0x7f09007e;

    public static int action_settings = 0x7f09008f;

    public static int approvePackageLayout = 0x7f0900a1;

    public static int balance = 0x7f0900ad;

    public static int bottomImg = 0x7f0900b6;

    public static int btnAccept = 0x7f0900c1;

    public static int btnAcceptTrip = 0x7f0900c2;

    public static int btnAdd = 0x7f0900c3;

    public static int btnAskForBudget = 0x7f0900c4;

    public static int btnCancel = 0x7f0900c5;

    public static int btnCancelTrip = 0x7f0900c6;

    public static int btnChangePackage = 0x7f0900c7;

    public static int btnChangePackages = 0x7f0900c8;

    public static int btnChangePassword = 0x7f0900c9;

    public static int btnChat = 0x7f0900ca;

    public static int btnClose = 0x7f0900cb;

    public static int btnConfirmPackage = 0x7f0900cc;

    public static int btnContinue = 0x7f0900cd;

    public static int btnCorrectPackages = 0x7f0900ce;

    public static int btnFinish = 0x7f0900cf;

    public static int btnInvisible = 0x7f0900d0;

    public static int btnLogout = 0x7f0900d1;

    public static int btnNextStatus = 0x7f0900d2;

    public static int btnOk = 0x7f0900d3;

    public static int btnPrint = 0x7f0900d4;

    public static int btnPrintSingle = 0x7f0900d5;

    public static int btnReject = 0x7f0900d6;

    public static int btnRejectTrip = 0x7f0900d7;

    public static int btnReprintLabels = 0x7f0900d8;

    public static int btnReschedule = 0x7f0900d9;

    public static int btnResend = 0x7f0900da;

    public static int btnSave = 0x7f0900db;

    public static int btnSaveLicense_activity_update_license = 0x7f0900dc;

    public static int btnSaveVehicleInfo_addvehicleinfofragment = 0x7f0900dd;

    public static int btnScan = 0x7f0900de;

    public static int btnSendBudget = 0x7f0900df;

    public static int btnSendOtp = 0x7f0900e0;

    public static int btnSignUp = 0x7f0900e1;

    public static int btnStartSearch = 0x7f0900e2;

    public static int btnStartTrip = 0x7f0900e3;

    public static int btnTakeAction = 0x7f0900e4;

    public static int btnVerifyOtp = 0x7f0900e5;

    public static int btnVerifyOtp_activity_phone_verify_otp = 0x7f0900e6;

    public static int btnViewRequest = 0x7f0900e7;

    public static int btn_exit = 0x7f0900e8;

    public static int btn_update_password = 0x7f0900e9;

    public static int button_first = 0x7f0900ec;

    public static int button_second = 0x7f0900ed;

    public static int card_view = 0x7f0900f4;

    public static int center = 0x7f0900f6;

    public static int centerCrop = 0x7f0900f7;

    public static int centerInside = 0x7f0900f8;

    public static int chatToolbar = 0x7f0900fe;

    public static int checkboxCompany = 0x7f090100;

    public static int checkbox_activity_phone_auth = 0x7f090101;

    public static int checkbox_activity_signup = 0x7f090102;

    public static int checkedPackage = 0x7f090104;

    public static int chkAccepted = 0x7f090105;

    public static int circleImageView = 0x7f090107;

    public static int circleImageView2 = 0x7f090108;

    public static int circleImageView3 = 0x7f090109;

    public static int clLocationDetails = 0x7f09010b;

    public static int clPip = 0x7f09010c;

    public static int commerceRequest = 0x7f09011f;

    public static int completedDot = 0x7f090120;

    public static int completedLine = 0x7f090121;

    public static int cvBalance = 0x7f09013b;

    public static int cvDetails = 0x7f09013c;

    public static int cvLicenseInfo = 0x7f09013d;

    public static int cvVehicles = 0x7f09013e;

    public static int date_input_layout = 0x7f090141;

    public static int deleteDoc = 0x7f090147;

    public static int deleteDocReverso = 0x7f090148;

    public static int details = 0x7f090150;

    public static int distance = 0x7f09015c;

    public static int divider_addvehicleinfofragment = 0x7f09015d;

    public static int documentImage = 0x7f09015e;

    public static int documentImageAnverso = 0x7f09015f;

    public static int documentImageReverso = 0x7f090160;

    public static int documentImagedocReverso = 0x7f090161;

    public static int drawer_layout = 0x7f09016a;

    public static int driverCardview = 0x7f09016b;

    public static int edColor_addvehicleinfofragment = 0x7f090171;

    public static int edDocNumber_fragment_license = 0x7f090172;

    public static int edDocNumber_fragment_license_layout = 0x7f090173;

    public static int edEmail = 0x7f090174;

    public static int edLastName_fragment_license = 0x7f090175;

    public static int edMarca_addvehicleinfofragment = 0x7f090176;

    public static int edModelNo_addvehicleinfofragment = 0x7f090177;

    public static int edName_fragment_license = 0x7f090178;

    public static int edName_fragment_license_layout = 0x7f090179;

    public static int edOtp_activity_phone_verify_otp = 0x7f09017a;

    public static int edOwnerName_addvehicleinfofragment = 0x7f09017b;

    public static int edOwnerPhoneNumber = 0x7f09017c;

    public static int edOwnerPhoneNumber_layaot = 0x7f09017d;

    public static int edPersonName_activity_phone_auth = 0x7f09017e;

    public static int edPhone = 0x7f09017f;

    public static int edPlateNo_addvehicleinfofragment = 0x7f090180;

    public static int edSerialMotor_addvehicleinfofragment = 0x7f090181;

    public static int edSerialNo_addvehicleinfofragment = 0x7f090182;

    public static int edSurname_activity_phone_auth = 0x7f090183;

    public static int edSurname_activity_signup = 0x7f090184;

    public static int edSurname_addvehicleinfofragment = 0x7f090185;

    public static int edemail_activity_phone_auth = 0x7f090186;

    public static int edidentity_activity_phone_auth = 0x7f090188;

    public static int edidentity_activity_signup = 0x7f090189;

    public static int editPackage = 0x7f09018a;

    public static int edtHeight = 0x7f09018e;

    public static int edtLong = 0x7f09018f;

    public static int edtTypeOfDoc_activity_update_license = 0x7f090190;

    public static int edtWeight = 0x7f090191;

    public static int edtWidth = 0x7f090192;

    public static int etApartment = 0x7f09019e;

    public static int etBrand = 0x7f09019f;

    public static int etBudgetAmount = 0x7f0901a0;

    public static int etConfirmPassword = 0x7f0901a1;

    public static int etCountry = 0x7f0901a2;

    public static int etCurrentPassword = 0x7f0901a3;

    public static int etEmail = 0x7f0901a4;

    public static int etEmailLayout = 0x7f0901a5;

    public static int etFullName = 0x7f0901a6;

    public static int etHomeBuilding = 0x7f0901a7;

    public static int etIdCode = 0x7f0901a8;

    public static int etMaxLoadCapacity = 0x7f0901a9;

    public static int etMobile = 0x7f0901aa;

    public static int etMunicipality = 0x7f0901ab;

    public static int etName = 0x7f0901ac;

    public static int etNewPassword = 0x7f0901ad;

    public static int etNotes = 0x7f0901ae;

    public static int etOtp = 0x7f0901af;

    public static int etPageHeight = 0x7f0901b0;

    public static int etPageWidth = 0x7f0901b1;

    public static int etPhone = 0x7f0901b2;

    public static int etPhoneLayout = 0x7f0901b3;

    public static int etPostal = 0x7f0901b4;

    public static int etPricePerHour = 0x7f0901b5;

    public static int etSector = 0x7f0901b6;

    public static int etState = 0x7f0901b7;

    public static int etStreet = 0x7f0901b8;

    public static int etSurname = 0x7f0901b9;

    public static int fab = 0x7f0901be;

    public static int fitCenter = 0x7f0901c5;

    public static int forgot_password = 0x7f0901d1;

    public static int fragment_container_documentinfo = 0x7f0901d2;

    public static int fragment_type_document = 0x7f0901d4;

    public static int gOne = 0x7f0901d7;

    public static int gThree = 0x7f0901d8;

    public static int gTwo = 0x7f0901d9;

    public static int gridLayout = 0x7f0901df;

    public static int gridLayout2 = 0x7f0901e0;

    public static int guideline = 0x7f0901e4;

    public static int guideline1 = 0x7f0901e5;

    public static int guideline2 = 0x7f0901e6;

    public static int guideline3 = 0x7f0901e7;

    public static int guideline4 = 0x7f0901e8;

    public static int guideline_activity_splash = 0x7f0901e9;

    public static int hubDot = 0x7f0901f2;

    public static int iconImageView = 0x7f0901fa;

    public static int imageView = 0x7f090201;

    public static int imageView2 = 0x7f090202;

    public static int imageView3 = 0x7f090203;

    public static int imageView6 = 0x7f090204;

    public static int imgTempo_addvehicleinfofragment = 0x7f09020d;

    public static int imgVehicleThree = 0x7f09020e;

    public static int imgVehicleTwo = 0x7f09020f;

    public static int imgVehicleone = 0x7f090210;

    public static int img_banner = 0x7f090211;

    public static int img_albeza_activity_phone_auth = 0x7f090212;

    public static int img_albeza_activity_phone_verify_otp = 0x7f090213;

    public static int img_driver_contact_us = 0x7f090216;

    public static int introTxt = 0x7f09021c;

    public static int ivFacebook = 0x7f090222;

    public static int ivFleteImage = 0x7f090223;

    public static int ivGoogle = 0x7f090224;

    public static int ivGoogleMaps = 0x7f090225;

    public static int ivLocationIcon = 0x7f090226;

    public static int ivLocationIconEnd = 0x7f090227;

    public static int ivNavigate = 0x7f090228;

    public static int ivNext = 0x7f090229;

    public static int ivPhone = 0x7f09022a;

    public static int ivProfileImage = 0x7f09022b;

    public static int ivRemoveImage = 0x7f09022c;

    public static int ivRemoveImageReverse = 0x7f09022d;

    public static int ivRemoveImageThree = 0x7f09022e;

    public static int ivRemoveImageTwo = 0x7f09022f;

    public static int ivRemoveImageone = 0x7f090230;

    public static int ivRequestImage = 0x7f090231;

    public static int ivTopRight = 0x7f090232;

    public static int ivUserImage = 0x7f090233;

    public static int ivVehicleImage = 0x7f090234;

    public static int ivWhatsapp = 0x7f090235;

    public static int labelBalance = 0x7f090239;

    public static int layoutRoot = 0x7f09023d;

    public static int linearLayout2 = 0x7f090248;

    public static int linear_layout_container = 0x7f09024b;

    public static int llAcceptRejectButtons = 0x7f090250;

    public static int llButtons = 0x7f090251;

    public static int llCamera = 0x7f090252;

    public static int llRequest = 0x7f090253;

    public static int llRequestImages = 0x7f090254;

    public static int llVehicles = 0x7f090255;

    public static int lnInfo = 0x7f090256;

    public static int lnrCameraReverso_fragment_license = 0x7f090257;

    public static int lnrCamera_fragment_license = 0x7f090258;

    public static int lnrCarSelection = 0x7f090259;

    public static int lnrFullname_addvehicleinfofragment = 0x7f09025a;

    public static int lnrHeight = 0x7f09025b;

    public static int lnrLayout = 0x7f09025c;

    public static int lnrLicenseDate_fragment_license = 0x7f09025d;

    public static int lnrLong = 0x7f09025e;

    public static int lnrModel_addvehicleinfofragment = 0x7f09025f;

    public static int lnrNameSurname_fragment_license = 0x7f090260;

    public static int lnrPhoneNumber_activity_info_update = 0x7f090261;

    public static int lnrSerialNo_addvehicleinfofragment = 0x7f090262;

    public static int lnrTotalPackagePrice = 0x7f090263;

    public static int lnrUploadDocument = 0x7f090264;

    public static int lnrUploadDocumentReverso = 0x7f090265;

    public static int lnrWeight = 0x7f090266;

    public static int lnrWidth = 0x7f090267;

    public static int lnrYear_addvehicleinfofragment = 0x7f090268;

    public static int lnr_activity_phone_auth = 0x7f090269;

    public static int loadedDot = 0x7f09026a;

    public static int loadedLine = 0x7f09026b;

    public static int login = 0x7f09026e;

    public static int loginEmail = 0x7f09026f;

    public static int loginPassword = 0x7f090270;

    public static int lvPrinters = 0x7f090272;

    public static int main = 0x7f090274;

    public static int map = 0x7f090275;

    public static int markerContainer = 0x7f090276;

    public static int menuAdd = 0x7f0902a5;

    public static int menuDelete = 0x7f0902a6;

    public static int menuEdit = 0x7f0902a7;

    public static int menu_cancel = 0x7f0902a8;

    public static int menu_customer_not_found = 0x7f0902aa;

    public static int menu_reschedule = 0x7f0902ac;

    public static int nav_balance = 0x7f0902d1;

    public static int nav_budgets = 0x7f0902d2;

    public static int nav_config_zebra = 0x7f0902d3;

    public static int nav_contactus = 0x7f0902d4;

    public static int nav_documentinfo = 0x7f0902d6;

    public static int nav_duty = 0x7f0902d7;

    public static int nav_gallery = 0x7f0902d8;

    public static int nav_graph = 0x7f0902d9;

    public static int nav_home = 0x7f0902da;

    public static int nav_host_fragment = 0x7f0902db;

    public static int nav_host_fragment_content_main = 0x7f0902dd;

    public static int nav_info = 0x7f0902de;

    public static int nav_myDocument = 0x7f0902df;

    public static int nav_myVehicleInfo = 0x7f0902e0;

    public static int nav_my_moves = 0x7f0902e1;

    public static int nav_profile = 0x7f0902e2;

    public static int nav_profit_detail = 0x7f0902e3;

    public static int nav_refresh = 0x7f0902e4;

    public static int nav_slideshow = 0x7f0902e5;

    public static int nav_view = 0x7f0902e6;

    public static int nextIntro = 0x7f0902f3;

    public static int off = 0x7f0902fd;

    public static int on = 0x7f0902fe;

    public static int onTouch = 0x7f090302;

    public static int opportunityDetailActivity = 0x7f090312;

    public static int oval = 0x7f090315;

    public static int packageDetails = 0x7f090317;

    public static int packageDivider = 0x7f090318;

    public static int pdfView = 0x7f090323;

    public static int price = 0x7f09033e;

    public static int progressBar = 0x7f09033f;

    public static int progressBarBox1 = 0x7f090340;

    public static int progressBarBox2 = 0x7f090341;

    public static int progressBarBox3 = 0x7f090342;

    public static int progressbar = 0x7f090348;

    public static int quantityPicker = 0x7f090349;

    public static int re_password = 0x7f09034c;

    public static int recLicenseInfo_fragment_license = 0x7f09034d;

    public static int recPackages = 0x7f09034e;

    public static int recPackagesCustomize = 0x7f09034f;

    public static int recVehicleInfo_activity_vehicle_info = 0x7f090350;

    public static int rectangle = 0x7f090351;

    public static int reg_email = 0x7f090356;

    public static int reg_password = 0x7f090357;

    public static int relativeLayout = 0x7f090358;

    public static int rlBudgetDetails = 0x7f09035f;

    public static int rlBudgetSuccess = 0x7f090360;

    public static int rlMain = 0x7f090362;

    public static int rlOpportunityDetails = 0x7f090363;

    public static int rlSuccess = 0x7f090364;

    public static int root = 0x7f090367;

    public static int rvBalance = 0x7f09036f;

    public static int rvBudgets = 0x7f090370;

    public static int rvImages = 0x7f090371;

    public static int rvLabels = 0x7f090372;

    public static int rvLocations = 0x7f090373;

    public static int rvMessages = 0x7f090374;

    public static int rvMoves = 0x7f090375;

    public static int rvOpportunities = 0x7f090376;

    public static int rvRequestedPackages = 0x7f090377;

    public static int rvSuggessions = 0x7f090378;

    public static int rv_documents = 0x7f090379;

    public static int scrollView = 0x7f090384;

    public static int signup = 0x7f090399;

    public static int skip = 0x7f09039b;

    public static int spHelpers = 0x7f0903a7;

    public static int spModel = 0x7f0903a8;

    public static int spPageSize = 0x7f0903a9;

    public static int spVehicleCapacity = 0x7f0903aa;

    public static int splashlogo_activity_splash = 0x7f0903b0;

    public static int spnrCountryCode = 0x7f0903b3;

    public static int spnrCountryCode_activity_complete_profile = 0x7f0903b4;

    public static int spnrCountryCode_activity_info_update = 0x7f0903b5;

    public static int spnrCountryCode_activity_signup = 0x7f0903b6;

    public static int spnrVehicleType_addvehicleinfofragment = 0x7f0903b7;

    public static int spnrYear_addvehicleinfofragment = 0x7f0903b8;

    public static int startedDot = 0x7f0903c5;

    public static int statusBar = 0x7f0903cb;

    public static int swRefresh = 0x7f0903d4;

    public static int swipeRefreshBalance = 0x7f0903d5;

    public static int swipeRefreshVehicles = 0x7f0903d6;

    public static int switchDuty = 0x7f0903d7;

    public static int tabLayout = 0x7f0903d8;

    public static int textInputLayout = 0x7f0903eb;

    public static int textInputLayoutEmailOrPhone = 0x7f0903ec;

    public static int textInputLayout_Email = 0x7f0903ed;

    public static int textInputLayout_Identity = 0x7f0903ee;

    public static int textInputLayout_PersonName = 0x7f0903ef;

    public static int textInputLayout_Surname = 0x7f0903f0;

    public static int textInputLayout_activity_phone_verify_otp = 0x7f0903f1;

    public static int textInputLayout_name = 0x7f0903f2;

    public static int textView = 0x7f0903f7;

    public static int textView1 = 0x7f0903f8;

    public static int textView10 = 0x7f0903f9;

    public static int textView11 = 0x7f0903fa;

    public static int textView12 = 0x7f0903fb;

    public static int textView13 = 0x7f0903fc;

    public static int textView14 = 0x7f0903fd;

    public static int textView15 = 0x7f0903fe;

    public static int textView16 = 0x7f0903ff;

    public static int textView2 = 0x7f090400;

    public static int textView3 = 0x7f090401;

    public static int textView4 = 0x7f090402;

    public static int textView5 = 0x7f090403;

    public static int textView6 = 0x7f090404;

    public static int textView7 = 0x7f090405;

    public static int textView8 = 0x7f090406;

    public static int textView9 = 0x7f090407;

    public static int text_gallery = 0x7f09040e;

    public static int text_slideshow = 0x7f090412;

    public static int textview_first = 0x7f09041c;

    public static int textview_second = 0x7f09041d;

    public static int tiConfirmPassword = 0x7f09041e;

    public static int tiCurrentPassword = 0x7f09041f;

    public static int tiNewPassword = 0x7f090420;

    public static int tiPassword = 0x7f090421;

    public static int tiRepeatPassword = 0x7f090422;

    public static int titleImageAnverso = 0x7f090426;

    public static int titleImageReverso = 0x7f090427;

    public static int titleTextView = 0x7f090428;

    public static int toolbar = 0x7f09042c;

    public static int totalPackageAmt = 0x7f090431;

    public static int totalPackages = 0x7f090432;

    public static int tvAdditionalInformation = 0x7f090441;

    public static int tvAmount = 0x7f090442;

    public static int tvCaja = 0x7f090443;

    public static int tvContactEmailDesc = 0x7f090444;

    public static int tvContactEmailTitle = 0x7f090445;

    public static int tvContactNameDesc = 0x7f090446;

    public static int tvContactNameTitle = 0x7f090447;

    public static int tvContactUs = 0x7f090448;

    public static int tvCurrentServiceTitle = 0x7f090449;

    public static int tvDOB = 0x7f09044a;

    public static int tvDate = 0x7f09044b;

    public static int tvDateOfExpiry = 0x7f09044c;

    public static int tvDateOfExpiryHint = 0x7f09044d;

    public static int tvDegree = 0x7f09044e;

    public static int tvDegreeHint = 0x7f09044f;

    public static int tvDistanceText = 0x7f090450;

    public static int tvDocNumber = 0x7f090451;

    public static int tvDocNumberHint = 0x7f090452;

    public static int tvEmail = 0x7f090453;

    public static int tvEndDate_activity_update_license = 0x7f090454;

    public static int tvEndDate_activity_update_license_layout = 0x7f090455;

    public static int tvFileName = 0x7f090456;

    public static int tvFileNameReverso = 0x7f090457;

    public static int tvFleteName = 0x7f090458;

    public static int tvFormat = 0x7f090459;

    public static int tvFormatReverso = 0x7f09045a;

    public static int tvLabelPreview = 0x7f09045b;

    public static int tvLabelTitle = 0x7f09045c;

    public static int tvLabelZpl = 0x7f09045d;

    public static int tvLicenseNo = 0x7f09045e;

    public static int tvLicenseNoHint = 0x7f09045f;

    public static int tvLocationEnd = 0x7f090460;

    public static int tvLocationInfoDesc = 0x7f090461;

    public static int tvLocationInfoTitle = 0x7f090462;

    public static int tvLocationStart = 0x7f090463;

    public static int tvLocationTitle = 0x7f090464;

    public static int tvLocationZipCodeDesc = 0x7f090465;

    public static int tvLocationZipCodeTitle = 0x7f090466;

    public static int tvLoginWithPhoneOrEmail = 0x7f090467;

    public static int tvLogout = 0x7f090468;

    public static int tvMarcaHint = 0x7f090469;

    public static int tvMarcaId = 0x7f09046a;

    public static int tvMarkerTitle = 0x7f09046b;

    public static int tvMessage = 0x7f09046c;

    public static int tvMessageTime = 0x7f09046d;

    public static int tvModelNo = 0x7f09046e;

    public static int tvModelNoHint = 0x7f09046f;

    public static int tvNoActiveService = 0x7f090470;

    public static int tvNoData = 0x7f090471;

    public static int tvNotes = 0x7f090472;

    public static int tvOnline = 0x7f090473;

    public static int tvOrderId = 0x7f090474;

    public static int tvOwnerName = 0x7f090475;

    public static int tvOwnerNameHint = 0x7f090476;

    public static int tvPackageHeight = 0x7f090477;

    public static int tvPackageLenght = 0x7f090478;

    public static int tvPackageLength = 0x7f090479;

    public static int tvPackageName = 0x7f09047a;

    public static int tvPackagePriceQuantity = 0x7f09047b;

    public static int tvPackageSize = 0x7f09047c;

    public static int tvPackageWeight = 0x7f09047d;

    public static int tvPackageWidth = 0x7f09047e;

    public static int tvPhone = 0x7f09047f;

    public static int tvPhoneDesc = 0x7f090480;

    public static int tvPhoneTitle = 0x7f090481;

    public static int tvQuantity = 0x7f090482;

    public static int tvRegisterPhone = 0x7f090483;

    public static int tvRegisterWithPhone = 0x7f090484;

    public static int tvRequestCode = 0x7f090485;

    public static int tvRequirementDescription = 0x7f090486;

    public static int tvRequirementTitle = 0x7f090487;

    public static int tvSelected = 0x7f090488;

    public static int tvSelectedCapacity = 0x7f090489;

    public static int tvShipmentNotice = 0x7f09048a;

    public static int tvStartDate = 0x7f09048b;

    public static int tvStartDateHint = 0x7f09048c;

    public static int tvStartDate_activity_update_license = 0x7f09048d;

    public static int tvStartDate_activity_update_license_layout = 0x7f09048e;

    public static int tvStatus = 0x7f09048f;

    public static int tvStopsCount = 0x7f090490;

    public static int tvSuccessTitle = 0x7f090491;

    public static int tvSuggestedBudget = 0x7f090492;

    public static int tvSuggestionTitle = 0x7f090493;

    public static int tvTerms = 0x7f090494;

    public static int tvTime = 0x7f090495;

    public static int tvTitle = 0x7f090496;

    public static int tvTitleAdditionalInfo = 0x7f090497;

    public static int tvType = 0x7f090498;

    public static int tvTypeOfDelivery = 0x7f090499;

    public static int tvTypeOfDoc_activity_update_license = 0x7f09049a;

    public static int tvUploadImageOrPdfHint = 0x7f09049b;

    public static int tvUserName = 0x7f09049c;

    public static int tvUsername = 0x7f09049d;

    public static int tvVehicleType = 0x7f09049e;

    public static int tvVehicleTypeHint = 0x7f09049f;

    public static int tvVerifyTimer = 0x7f0904a0;

    public static int tvWhatsapp = 0x7f0904a1;

    public static int tv_info = 0x7f0904a2;

    public static int tv_title = 0x7f0904a3;

    public static int txt = 0x7f0904a4;

    public static int txtinputemail_addvehicleinfofragment = 0x7f0904a5;

    public static int txtinputidentity_addvehicleinfofragment = 0x7f0904a6;

    public static int unLoadedLine = 0x7f0904aa;

    public static int unloadedDot = 0x7f0904af;

    public static int view = 0x7f0904b5;

    public static int view1 = 0x7f0904b6;

    public static int viewPager = 0x7f0904b7;

    public static int viewpager = 0x7f0904c0;

    public static int webView = 0x7f0904c4;
  }

  public static final class layout {
    private layout() {
    }

    public static int activity_budget_details = 0x7f0c001c;

    public static int activity_change_password = 0x7f0c001d;

    public static int activity_chat = 0x7f0c001e;

    public static int activity_complete_profile = 0x7f0c001f;

    public static int activity_flete_profile = 0x7f0c0020;

    public static int activity_force_upgrade = 0x7f0c0021;

    public static int activity_forget_password = 0x7f0c0022;

    public static int activity_help_battery = 0x7f0c0023;

    public static int activity_help_location = 0x7f0c0024;

    public static int activity_help_profile = 0x7f0c0025;

    public static int activity_home = 0x7f0c0026;

    public static int activity_home_dasboard = 0x7f0c0027;

    public static int activity_instant_request = 0x7f0c0028;

    public static int activity_intro = 0x7f0c0029;

    public static int activity_login = 0x7f0c002a;

    public static int activity_opportunity_detail = 0x7f0c002b;

    public static int activity_opportunity_list = 0x7f0c002c;

    public static int activity_package_selection = 0x7f0c002d;

    public static int activity_pdf_viewer = 0x7f0c002e;

    public static int activity_phone_auth = 0x7f0c002f;

    public static int activity_phone_verify_otp = 0x7f0c0030;

    public static int activity_select_date_time = 0x7f0c0031;

    public static int activity_signup = 0x7f0c0032;

    public static int activity_splash = 0x7f0c0033;

    public static int activity_terms = 0x7f0c0034;

    public static int activity_trip_details = 0x7f0c0035;

    public static int activity_update_license = 0x7f0c0036;

    public static int activity_upload_photo = 0x7f0c0037;

    public static int activity_vehicle_info = 0x7f0c0038;

    public static int activity_verify_otp = 0x7f0c0039;

    public static int activity_zebra_print = 0x7f0c003a;

    public static int activity_zebra_printer_config = 0x7f0c003b;

    public static int app_bar_home = 0x7f0c0040;

    public static int content_home = 0x7f0c0048;

    public static int content_main = 0x7f0c0049;

    public static int custom_layout = 0x7f0c004d;

    public static int fragment_add_vehicleinfo = 0x7f0c005e;

    public static int fragment_balance = 0x7f0c005f;

    public static int fragment_balance_bak = 0x7f0c0060;

    public static int fragment_balance_list = 0x7f0c0061;

    public static int fragment_budget_list = 0x7f0c0062;

    public static int fragment_contact = 0x7f0c0063;

    public static int fragment_current_service = 0x7f0c0064;

    public static int fragment_documentinfo = 0x7f0c0065;

    public static int fragment_first = 0x7f0c0066;

    public static int fragment_gallery = 0x7f0c0067;

    public static int fragment_home = 0x7f0c0068;

    public static int fragment_in_review = 0x7f0c0069;

    public static int fragment_license = 0x7f0c006a;

    public static int fragment_moves = 0x7f0c006b;

    public static int fragment_my_moves = 0x7f0c006c;

    public static int fragment_profile = 0x7f0c006d;

    public static int fragment_profit_detail = 0x7f0c006e;

    public static int fragment_second = 0x7f0c006f;

    public static int fragment_slideshow = 0x7f0c0070;

    public static int fragment_type_document = 0x7f0c0071;

    public static int item_dashboard = 0x7f0c0074;

    public static int item_document = 0x7f0c0075;

    public static int item_label_slice = 0x7f0c0076;

    public static int layout_additional_information_dialog = 0x7f0c0078;

    public static int layout_budget_dialog = 0x7f0c0079;

    public static int layout_horizontal_requested_packages = 0x7f0c007c;

    public static int layout_menu_home_switch = 0x7f0c007d;

    public static int layout_package_selected = 0x7f0c007e;

    public static int list_item_budgets = 0x7f0c0081;

    public static int list_item_chat_received = 0x7f0c0082;

    public static int list_item_chat_sent = 0x7f0c0083;

    public static int list_item_chat_suggession = 0x7f0c0084;

    public static int list_item_multiple_location = 0x7f0c0085;

    public static int list_item_opportunity = 0x7f0c0086;

    public static int list_item_request_image = 0x7f0c0087;

    public static int list_item_single_location = 0x7f0c0088;

    public static int list_item_trips = 0x7f0c0089;

    public static int list_item_vehicle_image = 0x7f0c008a;

    public static int marker_layout = 0x7f0c0090;

    public static int menu_icon = 0x7f0c00ab;

    public static int nav_header_home = 0x7f0c00d2;

    public static int nav_header_main = 0x7f0c00d3;

    public static int package_edit_layout = 0x7f0c00e3;

    public static int raw_balance = 0x7f0c00ec;

    public static int raw_license_items = 0x7f0c00ed;

    public static int raw_packages = 0x7f0c00ee;

    public static int raw_packages_check = 0x7f0c00ef;

    public static int raw_vehicle_info = 0x7f0c00f0;
  }

  public static final class menu {
    private menu() {
    }

    public static int activity_home_drawer = 0x7f0e0000;

    public static int activity_main_drawer = 0x7f0e0001;

    public static int main = 0x7f0e0003;

    public static int menu_add_package = 0x7f0e0004;

    public static int menu_delete = 0x7f0e0005;

    public static int menu_edit = 0x7f0e0006;

    public static int menu_flete_profile = 0x7f0e0007;

    public static int menu_home = 0x7f0e0008;

    public static int menu_incidents = 0x7f0e0009;

    public static int menu_trip_details = 0x7f0e000a;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static int happy_box = 0x7f0f0000;

    public static int ic_flag_finish = 0x7f0f0001;

    public static int ic_flag_finish_foreground = 0x7f0f0002;

    public static int ic_flag_finish_round = 0x7f0f0003;

    public static int ic_launcher = 0x7f0f0004;

    public static int ic_launcher_foreground = 0x7f0f0005;

    public static int ic_launcher_play_store = 0x7f0f0006;

    public static int ic_launcher_play_store_round = 0x7f0f0007;

    public static int ic_launcher_playstore = 0x7f0f0008;

    public static int ic_launcher_playstore_round = 0x7f0f0009;

    public static int ic_launcher_round = 0x7f0f000a;

    public static int ic_logo_1 = 0x7f0f000b;

    public static int ic_logo_2 = 0x7f0f000c;

    public static int ic_logo_3 = 0x7f0f000d;
  }

  public static final class navigation {
    private navigation() {
    }

    public static int mobile_navigation = 0x7f100000;

    public static int nav_graph = 0x7f100001;
  }

  public static final class raw {
    private raw() {
    }

    public static int alert = 0x7f120001;
  }

  public static final class string {
    private string() {
    }

    public static int Budgets = 0x7f130000;

    public static int Confirm_password = 0x7f130001;

    public static int Continue = 0x7f130002;

    public static int Current_Password = 0x7f130003;

    public static int Forget_Password = 0x7f130004;

    public static int Password_sent_by_your_mail = 0x7f130006;

    public static int Update_Password_Successfully = 0x7f130007;

    public static int Update_Successfully = 0x7f130008;

    public static int Update_failed = 0x7f130009;

    public static int Your_move_has_been_saved_successfully = 0x7f13000a;

    public static int _0_0 = 0x7f13000b;

    public static int accept = 0x7f130027;

    public static int accept_work = 0x7f130028;

    public static int account_verified = 0x7f130029;

    public static int add = 0x7f13002a;

    public static int add_document = 0x7f13002b;

    public static int add_package = 0x7f13002c;

    public static int add_profile_picture = 0x7f13002d;

    public static int add_vehicle = 0x7f13002e;

    public static int additional_information = 0x7f13002f;

    public static int address = 0x7f130030;

    public static int advance = 0x7f130031;

    public static int alert = 0x7f130032;

    public static int also_check_spam_folder_for_email = 0x7f130033;

    public static int apartment = 0x7f130035;

    public static int app_name = 0x7f130036;

    public static int approx = 0x7f130038;

    public static int are_you_sure = 0x7f130039;

    public static int are_you_sure_start_trip = 0x7f13003a;

    public static int are_you_sure_want_to_accept_this_work = 0x7f13003b;

    public static int are_you_sure_you_want_to_delete_document = 0x7f13003c;

    public static int are_you_sure_you_want_to_delete_image = 0x7f13003d;

    public static int are_your_sure_your_status_duty = 0x7f13003e;

    public static int ask_for_budget = 0x7f13003f;

    public static int assigned = 0x7f130040;

    public static int assistant = 0x7f130041;

    public static int background_location = 0x7f130042;

    public static int battery_optimization = 0x7f130043;

    public static int battery_optimization_limits_the_activity = 0x7f130044;

    public static int box_addiction = 0x7f13004b;

    public static int box_height = 0x7f13004c;

    public static int box_long = 0x7f13004d;

    public static int box_weight = 0x7f13004e;

    public static int box_width = 0x7f13004f;

    public static int brand = 0x7f130050;

    public static int budget = 0x7f130051;

    public static int budget_accepted_successfully = 0x7f130052;

    public static int budget_sent_successfully = 0x7f130053;

    public static int cancel = 0x7f13005b;

    public static int cancel_trip = 0x7f13005c;

    public static int cancelled = 0x7f13005d;

    public static int albeza_international = 0x7f13005e;

    public static int certificate = 0x7f13005f;

    public static int certificate_autono = 0x7f130060;

    public static int change_add_package = 0x7f130061;

    public static int change_duty_status = 0x7f130062;

    public static int change_measurements = 0x7f130063;

    public static int change_password = 0x7f130064;

    public static int change_status = 0x7f130065;

    public static int chat = 0x7f130069;

    public static int chat_now = 0x7f13006a;

    public static int choose_time_for_work = 0x7f13006b;

    public static int click_to_load_documents = 0x7f13006e;

    public static int color = 0x7f13006f;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f130070;

    public static int commerce_request = 0x7f130088;

    public static int company_contact_email_key = 0x7f13009b;

    public static int company_contact_phone_key = 0x7f13009c;

    public static int company_details = 0x7f13009d;

    public static int complete = 0x7f13009e;

    public static int complete_your_profile = 0x7f13009f;

    public static int completed = 0x7f1300a0;

    public static int confirm_package = 0x7f1300a1;

    public static int confirm_password_not_match = 0x7f1300a2;

    public static int confirm_password_required = 0x7f1300a3;

    public static int confirm_pickup = 0x7f1300a4;

    public static int contact_email = 0x7f1300a5;

    public static int contact_name = 0x7f1300a6;

    public static int contact_phone = 0x7f1300a7;

    public static int contact_us = 0x7f1300a8;

    public static int correct_measurements = 0x7f1300aa;

    public static int country = 0x7f1300ab;

    public static int create_box = 0x7f1300ac;

    public static int crop_image_activity_no_permissions = 0x7f1300ad;

    public static int crop_image_activity_title = 0x7f1300ae;

    public static int crop_image_menu_crop = 0x7f1300af;

    public static int crop_image_menu_flip = 0x7f1300b0;

    public static int crop_image_menu_flip_horizontally = 0x7f1300b1;

    public static int crop_image_menu_flip_vertically = 0x7f1300b2;

    public static int crop_image_menu_rotate_left = 0x7f1300b3;

    public static int crop_image_menu_rotate_right = 0x7f1300b4;

    public static int currency_symbol = 0x7f1300b5;

    public static int current_balance = 0x7f1300b6;

    public static int customer_not_found = 0x7f1300b7;

    public static int date_of_birth = 0x7f1300b8;

    public static int date_of_expiration = 0x7f1300b9;

    public static int dd_mm_yyyy = 0x7f1300ba;

    public static int default_web_client_id = 0x7f1300bc;

    public static int degree = 0x7f1300bd;

    public static int delete = 0x7f1300be;

    public static int delivery = 0x7f1300bf;

    public static int deliveryd = 0x7f1300c0;

    public static int destination = 0x7f1300c2;

    public static int destination_of_destination = 0x7f1300c3;

    public static int disable_google_facebook = 0x7f1300c7;

    public static int do_you_want_to_change_trip_to = 0x7f1300c9;

    public static int document_deleted = 0x7f1300ca;

    public static int document_identity = 0x7f1300cb;

    public static int document_name = 0x7f1300cc;

    public static int document_number = 0x7f1300cd;

    public static int document_type = 0x7f1300ce;

    public static int document_updated = 0x7f1300cf;

    public static int document_uploaded = 0x7f1300d0;

    public static int documents_drivers_required = 0x7f1300d1;

    public static int don_t_close_this = 0x7f1300d2;

    public static int download = 0x7f1300d3;

    public static int drag_marker_to_set_location = 0x7f1300d4;

    public static int driver_in_review = 0x7f1300d5;

    public static int driver_should_be_adult = 0x7f1300d6;

    public static int edit = 0x7f1300d7;

    public static int edit_pack = 0x7f1300d8;

    public static int edit_schedule = 0x7f1300d9;

    public static int email = 0x7f1300da;

    public static int enter_amount = 0x7f1300db;

    public static int enter_email_or_phone_number = 0x7f1300dc;

    public static int enter_otp = 0x7f1300dd;

    public static int enter_otp_phone_sms = 0x7f1300de;

    public static int enter_otp_sent_to_your_email = 0x7f1300df;

    public static int enter_phone_number = 0x7f1300e0;

    public static int envelope = 0x7f1300e1;

    public static int exit = 0x7f1300e4;

    public static int expiration_date_cannot_less_date_issue = 0x7f1300e5;

    public static int expiration_date_cannot_same_start_date = 0x7f1300e6;

    public static int explore = 0x7f1300e7;

    public static int facebook_app_id = 0x7f1300eb;

    public static int fb_login_protocol_scheme = 0x7f1300ef;

    public static int fed_of_expedition = 0x7f1300f1;

    public static int finish = 0x7f1300f5;

    public static int first_fragment_label = 0x7f1300f6;

    public static int fleter_android_ably_key = 0x7f1300f7;

    public static int forgot_password = 0x7f1300f8;

    public static int format_image_or_doc = 0x7f1300f9;

    public static int full_name = 0x7f1300fa;

    public static int gcm_defaultSenderId = 0x7f1300fb;

    public static int go_flet_trips_alert = 0x7f1300fc;

    public static int google_api_key = 0x7f1300fd;

    public static int google_app_id = 0x7f1300fe;

    public static int google_crash_reporting_api_key = 0x7f1300ff;

    public static int google_maps_key = 0x7f130100;

    public static int google_storage_bucket = 0x7f130101;

    public static int goto_my_trips = 0x7f130102;

    public static int hello_blank_fragment = 0x7f130103;

    public static int hello_user = 0x7f130104;

    public static int help = 0x7f130105;

    public static int helpers = 0x7f130106;

    public static int home = 0x7f130108;

    public static int home_building = 0x7f130109;

    public static int hub_origin = 0x7f13010a;

    public static int hub_origin_completed = 0x7f13010b;

    public static int i_have_read_and_accepting_the_terms = 0x7f13010c;

    public static int id_code = 0x7f130113;

    public static int id_document = 0x7f130114;

    public static int important_alerts_about_trips = 0x7f130115;

    public static int incidents = 0x7f130116;

    public static int it_will_record_your_location_in_background = 0x7f130117;

    public static int km_available = 0x7f130119;

    public static int label_importe_delivery = 0x7f13011a;

    public static int label_importe_pickup = 0x7f13011b;

    public static int large_text = 0x7f13011c;

    public static int license = 0x7f13011e;

    public static int license_no = 0x7f13011f;

    public static int load_data_in_vehicle = 0x7f130120;

    public static int loaded = 0x7f130121;

    public static int location_info = 0x7f130122;

    public static int location_permission_required = 0x7f130123;

    public static int location_updated = 0x7f130124;

    public static int location_updates_running = 0x7f130125;

    public static int location_zip_code = 0x7f130126;

    public static int log_in = 0x7f130127;

    public static int log_out = 0x7f130128;

    public static int logging_in = 0x7f130129;

    public static int login_with_email = 0x7f13012a;

    public static int login_with_phone = 0x7f13012b;

    public static int logout = 0x7f13012c;

    public static int lorem_ipsum = 0x7f13012d;

    public static int mail = 0x7f13013e;

    public static int marca = 0x7f13013f;

    public static int max_capacity = 0x7f130156;

    public static int max_weight = 0x7f130157;

    public static int maximum_load_capacity = 0x7f130158;

    public static int menu_config_zebra = 0x7f130159;

    public static int menu_test_printer = 0x7f13015a;

    public static int messages_not_loaded = 0x7f13015b;

    public static int minimum_android = 0x7f13015c;

    public static int mobile = 0x7f13015d;

    public static int model = 0x7f13015e;

    public static int monitor_all_way = 0x7f13015f;

    public static int municipality = 0x7f13019e;

    public static int my_balance = 0x7f13019f;

    public static int my_documents = 0x7f1301a0;

    public static int my_requests = 0x7f1301a1;

    public static int my_trips = 0x7f1301a2;

    public static int my_vehicle = 0x7f1301a3;

    public static int name = 0x7f1301a4;

    public static int name_and_surname = 0x7f1301a5;

    public static int new_instant_request_available = 0x7f1301a8;

    public static int new_password = 0x7f1301a9;

    public static int new_password_required = 0x7f1301aa;

    public static int new_version_available = 0x7f1301ab;

    public static int next = 0x7f1301ac;

    public static int no = 0x7f1301ad;

    public static int no_information_available = 0x7f1301ae;

    public static int notes = 0x7f1301b0;

    public static int off_duty = 0x7f1301b1;

    public static int ok = 0x7f1301b2;

    public static int on_a_trip = 0x7f1301b3;

    public static int on_duty = 0x7f1301b4;

    public static int open_the_app = 0x7f1301b5;

    public static int opportunity = 0x7f1301b6;

    public static int opportunity_list = 0x7f1301b7;

    public static int or = 0x7f1301b8;

    public static int or_login_with = 0x7f1301b9;

    public static int origin = 0x7f1301ba;

    public static int other = 0x7f1301bb;

    public static int our_app_collects_location_data = 0x7f1301bc;

    public static int our_app_needs_your_location = 0x7f1301bd;

    public static int our_services = 0x7f1301be;

    public static int owner_email = 0x7f1301bf;

    public static int owner_name = 0x7f1301c0;

    public static int package_edit_title = 0x7f1301c1;

    public static int package_verify = 0x7f1301c2;

    public static int parish_sector = 0x7f1301c3;

    public static int password = 0x7f1301c4;

    public static int password_do_not_match = 0x7f1301c5;

    public static int password_required = 0x7f1301c6;

    public static int pending = 0x7f1301cc;

    public static int phone = 0x7f1301cd;

    public static int pick_image_intent_chooser_title = 0x7f1301d1;

    public static int pickup = 0x7f1301d2;

    public static int places_key = 0x7f1301d8;

    public static int please_add_some_images = 0x7f1301dc;

    public static int please_add_valid_document = 0x7f1301dd;

    public static int please_add_valid_document_anverso = 0x7f1301de;

    public static int please_checked_terms = 0x7f1301df;

    public static int please_choose_date_for_your_work = 0x7f1301e0;

    public static int please_choose_model_for_your_vehicle = 0x7f1301e1;

    public static int please_choose_time_for_your_work = 0x7f1301e2;

    public static int please_choose_vehicle_type = 0x7f1301e3;

    public static int please_choose_your_vehicle_type = 0x7f1301e4;

    public static int please_complete_your_profile = 0x7f1301e5;

    public static int please_enter_brand = 0x7f1301e6;

    public static int please_enter_colour = 0x7f1301e7;

    public static int please_enter_date_from = 0x7f1301e8;

    public static int please_enter_date_of_expiry = 0x7f1301e9;

    public static int please_enter_destination = 0x7f1301ea;

    public static int please_enter_doc_name = 0x7f1301eb;

    public static int please_enter_doc_num = 0x7f1301ec;

    public static int please_enter_driver_id = 0x7f1301ed;

    public static int please_enter_email = 0x7f1301ee;

    public static int please_enter_email_for_document = 0x7f1301ef;

    public static int please_enter_load_capacity = 0x7f1301f0;

    public static int please_enter_model_no = 0x7f1301f1;

    public static int please_enter_name = 0x7f1301f2;

    public static int please_enter_name_for_document = 0x7f1301f3;

    public static int please_enter_notes = 0x7f1301f4;

    public static int please_enter_origin = 0x7f1301f5;

    public static int please_enter_password = 0x7f1301f6;

    public static int please_enter_phone_number = 0x7f1301f7;

    public static int please_enter_phone_number_document = 0x7f1301f8;

    public static int please_enter_price_per_hour = 0x7f1301f9;

    public static int please_enter_serial_motor = 0x7f1301fa;

    public static int please_enter_serial_no = 0x7f1301fb;

    public static int please_enter_start_date = 0x7f1301fc;

    public static int please_enter_surname = 0x7f1301fd;

    public static int please_enter_surname_for_document = 0x7f1301fe;

    public static int please_enter_valid_email = 0x7f1301ff;

    public static int please_enter_valid_phone_number = 0x7f130200;

    public static int please_enter_vehicle_plate_num = 0x7f130201;

    public static int please_login_to_continue = 0x7f130202;

    public static int please_on_duty = 0x7f130203;

    public static int please_provide_otp = 0x7f130204;

    public static int please_select_atleast_one_package = 0x7f130205;

    public static int please_select_height = 0x7f130206;

    public static int please_select_helpers = 0x7f130207;

    public static int please_select_length = 0x7f130208;

    public static int please_select_valid_dob = 0x7f130209;

    public static int please_select_valid_time = 0x7f13020a;

    public static int please_select_weigth = 0x7f13020b;

    public static int please_select_width = 0x7f13020c;

    public static int please_wait = 0x7f13020d;

    public static int please_wait_confirm_user = 0x7f13020e;

    public static int previous = 0x7f13020f;

    public static int price_per_hour = 0x7f130210;

    public static int profile = 0x7f130211;

    public static int profile_photo_updated_successfully = 0x7f130212;

    public static int profile_settings = 0x7f130213;

    public static int profile_updated_successfully = 0x7f130214;

    public static int project_id = 0x7f130215;

    public static int recharge = 0x7f130216;

    public static int referrals = 0x7f130217;

    public static int register_with_phone = 0x7f130218;

    public static int reject = 0x7f130219;

    public static int repeat_password = 0x7f13021a;

    public static int reprint_labels = 0x7f13021b;

    public static int request_accepted_successfully = 0x7f13021c;

    public static int request_sent_successfully = 0x7f13021d;

    public static int request_summary = 0x7f13021e;

    public static int reschedule = 0x7f13021f;

    public static int resend_otp = 0x7f130220;

    public static int save = 0x7f130221;

    public static int schedule_the_move = 0x7f130222;

    public static int scheduled = 0x7f130223;

    public static int second_fragment_label = 0x7f130229;

    public static int select_customize_pack = 0x7f13022b;

    public static int select_destination = 0x7f13022c;

    public static int select_helpers = 0x7f13022d;

    public static int select_load = 0x7f13022e;

    public static int select_message_to_send = 0x7f13022f;

    public static int select_source = 0x7f130230;

    public static int select_vehicle = 0x7f130231;

    public static int select_when_it_will_take_place = 0x7f130232;

    public static int send_budget = 0x7f130233;

    public static int send_otp = 0x7f130234;

    public static int send_your_budget_according_to_customer = 0x7f130235;

    public static int serial_no = 0x7f130236;

    public static int shipments = 0x7f130237;

    public static int sign_up = 0x7f13023a;

    public static int skip = 0x7f13023b;

    public static int small_car = 0x7f13023c;

    public static int someone_already_accepted = 0x7f13023d;

    public static int start = 0x7f13024b;

    public static int start_date_cannot_greater_expiration_date = 0x7f13024c;

    public static int start_date_cannot_greater_today = 0x7f13024d;

    public static int start_date_cannot_same_expiration_date = 0x7f13024e;

    public static int start_search = 0x7f13024f;

    public static int start_status = 0x7f130250;

    public static int start_trip = 0x7f130251;

    public static int started = 0x7f130252;

    public static int state = 0x7f130253;

    public static int status_updated_successfully = 0x7f130255;

    public static int street = 0x7f130256;

    public static int suggested_budget = 0x7f130257;

    public static int surname = 0x7f130258;

    public static int take_this_action = 0x7f130259;

    public static int terms_and_conditions = 0x7f13025a;

    public static int terms_condition = 0x7f13025b;

    public static int this_version_of_app_is_no_longer_supported_please_update_your_app_to_continue = 0x7f13025c;

    public static int time = 0x7f13025d;

    public static int title_activity_home = 0x7f13025e;

    public static int title_anverse_document = 0x7f13025f;

    public static int title_reverse_document = 0x7f130260;

    public static int total_packages = 0x7f130261;

    public static int total_price = 0x7f130262;

    public static int tracking = 0x7f130263;

    public static int trip_cancelled = 0x7f130264;

    public static int trip_details = 0x7f130265;

    public static int trip_is_expired = 0x7f130266;

    public static int trips = 0x7f130267;

    public static int unload = 0x7f130270;

    public static int unloaded = 0x7f130271;

    public static int update = 0x7f130272;

    public static int update_password = 0x7f130273;

    public static int upload_document = 0x7f130274;

    public static int upload_or_take_a_photo_of_your_document = 0x7f130275;

    public static int upload_or_take_photos_of_transported = 0x7f130276;

    public static int upload_restrict_license_doc = 0x7f130277;

    public static int van = 0x7f130278;

    public static int vehicle_characteristics = 0x7f130279;

    public static int vehicle_deleted = 0x7f13027a;

    public static int vehicle_document = 0x7f13027b;

    public static int vehicle_info = 0x7f13027c;

    public static int vehicle_info_updated = 0x7f13027d;

    public static int vehicle_info_uploaded = 0x7f13027e;

    public static int vehicle_type = 0x7f13027f;

    public static int verification = 0x7f130280;

    public static int verify_otp = 0x7f130281;

    public static int verify_phone = 0x7f130282;

    public static int verify_your_account = 0x7f130283;

    public static int view_request = 0x7f130284;

    public static int we_need_your_vehicle_information_to_show_best_results_while_user_search_for_available_service_providers = 0x7f130285;

    public static int were_adjustments_made_to_the_measurements_and_or_weight = 0x7f130286;

    public static int where_to = 0x7f130287;

    public static int why_we_need_vehicle_info = 0x7f130288;

    public static int year = 0x7f130289;

    public static int yes = 0x7f13028a;

    public static int you_are_already_on_other_trip = 0x7f13028b;

    public static int you_can_chat_with_freight = 0x7f13028c;

    public static int you_can_only_accept_trip_within_the_country = 0x7f13028d;

    public static int you_cant_start_trip_before_the_date = 0x7f13028e;

    public static int you_must_provide_information_about_your_vehicle_such_as_it_s_model_brand_and_capacity_it_can_carry = 0x7f13028f;

    public static int you_need_to_verify_your_account = 0x7f130290;

    public static int you_rejected_budget = 0x7f130291;

    public static int you_wil_receive_more_budgets = 0x7f130292;

    public static int you_will_not_receive_opportunity = 0x7f130293;

    public static int you_will_receive_opportunity = 0x7f130294;

    public static int zona = 0x7f130295;
  }

  public static final class style {
    private style() {
    }

    public static int AppTheme = 0x7f14000b;

    public static int AppTheme_AppBarOverlay = 0x7f14000c;

    public static int AppTheme_Chat = 0x7f14000d;

    public static int AppTheme_NoActionBar = 0x7f14000e;

    public static int AppTheme_PopupOverlay = 0x7f14000f;

    public static int CustomMenuItem = 0x7f140128;

    public static int CustomTabText = 0x7f140129;

    public static int Divider = 0x7f14012b;

    public static int InputLabel = 0x7f14012f;

    public static int MyCalendarView = 0x7f140160;

    public static int RatingBar = 0x7f140182;

    public static int TextAppearance_Design_Hint = 0x7f140211;

    public static int TimeControlColor = 0x7f14032a;
  }

  public static final class styleable {
    private styleable() {
    }

    public static int[] CropImageView = new int[] {
      0x7f0301a5, 0x7f0301b1, 0x7f0301b2, 0x7f0301b3, 0x7f0301b4,
      0x7f0301b5, 0x7f0301b6, 0x7f0301b7, 0x7f0301b8, 0x7f0301b9,
      0x7f0301ba, 0x7f0301bb, 0x7f0301bc, 0x7f0301bd, 0x7f0301be,
      0x7f0301bf, 0x7f0301c0, 0x7f0301c1, 0x7f0301c2, 0x7f0301c3,
      0x7f0301c4, 0x7f0301c5, 0x7f0301c6, 0x7f0301c7, 0x7f0301c8,
      0x7f0301c9, 0x7f0301ca, 0x7f0301cb, 0x7f0301cc, 0x7f0301cd,
      0x7f0301ce, 0x7f0301cf, 0x7f0301d0, 0x7f0301d1, 0x7f0301d2,
      0x7f0301d3, 0x7f0301d4, 0x7f0301d5, 0x7f0301d6, 0x7f0301d7
    };

    public static int CropImageView_cornerShape = 0;

    public static int CropImageView_cropAspectRatioX = 1;

    public static int CropImageView_cropAspectRatioY = 2;

    public static int CropImageView_cropAutoZoomEnabled = 3;

    public static int CropImageView_cropBackgroundColor = 4;

    public static int CropImageView_cropBorderCornerColor = 5;

    public static int CropImageView_cropBorderCornerLength = 6;

    public static int CropImageView_cropBorderCornerOffset = 7;

    public static int CropImageView_cropBorderCornerThickness = 8;

    public static int CropImageView_cropBorderLineColor = 9;

    public static int CropImageView_cropBorderLineThickness = 10;

    public static int CropImageView_cropCenterMoveEnabled = 11;

    public static int CropImageView_cropCornerCircleFillColor = 12;

    public static int CropImageView_cropCornerRadius = 13;

    public static int CropImageView_cropFixAspectRatio = 14;

    public static int CropImageView_cropFlipHorizontally = 15;

    public static int CropImageView_cropFlipVertically = 16;

    public static int CropImageView_cropGuidelines = 17;

    public static int CropImageView_cropGuidelinesColor = 18;

    public static int CropImageView_cropGuidelinesThickness = 19;

    public static int CropImageView_cropInitialCropWindowPaddingRatio = 20;

    public static int CropImageView_cropMaxCropResultHeightPX = 21;

    public static int CropImageView_cropMaxCropResultWidthPX = 22;

    public static int CropImageView_cropMaxZoom = 23;

    public static int CropImageView_cropMinCropResultHeightPX = 24;

    public static int CropImageView_cropMinCropResultWidthPX = 25;

    public static int CropImageView_cropMinCropWindowHeight = 26;

    public static int CropImageView_cropMinCropWindowWidth = 27;

    public static int CropImageView_cropMultiTouchEnabled = 28;

    public static int CropImageView_cropSaveBitmapToInstanceState = 29;

    public static int CropImageView_cropScaleType = 30;

    public static int CropImageView_cropShape = 31;

    public static int CropImageView_cropShowCropOverlay = 32;

    public static int CropImageView_cropShowLabel = 33;

    public static int CropImageView_cropShowProgressBar = 34;

    public static int CropImageView_cropSnapRadius = 35;

    public static int CropImageView_cropTouchRadius = 36;

    public static int CropImageView_cropperLabelText = 37;

    public static int CropImageView_cropperLabelTextColor = 38;

    public static int CropImageView_cropperLabelTextSize = 39;
  }

  public static final class xml {
    private xml() {
    }

    public static int backup_rules = 0x7f160000;

    public static int data_extraction_rules = 0x7f160001;

    public static int provider_paths = 0x7f160005;
  }
}
