/*
 * Moves the app's SQLite data to and from files on external storage. onCreate opens the main
 * database, makes sure the member table exists, makes one folder per data kind, lists each
 * folder's files in a spinner and wires the buttons. Export handlers write member, accounttable or
 * billtable rows to an .xls sheet with jxl and open it for viewing. Import methods pull-parse the
 * chosen XML file and insert its rows, and share methods send the chosen file through a chooser.
 * Each import counts text values by position within a row, stores a row when the next row tag
 * opens and handles the last row after the document ends.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * An Activity, so every handler below runs on the main thread and each export, import and share
 * runs to completion inside its button click.
 */
public class importclass extends Activity {

	File file;
	/**
	 * Set only by the transaction export, to the storage root that it writes into.
	 */
	File sd;
	/**
	 * Each spinner lists the file names of one folder, with the entry Select File to Restore
	 * first; the imports and shares read the selected name from it.
	 */
	Spinner spgroup,spgr, sptr,spbill,spcusbill,spitemgroup,spitem; 
	/**
	 * Database name opened by every helper here; export is the one method that opens a name passed
	 * in by its caller.
	 */
	private final String dbName = zcommon.Maindatabase;
	/**
	 * Table created by STRING_CREATE and used by the member export, the member imports and the
	 * duplicate check.
	 */
	private static final String tableName = "member";
	/**
	 * Folder paths are fixed once, when the class loads, from the external storage root. onCreate
	 * makes them with mkdir, which creates only the last path level, so the account folder has to
	 * exist already for these subfolders to be made.
	 */
	private static final String MEMBERDATASUBDIRECTORY = Environment.getExternalStorageDirectory() + "/account/member";
	private static final String TRANSACTIONSUBDIRECTORY = Environment.getExternalStorageDirectory() + "/account/transaction";
	private static final String GROUPSUBDIRECTORY = Environment.getExternalStorageDirectory() + "/account/group";
	private static final String BILLSUBDIRECTORY= Environment.getExternalStorageDirectory() + "/account/bill";
	private static final String ITEMGROUPSUBDIRECTORY= Environment.getExternalStorageDirectory() + "/account/itemgroup";
	private static final String ITEMSUBDIRECTORY= Environment.getExternalStorageDirectory() + "/account/item";
	/**
	 * Customer bill files are read from a bluetooth folder at the storage root, beside the account
	 * folder rather than inside it.
	 */
	private static final String CUSTOMERBILLUBDIRECTORY= Environment.getExternalStorageDirectory() + "/bluetooth";

	/**
	 * Column names spliced into STRING_CREATE. COL_ID is not part of that statement, which writes
	 * _id itself, and the export handlers declare local strings with these same names that hide
	 * the fields inside them.
	 */
	public static Integer COL_ID = 0;
	public static String  COL_NAME = "Name";
	public static String COL_ADDRESS = "ADDRESS";
	public static String COL_EMAIL = "EMAIL";
	public static String COL_PHONE = "PHONE";
	public static String COL_REMARK = "REMARK";
	public static String COL_REMARKDATE = "REMARK_Date";
	public static String COL_DAY = "DAY_";
	public static String COL_MONTH = "MONTH_";
	public static String COL_GROUP= "GROUP_";


	/**
	 * Builds a ten-column member table in the order _id, Name, ADDRESS, EMAIL, PHONE, REMARK,
	 * REMARK_Date, DAY_, MONTH_, GROUP_. The member imports insert with ten positional
	 * placeholders, so they depend on exactly this column order.
	 */
	private static final String STRING_CREATE = "CREATE TABLE IF NOT EXISTS "
			+ tableName + " (" + "_id"
			+ " INTEGER PRIMARY KEY , " + COL_NAME + " TEXT , "+ COL_ADDRESS
			+ " TEXT, " + COL_EMAIL + " TEXT, " + COL_PHONE
			+ " TEXT, " + COL_REMARK+ " TEXT, " +  COL_REMARKDATE+" DATE, "+ COL_DAY+ " INTEGER, " + COL_MONTH + 
			" INTEGER, " + COL_GROUP +" TEXT)";

