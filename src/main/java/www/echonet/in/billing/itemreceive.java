/*
 * Records goods received. The form's item code, name and quantity go into a new receivetable row
 * and into the matching itemtable stock row, whose PHONE column holds the quantity on hand.
 * onCreate fills the name and ADDRESS autocompletes, the receipt-id spinner and the group spinner
 * from the database, then wires the buttons. Saving runs adddata (stock) before
 * adddatainreceivetable (receipt); update and delete take the old receipt quantity back out of
 * stock. Methods share one lazily reopened handle, sampleDB, and the static COL_ fields, which
 * carry the values being written. Picking a receipt id, an autocomplete suggestion or a scanned
 * code loads the matching row into the form.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class itemreceive extends Activity {

	Dialog dialog ;
	// for yes no dialog
	Dialog dialogyesno ;
/**
 * Intent action of the external ZXing scanner app used by scanBar and scanQR; when no installed
 * app handles it, they offer the store dialog instead.
 */
static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";
	SQLiteDatabase mDb;
	Cursor mCursor;
	SimpleCursorAdapter mAdapter;	
	/**
	 * Every method opens this same database file through sampleDB.
	 */
	private final String dbName = zcommon.Maindatabase;
	private static final String tableName = "itemtable";

	/**
	 * The COL_ fields start as column names, but adddata, adddatainstockentry,
	 * adddatainreceivetable and updatedata overwrite them with the form's values. Being static,
	 * they persist between calls and across instances of this activity, and a method that does not
	 * reread a field uses whatever the previous writer left.
	 */
	public static Integer  COL_ID = 0;
	public static String  COL_NAME = "Name" ;
	public static String  COL_ADDRESS = "ADDRESS" ;
	public static String  COL_EMAIL = "EMAIL" ;
	public static String  COL_PHONE = "PHONE" ;
	public static String  COL_REMARK = "REMARK" ;
	public static String  COL_REMARKDATE = "REMARK_Date" ;
	public static String  COL_DAY = "DAY_" ;
	public static String  COL_MONTH = "MONTH_" ;
	public static String  COL_GROUP = "GROUP_" ;
	int positionofcursor ;
	Button btndatex;
	Button btngetfile;
	Button btncamera;
	/**
	 * Data for spserial: "Select ID" at index 0, then every receivetable _id; rebuilt by
	 * getiddata.
	 */
	ArrayList<String> results = new ArrayList<String>();
	/**
	 * "Select Group" followed by every groupitemtable Name. getdetailsaspercursor turns a stored
	 * GROUP_ into a spinner position with indexOf on this list, so its order must match the group
	 * spinner's adapter.
	 */
	ArrayList<String> groupparray = new ArrayList<String>();
	Spinner spserial;
	/**
	 * Single shared handle. Most methods reopen it when it is null or closed, but codeasperhint
	 * and nameasperhint close it, and getiddata, getgroup, getduplicate and
	 * updateitemquantityasperdata use it without opening, so they depend on an earlier call having
	 * opened it.
	 */
	SQLiteDatabase sampleDB = null;
	ImageView imgint;
	Button btnscan;
	EditText txtremark;
	EditText txtemail;
	EditText txtphone;

	TextView txtinfo;
	EditText txttax;
	EditText txttax2;
	TextView txtwelcome;
	AutoCompleteTextView  txtnameauto;
	AutoCompleteTextView  txtaddressauto;
	TextView txtdate;
	ProgressBar progressBar1 ;
	ArrayList<String> dayarr = new ArrayList<String>();
	ArrayList<String> montharr = new ArrayList<String>();
	ArrayList<String> yeararr = new ArrayList<String>();
	ArrayList<Integer> arrayint = new ArrayList<Integer>();
	Spinner spgroup; 
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.itemreceive);
		
		txtnameauto = (AutoCompleteTextView) findViewById(R.id.txtnameauto);
		txtaddressauto = (AutoCompleteTextView) findViewById(R.id.txtaddressauto);
		// Both autocomplete loaders open and then close sampleDB; getcount below is what reopens
		// it for getiddata and getgroup, which do not open it themselves.
		codeasperhint();
		nameasperhint();
		btndatex = (Button) findViewById(R.id.btndatex);		
		btngetfile = (Button) findViewById(R.id.btngetfile);
		btncamera = (Button) findViewById(R.id.btncamera);
		btnscan = (Button) findViewById(R.id.btnscan);
		spserial = (Spinner) findViewById(R.id.spserial);
		spgroup = (Spinner) findViewById(R.id.spid);
		
		txtemail = (EditText) findViewById(R.id.txtemail);
		txtphone = (EditText) findViewById(R.id.txtphone);
		txtremark = (EditText) findViewById(R.id.txtremark);
		txttax = (EditText) findViewById(R.id.txttax);
		txttax2 = (EditText) findViewById(R.id.txttax2);
		
		imgint = (ImageView) findViewById(R.id.imgint);
		txtwelcome = (TextView) findViewById(R.id.txtwelcome);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		
		txtdate = (TextView) findViewById(R.id.txtdate); 
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		// Resource list used as the initial adapter; getgroup replaces it with the database
		// groups, and only a SQLiteException in getgroup's query leaves this one in place.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.groupx,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spgroup.setAdapter(adapter);

		// The form starts with today's date as yyyy-MM-dd, while a date chosen in the picker is
		// written as dd-MMM-yyyy; the save methods store the text as it stands either way.
		final Calendar c = Calendar.getInstance();
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	     String currentDateandTime = sdf.format(c.getTime());
	     txtdate = (TextView) findViewById(R.id.txtdate);
	     txtdate.setText(currentDateandTime);
	     
		try {

			// Order matters: getcount opens the handle, getiddata fills the receipt-id spinner and
			// getgroup the group spinner. If getcount throws, the other two are skipped and only
			// the toast appears.
			getcount() ;
			getiddata() ;
			getgroup();
		}

		catch (SQLiteException se) {

		Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();

		}

		
	// The scan result comes back through onActivityResult, which puts the code into the name field
	// and looks it up within the selected group.
	btnscan.setOnClickListener(view -> {
			IntentIntegrator qrScan = new IntentIntegrator(itemreceive.this);
			qrScan.setPrompt("Scan a barcode or QR Code");
			qrScan.setOrientationLocked(true);
			qrScan.initiateScan();
		});
		
		/// date data

		final Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		// Built once, starting on today's date, and reused by every press of the date button.
		final DatePickerDialog datePicker = new DatePickerDialog(this,
				datePickerListener, cal.get(Calendar.YEAR),
				cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		Button btndate = (Button) findViewById(R.id.btndatex);
		btndate.setOnClickListener(new OnClickListener() {

			
			public void onClick(View v) {
				try {
				
						// Not cancelable, so back or an outside tap does not close it; only the
						// dialog's own buttons do.
						datePicker.setCancelable(false);
						datePicker.setTitle("Select the date");
						datePicker.show();

				} catch (Exception e) {

				}
			}
			
			
		} );
		
		
		/// Save Data
		
		Button btnSave = (Button) findViewById(R.id.btnsavedata);
		btnSave.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				if( !txtnameauto.getText().toString().equals("")) {

					
					// The chosen group goes into the shared COL_GROUP; adddata and
					// adddatainreceivetable still read the spinner again themselves.
					COL_GROUP = spgroup.getSelectedItem().toString();
					
					 if (COL_GROUP != "Select Group") {
						 
						  // Stock first: adddata adds the quantity to an existing item or creates
						  // the item row, then a receipt row records the same form values. Each
						  // reads the form on its own, so a failure in one does not stop the
						  // other.
						  adddata();
						  adddatainreceivetable();
					 } else {
						 
						 Toast.makeText(getApplicationContext(), "Please Select Group or Create Item Group", Toast.LENGTH_LONG).show();
						 
					 }
					 
				
				} else {
					Toast.makeText(getApplicationContext(), "Please write item Code", Toast.LENGTH_LONG).show();
				}
				
			}
		});
		
		
		Button btnall = (Button) findViewById(R.id.btnall);
		btnall.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent newActivity = new Intent(itemreceive.this, allreceiveditemclass.class);
				startActivity(newActivity);
				
			}
		});
		
		Button btnclear = (Button) findViewById(R.id.btnclear);
		btnclear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Unlike clearx, this also empties the name and address fields.
				txtnameauto.setText(null);
				txtaddressauto.setText(null);
				txtphone.setText(null);
				txtemail.setText(null);
				txtdate.setText(null);
				txtremark.setText(null);
				
				
			}
		});
		
		
		
