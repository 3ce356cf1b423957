package air.eu.inn.chibikings;

public final class R {

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int cameraBearing = 2130771972;
        public static final int cameraTargetLat = 2130771973;
        public static final int cameraTargetLng = 2130771974;
        public static final int cameraTilt = 2130771975;
        public static final int cameraZoom = 2130771976;
        public static final int mapType = 2130771971;
        public static final int uiCompass = 2130771977;
        public static final int uiRotateGestures = 2130771978;
        public static final int uiScrollGestures = 2130771979;
        public static final int uiTiltGestures = 2130771980;
        public static final int uiZoomControls = 2130771981;
        public static final int uiZoomGestures = 2130771982;
        public static final int useViewLifecycle = 2130771983;
        public static final int zOrderOnTop = 2130771984;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2131034121;
        public static final int common_signin_btn_dark_text_default = 2131034112;
        public static final int common_signin_btn_dark_text_disabled = 2131034114;
        public static final int common_signin_btn_dark_text_focused = 2131034115;
        public static final int common_signin_btn_dark_text_pressed = 2131034113;
        public static final int common_signin_btn_default_background = 2131034120;
        public static final int common_signin_btn_light_text_default = 2131034116;
        public static final int common_signin_btn_light_text_disabled = 2131034118;
        public static final int common_signin_btn_light_text_focused = 2131034119;
        public static final int common_signin_btn_light_text_pressed = 2131034117;
        public static final int opaque_blue = 2131034122;
    }

    public static final class drawable {
        public static final int air_72px_mobile_eula = 2130837504;
        public static final int home = 2130837505;
        public static final int icon = 2130837506;
        public static final int mp_warning_32x32_n = 2130837507;
        public static final int ouya_icon = 2130837508;
        public static final int sdk4game_actionbar_bg = 2130837509;
        public static final int sdk4game_btn_bg_selector = 2130837510;
        public static final int sdk4game_icon_arrow_next = 2130837511;
        public static final int sdk4game_icon_arrow_prev = 2130837512;
        public static final int sdk4game_icon_close = 2130837513;
        public static final int sdk4game_progress_bar = 2130837514;
        public static final int sdk4game_spinner = 2130837515;
        public static final int sdk4game_spinner_bg = 2130837516;
        public static final int selection_color = 2130837517;
    }

    public static final class id {
        public static final int CertificateDetails = 2131099683;
        public static final int Footer = 2131099682;
        public static final int Header = 2131099676;
        public static final int Line1 = 2131099681;
        public static final int Line2 = 2131099684;
        public static final int ROW1 = 2131099677;
        public static final int ROW2 = 2131099679;
        public static final int ServerName = 2131099680;
        public static final int TrustQuestion = 2131099685;
        public static final int WarningImage = 2131099678;
        public static final int actionBar = 2131099668;
        public static final int backBtn = 2131099669;
        public static final int button_cancel = 2131099663;
        public static final int button_ok = 2131099662;
        public static final int closeBtn = 2131099672;
        public static final int empty = 2131099661;
        public static final int file_save_button = 2131099658;
        public static final int file_save_label = 2131099657;
        public static final int file_save_name = 2131099659;
        public static final int file_save_panel = 2131099656;
        public static final int filecheck = 2131099655;
        public static final int filename = 2131099653;
        public static final int filepath = 2131099654;
        public static final int forwardBtn = 2131099670;
        public static final int hybrid = 2131099652;
        public static final int list = 2131099660;
        public static final int none = 2131099648;
        public static final int normal = 2131099649;
        public static final int noti_view_icon = 2131099664;
        public static final int noti_view_text = 2131099667;
        public static final int noti_view_time = 2131099666;
        public static final int noti_view_title = 2131099665;
        public static final int satellite = 2131099650;
        public static final int sdk4game_spinner = 2131099675;
        public static final int spinnerContainer = 2131099674;
        public static final int terrain = 2131099651;
        public static final int title = 2131099671;
        public static final int webViewsContainer = 2131099673;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131230720;
    }

    public static final class layout {
        public static final int expandable_chooser_row = 2130903040;
        public static final int expandable_multiple_chooser_row = 2130903041;
        public static final int main = 2130903042;
        public static final int multiple_file_selection_panel = 2130903043;
        public static final int notification_view = 2130903044;
        public static final int sdk4game_activity_signin = 2130903045;
        public static final int ssl_certificate_warning = 2130903046;
    }

    public static final class raw {
        public static final int adobelogo = 2130968576;
        public static final int debugger = 2130968577;
        public static final int debuginfo = 2130968578;
        public static final int icon = 2130968579;
        public static final int mms_cfg = 2130968580;
        public static final int rgba8888 = 2130968581;
        public static final int sdk4game_no_internet_connection = 2130968582;
        public static final int ss_cfg = 2130968583;
        public static final int ss_sgn = 2130968584;
        public static final int startga = 2130968585;
    }

    public static final class string {
        public static final int IDA_APP_DEBUGGER_TIMEOUT_INFO = 2131165241;
        public static final int IDA_APP_UNABLE_LISTEN_ERROR = 2131165239;
        public static final int IDA_APP_WAITING_DEBUGGER_TITLE = 2131165238;
        public static final int IDA_APP_WAITING_DEBUGGER_WARNING = 2131165240;
        public static final int IDA_CERTIFICATE_DETAILS = 2131165237;
        public static final int IDA_CURL_INTERFACE_ALLSESS = 2131165231;
        public static final int IDA_CURL_INTERFACE_CERTIFICATE_DETAILS_TITLE = 2131165236;
        public static final int IDA_CURL_INTERFACE_CNAME_MSG = 2131165234;
        public static final int IDA_CURL_INTERFACE_NOSESS = 2131165228;
        public static final int IDA_CURL_INTERFACE_OK = 2131165229;
        public static final int IDA_CURL_INTERFACE_SERVER = 2131165232;
        public static final int IDA_CURL_INTERFACE_THISSESS = 2131165227;
        public static final int IDA_CURL_INTERFACE_TRUSTSER = 2131165233;
        public static final int IDA_CURL_INTERFACE_UNVERSER_2 = 2131165230;
        public static final int IDA_CURL_INTERFACE_VIEW_CERT = 2131165235;
        public static final int IDA_CURL_SSL_SECURITY_WARNING = 2131165226;
        public static final int app_name = 2131165225;
        public static final int app_version = 2131165242;
        public static final int application_name = 2131165211;
        public static final int audio_files = 2131165213;
        public static final int auth_client_needs_enabling_title = 2131165206;
        public static final int auth_client_needs_installation_title = 2131165207;
        public static final int auth_client_needs_update_title = 2131165208;
        public static final int auth_client_play_services_err_notification_msg = 2131165209;
        public static final int auth_client_requested_by_msg = 2131165210;
        public static final int auth_client_using_bad_version_title = 2131165205;
        public static final int button_cancel = 2131165218;
        public static final int button_continue = 2131165219;
        public static final int button_exit = 2131165244;
        public static final int button_install = 2131165243;
        public static final int button_install_air_from_playstore = 2131165254;
        public static final int button_no = 2131165224;
        public static final int button_ok = 2131165217;
        public static final int button_yes = 2131165223;
        public static final int common_google_play_services_enable_button = 2131165191;
        public static final int common_google_play_services_enable_text = 2131165190;
        public static final int common_google_play_services_enable_title = 2131165189;
        public static final int common_google_play_services_install_button = 2131165188;
        public static final int common_google_play_services_install_text_phone = 2131165186;
        public static final int common_google_play_services_install_text_tablet = 2131165187;
        public static final int common_google_play_services_install_title = 2131165185;
        public static final int common_google_play_services_invalid_account_text = 2131165197;
        public static final int common_google_play_services_invalid_account_title = 2131165196;
        public static final int common_google_play_services_network_error_text = 2131165195;
        public static final int common_google_play_services_network_error_title = 2131165194;
        public static final int common_google_play_services_unknown_issue = 2131165198;
        public static final int common_google_play_services_unsupported_date_text = 2131165201;
        public static final int common_google_play_services_unsupported_text = 2131165200;
        public static final int common_google_play_services_unsupported_title = 2131165199;
        public static final int common_google_play_services_update_button = 2131165202;
        public static final int common_google_play_services_update_text = 2131165193;
        public static final int common_google_play_services_update_title = 2131165192;
        public static final int common_signin_button_text = 2131165203;
        public static final int common_signin_button_text_long = 2131165204;
        public static final int empty_file_list = 2131165216;
        public static final int file_download = 2131165221;
        public static final int file_save_as = 2131165220;
        public static final int file_upload = 2131165222;
        public static final int flash_browser_plugin = 2131165212;
        public static final int image_files = 2131165214;
        public static final int registration = 2131165184;
        public static final int text_air_missing_header = 2131165252;
        public static final int text_air_missing_text = 2131165253;
        public static final int text_dont_show_again = 2131165255;
        public static final int text_gamepreview_loading = 2131165249;
        public static final int text_gamepreview_loading_error = 2131165250;
        public static final int text_install_gamepreview_app = 2131165251;
        public static final int text_install_runtime = 2131165247;
        public static final int text_runtime_on_external_storage = 2131165248;
        public static final int text_runtime_required = 2131165246;
        public static final int title_adobe_air = 2131165245;
        public static final int video_files = 2131165215;
    }

    public static final class style {
        public static final int Theme_NoShadow = 2131296256;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] MapAttrs = {R.attr.mapType, R.attr.cameraBearing, R.attr.cameraTargetLat, R.attr.cameraTargetLng, R.attr.cameraTilt, R.attr.cameraZoom, R.attr.uiCompass, R.attr.uiRotateGestures, R.attr.uiScrollGestures, R.attr.uiTiltGestures, R.attr.uiZoomControls, R.attr.uiZoomGestures, R.attr.useViewLifecycle, R.attr.zOrderOnTop};
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}
