/*
 * Receives push broadcasts and dispatches on the int "action" extra. Action 10001 turns the
 * payload bytes into a string with the platform default charset, shows it as a push notification
 * and passes it to handleMessage. Action 10002 only logs the client id. handleMessage parses the
 * JSON once to read the notify flag and the type. A flagged message raises the stored unread count
 * and posts a refresh event. Type 1 messages trigger a message-summary load and a deal-detail
 * request for the referenced deal.
 */
package com.landabex.beike.android.component.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.greenrobot.event.EventBus;

import com.landabex.beike.android.logic.deal.DealManager;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.message2.RetryMessage;
import com.landabex.beike.android.logic.message.MessageRepository;
import com.landabex.beike.android.logic.notification.NotificationHelper;
import com.landabex.beike.android.utils.AppPrefs;
import com.landabex.beike.android.utils.JsonUtil;
import com.landabex.beike.framework.component.log.Logger;
import com.google.gson.reflect.TypeToken;
import com.belsario.protocol.Message;
import com.belsario.protocol.MsgDeal;

public class BeikePushReceiver extends BroadcastReceiver {

    private void handleMessage(final String message) {
        Logger.debug("MessageReceiver = " + message);

        // Parsed with the raw Message class only to read header fields such as the notify flag,
        // the type and the id. The typed payload is read by a second parse in case 1.
        final Message<MsgDeal> pusTMessage = JsonUtil.fromJson(message, Message.class);
        if (pusTMessage == null) {
            Logger.debug("pusTMessage = null");
            return;
        }

        // 未读push消息数量统计
        if (pusTMessage.getNotifi()) {
            int saveMessageCount = AppPrefs.getInt2("key_unread_message_count");
            // A negative stored count is reset first, so a stored -1 becomes 0 and is saved as 1.
            if (saveMessageCount < 0) {
                saveMessageCount = 0;
            }
            AppPrefs.put("key_unread_message_count", Integer.valueOf(++saveMessageCount));
            Logger.debug("pusTMessage.saveMessageCount = " + saveMessageCount);

            EventBus.getDefault().post(new RetryMessage(3));
        }

        Logger.debug("pusTMessage.getType = " + pusTMessage.getType());
        // Type 0 is logged and dropped, and types other than 0 and 1 match no case and do nothing
        // further.
        switch (pusTMessage.getType()) {
            case 0:
                Logger.debug("block normal message");
                break;
            case 1: {
                RetryMessage retryMessage = new RetryMessage();
                retryMessage.retries = 1;
                MessageRepository messageRepository = new MessageRepository();
                // The RetryMessage is passed to loadSummary and then posted, with its retries
                // field set to 1.
                messageRepository.loadSummary(-1, retryMessage);
                EventBus.getDefault().post(retryMessage);

                // The TypeToken carries the full generic type Message<MsgDeal>, which the raw
                // Message.class cannot, so the data field can be built as MsgDeal.
                TypeToken<Message<MsgDeal>> typeToken = new MessageTypeToken(this);
                Message<MsgDeal> dealMessage = (Message<MsgDeal>) JsonUtil.fromJson(message, typeToken.getType());

                // Starts from the message's own id and switches to the deal's id when a MsgDeal
                // payload is present.
                long dealId = dealMessage.getId();
                Logger.debug("notify deal id = " + dealId);
                MsgDeal msgDeal = dealMessage.getData();
                if (msgDeal != null) {
                    dealId = msgDeal.getId();
                    Logger.debug("notify dealBrief id = " + dealId);
                }

                EventBus.getDefault().post(new ExtraMessage(352321549));
                DealManager dealManager = new DealManager();
                dealManager.detail2(dealId);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // getExtras() can return null; this line and the switch both assume the broadcast carries
        // extras.
        Logger.debug("onReceive() action=" + bundle.getInt("action"));

        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传数据
                byte[] payload = bundle.getByteArray("payload");

                if (payload != null) {
                    String data = new String(payload);
                    Logger.debug("Got Payload:" + data);
                    NotificationHelper.getInstance(context).showPushMessage(data);
                    handleMessage(data);
                }
                break;

            case 10002:
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");
                Logger.debug("GET_CLIENTID:" + cid);
                break;

            default:
                break;
        }
    }

}
