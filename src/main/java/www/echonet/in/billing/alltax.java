/*
 * Builds a landscape A4 PDF named Tax.pdf in the Download/Billing folder of external storage, with
 * one summary row per bill whose rows are dated within a chosen range, and shows it through
 * zcommon.viewPdf. The show button handler reads the two yyyy-MM-dd date fields, gets the smallest
 * and largest bill id in the range from getmin and getmax, opens the document and writes a heading
 * table and a column header row. It then calls createPdf once per id in range that has dated rows;
 * createPdf adds that bill's row and grows running totals held in fields, which the handler writes
 * as a final totals row before closing the file. gettax and getbillwithbillnumbershort instead
 * fill parallel string arrays with header, item, total and blank rows for a list view whose item
 * rows open billdetail. createPdfOld writes an item-wise nine-column table for one bill.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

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
import java.sql.Date;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class alltax extends Activity {


	/**
	 * Raw text of the "from" field, read at click time; Date.valueOf later requires it to be in
	 * yyyy-MM-dd form.
	 */
	String dateone;
	String datetwo;
	/**
	 * Every query in this class reads this one table; a bill is the set of rows sharing one _id,
	 * one row per item.
	 */
	private static final String tableName = "billtable";
	/**
	 * Public and static, so the value is shared by all instances; createPdf overwrites it with
	 * "customer : group" from the first row of the bill it reads.
	 */
	public static String COL_CUSTOMER = "CustomerName";
	public static String COL_REMARK1 = "Remark";
	/**
	 * Set by createPdf from the bill's first row and read again for the summary row's date cell.
	 * If the heading query finds no row, the value left by the previous bill is printed.
	 */
	public static String COL_REMARKDATE = "Remarkdate";

	private final String dbName = zcommon.Maindatabase;
	/**
	 * Opened by the show button handler and written by createPdf, so createPdf must run only
	 * between document.open() and document.close().
	 */
	Document document;
	File dir;
	Image img = null;
	File file;
	/**
	 * Reassigned by createPdf to a new seven-column table for every bill; the click handler uses
	 * its own local variable of the same name for the heading.
	 */
	PdfPTable table;
 
	String COL_LOGPERSON, COL_uidx;	
	SimpleCursorAdapter mAdapter;
	ProgressBar progressBar1;
	Button btnshow;
	TextView txtinfo, txtwelcome;
	Cursor mCursor;
	TextView txtdate,txtdate2;

	/**
	 * Row count that sizes the parallel arrays in gettax and getbillwithbillnumbershort; it is set
	 * from a count query and then raised once or three times per distinct bill id.
	 */
	Integer cnt;
	/**
	 * Parallel arrays: one index is one displayed list row, and every array is reallocated to
	 * length cnt before it is filled, so the initial length of 4 only covers use before that.
	 */
	String[] billno = new String[4];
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
	String[] totalx = new String[4];
 
	/**
	 * Shared connection field; getmin, getmax and createPdf each reopen it and close it before
	 * returning, while the list builders reopen it without closing it.
	 */
	SQLiteDatabase sampleDB = null;
	ListView lvList;
	/**
	 * Shared cursor used by createPdf and createPdfOld for both the heading query and the item
	 * query, so each query replaces the previous one.
	 */
	Cursor c;
	String stringloginStatus = null;
	
	/**
	 * totalcostofbill sums across every bill in the list; totalcostofbillno is reset to zero for
	 * each bill in getbillwithbillnumbershort.
	 */
	Double totalcostofbill = 0.0, totalcostofbillno = 0.0;
	/**
	 * billnumber is the id being written into the list arrays; bn is the id of the last tapped
	 * list row, or 0 for a non-item row.
	 */
	Integer billnumber = 0, bn = 0;
	Integer g;
	Button btndatex,btndatex2;
	PdfPTable tabla;
	
	// variables for temperory store values of column
	Integer billserialxx;
	/**
	 * Per-row scratch values that createPdf and createPdfOld overwrite for each cursor row; they
	 * hold nothing between rows.
	 */
	String billitemnamexx;
	Double billitemcostxx;
	Integer billitemquantityxx;
	String billcustomernamexx;
	String billremarkxx;
	Date dateofbillxx;
	Double billdayxx;
	Double billmonthxx;
	String billgroupxx;
	Double discountxx;
	CustomListAdapterbillshort adapterlist;
	PdfPTable tablehead;

	/**
	 * Running totals across all bills of one PDF. The click handler resets them to zero before the
	 * loop, and createPdf adds each line's rounded values and then overwrites them with
	 * whole-number rounded values.
	 */
	Double TotalAmount ;
	Double TotalCGST ;
	Double TotalSGST ;
	Double GrandAMount ;
	/**
	 * Rebuilt by every createPdf call from the cumulative totals; the click handler sets it to
	 * null before the loop and writes it once after the loop, so the last build holds the grand
	 * totals.
	 */
	PdfPTable tableColumnTotal;
	/**
	 * Built by createPdfOld from the zcommon instruction lines and the shop name.
	 */
	PdfPTable TableBelow;

	Dialog dialog;
	/**
	 * Wires the show button to PDF generation, fills both date fields with today's date in
	 * yyyy-MM-dd form, and attaches a date picker dialog to each date button.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alltax);
		txtdate = (TextView) findViewById(R.id.txtdate);
		txtdate2 = (TextView) findViewById(R.id.txtdate2);
		btndatex = (Button) findViewById(R.id.btndatex);
		btndatex2 = (Button) findViewById(R.id.btndatex2);
		btnshow = (Button) findViewById(R.id.btnshow);
		
		((Button) findViewById(R.id.btnshow))
		.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("deprecation")
			public void onClick(View v) {
				try { 

					// With no zcommon.NAMEX set, the handler opens MainActivityfordailyrecord and
					// stops without writing a file; NAMEX is also the name printed beside the
					// logo.
					if (zcommon.NAMEX == null) {
						Intent i = new Intent(alltax.this,
								MainActivityfordailyrecord.class);
						startActivity(i);
						return;
					}
					// Fetch Date from and Date to
					dateone = txtdate.getText()
							.toString();
					datetwo = txtdate2.getText()
							.toString();

					// The parse results are not kept and their errors are ignored; the format is
					// actually enforced by Date.valueOf below, whose IllegalArgumentException
					// reaches the outer catch and is shown as a toast.
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
					
					try {
						formatter.parse(txtdate.getText().toString());
					} catch (Exception e) {
					}
					
					try {
						formatter.parse(txtdate2.getText().toString());
					} catch (Exception e) {
					}

					// Each call opens and closes the database. If no row is dated in the range,
					// including when the "from" date is later than the "to" date, the min and max
					// queries yield NULL.
					Integer mmin = getmin(Date.valueOf(dateone),Date.valueOf(datetwo));
					Integer mmax = getmax(Date.valueOf(dateone),Date.valueOf(datetwo));
					
					// This name must match the file created below, because viewPdf opens the file
					// by this name.
					String filename = "Tax.pdf";
					
					// mkdirs also creates any missing parent folders of Download/Billing; its
					// result is not checked, so a failure only shows up when the stream is opened.
					String extstore = Environment.getExternalStorageDirectory().getAbsolutePath()+"/Download/Billing";
					
					dir = new File(extstore);
					if (!dir.exists()) {
						dir.mkdirs();
					}
					file = new File(dir,"Tax.pdf");
					
					try {
						// Opening the stream replaces any existing Tax.pdf. A missing path or a
						// writer error is wrapped in a RuntimeException, which the outer catch
						// turns into a toast.
						FileOutputStream output = new FileOutputStream(file);
						// Rotating A4 swaps width and height, giving a landscape page for the wide
						// columns.
						document = new Document(
								PageSize.A4.rotate());
						PdfWriter.getInstance(document,
								output);
						document.open();
					} catch (FileNotFoundException e) {

						throw new RuntimeException(e);
					} catch (DocumentException e) {
						throw new RuntimeException(e);
					}
					
					// load the logo resource
					BitmapFactory.decodeResource(getResources(),
							R.drawable.logo);
					
					// Heading table: two columns in a 1:9 ratio across 90 percent of the page,
					// with 10 points of space after it.
					PdfPTable table = new PdfPTable(2);


					table.setWidthPercentage(90);
					table
							.setWidths(new float[] {1, 9});
					table.setSpacingAfter(10);
					
					PdfPCell cell = new PdfPCell();

					
					// zcommon turns the string stored in Logo.txt into a bitmap; a null result
					// selects the branch without a logo, which prints zcommon.MyShop instead of
					// zcommon.NAMEX.
					Bitmap bitmap = zcommon.convertintobitmap(zcommon.readStringFromBillingFolder("Logo.txt", alltax.this)); 
					if (bitmap !=null)
					{
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						// The bitmap is re-encoded as PNG bytes so that iText can build an Image
						// from them; PNG is lossless, so the quality value of 100 has no effect.
						bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
						img = Image.getInstance(stream.toByteArray());
						img.setWidthPercentage(100);
						cell = new PdfPCell();
						cell.addElement(img);
						
						// Variable borders let each side take its own colour; painting all four
						// white hides the cell frame on a white page.
						cell.setUseVariableBorders(true);
						cell.setBorderColorBottom(BaseColor.WHITE);
						cell.setBorderColorTop(BaseColor.WHITE);
						cell.setBorderColorLeft(BaseColor.WHITE);
						cell.setBorderColorRight(BaseColor.WHITE);
						table.addCell(cell);
						
						cell = new PdfPCell(new Phrase(
								"  "+zcommon.NAMEX));
						cell.setHorizontalAlignment(Element.ALIGN_LEFT);
						cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
						cell.setUseVariableBorders(true);
						cell.setBorderColorBottom(BaseColor.WHITE);
						cell.setBorderColorTop(BaseColor.WHITE);
						cell.setBorderColorLeft(BaseColor.WHITE);
						cell.setBorderColorRight(BaseColor.WHITE);
						table.addCell(cell);	
					}
					
					/// without logo		
					else {
						
						// A fresh table with the same 1:9 layout replaces the one above; its left
						// cell is left empty in place of the logo.
						table = new PdfPTable(2);				
						table.setWidthPercentage(90);
						table.setWidths(new float[] { 1, 9});
						
						cell = new PdfPCell(new Phrase(
								""));
						cell.setHorizontalAlignment(Element.ALIGN_CENTER);
						cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
						cell.setUseVariableBorders(true);
						cell.setBorderColorBottom(BaseColor.WHITE);
						cell.setBorderColorTop(BaseColor.WHITE);
						cell.setBorderColorLeft(BaseColor.WHITE);
						cell.setBorderColorRight(BaseColor.WHITE);
						table.addCell(cell);
						
						cell = new PdfPCell(new Phrase(
								"  "+zcommon.MyShop));				 
						cell.setHorizontalAlignment(Element.ALIGN_LEFT);
						cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
						cell.setUseVariableBorders(true);
						cell.setBorderColorBottom(BaseColor.WHITE);
						cell.setBorderColorTop(BaseColor.WHITE);
						cell.setBorderColorLeft(BaseColor.WHITE);
						cell.setBorderColorRight(BaseColor.WHITE);
						table.addCell(cell);
					}
					// A failure here is shown as a toast, and the header row and bill rows are
					// still written.
					try {
						document.add(table);
					} catch (DocumentException e) {
						Toast.makeText(getApplicationContext(),
								e.getMessage(), Toast.LENGTH_LONG).show();
					}
					
					
					// Seven columns weighted 3,4,0,7,7,7,7 out of 35, so the third column gets no
					// width and its cell is hidden. createPdf's summary rows use the same widths,
					// so their columns line up.
					PdfPTable table1 = new PdfPTable(7);

					table1.setWidthPercentage(90);
					table1
					.setWidths(new float[] { 3,4,0, 7, 7, 7,7 });
					
					PdfPCell cell1 = new PdfPCell(new Phrase(
							"BillNo"));
					cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
					cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);

					PdfPCell cell2 = new PdfPCell(
							new Paragraph("Date"));
					cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
					cell2.setVerticalAlignment(Element.ALIGN_MIDDLE);
					
					cell = new PdfPCell(new Phrase(
							""));
					cell.setHorizontalAlignment(Element.ALIGN_CENTER);
					cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
					
					PdfPCell cell3 = new PdfPCell(
							new Paragraph("Amount"));
					cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
					cell3.setVerticalAlignment(Element.ALIGN_MIDDLE);

					PdfPCell cell4 = new PdfPCell(new Phrase(
							"Total CGST"));
					cell4.setHorizontalAlignment(Element.ALIGN_CENTER);
					cell4.setVerticalAlignment(Element.ALIGN_MIDDLE);

					PdfPCell cell5 = new PdfPCell(
							new Paragraph("Total SGST"));
					cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
					cell5.setVerticalAlignment(Element.ALIGN_MIDDLE);

					PdfPCell cell7 = new PdfPCell(
							new Paragraph("Total Amount"));
					cell7.setHorizontalAlignment(Element.ALIGN_CENTER);
					cell7.setVerticalAlignment(Element.ALIGN_MIDDLE);

					// This cell order (bill no, date, hidden blank, amount, CGST, SGST, total) is
					// the order createPdf adds the summary cells in.
					table1.addCell(cell1);
					table1.addCell(cell2);
					table1.addCell(cell);
					table1.addCell(cell3);
					table1.addCell(cell4);
					table1.addCell(cell5);
					table1.addCell(cell7);
					try {
						document.add(table1);
					} catch (DocumentException e) {
						Toast.makeText(getApplicationContext(),
								e.getMessage(), Toast.LENGTH_LONG).show();
					}
					
					// The fields keep their values between clicks, so they must be reset here
					// before createPdf starts adding to them.
					TotalAmount = 0.0;
					TotalCGST = 0.0;
					TotalSGST = 0.0;
					GrandAMount = 0.0;

					tableColumnTotal = null;

					// Walks every integer id from the smallest to the largest id dated in the
					// range, both ends inclusive. createPdf is called for each id that has rows
					// dated in the range; any other number is skipped.
					SQLiteDatabase countDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
					// A round trip through Date.valueOf and toString turns the field text into
					// zero-padded yyyy-MM-dd form, and Remarkdate is compared with these strings.
					String fromDate = String.valueOf(Date.valueOf(dateone));
					String toDate = String.valueOf(Date.valueOf(datetwo));
					// Bounds come from getmin and getmax, both computed over rows dated in the
					// range, and the upper bound is inclusive through mmax + 1.
					for (Integer i = mmin; i < mmax + 1 ; i++) {
						
						try {
							// queryNumEntries counts rows matching the selection with the three
							// bound arguments, so this id is skipped unless at least one of its
							// rows falls in the range.
							if (DatabaseUtils.queryNumEntries(countDB, tableName, "_id = ? and Remarkdate >= ? and Remarkdate <= ?", new String[] { String.valueOf(i), fromDate, toDate }) == 0) continue;
							
							// These columns are the ones createPdf reads by name. The query itself
							// has no date condition, so every row of the id is totalled once the
							// test above lets the id through.
							String xcolumn = "Serial, ItemName ,  CostPerUnit , Quantity , CustomerName , Remark , Remarkdate , day , month ,  Groupofbill, Discount ";
							
							String rawquery = "SELECT " + xcolumn + " FROM " + tableName
									+ " where _id = " + i  + " order by Serial asc";

							String temp = "Bill No "+i;
							createPdf(temp,bitmap,i,rawquery);
						} catch (Exception e) {
							Toast.makeText(getApplicationContext(),
									e.getMessage().toString(), Toast.LENGTH_LONG).show();
						}

					} // end of loop for of billno
					// Closed only after the loop, because the count query above reuses this one
					// connection for every id.
					countDB.close();
					
					// Added once here rather than inside createPdf, because every createPdf call
					// rebuilds the table from the cumulative totals.
					if (tableColumnTotal != null) {
						document.add(tableColumnTotal);
					}

					// Closing the document writes the rest of the PDF to the file, so this must
					// happen before viewPdf opens it.
					if (document.isOpen()) {
						document.close();
						zcommon.viewPdf(filename,alltax.this);
					}

				} catch (Exception e) {
					// Closing the document on failure finalizes whatever was written so far before
					// the error is shown as a toast.
					if (document != null && document.isOpen()) {
						try {
							document.close();
						} catch (Exception ignored) {
						}
					}
					Toast.makeText(getApplicationContext(),
							e.getMessage().toString(), Toast.LENGTH_LONG).show();
				}
			} // end of on click
		}); // end of main button click
		
		
		// date picker code starts
	
		final Calendar c = Calendar.getInstance();
		// Both fields start at today's date in the same yyyy-MM-dd form that Date.valueOf in the
		// click handler needs.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = sdf.format(c.getTime());
		// The same views were already looked up at the start of onCreate; they are fetched again
		// here before their text is set.
		txtdate = (TextView) findViewById(R.id.txtdate);
		txtdate2 = (TextView) findViewById(R.id.txtdate2);
		txtdate.setText(formattedDate);
		txtdate2.setText(formattedDate);

		// The picker opens on today's date and sends the chosen date to datePickerListener, which
		// rewrites the "from" field.
		final Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		int mYear = cal.get(Calendar.YEAR);
		int mMonth = cal.get(Calendar.MONTH);
		int mDay = cal.get(Calendar.DAY_OF_MONTH);

		final DatePickerDialog datePicker = new DatePickerDialog(this,datePickerListener,mYear, mMonth, mDay);

		((Button) findViewById(R.id.btndatex))
				.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						try {

							// Not cancelable, so the dialog closes only through its own buttons
							// and not by tapping outside or pressing back.
							datePicker.setCancelable(false);
							datePicker.setTitle("Select the date");
							datePicker.show();

						} catch (Exception ex) {

						}
					}

				});

		// The second picker writes through datePickerListener2 into the "to" field.
		final Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
		int mYear2 = cal2.get(Calendar.YEAR);
		int mMonth2 = cal2.get(Calendar.MONTH);
		int mDay2 = cal2.get(Calendar.DAY_OF_MONTH);

		final DatePickerDialog datePicker2 = new DatePickerDialog(this,datePickerListener2,mYear2, mMonth2, mDay2);

		((Button) findViewById(R.id.btndatex2))
				.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						try {

							datePicker2.setCancelable(false);
							datePicker2.setTitle("Select the date");
							datePicker2.show();

						} catch (Exception ex) {

						}
					}

				});


	}  // end of main function oncreate
	
	
	// for short bill
	public void gettax(String sDate1, String sDate2) {
		// sDate1 from Date, sDate2 to Date

		Integer i = 0;
		Double totalcola = 0.0;

		// Counts rows dated in the range and adds one per distinct bill id in the range; that
		// total sets the array length. The fill loop below walks every distinct id in the whole
		// table, with no date filter.
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);

		String countQuery = "SELECT count(_id) FROM billtable where Remarkdate >= ? and Remarkdate <= ?";  
		Cursor cursor = sampleDB.rawQuery(countQuery, new String[] { String.valueOf(sDate1), String.valueOf(sDate2) });
		if (cursor != null) {
			cursor.moveToFirst();
			cnt = cursor.getInt(0);
		}
		
		String countQuerydis = "SELECT distinct(_id) FROM billtable where Remarkdate >= ? and Remarkdate <= ?";
		try {
			Cursor cursordis = sampleDB.rawQuery(countQuerydis, new String[] { String.valueOf(sDate1), String.valueOf(sDate2) });
			if (cursordis != null) {
			
				if (cursordis.moveToFirst()) {
					
					do {

						i = i + 1;
						cnt = cnt + 1;
					
					} while (cursordis.moveToNext());
				} 
				
			}

		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());

		}
		
		i = 0;
		
		// Every array gets the same length, so one index addresses the same row in all of them.
		billno = new String[cnt];
		billserial = new String[cnt];
		billitemname = new String[cnt];
		billitemcost = new String[cnt];
		billitemquantity = new String[cnt];
		billcustomername = new String[cnt];
		billremark= new String[cnt];
		dateofbill= new String[cnt];
		billday= new String[cnt];
		billmonth= new String[cnt];
		billgroup= new String[cnt];
		totalx = new String[cnt];

		// totalcola is zero here, so the grand tax total starts at zero.
		totalcostofbill = totalcola;
		
		// index of the row being written; i is the first row of the current bill
		Integer pos = 0;
		
		try {

			String allQuerydis = "SELECT distinct(_id) FROM billtable" ;
			
			Cursor cursordis = sampleDB.rawQuery(allQuerydis, null);
			if (cursordis != null) {
			
				if (cursordis.moveToFirst()) {
					
					do {
						// Slot i becomes the "Bill No :" heading row, with the id placed in the
						// cost column.
						billnumber = cursordis.getInt(0);
						billserial[i] = "";
						billitemname[i] = "Bill No : ";
						billitemcost[i] = billnumber.toString();
						billitemquantity[i] = "";
						billcustomername[i] = "";
						billremark[i] = "";
						dateofbill[i] = "";
						billday[i] = "";
						billmonth[i] = "";
						billgroup[i] = "";
						
						// The id is concatenated into the SQL; the item count gives how many slots
						// the loop below fills.
						String countQuerydis1 = "SELECT count(Serial) FROM billtable where _id = "	+ billnumber;
						Cursor cursor1 = sampleDB.rawQuery(countQuerydis1, null);
						
						int rows;
						if (cursor1 != null) {
							cursor1.moveToFirst();
							rows = cursor1.getInt(0);
						}
						
						else {
							rows = 0;
						}
						
						// tax total of this bill
						Double totalcol1 = totalcola;
						
						try {
							
							String xcolumn = "_id, Serial, ItemName ,  CostPerUnit , Quantity , CustomerName , Remark , Remarkdate , day , month ,  Groupofbill ";

							String rawquery = "SELECT " + xcolumn + " FROM " + tableName
									+ " where _id = " + billnumber  + " order by _id asc,  Serial asc";

							Cursor newc = sampleDB.rawQuery(rawquery, null);

							if (newc != null) {
								if (newc.moveToFirst()) {
									
									// Items fill slots i+1 through i+rows. For a bill with 2 items
									// and i = 0, items go to 1 and 2, pos ends at 3 for the "Total
									// Tax :" row, the blank row is 4, and the next bill starts at
									// i = 5.
									for (pos = i + 1; pos < i + rows + 1; pos = pos + 1) {
										
										billno[pos] = newc.getString(newc.getColumnIndex("_id"));
										billserial[pos] = newc.getString(newc.getColumnIndex("Serial"));
										billitemname[pos] = newc.getString(newc.getColumnIndex("ItemName"));
										billitemcost[pos] = newc.getString(newc.getColumnIndex("CostPerUnit"));
										billitemquantity[pos] = newc.getString(newc.getColumnIndex("Quantity"));
										billcustomername[pos] = newc.getString(newc.getColumnIndex("CustomerName"));
										billremark[pos] = newc.getString(newc.getColumnIndex("Remark"));
										dateofbill[pos] = newc.getString(newc.getColumnIndex("Remarkdate"));
										billday[pos] = newc.getString(newc.getColumnIndex("day"));
										billmonth[pos] = newc.getString(newc.getColumnIndex("month"));
										billgroup[pos] = newc.getString(newc.getColumnIndex("Groupofbill"));
										// The tax figure of each row is read from the day column;
										// non-numeric text throws NumberFormatException, which the
										// SQLiteException catches here do not stop.
										Double totalcol = Double.parseDouble(newc.getString(newc
												.getColumnIndex("day")));
										
										totalcostofbill = totalcostofbill + totalcol  ;
										
										DecimalFormat df =new DecimalFormat("#.##");
										// The running total is rounded to at most two decimals
										// after every addition, using the "#.##" pattern and the
										// default locale's symbols.
										totalcostofbill = Double.valueOf(df.format(totalcostofbill));
										String.format("%.2f",totalcola);
										totalx[pos] = String.valueOf(String.format("%.2f",totalcol));
										
										totalcol1 = totalcol1 + totalcol ;
										totalcol1 = Double.valueOf(df.format(totalcol1));

										newc.moveToNext();

									} // end of for loop
									
								}
							}
							
							
							// A new adapter is built and attached after each bill, so the list
							// always shows the arrays as filled so far.
							adapterlist = new CustomListAdapterbillshort(alltax.this, billserial,billitemname,billitemcost, billitemquantity,totalx);

							lvList = (ListView) findViewById(R.id.lvList);
							lvList.setAdapter(adapterlist);

							lvList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
								@Override
								public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
									
									
									final Bundle b = new Bundle();
									// Only item rows carry a bill id; heading, total and blank
									// rows have null there and set bn to 0 instead of opening
									// billdetail.
									if (billno[position] != null){

										bn = Integer.parseInt(billno[position]);
										// open the bill detail with bill number, customer name and date
										b.putString("serialx", bn.toString());
										// Item rows pass their bill id, customer name and date to
										// billdetail under the keys serialx, cusx and datex.
										b.putString("cusx", billcustomername[position].toString());
										b.putString("datex", dateofbill[position].toString());
										
										Intent i = new Intent(alltax.this, billdetail.class);
										i.putExtras(b);

										startActivity(i);
										
									}
									else
									{
										bn = 0;
									}
								}
							});
							
						} catch (SQLiteException e) {
							txtinfo.setText(e.getMessage());
						}
						
						
						// for drawing total line

						billserial[pos] = "";
						billitemname[pos] = "Total Tax : ";// String
						billitemcost[pos] = ""; // item cost
						billitemquantity[pos] = ""; // item quantity
						billcustomername[pos] = ""; // customer Name
						billremark[pos] = ""; // Remark
						dateofbill[pos] = ""; // Remarkdate
						billday[pos] = ""; // day
						billmonth[pos] = ""; // month
						billgroup[pos] = ""; // group
						totalx[pos] = totalcol1.toString();


						++pos;
						billserial[pos] = "";
						billitemname[pos] = ""; // String
						billitemcost[pos] = ""; // item cost
						billitemquantity[pos] = ""; // item quantity
						billcustomername[pos] = ""; // customer Name
						billremark[pos] = ""; // Remark
						dateofbill[pos] = ""; // Remarkdate
						billday[pos] = ""; // day
						billmonth[pos] = ""; // month
						billgroup[pos] = ""; // group
						// One blank separator row follows the total, and the next bill's heading
						// starts right after it.
						i = pos + 1;
						
					} while (cursordis.moveToNext());
				} 
				
				// The title shows the tax total over every bill walked, formatted to two decimals.
				setTitle("Total Tax   " + String.format("%.2f",totalcostofbill)); 
			}

		} catch (SQLiteException e) {
		}
	}
	
	
///Code for short bill
	public void getbillwithbillnumbershort(String sDate1, String sDate2) {
		// sDate1 from Date, sDate2 to Date

		Integer i = 0;
		Double totalcol = 0.0;

		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);

		// The array length is the number of item rows in the range plus three per distinct bill id
		// in the range, one for each of the heading, total and blank rows a bill takes in the
		// list.
		String countQuery = "SELECT count(Serial) FROM billtable where Remarkdate >= ? and Remarkdate <= ?";  
		Cursor cursor = sampleDB.rawQuery(countQuery, new String[] { String.valueOf(sDate1), String.valueOf(sDate2) });
		if (cursor != null) {
			cursor.moveToFirst();
			cnt = cursor.getInt(0);
		}
		
		String countQuerydis = "SELECT distinct(_id) FROM billtable where Remarkdate >= ? and Remarkdate <= ?";
		try {
			Cursor cursordis = sampleDB.rawQuery(countQuerydis, new String[] { String.valueOf(sDate1), String.valueOf(sDate2) });
			if (cursordis != null) {
			
				if (cursordis.moveToFirst()) {
					
					do {

						i = i + 1;
						cnt = cnt + 1;
						cnt = cnt + 1;
						cnt = cnt + 1;
					
					} while (cursordis.moveToNext());
				} 
				
			}

		} catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());

		}
		
		i = 0;
		
		billno = new String[cnt];
		billserial = new String[cnt];
		billitemname = new String[cnt];
		billitemcost = new String[cnt];
		billitemquantity = new String[cnt];
		billcustomername = new String[cnt];
		billremark= new String[cnt];
		dateofbill= new String[cnt];
		billday= new String[cnt];
		billmonth= new String[cnt];
		billgroup= new String[cnt];
		totalx = new String[cnt];

		totalcostofbill = 0.0;
		
		// index of the row being written; i is the first row of the current bill
		Integer pos = 0;
		
		try {

			String allQuerydis = "SELECT distinct(_id) FROM billtable" ;
			
			Cursor cursordis = sampleDB.rawQuery(allQuerydis, null);
			if (cursordis != null) {
			
				if (cursordis.moveToFirst()) {
					
					do {
						billnumber = cursordis.getInt(0);
						billserial[i] = "";
						billitemname[i] = "Bill No : ";
						billitemcost[i] = billnumber.toString();
						billitemquantity[i] = "";
						billcustomername[i] = "";
						billremark[i] = "";
						dateofbill[i] = "";
						billday[i] = "";
						billmonth[i] = "";
						billgroup[i] = "";
						
						String countQuerydis1 = "SELECT count(Serial) FROM billtable where _id = "	+ billnumber;
						Cursor cursor1 = sampleDB.rawQuery(countQuerydis1, null);
						
						int rows;
						if (cursor1 != null) {
							cursor1.moveToFirst();
							rows = cursor1.getInt(0);
						}
						
						else {
							rows = 0;
						}
						
						// Reset for each bill so that each "Total :" row shows only its own bill's
						// sum.
						totalcostofbillno = 0.0;
						
						try {
							
							String xcolumn = "_id, Serial, ItemName ,  CostPerUnit , Quantity , CustomerName , Remark , Remarkdate , day , month ,  Groupofbill ";

							String rawquery = "SELECT " + xcolumn + " FROM " + tableName
									+ " where _id = " + billnumber  + " order by _id asc,  Serial asc";

							Cursor newc = sampleDB.rawQuery(rawquery, null);

							if (newc != null) {
								if (newc.moveToFirst()) {
									
									for (pos = i + 1; pos < i + rows + 1; pos = pos + 1) {

										billno[pos] = newc.getString(newc.getColumnIndex("_id"));
										billserial[pos] = newc.getString(newc.getColumnIndex("Serial"));
										billitemname[pos] = newc.getString(newc.getColumnIndex("ItemName"));
										billitemcost[pos] = newc.getString(newc.getColumnIndex("CostPerUnit"));
										billitemquantity[pos] = newc.getString(newc.getColumnIndex("Quantity"));
										billcustomername[pos] = newc.getString(newc.getColumnIndex("CustomerName"));
										billremark[pos] = newc.getString(newc.getColumnIndex("Remark"));
										dateofbill[pos] = newc.getString(newc.getColumnIndex("Remarkdate"));
										billday[pos] = newc.getString(newc.getColumnIndex("day"));
										billmonth[pos] = newc.getString(newc.getColumnIndex("month"));
										billgroup[pos] = newc.getString(newc.getColumnIndex("Groupofbill"));

										// calculation for Temperory initial cost usng CostPerunit and Quantity column
										totalcol = Double.parseDouble(newc.getString(newc
												.getColumnIndex("CostPerUnit")))
												* Double.parseDouble(newc.getString(newc
												.getColumnIndex("Quantity")));
										
										totalx[pos] = totalcol.toString();						                         		
										
										//total cost for each bill
										totalcostofbill = totalcostofbill+totalcol ;
										totalcostofbillno = totalcostofbillno+totalcol ;
										
										newc.moveToNext();

									} // end of for loop
									
								}
							}
							
							
							// The adapter is rebuilt after each bill, as in gettax, and tapping an
							// item row opens billdetail.
							adapterlist = new CustomListAdapterbillshort(alltax.this, billserial,billitemname,billitemcost, billitemquantity,totalx);

							lvList = (ListView) findViewById(R.id.lvList);
							lvList.setAdapter(adapterlist);
							lvList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
								@Override
								public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
									
									
									final Bundle b = new Bundle();
									if (billno[position] != null){
										
										bn = Integer.parseInt(billno[position]);
										
										// open the bill detail with bill number, customer name and date
										b.putString("serialx", bn.toString());
										b.putString("cusx", billcustomername[position].toString());
										b.putString("datex", dateofbill[position].toString());
										
										Intent i = new Intent(alltax.this, billdetail.class);
										i.putExtras(b);

										startActivity(i);
										
									}
									else
									{
										bn = 0;
									}
								}
							});
							
						} catch (SQLiteException e) {
							txtinfo.setText(e.getMessage());
						}
						
						
						// for drawing total line

						billserial[pos] = "";
						billitemname[pos] = "Total : ";// String
						billitemcost[pos] = ""; // item cost
						billitemquantity[pos] = ""; // item quantity
						billcustomername[pos] = ""; // customer Name
						billremark[pos] = ""; // Remark
						dateofbill[pos] = ""; // Remarkdate
						billday[pos] = ""; // day
						billmonth[pos] = ""; // month
						billgroup[pos] = ""; // group
						// The bill's own sum goes in this total row; the grand sum over all bills
						// goes to the title.
						totalx[pos] = totalcostofbillno.toString();


						++pos;
						billserial[pos] = "";
						billitemname[pos] = ""; // String
						billitemcost[pos] = ""; // item cost
						billitemquantity[pos] = ""; // item quantity
						billcustomername[pos] = ""; // customer Name
						billremark[pos] = ""; // Remark
						dateofbill[pos] = ""; // Remarkdate
						billday[pos] = ""; // day
						billmonth[pos] = ""; // month
						billgroup[pos] = ""; // group
						i = pos + 1;
						
					} while (cursordis.moveToNext());
				} 
				
				
				// Unlike gettax, the total is printed with Double.toString and no fixed decimal
				// count.
				setTitle("Total Cost   " + totalcostofbill.toString()); 
			}

		} catch (SQLiteException e) {
		}
	}
	
	
	

	/**
	 * Inflates R.menu.main into the options menu; returning true lets the menu be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	
	//PDF creation: adds the summary row of one bill and rebuilds the column total table
	public void createPdf(String filename, Bitmap abc, Integer xbillno, String sqlquery) {

		// Reads the bill's customer and date, totals its item rows with discount and taxes into a
		// single summary row, adds that row to the document, and adds each line's rounded values
		// to the running fields. The caller must have opened the document and reset the running
		// totals.
		try {
			
			tablehead=null;
			
			tablehead = new PdfPTable(1);
			tablehead.setWidthPercentage(90);

			tablehead.setSpacingAfter(10);
			
			PdfPCell cell8 ;
			
			/****************************************************
			 * Select customer name and date and group from table 
			 ******************************************************/
			try{
				
				// The heading query takes the first row of the bill; its Remarkdate becomes the
				// date shown in the summary row.
				sampleDB = openOrCreateDatabase(zcommon.Maindatabase, MODE_PRIVATE,
						null);
				c = sampleDB.rawQuery("SELECT CustomerName" + "\t"
						+ " ,Remarkdate , Groupofbill "
						+ " FROM " + tableName + " where _id = "
						+ xbillno , null);
				
				if (c != null) {
					if (c.moveToFirst()) 
					
					{
						
						COL_CUSTOMER = c.getString(c .getColumnIndex("CustomerName"))+" : "+
								c.getString(c .getColumnIndex("Groupofbill"));
					
						//date
						COL_REMARKDATE = c.getString(c .getColumnIndex("Remarkdate"));
						
						cell8 = new PdfPCell(new Phrase ("Bill No : " +xbillno));
						cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
						cell8.setVerticalAlignment(Element.ALIGN_MIDDLE);
						cell8.setUseVariableBorders(true);
						cell8.setBorderColorBottom(BaseColor.WHITE);
						
						tablehead.addCell(cell8);
						
						cell8 = new PdfPCell(new Phrase ("Name : "+ COL_CUSTOMER));
						cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
						cell8.setVerticalAlignment(Element.ALIGN_MIDDLE);
						cell8.setUseVariableBorders(true);
						cell8.setBorderColorBottom(BaseColor.WHITE);
						cell8.setBorderColorTop(BaseColor.WHITE);
						
						tablehead.addCell(cell8);
						
						try {
							// A failure while formatting the date is shown on its own, so the bill
							// number and name cells stay in tablehead.
							cell8 = new PdfPCell(new Phrase ("Date : "+ zcommon.ChangeDateFormat(COL_REMARKDATE)));
							cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
							cell8.setVerticalAlignment(Element.ALIGN_MIDDLE);
							cell8.setUseVariableBorders(true);
							
							cell8.setBorderColorTop(BaseColor.WHITE);
							
							tablehead.addCell(cell8);
						} catch (Exception e) {
							Toast.makeText(getApplicationContext(),
									e.getMessage(), Toast.LENGTH_LONG).show();
						}
		
					}
				}
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(),
						e.getMessage(), Toast.LENGTH_LONG).show();
			}
			
			// Table creation for all item

			if (c != null) c.close();
			if (sampleDB != null) sampleDB.close();
			// Same seven columns and widths as the header row in the click handler, so each
			// summary row lines up under its heading.
			table = new PdfPTable(7);

			table.setWidthPercentage(90);
			table
					.setWidths(new float[] { 3,4,0, 7, 7, 7,7 });
		
			PdfPCell cell;
		
			/****************************************************
			 * Temperory variable for calculation
			 ***************************************************/
			Double totalcola;
			Double totalcolb;
			Double totalcolc = 0.0;
			Double totalcold = 0.0;
			Double totalcole = 0.0;	// sum of line totals
			Double totalcolf = 0.0;	// line total
			Double totalcol4 = 0.0;	// sum of amounts without tax
			Double totalcol5 = 0.0;	// sum of CGST
			Double totalcol6 = 0.0;	// sum of SGST
			
			try {
				
				sampleDB = openOrCreateDatabase(zcommon.Maindatabase, MODE_PRIVATE, null);
				
				c = sampleDB.rawQuery(sqlquery, null);
				
				if (c != null) {
					if (c.moveToFirst()) {
						
						// j numbers the items of this bill from 1 in query order, which is by
						// Serial.
						int j = 1;
						do {
							
							billserialxx = j;
							
							//itemname
							billitemnamexx  = c.getString(c.getColumnIndex("ItemName"));
							// Any column that is not numeric throws NumberFormatException. It
							// leaves createPdf before document.add, so this bill gets no row,
							// while totals from its earlier lines stay in the running fields.
							billitemcostxx = Double.parseDouble((c.getString(c.getColumnIndex("CostPerUnit"))));
							billitemquantityxx = Integer.parseInt((c.getString(c.getColumnIndex("Quantity"))));
							billcustomernamexx= c.getString(c.getColumnIndex("CustomerName"));
							billremarkxx= c.getString(c.getColumnIndex("Remark"));
							// Date.valueOf requires Remarkdate to be stored in yyyy-mm-dd form.
							dateofbillxx = Date.valueOf(c.getString(c.getColumnIndex("Remarkdate"))); 
							// The day and month columns act as percentage rates: day drives the
							// value shown as CGST and month the one shown as SGST.
							billdayxx = Double.parseDouble((c.getString(c.getColumnIndex("day"))));
							billmonthxx = Double.parseDouble((c.getString(c.getColumnIndex("month"))));
							billgroupxx= c.getString(c.getColumnIndex("Groupofbill"));
							discountxx= Double.parseDouble((c.getString(c.getColumnIndex("Discount"))));
					
							// Calculation rate
							Double regularitemcost =0.0;
					
							// Discount is a percentage off the unit cost: a cost of 200 with
							// discount 10 gives 200 - 20 = 180.
							regularitemcost = discountxx ;
							regularitemcost = billitemcostxx -  (billitemcostxx * regularitemcost/100);
							
							totalcola = billitemcostxx * billitemquantityxx * billdayxx/100;
							totalcolb = billitemcostxx * billitemquantityxx * billmonthxx/100;
							
							// With a discounted unit of 180, quantity 2 and both rates at 9: CGST
							// = 180*2*9/100 = 32.4, SGST = 32.4, and the line total = 360 + 32.4 +
							// 32.4 = 424.8.
							totalcolc =  regularitemcost * billitemquantityxx * billdayxx/100;
							totalcold =  regularitemcost * billitemquantityxx * billmonthxx/100;	
							
							totalcolf = 	regularitemcost * billitemquantityxx + totalcolc + totalcold;
							
							// The bill sums add the unrounded line values; rounding is applied
							// only when the bill's own cells are built.
							totalcol4 = totalcol4 + (regularitemcost * billitemquantityxx);
							
							totalcole = totalcole + totalcolf;
							
							totalcol5 = totalcol5 + totalcolc ;
							
							totalcol6 = totalcol6 + totalcold;
							
							Phrase sera = new Phrase(String.valueOf(billserialxx));
							PdfPCell cells = new PdfPCell(sera);
							cells.setHorizontalAlignment(Element.ALIGN_CENTER);
							cells.setVerticalAlignment(Element.ALIGN_MIDDLE);
							
							cell = new PdfPCell(new Phrase(billitemnamexx));
							cell.setHorizontalAlignment(Element.ALIGN_LEFT);
							cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
							
							// The "#" pattern drops all decimals with DecimalFormat's default
							// half-even rounding, and the US symbols keep Double.valueOf able to
							// read the result: 32.4 becomes 32.0 and 424.8 becomes 425.0.
							DecimalFormat df =new DecimalFormat("#", new DecimalFormatSymbols(Locale.US));
							try {
								regularitemcost = Double.valueOf(df.format(regularitemcost));
							}
							catch (Exception e){};
							
							Phrase pa = new Phrase(String.valueOf(regularitemcost));
							PdfPCell cella = new PdfPCell(pa);
							cella.setHorizontalAlignment(Element.ALIGN_RIGHT);
							cella.setVerticalAlignment(Element.ALIGN_MIDDLE);
							
							Phrase paQuantity = new Phrase(String.valueOf(billitemquantityxx));
							PdfPCell cellaQuantity = new PdfPCell(paQuantity);
							cellaQuantity.setHorizontalAlignment(Element.ALIGN_RIGHT);
							cellaQuantity.setVerticalAlignment(Element.ALIGN_MIDDLE);
							
							try {
								totalcolc = Double.valueOf(df.format(totalcolc));
							}
							catch (Exception e){};
							
							Phrase pb = new Phrase(String.valueOf(totalcolc));
							PdfPCell cellb = new PdfPCell(pb);
							cellb.setHorizontalAlignment(Element.ALIGN_RIGHT);
							cellb.setVerticalAlignment(Element.ALIGN_MIDDLE);
							
							try {
								totalcold = Double.valueOf(df.format(totalcold));
							}
							catch (Exception e){};
							
							Phrase pc = new Phrase(String.valueOf(totalcold));
							PdfPCell cellc = new PdfPCell(pc);
							cellc.setHorizontalAlignment(Element.ALIGN_RIGHT);
							cellc.setVerticalAlignment(Element.ALIGN_MIDDLE);
							
							try {
								totalcolf = Double.valueOf(df.format(totalcolf));
							}
							catch (Exception e){};
							PdfPCell celld = new PdfPCell(new Paragraph(String.valueOf(totalcolf)));
							celld.setHorizontalAlignment(Element.ALIGN_RIGHT);
							celld.setVerticalAlignment(Element.ALIGN_MIDDLE);
							
							j = j + 1;
							
							//************collecting totals							
							TotalAmount = TotalAmount + regularitemcost;
							TotalCGST = TotalCGST + totalcolc;
							TotalSGST = TotalSGST + totalcold;
							GrandAMount = GrandAMount + totalcolf;
							
						} while (c.moveToNext());
					
					} //end of if
				}// end of c null

				// summary row of the bill
				cell = new PdfPCell(new Phrase(String.valueOf(xbillno)));
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);
				cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
				
				PdfPCell celldate = new PdfPCell(new Paragraph(zcommon.ChangeDateFormat(COL_REMARKDATE)));
				celldate.setHorizontalAlignment(Element.ALIGN_RIGHT);
				celldate.setVerticalAlignment(Element.ALIGN_MIDDLE);
				
				PdfPCell cellblank = new PdfPCell(new Phrase(""));
				cellblank.setHorizontalAlignment(Element.ALIGN_RIGHT);
				cellblank.setVerticalAlignment(Element.ALIGN_MIDDLE);
				
				DecimalFormat df =new DecimalFormat("#", new DecimalFormatSymbols(Locale.US));
				try {
					totalcol5 = Double.valueOf(df.format(totalcol5));
				}
				catch (Exception e){};
				PdfPCell cellcgst = new PdfPCell(new Phrase(String.valueOf(totalcol5)));
				cellcgst.setHorizontalAlignment(Element.ALIGN_RIGHT);
				cellcgst.setVerticalAlignment(Element.ALIGN_MIDDLE);
				
				try {
					totalcol6 = Double.valueOf(df.format(totalcol6));
				}
				catch (Exception e){};
				PdfPCell cellsgst = new PdfPCell(new Phrase(String.valueOf(totalcol6)));
				cellsgst.setHorizontalAlignment(Element.ALIGN_RIGHT);
				cellsgst.setVerticalAlignment(Element.ALIGN_MIDDLE);
				
				try {
					// totalcolf is reused to hold the bill's rounded grand total, which the
					// celltotal cell takes.
					totalcolf = Double.valueOf(df.format(totalcole));
				}
				catch (Exception e){};
				PdfPCell celltotal = new PdfPCell(new Paragraph(String.valueOf(totalcolf)));
				celltotal.setHorizontalAlignment(Element.ALIGN_RIGHT);
				celltotal.setVerticalAlignment(Element.ALIGN_MIDDLE);
				
				// amount without tax
				try {
					// The amount is the rounded total minus the rounded taxes: for the one-line
					// example, 425 - 32 - 32 = 361.
					totalcolf = totalcolf - totalcol6 - totalcol5;
				}
				catch (Exception e){};
				PdfPCell cellamount = new PdfPCell(new Paragraph(String.valueOf(totalcolf)));
				cellamount.setHorizontalAlignment(Element.ALIGN_RIGHT);
				cellamount.setVerticalAlignment(Element.ALIGN_MIDDLE);
				
				table.addCell(cell);
				table.addCell(celldate);
				table.addCell(cellblank);
				table.addCell(cellamount);
				table.addCell(cellcgst);
				table.addCell(cellsgst);
				table.addCell(celltotal);
				
			} catch (SQLiteException e) {
			} finally {
				if (c != null) c.close();
				if (sampleDB != null) sampleDB.close();
			}

			// column total row
			tableColumnTotal = new PdfPTable(7);
			
			tableColumnTotal.setWidthPercentage(90);
			tableColumnTotal
					.setWidths(new float[] {3,4,0, 7, 7, 7,7 });

			cell = new PdfPCell(new Phrase(""));
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

			PdfPCell cell1 = new PdfPCell(new Paragraph(""));
			cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
			
			PdfPCell cell2 = new PdfPCell(new Phrase(""));
			cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell2.setVerticalAlignment(Element.ALIGN_MIDDLE);
			
			/****************************************************
			 * adding converting double to string to bring it to rounding for table
			 ******************************************************/
			Double totalcol1 = GrandAMount - TotalCGST - TotalSGST;
			
			DecimalFormat df3 = new DecimalFormat("#", new DecimalFormatSymbols(Locale.US));
			totalcol1 = Double.valueOf(df3.format(totalcol1));
			PdfPCell cell22 = new PdfPCell(
					new Phrase(String.valueOf(totalcol1)));
			
			cell22.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell22.setVerticalAlignment(Element.ALIGN_MIDDLE);
			
			// The fields are overwritten with their rounded values, so later bills keep adding to
			// whole-number totals.
			TotalCGST = Double.valueOf(df3.format(TotalCGST));
			PdfPCell cell7 = new PdfPCell(
					new Phrase(String.valueOf(TotalCGST)));
			
			cell7.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell7.setVerticalAlignment(Element.ALIGN_MIDDLE);
			
			TotalSGST = Double.valueOf(df3.format(TotalSGST));
			PdfPCell cell4 = new PdfPCell(
					new Paragraph(String.valueOf(TotalSGST)));
			cell4.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell4.setVerticalAlignment(Element.ALIGN_MIDDLE);
			
			GrandAMount = Double.valueOf(df3.format(GrandAMount));
			PdfPCell cell5 = new PdfPCell(new Paragraph(String.valueOf(GrandAMount)));
			cell5.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell5.setVerticalAlignment(Element.ALIGN_MIDDLE);
			
			tableColumnTotal.addCell(cell);
			tableColumnTotal.addCell(cell1);
			tableColumnTotal.addCell(cell2);
			tableColumnTotal.addCell(cell22);
			tableColumnTotal.addCell(cell7);
			tableColumnTotal.addCell(cell4);
			tableColumnTotal.addCell(cell5);
			
			// The summary row goes in now; the totals table waits in its field until the caller's
			// loop ends.
			document.add(table);
			
		} catch (DocumentException de) {
			Toast.makeText(getApplicationContext(),
					de.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	
	// item-wise bill table
	public void createPdfOld(String filename, Bitmap abc, Integer xbillno, String sqlquery) {

		// Builds a nine-column table for one bill with one row per item (bill id, date, serial,
		// item, cost, quantity, CGST, SGST, total), then a totals row, plus a two-column table of
		// instructions and shop name. Unlike createPdf it applies no discount and rounds to two
		// decimals.
		try {
			
			tablehead=null;
			
			tablehead = new PdfPTable(1);
			tablehead.setWidthPercentage(90);

			tablehead.setSpacingAfter(10);
			
			PdfPCell cell8 ;
			
			/****************************************************
			 * Select customer name and date and group from table 
			 ******************************************************/
			try{
				
				sampleDB = openOrCreateDatabase(zcommon.Maindatabase, MODE_PRIVATE,
						null);
				c = sampleDB.rawQuery("SELECT CustomerName" + "\t"
						+ " ,Remarkdate , Groupofbill "
						+ " FROM " + tableName + " where _id = "
						+ xbillno , null);
				
				if (c != null) {
					if (c.moveToFirst()) 
					
					{
						
						COL_CUSTOMER = c.getString(c .getColumnIndex("CustomerName"))+" : "+
								c.getString(c .getColumnIndex("Groupofbill"));
				
						//date
						COL_REMARKDATE = c.getString(c .getColumnIndex("Remarkdate"));
						
						// Bill number and formatted date share a single heading cell.
						cell8 = new PdfPCell(new Phrase ("Bill No : " +xbillno + "  Date : "+ zcommon.ChangeDateFormat(COL_REMARKDATE)));
						cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
						cell8.setVerticalAlignment(Element.ALIGN_MIDDLE);
						cell8.setUseVariableBorders(true);
						cell8.setBorderColorBottom(BaseColor.WHITE);
						
						tablehead.addCell(cell8);
	
					}
				}
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(),
						e.getMessage(), Toast.LENGTH_LONG).show();
			}
			
			// Table creation for all item

			table = new PdfPTable(9);

			table.setWidthPercentage(90);
			table
					.setWidths(new float[] { 1, 3, 1, 7, 2, 1, 2,2,2 });
	
			PdfPCell cell = new PdfPCell(new Phrase(
					"BillN"));
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

			PdfPCell cell2 = new PdfPCell(
					new Paragraph("Date"));
			cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell2.setVerticalAlignment(Element.ALIGN_MIDDLE);

			PdfPCell cellsr = new PdfPCell(new Phrase(
					"Sr"));
			cellsr.setHorizontalAlignment(Element.ALIGN_CENTER);
			cellsr.setVerticalAlignment(Element.ALIGN_MIDDLE);

			PdfPCell cell3 = new PdfPCell(
					new Paragraph("Item"));
			cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell3.setVerticalAlignment(Element.ALIGN_MIDDLE);

			PdfPCell cell4 = new PdfPCell(new Phrase(
					"Cost"));
			cell4.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell4.setVerticalAlignment(Element.ALIGN_MIDDLE);

			PdfPCell cell5 = new PdfPCell(
					new Paragraph("Qty"));
			cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell5.setVerticalAlignment(Element.ALIGN_MIDDLE);

			PdfPCell cell6 = new PdfPCell(new Phrase(
					"CGST"));
			cell6.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell6.setVerticalAlignment(Element.ALIGN_MIDDLE);

			PdfPCell cell7 = new PdfPCell(
					new Paragraph("SGST"));
			cell7.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell7.setVerticalAlignment(Element.ALIGN_MIDDLE);

			PdfPCell celltotal = new PdfPCell(
					new Paragraph("Total"));
			celltotal.setHorizontalAlignment(Element.ALIGN_CENTER);
			celltotal.setVerticalAlignment(Element.ALIGN_MIDDLE);

			table.addCell(cell);
			table.addCell(cell2);
			table.addCell(cellsr);
			table.addCell(cell3);
			table.addCell(cell4);
			table.addCell(cell5);
			table.addCell(cell6);
			table.addCell(cell7);
			table.addCell(celltotal);

			/****************************************************
			 * Temperory variable for calculation
			 ***************************************************/
			Double totalcola;
			Double totalcolb;
			Double totalcole = 0.0;	// sum of line totals
			Double totalcolf = 0.0;	// line total
			Double totalcol4 = 0.0;	// sum of amounts without tax
			Double totalcol5 = 0.0;	// sum of CGST
			Double totalcol6 = 0.0;	// sum of SGST
			try {
				
				sampleDB = openOrCreateDatabase(zcommon.Maindatabase, MODE_PRIVATE, null);
				
				c = sampleDB.rawQuery(sqlquery, null);
				
				if (c != null) {
					if (c.moveToFirst()) {
						
						int j = 1;
						do {
							
							billserialxx = j;
							
							//itemname
							billitemnamexx  = c.getString(c.getColumnIndex("ItemName"));
							billitemcostxx = Double.parseDouble((c.getString(c.getColumnIndex("CostPerUnit"))));
							billitemquantityxx = Integer.parseInt((c.getString(c.getColumnIndex("Quantity"))));
							billcustomernamexx= c.getString(c.getColumnIndex("CustomerName"));
							billremarkxx= c.getString(c.getColumnIndex("Remark"));
							dateofbillxx = Date.valueOf(c.getString(c.getColumnIndex("Remarkdate"))); 
							billdayxx = Double.parseDouble((c.getString(c.getColumnIndex("day"))));
							billmonthxx = Double.parseDouble((c.getString(c.getColumnIndex("month"))));
							billgroupxx= c.getString(c.getColumnIndex("Groupofbill"));
			
							// Calculation rate
							Double regularitemcost = billitemcostxx;
							// With no discount, a cost of 100, quantity 2 and day rate 6 gives
							// CGST = 100*2*6/100 = 12.0.
							totalcola = regularitemcost * billitemquantityxx * billdayxx/100;
							totalcolb = billitemcostxx * billitemquantityxx * billmonthxx/100;
							
							totalcolf = billitemquantityxx * regularitemcost + totalcola + totalcolb;
							
							totalcol4 = totalcol4 + (billitemquantityxx * regularitemcost);
							
							totalcole = totalcole + totalcolf;
							
							totalcol5 = totalcol5 + totalcola ;
							
							totalcol6 = totalcol6 + totalcolb;
							
							// Every item row repeats the bill id and the date from the heading
							// query.
							Phrase sera = new Phrase(String.valueOf(xbillno));
							PdfPCell cells = new PdfPCell(sera);
							cells.setHorizontalAlignment(Element.ALIGN_CENTER);
							cells.setVerticalAlignment(Element.ALIGN_MIDDLE);

							PdfPCell celldate = new PdfPCell(new Paragraph(zcommon.ChangeDateFormat(COL_REMARKDATE)));
							celldate.setHorizontalAlignment(Element.ALIGN_CENTER);
							celldate.setVerticalAlignment(Element.ALIGN_MIDDLE);

							Phrase sera_sr = new Phrase(String.valueOf(billserialxx));
							PdfPCell cells_sr = new PdfPCell(sera_sr);
							cells_sr.setHorizontalAlignment(Element.ALIGN_CENTER);
							cells_sr.setVerticalAlignment(Element.ALIGN_MIDDLE);

							PdfPCell cellitem = new PdfPCell(new Phrase(billitemnamexx));
							cellitem.setHorizontalAlignment(Element.ALIGN_LEFT);
							cellitem.setVerticalAlignment(Element.ALIGN_MIDDLE);
							
							// The "#.##" pattern keeps at most two decimals and uses the default
							// locale's symbols, which Double.valueOf must be able to read back.
							DecimalFormat df =new DecimalFormat("#.##");
							try {
								regularitemcost = Double.valueOf(df.format(regularitemcost));
							}
							catch (Exception e){};
							Phrase pa = new Phrase(String.valueOf(regularitemcost));
							PdfPCell cella = new PdfPCell(pa);
							cella.setHorizontalAlignment(Element.ALIGN_RIGHT);
							cella.setVerticalAlignment(Element.ALIGN_MIDDLE);
							
							Phrase pa1 = new Phrase(String.valueOf(billitemquantityxx));
							PdfPCell cella1 = new PdfPCell(pa1);
							cella1.setHorizontalAlignment(Element.ALIGN_CENTER);
							cella1.setVerticalAlignment(Element.ALIGN_MIDDLE);
							
							try {
								totalcola = Double.valueOf(df.format(totalcola));
							}
							catch (Exception e){};
							Phrase pb = new Phrase(String.valueOf(totalcola));
							PdfPCell cellb = new PdfPCell(pb);
							cellb.setHorizontalAlignment(Element.ALIGN_RIGHT);
							cellb.setVerticalAlignment(Element.ALIGN_MIDDLE);
							
							try {
								totalcolb = Double.valueOf(df.format(totalcolb));
							}
							catch (Exception e){};
							Phrase pc = new Phrase(String.valueOf(totalcolb));
							PdfPCell cellc = new PdfPCell(pc);
							cellc.setHorizontalAlignment(Element.ALIGN_RIGHT);
							cellc.setVerticalAlignment(Element.ALIGN_MIDDLE);
							
							try {
								totalcolf = Double.valueOf(df.format(totalcolf));
							}
							catch (Exception e){};
							PdfPCell celld = new PdfPCell(new Paragraph(String.valueOf(totalcolf)));
							celld.setHorizontalAlignment(Element.ALIGN_RIGHT);
							celld.setVerticalAlignment(Element.ALIGN_MIDDLE);
							
							table.addCell(cells);
							table.addCell(celldate);
							table.addCell(cells_sr);
							table.addCell(cellitem);
							table.addCell(cella);
							table.addCell(cella1);
							table.addCell(cellb);
							table.addCell(cellc);
							table.addCell(celld);
							
							j = j + 1;
							
						} while (c.moveToNext());
						
					} //end of if
				}// end of c null

				// column total row
				PdfPCell cellq = new PdfPCell(new Phrase(""));
				cellq.setHorizontalAlignment(Element.ALIGN_CENTER);
				cellq.setVerticalAlignment(Element.ALIGN_MIDDLE);
				
				PdfPCell cellw = new PdfPCell(new Paragraph("Total"));
				cellw.setHorizontalAlignment(Element.ALIGN_RIGHT);
				cellw.setVerticalAlignment(Element.ALIGN_MIDDLE);
				
				PdfPCell celle = new PdfPCell(new Phrase(""));
				celle.setHorizontalAlignment(Element.ALIGN_RIGHT);
				celle.setVerticalAlignment(Element.ALIGN_MIDDLE);
				
				PdfPCell cellr = new PdfPCell(new Paragraph(""));
				cellr.setHorizontalAlignment(Element.ALIGN_CENTER);
				cellr.setVerticalAlignment(Element.ALIGN_MIDDLE);
				
				DecimalFormat df =new DecimalFormat("#.##");
				try {
					totalcol5 = Double.valueOf(df.format(totalcol5));
				}
				catch (Exception e){};
				PdfPCell celly = new PdfPCell(new Phrase(String.valueOf(totalcol5)));
				celly.setHorizontalAlignment(Element.ALIGN_RIGHT);
				celly.setVerticalAlignment(Element.ALIGN_MIDDLE);
				
				try {
					totalcol6 = Double.valueOf(df.format(totalcol6));
				}
				catch (Exception e){};
				PdfPCell celltotalQ = new PdfPCell(new Phrase(String.valueOf(totalcol6)));
				celltotalQ.setHorizontalAlignment(Element.ALIGN_RIGHT);
				celltotalQ.setVerticalAlignment(Element.ALIGN_MIDDLE);
				
				try {
					totalcolf = Double.valueOf(df.format(totalcole));
				}
				catch (Exception e){};
				PdfPCell celltotali = new PdfPCell(new Paragraph(String.valueOf(totalcolf)));
				celltotali.setHorizontalAlignment(Element.ALIGN_RIGHT);
				celltotali.setVerticalAlignment(Element.ALIGN_MIDDLE);
				
				table.addCell(cellq);
				table.addCell(cellw);
				table.addCell(celle);
				table.addCell(cellr);
				table.addCell(celly);
				table.addCell(celltotalQ);
				table.addCell(celltotali);
				
			}  catch (SQLiteException e) {
			}
			
			// instructions and shop name below the bill
			TableBelow = new PdfPTable(2);
			TableBelow.setWidthPercentage(90);
			TableBelow.setWidths(new float[] { 6, 4 });
			TableBelow.setSpacingBefore(10);
			
			PdfPCell cellinstruction = new PdfPCell(new Phrase("Instruction :"));
			cellinstruction.setHorizontalAlignment(Element.ALIGN_LEFT);
			cellinstruction.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cellinstruction.setUseVariableBorders(true);
			cellinstruction.setBorderColorBottom(BaseColor.WHITE);
			cellinstruction.setBorderColorTop(BaseColor.WHITE);
			cellinstruction.setBorderColorLeft(BaseColor.WHITE);
			cellinstruction.setBorderColorRight(BaseColor.WHITE);
			TableBelow.addCell(cellinstruction);
			
			PdfPCell cellblank1 = new PdfPCell(new Phrase(""));
			cellblank1.setHorizontalAlignment(Element.ALIGN_LEFT);
			cellblank1.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cellblank1.setUseVariableBorders(true);
			cellblank1.setBorderColorBottom(BaseColor.WHITE);
			cellblank1.setBorderColorTop(BaseColor.WHITE);
			cellblank1.setBorderColorLeft(BaseColor.WHITE);
			cellblank1.setBorderColorRight(BaseColor.WHITE);
			TableBelow.addCell(cellblank1);
			
			PdfPCell cellinstruction1 = new PdfPCell(new Phrase(zcommon.Instruction1));
			cellinstruction1.setHorizontalAlignment(Element.ALIGN_LEFT);
			cellinstruction1.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cellinstruction1.setUseVariableBorders(true);
			cellinstruction1.setBorderColorBottom(BaseColor.WHITE);
			cellinstruction1.setBorderColorTop(BaseColor.WHITE);
			cellinstruction1.setBorderColorLeft(BaseColor.WHITE);
			cellinstruction1.setBorderColorRight(BaseColor.WHITE);
			TableBelow.addCell(cellinstruction1);
			
			PdfPCell cellblank2 = new PdfPCell(new Phrase("  "));
			cellblank2.setHorizontalAlignment(Element.ALIGN_LEFT);
			cellblank2.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cellblank2.setUseVariableBorders(true);
			cellblank2.setBorderColorBottom(BaseColor.WHITE);
			cellblank2.setBorderColorTop(BaseColor.WHITE);
			cellblank2.setBorderColorLeft(BaseColor.WHITE);
			cellblank2.setBorderColorRight(BaseColor.WHITE);
			TableBelow.addCell(cellblank2);
			
			PdfPCell cellinstruction2 = new PdfPCell(new Phrase(zcommon.Instruction2));
			cellinstruction2.setHorizontalAlignment(Element.ALIGN_LEFT);
			cellinstruction2.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cellinstruction2.setUseVariableBorders(true);
			cellinstruction2.setBorderColorBottom(BaseColor.WHITE);
			cellinstruction2.setBorderColorTop(BaseColor.WHITE);
			cellinstruction2.setBorderColorLeft(BaseColor.WHITE);
			cellinstruction2.setBorderColorRight(BaseColor.WHITE);
			TableBelow.addCell(cellinstruction2);
			
			PdfPCell cellblank3 = new PdfPCell(new Phrase("  "));
			cellblank3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cellblank3.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cellblank3.setUseVariableBorders(true);
			cellblank3.setBorderColorBottom(BaseColor.WHITE);
			cellblank3.setBorderColorTop(BaseColor.WHITE);
			cellblank3.setBorderColorLeft(BaseColor.WHITE);
			cellblank3.setBorderColorRight(BaseColor.WHITE);
			TableBelow.addCell(cellblank3);
			
			PdfPCell cellinstruction3 = new PdfPCell(new Phrase(zcommon.Instruction3));
			cellinstruction3.setHorizontalAlignment(Element.ALIGN_LEFT);
			cellinstruction3.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cellinstruction3.setUseVariableBorders(true);
			cellinstruction3.setBorderColorBottom(BaseColor.WHITE);
			cellinstruction3.setBorderColorTop(BaseColor.WHITE);
			cellinstruction3.setBorderColorLeft(BaseColor.WHITE);
			cellinstruction3.setBorderColorRight(BaseColor.WHITE);
			TableBelow.addCell(cellinstruction3);
			
			// The shop name is set in 8-point black Courier.
			Font font = new Font(Font.FontFamily.COURIER, 8, Font.NORMAL, BaseColor.BLACK);  
			Phrase phrase = new Phrase(zcommon.MyShop, font); 
			
			PdfPCell cell15 = new PdfPCell(new Phrase(phrase));
			cell15.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell15.setVerticalAlignment(Element.ALIGN_MIDDLE);

			cell15.setUseVariableBorders(true);
			cell15.setBorderColorBottom(BaseColor.WHITE);
			cell15.setBorderColorTop(BaseColor.WHITE);
			cell15.setBorderColorLeft(BaseColor.WHITE);

			cell15.setBorderColorRight(BaseColor.WHITE);
			
			TableBelow.addCell(cell15);
			
			document.add(table);
			
		} catch (DocumentException de) {
			Toast.makeText(getApplicationContext(),
					de.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	
	
	//To get max id
			public Integer getmax(Date sDate1, Date sDate2) {
				// sDate1 from Date, sDate2 to Date
				
				int mno = 0;
				// Returns the largest bill id among rows dated from sDate1 to sDate2. The dates
				// are written into the SQL through Date.toString, which gives yyyy-mm-dd, and the
				// method opens and closes its own connection in the shared field.
				sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);

				String countQuery = "SELECT max(_id) FROM billtable  where Remarkdate >= '"	+ sDate1 + "' and  Remarkdate <= '" + sDate2 + "'";  
				Cursor cursor = sampleDB.rawQuery(countQuery, null);
				if (cursor != null) {
					cursor.moveToFirst();
					mno = cursor.getInt(0);
					cursor.close();
				}
				sampleDB.close();
				return mno;

			}
			
			//To get min id

					public Integer getmin(Date sDate1, Date sDate2) {
						// sDate1 from Date, sDate2 to Date
						
						int mno = 0;
						// Mirror of getmax: returns the smallest bill id dated in the range, with
						// the same date formatting and connection handling.
						sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);

						String countQuery = "SELECT min(_id) FROM billtable  where Remarkdate >= '"	+ sDate1 + "' and  Remarkdate <= '" + sDate2 + "'";  
						Cursor cursor = sampleDB.rawQuery(countQuery, null);
						if (cursor != null) {
							cursor.moveToFirst();
							mno = cursor.getInt(0);
							cursor.close();
						}
						sampleDB.close();
						return mno;

					}

					/**
					 * Writes the picked date into the "from" field as yyyy-MM-dd. DatePicker
					 * months start at 0, hence the +1. The date is first built as M/d/yyyy, then
					 * Date.parse turns it into milliseconds that SimpleDateFormat formats: month
					 * index 0, day 5 of year Y gives "1/5/Y" and then "Y-01-05".
					 */
					private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
						// called when a date is picked
						@Override
						public void onDateSet(DatePicker view, int selectedYear,
								int selectedMonth, int selectedDay) {
							String year1 = String.valueOf(selectedYear);
							String month1 = String.valueOf(selectedMonth + 1);
							String day1 = String.valueOf(selectedDay);
	     
							TextView text1 = (TextView) findViewById(R.id.txtdate);
						
							text1.setText(month1 + "/" + day1 + "/" + year1);
								
							// to change the string date 
							String dateinstring = text1.getText().toString();

							text1.setText(new SimpleDateFormat("yyyy-MM-dd").format(Date.parse(dateinstring)));
						}
					};
					
					/**
					 * Same conversion as datePickerListener, writing into the "to" field instead.
					 */
					private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
						// called when a date is picked
						@Override
						public void onDateSet(DatePicker view, int selectedYear,
								int selectedMonth, int selectedDay) {
							String year2 = String.valueOf(selectedYear);
							String month2 = String.valueOf(selectedMonth + 1);
							String day2 = String.valueOf(selectedDay);
					
							TextView text2 = (TextView) findViewById(R.id.txtdate2);
							text2.setText(month2 + "/" + day2 + "/" + year2);
							// to change the string date 
							String dateinstring = text2.getText().toString();

							text2.setText(new SimpleDateFormat("yyyy-MM-dd").format(Date.parse(dateinstring)));
						}
					};
		
}
