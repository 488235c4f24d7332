/*
 * Clicks MainActivity's four buttons in turn and checks the class of the activity each one
 * started, pairing buttons and screens by array index.
 */
package contacts.privatecallsms.privatenumbercall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void buttonsOpenTheFourScreens() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        int[] buttons = {R.id.message, R.id.searchnumber, R.id.reminder, R.id.subscribe};
        Class<?>[] screens = {options_message.class, options_searchnumber.class, test.class, subscribe.class};
        // getNextStartedActivity removes the intent it returns, so each pass sees only the intent
        // started by its own click.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
