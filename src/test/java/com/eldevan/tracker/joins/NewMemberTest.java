package com.eldevan.tracker.joins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevan.tracker.Fixtures;
import com.eldevan.tracker.R;
import com.eldevan.tracker.activities.groups.AllGroupMembersActivity;
import com.eldevan.tracker.activities.groups.CircleManagmentActivity;
import com.eldevan.tracker.activities.groups.EditGroupsActivity;
import com.eldevan.tracker.activities.places.PlacesAlertActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** A member who has just joined through login and profile, with no photo and no fix yet. */
@RunWith(RobolectricTestRunner.class)
public class NewMemberTest {
    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The member list, the add-place screen, circle management and group editing show a row for each of three. */
    @Test
    public void everyMemberScreenListsTheNewMember() {
        Members.family("ann", "ben");
        Members.newcomer("cat");
        Fixtures.signIn("ann");

        assertRows(AllGroupMembersActivity.class, R.id.MemberRec, 3);
        assertRows(PlacesAlertActivity.class, R.id.MemberRec, 3);
        // These two lists start with the add-member button.
        assertRows(CircleManagmentActivity.class, R.id.member_list, 4);
        assertRows(EditGroupsActivity.class, R.id.member_list, 4);
    }

    /** The add-place screen lists the signed-in member first and every member once. */
    @Test
    public void addPlaceScreenListsTheSignedInMemberFirst() {
        Members.family("ann", "ben");
        Fixtures.signIn("ben");

        RecyclerView list = assertRows(PlacesAlertActivity.class, R.id.MemberRec, 2);

        assertEquals(Arrays.asList("ben", "ann"), Arrays.asList(name(list, 0), name(list, 1)));
    }

    private static String name(RecyclerView list, int position) {
        TextView name = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txt_name_member);
        return name.getText().toString();
    }

    private static RecyclerView assertRows(Class<? extends Activity> screen, int listId, int rows) {
        Activity activity = Robolectric.buildActivity(screen,
                new Intent(Fixtures.app(), screen).putExtra("familyname", "Home")).setup().get();
        Fixtures.idle();
        RecyclerView list = activity.findViewById(listId);
        Fixtures.layOut(list);
        assertEquals(rows, list.getAdapter().getItemCount());
        for (int i = 0; i < rows; i++) {
            assertNotNull(list.findViewHolderForAdapterPosition(i));
        }
        return list;
    }
}
