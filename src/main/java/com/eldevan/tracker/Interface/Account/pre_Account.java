/*
 * Carries out account actions for a view_Account screen against the signed-in user's node under
 * accountList. Sign-in, profile setup and profile edits each write single children of that node,
 * wait for all of them with Tasks.whenAll, and copy the result into the local Account store only
 * when every write succeeded. Sign-in and profile setup report through resultOfActionAccount with
 * a type tag, while the avatar upload and the profile edit answer through per-call callbacks.
 * updateAvatar only uploads to Storage and returns the download URL; updateProfileToDatabase is
 * the method here that takes such a URL string and writes it. signOut ends the session and clears
 * the current-family choice kept on this device.
 */
package com.eldevan.tracker.Interface.Account;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.eldevan.tracker.R;
import com.eldevan.tracker.database.Account;
import com.eldevan.tracker.database.CurrentFamilyID;
import com.eldevan.tracker.models.objApplication.objAccount;
import com.eldevan.tracker.models.objectFirebase.account.fb_Account;
import com.eldevan.tracker.services.FamilyTrackerService;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;
import java.util.List;

import static com.eldevan.tracker.Interface.firebaseUtils.messageOf;
import static com.eldevan.tracker.Interface.firebaseUtils.ref;

/**
 * Account actions of the signed-in user on accountList/&lt;uid&gt; (fb_Account). Every change is also
 * written to the local Account store, which the screens read through objAccount.getAccountFromSQLite.
 */
public class pre_Account {
    /**
     * Used for string resources, the local Account and CurrentFamilyID stores, and reading the
     * battery level.
     */
    private final Context context;
    /**
     * Receives the results of signInWithGoogle and profileSetting; updateAvatar and
     * updateProfileToDatabase answer through their callbacks instead.
     */
    private final view_Account mView;

    public pre_Account(Context context, view_Account view) {
        this.context = context;
        this.mView = view;
    }

    /**
     * On success url is the download URL and warn is ""; on failure url is "" and warn holds the
     * error text.
     */
    public interface onResultUpdateAvatar {
        void onResult(boolean isSuccess, String url, String warn);
    }

    /**
     * result is the success text on success, or the error message on failure.
     */
    public interface onResultUpdateProfile {
        void onResult(boolean isSuccess, String result);
    }

    /**
     * Every database write in this class goes through this node, accountList/<uid>.
     */
    private static DatabaseReference accountRef(String uid) {
        return ref("accountList").child(uid);
    }

