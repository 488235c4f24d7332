/*
 * Form that takes an email address and a country name and passes both to a mail app through the
 * system chooser. Email is checked first, then the country, and an empty field shows one toast and
 * stops. Nothing is sent from inside the app; the chooser passes the prepared message to whichever
 * app the user picks.
 */
package contacts.privatecallsms.privatenumbercall;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class subscribe extends Activity {
	 
	   Button send;
	   Toast mToast ;
	   String mail;
	   EditText pays;
	   String nom_pays;
	   EditText email;
	   
	   @Override
	  public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  // requestWindowFeature has to come before setContentView, which is why it runs first.
	  requestWindowFeature(Window.FEATURE_NO_TITLE);
	     setContentView(R.layout.subscribe);
	     this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	     
	 send = (Button) findViewById(R.id.save);
	 email = (EditText) findViewById(R.id.email);
	 	 pays = (EditText) findViewById(R.id.pays);
	     
	     send.setOnClickListener(new View.OnClickListener() {

	            @Override
	           public void onClick(View v) {
	            	
	          mail = email.getText().toString();    	
	          nom_pays = pays.getText().toString();
	          // Only an exactly empty string is rejected; a field holding only spaces passes both
	          // checks.
	          if (mail.equals(""))
	  		{
	  			mToast = Toast.makeText(getApplicationContext(),"Please enter your email adress", Toast.LENGTH_LONG);
	  			mToast.show();
	  		}else 
	  		if (nom_pays.equals(""))
	  		{
	  			mToast = Toast.makeText(getApplicationContext(),"Please enter your country name", Toast.LENGTH_LONG);
	  			mToast.show();
	  		}
	  		else {
	            	Intent i = new Intent(Intent.ACTION_SEND);

	            	String[] recipients = new String[]{"contact@mail.example"};
	            	// The message/rfc822 type narrows the chooser to apps that handle mail
	            	// messages.
	            	i.setType("message/rfc822");
	            	i.putExtra(Intent.EXTRA_EMAIL, recipients);
	            	i.putExtra(Intent.EXTRA_SUBJECT, "Mobile Content subcribing");
	            	// The body holds the email address on the first line and the country on the
	            	// second.
	            	i.putExtra(Intent.EXTRA_TEXT, mail + "\n" +nom_pays);


	            	// createChooser shows the app picker each time, even if the user has set a
	            	// default mail app.
	            	startActivity(Intent.createChooser(i, "sending..."));
	            	}
	        
	            }});
	     }
	  



   
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

  }
  }
