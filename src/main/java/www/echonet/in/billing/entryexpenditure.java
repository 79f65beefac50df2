/*
 * Records expense entries in the expenditure table of the app database, each row holding a serial
 * number SN, a charge text and its value. On creation it fills the list with every row, puts the
 * highest SN in the title and loads the SN spinner. Saving inserts a row under the next SN, and
 * delete asks for confirmation before removing the SN selected in the spinner. Most database
 * methods close and reopen the shared sampleDB handle, while getiddata and adddata query through
 * whatever handle an earlier call left open. Picking an SN in the spinner copies that row back
 * into the input fields.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class entryexpenditure extends Activity {
	Dialog dialog;
	Dialog dialogyesno;
	Spinner spsn ;
	TextView txtinfo,txtwelcome;
	EditText txtcharges , txtvalue;
	Button btnsavedata,btndelete,btnall;
	/**
	 * Serial number used for the most recent insert; adddata sets it from getlastid before writing
	 * the row.
	 */
	Integer SN=00;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	ListView lst;
	 /**
	  * Last charge text loaded or saved; getdetailsaspercursor and adddata overwrite it, so "-"
	  * only lasts until the first of these runs.
	  */
	 String CHARGES ="-";
	 String VALUEofCHARGES ="-";

	String tableName = "expenditure";
	   
	String dbName = zcommon.Maindatabase;	
	/**
	 * Single database handle shared by every method; each reopen replaces it, and onDestroy closes
	 * whichever one is open last.
	 */
	SQLiteDatabase sampleDB = null;
	String query;
	/**
	 * Backing list for the SN spinner; getiddata clears it and puts the "Select SN" prompt at
	 * position 0, ahead of the serial numbers.
	 */
	ArrayList<String> results = new ArrayList<String>();

	   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entryexpenditure);
		
		spsn = (Spinner) findViewById(R.id.spsn) ;
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		txtwelcome = (TextView) findViewById(R.id.txtwelcome);
		txtcharges = (EditText)findViewById(R.id.txtcharges);
		txtvalue = (EditText) findViewById(R.id.txtvalue);
		btnsavedata = (Button)findViewById(R.id.btnsavedata);
		btndelete = (Button)findViewById(R.id.btndelete);
		btnall = (Button)findViewById(R.id.btnall);
		lst = (ListView) findViewById(R.id.lst);
		txtinfo.setText("");

	   // Runs before getcount, so its "Total  n" row-count title is replaced straight away by
	   // getcount's "Total Data" title.
	   getdatalistthreecol("CHARGES", "SN", "VALUEofCHARGES");
	   

	   try
		{	
			// getcount opens sampleDB, and getiddata queries through that handle without opening
			// its own, so this order matters.
			getcount();
			getiddata();
		}
		catch (SQLiteException e)
		{
		  Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
	   
	   
	   
	   Button btnData1 = (Button) findViewById(R.id.btnsavedata);
	   btnData1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					adddata();
					// Rebuilds the spinner so the serial number just inserted can be selected.
					getiddata();
				}
		});
	   
	   Button btnData2 = (Button) findViewById(R.id.btnall);
	   btnData2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	   
	   
	   
	   Button btndelete = (Button) findViewById(R.id.btndelete);
	   btndelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			TextView txtinfo = (TextView) findViewById(R.id.txtinfo); 
				txtinfo.setText("");
				   
				// A new dialog is built on each click, and its Yes and No listeners are attached
				// after it is shown.
				dialogyesno = new Dialog(entryexpenditure.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Delete ?");
				dialogyesno.show();
				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogyesno.dismiss();
						// Uses the spinner text as the SN; with the "Select SN" prompt selected
						// the delete statement is not valid SQL, so deletedata shows "Not
						// Deleted".
						deletedata(spsn.getSelectedItem().toString());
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

	}//on create
	  @Override
		public boolean onCreateOptionsMenu(Menu menu) {
			
		    // Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.main, menu);
			return true;
	}
	  @Override
		protected void onDestroy() {
			if (sampleDB != null) sampleDB.close();
			super.onDestroy();
	}
	  
	  /**
	   * Puts MAX(SN) in the title, which matches the row count only while serials run from 1
	   * without gaps; serials 1, 2 and 5 show "Total Data   5". On an empty table MAX is NULL and
	   * reads as 0.
	   */
	  public void getcount(){
			
	  
			if (sampleDB != null) sampleDB.close();
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			query = "SELECT MAX(SN) FROM "+ tableName;
			Cursor cur = sampleDB.rawQuery(query,null);
			if(cur!=null){
				cur.moveToFirst();
				Integer i =(Integer) cur.getInt(0);
				this.setTitle("Total Data   " +i.toString());
				cur.close();
			}
		}
	  
	  
	  /**
	   * Returns one more than the highest SN, or 1 when the table is empty because the NULL
	   * maximum reads as 0. Serials 1, 2 and 5 give 6, and deleting the top row lets its number be
	   * handed out again.
	   */
	  public Integer getlastid(){
			
			
			Integer i =1;
			if (sampleDB != null) sampleDB.close();
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			query = "SELECT MAX(SN) FROM " + tableName;
			Cursor cur = sampleDB.rawQuery(query,null);
			
			if(cur!=null){
				cur.moveToFirst();
				i = new Integer(cur.getInt(0));
				 i= i+1;
				cur.close();
			}
			return i;
		}
	  
	  
	  /**
	   * Loads the charge and value of the row whose SN equals str, which is placed into the WHERE
	   * clause as given. It stores them in CHARGES and VALUEofCHARGES and shows them in the two
	   * input fields.
	   */
	  public void getdetailsaspercursor(String str){
			try{
				
				if (sampleDB != null) sampleDB.close();
				sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
				
			
				Cursor c = sampleDB.rawQuery("SELECT CHARGES,VALUEofCHARGES FROM "+ tableName +"   where SN = "+ str, null);
	    		
				c.moveToFirst();
		 		CHARGES = c.getString(0);
		 		VALUEofCHARGES = c.getString(1);
		 		c.close();
			 
		 		txtcharges.setText(CHARGES);
		 		txtvalue.setText(VALUEofCHARGES.toString());
			}

			catch (SQLiteException e) {
			 Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
	  
	  /**
	   * Blank input is defaulted before saving: the value becomes "0" and the charge "-". Both are
	   * upper-cased, and any SQLiteException from the insert is shown as "Already Exist".
	   */
	  public void adddata() {
			
			
			  txtinfo.setText("");
			     if(txtvalue.getText().toString().equalsIgnoreCase("")){
			    	 txtvalue.setText("0");
			    	 
			     }
			     
			     
			     
			      if(txtcharges.getText().toString().equalsIgnoreCase("")){
			    	  txtcharges.setText("-");
			    	 
			     }
			      // getlastid also reopens sampleDB, which is the handle the insert below writes
			      // through.
			      SN = getlastid();
				  CHARGES = txtcharges.getText().toString().toUpperCase();
				  VALUEofCHARGES = txtvalue.getText().toString().toUpperCase();
			  try
			  {
				  // Values are positional, so they must follow the table's column order: SN,
				  // charge text, value.
				  sampleDB.execSQL("INSERT INTO " + tableName + " Values (?, ?, ?);", new Object[] { SN, CHARGES, VALUEofCHARGES });
				  Toast.makeText(getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();
				  getdatalistthreecol("CHARGES", "SN", "VALUEofCHARGES");
				  // Only the value is cleared, so the charge text stays in place for the next
				  // entry.
				  txtvalue.setText("");

			  }
			  catch (SQLiteException e) {
					txtinfo.setText("Already Exist");
				}
		}
	  
	    /**
	     * Deletes the row whose SN equals str, then refreshes the title, spinner and list.
	     */
	    public void deletedata(String str){

	    	
	    	 try{
	    		  if (sampleDB != null) sampleDB.close();
	    		  sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
				
				  String sql = "delete from " + tableName + " where SN = " + str  + ";" ;
				  sampleDB.execSQL(sql);
				  
				  txtvalue.setText("");
				  Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
				  
				  // getcount reopens sampleDB before getiddata reads through it. The list rebuild
				  // runs last, so the title ends up as its "Total  n" row count.
				  getcount();
				  getiddata();
				  this.getdatalistthreecol("CHARGES", "SN", "VALUEofCHARGES");

				  }
				  catch (SQLiteException e) {
						txtinfo.setText("Not Deleted");
					}
	    }
		
	  
	  /**
	   * Rebuilds the SN spinner in ascending SN order through the currently open sampleDB and
	   * attaches a fresh selection listener on each call.
	   */
	  public void getiddata()
		{
			results.clear();
			results.add("Select SN");
		
			try{
				Cursor cur = sampleDB.rawQuery("SELECT SN FROM " + tableName + " order by sn asc", null);
			
				if (cur != null ) {
				    if (cur.moveToFirst()) {
				        do {
				            String str = cur.getString(cur.getColumnIndex("SN"));
				            results.add(str);
				        	} while (cur.moveToNext());
				    		}
				    cur.close();
					}
				
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
						android.R.layout.simple_list_item_1, results);
				spsn.setAdapter(adapter);
			}
			catch (SQLiteException e) {
				txtinfo.setText(e.getMessage());
					}
					
		// loads the selected entry into the input fields
				
			spsn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					    public void onItemSelected(
					            AdapterView<?> parent, View view, int position, long id) {
					    	
					    	String str1 = String.valueOf(spsn.getSelectedItem());
							// The prompt is the same literal added to results above, so selecting
							// it skips the lookup.
							if (str1 != "Select SN") 
							{
							getdetailsaspercursor(str1);
							}
					
					    }
	
			    public void onNothingSelected(AdapterView<?> arg0) { }
						
					});
		}
	  
	    /**
	     * Two-column variant of getdatalistthreecol: sizes both arrays by count(zfieldname) and
	     * fills them in ascending zorderbyfieldname order. It hands them to CustomListAdaptertwo
	     * with the ordering column first.
	     */
	    public void getdatalist(final String zfieldname ,final String zorderbyfieldname){
	    	
	    		Integer zcount = 0;
	    		ListView lst = (ListView) findViewById(R.id.lst);

	    	 	sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
	    		
	    		// Counting a column skips NULL values, so the arrays hold that many entries and
	    		// the loop below reads no more rows than that.
	    		Cursor cur2 = sampleDB.rawQuery("SELECT count( "+ zfieldname +" ) FROM " + tableName , null);
	    		if(cur2!=null){
		    		cur2.moveToFirst();
		    		zcount =  cur2.getInt(0);
		    		this.setTitle("Total  " + zcount.toString());
	    		}

	    		String[] theStr2 ;
	    		String[] theStr3 ;

	    		    try{
	    		    	theStr2 = new String[zcount];
	    		    	theStr3 = new String[zcount];

	    		    	Cursor cur1 = sampleDB.rawQuery("SELECT "+ zfieldname + "," + zorderbyfieldname + "  FROM " + tableName +" order by "+ zorderbyfieldname +"  asc", null);
	    		    	if (cur1 != null && cur1.moveToFirst()) {
	    	    			Integer i = 0;
	    		    	    while(i < (Integer) zcount){
	    		    	    	theStr2[i] = cur1.getString(cur1.getColumnIndex(zfieldname));
	    		    	    	theStr3[i] = cur1.getString(cur1.getColumnIndex(zorderbyfieldname));
	    		    	    	i++;
	    		    	    	cur1.moveToNext();
	    		    	    }
	    		    		}

	    		    	CustomListAdaptertwo adapter = new CustomListAdaptertwo(this, theStr3, theStr2);
	    				lst.setAdapter(adapter);

	    	    		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	    	    				@Override
	    	    				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
	    	    					long arg3) {
	    	    				}
	    	    			});	
	    			}
	    			catch (SQLiteException e) {
	    				txtinfo.setText(e.getMessage());
	    					}
	    
	    }
	    
	    /**
	     * Fills the list view with three parallel arrays read in ascending order of the second
	     * column. With ("CHARGES", "SN", "VALUEofCHARGES") and rows (1, FUEL, 200) and (2, RENT,
	     * 5000), the adapter gets SN {1, 2}, charges {FUEL, RENT} and values {200, 5000}, and the
	     * title becomes "Total  2".
	     */
	    public void getdatalistthreecol(final String zfieldname ,final String zorderbyfieldname, final String zorderbyfieldname2){
	    		if (sampleDB != null) sampleDB.close();
	    	
	    		Integer zcount = 0;
	    		ListView lst = (ListView) findViewById(R.id.lst);

	    	 	sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
	    		
	    		Cursor cur2 = sampleDB.rawQuery("SELECT count( "+ zfieldname +" ) FROM " + tableName , null);
	    		if(cur2!=null){
		    		cur2.moveToFirst();
		    		zcount =  cur2.getInt(0);
		    		this.setTitle("Total  " + zcount.toString());
	    		}

	    		String[] theStr2 ;
	    		String[] theStr3 ;
	    		String[] theStr4 ;
	    		if (cur2 != null) cur2.close();
	    				
	    		    try{
	    		    	theStr2  = new String[zcount];
	    		    	theStr3 = new String[zcount];
	    		    	theStr4 = new String[zcount];
	    		    	
	    		    	// Rows are sorted by zorderbyfieldname only; zorderbyfieldname2 is just a
	    		    	// third selected column.
	    		    	Cursor cur1 = sampleDB.rawQuery("SELECT "+zfieldname+ "," + zorderbyfieldname + "," + zorderbyfieldname2 + "  FROM " + tableName +" order by "+ zorderbyfieldname +"  asc", null);
	    		    	if (cur1 != null && cur1.moveToFirst()) {
	    	    			Integer i = 0;
	    		    	    // The loop is bounded by the earlier count rather than by the cursor,
	    		    	    // so each array slot is filled once per row read.
	    		    	    while(i < (Integer) zcount){
	    		    	    	theStr2[i] = cur1.getString(cur1.getColumnIndex(zfieldname));
	    		    	    	theStr3[i] = cur1.getString(cur1.getColumnIndex(zorderbyfieldname));
	    		    	    	theStr4[i] = cur1.getString(cur1.getColumnIndex(zorderbyfieldname2));

	    		    	    	i++;
	    		    	    	cur1.moveToNext();
	    		    	    }
	    		    		}
	    		    	
	    		    	if (cur1 != null) cur1.close();
	    		    	// Passes the second parameter's values first, then the first and third,
	    		    	// which for the calls in this class gives SN, charges, value.
	    		    	CustomListAdapterthree adapter = new CustomListAdapterthree(this, theStr3, theStr2 , theStr4);
	    				 
	    				lst.setAdapter(adapter);

	    	    		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	    	    				@Override
	    	    				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
	    	    					long arg3) {
	    	    				}
	    	    			});	
	    			}
	    			catch (SQLiteException e) {
	    				txtinfo.setText(e.getMessage());
	    					}
	    
	    }
	   
	    /**
	     * Returns today's day of month as two digits, e.g. "07" on the seventh.
	     */
	    public String gettodayday()
		{
			String dateString = null;
			Calendar c = Calendar.getInstance();
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			
			df = new SimpleDateFormat("dd");
			dateString = df.format(c.getTime());
			return dateString;			
		}
		
		/**
		 * Returns today's month as an abbreviated name in the default locale, e.g. "Mar" in
		 * English.
		 */
		public String gettodaymonth()
		{
			String dateString = null;
			Calendar c = Calendar.getInstance();
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			
			df = new SimpleDateFormat("MMM");
			dateString = df.format(c.getTime());
			return dateString;			
		}  
	  @Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// No menu item is handled here; every selection goes to the base class.
			item.getItemId();
			return super.onOptionsItemSelected(item);
		}
}
