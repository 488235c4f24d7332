/*
 * Shows the device's phone contacts as a filterable name-and-number list; tapping a listed row
 * opens searchbynumber without passing any of the row's data. onCreate loads every phone row
 * through getAllContacts into three index-aligned arrays, points the display buffers at them and
 * builds the first adapter. Each edit of the text box rebuilds the buffers and a new adapter from
 * the names that start with the typed text. onItemClick uses the buffers only to bound the row id.
 * Email rows are also read in three parallel passes, and a static flag records whether an instance
 * is started.
 */
package contacts.privatecallsms.privatenumbercall;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is both the screen and the item-click listener registered on its ListView in
 * onCreate.
 */
public class options_searchnumber extends Activity implements AdapterView.OnItemClickListener {


    ListView listView;
    boolean test;
    Intent data;
    Context context;
    Toast mToast;
    private EditText ed;
    ListView lv;
    Button select;
    int nameCount;

    /**
     * rowItems backs the first adapter; rowItems2 is a new list on each keystroke, so every
     * adapter owns its own rows.
     */
    List<RowItem1> rowItems;
    List<RowItem1> rowItems2;

    /**
     * name1, phno1 and ID1 are filled by getAllContacts, copied into the full arrays, then reused
     * as scratch by the filter, which clears them on every edit; the copies are separate arrays
     * and keep the full list.
     */
    List<String> name1 = new ArrayList<String>();
    List<String> ContactIDs = new ArrayList<String>();
    List<String> NUMBERS = new ArrayList<String>();

    List<String> id1 = new ArrayList<String>();
    List<String> phno1 = new ArrayList<String>();
    List<String> photo = new ArrayList<String>();

    List<String> email_array = new ArrayList<String>();
    List<String> ID1 = new ArrayList<String>();

    ArrayList<String> emlRecs = new ArrayList<String>();
    ArrayList<String> idis = new ArrayList<String>();
    ArrayList<String> Names = new ArrayList<String>();

    /**
     * Full contact list: lv_arr[i], numbers[i] and ID1_array[i] describe one phone row. Set once
     * by getAllContacts and read by every filter pass.
     */
    String lv_arr[] = {};
    String NUMBER[] = {};
    String ContactID[] = {};

    String id11[] = {};


    String email_real_array[] = {};
    String ID1_array[] = {};
    String idArrayCopy[] = {};
    String numbersCopy[] = {};
    String namesCopy[] = {};

    String liste_photo[] = {};
    String numbers[] = {};


    String idis_array[] = {};
    String emailNames[] = {};
    String emailAddresses[] = {};

    String liste_array[] = {};
    String liste_numbers[] = {};

    String liste_filtre[] = {};
    String filtre_numbers[] = {};

    /**
     * These begin as the same array objects as the full arrays, not copies, and each filter pass
     * replaces them with new arrays.
     */
    String liste_buffer[] = {};
    String email_buffer[] = {};
    String ID1_buffer[] = {};
    String buffer_numbers[] = {};

    int contactTotal = 0;

    public Integer[] images = {};

    int textlength = 0;
    /**
     * Bounds the id check in onItemClick; it tracks liste_buffer.length, the number of rows on
     * screen.
     */
    int bufferCount = 0;
    int unusedCount = 0;
    public int k;


    public Integer[] images_sup = {};
    private Uri uriContact;
    Bitmap photo2 = null;

