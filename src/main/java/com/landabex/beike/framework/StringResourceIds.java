/*
 * Defines named int constants with no methods and no instance state, laid out in runs by name
 * prefix (bd_wallet, ebpay, fp, pull_to_refresh, wallet). Within each run the values rise by
 * exactly one per field, in name order. Every field except text_count_desc has a literal
 * initializer and so is a compile-time constant, which javac copies into each class that reads it.
 * Changing such a value here only takes effect in those classes once they are recompiled as well.
 * text_count_desc is set in the static initializer instead, so its readers fetch it at run time
 * after this class is initialized.
 */
package com.landabex.beike.framework;

/**
 * 资源ID
 */
public final class StringResourceIds {

	/**
	 * A standalone value: 2131099696 is 7 below the first bd_wallet value (2131099703), so it is
	 * not part of that run. All values in the file are positive and below Integer.MAX_VALUE
	 * (2147483647). The largest, 2131100344, leaves 16383303 of headroom, and a literal above the
	 * maximum would not compile as an int.
	 */
	public static final int app_name = 2131099696;
	
	/**
	 * Start of the bd_wallet run: 65 fields from 2131099703 to 2131099767, checked as 2131099767 −
	 * 2131099703 + 1 = 65, one value per field in name order. Each value is written out
	 * independently, so inserting a name does not renumber the fields after it. Two fields sharing
	 * a value would still compile, so keeping the values distinct is left to whoever edits the
	 * list.
	 */
	public static final int bd_wallet_back = 2131099703;
	public static final int bd_wallet_balance_setting_rightnow = 2131099704;
	public static final int bd_wallet_check_balance = 2131099705;
	public static final int bd_wallet_credit = 2131099706;
	public static final int bd_wallet_debit = 2131099707;
	public static final int bd_wallet_disabled = 2131099708;
	public static final int bd_wallet_downloading = 2131099709;
	public static final int bd_wallet_enabled = 2131099710;
	public static final int bd_wallet_fail_tips = 2131099711;
	public static final int bd_wallet_forget_phone_pwd = 2131099712;
	public static final int bd_wallet_get_pwd_info_error = 2131099713;
	public static final int bd_wallet_install = 2131099714;
	public static final int bd_wallet_install_complete = 2131099715;
	public static final int bd_wallet_load_complete_tips = 2131099716;
	public static final int bd_wallet_load_error = 2131099717;
	public static final int bd_wallet_load_fail = 2131099718;
	public static final int bd_wallet_load_fail_tips = 2131099719;
	public static final int bd_wallet_login_now = 2131099720;
	public static final int bd_wallet_modify_card_no = 2131099721;
	public static final int bd_wallet_modify_phone_pwd = 2131099722;
	public static final int bd_wallet_money_transfer = 2131099723;
	public static final int bd_wallet_next_update_tips = 2131099724;
	public static final int bd_wallet_no_more = 2131099725;
	public static final int bd_wallet_no_record = 2131099726;
	public static final int bd_wallet_non_update_home_index_btn = 2131099727;
	public static final int bd_wallet_non_wifi_info = 2131099728;
	/**
	 * bd_wallet_not_login, fp_not_login (2131100091) and wallet_base_please_login (2131100333) are
	 * separate fields with different values, so replacing one name with another in calling code
	 * changes which number is passed along.
	 */
	public static final int bd_wallet_not_login = 2131099729;
	public static final int bd_wallet_own_parent_banks = 2131099730;
	public static final int bd_wallet_pay_by_order_price = 2131099731;
	public static final int bd_wallet_pay_security = 2131099732;
	/**
	 * The _1 and _2 names sort next to each other, so they hold the adjacent values 2131099733 and
	 * 2131099734.
	 */
	public static final int bd_wallet_pay_security_desp_1 = 2131099733;
	public static final int bd_wallet_pay_security_desp_2 = 2131099734;
	public static final int bd_wallet_pay_security_pp = 2131099735;
	public static final int bd_wallet_pay_security_pp_tip = 2131099736;
	public static final int bd_wallet_pay_security_pp_tip1 = 2131099737;
	public static final int bd_wallet_pay_security_prompt_set = 2131099738;
	public static final int bd_wallet_pay_security_protection = 2131099739;
	public static final int bd_wallet_pay_security_protection_install = 2131099740;
	public static final int bd_wallet_pay_security_protection_message_install = 2131099741;
	public static final int bd_wallet_pay_security_protection_message_update = 2131099742;
	public static final int bd_wallet_pay_security_protection_update = 2131099743;
	public static final int bd_wallet_pay_security_services_tip = 2131099744;
	public static final int bd_wallet_pay_security_set_fail = 2131099745;
	public static final int bd_wallet_pay_security_set_pay_pwd_tip = 2131099746;
	public static final int bd_wallet_pay_security_set_success = 2131099747;
	public static final int bd_wallet_pay_security_tip = 2131099748;
	public static final int bd_wallet_pay_security_title = 2131099749;
	/**
	 * Placed after bd_wallet_pay_security_title because the names are ordered character by
	 * character, and at the first position where they differ 'i' sorts before 't'.
	 */
	public static final int bd_wallet_pay_securtiy_faq = 2131099750;
	public static final int bd_wallet_phone_pwd = 2131099751;
	public static final int bd_wallet_plugin_title = 2131099752;
	public static final int bd_wallet_refresh_loading = 2131099753;
	public static final int bd_wallet_refresh_pull_down = 2131099754;
	public static final int bd_wallet_refresh_release = 2131099755;
	public static final int bd_wallet_refresh_time = 2131099756;
	public static final int bd_wallet_reload = 2131099757;
	public static final int bd_wallet_set_phone_pwd = 2131099758;
	public static final int bd_wallet_sp_name = 2131099759;
	public static final int bd_wallet_sp_no = 2131099760;
	public static final int bd_wallet_trans_no = 2131099761;
	public static final int bd_wallet_trans_time = 2131099762;
	public static final int bd_wallet_trans_type = 2131099763;
	public static final int bd_wallet_update_again_btn = 2131099764;
	public static final int bd_wallet_update_btn = 2131099765;
	public static final int bd_wallet_update_ret_home_index_btn = 2131099766;
	/**
	 * Last bd_wallet value, 2131099767. The next field, ebpay_abandon_balance_charge, jumps to
	 * 2131099879, a step of 112, so the numbering is continuous only within a run, not across
	 * runs.
	 */
	public static final int bd_wallet_yuan = 2131099767;

