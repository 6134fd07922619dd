/*
 * Holds dimension resource ids as literal int constants, mostly under bd_wallet_ and ebpay_ names.
 * The numbers are written out rather than read from R, so they must be kept matching the resources
 * by hand. Every field except text_count_size is a compile-time constant that gets inlined into
 * the classes that use it.
 */
package com.landabex.beike.framework;

/**
 * R.dimen的引用类
 * 
 */

public final class DimenRes {

	/**
	 * Fields are not listed in value order. bd_wallet_text_size_normal is 2131165253, while the
	 * large and largest sizes below it are 2131165250 and 2131165251.
	 */
	public static final int bd_wallet_empty_view_logo_height=2131165241;
	public static final int bd_wallet_empty_view_logo_width=2131165242;
	public static final int bd_wallet_text_size_normal=2131165253;
	public static final int bd_wallet_text_size_large=2131165250;
	public static final int bd_wallet_text_size_largest=2131165251;

	public static final int bd_wallet_text_size_small=2131165254;
	public static final int bd_wallet_text_size_xsmall=2131165255;
	
	public static final int bd_wallet_dialog_bottombutton_height=2131165239;
	public static final int bd_wallet_dialog_title_height=2131165240;
	public static final int bd_wallet_text_size_xxxlarge=2131165256;
	
	/**
	 * At 2131165184 this is the lowest value in the class, apart from the other bd_wallet_ ids.
	 */
	public static final int bd_wallet_contact_name_width=2131165184;

	public static final int bd_wallet_text_size_medium=2131165252;
	
	public static final int bd_wallet_menu_item_margin=2131165246;
	public static final int bd_wallet_menu_item_width=2131165247;
	public static final int bd_wallet_transfer_item_height=2131165257;
	
	public static final int bd_wallet_transfer_item_margin_horizontal=2131165258;

	
	public static final int bd_wallet_header_max_padding=2131165244;
	public static final int bd_wallet_footer_height=2131165243;
	
	public static final int bd_wallet_pwdpay_item_height=2131165248;
	
	public static final int bd_wallet_item_padding_left=2131165245;
	public static final int bd_wallet_pwdpay_select_payment_title_height=2131165249;

	
	/**
	 * These four header, footer and indicator values are consecutive, 2131165298 through
	 * 2131165301.
	 */
	public static final int header_footer_left_right_padding=	2131165298;
	public static final int header_footer_top_bottom_padding=	2131165299;
	public static final int indicator_internal_padding=	2131165300;
	public static final int indicator_right_padding=	2131165301;
	
	public static final int notification_bar_height=2131165308;
	public static final int ebpay_dialog_width=2131165187;
	public static final int ebpay_text_size_15=2131165274;
	public static final int ebpay_text_size_16=2131165275;
	
	public static final int ebpay_text_size_18=2131165276;
	public static final int ebpay_text_size_20=2131165277;
	
	public static final int ebpay_text_size_25=2131165278;
	
	public static final int ebpay_text_size_12=2131165273;
	public static final int ebpay_result_success_benefit_width=2131165272;
	public static final int ebpay_result_success_benefit_height=2131165271;
	public static final int ebpay_dialog_img_height=2131165185;
	
	public static final int ebpay_dialog_img_width=2131165186;
	public static final int ebpay_text_spacing_7sp=2131165279;
	public static final int ebpay_line_margin_10=2131165266;
	public static final int ebpay_line_margin_15=2131165267;
	public static final int ebpay_line_margin_20=2131165268;
	
	/**
	 * Although the names carry a dp size, each int is a resource id, not an amount of dp or
	 * pixels. It has to be resolved through the resources before use.
	 */
	public static final int ebpay_dimen_30dp=2131165263;
	public static final int ebpay_dimen_50dp=2131165264;
	
	public static final int ebpay_dimen_20dp=2131165262;
	public static final int ebpay_white_line_height=2131165281;
	
	public static final int ebpay_bt_height=2131165261;
	public static final int ebpay_fast_max_width=2131165265;
	public static final int ebpay_logo_height=2131165269;
	public static final int ebpay_logo_width=2131165270;
	public static final int ebpay_order_padding_bottom=2131165188;
	public static final int ebpay_order_padding_top=2131165189;
	public static final int ebpay_order_text_pitch=2131165190;
	public static final int ebpay_title_heigth=2131165280;
	public static final int security_text_margin_top=2131165191;
	public static final int security_text_padding_btm=2131165192;
	
	/**
	 * Blank final set in the static block, so callers read it at run time instead of inlining it.
	 * It also cannot be used as a switch label.
	 */
	public static final int text_count_size;

	static {
		text_count_size=2131165311;
	}
	
}
