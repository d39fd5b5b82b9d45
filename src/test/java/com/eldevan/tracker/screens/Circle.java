package com.eldevan.tracker.screens;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevan.tracker.Fixtures;
import com.eldevan.tracker.Interface.Family.pre_Family;
import com.eldevan.tracker.database.CurrentFamilyID;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;


/** Set-up of a circle through the app's own presenters and tracking service. */
final class Circle {
    static String a;
    static String b;

    private Circle() {
    }

    /** Signs in name (its uid kept in a), names the account and creates a family of one; returns its id. */
    static String create(String name) {
        Fixtures.signIn(name);
        a = uid();
        named(name);
        pre_Family.createFamily(Fixtures.app(), "Home", (ok, message) -> { });
        Fixtures.idle();
        return CurrentFamilyID.getInstance(Fixtures.app()).getCurrentFamilyID();
    }

    /** Signs in name (its uid kept in b), names the account and joins the family of the invite code. */
    static void join(String name, String inviteCode) {
        Fixtures.signIn(name);
        b = uid();
        named(name);
        Fixtures.joinByInviteCode(inviteCode);
    }

    /** A family of "a" and "b", each with a position written by the tracking service; "a" is signed in. */
    static String ofTwo() {
        String family = create("a");
        Fixtures.at(51.5, -0.12);
        join("b", pre_Family.randomInviteCode);
        Fixtures.at(51.6, -0.2);
        Fixtures.signIn("a");
        CurrentFamilyID.getInstance(Fixtures.app()).addOrUpdateID(family);
        return family;
    }

    /** The row at position, after a layout pass tall enough for every row. */
    static View row(RecyclerView list, int position) {
        Fixtures.layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String uid() {
        return FirebaseAuth.getInstance().getUid();
    }

    private static void named(String name) {
        FirebaseDatabase.getInstance().getReference("accountList").child(uid()).child("name").setValue(name);
        Fixtures.idle();
    }
}
