/*
 * Loads the home-screen data, whose result arrives only as a HOME_SUCCESS or HOME_ERROR event.
 */
package com.landabex.beike.android.logic.home;

public interface HomeLogic {



    static final int HOME_SUCCESS         = 0x18000001;

    static final int HOME_ERROR           = 0x18000002;

    void loadHomeData();

}
