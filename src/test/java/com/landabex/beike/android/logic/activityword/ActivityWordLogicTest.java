package com.landabex.beike.android.logic.activityword;

import static org.junit.Assert.assertEquals;

import com.belsario.protocol.ActivityWord;
import com.belsario.protocol.Gift;
import com.belsario.protocol.InputActivityWordStatus;
import com.landabex.beike.android.logic.BackendTestBase;

import org.junit.Test;

import java.util.List;

public class ActivityWordLogicTest extends BackendTestBase {

    @Test
    public void inviteWordGivesTheFriendACouponAndTheOwnerBeans() {
        ActivityWordLogic logic = new ActivityWordLogic();
        login("13800000000");
        logic.loadInviteWord();
        String word = ((ActivityWord) await(419430405).data).getWord();

        login("13912345678");
        logic.submitActivityWord(word);
        InputActivityWordStatus status = (InputActivityWordStatus) await(419430403).data;
        assertEquals(1, status.getStatus());
        logic.loadActivityWords(1);
        List<Gift> coupons = (List<Gift>) await(419430401).data;
        assertEquals(status.getGift().getId(), coupons.get(0).getId());
        logic.submitActivityWord(word);
        assertEquals("您已使用过该口令", awaitError(99999).getMessage());

        login("13800000000");
        logic.loadInviteWord();
        ActivityWord mine = (ActivityWord) await(419430405).data;
        assertEquals(1, mine.getInvited_num());
        assertEquals(50, mine.getGotten_beans());
    }
}
