/*
 * Ensures the bill table exists in the main database when the activity is created, and its button
 * opens the bill-by-customer screen. Export runs from exportbill to exportbilltofile. That path
 * reopens the shared sampleDB handle on the named database and has the inner XmlBuilder collect
 * every row of the bill table as XML text. The text is then written to a dated .txt file under the
 * external bill directory. The builder appends to a single StringBuilder, so calls must go start,
 * then table, row and column calls, then end.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class customermenu extends Activity {
	 /**
	  * Shared by createtable and the export path; exportbilltofile closes whatever this holds and
	  * reassigns it.
	  */
	 SQLiteDatabase sampleDB = null;
	 private final String dbName = zcommon.Maindatabase;
	 private static final String tableName = "billtablebycustomer";
	 Button btnbill;
	 /**
	  * Built once when the class loads, from the external storage root at that moment.
	  */
	 private static final String BILLSUBDIRECTORY =
		        Environment.getExternalStorageDirectory() + "/account/billbycustomer";
	    SQLiteDatabase mDb;
	    Cursor mCursor;
	    SimpleCursorAdapter mAdapter;
	    Dialog dialog; // dialog
	    Dialog dialogyesno;
	    /**
	     * Replaced on each export, so one export's text never carries into the next.
	     */
	    private XmlBuilder xmlBuilder;
	 

