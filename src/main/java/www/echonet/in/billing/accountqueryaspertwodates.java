/*
 * An Android screen that lists rows of the accounttable ledger whose Remark_Date lies between two
 * chosen dates, optionally narrowed to a group and to one member of that group. onCreate puts
 * today's yyyy-MM-dd date in both date fields, opens the database and fills the group spinner, and
 * each group selection reloads the name spinner. The show button passes the two dates to
 * getdatafromtwodates, which counts the matching rows, sizes the shared per-row arrays to that
 * count, writes the Amount sum to the total field, fills the arrays from the row query and gives
 * them to the list. Tapping a row copies that row's array entries into a Bundle and opens
 * transactiondetail.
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
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Screen state lives in fields: the open database, the last row count and the per-row arrays,
 * which the query methods fill and the list click listener reads.
 */
public class accountqueryaspertwodates extends Activity {

   /*Widget*/
	TextView txtdate,txtinfo, txtwelcome;
	TextView txtdate2,txttotal;
	Spinner spgroup,spname;


  //Define table name
  private static final String tableName = "accounttable"; 
  
  /**
   * The SQL strings use the literal column name COL_ID, not this integer value.
   */
  public static Integer COL_ID = 0;
  /**
   * The third filter in getdatafromtwodates compares the selected member against this Name column.
   */
  public static String COL_MEMBERID = "Name";
  public static String COL_BY = "by_"; 
  /**
   * Dates are stored and compared as text, so range filters match date order only when every value
   * is zero-padded yyyy-MM-dd, which is also the form java.sql.Date.valueOf needs when the rows
   * are read back.
   */
  public static String COL_REMARKDATE = "Remark_Date";
  public static String COL_AMOUNT = "Amount";
  public static String COL_REMARK = "Remark"; 
  	
  	//Create table syntax
  	private static final String STRING_CREATE = "CREATE TABLE IF NOT EXISTS "+ tableName+" ( COL_ID INTEGER PRIMARY KEY , "+COL_MEMBERID+" TEXT, "+COL_BY+" TEXT, "+COL_REMARKDATE+" TEXT, "+COL_AMOUNT+" TEXT, "+COL_REMARK+" TEXT)";
	
 // SQL db object
 	private final String dbName = zcommon.Maindatabase;
 /**
  * Opened in onCreate and closed and reopened by getdatafromtwodates before each query; the count
  * and total helpers reopen it as well.
  */
 SQLiteDatabase sampleDB = null;
	ListView lvList;

	CustomListAdapterfour adapterlist; 

	/**
	 * Row count from the most recent count query; it sizes the per-row arrays and bounds the fill
	 * loops, which read exactly this many cursor rows.
	 */
	Integer cnt;

	String dateone ;
	String datetwo ;

	Double total ;

	SimpleCursorAdapter mAdapter;
	Cursor mCursor;

	ProgressBar progressBar1 ;

	/**
	 * These length-4 arrays are replaced by arrays of length cnt whenever a count query runs, so
	 * their first size has no effect on results.
	 */
	String[]values = new String[4];
	String[]valuesmobile = new String[4]; 
	String[]valueseducation = new String[4]; 
	String[]valuesstate = new String[4]; 
	
	/**
	 * Parallel arrays indexed by list position; index i in each one describes the same ledger row,
	 * and onItemClick reads them by the tapped position.
	 */
	String[]COL_IDx = new String[4];
	String[]Grp = new String[4];
	String[]Namex = new String[4];
	String[]by_ = new String[4];
	String[]Ch_No = new String[4];
	String[]Remark_Date = new String[4];
	String[]Amount = new String[4];
	String[]Remark = new String[4];

	Bitmap [] img = new Bitmap[4];

	String stringloginStatus = null;

	String COL_LOGPERSON,COL_uidx;
	Dialog dialog;
	Integer g;
	
