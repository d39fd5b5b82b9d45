package com.eldevan.tracker.Interface;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Small Realtime Database helpers shared by the presenters.
 */
public class firebaseUtils {

    public static DatabaseReference ref(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    /**
     * One read of the node, as a Task (completed on the main thread, where Firebase calls back).
     */
    public static Task<DataSnapshot> readOnce(Query query) {
        TaskCompletionSource<DataSnapshot> done = new TaskCompletionSource<>();
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                done.setResult(snapshot);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                done.setException(error.toException());
            }
        });
        return done.getTask();
    }

    /**
     * The String values of the node's children, in key order. Lists such as membersList and
     * IDFamilyList/&lt;uid&gt; are read this way, so an element removed from the middle leaves no null.
     */
    public static ArrayList<String> readStrings(DataSnapshot snapshot) {
        ArrayList<String> list = new ArrayList<>();
        for (DataSnapshot child : snapshot.getChildren()) {
            Object value = child.getValue();
            if (value instanceof String) {
                list.add((String) value);
            }
        }
        return list;
    }

    /**
     * Adds value to the list stored at ref unless it is already there; the list is written back
     * without gaps.
     */
    public static Task<Void> appendToList(DatabaseReference ref, String value) {
        return readOnce(ref).continueWithTask(read -> {
            ArrayList<String> list = readStrings(read.getResult());
            if (!list.contains(value)) {
                list.add(value);
            }
            return ref.setValue(list);
        });
    }

    public static String messageOf(Exception e) {
        return e == null || e.getMessage() == null ? "" : e.getMessage();
    }

    /**
     * True once the screen a presenter serves has gone (never for a context that is no activity), so
     * its listeners can stop.
     */
    public static boolean isGone(Context context) {
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }
}
