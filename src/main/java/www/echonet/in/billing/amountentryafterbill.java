/*
 * Records a payment against one bill and posts it to the ledgers. The activity starts from intent
 * extras for customer, date and bill number, and fills the amount with the bill's balance from
 * zcommon. On save, adddata writes a transactiontable row, then adddataincash or adddatainbank
 * writes a matching ledger row. The row values pass between these steps through the shared static
 * COL_ fields, so adddata must set COL_ID first. Afterwards the code can text the customer,
 * rebuild the bill PDF through zcommon and share it. Spinners for stored serials, groups and bill
 * numbers read from the one handle, sampleDB, which several methods reopen if it is closed.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.PhoneNumberUtils;
import android.telephony.SmsManager;
import android.view.Menu;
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

import androidx.core.content.FileProvider;

import java.io.File;
import java.sql.Date;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * The database handle and the spinner lists belong to each instance. The COL_ fields are static,
 * so every instance of this screen shares them.
 */
public class amountentryafterbill extends Activity  {
	/**
	 * The COL_ fields are scratch slots for the row being built. adddata, adddataincash,
	 * adddatainbank and the SMS methods each read or overwrite them, so their values depend on
	 * which of these ran last. COL_ID keeps the transactiontable SN that adddata chose, and the
	 * cash or bank row copies it.
	 */
	public static Integer COL_ID = 0;
	public static String COL_GROUP = "Grp";
	public static String COL_MEMBERID= "Name"  ;
	/**
	 * Holds the plain bill number in adddata, which the paid check and the transactiontable row
	 * use. The ledger methods then overwrite it with the "Vide Bill No: " form.
	 */
	public static String COL_BYbillnumber = "0";
	public static String COL_BY= "by_";
	public static String COL_CHNO= "Ch_No" ;
	public static String COL_REMARKDATE= "Remark_Date";
	public static String COL_AMOUNT="Amount";
	public static String COL_REMARK="Remark";
	private static final String membertableName = "member";	
	private static final String tableName = "transactiontable";
	/**
	 * The same database name comes from zcommon, so the bill, member and ledger tables all live in
	 * one file.
	 */
	private final String dbName = zcommon.Maindatabase;
	SimpleCursorAdapter mAdapter;
	
	TextView txtdate;
	Button btndatex,btnsavedata;
	EditText txtremark, txtamountedit,txtchno;
	TextView textdetail, txtcustomer,txtbill,txtwelcome,txtinfo;
	
	Spinner spby, spserial,spgroup,spbill;
	SQLiteDatabase mDb,sampleDB =null;
	Dialog dialog;
	Dialog dialogyesno; 
	
