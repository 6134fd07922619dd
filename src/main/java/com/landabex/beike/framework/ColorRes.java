/*
 * Holds color resource ids as literal int constants grouped by name prefix. The values are written
 * out rather than taken from R, so they do not follow changes to the generated resources and must
 * be kept matching by hand. Every field except the last is a compile-time constant, which other
 * classes copy into their own code.
 */
package com.landabex.beike.framework;

/**
 * R.color的引用类
 * 
 */

public final class ColorRes {
	/**
	 * The wallet_base_ values rise by one per line, from 2131493036 to 2131493039, in name order.
	 */
	public static final int wallet_base_6c=2131493036;
	public static final int wallet_base_blue=2131493037;
	public static final int wallet_base_text_blue=2131493038;
	public static final int wallet_base_window_bg=2131493039;
	
	/**
	 * This bd_wallet_ block climbs by one per line from 2131492874 to 2131492904 with no gaps,
	 * following the alphabetical order of the names.
	 */
	public static final int bd_wallet_black=2131492874;
	public static final int bd_wallet_black3=2131492875;
	public static final int bd_wallet_blue=2131492876;
	public static final int bd_wallet_blue_sectips=2131492877;
	public static final int bd_wallet_circle_blue=2131492878;
	public static final int bd_wallet_circle_gray=2131492879;
	public static final int bd_wallet_dialog_bg=2131492880;
	public static final int bd_wallet_dialog_btndisable=2131492881;
	public static final int bd_wallet_dialog_btnpress_bg=2131492882;
	public static final int bd_wallet_dialog_contenttext=2131492883;
	public static final int bd_wallet_dialog_lineblue=2131492884;
	public static final int bd_wallet_dialog_linegray=2131492885;
	public static final int bd_wallet_dialog_titletext=2131492886;
	public static final int bd_wallet_discount_normal=2131492887;
	public static final int bd_wallet_discount_selected=2131492888;
	public static final int bd_wallet_fp_text_error=2131492889;
	public static final int bd_wallet_fp_text_white=2131492890;
	public static final int bd_wallet_gray=2131492891;
	public static final int bd_wallet_item_bg_blue=2131492892;
	public static final int bd_wallet_item_bg_blue_hover=2131492893;
	public static final int bd_wallet_listitem_bg_grey2=2131492894;
	public static final int bd_wallet_login_light_gray=2131492895;
	public static final int bd_wallet_pwdpay_light_gray=2131492896;
	public static final int bd_wallet_pwdpay_text_before_channel=2131492897;
	public static final int bd_wallet_pwdpay_text_blue=2131492898;
	public static final int bd_wallet_pwdpay_title_bg=2131492899;
	public static final int bd_wallet_text_e4e4e4=2131492900;
	public static final int bd_wallet_text_gray=2131492901;
	public static final int bd_wallet_text_gray2=2131492902;
	public static final int bd_wallet_text_press_bg_color=2131492903;
	public static final int bd_wallet_white=2131492904;
	
	
	/**
	 * The ebpay_ block also rises by one per line, from 2131492952 to 2131492981.
	 */
	public static final int ebpay_black=2131492952;
	public static final int ebpay_black_transparent=2131492953;
	public static final int ebpay_blue=2131492954;
	public static final int ebpay_gray=2131492955;
	public static final int ebpay_gray2=2131492956;
	public static final int ebpay_gray3=2131492957;
	public static final int ebpay_gray4=2131492958;
	public static final int ebpay_gray_disable=2131492959;
	public static final int ebpay_gray_pressed=2131492960;
	public static final int ebpay_list_ffe09f=2131492961;
	public static final int ebpay_login_btn_pressed=2131492962;
	public static final int ebpay_red=2131492963;
	public static final int ebpay_scroll_bar=2131492964;
	public static final int ebpay_text_333=2131492965;
	public static final int ebpay_text_blue=2131492966;
	public static final int ebpay_text_blue2=2131492967;
	public static final int ebpay_text_blue3=2131492968;
	public static final int ebpay_text_gray=2131492969;
	public static final int ebpay_text_hint=2131492970;
	public static final int ebpay_text_link_hover=2131492971;
	public static final int ebpay_text_link_nomal=2131492972;
	public static final int ebpay_text_normal=2131492973;
	public static final int ebpay_text_orange=2131492974;
	public static final int ebpay_text_orange1=2131492975;
	public static final int ebpay_text_red=2131492976;
	public static final int ebpay_title_bg=2131492977;
	public static final int ebpay_toast_bg=2131492978;
	public static final int ebpay_translucence_color=2131492979;
	public static final int ebpay_transparent=2131492980;
	public static final int ebpay_white=2131492981;
	
	/**
	 * These two sit apart from the wallet_base_ run above, at 2131493059 and 2131493060.
	 */
	public static final int wallet_base_click_text_color=2131493059;
	public static final int wallet_base_dialog_btntext_color_selector=2131493060;
	
	public static final int number_picker_color=2131493016;
	
	/**
	 * Declared blank and assigned in the static block, so it is not a compile-time constant.
	 * Readers load it when the class initializes instead of inlining it, and it cannot serve as a
	 * switch case label.
	 */
	public static final int text_count_color;

	static {
		// Runs once, when the class is first initialized. Because the field is a blank final, it
		// must be assigned exactly once, here.
		text_count_color=2131493034;
	}
}
