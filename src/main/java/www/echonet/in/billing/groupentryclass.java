/*
 * Maintains grouptable, a list of group names, each with a numeric _id and with the name itself as
 * primary key. getdatalist, adddata and both delete methods create the table on demand through
 * STRING_CREATE, and getdatalist runs first in onCreate so that the count and spinner queries find
 * it. getcount, getlastid and getdetailsaspercursor reuse sampleDB while it is open and only open
 * it when it is null or closed. Selecting an ID loads its name into the text field. Save inserts
 * the upper-cased name under the next _id, and delete removes the selected _id after a yes/no
 * dialog.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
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
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class groupentryclass extends Activity {
	Spinner spserial;
	EditText txtname;
	int positionofcursor ;

	Dialog dialogyesno;

    TextView txtinfo;
	
	Dialog dialog;

	SQLiteDatabase mDb;
	Cursor mCursor;
	Button btnsavedata,btndelete;
	SimpleCursorAdapter mAdapter;
    
	 TextView txtwelcome;
	
	private static final String tableName = "grouptable";
	/**
	 * Id used for the last insert; adddata sets it from getlastid. It is static, so every instance
	 * of this activity shares it.
	 */
	public static Integer COL_ID = 0;
	/**
	 * Read once when STRING_CREATE is built; adddata later overwrites it with the entered name,
	 * which leaves the already built statement unchanged.
	 */
	public static String COL_NAME ="Name";	
	  
	  private final String dbName = zcommon.Maindatabase;	
		SQLiteDatabase sampleDB = null;

	ArrayList<String> results = new ArrayList<String>();
	/**
	 * Name is the primary key, so saving a name that already exists fails; _id carries no
	 * constraint.
	 */
	private static final String STRING_CREATE	= "CREATE TABLE IF NOT EXISTS " + tableName 
		+ " (_id INTEGER  , "
	 
		+ COL_NAME +" TEXT PRIMARY KEY" +")";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.groupentry);
		spserial = (Spinner) findViewById(R.id.spserial);
		txtname = (EditText) findViewById(R.id.txtname);
		txtwelcome = (TextView) findViewById(R.id.txtwelcome);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		
		// Runs first because it executes STRING_CREATE, so the queries in getcount and getiddata
		// find the table even on first launch. getcount's title then replaces the one set here.
		getdatalist();

	   try
		{	
			getcount();
			getiddata();
		}
		catch (SQLiteException e)
		{
		  Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
		fn_init_btns();
	
	}
	
	/**
	 * Save is ignored while the name field is empty. Otherwise it inserts and rebuilds the list,
	 * since adddata only refreshes the title and spinner.
	 */
	private void fn_init_btns() {
		Button btnData1 = (Button) findViewById(R.id.btnsavedata);
		   btnData1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!txtname.getText().toString().equals(""))	   {
						adddata();
						getdatalist();
					}
				}
			});
		
			   
		   Button btndelete = (Button) findViewById(R.id.btndelete);
		   btndelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					TextView txtinfo = (TextView) findViewById(R.id.txtinfo); 
					txtinfo.setText("");
					   
					dialogyesno = new Dialog(groupentryclass.this);
					dialogyesno.setContentView(R.layout.dialogyesno);
					dialogyesno.setTitle("Confirm Delete ?");
					dialogyesno.show();
					Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
					btnyes.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialogyesno.dismiss();
							// With the "Select ID" prompt selected the delete statement is not
							// valid SQL and deletedata shows "Not Deleted"; the list is rebuilt
							// either way.
							deletedata(spserial.getSelectedItem().toString());
							getdatalist();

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
		   
	
	}
  @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
	    // Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
}
  
  /**
   * Shows MAX(_id) in the title; on an empty table the maximum is NULL and reads as 0.
   */
  public void getcount(){
		
  
		if (sampleDB == null || !sampleDB.isOpen())
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		Cursor cur = sampleDB.rawQuery("SELECT MAX(_id) FROM " +tableName, null); 
		if(cur!=null){
			cur.moveToFirst();
			Integer i =(Integer) cur.getInt(0);
			this.setTitle("Total Data   " +i.toString());
			cur.close();
		}
	}
  
  
  /**
   * Returns one more than the highest _id, or 1 on an empty table. With ids 1, 2 and 3, deleting 3
   * makes the next id 3 again, since only the maximum is consulted.
   */
  public Integer getlastid(){
		
		
		Integer i =1;
		if (sampleDB == null || !sampleDB.isOpen())
			sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		Cursor cur = sampleDB.rawQuery("SELECT MAX(_id) FROM " +tableName , null);
		
		if(cur!=null){
			cur.moveToFirst();
			i = new Integer(cur.getInt(0));
			 i= i+1;
			cur.close();
		}
		return i;
	}
  
  
  /**
   * Looks up the row whose _id equals str, which is placed into the query as given, and puts its
   * name in the text field; the id read alongside is not shown.
   */
  public void getdetailsaspercursor(String str){
		try{
			
			if (sampleDB == null || !sampleDB.isOpen())
				sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			
		
			  Cursor c = sampleDB.rawQuery("SELECT _id , Name from "+ tableName +" where _id = "+str, null);	 
			   
			   Integer travelsource ;
			   String result= " " ;
			   
			   
			   c.moveToFirst();
		 	
		 		travelsource = new Integer(c.getInt(0));
		 		result = c.getString(1);
		 		txtname.setText(result.toString());
		 		c.close();
		 		

		}

		catch (SQLiteException e) {
		 Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
  
  /**
   * Reopens the database and creates the table if needed, then inserts the upper-cased name under
   * the next _id. A duplicate name fails on the primary key; the SQLiteException shows "Not Saved"
   * and skips the title and spinner refresh.
   */
  public void adddata() {
		
		
		  try
		  {
			  
			  sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			  sampleDB.execSQL(STRING_CREATE);
			  ArrayList<String> results = new ArrayList<String>() ;


			 
			  if(txtname.getText().toString() != null ){
				  
				  COL_ID = getlastid();
				  COL_NAME = txtname.getText().toString().toUpperCase();

				  // The id is bound as text; the column's INTEGER affinity stores it as a number,
				  // so MAX(_id) still compares ids numerically.
				  sampleDB.execSQL("INSERT INTO " + tableName + " Values (?, ?);", new Object[] { COL_ID.toString(), COL_NAME });
				  Toast.makeText(getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();
				  txtname.setText(null);		
			  }
			 	  // Refreshes the title and spinner; the save button handler rebuilds the list
			 	  // itself after this returns.
			 	  getcount();

			  getiddata();

		  
		  }
		  catch (SQLiteException e) {
				txtinfo.setText("Not Saved");
			}
	}
  
    /**
     * Deletes the row whose _id equals str and refreshes the title and spinner; the caller
     * rebuilds the list.
     */
    public void deletedata(String str){

    	
    	 try{
    		 
    		 sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
    		  sampleDB.execSQL(STRING_CREATE);
			  String sql = "delete from " + tableName + " where _id = " + str  + ";" ;
			  
			  sampleDB.execSQL(sql);
			  
			 
			  Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
			  txtname.setText(null);

			  getcount();

			  getiddata();

			  }
			  catch (SQLiteException e) {
					txtinfo.setText("Not Deleted");
				}
    }
	
    /**
     * Same flow as deletedata, but it matches on the name column, with str placed into the WHERE
     * clause as given.
     */
    public void deletegroupname(String str){

    	
   	 try{
   		 
   		 sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
   		  sampleDB.execSQL(STRING_CREATE);
			  String sql = "delete from " + tableName + " where name = " + str  + ";" ;
			  
			  sampleDB.execSQL(sql);
			  
			 
			  Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
			  txtname.setText(null);

			  getcount();

			  getiddata();

			  }
			  catch (SQLiteException e) {
					txtinfo.setText("Not Deleted");
				}
   }

  
  /**
   * Rebuilds the ID spinner through the already open sampleDB: the "Select ID" prompt first, then
   * each _id in the order the query returns them, since no ORDER BY is given.
   */
  public void getiddata()
	{
	  
	  spserial = (Spinner) findViewById(R.id.spserial);
		results.clear();
		results.add("Select ID");
		try{
			Cursor cur = sampleDB.rawQuery("SELECT _id FROM " + tableName , null);
		
			if (cur != null ) {
			    if (cur.moveToFirst()) {
			        do {
			            String str = cur.getString(cur.getColumnIndex("_id"));
			            results.add(str);
			        	} while (cur.moveToNext());
			    		}
			    cur.close();
				}
			
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, results);
			spserial.setAdapter(adapter);
		}
		catch (SQLiteException e) {
			txtinfo.setText(e.getMessage());
				}
				
	// loads the selected entry into the name field
			
		spserial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				    public void onItemSelected(
				            AdapterView<?> parent, View view, int position, long id) {
				    	
				    	String str1 = String.valueOf(spserial.getSelectedItem());
						// The prompt is the same literal added to results above, so selecting it
						// skips the lookup.
						if (str1 != "Select ID") 
						{
						getdetailsaspercursor(str1);
						}
				
				    }

		    public void onNothingSelected(AdapterView<?> arg0) { }
					
				});
	}
  
  /**
   * Returns today's day of month as two digits.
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
	 * Returns today's month as an abbreviated name in the default locale.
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
	  /**
	   * Writes a picked date into the txtdate view as dd-MMM-yyyy. It first builds month/day/year
	   * text and parses it back into milliseconds; month index 0 and day 9 become "1/9/" plus the
	   * year, then "09-Jan-" plus the year.
	   */
	  private DatePickerDialog.OnDateSetListener datePickerListener 
	    = new DatePickerDialog.OnDateSetListener() {

		// called when a date is picked
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			String year1 = String.valueOf(selectedYear);
			// DatePicker months are zero-based, so one is added before formatting.
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);

		
			
			TextView txtDate1 = (TextView) findViewById(R.id.txtdate);
			
			
			
			txtDate1.setText( month1 + "/" +  day1 +"/" + year1 );
			   
			    	String str1 =txtDate1.getText().toString();
			    	java.text.DateFormat df1=new java.text.SimpleDateFormat("dd-MMM-yyyy"); 
				    // Date.parse reads the M/d/yyyy text as local time and returns epoch
				    // milliseconds, which the dd-MMM-yyyy format then renders.
				    long timeZone1 = Date.parse(str1);
				    txtDate1.setText( df1.format(timeZone1));
            
		
		}
	};
	
	  /**
	   * Creates the table if needed, then fills the list with parallel id and name arrays in
	   * ascending _id order, each sized by count(_id). Rows (1, SALES) and (2, STAFF) give ids {1,
	   * 2}, names {SALES, STAFF} and the title "Total  2".
	   */
	  public void getdatalist(){
		
		  Integer zcount = 0;
			ListView lst = (ListView) findViewById(R.id.lst);

		 	sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		 	sampleDB.execSQL(STRING_CREATE);
			
			Cursor cur2 = sampleDB.rawQuery("SELECT count(_id) FROM " + tableName , null);
			if(cur2!=null){
	    		cur2.moveToFirst();
	    		zcount =  cur2.getInt(0);
	    		this.setTitle("Total  " + zcount.toString());
	    		cur2.close();
			}

			String[] theStr2  ;
			String[] theStr3 ;
			
    		    try{
    		    	theStr2 = new String[zcount];
    		    	theStr3 = new String[zcount];

    		    	
    		    	Cursor cur1 = sampleDB.rawQuery("SELECT _id,Name   FROM " + tableName +" order by _id  asc", null);
    		    	if (cur1 != null && cur1.moveToFirst()) {
    	    			Integer i = 0;
    		    	    // The loop is bounded by the count read above, so each array slot is
    		    	    // filled once per row read.
    		    	    while(i < (Integer) zcount){
    		    	    	theStr2[i] = cur1.getString(cur1.getColumnIndex("_id"));
    		    	    	theStr3[i] = cur1.getString(cur1.getColumnIndex("Name"));
    		    	    	i++;
    		    	    	cur1.moveToNext();
    		    	    }
    		    		}
    		    	if (cur1 != null) cur1.close();
    					CustomListAdaptertwo adapter = 
    							new CustomListAdaptertwo(this, theStr2,theStr3);
    								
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
}
