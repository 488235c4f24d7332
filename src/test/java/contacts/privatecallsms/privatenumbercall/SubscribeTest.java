/*
 * Robolectric tests for the subscribe screen: they fill the email and pays fields, press save, and
 * check either the mail chooser that starts or the toast asking for the missing field.
 */
package contacts.privatecallsms.privatenumbercall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {

    private static void save(subscribe screen, String email, String country) {
        ((EditText) screen.findViewById(R.id.email)).setText(email);
        ((EditText) screen.findViewById(R.id.pays)).setText(country);
        screen.findViewById(R.id.save).performClick();
    }

    @Test
    public void sendsTheMailThroughAChooser() {
        subscribe screen = Robolectric.setupActivity(subscribe.class);
        save(screen, "me@mail.example", "France");
        // The screen starts a chooser that wraps the mail intent, so the send intent is read from
        // EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"contact@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Mobile Content subcribing", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is the email, a newline, then the country, as typed.
        assertEquals("me@mail.example\nFrance", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void asksForTheEmailThenTheCountry() {
        subscribe screen = Robolectric.setupActivity(subscribe.class);
        save(screen, "", "");
        // The email is checked before the country: with both empty, only the email message shows.
        assertEquals("Please enter your email adress", ShadowToast.getTextOfLatestToast());
        save(screen, "me@mail.example", "");
        assertEquals("Please enter your country name", ShadowToast.getTextOfLatestToast());
        // Neither failed save started an activity.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
