/*
 * Lets a user add, view, update and delete member records in the SQLite table "member" of a shared
 * database, using one form of text fields plus spinners for record id, group and country. onCreate
 * opens the database, creates the table if needed and fills the spinners. It then wires the
 * buttons: save calls adddata, while update and delete ask for confirmation and act on the id
 * chosen in the id spinner. Picking an id loads that row into the form through
 * getdetailsaspercursor. Every write ends with getcount and getiddata, which refresh the title and
 * rebuild the id list. The methods share sampleDB, which most of them reopen if it is closed. They
 * also share the static COL_* fields, which hold the values being written, and code, the dialling
 * prefix chosen in the country spinner.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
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

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

public class dataentryclass extends Activity {
    /**
     * Database file name shared through zcommon; the grouptable read in getgroup is expected in
     * the same file.
     */
    private final String dbName = zcommon.Maindatabase;
    private static final String tableName = "member";
    // Start out as column names for STRING_CREATE, later reused to hold the values being saved
    public static Integer COL_ID  =0;
    public static  String COL_NAME  ="Name";
    public static  String COL_ADDRESS ="ADDRESS";
    public static  String COL_EMAIL  ="EMAIL";
    public static  String COL_PHONE  = "PHONE";
    public static  String COL_REMARK  = "REMARK";
    public static  String COL_REMARKDATE  = "REMARK_Date";
    public static  String COL_DAY  = "DAY_";
    public static  String COL_MONTH  = "MONTH_";
    public static  String COL_GROUP  = "GROUP_";
    /**
     * Set only by the country spinner listener in getcountrynameaspercode; code stays empty until
     * that listener fires, and adddata and updatedata put it and a space in front of the phone.
     */
    String code = "", country = "";
    SimpleCursorAdapter mAdapter;
    Cursor mCursor;
    SQLiteDatabase sampleDB = null;
    /**
     * Evaluated once when the class loads, after the COL_* initialisers, so it keeps the real
     * column names even after adddata and updatedata overwrite those fields. Its ten columns in
     * this order are what the positional INSERT in adddata relies on.
     */
    private static final String STRING_CREATE = "CREATE TABLE IF NOT EXISTS " + tableName + " ("
            + "_id INTEGER PRIMARY KEY , " + dataentryclass.COL_NAME + " TEXT , " + dataentryclass.COL_ADDRESS + " TEXT, " + COL_EMAIL + " TEXT, "
            + COL_PHONE + " TEXT, " + COL_REMARK + " TEXT, " +  COL_REMARKDATE + " DATE, " + COL_DAY + " INTEGER, " + COL_MONTH + " INTEGER, " + COL_GROUP + " TEXT" + ")";
    /**
     * Backing list for the id spinner; index 0 is always the "Select ID" placeholder.
     */
    ArrayList<String> results = new ArrayList<String>();
    /**
     * Backing list for the group spinner once getgroup has run; index 0 is the "Select Group"
     * placeholder.
     */
    ArrayList<String> groupparray = new ArrayList<String>();
    ArrayList<String> dayarr = new ArrayList<String>();
    ArrayList<String> montharr = new ArrayList<String>();
    ArrayList<String> yeararr = new ArrayList<String>();
    ArrayList<Integer> arrayint = new ArrayList<Integer>();
    TextView txtdate, txtinfo, txtwelcome;
    Spinner spserial, spgroup;
    EditText txtname, txtaddress, txtphone, txtremark,txtemail;
    ImageView imgint;
    ProgressBar progressBar1;
    Button btncamera, btngetfile, btndatex;
    /**
     * DatePicker months are zero-based, hence the +1. The label is first written as
     * month/day/year, parsed back to milliseconds with the legacy Date.parse and reformatted as
     * dd-MMM-yyyy. For example, day 5 with month index 2 becomes 3/5/year and then 05-Mar-year.
     * onCreate seeds the same label as yyyy-MM-dd, so REMARK_Date can be saved in either format.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            String  sday = String.valueOf(selectedDay);
            String  smonth = String.valueOf(selectedMonth+1);
            String  syear = String.valueOf(selectedYear);
            TextView lbldate = (TextView) findViewById(R.id.txtdate);
            lbldate.setText(smonth +"/"+ sday +"/"+ syear);
            String mydate = lbldate.getText().toString();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
            Long timeInMiliseconds = Date.parse(mydate);
            lbldate.setText(sdf.format(timeInMiliseconds));
        }};
    Dialog dialog, dialogyesno;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dataentry);
        // Runs before the database is opened because it only sets up the country spinner and its
        // listener.
        getcountrynameaspercode();
        try {
            sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
            // A failure here shows the SQLite message in txtinfo. getiddata and getgroup later use
            // sampleDB without reopening it, so they depend on this open.
            sampleDB.execSQL(STRING_CREATE);
        } catch (SQLiteException se) {
            ((TextView) findViewById(R.id.txtinfo)).setText( se.getMessage());
        }
        btndatex = (Button)findViewById(R.id.btndatex);
        btngetfile = (Button)findViewById(R.id.btngetfile);
        btncamera = (Button)findViewById(R.id.btncamera);
        spserial = (Spinner)findViewById(R.id.spserial);
        spgroup = (Spinner)findViewById(R.id.spid);
        txtname = (EditText) findViewById(R.id.txtname);
        txtemail = (EditText) findViewById(R.id.txtemail);
        txtaddress = (EditText) findViewById(R.id.txtaddress);
        txtphone = (EditText) findViewById(R.id.txtphone);
        txtremark = (EditText) findViewById(R.id.txtremark);
        imgint = (ImageView)findViewById(R.id.imgint);
        txtwelcome = (TextView) findViewById(R.id.txtwelcome);
        txtinfo = (TextView) findViewById(R.id.txtinfo);
        txtdate = (TextView) findViewById(R.id.txtdate);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        // Initial group choices come from the groupx resource array; getgroup below replaces this
        // adapter with names from grouptable when that query works.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, new ArrayList<CharSequence>(Arrays.asList(getResources().getStringArray(R.array.groupx))));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spgroup.setAdapter(adapter);
        Calendar cal = Calendar.getInstance();
        // The remark date defaults to today in yyyy-MM-dd until a date is picked or a row is
        // loaded.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = sdf.format(cal.getTime());
        txtdate = (TextView) findViewById(R.id.txtdate);
        txtdate.setText(formattedDate );
        try {
            // Order matters: the title count comes first, then the id spinner, whose listener
            // loads a row, then the group spinner that the loaded row selects into.
            getcount();
            getiddata();
            getgroup();
        } catch (SQLiteException se) {
            Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
        }
        final Calendar currentDate = Calendar.getInstance(TimeZone.getDefault());
        // The picker is built once, opening on today's date in the device time zone.
        final DatePickerDialog datePicker = new DatePickerDialog(this, datePickerListener, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
        ((Button) findViewById(R.id.btndatex)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // Not cancelable, so back or an outside tap does not close it; only its own
                    // buttons do.
                    datePicker.setCancelable(false);
                    datePicker.setTitle("Select the date");
                    datePicker.show();
                } catch (Exception e) {
                }
            }});
        ((Button) findViewById(R.id.btnsavedata)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only an empty name is rejected here; a name of spaces passes and is trimmed
                // inside adddata.
                if (!txtname.getText().toString().equals("")) { adddata();
                } else { Toast.makeText(getApplicationContext(), "Please write Member/Head", Toast.LENGTH_LONG).show(); } }});
        ((Button) findViewById(R.id.btnall)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(dataentryclass.this,allclass.class);
                dataentryclass.this.startActivity(myIntent);
            }});
        ((Button) findViewById(R.id.btnupdate)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ((TextView) findViewById(R.id.txtinfo)).setText("");
                // A new dialog is made on each click and kept in the field so the inner listeners
                // can dismiss it. Yes passes the id spinner's current text to updatedata.
                dialogyesno = new Dialog(dataentryclass.this);
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Delete ?");
                dialogyesno.show();
                Button  btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        updatedata(spserial.getSelectedItem().toString());
                    }});
                Button  btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }});
            }});
        ((Button) findViewById(R.id.btndelete)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ((TextView) findViewById(R.id.txtinfo)).setText("");
                // Same confirmation flow as update, but yes passes the selected id to deletedata.
                dialogyesno = new Dialog(dataentryclass.this);
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Delete ?");
                dialogyesno.show();
                Button  btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
                btnyes.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        deletedata(spserial.getSelectedItem().toString());
                    }});
                Button  btnno = (Button) dialogyesno.findViewById(R.id.btnno);
                btnno.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }});
            }});
    }
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true; }
    public void getcount() {
        // Shows MAX(_id) rather than a row count, so ids 1, 2 and 5 give "Total Data 5"; an empty
        // table gives a NULL maximum, which getInt reads as 0.
        if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
        Cursor c1 = sampleDB.rawQuery("SELECT MAX(_id) FROM " + tableName, null);
        if (c1 != null ) {
            c1.moveToFirst();
            Integer totalcount = Integer.valueOf(c1.getInt(0));
            dataentryclass.this.setTitle("Total Data   " + totalcount.toString() );
            c1.close();
        } }
    /**
     * Next id is the highest stored id plus one: ids 1, 2 and 5 give 6 and an empty table gives 1.
     * Deleting the top row lets its id be handed out again.
     */
    public Integer getlastid() {
        if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
        Cursor cursor = sampleDB.rawQuery("SELECT MAX(_id) FROM "+tableName ,null);
        Integer totalisbn = 1;
        if (cursor != null ) {
            cursor.moveToFirst();
            totalisbn = Integer.valueOf(cursor.getInt(0));
            totalisbn = totalisbn + 1;
            cursor.close();
        }
        return totalisbn;
    }
    public void getdetails(){
        if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
        String sqlselect = "SELECT COL_ADDRESS " +
                "FROM "+tableName +
                "where COL_NAME = '" + spserial.getSelectedItem() + "'";
        Cursor cursor1 = sampleDB.rawQuery(sqlselect,null);
        if (cursor1 != null ) {
            cursor1.moveToFirst();
            String cntno = cursor1.getString(0);
            cursor1.close();
            dataentryclass.this.setTitle(cntno.toString());
            try {
                cntno  =cntno+"1";
                txtaddress = (EditText) findViewById(R.id.txtaddress);
                txtaddress.setText(cntno.toString());
            } catch (SQLiteException se) {
                Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
            } } }
    /**
     * chkid is the id spinner text and is placed straight into the WHERE clause. The column
     * indexes 0 to 7 read below follow the SELECT list order.
     */
    public void getdetailsaspercursor(String chkid){
        try {
            if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
            String sqlselect = "SELECT _id , Name, ADDRESS ,EMAIL" +
                    ",  PHONE , REMARK , REMARK_Date, GROUP_ " +
                    " FROM "+tableName+"  " +
                    " where _id = " + chkid;
            Cursor cursor1 = sampleDB.rawQuery(sqlselect, null);
            cursor1.moveToFirst();
            Integer intrid = Integer.valueOf(cursor1.getInt(0));
            String strname = cursor1.getString(1);
            String straddress = cursor1.getString(2);
            String stremail = cursor1.getString(3);
            String strphone = cursor1.getString(4);
            String strremark = cursor1.getString(5);
            String strremarkdate = cursor1.getString(6);
            String strgroup = cursor1.getString(7);
            cursor1.close();
            txtname.setText(strname.toString());
            txtaddress.setText(straddress.toString());
            txtemail.setText(stremail.toString());
            // The stored phone carries the country code, which updatedata puts in front again.
            txtphone.setText(strphone.substring(strphone.indexOf(" ") + 1));
            String[] codes = getResources().getStringArray(R.array.country_code);
            // The loop does not stop at the first hit, so if several codes prefix the phone the
            // last matching index is selected.
            for (int i = 0; i < codes.length; i++) if (strphone.startsWith(codes[i] + " ")) ((Spinner) findViewById(R.id.spcountry)).setSelection(i);
            txtremark.setText(strremark.toString());
            // Shown exactly as stored, so it may be yyyy-MM-dd or dd-MMM-yyyy.
            txtdate.setText(strremarkdate);
            ArrayAdapter<String> groupadapter = (ArrayAdapter<String>) spgroup.getAdapter();
            // getPosition returns -1 for a group that is not in the list, so the stored group is
            // appended first and the selection always finds it.
            if (groupadapter.getPosition(strgroup) < 0) groupadapter.add(strgroup);
            spgroup.setSelection(groupadapter.getPosition(strgroup));
        } catch (SQLiteException se) {
            Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show(); } }
    public  void  adddata(){
        try {
            if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
            sampleDB.execSQL(STRING_CREATE);
            ArrayList<String> results = new ArrayList<String>();
            if (txtname.getText().toString() != null) {
                String txtremarkdate =  txtdate.getText().toString();
                // The id is taken as MAX(_id)+1 just before the insert, not left to SQLite.
                COL_ID = getlastid() ;
                COL_NAME = txtname.getText().toString().toUpperCase();
                COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
                COL_EMAIL = txtemail.getText().toString().toUpperCase();
                COL_PHONE = txtphone.getText().toString().toUpperCase();
                // The dialling code and a space go in front of the number, which
                // getdetailsaspercursor splits again on the first space.
                COL_PHONE = code +" "+COL_PHONE;
                COL_REMARK = txtremark.getText().toString().toUpperCase();
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                String formattedDate = sdf.format(cal.getTime());
                if (txtdate.getText().toString()!= null) {
                    COL_REMARKDATE = txtdate.getText().toString();
                }else { COL_REMARKDATE = formattedDate; }
                // The spinner text is stored as is, including the "Select Group" placeholder if
                // nothing else was picked.
                COL_GROUP = spgroup.getSelectedItem().toString();
                if(COL_NAME.equalsIgnoreCase("")){ COL_NAME = "-";}
                if(COL_ADDRESS.equalsIgnoreCase("")){ COL_ADDRESS = "-";}
                if(COL_EMAIL.equalsIgnoreCase("")){ COL_EMAIL = "-";}
                if(COL_PHONE.equalsIgnoreCase("")){ COL_PHONE = "-";}
                if(COL_REMARK.equalsIgnoreCase("")){ COL_REMARK = "-";}
                // Only leading whitespace is removed, and only after the dash check, so "  ann" is
                // saved as "ANN".
                COL_NAME = COL_NAME.replaceAll("^\\s+", "");
                String str =  "?, ?, ?, ?, ?, ?, ?, ?, ?, ?";
                // Ten bound values in table column order, with the id sent as text, matching the
                // ten placeholders in str.
                Object[] values = { String.valueOf(COL_ID), COL_NAME, COL_ADDRESS, COL_EMAIL, COL_PHONE,
                        COL_REMARK, COL_REMARKDATE, COL_DAY, COL_MONTH, COL_GROUP };
                // A row is a duplicate only if the uppercased name and the full phone, code
                // included, both match exactly. The form is cleared only after a successful
                // insert; the date and spinners keep their values.
                if (getduplicate(COL_NAME, COL_PHONE) == false) {
                    sampleDB.execSQL("INSERT INTO " + tableName  +" Values ("+str+");", values);
                    Toast.makeText(getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();
                    txtname.setText(null);
                    txtaddress.setText(null);
                    txtemail.setText(null);
                    txtphone.setText(null);
                    txtremark.setText(null);
                } else { Toast.makeText(getApplicationContext(), "Name and Phone No already exist", Toast.LENGTH_LONG).show(); } }
            // Rebuilding the id spinner resets its selection to the placeholder after every save
            // attempt that reaches this point.
            getcount();
            getiddata();
        } catch (SQLiteException se) {
            // On a SQLite failure the title and id list are not refreshed.
            txtinfo.setText("Not Saved");
        } finally {
        } }
    /**
     * Unlike adddata, empty fields are stored as empty strings and no duplicate check runs. The
     * target id comes from the id spinner text joined into the WHERE clause.
     */
    public void updatedata(String chkid) {
        try {
            if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
            sampleDB.execSQL(STRING_CREATE);
            ArrayList<String> results = new ArrayList<String>();
            COL_ID = getlastid() ;
            COL_NAME = txtname.getText().toString().toUpperCase();
            COL_ADDRESS = txtaddress.getText().toString().toUpperCase();
            COL_EMAIL = txtemail.getText().toString().toUpperCase();
            COL_PHONE = txtphone.getText().toString().toUpperCase();
            COL_PHONE = code +" "+COL_PHONE;
            COL_REMARK = txtremark.getText().toString().toUpperCase();
            COL_REMARKDATE = txtdate.getText().toString();
            COL_GROUP = spgroup.getSelectedItem().toString();
            if(COL_NAME != null) {
                String updatedata = "update "+tableName+" " +
                        "set Name = ?, " +
                        "ADDRESS = ?, " +
                        "EMAIL = ?, " +
                        "PHONE = ?, " +
                        "REMARK = ?, " +
                        "REMARK_Date = ? ," +
                        "GROUP_ = ? ," +
                        "DAY_ = ? ," +
                        "MONTH_ = ? " +
                        "where _id = "+ chkid +"";
                // Values bind in SET clause order, so GROUP_ comes before DAY_ and MONTH_ here,
                // unlike the insert order.
                sampleDB.execSQL( updatedata, new Object[] { COL_NAME, COL_ADDRESS, COL_EMAIL, COL_PHONE,
                        COL_REMARK, COL_REMARKDATE, COL_GROUP, COL_DAY, COL_MONTH } );
                Toast.makeText(getApplicationContext(), "Data Updated", Toast.LENGTH_LONG).show();
                txtname.setText(null);
                txtaddress.setText(null);
                txtemail.setText(null);
                txtphone.setText(null);
                txtremark.setText(null);
            }
            getcount();
            getiddata();
        } catch (SQLiteException se) {
            txtinfo.setText("Not Updated");
        } finally {
        } }
    public void deletedata(String chkid)
    {
        try {
            if (sampleDB == null || !sampleDB.isOpen()) sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
            sampleDB.execSQL(STRING_CREATE);
            // Removes the row whose id matches the spinner text; if that was the highest id,
            // getlastid will hand it out again.
            String deletedata = "delete from "+tableName+" where _id = "+ chkid +"";
            sampleDB.execSQL( deletedata );
            Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
            txtname.setText(null);
            txtaddress.setText(null);
            txtemail.setText(null);
            txtphone.setText(null);
            txtremark.setText(null);
            getcount();
            getiddata();
        } catch(SQLiteException se) {
            txtinfo.setText("Not Deleted");
        } finally {  }
    }
    /**
     * Rebuilds the id list from every row, in whatever order SQLite returns without ORDER BY, then
     * reattaches the selection listener that loads the chosen row.
     */
    public void getiddata() {
        results.clear();
        spserial = (Spinner) findViewById(R.id.spserial);
        results.clear();
        results.add("Select ID");
        try {
            Cursor c1 = sampleDB.rawQuery("SELECT _id FROM "+tableName ,null);
            if( c1 != null) {
                if  (c1.moveToFirst()) {
                    do {
                        String cntno = c1.getString(c1.getColumnIndex("_id"));
                        results.add(cntno);
                    }while (c1.moveToNext());
                }
                c1.close(); }
            ArrayAdapter<String> adapter =  new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,results);
            spserial.setAdapter(adapter);
        } catch(SQLiteException se) {
            // On failure the spinner keeps its previous adapter and the message appears in
            // txtinfo.
            txtinfo.setText( se.getMessage());
        }
        spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                 final String str = String.valueOf(spserial.getSelectedItem());
                if (str != "Select ID") {
                    getdetailsaspercursor(str); } }
            public void onNothingSelected(AdapterView<?> parent) { }
        }); }
    public void getgroup() {
        groupparray.clear();
        spgroup= (Spinner) findViewById(R.id.spid);
        groupparray.add("Select Group");
        try {
            // grouptable is not created by this class; if it is missing, the exception is shown in
            // txtinfo and the group spinner keeps the resource list set in onCreate.
            Cursor c2 = sampleDB.rawQuery("SELECT Name FROM grouptable" ,null);
            if( c2 != null) {
                if  (c2.moveToFirst()) {
                    do {
                        String cntno = c2.getString(c2.getColumnIndex("Name"));
                        groupparray.add(cntno);
                    }while (c2.moveToNext());
                }
                c2.close(); }
            ArrayAdapter<String> adapter =  new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, groupparray);
            spgroup.setAdapter(adapter);
        } catch(SQLiteException se) {
            txtinfo.setText( se.getMessage());
        } }
    /**
     * The query already matches name and phone exactly. With no match, moveToFirst leaves the
     * cursor before the first row, so getString throws, the catch closes the cursor and false is
     * returned; any matching row returns true.
     */
    public Boolean getduplicate(String getname, String getphone) {
        Boolean boolchecker = false;
        Cursor c1 = sampleDB.rawQuery("SELECT Name, PHONE FROM "+tableName+" where Name = ? and PHONE = ?", new String[] { getname, getphone });
        if (c1 != null ) {
            c1.moveToFirst();
            String strname;
            try {
                strname = c1.getString(c1.getColumnIndex("Name"));
            } catch (Exception ex) {
                c1.close();
                return boolchecker; }
            c1.close();
            if (strname.equalsIgnoreCase(getname)) {
                boolchecker = true; } }
        return boolchecker;
    }

    /**
     * Returns today's day of month as two digits, for example "07".
     */
    public  String gettodayday() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd");
        String formattedDate2 = sdf2.format(cal.getTime());
        return formattedDate2;
    }
    /**
     * Returns today's month as a short name in the default locale, for example "Mar".
     */
    public  String gettodaymonth() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MMM");
        String formattedDate2 = sdf2.format(cal.getTime());
        return formattedDate2;
    }
    /**
     * country_name and country_code are parallel arrays, so the selected position picks both the
     * shown name and the prefix stored in code. The returned string is always empty, and onCreate
     * ignores it.
     */
    public String getcountrynameaspercode() {
        Spinner spcountry = (Spinner) findViewById(R.id.spcountry);
        final String[] items = getResources().getStringArray(R.array.country_name);
        final String[] outputString = getResources().getStringArray(R.array.country_code);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spcountry.setAdapter(adapter);
        spcountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
                code = outputString[arg2];
                country = items[arg2];
            }
            public void onNothingSelected(AdapterView<?> arg0) {}
        });
        return "";
    }
}
