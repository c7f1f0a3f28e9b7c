// Stand-in for MultiContactPicker's picker screen (com.wafflecopter.multicontactpicker, not served on
// Maven Central): lists the phone's contacts (name and lookup key), lets several be checked, and
// returns them to the caller when "OK" is pressed.
package com.wafflecopter.multicontactpicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

public class MultiContactPickerActivity extends Activity {
    private final ArrayList<ContactResult> contacts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(MultiContactPicker.EXTRA_TITLE));
        ArrayList<String> names = new ArrayList<>();
        // Only display names and lookup keys are read here; the library's picker also gathers each
        // contact's phone numbers and e-mails.
        try (Cursor cursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.LOOKUP_KEY},
                null, null, ContactsContract.Contacts.DISPLAY_NAME)) {
            while (cursor != null && cursor.moveToNext()) {
                contacts.add(new ContactResult(cursor.getString(0), cursor.getString(1)));
                names.add(cursor.getString(0));
            }
        }
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            ArrayList<ContactResult> picked = new ArrayList<>();
            for (int i = 0; i < contacts.size(); i++) {
                if (list.isItemChecked(i)) picked.add(contacts.get(i));
            }
            setResult(RESULT_OK, new Intent().putExtra(MultiContactPicker.EXTRA_RESULT, picked));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(ok);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }
}
