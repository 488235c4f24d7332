/*
 * Reads every phone-number row from the device contacts, shows each as a name/number row, and
 * narrows the list to numbers that start with the digits typed in the search box. getAllContacts
 * fills the name1, phno1 and ID1 lists and turns them into the parallel arrays lv_arr, numbers and
 * ID1_array, where index i is the same phone row in each. onCreate builds the first list from
 * those arrays. On each keystroke the watcher rebuilds a list of matches from the full arrays,
 * reusing name1 and phno1 as scratch space. The email helpers and retrieveID each query the
 * provider and add to their own lists without clearing them first.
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
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class searchbynumber extends Activity implements AdapterView.OnItemClickListener {

	
	  Intent data;
	  Toast mToast ;
	
private Uri uriContact;
private String contactID;    
private AdView adView;

private static final int REQUEST_CODE_PICK_CONTACTS = 1;

/**
 * name1 and phno1 hold the full contact set only until the first keystroke, because onTextChanged
 * clears them and refills them with matches; lv_arr and numbers keep the full set.
 */
List<String> name1 = new ArrayList<String>(); 
List<String> ContactIDs = new ArrayList<String>();
List<String> NUMBERS = new ArrayList<String>();
List<String>  id1 = new ArrayList<String>();
List<String>  phno1 = new ArrayList<String>();
List<String>  photo = new ArrayList<String>();
List<String> email_array = new ArrayList<String>();
List<String> ID1 = new ArrayList<String>();
ArrayList<String> emlRecs = new ArrayList<String>();
ArrayList<String> idis = new ArrayList<String>();
ArrayList<String> Names = new ArrayList<String>();

  /**
   * lv_arr, numbers and ID1_array are parallel, one entry per phone row, in display-name order;
   * the filter indexes lv_arr and numbers with the same i.
   */
  String[] lv_arr = {};
  String[] NUMBER= {};
  String[] ContactID = {};
  String[] idCopy = {};
  String[] email_real_array = {};
  String[] ID1_array = {};
  String[] idArrayCopy = {};
  

  String[] numbersCopy = {};
  String[] namesCopy = {};
      
  
  String[] liste_photo = {};
  String[] numbers = {};
  String[] idis_array = {};
  String[] emailNames = {};
  String[] emailAddresses = {};
  String[] liste_array = {};
  String[] liste_numbers = {};
  String[] liste_filtre = {};
  String[] filtre_numbers = {};
  String[] liste_buffer = {};
  String[] email_buffer = {};
  String[] ID1_buffer = {};
  String[] buffer_numbers = {};
  
  int contactTotal = 0;
    int unusedHeight;
	int unusedCount = 0;
	Context context;
	public Integer[] images = {};
	int filteredCount = 0;
	List<RowItem1> rowItems;
	List<RowItem1> rowItems2;

	ListView listView;
	ListView lv;

	
	boolean test;
	public int k;
	int textlength = 0;
	

	private EditText ed;
	Button select;
	public Integer[] images_sup = {} ;
	Bitmap photo2 = null;
	Integer tempValue = 0;
/**
 * Each Activity method below that queries contacts needs the app to hold contacts read access,
 * since each goes through getContentResolver().
 */
int extraIndex = 0;	


