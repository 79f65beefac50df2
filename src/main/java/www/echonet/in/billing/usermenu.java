/*
 * Serves as a menu screen of the billing app. It shows a shop header built from zcommon values and
 * starts a separate screen for each button. It also handles whole-database backup and restore,
 * which copy the main database file byte for byte between the app's database path and a
 * Download/Billing folder on external storage. Pressing back copies the file once more to the
 * storage root before closing. A set of export methods dumps one table into XML-style text under
 * an account folder; each export...tofile method sets the shared sampleDB and xmlBuilder fields,
 * which exportAllTable then reads, so those two must be set before it runs.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class usermenu extends Activity {
	
	/**
	 * Opened by each export...tofile method with the name passed to it, then read by
	 * exportAllTable; it is reassigned on every export.
	 */
	SQLiteDatabase sampleDB = null;
	Cursor mCursor;
	private final String dbName = zcommon.Maindatabase;
	private static final String tableName = "member";

	/**
	 * These six folders are built once, when the class loads, from the external storage root. Each
	 * table export writes into its own folder; for example, member rows go to account/member.
	 */
	private static final String MEMBERDATASUBDIRECTORY = Environment
			.getExternalStorageDirectory()
			+ "/account/" + "member";
	private static final String TRANSACTIONSUBDIRECTORY = Environment
			.getExternalStorageDirectory()
			+ "/account/" + "transaction";
	private static final String GROUPSUBDIRECTORY = Environment
			.getExternalStorageDirectory()
			+ "/account/" + "group";
	private static final String BILLSUBDIRECTORY = Environment
			.getExternalStorageDirectory()
			+ "/account/" + "bill";
	private static final String ITEMGROUPSUBDIRECTORY = Environment
			.getExternalStorageDirectory()
			+ "/account/" + "itemgroup";
	private static final String ITEMSUBDIRECTORY = Environment
			.getExternalStorageDirectory()
			+ "/account/" + "item";
	
	/**
	 * Holds the builder of the export in progress. Each export...tofile method replaces it with a
	 * fresh one, so text from one export never carries into the next.
	 */
	private XmlBuilder xmlBuilder;
	
	Button btnsave, btntransaction;
	SQLiteDatabase mDb;
	SimpleCursorAdapter mAdapter;
	Dialog dialog, dialogok, dialogyesno;
	TextView txtshop;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usermenupage);
		txtshop = (TextView) findViewById(R.id.txtshop);
		txtshop.setText(zcommon.NAMEX
				+ "\n" + zcommon.ADDRESS + " , " + zcommon.ADDRESS2
				+ "\n" + zcommon.CITY + " , " + zcommon.STATE + " - "
				+ zcommon.PIN);

		// When the activity is started without extras, getExtras returns null and the lookup
		// throws; the empty catch swallows that and the default title stays.
		try {
			Bundle bundle = new Bundle();
			bundle = getIntent().getExtras();
			setTitle((String) bundle.getCharSequence("title"));
		} catch (Exception e) {
			
		}

		
		// Each menu button below follows one pattern: call zcommon.checkdatabasecondition with
		// this activity, then start the screen it names. A new button should keep that call first
		// so the same database check runs before its screen opens.
		Button btnitemquery = (Button) findViewById(R.id.btnitemquery);
		btnitemquery.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				zcommon.checkdatabasecondition(usermenu.this);
				Intent myIntent_sub1 = new Intent(
						usermenu.this, itemquery.class);
				startActivity(myIntent_sub1);
			}
		});
		
		Button btnreceivedquery = (Button) findViewById(R.id.btnreceivedquery);
		btnreceivedquery.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				zcommon.checkdatabasecondition(usermenu.this);
				Intent myIntent_sub1 = new Intent(
						usermenu.this, receiveditemquery.class);
				startActivity(myIntent_sub1);
			}
		});
		
		Button btnex = (Button) findViewById(R.id.btnex);
		btnex.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				zcommon.checkdatabasecondition(usermenu.this);
				Intent myIntent_sub1 = new Intent(
						usermenu.this, entryexpenditure.class);
				startActivity(myIntent_sub1);
			}
		});
		
		Button btnbillpay = (Button) findViewById(R.id.btnbillpay);
		btnbillpay.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				zcommon.checkdatabasecondition(usermenu.this);
				Intent myIntent_sub1 = new Intent(
						usermenu.this, amountentryafterbillbalance.class);
				startActivity(myIntent_sub1);
			}
		});
		
		Button btnbankentry = (Button) findViewById(R.id.btnbank1);
		btnbankentry.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				zcommon.checkdatabasecondition(usermenu.this);
				Intent myIntent_sub = new Intent(
						usermenu.this, entrybank.class);
				startActivity(myIntent_sub);
			}
		});
		Button btncashentry = (Button) findViewById(R.id.btncash);
		btncashentry.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				zcommon.checkdatabasecondition(usermenu.this);
				Intent myIntent_sub = new Intent(
						usermenu.this, entrycash.class);
				startActivity(myIntent_sub);
			}
		});
		Button btnquerybank = (Button) findViewById(R.id.btnquerybank);
		btnquerybank.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				zcommon.checkdatabasecondition(usermenu.this);
				Intent myIntent_sub = new Intent(
						usermenu.this, querybank.class);
				startActivity(myIntent_sub);
			}
		});
		Button btnquerycash = (Button) findViewById(R.id.btnquerycash);
		btnquerycash.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				zcommon.checkdatabasecondition(usermenu.this);
				Intent myIntent_sub = new Intent(
						usermenu.this, querycash.class);
				startActivity(myIntent_sub);
			}
		});
		Button btngroupme = (Button) findViewById(R.id.btngroup);
		btngroupme.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				zcommon.checkdatabasecondition(usermenu.this);
				Intent myIntent_sub = new Intent(
						usermenu.this, groupentryclass.class);
				startActivity(myIntent_sub);
			}
		});
		
		Button btngroupitemme = (Button) findViewById(R.id.btnitemgroup);
		btngroupitemme.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				zcommon.checkdatabasecondition(usermenu.this);
				Intent myIntent_sub = new Intent(
						usermenu.this, groupitementryclass.class);
				startActivity(myIntent_sub);
			}
		});
		Button btnsaveme = (Button) findViewById(R.id.btnsave);
		btnsaveme.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				zcommon.checkdatabasecondition(usermenu.this);

				Intent myIntent_sub = new Intent(
						usermenu.this, dataentryclass.class);
				startActivity(myIntent_sub);
			}
		});
		
		Button btnbill = (Button) findViewById(R.id.btnbill);
		btnbill.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				zcommon.checkdatabasecondition(usermenu.this);

				Intent myIntent_sub = new Intent(
						usermenu.this, bill.class);
				startActivity(myIntent_sub);
			}
		});
		
		Button btnitemadd = (Button) findViewById(R.id.btnitemsave);
		btnitemadd.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				zcommon.checkdatabasecondition(usermenu.this);

				Intent myIntent_sub = new Intent(
						usermenu.this, itementryclass.class);
				startActivity(myIntent_sub);
			}
		});
		Button btnitemreceive = (Button) findViewById(R.id.btnitemreceive);
		btnitemreceive.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				zcommon.checkdatabasecondition(usermenu.this);

				Intent myIntent_sub = new Intent(
						usermenu.this, itemreceive.class);
				startActivity(myIntent_sub);
			}
		});
		Button btntransaction = (Button) findViewById(R.id.btngr);
		btntransaction.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				zcommon.checkdatabasecondition(usermenu.this);

				Intent myIntent_sub = new Intent(
						usermenu.this, entrytransaction.class);
				startActivity(myIntent_sub);
			}
		});
		Button btnqr = (Button) findViewById(R.id.btnqrcode);
		btnqr.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				zcommon.checkdatabasecondition(usermenu.this);

				Intent myIntent_sub = new Intent(
						usermenu.this, QRCodeGenerator.class);
				startActivity(myIntent_sub);
			}
		});
		Button btnquerybill = (Button) findViewById(R.id.btndatebill);
		btnquerybill.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				zcommon.checkdatabasecondition(usermenu.this);

				Intent myIntent_sub = new Intent(
						usermenu.this, querybill.class);
				startActivity(myIntent_sub);
			}
		});
		
		Button btntaxquery = (Button) findViewById(R.id.btntaxquery);
		btntaxquery.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				zcommon.checkdatabasecondition(usermenu.this);

				Intent myIntent_sub = new Intent(
						usermenu.this, alltax.class);
				startActivity(myIntent_sub);
			}
		});
		
		// Unlike the other menu buttons, this one opens its screen without calling
		// zcommon.checkdatabasecondition.
		Button btndev = (Button) findViewById(R.id.btndeveloper);
		btndev.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
			

				Intent myIntent_sub = new Intent(
						usermenu.this, developer.class);
				startActivity(myIntent_sub);
			}
		});

		Button btnmemberquery = (Button) findViewById(R.id.btnmemberquery);
		btnmemberquery.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				zcommon.checkdatabasecondition(usermenu.this);

				Intent myIntent_sub = new Intent(
						usermenu.this, memberquery.class);
				startActivity(myIntent_sub);
			}
		});
		
		Button btnaccountquery = (Button) findViewById(R.id.btnaccountquery);
		btnaccountquery.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				zcommon.checkdatabasecondition(usermenu.this);

				Intent myIntent_sub = new Intent(
						usermenu.this, querytransaction.class);
				startActivity(myIntent_sub);
			}
		});
		
		Button btnbackup = (Button) findViewById(R.id.btnbackup);
		btnbackup.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				zcommon.checkdatabasecondition(usermenu.this);
				// The dialog is kept in a field shared with the restore button. Each tap builds a
				// new one, and the inner listeners read the field, so they dismiss whichever
				// dialog was built last.
				dialogyesno = new Dialog(usermenu.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Backup ?");
				dialogyesno.show();
				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						dialogyesno.dismiss();
						// Dismissing first means the dialog is gone while backupxNew runs its file
						// copy on the UI thread and shows its own toasts.
						backupxNew();
					}
				});
				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						Toast.makeText(getApplicationContext(),
								"Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});
			}
		});

		// Restore uses the same confirm dialog layout as backup; only Yes calls restorex, and No
		// just shows a cancel toast.
		Button btnrestore = (Button) findViewById(R.id.btnrestore);
		btnrestore.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				zcommon.checkdatabasecondition(usermenu.this);
				dialogyesno = new Dialog(usermenu.this);
				dialogyesno.setContentView(R.layout.dialogyesno);
				dialogyesno.setTitle("Confirm Restore ?");
				dialogyesno.show();
				Button btnyes = (Button) dialogyesno.findViewById(R.id.btnyes);
				btnyes.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						dialogyesno.dismiss();
						try {
							restorex();

						} catch (Exception e) {
							Toast.makeText(getBaseContext(), e.toString(),
									Toast.LENGTH_LONG).show();
						}
					}
				});

				Button btnno = (Button) dialogyesno.findViewById(R.id.btnno);
				btnno.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						Toast.makeText(getApplicationContext(),
								"Cancelled by User", Toast.LENGTH_LONG).show();
						dialogyesno.dismiss();
					}
				});
			}
		});

	}

	/**
	 * Builds a label of "Member : " followed by today's date in dd-MMM-yyyy form and passes it as
	 * the second argument of exportalltofile, where it becomes the output file name with .txt
	 * appended. The first argument names both the database to open and the root element. An
	 * IOException from the export is shown as a toast rather than thrown. The other short export
	 * methods below repeat this shape with their own label.
	 */
	public void exportall(String folderName, String Dbname) throws IOException {

		Calendar dtNew = Calendar.getInstance();
		SimpleDateFormat sdfNew = new SimpleDateFormat("dd-MMM-yyyy");
		String message = "Member : " + "" + sdfNew.format(dtNew.getTime());
		try {
			exportalltofile(folderName, message);
			Toast.makeText(getBaseContext(), "Backup Taken", Toast.LENGTH_LONG)
					.show();

		} catch (IOException e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG)
					.show();
		}

	}
	
	/**
	 * Same shape as exportall, labelled "Transaction : " and exporting accounttable into the
	 * transaction folder.
	 */
	public void exporttransaction(String folderName, String Dbname) throws IOException {

		Calendar dtNew = Calendar.getInstance();
		SimpleDateFormat sdfNew = new SimpleDateFormat("dd-MMM-yyyy");
		String message = "Transaction : " + "" + sdfNew.format(dtNew.getTime());
		try {
			exporttransactiontofile(folderName, message);
			Toast.makeText(getBaseContext(), "Backup Taken", Toast.LENGTH_LONG)
					.show();

		} catch (IOException e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG)
					.show();
		}

	}

	public void exportgroup(String folderName, String Dbname) throws IOException {

		Calendar dtNew = Calendar.getInstance();
		SimpleDateFormat sdfNew = new SimpleDateFormat("dd-MMM-yyyy");
		String message = "Group : " + "" + sdfNew.format(dtNew.getTime());
		try {
			exportgrouptofile(folderName, message);
			Toast.makeText(getBaseContext(), "Backup Taken", Toast.LENGTH_LONG)
					.show();

		} catch (IOException e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG)
					.show();
		}

	}

	public void exportbill(String folderName, String Dbname) throws IOException {

		Calendar dtNew = Calendar.getInstance();
		SimpleDateFormat sdfNew = new SimpleDateFormat("dd-MMM-yyyy");
		String message = "Bill : " + "" + sdfNew.format(dtNew.getTime());
		try {
			exportbilltofile(folderName, message);
			Toast.makeText(getBaseContext(), "Backup Taken", Toast.LENGTH_LONG)
					.show();

		} catch (IOException e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG)
					.show();
		}

	}
	
	/**
	 * Opens the database named by folderName and starts a fresh builder whose root element carries
	 * that same name. It then dumps billtable and writes the text to the bill folder as Dbname
	 * plus .txt. The other export...tofile methods differ only in table and folder. The second
	 * parameter receives the dated label from exportbill, not a database name.
	 */
	public void exportbilltofile(String folderName, String Dbname)
			throws IOException {
		
		// exportAllTable queries through this field, so the database must be opened before it is
		// called.
		sampleDB = openOrCreateDatabase(folderName, MODE_PRIVATE, null);
		xmlBuilder = new XmlBuilder();
		xmlBuilder.start(folderName);
		sampleDB.rawQuery("select * from " + "billtable", null);
		
		// The builder must already be started here, because exportAllTable appends its table
		// element inside the open root element.
		exportAllTable("billtable");

		// end appends the closing root tag and returns all text gathered since start, so it must
		// come after every table has been added.
		final String content = xmlBuilder.end();

		try {
			// Failures while writing are caught here and shown as a toast, so they do not reach
			// the caller.
			writeToFile(content, BILLSUBDIRECTORY, Dbname + ".txt");

		} catch (Exception e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG)
					.show();
		}
	}

	public void exportitem(String folderName, String Dbname) throws IOException {

		Calendar dtNew = Calendar.getInstance();
		SimpleDateFormat sdfNew = new SimpleDateFormat("dd-MMM-yyyy");
		String message = "item : " + "" + sdfNew.format(dtNew.getTime());
		try {
			exportitemtofile(folderName, message);
			Toast.makeText(getBaseContext(), "Backup Taken", Toast.LENGTH_LONG)
					.show();

		} catch (IOException e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG)
					.show();
		}

	}

	public void exportitemtofile(String folderName, String Dbname)
			throws IOException {
		
		sampleDB = openOrCreateDatabase(folderName, MODE_PRIVATE, null);
		xmlBuilder = new XmlBuilder();
		xmlBuilder.start(folderName);
		sampleDB.rawQuery("select * from " + "itemtable", null);
		
		exportAllTable("itemtable");

		final String content = xmlBuilder.end();

		try {
			writeToFile(content, ITEMSUBDIRECTORY, Dbname + ".txt");

		} catch (Exception e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG)
					.show();
		}
	}

	public void exportitemgroup(String folderName, String Dbname) throws IOException {

		Calendar dtNew = Calendar.getInstance();
		SimpleDateFormat sdfNew = new SimpleDateFormat("dd-MMM-yyyy");
		String message = "itemgroup : " + "" + sdfNew.format(dtNew.getTime());
		try {
			exportitemgrouptofile(folderName, message);
			Toast.makeText(getBaseContext(), "Backup Taken", Toast.LENGTH_LONG)
					.show();

		} catch (IOException e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG)
					.show();
		}

	}

	public void exportitemgrouptofile(String folderName, String Dbname)
			throws IOException {
		
		sampleDB = openOrCreateDatabase(folderName, MODE_PRIVATE, null);
		xmlBuilder = new XmlBuilder();
		xmlBuilder.start(folderName);
		sampleDB.rawQuery("select * from " + "groupitemtable", null);
		
		exportAllTable("groupitemtable");

		final String content = xmlBuilder.end();

		try {
			writeToFile(content, ITEMGROUPSUBDIRECTORY, Dbname + ".txt");

		} catch (Exception e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG)
					.show();
		}
	}

	
	public void exportalltofile(String folderName, String Dbname)
			throws IOException {
		
		sampleDB = openOrCreateDatabase(folderName, MODE_PRIVATE, null);
		xmlBuilder = new XmlBuilder();
		xmlBuilder.start(folderName);
		sampleDB.rawQuery("select * from " + "member", null);
		
		exportAllTable("member");

		final String content = xmlBuilder.end();

		try {
			writeToFile(content, MEMBERDATASUBDIRECTORY, Dbname + ".txt");

		} catch (Exception e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG)
					.show();
		}
	}
	
	/**
	 * Dumps accounttable into the transaction folder, following the same steps as
	 * exportbilltofile.
	 */
	public void exporttransactiontofile(String folderName, String Dbname)
			throws IOException {
		
		sampleDB = openOrCreateDatabase(folderName, MODE_PRIVATE, null);
		xmlBuilder = new XmlBuilder();
		xmlBuilder.start(folderName);
		sampleDB.rawQuery("select * from " + "accounttable", null);
		
		exportAllTable("accounttable");

		final String content = xmlBuilder.end();

		try {
			writeToFile(content, TRANSACTIONSUBDIRECTORY, Dbname + ".txt");

		} catch (Exception e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG)
					.show();
		}
	}

	public void exportgrouptofile(String folderName, String Dbname)
			throws IOException {
		
		sampleDB = openOrCreateDatabase(folderName, MODE_PRIVATE, null);

		xmlBuilder = new XmlBuilder();
		xmlBuilder.start(folderName);
		sampleDB.rawQuery("select * from " + "grouptable", null);
		
		exportAllTable("grouptable");

		final String content = xmlBuilder.end();

		try {
			writeToFile(content, GROUPSUBDIRECTORY, Dbname + ".txt");

		} catch (Exception e) {
			Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG)
					.show();
		}
	}
	
	/**
	 * Appends one table element holding a row element per result row and a col element per column,
	 * taking every value as a string from the cursor. For a table with columns id and name and one
	 * row (1, A), the output is <table name='member'><row><col name='id'>1</col><col
	 * name='name'>A</col></row></table>. It relies on the caller having opened sampleDB and
	 * started xmlBuilder.
	 */
	private void exportAllTable(String tableNamex) throws IOException {

		xmlBuilder.openTable(tableNamex);
		String sql = "select * from " + tableNamex;
		Cursor cursor = sampleDB.rawQuery(sql, null);
		// An empty table makes moveToFirst return false, so the table element is written with no
		// rows inside.
		if (cursor.moveToFirst()) {
			// The column count is read once because every row of one query has the same columns.
			int colcnt = cursor.getColumnCount();
			do {

				xmlBuilder.openRow();
				for (int i = 0; i < colcnt; i++) {
					xmlBuilder.addColumn(cursor.getColumnName(i),
							cursor.getString(i));
				}
				xmlBuilder.closeRow();
			} while (cursor.moveToNext());
		}
		// Closing the cursor releases its window once all rows have been copied into the builder.
		cursor.close();
		xmlBuilder.closeTable();
	}

	/**
	 * Collects the export text in one StringBuilder. Callers must call start first, then
	 * openTable, openRow, addColumn, closeRow and closeTable in nested order, and finally end,
	 * since none of the methods checks the order. Names and values are appended exactly as given.
	 */
	class XmlBuilder {

		private static final String DB_OPEN = "<database name='";
		private static final String DB_CLOSE = "</database>";
		private static final String TABLE_OPEN = "<table name='";
		private static final String TABLE_CLOSE = "</table>";
		private static final String ROW_OPEN = "<row>";
		private static final String ROW_CLOSE = "</row>";
		private static final String COL_OPEN = "<col name='";
		private static final String COL_CLOSE = "</col>";
		private static final String OPEN_XML_STANZA = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
		private static final String CLOSE_WITH_TICK = "'>";

		private final StringBuilder sb;

		public XmlBuilder() throws IOException {
			sb = new StringBuilder();
		}

		/**
		 * Writes the XML declaration and the opening root tag; for example, dbName shop.db gives
		 * <database name='shop.db'>.
		 */
		void start(String dbName) {
			sb.append(OPEN_XML_STANZA);
			sb.append(DB_OPEN + dbName + CLOSE_WITH_TICK);
		}

		/**
		 * Closes the root element and returns the whole text. The builder keeps its contents, so a
		 * second call would append another closing tag.
		 */
		String end() throws IOException {
			sb.append(DB_CLOSE);
			return sb.toString();
		}

		void openTable(String tableName) {
			sb.append(TABLE_OPEN + tableName + CLOSE_WITH_TICK);
		}

		void closeTable() {
			sb.append(TABLE_CLOSE);
		}

		void openRow() {
			sb.append(ROW_OPEN);
		}

		void closeRow() {
			sb.append(ROW_CLOSE);
		}

		/**
		 * For name qty and value 5 this appends <col name='qty'>5</col>. If the value is null,
		 * string concatenation writes the text null in its place.
		 */
		void addColumn(String name, String val) throws IOException {
			sb.append(COL_OPEN + name + CLOSE_WITH_TICK + val + COL_CLOSE);
		}

	}

	/**
	 * Creates the target folder when it is missing, then writes the whole text as one file.
	 * Opening a FileOutputStream truncates an existing file, so a second export with the same
	 * label on the same day replaces the earlier file instead of adding to it.
	 */
	private void writeToFile(String data, String subDirectory, String fileName)
			throws IOException {

		File sdCard = new File(subDirectory);

		if (!sdCard.exists()) {
			sdCard.mkdirs();
		}
		File file = new File(sdCard, fileName);
		// createNewFile returns false without error when the file already exists; the stream
		// opened below overwrites it either way.
		file.createNewFile();

		// getBytes uses the platform default charset, which on Android is UTF-8 and matches the
		// encoding named in the XML declaration.
		ByteBuffer buffer = ByteBuffer.wrap(data.getBytes());
		FileChannel fc = new FileOutputStream(file).getChannel();
		try {
			// The success toast is shown only after the write returns; the channel is closed in
			// finally whether or not the write throws.
			fc.write(buffer);
			Toast.makeText(getBaseContext(),
					"Backup Taken in : " + subDirectory + " : " + fileName,
					Toast.LENGTH_LONG).show();
		} finally {
			if (fc != null) {
				fc.close();
			}
		}
	}

	/**
	 * Copies the main database file to Download/Billing under external storage, using
	 * zcommon.NAMEX as the file name. It then tries to hand the copy to another app through a
	 * share intent. restorex reads the same path, so a restore brings back whatever the latest
	 * backup here wrote. Every error is shown as a toast rather than thrown.
	 */
	private void backupxNew() {

		try {
			
			File dbFile = getDatabasePath(zcommon.Maindatabase);
			File exportDir = new File(Environment.getExternalStorageDirectory()
					+ "/Download/Billing");
			// canWrite is false both when the folder cannot be written and when it does not exist.
			// This method never creates it, so the folder must already be there for a backup to
			// happen.
			if (!exportDir.canWrite()) {
				Toast.makeText(this, "No Permission to write", Toast.LENGTH_LONG).show();
				
				return;
			} else {
				String filename = Environment.getExternalStorageDirectory()
						+ "/Download/Billing/" + zcommon.societyname + zcommon.date1;
				File file = new File(exportDir, zcommon.NAMEX);
				try {

					// When the database file does not exist yet, nothing is copied and no message
					// appears.
					if (dbFile.exists()) {
						FileChannel src = new FileInputStream(dbFile)
								.getChannel();
						FileChannel dst = new FileOutputStream(file)
								.getChannel();
						// transferFrom copies from position 0 for the full source size. Opening
						// the output stream above has already truncated any earlier backup of the
						// same name.
						dst.transferFrom(src, 0, src.size());
						src.close();
						dst.close();

						Toast.makeText(getBaseContext(),
								"Backup Taken" + " : " + file.toString(),
								Toast.LENGTH_LONG).show();
						
						
						try {
							
							// Share the copied database file through WhatsApp
							Intent search = new Intent(Intent.ACTION_SEND);
							File f = new File(exportDir, zcommon.NAMEX);
							
							if (f.exists()) {
								File filed=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),"ref Number from Quotation.pdf");
								// FileProvider.getUriForFile builds a content URI under the
								// authority formed from the package name plus .fileprovider. It
								// throws when the file lies outside the paths configured for that
								// provider, and the catch below shows that as a toast.
								Uri contentUri = FileProvider.getUriForFile(this, getPackageName()+".fileprovider", f);
								 
								Intent shareIntent = new Intent();
								shareIntent.setAction(Intent.ACTION_SEND);
								shareIntent.setType("application/pdf");
								shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
								// Restricting the intent to one package means startActivity throws
								// ActivityNotFoundException when that app is not installed. The
								// surrounding catch turns it into a toast, and the backup file
								// itself stays in place.
								shareIntent.setPackage("com.whatsapp");
								startActivity(shareIntent);
									
							}
							
							
						} catch (Exception e) {
							Toast.makeText(usermenu.this,String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
						}



					}
				} catch (Exception e) {
					Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
				}

			}
		} catch (Exception e) {
			Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Copies the main database file to the external storage root, naming it zcommon.societyname
	 * followed by zcommon.date1. When storage cannot be written or the database does not exist, it
	 * does nothing and shows nothing; only an exception produces a toast. A later call with the
	 * same two values overwrites the earlier copy.
	 */
	private void backuponly() {

		try {
			
			
			File sd = Environment.getExternalStorageDirectory();
			File data = Environment.getDataDirectory();

			if (sd.canWrite()) {
				String backupDBPath = zcommon.societyname + zcommon.date1;
				
				File currentDB = getDatabasePath(zcommon.Maindatabase);
				File backupDB = new File(sd, backupDBPath);

				if (currentDB.exists()) {
					FileChannel src = new FileInputStream(currentDB).getChannel();
					FileChannel dst = new FileOutputStream(backupDB).getChannel();
					dst.transferFrom(src, 0, src.size());
					src.close();
					dst.close();

				}
			}
			
		}

		catch (Exception e) {
			Toast.makeText(getBaseContext(), String.valueOf(e.getMessage()),
					Toast.LENGTH_LONG).show();

		}
	}
	
	/**
	 * Overwrites the app's main database file with Download/Billing/<zcommon.NAMEX>, the file
	 * backupxNew writes. Opening the output stream truncates the database file before the copy,
	 * and the copy runs over the full backup size. When no backup file exists, nothing changes and
	 * no message is shown; any exception is shown as a toast.
	 */
	private void restorex() {
		try {

			File src = new File(Environment.getExternalStorageDirectory()
					+ "/Download/Billing");
			String filename = Environment.getExternalStorageDirectory()
					+ "/Download/Billing/" + zcommon.NAMEX;
			File dbFile = getDatabasePath(zcommon.Maindatabase);
			File file = new File(src, zcommon.NAMEX);

			if (file.exists()) {
				FileChannel src1 = new FileInputStream(file).getChannel();
				FileChannel dst = new FileOutputStream(dbFile).getChannel();
				dst.transferFrom(src1, 0, src1.size());
				src1.close();
				dst.close();
				Toast.makeText(getBaseContext(), "Restored", Toast.LENGTH_LONG)
						.show();
			}

		} catch (Exception e) {
			Toast.makeText(getBaseContext(), String.valueOf(e.getMessage()),
					Toast.LENGTH_LONG).show();
		}
	}
	
	
		
	@Override
	public void onBackPressed() {
		backuponly();
		this.finish();
		
	}
	
	
	
}
