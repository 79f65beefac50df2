/*
 * Shows the accounttable rows dated in the current month. getcount opens the shared sampleDB,
 * counts the matching rows by month and year, and puts that count in the title. getiddata then
 * reuses that open handle to select the same month's rows, fills four parallel string arrays,
 * gives them to CustomListAdapter and closes the database. The two must run in this order, because
 * getiddata never opens sampleDB itself.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Lists and counts the accounttable rows of the current month. onCreate counts, then lists.
 */
public class allaccountthismonth extends Activity {
	private static final String tableName = "accounttable";
	public static Integer COL_ID=0;
	public static String COL_MEMBERID="Name";
	public static String COL_BY="by_";
	public static String COL_REMARKDATE="Remark_Date";
	public static String COL_AMOUNT="Amount";
	public static String COL_REMARK="Remark";
	String COL_LOGPERSON;
	String COL_uidx;
	Dialog dialog;
	SimpleCursorAdapter mAdapter;
	CustomListAdapter adapterlist;
	Cursor mCursor;
	TextView txtwelcome,txtinfo;
	ListView lvList;
	Integer g,cnt;
	ProgressBar progressBar1;
	private final String dbName = zcommon.Maindatabase;
	SQLiteDatabase sampleDB = null;
	
	/**
	 * Parallel arrays holding COL_ID, Name, the raw Remark_Date text and Amount. getiddata resizes
	 * them to the number of rows selected.
	 */
	String[] values = new String[4];
	String[] valuesmobile = new String[4];
	String[] valueseducation = new String[4];
	String[] valuesstate = new String[4];
	Bitmap[] img = new Bitmap[4];
	String stringloginStatus = null ;
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.allaccountthismonth);
	  getcount();
	  getiddata();
	 } 
	
	public Bitmap convertintobitmap(String encodedString) throws IOException{
        byte[] decodedString = new byte[encodedString.length()];
        byte[] decodedByte = Base64.decode(new String(encodedString).getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }
	/**
	 * Precondition: sampleDB is already open, as getcount leaves it. The handle is closed at the
	 * end, so calling this again without reopening would use a closed database.
	 */
	public void getiddata()
	 {
		try{
	    	 
			// strftime('%Y-%m', ...) turns a stored yyyy-mm-dd date into year-month and compares
			// it with the current local year-month. Text that SQLite cannot read as a date yields
			// NULL, and such a row never matches.
			Cursor c = sampleDB.rawQuery("SELECT COL_ID,"+COL_MEMBERID+","+COL_REMARKDATE+","+COL_AMOUNT+" FROM "+tableName+" where strftime('%Y-%m', Remark_Date) = strftime('%Y-%m', 'now', 'localtime')", null);
			// The array length comes from this cursor's own row count, so the loop below visits
			// exactly the selected rows.
			cnt = c.getCount(); values = new String[cnt]; valuesmobile = new String[cnt]; valueseducation = new String[cnt]; valuesstate = new String[cnt]; img = new Bitmap[cnt];
			
		    	    if (c != null && c.moveToFirst()){
		    	    for (int row = 0; row < cnt; row++){
		    	    	
		    	    	values[row] = c.getString(c.getColumnIndex("COL_ID"));
		    	    	valuesmobile[row] = c.getString(c.getColumnIndex(COL_MEMBERID));
		    	    	// The date is passed on exactly as stored, with no reformatting.
		    	    	valueseducation[row] = c.getString(c.getColumnIndex(COL_REMARKDATE));
		    	    	valuesstate[row]=c.getString(c.getColumnIndex(COL_AMOUNT));
		    	    
		    	    	c.moveToNext();
		            }
		    	    }
		    	    if (c != null) c.close();
		            
		      
		    adapterlist = new CustomListAdapter(allaccountthismonth.this,values,valuesmobile,valueseducation,valuesstate,img);
		    
		   
		    
		          lvList=(ListView)findViewById(R.id.lvList);
		    lvList.setAdapter(adapterlist);
		        
		    }catch(SQLiteException e){
		    	
		    	setTitle(e.getMessage());
		    }
		    sampleDB.close();
		
	    
	}
	public void getcount()
	 {
	  // Month and year come from the device clock in its default time zone, which agrees with the
	  // 'localtime' modifier in getiddata. MM is zero-padded to two digits, just like
	  // strftime('%m').
	  Calendar curDate = Calendar.getInstance();
	  SimpleDateFormat monthDate = new SimpleDateFormat("MM");
	  SimpleDateFormat Year1 = new SimpleDateFormat("yyyy");
	  String Month1 = monthDate.format(curDate.getTime());
	  String Year = Year1.format(curDate.getTime());
		// Only the year is shown in the toast.
		Toast.makeText(getApplicationContext(), Year,
                 Toast.LENGTH_LONG).show();
      sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
      // rows whose Remark_Date falls in the current month of the current year
      String sql = "SELECT count("+COL_REMARKDATE+") FROM " + tableName + " where strftime('%m' ,"+COL_REMARKDATE+") = '"+Month1+"' and strftime('%Y' ,"+COL_REMARKDATE+") = '"+Year+"'";
      Cursor emg = sampleDB.rawQuery(sql, null);
      if (emg != null) {
          emg.moveToFirst();
          // The count is read as a string for the title. cnt is not set here; getiddata assigns it
          // later from its own cursor.
          setTitle("Total Data   "+emg.getString(0).toString());
          emg.close();
          
          
      }

	}
	

}