	Cursor mCursor;
	int positionofcursor;
	ProgressBar progressBar1;
	CheckBox chk;
	RadioButton radioreceive  ;
	RadioButton radioexpenditure ;
	Integer SN;
	/**
	 * The chained assignment starts both SN and this field at 0. The methods that compute a next
	 * serial use their own local COL_TXID, and adddataincash assigns SN.
	 */
	Integer COL_TXID = SN = 0;
	
	
	/**
	 * Backs spgroup. Index 0 is always the placeholder "Group", which adddata stores as "-".
	 */
	ArrayList<String> groupx = new ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.amountentryafterbill);
		
		btndatex = (Button)findViewById(R.id.btndatex);
		btnsavedata = (Button)findViewById(R.id.btnsavedata);
		spserial = (Spinner)findViewById(R.id.spserial);		
		spbill = (Spinner)findViewById(R.id.spbill);
		
		spby = (Spinner)findViewById(R.id.spby);
		spgroup = (Spinner)findViewById(R.id.spgroup);		
		txtremark = (EditText)findViewById(R.id.txtremark);		
		txtamountedit = (EditText)findViewById(R.id.txtamountedit);		
		txtchno = (EditText)findViewById(R.id.txtchno);
		txtwelcome = (TextView)findViewById(R.id.txtwelcome);
		txtinfo=(TextView)findViewById(R.id.txtinfo);
		txtdate=(TextView)findViewById(R.id.txtdate);		
		textdetail= (TextView)findViewById(R.id.textdetail);		
		txtcustomer= (TextView)findViewById(R.id.txtcustomer);		
		txtbill= (TextView)findViewById(R.id.txtbill);		
		progressBar1 = (ProgressBar)findViewById(R.id.progressBar1);		
		radioreceive = (RadioButton)findViewById(R.id.radioreceive);		
		radioexpenditure = (RadioButton)findViewById(R.id.radioexpenditure);		
		chk = (CheckBox)findViewById(R.id.chk);
		Calendar calendar = Calendar.getInstance();	
		 
		// Today's date in yyyy-MM-dd is only a default; the datex extra replaces it a few lines
		// below.
		SimpleDateFormat datef = new SimpleDateFormat("yyyy-MM-dd");	
	    String current_date_ = datef.format(calendar.getTime()).toString();     
		txtdate.setText(current_date_);

		try
		{
			// If opening fails, the message goes to txtinfo and sampleDB stays null. The methods
			// that test sampleDB before querying try the open again.
			sampleDB = this.openOrCreateDatabase(dbName,MODE_PRIVATE, null);
		}
		catch (SQLiteException se)
		{
			txtinfo.setText( se.getMessage()); 
		}
		
		// spby's choices come from the byx string array. adddata sends the ledger row to cash only
		// when the chosen text equals "CASH", ignoring case; any other choice goes to bank.
		ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this, R.array.byx, android.R.layout.simple_spinner_item);
		adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spby.setAdapter(adapter3);	
		
		final Calendar c = Calendar.getInstance(TimeZone.getDefault());
		// The picker opens on today's date in the default time zone, and datePickerListener writes
		// the chosen date back into txtdate.
		final DatePickerDialog datePicker = new DatePickerDialog(this, datePickerListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));   
		
		// The starting intent must carry these extras. billno must parse as an integer, and
		// zcommon.BillBalance's result must parse as a double, or onCreate throws before any
		// button listener is set.
		Bundle extras = getIntent().getExtras();
		
		CharSequence customer = extras.getCharSequence("customer");
		CharSequence datex = extras.getCharSequence("datex");
		CharSequence amount = extras.getCharSequence("amount");
		CharSequence billno= extras.getCharSequence("billno");
		txtbill.setText((String) billno);
		txtcustomer.setText((String) customer);
		COL_MEMBERID=txtcustomer.getText().toString();

		txtdate.setText((String) datex);
		txtamountedit.setText((String) amount);		
		// The amount passed in is overwritten at once, so the field shows the bill's outstanding
		// balance as computed by zcommon.
		txtamountedit.setText(String.valueOf( zcommon.BillBalance(Integer.parseInt((String) billno), this)));
		Double d = Double.parseDouble(txtamountedit.getText().toString());		
		// Pattern "#" rounds to a whole number with half-even rounding. For example, 1250.6
		// becomes "1251" and 1250.5 becomes "1250".
		DecimalFormat df = new DecimalFormat("#");
		txtamountedit.setText(String.valueOf(df.format(d)));		
		getBillNo();
		
		Button btnbillx= (Button)findViewById(R.id.btnbillx);		
		btnbillx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try
				{
					
					// Rebuilds the PDF for the bill chosen in spbill, not the one passed in. If
					// spbill is empty, getSelectedItem is null, and the resulting exception lands
					// in the catch below.
					Bitmap myBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
					zcommon.createPdf("Bill No "+ spbill.getSelectedItem().toString(),myBitmap ,Integer.parseInt(spbill.getSelectedItem().toString()), "billtable",amountentryafterbill.this);
					
				}
				catch(Exception ex)
				{
					Toast.makeText(getApplicationContext(),"Select Bill No",Toast.LENGTH_LONG).show();
				}
			}
		});
		Button btndatex= (Button)findViewById(R.id.btndatex);
		
		btndatex.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try
				{
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();
				}
				catch(Exception ex){}
			}
		});	
		Button btnsavedata= (Button)findViewById(R.id.btnsavedata);
		btnsavedata.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This is a demo cap on the highest stored SN, not on the row count. With
				// commondatacount 50 and a highest SN of 49, one more save is allowed; it becomes
				// SN 50, and after that saves are refused.
				Integer mycount = getdatacount();		
				if(mycount < zcommon.commondatacount)
				{
					try
					{						
						// Each of the three steps has its own try, so a failed save still
						// refreshes the bill list and attempts the PDF. The PDF and share steps
						// also run when adddata returned early, for example on an already paid
						// bill.
						adddata();
					}
					catch (Exception ex)
					{
						Toast.makeText(getApplicationContext(),ex.getMessage().toString(), Toast.LENGTH_LONG).show();
					}
					
					 try 
					 { 
					   getBillNo(); } 
					 catch (Exception ex) 
					  {
					    Toast.makeText(getApplicationContext(),ex.getMessage().toString(), Toast.LENGTH_LONG).show(); } 
					 try 
					 {  
						    Bitmap myBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
							// The PDF and the share use txtbill, the bill this screen was opened
							// for. The spinner selection plays no part here.
							zcommon.createPdf("Bill No "+ txtbill.getText().toString() ,myBitmap ,Integer.parseInt(txtbill.getText().toString()), "billtable",amountentryafterbill.this);
							ShareBill(txtcustomer.getText().toString());
					   } 
					   catch (Exception ex) 
					   { Toast.makeText(getApplicationContext(),ex.getMessage().toString(), Toast.LENGTH_LONG).show(); 
					   
					   } 

				}
				else
				{
					txtinfo.setText("Demo Over. Contact : contact@vendor.example");
					Toast.makeText(getApplicationContext(),"Demo Over. Contact : contact@vendor.example", Toast.LENGTH_LONG).show();
				}
				textdetail.setText(null);
			}
		});
		
		
		Button btndelete= (Button)findViewById(R.id.btndelete);
		
		btndelete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TextView txtinfo=(TextView)findViewById(R.id.txtinfo);
				txtinfo.setText("");
				// A new dialog is built on every tap, and its two buttons are looked up inside
				// that dialog's own layout.
				dialogyesno = new Dialog(amountentryafterbill.this); 
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();
				
				Button btnyes = (Button)dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogyesno.dismiss();
						// Deletes whatever serial spserial shows at the moment Yes is pressed.
						deletedata(spserial.getSelectedItem().toString());
						textdetail.setText(null);
						
					}
				});
				Button btnno= (Button)dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(getApplicationContext(),"Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();	
					}
				});
			}
		});
		 	
		btndatex= (Button)findViewById(R.id.btndatex);
		spserial = (Spinner)findViewById(R.id.spserial);		
		
		txtremark = (EditText)findViewById(R.id.txtremark);		
		txtwelcome = (TextView)findViewById(R.id.txtwelcome);
		txtinfo=(TextView)findViewById(R.id.txtinfo);		
		txtdate=(TextView)findViewById(R.id.txtdate);
		
		progressBar1 = (ProgressBar)findViewById(R.id.progressBar1);
		try
		{
			// These calls fill the title, the serial spinner and the group spinner. getcount has
			// no catch of its own, so a failing count query skips both spinner loads.
			getcount();
			getiddata();			
			getgroup();
			
		}
		catch(SQLiteException se)
		{
			Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
		}
		
	}  
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		// Closes the shared handle; any method that runs later reopens it only if it checks
		// isOpen.
		if (sampleDB != null) sampleDB.close();
		super.onDestroy();
	}
	

	public void getcount()
	{
		if (sampleDB == null || !sampleDB.isOpen()) sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		// Uses the highest SN, not a row count. An empty table gives NULL, which getInt reads as
		// 0. After deleting SN 3 from serials 1 to 5, the title still reads 5.
		Cursor cursor = sampleDB.rawQuery("SELECT MAX(SN) FROM "+tableName, null);
		if(cursor!=null){
			cursor.moveToFirst();
			int k = cursor.getInt(0);
			Integer myseriall=  k;
			setTitle("Total Data   "+myseriall.toString());
			cursor.close();
		}
	}
	
	/**
	 * Returns the same highest-SN value as getcount for the demo cap. The result is null only if
	 * rawQuery returned no cursor.
	 */
	public Integer getdatacount()
	{
		Integer COL_TXID = null;		
		if (sampleDB == null || !sampleDB.isOpen()) sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		Cursor cursor = sampleDB.rawQuery("SELECT MAX(SN) FROM "+tableName, null);
		if(cursor!=null){
			cursor.moveToFirst();
			int k = cursor.getInt(0);
			COL_TXID=  k;
			cursor.close();
		}
		return COL_TXID;
	}
	
	/**
	 * Computes the next transactiontable serial as the highest SN plus 1. An empty table gives 1,
	 * and a highest SN of 7 gives 8.
	 */
	public Integer getlastid()
	{
		Integer COL_TXID = 1;		
		if (sampleDB == null || !sampleDB.isOpen()) sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		Cursor cursor = sampleDB.rawQuery("SELECT MAX(SN) FROM "+tableName, null);
		if(cursor!=null){
			cursor.moveToFirst();
			int k = cursor.getInt(0);
			Integer sn=  k;
			COL_TXID= sn+1 ;
			cursor.close();
		}
		return COL_TXID;
	}
	public void getdetailsaspercursor(String serial)
	{
		try
		{
			String myserial=serial;
			if (sampleDB == null || !sampleDB.isOpen()) sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			// The serial is joined straight into the SQL text, so it must be the numeric text
			// taken from the serial spinner.
			Cursor c= sampleDB.rawQuery("SELECT SN , Name, by_ , Ch_No,  Remark_Date ,  Amount,  Remark from "+
					tableName+" where SN = "+ myserial, null);
			c.moveToFirst();
			String disp = null;
			// The locals hold, in order, SN, Name, by_, Ch_No, Remark_Date, Amount and Remark. The
			// labels in the display string follow the columns, not the local names.
			String serial_ = c.getString(0);
			String group_ = c.getString(1);
			String name_ = c.getString(2);
			String id_ = c.getString(3);
			String address_ = c.getString(4);
			String age_ = c.getString(5);
			String date_ = c.getString(6);
			c.close();
			disp = "Serial "+ serial_ + " Head "+ group_ + " By "+ name_ + " Ch No "+ id_ + " Date "+ address_ +" Amount "+ age_ +" Remark "+ date_;	 
			textdetail.setText(disp.toString());
		}
		catch(SQLiteException se)
		{
			txtinfo.setText(se.getMessage());
			Toast.makeText(getApplicationContext(),se.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	
	/**
	 * Validates the form, writes the transactiontable row, then the ledger row, then the optional
	 * SMS, and finally refreshes the title and serial list. The early returns skip that refresh.
	 */
	public void adddata(){
		try
		{
			if (sampleDB == null || !sampleDB.isOpen()) sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			ArrayList<String> items = new ArrayList<String>();			
			if(txtcustomer.getText().toString()!=null)
			{
				Calendar calendar = Calendar.getInstance();	
				SimpleDateFormat datef = new SimpleDateFormat("yyyy-MM-dd");	
			    String current_date_ = datef.format(calendar.getTime()).toString();     	    
			    
				if(txtdate.getText().toString()!="")
			    {
			    	COL_REMARKDATE = txtdate.getText().toString();	
			    }
				else
			    {
					COL_REMARKDATE  = current_date_;
			    }
	
				// Reserves the next transactiontable serial. adddataincash and adddatainbank copy
				// COL_ID into their rows as the link back to this entry.
				COL_ID = getlastid();				
				COL_GROUP = spgroup.getSelectedItem().toString();		
				if  (COL_GROUP.equalsIgnoreCase("Group"))  {  COL_GROUP = "-";}
				
				COL_MEMBERID = txtcustomer.getText().toString();
				COL_BY = spby.getSelectedItem().toString();	
				COL_CHNO = txtchno.getText().toString();
				
				if  (COL_CHNO.equalsIgnoreCase(""))  {  COL_CHNO = "-";}
				if  (COL_CHNO.equalsIgnoreCase(null))  {  COL_CHNO = "-";}
				// The amount field decides whether anything is saved at all.
				COL_AMOUNT = txtamountedit.getText().toString().toUpperCase();	
				
				// Only the exact texts "0" and "" stop the save, and they do so without a message.
				// "0.0" or "00" still pass and get saved.
				if  (COL_AMOUNT.equalsIgnoreCase("0"))
				{
					return;
				}
				if  (COL_AMOUNT.equalsIgnoreCase(""))
				{
					return;
				}
				
				
				COL_BYbillnumber = txtbill.getText().toString().toUpperCase();	
				
				// The transaction row is always labelled "RECEIPT". Only the sign of the amount
				// marks an expenditure here.
				COL_REMARK = "RECEIPT";
				
				// expenditure is stored as a negative amount
				if (radioexpenditure.isChecked()) { COL_AMOUNT = String.valueOf(Double.parseDouble (COL_AMOUNT) - (Double.parseDouble (COL_AMOUNT)* 2));}
				
				// Any existing transactiontable row with the same videbillnumber blocks the save.
				// A bill therefore takes one payment only, and a second partial payment gets
				// "Already Paid".
				if(whetherbillalreadypaid(COL_BYbillnumber))
			    {	
				    Toast.makeText(getApplicationContext(),"Already Paid", Toast.LENGTH_LONG).show();
				    return;
				}
				// The values are positional: SN, group, customer, bill number, mode, cheque
				// number, date, signed amount and remark. Their order must match the table's
				// column order.
				Object[] newEntry = new Object[] { String.valueOf(COL_ID), COL_GROUP, COL_MEMBERID, COL_BYbillnumber,
						COL_BY, COL_CHNO, COL_REMARKDATE, COL_AMOUNT,
						COL_REMARK };	
				
				try
				{		
					sampleDB.execSQL("INSERT INTO " + tableName + " Values (?, ?, ?, ?, ?, ?, ?, ?, ?);", newEntry);
					// The ledger row is written only after the transaction insert has succeeded.
					// Both ledger methods catch their own SQLiteException, so "Paid" still shows
					// when only the ledger insert fails.
					if(COL_BY.equalsIgnoreCase("CASH"))
					{
						adddataincash();
					}
					else
					{
						adddatainbank();
					}
					Toast.makeText(getApplicationContext(),"Paid", Toast.LENGTH_LONG).show();
					txtinfo.setText("Paid");
				}
				catch(SQLiteException se)
				{
					Toast.makeText(getApplicationContext(),"Not Paid", Toast.LENGTH_LONG).show();
				}
				finally
				{
					
				}
				// With the SMS box ticked, an expenditure sends a payment message straight to
				// COL_MEMBERID, while a receipt first looks up the member's phone.
				if (chk.isChecked())
				{						
					
				    if (radioexpenditure.isChecked())
				    {
				    	sendreciptMessage(COL_MEMBERID);
				    }
				    else
				    {
				    	sendSMSMessage(COL_MEMBERID);
				    }	
				}	
				txtamountedit.setText(null);
				txtremark.setText(null);
			}
			
			// Refreshes the serial total and list so they include the new row.
			getcount();
			getiddata();	
		}
		catch(SQLiteException se)
		{
			txtinfo.setText("Not Saved");
		}
		finally
		{
			
		}	
	}
	
	/**
	 * The serial is joined into the SQL text. Only transactiontable is touched, so cash or bank
	 * rows that carry this serial in their link column remain.
	 */
	public void deletedata(String serial){
		try
		{
			if (sampleDB == null || !sampleDB.isOpen()) sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			String deleterecord =	"delete from " +tableName+ " where SN = "+serial ;
			sampleDB.execSQL(deleterecord);
			Toast.makeText(getApplicationContext(),"Data Deleted", Toast.LENGTH_LONG).show();
			getcount();
			getiddata();
			}
		catch(SQLiteException se)
		{
			txtinfo.setText("Not Deleted");
		}
		finally
		{
			
		}
	}
	ArrayList<String> results = new ArrayList<String>();
	ArrayList<String> arraydata = new ArrayList<String>();
	
	/**
	 * Rebuilds the serial list in place: first the placeholder "Serial", then every SN in query
	 * order.
	 */
	public void getiddata()
	{
		spserial = (Spinner)findViewById(R.id.spserial);
		results.clear();
		results.add("Serial");
		try
		{			
			Cursor cursor = sampleDB.rawQuery("SELECT SN FROM " +tableName , null);
			if (cursor != null ) 
			{
			    if  (cursor.moveToFirst()) 
			    {
			        do 
			        {
			        	String sname = cursor.getString(cursor.getColumnIndex("SN"));               
			            results.add(sname);
			        }
			        while (cursor.moveToNext());
			    }
			    cursor.close();
			    
			}
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
			            android.R.layout.simple_list_item_1, results);
				spserial.setAdapter(adapter);
		}
		catch(SQLiteException se)
		{
			txtinfo.setText(se.getMessage());
		}		
		
		spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long id) {
				 // gp is the very String object stored in the list. The != test against the
				 // literal therefore skips only the placeholder, as long as that entry is added
				 // from the same literal.
				 String  gp =  String.valueOf(spserial.getSelectedItem());
				 
				 if  (gp!="Serial")
				 {
					 getdetailsaspercursor(gp);					 
				 }
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}
			
	/**
	 * Fills spgroup with the placeholder followed by every name in grouptable. A query error is
	 * swallowed, and spgroup then keeps its previous adapter.
	 */
	public void getgroup()
	{
		groupx.clear();
		groupx.add("Group"); 
		
		try
		{			
			Cursor cursor = sampleDB.rawQuery("SELECT Name FROM grouptable" , null);
			if (cursor != null ) 
			{
			    if  (cursor.moveToFirst()) 
			    {
			        do 
			        {
			        	String sname = cursor.getString(cursor.getColumnIndex("Name"));               
			            groupx.add(sname);
			        }
			        while (cursor.moveToNext());
			    }			    
			    cursor.close();
			}
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
			            android.R.layout.simple_list_item_1, groupx);
				spgroup.setAdapter(adapter);
		}
		catch(SQLiteException se)
		{
			
		}		
		spgroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long id) {
				 // Choosing a group does nothing beyond emptying arraydata.
				 String  gp =  String.valueOf(spgroup.getSelectedItem());
				 arraydata.clear();
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}
	
	/**
	 * Fills arraydata with "Head", then the names of members whose GROUP_ equals group. The group
	 * is bound as a query parameter, not joined into the SQL text.
	 */
	public void getname(String group)
	{
		arraydata.clear();
		arraydata.add("Head"); 
		 
		try
		{			
			Cursor cursor = sampleDB.rawQuery("SELECT Name FROM member where GROUP_ = ?", new String[] { String.valueOf(group) });
			if (cursor != null ) 
			{
			    if  (cursor.moveToFirst()) 
			    {
			        do 
			        {
			        	String sname = cursor.getString(cursor.getColumnIndex("Name"));               
			            arraydata.add(sname);
			        }
			        while (cursor.moveToNext());
			    }			    
			}
				new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, arraydata);
				
		}
		catch(SQLiteException se)
		{
			txtinfo.setText(se.getMessage());
		}		
	}
	/**
	 * Lists every SN in transactiontable, with no member filter, and wires the same detail
	 * listener as getiddata.
	 */
	public void getdataaspermember()
	{
		spserial = (Spinner)findViewById(R.id.spserial);
		
		results.clear();
		results.add("Serial"); 
		 
		try
		{			
			Cursor cursor = sampleDB.rawQuery("SELECT SN FROM " +tableName , null);
			if (cursor != null ) 
			{
			    if  (cursor.moveToFirst()) 
			    {
			        do 
			        {
			        	String sname = cursor.getString(cursor.getColumnIndex("SN"));               
			            results.add(sname);
			        }
			        while (cursor.moveToNext());
			    }
			    
			}
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
			            android.R.layout.simple_list_item_1, results);
				spserial.setAdapter(adapter);
		}
		catch(SQLiteException se)
		{
			txtinfo.setText(se.getMessage());
		}		
		
		spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long id) {
				 String  gp =  String.valueOf(spserial.getSelectedItem());
				 
				 if  (gp!="Serial")
				 {
					 getdetailsaspercursor(gp);
					 
				 }
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}
	
		/**
		 * Works like getname but starts the list with "Member ID".
		 */
		public void getmemberid(String group)
		{
		arraydata.clear();
		arraydata.add("Member ID"); 
		 
		try
		{			
			Cursor cursor = sampleDB.rawQuery("SELECT Name FROM member where GROUP_ = ?", new String[] { String.valueOf(group) });
			if (cursor != null ) 
			{
			    if  (cursor.moveToFirst()) 
			    {
			        do 
			        {
			        	String sname = cursor.getString(cursor.getColumnIndex("Name"));               
			            arraydata.add(sname);
			        }
			        while (cursor.moveToNext());
			    }			    
			}
				new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, arraydata);				
		}
		catch(SQLiteException se)
		{
			txtinfo.setText(se.getMessage());
		}		
	}
	
	/**
	 * Returns today's day of the month as two digits, for example "07" on the seventh.
	 */
	public String gettodayday()
	{
		Calendar calendar = Calendar.getInstance();	
		SimpleDateFormat datef = new SimpleDateFormat("yyyy-MM-dd");	
		SimpleDateFormat dateformonth = new SimpleDateFormat("dd");
	    String justdayonly = dateformonth.format(calendar.getTime()).toString();     
		return justdayonly;
	}
	
	/**
	 * Returns the short month name in the default locale, such as "Mar" in English.
	 */
	public String gettodaymonth()
	{
		Calendar calendar = Calendar.getInstance();	
		SimpleDateFormat datef = new SimpleDateFormat("yyyy-MM-dd");	
		SimpleDateFormat dateformonth = new SimpleDateFormat("MMM");
	    String justdayonly = dateformonth.format(calendar.getTime()).toString();     
		return justdayonly;
	}
	
	/**
	 * Texts a receipt notice. The destination defaults to COL_MEMBERID, the customer text.
	 */
	protected void sendSMSMessage(String semid){
	    String member = COL_MEMBERID;
	    String mmbr = txtcustomer.getText().toString();
	    String act = COL_AMOUNT;
	    String mode = spby.getSelectedItem().toString();
	    String ondate =txtdate.getText().toString();
	    // The amount is the one just saved: the cash or bank step has already cleared the field.
	    String message = "Received with thanks from "+mmbr+" Amount "+act+" By "+mode+" on "+ondate;
	    
	    // The lookup is an exact Name match, and only the first row's PHONE is used. With no
	    // match, the message goes to the customer text itself.
	    Cursor mc= sampleDB.rawQuery("SELECT PHONE  FROM member where Name = ?", new String[] { String.valueOf(semid) });
		try
		{
			if(mc!=null)
			{
		    if  (mc.moveToFirst()) 
		    {
		       	do 
		       	{
		       		member = mc.getString(mc.getColumnIndex("PHONE"));
		            break;
		       	}while (mc.moveToNext());         
		    }			    
		}
		}
		catch(Exception e)
		{}
	
	    try { 
	        // Any failure while sending, including a missing SMS permission, ends in the toast
	        // below.
	        if (mc != null) mc.close();
	        SmsManager smsManager = SmsManager.getDefault();
	        smsManager.sendTextMessage(member, null, message, null, null);
	    } catch (Exception e) {
	      Toast.makeText(getApplicationContext(),
	        "SMS failed, Please try again.",  Toast.LENGTH_LONG).show();
	      }
	  }
	/**
	 * Sends the payment notice without any phone lookup, so COL_MEMBERID must already hold a
	 * number. The fields are cleared only when sending does not throw.
	 */
	protected void sendreciptMessage(String semid){
	    String member = COL_MEMBERID;
	    String mmbr = txtcustomer.getText().toString();
	    String act = COL_AMOUNT;
	    String mode = spby.getSelectedItem().toString();
	    String ondate =txtdate.getText().toString();
	    String message = "Amount Paid to "+mmbr+" Amount "+act+" By "+mode+" on "+ondate;
	    try { 
	        SmsManager smsManager = SmsManager.getDefault();
	        smsManager.sendTextMessage(member, null, message, null, null);
	        		txtamountedit.setText(null);
					txtremark.setText(null);
	    } catch (Exception e) {
	      Toast.makeText(getApplicationContext(),e.getMessage().toString()+
	        "\nSMS failed, Please try again.", Toast.LENGTH_LONG).show();
	      }
	  }
	
	/**
	 * The result starts as true and turns false only when the query returns a cursor with zero
	 * rows. An SQLiteException from the query reaches adddata's outer catch, which shows "Not
	 * Saved".
	 */
	public Boolean whetherbillalreadypaid(String billNo)
	{
		Boolean c=true;
		try
		{
			Cursor cc=sampleDB.rawQuery("SELECT videbillnumber FROM " + tableName + " where videbillnumber = ?", new String[] { String.valueOf(billNo) });
			if(cc!=null)
			{
				if(cc.getCount()<=0)
				{
					c= false;
				}
				cc.close();
			}
		
		}
		finally
		{
			
		}
			return c;			
	}
	/**
	 * Writes the bank ledger row for the payment. It uses sampleDB as adddata left it and reads
	 * COL_ID, which adddata set beforehand.
	 */
	public void adddatainbank()
	{	Integer SN=0;
		try
		{			
			ArrayList<String> items = new ArrayList<String>();			
			Calendar calendar = Calendar.getInstance();	
			SimpleDateFormat datef = new SimpleDateFormat("yyyy-MM-dd");
		    String current_date_ = datef.format(calendar.getTime()).toString();	    
		    // The bank keeps its own serials: the highest SN plus 1, and an empty table gives 0 +
		    // 1 = 1.
		    Cursor bankmax = sampleDB.rawQuery("SELECT MAX(SN) FROM bank", null);
		    bankmax.moveToFirst();
		    Integer COL_TXID = bankmax.getInt(0) + 1;
		    bankmax.close();
		    
		    if(txtdate.getText().toString()!=""){COL_REMARKDATE = txtdate.getText().toString();	}
		    else   {COL_REMARKDATE  = current_date_; }
		    COL_MEMBERID = txtcustomer.getText().toString();
			
		    COL_GROUP="CUSTOMER";
		    if  (COL_GROUP.equalsIgnoreCase("")) { COL_BYbillnumber = "-";}
		    // For example, bill "42" is stored as "Vide Bill No: 42".
		    COL_BYbillnumber = "Vide Bill No: "+txtbill.getText().toString().toUpperCase();
			COL_BY = spby.getSelectedItem().toString();	
			COL_CHNO = txtchno.getText().toString();
			if  (COL_CHNO.equalsIgnoreCase("")) {  COL_CHNO = "-";}
			if  (COL_CHNO.equalsIgnoreCase(null)) { COL_CHNO = "-";}
			// The amount is read again from the field, so it is the positive text and not
			// adddata's negated value. An empty field becomes "0".
			COL_AMOUNT = txtamountedit.getText().toString().toUpperCase();	
			COL_REMARK = txtremark.getText().toString().toUpperCase();	
			
			if  (COL_GROUP.equalsIgnoreCase(null)) { COL_GROUP = "-"; }			
			if  (COL_MEMBERID.equalsIgnoreCase(null)) { COL_MEMBERID = "0"; } 
			if  (COL_BY.equalsIgnoreCase(null)) { COL_BY = "-";} 
			if  (COL_CHNO.equalsIgnoreCase(null)){ COL_CHNO = "-"; }
			if  (COL_AMOUNT.equalsIgnoreCase(null)){ COL_AMOUNT = "0"; }
			if  (COL_REMARK.equalsIgnoreCase(null)) { COL_REMARK = "-"; } 
			if  (COL_GROUP.equalsIgnoreCase("")) { COL_GROUP = "-"; }			
			if  (COL_MEMBERID.equalsIgnoreCase("")) { COL_MEMBERID = "0"; } 
			if  (COL_BY.equalsIgnoreCase("")) { COL_BY = "-";} 
			if  (COL_CHNO.equalsIgnoreCase("")){ COL_CHNO = "-"; }
			if  (COL_AMOUNT.equalsIgnoreCase("")){ COL_AMOUNT = "0"; }
			if  (COL_REMARK.equalsIgnoreCase("")) { COL_REMARK = "-"; }	
			
			// Any remark typed here is replaced by the fixed type label, and an expenditure is
			// stored as a negative amount.
			if (radioexpenditure.isChecked())
			{
				COL_REMARK = "EXPENDITURE";
			}
			else
			{
				COL_REMARK = "RECEIPT";
			}
			
			// Ten positional values: the transaction's nine fields in bank form, with COL_ID as
			// the ninth linking back to the transactiontable SN. An expenditure of "500" is stored
			// as "-500.0".
			Object[] newEntry = new Object[] { String.valueOf(COL_TXID), COL_GROUP,
					COL_MEMBERID, COL_BYbillnumber,
					COL_BY, COL_CHNO,
					COL_REMARKDATE, radioexpenditure.isChecked() ? String.valueOf(-Double.parseDouble(COL_AMOUNT)) : COL_AMOUNT, COL_ID, COL_REMARK };
			if (COL_GROUP!="Group" )
			{

				if (COL_MEMBERID!="Head" )
				{
					if(COL_AMOUNT!="")
					{
						sampleDB.execSQL("INSERT INTO bank"+ " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", newEntry);
						Toast.makeText(getApplicationContext(),"Data Saved", Toast.LENGTH_LONG).show();
						txtinfo.setText("Saved");
					}
					else
					{
						Toast.makeText(getApplicationContext(),"Amount Field Can Not be Blank", Toast.LENGTH_LONG).show();
					}	
					// After a bank insert, both "Data Saved" and this toast appear. The fields are
					// then cleared, which later steps reading the form will see.
					Toast.makeText(getApplicationContext(),"Data Saved in Bank Record", Toast.LENGTH_LONG).show();
					txtinfo.setText("Saved");
					txtamountedit.setText(null);
					txtremark.setText(null);
				}
				else
				{
					Toast.makeText(getApplicationContext(),"Please Select Head", Toast.LENGTH_LONG).show();
				}
			}
			else
			{
				Toast.makeText(getApplicationContext(),"Please Select Head", Toast.LENGTH_LONG).show();
			}
			
			}
			catch(SQLiteException se)
			{
				txtinfo.setText("Not Saved");
			}
			finally
			{
			}
		
	}
	
	/**
	 * Writes the cash ledger row in the same layout as the bank row. It also relies on COL_ID and
	 * on sampleDB being open from adddata.
	 */
	public void adddataincash(){
		try
		{
			
			ArrayList<String> items = new ArrayList<String>();			
			Calendar calendar = Calendar.getInstance();	
			SimpleDateFormat datef = new SimpleDateFormat("yyyy-MM-dd");
		    String current_date_ = datef.format(calendar.getTime()).toString();	    
		    // This value is replaced by getlastidcash further down, so the cash row's serial comes
		    // from the cash table alone.
		    SN  = getlastid();
		    if(txtdate.getText().toString()!=""){COL_REMARKDATE = txtdate.getText().toString();	}
		    else   {COL_REMARKDATE  = current_date_; }
			
		    COL_BYbillnumber = "Vide Bill No: "+txtbill.getText().toString().toUpperCase();
		    COL_MEMBERID = txtcustomer.getText().toString();
			
		    COL_GROUP="CUSTOMER";
			COL_BY = spby.getSelectedItem().toString();	
			COL_CHNO = txtchno.getText().toString();
			if  (COL_CHNO.equalsIgnoreCase("")) {  COL_CHNO = "-";}
			if  (COL_CHNO.equalsIgnoreCase(null)) { COL_CHNO = "-";}
			COL_AMOUNT = txtamountedit.getText().toString().toUpperCase();	
			COL_REMARK = txtremark.getText().toString().toUpperCase();	
			// Final serial for the cash row: the highest SN in cash plus 1.
			SN = getlastidcash();
			
			if  (COL_GROUP.equalsIgnoreCase(null)) { COL_GROUP = "-"; }			
			if  (COL_MEMBERID.equalsIgnoreCase(null)) { COL_MEMBERID = "0"; } 
			if  (COL_BY.equalsIgnoreCase(null)) { COL_BY = "-";} 
			if  (COL_CHNO.equalsIgnoreCase(null)){ COL_CHNO = "-"; }
			if  (COL_AMOUNT.equalsIgnoreCase(null)){ COL_AMOUNT = "0"; }
			if  (COL_REMARK.equalsIgnoreCase(null)) { COL_REMARK = "-"; } 
			if  (COL_GROUP.equalsIgnoreCase("")) { COL_GROUP = "-"; }			
			if  (COL_MEMBERID.equalsIgnoreCase("")) { COL_MEMBERID = "0"; } 
			if  (COL_BY.equalsIgnoreCase("")) { COL_BY = "-";} 
			if  (COL_CHNO.equalsIgnoreCase("")){ COL_CHNO = "-"; }
			if  (COL_AMOUNT.equalsIgnoreCase("")){ COL_AMOUNT = "0"; }
			if  (COL_REMARK.equalsIgnoreCase("")) { COL_REMARK = "-"; }	
			
			
			// The typed remark is replaced by "EXPENDITURE" or "RECEIPT" in the cash ledger, and an
			// expenditure is stored as a negative amount, as in the bank ledger.
			COL_REMARK = radioexpenditure.isChecked() ? "EXPENDITURE" : "RECEIPT";
			
			
			
			// Same ten-column order as the bank row, with COL_ID in ninth place and the amount
			// negated for an expenditure.
			Object[] newEntry = new Object[] { String.valueOf(SN), COL_GROUP,
					COL_MEMBERID, COL_BYbillnumber,
					COL_BY, COL_CHNO,
					COL_REMARKDATE, radioexpenditure.isChecked() ? String.valueOf(-Double.parseDouble(COL_AMOUNT)) : COL_AMOUNT, COL_ID, COL_REMARK };
			if (COL_GROUP!="Group" )
			{

				if (COL_MEMBERID!="Head" )
				{
					if(COL_AMOUNT!="")
					{
						sampleDB.execSQL("INSERT INTO cash"+ " Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", newEntry);
						Toast.makeText(getApplicationContext(),"Data Saved", Toast.LENGTH_LONG).show();
						txtinfo.setText("Saved");
					}
					else
					{
						Toast.makeText(getApplicationContext(),"Amount Field Can Not be Blank", Toast.LENGTH_LONG).show();
					}		
					txtamountedit.setText(null);
					txtremark.setText(null);
				}
				else
				{
					Toast.makeText(getApplicationContext(),"Please Select Head", Toast.LENGTH_LONG).show();
				}
			}
			else
			{
				Toast.makeText(getApplicationContext(),"Please Select Head", Toast.LENGTH_LONG).show();
			}
			}
			catch(SQLiteException se)
			{
				txtinfo.setText("Not Saved");
			}
			finally
			{
			}		
		
	}
	
	/**
	 * Returns the highest SN in cash plus 1, or 1 when the table is empty. It uses sampleDB as is,
	 * without reopening it.
	 */
	public Integer getlastidcash()
	{
		Integer COL_TXID = 1;		
		Cursor cursor = sampleDB.rawQuery("SELECT MAX(SN) FROM cash", null);
		if(cursor!=null){
			cursor.moveToFirst();
			int k = cursor.getInt(0);
			Integer sn=  k;
			COL_TXID= sn+1 ;
			cursor.close();
		}
		return COL_TXID;
	}
	
	/**
	 * Fills spbill with bill ids from billtable.
	 */
	public void getBillNo()
	{	  
	  ArrayList<String> items1 = new ArrayList<String>();
	  spbill = (Spinner)findViewById(R.id.spbill);
	  items1.clear();
	    try
		 {
	    	if (sampleDB == null || !sampleDB.isOpen()) sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE,null);
		 // Descending order puts the highest id first, so it is preselected. The list has no
		 // placeholder, so an empty table leaves the spinner with nothing to select.
		 Cursor cursor = sampleDB.rawQuery("SELECT distinct(_id) FROM billtable order by _id desc", null);	  
		      if (cursor != null) 
		       {        
		            if  (cursor.moveToFirst()) 
		            {         
		                do 
		                {                 
		                    items1.add(cursor.getString(cursor.getColumnIndex("_id")));          
		                } 
		                while (cursor.moveToNext());
		            }       
		        }
		      if (cursor != null) cursor.close();
		      ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items1);
		      spbill.setAdapter(adapter);
		 }
		 catch  (SQLiteException se)
		 {
		  txtinfo.setText(se.getMessage());
		 }
	 }

	/**
	 * Turns the picked date into yyyy-MM-dd text in txtdate, which adddata and the ledger methods
	 * store as the remark date.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() 
    {
          public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) 
          {
          
        	String year1 = String.valueOf(selectedYear); 
        	// The picker's month is zero-based, so selectedMonth 2 becomes "3".
        	String month1 = String.valueOf(selectedMonth+1); 
        	String day1 = String.valueOf(selectedDay);
     
          txtdate = (TextView) findViewById(R.id.txtdate);
          // The date is first written as M/D/YYYY text so that Date.parse, inherited from
          // java.util.Date, can read it as local time.
          txtdate.setText(month1 + "/" + day1 + "/" + year1);
                    
          String myvalue = txtdate.getText().toString();
          SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
          // The parsed milliseconds are boxed to a Long, which SimpleDateFormat accepts. Month 2,
          // day 5 becomes "3/5/" plus the year, then the year followed by "-03-05".
          String dateString = formatter.format( Date.parse(myvalue));
          txtdate.setText(dateString);
          
          }
	   };
	   /**
	    * Shares the bill's PDF with the customer through the one app package set on the intent.
	    */
	   public void ShareBill(String customer)
	   {
		   try
	       {
	    	   // Sharing happens only if this directory is writable and the named PDF exists in
	    	   // it. A missing file ends the method without any message.
	    	   File f = new File(Environment.getExternalStorageDirectory() + "/Download/Billing");
	    	   if (f.canWrite()){
	    	   File file = new File(f,"Bill No "+ txtbill.getText().toString()+".pdf");
	    	   if(file.exists())
	    	   {
	    		   try
	    		   {	
					    Intent send = new Intent(Intent.ACTION_SEND);
					    File filex = new File(f,"Bill No "+ txtbill.getText().toString()+".pdf");
					    
					    if(filex.exists())
				    	   {
					    
			    			// getUriForFile works only with a FileProvider registered under this
			    			// exact authority. The read-grant flag set below lets the receiving
			    			// app open the URI.
			    			Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", filex);

					    	// Turns the customer text into bare digits. For example, "+1 555-0100"
					    	// becomes "15550100", which is then sent with the fixed suffix as the
					    	// "jid" extra.
					    	String jidx = PhoneNumberUtils.stripSeparators(txtcustomer.getText().toString());
					    	jidx = jidx.replace("+", "");
					    	jidx = jidx.replace(" ", "");
					    	

					    	Intent sharebillwhatsapp = new Intent(Intent.ACTION_SEND);
					    	sharebillwhatsapp.setType("application/pdf");
					    	sharebillwhatsapp.putExtra(Intent.EXTRA_STREAM, uri);
					    	sharebillwhatsapp.putExtra("jid", jidx+"@s.whatsapp.net");
					    	// Limits the intent to that one package. If it is not installed,
					    	// startActivity throws, and the catch shows the exception message.
					    	sharebillwhatsapp.setPackage("com.whatsapp");
					    	sharebillwhatsapp.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					    	startActivity(sharebillwhatsapp);
					    	
				    	   }	
					    
					  }
	    		   catch(Exception e)
	    		   {
	    			   Toast.makeText(this,e.getMessage().toString(), Toast.LENGTH_LONG).show();
				   }
	    	   }
	    	  
	    	   }
	    	   else
	    	   {Toast.makeText(this,"No Permission to write", Toast.LENGTH_LONG).show();  }
	       }
		   catch(Exception e)
		   {
 			   Toast.makeText(this,e.getMessage().toString(), Toast.LENGTH_LONG).show();
 		   }
	   }
	   
	
}
