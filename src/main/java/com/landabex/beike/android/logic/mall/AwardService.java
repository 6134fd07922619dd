/*
 * Mall operations on award classes, awards, exchanges and user info. Each call returns nothing;
 * its outcome arrives as one of the paired SUCCESS or ERROR codes below. AwardServiceImpl's
 * callbacks post that code with the reply or the ErrorInfo attached.
 */
package com.landabex.beike.android.logic.mall;

import com.belsario.protocol.ExchangeCharge;

public interface AwardService {

    static final int GET_CLASSIFICATION_SUCCESS = 0x13000011;

    static final int GET_CLASSIFICATION_ERROR   = 0x13000012;

    static final int GET_AWARDS_SUCCESS         = 0x13000013;

    static final int GET_AWARDS_ERROR           = 0x13000014;

    static final int GET_AWARDS_DETAIL_SUCCESS         = 0x13000005;

    static final int GET_AWARDS_DETAIL_ERROR           = 0x13000006;

    static final int GET_AWARD_IMGS_SUCCESS         = 0x13000007;

    static final int GET_AWARD_IMGS_ERROR           = 0x13000008;

    static final int AWARD_EXCHANGE_SUCCESS         = 0x13000009;

    static final int AWARD_EXCHANGE_ERROR           = 0x1300000a;

    static final int GET_CHANGE_RECORDS_SUCCESS     = 0x1300000b;

    static final int GET_CHANGE_RECORDS_ERROR       = 0x1300000c;

    static final int GET_AWARDS_BANNER_SUCCESS         = 0x13000001;

    static final int GET_AWARDS_BANNER_ERROR           = 0x13000002;

    static final int AWARD_EXCHANGEDCALLBACK_SUCCESS         = 0x13000017;

    static final int AWARD_EXCHANGEDCALLBACK_ERROR           = 0x13000018;

    static final int GET_USER_INFO_SUCCESS         = 0x1300000d;

    static final int GET_USER_INFO_ERROR           = 0x1300000e;

    /**
     * Answered by the GET_AWARD_IMGS_* codes with a Carousel list.
     */
    void loadSchemes(long awardId);

    void getClassifications();

    void getBanner(int type);

    void loadAward(long awardId);

    /**
     * A successful page is also cached under classId before its event is posted.
     */
    void loadAwards(long classId, long limit, long offset);

    void exchange(ExchangeCharge exchangeCharge);

    void fetchRecords(int limit, int offset);

    /**
     * Answered by the AWARD_EXCHANGEDCALLBACK_* codes.
     */
    void updateChargeStatus(String outTradeNo, int useBeans);

    /**
     * Answered by the GET_USER_INFO_* codes.
     */
    void fetchUser(int code);
}
