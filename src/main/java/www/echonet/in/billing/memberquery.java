/*
 * Searches the member table for rows whose Name or PHONE contains the typed text. Show runs
 * getiddata: a count query sizes parallel arrays, a second query fills them, and the arrays feed a
 * list adapter and the click handler that opens memberdetail. Export runs
 * convertmemberdataintoexcel, which writes the same matches, ordered by _id, to member.xls and
 * then opens the file. Both methods share the lazily opened sampleDB and the search text field s.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class memberquery extends Activity {

    /**
     * These names build STRING_CREATE, but the queries below spell the columns out literally, so
     * renaming one here also means editing those query strings.
     */
    public static String COL_NAME = "Name";
    public static String COL_ADDRESS = "ADDRESS";
    public static String COL_EMAIL = "EMAIL";
    public static String COL_PHONE = "PHONE";
    public static String COL_REMARK = "REMARK";
    public static String COL_REMARKDATE = "REMARK_Date";
    public static String COL_DAY = "DAY_";
    public static String COL_MONTH = "MONTH_";
    public static String COL_GROUP = "GROUP_";

    private static final String tableName = "member";
    /**
     * Builds a create-if-absent statement for "member", with an integer primary key _id plus text,
     * date and integer columns.
     */
    private static final String STRING_CREATE = "CREATE TABLE IF NOT EXISTS " + tableName + " ("
            + "_id INTEGER PRIMARY KEY , "
            + COL_NAME + " TEXT , "
            + COL_ADDRESS + " TEXT, "
            + COL_EMAIL + " TEXT, "
            + COL_PHONE + " TEXT, "
            + COL_REMARK + " TEXT, "
            + COL_REMARKDATE + " DATE, "
            + COL_DAY + " INTEGER, "
            + COL_MONTH + " INTEGER, "
            + COL_GROUP + " TEXT"
            + ")";


    Dialog dialog;
    String s;
    public static Integer COL_ID=0;
    Integer cnt,g;String COL_uidx;
    TextView txtinfo,txtwelcome;
    EditText txtname;
    SimpleCursorAdapter mAdapter;
    Cursor mCursor;
    private final String dbName = zcommon.Maindatabase;
    /**
     * Opened on first use by either button, or reopened if closed, and then kept for later
     * presses.
     */
    SQLiteDatabase sampleDB = null;
    ListView lvList;
    CustomListAdapter adapterlist;

    //make array for image and each field depending on control in image
    String[] idx = new String[4];String[] groupx = new String[4];String[] namex = new String[4];String[] phone = new String[4];Bitmap[] img = new Bitmap[4];
    /**
     * These arrays, and those on the line above, start with length 4. getiddata replaces them with
     * arrays sized to the match count, and the click handler indexes them by list position.
     */
    String[] addressx = new String[4];String[] emailx = new String[4];String[] remarkx = new String[4];String[] datex = new String[4];
    String stringloginStatus = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberquery);
        txtname=(EditText)findViewById(R.id.txtname);
        Button btnshow=(Button)findViewById(R.id.btnshow);
        btnshow.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                getiddata();
            }
        });
        Button btnmemberexcel=(Button)findViewById(R.id.btnmemberexcel);
        btnmemberexcel.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {

                convertmemberdataintoexcel();
            }
        });

    }
    /**
     * Runs the count and row queries with the same arguments, so the array length fits the rows
     * read. With the text "ra", both queries use "%ra%" and match any Name or PHONE containing
     * "ra". An empty box matches every row.
     */
    public void getiddata()
    {
        if (sampleDB == null || !sampleDB.isOpen()) sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        s=txtname.getText().toString();
        String[] args = new String[]{"%" + s + "%", "%" + s + "%"};
        String qry="SELECT count(_id) FROM member where Name LIKE ?  or PHONE LIKE ? order by Name asc";
        Cursor cur = sampleDB.rawQuery(qry, args);

        if (cur != null) {
            cur.moveToFirst();
            cnt = cur.getInt(0);
            // With 5 matches, the title reads "Total Data   5".
            setTitle("Total Data" + "   " + cnt.toString() );
            cur.close();
        }
        // All arrays are rebuilt at length cnt so that indexes 0 to cnt-1 line up with the rows.
        // The img entries stay null.
        this.idx = new String[cnt];
        this.groupx = new String[cnt];
        this.namex = new String[cnt];
        this.phone = new String[cnt];
        img = new Bitmap[cnt];
        this.addressx = new String[cnt];
        this.emailx = new String[cnt];
        this.remarkx = new String[cnt];
        this.datex = new String[cnt];


        try {

            qry="SELECT _id ,Name,\tADDRESS,\tEMAIL, \tPHONE,\tREMARK,\tREMARK_Date, GROUP_ FROM member where Name LIKE ?  or PHONE LIKE ? order by Name asc";
            Cursor cur1 = sampleDB.rawQuery(qry, args);
            if ( cur1!= null && cur1.moveToFirst()) {
                // Reads exactly cnt rows, one per step, and assumes the second query returns as
                // many rows as the count did.
                for (Integer g = 0; g < cnt; g++) {


                    idx[g] = cur1.getString(cur1.getColumnIndex("_id"));
                    groupx[g] = cur1.getString(cur1.getColumnIndex("GROUP_"));
                    namex[g] = cur1.getString(cur1.getColumnIndex("Name"));
                    phone[g] = cur1.getString(cur1.getColumnIndex("PHONE"));
                    addressx[g] = cur1.getString(cur1.getColumnIndex("ADDRESS"));
                    emailx[g] = cur1.getString(cur1.getColumnIndex("EMAIL"));
                    remarkx[g] = cur1.getString(cur1.getColumnIndex("REMARK"));
                    datex[g] = cur1.getString(cur1.getColumnIndex("REMARK_Date"));
                    cur1.moveToNext();
                }
            }
            if (cur1 != null) cur1.close();
                // The adapter receives only id, group, name, phone and image. Address, email,
                // remark and date are kept for the click handler.
                adapterlist = new CustomListAdapter(memberquery.this, idx,groupx, namex, phone, img);
                lvList = (ListView) findViewById(R.id.lvList);
                lvList.setAdapter(adapterlist);

                // arg2 is the clicked position. It indexes the arrays directly because the adapter
                // was built from those same arrays, in the same order.
                lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                        Bundle b = new Bundle();
                        // _id, Name, PHONE and ADDRESS are passed through toString, so a null in
                        // any of those columns makes the click throw. Group, date, email and
                        // remark are passed as they are.
                        b.putString("serial", idx[arg2].toString());
                        b.putString("Grp", groupx[arg2]);

                        b.putString("Namex", namex[arg2].toString());
                        b.putString("phone", phone[arg2].toString());
                        b.putString("addressx", addressx[arg2].toString());
                        b.putString("datex", datex[arg2]);
                        b.putString("emailx", emailx[arg2]);
                        b.putString("remarkx", remarkx[arg2]);
                        // memberdetail reads these same keys, so both files must change together.
                        Intent in = new Intent(memberquery.this, memberdetail.class);
                        in.putExtras(b);
                        startActivity(in);
                    }
                });


        } catch (SQLiteException e) {
            Toast.makeText(getApplication(), e.getMessage(), Toast.LENGTH_SHORT).show();

        }

    }
    /**
     * Writes a header in row 0, then one sheet row per matching member, ordered by _id, unlike the
     * list, which is ordered by Name. It saves the file as member.xls under zcommon.Filepath and
     * then hands the path to zcommon.viewPdf.
     */
    public void convertmemberdataintoexcel() {
        // open database
        if (sampleDB == null || !sampleDB.isOpen()) sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        Environment.getExternalStorageDirectory();
        File exportDir = new File(zcommon.Filepath);
        Cursor c = null;
        // Creates the export folder and any missing parents before the workbook file is made in
        // it.
        if (!exportDir.isDirectory()) {
            exportDir.mkdirs();
        }
        try {
            File file = new File(exportDir, "member.xls");
            WorkbookSettings wbSettings = new WorkbookSettings();

            wbSettings.setLocale(new Locale("en", "EN"));

            WritableWorkbook workbook;
            workbook = Workbook.createWorkbook(file, wbSettings);
            //Excel sheet name. 0 represents first sheet
            WritableSheet sheet = workbook.createSheet("Member", 0);
            // column and row
            sheet.addCell(new Label(0, 0, "SN"));
            sheet.addCell(new Label(1, 0, "Name"));
            sheet.addCell(new Label(2, 0, "Address"));
            sheet.addCell(new Label(3, 0, "Email"));
            sheet.addCell(new Label(4, 0, "Phone"));
            sheet.addCell(new Label(5, 0, "Remark"));
            sheet.addCell(new Label(6, 0, "DOB"));

            sheet.addCell(new Label(7, 0, "Group"));
            try {
                s = txtname.getText().toString();
                // Reuses the current search text, so the export holds the same members that Show
                // would list.
                String qry = "SELECT _id,  Name,\tADDRESS,\tEMAIL,\tPHONE,\tREMARK,\tREMARK_Date , DAY_ , MONTH_ ,   GROUP_ FROM member where Name LIKE ?  or PHONE LIKE ? order by _id asc";
                c = sampleDB.rawQuery(qry, new String[]{"%" + s + "%", "%" + s + "%"});
                if (c != null) {
                    if (c.moveToFirst()) {
                        do {
                            String Serial_no = c.getString(c.getColumnIndex("_id"));
                            String Name = c.getString(c.getColumnIndex("Name"));
                            String Address = c.getString(c.getColumnIndex("ADDRESS"));
                            String EMAIL = c.getString(c.getColumnIndex("EMAIL"));
                            String PHONE = c.getString(c.getColumnIndex("PHONE"));
                            String REMARK = c.getString(c.getColumnIndex("REMARK"));
                            String REMARK_Date= c.getString(c.getColumnIndex("REMARK_Date"));
                            // The GROUP_ value goes into column 7, under the "Group" header.
                            String EXP_Date= c.getString(c.getColumnIndex("GROUP_"));
                            // The sheet row is the cursor position plus 1, so the first match
                            // (position 0) lands in row 1, just below the header.
                            int i = c.getPosition() + 1;
                            sheet.addCell(new Label(0, i, Serial_no));
                            sheet.addCell(new Label(1, i, Name));
                            sheet.addCell(new Label(2, i, Address));
                            sheet.addCell(new Label(3, i, EMAIL));
                            sheet.addCell(new Label(4, i, PHONE));
                            sheet.addCell(new Label(5, i, REMARK));
                            sheet.addCell(new Label(6, i, REMARK_Date));
                            sheet.addCell(new Label(7, i, EXP_Date));

                        } while (c.moveToNext());
                    }
                }
            } catch (SQLiteException si) {
            }

            // If the query threw SQLiteException, which the inner catch absorbs, the workbook is
            // still written with whatever rows were added, at least the header.
            if (c != null) c.close();
            // write puts the cells into the file, and close must follow it. The success toast and
            // viewer run only if both succeed.
            workbook.write();
            workbook.close();
            Toast.makeText(getApplication(), "Data Exported in a Excel Sheet " + zcommon.Filepath, Toast.LENGTH_SHORT).show();
            zcommon.viewPdf(zcommon.Filepath + "/member.xls",memberquery.this);
        } catch (SQLiteException se) {
            Toast.makeText(getApplication(), se.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (WriteException e) {
            Toast.makeText(getApplication(), e.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // An IOException, such as a file that cannot be created, shows "No Data". Write
            // and database errors show their own message.
            Toast.makeText(getApplication(), "No Data", Toast.LENGTH_SHORT).show();

        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

}
