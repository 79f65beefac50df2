/*
 * Runs a sign-in screen backed by one profile row in the DataTable table of the database named by
 * zcommon.Logindatabase. On create it makes sure DataTable exists, then loadPreferences copies
 * that row into static zcommon fields, fills the user id and password boxes, and creates the
 * working tables in the database named by the row's NAMEX, or in "BlankDatabase" when no row
 * exists. The login button first checks that the selected April-to-March year has not ended, then
 * compares the typed credentials with the stored ones and opens usermenu with either the stored
 * profile or placeholder values. Two AsyncTask classes call a SOAP web service and pass their
 * results back through the static v1 to v14 arrays and the shared msg field.
 */
package www.echonet.in.billing;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class MainActivityfordailyrecord extends Activity{

	TextView txtinfo;
	EditText txtuserid, txtpassword;
	String uidx, pwdx;
	/**
	 * Shared handle reused by every method here; each method reopens it before use, so no method
	 * can rely on it still being open or on it pointing at a particular database.
	 */
	SQLiteDatabase sampleDB = null;
	String dbName = zcommon.Logindatabase;
	Dialog dialog, dialogyesno;
	String msg;

	/**
	 * Requested together by checkPermissions; only the entries not yet granted are passed to the
	 * system dialog.
	 */
	String[] permissions = new String[]{
			Manifest.permission.CALL_PHONE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.INTERNET,
			Manifest.permission.CAMERA
	};
	private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

	static Dialog dialogok;

	/**
	 * Start empty so the length checks in both onPostExecute methods skip every column when no
	 * call has filled them yet. They are static, so values from an earlier request stay until the
	 * next successful parse replaces them.
	 */
	static String[] v1 = new String[0];
	static String[] v2 = new String[0];
	static String[] v3 = new String[0];
	static String[] v4 = new String[0];
	static String[] v5 = new String[0];
	static String[] v6 = new String[0];
	static String[] v7 = new String[0];
	static String[] v8 = new String[0];
	static String[] v9 = new String[0];
	static String[] v10 = new String[0];
	static String[] v11 = new String[0];
	static String[] v12 = new String[0];
	static String[] v13 = new String[0];
	static String[] v14 = new String[0];

	/**
	 * Static request parameters overwritten by each web task before it builds its SOAP request:
	 * FindPassword sets only the first pair, GetDataFromWeb sets both.
	 */
	static String FirstPrpertyName = "MOBILE";
	static String FirstPropertyValue = "-";
	static String SecondPrpertyName = "MOBILE";
	static String SecondPropertyValue = "-";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_maindailyrecord);

		txtinfo =(TextView) findViewById(R.id.txtinfo);

		txtuserid =(EditText) findViewById(R.id.txtuserid);
		txtpassword =(EditText) findViewById(R.id.txtpassword);

		// DataTable must exist before loadPreferences queries it, otherwise the query fails on a
		// fresh install.
		CreateTableForShopDetails();

		// Prepares the working tables in whatever database zcommon.Maindatabase names at this
		// moment; loadPreferences then repeats this for the database the stored profile points to.
		CreateTable(zcommon.Maindatabase);
		loadPreferences();

		// Runs after loadPreferences, so a "Namex" extra replaces the user id filled from
		// DataTable. A missing extras bundle makes getCharSequence throw, and the empty catch
		// leaves the loaded value in place.
		try{

			Bundle extra = new Bundle();
			extra = getIntent().getExtras();
			String NAMEX = (String) extra.getCharSequence("Namex");
			if (NAMEX!=null){
				txtuserid.setText(NAMEX);
			}

		}catch(Exception ex){}

		int storagePermission = ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);

		// Asks only for the permissions in the permissions array that are still missing; the
		// activity keeps running while the system dialog is shown.
		checkPermissions();
		zcommon.makedirx();

		// The entries of R.array.yearx are parsed as integers on login, so each must be a plain
		// year such as "2024".
		Spinner spinnerms = (Spinner) findViewById(R.id.spms);
		ArrayAdapter<CharSequence> adapters = ArrayAdapter.createFromResource(this,R.array.yearx, android.R.layout.simple_spinner_item);
		adapters.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerms.setAdapter(adapters);

		Spinner spinnersoc = (Spinner) findViewById(R.id.spsoc);
		ArrayAdapter<CharSequence> adaptersoc = ArrayAdapter.createFromResource(this,R.array.socname, android.R.layout.simple_spinner_item);
		adaptersoc.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnersoc.setAdapter(adaptersoc);

		Button loginx = (Button) findViewById(R.id.loginx);
		loginx.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Builds the April-to-March window from the chosen start year: selecting "2024"
				// gives date1 "2024-04-01" and date2 "2025-03-31".
				zcommon.date1 = spinnerms.getSelectedItem().toString() + "-04-01";
				String year0 = spinnerms.getSelectedItem().toString();
				int year1 = Integer.parseInt(year0);
				String year2 = Integer.toString(year1 + 1);
				zcommon.date2 = year2 + "-03-31";
				Calendar calendar = Calendar.getInstance();
				// Formatting today and parsing it back drops the time of day, so the comparison
				// below is by date only: on 2025-03-31 login is still allowed, on 2025-04-01 it is
				// refused.
				String today = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());

				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

				Date date1 = null;
				Date date2 = null;

				try {
					date1 = sdf.parse(today);
				} catch (ParseException e) {
					e.printStackTrace();
				}

				try {
					date2 = sdf.parse(zcommon.date2);
				} catch (ParseException e) {
					e.printStackTrace();
				}

				// financial year (April to March) already over
				if (date1 != null && date2 != null && date1.after(date2)) {
					Toast.makeText(getApplicationContext(),"Allowed Date Over. Please contact Email : support@billing.example Mobile : +91 0000000000", Toast.LENGTH_LONG).show();
					if (dialogyesno != null) {
						dialogyesno.dismiss();
					}
					return;
				}
				// Credentials are read only after the year check passes, so a finished year never
				// reaches CheckUidPwd.
				uidx = txtuserid.getText().toString();
				pwdx = txtpassword.getText().toString();
				CheckUidPwd(uidx, pwdx);
			}
		});

		Button Signup = (Button) findViewById(R.id.Signup);
		Signup.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(MainActivityfordailyrecord.this, SignUp.class);
				startActivity(intent);
			}
		});

		Button btndeletepwd = (Button) findViewById(R.id.btndeletepwd);
		btndeletepwd.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// The confirmation dialog is stored in the field so the login handler can dismiss
				// it if it is still open.
				dialogyesno = new Dialog(MainActivityfordailyrecord.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();

				Button yes = (Button) dialogyesno.findViewById(R.id.btnyes);
				yes.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						try {
							String dbName = zcommon.Logindatabase;
							sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.CREATE_IF_NECESSARY, null);
							// Removes the stored profile row; the next loadPreferences then finds
							// no row and switches zcommon.Maindatabase to "BlankDatabase". A
							// failure is silently ignored and leaves the dialog open.
							sampleDB.execSQL("Delete from DataTable ");
							sampleDB.close();
							dialogyesno.dismiss();
						} catch (SQLiteException se) {
						}
					}
				});

				Button no = (Button) dialogyesno.findViewById(R.id.btnno);
				no.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});
			}
		});

		Button ForgetPWD = (Button) findViewById(R.id.ForgetPWD);
		ForgetPWD.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				txtinfo.setText("");

				String e = txtuserid.getText().toString();
				// An empty user id sends no request, because the user id is the only value
				// FindPassword sends.
				if (e.equalsIgnoreCase("")){return;}
				new FindPassword().execute();
			}
		});

	}

	// permission check
	private boolean checkPermissions() {
		// Collects only the permissions not yet granted. Returns true when nothing is missing, or
		// false after starting the request, whose answer arrives later in
		// onRequestPermissionsResult.
		List<String> permissionsNeeded = new ArrayList<>();
		for (String per : permissions) {
			if (ContextCompat.checkSelfPermission(getApplicationContext(), per) != PackageManager.PERMISSION_GRANTED)
				permissionsNeeded.add(per);
		}

		if (!permissionsNeeded.isEmpty()) {
			ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

		switch (requestCode) {
			case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:

				// Only the first entry of grantResults decides the branch, whatever was granted
				// for the other permissions.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				} else {
					String permissionsDenied = "";
					for (String per : permissions) {
						permissionsDenied += "\n" + per;

					}

				}
				return;
		}

	}

	/**
	 * Creates each table in its own try block so that one failing statement does not stop the
	 * remaining ones. CREATE TABLE IF NOT EXISTS makes repeated calls harmless and leaves existing
	 * data and columns unchanged. The Activation local is reassigned but never read.
	 */
	private void CreateTable(String dbname) {
		String dbName = dbname;
		Integer Activation = 0;

		try {
			// Closing any handle left open by an earlier step before reopening avoids leaking it
			// when sampleDB is reassigned.
			closeSampleDB();
			sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.CREATE_IF_NECESSARY, null);
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS grouptable "
					+ "(_id INTEGER  , Name TEXT PRIMARY KEY)");
		} catch (SQLiteException se) {
		}

		Activation = 0;
		try {
			closeSampleDB();
			sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.CREATE_IF_NECESSARY, null);
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS member "
					+ "(_id INTEGER PRIMARY KEY , Name TEXT , ADDRESS TEXT, EMAIL TEXT, PHONE TEXT, REMARK TEXT, REMARK_Date DATE, DAY_ INTEGER, MONTH_ INTEGER, GROUP_ TEXT)");
		} catch (SQLiteException se) {
		}
		try {
			closeSampleDB();
			sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.CREATE_IF_NECESSARY, null);
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS bank "
					+ "(SN INTEGER PRIMARY KEY ,  Grp TEXT ,  Name TEXT ,  videbillnumber TEXT ,  by_ TEXT ,  Ch_No TEXT ,  Remark_Date DATETIME ,  Amount Double ,  txid INTEGER ,  REMARK TEXT  )");
		} catch (SQLiteException se) {

		}
		try {
			closeSampleDB();
			sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.CREATE_IF_NECESSARY, null);
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS cash "
					+ "(SN INTEGER PRIMARY KEY ,  Grp TEXT ,  Name TEXT ,  videbillnumber TEXT ,  by_ TEXT ,  Ch_No TEXT ,  Remark_Date DATETIME ,  Amount Double ,  txid INTEGER ,  REMARK TEXT  )");
		} catch (SQLiteException se) {

		}
		try {
			closeSampleDB();
			sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.CREATE_IF_NECESSARY, null);
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS transactiontable "
					+ "(SN INTEGER PRIMARY KEY ,  Grp TEXT ,  Name TEXT ,  videbillnumber TEXT ,  by_ TEXT ,  Ch_No TEXT ,  Remark_Date DATETIME ,  Amount Double ,  REMARK TEXT  )");
		} catch (SQLiteException se) {
			// Unlike the silent blocks above, failures for this table and the next two are shown
			// to the user as a toast.
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}
		try {
			closeSampleDB();
			sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.CREATE_IF_NECESSARY, null);
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS expenditure "
					+ "(SN INTEGER ,  CHARGES TEXT ,  VALUEofCHARGES TEXT )");
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}
		try {
			closeSampleDB();
			sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.CREATE_IF_NECESSARY, null);
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS nonmember "
					+ "(SN INTEGER PRIMARY KEY ,  Name TEXT ,  wing TEXT ,  acco TEXT ,  ADDRESS TEXT ,  EMAIL TEXT ,  PHONE TEXT ,  REMARK TEXT ,  DOB DATETIME ,  DAY_ TEXT ,  MONTH_ TEXT ,  GROUP_ TEXT ,  doj TEXT ,  dol TEXT ,  nomname TEXT  ,  nomadd TEXT  ,  nomrel TEXT  )");
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}
		Activation = 0;
		try {
			closeSampleDB();
			sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.CREATE_IF_NECESSARY, null);
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS supplier "
					+ "(_id INTEGER PRIMARY KEY , Name TEXT , ADDRESS TEXT, EMAIL TEXT, PHONE TEXT, REMARK TEXT, REMARK_Date DATE, DAY_ INTEGER, MONTH_ INTEGER, GROUP_ TEXT)");
		} catch (SQLiteException se) {
		}

		Activation = 0;
		try {
			closeSampleDB();
			sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.CREATE_IF_NECESSARY, null);
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS accounttable "
					+ "( COL_ID INTEGER PRIMARY KEY , Grp TEXT, Name TEXT, by_ TEXT, Ch_No TEXT, Remark_Date DATE, Amount TEXT, Remark TEXT)");
		} catch (SQLiteException se) {
		}

		try {
			closeSampleDB();
			sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.CREATE_IF_NECESSARY, null);
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS billtablebycustomer "
					+ "(_id INTEGER  , Serial INTEGER , ItemName TEXT, CostPerUnit DOUBLE, Quantity INTEGER, CustomerName TEXT, Remark TEXT, Remarkdate DATE, day INTEGER, month INTEGER, Groupofbill TEXT)");
		} catch (SQLiteException se) {
		}

		Activation = 0;
		try {
			closeSampleDB();
			sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.CREATE_IF_NECESSARY, null);
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS itemtable "
					+ "(_id INTEGER  , Name TEXT  PRIMARY KEY , ADDRESS TEXT, EMAIL TEXT, PHONE TEXT, REMARK TEXT, REMARK_Date DATE, DAY_ INTEGER, MONTH_ INTEGER, GROUP_ TEXT)");
		} catch (SQLiteException se) {
		}

		Activation = 0;
		try {
			closeSampleDB();
			sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.CREATE_IF_NECESSARY, null);
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS receivetable "
					+ "(_id INTEGER  , Name TEXT , ADDRESS TEXT, EMAIL TEXT, PHONE TEXT, REMARK TEXT, REMARK_Date DATE, DAY_ INTEGER, MONTH_ INTEGER, GROUP_ TEXT)");
		} catch (SQLiteException se) {
		}
		Activation = 0;
		try {
			closeSampleDB();
			sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.CREATE_IF_NECESSARY, null);
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS billtable "
					+ "(_id INTEGER  , Serial INTEGER , ICode TEXT, ItemName TEXT, CostPerUnit DOUBLE, Quantity INTEGER, CustomerName TEXT, Remark TEXT, Remarkdate DATE, day INTEGER, month INTEGER, Groupofbill TEXT, Discount DOUBLE, Advance DOUBLE, Other TEXT)");

		} catch (SQLiteException se) {
		}

		Activation = 0;
		try {
			closeSampleDB();
			sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.CREATE_IF_NECESSARY, null);
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS groupitemtable "
					+ "(_id INTEGER  , Name TEXT PRIMARY KEY)");
			// Only the last block closes the handle explicitly; every earlier block relies on the
			// close at the start of the next one.
			sampleDB.close();

		} catch (SQLiteException se) {

		}
	}

	/**
	 * Safe to call when sampleDB was never opened or is already closed, which is why every reopen
	 * in the file goes through it.
	 */
	private void closeSampleDB() {
		if (sampleDB != null && sampleDB.isOpen()) {
			sampleDB.close();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@RequiresApi(api = Build.VERSION_CODES.R)
	private void check30AndAfter(){
		if(Build.VERSION.SDK_INT >= 30){

			try {
				if(Environment.isExternalStorageManager()){

					File myCurrentLocationAsPerQ = new File(Environment.getExternalStorageDirectory() + "/Download/Billing");
					Uri myCurrentLocationAsPerQUri = FileProvider.getUriForFile(this,"www.echonet.in.billing.fileprovider", new File(myCurrentLocationAsPerQ,"BillGroup.pdf"));
					Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
					intent.addCategory(Intent.CATEGORY_DEFAULT);
					intent.setData(Uri.parse(String.format("package:%s",getPackageName())));
					startActivityForResult(intent,200);
				}else{
					Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
					intent.addCategory(Intent.CATEGORY_DEFAULT);
					intent.setData(Uri.parse(String.format("package:%s",getPackageName())));
					startActivityForResult(intent,200);
				}
			}catch (Exception ex){
				Intent intent = new Intent();
				intent.setAction(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
				startActivityForResult(intent,200);
			}
		}
	}

	/**
	 * Reads the first DataTable row into zcommon, shows the user id and the decoded password, and
	 * points zcommon.Maindatabase at that row's NAMEX, creating its tables there. With no row it
	 * selects "BlankDatabase" instead. SQLite errors from the query are swallowed; any other
	 * exception, such as a non-numeric TOTALENTRYALLOWED, reaches the outer catch and is shown as
	 * a toast after the finally block closes the cursor and the handle.
	 */
	private void loadPreferences() {

		try {
			try {
				// If opening fails, sampleDB keeps its previous value and the query below fails,
				// ending up in one of the catches.
				sampleDB = openOrCreateDatabase(zcommon.Logindatabase, SQLiteDatabase.CREATE_IF_NECESSARY, null);
			} catch (SQLiteException se) {
				try {
					Toast.makeText(getBaseContext(),
							"Select Error " + se.toString(), Toast.LENGTH_LONG)
							.show();
				} catch (SQLiteException se1) {

				}
			}

			Cursor cur = null;
			try {
				cur = sampleDB.rawQuery("Select  NAMEX, MOBILE, EMAIL, GST, PAN,ADDRESS, ADDRESS2, CITY, STATE, PIN, ValidFrom , ValidTo , TOTALENTRYALLOWED, Remark, USERID, PWD from " +
						"DataTable", null);
				// Only the first row is used even if DataTable holds several.
				if (cur != null && cur.getCount() > 0) {
					if ((cur != null) && (cur.moveToFirst())) {
						zcommon.NAMEX = cur.getString(cur.getColumnIndex("NAMEX"));
						zcommon.MOBILE = cur.getString(cur.getColumnIndex("MOBILE"));
						zcommon.EMAIL = cur.getString(cur.getColumnIndex("EMAIL"));
						zcommon.GST = cur.getString(cur.getColumnIndex("GST"));
						zcommon.PAN = cur.getString(cur.getColumnIndex("PAN"));
						zcommon.ADDRESS = cur.getString(cur.getColumnIndex("ADDRESS"));
						zcommon.ADDRESS2 = cur.getString(cur.getColumnIndex("ADDRESS2"));
						zcommon.CITY = cur.getString(cur.getColumnIndex("CITY"));
						zcommon.STATE = cur.getString(cur.getColumnIndex("STATE"));
						zcommon.PIN = cur.getString(cur.getColumnIndex("PIN"));
						zcommon.ValidFrom = cur.getString(cur.getColumnIndex("ValidFrom"));
						zcommon.ValidTo = cur.getString(cur.getColumnIndex("ValidTo"));
						zcommon.TOTALENTRYALLOWED = cur.getString(cur.getColumnIndex("TOTALENTRYALLOWED"));
						// The allowance is stored as text; a value such as "100" becomes 100,
						// while an empty or non-numeric value throws and skips the remaining
						// assignments.
						zcommon.commondatacount = Integer.parseInt(zcommon.TOTALENTRYALLOWED);
						zcommon.Userid = cur.getString(cur.getColumnIndex("USERID"));
						zcommon.Password = cur.getString(cur.getColumnIndex("PWD"));
						// Stored passwords are shifted by 27 per character and are shifted back
						// here before being shown.
						String Password = Decryptx(zcommon.Password, 27L);
						txtpassword.setText(Password);
						txtuserid.setText(zcommon.Userid);

						// This assignment runs even when NAMEX is null or empty; tables are only
						// created when the name is non-empty.
						zcommon.Maindatabase = zcommon.NAMEX;
						if (zcommon.NAMEX != null && !zcommon.NAMEX.equals("")) {
							zcommon.Maindatabase = zcommon.NAMEX;
							// CreateTable reuses the sampleDB field and closes the login-database
							// handle, so every value is read from the cursor before this call.
							CreateTable(zcommon.NAMEX);
							sampleDB.close();
						}
					}
				} else {
					// With an empty DataTable the zcommon profile fields keep whatever they held
					// before; only the database name is reset.
					zcommon.Maindatabase = "BlankDatabase";
					CreateTable(zcommon.Maindatabase);
					sampleDB.close();
				}
			} catch (SQLiteException se) {
			} finally {
				if (cur != null) {
					cur.close();
				}
				closeSampleDB();
			}
		} catch (Exception ex) {
			Toast.makeText(getBaseContext(), ex.toString(), Toast.LENGTH_LONG)
					.show();
		}
	}


	/**
	 * Called first in onCreate so that DataTable exists before any query or insert touches it. The
	 * column order declared here is the positional order the INSERT in CreateShopNameBlankDataBase
	 * relies on.
	 */
	private void CreateTableForShopDetails() {

		String dbName = zcommon.Logindatabase;
		try {
			sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.CREATE_IF_NECESSARY, null);
		} catch (SQLiteException se) {
		}

		// The first open only tests access; its failure is ignored, and this second open is the
		// one whose exception, if any, propagates to onCreate.
		closeSampleDB();
		sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.CREATE_IF_NECESSARY, null);

		try {

			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS DataTable ("

					+ "MOBILE TEXT , EMAIL  TEXT , GST  TEXT , PAN  TEXT , NAMEX  TEXT , ADDRESS  TEXT , ADDRESS2  TEXT , CITY  TEXT , "
					+ "STATE  TEXT , PIN  TEXT , USERID  TEXT , PWD  TEXT , ROLE  TEXT , ValidFrom  TEXT , ValidTo  TEXT , Remark  TEXT , TOTALENTRYALLOWED TEXT)");
		} catch (SQLiteException se) {
		}

	}

	/**
	 * Compares the typed credentials, ignoring case, with the first DataTable row and always ends
	 * by starting usermenu. On a match, loadPreferences reloads the full profile; otherwise
	 * zcommon is filled with a placeholder profile on "BlankDatabase". If DataTable is empty, the
	 * comparison uses whatever zcommon.Userid and zcommon.Password already held.
	 */
	private void CheckUidPwd(String uid, String pwd) {

		String dbName = zcommon.Logindatabase;

		sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.CREATE_IF_NECESSARY, null);

		Cursor cur = sampleDB.rawQuery("Select  USERID, PWD, NAMEX from DataTable", null);
		if (cur.getCount() > 0) {
			if ((cur != null) && (cur.moveToFirst())) {
				zcommon.Maindatabase = cur.getString(cur.getColumnIndex("NAMEX"));
				zcommon.Userid = cur.getString(cur.getColumnIndex("USERID"));
				zcommon.Password = cur.getString(cur.getColumnIndex("PWD"));
				// zcommon.Password now holds the decoded text, which is what the typed password is
				// compared against.
				zcommon.Password = Decryptx(zcommon.Password , 27L);
			}
		}
		cur.close();
		sampleDB.close();

		// Both comparisons ignore case, so "Admin" and "admin" both match a stored "admin" for the
		// user id and for the password alike.
		if (uid.equalsIgnoreCase(zcommon.Userid) && pwd.equalsIgnoreCase(zcommon.Password)) {
			loadPreferences();
		} else {
			// Placeholder profile used when the credentials do not match: it points at
			// "BlankDatabase" and allows 100 entries.
			zcommon.Maindatabase = "BlankDatabase";

			zcommon.NAMEX = "-----";
			zcommon.ADDRESS = "-----";
			zcommon.ADDRESS2 = "-----";
			zcommon.CITY = "-----";
			zcommon.STATE = "-----";
			zcommon.PIN = "-----";
			zcommon.MOBILE = "-";
			zcommon.EMAIL = "-";
			zcommon.GST = "-";
			zcommon.PAN = "-";
			zcommon.Userid = "-";
			zcommon.Password = "-";
			zcommon.Role = "MEMBER";
			zcommon.ValidFrom = "01/01/2025";
			zcommon.ValidTo = "01/01/2026";
			zcommon.Remark = "-";
			zcommon.TOTALENTRYALLOWED = "100";
			zcommon.commondatacount = Integer.parseInt(zcommon.TOTALENTRYALLOWED);
		}

		Intent intent = new Intent(MainActivityfordailyrecord.this, usermenu.class);
		startActivity(intent);
	}

	/**
	 * Adds NoOfCat to each character code, one character at a time: "abc" with 27 gives codes 124,
	 * 125 and 126, which is "|}~". Results wrap at the 16-bit char limit because of the cast.
	 */
	public static String Encryptx(String Data, Long NoOfCat) {

		int x = Data.length();
		char [] c = new char [x];
		int I = Data.length();
		String Newx = "";
		for (int i = 0; i < x; i++) {
			c[i] = Data.charAt(i);
			c[i] = (char) ((int)(c[i] + NoOfCat));
			Newx = Newx + c[i];
		}

		return Newx;
	}

	/**
	 * Exact inverse of Encryptx for the same NoOfCat: subtracting 27 from "|}~" returns "abc". A
	 * null Data throws before the loop starts.
	 */
	public static String Decryptx(String Data, Long NoOfCat) {

		int x = Data.length();
		char [] c = new char [x];
		String Newx = "";
		for (int i = 0; i <x; i++) {
			c[i] = Data.charAt(i);
			c[i] = (char) ((int) (c[i] - NoOfCat));
			Newx = Newx + c[i];
		}
		return Newx;
	}

	/**
	 * Sends the user id as the EMAIL parameter of GetPassword and shows the first value of the
	 * first returned row. On any failure msg becomes non-null and is shown instead.
	 */
	public class FindPassword extends AsyncTask<String, Void, Void> {

		private String NAMESPACE = "https://billing.example/";
		private String URL = "https://billing.example/ServiceforBillingApplication.asmx";
		private String SOAP_ACTION = "https://billing.example/";

		String webmethod = "GetPassword";

		@Override
		protected void onPreExecute() {
			// Clearing msg first means only errors from this run decide which branch onPostExecute
			// takes.
			msg = null;

		}

		@Override
		protected void onProgressUpdate(Void... x) {
		}

		protected Void doInBackground(String... params) {

			FirstPrpertyName = "EMAIL";
			FirstPropertyValue = txtuserid.getText().toString();
			if (FirstPropertyValue.equalsIgnoreCase("")) {
				FirstPropertyValue = "-";
			}

			SoapObject Request_ = null;
			Request_ = new SoapObject(NAMESPACE, webmethod);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			try {
				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.setName(FirstPrpertyName);
				propertyInfo.setValue(FirstPropertyValue);
				propertyInfo.setType(String.class);
				Request_.addProperty(propertyInfo);
			} catch (Exception ex) {
				msg = ex.getMessage().toString();
			}

			envelope.dotNet = true;

			envelope.setOutputSoapObject(Request_);
			HttpTransportSE transportSE = new HttpTransportSE(URL);

			try {
				transportSE.call(SOAP_ACTION + webmethod, envelope);

				// The response's first property is treated as a table whose properties are rows; a
				// different shape fails a cast and becomes "Check Internet".
				SoapObject response = (SoapObject) envelope.getResponse();
				final SoapObject response_2 = (SoapObject) ((SoapObject) envelope
						.getResponse()).getProperty(0);
				int count_resp = response_2.getPropertyCount();

				SoapObject datarow = (SoapObject) response_2.getProperty(0);

				try {
					// Allocated only after a successful call, so on failure v1 keeps its earlier
					// contents, but msg then steers onPostExecute to the error branch.
					v1 = new String[count_resp];
				} catch (Exception ex) {
				}

				for (Integer j = 0; j < count_resp; j++) {
					SoapObject dataCol = (SoapObject) response_2.getProperty(j);
					int count_resp_mem = dataCol.getPropertyCount();
					// Only column 0 of each row is kept; for a row with three columns, k=1 and k=2
					// are read past and ignored.
					for (Integer k = 0; k < count_resp_mem; k++) {
						if (k == 0) {
							v1[j] = dataCol.getProperty(k).toString();
						}
					}
				}
			} catch (Exception ex) {
				// Every failure here, including a cast or index error while parsing, is reported
				// with this same text.
				msg = "Check Internet";
			}
			return null;
		}

		protected void onPostExecute(Void result) {
			try {
				// Shows the result only when no error was recorded and at least one row arrived;
				// v1[0] can still be null if the first row had no columns, which makes toString
				// throw into the empty catch.
				if (msg == null && v1.length > 0) {
					ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(MainActivityfordailyrecord.this, android.R.layout.simple_list_item_1,	v1);
					txtinfo.setText(v1[0].toString());
					dialogok = new Dialog(MainActivityfordailyrecord.this);
					dialogok.setContentView(R.layout.dialogok);
					dialogok.setTitle("Infomation");
					TextView txtinfor = (TextView) dialogok.findViewById(R.id.txt);
					txtinfor.setText("Saved");
					dialogok.show();

					Button dlgbtn = (Button) dialogok.findViewById(R.id.btnok);
					dlgbtn.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							dialogok.dismiss();
						}
					});
				} else {
					// On the error branch msg is shown as is; with no error and no rows, msg is
					// null and the info text is cleared.
					txtinfo.setText(msg);
				}
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Replaces the profile with a single row built from the current zcommon values. The delete
	 * runs before the create, so on a database without DataTable the delete fails silently and the
	 * create then makes the table empty.
	 */
	public void CreateShopNameBlankDataBase() {
		String dbName = zcommon.Logindatabase;

		try {
			sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.CREATE_IF_NECESSARY, null);
			sampleDB.execSQL("Delete from DataTable ");
		} catch (SQLiteException se) {
		}

		try {
			sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.CREATE_IF_NECESSARY, null);
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS DataTable ("
					+ "MOBILE TEXT , EMAIL  TEXT , GST  TEXT , PAN  TEXT , NAMEX  TEXT , ADDRESS  TEXT , ADDRESS2  TEXT , CITY  TEXT , "
					+ "STATE  TEXT , PIN  TEXT , USERID  TEXT , PWD  TEXT , ROLE  TEXT , ValidFrom  TEXT , ValidTo  TEXT , Remark  TEXT , TOTALENTRYALLOWED TEXT)");
		} catch (SQLiteException se) {
			Toast.makeText(
					getBaseContext(),
					"Create Error " + se.toString(),
					Toast.LENGTH_LONG)
					.show();
		}
		try {
			// values are bound, not concatenated, so quotes in them cannot break the statement
			Object[] TransactionValue = new Object[]{
					String.valueOf(zcommon.MOBILE),
					String.valueOf(zcommon.EMAIL),
					String.valueOf(zcommon.GST),
					String.valueOf(zcommon.PAN),
					String.valueOf(zcommon.NAMEX),
					String.valueOf(zcommon.ADDRESS),
					String.valueOf(zcommon.ADDRESS2),
					String.valueOf(zcommon.CITY),
					String.valueOf(zcommon.STATE),
					String.valueOf(zcommon.PIN),
					String.valueOf(zcommon.Userid),
					String.valueOf(zcommon.Password),
					String.valueOf(zcommon.Role),
					String.valueOf(zcommon.ValidFrom),
					String.valueOf(zcommon.ValidTo),
					String.valueOf(zcommon.Remark),
					String.valueOf(zcommon.TOTALENTRYALLOWED)};

			// The 17 values are positional, so their order must match the column order in the
			// CREATE TABLE statement. String.valueOf turns a null zcommon field into the text
			// "null".
			sampleDB.execSQL("INSERT INTO DataTable Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", TransactionValue);

			sampleDB.close();

		} catch (SQLiteException se) {
			Toast.makeText(getBaseContext(), "Insert Error " + se.toString(), Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Same delete-then-create as CreateShopNameBlankDataBase but inserts nothing, leaving
	 * DataTable empty, so the next loadPreferences takes the "BlankDatabase" branch.
	 */
	public void CreateShopNameBlankDataBaseOnly() {
		String dbName = zcommon.Logindatabase;

		try {
			sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.CREATE_IF_NECESSARY, null);
			sampleDB.execSQL("Delete from DataTable ");
		} catch (SQLiteException se) {
		}

		try {
			sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.CREATE_IF_NECESSARY, null);
			sampleDB.execSQL("CREATE TABLE IF NOT EXISTS DataTable ("
					+ "MOBILE TEXT , EMAIL  TEXT , GST  TEXT , PAN  TEXT , NAMEX  TEXT , ADDRESS  TEXT , ADDRESS2  TEXT , CITY  TEXT , "
					+ "STATE  TEXT , PIN  TEXT , USERID  TEXT , PWD  TEXT , ROLE  TEXT , ValidFrom  TEXT , ValidTo  TEXT , Remark  TEXT , TOTALENTRYALLOWED TEXT)");
		} catch (SQLiteException se) {
			Toast.makeText(
					getBaseContext(),
					"Create Error " + se.toString(),
					Toast.LENGTH_LONG)
					.show();
		}

	}

	/**
	 * Sends the typed user id and password as Uid and PWD to GetDataAsPerEmailandPWD and copies
	 * columns 0 to 13 of each returned row into v1 to v14. onPostExecute moves row 0 into zcommon
	 * and then calls loadPreferences.
	 */
	public class GetDataFromWeb extends AsyncTask<String, Void, Void> {
		private String NAMESPACE = "https://billing.example/";
		private String URL = "https://billing.example/ServiceforBillingApplication.asmx";
		private String SOAP_ACTION = "https://billing.example/";

		String webmethod = "GetDataAsPerEmailandPWD";

		@Override
		protected void onPreExecute() {
			msg = null;
		}

		@Override
		protected void onProgressUpdate(Void... x) {
		}

		protected Void doInBackground(String... params) {
			FirstPrpertyName = "Uid";
			// Empty fields are sent as "-" so that each request parameter always carries a value.
			FirstPropertyValue = txtuserid.getText().toString();
			if (FirstPropertyValue.equalsIgnoreCase("")) {
				FirstPropertyValue = "-";
			}

			SecondPrpertyName = "PWD";
			SecondPropertyValue = txtpassword.getText().toString();
			if (SecondPropertyValue.equalsIgnoreCase("")) {
				SecondPropertyValue = "-";
			}

			SoapObject Request_ = null;
			Request_ = new SoapObject(NAMESPACE, webmethod);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			try {
				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.setName(FirstPrpertyName);
				propertyInfo.setValue(FirstPropertyValue);
				propertyInfo.setType(String.class);
				Request_.addProperty(propertyInfo);
			} catch (Exception ex) {
				msg = ex.getMessage().toString();
			}

			try {
				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.setName(SecondPrpertyName);
				propertyInfo.setValue(SecondPropertyValue);
				propertyInfo.setType(String.class);
				Request_.addProperty(propertyInfo);
			} catch (Exception ex) {
				msg = ex.getMessage().toString();
			}

			envelope.dotNet = true;

			envelope.setOutputSoapObject(Request_);
			HttpTransportSE transportSE = new HttpTransportSE(URL);

			try {
				transportSE.call(SOAP_ACTION + webmethod, envelope);

				SoapObject response = (SoapObject) envelope.getResponse();
				final SoapObject response_2 = (SoapObject) ((SoapObject) envelope
						.getResponse()).getProperty(0);
				int count_resp = response_2.getPropertyCount();

				SoapObject datarow = (SoapObject) response_2.getProperty(0);

				try {
					// All 14 arrays are sized to the row count even when rows carry fewer columns;
					// unfilled slots stay null.
					v1 = new String[count_resp];
					v2 = new String[count_resp];
					v3 = new String[count_resp];
					v4 = new String[count_resp];
					v5 = new String[count_resp];
					v6 = new String[count_resp];
					v7 = new String[count_resp];
					v8 = new String[count_resp];
					v9 = new String[count_resp];
					v10 = new String[count_resp];
					v11 = new String[count_resp];
					v12 = new String[count_resp];
					v13 = new String[count_resp];
					v14 = new String[count_resp];
				} catch (Exception ex) {
				}

				// Column k of row j goes to the array numbered k+1; columns beyond index 13 are
				// dropped.
				for (Integer j = 0; j < count_resp; j++) {
					SoapObject dataCol = (SoapObject) response_2.getProperty(j);
					int count_resp_mem = dataCol.getPropertyCount();
					for (Integer k = 0; k < count_resp_mem; k++) {
						if (k == 0) {
							v1[j] = dataCol.getProperty(k).toString();
							// Overwritten for every row, so zcommon.societyname ends up as column
							// 0 of the last row.
							zcommon.societyname = v1[j];
						}
						if (k == 1) {
							v2[j] = dataCol.getProperty(k).toString();
						}
						if (k == 2) {
							v3[j] = dataCol.getProperty(k).toString();
						}
						if (k == 3) {
							v4[j] = dataCol.getProperty(k).toString();
						}
						if (k == 4) {
							v5[j] = dataCol.getProperty(k).toString();
						}
						if (k == 5) {
							v6[j] = dataCol.getProperty(k).toString();
						}
						if (k == 6) {
							v7[j] = dataCol.getProperty(k).toString();
						}
						if (k == 7) {
							v8[j] = dataCol.getProperty(k).toString();
						}
						if (k == 8) {
							v9[j] = dataCol.getProperty(k).toString();
						}
						if (k == 9) {
							v10[j] = dataCol.getProperty(k).toString();
						}
						if (k == 10) {
							v11[j] = dataCol.getProperty(k).toString();
						}
						if (k == 11) {
							v12[j] = dataCol.getProperty(k).toString();
						}
						if (k == 12) {
							v13[j] = dataCol.getProperty(k).toString();
						}
						if (k == 13) {
							v14[j] = dataCol.getProperty(k).toString();
						}
					}
				}
			} catch (Exception ex) {
				msg = "Check Internet";
			}

			return null;
		}

		/**
		 * Copies row 0 of each column into zcommon, turning the literal text "null" into dashes.
		 * ValidFrom, ValidTo and TOTALENTRYALLOWED are copied without that check. A null slot
		 * throws on equalsIgnoreCase, which skips the remaining columns and appends the message to
		 * msg.
		 */
		protected void onPostExecute(Void result) {
			try {
				if (v1.length > 0) {
					zcommon.NAMEX = v1[0];
					if(zcommon.NAMEX.equalsIgnoreCase("null")){zcommon.NAMEX = "--------";}
				}
				if (v2.length > 0) {
					zcommon.MOBILE = v2[0];
					if(zcommon.MOBILE.equalsIgnoreCase("null")){zcommon.MOBILE = "--------";}
				}
				if (v3.length > 0) {
					zcommon.EMAIL = v3[0];
					if(zcommon.EMAIL.equalsIgnoreCase("null")){zcommon.EMAIL = "--------";}
				}
				if (v4.length > 0) {
					zcommon.GST = v4[0];
					if(zcommon.GST.equalsIgnoreCase("null")){zcommon.GST = "--------";}
				}
				if (v5.length > 0) {
					zcommon.PAN = v5[0];
					if(zcommon.PAN.equalsIgnoreCase("null")){zcommon.PAN = "--------";}
				}
				if (v6.length > 0) {
					zcommon.ADDRESS = v6[0];
					if(zcommon.ADDRESS.equalsIgnoreCase("null")){zcommon.ADDRESS = "--------";}
				}
				if (v7.length > 0) {
					zcommon.ADDRESS2 = v7[0];
					if(zcommon.ADDRESS2.equalsIgnoreCase("null")){zcommon.ADDRESS2 = "--------";}
				}
				if (v8.length > 0) {
					zcommon.CITY = v8[0];
					if(zcommon.CITY.equalsIgnoreCase("null")){zcommon.CITY = "--------";}
				}
				if (v9.length > 0) {
					zcommon.STATE = v9[0];
					if(zcommon.STATE.equalsIgnoreCase("null")){zcommon.STATE = "--------";}
				}
				if (v10.length > 0) {
					zcommon.PIN = v10[0];
					if(zcommon.PIN.equalsIgnoreCase("null")){zcommon.PIN = "--------";}
				}
				if (v11.length > 0) {
					zcommon.ValidFrom = v11[0];
				}
				if (v12.length > 0) {
					zcommon.ValidTo = v12[0];
				}
				if (v13.length > 0) {
					zcommon.TOTALENTRYALLOWED = v13[0];
				}
				if (v14.length > 0) {
					zcommon.Remark = v14[0];
					if(zcommon.Remark.equalsIgnoreCase("null")){zcommon.Remark = "--------";}
				}
			} catch (Exception ex) {
				msg = msg + ex.getMessage().toString();
			}
			// loadPreferences reads DataTable afterwards, so when a local row exists its values
			// overwrite the fields just copied from the service; with no local row only
			// zcommon.Maindatabase changes, to "BlankDatabase".
			loadPreferences();
		}
	}
}
