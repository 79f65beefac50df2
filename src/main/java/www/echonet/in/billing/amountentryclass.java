/*
 * Records money received and spent in an SQLite table, and lets the user browse entries, delete
 * them and send an SMS receipt for them. onCreate binds the views, opens the database and creates
 * the table, then fills the spinners: serials through getiddata, groups through getgroup, and
 * members through getname once a group is picked. Saving goes through adddata, which copies the
 * form into the static COL_ fields, inserts a row under the next serial and may send an SMS.
 * Picking a serial shows that row through getdetailsaspercursor. The single handle sampleDB is
 * shared by every method, reopened on demand by several of them and closed in onDestroy.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class amountentryclass extends  Activity  {
	
	private static final String tableName = "accounttable";
	private static final String membertableName = "member";

	
	/**
	 * These static fields first hold column names used to build STRING_CREATE. adddata later
	 * overwrites them with the values of the row being saved. STRING_CREATE is computed once, when
	 * the class loads, so those later writes never change the table schema.
	 */
	public static Integer COL_ID = 0;
	public static String COL_GROUP = "Grp";
	public static String  COL_MEMBERID = "Name";
	public static String  COL_BY = "by_";
	public static String  COL_CHNO = "Ch_No";
	public static String  COL_REMARKDATE = "Remark_Date";
	public static String  COL_AMOUNT = "Amount";
	public static String  COL_REMARK = "Remark";
	
	private final String dbName = zcommon.Maindatabase;

	
	/**
	 * Columns are listed in the order that the positional INSERT in adddata relies on: id, group,
	 * member, by, cheque number, date, amount, remark.
	 */
	private static final String STRING_CREATE = "CREATE TABLE IF NOT EXISTS "
			+ tableName
			+ " ( "
			+ "COL_ID INTEGER PRIMARY KEY , "
			+ COL_GROUP +" TEXT, "
			+ COL_MEMBERID + " TEXT, "
			+ COL_BY + " TEXT, "
			+ COL_CHNO + " TEXT, "
			+ COL_REMARKDATE + " DATE, "
			+ COL_AMOUNT + " TEXT, "
			+ COL_REMARK +" TEXT)";

	SQLiteDatabase sampleDB = null;
	SimpleCursorAdapter mAdapter;
	/**
	 * Each list backs one spinner (serials, members of the chosen group, groups), and each is
	 * refilled with a placeholder first entry that the handlers check for.
	 */
	ArrayList<String> results = new ArrayList<String>();
	ArrayList<String> arraydata = new ArrayList<String>();
	ArrayList<String> groupx = new ArrayList<String>();
	Button btndatex;
	CheckBox chk;
	Button btnsavedata;
	EditText txtamountedit;
	EditText txtchno;
	EditText txtremark;
	Spinner spid;
	Spinner spgroup;
	Spinner spserial;
	Spinner spby;
	TextView txtwelcome;
	TextView txtinfo;
	TextView txtdate;
	TextView textdetail;
	ProgressBar progressBar1;
	RadioButton radioreceive;
	RadioButton radioexpenditure;
	Dialog dialogyesno;
	Dialog dialog;
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() 
	{
		// Builds an M/d/yyyy string and then reformats it. The picker's month is zero based, so an
		// index of 2 is written as 3 before parsing.
		public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) 
		{
			String date_ = Integer.toString(mYear);
			String month_ = Integer.toString(mMonth + 1);
			String day_ = Integer.toString(mDay);
			
			TextView e = (TextView) findViewById(R.id.txtdate);
			e.setText(month_ + "/" + day_ + "/" + date_);
			String startDate = e.getText().toString();
			// Reformat the picked M/d/yyyy date as yyyy-MM-dd
			e.setText(new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(Date.parse(startDate))));
		}
	};
	
	int positionofcursor;
	Cursor mCursor;
	SQLiteDatabase mDb;
	/**
	 * Deletes the row whose serial equals m. It ensures the table exists first, so the delete
	 * cannot fail on a missing table. It then refreshes the title count and the serial spinner.
	 */
	public void deletedata(final String m) {
		try {
			if (sampleDB == null || !sampleDB.isOpen())
				sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			sampleDB.execSQL(STRING_CREATE);

		// "Serial" is the spinner's placeholder entry, not a real row, so nothing is deleted for
		// it.
		if (m.equals("Serial")) { txtinfo.setText("Not Deleted"); return; }
		String deleteQuery = "delete from "+tableName+" where COL_ID = ?";
		sampleDB.execSQL(deleteQuery, new Object[] { m });
		Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
		txtamountedit.setText(null);
		txtremark.setText(null);
		getcount();
		getiddata();
			} catch (SQLiteException e) {
				txtinfo.setText("Not Deleted");
			}
		}

