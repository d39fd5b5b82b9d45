/*
 * Builds a family of ann, ben and cat, with ann signed in, then removes members through the delete
 * icon on the member screens and checks the database. The member lists on these screens begin with
 * an add-member row, so adapter position 1 is ann, 2 is ben and 3 is cat. Removal is clicking the
 * row's delete icon, confirming the AlertDialog's positive button, then reading membersList and
 * IDFamilyList. ann created the family, so signing in as ben tests the refusal path.
 */
package com.eldevan.tracker.joins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevan.tracker.Fixtures;
import com.eldevan.tracker.R;
import com.eldevan.tracker.activities.groups.CircleManagmentActivity;
import com.eldevan.tracker.activities.groups.EditGroupsActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Circle management: removing a chosen member, from either member screen, by the admin only. */
@RunWith(RobolectricTestRunner.class)
public class CircleRemovalTest {
    /**
     * The family ID from Members.family, used as the database path prefix.
     */
    private String family;

    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
        family = Members.family("ann", "ben", "cat");
    }

    /** On CircleManagmentActivity, deleting the middle of three removes that member and their family entry, asking once. */
    @Test
    public void removingAChosenMemberRemovesThatMemberOnly() {
        AlertDialog confirm = deleteSecondMember(CircleManagmentActivity.class);
        assertRemovedBenOnly();
        // The latest dialog is still the confirmation, so confirming raised no second dialog.
        assertSame(confirm, ShadowDialog.getLatestDialog());
    }

    /** EditGroupsActivity's own delete removes the chosen member too. */
    @Test
    public void editScreenRemovesTheChosenMember() {
        deleteSecondMember(EditGroupsActivity.class);
        assertRemovedBenOnly();
    }

    /** A closed Circle management screen no longer acts on the list: removals from a second visit and then EditGroups update the open grid. */
    @Test
    public void removalsAfterASecondVisitUpdateTheOpenScreen() {
        ActivityController<CircleManagmentActivity> first = Robolectric.buildActivity(CircleManagmentActivity.class,
                new Intent(Fixtures.app(), CircleManagmentActivity.class).putExtra("familyname", "Home")).setup();
        // The first visit is fully loaded, then left and destroyed, before any removal happens.
        Fixtures.idle();
        first.get().onBackPressed();
        first.pause().stop().destroy();

        CircleManagmentActivity second = (CircleManagmentActivity) open(CircleManagmentActivity.class);
        deleteSecondMember(second);
        // After ben is gone the rows are add-member, ann, cat, so position 2 is now cat, leaving
        // only ann.
        deleteSecondMember(open(EditGroupsActivity.class));

        assertEquals(Collections.singletonList(Members.uid.get("ann")), Fixtures.value(family + "/membersList"));
        // The still-open second screen must show the count drop from 3 to 1.
        assertEquals("Members (1)", second.binding.textView72.getText().toString());
    }

    /** A member who is not the admin is refused and nothing is removed. */
    @Test
    public void onlyTheAdminCanRemove() {
        Fixtures.signIn("ben");
        Activity circle = open(CircleManagmentActivity.class);
        // Position 3 is cat, so this is ben trying to remove another member.
        clickDelete(circle, 3);

        // No confirmation dialog means the refusal came before any prompt.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("You cannot remove this member", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ((List<?>) Fixtures.value(family + "/membersList")).size());
    }

    private AlertDialog deleteSecondMember(Class<? extends Activity> screen) {
        return deleteSecondMember(open(screen));
    }

    private AlertDialog deleteSecondMember(Activity screen) {
        clickDelete(screen, 2);
        // The cast assumes the confirmation is an androidx AlertDialog.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Fixtures.idle();
        return confirm;
    }

    private void assertRemovedBenOnly() {
        assertEquals(Arrays.asList(Members.uid.get("ann"), Members.uid.get("cat")), Fixtures.value(family + "/membersList"));
        // ben's family entry is removed entirely, while cat's still lists only this family.
        assertNull(Fixtures.value("IDFamilyList/" + Members.uid.get("ben")));
        assertEquals(Collections.singletonList(family), Fixtures.value("IDFamilyList/" + Members.uid.get("cat")));
    }

    private static Activity open(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen,
                new Intent(Fixtures.app(), screen).putExtra("familyname", "Home")).setup().get();
        Fixtures.idle();
        return activity;
    }

    private static void clickDelete(Activity screen, int adapterPosition) {
        RecyclerView members = screen.findViewById(R.id.member_list);
        // findViewHolderForAdapterPosition returns null for rows not laid out, which would throw
        // here.
        members.findViewHolderForAdapterPosition(adapterPosition).itemView.findViewById(R.id.imvDelete).performClick();
        Fixtures.idle();
    }
}
