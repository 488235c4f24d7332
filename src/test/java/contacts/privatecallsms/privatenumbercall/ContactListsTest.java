/*
 * Robolectric tests for the three contact-list screens, run against ContactsProviderStub, which is
 * seeded before each test with four phone rows and one email row. The helpers read the ListView's
 * adapter items as title/desc strings, type into EditText01 to drive the filter, and click rows
 * through the ListView shadow. The tests check row order, filtering, the intents started on a tap,
 * and that clearing the text brings back the full list.
 */
package contacts.privatecallsms.privatenumbercall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import contactsstub.ContactsProviderStub;

@RunWith(RobolectricTestRunner.class)
public class ContactListsTest {

    @Before
    public void addContacts() {
        // Registers the stub under the real contacts authority so the screens' ContentResolver
        // queries reach it; this must happen before any activity is created.
        Robolectric.setupContentProvider(ContactsProviderStub.class, ContactsContract.AUTHORITY);
        add(Phone.CONTENT_URI, "bob", "0612");
        add(Phone.CONTENT_URI, "Anna", "5551");
        add(Phone.CONTENT_URI, "An", "5552");
        add(Phone.CONTENT_URI, "ANDY", "0555");
        // The email row shares a name with a phone row; the lists still show four rows, since the
        // stub answers each URI only with rows of its own kind.
        add(Email.CONTENT_URI, "Anna", "anna@mail.example");
    }

    private static void add(Uri uri, String name, String data) {
        ContentValues values = new ContentValues();
        // Phone's column names are used for both URIs; the stub stores them in the same
        // display_name and data1 columns whatever the kind.
        values.put(Phone.DISPLAY_NAME, name);
        values.put(Phone.NUMBER, data);
        RuntimeEnvironment.getApplication().getContentResolver().insert(uri, values);
    }

    /** Each shown row as "title/desc", in list order. */
    private static List<String> rows(Activity screen) {
        ListView list = screen.findViewById(R.id.list);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            RowItem1 item = (RowItem1) list.getAdapter().getItem(i);
            rows.add(item.getTitle() + "/" + item.getDesc());
        }
        return rows;
    }

    private static void type(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.EditText01)).setText(text);
    }

    private static void tap(Activity screen, int position) {
        shadowOf((ListView) screen.findViewById(R.id.list)).performItemClick(position);
    }

    @Test
    public void messageListsFiltersAndMessagesTheTappedRow() {
        options_message screen = Robolectric.setupActivity(options_message.class);
        // Rows come in case-sensitive name order: 'ANDY' sorts before 'An' because 'N' precedes
        // 'n', and lowercase 'bob' comes last.
        assertEquals(List.of("ANDY/0555", "An/5552", "Anna/5551", "bob/0612"), rows(screen));

        // Case is ignored and names shorter than the text are skipped.
        type(screen, "anN");
        // 'An' is shorter than 'anN', 'ANDY' differs at its third letter and 'bob' at its first,
        // so only 'Anna' stays.
        assertEquals(List.of("Anna/5551"), rows(screen));

        // The tap reaches the shown row, not the first row of the full list.
        tap(screen, 0);
        // Robolectric hands back the last started first: the mms-sms view, then the sms: one.
        Intent mms = shadowOf(screen).getNextStartedActivity();
        assertEquals("vnd.android-dir/mms-sms", mms.getType());
        assertEquals("5551", mms.getStringExtra("address"));
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        // The sms: URI is built from the tapped row's number, 5551.
        assertEquals(Uri.fromParts("sms", "5551", null), sms.getData());

        // With an app for sms: alone, the tap opens it and doesn't crash.
        ComponentName smsApp = new ComponentName("sms.app", "sms.app.Compose");
        IntentFilter smsLinks = new IntentFilter(Intent.ACTION_VIEW);
        smsLinks.addCategory(Intent.CATEGORY_DEFAULT);
        smsLinks.addDataScheme("sms");
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(smsApp);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(smsApp, smsLinks);
        // With checkActivities on, startActivity throws for any intent that no activity resolves,
        // so the mms-sms intent, which this filter does not match, fails, and only the sms: intent
        // is recorded.
        shadowOf(screen.getApplication()).checkActivities(true);
        tap(screen, 0);
        assertEquals(sms.getData(), shadowOf(screen).getNextStartedActivity().getData());
        assertNull(shadowOf(screen).getNextStartedActivity());

        type(screen, "");
        // Empty text matches every name again.
        assertEquals(4, rows(screen).size());
    }

    @Test
    public void searchnumberFiltersAndOpensSearchByNumber() {
        options_searchnumber screen = Robolectric.setupActivity(options_searchnumber.class);
        type(screen, "B");
        // Upper-case 'B' matches 'bob', and no other name starts with b.
        assertEquals(List.of("bob/0612"), rows(screen));
        tap(screen, 0);
        assertEquals(searchbynumber.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchByNumberKeepsNumbersStartingWithTheDigits() {
        searchbynumber screen = Robolectric.setupActivity(searchbynumber.class);
        // Here the number is the title and the name the desc, yet the rows keep the name order,
        // not number order.
        assertEquals(List.of("0555/ANDY", "5552/An", "5551/Anna", "0612/bob"), rows(screen));
        type(screen, "06");
        // '06' keeps only 0612; 0555 shares just the first digit.
        assertEquals(List.of("0612/bob"), rows(screen));
        type(screen, "");
        assertEquals(4, rows(screen).size());
    }
}
