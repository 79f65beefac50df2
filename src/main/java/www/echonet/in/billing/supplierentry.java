/*
 * Maintains the supplier table of the app's shared SQLite database: it creates the table when
 * needed, inserts a row from the form, and updates or deletes the row whose _id is chosen in the
 * serial spinner. onCreate opens the database, then fills the title, the ID spinner and the group
 * spinner. Each write calls getcount and getiddata again, so the title and the ID list follow the
 * table. Choosing an ID loads that row back into the form through getdetailsaspercursor. The
 * static COL_ fields are shared by the schema string and, during saves, by the row values being
 * written.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

public class supplierentry extends Activity {
	SQLiteDatabase mDb;
	/**
	 * These statics start as column names, which STRING_CREATE reads once when the class is
	 * initialised because it is declared later in the class. adddata and updatedata later
	 * overwrite them with row values, and the schema string that was already built stays
	 * unchanged.
	 */
	public static Integer COL_ID = 0;
	public static String COL_NAME = "Name";
	public static String COL_ADDRESS = "ADDRESS";
	public static String COL_EMAIL = "EMAIL";
	public static String COL_PHONE = "PHONE";
	public static String COL_REMARK = "REMARK";
	public static String COL_REMARKDATE = "REMARK_Date";
	public static String COL_DAY = "DAY_";
	public static String COL_MONTH = "MONTH_";
	public static String COL_GROUP = "GROUP_";

	/**
	 * Database name shared through zcommon; each method reopens the database by this name and
	 * keeps the handle in sampleDB.
	 */
	private final String dbName = zcommon.Maindatabase;
	private static final String tableName = "supplier";
	SQLiteDatabase sampleDB = null;
	/**
	 * Backing lists for the ID and group spinner adapters; each is cleared and refilled whenever
	 * its spinner is reloaded.
	 */
	ArrayList<String> results = new ArrayList<String>();
	ArrayList<String> groupparray = new ArrayList<String>();
	ArrayList<String> dayarr = new ArrayList<String>();
	ArrayList<String> montharr = new ArrayList<String>();
	ArrayList<String> yeararr = new ArrayList<String>();
	ArrayList<Integer> arrayint = new ArrayList<Integer>();

	TextView txtdate;
	Spinner spserial;
	Spinner spgroup;
	EditText txtemail;
	EditText txtphone;
	EditText txtremark;

	EditText txtaddress;

	TextView txtwelcome;
	TextView txtinfo;
	EditText txtname;
	int positionofcursor;
	ProgressBar progressBar1;
	Button btndatex;

	Button btncamera;
	Button btngetfile;
	ImageView imgint;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.supplierentry);
		try {
			// The table must exist before getcount runs below. A failure here is shown through a
			// fresh view lookup because the txtinfo field is not assigned yet at this point.
			sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			sampleDB.execSQL(STRING_CREATE);
		} catch (SQLiteException se) {
			((TextView) findViewById(R.id.txtinfo)).setText(se.getMessage());
		}
		btndatex = (Button) findViewById(R.id.btndatex);
		 btngetfile = (Button) findViewById (R.id.btngetfile); 
		btncamera = (Button) findViewById (R.id.btncamera); 

		spserial = (Spinner) findViewById(R.id.spserial);
		spgroup = (Spinner) findViewById(R.id.spid);
		txtname = (EditText) findViewById(R.id.txtname);
		txtemail = (EditText) findViewById(R.id.txtemail);
		txtaddress = (EditText) findViewById(R.id.txtaddress);
		txtphone = (EditText) findViewById(R.id.txtphone);
		txtremark = (EditText) findViewById(R.id.txtremark);

		imgint = (ImageView)findViewById(R.id.imgint);
		txtwelcome = (TextView) findViewById(R.id.txtwelcome);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		txtdate = (TextView) findViewById(R.id.txtdate);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		// The first group choices come from a string array resource; getgroup later replaces this
		// adapter with names read from grouptable.
		ArrayAdapter<CharSequence> adapterday = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, new ArrayList<CharSequence>(Arrays.asList(getResources().getStringArray(R.array.groupx))));
		adapterday.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spgroup.setAdapter(adapterday);

		Calendar c = Calendar.getInstance();
		// The form starts with today's date laid out as yyyy-MM-dd, while the date picker writes
		// dd-MMM-yyyy, so REMARK_Date can hold either layout.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String datex = sdf.format(c.getTime());
		txtdate = (TextView) findViewById(R.id.txtdate);
		txtdate.setText(datex);

		// Order matters: the title and the ID spinner read supplier, and the group spinner reads
		// grouptable, all through the sampleDB handle that getcount opens.
		try {
			getcount();
			getiddata();
			getgroup();
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		// One dialog is built with today's year, zero-based month and day, and it is reused on
		// every press; the chosen date arrives in datePickerListener.
		final DatePickerDialog datePicker = new DatePickerDialog(this, datePickerListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		Button btndate = (Button) findViewById(R.id.btndatex);
		btndate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();
				} catch (Exception e) {

				}
			}
		});

		Button btnsavedata = (Button) findViewById(R.id.btnsavedata);
		btnsavedata.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// An empty name blocks the save here; a name of only spaces passes this test and
				// is stripped later in adddata.
				if (!txtname.getText().toString().equals("")) {
					adddata();
				} else {
					Toast.makeText(getApplicationContext(), "Please write Member/Head", Toast.LENGTH_LONG).show();
				}
			}
		});
		Button btnall = (Button) findViewById(R.id.btnall);
		btnall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
			
				Intent intent = new Intent(supplierentry.this, allsupplier.class);
				startActivity(intent);
			}
		});
		Button btnupdate = (Button) findViewById(R.id.btnupdate);
		btnupdate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				TextView txtinfo = (TextView)findViewById(R.id.txtinfo);
				txtinfo.setText("");
				// The shared dialogyesno field holds the confirmation dialog for both update and
				// delete. The yes button passes the ID currently shown in the serial spinner as
				// the row _id.
				dialogyesno = new Dialog(supplierentry.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();
				 Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				 btnyes.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						dialogyesno.dismiss();
						updatedata(spserial.getSelectedItem().toString());
					}
				});
				 Button btnno = (Button)dialogyesno.findViewById(R.id.btnno);
				 btnno.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});

			}
		});
		Button btndelete = (Button) findViewById(R.id.btndelete);
		btndelete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				TextView txtinfo = (TextView)findViewById(R.id.txtinfo);
				txtinfo.setText("");
				// Same confirmation flow as update, except that yes removes the selected row
				// instead of rewriting it.
				dialogyesno = new Dialog(supplierentry.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();
				 Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				 btnyes.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						dialogyesno.dismiss();
						deletedata(spserial.getSelectedItem().toString());
					}
				});
				 Button btnno = (Button)dialogyesno.findViewById(R.id.btnno);
				 btnno.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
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

	public void getcount() {
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		// The title shows the largest _id rather than a row count, so a table holding ids 1, 2 and
		// 5 shows 5.
		Cursor cursor = sampleDB.rawQuery("SELECT MAX(_id) FROM " + tableName, null);
		if (cursor != null) {
			cursor.moveToFirst();
			setTitle("Total Data   " + (Integer.valueOf(cursor.getInt(0))).toString());
		}
	}

	/**
	 * The next id is the current maximum plus one, so a maximum of 7 gives 8. The default of 1 is
	 * kept only when rawQuery returns null.
	 */
	public Integer getlastid() {
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		Integer i = 1;
		Cursor cursor = sampleDB.rawQuery("SELECT MAX(_id) FROM " + tableName, null);
		if (cursor != null) {
			cursor.moveToFirst();
			i = Integer.valueOf(cursor.getInt(0));
			i = i + 1;
		}
		return i;
	}

	public void getdetails() {
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String mystring = "SELECT COL_ADDRESS";
		mystring += " FROM " + tableName;
		mystring += "where COL_NAME = '" + spserial.getSelectedItem() + "'";
		Cursor cursor = sampleDB.rawQuery(mystring, null);
		if (cursor != null) {
			cursor.moveToFirst();
			String Name = cursor.getString(0);
			setTitle(Name.toString());
			try {
				String Address = Name;
				Address = Address + "1";
				txtaddress = (EditText) findViewById(R.id.txtaddress);
				txtaddress.setText(Address.toString());
			} catch (SQLiteException se) {
				Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
	}

	public void getdetailsaspercursor(String sid) {
		try {
			sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			// Columns are read by position, so the order of this select list must match indexes 0
			// to 7 below.
			String mystring = "SELECT _id , Name, ADDRESS ,EMAIL,  PHONE , REMARK , REMARK_Date, GROUP_ ";
			mystring += " FROM " + tableName + "";
			mystring += "   where _id = " + sid + "";

			Cursor cursor = sampleDB.rawQuery(mystring, null);
			// sid must name an existing row, since every read below assumes the cursor has a first
			// row.
			cursor.moveToFirst();
			int id = Integer.valueOf(cursor.getInt(0));
			String name = cursor.getString(1);
			String address = cursor.getString(2);
			String email = cursor.getString(3);
			String phone = cursor.getString(4);
			String remark = cursor.getString(5);
			String remarkdate = cursor.getString(6);
			String group = cursor.getString(7);

			txtname.setText(name.toString());
			txtaddress.setText(address.toString());
			txtemail.setText(email.toString());
			txtphone.setText(phone.toString());
			txtremark.setText(remark.toString());
			txtdate.setText(remarkdate);
			// A stored group that is missing from the spinner list is appended first, so
			// setSelection gets a real position instead of -1.
			ArrayAdapter<String> groupadapter = (ArrayAdapter<String>) spgroup.getAdapter();
			if (groupadapter.getPosition(group) < 0) groupadapter.add(group);
			spgroup.setSelection(groupadapter.getPosition(group));

		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}

	}

	public void adddata() {
		try {
			sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			sampleDB.execSQL(STRING_CREATE);
			ArrayList<String> results = new ArrayList<String>();
			if (txtname.getText().toString() != null) {
				String mydate = txtdate.getText().toString();
				COL_ID = getlastid();
				// Text fields are upper-cased before they are stored, so getduplicate compares
				// upper-cased name and phone values.
				COL_NAME = txtname.getText().toString().toUpperCase();
				COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
				COL_EMAIL = txtemail.getText().toString().toUpperCase();
				COL_PHONE = txtphone.getText().toString().toUpperCase();
				COL_REMARK = txtremark.getText().toString().toUpperCase();
				Calendar c = Calendar.getInstance();
				SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
				String datex = sdf.format(c.getTime());
				if (txtdate.getText().toString() != null) {
					COL_REMARKDATE = txtdate.getText().toString();
				} else {
					COL_REMARKDATE = datex;
				}
				COL_GROUP = spgroup.getSelectedItem().toString();
				// Blank fields are stored as "-". The name test runs before the leading-space
				// strip, so a name made only of spaces ends up as an empty string.
				if (COL_NAME.equalsIgnoreCase("")) {
					COL_NAME = "-";
				}
				if (COL_ADDRESS.equalsIgnoreCase("")) {
					COL_ADDRESS = "-";
				}
				if (COL_EMAIL.equalsIgnoreCase("")) {
					COL_EMAIL = "-";
				}
				if (COL_PHONE.equalsIgnoreCase("")) {
					COL_PHONE = "-";
				}
				if (COL_REMARK.equalsIgnoreCase("")) {
					COL_REMARK = "-";
				}

				COL_NAME = COL_NAME.replaceAll("^\\s+", "");

				// The insert gives no column list, so the values follow the table order from
				// STRING_CREATE. The nine bound values fill _id through MONTH_, and the literal
				// 'Supplier' fills GROUP_; COL_GROUP read above is not among them.
				String mystring = "?, ?, ?, ?, ?, ?, ?, ?, ?, 'Supplier'";
				Object[] values = new Object[] { String.valueOf(COL_ID), COL_NAME, COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK,
						COL_REMARKDATE, COL_DAY, COL_MONTH };

				// The row is written only when no row has the same name and phone. On success the
				// text fields are cleared, but the date and the group selection stay.
				if (!getduplicate(COL_NAME, COL_PHONE)) {
					sampleDB.execSQL("INSERT INTO " + tableName + " Values (" + mystring + ");", values);
					Toast.makeText(getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();
					txtname.setText(null);
					txtaddress.setText(null);
					txtemail.setText(null);
					txtphone.setText(null);
					txtremark.setText(null);

				} else {
					Toast.makeText(getApplicationContext(), "Name and Phone No already exist", Toast.LENGTH_LONG).show();
				}
			}
			// The refresh runs whether or not a row was inserted, rebuilding the title and the ID
			// list.
			getcount();
			getiddata();

		}

		catch (SQLiteException se) {
			txtinfo.setText("Not Saved");
		}

	}

	public void updatedata(String sid) {
		try {
			sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			sampleDB.execSQL(STRING_CREATE);
			ArrayList<String> results = new ArrayList<String>();

			COL_ID = getlastid();
			COL_NAME = txtname.getText().toString().toUpperCase();
			COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
			COL_EMAIL = txtemail.getText().toString().toUpperCase();
			COL_PHONE = txtphone.getText().toString().toUpperCase();
			COL_REMARK = txtremark.getText().toString().toUpperCase();
			COL_REMARKDATE = txtdate.getText().toString();
			COL_GROUP = spgroup.getSelectedItem().toString();
			if (COL_NAME != null) {

				String mystring = "";
				mystring += "update " + tableName + "";
				// Unlike the insert, the update writes the group spinner's choice into GROUP_. The
				// _id from the serial spinner is appended to the where clause as text, so it has
				// to be a plain number.
				mystring += " set Name = ?, ADDRESS = ?, EMAIL = ?, PHONE = ?, REMARK = ?, REMARK_Date = ? , GROUP_ = ? , DAY_ = ? ,MONTH_ = ?";
				mystring += " where _id = " + sid + "";
				sampleDB.execSQL(mystring, new Object[] { COL_NAME, COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK, COL_REMARKDATE,
						COL_GROUP, COL_DAY, COL_MONTH });
				Toast.makeText(getApplicationContext(), "Data Updated", Toast.LENGTH_LONG).show();
				txtname.setText(null);
				txtaddress.setText(null);
				txtemail.setText(null);
				txtphone.setText(null);
				txtremark.setText(null);

			}
			getcount();
			getiddata();

		}

		catch (SQLiteException se) {
			txtinfo.setText("Not Updated");
		}

	}

	public void deletedata(String sid) {
		try {
			sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			sampleDB.execSQL(STRING_CREATE);
			// The row is deleted by the selected _id. Later getlastid calls use the new maximum,
			// so deleting the highest row lets its id be handed out again.
			String mystring = "";
			mystring += "delete from " + tableName + "";
			mystring += " where _id = " + sid + "";
			sampleDB.execSQL(mystring);

			Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
			txtname.setText(null);
			txtaddress.setText(null);
			txtemail.setText(null);
			txtphone.setText(null);
			txtremark.setText(null);
			getcount();
			getiddata();

		}

		catch (SQLiteException se) {
			txtinfo.setText("Not Deleted");
		}

	}

	public void getiddata() {
		// The list starts with the placeholder "Select ID" at position 0, followed by each _id in
		// query order.
		results.clear();
		spserial = (Spinner) findViewById(R.id.spserial);
		results.clear();
		results.add("Select ID");

		try {

			Cursor cursor = sampleDB.rawQuery("SELECT _id FROM " + tableName + "", null);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					String planet = cursor.getString(cursor.getColumnIndex("_id"));
					results.add(planet);
				} while (cursor.moveToNext());
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, results);
			spserial.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
		// The listener is attached again on every reload; choosing an entry loads that row into
		// the form.
		spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String sp = String.valueOf(spserial.getSelectedItem());
				if (sp != "Select ID") {
					getdetailsaspercursor(sp);

				}

			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	public void getgroup() {
		groupparray.clear();
		spgroup = (Spinner) findViewById(R.id.spid);
		groupparray.add("Select Group");

		try {

			// Group names come from grouptable, which this class does not create. If the query
			// fails, the message is shown in txtinfo and the resource-based adapter from onCreate
			// stays on the spinner.
			Cursor cursor = sampleDB.rawQuery("SELECT Name FROM grouptable", null);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					String planet = cursor.getString(cursor.getColumnIndex("Name"));
					groupparray.add(planet);
				} while (cursor.moveToNext());
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, groupparray);
			spgroup.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

	}

	/**
	 * Returns true when a row with exactly this name and phone exists. With no match, moveToFirst
	 * leaves the cursor empty, getString throws, and the catch returns false.
	 */
	public Boolean getduplicate(String fld1, String fld2) {
		Cursor cursor = sampleDB.rawQuery("SELECT Name, PHONE FROM " + tableName + " where Name = ? and PHONE = ?",
				new String[] { fld1, fld2 });
		Boolean snn = false;
		if (cursor != null) {
			cursor.moveToFirst();
			String planet;
			try {
				planet = cursor.getString(cursor.getColumnIndex("Name"));
			} catch (Exception e) {
				return snn;
			}
			if (planet.equalsIgnoreCase(fld1)) {
				return true;
			}
		}
		return snn;
	}

	/**
	 * Returns today's two-digit day of month, for example "05".
	 */
	public String gettodayday() {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dayname = new SimpleDateFormat("dd").format(c.getTime());
		return dayname;
	}

	/**
	 * Returns the current month's abbreviated name in the default locale, such as "Mar".
	 */
	public String gettodaymonth() {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String montname = new SimpleDateFormat("MMM").format(c.getTime());
		return montname;
	}

	/**
	 * Turns the picked date into dd-MMM-yyyy text. The zero-based month gets 1 added, the parts
	 * are joined as M/d/yyyy, parsed with Date.parse and formatted again, so a picked month index
	 * of 2 shows as "Mar" with the day padded to two digits.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);

			TextView txtdate = (TextView) findViewById(R.id.txtdate);
			txtdate.setText(month1 + "/" + day1 + "/" + year1);
			String myd = txtdate.getText().toString();
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
			java.sql.Date b = new java.sql.Date(new java.sql.Date(Date.parse(myd)).getTime());
			String formattedDate = dateFormat.format(b);
			txtdate.setText(formattedDate);

		}
	};

	Dialog dialog;
	Dialog dialogyesno;
	Cursor mCursor;
	SimpleCursorAdapter mAdapter;


	/**
	 * Built once when the class loads, from the initial COL_ values. The columns are _id, Name,
	 * ADDRESS, EMAIL, PHONE, REMARK, REMARK_Date, DAY_, MONTH_ and GROUP_ in that order, which the
	 * positional insert in adddata depends on.
	 */
	private static final String STRING_CREATE = "CREATE TABLE IF NOT EXISTS supplier (" + "_id INTEGER PRIMARY KEY , " + COL_NAME + " TEXT , " + COL_ADDRESS + " TEXT, " + COL_EMAIL + " TEXT, "
			 + COL_PHONE + " TEXT, " + COL_REMARK
			+ " TEXT, " + COL_REMARKDATE + " DATE, " + COL_DAY + " INTEGER, " + COL_MONTH + " INTEGER, " + COL_GROUP + " TEXT" + ")";

}