Button btnupdate = (Button) findViewById(R.id.btnupdate);
		
		btnupdate.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
				txtinfo.setText("");
				// A new dialog is built on every press and stored in dialogyesno, so the yes and
				// no handlers below dismiss the one just shown.
				dialogyesno = new Dialog(itemreceive.this);
		    	dialogyesno.setContentView(R.layout.dialogyesno);
			    dialogyesno.setTitle("Confirm Update ?");
			    dialogyesno.show();
			    
			    Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
			    // if confirm button is clicked, close the dialog and update
			   	btnyes.setOnClickListener(new OnClickListener() {
			   			@Override
			   			public void onClick(View v) {
				   			// Close dialog
			   				dialogyesno.dismiss();
			   				// Passes the id selected in spserial at the moment yes is pressed;
			   				// updatedata writes the current form onto that receipt.
			   				updatedata( spserial.getSelectedItem().toString() );
			   			}
			   		});
			   	
			   	Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
			    // if decline button is clicked, close the custom dialog
			   	btnno.setOnClickListener(new OnClickListener() {
			   			@Override
			   			public void onClick(View v) {
			   				// Close dialog
			   				Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
			   				dialogyesno.dismiss();
			   			}
			   		});
				
				
			}
		});
		
		
		Button btndelete = (Button) findViewById(R.id.btndelete);
		
		btndelete.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
				txtinfo.setText("");
				// Same confirm flow as update; on yes, deletedata loads the receipt into the form,
				// removes it and takes its quantity out of stock.
				dialogyesno = new Dialog(itemreceive.this);
		    	dialogyesno.setContentView(R.layout.dialogyesno);
			    dialogyesno.setTitle("Confirm Delete ?");
			    dialogyesno.show();
			    
			    Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
			    // if confirm button is clicked, close the dialog and delete
			   	btnyes.setOnClickListener(new OnClickListener() {
			   			@Override
			   			public void onClick(View v) {
				   			// Close dialog
			   				dialogyesno.dismiss();
			   				deletedata( spserial.getSelectedItem().toString() );
			   			}
			   		});
			   	
			   	Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
			    // if decline button is clicked, close the custom dialog
			   	btnno.setOnClickListener(new OnClickListener() {
			   			@Override
			   			public void onClick(View v) {
			   				// Close dialog
			   				Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
			   				dialogyesno.dismiss();
			   			}
			   		});
				
				
			}
		});
		
	}
	

	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	protected void onDestroy() {
		// Releases the shared handle; methods reopen it only on demand.
		if (sampleDB != null) sampleDB.close();
		super.onDestroy();
	}
	
	/**
	 * Shows the highest itemtable _id in the title, not a COUNT. The two agree only while ids run
	 * from 1 without gaps; for example, ids 1 to 12 show "Total Data  12".
	 */
	public void getcount() {

	  if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
	  String test = "SELECT MAX(_id) FROM itemtable";  
	  Cursor countc = sampleDB.rawQuery(test, null);
	  if (countc != null){
	  countc.moveToFirst();
	  Integer countcc = Integer.valueOf(countc.getInt(0));

	  String text = countcc.toString();  
	  this.setTitle("Total Data " + "  " + text);
	  countc.close();
	  }

	} 
	
	/**
	 * Next receivetable id is MAX(_id) + 1: a max of 41 gives 42. On an empty table MAX is NULL,
	 * which the cursor reads as 0, giving 1. Deleting the highest row lets its id be issued again.
	 */
	public Integer getlastid() {

		  if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		  String test = "SELECT MAX(_id) FROM receivetable";  
		  Cursor countc = sampleDB.rawQuery(test, null);
          Integer countcc = 0 + 1;
		  if (countc != null){
		  countc.moveToFirst();
		  countcc = countcc + Integer.valueOf(countc.getInt(0));
		  countc.close();
		  }
		  return countcc;
		  } 
	
/**
 * Same max-plus-one numbering for itemtable, used as the _id of a newly created stock row.
 */