/**
 * Returns the highest serial rather than a row count, so gaps left by deletions make it larger
 * than the number of rows. The save button compares it with the shared limit in zcommon.
 */
public Integer getdatacount() {
	
    Integer count = null;
	if (sampleDB == null || !sampleDB.isOpen())
		sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
	Cursor ccount = sampleDB.rawQuery("SELECT MAX(COL_ID) FROM "+tableName, null);
	if (ccount != null) {
		ccount.moveToFirst();
		count = ccount.getInt(0);
		ccount.close();
	}
	return count;
}
	
	/**
	 * Rebuilds the serial spinner from every COL_ID, with "Serial" first. It attaches a listener
	 * that shows the chosen row's details. Because the listener is set again on each call, only
	 * the most recent one stays active.
	 */
	public void getiddata() {

		spserial = (Spinner) findViewById(R.id.spserial);
		results.clear();
		results.add("Serial");
		try {
			Cursor c = sampleDB.rawQuery("SELECT COL_ID FROM " + tableName, null);
		
			if (c != null) {
				if ( c.moveToFirst()){
					do{
					String link = c.getString(c.getColumnIndex("COL_ID"));
					results.add(link);
				
					} while (c.moveToNext());
				}
				c.close();
			}
			ArrayAdapter eaAdapter = new ArrayAdapter<String>(amountentryclass.this,
					android.R.layout.simple_list_item_1, results);
			spserial.setAdapter(eaAdapter);

		} catch (SQLiteException e) {

			txtinfo.setText(e.getMessage());

		}
		spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				String m = String.valueOf(spserial.getSelectedItem());
				if (m != "Serial") {
					getdetailsaspercursor(m);

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	
	/**
	 * Fills the group spinner from grouptable, with "Group" first. Selecting a group clears the
	 * member spinner and refills it through getname, so groups drive which members can be chosen.
	 */
	public void getgroup() {

		groupx.clear();
		groupx.add("Group");
		try {
			Cursor c = sampleDB.rawQuery("SELECT Name FROM grouptable" , null);

			
			if (c != null) {
				if ( c.moveToFirst()){
					do{
					String link = c.getString(c.getColumnIndex("Name"));
					groupx.add(link);

					} while (c.moveToNext());
				}
				c.close();
			}
			ArrayAdapter eaAdapter = new ArrayAdapter<String>(amountentryclass.this,
					android.R.layout.simple_list_item_1, groupx);
			spgroup.setAdapter(eaAdapter);

		} catch (SQLiteException e) {

			txtinfo.setText(e.getMessage());
		}
		spgroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				String m = String.valueOf(spgroup.getSelectedItem());
				arraydata.clear();
				spid.setAdapter(null);
				getname(m);

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
	}
	
	/**
	 * Loads the member names of group n from the member table into spid, after the "Head"
	 * placeholder. The query is parameterised, so the group text is never spliced into the SQL.
	 */
	public void getname(String n) {
		arraydata.clear();
		arraydata.add("Head");
		try {
			Cursor c = sampleDB.rawQuery(
					"SELECT Name FROM member where GROUP_ = ?", new String[] { String.valueOf(n) });

			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String link = c.getString(c.getColumnIndex("Name"));
						arraydata.add(link);
					} while (c.moveToNext());
				}
				c.close();
			}
			ArrayAdapter eaAdapter = new ArrayAdapter<String>(
					amountentryclass.this, android.R.layout.simple_list_item_1,
					arraydata);
			spid.setAdapter(eaAdapter);

		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());
		}
	}
	
	/**
	 * Reads the seven columns of the row with serial k and joins them into one labelled line in
	 * textdetail. The column indexes 0 to 6 follow the order of the SELECT list, not the table.
	 */
	public void getdetailsaspercursor(final String k) {
		try {
			if (sampleDB == null || !sampleDB.isOpen())
				sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			Cursor cc = sampleDB.rawQuery("SELECT COL_ID , Name, by_ , Ch_No,  Remark_Date ,  Amount,  Remark from "+ tableName + " where COL_ID = ?", new String[] { k });
			cc.moveToFirst();
			String result = "Serial "+ cc.getString(0)+ " Head " + cc.getString(1) + " By " + cc.getString(2)+ " Ch No " +cc.getString(3) + " Date " + cc.getString(4) + " Amount " +cc.getString(5)+ " Remark "+ cc.getString(6);
			textdetail.setText(result.toString());
			cc.close();
			
		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Shows the highest stored serial in the window title. It is called after every save and
	 * delete so the title follows the table.
	 */
	public void getcount() {

	if (sampleDB == null || !sampleDB.isOpen())
		sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
	Cursor c = sampleDB.rawQuery("SELECT MAX(COL_ID) FROM "+tableName, null);
	if (c != null) {
		c.moveToFirst();
		String h = Integer.valueOf(c.getInt(0)).toString();
		setTitle("Total Data   " + h);
		c.close();
	}
	
}
	
	/**
	 * Saves one entry from the form. The date falls back to today, and an empty cheque number is
	 * stored as "-". An expenditure amount is stored negated. The row is only inserted when both a
	 * group and a member other than the placeholders are selected.
	 */
	public void adddata() {

			try {
				if (sampleDB == null || !sampleDB.isOpen())
					sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
				sampleDB.execSQL(STRING_CREATE);

				ArrayList<String> def = new ArrayList<String>();
				if (spid.getSelectedItem().toString() != null) {
					Calendar cal = Calendar.getInstance();
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					String today = sdf.format(cal.getTime());
					if (txtdate.getText().toString() != "") {
						COL_REMARKDATE = txtdate.getText().toString();
					} else {COL_REMARKDATE = today ;}
					
					// The new serial is one past the current maximum, so serials keep rising and a
					// deleted serial is not reused while a larger one exists.
					COL_ID = getlastid();
					COL_GROUP = spgroup.getSelectedItem().toString();
					COL_MEMBERID = spid.getSelectedItem().toString();
					COL_BY = spby.getSelectedItem().toString();
					COL_CHNO = txtchno.getText().toString();
					if ( COL_CHNO.equalsIgnoreCase("")){COL_CHNO = "-";};
					if ( COL_CHNO.equalsIgnoreCase(null)){COL_CHNO = "-";};
					
					COL_AMOUNT =  txtamountedit.getText().toString().toUpperCase();
					COL_REMARK = txtremark.getText().toString().toUpperCase();
					// Expenditures are stored as negative amounts
					if ( radioexpenditure.isChecked()) {COL_AMOUNT = Double.valueOf(Double.valueOf(COL_AMOUNT) - Double.valueOf(COL_AMOUNT) * 2).toString(); };
					Object[] saval = new Object[] { COL_ID, COL_GROUP, COL_MEMBERID, COL_BY, COL_CHNO,
							COL_REMARKDATE, COL_AMOUNT, COL_REMARK };
					if (COL_GROUP != "Group" ) {
						if (COL_MEMBERID != "Head" ) {

					// The eight placeholders bind saval in the STRING_CREATE column order. Every
					// value is text except the integer serial.
					sampleDB.execSQL("INSERT INTO " + tableName + " Values (?, ?, ?, ?, ?, ?, ?, ?);", saval);
					Toast.makeText(getApplicationContext(), "Data Saved",
							Toast.LENGTH_LONG).show();
					txtinfo.setText("Saved");
					// The SMS is sent before the amount and remark fields are cleared, because
					// both message builders read the amount from txtamountedit. That text is the
					// raw entry, not the negated value.
					if (chk.isChecked()) {
						if ( radioexpenditure.isChecked())
						{
							sendreciptMessage(COL_MEMBERID);
						} else {
							sendSMSMessage(COL_MEMBERID);
						};
					}
					txtamountedit.setText(null);
					txtremark.setText(null);
						} else {Toast.makeText(getApplicationContext(), "Please Select Head", Toast.LENGTH_LONG).show();};
					} else {Toast.makeText(getApplicationContext(), "Please Select Head", Toast.LENGTH_LONG).show();};
				}
				// Runs after any outcome, including a refused save, so the title and serial list
				// always match the table.
				getcount();
				getiddata();
			} catch (SQLiteException e) {
				txtinfo.setText("Not Saved");
			} catch (NumberFormatException e) {
				txtinfo.setText("Not Saved");
			}
		}

	/**
	 * Returns the highest COL_ID plus one. For example, a maximum of 4 gives 5. It returns 1 when
	 * no cursor comes back.
	 */
	public Integer getlastid() {
		Integer count = null;
		if (sampleDB == null || !sampleDB.isOpen())
			sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		Cursor c = sampleDB.rawQuery("SELECT MAX(COL_ID) FROM "+tableName, null);
		if (c != null) {
			c.moveToFirst();
			count = Integer.valueOf(c.getInt(0)).intValue() + 1;
			c.close();
		} else {count = 1;}
		return count;
	}
	
	/**
	 * Rebuilds the serial spinner the same way getiddata does, with the same detail listener.
	 */
	public void getdataaspermember() {

		spserial = (Spinner) findViewById(R.id.spserial);
		results.clear();
		results.add("Serial");
		try {
			Cursor c = sampleDB.rawQuery("SELECT COL_ID FROM "+ tableName, null);
		
			if (c != null) {
				if ( c.moveToFirst()){
					do{
					String link = c.getString(c.getColumnIndex("COL_ID"));
					results.add(link);
				
					} while (c.moveToNext());
				}
			}
			ArrayAdapter eaAdapter = new ArrayAdapter<String>(amountentryclass.this,
					android.R.layout.simple_list_item_1, results);
			spserial.setAdapter(eaAdapter);

		} catch (SQLiteException e) {

			txtinfo.setText(e.getMessage());

		}
		spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				String m = String.valueOf(spserial.getSelectedItem());
				if (m != "Serial") {
					getdetailsaspercursor(m);

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	
	/**
	 * Same member lookup as getname, but it binds spid itself and uses "Member ID" as the
	 * placeholder entry.
	 */
	public void getmemberid(String n) {
		spid = (Spinner) findViewById(R.id.spid);
		arraydata.clear();
		arraydata.add("Member ID");
		try {
			Cursor c = sampleDB.rawQuery(
					"SELECT Name FROM member where GROUP_ = ?", new String[] { String.valueOf(n) });

			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String link = c.getString(c.getColumnIndex("Name"));
						arraydata.add(link);
					} while (c.moveToNext());
				}
			}
			ArrayAdapter eaAdapter = new ArrayAdapter<String>(
					amountentryclass.this, android.R.layout.simple_list_item_1,
					arraydata);
			spid.setAdapter(eaAdapter);

		} catch (SQLiteException e) {

			txtinfo.setText(e.getMessage());

		}
	}
	
	/**
	 * Returns today's day of the month as two digits. Only the second format applies.
	 */
	public String gettodayday(){
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		simpleDateFormat = new SimpleDateFormat("dd");
		return simpleDateFormat.format(calendar.getTime());
		};
		
		/**
		 * Returns today's month as a short name in the default locale.
		 */
		public String gettodaymonth(){
			Calendar calendar = Calendar.getInstance();
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
			simpleDateFormat = new SimpleDateFormat("MMM");
			return simpleDateFormat.format(calendar.getTime());
			};

	/**
	 * Texts a "received" receipt to the member named message1. The body is built from the current
	 * selections and fields, not from the stored row.
	 */
	protected void sendSMSMessage(String message1)
	{
		 String message = "Received with thanks from " + spid.getSelectedItem().toString() +" Amount "+ txtamountedit.getText().toString() +" By " + spby.getSelectedItem().toString() +" on " + txtdate.getText().toString();
	 	// Only the first matching PHONE is used, because the loop breaks after reading one row.
	 	// Errors during the lookup are swallowed, so a failure there leaves phone null.
	 	Cursor k = sampleDB.rawQuery("SELECT PHONE  FROM "+membertableName+" where Name = ?", new String[] { String.valueOf(message1) });
	 	// Stays null when the member has no phone stored, so the send below fails and is reported
	 	String phone = null;
	 	try {
	 	if (k != null) {
			if (k.moveToFirst()) {
				do {
					phone = k.getString(k.getColumnIndex("PHONE"));
					break;
				} while (k.moveToNext());
			}
	 	}
	 	} catch (Exception e ) { 

			};
		if (k != null) k.close();
		// Any exception thrown while sending, such as one caused by a null number, becomes a
		// toast. No delivery or sent intents are passed, so no further status is reported.
		try {
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage(phone , null, message, null, null);
		} catch (Exception e) {
			   Toast.makeText(getApplicationContext(),"SMS failed, Please try again.", Toast.LENGTH_LONG).show();	};
			}
	
	/**
	 * Mirror of sendSMSMessage for expenditures. It differs only in the "Amount Paid to" wording,
	 * and the phone lookup and error handling are the same.
	 */
	protected void sendreciptMessage(String message1)
	{
		 String message = "Amount Paid to " + spid.getSelectedItem().toString() +" Amount "+ txtamountedit.getText().toString() +" By " + spby.getSelectedItem().toString() +" on " + txtdate.getText().toString();
	 	Cursor k = sampleDB.rawQuery("SELECT PHONE  FROM "+membertableName+" where Name = ?", new String[] { String.valueOf(message1) });
	 	// Stays null when the member has no phone stored, so the send below fails and is reported
	 	String phone = null;
	 	try {
	 	if (k != null) {
			if (k.moveToFirst()) {
				do {
					phone = k.getString(k.getColumnIndex("PHONE"));
					break;
				} while (k.moveToNext());
			}
	 	}
	 	} catch (Exception e ) { 

			};
		if (k != null) k.close();
		try {
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage(phone , null, message, null, null);
		} catch (Exception e) {
			   Toast.makeText(getApplicationContext(),"SMS failed, Please try again.", Toast.LENGTH_LONG).show();	};
			}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.amountentry);
	btndatex = (Button)findViewById(R.id.btndatex);
	btnsavedata = (Button)findViewById(R.id.btnsavedata);
	spserial = (Spinner) findViewById(R.id.spserial); 
	spby = (Spinner) findViewById(R.id.spby); 
	spid = (Spinner) findViewById(R.id.spid); 
	spgroup = (Spinner) findViewById(R.id.spgroup);
	txtremark = (EditText)findViewById(R.id.txtremark);
	txtamountedit = (EditText)findViewById(R.id.txtamountedit); 
	txtchno = (EditText)findViewById(R.id.txtchno);
	txtwelcome = (TextView)findViewById(R.id.txtwelcome); 
	txtinfo = (TextView)findViewById(R.id.txtinfo); 
	txtdate = (TextView)findViewById(R.id.txtdate);
	textdetail= (TextView)findViewById(R.id.textdetail);
	progressBar1 = (ProgressBar)findViewById(R.id.progressBar1);
	radioreceive = (RadioButton) findViewById(R.id.radioreceive);
	radioexpenditure = (RadioButton) findViewById(R.id.radioexpenditure);
	chk = (CheckBox)findViewById(R.id.chk);
	
	
	Calendar cal = Calendar.getInstance();
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	String today = sdf.format(cal.getTime());
	// Starts the date field at today in yyyy-MM-dd, the same format the picker listener writes.
	txtdate.setText(today);


	try {
		sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		sampleDB.execSQL(STRING_CREATE);
	} catch (SQLiteException e) {

		txtinfo.setText(e.getMessage());
	}



	// The "by" choices come from the byx string array resource rather than from the database.
	ArrayAdapter spPattern2 = ArrayAdapter.createFromResource(this, R.array.byx, android.R.layout.simple_spinner_item);
			spPattern2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);	
	spby.setAdapter(spPattern2);			
		
