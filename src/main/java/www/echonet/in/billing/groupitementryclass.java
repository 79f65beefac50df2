/*
 * Keeps a list of group names in the groupitemtable SQLite table and lets the user add and delete
 * them. onCreate makes sure the table exists, then getcount, getiddata and getdatalist fill the
 * title, the ID spinner and the list from the table. Saving runs adddata and deleting (after a
 * yes/no dialog) runs deletedata; each of these refreshes the title and spinner itself, while the
 * click handler refreshes the list. Every query goes through the shared sampleDB handle, which
 * several methods reopen before use.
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

public class groupitementryclass extends Activity {
	private static final String tableName = "groupitemtable";
	/**
	 * Static, so shared by all instances; adddata overwrites both with the id and name it last
	 * inserted.
	 */
	public static Integer COL_ID=0;
	public static String COL_NAME = "Name";

	/**
	 * Built once when the class loads, so later changes to COL_NAME do not alter it. _id is
	 * neither unique nor a key, while Name is the primary key, so a repeated name makes an insert
	 * fail.
	 */
	private static final String STRING_CREATE =
		    "CREATE TABLE IF NOT EXISTS " + tableName + " (_id INTEGER  , "	+ COL_NAME +" TEXT PRIMARY KEY)";

	
private final String dbName =zcommon.Maindatabase;
/**
 * Shared database handle; getcount and getlastid reopen it only when it is null or closed, while
 * adddata, deletedata and getdatalist reopen it every time.
 */
SQLiteDatabase sampleDB = null;
TextView txtwelcome,txtinfo;
Dialog dialog,dialogyesno;
EditText txtname;
Spinner spserial;
int positionofcursor;
Cursor mCursor;
SimpleCursorAdapter mAdapter;
SQLiteDatabase mDb;
Button btnsavedata,btndelete;

/**
 * Backing list for the ID spinner; getiddata clears and refills it with the placeholder first.
 */
