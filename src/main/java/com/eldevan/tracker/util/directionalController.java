package com.eldevan.tracker.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevan.tracker.activities.LoadingDataActivity;
import com.eldevan.tracker.activities.chat.ChatActivity;
import com.eldevan.tracker.activities.chat.NewMessageActivity;
import com.eldevan.tracker.activities.emergency.EmergencyActivity;
import com.eldevan.tracker.activities.emergency.ListEmergencyActivity;
import com.eldevan.tracker.models.objApplication.objEmergencyAssistance;
import com.eldevan.tracker.models.objectFirebase.chat.fb_Chat;

/**
 * Opens the app's screens with the extras each one reads.
 */
public class directionalController {

    public static void goToUILoadingData(Activity activity) {
        activity.startActivity(new Intent(activity, LoadingDataActivity.class));
    }

    /**
     * ChatActivity reads the Bundle "data": dataIDChat (chat id), dataChat (the chat detail) and
     * dataType (the opening screen's tag).
     */
    public static void goToUIChat(Context context, String idChat, String dataType, fb_Chat chatDetail) {
        Bundle bundle = new Bundle();
        bundle.putString("dataIDChat", idChat);
        bundle.putSerializable("dataChat", chatDetail);
        bundle.putString("dataType", dataType);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("data", bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * NewMessageActivity reads dataType from the Bundle "data", e.g. "NewMessage" or "NewGroup".
     */
    public static void goToUINewMessage(Activity activity, String dataType) {
        Bundle bundle = new Bundle();
        bundle.putString("dataType", dataType);
        Intent intent = new Intent(activity, NewMessageActivity.class);
        intent.putExtra("data", bundle);
        activity.startActivity(intent);
    }

    public static void goToUIEmergencyAssistance(Activity activity) {
        activity.startActivity(new Intent(activity, EmergencyActivity.class));
    }

    /**
     * There is no separate detail screen: the emergency list opens with the chosen entry as the
     * extra "emer".
     */
    public static void goToUIEmergencyAssistanceDetails(Context context, objEmergencyAssistance emergency) {
        Intent intent = new Intent(context, ListEmergencyActivity.class);
        intent.putExtra("emer", emergency);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
