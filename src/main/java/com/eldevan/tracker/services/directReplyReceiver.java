/*
 * Runs when the user answers from a chat notification: it reads the typed text from RemoteInput
 * and the chat id from the "data" bundle, posts the text through pre_Chat, then cancels the
 * notification by tag and id. IgnoredResults is a do-nothing view_Chat that FamilyTrackerService's
 * MessageNotifier also extends.
 */
package com.eldevan.tracker.services;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.RemoteInput;

import com.eldevan.tracker.Interface.Chat.pre_Chat;
import com.eldevan.tracker.Interface.Chat.view_Chat;
import com.eldevan.tracker.models.objApplication.objChat;
import com.eldevan.tracker.models.objApplication.objDetailImage;
import com.eldevan.tracker.models.objApplication.objMessage;
import com.eldevan.tracker.models.objectFirebase.chat.fb_Chat;

import java.util.ArrayList;

/**
 * The Reply action of a chat notification (notificationUtils.buildNotificationMessage): posts the
 * typed text to the chat and removes the notification.
 */
public class directReplyReceiver extends BroadcastReceiver {
    // The RemoteInput key of the Reply action.
    private static final String KEY_TEXT_REPLY = "com.eldevan.tracker.utils.notifications";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null when the intent did not come from a RemoteInput action, in which case nothing is
        // sent.
        Bundle results = RemoteInput.getResultsFromIntent(intent);
        Bundle data = intent.getBundleExtra("data");
        if (results != null && data != null) {
            CharSequence reply = results.getCharSequence(KEY_TEXT_REPLY);
            String idChat = data.getString("dataIDChat");
            // A reply of only spaces trims to empty and is not sent.
            String text = reply == null ? "" : reply.toString().trim();
            if (idChat != null && !text.isEmpty()) {
                // Sent as a plain text message, as ChatActivity sends typed input; nobody waits
                // for the result.
                new pre_Chat(context, new IgnoredResults()).postMessage(idChat, text, null, "text");
            }
        }
        // Runs whether or not a message was sent, so an empty reply or missing extras still clears
        // the notification; a missing notificationId falls back to 0.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel("NOTIFICATION_MESSAGE", intent.getIntExtra("notificationId", 0));
    }

    /**
     * Every callback is empty; subclasses override only what they need, as MessageNotifier does
     * with resultChatDetail and resultMessage.
     */
    static class IgnoredResults implements view_Chat {
        @Override
        public void resultMessage(objMessage message) {
        }

        @Override
        public void resultAllImage(ArrayList<objDetailImage> detailImageList) {
        }

        @Override
        public void resultChatDetail(fb_Chat chatDetail) {
        }

        @Override
        public void resultListChat(ArrayList<objChat> chatList) {
        }

        @Override
        public void resultOfAction(boolean isSuccess, String message, String type) {
        }
    }
}
