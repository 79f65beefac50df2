/*
 * Lists and exports the bill line items stored in the SQLite table billtable, turning a range of
 * bill ids into one multi-page PDF with iText or into an .xls workbook with jxl. onCreate wires
 * the controls: two date pickers write yyyy-MM-dd text into txtdate and txtdate2, getbill_id fills
 * both spinners with bill ids, and the show and bill buttons walk a range of ids, test each with
 * BillNumberExist and pass it to createPdf. The click handler owns the PDF's lifecycle: it builds
 * and opens the shared document field, createPdf only appends one bill's tables and page breaks,
 * and the handler then closes the document and passes the file to zcommon.openFile. Most methods
 * reopen the database into sampleDB and reuse instance fields such as cnt, c and the parallel row
 * arrays, so whichever query ran last decides what those fields hold.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Date;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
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
 * Query results live in instance fields rather than locals, so a method that sizes arrays from cnt
 * and fills them right after expects no other query to change cnt in between; every such pair here
 * runs inside one method call.
 */
public class querybill extends Activity {

	/**
	 * Shared cursor that createPdf and createPdfWrong assign without declaring their own; the
	 * other query methods declare a local Cursor c that hides this field, so only those two
	 * methods read or replace it.
	 */
	Cursor c;
	/**
	 * Both spinners get the same adapter from getbill_id, so they offer the same list, whose first
	 * entry is the "Bill No" placeholder that the click handlers treat as "nothing chosen".
	 */
	Spinner spserial,spserialto;
	ListView lvList;

	/**
	 * Row count from the most recent count query; the query methods use it both as the new array
	 * length and as the number of cursor rows to copy.
	 */
	Integer cnt;

	TextView txttotal, txtinfo, txtwelcome, txtdate, txtdate2;

	String dbName = zcommon.Maindatabase;

	/**
	 * Reopened by nearly every method through openOrCreateDatabase; some methods close it at the
	 * end and others leave it open, so a method never relies on the handle a previous call left
	 * behind.
	 */
	SQLiteDatabase sampleDB = null;

	String Namex, ICodex, accox;
	/**
	 * Backing list of the spinner adapter: index 0 is always the placeholder text and the rest are
	 * bill ids as read from the table.
	 */
	ArrayList<String> arraybillnumber = new ArrayList<String>();
	CustomListAdapterthree adapterlistthree;
	CustomListAdapterbill adapterlisttwo;
	Double total;

	/**
	 * java.sql.Date is used because valueOf parses the yyyy-MM-dd text of the date views and
	 * toString gives yyyy-MM-dd back, which is the text the SQL below concatenates between quotes.
	 */
	Date dateone, datetwo;

	/**
	 * Public static labels; createPdf overwrites COL_CUSTOMER and COL_REMARKDATE with the current
	 * bill's values, so after an export they hold the last bill printed.
	 */
	public static String COL_CUSTOMER = "CustomerName";
	public static String COL_REMARKDATE = "Remarkdate";
	public static String COL_REMARK1 = "Remark";
	/**
	 * Defaults shown when getCustomerdataaspermob finds no member; the method only assigns on a
	 * match and nothing resets them, so a lookup that misses keeps the previous customer's values.
	 */
	String nameofcustomer = "-";
	String CustomerADDRESS = "-";
	String CustomerEMAIL = "-";
	String CustomerPHONE = "-";
	String CustomerDOB = "-";
	String REMARK = "-";
	String LASTDATE = "-";
	/**
	 * Bill id currently being expanded in getallbill, set from each row of the distinct-id cursor.
	 */
	Integer billnumber = 0;

	/**
	 * Parallel arrays where index i in every array describes the same display row; the query
	 * methods replace them with arrays of length cnt, so the initial size of four only matters
	 * before the first query.
	 */
	String[] _idQ = new String[4];
	String[] RemarkdateQ = new String[4];
	String[] SerialQ = new String[4];
	String[] QuantityQ = new String[4];
	String[] dayQ = new String[4];
	String[] MEMBERNUMBERQ = new String[4];
	String[] CustomerNameQ = new String[4];
	String[] ICodeQ = new String[4];
	String[] ItemNameQ = new String[4];
	String[] GroupofbillQ = new String[4];
	String[] CostPerUnitQ = new String[4];
	String[] TOTALAMOUNTQ = new String[4];
	String[] LATEFEEQ = new String[4];
	String[] LASTDATEQ = new String[4];
	String[] REMARKQ = new String[4];
	/**
	 * Resized to the bill's row count in createPdf alongside the bill* arrays.
	 */
	String[] Discountx = new String[4];

	/**
	 * Set in createPdf as the bill total minus the sum paid in transactiontable, and printed on
	 * the Balance row.
	 */
	Double Balance = 0.0;
	/**
	 * Running sum of CostPerUnit for the bill getallbill is expanding; reset to zero before each
	 * bill.
	 */
	Double totalcostofbillno = 0.0;
	/**
	 * Bill id of the row last tapped in the getallbill list, or 0 when the tapped row is a
	 * heading, total or blank row.
	 */
	Integer bn = 0;

	/**
	 * Created and opened by a click handler, filled by one createPdf call per bill, then closed by
	 * the same handler; createPdf writes into whichever Document this field holds.
	 */
	Document document;
	/**
	 * Rebuilt by every createPdf call, so they only describe the bill currently being added.
	 */
	PdfPTable table, tabla, tablehead, TableBelow;
	Image img = null;
	/**
	 * Grand total over all bills in getallbill, shown in the window title when the loop ends.
	 */
	Double totalcostofbill = 0.0;

	/**
	 * Target of the PDF export, set by the click handlers just before the FileOutputStream is
	 * opened on it.
	 */
	File file;
	File dir;


