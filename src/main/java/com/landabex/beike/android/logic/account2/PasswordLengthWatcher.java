/*
 * Text watcher that caps a password field at 20 characters and shows a toast when the limit is
 * passed.
 */
package com.landabex.beike.android.logic.account2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.landabex.beike.android.R;
import com.landabex.beike.android.utils.ToastUtils;

final class PasswordLengthWatcher implements TextWatcher{
	final Context context;
	final EditText editText;
	PasswordLengthWatcher(Context context, EditText editText){
		this.context = context;
		this.editText = editText;
	}
	@Override
	public void afterTextChanged(Editable s) {
		if(s.length() > 20){
			ToastUtils.getInstance().showToast(context, R.string.set_password_error_1);
			// setText fires afterTextChanged again, but the text is then exactly 20 long, so the
			// check stops there; pasting 25 characters keeps the first 20.
			editText.setText(s.toString().substring(0, 20));
			editText.setSelection(20);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
}
