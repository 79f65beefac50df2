/*
 * Lists the rows of the receivetable table in a ListView and opens itemreceiveddetail for the row
 * the user taps. onCreate calls getiddata, which opens the main database and counts the rows. It
 * then sizes a group of parallel arrays to that count and fills them from a second query sorted by
 * ADDRESS and then Name. Index a in every array belongs to the same row, so the list position
 * given to the click listener picks out one row's fields, which travel to the detail screen in a
 * Bundle. The handle stored in sampleDB stays open until onDestroy closes it.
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.io.IOException;

@SuppressWarnings("deprecation")
public class allreceiveditemclass extends Activity { 

 
	/**
	 * cnt holds the result of the latest count query and sets the length of every per-row array;
	 * it stays null until getiddata or getcount assigns it.
	 */
	Integer cnt,g;
	 CustomListAdapteritem adapterlist ; 
	 Dialog dialog;
	 ProgressBar progressBar1;
	 TextView txtinfo ; 

		 
		/**
		 * Joined directly into each query string below.
		 */
		private static final String tableName = "receivetable";
			 /**
			  * Column names of receivetable; the queries in this class spell the same names out
			  * literally rather than reading these fields.
			  */
			 public static String COL_ADDRESS = "ADDRESS";
	 			public static String COL_EMAIL = "EMAIL";
	 			public static String COL_NAME = "Name";
	 			public static String COL_PHONE = "PHONE";
	 			 public static String COL_REMARK = "REMARK";
	 			public static String COL_REMARKDATE = "REMARK_Date";
	 			 public static String COL_DAY = "DAY_";
	 			 public static String COL_MONTH = "MONTH_";
	 			 public static String COL_GROUP = "GROUP_";
	 			public static Integer COL_ID = 0 ;  
		  
		 String COL_uidx;
		 
		 String COL_LOGPERSON;
		 
		 	private final String dbName=zcommon.Maindatabase; 
		 	  
			SQLiteDatabase sampleDB = null ;			
		    Cursor mCursor;			 
			SimpleCursorAdapter mAdapter;
			/**
			 * These length-4 arrays last only until getiddata replaces each of them with an array
			 * of length cnt.
			 */
			String[] idx = new String[4];
			String[] groupx = new String[4];
			String[] namex= new String[4];
			String[] phone= new String[4];
			Bitmap[] img = new Bitmap[4];
			 
			 String[] addressx= new String[4];
						 	String[] emailx= new String[4];
						 	String[] remarkx= new String[4];
						 	String[] datex= new String[4];
				 			/**
				 			 * Holds the DAY_ column, which the click handler sends under the key
				 			 * "tax".
				 			 */
				 			String[] taxx= new String[4];
			 		 
			 
			String stringloginStatus = null;
			ListView lvList;
		    
		    TextView txtwelcome;
		    
		  	@Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.allreceiveditem);
				txtinfo = (TextView) findViewById(R.id.txtinfo);
				
				// Runs both queries on the main thread, so the list is built before onCreate
				// returns.
				getiddata(); 
			
			}

		  	@Override
			protected void onDestroy() {
				// The null check covers the case where opening the database threw before sampleDB
				// was assigned.
				if (sampleDB != null) sampleDB.close();
				super.onDestroy();
			}

		   /**
		    * Decodes Base64 text to raw bytes with the default flags and lets BitmapFactory build
		    * the image; BitmapFactory returns null for bytes it cannot read as an image, and
		    * malformed Base64 makes Base64.decode throw IllegalArgumentException.
		    */
		   public Bitmap convertintobitmap(String tittle) throws IOException {
			   
			   Bitmap bitmap = null;
			   
		        byte[] foo = new byte[tittle.length()];
		byte[] arr= Base64.decode(new String(tittle).getBytes(),  Base64.DEFAULT); 
		
		bitmap = BitmapFactory.decodeByteArray(arr, 0, arr.length);
		        return bitmap;
		    }

			    public void getalldata() {
			img = new Bitmap[cnt]; 
			idx = new String[cnt]; 
			groupx = new String[cnt]; 
			namex= new String[cnt];
			phone= new String[cnt];
			throw new NullPointerException();
			}