	/**
	 * Binds the views, fills the spinners and registers every button handler; the date views start
	 * from the text held in zcommon.date1 and zcommon.date2.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.querybill);

		spserial = (Spinner) findViewById(R.id.spserial);
		spserialto = (Spinner) findViewById(R.id.spserialto);
		txtdate = (TextView) findViewById(R.id.txtdate);
		txtdate2 = (TextView) findViewById(R.id.txtdate2);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		txtwelcome = (TextView) findViewById(R.id.txtwelcome);
		txttotal = (TextView) findViewById(R.id.txttotal);
		lvList = (ListView) findViewById(R.id.lvList);

		Calendar mcurrentDate = Calendar.getInstance();

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String sdate = sdf.format(mcurrentDate.getTime());

		txtdate = (TextView) findViewById(R.id.txtdate);
		txtdate2 = (TextView) findViewById(R.id.txtdate2);
		txtdate.setText(zcommon.date1);
		txtdate2.setText(zcommon.date2);


		// Must run after spserialto is found above, because getbill_id sets the adapter on that
		// field without looking the view up itself.
		getbill_id() ;

		// Watch for button clicks.
		Button btndeleteall = (Button) findViewById(R.id.btndeleteall);
		btndeleteall.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// Deletes every row of billtable at once; only an exception from it is
					// reported here, as a toast.
					deletedata();
				} catch (Exception e) {
					String a = e.getMessage();
					Toast.makeText(getApplicationContext(), a.toString(), Toast.LENGTH_LONG).show();
				}
			}
		});


		// Watch for button clicks.
		Button btnshow = (Button) findViewById(R.id.btnshow);
		btnshow.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// Date.valueOf throws IllegalArgumentException unless the text is in
					// yyyy-mm-dd form, which the outer catch shows as a toast before any file is
					// touched.
					dateone = Date.valueOf(txtdate.getText().toString());

					datetwo = Date.valueOf(txtdate2.getText().toString());

					SimpleDateFormat dateFormat = new SimpleDateFormat(
							"yyyy-MM-dd");

					try {
						dateFormat.parse(txtdate.getText().toString());
					} catch (Exception ex) {
					}

					try {
						dateFormat.parse(txtdate2.getText().toString());
					} catch (Exception ex) {
					}

					// getmin and getmax return the lowest and highest bill id whose Remarkdate
					// falls in the range; the loop then covers every id in that span, so with
					// bills 3 and 7 in range an existing bill 5 dated outside it is printed as
					// well.
					Integer startfrom = getmin(dateone, datetwo) ;
					Integer endto =     getmax(dateone, datetwo) ;



					// The PDF goes under /Download/Billing on external storage; mkdirs creates any
					// missing parent folders so the FileOutputStream below can be opened.
					String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Billing" ;

					dir = new File(folderPath);

					if (!dir.exists()) {
						dir.mkdirs();
					}


					// A fixed name, so each export replaces the previous BillGroup.pdf.
					String fileNameStr = "BillGroup.pdf" ;
					file = new File(dir, fileNameStr);

					FileOutputStream fos = null;
					try {
						// A FileNotFoundException is rethrown as a RuntimeException, which the
						// outer catch turns into a toast and the loop never starts.
						fos = new FileOutputStream(file);
					} catch (FileNotFoundException e) {
						throw new RuntimeException(e);
					}
					// A Document built without a page size uses the iText default of A4 portrait.
					document = new Document();
					try {
						PdfWriter.getInstance(document, fos);
					} catch (DocumentException e) {
						throw new RuntimeException(e);
					}


					// The document has to be open before createPdf can add tables to it; closing
					// it below is what writes the finished file.
					document.open();
					// Perform action on click
					try {
						// Makes the upper id inclusive for the q < endto test: with ids 3 to 7,
						// endto becomes 8 and q runs 3, 4, 5, 6, 7.
						endto =  endto + 1;

						for (Integer q = startfrom; q < endto; q = q + 1){
							try {

								// a missing bill number is skipped
								if (BillNumberExist(q) == false) {
									continue;
								}

								// createPdf reassigns its bmp parameter from Logo.txt before it
								// first reads it.
								Bitmap bitmapx =
										BitmapFactory.decodeResource(getResources(), R.drawable.logoecho);

								// createPdf reads ItemName, CostPerUnit, Quantity, CustomerName,
								// Remark, Remarkdate, day, month, Groupofbill and Discount by
								// column name, so every one of them must stay in this select list.
								String selectQuery = "SELECT Serial, ItemName ,  CostPerUnit , Quantity , CustomerName , Remark , Remarkdate , day , month ,  Groupofbill , Discount "
										+ "FROM billtable where _id = " + q + " order by Serial asc";

								String titleStr = "Bill No " + q ;
								createPdf(titleStr,bitmapx, q, selectQuery) ;

							} catch (Exception e) {
								String a = e.getMessage();
								Toast.makeText(getApplicationContext(), a.toString(), Toast.LENGTH_LONG).show();

							}
						}

						// Closing the document flushes the PDF to BillGroup.pdf, and the path
						// passed to zcommon.openFile is built to match the file written above.
						if (document.isOpen()){
							document.close();
							try {
								zcommon.openFile(querybill.this, Environment.getExternalStorageDirectory()  + "/Download/Billing/" + "BillGroup.pdf");
							} catch (IOException e) {
								Toast.makeText(querybill.this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
							}
						}

					} catch (Exception e) {
						String a = e.getMessage();
						Toast.makeText(getApplicationContext(), a.toString(), Toast.LENGTH_LONG).show();

					}



				} catch (Exception e) {
					String a = e.getMessage();
					Toast.makeText(getApplicationContext(), a.toString(), Toast.LENGTH_LONG).show();

				}
			}
		});


		// Today's date in the default time zone is the starting selection of the first date
		// dialog.
		final Calendar c = Calendar.getInstance(TimeZone.getDefault());
		final int y = c.get(Calendar.YEAR);
		int m = c.get(Calendar.MONTH);
		int d = c.get(Calendar.DATE);

		// One dialog object is built here and shown again on every click of the button.
		final DatePickerDialog datePicker = new DatePickerDialog(this,
				datePickerListener, y, m, d);
		Button btndatex = (Button) findViewById(R.id.btndatex);
		btndatex.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// Not cancelable, so touching outside the dialog does not dismiss it; only its
					// own buttons do.
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();
				} catch (Exception e) {
				}
			}
		});



		final Calendar c2 = Calendar.getInstance(TimeZone.getDefault());
		// Takes the year from c2 but the month and day from the first calendar; both calendars
		// were read moments apart, so both dialogs open on today.
		final DatePickerDialog datePicker2 = new DatePickerDialog(this,
				datePickerListener2, c2.get(Calendar.YEAR), m, d);
		Button btndatex2 = (Button) findViewById(R.id.btndatex2);
		btndatex2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					datePicker2.setCancelable(false);
					datePicker2.setTitle("Select the date");
					datePicker2.show();
				} catch (Exception e) {
				}
			}
		});


		// Watch for button clicks.
		Button btnexcel = (Button) findViewById(R.id.btnexcel);
		btnexcel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Bitmap bm2 = BitmapFactory.decodeResource(getResources(), R.drawable.logoecho);

			}
		});


		// Builds the same BillGroup.pdf as the show button, but from the two spinner choices
		// instead of the dates, and it skips the outer catch the show button uses.
		Button btnbillexcel = (Button) findViewById(R.id.btnbillexcel);
		btnbillexcel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {


				// Both ends stay 0 until the spinners give real ids; the returns below leave the
				// handler before the zeros could be used.
				Integer startfrom = 0 ;
				Integer endto = 0 ;

				// The reference comparison matches the placeholder because getbill_id adds this
				// same literal, which the JVM interns, and String.toString returns the string
				// itself; ids read from the cursor are separate String objects and never match.
				if (spserial.getSelectedItem().toString() == "Bill No"){
					return;
				}

				if (spserialto.getSelectedItem().toString() == "Bill No"){
					return;
				}

				if (spserial.getSelectedItem().toString() != "Bill No"){
					startfrom = Integer.parseInt(spserial.getSelectedItem().toString()) ;
				}


				if (spserialto.getSelectedItem().toString() != "Bill No"){
					endto = Integer.parseInt(spserialto.getSelectedItem().toString()) ;
				}


				// A reversed range ends the handler quietly, before any file is created or
				// written.
				if (startfrom > endto){
					return;
				}

				String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Billing" ;

				dir = new File(folderPath);



				if (!dir.exists()) {
					dir.mkdirs();
				}


				// Same folder and file name as the show button, so both buttons write the same
				// BillGroup.pdf.
				String fileNameStr = "BillGroup.pdf" ;
				file = new File(dir, fileNameStr);
				String strFile = "1";

				// Writes the text "1" to the path that the FileOutputStream below opens again with
				// truncation, so the PDF writer replaces that content; the folder must already
				// exist, which the mkdirs step above takes care of.
				createFileInInternalStorage(fileNameStr,strFile);

				FileOutputStream fos = null;
				try {
					fos = new FileOutputStream(file);
				} catch (FileNotFoundException e) {
					throw new RuntimeException(e);
				}
				document = new Document();
				try {
					PdfWriter.getInstance(document, fos);
				} catch (DocumentException e) {
					throw new RuntimeException(e);
				}


				// A failure to open only shows a toast; the loop still runs, and each createPdf
				// call reports its own errors.
				try {
					document.open();
				} catch (Exception e) {
					String a = e.getMessage();
					Toast.makeText(getApplicationContext(), a.toString(), Toast.LENGTH_LONG).show();

				}
				// Perform action on click
				endto =  endto + 1;

				for (Integer q = startfrom; q < endto; q = q + 1){
					try {

						// a missing bill number is skipped
						if (BillNumberExist(q) == false) {
							continue;
						}

						// Decodes a different drawable from the show button, but createPdf
						// replaces bmp with the Logo.txt image before using it.
						Bitmap bitmapx =
								BitmapFactory.decodeResource(getResources(), R.drawable.echopng);

						String selectQuery = "SELECT Serial, ItemName ,  CostPerUnit , Quantity , CustomerName , Remark , Remarkdate , day , month ,  Groupofbill , Discount "
								+ "FROM billtable where _id = " + q + " order by Serial asc";

						String titleStr = "Bill No " + q ;
						createPdf(titleStr,bitmapx, q, selectQuery) ;

					} catch (Exception e) {
						String a = e.getMessage();
						Toast.makeText(getApplicationContext(), a.toString(), Toast.LENGTH_LONG).show();

					}
				}

				if (document.isOpen()){
					document.close();
					try {
						zcommon.openFile(querybill.this, Environment.getExternalStorageDirectory()  + "/Download/Billing/" + "BillGroup.pdf");
					} catch (IOException e) {
						Toast.makeText(querybill.this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
					}
				}

			}
		});




		// Watch for button clicks.
		Button btnexcelall = (Button) findViewById(R.id.btnexcelall);
		// Exports the bill chosen in the first spinner and the ten ids after it, so choosing 5
		// covers 5 to 15 inclusive; ids with no rows only add blank space in the sheet.
		btnexcelall.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Integer q = 0 ;

				// The placeholder check relies on the same interned literal as the bill button;
				// choosing it returns before any file is touched.
				if (spserial.getSelectedItem().toString() != "Bill No"){
					q = Integer.parseInt(spserial.getSelectedItem().toString()) ;
				} else {
					return ;
				}

				try {
					// Any exception from the export is shown as a toast.
					showbillallexcel(q, q+10) ;
				} catch (Exception ex){
					Toast.makeText(getApplicationContext(), String.valueOf(ex.getMessage()), Toast.LENGTH_LONG).show();
				}
			}
		});


	}



	// Shows the selected date as yyyy-MM-dd
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int ayear, int amonth,
							  int dayOfMonth) {

			String syear = String.valueOf(ayear);

			// Add one to the month - Because
			// January has value zero !
			String smonth = String.valueOf(amonth + 1);

			String sdayOfMonth = String.valueOf(dayOfMonth);
			TextView txtdate = (TextView) findViewById(R.id.txtdate);
			txtdate.setText(smonth + "/" + sdayOfMonth + "/" + syear);

			String datex = txtdate.getText().toString();

			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			// Date.parse is the static method inherited from java.util.Date, which reads the US
			// month/day/year form and returns milliseconds in the local time zone;
			// SimpleDateFormat formats in the same zone, so the day does not shift.
			String currentDateandTime = df.format(Date.parse(datex));
			txtdate.setText(currentDateandTime);


		}
	};


	// Shows the selected date as yyyy-MM-dd
	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int ayear, int amonth,
							  int dayOfMonth) {

			String syear = String.valueOf(ayear);

			// Add one to the month - Because
			// January has value zero !
			String smonth = String.valueOf(amonth + 1);

			String sdayOfMonth = String.valueOf(dayOfMonth);
			TextView txtdate2 = (TextView) findViewById(R.id.txtdate2);
			txtdate2.setText(smonth + "/" + sdayOfMonth + "/" + syear);

			String datex2 = txtdate2.getText().toString();

			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			String currentDateandTime = df.format(Date.parse(datex2));
			txtdate2.setText(currentDateandTime);

		}
	};




	/**
	 * Counts the rows whose Remarkdate lies between the two dates, sizes the parallel arrays to
	 * that count, copies the rows in bill and serial order and shows bill id, customer and item in
	 * the list; tapping a row opens billdetail.
	 */
	public void getdatafromtwodates(Date dateonex, Date datetwox) {

		try {
			txtinfo.setText("All Data as per Dates");
			sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			// The dates are concatenated between quotes and compared as text, so rows are chosen
			// by the text order of the stored Remarkdate against the yyyy-mm-dd form of the
			// arguments.
			String selectQuery = "SELECT count(_id) FROM billtable where Remarkdate >= '" + dateonex
					+ "' and Remarkdate <= '" + datetwox + "'";
			Cursor c = sampleDB.rawQuery(selectQuery, null);

			if (c != null) {
				c.moveToFirst();
				cnt = c.getInt(0);
				setTitle("Total Data   " + cnt.toString());
			}

			// Fresh arrays of exactly cnt slots; the copy loop below fills one slot per cursor
			// row.
			_idQ = new String[cnt];
			RemarkdateQ = new String[cnt];
			SerialQ = new String[cnt];
			QuantityQ = new String[cnt];
			dayQ = new String[cnt];
			MEMBERNUMBERQ = new String[cnt];
			CustomerNameQ = new String[cnt];
			ICodeQ = new String[cnt];
			ItemNameQ = new String[cnt];
			GroupofbillQ = new String[cnt];
			CostPerUnitQ = new String[cnt];
			TOTALAMOUNTQ = new String[cnt];
			LATEFEEQ = new String[cnt];
			LASTDATEQ = new String[cnt];
			REMARKQ = new String[cnt];
			String[] totalbill = new String[cnt];

			total = 0.0;

			selectQuery = "SELECT sum(_id) FROM billtable where Remarkdate >= '" + dateonex
					+ "' and Remarkdate <= '" + datetwox + "'";

			c = sampleDB.rawQuery(selectQuery, null);

			if (c != null) {
				c.moveToFirst();
				total = c.getDouble(0);

			}

			selectQuery = "SELECT  _id,\tSerial,\tICode,\tItemName,\tCostPerUnit\t,\tQuantity,\tCustomerName\t,Remark\t,Remarkdate\t,day,\tmonth,\tGroupofbill  "
					+ "FROM billtable where Remarkdate >= '"
					+ dateonex
					+ "' and Remarkdate <= '"
					+ datetwox
					+ "' "
					+ "order by _id asc , Serial asc";


			c = sampleDB.rawQuery(selectQuery, null);

			// iterate over the records

			if (c != null) {
				if (c.moveToFirst()) {
					// Copies exactly cnt rows, relying on the row query using the same WHERE
					// clause as the count query; a different filter in one of them would leave
					// slots null or run the cursor past its end.
					for (Integer i = 0; i < cnt; i++) {
						_idQ[i] = c.getString(c.getColumnIndex("_id"));
						RemarkdateQ[i] = c.getString(c.getColumnIndex("Remarkdate"));
						SerialQ[i] = c.getString(c.getColumnIndex("Serial"));
						QuantityQ[i] = c.getString(c.getColumnIndex("Quantity"));
						dayQ[i] = c.getString(c.getColumnIndex("day"));
						// In this listing the second column shows the customer name, stored in
						// MEMBERNUMBERQ so the adapter gets it in that position.
						MEMBERNUMBERQ[i] = c.getString(c.getColumnIndex("CustomerName"));
						CustomerNameQ[i] = c.getString(c.getColumnIndex("CustomerName"));
						ICodeQ[i] = c.getString(c.getColumnIndex("ICode"));
						ItemNameQ[i] = c.getString(c.getColumnIndex("ItemName"));
						GroupofbillQ[i] = c.getString(c.getColumnIndex("Groupofbill"));
						c.moveToNext();
					}
				}
			}

			adapterlistthree = new CustomListAdapterthree(querybill.this,
					_idQ, MEMBERNUMBERQ, ItemNameQ);
			lvList = (ListView) findViewById(R.id.lvList);
			lvList.setAdapter(adapterlistthree);

			// The listener reads the _idQ field when tapped, so it uses whatever array that field
			// holds at that time, not necessarily the one built by this call.
			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapter, View view, int
						i, long l) {

					Bundle bundle = new Bundle();
					// billdetail receives the bill id under the key "serialx" from this list.
					bundle.putString("serialx", _idQ[i].toString());

					Intent mIntent = new Intent(querybill.this, billdetail.class);
					mIntent.putExtras(bundle);
					startActivity(mIntent);
				}
			});

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

	}




	/**
	 * Same listing as getdatafromtwodates, but chosen by bill id with both ends inclusive: gids 2
	 * and gide 4 select bills 2, 3 and 4.
	 */
	public void getdatafromtwoserial(Integer gids, Integer gide) {

		try {
			txtinfo.setText("Between Bill No");
			sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			String selectQuery = "SELECT count(_id) FROM billtable "
					+ "where _id >= " + gids
					+ " and _id <= " + gide;
			Cursor c = sampleDB.rawQuery(selectQuery, null);

			if (c != null) {
				c.moveToFirst();
				cnt = c.getInt(0);

				setTitle("Total Data   " + cnt.toString());
			}

			_idQ = new String[cnt];
			RemarkdateQ = new String[cnt];
			SerialQ = new String[cnt];
			QuantityQ = new String[cnt];
			dayQ = new String[cnt];
			MEMBERNUMBERQ = new String[cnt];
			CustomerNameQ = new String[cnt];
			ICodeQ = new String[cnt];
			ItemNameQ = new String[cnt];
			GroupofbillQ = new String[cnt];
			CostPerUnitQ = new String[cnt];
			TOTALAMOUNTQ = new String[cnt];
			LATEFEEQ = new String[cnt];
			LASTDATEQ = new String[cnt];
			REMARKQ = new String[cnt];
			String[] totalbill = new String[cnt];

			total = 0.0;

			selectQuery = "SELECT sum(_id) FROM billtable "
					+ "where _id >= " + gids
					+ " and _id <= " + gide;

			c = sampleDB.rawQuery(selectQuery, null);

			if (c != null) {
				c.moveToFirst();
				total = c.getDouble(0);

			}

			// Rows are ordered by bill id and then serial, so the lines of one bill appear
			// together and in their stored order.
			selectQuery = "SELECT  _id,\tSerial,\tICode,\tItemName,\tCostPerUnit\t,\tQuantity,\tCustomerName\t,Remark\t,Remarkdate\t,day,\tmonth,\tGroupofbill  "
					+ "FROM billtable where _id >= " + gids
					+ " and _id <= " + gide
					+ " order by _id asc , Serial asc";

			c = sampleDB.rawQuery(selectQuery, null);

			// iterate over the records

			if (c != null) {
				if (c.moveToFirst()) {
					for (Integer i = 0; i < cnt; i++) {
						_idQ[i] = c.getString(c.getColumnIndex("_id"));
						RemarkdateQ[i] = c.getString(c.getColumnIndex("Remarkdate"));
						SerialQ[i] = c.getString(c.getColumnIndex("Serial"));
						QuantityQ[i] = c.getString(c.getColumnIndex("Quantity"));
						dayQ[i] = c.getString(c.getColumnIndex("day"));
						MEMBERNUMBERQ[i] = c.getString(c.getColumnIndex("CustomerName"));
						CustomerNameQ[i] = c.getString(c.getColumnIndex("CustomerName"));
						ICodeQ[i] = c.getString(c.getColumnIndex("ICode"));
						ItemNameQ[i] = c.getString(c.getColumnIndex("ItemName"));
						GroupofbillQ[i] = c.getString(c.getColumnIndex("Groupofbill"));
						c.moveToNext();
					}
				}
			}

			adapterlistthree = new CustomListAdapterthree(querybill.this,
					_idQ, MEMBERNUMBERQ, ItemNameQ);
			lvList = (ListView) findViewById(R.id.lvList);
			lvList.setAdapter(adapterlistthree);

			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapter, View view, int
						i, long l) {

					Bundle bundle = new Bundle();
					bundle.putString("serialx", _idQ[i].toString());

					Intent mIntent = new Intent(querybill.this, billdetail.class);
					mIntent.putExtras(bundle);
					startActivity(mIntent);
				}
			});

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

	}




	/**
	 * Date-range listing that also fills cost, amount, fee, due date and remark arrays, shows the
	 * cost in the list's third column and writes the summed cost into txttotal.
	 */
	public void getdatafromtwodatesonerow(String dateonex, String datetwox) {

		try {
			txtinfo.setText("All Data as per Dates");
			sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			// Reset first so that cnt does not keep an older count if the count cursor is null.
			cnt = 0;
			String selectQuery = "SELECT count(_id) FROM billtable where Remarkdate BETWEEN " + dateonex
					+ " and " + datetwox;
			Cursor c = sampleDB.rawQuery(selectQuery, null);

			if (c != null) {
				c.moveToFirst();
				cnt = c.getInt(0);

				setTitle("Total Data   " + cnt.toString());
			}

			_idQ = new String[cnt];
			RemarkdateQ = new String[cnt];
			SerialQ = new String[cnt];
			QuantityQ = new String[cnt];
			dayQ = new String[cnt];
			MEMBERNUMBERQ = new String[cnt];
			CustomerNameQ = new String[cnt];
			ICodeQ = new String[cnt];
			ItemNameQ = new String[cnt];
			GroupofbillQ = new String[cnt];
			CostPerUnitQ = new String[cnt];
			TOTALAMOUNTQ = new String[cnt];
			LATEFEEQ = new String[cnt];
			LASTDATEQ = new String[cnt];
			REMARKQ = new String[cnt];
			String[] totalbill = new String[cnt];

			total = 0.0;

			// Sums CostPerUnit per row without multiplying by quantity, so txttotal shows the sum
			// of unit costs in the range.
			selectQuery = "SELECT sum(CostPerUnit) FROM billtable where Remarkdate >= '" + dateonex
					+ "' and Remarkdate <= '" + datetwox + "'";

			c = sampleDB.rawQuery(selectQuery, null);

			if (c != null) {
				c.moveToFirst();
				total = c.getDouble(0);

				txttotal.setText(total.toString());

			}

			selectQuery = "SELECT  _id , Remarkdate,Serial ,Quantity,day , MEMBERNUMBER, CustomerName , ICode ,ItemName ,Groupofbill, CostPerUnit , TOTALAMOUNT , LATEFEE , LASTDATE,REMARK  "
					+ "FROM billtable where Remarkdate BETWEEN "
					+ dateonex
					+ " and "
					+ datetwox
					+ "";


			c = sampleDB.rawQuery(selectQuery, null);

			// iterate over the records

			if (c != null) {
				if (c.moveToFirst()) {
					for (Integer i = 0; i < cnt; i++) {
						_idQ[i] = c.getString(c.getColumnIndex("_id"));
						RemarkdateQ[i] = c.getString(c.getColumnIndex("Remarkdate"));
						SerialQ[i] = c.getString(c.getColumnIndex("Serial"));
						QuantityQ[i] = c.getString(c.getColumnIndex("Quantity"));
						dayQ[i] = c.getString(c.getColumnIndex("day"));
						// Joins member number, customer, code and item with colons; a null column
						// becomes the text "null" through string concatenation, giving for example
						// "12:null:A1:Rent".
						MEMBERNUMBERQ[i] = c.getString(c.getColumnIndex("MEMBERNUMBER")) + ":" +
								c.getString(c.getColumnIndex("CustomerName")) + ":" +
								c.getString(c.getColumnIndex("ICode")) + ":" +
								c.getString(c.getColumnIndex("ItemName"));
						CustomerNameQ[i] = c.getString(c.getColumnIndex("CustomerName"));
						ICodeQ[i] = c.getString(c.getColumnIndex("ICode"));
						ItemNameQ[i] = c.getString(c.getColumnIndex("ItemName"));
						GroupofbillQ[i] = c.getString(c.getColumnIndex("Groupofbill"));
						CostPerUnitQ[i] = c.getString(c.getColumnIndex("CostPerUnit"));
						TOTALAMOUNTQ[i] = c.getString(c.getColumnIndex("TOTALAMOUNT"));
						LATEFEEQ[i] = c.getString(c.getColumnIndex("LATEFEE"));
						LASTDATEQ[i] = c.getString(c.getColumnIndex("LASTDATE"));
						REMARKQ[i] = c.getString(c.getColumnIndex("REMARK"));
						totalbill[i] = c.getString(c.getColumnIndex("CostPerUnit"));
						c.moveToNext();
					}
				}
			}

			adapterlistthree = new CustomListAdapterthree(querybill.this,
					_idQ, MEMBERNUMBERQ, CostPerUnitQ);
			lvList = (ListView) findViewById(R.id.lvList);
			lvList.setAdapter(adapterlistthree);

			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapter, View view, int
						i, long l) {

					Bundle bundle = new Bundle();
					// Passes the bill id to billdetail under the key "_id" from this list.
					bundle.putString("_id", _idQ[i].toString());

					Intent mIntent = new Intent(querybill.this, billdetail.class);
					mIntent.putExtras(bundle);
					startActivity(mIntent);
				}
			});

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

	}

	/**
	 * Builds a grouped listing over every distinct bill id: a heading row, the bill's rows inside
	 * the date range, a total row and a blank row; the dates are applied per bill, so a bill with
	 * no rows in range still gets a heading and total.
	 */
	public void getallbill(String dateonex, String datetwox) {
		Integer x, y;
		y = 0;
		x = 0;
		sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		// Starts from every row in the table, not only those in range, so the arrays are at least
		// as large as any date filter needs.
		String selectQuery = "SELECT count(Serial) FROM billtable";
		Cursor c = sampleDB.rawQuery(selectQuery, null);

		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0);

		}

		try {
			selectQuery = "SELECT distinct(_id) FROM billtable";

			c = sampleDB.rawQuery(selectQuery, null);

			// every bill adds a heading row, a total row and a blank row
			if (c != null) {
				if (c.moveToFirst()) {
					do {

						cnt = cnt + 1;

						cnt = cnt + 1;

						cnt = cnt + 1;

						y = y + 1;

					} while (c.moveToNext());
				}
			}


		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		_idQ = new String[cnt];
		RemarkdateQ = new String[cnt];
		SerialQ = new String[cnt];
		QuantityQ = new String[cnt];
		dayQ = new String[cnt];
		MEMBERNUMBERQ = new String[cnt];
		CustomerNameQ = new String[cnt];
		ICodeQ = new String[cnt];
		ItemNameQ = new String[cnt];
		GroupofbillQ = new String[cnt];
		CostPerUnitQ = new String[cnt];
		TOTALAMOUNTQ = new String[cnt];
		LATEFEEQ = new String[cnt];
		LASTDATEQ = new String[cnt];
		REMARKQ = new String[cnt];
		String[] totalbill = new String[cnt];


		// x is the next slot to write and y the slot holding the current bill's heading; each bill
		// uses rows + 3 consecutive slots starting at y.
		try {
			x = 0;
			y = 0;
			totalcostofbill = 0.0;

			selectQuery = "SELECT distinct(_id) FROM billtable";
			c = sampleDB.rawQuery(selectQuery, null);

			if (c == null) {

				return;
			}

			if (c.moveToFirst()) {

				do {
					billnumber = c.getInt(0);

					RemarkdateQ[x] = "";
					SerialQ[x] = "Bill No : ";
					// The heading row puts the label in the Serial column and the bill id in the
					// Quantity column; its _idQ slot stays null, which the tap handler uses to
					// ignore it.
					QuantityQ[x] = "".concat(billnumber.toString());
					dayQ[x] = "";
					MEMBERNUMBERQ[x] = "";
					CustomerNameQ[x] = "";
					ICodeQ[x] = "";
					ItemNameQ[x] = "";
					GroupofbillQ[x] = "";
					CostPerUnitQ[x] = "";
					TOTALAMOUNTQ[x] = "";
					LATEFEEQ[x] = "";
					LASTDATEQ[x] = "";
					REMARKQ[x] = "";
					totalbill[x] = "";

					// Counts this bill's rows in the date range, so the copy loop below knows how
					// many slots to fill.
					selectQuery = "SELECT count(Serial) FROM billtable where _id = " + billnumber
							+ " and Remarkdate BETWEEN '" + dateonex + "' and '" + datetwox + "'";

					Cursor cc = sampleDB.rawQuery(selectQuery, null);

					int rows;
					// With no count the bill is treated as having zero rows.
					if (cc != null) {
						cc.moveToFirst();
						rows = cc.getInt(0);
					} else {
						rows = 0;
					}

					totalcostofbillno = 0.0;

					try {

						selectQuery = "SELECT  _id , Remarkdate,Serial ,Quantity,day , MEMBERNUMBER, CustomerName , ICode ,ItemName ,Groupofbill, CostPerUnit , TOTALAMOUNT , LATEFEE , LASTDATE,REMARK  "
								+ "FROM billtable where _id = " + billnumber
								+ " and Remarkdate BETWEEN '"
								+ dateonex
								+ "' and '"
								+ datetwox
								+ "'  "
								+ "order by _id asc , Serial asc";

						Cursor cb = sampleDB.rawQuery(selectQuery, null);

						if (cb != null) {
							if (cb.moveToFirst()) {
								// Fills slots y+1 to y+rows: for the first bill with 3 rows, y is
								// 0, the rows land in slots 1 to 3, and x ends at 4, which becomes
								// the total row.
								for (x = y + 1; x < y + rows + 1; x++) {

									_idQ[x] = cb.getString(cb.getColumnIndex("_id"));
									RemarkdateQ[x] = cb.getString(cb.getColumnIndex("Remarkdate"));
									SerialQ[x] = cb.getString(cb.getColumnIndex("Serial"));
									QuantityQ[x] = cb.getString(cb.getColumnIndex("Quantity"));
									dayQ[x] = cb.getString(cb.getColumnIndex("day"));

									MEMBERNUMBERQ[x] = cb.getString(cb.getColumnIndex("MEMBERNUMBER"))
											+ ":" +
											cb.getString(cb.getColumnIndex("CustomerName")) + ":" +
											cb.getString(cb.getColumnIndex("ICode")) + ":" +
											cb.getString(cb.getColumnIndex("ItemName"));

									CustomerNameQ[x] = cb.getString(cb.getColumnIndex("CustomerName"));
									ICodeQ[x] = cb.getString(cb.getColumnIndex("ICode"));
									ItemNameQ[x] = cb.getString(cb.getColumnIndex("ItemName"));
									GroupofbillQ[x] = cb.getString(cb.getColumnIndex("Groupofbill"));
									CostPerUnitQ[x] = cb.getString(cb.getColumnIndex("CostPerUnit"));
									TOTALAMOUNTQ[x] = cb.getString(cb.getColumnIndex("TOTALAMOUNT"));
									LATEFEEQ[x] = cb.getString(cb.getColumnIndex("LATEFEE"));
									LASTDATEQ[x] = cb.getString(cb.getColumnIndex("LASTDATE"));
									REMARKQ[x] = cb.getString(cb.getColumnIndex("REMARK"));
									totalbill[x] = cb.getString(cb.getColumnIndex("CostPerUnit"));
									// Adds the unit cost of each row, not cost times quantity,
									// into this bill's total.
									totalcostofbillno = totalcostofbillno + cb.getDouble(cb.getColumnIndex("CostPerUnit"));
									cb.moveToNext();
								}

							}
						}

						// Rebuilt for every bill, but always with the same array objects, so the
						// list shown when the loop ends includes every filled slot.
						adapterlistthree = new CustomListAdapterthree(querybill.this,
								_idQ, MEMBERNUMBERQ, CostPerUnitQ);
						lvList = (ListView) findViewById(R.id.lvList);
						lvList.setAdapter(adapterlistthree);

						lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> adapter, View view, int
									i, long l) {

								Bundle bundle = new Bundle();

								// Heading, total and blank rows have a null _idQ, so tapping them
								// only sets bn to 0 and opens nothing.
								if (_idQ[i] != null) {
									bn = Integer.parseInt(_idQ[i]);
									bundle.putString("_id", bn.toString());


									Intent mIntent = new Intent(querybill.this, billdetail.class);
									mIntent.putExtras(bundle);
									startActivity(mIntent);
								} else {

									bn = 0;
								}

							}
						});

					} catch (SQLiteException se) {
						txtinfo.setText(se.getMessage());
					}


					// Total row at the slot after the last copied row; when the bill has no rows
					// in range, x still equals the heading slot, so this row replaces the heading.
					RemarkdateQ[x] = "";
					SerialQ[x] = "";
					QuantityQ[x] = "";
					dayQ[x] = "";
					MEMBERNUMBERQ[x] = "Total : ";
					CustomerNameQ[x] = "";
					ICodeQ[x] = "";
					ItemNameQ[x] = "";
					GroupofbillQ[x] = "";
					CostPerUnitQ[x] = "";
					TOTALAMOUNTQ[x] = "";
					LATEFEEQ[x] = "";
					LASTDATEQ[x] = "";
					REMARKQ[x] = "";
					totalcostofbill = totalcostofbill + totalcostofbillno;
					// The bill's sum goes into totalbill for this slot and is added to the grand
					// total.
					totalbill[x] = totalcostofbillno.toString();

					// The blank separator row comes straight after the total row.
					Integer nextrow = x + 1;

					RemarkdateQ[nextrow] = "";
					SerialQ[nextrow] = "";
					QuantityQ[nextrow] = "";
					dayQ[nextrow] = "";
					MEMBERNUMBERQ[nextrow] = "";
					CustomerNameQ[nextrow] = "";
					ICodeQ[nextrow] = "";
					ItemNameQ[nextrow] = "";
					GroupofbillQ[nextrow] = "";
					CostPerUnitQ[nextrow] = "";
					TOTALAMOUNTQ[nextrow] = "";
					LATEFEEQ[nextrow] = "";
					LASTDATEQ[nextrow] = "";
					REMARKQ[nextrow] = "";
					totalbill[nextrow] = "";


					// The next bill's heading starts after the blank row: the first bill used
					// slots 0 to 5, so the second starts at 6.
					y = nextrow + 1;
					x = y;

				} while (c.moveToNext());
			}


			setTitle("Total Cost   " + totalcostofbill.toString());

		} catch (SQLiteException se) {
			// A database error ends the method with the title unchanged.
			return;
		}

	}




	/**
	 * Puts the number of rows in billtable into cnt and into the window title.
	 */
	public void getcount() {

		sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		String selectQuery = "SELECT count(_id) FROM billtable";
		Cursor c = sampleDB.rawQuery(selectQuery, null);

		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0);

			setTitle("Total Data   " + cnt.toString());
		}
	}


	public void getcountfromtwodates(String dateonex, String datetwox) {
		sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		String selectQuery = "SELECT count(_id) FROM billtable where Remarkdate BETWEEN " + dateonex
				+ " and " + datetwox;
		Cursor c = sampleDB.rawQuery(selectQuery, null);

		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0);

			setTitle("Total Data   " + cnt.toString());
		}
	}

	/**
	 * Puts the sum of CostPerUnit for the date range into total and txttotal.
	 */
	public void gettotaltwodates(String dateonex, String datetwox) {

		total = 0.0;
		sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

		String selectQuery = "SELECT sum(CostPerUnit) FROM billtable where Remarkdate BETWEEN " + dateonex
				+ " and " + datetwox;

		Cursor cursor = sampleDB.rawQuery(selectQuery, null);

		if (cursor != null) {
			cursor.moveToFirst();
			total = cursor.getDouble(0);

			txttotal.setText(total.toString());

		}
	}


	/**
	 * Writes Bill.xls in zcommon.BILLDIRECTORY: a heading row, one row per line item between the
	 * two dates, a "Bill Total" row whenever the bill id changes and at the end, and a "Grand
	 * Total" row below, then opens the file.
	 */
	public void converbilldataintoexcel() {

		Integer x;


		sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		Cursor c = null;
		File sdCard = Environment.getExternalStorageDirectory();

		File Billdir = new File(zcommon.BILLDIRECTORY );

		// Creates the export folder and any missing parents before jxl opens the file in it.
		if (!Billdir.isDirectory()) {
			Billdir.mkdirs();
		}

		try {

			// Saving the excel file to the created directory with
			// "Bill.xls"
			File file = new File(Billdir, "Bill.xls");

			// setting up the excel workbook so as to write the data fetched
			// from database
			WorkbookSettings wbSettings = new WorkbookSettings();
			wbSettings.setLocale(new Locale("en", "EN"));
			WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);

			// High Level excel API to create a new sheet
			WritableSheet sheet = workbook.createSheet("Bill", 0);

			// creating the heading for each column of the file

			sheet.addCell(new Label(0, 0, "BillNo"));
			sheet.addCell(new Label(1, 0, "Billdate"));
			sheet.addCell(new Label(2, 0, "Serial"));
			sheet.addCell(new Label(3, 0, "ICode"));
			sheet.addCell(new Label(4, 0, "ItemName"));
			sheet.addCell(new Label(5, 0, "CostPerUnit"));
			sheet.addCell(new Label(6, 0, "Quantity"));
			sheet.addCell(new Label(7, 0, "Total"));
			sheet.addCell(new Label(8, 0, "Tax"));
			sheet.addCell(new Label(9, 0, "WithTax"));
			sheet.addCell(new Label(10, 0, "CustomerMobNo"));
			sheet.addCell(new Label(11, 0, "Remark"));

			try {

				// The dates are reparsed from the views here, so the export follows whatever the
				// views show, not the dates used by an earlier query.
				dateone = Date.valueOf(txtdate.getText().toString());

				datetwo = Date.valueOf(txtdate2.getText().toString());


				txtinfo.setText("All Data as per Dates");
				sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
				String selectQuery = "SELECT count(_id) FROM billtable where Remarkdate >= '" + dateone
						+ "' and Remarkdate <= '" + datetwo + "'";
				c = sampleDB.rawQuery(selectQuery, null);

				if (c != null) {
					c.moveToFirst();
					cnt = c.getInt(0);

					setTitle("Total Data   " + cnt.toString());
				}

				try {
					selectQuery = "SELECT _id,\tSerial,\tICode\t,ItemName\t,CostPerUnit,\t\tQuantity,\tCustomerName,\tRemark\t,Remarkdate,\tday\t,month,\tGroupofbill  FROM billtable where Remarkdate >= '" + dateone
							+ "' and Remarkdate <= '" + datetwo + "' order by _id asc , Serial asc";
					c = sampleDB.rawQuery(selectQuery, null);

					if (c != null) {
						if (c.moveToFirst()) {

							// Starting from "1" means a first bill with id 1 goes straight into
							// rows, while any other first id first writes a "Bill Total" row of 0:
							// with first id 4 the zero total goes to row 1 and the first item to
							// row 3.
							String lastid = "1";
							Double bill = 0.0;
							Double grtotal = 0.0;
							x = 0;
							while (true) {

								String billno = c.getString(c.getColumnIndex("_id"));
								String ser = c.getString(c.getColumnIndex("Serial"));
								String icode = c.getString(c.getColumnIndex("ICode"));
								String pname = c.getString(c.getColumnIndex("ItemName"));
								String cpu = c.getString(c.getColumnIndex("CostPerUnit"));
								String qty = c.getString(c.getColumnIndex("Quantity"));
								String customername = c.getString(c.getColumnIndex("CustomerName"));
								String remark = c.getString(c.getColumnIndex("Remark"));

								String remarkdate = c.getString(c.getColumnIndex("Remarkdate"));
								String tax = c.getString(c.getColumnIndex("day"));
								String monthx = c.getString(c.getColumnIndex("Groupofbill"));

								remarkdate = zcommon.convertdateformat(remarkdate);

								Integer position = c.getPosition();

								String posid = lastid;
								String currentid = billno;

								// Ids are numeric text, so equalsIgnoreCase behaves like equals
								// here.
								if (posid.equalsIgnoreCase(currentid)) {

									x = x + 1;

								} else {

									// a new bill starts: write the total of the previous one
									double d1 = Double
											.valueOf(new DecimalFormat("#").format(bill));
									x = x + 1;

									sheet.addCell(new Label(0, x, ""));
									sheet.addCell(new Label(1, x, ""));
									sheet.addCell(new Label(2, x, ""));
									sheet.addCell(new Label(3, x, ""));
									sheet.addCell(new Label(4, x, ""));
									sheet.addCell(new Label(5, x, ""));
									sheet.addCell(new Label(6, x, ""));
									sheet.addCell(new Label(7, x, ""));
									sheet.addCell(new Label(8, x, "Bill Total"));
									sheet.addCell(new Label(9, x, String.valueOf(d1)));
									sheet.addCell(new Label(10, x, ""));


									// Skips one row so that a blank line separates the total from
									// the next bill's first item.
									x = x + 2;

									bill = 0.0;

								}

								Double bas = 0.0;
								Double amt = 0.0;
								Double cg = 0.0;
								Double total = 0.0;

								// parseDouble throws NumberFormatException or NullPointerException
								// for a non-numeric or null column; neither is a SQLiteException,
								// so the error leaves this method instead of being caught below.
								bas = Double.parseDouble(cpu);
								// Row amount is cost times quantity and the day column is added as
								// a plain amount: cost 50, quantity 3 and day 6 give 150 and a row
								// total of 156.
								amt = bas * Double.parseDouble(qty) ;

								cg = Double.parseDouble(tax);

								total = amt + cg;

								sheet.addCell(new Label(0, x, billno));
								sheet.addCell(new Label(1, x, remarkdate));
								sheet.addCell(new Label(2, x, ser));
								sheet.addCell(new Label(3, x, icode));
								sheet.addCell(new Label(4, x, pname));
								sheet.addCell(new Label(5, x, cpu));
								sheet.addCell(new Label(6, x, qty));
								sheet.addCell(new Label(7, x, String.valueOf(amt)));
								sheet.addCell(new Label(8, x, tax));
								sheet.addCell(new Label(9, x, String.valueOf(total)));
								sheet.addCell(new Label(10, x, customername));

								bill = bill + total;

								grtotal = grtotal + total;


								lastid = billno;

								// After the last row the final bill's total is written, then four
								// rows further down the grand total, which also goes into
								// txttotal.
								if (c.moveToNext() == false) {

									double d1 = Double
											.valueOf(new DecimalFormat("#").format(bill));
									x = x + 1;

									sheet.addCell(new Label(0, x, ""));
									sheet.addCell(new Label(1, x, ""));
									sheet.addCell(new Label(2, x, ""));
									sheet.addCell(new Label(3, x, ""));
									sheet.addCell(new Label(4, x, ""));
									sheet.addCell(new Label(5, x, ""));
									sheet.addCell(new Label(6, x, ""));
									sheet.addCell(new Label(7, x, ""));
									sheet.addCell(new Label(8, x, "Bill Total"));
									sheet.addCell(new Label(9, x, String.valueOf(d1)));
									sheet.addCell(new Label(10, x, ""));


									Double d = 0.0;
									d = Double
											.valueOf(new DecimalFormat("#").format(grtotal));

									x = x + 4;

									sheet.addCell((new Label(8, x, "Grand Total")));
									sheet.addCell((new Label(9, x, String.valueOf(d))));


									txttotal.setText(String.valueOf(d));

									break;

								}

							}

						}


					}


				} catch (SQLiteException se) {
				}

			} catch (SQLiteException se) {
			}

			// close the file
			c.close();
			// jxl writes the sheet to disk only on write, and close releases the file; both must
			// run before the file is opened below.
			workbook.write();
			workbook.close();
			sampleDB.close();

			Toast.makeText(getApplication(),
					"Data Exported in a Excel Sheet " + zcommon.BILLDIRECTORY,
					Toast.LENGTH_SHORT).show();

			//start intent

			File Newfile = new File(zcommon.BILLDIRECTORY);

			// Opens the workbook that was just written, through zcommon.openFile.
			zcommon.openFile(querybill.this, file.getAbsolutePath());


		} catch (SQLiteException se) {
		} catch (WriteException e) {
		} catch (IOException e) {
			Toast.makeText(getApplication(), e.getMessage().toString(),
					Toast.LENGTH_SHORT).show();
		}
	}


	/**
	 * Writes one bill into Bill.xls: header rows 0 to 6 with the society name, bill number, dates,
	 * member and property, then one row per line item with serial, fee group and amount, and
	 * finally a Total row; the file is then offered to a viewer.
	 */
	public void showbilldataintoexcel(Integer billnumber) {

		Integer x;


		sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		Cursor c = null;
		File sdCard = Environment.getExternalStorageDirectory();

		File Billdir = new File(zcommon.BILLDIRECTORY);

		if (!Billdir.isDirectory()) {
			Billdir.mkdirs();
		}

		try {

			File file = new File(Billdir, "Bill.xls");

			// setting up the excel workbook so as to write the data fetched
			// from database
			WorkbookSettings wbSettings = new WorkbookSettings();
			wbSettings.setLocale(new Locale("en", "EN"));
			WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);

			// High Level excel API to create a new sheet
			WritableSheet sheet = workbook.createSheet("Bill", 0);


			try {

				dateone = Date.valueOf(txtdate.getText().toString());

				datetwo = Date.valueOf(txtdate2.getText().toString());


				txtinfo.setText("All Data as per Dates");
				sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
				// The count only goes into cnt and the title; the write loop below stops on the
				// cursor's end instead.
				String selectQuery = "SELECT count(Serial) FROM billtable where _id = " + billnumber;
				c = sampleDB.rawQuery(selectQuery, null);

				if (c != null) {
					c.moveToFirst();
					cnt = c.getInt(0);

					setTitle("Total Data   " + cnt.toString());
				}

				selectQuery = "SELECT  _id , Remarkdate,Serial ,Quantity,day , MEMBERNUMBER, CustomerName , ICode ,ItemName ,Groupofbill, CostPerUnit , TOTALAMOUNT , LATEFEE , LASTDATE,REMARK  "
						+ "FROM billtable where _id = " + billnumber + " "
						+ "order by Serial asc";

				c = sampleDB.rawQuery(selectQuery, null);

				if (c != null) {
					if (c.moveToFirst()) {

						String lastid = "1";


						double totalsingle = 0.0;
						double grandtotal = 0.0;

						// Line items start at row 8, since each row first adds one to x and row 7
						// stays empty under the header.
						x = 7;

						String currentid;

						while (true) {

							String billno = c.getString(c.getColumnIndex("_id"));
							String remarkdate = c.getString(c.getColumnIndex("Remarkdate"));
							String ser = c.getString(c.getColumnIndex("Serial"));
							String qty = c.getString(c.getColumnIndex("Quantity"));
							String iday = c.getString(c.getColumnIndex("day"));
							String customername = c.getString(c.getColumnIndex("MEMBERNUMBER"));
							String custmerfullname = c.getString(c.getColumnIndex("CustomerName"));
							String icode = c.getString(c.getColumnIndex("ICode"));
							String pname = c.getString(c.getColumnIndex("ItemName"));
							String groupofbill = c.getString(c.getColumnIndex("Groupofbill"));
							String costperunit = c.getString(c.getColumnIndex("CostPerUnit"));
							String TOTALAMOUNT = c.getString(c.getColumnIndex("TOTALAMOUNT"));
							String LATEFEE = c.getString(c.getColumnIndex("LATEFEE"));
							String LASTDATE = c.getString(c.getColumnIndex("LASTDATE"));
							String	REMARK = c.getString(c.getColumnIndex("REMARK"));


							// The header cells are added again for every line item, taking that
							// item's columns, so every row of the bill writes the same header
							// positions.
							sheet.addCell(new Label(0, 0, zcommon.societyname));



							sheet.addCell(new Label(0, 1, "Bill No   : " + billno));
							sheet.addCell(new Label(1, 1, "Bill Date : "  + remarkdate + "Due Date : " + LASTDATE));

							sheet.addCell(new Label(0, 2, "Member Reg No : " + customername));
							sheet.addCell(new Label(0, 3, "Property : " + icode));
							sheet.addCell(new Label(1, 3, "No : " + pname));
							sheet.addCell(new Label(0, 4, "------------------------------"));
							sheet.addCell(new Label(1, 4, "------------------------------"));
							sheet.addCell(new Label(2, 4, "------------------------------"));

							sheet.addCell(new Label(0, 5, "SlNo" ));
							sheet.addCell(new Label(1, 5, "Fee" ));
							sheet.addCell(new Label(2, 5, "Amount" ));

							sheet.addCell(new Label(0, 6, "------------------------------"));
							sheet.addCell(new Label(1, 6, "------------------------------"));
							sheet.addCell(new Label(2, 6, "------------------------------"));



							Integer position = c.getPosition();

							currentid = billno;

							// Both branches move to the next row; a change of bill id also
							// restarts the bill total, and with one bill id per call this only
							// happens on the first row.
							if (lastid.equalsIgnoreCase(currentid)) {
								x = x + 1;
							} else {
								x = x + 1;

								totalsingle = 0.0;
							}

							sheet.addCell(new Label(0, x, ser));
							sheet.addCell(new Label(1, x, groupofbill));
							sheet.addCell(new Label(2, x, costperunit));

							totalsingle = totalsingle + Double.parseDouble(costperunit);

							// The running total is rounded to a whole number after every addition,
							// so rounding builds up: two items of 10.4 give 10 and then 20.4
							// rounded to 20.
							totalsingle = Double
									.valueOf(new DecimalFormat("#").format(totalsingle));

							grandtotal = grandtotal + Double.parseDouble(costperunit);
							grandtotal = Double
									.valueOf(new DecimalFormat("#").format(grandtotal));


							// On the last row a dashed line and the Total row are written under
							// the items, and the loop ends.
							if (c.moveToNext() == false) {
								x = x + 1;

								sheet.addCell(new Label(0, x, "------------------------------"));
								sheet.addCell(new Label(1, x, "------------------------------"));
								sheet.addCell(new Label(2, x, "------------------------------"));

								x = x + 1;
								sheet.addCell(new Label(0, x, "Total"));
								sheet.addCell(new Label(2, x, String.valueOf(totalsingle)));

								break;
							}

							lastid = billno;

						}

					}

					sampleDB.close();
				}

			} catch (SQLiteException se) {
			}

			c.close();
			workbook.write();
			workbook.close();
			sampleDB.close();

			Toast.makeText(getApplication(),
					"Data Exported in a Excel Sheet " + zcommon.BILLDIRECTORY,
					Toast.LENGTH_SHORT).show();

			//start intent

			File Newfile = new File(zcommon.BILLDIRECTORY);

			// Hands the workbook to any app that handles the spreadsheet type, built from a file
			// Uri.
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setDataAndType(Uri.fromFile(file),
					"application/vnd.ms-excel");
			startActivity(i);


		} catch (SQLiteException se) {
		} catch (WriteException e) {
		} catch (IOException e) {
			Toast.makeText(getApplication(), e.getMessage().toString(),
					Toast.LENGTH_SHORT).show();

		}
	}


	/**
	 * For each id from billnumber to finlbillno inclusive, writes a block to Bill.xls: shop name,
	 * bill number, date, customer details, column headings, one row per line item with its
	 * computed total, a Total row and a signature label; ids with no rows only advance x by two.
	 */
	public void showbillallexcel(Integer billnumber, Integer finlbillno) {

		Integer x = 0;


		sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		File sdCard = Environment.getExternalStorageDirectory();

		File Billdir = new File(zcommon.BILLDIRECTORY);

		if (!Billdir.isDirectory()) {
			Billdir.mkdirs();
		}

		File file = new File(Billdir, "Bill.xls");

		// setting up the excel workbook so as to write the data fetched
		// from database
		WorkbookSettings wbSettings = new WorkbookSettings();
		wbSettings.setLocale(new Locale("en", "EN"));
		// If the workbook cannot be created the method shows the message and returns before
		// anything else is read or written.
		WritableWorkbook workbook = null;
		try {
			workbook = Workbook.createWorkbook(file, wbSettings);
		} catch (IOException e) {
			Toast.makeText(getApplication(), String.valueOf(e.getMessage()),
					Toast.LENGTH_SHORT).show();
			return;
		}

		// High Level excel API to create a new sheet
		WritableSheet sheet = workbook.createSheet("Bill", 0);

		// Date.valueOf throws IllegalArgumentException on badly formed text, which propagates to
		// the btnexcelall handler and appears there as a toast.
		dateone = Date.valueOf(txtdate.getText().toString());

		datetwo = Date.valueOf(txtdate2.getText().toString());


		txtinfo.setText("All Data as per Dates");
		sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		String selectQuery = "SELECT count(Serial) FROM billtable where _id = " + billnumber;
		Cursor c = sampleDB.rawQuery(selectQuery, null);

		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0);
		}

		// lastid and totalsingle carry across bills; the bill total restarts whenever a row's id
		// differs from the previous row's, which happens on the first row of each new bill.
		String lastid = "1";
		Cursor cbill = null;
		double totalsingle = 0.0;

		// Closes the previous bill's cursor before the next query replaces it, so at most one bill
		// cursor is open at a time.
		for (Integer y = billnumber; y <= finlbillno; y++) {
			if (cbill != null) {
				cbill.close();
			}

			selectQuery = "SELECT  _id,\tSerial,\tICode\t,ItemName\t,CostPerUnit,\t\tQuantity,\tCustomerName,\tRemark\t,Remarkdate,\tday\t,month,\tGroupofbill , Discount  FROM billtable where _id = " + y + " order by Serial asc";
			cbill = sampleDB.rawQuery(selectQuery, null);

			// An id with no rows writes nothing; only the x + 2 at the end of the loop runs for
			// it.
			if (cbill != null && cbill.moveToFirst()) {

				String billno = cbill.getString(cbill.getColumnIndex("_id"));
				String remarkdate = cbill.getString(cbill.getColumnIndex("Remarkdate"));

				// The bill date is converted by zcommon.convertdateformat before it is written
				// into the header.
				remarkdate = zcommon.convertdateformat(remarkdate);

				// bill heading
				try {
					sheet.addCell(new Label(0, x, zcommon.societyname));
					x = x + 1;


					sheet.addCell(new Label(0, x, "Bill No   : " + billno));
					x = x + 1;
					sheet.addCell(new Label(0, x, "Bill Date : " + remarkdate));
					x = x + 1;

					// Looks up the member whose phone equals the bill's CustomerName value; if
					// none matches, the cell shows the previous lookup's values or the "-"
					// defaults.
					getCustomerdataaspermob(cbill.getString(cbill.getColumnIndex("CustomerName")));
					// The three customer values share one cell, separated by line breaks.
					sheet.addCell(new Label(0, x,
							nameofcustomer
									+ "\n  " + CustomerPHONE
									+ "\n  " + CustomerDOB));
					x = x + 1;
					sheet.addCell(new Label(0, x, "------------------------------"));
					sheet.addCell(new Label(1, x, "------------------------------"));
					sheet.addCell(new Label(2, x, "------------------------------"));
					sheet.addCell(new Label(3, x, "------------------------------"));
					sheet.addCell(new Label(4, x, "----------------"));
					sheet.addCell(new Label(5, x, "------------------------------"));
					sheet.addCell(new Label(6, x, "----------------"));

					x = x + 1;
					sheet.addCell(new Label(0, x, "Serial"));
					sheet.addCell(new Label(1, x, "Code"));
					sheet.addCell(new Label(2, x, "ItemName"));
					sheet.addCell(new Label(3, x, "CostPU"));
					sheet.addCell(new Label(4, x, "Quantity"));
					sheet.addCell(new Label(5, x, "Tax"));
					sheet.addCell(new Label(6, x, "Total"));

					x = x + 1;
					sheet.addCell(new Label(0, x, "------------------------------"));
					sheet.addCell(new Label(1, x, "------------------------------"));
					sheet.addCell(new Label(2, x, "------------------------------"));
					sheet.addCell(new Label(3, x, "------------------------------"));
					sheet.addCell(new Label(4, x, "----------------"));
					sheet.addCell(new Label(5, x, "------------------------------"));
					sheet.addCell(new Label(6, x, "----------------"));
				} catch (WriteException e) {
				}

				do {
					String currentid = cbill.getString(cbill.getColumnIndex("_id"));
					String ser = cbill.getString(cbill.getColumnIndex("Serial"));
					String qty = cbill.getString(cbill.getColumnIndex("Quantity"));
					String tax = cbill.getString(cbill.getColumnIndex("day"));
					String icode = cbill.getString(cbill.getColumnIndex("ICode"));
					String pname = cbill.getString(cbill.getColumnIndex("ItemName"));
					String cpu = cbill.getString(cbill.getColumnIndex("CostPerUnit"));
					LASTDATE = cbill.getString(cbill.getColumnIndex("Remarkdate"));
					REMARK = cbill.getString(cbill.getColumnIndex("Remark"));

					try {
						Integer position = cbill.getPosition();

						if (lastid.equalsIgnoreCase(currentid)) {
							x = x + 1;
						} else {
							x = x + 1;
							totalsingle = 0.0;
						}

						// Line total as on the bill: cost × quantity less the discount, plus CGST
						// (day) and SGST (month): 50 × 3 at 0 and 6 + 6 gives 168.
						Double total = Double.parseDouble(cpu) * Double.parseDouble(qty)
								* (1 - cbill.getDouble(cbill.getColumnIndex("Discount")) / 100.0)
								* (1 + (Double.parseDouble(tax) + cbill.getDouble(cbill.getColumnIndex("month"))) / 100.0);

						sheet.addCell(new Label(0, x, ser));
						sheet.addCell(new Label(1, x, icode));
						sheet.addCell(new Label(2, x, pname));
						sheet.addCell(new Label(3, x, cpu));
						sheet.addCell(new Label(4, x, qty));
						sheet.addCell(new Label(5, x, tax));
						sheet.addCell(new Label(6, x, zcommon.df.format(total)));

						// The unrounded line total is added and the running total is then rounded
						// to a whole number: 168.4 + 10.3 gives 178.7, stored as 179.
						totalsingle = totalsingle + total;
						totalsingle = Double
								.valueOf(new DecimalFormat("#", new DecimalFormatSymbols(Locale.US)).format(totalsingle));
						lastid = currentid;
					} catch (WriteException e) {
					}
				} while (cbill.moveToNext());

				x = x + 1;
				try {
					sheet.addCell(new Label(0, x, "------------------------------"));
					sheet.addCell(new Label(1, x, "------------------------------"));
					sheet.addCell(new Label(2, x, "------------------------------"));
					sheet.addCell(new Label(4, x, "----------------"));

					sheet.addCell(new Label(5, x, "------------------------------"));
					sheet.addCell(new Label(6, x, "----------------"));

					x = x + 1;
					sheet.addCell(new Label(0, x, "Total"));
					sheet.addCell(new Label(6, x, String.valueOf(totalsingle)));


					// Leaves three empty rows before the signature label and two more before the
					// next bill.
					x = x + 4;
					try {
						sheet.addCell(new Label(0, x, "Propritor"));
						x = x + 2;
					} catch (WriteException e) {
					}
				} catch (Exception e) {
					txtwelcome.setText(e.getMessage().toString());
					txttotal.setText(null);
				}
			}
			// Moves on two rows for every id, whether or not that id had rows.
			x = x + 2;
		}

		// cbill is set here because the loop runs at least once when finlbillno is not below
		// billnumber, as it is with the btnexcelall handler.
		cbill.close();
		try {
			// Write and close errors are ignored, so the export toast below appears in either
			// case.
			workbook.write();
		} catch (IOException e) {
		}
		try {
			workbook.close();
		} catch (WriteException | IOException e) {
		}
		sampleDB.close();

		Toast.makeText(getApplication(),
				"Data Exported in a Excel Sheet " + zcommon.BILLDIRECTORY,
				Toast.LENGTH_SHORT).show();

		//start intent

		File Newfile = new File(zcommon.BILLDIRECTORY);

		try {
			// A failure to open the file is ignored; the workbook stays in zcommon.BILLDIRECTORY.
			zcommon.openFile(querybill.this, file.getAbsolutePath());
		} catch (IOException e) {
		}
	}

	/**
	 * Reallocated by createPdf to the bill's row count; the per-row values it prints come from the
	 * single fields declared below.
	 */
	String[] billserial = new String[4];
	String[] billitemname = new String[4];
	String[] billitemcost = new String[4];
	String[] billitemquantity = new String[4];
	String[] billcustomername = new String[4];
	String[] billremark = new String[4];
	String[] dateofbill = new String[4];
	String[] billday = new String[4];
	String[] billmonth = new String[4];
	String[] billgroup = new String[4];
	/**
	 * Hold the parsed columns of the row createPdf is printing; each loop pass overwrites them.
	 */
	Integer billserialxx;
	String billitemnamexx;
	Double billitemcostxx;
	Integer billitemquantityxx;
	String billcustomernamexx;
	String billremarkxx;
	Date dateofbillxx;
	Double billdayxx;
	Double billmonthxx;
	String billgroupxx;
	String Discountxx;

	/**
	 * Loads name, address, phone, email and date from the member table for the given phone, using
	 * the first match; the value is bound through ?, so it is compared as plain text, and a null
	 * argument is searched for as the text "null".
	 */
	public void getCustomerdataaspermob(String s1) {

		SQLiteDatabase db = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		String selectQuery = "SELECT Name,ADDRESS,PHONE, EMAIL,REMARK_Date FROM member where PHONE = ?";
		Cursor cx = db.rawQuery(selectQuery, new String[] { String.valueOf(s1) });

		if (cx != null && cx.getCount() > 0 && cx.moveToFirst()) {
			nameofcustomer = cx.getString(cx.getColumnIndex("Name"));
			CustomerADDRESS = cx.getString(cx.getColumnIndex("ADDRESS"));
			CustomerEMAIL = cx.getString(cx.getColumnIndex("EMAIL"));
			CustomerPHONE = cx.getString(cx.getColumnIndex("PHONE"));
			CustomerDOB = cx.getString(cx.getColumnIndex("REMARK_Date"));
			CustomerDOB = zcommon.convertdateformat(CustomerDOB);
		}
		if (cx != null) cx.close();
		// Uses its own database handle and closes it, leaving sampleDB untouched.
		db.close();

	}


	/**
	 * Rebuilds the spinner list as the placeholder followed by every distinct bill id; with no
	 * ORDER BY the ids come in whatever order SQLite returns them.
	 */
	public void getbill_id() {

		sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		arraybillnumber.clear();

		spserial = (Spinner) findViewById(R.id.spserial);

		arraybillnumber.clear();

		arraybillnumber.add("Bill No");

		try {


			String selectQuery = "SELECT distinct(_id) FROM billtable";

			Cursor cur2 = sampleDB.rawQuery(selectQuery, null);

			if (cur2 != null) {
				if (cur2.moveToFirst()) {
					do {

						String namex = cur2.getString(cur2.getColumnIndex("_id"));
						arraybillnumber.add(namex);

					} while (cur2.moveToNext());
				}
			}

			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
					querybill.this,
					android.R.layout.simple_list_item_1, arraybillnumber);
			spserial.setAdapter(dataAdapter);
			// spserialto shares this adapter and its list, so both spinners always offer the same
			// entries.
			spserialto.setAdapter(dataAdapter);

			sampleDB.close();

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
	}

	/**
	 * Returns true when at least one row has the given id; the finally block closes the cursor and
	 * the database even when the true branch returns, and a database error yields false.
	 */
	public boolean BillNumberExist(Integer q) {
		sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

		String count = "SELECT _id FROM billtable where _id = " + q;

		Cursor mcursor = null;
		try{
			mcursor = sampleDB.rawQuery(count, null);
			mcursor.moveToFirst();
			Integer icount = mcursor.getCount();

			if(icount>0){

				return true ;

			}

		}
		catch (SQLiteException se) {

		}
		finally {
			if (mcursor != null) {
				mcursor.close();
			}
			sampleDB.close();
		}
		return false;
	}


	/**
	 * Appends one bill to the already open document: a header with logo or shop name and address,
	 * a box with bill number, customer and date, an eight-column item table with Total, Paid and
	 * Balance rows, the instruction lines, a page break and, when an image is stored for the bill,
	 * a page with that image.
	 */
	public void createPdf(String fileName, Bitmap bmp, Integer b, String selectQuery ) {
		try {

			PdfPCell cell ;
			PdfPCell cellx ;

			// Two columns in a 1:9 ratio, so the logo takes a tenth of the table width and the
			// shop name the rest.
			tabla = new PdfPTable(2);
			tabla.setWidthPercentage(90);
			tabla.setWidths(new float[] { 1, 9 });
			tabla.setSpacingAfter(10f); // Set it to 10F or any other desired space

			cell = new PdfPCell();

			// the logo is stored as text in the billing folder
			bmp = zcommon.convertintobitmap(zcommon.readStringFromBillingFolder("Logo.txt",  this));

			// Without a logo the table is rebuilt with an empty first cell and no spacing after
			// it, so the name still sits in the wide column.
			if (bmp != null) {
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				// PNG is lossless, so the quality value has no effect; the bytes are what iText's
				// Image.getInstance reads.
				bmp.compress(Bitmap.CompressFormat.PNG, 100 , stream);
				img = Image.getInstance(stream.toByteArray());

				img.setWidthPercentage(100);

				cell = new PdfPCell();
				cell.addElement(img);
				cell.setUseVariableBorders(true);
				cell.setBorderColorBottom(BaseColor.WHITE);
				cell.setBorderColorTop(BaseColor.WHITE);
				cell.setBorderColorLeft(BaseColor.WHITE);
				cell.setBorderColorRight(BaseColor.WHITE);


				tabla.addCell(cell);

				Font myfont = new Font(Font.FontFamily.COURIER, 16, Font.NORMAL,
						BaseColor.BLACK);
				Phrase phrase = new Phrase(zcommon.NAMEX, myfont);
				cell = new PdfPCell(new Phrase(phrase));
				cell.setHorizontalAlignment(Element.ALIGN_LEFT);
				cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

				cell.setUseVariableBorders(true);
				cell.setBorderColorBottom(BaseColor.WHITE);
				cell.setBorderColorTop(BaseColor.WHITE);
				cell.setBorderColorLeft(BaseColor.WHITE);
				cell.setBorderColorRight(BaseColor.WHITE);

				tabla.addCell(cell);




			} else {
				tabla = new PdfPTable(2);
				tabla.setWidthPercentage(90);
				tabla.setWidths(new float[] { 1, 9 });

				cell = new PdfPCell(new Phrase(""));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);
				cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				cell.setUseVariableBorders(true);
				cell.setBorderColorBottom(BaseColor.WHITE);
				cell.setBorderColorTop(BaseColor.WHITE);
				cell.setBorderColorLeft(BaseColor.WHITE);
				cell.setBorderColorRight(BaseColor.WHITE);
				tabla.addCell(cell);

				cell = new PdfPCell(new Phrase( "  " +  zcommon.NAMEX));
				cell.setHorizontalAlignment(Element.ALIGN_LEFT);
				cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				cell.setUseVariableBorders(true);
				cell.setBorderColorBottom(BaseColor.WHITE);
				cell.setBorderColorTop(BaseColor.WHITE);
				cell.setBorderColorLeft(BaseColor.WHITE);
				cell.setBorderColorRight(BaseColor.WHITE);
				tabla.addCell(cell);

			}

			// address of the shop
			cell = new PdfPCell(new Phrase());
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cell.setUseVariableBorders(true);
			cell.setBorderColorBottom(BaseColor.WHITE);
			cell.setBorderColorTop(BaseColor.WHITE);
			cell.setBorderColorLeft(BaseColor.WHITE);
			cell.setBorderColorRight(BaseColor.WHITE);
			tabla.addCell(cell);
			// The address goes in the wide column after an empty narrow cell, keeping it under the
			// shop name.
			cell = new PdfPCell(new Phrase( zcommon.ADDRESS + "\n" +
							  zcommon.ADDRESS2 + "\n" +
							                zcommon.CITY + "\n" +
							                zcommon.STATE + " - " + zcommon.PIN
					));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cell.setUseVariableBorders(true);
			cell.setBorderColorBottom(BaseColor.WHITE);
			cell.setBorderColorTop(BaseColor.WHITE);
			cell.setBorderColorLeft(BaseColor.WHITE);
			cell.setBorderColorRight(BaseColor.WHITE);
			tabla.addCell(cell);


			tablehead = null;
			tablehead = new PdfPTable(1);
			tablehead.setWidthPercentage(90);
			tablehead.setSpacingAfter(10f); // Set it to 10F or any other desired space

			String queryString = null;
			// bill number, customer and date
			try {
				sampleDB = openOrCreateDatabase(zcommon.Maindatabase,
						Context.MODE_PRIVATE, null);

				// Only the first row of the bill is read for the header, since every row of a bill
				// shares its customer and date.
				queryString = "SELECT CustomerName\t ,Remarkdate , Groupofbill  FROM billtable where _id = " + b;

				c = sampleDB.rawQuery(queryString, null);

				if (c != null){
					if (c.moveToFirst()){

						// The name cell reads "customer : group", built from the bill's first row.
						COL_CUSTOMER = c.getString(c.getColumnIndex("CustomerName")) + " : " +
								c.getString(c.getColumnIndex("Groupofbill"));
						COL_REMARKDATE =  c.getString(c.getColumnIndex("Remarkdate"));

						// Inner borders are set white on the three stacked cells, so bill number,
						// name and date read as one bordered box.
						cell = new PdfPCell(
								new Phrase(
										"Bill No : " + b +
										""));
						cell.setHorizontalAlignment(Element.ALIGN_LEFT);
						cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
						cell.setUseVariableBorders(true);
						cell.setBorderColorBottom(BaseColor.WHITE);
						tablehead.addCell(cell);

						cell = new PdfPCell(
								new Phrase(
										"Name : " + COL_CUSTOMER ));
						cell.setHorizontalAlignment(Element.ALIGN_LEFT);
						cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
						cell.setUseVariableBorders(true);
						cell.setBorderColorBottom(BaseColor.WHITE);
						cell.setBorderColorTop(BaseColor.WHITE);
						tablehead.addCell(cell);

						try {
							cell = new PdfPCell(
									new Phrase(
											"Date : " + zcommon.ChangeDateFormat(COL_REMARKDATE)));
							cell.setHorizontalAlignment(Element.ALIGN_LEFT);
							cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
							cell.setUseVariableBorders(true);
							cell.setBorderColorTop(BaseColor.WHITE);
							tablehead.addCell(cell);


						} catch (Exception ex) {
							Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();

						}

					}

				}

			} catch (Exception ex){
				Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();

			}


			// Eight columns in the ratio 1:7:2:1:2:2:2:2, so the item name gets seven nineteenths
			// of the width.
			table = new PdfPTable(8);
			table.setWidthPercentage(90);

			table.setWidths(new float[] { 1, 7, 2, 1, 2, 2, 2, 2 });

			cell = new PdfPCell(new Phrase("Sr"));
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table.addCell(cell);

			cell = new PdfPCell(new Paragraph("Item"));
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table.addCell(cell);

			cell = new PdfPCell(new Phrase("Cost"));
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table.addCell(cell);

			cell = new PdfPCell(new Paragraph("Qty"));
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table.addCell(cell);

			// The Dis column shows the discount amount per unit computed below, not the discount
			// rate.
			cell = new PdfPCell(new Paragraph("Dis"));
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table.addCell(cell);

			cell = new PdfPCell(new Phrase("CGST"));
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table.addCell(cell);

			cell = new PdfPCell(new Paragraph("SGST"));
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table.addCell(cell);

			cell = new PdfPCell(new Paragraph("Total"));
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table.addCell(cell);


			Double net = 0.0 ;
			Double total = 0.0 ;
			Double tax = 0.0 ;
			Double totaltax = 0.0 ;
			Double cgsttotal = 0.0 ;
			Double sgsttotal = 0.0 ;
			Double displaycgsttotal = 0.0 ;
			Double displaysgsttotal = 0.0 ;
			Double displaytotalamount = 0.0 ;

			Double billamount = 0.0;

			Integer i=0;

			sampleDB = openOrCreateDatabase(zcommon.Maindatabase,
					Context.MODE_PRIVATE, null);

			queryString = "SELECT count(Serial) FROM billtable where _id = " + b;

			try {
				c = sampleDB.rawQuery(queryString, null);

				if (c != null) {
					c.moveToFirst();
					cnt = c.getInt(0);

				}
			} catch (Exception ex){
				// A failed count leaves the arrays empty; the rows are still read and printed from
				// the row query below.
				cnt = 0 ;
				Toast.makeText(this, ex.getMessage().toString(), Toast.LENGTH_LONG).show();
			}

			String[] billno = new String[cnt];
			billserial = new String[cnt];
			billitemname = new String[cnt];
			billitemcost = new String[cnt];
			billitemquantity = new String[cnt];
			billcustomername = new String[cnt];
			billremark = new String[cnt];
			dateofbill = new String[cnt];
			billday = new String[cnt];
			billmonth = new String[cnt];
			billgroup = new String[cnt];
			Discountx = new String[cnt];

			try {

				sampleDB = openOrCreateDatabase(zcommon.Maindatabase,
						Context.MODE_PRIVATE, null);

				// iterate over the records

				queryString = selectQuery;


				try {
					c = sampleDB.rawQuery(queryString, null);

					if (c != null) {
						if (c.moveToFirst()) {

							// Row numbers start at 1 and follow the cursor order, so Sr shows the
							// position in the bill, not the stored Serial value.
							i = 1 ;

							do {

								billserialxx = i;
								billitemnamexx = c.getString(c.getColumnIndex("ItemName"));
								billitemcostxx = Double.parseDouble(c.getString(c.getColumnIndex("CostPerUnit")));
								billitemquantityxx = Integer.parseInt(c.getString(c.getColumnIndex("Quantity")));
								billcustomernamexx = c.getString(c.getColumnIndex("CustomerName"));
								billremarkxx =  c.getString(c.getColumnIndex("Remark"));

								// Date.valueOf and the parse calls throw on a malformed or null
								// column; those exceptions are not caught here and reach the click
								// handler's per-bill catch, which shows a toast and moves to the
								// next bill.
								dateofbillxx  =  Date.valueOf(c.getString(c.getColumnIndex("Remarkdate")));
								billdayxx =  Double.parseDouble(c.getString(c.getColumnIndex("day")));
								billmonthxx = Double.parseDouble(c.getString(c.getColumnIndex("month")));
								billgroupxx =  c.getString(c.getColumnIndex("Groupofbill"));
								Discountxx =  c.getString(c.getColumnIndex("Discount"));

								// Net unit price after the discount percentage, while tax holds
								// the discount per unit: cost 200 with discount 10 gives net 180
								// and 20 in the Dis column.
								net = (billitemcostxx - ( billitemcostxx * Double.parseDouble(Discountxx) / 100.0) ) ;
								tax = ((billitemcostxx * Double.parseDouble(Discountxx))/100.0) ;

								// day holds the CGST rate and month the SGST rate
								cgsttotal = net * billitemquantityxx * billdayxx / 100.0 ;
								// Both taxes are charged on the discounted amount for the whole
								// quantity: net 180, quantity 2 and 6 percent each give 21.6 for
								// CGST and 21.6 for SGST.
								sgsttotal = net * billitemquantityxx * billmonthxx / 100.0 ;

								// Line total is net times quantity plus both taxes: 360 + 21.6 +
								// 21.6 = 403.2.
								total = ((net * billitemquantityxx) + cgsttotal + sgsttotal ) ;

								try {
									DecimalFormat df = new DecimalFormat("#", new DecimalFormatSymbols(Locale.US));
									// Rounded to a whole number with half-even rounding, so 403.2
									// becomes 403; displaytotalamount adds these rounded values.
									total =  Double.valueOf(df.format(total));
								} catch (Exception e2) {
								}


								billamount = billamount + (billitemquantityxx * billitemcostxx) ;
								// Each row adds its own discount: rows of 200 × 2 at 10 and 100 × 1
								// at 5 give 40 + 5 = 45.
								totaltax =  totaltax + (billitemquantityxx * billitemcostxx * Double.parseDouble(Discountxx)/100.0) ;

								displaycgsttotal = displaycgsttotal + cgsttotal ;
								displaysgsttotal = displaysgsttotal + sgsttotal;

								displaytotalamount = displaytotalamount + total;


								cellx = new PdfPCell(new Phrase(String.valueOf(billserialxx)));
								cellx.setHorizontalAlignment(Element.ALIGN_CENTER);
								cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
								table.addCell(cellx);

								cellx = new PdfPCell(new Phrase(billitemnamexx));
								cellx.setHorizontalAlignment(Element.ALIGN_LEFT);
								cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
								table.addCell(cellx);

								// "#.##" keeps at most two decimals and drops trailing zeros, so
								// 12.50 is shown as 12.5.
								DecimalFormat df2 = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));

								double dx = billitemcostxx;

								try {
									dx = Double.valueOf(df2.format(billitemcostxx));
								} catch (Exception e2) {
								}
								cellx = new PdfPCell(new Phrase(String.valueOf((dx))));
								cellx.setHorizontalAlignment(Element.ALIGN_RIGHT);
								cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
								table.addCell(cellx);

								cellx = new PdfPCell(new Phrase(String.valueOf(billitemquantityxx)));
								cellx.setHorizontalAlignment(Element.ALIGN_CENTER);
								cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
								table.addCell(cellx);


								cellx = new PdfPCell(new Paragraph(String.valueOf(tax )));
								cellx.setHorizontalAlignment(Element.ALIGN_CENTER);
								cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
								table.addCell(cellx);

								try {
									// Rounded only for display, after the unrounded value was
									// already added to displaycgsttotal.
									cgsttotal = Double.valueOf(df2.format((cgsttotal)));
								} catch (Exception e2) {
								}


								cellx = new PdfPCell(new Phrase( String.valueOf(cgsttotal )));
								cellx.setHorizontalAlignment(Element.ALIGN_RIGHT);
								cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
								table.addCell(cellx);

								try {
									sgsttotal = Double.valueOf(df2.format((sgsttotal)));
								} catch (Exception e2) {
								}
								cellx = new PdfPCell(new Phrase( String.valueOf( sgsttotal )));
								cellx.setHorizontalAlignment(Element.ALIGN_RIGHT);
								cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
								table.addCell(cellx);

								try {
									total = Double.valueOf(df2.format((total)));
								} catch (Exception e2) {
								}
								cellx = new PdfPCell(new Paragraph(String.valueOf(total )));
								cellx.setHorizontalAlignment(Element.ALIGN_RIGHT);
								cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
								table.addCell(cellx);

								i = i+1;
							} while (c.moveToNext());
						}

					}

					// The Total row adds exactly eight cells, matching the column count, so its
					// values sit under Dis, CGST, SGST and Total.
					cellx = new PdfPCell(new Phrase( ""));
					cellx.setHorizontalAlignment(Element.ALIGN_CENTER);
					cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
					table.addCell(cellx);

					cellx = new PdfPCell(new Paragraph( "Total"));
					cellx.setHorizontalAlignment(Element.ALIGN_RIGHT);
					cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
					table.addCell(cellx);

					cellx = new PdfPCell(new Phrase( ""));
					cellx.setHorizontalAlignment(Element.ALIGN_RIGHT);
					cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
					table.addCell(cellx);

					cellx = new PdfPCell(new Paragraph( ""));
					cellx.setHorizontalAlignment(Element.ALIGN_CENTER);
					cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
					table.addCell(cellx);


					// The discount sum is printed without rounding.
					cellx = new PdfPCell(new Paragraph(String.valueOf(totaltax )));
					cellx.setHorizontalAlignment(Element.ALIGN_CENTER);
					cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
					table.addCell(cellx);


					DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));

					try {
						displaycgsttotal = Double.valueOf(df.format(displaycgsttotal));
					} catch (Exception e2) {
					}
					cellx = new PdfPCell(new Phrase(String.valueOf(displaycgsttotal)));
					cellx.setHorizontalAlignment(Element.ALIGN_RIGHT);
					cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
					table.addCell(cellx);

					try {
						displaysgsttotal = Double.valueOf(df.format(displaysgsttotal));
					} catch (Exception e2) {
					}
					cellx = new PdfPCell(new Phrase(String.valueOf(displaysgsttotal)));
					cellx.setHorizontalAlignment(Element.ALIGN_RIGHT);
					cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
					table.addCell(cellx);

					try {
						// total now holds the bill total rounded to two decimals, which is the
						// value the Balance row uses; if the row query throws before this point,
						// total keeps 0.0 or the last line total.
						total = Double.valueOf(df.format(displaytotalamount));
					} catch (Exception e2) {
					}

					cellx = new PdfPCell(new Paragraph(String.valueOf(total )));
					cellx.setHorizontalAlignment(Element.ALIGN_RIGHT);
					cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
					table.addCell(cellx);



				} catch (SQLiteException se) {
				}


			} catch (SQLiteException se) {
			}

			Double panamount = 0.0 ;

			// Paid row: a blank, the label and five blanks fill seven columns, so the paid amount
			// lands in the Total column.
			cellx = new PdfPCell(new Phrase( ""));
			cellx.setHorizontalAlignment(Element.ALIGN_CENTER);
			cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table.addCell(cellx);

			cellx = new PdfPCell(new Paragraph( "Paid"));
			cellx.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table.addCell(cellx);

			cellx = new PdfPCell(new Phrase( ""));
			cellx.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table.addCell(cellx);

			cellx = new PdfPCell(new Paragraph( ""));
			cellx.setHorizontalAlignment(Element.ALIGN_CENTER);
			cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table.addCell(cellx);

			cellx = new PdfPCell(new Paragraph( ""));
			cellx.setHorizontalAlignment(Element.ALIGN_CENTER);
			cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table.addCell(cellx);



			cellx = new PdfPCell(new Phrase( ""));
			cellx.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table.addCell(cellx);

			cellx = new PdfPCell(new Phrase( ""));
			cellx.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table.addCell(cellx);



			sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

			panamount = 0.0 ;

			// amount already paid against this bill
			queryString = "SELECT Sum(Amount)  FROM transactiontable "
					+ "where videbillnumber = " + b;

			try {
				// With no payments the sum is NULL, getString returns null and Double.valueOf
				// throws NullPointerException, which the catch turns into 0.
				c = sampleDB.rawQuery(queryString, null);

				if (c != null) {
					c.moveToFirst();
					panamount = Double.valueOf(c.getString(0));

				}
			}catch (Exception ex){
				panamount = Double.valueOf("0") ;
			}

			try {
				DecimalFormat df = new DecimalFormat("#", new DecimalFormatSymbols(Locale.US));
				// The paid amount shown is rounded to a whole number.
				panamount = Double.valueOf(df.format(panamount));
			} catch (Exception e2) {
			}
			cellx = new PdfPCell(new Phrase( String.valueOf(panamount)));
			cellx.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table.addCell(cellx);


			cellx = new PdfPCell(new Phrase( ""));
			cellx.setHorizontalAlignment(Element.ALIGN_CENTER);
			cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table.addCell(cellx);

			cellx = new PdfPCell(new Paragraph( "Balance"));
			cellx.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table.addCell(cellx);

			cellx = new PdfPCell(new Phrase( ""));
			cellx.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table.addCell(cellx);

			cellx = new PdfPCell(new Paragraph( ""));
			cellx.setHorizontalAlignment(Element.ALIGN_CENTER);
			cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table.addCell(cellx);

			cellx = new PdfPCell(new Paragraph( ""));
			cellx.setHorizontalAlignment(Element.ALIGN_CENTER);
			cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table.addCell(cellx);


			cellx = new PdfPCell(new Phrase( ""));
			cellx.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table.addCell(cellx);

			cellx = new PdfPCell(new Phrase( ""));
			cellx.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table.addCell(cellx);



			panamount = 0.0 ;

			sampleDB = openOrCreateDatabase(dbName,
					Context.MODE_PRIVATE, null);

			// Reads the same sum again without rounding, so the balance uses the exact amount
			// paid.
			queryString = "SELECT Sum(Amount)  FROM transactiontable "
					+ "where videbillnumber = " + b;

			try {
				c = sampleDB.rawQuery(queryString, null);

				if (c != null) {
					c.moveToFirst();
					panamount = Double.valueOf(c.getString(0));

				}
			}catch (Exception ex){
				panamount = Double.valueOf("0") ;
			}


			// Balance is the bill total minus payments: 403.2 billed with 400 paid gives about
			// 3.2, printed unrounded through String.valueOf.
			Balance = total - panamount ;

			double d1x = 0;

			try {
				DecimalFormat df = new DecimalFormat("#", new DecimalFormatSymbols(Locale.US));
				d1x = Double.valueOf(df.format(Balance));
			} catch (Exception e2) {
			}

			cellx = new PdfPCell(new Phrase( String.valueOf(Balance)));
			cellx.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cellx.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table.addCell(cellx);



			// Two columns in a 6:4 ratio; the instruction lines fill the left column and the last
			// cell holds zcommon.MyShop in small Courier, aligned right.
			TableBelow = new PdfPTable(2);
			TableBelow.setWidthPercentage(90);

			float [] pointColumnWidthsBelow = {6, 4};

			TableBelow.setWidths(pointColumnWidthsBelow);
			TableBelow.setSpacingBefore(10f); // Set it to 10F or any other desired space

			cell = new PdfPCell(new Phrase( "Instruction :"));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cell.setUseVariableBorders(true);
			cell.setBorderColorBottom(BaseColor.WHITE);
			cell.setBorderColorTop(BaseColor.WHITE);
			cell.setBorderColorLeft(BaseColor.WHITE);
			cell.setBorderColorRight(BaseColor.WHITE);
			TableBelow.addCell(cell);

			cell = new PdfPCell(new Phrase(""));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cell.setUseVariableBorders(true);
			cell.setBorderColorBottom(BaseColor.WHITE);
			cell.setBorderColorTop(BaseColor.WHITE);
			cell.setBorderColorLeft(BaseColor.WHITE);
			cell.setBorderColorRight(BaseColor.WHITE);
			TableBelow.addCell(cell);

			cell = new PdfPCell(new Phrase( zcommon.Instruction1));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cell.setUseVariableBorders(true);
			cell.setBorderColorBottom(BaseColor.WHITE);
			cell.setBorderColorTop(BaseColor.WHITE);
			cell.setBorderColorLeft(BaseColor.WHITE);
			cell.setBorderColorRight(BaseColor.WHITE);
			TableBelow.addCell(cell);

			cell = new PdfPCell(new Phrase(  "  " ));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cell.setUseVariableBorders(true);
			cell.setBorderColorBottom(BaseColor.WHITE);
			cell.setBorderColorTop(BaseColor.WHITE);
			cell.setBorderColorLeft(BaseColor.WHITE);
			cell.setBorderColorRight(BaseColor.WHITE);
			TableBelow.addCell(cell);

			cell = new PdfPCell(new Phrase( zcommon.Instruction2));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cell.setUseVariableBorders(true);
			cell.setBorderColorBottom(BaseColor.WHITE);
			cell.setBorderColorTop(BaseColor.WHITE);
			cell.setBorderColorLeft(BaseColor.WHITE);
			cell.setBorderColorRight(BaseColor.WHITE);
			TableBelow.addCell(cell);

			cell = new PdfPCell(new Phrase(  "  " ));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cell.setUseVariableBorders(true);
			cell.setBorderColorBottom(BaseColor.WHITE);
			cell.setBorderColorTop(BaseColor.WHITE);
			cell.setBorderColorLeft(BaseColor.WHITE);
			cell.setBorderColorRight(BaseColor.WHITE);
			TableBelow.addCell(cell);

			cell = new PdfPCell(new Phrase( zcommon.Instruction3 + "\n" + "https://www.billing.example"));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cell.setUseVariableBorders(true);
			cell.setBorderColorBottom(BaseColor.WHITE);
			cell.setBorderColorTop(BaseColor.WHITE);
			cell.setBorderColorLeft(BaseColor.WHITE);
			cell.setBorderColorRight(BaseColor.WHITE);
			TableBelow.addCell(cell);


			Font myfont2 = new Font(Font.FontFamily.COURIER, 8, Font.NORMAL,
					BaseColor.BLACK);

			Phrase phrase2 = new Phrase(zcommon.MyShop, myfont2);
			cell = new PdfPCell(new Phrase(phrase2));
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cell.setUseVariableBorders(true);
			cell.setBorderColorBottom(BaseColor.WHITE);
			cell.setBorderColorTop(BaseColor.WHITE);
			cell.setBorderColorLeft(BaseColor.WHITE);
			cell.setBorderColorRight(BaseColor.WHITE);
			TableBelow.addCell(cell);



			PdfPTable tableSignPhoto = new PdfPTable(1);

			tableSignPhoto.setWidthPercentage(90);
			tableSignPhoto.setWidths(new float[] { 1 });
			tableSignPhoto.setSpacingAfter(10f); // Set it to 10F or any other desired space

			cell = new PdfPCell();

			// image stored for this bill number, printed on its own page
			bmp = zcommon.convertintobitmap(zcommon.readStringFromBillingFolder(b+".txt",  this));

			if (bmp != null) {
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				bmp.compress(Bitmap.CompressFormat.PNG, 100 , stream);
				img = Image.getInstance(stream.toByteArray());

				img.setWidthPercentage(100);

				cell = new PdfPCell();
				cell.addElement(img);
				cell.setUseVariableBorders(true);
				cell.setBorderColorBottom(BaseColor.WHITE);
				cell.setBorderColorTop(BaseColor.WHITE);
				cell.setBorderColorLeft(BaseColor.WHITE);
				cell.setBorderColorRight(BaseColor.WHITE);


				tableSignPhoto.addCell(cell);

			}  else {
				tableSignPhoto = new PdfPTable(1);
				tableSignPhoto.setWidthPercentage(90);
				tableSignPhoto.setWidths(new float[] { 1 });

				cell = new PdfPCell(new Phrase(""));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);
				cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				cell.setUseVariableBorders(true);
				cell.setBorderColorBottom(BaseColor.WHITE);
				cell.setBorderColorTop(BaseColor.WHITE);
				cell.setBorderColorLeft(BaseColor.WHITE);
				cell.setBorderColorRight(BaseColor.WHITE);
				tableSignPhoto.addCell(cell);
			}

			// Order on the page is header, bill box, item table, instructions; newPage starts the
			// next bill on a fresh page.
			document.add(tabla);
			document.add(tablehead);
			document.add(table);
			document.add(TableBelow);
			document.newPage();

			// The image page is only added when this bill has a stored image, followed by another
			// page break.
			if (bmp != null){
				document.add(tableSignPhoto);

				document.newPage();
			}

		} catch (IOException ie){
			Toast.makeText(getApplicationContext(), ie.getMessage(), Toast.LENGTH_LONG).show();
		} catch (DocumentException de){
			Toast.makeText(getApplicationContext(), de.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Opens a PDF from the billing folder through a content Uri from FileProvider; the authority
	 * string must match the provider declared for this app, and the read grant lets the chosen
	 * viewer open the file.
	 */
	private void viewPdf(String fileName) {
		File file = new File(Environment.getExternalStorageDirectory()+ "/Download/Billing",fileName);
		Uri path = FileProvider.getUriForFile(this,
				"www.echonet.in.billing.fileprovider", file);
		Intent pdfIntent = new Intent(Intent.ACTION_VIEW);

		pdfIntent.setDataAndType(path, "application/pdf");
		pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

		try {
			startActivity(Intent.createChooser(pdfIntent, "Open file with..."));
		}
		catch (ActivityNotFoundException e) {
			Toast.makeText(
					this, "No application has been found to open PDF files.",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Writes every row of billtable, ordered by bill and serial, into a landscape PDF named
	 * fileName.pdf in the billing folder and opens it; unlike createPdf it creates, opens and
	 * closes its own Document.
	 */
	public void createPdfWrong(String fileName, Bitmap bmp)
			throws IOException, DocumentException {
		// rotate swaps the A4 width and height, giving a landscape page for the ten columns.
		Document mDoc = new Document(PageSize.A4.rotate());
		String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Billing" ;
		File dir = new File(folderPath);

		if (!dir.exists()) {
			dir.mkdirs();
		}

		File file = new File(dir, fileName + ".pdf");
		// An exception from opening the file or starting the writer is thrown to the caller before
		// the try block below begins.
		FileOutputStream fos = new FileOutputStream(file);
		PdfWriter.getInstance(mDoc, fos);
		mDoc.open();

		PdfPTable tabla = new PdfPTable(2);
		tabla.setWidthPercentage(100);
		tabla.setWidths(new float[] { 1, 9 });
		tabla.setSpacingAfter(10f);
		PdfPCell cell = new PdfPCell();

		if (bmp != null) {

			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.PNG, 100 , stream);
			Image img = Image.getInstance(stream.toByteArray());

			img.setWidthPercentage(100);

			cell = new PdfPCell();
			cell.addElement(img);

			cell.setUseVariableBorders(true);
			cell.setBorderColorBottom(BaseColor.WHITE);
			cell.setBorderColorTop(BaseColor.WHITE);
			cell.setBorderColorLeft(BaseColor.WHITE);
			cell.setBorderColorRight(BaseColor.WHITE);

			tabla.addCell(cell);

			cell = new PdfPCell(new Phrase("  " + zcommon.MyShop));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cell.setUseVariableBorders(true);
			cell.setBorderColorBottom(BaseColor.WHITE);
			cell.setBorderColorTop(BaseColor.WHITE);
			cell.setBorderColorLeft(BaseColor.WHITE);
			cell.setBorderColorRight(BaseColor.WHITE);
			tabla.addCell(cell);

		} else {

			tabla = new PdfPTable(2);
			tabla.setWidthPercentage(100);
			tabla.setWidths(new float[] { 1, 9 });

			cell = new PdfPCell(new Phrase(""));
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cell.setUseVariableBorders(true);
			cell.setBorderColorBottom(BaseColor.WHITE);
			cell.setBorderColorTop(BaseColor.WHITE);
			cell.setBorderColorLeft(BaseColor.WHITE);
			cell.setBorderColorRight(BaseColor.WHITE);
			tabla.addCell(cell);

			cell = new PdfPCell(new Phrase("  " + zcommon.MyShop));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cell.setUseVariableBorders(true);
			cell.setBorderColorBottom(BaseColor.WHITE);
			cell.setBorderColorTop(BaseColor.WHITE);
			cell.setBorderColorLeft(BaseColor.WHITE);
			cell.setBorderColorRight(BaseColor.WHITE);
			tabla.addCell(cell); 	}

		// Ten columns matching the ten header cells and the ten cells added per row below.
		PdfPTable table = new PdfPTable(10);
		table.setWidthPercentage(100);
		table.setWidths(new float[] { 1, 1, 3, 5, 2, 2, 2, 2, 2,3});


		cell = new PdfPCell(new Phrase("BillNo"));
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		table.addCell(cell);

		cell = new PdfPCell(new Phrase("Sr"));
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		table.addCell(cell);


		cell = new PdfPCell(new Paragraph("Code"));
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		table.addCell(cell);

		cell = new PdfPCell(new Phrase("Item"));
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		table.addCell(cell);

		cell = new PdfPCell(new Paragraph("Cost"));
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		table.addCell(cell);

		cell = new PdfPCell(new Phrase("Qty"));
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		table.addCell(cell);

		cell = new PdfPCell(new Paragraph("Customer"));
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		table.addCell(cell);

		cell = new PdfPCell(new Paragraph("CGST"));
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		table.addCell(cell);

		cell = new PdfPCell(new Paragraph("SGST"));
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		table.addCell(cell);

		cell = new PdfPCell(new Paragraph("Date"));
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		table.addCell(cell);


		Integer i = 1;
		// last value that could be read; kept when a column cannot be parsed
		Double value = 0.0;
		try {
			sampleDB = openOrCreateDatabase(zcommon.Maindatabase,
					Context.MODE_PRIVATE, null);

			String selectQuery = "SELECT _id , Serial ,ICode  ,ItemName,CostPerUnit ,Quantity ,CustomerName ,Remarkdate,day ,month  "

					+ "FROM billtable  order by _id  asc, Serial asc";


			try {
				c = sampleDB.rawQuery(selectQuery, null);

				if (c != null) {
					if (c.moveToFirst()) {
						do {

							cell = new PdfPCell(new Phrase(c.getString(c
									.getColumnIndex("_id"))));
							cell.setHorizontalAlignment(Element.ALIGN_CENTER);
							cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

							PdfPCell cellSerial = new PdfPCell(new Phrase(c.getString(c
									.getColumnIndex("Serial"))));
							cellSerial.setHorizontalAlignment(Element.ALIGN_LEFT);
							cellSerial.setVerticalAlignment(Element.ALIGN_MIDDLE);

							PdfPCell cellCode = new PdfPCell(new Phrase(c.getString(c
									.getColumnIndex("ICode"))));
							cellCode.setHorizontalAlignment(Element.ALIGN_LEFT);
							cellCode.setVerticalAlignment(Element.ALIGN_MIDDLE);

							PdfPCell cellItem = new PdfPCell(new Paragraph(c.getString(c
									.getColumnIndex("ItemName"))));
							cellItem.setHorizontalAlignment(Element.ALIGN_LEFT);
							cellItem.setVerticalAlignment(Element.ALIGN_MIDDLE);

							try {
								value = Double.parseDouble(c.getString(c.getColumnIndex("CostPerUnit")));
							} catch (Exception e){
							}

							PdfPCell cellCost = new PdfPCell(new Phrase(String.valueOf(value )));
							cellCost.setHorizontalAlignment(Element.ALIGN_RIGHT);
							cellCost.setVerticalAlignment(Element.ALIGN_MIDDLE);

							PdfPCell cellQty = new PdfPCell(new Phrase(String.valueOf(c
									.getString(c.getColumnIndex("Quantity")))));
							cellQty.setHorizontalAlignment(Element.ALIGN_CENTER);
							cellQty.setVerticalAlignment(Element.ALIGN_MIDDLE);


							PdfPCell cellCustomer = new PdfPCell(new Phrase( String.valueOf(c.getString(c.getColumnIndex("CustomerName"))) ));
							cellCustomer.setHorizontalAlignment(Element.ALIGN_LEFT);
							cellCustomer.setVerticalAlignment(Element.ALIGN_MIDDLE);

							try {
								// When day cannot be parsed, the cell repeats the cost value just
								// parsed above, as value still holds it.
								value = Double.parseDouble(c.getString(c.getColumnIndex("day")));
							} catch (Exception e){
							}

							// The day value goes through zcommon.df and is parsed back; the month
							// value below is printed as parsed.
							value = Double
									.valueOf(zcommon.df.format(value));

							PdfPCell cellDay = new PdfPCell(new Phrase(String.valueOf(value  )));
							cellDay.setHorizontalAlignment(Element.ALIGN_RIGHT);
							cellDay.setVerticalAlignment(Element.ALIGN_MIDDLE);


							try {
								value = Double.parseDouble(c.getString(c.getColumnIndex("month")));
							} catch (Exception e){
							}


							PdfPCell cellMonth = new PdfPCell(new Phrase(String.valueOf(value  )));
							cellMonth.setHorizontalAlignment(Element.ALIGN_RIGHT);
							cellMonth.setVerticalAlignment(Element.ALIGN_MIDDLE);


							PdfPCell cellDate = new PdfPCell(new Phrase( zcommon.ChangeDateFormat(String.valueOf(c.getString(c.getColumnIndex("Remarkdate")))) ));
							cellDate.setHorizontalAlignment(Element.ALIGN_LEFT);
							cellDate.setVerticalAlignment(Element.ALIGN_MIDDLE);

							// Cells are added in header order, so each row fills all ten columns.
							table.addCell(cell);
							table.addCell(cellSerial);
							table.addCell(cellCode);
							table.addCell(cellItem);
							table.addCell(cellCost);
							table.addCell(cellQty);
							table.addCell(cellCustomer);
							table.addCell(cellDay);
							table.addCell(cellMonth);
							table.addCell(cellDate);

							i++;
						} while (c.moveToNext());
					}
				}
			} catch (SQLiteException se) {
				txtinfo.setText(se.getMessage());
			}

			mDoc.add(tabla);
			mDoc.add(table);

		} catch (DocumentException de) {
			Toast.makeText(getApplicationContext(), de.getMessage(),
					Toast.LENGTH_LONG).show();
		} finally {
			// Runs even after a DocumentException, so whatever was added is still saved and
			// opened.
			if (mDoc.isOpen()) {
				mDoc.close();
				try {
					zcommon.openFile(this,
							Environment.getExternalStorageDirectory() + "/Download/Billing/" + fileName + ".pdf");

				} catch (IOException e) {
					// A duration of 1 is the value of Toast.LENGTH_LONG.
					Toast.makeText(this, e.getMessage().toString(),
							1).show();
				}
			}
		}

	}


	/**
	 * Removes every row of billtable; the spinners keep listing the old ids until getbill_id runs
	 * again.
	 */
	public void deletedata() {
		try {
			sampleDB = openOrCreateDatabase(dbName,
					Context.MODE_PRIVATE, null);
			sampleDB.execSQL("delete from billtable");

			Toast.makeText(getApplicationContext(),
					"Data Deleted",
					Toast.LENGTH_LONG).show();
		} catch (SQLiteException se) {
			txtinfo.setText("Not Deleted");
		}
	}

	/**
	 * Returns the largest bill id with Remarkdate between the two dates, compared as text against
	 * their yyyy-mm-dd form; the show handler uses it as the last id of its loop.
	 */
	public Integer getmax(Date dateone, Date datetwo) {
		sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

		Integer max = 0;

		String count = "SELECT max(_id) FROM billtable  where Remarkdate >= '" + dateone
				+ "' and  Remarkdate <= '" + datetwo + "'";

		Cursor mcursor = sampleDB.rawQuery(count, null);

		if (mcursor != null) {
			mcursor.moveToFirst();
			max = mcursor.getInt(0);
		}

		return max ;

	}
	/**
	 * Same date filter as getmax, returning the smallest id, which the show handler uses as the
	 * first id of its loop.
	 */
	public Integer getmin(Date dateone, Date datetwo) {
		sampleDB = openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

		Integer min = 0;

		String count = "SELECT min(_id) FROM billtable  where Remarkdate >= '" + dateone
				+ "' and  Remarkdate <= '" + datetwo + "'";

		Cursor mcursor = sampleDB.rawQuery(count, null);

		if (mcursor != null) {
			mcursor.moveToFirst();
			min = mcursor.getInt(0);
		}

		return min ;

	}




	/**
	 * Writes the text to a file in the Download/Billing folder of external storage, replacing any
	 * earlier content; the folder must already exist, and an IOException is printed rather than
	 * thrown.
	 */
	public void createFileInInternalStorage(String filename, String data) {

		String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Billing" ;

		File file = new File(folderPath, filename);

		FileOutputStream writer = null;

		try {
			writer = new FileOutputStream(file);
			// getBytes uses the platform default charset; for a digit such as "1" this gives a
			// single byte.
			writer.write(data.getBytes());
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The stream is closed in finally, so it is released even when the write fails.
			if(writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}





	/**
	 * From API level 30 on, opens this app's all-files access settings screen in both branches,
	 * whether or not access is already granted; if that intent fails to start, it opens the
	 * general all-files access list instead, with request code 200.
	 */
	private void check30AndAfter() {
		if (Build.VERSION.SDK_INT >= 30) {
			try {
				if (!Environment.isExternalStorageManager()) {
					Intent getpermission = new Intent();
					getpermission.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
					getpermission.addCategory("android.intent.category.DEFAULT");
					getpermission.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
					startActivityForResult(getpermission, 200);
				} else {
					Intent getpermission = new Intent();
					getpermission.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
					getpermission.addCategory("android.intent.category.DEFAULT");
					getpermission.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
					startActivityForResult(getpermission, 200);
				}
			} catch (Exception e) {
				Intent getpermission = new Intent();
				getpermission.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
				startActivityForResult(getpermission, 200);
			}
		}

	}



}
