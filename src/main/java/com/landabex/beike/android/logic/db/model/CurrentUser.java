/*
 * Extends the protocol UserInfo with a push id held on this object, read and written through a
 * plain getter and setter.
 */
package com.landabex.beike.android.logic.db.model;

import com.belsario.protocol.UserInfo;

public class CurrentUser extends UserInfo {
   String pushId;

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }
   
   
}
