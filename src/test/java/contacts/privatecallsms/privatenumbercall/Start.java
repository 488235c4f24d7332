/*
 * A JUnit test with no assertions that prints a line for MainActivity and one for each button: its
 * label, the activity class it started, and the ListView row count when that screen has a list.
 */
package contacts.privatecallsms.privatenumbercall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import contactsstub.ContactsProviderStub;

/**
 * The app's start in its host here, Robolectric (README): registers the contacts stand-in with a
 * few contacts, launches MainActivity and starts the screen behind each of its buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws ClassNotFoundException {
        Robolectric.setupContentProvider(ContactsProviderStub.class, ContactsContract.AUTHORITY);
        String[][] contacts = {{"Anna", "5551234"}, {"Bob", "5559876"}, {"Carla", "0612345"}};
        for (String[] contact : contacts) {
            ContentValues values = new ContentValues();
            values.put(Phone.DISPLAY_NAME, contact[0]);
            values.put(Phone.NUMBER, contact[1]);
            RuntimeEnvironment.getApplication().getContentResolver().insert(Phone.CONTENT_URI, values);
        }
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        System.out.println("Started " + main.getClass().getSimpleName());
        // Assumes the root view of the main layout is a ViewGroup whose children are all Buttons;
        // any other child makes the cast below throw.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button button = (Button) buttons.getChildAt(i);
            button.performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            // The started class is looked up by name from the intent and built with that same
            // intent, so the screen sees what it was started with; a class that is not an Activity
            // fails at asSubclass.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // Screens without R.id.list give null here and print no row count.
            ListView list = screen.findViewById(R.id.list);
            System.out.println(button.getText() + " -> " + screen.getClass().getSimpleName()
                    + (list == null ? "" : ", " + list.getAdapter().getCount() + " rows"));
        }
    }
}
