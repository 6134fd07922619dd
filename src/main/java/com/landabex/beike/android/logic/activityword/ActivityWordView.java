/*
 * Declares the single invite-word load operation that ActivityWordLogic implements.
 */
package com.landabex.beike.android.logic.activityword;

public interface ActivityWordView {
 
    public void loadInviteWord();
}