@Override
protected void onCreate(Bundle savedInstanceState) {
	

	super.onCreate(savedInstanceState);
    // The portrait lock is set here and again in onConfigurationChanged, so a rotation keeps
    // portrait.
    setContentView(R.layout.listview_adsup);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
     context = getBaseContext();
    

    ed = (EditText) findViewById(R.id.EditText01);
    // Numeric input only, so the search text is compared against stored numbers as digits.
    ed.setInputType(InputType.TYPE_CLASS_NUMBER);
    // Must run before the lines below, which read lv_arr, numbers and ID1_array; before this call
    // all three are still empty.
    getAllContacts(getContentResolver());

    // Array assignment shares the same array object, so these copies and the originals are one
    // array each, not separate copies.
    idArrayCopy = ID1_array;
    namesCopy = lv_arr;
     numbersCopy = numbers;
    contactTotal = ID1_array.length;
    liste_buffer = lv_arr;
	  buffer_numbers =numbers;
        rowItems = new ArrayList<RowItem1>();
		// lv_arr and numbers have equal length because getAllContacts adds to name1 and phno1 once
		// for each cursor row.
		for (int i = 0; i < liste_buffer.length; i++) {
			RowItem1 item = new RowItem1(buffer_numbers[i], liste_buffer[i]);
			rowItems.add(item);
		}
		listView = (ListView) findViewById(R.id.list);
		CustomListViewAdapter1 adapter = new CustomListViewAdapter1(this,
				R.layout.list_row1, rowItems);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		

		// filter the list by the typed number prefix
		ed.addTextChangedListener(new TextWatcher()
		{
			public void afterTextChanged(Editable s)
			{
				

			}
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
				
			}
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{ 
				
				// A fresh list is built on every change, so removing digits widens the result
				// again, since matching always starts from the full numbers array.
				rowItems2 =new ArrayList<RowItem1>();
				
				textlength = ed.getText().length();
				name1.clear();
				phno1.clear();
				
		 		for (int i = 0; i <numbers.length; i++){
		       	    	
		         	    
					    	// The length check runs first so that subSequence never reaches past
					    	// the end of a short number. Example: typed "061" matches "0612345"
					    	// because subSequence(0,3) is "061", and skips "06". With empty text
					    	// textlength is 0, so every number matches and the full list comes
					    	// back. Matching uses the stored string as is, so a number saved as
					    	// "+33 6..." does not match typed "06".
					    	if  (textlength <= numbers[i].length() &&  (ed.getText().toString().equalsIgnoreCase((String)numbers[i].subSequence(0,textlength)))){
			
			    	
		         	    	name1.add(lv_arr[i]);
		         	    	phno1.add(numbers[i]);
		         	    	
							RowItem1 item2 = new RowItem1(numbers[i], lv_arr[i]);
							rowItems2.add(item2);
						 
		            	
							    	  
		        	    	 }
		      	    	}
					    
					    		    	 // liste_buffer and buffer_numbers take the current
					    		    	 // matches as arrays, and filteredCount is their count.
					    		    	 liste_buffer = new String[name1.size()];
					          	       liste_buffer = name1.toArray(liste_buffer);
					          	       
					          	     buffer_numbers = new String[phno1.size()];
				          	       buffer_numbers = phno1.toArray(buffer_numbers);
				          	       
				          	     
				          	     filteredCount = liste_buffer.length;

					  		    
            	// Replacing the adapter swaps the whole list at once, rather than updating the
            	// first adapter in place.
            	CustomListViewAdapter1 adapter2 = new CustomListViewAdapter1(searchbynumber.this,
            			R.layout.list_row1, rowItems2);
        		listView.setAdapter(adapter2);
				
			}
		});

		
   


}	








	public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
	  
	}

	/**
	 * Returns one entry per phone row, not per contact, so a contact with two numbers appears
	 * twice. Results go to the end of name1, phno1 and ID1, so a second call would list every row
	 * twice.
	 */
	public void getAllContacts(ContentResolver cr) {
	       
	  
	     
	     // A null projection returns every column, so each column is found by name with
	     // getColumnIndex. The sort is by display name, ascending.
	     Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null,ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
	     while (phones.moveToNext()) 
	     {
	  	   String name=phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
	    	   String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
	    	   // Phone._ID is the id of the phone data row, not of the contact.
	    	   String IDUri = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
	    	   name1.add(name);
	           phno1.add(phoneNumber);
	           ID1.add(IDUri);
	       }
	    	  
	      // Each toArray call is given an array of exactly the list's size, so it fills that array
	      // and returns it.
	      lv_arr = new String[name1.size()];
	     	  lv_arr = name1.toArray(lv_arr);
	 	 numbers = new String[phno1.size()];
	    	   numbers = phno1.toArray(numbers);

	    		 ID1_array= new String[ID1.size()];
	    	   ID1_array = ID1.toArray(ID1_array);

	     	  
	      
	    	   
	     // Closed only after every row has been copied into the lists.
	     phones.close();
	}



	
	/**
	 * Returns the address column (index 3 of PROJECTION) of every email row, added to the end of
	 * emlRecs; each call adds the rows again.
	 */
	public ArrayList<String>getNameEmailDetails() {
	     ContentResolver cr = getContentResolver();
	     String[] PROJECTION = new String[] { ContactsContract.CommonDataKinds.Email._ID,
	              ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
	              ContactsContract.Contacts.Photo.PHOTO_ID,
	              ContactsContract.CommonDataKinds.Email.DATA,
	              ContactsContract.CommonDataKinds.Photo.CONTACT_ID ,};
	     // Rows whose display name has no '@' come first, then by display name, then by address;
	     // COLLATE NOCASE applies only to the address term.
	     String order = "CASE WHEN " 
	              + ContactsContract.CommonDataKinds.Email.DISPLAY_NAME 
	              + " NOT LIKE '%@%' THEN 1 ELSE 2 END, " 
	              + ContactsContract.CommonDataKinds.Email.DISPLAY_NAME 
	              + ", " 
	              + ContactsContract.CommonDataKinds.Email.DATA
	              + " COLLATE NOCASE";
	     // Under SQL rules, NOT LIKE '' drops rows whose address is empty or null.
	     String filter = ContactsContract.CommonDataKinds.Email.DATA + " NOT LIKE ''";
	     Cursor cur = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, PROJECTION, filter, null, order);
	     // moveToFirst is false on an empty cursor, so the do-while body never reads from a
	     // missing row.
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
	 * Same query, filter and order as getNameEmailDetails but reads column 0 (the email row _ID),
	 * so with unchanged data, index i in idis matches index i in emlRecs.
	 */
	public ArrayList<String> getIDs() {
	     ContentResolver cr = getContentResolver();
	     String[] PROJECTION = new String[] { ContactsContract.CommonDataKinds.Email._ID,
	              ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
	              ContactsContract.Contacts.Photo.PHOTO_ID,
	              ContactsContract.CommonDataKinds.Email.DATA,
	              ContactsContract.CommonDataKinds.Photo.CONTACT_ID ,};
	     String order = "CASE WHEN " 
	              + ContactsContract.CommonDataKinds.Email.DISPLAY_NAME 
	              + " NOT LIKE '%@%' THEN 1 ELSE 2 END, " 
	              + ContactsContract.CommonDataKinds.Email.DISPLAY_NAME 
	              + ", " 
	              + ContactsContract.CommonDataKinds.Email.DATA
	              + " COLLATE NOCASE";
	     String filter = ContactsContract.CommonDataKinds.Email.DATA + " NOT LIKE ''";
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
	 * Same query again, reading column 1 (display name) into Names, so its entries line up with
	 * emlRecs and idis by index.
	 */
	public ArrayList<String>getNameEmailDetails2() {
	     ContentResolver cr = getContentResolver();
	     String[] PROJECTION = new String[] { ContactsContract.CommonDataKinds.Email._ID,
	              ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
	              ContactsContract.Contacts.Photo.PHOTO_ID,
	              ContactsContract.CommonDataKinds.Email.DATA,
	              ContactsContract.CommonDataKinds.Photo.CONTACT_ID ,};
	     String order = "CASE WHEN " 
	              + ContactsContract.CommonDataKinds.Email.DISPLAY_NAME 
	              + " NOT LIKE '%@%' THEN 1 ELSE 2 END, " 
	              + ContactsContract.CommonDataKinds.Email.DISPLAY_NAME 
	              + ", " 
	              + ContactsContract.CommonDataKinds.Email.DATA
	              + " COLLATE NOCASE";
	     String filter = ContactsContract.CommonDataKinds.Email.DATA + " NOT LIKE ''";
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



	/**
	 * Stores the picked contact's URI only for the pick request code with RESULT_OK; a cancelled
	 * pick leaves uriContact unchanged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    
	    if (requestCode == REQUEST_CODE_PICK_CONTACTS && resultCode == RESULT_OK) {
	        uriContact = data.getData();
	    }
	}
	
	/**
	 * Needs uriContact to be set first. It reads the contact _ID, then that contact's first
	 * mobile-type number, adding each to ContactIDs and NUMBERS and rebuilding the arrays. A
	 * contact with no mobile number adds nothing to NUMBERS.
	 */
	private void retrieveID() {

	    // querying contact data store
	    Cursor cursorID = getContentResolver().query(uriContact, new String[]{ContactsContract.Contacts._ID}, null, null, null);

	    if (cursorID.moveToFirst()) {
	        contactID = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts._ID));
	        ContactIDs.add(contactID);
	    }
	    
	    ContactID = new String[ContactIDs.size()];
		   ContactID = ContactIDs.toArray(ContactID);
	    
	    cursorID.close();

	    // querying contact phone number
	    Cursor cursorPhone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,

	            new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},

	            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " + ContactsContract.CommonDataKinds.Phone.TYPE + " = " + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, new String[]{contactID},
	            null);

	    
	    // Only the first matching row is read. contactID is bound through the "?" argument, while
	    // the mobile type constant is joined into the selection text.
	    if (cursorPhone.moveToFirst()) {
	        String contactNumber = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
	        NUMBERS.add(contactNumber);
	      
	    }
	    
	    NUMBER = new String[NUMBERS.size()];
	    NUMBER = NUMBERS.toArray(NUMBER);

	    
	    cursorPhone.close();
	   

	}

	/**
	 * Looks up a drawable resource by name in this app's package; Resources.getIdentifier returns
	 * 0 when no such drawable exists.
	 */
	public int getDrawableId(Context context, String name) {
		    return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		}
	
	  @Override
	  public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	  }
	
	
	  
}
