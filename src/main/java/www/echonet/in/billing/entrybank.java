/*
 * Records bank entries for members and nonmembers in a local SQLite database. Each saved row goes
 * into the bank table with a serial one above the current highest SN, and rows can later be shown
 * or deleted by serial. onCreate opens the database into sampleDB, binds the widgets and wires the
 * spinners. Choosing a group in spgroup reloads spid with member or nonmember ids and spbillnum
 * with bills or expenditure names; choosing an id then shows its details in txtinfo. Saving goes
 * through adddata, which reads every input into the static COL_ fields, inserts the row and can
 * text the chosen person. Every method shares the one sampleDB connection, which onDestroy closes.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.Menu;
import android.view.View;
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

public class entrybank extends Activity {

	/**
	 * Only the MAX(SN) queries and the INSERT use this name; the other queries write the table
	 * name out.
	 */
	private static final String tableName = "bank";
	/**
	 * Static, so it is shared by every instance of this screen. adddata sets it from getlastid
	 * just before building the row.
	 */
	public static Integer SN = 0;
	public static String COL_GROUP = "Grp";
	public static String COL_MEMBERID = "Name";
	/**
	 * adddata keeps "0" here when no bill is chosen, that is, when the spinner is empty or shows
	 * the "Bill No" placeholder.
	 */
	public static String COL_VIDEBILLNUMBER = "0";
	public static String COL_BY = "by_";
	public static String COL_CHNO = "Ch_No";
	public static String COL_REMARKDATE = "Remark_Date";
	public static String COL_AMOUNT = "Amount";
	/**
	 * Set by deletedata from the row being removed. It then picks which transactiontable row is
	 * deleted along with it.
	 */
	public static Integer COL_TXID = 0;
	int positionofcursor;
	public static String COL_REMARK = "Remark";

	Cursor mCursor;

	/**
	 * Name of the database file that onCreate opens into sampleDB.
	 */
	String dbName = zcommon.Maindatabase;
	SimpleCursorAdapter mAdapter;
	Button btndatex;
	Button btnsavedata;
	RadioButton radioexpenditure, radioreceive;
	CheckBox chk;
	Dialog dialog, dialogyesno;
	Spinner spbillnum, spgroup, spid, spby, spserial;

	EditText txtamountedit, txtremark, txtchno;
	TextView txtwelcome, txtinfo, txtdate, textdetail, txtbillno;

	/**
	 * The single connection every query here uses. It is opened in onCreate and closed in
	 * onDestroy.
	 */
	SQLiteDatabase sampleDB = null;
	/**
	 * Last bill amount loaded by the spbillnum listener in getiddata; it is reset to 0.00 when
	 * that lookup throws.
	 */
	Double total = 0.00;
	ArrayList<String> snarray = new ArrayList<String>();
	/**
	 * This one list is refilled by getdataaspermember, getidmembernum and getidnonmembernum, so
	 * each call replaces what the previous one loaded.
	 */
	ArrayList<String> results = new ArrayList<String>();
	ArrayList<String> arraydata = new ArrayList<String>();
	ArrayList<String> groupx = new ArrayList<String>();
	ArrayList<String> biiarray = new ArrayList<String>();
	ArrayList<String> arraybillnumber = new ArrayList<String>();
	ArrayList<String> arrayserialnumber = new ArrayList<String>();
	ArrayList<String> arrayexpenditure = new ArrayList<String>();

	SQLiteDatabase mDb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entrybank);

		// Opened before any widget is wired, because getgroup, filltransactionsn and the rest
		// query it at once.
		sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE,
				null);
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

		// The entry date starts as today in yyyy-MM-dd, the same format datePickerListener writes.
		// adddata stores this text as Remark_Date.
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String datequery = sdf.format(cal.getTime());
		txtdate.setText(datequery);

		// ************************SPINNER1**********************************************
		ArrayAdapter<CharSequence> adapterbby = ArrayAdapter
				.createFromResource(this, R.array.byx,
						android.R.layout.simple_spinner_item);
		adapterbby.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spby.setAdapter(adapterbby);
		// getgroup runs here and again near the end of onCreate. Each run attaches a fresh adapter
		// and listener to spgroup.
		getgroup();
		// ************************SPINNER1**********************************************

		filltransactionsn();

		// ************************DATE PICKER**********************************************

		Calendar c = Calendar.getInstance(TimeZone.getDefault());
		// Built once with today's date and reused on every click of btndatex. datePickerListener
		// is a field initialiser, so it already exists when this line runs.
		DatePickerDialog dp = new DatePickerDialog(this, datePickerListener,
				c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH));
		((Button) findViewById(R.id.btndatex))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// With this set, the back key and taps outside the dialog do not close
							// it.
							dp.setCancelable(false);
							dp.setTitle("Select the date");
							dp.show();
						} catch (Exception e) {
						}
					}
				});
		// ************************DATE PICKER**********************************************

		((Button) findViewById(R.id.btnsavedata))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The limit is checked against the highest SN, not the row count. With SNs
						// 1, 2 and 5 the count is 5, so deleting serial 2 does not free a slot.
						Integer count = getdatacount();

						if (count < zcommon.commondatacount) {
							adddata();
							filltransactionsn();
						} else {
							txtinfo.setText("Demo Over. Contact : support@vendor.example");
							Toast.makeText(getApplicationContext(),
									"Demo Over. Contact : support@vendor.example", Toast.LENGTH_LONG)
									.show();
						}

						// Clears the detail line, since filltransactionsn has just rebuilt the
						// serial list it described.
						textdetail.setText(null);

					}

				});
		((Button) findViewById(R.id.btnall))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Opens allbank. This screen stays on the back stack beneath it.
						Intent intent = new Intent(entrybank.this,
								allbank.class);
						startActivity(intent);
					}

				});

		((Button) findViewById(R.id.btndelete))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						// The first entry of spserial is the "Serial" placeholder added by
						// filltransactionsn.
						String serial = spserial.getSelectedItem().toString();

						if (serial == "Serial")
							return;
						TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
						txtinfo.setText("");
						// A fresh dialog is made on each delete press. Its buttons are looked up
						// only after setContentView has loaded dialogyesno.
						dialogyesno = new Dialog(entrybank.this);
						dialogyesno.setContentView(R.layout.dialogyesno);
						dialogyesno.setTitle("Confirm Delete ?");
						dialogyesno.show();

						Button btnyes = (Button) dialogyesno
								.findViewById(R.id.btnyes);
						btnyes.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialogyesno.dismiss();
								// The serial is read again when Yes is pressed, so the row deleted
								// is whichever one spserial shows at that moment.
								deletedata(spserial.getSelectedItem()
										.toString());
								filltransactionsn();
								textdetail.setText(null);
							}
						});
						Button btnno = (Button) dialogyesno
								.findViewById(R.id.btnno);
						btnno.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Toast.makeText(getApplicationContext(),
										"Cancelled by User", Toast.LENGTH_LONG)
										.show();
								dialogyesno.dismiss();
							}
						});

					}
				});

		Button btndatex = (Button) findViewById(R.id.btndatex);
		spbillnum = (Spinner) findViewById(R.id.spbillnum);

		txtremark = (EditText) findViewById(R.id.txtremark);
		txtwelcome = (TextView) findViewById(R.id.txtwelcome);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		txtdate = (TextView) findViewById(R.id.txtdate);

		// getiddata gives spbillnum its selection listener. Later adapter swaps by getbillno or
		// getexpenditurename keep that listener, so picking an entry still tries to load a bill
		// amount.
		try {
			getcount();
			getiddata();
			getgroup();

		}

		catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		if (sampleDB != null)
			sampleDB.close();
		super.onDestroy();
	}

	/**
	 * Shows the highest SN in the title as the data total. This equals the row count only while
	 * serials have no gaps.
	 */
	public void getcount() {

		Cursor cur1 = sampleDB.rawQuery("SELECT MAX(SN) FROM " + tableName,
				null);

		if (cur1 != null) {
			cur1.moveToFirst();
			Integer SN = cur1.getInt(0);
			this.setTitle("Total Data   " + SN.toString());
			cur1.close();
		}
	}

	/**
	 * Returns MAX(SN) from bank. The save button compares it with zcommon.commondatacount.
	 */
	public Integer getdatacount() {
		Cursor cur1 = sampleDB.rawQuery("SELECT MAX(SN) FROM " + tableName,
				null);
		Integer count = null;
		if (cur1 != null) {
			cur1.moveToFirst();
			count = cur1.getInt(0);
			cur1.close();
		}
		return count;
	}

	/**
	 * Next serial for an insert: the highest SN plus one. For example, a highest SN of 41 gives
	 * 42.
	 */
	public Integer getlastid() {
		Integer id = 1;
		Cursor cur1 = sampleDB.rawQuery("SELECT MAX(SN) FROM " + tableName,
				null);

		if (cur1 != null) {
			cur1.moveToFirst();
			Integer SN = cur1.getInt(0);
			id = SN + 1;
			cur1.close();
		}
		return id;
	}

	/**
	 * Puts "_id : Name : ADDRESS : EMAIL" for the given member into txtinfo. The spid listener set
	 * in getidmembernum calls it.
	 */
	public void getdetailsofmember(String columns) {
		txtinfo.setText("");

		try {
			Cursor cur = sampleDB
					.rawQuery(
							"SELECT _id,  Name, ADDRESS, EMAIL, PHONE, REMARK  FROM member   where _id = "
									+ columns, null);
			cur.moveToFirst();
			if (cur.getCount() > 0) {
				txtinfo.setText(cur.getInt(0) + " : " + cur.getString(1) + " : "
						+ cur.getString(2) + " : " + cur.getString(3));
			}
			cur.close();
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Same four fields as getdetailsofmember, but found by PHONE and returned instead of shown. It
	 * returns null when no row matches or the query throws.
	 */
	public String getmemberdetailasperphone(String columns) {

		try {
			Cursor cur = sampleDB
					.rawQuery(
							"SELECT _id, Name, ADDRESS, EMAIL  FROM member   where PHONE = '"
									+ columns + "'", null);
			cur.moveToFirst();
			String detail = null;
			if (cur.getCount() > 0)
				detail = cur.getInt(0) + " : " + cur.getString(1) + " : "
						+ cur.getString(2) + " : " + cur.getString(3);
			cur.close();
			return detail;
		} catch (SQLiteException se) {
		}
		return null;
	}

	/**
	 * Nonmember version of the phone lookup, giving "SN : Name : wing : acco", or null when
	 * nothing is found.
	 */
	public String getnonmemberdetailasperphone(String columns) {

		try {
			Cursor cur = sampleDB.rawQuery(
					"SELECT SN, Name,wing, acco  FROM nonmember   where PHONE = '"
							+ columns + "'", null);
			cur.moveToFirst();
			String detail = null;
			if (cur.getCount() > 0)
				detail = cur.getInt(0) + " : " + cur.getString(1) + " : "
						+ cur.getString(2) + " : " + cur.getString(3);
			cur.close();
			return detail;
		} catch (SQLiteException se) {
		}
		return null;
	}

	/**
	 * Selects fourteen nonmember columns, but only the first four reach txtinfo.
	 */
	public void getdetailsofnonmember(String columns) {

		try {
			Cursor cur = sampleDB
					.rawQuery(
							"SELECT SN,  Name,wing, acco,  ADDRESS,EMAIL, PHONE,REMARK,DOB,doj,dol,nomname,nomadd  ,nomrel  FROM nonmember   where SN = "
									+ columns, null);
			cur.moveToFirst();
			if (cur.getCount() > 0) {
				txtinfo.setText(cur.getInt(0) + " : " + cur.getString(1) + " : "
						+ cur.getString(2) + " : " + cur.getString(3));
			}
			cur.close();
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Describes one bank row in textdetail. getdataaspermember's spinner listener calls it.
	 */
	public void getdetailsaspercursor(String columns) {

		try {
			Cursor cur = sampleDB
					.rawQuery(
							"SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark from bank where SN = "
									+ columns, null);
			cur.moveToFirst();

			// The "Reg No" label shows the Name column and "Sub Head" shows videbillnumber. Grp,
			// at index 1, is not shown.
			String x = "Serial " + cur.getString(0) + " Reg No "
					+ cur.getString(2) + " Sub Head " + cur.getString(3)
					+ " By " + cur.getString(4) + " Ch No " + cur.getString(5)
					+ " Date " + cur.getString(6) + " Amount "
					+ cur.getString(7) + " Remark " + cur.getString(8);
			cur.close();
			textdetail.setText(x.toString());
		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Builds one bank row from the form and inserts it. On success it may send an SMS and then
	 * clears amount and remark. Both a SQLiteException and a NumberFormatException end with "Not
	 * Saved" in txtinfo.
	 */
	public void adddata() {

		try {
			List<String> list = new ArrayList<String>();
			// spid has no adapter between spgroup's setAdapter(null) and the id list loading, and
			// then nothing is inserted. getcount still runs below.
			String splid = spid.getSelectedItem() == null ? null : spid.getSelectedItem().toString();
			if (splid != null) {
				Calendar cal = Calendar.getInstance();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				String datequery = sdf.format(cal.getTime());
				if (txtdate.getText().toString() != "")
					COL_REMARKDATE = txtdate.getText().toString();
				else
					COL_REMARKDATE = datequery;
				// The serial is taken from MAX(SN) at save time, so a row deleted with the highest
				// SN lets its number be used again.
				SN = getlastid();
				COL_GROUP = spgroup.getSelectedItem().toString();
				COL_MEMBERID = spid.getSelectedItem().toString();
				COL_BY = spby.getSelectedItem().toString();
				COL_CHNO = txtchno.getText().toString();
				if (COL_CHNO.equalsIgnoreCase(""))
					COL_CHNO = "-";
				if (COL_CHNO.equalsIgnoreCase(null))
					COL_CHNO = "-";
				// For a nonmember, spbillnum holds expenditure names from getexpenditurename, so
				// the stored value is that name rather than a bill number.
				COL_VIDEBILLNUMBER = spbillnum.getSelectedItem() == null ? "Bill No" : spbillnum.getSelectedItem().toString();

				if (COL_VIDEBILLNUMBER.equalsIgnoreCase("Bill No"))
					COL_VIDEBILLNUMBER = "0";
				// The amount is stored as the text typed. Only the expenditure branch below parses
				// it as a number.
				COL_AMOUNT = txtamountedit.getText().toString().toUpperCase();
				COL_REMARK = txtremark.getText().toString().toUpperCase();

				// expenditure is stored as a negative amount
				if (radioexpenditure.isChecked()) {
					// The value becomes x - 2x = -x. For example, "250" gives 250 - 500 = -250.0,
					// stored as "-250.0". Text that is not a number throws here and is reported as
					// "Not Saved".
					COL_AMOUNT = Double
							.valueOf(
									Double.parseDouble(COL_AMOUNT)
											- 2
											* Double.parseDouble(COL_AMOUNT))
							.toString();
				}

				// The INSERT has no column list, so this order must be the bank table's column
				// order. It is SN, Grp, Name, videbillnumber, by_, Ch_No, Remark_Date, Amount,
				// txid, Remark. SN goes in as text; txid is 0, as no transaction owns this row.
				Object[] values = new Object[] { String.valueOf(SN), COL_GROUP,
						COL_MEMBERID, COL_VIDEBILLNUMBER, COL_BY, COL_CHNO,
						COL_REMARKDATE, COL_AMOUNT, 0, COL_REMARK };
				// Both placeholders, "Group" and "Reg No", block the insert and show the same
				// message.
				if (COL_GROUP != "Group") {
					if (COL_MEMBERID != "Reg No") {
						sampleDB.execSQL("INSERT INTO " + tableName
								+ " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", values);

						Toast.makeText(getApplicationContext(), "Data Saved",
								Toast.LENGTH_LONG).show();
						txtinfo.setText("Saved");

						// SMS only after a successful insert. Expenditure sends the "Amount Paid
						// to" text and receipt sends the "Received with thanks" text. Member
						// phones come from member._id and nonmember phones from nonmember.SN, both
						// using the id parsed from spid.
						if (chk.isChecked()) {
							if (radioexpenditure.isChecked()) {
								if (spgroup.getSelectedItem().toString()
										.equalsIgnoreCase("Member"))
									sendreciptMessage(getmembermobilenumber(Integer
											.parseInt(spid.getSelectedItem()
													.toString())));
								else if (spgroup.getSelectedItem().toString()
										.equalsIgnoreCase("Non Member"))
									sendreciptMessage(getnonmembermobilenumber(Integer
											.parseInt(spid.getSelectedItem()
													.toString())));
							} else {
								if (spgroup.getSelectedItem().toString()
										.equalsIgnoreCase("Member"))
									sendSMSMessage(getmembermobilenumber(Integer
											.parseInt(spid.getSelectedItem()
													.toString())));
								else if (spgroup.getSelectedItem().toString()
										.equalsIgnoreCase("Non Member"))
									sendSMSMessage(getnonmembermobilenumber(Integer
											.parseInt(spid.getSelectedItem()
													.toString())));
							}

						}

						// Date, cheque number and spinner choices are left as they are, so the
						// next entry reuses them.
						txtamountedit.setText(null);
						txtremark.setText(null);
					} else {
						Toast.makeText(getApplicationContext(), "Please Select Head",
								Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getApplicationContext(), "Please Select Head",
							Toast.LENGTH_LONG).show();
				}
			}
			// Refreshes the title's highest-SN total whether or not a row was inserted.
			getcount();

		} catch (SQLiteException se) {
			txtinfo.setText("Not Saved");

		} catch (NumberFormatException ne) {
			txtinfo.setText("Not Saved");
		}
	}

	/**
	 * Removes one bank row and the transactiontable row whose SN equals that bank row's txid. It
	 * then refreshes the title and rebuilds spbillnum.
	 */
	public void deletedata(String serialnumber) {

		try {
			// This lookup has to come before the bank delete, because it reads txid from the very
			// row being removed.
			COL_TXID = gettxid(Integer.parseInt(serialnumber));

			String query = "delete from bank where SN = " + serialnumber;
			sampleDB.execSQL(query);
			// A row saved by adddata has txid 0, so this deletes the transactiontable row with SN
			// 0, if there is one.
			String query2 = "delete from transactiontable  where SN = "
					+ COL_TXID;
			sampleDB.execSQL(query2);
			Toast.makeText(getApplicationContext(), "Data Deleted",
					Toast.LENGTH_LONG).show();
			txtamountedit.setText(null);
			txtremark.setText(null);
			getcount();
			// Rebuilds spbillnum from bank SNs. The caller rebuilds spserial through
			// filltransactionsn.
			getiddata();
		} catch (SQLiteException se) {
			txtinfo.setText("Not Deleted");

		}
	}

	/**
	 * Fills spbillnum with "Bill No" followed by every bank SN. It then attaches the listener that
	 * loads an amount from billtable for the chosen number.
	 */
	public void getiddata() {
		txtamountedit.setText("");
		spbillnum = (Spinner) findViewById(R.id.spbillnum);
		snarray.clear();
		snarray.add("Bill No");
		try {

			Cursor cur = sampleDB.rawQuery("SELECT SN FROM bank", null);
			if (cur != null) {
				if (cur.moveToFirst()) {
					do {
						String SN = cur.getString(cur.getColumnIndex("SN"));

						snarray.add(SN);
					} while (cur.moveToNext());
				}
				cur.close();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, snarray);
			spbillnum.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		// Each pick first blanks the amount field. The amount is then read from billtable with _id
		// equal to the chosen number.
		spbillnum.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long id) {

				String billno = String.valueOf(spbillnum.getSelectedItem());
				txtamountedit.setText("");
				if (billno != "Bill No") {

					Integer sn = 0;

					try {

						sn = Integer
								.parseInt(spbillnum.getSelectedItem()
										.toString());

						// The amount field is prefilled with the bill's amount: each line less its
						// discount, plus CGST (day) and SGST (month).
						total = gettotalamountofbill(sn);
						txtamountedit.setText(total.toString());
					} catch (Exception e) {
						// A non-numeric entry, such as an expenditure name, fails parseInt and
						// lands here. total becomes 0 and the field stays blank.
						total = 0.00;
					}
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

	}

	/**
	 * Loads spgroup from R.array.mem. Its listener switches the rest of the form between the
	 * Member and Non Member layouts.
	 */
	public void getgroup() {
		ArrayAdapter<CharSequence> adapterbb = ArrayAdapter
				.createFromResource(this, R.array.mem,
						android.R.layout.simple_spinner_item);
		adapterbb.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spgroup.setAdapter(adapterbb);

		spgroup.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View view,
					int posID, long id) {

				String val = String.valueOf(spgroup.getSelectedItem());
				arraydata.clear();
				// Clearing spid first means a group with neither label leaves no id list, and
				// adddata then saves nothing.
				spid.setAdapter(null);
				if (val.equalsIgnoreCase("Member")) {
					getidmembernum();
					txtbillno.setText("Vide Bill No");
					// With "0", the bill list shows the "Bill No" placeholder plus any bills tied
					// to a member whose _id is 0, until a real id is picked.
					getbillno("0");

				} else if (val.equalsIgnoreCase("Non Member")) {
					getidnonmembernum();
					// Puts expenditure names into spbillnum in place of bill numbers. txtbillno's
					// label changes to match.
					getexpenditurename();
					txtbillno.setText("Vide Expenditure");
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

	}

	/**
	 * Lists the ids of billtable rows whose CustomerName equals the chosen member's PHONE, after a
	 * "Bill No" placeholder.
	 */
	public void getbillno(String memberid) {
		biiarray.clear();
		biiarray.add("Bill No");

		// The member id is a bound parameter here, so it is passed as text, not spliced into the
		// SQL.
		Cursor mCursor = sampleDB.rawQuery(
				"SELECT distinct(_id) AS SN FROM billtable where CustomerName = (SELECT PHONE FROM member where _id = ?)",
				new String[] { memberid });

		if (mCursor != null) {
			if (mCursor.getColumnCount() > 0)
				if (mCursor.moveToFirst()) {
					do {
						String groupname = mCursor.getString(mCursor
								.getColumnIndex("SN"));
						biiarray.add(groupname);
					} while (mCursor.moveToNext());
				}
			mCursor.close();
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, biiarray);
		spbillnum.setAdapter(adapter);
	}

	/**
	 * Fills spbillnum with "Serial" and every bank SN. Picking a serial shows that row through
	 * getdetailsaspercursor.
	 */
	public void getdataaspermember() {
		spbillnum = (Spinner) findViewById(R.id.spbillnum);
		results.clear();
		results.add("Serial");
		try {

			Cursor cur = sampleDB.rawQuery("SELECT SN FROM bank", null);
			if (cur != null) {
				if (cur.moveToFirst()) {
					do {
						String SN = cur.getString(cur.getColumnIndex("SN"));

						results.add(SN);
					} while (cur.moveToNext());
				}
				cur.close();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, results);
			spbillnum.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		spbillnum.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long id) {

				String serialid = String
						.valueOf(spbillnum.getSelectedItem());
				if (serialid != "Serial") {
					getdetailsaspercursor(serialid);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

	}

	/**
	 * Fills spid with "Member ID" and the Name of each member whose GROUP_ equals group.
	 */
	public void getmemberid(String group) {
		spid = (Spinner) findViewById(R.id.spid);
		arraydata.clear();
		arraydata.add("Member ID");
		try {

			Cursor cur = sampleDB.rawQuery(
					"SELECT Name FROM member where GROUP_ = '" + group + "'",
					null);
			if (cur != null) {
				if (cur.moveToFirst()) {
					do {
						String SN = cur.getString(cur.getColumnIndex("Name"));

						arraydata.add(SN);
					} while (cur.moveToNext());
				}
				cur.close();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, arraydata);
			spid.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
	}

	/**
	 * Rebuilds spserial, the list the delete button and detail line use, in ascending SN order
	 * after a "Serial" placeholder.
	 */
	public void filltransactionsn() {

		spserial = (Spinner) findViewById(R.id.spserial);
		arrayserialnumber.clear();
		arrayserialnumber.add("Serial");
		try {

			Cursor cur = sampleDB.rawQuery("SELECT SN FROM bank order by SN asc" , null);
			if (cur != null) {
				if (cur.moveToFirst()) {
					do {
						String SN = cur.getString(cur.getColumnIndex("SN"));

						arrayserialnumber.add(SN);
					} while (cur.moveToNext());
				}
				cur.close();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, arrayserialnumber);
			spserial.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		spserial.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long id) {

				String serialid = String.valueOf(spserial.getSelectedItem());
				if (serialid != "Serial") {
					gettransactiondetail(serialid);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

	}

	/**
	 * Same text as getdetailsaspercursor, but it writes only when the row exists. txid is selected
	 * but not shown.
	 */
	public void gettransactiondetail(String columns) {
		try {
			Cursor cur = sampleDB
					.rawQuery(
							"SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark, txid from bank where SN = "
									+ columns, null);
			cur.moveToFirst();
			if (cur.getCount() > 0) {
				String x = "Serial " + cur.getString(0) + " Reg No "
						+ cur.getString(2) + " Sub Head " + cur.getString(3)
						+ " By " + cur.getString(4) + " Ch No "
						+ cur.getString(5) + " Date " + cur.getString(6)
						+ " Amount " + cur.getString(7) + " Remark "
						+ cur.getString(8);
				textdetail.setText(x.toString());
			}
			cur.close();

		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Looks up VALUEofCHARGES for a charge type and, when a row exists, puts it in both COL_AMOUNT
	 * and the amount field.
	 */
	public void getamountaspercharges(String columns) {

		try {
			Cursor cur = sampleDB.rawQuery(
					"SELECT VALUEofCHARGES  FROM charges   where TYPEOFCHARGES  = '"
							+ columns + "'", null);
			cur.moveToFirst();
			if (cur.getCount() > 0) {
				COL_AMOUNT = cur.getString(0);
				txtamountedit.setText(COL_AMOUNT);
			}
			cur.close();
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(),
					Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Returns today's day of the month as two digits, for example "07" on the seventh.
	 */
	public String gettodayday() {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String datequery = sdf.format(cal.getTime());
		SimpleDateFormat sdfd = new SimpleDateFormat("dd");
		String day = sdfd.format(cal.getTime());
		return day;
	}

	/**
	 * Returns today's month as the short name pattern MMM gives in the default locale, for example
	 * "Jan".
	 */
	public String gettodaymonth() {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String datequery = sdf.format(cal.getTime());
		SimpleDateFormat sdfd = new SimpleDateFormat("MMM");
		String day = sdfd.format(cal.getTime());
		return day;
	}

	/**
	 * Sends the receipt text to mobilenumber. The text holds the looked-up "id : name : address :
	 * email" string, the amount field, the chosen payment mode and the date.
	 */
	protected void sendSMSMessage(String mobilenumber) {

		// The name is looked up in the selected group's table. When no row has this phone, the
		// lookup returns null, and the concatenation puts the word "null" into the message.
		String x = "Received with thanks from "
				+ (spgroup.getSelectedItem().toString().equalsIgnoreCase("Member")
				? getmemberdetailasperphone(mobilenumber) : getnonmemberdetailasperphone(mobilenumber))
				+ " Amount "
				+ txtamountedit.getText().toString() + " By "
				+ spby.getSelectedItem().toString() + " on "
				+ txtdate.getText().toString();

		try {
			// No sent or delivery intents are passed, so a successful return does not confirm
			// delivery. Any exception, including one for a null number, shows the retry toast.
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage(mobilenumber, null, x, null, null);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"SMS failed, Please try again.", Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Sends the payment text, which adddata uses for expenditures. Lookup, fields and failure
	 * handling are the same as sendSMSMessage.
	 */
	protected void sendreciptMessage(String mobilenumber) {

		// Same shape as the receipt text, with the name looked up in the selected group's table.
		// When no row matches, the text reads "null".
		String x = "Amount Paid to " + (spgroup.getSelectedItem().toString().equalsIgnoreCase("Member")
				? getmemberdetailasperphone(mobilenumber) : getnonmemberdetailasperphone(mobilenumber))
				+ " Amount " + txtamountedit.getText().toString() + " By "
				+ spby.getSelectedItem().toString() + " on "
				+ txtdate.getText().toString();

		try {
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage(mobilenumber, null, x, null, null);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"SMS failed, Please try again.", Toast.LENGTH_LONG).show();
		}

	}

	// ********************SPINNERS******************************************
	public void getidmembernum() {
		// Fills spid with "Reg No" and every member _id. Picking an id shows its details and
		// reloads spbillnum with that member's bills.
		results.clear();
		spid = (Spinner) findViewById(R.id.spid);
		results.clear();
		results.add("Reg No");
		try {

			Cursor cur = sampleDB.rawQuery(
					"SELECT _id AS SN FROM member",
					null);
			if (cur != null) {
				if (cur.moveToFirst()) {
					do {
						String SN = cur.getString(cur.getColumnIndex("SN"));

						results.add(SN);
					} while (cur.moveToNext());
				}
				cur.close();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, results);
			spid.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		// The "Reg No" placeholder is skipped, so only a real id triggers the member lookups.
		spid.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long id) {

				String serialid = String.valueOf(spid.getSelectedItem());
				if (serialid != "Reg No") {
					getdetailsofmember(serialid);
					getbillno(serialid);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

	}

	/**
	 * Fills spbillnum with "Bill No" and each distinct SN in billtable.
	 */
	public void getbillsn() {
		arraybillnumber.clear();
		spbillnum = (Spinner) findViewById(R.id.spbillnum);
		arraybillnumber.clear();
		arraybillnumber.add("Bill No");
		try {

			Cursor cur = sampleDB.rawQuery(
					"SELECT distinct(SN) FROM billtable", null);
			if (cur != null) {
				if (cur.moveToFirst()) {
					do {
						String SN = cur.getString(cur.getColumnIndex("SN"));

						arraybillnumber.add(SN);
					} while (cur.moveToNext());
				}
				cur.close();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, arraybillnumber);
			spbillnum.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		spbillnum.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long id) {

				String serialid = String.valueOf(spbillnum.getSelectedItem());
				if (serialid != "Bill No") {
					// Picking any entry other than the placeholder closes sampleDB, the connection
					// every other method here uses.
					sampleDB.close();
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

	}

	/**
	 * Fills spid with "Reg No" and every nonmember SN. Unlike the member list, picking one only
	 * shows details and leaves spbillnum alone.
	 */
	public void getidnonmembernum() {
		txtinfo.setText("");
		results.clear();
		spid = (Spinner) findViewById(R.id.spid);
		results.clear();
		results.add("Reg No");
		try {

			Cursor cur = sampleDB.rawQuery(
					"SELECT SN FROM nonmember",
					null);
			if (cur != null) {
				if (cur.moveToFirst()) {
					do {
						String SN = cur.getString(cur.getColumnIndex("SN"));

						results.add(SN);
					} while (cur.moveToNext());
				}
				cur.close();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, results);
			spid.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		spid.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long id) {

				String serialid = String.valueOf(spid.getSelectedItem());
				if (serialid != "Reg No") {
					getdetailsofnonmember(serialid);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

	}

	/**
	 * Fills spbillnum with the distinct CHARGES names from expenditure. No placeholder is added,
	 * so the first name is selected and saved unless another is picked.
	 */
	public void getexpenditurename() {
		arrayexpenditure.clear();

		try {

			Cursor cur = sampleDB.rawQuery(
					"SELECT distinct(CHARGES) FROM expenditure ",
					null);
			if (cur != null) {
				if (cur.moveToFirst()) {
					do {
						String SN = cur.getString(cur.getColumnIndex("CHARGES"));

						arrayexpenditure.add(SN);
					} while (cur.moveToNext());
				}
				cur.close();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, arrayexpenditure);
			// A SQLiteException here is swallowed, which leaves spbillnum with its earlier list.
			spbillnum.setAdapter(adapter);

		} catch (SQLiteException se) {
		}

	}

	/**
	 * Reads the column named by zcommon.BILLAMOUNT from the billtable row with _id sn, with sn
	 * passed as a bound parameter.
	 */
	public Double gettotalamountofbill(Integer sn) {
		Double total = 0.00;
		Cursor cur1 = sampleDB.rawQuery(
				"SELECT " + zcommon.BILLAMOUNT + " FROM billtable where _id = ?",
				new String[] { String.valueOf(sn) });
		if (cur1 != null) {
			cur1.moveToFirst();
			total = cur1.getDouble(0);
			cur1.close();

		}
		return total;
	}

	/**
	 * PHONE of the first member row with _id snumber.
	 */
	public String getmembermobilenumber(Integer snumber) {
		String membernumber = null;
		Cursor cur1 = sampleDB.rawQuery(
				"SELECT  PHONE FROM member where _id = " + snumber, null);
		if (cur1 != null) {
			cur1.moveToFirst();
			membernumber = cur1.getString(0);
			cur1.close();

		}
		return membernumber;
	}

	/**
	 * PHONE of the first nonmember row with SN snumber.
	 */
	public String getnonmembermobilenumber(Integer snumber) {
		String membernumber = null;
		Cursor cur1 = sampleDB.rawQuery(
				"SELECT  PHONE FROM nonmember where SN = " + snumber, null);
		if (cur1 != null) {
			cur1.moveToFirst();
			membernumber = cur1.getString(0);
			cur1.close();

		}
		return membernumber;
	}

	/**
	 * Reads txid from the bank row with the given serial.
	 */
	public Integer gettxid(Integer serialnumber) {
		Integer id = 0;

		// SQLite matches table names without regard to case, so "Bank" names the same table as
		// "bank".
		String query = "SELECT txid FROM Bank where SN = " + serialnumber;

		Cursor cur1 = sampleDB.rawQuery(query, null);

		if (cur1 != null) {
			cur1.moveToFirst();
			id = cur1.getInt(0);
			cur1.close();
		}
		return id;
	}

	/**
	 * Writes the picked date into txtdate as yyyy-MM-dd. It first builds M/d/yyyy text, parses
	 * that to milliseconds and formats it again.
	 */
	private OnDateSetListener datePickerListener = new OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {

			String year1 = String.valueOf(selectedYear);
			// DatePicker months start at 0, so January arrives as 0 and is written as 1.
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			TextView tvDisplayDate = (TextView) findViewById(R.id.txtdate);
			tvDisplayDate.setText(month1 + "/" + day1 + "/" + year1);
			String myDate = tvDisplayDate.getText().toString();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			// Date.parse here is the static java.util.Date method reached through java.sql.Date.
			// It reads the M/d/yyyy text in the default time zone.
			tvDisplayDate.setText(sdf.format(Date.parse(myDate)));
		}
	};

}
