package com.weltatra.demons;

public final class R {
    public static final class attr {
        public static final int auxiliary_view_position = 2130771977;
        public static final int confirm_logout = 2130771968;
        public static final int foreground_color = 2130771973;
        public static final int horizontal_alignment = 2130771978;
        public static final int is_cropped = 2130771972;
        public static final int login_text = 2130771969;
        public static final int logout_text = 2130771970;
        public static final int object_id = 2130771974;
        public static final int object_type = 2130771975;
        public static final int preset_size = 2130771971;
        public static final int style = 2130771976;
    }

    public static final class color {
        public static final int checkbox_text_color = 2131165197;
        public static final int com_facebook_blue = 2131165184;
        public static final int com_facebook_button_background_color = 2131165189;
        public static final int com_facebook_button_background_color_disabled = 2131165190;
        public static final int com_facebook_button_background_color_pressed = 2131165191;
        public static final int com_facebook_button_like_background_color_selected = 2131165192;
        public static final int com_facebook_button_login_silver_background_color = 2131165193;
        public static final int com_facebook_button_login_silver_background_color_pressed = 2131165194;
        public static final int com_facebook_button_send_background_color = 2131165195;
        public static final int com_facebook_button_send_background_color_pressed = 2131165196;
        public static final int com_facebook_likeboxcountview_border_color = 2131165186;
        public static final int com_facebook_likeboxcountview_text_color = 2131165187;
        public static final int com_facebook_likeview_text_color = 2131165185;
        public static final int com_facebook_share_button_text_color = 2131165188;
    }

    public static final class dimen {
        public static final int com_facebook_likeboxcountview_border_radius = 2131230725;
        public static final int com_facebook_likeboxcountview_border_width = 2131230726;
        public static final int com_facebook_likeboxcountview_caret_height = 2131230724;
        public static final int com_facebook_likeboxcountview_caret_width = 2131230723;
        public static final int com_facebook_likeboxcountview_text_padding = 2131230728;
        public static final int com_facebook_likeboxcountview_text_size = 2131230727;
        public static final int com_facebook_likeview_edge_padding = 2131230721;
        public static final int com_facebook_likeview_internal_padding = 2131230722;
        public static final int com_facebook_likeview_text_size = 2131230720;
        public static final int com_facebook_profilepictureview_preset_size_large = 2131230731;
        public static final int com_facebook_profilepictureview_preset_size_normal = 2131230730;
        public static final int com_facebook_profilepictureview_preset_size_small = 2131230729;
        public static final int com_facebook_share_button_compound_drawable_padding = 2131230732;
        public static final int com_facebook_share_button_padding_bottom = 2131230733;
        public static final int com_facebook_share_button_padding_left = 2131230734;
        public static final int com_facebook_share_button_padding_right = 2131230735;
        public static final int com_facebook_share_button_padding_top = 2131230736;
        public static final int com_facebook_share_button_text_size = 2131230737;
        public static final int com_facebook_tooltip_horizontal_padding = 2131230738;
    }

    public static final class drawable {
        public static final int back = 2130837504;
        public static final int btn_check_off = 2130837505;
        public static final int btn_check_off_pressed = 2130837506;
        public static final int btn_check_off_selected = 2130837507;
        public static final int btn_check_on = 2130837508;
        public static final int btn_check_on_pressed = 2130837509;
        public static final int btn_check_on_selected = 2130837510;
        public static final int com_facebook_button_background = 2130837511;
        public static final int com_facebook_button_icon = 2130837512;
        public static final int com_facebook_button_like_background = 2130837513;
        public static final int com_facebook_button_like_icon_selected = 2130837514;
        public static final int com_facebook_button_login_silver_background = 2130837515;
        public static final int com_facebook_button_send_background = 2130837516;
        public static final int com_facebook_button_send_icon = 2130837517;
        public static final int com_facebook_close = 2130837518;
        public static final int com_facebook_profile_picture_blank_portrait = 2130837519;
        public static final int com_facebook_profile_picture_blank_square = 2130837520;
        public static final int com_facebook_tooltip_black_background = 2130837521;
        public static final int com_facebook_tooltip_black_bottomnub = 2130837522;
        public static final int com_facebook_tooltip_black_topnub = 2130837523;
        public static final int com_facebook_tooltip_black_xout = 2130837524;
        public static final int com_facebook_tooltip_blue_background = 2130837525;
        public static final int com_facebook_tooltip_blue_bottomnub = 2130837526;
        public static final int com_facebook_tooltip_blue_topnub = 2130837527;
        public static final int com_facebook_tooltip_blue_xout = 2130837528;
        public static final int default_bg_hdpi = 2130837529;
        public static final int icon = 2130837530;
        public static final int input_over = 2130837531;
        public static final int login_back = 2130837532;
        public static final int login_input = 2130837533;
        public static final int messenger_bubble_large_blue = 2130837534;
        public static final int messenger_bubble_large_white = 2130837535;
        public static final int messenger_bubble_small_blue = 2130837536;
        public static final int messenger_bubble_small_white = 2130837537;
        public static final int messenger_button_blue_bg_round = 2130837538;
        public static final int messenger_button_blue_bg_selector = 2130837539;
        public static final int messenger_button_send_round_shadow = 2130837540;
        public static final int messenger_button_white_bg_round = 2130837541;
        public static final int messenger_button_white_bg_selector = 2130837542;
        public static final int qq_btn_check = 2130837543;
        public static final int qq_edit_login = 2130837544;
    }