public Integer getlastidofstockentry() {
		
		  if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		  String test = "SELECT MAX(_id) FROM itemtable";  
		  Cursor countc = sampleDB.rawQuery(test, null);
          Integer countcc = 0 + 1;
		  if (countc != null){
		  countc.moveToFirst();
		  countcc = countcc + Integer.valueOf(countc.getInt(0));
		  countc.close();
		  }
		  return countcc;
		  } 
	
	public void getdetails() {

			if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		 	String test = "SELECT COL_ADDRESS FROM itemtable"
			 		+ "where COL_NAME = " +"'"+ spserial.getSelectedItem() +"'";
			
			Cursor minmaxdate = sampleDB.rawQuery(test, null);
			if (minmaxdate != null) {
				minmaxdate.moveToFirst();
				String test3 = minmaxdate.getString(0);
				setTitle(test3.toString());

				
				try {

					// getting data

					String taxx = test3 + "1";

					txtaddressauto = (AutoCompleteTextView) findViewById(R.id.txtaddressauto);
					txtaddressauto.setText(taxx.toString());

				}

				catch (SQLiteException se) {

					Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();

				} 

			}

	}

	
	/**
	 * Loads one receipt by _id into the form. PHONE goes to the quantity field txtphone, DAY_ and
	 * MONTH_ go to txttax and txttax2, and GROUP_ selects the group spinner. The locals shadow the
	 * static COL_ fields, so loading leaves the shared values untouched; with no matching row the
	 * form is left as it was.
	 */
	public void getdetailsaspercursor(String search) {

		try {

			if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		 	// search is concatenated into the SQL, so it must be a bare numeric id such as the
		 	// entries of spserial.
		 	String test = "SELECT _id , Name, ADDRESS ,EMAIL,  PHONE , REMARK , REMARK_Date, GROUP_, DAY_ , MONTH_  FROM receivetable " 
		 		+ "  where _id = " + search;
			
			Cursor minmaxdate = sampleDB.rawQuery(test, null);
			if (minmaxdate != null) {
				minmaxdate.moveToFirst();
				int count2 = minmaxdate.getCount();
				if (count2 > 0) {
					
	Integer COL_ID = Integer.valueOf(minmaxdate.getInt(0));								
	String COL_NAME = minmaxdate.getString(1).toString();
	String COL_ADDRESS = minmaxdate.getString(2).toString();
	String COL_EMAIL = minmaxdate.getString(3).toString();
	String COL_PHONE = minmaxdate.getString(4).toString();
	String COL_REMARK = minmaxdate.getString(5).toString();
	String COL_REMARKDATE = minmaxdate.getString(6);
	String COL_GROUP = minmaxdate.getString(7);
	String COL_DAY = minmaxdate.getString(8).toString();
	String COL_MONTH = minmaxdate.getString(9).toString();
	
	txtnameauto.setText(COL_NAME.toString());
	txtaddressauto.setText(COL_ADDRESS.toString());
	txtemail.setText(COL_EMAIL.toString());
	txtphone.setText(COL_PHONE.toString());
	txtremark.setText(COL_REMARK.toString());
	txttax.setText(COL_DAY.toString());
	txttax2.setText(COL_MONTH.toString());
	txtdate.setText(COL_REMARKDATE);
	// indexOf gives -1 for a group not in groupparray, and Math.max turns that into 0, the
	// placeholder. With [Select Group, TOOLS, PAINT], a stored PAINT selects 2 and a stored "-"
	// selects 0.
	spgroup.setSelection(Math.max(0, groupparray.indexOf(COL_GROUP)));
	
				} 
				minmaxdate.close();

			}

		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}

	}
	
	
	
	/**
	 * Looks up the stock item by its ADDRESS value, the one the address autocomplete offers, and
	 * fills name, email, remark, txttax and date from the first match. This method does not touch
	 * the quantity field or txttax2.
	 */
	public void getdetailsasperitemname(String search) {

		try {

			if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		 	String test = "SELECT _id , Name, ADDRESS ,EMAIL,  PHONE , REMARK , REMARK_Date, GROUP_, DAY_  FROM itemtable " 
		 		+"   where ADDRESS = ?";
			
			Cursor minmaxdate = sampleDB.rawQuery(test, new String[] { search });
		     minmaxdate.moveToFirst();	
			
		    if (minmaxdate != null && minmaxdate.getCount() > 0) {
				
	String COL_NAME = minmaxdate.getString(1).toString();
	String COL_ADDRESS = minmaxdate.getString(2);
	String COL_EMAIL = minmaxdate.getString(3).toString();
	String COL_PHONE = minmaxdate.getString(4);
	String COL_REMARK = minmaxdate.getString(5).toString();
	String COL_REMARKDATE = minmaxdate.getString(6).toString();
	String COL_GROUP = minmaxdate.getString(7);
	String COL_DAY = minmaxdate.getString(8).toString();
	
	txtnameauto.setText(COL_NAME.toString());
	txtemail.setText(COL_EMAIL.toString());
	txtremark.setText(COL_REMARK.toString());
	txttax.setText(COL_DAY.toString());
	txtdate.setText(COL_REMARKDATE.toString());
	
				} 
			minmaxdate.close();

		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}

	}
	
	
	/**
	 * Finds the item by exact Name within one group; a name stored only under another group counts
	 * as missing and shows the notice. SQLite's default = comparison is case-sensitive and this
	 * screen saves names upper-cased, so a lower-case code does not match. The quantity field is
	 * left for the user.
	 */
	public void getdetailsasperitemcode(String colname , String group) {

		try {

			if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		 	String test = "SELECT _id , Name, ADDRESS ,EMAIL,  PHONE , REMARK , REMARK_Date, GROUP_, DAY_  FROM itemtable " 
		 		+"   where Name = ?" + "  and GROUP_ = ?";
			
			Cursor minmaxdate = sampleDB.rawQuery(test, new String[] { colname, group });
			if (minmaxdate != null) {
				minmaxdate.moveToFirst();
				int count2 = minmaxdate.getCount();
				if (count2 > 0) {
					
	Integer COL_ID = Integer.valueOf(minmaxdate.getInt(0));								
	String COL_NAME = minmaxdate.getString(1);
	String COL_ADDRESS = minmaxdate.getString(2).toString();
	String COL_EMAIL = minmaxdate.getString(3).toString();
	String COL_PHONE = minmaxdate.getString(4);
	String COL_REMARK = minmaxdate.getString(5).toString();
	String COL_REMARKDATE = minmaxdate.getString(6).toString();
	String COL_DAY = minmaxdate.getString(8).toString();
	
	txtaddressauto.setText(COL_ADDRESS.toString());
	txtemail.setText(COL_EMAIL.toString());
	txtremark.setText(COL_REMARK.toString());
	txttax.setText(COL_DAY.toString());
	txtdate.setText(COL_REMARKDATE.toString());
				
				} else {
					
					Toast.makeText(getApplicationContext(), "No Item exist for this group" , Toast.LENGTH_LONG).show();
					 txtinfo.setText("No Item exist for this group");

				}
				minmaxdate.close();

			}

		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}

	}
	
	
