package com.mivanor.zlcore;

public final class R {
    public static final class color {
        public static final int zlcore_activity_header_gradient_end = 0x7f080016;
        public static final int zlcore_activity_header_gradient_start = 0x7f080015;
        public static final int zlcore_bkgnd_gray = 0x7f08000f;
        public static final int zlcore_black = 0x7f080000;
        public static final int zlcore_blue = 0x7f080009;
        public static final int zlcore_dark_blue = 0x7f08000a;
        public static final int zlcore_dark_gray = 0x7f080003;
        public static final int zlcore_dark_green = 0x7f080007;
        public static final int zlcore_edit_background = 0x7f080010;
        public static final int zlcore_edit_stroke = 0x7f080013;
        public static final int zlcore_gray = 0x7f080002;
        public static final int zlcore_green = 0x7f080006;
        public static final int zlcore_hl_divider_color = 0x7f080011;
        public static final int zlcore_hl_stroke = 0x7f080012;
        public static final int zlcore_light_blue = 0x7f080008;
        public static final int zlcore_light_blue_background_color = 0x7f080014;
        public static final int zlcore_light_gray = 0x7f080001;
        public static final int zlcore_light_green = 0x7f080005;
        public static final int zlcore_light_orange = 0x7f08000b;
        public static final int zlcore_light_red = 0x7f08000d;
        public static final int zlcore_note_text = 0x7f080045;
        public static final int zlcore_orange = 0x7f08000c;
        public static final int zlcore_red = 0x7f08000e;
        public static final int zlcore_section_header_gradient_end = 0x7f080018;
        public static final int zlcore_section_header_gradient_start = 0x7f080017;
        public static final int zlcore_section_text_color = 0x7f080019;
        public static final int zlcore_selected_row_gradient_end = 0x7f08001f;
        public static final int zlcore_selected_row_gradient_start = 0x7f08001e;
        public static final int zlcore_tab_base_color = 0x7f08001a;
        public static final int zlcore_tab_color = 0x7f080046;
        public static final int zlcore_tab_selected_gradient_end = 0x7f08001d;
        public static final int zlcore_tab_selected_gradient_start = 0x7f08001c;
        public static final int zlcore_tab_stroke = 0x7f08001b;
        public static final int zlcore_white = 0x7f080004;
    }


    public static final class style {
        public static final int zlcore_Theme_Edit = 0x7f0a001c;
        public static final int zlcore_activity_header = 0x7f0a0002;
        public static final int zlcore_add_btn = 0x7f0a0015;
        public static final int zlcore_bold_text = 0x7f0a0007;
        public static final int zlcore_bold_two_line_text = 0x7f0a0006;
        public static final int zlcore_cancel_button = 0x7f0a0019;
        public static final int zlcore_edit_group = 0x7f0a0013;
        public static final int zlcore_ellipsized_single_text = 0x7f0a0009;
        public static final int zlcore_hl = 0x7f0a0014;
        public static final int zlcore_infoTextApperance = 0x7f0a000d;
        public static final int zlcore_info_bar = 0x7f0a0003;
        public static final int zlcore_large_bold_text = 0x7f0a0008;
        public static final int zlcore_listItemAppearance = 0x7f0a000a;
        public static final int zlcore_note_text_style = 0x7f0a000f;
        public static final int zlcore_number_display = 0x7f0a000e;
        public static final int zlcore_recipeHeaderAppearance = 0x7f0a001d;
        public static final int zlcore_recipe_detail_header = 0x7f0a001f;
        public static final int zlcore_recipe_detail_info = 0x7f0a0020;
        public static final int zlcore_recipe_header = 0x7f0a001e;
        public static final int zlcore_recipe_subheader = 0x7f0a0021;
        public static final int zlcore_recipe_title = 0x7f0a0022;
        public static final int zlcore_scan_btn = 0x7f0a0016;
        public static final int zlcore_search_btn = 0x7f0a0017;
        public static final int zlcore_sectionAppearance = 0x7f0a000c;
        public static final int zlcore_section_header = 0x7f0a0012;
        public static final int zlcore_segmented_control_radio_button = 0x7f0a001b;
        public static final int zlcore_single_line_text = 0x7f0a0004;
        public static final int zlcore_standard_button = 0x7f0a0018;
        public static final int zlcore_tabIndicatorText = 0x7f0a0010;
        public static final int zlcore_title = 0x7f0a0011;
        public static final int zlcore_titleAppearance = 0x7f0a000b;
        public static final int zlcore_title_button = 0x7f0a001a;
        public static final int zlcore_two_line_text = 0x7f0a0005;
        public static final int zlcore_value_layout = 0x7f0a0001;
        public static final int zlcore_wrap_image = 0x7f0a0000;
    }


    public static final class id {
        public static final int zlcore_email_header = 0x7f070096;
        public static final int zlcore_registration_button = 0x7f07009e;
        public static final int zlcore_registration_blurb = 0x7f070095;
        public static final int zlcore_registration_header = 0x7f070094;
        public static final int zlcore_login_button = 0x7f07009d;
        public static final int zlcore_cancel_button = 0x7f0700a0;
        public static final int bool = 0x7f070006;
        public static final int zlcore_buttons = 0x7f07009c;
        public static final int zlcore_fblogin_button = 0x7f07009f;
        public static final int array = 0x7f070005;
        public static final int italic = 0x7f070001;
        public static final int gradient = 0x7f0700a4;
        public static final int zlcore_confirm_email_header = 0x7f070098;
        public static final int string = 0x7f070002;
        public static final int zlcore_password_input = 0x7f07009b;
        public static final int number = 0x7f070003;
        public static final int zlcore_inputs = 0x7f0700a1;
        public static final int zlcore_confirm_email_input = 0x7f070099;
        public static final int bold = 0x7f070000;
        public static final int zlcore_password_header = 0x7f07009a;
        public static final int zlcore_email_input = 0x7f070097;
        public static final int currency = 0x7f070004;
    }


