/*
 * Adapts Retrofit callbacks to a two-method contract. A successful body is cast to ReqResult; code
 * 0 calls onSuccess and then onSuccessWithMessage, while any other code or a null result becomes
 * an error. Transport failures get code 10000 and a null result gets code 10001. Every error is
 * logged, handed to onError and posted on the default EventBus.
 */
package com.landabex.beike.android.logic.callback;

import android.text.TextUtils;

import de.greenrobot.event.EventBus;

import com.landabex.beike.framework.component.log.Logger;
import com.belsario.protocol.ReqResult;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class ServiceCallback<T> implements Callback {
	@Override
	public void failure(RetrofitError error) {
		reportError(new ErrorInfo(10000, error.getMessage()));
	}

	@Override
	public void success(Object obj, Response response) {
		@SuppressWarnings("unchecked")
		ReqResult<T> result = (ReqResult<T>) obj;
		handleResult(result, response);
	}

	public void handleResult(ReqResult<T> result, Response aResponse) {
		if (result != null) {
			if (result.getCode() == 0) {
				onSuccess(result.getData());
				onSuccessWithMessage(result.getData(), result.getMessage());
			} else {
				reportError(new ErrorInfo(result.getCode(), result.getMessage(), result.getData()));
			}
		} else {
			reportError(new ErrorInfo(10001, "system error"));
		}
	}

	private void reportError(ErrorInfo error) {
		Logger.error(error.toString());
		if(!TextUtils.isEmpty(error.getMessage())){
			onError(new ErrorInfo(error.getCode(), error.getMessage(), error.getData()));
			// A non-empty message goes out on the bus under code 99999 without the payload; an
			// empty one posts the original error unchanged.
			EventBus.getDefault().post(new ErrorInfo(99999, error.getMessage()));
		}else{
			onError(new ErrorInfo(error.getCode(), error.getMessage(), error.getData()));
			EventBus.getDefault().post(error);
		}
	}

	public void onSuccessWithMessage(T data, String message) {
	}

	public abstract void onSuccess(T data);
	
	public abstract void onError(ErrorInfo error);
}
