/*
 * Wires four buttons of the main layout to start options_message, options_searchnumber, test and
 * subscribe; each click builds a new explicit intent.
 */
package contacts.privatecallsms.privatenumbercall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher: one button for each of the app's screens.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        open(R.id.message, options_message.class);
        open(R.id.searchnumber, options_searchnumber.class);
        open(R.id.reminder, test.class);
        open(R.id.subscribe, subscribe.class);
    }

    /**
     * screen is final so the anonymous listener can capture it; a buttonId missing from the main
     * layout makes findViewById return null and this call throw.
     */
    private void open(int buttonId, final Class<? extends Activity> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
