package com.landabex.beike.android.logic.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belsario.protocol.Award;
import com.belsario.protocol.AwardClassification;
import com.belsario.protocol.ExchangeCharge;
import com.belsario.protocol.ExchangeResult;
import com.belsario.protocol.RecordList;
import com.belsario.protocol.User;
import com.landabex.beike.android.logic.BackendTestBase;
import com.landabex.beike.android.logic.address.AddressLogicImpl;
import com.belsario.protocol.Address;
import com.landabex.beike.android.ui.market.cache.AwardCache;

import org.junit.Test;

import java.util.List;

public class AwardServiceImplTest extends BackendTestBase {

    @Test
    public void exchangeWithBeansAndWithPaymentTakesTheBeans() {
        login("13800000000"); // seeded with 500 beans
        AwardServiceImpl mall = new AwardServiceImpl();
        mall.getClassifications();
        long classId = ((List<AwardClassification>) await(AwardService.GET_CLASSIFICATION_SUCCESS).data).get(0).getId();
        mall.loadAwards(classId, 1, 200);
        List<Award> awards = (List<Award>) await(AwardService.GET_AWARDS_SUCCESS).data;
        assertEquals(awards, AwardCache.getInstance().getAwards(classId, 0, 0));
        mall.loadAward(awards.get(0).getId());
        Award award = (Award) await(AwardService.GET_AWARDS_DETAIL_SUCCESS).data;
        assertFalse(award.isVirtual());

        new AddressLogicImpl().createAddress("王五", "13800000000", 1, "滨江区", "江南大道1号", -1, -1);
        long addressId = ((Address) await(335544325).data).getId();
        ExchangeCharge charge = new ExchangeCharge();
        charge.setAwardId(award.getId());
        charge.setAddressId(addressId);
        charge.setChannel("alipay");
        charge.setBeans(award.getSchemes().get(0).getBeans());
        charge.setMoney(award.getSchemes().get(0).getMoney());
        mall.exchange(charge);
        assertFalse(((ExchangeResult) await(AwardService.AWARD_EXCHANGE_SUCCESS).data).isNeed_pay());

        charge.setBeans(award.getSchemes().get(1).getBeans());
        charge.setMoney(award.getSchemes().get(1).getMoney());
        mall.exchange(charge);
        ExchangeResult pay = (ExchangeResult) await(AwardService.AWARD_EXCHANGE_SUCCESS).data;
        assertTrue(pay.isNeed_pay());
        assertTrue(pay.getCharge().contains(pay.getChargeId()));
        mall.updateChargeStatus(pay.getChargeId(), 1);
        await(AwardService.AWARD_EXCHANGEDCALLBACK_SUCCESS);

        long spent = award.getSchemes().get(0).getBeans() + award.getSchemes().get(1).getBeans();
        mall.fetchUser(1);
        assertEquals(500 - spent, ((User) await(AwardService.GET_USER_INFO_SUCCESS).data).getBeans());
        mall.fetchRecords(1, 20);
        RecordList records = (RecordList) await(AwardService.GET_CHANGE_RECORDS_SUCCESS).data;
        assertEquals(2, records.getPage().getTotalRow());
        assertEquals(-award.getSchemes().get(1).getBeans(), records.getPage().getList().get(0).getBeans_changed());
    }
}
