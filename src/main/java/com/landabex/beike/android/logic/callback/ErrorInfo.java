/*
 * Value object for a failed request: a numeric code, a message and an optional payload, with
 * toString giving the form written to the log.
 */
package com.landabex.beike.android.logic.callback;

import com.landabex.beike.android.ui.AppEnvironment;

public class ErrorInfo {
    private int code;
    private String message;
    private Object data;
    public ErrorInfo(int code, int message) {
        this.code = code;
        // Resolves the string resource through the application context, so this constructor needs
        // that context to be set up already.
        this.message = AppEnvironment.getAppContext().getString(message);
    }

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
    
    public ErrorInfo(int code, String message, Object data){
    	this.code = code;
    	this.message = message;
    	this.data = data;
    }
    
    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
    
    public Object getData(){
    	return data;
    }

    @Override
    public String toString() {
        return "ErrorCode:" + code + " Message:" + getMessage();
    }
}
