/*
 * Lists every row of transactiontable by serial, name and amount, and opens transactiondetail for
 * the row the user taps. onCreate runs getiddata, which counts rows by SN and allocates parallel
 * arrays of that length. It fills them from a query sorted by SN, then by Remark_Date descending,
 * then by Name, and rewrites each Remark_Date that parses into a day-month-year form. Array index
 * equals list position, so the click listener rebuilds the chosen row from the arrays. The handle
 * in sampleDB stays open until onDestroy, and btnclose finishes the activity.
 */
package www.echonet.in.billing;

import android.app.Activity;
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;

@SuppressWarnings("deprecation")
public class alltransaction extends Activity { 

	Integer cnt,g;
	 CustomListAdapterthree adapterlist ; 
	 Dialog dialog;
	 ProgressBar progressBar1;
	 TextView txtinfo ; 

		 
		 private static final String tableName = "transactiontable";
		   	 /**
		   	  * Column names of transactiontable; the queries below use the literal names instead.
		   	  */
		   	 public static String COL_AMOUNT = "Amount";
	 			public static String COL_BY = "by_";
	 			public static String COL_CHNO = "Ch_No";
	 			public static String COL_GROUP = "Grp";
	 			public static String SN = "0" ;  
	 			public static String COL_MEMBERID = "Name";
	 			public static String COL_REMARK = "Remark";
	 			public static String COL_REMARKDATE = "Remark_Date";
	 			public static String COL_VIDEBILLNUMBER = "0";
		 
		 String COL_uidx;
		 
		 String COL_LOGPERSON;
		 
		 	private final String dbName=zcommon.Maindatabase; 
		 	  
			SQLiteDatabase sampleDB = null ;			
		    Cursor mCursor;			 
			SimpleCursorAdapter mAdapter;
			/**
			 * Each per-row array is replaced in getiddata by one of length cnt.
			 */
			String[] SNx = new String[4];
			String[] Grp = new String[4];
			String[] Namex= new String[4];
			String[] Vide= new String[4];

			String[] by_= new String[4];
			String[] Ch_No= new String[4];
			String[] Remark_Date= new String[4];
			String[] Amount= new String[4];
			String[] Remark= new String[4];
			
			Bitmap[] img = new Bitmap[4];
			 
			String stringloginStatus = null;
			ListView lvList;
		    
		    TextView txtwelcome;
		    