	private SQLiteDatabase db;
	/**
	 * Parser state shared by all import methods. Each import makes a new factory and parser and
	 * stores the current event in eventType, so after a call these fields hold only that call's
	 * last state.
	 */
	XmlPullParser xpp;
	int eventType;
	/**
	 * Overwritten before each member, item and group insert; it holds the SQL text only, the
	 * values go in as bind arguments.
	 */
	String insertstring;
	private XmlBuilder xmlBuilder;
	XmlPullParserFactory factory;
	/**
	 * Opened in onCreate and reassigned by every helper that calls openOrCreateDatabase, so each
	 * method works on whichever handle was opened last.
	 */
	SQLiteDatabase sampleDB=null;
	/**
	 * Counters read and reset by importfromxmlasfile and importitemdata. The other imports declare
	 * locals with the same names, so they leave these fields alone. rownumber has to be 0 when an
	 * import starts, because the first row tag is skipped only when it reads 0.
	 */
	int rownumber=0;
	Integer  colnumber=1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.importpage);
		spgr=(Spinner) findViewById(R.id.spgr);
		spgroup=(Spinner) findViewById(R.id.spgroup);
		sptr=(Spinner) findViewById(R.id.sptr);
		spbill=(Spinner) findViewById(R.id.spbill);
		spitemgroup=(Spinner) findViewById(R.id.spitemgroup);
		spitem=(Spinner) findViewById(R.id.spitem);
		spcusbill=(Spinner) findViewById(R.id.spcusbill);
		// Makes sure member exists before any export or import. The other tables used here,
		// accounttable, billtable, grouptable, itemtable and groupitemtable, are not created in
		// this class and must already be in the database, or their queries raise SQLiteException.
		sampleDB= openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		sampleDB.execSQL(STRING_CREATE);
		// mkdir returns false without error when a folder is already there, so running this on
		// every launch leaves existing folders and their files as they are.
		File m = new File(MEMBERDATASUBDIRECTORY);
		m.mkdir(); 
		File g = new File(GROUPSUBDIRECTORY);
		g.mkdir();
		File t = new File(TRANSACTIONSUBDIRECTORY);
		t.mkdir();
		File b = new File(BILLSUBDIRECTORY);
		b.mkdir();
		File ig = new File(ITEMGROUPSUBDIRECTORY);
		ig.mkdir();
		File it = new File(ITEMSUBDIRECTORY);
		it.mkdir();
		File cb = new File(CUSTOMERBILLUBDIRECTORY);
		cb.mkdir();
		// Spinners are filled only here, so a file added to a folder while the activity is open
		// appears only after the activity is created again.
		filllistwithfile(MEMBERDATASUBDIRECTORY,spgroup);
		filllistwithfile(GROUPSUBDIRECTORY,spgr);
		filllistwithfile(TRANSACTIONSUBDIRECTORY,sptr);
		filllistwithfile(BILLSUBDIRECTORY,spbill);
		filllistwithfile(ITEMGROUPSUBDIRECTORY,spitemgroup);
		filllistwithfile(ITEMSUBDIRECTORY,spitem);
		filllistwithfile(CUSTOMERBILLUBDIRECTORY,spcusbill);
		Button button_convertoexcelmember=(Button) findViewById(R.id.btnconvertoexcelmember);
		button_convertoexcelmember.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Despite the variable name the output is an .xls workbook, and it goes to the
				// external storage root rather than to the member folder.
				String csvFile = "member.xls";
				File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath());

				if (!directory.isDirectory()) {
					directory.mkdirs();
				}

				try {
					File file = new File(directory, csvFile);
					WorkbookSettings wbSettings = new WorkbookSettings();
					// Sets the workbook locale explicitly so the output does not depend on the
					// device's locale.
					wbSettings.setLocale(new Locale("en", "EN"));
					WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);
					WritableSheet sheet = workbook.createSheet("userList", 0);
					// Header row 0 names the seven columns, 0 to 6, that the rows below fill.
					sheet.addCell(new Label(0, 0, "id"));
					sheet.addCell(new Label(1, 0, "NAME"));
					sheet.addCell(new Label(2, 0, "ADDRESS"));
					sheet.addCell(new Label(3, 0, "EMAIL"));
					sheet.addCell(new Label(4, 0, "PHONE")); 
					sheet.addCell(new Label(5, 0, "REMARK"));
					sheet.addCell(new Label(6, 0, "DATE_"));
					Cursor cursor = null;
					try {
						// Columns are found by name with getColumnIndex for each row; getString
						// gives the integer _id as text, so id 7 becomes the label 7.
						cursor = sampleDB.rawQuery("SELECT _id,Name,ADDRESS, EMAIL, PHONE, REMARK, REMARK_Date, DAY_,MONTH_,GROUP_ FROM member", null);
						if (cursor != null) {
							if  (cursor.moveToFirst()) {

								String COL_ID = cursor.getString(cursor.getColumnIndex("_id"));
								String COL_NAME = cursor.getString(cursor.getColumnIndex("Name"));
								String COL_ADDRESS = cursor.getString(cursor.getColumnIndex("ADDRESS"));
								String COL_EMAIL = cursor.getString(cursor.getColumnIndex("EMAIL"));
								String COL_PHONE = cursor.getString(cursor.getColumnIndex("PHONE"));
								String COL_REMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
								String COL_REMARKDATE = cursor.getString(cursor.getColumnIndex("REMARK_Date"));


								// Data rows go one below the cursor position to keep row 0 for the
								// header: cursor row 0 lands on sheet row 1 and cursor row 4 on
								// sheet row 5.
								sheet.addCell(new Label(0, cursor.getPosition()+1, COL_ID)); 
								sheet.addCell(new Label(1, cursor.getPosition()+1, COL_NAME)); 
								sheet.addCell(new Label(2, cursor.getPosition()+1, COL_ADDRESS)); 
								sheet.addCell(new Label(3, cursor.getPosition()+1, COL_EMAIL)); 
								sheet.addCell(new Label(4, cursor.getPosition()+1, COL_PHONE)); 
								sheet.addCell(new Label(5, cursor.getPosition()+1, COL_REMARK)); 
								sheet.addCell(new Label(6, cursor.getPosition()+1, COL_REMARKDATE)); 
								// Remaining rows are read exactly like the first one, so N members
								// fill sheet rows 1 to N.
								while (cursor.moveToNext()) {
									COL_ID = cursor.getString(cursor.getColumnIndex("_id"));
									COL_NAME = cursor.getString(cursor.getColumnIndex("Name"));
									COL_ADDRESS = cursor.getString(cursor.getColumnIndex("ADDRESS"));
									COL_EMAIL = cursor.getString(cursor.getColumnIndex("EMAIL"));
									COL_PHONE = cursor.getString(cursor.getColumnIndex("PHONE"));
									COL_REMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
									COL_REMARKDATE = cursor.getString(cursor.getColumnIndex("REMARK_Date"));

									sheet.addCell(new Label(0, cursor.getPosition()+1, COL_ID )); 
									sheet.addCell(new Label(1, cursor.getPosition()+1, COL_NAME)); 
									sheet.addCell(new Label(2, cursor.getPosition()+1, COL_ADDRESS));
									sheet.addCell(new Label(3, cursor.getPosition()+1, COL_EMAIL)); 
									sheet.addCell(new Label(4, cursor.getPosition()+1, COL_PHONE));
									sheet.addCell(new Label(5, cursor.getPosition()+1, COL_REMARK)); 
									sheet.addCell(new Label(6, cursor.getPosition()+1, COL_REMARKDATE)); 

								}
							}
						}} catch (SQLiteException se ) {

						}
					// The cursor is closed before the workbook is saved. write puts every added
					// cell into the file and close then releases it, so both calls are needed, in
					// this order, for a complete workbook.
					cursor.close();
					workbook.write();
					workbook.close();
					// The message names the file at the storage root, the same path the workbook
					// was created at.
					Toast.makeText(getApplication(),
							"Data Exported in a Excel Sheet "+Environment.getExternalStorageDirectory()+"/"+"member.xls" ,
							Toast.LENGTH_SHORT).show();
					File pdfPath=new File(Environment.getExternalStorageDirectory()+"/"+"member.xls");
					// FileProvider gives a content URI for the workbook. It needs a provider
					// declared with the authority package name plus .fileprovider whose paths
					// cover the storage root, otherwise getUriForFile throws
					// IllegalArgumentException. The read flag lets the viewing app open that URI.
					final Intent intent = new Intent(Intent.ACTION_VIEW)
							.setDataAndType(FileProvider.getUriForFile(importclass.this, getPackageName() + ".fileprovider", file),"application/vnd.ms-excel").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); 
					// startActivity throws ActivityNotFoundException when no installed app handles
					// the Excel MIME type.
					startActivity(intent);
				} catch(SQLiteException se) {

				}
				catch (WriteException e) { 
				} catch (IOException e) {
					Toast.makeText(getApplication(),e.getMessage().toString() , Toast.LENGTH_SHORT).show();
				} 
			}});
		// Same flow as the member export, for accounttable: eight columns, header labels in row 0
		// and one sheet row per transaction under it.
		Button button_excelexporttransaction=(Button) findViewById(R.id.btntrexcel);
		button_excelexporttransaction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				Double total =0.0;
				String csvFile = "transaction.xls";
				// Stores the storage root in the sd field before building the output path from it.
				sd =  Environment.getExternalStorageDirectory();
				File directory = new File(sd.getAbsolutePath());

				if (!directory.isDirectory()) {
					directory.mkdirs();
				}

				try {
					File file = new File(directory, csvFile); 
					WorkbookSettings wbSettings = new WorkbookSettings();
					wbSettings.setLocale(new Locale("en", "EN"));
					WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);

					WritableSheet sheet = workbook.createSheet("userList", 0);
					sheet.addCell(new Label(0, 0, "id"));
					sheet.addCell(new Label(1, 0, "Grp"));
					sheet.addCell(new Label(2, 0, "Name"));
					sheet.addCell(new Label(3, 0, "By"));
					sheet.addCell(new Label(4, 0, "Ch_No"));
					sheet.addCell(new Label(5, 0, "Date")); 
					sheet.addCell(new Label(6, 0, "Amount"));
					sheet.addCell(new Label(7, 0, "Remark"));
					Cursor cursor = null;
					try{
						// Columns are read back by name, so the sheet layout follows the header
						// labels and the addCell order, not the order of the SELECT list.
						cursor = sampleDB.rawQuery("SELECT COL_ID ,Grp, Name, by_ , Ch_No,  Remark_Date ,  Amount,  Remark from accounttable", null);

						if (cursor != null) {
							if  (cursor.moveToFirst()) {

								String COL_ID = cursor.getString(cursor.getColumnIndex("COL_ID"));
								String COL_GROUP = cursor.getString(cursor.getColumnIndex("Grp"));
								String COL_NAME = cursor.getString(cursor.getColumnIndex("Name"));
								String by_ = cursor.getString(cursor.getColumnIndex("by_"));
								String CH_No = cursor.getString(cursor.getColumnIndex("Ch_No"));
								String ACCOUNT_REMARKDATE = cursor.getString(cursor.getColumnIndex("Remark_Date"));
								String AMOUNT = cursor.getString(cursor.getColumnIndex("Amount"));
								String REMARK = cursor.getString(cursor.getColumnIndex("Remark"));

								// Every column, Amount included, goes in as a text Label, so the
								// sheet holds the stored text rather than numeric cells.
								sheet.addCell(new Label(0, cursor.getPosition()+1, COL_ID)); 
								sheet.addCell(new Label(1, cursor.getPosition()+1, COL_GROUP)); 
								sheet.addCell(new Label(2, cursor.getPosition()+1, COL_NAME)); 
								sheet.addCell(new Label(3, cursor.getPosition()+1, by_)); 
								sheet.addCell(new Label(4, cursor.getPosition()+1, CH_No));
								sheet.addCell(new Label(5, cursor.getPosition()+1, ACCOUNT_REMARKDATE));
								sheet.addCell(new Label(6, cursor.getPosition()+1, AMOUNT)); 
								sheet.addCell(new Label(7, cursor.getPosition()+1, REMARK)); 
								while (cursor.moveToNext()) {
									COL_ID = cursor.getString(cursor.getColumnIndex("COL_ID"));
									COL_GROUP = cursor.getString(cursor.getColumnIndex("Grp"));
									COL_NAME = cursor.getString(cursor.getColumnIndex("Name"));
									by_ = cursor.getString(cursor.getColumnIndex("by_"));
									CH_No = cursor.getString(cursor.getColumnIndex("Ch_No"));
									ACCOUNT_REMARKDATE = cursor.getString(cursor.getColumnIndex("Remark_Date"));
									AMOUNT = cursor.getString(cursor.getColumnIndex("Amount"));
									REMARK = cursor.getString(cursor.getColumnIndex("Remark"));


									sheet.addCell(new Label(0, cursor.getPosition()+1,COL_ID ));
									sheet.addCell(new Label(1, cursor.getPosition()+1, COL_GROUP));
									sheet.addCell(new Label(2, cursor.getPosition()+1, COL_NAME));  

									sheet.addCell(new Label(3, cursor.getPosition()+1,by_ ));
									sheet.addCell(new Label(4, cursor.getPosition()+1, CH_No));
									sheet.addCell(new Label(5, cursor.getPosition()+1, ACCOUNT_REMARKDATE));
									sheet.addCell(new Label(6, cursor.getPosition()+1, AMOUNT ));
									sheet.addCell(new Label(7, cursor.getPosition()+1, REMARK ));
								}
							}
						}}catch (SQLiteException se ) {

						}
					cursor.close();
					workbook.write();
					workbook.close();
					Toast.makeText(getApplication(),
							"Data Exported in a Excel Sheet "+Environment.getExternalStorageDirectory()+"/"+"transaction.xls" ,
							Toast.LENGTH_SHORT).show();
					File pdfPath=new File(Environment.getExternalStorageDirectory()+"/"+"transaction.xls");
					Intent intent = new Intent(Intent.ACTION_VIEW);

					intent.setDataAndType(FileProvider.getUriForFile(importclass.this, getPackageName() + ".fileprovider", file),
					"application/vnd.ms-excel").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					startActivity(intent);
				} catch(SQLiteException se) {

				} 
				catch (WriteException e) { 
				} catch (IOException e) {
					Toast.makeText(getApplication(),e.getMessage().toString() , Toast.LENGTH_SHORT).show();
				}
			}});
		// Writes billtable as one block per bill: a Bill No heading row, one row per item, then a
		// Total row with that bill's net, tax and grand total.
		Button button_excelexportbill=(Button) findViewById(R.id.btnbillexcel);
		button_excelexportbill.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				Double total =0.0;
				String lastbill="1"; 
				Double netvalue, totalnetvalue,totaltaxvalue;
				String csvFile = "bill.xls";
				File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath());

				if (!directory.isDirectory()) {
					directory.mkdirs();
				}

				try {
					File file = new File(directory, csvFile); 
					WorkbookSettings wbSettings = new WorkbookSettings();
					wbSettings.setLocale(new Locale("en", "EN"));
					WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);

					WritableSheet sheet = workbook.createSheet("userList", 0);
					// Column 0 has no header; it carries only the Bill No headings and the Total
					// labels.
					sheet.addCell(new Label(0, 0, ""));
					sheet.addCell(new Label(1, 0, "Serial"));
					sheet.addCell(new Label(2, 0, "ItemName"));
					sheet.addCell(new Label(3, 0, "CostPerUnit"));
					sheet.addCell(new Label(4, 0, "Quantity"));
					sheet.addCell(new Label(5, 0, "TaxValue"));
					sheet.addCell(new Label(6, 0, "Total")); 
					netvalue = 0.0;

					Cursor cursor = null;
					try{
						int i=0;
						int rowposition=0;
						lastbill ="1";
						total =0.0;
						totalnetvalue=0.0;
						totaltaxvalue=0.0;
						// Sorting by _id and then Serial keeps all items of a bill together in
						// serial order. The grouping below needs this, since it only compares each
						// row's _id with the previous row's.
						cursor = sampleDB.rawQuery("SELECT _id ,Serial, ItemName, CostPerUnit , Quantity,  CustomerName ,  Remark,  Remarkdate,day,month,Groupofbill from billtable order by _id asc, Serial asc", null);
						if (cursor != null) {

							if  (cursor.moveToFirst()) {

								// _id is read twice: COL_ID feeds the heading text and
								// ITEMSERIALNO the test for a change of bill.
								String COL_ID = cursor.getString(cursor.getColumnIndex("_id"));
								String ITEMSERIALNO = cursor.getString(cursor.getColumnIndex("_id"));
								String BILLSERIAL = cursor.getString(cursor.getColumnIndex("Serial"));
								String ITEMNAME = cursor.getString(cursor.getColumnIndex("ItemName"));
								String COSTPERUNIT = cursor.getString(cursor.getColumnIndex("CostPerUnit"));
								String QTY = cursor.getString(cursor.getColumnIndex("Quantity"));
								String REMARKDATE = cursor.getString(cursor.getColumnIndex("Remarkdate"));
								// The day column is read as the item's tax value and added into
								// the line value below.
								String TAXVALUE = cursor.getString(cursor.getColumnIndex("day"));
								String MONTH = cursor.getString(cursor.getColumnIndex("month"));
								String CNAME = cursor.getString(cursor.getColumnIndex("CustomerName"));
								String REMARK = cursor.getString(cursor.getColumnIndex("Remark"));
								// Quantity must hold whole-number text and CostPerUnit and day
								// decimal text; any other value makes parseInt or parseDouble
								// throw NumberFormatException, which none of this handler's catch
								// clauses covers.
								Integer temp = Integer.parseInt(QTY);
								Double temp1 = Double.parseDouble(COSTPERUNIT);
								Double temp2 = Double.parseDouble(TAXVALUE);
								// Line value is cost times quantity plus tax: cost 10.0, quantity
								// 3 and tax 1.5 give 31.5.
								netvalue = ((temp1) * temp)+temp2;
								// i counts the sheet rows added so far for headings and totals, so
								// an item row lands at cursor position plus 1 plus i.
								rowposition = cursor.getPosition()+1+i;
								// Only the first bill's heading shows the customer name and date.
								// It takes row 1, pushes the first item to row 2 and sets i to 1.
								if(cursor.getPosition()==0) {
									sheet.addCell(new Label(0, rowposition,"Bill No :"+COL_ID+"    "+CNAME+"    "+REMARKDATE));  
									sheet.addCell(new Label(1, rowposition, ""));
									sheet.addCell(new Label(2, rowposition, ""));
									sheet.addCell(new Label(3, rowposition, ""));
									sheet.addCell(new Label(4, rowposition, ""));
									sheet.addCell(new Label(5, rowposition, ""));
									sheet.addCell(new Label(6, rowposition, ""));
									++rowposition;
									++i;
									lastbill = COL_ID;
								}
								// A new bill id closes the previous bill with its totals
								if(!(ITEMSERIALNO.equalsIgnoreCase(lastbill))) {
									// Worked layout: with two items of bill 1 on rows 2 and 3, the
									// third cursor row, of bill 2, computes row 4. Total goes on
									// row 5, a blank row on 6, the heading Bill No 2 on 7 and the
									// item on 8; i becomes 5, so the next row lands on 9 and row 4
									// stays empty.
									sheet.addCell(new Label(0, rowposition+=1,"Total"));  
									sheet.addCell(new Label(1, rowposition, ""));
									sheet.addCell(new Label(2, rowposition, ""));
									sheet.addCell(new Label(3, rowposition, ""));
									sheet.addCell(new Label(4, rowposition, totalnetvalue.toString()));
									sheet.addCell(new Label(5, rowposition, totaltaxvalue.toString()));
									sheet.addCell(new Label(6, rowposition, total.toString()));
									// Totals restart at zero so the new bill's first item, added
									// below, starts a fresh sum.
									total =0.0;
									totaltaxvalue =0.0;
									totalnetvalue =0.0;

									sheet.addCell(new Label(0, rowposition+=1, ""));
									sheet.addCell(new Label(1, rowposition, ""));
									sheet.addCell(new Label(2, rowposition, ""));
									sheet.addCell(new Label(3, rowposition, ""));
									sheet.addCell(new Label(4, rowposition, ""));
									sheet.addCell(new Label(5, rowposition, ""));
									sheet.addCell(new Label(6, rowposition, ""));
									sheet.addCell(new Label(0, rowposition+=1, ""));
									sheet.addCell(new Label(1, rowposition, ""));
									sheet.addCell(new Label(2, rowposition, ""));
									sheet.addCell(new Label(3, rowposition, ""));
									sheet.addCell(new Label(4, rowposition, ""));
									sheet.addCell(new Label(5, rowposition, ""));
									sheet.addCell(new Label(6, rowposition, ""));
									// The heading is written over the blank cells just put on the
									// same row, and also covers column 7.
									sheet.addCell(new Label(0, rowposition, "Bill No :"+COL_ID+"")); 
									sheet.addCell(new Label(1, rowposition, "")); 
									sheet.addCell(new Label(2, rowposition, "")); 
									sheet.addCell(new Label(3, rowposition, "")); 
									sheet.addCell(new Label(4, rowposition, "")); 
									sheet.addCell(new Label(5, rowposition, "")); 
									sheet.addCell(new Label(6, rowposition, ""));
									sheet.addCell(new Label(7, rowposition, ""));
									rowposition=rowposition+1;
									// Four rows were added for this bill change: the empty one,
									// Total, the blank and the heading.
									i=i+4;

								}
								sheet.addCell(new Label(1, rowposition, BILLSERIAL)); 
								sheet.addCell(new Label(2, rowposition, ITEMNAME)); 
								sheet.addCell(new Label(3, rowposition, COSTPERUNIT)); 
								sheet.addCell(new Label(4, rowposition, QTY));
								sheet.addCell(new Label(5, rowposition, TAXVALUE));
								sheet.addCell(new Label(6, rowposition, netvalue.toString()));
								// totalnetvalue is kept as total minus tax, the sum of cost times
								// quantity: after lines of 31.5 with tax 1.5 and 20.0 with tax
								// 0.0, total is 51.5, tax 1.5 and net 50.0.
								total=total+netvalue;
								totaltaxvalue=totaltaxvalue+temp2;
								totalnetvalue=total-totaltaxvalue;
								lastbill = ITEMSERIALNO;
								// Every further row goes through the same per-item steps,
								// including the bill change test.
								while (cursor.moveToNext()) {
									COL_ID = cursor.getString(cursor.getColumnIndex("_id"));
									ITEMSERIALNO = cursor.getString(cursor.getColumnIndex("_id"));
									BILLSERIAL = cursor.getString(cursor.getColumnIndex("Serial"));
									ITEMNAME = cursor.getString(cursor.getColumnIndex("ItemName"));
									COSTPERUNIT = cursor.getString(cursor.getColumnIndex("CostPerUnit"));
									QTY = cursor.getString(cursor.getColumnIndex("Quantity"));
									REMARKDATE = cursor.getString(cursor.getColumnIndex("Remarkdate"));
									TAXVALUE = cursor.getString(cursor.getColumnIndex("day"));
									MONTH = cursor.getString(cursor.getColumnIndex("month"));
									CNAME = cursor.getString(cursor.getColumnIndex("CustomerName"));
									REMARK = cursor.getString(cursor.getColumnIndex("Remark"));
									temp = Integer.parseInt(QTY);
									temp1 = Double.parseDouble(COSTPERUNIT);
									temp2 = Double.parseDouble(TAXVALUE);
									netvalue = ((temp1) * temp)+temp2;
									rowposition = cursor.getPosition()+1+i;
									if(cursor.getPosition()==0) {
										sheet.addCell(new Label(0, rowposition,"Bill No :"+COL_ID+"    "+CNAME+"    "+REMARKDATE));  
										sheet.addCell(new Label(1, rowposition, ""));
										sheet.addCell(new Label(2, rowposition, ""));
										sheet.addCell(new Label(3, rowposition, ""));
										sheet.addCell(new Label(4, rowposition, ""));
										sheet.addCell(new Label(5, rowposition, ""));
										sheet.addCell(new Label(6, rowposition, ""));
										++rowposition;
										++i;
									}
									if(!(ITEMSERIALNO.equalsIgnoreCase(lastbill))) {
										sheet.addCell(new Label(0, rowposition+=1,"Total"));  
										sheet.addCell(new Label(1, rowposition, ""));
										sheet.addCell(new Label(2, rowposition, ""));
										sheet.addCell(new Label(3, rowposition, ""));
										sheet.addCell(new Label(4, rowposition, totalnetvalue.toString()));
										sheet.addCell(new Label(5, rowposition, totaltaxvalue.toString()));
										sheet.addCell(new Label(6, rowposition, total.toString()));
										total =0.0;
										totaltaxvalue =0.0;
										totalnetvalue =0.0;
										sheet.addCell(new Label(0, rowposition+=1, ""));
										sheet.addCell(new Label(1, rowposition, ""));
										sheet.addCell(new Label(2, rowposition, ""));
										sheet.addCell(new Label(3, rowposition, ""));
										sheet.addCell(new Label(4, rowposition, ""));
										sheet.addCell(new Label(5, rowposition, ""));
										sheet.addCell(new Label(6, rowposition, ""));
										sheet.addCell(new Label(0, rowposition+=1, ""));
										sheet.addCell(new Label(1, rowposition, ""));
										sheet.addCell(new Label(2, rowposition, ""));
										sheet.addCell(new Label(3, rowposition, ""));
										sheet.addCell(new Label(4, rowposition, ""));
										sheet.addCell(new Label(5, rowposition, ""));
										sheet.addCell(new Label(6, rowposition, ""));
										sheet.addCell(new Label(0, rowposition, "Bill No :"+COL_ID+"")); 
										sheet.addCell(new Label(1, rowposition, "")); 
										sheet.addCell(new Label(2, rowposition, "")); 
										sheet.addCell(new Label(3, rowposition, "")); 
										sheet.addCell(new Label(4, rowposition, "")); 
										sheet.addCell(new Label(5, rowposition, "")); 
										sheet.addCell(new Label(6, rowposition, "")); 
										sheet.addCell(new Label(7, rowposition, "")); 
										rowposition=rowposition+1;
										i=i+4;
									}

									sheet.addCell(new Label(1, rowposition, BILLSERIAL));
									sheet.addCell(new Label(2, rowposition, ITEMNAME));  

									sheet.addCell(new Label(3, rowposition, COSTPERUNIT));
									sheet.addCell(new Label(4, rowposition, QTY));
									sheet.addCell(new Label(5, rowposition, TAXVALUE));
									sheet.addCell(new Label(6, rowposition, netvalue.toString()));
									total=total+netvalue;
									totaltaxvalue=totaltaxvalue+temp2;
									totalnetvalue=total-totaltaxvalue;
									lastbill = ITEMSERIALNO;
								}sheet.addCell(new Label(0, rowposition+=1,""));  
								sheet.addCell(new Label(1, rowposition, ""));
								sheet.addCell(new Label(2, rowposition, ""));
								sheet.addCell(new Label(3, rowposition, ""));
								sheet.addCell(new Label(4, rowposition,""));
								sheet.addCell(new Label(5, rowposition, ""));
								sheet.addCell(new Label(6, rowposition, ""));
								sheet.addCell(new Label(0, rowposition+=1,"Total"));  
								sheet.addCell(new Label(1, rowposition, ""));
								sheet.addCell(new Label(2, rowposition, ""));
								sheet.addCell(new Label(3, rowposition, ""));
								sheet.addCell(new Label(4, rowposition, totalnetvalue.toString()));
								sheet.addCell(new Label(5, rowposition, totaltaxvalue.toString()));
								sheet.addCell(new Label(6, rowposition, total.toString()));
								totalnetvalue =0.0;
								netvalue =0.0;
								total =0.0;
								totaltaxvalue =0.0;
							}
						}}catch (SQLiteException se ) {
						
						} 
					// As in the other exports, the cursor is closed first and the workbook is then
					// written and closed, in that order.
					cursor.close();
					workbook.write();
					workbook.close();
					Toast.makeText(getApplication(),
							"Data Exported in a Excel Sheet "+Environment.getExternalStorageDirectory()+"/"+"bill.xls" ,
							Toast.LENGTH_SHORT).show();
					File pdfPath=new File(Environment.getExternalStorageDirectory()+"/"+"bill.xls");
					Intent intent = new Intent(Intent.ACTION_VIEW);

					intent.setDataAndType(FileProvider.getUriForFile(importclass.this, getPackageName() + ".fileprovider", file),
					"application/vnd.ms-excel").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					startActivity(intent);
				} catch(SQLiteException se) {

				} 
				catch (WriteException e) { 
				} catch (IOException e) {
					Toast.makeText(getApplication(),e.getMessage().toString() , Toast.LENGTH_SHORT).show();
				} 
			}});

		//Import the export xml on user selection for group button
		Button button_importgroup=(Button) findViewById(R.id.btngr);
		button_importgroup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String file= (String) spgr.getSelectedItem();
				// Any exception from importgroup, runtime ones included, is shown as a toast
				// instead of leaving onClick.
				try {
					importgroup();
				} catch (Exception e) {
					Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
				}
			}
		});

		Button button_importcustomerbill=(Button) findViewById(R.id.btngetcustomerbill);
		button_importcustomerbill.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String file= (String) spcusbill.getSelectedItem();
				try {
					// importcustomerbill shows no success message of its own, so this toast is its
					// only one; it appears whenever the method returns, also when the placeholder
					// was chosen or parsing stopped early.
					importcustomerbill();
					Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
				}
			}
		});
		Button button_sharegr=(Button) findViewById(R.id.btnsharegr);
		button_sharegr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// sharegroupdata does nothing when the selection names no existing file, which is
				// the case for the placeholder entry.
				sharegroupdata();
			}
		});
		Button button_import=(Button) findViewById(R.id.btnimportx);
		button_import.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String file= (String) spgroup.getSelectedItem();
				try {
					// importfromxmlasfile reads the spgroup selection itself, so no file name is
					// passed to it.
					importfromxmlasfile();
				} catch (Exception e) {
					Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
				}
			}
		});
		Button button_sharemember=(Button) findViewById(R.id.btnsharemember);
		button_sharemember.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
						// Same pattern as the group share: the placeholder entry names no file, so
						// nothing is sent.
						sharememberdata();
			}
		});
		//Import the export xml on user selection for transactions button
		Button button_importtransaction=(Button) findViewById(R.id.btntr);
		button_importtransaction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String file= (String) sptr.getSelectedItem();
				try {
					// importtransaction reads the sptr selection itself.
					importtransaction();
				} catch (Exception e) {
					Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
				}
			}
		});
		Button button_sharetransaction=(Button) findViewById(R.id.btnsharetransaction);
		button_sharetransaction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				sharetransactiondata() ;
			}
		});
		// This is the bill share button; restoring a bill file is on the restore button below.
		Button button_importbill=(Button) findViewById(R.id.btnbillshare);
		button_importbill.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String file= (String) spbill.getSelectedItem();
				try {
					sharebilldata();
				} catch (Exception e) {
					Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
				}
			}
		});

		Button button_restorebill=(Button) findViewById(R.id.btnrestorebilldata);
		button_restorebill.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// importbill reads the spbill selection directly.
				importbill();
			}
		});
		Button button_itemgroupshare=(Button) findViewById(R.id.btnitemgroupshare);
		button_itemgroupshare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String file= (String) spitemgroup.getSelectedItem();
				try {
					shareitemgroupdata();
				} catch (Exception e) {
					Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
				}
			}
		});
		Button button_itemgroup=(Button) findViewById(R.id.btnitemgroup);
		button_itemgroup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// importitemgroup reads the spitemgroup selection itself.
				importitemgroup();
			}
		});
				Button button_itemshare=(Button) findViewById(R.id.btnitemshare);
				button_itemshare.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						String file= (String) spitem.getSelectedItem();
						try {
							shareitemdata();
						} catch (Exception e) {
							Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
						}
					}
				});
		Button button_item=(Button) findViewById(R.id.btnitem);
		button_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// importitemdata reads the spitem selection itself.
				importitemdata();
			}
		});
	}
	/**
	 * Next member id, MAX(_id) plus 1. On an empty table MAX gives NULL, which getInt reads as 0
	 * here, so the result is 1; with 41 as the highest id it returns 42. It is called once per
	 * inserted row, so imported members get consecutive ids after the existing ones.
	 */
	public Integer getlastid() {
		sampleDB= openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String query = "SELECT MAX(_id) FROM member";
		Cursor cursor = sampleDB.rawQuery(query, null);
		Integer lastid= 1;
		if (cursor != null) {
			if  (cursor.moveToFirst()) {
				lastid=  Integer.valueOf(cursor.getInt(0));
			}lastid=   lastid+1;
			cursor.close();
		}return lastid;
	}
	/**
	 * Imports the fixed file backup.xml from the member folder, with rownumber and colnumber kept
	 * local. Each finished row is stored when the next row tag opens and the last one after
	 * END_DOCUMENT, in both cases only when its PHONE and REMARK pair is not in member yet.
	 */
	private void importfromxml() {
		sampleDB= openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		sampleDB.execSQL(STRING_CREATE);
		String datafromexternalfile=null;

		String  NAME = null;
		String 	ADDRESS = null;
		String 	EMAIL = null; 
		String 	PHONE = null; 
		String 	REMARK = null; 
		String 	REMARKDATE = null; 
		String 	DAY = null; 
		String 	MONTH = null; 
		String 	GROUP = null; 
		datafromexternalfile   = MEMBERDATASUBDIRECTORY+"/backup.xml";
		try {
			factory = XmlPullParserFactory.newInstance();
		} catch (XmlPullParserException e1) {
			Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
		}

		try {
			xpp = factory.newPullParser();
		} catch (XmlPullParserException e1) {
			Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
		}
		try {
			// The whole file is read into one string and parsed from memory.
			xpp.setInput(new StringReader(readFileAsString(datafromexternalfile).toString()));
		} catch (XmlPullParserException e1) {
			Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
		}catch (IOException e1) { 
			Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
		}
		// Local counters hide the fields of the same name, so this import leaves those fields
		// unchanged.
		Integer  colnumber=1;
		try {
			eventType = xpp.getEventType();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}int rownumber=0;
		while (eventType != XmlPullParser.END_DOCUMENT) {
			if(eventType == XmlPullParser.START_DOCUMENT) {
			} else if(eventType == XmlPullParser.START_TAG) {
				if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row")) {
					// A new row starts: store the previous one
					try {
					// rownumber 0 means the first row tag, where nothing has been collected yet,
					// so nothing is stored.
					if(rownumber==0) { 
					} 
					else {
						boolean itemexist = getduplicatedata(PHONE, REMARK); 
						if(!itemexist) {
							insertstring = "INSERT INTO " + tableName + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
							// The file's own _id is not used; getlastid gives a fresh one. Passing
							// it as text still stores an integer, because SQLite converts numeric
							// text for an INTEGER column. String.valueOf turns a value that was
							// never set into the text null.
							sampleDB.execSQL(insertstring, new Object[] { String.valueOf(getlastid()), String.valueOf(NAME), String.valueOf(ADDRESS), String.valueOf(EMAIL), String.valueOf(PHONE), String.valueOf(REMARK), String.valueOf(REMARKDATE), String.valueOf(DAY), String.valueOf(MONTH), String.valueOf(GROUP) }); 
						}
					}
					} catch (SQLiteException se ) {
						Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
					} 
					rownumber++;  
					colnumber=1;
				}
				if(eventType == XmlPullParser.START_TAG) { 
					if(xpp.getName().equalsIgnoreCase("col")) {
					}
				}
			} else if(eventType == XmlPullParser.END_TAG) {
			} else if(eventType == XmlPullParser.TEXT) {
				if(eventType == XmlPullParser.TEXT){
					// Each TEXT event fills the next field by its position in the row. colnumber
					// starts at 1, so the first value, the exported _id, matches no branch and is
					// skipped; the second goes to NAME and the tenth to GROUP. A column with empty
					// content gives no TEXT event, so every later value of that row moves one
					// place left, and whitespace text between tags would be counted as well.
					if(colnumber.equals(2)) { NAME =xpp.getText();} 
					else if(colnumber.equals(3)) { ADDRESS  =xpp.getText();}
					else if(colnumber.equals(4)) { EMAIL =xpp.getText();}
					else if(colnumber.equals(5)) { PHONE =xpp.getText();}
					else if(colnumber.equals(6)) { REMARK =xpp.getText();}
					else if(colnumber.equals(7)) { REMARKDATE  =xpp.getText();}
					else if(colnumber.equals(8)) { DAY  =xpp.getText();}
					else if(colnumber.equals(9)) { MONTH  =xpp.getText();}
					else if(colnumber.equals(10)) { GROUP  =xpp.getText().toString();}
					colnumber=colnumber+1;
				} 
			}try {
				// On a parse error the method returns without storing the row being collected and
				// without the Imported message.
				eventType = xpp.next();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
				return;
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		// The last row has no following row tag, so it is stored here after the loop, with the
		// same duplicate check.
		boolean itemexist = getduplicatedata(PHONE, REMARK); 
		if(!itemexist) {
			try {
				insertstring = "INSERT INTO " + tableName + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
				sampleDB.execSQL(insertstring, new Object[] { String.valueOf(getlastid()), String.valueOf(NAME), String.valueOf(ADDRESS), String.valueOf(EMAIL), String.valueOf(PHONE), String.valueOf(REMARK), String.valueOf(REMARKDATE), String.valueOf(DAY), String.valueOf(MONTH), String.valueOf(GROUP) });
			} catch (SQLiteException se ) {
				Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
			} 
		}
		Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show();
		Integer index= 0;
	}
	/**
	 * Reads a whole file into a String. The buffer starts at available() bytes or 4096, whichever
	 * is larger, and doubles whenever fewer than 4096 free bytes remain. For a 10000-byte file:
	 * buffer 10000, one read fills it, 0 free bytes grow it to 20000, the next read returns -1 and
	 * the loop ends with offset 10000. Bytes are decoded with the platform default charset, as
	 * getBytes encodes them in writeToFile.
	 */
	public static String readFileAsString(String filePath) throws IOException{
		String fileData = "";
		InputStream fis = null;
		fis = new FileInputStream(filePath);
		try {
			int x  = fis.available();
			byte b[] = new byte[x < 4 * 1024 ? 4 * 1024 : x];
			int offset = 0;
			int numRead = 0;
			while (true) {
				if (b.length - offset < 4 * 1024) {
					b = Arrays.copyOf(b, b.length << 1);
				}     
				numRead = fis.read(b, offset, b.length - offset);
				if (numRead <= 0 ) {    
					break; 
				}
				offset = offset + numRead;
			} 
			fileData = new String(b, 0, offset); 
		} finally {
			// Closing in finally covers a failing read; a file that cannot be opened throws before
			// the try is reached.
			fis.close();
		}
		return fileData;
	}

	/**
	 * Turns text from an import file into a typed bind argument. null, or the word null in any
	 * case with spaces trimmed, becomes SQL NULL; whole numbers become Long, decimals Double,
	 * anything else stays the same string. So " 12 " gives 12, "3.5" gives 3.5 and "abc" stays
	 * abc. The null case matches XmlBuilder, which writes a null column as the text null.
	 */
	private static Object numericArg(String value) {
		if (value == null || value.trim().equalsIgnoreCase("null")) {
			return null;
		}
		try {
			return Long.valueOf(value.trim());
		} catch (NumberFormatException e) {
		}
		try {
			return Double.valueOf(value.trim());
		} catch (NumberFormatException e) {
		}
		return value;
	}

	/**
	 * Reports whether member already holds a row with this PHONE and REMARK pair, whichever import
	 * calls it. String.valueOf turns a null argument into the text null, so an unset value is
	 * compared with rows whose column holds that text.
	 */
	public Boolean getduplicatedata(String a, String b ) {
		sampleDB= openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String selectQuery = "SELECT count(Name) FROM member where PHONE = ? and REMARK = ?";
		Cursor cursor = sampleDB.rawQuery(selectQuery, new String[] { String.valueOf(a), String.valueOf(b) });
		Boolean cnt =false;
		if (cursor != null) {
			if  (cursor.moveToFirst()) {
				Integer temp= Integer.valueOf(cursor.getInt(0));
				if(temp==0) {
					cnt=false;
				}
				else  {
					cnt= true;
				}
			}
			cursor.close();
		}return cnt;
	}

	/**
	 * Writes the member table of the named database as XML to fileName.xml in the member folder.
	 * The call order is start, exportTable, end and then writeToFile; a write error becomes a
	 * toast. After the XML declaration the text looks like <database name='db'><table
	 * name='member'><row><col name='_id'>1</col>...</row></table></database>.
	 */
	public void export(String dbname, String fileName)
	throws IOException
	{
		sampleDB= openOrCreateDatabase(dbname, MODE_PRIVATE, null);
		sampleDB.execSQL(STRING_CREATE);
		xmlBuilder = new XmlBuilder();
		xmlBuilder.start(dbname);
		Cursor cur = sampleDB.rawQuery("select * from member",null);
		exportTable("member");
		String xmlString = xmlBuilder.end();
		try {
			writeToFile(xmlString,fileName+".xml"); 
		}catch(Exception e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Collects the export XML in one StringBuilder. Calls go start, openTable, then for each row
	 * openRow, one addColumn per column and closeRow, then closeTable and end. end returns all
	 * text appended so far and does not reset the builder, so one instance serves one document.
	 */
	class XmlBuilder{
		private static final String OPEN_XML_STANZA = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
		private static final String DB_OPEN = "<database name='";
		private static final String DB_CLOSE = "</database>";
		private static final String CLOSE_WITH_TICK = "'>";
		private static final String TABLE_OPEN = "<table name='";
		private static final String TABLE_CLOSE = "</table>";
		private static final String ROW_OPEN = "<row>";
		private static final String ROW_CLOSE = "</row>";
		private static final String COL_OPEN = "<col name='";
		private static final String COL_CLOSE = "</col>";
		private final StringBuilder sb;
		public XmlBuilder() throws IOException{ 
			sb = new StringBuilder();
		}
		void start(String dbName) {
			sb.append(OPEN_XML_STANZA);
			sb.append(DB_OPEN).append(dbName).append(CLOSE_WITH_TICK); 
		} 
		String end() throws IOException {
			sb.append(DB_CLOSE);
			return sb.toString();
		}

		void openTable(String table){
			sb.append(TABLE_OPEN).append(table).append(CLOSE_WITH_TICK);
		}

		void closeTable() {
			sb.append(TABLE_CLOSE);
		}
		void openRow() {
			sb.append(ROW_OPEN);
		}
		void closeRow() {
			sb.append(ROW_CLOSE);
		}
		/**
		 * Name and value are appended exactly as given; StringBuilder appends a null value as the
		 * text null, which numericArg turns back into NULL on import.
		 */
		void addColumn(String name, String val) throws IOException {
			sb.append(COL_OPEN).append(name).append(CLOSE_WITH_TICK)
			.append(val)
			.append(COL_CLOSE);
		}
	}
	/**
	 * Writes one table element holding a row element per table row, with a col element per column
	 * named by getColumnName, so values come out in the table's column order. An empty table gives
	 * only the opening and closing table tags.
	 */
	private void exportTable(String table)
	throws IOException {
		xmlBuilder.openTable(table);
		String selectQuery = "select * from " + table;
		Cursor cur = sampleDB.rawQuery(selectQuery, null);
		if(cur.moveToFirst()){ 
			int cols = cur.getColumnCount();
			do { 
				xmlBuilder.openRow();
				for(int i = 0; i < cols; i++){
					xmlBuilder.addColumn(cur.getColumnName(i), cur.getString(i)); 
				}
				xmlBuilder.closeRow();
			} while (cur.moveToNext());
		}
		cur.close();
		xmlBuilder.closeTable();
	}
	/**
	 * Always writes into the member folder, whichever data the caller passes. mkdirs creates any
	 * parent folders not there yet, and opening the FileOutputStream replaces any earlier content
	 * of the file.
	 */
	private void writeToFile(String data,String  fileName) throws IOException { 
		File sdCard = new File(MEMBERDATASUBDIRECTORY); 
		if (!sdCard.exists()) {
			sdCard.mkdirs();
		}
		final File file = new File(sdCard,fileName); file.createNewFile(); 
		ByteBuffer byteBuffer = ByteBuffer.wrap(data.getBytes());
		FileChannel fc = new FileOutputStream(file).getChannel();

		try {
			fc.write(byteBuffer);
		} finally {
			if (fc != null) {
				fc.close();
			}
		}
	}

	/**
	 * Fills a spinner with the entry Select File to Restore followed by every entry name in the
	 * folder, in the order listFiles returns them. listFiles gives null when the folder is absent
	 * or unreadable, and then only that first entry is listed.
	 */
	private void filllistwithfile(String p, Spinner s) {
		List<String> list = new ArrayList<String>();     
		list.add("Select File to Restore");
		String path = p;
		File file = new File(path);
		File[] files = file.listFiles();
		for (int i=0; files != null && i < files.length; i++)
		{
			list.add(files[i].getName());  
		}
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String> (this, android.R.layout.simple_list_item_1, list);
		s.setAdapter(dataAdapter);
	}
	/**
	 * Imports the member file chosen in spgroup, using the rownumber and colnumber fields. Rows
	 * whose PHONE and REMARK pair is already in member are skipped; the others get a fresh id from
	 * getlastid and their file values 2 to 10.
	 */
	private void importfromxmlasfile() {
		String datafromexternalfile=null; 

		String  NAME = null;
		String 	ADDRESS = null;
		String 	EMAIL = null; 
		String 	PHONE = null; 
		String 	REMARK = null; 
		String 	REMARKDATE = null; 
		String 	DAY = null; 
		String 	MONTH = null; 
		String 	GROUP = null; 
		final Spinner sp= (Spinner) findViewById(R.id.spgroup);
		String my_file_name= (String) sp.getSelectedItem();  
		// The placeholder test compares references. It still recognises the placeholder, because
		// the selected item is the same interned string literal that filllistwithfile put in the
		// list; choosing it makes the method do nothing.
		if(my_file_name!="Select File to Restore") { 
			datafromexternalfile = MEMBERDATASUBDIRECTORY+"/"+my_file_name ;
			try {
				factory = XmlPullParserFactory.newInstance();
			} catch (XmlPullParserException e1) {
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}

			try {
				xpp = factory.newPullParser();
			} catch (XmlPullParserException e1) {
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}
			try {
				xpp.setInput(new StringReader(readFileAsString(datafromexternalfile).toString()));
			} catch (XmlPullParserException e1) {
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}catch (IOException e1) { 
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}

			try {
				eventType = xpp.getEventType();
			} catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show();
			}

			while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_DOCUMENT) {
				} else if(eventType == XmlPullParser.START_TAG) {
					if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row")) {
						try { 
							// This works across calls because each normal return of this method
							// and of importitemdata puts the field back to 0.
							if(rownumber==0) {
							}
							else {
								boolean itemexist = getduplicatedata(PHONE, REMARK); 
								if(!itemexist) {
									insertstring = "INSERT INTO " + tableName + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
									sampleDB.execSQL(insertstring, new Object[] { String.valueOf(getlastid()), String.valueOf(NAME), String.valueOf(ADDRESS), String.valueOf(EMAIL), String.valueOf(PHONE), String.valueOf(REMARK), String.valueOf(REMARKDATE), String.valueOf(DAY), String.valueOf(MONTH), String.valueOf(GROUP) }); 
								}
							}
						} catch (SQLiteException se ) {
							Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
						} 
						rownumber++;  
						colnumber=1;
					}
					if(eventType == XmlPullParser.START_TAG) { 
						if(xpp.getName().equalsIgnoreCase("col")) {
						}
					}
				} else if(eventType == XmlPullParser.END_TAG) { 
				} else if(eventType == XmlPullParser.TEXT) {
					if(eventType == XmlPullParser.TEXT){
						// Same positional mapping as importfromxml: value 1 is skipped and values
						// 2 to 10 go to NAME through GROUP.
						if(colnumber.equals(2)) { NAME =xpp.getText();} 
						else if(colnumber.equals(3)) { ADDRESS  =xpp.getText();}
						else if(colnumber.equals(4)) { EMAIL =xpp.getText();}
						else if(colnumber.equals(5)) { PHONE =xpp.getText();}
						else if(colnumber.equals(6)) { REMARK =xpp.getText();}
						else if(colnumber.equals(7)) { REMARKDATE  =xpp.getText();}
						else if(colnumber.equals(8)) { DAY  =xpp.getText();}
						else if(colnumber.equals(9)) { MONTH  =xpp.getText();}
						else if(colnumber.equals(10)) { GROUP  =xpp.getText().toString();}
						colnumber=colnumber+1;
					} 
				}
				try {
					eventType = xpp.next();
				} catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), "Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show();
					// Reset so that the next import again skips its first row tag.
					rownumber=0;
					return;
				} catch (IOException e) {}
			}
			// A last row matching an existing PHONE and REMARK ends the method here, without the
			// "Imported" message, rownumber put back for the next import.
			boolean itemexist = getduplicatedata(PHONE, REMARK); 
			if(itemexist) {
				rownumber=0;
				return;
			}
			try {  
				insertstring = "INSERT INTO " + tableName + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
				sampleDB.execSQL(insertstring, new Object[] { String.valueOf(getlastid()), String.valueOf(NAME), String.valueOf(ADDRESS), String.valueOf(EMAIL), String.valueOf(PHONE), String.valueOf(REMARK), String.valueOf(REMARKDATE), String.valueOf(DAY), String.valueOf(MONTH), String.valueOf(GROUP) });

			} catch (SQLiteException se ) {
				Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
			} 
			Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show();
			rownumber=0;  
			// colnumber is set back to 1 at each row tag before that row's values are counted.
			colnumber=0;
		}}

	/**
	 * Imports the transaction file chosen in sptr into accounttable. Each row gets a fresh id from
	 * getlastidtransaction, and values 2 to 8 go in positionally as group, name, by, CH_NO, date,
	 * amount and remark, so accounttable's columns must be in that order. There is no duplicate
	 * check, so importing one file twice adds its rows twice.
	 */
	private void importtransaction() { 

		String datafromexternalfile=null; 
		final Spinner sp= (Spinner) findViewById(R.id.sptr);
		String my_file_name= (String) sp.getSelectedItem();  
		String  group = null;
		String  name = null;
		String 	by = null;
		String 	CH_NO = null; 
		String 	date = null; 
		String 	amount = null; 
		String 	remark = null; 
		if(my_file_name!="Select File to Restore") { 
			datafromexternalfile = TRANSACTIONSUBDIRECTORY+"/"+my_file_name ;
			try {
				factory = XmlPullParserFactory.newInstance();
			} catch (XmlPullParserException e1) {
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}

			try {
				xpp = factory.newPullParser();
			} catch (XmlPullParserException e1) {
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}
			try {
				xpp.setInput(new StringReader(readFileAsString(datafromexternalfile).toString()));
			} catch (XmlPullParserException e1) {
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}catch (IOException e1) { 
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}
			// Local counters, separate from the fields of the same name.
			Integer  colnumber=1;
			try {
				eventType = xpp.getEventType();
			} catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show();
			}int rownumber=0;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_DOCUMENT) {
				} else if(eventType == XmlPullParser.START_TAG) {
					if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row")) {
						try {  
							if(rownumber==0) { 
							} 
							else {
								// A new row starts: store the previous one
								sampleDB.execSQL("INSERT INTO accounttable Values (?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { String.valueOf(getlastidtransaction()), String.valueOf(group), String.valueOf(name), String.valueOf(by), String.valueOf(CH_NO), String.valueOf(date), String.valueOf(amount), String.valueOf(remark) });
							}
						} catch (SQLiteException se ) {
							Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
						} 
						rownumber++;  
						colnumber=1;
					}
					if(eventType == XmlPullParser.START_TAG) { 
						if(xpp.getName().equalsIgnoreCase("col")) {
						}
					}
				} else if(eventType == XmlPullParser.END_TAG) { 
				} else if(eventType == XmlPullParser.TEXT) {
					if(eventType == XmlPullParser.TEXT){
						// Value 1, the exported id, matches no branch and is dropped; values past
						// the eighth are counted but not kept.
						if(colnumber.equals(2)) { group =xpp.getText();} 
						else if(colnumber.equals(3)) { name  =xpp.getText();}
						else if(colnumber.equals(4)) { by =xpp.getText();}
						else if(colnumber.equals(5)) { CH_NO =xpp.getText();}
						else if(colnumber.equals(6)) { date =xpp.getText();}
						else if(colnumber.equals(7)) { amount  =xpp.getText();}
						else if(colnumber.equals(8)) { remark  =xpp.getText();}  
						colnumber=colnumber+1;
					} 
				}
				try {
					eventType = xpp.next();
				} catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), "Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show();
					return;
				} catch (IOException e) {}
			} 

			{ 
				// The last row is stored after the document ends, and the Imported toast shows
				// only when this insert succeeds.
				try {
					String billmain = "INSERT INTO accounttable Values (?, ?, ?, ?, ?, ?, ?, ?)"; 
					sampleDB.execSQL(billmain, new Object[] { String.valueOf(getlastidtransaction()), String.valueOf(group), String.valueOf(name), String.valueOf(by), String.valueOf(CH_NO), String.valueOf(date), String.valueOf(amount), String.valueOf(remark) });
					Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show();

				} catch (SQLiteException se ) {
					Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
				} 
			}
			Integer index= 0;

		}}
	/**
	 * Imports the item file chosen in spitem into itemtable, using the rownumber and colnumber
	 * fields. Unlike the member imports, the first value is kept: it goes through numericArg, so
	 * the file's id is inserted as a number, or NULL for the text null. The skip test passes
	 * values 5 and 6 to getduplicatedata, which looks them up as PHONE and REMARK in member.
	 */
	private void importitemdata() { 

		String datafromexternalfile=null; 
		final Spinner sp= (Spinner) findViewById(R.id.spitem);
		String my_file_name= (String) sp.getSelectedItem();  
		String col1 = null;
		String col2 = null; 
		String col3 = null; 
		String col4 = null; 

		String col5 = null;
		String col6 = null;
		String col7 = null;
		String col9 = null;
		String col8 = null; 
		String col10 = null;
		if(my_file_name!="Select File to Restore") {
			datafromexternalfile = ITEMSUBDIRECTORY+"/"+my_file_name ;
			try {
				factory = XmlPullParserFactory.newInstance();
			} catch (XmlPullParserException e1) {
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}

			try {
				xpp = factory.newPullParser();
			} catch (XmlPullParserException e1) {
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}
			try {
				xpp.setInput(new StringReader(readFileAsString(datafromexternalfile).toString()));
			} catch (XmlPullParserException e1) {
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}catch (IOException e1) { 
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}
			try {
				eventType = xpp.getEventType();
			} catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show();
			}
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_DOCUMENT) {
				} else if(eventType == XmlPullParser.START_TAG) {
					if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row")) {
						try {  
							if(rownumber==0) { 
							} 
							else {
								boolean itemexist = getduplicatedata(col5, col6); 
								if(!itemexist) {

								// Ten positional placeholders, so itemtable's columns must match
								// the file's values in number and order.
								insertstring = "INSERT INTO itemtable Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
								sampleDB.execSQL(insertstring, new Object[] { numericArg(col1), String.valueOf(col2), String.valueOf(col3), String.valueOf(col4), String.valueOf(col5), String.valueOf(col6), String.valueOf(col7), String.valueOf(col8), String.valueOf(col9), String.valueOf(col10) }); 
								}
							}
						} catch (SQLiteException se ) {
							Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
						} 
						rownumber++;  
						colnumber=1;
					}
					if(eventType == XmlPullParser.START_TAG) { 
						if(xpp.getName().equalsIgnoreCase("col")) {
						}
					}
				} else if(eventType == XmlPullParser.END_TAG) { 
				} else if(eventType == XmlPullParser.TEXT) {
					if(eventType == XmlPullParser.TEXT){
						// Positions 1 to 10 fill col1 to col10 directly, so value k of a row lands
						// in table position k.
						if(colnumber.equals(1)) { col1 =xpp.getText();} 
						else if(colnumber.equals(2)) { col2  =xpp.getText();}
						else if(colnumber.equals(3)) { col3 =xpp.getText();}
						else if(colnumber.equals(4)) { col4 =xpp.getText();}
						else if(colnumber.equals(5)) { col5 =xpp.getText();}
						else if(colnumber.equals(6)) { col6 =xpp.getText();}
						else if(colnumber.equals(7)) { col7  =xpp.getText();}
						else if(colnumber.equals(8)) { col8  =xpp.getText();}
						else if(colnumber.equals(9)) { col9  =xpp.getText();}
						else if(colnumber.equals(10)) { col10  =xpp.getText().toString();}
						colnumber=colnumber+1;
					} 
				}
				try {
					eventType = xpp.next();
				} catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), "Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show();
					rownumber=0;
					return;
				} catch (IOException e) {}
			} 
			// A last row found by that check ends the method without the Imported message, with
			// rownumber put back to 0.
			boolean itemexist = getduplicatedata(col5, col6); 
			if(itemexist) {
				rownumber=0;
				return;
			}
			try {

				insertstring = "INSERT INTO itemtable Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
				sampleDB.execSQL(insertstring, new Object[] { numericArg(col1), String.valueOf(col2), String.valueOf(col3), String.valueOf(col4), String.valueOf(col5), String.valueOf(col6), String.valueOf(col7), String.valueOf(col8), String.valueOf(col9), String.valueOf(col10) }); 

			} catch (SQLiteException se ) {
				Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
			} 
			Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show();
			rownumber=0;  
			colnumber=0;
		}}

	/**
	 * Restores the bill file chosen in spbill into billtable. Each file row becomes one item row
	 * that keeps its bill number in _id, so many rows can share one _id, which is how the bill
	 * export groups them. There is no duplicate check, and Groupofbill is not named in the insert,
	 * so SQLite gives it the column's default value.
	 */
	private void importbill() { 
		String datafromexternalfile=null; 
		String my_file_name= (String) spbill.getSelectedItem();  
		if(my_file_name!="Select File to Restore") {
			datafromexternalfile = BILLSUBDIRECTORY+"/"+my_file_name ;
			try {
				factory = XmlPullParserFactory.newInstance();
			} catch (XmlPullParserException e1) {
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}

			try {
				xpp = factory.newPullParser();
			} catch (XmlPullParserException e1) {
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}
			try { 
				xpp.setInput(new StringReader(readFileAsString(datafromexternalfile).toString()));
			} catch (XmlPullParserException e1) {
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}catch (IOException e1) { 
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}
			Integer  colnumber=1;
			try {
				eventType = xpp.getEventType();
			} catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show();
			}int rownumber=0;
			String col1=null;
			String col2=null;
			String col3=null;
			String col4=null;
			String col5=null;
			String col6=null;
			String col7=null;
			String col8=null;
			String col9=null;
			String col10=null;
			String col11=null;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_DOCUMENT) {
				} else if(eventType == XmlPullParser.START_TAG) {
					if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row")) {
						try { 
							if(rownumber==0) { 
							} 
							else { 
								String billallwith = "INSERT INTO billtable (_id, Serial, ICode, ItemName, CostPerUnit, Quantity, CustomerName, Remark, Remarkdate, day, month) Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
								// The colN names are only labels. The insert puts the file's
								// values back in file order: value 1 into table position 1, value
								// 2 (held in col3) into position 2, and so on, with value 10
								// (col2) at position 10 and value 11 (col4) at position 11.
								sampleDB.execSQL(billallwith, new Object[] { numericArg(col1), numericArg(col3), String.valueOf(col5),
										numericArg(col6), numericArg(col7), String.valueOf(col8), String.valueOf(col9),
										String.valueOf(col10), numericArg(col11), numericArg(col2), String.valueOf(col4) });
								// Reset so that a row with no 11th value gets "-" rather than
								// the previous row's.
								col4="-";
							}
						} catch (SQLiteException se ) {
							Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
							col4="-";
						} 
						rownumber++;  
						colnumber=1;
					}
					if(eventType == XmlPullParser.START_TAG) { 
						if(xpp.getName().equalsIgnoreCase("col")) {
						}
					}
				} else if(eventType == XmlPullParser.END_TAG) { 
				} else if(eventType == XmlPullParser.TEXT) {
					if(eventType == XmlPullParser.TEXT){
						// Values past the eleventh are counted but not kept.
						if(colnumber.equals(1)) { col1 =xpp.getText();} 
						else if(colnumber.equals(2)) { col3  =xpp.getText();}
						else if(colnumber.equals(3)) { col5 =xpp.getText();}
						else if(colnumber.equals(4)) { col6 =xpp.getText();}
						else if(colnumber.equals(5)) { col7 =xpp.getText();}
						else if(colnumber.equals(6)) { col8 =xpp.getText();}
						else if(colnumber.equals(7)) { col9  =xpp.getText();}
						else if(colnumber.equals(8)) { col10  =xpp.getText();}
						else if(colnumber.equals(9)) { col11  =xpp.getText();}
						else if(colnumber.equals(10)) { col2  =xpp.getText();} 
						else if(colnumber.equals(11)) { col4  =xpp.getText();} 
						colnumber=colnumber+1;
					} 
				}
				try {
					eventType = xpp.next();
				} catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), "Can not Import ", Toast.LENGTH_LONG).show();
					return;
				} catch (IOException e) {}
			} 
			{
				// The last row is stored here with the 11th value read for it, or the - left by
				// the row before, or the text null when the file has a single row with no 11th
				// value.
				try {
					String billallwith = "INSERT INTO billtable (_id, Serial, ICode, ItemName, CostPerUnit, Quantity, CustomerName, Remark, Remarkdate, day, month) Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
					sampleDB.execSQL(billallwith, new Object[] { numericArg(col1), numericArg(col3), String.valueOf(col5),
							numericArg(col6), numericArg(col7), String.valueOf(col8), String.valueOf(col9),
							String.valueOf(col10), numericArg(col11), numericArg(col2), String.valueOf(col4) });
					Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show();
				} catch (SQLiteException se ) {
					Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
				} 
			}
			Integer index= 0;

		}}

	/**
	 * Adds the customer bill file chosen in spcusbill to billtable as one new bill and lowers each
	 * sold item's quantity in itemtable. Every row is stored under one bill number taken before
	 * parsing, with its item code replaced by the item name and its rate by the rate currently in
	 * itemtable.
	 */
	private void importcustomerbill() { 
		String col5 = null;
		String col6 = null;
		String col7 = null;
		String col8 = null; 
		String col9 = null;
		String col10 = null;
		String col11=  null;
		String col2=null;
		String col3 = null;
		String datafromexternalfile=null; 
		// Taken once, so all rows of the file share it: with 17 as the highest bill _id, every row
		// goes in as bill 18.
		String billserial= getlastbillnumber().toString();
		String my_file_name= (String) spcusbill.getSelectedItem();  

		if(my_file_name!="Select File to Restore") {
			datafromexternalfile = CUSTOMERBILLUBDIRECTORY+"/"+my_file_name ;
			try {
				factory = XmlPullParserFactory.newInstance();
			} catch (XmlPullParserException e1) {
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}

			try {
				xpp = factory.newPullParser();
			} catch (XmlPullParserException e1) {
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}
			try {
				xpp.setInput(new StringReader(readFileAsString(datafromexternalfile).toString()));
			} catch (XmlPullParserException e1) {
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}catch (IOException e1) { 
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}
			Integer  colnumber=1;
			try {
				eventType = xpp.getEventType();
			} catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show();
			}int rownumber=0;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_DOCUMENT) {
				} else if(eventType == XmlPullParser.START_TAG) {
					if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row")) {
						try {  
							if(rownumber==0) { 
							} 
							else {
								// The file carries an item code; look up its name and current rate
								col3= getitemnameaspercode(col3);
								// An unknown code makes getitemnameaspercode return -, and
								// getitemcostaspername then finds no item named -, so the row is
								// stored with item name - and rate 0.0. The rate string, such as
								// 12.5, turns back into a Double through numericArg.
								String itemrate= String.valueOf(getitemcostaspername(col3));
								String billallwith = "INSERT INTO billtable (_id, Serial, ItemName, CostPerUnit, Quantity, CustomerName, Remark, Remarkdate, day, month, Groupofbill) Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
								sampleDB.execSQL(billallwith, new Object[] { numericArg(billserial), numericArg(col2), String.valueOf(col3),
										numericArg(itemrate), numericArg(col5), String.valueOf(col6), String.valueOf(col7),
										String.valueOf(col8), numericArg(col9), numericArg(col10), "-" });  
								// quantity minus twice quantity is the negative quantity, so
								// selling 3 lowers the item's PHONE value by 3. A quantity that is
								// not whole-number text makes parseInt throw
								// NumberFormatException, which this catch does not handle; rows
								// stored before it stay in the table.
								Integer quantity=Integer.parseInt(col5);
								updateitemquantityasperdata(col3, quantity-quantity*2); 
								// Rows stored inside the loop always get - for Groupofbill; only
								// the final row below binds col11.
								col11="-";
							}
						} catch (SQLiteException se ) {
							Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
							col11="-";
						} 
						rownumber++;  
						colnumber=1;
					}
					if(eventType == XmlPullParser.START_TAG) { 
						if(xpp.getName().equalsIgnoreCase("col")) {
						}
					}
				} else if(eventType == XmlPullParser.END_TAG) { 
				} else if(eventType == XmlPullParser.TEXT) {
					if(eventType == XmlPullParser.TEXT){
						// Values 1 and 4 are counted but not kept; value 3 is the item code that
						// gets replaced by the name.
						if(colnumber.equals(1)) { }
						else  if(colnumber.equals(2)) { col2 =xpp.getText();} 
						else if(colnumber.equals(3)) { col3  =xpp.getText();}
						else if(colnumber.equals(4)) { xpp.getText();}
						else if(colnumber.equals(5)) { col5 =xpp.getText();} 
						else if(colnumber.equals(6)) { col6 =xpp.getText();}
						else if(colnumber.equals(7)) { col7 =xpp.getText();}
						else if(colnumber.equals(8)) { col8  =xpp.getText();}
						else if(colnumber.equals(9)) { col9  =xpp.getText();}
						else if(colnumber.equals(10)) { col10  =xpp.getText();}
						else if(colnumber.equals(11)) { col11  =xpp.getText();}
						colnumber=colnumber+1;
					}  
				}
				try {
					eventType = xpp.next();
				} catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), "Can not Import ", Toast.LENGTH_LONG).show();
					return;
				} catch (IOException e) {}
			}  
			// Final row: the same name and rate lookups, and the file's 11th value, or the - left
			// by a previous row, goes into Groupofbill.
			col3= getitemnameaspercode(col3);
			String itemrate= String.valueOf(getitemcostaspername(col3));
			{
				try {  
					String billallwith = "INSERT INTO billtable (_id, Serial, ItemName, CostPerUnit, Quantity, CustomerName, Remark, Remarkdate, day, month, Groupofbill) Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
					sampleDB.execSQL(billallwith, new Object[] { numericArg(billserial), numericArg(col2), String.valueOf(col3),
							numericArg(itemrate), numericArg(col5), String.valueOf(col6), String.valueOf(col7),
							String.valueOf(col8), numericArg(col9), numericArg(col10), String.valueOf(col11) }); 
					Integer quantity=Integer.parseInt(col5);
					updateitemquantityasperdata(col3, quantity-quantity*2); 
				} catch (SQLiteException se ) {
					Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
				} 
			}
			Integer index= 0;
		}}
	/**
	 * Adds b to PHONE of the itemtable rows whose ADDRESS equals a. In itemtable the queries here
	 * treat Name as item code, ADDRESS as item name, EMAIL as rate and PHONE as the quantity that
	 * bills adjust. SQLite converts numeric text in arithmetic, so 10 with b = -3 becomes 7; when
	 * no item has that name no row changes and no error is raised.
	 */
	public void updateitemquantityasperdata(String a, Integer b) { 
		try { 
			String billallwith = "update itemtable set PHONE = PHONE + ? where ADDRESS = ?";
			sampleDB.execSQL(billallwith, new Object[] { b, String.valueOf(a) });
		} catch (SQLiteException se ) {
			Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
		} 
	}
	/**
	 * Imports the group file chosen in spgr into grouptable. Only the second value of each row,
	 * the group name, is kept, each row gets a fresh id from getlastidgroup, and there is no
	 * duplicate check.
	 */
	private void importgroup() { 

		String datafromexternalfile=null; 
		final Spinner sp= (Spinner) findViewById(R.id.spgr);
		String my_file_name= (String) sp.getSelectedItem();  
		String groupname=null;
		if(my_file_name!="Select File to Restore") { 
			datafromexternalfile = GROUPSUBDIRECTORY+"/"+my_file_name ;
			try {
				factory = XmlPullParserFactory.newInstance();
			} catch (XmlPullParserException e1) {
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}

			try {
				xpp = factory.newPullParser();
			} catch (XmlPullParserException e1) {
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}
			try {
				xpp.setInput(new StringReader(readFileAsString(datafromexternalfile).toString()));
			} catch (XmlPullParserException e1) {
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}catch (IOException e1) { 
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}
			Integer  colnumber=1;
			try {
				eventType = xpp.getEventType();
			} catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show();
			}int rownumber=0;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_DOCUMENT) {
				} else if(eventType == XmlPullParser.START_TAG) {
					if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row")) {
						try {  
							if(rownumber==0) { 
							} 
							else {
								// A new row starts: store the previous one
								sampleDB.execSQL("INSERT INTO grouptable  Values (?, ?)", new Object[] { String.valueOf(getlastidgroup()), String.valueOf(groupname) });
							}
						} catch (SQLiteException se ) {
							Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
						} 
						rownumber++;  
						colnumber=1;
					}
					if(eventType == XmlPullParser.START_TAG) { 
						if(xpp.getName().equalsIgnoreCase("col")) {
						}
					}
				} else if(eventType == XmlPullParser.END_TAG) { 
				} else if(eventType == XmlPullParser.TEXT) {
					if(eventType == XmlPullParser.TEXT){
						// The first value, the exported id, matches no branch; values 3 to 8 are
						// read and dropped.
						if(colnumber.equals(2)) { groupname =xpp.getText();} 
						else if(colnumber.equals(3)) { xpp.getText();}
						else if(colnumber.equals(4)) { xpp.getText();}
						else if(colnumber.equals(5)) { xpp.getText();}
						else if(colnumber.equals(6)) { xpp.getText();}
						else if(colnumber.equals(7)) { xpp.getText();}
						else if(colnumber.equals(8)) { xpp.getText();}
						colnumber=colnumber+1;
					} 
				}
				try {
					eventType = xpp.next();
				} catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), "Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show();
					return;
				} catch (IOException e) {}
			}
			{
				try {
					insertstring = "INSERT INTO grouptable  Values (?, ?)";
					sampleDB.execSQL(insertstring, new Object[] { String.valueOf(getlastidgroup()), String.valueOf(groupname) });
					Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show();
				} catch (SQLiteException se ) {
					Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
				} 
			}
			Integer index= 0;
		}}

	/**
	 * Imports the item group file chosen in spitemgroup into groupitemtable, binding the first two
	 * values of each row as text in file order, with no id replaced and no duplicate check.
	 */
	private void importitemgroup() { 

		String datafromexternalfile=null; 
		final Spinner sp= (Spinner) findViewById(R.id.spitemgroup);
		String my_file_name= (String) sp.getSelectedItem();  
		String col1 = null;
		String col2 = null;   
		if(my_file_name!="Select File to Restore") {
			datafromexternalfile = ITEMGROUPSUBDIRECTORY+"/"+my_file_name ;
			try {
				factory = XmlPullParserFactory.newInstance();
			} catch (XmlPullParserException e1) {
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}

			try {
				xpp = factory.newPullParser();
			} catch (XmlPullParserException e1) {
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}
			try {
				xpp.setInput(new StringReader(readFileAsString(datafromexternalfile).toString()));
			} catch (XmlPullParserException e1) {
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}catch (IOException e1) { 
				Toast.makeText(getBaseContext(), e1.getMessage(), Toast.LENGTH_LONG).show();
			}
			Integer  colnumber=1;
			try {
				eventType = xpp.getEventType();
			} catch (XmlPullParserException e) {
				Toast.makeText(getBaseContext(), "5", Toast.LENGTH_LONG).show();
			}int rownumber=0;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_DOCUMENT) {
				} else if(eventType == XmlPullParser.START_TAG) {
					if(eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("row")) {
						try {  
							if(rownumber==0) { 
							} 
							else {
									// Two placeholders, so groupitemtable must have exactly two
									// columns.
									String billallwith = "INSERT INTO groupitemtable Values (?, ?);";
									sampleDB.execSQL(billallwith, new Object[] { String.valueOf(col1), String.valueOf(col2) });
							}
						} catch (SQLiteException se ) {
							Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
						} 
						rownumber++;  
						colnumber=1;
					}
					if(eventType == XmlPullParser.START_TAG) { 
						if(xpp.getName().equalsIgnoreCase("col")) {
						}
					}
				} else if(eventType == XmlPullParser.END_TAG) { 
				} else if(eventType == XmlPullParser.TEXT) {
					if(eventType == XmlPullParser.TEXT){
						if(colnumber.equals(1)) { col1 =xpp.getText();} 
						else if(colnumber.equals(2)) { col2  =xpp.getText();} 
						colnumber=colnumber+1;
					} 
				}
				try {
					eventType = xpp.next();
				} catch (XmlPullParserException e) {
					Toast.makeText(getBaseContext(), "Exported Contact having error.\nCan not Import contact", Toast.LENGTH_LONG).show();
					return;
				} catch (IOException e) {}
			} 
			{ 
				try { 
					String billallwith = "INSERT INTO groupitemtable Values (?, ?);";
					sampleDB.execSQL(billallwith, new Object[] { String.valueOf(col1), String.valueOf(col2) });
					Toast.makeText(getBaseContext(), "Imported", Toast.LENGTH_LONG).show();
				} catch (SQLiteException se ) {
					Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
				} 
			}
			Integer index= 0;
		}}

	/**
	 * Next accounttable id, MAX(COL_ID) plus 1, or 1 for an empty table; called once per imported
	 * transaction, so new ids run on from the highest one.
	 */
	public Integer getlastidtransaction() {
		sampleDB= openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String query = "SELECT MAX(COL_ID) FROM accounttable";
		Cursor cursor = sampleDB.rawQuery(query, null);
		Integer lastid= 1;
		if (cursor != null) {
			if  (cursor.moveToFirst()) {
				lastid=  Integer.valueOf(cursor.getInt(0));
			}lastid=   lastid+1;
			cursor.close();
		}return lastid;
	}
	/**
	 * MAX(COL_ID) of billtable plus 1, or 1 when the table is empty.
	 */
	public Integer getlastidbill() {
		sampleDB= openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String query = "SELECT MAX(COL_ID) FROM billtable";
		Cursor cursor = sampleDB.rawQuery(query, null);
		Integer lastid= 1;
		if (cursor != null) {
			if  (cursor.moveToFirst()) {
				lastid=  Integer.valueOf(cursor.getInt(0));
			}lastid=   lastid+1;
		}return lastid;
	}
	/**
	 * Next grouptable id, MAX(_id) plus 1, or 1 when the table is empty; called once per imported
	 * group.
	 */
	public Integer getlastidgroup() {
		sampleDB= openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String query = "SELECT MAX(_id) FROM grouptable";
		Cursor cursor = sampleDB.rawQuery(query, null);
		Integer lastid= 1;
		if (cursor != null) {
			if  (cursor.moveToFirst()) {
				lastid=  Integer.valueOf(cursor.getInt(0));
			}lastid=   lastid+1;
			cursor.close();
		}return lastid;
	}
	/**
	 * Reads grouptable, like getlastidgroup, so it returns the same value; the bill number used by
	 * importcustomerbill comes from getlastbillnumber instead.
	 */
	public Integer getlastbill() {
		sampleDB= openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String query = "SELECT MAX(_id) FROM grouptable";
		Cursor cursor = sampleDB.rawQuery(query, null);
		Integer lastid= 1;
		if (cursor != null) {
			if  (cursor.moveToFirst()) {
				lastid=  Integer.valueOf(cursor.getInt(0));
			}lastid=   lastid+1;
		}return lastid;
	}
	/**
	 * Offers the selected member file to other apps through an ACTION_SEND chooser with a
	 * FileProvider content URI, with the file name as subject and text. For the placeholder entry,
	 * or a file no longer on disk, nothing happens. The other share methods follow the same steps
	 * for their own folder and spinner.
	 */
	private void sharememberdata() {
		String my_file_name= spgroup.getSelectedItem().toString();  
		Intent share = new Intent(Intent.ACTION_SEND);

		String imagelog=MEMBERDATASUBDIRECTORY + "/"+my_file_name;
		File filelocation = new File(imagelog); 
		if(filelocation.exists()) {
			share.setType("application/txt");
			// getUriForFile throws IllegalArgumentException when the provider's configured paths
			// do not cover this folder.
			Uri path = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", filelocation);
			share.putExtra(Intent.EXTRA_STREAM, path);
			share.putExtra(Intent.EXTRA_SUBJECT, my_file_name);
			share.putExtra(Intent.EXTRA_TEXT, my_file_name); 
			startActivity(Intent.createChooser(share, "Share File"));
		}
	}
	/**
	 * Same steps as sharememberdata, for the transaction folder and the sptr selection.
	 */
	private void sharetransactiondata() {
		String my_file_name= sptr.getSelectedItem().toString();  
		Intent share = new Intent(Intent.ACTION_SEND);

		String imagelog=TRANSACTIONSUBDIRECTORY + "/"+my_file_name;
		File filelocation = new File(imagelog); 
		if(filelocation.exists()) {
			share.setType("application/txt");
			Uri path = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", filelocation);
			share.putExtra(Intent.EXTRA_STREAM, path);
			share.putExtra(Intent.EXTRA_SUBJECT, my_file_name);
			share.putExtra(Intent.EXTRA_TEXT, my_file_name); 
			startActivity(Intent.createChooser(share, "Share File"));
		}
	}
	/**
	 * Same steps as sharememberdata, for the group folder and the spgr selection.
	 */
	private void sharegroupdata() {
		String my_file_name= spgr.getSelectedItem().toString();  
		Intent share = new Intent(Intent.ACTION_SEND);

		String imagelog=GROUPSUBDIRECTORY + "/"+my_file_name;
		File filelocation = new File(imagelog); 
		if(filelocation.exists()) {
			share.setType("application/txt");
			Uri path = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", filelocation);
			share.putExtra(Intent.EXTRA_STREAM, path);
			share.putExtra(Intent.EXTRA_SUBJECT, my_file_name);
			share.putExtra(Intent.EXTRA_TEXT, my_file_name); 
			startActivity(Intent.createChooser(share, "Share File"));
		}
	}
	/**
	 * Same steps as sharememberdata, for the item group folder and the spitemgroup selection.
	 */
	private void shareitemgroupdata() {
		String my_file_name= spitemgroup.getSelectedItem().toString();  
		Intent share = new Intent(Intent.ACTION_SEND);

		String imagelog=ITEMGROUPSUBDIRECTORY + "/"+my_file_name;
		File filelocation = new File(imagelog); 
		if(filelocation.exists()) {
			share.setType("application/txt");
			Uri path = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", filelocation);
			share.putExtra(Intent.EXTRA_STREAM, path);
			share.putExtra(Intent.EXTRA_SUBJECT, my_file_name);
			share.putExtra(Intent.EXTRA_TEXT, my_file_name); 
			startActivity(Intent.createChooser(share, "Share File"));
		}
	}
	/**
	 * Same steps as sharememberdata, for the item folder and the spitem selection.
	 */
	private void shareitemdata() {
		String my_file_name= spitem.getSelectedItem().toString();  
		Intent share = new Intent(Intent.ACTION_SEND);

		String imagelog=ITEMSUBDIRECTORY + "/"+my_file_name;
		File filelocation = new File(imagelog); 
		if(filelocation.exists()) {
			share.setType("application/txt");
			Uri path = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", filelocation);
			share.putExtra(Intent.EXTRA_STREAM, path);
			share.putExtra(Intent.EXTRA_SUBJECT, my_file_name);
			share.putExtra(Intent.EXTRA_TEXT, my_file_name); 
			startActivity(Intent.createChooser(share, "Share File"));
		}
	}
	/**
	 * Same steps as sharememberdata, for the bill folder and the spbill selection.
	 */
	private void sharebilldata() {
		String my_file_name= spbill.getSelectedItem().toString();  
		Intent share = new Intent(Intent.ACTION_SEND);

		String imagelog=BILLSUBDIRECTORY + "/"+my_file_name;
		File filelocation = new File(imagelog); 
		if(filelocation.exists()) {
			share.setType("application/txt");
			Uri path = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", filelocation);
			share.putExtra(Intent.EXTRA_STREAM, path);
			share.putExtra(Intent.EXTRA_SUBJECT, my_file_name);
			share.putExtra(Intent.EXTRA_TEXT, my_file_name); 
			startActivity(Intent.createChooser(share, "Share File"));
		}
	}
	/**
	 * Next bill number for billtable, MAX(_id) plus 1, and 1 for an empty table. Since all items
	 * of a bill share one _id, this is one above the highest bill, not the row count plus one.
	 */
	public  Integer getlastbillnumber() {
		sampleDB= openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		Cursor cursor = sampleDB.rawQuery("SELECT MAX(_id) FROM billtable", null);
		Integer lastid= 1;
		if (cursor != null) {
			if  (cursor.moveToFirst()) {
				lastid=  Integer.valueOf(cursor.getInt(0));
			}
			lastid=   lastid+1;
			cursor.close();
		} return lastid;
	}
	/**
	 * When several items carry the same code, the first row the query returns gives the name.
	 */
	public  String getitemnameaspercode(String a){
		String cnt="-";
		try {    
			sampleDB= openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			// Maps an item code to its name: the code is matched against Name and ADDRESS is
			// returned. When no item matches or the query fails, the default "-" is returned.
			Cursor cursor = sampleDB.rawQuery("SELECT ADDRESS from itemtable where Name = ?", new String[] { String.valueOf(a) });
			if (cursor != null) {
				if (cursor.moveToFirst())
					cnt=cursor.getString(0);
				cursor.close();
			}
		} catch (SQLiteException se ) {
			Toast.makeText(getBaseContext(), se.toString(), Toast.LENGTH_LONG).show();
		}
		return cnt;
	}
	/**
	 * Rate of the item whose ADDRESS is a, read from EMAIL as a double. The count query runs first
	 * and the rate query only when an item matches; with no match, or when the rate query fails,
	 * 0.0 is returned. With several matches the first row's rate is used, and getDouble reads
	 * numeric text such as 12.5 as 12.5.
	 */
	public Double getitemcostaspername(String a) {
		Double cnt =0.0;
		sampleDB= openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String selectQuery = "SELECT count(ADDRESS) FROM itemtable where ADDRESS = ?";
		Cursor cursor = sampleDB.rawQuery(selectQuery, new String[] { String.valueOf(a) });
		if (cursor != null) {
			if  (cursor.moveToFirst()) {
				Integer lastid=  Integer.valueOf(cursor.getInt(0));
				if(lastid>0) {
					try {
						sampleDB= openOrCreateDatabase(dbName, MODE_PRIVATE, null);
						String query = "SELECT EMAIL FROM itemtable where ADDRESS = ?";
						Cursor cursor1 = sampleDB.rawQuery(query, new String[] { String.valueOf(a) });
						if (cursor1 != null) {
							if  (cursor1.moveToFirst()) {
								cnt=Double.valueOf(cursor1.getDouble(0));
							}
							cursor1.close();}
					} catch (SQLiteException se ) {

					}} }
			cursor.close(); }
		return cnt;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}
}
