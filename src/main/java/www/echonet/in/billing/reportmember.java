/*
 * Builds a per-person ledger report in a scratch SQLite table, memberreport, then shows it in a
 * list, a total label and an .xls sheet. Button handlers read the two date fields and the group
 * spinners, empty memberreport and call builder methods. The builders read bills from billtable
 * and payments from transactiontable and append one memberreport row per entry, plus total or
 * balance rows. The builders share many fields as scratch state (Name, wing, acco, Vide, Datex,
 * Amount, Remark, cnt, currentCursor, the id lists and grandtotal), so each call overwrites what
 * the previous call left. Row SNs come from getlastid, so SN order is insert order, and that is
 * the order convertintoexcel and showinlist read back.
 */
package www.echonet.in.billing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * Fields double as scratch variables for the builder methods. A value set during one person's
 * lookup stays until the next assignment, so a builder that finds no row for a person writes the
 * previous person's values.
 */
public class reportmember extends Activity {
	/**
	 * Source table for receipts and expenditures. Methods that use this constant filter it on
	 * Remark_Date compared as text.
	 */
	private static final String tableName = "transactiontable";
	TextView txtdate, txtdate2, txtinfo, txtwelcome, txttotal;
	SimpleCursorAdapter mAdapter;
	ListView lvList;
	/**
	 * Row count reused by many methods. Each list reload sets it from memberreport before sizing
	 * the parallel arrays, and the receipt lookups overwrite it with their own counts for the
	 * title.
	 */
	Integer cnt;
	/**
	 * Database name taken from zcommon. onCreate and several helpers open it with
	 * openOrCreateDatabase and keep the handle in sampleDB.
	 */
	String dbName = zcommon.Maindatabase;
	Integer SN = 0;
	String Grp = "-";
	String Name = "-";
	String videbillnumber = "-";
	String by_ = "-";
	String Ch_No = "-";
	String Remark_Date = "-";
	Cursor mCursor;
	/**
	 * Amount of the entry being written. Each builder sets it from a sum query just before
	 * inserting the row.
	 */
	Double Amount = 0.00;
	Double totalamountofsinglemember = 0.00;
	/**
	 * Range bounds that each button handler parses from txtdate and txtdate2. java.sql.Date prints
	 * as yyyy-mm-dd, which is the form the SQL text comparisons need.
	 */
	Date date1, date2;
	CustomListAdapterthree adapterlist;

	/**
	 * Parallel arrays, one slot per memberreport row, that feed CustomListAdapterthree. Each is
	 * replaced by a new array of length cnt before every fill.
	 */
	String[] SNQ = new String[4];
	String[] NameQ = new String[4];
	String[] wingQ = new String[4];
	String[] accoQ = new String[4];
	String[] VideQ = new String[4];
	String[] DatexQ = new String[4];
	String[] AmountQ = new String[4];
	Double total;
	/**
	 * Shared cursor field that the builders reassign for each query. Closing it closes whichever
	 * query any method opened last.
	 */
	Cursor currentCursor;
	Spinner spid, spgroup, spsubgroup;
	String Namex = null;
	String wingx = null;
	String accox = null;
	ArrayList<String> groupx = new ArrayList<String>();
	/**
	 * Backing entries for the spid spinner when getname fills it; getgroup clears it on each group
	 * selection.
	 */
	ArrayList<String> arraydata = new ArrayList<String>();
	/**
	 * Ids of the people a report loops over. getidmembernum and getidnonmembernum also fill it for
	 * the spid spinner and build their adapter over this same list, so a report that clears it
	 * also changes what that adapter holds.
	 */
	ArrayList<String> results = new ArrayList<String>();
	/**
	 * Working list of SNs: first the bill SNs of one person, then, in getreportallbillbalance, the
	 * receipt SNs found on or after the bill date.
	 */
	ArrayList<String> arraybillno = new ArrayList<String>();
	SQLiteDatabase sampleDB = null;
	/**
	 * Running sum across people. getnonmemberreport and btnbalanceexcel reset it to 0, and the
	 * builders add each amount or balance before it is written into a Total row.
	 */
	Double grandtotal = 0.00;
	/**
	 * Remainder for the member being processed in getreportallbillbalance: it starts at the bill
	 * total and drops by each receipt. Only that method assigns it after start-up, yet
	 * getreport(Integer, ...) adds it into grandtotal, so it is 0 there unless a balance build ran
	 * earlier.
	 */
	Double balanceamount = 0.00;
	/**
	 * DATEX of the bill just written. Receipts dated on or after this text count against that
	 * bill.
	 */
	String dateofbill = null;
	/**
	 * Only Remark gets the initial "-"; Vide and Datex start as null.
	 */
	String Vide, Datex, Remark = "-";
	String acco;
	String wing;