/**
 * Shows in a toast, and writes into the address field, the ADDRESS of the first item with the
 * given Name, regardless of group.
 */
public void getNamesasperitemcode(String colname ) {

		try {

			if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		 	String test = "SELECT ADDRESS  FROM itemtable " 
		 		+"   where Name = ?" ;
			
		 
			Cursor minmaxdate = sampleDB.rawQuery(test, new String[] { colname });
			if (minmaxdate != null) {
				minmaxdate.moveToFirst();
				int count2 = minmaxdate.getCount();
				if (count2 > 0) {
					
	String ADDRESs = minmaxdate.getString(minmaxdate.getColumnIndex("ADDRESS"));								
	Toast.makeText(getApplicationContext(), ADDRESs, Toast.LENGTH_LONG).show();
	txtaddressauto.setText(ADDRESs);
				
				} else {
					
					Toast.makeText(getApplicationContext(), "No Item exist for this group" , Toast.LENGTH_LONG).show();
					 txtinfo.setText("No Item");

				}

			}

		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}

	}




/**
 * True when any itemtable row has exactly this Name. A SQLiteException is swallowed and reported
 * as false, which adddata then treats as a new item.
 */
public boolean checkexist(String  colname) {
	boolean  dataexist = false;
	try {

		if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
	 	String test = "SELECT  Name  FROM itemtable "
	 		+"   where Name = ?";
		
		Cursor minmaxdate = sampleDB.rawQuery(test, new String[] { colname });
		if (minmaxdate != null) {
			minmaxdate.moveToFirst();
			int count2 = minmaxdate.getCount();
			if (count2 > 0) {
				dataexist = true;
		  } else {
				
			
			  }
			minmaxdate.close();
		}

	} catch (SQLiteException se) {
		
	}
	
	return dataexist;

}


	/**
	 * Chooses between adding to an existing stock row and creating one. Values are upper-cased,
	 * the name loses leading spaces, and empty fields get "-" or "0" before the name is checked.
	 */
	public void adddata() {

			try {

				if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);

				if ( txtnameauto.getText().toString() != null) {
				
				  String x = txtdate.getText().toString();
				  
				  // This is the next receivetable id; adddatainstockentry replaces it with the
				  // next itemtable id before inserting.
				  COL_ID = getlastid() ; 
				  COL_NAME = txtnameauto.getText().toString().toUpperCase(); 
				  COL_ADDRESS = txtaddressauto.getText().toString().toUpperCase();
				  COL_EMAIL = txtemail.getText().toString().toUpperCase(); 
				  COL_PHONE = txtphone.getText().toString().toUpperCase();
				  COL_REMARK = txtremark.getText().toString().toUpperCase();
				  
					 final Calendar c = Calendar.getInstance();
				     SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy");
				     String currentDateandTime = sdf1.format(c.getTime());
				     
				     
				     if ( txtdate.getText().toString() != null) {
				    	 COL_REMARKDATE = txtdate.getText().toString();
				     } else {
				    	 COL_REMARKDATE = currentDateandTime;
				     }
				     
				  
				   COL_GROUP = spgroup.getSelectedItem().toString();

				 
				  if ( COL_NAME.equalsIgnoreCase("")) {COL_NAME = "-";} 
				  if ( COL_ADDRESS.equalsIgnoreCase("")) {COL_ADDRESS = "-";}
				  if ( COL_EMAIL.equalsIgnoreCase("")) {COL_EMAIL = "0";}
				  if ( COL_PHONE.equalsIgnoreCase("")) {COL_PHONE = "0";}
				  // These two checks test values left from an earlier call; the tax fields are
				  // read just below and replace them.
				  if ( COL_DAY.equalsIgnoreCase("")) {COL_DAY = "0";}
				  if ( COL_MONTH.equalsIgnoreCase("")) {COL_MONTH = "0";}
				  if ( COL_GROUP.equalsIgnoreCase("")) {COL_GROUP = "-";}
				  if ( COL_GROUP.equalsIgnoreCase("Select Group")) {COL_GROUP = "-";}
				  if ( COL_REMARK.equalsIgnoreCase("")) {COL_REMARK = "-";}
				
				  COL_DAY = txttax.getText().toString();
				  if ( COL_DAY.equalsIgnoreCase("")) {COL_DAY = "0";} 
				  COL_MONTH = txttax2.getText().toString();
				  if ( COL_MONTH.equalsIgnoreCase("")) {COL_MONTH = "0";}
				
				 
				  // Strips leading whitespace only: "  AB12" becomes "AB12", while trailing spaces
				  // stay part of the name.
				  COL_NAME = COL_NAME.replaceAll("^\\s+", ""); 
				  
				  
				  // For an existing item the quantity is added in SQL. SQLite converts the text
				  // parameter to a number for +, so a stock of 10 and an entry of "5" give 15;
				  // text that is not a number counts as 0.
				  if (checkexist(COL_NAME) == true ) {
					  
					  // item already in stock: add the received quantity
					  String test = "update itemtable set PHONE = PHONE + ?"   
					   		 + "  where Name = ?";
					   
					   sampleDB.execSQL(test, new Object[] { COL_PHONE, COL_NAME });
					   
					   Toast.makeText(getApplicationContext(), "Quantity Updated", Toast.LENGTH_LONG).show();
					  
				  } 
				  
				  else {
					  
					  // COL_MONTH has just been set from txttax2, and adddatainstockentry reuses
					  // that shared value without rereading the field.
					  adddatainstockentry();
				  }

				}
			} catch (SQLiteException se) {

				// A SQLiteException only shows "Not Saved"; the save button still goes on to
				// adddatainreceivetable.
				TextView txtwelcome = (TextView) findViewById(R.id.txtinfo);
				txtwelcome.setText("Not Saved");

			}

	}
	
