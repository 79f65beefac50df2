/*
 * Lists transactions whose Remark_Date falls between two chosen dates and exports them to .xls
 * spreadsheets. Two date pickers fill the start and end text views with yyyy-MM-dd strings. The
 * show button reads them, and getdatafromtwodates counts, sums and loads the matching rows from
 * transactiontable into parallel arrays that feed a list, where tapping a row opens
 * transactiondetail with that row's SN. The two export buttons re-read the same text views and
 * write either a sheet grouped by Remark with subtotals or a sheet ordered by SN with a
 * receipt/expenditure column, then pass the file to zcommon.viewPdf. Every method that queries
 * reassigns the shared sampleDB field.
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
import java.util.Date;
import java.text.ParseException;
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

/**
 * Activity for the querytransaction layout. Its fields hold the views, the chosen date range and
 * the arrays filled by the last show query.
 */
public class querytransaction extends Activity {
    TextView txtdate,txtdate2,txtinfo,txtwelcome,txttotal;
    ListView lvList;
    CustomListAdapterthree adapterlist;
    SimpleCursorAdapter mAdapter;
    Cursor mCursor;
    /**
     * Copied from the two date text views before each query. Both they and Remark_Date are
     * yyyy-MM-dd text, so SQLite's text comparison in the >= and <= filters matches calendar
     * order, and the range includes both ends.
     */
    String dateone,datetwo;
    String dbName = zcommon.Maindatabase;
    private static final String tableName = "transactiontable";
    /**
     * cnt is set by the count queries and sizes the row arrays in getdatafromtwodates.
     */
    Integer SN = 0,cnt;
    /**
     * Holds the sum of Amount over the chosen range, shown in txttotal.
     */
    Double total;
    String Grp = "-";
    String Name = "-";
    String videbillnumber = "-";
    String by_ = "-";
    String Ch_No = "-";
    String Remark_Date = "-";
    String Amount = "-";
    String Remark = "-";


    /**
     * Handles the start-date picker. It builds unpadded M/D/YYYY text and turns it into the
     * zero-padded yyyy-MM-dd form that the queries compare against Remark_Date.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            String year1 = String.valueOf(selectedYear);
            // DatePicker months are zero-based, so month index 2 becomes "3".
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);

            txtdate = (TextView) findViewById(R.id.txtdate);

            txtdate.setText(month1 + "/" + day1 + "/" + year1);


            // Date.parse reads the M/D/YYYY text as local time, and formatting it back in the same
            // default zone keeps the day. For example, month "3" and day "5" come out as
            // yyyy-03-05.
            long d = Date.parse(txtdate.getText().toString());
            txtdate.setText(new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(d)));

        }
    };
    /**
     * Same as the start-date listener, but writes to the end-date view txtdate2.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            String year = String.valueOf(selectedYear);
            String month = String.valueOf(selectedMonth + 1);
            String day = String.valueOf(selectedDay);

            txtdate2 = (TextView) findViewById(R.id.txtdate2);

            txtdate2.setText(month + "/" + day + "/" + year);


            long d = Date.parse(txtdate2.getText().toString());
            txtdate2.setText(new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(d)));

        }
    };
    /**
     * Parallel arrays: index i in each one describes the same row of the last query. The show
     * handler sets them to null and getdatafromtwodates allocates them again, sized to the new
     * count.
     */
    String[] SNQ  = new String[4];
    String[] GrpQ  = new String[4];
    String[] NameQ  = new String[4];
    String[] videbillnumberQ  = new String[4];
    String[] by_Q  = new String[4];
    String[] Ch_NoQ  = new String[4];
    String[] Remark_DateQ  = new String[4];
    String[] AmountQ  = new String[4];
    String[] REMARKQ = new String[4];
    String[] totalx  = new String[4];


