/*
 * Lists the rows of the supplier table, grouped by GROUP_ and then sorted by Name, and opens
 * supplierdetail for the row the user taps. onCreate calls getiddata, which counts the rows,
 * allocates parallel arrays of that length and fills them from a sorted query. It then hands five
 * of those arrays to CustomListAdapter. The same index in every array describes one row, so the
 * click listener can rebuild that row's fields into a Bundle from the position alone. getiddata
 * closes the database once the list is bound, so getcount opens a handle of its own.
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
public class allsupplier extends Activity { 

	/**
	 * cnt is set by each count query and sizes every per-row array; getiddata unboxes it, so it
	 * has to be assigned before the arrays are built.
	 */
	Integer cnt,g;
	 CustomListAdapter adapterlist ; 
	 Dialog dialog;
	 ProgressBar progressBar1;
	 TextView txtinfo ; 

		 
		 /**
		  * The table name is joined into STRING_CREATE and into each query.
		  */
		 private static final String tableName = "supplier";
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
		  
		/**
		 * Defines the supplier schema with CREATE TABLE IF NOT EXISTS, so running it against a
		 * database that already has the table changes nothing; _id declared INTEGER PRIMARY KEY is
		 * SQLite's rowid alias and is never NULL, which makes count(_id) equal the row count.
		 */
		private static final String STRING_CREATE = "CREATE TABLE IF NOT EXISTS "	+ tableName 
			+ " (_id INTEGER PRIMARY KEY , " + 
		COL_NAME + " TEXT, " + 
		COL_ADDRESS + " TEXT, " + 
		COL_EMAIL + " TEXT, "  + COL_PHONE + " TEXT, " +COL_REMARK + " TEXT, "  + 
		 COL_REMARKDATE + " DATE, "  +
		 COL_DAY + " INTEGER, "  +  
		 COL_MONTH + " INTEGER, "  
		 + COL_GROUP + " TEXT)";  
		 
		 String COL_uidx;
		 
		 String COL_LOGPERSON;
		 
		 	private final String dbName=zcommon.Maindatabase; 
		 	  
			SQLiteDatabase sampleDB = null ;			
		    Cursor mCursor;			 
			SimpleCursorAdapter mAdapter;
			/**
			 * Each of these is replaced in getiddata by an array of length cnt before any row is
			 * read.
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
			 		 
			 
			String stringloginStatus = null;
			ListView lvList;
		    
		    TextView txtwelcome;
		    
		  	@Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.allsupplier);
				
				// Builds the whole list synchronously before onCreate returns.
				getiddata(); 
			
			}

		   /**
		    * Turns Base64 text into bytes and then into a Bitmap; the result is null when the
		    * bytes are not a readable image, and bad Base64 makes Base64.decode throw
		    * IllegalArgumentException.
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
	                        // The count query returns one row holding the total; with 5 suppliers
	                        // the title becomes "Total Data   5".
	                        c.moveToFirst();
	                      	   cnt = c.getInt(0);
	                      	 
	                      	 setTitle("Total Data   "+ cnt.toString());   
	                      	 c.close();
	                    }
	                   
	                    
	              // Each array is recreated at length cnt; for an empty table they have length 0
	              // and the list stays empty.
	              idx = new String[cnt]; 
	                 groupx = new String[cnt]; 
	                 namex= new String[cnt];
	                 phone= new String[cnt];
	                 img = new Bitmap[cnt]; 
	                 addressx= new String[cnt];
		      		 	emailx= new String[cnt];
		      		 	remarkx= new String[cnt];
		      		 	datex= new String[cnt];
			 			
	                 try {
	                   // Sorting by GROUP_ and then by Name fixes the list positions the click
	                   // handler relies on.
	                   String sqlquery1 = "SELECT _id ,Name,\tADDRESS,\tEMAIL, \tPHONE,\tREMARK,\tREMARK_Date, GROUP_ FROM "+tableName+" order by GROUP_ asc , Name asc " ;
	                     Cursor c1 = sampleDB.rawQuery(sqlquery1, null);
		                    if(c1 != null )
		                    {
		                        // On an empty result moveToFirst is false and the fill loop is
		                        // skipped.
		                        if  (c1.moveToFirst())
		                        {
		                      		 
		                            // Reads cnt rows in cursor order, one per pass, so slot a of
		                            // every array comes from the same row.
		                            for(Integer a = 0; a<cnt;a++)
		                            {   
		                            
		                            idx[a] = c1.getString(c1.getColumnIndex("_id"));
		                      		groupx[a] = c1.getString(c1.getColumnIndex("GROUP_"));
		                      		namex[a]  = c1.getString(c1.getColumnIndex("Name"));
		                      		phone[a] = c1.getString(c1.getColumnIndex("PHONE"));
		                      		addressx[a] = c1.getString(c1.getColumnIndex("ADDRESS"));
		                  			emailx[a]  = c1.getString(c1.getColumnIndex("EMAIL"));
		                  			remarkx[a] = c1.getString(c1.getColumnIndex("REMARK"));
		                  			datex[a] = c1.getString(c1.getColumnIndex("REMARK_Date"));
		                  			c1.moveToNext();
		                            }
		                      		   
		                        }
		                    }
	                 
	       // The cursor can be released here because only the arrays are used from now on.
	       if(c1 != null ) c1.close();
	       // Bind the list to the adapter
			   
				adapterlist = new CustomListAdapter(this ,  idx,  groupx,namex,phone, img);
				// CustomListAdapter receives idx, groupx, namex, phone and img, with groupx as its
				// second column; img holds only nulls, since no row fills it.
				lvList = (ListView) findViewById(R.id.lvList);  
				lvList.setAdapter(adapterlist); 
				 
				  lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				        @Override
				        public void onItemClick(AdapterView<?> parent, View view,
				                int position, long id) {
				        	
				        	 Bundle bundle = new Bundle();  
				                 
				                 // The values come from the arrays, not from the database, so taps
				                 // still work after sampleDB is closed below; a NULL column in the
				                 // tapped row makes toString throw NullPointerException.
				                 bundle.putString("serial", idx[position].toString());  
				                 bundle.putString("Grp", groupx[position].toString());
				                 bundle.putString("Namex", namex[position].toString());
				                 bundle.putString("phone", phone[position].toString());
				                 bundle.putString("addressx", addressx[position].toString());
				                 bundle.putString("datex", datex[position].toString());
				                 bundle.putString("emailx", emailx[position].toString());
				                 bundle.putString("remarkx", remarkx[position].toString());
				                
				                 Intent i = new Intent(allsupplier.this, supplierdetail.class); 
				                i.putExtras(bundle);
				                 startActivity(i);
				 
				        }
				    }); 
	                 
				}  
			    catch( SQLiteException se ) 
			    { 
					// txtinfo is looked up only on this error path, because onCreate never assigns
					// it.
					txtinfo = (TextView) findViewById(R.id.txtinfo);
					txtinfo.setText(se.getMessage());  
				} 
				// Runs after both the normal path and a caught SQLiteException; the click listener
				// depends only on the arrays.
				sampleDB.close();
	}
		  	
	/**
	 * Opens a fresh handle into sampleDB, which is needed because getiddata closed the previous
	 * one, then refreshes cnt and the title.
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
	
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	 
	private void sharetext() {

Intent sharingIntent = new Intent(Intent.ACTION_SEND);

sharingIntent.setType("text/plain");
// The subject and the chooser title read "Member Data Backup", and the body is "-".
sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Member Data Backup");
String sh="-";
sharingIntent.putExtra(Intent.EXTRA_TEXT,sh);
startActivity(Intent.createChooser(sharingIntent, "Member Data Backup"));	
 			 	}
	
	/**
	 * The background step returns null at once; onPostExecute then hides progressBar1, shows the
	 * loading dialog, clears the text view and calls getalldata, all on the UI thread.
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
		    	
		    	 dialog = new Dialog(allsupplier.this);
		      	dialog.setContentView(R.layout.dialog); dialog.setTitle("Loading ......");
		      	dialog.show();
		    	
		        TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
		    	
		    	 txtinfo.setText(""); 
		    	 
		    	 getalldata();
		    	       
		    	}
		}

}
