/*
 * Lists every entry of the SQLite bill table in a ListView, grouped by bill number (_id), and
 * opens billdetail when an item row is tapped. onCreate runs getbillwithbillnumber, which sizes a
 * set of parallel string arrays from row counts. It then fills, for each bill, a "Bill No : n"
 * header, one row per item with cost times quantity, a "Total :" row and a blank row, and hands
 * five of the arrays to CustomListAdapterbill. The arrays, counters and sampleDB are shared
 * fields, so each fill method reallocates the arrays before writing. getbill builds an ungrouped
 * list, and getdateofbill looks up a single bill's date; onCreate calls neither.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class allbillclass extends Activity {

	SimpleCursorAdapter mAdapter;
	Cursor mCursor;
	ProgressBar progressBar1;
	CustomListAdapterbill adapterlist;
	ListView lvList;
	TextView txtinfo, txtwelcome;
	Dialog dialog;
	private static final String tableName = "billtable";
	private final String dbName =zcommon.Maindatabase ;
	String COL_LOGPERSON, COL_uidx;
	/**
	 * Holds the table's row count first; getbillwithbillnumber then raises it to the number of
	 * list slots needed.
	 */
	Integer cnt;
	Integer spareCounter;
	/**
	 * Placeholder arrays of size 4; both fill methods replace them with arrays sized from the row
	 * counts before use.
	 */
	String[] billnoforall = new String[4];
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
	String stringloginStatus = null;
	/**
	 * Grand total across all bills, shown in the title once every bill has been read.
	 */
	Double totalcostofbill = 0.0;
	/**
	 * Subtotal of the bill being read, reset for each bill and written into its "Total :" row.
	 */
	Double totalcostofbillno = 0.0;
	Integer billnumber = 0;
	Integer selectedBillNumber = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allbill);
		getbillwithbillnumber();
	}




	/**
	 * Flat variant: one list row per table row, ordered by _id then Serial, with no header, total
	 * or blank rows.
	 */
	public void getbill(Integer billnumber) {
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String countbill = "SELECT count(Serial) FROM " + tableName;
		Cursor cc = sampleDB.rawQuery(countbill, null);
		if (cc != null) {

				cc.moveToFirst();
				cnt = cc.getInt(0);
				setTitle("Total Serial" + "   " + cnt.toString());
			}

		// Arrays are sized to exactly the counted rows, so the loop below relies on the SELECT
		// returning as many rows as count(Serial) reported.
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
		totalx = new String[cnt];

		Double total = 0.0;

		try {
			String selectQuery = "SELECT _id, Serial, ItemName ,  CostPerUnit , Quantity , CustomerName , Remark , Remarkdate , day , month ,  Groupofbill" + "  FROM " + tableName+" order by _id asc,  Serial asc";
			Cursor c = sampleDB.rawQuery(selectQuery, null);
				if (c != null) {
					if (c.moveToFirst()) {
						for (Integer i = 0; i < cnt; i++) {
							billserial[i] = c.getString(c
									.getColumnIndex("Serial"));
							billitemname[i] = c
									.getString(c.getColumnIndex("ItemName"));
							billitemcost[i] = c
									.getString(c.getColumnIndex("CostPerUnit"));
							billitemquantity[i] = c.getString(c
									.getColumnIndex("Quantity"));

							billcustomername[i] = c.getString(c
									.getColumnIndex("CustomerName"));
							billremark[i] = c.getString(c
									.getColumnIndex("Remark"));
							dateofbill[i] = c.getString(c
									.getColumnIndex("Remarkdate"));
							billday[i] = c
									.getString(c.getColumnIndex("day"));
							billmonth[i] = c.getString(c
									.getColumnIndex("month"));
							billgroup[i] = c.getString(c
									.getColumnIndex("Groupofbill"));

							Double temptOne = 0.0;
							Double temptTwo = 0.0;
							Double temptThree = 0.0;
							// Cost and quantity must be numeric text; Double.parseDouble throws
							// NumberFormatException otherwise, and the SQLiteException handler
							// below does not catch that.
							temptOne = Double
									.parseDouble(c.getString(c.getColumnIndex("CostPerUnit")));
							temptTwo = Double
									.parseDouble(c.getString(c.getColumnIndex("Quantity")));
							temptThree = temptOne * temptTwo;
							totalx[i] = temptThree.toString();
							total = total + temptThree;

							c.moveToNext();

						}
					}

				}

				adapterlist=new CustomListAdapterbill(this, billserial, billitemname,billitemcost,billitemquantity,totalx);
				lvList = (ListView) findViewById(R.id.lvList);
				lvList.setAdapter(adapterlist);
				lvList .setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					Bundle extras = new Bundle();
					extras.putString("serialx", billserial[position].toString());
					extras.putString("itemx", billitemname[position].toString());
					extras.putString("costx", billitemcost[position].toString());
					extras.putString("quantityx", billitemquantity[position].toString());
					extras.putString("cusx", billcustomername[position].toString());
					extras.putString("remx", billremark[position].toString());
					extras.putString("datex", dateofbill[position].toString());
					extras.putString("dayx", billday[position].toString());
					extras.putString("monthx", billmonth[position].toString());
					extras.putString("groupx", billgroup[position].toString());

					}
				});

			} catch (SQLiteException se) {
				// Database errors are shown in the title bar instead of the list.
				setTitle(se.getMessage());
			}


	}

	public void getbillwithbillnumber() {
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String countbill = "SELECT count(Serial) FROM " + tableName;
		Cursor ccx = sampleDB.rawQuery(countbill, null);
		if (ccx != null) {
			ccx.moveToFirst();
			cnt = ccx.getInt(0);
			ccx.close();
		}
		Integer  i=0;
		try {
		String addDistinct = "SELECT distinct(_id)" + " FROM " + tableName ;
		Cursor cX = sampleDB.rawQuery(addDistinct, null);
		if (cX != null) {
			if (cX.moveToFirst()) {
				// each bill adds a header row, a total row and a blank row
				do {
					// For example, 3 item rows spread over bills 5 and 7 give cnt = 3 + 2 × 3 = 9
					// slots.
					cnt++;
					cnt++;
					cnt++;
					i++;
				}
				 while (cX.moveToNext());
			}
			cX.close();
		}
	}
	catch (SQLiteException se) {
		setTitle(se.getMessage());
	}

		// billno is only written for item rows, so header, total and blank slots stay null; the
		// click listener relies on that.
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
		totalx = new String[cnt];
		totalcostofbill = 0.0;
		try {

			// Each distinct _id is one bill and produces one group in the list, in the order
			// SQLite returns them.
			String selectQuery = "SELECT distinct(_id)" + " FROM " + tableName;
			Cursor c = sampleDB.rawQuery(selectQuery, null);
			if (c != null) {
				if (c.moveToFirst()) {
					i=0;
					Integer row = i;
					do {
						billnumber = c.getInt(0);
						billserial[i] = "";
						// The header shows its label in the item-name column and the bill number
						// in the cost column.
						billitemname[i] = "Bill No : ";
						billitemcost[i] = billnumber.toString();
						billitemquantity[i] = "";
						billcustomername[i] = "";
						billremark[i] = "";
						dateofbill[i] = "";
						billday[i] = "";
						billmonth[i] = "";
						billgroup[i] = "";
						Integer cn=0,m=0;

						// m, the number of items in this bill, decides how many slots after the
						// header are filled from the per-bill query.
						String countbillwithno = "SELECT count(Serial) FROM " + tableName+ " where _id = "+billnumber;
						Cursor ccxy = sampleDB.rawQuery(countbillwithno, null);
						if (ccxy != null) {
							ccxy.moveToFirst();
							cn = ccxy.getInt(0);
							m=cn;
							ccxy.close();
						}

						totalcostofbillno = 0.0;

						try {
							String selectQueryX = "SELECT _id, Serial, ItemName ,  CostPerUnit , Quantity , CustomerName , Remark , Remarkdate , day , month ,  Groupofbill" + "  FROM " + tableName+" where _id = "+billnumber+" order by _id asc,  Serial asc";
							Cursor cx = sampleDB.rawQuery(selectQueryX, null);
							if (cx != null) {
								if (cx.moveToFirst()) {

									// Items go into slots i+1 through i+m. For bill 5 with 2 items
									// starting at i=0, they fill slots 1 and 2, and the loop
									// leaves row at 3 for the total.
									for (row = i + 1; row < i + m + 1; row++) {
										billno[row] = cx.getString(cx
												.getColumnIndex("_id"));
										billserial[row] = cx.getString(cx
												.getColumnIndex("Serial"));
										billitemname[row] = cx.getString(cx
												.getColumnIndex("ItemName"));
										billitemcost[row] = cx.getString(cx
												.getColumnIndex("CostPerUnit"));
										billitemquantity[row] = cx.getString(cx
												.getColumnIndex("Quantity"));

										billcustomername[row] = cx.getString(cx
												.getColumnIndex("CustomerName"));
										billremark[row] = cx.getString(cx
												.getColumnIndex("Remark"));
										dateofbill[row] = cx.getString(cx
												.getColumnIndex("Remarkdate"));
										billday[row] = cx
												.getString(cx.getColumnIndex("day"));
										billmonth[row] = cx.getString(cx
												.getColumnIndex("month"));
										billgroup[row] = cx.getString(cx
												.getColumnIndex("Groupofbill"));

										Double temptOne = 0.0;
										Double temptTwo = 0.0;
										Double temptThree = 0.0;
										temptOne = Double
												.parseDouble(cx.getString(cx.getColumnIndex("CostPerUnit")));
										temptTwo = Double
												.parseDouble(cx.getString(cx.getColumnIndex("Quantity")));
										temptThree = temptOne * temptTwo;
										totalx[row] = temptThree.toString();
										// Each item's line total is added to both the grand total
										// and this bill's subtotal.
										totalcostofbill = totalcostofbill + temptThree;
										totalcostofbillno = totalcostofbillno + temptThree;

										cx.moveToNext();
									}
								}
								cx.close();
							}

							// The adapter and listener are rebuilt on every pass of the bill loop.
							// Each receives the same array objects, so the last one set shows
							// every slot filled by the end.
							adapterlist = new CustomListAdapterbill(this, billserial, billitemname, billitemcost, billitemquantity, totalx);
							lvList = (ListView) findViewById(R.id.lvList);
							lvList.setAdapter(adapterlist);
							lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
									Intent in;
									Bundle extras = new Bundle();
									// A non-null billno marks an item row; tapping it passes that
									// row's bill number, customer and date to billdetail.
									if (billno[position]!=null){
										selectedBillNumber = Integer.parseInt(billno[position]);
										extras.putString("serialx", selectedBillNumber.toString());
										extras.putString("cusx", billcustomername[position].toString());
										extras.putString("datex", dateofbill[position].toString());
										in = new Intent(allbillclass.this, billdetail.class);
										in.putExtras(extras);
										startActivity(in);
									}
									else{
										// Header, total and blank rows only clear the selection.
										selectedBillNumber = 0;
									}
								}
							});
						} catch (SQLiteException se) {
							setTitle(se.getMessage());
						}

						// row now points one past the bill's last item, so the total lands
						// directly under it.
						billserial[row] = "";
						billitemname[row] = "Total : ";
						billitemcost[row] = "";
						billitemquantity[row] = "";
						billcustomername[row] = "";
						billremark[row] = "";
						dateofbill[row] = "";
						billday[row] = "";
						billmonth[row] = "";
						billgroup[row] = "";
						totalx[row] = totalcostofbillno.toString();
						// The blank separator follows the total, and i then advances to the next
						// header. Continuing the example, bill 5 uses slots 0 to 4 and bill 7,
						// with one item, uses slots 5 to 8, which fills all 9 slots.
						i = row + 1;
						billserial[i] = "";
						billitemname[i] = "";
						billitemcost[i] = "";
						billitemquantity[i] = "";
						billcustomername[i] = "";
						billremark[i] = "";
						dateofbill[i] = "";
						billday[i] = "";
						billmonth[i] = "";
						billgroup[i] = "";
						i++;

					} while (c.moveToNext());

				}
				c.close();
				// The title shows the grand total of all bills after the loop ends.
				setTitle("Total Cost" + "   " + totalcostofbill.toString());
			}
			} catch (SQLiteException se) {
				// errors while reading the bills are ignored here
			}
		// The database is closed after the list is filled; getdateofbill and getbill open it again
		// themselves.
		sampleDB.close();


	}

	/**
	 * Returns the Remarkdate of the first row with the given _id, or "-" when no row matches.
	 */
	public String getdateofbill(Integer billnumber) {
		String vax = "";
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		String countbill = "SELECT Remarkdate FROM " + tableName+ " where _id = "+billnumber;
		Cursor cc = sampleDB.rawQuery(countbill, null);
		// moveToFirst is false when the bill has no rows, which selects the "-" result.
		if (cc != null && cc.moveToFirst()) {
			 vax = cc.getString(0);


		}
		else
		{vax="-";}
		if (cc != null) {
			cc.close();
		}
		return vax;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true makes the inflated menu show.
		return true;
	}

}