/**
 * Inserts a new itemtable row from the form, numbered MAX(_id) + 1, unless getduplicate finds a
 * row with the same name and quantity. Afterwards it refreshes the title count and the receipt-id
 * spinner.
 */
public void adddatainstockentry() {

		try {

		if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		
		if (txtnameauto.getText().toString() != null) {
			
			  List<String> departArrList = new ArrayList<String>();
			   departArrList.clear();
			  String x = txtdate.getText().toString();
			  
			  COL_ID = getlastidofstockentry() ; 
			  COL_NAME = txtnameauto.getText().toString().toUpperCase(); 
			  COL_ADDRESS = txtaddressauto.getText().toString().toUpperCase();
			  COL_EMAIL = txtemail.getText().toString().toUpperCase(); 
			  COL_PHONE = txtphone.getText().toString().toUpperCase();
			  COL_REMARK = txtremark.getText().toString().toUpperCase();
				 final Calendar c = Calendar.getInstance();
			     SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy");
			     String currentDateandTime = sdf1.format(c.getTime());
			     
			     if ( txtdate.getText().toString() != null) {
			    	 COL_REMARKDATE = txtdate.getText().toString();
			     } else {
			    	 COL_REMARKDATE = currentDateandTime;
			     }
			     
			  
			   COL_GROUP = spgroup.getSelectedItem().toString();

			 
			  if ( COL_NAME.equalsIgnoreCase("")) {COL_NAME = "-";} 
			  if ( COL_ADDRESS.equalsIgnoreCase("")) {COL_ADDRESS = "-";}
			  if ( COL_EMAIL.equalsIgnoreCase("")) {COL_EMAIL = "0";}
			  if ( COL_PHONE.equalsIgnoreCase("")) {COL_PHONE = "0";}
			  if ( COL_DAY.equalsIgnoreCase("")) {COL_DAY = "0";}
			  if ( COL_MONTH.equalsIgnoreCase("")) {COL_MONTH = "0";}
			  if ( COL_GROUP.equalsIgnoreCase("")) {COL_GROUP = "-";}
			  if ( COL_REMARK.equalsIgnoreCase("")) {COL_REMARK = "-";}
			
			  // DAY_ is reread from the form; MONTH_ keeps the COL_MONTH value the caller set.
			  COL_DAY = txttax.getText().toString();
			  if ( COL_DAY.equalsIgnoreCase("")) {COL_DAY = "0";} 
			
			 
			  COL_NAME = COL_NAME.replaceAll("^\\s+", ""); 

			   // The positional INSERT fills itemtable's columns in exactly this order: _id, Name,
			   // ADDRESS, EMAIL, PHONE, REMARK, REMARK_Date, DAY_, MONTH_, GROUP_. The table's
			   // column order must match it.
			   Object[] test = new Object[] { COL_ID, COL_NAME, COL_ADDRESS.toUpperCase(), COL_EMAIL, COL_PHONE, COL_REMARK, COL_REMARKDATE, COL_DAY, COL_MONTH, COL_GROUP };
			   
			   // A row with the same name and quantity suppresses the insert without any message.
			   if (getduplicate(COL_NAME,COL_PHONE) == false ) {
			   String insertQuery="INSERT INTO itemtable Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);" ;
			  	   sampleDB.execSQL(insertQuery, test);

		 	  Toast.makeText(getApplicationContext(), "Data Saved" , Toast.LENGTH_LONG).show();
		   }

			}
		        // Runs whether or not the insert happened, as long as no SQLiteException was
		        // thrown.
		        getcount();
			    getiddata();
		} catch (SQLiteException se) {

			 TextView txtwelcome = (TextView) findViewById(R.id.txtinfo);
			 txtwelcome.setText("Not Saved");

		}

		}
	
/**
 * Appends a receipt row numbered with getlastid, normalising the form as adddata does; MONTH_
 * again comes from the shared COL_MONTH. There is no duplicate check, so each save creates a new
 * receipt.
 */
public void adddatainreceivetable() {

	try {

	if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
	
	if (txtnameauto.getText().toString() != null) {
		
		  List<String> departArrList = new ArrayList<String>();
		   departArrList.clear();
		  String x = txtdate.getText().toString();
		  
		  COL_ID = getlastid() ; 
		  COL_NAME = txtnameauto.getText().toString().toUpperCase(); 
		  COL_ADDRESS = txtaddressauto.getText().toString().toUpperCase();
		  COL_EMAIL = txtemail.getText().toString().toUpperCase(); 
		  COL_PHONE = txtphone.getText().toString().toUpperCase();
		  COL_REMARK = txtremark.getText().toString().toUpperCase();
			 final Calendar c = Calendar.getInstance();
		     SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy");
		     String currentDateandTime = sdf1.format(c.getTime());
		     
		     if ( txtdate.getText().toString() != null) {
		    	 COL_REMARKDATE = txtdate.getText().toString();
		     } else {
		    	 COL_REMARKDATE = currentDateandTime;
		     }
		     
		  
		   COL_GROUP = spgroup.getSelectedItem().toString();

		 
		  if ( COL_NAME.equalsIgnoreCase("")) {COL_NAME = "-";} 
		  if ( COL_ADDRESS.equalsIgnoreCase("")) {COL_ADDRESS = "-";}
		  if ( COL_EMAIL.equalsIgnoreCase("")) {COL_EMAIL = "0";}
		  if ( COL_PHONE.equalsIgnoreCase("")) {COL_PHONE = "0";}
		  if ( COL_DAY.equalsIgnoreCase("")) {COL_DAY = "0";}
		  if ( COL_MONTH.equalsIgnoreCase("")) {COL_MONTH = "0";}
		  if ( COL_GROUP.equalsIgnoreCase("")) {COL_GROUP = "-";}
		  if ( COL_REMARK.equalsIgnoreCase("")) {COL_REMARK = "-";}
		
		  COL_DAY = txttax.getText().toString();
		  if ( COL_DAY.equalsIgnoreCase("")) {COL_DAY = "0";} 
		
		 
		  COL_NAME = COL_NAME.replaceAll("^\\s+", ""); 

		   // Same positional column order as the stock insert; getdetailsaspercursor reads the row
		   // back by column name.
		   Object[] test = new Object[] { COL_ID, COL_NAME, COL_ADDRESS.toUpperCase(), COL_EMAIL, COL_PHONE, COL_REMARK, COL_REMARKDATE, COL_DAY, COL_MONTH, COL_GROUP };
		   String insertQuery="INSERT INTO receivetable Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);" ;
		  	   sampleDB.execSQL(insertQuery, test);
	
	  Toast.makeText(getApplicationContext(), "Data Saved in receive", Toast.LENGTH_LONG).show();
	  // Rebuilds spserial so the new receipt id can be selected at once.
	  getiddata();
    
	}
} catch (SQLiteException se) {

	// Unlike the other save methods, this one also shows the exception text.
	Toast.makeText(getApplicationContext(), se.toString() , Toast.LENGTH_LONG).show();
 TextView txtwelcome = (TextView) findViewById(R.id.txtinfo);
 txtwelcome.setText("Not Saved");

}

}

	
/**
 * Writes the form to the receivetable row whose _id equals search, and moves the stock from the
 * receipt's old item and quantity to the new ones. search goes straight into the SQL, so it must be
 * a bare id. Unlike adddata, empty fields are stored as typed and are not replaced by "-" or "0".
 */
