package com.eldevan.tracker.Interface.Safety;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.eldevan.tracker.R;
import com.eldevan.tracker.database.CurrentFamilyID;
import com.eldevan.tracker.models.objApplication.objAccount;
import com.eldevan.tracker.models.objApplication.objEmergencyAssistance;
import com.eldevan.tracker.models.objectFirebase.account.fb_Account;
import com.eldevan.tracker.models.objectFirebase.account.fb_Location;
import com.eldevan.tracker.services.notificationUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.eldevan.tracker.Interface.firebaseUtils.isGone;
import static com.eldevan.tracker.Interface.firebaseUtils.messageOf;
import static com.eldevan.tracker.Interface.firebaseUtils.readOnce;
import static com.eldevan.tracker.Interface.firebaseUtils.readStrings;
import static com.eldevan.tracker.Interface.firebaseUtils.ref;

/**
 * Emergency alerts. An alert is written for each other member of the current family as
 * emergencyList/&lt;memberUid&gt;/&lt;pushKey&gt; {auth: sender uid, message, timeCreate, type}; type is
 * "help" for an SOS and "crash" for a detected crash.
 */
public class pre_Safety {
    private static final String TYPE_HELP = "help";
    private static final String TYPE_CRASH = "crash";
    /**
     * getAllEmergencyAssistance lists alerts younger than this as new, older ones as old.
     */
    private static final long NEW_FOR_MS = 24L * 60 * 60 * 1000;

    /**
     * getEmergencyAssistance listens once per user; that user's new alerts go to the presenter of a
     * screen that called it last for them (or to the first caller) while that screen is open, and
     * otherwise to the last caller without a screen (the tracking service), if there is one.
     */
    private static final Map<String, pre_Safety> receivers = new HashMap<>();
    private static final Map<String, pre_Safety> screenlessReceivers = new HashMap<>();

    private final Context context;
    private final view_Safety mView;

    public pre_Safety(Context context, view_Safety view) {
        this.context = context;
        this.mView = view;
    }

    public interface iEmergencyAssistanceHelp {
        void onResult(boolean isSuccess, String message);
    }

    public interface iCrashAlert {
        void onResultCrash(boolean isSuccess, String message);
    }

    private static String myUid() {
        return FirebaseAuth.getInstance().getUid();
    }

    /**
     * Sends an SOS ("help") to every other member of the current family.
     */
    public static void sendEmergencyAssistanceHelp(Activity activity, iEmergencyAssistanceHelp callback) {
        send(activity, TYPE_HELP, activity.getString(R.string.announces_that_he_has_a_problem_to_help))
                .addOnCompleteListener(task -> callback.onResult(task.isSuccessful(),
                        task.isSuccessful() ? "" : messageOf(task.getException())));
    }

    /**
     * Sends a crash alert ("crash") to every other member of the current family.
     */
    public static void sendCrashAlert(Activity activity, iCrashAlert callback) {
        send(activity, TYPE_CRASH, activity.getString(R.string.we_detected_a_crash_while_you_were_driving))
                .addOnCompleteListener(task -> callback.onResultCrash(task.isSuccessful(),
                        task.isSuccessful() ? "" : messageOf(task.getException())));
    }

    /**
     * Fails when no one is signed in, no family is current or the family has no other member.
     */
    private static Task<Void> send(Context context, String type, String message) {
        String uid = myUid();
        String idFamily = CurrentFamilyID.getInstance(context).getCurrentFamilyID();
        if (uid == null || idFamily == null || idFamily.isEmpty()) {
            return Tasks.forException(new IllegalStateException(context.getString(R.string.no_member_in_this_group)));
        }
        return readOnce(ref(idFamily).child("membersList")).continueWithTask(members -> {
            objEmergencyAssistance alert = new objEmergencyAssistance();
            alert.setAuth(uid);
            alert.setMessage(message);
            alert.setTimeCreate(System.currentTimeMillis());
            alert.setType(type);
            List<Task<Void>> writes = new ArrayList<>();
            for (String member : new HashSet<>(readStrings(members.getResult()))) {
                if (!member.equals(uid)) {
                    writes.add(ref("emergencyList").child(member).push().setValue(alert));
                }
            }
            if (writes.isEmpty()) {
                return Tasks.forException(new IllegalStateException(context.getString(R.string.no_member_in_this_group)));
            }
            return Tasks.whenAll(writes);
        });
    }

