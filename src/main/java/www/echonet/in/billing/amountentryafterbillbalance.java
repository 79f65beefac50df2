/*
 * Records a payment or expenditure against a bill that still has an outstanding balance. On start
 * the screen puts today's date in the date field, opens the app database and fills the
 * payment-mode spinner. It then calls getBillNo, which lists only bills whose zcommon.BillBalance
 * is non-zero. Choosing a bill fills in the customer name, the bill total and the amount already
 * paid, and prefills the amount to pay with their difference. Saving runs adddata, which inserts a
 * transactiontable row, then a matching cash or bank row, may send an SMS and builds a PDF through
 * zcommon.createPdf. The static COL_ fields carry the values from one of these steps to the next,
 * so the steps must run in that order.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Date;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class amountentryafterbillbalance extends Activity {
	/**
	 * Name of the shared app database from zcommon; every helper that reopens sampleDB uses it.
	 */
	private final String dbName = zcommon.Maindatabase;
	CheckBox chk;
	ProgressBar progressBar1;
	Button btndatex;
	Button btnsavedata;
	Spinner spserial, spby, spgroup ;
	EditText txtremark, txtamountedit;
	EditText txtchno ;
	TextView txtwelcome, txtamount, txtinfo, txtdate, txtamountpaid, txtcustomer;
	Spinner txtbill ;
	TextView textdetail;
	SimpleCursorAdapter mAdapter;
	SQLiteDatabase mDb;
	Cursor mCursor;
	int positionofcursor;
	private static final String membertableName = "member";
	private static final String tableName = "transactiontable";
	/**
	 * The static COL_ fields below are scratch values that adddata and the cash and bank helpers
	 * overwrite before each insert. Because they are static, every instance of this activity
	 * shares them, and they keep the values of the last save.
	 */
	public static Integer COL_ID  = 0 ;
	public static String COL_GROUP= "Grp";
	public static String COL_MEMBERID= "Name";
	/**
	 * Holds the bill number chosen in txtbill while a save is running; it is written as the fourth
	 * value of the transaction, cash and bank rows.
	 */
	public static String COL_BYbillnumber = "0";
	public static String COL_BY= "by_";
	public static String COL_CHNO= "Ch_No" ;
	public static String COL_REMARKDATE= "Remark_Date";
	public static String COL_AMOUNT= "Amount";
	public static String COL_REMARK= "Remark";
    /**
     * Serial of the cash row that adddataincash is about to insert; that method assigns it just
     * before the insert.
     */
    Integer SN = 0;
    Integer COL_TXID = SN ;
    Double totalcostofbill = 0.00;
	SQLiteDatabase sampleDB = null;
	/**
	 * Backs the bill spinner in getBillNo, and getdataaspermember also fills it for the serial
	 * spinner; each of these clears it first, so whichever runs last decides its contents.
	 */
	ArrayList<String> results = new ArrayList<String>();
	/**
	 * Filled by getname and getmemberid, each of which clears it and starts with its own
	 * placeholder entry.
	 */
	ArrayList<String> arraydata = new ArrayList<String>();
	ArrayList<String> groupx = new ArrayList<String>();
	Dialog dialogyesno;
	RadioButton  radioreceive, radioexpenditure;
    Dialog dialog;

    /**
     * Finds the views, opens the database, loads the payment modes and the bills with a balance,
     * and wires up the date and save buttons; getBillNo must run after sampleDB is opened because
     * it queries the database without reopening it.
     */
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.amountentryafterbillbalance);
		btndatex =  (Button)findViewById(R.id.btndatex);
		btnsavedata = (Button) findViewById(R.id.btnsavedata);
		//Spinner
		spserial = (Spinner) findViewById(R.id.spserial) ;
		spby = (Spinner) findViewById(R.id.spby) ;
		spgroup = (Spinner) findViewById(R.id.spgroup);
		// EditText id from xml
		txtremark = (EditText) findViewById(R.id.txtremark) ;
		txtamountedit = (EditText) findViewById(R.id.txtamountedit);
		txtchno = (EditText) findViewById(R.id.txtchno) ;
		// TextView id from XML
		txtwelcome = (TextView) findViewById(R.id.txtwelcome);
		txtamount = (TextView) findViewById(R.id.txtamount);
		txtamountpaid = (TextView) findViewById(R.id.txtamountpaid);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		txtdate = (TextView) findViewById(R.id.txtdate);
		textdetail = (TextView) findViewById(R.id.textdetail);
		txtcustomer = (TextView) findViewById(R.id.txtcustomer);
	    //Spinner
		txtbill = (Spinner) findViewById(R.id.txtbill);
		// progress bar from xml
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		// Radio
		radioreceive = (RadioButton) findViewById(R.id.radioreceive);
		radioexpenditure = (RadioButton) findViewById(R.id.radioexpenditure);
		chk  = (CheckBox) findViewById(R.id.chk);
		// Today's date in yyyy-MM-dd goes into txtdate, so a save made without using the date
		// picker still stores a date in the same format that onDateSet produces.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = df.format(c.getTime());
		txtdate.setText(formattedDate);

		// If opening fails, the message is shown here. Every helper below opens the database again
		// and reassigns sampleDB when it is not open.
		try {sampleDB =   this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);} 
		catch (SQLiteException se) {txtinfo.setText(se.getMessage());}
		// The payment modes come from the byx array resource; adddata compares the selected mode
		// with CASH, in any letter case, to decide between the cash table and the bank table.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.byx,
		        android.R.layout.simple_spinner_item); 
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spby.setAdapter(adapter);
		// date picker starting at today
		final Calendar c2 = Calendar.getInstance(TimeZone.getDefault()); 
		// A single dialog is built here, starting at today's year, month and day, and each click
		// of the date button shows this same instance again.
		DatePickerDialog dpd = new DatePickerDialog(this, datePickerListener, c2.get(Calendar.YEAR), c2.get(Calendar.MONTH), c2.get(Calendar.DAY_OF_MONTH));
         // Load the bills that still have a balance
		getBillNo();
        // Code for text date on click
       Button datebutton   = (Button) findViewById(R.id.btndatex) ;
  	   // setCancelable(false) stops the back key and touches outside the dialog from dismissing
  	   // it; any exception raised while showing it is ignored.
  	   datebutton.setOnClickListener(new View.OnClickListener() {
	 	 	@Override
	 	    public void onClick(View v) {
	 	     try{
			 	  dpd.setCancelable(false);
			 	  dpd.setTitle("Select the date");
			 	  dpd.show();
			 	  } catch (Exception e) {}
	 	     }
	    });
  	   // Save on click
      Button savedatabutton   = (Button) findViewById(R.id.btnsavedata) ;
      savedatabutton.setOnClickListener(new View.OnClickListener() {
	 	 	@Override
	 	    public void onClick(View v) 
	 	    {
	 		 	 // A save is allowed only while the highest transaction serial is below
	 		 	 // zcommon.commondatacount. For example, with a limit of 50, a highest SN of 49
	 		 	 // saves, but once SN 50 exists every later click only shows the message.
	 		 	 if (getdatacount() < zcommon.commondatacount)
	 		     {	 
	 	             // Add data in data base
                     try{adddata();} catch (SQLiteException es) { Toast.makeText(getApplicationContext(), es.getMessage(), Toast.LENGTH_LONG).show(); }
                     // Reload the bills that still have a balance
            		 try{getBillNo();} catch (SQLiteException es) { Toast.makeText(getApplicationContext(), es.getMessage(), Toast.LENGTH_LONG).show(); }
	 		      }	
	 		 	 else
	 		 	 {
	 		 		txtinfo.setText("Demo Over. Contact : support@mail.example");
	 		 		Toast.makeText(getApplicationContext(),  "Demo Over. Contact : support@mail.example", Toast.LENGTH_LONG).show();	 
	 		 	 }
	 		    // The detail line is cleared after every click, whether or not the save went
	 		    // through.
	 		    textdetail.setText(null);
            }
	    }); // end save on click

	  
	    Button buttonx = (Button) findViewById(R.id.btndatex) ;
	    spserial = (Spinner) findViewById(R.id.spserial) ;
		txtremark = (EditText) findViewById(R.id.txtremark) ;
		txtwelcome = (TextView) findViewById(R.id.txtwelcome);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		txtdate = (TextView) findViewById(R.id.txtdate);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
	
		}// end on create

	@Override
	protected void onDestroy() {
		// Closing here is enough because each helper that checks sampleDB reopens it when it is
		// null or closed.
		if (sampleDB != null) sampleDB.close();
		super.onDestroy();
	}

	// Highest serial in the transaction table
	public Integer getdatacount()
	 {
		// An aggregate with no GROUP BY always returns exactly one row, so moveToFirst has a row
		// to land on even when the table is empty; MAX is then NULL.
		String selectQuery = "SELECT MAX(SN) FROM " + tableName;
		Integer rtn = null;
	    if (sampleDB == null || !sampleDB.isOpen()) sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
	    Cursor cursor = sampleDB.rawQuery(selectQuery, null);
	    if (cursor != null)
	     {
	        cursor.moveToFirst();
	        rtn = cursor.getInt(0);
	        cursor.close();
	     }
	    return rtn;		 
	 }
	
	/**
	 * Returns the next transaction serial as MAX(SN) + 1. For example, when the highest SN is 41
	 * the result is 42. adddata uses it as the new row's key.
	 */
	public Integer getlastid()
	{ 
	  Integer rtn = 1;
	  String selectQuery = "SELECT MAX(SN) FROM " + tableName;
	  if (sampleDB == null || !sampleDB.isOpen()) sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
	  Cursor cursor = sampleDB.rawQuery(selectQuery, null);
	  if (cursor != null)
	   {
	      cursor.moveToFirst();
	      rtn = cursor.getInt(0) + 1;
	      cursor.close();
	   }
	  return rtn; 
	}

	/**
	 * The serial is joined into the SQL as a bare number. The matching row's seven columns are
	 * read by position into one readable line in textdetail. A database error is shown both in
	 * txtinfo and in a toast.
	 */
	public void getdetailsaspercursor(String grp)
	{  
	  try{
	    if (sampleDB == null || !sampleDB.isOpen()) sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String SQLServer = "SELECT SN , Name, by_ , Ch_No,  Remark_Date ,  Amount,  Remark";
		SQLServer = SQLServer + " from " + tableName + " where SN = " +  grp ;
		Cursor cursor = sampleDB.rawQuery(SQLServer, null);
		cursor.moveToFirst();
		StringBuilder sb = new StringBuilder();
		sb.append( "Serial "  + cursor.getString(0) + 
				   " Head " + cursor.getString(1) + 
				   " By " + cursor.getString(2) +
                   " Ch No " + cursor.getString(3) +
                   " Date " + cursor.getString(4) +
                   " Amount " + cursor.getString(5) +
                   " Remark " + cursor.getString(6));
		String view = sb.toString();
		textdetail.setText(view.toString());
		} catch (SQLiteException se) {txtinfo.setText(se.getMessage()); Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show(); }
	}
	
	/**
	 * Saves one payment. It inserts a transactiontable row, then inserts the mirror row in cash or
	 * bank, deleting the first row if that mirror insert fails. It then optionally sends an SMS
	 * and regenerates the bill PDF. An amount of exactly "0" or an empty amount returns early with
	 * no message and nothing written.
	 */
	public void adddata()
	{ 
		try
		   {
			if (sampleDB == null || !sampleDB.isOpen()) sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
    	  
		    if (txtcustomer.getText().toString() != null)
	     	{
			    // Today's date in yyyy-MM-dd is the fallback value for COL_REMARKDATE in the else
			    // branch below.
			    Calendar c = Calendar.getInstance();
	            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
	            String ds= df.format(c.getTime()) ;
	            if (txtdate.getText().toString() != "") {COL_REMARKDATE =  txtdate.getText().toString() ;}
			    else {COL_REMARKDATE  = ds;}
	            // COL_ID is also written as the ninth value of the cash or bank row, which links
	            // that row to this transaction row. The rollback delete below uses it too.
	            COL_ID = getlastid(); 
			    COL_GROUP = "-";
				COL_MEMBERID= txtcustomer.getText().toString();

				COL_BY= spby.getSelectedItem().toString();
				COL_CHNO= txtchno.getText().toString() ;
				if (COL_CHNO.equalsIgnoreCase("")  ) {COL_CHNO = "-";}
				
				if (COL_CHNO.equalsIgnoreCase(null)  ) {COL_CHNO = "-";}
				// Only the exact strings "0" and "" stop the save. For example, "0.0" or "00" pass
				// both checks and are stored.
				COL_AMOUNT= txtamountedit.getText().toString().toUpperCase();
				if (COL_AMOUNT.equalsIgnoreCase("0")){return;}
				if (COL_AMOUNT.equalsIgnoreCase("")){return;}
				COL_BYbillnumber = txtbill.getSelectedItem().toString();
				COL_REMARK= "RECEIPT";
				
				// expenditure is stored as a negative amount
				if (radioexpenditure.isChecked())
				 {
					 // This turns the amount negative: x - 2x = -x. For example 150 - 300 = -150.
					 // A non-numeric amount stops the save and shows "Not Saved".
					 Double db;
					 // A non-numeric amount only reaches this parse when Expenditure is selected.
					 // A receipt with a non-numeric amount is inserted as typed.
					 try { db = Double.parseDouble(COL_AMOUNT) - ( (Double.parseDouble(COL_AMOUNT) * 2)); }
					 catch (NumberFormatException ne) { txtinfo.setText("Not Saved"); return; }
					 COL_AMOUNT = db.toString();
				 }
					
				
				// The INSERT uses positional VALUES with no column list, so the order of these
				// nine values must match the column order of transactiontable exactly.
				final Object[] data = new Object[] {
						String.valueOf(COL_ID),
						COL_GROUP,
						COL_MEMBERID,
						COL_BYbillnumber,
						COL_BY,
						COL_CHNO,
						COL_REMARKDATE,
						COL_AMOUNT,
						COL_REMARK };
              	sampleDB.execSQL("INSERT INTO " + tableName + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?);", data);
                //Bank Entry Begins Here=====================================
              	 try
              	 {
					  // Both helpers set "Not Saved" and rethrow SQLiteException. The rethrow
					  // lands in the catch below, which deletes the transaction row just inserted
					  // by its SN, so a failed cash or bank insert leaves no half-recorded payment
					  // behind.
					  if (COL_BY.equalsIgnoreCase("CASH")) 
					  {
						  adddataincash();
					  }
					  else
					  {
	             	       adddatainbank();
					  }
					
					  
			       	   // These messages appear after either helper returns normally, including
			       	   // when the helper only showed a validation toast and inserted nothing.
			       	   Toast.makeText(getApplicationContext(), "Paid", Toast.LENGTH_LONG).show();
			           txtinfo.setText("Paid");
             	  }
                  catch (SQLiteException se)
                  {

		     		   sampleDB.execSQL("DELETE FROM " + tableName + " WHERE SN = ?", new Object[] { String.valueOf(COL_ID) });
		     		   Toast.makeText(getApplicationContext(), "Not Paid", Toast.LENGTH_LONG).show();
		      	  }
				  //Bank Entry Ends Here =====================================
				if (chk.isChecked() ) 
				{
					if (radioexpenditure.isChecked()  ) 
					{
					  sendreciptMessage(COL_MEMBERID);
					}
					else
					{
					  sendSMSMessage(COL_MEMBERID);
					}
				}	
				
				 // The PDF is rebuilt from billtable for the selected bill number. Any failure,
				 // including a non-numeric bill entry, is shown only as a toast and does not undo
				 // the rows already saved.
				 try
				   {	
					Bitmap bm;
					bm = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
					zcommon.createPdf( "Bill No "  + txtbill.getSelectedItem().toString() , bm, Integer.parseInt(txtbill.getSelectedItem().toString()), "billtable", this);
				   } catch (Exception se)
	     	       {
	     	        	Toast.makeText(getApplicationContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show();
	     	       }
				
	     	}
		  }
		   catch (SQLiteException se) 
		    {
			  // Reached when reopening the database or the transaction insert fails; the rollback
			  // delete above can also land here if it fails.
			  txtinfo.setText("Not Saved");
		    } 
	
		}

	// Getting Data 
	 public void getname (String grp)
	   { 
	      // Rebuilds arraydata with a "Head" placeholder followed by the Name of every member
	      // whose GROUP_ equals grp, in the order the query returns them.
	      arraydata.clear();
	      arraydata.add("Head");
	      try {
	            Cursor cursor = sampleDB.rawQuery("SELECT " + "Name" + " FROM " + membertableName + " where GROUP_ = ?", new String[] { String.valueOf(grp) });
               if (cursor != null ) {
               if  (cursor.moveToFirst()) {
               do {
                  String lbl = cursor.getString(cursor.getColumnIndex("Name"));
                  arraydata.add(lbl);
                  } while (cursor.moveToNext());
                   }
                 }
	           ArrayAdapter<String> data = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, arraydata);
	          } catch (SQLiteException se) { txtinfo.setText(se.getMessage()); }
       }


	 public void getdataaspermember()
	   { 
	      // Fills the serial spinner with a "Serial" placeholder followed by every SN in
	      // transactiontable. Selecting an entry shows that row through getdetailsaspercursor.
	      spserial = (Spinner) findViewById(R.id.spserial);
		  results.clear();
	      results.add("Serial");
	      try {
	            Cursor cursor = sampleDB.rawQuery("SELECT " + "SN" + " FROM " + tableName , null);
               if (cursor != null ) {
               if  (cursor.moveToFirst()) {
               do {
                  String lbl = cursor.getString(cursor.getColumnIndex("SN"));
                  results.add(lbl);
                  } while (cursor.moveToNext());
                   }
                 }
	           ArrayAdapter<String> data = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, results);
	           spserial.setAdapter(data);
	            
	          } catch (SQLiteException se) { txtinfo.setText(se.getMessage()); }
	      	
	        // Populate  data in Spinner 
	           spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
	        	   {
	           		@Override
	           	    public void onItemSelected( AdapterView<?> parent, View view, int pos, long id)
	           	    {
	           		    String grp= String.valueOf(spserial.getSelectedItem());
	           		    // The placeholder is the literal "Serial" added above, and String.valueOf
	           		    // returns that same object for it. The reference comparison is therefore
	           		    // false only for the placeholder, and any real serial goes on to the
	           		    // lookup.
	           		    if  (grp != "Serial")
	           		     {
	           		  	   getdetailsaspercursor(grp);
	           		     }
	           	    }

	           		@Override
	           		public void onNothingSelected(AdapterView<?> arg0) {	}
	        	   });
       }


	 public void getmemberid (String grp)
	  { 
	      // Same member query as getname, except that the list starts with a "Member ID"
	      // placeholder.
	      arraydata.clear();
	      arraydata.add("Member ID");
	      try {
	          Cursor cursor = sampleDB.rawQuery("SELECT " + "Name" + " FROM " + membertableName + " where GROUP_ = ?", new String[] { String.valueOf(grp) });
          if (cursor != null ) {
          if  (cursor.moveToFirst()) {
          do {
             String lbl = cursor.getString(cursor.getColumnIndex("Name"));
             arraydata.add(lbl);
             } while (cursor.moveToNext());
              }
            }
	          ArrayAdapter<String> data = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, arraydata);
	         } catch (SQLiteException se) { txtinfo.setText(se.getMessage()); }
       }

	 //Get today day
		public String gettodayday()
		{
			// Returns the two-digit day of the month, for example "07". The yyyy-MM-dd formatter
			// is replaced before it is ever used.
			Calendar c = Calendar.getInstance();
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			df = new SimpleDateFormat("dd");
			return df.format(c.getTime());
		}
	 // Get today month
		public String gettodaymonth()
		{
			// Returns the abbreviated month name in the default locale, for example "Mar" with an
			// English locale.
			Calendar c = Calendar.getInstance();
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			df = new SimpleDateFormat("MMM");
			return df.format(c.getTime());
		}

      //SMS
	  protected void sendSMSMessage(String mobvalue) 
	        {
		        // The number starts as COL_MEMBERID, the customer name. It is replaced by the
		        // PHONE of the first member whose Name equals mobvalue. If no member matches, the
		        // name itself is passed as the destination.
		        String phoneNo = COL_MEMBERID ;
		        String message = "Received with thanks from "+ txtcustomer.getText().toString()+" Amount " + COL_AMOUNT + " By " + spby.getSelectedItem().toString() + " on " + txtdate.getText().toString();
		      
		        /* search mobile number for name and send sms to him  */
			    Cursor cursor = sampleDB.rawQuery("SELECT " + "PHONE"  + " FROM " + "member" + " where Name = ?", new String[] { String.valueOf(mobvalue) });
			    if (cursor != null ) {
			    	   try
			    	    {
			    	       // Errors while reading the phone column are ignored, so the message
			    	       // falls back to the name as the destination.
			    	       if  (cursor.moveToFirst())
			    	       {
                             phoneNo = cursor.getString(cursor.getColumnIndex("PHONE"));
			    	       }
			    	      }
		    	    catch(Exception e){}
		    	    cursor.close();
         	     }
			    /* - end - */
			    /* sending sms to number*/
			    try {
	                SmsManager smsManager = SmsManager.getDefault();
			        // A fixed contact line is appended before sending. Any send failure, such as a
			        // missing permission or an invalid number, only shows a toast.
			        message = message + "\n Email : support@mail.example , Mobile: 00 0000000000";
			        smsManager.sendTextMessage(phoneNo, null, message, null, null);
			    } 
			    catch (Exception e) 
			    {
			        Toast.makeText(getApplicationContext(),"SMS failed, Please try again.", Toast.LENGTH_LONG).show();
			    }
	    } 


	//SMS
	  protected void sendreciptMessage(String mobvalue) 
	        {
		        // Unlike sendSMSMessage, no phone lookup is done here; the message goes straight
		        // to COL_MEMBERID. Only a successful send clears the amount and remark fields.
		        String phoneNo = COL_MEMBERID ;
		        String message = "Amount Paid to "+ txtcustomer.getText().toString()+" Amount " + COL_AMOUNT + " By " + spby.getSelectedItem().toString() + " on " + txtdate.getText().toString();
			    /* sending sms to number*/
			    try {
	                SmsManager smsManager = SmsManager.getDefault();
			        smsManager.sendTextMessage(phoneNo, null, message, null, null);
			        txtamountedit.setText(null);
			        txtremark.setText(null);
			    } 
			    catch (Exception e) 
			    {
			        Toast.makeText(getApplicationContext(),"SMS failed, Please try again.", Toast.LENGTH_LONG).show();
			    }
	    } 

 
	 
	  // Get date Function
	  private DatePickerDialog.OnDateSetListener datePickerListener  = new DatePickerDialog.OnDateSetListener() {
				// selectedMonth is zero-based, so 0 becomes 1 for January. The text is first built
				// as M/d/yyyy, and Date.parse turns it into epoch milliseconds. DateFormat.format
				// accepts that long as a Number and rewrites the field as yyyy-MM-dd, the same
				// format onCreate uses.
				@Override
    	  		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
    	  		String y = String.valueOf(selectedYear);
    	  		String m = String.valueOf(selectedMonth + 1);
    	  		String day = String.valueOf(selectedDay);
    	  		TextView t = (TextView) findViewById(R.id.txtdate);
    	  		t.setText(m + "/" + day + "/" + y);
    	  	    String s = t.getText().toString();
    	  		SimpleDateFormat d2 = new SimpleDateFormat("yyyy-MM-dd");
    	  		t.setText(d2.format(Date.parse(s)));
    	}
    };// end auto date

    
	    /**
	     * Returns true when any transactiontable row has videbillnumber equal to billno and false
	     * when none does. The initial true is only returned when the cursor is null.
	     */
	    public Boolean whetherbillalreadypaid(String billno)
        {
		  boolean bln = true;
		  String dt = billno;
		  Cursor cursor = sampleDB.rawQuery("SELECT " + "videbillnumber" + " FROM " + tableName + " where videbillnumber = ?", new String[] { String.valueOf(dt) });
		   if (cursor != null)
		    {
	           if (cursor.getCount() > 0)
		       {
	    	     return true; // not available
	          }
		       else
		         {
		           return false ; // available
		         }
		    }
		    return bln;
        }
       
        /**
         * Writes the bank mirror row of a non-cash payment. The local tableName shadows the class
         * constant, so the inserts go to bank and not to transactiontable. The local SN likewise
         * hides the field.
         */
        public void adddatainbank()
		{
			Integer SN = 0;
			final String tableName = "bank";
			try
			{
               Calendar c = Calendar.getInstance();
               SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
               String ds= df.format(c.getTime()) ;
               // The next bank serial is the bank table's own MAX(SN) + 1; for example, a highest
               // bank SN of 17 gives 18. It is independent of the transaction serial.
               Cursor bankmax = sampleDB.rawQuery("SELECT MAX(SN) FROM bank", null);
               bankmax.moveToFirst();
               SN = bankmax.getInt(0) + 1;
               bankmax.close();
               if (txtdate.getText().toString() != "") {COL_REMARKDATE =  txtdate.getText().toString() ;}
		       else {COL_REMARKDATE  = ds;}
		       
		       COL_MEMBERID= txtcustomer.getText().toString();
		       COL_GROUP = "CUSTOMER";
		   	   if (COL_GROUP.equalsIgnoreCase(""))
			      {
			    	  COL_BYbillnumber = "-";
			      } 
		       COL_BYbillnumber = txtbill.getSelectedItem().toString(); 
			
			   COL_BY= spby.getSelectedItem().toString();
			   COL_CHNO= txtchno.getText().toString() ;
			   if (COL_CHNO.equalsIgnoreCase("")) {COL_CHNO = "-"; }
			   if (COL_CHNO.equalsIgnoreCase(null)  ) {COL_CHNO = "-";}
		       COL_AMOUNT= txtamountedit.getText().toString().toUpperCase();
			   COL_REMARK= txtremark.getText().toString().toUpperCase(); 
		       if  (COL_GROUP.equalsIgnoreCase(null)) {COL_GROUP= "-" ;}
			   if  (COL_MEMBERID.equalsIgnoreCase(null)) {COL_MEMBERID= "0" ;}
			   if (COL_BY.equalsIgnoreCase(null)) {COL_BY= "-" ;}
			   if (COL_CHNO.equalsIgnoreCase(null) ) {COL_CHNO= "-" ;}
			   if (COL_AMOUNT.equalsIgnoreCase(null) ) {COL_AMOUNT= "0" ;}
			   if (COL_REMARK.equalsIgnoreCase(null)) {COL_REMARK = "-" ;}
			    
			   // Blank values get placeholders before insert: a blank cheque number becomes "-", a
			   // blank amount "0" and a blank remark "-". Because of this, the amount reaching the
			   // parse below is never empty.
			   if (COL_GROUP.equalsIgnoreCase("")) {COL_GROUP= "-" ;}
			   if (COL_MEMBERID.equalsIgnoreCase("")) {COL_MEMBERID= "0" ;}
			   if (COL_BY.equalsIgnoreCase("")) {COL_BY= "-" ;}
			   if (COL_CHNO.equalsIgnoreCase("") ) {COL_CHNO= "-" ;}
			   if (COL_AMOUNT.equalsIgnoreCase("") ) {COL_AMOUNT= "0" ;}
			   if (COL_REMARK.equalsIgnoreCase("")) {COL_REMARK = "-" ;}
			   // Any remark typed in is replaced by EXPENDITURE or RECEIPT, depending on the radio
			   // button, and an expenditure is stored as a negative amount.
			   if (radioexpenditure.isChecked() )
			        {COL_REMARK = "EXPENDITURE" ;}
			   else 
				    {
				     COL_REMARK = "RECEIPT" ;	
				    }
		       
			   // Ten positional values, in the bank table's column order. The amount is negated
			   // for an expenditure, so "150" is stored as "-150.0". The ninth value, COL_ID, ties
			   // this row to the transaction row that adddata has just inserted.
			   final Object[] data = new Object[] {
					   String.valueOf(SN),
					   COL_GROUP,
					   COL_MEMBERID,
					   COL_BYbillnumber,
					   COL_BY,
					   COL_CHNO,
					   COL_REMARKDATE,
					   radioexpenditure.isChecked() ? String.valueOf(-Double.parseDouble(COL_AMOUNT)) : COL_AMOUNT,
					   COL_ID,
					   COL_REMARK };
			   if (COL_GROUP != "Group") 
			   {
				if (COL_MEMBERID != "Head") 
				{
					if (COL_AMOUNT != "") 
					{
						   sampleDB.execSQL("INSERT INTO " + tableName + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", data);
						   Toast.makeText(getApplicationContext(), "Data Saved" , Toast.LENGTH_LONG).show();
						   txtinfo.setText("Saved");
					}
					else {Toast.makeText(getApplicationContext(), "Amount Field Can Not be Blank", Toast.LENGTH_LONG).show();}
					Toast.makeText(getApplicationContext(), "Data Saved in Bank Record" , Toast.LENGTH_LONG).show();
					txtinfo.setText("Saved");
				    txtamountedit.setText(null);
				    txtremark.setText(null);
				}
				else {Toast.makeText(getApplicationContext(), "Please Select Head", Toast.LENGTH_LONG).show();}
			   }
			   else {Toast.makeText(getApplicationContext(), "Please Select Head", Toast.LENGTH_LONG).show();}
		      }
			catch (SQLiteException se) 
			{
				// The exception is rethrown after the status is set so that adddata can delete its
				// transaction row.
				txtinfo.setText("Not Saved");
				throw se;
			    }
			}


	    /**
	     * Same flow as adddatainbank, but it writes to the cash table and stores its serial in the
	     * SN field.
	     */
	    public void adddataincash()
		{
			final String tableName = "cash";
			try
			{
               Calendar c = Calendar.getInstance();
               SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
               String ds= df.format(c.getTime()) ;
	           SN = getlastid();
               if (txtdate.getText().toString() != "") {COL_REMARKDATE =  txtdate.getText().toString() ;}
		       else {COL_REMARKDATE  = ds;}
               COL_BYbillnumber = txtbill.getSelectedItem().toString();
		       COL_MEMBERID= txtcustomer.getText().toString();
		       COL_GROUP = "CUSTOMER";
		   	   COL_BY= spby.getSelectedItem().toString();
			   COL_CHNO= txtchno.getText().toString() ;
			   if (COL_CHNO.equalsIgnoreCase("")) {COL_CHNO = "-"; }
			   if (COL_CHNO.equalsIgnoreCase(null)  ) {COL_CHNO = "-";}
			   
		       COL_AMOUNT= txtamountedit.getText().toString().toUpperCase();
			   COL_REMARK= txtremark.getText().toString().toUpperCase(); 
			   // This value replaces the serial assigned earlier in the method. The cash row is
			   // numbered from the cash table's own MAX(SN) + 1; for example, a highest cash SN of
			   // 9 gives 10.
			   SN = getlastidcash();
			   if  (COL_GROUP.equalsIgnoreCase(null)) {COL_GROUP= "-" ;}
			   if  (COL_MEMBERID.equalsIgnoreCase(null)) {COL_MEMBERID= "0" ;}
			   if (COL_BY.equalsIgnoreCase(null)) {COL_BY= "-" ;}
			   if (COL_CHNO.equalsIgnoreCase(null) ) {COL_CHNO= "-" ;}
			   if (COL_AMOUNT.equalsIgnoreCase(null) ) {COL_AMOUNT= "0" ;}
			   if (COL_REMARK.equalsIgnoreCase(null)) {COL_REMARK = "-" ;}
			    
			   if (COL_GROUP.equalsIgnoreCase("")) {COL_GROUP= "-" ;}
			   if (COL_MEMBERID.equalsIgnoreCase("")) {COL_MEMBERID= "0" ;}
			   if (COL_BY.equalsIgnoreCase("")) {COL_BY= "-" ;}
			   if (COL_CHNO.equalsIgnoreCase("") ) {COL_CHNO= "-" ;}
			   if (COL_AMOUNT.equalsIgnoreCase("") ) {COL_AMOUNT= "0" ;}
			   if (COL_REMARK.equalsIgnoreCase("")) {COL_REMARK = "-" ;}
			   // Cash rows are marked EXPENDITURE or RECEIPT, depending on the radio button, and an
			   // expenditure is stored as a negative amount.
			   if (radioexpenditure.isChecked()) {COL_REMARK = "EXPENDITURE" ;}
			   else {COL_REMARK = "RECEIPT" ;}
			   
			   // Ten positional values in the cash table's column order. An expenditure amount is
			   // negated, and the ninth value, COL_ID, links the row to the transaction row.
			   final Object[] data = new Object[] {
					   String.valueOf(SN),
					   COL_GROUP,
					   COL_MEMBERID,
					   COL_BYbillnumber,
					   COL_BY,
					   COL_CHNO,
					   COL_REMARKDATE,
					   radioexpenditure.isChecked() ? String.valueOf(-Double.parseDouble(COL_AMOUNT)) : COL_AMOUNT,
					   COL_ID,
					   COL_REMARK };
			   if (COL_GROUP != "Group") 
			   {
				if (COL_MEMBERID != "Head") 
				{
					if (COL_AMOUNT != "") 
					{
						   sampleDB.execSQL("INSERT INTO " + tableName + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", data);
						   Toast.makeText(getApplicationContext(), "Data Saved" , Toast.LENGTH_LONG).show();
						   txtinfo.setText("Saved");
					}
					else {Toast.makeText(getApplicationContext(), "Amount Field Can Not be Blank", Toast.LENGTH_LONG).show();}
				    txtamountedit.setText(null);
				    txtremark.setText(null);
				}
				else {Toast.makeText(getApplicationContext(), "Please Select Head", Toast.LENGTH_LONG).show();}
			   }
			   else {Toast.makeText(getApplicationContext(), "Please Select Head", Toast.LENGTH_LONG).show();}
		      }
			catch (SQLiteException se) 
			{
				// Rethrown so that adddata's catch removes the transaction row it has just
				// inserted.
				txtinfo.setText("Not Saved");
				throw se;
			    }
			}

    /**
     * Next cash serial, as MAX(SN) + 1. It does not reopen the database, so sampleDB must already
     * be open; adddata opens it before reaching adddataincash.
     */
    public Integer getlastidcash()
	{ 
	  Integer rtn = 1;
	  String selectQuery = "SELECT MAX(SN) FROM cash" ;
	  Cursor cursor = sampleDB.rawQuery(selectQuery, null);
	  if (cursor != null)
	   {
	      cursor.moveToFirst();
	      rtn = cursor.getInt(0) + 1;
	      cursor.close();
	   }
	  return rtn; 
	}

    /**
     * Rebuilds the bill spinner with a "0" placeholder followed by every bill whose balance is
     * non-zero, and registers the listener that fills in the amounts when a bill is picked.
     */
    public void getBillNo()
    {
        String tableName = "billtable";
        txtbill = (Spinner) findViewById(R.id.txtbill);
        results.clear();
        results.add(String.valueOf(0));
        try {
            // billtable can hold several rows with the same _id, since getTotalAmount sums across
            // them, so DISTINCT lists each bill once, in ascending order.
            Cursor cursor = sampleDB.rawQuery("SELECT distinct(" + "_id" + ") FROM " + tableName + " order by _id asc" , null);
            if (cursor != null ) {
               if  (cursor.moveToFirst())
                {
                do {
                   String idx = cursor.getString(cursor.getColumnIndex("_id"));
                   // Any non-zero balance keeps a bill, negative ones included. For example, bills
                   // 1, 2 and 3 with balances 0, 250 and -40 give the list "0", "2", "3".
                   double dbtamount = zcommon.BillBalance(Integer.parseInt(idx),this);
                   // only bills with an outstanding balance
                   if (dbtamount != 0.0)
                    {results.add(idx);}
                   } while (cursor.moveToNext());
                }
                cursor.close();
            }
            ArrayAdapter<String> data = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, results);
            //   Show the list
            txtbill.setAdapter(data);
        } catch (SQLiteException se) { txtinfo.setText(se.getMessage()); }
        // Populate  data in Spinner
        txtbill.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // The "0" placeholder is skipped. Any real bill fills in the customer, the total
                // and the paid amount, then prefills the amount as total minus paid; for example,
                // 1200.0 - 500.0 puts 700.0 in the amount field.
                String idx= String.valueOf(txtbill.getSelectedItem());
                if (!idx.equals("0") )
                {
                    totalcostofbill =  0.0 ;
                    try {
                        idx = txtbill.getSelectedItem().toString();
                        // A failed customer lookup is ignored, which leaves the previous customer
                        // text in place.
                        txtcustomer.setText(getmobasbill(Integer.parseInt(idx)));
                    } catch(Exception se) {}
                     CharSequence amounttotal = getTotalAmount(Integer.parseInt(txtbill.getSelectedItem().toString()));
                     txtamount.setText(amounttotal);
                     CharSequence amountpaid = getTotalpaidAmount(Integer.parseInt(txtbill.getSelectedItem().toString()));
                     txtamountpaid.setText(amountpaid);
                     txtamountedit.setText( String.valueOf (Double.parseDouble(txtamount.getText().toString()) - Double.parseDouble(txtamountpaid.getText().toString())));
                }
            }//- end onItemSelected
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Returns the bill's CustomerName, "" when no row matches or on any exception, and "-" only
     * when rawQuery returns a null cursor.
     */
    public String getmobasbill(Integer Bill_NO)
    {
        if (sampleDB == null || !sampleDB.isOpen()) sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        String selectQuery = "SELECT CustomerName FROM billtable where _id = " + Bill_NO ;
        String value = "";
        try
        {
            Cursor cursor = sampleDB.rawQuery(selectQuery, null);
            if (cursor != null)
            {
                if (cursor.moveToFirst()) value= cursor.getString(0);
                cursor.close();
            }
            else
            {
                value = "-";
            }
        }
        catch (Exception e)
        {
        }
        return value ;
    }

    /**
     * Each row is priced as CostPerUnit × Quantity less Discount percent, then the day and month
     * percentages of that discounted figure are added on top. For example, cost 100 and quantity 2
     * give 200; a discount of 10 leaves 180; day 5 and month 5 each add 9, for 198. The rows are
     * then summed for the bill.
     */
    public CharSequence getTotalAmount(Integer Bill_NO)
    {
        Double rtn = 0.0 ;
        if (sampleDB == null || !sampleDB.isOpen()) sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        String selectQuery = "SELECT Sum(   ((CostPerUnit * Quantity)   -    ((CostPerUnit * Quantity) * Discount / 100))" +
                "    +" +
                "   (((CostPerUnit * Quantity)   -    ((CostPerUnit * Quantity) * Discount / 100)) * day / 100)" +
                "    +" +
                "   (((CostPerUnit * Quantity)   -    ((CostPerUnit * Quantity) * Discount / 100)) * month / 100)" +
                " )" +
                "       FROM billTable where _id = " + Bill_NO;
        try
        {
            Cursor cursor = sampleDB.rawQuery(selectQuery, null);
            if (cursor != null)
            {
                cursor.moveToFirst();
                String sum = cursor.getString(0);
                cursor.close();
                Double myDouble = Double.valueOf(sum);
                // The "#" pattern rounds the sum to a whole number, for example 1199.6 to "1200",
                // which is returned as "1200.0". US symbols keep the digits parseable by
                // Double.valueOf. A bill with no rows gives a NULL sum, which fails to parse, so
                // "0.0" is returned.
                DecimalFormat df = new DecimalFormat("#", new DecimalFormatSymbols(Locale.US));
                rtn= Double.valueOf(df.format(myDouble));
            }
        }
        catch (Exception e)
        {
             rtn = Double.valueOf("0");
        }
        return String.valueOf(rtn);
    }

    public CharSequence getTotalpaidAmount(Integer Bill_NO)
    {
        Double rtn = 0.0 ;
        if (sampleDB == null || !sampleDB.isOpen()) sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        // Sums every Amount stored against the bill, so expenditures, which are stored as negative
        // amounts, reduce the paid total.
        String selectQuery = "SELECT Sum(Amount)  FROM transactiontable where videbillnumber = " + Bill_NO;
        try
        {
            Cursor cursor = sampleDB.rawQuery(selectQuery, null);
            if (cursor != null)
            {
                cursor.moveToFirst();
                String sum = cursor.getString(0);
                cursor.close();
                // With no payments the SUM is NULL, so Double.valueOf(null) throws. The catch then
                // returns "0.0", which lets the listener's subtraction still run.
                rtn= Double.valueOf(sum);
            }
        }
        catch (Exception e)
        {
            rtn = Double.valueOf("0");
        }
        return String.valueOf(rtn);
    }

    /**
     * Delegates to zcommon.BillBalance, the same source getBillNo uses to decide which bills to
     * list.
     */
    public Double getBillBalanceAmount(Integer BillNUmber)
        {
   		    Double dbtamount = zcommon.BillBalance(BillNUmber, this);
		    return dbtamount;
    	}


	}
