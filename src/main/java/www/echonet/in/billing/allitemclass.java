/*
 * Lists the rows of the itemtable table, sorted by ADDRESS and then Name, in a ListView backed by
 * CustomListAdapteritem, and opens itemdetail for the tapped row. A count query sizes a set of
 * parallel arrays, and one pass over a second cursor fills them so that index i is the same item
 * everywhere. The click handler later reads those arrays by list position, including the DAY_
 * value sent under the key "tax". The read path follows the member list, except that txtinfo is
 * bound in onCreate so that either catch block can report errors.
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
import android.widget.Toast;

import java.io.IOException;

/**
 * Column constants repeat the member list's names because itemtable is queried with the same
 * column names.
 */
public class allitemclass extends Activity {
	private final String dbName = zcommon.Maindatabase;
	private static final String tableName="itemtable";
	SQLiteDatabase sampleDB = null;
	public static Integer COL_ID = 0;
	public static String COL_NAME = "Name";
	public static String COL_ADDRESS ="ADDRESS";
	public static String COL_EMAIL="EMAIL";
	public static String COL_PHONE="PHONE";
	public static String COL_REMARK= "REMARK";
	public static String COL_REMARKDATE = "REMARK_Date";
	public static String COL_DAY= "DAY_";
	public static String COL_MONTH= "MONTH_";
	public static String COL_GROUP= "GROUP_";

	Dialog dialog;
	String COL_uidx ;
	String COL_LOGPERSON;
	Cursor mCursor;

	SimpleCursorAdapter mAdapter;
	ListView lvList;
	Integer cnt,g ; 
	TextView txtwelcome ; 
	String[] idx = new String[4];
	String[] groupx = new String[4];
	String[] namex = new String[4];
	String[] phone = new String[4];
	Bitmap[]img= new Bitmap[4];
	String[] addressx = new String[4];
	String[] emailx = new String[4];
	String[] remarkx = new String[4];
	String[] datex = new String[4];
	/**
	 * taxx receives the DAY_ column of each row, in step with the other arrays.
	 */
	String[] taxx = new String[4];

