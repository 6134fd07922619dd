/*
 * Implements the mall calls by creating a MallService proxy on each call and handing it a callback
 * that keeps this object. Replies come back as ExtraMessage events through the inherited
 * postEvent. Only loadAwards passes extra state to its callback, the classId used for caching;
 * every other call is forwarded argument for argument.
 */
package com.landabex.beike.android.logic.mall;

import com.landabex.beike.android.logic.BaseLogic;
import com.landabex.beike.android.logic.adpater.ServiceGenerator;
import com.belsario.protocol.ExchangeCharge;
import com.belsario.protocol.ProtocolService.MallService;

public class AwardServiceImpl extends BaseLogic implements AwardService {

    @Override
    public void getClassifications() {
        MallService service = ServiceGenerator.createService(MallService.class);

        // The first argument is always 1, so callers cannot choose it.
        service.getClassifications(1, new ClassificationsCallback(this));
    }

    @Override
    public void getBanner(int type) {
        MallService service = ServiceGenerator.createService(MallService.class);
        service.getBanner(type, new BannerCallback(this));
    }

    /**
     * The two ints are passed to changeRecords in the order received.
     */
    @Override
    public void fetchRecords(int type, int code) {
        MallService service = ServiceGenerator.createService(MallService.class);
        service.changeRecords(type, code, new RecordsCallback(this));
    }

    @Override
    public void loadAward(long awardId) {
        MallService service = ServiceGenerator.createService(MallService.class);

        service.detail(awardId, new AwardDetailCallback(this));
    }

    @Override
    public void loadAwards(long classId, long limit, long offset) {
        MallService service = ServiceGenerator.createService(MallService.class);

        // classId is both sent to the server and given to AwardsCallback, which caches the
        // returned page under it.
        service.getAwardsByClass(classId, limit, offset, new AwardsCallback(this, classId));
    }

    @Override
    public void exchange(ExchangeCharge exchangeCharge) {
        MallService service = ServiceGenerator.createService(MallService.class);
        // The ExchangeCharge is unpacked into seven separate arguments in this order. A null
        // exchangeCharge throws here, before any request is made.
        service.exchange(exchangeCharge.getAwardId(), exchangeCharge.getAddressId(), exchangeCharge.getTel(),
                exchangeCharge.getChannel(), exchangeCharge.getClientIp(),
                exchangeCharge.getBeans(), exchangeCharge.getMoney(),
                new ExchangeCallback(this));
    }

    @Override
    public void updateChargeStatus(String awardId, int addressId) {
        MallService service = ServiceGenerator.createService(MallService.class);
        // The String and the int are forwarded to exchangedCallBack in the order received.
        service.exchangedCallBack(awardId, addressId, new ExchangedCallback(this));
    }

    @Override
    public void fetchUser(int code) {
        MallService service = ServiceGenerator.createService(MallService.class);
        service.info(code, new UserCallback(this));
    }

    @Override
    public void loadSchemes(long awardId) {
        MallService service = ServiceGenerator.createService(MallService.class);
        // Fetches the award's images, so the result arrives as the GET_AWARD_IMGS_* codes.
        service.getAwardImages(awardId, new AwardImagesCallback(this));
    }
}
