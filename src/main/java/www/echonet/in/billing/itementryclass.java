/*
 * Keeps an Android form for adding, editing and deleting rows of the SQLite table itemtable, with
 * name, address, email, phone, remark, date, group and two extra text fields stored as DAY_ and
 * MONTH_. onCreate binds the views and registers the button handlers, then calls getcount,
 * getiddata and getgroup in that order: getcount opens the database into sampleDB, and the other
 * two query through that handle without opening it. Picking an id in spserial loads that row into
 * the form through getdetailsaspercursor. Save, update and delete go through adddata, updatedata
 * and deletedata; each reopens sampleDB and then refreshes the title and the id spinner. Barcode
 * or QR scans started through ZXing write the scanned text into the name field.
 */
package www.echonet.in.billing;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class itementryclass extends Activity {

    /**
     * These statics start as column-like names, but adddata and updatedata overwrite them with the
     * values of the row being written. After the first save they hold the last entered data, and
     * they are shared by every instance of the activity.
     */
    public static Integer  COL_ID = 0;
    public static String COL_ADDRESS = "ADDRESS"	;
    public static String COL_EMAIL = "EMAIL"	;
    public static String COL_PHONE = "PHONE" ;
    public static String COL_REMARK = "REMARK";
    public static String COL_REMARKDATE = "REMARK_Date"	;
    public static String COL_DAY = "DAY_"	;
    public static String COL_MONTH = "MONTH_"	;
    public static String COL_GROUP = "GROUP_"	;
    public static String COL_NAME = "Name"	;
    /**
     * The queries in getduplicate, getcodeexist and getitemaspercode spell "itemtable" literally,
     * so renaming the table touches those too.
     */
    private static final String tableName = "itemtable";
    /**
     * Every openOrCreateDatabase call in this class uses this name, so all methods read and write
     * one database file.
     */
    private final String dbName = zcommon.Maindatabase;
    /**
     * Reassigned by each openOrCreateDatabase call. getiddata, getgroup, getduplicate and
     * getcodeexist query it without opening it themselves, so one of the opening methods must have
     * run first.
     */
    SQLiteDatabase sampleDB = null;
    SimpleCursorAdapter mAdapter;
    Cursor mCursor;
    SQLiteDatabase mDb ;
    /**
     * Backing list for spserial: the placeholder "Select ID" at index 0, then every _id as text,
     * rebuilt by getiddata.
     */
    ArrayList<String> results = new ArrayList<String>();
    /**
     * Backing list for spgroup: "Select Group" at index 0, then group names. getdetailsaspercursor
     * uses indexOf on this list to pick the spinner position.
     */
    ArrayList<String> groupparray = new ArrayList<String>();
    ArrayList<String> dayarr = new ArrayList<String>();
    ArrayList<String> montharr = new ArrayList<String>();
    ArrayList<String> yeararr = new ArrayList<String>();
    ArrayList<Integer>  arrayint = new ArrayList<Integer>();
    Spinner spserial;
    Button btndatex;
    Button btngetfile;
    Button btncamera;
    Button btnscan;
    int positionofcursor;
    private Handler handler = new Handler();
    Spinner spgroup;
    EditText txtname;
    EditText txtaddress;
    EditText txtemail;
    EditText txtphone;
    EditText txtremark;
    ImageView imgint;
    TextView txtwelcome;
    TextView txtinfo;
    TextView txtdate;

    /**
     * The text of txttax is stored in column DAY_ and that of txttax2 in MONTH_, both on insert
     * and on update, and they are loaded back from those columns.
     */
    EditText txttax;
    EditText txttax2;

    //START Progress Dialog
    Dialog dialog;
    ProgressBar progressBar1;
    Dialog dialogyesno;

    /**
     * Intent action of an external scanner app, sent by scanBar and scanQR.
     */
    final static String ACTION_SCAN = "com.google.zxing.client.android.SCAN";

    // Start Scan Bar Code


    public void scanBar(View v) {

        // Asks an installed scanner app to read a product barcode with request code 0; its answer
        // arrives in onActivityResult.
        try {

            //start the scanning activity from the com.google.zxing.client.android.SCAN intent
            Intent intent = new Intent(ACTION_SCAN);
            intent.putExtra("SCAN_MODE", "PRODUCT_MODE");
            // When no installed activity handles ACTION_SCAN, startActivityForResult throws
            // ActivityNotFoundException, and the catch offers the download dialog.
            startActivityForResult(intent, 0);

        } catch (ActivityNotFoundException anfe) {
            //on catch, show the download dialog
            showDialog(this, "No Scanner Found", "Download a scanner code activity?", "Yes", "No").show();
        }

    }

    /**
     * Same as scanBar but asks the scanner app for QR_CODE_MODE.
     */
    public void scanQR(View v) {
        try {

            //start the scanning activity from the com.google.zxing.client.android.SCAN intent
            Intent intent = new Intent(ACTION_SCAN);
            intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
            startActivityForResult(intent, 0);

        } catch (ActivityNotFoundException anfe) {
            //on catch, show the download dialog
            showDialog(this, "No Scanner Found", "Download a scanner code activity?", "Yes", "No").show();
        }
    }


    /**
     * Builds and shows a two-button dialog. The positive button opens a store search for the
     * scanner package and quietly does nothing if no app handles that URI. The negative button
     * only closes the dialog. The already shown dialog is returned.
     */
    private static AlertDialog showDialog(final Activity act, CharSequence title, CharSequence message, CharSequence buttonYes, CharSequence buttonNo) {
        AlertDialog.Builder downloadDialog = new AlertDialog.Builder(act);
        downloadDialog.setTitle(title);
        downloadDialog.setMessage(message);
        downloadDialog.setPositiveButton(buttonYes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // The market: scheme is handled by the device's app store, if one is installed.
                Uri uri = Uri.parse("market://search?q=pname:" + "com.google.zxing.client.android");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    act.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {

                }
            }
        });
        downloadDialog.setNegativeButton(buttonNo, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        return downloadDialog.show();
    }

    // Stop Scan Bar Code


    private DatePickerDialog.OnDateSetListener datePickerListener
            = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            // DatePicker months are zero-based, so one is added. Picking the 5th of the third
            // month gives selectedMonth 2 and the text "3/5/<year>".
            String year1 = String.valueOf(selectedYear);
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);

            // This local lookup finds the same view that the txtdate field holds.
            TextView txtdate = (TextView) findViewById(R.id.txtdate);
            txtdate.setText( month1 + "/"
                    + day1 + "/" + year1);

            // Reformat the date in the text view from MM/DD/YYYY to DD-MMM-YYYY
            String datechange = txtdate.getText().toString();
            SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy");
            // Date.parse, inherited from java.util.Date, reads the M/D/Y text back as
            // milliseconds, and SimpleDateFormat.format accepts that Number. "3/5/<year>" becomes
            // "05-Mar-<year>" in an English locale. After this the shown date is in dd-MMM-yyyy,
            // while onCreate shows yyyy-MM-dd, and adddata stores whichever is on screen.
            txtdate.setText(f.format(Date.parse(datechange)));
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.itementry);

        btndatex = (Button) findViewById(R.id.btndatex);
        btngetfile = (Button) findViewById(R.id.btngetfile);
        btncamera = (Button) findViewById(R.id.btncamera);
        btnscan = (Button) findViewById(R.id.btnscan);


        // spserial lists the row ids. Choosing one fills the form, and its selected text is the id
        // that update and delete act on.
        spserial = (Spinner) findViewById(R.id.spserial);
        spgroup = (Spinner) findViewById(R.id.spid);

        txtname = (EditText) findViewById(R.id.txtname);
        txtemail = (EditText) findViewById(R.id.txtemail);
        txtaddress = (EditText) findViewById(R.id.txtaddress);
        txtphone = (EditText) findViewById(R.id.txtphone);
        txtremark = (EditText) findViewById(R.id.txtremark);
        txttax = (EditText) findViewById(R.id.txttax);
        txttax2 = (EditText) findViewById(R.id.txttax2);

        imgint = (ImageView) findViewById(R.id.imgint);
        txtwelcome = (TextView) findViewById(R.id.txtwelcome);
        txtinfo = (TextView) findViewById(R.id.txtinfo);
        txtdate = (TextView) findViewById(R.id.txtdate);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        // START Adapter SPINNER

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.groupx,
                android.R.layout.simple_spinner_item);

        // This resource-based list is replaced by getgroup a few lines later with names read from
        // groupitemtable. It stays only if getgroup's query throws before setAdapter.
        adapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spgroup.setAdapter(adapter);

        // STOP Adapter SPINNER

        //START GET CURRENT DATE

        // create a Calendar
        Calendar mycal = Calendar.getInstance();
        // Initial date text is today in yyyy-MM-dd, e.g. "2024-01-31" style, and it is what gets
        // saved unless the picker is used.
        String todaydate  = new SimpleDateFormat("yyyy-MM-dd").format(mycal.getTime());


        txtdate = (TextView) findViewById(R.id.txtdate);
        txtdate.setText(todaydate   );



        // STOP GET CURRENT DATE



        try {
            // The order matters: getcount opens sampleDB, which getiddata and getgroup then query.
            // If getcount throws, the other two are skipped and only the toast appears.
            getcount();
            getiddata();
            getgroup();
        }catch (SQLiteException e )
        {
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }


        btnscan.setOnClickListener(new View.OnClickListener() {

            // Check Permission Code


            @Override
            public void onClick(View v) {
                // When camera permission is missing, it is requested with request code 1.
                // onRequestPermissionsResult then starts the QR-only scanner, whereas an already
                // granted permission starts the all-formats scanner here.
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(itementryclass.this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    initAllCodeScanner();
                }
            }

        });




        // The dialog is built once, opening on today's date, and is shown again on each tap.
        // setCancelable(false) keeps it from closing on an outside touch.
        final Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        final DatePickerDialog cdp = new DatePickerDialog(this,
                datePickerListener, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        Button datePickButton = (Button) findViewById(R.id.btndatex);

        datePickButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                try {
                    cdp.setCancelable(false);
                    cdp.setTitle("Select the date");
                    cdp.show();
                } catch (Exception e) {
                }
            }
        });

        Button btnsv = (Button) findViewById(R.id.btnsavedata);
        btnsv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name is filled with the next id. If MAX(_id) is 41, the name becomes
                // "42" before adddata reads it.
                if (txtname.getText().toString().isEmpty())
                {
                    txtname.setText(String.valueOf( getlastid() ) );
                }


                if (COL_NAME!="") {
                    // "Select Group" is the entry getgroup puts at index 0 of groupparray. While
                    // it is selected the user gets a toast instead of a save.
                    if (spgroup.getSelectedItem().toString()!="Select Group")
                    {adddata();}
                    else
                    {
                        Toast.makeText(getApplicationContext(), "Please Select Group or Create Item Group", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please write itemtable/Head", Toast.LENGTH_LONG).show();
                }
            }
        });




        Button btnclr = (Button) findViewById(R.id.btnclear);
        btnclr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the five text fields are cleared. txttax, txttax2, the date and both
                // spinners keep their values.
                txtname.setText(null);
                txtaddress.setText(null);
                txtemail.setText(null);
                txtphone.setText(null);
                txtremark.setText(null);
                txtname.setText(null);
            }
        });

        // View All Records Code
        Button btnall = (Button) findViewById(R.id.btnall);
        btnall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens allitemclass. This screen stays on the back stack underneath it.
                Intent i = new Intent(itementryclass.this, allitemclass.class);
                startActivity(i);
            }
        });
        // View All Records  Code


        // View Update Code
        Button btnupdate = (Button) findViewById(R.id.btnupdate);
        btnupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
                txtinfo.setText("");

                // A new Dialog is created on every tap and kept in dialogyesno, so the yes and no
                // handlers dismiss the one just shown.
                dialogyesno = new Dialog(itementryclass.this);
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Update ?");
                dialogyesno.show();
                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        dialogyesno.dismiss();
                        if (COL_NAME!="") {
                            if (spgroup.getSelectedItem().toString()!="Select Group") {
                                // Passes the id text selected in spserial. The update runs only
                                // when a real group is chosen, matching the save rule.
                                updatedata(spserial.getSelectedItem().toString());
                            }
                            else{
                                Toast.makeText(getApplicationContext(), "Please Select Group or Create Item Group", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Please write itemtable/Head", Toast.LENGTH_LONG).show();
                        }
                    }
                });

                Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                        // Close dialog
                    }
                });
            }
        });
        // View Update Records  Code

        // View Delete Code
        Button btnel = (Button) findViewById(R.id.btndelete);
        btnel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
                txtinfo.setText("");
                dialogyesno = new Dialog(itementryclass.this);
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Delete ?");
                dialogyesno.show();
                Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        // Delete has no group check. It acts on whatever id text spserial shows.
                        deletedata(spserial.getSelectedItem().toString());
                    }
                });

                Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                        // Close dialog
                    }
                });
            }
        });
        // View Delete Records  Code


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * The title shows MAX(_id), not a row count. With ids 1, 2 and 5 left after deletes it reads
     * 5. On an empty table MAX returns NULL, which the SQLite cursor reads as 0.
     */
    public void getcount(){
        sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        Cursor dt = sampleDB.rawQuery("SELECT MAX("+ "_id" +") FROM " + tableName , null);
        Integer max = null;

        if(dt != null)
        { dt.moveToFirst();
            max = Integer.valueOf(dt.getInt(0));
            setTitle("Total Data   " +  max.toString());
            dt.close();
        }

    }

    /**
     * Next id is MAX(_id)+1, e.g. 41 gives 42. An empty table yields NULL, read as 0, so the first
     * id is 1.
     */
    public Integer getlastid(){
        sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        Cursor dt = sampleDB.rawQuery("SELECT MAX("+ "_id" +") FROM " + tableName , null);
        Integer intlastid = 1;
        if(dt != null)
        { dt.moveToFirst();

            intlastid = dt.getInt(0) + 1 ;
            dt.close();
        }
        return intlastid;
    }

    /**
     * Runs its query built from spserial's selection, shows the first column of the first row as
     * the title, and writes that value with "1" appended into txtaddress. For example, "ABC"
     * becomes "ABC1".
     */
    public void getdetails(){

        sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        String command = "SELECT COL_ADDRESS FROM " + tableName + "where COL_NAME = '" + spserial.getSelectedItem() + "'";
        Cursor dts = sampleDB.rawQuery(command,null);

        if(dts != null)
        { dts.moveToFirst();
            String pin = "";
            pin = dts.getString(0) ;
            setTitle(pin.toString() );
            try
            {
                String pin2 = "";
                pin2 = pin + "1";
                txtaddress = (EditText)findViewById(R.id.txtaddress);
                txtaddress.setText(pin2.toString());
            }
            catch (SQLiteException e)
            {
                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Loads one row by _id into the form. The cursor indexes follow the SELECT list, so
     * REMARK_Date goes to txtdate, GROUP_ selects the group spinner, and DAY_ and MONTH_ go to
     * txttax and txttax2.
     */
    public void getdetailsaspercursor(String piddcurs){

        try {
            sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null);
            String command = "SELECT _id , Name, ADDRESS ,EMAIL,  PHONE , REMARK , REMARK_Date, GROUP_, DAY_ , MONTH_ FROM " + tableName + "   where _id = " + piddcurs ;
            Cursor dts = sampleDB.rawQuery(command,null);
            dts.moveToFirst();
            Integer pin = dts.getInt(0);
            String pinc1 = dts.getString(1);
            String pinc2 = dts.getString(2);
            String pinc3 = dts.getString(3);
            String pinc4 = dts.getString(4);
            String pinc5 = dts.getString(5);
            String pinc6 = dts.getString(6);
            String pinc7 = dts.getString(7);
            String pinc8 = dts.getString(8);
            String pinc9 = dts.getString(9);
            dts.close();

            txtname.setText(pinc1.toString());
            txtaddress.setText(pinc2.toString());
            txtemail.setText(pinc3.toString());
            txtphone.setText(pinc4.toString());
            txtremark.setText(pinc5.toString());
            txttax.setText(pinc8.toString());
            txttax2.setText(pinc9.toString());
            txtdate.setText(pinc6);
            // indexOf gives -1 for a stored group that is no longer in groupparray. Math.max turns
            // that into 0, the "Select Group" placeholder, instead of an invalid position.
            spgroup.setSelection(Math.max(0, groupparray.indexOf(pinc7)));

        }
        catch (SQLiteException e)
        {
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inserts a new row with the next id after checking the item limit and two duplicate rules. It
     * then refreshes the title and id list, and any SQLiteException shows "Not Saved".
     */
    public void adddata() {




        try {
            sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null);
            ArrayList<String> ttt = new ArrayList<String>();

            if (txtname.getText().toString() != null) {

                String txtremarknew = txtdate.getText().toString();
                // The new row's id is MAX(_id)+1, taken just before the insert.
                COL_ID=getlastid();

                // With a limit of 50 and MAX(_id) 50, the next id is 51 and the save is refused.
                // Because the check uses the next id rather than a row count, deleted rows do not
                // free slots below the highest id.
                if (zcommon.TotalItemAllowed < COL_ID)
                {
                    Toast.makeText(getApplicationContext(), "Total Item Allowed : " + zcommon.TotalItemAllowed, Toast.LENGTH_LONG).show();
                    return;
                }
                else {


                    // Text fields are stored in upper case, so "abc" and "ABC" count as the same
                    // name in the duplicate checks that follow.
                    COL_NAME = txtname.getText().toString().toUpperCase();
                    COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
                    COL_EMAIL = txtemail.getText().toString().toUpperCase();
                    COL_PHONE = txtphone.getText().toString().toUpperCase();
                    COL_REMARK = txtremark.getText().toString().toUpperCase();

                    // START Get DATE
                    Calendar mycal = Calendar.getInstance();
                    String todaydate = new SimpleDateFormat("dd-MMM-yyyy").format(mycal.getTime());
                    if (txtdate.getText().toString() != null) {
                        COL_REMARKDATE = txtdate.getText().toString();
                    } else {
                        COL_REMARKDATE = todaydate;
                    }
                    // STOP Get DATE

                    COL_GROUP = spgroup.getSelectedItem().toString();

                    COL_DAY = txttax.getText().toString();
                    COL_MONTH = txttax2.getText().toString();


                    // Empty fields get defaults before storing: "-" for name, address, group and
                    // remark, and "0" for email, phone, DAY_ and MONTH_.
                    if (COL_NAME.equalsIgnoreCase("")) {
                        COL_NAME = "-";
                    }
                    if (COL_ADDRESS.equalsIgnoreCase("")) {
                        COL_ADDRESS = "-";
                    }
                    if (COL_EMAIL.equalsIgnoreCase("")) {
                        COL_EMAIL = "0";
                    }
                    if (COL_PHONE.equalsIgnoreCase("")) {
                        COL_PHONE = "0";
                    }
                    if (COL_DAY.equalsIgnoreCase("")) {
                        COL_DAY = "0";
                    }
                    if (COL_MONTH.equalsIgnoreCase("")) {
                        COL_MONTH = "0";
                    }
                    if (COL_GROUP.equalsIgnoreCase("")) {
                        COL_GROUP = "-";
                    }
                    if (COL_REMARK.equalsIgnoreCase("")) {
                        COL_REMARK = "-";
                    }
                    if (COL_DAY.equalsIgnoreCase(null)) {
                        COL_DAY = "0";
                    }
                    if (COL_NAME.equalsIgnoreCase(null)) {
                        COL_NAME = "-";
                    }
                    if (COL_ADDRESS.equalsIgnoreCase(null)) {
                        COL_ADDRESS = "-";
                    }
                    if (COL_EMAIL.equalsIgnoreCase(null)) {
                        COL_EMAIL = "0";
                    }
                    if (COL_PHONE.equalsIgnoreCase(null)) {
                        COL_PHONE = "0";
                    }
                    if (COL_MONTH.equalsIgnoreCase(null)) {
                        COL_MONTH = "0";
                    }
                    if (COL_GROUP.equalsIgnoreCase(null)) {
                        COL_GROUP = "-";
                    }
                    if (COL_REMARK.equalsIgnoreCase(null)) {
                        COL_REMARK = "-";
                    }


                    // Leading spaces are stripped from the name after the empty-name default. A
                    // name of only spaces is not empty at that check, so it ends up stored as "".
                    COL_NAME = COL_NAME.replaceAll("^\\s+", "");  // remove leading whitespace

                    // The INSERT names no columns, so this array's order must match itemtable's
                    // column order: id, name, address, email, phone, remark, date, DAY_, MONTH_,
                    // then group.
                    Object[] saved = new Object[]{COL_ID.toString(), COL_NAME, COL_ADDRESS.toUpperCase(), COL_EMAIL, COL_PHONE, COL_REMARK, COL_REMARKDATE, COL_DAY, COL_MONTH, COL_GROUP};

                    // The name-plus-phone check comes first so that case gets its own message. Any
                    // match there would also match the name-only check in getcodeexist.
                    if (getduplicate(COL_NAME, COL_PHONE) == false) {

                        if (getcodeexist(COL_NAME)==false)
                        { sampleDB.execSQL("INSERT INTO " + tableName + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", saved);
                            Toast.makeText(getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();



                            // After a successful insert only the five text fields are cleared.
                            // Date, tax fields and group stay for the next entry.
                            txtname.setText(null);
                            txtaddress.setText(null);
                            txtemail.setText(null);
                            txtphone.setText(null);
                            txtremark.setText(null);
                        }
                        else
                        {Toast.makeText(getApplicationContext(), "Item Code already exist", Toast.LENGTH_LONG).show();}

                    } else {
                        Toast.makeText(getApplicationContext(), "Item Code and Item Name combination already exist", Toast.LENGTH_LONG).show();
                    }
                }

            }
            // The refresh also runs when a duplicate was rejected, but not after the limit check
            // returns early.
            getcount();
            getiddata();



        } catch (SQLiteException e) {
            txtinfo.setText("Not Saved");
        }
    }


    /**
     * Writes the form back over the row whose _id is serialno. It applies the same empty-field
     * defaults as adddata but no leading-space trim, no duplicate checks and no item limit. It
     * then refreshes, and a SQLiteException shows "Not Updated".
     */
    public void updatedata(String serialno) {

        try {
            sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null);
            ArrayList<String> ttt = new ArrayList<String>();

            COL_ID=getlastid();
            COL_NAME = txtname.getText().toString().toUpperCase();
            COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
            COL_EMAIL = txtemail.getText().toString().toUpperCase();
            COL_PHONE = txtphone.getText().toString().toUpperCase();
            COL_REMARK = txtremark.getText().toString().toUpperCase();
            COL_REMARKDATE = txtdate.getText().toString();
            COL_DAY = txttax.getText().toString();
            COL_MONTH = txttax2.getText().toString();
            COL_GROUP = spgroup.getSelectedItem().toString();

            COL_DAY = txttax.getText().toString();


            if (COL_NAME.equalsIgnoreCase("")) {
                COL_NAME = "-";
            }
            if (COL_ADDRESS.equalsIgnoreCase("")) {
                COL_ADDRESS = "-";
            }
            if (COL_EMAIL.equalsIgnoreCase("")) {
                COL_EMAIL = "0";
            }
            if (COL_PHONE.equalsIgnoreCase("")) {
                COL_PHONE = "0";
            }
            if (COL_DAY.equalsIgnoreCase("")) {
                COL_DAY = "0";
            }
            if (COL_MONTH.equalsIgnoreCase("")) {
                COL_MONTH = "0";
            }
            if (COL_GROUP.equalsIgnoreCase("")) {
                COL_GROUP = "-";
            }
            if (COL_REMARK.equalsIgnoreCase("")) {
                COL_REMARK = "-";
            }

            if (COL_DAY.equalsIgnoreCase(null)) {
                COL_DAY = "0";
            }
            if (COL_NAME.equalsIgnoreCase(null)) {
                COL_NAME = "-";
            }
            if (COL_ADDRESS.equalsIgnoreCase(null)) {
                COL_ADDRESS = "-";
            }
            if (COL_EMAIL.equalsIgnoreCase(null)) {
                COL_EMAIL = "0";
            }
            if (COL_PHONE.equalsIgnoreCase(null)) {
                COL_PHONE = "0";
            }
            if (COL_MONTH.equalsIgnoreCase(null)) {
                COL_MONTH = "0";
            }
            if (COL_GROUP.equalsIgnoreCase(null)) {
                COL_GROUP = "-";
            }
            if (COL_REMARK.equalsIgnoreCase(null)) {
                COL_REMARK = "-";
            }

            if (COL_NAME != null) {
                String oldvalue = "update " + tableName + " set Name = ?, ADDRESS = ?, EMAIL = ?, PHONE = ?, REMARK = ?, REMARK_Date = ? , GROUP_ = ? , DAY_ = ? ,MONTH_ = ? where _id = " + serialno;
                // Bound values follow the SET list order, in which GROUP_ comes before DAY_ and
                // MONTH_. This differs from the INSERT array's order.
                sampleDB.execSQL(oldvalue, new Object[]{COL_NAME, COL_ADDRESS, COL_EMAIL, COL_PHONE, COL_REMARK, COL_REMARKDATE, COL_GROUP, COL_DAY, COL_MONTH});
                Toast.makeText(getApplicationContext(), "Data Updated", Toast.LENGTH_LONG).show();

                txtname.setText(null);
                txtaddress.setText(null);
                txtemail.setText(null);
                txtphone.setText(null);
                txtremark.setText(null);
            }
            getcount();
            getiddata();
        } catch (SQLiteException e) {
            txtinfo.setText("Not Updated");
        }
    }



    /**
     * Removes the row with the given _id, clears the text fields and refreshes the title and id
     * list. A SQLiteException shows "Not Deleted".
     */
    public void deletedata(String serialno) {
        try {
            sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null);
            String deletesqft = "delete from " + tableName + " where _id = " + serialno;
            sampleDB.execSQL(deletesqft);
            Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
            txtname.setText(null);
            txtaddress.setText(null);
            txtemail.setText(null);
            txtphone.setText(null);
            txtremark.setText(null);

            getcount();
            getiddata();
        } catch (SQLiteException e) {
            txtinfo.setText("Not Deleted");
        }
    }

    /**
     * Rebuilds spserial from all ids in itemtable through sampleDB, which must already be open. A
     * new adapter and listener are attached on every call, after each save, update and delete.
     */
    public void getiddata(){
        results.clear();
        this.spserial = (Spinner)findViewById(R.id.spserial);
        results.clear();
        results.add("Select ID");

        try  {
            String sql = "SELECT _id FROM " + tableName ;

            Cursor cursorclass = sampleDB.rawQuery(sql,null);

            if(cursorclass != null )
            {
                if  (cursorclass.moveToFirst())
                {
                    do{
                        String pid = cursorclass.getString(cursorclass.getColumnIndex("_id"));
                        results.add(pid);
                    }while (cursorclass.moveToNext());}
            }
            if (cursorclass != null) cursorclass.close();
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,results);spserial.setAdapter(adapter);
        } catch (SQLiteException e) {
            txtinfo.setText(e.getMessage());
        }
        spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String pidd = String.valueOf(spserial.getSelectedItem());
                // Index 0 holds the "Select ID" literal, so choosing the placeholder loads
                // nothing. Any other entry is passed on as an _id to getdetailsaspercursor.
                if (pidd != "Select ID")
                {
                    getdetailsaspercursor( pidd);
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    /**
     * Fills spgroup with "Select Group" followed by every Name from groupitemtable. This replaces
     * the resource list set in onCreate, and it uses sampleDB without opening it.
     */
    public void getgroup(){
        groupparray.clear();
        this.spgroup = (Spinner)findViewById(R.id.spid);
        groupparray.add("Select Group");

        try  {
            String sql = "SELECT Name FROM groupitemtable" ;

            Cursor cursorclass = sampleDB.rawQuery(sql,null);

            if(cursorclass != null )
            {
                if  (cursorclass.moveToFirst())
                {
                    do{
                        String pid = cursorclass.getString(cursorclass.getColumnIndex("Name"));
                        groupparray.add(pid);
                    }while (cursorclass.moveToNext());}
            }
            if (cursorclass != null) cursorclass.close();
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,groupparray);spgroup.setAdapter(adapter);
        } catch (SQLiteException e) {
            txtinfo.setText(e.getMessage());
        }
    }


    /**
     * Looks for a row with exactly this name and phone. With no match, moveToFirst fails,
     * getString throws, the catch returns false and finally closes the cursor. With a match, the
     * returned Name equals the argument, so the result is true.
     */
    public Boolean  getduplicate(String name,String number) {
        String DuplicateItemName = "";
        Boolean blbool ;
        blbool = false;
        String fetchsql = "SELECT Name, PHONE FROM itemtable where Name = ? and "  + "PHONE = ?";
        Cursor dt = sampleDB.rawQuery(fetchsql, new String[]{String.valueOf(name), String.valueOf(number)});
        if(dt != null)
        { dt.moveToFirst();

            try
            {DuplicateItemName = dt.getString(dt.getColumnIndex("Name"));} catch (Exception e)
            {return blbool;} finally {dt.close();}
            if(DuplicateItemName.equalsIgnoreCase(name))
            {
                blbool = true;
            }
            else
            {blbool =  false;}
        }
        return blbool;
    }



    /**
     * Same lookup pattern as getduplicate on name alone: true when a row with this name exists,
     * false when the query finds none.
     */
    public Boolean  getcodeexist(String itemcode) {
        String DuplicateItemName = "";
        Boolean blbool ;
        blbool = false;
        String fetchsql = "SELECT Name FROM itemtable where Name = ?";
        Cursor dt = sampleDB.rawQuery(fetchsql, new String[]{String.valueOf(itemcode)});
        if(dt != null)
        { dt.moveToFirst();

            try
            {DuplicateItemName = dt.getString(dt.getColumnIndex("Name"));} catch (Exception e)
            {return blbool;} finally {dt.close();}
            if(DuplicateItemName.equalsIgnoreCase(itemcode))
            {
                blbool = true;
            }
            else
            {blbool =  false;}
        }
        return blbool;
    }



    /**
     * Returns the two-digit day of today, e.g. "07" on the seventh.
     */
    public String gettodayday(){
        String todayday;
        Calendar mycal = Calendar.getInstance();
        String todaydate  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(mycal.getTime());
        todayday = new SimpleDateFormat("dd").format(mycal.getTime());
        return todayday;
    }

    /**
     * Returns today's abbreviated month name in the default locale, e.g. "Mar".
     */
    public String gettodaymonth(){
        String todaymonth;
        Calendar mycal = Calendar.getInstance();
        String todaydate  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(mycal.getTime());
        todaymonth = new SimpleDateFormat("MMM").format(mycal.getTime());
        return todaymonth;
    }

    /**
     * Request code 1 comes from the scan button's permission request. A grant starts the QR-only
     * scanner, and a denial shows a toast and closes the whole activity with finish().
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, initialize your QR code scanning here.
                initQRCodeScanner();
            } else {
                // Permission denied, show a message to the user and finish the activity.
                Toast.makeText(this, "Camera permission is required", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    /**
     * IntentIntegrator parses scanner results. Null contents mean the user backed out; otherwise
     * the scanned text becomes the item name. Results it does not recognise go to the default
     * handler.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                Toast.makeText(this, "Scan cancelled", Toast.LENGTH_LONG).show();
            } else {
                // Get the value of the QR code contents.
                txtname.setText(result.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }



    /**
     * Starts a scan restricted to QR codes with the screen orientation locked, and the result
     * comes back through onActivityResult.
     */
    private void initQRCodeScanner() {
        // Initialize QR code scanner.
        IntentIntegrator intentIntegrator = new IntentIntegrator(itementryclass.this);
        intentIntegrator.setDesiredBarcodeFormats("QR_CODE");  // Scan only QR codes
        intentIntegrator.setOrientationLocked(true);
        intentIntegrator.setPrompt("Scan a QR code");
        intentIntegrator.initiateScan();
    }


    /**
     * Same as initQRCodeScanner but accepts every barcode format the library supports, though the
     * prompt text still mentions QR codes.
     */
    private void initAllCodeScanner() {
        // Initialize scanner for all code types.
        IntentIntegrator intentIntegrator = new IntentIntegrator(itementryclass.this);
        intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);  // Scan all barcode formats
        intentIntegrator.setOrientationLocked(true);
        intentIntegrator.setPrompt("Scan a QR code");
        intentIntegrator.initiateScan();
    }


    /**
     * Returns the ADDRESS of the first row whose Name equals the code. It returns "" when no row
     * matches or the query throws a SQLiteException.
     */
    public String getitemaspercode(String itemcodess) {

        String iteminrupee = "";

        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);

        try {
            String command = "SELECT ADDRESS FROM " + "itemtable" + " where Name = ?";
            Cursor dts = sampleDB.rawQuery(command, new String[]{String.valueOf(itemcodess)});

            if (dts != null) {
                dts.moveToFirst();

                if (dts.getCount() > 0) {
                    iteminrupee = dts.getString(0);
                }
            }
        } catch (SQLiteException e) {
        }

        return iteminrupee;
    }

}