	/**
	 * Binds the views, opens the database, creates memberreport if absent, fills both head
	 * spinners, and attaches the button and date-picker handlers. Nothing is built until a button
	 * is pressed.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reportmember);

		this.txtdate = (TextView) this.findViewById(R.id.txtdate);
		this.txtdate2 = (TextView) this.findViewById(R.id.txtdate2);
		this.txtinfo = (TextView) this.findViewById(R.id.txtinfo);
		this.txtwelcome = (TextView) this.findViewById(R.id.txtwelcome);
		this.txttotal = (TextView) this.findViewById(R.id.txttotal);

		this.spid = (Spinner) this.findViewById(R.id.spid);
		this.spgroup = (Spinner) this.findViewById(R.id.spgroup);
		this.spsubgroup = (Spinner) this.findViewById(R.id.spsubgroup);

		this.lvList = (ListView) this.findViewById(R.id.lvList);

		// Both date fields first get today's date in yyyy-MM-dd.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());
		txtdate = (TextView) findViewById(R.id.txtdate);
		txtdate.setText(formattedDate);

		txtdate2 = (TextView) findViewById(R.id.txtdate2);
		txtdate2.setText(formattedDate);
		// The range held in zcommon.date1 and zcommon.date2 replaces today's date written above.
		// The buttons later parse whatever text these fields hold.
		txtdate.setText(zcommon.date1);
		txtdate2.setText(zcommon.date2);

		// Every builder reuses the handle opened here, and several helpers reopen the database and
		// reassign it.
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		// The scratch table every build writes; nothing else creates it.
		sampleDB.execSQL("CREATE TABLE IF NOT EXISTS memberreport (SN INTEGER, grp TEXT, regnumber TEXT, Name TEXT, wing TEXT, acco TEXT, Vide TEXT, Datex TEXT, Amount TEXT, Remark TEXT)");

		// Both spinners get "All" as their first entry, which is the value the show and excel
		// handlers test for.
		getmainhead();
		getsubhead();

		Button btnshow = (Button) findViewById(R.id.btnshow);
		// Rebuilds memberreport for the range and shows it in the sheet, the total label and the
		// list, but only when both spinners read All.
		btnshow.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					Grp = spgroup.getSelectedItem().toString();
					// java.sql.Date.valueOf accepts only yyyy-[m]m-[d]d and otherwise throws
					// IllegalArgumentException, which the catch below turns into a toast.
					date1 = java.sql.Date.valueOf(txtdate.getText().toString());
					date2 = java.sql.Date.valueOf(txtdate2.getText().toString());

					// The table is emptied before the spinner test, so any selection other than
					// All on both spinners leaves the report empty.
					deletememberreportdata();
					if (spgroup.getSelectedItem().toString().equalsIgnoreCase("All") && spsubgroup.getSelectedItem().toString().equalsIgnoreCase("All")) {
						// Rows must exist before convertintoexcel and gettotal read memberreport,
						// and showinlist refills the list from those same rows, so these calls
						// must run in this order.
						getnonmemberreport(date1, date2);
						convertintoexcel();
						gettotal();
						showinlist();
					}
				} catch (Exception e) {
					// Any failure in the chain ends here as a toast, including a non-numeric
					// Amount met during export. Rows inserted before the failure stay in
					// memberreport.
					Toast.makeText(getApplicationContext(), String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
				}
			}

		});

		Calendar c1 = Calendar.getInstance(TimeZone.getDefault());
		// Both pickers open on today's date, and their listeners write the chosen day back in
		// yyyy-MM-dd.
		final DatePickerDialog datepik = new DatePickerDialog(reportmember.this, datePickerListener, c1.get(Calendar.YEAR), c1.get(Calendar.MONTH), c1.get(Calendar.DAY_OF_MONTH));
		Button btndatex = (Button) findViewById(R.id.btndatex);
		btndatex.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// With cancelable off, the Back key and taps outside do not dismiss the
					// dialog.
					datepik.setCancelable(false);
					datepik.setTitle("Select the date");
					datepik.show();
				} catch (Exception e) {
				}
			}
		});

		Calendar c2 = Calendar.getInstance(TimeZone.getDefault());
		final DatePickerDialog datepik2 = new DatePickerDialog(reportmember.this, datePickerListener2, c2.get(Calendar.YEAR), c2.get(Calendar.MONTH), c2.get(Calendar.DAY_OF_MONTH));
		Button btndatex2 = (Button) findViewById(R.id.btndatex2);
		btndatex2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					datepik2.setCancelable(false);
					datepik2.setTitle("Select the date");
					datepik2.show();
				} catch (Exception e) {
				}
			}
		});

		Button btnexcel = (Button) findViewById(R.id.btnexcel);
		// Same build as btnshow, but it stops after writing the sheet, so the list and total label
		// keep their earlier contents.
		btnexcel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					Grp = spgroup.getSelectedItem().toString();
					date1 = java.sql.Date.valueOf(txtdate.getText().toString());
					date2 = java.sql.Date.valueOf(txtdate2.getText().toString());

					deletememberreportdata();
					if (spgroup.getSelectedItem().toString().equalsIgnoreCase("All") && spsubgroup.getSelectedItem().toString().equalsIgnoreCase("All")) {
						getnonmemberreport(date1, date2);
						convertintoexcel();
					}
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
				}
			}
		});

		Button btnbalanceexcel = (Button) findViewById(R.id.btnbalanceexcel);
		// Builds a balance report for the group named by spgroup's text. Member gets a
		// bill-minus-receipts remainder per member; Non Member gets each person's transaction
		// rows. Either path ends with one extra Total row holding grandtotal, and any other
		// selection only refreshes the label.
		btnbalanceexcel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Reset here because getmemberreportbalance only adds to grandtotal and never
				// clears it.
				grandtotal = 0.00;
				try {
					Grp = spgroup.getSelectedItem().toString();
					date1 = java.sql.Date.valueOf(txtdate.getText().toString());
					date2 = java.sql.Date.valueOf(txtdate2.getText().toString());

					if (Grp.equalsIgnoreCase("Member")) {
						deletememberreportdata();
						getmemberreportbalance(date1, date2);
						// Total row by column: SN, six empty text columns, 'Total' in Datex,
						// grandtotal in Amount and '-' in Remark; gettotal skips rows whose Datex
						// is 'Total'. Example: member remainders of 300 and -50 give a Total row
						// of 250.
						String values = getlastid() + ", '', '', '', '', '', '', 'Total', " + "'" + grandtotal + "', '-'";
						try {
							sampleDB.execSQL("INSERT INTO memberreport Values (" + values + ");");
						} catch (SQLiteException se) {
							Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
						}
						convertintoexcel();
					} else if (Grp.equalsIgnoreCase("Non Member")) {
						deletememberreportdata();
						// getreport already appends a Total row per nonmember, so this adds one
						// final Total row after them.
						getnonmemberreport(date1, date2);
						String values = getlastid() + ", '', '', '', '', '', '', 'Total', " + "'" + grandtotal + "', '-'";
						try {
							sampleDB.execSQL("INSERT INTO memberreport Values (" + values + ");");
						} catch (SQLiteException se) {
							Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
						}
						convertintoexcel();
					}
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
				}

				// Runs even after a failure, in which case the label shows the sum reached before
				// the exception.
				txttotal.setText(String.valueOf(grandtotal));
			}
		});

	}// End of OnCreate Method

	/**
	 * Lists the transactiontable rows dated in the range. It counts them, sums Amount into
	 * txttotal, then copies the rows into the parallel arrays for the list adapter; tapping an
	 * item opens transactiondetail for that row.
	 */
	public void getdatafromtwodates(String datecolumn, String moredate) {
		try {
			txtinfo.setText("All Data as per Dates");

			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);

			String[] dates = new String[] { String.valueOf(datecolumn), String.valueOf(moredate) };
			// Remark_Date is compared as text, so the bounds and the stored dates must share the
			// zero-padded yyyy-MM-dd form; with that form, string order matches date order. Both
			// bounds are inclusive.
			String query = "SELECT count(SN) FROM " + tableName + " where Remark_Date >= ? and Remark_Date <= ?";
			Cursor c = sampleDB.rawQuery(query, dates);
			if (c != null) {
				c.moveToFirst();
				cnt = c.getInt(0);
				setTitle("Total Data " + "  " + cnt.toString());
			}

			// Arrays are sized to the count taken just above, and the fill loop below walks
			// exactly cnt rows.
			SNQ = new String[cnt];
			NameQ = new String[cnt];
			wingQ = new String[cnt];
			wingQ = new String[cnt];
			accoQ = new String[cnt];
			VideQ = new String[cnt];
			DatexQ = new String[cnt];
			AmountQ = new String[cnt];
			total = 0.00;
			// SUM over no rows is NULL, which getDouble reads as 0.0.
			query = "SELECT sum(Amount) FROM " + tableName + " where Remark_Date >= ? and Remark_Date <= ?";
			c = sampleDB.rawQuery(query, dates);
			if (c != null) {
				c.moveToFirst();
				total = c.getDouble(0);
				txttotal.setText(total.toString());
			}

			String selectQuery = "SELECT SN , Grp," + " Name, videbillnumber, by_ , Ch_No," + "  Remark_Date ," + " " + " Amount,   " + " Remark " + " FROM " + tableName
					+ " where Remark_Date >= ? and Remark_Date <= ?";
			Cursor csr = sampleDB.rawQuery(selectQuery, dates);
			if (csr != null) {
				if (csr.moveToFirst()) {
					for (Integer i = 0; i < cnt; i++) {
						SNQ[i] = csr.getString(csr.getColumnIndex("SN"));
						NameQ[i] = csr.getString(csr.getColumnIndex("Name")) + " : " + csr.getString(csr.getColumnIndex("wing")) + " : " + csr.getString(csr.getColumnIndex("acco"));
						wingQ[i] = csr.getString(csr.getColumnIndex("wing"));
						accoQ[i] = csr.getString(csr.getColumnIndex("acco"));
						VideQ[i] = csr.getString(csr.getColumnIndex("Vide"));
						DatexQ[i] = csr.getString(csr.getColumnIndex("Datex"));
						AmountQ[i] = csr.getString(csr.getColumnIndex("Amount"));

						csr.moveToNext();
					}
				}
			}
			csr.close();
			adapterlist = new CustomListAdapterthree(reportmember.this, SNQ, NameQ, AmountQ);
			lvList = (ListView) findViewById(R.id.lvList);
			lvList.setAdapter(adapterlist);

			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Bundle bundle1 = new Bundle();
					// The tapped row's SN goes into the bundle under the key "SN".
					bundle1.putString("SN", SNQ[position].toString());

					Intent nextScreen1 = new Intent(reportmember.this, transactiondetail.class);
					nextScreen1.putExtras(bundle1);
					startActivity(nextScreen1);
				}
			});

		} // try
		catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		} // catch
	}

	/**
	 * Counts every transactiontable row, shows the count in the title and leaves it in cnt.
	 */
	public void getcount() {

		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);

		String query = "SELECT count(SN) FROM " + tableName;
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0);
			c.close();
			setTitle("Total Data " + "  " + cnt.toString());
		}
	}

	/**
	 * Same count limited to the inclusive Remark_Date range.
	 */
	public void getcountfromtwodates(String datecolumn, String moredate) {

		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);

		String query = "SELECT count(SN) FROM " + tableName + " where Remark_Date >= ? and Remark_Date <= ?";
		Cursor c = sampleDB.rawQuery(query, new String[] { String.valueOf(datecolumn), String.valueOf(moredate) });
		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0);
			c.close();
			setTitle("Total Data " + "  " + cnt.toString());
		}
	}

	/**
	 * Sums Amount over the inclusive range into total and txttotal; an empty range reads as 0.0.
	 */
	public void gettotaltwodates(String datecolumn, String moredate) {

		total = 0.00;
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String query = "SELECT sum(Amount) FROM " + tableName + " where Remark_Date >= ? and Remark_Date <= ?";
		Cursor c = sampleDB.rawQuery(query, new String[] { String.valueOf(datecolumn), String.valueOf(moredate) });
		if (c != null) {
			c.moveToFirst();
			total = c.getDouble(0);
			txttotal.setText(total.toString());
			c.close();
		}
	}

	/**
	 * Writes every memberreport row, in SN order, to memberreport.xls in the zcommon directory
	 * through a new jxl workbook, then passes the file path to zcommon.viewPdf. Row 0 holds the
	 * headers and data starts at row 1.
	 */
	@SuppressLint("SimpleDateFormat")
	public void convertintoexcel() {

		Integer counter = 1;
		File externalPath = Environment.getExternalStorageDirectory();
		// change here where to store in the phone
		String temp = zcommon.MEMBERDATASUBDIRECTORY;
		// The directory is the zcommon.MEMBERDATASUBDIRECTORY path string; mkdirs also creates any
		// missing parent folders.
		File appDirectory = new File(temp);
		if (!appDirectory.isDirectory()) {
			appDirectory.mkdirs();
		}

		try {
			final File excelFile = new File(appDirectory, "memberreport.xls");

			WorkbookSettings wbSettings = new WorkbookSettings();
			wbSettings.setLocale(new Locale("en", "EN"));

			WritableWorkbook workbook = Workbook.createWorkbook(excelFile, wbSettings);
			WritableSheet sheet = workbook.createSheet("MemberReport", 0);

			// 1st Row
			Label SN = new Label(0, 0, "SN");
			sheet.addCell(SN);

			Label V = new Label(1, 0, "V/P_RegNo");
			sheet.addCell(V);

			Label VP = new Label(2, 0, "V/P_Name");

			sheet.addCell(VP);

			Label MH = new Label(3, 0, "MainHead");
			sheet.addCell(MH);

			// Column 4 is headed SubHead, but data rows put the Vide text in it, and wing and acco
			// are not exported.
			Label SH = new Label(4, 0, "SubHead");
			sheet.addCell(SH);

			Label d = new Label(5, 0, "Date");
			sheet.addCell(d);

			Label amm = new Label(6, 0, "Amount");
			sheet.addCell(amm);

			Label r = new Label(7, 0, "Remark");
			sheet.addCell(r);

			Cursor csr = null;
			try {
				date1 = java.sql.Date.valueOf(txtdate.getText().toString());
				date2 = java.sql.Date.valueOf(txtdate2.getText().toString());
				// SN ascending matches insert order because getlastid hands out increasing SNs.
				String formQuery = "SELECT SN ,grp,regnumber, Name,wing, acco, Vide , Datex,  Amount ,   Remark  FROM memberreport order by SN asc ";
				csr = sampleDB.rawQuery(formQuery, null);

				if (csr != null) {
					// Sheet row of the current record; row 0 is taken by the headers.
					int row = 0;
					String strmaingroup = "null";
					int i22 = 1;
					String strregno = "null";
					if (csr.moveToFirst()) {
						for (;;) {
							// Column 0 gets this 1-based running counter rather than the stored
							// SN, so the sheet numbers its records 1, 2, 3 in cursor order.
							String snn = String.valueOf(i22);
							String grp = csr.getString(csr.getColumnIndex("grp"));
							String regnumber = csr.getString(csr.getColumnIndex("regnumber"));
							String name = csr.getString(csr.getColumnIndex("Name"));

							String accountname = csr.getString(csr.getColumnIndex("wing"));
							String accountno = csr.getString(csr.getColumnIndex("acco"));
							String vide = csr.getString(csr.getColumnIndex("Vide"));
							String datex = csr.getString(csr.getColumnIndex("Datex"));
							String amount = csr.getString(csr.getColumnIndex("Amount"));
							String remark = csr.getString(csr.getColumnIndex("Remark"));

							Boolean abc = true;
							// True only while the cursor is on its first record.
							Boolean start = csr.getPosition() + 1 == 1;
							Boolean strmain = strmaingroup != grp;
							Boolean strreg = strregno != regnumber;

							// The first record goes to row 1. For each later record, row grows by
							// two (leaving one blank sheet row) when both the group and regnumber
							// comparisons with the previous record report a difference. When
							// either reports no difference, row stays the same and the record's
							// cells are written over the previous ones.
							abc = start & strmain & strreg;
							if (abc) {
								row++;
							} else if (strmain & strreg) {
								row = row + 2;
							}

							Label SNo1 = new Label(0, row, snn);
							sheet.addCell(SNo1);
							Label regnumber1 = new Label(1, row, regnumber);
							sheet.addCell(regnumber1);
							Label name1 = new Label(2, row, name);
							sheet.addCell(name1);
							Label mainh = new Label(3, row, grp);
							sheet.addCell(mainh);
							Label vide1 = new Label(4, row, vide);
							sheet.addCell(vide1);
							Label datex1 = new Label(5, row, datex);
							sheet.addCell(datex1);
							// Label creates text cells, so amounts reach the sheet as text such as
							// "60.0".
							Label amount1 = new Label(6, row, amount);
							sheet.addCell(amount1);
							Label remark1 = new Label(7, row, remark);
							sheet.addCell(remark1);

							// throws on a non-numeric amount
							Double.parseDouble(amount);
							Double.parseDouble(amount);

							i22++;
							// The previous group and regnumber are saved only when another record
							// follows.
							if (!csr.moveToNext()) {
								break;
							}
							strmaingroup = grp;
							strregno = regnumber;
						}

					}

				}
			} // try

			catch (SQLiteException se) {
			}

			// Writing and closing come after the loop, so an exception thrown inside the loop
			// skips them and no file is written.
			csr.close();
			workbook.write();
			workbook.close();
			Toast.makeText(getApplication(), "Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY, Toast.LENGTH_SHORT).show();

			// Hands the written file's path and this Activity to zcommon.viewPdf.
			zcommon.viewPdf(excelFile.getPath(), reportmember.this);

		} catch (SQLiteException se) {
		} catch (WriteException e) {
		} catch (IOException e) {
			// Only an IOException shows a toast; SQLiteException and WriteException are caught
			// without any notice.
			Toast.makeText(getApplication(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Sets Namex, wingx and accox from the member or nonmember row whose SN is id, choosing the
	 * table by a case-insensitive match on group. Any other group, or no matching row, leaves the
	 * "-" defaults.
	 */
	public void getmembername(String group, Integer id) {

		Namex = "-";
		wingx = "-";
		accox = "-";
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);

		if (group.equalsIgnoreCase("member")) {
			// id is concatenated into the SQL. A null id gives "SN = null", which matches no row,
			// so the defaults stay.
			String selectQuery = "SELECT Name,wing,acco FROM member where SN = " + id;
			Cursor c = sampleDB.rawQuery(selectQuery, null);
			if (c != null) {
				if (c.moveToFirst()) {
					Namex = c.getString(c.getColumnIndex("Name"));
					wingx = c.getString(c.getColumnIndex("wing"));
					accox = c.getString(c.getColumnIndex("acco"));

				}
			}
		} else if (group.equalsIgnoreCase("Non Member")) {
			String selectQuery = "SELECT Name,wing,acco FROM nonmember where SN = " + id;
			Cursor c = sampleDB.rawQuery(selectQuery, null);
			if (c != null) {
				if (c.moveToFirst()) {
					Namex = c.getString(c.getColumnIndex("Name"));
					wingx = c.getString(c.getColumnIndex("wing"));
					accox = c.getString(c.getColumnIndex("acco"));

				}
			}
		}
	}

	/**
	 * Rebuilds the picked day as M/D/YYYY text, parses it back and formats it as yyyy-MM-dd, so
	 * txtdate ends in the form java.sql.Date.valueOf accepts.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

			String year1 = String.valueOf(selectedYear);
			// DatePicker months are 0-based, so index 0 becomes "1" and index 11 becomes "12".
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);

			TextView txtdate = (TextView) findViewById(R.id.txtdate);
			SimpleDateFormat df;
			txtdate.setText(month1 + "/" + day1 + "/" + year1);
			String Old_Date = txtdate.getText().toString();

			df = new SimpleDateFormat("yyyy-MM-dd");
			String Old_Date_String = Old_Date;
			// Date.parse, inherited from java.util.Date, reads the M/D/YYYY text in the default
			// time zone and returns epoch milliseconds. The formatter uses the same zone, so the
			// day does not shift.
			Old_Date = df.format(Date.parse(Old_Date_String));
			txtdate.setText(Old_Date);

		}
	};

	/**
	 * Same conversion for txtdate2, the upper bound of the range.
	 */
	@SuppressLint("SimpleDateFormat")
	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);

			TextView txtdate2 = (TextView) findViewById(R.id.txtdate2);
			SimpleDateFormat df;
			txtdate2.setText(month1 + "/" + day1 + "/" + year1);
			String Old_Date = txtdate2.getText().toString();

			df = new SimpleDateFormat("yyyy-MM-dd");
			String Old_Date_String = Old_Date;
			Old_Date = df.format(Date.parse(Old_Date_String));
			txtdate2.setText(Old_Date);

		}
	};

	/**
	 * Fills spgroup from the R.array.mem resource, replacing the adapter getmainhead set. On each
	 * selection it reloads spid with member or nonmember SNs.
	 */
	public void getgroup() {

		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.mem, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spgroup.setAdapter(adapter);
		spgroup.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
			public void onItemSelected(android.widget.AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				String id = String.valueOf(spgroup.getSelectedItem());

				// Old ids are dropped before the reload, so a group other than Member or Non
				// Member leaves spid with no adapter.
				arraydata.clear();
				spid.setAdapter(null);

				if (id.equalsIgnoreCase("Member")) {
					getidmembernum();
				}

				else if (id.equalsIgnoreCase("Non Member")) {
					getidnonmembernum();
				}
			}

			public void onNothingSelected(android.widget.AdapterView<?> av) {
			}
		});
	}

	/**
	 * Fills spid with "Reg No" followed by every nonmember SN; selecting an entry shows that
	 * nonmember's details in txtinfo.
	 */
	public void getidnonmembernum() {
		txtinfo.setText("");
		results.clear();
		spid = (Spinner) findViewById(R.id.spid);

		results.clear();
		// "Reg No" sits at position 0 as a prompt entry ahead of the ids.
		results.add("Reg No");

		try {
			String query = "SELECT SN FROM nonmember";
			Cursor c = sampleDB.rawQuery(query, null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String name = c.getString(c.getColumnIndex("SN"));
						results.add(name);
					} while (c.moveToNext());
				}
			}

			ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, results);
			spid.setAdapter(arrayAdapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		spid.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
			public void onItemSelected(android.widget.AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				String id = String.valueOf(spid.getSelectedItem());
				if (id != "Reg No") {
					getdetailsofnonmember(id);
				}
			}

			public void onNothingSelected(android.widget.AdapterView<?> av) {
			}
		});
	}

	/**
	 * Shows the SN, Name, wing and acco of nonmember id in txtinfo, joined by " : ". id is pasted
	 * into the SQL, so it must be a numeric SN string.
	 */
	public void getdetailsofnonmember(String id) {
		try {
			String selectQuery = "SELECT " + "SN, " + " Name,wing, acco, " + " ADDRESS,EMAIL, " + "PHONE,REMARK," + "DOB," + "doj," + "dol," + "nomname," + "nomadd  ," + "nomrel  " + " FROM nonmember "
					+ "  where SN = " + id + "";
			Cursor c = sampleDB.rawQuery(selectQuery, null);
			// With no matching row, moveToFirst fails and getCount is 0, so txtinfo keeps its
			// current text.
			c.moveToFirst();
			if (c.getCount() > 0) {
				txtinfo.setText(c.getInt(0) + " : " + c.getString(1) + " : " + c.getString(2) + " : " + c.getString(3));
			}

		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Member counterpart of getidnonmembernum, reusing the same results list; unlike that method,
	 * it leaves txtinfo untouched.
	 */
	public void getidmembernum() {
		results.clear();
		spid = (Spinner) findViewById(R.id.spid);

		results.clear();
		results.add("Reg No");

		try {
			String query = "SELECT SN FROM member";
			Cursor c = sampleDB.rawQuery(query, null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String name = c.getString(c.getColumnIndex("SN"));
						results.add(name);
					} while (c.moveToNext());
				}
			}

			ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, results);
			spid.setAdapter(arrayAdapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		spid.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
			public void onItemSelected(android.widget.AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				String id = String.valueOf(spid.getSelectedItem());
				if (id != "Reg No") {
					getdetailsofmember(id);
				}
			}

			public void onNothingSelected(android.widget.AdapterView<?> av) {
			}
		});
	}

	/**
	 * Member counterpart of getdetailsofnonmember. It clears txtinfo first, so a missing member
	 * leaves the field blank.
	 */
	public void getdetailsofmember(String id) {
		txtinfo.setText("");
		try {
			String selectQuery = "SELECT " + "SN, " + " Name,wing, acco, " + " ADDRESS,EMAIL, " + "PHONE,REMARK," + "DOB," + "doj," + "dol," + "nomname," + "nomadd  ," + "nomrel  " + " FROM member " + "  where SN = "
					+ id + "";

			Cursor c = sampleDB.rawQuery(selectQuery, null);

			c.moveToFirst();
			if (c.getCount() > 0) {
				txtinfo.setText(c.getInt(0) + " : " + c.getString(1) + " : " + c.getString(2) + " : " + c.getString(3));
			}

		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Fills spid with "Head" followed by the Name of every member whose GROUP_ equals the
	 * argument, which is bound as a parameter.
	 */
	public void getname(String GROUP_) {
		arraydata.clear();
		arraydata.add("Head");
		try {
			String query = "SELECT Name FROM member where GROUP_ = ?";
			Cursor c = sampleDB.rawQuery(query, new String[] { String.valueOf(GROUP_) });
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String name = c.getString(c.getColumnIndex("Name"));
						arraydata.add(name);
					} while (c.moveToNext());
				}
			}

			ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, arraydata);
			spid.setAdapter(arrayAdapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

	}

	/**
	 * Walks every member SN in ascending order. For each, it appends that member's bill rows and
	 * then their receipt rows dated in the range; getreportallbill also reloads the list on every
	 * pass.
	 */
	public void getmemberreport(Date date1, Date date2) {
		try {
			results.clear();
			String query = "SELECT distinct(SN) FROM member order by sn asc";
			Cursor c = sampleDB.rawQuery(query, null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String name = c.getString(c.getColumnIndex("SN"));
						results.add(name);
					} while (c.moveToNext());
					c.close();
				}
			}
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
		}

		// Integer.parseInt throws NumberFormatException on a non-numeric SN, which ends the loop.
		for (int i = 0; i < results.size(); i++) {
			Integer snn = Integer.parseInt(results.get(i));
			getreportallbill(Grp, snn, date1, date2);
			getreceiptreportofmember(snn, date1, date2);
		}
	}

	/**
	 * Walks every member SN and lets getreportallbillbalance append bill, receipt and remainder
	 * rows for each. Those calls add each remainder to grandtotal, which this method does not
	 * reset.
	 */
	public void getmemberreportbalance(Date date1, Date date2) {
		try {
			results.clear();
			String query = "SELECT distinct(SN) FROM member order by sn asc";
			Cursor c = sampleDB.rawQuery(query, null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String name = c.getString(c.getColumnIndex("SN"));
						results.add(name);
					} while (c.moveToNext());
					c.close();
				}
			}
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
		}

		total = 0.00;
		for (int i = 0; i < results.size(); i++) {
			Integer snn = Integer.parseInt(results.get(i));
			getreportallbillbalance(Grp, snn, date1, date2);
		}
	}

	/**
	 * Resets grandtotal, then runs getreport(Integer, ...) for each nonmember SN in ascending
	 * order. grandtotal carries over between people, so each person's Total row is cumulative.
	 * Example: A nets 60 and B nets -20, giving Total rows of 60 and 40 when balanceamount is 0.
	 */
	public void getnonmemberreport(Date date1, Date date2) {
		grandtotal = 0.00;
		try {
			results.clear();
			String query = "SELECT distinct(SN) FROM nonmember order by sn asc";

			Cursor c = sampleDB.rawQuery(query, null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String name = c.getString(c.getColumnIndex("SN"));
						results.add(name);
					} while (c.moveToNext());
				}
			}
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
		}

		for (int i = 0; i < results.size(); i++) {
			Integer snn = Integer.parseInt(results.get(i));
			getreport(snn, date1, date2);
		}

	}

	/**
	 * Appends one "Bill" row for each distinct bill SN in billtable dated in the range for
	 * memberno, then reloads the list from memberreport.
	 */
	public void getreportallbill(String category, Integer memberno, java.sql.Date date1, java.sql.Date date2) {

		try {
			arraybillno.clear();
			// The dates are quoted text; java.sql.Date.toString gives yyyy-mm-dd, so the
			// comparison with DATEX works when DATEX is stored the same way.
			String query = "SELECT distinct(SN) FROM billtable" + " where MEMBERNUMBER = " + memberno + " and DATEX >= " + "'" + date1 + "'" + " and DATEX <= " + "'" + date2 + "'";
			currentCursor = sampleDB.rawQuery(query, null);
			if (currentCursor != null) {
				if (currentCursor.moveToFirst()) {
					do {
						Integer caseid = currentCursor.getInt(0);

						arraybillno.add(String.valueOf(caseid));
					} while (currentCursor.moveToNext());
				}
			}

		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
		}
		currentCursor.close();

		// If no member row has this SN, Name, wing and acco keep the previous member's values.
		String selectQuery = "SELECT Name,wing,acco FROM member where SN = " + memberno;
		currentCursor = sampleDB.rawQuery(selectQuery, null);
		if (currentCursor != null) {
			if (currentCursor.moveToFirst()) {
				Name = currentCursor.getString(currentCursor.getColumnIndex("Name"));
				wing = currentCursor.getString(currentCursor.getColumnIndex("wing"));
				acco = currentCursor.getString(currentCursor.getColumnIndex("acco"));

			}
		}
		currentCursor.close();
		for (int i = 0; i < arraybillno.size(); i++) {
			Integer id = Integer.parseInt(arraybillno.get(i));

			// A bill spans every billtable row that shares its SN, so FEEAMOUNT is summed: fee
			// rows of 200 and 150 under one bill give an Amount of 350.0. getInt reads the sum as
			// a whole number before it is widened to double.
			String query = "SELECT sum(FEEAMOUNT) FROM billtable where SN = " + id;
			currentCursor = sampleDB.rawQuery(query, null);
			if (currentCursor != null) {
				if (currentCursor.moveToFirst()) {
					Amount = (double) currentCursor.getInt(0);
					currentCursor.close();
					Vide = "Vide Bill No " + id;
					// Datex takes DATEX from the first row of the bill.
					query = "SELECT DATEX from billtable where SN = " + id;
					currentCursor = sampleDB.rawQuery(query, null);
					if (currentCursor != null) {
						if (currentCursor.moveToFirst()) {
							Datex = currentCursor.getString(0);
						}
					}

					query = "SELECT sum(FEEAMOUNT) FROM billtable where SN = " + id;
					currentCursor = sampleDB.rawQuery(query, null);
					if (currentCursor != null) {
						if (currentCursor.moveToFirst()) {
							Amount = (double) currentCursor.getInt(0);
							currentCursor.close();

						}

					}
					Remark = "Bill";

					// Values follow the column order of the CREATE statement: SN, grp, regnumber,
					// Name, wing, acco, Vide, Datex, Amount, Remark. They are bound as parameters.
					Object[] values = new Object[] { getlastid(), "Member", String.valueOf(memberno), String.valueOf(Name), String.valueOf(wing), String.valueOf(acco), String.valueOf(Vide),
							String.valueOf(Datex), String.valueOf(Amount), String.valueOf(Remark) };
					try {
						sampleDB.execSQL("INSERT INTO memberreport Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", values);

					} catch (SQLiteException se) {
						Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
					}

				}
			}

		}
		try {

			// The list is reloaded after every member, so at the end it shows every row inserted
			// so far.
			String query = "SELECT count(SN) FROM memberreport";
			Cursor c = sampleDB.rawQuery(query, null);
			if (c != null) {
				c.moveToFirst();
				cnt = c.getInt(0);
			}

			SNQ = new String[cnt];
			NameQ = new String[cnt];
			wingQ = new String[cnt];
			wingQ = new String[cnt];
			accoQ = new String[cnt];
			VideQ = new String[cnt];
			DatexQ = new String[cnt];
			AmountQ = new String[cnt];
			currentCursor.close();

		} // try

		catch (SQLiteException se) {
			txtinfo.setText("Already Exist");
		} // catch

		// Sorting by SN first means the later sort keys only matter for equal SNs.
		String selectQuery1 = "SELECT SN , Name,wing, acco, Vide , Datex,  Amount ,   Remark  FROM memberreport order by SN asc ,Name asc ,wing asc , acco asc , Datex asc ";
		Cursor c = sampleDB.rawQuery(selectQuery1, null);
		if (c != null) {
			if (c.moveToFirst()) {
				for (Integer i = 0; i < cnt; i++) {
					SNQ[i] = c.getString(c.getColumnIndex("SN"));
					NameQ[i] = c.getString(c.getColumnIndex("Name")) + " : " + c.getString(c.getColumnIndex("wing")) + ":" + c.getString(c.getColumnIndex("acco"));
					wingQ[i] = c.getString(c.getColumnIndex("wing"));
					accoQ[i] = c.getString(c.getColumnIndex("acco"));
					VideQ[i] = c.getString(c.getColumnIndex("Vide"));
					DatexQ[i] = c.getString(c.getColumnIndex("Datex"));
					AmountQ[i] = c.getString(c.getColumnIndex("Amount"));
					c.moveToNext();

				}
			}
		}
		c.close();
		// List items show the SN, "Name : wing:acco" and the Amount.
		adapterlist = new CustomListAdapterthree(reportmember.this, SNQ, NameQ, AmountQ);
		lvList = (ListView) findViewById(R.id.lvList);
		lvList.setAdapter(adapterlist);
	}

	/**
	 * For one member: writes a Bill row for the latest bill dated in the range, then a Receipt row
	 * for each 'Member' transaction dated on or after that bill's date (with no upper bound). It
	 * then writes a row labelled Balance or Advance with the remainder, which is also added to
	 * grandtotal.
	 */
	public void getreportallbillbalance(String category, Integer memberno, java.sql.Date date1, java.sql.Date date2) {

		try {
			arraybillno.clear();
			// MAX returns one row even when nothing matches, and its NULL reads as 0, so the loop
			// below runs once, with bill id 0.
			String query = "SELECT Max(SN) FROM billtable" + " where MEMBERNUMBER = " + memberno + " and DATEX >= " + "'" + date1 + "'" + " and DATEX <= " + "'" + date2 + "'";
			currentCursor = sampleDB.rawQuery(query, null);
			if (currentCursor != null) {
				if (currentCursor.moveToFirst()) {
					do {
						balanceamount = 0.00;
						Integer caseid = currentCursor.getInt(0);

						arraybillno.add(String.valueOf(caseid));
					} while (currentCursor.moveToNext());
				}
			}

		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
		}
		currentCursor.close();

		String selectQuery = "SELECT Name,wing,acco FROM member where SN = " + memberno;
		currentCursor = sampleDB.rawQuery(selectQuery, null);
		if (currentCursor != null) {
			if (currentCursor.moveToFirst()) {
				Name = currentCursor.getString(currentCursor.getColumnIndex("Name"));
				wing = currentCursor.getString(currentCursor.getColumnIndex("wing"));
				acco = currentCursor.getString(currentCursor.getColumnIndex("acco"));

			}
		}
		currentCursor.close();
		for (int i = 0; i < arraybillno.size(); i++) {
			Integer id = Integer.parseInt(arraybillno.get(i));
			String query = "SELECT sum(FEEAMOUNT) FROM billtable where SN = " + id;
			currentCursor = sampleDB.rawQuery(query, null);
			if (currentCursor != null) {
				if (currentCursor.moveToFirst()) {
					Amount = (double) currentCursor.getInt(0);
					currentCursor.close();
					Vide = "Vide Bill No " + id;
					query = "SELECT DATEX from billtable where SN = " + id;
					currentCursor = sampleDB.rawQuery(query, null);
					if (currentCursor != null) {
						if (currentCursor.moveToFirst()) {
							Datex = currentCursor.getString(0);
						}
					}

					query = "SELECT sum(FEEAMOUNT) FROM billtable where SN = " + id;
					currentCursor = sampleDB.rawQuery(query, null);
					if (currentCursor != null) {
						if (currentCursor.moveToFirst()) {
							Amount = (double) currentCursor.getInt(0);
							currentCursor.close();

						}

					}
					// The remainder starts from the bill total.
					balanceamount = Amount;
					totalamountofsinglemember = Amount;
					Remark = "Bill";

					Object[] values = new Object[] { getlastid(), "Member", String.valueOf(memberno), String.valueOf(Name), String.valueOf(wing), String.valueOf(acco), String.valueOf(Vide),
							String.valueOf(Datex), String.valueOf(Amount), String.valueOf(Remark) };
					try {
						sampleDB.execSQL("INSERT INTO memberreport Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", values);

					} catch (SQLiteException se) {
						Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
					}

					String query1 = "SELECT DATEX FROM billtable where SN = " + id;
					try {
						Cursor csr = sampleDB.rawQuery(query1, null);
						if (csr != null) {
							csr.moveToFirst();
							// dateofbill is the DATEX of the bill's first row; receipts are
							// compared against it as text.
							dateofbill = csr.getString(0);
						}
					} catch (SQLiteException se) {
						Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
					}

					// receipts of this member since the bill date
					try {

						arraybillno.clear();
						// This count is used only for the title.
						String query2 = "SELECT count(SN) FROM transactiontable where Name = " + memberno + " and Grp = 'Member' and Remark_Date >= " + "'" + dateofbill + "'";
						Cursor c = sampleDB.rawQuery(query2, null);
						if (c != null) {
							c.moveToFirst();
							cnt = c.getInt(0);
							setTitle("Total Data " + "  " + cnt.toString());
						}

						query2 = "SELECT distinct(SN) FROM transactiontable where Name = " + memberno + " and Grp = 'Member' and Remark_Date >= " + "'" + dateofbill + "'";
						currentCursor = sampleDB.rawQuery(query2, null);
						if (currentCursor != null) {
							if (currentCursor.moveToFirst()) {
								do {
									String caseid = currentCursor.getString(currentCursor.getColumnIndex("SN"));

									arraybillno.add(caseid);
								} while (currentCursor.moveToNext());
							}
						}

					} catch (SQLiteException se) {
						Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
					}
					currentCursor.close();

					String selectQuery2 = "SELECT Name,wing,acco FROM member where SN = " + memberno;
					currentCursor = sampleDB.rawQuery(selectQuery2, null);
					if (currentCursor != null) {
						if (currentCursor.moveToFirst()) {
							Name = currentCursor.getString(currentCursor.getColumnIndex("Name"));
							wing = currentCursor.getString(currentCursor.getColumnIndex("wing"));
							acco = currentCursor.getString(currentCursor.getColumnIndex("acco"));

						}
					}
					currentCursor.close();
					// The receipt loop reuses the outer index i and the arraybillno list, which
					// now holds receipt SNs. When it ends, i equals the list size, so the outer
					// loop stops after this bill.
					for (i = 0; i < arraybillno.size(); i++) {
						Integer i2 = Integer.parseInt(arraybillno.get(i));
						String queryx = "SELECT sum(Amount) FROM transactiontable where SN = " + i2;
						currentCursor = sampleDB.rawQuery(queryx, null);
						if (currentCursor != null) {
							if (currentCursor.moveToFirst()) {
								Amount = (double) currentCursor.getInt(0);
								// Adding Amount and then subtracting twice Amount nets to
								// subtracting it. Example: a bill of 500 with receipts of 200 and
								// 350 leaves 500 − 200 − 350 = −50.
								balanceamount = balanceamount + Amount - (Amount * 2);
								totalamountofsinglemember = totalamountofsinglemember + Amount - (Amount * 2);
								String queryx2 = "SELECT videbillnumber from transactiontable where SN = " + i2;
								currentCursor = sampleDB.rawQuery(queryx2, null);
								if (currentCursor != null) {
									if (currentCursor.moveToFirst()) {
										Vide = currentCursor.getString(currentCursor.getColumnIndex("videbillnumber"));
									}
								}
								Vide = "Vide Bill No " + Vide;
								currentCursor.close();
								queryx2 = "SELECT Remark_Date from transactiontable where SN = " + i2;
								currentCursor = sampleDB.rawQuery(queryx2, null);
								if (currentCursor != null) {
									if (currentCursor.moveToFirst()) {
										Datex = currentCursor.getString(currentCursor.getColumnIndex("Remark_Date"));
									}
								}

								Remark = "Receipt";
								currentCursor.close();

								Object[] values2 = new Object[] { getlastid(), "Member", String.valueOf(memberno), String.valueOf(Name), String.valueOf(wing), String.valueOf(acco),
										String.valueOf(Vide), String.valueOf(Datex), String.valueOf(Amount), String.valueOf(Remark) };
								try {
									sampleDB.execSQL("INSERT INTO memberreport Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", values2);

								} catch (SQLiteException se) {
									Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
								}

							}
						}
					}

					// A negative remainder means receipts exceeded the bill, so −50 is labelled
					// Advance; 0 or more is labelled Balance.
					if (balanceamount < 0) {
						Vide = "Advance";
					} else {
						Vide = "Balance";
					}
					grandtotal = grandtotal + balanceamount;
					// Built as SQL text: the label goes into the Datex column and the remainder
					// into Amount, with '-' in Name, wing, acco, Vide and Remark.
					String values3 = getlastid() + ", 'Member', '" + memberno + "', '-', '-', '-', '-', '" + Vide + "', '" + balanceamount + "', '-'";
					try {
						sampleDB.execSQL("INSERT INTO memberreport Values (" + values3 + ");");

					} catch (SQLiteException se) {
						Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
					}

				}
			}

		}
		try {

			String query1 = "SELECT count(SN) FROM memberreport";
			Cursor c = sampleDB.rawQuery(query1, null);
			if (c != null) {
				c.moveToFirst();
				cnt = c.getInt(0);
			}

			SNQ = new String[cnt];
			NameQ = new String[cnt];
			wingQ = new String[cnt];
			wingQ = new String[cnt];
			accoQ = new String[cnt];
			VideQ = new String[cnt];
			DatexQ = new String[cnt];
			AmountQ = new String[cnt];
			currentCursor.close();

		} // try

		catch (SQLiteException se) {
			txtinfo.setText("Already Exist");
		} // catch

		String selectQuery1 = "SELECT SN , Name,wing, acco, Vide , Datex,  Amount ,   Remark  FROM memberreport order by SN asc ,Name asc ,wing asc , acco asc , Datex asc ";
		Cursor c = sampleDB.rawQuery(selectQuery1, null);
		if (c != null) {
			if (c.moveToFirst()) {
				for (Integer i = 0; i < cnt; i++) {
					SNQ[i] = c.getString(c.getColumnIndex("SN"));
					NameQ[i] = c.getString(c.getColumnIndex("Name")) + " : " + c.getString(c.getColumnIndex("wing")) + ":" + c.getString(c.getColumnIndex("acco"));
					wingQ[i] = c.getString(c.getColumnIndex("wing"));
					accoQ[i] = c.getString(c.getColumnIndex("acco"));
					VideQ[i] = c.getString(c.getColumnIndex("Vide"));
					DatexQ[i] = c.getString(c.getColumnIndex("Datex"));
					AmountQ[i] = c.getString(c.getColumnIndex("Amount"));
					c.moveToNext();

				}
			}
		}
		c.close();
		adapterlist = new CustomListAdapterthree(reportmember.this, SNQ, NameQ, AmountQ);
		lvList = (ListView) findViewById(R.id.lvList);
		lvList.setAdapter(adapterlist);
	}

	/**
	 * Appends one Bill row for the latest bill of this member dated in the range, then reloads the
	 * list; no receipts are read.
	 */
	public void getreport(String category, Integer id, java.sql.Date date1, java.sql.Date date2) {

		try {
			arraybillno.clear();
			// With no bill in the range, MAX gives NULL, read as 0. A row for bill id 0 is still
			// written, with Amount 0.0 and Datex left from the previous row.
			String query = "SELECT Max(SN) FROM billtable" + " where MEMBERNUMBER = " + id + " and DATEX >= " + "'" + date1 + "'" + " and DATEX <= " + "'" + date2 + "'";
			currentCursor = sampleDB.rawQuery(query, null);
			if (currentCursor != null) {
				if (currentCursor.moveToFirst()) {
					do {
						Integer caseid = currentCursor.getInt(0);

						arraybillno.add(String.valueOf(caseid));
					} while (currentCursor.moveToNext());
				}
			}

		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
		}
		currentCursor.close();

		String selectQuery = "SELECT Name,wing,acco FROM member where SN = " + id;
		currentCursor = sampleDB.rawQuery(selectQuery, null);
		if (currentCursor != null) {
			if (currentCursor.moveToFirst()) {
				Name = currentCursor.getString(currentCursor.getColumnIndex("Name"));
				wing = currentCursor.getString(currentCursor.getColumnIndex("wing"));
				acco = currentCursor.getString(currentCursor.getColumnIndex("acco"));

			}
		}
		currentCursor.close();
		for (int i = 0; i < arraybillno.size(); i++) {
			Integer snn = Integer.parseInt(arraybillno.get(i));

			String query = "SELECT sum(FEEAMOUNT) FROM billtable where SN = " + snn;
			currentCursor = sampleDB.rawQuery(query, null);
			if (currentCursor != null) {
				if (currentCursor.moveToFirst()) {
					Amount = (double) currentCursor.getInt(0);
					currentCursor.close();
					Vide = "Vide Bill No " + snn;
					query = "SELECT DATEX from billtable where SN = " + snn;
					currentCursor = sampleDB.rawQuery(query, null);
					if (currentCursor != null) {
						if (currentCursor.moveToFirst()) {
							Datex = currentCursor.getString(0);
						}
					}

					query = "SELECT sum(FEEAMOUNT) FROM billtable where SN = " + snn;
					currentCursor = sampleDB.rawQuery(query, null);
					if (currentCursor != null) {
						if (currentCursor.moveToFirst()) {
							Amount = (double) currentCursor.getInt(0);
							currentCursor.close();

						}

					}
					Remark = "Bill";

					Object[] values = new Object[] { getlastid(), "Member", String.valueOf(id), String.valueOf(Name), String.valueOf(wing), String.valueOf(acco), String.valueOf(Vide),
							String.valueOf(Datex), String.valueOf(Amount), String.valueOf(Remark) };
					try {
						sampleDB.execSQL("INSERT INTO memberreport Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", values);

					} catch (SQLiteException se) {
						Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
					}

				}
			}

		}
		try {

			String query1 = "SELECT count(SN) FROM memberreport";
			Cursor c = sampleDB.rawQuery(query1, null);
			if (c != null) {
				c.moveToFirst();
				cnt = c.getInt(0);
			}

			SNQ = new String[cnt];
			NameQ = new String[cnt];
			wingQ = new String[cnt];
			wingQ = new String[cnt];
			accoQ = new String[cnt];
			VideQ = new String[cnt];
			DatexQ = new String[cnt];
			AmountQ = new String[cnt];
			currentCursor.close();

		} // try

		catch (SQLiteException se) {
			txtinfo.setText("Already Exist");
		} // catch

		String selectQuery1 = "SELECT SN , Name,wing, acco, Vide , Datex,  Amount ,   Remark  FROM memberreport order by SN asc ,Name asc ,wing asc , acco asc , Datex asc ";
		Cursor c = sampleDB.rawQuery(selectQuery1, null);
		if (c != null) {
			if (c.moveToFirst()) {
				for (Integer i = 0; i < cnt; i++) {
					SNQ[i] = c.getString(c.getColumnIndex("SN"));
					NameQ[i] = c.getString(c.getColumnIndex("Name")) + " : " + c.getString(c.getColumnIndex("wing")) + ":" + c.getString(c.getColumnIndex("acco"));
					wingQ[i] = c.getString(c.getColumnIndex("wing"));
					accoQ[i] = c.getString(c.getColumnIndex("acco"));
					VideQ[i] = c.getString(c.getColumnIndex("Vide"));
					DatexQ[i] = c.getString(c.getColumnIndex("Datex"));
					AmountQ[i] = c.getString(c.getColumnIndex("Amount"));
					c.moveToNext();

				}
			}
		}
		c.close();
		adapterlist = new CustomListAdapterthree(reportmember.this, SNQ, NameQ, AmountQ);
		lvList = (ListView) findViewById(R.id.lvList);
		lvList.setAdapter(adapterlist);
	}

	/**
	 * Gathers the transactiontable SNs of memberno in category between the two date strings and
	 * takes Name, wing and acco from member or nonmember by category. For each receipt it sets
	 * Amount, Vide, Datex and Remark, then calls confirmdepositafterlastbillgeneration; nothing is
	 * inserted into memberreport.
	 */
	public void getreceiptreport(String category, Integer memberno, String date1, String date2) {

		try {
			arraybillno.clear();
			// category and both dates are bound as parameters, while memberno is pasted into the
			// text.
			String query = "SELECT distinct(SN) FROM transactiontable where Name = " + memberno + " and Grp = ? and Remark_Date >= ? and Remark_Date <= ?";
			currentCursor = sampleDB.rawQuery(query, new String[] { String.valueOf(category), String.valueOf(date1), String.valueOf(date2) });
			if (currentCursor != null) {
				if (currentCursor.moveToFirst()) {
					do {
						String caseid = currentCursor.getString(currentCursor.getColumnIndex("SN"));

						arraybillno.add(caseid);
					} while (currentCursor.moveToNext());
				}
			}

		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
		}
		currentCursor.close();

		// A category other than Member or Non Member leaves Name, wing and acco from earlier.
		if (category.equalsIgnoreCase("Member")) {
			String selectQuery = "SELECT Name,wing,acco FROM member where SN = " + memberno;
			currentCursor = sampleDB.rawQuery(selectQuery, null);
			if (currentCursor != null) {
				if (currentCursor.moveToFirst()) {
					Name = currentCursor.getString(currentCursor.getColumnIndex("Name"));
					wing = currentCursor.getString(currentCursor.getColumnIndex("wing"));
					acco = currentCursor.getString(currentCursor.getColumnIndex("acco"));

				}
			}
		} else if (category.equalsIgnoreCase("Non Member")) {
			String selectQuery1 = "SELECT Name,wing,acco FROM nonmember where SN = " + memberno;
			currentCursor = sampleDB.rawQuery(selectQuery1, null);
			if (currentCursor != null) {
				if (currentCursor.moveToFirst()) {
					Name = currentCursor.getString(currentCursor.getColumnIndex("Name"));
					wing = currentCursor.getString(currentCursor.getColumnIndex("wing"));
					acco = currentCursor.getString(currentCursor.getColumnIndex("acco"));

				}
			}
		}

		currentCursor.close();
		for (int i = 0; i < arraybillno.size(); i++) {
			Integer id = Integer.parseInt(arraybillno.get(i));

			String query1 = "SELECT sum(Amount) FROM transactiontable where SN = " + id;
			currentCursor = sampleDB.rawQuery(query1, null);
			if (currentCursor != null) {
				if (currentCursor.moveToFirst()) {
					Amount = (double) currentCursor.getInt(0);
					currentCursor.close();

					String query2 = "SELECT videbillnumber from transactiontable where SN = " + id;
					currentCursor = sampleDB.rawQuery(query2, null);
					if (currentCursor != null) {
						if (currentCursor.moveToFirst()) {
							Vide = currentCursor.getString(currentCursor.getColumnIndex("videbillnumber"));
						}
					}
					// The prefix is added even when videbillnumber was null, which gives "Vide
					// Bill No null".
					Vide = "Vide Bill No " + Vide;
					currentCursor.close();
					query2 = "SELECT Remark_Date from transactiontable where SN = " + id;
					currentCursor = sampleDB.rawQuery(query2, null);
					if (currentCursor != null) {
						if (currentCursor.moveToFirst()) {
							Datex = currentCursor.getString(currentCursor.getColumnIndex("Remark_Date"));
						}
					}
					Remark = "Receipt";
					currentCursor.close();

					String values = getlastid() + ", " + "'" + Name + "', '" + wing + "', '" + acco + "', " + "'" + Vide + "', '" + Datex + "', '" + Amount + "', '" + Remark + "'";
					confirmdepositafterlastbillgeneration(Vide, Datex);

				}
			}
		}
	}

	/**
	 * Appends one Receipt row per 'Member' transaction of memberno dated in the range, labelled
	 * with the member's details.
	 */
	public void getreceiptreportofmember(Integer memberno, java.sql.Date date1, java.sql.Date date2) {

		try {
			arraybillno.clear();
			// Both bounds are inclusive, and the count only updates the title.
			String query2 = "SELECT count(SN) FROM transactiontable where Name = " + memberno + " and Grp = 'Member' and Remark_Date >= " + "'" + date1 + "'" + " and Remark_Date <= " + "'" + date2 + "'";
			Cursor c = sampleDB.rawQuery(query2, null);
			if (c != null) {
				c.moveToFirst();
				cnt = c.getInt(0);
				setTitle("Total Data " + "  " + cnt.toString());
			}

			query2 = "SELECT distinct(SN) FROM transactiontable where Name = " + memberno + " and Grp = 'Member' and Remark_Date >= " + "'" + date1 + "'" + " and Remark_Date <= " + "'" + date2 + "'";
			currentCursor = sampleDB.rawQuery(query2, null);
			if (currentCursor != null) {
				if (currentCursor.moveToFirst()) {
					do {
						String caseid = currentCursor.getString(currentCursor.getColumnIndex("SN"));

						arraybillno.add(caseid);
					} while (currentCursor.moveToNext());
				}
			}

		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
		}
		currentCursor.close();

		String selectQuery1 = "SELECT Name,wing,acco FROM member where SN = " + memberno;
		currentCursor = sampleDB.rawQuery(selectQuery1, null);
		if (currentCursor != null) {
			if (currentCursor.moveToFirst()) {
				Name = currentCursor.getString(currentCursor.getColumnIndex("Name"));
				wing = currentCursor.getString(currentCursor.getColumnIndex("wing"));
				acco = currentCursor.getString(currentCursor.getColumnIndex("acco"));

			}
		}
		currentCursor.close();
		for (int i = 0; i < arraybillno.size(); i++) {
			Integer id = Integer.parseInt(arraybillno.get(i));

			String query1 = "SELECT sum(Amount) FROM transactiontable where SN = " + id;
			currentCursor = sampleDB.rawQuery(query1, null);
			if (currentCursor != null) {
				if (currentCursor.moveToFirst()) {
					Amount = (double) currentCursor.getInt(0);

					String query2 = "SELECT videbillnumber from transactiontable where SN = " + id;
					currentCursor = sampleDB.rawQuery(query2, null);
					if (currentCursor != null) {
						if (currentCursor.moveToFirst()) {
							Vide = currentCursor.getString(currentCursor.getColumnIndex("videbillnumber"));
						}
					}
					Vide = "Vide Bill No " + Vide;
					currentCursor.close();
					query2 = "SELECT Remark_Date from transactiontable where SN = " + id;
					currentCursor = sampleDB.rawQuery(query2, null);
					if (currentCursor != null) {
						if (currentCursor.moveToFirst()) {
							Datex = currentCursor.getString(currentCursor.getColumnIndex("Remark_Date"));
						}
					}
					Remark = "Receipt";
					currentCursor.close();

					// grp is always 'Member' here, and Vide reads "Vide Bill No " followed by the
					// transaction's videbillnumber.
					Object[] values2 = new Object[] { getlastid(), "Member", String.valueOf(memberno), String.valueOf(Name), String.valueOf(wing), String.valueOf(acco), String.valueOf(Vide),
							String.valueOf(Datex), String.valueOf(Amount), String.valueOf(Remark) };
					try {
						sampleDB.execSQL("INSERT INTO memberreport Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", values2);

					} catch (SQLiteException se) {
						Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
					}

				}
			}
		}
	}

	/**
	 * Selects the transactions in the date range whose Name is the nonmember id, and reads its name, wing and
	 * acco to write beside them. Each call appends one row per transaction and then a Total row
	 * carrying the running grandtotal.
	 */
	public void getreport(Integer id, java.sql.Date date1, java.sql.Date date2) {

		try {
			arraybillno.clear();
			// id is bound while the dates are pasted as yyyy-mm-dd text. Every transaction whose
			// Name equals id is taken, whatever its Grp.
			String query = "SELECT distinct(SN) FROM transactiontable where Name = ? and Remark_Date >= " + "'" + date1 + "'" + " and Remark_Date <= " + "'" + date2 + "'" + " order by sn asc";
			currentCursor = sampleDB.rawQuery(query, new String[] { String.valueOf(id) });
			if (currentCursor != null) {
				if (currentCursor.moveToFirst()) {
					do {
						String caseid = currentCursor.getString(currentCursor.getColumnIndex("SN"));

						arraybillno.add(caseid);
					} while (currentCursor.moveToNext());
				}
			}

		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
		}
		currentCursor.close();

		// If no nonmember has this SN, the previous Name, wing and acco stay in place.
		String selectQuery2 = "SELECT Name,wing,acco FROM nonmember where SN = " + id;

		currentCursor = sampleDB.rawQuery(selectQuery2, null);
		if (currentCursor != null) {
			if (currentCursor.moveToFirst()) {
				Name = currentCursor.getString(currentCursor.getColumnIndex("Name"));
				wing = currentCursor.getString(currentCursor.getColumnIndex("wing"));
				acco = currentCursor.getString(currentCursor.getColumnIndex("acco"));

			}
		}
		currentCursor.close();
		for (int i = 0; i < arraybillno.size(); i++) {
			Integer sn = Integer.parseInt(arraybillno.get(i));

			String query1 = "SELECT sum(Amount) FROM transactiontable where SN = " + sn;

			currentCursor = sampleDB.rawQuery(query1, null);
			if (currentCursor != null) {
				if (currentCursor.moveToFirst()) {
					// getDouble keeps fractions here, so an amount of 12.5 stays 12.5.
					Amount = currentCursor.getDouble(0);

					String query2 = "SELECT Grp,videbillnumber from transactiontable where SN = " + sn;
					currentCursor = sampleDB.rawQuery(query2, null);
					if (currentCursor != null) {
						if (currentCursor.moveToFirst()) {
							// A null videbillnumber or Grp becomes "-". Grp is the Activity field,
							// so the spinner text the handlers stored is replaced by this
							// transaction's group.
							if (currentCursor.getString(currentCursor.getColumnIndex("videbillnumber")) != null) {
								Vide = currentCursor.getString(currentCursor.getColumnIndex("videbillnumber"));
							} else {
								Vide = "-";
							}
							if (currentCursor.getString(currentCursor.getColumnIndex("Grp")) != null) {
								Grp = currentCursor.getString(currentCursor.getColumnIndex("Grp"));
							} else {
								Grp = "-";
							}

						}
					}

					currentCursor.close();

					query2 = "SELECT Remark_Date from transactiontable where SN = " + sn;
					currentCursor = sampleDB.rawQuery(query2, null);
					if (currentCursor != null) {
						if (currentCursor.moveToFirst()) {
							Datex = currentCursor.getString(currentCursor.getColumnIndex("Remark_Date"));
						}
					}
					String remark;
					// The sign picks the remark: −40 becomes EXPENDITURE, and 0 or more becomes
					// RECEIPT.
					if (Amount < 0) {
						remark = "EXPENDITURE";
					} else {
						remark = "RECEIPT";
					}
					currentCursor.close();

					// Only wing is replaced when null; a null Name or acco is written as the text
					// "null" by String.valueOf.
					if (wing == null) {
						wing = "-";
					}

					Object[] values2 = new Object[] { getlastid(), String.valueOf(Grp), String.valueOf(id), String.valueOf(Name), String.valueOf(wing), String.valueOf(acco), String.valueOf(Vide),
							String.valueOf(Datex), String.valueOf(Amount), remark };
					// The amount is added before the insert, so the sum counts the row even if the
					// insert fails.
					grandtotal = grandtotal + Amount;
					try {
						sampleDB.execSQL("INSERT INTO memberreport Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", values2);

					} catch (SQLiteException se) {
						Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
					}

				}
			}

		}
		// The label is chosen before balanceamount is added: a running sum of −30 gives Loan, and
		// 0 or more gives Balance.
		if (grandtotal < 0) {
			Vide = "Loan";
		} else {
			Vide = "Balance";
		}
		grandtotal = grandtotal + balanceamount;
		// Built as SQL text: '-' from grp through Vide, 'Total' in Datex, the sum in Amount and
		// the Loan or Balance word in Remark.
		String values = getlastid() + ", '-', '-', '-', '-', '-', '-', 'Total', " + "'" + grandtotal + "', '" + Vide + "'";
		try {
			sampleDB.execSQL("INSERT INTO memberreport Values (" + values + ");");

		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Empties memberreport, so getlastid starts the next build at SN 1.
	 */
	public void deletememberreportdata() {

		try {

			sampleDB.execSQL("delete from memberreport");

		} catch (SQLiteException se) {
			// Any SQLiteException here is reported with this fixed message.
			txtinfo.setText("Already Exist");
		}

	}

	/**
	 * Next SN for memberreport is MAX(SN)+1. An empty table gives NULL, read as 0, so the first
	 * row gets 1; with rows up to 7, the next gets 8. Every insert calls this, so SNs follow
	 * insert order.
	 */
	public Integer getlastid() {
		int max = 0;
		int maxin = 1;
		String query = "SELECT MAX(SN) FROM memberreport";
		Cursor c = sampleDB.rawQuery(query, null);
		if (c != null) {
			c.moveToFirst();
			max = c.getInt(0);
			maxin = Integer.valueOf(max) + 1;

		}
		c.close();
		return maxin;
	}

	/**
	 * Reloads the parallel arrays from memberreport and shows SN, Datex and Amount in the list.
	 * Total and balance rows show their label word in the Datex slot.
	 */
	public void showinlist() {
		try {
			String query = "SELECT count(SN) FROM memberreport";
			Cursor c = sampleDB.rawQuery(query, null);
			if (c != null) {
				c.moveToFirst();
				cnt = c.getInt(0);
				c.close();
			}

			SNQ = new String[cnt];
			NameQ = new String[cnt];
			wingQ = new String[cnt];
			wingQ = new String[cnt];
			accoQ = new String[cnt];
			VideQ = new String[cnt];
			DatexQ = new String[cnt];
			AmountQ = new String[cnt];

		} // try

		catch (SQLiteException se) {
			txtinfo.setText("Already Exist");
		} // catch

		String selectQuery1 = "SELECT SN , Name,wing, acco, Vide , Datex,  Amount ,   Remark  FROM memberreport order by SN asc ,Name asc ,wing asc , acco asc , Datex asc ";
		Cursor c = sampleDB.rawQuery(selectQuery1, null);
		if (c != null) {
			if (c.moveToFirst()) {
				for (Integer i = 0; i < cnt; i++) {
					SNQ[i] = c.getString(c.getColumnIndex("SN"));
					NameQ[i] = c.getString(c.getColumnIndex("Name")) + " : " + c.getString(c.getColumnIndex("wing")) + ":" + c.getString(c.getColumnIndex("acco"));
					wingQ[i] = c.getString(c.getColumnIndex("wing"));
					accoQ[i] = c.getString(c.getColumnIndex("acco"));
					VideQ[i] = c.getString(c.getColumnIndex("Vide"));
					DatexQ[i] = c.getString(c.getColumnIndex("Datex"));
					AmountQ[i] = c.getString(c.getColumnIndex("Amount"));
					c.moveToNext();

				}
			}
		}
		c.close();
		// DatexQ takes the middle slot here, where the builders' own reloads pass NameQ.
		adapterlist = new CustomListAdapterthree(reportmember.this, SNQ, DatexQ, AmountQ);
		lvList = (ListView) findViewById(R.id.lvList);
		lvList.setAdapter(adapterlist);
	}

	/**
	 * Shows "Total : " followed by the sum in txttotal; a failed query leaves the label unchanged.
	 */
	public void gettotal() {
		try {
			// Excluding the 'Total' row keeps the sum to real entries. Rows of 100 and -40 plus a
			// Total row of 60 give 60, not 120. An empty table gives NULL, read as 0.
			String query = "SELECT sum(Amount) FROM memberreport where Datex <> 'Total'";
			Cursor c = sampleDB.rawQuery(query, null);
			if (c != null) {
				c.moveToFirst();
				total = c.getDouble(0);
				txttotal.setText("Total : " + total);
				c.close();
			}
		} // try

		catch (SQLiteException se) {
		} // catch
	}

	/**
	 * Returns true whenever rawQuery hands back a cursor, and false after an SQLiteException.
	 * Either way it then closes the shared currentCursor.
	 */
	public boolean confirmdepositafterlastbillgeneration(String datecolumn, String moredate) {
		boolean found = false;
		try {

			String query = "SELECT Vide, Datex FROM memberreport where " + " Vide = ?" + " " + " and Datex =< ?";
			Cursor c = sampleDB.rawQuery(query, new String[] { String.valueOf(datecolumn), String.valueOf(moredate) });
			if (c != null) {
				found = true;
			}
		} catch (SQLiteException e) {
		}
		currentCursor.close();
		return found;
	}

	/**
	 * Appends one row per 'Non Member' transaction of memberno dated in the range and adds each
	 * amount to grandtotal; it writes no Total row.
	 */
	public void getreceiptreportofnonmember(Integer memberno, java.sql.Date date1, java.sql.Date date2) {

		try {
			arraybillno.clear();

			String query2 = "SELECT distinct(SN) FROM transactiontable where Name = " + memberno + " and Grp = 'Non Member' " + " and Remark_Date >= " + "'" + date1 + "'" + " and Remark_Date <= " + "'" + date2
					+ "'" + " order by sn asc";
			currentCursor = sampleDB.rawQuery(query2, null);
			if (currentCursor != null) {
				if (currentCursor.moveToFirst()) {
					do {
						String caseid = currentCursor.getString(currentCursor.getColumnIndex("SN"));

						arraybillno.add(caseid);
					} while (currentCursor.moveToNext());
				}
			}

		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
		}
		currentCursor.close();

		String selectQuery1 = "SELECT Name,wing,acco FROM nonmember where SN = " + memberno;

		currentCursor = sampleDB.rawQuery(selectQuery1, null);
		if (currentCursor != null) {
			if (currentCursor.moveToFirst()) {
				Name = currentCursor.getString(currentCursor.getColumnIndex("Name"));
				wing = currentCursor.getString(currentCursor.getColumnIndex("wing"));
				acco = currentCursor.getString(currentCursor.getColumnIndex("acco"));

			}
		}
		currentCursor.close();
		for (int i = 0; i < arraybillno.size(); i++) {
			Integer id = Integer.parseInt(arraybillno.get(i));

			String query1 = "SELECT sum(Amount) FROM transactiontable where SN = " + id;

			currentCursor = sampleDB.rawQuery(query1, null);
			if (currentCursor != null) {
				if (currentCursor.moveToFirst()) {
					Amount = (double) currentCursor.getInt(0);

					String query2 = "SELECT videbillnumber from transactiontable where SN = " + id;
					currentCursor = sampleDB.rawQuery(query2, null);
					if (currentCursor != null) {
						if (currentCursor.moveToFirst()) {
							Vide = currentCursor.getString(currentCursor.getColumnIndex("videbillnumber"));
						}
					}
					currentCursor.close();
					query2 = "SELECT Remark_Date from transactiontable where SN = " + id;
					currentCursor = sampleDB.rawQuery(query2, null);
					if (currentCursor != null) {
						if (currentCursor.moveToFirst()) {
							Datex = currentCursor.getString(currentCursor.getColumnIndex("Remark_Date"));
						}
					}
					// Only a negative amount sets Remark. Otherwise the row carries whatever
					// Remark already held, such as the initial "-" or "Bill" or "Receipt" from
					// another builder.
					if (Amount < 0) {
						Remark = "EXPENDITURE";
					}
					currentCursor.close();

					if (wing == null) {
						wing = "-";
					}

					Object[] values2 = new Object[] { getlastid(), "Non Member", String.valueOf(memberno), String.valueOf(Name), String.valueOf(wing), String.valueOf(acco), String.valueOf(Vide),
							String.valueOf(Datex), String.valueOf(Amount), String.valueOf(Remark) };
					grandtotal = grandtotal + Amount;
					try {
						sampleDB.execSQL("INSERT INTO memberreport Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", values2);

					} catch (SQLiteException se) {
						Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
					}

				}
			}
		}
	}

	/**
	 * Fills spsubgroup with "All" followed by each distinct VALUEofCHARGES from expenditure in
	 * ascending order. On an SQLiteException the spinner keeps its old adapter.
	 */
	@SuppressLint("DefaultLocale")
	public void getsubhead() {
		ArrayList<String> array_datax = new ArrayList<String>();
		array_datax.clear();
		array_datax.add("All");
		try {
			String query = "SELECT distinct(VALUEofCHARGES) FROM expenditure order by VALUEofCHARGES ASC";
			Cursor c = sampleDB.rawQuery(query, null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String name = c.getString(c.getColumnIndex("VALUEofCHARGES"));
						array_datax.add(name);
					} while (c.moveToNext());
				}
			}

			ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, array_datax);
			spsubgroup.setAdapter(arrayAdapter);

		} catch (SQLiteException se) {
		} // catch
	}

	/**
	 * Fills spgroup the same way from the distinct CHARGES values. The handlers test this
	 * spinner's text for All, Member or Non Member.
	 */
	@SuppressLint("DefaultLocale")
	public void getmainhead() {
		ArrayList<String> array_datax = new ArrayList<String>();
		array_datax.clear();
		array_datax.add("All");
		try {
			String query = "SELECT distinct(CHARGES) FROM expenditure order by CHARGES ASC";
			Cursor c = sampleDB.rawQuery(query, null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String name = c.getString(c.getColumnIndex("CHARGES"));
						array_datax.add(name);
					} while (c.moveToNext());
				}
			}

			ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, array_datax);
			spgroup.setAdapter(arrayAdapter);

		} catch (SQLiteException se) {
		} // catch
	}

	/**
	 * Appends every transaction dated in the range, whoever it belongs to, each labelled with
	 * nonmember id's details and grp "Vendor/Payee". Each amount is added to grandtotal, and no
	 * Total row is written.
	 */
	public void getallreport(Integer id, java.sql.Date date1, java.sql.Date date2) {

		try {
			arraybillno.clear();
			// Both bounds are pasted as yyyy-mm-dd text and are inclusive, and SN ascending keeps
			// the rows in transaction order.
			String query = "SELECT distinct(SN) FROM transactiontable where Remark_Date >= " + "'" + date1 + "'" + " and Remark_Date <= " + "'" + date2 + "'" + " order by sn asc";
			currentCursor = sampleDB.rawQuery(query, null);
			if (currentCursor != null) {
				if (currentCursor.moveToFirst()) {
					do {
						String caseid = currentCursor.getString(currentCursor.getColumnIndex("SN"));

						arraybillno.add(caseid);
					} while (currentCursor.moveToNext());
				}
			}

		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
		}
		currentCursor.close();

		String selectQuery2 = "SELECT Name,wing,acco FROM nonmember where SN = " + id;

		currentCursor = sampleDB.rawQuery(selectQuery2, null);
		if (currentCursor != null) {
			if (currentCursor.moveToFirst()) {
				Name = currentCursor.getString(currentCursor.getColumnIndex("Name"));
				wing = currentCursor.getString(currentCursor.getColumnIndex("wing"));
				acco = currentCursor.getString(currentCursor.getColumnIndex("acco"));

			}
		}
		currentCursor.close();
		for (int i = 0; i < arraybillno.size(); i++) {
			Integer sn = Integer.parseInt(arraybillno.get(i));

			String query1 = "SELECT sum(Amount) FROM transactiontable where SN = " + sn;

			currentCursor = sampleDB.rawQuery(query1, null);
			if (currentCursor != null) {
				if (currentCursor.moveToFirst()) {
					Amount = (double) currentCursor.getInt(0);

					String query2 = "SELECT videbillnumber from transactiontable where SN = " + sn;
					currentCursor = sampleDB.rawQuery(query2, null);
					if (currentCursor != null) {
						if (currentCursor.moveToFirst()) {
							Vide = currentCursor.getString(currentCursor.getColumnIndex("videbillnumber"));
						}
					}
					currentCursor.close();
					query2 = "SELECT Remark_Date from transactiontable where SN = " + sn;
					currentCursor = sampleDB.rawQuery(query2, null);
					if (currentCursor != null) {
						if (currentCursor.moveToFirst()) {
							Datex = currentCursor.getString(currentCursor.getColumnIndex("Remark_Date"));
						}
					}
					if (Amount < 0) {
						Remark = "EXPENDITURE";
					} else {
						Remark = "RECEIPT";
					}
					currentCursor.close();

					if (wing == null) {
						wing = "-";
					}

					Object[] values2 = new Object[] { getlastid(), "Vendor/Payee", String.valueOf(id), String.valueOf(Name), String.valueOf(wing), String.valueOf(acco), String.valueOf(Vide),
							String.valueOf(Datex), String.valueOf(Amount), String.valueOf(Remark) };
					grandtotal = grandtotal + Amount;
					try {
						sampleDB.execSQL("INSERT INTO memberreport Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", values2);

					} catch (SQLiteException se) {
						Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
					}

				}
			}
		}

	}

}// end of class