    /**
     * Creates accountList/&lt;uid&gt; from the Google profile on the first sign-in ("ResultRegister"). On
     * later sign-ins ("ResultLogin") the name and avatar the user may have changed are kept; only
     * missing ones are filled in.
     */
    public void signInWithGoogle(FirebaseUser user) {
        // A missing user is reported as a failed login, since no read is possible without a uid.
        if (user == null) {
            mView.resultOfActionAccount(false, "No signed-in user", "ResultLogin");
            return;
        }
        String uid = user.getUid();
        // With no photo the avatar is "null", the form LoginActivity stores and the readers expect.
        String photo = String.valueOf(user.getPhotoUrl());
        String name = user.getDisplayName() == null ? "" : user.getDisplayName();
        // A single-value listener fires once, and its snapshot decides between registration and
        // login.
        accountRef(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // No node yet means this is the first sign-in.
                boolean isRegister = !snapshot.exists();
                // Example: an existing node with name "Ann" and avatar "" keeps "Ann", takes the
                // Google photo as avatar and rewrites type, so writes holds two tasks and
                // timeCreate is untouched.
                fb_Account account = isRegister ? new fb_Account() : snapshot.getValue(fb_Account.class);
                List<Task<Void>> writes = new ArrayList<>();
                // Only an empty or missing value is replaced, so a name the user changed later
                // survives repeated sign-ins.
                if (account.getName() == null || account.getName().isEmpty()) {
                    account.setName(name);
                    writes.add(accountRef(uid).child("name").setValue(name));
                }
                if (account.getAvatar() == null || account.getAvatar().isEmpty()) {
                    account.setAvatar(photo);
                    writes.add(accountRef(uid).child("avatar").setValue(photo));
                }
                // type is written on every sign-in, so the writes list is never empty when it
                // reaches whenAll.
                account.setType("google");
                writes.add(accountRef(uid).child("type").setValue("google"));
                // timeCreate is set only on registration, so later logins keep the first sign-in
                // time.
                if (isRegister) {
                    account.setTimeCreate(System.currentTimeMillis());
                    writes.add(accountRef(uid).child("timeCreate").setValue(account.getTimeCreate()));
                }
                String type = isRegister ? "ResultRegister" : "ResultLogin";
                // whenAll fails as soon as any write fails; the local copy and the success report
                // wait for all writes to succeed.
                Tasks.whenAll(writes).addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // The local copy is built from the merged account, so it holds the kept
                        // server values plus the filled-in ones.
                        Account.getInstance(context).addOrUpdateAccount(new objAccount(uid, account));
                        mView.resultOfActionAccount(true, "", type);
                    } else {
                        mView.resultOfActionAccount(false, messageOf(task.getException()), type);
                    }
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // The read failed before the register-or-login decision could be made, so the
                // failure is tagged as a login.
                mView.resultOfActionAccount(false, error.getMessage(), "ResultLogin");
            }
        });
    }

    /**
     * Saves the profile filled in on first use (name, phone, gender, GPS state, location) with the
     * given avatar to accountList/&lt;uid&gt;, then reports "ResultSettingProfile".
     */
    public void profileSetting(Uri avatar, fb_Account account) {
        String uid = FirebaseAuth.getInstance().getUid();
        if (uid == null || account == null) {
            mView.resultOfActionAccount(false, "No signed-in user", "ResultSettingProfile");
            return;
        }
        // With no new image the account keeps whatever avatar value it already carries.
        if (avatar != null) {
            account.setAvatar(avatar.toString());
        }
        // The member lists parse these before the member's first fix, so they are written as the
        // tracking service writes them.
        account.setNetwork(String.valueOf(System.currentTimeMillis()));
        // A battery level of 57 is stored as "57%".
        account.setBatteryPercent(FamilyTrackerService.getBatteryPercent(context) + "%");
        // Children are written one by one rather than replacing the whole node, so children not
        // listed here, such as type and timeCreate, stay as they are.
        DatabaseReference ref = accountRef(uid);
        List<Task<Void>> writes = new ArrayList<>();
        writes.add(ref.child("name").setValue(account.getName()));
        writes.add(ref.child("network").setValue(account.getNetwork()));
        writes.add(ref.child("batteryPercent").setValue(account.getBatteryPercent()));
        writes.add(ref.child("phone").setValue(account.getPhone()));
        writes.add(ref.child("gender").setValue(account.getGender()));
        writes.add(ref.child("avatar").setValue(account.getAvatar()));
        // In Realtime Database setValue(null) removes a child, so gps and location are written
        // only when set and otherwise keep their stored values.
        if (account.getGps() != null) {
            writes.add(ref.child("gps").setValue(account.getGps()));
        }
        if (account.getLocation() != null) {
            writes.add(ref.child("location").setValue(account.getLocation()));
        }
        Tasks.whenAll(writes).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Account.getInstance(context).addOrUpdateAccount(new objAccount(uid, account));
                mView.resultOfActionAccount(true, "", "ResultSettingProfile");
            } else {
                mView.resultOfActionAccount(false, messageOf(task.getException()), "ResultSettingProfile");
            }
        });
    }

    /**
     * Uploads the picked image to Storage userAvatar/&lt;uid&gt; and hands back its download URL.
     */
    public void updateAvatar(Uri uri, onResultUpdateAvatar callback) {
        String uid = FirebaseAuth.getInstance().getUid();
        if (uid == null || uri == null) {
            callback.onResult(false, "", context.getString(R.string.Uploaded_avatar_failed));
            return;
        }
        // The Storage path is fixed per user, so each upload replaces the user's previous avatar
        // file.
        StorageReference ref = FirebaseStorage.getInstance().getReference().child("userAvatar").child(uid);
        // The download URL is requested only after the upload succeeded; each step reports its own
        // error text.
        ref.putFile(uri).addOnCompleteListener(upload -> {
            if (!upload.isSuccessful()) {
                callback.onResult(false, "", messageOf(upload.getException()));
                return;
            }
            ref.getDownloadUrl().addOnCompleteListener(url -> {
                if (url.isSuccessful()) {
                    callback.onResult(true, url.getResult().toString(), "");
                } else {
                    callback.onResult(false, "", messageOf(url.getException()));
                }
            });
        });
    }

    /**
     * Writes the name, and the avatar URL unless it is empty, to accountList/&lt;uid&gt;.
     */
    public void updateProfileToDatabase(String avatar, String name, onResultUpdateProfile callback) {
        String uid = FirebaseAuth.getInstance().getUid();
        if (uid == null) {
            callback.onResult(false, "No signed-in user");
            return;
        }
        // The name is always written; a non-empty avatar adds a second write, while null or ""
        // leaves the stored avatar alone.
        List<Task<Void>> writes = new ArrayList<>();
        writes.add(accountRef(uid).child("name").setValue(name));
        boolean hasAvatar = avatar != null && !avatar.isEmpty();
        if (hasAvatar) {
            writes.add(accountRef(uid).child("avatar").setValue(avatar));
        }
        Tasks.whenAll(writes).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                callback.onResult(false, messageOf(task.getException()));
                return;
            }
            // Only an account already stored on this device is updated; when none is stored, the
            // remote write still counts as success.
            objAccount account = Account.getInstance(context).getAccountByID(uid);
            if (account != null) {
                account.setName(name);
                if (hasAvatar) {
                    // The name is set on objAccount itself, while the avatar lives on its nested
                    // fb_Account.
                    account.getFireBaseAccount().setAvatar(avatar);
                }
                Account.getInstance(context).addOrUpdateAccount(account);
            }
            callback.onResult(true, context.getString(R.string.Successfully_updated));
        });
    }

    /**
     * Ends the Firebase session and forgets the chosen family on this device.
     */
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        // Only the current-family choice is cleared here; the other local stores are left as they
        // are.
        CurrentFamilyID.getInstance(context).deleteAllData();
    }
}