Calendar c = Calendar.getInstance(TimeZone.getDefault());
int y = c.get(Calendar.YEAR);
int m = c.get(Calendar.MONTH);
int d = c.get(Calendar.DAY_OF_MONTH);


		// The picker opens on the current date. It is created once and reused on every tap of the
		// date button.
		final DatePickerDialog datePicker = new DatePickerDialog(amountentryclass.this,
		datePickerListener, y, m, d); 
Button button = (Button) findViewById(R.id.btndatex); 
button.setOnClickListener(new View.OnClickListener() { public void onClick(View view) { 
try {
	datePicker.setCancelable(false); 
	datePicker.setTitle("Select the date"); 
	datePicker.show(); 
} catch (Exception e) { }
} }); 
Button btnsavedata = (Button) findViewById(R.id.btnsavedata); 
btnsavedata.setOnClickListener(new View.OnClickListener() { public void onClick(View view) { 
	
	// A save is attempted only while the highest serial is below zcommon.commondatacount.
	// Otherwise a notice is shown in txtinfo and as a toast.
	if ( getdatacount() < zcommon.commondatacount) {
	adddata();
	} else {
	    txtinfo.setText("Demo Over. Contact : support@vendor.example");  
	    Toast.makeText(getApplicationContext(), "Demo Over. Contact : support@vendor.example", Toast.LENGTH_LONG).show(); 
	    
	}
	// Clears the detail line after every save attempt, so it no longer shows a row the user had
	// selected.
	textdetail.setText(null);
	
} });

