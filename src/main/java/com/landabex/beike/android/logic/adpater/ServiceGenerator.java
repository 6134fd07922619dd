/*
 * Builds Retrofit service proxies for the biz server and adds auth, city, platform and client
 * headers to every request. createService makes a new RestAdapter each time, so the endpoint
 * follows the environment selected at that moment. The interceptor reads the current user and city
 * on each request rather than at creation.
 */
package com.landabex.beike.android.logic.adpater;

import com.landabex.beike.android.logic.db.model.CurrentUser;
import com.landabex.beike.android.logic.account2.CurrentUserStore;
import com.landabex.beike.android.ui.AppEnvironment;
import com.landabex.beike.android.utils.AppPrefs;
import com.belsario.protocol.Platfrom;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

public class ServiceGenerator {
    public static final String AUTH_CITY = "auth-city";
    public static final String AUTH_UID = "auth-uid";
    public static final String AUTH_TOKEN = "auth-token";
    public static final String CLIENT_AGENT = "Client-Agent";
    public static final String USER_AGENT = "User-Agent";

    public static final String PLATFORM = "platform";

    public static final String USER_AGENT_VALUE = "SampleBClient";

    private ServiceGenerator(){}

    private static RestAdapter createRestAdapter(){
        return new RestAdapter.Builder().setEndpoint(ServerConfig.getBizServerUrl())
            .setLogLevel(RestAdapter.LogLevel.NONE).setRequestInterceptor(new RequestInterceptor() {
                @Override
                public void intercept(RequestFacade request) {
                    CurrentUser user = CurrentUserStore.getCurrentUser();
                    // Without a signed-in user, the auth-uid and auth-token headers are left out
                    // entirely.
                    if (user != null) {
                        String uid = user.getUid();
                        String session = user.getSession_id();
                        request.addHeader(AUTH_UID, uid);
                        request.addHeader(AUTH_TOKEN, session);
                    }
                    long code = AppPrefs.getLong2("key_city_id");
                    // A negative stored city id becomes 1, e.g. -1 is sent as "1"; zero and
                    // positive ids pass through.
                    if ( code < 0) {
                        code = 1;
                    }
                    request.addHeader(AUTH_CITY, String.valueOf(code));
                    request.addHeader(PLATFORM, String.valueOf(Platfrom.ANDROID.getCode()));
                    request.addHeader(CLIENT_AGENT, AppEnvironment.getUserAgent());
                }
            }).setClient(new RetrofitHttpClient()).build();
    }

    public static <S> S createService(Class<S> serviceClass) {
        return createRestAdapter().create(serviceClass);
    }

}
