/*
 * Searches receivetable for rows whose ADDRESS contains the text typed in txtname, shows them in a
 * list and can export the same filtered rows to an .xls workbook. getiddata first counts the
 * matches to size a set of parallel per-column arrays, then fills them from a second query. The
 * list adapter and the row click handler both read those arrays by position, so a click forwards
 * that row's columns to itemreceiveddetail. convertmemberdataintoexcel reruns the filter with its
 * own ordering and writes one sheet row per match under a header row. Both methods open the
 * database into the shared sampleDB field.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class receiveditemquery extends Activity {

	EditText txtname;
	Integer g;

	TextView txtwelcome, txtinfo;

	Dialog dialog ;

	/**
	 * Database file name shared through zcommon.
	 */
	private final String dbName =zcommon.Maindatabase;
	SQLiteDatabase sampleDB = null;

	private static final String tableName = "receivetable";
	public static Integer COL_ID = 0;
	public static String COL_NAME = "Name";
	public static String COL_ADDRESS = "ADDRESS";
	public static String COL_EMAIL = "EMAIL";
	public static String COL_PHONE = "PHONE";
	public static String COL_REMARK = "REMARK";
	public static String COL_REMARKDATE = "REMARK_Date";
	public static String COL_DAY = "DAY_";
	public static String COL_MONTH = "MONTH_";
	public static String COL_GROUP = "GROUP_";

	/**
	 * These arrays start at length 4 and are replaced by getiddata with arrays of exactly cnt
	 * entries.
	 */
	String[] idx = new String[4];
	String[] groupx = new String[4];
	String COL_uidx;
	String[] namex = new String[4];
	String[] phone = new String[4];
	/**
	 * img is only allocated, never filled, so the adapter receives null entries.
	 */
	Bitmap[] img = new Bitmap[4];
	String[] addressx = new String[4];
	String[] emailx = new String[4];



	String s;

	Cursor mCursor;
	SimpleCursorAdapter mAdapter;
	CustomListAdapteritem adapterlist;

	/**
	 * Number of matching rows from the count query; it sizes the arrays and bounds the fill loop.
	 */
	Integer cnt;
	String[] remarkx = new String[4];
	String[] datex = new String[4];
	String[] taxx = new String[4];


	ListView lvList;
	String stringloginStatus=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.receiveditemquery);
		txtname = (EditText) findViewById(R.id.txtname);

		Button btnshow = (Button) findViewById(R.id.btnshow);
		btnshow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getiddata();
			}
		});



		Button btnexcel = (Button) findViewById(R.id.btnmemberexcel);
		btnexcel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				convertmemberdataintoexcel();
			}
		});





		
	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	public  void getiddata()
	{

	// The search text is bound as a LIKE argument wrapped in % on both sides, so it matches
	// anywhere in ADDRESS; typing "ab" binds "%ab%".
	s = txtname.getText().toString();
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);

		String b = "SELECT count(_id) FROM " + tableName
				+" where " + COL_ADDRESS + " LIKE ? "
				+ " order by " + COL_ADDRESS
				+ " asc";
		Cursor g = sampleDB.rawQuery(b, new String[] { "%" + s + "%" });


		// A count query returns one row even when nothing matches, so cnt becomes 0 and the arrays
		// below are empty.
		if (g != null ) {
			g.moveToFirst();
			cnt= g.getInt(0);
			setTitle("Total Data   "+cnt.toString());
			g.close();
		}

		idx= new String[cnt];
		groupx= new String[cnt];
		namex= new String[cnt];
		phone= new String[cnt];
		img= new Bitmap[cnt];
		addressx = new String[cnt];
		emailx= new String[cnt];
		remarkx= new String[cnt];
		datex= new String[cnt];
		taxx= new String[cnt];



		try {

			// DAY_ is read into taxx and forwarded later under the "tax" key.
			String query = "SELECT "
					+ "_id" + " ," 
					+ COL_NAME + "," 
					+ COL_ADDRESS + ","
					+ COL_EMAIL + ", " 
					+ COL_PHONE + ","
					+ COL_REMARK + ","
					+ COL_REMARKDATE + ","
					+ COL_GROUP + " , "
					+ COL_DAY
					+ " FROM " + tableName
					+" where " + COL_ADDRESS + " LIKE ? "
					+ " order by " + COL_ADDRESS
					+ " asc"
					+ " , " + COL_NAME + " asc "

					;

			// Uses the same filter and argument as the count query, so the row count and cnt
			// agree.
			Cursor c	 = sampleDB.rawQuery(query, new String[] { "%" + s + "%" });


			if (c != null ) {
				if  (c.moveToFirst()) {
					Integer i=0;
					// The loop is bounded by cnt rather than by the cursor's end, and each column
					// index is looked up by name on every row.
					while (i < cnt) {
						idx[i]=c.getString(c.getColumnIndex("_id"));
						groupx[i]=c.getString(c.getColumnIndex(COL_GROUP));
						namex[i]=c.getString(c.getColumnIndex(COL_NAME));
						phone[i]=c.getString(c.getColumnIndex(COL_PHONE));
						addressx[i]=c.getString(c.getColumnIndex(COL_ADDRESS));
						emailx[i]=c.getString(c.getColumnIndex(COL_EMAIL));
						remarkx[i]=c.getString(c.getColumnIndex(COL_REMARK));
						datex[i]=c.getString(c.getColumnIndex(COL_REMARKDATE));
						taxx[i]=c.getString(c.getColumnIndex(COL_DAY));

						c.moveToNext();
						i++;
					}
						
			
				}
			}
			
		
			if (c != null) c.close();
			// List position equals array index, which the click handler relies on.
			adapterlist= new CustomListAdapteritem(this, idx, addressx, namex, phone, img);
		    lvList = (ListView) findViewById(R.id.lvList);
			lvList.setAdapter(adapterlist);
			sampleDB.close();
			 
		// The handler reads whatever arrays the latest search left in the fields, since each
		// getiddata call replaces them.
		lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?>  parent, View view, int position, long id) {

					Bundle bundle = new Bundle();
					 // A NULL column is passed on as a null extra. _id and the matched ADDRESS are
					 // never null.
					 bundle.putString("serial", idx[position].toString());
					 bundle.putString("Grp", groupx[position]);
					 bundle.putString("Namex", namex[position]);
					 bundle.putString("phone", phone[position]);
					
					 bundle.putString("addressx", addressx[position].toString());
					 bundle.putString("datex", datex[position]);
					 bundle.putString("emailx", emailx[position]);
					 bundle.putString("remarkx", remarkx[position]);
					 
					 
					 bundle.putString("tax", taxx[position]);
					 
							
					  Intent myIntent = new Intent(receiveditemquery.this, itemreceiveddetail.class);
					  myIntent.putExtras(bundle);
				      startActivity(myIntent);
				}
				
			 

				});


		} catch (SQLiteException e) {
			// On an SQL error the message is shown and the list keeps its previous contents.
			Toast.makeText(getApplication(), e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	
	}



	
	/**
	 * Writes every row matching the current search text to Item.xls in zcommon.Filepath and then
	 * passes that path to zcommon.viewPdf.
	 */
	public void convertmemberdataintoexcel() {
		Cursor a = null;
		WritableWorkbook workbook = null;
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);

		// The returned directory is not used; the output folder comes from zcommon.Filepath.
		Environment.getExternalStorageDirectory();

		File folder = new File(zcommon.Filepath);

		// mkdirs also creates any missing parent folders before the workbook is created there.
		if (!folder.isDirectory()) {
			folder.mkdirs();
		}

		try {
			// The file name is fixed, so each export replaces the previous file at the same path.
			File file = new File(folder, "Item.xls");

			WorkbookSettings wbSettings = new WorkbookSettings();

			wbSettings.setLocale(new Locale("en", "EN"));



			workbook = Workbook.createWorkbook(file, wbSettings);

			WritableSheet sheet=workbook.createSheet("Member", 0);

			// Header labels map to columns as SN=_id, Code=Name, Name=ADDRESS, Cost=EMAIL,
			// Quantity=PHONE, Remark=REMARK, Expiry_Date=REMARK_Date, Group=GROUP_.
			sheet.addCell(new   Label(0, 0, "SN"));

			sheet.addCell(new   Label(1, 0, "Code"));

			sheet.addCell(new   Label(2, 0, "Name"));

			sheet.addCell(new   Label(3, 0, "Cost"));

			sheet.addCell(new   Label(4, 0, "Quantity"));

			sheet.addCell(new   Label(5, 0, "Remark"));

			sheet.addCell(new   Label(6, 0, "Expiry_Date"));

			sheet.addCell(new   Label(7, 0, "Group"));



			try {
				s = txtname.getText().toString();
					// Ordered by GROUP_, then Name, then ADDRESS, which differs from the on-screen
					// list order.
					String query = "SELECT "

							+ "_id" + " , "
							+ COL_NAME + " , "
							+ COL_ADDRESS + " , "
							+ COL_EMAIL + " , "
							+ COL_PHONE+ " ,  "
							+ COL_REMARK+ " , "
							+ COL_REMARKDATE + " , "
							+ COL_GROUP
							+ " FROM " + tableName
							+" where " + COL_ADDRESS + " LIKE ? "
							+ " order by " + COL_GROUP
							+ " asc"
							+ " , " + COL_NAME + " asc "
							+ " , " + COL_ADDRESS + " asc "
							;
					a = sampleDB.rawQuery(query, new String[] { "%" + s + "%" });

				// With no matches the workbook still gets written with only its header row.
				if (a != null && a.moveToFirst()) {
					do {
						String Member_id=a.getString(a.getColumnIndex("_id"));
						String Member_farmername=a.getString(a.getColumnIndex(COL_NAME));
						String Member_village=a.getString(a.getColumnIndex(COL_ADDRESS));
						String Member_mobile=a.getString(a.getColumnIndex(COL_EMAIL));
						String Member_phone=a.getString(a.getColumnIndex(COL_PHONE));
						String Member_jati=a.getString(a.getColumnIndex(COL_REMARK));
						String Member_adhar=a.getString(a.getColumnIndex(COL_REMARKDATE));
						String Member_group=a.getString(a.getColumnIndex(COL_GROUP));

						// row 0 holds the header
						Integer i= a.getPosition();
						// Cursor position 0 goes to sheet row 1, and position 4 to row 5.
						i=i+1;
						sheet.addCell(new   Label(0 ,i, Member_id));
						sheet.addCell(new   Label(1, i, Member_farmername));
						sheet.addCell(new   Label(2, i, Member_village));
						sheet.addCell(new   Label(3, i, Member_mobile));
						sheet.addCell(new   Label(4, i, Member_phone));
						sheet.addCell(new   Label(5, i, Member_jati));
						sheet.addCell(new   Label(6, i, Member_adhar));
						sheet.addCell(new   Label(7, i, Member_group));

					} while (a.moveToNext());
				}
			}
			catch (SQLiteException e) {
				// Rethrown so the outer catch shows the message and the finally block still
				// releases the cursor and database.
				throw e;
			}

			// write must come before close; clearing the field stops the finally block from
			// closing the workbook a second time.
			workbook.write();
			workbook.close();
			workbook = null;

			Toast.makeText(getApplication(), "Data Exported in a Excel Sheet "+ zcommon.Filepath
					, Toast.LENGTH_SHORT).show();

			zcommon.viewPdf( zcommon.Filepath+"/Item.xls",this);


		} catch (SQLiteException | WriteException e) {
			Toast.makeText(getApplication(), e.getMessage(), Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			Toast.makeText(getApplication(), e.getMessage().toString()
					, Toast.LENGTH_SHORT).show();
		} finally {
			// Runs on every exit path; the workbook is closed here only when the normal write path
			// did not finish, and errors from that close are ignored.
			if (a != null) a.close();
			if (workbook != null) {
				try {
					workbook.close();
				} catch (WriteException | IOException ignored) {
				}
			}
			sampleDB.close();

		}


	}



}
