/*
 * Manages families in Realtime Database and mirrors what it reads into the local Family, IDFamily,
 * CurrentFamilyID and Account stores. Family ids are database paths, so the code passes an id
 * straight to ref() to reach the family node. Creating a family writes the family node, its
 * invite-code entry and the creator's IDFamilyList entry together. checkInviteCode yields an
 * objInviteCode whose idFamily is the id addUidToFamilyID takes. Static methods answer through
 * per-call callbacks, and instance methods through view_Family when one was given.
 * listenerMemberInFamily chains value listeners from family list to member lists to accounts, with
 * the static listenedPaths set shared across all calls.
 */
package com.eldevan.tracker.Interface.Family;

import android.content.Context;

import androidx.annotation.NonNull;

import com.eldevan.tracker.R;
import com.eldevan.tracker.database.Account;
import com.eldevan.tracker.database.CurrentFamilyID;
import com.eldevan.tracker.database.Family;
import com.eldevan.tracker.database.IDFamily;
import com.eldevan.tracker.models.objApplication.objAccount;
import com.eldevan.tracker.models.objApplication.objFamily;
import com.eldevan.tracker.models.objApplication.objInviteCode;
import com.eldevan.tracker.models.objectFirebase.account.fb_Account;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

import static com.eldevan.tracker.Interface.firebaseUtils.appendToList;
import static com.eldevan.tracker.Interface.firebaseUtils.messageOf;
import static com.eldevan.tracker.Interface.firebaseUtils.readOnce;
import static com.eldevan.tracker.Interface.firebaseUtils.readStrings;
import static com.eldevan.tracker.Interface.firebaseUtils.ref;

/**
 * Families (circles). A family is the node familyList/&lt;adminUid&gt;/&lt;key&gt; {id, commonName,
 * inviteCode, membersList}; its id is that path, "/familyList/&lt;adminUid&gt;/&lt;key&gt;".
 * IDFamilyList/&lt;uid&gt; lists the ids of the families a user belongs to, and
 * inviteCodeList/&lt;code&gt; {idFamily} leads from an invite code to its family. What is read is kept
 * in the local Family, IDFamily and Account stores.
 */
public class pre_Family {
    /**
     * The invite code of the family created last, shown by InviteCodeActivity.
     */
    public static String randomInviteCode = "";

    /**
     * 26 letters and 10 digits, so a 6-character code has 36^6 = 2,176,782,336 possible values.
     */
    private static final String CODE_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    /**
     * Paths listenerMemberInFamily already listens on, so repeated calls add no listeners.
     */
    private static final Set<String> listenedPaths = new HashSet<>();

    private final Context context;
    private final view_Family mView;

    /**
     * view may be null; report and getAllFamilyByUid check for it before calling back.
     */
    public pre_Family(Context context, view_Family view) {
        this.context = context;
        this.mView = view;
    }

    /**
     * onResult gets the found code with message ""; onError gets the not-found text or the read's
     * error message.
     */
    public interface onResultInviteCode {
        void onResult(objInviteCode objInviteCode, String message);

        void onError(String error);
    }

    public interface onResultAddUidToFamilyID {
        void onResult(boolean isSuccess, String message);
    }

    /**
     * On success message is the new invite code, on failure the error text.
     */
    public interface onResultCreateFamily {
        void onResult(boolean isSuccess, String message);
    }

    public interface onResultEditFamilyName {
        void onResult(boolean isSuccess, String message);
    }

    /**
     * isExist: the user belongs to at least one family; id: how many; name: the first one's name.
     */
    public interface onResultCheckFamilyID {
        /**
         * No families, or a failed read, gives (false, 0, ""); a failed name read still gives true
         * with name "".
         */
        void onResult(boolean isExist, int id, String name);
    }

    private static String myUid() {
        return FirebaseAuth.getInstance().getUid();
    }

    /**
     * The id comes from the argument rather than from the node's own id child, and the members are
     * read with readStrings.
     */
    private static objFamily familyOf(String idFamily, DataSnapshot node) {
        return new objFamily(idFamily,
                node.child("commonName").getValue(String.class),
                node.child("inviteCode").getValue(String.class),
                readStrings(node.child("membersList")));
    }

