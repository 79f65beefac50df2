/*
 * Opens the app's main SQLite database, counts the rows of the member table and then reads that
 * many rows, sorted by group and then name, into parallel arrays indexed by list position. Those
 * arrays feed a CustomListAdapter (id, group, name, phone, image) for the ListView. A tap on row n
 * packs element n of each array into a Bundle and starts memberdetail. The count must come first
 * because it sizes every array and bounds the read loop. The inner getdata task does no background
 * work; its onPostExecute shows a loading dialog and then calls getalldata.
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

public class allclass extends Activity {
	private final String dbName = zcommon.Maindatabase;
	private static final String tableName="member";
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


	/**
	 * Schema for the member table, built from the COL_ names above; the SELECT in getiddata spells
	 * these column names out literally, so the two must stay equal.
	 */
	private static final String STRING_CREATE = "CREATE TABLE IF NOT EXISTS "
			+ tableName + " (_id INTEGER PRIMARY KEY , " + COL_NAME + " TEXT, " 
			+ COL_ADDRESS + " TEXT, "+ COL_EMAIL +" TEXT, "
			+ COL_PHONE + " TEXT, " + COL_REMARK + " TEXT, " 
			+ COL_REMARKDATE + " DATE, "
			+ COL_DAY + " INTEGER, " 
			+ COL_MONTH + " INTEGER, " 
			+ COL_GROUP + " TEXT)";

	Dialog dialog;
	String COL_uidx ;
	String COL_LOGPERSON;
	Cursor mCursor;

	SimpleCursorAdapter mAdapter;
	ListView lvList;
	/**
	 * cnt is set by getiddata or getcount from COUNT(_id) and is the length every array below is
	 * given.
	 */
	Integer cnt,g ; 
	TextView txtwelcome ; 
	/**
	 * Parallel arrays: index i in each of them describes the same member row. The initial length 4
	 * is replaced as soon as getiddata runs.
	 */
	String[] idx = new String[4];
	String[] groupx = new String[4];
	String[] namex = new String[4];
	String[] phone = new String[4];
	Bitmap[]img= new Bitmap[4];
	String[] addressx = new String[4];
	String[] emailx = new String[4];
	String[] remarkx = new String[4];
	String[] datex = new String[4];
	CustomListAdapter adapterlist;
	TextView txtinfo;
	ProgressBar progressBar1;
	String stringloginStatus=null;	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all);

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
	 * Reallocating these five arrays to length cnt discards what getiddata loaded into them, while
	 * addressx, emailx, remarkx and datex keep their old contents.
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
		// COUNT always yields exactly one row, so moveToFirst succeeds and an empty table gives
		// cnt = 0, empty arrays and an empty list.
		Cursor c = sampleDB.rawQuery("SELECT count(_id) FROM member", null);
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
		try {
			
				// The tabs in the column list are ordinary whitespace to SQLite. The ordering puts
				// group A "Bob", group A "Zed" and group B "Amy" at positions 0, 1 and 2.
				Cursor cc = sampleDB.rawQuery("SELECT _id ,Name,\tADDRESS,\tEMAIL, \tPHONE,\tREMARK,\tREMARK_Date, GROUP_ FROM member order by GROUP_ asc , Name asc ", null);

				if (cc != null) {
					if  (cc.moveToFirst()) { 

						// The loop is bounded by the earlier count rather than by the cursor, so
						// it relies on the table not changing between the two queries.
						for (Integer i=0;i<cnt;i++){
							
								// Columns are looked up by name and read as strings, so a NULL
								// column value is stored as null.
								idx[i]=cc.getString(cc.getColumnIndex("_id"));
						
							
								groupx[i]= cc.getString(cc.getColumnIndex("GROUP_"));
					
							  
								namex[i]= cc.getString(cc.getColumnIndex("Name"));
						
								phone[i]= cc.getString(cc.getColumnIndex("PHONE")) ;
							   addressx[i]= cc.getString(cc.getColumnIndex("ADDRESS"));
							  emailx[i]= cc.getString(cc.getColumnIndex("EMAIL")) ;
							  
								remarkx[i]= cc.getString(cc.getColumnIndex("REMARK")) ;
											
							  datex[i]= cc.getString(cc.getColumnIndex("REMARK_Date")) ;
							
						
							cc.moveToNext();
						}
					}
					cc.close();
				}	

			// Only id, group, name, phone and image reach the list rows; address, email, remark
			// and date are kept for the detail screen.
			adapterlist = new CustomListAdapter(allclass.this ,idx,groupx,namex,phone,img);
			lvList = (ListView) findViewById(R.id.lvList);
			lvList.setAdapter(adapterlist);
			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {


				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {				

					// position indexes the same arrays the adapter was built from, so row n maps
					// to element n. The keys are the names the detail screen receives each field
					// under.
					Bundle basket = new Bundle();
					basket.putString("serial", idx[position].toString());

					basket.putString("Grp", groupx[position].toString() );
					basket.putString("Namex", namex[position].toString() );
					basket.putString("phone", phone[position].toString() );
					basket.putString("addressx", addressx[position] );
					basket.putString("datex", datex[position] );
					basket.putString("emailx", emailx[position] );
					basket.putString("remarkx", remarkx[position] );

					Intent i = new Intent(allclass.this, memberdetail.class);
					i.putExtras(basket);
					startActivity(i);


				}
			});	


		}
		catch (SQLiteException se ) { 
			// txtinfo is looked up here because onCreate does not bind it.
			txtinfo = (TextView) findViewById(R.id.txtinfo);
			txtinfo.setText(se.getMessage());

		}
		// The arrays already hold the row values, so the click handler works without the database
		// being open.
		sampleDB.close();

	}
	

	/**
	 * Refreshes cnt and the title from the same count query, without resizing or reloading the
	 * arrays.
	 */
	public void getcount(){
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		Cursor c = sampleDB.rawQuery("SELECT count(_id) FROM member", null);
		if (c != null) {
			c.moveToFirst();
				cnt=  c.getInt(0);
		
	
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
		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Member Data Backup");
		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "-");
		startActivity(Intent.createChooser(shareIntent, "Member Data Backup"));

	}

	/**
	 * doInBackground returns immediately, so onPostExecute runs on the UI thread right after
	 * execute. It hides the progress bar, shows the dialog layout, clears txtinfo and then calls
	 * getalldata.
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
			dialog = new Dialog(allclass.this);
			dialog.setContentView(R.layout.dialog);
			dialog.setTitle("Loading ......");
			dialog.show();
			txtinfo  = (TextView) findViewById(R.id.txtinfo);
			txtinfo.setText("");

			getalldata();


		}

	}

}
