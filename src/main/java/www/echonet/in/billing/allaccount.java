/*
 * Shows every row of accounttable as a list and opens transactiondetail for the tapped row.
 * onCreate calls getiddata, which first counts the rows to size a set of parallel arrays and then
 * reads all rows into them in query order. Four of those arrays, plus an image array, go to
 * CustomListAdapterfour. The arrays stay as fields so that the click listener can look up the
 * tapped position in the same order the adapter shows it, after the database has been closed.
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
import java.text.SimpleDateFormat;

public class allaccount extends Activity {
	private static final String tableName = "accounttable";
	/**
	 * The queries use the literal column name COL_ID, so this Integer's value never enters any SQL
	 * here.
	 */
	public static Integer COL_ID=0;
	public static String COL_MEMBERID="Name";
	public static String COL_BY="by_";
	public static String COL_REMARKDATE="Remark_Date";
	public static String COL_AMOUNT="Amount";
	public static String COL_REMARK="Remark";
	/**
	 * Defines an integer primary key named COL_ID and text columns Name, by_, Remark_Date, Amount
	 * and Remark. The other column names come from the static fields, but COL_ID is written into
	 * the string literally.
	 */
	private static final String STRING_CREATE = "CREATE TABLE IF NOT EXISTS " + tableName
			+ " ( COL_ID INTEGER PRIMARY KEY , "
			+ COL_MEMBERID + " TEXT, " + COL_BY + " TEXT, "
			+ COL_REMARKDATE + " TEXT, "
			+ COL_AMOUNT + " TEXT, " + COL_REMARK + " TEXT)";
	String COL_LOGPERSON;
	String COL_uidx;
	Dialog dialog;
	SimpleCursorAdapter mAdapter;
	CustomListAdapterfour adapterlist;
	Cursor mCursor;
	TextView txtwelcome,txtinfo;
	ListView lvList;
	Integer g,cnt;
	ProgressBar progressBar1;
	private final String dbName = zcommon.Maindatabase;
	SQLiteDatabase sampleDB = null;
	 /**
	  * These sizes are placeholders: getiddata replaces each parallel array with one of length
	  * cnt. Index i in every array refers to the same row.
	  */
	 String[] COL_IDx = new String[4];
	 String[] Grp = new String[4];
	 String[] Namex = new String[4];
	 String[] by_ = new String[4];
	 String[] Ch_No = new String[4];
	 String[] Remark_Date = new String[4];
	 String[] Amount = new String[4];
	 String[] Remark = new String[4
		 ];
	Bitmap[] img = new Bitmap[4];
	String stringloginStatus = null ;
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.allaccount);
	  
	getiddata();
	  
	 } 
	
	/**
	 * Decodes the Base64 text to bytes and then to a Bitmap. BitmapFactory returns null when the
	 * bytes are not a decodable image, and Base64.decode throws IllegalArgumentException on
	 * malformed input.
	 */
	public Bitmap convertintobitmap(String encodedString) throws IOException{
        byte[] decodedString = new byte[encodedString.length()];
        byte[] decodedByte = Base64.decode(new String(encodedString).getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }
	/**
	 * Makes two passes over one open database: a count that sizes the arrays and sets the title,
	 * then a full select whose rows fill the arrays. The database is closed at the end, so the
	 * click listener works only from the arrays.
	 */
	public void getiddata()
	 {sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		
	    String sql = "SELECT count(COL_ID) FROM " + tableName;
		Cursor emg = sampleDB.rawQuery(sql, null);
		if (emg != null) {
		    emg.moveToFirst();
		    // cnt bounds the fill loop below. With 0 rows every array has length 0, moveToFirst
		    // fails and the list is empty.
		    cnt= emg.getInt(0);
		    setTitle("Total Data   "+cnt.toString());
		    emg.close();
		}
		
		COL_IDx = new String[cnt];;
		Grp = new String[cnt]; 
		Namex = new String[cnt];
		by_ = new String[cnt];
		Ch_No = new String[cnt];
		Remark_Date = new String[cnt];
		Amount = new String[cnt];
		Remark = new String[cnt];
		
		img = new Bitmap[cnt];  
	
	    try{
	    	 
	    	// Rows sort by COL_ID first; date descending and name ascending only decide among rows
	    	// with an equal COL_ID.
	    	String oderby=" order by COL_ID asc ," + COL_REMARKDATE  +" desc ,  " + COL_MEMBERID  +" asc";
	    	
			Cursor c = sampleDB.rawQuery("SELECT COL_ID,Grp, "+COL_MEMBERID+", "+COL_BY+", Ch_No, "+COL_REMARKDATE+", "+COL_AMOUNT+" , "+COL_REMARK+" FROM "+tableName+oderby, null);
			
		    	    if (c != null && c.moveToFirst()){
		    	    // Runs cnt times, using the count from the earlier query rather than from this
		    	    // cursor, and advances the cursor once per pass.
		    	    for (int row = 0; row < cnt; row++){
		    	    	
		    	    	COL_IDx[row] = c.getString(c.getColumnIndex("COL_ID"));
		    	    	Grp[row] = c.getString(c.getColumnIndex("Grp"));
		    	    	Namex[row] = c.getString(c.getColumnIndex(COL_MEMBERID));
		    	    	Remark_Date[row] = c.getString(c.getColumnIndex(COL_REMARKDATE));
		    	    	// stored as yyyy-mm-dd, shown as dd-MMM-yyyy
		    	    	String stringDate = Remark_Date[row];
		    	    	// java.sql.Date.valueOf accepts only yyyy-[m]m-[d]d. Null or any other
		    	    	// text throws IllegalArgumentException, and the stored text is kept.
		    	    	try {
		    	    	java.util.Date dNow = java.sql.Date.valueOf( stringDate );
		    	        // No Locale is given, so the MMM month abbreviation follows the device's
		    	        // default locale.
		    	        SimpleDateFormat ft = new SimpleDateFormat ("dd-MMM-yyyy");
		    	        String datePrint = ft.format(dNow);
		    	        Remark_Date[row]=datePrint;
		    	    	} catch (IllegalArgumentException e) {
		    	    	}
		    	    	by_[row] = c.getString(c.getColumnIndex(COL_BY));
		    	    	Ch_No[row] = c.getString(c.getColumnIndex("Ch_No"));
		    	    	Amount[row]=c.getString(c.getColumnIndex(COL_AMOUNT));
		    	    	Remark[row]=c.getString(c.getColumnIndex(COL_REMARK));
		    	    	
		    	    	c.moveToNext();
		            }
		    	    }
		    	    if (c != null) c.close();
		            
		      
		    // The adapter gets COL_ID, Remark, Name and Amount for each row. Grp, by_, Ch_No and
		    // the formatted date are kept only for the click handler.
		    adapterlist = new CustomListAdapterfour(allaccount.this,COL_IDx,Remark,Namex,Amount,img);
		    
		   
		    
		          lvList=(ListView)findViewById(R.id.lvList);
		    lvList.setAdapter(adapterlist);
		    // position is used directly as the array index. This lines up because the adapter was
		    // built from these same arrays in the same order.
		    lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		        public void onItemClick(AdapterView<?> parent, View view,
		          int position, long id) {
		          Bundle bundle = new Bundle();
		            // SN carries the row's COL_ID value. Every extra is sent as a string.
		            bundle.putString("SN", COL_IDx[position].toString());
		            bundle.putString("Grp", Grp[position]);
		            bundle.putString("Namex", Namex[position].toString());
		            bundle.putString("by_", by_[position].toString());
		            bundle.putString("Ch_No", Ch_No[position]);
		            bundle.putString("Remark_Date", Remark_Date[position].toString());
		            bundle.putString("Amount", Amount[position].toString());
		            bundle.putString("Remark", Remark[position]);
		            
		            // transactiondetail reads these eight extras, and the date arrives already
		            // reformatted to dd-MMM-yyyy.
		            Intent intnt=new Intent(allaccount.this,transactiondetail.class);
		            intnt.putExtras(bundle);
		            startActivity(intnt);
		          
		        }
		      });
	        
	    }catch(SQLiteException e){
	    	
	    	// A SQL error, such as a column the table lacks, shows its message in the title
	    	// instead of the count. If it comes from the row query, the list gets no adapter.
	    	setTitle(e.getMessage());
	    }
	    sampleDB.close();
	
	
	}
	/**
	 * Repeats only the counting step of getiddata: it sets cnt and the title but loads no rows.
	 */
	public void getcount()
	 {sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		String sql = "SELECT count(COL_ID) FROM " + tableName;
		Cursor emg = sampleDB.rawQuery(sql, null);
		if (emg != null) {
		    emg.moveToFirst();
		    cnt= emg.getInt(0);
		    
        setTitle("Total Data   "+cnt.toString());
		}
	}
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

}
