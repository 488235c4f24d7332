/*
 * Schedules a one-shot reminder for a user-picked date and time that opens Alarm_receiver_activity
 * with the passed-in name. The date dialog sets the picked fields and diffInDays, and the time
 * dialog turns the whole pick into a minute offset, duration, measured from the clock reading
 * taken in onCreate. Picking the date again after a time re-runs the time calculation, so the
 * order of picks does not matter. Save checks, in order, that a date was picked, that it is not in
 * the past, that a time was picked, and that duration is not negative. It then sets an RTC_WAKEUP
 * alarm and opens MainActivity.
 */
package contacts.privatecallsms.privatenumbercall;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

import java.text.DateFormat;
import java.util.Calendar;

public class test extends Activity {

	TextView lblDateAndTime   ;
	DateFormat fmtDateAndTime = DateFormat.getDateTimeInstance();
    Button save;
	/**
	 * All three at zero means no date has been picked; the date picker never returns day 0, so any
	 * confirmed pick clears this state.
	 */
	int y_choisi = 0;
	int m_choisi = 0;
	int d_choisi = 0;
	/**
	 * Clock fields captured once in onCreate; every duration is measured from this moment, not
	 * from the time Save is pressed.
	 */
	int currentYear = 0;
	int currentMonth = 0;
	int currentDay = 0;
	int currentHour = 0;
	int currentMinute = 0; 
	int h_choisi = 0;
	int mn_choisi = 0;
	
	Spinner sp;
    Button date;
    Button time;
    Button back;
	EditText person;
	String person_name ;
	String reminder = "reminder1";
	/**
	 * Holds the latest picked values and sets where both dialogs open, so a dialog reopens at the
	 * previous pick.
	 */
	Calendar myCalendar = Calendar.getInstance();
	Calendar firstDate = null;
	Calendar secondDate = null;
	long diffInMillisec = 0;
	long duration_milisecond = 0;
	int duration = 0;
	int diffInDays = 0;
	/**
	 * Zero means no time has been confirmed yet, which Save treats as no time set.
	 */
	int timePickCount = 0;
	long diff_time = 0;

	private InterstitialAd interstitial;
		Toast mToast ;
		String occasion;
		String name;
		View view;
	 
	@Override
	
	  public void onCreate(Bundle icicle) {
	      super.onCreate(icicle);
	      setContentView(R.layout.reminder_data);
		      // With no "StringName" extra, name stays null and the alarm intent carries a null
		      // name.
		      Bundle extras = getIntent().getExtras();
		      if (extras != null)
		      {
		    	  name=extras.getString("StringName");
		      }
		    firstDate = Calendar.getInstance();	
		    secondDate = Calendar.getInstance();	
		   
	      date = (Button) findViewById(R.id.date);
	  	  time = (Button) findViewById(R.id.time);
	      save = (Button) findViewById(R.id.save);
	      
	      // Read before any dialog changes myCalendar, so these hold the real creation time.
	      currentYear = myCalendar.get(Calendar.YEAR);
	      currentMonth = myCalendar.get(Calendar.MONTH);
	      currentDay = myCalendar.get(Calendar.DATE);
	      currentHour = myCalendar.get(Calendar.HOUR_OF_DAY);
	      currentMinute = myCalendar.get(Calendar.MINUTE);		
	      
	      date.setOnClickListener(new View.OnClickListener()
	      {
	          public void onClick(View v)
	          {
	              new DatePickerDialog(test.this, dateSetListener, myCalendar
	                      .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
	                      myCalendar.get(Calendar.DAY_OF_MONTH)).show();
	          }
	      });
	      
	      
	      time.setOnClickListener(new View.OnClickListener()
	      {
	          public void onClick(View v)
	          {
	              // The last argument true gives a 24-hour clock, so hourOfDay runs from 0 to 23.
	              new TimePickerDialog(test.this, timeSetListener, myCalendar
	            		  .get(Calendar.HOUR_OF_DAY), myCalendar.get(Calendar.MINUTE),
	            		  true).show();
	              // show() does not wait for the user, so these read myCalendar's earlier values;
	              // onTimeSet replaces them when a time is confirmed.
	              h_choisi = myCalendar
	            		  .get(Calendar.HOUR_OF_DAY);
	              mn_choisi = myCalendar.get(Calendar.MINUTE); 
	          }
	      });
	      
	      updateLabel();
	      //calculate the first date to compare with an other "selected" date
	      firstDate.set(currentYear, currentMonth, currentDay);
	      
	      save.setOnClickListener(new View.OnClickListener() {

	            @Override
	           public void onClick(View v) {
	            	
	            	// Only one message shows per press, checked in this order: date, past date,
	            	// time, negative duration.
	            	if ((y_choisi == 0 )&& (m_choisi == 0)  && (d_choisi == 0)) {
	      	    	mToast = Toast.makeText(getApplicationContext(),"set date", Toast.LENGTH_LONG);
	      	    	mToast.show();
	      	    
	      	}
	            else
	            	if (diffInDays < 0)  {
	          	    	mToast = Toast.makeText(getApplicationContext(),"set an other date", Toast.LENGTH_LONG);
	          	    	mToast.show();
	          	    
	          	}
	            else if (timePickCount == 0 ) {
	          	    	mToast = Toast.makeText(getApplicationContext(),"set time", Toast.LENGTH_LONG);
	          	    	mToast.show();
	          	    
	          	}
	          else
	          {
		            	// Negative means the chosen moment lies before the creation time. duration
		            	// is computed in onTimeSet, and again in onDateSet once a time is picked.
		            	if (duration < 0)   {
		            		mToast = Toast.makeText(getApplicationContext(),"error in selected time, check again", Toast.LENGTH_LONG);
							mToast.show();
	
		            	}
		            	else {  	
		    	           
	                       // The 60L and 1000L make the product a long. Example: 585 minutes gives
	                       // 35,100,000 ms.
	                       duration_milisecond = duration * 60L * 1000L;
	
	                      Intent myintent = new Intent(test.this,Alarm_receiver_activity.class);
	                      myintent.putExtra("name", name);
	                      // FLAG_CANCEL_CURRENT with request code 2 cancels any earlier matching
	                      // PendingIntent before the new one is made, so an earlier reminder set
	                      // here is replaced.
	                      PendingIntent pendingIntent = PendingIntent.getActivity(test.this, 2, myintent, PendingIntent.FLAG_CANCEL_CURRENT);
	                      AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
	                      // RTC_WAKEUP wakes the device. The trigger is the creation time (firstDate)
	                      // plus duration, not the picked calendar value.
	                      am.set(AlarmManager.RTC_WAKEUP, firstDate.getTimeInMillis() + duration_milisecond , pendingIntent);
	                      mToast = Toast.makeText(getApplicationContext(),"Reminder set successfully", Toast.LENGTH_LONG);
	                	  mToast.show();
	                	  // MainActivity is started on top of this one; this activity is not
	                	  // finished.
	                	  Intent myintent1 = new Intent(test.this,MainActivity.class);
		        	      startActivity(myintent1);
	    	            }    	
			            
	            }
				
			            
	            
	    }
		});
	 
	  }
	