	/**
	 * Start of the ebpay run, the longest in the file: 190 fields from 2131099879 through
	 * 2131100068 (2131100068 − 2131099879 + 1 = 190), again one value per field in name order.
	 */
	public static final int ebpay_abandon_balance_charge = 2131099879;
	public static final int ebpay_abandon_pay = 2131099880;
	public static final int ebpay_accept = 2131099881;
	public static final int ebpay_account_forget = 2131099882;
	public static final int ebpay_account_login = 2131099883;
	public static final int ebpay_account_login_tips = 2131099884;
	public static final int ebpay_account_reg = 2131099885;
	public static final int ebpay_account_safe = 2131099886;
	public static final int ebpay_account_sec_tips = 2131099887;
	public static final int ebpay_add_bankcard = 2131099888;
	public static final int ebpay_add_debit = 2131099889;
	public static final int ebpay_add_debit_tip = 2131099890;
	public static final int ebpay_bank_belong = 2131099891;
	public static final int ebpay_bank_bind_phone = 2131099892;
	public static final int ebpay_bank_cvv2 = 2131099893;
	public static final int ebpay_bank_phone = 2131099894;
	public static final int ebpay_bd_my_wallet = 2131099895;
	public static final int ebpay_bd_wallet = 2131099896;
	public static final int ebpay_bdwallet_lable = 2131099897;
	public static final int ebpay_calc_payment_loading = 2131099898;
	public static final int ebpay_call_kefu = 2131099899;
	public static final int ebpay_cancel = 2131099900;
	public static final int ebpay_cancel_fill_info = 2131099901;
	public static final int ebpay_cancel_pay = 2131099902;
	public static final int ebpay_card_end_dim = 2131099903;
	public static final int ebpay_card_no = 2131099904;
	public static final int ebpay_card_tip = 2131099905;
	public static final int ebpay_check_pc_pass = 2131099906;
	public static final int ebpay_check_phone = 2131099907;
	public static final int ebpay_check_pwd = 2131099908;
	public static final int ebpay_choose_confirm = 2131099909;
	public static final int ebpay_choose_credit_tip = 2131099910;
	public static final int ebpay_choose_credit_tip2 = 2131099911;
	public static final int ebpay_choose_credit_type = 2131099912;
	public static final int ebpay_choose_debit_type = 2131099913;
	public static final int ebpay_choose_modify_card = 2131099914;
	public static final int ebpay_choose_score_balnace_dialog_btn = 2131099915;
	public static final int ebpay_complete_pass = 2131099916;
	public static final int ebpay_complete_tip = 2131099917;
	public static final int ebpay_confirm = 2131099918;
	public static final int ebpay_confirm_abandon_balance_charge = 2131099919;
	public static final int ebpay_confirm_abandon_pay = 2131099920;
	public static final int ebpay_confirm_exit = 2131099921;
	public static final int ebpay_coupon = 2131099922;
	public static final int ebpay_cvv2_tip = 2131099923;
	public static final int ebpay_cvv2_tip_title = 2131099924;
	public static final int ebpay_date_tip = 2131099925;
	public static final int ebpay_date_tip_title = 2131099926;
	public static final int ebpay_discount_yuan = 2131099927;
	public static final int ebpay_error_cer = 2131099928;
	public static final int ebpay_error_cvv = 2131099929;
	public static final int ebpay_error_date = 2131099930;
	public static final int ebpay_error_id = 2131099931;
	public static final int ebpay_error_name = 2131099932;
	public static final int ebpay_error_phone = 2131099933;
	public static final int ebpay_exit = 2131099934;
	public static final int ebpay_fill_info = 2131099935;
	public static final int ebpay_final_price = 2131099936;
	public static final int ebpay_format_date = 2131099937;
	public static final int ebpay_get_sms_code = 2131099938;
	public static final int ebpay_get_sms_error = 2131099939;
	public static final int ebpay_hint_last4num = 2131099940;
	public static final int ebpay_id_card = 2131099941;
	public static final int ebpay_id_cardholder_id_cardnum = 2131099942;
	public static final int ebpay_img = 2131099943;
	public static final int ebpay_input_mobile_pwd = 2131099944;
	public static final int ebpay_input_pc_pass = 2131099945;
	public static final int ebpay_input_sms_code = 2131099946;
	public static final int ebpay_input_sms_vcode = 2131099947;
	public static final int ebpay_know = 2131099948;
	public static final int ebpay_last_nums = 2131099949;
	public static final int ebpay_loading = 2131099950;
	public static final int ebpay_login = 2131099951;
	public static final int ebpay_mobile_tip = 2131099952;
	public static final int ebpay_modified_pwd = 2131099953;
	public static final int ebpay_modify_success = 2131099954;
	public static final int ebpay_musteasypay_activity = 2131099955;
	public static final int ebpay_musteasypay_other = 2131099956;
	public static final int ebpay_musteasypay_score = 2131099957;
	public static final int ebpay_name = 2131099958;
	public static final int ebpay_no_network = 2131099959;
	public static final int ebpay_no_pwd_complete_tip = 2131099960;
	public static final int ebpay_noactivity_balance = 2131099961;
	public static final int ebpay_noactivity_self = 2131099962;
	public static final int ebpay_noactivity_zhuanzhang = 2131099963;
	public static final int ebpay_nobalance_activity = 2131099964;
	public static final int ebpay_nobalance_balance = 2131099965;
	public static final int ebpay_nobalance_order = 2131099966;
	public static final int ebpay_nobalance_pwd = 2131099967;
	public static final int ebpay_nobalance_score = 2131099968;
	public static final int ebpay_nobalance_sp = 2131099969;
	public static final int ebpay_noeasypay_balance = 2131099970;
	public static final int ebpay_none_passid_tips = 2131099971;
	public static final int ebpay_noscroe_balance = 2131099972;
	public static final int ebpay_noscroe_order = 2131099973;
	/**
	 * Sorts directly after ebpay_noscroe_order because a name that is a prefix of another comes
	 * first, giving 2131099973 there and 2131099974 here.
	 */
	public static final int ebpay_noscroe_order0 = 2131099974;
	public static final int ebpay_noscroe_pwd = 2131099975;
	public static final int ebpay_noscroe_self = 2131099976;
	public static final int ebpay_noscroe_zhuanzhang = 2131099977;
	public static final int ebpay_not_exit = 2131099978;
	public static final int ebpay_only_complete_top_left_tip = 2131099979;
	public static final int ebpay_operation_tip = 2131099980;
	public static final int ebpay_operation_tip_baidu_service_phonenum = 2131099981;
	public static final int ebpay_order_confirm = 2131099982;
	public static final int ebpay_order_no = 2131099983;
	public static final int ebpay_overdue_tip = 2131099984;
	public static final int ebpay_pass_locked_tip = 2131099985;
	public static final int ebpay_pass_tips = 2131099986;
	public static final int ebpay_passport_getpass = 2131099987;
	public static final int ebpay_pay_by_sms_code_tip = 2131099988;
	public static final int ebpay_pay_error_huafei = 2131099989;
	public static final int ebpay_pay_error_zhuanzhuang = 2131099990;
	public static final int ebpay_pay_fail = 2131099991;
	public static final int ebpay_pay_next = 2131099992;
	public static final int ebpay_pay_success = 2131099993;
	public static final int ebpay_pay_success_benefit_content = 2131099994;
	public static final int ebpay_pay_success_benefit_title = 2131099995;
	public static final int ebpay_paying = 2131099996;
	public static final int ebpay_paying_2 = 2131099997;
	public static final int ebpay_payresult_huifei = 2131099998;
	/**
	 * The run passes from 2131099999 here to 2131100000 on the next field; only the decimal digits
	 * roll over, and the step is still one.
	 */
	public static final int ebpay_payresult_jiaoyi = 2131099999;
	public static final int ebpay_payresult_transfer = 2131100000;
	public static final int ebpay_pc_pass = 2131100001;
	public static final int ebpay_pwd_changed = 2131100002;
	public static final int ebpay_pwd_check_tip = 2131100003;
	public static final int ebpay_pwd_check_tip2 = 2131100004;
	public static final int ebpay_pwd_confim_tip = 2131100005;
	public static final int ebpay_pwd_done = 2131100006;
	public static final int ebpay_pwd_forget = 2131100007;
	public static final int ebpay_pwd_forget_success = 2131100008;
	public static final int ebpay_pwd_set_tip = 2131100009;
	public static final int ebpay_pwdpay_balance_pay = 2131100010;
	public static final int ebpay_pwdpay_balance_pre = 2131100011;
	public static final int ebpay_pwdpay_bankcard = 2131100012;
	public static final int ebpay_pwdpay_continue = 2131100013;
	public static final int ebpay_pwdpay_first_launch_tip = 2131100014;
	public static final int ebpay_pwdpay_payment_pre = 2131100015;
	public static final int ebpay_pwdpay_payment_select = 2131100016;
	public static final int ebpay_pwdpay_score_pre = 2131100017;
	public static final int ebpay_reg = 2131100018;
	public static final int ebpay_resend = 2131100019;
	public static final int ebpay_resolve_error = 2131100020;
	public static final int ebpay_safe_encrypt = 2131100021;
	public static final int ebpay_safe_handle = 2131100022;
	public static final int ebpay_save_tip = 2131100023;
	public static final int ebpay_select_bankcard = 2131100024;
	public static final int ebpay_select_bondcard = 2131100025;
	public static final int ebpay_select_other = 2131100026;
	public static final int ebpay_send_fail = 2131100027;
	public static final int ebpay_send_sms_tips = 2131100028;
	public static final int ebpay_set_pc_pass = 2131100029;
	public static final int ebpay_set_pc_pass_tip = 2131100030;
	public static final int ebpay_set_phone_paycode = 2131100031;
	public static final int ebpay_set_pwd_success = 2131100032;
	public static final int ebpay_setting = 2131100033;
	public static final int ebpay_sms_sent = 2131100034;
	public static final int ebpay_sms_verify = 2131100035;
	public static final int ebpay_sp_name = 2131100036;
	public static final int ebpay_ssl = 2131100037;
	public static final int ebpay_sub_title_find_pwd = 2131100038;
	/**
	 * The extra space after the equals sign has no effect; 2131100039 keeps the one-per-field
	 * sequence between 2131100038 and 2131100040.
	 */
	public static final int ebpay_submit_pay =  2131100039;
	public static final int ebpay_supported_cards = 2131100040;
	public static final int ebpay_tip = 2131100041;
	public static final int ebpay_tip_balance_charge = 2131100042;
	public static final int ebpay_tip_compl = 2131100043;
	public static final int ebpay_tip_complete = 2131100044;
	public static final int ebpay_tip_find_pwd = 2131100045;
	public static final int ebpay_title_complete_info = 2131100046;
	public static final int ebpay_title_find_pwd = 2131100047;
	public static final int ebpay_to_logout = 2131100048;
	public static final int ebpay_to_pay = 2131100049;
	public static final int ebpay_tobe_active_set_pwd_tips = 2131100050;
	public static final int ebpay_true_name = 2131100051;
	public static final int ebpay_update_info_tips = 2131100052;
	public static final int ebpay_update_version_tips = 2131100053;
	public static final int ebpay_use_balance_pay = 2131100054;
	public static final int ebpay_use_balance_pay_debits_only_ext = 2131100055;
	public static final int ebpay_use_new_bankcard = 2131100056;
	public static final int ebpay_use_new_card = 2131100057;
	public static final int ebpay_valid_code_sent = 2131100058;
	public static final int ebpay_valid_code_sent_tips = 2131100059;
	public static final int ebpay_valid_code_sent_tips1 = 2131100060;
	public static final int ebpay_valid_date = 2131100061;
	public static final int ebpay_verify_pass = 2131100062;
	public static final int ebpay_wallet_banlance = 2131100063;
	public static final int ebpay_wallet_banlance_tip = 2131100064;
	public static final int ebpay_wallet_continue_pay = 2131100065;
	public static final int ebpay_year_month = 2131100066;
	public static final int ebpay_yuan = 2131100067;
	/**
	 * Last ebpay value, 2131100068; the fp run below starts 21 higher, at 2131100089.
	 */
	public static final int ebpay_zhuanzhuang = 2131100068;

