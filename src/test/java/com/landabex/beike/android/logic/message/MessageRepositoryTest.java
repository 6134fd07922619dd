package com.landabex.beike.android.logic.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belsario.protocol.Message;
import com.landabex.beike.android.logic.BackendTestBase;
import com.landabex.beike.android.logic.message2.RetryMessage;
import com.landabex.beike.android.utils.UpgradeMode;

import org.junit.Test;

import java.util.List;

public class MessageRepositoryTest extends BackendTestBase {

    @Test
    public void messagesFeedbackAndVersionCheck() {
        login("13912345678");
        MessageRepository repository = new MessageRepository();
        RetryMessage request = new RetryMessage();
        repository.loadSummary(-1, request);
        assertSame(request, await(385875971));
        List<Message> messages = (List<Message>) request.data;
        assertEquals(1, messages.size());
        assertTrue(messages.get(0).getUnread());
        repository.markRead(messages.get(0).getId(), new RetryMessage());
        await(385875979);
        repository.loadSummary(-1, request);
        assertFalse(((List<Message>) await(385875971).data).get(0).getUnread());

        repository.sendFeedback(1, "预约很方便");
        await(385875975);

        server.publishVersion("1.1", "新版本", 0);
        repository.checkVersion(1, 1, "1.0", UpgradeMode.MANUAL);
        VersionResult result = (VersionResult) await(385875969).data;
        assertEquals(UpgradeMode.MANUAL, result.request);
        assertEquals("1.1", result.version.getVersion_no());
        assertTrue(result.version.getUrl().startsWith(server.baseUrl()));
    }
}