	DatePickerDialog.OnDateSetListener dateSetListener  = new DatePickerDialog.OnDateSetListener() {
        // Records the picked day and works out diffInDays against the creation day, 0 for today
        // and 1 for tomorrow.
        public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                y_choisi = year ;
                m_choisi = monthOfYear ;
                d_choisi = dayOfMonth ;
            	// firstDate and secondDate keep the clock fields from creation, which can differ
            	// by a few milliseconds. For example, tomorrow gives about 86,400,000 ms.
            	secondDate.set(y_choisi, m_choisi, d_choisi);
	        	diffInMillisec = secondDate.getTimeInMillis() - firstDate.getTimeInMillis();
	        	// Rounded to whole days, so those milliseconds (or a DST hour) don't turn -1 into 0.
	        	diffInDays = (int) Math.round(diffInMillisec / (1000.0 * 60 * 60 * 24));
	        	// Recomputes duration with the stored time when a time was already picked; this
	        	// also adds one to timePickCount again.
	        	if (timePickCount != 0) timeSetListener.onTimeSet(null, h_choisi, mn_choisi);
	        	
                
        }
		
	};
	
	    TimePickerDialog.OnTimeSetListener timeSetListener  = new TimePickerDialog.OnTimeSetListener() {
        // duration is the minutes left today, plus 1440 for each full day before the picked day,
        // plus the minutes into that day. Example: created at 22:30 (1350) with diffInDays 1 and
        // 08:15 picked (495) gives 90 + 0 + 495 = 585 minutes, which is 9 h 45 min. With
        // diffInDays 0 the -1440 cancels the first term, so 09:00 to 10:00 gives 60.
        public void onTimeSet(TimePicker view, int hourOfDay,int minute) {
                myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                myCalendar.set(Calendar.MINUTE, minute);
                h_choisi = hourOfDay ;
                mn_choisi = minute ;  
                // Counts confirmed picks; a cancelled dialog leaves it unchanged.
                timePickCount++ ;
                
                //calculate the difference in minutes between now and the selected date and time;
                //a picked 00:00 counts as the end of the selected day
                if ((timePickCount != 0 )&& (h_choisi == 0)  && (mn_choisi == 0))
                	duration =  1440 - (currentHour * 60 + currentMinute) + (diffInDays - 1) * 1440 + 24 * 60 ;
                
                else 
                	duration =  1440 - (currentHour * 60 + currentMinute) + (diffInDays - 1) * 1440
	                    		+ (h_choisi * 60 + mn_choisi) ;
	        	
	        	
              
        }        

	    }; 
	
	private void updateLabel() {
	
	}
	
	/**
	 * Asks for portrait again after a configuration change, matching the lock set in the other
	 * screens.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
	super.onConfigurationChanged(newConfig);
	 this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	}

	
}
