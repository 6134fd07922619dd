/*
 * Starts the three activity-word requests, each through a fresh ActivityWordService from
 * ServiceGenerator. Each request gets a callback that holds this logic, so results come back as
 * events posted through it.
 */
package com.landabex.beike.android.logic.activityword;

import com.landabex.beike.android.logic.BaseLogic;
import com.landabex.beike.android.logic.adpater.ServiceGenerator;
import com.belsario.protocol.ProtocolService.ActivityWordService;

public class ActivityWordLogic extends BaseLogic implements ActivityWordView {
  
    @Override 
    public void loadInviteWord()
    { 
        ServiceGenerator.createService(ActivityWordService.class)
                .getInviteWord(new InviteWordCallback(this));
    }
    
    public void submitActivityWord(String aw)
    { 
        ServiceGenerator.createService(ActivityWordService.class)
                .inputActivityWord(aw,new InputWordCallback(this));
    }
    
    public void loadActivityWords(int page){
        // The page number is passed through unchecked, and the results arrive in GiftListCallback.
        ServiceGenerator.createService(ActivityWordService.class)
                .list(page,new GiftListCallback(this));
    }
}