	/**
	 * fp run: four fields, 2131100089 to 2131100092, one per field in name order.
	 */
	public static final int fp_get_data_fail = 2131100089;
	public static final int fp_img = 2131100090;
	public static final int fp_not_login = 2131100091;
	public static final int fp_pay_cancel = 2131100092;

	/**
	 * pull_to_refresh run: six fields, 2131100187 to 2131100192, with the from_bottom names before
	 * the from_top names, as name order requires.
	 */
	public static final int pull_to_refresh_from_bottom_pull_label = 2131100187;
	public static final int pull_to_refresh_from_bottom_refreshing_label = 2131100188;
	public static final int pull_to_refresh_from_bottom_release_label = 2131100189;
	public static final int pull_to_refresh_from_top_pull_label = 2131100190;
	public static final int pull_to_refresh_from_top_refreshing_label = 2131100191;
	public static final int pull_to_refresh_from_top_release_label = 2131100192;
	/**
	 * Stands apart from the pull_to_refresh run: 2131100197 is 5 above 2131100192, not the next
	 * number in that sequence.
	 */
	public static final int refresh_tips = 2131100197;

	// 在静态初始化块中赋值，因此不是编译期常量
	public final static int text_count_desc;
	
	/**
	 * wallet run: 20 fields from 2131100325 to 2131100344 (2131100344 − 2131100325 + 1 = 20). It
	 * covers the wallet_base, wallet_card, wallet_plugin, wallet_recommend and wallet_score names
	 * in name order.
	 */
	public static final int wallet_base_bind_success = 2131100325;
	public static final int wallet_base_charge = 2131100326;
	public static final int wallet_base_help_phone_no = 2131100327;
	public static final int wallet_base_loading = 2131100328;
	public static final int wallet_base_login_fail = 2131100329;
	public static final int wallet_base_mode_credit = 2131100330;
	public static final int wallet_base_mode_debit = 2131100331;
	public static final int wallet_base_next_step = 2131100332;
	public static final int wallet_base_please_login = 2131100333;
	public static final int wallet_base_security_pp_top_banner = 2131100334;
	public static final int wallet_base_set_pwd_tips = 2131100335;
	public static final int wallet_base_wrong_number = 2131100336;
	public static final int wallet_card_num = 2131100337;
	public static final int wallet_plugin_downloading = 2131100338;
	public static final int wallet_plugin_network_style_tips = 2131100339;
	public static final int wallet_plugin_update_content_tips = 2131100340;
	public static final int wallet_plugin_update_tips = 2131100341;
	public static final int wallet_plugin_updateing_tips = 2131100342;
	public static final int wallet_recommend_services = 2131100343;
	/**
	 * Highest value in the file, 19 above wallet_base_bind_success, the first field of this run.
	 */
	public static final int wallet_score_dian = 2131100344;

	static {
		// The blank final text_count_desc must be assigned exactly once here, or the class fails
		// to compile. Its value, 2131100291, falls between refresh_tips (2131100197) and
		// wallet_base_bind_success (2131100325). Because it is not a constant expression, it
		// cannot be used as a switch case label. A read from another class loads it at run time,
		// which first triggers initialization of this class. Writing the literal on the
		// declaration instead would make it an inlined constant like the other fields.
		text_count_desc = 2131100291;
	}

}
