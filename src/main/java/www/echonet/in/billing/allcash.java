/*
 * Loads every row of the cash table when the screen opens and shows the row count in the title.
 * Rows are ordered by SN, then newest Remark_Date, then Name. Each row's columns are copied into
 * parallel arrays, and Remark_Date is reformatted as dd-MMM-yyyy when it parses as a yyyy-mm-dd
 * date. The arrays back a CustomListAdapterthree that shows SN, Grp and Amount. Tapping a row
 * passes its fields to cashdetail.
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;

public class allcash extends Activity {

	private final String dbName = zcommon.Maindatabase;
	SQLiteDatabase sampleDB = null;
	private static final String tableName = "cash";
	/**
	 * Static column-name strings; the queries below spell the column names out rather than using
	 * them.
	 */
	public static String SN = "0";
	public static String COL_GROUP = "Grp";
	public static String COL_MEMBERID = "Name";
	public static String COL_BY = "by_";
	public static String COL_VIDEBILLNUMBER = "0";
	public static String COL_CHNO = "Ch_No";
	public static String COL_REMARKDATE = "Remark_Date";
	public static String COL_AMOUNT = "Amount";
	public static String COL_REMARK = "Remark";
	CustomListAdapterthree adapterlist;
	SimpleCursorAdapter mAdapter;
	Integer cnt,g;
	ProgressBar progressBar1;
	TextView txtinfo;
	ListView lvList;

	Cursor mCursor;
	Dialog dialog;
	String COL_uidx,COL_LOGPERSON;
	TextView txtwelcome;    


    
	/**
	 * Parallel per-row arrays indexed by cursor position. The size of 4 is a placeholder that
	 * getiddata replaces with the table's row count.
	 */
	String[] SNx = new String[4];   
	String[] Grp = new String[4];   
	String[] Namex = new String[4];   
	String[] Vide = new String[4];   	
	String[] by_ = new String[4];   	
	String[] Ch_No = new String[4];   	
	String[] Remark_Date = new String[4];   
	String[] Amount = new String[4];   
	String[] Remark = new String[4];   
	
	Bitmap[] img = new Bitmap[4];   
	String stringloginStatus = null;

	
	
	@Override    
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allcash); 
		getiddata(); 
	}
	
	
	
		/**
		 * Converts the text to bytes, Base64-decodes them and asks BitmapFactory to decode the
		 * result, which returns null when the bytes are not a supported image.
		 */
		public Bitmap convertintobitmap(String b) throws IOException {
			byte[] c =  new String(b).getBytes();
			byte[] decodedString = Base64.decode(c, Base64.DEFAULT);
			 Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);


		        return decodedByte;
		}

		/**
		 * Counts the rows first so that every array matches the table size, then reads the sorted
		 * rows into the arrays and binds the list. The database is opened and closed within this
		 * one call.
		 */
		public void getiddata() {

			sampleDB =  this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);		
			String countQuery = "SELECT " +
					"count(SN) " +	      

					" FROM cash"; 		 
			Cursor cursor = sampleDB.rawQuery(countQuery, null);

			if (cursor != null ) {
				cursor.moveToFirst();
				cnt = cursor.getInt(0);
				setTitle("Total Data" + "   " + cnt.toString());       			   		
			}	

				cursor.close();
				// Sizing by count(SN) gives each cursor row its own slot. An empty table gives
				// zero-length arrays, and moveToFirst then returns false, so the loop is skipped.
				SNx = new String[cnt]; 	
				Grp = new String[cnt]; 	
				Namex = new String[cnt]; 	
				by_ = new String[cnt]; 	
				Vide = new String[cnt]; 	
				Ch_No = new String[cnt]; 
				Remark_Date = new String[cnt]; 	
				Amount = new String[cnt]; 	
				Remark = new String[cnt]; 	 
				img = new Bitmap[cnt]; 



			try
			{     			            
				String sql3 = "SELECT " + 
						"SN" + ", " +                  //0
						"Grp" + ", " +                //1 
						"Name" + ", " +             //2
						"videbillnumber" + ", " +             //3
						"by_" + ", " +            //4            
						"Ch_No"  + ", " +             //5
						"Remark_Date"  + ", " +            //6        
						"Amount"  + ", " +               //7
						"Remark" +              //8
				
						" FROM cash "
				
                      + "order by " + "SN asc" + ","+ "Remark_Date desc" + ", "  + "Name  asc"; 								
 

				Cursor cursor4 = sampleDB.rawQuery(sql3, null);

				if (cursor4 != null)
				{
					if  (cursor4.moveToFirst())
					{
						// The loop runs once per counted row and advances the cursor by hand at
						// the end of each pass, so list index i matches the i-th row in the ORDER
						// BY.
						for (Integer i = 0;  i < cnt; i++)  
						{                 	

							SNx[i] =  cursor4.getString(cursor4.getColumnIndex("SN"));     
							Grp[i] =  cursor4.getString(cursor4.getColumnIndex("Grp"));
							Namex[i] =  cursor4.getString(cursor4.getColumnIndex("Name"));
							Remark_Date[i] =  cursor4.getString(cursor4.getColumnIndex("Remark_Date")); 
							
		                    String rdate = Remark_Date[i];
			       	        // Date.valueOf accepts only yyyy-[m]m-[d]d text. A value such as
			       	        // "2024-03-07" becomes "07-Mar-2024" in the default locale, while any
			       	        // other text throws and is left as stored.
			       	        final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
			       	        try {
			       	            Remark_Date[i] = sdf.format(Date.valueOf(rdate));    
			       	        } catch (IllegalArgumentException e) {
			       	            // Keep the stored text as it is.
			       	        }

							by_[i] =  cursor4.getString(cursor4.getColumnIndex("by_"));    
							Ch_No[i] =  cursor4.getString(cursor4.getColumnIndex("Ch_No"));     
							Amount[i] =  cursor4.getString(cursor4.getColumnIndex("Amount"));   

								
							cursor4.moveToNext();

						}
					}
					cursor4.close();
				}          


				adapterlist = new CustomListAdapterthree(allcash.this,SNx,Grp,Amount);  
				lvList=(ListView)findViewById(R.id.lvList); 
				lvList.setAdapter(adapterlist);             

			
				lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					 @Override
					    public void onItemClick(AdapterView<?> parent, View view,
					                            int position, long id) {
					        final Bundle bundle = new Bundle();
					        // The bundle keys are the names cashdetail receives. Remark_Date is
					        // sent in its display form, not the stored form.
					        bundle.putString("SN", SNx[position]);
					        bundle.putString("Grp", Grp[position]);
					        bundle.putString("Namex", Namex[position]);
					        bundle.putString("by_", by_[position]);
						    
					        bundle.putString("Ch_No", Ch_No[position]);
					        bundle.putString("Remark_Date", Remark_Date[position]);
					        bundle.putString("Amount", Amount[position]);
						    
					        Intent intent = new Intent(allcash.this, cashdetail.class);
					          
					        intent.putExtras(bundle);
					            
					        startActivity(intent);
					    }
					});

			}

			catch(SQLiteException se )
			{
				// The SQL error message goes to txtinfo when that field holds a view, and to the
				// window title otherwise.
				if (txtinfo != null) {
					txtinfo.setText( se.getMessage());  
				} else {
					setTitle(se.getMessage());
				}
			}
			sampleDB.close();

		} 


		/**
		 * Runs the same row count as getiddata and updates the title, but does not reload the
		 * list.
		 */
		public void getcount() {

			sampleDB =  this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);		
			String countQuery = "SELECT " +
					"count(SN) " +	      

					" FROM cash"; 		 
			Cursor cursor = sampleDB.rawQuery(countQuery, null);

			if (cursor != null ) {
				cursor.moveToFirst();
				cnt = cursor.getInt(0);
				setTitle("Total Data" + "   " + cnt.toString());       			   		
			}	


		}
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.main, menu);
			return true;
		}

	

}