	CustomListAdapteritem adapterlist;
	TextView txtinfo;
	ProgressBar progressBar1;
	String stringloginStatus=null;	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allitem);
		// Bound before getiddata so that the SQLiteException handlers there can write into it.
		txtinfo = (TextView) findViewById(R.id.txtinfo);

		getiddata();

	}



	/**
	 * Base64-decodes the text with DEFAULT flags and hands the bytes to BitmapFactory, which
	 * returns null when they do not form a decodable image.
	 */
	public Bitmap convertintobitmap(String img) throws IOException {
		byte[] imageByteArray = new byte[img.length()];
		byte[] https_img = Base64.decode(new String(img).getBytes(), Base64.DEFAULT);
		final Bitmap bmp = BitmapFactory.decodeByteArray(https_img, 0, https_img.length);
		return bmp;

	}

	/**
	 * Reallocating these five arrays to length cnt discards the rows getiddata loaded, while
	 * addressx, emailx, remarkx, datex and taxx keep their contents.
	 */
	public void getalldata(){
		img= new Bitmap[cnt];
		idx = new String[cnt];
		groupx= new String[cnt];
		namex= new String[cnt];
		phone= new String[cnt];

		// always ends with a NullPointerException
		throw null;
	}


	public void getiddata(){
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		// COUNT always returns one row, so an empty itemtable gives cnt = 0 and zero-length
		// arrays.
		Cursor c = sampleDB.rawQuery("SELECT count(_id) FROM itemtable", null);
		if (c != null) {
			c.moveToFirst();
				cnt=  c.getInt(0);
				c.close();
		
	
			setTitle("Total Data " + "  " + cnt.toString());
		}	
		
		
		idx = new String[cnt];
		groupx= new String[cnt];
		namex= new String[cnt];
		phone= new String[cnt];
		img= new Bitmap[cnt];
		addressx = new String[cnt];
		emailx = new String[cnt];
		remarkx= new String[cnt];
		datex = new String[cnt];
		taxx = new String[cnt];
		try {
			
				// DAY_ is selected as well, unlike in the member query. Items are ordered by
				// ADDRESS first, so "B st"/"Pen" comes before "C st"/"Ink".
				Cursor cc = sampleDB.rawQuery("SELECT _id ,Name,\tADDRESS,\tEMAIL, \tPHONE,\tREMARK,\tREMARK_Date, GROUP_ , DAY_ FROM itemtable order by ADDRESS asc , Name asc ", null);

				if (cc != null) {
					if  (cc.moveToFirst()) { 

						// The loop is bounded by cnt rather than by the cursor, so it assumes the
						// table still has cnt rows.
						for (Integer i=0;i<cnt;i++){
							
								idx[i]=cc.getString(cc.getColumnIndex("_id"));
						
							
								groupx[i]= cc.getString(cc.getColumnIndex("GROUP_"));
					
							  
								namex[i]= cc.getString(cc.getColumnIndex("Name"));
						
								phone[i]= cc.getString(cc.getColumnIndex("PHONE")) ;
							   addressx[i]= cc.getString(cc.getColumnIndex("ADDRESS"));
							  emailx[i]= cc.getString(cc.getColumnIndex("EMAIL")) ;
							  
								remarkx[i]= cc.getString(cc.getColumnIndex("REMARK")) ;
											
							  datex[i]= cc.getString(cc.getColumnIndex("REMARK_Date")) ;
							
								// A failure reading DAY_ is reported in txtinfo and as a long
								// toast, and the loop then goes on to the next row.
								try {
									  taxx[i]= cc.getString(cc.getColumnIndex("DAY_")) ;
												
								  } catch (SQLiteException e) {
									txtinfo.setText(e.getMessage());  
									Toast.makeText(getApplicationContext(), e.getMessage().toString(),Toast.LENGTH_LONG).show();
								}
							
						
							cc.moveToNext();
						}
					}
				}	

			// The cursor and database are closed before the adapter is built; the arrays already
			// hold every value the list and click handler use.
			cc.close();
			sampleDB.close();
			// addressx fills the adapter's second slot, where the member list passes the group,
			// matching the ADDRESS-first ordering.
			adapterlist = new CustomListAdapteritem(allitemclass.this ,idx,addressx,namex,phone,img);
			lvList = (ListView) findViewById(R.id.lvList);
			lvList.setAdapter(adapterlist);
			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {


				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {				

					Bundle basket = new Bundle();
					// Only idx goes through toString. The other fields are passed as stored, so a
					// null column value arrives as a null extra.
					basket.putString("serial", idx[position].toString());

					basket.putString("Grp", groupx[position] );
					basket.putString("Namex", namex[position] );
					basket.putString("phone", phone[position] );
					basket.putString("addressx", addressx[position] );
					basket.putString("datex", datex[position] );
					basket.putString("emailx", emailx[position] );
					basket.putString("remarkx", remarkx[position] );
					// The DAY_ value travels under the key "tax".
					basket.putString("tax", taxx[position] );

					Intent i = new Intent(allitemclass.this, itemdetail.class);
					i.putExtras(basket);
					startActivity(i);


				}
			});	


		}
		catch (SQLiteException se ) { 
			txtinfo.setText(se.getMessage());
			// The database is closed here as well, because the close inside the try is skipped
			// when the query or a read throws.
			sampleDB.close();

		}

	}
	

	/**
	 * Updates cnt and the title without touching the arrays, closing the cursor and database
	 * itself.
	 */
	public void getcount(){
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		Cursor c = sampleDB.rawQuery("SELECT count(_id) FROM itemtable", null);
		if (c != null) {
			c.moveToFirst();
				cnt=  c.getInt(0);
				c.close();
				sampleDB.close();
		
	
			setTitle("Total Data " + "  " + cnt.toString());
		}	
	
	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}




	/**
	 * Sends a plain-text ACTION_SEND with a subject and the body "-" through the system chooser.
	 */
	private void sharetext(){
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Item Data Backup");
		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "-");
		startActivity(Intent.createChooser(shareIntent, "Item Data Backup"));

	}

	/**
	 * doInBackground does nothing, so onPostExecute runs on the UI thread right after execute: it
	 * shows the loading dialog, clears txtinfo and then calls getalldata.
	 */
	private class getdata extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... params) {
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
			TextView txtinfo = (TextView) findViewById(R.id.txtinfo);
			progressBar1 .setVisibility(View.INVISIBLE);
			dialog = new Dialog(allitemclass.this);
			dialog.setContentView(R.layout.dialog);
			dialog.setTitle("Loading ......");
			dialog.show();
			txtinfo  = (TextView) findViewById(R.id.txtinfo);
			txtinfo.setText("");

			getalldata();


		}

	}

}
