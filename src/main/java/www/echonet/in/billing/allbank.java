/*
 * Lists every row of the bank table and opens bankdetail for the tapped row. onCreate calls
 * getiddata, which counts the rows to size parallel arrays and reads all rows into them in SN
 * order. It gives CustomListAdapterthree the SN, a combined group:name label and the amount. The
 * arrays stay as fields because the click listener reads the tapped position from them, and it
 * runs after the database has been closed.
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

public class allbank extends Activity {
	private static final String tableName = "bank";
	/**
	 * SN is used as a literal column name in the SQL, so this field's value is not part of any
	 * query here.
	 */
	public static String SN="0";
	public static String COL_GROUP="Grp";
	public static String COL_MEMBERID="Name";
	public static String COL_VIDEBILLNUMBER="0";
	public static String COL_BY="by_";
	public static String COL_CHNO="Ch_No";
	public static String COL_REMARKDATE="Remark_Date";
	public static String COL_AMOUNT="Amount";
	public static String COL_REMARK="Remark";
	
	String COL_LOGPERSON;
	String COL_uidx;
	Dialog dialog;
	SimpleCursorAdapter mAdapter;
	CustomListAdapterthree adapterlist;
	Cursor mCursor;
	TextView txtwelcome,txtinfo;
	ListView lvList;
	Integer g,cnt;
	ProgressBar progressBar1;
	private final String dbName = zcommon.Maindatabase;
	SQLiteDatabase sampleDB = null;
	/**
	 * Index i in each array describes the same row. getiddata replaces all of them with arrays of
	 * length cnt.
	 */
	String[] SNx = new String[4];
	String[] Grp = new String[4];
	String[] Namex = new String[4];
	String[] Vide = new String[4];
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
	  setContentView(R.layout.allbank);
	  
	getiddata();
	  
	 } 
	
	public Bitmap convertintobitmap(String encodedString) throws IOException{
        byte[] decodedString = new byte[encodedString.length()];
        byte[] decodedByte = Base64.decode(new String(encodedString).getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }
	/**
	 * Counts first so the arrays can be allocated before the row query, then fills them and
	 * attaches the adapter and the click listener. The database opened here is closed before
	 * returning.
	 */
	public void getiddata()
	 {sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		
	    String sql = "SELECT count(SN) FROM " + tableName;
		Cursor emg = sampleDB.rawQuery(sql, null);
		if (emg != null) {
		    emg.moveToFirst();
		    // With 0 rows the arrays have length 0, moveToFirst fails and the list is empty.
		    cnt= emg.getInt(0);
		    setTitle("Total Data   "+cnt.toString());
		    emg.close();
		}
		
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
	
	    try{
	    	 
	    	// SN sorts first; the date and name orderings only decide among rows with an equal SN.
	    	String oderby=" order by SN asc ," + COL_REMARKDATE  +" desc ,  " + COL_MEMBERID  +" asc";
	    	
			Cursor c = sampleDB.rawQuery("SELECT SN , "+COL_GROUP+","+COL_MEMBERID+", videbillnumber, "+COL_BY+" , "+COL_CHNO+",  "+COL_REMARKDATE+" ,  "+COL_AMOUNT+",  "+COL_REMARK+" FROM "+tableName+oderby, null);
			
		    	    if (c != null && c.moveToFirst()){
		    	    for (int row = 0; row < cnt; row++){
		    	    	
		    	    	SNx[row] = c.getString(c.getColumnIndex("SN"));
		    	    	// Grp holds a label of the form group:name, not the bare group. A null in
		    	    	// either column becomes the text null in the label, so a null group with
		    	    	// name A gives null:A.
		    	    	Grp[row] = c.getString(c.getColumnIndex("Grp"))+":"+ c.getString(c.getColumnIndex(COL_MEMBERID));
		    	    	Namex[row] = c.getString(c.getColumnIndex(COL_MEMBERID));
		    	    	Remark_Date[row] = c.getString(c.getColumnIndex(COL_REMARKDATE));
		    	    	// stored as yyyy-mm-dd, shown as dd-MMM-yyyy
		    	    	String stringDate = Remark_Date[row];
		    	    	// Requires yyyy-[m]m-[d]d. Null or other text throws
		    	    	// IllegalArgumentException, and the stored text is kept.
		    	    	try {
		    	    	java.util.Date dNow = java.sql.Date.valueOf( stringDate );
		    	        // No Locale is passed, so the MMM month names follow the device's default
		    	        // locale.
		    	        SimpleDateFormat ft = new SimpleDateFormat ("dd-MMM-yyyy");
		    	        String datePrint = ft.format(dNow);
		    	        Remark_Date[row]=datePrint;
		    	    	} catch (IllegalArgumentException e) {
		    	    	}
		    	    	by_[row] = c.getString(c.getColumnIndex(COL_BY));
		    	    	Ch_No[row] = c.getString(c.getColumnIndex(COL_CHNO));
		    	    	Amount[row]=c.getString(c.getColumnIndex(COL_AMOUNT));
		    	    	
		    	    	c.moveToNext();
		            }
		    	    }
		    	    if (c != null) c.close();
		            
		      
		    // Only these three arrays drive the rows shown. Namex, by_, Ch_No and the formatted
		    // date exist for the click handler.
		    adapterlist = new CustomListAdapterthree(allbank.this,SNx,Grp,Amount);
		    
		   
		    
		          lvList=(ListView)findViewById(R.id.lvList);
		    lvList.setAdapter(adapterlist);
		    // position indexes the arrays directly, which lines up because the adapter was built
		    // from them in the same order.
		    lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		        public void onItemClick(AdapterView<?> parent, View view,
		          int position, long id) {
		          Bundle bundle = new Bundle();
		            bundle.putString("SN", SNx[position].toString());
		            // The Grp extra carries the combined group:name label built above, while Namex
		            // carries the name alone.
		            bundle.putString("Grp", Grp[position].toString());
		            bundle.putString("Namex", Namex[position].toString());
		            bundle.putString("by_", by_[position]);
		            bundle.putString("Ch_No", Ch_No[position]);
		            bundle.putString("Remark_Date", Remark_Date[position].toString());
		            bundle.putString("Amount", Amount[position].toString());
		            
		            // bankdetail receives these seven string extras, with the date already in
		            // dd-MMM-yyyy form.
		            Intent intnt=new Intent(allbank.this,bankdetail.class);
		            intnt.putExtras(bundle);
		            startActivity(intnt);
		          
		        }
		      });
	        
	    }catch(SQLiteException e){
	    	
	    	// A SQL error replaces the title with its message. If the error comes from the row
	    	// query, the list is left without an adapter.
	    	setTitle(e.getMessage());
	    }
	    sampleDB.close();
	
	
	}
	/**
	 * Repeats only the counting step: it sets cnt and the title without loading any rows.
	 */
	public void getcount()
	 {sampleDB = openOrCreateDatabase(dbName, SQLiteDatabase.OPEN_READWRITE, null);
		String sql = "SELECT count(SN) FROM " + tableName;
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