Button btnall = (Button) findViewById(R.id.btnall); 
btnall.setOnClickListener(new View.OnClickListener() { public void onClick(View view) { 
// Opens the allaccount screen.
Intent int0 = new Intent(amountentryclass.this, allaccount.class);
startActivity(int0);
} 
}); 
Button btndelete = (Button) findViewById(R.id.btndelete); 
btndelete.setOnClickListener(new View.OnClickListener() { public void onClick(View view) { 
	TextView txtinfo = (TextView)findViewById(R.id.txtinfo);
	txtinfo.setText("");
	
	 // Each tap builds a fresh confirmation dialog and wires its yes and no buttons, so the
	 // dialogyesno field always refers to the latest one.
	 dialogyesno = new Dialog(amountentryclass.this);
	 dialogyesno.setContentView(R.layout.dialogyesno);
	 dialogyesno.setTitle("Confirm Delete ?");
    dialogyesno.show();
     
     
     Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
    btnyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            //close dialog and delete the selected serial
                    dialogyesno.dismiss();
            // Deletes whatever serial the spinner shows when yes is pressed. If that is the
            // "Serial" placeholder, deletedata leaves the table unchanged.
            deletedata(spserial.getSelectedItem().toString());
            textdetail.setText(null);
            }
    });
     
     Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
    btnno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  Toast.makeText(getApplicationContext(), "Cancelled by User",  Toast.LENGTH_LONG).show();
                    dialogyesno.dismiss();
            }
    });
	
} });




Button btndate = (Button) findViewById(R.id.btndatex);

 spserial = (Spinner) findViewById(R.id.spserial); 
 txtremark = (EditText)findViewById(R.id.txtremark); 
 txtwelcome = (TextView)findViewById(R.id.txtwelcome); 
 txtinfo = (TextView)findViewById(R.id.txtinfo); 
 txtdate = (TextView)findViewById(R.id.txtdate);
 progressBar1 = (ProgressBar)findViewById(R.id.progressBar1);

// Initial fill of the title count, serial spinner and group spinner. Selecting a group then fills
// the member spinner.
try { 
	getcount();
	getiddata();
	getgroup();
	
	} catch (SQLiteException e) {
		
		Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
			}

}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
	 
    // Inflates the main menu resource into the options menu.
    getMenuInflater().inflate(R.menu.main, menu);
	return true;
}

@Override
protected void onDestroy() {
	// Closes the shared handle when the activity ends. The methods above reopen it if it is found
	// closed.
	if (sampleDB != null) sampleDB.close();
	super.onDestroy();
}

}
