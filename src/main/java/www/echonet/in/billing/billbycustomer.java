/*
 * Builds a customer bill one line at a time in the SQLite table billtablebycustomer, which sits in
 * the app database alongside the itemtable catalog and the member list. Each save, and each
 * successful scan, calls adddata, which inserts a line under bill number 0 with the next serial;
 * getbill(0) then redraws the list and the total from the table. Delete returns the bill's
 * quantities to catalog stock before removing its rows. Send exports the whole table as XML text
 * and shares the file, and Close texts the bill and then opens the amount entry screen. Most
 * methods reopen the database into sampleDB and pass state through fields such as cnt, billnumber
 * and the line values.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.BaseColumns;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import jim.h.common.android.zxinglib.integrator.IntentIntegrator;
import jim.h.common.android.zxinglib.integrator.IntentResult;

public class billbycustomer extends Activity {

    /**
     * Table name used by almost every query here; getdatacount writes the same name literally, so
     * renaming the table means changing both.
     */
    private static final String tableName = "billtablebycustomer";
    public static Integer COL_ID = 0;
    public static String COL_SERIAL = "Serial";
    public static String COL_NAME = "ItemName";
    public static String COL_COST = "CostPerUnit";
    public static String COL_QUANTITY = "Quantity";
    public static String COL_CUSTOMER = "CustomerName";
    public static String COL_REMARK1 = "Remark";
    public static String COL_REMARKDATE = "Remarkdate";
    public static String COL_DAY = "day";
    public static String COL_MONTH = "month";
    public static String COL_GROUP = "Groupofbill";
    /**
     * Names the database shared with the itemtable and member tables queried below;
     * openOrCreateDatabase opens it, or creates it in app-private storage, each time a method
     * needs it.
     */
    private final String dbName = zcommon.Maindatabase;

    /**
     * _id is a plain INTEGER, not a key, so one _id value is shared by all lines of a bill and
     * Serial numbers the lines within it. The column order here is the order that the positional
     * eleven-value INSERT in adddata relies on, so adding or moving a column means changing that
     * insert as well.
     */
    private static final String STRING_CREATE = "CREATE TABLE IF NOT EXISTS " + tableName + " ("
            + BaseColumns._ID + " INTEGER  , "
            + COL_SERIAL + " INTEGER , "
            + COL_NAME + " TEXT, "
            + COL_COST + " DOUBLE, "
            + COL_QUANTITY + " INTEGER, "
            + COL_CUSTOMER + " TEXT, "
            + COL_REMARK1 + " TEXT, "
            + COL_REMARKDATE + " DATE, "
            + COL_DAY + " INTEGER, "
            + COL_MONTH + " INTEGER, "
            + COL_GROUP + " TEXT)";

    SQLiteDatabase mDb;
    Cursor mCursor;
    SimpleCursorAdapter mAdapter;
    TextView txtinfo, txtbillnumber, txtin, txtbill2, txttotal, txtbillmob, txtdate, txtwelcome;
    EditText txtcost, txtquantity;

    Spinner spserial;

    /**
     * Bill that the next saved line goes to; adddata sets it to 0 before inserting, so lines
     * always land in bill 0.
     */
    Integer billnumber = 0;
    /**
     * Row count shared by getbill, sendbillsms and the lookup methods; each one overwrites it and
     * sizes its arrays from it, so it only describes the most recent query.
     */
    Integer cnt;
    /**
     * Number of catalog rows matched, set by getitemcostaspername.
     */
    int i = 0;
    int serialnum = 0;
    Button btndelete, btnupdate, btnnew, btnsavedata, btnscan, btnsend, btndatex;
    String COL;

    AutoCompleteTextView autoCompletename, txtitem;

    int positionofcursor;

    /**
     * exportFileNamecutomer holds the name of the last exported file, which the Send handler reads
     * to find the file to share; it stays "-" until an export has written a file.
     */
    String customername = "-", exportFileName = "-", exportFileNamecutomer = "-";

    private Handler handler = new Handler();

    /**
     * Values of the line being saved. The save handler or the scan result fills them and adddata
     * reads them, so they must be set before adddata runs.
     */
    String nameofitem = "-", remark = "-", remarkdate = "-", groupx = "-", mob = "";
    int quantityofitem = 0, dayx = 0, monthx = 0;
    Double costofitem = 0.00;
    private static final int REQUEST_ENABLE_BT = 0;

    /**
     * Per-line columns of the displayed bill. getbill and sendbillsms replace these with arrays
     * sized to the bill's row count, so the initial length of 4 only matters before the first
     * load.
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
    String groupname = "-";
    CustomListAdapterbillcustomer adapterlist;
    ListView lstbill;

    private static final int REQUEST_DISCOVERABLE_BT = 0;
    static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";
    Dialog dialog, dialogyesno;
    private XmlBuilder xmlBuilder;
    SQLiteDatabase sampleDB = null;
    /**
     * Evaluated once, when the class is initialised, from the external storage root; exports are
     * written to this folder and shared from it.
     */
    private static final String BILLSUBDIRECTORY = Environment.getExternalStorageDirectory() + "/account/billbycustomer";
    /**
     * Backing list for the bill spinner, cleared and refilled by getiddata and getnewbillnumber.
     */
    ArrayList<String> results = new ArrayList<String>();
    ArrayList<String> customerdata = new ArrayList<String>();
    String[] cus = new String[1];
    /**
     * Refilled by getcusdata with matching phone numbers, and by getitemdata and getitemdataasname
     * with item names, each time resized to the number of matches.
     */
    String[] cusarray = new String[4];
    String[] itemarray = new String[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.billbycustomer);

        // Creating the table here lets getbill(0) below find it; on failure only the error message
        // is shown and startup continues.
        try {
            sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
            sampleDB.execSQL(STRING_CREATE);  // create list table
        } catch (SQLiteException se) {
            ((TextView) findViewById(R.id.txtinfo)).setText(se.getMessage());
        }

        txtitem = (AutoCompleteTextView) findViewById(R.id.txtitem);
        autoCompletename = (AutoCompleteTextView) findViewById(R.id.autoCompletename);
        lstbill = (ListView) findViewById(R.id.lstbill);

        txtquantity = (EditText) findViewById(R.id.txtquantity);
        spserial = (Spinner) findViewById(R.id.spserial);

        txtwelcome = (TextView) findViewById(R.id.txtwelcome);
        txtinfo = (TextView) findViewById(R.id.txtinfo);
        txtdate = (TextView) findViewById(R.id.txtdate);
        txtcost = (EditText) findViewById(R.id.txtcost);

        txtbillnumber = (TextView) findViewById(R.id.txtbillnumber);
        txtin = (TextView) findViewById(R.id.txtin);
        txtbill2 = (TextView) findViewById(R.id.txtbill2);
        txtbillmob = (TextView) findViewById(R.id.txtbillmob);
        txttotal = (TextView) findViewById(R.id.txttotal);
        btndatex = (Button) findViewById(R.id.btndatex);
        btnsavedata = (Button) findViewById(R.id.btnsavedata);
        btndelete = (Button) findViewById(R.id.btndelete);

        btnupdate = (Button) findViewById(R.id.btnupdate);
        btnscan = (Button) findViewById(R.id.btnscan);
        btnsend = (Button) findViewById(R.id.btnsend);

        // txtdate starts as today's date in yyyy-MM-dd form; once a date is picked it holds
        // dd-MMM-yyyy, and adddata stores whichever form is showing as the line's Remarkdate.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());

        txtdate.setText(formattedDate);

        groupname = autoCompletename.getText().toString();

        // Resets the spinner to bill 0 and shows that bill's lines and total, so lines already
        // saved in the table appear when the screen opens.
        getiddata();
        getbill(0);

        // STRING_CREATE was built once at class initialisation and the queries write CustomerName
        // literally, so reassigning this static does not change the column name used in the
        // database.
        COL_CUSTOMER = autoCompletename.getText().toString();

        // Only reports that the device has no Bluetooth adapter; nothing else in this class uses
        // the adapter.
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            txtinfo.setText("device not supported");
        }

        final Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

        // Built once, starting at today's date, and reused on every click; datePickerListener
        // writes the picked date into txtdate.
        final DatePickerDialog dialog = new DatePickerDialog(this, datePickerListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        btndatex.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    dialog.setCancelable(false);
                    dialog.setTitle("Select the date");
                    dialog.show();
                } catch (Exception e) {

                }
            }
        });

        btnscan.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // Opens the integrator's scanner with the given capture layout; the scanned
                    // text comes back through onActivityResult, which adds it as a one-unit line.
                    IntentIntegrator.initiateScan(billbycustomer.this, R.layout.capture,
                            R.id.viewfinder_view, R.id.preview_view, true);
                } catch (Exception e) {

                }
            }
        });

        btnsend = (Button) findViewById(R.id.btnsend);
        btnsend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A new confirm dialog is built on each click and stored in dialogyesno so that
                // the nested Yes and No handlers can dismiss it.
                dialogyesno = new Dialog(billbycustomer.this);
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Send Bill Data ?");

                dialogyesno.show();
                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogyesno.dismiss();
                        Calendar c = Calendar.getInstance();
                        SimpleDateFormat df1 = new SimpleDateFormat("dd-MMM-yyyy");
                        String formattedDate = df1.format(c.getTime());
                        try {
                            // groupname is taken from the customer box right before exporting;
                            // exportbill appends today's dd-MMM-yyyy date to it, and that result
                            // plus .txt names the export file.
                            if (autoCompletename.getText().toString().equalsIgnoreCase(""))
                                groupname = "-";
                            else
                                groupname = autoCompletename.getText().toString();

                            if (autoCompletename.getText().toString().equalsIgnoreCase(null))
                                groupname = "-";
                            else
                                groupname = autoCompletename.getText().toString();

                            exportbill(dbName, groupname);

                            Toast.makeText(getBaseContext(), "Bill Saved",
                                    Toast.LENGTH_LONG).show();
                            // The share only happens when the export file exists, found by the
                            // name exportbilltofile left in exportFileNamecutomer; otherwise
                            // nothing is sent after the Bill Saved toast.
                            Intent sendIntent = new Intent(Intent.ACTION_SEND);
                            File file = new File(BILLSUBDIRECTORY + "/" + exportFileNamecutomer);
                            if (file.exists()) {
                                sendIntent.setType("application/txt");
                                sendIntent.putExtra(Intent.EXTRA_STREAM,
                                        Uri.parse("file://" + BILLSUBDIRECTORY + "/" + exportFileNamecutomer));
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                                        exportFileNamecutomer);
                                sendIntent.putExtra(Intent.EXTRA_TEXT,
                                        exportFileNamecutomer);
                                try {
                                    startActivity(Intent.createChooser(sendIntent, "Share File"));
                                } catch (SQLiteException se) {
                                    Toast.makeText(getApplicationContext(), se.getMessage(),
                                            Toast.LENGTH_LONG).show();
                                }

                            }
                        } catch (IOException e) {
                            Toast.makeText(getBaseContext(), e.toString(),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });

                Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });
            }
        });

        Button b;
        b = (Button) findViewById(R.id.btnclose);
        b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // txtbill2 holds the number that getbill last showed, so the bill on screen is the
                // one texted.
                sendbillsms(Integer.parseInt(txtbill2.getText().toString()));
                // getlastid gives MAX(_id) plus one, so when the table's highest _id is 0 this
                // shows 1.
                txtbillnumber.setText(getlastid().toString());

                Intent myIntent = new Intent(billbycustomer.this,
                        amountentryafterbill.class);
                Bundle b = new Bundle();

                // The customer extra comes from txtbillmob, which the save handler copies from the
                // customer box after each save; the box itself is cleared by cleardata only after
                // the next screen has been started.
                b.putString("customer", txtbillmob.getText().toString());
                b.putString("datex", txtdate.getText().toString());
                b.putString("amount", txttotal.getText().toString());
                b.putString("billno", txtbill2.getText().toString());

                myIntent.putExtras(b);

                startActivity(myIntent);
                // Clears only the input boxes; the bill's rows stay in the table until Delete
                // removes them.
                cleardata();
            }
        });

        b = (Button) findViewById(R.id.btnsavedata);
        b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // The spinner lists "0" from getiddata, so this normally parses 0. Non-digits are
                // stripped first, so "Bill 12" would become 12. adddata resets billnumber to 0 in
                // any case.
                if (!spserial.getSelectedItem().toString().equalsIgnoreCase("Bill No")) {
                    COL = spserial.getSelectedItem().toString();
                    billnumber = Integer.parseInt(COL.replaceAll("[\\D]", ""));
                }

                if (autoCompletename.getText().toString().equalsIgnoreCase(""))
                    customername = "-";
                else
                    customername = autoCompletename.getText().toString();

                if (txtitem.getText().toString().equalsIgnoreCase(""))
                    nameofitem = "-";
                else
                    nameofitem = txtitem.getText().toString();

                // Empty text means 0.00; any other text goes to parseDouble, which throws
                // NumberFormatException for text such as "12,5", and this handler does not catch
                // it.
                if (txtcost.getText().toString().equalsIgnoreCase(""))
                    costofitem = 0.00;
                else
                    costofitem = Double.parseDouble(txtcost.getText().toString());

                // Non-digits are stripped before parsing, so "2 pcs" gives 2 and "1.5" gives 15;
                // text with no digits leaves an empty string, which makes parseInt throw.
                if (txtquantity.getText().toString().equalsIgnoreCase(""))
                    quantityofitem = 0;
                else
                    quantityofitem = Integer.parseInt(txtquantity.getText().toString().replaceAll("[\\D]", ""));

                // Runs after the cost box is read, so a catalog match for the item text replaces
                // the typed cost, both in costofitem and in the cost box.
                getitemcostaspername();

                // demo limit on the number of bills
                if (getdatacount() < zcommon.commondatacount)
                {
                    customername = "-";

                    adddata();
                }
                else
                {
                    // Reached when the table's highest _id, as returned by getdatacount, is at or
                    // above zcommon.commondatacount; nothing is saved.
                    txtinfo.setText("Demo Over. Contact : support@vendor.example");
                    Toast.makeText(getApplicationContext(), "Demo Over. Contact : support@vendor.example",
                            Toast.LENGTH_LONG).show();
                }

                // Copied after the save so that the Close handler passes the customer of the last
                // saved line to the amount entry screen.
                txtbillmob.setText(autoCompletename.getText().toString());
            }
        });

        b = (Button) findViewById(R.id.btndelete);
        b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Shadows the txtinfo field with a new lookup of the same view.
                TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
                txtinfo.setText("");
                dialogyesno = new Dialog(billbycustomer.this);
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Delete ?");

                dialogyesno.show();
                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogyesno.dismiss();
                        // Bill 0 is the working bill, so this returns its quantities to stock and
                        // removes all of its lines; getbill(0) then redraws an empty list with a
                        // total of 0.0.
                        deletedata("0");
                        getbill(0);
                    }
                });

                Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Shows the table's highest _id in the title; adddata and deletedata call it after every save
     * and delete.
     */
    public void getcount()
    {
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        Cursor mCount = sampleDB.rawQuery("SELECT MAX(_id) FROM " + tableName, null);

        if (mCount != null) {
            mCount.moveToFirst();
            setTitle("Total Data   " + Integer.valueOf(mCount.getInt(0)).toString());
        }
    }

    /**
     * Returns MAX(_id) + 1, for example 1 when the highest _id is 0; the cursor is moved to its
     * single aggregate row before it is read.
     */
    public Integer getlastid()
    {
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        Cursor mCount = sampleDB.rawQuery("SELECT MAX(_id) FROM " + tableName, null);

        Integer x = 1;
        if (mCount != null) {
            mCount.moveToFirst();
            x = Integer.valueOf(mCount.getInt(0));
            return (x + 1);
        }
        else
        {
            return x;
        }
    }

    /**
     * Next serial for a bill, found as MAX(Serial) among the rows with that _id, plus one. With
     * serials 1, 2 and 3 stored under bill 0 it returns 4, so lines are numbered in the order they
     * are saved.
     */
    public Integer getlastserail(Integer billnumber)
    {
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        String mQery = null;
        mQery = "SELECT MAX(" + COL_SERIAL + ")" +
                " FROM " + tableName + " where " + BaseColumns._ID + " = " + billnumber;

        Cursor mCount = sampleDB.rawQuery(mQery, null);
        Integer x = 1;
        if (mCount != null) {
            mCount.moveToFirst();
            x = Integer.valueOf(mCount.getInt(0));
            return (x + 1);
        }
        else
        {
            return x;
        }
    }

    /**
     * Returns the CustomerName of the bill's first row, which is the value sendbillsms also uses
     * as the SMS destination.
     */
    public String getmobasbill(Integer billnumber)
    {
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        String mQery = null;
        mQery = "SELECT CustomerName" +
                " FROM " + tableName + " where " + BaseColumns._ID + " = " + billnumber;

        Cursor mCount = sampleDB.rawQuery(mQery, null);

        if (mCount != null) {
            mCount.moveToFirst();
            return (mCount.getString(0));
        }
        else
        {
            return "-";
        }
    }

    /**
     * Maps an itemtable Name value to that item's ADDRESS value, the column that the cost and
     * stock lookups match item text against.
     */
    public String getitemaspercode(String Code)
    {
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        String mQery = null;
        mQery = "SELECT ADDRESS FROM itemtable where Name = ?";

        Cursor c = sampleDB.rawQuery(mQery, new String[] { Code });

        if (c != null)
        {
            c.moveToFirst();
            return (c.getString(0));
        }
        else
        {
            return "-";
        }
    }

    /**
     * Returns the Remarkdate of the bill's first row, in whichever form txtdate held when that
     * line was saved.
     */
    public String getdateofbill(Integer billnumber)
    {
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        String mQery = null;
        mQery = "SELECT " + COL_REMARKDATE +
                " FROM " + tableName + " where " + BaseColumns._ID + " = " + billnumber;

        Cursor mCount = sampleDB.rawQuery(mQery, null);

        if (mCount != null) {
            mCount.moveToFirst();
            return (mCount.getString(0));
        }
        else
        {
            return "-";
        }
    }

    /**
     * Computes the same value as getlastserail, the bill's highest serial plus one, rather than a
     * money total; getbill computes the money total.
     */
    public Integer gettotal(Integer billnumber)
    {
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        String mQery = null;
        mQery = "SELECT MAX(" + COL_SERIAL + ")" +
                " FROM " + tableName + " where " + BaseColumns._ID + " = " + billnumber;

        Cursor mCount = sampleDB.rawQuery(mQery, null);
        Integer x = 1;
        if (mCount != null) {
            mCount.moveToFirst();
            x = Integer.valueOf(mCount.getInt(0));
            return (x + 1);
        }
        else
        {
            return x;
        }
    }

    /**
     * Reads the _id and item name of the first row whose _id equals x; the values stay in locals,
     * and a SQLiteException becomes a toast.
     */
    public void getdetailsaspercursor(String x)
    {
        try {
            sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
            Cursor mCursor = sampleDB.rawQuery("SELECT "
                    + BaseColumns._ID + " , " + COL_NAME
                    + " from " + tableName
                    + " where " + BaseColumns._ID + " = ?"
                    , new String[] { x });

            mCursor.moveToFirst();
            Integer fact1 = Integer.valueOf(mCursor.getInt(0));
            String fact3 = mCursor.getString(1);
        } catch (SQLiteException se)
        {
            Toast.makeText(getApplicationContext(), se.getMessage(),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inserts one line into the working bill and refreshes the screen. The caller must set
     * costofitem and quantityofitem first; the item name, customer and date are read from the
     * boxes here.
     */
    public void adddata()
    {
        if (groupx.equalsIgnoreCase("")) {
            groupx = "-";
        }

        try {
            sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
            // Creates the table if it is missing, so the insert finds it even when onCreate could
            // not create it.
            sampleDB.execSQL(STRING_CREATE);

            if (txtitem.getText().toString() != null)
            {
                // Every line goes into bill 0, the working bill, whatever the spinner showed.
                billnumber = 0;

                nameofitem = txtitem.getText().toString();
                // Cost and quantity are the ones the save handler or the scan gathered; the
                // customer is read again from the box.
                customername = autoCompletename.getText().toString();
                remark = "-";
                remarkdate = txtdate.getText().toString();
                dayx = 0;
                monthx = 0;
                groupx = "-";

                // The positional values must follow STRING_CREATE's column order: _id, Serial,
                // ItemName, CostPerUnit, Quantity, CustomerName, Remark, Remarkdate, day, month,
                // Groupofbill.
                String insertQuery = "INSERT INTO " +
                        tableName + " Values (?,?,?,?,?,?,?,?,?,?,?);";

                // The serial is computed while the argument array is built, before the insert
                // runs, so getlastserail sees only earlier lines. Item names are stored
                // upper-cased, so "soap" becomes "SOAP", and that stored form is what addquantity
                // later passes to the stock update.
                sampleDB.execSQL(insertQuery, new Object[] {
                        billnumber, getlastserail(billnumber), nameofitem.toUpperCase(), costofitem,
                        quantityofitem, customername,
                        remark, remarkdate,
                        dayx, monthx,
                        groupx });

                // Clearing the item box readies it for the next line; the cost and quantity boxes
                // keep their values.
                txtitem.setText(null);

                try {
                    // With no WHERE clause this sets CustomerName on every row of the table, so
                    // all lines carry the customer of the latest save, and sendbillsms uses that
                    // value as the SMS number.
                    String updateQuery = "update " + tableName + " set CustomerName = ?";

                    sampleDB.execSQL(updateQuery, new Object[] { customername });

                } catch (SQLiteException se) {
                    Toast.makeText(getApplicationContext(), se.getMessage().toString(),
                            Toast.LENGTH_LONG).show();
                }

                // billnumber is 0 here, so the working bill is redrawn with the new line at the
                // top, because getbill sorts by serial in descending order.
                getbill(billnumber);
            }

            // Both run even when nothing was inserted; getiddata puts the spinner back to "0".
            getcount();
            getiddata();
        } catch (SQLiteException se) {
            txtinfo.setText("Not Saved");
        }
    }

    /**
     * x is the bill number as text. It is parsed for the stock return, which throws
     * NumberFormatException for non-numeric x, and it is concatenated into the delete statement.
     */
    public void deletedata(String x)
    {
        try {
            sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
            sampleDB.execSQL(STRING_CREATE);

            // return the bill's quantities to stock before deleting it
            addquantity(Integer.parseInt(x));

            // Runs after addquantity has read the bill's lines, since those rows are gone once
            // this statement executes.
            String delQuery = "delete from " + tableName + " where " + BaseColumns._ID + " = " + x;

            sampleDB.execSQL(delQuery);
            Toast.makeText(getApplicationContext(), "Data Deleted",
                    Toast.LENGTH_LONG).show();
            // Clearing the customer box starts the next bill with an empty customer.
            autoCompletename.setText(null);

            getcount();
            getiddata();
        } catch (SQLiteException se) {
            txtinfo.setText("Not Deleted");
        }
    }

    /**
     * Deletes the rows whose name column equals x, using a bound argument, then refreshes the
     * screen as deletedata does; a SQLiteException shows Not Deleted.
     */
    public void deletegroupname(String x)
    {
        try {
            sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
            sampleDB.execSQL(STRING_CREATE);

            String delQuery = "delete from " + tableName + " where name = ?";

            sampleDB.execSQL(delQuery, new Object[] { x });
            Toast.makeText(getApplicationContext(), "Data Deleted",
                    Toast.LENGTH_LONG).show();
            autoCompletename.setText(null);

            getcount();
            getiddata();
        } catch (SQLiteException se) {
            txtinfo.setText("Not Deleted");
        }
    }

    /**
     * Resets the spinner's list to "0", the working bill, and shows it in the spinner.
     */
    public void getiddata()
    {
        // The view is looked up again before its adapter is replaced, so any earlier list, such as
        // one from getnewbillnumber, is discarded.
        spserial = (Spinner) findViewById(R.id.spserial);
        results.clear();
        results.add("0");
        spserial.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, results));
    }

    /**
     * Uses sampleDB as an earlier call left it open, without reopening it, and writes the value it
     * reads into txtbillnumber; a SQLiteException leaves the text unchanged.
     */
    public void getlastbillnumberplusone()
    {
        String fact;
        try {
            Cursor c1;

            String showQuery = "SELECT " + BaseColumns._ID + " FROM " + tableName;

            c1 = sampleDB.rawQuery(showQuery, null);
            if (c1 != null) {
                fact = c1.getString(c1.getColumnIndex(BaseColumns._ID));
                txtbillnumber.setText(fact);
            }
        } catch (SQLiteException se) {

        }
    }

    /**
     * Fills the spinner with "1" followed by one more than each distinct _id, highest first, so
     * ids 3 and 1 give the list 1, 4, 2. sampleDB must already be open, because this method does
     * not open it.
     */
    public void getnewbillnumber()
    {
        spserial = (Spinner) findViewById(R.id.spserial);
        results.clear();
        results.add("1");
        try {
            String showQuery = "SELECT distinct(" + BaseColumns._ID + ") " + "FROM " + tableName + " order by " + BaseColumns._ID + " desc ";

            Cursor c1 = sampleDB.rawQuery(showQuery, null);

            if (c1 != null) {
                if (c1.moveToFirst()) {
                    do {
                        int column = c1.getColumnIndex(BaseColumns._ID);

                        int v;
                        v = Integer.valueOf(c1.getString(column));
                        v = v + 1;
                        results.add(String.valueOf(v));
                    }
                    while (c1.moveToNext());
                }
            }
            else
            {
                results.add("1");
            }

            ArrayAdapter<String> aa = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, results);
            spserial.setAdapter(aa);
        } catch (SQLiteException se) {
            // On a query error the list built so far, which holds at least "1", is still shown,
            // and the error text goes to txtinfo.
            ArrayAdapter<String> aa = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, results);

            spserial.setAdapter(aa);

            Toast.makeText(getApplicationContext(), "4", Toast.LENGTH_LONG).show();
            txtinfo.setText(se.getMessage());
        }

        // The listener reads the selected item but changes nothing.
        spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String z = String.valueOf(spserial.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    /**
     * Collects the member phone numbers that contain the customer box text into cusarray, in
     * ascending order. The first query counts the matches and sizes the array, and the loop copies
     * exactly that many rows; the text 98, for example, matches every PHONE containing 98. The
     * count also goes to the title.
     */
    public void getcusdata()
    {
        String s = autoCompletename.getText().toString();
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        String showQuery = "SELECT count(PHONE) FROM member where PHONE LIKE ? ";
        Cursor mCount = sampleDB.rawQuery(showQuery, new String[] { "%" + s + "%" });

        if (mCount != null) {
            mCount.moveToFirst();
            cnt = mCount.getInt(0);
            setTitle("Total Bill   " + cnt.toString());
        }
        cusarray = new String[cnt];
        try {
            String showQueryz = "SELECT PHONE FROM member where PHONE LIKE ? " +
                    " order by PHONE asc";

            Cursor mCurx = sampleDB.rawQuery(showQueryz, new String[] { "%" + s + "%" });

            // moveToFirst fails when nothing matches, which leaves cusarray as a zero-length
            // array.
            if (mCurx != null && mCurx.moveToFirst())
            {
                Integer fact;
                for (fact = 0; fact < cnt; fact++) {

                    int column = mCurx.getColumnIndex("PHONE");

                    cusarray[fact] = mCurx.getString(column);

                    mCurx.moveToNext();
                }
            }
        }
        catch (SQLiteException se) {

        }
    }

    /**
     * Follows the same count-then-fill pattern as getcusdata, over the itemtable Name values that
     * contain the item box text, and fills itemarray.
     */
    public void getitemdata()
    {
        String s = txtitem.getText().toString();
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        String showQuery = "SELECT count(Name) FROM itemtable where Name LIKE ? ";
        Cursor mCount = sampleDB.rawQuery(showQuery, new String[] { "%" + s + "%" });

        if (mCount != null) {
            mCount.moveToFirst();
            cnt = mCount.getInt(0);
            setTitle("Total Data   " + cnt.toString());
        }
        itemarray = new String[cnt];
        try {
            String showQueryz = "SELECT Name FROM itemtable where Name LIKE ? " +
                    " order by Name asc";

            Cursor mCurx = sampleDB.rawQuery(showQueryz, new String[] { "%" + s + "%" });

            if (mCurx != null && mCurx.moveToFirst())
            {
                Integer fact;
                for (fact = 0; fact < cnt; fact++) {

                    int column = mCurx.getColumnIndex("Name");

                    itemarray[fact] = mCurx.getString(column);

                    mCurx.moveToNext();
                }
            }
        }
        catch (SQLiteException se) {

        }
    }

    /**
     * Same as getitemdata, but matches and collects the ADDRESS column, the one
     * getitemcostaspername matches item text against.
     */
    public void getitemdataasname()
    {
        String s = txtitem.getText().toString();
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        String showQuery = "SELECT count(ADDRESS) FROM itemtable where ADDRESS LIKE ? ";
        Cursor mCount = sampleDB.rawQuery(showQuery, new String[] { "%" + s + "%" });

        if (mCount != null) {
            mCount.moveToFirst();
            cnt = mCount.getInt(0);
            setTitle("Total Data   " + cnt.toString());
        }
        itemarray = new String[cnt];
        try {
            String showQueryz = "SELECT ADDRESS FROM itemtable where ADDRESS LIKE ? " +
                    " order by ADDRESS asc";

            Cursor mCurx = sampleDB.rawQuery(showQueryz, new String[] { "%" + s + "%" });

            if (mCurx != null && mCurx.moveToFirst())
            {
                Integer fact;
                for (fact = 0; fact < cnt; fact++) {

                    int column = mCurx.getColumnIndex("ADDRESS");

                    itemarray[fact] = mCurx.getString(column);

                    mCurx.moveToNext();
                }
            }
        }
        catch (SQLiteException se) {

        }
    }

    /**
     * Fills costofitem and the cost box from the catalog. Empty item text just writes the current
     * costofitem back into the box. Otherwise the count of ADDRESS rows equal to the text decides
     * whether the cost is looked up, so text with no exact match leaves costofitem and the box
     * unchanged.
     */
    public void getitemcostaspername()
    {
        String s = txtitem.getText().toString();

        if (s.equalsIgnoreCase(""))
        {
            txtcost.setText(String.valueOf(costofitem));
        }
        else
        {
            sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
            String showQuery = "SELECT count(ADDRESS) FROM itemtable where ADDRESS = ?";
            Cursor mCount = sampleDB.rawQuery(showQuery, new String[] { s });

            if (mCount != null) {
                mCount.moveToFirst();
                i = mCount.getInt(0);

                if (i > 0)
                {
                    try {
                        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
                        String showQueryz = "SELECT EMAIL FROM itemtable where ADDRESS = ?";

                        Cursor mCurx = sampleDB.rawQuery(showQueryz, new String[] { s });

                        // When several rows share the same ADDRESS, the first row's cost is used.
                        if (mCurx != null) {
                            mCurx.moveToFirst();

                            // the item's unit cost is kept in the EMAIL column
                            Double fact = mCurx.getDouble(0);
                            costofitem = fact;
                            txtcost.setText(String.valueOf(fact));
                        }
                    }
                    catch (SQLiteException se) {

                    }
                }
            }
        }
    }

    /**
     * Shows in the title the stock of the item whose ADDRESS equals s, read from the PHONE column
     * as a number; nothing is returned or stored.
     */
    public void getitemquantity(String s)
    {
        Double x = 0.0;

        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        String showQuery = "SELECT PHONE FROM itemtable where ADDRESS = ?";
        Cursor mCount = sampleDB.rawQuery(showQuery, new String[] { s });

        if (mCount != null) {
            mCount.moveToFirst();
            x = mCount.getDouble(0);
            setTitle("Available Quantity   " + x.toString());
        }
    }

    /**
     * Two-digit day of the month from the device clock in the default time zone, for example 05 on
     * the fifth.
     */
    public String gettodayday()
    {
        String formattedDate = "-";
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        SimpleDateFormat df1 = new SimpleDateFormat("dd");
        formattedDate = df1.format(c.getTime());
        return (formattedDate);
    }

    /**
     * Short month name in the default locale, for example Mar in English.
     */
    public String gettodaymonth()
    {
        String formattedDate = "-";
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat df1 = new SimpleDateFormat("MMM");
        formattedDate = df1.format(c.getTime());
        return (formattedDate);
    }

    /**
     * Loads one bill into the list and the total. It counts the bill's rows, sizes every per-line
     * array to that count, then reads the rows highest serial first and fills one array slot per
     * row, so position 0 in the list is the newest line. txtbill2 records which bill is shown, for
     * use by the Close handler.
     */
    public void getbill(Integer billnumber)
    {
        txttotal.setText("");

        txtbill2.setText(billnumber.toString());
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        String showQuery = "SELECT count(" + COL_SERIAL + ") " + "FROM " + tableName + " where " + BaseColumns._ID + " = " + billnumber;
        Cursor mCount = sampleDB.rawQuery(showQuery, null);

        if (mCount != null) {
            mCount.moveToFirst();
            cnt = mCount.getInt(0);
            setTitle("Total Serial   " + cnt.toString());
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
        totalx = new String[cnt];
        // Running total of the bill, shown in txttotal once all rows are read; an empty bill shows
        // 0.0.
        Double sum = 0.0;
        try {
            String showQueryz = "SELECT " + COL_SERIAL + " , " + COL_NAME + " , " + COL_COST + " , "
                    + COL_QUANTITY + " , CustomerName , " + COL_REMARK1 + " , " + COL_REMARKDATE +
                    " , " + COL_DAY + " , " + COL_MONTH + " , " + COL_GROUP
                    + " FROM " + tableName + " where " + BaseColumns._ID + " = " + billnumber + " order by " + COL_SERIAL + " desc";

            Cursor mCurx = sampleDB.rawQuery(showQueryz, null);
            if (mCurx != null && mCurx.moveToFirst())
            {
                Integer fact;
                for (fact = 0; fact < cnt; fact++) {

                    billserial[fact] = mCurx.getString(mCurx.getColumnIndex(COL_SERIAL));
                    billitemname[fact] = mCurx.getString(mCurx.getColumnIndex(COL_NAME));
                    billitemcost[fact] = mCurx.getString(mCurx.getColumnIndex(COL_COST));
                    billitemquantity[fact] = mCurx.getString(mCurx.getColumnIndex(COL_QUANTITY));
                    billcustomername[fact] = mCurx.getString(mCurx.getColumnIndex("CustomerName"));
                    billremark[fact] = mCurx.getString(mCurx.getColumnIndex(COL_REMARK1));
                    dateofbill[fact] = mCurx.getString(mCurx.getColumnIndex(COL_REMARKDATE));
                    billday[fact] = mCurx.getString(mCurx.getColumnIndex(COL_DAY));
                    billmonth[fact] = mCurx.getString(mCurx.getColumnIndex(COL_MONTH));
                    billgroup[fact] = mCurx.getString(mCurx.getColumnIndex(COL_GROUP));

                    // line total = cost per unit * quantity
                    Double total1 = Double.parseDouble(mCurx.getString(mCurx.getColumnIndex(COL_COST)))
                            * Double.parseDouble(mCurx.getString(mCurx.getColumnIndex(COL_QUANTITY)));
                    // Kept as text so the adapter can show it beside the line; a cost of 12.5 and
                    // a quantity of 2 give "25.0".
                    totalx[fact] = total1.toString();

                    // Lines of 25.0 and 10.0 make a bill total of 35.0.
                    sum = sum + total1;

                    mCurx.moveToNext();
                }
            }

            // The adapter gets five of the arrays, in the order serial, name, cost, quantity, line
            // total. It is rebuilt on every load because the arrays are replaced rather than
            // changed.
            adapterlist = new CustomListAdapterbillcustomer(this,
                    billserial, billitemname, billitemcost, billitemquantity,
                    totalx);
            lstbill = (ListView) findViewById(R.id.lstbill);
            lstbill.setAdapter(adapterlist);
            txttotal.setText(sum.toString());

            // position indexes the same arrays that the adapter shows, so the bundle holds the
            // values of the tapped line.
            lstbill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                    Bundle b = new Bundle();
                    b.putString("serialx", billserial[position].toString());
                    b.putString("itemx", billitemname[position].toString());
                    b.putString("costx", billitemcost[position].toString());
                    b.putString("quantityx", billitemquantity[position].toString());
                    b.putString("cusx", billcustomername[position].toString());
                    b.putString("remx", billremark[position].toString());
                    b.putString("datex", dateofbill[position].toString());
                    b.putString("dayx", billday[position].toString());
                    b.putString("monthx", billmonth[position].toString());
                    b.putString("groupx", billgroup[position].toString());
                }
            });
        }
        catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }
    }

    /**
     * Texts a bill to the number stored with it. The lines are read in ascending serial order, and
     * each adds a block such as "\n1 SOAP 12.5 2\n" giving serial, name, unit cost and quantity; a
     * contact footer is appended and the whole text goes to zcommon.sendSms.
     */
    public void sendbillsms(Integer billnumber)
    {
        String s = "";
        mob = "";
        // txtin shows which bill was texted.
        txtin.setText("Bill No : " + billnumber.toString());
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        String showQuery = "SELECT count(" + COL_SERIAL + ") " + "FROM " + tableName + " where " + BaseColumns._ID + " = " + billnumber;
        Cursor mCount = sampleDB.rawQuery(showQuery, null);

        if (mCount != null) {
            mCount.moveToFirst();
            cnt = mCount.getInt(0);
            setTitle("Total Serial   " + cnt.toString());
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

        try {
            String showQueryz = "SELECT " + COL_SERIAL + " , " + COL_NAME + " , " + COL_COST + " , "
                    + COL_QUANTITY + " , CustomerName , " + COL_REMARK1 + " , " + COL_REMARKDATE +
                    " , " + COL_DAY + " , " + COL_MONTH + " , " + COL_GROUP
                    + " FROM " + tableName + " where " + BaseColumns._ID + " = " + billnumber + " order by " + COL_SERIAL + " asc";

            Cursor mCurx = sampleDB.rawQuery(showQueryz, null);
            if (mCurx != null && mCurx.moveToFirst())
            {
                Integer fact;
                for (fact = 0; fact < cnt; fact++) {

                    // the customer column holds the mobile number the bill is sent to
                    mob = mCurx.getString(mCurx.getColumnIndex("CustomerName"));

                    s = s + "\n" + mCurx.getString(mCurx.getColumnIndex(COL_SERIAL)) + " " + mCurx.getString(mCurx.getColumnIndex(COL_NAME)) + " "
                            + mCurx.getString(mCurx.getColumnIndex(COL_COST))
                            + " " + mCurx.getString(mCurx.getColumnIndex(COL_QUANTITY)) + "\n";

                    mCurx.moveToNext();
                }
            }
        }
        catch (SQLiteException se) {
            txtinfo.setText(se.getMessage());
        }

        try {
            s = s + "\n" + " Email : support@vendor.example , Mobile : 91 0000000000";
            // mob holds the CustomerName of the last row read, or is empty when the bill has no
            // rows. An empty destination makes the send throw
            // IllegalArgumentException, which the toast below reports.
            zcommon.sendSms(mob, s);
        } catch (Exception e) {
            // Any exception from the send, including the empty-number case noted above, ends in
            // this toast.
            Toast.makeText(getApplicationContext(), "SMS failed, Please try again.",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Empties the four input boxes; the bill on screen and its rows are left as they are.
     */
    public void cleardata()
    {
        autoCompletename.setText("");
        txtitem.setText("");
        txtcost.setText("");
        txtquantity.setText("");
    }

    /**
     * Returns each line's quantity to stock. For every serial of the bill, a second query finds
     * rows by Serial alone, across all bills, and the first match supplies the item name and
     * quantity passed to updateitemquantityasperdata. It uses sampleDB as it is already open.
     */
    public void updateitemquantity(Integer billnumber)
    {
        try {
            String showQueryz = "SELECT " + COL_SERIAL
                    + " FROM " + tableName + " where " + BaseColumns._ID + " = " + billnumber + " order by " + COL_SERIAL + " asc";
            Cursor mCurx = sampleDB.rawQuery(showQueryz, null);

            if (mCurx != null && mCurx.moveToFirst())
            {
                do {
                    String serial = mCurx.getString(mCurx.getColumnIndex(COL_SERIAL));
                    Cursor mCurx1;

                    String showQueryz1 = "SELECT " + COL_SERIAL + "," + COL_NAME + "," + COL_COST + ","
                            + COL_QUANTITY
                            + " FROM " + tableName + " where " + COL_SERIAL + " = '" + serial + "'";

                    mCurx1 = sampleDB.rawQuery(showQueryz1, null);

                    if (mCurx1 != null && mCurx1.moveToFirst())
                    {
                        String itemnamex = mCurx1.getString(mCurx1.getColumnIndex(COL_NAME));
                        mCurx1.getString(mCurx1.getColumnIndex(COL_COST));
                        // Quantity is stored as an INTEGER, so parseInt reads it back from its
                        // text form.
                        Integer column = Integer.parseInt(mCurx1.getString(mCurx1.getColumnIndex(COL_QUANTITY)));

                        updateitemquantityasperdata(itemnamex, column);
                    }
                } while (mCurx.moveToNext());
            }
        } catch (SQLiteException se) {
            Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Adds quantity to the PHONE stock of every catalog row whose ADDRESS equals itemname, so a
     * stock of 10 plus a line of 2 gives 12. The quantity is concatenated into the SQL as a
     * number, and the name is bound.
     */
    public void updateitemquantityasperdata(String itemname, Integer quantity)
    {
        try {
            // item stock is kept in the PHONE column of itemtable
            String updateQuery = "update itemtable set PHONE = PHONE + " + quantity +
                    " where ADDRESS = ?";

            sampleDB.execSQL(updateQuery, new Object[] { itemname });
        }
        catch (SQLiteException se) {
            Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Does the same as updateitemquantity; deletedata calls it before removing the bill so that
     * the lines can still be read.
     */
    public void addquantity(Integer billnumber)
    {
        try {
            String showQueryz = "SELECT " + COL_SERIAL
                    + " FROM " + tableName + " where " + BaseColumns._ID + " = " + billnumber + " order by " + COL_SERIAL + " asc";

            Cursor mCurx = sampleDB.rawQuery(showQueryz, null);

            if (mCurx != null && mCurx.moveToFirst())
            {
                do {
                    String serial = mCurx.getString(mCurx.getColumnIndex(COL_SERIAL));
                    Cursor mCurx1;

                    String showQueryz1 = "SELECT " + COL_SERIAL + "," + COL_NAME + "," + COL_COST + ","
                            + COL_QUANTITY
                            + " FROM " + tableName + " where " + COL_SERIAL + " = '" + serial + "'";

                    mCurx1 = sampleDB.rawQuery(showQueryz1, null);

                    if (mCurx1 != null && mCurx1.moveToFirst())
                    {
                        String itemnamex = mCurx1.getString(mCurx1.getColumnIndex(COL_NAME));
                        mCurx1.getString(mCurx1.getColumnIndex(COL_COST));
                        Integer column = Integer.parseInt(mCurx1.getString(mCurx1.getColumnIndex(COL_QUANTITY)));

                        updateitemquantityasperdata(itemnamex, column);
                    }
                } while (mCurx.moveToNext());
            }
        } catch (SQLiteException se) {
            Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the table's highest _id, which the save handler compares with
     * zcommon.commondatacount; the result stays null only if the cursor is null.
     */
    public Integer getdatacount()
    {
        Integer mCount;
        mCount = null;
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        Cursor mCurso = sampleDB.rawQuery("SELECT MAX(_id) FROM billtablebycustomer", null);
        if (mCurso != null)
        {
            mCurso.moveToFirst();

            mCount = mCurso.getInt(0);
        }

        return mCount;
    }

    /**
     * Asks an installed scanner app for a product barcode, using request code 0. onActivityResult
     * acts only on the integrator's request code, so this result reaches only the superclass. With
     * no scanner installed, it offers to open a market search.
     */
    public void scanBar(View v) {
        try {
            Intent intent = new Intent(ACTION_SCAN);
            intent.putExtra("SCAN_MODE", "PRODUCT_MODE");
            startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException anfe) {
            showDialog(billbycustomer.this, "No Scanner Found",
                    "Download a scanner code activity?", "Yes", "No").show();
        }
    }

    /**
     * Same as scanBar, but in QR mode.
     */
    public void scanQR(View v) {
        try {
            // start the scanner
            Intent intent = new Intent(ACTION_SCAN);
            intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
            startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException anfe) {
            // offer to download a barcode scanner from the market
            showDialog(billbycustomer.this, "No Scanner Found",
                    "Download a scanner code activity?", "Yes", "No").show();
        }
    }

    /**
     * Builds and shows a two-button dialog. Yes opens a market search for the scanner app and
     * ignores the case where no market app is installed; No only closes the dialog. The dialog
     * returned is already showing.
     */
    private static AlertDialog showDialog(final Activity act, CharSequence title,
            CharSequence message, CharSequence buttonYes, CharSequence buttonNo) {
        AlertDialog.Builder downloadDialog = new AlertDialog.Builder(act);
        downloadDialog.setTitle(title);
        downloadDialog.setMessage(message);
        downloadDialog.setPositiveButton(buttonYes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Uri uri = Uri
                                .parse("market://search?q=pname:com.google.zxing.client.android");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            act.startActivity(intent);
                        } catch (ActivityNotFoundException anfe) {

                        }
                    }
                });
        downloadDialog.setNegativeButton(buttonNo,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
        return downloadDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // request code used by the scan integrator
        if (requestCode == 195543262) {

            // parseActivityResult returns null for results it cannot interpret, and those results
            // are dropped.
            final IntentResult scanResult = IntentIntegrator.parseActivityResult(
                    requestCode, resultCode, intent);
            if (scanResult == null) {
                return;
            }

            final String contents = scanResult.getContents();
            if (contents != null) {

                // Posted to the handler, which was created on the main thread along with the
                // activity, so the view updates and the database write run there after this
                // callback returns.
                handler.post(new Runnable() {
                    public void run() {
                        nameofitem = contents;
                        // A scanned line is one unit, at the item's cost when the scan names an item.
                        costofitem = 00.00;
                        quantityofitem = 1;

                        // The text is set before adddata runs because adddata reads the item name
                        // from txtitem, not from nameofitem.
                        txtitem.setText(nameofitem);
                        getitemcostaspername();

                        adddata();
                    }
                });
            }
        }
    }

    /**
     * Appends today's date to the groupname field, not to the parameter, and exports under that
     * name, so "-" becomes "-" followed by the dd-MMM-yyyy date. The field keeps the appended
     * date, which is why the Send handler resets it from the customer box before each call.
     * IOExceptions from the export become a toast here, so callers never see one.
     */
    public void exportbill(String x, String groupname) throws IOException {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df1 = new SimpleDateFormat("dd-MMM-yyyy");
        String formattedDate = df1.format(c.getTime());
        this.groupname = this.groupname + formattedDate;
        try {
            exportbilltofile(x, this.groupname);
        }
        catch (IOException e) {

            Toast.makeText(getBaseContext(), e.toString(),
                    Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Exports the whole of billtablebycustomer, every bill and not only the one shown, as XML text
     * to BILLSUBDIRECTORY/groupname.txt. The builder must be started, filled by exportAllTable and
     * then ended, in that order, to produce a complete document.
     */
    public void exportbilltofile(String file1, String groupname)
            throws IOException {

        sampleDB = openOrCreateDatabase(file1, MODE_PRIVATE, null);
        String xmlData = "nodata";

        xmlBuilder = new XmlBuilder();
        // The database name is passed as start's argument, so it becomes the name attribute of the
        // database element.
        xmlBuilder.start(file1);

        sampleDB.rawQuery("select * from " + tableName, null).close();

        exportAllTable(tableName);

        xmlData = xmlBuilder.end();

        try {
            writeToFile(xmlData, BILLSUBDIRECTORY, groupname + ".txt");

            // Set after writeToFile returns, replacing the directory-plus-name value that
            // writeToFile stored, so the Send handler's path of BILLSUBDIRECTORY, a slash and this
            // name finds the file; if writing throws, the previous name is kept.
            exportFileNamecutomer = groupname + ".txt";
        }
        catch (Exception e) {

            Toast.makeText(getBaseContext(), e.toString(),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds an XML document in memory as a string. Calls must nest as start, then for each table
     * openTable, openRow, addColumn for each column, closeRow and closeTable, and finally end,
     * which returns the text. Only column values pass through zcommon.escapeXml; database, table
     * and column names are inserted as given.
     */
    class XmlBuilder {

        private final StringBuilder sb;
        private static final String DB_OPEN = "<database name='";
        private static final String CLOSE_WITH_TICK = "'>";
        private static final String TABLE_OPEN = "<table name='";
        private static final String TABLE_CLOSE = "</table>";
        private static final String DB_CLOSE = "</database>";
        private static final String OPEN_XML_STANZA = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
        private static final String ROW_OPEN = "<row>";
        private static final String ROW_CLOSE = "</row>";
        private static final String COL_OPEN = "<col name='";
        private static final String COL_CLOSE = "</col>";

        public XmlBuilder() throws IOException {
            sb = new StringBuilder();
        }

        void start(String tableName) {
            sb.append(OPEN_XML_STANZA);
            sb.append(DB_OPEN + tableName + CLOSE_WITH_TICK);
        }

        String end() throws IOException
        {
            sb.append(DB_CLOSE);
            return sb.toString();
        }

        void openTable(String tableName) {
            sb.append(TABLE_OPEN + tableName
                    + CLOSE_WITH_TICK);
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
         * Writes one column as <col name='name'>value</col>.
         */
        void addColumn(String name, String val) throws IOException {
            sb.append(COL_OPEN + name + CLOSE_WITH_TICK
                    + zcommon.escapeXml(val) + COL_CLOSE);
        }
    }

    /**
     * Appends one table element with a row element for each record, each column named by the
     * cursor and read as a string; an empty table gives a table element with no rows.
     */
    private void exportAllTable(String tablename)
            throws IOException {
        xmlBuilder.openTable(tablename);
        Cursor cursor = sampleDB.rawQuery("select * from " + tablename, null);

        if (cursor.moveToFirst()) {
            int cols = cursor.getColumnCount();
            do {
                xmlBuilder.openRow();
                for (int i = 0; i < cols; i++) {
                    xmlBuilder.addColumn(cursor.getColumnName(i),
                            cursor.getString(i));
                }
                xmlBuilder.closeRow();
            } while (cursor.moveToNext());
        }
        cursor.close();
        xmlBuilder.closeTable();
    }

    /**
     * Creates the directory if needed, then writes data to filename inside it, replacing any
     * earlier file of that name, since FileOutputStream truncates an existing file.
     * data.getBytes() encodes with the platform default charset.
     */
    private void writeToFile(String data, String directory, String filename) throws IOException {
        // Get the destination
        File file1 = new File(directory);
        if (!file1.exists())
            file1.mkdirs();

        File file = new File(file1, filename);
        file.createNewFile();

        ByteBuffer buff = ByteBuffer.wrap(data.getBytes());

        FileChannel channel = new FileOutputStream(file).getChannel();

        try {
            channel.write(buff);

            Toast.makeText(getBaseContext(), "Backup Taken in : " + directory + filename,
                    Toast.LENGTH_LONG).show();
            // exportbilltofile, the caller here, overwrites this value once this method returns.
            exportFileNamecutomer = directory + filename;

        } finally {
            // The channel is closed even if the write throws.
            if (channel != null) {
                channel.close();
            }
        }
    }

    /**
     * Writes the picked date into txtdate as dd-MMM-yyyy. It first formats the date as M/d/yyyy,
     * the order that Date.parse reads, then formats the parsed millisecond time; the picker's
     * month is zero-based, hence the + 1.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int month, int day) {

            String years = String.valueOf(year);
            String months = String.valueOf(month + 1);
            String days = String.valueOf(day);

            TextView partname = (TextView) findViewById(R.id.txtdate);

            partname.setText(months + "/" + days + "/" + years);
            String s = partname.getText().toString();
            SimpleDateFormat mdformat = new SimpleDateFormat("dd-MMM-yyyy");
            // Date.parse is the static parser inherited from java.util.Date and reads the string
            // in the default time zone; formatting in the same zone keeps the day unchanged.
            partname.setText(mdformat.format(Date.parse(s)));
        }
    };

}
