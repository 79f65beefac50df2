/*
 * Shows one bill from billtable, found by its _id from the "serialx" extra, as a list of lines
 * with tax amounts and a rounded total. The screen can also text a short summary or share a
 * screenshot. getbill first counts the bill's lines and resizes the shared arrays to that count.
 * It then reads the rows in Serial order, works out each line's discounted cost and two tax parts,
 * and passes the arrays to CustomListAdapterbillwithtax. sendbillsms reads the same rows again
 * into the same arrays, but the text it sends takes the total from the label that getbill filled.
 * takeScreenshot saves the window as a JPEG and offers it to a share chooser.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class billdetail extends Activity {

	private static final String tableName = "billtable";
	private final String dbName = zcommon.Maindatabase;

	
SQLiteDatabase sampleDB = null;
	/**
	 * Parallel arrays: index i in each one describes the i-th line of the bill in Serial order.
	 */
	String[] billno, billserial, billitemname, billitemcost, billitemquantity, billcustomername,
			billremark, dateofbill, billday, 
			billmonth, billgroup,Discountx,totalx;

	SimpleCursorAdapter mAdapter;
	SQLiteDatabase mDb;
	Cursor mCursor;
	CustomListAdapterbillwithtax adapterlist;
	/**
	 * Number of lines in the current bill, taken from the count query; it sizes the arrays and
	 * bounds the row loops.
	 */
	Integer cnt;
	Double totalcostofbill=0.00;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.billdetail);

		// getbill replaces these with arrays of length cnt once the bill's line count is known.
		billno = new String[4];
		billserial = new String[4];
		billitemname = new String[4];
		billitemcost = new String[4];
		billitemquantity = new String[4];
		billcustomername = new String[4];
		billremark = new String[4];
		dateofbill = new String[4];
		billday = new String[4];
		billmonth = new String[4];
		billgroup = new String[4];
		Discountx=new String[4];
		totalx =new String[4];
		
		
		Bundle extras = new Bundle();
		extras = getIntent().getExtras();
		// serialx must be an integer string; it is the _id shared by all of the bill's lines.
		String serialx = (String) extras.getCharSequence("serialx");

		final TextView txtbillnumber = (TextView) findViewById(R.id.txtbillnumber);
		txtbillnumber.setText(serialx);
		// The number is read back from the label, which the SMS button reads again later.
		getbill(Integer.parseInt(txtbillnumber.getText().toString()));
		// *******************FOR BUTTON CLICKS************************* //

		Button close = (Button) findViewById(R.id.btnclose);
		close.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
			finish();	
				
			}

		});
		
		Button sms = (Button) findViewById(R.id.btnsms);
		sms.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
			// Parsed from the label, which still holds the bill number shown on screen.
			Integer billnumbertosend=Integer.parseInt(txtbillnumber.getText().toString());
			sendbillsms(billnumbertosend);
				
			}

		});
		
		Button share = (Button) findViewById(R.id.btnshare);
		share.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
			takeScreenshot();
				
			}

		});
		
		

	}
	
	//SCREENSHOT
	private void takeScreenshot() {
		// The bill number names the image file and is used as the share subject.
		final String billNumbertex = ((TextView) findViewById(R.id.txtbillnumber)).getText().toString();

		try {
			// For bill 12 this is <external storage>/12.jpg; FileOutputStream truncates an
			// existing file of that name, so sharing again overwrites it.
			String filename = Environment.getExternalStorageDirectory().toString() + "/" + billNumbertex + ".jpg";
			
			// create bitmap screen capture
			View v1 = getWindow().getDecorView().getRootView();
			v1.setDrawingCacheEnabled(true);
			// The bitmap is copied before the drawing cache is disabled, because disabling the
			// cache can release the cached bitmap.
			Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
			v1.setDrawingCacheEnabled(false);

			File imageFile = new File(filename);

			FileOutputStream outputStream = new FileOutputStream(imageFile);
			int quality = 100;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
			outputStream.flush();
			outputStream.close();

			Intent share = new Intent(Intent.ACTION_SEND);
			File file = new File(filename);
			// The chooser opens only if the file was written; any Throwable, including running out
			// of memory, shows a toast.
			if (file.exists()) {
				share.setType("image/jpeg");
				share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filename));
				share.putExtra(Intent.EXTRA_SUBJECT, "Bill : " + billNumbertex);
				share.putExtra(Intent.EXTRA_TEXT, "");

				startActivity(Intent.createChooser(share, "Bill : " + billNumbertex));
			}
		} catch (Throwable e) {
			// Several error may come out with file handling or OOM
			Toast.makeText(getApplicationContext(), "Could not share the bill.", Toast.LENGTH_LONG).show();
		}

	}

	private void openScreenshot(File imageFile) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri uri = Uri.fromFile(imageFile);
		intent.setDataAndType(uri, "image/*");
		startActivity(intent);
	}

	public void getbill(int serial) {

		final TextView txttotal = (TextView) findViewById(R.id.txttotal);
		final TextView txtbillnumber = (TextView) findViewById(R.id.txtbillnumber);
		final TextView txtdate = (TextView) findViewById(R.id.txtdate);
		final TextView autoCompleteTextViewname = (TextView) findViewById(R.id.autoCompletename);

		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);

		// count() returns a single row even when no line matches, so moveToFirst and getInt(0)
		// have a value to read; a bill with no lines gives 0.
		String sql = "SELECT count(Serial) FROM billtable where _id = " + serial;

		Cursor c = sampleDB.rawQuery(sql, null);
		if (c != null) {
			c.moveToFirst();
			cnt = c.getInt(0);

			setTitle("Total Serial   " + cnt.toString());
			c.close();
		}

		// Sizes the arrays to this bill's line count. The loop below assumes the row query returns
		// exactly cnt rows.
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
		Discountx = new String[cnt];
		totalx = new String[cnt];
		
		Double carr=0.0,titem = 0.0, tday = 0.0, tmonth = 0.0;
		Double totalitem = 0.0;
		
		try {

			String updateQuery = "SELECT Serial, ItemName ,  CostPerUnit , Quantity , CustomerName , Remark , Remarkdate , day , month ,  Groupofbill , Discount FROM billtable where _id = "
					+ serial + " order by Serial asc";
			Cursor cur = sampleDB.rawQuery(updateQuery, null);

			if (cur != null) {
				if (cur.moveToFirst()) {
					
										for (Integer i = 0; i < cnt; i++) {
										billserial[i] = cur.getString(cur.getColumnIndex("Serial"));

										billitemname[i] = cur.getString(cur.getColumnIndex("ItemName"));

										billitemcost[i] = cur.getString(cur.getColumnIndex("CostPerUnit"));

										billitemquantity[i] = cur.getString(cur.getColumnIndex("Quantity"));

										billcustomername[i] = cur.getString(cur.getColumnIndex("CustomerName"));

										billremark[i] = cur.getString(cur.getColumnIndex("Remark"));

										dateofbill[i] = cur.getString(cur.getColumnIndex("Remarkdate"));

										billday[i] = cur.getString(cur.getColumnIndex("day"));

										billmonth[i] = cur.getString(cur.getColumnIndex("month"));

										billgroup[i] = cur.getString(cur.getColumnIndex("Groupofbill"));
										
										Discountx[i]= cur.getString(cur.getColumnIndex("Discount"));
										
										
										carr = 0.00;
										titem = 0.00;
										tday = 0.00;
										tmonth = 0.00;

										// Line cost before discount: CostPerUnit times Quantity.
										titem = Double.parseDouble(cur.getString(cur.getColumnIndex("CostPerUnit")))
												* Double.parseDouble(cur.getString(cur.getColumnIndex("Quantity")));
										
										// Discount amount, where Discount is a percentage.
										// Example: cost 100, quantity 2, discount 10 gives titem
										// 200 and carr 20, leaving 180.
										carr=Double.parseDouble(cur.getString(cur.getColumnIndex("CostPerUnit")))
												* Double.parseDouble(cur.getString(cur.getColumnIndex("Quantity")))
												* Double.parseDouble(cur.getString(cur.getColumnIndex("Discount")))
												/100;
										
										// item cost after discount
										titem=titem-carr;

										// the day and month columns hold tax percentages of the discounted cost
										tday = titem
												*Double.parseDouble(cur.getString(cur.getColumnIndex("day")))
												/ 100;
										// With day 5 and month 5 on the 180 above, tday and tmonth
										// are 9 each, so the line total is 198.
										tmonth = titem
												* Double.parseDouble(cur.getString(cur.getColumnIndex("month")))
												/ 100;
									
										Double totalx1=titem+tday+tmonth;
										// Rounds to at most two decimals, using half-even
										// rounding, which is DecimalFormat's default. US symbols
										// keep the decimal point a dot, so Double.valueOf can
										// parse the formatted text.
										DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
										totalx1 = Double.valueOf(df.format(totalx1));
										// The day and month slots now hold computed tax amounts
										// instead of the stored percentages, and the adapter
										// receives these amounts.
										billday[i] =String.valueOf(tday);
										billmonth[i] =String.valueOf(tmonth);
										totalx[i] = totalx1.toString();
										// The grand total adds up the rounded line totals, not the
										// unrounded ones.
										totalitem=totalitem+totalx1;
										
										cur.moveToNext();
								
									}
							
						}
			}

				// The cursor and connection are closed before the views are filled, because every
				// value is already in the arrays.
				cur.close();
				sampleDB.close();
				adapterlist = new CustomListAdapterbillwithtax(this, billserial, billitemname, billitemcost, billitemquantity,
						billday, billmonth, totalx);
				
				final ListView listResult = (ListView) findViewById(R.id.lstbill);
				listResult.setAdapter(adapterlist);

				
				// Rounds the grand total to a whole number, half-even; for example, 397.46 becomes
				// 397.
				DecimalFormat df1 = new DecimalFormat("#", new DecimalFormatSymbols(Locale.US));
				totalitem = Double.valueOf(df1.format(totalitem));
				
				txttotal.setText(totalitem.toString());
				// The customer name and date come from the first line in Serial order.
				autoCompleteTextViewname.setText(billcustomername[0]);
				txtdate.setText(dateofbill[0]);
				
			} catch (SQLiteException se) {

			}

	}
	/**
	 * Sends the bill number, the total getbill shows and zcommon.owner to the CustomerName of the
	 * last line read.
	 */
	public void sendbillsms(Integer billnumbertosend)
	{
	Double carr=0.0,titem = 0.0, tday = 0.0, tmonth = 0.0;	
	

	String dbName = zcommon.Maindatabase;
	
	String MessageBody="";
	String mobile="";
	
	// Opens its own connection; getbill closed the previous one.
	sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);

	String sql = "SELECT count(Serial) FROM billtable where _id = " + billnumbertosend;

	Cursor c = sampleDB.rawQuery(sql, null);
	if (c != null) {
		c.moveToFirst();
		cnt = c.getInt(0);
		c.close();
	}

	// Reuses the same arrays getbill filled, resized to the current count; Discountx and totalx
	// are left as they were.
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
//*********************************************************************************************************************	
	

	try {

		String updateQuery = "SELECT Serial, ItemName ,  CostPerUnit , Quantity , CustomerName , Remark , Remarkdate , day , month ,  Groupofbill  FROM billtable where _id = "
				+ billnumbertosend + " order by Serial asc";
		Cursor cur = sampleDB.rawQuery(updateQuery, null);

		if (cur != null) {
			if (cur.moveToFirst()) {
				
									for (Integer i = 0; i < cnt; i++) {
									
									// running bill total: item costs plus the day column, rounded
									titem = titem + Double.parseDouble(cur.getString(cur.getColumnIndex("CostPerUnit")))
											* Double.parseDouble(cur.getString(cur.getColumnIndex("Quantity")));
									// The day column's stored value is added as an amount here.
									// Example: lines (100×2, day 5) and (50×1, day 0) give 205,
									// then 255, rounded to a whole number after each line.
									tday = Double.parseDouble(cur.getString(cur.getColumnIndex("day")));
									titem = titem + tday;
									
									
									DecimalFormat df = new DecimalFormat("#", new DecimalFormatSymbols(Locale.US));
									titem = Double.valueOf(df.format(titem));
									
									
									carr=Double.parseDouble(cur.getString(cur.getColumnIndex("CostPerUnit")))
											* Double.parseDouble(cur.getString(cur.getColumnIndex("Quantity")))
											+ tday;
									
									String name = cur.getString(cur.getColumnIndex("CustomerName"));
									// Set on every row, so after the loop it holds the
									// CustomerName of the last line in Serial order, which is the
									// SMS destination.
									mobile=name;
									
									MessageBody=MessageBody+
											"\nSl :" + cur.getString(cur.getColumnIndex("Serial"))
											+", Item: " + cur.getString(cur.getColumnIndex("ItemName"))
											+", CPU: " + cur.getString(cur.getColumnIndex("CostPerUnit"))
											+", Q: " + cur.getString(cur.getColumnIndex("Quantity"))
											+", T: " + cur.getString(cur.getColumnIndex("day"))+"\n";
									cur.moveToNext();
								}
						
					}
		}
		cur.close();
		sampleDB.close();
	} catch (SQLiteException se) {

	}
	
			try {

				Toast.makeText(getApplicationContext(), "SMS sending.", Toast.LENGTH_LONG).show();
				SmsManager smsManager = SmsManager.getDefault();
				
				// The text sent is only the bill number, the total currently shown on screen and
				// zcommon.owner. For example, bill 12 with total 397 sends "Bill No : 12\nTotal :
				// 397\n" followed by the owner text.
				MessageBody="Bill No : " + billnumbertosend +"\nTotal : " + ((TextView) findViewById(R.id.txttotal)).getText() +"\n" + zcommon.owner;
				
				// Sending is skipped only when the last line's CustomerName is SQL NULL.
				if(mobile!=null)
				{
					// Null sent and delivery intents mean no report comes back, so the next toast
					// only confirms that the call returned without an exception.
					smsManager.sendTextMessage(mobile, null, MessageBody, null, null);
				}	
							
				Toast.makeText(getApplicationContext(), "SMS sent.", Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(),
						"SMS failed, Please try again.", Toast.LENGTH_LONG).show();
			}

}
}
