/*
 * Lists rows of accounttable whose Remark_Date falls in a range picked on screen. Two date pickers
 * write yyyy-MM-dd text into txtdate and txtdate2. The show button first calls getcount, which
 * opens sampleDB and puts the table's total row count in the title. It then calls getiddata, which
 * queries through that same handle and fills parallel arrays for a CustomListAdapter.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public 	class 	accountquery 		extends Activity 										{
	/**
	 * Only STRING_CREATE uses these names. The queries below spell the same columns as literals,
	 * so the two must change together.
	 */
	private 	final 	String 	dbName = zcommon.Maindatabase;
	private static final String tableName = "accounttable";
	public static Integer COL_ID = 0;
	public static String COL_MEMBERID = "Name";
	public static String COL_BY = "by_";
	public static String  	COL_REMARKDATE 	= "Remark_Date";
	public static String COL_AMOUNT = "Amount";
	public static String COL_REMARK = "Remark";

	/**
	 * The key column is literally named COL_ID, taken from this string and not from the Integer
	 * field of that name. getcount and getiddata select it under that name.
	 */
	private static final String STRING_CREATE = "CREATE TABLE IF NOT EXISTS "
	+ tableName + " ( COL_ID INTEGER PRIMARY KEY , "
	+ COL_MEMBERID
	+ " TEXT, "
	+ COL_BY
	+ " TEXT, "
	+ COL_REMARKDATE
	+ " TEXT, "
	+ COL_AMOUNT
	+ " TEXT, "
	+ COL_REMARK
	+ " TEXT)";

	String COL_LOGPERSON;
	SQLiteDatabase sampleDB = null;
	Integer cnt;

	String COL_uidx;
	Integer g;
	CustomListAdapter adapterlist;
	ListView lvList;
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	ProgressBar progressBar1;
	TextView txtinfo;
	TextView txtwelcome;

	/**
	 * Parallel arrays with one entry per listed row: values holds COL_ID, valuesmobile holds Name,
	 * valueseducation holds Remark_Date and valuesstate holds Amount. img stays all null because
	 * no images are read.
	 */
	String[] values = new String[4];
	String[] valuesmobile = new String[4];
	String[] valueseducation = new String[4];
	String[] valuesstate = new String[4];

	Bitmap[] img = new Bitmap[4];

	String stringloginStatus = null;
	Dialog dialog;

	ArrayList<String> dayarr = new ArrayList<>();
	ArrayList<String> montharr = new ArrayList<>();
	ArrayList<String> yeararr = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) 								{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accountquery);
		txtinfo = (TextView) findViewById(R.id.txtinfo);
		
		final Button btnshow = (Button) findViewById(R.id.btnshow);
		btnshow.setOnClickListener(new View.OnClickListener() 							{
			@Override
			public void onClick(View arg0)												{
				try
				{
					// Must run first. It opens sampleDB and sets cnt, the title count; getiddata
					// sizes the arrays and its loop again from the rows that match.
					getcount();
					values = null;
					valuesmobile = null;
					valueseducation = null;
					valuesstate = null;
					img = null;
					values = new String[cnt];
					valuesmobile = new String[cnt];
					valueseducation = new String[cnt];
					valuesstate = new String[cnt];
					img = new Bitmap[cnt];
					// strftime returns zero-padded text, so day and month arguments must be two
					// digits ("01", not "1"). They come from the two picked yyyy-MM-dd dates: the
					// month and year of the first, and the days of both.
					String from = ((TextView) findViewById(R.id.txtdate)).getText().toString(), to = ((TextView) findViewById(R.id.txtdate2)).getText().toString();
					// In yyyy-MM-dd the year is at 0 to 4, the month at 5 to 7 and the day at 8 to
					// 10. Text shorter than ten characters makes substring throw, and the catch
					// below shows that as a toast.
					getiddata(from.substring(8, 10), from.substring(5, 7), from.substring(0, 4), to.substring(8, 10));
				}
				catch (Exception io)													{
					Toast.makeText(accountquery.this, io.toString(), Toast.LENGTH_LONG).show();
				}
			}
		});

		// Both pickers open on today's date. Calendar months are zero-based, which is what
		// DatePickerDialog expects.
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		final DatePickerDialog datePicker = new DatePickerDialog(this, datePickerListener,calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));

		final Button btndatex = (Button) findViewById(R.id.btndatex);
		btndatex.setOnClickListener(new View.OnClickListener() 							{
			@Override
			public void onClick(View arg0)												{
				try
				{
					// A non-cancelable dialog ignores the back key, so it closes only through its
					// own buttons.
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();
				}
				catch (Exception io)													{
				}
			}
		});
		
		Calendar calendar2 = Calendar.getInstance(TimeZone.getDefault());
		final DatePickerDialog datePicker2 = new DatePickerDialog(this, datePickerListener2,calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH),calendar2.get(Calendar.DAY_OF_MONTH));

		final Button btndatex2 = (Button) findViewById(R.id.btndatex2);
		btndatex2.setOnClickListener(new View.OnClickListener() 							{
			@Override
			public void onClick(View arg0)												{
				try
				{
					datePicker2.setCancelable(false);
					datePicker2.setTitle("Select the date");
					datePicker2.show();
				}
				catch (Exception io)													{
				}
			}
		});
	}

	/**
	 * Decodes the Base64 text to bytes and then to a Bitmap. BitmapFactory returns null when the
	 * bytes are not a decodable image.
	 */
	public Bitmap convertintobitmap(String encode) throws IOException 				{
		//decode base64 string to image
		byte[] imageAsBytes = new byte[encode.length()];
		imageAsBytes = Base64.decode(new String(encode).getBytes(), Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
	}

	public void getiddata(String dayfrom,String month,String year,String dayto)      								{
		try
		{
			String query = "SELECT COL_ID,Name,Remark_Date,Amount FROM accounttable where strftime('%m' ,Remark_Date) = ? and strftime('%Y' ,Remark_Date) = ? and strftime('%d' ,Remark_Date) >= ? and strftime('%d' ,Remark_Date) <= ?";
			// Arguments bind in order: month and year must match, and the day must lie between
			// dayfrom and dayto inclusive, compared as two-digit text. With month "03", dayfrom
			// "05" and dayto "20", a row on the 12th matches and one on the 21st does not. Rows
			// whose Remark_Date is not a date SQLite recognises give NULL from strftime and never
			// match.
			Cursor cursor1 = sampleDB.rawQuery(query, new String[] { month, year, dayfrom, dayto });
			// The list holds the rows that match, not every row that getcount counted.
			cnt = cursor1.getCount();
			values = new String[cnt]; valuesmobile = new String[cnt]; valueseducation = new String[cnt]; valuesstate = new String[cnt]; img = new Bitmap[cnt];

			if (cursor1 != null && cursor1.moveToFirst())											{

				for (Integer txcnt = 0; txcnt < cnt; txcnt++)														{

					values[txcnt] = cursor1.getString(cursor1.getColumnIndex("COL_ID"));
					valuesmobile[txcnt] = cursor1.getString(cursor1.getColumnIndex("Name"));
					valueseducation[txcnt] = cursor1.getString(cursor1.getColumnIndex("Remark_Date"));
					valuesstate[txcnt] = cursor1.getString(cursor1.getColumnIndex("Amount"));

					cursor1.moveToNext();
				
				}

			}
			// Only the cursor is closed. sampleDB stays open, and getcount reuses it on the next
			// show.
			cursor1.close();

			adapterlist = new CustomListAdapter(this, values ,valuesmobile, valueseducation, valuesstate, img);

			lvList = (ListView) findViewById(R.id.lvList);
			lvList.setAdapter(adapterlist);

		}
		catch (SQLiteException e)																				{
			// Query errors are shown in txtinfo rather than as a toast.
			txtinfo.setText(e.getMessage());
		}
	}

	public void getcount() 																				{
		// Reopens only when there is no open handle, so repeated show clicks share one connection.
		if (sampleDB == null || !sampleDB.isOpen())
			sampleDB = openOrCreateDatabase(zcommon.Maindatabase, MODE_PRIVATE, null);
		Cursor cursor = sampleDB.rawQuery("SELECT count(COL_ID) FROM accounttable", null);
		if (cursor != null) {
			cursor.moveToFirst();
			// count returns a single row. The title shows the whole table's total, regardless of
			// the picked dates.
			cnt = cursor.getInt(0);
			setTitle("Total Data   " + cnt.toString());
			cursor.close();
		}

	}

	/**
	 * Turns the picked date into yyyy-MM-dd. selectedMonth is zero-based, so one is added before
	 * building month/day/year text, which Date.parse reads and SimpleDateFormat rewrites. Month
	 * index 0 and day 5 give "1/5/" plus the year, which becomes the year followed by "-01-05",
	 * the zero-padded form the query needs.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) 			{
			String setyear = String.valueOf(selectedYear);
			String setmonth = String.valueOf(selectedMonth + 1);
			String setday = String.valueOf(selectedDay);
			final TextView txttime = (TextView) findViewById(R.id.txtdate);

			txttime.setText(setmonth + "/" + setday + "/" + setyear);

			String txtabc2 = txttime.getText().toString();

			String stringDate = new SimpleDateFormat("yyyy-MM-dd").format(Date.parse(txtabc2));     //Converts to (yyyy-MM-dd)
			txttime.setText(stringDate);            //Display on screen
		}
	};

	/**
	 * Same conversion as datePickerListener, written into txtdate2, which supplies the end of the
	 * range.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) 			{
			String setyear = String.valueOf(selectedYear);
			String setmonth = String.valueOf(selectedMonth + 1);
			String setday = String.valueOf(selectedDay);
			final TextView txttime = (TextView) findViewById(R.id.txtdate2);

			txttime.setText(setmonth + "/" + setday + "/" + setyear);

			String txtabc2 = txttime.getText().toString();

			String stringDate = new SimpleDateFormat("yyyy-MM-dd").format(Date.parse(txtabc2));     //Converts to (yyyy-MM-dd)
			txttime.setText(stringDate);            //Display on screen
		}
	};

}
