package com.ellerix.dback;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int center_in = 2130837528;
        public static int center_out = 2130837529;

        private anim() {
        }
    }

    public static final class array {
        public static int recommend_mail_box = 2130903040;

        private array() {
        }
    }

    public static final class attr {
        public static int maxHeight = 2130772732;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int color_207cfb = 2131099694;
        public static int color_219ffc = 2131099695;
        public static int color_21A2FC = 2131099696;
        public static int color_282b32 = 2131099697;
        public static int color_333333 = 2131099698;
        public static int color_4c1E173D = 2131099699;
        public static int color_5a5a5a = 2131099700;
        public static int color_666666 = 2131099701;
        public static int color_7262FF = 2131099702;
        public static int color_7d7d80 = 2131099703;
        public static int color_999999 = 2131099704;
        public static int color_DF6C3B = 2131099705;
        public static int color_d9d9d9 = 2131099706;
        public static int color_e3e4e5 = 2131099707;
        public static int color_e4e3e5 = 2131099708;
        public static int color_e5e5e5 = 2131099709;
        public static int color_eeeeee = 2131099710;
        public static int color_f44548 = 2131099711;
        public static int color_f5f5f7 = 2131099712;
        public static int fourthly = 2131099770;
        public static int gray_color = 2131099771;
        public static int ic_launcher_background = 2131099774;
        public static int main_text_color = 2131100187;
        public static int purple_200 = 2131100409;
        public static int purple_500 = 2131100410;
        public static int purple_700 = 2131100411;
        public static int teal_200 = 2131100424;
        public static int teal_700 = 2131100425;
        public static int text_primary = 2131100426;
        public static int white = 2131100429;
        public static int white_diable = 2131100430;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_16_disable = 2131230842;
        public static int bg_popup_list = 2131230843;
        public static int bg_white_16 = 2131230844;
        public static int ic_launcher_background = 2131230883;
        public static int ic_launcher_foreground = 2131230884;
        public static int ic_login_pwd_hide = 2131230885;
        public static int ic_login_pwd_show = 2131230886;
        public static int ic_web_back = 2131230895;
        public static int select_oval_point = 2131230967;
        public static int selector_bg_fourthly_16 = 2131230968;
        public static int selector_bg_primary_12 = 2131230969;
        public static int selector_item_circle_check = 2131230970;
        public static int selector_item_circle_check_normal_check = 2131230971;
        public static int selector_purchase_select = 2131230972;
        public static int selector_radius_12dp_207cfb_to_d9d9d9 = 2131230973;
        public static int selector_text_white_btn = 2131230974;
        public static int shape_border_207cfb_radius_12dp = 2131230975;
        public static int shape_border_2dp_raduis_6dp_21a2fc = 2131230976;
        public static int shape_border_5a5a5a_raduis_12dp = 2131230977;
        public static int shape_border_e4e3e5_radius_12 = 2131230978;
        public static int shape_f5f5f7_radius_12dp = 2131230979;
        public static int shape_gradient_f5f8ff_to_fafaff_border_2_207cfb_radius_12 = 2131230980;
        public static int shape_gradient_ff891b_to_fcc04c_radius_8 = 2131230981;
        public static int shape_oval_ecf4ff = 2131230982;
        public static int shape_oval_gray = 2131230983;
        public static int shape_oval_main_text_color = 2131230984;
        public static int shape_radius_12dp_207cfb = 2131230985;
        public static int shape_radius_12dp_d9d9d9 = 2131230986;
        public static int shape_raduis_12dp_207cfb_to_20acfb = 2131230987;
        public static int shape_raduis_12dp_207cfb_to_20acfb_45_degress = 2131230988;
        public static int shape_raduis_12dp_4c207cfb_to_4c20acfb = 2131230989;
        public static int shape_raduis_12dp_ffb64a_to_f3e45a = 2131230990;
        public static int shape_raduis_8dp_207cfb_to_20acfb = 2131230991;
        public static int shape_solid_transparent_40_corners_8 = 2131230992;
        public static int shape_solid_white_boder_1_effoff_radius_16 = 2131230993;
        public static int shape_solid_white_border_207cfb_radius_8dp = 2131230994;
        public static int shape_white_radius_12dp = 2131230995;
        public static int shape_white_radius_16dp = 2131230996;
        public static int shape_white_top_radius_24dp = 2131230997;

        private drawable() {
        }
    }

    public static final class id {
        public static int cl_app_upgrade = 2131296373;
        public static int cl_bottom_guide = 2131296374;
        public static int cl_buy_info = 2131296375;
        public static int cl_content = 2131296376;
        public static int cl_delete_contact = 2131296377;
        public static int cl_detect_contact = 2131296378;
        public static int cl_device = 2131296379;
        public static int cl_email = 2131296380;
        public static int cl_empty = 2131296381;
        public static int cl_expire_time = 2131296382;
        public static int cl_feedback = 2131296383;
        public static int cl_header_content = 2131296384;
        public static int cl_login_panel = 2131296385;
        public static int cl_merge_contact = 2131296386;
        public static int cl_name = 2131296387;
        public static int cl_pay_info = 2131296388;
        public static int cl_please_login = 2131296389;
        public static int cl_policy = 2131296390;
        public static int cl_show_add_pic = 2131296391;
        public static int cl_sign_up_panel = 2131296392;
        public static int cl_terms_of_service = 2131296393;
        public static int cl_vip_panel = 2131296394;
        public static int custom_toolbar = 2131296416;
        public static int et_confirm_password = 2131296460;
        public static int et_email = 2131296461;
        public static int et_nick_name = 2131296462;
        public static int et_password = 2131296463;
        public static int et_question = 2131296464;
        public static int et_sign_email = 2131296465;
        public static int et_sign_password = 2131296466;
        public static int et_verify_code = 2131296467;
        public static int iv_add_pic = 2131296518;
        public static int iv_avatar = 2131296519;
        public static int iv_back = 2131296520;
        public static int iv_banner = 2131296521;
        public static int iv_check = 2131296522;
        public static int iv_contact = 2131296523;
        public static int iv_cover = 2131296524;
        public static int iv_delete = 2131296525;
        public static int iv_detect = 2131296526;
        public static int iv_empty = 2131296527;
        public static int iv_feedback = 2131296528;
        public static int iv_help = 2131296529;
        public static int iv_icon = 2131296530;
        public static int iv_jump_mine = 2131296531;
        public static int iv_merge = 2131296532;
        public static int iv_name_check = 2131296533;
        public static int iv_panel_bg = 2131296534;
        public static int iv_pay_status = 2131296535;
        public static int iv_policy = 2131296536;
        public static int iv_purchase_info = 2131296537;
        public static int iv_select = 2131296538;
        public static int iv_setting = 2131296539;
        public static int iv_shopping_bag = 2131296540;
        public static int iv_terms_of_service = 2131296541;
        public static int iv_tip = 2131296542;
        public static int iv_top = 2131296543;
        public static int iv_update_arrow = 2131296544;
        public static int iv_upgrade = 2131296545;
        public static int iv_vip = 2131296546;
        public static int iv_vip_flag = 2131296547;
        public static int iv_vip_hat = 2131296548;
        public static int ll_bottom = 2131296562;
        public static int ll_device = 2131296563;
        public static int mTvLetter = 2131296565;
        public static int mTvName = 2131296566;
        public static int mTvPhone = 2131296567;
        public static int pb_progress = 2131296660;
        public static int rv_contact = 2131296679;
        public static int rv_contact_group = 2131296680;
        public static int rv_contact_letter = 2131296681;
        public static int rv_content = 2131296682;
        public static int rv_forecast = 2131296683;
        public static int rv_invalid = 2131296684;
        public static int rv_merge = 2131296685;
        public static int rv_more_phone = 2131296686;
        public static int rv_purchase_list = 2131296687;
        public static int rv_service = 2131296688;
        public static int rv_sign_forecast = 2131296689;
        public static int rv_valid_benefit = 2131296690;
        public static int title = 2131296797;
        public static int tv_all_time = 2131296812;
        public static int tv_auto_renewal = 2131296813;
        public static int tv_auto_renewal_tip = 2131296814;
        public static int tv_available_num = 2131296815;
        public static int tv_back_login = 2131296816;
        public static int tv_benefit_btn = 2131296817;
        public static int tv_benefit_name = 2131296818;
        public static int tv_btn_text = 2131296819;
        public static int tv_buy_now = 2131296820;
        public static int tv_cancel = 2131296821;
        public static int tv_confirm_password_tip = 2131296822;
        public static int tv_content = 2131296823;
        public static int tv_delete = 2131296824;
        public static int tv_delete_contact_tip = 2131296825;
        public static int tv_delete_num = 2131296826;
        public static int tv_delete_view = 2131296827;
        public static int tv_desc = 2131296828;
        public static int tv_detect_contact_num = 2131296829;
        public static int tv_detect_tip = 2131296830;
        public static int tv_detect_view = 2131296831;
        public static int tv_eamil = 2131296832;
        public static int tv_email = 2131296833;
        public static int tv_email_tip = 2131296834;
        public static int tv_empty_more_benefit = 2131296835;
        public static int tv_empty_tip = 2131296836;
        public static int tv_expire_time = 2131296837;
        public static int tv_forget_password = 2131296838;
        public static int tv_get_verify_code = 2131296839;
        public static int tv_guide_hint = 2131296840;
        public static int tv_install = 2131296841;
        public static int tv_label = 2131296842;
        public static int tv_letter_select = 2131296843;
        public static int tv_link = 2131296844;
        public static int tv_login = 2131296845;
        public static int tv_logout = 2131296846;
        public static int tv_merge = 2131296847;
        public static int tv_merge_contact_num = 2131296848;
        public static int tv_merge_tip = 2131296849;
        public static int tv_merge_view = 2131296850;
        public static int tv_mobile_tip = 2131296851;
        public static int tv_more_benefit = 2131296852;
        public static int tv_more_service = 2131296853;
        public static int tv_name = 2131296854;
        public static int tv_name_desc = 2131296855;
        public static int tv_negative = 2131296856;
        public static int tv_nick_name = 2131296857;
        public static int tv_not_merge = 2131296858;
        public static int tv_order_number = 2131296859;
        public static int tv_order_number_tip = 2131296860;
        public static int tv_origin_price = 2131296861;
        public static int tv_page_desc = 2131296862;
        public static int tv_page_name = 2131296863;
        public static int tv_password_tip = 2131296864;
        public static int tv_pay_status = 2131296865;
        public static int tv_phone = 2131296866;
        public static int tv_phone_desc = 2131296867;
        public static int tv_picture_desc = 2131296868;
        public static int tv_policy_tip = 2131296869;
        public static int tv_positive = 2131296870;
        public static int tv_price = 2131296871;
        public static int tv_product_name = 2131296872;
        public static int tv_product_name_tip = 2131296873;
        public static int tv_purchase_policy = 2131296874;
        public static int tv_question = 2131296875;
        public static int tv_recover = 2131296876;
        public static int tv_right = 2131296877;
        public static int tv_right_text = 2131296878;
        public static int tv_sign_email_tip = 2131296879;
        public static int tv_sign_name_tip = 2131296880;
        public static int tv_sign_password_tip = 2131296881;
        public static int tv_sign_up = 2131296882;
        public static int tv_sku_desc = 2131296883;
        public static int tv_sku_desc_top = 2131296884;
        public static int tv_sku_name = 2131296885;
        public static int tv_start = 2131296886;
        public static int tv_step_number = 2131296887;
        public static int tv_submit = 2131296888;
        public static int tv_tip_info = 2131296889;
        public static int tv_title = 2131296890;
        public static int tv_title_desc = 2131296891;
        public static int tv_to_sign_up = 2131296892;
        public static int tv_total = 2131296893;
        public static int tv_total_desc = 2131296894;
        public static int tv_total_num = 2131296895;
        public static int tv_total_price = 2131296896;
        public static int tv_total_tip = 2131296897;
        public static int tv_verify_code_tip = 2131296898;
        public static int tv_version = 2131296899;
        public static int tv_vip_info = 2131296900;
        public static int tv_vip_tip = 2131296901;
        public static int v_install = 2131296907;
        public static int v_line = 2131296908;
        public static int v_line_2 = 2131296909;
        public static int v_login = 2131296910;
        public static int v_more_line = 2131296911;
        public static int v_recovery = 2131296912;
        public static int v_start = 2131296913;
        public static int vp_guide_content = 2131296923;
        public static int web_View = 2131296924;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_contact_manager = 2131492892;
        public static int activity_delete_contact = 2131492893;
        public static int activity_feedback = 2131492894;
        public static int activity_forget_psw = 2131492895;
        public static int activity_help_center = 2131492896;
        public static int activity_incomplete = 2131492897;
        public static int activity_login_or_sign = 2131492898;
        public static int activity_main = 2131492899;
        public static int activity_merge_contact = 2131492900;
        public static int activity_merge_contact_list = 2131492901;
        public static int activity_mine = 2131492902;
        public static int activity_my_benefit = 2131492903;
        public static int activity_pay_success = 2131492904;
        public static int activity_purchase = 2131492905;
        public static int activity_service_guide = 2131492906;
        public static int activity_setting = 2131492907;
        public static int activity_web = 2131492908;
        public static int dialog_common = 2131492925;
        public static int dialog_loading = 2131492926;
        public static int include_title_bar = 2131492927;
        public static int item_contact = 2131492928;
        public static int item_contact_merge = 2131492929;
        public static int item_contact_merge_group = 2131492930;
        public static int item_contact_merge_info = 2131492931;
        public static int item_contact_no_phone = 2131492932;
        public static int item_help_center = 2131492933;
        public static int item_letter_index = 2131492934;
        public static int item_mail_box_name = 2131492935;
        public static int item_more_phone = 2131492936;
        public static int item_more_service = 2131492937;
        public static int item_my_benefit = 2131492938;
        public static int item_my_benefit_expires = 2131492939;
        public static int item_my_benefit_expires_group = 2131492940;
        public static int item_purchase_detail = 2131492941;
        public static int item_service_guide = 2131492942;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_add_pic = 2131623936;
        public static int ic_app_upgrade = 2131623937;
        public static int ic_back = 2131623938;
        public static int ic_benefit_tip = 2131623939;
        public static int ic_buy_now = 2131623940;
        public static int ic_check = 2131623941;
        public static int ic_contact = 2131623942;
        public static int ic_default_avatar = 2131623943;
        public static int ic_delete_add_pic = 2131623944;
        public static int ic_empty = 2131623945;
        public static int ic_feedback = 2131623946;
        public static int ic_file_recover = 2131623947;
        public static int ic_help_center = 2131623948;
        public static int ic_home_banner = 2131623949;
        public static int ic_home_top_bg = 2131623950;
        public static int ic_kiki_recover = 2131623951;
        public static int ic_launcher = 2131623952;
        public static int ic_launcher_foreground = 2131623953;
        public static int ic_launcher_round = 2131623954;
        public static int ic_loading = 2131623955;
        public static int ic_message_recover = 2131623956;
        public static int ic_mine_top_bg = 2131623957;
        public static int ic_more = 2131623958;
        public static int ic_pay_success = 2131623959;
        public static int ic_pay_success_bg = 2131623960;
        public static int ic_photo_recover = 2131623961;
        public static int ic_policy = 2131623962;
        public static int ic_purchase_buy = 2131623963;
        public static int ic_purchse_bg = 2131623964;
        public static int ic_service_guide_bg = 2131623965;
        public static int ic_setting = 2131623966;
        public static int ic_shopping_bag = 2131623967;
        public static int ic_smartfirst = 2131623968;
        public static int ic_smartlast = 2131623969;
        public static int ic_smartsecond = 2131623970;
        public static int ic_smartthird = 2131623971;
        public static int ic_terms_of_service = 2131623972;
        public static int ic_top_logo = 2131623973;
        public static int ic_uncheck = 2131623974;
        public static int ic_user_tab = 2131623975;
        public static int ic_video_recover = 2131623976;
        public static int ic_vip = 2131623977;
        public static int ic_vip_expire = 2131623978;
        public static int ic_vip_hat = 2131623979;
        public static int ic_vip_hat_14 = 2131623980;
        public static int ic_vip_panel_bg = 2131623981;
        public static int ic_vip_small_expire = 2131623982;
        public static int ic_whatsapp_recover = 2131623983;
        public static int icon_detect_incomplete = 2131623984;
        public static int icon_merge_duplicate = 2131623985;
        public static int icon_remove_contacts = 2131623986;
        public static int iv_bottom_arrow = 2131623987;

        private mipmap() {
        }
    }

    public static final class string {
        public static int account_email = 2131820571;
        public static int account_login_other_device_tip = 2131820572;
        public static int app_name = 2131820574;
        public static int are_you_sure_want_to_log_out = 2131820576;
        public static int auto_renewal = 2131820577;
        public static int back_to_login_in = 2131820578;
        public static int buy_now = 2131820585;
        public static int cancel = 2131820586;
        public static int check_sign_up_policy = 2131820590;
        public static int check_the_upgrade = 2131820591;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131820593;
        public static int confirm_password = 2131820612;
        public static int contact_manager = 2131820613;
        public static int create_account = 2131820614;
        public static int d_back_helps_you_with_following_problem = 2131820615;
        public static int delete = 2131820616;
        public static int delete_contacts = 2131820617;
        public static int detect_incomplete_contact = 2131820618;
        public static int done = 2131820619;
        public static int duplicate_contacts = 2131820620;
        public static int email_address = 2131820621;
        public static int email_incorrect = 2131820622;
        public static int email_invalid = 2131820623;
        public static int email_not_exists = 2131820624;
        public static int enter_a_verification_code = 2131820625;
        public static int enter_your_email = 2131820626;
        public static int enter_your_name = 2131820627;
        public static int error_network = 2131820630;
        public static int expired_benefits = 2131820631;
        public static int feedback = 2131820636;
        public static int file_recover = 2131820637;
        public static int forget_password = 2131820638;
        public static int free_trial = 2131820639;
        public static int free_trials_hint = 2131820640;
        public static int gcm_defaultSenderId = 2131820641;
        public static int get = 2131820642;
        public static int get_more_benefits = 2131820643;
        public static int get_vip_hint = 2131820644;
        public static int google_api_key = 2131820645;
        public static int google_app_id = 2131820646;
        public static int google_crash_reporting_api_key = 2131820647;
        public static int google_storage_bucket = 2131820648;
        public static int group_of_duplicate_contacts = 2131820649;
        public static int help_center = 2131820650;
        public static int help_center_content_four = 2131820651;
        public static int help_center_content_one = 2131820652;
        public static int help_center_content_three = 2131820653;
        public static int help_center_content_two = 2131820654;
        public static int incomplete_contact = 2131820657;
        public static int incomplete_contacts = 2131820658;
        public static int incorrect_email_or_password = 2131820659;
        public static int input_name_tip = 2131820660;
        public static int install = 2131820661;
        public static int install_guide_hint = 2131820662;
        public static int kik_recover = 2131820664;
        public static int log_out = 2131820665;
        public static int login = 2131820666;
        public static int login_guide_hint = 2131820667;
        public static int membership_has_expired = 2131820705;
        public static int merge = 2131820706;
        public static int merge_duplicate_contacts = 2131820707;
        public static int message_recover = 2131820708;
        public static int more_service = 2131820709;
        public static int my_benefits = 2131820772;
        public static int name = 2131820773;
        public static int new_password = 2131820774;
        public static int next = 2131820775;
        public static int no_complete_contact_is_available = 2131820776;
        public static int no_contacts = 2131820777;
        public static int no_duplicate_contacts = 2131820778;
        public static int no_name = 2131820779;
        public static int not_merge = 2131820780;
        public static int not_network_connect = 2131820781;
        public static int not_network_connect_two = 2131820782;
        public static int ok = 2131820783;
        public static int order_number = 2131820784;
        public static int password = 2131820785;
        public static int password_reset_successfully = 2131820786;
        public static int password_verify_tip = 2131820788;
        public static int permanent_membership = 2131820793;
        public static int phone = 2131820794;
        public static int photo_recover = 2131820795;
        public static int please_describe_the_problem_you_have_encountered = 2131820796;
        public static int please_enter_an_email_address = 2131820797;
        public static int please_enter_password = 2131820798;
        public static int please_select_more_than_contact = 2131820799;
        public static int policy = 2131820800;
        public static int privacy_policy = 2131820801;
        public static int product_name = 2131820802;
        public static int project_id = 2131820803;
        public static int purchase_desc4 = 2131820804;
        public static int purchase_desc_span = 2131820805;
        public static int purchase_failed = 2131820806;
        public static int purchase_normal = 2131820807;
        public static int purchase_policy = 2131820808;
        public static int purchase_success = 2131820809;
        public static int recover = 2131820810;
        public static int recovery_guide_hint = 2131820811;
        public static int register_successfully = 2131820812;
        public static int renew = 2131820813;
        public static int reset_password = 2131820814;
        public static int select_all = 2131820819;
        public static int service_guide_hint = 2131820820;
        public static int sign_in = 2131820823;
        public static int sign_up = 2131820824;
        public static int sign_up_hint = 2131820825;
        public static int start = 2131820826;
        public static int start_guide_hint = 2131820827;
        public static int submit = 2131820829;
        public static int sure_to_delete_selected_contacts = 2131820830;
        public static int terms_conditions = 2131820831;
        public static int terms_of_service = 2131820832;
        public static int terms_of_use = 2131820833;
        public static int tip_email_exists = 2131820834;
        public static int tip_pwd_error_on_login = 2131820835;
        public static int total = 2131820836;
        public static int two_password_not_match = 2131820837;
        public static int upgrade = 2131820838;
        public static int verification_code = 2131820839;
        public static int video_recover = 2131820840;
        public static int view = 2131820841;
        public static int welcome_to_d_back = 2131820842;
        public static int welcome_to_try_d_back = 2131820843;
        public static int whatsapp_recover = 2131820844;
        public static int yes = 2131820845;

        private string() {
        }
    }

    public static final class style {
        public static int NormalDialogStyle = 2131886384;
        public static int Theme_Dback = 2131886617;
        public static int Theme_NoTitle_Dialog = 2131886698;
        public static int anim_center_in_out = 2131887184;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] MaxHeightRecyclerView = {2130772732};
        public static int MaxHeightRecyclerView_maxHeight = 0;

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017154;

        private xml() {
        }
    }
}
