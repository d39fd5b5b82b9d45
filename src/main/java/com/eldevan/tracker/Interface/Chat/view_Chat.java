/*
 * Callbacks through which pre_Chat hands results to a screen; resultOfAction carries failures
 * tagged with the calling method's name.
 */
package com.eldevan.tracker.Interface.Chat;

import com.eldevan.tracker.models.objApplication.objChat;
import com.eldevan.tracker.models.objApplication.objDetailImage;
import com.eldevan.tracker.models.objApplication.objMessage;
import com.eldevan.tracker.models.objectFirebase.chat.fb_Chat;

import java.util.ArrayList;

/**
 * Screens that receive results from pre_Chat.
 */
public interface view_Chat {
    /**
     * getMessageList calls this once per message, oldest first within each batch.
     */
    void resultMessage(objMessage newMessage);

    void resultAllImage(ArrayList<objDetailImage> detailImageList);

    void resultChatDetail(fb_Chat chats);

    void resultListChat(ArrayList<objChat> chatList);

    void resultOfAction(boolean isSuccess, String message, String type);
}