    Integer tempValue = 0;
    int extraIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_adsup);

        // onConfigurationChanged repeats this request.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        context = this.getBaseContext();


        // toArray fills the given array when it is large enough and otherwise returns a new one,
        // so each result has the returned list's full size.
        emailNames = new String[getNameEmailDetails2().size()];
        emailNames = getNameEmailDetails2().toArray(emailNames);

        emailAddresses = new String[getNameEmailDetails().size()];
        emailAddresses = getNameEmailDetails().toArray(emailAddresses);

        nameCount = emailNames.length;
        idis_array = new String[getIDs().size()];
        idis_array = getIDs().toArray(idis_array);


        ed = (EditText) findViewById(R.id.EditText01);

        // Has to run before the buffers are set below, since it is what fills lv_arr, numbers and
        // ID1_array; before it they are empty.
        getAllContacts(getContentResolver());

        idArrayCopy = ID1_array;
        namesCopy = lv_arr;
        numbersCopy = numbers;
        // Counts phone rows, not distinct contacts.
        contactTotal = ID1_array.length;

        // The buffers mirror the rows on screen, in adapter order; onItemClick counts rows by
        // them, so all three change together.
        liste_buffer = namesCopy;

        buffer_numbers = numbersCopy;
        ID1_buffer = idArrayCopy;

        bufferCount = liste_buffer.length;


        rowItems = new ArrayList<RowItem1>();
        /*Generate Row Item which contains text from array.*/
        for (int i = 0; i < liste_buffer.length; i++) {
            RowItem1 item = new RowItem1(liste_buffer[i], buffer_numbers[i]);
            rowItems.add(item);
        }
        listView = (ListView) findViewById(R.id.list);

        CustomListViewAdapter1 adapter = new CustomListViewAdapter1(this,
                R.layout.list_row1, rowItems);
        listView.setAdapter(adapter);
        // Set on the ListView, so taps still arrive here after the filter replaces the adapter.
        listView.setOnItemClickListener(this);


        ed.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Works from the full arrays on every edit rather than from the last result, so
                // removing characters brings rows back.
                rowItems2 = new ArrayList<RowItem1>();
                textlength = ed.getText().length();
                name1.clear();
                phno1.clear();
                ID1.clear();

                for (int i = 0; i < lv_arr.length; i++) {
                    // The length check keeps subSequence within the name. Example: typing "an"
                    // keeps "Anna" and "An" and skips "A" since 2 > 1. Empty text gives textlength
                    // 0, which matches every name.
                    if (textlength <= lv_arr[i].length()) {

                        if (ed.getText().toString()
                                .equalsIgnoreCase(
                                        (String) lv_arr[i].subSequence(0, textlength))) {

                            name1.add(lv_arr[i]);
                            phno1.add(numbers[i]);
                            ID1.add(ID1_array[i]);

                            RowItem1 item2 = new RowItem1(lv_arr[i], numbers[i]);
                            rowItems2.add(item2);

                        }
                    }

                }

                // Built from the scratch lists filled in the same loop order as rowItems2, so
                // buffer index i matches adapter row i.
                liste_buffer = new String[name1.size()];
                liste_buffer = name1.toArray(liste_buffer);
                buffer_numbers = new String[phno1.size()];
                buffer_numbers = phno1.toArray(buffer_numbers);
                bufferCount = liste_buffer.length;
                ID1_buffer = new String[ID1.size()];
                ID1_buffer = ID1.toArray(ID1_buffer);


                CustomListViewAdapter1 adapter2 = new CustomListViewAdapter1(options_searchnumber.this,
                        R.layout.list_row1, rowItems2);
                // A new adapter replaces the old one rather than updating it in place.
                listView.setAdapter(adapter2);

            }
        });
    }

    /**
     * Counts k from 0 to bufferCount and acts only when k equals the row id, so the intent starts
     * once for an id from 0 to bufferCount-1 and not at all otherwise. Every row in range opens
     * the same screen, because the intent carries no extras.
     */
    public void onItemClick(AdapterView<?> parent, final View view,
                            int position, long id) {

        k = 0;
        while (k < bufferCount) {


            if ((int) id == k) {

                Intent myintent4 = new Intent(options_searchnumber.this, searchbynumber.class);
                startActivity(myintent4);


            }
            k++;
        }
    }


    /**
     * Reads every phone row with all columns, sorted by display name, appending name, number and
     * row _id to the scratch lists in cursor order, then copies them into the full arrays. Nothing
     * is cleared first, so the arrays hold one read only when the lists start empty, as in
     * onCreate.
     */
    public void getAllContacts(ContentResolver cr) {
        Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, "display_name ASC");
        while (phones.moveToNext()) {

            String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));//display_name
            String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));//data1
            String IDUri = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID)); //_id
            name1.add(name);//display_name
            phno1.add(phoneNumber);//data1
            ID1.add(IDUri);//_id

        }

        lv_arr = new String[name1.size()];
        lv_arr = name1.toArray(lv_arr);
        numbers = new String[phno1.size()];
        numbers = phno1.toArray(numbers);
        ID1_array = new String[ID1.size()];
        ID1_array = ID1.toArray(ID1_array);


        // The arrays no longer refer to the cursor, so it can be closed here.
        phones.close();

    }

    /**
     * Returns the address column (projection index 3) of each email row, appended to the field
     * emlRecs; that list is never cleared, so repeated calls add the rows again and return the
     * same object.
     */
    public ArrayList<String> getNameEmailDetails() {
        ContentResolver cr = getContentResolver();

        final String[] PROJECTION = new String[]{
                ContactsContract.CommonDataKinds.Email._ID,
                ContactsContract.Data.DISPLAY_NAME_PRIMARY,
                ContactsContract.Data.PHOTO_ID,
                ContactsContract.CommonDataKinds.Email.DATA,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID};

        // Rows whose display name lacks '@' come first (1 before 2), then by name, then by address
        // ignoring case. getIDs and getNameEmailDetails2 run the identical query, so the three
        // lists align by index while the data does not change between calls.
        final String order = "CASE WHEN "
                + "display_name"
                + " NOT LIKE '%@%' THEN 1 ELSE 2 END, "
                + "display_name"
                + ", "
                + ContactsContract.CommonDataKinds.Email.DATA
                + " COLLATE NOCASE";
        // Removes rows whose address is an empty string; in SQL a NULL address makes the test
        // NULL, so those rows are removed too.
        final String filter = ContactsContract.CommonDataKinds.Email.DATA + " NOT LIKE ''";
        Cursor cur = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, PROJECTION, filter, null, order);

        // moveToFirst is false when there are no rows, leaving the list unchanged.
        if (cur.moveToFirst()) {

            do {
                String emlAddr = cur.getString(3);


                emlRecs.add(emlAddr);

            } while (cur.moveToNext());
        }


        cur.close();
        return emlRecs;
    }

    /**
     * Same query as getNameEmailDetails; keeps column 0, the email row's _ID, appended to the
     * uncleared field idis.
     */
    public ArrayList<String> getIDs() {
        ContentResolver cr = getContentResolver();

        final String[] PROJECTION = new String[]{
                ContactsContract.CommonDataKinds.Email._ID,
                ContactsContract.Data.DISPLAY_NAME_PRIMARY,
                ContactsContract.Data.PHOTO_ID,
                ContactsContract.CommonDataKinds.Email.DATA,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID};

        final String order = "CASE WHEN "
                + "display_name"
                + " NOT LIKE '%@%' THEN 1 ELSE 2 END, "
                + "display_name"
                + ", "
                + ContactsContract.CommonDataKinds.Email.DATA
                + " COLLATE NOCASE";
        final String filter = ContactsContract.CommonDataKinds.Email.DATA + " NOT LIKE ''";
        Cursor cur = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, PROJECTION, filter, null, order);

        if (cur.moveToFirst()) {

            do {
                String IDS = cur.getString(0);

                idis.add(IDS);

            } while (cur.moveToNext());
        }


        cur.close();

        return idis;
    }

    /**
     * Same query again; keeps column 1, the primary display name, appended to the uncleared field
     * Names.
     */
    public ArrayList<String> getNameEmailDetails2() {

        ContentResolver cr = getContentResolver();

        final String[] PROJECTION = new String[]{
                ContactsContract.CommonDataKinds.Email._ID,
                ContactsContract.Data.DISPLAY_NAME_PRIMARY,
                ContactsContract.Data.PHOTO_ID,
                ContactsContract.CommonDataKinds.Email.DATA,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID};

        final String order = "CASE WHEN "
                + "display_name"
                + " NOT LIKE '%@%' THEN 1 ELSE 2 END, "
                + "display_name"
                + ", "
                + ContactsContract.CommonDataKinds.Email.DATA
                + " COLLATE NOCASE";
        final String filter = ContactsContract.CommonDataKinds.Email.DATA + " NOT LIKE ''";
        Cursor cur = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, PROJECTION, filter, null, order);

        if (cur.moveToFirst()) {

            do {
                String name = cur.getString(1);

                Names.add(name);

            } while (cur.moveToNext());
        }


        cur.close();


        return Names;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Stores the picked contact's URI only for request code 1 with RESULT_OK; retrieveID
        // depends on it being set first.
        if (requestCode == REQUEST_CODE_PICK_CONTACTS && resultCode == RESULT_OK) {
            uriContact = data.getData();

        }

    }


    private String contactID; // contacts unique ID (contacts)


    private static final String SENDER_ID = "YOUR_SENDER_ID";

    private static final String PUSHBOTS_APPLICATION_ID = "YOUR_PUSHBOTS_APPLICATION_ID";
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;


    private AdView adView;

    private InterstitialAd interstitial;


    /**
     * One static flag for all instances of this activity; true between onStart and onStop.
     */
    static boolean active = false;


    /**
     * Resolves uriContact to a contact _ID, appends it to ContactIDs and ContactID, then reads
     * that contact's mobile-type numbers and appends the first one to NUMBERS and NUMBER. No
     * mobile number means nothing is added.
     */
    private void retrieveID() {


        Cursor cursorID = getContentResolver().query(uriContact,
                new String[]{ContactsContract.Contacts._ID},
                null, null, null);


        if (cursorID.moveToFirst()) {

            contactID = cursorID.getString(cursorID
                    .getColumnIndex(ContactsContract.Contacts._ID));
            ContactIDs.add(contactID);
        }

        ContactID = new String[ContactIDs.size()];
        ContactID = ContactIDs.toArray(ContactID);
        cursorID.close();


        // The contact id goes in through the ? placeholder; TYPE_MOBILE is an int constant written
        // into the clause.
        Cursor cursorPhone = getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,

                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},

                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND "
                        + ContactsContract.CommonDataKinds.Phone.TYPE + " = "
                        + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,

                new String[]{contactID},
                null);

        if (cursorPhone.moveToFirst()) {
            String contactNumber = cursorPhone.getString(cursorPhone
                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

            NUMBERS.add(contactNumber);
        }


        NUMBER = new String[NUMBERS.size()];
        NUMBER = NUMBERS.toArray(NUMBER);
        cursorPhone.close();
    }

    @Override
    public void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
    }

    public static boolean isActive() {
        return active;
    }


    public int getDrawableId(Context context, String name) {
        // Returns 0 when this package has no drawable with that name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Requests portrait again whenever a configuration change reaches the activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

}