public void getiddata() {
				
				sampleDB =
						openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
				
				String sqlquery = "SELECT count(_id) FROM "+tableName ;
				
				    Cursor c = sampleDB.rawQuery(sqlquery, null);
		              
	                    if(c != null )
	                    {
	                        // A count query always yields exactly one row, so moveToFirst lands on
	                        // the total; an empty table gives 0 and the title "Total Data   0".
	                        c.moveToFirst();
	                      	   cnt = c.getInt(0);
	                      	   c.close();
	                      	 
	                      	 setTitle("Total Data   "+ cnt.toString());   
	                    }
	                   
	                    
	              // Every per-row array is rebuilt at length cnt, so a table of 3 rows gives
	              // indices 0 to 2 in each; img stays all null because nothing below fills it.
	              idx = new String[cnt]; 
	                 groupx = new String[cnt]; 
	                 namex= new String[cnt];
	                 phone= new String[cnt];
	                 img = new Bitmap[cnt]; 
	                 addressx= new String[cnt];
		      		 	emailx= new String[cnt];
		      		 	remarkx= new String[cnt];
		      		 	datex= new String[cnt];
			 			taxx= new String[cnt];
			 			
	                 try {
	                   // The tab characters inside the string are only whitespace to SQLite; the
	                   // ORDER BY decides which row lands at each list position, first by ADDRESS
	                   // and then by Name within the same address.
	                   String sqlquery1 = "SELECT _id ,Name,\tADDRESS,\tEMAIL, \tPHONE,\tREMARK,\tREMARK_Date, GROUP_ , DAY_ FROM "+tableName+" order by ADDRESS asc , Name asc " ;
	                     Cursor c1 = sampleDB.rawQuery(sqlquery1, null);
		                    if(c1 != null )
		                    {
		                        // moveToFirst returns false on an empty result, which leaves the
		                        // arrays holding nulls and the list with no rows.
		                        if  (c1.moveToFirst())
		                        {
		                      		 
		                            // One pass per counted row copies nine columns into slot a and
		                            // then advances the cursor, so the order of the arrays follows
		                            // the ORDER BY above.
		                            for(Integer a = 0; a<cnt;a++)
		                            {   
		                            
		                            // Column positions are looked up by name on every pass;
		                            // getString returns null for a NULL column value.
		                            idx[a] = c1.getString(c1.getColumnIndex("_id"));
		                      		groupx[a] = c1.getString(c1.getColumnIndex("GROUP_"));
		                      		namex[a]  = c1.getString(c1.getColumnIndex("Name"));
		                      		phone[a] = c1.getString(c1.getColumnIndex("PHONE"));
		                      		addressx[a] = c1.getString(c1.getColumnIndex("ADDRESS"));
		                  			emailx[a]  = c1.getString(c1.getColumnIndex("EMAIL"));
		                  			remarkx[a] = c1.getString(c1.getColumnIndex("REMARK"));
		                  			datex[a] = c1.getString(c1.getColumnIndex("REMARK_Date"));
		                  			taxx[a] = c1.getString(c1.getColumnIndex("DAY_"));
		                  			c1.moveToNext();
		                            }
		                      		   
		                        }
		                    }
	                 
	                    // The strings are already copied into the arrays, so the cursor can be
	                    // released before the list is bound.
	                    if (c1 != null) c1.close();
	       // Bind the list to the adapter
			   
				adapterlist = new CustomListAdapteritem(this ,  idx,  addressx,namex,phone, img);
				// The adapter built above receives idx, addressx, namex, phone and img, and the
				// ListView is looked up only after the arrays are filled.
				lvList = (ListView) findViewById(R.id.lvList);  
				lvList.setAdapter(adapterlist); 
				 
				    lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				        @Override
				        public void onItemClick(AdapterView<?> parent, View view,
				                int position, long id) {
				        	
				        	Bundle bundle = new Bundle();  
			                 
			                 // position indexes the same arrays the adapter shows; calling
			                 // toString on a null element throws NullPointerException, so a row
			                 // with a NULL column cannot be opened.
			                 bundle.putString("serial", idx[position].toString());  
			                 bundle.putString("Grp", groupx[position].toString());
			                 bundle.putString("Namex", namex[position].toString());
			                 bundle.putString("phone", phone[position].toString());
			                 bundle.putString("addressx", addressx[position].toString());
			                 bundle.putString("datex", datex[position].toString());
			                 bundle.putString("emailx", emailx[position].toString());
			                 bundle.putString("remarkx", remarkx[position].toString());
			                 // The DAY_ value travels under the key "tax", not under "DAY_".
			                 bundle.putString("tax", taxx[position].toString());
			                
			                 Intent i = new Intent(allreceiveditemclass.this, itemreceiveddetail.class); 
			                i.putExtras(bundle);
			                 startActivity(i);
				 
				        }
				    }); 
	                 
				}  
			    catch( SQLiteException se ) 
			    { 
					// Only SQLiteExceptions from the list query and the binding land here and
					// replace txtinfo's text; a failure in the count query above the try
					// propagates out of onCreate.
					txtinfo.setText(se.getMessage());  
				} 
	}
		  	
	/**
	 * Repeats the count and the title update without rebuilding the arrays, and points sampleDB at
	 * a newly opened handle.
	 */
	public void getcount() { 

                sampleDB =
                  openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);

                     	 		   String sqlquery = "SELECT count(_id) FROM "+tableName;
		Cursor c = sampleDB.rawQuery(sqlquery, null);
		              
		if(c != null )
                		                    {
		  c.moveToFirst();
		                      	   cnt = c.getInt(0);
		                      	 
			                      	 setTitle("Total Data   "+ cnt.toString());  
		                    }
		
	}
	
	/**
	 * Inflates R.menu.main; returning true lets the menu appear.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	 
	/**
	 * Sends a plain-text ACTION_SEND through a chooser titled "Item Data Backup"; the body is the
	 * single character "-".
	 */
	private void sharetext() {

Intent sharingIntent = new Intent(Intent.ACTION_SEND);

sharingIntent.setType("text/plain");
sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Item Data Backup");
String sh="-";
sharingIntent.putExtra(Intent.EXTRA_TEXT,sh);
startActivity(Intent.createChooser(sharingIntent, "Item Data Backup"));	
 			 	}
	
	/**
	 * doInBackground does no work and returns null, so onPostExecute runs on the UI thread right
	 * after execute: it hides progressBar1, shows a dialog titled "Loading ......", clears txtinfo
	 * and calls getalldata.
	 */
	private class getdata extends AsyncTask<String, Void, Void> {

		    @Override
		    protected Void doInBackground(String... arg0) {

		    return null;
		    	}

		    @Override
		    protected void onPostExecute( Void result) {
		    	
		    	progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
	    		 TextView txtinfoview = (TextView) findViewById(R.id.txtinfo);
	    		 progressBar1.setVisibility(View.INVISIBLE);
		    	
		    	 dialog = new Dialog(allreceiveditemclass.this);
		      	dialog.setContentView(R.layout.dialog); dialog.setTitle("Loading ......");
		      	dialog.show();
		    	
		        // This local lookup shadows the txtinfo field inside onPostExecute.
		        TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
		    	
		    	 txtinfo.setText(""); 
		    	 
		    	 getalldata();
		    	       
		    	}
		}

}
