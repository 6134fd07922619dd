package com.landabex.beike.android.logic.partner;

import static org.junit.Assert.assertEquals;

import com.landabex.beike.android.logic.BackendTestBase;
import com.landabex.beike.android.logic.callback.ErrorInfo;

import org.junit.Test;

public class PartnerUploaderImplTest extends BackendTestBase {

    @Test
    public void partnerApplicationNeedsALoginAndIsTakenOnce() {
        PartnerUploaderImpl uploader = new PartnerUploaderImpl();
        uploader.upload2("王五", "13800000000", "330106199001011234", "杭州", "");
        assertEquals(20102, ((ErrorInfo) await(536870914).data).getCode());

        login("13800000000");
        uploader.upload2("王五", "13800000000", "330106199001011234", "杭州", "");
        await(536870913);
        uploader.upload2("王五", "13800000000", "330106199001011234", "杭州", "");
        assertEquals("您已提交过申请，请等待审核", awaitError(99999).getMessage());
    }
}