public void updatedata(String search) {

		try {

		if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		
		 List<String> departArrList = new ArrayList<String>();
		  departArrList.clear();
		  
		  COL_ID = getlastid() ; 
		  COL_NAME = txtnameauto.getText().toString().toUpperCase(); 
		  COL_ADDRESS = txtaddressauto.getText().toString().toUpperCase();
		  COL_EMAIL = txtemail.getText().toString().toUpperCase(); 
		  COL_PHONE = txtphone.getText().toString().toUpperCase();
		  COL_REMARK = txtremark.getText().toString().toUpperCase();
		  COL_REMARKDATE = txtdate.getText().toString(); 
		COL_DAY = txttax.getText().toString();
		COL_MONTH = txttax2.getText().toString();
		COL_GROUP = spgroup.getSelectedItem().toString();
		
		  if (COL_NAME != null  ) {
		  // The old name and quantity are read before the row is overwritten and taken out of
		  // stock, then the new quantity is added to the new name. A receipt of 5 AB12 edited to 7
		  // CD34 lowers AB12 by 5 and raises CD34 by 7; edited to 7 AB12, the net change is +2.
		  Cursor old = sampleDB.rawQuery("SELECT Name, PHONE FROM receivetable where _id = ?", new String[] { search });
		  if (old.moveToFirst()) { updateitemquantityasperdata(old.getString(0), old.getString(1)); }
		  old.close();
		  String test = "update receivetable set Name = ?," 
		   + " ADDRESS = ?," + " EMAIL = ?," + " PHONE = ?," + " REMARK = ?,"
		   + " REMARK_Date = ?" + " , GROUP_ = ?" + " , DAY_ = ?" + " ," 
		    + "MONTH_ = ?" + " where _id = " +  search; 
		  
		   sampleDB.execSQL(test, new Object[] { COL_NAME, COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK,
				   COL_REMARKDATE, COL_GROUP, COL_DAY, COL_MONTH });
		   sampleDB.execSQL("update itemtable set PHONE = PHONE + ? where Name = ?", new Object[] { COL_PHONE, COL_NAME });
	
	  Toast.makeText(getApplicationContext(), "Data Updated", Toast.LENGTH_LONG).show();
	  
	}
		        // Refreshes the title and the id spinner after a successful update.
		        getcount();
			    getiddata();
		} catch (SQLiteException se) {

			 TextView txtwelcome = (TextView) findViewById(R.id.txtinfo);
			 txtwelcome.setText("Not Updated");

		}

		}
	
public void deletedata(String search) {
		
		try {
		
		// The id is read from spserial directly as well as passed in as search; both come from the
		// same selection. The placeholder at index 0 blocks the delete.
		String ids = String.valueOf(spserial.getSelectedItem()) ;

		
		if (  ids != "Select ID") {
		
		
		  if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
			
			  // Only the receivetable row is removed here; the stock total is adjusted afterwards
			  // from the receipt, loaded into the form before the delete.
			  String test = "delete from receivetable where _id = " + search ;   
		   
		   // Must run before the execSQL below: once the row is gone, this lookup finds nothing
		   // and the form keeps its old text.
		   getdetailsaspercursor( ids );
		   sampleDB.execSQL(test);

	  Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
	  
	       // clearx must stay after the subtraction; otherwise it would use an empty quantity,
	       // which SQLite treats as 0.
	       // take the deleted quantity back out of stock
	       updateitemquantityasperdata(txtnameauto.getText().toString() ,  txtphone.getText().toString() );
		       
	  
	  // Rebuilds the id list so the deleted id no longer appears in the spinner.
	  getiddata();
	  clearx();

}
}
 catch (SQLiteException se) {

}

}
  
  /**
   * Subtracts value from the quantity of every itemtable row with this name; with no matching row,
   * stock is unchanged. Stock 15 minus "5" gives 10. sampleDB is used without opening, so callers
   * must have opened it.
   */
  public void updateitemquantityasperdata(String name , String value) {
		 
		try {
		 String test = "update itemtable set PHONE = PHONE - ?"   
		  		 + " where Name = ?";
		  
		  sampleDB.execSQL(test, new Object[] { value, name });
		  
		 } 
		catch (SQLiteException se) {
			
			 Toast.makeText(getApplicationContext(), se.getMessage().toString() , Toast.LENGTH_LONG).show();
		
		}
}
	

/**
 * Rebuilds the receipt-id spinner from receivetable and re-attaches its selection listener.
 */
public void getiddata() {

	results.clear();
	
	 spserial = (Spinner) findViewById(R.id.spserial);
     
     results.clear();

     // Add a default selection
     results.add("Select ID");
	
		try {
			
		  String selectQuery = "SELECT _id FROM receivetable" 	;
					  
		  // Uses sampleDB without opening it; in onCreate, getcount has opened it before this
		  // call.
		  Cursor c = sampleDB.rawQuery(selectQuery, null);

		  if (c != null && c.moveToFirst()) {
			    do {
			        String ids = c.getString(c.getColumnIndex("_id"));
			        results.add(ids); // Add first column data to the spinner data list
			    } while (c.moveToNext());
			}
		  if (c != null) c.close();
                     
		   ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(itemreceive.this,
								android.R.layout.simple_list_item_1, results);
						spserial.setAdapter(spinnerAdapter);
		
		} catch (SQLiteException se) {
			
			TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
			txtinfo.setText(se.getMessage());

		}
		
						// A new listener replaces the previous one on each rebuild. Selecting a
						// real id loads that receipt into the form. The placeholder, which is also
						// selected when the new adapter is first shown, loads nothing.
						spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							
							@Override
							public void onItemSelected(AdapterView<?> arg0, View arg1,
									int position, long arg3) {

		 				String search =	String.valueOf(spserial.getSelectedItem());
		 				if (  search != "Select ID" ) {
	 				 getdetailsaspercursor( search );
	 				
		 				}
								
							}

							@Override
							public void onNothingSelected(AdapterView<?> arg0) {
								
							}
						});

	}

	