ArrayList<String> results = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.groupitementry);
		
	
		 spserial =  (Spinner) findViewById(R.id.spserial);
		 txtname= (EditText) findViewById(R.id.txtname);
		 txtwelcome = (TextView) findViewById(R.id.txtwelcome);
		 txtinfo= (TextView) findViewById(R.id.txtinfo);
		 

		 
		 try {
				// A failure here is only shown in txtinfo, and the later queries still run.
				sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null );
				sampleDB.execSQL(STRING_CREATE);
				} catch (SQLiteException se ) {
					txtinfo.setText((se.getMessage()));
				}
		 
		 // Order matters for the title: getcount sets it from MAX(_id), then getdatalist
		 // overwrites it with the row count, so the count is what shows.
		 try {
			 
			 	   getcount();
					getiddata();
					getdatalist();
			  
					
					
					} catch (SQLiteException se ) {
						Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
					}
		 

		 
		 

		 Button btnsavedata = (Button) findViewById(R.id.btnsavedata);
			btnsavedata.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					 // Only a non-empty name is saved, and the list is refreshed here because
					 // adddata refreshes only the title and spinner.
					 if (!txtname.getText().toString().isEmpty()) {
				 			 adddata();
				 			 getdatalist();
				 		}
					 
				}
			});
			
			
			Button btndelete = (Button) findViewById(R.id.btndelete);
			btndelete.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

					 // Clears any earlier status message before asking for confirmation.
					 TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
					 txtinfo.setText("");
					  
						dialogyesno = new Dialog(groupitementryclass.this);
						  dialogyesno.setContentView(R.layout.dialogyesno);
						  dialogyesno.setTitle("Confirm Delete ?");
						  dialogyesno.show();
						  
						  final Button btnforyes = (Button) dialogyesno.findViewById(R.id.btnyes);
						  btnforyes.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								dialogyesno.dismiss();
								// The selected spinner text is the _id to delete; if the
								// placeholder is still selected, the built statement is not valid
								// SQL, and deletedata catches the exception and shows "Not
								// Deleted".
								deletedata(spserial.getSelectedItem().toString());
						        getdatalist();
							}
						});
						  
						
	
						  final Button btnforno = (Button) dialogyesno.findViewById(R.id.btnno);
						  btnforno.setOnClickListener(new View.OnClickListener() {
									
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
	 * Shows the highest _id, not the number of rows: with ids 1 and 4 the title reads "Total Data
	 * 4".
	 */
	public void getcount() {
		if (sampleDB == null || !sampleDB.isOpen()) sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null );
		Cursor curs = sampleDB.rawQuery("SELECT MAX(_id) FROM groupitemtable", null); 
		
	    if (curs != null) {
	    	curs.moveToFirst();
	    	Integer rowcount = curs.getInt(0);
	    	String numberString = rowcount.toString();
	    	setTitle("Total Data   " + numberString);
	    	curs.close();
	    	}
	}
	
	/**
	 * Next id is MAX(_id) + 1, so ids 1, 2, 5 give 6; deleting the row with the highest id lets
	 * that id be used again.
	 */
	public Integer getlastid() {
		Integer getlastid=1;
		if (sampleDB == null || !sampleDB.isOpen()) sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null );
		Cursor curs = sampleDB.rawQuery("SELECT MAX(_id) FROM groupitemtable", null); 
		
	    if (curs != null) {
	    	curs.moveToFirst();
	    	 
	    	getlastid = curs.getInt(0) + 1;
	    	curs.close();
	    	}
	    return      getlastid;
	}
	
	/**
	 * Loads the name of the row whose _id equals searcn into txtname; searcn is placed straight
	 * into the SQL text, so it must be a numeric id as listed in the spinner.
	 */
	public void getdetailsaspercursor(String searcn) {
		try{
				if (sampleDB == null || !sampleDB.isOpen()) sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null );
				Cursor curs = sampleDB.rawQuery("SELECT _id , Name from groupitemtable where _id = " + searcn, null);
				curs.moveToFirst();
				 Integer fetid = curs.getInt(0);
				 String  fetname = curs.getString(1);
				 txtname.setText(fetname.toString());
				 curs.close();
				 
		}catch(SQLiteException se ) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	
	
	public void adddata() {
		  
		  try {
				sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null );
				sampleDB.execSQL(STRING_CREATE);
				   	   ArrayList<String> results = new ArrayList<String>();
				if (txtname.getText().toString()!= null) {
				   	// The id is computed just before the insert. The name is uppercased, so "rice"
				   	// is stored as "RICE" and clashes with an existing "RICE" on the primary key,
				   	// which sends control to the catch with "Not Saved".
				   	COL_ID = getlastid(); 
					COL_NAME = txtname.getText().toString().toUpperCase();
					sampleDB.execSQL("INSERT INTO " + tableName + " Values (?, ?);", new Object[] { COL_ID, COL_NAME });
					Toast.makeText(getApplicationContext(), "Data Saved", Toast.LENGTH_LONG).show();
			 
					 
					 // Clears the input so the next save needs new text.
					 txtname.setText(null);
 
				}
				getcount();
				getiddata();
 
				} catch (SQLiteException se ) {
					txtinfo.setText("Not Saved");
				}

		}
	
	public void deletedata(String searcnid ) {
		  
		  try {
				sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null );
				sampleDB.execSQL(STRING_CREATE);
				// The id is concatenated into the SQL text rather than bound.
				String querydel = "delete from "+ tableName + " where _id = " + searcnid ;
				sampleDB.execSQL(querydel);
				Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
				txtname.setText(null);
				getcount();
				getiddata();
				
		
				
			
				} catch (SQLiteException se ) {
					txtinfo.setText("Not Deleted");
				}

		}
	
	/**
	 * Deletes by name with a bound argument; adddata stores names uppercased and SQLite's default
	 * comparison is case-sensitive, so a mixed-case argument matches no row.
	 */
	public void deletegroupname(String deletname ) {
		
		  try {
				sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null );
				sampleDB.execSQL(STRING_CREATE);
				String querydel = "delete from "+ tableName + " where name = ?";
				sampleDB.execSQL(querydel, new Object[] { deletname });
				Toast.makeText(getApplicationContext(), "Data Deleted", Toast.LENGTH_LONG).show();
				txtname.setText(null);
				getcount();
				getiddata();
				
		
				
			
				} catch (SQLiteException se ) {
					txtinfo.setText("Not Deleted");
				}

		}
	
	/**
	 * Rebuilds the spinner from every _id in table order, after the "Select ID" placeholder, and
	 * re-registers the selection listener each time.
	 */
	public void getiddata() {
		Spinner s = (Spinner) findViewById(R.id.spserial);
		 
		 
		 
    
	    results.clear();
        results.add("Select ID");
        try {
        	 
           
    		Cursor cursor = sampleDB.rawQuery("SELECT _id FROM groupitemtable", null);
      
    		 
    		 
    		if (cursor != null ) {
    		    if  (cursor.moveToFirst()) {
    		    	do {
    		    		String statecode =  cursor.getString(cursor.getColumnIndex("_id"));
    		    		  results.add(statecode);
    		    }while (cursor.moveToNext());
    		   }
    		    cursor.close();
    		  }

    		
    		ArrayAdapter adapter = new ArrayAdapter(this,
    		        android.R.layout.simple_list_item_1, results);
    		s.setAdapter(adapter);
    		
        }catch ( SQLiteException se )
        {
        	txtinfo.setText(se.getMessage());
        } 

		// Picking any entry other than the placeholder loads that row's name into txtname.
		s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    @Override
		    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
		    	String store;
		    	store = String.valueOf(spserial.getSelectedItem());
		    	if (store != "Select ID"){
		    		 getdetailsaspercursor(store);
		    	}
		    	
		    }

		    @Override
		    public void onNothingSelected(AdapterView<?> parentView) {
		    }

		});
		 

	
	}
	
	 
	
	/**
	 * Day of the month as two digits in the default time zone, such as "07" on the seventh.
	 */
	public String gettodayday() {
		Calendar c = Calendar.getInstance();
		 SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		 SimpleDateFormat sdfDate = new SimpleDateFormat("dd");

		 java.util.Date now = c.getTime();
		 String strDate = sdfDate.format(now);
		return strDate;
	}
	
	/**
	 * Short month name in the default locale.
	 */
	public String gettodaymonth() {
		Calendar c = Calendar.getInstance();
		 SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		 SimpleDateFormat sdfDate = new SimpleDateFormat("MMM");

		 java.util.Date now = c.getTime();
		 String strDate = sdfDate.format(now);
		return strDate;
	}
	
	/**
	 * Fills the list by first counting rows, then reading that many rows ordered by _id into two
	 * parallel arrays passed to CustomListAdaptertwo; also sets the title to the row count.
	 */
	public void getdatalist() {
		Integer rowcount,x;
 
		ListView lv;
 
		lv = (ListView) findViewById(R.id.lst);
		
		 
		sampleDB =  openOrCreateDatabase(dbName, MODE_PRIVATE, null );
		Cursor curs = sampleDB.rawQuery("SELECT count(_id) FROM groupitemtable" , null); 
		
 		
		
		
	    if (curs != null) {
	    	curs.moveToFirst();
	    	rowcount = curs.getInt(0);
	    	String tottext = rowcount.toString();
	    	setTitle("Total  " + tottext);
	    	curs.close();
	    } else {
	    	rowcount = 0 ;
	    }
	    
	   // Both arrays are sized to the count, so each row in _id order takes one slot at the same
	   // index in each.
	   String id[] = new String[rowcount];
	   String Namex[] = new String[rowcount];
	   
 
	 
		try {
 				
			Cursor cursor = sampleDB.rawQuery("SELECT _id,Name   FROM groupitemtable order by _id asc", null);
 			 
			
		     
			 
			if (cursor != null ) {
			    if  (cursor.moveToFirst()) {
			     // The loop is bounded by the count taken before this query.
			     for (x=0; x < rowcount; x++) {
			    	   id[x] = cursor.getString(cursor.getColumnIndex("_id"));
					  Namex[x] = cursor.getString(cursor.getColumnIndex("Name"));
 	     			  
					 	  
					  cursor.moveToNext();
			    	}
			   }
			    cursor.close();
			  }
			 
						CustomListAdaptertwo clAdapter = new CustomListAdaptertwo(this, id, Namex);
			     lv.setAdapter(clAdapter);
			      
			     lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			     @Override
			     public void onItemClick(AdapterView<?> parent, final View view,
			         int position, long id) {
			    	
			     }
 
			}); 
			      
			} catch ( SQLiteException se )
			{
				txtinfo.setText(se.getMessage());
			} 
 
		
     
      
}

	/**
	 * Writes the picked date into txtdate, first as "M/d/yyyy" and then reformatted as
	 * "dd-MMM-yyyy".
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener 
	= new DatePickerDialog.OnDateSetListener() {

	@Override
	public void onDateSet(DatePicker view, int selectedYear,
			int selectedMonth, int selectedDay) {
	 
		 String selectyear = String.valueOf(selectedYear);
		 // DatePicker months are zero-based, so month index 0 is written as "1".
		 String selectmonth = String.valueOf(selectedMonth + 1);
		 String selectdatex = String.valueOf(selectedDay);
		TextView txtdateselect = (TextView) findViewById(R.id.txtdate);
		
		txtdateselect.setText(selectmonth + "/" + selectdatex + "/" + selectyear);
 
		   	String datetext; 
		    datetext =	txtdateselect.getText().toString();
	        // Date.parse reads the "M/d/yyyy" text as local time in milliseconds, and the
	        // formatter rewrites it, so month 3 and day 5 become "05-Mar-" followed by the year.
	        long date = Date.parse(datetext);
	        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
	       txtdateselect.setText(formatter.format(date));
 	 
		
	}
};

}