    public static final class attr {
        public static final int zlcore_editLabelTextColor = 0x7f010001;
        public static final int zlcore_valueType = 0x7f010006;
        public static final int zlcore_label = 0x7f010003;
        public static final int zlcore_valueStyle = 0x7f010005;
        public static final int zlcore_editLabelTextStyle = 0x7f010002;
        public static final int zlcore_value = 0x7f010004;
    }


    public static final class drawable {
        public static final int zlcore_add_btn = 0x7f020070;
        public static final int zlcore_add_btn_base = 0x7f020071;
        public static final int zlcore_add_btn_highlighted = 0x7f020072;
        public static final int zlcore_add_btn_selected = 0x7f020073;
        public static final int zlcore_bkgnd_gray = 0x7f020090;
        public static final int zlcore_black = 0x7f02007f;
        public static final int zlcore_blue = 0x7f020084;
        public static final int zlcore_dark_blue = 0x7f020085;
        public static final int zlcore_dark_gray = 0x7f020082;
        public static final int zlcore_dark_green = 0x7f020088;
        public static final int zlcore_edit_value_state_drawable = 0x7f020074;
        public static final int zlcore_facebook_icon = 0x7f020075;
        public static final int zlcore_gray = 0x7f020081;
        public static final int zlcore_green = 0x7f020087;
        public static final int zlcore_ic_menu_delete = 0x7f020091;
        public static final int zlcore_info_bar_background = 0x7f02008f;
        public static final int zlcore_light_blue = 0x7f020083;
        public static final int zlcore_light_blue_background = 0x7f020092;
        public static final int zlcore_light_gray = 0x7f020080;
        public static final int zlcore_light_green = 0x7f020086;
        public static final int zlcore_light_orange = 0x7f020089;
        public static final int zlcore_light_red = 0x7f02008b;
        public static final int zlcore_list_header_gradient = 0x7f020076;
        public static final int zlcore_orange = 0x7f02008a;
        public static final int zlcore_red = 0x7f02008c;
        public static final int zlcore_rounded_rectangle = 0x7f020077;
        public static final int zlcore_scan_btn = 0x7f020078;
        public static final int zlcore_scan_btn_base = 0x7f020079;
        public static final int zlcore_scan_btn_selected = 0x7f02007a;
        public static final int zlcore_tab_indicator = 0x7f02008e;
        public static final int zlcore_white = 0x7f02008d;
        public static final int zlcore_ziplist_full_logo = 0x7f02007b;
        public static final int zlcore_zl_button_search = 0x7f02007c;
        public static final int zlcore_zl_button_search_base = 0x7f02007d;
        public static final int zlcore_zl_button_search_selected = 0x7f02007e;
    }


    public static final class styleable {
        public static final int HeaderEditTextView_zlcore_editLabelTextColor = 1;
        public static final int HeaderEditTextView_zlcore_editLabelTextStyle = 2;
        public static final int HeaderEditTextView_zlcore_label = 3;
        public static final int HeaderEditTextView_zlcore_value = 4;
        public static final int HeaderEditTextView_zlcore_valueStyle = 5;
        public static final int HeaderEditTextView_zlcore_valueType = 6;
        public static final int[] HeaderEditTextView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
            0x7f010006, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f
        };
    }


    public static final class layout {
        public static final int zlcore_registration_layout = 0x7f030032;
    }


    public static final class array {
        public static final int zlcore_default_categories = 0x7f090000;
        public static final int zlcore_recipe_share = 0x7f090001;
    }


    public static final class string {
        public static final int zlcore_toast_confirm_email = 0x7f060011;
        public static final int zlcore_network_not_available = 0x7f060015;
        public static final int zlcore_sync_message = 0x7f060018;
        public static final int zlcore_registration_dialog_replace_info_title = 0x7f060016;
        public static final int zlcore_registration_error = 0x7f060014;
        public static final int zlcore_registration_dialog_replace_info_message = 0x7f060017;
        public static final int zlcore_default_list_name = 0x7f060001;
        public static final int zlcore_login = 0x7f060007;
        public static final int zlcore_default_signature = 0x7f060002;
        public static final int zlcore_fblogin = 0x7f060008;
        public static final int zlcore_registering = 0x7f060013;
        public static final int zlcore_registration_title = 0x7f060004;
        public static final int zlcore_confirm_email = 0x7f06000b;
        public static final int zlcore_logging_in = 0x7f060012;
        public static final int zlcore_email = 0x7f06000a;
        public static final int zlcore_toast_password = 0x7f060010;
        public static final int zlcore_app_name = 0x7f060003;
        public static final int zlcore_toast_email = 0x7f06000f;
        public static final int zlcore_activity_registration = 0x7f060000;
        public static final int zlcore_password_hint = 0x7f06000e;
        public static final int zlcore_confirm_email_hint = 0x7f06000c;
        public static final int zlcore_password = 0x7f06000d;
        public static final int zlcore_registration_blurb = 0x7f060005;
        public static final int zlcore_register = 0x7f060006;
        public static final int zlcore_email_hint = 0x7f060009;
    }

}
