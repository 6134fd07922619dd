/*
 * Helpers for password fields: checking input before it is sent, hashing it to hex MD5, switching
 * between masked and plain display, and attaching the 20-character limit watcher.
 */
package com.landabex.beike.android.logic.account2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PasswordUtils {
	
	/**
	 * Checks emptiness before length, so an empty field shows only the empty-input toast; any
	 * length from 6 up passes here, and the upper bound is left to the watcher.
	 */
	public static Boolean validatePassword(Context context, EditText editText) {
		Boolean isValidate = true;
		if (TextUtils.isEmpty(editText.getText().toString())) {
			ToastUtils.getInstance().showToast(context, R.string.set_password_error_3);
			isValidate = false;
		}else if(editText.getText().toString().length() < 6){
			ToastUtils.getInstance().showToast(context, R.string.set_password_error_2);
			isValidate = false;
		}
		return isValidate;
	}

	/**
	 * 使用md5生成密钥方法
	 */
	public static String md5(String password) {
		try {
			// 得到一个信息摘要器
			MessageDigest digest = MessageDigest.getInstance("md5");
			// Hashes the UTF-8 bytes of the password; a null password throws before either catch
			// block can apply.
			byte[] result = digest.digest(password.getBytes("utf-8"));
			StringBuffer buffer = new StringBuffer();
			// 把每一个byte 做一个与运算 0xff;
			for (byte b : result) {
				// 与运算
				int number = b & 0xff;
				String str = Integer.toHexString(number);
				// Pads single-digit values so every byte gives two characters: byte 0x0A gives
				// "a", written as "0a", and the 16-byte digest becomes 32 hex characters.
				if (str.length() == 1) {
					buffer.append("0");
				}
				buffer.append(str);
			}
			// 标准的md5加密后的结果
			return buffer.toString();
		} catch (NoSuchAlgorithmException e) {
			return "";
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}
	
	public static void togglePasswordVisibility(Context context, EditText passwordEditText, ImageView visibilityBtn) {
		Drawable.ConstantState enableTag = context.getResources().getDrawable(R.drawable.secret_disable).getConstantState();
		Drawable.ConstantState currentTag = visibilityBtn.getDrawable().getConstantState();
		
		// The button image doubles as the state: while it shows secret_disable the text is plain,
		// so this masks it and swaps to secret_enable; otherwise it reveals the text and swaps
		// back.
		if(currentTag.equals(enableTag)) {
			passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
			visibilityBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.secret_enable));
		}else {
			passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			visibilityBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.secret_disable));
		}
		// Puts the cursor back at the end of the text after the display mode changes.
		passwordEditText.setSelection(passwordEditText.getText().length());
	}
	
	public static void addLengthLimit(Context context, EditText editText){
		editText.addTextChangedListener(new PasswordLengthWatcher(context, editText));
	}
}
