/*
 * Sends SMS texts about bills and receipts kept in the app's SQLite database. onCreate opens the
 * database and fills the spinners: member serials, bill ids and positive-amount receipt serials,
 * with the bill and receipt lists led by a "0" entry. Each of the four buttons loops over a set of
 * numbers. For each number it calls a builder method that sets the shared fields message and
 * phoneno, then sends message with zcommon.societyname appended. The builders return nothing and
 * hand results only through those fields, so the sender must read them straight after the call for
 * the same number.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class smsbill extends Activity {
	TextView txtwelcome;
    Button btnallsms;
    Button btnbsms;
    Button btnrsms;
    Spinner spmobile;
    Spinner spbillfrom;
    Spinner spbillto;
    Spinner spreceiptfrom;
    Spinner spreceiptto;
    String msg = null;
    /**
     * The same name is reopened by getbillaspermemberno and getreceiptaspermemberno each time they
     * run.
     */
    String dbName = zcommon.Maindatabase;
    /**
     * Opened in onCreate; the two per-member builders close it and assign a fresh connection on
     * every call.
     */
    SQLiteDatabase sampleDB = null;
    /**
     * Filled only by getbillsn, as Integer member serials for spmobile.
     */
    ArrayList<Integer> arraybillnumber = new ArrayList<Integer>();
    /**
     * Member serials as strings, filled by getiddata and walked by the all-members bill button;
     * getbillnumber and getreceiptnumber use local lists of the same name instead.
     */
    ArrayList<String> results = new ArrayList<String>();
    /**
     * Rebuilt from the member table on each press of the receipt-per-member button.
     */
    ArrayList<String> resultsofreceipt = new ArrayList<String>();
    /**
     * message and phoneno are the outputs of the builder methods; query keeps the last SQL built
     * by getreceiptaspermemberno.
     */
    String query, phoneno, message;
	/**
	 * Set by getreceiptmsg from the member or nonmember row it reads.
	 */
	String namex;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	         super.onCreate(savedInstanceState);
       setContentView(R.layout.smsbill);
       txtwelcome = (TextView) findViewById(R.id.txtwelcome);
       btnallsms=(Button)findViewById(R.id.btnallsms);
       spmobile=(Spinner)findViewById(R.id.spmobile);
       spbillfrom=(Spinner)findViewById(R.id.spbillfrom);
       spbillto=(Spinner)findViewById(R.id.spbillto);
       spreceiptto=(Spinner)findViewById(R.id.spreceiptto);
       spreceiptfrom=(Spinner)findViewById(R.id.spreceiptfrom);
       // The database must be open before the three loaders below, since each queries sampleDB.
       sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
       
       // getiddata fills results, which the all-members button iterates.
       getiddata();
       getbillnumber();
       getreceiptnumber();
       
       
	   Button send_single = (Button) findViewById(R.id.btnallsms);
	   send_single.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
				
				for(int i=0; i< results.size(); i++)
				{
					 // Each entry is a member SN read as text; a non-numeric value would throw
					 // NumberFormatException and end the loop.
					 Integer memberno = Integer.parseInt(results.get(i));
					
					 // The builder resets message to "" and fills it only when the member has a
					 // bill, so members without bills are passed over.
					 getbillaspermemberno(memberno);
					 if (message !="" && phoneno != null && phoneno.length() > 0)
					 {
					 Toast. makeText(getApplicationContext(),"SMS sending to : " + phoneno + "\n"+ message, Toast.LENGTH_LONG).show();
					 SmsManager smsManager = SmsManager.getDefault();
					 // The society name is added after the first toast, so that toast shows the
					 // text without it.
					 message = message  +"\n" +zcommon.societyname ;
                     smsManager.sendTextMessage(phoneno, null, message, null, null);
                     Toast.makeText(getApplicationContext(), "SMS sent to : " + phoneno,Toast.LENGTH_LONG).show();
					 }
					 
				}   
	        }
 	    });
	   
	   Button bsms = (Button) findViewById(R.id.btnbsms);
	   bsms.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
				// Both spinners share the "0"-led bill list; choosing 0 as the end sends nothing.
				// For example, from 3 to 5 calls getbillmsg for 3, 4 and 5, and from 5 to 3 runs
				// no iteration.
				int bfrom = Integer.parseInt(spbillfrom.getSelectedItem().toString());
				int bto = Integer.parseInt(spbillto.getSelectedItem().toString());
				if (bto!=0){
				int i=bfrom;
				message ="";
				while (i<=bto)
				{   
					
					 getbillmsg(i);
					 if (message !="")
					 {
						 // Excludes the "0" placeholder when the range starts at it.
						 if (i != 0 && phoneno != null && phoneno.length() > 0){
					    Toast. makeText(getApplicationContext(),"SMS sending to : " + phoneno + "\n"+ message, Toast.LENGTH_LONG).show();
					 SmsManager smsManager = SmsManager.getDefault();
					 message = message  +"\n" +zcommon.societyname ;
                    smsManager.sendTextMessage(phoneno, null, message, null, null);
                     Toast.makeText(getApplicationContext(), "SMS sent to : " + phoneno,Toast.LENGTH_LONG).show();
					 // Cleared after each send; getbillmsg also clears it on entry.
					 message ="";
					}
				     }
				 i++;
				}
				 
				}   
	        }
	   });
	   
	   Button rsms = (Button) findViewById(R.id.btnrsms);
	   rsms.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
				
				// Same range rule as the bill button, over the positive-amount receipt list.
				int rfrom = Integer.parseInt(spreceiptfrom.getSelectedItem().toString());
				int rto = Integer.parseInt(spreceiptto.getSelectedItem().toString());
			
			  if (rto!=0)
			  {
			   while (rfrom<=rto)
				{
					 getreceiptmsg(rfrom);
					 if (message !="")
					 {
						 // A missing phone ("-" or empty) skips that receipt;
						 // the later receipts are still sent.
						 if (phoneno == null || phoneno.equalsIgnoreCase("-"))
						 { rfrom ++; continue; }
						 
						 if (phoneno.equalsIgnoreCase(""))
						 { rfrom ++; continue; }
					 // Skips the "0" placeholder at the start of the range.
					 if (rfrom !=0 )
					 {
					 Toast. makeText(getApplicationContext(),"SMS sending to : " + phoneno + "\n"+ message, Toast.LENGTH_LONG).show();
					 
					 SmsManager smsManager = SmsManager.getDefault();
					 message = message  +"\n" +zcommon.societyname ;
                     smsManager.sendTextMessage(phoneno, null, message, null, null);
                     Toast.makeText(getApplicationContext(), "SMS sent to : " + phoneno,Toast.LENGTH_LONG).show();
					 }
					 }
				 rfrom ++;
				}
			  }   
	        }
   });
	   
	   // Re-reads every member SN on each press, then sends each member the summary of its latest
	   // 'Member' receipt.
	   Button btnreceiptsms = (Button) findViewById(R.id.btnreceiptsms);
	   btnreceiptsms.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
   	             try {   
		            	 resultsofreceipt.clear();
		                 // An SQLiteException here is shown as a toast; the send loop then runs
		                 // over whatever serials were collected before it.
		                 Cursor c = sampleDB.rawQuery("SELECT distinct(SN) FROM member" , null);
		                 if (c != null && c.moveToFirst()) 
		            	 {
		                    do {
		                          String name = c.getString(c.getColumnIndex("SN"));
		                           resultsofreceipt.add(name);
		            	        }while (c.moveToNext()); 
		            	 }
		                 c.close();
	            } 
		        catch (SQLiteException se ) 
	            {
			         Toast.makeText(getApplicationContext() , se.getMessage().toString(), Toast.LENGTH_LONG).show(); 
	            }
		          
                    for(int i=0; i< resultsofreceipt.size(); i++)
    				{
   					 // Despite the name this is a member SN, which getreceiptaspermemberno maps to
   					 // that member's latest receipt.
   					 Integer receiptno = Integer.parseInt(resultsofreceipt.get(i));
   					
    					getreceiptaspermemberno(receiptno);
   					 if (message !="")
   					 {
   						 // As with the range send, a member with no phone is skipped and the
   						 // remaining sends go on.
   						 if (phoneno == null || phoneno.equalsIgnoreCase("-"))
   							 continue;
   						 if (phoneno.equalsIgnoreCase(""))
							 continue;
   					 Toast. makeText(getApplicationContext(),"SMS sending to : " + phoneno + "\n"+ message, Toast.LENGTH_LONG).show();
   					 SmsManager smsManager = SmsManager.getDefault();
   					 message = message + "\n"+ zcommon.societyname ;
                     smsManager.sendTextMessage(phoneno, null, message, null, null);
                     Toast.makeText(getApplicationContext(), "SMS sent to : " + phoneno,Toast.LENGTH_LONG).show();
   					 }
   					 
    				}  
	        }
	   });
	   
    }
	    /**
	     * Loads distinct member SNs as Integers into arraybillnumber and binds them to spmobile,
	     * replacing any adapter set earlier.
	     */
	    public void getbillsn() 
	    {
	    	   arraybillnumber.clear();
	            Cursor c = sampleDB.rawQuery("SELECT distinct(SN) FROM member" , null);
	            if (c != null && c.moveToFirst()) 
	      	        {
	                 do {
	                     Integer mobile = c.getInt(c.getColumnIndex("SN")) ;
	                      arraybillnumber.add(mobile);
	                     }while (c.moveToNext()); 
	      	        }
	            ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1,arraybillnumber);
	            spmobile.setAdapter(adapter);
	    }
	    
	    /**
	     * Builds a local list of "0" followed by every billtable _id and binds one shared adapter
	     * to both range spinners. On SQLiteException both spinners are left without an adapter and
	     * no message is shown.
	     */
	    public void getbillnumber()
	    {
	    	 ArrayList<String> results = new ArrayList<String>();
	    	   results.clear();
	    	   results.add("0");
		        try {
		            // _id is aliased to SN so the column lookup below finds it.
		            Cursor c = sampleDB.rawQuery("SELECT distinct(_id) AS SN FROM billtable" , null);
		            if (c != null && c.moveToFirst()) 
		            {
		                do { 
		                		String mobile = c.getString(c.getColumnIndex("SN") );
		                     results.add(mobile);
		                    }while (c.moveToNext()); 
		            }
		            if (c != null) c.close();
			        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1,results);
			        spbillfrom.setAdapter(adapter);	
			        spbillto.setAdapter(adapter);
		    } catch (SQLiteException se) 
	        {
	        } 
		    
	    }
	    /**
	     * Lists only transactions with Amount above 0, so zero and negative entries can't be
	     * picked; "0" is prepended as the range placeholder.
	     */
	    public void getreceiptnumber()
	    {
	    	 ArrayList<String> results = new ArrayList<String>();
	    	   results.clear();
	    	   results.add("0");
		        try {
		            Cursor c = sampleDB.rawQuery("SELECT distinct(SN) FROM transactiontable where Amount > 0" , null);
		            if (c != null && c.moveToFirst()) 
		            {
		                do { 
		                	String mobile = c.getString(c.getColumnIndex("SN") );
		                     results.add(mobile);
		                    }while (c.moveToNext()); 
		            }
		            if (c != null) c.close();
			        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1,results);
			        spreceiptfrom.setAdapter(adapter);	
			        spreceiptto.setAdapter(adapter);
		    } catch (SQLiteException se) 
	        {
	        } 
		    
	    }
	    

		 /**
		  * Uses the member's highest bill SN, for example bills 4 and 9 for a member give 9. It
		  * then reads the phone from member, LASTDATE from that bill and the sum of FEEAMOUNT over
		  * rows with that SN. It leaves message empty when the member has no bill.
		  */
		 public void getbillaspermemberno(Integer membernobno) 
		  {
				if (sampleDB != null) sampleDB.close();
				sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
				Integer  sn =0;
				String lastdate=null;
				
				// With no matching rows Max returns NULL, which getInt reads as 0, so sn stays 0
				// below.
				Cursor cps = sampleDB.rawQuery("SELECT Max(SN) FROM billtable where MEMBERNUMBER = " + membernobno , null);
			    
				if (cps != null && cps.moveToFirst()) 
				{
					sn = cps.getInt(0);
				}
				cps.close();
			    // Reset before the check so a member without a bill yields "" and callers skip it.
			    message ="";
				if (sn != 0)
				{
					Cursor rs = sampleDB.rawQuery("SELECT PHONE FROM member where SN = " + membernobno, null);
					if (rs != null && rs.moveToFirst()) 
					{
						 phoneno = rs.getString(rs.getColumnIndex("PHONE"));
					}
					
					rs.close();
					 rs = sampleDB.rawQuery("SELECT LASTDATE FROM billtable where SN = " + sn, null);
					 if (rs != null && rs.moveToFirst()) 
					 {
						 lastdate = rs.getString(rs.getColumnIndex("LASTDATE"));
				     }
					
					rs.close();
					Cursor s = sampleDB.rawQuery("SELECT sum(FEEAMOUNT) FROM billtable where SN = " + sn , null);
					if (s != null && s.moveToFirst()) 
					{
					   // The sum is read as a double. For example, fees
					   // of 10.5 and 20.25 sum to 30.75 and are shown as "30.75".
					   Double sumbill = s.getDouble(0);
					   message = "Society Bill for Member Reg No " + membernobno + " of Amount " + sumbill + " due on " + lastdate  ;
				    }
					s.close();
					
					
								
				 }		
		   }
		 /**
		  * Builds a bill text for one bill number, naming the customer as "name:phone:bill number"
		  * (billtable keeps the customer's phone in CustomerName and the name in Groupofbill).
		  */
		 public void getbillmsg(Integer billsn) 
		  {
				
				Integer  member =0;
				String flatwing="-";
				 String lastdate = null;
				// The bill number is bound as a selection argument and reused by all four queries.
				String[] bill = new String[] { String.valueOf(billsn) };
				Cursor cps = sampleDB.rawQuery("SELECT _id AS MEMBERNUMBER , Groupofbill AS MEMBERNAME , CustomerName AS WING , _id AS FLATNUMBER FROM billtable where _id = ?", bill);
			    
				if (cps != null && cps.moveToFirst()) 
				{
					 // Column 0 is the bill number; a missing bill row leaves it 0, which yields an
					 // empty message.
					 member = cps.getInt(0);
					 flatwing = cps.getString(cps.getColumnIndex("MEMBERNAME"))+":" +cps.getString(cps.getColumnIndex("WING"))+":"+cps.getString(cps.getColumnIndex("FLATNUMBER"));
				 }
				cps.close();
			    message ="";
				if (member != 0)
				{
					Cursor rs = sampleDB.rawQuery("SELECT CustomerName AS PHONE FROM billtable where _id = ?", bill);
					if (rs != null && rs.moveToFirst()) 
					{
						 phoneno = rs.getString(rs.getColumnIndex("PHONE"));
					}
					
					rs.close();
					 rs = sampleDB.rawQuery("SELECT Remarkdate AS LASTDATE FROM billtable where _id = ?", bill);
					 if (rs != null && rs.moveToFirst()) 
					 {
						 lastdate = rs.getString(rs.getColumnIndex("LASTDATE"));
				     }
					
					rs.close();
					Cursor s = sampleDB.rawQuery("SELECT round(" + zcommon.BILLAMOUNT + ") FROM billtable where _id = ?", bill);
					if (s != null && s.moveToFirst()) 
					{
					   // SQLite rounds the BILLAMOUNT expression and it is read as an int, then
					   // widened. For example 1249.6 becomes 1250 and is shown as "1250.0".
					   Double sumbill = (double) s.getInt(0);
					  
					   message = "Society Bill for " + flatwing + " of Amount " + sumbill + " due on " + lastdate  ;
				    }
					s.close();

								
				 }		
		   }
		 /**
		  * Builds a receipt text for one transaction SN. Its Name column holds a numeric reg no,
		  * and Grp decides whether the phone and name come from nonmember ("Non Member") or member
		  * ("Member"), compared ignoring case. Any other Grp, or a Name of 0 or a missing row,
		  * leaves message "".
		  */
		 public void getreceiptmsg(Integer receiptsn) 
		  {
				Integer  membername =0;
				String lastdate = null, name1 ="-";
				// Cleared first so every exit leaves message defined for the caller's check.
				message = "";
				  Double sumcash = 0.0;
				Cursor cps = sampleDB.rawQuery("SELECT Name FROM transactiontable where SN = " + receiptsn , null);
				if (cps != null && cps.moveToFirst()) 
				{
					 // Name is read as an int; text that is not numeric reads as 0 and stops the
					 // method here.
					 membername = cps.getInt(0);
			     }				
				 if (membername != 0)
			     {
				  cps.close();
				 cps = sampleDB.rawQuery("SELECT Grp FROM transactiontable where SN = " + receiptsn , null);
				 if (cps != null && cps.moveToFirst()) 
				 {
					 name1 = cps.getString(0);
			     }		
				 else
			     	name1="-";
			
				
				cps.close();
				 
				cps = sampleDB.rawQuery("SELECT Remark_Date FROM transactiontable where SN = " + receiptsn , null);
			    if (cps != null && cps.moveToFirst()) 
				{
				  	lastdate = cps.getString(cps.getColumnIndex("Remark_Date"));
				 }
				
				
				 cps.close();
					cps = sampleDB.rawQuery("SELECT Amount FROM transactiontable where SN = " + receiptsn , null);
					if (cps != null && cps.moveToFirst()) 
					{
					 sumcash = cps.getDouble(0);
					}
					
					// In this branch message is built before phoneno is taken from the same
					// nonmember row.
					if (name1.equalsIgnoreCase("Non Member"))
					{
						cps.close();
					    cps = sampleDB.rawQuery("SELECT PHONE,Name FROM nonmember where SN = " + membername , null);
					    if (cps != null && cps.moveToFirst()) 
						{
							   message = "Received with thanks from NonMember Reg No " + membername + "," + cps.getString(cps.getColumnIndex("Name")) + " Amount " + sumcash + " on " + lastdate  ;
							  phoneno = cps.getString(cps.getColumnIndex("PHONE"));
					    	 namex = cps.getString(cps.getColumnIndex("Name"));
						}
				     }
						
						else if (name1.equalsIgnoreCase("Member"))
						{
							 cps.close();
						    cps = sampleDB.rawQuery("SELECT PHONE,Name FROM member where SN = " + membername , null);
						    if (cps != null && cps.moveToFirst()) 
							{
						    	 phoneno = cps.getString(cps.getColumnIndex("PHONE"));
						    	 namex = cps.getString(cps.getColumnIndex("Name"));
						    	 cps.close();
						    		// The member branch re-reads Amount for its own message rather
						    		// than using sumcash.
						    		cps = sampleDB.rawQuery("SELECT Amount FROM transactiontable where SN = " + receiptsn , null);
									if (cps != null && cps.moveToFirst()) 
									{
									  Double sumcash1 = cps.getDouble(0);
									  message = "Received with thanks from Member Reg No " + membername + "," + namex + " Amount " + sumcash1 + " on " + lastdate  ;
			                              
									}
						    	 
						    	
							 }
							
				}
		   }
		 }
		/**
		 * Returns MEMBERNUMBER of the bill row with that SN, or 0 when none exists.
		 */
		public int getmembernoasperbillno(Integer billno)
		{
		    int mid =0;
		     Cursor cp = sampleDB.rawQuery("SELECT  MEMBERNUMBER FROM billtable where SN = " + billno , null);
		     if(cp.getCount() > 0 && cp.moveToFirst())
		     	mid = cp.getInt(0);
		       return mid;
		    
		}
	   
	   /**
	    * Returns the numeric Name (reg no) of the transaction with that SN, or 0 when none exists.
	    */
	   public int getmembernoasperreceiptno(Integer receiptno)
		{
		    int mid =0;
		     Cursor cp = sampleDB.rawQuery("SELECT  Name FROM transactiontable where SN = " + receiptno , null);
		     if(cp.getCount() > 0 && cp.moveToFirst())
		     	mid = cp.getInt(0);
		       return mid;
		    
		}
	   /**
	    * Takes a member SN and finds its latest 'Member' transaction. For example, transactions 15
	    * and 22 give 22. It then reads the phone from member, and Remark_Date and the summed
	    * Amount from that transaction. Like the bill variant, it reopens sampleDB first.
	    */
	   public void getreceiptaspermemberno(Integer receiptsn) 
	   {
		 	if (sampleDB != null) sampleDB.close();
		 	sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		 	Integer  membername =0;
		 	String lastdate = null;
		 	query = "SELECT Max(SN) FROM transactiontable where Name = " + receiptsn + " and Grp = 'Member'";
		    Cursor cps = sampleDB.rawQuery(query , null);
		      
		    if (cps != null && cps.moveToFirst()) 
		    {
		    	   // A NULL maximum reads as 0, which leaves message "" for members without
		    	   // receipts.
		    	   membername = cps.getInt(0);
		    }
		    cps.close();
		    message ="";
			if (membername != 0)
			{
				Cursor rs = sampleDB.rawQuery("SELECT PHONE FROM member where SN = " + receiptsn, null);
				if (rs != null && rs.moveToFirst()) 
				{
					 phoneno = rs.getString(rs.getColumnIndex("PHONE"));
				}
				
				rs.close();
				rs = sampleDB.rawQuery("SELECT Remark_Date FROM transactiontable where SN = " + membername, null);
				 if (rs != null && rs.moveToFirst()) 
				 {
					 lastdate = rs.getString(rs.getColumnIndex("Remark_Date"));
			     }
				
				rs.close();
				Cursor s = sampleDB.rawQuery("SELECT sum(Amount) FROM transactiontable where SN = " + membername , null);
				if (s != null && s.moveToFirst()) 
				{
				   // As with bills, the amount is read as a double, so any fraction is kept
				   // for display.
				   Double sumcash = s.getDouble(0);
				   message = "Received from Member Reg No " + receiptsn + " of Amount " + sumcash + " On " + lastdate ;
			    }
				s.close();
							
			}	
	}
	    
	 /**
	  * Fills the shared results list with member SNs and binds it to spmobile; an SQLiteException
	  * is reported by toast.
	  */
	 public void getiddata()
	    {
	    	   results.clear();
	    	  
	        spmobile = (Spinner) findViewById(R.id.spmobile);
	        results.clear();
		        try {
		            Cursor c = sampleDB.rawQuery("SELECT distinct(SN) FROM member" , null);
		            if (c != null && c.moveToFirst()) 
		            {
		                do { 
		                	String mobile = c.getString(c.getColumnIndex("SN") );
		                     results.add(mobile);
		                    }while (c.moveToNext()); 
		            }
		            if (c != null) c.close();
			        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1,results);
			        spmobile.setAdapter(adapter);	
		    } catch (SQLiteException se) 
	        {
	        	          
	                 Toast.makeText(getApplicationContext() , se.getMessage().toString(), Toast.LENGTH_LONG).show(); 
	        } 
			        spmobile.setOnItemSelectedListener(
			       	       new AdapterView.OnItemSelectedListener() {
			       	           public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
			       	        	  String.valueOf(spmobile.getSelectedItem());
			       	           }
			       	           public void onNothingSelected(AdapterView<?> parent) {
			       	           }
			       	   
			       	    });
	    }

  }
