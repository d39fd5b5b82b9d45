package com.eldevan.tracker.joins;

import static org.robolectric.Shadows.shadowOf;

import com.eldevan.tracker.Fixtures;
import com.eldevan.tracker.Interface.Family.pre_Family;
import com.eldevan.tracker.activities.LoginActivity;
import com.eldevan.tracker.activities.ProfileActivity;
import com.eldevan.tracker.database.CurrentFamilyID;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;


/** A family set up through the app's presenters and tracking service, its members by name. */
final class Members {
    private Members() {
    }

    static final Map<String, String> uid = new HashMap<>();

    /** The first name creates the family, the others join by its invite code; each has a fix. The
     * first is signed in at the end, with the family current and every account stored locally. */
    static String family(String... names) {
        uid.clear();
        String family = null;
        for (String name : names) {
            Fixtures.signIn(name);
            uid.put(name, FirebaseAuth.getInstance().getUid());
            FirebaseDatabase.getInstance().getReference("accountList").child(uid.get(name)).child("name").setValue(name);
            if (family == null) {
                pre_Family.createFamily(Fixtures.app(), "Home", (ok, message) -> { });
                Fixtures.idle();
                family = CurrentFamilyID.getInstance(Fixtures.app()).getCurrentFamilyID();
            } else {
                Fixtures.joinByInviteCode(pre_Family.randomInviteCode);
            }
            Fixtures.idle();
            Fixtures.at(51.5, -0.1);
        }
        Fixtures.signIn(names[0]);
        CurrentFamilyID.getInstance(Fixtures.app()).addOrUpdateID(family);
        new pre_Family(Fixtures.app(), null).getAllAccountInformationInFamily(family);
        Fixtures.idle();
        return family;
    }

    /** Name signs in through LoginActivity (no photo) and joins the last family by its code in
     * ProfileActivity, with no fix yet; name stays signed in. */
    static void newcomer(String name) {
        LoginActivity login = Fixtures.signInThroughLogin(name);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        profile.binding.edtInviteCode.setText(pre_Family.randomInviteCode);
        profile.binding.btnContinue.performClick();
        Fixtures.idle();
        uid.put(name, FirebaseAuth.getInstance().getUid());
    }
}