/**
 * Rebuilds groupparray from groupitemtable with the placeholder first, and makes it the group
 * spinner's list.
 */
public void getgroup() {

	groupparray.clear();
	
	 spgroup = (Spinner) findViewById(R.id.spid);

     // Add a default selection
     groupparray.add("Select Group");
	
		try {
			
			 String selectQuery = "SELECT Name FROM groupitemtable" 	;
					  
			  Cursor c = sampleDB.rawQuery(selectQuery, null);
	
			  if (c != null && c.moveToFirst()) {
				    do {
				        String spingroupgetdata = c.getString(c.getColumnIndex("Name"));
				        groupparray.add(spingroupgetdata); // Add first column data to the spinner data list
				    } while (c.moveToNext());
				}
			  if (c != null) c.close();
			
			   ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(itemreceive.this,
									android.R.layout.simple_list_item_1, groupparray);
							// Replaces the resource-based adapter set in onCreate;
							// getdetailsaspercursor's indexOf relies on this list being the one
							// shown.
							spgroup.setAdapter(spinnerAdapter);
			   
			
			} catch (SQLiteException se) {
				
				TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
				txtinfo.setText(se.getMessage());
	
			}
			

		}
	

	 /**
	  * True only when a row matches both Name and PHONE. With no match, moveToFirst fails and
	  * getString throws, which the catch turns into false. With AB12 stocked at 10, AB12 with 10
	  * is a duplicate and AB12 with 5 is not.
	  */
	 public Boolean getduplicate(String search , String phno) {

       	  String test = "SELECT Name, PHONE FROM itemtable  where Name = ?"
       			 + " and PHONE = ?";  
       	  Cursor countc = sampleDB.rawQuery(test, new String[] { search, phno });
       	  Boolean duplicate = false ;
       	  if (countc != null){
       	  countc.moveToFirst();

       	  try {
       		  String c1 = countc.getString(countc.getColumnIndex("Name"));
       		  
       	
       		  if ( c1.equalsIgnoreCase(search)) { duplicate = true;}
       		
       	  }  catch (Exception e) {}
       	  countc.close();
       	  }
       	
       	  return duplicate;
       	}

	 
	 
	 /**
	  * Day of month as two digits, such as "07", taken from the device clock and default time
	  * zone.
	  */
	 public String gettodayday() {
			 
				
		 	 final Calendar c = Calendar.getInstance();
	         SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	         SimpleDateFormat sdf2 = new SimpleDateFormat("dd");
	         String currentDateday = sdf2.format(c.getTime());
	         return currentDateday.toString() ;
	 
	 }

/**
 * Month as its abbreviation in the default locale, such as "Mar" in English.
 */
public String gettodaymonth() {
	 
	
 	 final Calendar c = Calendar.getInstance();
     SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
     SimpleDateFormat sdf2 = new SimpleDateFormat("MMM");
     String currentDateday = sdf2.format(c.getTime());
     return currentDateday.toString() ;
 
}



/**
 * Yes opens a store search for the scanner package; if no app can open that link, the
 * ActivityNotFoundException is ignored and nothing happens. No just lets the dialog close.
 */
private static AlertDialog showDialog(final Activity act, CharSequence title, CharSequence message, CharSequence buttonYes, CharSequence buttonNo) {
    AlertDialog.Builder downloadDialog = new AlertDialog.Builder(act);
    downloadDialog.setTitle(title);
    downloadDialog.setMessage(message);
    downloadDialog.setPositiveButton(buttonYes, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialogInterface, int i) {
            Uri uri = Uri.parse("market://search?q=pname:" + "com.google.zxing.client.android");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                act.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {

            }
        }
    });
    downloadDialog.setNegativeButton(buttonNo, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialogInterface, int i) {
        }
    });
    return downloadDialog.show();
}


	/**
	 * Returns the ADDRESS of the first item with exactly this Name, or "" when none matches.
	 */
	public String getitemaspercode(String search) {
		
		if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		String test = "SELECT ADDRESS FROM itemtable"
			 		+ " where Name = ?";
			
			Cursor itemaddress = sampleDB.rawQuery(test, new String[] { search });
			if (itemaddress != null) {
				itemaddress.moveToFirst();
			int count2 = itemaddress.getCount();
				if (count2 > 0) {
					
				  return	itemaddress.getString(0);
				} else{
				
				return "";
			}
			
			}
		return "";
	
	}



/**
 * Fills the name autocomplete with every distinct itemtable Name in ascending order; threshold 1
 * shows suggestions after one typed character. It opens its own handle and closes it at the end of
 * the try, so later methods must reopen sampleDB.
 */
public void  codeasperhint() {
	
	  List<String> hint = new ArrayList<String>();
	  	  hint.clear();
	  
	  sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
	  try {
			
		  String selectQuery = "SELECT distinct(Name) FROM itemtable  order by Name asc"  	;
				  
		  Cursor c = sampleDB.rawQuery(selectQuery , null);
		    if (c != null  && c.moveToFirst()) {
		      do {
		        String code = c.getString(c.getColumnIndex("Name"));
		        hint.add(code); // Add first column data to the hint list
		    } while (c.moveToNext());
		}
		    if (c != null) c.close();
		    
		    ArrayAdapter<String> autocomp = new ArrayAdapter<String>(itemreceive.this,android.R.layout.simple_list_item_1, hint);
	    txtnameauto = (AutoCompleteTextView) findViewById(R.id.txtnameauto);
	    txtnameauto.setThreshold(1);
	    txtnameauto.setAdapter(autocomp);
	    txtnameauto.setTextColor(Color.RED);
	    sampleDB.close();
	  } 
	  
	  catch (SQLiteException se) {
			
			TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
			txtinfo.setText(se.getMessage());
	}
	  


// Attached even when the query failed. On a pick it clears the dependent fields and, if a group is
// chosen, loads the item from that group; without a group the name is emptied instead.
txtnameauto.setOnItemClickListener(new OnItemClickListener() {

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int arg2,
			long arg3) {
		
		clearx();
		
		String search = txtnameauto.getText().toString();
		String groupname = spgroup.getSelectedItem().toString();
		
		if (groupname.equalsIgnoreCase("Select Group")) {
			
			
			 Toast.makeText(getApplicationContext(), "Please Select Group" , Toast.LENGTH_LONG).show();
		txtnameauto.setText(null);	;
		} else {
		
		getdetailsasperitemcode( search , groupname );
		
		
	}
   }
});

}



