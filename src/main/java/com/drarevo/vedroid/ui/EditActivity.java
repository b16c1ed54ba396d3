/*
 * One screen for both registering and editing the user's profile: name, birth date and an optional
 * photo. If Me.getInstance returns a profile, the form is prefilled and saving updates it;
 * otherwise saving creates a new one and opens MainActivity. The chosen photo path is carried
 * between the picker result and the save in the save button's tag. Gallery access goes through a
 * runtime permission check, and a grant re-enters the picker.
 */
package com.drarevo.vedroid.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.drarevo.vedroid.R;
import com.drarevo.vedroid.databinding.UiEditBinding;
import com.drarevo.vedroid.model.Me;
import com.drarevo.vedroid.util.DataManager;

import java.util.Calendar;
import java.util.Date;

public class EditActivity extends AppCompatActivity {

    private UiEditBinding binding;

    private final static int PICK_IMAGE_CODE = 101;
    private final static int PERMISSION_CODE = 102;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Autofill is available from API 26 on. Excluding the whole view tree stops autofill
        // suggestions on the form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        binding = DataBindingUtil.setContentView(EditActivity.this, R.layout.ui_edit);
        setSupportActionBar(binding.toolbar);
        // The edit path also needs an action bar for the up arrow. Without one, the screen falls
        // back to the registration title.
        if (Me.getInstance(EditActivity.this) != null && getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            edited();
        } else {
            setTitle(getString(R.string.editor_title_reg));
        }
        ui();
    }

    private void ui() {
        // Shows the stored photo path if there is one, else the default drawable.
        Glide.with(EditActivity.this).load((Me.getInstance(EditActivity.this) != null) && (Me.getInstance(EditActivity.this).getPhoto() != null) ? Me.getInstance(EditActivity.this).getPhoto() : R.drawable.vc_man).into(binding.editPhoto);
        binding.editName.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false lets the default IME handling still run after the focus is cleared.
            if (actionId == EditorInfo.IME_ACTION_DONE) binding.editName.clearFocus();
            return false;
        });
        // The picker allows birth dates from 100 years ago up to 18 years ago, counted from the
        // current moment. So the youngest selectable user turns 18 today.
        Calendar minDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        minDate.add(Calendar.YEAR, -100);
        maxDate.add(Calendar.YEAR, -18);
        binding.editDate.setMinDate(minDate.getTimeInMillis());
        binding.editDate.setMaxDate(maxDate.getTimeInMillis());
        binding.editPhoto.setOnClickListener(v -> clickPicker());
        binding.editButton.setOnClickListener(v -> clickSaver());
    }

    private void edited() {
        setTitle(getString(R.string.editor_title_edit));
        Calendar c = Calendar.getInstance();
        c.setTime(Me.getInstance(EditActivity.this).getDate());
        // Seeds the tag with the existing photo, so saving without picking a new image keeps it.
        binding.editButton.setTag(Me.getInstance(EditActivity.this).getPhoto());
        binding.editName.setText(Me.getInstance(EditActivity.this).getName());
        binding.editDate.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        binding.editButton.setText(getString(R.string.editor_btn_edit));
        binding.editPrivacy.setVisibility(View.GONE);
    }

    private void clickPicker() {
        if (checkPermission()) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            // ACTION_GET_CONTENT with an image MIME filter. The result arrives in onActivityResult
            // under PICK_IMAGE_CODE.
            startActivityForResult(i.setType("image/*"), PICK_IMAGE_CODE);
        } else {
            // The answer arrives in onRequestPermissionsResult, which calls clickPicker again if
            // access was granted.
            ActivityCompat.requestPermissions(EditActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_CODE);
        }
    }

    public void clickSaver() {
        // Only an empty name is rejected; whitespace passes.
        if (binding.editName.getText().toString().length() < 1) {
            showError(getString(R.string.editor_error2));
        } else {
            if (Me.getInstance(EditActivity.this) != null) {
                updating();
            } else {
                creating();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == PICK_IMAGE_CODE) && (resultCode == RESULT_OK)) {
            if (data == null) {
                showError(getString(R.string.editor_error1));
            } else {
                // The id is the part after the colon, so a segment such as "image:42" yields "42".
                // A segment without a colon gives "", the query finds no row, and the error toast
                // is shown.
                String wholeID = data.getData().getLastPathSegment();
                String id = wholeID.contains(":") ? wholeID.split(":")[1] : "";
                String[] column = {MediaStore.Images.Media.DATA};
                String sel = MediaStore.Images.Media._ID + "=?";
                // Looks up the image's file path in the DATA column of external MediaStore images.
                Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column, sel, new String[]{id}, null);
                String filePath = "";
                int columnIndex = cursor.getColumnIndex(column[0]);
                // The cursor is closed whether or not a row was found.
                if (cursor.moveToFirst()) filePath = cursor.getString(columnIndex); cursor.close();
                if (filePath == null || filePath.isEmpty()) { showError(getString(R.string.editor_error1)); return; }
                // The tag is only replaced once a usable path exists, so a failed pick keeps the
                // earlier photo.
                binding.editButton.setTag(filePath);
                Glide.with(EditActivity.this).load(filePath).into(binding.editPhoto);
            }
        }
    }

    private void updating() {
        Me me = Me.getInstance(EditActivity.this); me.setName(binding.editName.getText().toString());
        me.setDate(getDate(binding.editDate));
        // A null tag clears the stored photo on update. The create path simply leaves it unset.
        if (binding.editButton.getTag() != null) me.setPhoto(binding.editButton.getTag().toString()); else me.setPhoto(null);
        DataManager.editMe(EditActivity.this, me);
        Me.clearInstance();
        // The updated profile goes back under "me" with RESULT_OK for a caller that started this
        // screen for a result.
        Intent intent = new Intent();
        intent.putExtra("me", me);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void creating() {
        Me me = new Me(); me.setName(binding.editName.getText().toString());
        me.setDate(getDate(binding.editDate));
        if (binding.editButton.getTag() != null) me.setPhoto(binding.editButton.getTag().toString());
        DataManager.editMe(EditActivity.this, me);
        Me.clearInstance();
        // After registration, MainActivity is started and this screen finished, so back does not
        // return to the form.
        startActivity(new Intent(EditActivity.this, MainActivity.class));
        this.finish();
    }

    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults can be empty when the request is interrupted, so it is checked before
        // indexing.
        if (requestCode == PERMISSION_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) clickPicker();
            else showError(getString(R.string.editor_error3));
        }
    }

    private void showError(String error) {
        Toast.makeText(EditActivity.this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) { onBackPressed(); return true; }
        return super.onOptionsItemSelected(item);
    }

    /**
     * DatePicker months are 0-based like Calendar's, so they pass straight through. Only year,
     * month and day are set, so the time of day stays the current clock time.
     */
    private Date getDate(DatePicker datePicker) {
        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth();
        int year = datePicker.getYear();
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

}