		  	@Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.alltransaction);
				
				// The list is loaded before the close button is wired, so an exception from the
				// count query ends onCreate here.
				getiddata(); 
				
		    	Button btnclose= (Button) findViewById(R.id.btnclose);
		    	
		     	 // finish() ends this activity and returns to the screen beneath it.
		     	 btnclose.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {

					finish();
					
					}});
			
			}

		   /**
		    * Decodes Base64 text into a Bitmap; the result is null for bytes that are not an
		    * image, and malformed Base64 throws IllegalArgumentException.
		    */
		   public Bitmap convertintobitmap(String tittle) throws IOException {
			   
			   Bitmap bitmap = null;
			   
		        byte[] foo = new byte[tittle.length()];
		byte[] arr= Base64.decode(new String(tittle).getBytes(),  Base64.DEFAULT); 
		
		bitmap = BitmapFactory.decodeByteArray(arr, 0, arr.length);
		        return bitmap;
		    }

	public void getiddata() {
				
				sampleDB =
						openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
				
				// count(SN) skips rows whose SN is NULL, so cnt can be smaller than the number of
				// rows the list query returns, and only the first cnt sorted rows are then shown.
				String sqlquery = "SELECT count(SN) FROM "+tableName ;
				
				    Cursor c = sampleDB.rawQuery(sqlquery, null);
		              
	                    if(c != null )
	                    {
	                        // The single result row holds the total; 7 transactions give the title
	                        // "Total Data   7".
	                        c.moveToFirst();
	                      	   cnt = c.getInt(0);
	                      	 
	                      	 setTitle("Total Data   "+ cnt.toString());   
	                    }
	                   
	                    
	                    c.close();
	               SNx = new String[cnt];
					Grp = new String[cnt];
					Namex= new String[cnt];
					// Vide and Remark are sized here, but the loop below does not fill them, so
					// they stay null.
					Vide= new String[cnt];
 					by_= new String[cnt];
					Ch_No= new String[cnt];
					Remark_Date= new String[cnt];
					Amount= new String[cnt];
					Remark= new String[cnt];
					
	                 img = new Bitmap[cnt]; 
	                 
	                 try {
	                   // Because SN sorts first, Remark_Date and Name only order rows that share
	                   // an SN value.
	                   String sqlquery1 = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark" +  
	                		  " FROM "+tableName+" order by SN asc ,Remark_Date desc ,  Name asc" ;
	                     Cursor c1 = sampleDB.rawQuery(sqlquery1, null);
		                    if(c1 != null )
		                    {
		                        if  (c1.moveToFirst())
		                        {
		                      		 
		                            // Copies cnt rows, advancing the cursor once per pass, so
		                            // index a matches list position a.
		                            for(Integer a = 0; a<cnt;a++)
		                            {   
		                            
		                            SNx[a] = c1.getString(c1.getColumnIndex("SN"));
		                            Grp[a] = c1.getString(c1.getColumnIndex("Grp"));
		                      		Namex[a]  = c1.getString(c1.getColumnIndex("Name"));
		                      		String dtStart =   c1.getString(c1.getColumnIndex("Remark_Date"));
		                      		Remark_Date[a] = dtStart;
		                      	  
		                      	// A new formatter is built for each row with the default locale,
		                      	// so the month abbreviation follows the device language.
		                      	SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
		                      	
		                      	// java.sql.Date.valueOf accepts only yyyy-[m]m-[d]d and throws
		                      	// IllegalArgumentException for any other form or for null, and
		                      	// then the stored form is kept.
		                      	try {
		                      	Date date = Date.valueOf(dtStart);
		                      	
		                      	// For stored yyyy-MM-dd text this produces a two-digit day, an
		                      	// abbreviated month and a four-digit year, joined by hyphens.
		                      	String dtStart1 = format.format(date);
		                      	
		                      	Remark_Date[a]= dtStart1;
		                      	} catch (IllegalArgumentException e) {
		                      	}
		                      		by_[a] = c1.getString(c1.getColumnIndex("by_"));
		                  			Ch_No[a]  = c1.getString(c1.getColumnIndex("Ch_No"));
		                  			Amount[a] = c1.getString(c1.getColumnIndex("Amount"));
		                  		
		                  			c1.moveToNext();
		                            }
		                      		   
		                        }
		                    }
	                 
	                 // The cursor is released once the copy is done; from here on the list reads
	                 // only the arrays.
	                 c1.close();
	       // Bind the list to the adapter
			   
				adapterlist = new CustomListAdapterthree(this , SNx  , Namex,   Amount);
				// CustomListAdapterthree receives only SNx, Namex and Amount, so those three
				// fields make up each visible row.
				lvList = (ListView) findViewById(R.id.lvList);  
				lvList.setAdapter(adapterlist); 
				 
				    lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				        @Override
				        public void onItemClick(AdapterView<?> parent, View view,
				                int position, long id) {
				        	
				        	Bundle bundle = new Bundle();  
			                 
				            // The Bundle carries seven fields, and Remark_Date holds the
				            // reformatted text whenever parsing succeeded; toString on a null
				            // element throws NullPointerException.
				            bundle.putString("SN", SNx[position].toString());
				            bundle.putString("Grp", Grp[position].toString());
			                 bundle.putString("Namex", Namex[position].toString());
			                 bundle.putString("by_", by_[position].toString());
			                 bundle.putString("Ch_No", Ch_No[position].toString());
			                 bundle.putString("Remark_Date", Remark_Date[position].toString());
			                 bundle.putString("Amount", Amount[position].toString());
			                
			                 Intent i = new Intent(alltransaction.this, transactiondetail.class); 
			                i.putExtras(bundle);
			                 startActivity(i);
				 
				        }
				    }); 
	                 
				}  
			    catch( SQLiteException se ) 
			    { 
					// The exception message replaces the "Total Data" title.
					setTitle(se.getMessage());  
				} 
	}
		  	
	/**
	 * Reopens a handle into sampleDB and refreshes cnt and the title without rebuilding the list.
	 */
	public void getcount() { 

                sampleDB =
                  openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);

                     	 		   String sqlquery = "SELECT count(SN) FROM "+tableName;
		Cursor c = sampleDB.rawQuery(sqlquery, null);
		              
		if(c != null )
                		                    {
		  c.moveToFirst();
		                      	   cnt = c.getInt(0);
		                      	 
			                      	 setTitle("Total Data   "+ cnt.toString());  
		                    }
		
	}
	
	@Override
	protected void onDestroy() {
		// The null check covers the case where opening the database failed before sampleDB was
		// assigned.
		if (sampleDB != null) sampleDB.close();
		super.onDestroy();
	}

	/**
	 * Inflates R.menu.main; returning true shows the menu.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
