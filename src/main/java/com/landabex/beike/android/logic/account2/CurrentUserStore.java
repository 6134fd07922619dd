/*
 * Caches the logged-in user in one static field, backed by a JSON copy in app preferences under
 * the key "logined_user". getCurrentUser parses that JSON on first use. setCurrentUser converts a
 * protocol UserInfo, writes the JSON first and then replaces the cache. clearCurrentUser removes
 * both, so the next read finds nothing.
 */
package com.landabex.beike.android.logic.account2;

import android.text.TextUtils;

import com.landabex.beike.android.logic.db.model.CurrentUser;
import com.landabex.beike.android.utils.AppPrefs;
import com.landabex.beike.android.utils.JsonUtil;
import com.belsario.protocol.UserInfo;
import com.landabex.beike.framework.component.log.Logger;

public class CurrentUserStore{
	/**
	 * Volatile so the unlocked null check in getCurrentUser sees a fully built object published by
	 * another thread.
	 */
	private volatile static CurrentUser currentUser = null;
	
	public static CurrentUser getCurrentUser(){
		if(currentUser == null){
			synchronized(CurrentUser.class){
				if(currentUser == null){
					String json = AppPrefs.getString2("logined_user");
					if(!TextUtils.isEmpty(json)){
						currentUser = JsonUtil.fromJson(json, CurrentUser.class);
					}else{
						// Nothing is cached on this path, so each later call checks the
						// preferences again until a user has been stored.
						return null;
					}		
				}
			}
		}		
		return currentUser;
	}
	
	public static void setCurrentUser(UserInfo userInfo){
		if(userInfo != null){
			final CurrentUser user = toCurrentUser(userInfo);
			final String json  = JsonUtil.toJson(user);
			AppPrefs.putString("logined_user", json);
			// the stored json holds the session id, so it is not logged
			Logger.debug("setCurrentLoginedUser logined_user");
			currentUser = user;
		}
	}
	
	private static CurrentUser toCurrentUser(UserInfo userInfo){
		CurrentUser user = null;
		if(userInfo != null){
			user = new CurrentUser();
			user.setUid(userInfo.getUid());
			user.setAccname(userInfo.getAccname());
			user.setSession_id(userInfo.getSession_id());
			user.setCreated(userInfo.getCreated());
			user.setIs_new(userInfo.getIs_new());
			user.setName(userInfo.getName());
			user.setHave_password(userInfo.isHave_password());
		}	
		return user;
	}
	
	public static void clearCurrentUser(){
		AppPrefs.remove("logined_user");
		currentUser = null;
	}
}
