package com.bramerel.image.pdfmaker;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static final int progress_colors = 0x7f030002;
  }

  public static final class color {
    private color() {}

    /**
     * Black app color.
     */
    public static final int app_black = 0x7f060025;

    /**
     * Main application color.
     */
    public static final int app_color = 0x7f060026;

    /**
     * Grey app color.
     */
    public static final int app_grey = 0x7f060027;

    /**
     * Orange app color.
     */
    public static final int app_orange = 0x7f060028;

    /**
     * White app color.
     */
    public static final int app_white = 0x7f060029;

    /**
     * Background in the app color.
     */
    public static final int bg_app_color = 0x7f06003e;

    /**
     * Black color used for backgrounds.
     */
    public static final int bg_black = 0x7f06003f;

    /**
     * Blue background color.
     */
    public static final int bg_blue = 0x7f060040;

    /**
     * Dark green color used for backgrounds.
     */
    public static final int bg_dark_green = 0x7f060041;

    /**
     * Grey background color.
     */
    public static final int bg_grey = 0x7f060042;

    /**
     * Grey background color for settings.
     */
    public static final int bg_grey_setting = 0x7f060043;

    /**
     * Home button background color.
     */
    public static final int bg_home_button = 0x7f060044;

    /**
     * Orange background color.
     */
    public static final int bg_orange = 0x7f060045;

    /**
     * Background color for permission dialogs.
     */
    public static final int bg_permission_dialog = 0x7f060046;

    /**
     * White background color.
     */
    public static final int bg_white = 0x7f060047;

    /**
     * Yellow background color.
     */
    public static final int bg_yellow = 0x7f060048;

    public static final int grey_1 = 0x7f060092;

    public static final int grey_2 = 0x7f060093;

    public static final int grey_3 = 0x7f060094;

    public static final int grey_4 = 0x7f060095;

    public static final int grey_5 = 0x7f060096;

    /**
     * Icon color matching the app's main theme color.
     */
    public static final int ic_app_color = 0x7f060099;

    /**
     * Icon color in black.
     */
    public static final int ic_black = 0x7f06009a;

    /**
     * Icon color in blue.
     */
    public static final int ic_blue = 0x7f06009b;

    /**
     * Icon color for a filled green state.
     */
    public static final int ic_fill_green = 0x7f06009c;

    /**
     * Icon color in green.
     */
    public static final int ic_green = 0x7f06009d;

    /**
     * Icon color in grey.
     */
    public static final int ic_grey = 0x7f06009e;

    /**
     * Icon color in orange.
     */
    public static final int ic_orange = 0x7f06009f;

    /**
     * Icon color in red.
     */
    public static final int ic_red = 0x7f0600a0;

    /**
     * Icon color in white.
     */
    public static final int ic_white = 0x7f0600a1;

    /**
     * Icon color in yellow.
     */
    public static final int ic_yellow = 0x7f0600a2;

    public static final int lib_black = 0x7f0600a4;

    public static final int lib_white = 0x7f0600aa;

    /**
     * Primary subscription color.
     */
    public static final int subs_primary_color = 0x7f0602c4;

    /**
     * Secondary subscription color.
     */
    public static final int subs_secondary_color = 0x7f0602c5;

    /**
     * Transparent color.
     */
    public static final int transparent = 0x7f0602ce;

    /**
     * Black color used for text.
     */
    public static final int txt_black = 0x7f0602cf;

    /**
     * Grey text color.
     */
    public static final int txt_grey = 0x7f0602d0;

    /**
     * Orange text color.
     */
    public static final int txt_orange = 0x7f0602d1;

    /**
     * White text color.
     */
    public static final int txt_white = 0x7f0602d2;

    /**
     * Yellow text color.
     */
    public static final int txt_yellow = 0x7f0602d3;
  }

  public static final class drawable {
    private drawable() {}

    public static final int animated_gif_yellow = 0x7f0800be;

    public static final int app_splash = 0x7f0800bf;

    public static final int back_excel = 0x7f080113;

    public static final int back_image = 0x7f080114;

    public static final int bg_corner_15 = 0x7f080117;

    public static final int bg_corner_border = 0x7f080118;

    public static final int bg_corner_border_white_10dp = 0x7f080119;

    public static final int bg_home = 0x7f08011b;

    public static final int bg_subs = 0x7f08011d;

    public static final int bg_top_corner_round = 0x7f08011e;

    public static final int bg_top_corners_round = 0x7f08011f;

    public static final int bottom_nav_item_selector = 0x7f080121;

    public static final int edit_text_cursor_color = 0x7f080145;

    public static final int gallery_checkbox = 0x7f080146;

    public static final int ic_app_icon = 0x7f08014b;

    public static final int ic_back = 0x7f08014d;

    public static final int ic_check = 0x7f08014f;

    public static final int ic_check_checked = 0x7f080150;

    public static final int ic_check_unchecked = 0x7f080151;

    public static final int ic_clear = 0x7f080152;

    public static final int ic_cross_promo = 0x7f080156;

    public static final int ic_drop_down = 0x7f080157;

    public static final int ic_excel_dialog = 0x7f080158;

    public static final int ic_files = 0x7f080159;

    public static final int ic_home = 0x7f08015a;

    public static final int ic_image_home = 0x7f08015b;

    public static final int ic_launcher_background = 0x7f08015e;

    public static final int ic_launcher_foreground = 0x7f08015f;

    public static final int ic_menu = 0x7f080163;

    public static final int ic_more_apps = 0x7f080164;

    public static final int ic_no_data_icon = 0x7f080169;

    public static final int ic_pdf = 0x7f08016a;

    public static final int ic_privacy_policy = 0x7f08016b;

    public static final int ic_rate_app = 0x7f08016c;

    public static final int ic_remove_ads = 0x7f08016d;

    public static final int ic_search = 0x7f08016e;

    public static final int ic_settings = 0x7f080170;

    public static final int ic_share = 0x7f080171;

    public static final int ic_text_home = 0x7f080173;

    public static final int ic_three_dot = 0x7f080174;

    public static final int ic_txt_home = 0x7f080176;

    public static final int ic_xls_home = 0x7f080177;

    public static final int placeholder_image = 0x7f0801c0;
  }

  public static final class id {
    private id() {}

    public static final int anim_convert = 0x7f0a007f;

    public static final int animationView = 0x7f0a0082;

    public static final int back = 0x7f0a009d;

    public static final int bg_home = 0x7f0a00a8;

    public static final int biggest = 0x7f0a00a9;

    public static final int bottom_nav_view = 0x7f0a00ac;

    public static final int btn_allow = 0x7f0a00b8;

    /**
     * Button for navigating back to the previous screen.
     */
    public static final int btn_back = 0x7f0a00b9;

    /**
     * Button used to cancel an action.
     */
    public static final int btn_cancel = 0x7f0a00ba;

    /**
     * Button to clear input.
     */
    public static final int btn_clear = 0x7f0a00bb;

    /**
     * Button to confirm an action.
     */
    public static final int btn_confirm = 0x7f0a00bc;

    /**
     * Button to start the conversion.
     */
    public static final int btn_convert = 0x7f0a00bd;

    /**
     * Button for the conversion from Excel to PDF format.
     */
    public static final int btn_excel_to_pdf = 0x7f0a00be;

    /**
     * Button to exit.
     */
    public static final int btn_exit = 0x7f0a00bf;

    /**
     * Button for the conversion from Image to PDF format.
     */
    public static final int btn_image_to_pdf = 0x7f0a00c0;

    /**
     * Button to show more applications.
     */
    public static final int btn_more_apps = 0x7f0a00c1;

    /**
     * Negative button in a dialog.
     */
    public static final int btn_negative = 0x7f0a00c2;

    /**
     * Button for navigating to the next step.
     */
    public static final int btn_next = 0x7f0a00c3;

    /**
     * Button for a "no" response.
     */
    public static final int btn_no = 0x7f0a00c4;

    public static final int btn_option = 0x7f0a00c6;

    public static final int btn_positive = 0x7f0a00c7;

    /**
     * Button to view the Privacy Policy.
     */
    public static final int btn_privacy_policy = 0x7f0a00c8;

    /**
     * Button to rate the app.
     */
    public static final int btn_rate_app = 0x7f0a00c9;

    /**
     * Button to remove advertisements from the app.
     */
    public static final int btn_remove_ads = 0x7f0a00ca;

    /**
     * Button to rename a file.
     */
    public static final int btn_rename = 0x7f0a00cb;

    public static final int btn_share_app = 0x7f0a00cd;

    /**
     * Button for the conversion from Text to PDF format.
     */
    public static final int btn_text_to_pdf = 0x7f0a00ce;

    /**
     * Checkbox for selection.
     */
    public static final int checkbox = 0x7f0a00dd;

    public static final int cl3Month = 0x7f0a00e1;

    /**
     * Layout for the toolbar.
     */
    public static final int cl_toolbar = 0x7f0a00e6;

    public static final int cv3Month = 0x7f0a0100;

    public static final int delete = 0x7f0a0107;

    public static final int details = 0x7f0a0110;

    /**
     * Field for entering a new name.
     */
    public static final int et_rename = 0x7f0a012e;

    /**
     * Container for AdMob ads.
     */
    public static final int fl_ad_mob = 0x7f0a0147;

    /**
     * Container for AdMob banner ads.
     */
    public static final int fl_ad_mob_banner = 0x7f0a0148;

    public static final int fragment_container_view = 0x7f0a014c;

    /**
     * Fragment for managing and displaying files.
     */
    public static final int fragment_files = 0x7f0a014e;

    public static final int fragment_home = 0x7f0a014f;

    /**
     * Fragment for app settings.
     */
    public static final int fragment_settings = 0x7f0a0150;

    public static final int galleryToFiles = 0x7f0a0153;

    public static final int guidelineEnd = 0x7f0a015d;

    public static final int guidelineStart = 0x7f0a015e;

    /**
     * Navigation action from home to the gallery screen.
     */
    public static final int homeToGallery = 0x7f0a0164;

    public static final int ic_excel_dialog = 0x7f0a0167;

    public static final int item_gallery = 0x7f0a017f;

    public static final int iv_cross_promo = 0x7f0a0181;

    /**
     * ImageView for a file icon.
     */
    public static final int iv_file = 0x7f0a0182;

    /**
     * First image view.
     */
    public static final int iv_first = 0x7f0a0183;

    public static final int iv_no_data = 0x7f0a0185;

    public static final int iv_pdf = 0x7f0a0186;

    public static final int iv_remove_ads = 0x7f0a0187;

    public static final int iv_three_dot = 0x7f0a0190;

    /**
     * List of saved files.
     */
    public static final int list_saved_files = 0x7f0a019f;

    public static final int lottieDone = 0x7f0a01a1;

    public static final int nav_graph = 0x7f0a01e9;

    public static final int newest = 0x7f0a01f5;

    public static final int no_data_found = 0x7f0a01f8;

    public static final int oldest = 0x7f0a0200;

    public static final int permission_description = 0x7f0a0212;

    public static final int progress_bar = 0x7f0a0217;

    public static final int recycler_view = 0x7f0a021f;

    public static final int rename = 0x7f0a0220;

    public static final int scrollView = 0x7f0a0237;

    public static final int search_bar = 0x7f0a023a;

    public static final int share = 0x7f0a0254;

    public static final int smallest = 0x7f0a0263;

    public static final int sort_by_a_z = 0x7f0a0269;

    public static final int sort_by_z_a = 0x7f0a026a;

    public static final int spinner = 0x7f0a026f;

    public static final int toolbar = 0x7f0a02ad;

    public static final int tv_ads_title = 0x7f0a02bb;

    public static final int tv_cancel = 0x7f0a02be;

    public static final int tv_count = 0x7f0a02bf;

    public static final int tv_date = 0x7f0a02c0;

    public static final int tv_delete = 0x7f0a02c1;

    public static final int tv_file_selected = 0x7f0a02c2;

    public static final int tv_folder_name = 0x7f0a02c3;

    public static final int tv_last_modified_details = 0x7f0a02c5;

    public static final int tv_modified = 0x7f0a02c6;

    public static final int tv_msg = 0x7f0a02c7;

    public static final int tv_name = 0x7f0a02c8;

    public static final int tv_name_details = 0x7f0a02c9;

    public static final int tv_open = 0x7f0a02ca;

    public static final int tv_path = 0x7f0a02cb;

    public static final int tv_path_details = 0x7f0a02cc;

    public static final int tv_place_holder = 0x7f0a02cd;

    public static final int tv_saved_message = 0x7f0a02d4;

    public static final int tv_search_place_holder = 0x7f0a02d5;

    public static final int tv_size = 0x7f0a02d6;

    public static final int tv_size_details = 0x7f0a02d8;

    public static final int tv_title = 0x7f0a02db;

    public static final int tv_total = 0x7f0a02dd;

    public static final int tx3Month = 0x7f0a02df;

    public static final int txt3Price = 0x7f0a02e0;

    public static final int txt_demo = 0x7f0a02e3;

    public static final int txt_version = 0x7f0a02e4;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_home = 0x7f0d001c;

    public static final int activity_permission = 0x7f0d001d;

    public static final int activity_splash = 0x7f0d001e;

    public static final int dialog_convert = 0x7f0d0041;

    public static final int dialog_convert_anim = 0x7f0d0042;

    public static final int dialog_delete = 0x7f0d0043;

    /**
     * Dialog layout to display detailed information.
     */
    public static final int dialog_details = 0x7f0d0044;

    public static final int dialog_done = 0x7f0d0045;

    /**
     * Dialog layout to request or display permission information.
     */
    public static final int dialog_permission = 0x7f0d0047;

    /**
     * Dialog layout for renaming a file or item.
     */
    public static final int dialog_rename = 0x7f0d0048;

    /**
     * Fragment layout for file management or display.
     */
    public static final int fragment_files = 0x7f0d0049;

    public static final int fragment_gallery = 0x7f0d004a;

    public static final int fragment_home = 0x7f0d004b;

    /**
     * Fragment layout for settings.
     */
    public static final int fragment_settings = 0x7f0d004c;

    public static final int item_media_file = 0x7f0d004d;

    public static final int item_plans = 0x7f0d004e;

    public static final int item_saved_files = 0x7f0d004f;

    public static final int item_spinner = 0x7f0d0050;

    public static final int item_spinner_title = 0x7f0d0051;

    public static final int layout_exit = 0x7f0d0052;
  }

  public static final class menu {
    private menu() {}

    public static final int back_menu = 0x7f0f0000;

    public static final int edit_menu = 0x7f0f0001;

    public static final int gallery_menu = 0x7f0f0002;

    public static final int main_navigation = 0x7f0f0003;
  }

  public static final class mipmap {
    private mipmap() {}

    /**
     * Launcher icon for the app.
     */
    public static final int ic_launcher = 0x7f100000;

    /**
     * Rounded version of the launcher icon for the app.
     */
    public static final int ic_launcher_round = 0x7f100001;
  }

  public static final class navigation {
    private navigation() {}

    /**
     * Navigation graph resource for handling navigation between screens or fragments.
     */
    public static final int nav_graph = 0x7f110000;
  }

  public static final class raw {
    private raw() {}

    /**
     * Raw resource for a "converting" animation or sound.
     */
    public static final int converting = 0x7f130000;

    /**
     * Raw resource for a "done" animation or sound.
     */
    public static final int done = 0x7f130001;
  }

  public static final class string {
    private string() {}

    /**
     * Subscription price text: 90.00 per month after a one-week free trial.
     */
    public static final int _90_00_month_after_1_week_free_trail = 0x7f140000;

    /**
     * AdMob application ID.
     */
    public static final int admob_app_id = 0x7f14001c;

    /**
     * Ads label.
     */
    public static final int ads = 0x7f14001d;

    /**
     * Text shown after a free trial period.
     */
    public static final int after_free = 0x7f14001e;

    public static final int all_media = 0x7f140055;

    /**
     * Option to allow permissions or access.
     */
    public static final int allow = 0x7f140056;

    /**
     * Application name.
     */
    public static final int app_name = 0x7f140058;

    /**
     * Text indicating the best value subscription plan.
     */
    public static final int best_value = 0x7f14005c;

    /**
     * Option or label indicating the largest option or size.
     */
    public static final int biggest = 0x7f14005d;

    /**
     * Prompts user to upgrade to a Pro version for unlocking all features.
     */
    public static final int buy_pro_version_to_unlock_all_features = 0x7f140064;

    /**
     * Button text to cancel an action or dialog.
     */
    public static final int cancel = 0x7f140065;

    /**
     * Prompt asking user to choose a subscription plan.
     */
    public static final int choose_your_plan = 0x7f140069;

    /**
     * Mapping file ID for Google Firebase Crashlytics.
     */
    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f14006b;

    /**
     * Button text to confirm an action or dialog.
     */
    public static final int confirm = 0x7f14007e;

    /**
     * Button text to convert files.
     */
    public static final int convert = 0x7f14007f;

    /**
     * Text indicating the conversion process is ongoing.
     */
    public static final int converting = 0x7f140080;

    /**
     * Default web client ID.
     */
    public static final int default_web_client_id = 0x7f14008c;

    /**
     * Button text to delete an item.
     */
    public static final int delete = 0x7f14008d;

    /**
     * Confirmation text before deleting an item.
     */
    public static final int delete_confirm = 0x7f14008e;

    /**
     * Label or prompt for deleting a file.
     */
    public static final int delete_file = 0x7f14008f;

    /**
     * Label or prompt for deleting a PDF file.
     */
    public static final int delete_pdf = 0x7f140090;

    /**
     * Option to view details about an item.
     */
    public static final int details = 0x7f140091;

    /**
     * Asks whether the user wants to use the app without limits.
     */
    public static final int do_you_want_to_use_this_app_without_limits = 0x7f140092;

    /**
     * Placeholder text.
     */
    public static final int dummy_text = 0x7f140093;

    /**
     * Prompt asking user to select a file.
     */
    public static final int e_file_select = 0x7f140094;

    /**
     * Error message when there is an issue opening a file.
     */
    public static final int error_open_file = 0x7f140097;

    /**
     * Error message when the file path is not found.
     */
    public static final int error_path_not_found = 0x7f140098;

    /**
     * Example placeholder text.
     */
    public static final int example_abc = 0x7f140099;

    /**
     * Text indicating that an Excel file has been selected.
     */
    public static final int excel_selected = 0x7f14009a;

    /**
     * Label indicating the conversion from Excel to PDF format.
     */
    public static final int excel_to_pdf = 0x7f14009b;

    /**
     * Option to exit the application.
     */
    public static final int exit_app = 0x7f14009c;

    /**
     * Confirmation message for exiting the app.
     */
    public static final int exit_msg = 0x7f14009d;

    /**
     * Message indicating that the file extension is not supported.
     */
    public static final int extension_not_supported = 0x7f14009f;

    /**
     * Features label.
     */
    public static final int features = 0x7f1400a6;

    /**
     * Message indicating that the file was successfully converted.
     */
    public static final int file_converted_successfully = 0x7f1400a7;

    /**
     * Label for the name of a file.
     */
    public static final int file_name = 0x7f1400a8;

    /**
     * Message indicating that a file has been renamed.
     */
    public static final int file_renamed = 0x7f1400a9;

    /**
     * Message or label indicating that a file has been selected.
     */
    public static final int file_selected = 0x7f1400aa;

    /**
     * Label for the files section of the app.
     */
    public static final int files = 0x7f1400ab;

    /**
     * Free plan label.
     */
    public static final int free = 0x7f1400ac;

    /**
     * Information about the 7-day free trial period for a subscription.
     */
    public static final int free_7_days_trial = 0x7f1400ad;

    /**
     * Google Cloud Messaging sender ID.
     */
    public static final int gcm_defaultSenderId = 0x7f1400ae;

    /**
     * Google API key.
     */
    public static final int google_api_key = 0x7f1400af;

    public static final int google_app_id = 0x7f1400b0;

    public static final int google_crash_reporting_api_key = 0x7f1400b1;

    public static final int google_storage_bucket = 0x7f1400b2;

    /**
     * Home screen or tab label.
     */
    public static final int home = 0x7f1400b5;

    /**
     * Label or button for converting an image to PDF format.
     */
    public static final int image_to_pdf = 0x7f1400b7;

    /**
     * Instruction for installing a file manager app.
     */
    public static final int install_file_manager = 0x7f1400b8;

    /**
     * Label indicating the last time a file or item was modified.
     */
    public static final int last_modified = 0x7f1400ba;

    /**
     * Lite plan label.
     */
    public static final int lite = 0x7f1400bb;

    /**
     * Message indicating the maximum limit has been reached.
     */
    public static final int max_limit = 0x7f1400dd;

    /**
     * Option to show more apps.
     */
    public static final int more_apps = 0x7f1400df;

    /**
     * Option or label indicating the newest item in a list.
     */
    public static final int newest = 0x7f140123;

    /**
     * Option to proceed to the next step in a process.
     */
    public static final int next = 0x7f140124;

    /**
     * Response indicating a negative answer in a dialog.
     */
    public static final int no = 0x7f140125;

    /**
     * Message indicating that no files were found.
     */
    public static final int no_files_found = 0x7f140126;

    /**
     * "Not now" option.
     */
    public static final int not_now = 0x7f140129;

    /**
     * Button label or response indicating confirmation.
     */
    public static final int ok = 0x7f140131;

    /**
     * Option or label indicating the oldest item in a list.
     */
    public static final int oldest = 0x7f140132;

    /**
     * Option to open a file.
     */
    public static final int open_file = 0x7f140133;

    /**
     * Label indicating the file path.
     */
    public static final int path = 0x7f140135;

    /**
     * Title of the PDF maker.
     */
    public static final int pdf_maker_title = 0x7f14013a;

    /**
     * Type label for PDF files.
     */
    public static final int pdf_type = 0x7f14013b;

    /**
     * Description of the required permissions for the app.
     */
    public static final int permission_description = 0x7f14013c;

    /**
     * Message indicating that permission is required to proceed.
     */
    public static final int permission_required = 0x7f14013d;

    /**
     * Prompt to enter a name.
     */
    public static final int please_enter_name = 0x7f14013e;

    /**
     * Link or label for viewing the privacy policy.
     */
    public static final int privacy_policy = 0x7f14013f;

    /**
     * Pro plan label.
     */
    public static final int pro = 0x7f140140;

    /**
     * Firebase project ID.
     */
    public static final int project_id = 0x7f140141;

    /**
     * Label for rating the app.
     */
    public static final int rate = 0x7f140142;

    /**
     * Option to rate the app.
     */
    public static final int rate_app = 0x7f140143;

    /**
     * Feature allowing users to remove ads from the app.
     */
    public static final int remove_ads = 0x7f140144;

    /**
     * Option to remove banner ads specifically.
     */
    public static final int remove_banner_ads = 0x7f140145;

    /**
     * Remove customer ads label.
     */
    public static final int remove_customer_ads = 0x7f140146;

    /**
     * Option to remove interstitial ads specifically.
     */
    public static final int remove_interstitial_ads = 0x7f140147;

    /**
     * Option to remove native ads specifically.
     */
    public static final int remove_native_ads = 0x7f140148;

    /**
     * Label or button for renaming a file or item.
     */
    public static final int rename = 0x7f140149;

    /**
     * Prompt to rename a PDF file.
     */
    public static final int rename_pdf = 0x7f14014a;

    /**
     * Message indicating the file already exists or is identical.
     */
    public static final int same_file = 0x7f140152;

    /**
     * Success message after saving.
     */
    public static final int save_success = 0x7f140153;

    /**
     * Label for previously saved files.
     */
    public static final int saved_files = 0x7f140154;

    /**
     * Search field hint.
     */
    public static final int search_here = 0x7f140155;

    /**
     * Button text for selecting a file.
     */
    public static final int select_file = 0x7f14015a;

    /**
     * Indicates that an item has been selected.
     */
    public static final int selected = 0x7f14015b;

    /**
     * Option or label for settings in the app.
     */
    public static final int settings = 0x7f14015c;

    /**
     * Option to share files.
     */
    public static final int share = 0x7f14015d;

    /**
     * Option to share the app.
     */
    public static final int share_app = 0x7f14015e;

    /**
     * Option or label indicating the size of an item.
     */
    public static final int size = 0x7f140161;

    /**
     * Option or label indicating the smallest item in a list.
     */
    public static final int smallest = 0x7f140162;

    /**
     * Message indicating no PDF app is available for opening files.
     */
    public static final int snackbar_no_pdf_app = 0x7f140163;

    /**
     * Option to sort items alphabetically from A to Z.
     */
    public static final int sort_by_a_z = 0x7f140164;

    /**
     * Option to sort items alphabetically from Z to A.
     */
    public static final int sort_by_z_a = 0x7f140165;

    /**
     * Prompt to start a free trial.
     */
    public static final int start_free_trial = 0x7f140166;

    /**
     * Prompt to start using the app like a Pro user.
     */
    public static final int start_like_pro = 0x7f140167;

    /**
     * Message asking for storage permission.
     */
    public static final int storage_permission_msg = 0x7f140169;

    /**
     * Option to subscribe to a plan.
     */
    public static final int subscribe = 0x7f14016a;

    /**
     * Button label to subscribe immediately.
     */
    public static final int subscribe_now = 0x7f14016b;

    /**
     * Information about how the subscription will auto-renew.
     */
    public static final int subscription_will_auto_renew = 0x7f14016c;

    /**
     * Label or button for converting text to PDF format.
     */
    public static final int text_to_pdf = 0x7f14016d;

    /**
     * Trial label.
     */
    public static final int trial = 0x7f14016e;

    /**
     * Label for TXT file type.
     */
    public static final int txt_type = 0x7f14016f;

    /**
     * Version label for the app.
     */
    public static final int version = 0x7f140170;

    /**
     * Subscription feature offering VIP customer support.
     */
    public static final int vip_customer_support = 0x7f140171;

    /**
     * Warning label.
     */
    public static final int warning = 0x7f140172;

    /**
     * Response indicating a positive answer in a dialog.
     */
    public static final int yes = 0x7f140175;
  }

  public static final class style {
    private style() {}

    /**
     * AlertDialog theme.
     */
    public static final int AlertDialogTheme = 0x7f150002;

    /**
     * Button style.
     */
    public static final int Button = 0x7f150142;

    /**
     * Style for dialog message content.
     */
    public static final int DialogMessage = 0x7f150146;

    /**
     * Style for dialog titles.
     */
    public static final int DialogTitle = 0x7f150147;

    /**
     * Style for gallery media files.
     */
    public static final int GalleryMediaFile = 0x7f150148;

    /**
     * Style for buttons on the home screen.
     */
    public static final int HomeButtons = 0x7f150149;

    /**
     * Material AlertDialog theme.
     */
    public static final int MaterialAlertDialogTheme = 0x7f15015f;

    /**
     * Style for positive buttons in dialogs.
     */
    public static final int PositiveButtonStyle = 0x7f15016e;

    /**
     * Progress bar style.
     */
    public static final int ProgressBar = 0x7f15016f;

    /**
     * Style for buttons in the settings section of the app.
     */
    public static final int SettingButton = 0x7f150181;

    /**
     * Shape appearance overlay for a 50% rounded corner shape.
     */
    public static final int ShapeAppearanceOverlay_App_CornerSize50Percent = 0x7f1501a4;

    /**
     * Theme for the splash screen.
     */
    public static final int SplashScreenTheme = 0x7f1501b9;

    /**
     * Theme for the PDF Maker application UI.
     */
    public static final int Theme_PdfMaker = 0x7f15029e;

    /**
     * Toolbar style.
     */
    public static final int Toolbar = 0x7f150312;

    /**
     * Style for the buttons in the toolbar.
     */
    public static final int Toolbar_Button = 0x7f150313;

    /**
     * Theme for the toolbar.
     */
    public static final int Toolbar_Theme = 0x7f150314;
  }

  public static final class xml {
    private xml() {}

    public static final int firebase_remote_config_defaults = 0x7f170000;

    public static final int provider_paths = 0x7f170002;
  }
}
