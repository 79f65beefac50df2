/*
 * Lets the user pick a start and end date, lists the bank rows whose Remark_Date falls in that
 * range, and exports them to Excel sheets with jxl. The two date pickers write yyyy-MM-dd text
 * into txtdate and txtdate2, and every query and export reads its range back from those views, so
 * that text format decides what the string comparisons match. getdatafromtwodates fills
 * index-aligned arrays that feed the list and its click handler, which opens bankdetail for the
 * tapped SN. Each export walks a cursor row by row, calls getmembername to look up member details
 * for the row's Name, writes cells and keeps running totals. The methods share the sampleDB field,
 * which each of them reassigns and getmembername closes.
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
import java.text.DateFormat;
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

public class querybank extends Activity {

	TextView txtinfo, txtwelcome, txtdate, txtdate2,txttotal;
	ListView lvList;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;

	private static final String tableName = "bank";
	/**
	 * Database opened by every query and export in this screen; the name comes from
	 * zcommon.Maindatabase.
	 */
	String dbName = zcommon.Maindatabase;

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
	 * Inclusive range bounds copied from txtdate and txtdate2 just before each query or export, so
	 * they always match the text on screen at that moment.
	 */
	String dateone, datetwo;

	/**
	 * The arrays from here to totalx are parallel. getdatafromtwodates replaces the first nine
	 * with arrays of length cnt, and slot i of each one describes the same bank row.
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

	/**
	 * Sum of Amount over the current range, shown as text in txttotal.
	 */
	Double total;
	/**
	 * Namex, wingx and accox hold one member's Name, PHONE and EMAIL. getmembername resets them to
	 * "-" before each lookup, so a row with no matching member prints "-".
	 */
	String Namex = null;
	String wingx = null;
	String accox = null;

	
	/**
	 * Row count from the most recent count query. It sizes the arrays and bounds the fill loop in
	 * getdatafromtwodates.
	 */
	Integer cnt;

	/**
	 * Reassigned by every method that opens the database, and closed again by getdatafromtwodates
	 * and getmembername.
	 */
	SQLiteDatabase sampleDB = null;
	CustomListAdapterthree adapterlist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.querybank);

		 
		txtdate = (TextView) findViewById(R.id.txtdate);
		txtdate2 = (TextView) findViewById(R.id.txtdate2);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		txtwelcome = (TextView) findViewById(R.id.txtwelcome);		
		txttotal = (TextView) this.findViewById(R.id.txttotal);
		lvList = (ListView) findViewById(R.id.lvList);
		
		final Calendar c = Calendar.getInstance();
		// Today's date in yyyy-MM-dd, the same form the date pickers produce.
		String formattedDate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());

		txtdate = (TextView) this.findViewById(R.id.txtdate);
		txtdate2 = (TextView) this.findViewById(R.id.txtdate2);

		txtdate.setText(formattedDate);
		txtdate2.setText(formattedDate);
		
		// These values replace today's date set just above, so the range first shown comes from
		// zcommon.date1 and zcommon.date2.
		txtdate.setText(zcommon.date1);
		txtdate2.setText(zcommon.date2);
		
		Button btnshow = (Button) findViewById(R.id.btnshow);
		btnshow.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try 
				{
					dateone = txtdate.getText().toString();
					datetwo = txtdate2.getText().toString();
					// The old arrays are dropped. getdatafromtwodates allocates new ones sized to
					// the count for the new range.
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
				}
				catch(Exception ex)
				{
					Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
				}
				
				}
		});

		// The picker opens on the current date in the default time zone. Its listener,
		// datePickerListener, rewrites txtdate.
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());

		DatePickerDialog datePicker;
		datePicker = new DatePickerDialog(querybank.this, datePickerListener,
				cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
				cal.get(Calendar.DAY_OF_MONTH));

		Button btndatex = (Button) findViewById(R.id.btndatex);
		btndatex.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("deprecation")
			public void onClick(View v) {

				try {
					// With setCancelable(false), the back key and outside touches do not dismiss
					// the dialog. The empty catch leaves the screen unchanged if show fails.
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();
				} catch (Exception e) {
				}

			}
		});

		cal = Calendar.getInstance(TimeZone.getDefault());

		// Second picker for the end date. Its listener, datePickerListener2, rewrites txtdate2.
		DatePickerDialog datePicker2;
		datePicker2 = new DatePickerDialog(querybank.this, datePickerListener2,
				cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
				cal.get(Calendar.DAY_OF_MONTH));

		Button btndatex2 = (Button) findViewById(R.id.btndatex2);
		btndatex2.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("deprecation")
			public void onClick(View v) {

				try {
					datePicker2.setCancelable(false);
					datePicker2.setTitle("Select the date");
					datePicker2.show();
				} catch (Exception e) {
				}

			}
		});
		
		
			
		
		Button btnexcel = (Button) findViewById(R.id.btnexcel);
		btnexcel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {

					// Writes transaction.xls grouped by Remark. Any exception, including one from
					// a bad Amount, is shown here in a toast.
					convertransactiondataintoexcel();
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
				}
			}
		});	
		
		Button btnexceltwo = (Button) findViewById(R.id.btnexceltwo);
		btnexceltwo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {

					// Writes transaction.xls in SN order without subtotals. Failures are shown
					// here in a toast.
					convertransactiondataintoexcelsecond();
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
				}
			}
		});

	}

	/**
	 * Runs three queries over the same inclusive Remark_Date range: a count that sizes the arrays,
	 * a sum shown in txttotal, and a row query whose values fill the arrays. It then binds the
	 * list. Only SQLiteException is caught here, and its message goes to txtinfo.
	 */
	public void getdatafromtwodates(String date1,String date2) {
		try {
						
			txtinfo.setText("All Data as per Dates");

			sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);

			// Remark_Date is compared as text. With yyyy-MM-dd on both sides, text order equals
			// date order, so stored dates must use the same format to fall inside the range as
			// expected.
			String abcx = "SELECT count(SN) FROM bank where Remark_Date >= ? and Remark_Date <= ?";

			Cursor mc1 = sampleDB.rawQuery(abcx, new String[] { String.valueOf(date1), String.valueOf(date2) });
			if (mc1 != null) {
				// An aggregate without GROUP BY always yields exactly one row, so moveToFirst
				// lands on the count.
				mc1.moveToFirst();

				cnt = mc1.getInt(0);
				mc1.close();

				setTitle("Total Data   "
						+ cnt.toString());

			}

			// Each array gets one slot per matching row. A range with no rows gives zero-length
			// arrays and an empty list.
			SNQ = new String[cnt];
			GrpQ = new String[cnt];
			NameQ = new String[cnt];
			videbillnumberQ = new String[cnt];
			by_Q = new String[cnt];
			Ch_NoQ = new String[cnt];
			Remark_DateQ = new String[cnt];
			AmountQ = new String[cnt];
			REMARKQ = new String[cnt];

			total = 0.00;
			
			String abcc = "SELECT sum(Amount) FROM bank where Remark_Date >= ? and Remark_Date <= ?";

				Cursor cc = sampleDB.rawQuery(abcc, new String[] { String.valueOf(date1), String.valueOf(date2) });
				if (cc != null) {
					cc.moveToFirst();

					// The sum is shown through Double.toString. For example, amounts 1200.5 and
					// -200 display as "1000.5", and a whole sum of 1500 displays as "1500.0".
					total = cc.getDouble(0);
					cc.close();

					txttotal.setText(total.toString());

				}

			String assd = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM bank where Remark_Date >= ? and Remark_Date <= ?";

			Cursor cb = sampleDB.rawQuery(assd, new String[] { String.valueOf(date1), String.valueOf(date2) });
			
			
			
			// moveToFirst returns false when the range is empty. The loop is then skipped and the
			// arrays stay at length zero.
			if (cb != null && cb.moveToFirst()) {
					
				Integer abcd = 0;

				// The loop runs by cnt, not by cursor end, so it relies on the row query returning
				// the same number of rows as the count query.
				while (abcd<cnt) {
					 
					SNQ[abcd] = cb.getString(cb.getColumnIndex("SN"));
					// The list's second column shows group and name joined, e.g. "G : N".
					GrpQ[abcd] = cb.getString(cb.getColumnIndex("Grp"))
							+ " : "
							+ cb.getString(cb.getColumnIndex("Name"));
					NameQ[abcd] = cb.getString(cb
							.getColumnIndex("Name"));
					videbillnumberQ[abcd] = cb.getString(cb
							.getColumnIndex("videbillnumber"));
					by_Q[abcd] = cb
							.getString(cb.getColumnIndex("by_"));
					Ch_NoQ[abcd] = cb.getString(cb
							.getColumnIndex("Ch_No"));
					Remark_Date = cb.getString(cb
							.getColumnIndex("Remark_Date"));
					AmountQ[abcd] = cb.getString(cb
							.getColumnIndex("Amount"));
				

					abcd++;
					cb.moveToNext();
					 
				}
			}
			// The cursor and database are closed before the list is built; the arrays keep the
			// values read.
			cb.close();
			sampleDB.close();
			// The adapter receives three of the parallel arrays, so list position i shows slot i
			// of SNQ, GrpQ and AmountQ.
			adapterlist = new CustomListAdapterthree(this, SNQ, GrpQ, AmountQ);
			lvList = (ListView) findViewById(R.id.lvList);
			lvList.setAdapter(adapterlist);
			// The position indexes SNQ because the adapter was built from the same arrays. The
			// listener reads the field when tapped, so after a reload it sees the new arrays.
			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long id) {

					Bundle bundle = new Bundle();

					// bankdetail receives the tapped row's SN as a string extra under the key
					// "SN".
					bundle.putString("SN", SNQ[position].toString());

					Intent intsettings = new Intent(querybank.this,
							bankdetail.class);
					intsettings.putExtras(bundle);
					startActivity(intsettings);

				}
			});

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
	}

	/**
	 * Counts every bank row regardless of the dates, then stores the result in cnt and the title.
	 */
	public void getcount() {
		
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);

		String abcx = "SELECT count(SN) FROM bank";
		Cursor mc = sampleDB.rawQuery(abcx, null);
		if (mc != null) {
			mc.moveToFirst();

			cnt = mc.getInt(0);

			setTitle("Total Data   "
					+ cnt.toString());

		}
	}

	/**
	 * Same range count as in getdatafromtwodates, without allocating arrays or reading rows.
	 */
	public void getcountfromtwodates(String date1,String date2) {
		
		
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);

		String abcx = "SELECT count(SN) FROM bank where Remark_Date >= ? and Remark_Date <= ?";

		Cursor mc = sampleDB.rawQuery(abcx, new String[] { String.valueOf(date1), String.valueOf(date2) });
		if (mc != null) {
			mc.moveToFirst();

			cnt = mc.getInt(0);

			setTitle("Total Data   "
					+ cnt.toString());

		}
	}

	
	/**
	 * Same range sum and display as in getdatafromtwodates, written to total and txttotal.
	 */
	public void gettotaltwodates(String date1,String date2) {
		
		total = 0.00;
		
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);

		String abcx = "SELECT sum(Amount) FROM bank where Remark_Date >= ? and Remark_Date <= ?";

		Cursor mc = sampleDB.rawQuery(abcx, new String[] { String.valueOf(date1), String.valueOf(date2) });
		if (mc != null) {
			mc.moveToFirst();

			total = mc.getDouble(0);

			txttotal.setText(total.toString());

		}
	}

	@SuppressWarnings("deprecation")
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			
			
		    // DatePicker passes a 0-based month, hence the +1. Here dayx holds the year and yearx
		    // holds the day.
		    String dayx = String.valueOf(selectedYear);
			String monthx = String.valueOf(selectedMonth+1);
			String yearx = String.valueOf(selectedDay);

			TextView txtdate = (TextView) findViewById(R.id.txtdate);

			// set selected date into textview
			txtdate.setText(new StringBuilder().append(monthx).append("/")
					.append(yearx).append("/").append(dayx));

			String dxx = txtdate.getText().toString();

			DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

			// Date.parse, inherited from java.util.Date, turns the slash text into milliseconds in
			// local time. The formatter then rewrites it as yyyy-MM-dd. For example, month index 0
			// and day 9 give "1/9/Y", which becomes "Y-01-09" with zero padding.
			long datefrom = Date.parse(dxx);
			String finaldatew = formatter.format(datefrom);

			// The view ends up holding the ISO form that the range queries compare against.
			txtdate.setText(finaldatew);
						
		}
	};
	
	
		
	@SuppressWarnings("deprecation")
	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
		
		// Same conversion as datePickerListener, but the result goes to txtdate2, the end of the
		// range.
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			
			
		    String dayx = String.valueOf(selectedYear);
			String monthx = String.valueOf(selectedMonth+1);
			String yearx = String.valueOf(selectedDay);

			TextView txtdate2 = (TextView) findViewById(R.id.txtdate2);

			// set selected date into textview
			txtdate2.setText(new StringBuilder().append(monthx).append("/")
					.append(yearx).append("/").append(dayx));

			String dxx = txtdate2.getText().toString();

			DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

			long datefrom = Date.parse(dxx);
			String finaldatew = formatter.format(datefrom);

			txtdate2.setText(finaldatew);
						
		}
	};
	
	
	
	/**
	 * Exports the range to bank.xls in SN order. It groups consecutive rows with the same Name,
	 * writes a Total row after each group and a Grand Total at the end. Columns 2 to 4 come from
	 * the member lookup, not from the bank row.
	 */
	public void converbankdataintoexcel() {
		
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);

		Environment.getExternalStorageDirectory();

		// The export folder is created when it does not exist yet.
		File dir = new File(zcommon.Filepath);
		if (dir.isDirectory())

		{

		} else {
			dir.mkdirs();
		}

		try {

			// Each export replaces bank.xls in that folder.
			File file = new File(dir, "bank" + ".xls");
			WorkbookSettings wbSettings = new WorkbookSettings();
			wbSettings.setLocale(new Locale("en", "EN"));
			WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);
			WritableSheet sheet = workbook.createSheet("bank", 0);

			// Header row 0 holds eleven column titles; data rows start at row 1.
			sheet.addCell(new Label(0, 0, "SN"));
			sheet.addCell(new Label(1, 0, "Group"));
			sheet.addCell(new Label(2, 0, "Name"));
			sheet.addCell(new Label(3, 0, "Property"));
			sheet.addCell(new Label(4, 0, "Property_No"));
			sheet.addCell(new Label(5, 0, "VideBillNo"));
			sheet.addCell(new Label(6, 0, "By"));
			sheet.addCell(new Label(7, 0, "ChequeNo"));
			sheet.addCell(new Label(8, 0, "Date"));
			sheet.addCell(new Label(9, 0, "Amount"));
			sheet.addCell(new Label(10, 0, "Remark"));

			
			
			Cursor cb =null;

			try {

				dateone = txtdate.getText().toString();
				datetwo = txtdate2.getText().toString();
				
				String assd = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM bank where Remark_Date >= ? and Remark_Date <= ?  order by   SN asc ";

				cb = sampleDB.rawQuery(assd, new String[] { dateone, datetwo });
				if (cb != null) {
					if (cb.moveToFirst()) {

						// The sentinel is replaced by the first row's Name at position 0, so the
						// first row counts as continuing a group and lands on row 1.
						String xx = "1";

						int n = 0;

						// zx is the subtotal of the current group and is reset after each Total
						// row; gtot sums every row.
						double gtot = 0.00;
						double zx = 0.00;

						while (true) {

							String xs = cb.getString(cb.getColumnIndex("SN"));
							String xp = cb.getString(cb.getColumnIndex("Grp"));
							String xn = cb.getString(cb.getColumnIndex("Name"));

							if (cb.getPosition() == 0) {
								xx = xn;
							}

							// The row's Name value is used as the PHONE key. The call also
							// replaces and closes sampleDB on every row.
							getmembername(xn);

							String xa = cb.getString(cb
									.getColumnIndex("videbillnumber"));
							String xb = cb.getString(cb.getColumnIndex("by_"));
							String xi = cb.getString(cb.getColumnIndex("Ch_No"));
							String xd = cb.getString(cb
									.getColumnIndex("Remark_Date"));
							String xm = cb.getString(cb.getColumnIndex("Amount"));

							// Namex is null only when the matched member row has a null Name.
							if (Namex == null) {
								Namex = "-";
							}

							// The comparison ignores case. Groups are runs in SN order, so a name
							// that reappears later starts a new group.
							if (xx.equalsIgnoreCase(xn)) {

								n++;

							} else {

								// subtotal row for the previous name
								String total = "Total";
								sheet.addCell(new Label(0, n + 1, ""));
								sheet.addCell(new Label(1, n + 1, ""));
								sheet.addCell(new Label(2, n + 1, ""));
								sheet.addCell(new Label(3, n + 1, ""));
								sheet.addCell(new Label(4, n + 1, ""));
								sheet.addCell(new Label(5, n + 1, ""));
								sheet.addCell(new Label(6, n + 1, ""));
								sheet.addCell(new Label(7, n + 1, ""));
								sheet.addCell(new Label(8, n + 1, total));
								sheet.addCell(new Label(9, n + 1, String.valueOf(zx)));
								sheet.addCell(new Label(10, n + 1, ""));

								// Example: names A, A, B put A on rows 1 and 2. B then writes
								// Total on row 3, n becomes 5, B goes on row 5, and row 4 stays
								// blank.
								n += 3;
								zx = 0.00;

							}

							sheet.addCell(new Label(0, n , xs));
							sheet.addCell(new Label(1, n , xp));
							sheet.addCell(new Label(2, n , Namex));
							sheet.addCell(new Label(3, n , wingx));
							sheet.addCell(new Label(4, n , accox));
							sheet.addCell(new Label(5, n, xa));
							sheet.addCell(new Label(6, n, xb));
							sheet.addCell(new Label(7, n, xi));
							sheet.addCell(new Label(8, n, xd));
							sheet.addCell(new Label(9, n, xm));
							sheet.addCell(new Label(10, n, "-"));

							// Amount text must parse as a double. A null or non-numeric value
							// throws outside the SQLiteException handlers and reaches the caller.
							zx += Double.parseDouble(xm);
							gtot += Double.parseDouble(xm);

							// After the last row comes a Total on the next row, then a Grand Total
							// four rows below it.
							if (cb.moveToNext() == false) {

								String total = "Total";
								sheet.addCell(new Label(0, n + 1, ""));
								sheet.addCell(new Label(1, n + 1, ""));
								sheet.addCell(new Label(2, n + 1, ""));
								sheet.addCell(new Label(3, n + 1, ""));
								sheet.addCell(new Label(4, n + 1, ""));
								sheet.addCell(new Label(5, n + 1, ""));
								sheet.addCell(new Label(6, n + 1, ""));
								sheet.addCell(new Label(7, n + 1, ""));
								sheet.addCell(new Label(8, n + 1, total));
								sheet.addCell(new Label(9, n + 1, String.valueOf(zx)));
								sheet.addCell(new Label(10, n + 1, ""));

								String gtott = "Grand Total";
								sheet.addCell(new Label(8, n + 5, gtott));
								sheet
										.addCell(new Label(9, n + 5, String
												.valueOf(gtot)));

								break;

							}

							// The current name becomes the one the next row is compared with.
							xx = xn;

						}
					}

				}

			} catch (SQLiteException se) {
				// write out the rows read so far
			}

			cb.close();

			// write() puts the collected cells into the file, and close() finishes it.
			workbook.write();
			workbook.close();
			Toast.makeText(getApplication(),
					"Data Exported in a Excel Sheet " + zcommon.Filepath, Toast.LENGTH_SHORT).show();

			// The finished sheet's path is handed to zcommon.viewPdf for opening.
			zcommon.viewPdf(zcommon.Filepath + "/bank" + ".xls", querybank.this);

		} catch (SQLiteException e) {
		} catch (WriteException e) {
		} catch (IOException e) {

			// Only an IOException is shown to the user. SQLite and jxl write errors end the export
			// silently, and the file is not opened.
			Toast.makeText(getApplication(), e.getMessage().toString(), Toast.LENGTH_SHORT)
					.show();
		}

	}
	
	
	/**
	 * Exports to transaction.xls sorted by Remark descending, then date, name, group and
	 * videbillnumber. Consecutive rows with the same Remark form a group, with a Total row after
	 * each group and a Grand Total at the end.
	 */
	public void converbankdataintoexcelwithouttotal() {
		
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);

		Environment.getExternalStorageDirectory();

		File dir = new File(zcommon.Filepath);
		if (dir.isDirectory())

		{

		} else {
			dir.mkdirs();
		}

		try {

			// All three transaction exports write transaction.xls, so each run replaces the
			// previous file.
			File file = new File(dir, "transaction" + ".xls");
			WorkbookSettings wbSettings = new WorkbookSettings();
			wbSettings.setLocale(new Locale("en", "EN"));
			WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);
			WritableSheet sheet = workbook.createSheet("Transaction", 0);

			sheet.addCell(new Label(0, 0, "SN"));
			sheet.addCell(new Label(1, 0, "Name"));
			sheet.addCell(new Label(2, 0, "MainHead"));
			sheet.addCell(new Label(3, 0, "SubHead"));
			sheet.addCell(new Label(4, 0, "By"));
			sheet.addCell(new Label(5, 0, "ChequeNo"));
			sheet.addCell(new Label(6, 0, "Date"));
			sheet.addCell(new Label(7, 0, "Amount"));
			sheet.addCell(new Label(8, 0, "Remark"));

			
			Cursor cb =null;

			try {

				dateone = txtdate.getText().toString();
				datetwo = txtdate2.getText().toString();
				
				// Sorting by Remark first puts equal remarks next to each other, so one pass can
				// group them.
				String assd = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM bank where Remark_Date >= ? and Remark_Date <= ?  order by Remark desc, Remark_Date asc , Name asc,Grp asc , videbillnumber asc ";

				cb = sampleDB.rawQuery(assd, new String[] { dateone, datetwo });
				if (cb != null) {
					if (cb.moveToFirst()) {

						String xx = "1";

						// n starts at 1 and xx at "1". The first row differs from "1" at position
						// 0, so it is written on row 1 without a subtotal. A first Remark equal
						// to "1", ignoring case, would start at row 2 instead.
						int n = 1;

						double gtot = 0.00;
						double zx = 0.00;

						while (true) {

							String xs = cb.getString(cb.getColumnIndex("SN"));
							String xp = cb.getString(cb.getColumnIndex("Grp"));
							String xn = cb.getString(cb.getColumnIndex("Name"));
                            // The same Remark column is read twice: xreq drives grouping and xdreq
                            // fills column 8.
                            String xreq = cb.getString(cb.getColumnIndex("REMARK"));

							getmembername(xn);

							String xa = cb.getString(cb
									.getColumnIndex("videbillnumber"));
							String xb = cb.getString(cb.getColumnIndex("by_"));
							String xi = cb.getString(cb.getColumnIndex("Ch_No"));
							String xd = cb.getString(cb
									.getColumnIndex("Remark_Date"));
							String xm = cb.getString(cb.getColumnIndex("Amount"));
							String xdreq = cb.getString(cb.getColumnIndex("REMARK"));

							if (Namex == null) {
								Namex = "-";
							}

							// The comparison ignores case, so remarks that differ only in case
							// share one group.
							if (xx.equalsIgnoreCase(xreq)) {

								n++;

							} else if (cb.getPosition() > 0) {

								// subtotal row for the previous remark
								String dxz = "Total";

								sheet.addCell(new Label(0, n + 1, ""));
								sheet.addCell(new Label(1, n + 1, ""));
								sheet.addCell(new Label(2, n + 1, ""));
								sheet.addCell(new Label(3, n + 1, ""));
								sheet.addCell(new Label(4, n + 1, ""));
								sheet.addCell(new Label(5, n + 1, ""));
								sheet.addCell(new Label(6, n + 1, dxz));
								sheet.addCell(new Label(7, n + 1, String.valueOf(zx)));
								sheet.addCell(new Label(8, n + 1, ""));

								// Example: remarks X, X, Y put X on rows 1 and 2. Y then writes
								// Total on row 3, n becomes 5, and Y goes on row 5. The end writes
								// Total on row 6 and Grand Total on row 8.
								n += 3;
								zx = 0.00;
							}

							sheet.addCell(new Label(0, n + 0, String.valueOf(xs)));
							sheet.addCell(new Label(1, n + 0, Namex));
							sheet.addCell(new Label(2, n + 0, xp));
							sheet.addCell(new Label(3, n + 0, xa));
							sheet.addCell(new Label(4, n + 0, xb));
							sheet.addCell(new Label(5, n + 0, xi));
							sheet.addCell(new Label(6, n + 0, xd));
							sheet.addCell(new Label(7, n + 0, xm));
							sheet.addCell(new Label(8, n + 0, xdreq));

							zx += Double.parseDouble(xm);
							gtot += Double.parseDouble(xm);

							if (cb.moveToNext() == false) {

								String dxz = "Total";

								sheet.addCell(new Label(0, n + 1, ""));
								sheet.addCell(new Label(1, n + 1, ""));
								sheet.addCell(new Label(2, n + 1, ""));
								sheet.addCell(new Label(3, n + 1, ""));
								sheet.addCell(new Label(4, n + 1, ""));
								sheet.addCell(new Label(5, n + 1, ""));
								sheet.addCell(new Label(6, n + 1, dxz));
								sheet.addCell(new Label(7, n + 1, String.valueOf(zx)));
								sheet.addCell(new Label(8, n + 1, ""));

								String total = "Grand Total";

								// The Grand Total goes two rows below the last Total.
								sheet.addCell(new Label(6, n + 3, total));
								sheet.addCell(new Label(7, n + 3, String.valueOf(gtot)));

								break;
							}

							// The current remark becomes the one the next row is compared with.
							xx = xreq;

						}
					}

				}

			} catch (SQLiteException se) {
				// write out the rows read so far
			}

			cb.close();

			workbook.write();
			workbook.close();
			Toast.makeText(getApplication(),
					"Data Exported in a Excel Sheet " + zcommon.Filepath, Toast.LENGTH_SHORT).show();

			zcommon.viewPdf(zcommon.Filepath + "/transaction" + ".xls", querybank.this);

		} catch (SQLiteException e) {
		} catch (WriteException e) {
		} catch (IOException e) {

			Toast.makeText(getApplication(), e.getMessage().toString(), Toast.LENGTH_SHORT)
					.show();
		}

	}
	

	/**
	 * Exports the range to transaction.xls in SN order, one data row every second sheet row, with
	 * no subtotals. Column 8 is set from the amount's sign rather than the stored Remark, and a
	 * single Grand Total closes the sheet.
	 */
	public void convertransactiondataintoexcelsecond() {
		
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);

		Environment.getExternalStorageDirectory();

		File dir = new File(zcommon.Filepath);
		if (dir.isDirectory())

		{

		} else {
			dir.mkdirs();
		}

		try {

			File file = new File(dir, "transaction" + ".xls");
			WorkbookSettings wbSettings = new WorkbookSettings();
			wbSettings.setLocale(new Locale("en", "EN"));
			WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);
			WritableSheet sheet = workbook.createSheet("Transaction", 0);
			
			// The date comes second in this layout, right after the serial.
			sheet.addCell(new Label(0, 0, "TransactionSerial"));
			sheet.addCell(new Label(1, 0, "Date"));
			sheet.addCell(new Label(2, 0, "Name"));
			sheet.addCell(new Label(3, 0, "MainHead"));
			sheet.addCell(new Label(4, 0, "SubHead"));
			sheet.addCell(new Label(5, 0, "By"));
			sheet.addCell(new Label(6, 0, "ChequeNo"));
			sheet.addCell(new Label(7, 0, "Amount"));
			sheet.addCell(new Label(8, 0, "Remark"));

			
			Cursor cb =null;

			try {

				dateone = txtdate.getText().toString();
				datetwo = txtdate2.getText().toString();
				
				String assd = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM bank where Remark_Date >= ? and Remark_Date <= ?  order by sn asc";

				cb = sampleDB.rawQuery(assd, new String[] { dateone, datetwo });
				if (cb != null) {
					if (cb.moveToFirst()) {
						
						String xx = "1";

						double gtot = 0.00;
						
						int n=0;

						while (true) {

							
							String xs = cb.getString(cb.getColumnIndex("SN"));
							String xp = cb.getString(cb.getColumnIndex("Grp"));
							String xn = cb.getString(cb.getColumnIndex("Name"));
                            String xreq = cb.getString(cb.getColumnIndex("REMARK"));
							
							if (cb.getPosition() == 0) {
								xx = xreq;
							}
							
							getmembername(xn);
							
							String xa = cb.getString(cb
									.getColumnIndex("videbillnumber"));
							String xb = cb.getString(cb.getColumnIndex("by_"));
							String xi = cb.getString(cb.getColumnIndex("Ch_No"));
							String xd = cb.getString(cb
									.getColumnIndex("Remark_Date"));
							String xm = cb.getString(cb.getColumnIndex("Amount"));

							if (Namex == null) {
								Namex = "-";
							}

							String.valueOf(xx).equalsIgnoreCase(xreq);

							// n grows by two per row, so data sits on rows 2, 4, 6 and so on, with
							// row 1 and every odd row left blank.
							n++;
							n++;

							// negative amounts are expenses
							String remarkType = "RECEIPT";
							Double pxx=Double.parseDouble(xm);
							// Zero and positive amounts keep RECEIPT; only amounts below zero
							// become EXPENDITURE.
							if ( pxx <0.00) {
								remarkType = "EXPENDITURE";
							 			 

							} else {

							}
							
							sheet.addCell(new Label(0, n + 0, xs));
							sheet.addCell(new Label(1, n + 0, xd));
							sheet.addCell(new Label(2, n + 0, Namex));
							sheet.addCell(new Label(3, n + 0, xp));
							
							sheet.addCell(new Label(4, n + 0, xa));
							sheet.addCell(new Label(5, n + 0,xb));
							sheet.addCell(new Label(6, n + 0, xi));
							sheet.addCell(new Label(7, n + 0,xm));
							sheet.addCell(new Label(8, n + 0, remarkType));
							
							// The grand total is a net sum. For example, amounts 500 and -200 give
							// 300.0.
							gtot += Double.parseDouble(xm);
							
							if (cb.moveToNext() == false) {

								String dxza = "Grand Total";

								// With rows on 2, 4 and 6, the Grand Total lands on row 8.
								sheet.addCell(new Label(6, n + 2, dxza));
								sheet.addCell(new Label(7, n + 2, String.valueOf(gtot)));
								 
								break;
							}

							xx = xreq;

						}
					}

				}

			} catch (SQLiteException se) {
				// write out the rows read so far
			} catch (RuntimeException re) {
				// A RuntimeException, such as an unparsable Amount, closes the cursor and workbook
				// without write() and is rethrown, so the button's handler shows it in a toast.
				cb.close();
				workbook.close();
				throw re;
			}

			cb.close();

			workbook.write();
			workbook.close();
			Toast.makeText(getApplication(),
					"Data Exported in a Excel Sheet " + zcommon.Filepath, Toast.LENGTH_SHORT).show();

			zcommon.viewPdf(zcommon.Filepath + "/transaction" + ".xls", querybank.this);

		} catch (SQLiteException e) {
		} catch (WriteException e) {
		} catch (IOException e) {

			Toast.makeText(getApplication(), e.getMessage().toString(), Toast.LENGTH_SHORT)
					.show();
		}

	}
	
	/**
	 * Finds the member whose PHONE equals the given value. The first match fills Namex, wingx and
	 * accox with its Name, PHONE and EMAIL, and no match leaves all three at "-". The method opens
	 * and closes its own database handle in sampleDB on every call, so the exports do one open and
	 * close per row.
	 */
	public void getmembername(String xno) {
		 
 
		Namex = "-";
		wingx = "-";
		accox = "-";

		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String abc = "SELECT Name,PHONE,EMAIL FROM " + "member"
				+ " where PHONE = ?";

		// String.valueOf turns a null argument into the text "null", which is then used as the
		// search key.
		Cursor bd = sampleDB.rawQuery(abc, new String[] { String.valueOf(xno) });
		if (bd != null) {

			try {
				// Reading stops at the first matching member; any others are ignored.
				if (bd.getCount() > 0 && bd.moveToFirst()) {
					Namex = bd.getString(bd.getColumnIndex("Name"));
					wingx = bd.getString(bd.getColumnIndex("PHONE"));
					accox = bd.getString(bd.getColumnIndex("EMAIL"));

				}

			} catch (Exception ff) {

			}
			// The cursor is closed even after a swallowed read error, leaving whatever values were
			// set before the error.
			bd.close();

		}
		sampleDB.close();

	}
	
	/**
	 * Same grouping and layout as converbankdataintoexcelwithouttotal. Here, though, both remark
	 * values pass through String.valueOf before comparing, and a RuntimeException closes the
	 * cursor and workbook before it is rethrown.
	 */
	public void convertransactiondataintoexcel() {
		
			 
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);

		Environment.getExternalStorageDirectory();

		File dir = new File(zcommon.Filepath);
		if (dir.isDirectory())

		{

		} else {
			dir.mkdirs();
		}

		try {

			File file = new File(dir, "transaction" + ".xls");
			WorkbookSettings wbSettings = new WorkbookSettings();
			wbSettings.setLocale(new Locale("en", "EN"));
			WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);
			WritableSheet sheet = workbook.createSheet("Transaction", 0);

			sheet.addCell(new Label(0, 0, "SN"));
			sheet.addCell(new Label(1, 0, "Name"));
			sheet.addCell(new Label(2, 0, "MainHead"));
			sheet.addCell(new Label(3, 0, "SubHead"));
			sheet.addCell(new Label(4, 0, "By"));
			sheet.addCell(new Label(5, 0, "ChequeNo"));
			sheet.addCell(new Label(6, 0, "Date"));
			sheet.addCell(new Label(7, 0, "Amount"));
			sheet.addCell(new Label(8, 0, "Remark"));

			
			Cursor cb =null;

			try {

				dateone = txtdate.getText().toString();
				datetwo = txtdate2.getText().toString();
				
				String assd = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM bank where Remark_Date >= ? and Remark_Date <= ?  order by Remark desc, Remark_Date asc , Name asc,Grp asc , videbillnumber asc ";

				cb = sampleDB.rawQuery(assd, new String[] { dateone, datetwo });
				if (cb != null) {
					if (cb.moveToFirst()) {

						String xx = "1";

						int n = 1;

						double gtot = 0.00;
						double zx = 0.00;

						while (true) {

							String xs = cb.getString(cb.getColumnIndex("SN"));
							String xp = cb.getString(cb.getColumnIndex("Grp"));
							String xn = cb.getString(cb.getColumnIndex("Name"));
                            String xreq = cb.getString(cb.getColumnIndex("REMARK"));

							getmembername(xn);

							String xa = cb.getString(cb
									.getColumnIndex("videbillnumber"));
							String xb = cb.getString(cb.getColumnIndex("by_"));
							String xi = cb.getString(cb.getColumnIndex("Ch_No"));
							String xd = cb.getString(cb
									.getColumnIndex("Remark_Date"));
							String xm = cb.getString(cb.getColumnIndex("Amount"));
							String xdreq = cb.getString(cb.getColumnIndex("REMARK"));

							if (Namex == null) {
								Namex = "-";
							}

							// String.valueOf on both sides makes a null remark compare as "null".
							// Consecutive null remarks therefore join one group instead of each
							// starting a new one.
							if (String.valueOf(xx).equalsIgnoreCase(String.valueOf(xreq))) {

								n++;

							} else if (cb.getPosition() > 0) {

								// subtotal row for the previous remark
								String dxz = "Total";

								sheet.addCell(new Label(0, n + 1, ""));
								sheet.addCell(new Label(1, n + 1, ""));
								sheet.addCell(new Label(2, n + 1, ""));
								sheet.addCell(new Label(3, n + 1, ""));
								sheet.addCell(new Label(4, n + 1, ""));
								sheet.addCell(new Label(5, n + 1, ""));
								sheet.addCell(new Label(6, n + 1, dxz));
								sheet.addCell(new Label(7, n + 1, String.valueOf(zx)));
								sheet.addCell(new Label(8, n + 1, ""));

								n += 3;
								zx = 0.00;
							}

							sheet.addCell(new Label(0, n + 0, String.valueOf(xs)));
							sheet.addCell(new Label(1, n + 0, Namex));
							sheet.addCell(new Label(2, n + 0, xp));
							sheet.addCell(new Label(3, n + 0, xa));
							sheet.addCell(new Label(4, n + 0, xb));
							sheet.addCell(new Label(5, n + 0, xi));
							sheet.addCell(new Label(6, n + 0, xd));
							sheet.addCell(new Label(7, n + 0, xm));
							sheet.addCell(new Label(8, n + 0, xdreq));

							// zx resets after each Total row, while gtot keeps growing across all
							// groups.
							zx += Double.parseDouble(xm);
							gtot += Double.parseDouble(xm);

							if (cb.moveToNext() == false) {

								String dxz = "Total";

								sheet.addCell(new Label(0, n + 1, ""));
								sheet.addCell(new Label(1, n + 1, ""));
								sheet.addCell(new Label(2, n + 1, ""));
								sheet.addCell(new Label(3, n + 1, ""));
								sheet.addCell(new Label(4, n + 1, ""));
								sheet.addCell(new Label(5, n + 1, ""));
								sheet.addCell(new Label(6, n + 1, dxz));
								sheet.addCell(new Label(7, n + 1, String.valueOf(zx)));
								sheet.addCell(new Label(8, n + 1, ""));

								String total = "Grand Total";

								// The Grand Total holds the sum of every Amount in the range.
								sheet.addCell(new Label(6, n + 3, total));
								sheet.addCell(new Label(7, n + 3, String.valueOf(gtot)));

								break;
							}

							xx = xreq;

						}
					}

				}

			} catch (SQLiteException se) {
				// write out the rows read so far
			} catch (RuntimeException re) {
				// The cursor and workbook are closed without write() before the exception goes
				// back to the button's toast.
				cb.close();
				workbook.close();
				throw re;
			}

			cb.close();

			workbook.write();
			workbook.close();
			Toast.makeText(getApplication(),
					"Data Exported in a Excel Sheet " + zcommon.Filepath, Toast.LENGTH_SHORT).show();

			zcommon.viewPdf(zcommon.Filepath + "/transaction" + ".xls", querybank.this);

		} catch (SQLiteException e) {
		} catch (WriteException e) {
		} catch (IOException e) {

			Toast.makeText(getApplication(), e.getMessage().toString(), Toast.LENGTH_SHORT)
					.show();
		}

	}

}