@Override
	   protected void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      setContentView(R.layout.customermenu);
	     // The table is created before the button is wired; a failure here is only shown as a
	     // toast and the screen still opens.
	     createtable();
	      ((Button)findViewById(R.id.btnbill)).setOnClickListener(new OnClickListener() {
	    	  public void onClick(View v) {
	  			Intent iTank_CI= new Intent(customermenu.this, billbycustomer.class );
	  			startActivity(iTank_CI);
	  			}
	  		});
	   }
	 /**
	  * The filename2 argument is ignored and overwritten below, so only filename1 from the caller
	  * matters.
	  */
	 public void exportbill(String filename1, String filename2) throws IOException {
	       
		 
		 
		 
		 Calendar cal = Calendar.getInstance();  
       
         // The pattern gives the day, the abbreviated month name and the four-digit year, so
         // exports on the same day get the same name.
         SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy"); 
         String DateToStr = sdf.format(cal.getTime());
         filename2 = "CustomerBill : " + DateToStr;
	try
        { 
        exportbilltofile(filename1, filename2);
          Toast.makeText(getBaseContext(),"Backup Taken" , Toast.LENGTH_LONG).show();
        }
        catch(IOException ioe) 
        {
       // Write failures inside exportbilltofile are rethrown as IOExceptions and reach this
       // toast.
       Toast.makeText(getBaseContext(),ioe.toString() , Toast.LENGTH_LONG).show();
       }
    }
	 /**
	  * filename1 serves both as the database to open and as the name attribute of the XML root
	  * element.
	  */
	 public void exportbilltofile(String filename1, String filename2) throws IOException {
		
			 // Closing first keeps the earlier connection from staying open once sampleDB is
			 // reassigned.
			 if (sampleDB != null && sampleDB.isOpen())
				 sampleDB.close();
			 sampleDB = openOrCreateDatabase(filename1, Context.MODE_PRIVATE, null);
			  xmlBuilder = new XmlBuilder();
		    	xmlBuilder.start(filename1);
		    	sampleDB.rawQuery("select * from " + tableName , null).close();
		    	exportAllTable(tableName);
		    	String s = xmlBuilder.end();
		    	// The database is closed before the file is written, so sampleDB is left closed
		    	// after every export and later users must reopen it.
		    	sampleDB.close();
		    	
		        try { 
		        
		        	writeToFile(s, BILLSUBDIRECTORY , filename2 +".txt");

		         }
		         catch(Exception ioe) 
		         {
		        // Any exception from writing, runtime ones included, is rethrown as an IOException
		        // with its cause, so exportbill's single catch covers it.
		        throw new IOException(ioe.toString(), ioe);
		        }
	 }
	 private void exportAllTable( String tableName ) throws IOException
	    {
	    	xmlBuilder.openTable( tableName );
	    	final String SQL = "select * from " + tableName;
	    	Cursor c = sampleDB.rawQuery(SQL, null);
	    	// On an empty table moveToFirst fails, and only the opening and closing table tags are
	    	// emitted.
	    	if( c.moveToFirst() )
	    	{
	    		final int columnCount = c.getColumnCount();
	    		do
	    		{
	    			xmlBuilder.openRow();
	    			for( int i = 0; i < columnCount; i++ )
	    			{
	    				// Every column is read as a string, whatever type the table declares.
	    				xmlBuilder.addColumn( c.getColumnName(i), c.getString(i) );
	    			}
	    			xmlBuilder.closeRow();
	    		}
	    		while( c.moveToNext() );
	    	}
	    	c.close();
	    	xmlBuilder.closeTable();
	    }
	    
	    /**
	     * Write the contents of a string to a file in the given directory,
	     * creating the directory if it does not exist.
	     * @param strDir the directory to write into
	     * @param strName the name of the file
	     */
	    private void writeToFile(String s, String strDir, String strName) throws IOException
	    {
	    	File dir = new File(strDir);
	    	// mkdirs also creates any missing parent folders.
	    	if( !dir.exists() )
	    		dir.mkdirs();	    	
	    	File file = new File( dir, strName );
	    	// When the file already exists this does nothing, and the FileOutputStream below
	    	// truncates it, so a second export on the same day replaces the first.
	    	file.createNewFile();
	    	
	    	ByteBuffer buff = ByteBuffer.wrap(s.getBytes());
	    	FileChannel channel = new FileOutputStream(file).getChannel();
	    	try
	    	{
	    		channel.write(buff);
	    		// On success a toast naming the file appears here, and exportbill shows its own
	    		// toast afterwards.
	    		Toast.makeText(getBaseContext(),"Backup Taken in : "+ strDir + " : " + strName , Toast.LENGTH_LONG).show();
	    		
	    	} finally
	    	{
	    		if (channel != null)
	    			channel.close();
	    	}
	    }

	 //Creating Table
	 private void createtable() {
			Integer i = 0;
			  try {	  
			    sampleDB =  openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
			           sampleDB.execSQL("CREATE TABLE IF NOT EXISTS " +
			    		 tableName  + 
			                " (_id INTEGER  , Serial INTEGER , ItemName TEXT, CostPerUnit DOUBLE, Quantity INTEGER, " +
			                "CustomerName TEXT, Remark TEXT, Remarkdate DATE, day INTEGER, month INTEGER, Groupofbill TEXT)");

			   } catch (SQLiteException se ) 
			   {
			    	Toast.makeText(getBaseContext(), se.getMessage().toString(), Toast.LENGTH_LONG).show(); 
			   }
			   
			 }
	 	    
	 	
	 	/**
	 	 * An inner class holding one growing string; each method appends a fixed tag, and end
	 	 * returns the finished text.
	 	 */
	 	class XmlBuilder
	 	{
	 		private static final String OPEN_XML_STANZA = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
	 		private static final String DB_OPEN = "<database name='";
	 		private static final String CLOSE_WITH_TICK = "'>";
	 		private static final String DB_CLOSE = "</database>";
	 		private static final String TABLE_OPEN = "<table name='";
	 		private static final String TABLE_CLOSE = "</table>";
	 		private static final String ROW_OPEN = "<row>";
	 		private static final String ROW_CLOSE = "</row>";
	 		private static final String COL_OPEN = "<col name='";
	 		private static final String COL_CLOSE = "</col>";
	 		
	 		private final StringBuilder sb = new StringBuilder();
	 		
	 		public XmlBuilder() throws IOException
	 		{
	 			
	 		}
	 		
	 		/**
	 		 * <?xml version=\"1.0\" encoding=\"utf-8\"?><database name='dbName'>
	 		 */
	 		void start( String dbName )
	 		{
	 			sb.append( OPEN_XML_STANZA );
	 			sb.append( DB_OPEN + dbName + CLOSE_WITH_TICK );
	 		}
	 		
	 		/**
	 		 * </database>
	 		 * @throws IOException
	 		 */
	 		String end() throws IOException
	 		{
	 			sb.append(DB_CLOSE);
	 			// A second call would append another closing tag, so end should be called once per
	 			// builder.
	 			return sb.toString();
	 		}
	 		
	 		/**
	 		 * <table name='1'>
	 		 */
	 		void openTable( String name )
	 		{
	 			sb.append( TABLE_OPEN + name + CLOSE_WITH_TICK );
	 		}
	 		
	 		/**
	 		 * </table>
	 		 */
	 		void closeTable()
	 		{
	 			sb.append(TABLE_CLOSE);
	 		}
	 		
	 		/**
	 		 * <row>
	 		 */
	 		void openRow()
	 		{
	 			sb.append(ROW_OPEN);
	 		}
	 		
	 		/**
	 		 * </row>
	 		 */
	 		void closeRow()
	 		{
	 			sb.append(ROW_CLOSE);
	 		}
	 		
	 		/**
	 		 * <col name='name'>text</col>
	 		 * @throws IOException
	 		 */
	 		void addColumn( String name, String text ) throws IOException
	 		{
	 			// Only the cell text passes through zcommon.escapeXml; the name is inserted into
	 			// the attribute as given.
	 			sb.append( COL_OPEN + name + CLOSE_WITH_TICK + zcommon.escapeXml( text ) + COL_CLOSE );
	 		}
	 		
	 	}
	 
	 

}
