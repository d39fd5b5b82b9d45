/*
 * Builds a two-member circle through Circle.ofTwo before each test, then opens HomeActivity while
 * "a" is signed in. Most tests reach AllGroupMembersActivity through openMembers, which clicks the
 * member card in MainFragment and builds the activity from the intent that click started. Rows are
 * read through Circle.row, which lays out the list and then looks up the view holder. AsyncTask
 * work runs inline, so a single idle is enough to settle each step.
 */
package com.eldevan.tracker.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevan.tracker.Fixtures;
import com.eldevan.tracker.Interface.Family.pre_Family;
import com.eldevan.tracker.R;
import com.eldevan.tracker.activities.HomeActivity;
import com.eldevan.tracker.activities.groups.AllGroupMembersActivity;
import com.eldevan.tracker.activities.welcome.InAppPurchaseActivity;
import com.eldevan.tracker.fragments.MainFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** HomeActivity with a circle of two: both on the map and in the member list; history needs the purchase. */
@RunWith(RobolectricTestRunner.class)
public class HomeCircleTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
        // Runs every AsyncTask body on the calling thread, so results are ready when Fixtures.idle
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Circle.ofTwo();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fixtures.idle();
    }

    /** MainFragment's map carries a marker for each member, titled with their uid. */
    @Test
    public void mapShowsBothMembers() {
        List<String> titles = Fixtures.markerTitles(Fixtures.homeMap(home));
        // Sets are compared, so the order in which markers were added does not matter.
        assertEquals(new HashSet<>(Arrays.asList(Circle.a, Circle.b)), new HashSet<>(titles));
    }

    /** The member card opens AllGroupMembersActivity, which lists both members by name, "me" on the signed-in one's row only. */
    @Test
    public void memberListShowsBothMembers() {
        AllGroupMembersActivity members = openMembers();

        RecyclerView list = members.findViewById(R.id.MemberRec);
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            View row = Circle.row(list, i);
            String name = ((TextView) row.findViewById(R.id.txt_name_member)).getText().toString();
            names.add(name);
            // The member name is the failure message, so a failing run names the row whose "me"
            // badge is wrong.
            assertEquals(name, name.equals("a") ? View.VISIBLE : View.GONE, row.findViewById(R.id.mee).getVisibility());
        }
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), new HashSet<>(names));
    }

    /** The family picker ticks the current family only. */
    @Test
    public void onlyTheCurrentFamilyIsTicked() {
        // A second family is created while "a" is signed in; a fresh HomeActivity is built after
        // it so the picker loads both families.
        pre_Family.createFamily(Fixtures.app(), "Work", (ok, message) -> { });
        Fixtures.idle();
        HomeActivity second = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fixtures.idle();

        second.binding.btnSelectFamily2.performClick();
        Fixtures.idle();

        RecyclerView families = second.binding.rclvFamily;
        assertEquals(2, families.getAdapter().getItemCount());
        int ticked = 0;
        for (int i = 0; i < 2; i++) {
            // Counts ticked rows rather than checking one position, since the order of the two
            // families is not fixed by the test.
            if (Circle.row(families, i).findViewById(R.id.selectedTick).getVisibility() == View.VISIBLE) {
                ticked++;
            }
        }
        assertEquals(1, ticked);
    }

    /** With nothing bought, a member's history opens InAppPurchaseActivity. */
    @Test
    public void historyWithoutPurchaseOpensThePurchaseScreen() {
        AllGroupMembersActivity members = openMembers();
        RecyclerView list = members.findViewById(R.id.MemberRec);

        // Row 1 is the second member in adapter order, whichever of the two that is.
        Circle.row(list, 1).findViewById(R.id.locationHistory).performClick();
        Fixtures.idle();

        Intent next = shadowOf(members).getNextStartedActivity();
        assertEquals(InAppPurchaseActivity.class.getName(), next.getComponent().getClassName());
        // Building the purchase screen from the started intent checks that it sets up without
        // throwing.
        Robolectric.buildActivity(InAppPurchaseActivity.class, next).setup();
        Fixtures.idle();
    }

    /** A member who joins while the list is open gets a row before their account reaches this device. */
    @Test
    public void memberJoiningWhileTheListIsOpenGetsARow() {
        AllGroupMembersActivity members = openMembers();

        // The second join uses the invite code already held by pre_Family, then "a" signs back in
        // to match the open list.
        Circle.join("c", pre_Family.randomInviteCode);
        Fixtures.signIn("a");

        RecyclerView list = members.findViewById(R.id.MemberRec);
        assertEquals(3, list.getAdapter().getItemCount());
        // Circle.row throws a NullPointerException if no view holder exists at position 2, so this
        // line is the check that the new row binds.
        Circle.row(list, 2);
    }

    private AllGroupMembersActivity openMembers() {
        MainFragment main = (MainFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        main.binding.userDetail.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AllGroupMembersActivity.class.getName(), next.getComponent().getClassName());
        AllGroupMembersActivity members = Robolectric.buildActivity(AllGroupMembersActivity.class, next).setup().get();
        Fixtures.idle();
        return members;
    }
}