    /**
     * Outputs of getmembername. Each call resets them to "-" and overwrites them when a member row
     * matches.
     */
    String Namex = null;
    String wingx = null;
    String accox = null;
    /**
     * Shared database handle. Each querying method opens it again into this field.
     */
    SQLiteDatabase sampleDB = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.querytransaction);
        txtdate = (TextView) findViewById(R.id.txtdate);
        txtdate2 = (TextView) findViewById(R.id.txtdate2);
        txtinfo = (TextView) findViewById(R.id.txtinfo);
        txtwelcome = (TextView) findViewById(R.id.txtwelcome);
        txttotal = (TextView) findViewById(R.id.txttotal);
        lvList = (ListView) findViewById(R.id.lvList);


        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());
        txtdate = (TextView) findViewById(R.id.txtdate);
        txtdate.setText(formattedDate);
        txtdate2 = (TextView) findViewById(R.id.txtdate2);
        txtdate2.setText(formattedDate);
        // These replace the date set just above, so the fields open on zcommon.date1 and
        // zcommon.date2.
        txtdate.setText(zcommon.date1);
        txtdate2.setText(zcommon.date2);



        Button btnshow = (Button) findViewById(R.id.btnshow);



        btnshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{

                    // The range is read from whatever the text views show at the moment of the
                    // click, whether set by a picker or by the initial zcommon values.
                    dateone = txtdate.getText().toString();
                    datetwo = txtdate2.getText().toString();
                    // Drops the previous result arrays before the reload allocates new ones sized
                    // to the new count.
                    SNQ = null;
                    GrpQ = null;
                    NameQ  = null;
                    videbillnumberQ = null;
                    by_Q = null;
                    Ch_NoQ = null;
                    Remark_DateQ = null;
                    AmountQ = null;
                    REMARKQ = null;
                    totalx = null;
                    getdatafromtwodates(dateone,datetwo);
                }catch(Exception e) {
                    // Any exception that escapes the load, including the unchecked wrapper of a
                    // date ParseException, is shown as a long toast of its message.
                    Toast toast = Toast.makeText(getApplicationContext(),
                            e.getMessage().toString(), Toast.LENGTH_LONG);
                    toast.show();

                }


            }
        });

        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        // Opens on today's date. The picker is bounded by zcommon.startdate() and
        // zcommon.getenddate(), which setMinDate and setMaxDate take as epoch milliseconds.
        final DatePickerDialog datePicker = new DatePickerDialog(this, datePickerListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.getDatePicker().setMinDate(zcommon.startdate());
        datePicker.getDatePicker().setMaxDate(zcommon.getenddate());
        Button btndatex = (Button) findViewById(R.id.btndatex);
        btndatex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // Not cancelable, so a back press or a touch outside does not dismiss it.
                    // Exceptions while showing the dialog are ignored.
                    datePicker.setCancelable(false);
                    datePicker.setTitle("Select the date");
                    datePicker.show();
                }catch(Exception e) {
                }
            }

        });

        Calendar calendar2 = Calendar.getInstance(TimeZone.getDefault());
        // Second picker, for the end date, built the same way with the same bounds.
        final DatePickerDialog datePicker2 = new DatePickerDialog(this, datePickerListener2,
                calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), calendar2.get(Calendar.DAY_OF_MONTH));
        datePicker2.getDatePicker().setMinDate(zcommon.startdate());
        datePicker2.getDatePicker().setMaxDate(zcommon.getenddate());
        Button btndatex2 = (Button) findViewById(R.id.btndatex2);
        btndatex2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    datePicker2.setCancelable(false);
                    datePicker2.setTitle("Select the date");
                    datePicker2.show();
                }catch(Exception e) {
                }
            }

        });

        Button btnexcel = (Button) findViewById(R.id.btnexcel);
        btnexcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // Exceptions from the export that reach here are shown as a toast.
                    convertransactiondataintoexcel();

                }catch(Exception e) {
                    // Uses toString, so the toast shows the exception class name as well as its
                    // message.
                    Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
                }


            }
        });
        Button btnexceltwo = (Button) findViewById(R.id.btnexceltwo);
        btnexceltwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // As with the first export button, failures here are shown as a toast.
                    convertransactiondataintoexcelsecond();

                }catch(Exception e) {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            e.getMessage().toString(), Toast.LENGTH_LONG);
                    toast.show();
                }


            }
        });

    }


    /**
     * Runs three queries over the same inclusive date range. The count sizes the arrays, the sum
     * goes to txttotal, and the row query fills the arrays. Then the list adapter and the click
     * handler are attached.
     */
    public void getdatafromtwodates(String dateone, String datetwo)
    {
        try{

        txtinfo.setText("All Data as per Dates");

            sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
            // count(SN) counts only rows with a non-NULL SN. An aggregate always yields one row,
            // so moveToFirst succeeds and an empty range gives 0.
            Cursor c = sampleDB.rawQuery("SELECT count(SN) FROM transactiontable where Remark_Date >= ? and Remark_Date <= ?", new String[]{String.valueOf(dateone), String.valueOf(datetwo)});

            if (c != null) {
                c.moveToFirst();
                cnt = c.getInt(0);

                setTitle("Total Data   " + cnt.toString());

            }
            c.close();
            // With cnt at 0 these arrays are empty and the list shows nothing.
            SNQ = new String[cnt];
            GrpQ = new String[cnt];
            NameQ  = new String[cnt];
            videbillnumberQ = new String[cnt];
            by_Q = new String[cnt];
            Ch_NoQ = new String[cnt];
            Remark_DateQ = new String[cnt];
            AmountQ = new String[cnt];
            REMARKQ = new String[cnt];

            total=0.0;
            // Sums Amount over the same range. The result is shown with a "Total : " prefix.
            Cursor d = sampleDB.rawQuery("SELECT sum(Amount) FROM transactiontable where Remark_Date >= ? and Remark_Date <= ?", new String[]{String.valueOf(dateone), String.valueOf(datetwo)});

            if (d != null) {
                d.moveToFirst();
                total = d.getDouble(0);

                txttotal.setText("Total : " + total.toString());

            }
            d.close();
            // The query has no ORDER BY, so the list follows whatever row order SQLite returns.
            Cursor e = sampleDB.rawQuery("SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM transactiontable where Remark_Date >= ? and Remark_Date <= ?", new String[]{String.valueOf(dateone), String.valueOf(datetwo)});
            if (e != null ) {
                if  (e.moveToFirst()) {
                    // Walks exactly cnt rows and steps the cursor once per pass, so it depends on
                    // this query returning as many rows as the earlier count.
                    for(Integer I=0;I<cnt;I++){

                        SNQ[I] = e.getString(e.getColumnIndex("SN"));
                        // Joins group and name as "Grp : Name". For example, Grp "X" and Name "Y"
                        // give "X : Y".
                        GrpQ[I] = e.getString(e.getColumnIndex("Grp")) +" : " +e.getString(e.getColumnIndex("Name"));
                        NameQ[I] = e.getString(e.getColumnIndex("Name"));
                        videbillnumberQ[I] = e.getString(e.getColumnIndex("videbillnumber"));
                        by_Q[I] = e.getString(e.getColumnIndex("by_"));
                        Ch_NoQ[I] = e.getString(e.getColumnIndex("Ch_No"));
                        Remark_DateQ[I] = e.getString(e.getColumnIndex("Remark_Date"));
                        // Converts stored yyyy-MM-dd to dd/MMM/yyyy for display. MMM uses the
                        // default locale, so 5 March becomes 05/Mar/yyyy in English. Text that
                        // does not parse raises ParseException, handled below.
                        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(Remark_DateQ[I].toString());
                        SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MMM/yyyy");
                        String senddate = outputFormat.format(date);
                        Remark_DateQ[I] = senddate;
                        AmountQ[I] = e.getString(e.getColumnIndex("Amount"));
                        e.moveToNext();
                    }
                }
            }


            e.close();
            sampleDB.close();
            // Only the SN, date and amount arrays reach the adapter. The other arrays are filled
            // but not shown here.
            adapterlist = new CustomListAdapterthree(querytransaction.this, SNQ, Remark_DateQ,AmountQ);
            lvList = (ListView) findViewById(R.id.lvList);
            lvList.setAdapter(adapterlist);
            // The clicked position indexes SNQ, and its SN is passed to transactiondetail under
            // the key "SN".
            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                    Bundle bundle = new Bundle();
                    bundle.putString("SN", SNQ[i].toString());
                    Intent intent1 = new Intent(querytransaction.this, transactiondetail.class);
                    intent1.putExtras(bundle);
                    startActivity(intent1);

                }
            });
        } catch (SQLiteException se) {
            // SQLite errors are shown in txtinfo rather than as a toast.
            txtinfo.setText( se.getMessage());
        } catch (ParseException e) {
            // Wraps the date ParseException as unchecked, so it reaches the show button's catch
            // and appears as a toast.
            throw new RuntimeException(e);
        }
    }


    /**
     * Counts every row of transactiontable, with no date filter, and shows the count in the
     * activity title.
     */
    public void getcount()
    {
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        Cursor c = sampleDB.rawQuery("SELECT count(SN) FROM transactiontable", null);

        if (c != null) {
            c.moveToFirst();
            cnt = c.getInt(0);

            setTitle("Total Data   " + cnt.toString());

        }
    }

    /**
     * Same count as the first step of getdatafromtwodates. It stores the count in cnt and shows it
     * in the title.
     */
    public void getcountfromtwodates(String dateone, String datetwo)
    {
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        Cursor c = sampleDB.rawQuery("SELECT count(SN) FROM transactiontable where Remark_Date >= ? and Remark_Date <= ?", new String[]{String.valueOf(dateone), String.valueOf(datetwo)});

        if (c != null) {
            c.moveToFirst();
            cnt = c.getInt(0);

            setTitle("Total Data   " + cnt.toString());

        }
    }

    /**
     * Sums Amount over the inclusive range and writes the bare number, with no "Total : " prefix,
     * to txttotal.
     */
    public void gettotaltwodates(String dateone, String datetwo)
    {

        total=0.0;
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        Cursor c = sampleDB.rawQuery("SELECT sum(Amount) FROM transactiontable where Remark_Date >= ? and Remark_Date <= ?", new String[]{String.valueOf(dateone), String.valueOf(datetwo)});

        if (c != null) {
            c.moveToFirst();
            total = c.getDouble(0);

            txttotal.setText(total.toString());

        }
    }


    /**
     * Writes TransactionReceiptAndExpenditure.xls under zcommon.Filepath. After a header in row 0,
     * rows are grouped by Remark, each group is followed by a "Total" row with its subtotal, and a
     * "Grand Total" row comes last. The workbook is then written, closed and opened through
     * zcommon.viewPdf.
     */
    public void convertransactiondataintoexcel()

    {
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        Environment.getExternalStorageDirectory();
        File directory = new File(zcommon.Filepath);
        if (!directory.isDirectory())
        {
            directory.mkdirs();
        }
        try {
            File file = new File(directory, "TransactionReceiptAndExpenditure" + ".xls");
            WorkbookSettings wbSettings = new WorkbookSettings();
            // Sets the locale that jxl uses for the workbook.
            wbSettings.setLocale(new Locale("en", "EN"));
            WritableWorkbook workbook = null;

            // An IOException while creating the file goes to the outer catch, which shows its
            // message as a toast.
            workbook = Workbook.createWorkbook(file, wbSettings);
            //Excel sheet name. 0 represents first sheet
            WritableSheet sheet = workbook.createSheet("Transaction", 0);
            // column and row

            sheet.addCell(new Label(0, 0, "SN"));
            // Column 1 "Name" receives the Name value and column 2 "MainHead" receives Grp.
            sheet.addCell(new Label(1, 0, "Name"));
            sheet.addCell(new Label(2, 0, "MainHead"));
            sheet.addCell(new Label(3, 0, "BillNo"));
            sheet.addCell(new Label(4, 0, "By"));
            sheet.addCell(new Label(5, 0, "ChequeNo"));
            sheet.addCell(new Label(6, 0, "Date"));
            sheet.addCell(new Label(7, 0, "Amount"));
            sheet.addCell(new Label(8, 0, "Remark"));

            // Declared outside the inner try so the RuntimeException handler can close it.
            Cursor c = null;



            try{
                    dateone = txtdate.getText().toString();
                    datetwo = txtdate2.getText().toString();

                // Sorting by Remark first puts equal Remarks next to each other, which the
                // subtotal logic below depends on. Within a group, rows follow date, name, group
                // and bill number.
                String SqlQ="SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM transactiontable where Remark_Date >= ? and Remark_Date <= ?" + "  order by Remark desc, Remark_Date asc , Name asc,Grp asc , videbillnumber asc ";
                c = sampleDB.rawQuery(SqlQ, new String[]{dateone, datetwo});

                if (c != null) {
                    if  (c.moveToFirst()) {
                        String SNX, GrpX, Namez, Namey, REMARK;
                        String videobillnumberX,ByX,Ch_NoX,Remark_DateX,AmountX;
                        double totals=0,sumtotal=0;
                        Date date;
                        SimpleDateFormat outputFormat;
                        String senddate;
                        // i is the sheet row of the current data row. Trace for Remarks A, A, B:
                        // rows 1 and 2 get the A rows, row 3 the A subtotal, row 5 the B row, row
                        // 6 its subtotal and row 8 the grand total.
                        int i =1;

                        // Seeded with "1" so the first row normally counts as a change of Remark.
                        // If the first Remark is "1" in any case, i becomes 2 instead and row 1
                        // stays empty.
                        String oldstring="1";

                        // rows are grouped by Remark; a subtotal row is written when the Remark changes
                        do {
                            SNX = c.getString(c.getColumnIndex("SN"));
                            GrpX = c.getString(c.getColumnIndex("Grp"));
                            Namey = c.getString(c.getColumnIndex("Name"));
                            REMARK = c.getString(c.getColumnIndex("REMARK"));
                            // getmembername returns nothing and reports through the Namex field.
                            // The Name column already holds the payer's name (entrytransaction
                            // saves actxt there), so it is exported as it is.
                            getmembername(Namey);
                            Namez = Namey;
                            videobillnumberX = c.getString(c.getColumnIndex("videbillnumber"));
                            ByX = c.getString(c.getColumnIndex("by_"));
                            Ch_NoX = c.getString(c.getColumnIndex("Ch_No"));
                            Remark_DateX = c.getString(c.getColumnIndex("Remark_Date"));
                            date = new SimpleDateFormat("yyyy-MM-dd").parse(Remark_DateX.toString());
                            outputFormat = new SimpleDateFormat("dd/MMM/yyyy");
                            senddate = outputFormat.format(date);
                            String Senddatev = senddate;
                            AmountX = c.getString(c.getColumnIndex("Amount"));
                            // This reads the Remark column again, and it is written under the
                            // "Remark" header.
                            String AmountYZ = c.getString(c.getColumnIndex("REMARK"));
                            // getmembername defaults Namex to "-", so Namex is null only when a
                            // matching member row has a NULL Name. In that case the exported name
                            // becomes "-".
                            if(Namex == null)
                                Namez="-";


                            // String.valueOf turns a NULL Remark into the text "null", so NULL
                            // Remarks compare equal to each other. The comparison ignores case.
                            if(String.valueOf(oldstring).equalsIgnoreCase(String.valueOf(REMARK)) == true )
                            {
                                i++;

                            }
                            else
                            {

                                // No subtotal is written before the first row, because there is no
                                // previous group yet.
                                if (c.getPosition() > 0) {
                                    sheet.addCell(new Label(0, i+1, ""));
                                    sheet.addCell(new Label(1, i+1, ""));
                                    sheet.addCell(new Label(2, i+1, ""));
                                    sheet.addCell(new Label(3, i+1, ""));
                                    sheet.addCell(new Label(4, i+1, ""));
                                    sheet.addCell(new Label(5, i+1, ""));
                                    sheet.addCell(new Label(6, i+1, "Total"));
                                    sheet.addCell(new Label(7, i+1, String.valueOf(sumtotal)));
                                    sheet.addCell(new Label(8, i+1, ""));
                                    // The subtotal takes row i+1, row i+2 stays blank, and the
                                    // next group starts at i+3.
                                    i = i + 3;
                                    sumtotal=0;

                                }


                            }

                            sheet.addCell(new Label(0, i, String.valueOf(SNX)));
                            sheet.addCell(new Label(1, i, Namez));
                            sheet.addCell(new Label(2, i, GrpX));
                            sheet.addCell(new Label(3, i, videobillnumberX));
                            sheet.addCell(new Label(4, i, ByX));
                            sheet.addCell(new Label(5, i, Ch_NoX));
                            sheet.addCell(new Label(6, i, Senddatev));
                            sheet.addCell(new Label(7, i, AmountX));
                            sheet.addCell(new Label(8, i, AmountYZ));
                            // The Amount text is parsed here. A NULL or non-numeric Amount throws
                            // an unchecked exception. The catch below closes the cursor and the
                            // workbook and rethrows it to the button handler, which shows it as a
                            // toast.
                            sumtotal = sumtotal + Double.parseDouble(AmountX);
                            // totals runs across all groups for the grand total, while sumtotal is
                            // reset at each group change.
                            totals = totals + Double.parseDouble(AmountX);

                            // On the last row, the final group's subtotal goes directly below it
                            // and the loop ends. This is the only exit from the loop.
                            if (c.moveToNext() == false) {
                                sheet.addCell(new Label(0, i+1, ""));
                                sheet.addCell(new Label(1, i+1, ""));
                                sheet.addCell(new Label(2, i+1, ""));
                                sheet.addCell(new Label(3, i+1, ""));
                                sheet.addCell(new Label(4, i+1, ""));
                                sheet.addCell(new Label(5, i+1, ""));
                                sheet.addCell(new Label(6, i+1, "Total"));
                                sheet.addCell(new Label(7, i+1, String.valueOf(sumtotal)));
                                sheet.addCell(new Label(8, i+1, ""));
                                break;
                            }
                            // Remembers this row's Remark for the next comparison.
                            oldstring=REMARK;
                        } while (true);
                        // Placed two rows below the final subtotal, which sits at i+1.
                        sheet.addCell(new Label(6, i+3, "Grand Total"));
                        sheet.addCell(new Label(7, i+3, String.valueOf(totals)));
                    }
                }

            } catch (SQLiteException se) {
            } catch (ParseException e) {
                // This wrapper is thrown from a catch clause, so the RuntimeException clause below
                // does not handle it, and it goes straight to the button handler.
                throw new RuntimeException(e);
            } catch (RuntimeException re) {
                // Releases the cursor and workbook before passing unchecked errors, such as a bad
                // Amount, on to the button handler.
                c.close();
                workbook.close();
                throw re;
            }

            c.close();

            // jxl puts the cells into the file on write(), so write must come before close.
            workbook.write();
            workbook.close();
            // The toast names zcommon.MEMBERDATASUBDIRECTORY, while the file itself is under
            // zcommon.Filepath.
            Toast.makeText(getApplication(), "Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY, Toast.LENGTH_SHORT).show();
            zcommon.viewPdf(zcommon.Filepath+"/"+"TransactionReceiptAndExpenditure.xls", querytransaction.this);



        } catch (SQLiteException se) {
        } catch (WriteException w) {
        } catch (IOException i) {
            // Only IOException is reported to the user. SQLiteException and WriteException are
            // caught without a message.
            Toast.makeText(getApplication(), i.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }


    }



    /**
     * Writes TransactionAsPerDate.xls with one row per transaction in SN order. Column 8 shows
     * EXPENDITURE or RECEIPT from the sign of Amount, and a grand total follows the last row. The
     * cleanup and error handling match the first export.
     */
    public void convertransactiondataintoexcelsecond()

    {
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        Environment.getExternalStorageDirectory();
        File directory = new File(zcommon.Filepath);
        if (!directory.isDirectory())
        {
            directory.mkdirs();
        }
        try {
            File file = new File(directory, "TransactionAsPerDate" + ".xls");
            WorkbookSettings wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));
            WritableWorkbook workbook = null;

            workbook = Workbook.createWorkbook(file, wbSettings);
            //Excel sheet name. 0 represents first sheet
            WritableSheet sheet = workbook.createSheet("Transaction", 0);
            // column and row

            sheet.addCell(new Label(0, 0, "TransactionSerial"));
            sheet.addCell(new Label(1, 0, "Date"));
            sheet.addCell(new Label(2, 0, "Name"));
            sheet.addCell(new Label(3, 0, "MainHead"));
            sheet.addCell(new Label(4, 0, "BillNo"));
            sheet.addCell(new Label(5, 0, "By"));
            sheet.addCell(new Label(6, 0, "ChequeNo"));
            sheet.addCell(new Label(7, 0, "Amount"));
            sheet.addCell(new Label(8, 0, "Remark"));

            Cursor c = null;



            try{

                dateone = txtdate.getText().toString();
                datetwo = txtdate2.getText().toString();

                // SQLite column names ignore case, so "sn" sorts by the SN column.
                String SqlQ="SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM transactiontable where Remark_Date >= ? and Remark_Date <= ?"  + "  order by sn asc";
                c = sampleDB.rawQuery(SqlQ, new String[]{dateone, datetwo});

                if (c != null ) {
                    if  (c.moveToFirst()) {
                        String SNX, GrpX, Namez, Namey, REMARK;
                        String videobillnumberX,ByX,Ch_NoX,Remark_DateX,AmountX;
                        double totals=0,sumtotal=0;
                        Date date;
                        SimpleDateFormat outputFormat;
                        String senddate;
                        // i rises by 2 before each row, so data lands on rows 2, 4, 6 and so on,
                        // with a blank row between them. For three rows the grand total goes on
                        // row 8.
                        int i =0;
                        double totalamount=0;

                        String oldstring="1";

                        do {
                            SNX = c.getString(c.getColumnIndex("SN"));
                            GrpX = c.getString(c.getColumnIndex("Grp"));
                            Namey = c.getString(c.getColumnIndex("Name"));
                            REMARK = c.getString(c.getColumnIndex("REMARK"));
                            // Seeds the previous Remark from the first row, so the first row is
                            // not treated as a change.
                            if (c.getPosition() == 0)
                                oldstring=REMARK;
                            getmembername(Namey);
                            Namez = Namey;
                            videobillnumberX = c.getString(c.getColumnIndex("videbillnumber"));
                            ByX = c.getString(c.getColumnIndex("by_"));
                            Ch_NoX = c.getString(c.getColumnIndex("Ch_No"));
                            Remark_DateX = c.getString(c.getColumnIndex("Remark_Date"));
                            date = new SimpleDateFormat("yyyy-MM-dd").parse(Remark_DateX.toString());
                            outputFormat = new SimpleDateFormat("dd/MMM/yyyy");
                            senddate = outputFormat.format(date);
                            String Senddatev = senddate;
                            AmountX = c.getString(c.getColumnIndex("Amount"));

                            if(Namex == null)
                                Namez="-";


                if( c.getPosition() != 0 && (String.valueOf(oldstring).equalsIgnoreCase(REMARK) == true) )
                {

                }
                else
                {
                    if(c.getPosition() > 0)
                    {
                        sumtotal=0;

                    }


                }
                            i = i + 2;
                            String TrnxType="";
                            // Only a negative amount is EXPENDITURE: -250 gives EXPENDITURE, while
                            // 0 and positive amounts give RECEIPT. A NULL or non-numeric Amount
                            // throws here, and the handler below closes the cursor and workbook
                            // and rethrows it to the button handler.
                            if (Double.parseDouble(AmountX) < 0.00)
                                TrnxType = "EXPENDITURE";
                            else
                                TrnxType = "RECEIPT";

                            sheet.addCell(new Label(0, i, SNX));
                            sheet.addCell(new Label(1, i, Senddatev));
                            sheet.addCell(new Label(2, i, Namez));
                            sheet.addCell(new Label(3, i, GrpX));
                            sheet.addCell(new Label(4, i, videobillnumberX));
                            sheet.addCell(new Label(5, i, ByX));
                            sheet.addCell(new Label(6, i, Ch_NoX));
                            sheet.addCell(new Label(7, i, AmountX));
                            sheet.addCell(new Label(8, i, TrnxType));
                            totalamount = Double.parseDouble(AmountX);
                            sumtotal = sumtotal + Double.parseDouble(AmountX);
                            totals = totals + Double.parseDouble(AmountX);

                            // After the last row, the grand total goes two rows below it, in the
                            // Date-to-Amount columns 6 and 7.
                            if (c.moveToNext() == false) {

                                sheet.addCell(new Label(6, i+2, "Grand Total"));
                                sheet.addCell(new Label(7, i+2, String.valueOf(totals)));
                                break;
                            }
                            oldstring=REMARK;
                        } while (true);
                    }
                }

            } catch (SQLiteException se) {
            } catch (ParseException e) {
                throw new RuntimeException(e);
            } catch (RuntimeException re) {
                c.close();
                workbook.close();
                throw re;
            }

            c.close();

            workbook.write();
            workbook.close();
            Toast.makeText(getApplication(), "Data Exported in a Excel Sheet " + zcommon.MEMBERDATASUBDIRECTORY, Toast.LENGTH_SHORT).show();
            zcommon.viewPdf(zcommon.Filepath+"/"+"TransactionAsPerDate.xls", querytransaction.this);



        } catch (SQLiteException se) {
        } catch (WriteException w) {
        } catch (IOException i) {
            Toast.makeText(getApplication(), i.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Looks up a member whose PHONE equals the given text and copies the first match's Name, PHONE
     * and EMAIL into Namex, wingx and accox. With no match all three stay "-". A null argument
     * becomes the text "null" through String.valueOf.
     */
    public void getmembername(String mobileno)
    {
        Namex = "-";
        wingx = "-";
        accox = "-";
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        // This query sits outside the try, so its exceptions reach the caller. Only errors while
        // reading the row are swallowed, which can leave the fields partly set.
        Cursor c = sampleDB.rawQuery("SELECT Name,PHONE,EMAIL FROM member where PHONE = ?", new String[]{String.valueOf(mobileno)});
        try {
            if (c != null) {
                // When several members share the phone, only the first returned row is used.
                if (c.getCount() > 0) {
                    if  (c.moveToFirst()) {
                        Namex = c.getString(c.getColumnIndex("Name"));
                        wingx = c.getString(c.getColumnIndex("PHONE"));
                        accox = c.getString(c.getColumnIndex("EMAIL"));
                    }
                }
            }

        }  catch (Exception e) {
        }
        c.close();
        // Closes the cursor and the database handle that this method opened above.
        sampleDB.close();
    }

}