    public static final class id {
        public static final int ChangePasswordButton = 2130968619;
        public static final int ChangePasswordButton1 = 2130968602;
        public static final int ChangePasswordTextView01 = 2130968594;
        public static final int ChangePasswordTextView02 = 2130968596;
        public static final int ChangePasswordTextView03 = 2130968600;
        public static final int ChangePasswordTextView04 = 2130968601;
        public static final int ChangePassword_button1 = 2130968599;
        public static final int ChangePassword_edit_account = 2130968593;
        public static final int ChangePassword_edit_newPwd = 2130968597;
        public static final int ChangePassword_edit_newPwd2 = 2130968598;
        public static final int ChangePassword_edit_pwd = 2130968595;
        public static final int Progress = 2130968622;
        public static final int RelativeLayout01 = 2130968611;
        public static final int RelativeLayout02 = 2130968624;
        public static final int RelativeLayout03 = 2130968592;
        public static final int TextView01 = 2130968613;
        public static final int TextView02 = 2130968615;
        public static final int TextView03 = 2130968628;
        public static final int bottom = 2130968585;
        public static final int box_count = 2130968584;
        public static final int button = 2130968583;
        public static final int center = 2130968588;
        public static final int com_facebook_body_frame = 2130968605;
        public static final int com_facebook_button_xout = 2130968607;
        public static final int com_facebook_fragment_container = 2130968603;
        public static final int com_facebook_login_activity_progress_bar = 2130968604;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2130968609;
        public static final int com_facebook_tooltip_bubble_view_text_body = 2130968608;
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 2130968606;
        public static final int conterlUer = 2130968618;
        public static final int inline = 2130968586;
        public static final int large = 2130968578;
        public static final int left = 2130968589;
        public static final int loginBotton = 2130968616;
        public static final int loginRoot = 2130968610;
        public static final int loginRoot2 = 2130968623;
        public static final int loginRoot3 = 2130968591;
        public static final int login_button = 2130968620;
        public static final int login_cb_savepwd = 2130968617;
        public static final int login_edit_account = 2130968612;
        public static final int login_edit_pwd = 2130968614;
        public static final int messenger_send_button = 2130968621;
        public static final int normal = 2130968577;
        public static final int open_graph = 2130968580;
        public static final int page = 2130968581;
        public static final int rebutton1 = 2130968630;
        public static final int rebutton2 = 2130968629;
        public static final int relogin_edit_account = 2130968625;
        public static final int relogin_edit_pwd = 2130968626;
        public static final int relogin_edit_pwd2 = 2130968627;
        public static final int right = 2130968590;
        public static final int small = 2130968576;
        public static final int standard = 2130968582;
        public static final int top = 2130968587;
        public static final int unknown = 2130968579;
        public static final int updateProgress = 2130968632;
        public static final int updateText = 2130968631;
    }

    public static final class layout {
        public static final int changepassword = 2130903040;
        public static final int com_facebook_activity_layout = 2130903041;
        public static final int com_facebook_login_fragment = 2130903042;
        public static final int com_facebook_tooltip_bubble = 2130903043;
        public static final int loginpage1 = 2130903044;
        public static final int messenger_button_send_blue_large = 2130903045;
        public static final int messenger_button_send_blue_round = 2130903046;
        public static final int messenger_button_send_blue_small = 2130903047;
        public static final int messenger_button_send_white_large = 2130903048;
        public static final int messenger_button_send_white_round = 2130903049;
        public static final int messenger_button_send_white_small = 2130903050;
        public static final int progress = 2130903051;
        public static final int registered_accounts = 2130903052;
        public static final int unpack_opk = 2130903053;
    }