	/**
	 * Backing lists for the two spinners; index 0 holds the placeholder "Group" or "Head", which
	 * getdatafromtwodates reads as no filter.
	 */
	ArrayList<String> groupx = new ArrayList<String>();
	ArrayList<String> namex = new ArrayList<String>();
	
	
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.accountqueryaspertwodates);

	        
	        txtdate = (TextView) findViewById(R.id.txtdate);
	    	 txtdate2 = (TextView) findViewById(R.id.txtdate2);
	    	    txtinfo = (TextView) findViewById(R.id.txtinfo);
	    	    txtwelcome = (TextView) findViewById(R.id.txtwelcome);
	    	    txttotal = (TextView) findViewById(R.id.txttotal);
	    	    
	    	    spgroup = (Spinner) findViewById(R.id.spgroup);
		        spname = (Spinner) findViewById(R.id.spname);
		        
	    	    
	    	    //get current date time with Calendar()
				 Calendar c = Calendar.getInstance();
				 // Same yyyy-MM-dd pattern as the stored Remark_Date values, so the default dates
				 // compare correctly in the range queries.
				 SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
				 String currentdate = dateformat.format(c.getTime());

				 txtdate = (TextView) findViewById(R.id.txtdate);
				 txtdate2 = (TextView) findViewById(R.id.txtdate2);
				 
				 // Both fields start at today, so pressing show before picking a date lists
				 // today's rows.
				 txtdate.setText(String.valueOf(currentdate)); 
				 txtdate2.setText(String.valueOf(currentdate)); 


		
		try {          
			 
        	 
	           // Opens or creates the private database and creates accounttable if it is missing;
	           // an error goes to txtinfo and onCreate carries on.
	           sampleDB = openOrCreateDatabase(dbName,MODE_PRIVATE, null);
	           sampleDB.execSQL(STRING_CREATE);
	           
	       }catch(SQLiteException se ) {
	   	    txtinfo.setText( se.getMessage());
	       
	            
	       }
	       
		// Called after the database is opened because getgroup queries grouptable through
		// sampleDB.
		getgroup();

		

	    	final Button button = (Button) findViewById(R.id.btnshow);
			button.setOnClickListener(new View.OnClickListener() {
			    public void onClick(View v) {
			    	
			    	try{
						  
					         // The text views hold yyyy-MM-dd strings, either today's date or a
					         // date reformatted by a picker listener.
					         dateone = txtdate.getText().toString();
					         datetwo = txtdate2.getText().toString();
					    
					        	 // Every branch of getdatafromtwodates that counts rows allocates
					        	 // new arrays sized to the count.
					        	 values = null;
					        	 valuesmobile = null;
					        	 valueseducation = null;
					        	 valuesstate = null;
					        	 img = null;
					        	 
					        	 getdatafromtwodates(dateone, datetwo); 
						       				         
						      
						   }catch(Exception es){
							   
							    // Any exception from the query and fill, for example a stored date
							    // that java.sql.Date.valueOf cannot parse, ends up in this toast.
							    Toast.makeText(getApplicationContext(),String.valueOf(es.getMessage()),Toast.LENGTH_LONG).show();
					      } 

			    }
			});


//datepicker

		 // Get current date by calender              
			Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
			// The first picker opens on today's date.
			int yearD = calendar.get(Calendar.YEAR);
			int monthD = calendar.get(Calendar.MONTH);
			int dayD = calendar.get(Calendar.DAY_OF_MONTH);
			// Instantiate Date Picker Dialog with 
			// current Date and register a 
			//DatePickerDialog.OnDateSetListener 
			DatePickerDialog datePickerDialog = new DatePickerDialog(this, 
			datePickerListener, yearD, monthD,dayD);

		// when dialog box is called, it will show current Date.
		final Button buttondate = (Button) findViewById(R.id.btndatex);
			
			buttondate.setOnClickListener(new View.OnClickListener() 
			{public void onClick(View arg0) 
		{try{
			// Not cancelable, so a back press or a tap outside the dialog doesn't close it.
			datePickerDialog.setCancelable(false);
			datePickerDialog.setTitle("Select the date");    
			datePickerDialog.show();
		}catch(Exception es){}}});


		

