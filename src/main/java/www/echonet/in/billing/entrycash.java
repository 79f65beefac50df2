/*
 * Records cash receipts and payments in the SQLite table cash, and lets the user browse and delete
 * them. onCreate opens the database, binds the views and fills the spinners. Choosing a group in
 * spgroup refills the Reg No spinner spid with member or non-member ids, and refills the bill
 * spinner spbillnum with that party's bills or with expenditure names. Saving copies the form into
 * the static COL_ fields, numbers the row as the highest SN plus one, inserts it, can text the
 * party, and then refreshes the serial spinner spserial. Picking a serial shows that row, and
 * deleting it also removes the transactiontable row that its txid points to.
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
import android.telephony.SmsManager;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * An Activity whose form values are held partly in instance fields and partly in static fields, so
 * values from the last save stay visible to a later instance.
 */
public class entrycash extends Activity {

	private static final String tableName = "cash";
	/**
	 * SN of the row being saved, set from getlastid just before each insert; being static, it
	 * keeps the last saved number between instances.
	 */
	public static Integer SN = 0;
	/**
	 * Static holders for the columns of the row being saved; adddata overwrites each of them
	 * before every insert, and getamountaspercharges also writes COL_AMOUNT.
	 */
	public static String COL_GROUP = "Grp", COL_MEMBERID = "Name",
			COL_VIDEBILLNUMBER = "0",  COL_BY = "by_", COL_CHNO = "Ch_No",
			COL_REMARKDATE = "Remark_Date", COL_AMOUNT = "Amount",
			COL_REMARK = "Remark";
	/**
	 * txid read by deletedata from the cash row being removed, then used to choose which
	 * transactiontable row to delete.
	 */
	public static Integer COL_TXID = 0;

	String dbName = zcommon.Maindatabase;

	/**
	 * Opened in onCreate and closed in onDestroy; every query and insert in this class goes
	 * through this handle.
	 */
	SQLiteDatabase sampleDB = null;
	/**
	 * Last bill total looked up by the bill spinner listener in getiddata; it is reset to 0.00
	 * when the selected entry cannot be looked up.
	 */
	Double total = 0.0;
	/**
	 * Backing lists for the spinners. Most fill methods clear their list and add a placeholder
	 * first, so a refill replaces the old entries instead of adding to them.
	 */
	ArrayList<String> snarray = new ArrayList<String>();
	/**
	 * Shared by getidmembernum, getidnonmembernum and getdataaspermember, so each of them rebuilds
	 * it from scratch.
	 */
	ArrayList<String> results = new ArrayList<String>();
	ArrayList<String> arraydata = new ArrayList<String>();
	ArrayList<String> groupx = new ArrayList<String>();
	ArrayList<String> biiarray = new ArrayList<String>();

	ArrayList<String> arraybillnumber = new ArrayList<String>();

	ArrayList<String> arrayserialnumber = new ArrayList<String>();
	
	/**
	 * Expenditure names for the bill spinner when the group is Non Member; unlike the other lists
	 * it has no placeholder.
	 */
	ArrayList<String> arrayexpenditure = new ArrayList<String>();

	Button btndatex, btnsavedata;
	RadioButton radioreceive, radioexpenditure;
	Spinner spid, spbillnum, spgroup, spby, spserial;
	TextView txtdate, txtinfo, txtwelcome, textdetail,txtbillno;
	EditText txtremark, txtamountedit, txtchno;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	SQLiteDatabase mDb;

	Dialog dialogyesno, dialog;

	CheckBox chk;