    /**
     * Listens on the signed-in user's alerts; each one that arrives after the listening started is
     * delivered, with its sender's account, through emergencyAssistance(.., true) of one presenter
     * that called this for that user, chosen as told at receivers. A crash alert is also notified
     * through notificationUtils.
     */
    public void getEmergencyAssistance() {
        String uid = myUid();
        if (uid == null) {
            mView.resultOfAction(false, "No signed-in user", "getEmergencyAssistance");
            return;
        }
        boolean isListening = receivers.containsKey(uid);
        if (context instanceof Activity) {
            receivers.put(uid, this);
        } else {
            receivers.putIfAbsent(uid, this);
            screenlessReceivers.put(uid, this);
        }
        if (isListening) {
            return;
        }
        Set<String> known = new HashSet<>();
        ref("emergencyList").child(uid).addValueEventListener(new ValueEventListener() {
            private boolean isFirst = true;

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    if (!known.add(child.getKey()) || isFirst) {
                        continue;
                    }
                    objEmergencyAssistance alert = child.getValue(objEmergencyAssistance.class);
                    if (alert != null && alert.getAuth() != null) {
                        pre_Safety receiver = receivers.get(uid);
                        if (isGone(receiver.context) && screenlessReceivers.containsKey(uid)) {
                            receiver = screenlessReceivers.get(uid);
                        }
                        receiver.deliver(alert);
                    }
                }
                isFirst = false;
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                receivers.remove(uid).mView.resultOfAction(false, error.getMessage(), "getEmergencyAssistance");
            }
        });
    }

    private void deliver(objEmergencyAssistance alert) {
        readOnce(ref("accountList").child(alert.getAuth())).addOnSuccessListener(node -> {
            fb_Account fb = node.getValue(fb_Account.class);
            objAccount sender = new objAccount(alert.getAuth(), fb == null ? new fb_Account() : fb);
            if (TYPE_CRASH.equals(alert.getType())) {
                fb_Location location = sender.getLocation();
                notificationUtils.buildNotificationEmergencyAssistancecrash(context,
                        context.getString(R.string.crash_detected), alert.getMessage(), sender.getName(),
                        location == null ? 0.0 : location.getLatitude(), location == null ? 0.0 : location.getLongitude(),
                        alert.getTimeCreate(), sender.getAvatar());
            }
            mView.emergencyAssistance(sender, alert, true);
        });
    }

    /**
     * Reads all of the signed-in user's alerts, oldest first, and splits them: those sent within
     * the last 24 hours are new, the rest old.
     */
    public void getAllEmergencyAssistance() {
        String uid = myUid();
        if (uid == null) {
            mView.resultOfAction(false, "No signed-in user", "getAllEmergencyAssistance");
            return;
        }
        readOnce(ref("emergencyList").child(uid)).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                mView.resultOfAction(false, messageOf(task.getException()), "getAllEmergencyAssistance");
                return;
            }
            ArrayList<objEmergencyAssistance> all = new ArrayList<>();
            for (DataSnapshot child : task.getResult().getChildren()) {
                objEmergencyAssistance alert = child.getValue(objEmergencyAssistance.class);
                if (alert != null) {
                    all.add(alert);
                }
            }
            all.sort(Comparator.comparingLong(objEmergencyAssistance::getTimeCreate));
            long since = System.currentTimeMillis() - NEW_FOR_MS;
            ArrayList<objEmergencyAssistance> newList = new ArrayList<>();
            ArrayList<objEmergencyAssistance> oldList = new ArrayList<>();
            for (objEmergencyAssistance alert : all) {
                (alert.getTimeCreate() >= since ? newList : oldList).add(alert);
            }
            mView.allEmergencyAssistance(newList, oldList);
        });
    }
}
