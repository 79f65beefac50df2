/*
 * Runs the billing screen. A bill is the set of billtable rows that share one _id, and each of its
 * lines is numbered by Serial; the screen adds, lists, deletes and reports those lines. An item is
 * picked by its Name or ADDRESS value from itemtable, or by a scanned code. Saving a line inserts
 * a row, lowers the item's stock (kept in the PHONE column), adds the customer to member when the
 * number is new, and reloads the bill through getbill, which fills the shared row arrays and cnt
 * and puts the rounded total in txttotal. Deleting a whole bill or one line first adds the stock
 * back and then removes the rows; a bill with a payment in transactiontable cannot be deleted.
 * Closing a bill sends an SMS summary and opens the payment entry screen, and createPdf lays out a
 * printable bill from the same rows and payments. The SQLite methods share one sampleDB handle;
 * several of them close it, so the others reopen it before use.
 */
package www.echonet.in.billing;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.Date;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class bill extends Activity {
	/**
	 * txtitem suggests itemtable Name values and txtaddressauto suggests ADDRESS values; picking
	 * one fills the other field and the cost. autoCompletename holds the customer text, which is
	 * stored both as the bill's CustomerName and as the member phone.
	 */
	AutoCompleteTextView txtitem,txtaddressauto,autoCompletename;
	/**
	 * txtbill2 shows the bill number that getbill last loaded, and btnclose refuses to close when
	 * it is "0" or empty; txtbillmob mirrors the customer field.
	 */
	TextView txtbill2,txtbillmob;

	/**
	 * spserial lists the next free bill number followed by existing bill numbers, spserialofbill
	 * lists the Serial values of the selected bill, and spgroup lists group names from
	 * groupitemtable; spbillnumber only gets a selection listener, in getiddata.
	 */
	Spinner spgroup,spserial,spserialofbill,spbillnumber;
	ImageView imagecamera;
	Button btndatex;
	EditText txtdiscount;
    TextView txtwelcome,txtinfo,txttotal,txtdate,txtin,txtbillnumber;
    Button btnscan,btnpdf;
    ListView lstbill;
    EditText txtquantity,txtcost;
    Button btnnew,btnsavedata,btnupdate,btndelete;
    SimpleCursorAdapter mAdapter;
    Cursor mCursor;
    SQLiteDatabase mDb;
    private Handler handler = new Handler();
    /**
     * One handle shared by the SQLite methods. codeasperhint, nameasperhint, getgroup and
     * getitemcostaspername close it, so later code either reopens it unconditionally or checks
     * isOpen first.
     */
    SQLiteDatabase sampleDB = null;
    /**
     * results backs spserial's adapter and is rebuilt by getiddata and getnewbillnumber; resultsx
     * backs spserialofbill and is rebuilt by getserialofbill.
     */
    ArrayList<String> results = new ArrayList<String>();
	ArrayList<String> resultsx = new ArrayList<String>();
	/**
	 * dialogyesno is reused by both delete buttons, so each click builds a fresh dialog and
	 * rebinds its yes and no buttons.
	 */
	Dialog dialog,dialogyesno;
	CustomListAdapterbill adapterlist;
	CheckBox chkone;

	int positionofcursor;

	/**
	 * The month arrives zero-based, hence the +1. The M/d/yyyy text is re-read by Date.parse,
	 * which takes that US order, and shown as yyyy-MM-dd, the shape the bill queries compare.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			String yearText = String.valueOf(year);
			String monthText = String.valueOf(month + 1);
			String dayText = String.valueOf(day);
			TextView txtdatex = (TextView) findViewById(R.id.txtdate);
			txtdatex.setText(monthText + "/" + dayText + "/" + yearText);
			String dateText = txtdatex.getText().toString();
			// Date.parse reads the M/d/yyyy text in the default time zone, and SimpleDateFormat
			// formats it back in that same zone, so the calendar day is kept.
			txtdatex.setText(new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(Date.parse(dateText))));
		}
	};
	ArrayList<String> customerdata = new ArrayList<String>();
	/**
	 * Group names read by getgroup for spgroup; the list is cleared first, so repeated calls don't
	 * add duplicates.
	 */
	ArrayList<String> groupparray = new ArrayList<String>();
	/**
	 * Bills live in this table, one row per line; _id is the bill number and Serial is the line
	 * number within that bill.
	 */
	private static final String tableName = "billtable";

	ArrayAdapter<String> adapterAsPerTyping;
	/**
	 * Column names used when building SQL text. These are not final, and createPdf assigns row
	 * values to COL_CUSTOMER and COL_REMARKDATE, so after it runs those two no longer hold column
	 * names.
	 */
	public static Integer COL_ID = 0;
	public static String COL_SERIAL = "Serial";
	public static String COL_NAME ="ItemName";
	public static String COL_COST ="CostPerUnit";
	public static String COL_QUANTITY ="Quantity";
	public static String COL_CUSTOMER ="CustomerName";
	public static String COL_REMARK1 ="Remark";
	public static String COL_REMARKDATE ="Remarkdate";
	public static String COL_DAY ="day";
	public static String COL_MONTH ="month";
	public static String COL_GROUP ="Groupofbill";

	/**
	 * Reused for different things: adddata stores the discount percent typed for the line, getbill
	 * resets it to 0, and createPdf holds each line's per-unit discount amount in it.
	 */
	Double Discount;
	/**
	 * Text of the selected bill number, set by the PDF, close and save paths before they parse it.
	 */
	String COL;

	/**
	 * Run before writes so the table exists on a fresh install; IF NOT EXISTS makes it a no-op
	 * when the table is already there.
	 */
	private static final String STRING_CREATE =
			"CREATE TABLE IF NOT EXISTS " +tableName + " (_id INTEGER  , "
					+ COL_SERIAL+" INTEGER , " + COL_NAME +" TEXT, " + COL_COST +" DOUBLE, "+ COL_QUANTITY +" INTEGER, " + COL_CUSTOMER +" TEXT, "
                    +COL_REMARK1 +" TEXT, "+ COL_REMARKDATE +" DATE, "+ COL_DAY +" INTEGER, "+ COL_MONTH +" INTEGER, "+ COL_GROUP +" TEXT)";

	/**
	 * Request code for the image intents: btnfile sets 1 (gallery) and btncameraz sets 2 (camera)
	 * just before launching, and onActivityResult tells the two apart by this code.
	 */
	protected static int CAMERA_REQUEST = 2;
	Bitmap photo;
	static final int PERMISSION_REQUEST_CAMERA = 1;
	IntentResult intentResult = null;
	/**
	 * Base64 text of the last picked or captured image, scaled to 800 pixels wide. It starts as
	 * "-", so btnaddpre with no image writes just "-".
	 */
	String imageEncoded="-";
	/**
	 * JPEG quality from 0 to 100 used by convertBitmaptoString; 100 means the least compression.
	 */
	Integer ImageQuality = 100;
	ByteArrayOutputStream bytearrayoutputstream ;
	private final String dbName = zcommon.Maindatabase;


	/**
	 * Bill number of the line being saved. adddata sets it from txtbillnumber, so the save
	 * handlers' assignment from spserial is replaced before the insert.
	 */
	Integer billnumber = 0;
	int itemCount = 0;
	int serialnum = 0;
	/**
	 * Item name of the line being saved. adddata uses its upper-case form to find the itemtable
	 * row whose stock it lowers.
	 */
	String nameofitem = "-";
	Double costofitem = 0.0;
	int quantityofitem = 0;
	String customername = "-";
	String remark = "-";
	String remarkdate = "-";
	int dayx = 0;
	int monthx = 0;
	String groupx = "-";
	String mob = "";
	/**
	 * cnt is the row count from the last counting query, shared by getcusdata, getitemdata,
	 * getbill and sendbillsms; it sizes the arrays below, and createPdf loops over it. tax and
	 * tax2 are the whole-number tax percents of the item being added.
	 */
	Integer cnt,tax = 0,tax2 = 0;
	/**
	 * Per-line columns of the bill loaded by getbill or sendbillsms. Both reallocate them to cnt
	 * entries, so the starting size of 4 only lasts until the first load.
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
	/**
	 * Rounded line totals from getbill, passed with the other arrays to the list adapter.
	 */
	String[] totalx = new String[4];
	String[] Discountx = new String[4];
	/**
	 * Whole-number total of the bill last loaded by getbill. sendbillsms puts this value in the
	 * SMS, so getbill must have run for the same bill first.
	 */
	Double totalcostofbill = 0.0;
	String[] cus = new String[1];
	/**
	 * Member phone numbers matched by getcusdata; the customer field's filter scans this array on
	 * every keystroke.
	 */
	String[] cusarray = new String[4];
	/**
	 * Item values for suggestions, rebuilt by getitemdata, getitemdatax and the no-argument
	 * getcusnameaspermobile to exactly cnt entries.
	 */
	String[] itemarray = new String[4];
	/**
	 * Tax amounts of the current line; adddata stores the item's two tax percents here before
	 * inserting them.
	 */
	Double taxofitem,taxofitem2,costwithtax;

	/**
	 * Balance is set by createPdf to the bill's rounded grand total minus the payments found for
	 * it.
	 */
	Double Advance,Balance;
	String Other;


	/**
	 * Binds the views, then loads the lookups: groups (which also creates billtable), customer
	 * phones, and item Name and ADDRESS suggestions. It then fills the bill spinner with the next
	 * number and the existing bills, and wires every button. Each lookup sets the window title, so
	 * the last one run decides what the title shows.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bill);

		imagecamera = (ImageView) findViewById(R.id.imagecamera);
		txtitem = (AutoCompleteTextView) findViewById(R.id.txtitem);
		txtaddressauto = (AutoCompleteTextView) findViewById(R.id.txtaddressauto);
		autoCompletename = (AutoCompleteTextView) findViewById(R.id.autoCompletename);
		lstbill = (ListView) findViewById(R.id.lstbill);
		txtquantity = (EditText) findViewById(R.id.txtquantity);
		spserial = (Spinner) findViewById(R.id.spserial);
		spserialofbill = (Spinner) findViewById(R.id.spserialofbill);

		spgroup = (Spinner) findViewById(R.id.spgroup);
		spbillnumber = (Spinner) findViewById(R.id.spbillnumber);

		txtwelcome = (TextView) findViewById(R.id.txtwelcome);
		txtinfo = (TextView)  findViewById(R.id.txtinfo);
		txtdate = (TextView)  findViewById(R.id.txtdate);
		txtcost = (EditText)  findViewById(R.id.txtcost);
		txtdiscount = (EditText)  findViewById(R.id.txtdiscount);
		txtbillnumber = (TextView)  findViewById(R.id.txtbillnumber);
		txtin = (TextView)  findViewById(R.id.txtin);
		txtbill2 = (TextView)  findViewById(R.id.txtbill2);
		txtbillmob = (TextView)  findViewById(R.id.txtbillmob);
		txttotal = (TextView)  findViewById(R.id.txttotal);
		btndatex = (Button) findViewById(R.id.btndatex);
		btnsavedata = (Button) findViewById(R.id.btnsavedata);
		btndelete = (Button) findViewById(R.id.btndelete);
		btnupdate = (Button) findViewById(R.id.btnupdate);
		btnscan = (Button) findViewById(R.id.btnscan);
		btnpdf = (Button) findViewById(R.id.btnpdf);
		chkone = (CheckBox) findViewById(R.id.chkone);

		// Today's date in yyyy-MM-dd, the same form adddata stores in Remarkdate and
		// ChangeDateFormat expects.
		final Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());
		txtdate.setText(formattedDate);

		// getlastid returns MAX(_id)+1, so the title shows the number the next new bill will get;
		// later calls replace the title.
		this.setTitle("Total Bill   " + getlastid());


		// getgroup runs STRING_CREATE first, so billtable exists before getlastid's query and the
		// other bill queries below.
		getgroup();
		// The customer field is empty at this point, so the LIKE pattern is "%%" and every member
		// phone is loaded into cusarray.
		getcusdata();

		// Suggests customer phone numbers containing the typed text
		ArrayAdapter<String> adaptercustomer = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, new ArrayList<String>()) {
			@Override
			public Filter getFilter() {
				return new Filter() {
					@Override
					protected FilterResults performFiltering(CharSequence constraint) {
						// Runs for each change in the typed text and keeps every cusarray entry
						// that contains it, ignoring case. For example, typing "45" keeps "12345"
						// and "4567".
						FilterResults filterResults = new FilterResults();
						ArrayList<String> filteredList = new ArrayList<>();
						if (constraint != null) {
							for (String item : cusarray) {
								if (item.toLowerCase().contains(constraint.toString().toLowerCase())) {
									filteredList.add(item);
								}
							}
						}
						filterResults.values = filteredList;
						filterResults.count = filteredList.size();
						return filterResults;
					}
					@Override
					protected void publishResults(CharSequence constraint, FilterResults results) {
						// The adapter is cleared before the check, so text that matches nothing
						// leaves an empty dropdown instead of stale suggestions.
						clear();
						if (results != null && results.count > 0) {
							ArrayList<String> filteredList = (ArrayList<String>) results.values;
							addAll(filteredList);
							notifyDataSetChanged();
						}
					}
				};
			}
		};
		// A threshold of 1 starts suggesting after the first typed character.
		autoCompletename.setThreshold(1);
		autoCompletename.setAdapter(adaptercustomer);


		// clearx only clears cost, quantity and the mobile label; the item fields are left as they
		// are.
		clearx();
		ArrayAdapter<String> adapter;
		// itemarray still holds its four starting nulls here. nameasperhint, called below,
		// replaces this adapter with the ADDRESS values from itemtable.
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, itemarray);
		txtaddressauto.setAdapter(adapter);
		txtaddressauto.setThreshold(1);
		// codeasperhint suggests item Names and nameasperhint suggests ADDRESS values; picking
		// from either fills the other field and the cost.
		codeasperhint();
		nameasperhint();

		// getcount sets the title, getiddata fills spserial and txtbillnumber, and txtbill2 is
		// emptied so the close button has nothing to send yet. A SQLite failure here is swallowed
		// so the screen still opens.
		try {
			getcount();
			getiddata();
			txtbillnumber.setText(String.valueOf(getlastid()));
			txtbill2.setText("");
		} catch (SQLiteException e) {
		}

		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

		// The dialog is built once with today's date and reused on every press of btndatex.
		DatePickerDialog datePicker = new DatePickerDialog(this,  datePickerListener, calendar
				.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
				.get(Calendar.DAY_OF_MONTH));
		btndatex.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Not cancelable, so a tap outside the dialog or the back key doesn't dismiss
					// it; only its own buttons close it.
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();
				}
				catch (Exception ex) {
				}
			}
		});

		btnpdf.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A selection that isn't a number makes parseInt throw, and the empty catch means
				// nothing happens.
				try {
					// The PDF is made for the bill number selected in spserial, with the logo
					// resource passed along to zcommon.
					COL = spserial.getSelectedItem().toString();
					Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
					zcommon.createPdfwithPrescription("Bill No "+COL,logo,Integer.parseInt(COL),tableName, bill.this);
				}catch (Exception e){
				}
			}
		});

		// Records the selected group first, because the scan result is looked up by item code
		// within that group.
		btnscan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					groupx= spgroup.getSelectedItem().toString();
					// Without camera permission the scan starts from onRequestPermissionsResult,
					// which uses the QR-only scanner; with permission already granted, all code
					// types are scanned.
					if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
						ActivityCompat.requestPermissions(bill.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);
					} else {
						initAllCodeScanner();
					}
				}
				catch (Exception ex) {
				}
			}
		});


		((Button) findViewById(R.id.btnclose)).setOnClickListener(new View.OnClickListener() {
			// Closes the current bill: sends its SMS, opens the payment entry screen with the
			// bill's details, then resets the screen to a new empty bill.
			@Override
			public void onClick(View v) {
				Integer billnumber;
				try {
					// A bill number that is empty or not numeric makes parseInt throw, and the
					// handler returns without doing anything.
					COL = txtbillnumber.getText().toString();
					billnumber = Integer.parseInt(txtbillnumber.getText().toString());
				} catch (Exception e) {
					return;
				}
				customername = autoCompletename.getText().toString();
				txtbillmob.setText(customername);
				// txtbill2 is "0" after getbill(0) and empty after onCreate, and in both cases
				// there is no loaded bill to close.
				if (txtbill2.getText().toString().equals("0")) {
					return;
				}
				if (txtbill2.getText().toString().equals(null)) {
					return;
				}
				if (txtbill2.getText().toString().equals("")) {
					return;
				}

				// billnumber is non-null whenever parsing succeeded above, so this branch always
				// runs at this point.
				if (billnumber != null) {
					sendbillsms(billnumber);
					// The next free number is shown before the payment screen starts; the Bundle
					// below still reads the closing bill's values from the other fields.
					txtbillnumber.setText(String.valueOf(getlastid()));

					// The four extras are copied into the Bundle before cleardata, clearx and
					// getbill(0) blank those fields, so this order must be kept.
					Intent intent1 = new Intent(bill.this, amountentryafterbill.class);
					Bundle b = new Bundle();
					b.putString("customer", txtbillmob.getText().toString());
					b.putString("datex", txtdate.getText().toString());
					b.putString("amount", txttotal.getText().toString());
					b.putString("billno", txtbill2.getText().toString());
					intent1.putExtras(b);
					startActivity(intent1);
					// Resets the inputs, rebuilds spserial with the new next number, and shows an
					// empty bill 0.
					cleardata();
					clearx();
					getiddata();
					getbill(0);
				}
			}
		});


		((Button) findViewById(R.id.btnshop)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts a fresh bill: shows the next free number, rebuilds the spinner and
				// empties the list through getbill(0).
				txtbillnumber.setText(String.valueOf(getlastid()));
				clearx();
				getiddata();
				getbill(0);
			}
		});

		((Button) findViewById(R.id.btnsavedata)).setOnClickListener(new View.OnClickListener() {
			// Validates the line fields and then calls adddata. The scan result path in
			// onActivityResult repeats the same steps.
			@Override
			public void onClick(View v) {
				// With the one-at-a-time box checked, every saved line gets quantity 1, whatever
				// was typed.
				if (chkone.isChecked()) {
					quantityofitem = 1;
					txtquantity.setText("1");
				}

				totalcostofbill = 0.0;
				if (spserial.getSelectedItem().toString().equalsIgnoreCase("Bill No")) {

				} else {
					COL = spserial.getSelectedItem().toString();
					// Non-digits are stripped before parsing, so "12a" gives 12; adddata takes the
					// number from txtbillnumber instead, so the bill written follows that field.
					billnumber = Integer.parseInt(COL.replaceAll("[\\D]", ""));
				}
				if (autoCompletename.getText().toString().equalsIgnoreCase("")) {
					customername = "-";
				} else {
					customername = autoCompletename.getText().toString();
				}
				if (txtitem.getText().toString().equalsIgnoreCase("")) {
					nameofitem = "-";
				} else {
					nameofitem = txtitem.getText().toString();
				}
				if (txtcost.getText().toString().equalsIgnoreCase("")) {
					costofitem = 0.0;
				} else {
					costofitem = Double.parseDouble(txtcost.getText().toString());
				}
				if (txtquantity.getText().toString().equalsIgnoreCase("")) {
					quantityofitem = 0;
				} else {
					// Only the digits are kept, so "2.5" reads as 25 and "-3" reads as 3.
					quantityofitem = Integer.parseInt(txtquantity.getText().toString().replaceAll("[\\D]", ""));
				}
				// A quantity of 0, empty or all non-digits, stops the save before any database
				// change.
				if (quantityofitem == 0) {
					Toast.makeText(getApplicationContext(), "Please write Quantity", Toast.LENGTH_LONG).show();
					txtinfo.setText("Please write Quantity");
					return;
				}
				// getdatacount returns the highest bill number, not a row count. For example, with
				// a limit of 50, lines can be added while the highest bill is 49, and none once
				// bill 50 exists.
				if (getdatacount() < zcommon.commondatacount) {
					adddata();
					justifyListViewHeightBasedOnChildren(lstbill);
				} else {
					txtinfo.setText("Demo Over. Contact : support@vendor.example");
					Toast.makeText(getApplicationContext(), "Demo Over. Contact : support@vendor.example", Toast.LENGTH_LONG).show();
				}
				// Mirrors the customer field into the label that btnclose later sends to the
				// payment screen.
				txtbillmob.setText(autoCompletename.getText().toString());
			}
		});

		((Button) findViewById(R.id.btndelete)).setOnClickListener(new View.OnClickListener() {
			// Deletes the whole bill selected in spserial, after a yes/no dialog, unless a payment
			// for it is recorded.
			@Override
			public void onClick(View v) {
				TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
				txtinfo.setText("");
				dialogyesno = new Dialog(bill.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();

				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogyesno.dismiss();
						if (spserial.getSelectedItem().toString().equalsIgnoreCase("Bill No")) {
							Toast.makeText(getApplicationContext(),
									"Select Bill Number", Toast.LENGTH_LONG)
									.show();
						} else {
							// The bill number text is matched against
							// transactiontable.videbillnumber; any matching row blocks the delete.
							if (getreceivedamountofthisbill(spserial.getSelectedItem().toString()) == true) {
								Toast.makeText(getApplicationContext(),
										"Bill already deposited. It can not be cancelled", Toast.LENGTH_LONG)
										.show();
							} else {
								// deletedata gives the stock back, removes every row of the bill
								// and refreshes the spinner and the list.
								deletedata(spserial.getSelectedItem().toString());
								// Bill numbers given out by getlastid start at 1, so 0 matches no
								// rows and the line spinner is emptied.
								getserialofbill(0);
							}
						}
					}
				});
				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});
			}
		});

		((Button) findViewById(R.id.btndeleteserial)).setOnClickListener(new View.OnClickListener() {
			// Deletes a single line, chosen in spserialofbill, from the bill chosen in spserial,
			// after a yes/no dialog.
			@Override
			public void onClick(View v) {
				TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
				txtinfo.setText("");
				dialogyesno = new Dialog(bill.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();

				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogyesno.dismiss();

						String preference;
						// With an empty line spinner, getSelectedItem returns null, toString
						// throws, and the catch leaves quietly.
						try {
							preference = spserialofbill.getSelectedItem().toString();
							if ((preference == null)) {
								return;
							}
						} catch (Exception e) {
							return;
						}
						String preference2 = spserial.getSelectedItem().toString();
						if ((preference == null)) {
							return;
						}

						if (spserial.getSelectedItem().toString().equalsIgnoreCase("Bill No")) {
							Toast.makeText(getApplicationContext(),
									"Select Bill Number and Serial No", Toast.LENGTH_LONG)
									.show();
						} else {
							// Arguments are the bill number first and the Serial second, matching
							// deleteserialdata's parameter order.
							deleteserialdata(preference2, preference);
						}
						// Reloads the remaining Serial values of the same bill after the delete.
						if (spserial.getSelectedItem().toString() != "Bill No") {
							getserialofbill(Integer.parseInt(spserial.getSelectedItem().toString()));
						}
					}
				});
				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});
			}
		});

		((ImageButton) findViewById(R.id.btnfile)).setOnClickListener(new View.OnClickListener() {
			// Picks an image to attach to the bill. Request code 1 routes the result to the
			// gallery branch of onActivityResult.
			@Override
			public void onClick(View v) {
				CAMERA_REQUEST = 1;
				Intent gallery_Intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
				try {
					startActivityForResult(gallery_Intent, CAMERA_REQUEST);
				} catch (ActivityNotFoundException e) {
					// When no activity handles the photo picker action, the older pick intent on
					// the external images collection is used with the same request code.
					startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), CAMERA_REQUEST);
				}
			}
		});


		((ImageButton) findViewById(R.id.btnaddpre)).setOnClickListener(new View.OnClickListener() {
			// Saves the encoded image as <bill number>.txt in Downloads/Prescription, named after
			// the bill shown in txtbill2.
			@Override
			public void onClick(View v) {
				// imageEncoded starts as "-" and only becomes null when Base64 encoding fails, so
				// this normally writes something.
				if (imageEncoded != null) {
					bill.this.saveStringToDownloads(txtbill2.getText().toString(), imageEncoded);
				}
			}
		});


		((ImageButton) findViewById(R.id.btncameraz)).setOnClickListener(new View.OnClickListener() {
			// Request code 2 routes the result to the camera branch. Without an output URI, the
			// capture intent returns only a small thumbnail in the "data" extra.
			@Override
			public void onClick(View v) {
				CAMERA_REQUEST = 2;
				Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				startActivityForResult(cameraintent, CAMERA_REQUEST);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Puts the highest bill number in the title. MAX over an empty table gives one NULL row, which
	 * the cursor's getInt reads as 0.
	 */
	public void getcount() {
		if (sampleDB == null || !sampleDB.isOpen()) {
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE,
					null);
		}

		String MY_QUERY = "SELECT MAX(_id) FROM "+tableName;
		Cursor mCursor = sampleDB.rawQuery(MY_QUERY, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
			Integer rowCount = mCursor.getInt(0);
			this.setTitle("Total Data   " + rowCount.toString());
			mCursor.close();
		}
	}

	/**
	 * Next bill number: MAX(_id)+1, for example 8 when bills 3 and 7 exist. Gaps left by deleted
	 * bills are never reused, and an empty table gives 1 because NULL reads as 0.
	 */
	public Integer getlastid() {
		if (sampleDB == null || !sampleDB.isOpen()) {
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE,
					null);
		}
		Integer idx = 1;
		final String MY_QUERY = "SELECT MAX(_id) FROM "+tableName;
		Cursor cur = sampleDB.rawQuery(MY_QUERY, null);
		if (cur != null) {
			cur.moveToFirst();
			idx = cur.getInt(0);
			idx=idx+1;
			cur.close();
		}
		return idx;
	}

	/**
	 * Next line number within bill id: MAX(Serial)+1. Serials 1, 2 and 4 give 5, and a bill with
	 * no rows gives 1. Only deleted lines above the maximum are reused.
	 */
	public Integer getlastserail(Integer id) {
		if (sampleDB == null || !sampleDB.isOpen()) {
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE,
					null);
		}
		Integer idx = 1;
		final String MY_QUERY = "SELECT MAX("+COL_SERIAL+") FROM "+tableName + " where _id = " + id;
		Cursor cur = sampleDB.rawQuery(MY_QUERY, null);
		if (cur != null) {
			cur.moveToFirst();
			idx = cur.getInt(0);
			idx=idx+1;
			cur.close();
		}
		return idx;
	}


	/**
	 * Returns the CustomerName of the bill's first row. For a number with no rows, moveToFirst
	 * fails, getString throws, the catch keeps "", and callers then clear the customer field.
	 */
	public String getmobasbill(Integer id) {
		if (sampleDB == null || !sampleDB.isOpen()) {
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE,
					null);
		}
		String mob = "";
		final String MY_QUERY = "SELECT CustomerName FROM "+tableName + " where _id = " + id;
		try {
		Cursor cur = sampleDB.rawQuery(MY_QUERY, null);
		if (cur != null) {
			try {
				cur.moveToFirst();
				mob = cur.getString(0);
			} finally {
				cur.close();
			}
		}else
		{
			mob="-";
		}
		}
		catch (Exception ex){
		}
		return mob;
	}

	/**
	 * Returns the ADDRESS of the item whose Name matches code exactly; a SQLite error is shown and
	 * gives "".
	 */
	public String getitemaspercode(String code) {
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE,
				null);
		String idx = "1";
		final String MY_QUERY = "SELECT ADDRESS FROM itemtable where Name = ?";
		try {
			Cursor cur = sampleDB.rawQuery(MY_QUERY, new String[]{code});
			if (cur != null) {
				cur.moveToFirst();
				idx = cur.getString(0);
			}else
			{
				idx="-";
				Toast.makeText(getBaseContext(), "null", Toast.LENGTH_SHORT).show();
			}
		} catch (SQLiteException se)
		{
			txtinfo.setText(se.getMessage());
			Toast.makeText(getBaseContext(), se.getMessage(), Toast.LENGTH_SHORT).show();

			idx = "";
		}
		return idx;
	}

	/**
	 * Returns the item's first tax percent from the DAY_ column as text, or "0" when no item has
	 * that Name. adddata parses it with Integer.parseInt, so the stored value must be a whole
	 * number such as "9".
	 */
	public String gettax(String code) {
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE,
				null);
		String idx = "0";
		final String MY_QUERY = "SELECT DAY_ FROM itemtable where Name = ?";
		Cursor cur = sampleDB.rawQuery(MY_QUERY, new String[]{code});
			if (cur.getCount() > 0) {
				if (cur != null) {
					cur.moveToFirst();
					idx = cur.getString(0);
				}
			}
			else
			{
				idx="0";
			}
		return idx;
	}

	/**
	 * Same as gettax for the second tax percent, kept in MONTH_; "0" when the item is missing.
	 */
	public String gettax2(String code) {
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE,
				null);
		String idx = "0";
		final String MY_QUERY = "SELECT MONTH_ FROM itemtable where Name = ?";
		Cursor cur = sampleDB.rawQuery(MY_QUERY, new String[]{code});
		if (cur.getCount() > 0) {
			if (cur != null) {
				cur.moveToFirst();
				idx = cur.getString(0);
			}
		}
		else
		{
			idx="0";
		}
		return idx;
	}

	/**
	 * Returns the Remarkdate (yyyy-MM-dd) of one of the bill's rows.
	 */
	public String getdateofbill(Integer id) {
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE,
				null);
		String d1 = "-";
		final String MY_QUERY = "SELECT Remarkdate FROM "+tableName + " where _id = " + id;
		Cursor cur = sampleDB.rawQuery(MY_QUERY, null);
		if (cur != null) {
			cur.moveToFirst();
			d1 = cur.getString(0);
		}
		return d1;
	}


	/**
	 * Returns MAX(Serial)+1 for the given bill, the same value getlastserail gives.
	 */
	public Integer gettotal(Integer Serial) {
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE,
				null);
		Integer total = 1;
		final String MY_QUERY = "SELECT MAX("+COL_SERIAL+") FROM "+tableName + " where _id = " + Serial;
		Cursor cur = sampleDB.rawQuery(MY_QUERY, null);
		if (cur != null) {
			cur.moveToFirst();
			total = cur.getInt(0);
			total=total+1;
		}
		return total;
	}



	public void getdetailsaspercursor(String id) {
		Integer cursor2 = 0;
		String cursor3 = "";
		try {
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE,
					null);
			Cursor c = sampleDB.rawQuery("SELECT _id , ItemName from billtable where _id = " + id, null);
			c.moveToFirst();
			cursor2 = c.getInt(0);
			cursor3 = c.getString(1);
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG)
				.show();
		}
	}

	/**
	 * Inserts one line into the bill shown in txtbillnumber, lowers the item's stock by the
	 * quantity sold, reloads the bill and records the customer. The price comes from itemtable
	 * when the item exists, otherwise from txtcost, and the tax percents come from the item's DAY_
	 * and MONTH_ columns.
	 */
	public void adddata() {
		// The scan button stores the group name, and an empty group is stored as "-".
		if (groupx.equalsIgnoreCase("")) {
			groupx = "-";
		}
		customername = autoCompletename.getText().toString();

		try {
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE,
					null);
			sampleDB.execSQL(STRING_CREATE);
			String query = txtitem.getText().toString();
			// An empty discount is written back as "0", so the Double.valueOf below and later
			// reads of the field both see a number.
			String qty = txtdiscount.getText().toString();
			if (qty.equalsIgnoreCase("")) {
				txtdiscount.setText("0");
			}
			Discount = Double.valueOf(txtdiscount.getText().toString());

			 if (query!=null) {
				 remarkdate = txtdate.getText().toString();

				 // Non-digits are stripped, so the bill number must be shown plainly in
				 // txtbillnumber.
				 billnumber = Integer.parseInt(txtbillnumber.getText().toString().replaceAll("[\\D]", ""));
				 // getitemcostaspername closes sampleDB when it finds the item. gettax, right
				 // after it, reopens the handle before the insert uses it, so keep a reopening
				 // call between the two.
				 costofitem = getitemcostaspername(txtitem.getText().toString());

				 // Both percents are parsed as integers; an item with no row gives "0" and so no
				 // tax.
				 tax = Integer.parseInt(gettax(query));
				 tax2 = Integer.parseInt(gettax2(query));
				 // groupx is replaced by the member Name stored for the typed phone, or "" when no
				 // member has that phone.
				 groupx = getcusnameaspermobile(autoCompletename.getText().toString());

				 taxofitem = Double.parseDouble(String.valueOf(tax));
				 taxofitem2 = Double.parseDouble(String.valueOf(tax2));
				 costwithtax = costofitem + taxofitem+taxofitem2;
				 // Thirteen bound values plus the literal 0 and '-' give fifteen positional
				 // columns. The order must match billtable's column order exactly, since the
				 // INSERT names no columns.
				 Object[] values = {billnumber, getlastserail(billnumber), txtitem.getText().toString().toUpperCase(),
						 txtaddressauto.getText().toString().toUpperCase(), costofitem, quantityofitem, customername,
						 remark, remarkdate, taxofitem, taxofitem2, groupx, Discount};
			// An insert error is only shown in txtinfo; the stock update and reload below still
			// run.
			try {
				sampleDB.execSQL(
						"INSERT INTO "
								+ tableName
								+ " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, '-');", values);
			} catch (SQLiteException se) {
				txtinfo.setText(se.getMessage().toString());
			}
			// With the box checked, each saved line starts the next scan. onActivityResult then
			// adds that item with quantity 1 and lands back here, so scanning continues until a
			// scan is cancelled.
			if (chkone.isChecked() == true) {
				IntentIntegrator integrator = new IntentIntegrator(bill.this);
				integrator.setPrompt("Scan a barcode or QR Code");
				integrator.setOrientationLocked(true); // Lock the orientation
				integrator.initiateScan();
			}
			// reduce the item stock by the sold quantity
			updateitemquantityasperdata(nameofitem.toUpperCase(), quantityofitem - quantityofitem * 2);
			// Clears the line inputs, but not the customer, date or discount, which carry over to
			// the next line of the same bill.
			txtitem.setText(null);
			txtaddressauto.setText(null);
			txtcost.setText(null);
			txtquantity.setText(null);

			// Reloads the bill's lines and total from the database, so the list shows the row just
			// inserted.
			getbill(billnumber);
		}
			// Refreshes the title, then adds the customer to member if that phone is not already
			// there.
			getcount();
			addmemberdata();

		}catch (SQLiteException se) {
			txtinfo.setText("Not Saved");
		}
	}

	/**
	 * Removes a whole bill. code is the bill number as text and is concatenated into the SQL.
	 */
	public void deletedata(String code) {
		try {
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE,
					null);
			sampleDB.execSQL(STRING_CREATE);
			String tmp;
			// give the stock of the bill's items back
			addquantity(Integer.parseInt(code));
			// The rows are deleted only after addquantity has read them; in the other order there
			// would be no quantities left to give back.
			tmp = "delete from "+tableName+" where _id = " + code;
			sampleDB.execSQL(tmp);
			Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
			autoCompletename.setText(null);
			getcount();
			getiddata();
			getbill(0);

		} catch (SQLiteException se) {
			txtinfo.setText("Not Deleted");
		}
	}

	/**
	 * Removes line code of bill cur, giving that line's quantity back to the item whose Name
	 * equals the line's ICode.
	 */
	public void deleteserialdata(String cur,String code) {
		try {
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE,
					null);
			sampleDB.execSQL(STRING_CREATE);
			String tmp;
			// give back the stock of this line only
			sampleDB.execSQL("update itemtable set PHONE = PHONE + (select Quantity from billtable where _id = ? and Serial = ?) where Name = (select ICode from billtable where _id = ? and Serial = ?)", new Object[]{cur, code, cur, code});
			// The update above reads the line through subqueries, so it has to run before this
			// delete. When no line matches, the Name comparison with NULL matches no item and the
			// stock is unchanged.
			tmp = "delete from "+tableName+" where _id = " + cur + " and "+COL_SERIAL+" = "+code;
			sampleDB.execSQL(tmp);
			Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
			autoCompletename.setText(null);
			getcount();
			// Refreshes the Serial spinner and the list for the same bill number.
			getserialofbill(Integer.parseInt(cur));
			getbill(Integer.parseInt(cur));

		} catch (SQLiteException se) {
			txtinfo.setText("Not Deleted");
		}
	}

	public void deletegroupname(String code) {
		try {
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE,
					null);
			sampleDB.execSQL(STRING_CREATE);
			String tmp = "delete from "+tableName+" where name = " + code;
			sampleDB.execSQL(tmp);
			Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
			autoCompletename.setText(null);
			getcount();
			getiddata();

		} catch (SQLiteException se) {
			txtinfo.setText("Not Deleted");
		}
	}

	/**
	 * Rebuilds spserial with the next free bill number first, then the existing bill numbers in
	 * descending order; bills 1, 2 and 5 give 6, 5, 2, 1. It also binds the selection listeners of
	 * both bill spinners.
	 */
	public void getiddata() {
		spserial = (Spinner) findViewById(R.id.spserial);

		results.clear();
		clearx();
		// getlastid also reopens sampleDB when it is closed, which the query below relies on.
		Integer idx  = getlastid();
		results.add(String.valueOf(idx));
		txtbillnumber.setText(String.valueOf(idx));

		try {
			Cursor cur = sampleDB.rawQuery("SELECT distinct(_id) FROM "+tableName+" order by _id desc", null);
			if (cur != null) {
				if (cur.moveToFirst()) {
					do {
						String x = cur.getString(cur.getColumnIndex("_id"));
						results.add(x);
					} while (cur.moveToNext());
				}
			}

			// A spinner reports its starting selection once laid out, so setting this adapter also
			// loads its first entry: the new, empty next bill.
			ArrayAdapter<String> adapter;
			adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, results);
			spserial.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}

		// Choosing a bill loads its lines and total, shows its number in both bill fields, fills
		// the customer from its first row and lists its Serials.
		spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
									   int arg2, long arg3) {
				String preference = String.valueOf(spserial.getSelectedItem());
				if (preference == "Bill No") {
				} else {
					txtbillnumber.setText(preference);

					totalcostofbill = 0.0;

					try {
						getbill(Integer.parseInt(preference));
					}catch (Exception e){
					}

					try {
						txtbill2.setText(String.valueOf(spserial.getSelectedItem()));
					}catch (Exception e){
					}

					// For the next-free number there are no rows, so this puts "" in the customer
					// field.
					String buffer = getmobasbill(Integer.parseInt(spserial.getSelectedItem().toString()));
					autoCompletename.setText(buffer);

					try {
						txtbillnumber.setText(String.valueOf(spserial.getSelectedItem()));
					}catch (Exception e){
					}

					if (String.valueOf(spserial.getSelectedItem())
							== "Bill No") {
					} else {
						try {
							getserialofbill(Integer.parseInt(spserial.getSelectedItem().toString()));
						}catch (Exception e){
						}
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Same loading steps as spserial's listener, for spbillnumber's selection, also setting
		// txtbillmob to the bill's customer.
		spbillnumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
									   int arg2, long arg3) {
				String preference = String.valueOf(spbillnumber.getSelectedItem());
				if (preference == "Bill No") {
				} else {
						totalcostofbill = 0.0;
						getbill(Integer.parseInt(preference));
						txtbill2.setText(String.valueOf(spbillnumber.getSelectedItem()));
						txtbillmob.setText(getmobasbill(Integer.parseInt(spbillnumber.getSelectedItem().toString())));
						String buffer = getmobasbill(Integer.parseInt(spbillnumber.getSelectedItem().toString()));
							autoCompletename.setText(buffer);
							txtbillnumber.setText(String.valueOf(spbillnumber.getSelectedItem()));
						if (String.valueOf(spbillnumber.getSelectedItem())
								== "Bill No") {
						} else {
							getserialofbill(Integer.parseInt(spbillnumber.getSelectedItem().toString()));
						}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	/**
	 * Fills spserialofbill with the distinct Serial values of bill query, in ascending order. It
	 * uses sampleDB as left open by the caller; every caller in this class opens it before
	 * calling.
	 */
	public void getserialofbill(int query) {
		spserialofbill = (Spinner) findViewById(R.id.spserialofbill);

		resultsx.clear();
		try {
			Cursor c1 = sampleDB.rawQuery("SELECT distinct(Serial) FROM "+tableName+" where _id = " + query + " order by Serial asc", null);
			if (c1 != null) {
				if (c1.moveToFirst()) {
					do {
						String x = c1.getString(c1.getColumnIndex("Serial"));
						resultsx.add(x);
					} while (c1.moveToNext());
				}
			}

			ArrayAdapter<String> adapter;
			adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, resultsx);
			spserialofbill.setAdapter(adapter);

		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
	}


	public void getlastbillnumberplusone() {
		try {
			Cursor cur = sampleDB.rawQuery("SELECT _id FROM "+tableName, null);
			if (cur != null) {
				String x = cur.getString(cur.getColumnIndex("_id"));
				txtbillnumber.setText(x);
			}
		} catch (SQLiteException se) {
		}
	}


	/**
	 * Fills spserial with "1" followed by each existing bill number plus one, in descending order
	 * of bill number; bills 2 and 5 give 1, 6, 3.
	 */
	public void getnewbillnumber() {
		spserial = (Spinner) findViewById(R.id.spserial);
		results.clear();
		results.add("1");
		try {
			int next = 0;
			Cursor cur = sampleDB.rawQuery("SELECT distinct(_id) FROM "+tableName+" order by _id desc ", null);
			if (cur != null) {
				if (cur.moveToFirst()) {
					do {
						String x = cur.getString(cur.getColumnIndex("_id"));
						next = Integer.valueOf(x);
						next=next+1;
						results.add(String.valueOf(next));
					} while (cur.moveToNext());
				}
			}else {
				results.add("1");
			}

			ArrayAdapter<String> adapter;
			adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, results);
			spserial.setAdapter(adapter);

		} catch (SQLiteException se) {
			ArrayAdapter<String> adapter;
			adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, results);
			spserial.setAdapter(adapter);
			Toast.makeText(getApplicationContext(), "4", Toast.LENGTH_LONG).show();
			txtinfo.setText(se.getMessage());
		}

		spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
									   int arg2, long arg3) {
				String preference = String.valueOf(spserial.getSelectedItem());
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}


	/**
	 * Loads into cusarray the member phones that contain the customer text, sorted ascending. It
	 * counts first to size the array, then reads exactly that many rows.
	 */
	public void getcusdata() {
		String documentperformed = autoCompletename.getText().toString();
		// The text is bound as a parameter, so quotes in it are safe to use; % and _ typed by the
		// user still act as LIKE wildcards.
		String[] likeArgs = {"%" + documentperformed + "%"};

		sampleDB = openOrCreateDatabase(dbName,
				MODE_PRIVATE, null);

		String MY_QUERYx = "SELECT count(PHONE) FROM member where PHONE LIKE ? ";
		Cursor cur = sampleDB.rawQuery(MY_QUERYx, likeArgs);

		if (cur != null) {
			cur.moveToFirst();
			cnt = cur.getInt(0);
			this.setTitle("Total   " + cnt.toString());
		}
		// cnt is shared with getbill and others, and is overwritten here with the number of
		// matching phones.
		cusarray = new String[cnt];
		try {
			Cursor c1 = sampleDB.rawQuery("SELECT PHONE FROM member where PHONE LIKE ? order by PHONE asc", likeArgs);
			if (c1 != null) {
				if (c1.moveToFirst()) {
					for  (Integer xy=0; xy <cnt; xy++) {
						String x = c1.getString(c1.getColumnIndex("PHONE"));
						cusarray[xy]=x;
						c1.moveToNext();
					}
				}
			}
		}catch (SQLiteException se) {
		}
	}


	/**
	 * Loads into itemarray the itemtable Names that contain the item text, sorted, using the same
	 * count-then-read steps as getcusdata.
	 */
	public void getitemdata() {
		String documentperformed = txtitem.getText().toString();
		String[] likeArgs = {"%" + documentperformed + "%"};

		sampleDB = openOrCreateDatabase(dbName,
				MODE_PRIVATE, null);

		String MY_QUERYx = "SELECT count(Name) FROM itemtable where Name LIKE ? ";
		Cursor cur = sampleDB.rawQuery(MY_QUERYx, likeArgs);

		if (cur != null) {
			cur.moveToFirst();
			cnt = cur.getInt(0);
			this.setTitle("Total Data   " + cnt.toString());
		}
		itemarray = new String[cnt];
		try {
			Cursor c1 = sampleDB.rawQuery("SELECT Name FROM itemtable where Name LIKE ? order by Name asc", likeArgs);
			if (c1 != null) {
				if (c1.moveToFirst()) {
					for  (Integer xy=0; xy <cnt; xy++) {
						String x = c1.getString(c1.getColumnIndex("Name"));
						itemarray[xy]=x;
						c1.moveToNext();
					}
				}
			}
		}catch (SQLiteException se) {
		}
	}


	/**
	 * Same steps and result as getitemdata.
	 */
	public void getitemdatax() {
		String documentperformed = txtitem.getText().toString();
		String[] likeArgs = {"%" + documentperformed + "%"};

		sampleDB = openOrCreateDatabase(dbName,
				MODE_PRIVATE, null);

		String MY_QUERYx = "SELECT count(Name) FROM itemtable where Name LIKE ? ";
		Cursor cur = sampleDB.rawQuery(MY_QUERYx, likeArgs);

		if (cur != null) {
			cur.moveToFirst();
			cnt = cur.getInt(0);
			this.setTitle("Total Data   " + cnt.toString());
		}
		itemarray = new String[cnt];
		try {
			Cursor c1 = sampleDB.rawQuery("SELECT Name FROM itemtable where Name LIKE ? order by Name asc", likeArgs);
			if (c1 != null) {
				if (c1.moveToFirst()) {
					for  (Integer xy=0; xy <cnt; xy++) {
						String x = c1.getString(c1.getColumnIndex("Name"));
						itemarray[xy]=x;
						c1.moveToNext();
					}
				}
			}
		}catch (SQLiteException se) {
		}
	}


	/**
	 * Loads into itemarray the ADDRESS values that contain the text of the item field, sorted; it
	 * ignores the customer field.
	 */
	public void getcusnameaspermobile() {
		String documentperformed = txtitem.getText().toString();
		String[] likeArgs = {"%" + documentperformed + "%"};

		sampleDB = openOrCreateDatabase(dbName,
				MODE_PRIVATE, null);

		String MY_QUERYx = "SELECT count(ADDRESS) FROM itemtable where ADDRESS LIKE ? ";
		Cursor cur = sampleDB.rawQuery(MY_QUERYx, likeArgs);

		if (cur != null) {
			cur.moveToFirst();
			cnt = cur.getInt(0);
			this.setTitle("Total Data   " + cnt.toString());
		}
		itemarray = new String[cnt];
		try {
			Cursor c1 = sampleDB.rawQuery("SELECT ADDRESS FROM itemtable where ADDRESS LIKE ? order by ADDRESS asc", likeArgs);
			if (c1 != null) {
				if (c1.moveToFirst()) {
					for  (Integer xy=0; xy <cnt; xy++) {
						String x = c1.getString(c1.getColumnIndex("ADDRESS"));
						itemarray[xy]=x;
						c1.moveToNext();
					}
				}
			}
		}catch (SQLiteException se) {
		}
	}

	/**
	 * Returns the unit price stored in itemtable's EMAIL column for an exact Name match. If no
	 * item matches, it uses the number in txtcost. A non-numeric txtcost throws, the catch
	 * swallows it, and 0.0 is returned.
	 */
	public Double getitemcostaspername(String documentselect) {
		Double cost=0.0;
		if ((documentselect.equalsIgnoreCase(null) == true)) {

		} else {
			try {
				sampleDB = openOrCreateDatabase(dbName,
						MODE_PRIVATE, null);

				final String MY_QUERY = "SELECT EMAIL FROM itemtable where Name = ?";
				Cursor cur = sampleDB.rawQuery(MY_QUERY, new String[]{documentselect});
				if (cur != null) {
					int count=cur.getCount();
					if (count>0) {
						cur.moveToFirst();
						cost = cur.getDouble(0);
						// The handle is closed only on this found branch, which is why adddata's
						// next lookup reopens it.
						sampleDB.close();
					}
					else
					{
						// For an unknown item, a txtcost of "12.5" makes the price 12.5.
						cost = Double.valueOf(txtcost.getText().toString());
					}
				}
			} catch (Exception ex) {
			}
		}
		return cost;
	}


	/**
	 * Looks up the price by ADDRESS equal to the item text and shows it in txtcost, also storing
	 * it in costofitem; with an empty item field it shows the current costofitem.
	 */
	public void getitemcode() {
		String code = txtitem.getText().toString();

		if (code.equalsIgnoreCase("")) {
			txtcost.setText(String.valueOf(costofitem));
		}
		else {
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE,
					null);

			final String MY_QUERYx = "SELECT count(ADDRESS) FROM itemtable where ADDRESS = ?";
			Cursor cur = sampleDB.rawQuery(MY_QUERYx, new String[]{code});
			if (cur != null) {
				cur.moveToFirst();
				itemCount = cur.getInt(0);
				if (itemCount > 0) {
					try {
						sampleDB = openOrCreateDatabase(dbName,
								MODE_PRIVATE, null);

						final String MY_QUERY = "SELECT EMAIL FROM itemtable where ADDRESS = ?";
						Cursor cur1 = sampleDB.rawQuery(MY_QUERY, new String[]{code});
						if (cur1 != null) {
							cur1.moveToFirst();
							costofitem = cur1.getDouble(0);
							txtcost.setText(String.valueOf(costofitem));
						}
					} catch (SQLiteException se) {
					}
				}
			}
		}
	}


	/**
	 * Shows in the title the stock, from PHONE, of the item whose ADDRESS equals code1.
	 */
	public void getitemquantity(String code1) {
		String code = code1;
		Double quantity = 0.0;

			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE,
					null);

			final String MY_QUERY = "SELECT PHONE FROM itemtable where ADDRESS = ?";
			Cursor cur1 = sampleDB.rawQuery(MY_QUERY, new String[]{code});
			if (cur1 != null) {
				cur1.moveToFirst();
				quantity = cur1.getDouble(0);
				this.setTitle("Available Quantity   " + quantity.toString());
			}
		}

	/**
	 * Two-digit day of the month, for example "07".
	 */
	public String gettodayday() {
		final Calendar c = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		sdf = new SimpleDateFormat("dd");
		String Day = sdf.format(c.getTime());
		return Day;
	}
	/**
	 * Abbreviated month name in the device's default locale.
	 */
	public String gettodaymonth() {
		final Calendar c = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		sdf = new SimpleDateFormat("MMM");
		String Day = sdf.format(c.getTime());
		return Day;
	}

	// Converts yyyy-MM-dd to dd/MMM/yyyy; an unparsable date is returned unchanged
	public String ChangeDateFormat(String dt) {
		String inputPattern = "yyyy-MM-dd";
		String outputPattern = "dd/MMM/yyyy";
		// The output month name comes from the default locale, because no locale is given to
		// either format.
		SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);

		try {
			java.util.Date date = inputFormat.parse(dt);
			SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
			dt = outputFormat.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dt;
	}

	/**
	 * Loads bill Serial into the list and the total. It counts the rows, sizes the shared arrays
	 * to that count, then reads the rows newest Serial first, working out each line's discounted,
	 * taxed and rounded amount. txtbill2 is set to Serial even when the bill has no rows, for
	 * example "0" for getbill(0).
	 */
	public void getbill(Integer Serial) {
		txttotal.setText("");
		txtbill2.setText(Serial.toString());
		if (sampleDB == null || !sampleDB.isOpen()) {
			sampleDB = openOrCreateDatabase(dbName,
					MODE_PRIVATE, null);
		}
		// The count and the row query below must see the same rows, because the loop reads exactly
		// cnt rows.
		String MY_QUERY = "SELECT count(Serial) FROM "+tableName+" where _id = " + Serial;

		try {
			Cursor cur = sampleDB.rawQuery(MY_QUERY, null);
			if (cur != null) {
				cur.moveToFirst();
				cnt = cur.getInt(0);
				this.setTitle("Total Serial   " + cnt.toString());
				cur.close();
			}
		} catch (Exception ex){
			// On failure cnt becomes 0, so the arrays are empty and the list shows nothing.
			cnt=0;
			Toast.makeText(getApplicationContext(), ex.getMessage().toString()+"\nSMS failed, Please try again.", Toast.LENGTH_LONG).show();
		}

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
		totalx = new String[cnt];

		// Totals and the shared tax and discount fields are reset, so every reload starts from
		// zero.
		totalcostofbill = 0.0;
		taxofitem = 0.0;
		Discount = 0.0;
		try {
			// Newest line first; createPdf and sendbillsms read the same rows oldest first.
			Cursor icurs = sampleDB.rawQuery(
					"SELECT Serial, ItemName ,  CostPerUnit , Quantity , CustomerName , Remark , Remarkdate , day , month ,  Groupofbill , Discount FROM "+tableName+" where _id = " + Serial + " order by Serial desc", null);
			if (icurs != null) {
				if (icurs.moveToFirst()) {
					for (Integer i = 0; i < cnt; i++) {

						billserial[i] = icurs.getString(icurs.getColumnIndex("Serial"));
						billitemname[i] = icurs.getString(icurs.getColumnIndex("ItemName"));
						billitemcost[i] = icurs.getString(icurs.getColumnIndex("CostPerUnit"));
						billitemquantity[i] = icurs.getString(icurs.getColumnIndex("Quantity"));
						billcustomername[i] = icurs.getString(icurs.getColumnIndex("CustomerName"));
						billremark[i] = icurs.getString(icurs.getColumnIndex("Remark"));
						dateofbill[i] = icurs.getString(icurs.getColumnIndex("Remarkdate"));
						billday[i] = icurs.getString(icurs.getColumnIndex("day"));
						billmonth[i] = icurs.getString(icurs.getColumnIndex("month"));
						billgroup[i] = icurs.getString(icurs.getColumnIndex("Groupofbill"));
						Discountx[i] = icurs.getString(icurs.getColumnIndex("Discount"));

						taxofitem = 0.0;
						taxofitem2= 0.0;
						// discounted amount, then both taxes (day/month columns hold the tax percents)
						Double tempamount = Double.parseDouble(billitemcost[i])*Double.parseDouble(billitemquantity[i]);
						// Worked case: cost 100, quantity 3 and discount 10 give 300 less 30, so
						// 270. Taxes of 9 and 9 add 24.3 each, for 318.6, and rounding gives 319.
						Double tempamount1 = Double.parseDouble(billitemcost[i])*Double.parseDouble(billitemquantity[i]);
						tempamount1 = tempamount1 * Double.parseDouble(Discountx[i]);
						tempamount1= tempamount1/100;
						tempamount = tempamount - tempamount1;
						taxofitem = tempamount*Double.parseDouble(billday[i]);
						taxofitem = taxofitem/100;
						taxofitem2 = tempamount*Double.parseDouble(billmonth[i]);
						taxofitem2 = taxofitem2/100;
						tempamount = tempamount +  taxofitem + taxofitem2;
						// DecimalFormat "#" rounds half to even, so 2.5 becomes 2 and 3.5 becomes
						// 4. Locale.US keeps a plain digit string that Double.valueOf can read.
						DecimalFormat dfx = new DecimalFormat("#", new DecimalFormatSymbols(Locale.US));
						tempamount = Double.valueOf(dfx.format(tempamount));
						totalx[i] = tempamount.toString();
						// Each line is rounded before it is added, and the running total is
						// rounded again, so the total is the sum of the whole-number line amounts.
						totalcostofbill = totalcostofbill + tempamount;
						totalcostofbill = Double.valueOf(dfx.format(totalcostofbill));

						icurs.moveToNext();
					}
				}
				icurs.close();
			}

			// The adapter receives the serial, name, cost, quantity and line-total arrays built
			// above.
			adapterlist = new CustomListAdapterbill(this, billserial, billitemname, billitemcost, billitemquantity,totalx);
			lstbill = (ListView) findViewById(R.id.lstbill);

			lstbill.setAdapter(adapterlist);

			DecimalFormat dfx = new DecimalFormat("#", new DecimalFormatSymbols(Locale.US));
			// The total is already a whole number here, so this second rounding leaves it
			// unchanged.
			totalcostofbill = Double.valueOf(dfx.format(totalcostofbill));

			txttotal.setText(totalcostofbill.toString());

			// A tapped line opens billdetail with the bill number, and that line's customer and
			// date.
			lstbill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Bundle dataBundle = new Bundle();

					if (billserial[position]!=null) {
						// Parsing and printing again normalises the number text, so "007" is sent
						// as "7".
						dataBundle.putString("serialx", Integer.valueOf(Integer.parseInt(txtbill2.getText().toString())).toString());
						dataBundle.putString("cusx", billcustomername[position].toString());
						dataBundle.putString("datex", dateofbill[position].toString());

						Intent gadetailsIntent = new Intent(bill.this, billdetail.class);
						gadetailsIntent.putExtras(dataBundle);
						startActivity(gadetailsIntent);
					}
				}
			});

		} catch (SQLiteException se){
			txtinfo.setText(se.getMessage());
		}
	}


	/**
	 * Builds a text summary of the bill's lines and sends it to the customer number stored on the
	 * bill, followed by the total and zcommon.owner.
	 */
	public void sendbillsms(Integer billnumber) {
		String billdetails="";
		mob = "";
		txtin.setText("Bill No : ");
		if (sampleDB == null || !sampleDB.isOpen()) {
			sampleDB = openOrCreateDatabase(dbName,
					MODE_PRIVATE, null);
		}
		// This count query sits outside any try, so a SQLite error here leaves the method through
		// the caller.
		String MY_QUERY = "SELECT count(Serial) FROM "+tableName+" where _id = " + billnumber;

		Cursor cur = sampleDB.rawQuery(MY_QUERY, null);
		if (cur != null) {
			cur.moveToFirst();
			cnt = cur.getInt(0);
			this.setTitle("Total Serial   " + cnt.toString());
			cur.close();
		}

		// The arrays are reallocated to cnt here, but this method does not fill them.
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

		try {
			// Oldest line first, so the SMS lists lines in the order they were added.
			Cursor icurs = sampleDB.rawQuery(
					"SELECT Serial, ItemName ,  CostPerUnit , Quantity , CustomerName , Remark , Remarkdate , day , month ,  Groupofbill , Discount  FROM "+tableName+" where _id = " + billnumber + " order by Serial asc", null);
			if (icurs != null) {
				if (icurs.moveToFirst()) {
					for (Integer i = 0; i < cnt; i++) {
						// the customer field holds the mobile number the SMS goes to
						mob = icurs.getString(icurs.getColumnIndex("CustomerName"));
						// Each line reads "serial : name : MRP cost : Discount % d : Qty q", with
						// a blank line between lines.
						billdetails = billdetails + "\n" + icurs.getString(icurs.getColumnIndex("Serial")) + " : "+icurs.getString(icurs.getColumnIndex("ItemName"))+" : MRP "+icurs.getString(icurs.getColumnIndex("CostPerUnit"))+" : Discount % "+icurs.getString(icurs.getColumnIndex("Discount"))+" : Qty "+icurs.getString(icurs.getColumnIndex("Quantity"))+ "\n";
						icurs.moveToNext();
					}
				}
				icurs.close();
			}
		} catch (SQLiteException se){
			txtinfo.setText(se.getMessage());
		}

		try {
			// totalcostofbill comes from the last getbill, so the total matches only when that
			// call loaded this same bill, as it does on the close path.
			String fnamex = "Bill No : "+ billnumber.toString()+ "\n" +billdetails+"\nTotal : "+totalcostofbill+ "\n";
			fnamex = fnamex +zcommon.owner;

			// mob is the customer of the last row read, or empty when the bill has no rows.
			// A bill longer than one SMS is sent in parts. Both sends throw
			// IllegalArgumentException for an empty destination, and the catch reports it as a
			// failed SMS.
			if (mob!=null) {
				zcommon.sendSms(mob, fnamex);
			}
		}
		catch (Exception ex){
			Toast.makeText(getApplicationContext(),"SMS failed, Please try again.", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Clears customer, item, cost and quantity, ready for a new bill.
	 */
	public void cleardata() {
		autoCompletename.setText("");
		txtitem.setText("");
		txtcost.setText("");
		txtquantity.setText("");
	}

	public void updateitemquantity(Integer id) {
		try {
			String BILLSERIAL = "0";

			Cursor cur = sampleDB.rawQuery(
					"SELECT Serial FROM "+tableName+" where _id = " + id + " order by "+COL_SERIAL+" asc", null);
			if (cur != null) {
				if (cur.moveToFirst()) {
					do {
						BILLSERIAL = cur.getString(cur.getColumnIndex("Serial"));

						Cursor curx = sampleDB.rawQuery(
								"SELECT Serial,ItemName,CostPerUnit,Quantity FROM "+tableName+" where Serial = '" + BILLSERIAL + "'", null);
						if (curx != null) {
							if (curx.moveToFirst()) {
								String BILLITEMCODE = curx.getString(curx.getColumnIndex("ItemName"));
								String BILLITEMCOST = curx.getString(curx.getColumnIndex("CostPerUnit"));
								Integer BILLITEMQUANTITY = curx.getColumnIndex("Quantity");
								updateitemquantityasperdata(BILLITEMCODE, BILLITEMQUANTITY);
							}
						}
					} while (cur.moveToNext());
				}
			}
		} catch (SQLiteException se){
			Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG)
					.show();
		}
	}

	// Adds the given quantity (negative to reduce) to the item's stock, kept in the PHONE column
	public void updateitemquantityasperdata(String itemcode,Integer quantity) {
		try {
			// The quantity is added as a signed whole number: stock 10 with -3 leaves 7. There is
			// no lower limit, so selling 5 of an item with 3 in stock leaves -2. The item is
			// matched by exact Name.
			sampleDB.execSQL("update itemtable set PHONE = PHONE + " + quantity + " where Name = ?", new Object[]{itemcode});
		} catch (SQLiteException se){
			Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Gives back the stock of every line of bill id, adding each line's Quantity to the item named
	 * by its ICode. For example, lines of 2 of one item and 3 of another add 2 and 3 to those
	 * items.
	 */
	public void addquantity(Integer id) {
		try {
			String BILLSERIAL = "0";

			Cursor cur = sampleDB.rawQuery(
					"SELECT Serial FROM "+tableName+" where _id = " + id + " order by "+COL_SERIAL+" asc", null);
			if (cur != null) {
				if (cur.moveToFirst()) {
					do {
						BILLSERIAL = cur.getString(cur.getColumnIndex("Serial"));

						// A second query per Serial fetches that line's item code and quantity.
						Cursor curx = sampleDB.rawQuery(
								"SELECT Serial,ICode,ItemName,CostPerUnit,Quantity FROM "+tableName+" where _id = " + id + " and  Serial = '" + BILLSERIAL + "'", null);
						if (curx != null) {
							if (curx.moveToFirst()) {
								String BILLITEMCODE = curx.getString(curx.getColumnIndex("ICode"));
								String BILLITEMCOST = curx.getString(curx.getColumnIndex("CostPerUnit"));
								String BILLITEMQUANTITY = curx.getString(curx.getColumnIndex("Quantity"));

								// The quantity is parsed as an integer, so each Quantity value
								// must be a whole number.
								updateitemquantityasperdata(BILLITEMCODE, Integer.parseInt(BILLITEMQUANTITY));
							}
						}
					} while (cur.moveToNext());
				}
			}
		} catch (SQLiteException se){
			Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Returns MAX(_id), the highest bill number, which the save paths compare against
	 * zcommon.commondatacount.
	 */
	public Integer getdatacount() {
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE,
				null);
		Integer rowCount = null;

		String MY_QUERY = "SELECT MAX(_id) FROM "+tableName;
			Cursor cur = sampleDB.rawQuery(MY_QUERY, null);

				if (cur != null) {
						cur.moveToFirst();
						rowCount = cur.getInt(0);
				}
				return rowCount;
	}

	/**
	 * Builds and shows a two-button dialog. The positive button opens a store search intent, and a
	 * device with no store just ignores the press.
	 */
	private static AlertDialog showDialog(final Activity context, CharSequence title,
										  CharSequence message, CharSequence buttonYes, CharSequence buttonNo) {
		AlertDialog.Builder downloadDialog = new AlertDialog.Builder(context);
		downloadDialog.setTitle(title);
		downloadDialog.setMessage(message);
		downloadDialog.setPositiveButton(buttonYes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int i) {
				Uri uri = Uri.parse("market://search?q=pname:" + "com.google.zxing.client.android");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				try {
					context.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					// market is not installed
				}
			}
		});
		downloadDialog.setNegativeButton(buttonNo, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int i) {
			}
		});
		return downloadDialog.show();
	}

	/**
	 * Adds the typed customer to member as a new row with the next member id, unless getduplicate
	 * finds that phone already stored.
	 */
	public void addmemberdata() {
		String name,mblno,address1;
		Integer id1;
		try {
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE,
					null);
			sampleDB.execSQL(STRING_CREATE);

			if (autoCompletename.getText().toString()!=null) {
				txtdate.getText().toString();
				id1 = getlastmemeberid();
				// The same customer text serves as both the member's phone and the member's name.
				mblno = autoCompletename.getText().toString();
				name = autoCompletename.getText().toString();
				if (name.equalsIgnoreCase("")==true) {
					name = "-";
				}
				if (mblno.equalsIgnoreCase("")==true) {
					mblno = "-";
				}
				// Only leading whitespace is removed, and only from the name; the phone is stored
				// as typed.
				address1 = name.replaceAll("^\\s+", "");
				// An empty customer becomes "-", and getduplicate reports "-" as a duplicate even
				// when no row exists, so that placeholder is never inserted.
				if (getduplicate(address1,mblno) == false){
					sampleDB.execSQL(
							"INSERT INTO member Values (?, ?, '-', '-', ?, '-', '-', 'DAY_', 'MONTH_', '-');",
							new Object[]{String.valueOf(id1), address1, mblno});
				}
			}
		} catch (SQLiteException se) {
			txtinfo.setText("Not Saved");
		}
	}

	/**
	 * Next member id: MAX(_id)+1, or 1 for an empty table.
	 */
	public Integer getlastmemeberid() {
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE,
				null);
		Integer idx = 1;
		final String MY_QUERY = "SELECT MAX(_id) FROM member" ;
		Cursor cur = sampleDB.rawQuery(MY_QUERY, null);
		if (cur != null) {
			cur.moveToFirst();
			idx = cur.getInt(0);
			idx=idx+1;
		}
		return idx;
	}


	/**
	 * True when the first member row with this exact PHONE has a matching phone, ignoring case.
	 * With no row, id stays "-", so only the mobile "-" counts as a duplicate.
	 */
	public Boolean getduplicate(String address,String mobile) {
		Boolean duplicateok = false;

		String MY_QUERY = "SELECT PHONE FROM member where PHONE = ?" ;
		Cursor cur = sampleDB.rawQuery(MY_QUERY, new String[]{mobile});
		if (cur != null) {
			cur.moveToFirst();
			String id="-";
			try {
				id = cur.getString(cur.getColumnIndex("PHONE"));
			} catch (Exception ex){
			}
			if (id.equalsIgnoreCase(mobile)){
				duplicateok = true;
			}
			else {
				duplicateok = false;
			}
		}
		return duplicateok;
	}

	/**
	 * True when transactiontable holds a payment for the bill, whose videbillnumber is the plain
	 * bill number, for example "42". A bill with such a row cannot be deleted.
	 */
	public Boolean getreceivedamountofthisbill(String query) {
		Boolean duplicateok = false;
		final String MY_QUERY = "SELECT videbillnumber FROM transactiontable where videbillnumber = ?";
		Cursor cur = sampleDB.rawQuery(MY_QUERY, new String[]{query});
		if (cur != null) {
			cur.moveToFirst();
			String id="-";
			// With no payment row, getString throws, id stays "-", and the result is false.
			try {
				id = cur.getString(cur.getColumnIndex("videbillnumber"));
			} catch (Exception ex){
			}
			if (id.equalsIgnoreCase(query)){
				duplicateok = true;
			}
			else {
				duplicateok = false;
			}
		}
		return duplicateok;
	}


	/**
	 * Clears cost, quantity and the customer label, keeping the item, customer and discount
	 * fields.
	 */
	public void clearx(){
		txtcost.setText(null);
		txtquantity.setText(null);
		txtbillmob.setText(null);
	}


	/**
	 * Suggests the distinct item Names, sorted, in txtitem. Picking one fills the ADDRESS field
	 * and the cost from that item.
	 */
	public void codeasperhint(){
		ArrayList<String> results = new ArrayList<String>();
		results.clear();

		sampleDB = openOrCreateDatabase(dbName,
				MODE_PRIVATE, null);
		ArrayAdapter<String> adapter;
		try {
			Cursor c = sampleDB.rawQuery("SELECT distinct(Name) FROM itemtable order by Name asc", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String make = c.getString(c.getColumnIndex("Name"));
						results.add(make);
					} while (c.moveToNext());
				}
			}

			adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, results);
			txtitem = (AutoCompleteTextView) findViewById(R.id.txtitem);
			txtitem.setThreshold(1);
			txtitem.setAdapter(adapter);
			txtitem.setTextColor(Color.RED);
			// Closed after reading, so the next database user has to reopen the handle.
			sampleDB.close();
		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
		txtitem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View arg1, int pos,
									long id) {
				String documentselect = txtitem.getText().toString();

				String groupselect = spgroup.getSelectedItem().toString();
				if (groupselect.equalsIgnoreCase("")) {
					groupselect = "-";
				}
				// The group read above is not passed on; the lookup uses the Name alone.
				getdetailsasperitemcodeonly(documentselect);
			}
		});
	}


	/**
	 * Finds the item with this Name in the given group and shows its ADDRESS and its price (the
	 * EMAIL column). With no match, it shows a message and leaves both fields as they were.
	 */
	public void getdetailsasperitemcode(String documentselect1, String documentselect2) {
		String documentselect = documentselect1;
		try {
			sampleDB = openOrCreateDatabase(dbName,
					MODE_PRIVATE, null);

			// Both Name and GROUP_ must match, so a scanned code resolves only within the group
			// selected when the scan started.
			Cursor cur = sampleDB
					.rawQuery(
							"SELECT _id , Name, ADDRESS ,EMAIL,  PHONE , REMARK , REMARK_Date, GROUP_, DAY_ , MONTH_  "
									+ " FROM itemtable "
									+ "  where Name = ?   and GROUP_ = ?",
							new String[]{documentselect, documentselect2});
			if (cur != null) {
				cur.moveToFirst();
				if (cur.getCount()>0) {
					Integer id = cur.getInt(0);
					String code = cur.getString(1);

					String name = cur.getString(2);
					String qty = cur.getString(3);
					String unit = cur.getString(4);
					String freq = cur.getString(5);
					String date = cur.getString(6);

					String day = cur.getString(8);
					String month = cur.getString(9);
					txtaddressauto.setText(name.toString());
					// Column 3 is EMAIL, which holds the unit price in itemtable.
					txtcost.setText(qty.toString());
				}
				else
				{
					Toast.makeText(getApplicationContext(), "No Item exist for this group", Toast.LENGTH_LONG)
							.show();
					txtinfo.setText("No Item exist for this group");
				}
			}
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Same as getdetailsasperitemcode but matches the Name only, whatever the group.
	 */
	public void getdetailsasperitemcodeonly(String documentselect1) {
		String documentselect = documentselect1;
		try {
			sampleDB = openOrCreateDatabase(dbName,
					MODE_PRIVATE, null);

			Cursor cur = sampleDB
					.rawQuery(
							"SELECT _id , Name, ADDRESS ,EMAIL,  PHONE , REMARK , REMARK_Date, GROUP_, DAY_ , MONTH_  "
									+ " FROM itemtable "
									+ "  where Name = ?",
							new String[]{documentselect});
			if (cur != null) {
				cur.moveToFirst();
				if (cur.getCount() > 0) {
					Integer id = cur.getInt(0);
					String code = cur.getString(1);

					String name = cur.getString(2);
					String qty = cur.getString(3);
					String unit = cur.getString(4);
					String freq = cur.getString(5);
					String date = cur.getString(6);

					String day = cur.getString(8);
					String month = cur.getString(9);
					txtaddressauto.setText(name.toString());
					txtcost.setText(qty.toString());
				} else {
					Toast.makeText(getApplicationContext(), "No Item exist for this group", Toast.LENGTH_LONG)
							.show();
					txtinfo.setText("No Item exist for this group");
				}
			}
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
	}


	/**
	 * Suggests the distinct ADDRESS values, sorted, in txtaddressauto. Picking one fills the item
	 * Name and the price from that item.
	 */
	public void nameasperhint(){
		ArrayList<String> resultsx = new ArrayList<String>();
		resultsx.clear();

		sampleDB = openOrCreateDatabase(dbName,
				MODE_PRIVATE, null);
		ArrayAdapter<String> adapter;
		try {
			Cursor c = sampleDB.rawQuery("SELECT distinct(ADDRESS) FROM itemtable order by ADDRESS asc", null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String make;
						make = c.getString(c.getColumnIndex("ADDRESS"));
						resultsx.add(make);
					} while (c.moveToNext());
				}
			}

			adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, resultsx);
			txtaddressauto = (AutoCompleteTextView) findViewById(R.id.txtaddressauto);
			txtaddressauto.setThreshold(1);
			txtaddressauto.setAdapter(adapter);
			txtaddressauto.setTextColor(Color.RED);
			sampleDB.close();
		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
		// clearx runs first, so a quantity typed earlier is dropped when a new item is picked.
		txtaddressauto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View arg1, int pos,
									long id) {
				clearx();
				String documentselect = txtaddressauto.getText().toString();

				// The entry "Group" is refused and the field is cleared instead of being looked
				// up.
				if (documentselect.equalsIgnoreCase("Group")){
					Toast.makeText(getApplicationContext(),"Please Group", Toast.LENGTH_LONG).show();
					txtaddressauto.setText(null);
				}else{
					getdetailsasperitemname(documentselect);
				}
			}
		});
	}


	/**
	 * Fills the item Name and price from the item whose ADDRESS equals the chosen text.
	 */
	public void getdetailsasperitemname(String documentselect) {
		try {
			sampleDB = openOrCreateDatabase(dbName,
					MODE_PRIVATE, null);

			Cursor cur = sampleDB
					.rawQuery(
							"SELECT _id , Name, ADDRESS ,EMAIL,  PHONE , REMARK , REMARK_Date, GROUP_, DAY_ , MONTH_  "
									+ " FROM itemtable "
									+ "  where ADDRESS = ?",
							new String[]{documentselect});
			cur.moveToFirst();
			if (cur != null) {
				String code = cur.getString(1);
				String name = cur.getString(2);
				String qty = cur.getString(3);
				String unit = cur.getString(4);
				String freq = cur.getString(5);
				String date = cur.getString(6);
				String group = cur.getString(7);
				String day = cur.getString(8);
				String month = cur.getString(9);
				// Column 1 is Name, the key used by stock updates, and column 3 is EMAIL, the unit
				// price.
				txtitem.setText(code.toString());
				txtcost.setText(qty.toString());
			}
		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Creates billtable if it is missing, then loads every Name from groupitemtable into spgroup.
	 */
	public void getgroup() {
		try {
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE,
					null);
			sampleDB.execSQL(STRING_CREATE);
		} catch (SQLiteException se) {
			txtinfo.setText(se.getMessage());
		}
		groupparray.clear();
		spgroup = (Spinner) findViewById(R.id.spgroup);

		try {
			// Group names come back in the table's natural order, since no ORDER BY is given.
			Cursor cur = sampleDB.rawQuery(
					"SELECT Name FROM groupitemtable", null);
			if (cur != null) {
				if (cur.moveToFirst()) {
					do {
						String x = cur.getString(cur.getColumnIndex("Name"));
						groupparray.add(x);
					} while (cur.moveToNext());
				}
			}
			ArrayAdapter<String> adapter;
			adapter = new ArrayAdapter<String>(this, R.layout.list_item_custom, R.id.text1, groupparray);
			spgroup.setAdapter(adapter);
			sampleDB.close();

		} catch (Exception e) {
			// Any failure here, including a missing groupitemtable, is reported with the same
			// message.
			Toast.makeText(getApplicationContext(), "Couldn't create or open the database", Toast.LENGTH_LONG)
					.show();
		}
	}


	/**
	 * Writes text as a single centred paragraph to Download/Billing/Test.pdf, replacing the
	 * previous file, then opens it through zcommon.
	 */
	public void createandDisplayPdf(String text) {
		Document doc = new Document();

		try {
			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Billing";

			File dir = new File(path);
			if(!dir.exists())
				dir.mkdirs();

			File file = new File(dir, "Test.pdf");
			FileOutputStream fOut = new FileOutputStream(file);

			PdfWriter.getInstance(doc, fOut);

			doc.open();

			Paragraph p1 = new Paragraph(text);
			Font paraFont= new Font(Font.FontFamily.COURIER);
			p1.setAlignment(Paragraph.ALIGN_CENTER);
			p1.setFont(paraFont);

			doc.add(p1);

		} catch (DocumentException de) {
			Toast.makeText(this, "DocumentException:" + de, Toast.LENGTH_SHORT).show();
		}
		catch (IOException e) {
			Toast.makeText(this, "ioException:" + e, Toast.LENGTH_SHORT).show();
		}
		finally {
			// The document is closed in finally, so the file is complete on disk before openFile
			// runs.
			doc.close();
		}

		try {
			zcommon.openFile(this,Environment.getExternalStorageDirectory()+"/Download/Billing/Test.pdf");
		}catch (IOException ex){
			Toast.makeText(this, ex.getMessage().toString(), Toast.LENGTH_LONG).show();
		}
	}

	private void viewPdf(String file) {
		String path = Environment.getExternalStorageDirectory() + "/Download/Billing";

		File pdfFile = new File(path, file);

		try {
			Uri uri = FileProvider.getUriForFile(bill.this, "www.echonet.in.billing.fileprovider", pdfFile);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(uri, "text/plain");
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			startActivity(Intent.createChooser(intent, "Open file with..."));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "No application has been found to open PDF files.", Toast.LENGTH_SHORT).show();
		}
	}

	private void DeletePdf(String file) {
		String path = Environment.getExternalStorageDirectory() + "/Download/Billing";

		File pdfFile = new File(path, file + ".pdf");
		try {
			// The catch only covers ActivityNotFoundException, which delete does not throw.
			pdfFile.delete();
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "Not Authorised", Toast.LENGTH_SHORT).show();
		}
	}

	public void createPdf(String file, Bitmap bitmap, Integer billno) {
		// The old PDF of the same name is removed first, so the file is always rebuilt from
		// current data.
		DeletePdf(file);
		Document doc = new Document();
		try {
			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Billing";

			File dir = new File(path);
			if(!dir.exists())
				dir.mkdirs();

			File file1 = new File(dir, file+".pdf");
			FileOutputStream fOut = new FileOutputStream(file1);

			PdfWriter.getInstance(doc, fOut);

			doc.open();

			PdfPTable table,table1,table2,table3;
			// Two columns in a 1:9 width ratio; the cells are added in pairs, so each pair forms
			// one row.
			table = new PdfPTable(2);
			table.setWidthPercentage(90f);
			table.setWidths(new float[] {1, 9});
			table.setSpacingAfter(10f);
			// The bitmap argument is replaced by the logo decoded from Logo.txt in the billing
			// folder; when that gives null, the no-logo layout is used.
			bitmap = zcommon.convertintobitmap(zcommon.readStringFromBillingFolder("Logo.txt",bill.this));

			// Logo and shop name
			if (bitmap != null) {
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
				Image jpg = Image.getInstance(stream.toByteArray());
				jpg.setWidthPercentage(100.0f);

				PdfPCell cell = new PdfPCell();
				cell.addElement(jpg);
				cell.setUseVariableBorders(true);
				cell.setBorderColorBottom(BaseColor.WHITE);
				cell.setBorderColorTop(BaseColor.WHITE);
				cell.setBorderColorLeft(BaseColor.WHITE);
				cell.setBorderColorRight(BaseColor.WHITE);
				table.addCell(cell);

				Font font = new Font(Font.FontFamily.COURIER, 16, Font.NORMAL, BaseColor.BLACK);
				Phrase phrase = new Phrase(zcommon.NAMEX, font);
				PdfPCell cell2 = new PdfPCell(new Phrase(phrase));
				cell2.setHorizontalAlignment(Element.ALIGN_LEFT);
				cell2.setVerticalAlignment(Element.ALIGN_MIDDLE);
				cell2.setUseVariableBorders(true);
				cell2.setBorderColorBottom(BaseColor.WHITE);
				cell2.setBorderColorTop(BaseColor.WHITE);
				cell2.setBorderColorLeft(BaseColor.WHITE);
				cell2.setBorderColorRight(BaseColor.WHITE);
				table.addCell(cell2);
			}
			else {
				// without a logo the name goes into a fresh table
				table = new PdfPTable(2);
				// Without a logo the table is rebuilt with the same widths and the shop name in
				// both cells.
				table.setWidthPercentage(90f);
				table.setWidths(new float[] {1, 9});
				PdfPCell cell2 = new PdfPCell(new Phrase(zcommon.NAMEX));
				cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
				cell2.setVerticalAlignment(Element.ALIGN_MIDDLE);
				cell2.setUseVariableBorders(true);
				cell2.setBorderColorBottom(BaseColor.WHITE);
				cell2.setBorderColorTop(BaseColor.WHITE);
				cell2.setBorderColorLeft(BaseColor.WHITE);
				cell2.setBorderColorRight(BaseColor.WHITE);
				table.addCell(cell2);

				PdfPCell cell3= new PdfPCell(new Phrase("  "+zcommon.NAMEX));
				cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
				cell3.setVerticalAlignment(Element.ALIGN_MIDDLE);
				cell3.setUseVariableBorders(true);
				cell3.setBorderColorBottom(BaseColor.WHITE);
				cell3.setBorderColorTop(BaseColor.WHITE);
				cell3.setBorderColorLeft(BaseColor.WHITE);
				cell3.setBorderColorRight(BaseColor.WHITE);
				table.addCell(cell3);
			}

			// Shop address
			PdfPCell cell3= new PdfPCell(new Phrase(""));
			// An empty left cell pairs with the address cell to form the address row.
			cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell3.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cell3.setUseVariableBorders(true);
			cell3.setBorderColorBottom(BaseColor.WHITE);
			cell3.setBorderColorTop(BaseColor.WHITE);
			cell3.setBorderColorLeft(BaseColor.WHITE);
			cell3.setBorderColorRight(BaseColor.WHITE);
			table.addCell(cell3);

			PdfPCell cell4= new PdfPCell(new Phrase(zcommon.ADDRESS+"\n"+zcommon.ADDRESS2+"\n"+zcommon.CITY+"\n"+zcommon.STATE+" - "+zcommon.PIN));
			cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell4.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cell4.setUseVariableBorders(true);
			cell4.setBorderColorBottom(BaseColor.WHITE);
			cell4.setBorderColorTop(BaseColor.WHITE);
			cell4.setBorderColorLeft(BaseColor.WHITE);
			cell4.setBorderColorRight(BaseColor.WHITE);
			table.addCell(cell4);

			// Bill number, customer and date
			table1 = new PdfPTable(1);
			table1.setWidthPercentage(90f);
			table1.setSpacingAfter(10f);

			try {
				sampleDB = openOrCreateDatabase(zcommon.Maindatabase, MODE_PRIVATE,
						null);
				// Customer, group and date come from the bill's first row; with no rows, table1
				// stays empty.
				Cursor cur = sampleDB.rawQuery("SELECT CustomerName ,Remarkdate, Groupofbill  FROM billtable where _id = " + billno, null);
				if (cur != null && cur.moveToFirst()) {
					// These static fields are overwritten with row values here and keep them
					// afterwards.
					COL_CUSTOMER = cur.getString(cur.getColumnIndex("CustomerName")) +" : "+ cur.getString(cur.getColumnIndex("Groupofbill"));
					COL_REMARKDATE = cur.getString(cur.getColumnIndex("Remarkdate"));

					PdfPCell cell = new PdfPCell(new Phrase("Bill No : "+billno));
					cell.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
					cell.setUseVariableBorders(true);
					cell.setBorderColorBottom(BaseColor.WHITE);
					table1.addCell(cell);

					PdfPCell celltxtmobno = new PdfPCell(new Phrase("Name : "+COL_CUSTOMER));
					celltxtmobno.setHorizontalAlignment(Element.ALIGN_LEFT);
					celltxtmobno.setVerticalAlignment(Element.ALIGN_MIDDLE);
					celltxtmobno.setUseVariableBorders(true);
					celltxtmobno.setBorderColorBottom(BaseColor.WHITE);
					celltxtmobno.setBorderColorTop(BaseColor.WHITE);
					table1.addCell(celltxtmobno);

					try {
						// Remarkdate is stored as yyyy-MM-dd and printed as dd/MMM/yyyy.
						PdfPCell celltxtcity = new PdfPCell(new Phrase("Date : " + ChangeDateFormat(COL_REMARKDATE)));
						celltxtcity.setHorizontalAlignment(Element.ALIGN_LEFT);
						celltxtcity.setVerticalAlignment(Element.ALIGN_MIDDLE);
						celltxtcity.setUseVariableBorders(true);
						celltxtcity.setBorderColorTop(BaseColor.WHITE);
						table1.addCell(celltxtcity);
					}catch (Exception ex){
						Toast.makeText(getApplicationContext(),ex.getMessage(), Toast.LENGTH_LONG).show();
					}
				}
			} catch (Exception ex){
			}

			// Item rows
			table2 = new PdfPTable(8);
			table2.setWidthPercentage(90f);
			// Eight columns: Sr, Item, Cost, Qty, Dis, CGST, SGST and Total, weighted 1, 7, 2, 1,
			// 2, 2, 2, 2.
			table2.setWidths(new float[] {1, 7, 2, 1, 2, 2, 2,2});

			PdfPCell cell1phr2 = new PdfPCell(new Phrase("Sr"));
			cell1phr2.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell1phr2.setVerticalAlignment(Element.ALIGN_MIDDLE);

			PdfPCell cellheader1 = new PdfPCell(new Paragraph("Item"));
			cellheader1.setHorizontalAlignment(Element.ALIGN_CENTER);
			cellheader1.setVerticalAlignment(Element.ALIGN_MIDDLE);

			PdfPCell cellheader3 = new PdfPCell(new Phrase("Cost"));
			cellheader3.setHorizontalAlignment(Element.ALIGN_CENTER);
			cellheader3.setVerticalAlignment(Element.ALIGN_MIDDLE);

			PdfPCell cellheader2 = new PdfPCell(new Paragraph("Qty"));
			cellheader2.setHorizontalAlignment(Element.ALIGN_CENTER);
			cellheader2.setVerticalAlignment(Element.ALIGN_MIDDLE);

			PdfPCell cellheader7 = new PdfPCell(new Paragraph("Dis"));
			cellheader7.setHorizontalAlignment(Element.ALIGN_CENTER);
			cellheader7.setVerticalAlignment(Element.ALIGN_MIDDLE);

			PdfPCell cellheader4 = new PdfPCell(new Phrase("CGST"));
			cellheader4.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cellheader4.setVerticalAlignment(Element.ALIGN_MIDDLE);

			PdfPCell cellheader5 = new PdfPCell(new Paragraph("SGST"));
			cellheader5.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cellheader5.setVerticalAlignment(Element.ALIGN_MIDDLE);

			PdfPCell cellheader6 = new PdfPCell(new Paragraph("Total"));
			cellheader6.setHorizontalAlignment(Element.ALIGN_CENTER);
			cellheader6.setVerticalAlignment(Element.ALIGN_MIDDLE);

			table2.addCell(cell1phr2);
			table2.addCell(cellheader1);
			table2.addCell(cellheader3);
			table2.addCell(cellheader2);
			table2.addCell(cellheader7);
			table2.addCell(cellheader4);
			table2.addCell(cellheader5);
			table2.addCell(cellheader6);

			// Running sums for the Total row; total_d is reused for each line and, after the loop,
			// for the grand total.
			Double total_d = 0.0,grandtotal_d = 0.0,Cost_d=0.0,Total_CGST=0.0,Total_SGST_d=0.0,txtdiscount_d = 0.0;
			Discount = 0.0;

			try {
				sampleDB = openOrCreateDatabase(zcommon.Maindatabase, MODE_PRIVATE,
						null);
				// The loop below runs cnt times, and cnt and the row arrays come from the last
				// getbill or sendbillsms. One of them must have run for this same bill first.
				Cursor c = sampleDB.rawQuery("SELECT Serial, ItemName ,  CostPerUnit , Quantity , CustomerName , Remark , Remarkdate , day , month ,  Groupofbill, Discount , Advance , other  FROM "+tableName+" where _id = " + billno + " order by Serial asc", null);
				if (c != null && c.moveToFirst()) {
					int serialno = 1;
					for (Integer i = 0; i < cnt; i++) {
						// Lines are renumbered 1, 2, 3 in Serial order, whatever Serial values are
						// stored.
						billserial[i] = String.valueOf(serialno);
						billitemname[i] = c.getString(c.getColumnIndex("ItemName"));
						billitemcost[i] = c.getString(c.getColumnIndex("CostPerUnit"));
						billitemquantity[i] = c.getString(c.getColumnIndex("Quantity"));
						billcustomername[i] = c.getString(c.getColumnIndex("CustomerName"));
						billremark[i] = c.getString(c.getColumnIndex("Remark"));
						dateofbill[i] = c.getString(c.getColumnIndex("Remarkdate"));
						billday[i]= c.getString(c.getColumnIndex("day"));
						billmonth[i] = c.getString(c.getColumnIndex("month"));
						billgroup[i] = c.getString(c.getColumnIndex("Groupofbill"));
						Discountx[i] = c.getString(c.getColumnIndex("Discount"));

						Integer costx = Integer.parseInt(billitemquantity[i]);
						Double cost = Double.parseDouble(billitemcost[i]);
						Discount = Double.parseDouble(Discountx[i]);
						// unit price after discount, then the discount amount per unit
						Double discountedcost = cost - cost * Discount / 100.0;
						// Discount now holds the per-unit discount amount: cost 100 at 10 percent
						// gives 10.
						Discount = cost * Discount / 100.0;
						// Each tax is charged on the discounted amount: cost 100, discount 10,
						// quantity 3 and tax 9 give 90 times 3 times 9 over 100, which is 24.3.
						Double taxofitemf = discountedcost * costx * Double.parseDouble(billday[i]) / 100.0;
						Double taxofitemf2 = discountedcost * costx * Double.parseDouble(billmonth[i]) / 100.0;
						// Line total: 270 plus two taxes of 24.3 gives 318.6, printed as 319 after
						// rounding.
						total_d = costx * discountedcost + taxofitemf + taxofitemf2;

						// Cost_d sums the undiscounted amounts, and txtdiscount_d adds the
						// per-unit discount, so the line above contributes 10.
						Cost_d = Cost_d + costx * cost;
						txtdiscount_d = txtdiscount_d + Discount;
						grandtotal_d = grandtotal_d + total_d;
						Total_CGST = Total_CGST + taxofitemf;
						Total_SGST_d = Total_SGST_d + taxofitemf2;

						PdfPCell cellheaderb1 = new PdfPCell(new Phrase(billserial[i]));
						cellheaderb1.setHorizontalAlignment(Element.ALIGN_CENTER);
						cellheaderb1.setVerticalAlignment(Element.ALIGN_MIDDLE);

						PdfPCell cellheaderb2 = new PdfPCell(new Paragraph(billitemname[i]));
						cellheaderb2.setHorizontalAlignment(Element.ALIGN_LEFT);
						cellheaderb2.setVerticalAlignment(Element.ALIGN_MIDDLE);

						// "#.##" uses the default locale. If the formatted text can't be parsed
						// back, the catch keeps the unrounded value.
						DecimalFormat dfxx = new DecimalFormat("#.##");
						try {
							cost = Double.valueOf(dfxx.format(cost));
						}
						catch (Exception ex){
						}
						PdfPCell cellheaderb3 = new PdfPCell(new Phrase(String.valueOf(cost)));
						cellheaderb3.setHorizontalAlignment(Element.ALIGN_RIGHT);
						cellheaderb3.setVerticalAlignment(Element.ALIGN_MIDDLE);

						PdfPCell cellheaderb4 = new PdfPCell(new Paragraph(billitemquantity[i]));
						cellheaderb4.setHorizontalAlignment(Element.ALIGN_CENTER);
						cellheaderb4.setVerticalAlignment(Element.ALIGN_MIDDLE);

						DecimalFormat dfx = new DecimalFormat("#");
						try {
							// The running discount sum is rounded to a whole number on every line.
							txtdiscount_d = Double.valueOf(dfx.format(txtdiscount_d));
						}
						catch (Exception ex){
						}
						cellheader7 = new PdfPCell(new Paragraph(String.valueOf(Discount)));
						cellheader7.setHorizontalAlignment(Element.ALIGN_CENTER);
						cellheader7.setVerticalAlignment(Element.ALIGN_MIDDLE);

						try {
							taxofitemf = Double.valueOf(dfx.format(taxofitemf));
						}
						catch (Exception ex){
						}
						PdfPCell cellheaderb5 = new PdfPCell(new Phrase(String.valueOf(taxofitemf)));
						cellheaderb5.setHorizontalAlignment(Element.ALIGN_RIGHT);
						cellheaderb5.setVerticalAlignment(Element.ALIGN_MIDDLE);

						try {
							taxofitemf2 = Double.valueOf(dfx.format(taxofitemf2));
						}
						catch (Exception ex){
						}
						PdfPCell cellheaderb6 = new PdfPCell(new Phrase(String.valueOf(taxofitemf2)));
						cellheaderb6.setHorizontalAlignment(Element.ALIGN_RIGHT);
						cellheaderb6.setVerticalAlignment(Element.ALIGN_MIDDLE);

						DecimalFormat dfx2 = new DecimalFormat("#");
						try {
							// Line totals are printed as whole numbers, using half-even rounding.
							total_d = Double.valueOf(dfx2.format(total_d));
						}
						catch (Exception ex){
						}
						PdfPCell cellheaderb8t = new PdfPCell(new Paragraph(String.valueOf(total_d)));
						cellheaderb8t.setHorizontalAlignment(Element.ALIGN_RIGHT);
						cellheaderb8t.setVerticalAlignment(Element.ALIGN_MIDDLE);

						table2.addCell(cellheaderb1);
						table2.addCell(cellheaderb2);
						table2.addCell(cellheaderb3);
						table2.addCell(cellheaderb4);
						table2.addCell(cellheader7);
						table2.addCell(cellheaderb5);
						table2.addCell(cellheaderb6);
						table2.addCell(cellheaderb8t);

						serialno++;
						c.moveToNext();
					}
				}

				// Total row
				PdfPCell cell7c0= new PdfPCell(new Phrase(""));
				// Total row: blank Sr, the label, blank Cost and Qty, then the discount sum, the
				// two tax sums and the grand total.
				cell7c0.setHorizontalAlignment(Element.ALIGN_CENTER);
				cell7c0.setVerticalAlignment(Element.ALIGN_MIDDLE);

				PdfPCell cell7c1 = new PdfPCell(new Paragraph("Total"));
				cell7c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
				cell7c1.setVerticalAlignment(Element.ALIGN_MIDDLE);

				PdfPCell cell7c3 = new PdfPCell(new Phrase(""));
				cell7c3.setHorizontalAlignment(Element.ALIGN_RIGHT);
				cell7c3.setVerticalAlignment(Element.ALIGN_MIDDLE);

				PdfPCell cell7c4 = new PdfPCell(new Paragraph(""));
				cell7c4.setHorizontalAlignment(Element.ALIGN_CENTER);
				cell7c4.setVerticalAlignment(Element.ALIGN_MIDDLE);

				// The discount sum is rounded to a whole number, and the tax sums to two decimals
				// below.
				DecimalFormat dfx = new DecimalFormat("#");
				try {
					txtdiscount_d = Double.valueOf(dfx.format(txtdiscount_d));
				}
				catch (Exception ex){
				}
				cellheader7 = new PdfPCell(new Paragraph(String.valueOf(txtdiscount_d)));
				cellheader7.setHorizontalAlignment(Element.ALIGN_CENTER);
				cellheader7.setVerticalAlignment(Element.ALIGN_MIDDLE);

				DecimalFormat dfxx = new DecimalFormat("#.##");
				try {
					Total_CGST = Double.valueOf(dfxx.format(Total_CGST));
				}
				catch (Exception ex){
				}
				PdfPCell cell7c12 = new PdfPCell(new Phrase(String.valueOf(Total_CGST)));
				cell7c12.setHorizontalAlignment(Element.ALIGN_RIGHT);
				cell7c12.setVerticalAlignment(Element.ALIGN_MIDDLE);

				try {
					Total_SGST_d = Double.valueOf(dfxx.format(Total_SGST_d));
				}
				catch (Exception ex){
				}
				PdfPCell cell7c13 = new PdfPCell(new Phrase(String.valueOf(Total_SGST_d)));
				cell7c13.setHorizontalAlignment(Element.ALIGN_RIGHT);
				cell7c13.setVerticalAlignment(Element.ALIGN_MIDDLE);

				DecimalFormat dfx2 = new DecimalFormat("#");
				try {
					// grandtotal_d sums the unrounded line totals, so the printed total can differ
					// by one from the sum of the printed line totals.
					total_d = Double.valueOf(dfx2.format(grandtotal_d));
				}
				catch (Exception ex){
				}
				PdfPCell cell7c14 = new PdfPCell(new Paragraph(String.valueOf(total_d)));
				cell7c14.setHorizontalAlignment(Element.ALIGN_RIGHT);
				cell7c14.setVerticalAlignment(Element.ALIGN_MIDDLE);

				table2.addCell(cell7c0);
				table2.addCell(cell7c1);
				table2.addCell(cell7c3);
				table2.addCell(cell7c4);
				table2.addCell(cellheader7);
				table2.addCell(cell7c12);
				table2.addCell(cell7c13);
				table2.addCell(cell7c14);
			} catch (SQLiteException se) {
			}

			// Paid row
			PdfPCell cell7bal0= new PdfPCell(new Phrase(""));
			// Paid row: the sum of payments recorded for this bill, placed in the last column.
			cell7bal0.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell7bal0.setVerticalAlignment(Element.ALIGN_MIDDLE);

			PdfPCell cell7bal1 = new PdfPCell(new Paragraph("Paid"));
			cell7bal1.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell7bal1.setVerticalAlignment(Element.ALIGN_MIDDLE);

			PdfPCell cell7bal3 = new PdfPCell(new Phrase(""));
			cell7bal3.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell7bal3.setVerticalAlignment(Element.ALIGN_MIDDLE);

			PdfPCell cell7bal4 = new PdfPCell(new Paragraph(""));
			cell7bal4.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell7bal4.setVerticalAlignment(Element.ALIGN_MIDDLE);

			PdfPCell cell7bal9 = new PdfPCell(new Phrase(""));
			cell7bal9.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell7bal9.setVerticalAlignment(Element.ALIGN_MIDDLE);

			PdfPCell cell7bal10 = new PdfPCell(new Phrase(""));
			cell7bal10.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell7bal10.setVerticalAlignment(Element.ALIGN_MIDDLE);

			Double receiveamount = 0.0;
			sampleDB = openOrCreateDatabase(dbName,
					MODE_PRIVATE, null);
			// SUM over no rows gives NULL; Double.valueOf then throws and the catch sets 0, so an
			// unpaid bill shows 0.
			String QUERY = "SELECT Sum(Amount)  FROM transactiontable where videbillnumber = " +billno;
			try{
				Cursor cur = sampleDB.rawQuery(QUERY, null);
				if (cur != null){
					cur.moveToFirst();
					receiveamount = Double.valueOf(cur.getString(0));
				}
			} catch(Exception ex){
				receiveamount = Double.valueOf("0");
			}

			try {
				receiveamount = Double.valueOf(new DecimalFormat("#").format(receiveamount));
			}
			catch (Exception ex){
			}
			PdfPCell cell7bal11 = new PdfPCell(new Phrase(String.valueOf(receiveamount)));
			cell7bal11.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell7bal11.setVerticalAlignment(Element.ALIGN_MIDDLE);

			table2.addCell(cell7bal0);
			table2.addCell(cell7bal1);
			table2.addCell(cell7bal3);
			table2.addCell(cell7bal4);
			table2.addCell(cellheader7);
			table2.addCell(cell7bal9);
			table2.addCell(cell7bal10);
			table2.addCell(cell7bal11);

			// Balance row
			PdfPCell cell7bal0_b= new PdfPCell(new Phrase(""));
			cell7bal0_b.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell7bal0_b.setVerticalAlignment(Element.ALIGN_MIDDLE);

			PdfPCell cell7bal1_b = new PdfPCell(new Paragraph("Balance"));
			cell7bal1_b.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell7bal1_b.setVerticalAlignment(Element.ALIGN_MIDDLE);

			PdfPCell cell7bal3_b = new PdfPCell(new Phrase(""));
			cell7bal3_b.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell7bal3_b.setVerticalAlignment(Element.ALIGN_MIDDLE);

			PdfPCell cell7bal4_b = new PdfPCell(new Paragraph(""));
			cell7bal4_b.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell7bal4_b.setVerticalAlignment(Element.ALIGN_MIDDLE);

			PdfPCell cell7bal7_b = new PdfPCell(new Paragraph(""));
			cell7bal7_b.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell7bal7_b.setVerticalAlignment(Element.ALIGN_MIDDLE);

			PdfPCell cell7bal9_b = new PdfPCell(new Phrase(""));
			cell7bal9_b.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell7bal9_b.setVerticalAlignment(Element.ALIGN_MIDDLE);

			PdfPCell cell7bal10_b = new PdfPCell(new Phrase(""));
			cell7bal10_b.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell7bal10_b.setVerticalAlignment(Element.ALIGN_MIDDLE);

			Double amount1 = 0.0;
			sampleDB = openOrCreateDatabase(dbName,
					MODE_PRIVATE, null);
			// The same payment sum is read again to compute the balance.
			QUERY = "SELECT Sum(Amount)  FROM transactiontable where videbillnumber = " + billno;
			try{
				Cursor cur_q1 = sampleDB.rawQuery(QUERY, null);
				if (cur_q1 != null) {
					cur_q1.moveToFirst();
					amount1 = Double.valueOf(cur_q1.getString(0));
				}
			} catch(Exception ex){
				amount1 = Double.valueOf("0");
			}
			// Balance is the rounded grand total minus the payments: 319 with 200 paid gives
			// 119.0.
			Balance = total_d - amount1;
			try {
				Double.valueOf(new DecimalFormat("#").format(Balance));
			}
			catch (Exception ex){
			}

			PdfPCell cell7bal11_b = new PdfPCell(new Phrase(String.valueOf(Balance)));
			cell7bal11_b.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell7bal11_b.setVerticalAlignment(Element.ALIGN_MIDDLE);

			table2.addCell(cell7bal0_b);
			table2.addCell(cell7bal1_b);
			table2.addCell(cell7bal3_b);
			table2.addCell(cell7bal4_b);
			table2.addCell(cell7bal7_b);
			table2.addCell(cell7bal9_b);
			table2.addCell(cell7bal10_b);
			table2.addCell(cell7bal11_b);

			// Instructions and footer
			table3 = new PdfPTable(2);
			// Footer table: two columns at 6:4 width, holding the instruction lines and the shop
			// label in a small font.
			table3.setWidthPercentage(90f);
			table3.setWidths(new float[] {6, 4});
			table3.setSpacingBefore(10f);
			PdfPCell celltxtmobnox = new PdfPCell(new Phrase("Instruction :"));
			celltxtmobnox.setHorizontalAlignment(Element.ALIGN_LEFT);
			celltxtmobnox.setVerticalAlignment(Element.ALIGN_MIDDLE);
			celltxtmobnox.setUseVariableBorders(true);
			celltxtmobnox.setBorderColorBottom(BaseColor.WHITE);
			celltxtmobnox.setBorderColorTop(BaseColor.WHITE);
			celltxtmobnox.setBorderColorLeft(BaseColor.WHITE);
			celltxtmobnox.setBorderColorRight(BaseColor.WHITE);
			table3.addCell(celltxtmobnox);

			PdfPCell celllbltotal = new PdfPCell(new Phrase(""));
			celllbltotal.setHorizontalAlignment(Element.ALIGN_LEFT);
			celllbltotal.setVerticalAlignment(Element.ALIGN_MIDDLE);
			celllbltotal.setUseVariableBorders(true);
			celllbltotal.setBorderColorBottom(BaseColor.WHITE);
			celllbltotal.setBorderColorTop(BaseColor.WHITE);
			celllbltotal.setBorderColorLeft(BaseColor.WHITE);
			celllbltotal.setBorderColorRight(BaseColor.WHITE);
			table3.addCell(celllbltotal);

			PdfPCell celltxtmobno1x = new PdfPCell(new Phrase(zcommon.Instruction1));
			celltxtmobno1x.setHorizontalAlignment(Element.ALIGN_LEFT);
			celltxtmobno1x.setVerticalAlignment(Element.ALIGN_MIDDLE);
			celltxtmobno1x.setUseVariableBorders(true);
			celltxtmobno1x.setBorderColorBottom(BaseColor.WHITE);
			celltxtmobno1x.setBorderColorTop(BaseColor.WHITE);
			celltxtmobno1x.setBorderColorLeft(BaseColor.WHITE);
			celltxtmobno1x.setBorderColorRight(BaseColor.WHITE);
			table3.addCell(celltxtmobno1x);

			PdfPCell celltxtmobno2e = new PdfPCell(new Phrase("  "));
			celltxtmobno2e.setHorizontalAlignment(Element.ALIGN_LEFT);
			celltxtmobno2e.setVerticalAlignment(Element.ALIGN_MIDDLE);
			celltxtmobno2e.setUseVariableBorders(true);
			celltxtmobno2e.setBorderColorBottom(BaseColor.WHITE);
			celltxtmobno2e.setBorderColorTop(BaseColor.WHITE);
			celltxtmobno2e.setBorderColorLeft(BaseColor.WHITE);
			celltxtmobno2e.setBorderColorRight(BaseColor.WHITE);
			table3.addCell(celltxtmobno2e);

			PdfPCell celltxtmobno2y = new PdfPCell(new Phrase(zcommon.Instruction2));
			celltxtmobno2y.setHorizontalAlignment(Element.ALIGN_LEFT);
			celltxtmobno2y.setVerticalAlignment(Element.ALIGN_MIDDLE);
			celltxtmobno2y.setUseVariableBorders(true);
			celltxtmobno2y.setBorderColorBottom(BaseColor.WHITE);
			celltxtmobno2y.setBorderColorTop(BaseColor.WHITE);
			celltxtmobno2y.setBorderColorLeft(BaseColor.WHITE);
			celltxtmobno2y.setBorderColorRight(BaseColor.WHITE);
			table3.addCell(celltxtmobno2y);

			PdfPCell celltxtmobno2m = new PdfPCell(new Phrase("  "));
			celltxtmobno2m.setHorizontalAlignment(Element.ALIGN_LEFT);
			celltxtmobno2m.setVerticalAlignment(Element.ALIGN_MIDDLE);
			celltxtmobno2m.setUseVariableBorders(true);
			celltxtmobno2m.setBorderColorBottom(BaseColor.WHITE);
			celltxtmobno2m.setBorderColorTop(BaseColor.WHITE);
			celltxtmobno2m.setBorderColorLeft(BaseColor.WHITE);
			celltxtmobno2m.setBorderColorRight(BaseColor.WHITE);
			table3.addCell(celltxtmobno2m);

			PdfPCell celltxtmobno3s = new PdfPCell(new Phrase(zcommon.Instruction3+"\n"+"https://www.vendor.example"));
			celltxtmobno3s.setHorizontalAlignment(Element.ALIGN_LEFT);
			celltxtmobno3s.setVerticalAlignment(Element.ALIGN_MIDDLE);
			celltxtmobno3s.setUseVariableBorders(true);
			celltxtmobno3s.setBorderColorBottom(BaseColor.WHITE);
			celltxtmobno3s.setBorderColorTop(BaseColor.WHITE);
			celltxtmobno3s.setBorderColorLeft(BaseColor.WHITE);
			celltxtmobno3s.setBorderColorRight(BaseColor.WHITE);
			table3.addCell(celltxtmobno3s);

			Font font2 = new Font(Font.FontFamily.COURIER, 8, Font.NORMAL, BaseColor.BLACK);
			Phrase phrase2 = new Phrase(zcommon.MyShop ,font2);
			PdfPCell cellheader12 = new PdfPCell(new Phrase(phrase2));
			cellheader12.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cellheader12.setVerticalAlignment(Element.ALIGN_MIDDLE);
			cellheader12.setUseVariableBorders(true);
			cellheader12.setBorderColorBottom(BaseColor.WHITE);
			cellheader12.setBorderColorTop(BaseColor.WHITE);
			cellheader12.setBorderColorLeft(BaseColor.WHITE);
			cellheader12.setBorderColorRight(BaseColor.WHITE);
			table3.addCell(cellheader12);

			doc.add(table);
			doc.add(table1);
			doc.add(table2);
			doc.add(table3);

		} catch (DocumentException | IOException e) {
			// A layout or file error is shown as a message; the finally block still closes the
			// document.
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
		} finally {
			// Closing writes the PDF. The file is opened only when the document had reached the
			// open state.
			if (doc.isOpen()) {
				doc.close();
				try {
					zcommon.openFile(this, Environment.getExternalStorageDirectory() + "/Download/Billing/" + file + ".pdf");
				} catch (IOException ex) {
					Toast.makeText(this, ex.getMessage().toString(), Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	/**
	 * Returns the member Name stored for this exact phone, or "" when there is none. The result is
	 * also left in the shared field mob.
	 */
	public String getcusnameaspermobile(String mobile) {
		mob = "";
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE,
				null);
		try {
			final String MY_QUERY = "SELECT Name FROM member where PHONE = ?";
			Cursor cur = sampleDB.rawQuery(MY_QUERY, new String[]{mobile});
			if (cur != null) {
				cur.moveToFirst();
				mob = cur.getString(cur.getColumnIndex("Name"));
			}
		} catch (Exception ex) {
			mob = "";
		}
		return mob;
	}

	/**
	 * Copies the shop profile from DataTable in a separate database into zcommon's static fields;
	 * nothing changes when the table has no row.
	 */
	private void loadPreferences() {
		try {
			try {
				sampleDB = openOrCreateDatabase("EchoSoftwareConsultancyServices", MODE_PRIVATE, null);
			} catch (SQLiteException se) {
				Toast.makeText(getBaseContext(), "Select Error " + se.toString(), Toast.LENGTH_LONG).show();
			}
			Cursor cur = sampleDB.rawQuery("Select  NAMEX, MOBILE, EMAIL, GST, PAN,ADDRESS, ADDRESS2, CITY, STATE, PIN, ValidFrom , ValidTo , TOTALENTRYALLOWED, Remark, USERID, PWD from DataTable",
					null);
			if (cur != null && cur.moveToFirst()) {
				zcommon.NAMEX = cur.getString(cur.getColumnIndex("NAMEX"));
				zcommon.MOBILE = cur.getString(cur.getColumnIndex("MOBILE"));
				zcommon.EMAIL = cur.getString(cur.getColumnIndex("EMAIL"));
				zcommon.GST = cur.getString(cur.getColumnIndex("GST"));
				zcommon.PIN = cur.getString(cur.getColumnIndex("PAN"));
				zcommon.ADDRESS = cur.getString(cur.getColumnIndex("ADDRESS"));
				zcommon.ADDRESS2 = cur.getString(cur.getColumnIndex("ADDRESS2"));
				zcommon.CITY = cur.getString(cur.getColumnIndex("CITY"));
				zcommon.STATE = cur.getString(cur.getColumnIndex("STATE"));
				zcommon.PIN = cur.getString(cur.getColumnIndex("PIN"));
				zcommon.ValidFrom = cur.getString(cur.getColumnIndex("ValidFrom"));
				zcommon.ValidTo = cur.getString(cur.getColumnIndex("ValidTo"));
				zcommon.TOTALENTRYALLOWED = cur.getString(cur.getColumnIndex("TOTALENTRYALLOWED"));
				zcommon.Userid = cur.getString(cur.getColumnIndex("USERID"));
				zcommon.Password = cur.getString(cur.getColumnIndex("PWD"));
				sampleDB.close();
			}
		} catch (SQLiteException se) {
			Toast.makeText(getBaseContext(), se.toString(), Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
		}
	}

		@Override
		public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
			// Only the camera request is handled. Granting starts the QR-only scanner, and
			// refusing shows a message and closes this screen.
			if (requestCode == PERMISSION_REQUEST_CAMERA) {
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// Camera permission is granted, initialize the QR code scanner
					initQRCodeScanner();
				} else {
					// Camera permission is denied
					Toast.makeText(this, "Camera permission is required", Toast.LENGTH_LONG).show();
					finish();
				}
			}
		}

		@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// parseActivityResult returns a result only for the scanner's own request code, so gallery
		// and camera results fall through to the else branch.
		IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
		String idReceived = String.valueOf(requestCode);
		if (result != null) {
			if (result.getContents() == null) {
				Toast.makeText(this, "Scan cancelled", Toast.LENGTH_LONG).show();
				return;
			}
			// The scanned text becomes the item code, and its ADDRESS and price are looked up
			// within the selected group before the line is saved.
			txtitem.setText(result.getContents());
			getdetailsasperitemcode(txtitem.getText().toString(), spgroup.getSelectedItem().toString());

			// Repeats the save handler's steps, so a scanned item is validated and added the same
			// way as a typed one.
			if (chkone.isChecked() == true) {
				quantityofitem = 1;
				txtquantity.setText("1");
			}

			totalcostofbill = 0.0;
			if (spserial.getSelectedItem().toString().equalsIgnoreCase("Bill No")) {

			} else {
				COL = spserial.getSelectedItem().toString();
				billnumber = Integer.parseInt(COL.replaceAll("[\\D]", ""));
			}
			if (autoCompletename.getText().toString().equalsIgnoreCase("")) {
				customername = "-";
			} else {
				customername = autoCompletename.getText().toString();
			}
			if (txtitem.getText().toString().equalsIgnoreCase("")) {
				nameofitem = "-";
			} else {
				nameofitem = txtitem.getText().toString();
			}
			if (txtcost.getText().toString().equalsIgnoreCase("")) {
				costofitem = 0.0;
			} else {
				costofitem = Double.parseDouble(txtcost.getText().toString());
			}
			if (txtquantity.getText().toString().equalsIgnoreCase("")) {
				quantityofitem = 0;
			} else {
				quantityofitem = Integer.parseInt(txtquantity.getText().toString().replaceAll("[\\D]", ""));
			}
			if (quantityofitem == 0) {
				Toast.makeText(getApplicationContext(), "Please write Quantity", Toast.LENGTH_LONG).show();
				txtinfo.setText("Please write Quantity");
				return;
			}
			// Same bill-number limit as the save button, through getdatacount.
			if (getdatacount() < zcommon.commondatacount) {
				adddata();
				justifyListViewHeightBasedOnChildren(lstbill);
			} else {
				txtinfo.setText("Demo Over. Contact : support@vendor.example");
				Toast.makeText(getApplicationContext(), "Demo Over. Contact : support@vendor.example", Toast.LENGTH_LONG).show();
			}
			txtbillmob.setText(autoCompletename.getText().toString());
		} else {
			// The picked image is shown and then scaled to 800 pixels wide before encoding;
			// imageEncoded keeps its old value if any step throws.
			if (idReceived.equalsIgnoreCase("1")) { // picked from the gallery
				if (data == null) {
					return;
				}
				Uri imageuri = data.getData();
				try {
					Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageuri);
					imagecamera.setImageBitmap(bitmap);
					String pathx = imageuri.getPath().toString();
					File file = new File(pathx);
					Date lastModDate = new Date(file.lastModified());
					new SimpleDateFormat("dd/MMM/yyyy").format(lastModDate);
					// convertBitmaptoString reads the bitmap now shown in imagecamera, so
					// setImageBitmap must run first.
					imageEncoded = convertBitmaptoString(imagecamera, 800);
				} catch (Exception ex) {
				}
			}
			else if (idReceived.equalsIgnoreCase("2")) { // taken with the camera
				if (data == null) {
					return;
				}
				try {
					// The camera returns only a thumbnail in the "data" extra, so this is a small
					// image scaled up to 800 wide.
					photo = (Bitmap) data.getExtras().get("data");
					imagecamera.setImageBitmap(photo);
				}catch (Exception ex) {
				}
				try {
					imageEncoded = convertBitmaptoString(imagecamera, 800);
				}catch (Exception ex) {
				}
			}else if (idReceived.equalsIgnoreCase("0")) {   // text file
				// Request code 0 handles a picked .txt file by reading it line by line; any other
				// path shows the request code.
				String path = data.getData().getPath().toString();
				if (path.endsWith(".txt")) {
					String Path_File_Name =path.substring(path.lastIndexOf("/")+1);
					File file = new File(path);
					StringBuilder text = new StringBuilder();
					try {
						FileInputStream fis = new FileInputStream (path);
						BufferedReader br = new BufferedReader(new FileReader(file));
						String line;
						while ((line = br.readLine()) != null) {
							text.append(line);
							text.append('\n');
						}
						br.close();
						return;
					}
					catch (IOException e) {
					}
				}
				else{
					Toast.makeText(this,idReceived.toString(), Toast.LENGTH_LONG).show();
				}
			}
		}
	}


	/**
	 * Starts the scanner limited to QR codes; the result comes back through onActivityResult.
	 */
	private void initQRCodeScanner() {
		IntentIntegrator integrator = new IntentIntegrator(this);
		integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE); // Specify the desired barcode format (QR code in this case)
		integrator.setOrientationLocked(true); // Lock the orientation
		integrator.setPrompt("Scan a QR code");
		integrator.initiateScan();
	}

		/**
		 * Starts the scanner for every supported code type, used when camera permission is already
		 * granted.
		 */
		private void initAllCodeScanner() {
			IntentIntegrator integrator = new IntentIntegrator(this);
			integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
			integrator.setOrientationLocked(true); // Lock the orientation
			integrator.setPrompt("Scan a QR code");
			integrator.initiateScan();
		}


	/**
	 * Sets the list's height to the sum of its rows' measured heights plus the dividers between
	 * them, so every row shows at once. For example, three 40-pixel rows with 1-pixel dividers
	 * give 122.
	 */
	public static void justifyListViewHeightBasedOnChildren (ListView listView) {

		ListAdapter adapter = listView.getAdapter();

		if (adapter == null) {
			return;
		}
		ViewGroup vg = listView;
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View listItem = adapter.getView(i, null, vg);
			// measure(0, 0) passes UNSPECIFIED for both sides, so each row reports its natural
			// height.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams par = listView.getLayoutParams();
		par.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
		listView.setLayoutParams(par);
		listView.requestLayout();
	}

	// Scales the shown image to the given width and returns it as Base64 JPEG
	public String convertBitmaptoString(ImageView bitmap, int resizeWidth) {
		Bitmap b = ((BitmapDrawable)bitmap.getDrawable()).getBitmap();
		bytearrayoutputstream = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.JPEG, ImageQuality, bytearrayoutputstream);
		bytearrayoutputstream.toByteArray();

		int width = b.getWidth();
		int height = b.getHeight();
		// The height keeps the aspect ratio: 1600 by 1200 scaled to width 800 gives 800 by 600.
		// The view's drawable must be a BitmapDrawable, or the cast above throws.
		Bitmap  scaledBitmap = Bitmap.createScaledBitmap ( b, resizeWidth, Math.round(resizeWidth/((float)width/height)), false);
		// The view now shows the scaled image, so a second call scales from that copy.
		bitmap.setImageBitmap(scaledBitmap);

		bytearrayoutputstream = new ByteArrayOutputStream();
		scaledBitmap.compress(Bitmap.CompressFormat.JPEG, ImageQuality, bytearrayoutputstream);
		byte[] mBytes = bytearrayoutputstream.toByteArray();

		String encodedImage;
		try {
			// Base64.DEFAULT wraps lines with newlines, and that text is what btnaddpre writes to
			// the file.
			encodedImage = Base64.encodeToString(mBytes, Base64.DEFAULT);
		} catch(Exception ex)
		{
			Toast.makeText(this, ex.getMessage().toString(), Toast.LENGTH_LONG).show();
			encodedImage = null;
		}
		return encodedImage;
	}

	/**
	 * Writes dataString as UTF-8 text to Downloads/Prescription/<fileNamex>.txt through
	 * MediaStore. Any file already there with that name is deleted first.
	 */
	public void saveStringToDownloads(String fileNamex, String dataString) {
		try {
			// Define the desired subfolder within Downloads
			String subfolder = "Prescription";

			// The lookup and delete use the name with .txt, which is the display name the file
			// gets once MediaStore adds the extension that matches text/plain.
			String fileName2 = fileNamex + ".txt";

			// Delete the existing file if it exists
			if (fileExistsInBillingFolder(fileName2)) {
				// Deleting first avoids MediaStore keeping the old file and storing the new one
				// under a changed name.
				Uri fileUri = null;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					fileUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
				}
				String[] selectionArgs = {fileName2, Environment.DIRECTORY_DOWNLOADS + "/" + subfolder + "/"};
				getContentResolver().delete(fileUri, MediaStore.MediaColumns.DISPLAY_NAME + "=? AND " + MediaStore.MediaColumns.RELATIVE_PATH + "=?", selectionArgs);
			}

			// Create the file directly in external storage using MediaStore.Downloads
			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileNamex); // File name without the ".txt" extension
			values.put(MediaStore.MediaColumns.MIME_TYPE, "text/plain");
			// The relative path is stored with a trailing slash, which is why the lookups compare
			// against "Download/Prescription/".
			values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/" + subfolder);

			Uri uri = null;
			// The Downloads collection exists only from Android 10 (Q), so on older versions uri
			// stays null and nothing is written.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				uri = getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
			}

			if (uri != null) {
				// Open an output stream to the file URI
				OutputStream outputStream = getContentResolver().openOutputStream(uri);

				// Write the data to the file using the output stream
				outputStream.write(dataString.getBytes("UTF-8"));

				// Flush the output stream and close it
				outputStream.flush();
				outputStream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * True when the Downloads collection has a row with this display name in
	 * Download/Prescription/.
	 */
	private boolean fileExistsInBillingFolder(String fileName) {
		Uri fileUri = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			fileUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
		}
		String[] selectionArgs = {fileName, Environment.DIRECTORY_DOWNLOADS + "/Prescription/"};
		String[] projection = {MediaStore.Downloads._ID};
		String selection = MediaStore.MediaColumns.DISPLAY_NAME + "=? AND " + MediaStore.MediaColumns.RELATIVE_PATH + "=?";

		Cursor cursor = getContentResolver().query(fileUri, projection, selection, selectionArgs, null);
		boolean exists = false;
		if (cursor != null) {
			exists = cursor.moveToFirst();
			cursor.close();
		}
		return exists;
	}
}