	int positionofcursor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entrycash);

		// The database must be open before getgroup and filltransactionsn below, because both
		// query it.
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		btndatex = (Button) findViewById(R.id.btndatex);
		btnsavedata = (Button) findViewById(R.id.btnsavedata);

		spbillnum = (Spinner) findViewById(R.id.spbillnum);
		spby = (Spinner) findViewById(R.id.spby);
		spid = (Spinner) findViewById(R.id.spid);
		spgroup = (Spinner) findViewById(R.id.spgroup);
		spbillnum = (Spinner) findViewById(R.id.spbillnum);
		spserial = (Spinner) findViewById(R.id.spserial);

		txtremark = (EditText) findViewById(R.id.txtremark);
		txtamountedit = (EditText) findViewById(R.id.txtamountedit);
		txtchno = (EditText) findViewById(R.id.txtchno);
		txtwelcome = (TextView) findViewById(R.id.txtwelcome);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		txtdate = (TextView) findViewById(R.id.txtdate);
		textdetail = (TextView) findViewById(R.id.textdetail);
		txtbillno = (TextView) findViewById(R.id.txtbillno);

		radioreceive = (RadioButton) findViewById(R.id.radioreceive);
		radioexpenditure = (RadioButton) findViewById(R.id.radioexpenditure);

		chk = (CheckBox) findViewById(R.id.chk);

		final Calendar c = Calendar.getInstance();

		// yyyy-MM-dd is the same form that the date listener writes, so Remark_Date keeps one
		// format whether or not the user picks a date.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

		String formattedDate = dateFormat.format(c.getTime());

		txtdate.setText(formattedDate);

		// The payment modes in spby come from the string array byx; the chosen text is stored in
		// by_ and quoted in the SMS.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.byx, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spby.setAdapter(adapter);

		// Must run after spid, spbillnum and txtbillno are bound, because its selection listener
		// writes to all three.
		getgroup();

		// Fills spserial with the SNs already in cash, so an existing row can be shown or deleted.
		filltransactionsn();

		// Today's date in the default time zone is the picker's starting date.
		final Calendar c2 = Calendar.getInstance(TimeZone.getDefault());
		final int year = c2.get(Calendar.YEAR);
		final int month = c2.get(Calendar.MONTH);
		final int day = c2.get(Calendar.DAY_OF_MONTH);

		// datePickerListener is a field initialised together with the instance, so it already
		// exists here even though it is declared later in the class.
		final DatePickerDialog datePicker = new DatePickerDialog(this,
				datePickerListener, year, month, day);

		Button b = (Button) findViewById(R.id.btndatex);
		b.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {

					// Not cancelable, so the back key does not dismiss the picker.
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();

				} catch (Exception e) {
				}
			}
		});

		Button btnsave = (Button) findViewById(R.id.btnsavedata);
		btnsave.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			
				// Saving is allowed while the highest SN in cash is below zcommon.commondatacount.
				// getdatacount returns MAX(SN), not a row count: with a limit of 10 and rows 1 to
				// 10, deleting row 3 still leaves 10, so the save is refused. After a save,
				// spserial is refilled so the new SN can be picked.
				if(getdatacount()<zcommon.commondatacount){
				adddata();
				filltransactionsn();}
				
				else{
					// Once the limit is reached only a message is shown and nothing is written.
					txtinfo.setText("Demo Over. Contact : support@mail.example");
					Toast.makeText(getApplicationContext(),"Demo Over. Contact : support@mail.example",Toast.LENGTH_LONG).show();
				}
				
				// Clears the detail line so it no longer describes a row chosen before this
				// action.
				textdetail.setText(null);

			}
		});
		
		Button btnall=(Button) findViewById(R.id.btnall);
		
		btnall.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the allcash screen while this activity stays on the back stack.
				Intent myIntent = new Intent(entrycash.this, allcash.class);
				startActivity(myIntent);
			}
		});

		/**
		 * Set the Delete Button Click Listener
		 */
		Button btndelete = (Button) findViewById(R.id.btndelete);
		btndelete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (spserial.getSelectedItem().toString() == "Serial") {
					return;
				} else {
					
					// Local lookup of the same status view, cleared before the confirmation dialog
					// opens.
					final TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
					txtinfo.setText("");
					// custom dialog
					dialogyesno = new Dialog(entrycash.this);
					// The dialogyesno layout must contain btnyes and btnno, which are looked up
					// below after show().
					dialogyesno.setContentView(R.layout.dialogyesno);
					dialogyesno.setTitle("Confirm Delete ?");

					dialogyesno.show();

					Button btnyes = (Button) dialogyesno
							.findViewById(R.id.btnyes);
					btnyes.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// Close dialog
							dialogyesno.dismiss();
							// Deletes the row whose SN is still selected in spserial, then refills
							// spserial so the removed SN drops out of it.
							deletedata(spserial.getSelectedItem().toString());
							filltransactionsn();

							// remove cursor if deleted.
							textdetail.setText(null);

						}
					});

					Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
					btnno.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// Close dialog
							Toast.makeText(getApplicationContext(),
									"Cancelled by User", Toast.LENGTH_LONG)
									.show();
							dialogyesno.dismiss();
						}
					});
				}
			}
		});

		// These repeated lookups return the same views that were already bound above.
		Button btndatex = (Button) findViewById(R.id.btndatex);

		spbillnum = (Spinner) findViewById(R.id.spbillnum);
		txtremark = (EditText) findViewById(R.id.txtremark);
		txtwelcome = (TextView) findViewById(R.id.txtwelcome);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		txtdate = (TextView) findViewById(R.id.txtdate);

		// getcount puts the highest SN in the title. getiddata fills spbillnum with cash SNs and
		// attaches the listener that copies a bill's total into the amount field. That listener
		// stays in place when getbillno or getexpenditurename later replace only the adapter.
		try {
			getcount();
			getiddata();

			getgroup();

		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}

	}

	@Override
	protected void onDestroy() {
		// Releases the handle opened in onCreate.
		if (sampleDB != null) {
			sampleDB.close();
		}
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/***********
	 * Function to show the highest serial number of the cash table in the
	 * title.
	 ***************/
	public void getcount() {

		// MAX(SN) is the highest serial, which equals the number of rows only while none have been
		// deleted. On an empty table MAX gives NULL, read here as 0, so the title shows 0.
		String query = "SELECT MAX(SN) FROM " + tableName;

		Cursor cursor = sampleDB.rawQuery(query, null);

		if (cursor != null) {
			cursor.moveToFirst();

			setTitle("Total Data   " + Integer.valueOf(cursor.getInt(0)).toString());
			cursor.close();
		}

	}
	
	/*******
	 * A method to return the data count for this database as integer value.
	 */
	public Integer getdatacount(){
		
		// Returns the highest SN, which onCreate's save handler compares with the save limit.
		Integer count = null;
		String query = "SELECT MAX(SN) FROM " + tableName;

		Cursor cursor = sampleDB.rawQuery(query, null);

		if (cursor != null) {
			cursor.moveToFirst();

			count =cursor.getInt(0);
			cursor.close();
		}
		return count;
		
	}
	
	/**
	 * Function to return the last record count to be added in the Database
	 * 
	 * @return, count
	 */

	public Integer getlastid() {

		// The new serial is the highest SN plus one: with rows up to 7 the next is 8, and an empty
		// table gives NULL read as 0, so the first row gets 1. Deleting the top row lets its
		// number be used again.
		Integer count = 1;

		String query = "SELECT MAX(SN) FROM " + tableName;

		Cursor cursor = sampleDB.rawQuery(query, null);

		if (cursor != null) {
			cursor.moveToFirst();

			count = Integer.valueOf(cursor.getInt(0)).intValue() + 1;
			cursor.close();

		}

		return count;
	}

	/* Function to display details of further member */
	public void getdetailsofmember(String serial) {

		final TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
		txtinfo.setText("");

		try {
			Cursor cursor = sampleDB
					.rawQuery(
							"SELECT _id,  Name, ADDRESS, EMAIL, PHONE, REMARK  FROM member   where _id = ?",
							new String[] { serial });
			cursor.moveToFirst();
			if (cursor.getCount() > 0) {

				// Shows _id, Name, ADDRESS and EMAIL of the matching member on the status line;
				// PHONE and REMARK are selected but not displayed.
				txtinfo.setText(cursor.getInt(0) + " : " + cursor.getString(1)
						+ " : " + cursor.getString(2) + " : "
						+ cursor.getString(3));
			}
			cursor.close();
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * get the details of a memeber as per phone number
	 * 
	 * @param phone
	 * @return the member details, or null if none found
	 */
	public String getmemberdetailasperphone(String phone) {

		try {
			// Used by both SMS builders to name the party; when several members share a phone,
			// only the first match is read.
			Cursor cursor = sampleDB
					.rawQuery(
							"SELECT _id, Name, ADDRESS, EMAIL  FROM member   where PHONE = ?",
							new String[] { phone });
			cursor.moveToFirst();
			String detail = null;
			if (cursor.getCount() > 0) {

				// Returns "_id : Name : ADDRESS : EMAIL" for the first member with that phone, or null
				// when none matches or the query fails.
				detail = cursor.getInt(0) + " : " + cursor.getString(1) + " : "
						+ cursor.getString(2) + " : " + cursor.getString(3);

			}
			cursor.close();
			return detail;
		} catch (SQLiteException se) {
			return null;

		}

	}

	/**
	 * A method to return the details of non member from the non member
	 * Database as per the phone number.
	 * 
	 * @param phone
	 * @return the non member details, or null if none found
	 */

	public String getnonmemberdetailasperphone(String phone) {

		try {
			// Same shape as the member lookup but against nonmember, giving SN, Name, wing and
			// acco; returns null when no row matches or the query fails.
			Cursor cursor = sampleDB
					.rawQuery(
							"SELECT SN, Name,wing, acco  FROM nonmember   where PHONE = ?",
							new String[] { phone });
			cursor.moveToFirst();
			String detail = null;
			if (cursor.getCount() > 0) {

				detail = cursor.getInt(0) + " : " + cursor.getString(1) + " : "
						+ cursor.getString(2) + " : " + cursor.getString(3);

			}
			cursor.close();
			return detail;
		} catch (SQLiteException se) {
			return null;

		}

	}

	/**
	 * A method to return the details of non member as per
	 * the serial number selected.
	 * @param serial
	 */
	
	public void getdetailsofnonmember(String serial) {

		try {
			Cursor cursor = sampleDB
					.rawQuery(
							"SELECT SN,  Name,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM nonmember   where SN = ?",
							new String[] { serial });
			cursor.moveToFirst();
			if (cursor.getCount() > 0) {

				// Writes SN, Name, wing and acco of the matching non-member to the status line.
				txtinfo.setText(cursor.getInt(0) + " : " + cursor.getString(1)
						+ " : " + cursor.getString(2) + " : "
						+ cursor.getString(3));
			}
			cursor.close();
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Method to display details of a transaction as per the
	 * serial number selected.
	 * @param serial
	 */
	
	public void getdetailsaspercursor(String serial) {

		try {
			// Builds one line of text from the cash row with this SN, leaving out Grp at index 1,
			// and puts it in textdetail.
			Cursor cursor = sampleDB
					.rawQuery(
							"SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark from cash where SN = "
									+ "?", new String[] { serial });
			cursor.moveToFirst();

			String textcursor = ("Serial " + cursor.getString(0) + " Reg No "
					+ cursor.getString(2) + " Sub Head " + cursor.getString(3)
					+ " By " + cursor.getString(4) + " Ch No "
					+ cursor.getString(5) + " Date " + cursor.getString(6)
					+ " Amount " + cursor.getString(7) + " Remark " + cursor
					.getString(8));

			textdetail.setText(textcursor.toString());

		} catch (SQLiteException se) {
			final TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
			txtinfo.setText(se.getMessage());
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}

	}

	/*** insert into transaction table a new record ***************/

	public void adddata() {

		try {
			List<String> categories2 = new ArrayList<String>();
			// Nothing is saved while spid has no selection, which is the state after getgroup
			// cleared it for a group other than Member or Non Member; getcount still runs.
			String am = spid.getSelectedItem() != null ? spid.getSelectedItem().toString() : null;
			if (am != null) {
				final Calendar c = Calendar.getInstance();

				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

				String formattedDate = dateFormat.format(c.getTime());
				if (txtdate.getText().toString() != "") {
					COL_REMARKDATE = txtdate.getText().toString();
				} else {
					COL_REMARKDATE = formattedDate;
				}

				// SN comes from MAX(SN)+1 at save time, so it must be read immediately before the
				// insert that uses it.
				SN = getlastid();

				COL_GROUP = spgroup.getSelectedItem().toString();
				COL_MEMBERID = spid.getSelectedItem().toString();
				COL_BY = spby.getSelectedItem().toString();
				COL_CHNO = txtchno.getText().toString();
				// An empty cheque number is stored as a dash.
				if (COL_CHNO.equalsIgnoreCase("")) {
					COL_CHNO = "-";

				}
				
				if (COL_CHNO.equalsIgnoreCase(null)) {
					COL_CHNO = "-";

				}
				
				
				// A missing selection or the Bill No placeholder is stored as 0. For a Non Member
				// this spinner holds expenditure names with no placeholder, so the chosen name is
				// stored instead.
				COL_VIDEBILLNUMBER = spbillnum.getSelectedItem() == null ? "Bill No" : spbillnum.getSelectedItem().toString();
				if (COL_VIDEBILLNUMBER.equalsIgnoreCase("Bill No")) {
					COL_VIDEBILLNUMBER = "0";
				}

				// Amount and remark are stored upper-cased; digits are unaffected.
				COL_AMOUNT = txtamountedit.getText().toString().toUpperCase();
				COL_REMARK = txtremark.getText().toString().toUpperCase();

				/********
				 * if Radio Receive is checked then the value is positive else
				 * if radio expenditure is checked then the value of amount is
				 * changed to negative.
				 */

				if (radioexpenditure.isChecked()) {
					// Subtracting twice the value gives its negative: an entry of 250 is stored as
					// -250.0. An amount that is not a number throws NumberFormatException, which
					// is caught below as Not Saved.
					COL_AMOUNT = Double.toString(Double.parseDouble(COL_AMOUNT)
							- (Double.parseDouble(COL_AMOUNT) * 2));
				}

				// The value order must match the column order of the cash table: SN, Grp, Name,
				// videbillnumber, by_, Ch_No, Remark_Date, Amount, txid, Remark. txid is 0, as no
				// transaction owns this row.
				Object[] values = new Object[] { String.valueOf(SN), COL_GROUP,
						COL_MEMBERID, COL_VIDEBILLNUMBER, COL_BY, COL_CHNO,
						COL_REMARKDATE, COL_AMOUNT, 0, COL_REMARK };

				// The insert and the follow-up SMS happen only when this check on the group and
				// Reg No placeholders passes; otherwise the user is asked to pick a head.
				if (COL_GROUP != "Group" && COL_MEMBERID != "Reg No") {

					sampleDB.execSQL("INSERT INTO " + tableName
							+ " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", values);

					String message = "Data Saved";
					Toast.makeText(getApplicationContext(), message,
							Toast.LENGTH_LONG).show();
					final TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
					txtinfo.setText("Saved");

					// With the SMS box ticked, an expenditure sends the Amount Paid text and a
					// receipt sends the Received text. The phone is looked up from the member _id
					// or non-member SN selected in spid, which must parse as an integer.
					if (chk.isChecked()) {
						if (radioexpenditure.isChecked()) {

							if (spgroup.getSelectedItem().toString()
									.equalsIgnoreCase("Member")) {
								sendreciptMessage(getmembermobilenumber(Integer
										.parseInt(spid.getSelectedItem()
												.toString())));
							} else if (spgroup.getSelectedItem().toString()
									.equalsIgnoreCase("Non Member")) {
								sendreciptMessage(getnonmembermobilenumber(Integer
										.parseInt(spid.getSelectedItem()
												.toString())));
							}
						} else {
							if (spgroup.getSelectedItem().toString()
									.equalsIgnoreCase("Member")) {
								sendSMSMessage(getmembermobilenumber(Integer
										.parseInt(spid.getSelectedItem()
												.toString())));
							} else if (spgroup.getSelectedItem().toString()
									.equalsIgnoreCase("Non Member")) {
								sendSMSMessage(getnonmembermobilenumber(Integer
										.parseInt(spid.getSelectedItem()
												.toString())));
							}
						}

					}

					// Amount and remark are cleared only after a successful insert, so a refused
					// entry can be corrected and submitted again.
					txtamountedit.setText(null);
					txtremark.setText(null);
				} else {
					Toast.makeText(getApplicationContext(), "Please Select Head", Toast.LENGTH_LONG).show();
				}

			}

			// Refreshes the title with the new highest SN.
			getcount();

		} catch (SQLiteException se) {

			final TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
			txtinfo.setText("Not Saved");
		} catch (NumberFormatException ne) {

			// Reached for a non-numeric amount on an expenditure, or for a non-numeric Reg No when
			// an SMS is requested.
			final TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
			txtinfo.setText("Not Saved");
		}
	}

	/****************
	 * Delete the entry from the cash table and its transaction.
	 * 
	 ****************/

	public void deletedata(String b) {

		try {
			// The txid has to be read before the cash row is deleted, because gettxid looks it up
			// in that same row.
			COL_TXID = gettxid(Integer.parseInt(b));
			String sqlDELETEREGISTER = "delete from  " + tableName
					+ " where SN = ?";

			sampleDB.execSQL(sqlDELETEREGISTER, new Object[] { b });

			// Removes the transactiontable row whose SN equals the saved txid; a txid of 0 targets
			// SN 0.
			String sqlDELETESESSION = "delete from  "
					+ "transactiontable" + "  where SN = " + COL_TXID;

			sampleDB.execSQL(sqlDELETESESSION);

			String message = "Data Deleted";
			Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG)
					.show();

			txtamountedit.setText(null);
			txtremark.setText(null);

			// Refreshes the title and the bill spinner; the caller refills spserial.
			getcount();
			getiddata();

		} catch (SQLiteException se) {
			final TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
			txtinfo.setText("Not Deleted");
		}

	}

	/*******************
	 * Function to fill the Bill No Spinner
	 ******************/
	public void getiddata() {
		// This local shadows the field of the same name; both point to the amount view, which is
		// cleared before the list is rebuilt.
		final TextView txtamountedit = (TextView) findViewById(R.id.txtamountedit);
		txtamountedit.setText("");

		spbillnum = (Spinner) findViewById(R.id.spbillnum);

		snarray.clear();
		snarray.add("Bill No");

		try {
			// Lists every cash SN as a candidate bill number after the placeholder.
			String query = "SELECT SN" + " FROM " + tableName;

			Cursor cursor = sampleDB.rawQuery(query, null);

			if (cursor != null) {

				if (cursor.moveToFirst()) {
					do {
						String SN = cursor.getString(cursor
								.getColumnIndex("SN"));

						snarray.add(SN);
					} while (cursor.moveToNext());
				}
				cursor.close();

			}
			ArrayAdapter adapter = new ArrayAdapter(this,
					android.R.layout.simple_list_item_1, snarray);

			spbillnum.setAdapter(adapter);

		} // catch block to handle the exception in case of exception.
		catch (SQLiteException se) {
			final TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
			txtinfo.setText(se.getMessage());
		}
		// This listener stays attached when getbillno or getexpenditurename later swap the
		// adapter, so it also handles their entries. A billtable _id fills the amount with that
		// bill's total, while an expenditure name fails the parse, leaving total at 0.00 and the
		// amount field blank.
		spbillnum.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {

				String SN = String.valueOf(spbillnum.getSelectedItem());
				txtamountedit.setText("");

				if (SN != "Bill No") {

					Integer transfervalue = 0;

					try {
						transfervalue = Integer.parseInt(spbillnum
								.getSelectedItem().toString());

						// The amount field is filled with the bill's amount. A bill with no
						// billtable rows sums to NULL, which reads as 0.0.
						total = gettotalamountofbill(transfervalue);

						txtamountedit.setText(total.toString());
					} catch (Exception e) {
						// Any failure, whether a non-numeric entry or a bill with no row, leaves
						// the amount field blank.
						total = 0.00;
					}

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
	}

	/****************Function to select the group of Member on group select ***/

	public void getgroup() {

		// fill in the member type

		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.mem, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spgroup.setAdapter(adapter);
		spgroup.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			// On Selection of the Spinner Item
			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {

				String memberorcollection = String
						.valueOf(spgroup.getSelectedItem());
				// Each group choice first empties spid, so a Reg No from the previous group cannot
				// be saved under the new one.
				arraydata.clear();
				spid.setAdapter(null);
				// fill only if member return member
				if (memberorcollection.equalsIgnoreCase("Member")) {
					getidmembernum();
					txtbillno.setText("Vide Bill No");
					// With no member chosen yet, the bill list is loaded for _id 0, giving the
					// placeholder plus any bills of a member with that _id.
					getbillno("0");
				} else if (memberorcollection.equalsIgnoreCase("Non Member")) {
					// For non-members the bill spinner lists expenditure names instead of bills,
					// and txtbillno relabels it.
					getidnonmembernum();
					getexpenditurename();
					txtbillno.setText("Vide Expenditure");
				}

			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

	}

	/* Function to fill Bill No in the spinner */

	public void getbillno(String reg) {

		biiarray.clear();
		biiarray.add("Bill No");

		// Bills are tied to a member through the phone number: billtable.CustomerName is compared
		// with that member's PHONE. The _id is aliased to SN so the read below can find it by that
		// name.
		String query = "SELECT distinct(_id) AS SN FROM " + "billtable"
				+ " where CustomerName = (SELECT PHONE FROM member where _id = ?)";

		Cursor cursor = sampleDB.rawQuery(query, new String[] { reg });

		if (cursor != null) {

			if ((cursor.getColumnCount()) > 0) {

				if (cursor.moveToFirst()) {
					do {

						String SN = cursor.getString(cursor
								.getColumnIndex("SN"));

						biiarray.add(SN);
					} while (cursor.moveToNext());
				}
			}
			cursor.close();
		}

		ArrayAdapter adapter = new ArrayAdapter(this,
				android.R.layout.simple_list_item_1, biiarray);

		// Only the adapter changes, so the listener set in getiddata keeps handling selections.
		spbillnum.setAdapter(adapter);

	}

	/***************** Function to get the details of cursor from serial number *************/

	public void getdataaspermember() {

		// Fills spbillnum with cash SNs under a Serial placeholder, and replaces its listener with
		// one that shows the chosen row in textdetail. After this call, choosing a bill no longer
		// fills the amount.
		spbillnum = (Spinner) findViewById(R.id.spbillnum);

		results.clear();
		results.add("Serial");

		try {
			String query = "SELECT SN" + " FROM " + tableName;

			Cursor cursor = sampleDB.rawQuery(query, null);

			if (cursor != null) {

				if (cursor.moveToFirst()) {
					do {
						String label = cursor.getString(cursor
								.getColumnIndex("SN"));

						results.add(label);
					} while (cursor.moveToNext());
				}

			}
			ArrayAdapter adapter = new ArrayAdapter(this,
					android.R.layout.simple_list_item_1, results);

			spbillnum.setAdapter(adapter);

		}// catch block to handle the exception in case of exception.
		catch (SQLiteException se) {

			final TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
			txtinfo.setText(se.getMessage());
		}
		spbillnum.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {

				String SN = String.valueOf(spbillnum.getSelectedItem());

				if (SN != "Serial") {

					getdetailsaspercursor(SN);

				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
	}

	/**************** Function to Fill the Members ID ***************/

	public void getmemberid(String s) {

		spid = (Spinner) findViewById(R.id.spid);

		arraydata.clear();
		arraydata.add("Member ID");

		try {
			// Fills spid with the Names of members in the given GROUP_ under a Member ID
			// placeholder; adddata saves whatever entry is selected there.
			String query = "SELECT Name FROM member where GROUP_ = ?";

			Cursor cursor = sampleDB.rawQuery(query, new String[] { s });

			if (cursor != null) {

				if (cursor.moveToFirst()) {
					do {

						String Name = cursor.getString(cursor
								.getColumnIndex("Name"));

						arraydata.add(Name);
					} while (cursor.moveToNext());
				}

			}
			ArrayAdapter adapter = new ArrayAdapter(this,
					android.R.layout.simple_list_item_1, arraydata);

			spid.setAdapter(adapter);

		} // catch block to handle the exception in case of exception.
		catch (SQLiteException se) {
			final TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
			txtinfo.setText(se.getMessage());
		}

	}

	/**************** Function to Fill the Transaction Serial Number ***************/
	public void filltransactionsn() {
		spserial = (Spinner) findViewById(R.id.spserial);
		arrayserialnumber.clear();
		arrayserialnumber.add("Serial");
		try {
			// Serials are listed lowest first after the Serial placeholder.
			String query = "SELECT SN" + " FROM " + tableName
					+ " order by SN asc";
			Cursor cursor = sampleDB.rawQuery(query, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						String label = cursor.getString(cursor
								.getColumnIndex("SN"));
						arrayserialnumber.add(label);
					} while (cursor.moveToNext());
				}
				cursor.close();
			}
			ArrayAdapter adapter = new ArrayAdapter(this,
					android.R.layout.simple_list_item_1, arrayserialnumber);
			spserial.setAdapter(adapter);
		} // catch block to handle the exception in case of exception.
		catch (SQLiteException se) {
			final TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
			txtinfo.setText(se.getMessage());
		}
		// Choosing a real serial shows that cash row in textdetail; the delete button acts on the
		// same selection.
		spserial.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {
				String SN = String.valueOf(spserial.getSelectedItem());
				if (SN != "Serial") {
					gettransactiondetail(SN);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	/**
	 * get the details of a transaction as the serial number selected in
	 * spinner.
	 * 
	 * @param serial
	 */
	public void gettransactiondetail(String serial) {

		try {
			Cursor cursor = sampleDB
					.rawQuery(
							"SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark from cash where SN = "
									+ "?", new String[] { serial });
			cursor.moveToFirst();
			// Because of this count check, an unknown serial leaves textdetail unchanged.
			if (cursor.getCount() > 0) {

				String textcursor = ("Serial " + cursor.getString(0)
						+ " Reg No " + cursor.getString(2) + " Sub Head "
						+ cursor.getString(3) + " By " + cursor.getString(4)
						+ " Ch No " + cursor.getString(5) + " Date "
						+ cursor.getString(6) + " Amount "
						+ cursor.getString(7) + " Remark " + cursor
						.getString(8));

				textdetail.setText(textcursor.toString());
			}
			cursor.close();
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();

		}

	}

	/***************** Function to fill the amount as percharges ***********/
	public void getamountaspercharges(String s) {

		try {
			// Copies VALUEofCHARGES for the given type into both COL_AMOUNT and the amount field;
			// adddata re-reads the field, so the field value is what gets saved.
			Cursor cursor = sampleDB
					.rawQuery(
							"SELECT VALUEofCHARGES  FROM charges   where TYPEOFCHARGES  = ?",
							new String[] { s });
			cursor.moveToFirst();
			if (cursor.getCount() > 0) {

				COL_AMOUNT = cursor.getString(0);
				txtamountedit.setText(COL_AMOUNT);
			}
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}
	}

	/*********** Function to return the date today as per date ************/

	public String gettodayday() {

		final Calendar c = Calendar.getInstance();

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// dd gives the two-digit day of the month, so 5 becomes 05.
		SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd");

		String day = dateFormat2.format(c.getTime());

		return day;

	}

	/*********** Function to return the date today as per month ************/

	public String gettodaymonth() {

		final Calendar c = Calendar.getInstance();

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// MMM gives the short month name in the default locale.
		SimpleDateFormat dateFormat2 = new SimpleDateFormat("MMM");

		String month = dateFormat2.format(c.getTime());

		return month;

	}

	/*********** Function to send SMS *************/

	protected void sendSMSMessage(String phoneNumber) {

		// The party text comes from the phone lookup for the current group: a member's _id, Name,
		// ADDRESS and EMAIL, or a non-member's SN, Name, wing and acco. adddata sends before it
		// clears the amount field, so the typed amount is still present here.
		String data = "Received with thanks from "
				+ (spgroup.getSelectedItem().toString().equalsIgnoreCase("Member")
						? getmemberdetailasperphone(phoneNumber) : getnonmemberdetailasperphone(phoneNumber))
				+ " Amount " + txtamountedit.getText().toString() + " By "
				+ spby.getSelectedItem().toString() + " on "
				+ txtdate.getText().toString();

		String message = data;

		try {
			// No sent or delivery intents are passed, so only an exception thrown at send time
			// produces the failure toast.
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage(phoneNumber, null, message, null, null);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"SMS failed, Please try again.", Toast.LENGTH_LONG).show();
		}

	}
	
	/***********
	 * A method to send an SMS for an amount paid, to the given mobile number.
	 * 
	 ************/
	
	protected void sendreciptMessage(String phoneNumber) {

		// Same layout as sendSMSMessage but worded as a payment; the amount is the text as typed,
		// not the negated value adddata stored.
		String data = "Amount Paid to "
				+ (spgroup.getSelectedItem().toString().equalsIgnoreCase("Member")
						? getmemberdetailasperphone(phoneNumber) : getnonmemberdetailasperphone(phoneNumber))
				+ " Amount " + txtamountedit.getText().toString() + " By "
				+ spby.getSelectedItem().toString() + " on "
				+ txtdate.getText().toString();

		String message = data;

		try {
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage(phoneNumber, null, message, null, null);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"SMS failed, Please try again.", Toast.LENGTH_LONG).show();
		}

	}

	/* Function to fill the member number in spinner */

	public void getidmembernum() {
		results.clear();

		spid = (Spinner) findViewById(R.id.spid);

		results.clear();
		// Placeholder first, so spid opens with no real member chosen.
		results.add("Reg No");

		try {
			// Lists every member _id after the "Reg No" placeholder, without filtering by group.
			String query = "SELECT _id AS SN" + " FROM " + "member";

			Cursor cursor = sampleDB.rawQuery(query, null);

			if (cursor != null) {

				if (cursor.moveToFirst()) {
					do {

						String label = cursor.getString(cursor
								.getColumnIndex("SN"));

						results.add(label);
					} while (cursor.moveToNext());
				}
				cursor.close();

			}
			ArrayAdapter adapter = new ArrayAdapter(this,
					android.R.layout.simple_list_item_1, results);

			spid.setAdapter(adapter);

		} // catch block to handle the exception in case of exception.
		catch (SQLiteException se) {
			final TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
			txtinfo.setText(se.getMessage());
		}

		// Choosing a member shows their details and reloads spbillnum with that member's bills,
		// whose selection fills the amount through the getiddata listener.
		spid.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {

				String reg = String.valueOf(spid.getSelectedItem());
				if (reg != "Reg No") {
					getdetailsofmember(reg);
					getbillno(reg);
				}

			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

	}

	/************************************************************************************
	 * Function to fill bill sn in spinner
	 ***********************************************************************************/

	public void getbillsn() {

		arraybillnumber.clear();
		spbillnum = (Spinner) findViewById(R.id.spbillnum);

		arraybillnumber.clear();
		arraybillnumber.add("Bill No");

		try {
			// Fills spbillnum with the distinct SNs of billtable under a Bill No placeholder.
			String query = "SELECT distinct(SN) FROM " + "billtable";

			Cursor cursor = sampleDB.rawQuery(query, null);

			if (cursor != null) {

				if (cursor.moveToFirst()) {
					do {
						String SN = cursor.getString(cursor
								.getColumnIndex("SN"));

						arraybillnumber.add(SN);
					} while (cursor.moveToNext());
				}

			}
			ArrayAdapter adapter = new ArrayAdapter(this,
					android.R.layout.simple_list_item_1, arraybillnumber);

			spbillnum.setAdapter(adapter);

		} // catch block to handle the exception in case of exception.
		catch (SQLiteException se) {
			final TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
			txtinfo.setText(se.getMessage());
		}
		spbillnum.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {
				String reg = String.valueOf(spbillnum.getSelectedItem());

				if (reg != "Bill No") {
					sampleDB.close();
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

	}

	// Function to fill the non member member number in spinner
	public void getidnonmembernum() {

		// Clears member details left on the status line by the previous group.
		txtinfo.setText("");
		results.clear();

		spid = (Spinner) findViewById(R.id.spid);

		results.clear();
		results.add("Reg No");

		try {
			// Non-members are keyed by SN, the same column that getnonmembermobilenumber and
			// getdetailsofnonmember match on.
			String query = "SELECT SN" + " FROM " + "nonmember";

			Cursor cursor = sampleDB.rawQuery(query, null);

			if (cursor != null) {

				if (cursor.moveToFirst()) {
					do {

						String label = cursor.getString(cursor
								.getColumnIndex("SN"));

						results.add(label);
					} while (cursor.moveToNext());
				}
				cursor.close();

			}
			ArrayAdapter adapter = new ArrayAdapter(this,
					android.R.layout.simple_list_item_1, results);

			spid.setAdapter(adapter);

		} // catch block to handle the exception in case of exception.
		catch (SQLiteException se) {
			final TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
			txtinfo.setText(se.getMessage());
		}

		// Choosing a non-member shows their details; the bill spinner keeps the expenditure list.
		spid.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {

				String reg = String.valueOf(spid.getSelectedItem());
				if (reg != "Reg No") {
					getdetailsofnonmember(reg);
				}

			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

	}
	
	/*** To Method to fill the expenditure names ****/
	
	public void getexpenditurename(){
				
		//Fill the expenditure types.
        
        arrayexpenditure.clear();
        
        // Distinct CHARGES names fill spbillnum with no placeholder, so the first name is selected
        // by default and adddata stores it as the bill reference.
        String query = "SELECT distinct(CHARGES) FROM " + "expenditure ";
        
        try{
        Cursor cursor = sampleDB.rawQuery(query,null);
        
        if(cursor !=null)
        {
        
            if(cursor.moveToFirst())
            {
                do{
                    String expenditurename = cursor.getString(cursor.getColumnIndex("CHARGES"));
                	
                   arrayexpenditure.add(expenditurename);
                }while(cursor.moveToNext());
            }
            cursor.close();
           
        }
        
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, arrayexpenditure);
        // If the query fails, this line is skipped and the spinner keeps its previous list.
        spbillnum.setAdapter(adapter);
	
   
        } catch (SQLiteException se) {
        }
		
	}
	

	/*******
	 * A Method to return the totalof of particular billnumber stores in
	 * billtable.
	 * 
	 ************/

	public Double gettotalamountofbill(Integer billnumber) {

		// Stays 0.00 only if no cursor comes back.
		Double total = 0.00;

		// Reads the column or expression named by zcommon.BILLAMOUNT from the first result row for
		// this _id.
		Cursor cursor = sampleDB.rawQuery("SELECT " + zcommon.BILLAMOUNT + " FROM "
				+ "billtable" + " where _id = ?", new String[] { String.valueOf(billnumber) });

		if (cursor != null) {
			cursor.moveToFirst();

			total = (cursor.getDouble(0));
			cursor.close();
		}

		return total;

	}

	/************* A method to return the member phone number from the database *******/
	public String getmembermobilenumber(Integer num) {
		// The Integer is concatenated into the SQL, and the PHONE from the first row for that
		// member _id is returned.
		Cursor cursor = sampleDB.rawQuery("SELECT  PHONE " + "FROM "
				+ "member" + " where _id = " + num + "", null);

		if (cursor != null) {
			cursor.moveToFirst();
			String phone = cursor.getString(0);
			cursor.close();
			return phone;

		}

		return null;

	}


	/******************** A method for non member table to get the mobile number **********/
	public String getnonmembermobilenumber(Integer num) {
		// Same lookup as for members, matched on the nonmember SN.
		Cursor cursor = sampleDB.rawQuery("SELECT  PHONE " + "FROM "
				+ "nonmember" + " where SN = " + num + "", null);

		if (cursor != null) {
			cursor.moveToFirst();
			String phone = cursor.getString(0);
			cursor.close();
			return phone;

		}

		return null;

	}
	
	public Integer gettxid(Integer value){
		
		Integer count = 0;
		 
		// SQLite table names are case-insensitive, so Cash here names the same table as cash
		// elsewhere.
		String query = "SELECT txid " + "FROM " + "Cash" + " where SN = " + value;

		Cursor cursor = sampleDB.rawQuery(query, null);

		if (cursor != null) {
			cursor.moveToFirst();

			// Returns the txid stored in the cash row with this SN, or 0 if no cursor comes back.
			count = cursor.getInt(0);
			cursor.close();
		}

		return count;
	 }
	
	
	/** Will be called once the date value is set **/
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);

			// DatePicker months count from 0, so 1 is added: the first month arrives as 0 and is
			// written as 1.
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);

			txtdate = (TextView) findViewById(R.id.txtdate);
			// The picked date is first written as M/d/yyyy, a form that Date.parse reads, then
			// reformatted so txtdate ends up in the same yyyy-MM-dd form as the default date.
			txtdate.setText(month1 + "/" + day1 + "/" + year1);

			String date = txtdate.getText().toString();

			SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");

			// Date.parse is the static parser inherited from java.util.Date; it reads the text in
			// the default time zone and returns milliseconds, which format accepts as a Number.
			long dateVal1 = Date.parse(date);
			String finaldate = simpleDate.format(dateVal1);

			txtdate.setText(finaldate);

		}
	};

}
