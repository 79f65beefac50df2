/*
 * Lets the user pick a start and end date and lists every bill in billtable whose Remarkdate falls
 * between them. Both date views start at today and are rewritten as yyyy-MM-dd by the two picker
 * dialogs. The Show button passes the two strings to getbillwithbillnumbershort. That method sizes
 * a set of parallel string arrays, fills them bill by bill with a "Bill No" header, the item rows,
 * a "Total" row and a blank row, binds them to CustomListAdapterbillshort and puts the grand total
 * in the title. Tapping an item row opens billdetail for that bill.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class allbilldate extends Activity{

	String COL_uidx;
	String COL_LOGPERSON;	
	Integer cnt; 
	Dialog dialog;
	ListView lvList;
	Integer g;
	SimpleCursorAdapter mAdapter; 
	Cursor mCursor;
	private static final String tableName = "billtable";
	private final String dbName = zcommon.Maindatabase;

	/**
	 * Parallel per-row arrays: index i of each array describes list row i. The size of 4 is only a
	 * placeholder, since getbillwithbillnumbershort replaces every array before filling it.
	 */
	String[] billno = new String[4];
	String[] billserial = new String[4];
	String[] billitemname = new String[4];
	String[] billitemcost = new String[4];
	String[] billitemquantity = new String[4];
	String[] billcustomername = new String[4];
	String[] billremark = new String[4];
	String[] dateofbill = new String[4];
	String[] billday = new String[4];
	String[] billmonth = new String[4];
	String[] billgroup = new String[4];
	String[] totalx = new String[4];


	SQLiteDatabase sampleDB = null;
	TextView txtwelcome;
	TextView txtinfo;
	ProgressBar progressBar1;

	String stringloginStatus = null;

	CustomListAdapterbillshort adapterlist;
	/**
	 * totalcostofbill sums every item line in the date range for the title, while
	 * totalcostofbillno is reset for each bill and feeds that bill's "Total" row.
	 */
	Double totalcostofbill = 0.00, totalcostofbillno = 0.00;
	/**
	 * bn holds the bill number of the last tapped item row, or 0 when a non-item row was tapped.
	 */
	Integer billnumber = 0, bn = 0;
	private DatePickerDialog.OnDateSetListener datePickerListener
	= new DatePickerDialog.OnDateSetListener() {

		// selectedMonth is zero-based, so it is raised by one before the M/D/Y text is built; for
		// example, year 2023, month 0 and day 5 become "1/5/2023". Date.parse reads that text, and
		// the format call rewrites it as "2023-01-05".
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay){
			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);

			final TextView txtdate  = (TextView) findViewById(R.id.txtdate);
			txtdate.setText(month1 + "/" + day1 + "/" + year1);

			final String dateone = txtdate.getText().toString();
			final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			txtdate.setText(sdf.format(Date.parse(dateone)));

		}};

		private DatePickerDialog.OnDateSetListener datePickerListener2
		= new DatePickerDialog.OnDateSetListener() {
			// Does the same job as the first listener but writes to the end-date view, so each
			// picker changes only its own bound.
			public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay){
				String year1 = String.valueOf(selectedYear);
				String month1 = String.valueOf(selectedMonth + 1);
				String day1 = String.valueOf(selectedDay);

				final TextView txtdate2  = (TextView) findViewById(R.id.txtdate2);
				txtdate2.setText(month1 + "/" + day1 + "/" + year1);

				final String datetwo = txtdate2.getText().toString();
				final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				txtdate2.setText(sdf.format(Date.parse(datetwo)));
			}
		};

		TextView txtdate;
		TextView txtdate2;
		String dateone;
		String datetwo;
		Button btndatex;
		Button btndatex2;
		Button btnshow;
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.allbilldate);
			txtdate  = (TextView) findViewById(R.id.txtdate);
			txtdate2  = (TextView) findViewById(R.id.txtdate2);
			btndatex  = (Button) findViewById(R.id.btndatex);
			btndatex2  = (Button) findViewById(R.id.btndatex2);
			btnshow = (Button) findViewById(R.id.btnshow);
			btnshow.setOnClickListener(new Button.OnClickListener()
			{
				public void onClick(View v) {

					try {
						// The bounds are read from the views at click time, so they reflect the
						// latest picker choice or today's date.
						dateone  = txtdate.getText().toString();
						datetwo  = txtdate2.getText().toString();
						getbillwithbillnumbershort(dateone , datetwo);

					} catch (Exception e){
						// Any runtime failure during loading is shown as a toast rather than
						// ending the activity, including a CostPerUnit or Quantity value that does
						// not parse as a number.
						Toast.makeText(allbilldate.this, e.toString(), Toast.LENGTH_SHORT).show();
					} 
				}});

			// Both bounds start at today, so the first Show lists only bills dated today.
			final Calendar c = Calendar.getInstance();
			final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			final String todate = sdf.format(c.getTime());
			// These locals refer to the same views as the txtdate and txtdate2 fields.
			final TextView txtdate  = (TextView) findViewById(R.id.txtdate);
			final TextView txtdate2  = (TextView) findViewById(R.id.txtdate2);
			txtdate.setText(todate);
			txtdate2.setText(todate);
			final Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
			// The dialog is created once and shown again on each click, so it reopens on the last
			// date picked rather than on today.
			final DatePickerDialog datePicker = new DatePickerDialog(this, 
					datePickerListener, 
					calendar.get(Calendar.YEAR), 
					calendar.get(Calendar.MONTH), 
					calendar.get(Calendar.DAY_OF_MONTH));


			Button btndatex  = (Button) findViewById(R.id.btndatex);
			btndatex.setOnClickListener(new Button.OnClickListener()
			{
				public void onClick(View v)
				{  	try
				{

					// A non-cancelable dialog cannot be dismissed with Back or by touching outside
					// it, so the user has to choose a date.
					datePicker.setCancelable(false);
					datePicker.setTitle("Select the date");
					datePicker.show();
				} 
				catch (Exception e)
				{


				} 
				}});

			// date2

			final Calendar calendar2 = Calendar.getInstance(TimeZone.getDefault());
			final DatePickerDialog datePicker2 = new DatePickerDialog(this, 
					datePickerListener2, 
					calendar2.get(Calendar.YEAR), 
					calendar2.get(Calendar.MONTH), 
					calendar2.get(Calendar.DAY_OF_MONTH));


			Button btndatex2  = (Button) findViewById(R.id.btndatex2);
			btndatex2.setOnClickListener(new Button.OnClickListener()
			{
				public void onClick(View v)
				{  	try
				{

					datePicker2.setCancelable(false);
					datePicker2.setTitle("Select the date");
					datePicker2.show();
				} 
				catch (Exception e)
				{


				} 
				}});



		}




		/**
		 * Makes two passes over the distinct bill ids in the range: the first sizes the arrays and
		 * the second fills them. The arrays are indexed by list row, with c marking the current
		 * bill's header and row walking its items.
		 */
		public void getbillwithbillnumbershort(String dateone , String datetwo) {    	

			Integer jk = 0 ;

			// Closes a handle left open by an earlier load before reopening, so pressing Show
			// repeatedly keeps only one open connection.
			if (sampleDB != null && sampleDB.isOpen()) sampleDB.close();
			sampleDB =  this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
			// The bounds are compared as text, and because yyyy-MM-dd text sorts in date order,
			// the range is inclusive at both ends.
			String countQuery = "SELECT " +
					"count(Serial) " +	      

					" FROM billtable where Remarkdate >= ? and Remarkdate <= ?"; 	
			Cursor cursor = sampleDB.rawQuery(countQuery, new String[] { dateone, datetwo });

			if (cursor != null ) {
				cursor.moveToFirst();
				cnt = cursor.getInt(0);
				cursor.close();
			} 

			String sql  = "SELECT " +
					"distinct(_id) " +

					" FROM billtable where Remarkdate >= ? and Remarkdate <= ?" ; 


			try
			{
				Cursor cursor2 = sampleDB.rawQuery(sql, new String[] { dateone, datetwo });  

				// each bill adds a "Bill No" row, a "Total" row and a blank row
				if (cursor2 != null ) {
					if  (cursor2.moveToFirst()) {
						do {
							// Adds three rows for each bill on top of the item count. For example,
							// bills 7 and 9 with 3 and 2 items in range give 5 + 2 × 3 = 11 rows.
							cnt++;  
							cnt++;
							cnt++;
							jk++;
						} while (cursor2.moveToNext());
					}
					cursor2.close();
				}

			}
			catch (SQLiteException se )
			{
				Toast.makeText(allbilldate.this, se.getMessage(), Toast.LENGTH_SHORT).show(); 
			}


			// The new arrays start filled with null, and billno is written only on item rows. The
			// click handler relies on this to tell item rows from header, total and blank rows.
			billno = new String[cnt]; 
			billserial = new String[cnt]; 
			billitemname = new String[cnt]; 
			billitemcost = new String[cnt]; 
			billitemquantity = new String[cnt]; 
			billcustomername = new String[cnt]; 
			billremark = new String[cnt]; 
			dateofbill = new String[cnt]; 
			billday = new String[cnt]; 
			billmonth = new String[cnt]; 
			billgroup = new String[cnt]; 
			totalx  = new String[cnt]; 

			Integer c = 0;
			int row = c;
			// The grand total is reset on each load so that repeated Show presses do not add up.
			totalcostofbill = 0.00;
			try
			{
				Cursor cursor2 = sampleDB.rawQuery(sql, new String[] { dateone, datetwo });  

				if (cursor2 == null ) {
					return;
				}
				if  (cursor2.moveToFirst()) {

					do { 
						billnumber = cursor2.getInt(0);  
						billserial[c] =  "";     
						// Header row: the label sits in the item-name column and the bill number
						// in the cost column, which lets the list adapter show it without a
						// special row type.
						billitemname[c] =  "Bill No : ";  
						billitemcost[c] = billnumber.toString();    
						billitemquantity[c] =   ""; 
						billcustomername[c] =  "";
						billremark[c] =  "";   
						dateofbill[c] =  "";
						billday[c] =  "";
						billmonth[c] =  "";
						billgroup[c] =  "";
						int billcount = 0;

						// Gets this bill's line count, which sets how many array slots the item
						// loop fills after the header.
						String countQuery3 = "SELECT " +
								"count(Serial) " +	      

								" FROM billtable where _id = " +  billnumber ; 		 

						Cursor cursor3 = sampleDB.rawQuery(countQuery3, null);

						if (cursor3 != null ) {
							cursor3.moveToFirst();
							billcount = cursor3.getInt(0);
							cursor3.close();
						} 

						totalcostofbillno = 0.00;


						try
						{
							String sql3 = "SELECT " + 
									"_id" + ", " +                  //0
									"Serial" + ", " +                //1 
									"ItemName" + ", " +             //2
									"CostPerUnit" + ", " +            //3            
									"Quantity" + ", " +             //4
									"CustomerName" + ", " +            //5        
									"Remark" + ", " +               //6
									"Remarkdate" + ", " +                 //7  
									"day" + ", " +                 //8  
									"month" + ", " +                 //9  
									"Groupofbill " +                 //10  
									" FROM billtable "
									+ " where _id = " + billnumber  
									+ " order by _id asc,  Serial asc"; 

							Cursor cursor4 = sampleDB.rawQuery(sql3, null);

							if (cursor4 != null)
							{
								if  (cursor4.moveToFirst())
								{
									// item rows follow the "Bill No" row
									for (row = c + 1;  row < c + billcount + 1 ; row++ )  
									{

										billno[row] =  cursor4.getString(cursor4.getColumnIndex("_id")); 
										billserial[row] =  cursor4.getString(cursor4.getColumnIndex("Serial")); 
										billitemname[row] =  cursor4.getString(cursor4.getColumnIndex("ItemName")); 
										billitemcost[row] =  cursor4.getString(cursor4.getColumnIndex("CostPerUnit")); 
										billitemquantity[row] =  cursor4.getString(cursor4.getColumnIndex("Quantity")); 
										billcustomername[row] =  cursor4.getString(cursor4.getColumnIndex("CustomerName"));
										billremark[row] =  cursor4.getString(cursor4.getColumnIndex("Remark")); 
										dateofbill[row] =  cursor4.getString(cursor4.getColumnIndex("Remarkdate")); 
										billday[row] =  cursor4.getString(cursor4.getColumnIndex("day"));
										billmonth[row] =  cursor4.getString(cursor4.getColumnIndex("month"));
										billgroup[row] =  cursor4.getString(cursor4.getColumnIndex("Groupofbill"));
										Double totalcost,totalxx,totalyy = 0.00; 

										// The line total is unit cost times quantity. For example,
										// "12.5" and "4" give 50.0, which is added to both the
										// bill total and the grand total.
										totalcost = (Double.parseDouble(cursor4.getString(cursor4.getColumnIndex("CostPerUnit"))) * Double.parseDouble(cursor4.getString(cursor4.getColumnIndex("Quantity")))); 
										totalx[row] =  totalcost.toString();

										totalcostofbill = totalcostofbill + totalcost ;
										totalcostofbillno = totalcostofbillno + totalcost ;


										cursor4.moveToNext(); 

									}
								}
								cursor4.close();
							}          

							// The adapter and click listener are rebuilt after each bill. The last
							// rebuild happens after the final bill is filled, so the list shows
							// every row. The listener reads the array fields when a row is tapped.
							adapterlist = new CustomListAdapterbillshort(allbilldate.this, billserial,billitemname,billitemcost,billitemquantity,totalx);  
							lvList=(ListView)findViewById(R.id.lvList); 
							lvList.setAdapter(adapterlist);   
							lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
									Bundle bundle = new Bundle();
									// Only item rows carry a bill number, so taps on header, total
									// or blank rows just reset bn and open nothing.
									if (billno[position] != null){
										bn = Integer.parseInt(billno[position]) ;

										bundle.putString("serialx", bn.toString());
										bundle.putString("cusx", billcustomername[position].toString());
										bundle.putString("datex", dateofbill[position].toString());
										Intent intent = new Intent(allbilldate.this, billdetail.class); 
										intent.putExtras(bundle);
										startActivity(intent);

									}
									else{
										bn = 0;
									}
								}
							});   	

						}

						catch(SQLiteException se )
						{
							Toast.makeText(allbilldate.this, se.getMessage(), Toast.LENGTH_SHORT).show();  
						}     

						// When the item loop ends, row points one past the last item, so the
						// bill's total goes there. In the example, bill 7's total is at row 4.
						billserial[row] =  ""; 
						billitemname[row] =  "Total : ";  
						billitemcost[row] =  "";    
						billitemquantity[row] =  ""; 
						billcustomername[row] =  "";
						billremark[row] =  "";   
						dateofbill[row] =  "";
						billday[row] =  "";
						billmonth[row] =  "";
						billgroup[row] =  "";
						totalx[row]  = totalcostofbillno.toString();

						// The blank separator follows the total row, and c++ then moves to the
						// next bill's header slot. In the example, the blank row is row 5 and the
						// next header is row 6.
						c = row + 1; 

						billserial[c] =  "";     
						billitemname[c] =  "";  
						billitemcost[c] =  "";    
						billitemquantity[c] =   ""; 
						billcustomername[c] =  "";
						billremark[c] =  "";   
						dateofbill[c] =  "";
						billday[c] =  "";
						billmonth[c] =  "";
						billgroup[c] =  "";

						c++; 



					} while (cursor2.moveToNext());
				}            
				cursor2.close();

			}

			catch (SQLiteException se )
			{
				// If the query fails, the database is closed and the method returns early, leaving
				// the title unchanged.
				sampleDB.close();
				return;
			}



			sampleDB.close();
			// The grand total is shown in the title, because the list itself has no footer.
			setTitle("Total Cost" + "   " + totalcostofbill.toString()); 	

		}


		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.main, menu);
			return true;
		}

}