/**
 * Same as codeasperhint but for distinct ADDRESS values, again closing sampleDB afterwards;
 * picking one loads the item through getdetailsasperitemname.
 */
public void  nameasperhint() {
	
	  List<String> hint = new ArrayList<String>();
	  	  hint.clear();
	  
	  sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
	  try {
			
		  String selectQuery = "SELECT distinct(ADDRESS) FROM itemtable  order by ADDRESS asc"  	;
				  
		  Cursor c = sampleDB.rawQuery(selectQuery , null);
		    if (c != null  && c.moveToFirst()) {
		      do {
		        String code = c.getString(c.getColumnIndex("ADDRESS"));
		        hint.add(code); // Add first column data to the hint list
		    } while (c.moveToNext());
		}
		    if (c != null) c.close();
		    
		    ArrayAdapter<String> autocomp = new ArrayAdapter<String>(itemreceive.this,android.R.layout.simple_list_item_1, hint);
	   txtaddressauto = (AutoCompleteTextView) findViewById(R.id.txtaddressauto);
	   txtaddressauto.setThreshold(1);
	   txtaddressauto.setAdapter(autocomp);
	    txtaddressauto.setTextColor(Color.RED);
	    sampleDB.close();
	  } 
	  
	  catch (SQLiteException se) {
			
			TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
			txtinfo.setText(se.getMessage());
	}
	  


txtaddressauto.setOnItemClickListener(new OnItemClickListener() {

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int arg2,
			long arg3) {
		clearx();
		
		String search = txtaddressauto.getText().toString();
		if (search.equalsIgnoreCase("Select Group")) {
			
			
			 Toast.makeText(getApplicationContext(), "Please Select Group" , Toast.LENGTH_LONG).show();
		txtaddressauto.setText(null);	;
		} else {
	getdetailsasperitemname(search);}
		
	}
});

}

/**
 * Clears quantity, email, txttax, date and remark but keeps name and address, so the lookup that
 * follows a pick can use them and refill the rest; txttax2 is left as it is.
 */
public void clearx() {
	
	 txtphone.setText(null);
	 txtemail.setText(null);
	 txttax.setText(null);
	 txtdate.setText(null);
	 txtremark.setText(null);
	
}


	// date functionality
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		// called when a date is set in the dialog
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {

			String year1 = String.valueOf(selectedYear);
			// DatePicker months are zero-based, hence the +1.
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);

			TextView tvDt = (TextView) findViewById(R.id.txtdate);
			// Writes M/D/YYYY, which Date.parse reads month first, then rewrites the text as
			// dd-MMM-yyyy: month index 2 and day 7 give "3/7/" plus the year, then "07-Mar-" plus
			// the year.
			tvDt.setText(month1 + "/" + day1 + "/" + year1);
			
			String text = tvDt.getText().toString();
			
			SimpleDateFormat format1 = new SimpleDateFormat("dd-MMM-yyyy");
			long millisecond = Date.parse(text);
			tvDt.setText(format1.format(millisecond));

		}
	};




/**
 * Asks an installed scanner app for a product barcode; if none handles ACTION_SCAN, offers to find
 * one in the store.
 */
public void scanBar(View v) {
    try {
        Intent intent = new Intent(ACTION_SCAN);
        intent.putExtra("SCAN_MODE", "PRODUCT_MODE");
        startActivityForResult(intent, 0);
    } catch (ActivityNotFoundException anfe) {
        showDialog(itemreceive.this, "No Scanner Found", "Download a scanner code activity?", "Yes", "No").show();
    }
}

/**
 * Same as scanBar, but asks for QR codes.
 */
public void scanQR(View v) {
    try {
        Intent intent = new Intent(ACTION_SCAN);
        intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        startActivityForResult(intent, 0);
    } catch (ActivityNotFoundException anfe) {
        showDialog(itemreceive.this, "No Scanner Found", "Download a scanner code activity?", "Yes", "No").show();
    }
}


@Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1: if granted, starts the QR scanner; if denied, shows a message and closes
        // the activity.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, initialize the QR code scanner.
                initQRCodeScanner();
            } else {
                // Permission denied, show a message to the user.
                Toast.makeText(this, "Camera permission is required", Toast.LENGTH_LONG).show();
                finish(); // Close the activity.
            }
        }
    }


@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // parseActivityResult returns null for results it does not recognise as a scan, and those go
    // to super; null contents means the scan was cancelled.
    IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
    if (result != null) {
        if (result.getContents() == null) {
           
            Toast.makeText(this, "Scan cancelled", Toast.LENGTH_LONG).show();
        } else {
            // Handle successful scan
            txtnameauto.setText(result.getContents());
            // The scanned text is treated as an item Name and looked up in the selected group;
            // with the placeholder selected, the group is "Select Group" and the lookup reports no
            // item.
            Spinner spgroup = (Spinner) findViewById(R.id.spid);
    		getdetailsasperitemcode( (String)txtnameauto.getText().toString() , spgroup.getSelectedItem().toString() );
    		
        }
    } else {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

/**
 * Starts an embedded scan limited to QR codes, with the screen orientation locked.
 */
private void initQRCodeScanner() {
    IntentIntegrator integrator = new IntentIntegrator(this);
    integrator.setDesiredBarcodeFormats("QR_CODE"); //qr code
    integrator.setOrientationLocked(true);
    integrator.setPrompt("Scan a QR code");
    integrator.initiateScan();
}

/**
 * Same as initQRCodeScanner, but accepting every format the library supports.
 */
private void initAllCodeScanner() {
    IntentIntegrator integrator = new IntentIntegrator(this);
    integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES); //qr,upc,ean code etc  .... all
    integrator.setOrientationLocked(true);
    integrator.setPrompt("Scan a QR code");
    integrator.initiateScan();
}


}