    /**
     * Stored under the node key, which is the member's uid; a node with no value is ignored, so
     * the stored copy stays.
     */
    private static void saveAccount(Context context, DataSnapshot node) {
        fb_Account account = node.getValue(fb_Account.class);
        if (account != null) {
            Account.getInstance(context).addOrUpdateAccount(new objAccount(node.getKey(), account));
        }
    }

    /**
     * Creates a family (named "My family" when no name is given) with the signed-in user as its
     * only member and a new 6-character invite code, and makes it the current family.
     */
    public static void createFamily(Context context, String name, onResultCreateFamily callback) {
        String uid = myUid();
        if (uid == null) {
            callback.onResult(false, context.getString(R.string.Failed_family_creation));
            return;
        }
        // The push key is made on the device, which lets the id be built before anything is
        // written.
        DatabaseReference node = ref("familyList").child(uid).push();
        // Example: uid "u1" and key "k9" give the id "/familyList/u1/k9".
        String id = "/familyList/" + uid + "/" + node.getKey();
        StringBuilder code = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 6; i++) {
            code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        }
        ArrayList<String> members = new ArrayList<>();
        members.add(uid);
        // A null or empty name falls back to the My_family string.
        String commonName = name == null || name.isEmpty() ? context.getString(R.string.My_family) : name;
        objFamily family = new objFamily(id, commonName, code.toString(), members);
        // The three writes run in parallel; the local stores change only after all of them
        // succeed.
        Tasks.whenAll(node.setValue(family),
                        ref("inviteCodeList").child(code.toString()).setValue(new objInviteCode(id)),
                        appendToList(ref("IDFamilyList").child(uid), id))
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        callback.onResult(false, messageOf(task.getException()));
                        return;
                    }
                    Family.getInstance(context).addOrUpdateFamily(family);
                    IDFamily.getInstance(context).addID(uid, id);
                    // The new family also becomes the current family on this device.
                    CurrentFamilyID.getInstance(context).addOrUpdateID(id);
                    // Static, so the invite code outlives this call and the screen that started
                    // it.
                    randomInviteCode = code.toString();
                    callback.onResult(true, randomInviteCode);
                });
    }

    /**
     * Looks the code up (codes are upper case) in inviteCodeList; a code that is unknown, or whose
     * family no longer exists, ends in onError.
     */
    public static void checkInviteCode(Context context, String inviteCode, onResultInviteCode callback) {
        String notFound = context.getString(R.string.Could_not_find_the_invite_code);
        if (inviteCode == null || inviteCode.isEmpty()) {
            callback.onError(notFound);
            return;
        }
        DatabaseReference codeRef;
        try {
            // Upper-casing with Locale.ROOT lets "ab12cd" match "AB12CD"; child() throws
            // DatabaseException for keys with characters Firebase forbids, such as '.', '#', '$',
            // '[' or ']'.
            codeRef = ref("inviteCodeList").child(inviteCode.toUpperCase(Locale.ROOT));
        } catch (DatabaseException e) {
            callback.onError(notFound);
            return;
        }
        readOnce(codeRef).addOnCompleteListener(codeRead -> {
            // A failed read and a missing or incomplete entry both end in onError, with different
            // messages.
            objInviteCode code = codeRead.isSuccessful() ? codeRead.getResult().getValue(objInviteCode.class) : null;
            if (code == null || code.getIdFamily() == null) {
                callback.onError(codeRead.isSuccessful() ? notFound : messageOf(codeRead.getException()));
                return;
            }
            // A second read confirms the family node still exists before the code is accepted.
            readOnce(ref(code.getIdFamily())).addOnCompleteListener(familyRead -> {
                if (familyRead.isSuccessful() && familyRead.getResult().exists()) {
                    callback.onResult(code, "");
                } else {
                    callback.onError(familyRead.isSuccessful() ? notFound : messageOf(familyRead.getException()));
                }
            });
        });
    }

    /**
     * Adds the signed-in user to the family's membersList and the family to the user's
     * IDFamilyList, then stores the family on this device.
     */
    public static void addUidToFamilyID(Context context, String idFamily, onResultAddUidToFamilyID callback) {
        String uid = myUid();
        if (uid == null || idFamily == null || idFamily.isEmpty()) {
            callback.onResult(false, "No signed-in user or family");
            return;
        }
        // Both list appends run in parallel, and the family is then read again so the stored copy
        // includes the new member.
        Tasks.whenAll(appendToList(ref(idFamily).child("membersList"), uid),
                        appendToList(ref("IDFamilyList").child(uid), idFamily))
                .continueWithTask(task -> {
                    if (!task.isSuccessful()) {
                        // The failure is passed on so the final listener reports it instead of
                        // reading the family.
                        return Tasks.forException(task.getException());
                    }
                    return readOnce(ref(idFamily));
                })
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        callback.onResult(false, messageOf(task.getException()));
                        return;
                    }
                    // The family is rebuilt from the fresh read; CurrentFamilyID is not changed
                    // here.
                    Family.getInstance(context).addOrUpdateFamily(familyOf(idFamily, task.getResult()));
                    IDFamily.getInstance(context).addID(uid, idFamily);
                    callback.onResult(true, context.getString(R.string.You_are_in_this_family));
                });
    }

    /**
     * Whether the signed-in user belongs to a family, from IDFamilyList/&lt;uid&gt;.
     */
    public static void checkFamilyID(onResultCheckFamilyID callback) {
        String uid = myUid();
        if (uid == null) {
            callback.onResult(false, 0, "");
            return;
        }
        readOnce(ref("IDFamilyList").child(uid)).addOnCompleteListener(idsRead -> {
            // A failed read counts the same as belonging to no family.
            ArrayList<String> ids = idsRead.isSuccessful() ? readStrings(idsRead.getResult()) : new ArrayList<>();
            if (ids.isEmpty()) {
                callback.onResult(false, 0, "");
                return;
            }
            // Only the first listed family's name is fetched; for three ids the callback gets
            // (true, 3, that name).
            readOnce(ref(ids.get(0)).child("commonName")).addOnCompleteListener(nameRead -> {
                String name = nameRead.isSuccessful() ? nameRead.getResult().getValue(String.class) : null;
                callback.onResult(true, ids.size(), name == null ? "" : name);
            });
        });
    }

    /**
     * Stores the ids in IDFamilyList/&lt;uid&gt; on this device (dropping those no longer listed) and
     * reports "getAllIDFamilyByUserID".
     */
    public void getAllIDFamilyByUserID() {
        String uid = myUid();
        if (uid == null) {
            report(false, "No signed-in user", "getAllIDFamilyByUserID");
            return;
        }
        readOnce(ref("IDFamilyList").child(uid)).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                report(false, messageOf(task.getException()), "getAllIDFamilyByUserID");
                return;
            }
            ArrayList<String> ids = readStrings(task.getResult());
            // Locally stored families whose id is no longer in the remote list lose their IDFamily
            // entry; their Family entries are not touched here.
            for (objFamily family : Family.getInstance(context).getAllFamilyByUid(uid)) {
                if (!ids.contains(family.getId())) {
                    IDFamily.getInstance(context).delete(family.getId());
                }
            }
            for (String id : ids) {
                IDFamily.getInstance(context).addID(uid, id);
            }
            report(true, "", "getAllIDFamilyByUserID");
        });
    }

    /**
     * Reads every family of IDFamilyList/&lt;uid&gt;, stores them on this device and reports them
     * through resultFamilyList (families whose node is gone are left out).
     */
    public void getAllFamilyByUid() {
        String uid = myUid();
        if (uid == null) {
            // With no signed-in user the method returns without reporting.
            return;
        }
        ArrayList<String> ids = new ArrayList<>();
        // ids is filled here in read order; if the list read failed, getResult throws and the
        // chained task fails.
        readOnce(ref("IDFamilyList").child(uid)).continueWithTask(idsRead -> {
            ids.addAll(readStrings(idsRead.getResult()));
            List<Task<DataSnapshot>> reads = new ArrayList<>();
            for (String id : ids) {
                reads.add(readOnce(ref(id)));
            }
            return Tasks.<DataSnapshot>whenAllSuccess(reads);
        }).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                report(false, messageOf(task.getException()), "getAllFamilyByUid");
                return;
            }
            ArrayList<objFamily> families = new ArrayList<>();
            List<DataSnapshot> nodes = task.getResult();
            // The result at i belongs to ids.get(i), because the reads were queued in the same
            // order.
            for (int i = 0; i < nodes.size(); i++) {
                String id = ids.get(i);
                // A family whose node is gone is removed from both local stores and left out of
                // the report.
                if (nodes.get(i).exists()) {
                    objFamily family = familyOf(id, nodes.get(i));
                    Family.getInstance(context).addOrUpdateFamily(family);
                    IDFamily.getInstance(context).addID(uid, id);
                    families.add(family);
                } else {
                    Family.getInstance(context).deleteFamily(id);
                    IDFamily.getInstance(context).delete(id);
                }
            }
            if (mView != null) {
                mView.resultFamilyList(families);
            }
        });
    }

    /**
     * Stores on this device the accountList node of every member of that family.
     */
    public void getAllAccountInformationInFamily(String idFamily) {
        if (idFamily == null || idFamily.isEmpty()) {
            return;
        }
        // Only success is handled: a failed read leaves the store unchanged and reports nothing.
        readOnce(ref(idFamily).child("membersList")).continueWithTask(membersRead -> {
            List<Task<DataSnapshot>> reads = new ArrayList<>();
            for (String member : readStrings(membersRead.getResult())) {
                reads.add(readOnce(ref("accountList").child(member)));
            }
            return Tasks.<DataSnapshot>whenAllSuccess(reads);
        }).addOnSuccessListener(accounts -> {
            for (DataSnapshot node : accounts) {
                saveAccount(context, node);
            }
        });
    }

    /**
     * Keeps the local Account store current: listens on the user's IDFamilyList, on each family's
     * membersList and on each member's accountList node. A path is listened on once per process.
     */
    public static void listenerMemberInFamily(Context context) {
        String uid = myUid();
        if (uid == null) {
            return;
        }
        // The listeners keep the application context rather than the caller's, so they hold no
        // reference to an activity.
        Context appContext = context.getApplicationContext();
        // Each change to the family list runs again and asks for listeners on every family;
        // listen() drops the ones already active.
        listen("IDFamilyList/" + uid, ids -> {
            for (String idFamily : readStrings(ids)) {
                listen(idFamily + "/membersList", members -> {
                    // Example: families f1 with [a, b] and f2 with [b, c] give six listeners, one
                    // on the family list, two on member lists and one per account, with b listened
                    // to once.
                    for (String member : readStrings(members)) {
                        listen("accountList/" + member, account -> saveAccount(appContext, account));
                    }
                });
            }
        });
    }

    private interface onSnapshot {
        void onData(DataSnapshot snapshot);
    }

    private static void listen(String path, onSnapshot action) {
        // A leading "/" is dropped, so family-id paths, which start with "/", share one key with
        // the same path written without it.
        String key = path.startsWith("/") ? path.substring(1) : path;
        // Set.add returns false when the key is already present, so a path gets at most one
        // listener at a time.
        if (!listenedPaths.add(key)) {
            return;
        }
        ref(key).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                action.onData(snapshot);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A cancelled listener gives up its key, so a later call can listen on that path
                // again.
                listenedPaths.remove(key);
            }
        });
    }

    /**
     * Writes the family's commonName and updates the stored copy.
     */
    public static void editFamilyName(Context context, String idFamily, String name, onResultEditFamilyName callback) {
        if (idFamily == null || idFamily.isEmpty()) {
            callback.onResult(false, context.getString(R.string.Failed_to_update_family_name));
            return;
        }
        // Only the commonName child is written; the rest of the family node is left alone.
        ref(idFamily).child("commonName").setValue(name).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                callback.onResult(false, messageOf(task.getException()));
                return;
            }
            // The local copy is updated only if it is stored on this device; the callback reports
            // success either way.
            objFamily family = Family.getInstance(context).getFamilyByID(idFamily);
            if (family != null) {
                family.setCommonName(name);
                Family.getInstance(context).addOrUpdateFamily(family);
            }
            callback.onResult(true, "");
        });
    }

    /**
     * Instance methods report through this, so a pre_Family built with a null view runs silently.
     */
    private void report(boolean isSuccess, String message, String type) {
        if (mView != null) {
            mView.resultOfActionFamily(isSuccess, message, type);
        }
    }
}
