/*
 * Value callback that discards its result: onReceiveValue only casts the value to Boolean and
 * passes it to an empty method.
 */
package com.landabex.beike.android.ui.basic;

import android.annotation.SuppressLint;
import android.webkit.ValueCallback;

final class EmptyValueCallback implements ValueCallback {

  @SuppressLint("NewApi")
  public void ignoreResult(Boolean value) {}

  @Override @SuppressLint("NewApi") public void onReceiveValue(Object value) {
    ignoreResult((Boolean)value);
  }
}
