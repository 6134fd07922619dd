/*
 * Lets a hosting activity record which fragment gets first chance at back presses.
 */
package com.landabex.beike.android.ui.basic;

public interface BackHandledInterface{
    public abstract void setBackHandler(BasicFragment fragment);
}
