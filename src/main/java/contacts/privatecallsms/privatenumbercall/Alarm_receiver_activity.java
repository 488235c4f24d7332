/*
 * Puts the alarm_receiver layout on screen and fills its name TextView from the launching intent;
 * a missing extra gives null, which TextView shows as empty text.
 */
package contacts.privatecallsms.privatenumbercall;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Started by the reminder's alarm; shows the reminder's "name" extra.
 */
public class Alarm_receiver_activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, or findViewById below returns null and the cast call
        // throws.
        setContentView(R.layout.alarm_receiver);
        ((TextView) findViewById(R.id.name)).setText(getIntent().getStringExtra("name"));
    }
}
