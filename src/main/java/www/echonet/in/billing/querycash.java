/*
 * An Android screen over the cash table that lists the entries whose Remark_Date lies between two
 * chosen dates, puts their count in the title and their Amount sum in txttotal, and opens
 * cashdetail with the SN of a tapped entry. Two date pickers write yyyy-MM-dd text into txtdate
 * and txtdate2, and every range query and export reads its bounds back from those views. The
 * export methods write rows with jxl into an .xls file under zcommon.Filepath and pass its path to
 * zcommon.viewPdf. Exported names come from the two getmembername overloads, which return their
 * results through the shared fields Namex, wingx and accox. sampleDB is a shared field that every
 * database method reopens.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class querycash extends Activity {

	SimpleCursorAdapter mAdapter;
	ListView lvList;

	/**
	 * Table read by every query in this class except the member lookups in getmembername.
	 */
	private static final String tableName = "cash";

	/**
	 * Rebuilt on each Show press from the SN, group label and amount arrays.
	 */
	CustomListAdapterthree adapterlist;
	String dbName = zcommon.Maindatabase;
	/**
	 * Row count from the most recent count query; getdatafromtwodates sizes its result arrays with
	 * it, so it must be set before they are allocated.
	 */
	Integer cnt;
	Integer SN = 0;
	String Grp = "-";
	String Name = "-";
	String videbillnumber = "-";
	String by_ = "-";
	String Ch_No = "-";
	String Remark_Date = "-";
	String Amount = "-";
	String Remark = "-";

	/**
	 * These four-slot arrays are discarded on the first Show press: the button nulls them and
	 * getdatafromtwodates reallocates the ones it fills with cnt slots, index i holding the i-th
	 * row of the range query.
	 */
	String[] SNQ = new String[4];

	String[] GrpQ = new String[4];
	String[] NameQ = new String[4];
	String[] videbillnumberQ = new String[4];
	String[] by_Q = new String[4];
	String[] Ch_NoQ = new String[4];
	String[] Remark_DateQ = new String[4];
	String[] AmountQ = new String[4];
	String[] REMARKQ = new String[4];
	String[] totalx = new String[4];
	TextView txtwelcome, txttotal, txtinfo;
	TextView txtdate, txtdate2;
	Cursor mCursor;
	Double total;

	/**
	 * Outputs of getmembername; each lookup first resets all three to "-", so a lookup that finds
	 * nothing leaves "-" in them.
	 */
	String Namex = null;
	String wingx = null;
	String accox = null;
	/**
	 * Reassigned by every openOrCreateDatabase call; getmembername reassigns and closes it, so
	 * after a lookup the field no longer refers to the handle the caller opened.
	 */
	SQLiteDatabase sampleDB = null;

	/**
	 * Bounds last read from the date views; the Show button and every export overwrite them.
	 */
	String dateone, datetwo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.querycash);

		txtdate = (TextView) findViewById(R.id.txtdate);
		txtdate2 = (TextView) findViewById(R.id.txtdate2);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		txtwelcome = (TextView) findViewById(R.id.txtwelcome);
		txttotal = (TextView) findViewById(R.id.txttotal);
		lvList = (ListView) findViewById(R.id.lvList);

		Calendar cal = Calendar.getInstance();
		String currentDateTimeString = new SimpleDateFormat("yyyy-MM-dd")
				.format(cal.getTime());
		txtdate = (TextView) findViewById(R.id.txtdate);
		txtdate2 = (TextView) findViewById(R.id.txtdate2);
		// Today's date is written first and then replaced by zcommon.date1 and zcommon.date2, so
		// the range shown at start is whatever those shared values hold.
		txtdate.setText(currentDateTimeString);
		txtdate2.setText(currentDateTimeString);
		txtdate.setText(zcommon.date1);
		txtdate2.setText(zcommon.date2);

		Button b1 = (Button) findViewById(R.id.btnshow);
		b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {

					dateone = txtdate.getText().toString();
					datetwo = txtdate2.getText().toString();

					// Results of the previous range are released; getdatafromtwodates allocates
					// fresh arrays sized to the new count.
					SNQ = null;
					GrpQ = null;
					NameQ = null;
					videbillnumberQ = null;
					by_Q = null;
					Ch_NoQ = null;
					Remark_DateQ = null;
					AmountQ = null;
					REMARKQ = null;
					totalx = null;

					getdatafromtwodates(dateone, datetwo);

				} catch (Exception ex) {
					// getdatafromtwodates handles SQLiteException itself, so only other exceptions
					// reach this toast.
					Toast.makeText(getApplicationContext(),
							ex.getMessage().toString(), Toast.LENGTH_LONG)
							.show();
				}
			}
		});

		// Both pickers open on the current date in the default time zone. Their listeners are
		// field initializers, which run at construction, so they already exist here although they
		// are declared at the end of the class.
		Calendar now = Calendar.getInstance(TimeZone.getDefault());
		final DatePickerDialog datePicker = new DatePickerDialog(this,
				datePickerListener, now.get(Calendar.YEAR),
				now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

		Button btndatex = (Button) findViewById(R.id.btndatex);
		btndatex.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Not cancelable: the back key and taps outside do not dismiss the dialog.
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();

				} catch (Exception ex) {
				}
			}
		});

		Calendar now2 = Calendar.getInstance(TimeZone.getDefault());
		final DatePickerDialog datePicker2 = new DatePickerDialog(this,
				datePickerListener2, now2.get(Calendar.YEAR),
				now2.get(Calendar.MONTH), now2.get(Calendar.DAY_OF_MONTH));

		Button btndatex2 = (Button) findViewById(R.id.btndatex2);
		btndatex2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					datePicker2.setCancelable(false);
					datePicker2.setTitle("Select the date");
					datePicker2.show();

				} catch (Exception ex) {
				}
			}
		});

		// Grouped-by-remark export to Cash.xls.
		Button btnexcel = (Button) findViewById(R.id.btnexcel);
		btnexcel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					convertransactiondataintoexcel();
				} catch (Exception ex) {
					Toast.makeText(getApplicationContext(), ex.toString(),
							Toast.LENGTH_LONG).show();

				}
			}
		});

		// SN-ordered export to transaction.xls.
		Button btnexceltwo = (Button) findViewById(R.id.btnexceltwo);
		btnexceltwo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					convertransactiondataintoexcelsecond();
				} catch (Exception ex) {
					Toast.makeText(getApplicationContext(), ex.toString(),
							Toast.LENGTH_LONG).show();

				}
			}
		});

	}

	/**
	 * Runs three queries with the same date filter, count, sum and the rows, so the arrays sized
	 * by the count hold exactly the rows the third query returns. The bounds are compared as text,
	 * which follows date order when Remark_Date and both bounds share the yyyy-MM-dd form the
	 * pickers produce.
	 */
	public void getdatafromtwodates(String dateone, String datetwo) {
		try {

			txtinfo.setText("All Data as per Dates");
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			String[] dateArgs = new String[] { String.valueOf(dateone),
					String.valueOf(datetwo) };
			String query = "SELECT count(SN) FROM " + tableName
					+ " where Remark_Date >= ? and Remark_Date <= ?";
			Cursor mCursor = sampleDB.rawQuery(query, dateArgs);
			if (mCursor != null) {
				mCursor.moveToFirst();
				cnt = mCursor.getInt(0);
				setTitle("Total Data   " + cnt.toString());
			}

			// With a count of 0 these arrays are empty, moveToFirst below fails and the list shows
			// nothing.
			SNQ = new String[cnt];

			GrpQ = new String[cnt];
			NameQ = new String[cnt];
			videbillnumberQ = new String[cnt];
			by_Q = new String[cnt];
			Ch_NoQ = new String[cnt];
			Remark_DateQ = new String[cnt];
			AmountQ = new String[cnt];
			REMARKQ = new String[cnt];

			total = 0.0;
			String query2 = "SELECT sum(Amount) FROM " + tableName
					+ " where Remark_Date >= ? and Remark_Date <= ?";
			// Each cursor is closed before the variable is reused for the next query.
			mCursor.close();
			mCursor = sampleDB.rawQuery(query2, dateArgs);
			if (mCursor != null) {
				mCursor.moveToFirst();
				total = mCursor.getDouble(0);
				txttotal.setText(total.toString());
			}

			String query3 = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM "
					+ tableName
					+ " where Remark_Date >= ? and Remark_Date <= ?";
			mCursor.close();
			mCursor = sampleDB.rawQuery(query3, dateArgs);

			if (mCursor != null && mCursor.moveToFirst()) {
				// Advances the cursor once per slot, so slot i holds the i-th returned row.
				for (Integer i = 0; i < cnt; i++) {
					SNQ[i] = mCursor.getString(mCursor.getColumnIndex("SN"));

					// Second list column text, for example Grp "member" and Name "12" give "member
					// : 12".
					GrpQ[i] = mCursor
							.getString(mCursor.getColumnIndex("Grp"))
							+ " : "
							+ mCursor.getString(mCursor.getColumnIndex("Name"));

					NameQ[i] = mCursor.getString(mCursor.getColumnIndex("Name"));
					videbillnumberQ[i] = mCursor.getString(mCursor
							.getColumnIndex("videbillnumber"));
					by_Q[i] = mCursor
							.getString(mCursor.getColumnIndex("by_"));
					Ch_NoQ[i] = mCursor.getString(mCursor
							.getColumnIndex("Ch_No"));
					Remark_Date = mCursor.getString(mCursor
							.getColumnIndex("Remark_Date"));
					AmountQ[i] = mCursor.getString(mCursor
							.getColumnIndex("Amount"));

					mCursor.moveToNext();

				}
			}

			// The arrays already hold the row strings, so the list no longer needs the cursor or
			// database.
			mCursor.close();
			sampleDB.close();

			adapterlist = new CustomListAdapterthree(this, SNQ, GrpQ, AmountQ);
			lvList = (ListView) findViewById(R.id.lvList);
			lvList.setAdapter(adapterlist);

			// The listener reads the SNQ field when tapped, so position selects the SN of the row
			// shown there; cashdetail receives it under the key "SN".
			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(android.widget.AdapterView<?> arg0,
						View arg1, int position, long arg3) {

					Bundle dataBundle = new Bundle();
					dataBundle.putString("SN", SNQ[position].toString());

					Intent intent = new Intent(querycash.this,
							cashdetail.class);
					intent.putExtras(dataBundle);
					startActivity(intent);

				}

			});

		} catch (SQLiteException se) {
			// A database error replaces the "All Data as per Dates" caption with its message.
			txtinfo.setText(se.getMessage());
		}

	}

	/**
	 * Counts every row with no date filter, stores it in cnt and shows it in the title.
	 */
	public void getcount() {

		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String query = "SELECT count(SN) FROM " + tableName;
		Cursor mCursor = sampleDB.rawQuery(query, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
			cnt = mCursor.getInt(0);
			setTitle("Total Data   " + cnt.toString());
		}
	}

	/**
	 * Counts only the rows inside the date range, storing the result in cnt and the title.
	 */
	public void getcountfromtwodates(String dateone, String datetwo) {

		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String query = "SELECT count(SN) FROM " + tableName
				+ " where Remark_Date >= ? and Remark_Date <= ?";
		Cursor mCursor = sampleDB.rawQuery(query, new String[] {
				String.valueOf(dateone), String.valueOf(datetwo) });
		if (mCursor != null) {
			mCursor.moveToFirst();
			cnt = mCursor.getInt(0);
			setTitle("Total Data   " + cnt.toString());
		}
	}

	/**
	 * Sums Amount over the date range into total and txttotal.
	 */
	public void gettotaltwodates(String dateone, String datetwo) {
		total = 0.0;
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String query = "SELECT sum(Amount) FROM " + tableName
				+ " where Remark_Date >= ? and Remark_Date <= ?";
		Cursor mCursor = sampleDB.rawQuery(query, new String[] {
				String.valueOf(dateone), String.valueOf(datetwo) });
		if (mCursor != null) {
			mCursor.moveToFirst();
			total = mCursor.getDouble(0);
			txttotal.setText(total.toString());
		}

	}
	
	
	/**
	 * Exports the range to transaction.xls grouped by Remark: each remark's rows sit on
	 * consecutive sheet rows, a Total row follows each group and a Grand Total ends the sheet.
	 * Grouping relies on the ORDER BY placing equal remarks next to each other. With the header on
	 * row 0, remarks A, A, B with amounts 10, 20, 5 give A rows on 1 and 2, Total 30 on 3, B on 5,
	 * Total 5 on 6 and Grand Total 35 on 8.
	 */
	public void convercashdataintoexcel() {

		WritableSheet s;
		Cursor c = null;
		int i = 0;
		double total = 0;
		double grandtotal = 0;
		String SN, Grp, Name, videbillnumber, by, Ch_No, Remark_Date, Amount, Remark = "";
		String SNold;
		
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		Environment.getExternalStorageDirectory();
		File directory = new File(zcommon.Filepath);
		if (!directory.isDirectory()) {
			directory.mkdirs();
		}

		try {
			// Same file name as convertransactiondataintoexcelsecond, so each of these exports
			// replaces the other's file.
			File file = new File(directory, "transaction" + ".xls");
			WorkbookSettings ws = new WorkbookSettings();
			ws.setLocale(new Locale("en", "EN"));

			WritableWorkbook wb = Workbook.createWorkbook(file, ws);

			s = wb.createSheet("Transaction", 0);

			s.addCell(new Label(0, 0, "SN")); // Column and Row
			s.addCell(new Label(1, 0, "Name"));
			s.addCell(new Label(2, 0, "MainHead"));
			s.addCell(new Label(3, 0, "SubHead"));
			s.addCell(new Label(4, 0, "By"));
			s.addCell(new Label(5, 0, "ChequeNo"));
			s.addCell(new Label(6, 0, "Date"));
			s.addCell(new Label(7, 0, "Amount"));
			s.addCell(new Label(8, 0, "Remark"));

			try {

				dateone = txtdate.getText().toString();
				datetwo = txtdate2.getText().toString();
				String buildSQL = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM "
						+ tableName
						+ " where Remark_Date >= ? and Remark_Date <= ?"
						+ "  order by "
						+ " Remark desc, Remark_Date asc , Name asc,Grp asc , videbillnumber asc ";
				c = sampleDB.rawQuery(buildSQL, new String[] { dateone, datetwo });
				
				total = 0;
				grandtotal = 0;
			

				if (c != null) {
					if (c.moveToFirst()) {

						i = 1;
						// Seeding SNold with "1" sends the first row to the else branch, where
						// total is 0 at position 0, so it lands on row 1 with no Total row before
						// it.
						SNold = "1";
						do {

							SN = c.getString(c.getColumnIndex("SN"));
							Grp = c.getString(c.getColumnIndex("Grp"));
							Name = c.getString(c.getColumnIndex("Name"));
							Remark = c.getString(c.getColumnIndex("REMARK"));
							// Name must hold integer text; parseInt throws NumberFormatException
							// otherwise, and no catch in this method handles it.
							getmembername(Grp,Integer.parseInt(Name));
							videbillnumber = c.getString(c.getColumnIndex("videbillnumber"));
							by = c.getString(c.getColumnIndex("by_"));
							Ch_No = c.getString(c.getColumnIndex("Ch_No"));
							Remark_Date = c.getString(c.getColumnIndex("Remark_Date"));
							Amount = c.getString(c.getColumnIndex("Amount"));
							Remark = c.getString(c.getColumnIndex("REMARK"));
							
							
							if (Namex == null) {
								Namex = "-";
							}
							
							
							// Same remark as the previous row: the entry goes on the next row.
							if (SNold.equalsIgnoreCase(Remark)) {
								
								i++;
								
							} else {
								// A group whose amounts sum to exactly 0 gets no Total row, and
								// the new group starts just one row lower.
								if (total == 0 && c.getPosition() > 0) {
									i++;
								}
								// Total row directly under the finished group, then one blank row
								// before the new group.
								if (total != 0) {
									i++;
									s.addCell(new Label(0, i, ""));
									s.addCell(new Label(1, i, ""));
									s.addCell(new Label(2, i, ""));
									s.addCell(new Label(3, i, ""));
									s.addCell(new Label(4, i, ""));
									s.addCell(new Label(5, i, ""));
									s.addCell(new Label(6, i, "Total"));
									s.addCell(new Label(7, i, String.valueOf(total)));
									s.addCell(new Label(8, i, ""));
									
									i = i + 2;
									total = 0;
								}
								
							}
							
							s.addCell(new Label(0, i, String.valueOf(SN)));
							s.addCell(new Label(1, i, Namex));
							s.addCell(new Label(2, i, Grp));
							s.addCell(new Label(3, i, videbillnumber));
							s.addCell(new Label(4, i, by));
							s.addCell(new Label(5, i, Ch_No));
							s.addCell(new Label(6, i, Remark_Date));
							s.addCell(new Label(7, i, Amount));
							s.addCell(new Label(8, i, Remark));
							
							// Amount must parse as a double; the running group total and the grand
							// total both add it.
							total = total  + Double.parseDouble(Amount);
							grandtotal = grandtotal  + Double.parseDouble(Amount);
							
							
							// The break below is the only way out of the while(true) loop; on the
							// last row the final group's Total and, two rows lower, the Grand
							// Total are written.
							if (c.moveToNext() == false) {
									
								i++;
								s.addCell(new Label(0, i, ""));
								s.addCell(new Label(1, i, ""));
								s.addCell(new Label(2, i, ""));
								s.addCell(new Label(3, i, ""));
								s.addCell(new Label(4, i, ""));
								s.addCell(new Label(5, i, ""));
								s.addCell(new Label(6, i, "Total"));
								s.addCell(new Label(7, i, String.valueOf(total)));
								s.addCell(new Label(8, i, ""));
								
								i=i+2;
							
								s.addCell(new Label(6, i, "Grand Total"));
								s.addCell(new Label(7, i, String.valueOf(grandtotal)));
								
								break;
								
							}
							
							
							// Kept for the next row's group comparison.
							SNold = Remark;

					
						} while (true);

					}
				}

			} catch (SQLiteException se) {

			}

			c.close();
			// jxl puts the cells into the file on write, which has to come before close.
			wb.write();
			wb.close();

			Toast.makeText(getApplication(),
					"Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY,
					Toast.LENGTH_SHORT).show();
			// Rebuilt from Filepath and the same name the workbook was created with.
			String p=zcommon.Filepath+"/transaction.xls";		
			zcommon.viewPdf( p , querycash.this);

		} catch (WriteException e) {

		} catch (IOException e) {
			Toast.makeText(getApplication(), e.getMessage().toString(),
					Toast.LENGTH_SHORT).show();
		} catch (SQLiteException se) {

		}
	}

	
	/**
	 * Exports the range to transaction.xls in SN order, one entry every other row from row 2, with
	 * column 8 reading EXPENDITURE for a negative amount and RECEIPT otherwise, zero included.
	 * Three entries land on rows 2, 4 and 6 and the Grand Total on row 8.
	 */
	public void convertransactiondataintoexcelsecond() {

		WritableSheet s;
		Cursor c = null;
		int i = 0;
		double grandtotal = 0;
		String SN, Grp, Name, videbillnumber, by, Ch_No, Remark_Date, Amount, Remark = "";
		String SNold;
		
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		Environment.getExternalStorageDirectory();
		File directory = new File(zcommon.Filepath);
		if (!directory.isDirectory()) {
			directory.mkdirs();
		}

		try {
			File file = new File(directory, "transaction" + ".xls");
			WorkbookSettings ws = new WorkbookSettings();
			ws.setLocale(new Locale("en", "EN"));

			WritableWorkbook wb = Workbook.createWorkbook(file, ws);

			s = wb.createSheet("Transaction", 0);

			s.addCell(new Label(0, 0, "TransactionSerial")); // Column and Row
			s.addCell(new Label(1, 0, "Date"));
			s.addCell(new Label(2, 0, "Name"));
			s.addCell(new Label(3, 0, "MainHead"));
			s.addCell(new Label(4, 0, "SubHead"));
			s.addCell(new Label(5, 0, "By"));
			s.addCell(new Label(6, 0, "ChequeNo"));
			s.addCell(new Label(7, 0, "Amount"));
			s.addCell(new Label(8, 0, "Remark"));

			try {

				dateone = txtdate.getText().toString();
				datetwo = txtdate2.getText().toString();
				String buildSQL = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM "
						+ tableName
						+ " where Remark_Date >= ? and Remark_Date <= ?"
						+ "  order by sn asc";
				
				c = sampleDB.rawQuery(buildSQL, new String[] { dateone, datetwo });
				
				grandtotal = 0;
				
				

				if (c != null) {
					if (c.moveToFirst()) {

						i = 0;
						SNold = "1";
						do {

							SN = c.getString(c.getColumnIndex("SN"));
							Grp = c.getString(c.getColumnIndex("Grp"));
							Name = c.getString(c.getColumnIndex("Name"));
							Remark = c.getString(c.getColumnIndex("REMARK"));
							
							if (c.getPosition()==0) {
								
								SNold=Remark;
							}
							
							// Resolves the name through the PHONE lookup, with the Name column as
							// the phone value.
							getmembername(Name);
							videbillnumber = c.getString(c.getColumnIndex("videbillnumber"));
							by = c.getString(c.getColumnIndex("by_"));
							Ch_No = c.getString(c.getColumnIndex("Ch_No"));
							Remark_Date = c.getString(c.getColumnIndex("Remark_Date"));
							Amount = c.getString(c.getColumnIndex("Amount"));
							
							
							if (Namex == null) {
								Namex = "-";
							}
							
							
							// same row spacing whether or not the remark changes
							if (String.valueOf(SNold).equalsIgnoreCase(Remark)) {
								
								i++;
								i++;
								
							} else {
								
								i++;
								i++;
							}
							
							s.addCell(new Label(0, i, SN));
							s.addCell(new Label(1, i, Remark_Date));
							s.addCell(new Label(2, i, Namex));
							s.addCell(new Label(3, i, Grp));
							s.addCell(new Label(4, i, videbillnumber));
							s.addCell(new Label(5, i, by));
							s.addCell(new Label(6, i, Ch_No));
							s.addCell(new Label(7, i, Amount));
							
							String tdf = "" ;
							
							// Amount must parse as a double; the sign alone decides the label.
							if (Double.parseDouble(Amount)<0) {
								tdf = "EXPENDITURE";
							}else{
								tdf = "RECEIPT";
							}
							
							s.addCell(new Label(8, i, tdf));
							
							grandtotal = grandtotal  + Double.parseDouble(Amount);
							
							
							// Last row: Grand Total two rows below it, then the loop exits.
							if (c.moveToNext() == false) {
									
									i=i+2;
								
									s.addCell(new Label(6, i, "Grand Total"));
									s.addCell(new Label(7, i, String.valueOf(grandtotal)));
									
									break;
									
								
								
							}
							
							
							SNold = Remark;

					
						} while (true);

					}
				}

			} catch (SQLiteException se) {

			} catch (RuntimeException re) {
				// A runtime failure such as an unparsable Amount closes the cursor and workbook,
				// then rethrows to the btnexceltwo handler, which shows it in a toast.
				c.close();
				wb.close();
				throw re;
			}

			c.close();
			wb.write();
			wb.close();

			Toast.makeText(getApplication(),
					"Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY,
					Toast.LENGTH_SHORT).show();
			String p=zcommon.Filepath+"/transaction.xls";		
			zcommon.viewPdf( p , querycash.this);

		} catch (WriteException e) {

		} catch (IOException e) {
			Toast.makeText(getApplication(), e.getMessage().toString(),
					Toast.LENGTH_SHORT).show();
		} catch (SQLiteException se) {

		}
	}

	
	/**
	 * Looks up member rows whose PHONE equals the argument and copies the first match's Name,
	 * PHONE and EMAIL into Namex, wingx and accox; without a match they keep the "-" set at the
	 * top. Any exception is swallowed and leaves whatever the fields held.
	 */
	public void getmembername(String Gropx) {
		Namex = "-";
		wingx = "-";
		accox = "-";
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String buildSQL = "SELECT Name,PHONE,EMAIL FROM "
				+ "member" + " where PHONE = ?";
		Cursor mCursor = sampleDB.rawQuery(buildSQL,
				new String[] { String.valueOf(Gropx) });
		if (mCursor != null) {

			try {
				if (mCursor.getCount() > 0) {

					if (mCursor.moveToFirst()) {

						do {

							
							Namex = mCursor.getString(mCursor
									.getColumnIndex("Name"));
							wingx = mCursor.getString(mCursor
									.getColumnIndex("PHONE"));
							accox = mCursor.getString(mCursor
									.getColumnIndex("EMAIL"));
							
							// Stops after the first row, so later matches are never read.
							break;
						} while ((mCursor.moveToNext() == true));
					}
				}
				// Also closes the shared sampleDB field, which now refers to the handle opened in
				// this method.
				mCursor.close();
				sampleDB.close();
				

			} catch (Exception x) {
				

			}

		}

	}

	
	
	/**
	 * Exports the range to cash.xls in SN order with no per-group totals: group, resolved name,
	 * wing and acco under Property and Property_No, and a fixed "-" remark. Rows land every other
	 * line from row 2 and the Grand Total four rows below the last, so two entries fill rows 2 and
	 * 4 and the total sits on row 8.
	 */
	public void convercashdataintoexcelwithouttotal() {

		WritableSheet s;
		Cursor c = null;
		int i = 0;
		double total = 0;
		double grandtotal = 0;
		String SN, Grp, Name, videbillnumber, by, Ch_No, Remark_Date, Amount;
		String SNold = "1";
		String wing, acco = "";
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		Environment.getExternalStorageDirectory();
		File directory = new File(zcommon.Filepath);
		if (!directory.isDirectory()) {
			directory.mkdirs();
		}

		try {
			File file = new File(directory, "cash" + ".xls");
			WorkbookSettings ws = new WorkbookSettings();
			ws.setLocale(new Locale("en", "EN"));

			WritableWorkbook wb = Workbook.createWorkbook(file, ws);

			s = wb.createSheet("cash", 0);

			s.addCell(new Label(0, 0, "SN")); // Column and Row
			s.addCell(new Label(1, 0, "Group"));
			s.addCell(new Label(2, 0, "Name"));
			s.addCell(new Label(3, 0, "Property"));
			s.addCell(new Label(4, 0, "Property_No"));
			s.addCell(new Label(5, 0, "VideBillNo"));
			s.addCell(new Label(6, 0, "By"));
			s.addCell(new Label(7, 0, "ChequeNo"));
			s.addCell(new Label(8, 0, "Date"));
			s.addCell(new Label(9, 0, "Amount"));
			s.addCell(new Label(10, 0, "Remark"));

			try {

				dateone = txtdate.getText().toString();
				datetwo = txtdate2.getText().toString();
				String buildSQL = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM "
						+ tableName
						+ " where Remark_Date >= ? and Remark_Date <= ?"
						+ "  order by "
						+ "  SN asc ";
				c = sampleDB.rawQuery(buildSQL, new String[] { dateone, datetwo });

				if (c != null) {
					if (c.moveToFirst()) {

						i = 0;

						SNold = "1";
						do {

							SN = c.getString(c.getColumnIndex("SN"));
							Grp = c.getString(c.getColumnIndex("Grp"));
							Name = c.getString(c.getColumnIndex("Name"));

							if (c.getPosition() == 0) {
								SNold = Name;
							}

							// Name must be integer text; parseInt throws otherwise and the
							// exception leaves this method.
							getmembername(Grp, Integer.parseInt(Name));
							// Copied because the next lookup overwrites the shared fields.
							wing = wingx;
							acco = accox;
							videbillnumber = c.getString(c
									.getColumnIndex("videbillnumber"));
							by = c.getString(c.getColumnIndex("by_"));
							Ch_No = c.getString(c.getColumnIndex("Ch_No"));
							Remark_Date = c.getString(c
									.getColumnIndex("Remark_Date"));
							Amount = c.getString(c.getColumnIndex("Amount"));

							if (Namex == null) {
								Namex = "-";
							}

							// same row spacing whether or not the name changes
							if (SNold.equalsIgnoreCase(Name)) {

								i++;
								i++;

							} else {
								i++;
								i++;

							}

							// Blank wing or acco values are shown as "-".
							if (wing.equalsIgnoreCase("")) {
								wing = "-";
							}

							if (acco.equalsIgnoreCase("")) {
								acco = "-";
							}

								s.addCell(new Label(0, i, SN)); // Column and Row
								s.addCell(new Label(1, i, Grp));
								s.addCell(new Label(2, i, Namex));
								s.addCell(new Label(3, i, wing));
								s.addCell(new Label(4, i, acco));
								s.addCell(new Label(5, i, videbillnumber));
								s.addCell(new Label(6, i, by));
								s.addCell(new Label(7, i, Ch_No));
								s.addCell(new Label(8, i, Remark_Date));
								s.addCell(new Label(9, i, Amount));
								s.addCell(new Label(10, i, "-"));


								total = Double.parseDouble(Amount);
								grandtotal = grandtotal
										+ Double.parseDouble(Amount);

								// Last row: Grand Total four rows down, then the loop exits.
								if (c.moveToNext() == false) {
									i++;
									i++;
									i++;
									i++;

									s.addCell(new Label(8, i, "Grand Total"));
									s.addCell(new Label(9, i, String
											.valueOf(grandtotal)));

									break;

								}

								SNold = Name;

						} while (true);

					}
				}

			} catch (SQLiteException se) {

			}

			c.close();
			wb.write();
			wb.close();

			Toast.makeText(getApplication(),
					"Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY,
					Toast.LENGTH_SHORT).show();
			String p=zcommon.Filepath+"/cash.xls";		
			zcommon.viewPdf( p , querycash.this);

		} catch (WriteException e) {

		} catch (IOException e) {
			Toast.makeText(getApplication(), e.getMessage().toString(),
					Toast.LENGTH_SHORT).show();
		} catch (SQLiteException se) {

		}
	}

	
	
	

	/**
	 * Same query and layout as convercashdataintoexcelwithouttotal, written to bank.xls on a sheet
	 * named bank; like that export it reads the cash table.
	 */
	public void converbankdataintoexcelwithouttotal() {

		WritableSheet s;
		Cursor c = null;
		int i = 0;
		double total = 0;
		double grandtotal = 0;
		String SN, Grp, Name, videbillnumber, by, Ch_No, Remark_Date, Amount;
		String SNold = "1";
		String wing, acco = "";
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		Environment.getExternalStorageDirectory();
		File directory = new File(zcommon.Filepath);
		if (!directory.isDirectory()) {
			directory.mkdirs();
		}

		try {
			File file = new File(directory, "bank" + ".xls");
			WorkbookSettings ws = new WorkbookSettings();
			ws.setLocale(new Locale("en", "EN"));

			WritableWorkbook wb = Workbook.createWorkbook(file, ws);

			s = wb.createSheet("bank", 0);

			s.addCell(new Label(0, 0, "SN")); // Column and Row
			s.addCell(new Label(1, 0, "Group"));
			s.addCell(new Label(2, 0, "Name"));
			s.addCell(new Label(3, 0, "Property"));
			s.addCell(new Label(4, 0, "Property_No"));
			s.addCell(new Label(5, 0, "VideBillNo"));
			s.addCell(new Label(6, 0, "By"));
			s.addCell(new Label(7, 0, "ChequeNo"));
			s.addCell(new Label(8, 0, "Date"));
			s.addCell(new Label(9, 0, "Amount"));
			s.addCell(new Label(10, 0, "Remark"));

			try {

				dateone = txtdate.getText().toString();
				datetwo = txtdate2.getText().toString();
				String buildSQL = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM "
						+ tableName
						+ " where Remark_Date >= ? and Remark_Date <= ?"
						+ "  order by " + "  SN asc ";
				c = sampleDB.rawQuery(buildSQL, new String[] { dateone, datetwo });

				if (c != null) {
					if (c.moveToFirst()) {

						i = 0;

						SNold = "1";
						do {

							SN = c.getString(c.getColumnIndex("SN"));
							Grp = c.getString(c.getColumnIndex("Grp"));
							Name = c.getString(c.getColumnIndex("Name"));

							if (c.getPosition() == 0) {
								SNold = Name;
							}

							// Name must be integer text for parseInt.
							getmembername(Grp, Integer.parseInt(Name));
							wing = wingx;
							acco = accox;
							videbillnumber = c.getString(c
									.getColumnIndex("videbillnumber"));
							by = c.getString(c.getColumnIndex("by_"));
							Ch_No = c.getString(c.getColumnIndex("Ch_No"));
							Remark_Date = c.getString(c
									.getColumnIndex("Remark_Date"));
							Amount = c.getString(c.getColumnIndex("Amount"));

							if (Namex == null) {
								Namex = "-";
							}

							// same row spacing whether or not the name changes
							if (SNold.equalsIgnoreCase(Name)) {

								i++;
								i++;

							} else {
								i++;
								i++;

							}

							if (wing.equalsIgnoreCase("")) {
								wing = "-";
							}

							if (acco.equalsIgnoreCase("")) {
								acco = "-";
							}

							s.addCell(new Label(0, i, SN)); // Column and Row
							s.addCell(new Label(1, i, Grp));
							s.addCell(new Label(2, i, Namex));
							s.addCell(new Label(3, i, wing));
							s.addCell(new Label(4, i, acco));
							s.addCell(new Label(5, i, videbillnumber));
							s.addCell(new Label(6, i, by));
							s.addCell(new Label(7, i, Ch_No));
							s.addCell(new Label(8, i, Remark_Date));
							s.addCell(new Label(9, i, Amount));
							s.addCell(new Label(10, i, "-"));

							total = Double.parseDouble(Amount);
							grandtotal = grandtotal + Double.parseDouble(Amount);

							// Last row: Grand Total four rows down, then the loop exits.
							if (c.moveToNext() == false) {
								i++;
								i++;
								i++;
								i++;

								s.addCell(new Label(8, i, "Grand Total"));
								s.addCell(new Label(9, i, String
										.valueOf(grandtotal)));

								break;

							}

							SNold = Name;

						} while (true);

					}
				}

			} catch (SQLiteException se) {

			}

			c.close();
			wb.write();
			wb.close();

			Toast.makeText(getApplication(),
					"Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY,
					Toast.LENGTH_SHORT).show();
			String p=zcommon.Filepath+"/bank.xls";		
			zcommon.viewPdf( p , querycash.this);

		} catch (WriteException e) {

		} catch (IOException e) {
			Toast.makeText(getApplication(), e.getMessage().toString(),
					Toast.LENGTH_SHORT).show();
		} catch (SQLiteException se) {

		}
	}

	
	/**
	 * Resolves a party by group: "member" in any case reads the member row with SN equal to num,
	 * "Non Member" reads the nonmember row, and any other group leaves Namex, wingx and accox at
	 * "-". Values are copied as stored, so a null column leaves its field null; callers replace a
	 * null Namex with "-". A null group throws inside the try and is swallowed.
	 */
	public void getmembername(String Gropx, Integer num) {
		Namex = "-";
		wingx = "-";
		accox = "-";
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		try {

			if (Gropx.equalsIgnoreCase("member")) {
				String buildSQL = "SELECT Name,wing,acco FROM "
						+ "member" + " where SN = " + num;
				Cursor mCursor = sampleDB.rawQuery(buildSQL, null);
				if (mCursor != null && mCursor.moveToFirst()) {

					Namex = mCursor.getString(mCursor.getColumnIndex("Name"));
					wingx = mCursor.getString(mCursor.getColumnIndex("wing"));
					accox = mCursor.getString(mCursor.getColumnIndex("acco"));

				}

				mCursor.close();
			} else if (Gropx.equalsIgnoreCase("Non Member")) {
				String buildSQL = "SELECT Name,wing,acco FROM "
						+ "nonmember" + " where SN = " + num;
				Cursor mCursor = sampleDB.rawQuery(buildSQL, null);
				if (mCursor != null) {

					if (mCursor.getCount() > 0) {
						if (mCursor.moveToFirst()) {

							Namex = mCursor.getString(mCursor
									.getColumnIndex("Name"));
							wingx = mCursor.getString(mCursor
									.getColumnIndex("wing"));
							accox = mCursor.getString(mCursor
									.getColumnIndex("acco"));

						}
					}
				}

				mCursor.close();
			}
			// Closes the shared sampleDB field, which now refers to the handle opened in this
			// method.
			sampleDB.close();
		} catch (Exception x) {
			

		}

	}

	/**
	 * Exports the range to Cash.xls grouped by Remark like convercashdataintoexcel, but resolves
	 * names through the PHONE lookup and writes a Total row at every remark change past the first
	 * row, even when the group sums to 0. Remarks A, A, B with amounts 10, 20, 5 give rows 1 and
	 * 2, Total 30 on row 3, B on row 5, Total 5 on row 6 and Grand Total 35 on row 8.
	 */
	public void convertransactiondataintoexcel() {

		// Declared outside the try so the WriteException handler can still close it.
		WritableWorkbook wb = null;

		WritableSheet s;
		Cursor c = null;
		int i = 0;
		double total = 0;
		double grandtotal = 0;
		String SN, Grp, Name, videbillnumber, by, Ch_No, Remark_Date, Amount, Remark = "";
		String SNold;

		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		Environment.getExternalStorageDirectory();
		File directory = new File(zcommon.Filepath);
		if (!directory.isDirectory()) {
			directory.mkdirs();
		}

		try {
			File file = new File(directory, "Cash" + ".xls");
			WorkbookSettings ws = new WorkbookSettings();
			ws.setLocale(new Locale("en", "EN"));

			wb = Workbook.createWorkbook(file, ws);

			s = wb.createSheet("Transaction", 0);

			s.addCell(new Label(0, 0, "SN")); // Column and Row
			s.addCell(new Label(1, 0, "Name"));
			s.addCell(new Label(2, 0, "MainHead"));
			s.addCell(new Label(3, 0, "SubHead"));
			s.addCell(new Label(4, 0, "By"));
			s.addCell(new Label(5, 0, "ChequeNo"));
			s.addCell(new Label(6, 0, "Date"));
			s.addCell(new Label(7, 0, "Amount"));
			s.addCell(new Label(8, 0, "Remark"));

			try {

				dateone = txtdate.getText().toString();
				datetwo = txtdate2.getText().toString();
				String buildSQL = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM "
						+ tableName
						+ " where Remark_Date >= ? and Remark_Date <= ?"
						+ "  order by "
						+ " Remark desc, Remark_Date asc , Name asc,Grp asc , videbillnumber asc ";
				c = sampleDB.rawQuery(buildSQL, new String[] { dateone, datetwo });

				if (c != null) {
					if (c.moveToFirst()) {

						i = 1;
						SNold = "1";
						do {

							SN = c.getString(c.getColumnIndex("SN"));
							Grp = c.getString(c.getColumnIndex("Grp"));
							Name = c.getString(c.getColumnIndex("Name"));
							Remark = c.getString(c.getColumnIndex("REMARK"));
							getmembername(Name);
							videbillnumber = c.getString(c
									.getColumnIndex("videbillnumber"));
							by = c.getString(c.getColumnIndex("by_"));
							Ch_No = c.getString(c.getColumnIndex("Ch_No"));
							Remark_Date = c.getString(c
									.getColumnIndex("Remark_Date"));
							Amount = c.getString(c.getColumnIndex("Amount"));
							Remark = c.getString(c.getColumnIndex("REMARK"));

							if (Namex == null) {
								Namex = "-";
							}

							// Comparing through String.valueOf turns a null remark into "null", so
							// consecutive null remarks stay in one group.
							if (String.valueOf(SNold).equalsIgnoreCase(String.valueOf(Remark))) {

								i++;

							} else {
								// Past the first row a finished group is pending, so its Total
								// row is written before the new group starts two rows lower.
								if (c.getPosition() > 0) {
									i++;
									s.addCell(new Label(0, i, ""));
									s.addCell(new Label(1, i, ""));
									s.addCell(new Label(2, i, ""));
									s.addCell(new Label(3, i, ""));
									s.addCell(new Label(4, i, ""));
									s.addCell(new Label(5, i, ""));
									s.addCell(new Label(6, i, "Total"));
									s.addCell(new Label(7, i, String
											.valueOf(total)));
									s.addCell(new Label(8, i, ""));

									i = i + 2;
									total = 0;
								}

							}

							s.addCell(new Label(0, i, String.valueOf(SN)));
							s.addCell(new Label(1, i, Namex));
							s.addCell(new Label(2, i, Grp));
							s.addCell(new Label(3, i, videbillnumber));
							s.addCell(new Label(4, i, by));
							s.addCell(new Label(5, i, Ch_No));
							s.addCell(new Label(6, i, Remark_Date));
							s.addCell(new Label(7, i, Amount));
							s.addCell(new Label(8, i, Remark));

							total = total + Double.parseDouble(Amount);
							grandtotal = grandtotal + Double.parseDouble(Amount);

							// Last row: the final group's Total, then the Grand Total two rows
							// lower, then the loop exits.
							if (c.moveToNext() == false) {

								i++;
								s.addCell(new Label(0, i, ""));
								s.addCell(new Label(1, i, ""));
								s.addCell(new Label(2, i, ""));
								s.addCell(new Label(3, i, ""));
								s.addCell(new Label(4, i, ""));
								s.addCell(new Label(5, i, ""));
								s.addCell(new Label(6, i, "Total"));
								s.addCell(new Label(7, i, String.valueOf(total)));
								s.addCell(new Label(8, i, ""));

								i = i + 2;

								s.addCell(new Label(6, i, "Grand Total"));
								s.addCell(new Label(7, i, String
										.valueOf(grandtotal)));

								break;

							}

							SNold = Remark;

						} while (true);

					}
				}

			} catch (SQLiteException se) {

			} catch (RuntimeException re) {
				// A runtime failure such as an unparsable Amount closes the cursor and workbook,
				// then rethrows to the btnexcel handler, which shows it in a toast.
				c.close();
				wb.close();
				throw re;
			}

			c.close();
			wb.write();
			wb.close();

			Toast.makeText(getApplication(),
					"Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY,
					Toast.LENGTH_SHORT).show();
			String p=zcommon.Filepath+"/Cash.xls";		
			zcommon.viewPdf( p , querycash.this);

		} catch (WriteException e) {
			// Shows the jxl error and closes the workbook, ignoring any failure of that close.
			Toast.makeText(getApplication(), String.valueOf(e.getMessage()),
					Toast.LENGTH_SHORT).show();
			if (wb != null) {
				try {
					wb.close();
				} catch (Exception x) {
				}
			}

		} catch (IOException e) {
			Toast.makeText(getApplication(), e.getMessage().toString(),
					Toast.LENGTH_SHORT).show();
		} catch (SQLiteException se) {

		}
	}

	/**
	 * Writes the picked date into txtdate as yyyy-MM-dd. It first writes M/d/yyyy with the
	 * zero-based month made one-based, reads that back, parses it with the static Date.parse
	 * inherited from java.util.Date into epoch milliseconds in local time, and formats that
	 * number, which DateFormat.format accepts as a Number. Month index 0 with day 5 thus becomes
	 * "1/5/" plus the year, then the year followed by "-01-05".
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			TextView dateView = (TextView) findViewById(R.id.txtdate);
			dateView.setText(month1 + "/" + day1 + "/" + year1);
			// Convert to yyyy-MM-dd
			String inputText = dateView.getText().toString();

			dateView.setText(new SimpleDateFormat("yyyy-MM-dd")
					.format(Date.parse(inputText)));
		}
	};

	/**
	 * Same conversion as datePickerListener, writing the upper bound into txtdate2.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			TextView dateView2 = (TextView) findViewById(R.id.txtdate2);
			dateView2.setText(month1 + "/" + day1 + "/" + year1);
			// Convert to yyyy-MM-dd
			String inputText = dateView2.getText().toString();

			dateView2.setText(new SimpleDateFormat("yyyy-MM-dd")
					.format(Date.parse(inputText)));
		}
	};

}