    public static final class string {
        public static final int ChangePassword = 2131034144;
        public static final int FB_app_id = 2131034134;
        public static final int FanHui = 2131034153;
        public static final int MobileNumber = 2131034146;
        public static final int NetAvailable_err = 2131034169;
        public static final int NoNetwork = 2131034158;
        public static final int Pay_Prepaid_err = 2131034175;
        public static final int QuegDing = 2131034152;
        public static final int TiShi = 2131034160;
        public static final int app_name1 = 2131034129;
        public static final int backPressed_msg = 2131034132;
        public static final int cancel_login_msg = 2131034130;
        public static final int chek_err = 2131034131;
        public static final int chongXinJiaZai = 2131034171;
        public static final int com_facebook_image_download_unknown_error = 2131034126;
        public static final int com_facebook_internet_permission_error_message = 2131034124;
        public static final int com_facebook_internet_permission_error_title = 2131034123;
        public static final int com_facebook_like_button_liked = 2131034114;
        public static final int com_facebook_like_button_not_liked = 2131034113;
        public static final int com_facebook_loading = 2131034122;
        public static final int com_facebook_loginview_cancel_action = 2131034121;
        public static final int com_facebook_loginview_log_in_button = 2131034116;
        public static final int com_facebook_loginview_log_in_button_long = 2131034117;
        public static final int com_facebook_loginview_log_out_action = 2131034120;
        public static final int com_facebook_loginview_log_out_button = 2131034115;
        public static final int com_facebook_loginview_logged_in_as = 2131034118;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131034119;
        public static final int com_facebook_send_button_text = 2131034128;
        public static final int com_facebook_share_button_text = 2131034127;
        public static final int com_facebook_tooltip_default = 2131034125;
        public static final int dowLogn = 2131034173;
        public static final int dowServer_Err = 2131034133;
        public static final int getOrderNoStr = 2131034174;
        public static final int googlePay_is_no = 2131034168;
        public static final int jiXuYouXi = 2131034172;
        public static final int login = 2131034142;
        public static final int loginLen_0 = 2131034154;
        public static final int loginLen_No = 2131034157;
        public static final int login_code_ = 2131034165;
        public static final int login_code_400 = 2131034161;
        public static final int login_code_404 = 2131034162;
        public static final int login_code_409 = 2131034163;
        public static final int login_code_500 = 2131034164;
        public static final int messenger_send_button_text = 2131034112;
        public static final int onPayload_srr = 2131034166;
        public static final int opt_remember = 2131034141;
        public static final int payMoney_Err = 2131034167;
        public static final int regAccounts = 2131034143;
        public static final int regAccounts2 = 2131034145;
        public static final int regAconPwdLenNo = 2131034156;
        public static final int regAconPwdNo = 2131034155;
        public static final int sendNetworkErr = 2131034159;
        public static final int strAccInputLabel = 2131034138;
        public static final int strInputAccHint = 2131034135;
        public static final int strInputMobileNumber = 2131034147;
        public static final int strInputNewPw = 2131034148;
        public static final int strInputNewPw2 = 2131034149;
        public static final int strInputNewPw3 = 2131034150;
        public static final int strInputNewPw4 = 2131034151;
        public static final int strInputPw = 2131034136;
        public static final int strInputPw2 = 2131034137;
        public static final int strNewPswInputLabel = 2131034140;
        public static final int strPswInputLabel = 2131034139;
        public static final int tuiChuYouXi = 2131034170;
    }

    public static final class style {
        public static final int MessengerButton = 2131099648;
        public static final int MessengerButtonText = 2131099655;
        public static final int MessengerButtonText_Blue = 2131099656;
        public static final int MessengerButtonText_Blue_Large = 2131099657;
        public static final int MessengerButtonText_Blue_Small = 2131099658;
        public static final int MessengerButtonText_White = 2131099659;
        public static final int MessengerButtonText_White_Large = 2131099660;
        public static final int MessengerButtonText_White_Small = 2131099661;
        public static final int MessengerButton_Blue = 2131099649;
        public static final int MessengerButton_Blue_Large = 2131099650;
        public static final int MessengerButton_Blue_Small = 2131099651;
        public static final int MessengerButton_White = 2131099652;
        public static final int MessengerButton_White_Large = 2131099653;
        public static final int MessengerButton_White_Small = 2131099654;
        public static final int MyCheckBox = 2131099669;
        public static final int com_facebook_button = 2131099663;
        public static final int com_facebook_button_like = 2131099664;
        public static final int com_facebook_button_send = 2131099667;
        public static final int com_facebook_button_share = 2131099668;
        public static final int com_facebook_loginview_default_style = 2131099665;
        public static final int com_facebook_loginview_silver_style = 2131099666;
        public static final int dialog = 2131099670;
        public static final int tooltip_bubble_text = 2131099662;
    }

    public static final class styleable {
        public static final int[] com_facebook_like_view = { 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978 };
        public static final int com_facebook_like_view_auxiliary_view_position = 4;
        public static final int com_facebook_like_view_foreground_color = 0;
        public static final int com_facebook_like_view_horizontal_alignment = 5;
        public static final int com_facebook_like_view_object_id = 1;
        public static final int com_facebook_like_view_object_type = 2;
        public static final int com_facebook_like_view_style = 3;
        public static final int[] com_facebook_login_view = { 2130771968, 2130771969, 2130771970 };
        public static final int com_facebook_login_view_confirm_logout = 0;
        public static final int com_facebook_login_view_login_text = 1;
        public static final int com_facebook_login_view_logout_text = 2;
        public static final int[] com_facebook_profile_picture_view = { 2130771971, 2130771972 };
        public static final int com_facebook_profile_picture_view_is_cropped = 1;
        public static final int com_facebook_profile_picture_view_preset_size = 0;
    }
}
