/*
 * Robolectric tests of EditActivity in its two modes: registering a new profile and editing a
 * stored one, plus picking a photo. Each test clears the cached Me so the profile is read from
 * storage. Helpers build the activity, type a name and press save, and turn millis into a calendar
 * year.
 */
package com.drarevo.vedroid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;

import com.drarevo.vedroid.model.Me;
import com.drarevo.vedroid.ui.EditActivity;
import com.drarevo.vedroid.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    /**
     * Storage read permission, used for both the request check and the simulated answer.
     */
    private static final String[] PERMISSION = {Manifest.permission.READ_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        Me.clearInstance();
    }

    private static EditActivity open() {
        // setup() runs the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(EditActivity.class).setup().get();
    }

    private static void save(EditActivity edit, String name) {
        ((EditText) edit.findViewById(R.id.edit_name)).setText(name);
        // Typing the name first matters: the save click reads the field at click time.
        edit.findViewById(R.id.edit_button).performClick();
    }

    private static int year(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.YEAR);
    }

    @Test
    public void registrationNeedsANameThenStoresTheProfileAndOpensMain() {
        EditActivity edit = open();
        assertEquals(edit.getString(R.string.editor_title_reg), edit.getTitle());
        DatePicker date = edit.findViewById(R.id.edit_date);
        int now = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(now - 100, year(date.getMinDate()));
        assertEquals(now - 18, year(date.getMaxDate()));
        save(edit, "");
        assertEquals(edit.getString(R.string.editor_error2), ShadowToast.getTextOfLatestToast());
        assertNull(Me.getInstance(edit));

        date.updateDate(1990, 2, 12);
        save(edit, "Ann");
        assertEquals(MainActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(edit.isFinishing());
        assertEquals("Ann", Me.getInstance(edit).getName());
        assertEquals(1990, year(Me.getInstance(edit).getDate().getTime()));
    }

    @Test
    public void editShowsTheProfileAndReturnsItChanged() {
        // Stores a profile "Ann" first, which switches the editor to edit mode.
        SplashActivityTest.register("Ann");
        EditActivity edit = open();
        assertEquals(edit.getString(R.string.editor_title_edit), edit.getTitle());
        assertTrue((edit.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("Ann", ((EditText) edit.findViewById(R.id.edit_name)).getText().toString());
        assertEquals(edit.getString(R.string.editor_btn_edit), ((Button) edit.findViewById(R.id.edit_button)).getText());
        assertEquals(View.GONE, edit.findViewById(R.id.edit_privacy).getVisibility());
        // The up arrow finishes the activity, yet saving still runs afterwards and is checked
        // below.
        shadowOf(edit).clickMenuItem(android.R.id.home);
        assertTrue(edit.isFinishing());
        save(edit, "Bo");
        // In edit mode saving returns RESULT_OK with the changed profile under "me" and also
        // stores it.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("Bo", ((Me) shadowOf(edit).getResultIntent().getSerializableExtra("me")).getName());
        assertEquals("Bo", Me.getInstance(edit).getName());
    }

    @Test
    public void photoAsksForPermissionThenPicksAndSavesAFile() {
        EditActivity edit = open();
        edit.findViewById(R.id.edit_photo).performClick();
        assertEquals(PERMISSION[0], shadowOf(edit).getLastRequestedPermission().requestedPermissions[0]);
        // The request code 102 is passed as the answer to the activity's permission request.
        edit.onRequestPermissionsResult(102, PERMISSION, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(edit.getString(R.string.editor_error3), ShadowToast.getTextOfLatestToast());

        shadowOf(edit.getApplication()).grantPermissions(PERMISSION);
        edit.onRequestPermissionsResult(102, PERMISSION, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, null);
        assertEquals(edit.getString(R.string.editor_error1), ShadowToast.getTextOfLatestToast());

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "ann.png");
        // Adds an image row to the MediaStore so the picked URIs point at a real entry.
        Uri row = edit.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Feeds a documents-provider URI built from the row id and then the row's own URI; after
        // saving, the stored photo path must lie under /Pictures/ann.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.providers.media.documents/document/image%3A" + row.getLastPathSegment())));
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(row));
        save(edit, "Ann");
        assertTrue(Me.getInstance(edit).getPhoto().contains("/Pictures/ann"));
    }
}
