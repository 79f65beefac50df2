/*
 * Shows one row of the bank table, picked by the serial passed in the "SN" extra, in a set of
 * labels. onCreate parses that extra and calls gettr, which opens the database, reads the row and
 * sets the labels. gettr passes the row's Name value to getnameofmembers, which finds the member
 * whose PHONE matches it. The database handle is kept in a field so getnameofmembers can reuse the
 * connection gettr already opened.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

public class bankdetail extends Activity {

	/**
	 * Table that gettr reads; getnameofmembers reads the member table instead.
	 */
	private static final String tableName = "bank";

	String dbName = zcommon.Maindatabase;
	SQLiteDatabase sampleDB = null;
	String query = null;
	String details = null;
	TextView txtse, txtg, txth, txtb, txtc, txtd, txta, txtr,txtch;
	Cursor c;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bankdetail);

		txtse = (TextView) findViewById(R.id.txtse);
		txtg = (TextView) findViewById(R.id.txtg);
		txth = (TextView) findViewById(R.id.txth);
		txtb = (TextView) findViewById(R.id.txtb);
		txtc = (TextView) findViewById(R.id.txtc);
		txtd = (TextView) findViewById(R.id.txtd);
		txta = (TextView) findViewById(R.id.txta);
		txtr = (TextView) findViewById(R.id.txtr);
		txtch=(TextView) findViewById(R.id.txtch);
		String sr="";
		Integer srx=0;
		Bundle b = getIntent().getExtras();
		sr=(String) b.getCharSequence("SN");
		// SN must hold a decimal integer string, or parseInt throws NumberFormatException during
		// onCreate.
		srx = Integer.parseInt(sr);
		txtse.setText((String) b.getCharSequence("SN"));
		
		gettr(srx);

	}

	public void gettr(Integer pno) // Shows the bank entry with the given serial
	{
		// Stored in the field, so the lookup in getnameofmembers finds it open and leaves closing
		// to the end of this method.
		sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);

		String grp="";
		String name = "";
		String nam="";
		String billno="";
		String by="";
		String chno = "";
		String remdate="";
		String amount = "";

		try {

			// The serial is joined into the SQL as an integer; only the first matching row is
			// shown.
			query = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  FROM " + tableName + " where SN = " + pno;
			Cursor c = sampleDB.rawQuery(query, null);

			if (c != null) {
				// When no row has this SN, the labels keep whatever text the layout gives them.
				if (c.moveToFirst()) {

					grp = c.getString(c.getColumnIndex("Grp"));
					name = c.getString(c.getColumnIndex("Name"));
					billno = c.getString(c.getColumnIndex("videbillnumber"));
					by = c.getString(c.getColumnIndex("by_"));
					chno = c.getString(c.getColumnIndex("Ch_No"));
					remdate = c.getString(c.getColumnIndex("Remark_Date"));
					amount = c.getString(c.getColumnIndex("Amount"));
					// Name holds a value compared with member PHONE; the label shows the member's
					// name and phone, or "-" when none matches.
					nam=getnameofmembers(name);
					txtg.setText(grp);
					txth.setText(nam);
					txtc.setText(billno);
					txtb.setText(by);
					txtd.setText(chno);
					txta.setText(remdate);
					txtr.setText(amount);
					
				}
				c.close();
			}

		} catch (SQLiteException se) {

			Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();

		}
		// Closed only after getnameofmembers has returned, since that method used this same open
		// connection.
		sampleDB.close();
	}
	
	/**
	 * Returns the Name and PHONE of the first member whose PHONE equals the argument, joined by a
	 * newline, or "-" when no member matches or a SQLiteException occurs.
	 */
	public String getnameofmembers(String groupname) {
		String membername = "-";
		boolean opened = false;
		try {
			// opened records whether this call made the connection, so a handle opened by gettr is
			// not closed under it.
			if (sampleDB == null || !sampleDB.isOpen()) {
				sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
				opened = true;
			}

			String sql = "SELECT _id , Name, ADDRESS ,EMAIL,  PHONE , REMARK , REMARK_Date, GROUP_  FROM member "
					+ "  where PHONE = ?";
			Cursor c = sampleDB.rawQuery(sql, new String[] { groupname });

			c.moveToFirst();
			if (c.getCount() > 0) {
				// Columns 1 and 4 are Name and PHONE in the SELECT order; a member named X with
				// phone 555 gives "X\n555".
				membername=c.getString(1)+"\n"+c.getString(4);
			}
			c.close();

		} catch (SQLiteException se) {

		} finally {
			if (opened) {
				sampleDB.close();
			}
		}
		return membername;
	}
}
