/*
 * Shows a start screen with today's date and the phone's device id, and sends three buttons to
 * other screens. Only the customer route carries data: the id and the date, as intent extras. The
 * click listeners read final locals captured in onCreate. createtable separately opens the private
 * database named by dbName, runs STRING_CREATE, and reports the result in a toast.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LoginSelectClass extends Activity {
	SQLiteDatabase database = null;
	String dbName = "servicedatabase";
	String tableName = "serviceneedtable";
	/**
	 * Column names for serviceneedtable. STRING_CREATE joins them in this order, giving 22
	 * columns: sn is INTEGER, the last two are DOUBLE and the rest are TEXT.
	 */
	String COL_sn = "sn";
	String COL_uidx = "uidx";
	String COL_pwdx = "pwdx";
	String COL_emailx = "emailx";
	String COL_mobx = "mobx";
	String COL_addx = "addx";
	String COL_ipx = "ipx";
	String COL_datex = "datex";
	String COL_remx = "remx";
	String COL_rolex = "rolex";
	String COL_product = "product";
	String COL_servicetype = "servicetype";
	String COL_ServiceRequestCode = "ServiceRequestCode";
	String COL_callstatus = "callstatus";
	String COL_serviceprovider = "serviceprovider";
	String COL_serviceprovidermobileno = "serviceprovidermobileno";
	String COL_technicalpersonname = "technicalpersonname";
	String COL_technicalpersonmobileno = "technicalpersonmobileno";
	String COL_serviceaction = "serviceaction";
	String COL_paymentmode = "paymentmode";
	String COL_cashreceiptno = "cashreceiptno";
	String COL_amountpaid = "amountpaid";

	/**
	 * Built once from the fields above. IF NOT EXISTS makes a repeat run a no-op, so an existing
	 * table keeps its old columns even if this list changes.
	 */
	String STRING_CREATE = "CREATE TABLE IF NOT EXISTS "
			+ tableName
			+ "("
			+ COL_sn + " INTEGER, " + COL_uidx + " TEXT, " + COL_pwdx + " TEXT, "
			+ COL_emailx + " TEXT, " + COL_mobx + " TEXT, " + COL_addx + " TEXT, "
			+ COL_ipx + " TEXT, " + COL_datex + " TEXT, " + COL_remx + " TEXT, "
			+ COL_rolex + " TEXT, " + COL_product + " TEXT, " + COL_servicetype
			+ " TEXT, " + COL_ServiceRequestCode + " TEXT, " + COL_callstatus
			+ " TEXT, " + COL_serviceprovider + " TEXT, "
			+ COL_serviceprovidermobileno + " TEXT, " + COL_technicalpersonname
			+ " TEXT, " + COL_technicalpersonmobileno + " TEXT, "
			+ COL_serviceaction + " TEXT, " + COL_paymentmode + " TEXT, "
			+ COL_cashreceiptno + " DOUBLE, " + COL_amountpaid + " DOUBLE )";

	TextView txtdate;
	TextView txtinfo;
	EditText txtuid;
	EditText txtpwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loginselectpage);

		// to getting today date
				final Calendar c = Calendar.getInstance();
				// This constructor uses the device's default locale, so the month abbreviation
				// from MMM follows the phone's language.
				final SimpleDateFormat curDateFormat = new SimpleDateFormat(
						"dd-MMM-yyyy");
				final String formattedDate = (curDateFormat.format(c.getTime()));

				// this will get your device id or IMEI
				final TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
				final TextView txtimei = (TextView) findViewById(R.id.txtimei);
				final String deviceId = telephonyManager.getDeviceId();
				// getDeviceId may return null. The empty string shown in that case is also what
				// the customer button later sends as ipx.
				txtimei.setText(deviceId != null ? deviceId : "");

				// setting in a screen
				final TextView txtdate = (TextView) findViewById(R.id.txtdate);
				txtdate.setText(formattedDate);

		Button btnshop = (Button) findViewById(R.id.btnshop);
		btnshop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(LoginSelectClass.this, onlinenewuserclass.class);
				startActivity(intent);
			}
		});

		Button btncustomer = (Button) findViewById(R.id.btncustomer);
		btncustomer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(LoginSelectClass.this, onlineexistinguserclass.class);
				
				// ipx is read back from the on-screen text at click time. datex is the date
				// computed once in onCreate, so a screen left open past midnight still sends the
				// earlier day.
				final Bundle extras = new Bundle();
				extras.putString("ipx", txtimei.getText().toString());
				extras.putString("datex", formattedDate.toString());
				intent.putExtras(extras);
				
				startActivity(intent);
			}
		});

		Button btndeveloper = (Button) findViewById(R.id.btndeveloper);
		btndeveloper.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(LoginSelectClass.this,
						developer.class);
				startActivity(intent);
			}
		});
	}

	// create database
	public void createtable() {
		// openOrCreateDatabase creates the file on first use and reopens it afterwards;
		// MODE_PRIVATE keeps it to this app.
		try {
			// this will create database
			database = LoginSelectClass.this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);

			// this will create table
			database.execSQL(STRING_CREATE);

			// this will show message after creating
			Toast.makeText(getApplicationContext(), "Database Created",Toast.LENGTH_LONG).show();

		} catch (SQLiteException se) {
			// A failure while opening or creating shows its message in a long toast instead of
			// propagating.
			Toast.makeText(getApplicationContext(), se.getMessage().toString(),Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