//datepicker2

		 // Get current date by calender              
			Calendar calendar2 = Calendar.getInstance(TimeZone.getDefault());
			// The second picker also opens on today and writes to txtdate2 through
			// datePickerListener2.
			int year2 = calendar2.get(Calendar.YEAR);
			int month2 = calendar2.get(Calendar.MONTH);
			int day2 = calendar2.get(Calendar.DAY_OF_MONTH);
			// Instantiate Date Picker Dialog with 
			// current Date and register a 
			//DatePickerDialog.OnDateSetListener 
			DatePickerDialog DatePickerDialog2 = new DatePickerDialog(this, 
			datePickerListener2, year2, month2,day2);

		// when dialog box is called, it will show current Date.
		final Button button2 = (Button) findViewById(R.id.btndatex2);
			
			button2.setOnClickListener(new View.OnClickListener() 
			{public void onClick(View arg0) 
		{try{
			DatePickerDialog2.setCancelable(false);
			DatePickerDialog2.setTitle("Select the date");    
			DatePickerDialog2.show();
		}catch(Exception es){}}});


		
				 
	    }

	   
	    
	    
	    
	    //convert Base64 string into bitmap
		public Bitmap convertintobitmap(String logofile) throws IOException{
			    // Base64.decode turns the text into image bytes and BitmapFactory builds the
			    // Bitmap from them; the array allocated on the next line is replaced by decode's
			    // result.
			    int counter = logofile.length();  
			    byte[] decodedString = new byte[counter];
			    decodedString = Base64.decode(new String(logofile).getBytes(), Base64.DEFAULT);
			    Bitmap img = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

		        return img;
		 }
	
	
		/*get data for a day range within one month and year*/
        public void getiddata(String fd,String fm,String fy,String ed){
			
			Cursor crs;
			try{
				
				String query_string ="SELECT COL_ID,"+COL_MEMBERID+","+COL_REMARKDATE+","+COL_AMOUNT+" FROM "+tableName+" where strftime('%m' ,"+COL_REMARKDATE+")" + " = '" +fm+"' and strftime('%Y' ,"+COL_REMARKDATE+")" + " = '" +fy+"' and strftime('%d' ,"+COL_REMARKDATE+")" + " >= '" +fd+"' and strftime('%d' ,"+COL_REMARKDATE+")" + " <= '" +ed+"'";
					     crs=sampleDB.rawQuery(query_string, null);
       
					   if(crs !=null){
					    		   
					    		   if(crs.moveToFirst())
					    		{
					    			   // Reads cnt rows, so cnt and the four arrays must already
					    			   // be set by an earlier count with the same filter.
					    			   for(Integer i=0;i<cnt;i++){
					    				   values[i] = crs.getString(crs.getColumnIndex("COL_ID")); 
					    				   valuesmobile[i] = crs.getString(crs.getColumnIndex(COL_MEMBERID)); 
					    				   valueseducation[i] = crs.getString(crs.getColumnIndex(COL_REMARKDATE)); 
					    				   valuesstate[i] = crs.getString(crs.getColumnIndex(COL_AMOUNT)); 
					    				
					    				   
					    				   crs.moveToNext();
					    			   }
					    			  	
					    			   
					    		}
					    		 
					    	 
					    
					      } 
							    
							    	   
					    	  
							// The list gets ids, names, dates and amounts from the query, with img
							// as the image array.
							adapterlist = new CustomListAdapterfour(this, values ,
							    				valuesmobile,valueseducation,valuesstate,img);
					     				 
							lvList=(ListView)findViewById(R.id.lvList); 
									    lvList.setAdapter(adapterlist);
	
			    	  }catch(SQLiteException se ) {
			    		  txtinfo.setText( se.getMessage()); 
			    	  }
		}
	
	
        /**
         * Builds one of three filters from the spinners, counts the matching rows, sums Amount,
         * then reads the rows into the shared arrays and rebuilds the list and its click handler.
         */
        public void getdatafromtwodates(String datex, String datex2){
			
			Cursor crs = null;
			String query_string = null;
			String cntstring;

			String select_group = null, select_member = null;
			
			
			   try{
			      
			         // getSelectedItem throws when the spinner has no adapter or selection; the
			         // exception is caught and select_group stays null.
			         select_group = spgroup.getSelectedItem().toString(); 
			         
			      }catch(Exception e){
		    		  
		    	  }
			   try{   
			         select_member = spname.getSelectedItem().toString(); 
		         
			   }catch(Exception e){
	    		  
			   }
	   		 

		    
			    /*execute query*/  

			    try{ 
			    	
			    	
// First branch: both spinners show their placeholders, so only the date range filters the rows.
if(select_group.equalsIgnoreCase("Group")&&select_member.equalsIgnoreCase("Head")){
	txtinfo.setText("All Data as per Dates");
	// Closes and reopens the database so every query below runs on a fresh handle.
	if (sampleDB != null) sampleDB.close();
	
	sampleDB = openOrCreateDatabase(dbName,MODE_PRIVATE, null);
	
	// The bounds compare as strings and include both ends, so a row dated exactly datex2 is
	// counted.
	cntstring = "SELECT count(COL_ID) FROM "+tableName+" where "+COL_REMARKDATE+" >= '" +datex+"' and "+COL_REMARKDATE+" <= '" +datex2+"'";
	crs=sampleDB.rawQuery(cntstring, null);
		if (crs != null) {
		    crs.moveToFirst();

		    // count() always returns one row, so moveToFirst succeeds and cnt is 0 when nothing
		    // matches.
		    cnt=crs.getInt(0);
		    setTitle("Total Data   "+cnt.toString());
		   
		}         
						   
	// The arrays are sized before the row query so the fill loop can write indexes 0 to cnt-1.
	values = new String[cnt];
   	valuesmobile = new String[cnt];

   	valueseducation = new String[cnt];
   	valuesstate = new String[cnt];
   	img = new Bitmap[cnt];
   	
   	COL_IDx = new String[cnt];
   	Grp = new String[cnt];
   	Namex = new String[cnt];
   	by_ = new String[cnt];
   	Ch_No = new String[cnt];
   	Remark_Date = new String[cnt];
   	Amount = new String[cnt];
   	Remark = new String[cnt];

   	img = new Bitmap[cnt];			   	
   	    	    
							      
    // Also selects Grp and Ch_No, which the list label and the detail Bundle use.
    query_string ="SELECT COL_ID,Grp, "+COL_MEMBERID+", "+COL_BY+", Ch_No, "+COL_REMARKDATE+", "+COL_AMOUNT+" , "+COL_REMARK+" FROM "+tableName+" where "+COL_REMARKDATE+" >= '" +datex+"' and "+COL_REMARKDATE+" <= '" +datex2+"'";
    String sumquery_string ="SELECT sum("+COL_AMOUNT+") FROM "+tableName+" where "+COL_REMARKDATE+" >= '" +datex+"' and "+COL_REMARKDATE+" <= '" +datex2+"'";
   		 
	   
	
 // The count cursor is closed before the variable is reused for the sum query.
 if (crs != null) crs.close();
 crs=sampleDB.rawQuery(sumquery_string, null);
 if (crs != null) {
     crs.moveToFirst(); total = crs.getDouble(0);
     
     // SQLite's sum converts the TEXT Amount values to numbers, and the result is shown as a
     // Double.
     txttotal.setText(total.toString());
 }    					
						   if (crs != null) crs.close();
						   // The row cursor stays open for the fill loop below and is closed after
						   // it.
						   crs=sampleDB.rawQuery(query_string, null);
		
}else if(select_group!="Group"&&select_member.equalsIgnoreCase("Head")){
	// Second branch: a group is chosen and the name spinner shows "Head", so rows are filtered by
	// date range and Grp; the group is bound as a ? argument.
	txtinfo.setText("All Data as per Group and Dates");
	if (sampleDB != null) sampleDB.close();
	
	sampleDB = openOrCreateDatabase(dbName,MODE_PRIVATE, null);
	
	cntstring = "SELECT count(COL_ID) FROM "+tableName+" where "+COL_REMARKDATE+" >= '" +datex+"' and "+COL_REMARKDATE+" <= '" +datex2+"' and Grp = ?";
	crs=sampleDB.rawQuery(cntstring, new String[]{select_group});
		if (crs != null) {
		    crs.moveToFirst();

		    cnt=crs.getInt(0);
		    setTitle("Total Data   "+cnt.toString());
		   
		}         
						   
						   
	values = new String[cnt];
   	valuesmobile = new String[cnt];

   	valueseducation = new String[cnt];
   	valuesstate = new String[cnt];
   	img = new Bitmap[cnt];
   	
   	COL_IDx = new String[cnt];
   	Grp = new String[cnt];
   	Namex = new String[cnt];
   	by_ = new String[cnt];
   	Ch_No = new String[cnt];
   	Remark_Date = new String[cnt];
   	Amount = new String[cnt];
   	Remark = new String[cnt];

   	img = new Bitmap[cnt];			   							      
 
    query_string ="SELECT COL_ID,Grp, "+COL_MEMBERID+", "+COL_BY+", Ch_No, "+COL_REMARKDATE+", "+COL_AMOUNT+" , "+COL_REMARK+" FROM "+tableName+" where "+COL_REMARKDATE+" >= '" +datex+"' and "+COL_REMARKDATE+" <= '" +datex2+"' and Grp = ?";
    String sumquery_string = "SELECT sum("+COL_AMOUNT+") FROM "+tableName+" where "+COL_REMARKDATE+" >= '" +datex+"' and "+COL_REMARKDATE+" <= '" +datex2+"' and Grp = ?";
   		 
	   
	
 if (crs != null) crs.close();
 crs=sampleDB.rawQuery(sumquery_string, new String[]{select_group});
 if (crs != null) {
     crs.moveToFirst(); total = crs.getDouble(0);
     
     txttotal.setText(total.toString());
 }   					
						   if (crs != null) crs.close();
						   crs=sampleDB.rawQuery(query_string, new String[]{select_group});
		
}else if(select_group!="Group"&&select_member!="Head"){
	// Third branch: group and member are both bound as ? arguments against Grp and Name.
	txtinfo.setText("All Data as per Group, Head and Dates");
	if (sampleDB != null) sampleDB.close();
	
	sampleDB = openOrCreateDatabase(dbName,MODE_PRIVATE, null);
	
	cntstring = "SELECT count(COL_ID) FROM "+tableName+" where "+COL_REMARKDATE+" >= '" +datex+"' and "+COL_REMARKDATE+" <= '" +datex2+"' and Grp = ? and Name = ?";
	crs=sampleDB.rawQuery(cntstring, new String[]{select_group, select_member});
		if (crs != null) {
		    crs.moveToFirst();

		    cnt=crs.getInt(0);
		    setTitle("Total Data   "+cnt.toString());
		   
		}         
						   
						   
	values = new String[cnt];
   	valuesmobile = new String[cnt];

   	valueseducation = new String[cnt];
   	valuesstate = new String[cnt];
   	img = new Bitmap[cnt];
   	
   	COL_IDx = new String[cnt];
   	Grp = new String[cnt];
   	Namex = new String[cnt];
   	by_ = new String[cnt];
   	Ch_No = new String[cnt];
   	Remark_Date = new String[cnt];
   	Amount = new String[cnt];
   	Remark = new String[cnt];

   	img = new Bitmap[cnt];			   							      
 
    query_string ="SELECT COL_ID,Grp, "+COL_MEMBERID+", "+COL_BY+", Ch_No, "+COL_REMARKDATE+", "+COL_AMOUNT+" , "+COL_REMARK+" FROM "+tableName+" where "+COL_REMARKDATE+" >= '" +datex+"' and "+COL_REMARKDATE+" <= '" +datex2+"' and Grp = ? and Name = ?";
    String sumquery_string = "SELECT sum("+COL_AMOUNT+") FROM "+tableName+" where "+COL_REMARKDATE+" >= '" +datex+"' and "+COL_REMARKDATE+" <= '" +datex2+"' and Grp = ? and Name = ?";
   		 
	   
	
 if (crs != null) crs.close();
 crs=sampleDB.rawQuery(sumquery_string, new String[]{select_group, select_member});
 if (crs != null) {
     crs.moveToFirst(); total = crs.getDouble(0);
     
     txttotal.setText(total.toString());
 }    
						   if (crs != null) crs.close();
						   crs=sampleDB.rawQuery(query_string, new String[]{select_group, select_member});
}else{
						   crs=sampleDB.rawQuery(query_string, null);
}




						    	   if(crs !=null){
				    		   
				    		   if(crs.moveToFirst())
				    		{
				    			   // Reads cnt rows from a cursor whose WHERE clause is the same
				    			   // as the count query's, so the row count and the array length
				    			   // agree.
				    			   for(Integer i=0;i<cnt;i++){
				    				   
				    				  
				    				   values[i] = crs.getString(crs.getColumnIndex("COL_ID")); 
				    				   // Label text combines the group and the name, for example
				    				   // "G1: Ravi" for Grp G1 and Name Ravi.
				    				   valuesmobile[i] = crs.getString(crs.getColumnIndex("Grp"))+": "+crs.getString(crs.getColumnIndex(COL_MEMBERID)); 
				    				   valueseducation[i] = crs.getString(crs.getColumnIndex(COL_REMARKDATE)); 
				    				   valuesstate[i] = crs.getString(crs.getColumnIndex(COL_AMOUNT)); 
				    			
				    				   
				    				   COL_IDx[i] = crs.getString(crs.getColumnIndex("COL_ID")); 
				    				   Grp[i] = crs.getString(crs.getColumnIndex("Grp")); 
				    				   Namex[i] = crs.getString(crs.getColumnIndex(COL_MEMBERID)); 
				    				   Remark_Date[i] = crs.getString(crs.getColumnIndex(COL_REMARKDATE));
				    				   
				    				   // java.sql.Date.valueOf needs yyyy-[m]m-[d]d and throws
				    				   // IllegalArgumentException otherwise; that is not an
				    				   // SQLiteException, so it passes to the show button's catch
				    				   // and shows as a toast.
				    				   String inputDate=Remark_Date[i];
				    				   String dateformat = "dd-MMM-yyyy";
				    				   // Formatter for the displayed date (day-month name-year)
				    				   SimpleDateFormat df = new SimpleDateFormat(dateformat);

				    				   // Stored dates are yyyy-MM-dd, reformat them for display
				    				   String reportDate = df.format(java.sql.Date.valueOf(inputDate));
				    				   // The display form, a two-digit day, a short month name and
				    				   // the year, replaces the stored value, so the detail screen
				    				   // receives the formatted date.
				    				   Remark_Date[i] = reportDate;
				    				   
				    				   
				    				   by_[i] = crs.getString(crs.getColumnIndex(COL_BY)); 
				    				   Ch_No[i] = crs.getString(crs.getColumnIndex("Ch_No")); 
				    				   Amount[i] = crs.getString(crs.getColumnIndex(COL_AMOUNT)); 
				    				   Remark[i] = crs.getString(crs.getColumnIndex(COL_REMARK)); 

			
				    				   
				    				   crs.moveToNext();
				    			   }
				    			   
				    		}
				    		 
				    	 
				    
				      } 
						    
						    	   
				    	  
						// The cursor is closed once the arrays are filled; the adapter reads only
						// the arrays.
						if (crs != null) crs.close();
						// The list shows ids, remarks, names and amounts, one entry per index up
						// to cnt.
						adapterlist = new CustomListAdapterfour(this, COL_IDx ,
						    				Remark,Namex,Amount,img);
				     				 
						lvList=(ListView)findViewById(R.id.lvList); 
								    lvList.setAdapter(adapterlist);
								    
			    // Attached again after each query; the listener reads the fields at tap time, so
			    // it uses the arrays from the latest query.
			    lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
       			 
					 @Override
		         	public void onItemClick(AdapterView parent, View view, int position, long id) {
		     		    
		     		Bundle bagexam = new Bundle();
			                
		                 // The tapped position indexes every parallel array, and each value goes
		                 // under a key named after its field.
		                 bagexam.putString("SN",COL_IDx[position].toString());
		                 bagexam.putString("Grp",Grp[position].toString());
		                 bagexam.putString("Namex",Namex[position].toString());
		                 bagexam.putString("by_",by_[position].toString());
		                 bagexam.putString("Ch_No",Ch_No[position].toString());
		                 bagexam.putString("Remark_Date",Remark_Date[position].toString());
		                 bagexam.putString("Amount",Amount[position].toString());
		                 bagexam.putString("Remark",Remark[position].toString());

			               

			                // Explicit intent to the detail activity; the Bundle carries all
			                // fields of the chosen row.
			                Intent b = new Intent(accountqueryaspertwodates.this, www.echonet.in.billing.transactiondetail.class);
			                    b.putExtras(bagexam); //pass the selected transaction to the detail screen
			                startActivity(b);
		         	}
			 });
		 						    
								} 
			    catch(SQLiteException se ) {
			    		  // Database errors appear in txtinfo, and the list keeps whatever it
			    		  // showed before.
			    		  txtinfo.setText( se.getMessage()); 
			    } 
		    }


       
       //get count
        public void getcount() {
          /*execute query*/
	
	
	sampleDB = openOrCreateDatabase(dbName,MODE_PRIVATE, null);
	
	 // Counts every row in the table with no filter and shows the count in the title.
	 String query_string = "SELECT count(COL_ID) FROM "+tableName+"";
   Cursor crs=sampleDB.rawQuery(query_string, null);
	if (crs != null) {
	    crs.moveToFirst();

	    cnt=crs.getInt(0);
	    setTitle("Total Data   "+cnt.toString());
	}         
	
	
	
						   
      } 
       
        //get count from two dates
        public void getcountfromtwodates(String m, String n) {
          /*execute query*/
	
	
	sampleDB = openOrCreateDatabase(dbName,MODE_PRIVATE, null);
	
	 // Uses the same inclusive text range on Remark_Date as getdatafromtwodates.
	 String query_string = "SELECT count(COL_ID) FROM "+tableName+" where "+COL_REMARKDATE+" >= '" +m+"' and "+COL_REMARKDATE+" <= '" +n+"'";

   Cursor crs=sampleDB.rawQuery(query_string, null);
	if (crs != null) {
	    crs.moveToFirst();

	    cnt=crs.getInt(0);
	    setTitle("Total Data   "+cnt.toString());
	}         
	
	
	
						   
      } 
        
        
        //get total amount from two dates
        public void gettotaltwodates(String m, String n) {
          /*execute query*/
	
	
	sampleDB = openOrCreateDatabase(dbName,MODE_PRIVATE, null);
	
	 // Sum over the same range as getcountfromtwodates; the result goes to total and txttotal.
	 String query_string ="SELECT sum("+COL_AMOUNT+") FROM "+tableName+" where "+COL_REMARKDATE+" >= '" +m+"' and "+COL_REMARKDATE+" <= '" +n+"'";

   Cursor crs=sampleDB.rawQuery(query_string, null);
	if (crs != null) {
	    crs.moveToFirst(); total = crs.getDouble(0);
	    
	    txttotal.setText(total.toString());
	}         

      } 
        
      //get groups
		public void getgroup() {
			// The placeholder goes in first so it sits at position 0 and is the spinner's starting
			// selection.
			groupx.clear();
			groupx.add("Group");
			
			try { 

	  			// Each Name in grouptable becomes one spinner entry after the placeholder.
	  			Cursor crs = sampleDB.rawQuery("SELECT Name FROM grouptable", null);

	  			if (crs != null && crs.moveToFirst()) {
	  			    do {
	  			    	String name = crs.getString(crs.getColumnIndex("Name"));
	  			        
	  			        groupx.add(name);
	  			    } 
	  			    while (crs.moveToNext());
	  			}
	  			if (crs != null) crs.close();
	  			
	  			
	  			  ArrayAdapter<String> adapter = new ArrayAdapter<String>(
	  			    this, android.R.layout.simple_list_item_1, groupx);
	  			  spgroup.setAdapter(adapter);
	  		} catch (SQLiteException se) {
	  		}

			
			// Each group selection, including the placeholder, rebuilds the name spinner for that
			// group.
			spgroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				 
		         @Override
		         public void onItemSelected(AdapterView<?> parentView,
		             View selectedItemView, int position, long id) {
		  
		              String groupname = String.valueOf(spgroup.getSelectedItem());
		              namex.clear();
		             
		              // The old adapter is removed before getname sets a new one built from the
		              // cleared namex list.
		              spname.setAdapter(null);

		              getname(groupname);

		         }
		 
		         @Override
		         public void onNothingSelected(AdapterView<?> parentView) {
		         }
		 
		          });

			
	        }
		
		//get name
		  public void getname(String gname) {
				
				namex.clear();
				// "Head" at position 0 means no member filter in getdatafromtwodates.
				namex.add("Head");
				
				//execute query
				
				try { 
					 	 
		  			// Members are linked to a group through GROUP_, and the selected group text is
		  			// bound as the argument.
		  			String query_string = "SELECT Name FROM member where GROUP_ = ?";
		  			   
		  		
		  		Cursor crs=sampleDB.rawQuery(query_string, new String[]{String.valueOf(gname)});

		  			if (crs != null && crs.moveToFirst()) {
		  			    do {
		  			    	String name = crs.getString(crs.getColumnIndex("Name"));
		  			        namex.add(name);
		  			    } 
		  			    while (crs.moveToNext());
		  			}
		  			
		  			
		  			  ArrayAdapter<String> adapter = new ArrayAdapter<String>(
		  			    this, android.R.layout.simple_list_item_1, namex);
		  			 // The spinner gets "Head" plus every matching member name; with no matches it
		  			 // shows "Head" alone.
		  			 spname.setAdapter(adapter);
		  			 if (crs != null) crs.close();
		  		} catch (SQLiteException se) {
		  			txtinfo.setText(se.getMessage());
		  		}

			
	        }
		
		//on creating date picker dialog clicked
		private DatePickerDialog.OnDateSetListener datePickerListener 
		= new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear,
		int selectedMonth, int selectedDay) {

		// DatePicker months start at 0, so 1 is added: picking month index 0, day 7 builds "1/7/"
		// plus the year.
		String year1 = String.valueOf(selectedYear);
		String month1 = String.valueOf(selectedMonth + 1);
		String day1 = String.valueOf(selectedDay);
		TextView txtdate = (TextView) findViewById(R.id.txtdate);
		// This M/d/yyyy text exists only so Date.parse can read it; it is replaced by the
		// yyyy-MM-dd form a few lines down.
		txtdate.setText(month1 + "/" + day1 + "/" + year1);
		//change string to date format
		String dateStr = txtdate.getText().toString();
		   SimpleDateFormat postFormater = new SimpleDateFormat("yyyy-MM-dd");
		   // Date.parse returns epoch milliseconds, which SimpleDateFormat formats with zero
		   // padding, so month 1 and day 7 become 01 and 07 and text comparison in SQL follows
		   // date order.
		   String newDateStr = postFormater.format(Long.valueOf(Date.parse(dateStr)));
		   txtdate.setText(newDateStr);


		
		}
		};
	
		
		
		//datepicker2
		   private DatePickerDialog.OnDateSetListener datePickerListener2 
			= new DatePickerDialog.OnDateSetListener() {

			// when dialog box is closed, below method will be called.
			public void onDateSet(DatePicker view, int selectedYear,
			int selectedMonth, int selectedDay) {

			// Same conversion as the first listener, applied to the end date in txtdate2.
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			TextView txtdate2 = (TextView) findViewById(R.id.txtdate2);
			txtdate2.setText(month1 + "/" + day1 + "/" + year1);
			//change string to date format
			String dateStr = txtdate2.getText().toString();
			   SimpleDateFormat postFormater = new SimpleDateFormat("yyyy-MM-dd");
			   String newDateStr = postFormater.format(Long.valueOf(Date.parse(dateStr)));
			   txtdate2.setText(newDateStr);


			
			}
			};
		//datepicker2 ends 
			
			
	@Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        // Inflate the menu; this adds items to the action bar if it is present.
	        getMenuInflater().inflate(R.menu.main, menu);
	        // Returning true lets the inflated menu be shown.
	        return true;
	    }
	
	
}
