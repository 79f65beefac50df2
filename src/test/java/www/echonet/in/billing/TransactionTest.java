/*
 * Drives the receipt and payment entry screen, its list and detail screens, and the account query
 * screens through TestSupport, then checks the shop database, saved photos, sent SMS texts and
 * exported Excel workbooks. Each test logs in, seeds rows through shop or direct SQL, works views
 * by id, and reads state back with one. Expected strings are built from TODAY so they match the
 * dates the screens stamp on saves.
 */
package www.echonet.in.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.echonet.in.billing.TestSupport.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** Receipts and payments, their list, detail, photo and SMS; the transaction query and Excel; the account queries. */
@RunWith(RobolectricTestRunner.class)
public class TransactionTest {

	/**
	 * Formatted once at class load in yyyy-MM-dd, the same text the assertions expect in
	 * Remark_Date.
	 */
	private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());

	/** Logs in, opens the shop database and gives it expenditure heads and one member. */
	private static SQLiteDatabase shop(Activity menu) {
		// Same database file the app opens, so seeded rows are what the screens read. The
		// expenditure rows give OFFICE two heads, RENT and TEA, and SALES one, COUNTER; save picks
		// from these.
		SQLiteDatabase db = menu.openOrCreateDatabase(zcommon.Maindatabase, Context.MODE_PRIVATE, null);
		db.execSQL("INSERT INTO expenditure VALUES (1, 'OFFICE', 'RENT'), (2, 'OFFICE', 'TEA'), (3, 'SALES', 'COUNTER')");
		db.execSQL("INSERT INTO member (_id, Name, ADDRESS, EMAIL, PHONE, GROUP_) VALUES (1, 'ASHA RAO', 'HILL ROAD', 'asha@mail.test', '9811111111', 'SALES')");
		return db;
	}

	/**
	 * setChecked on a radio button stands in for tapping it.
	 */
	private static void check(Activity a, int id, boolean on) {
		((CompoundButton) a.findViewById(id)).setChecked(on);
	}

	/**
	 * pick idles after each selection, so whatever the head spinner posts runs before the sub
	 * spinner is searched. With bank true the cheque number is CH-77 and radiocheque is checked;
	 * otherwise the number is blank and radiocash is checked.
	 */
	private static void save(Activity entry, String head, String sub, String name, String phone, String by, String amount,
			boolean expenditure, boolean bank) {
		pick(entry, R.id.spmainhead, head);
		pick(entry, R.id.spbillnum, sub);
		type(entry, R.id.actxt, name);
		type(entry, R.id.actxtregn, phone);
		pick(entry, R.id.spby, by);
		type(entry, R.id.txtchno, bank ? "CH-77" : "");
		type(entry, R.id.txtamountedit, amount);
		check(entry, expenditure ? R.id.radioexpenditure : R.id.radioreceive, true);
		check(entry, bank ? R.id.radiocheque : R.id.radiocash, true);
		press(entry, R.id.btnsavedata);
	}

	@Test
	public void receiptAndPaymentSaveWithCopyPhotoSmsListAndDetail() {
		usermenu menu = TestSupport.login();
		SQLiteDatabase db = shop(menu);
		Activity entry = TestSupport.click(menu, R.id.btngr);
		idle();

		// Saving with no amount only toasts; transactiontable stays empty.
		entry.findViewById(R.id.btnsavedata).performClick();
		assertEquals("Write Amount", ShadowToast.getTextOfLatestToast());
		assertEquals("0", one(db, "SELECT count(*) FROM transactiontable"));

		// The screen asks for ACTION_IMAGE_CAPTURE for a result; the test returns a 40x30 bitmap
		// in the data extra, which then shows in imgint.
		entry.findViewById(R.id.btncamera).performClick();
		Intent camera = shadowOf(entry).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		shadowOf(entry).receiveResult(camera, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
		idle();
		assertNotNull(((ImageView) entry.findViewById(R.id.imgint)).getDrawable());

		// A 500 cheque receipt becomes SN 1 with Amount 500.0 and REMARK RECEIPT, and the photo is
		// saved as 1.png after that SN.
		check(entry, R.id.chk, true);
		save(entry, "OFFICE", "RENT", "ASHA RAO", "9811111111", "CHEQUE", "500", false, true);
		assertEquals("1|OFFICE|ASHA RAO|RENT|CHEQUE|CH-77|" + TODAY + "|500.0|RECEIPT", one(db,
				"SELECT SN||'|'||Grp||'|'||Name||'|'||videbillnumber||'|'||by_||'|'||Ch_No||'|'||Remark_Date||'|'||Amount||'|'||REMARK FROM transactiontable"));
		// The bank row keeps its own SN, stores the phone in Name and points back through txid to
		// transactiontable SN 1.
		assertEquals("1|9811111111|500.0|1|RECEIPT", one(db, "SELECT SN||'|'||Name||'|'||Amount||'|'||txid||'|'||REMARK FROM bank"));
		assertTrue(new File(zcommon.Filepath, "1.png").exists());
		ShadowSmsManager.TextSmsParams sms = lastSms();
		assertEquals("9811111111", sms.getDestinationAddress());
		assertEquals("Received with thanks from 1 : ASHA RAO : HILL ROAD : asha@mail.test Amount 500 By CHEQUE on " + TODAY, sms.getText());

		// After clearing, a 250 cash expenditure is stored as -250.0 with Ch_No "-". Its cash row
		// has SN 1, counted apart from bank, and txid 2. No photo is taken, so there is no 2.png.
		entry.findViewById(R.id.btnclear).performClick();
		save(entry, "SALES", "COUNTER", "KUMAR TRADERS", "9822222222", "CASH", "250", true, false);
		assertEquals("-250.0|EXPENDITURE|-", one(db, "SELECT Amount||'|'||REMARK||'|'||Ch_No FROM transactiontable WHERE SN = 2"));
		assertEquals("1|9822222222|-250.0|2|EXPENDITURE", one(db, "SELECT SN||'|'||Name||'|'||Amount||'|'||txid||'|'||REMARK FROM cash"));
		assertFalse(new File(zcommon.Filepath, "2.png").exists());
		sms = lastSms();
		assertEquals("9822222222", sms.getDestinationAddress());
		assertTrue(sms.getText(), sms.getText().startsWith("Amount Paid to ") && sms.getText().contains(" Amount 250 By CASH"));

		// The title reads "Total Data" followed by three spaces and the row count.
		Activity all = TestSupport.click(entry, R.id.btnall);
		assertEquals("Total Data   2", all.getTitle().toString());
		assertEquals(2, ((ListView) all.findViewById(R.id.lvList)).getAdapter().getCount());
		// Row 0 opens SN 1 with its photo; row 1 opens the expenditure, which shows -250 and has
		// no image.
		Activity detail = openRow(all, 0);
		assertEquals("1 OFFICE ASHA RAO RENT CHEQUE CH-77 500", text(detail, R.id.txtse) + " " + text(detail, R.id.txtg) + " "
				+ text(detail, R.id.txth) + " " + text(detail, R.id.txtc) + " " + text(detail, R.id.txtb) + " "
				+ text(detail, R.id.txtd) + " " + text(detail, R.id.txtr));
		assertNotNull(((ImageView) detail.findViewById(R.id.imgint)).getDrawable());
		Activity second = openRow(all, 1);
		assertEquals("KUMAR TRADERS -250", text(second, R.id.txth) + " " + text(second, R.id.txtr));
		assertNull(((ImageView) second.findViewById(R.id.imgint)).getDrawable());

		// Deleting SN 1 and confirming with btnyes removes its transaction and bank rows and its
		// 1.png, and leaves SN 2 and its cash row, giving counts 1 0 1.
		detail.findViewById(R.id.btndelete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
		assertEquals("Data Deleted", ShadowToast.getTextOfLatestToast());
		assertEquals("1 0 1", one(db, "SELECT (SELECT count(*) FROM transactiontable)||' '||(SELECT count(*) FROM bank)||' '||(SELECT count(*) FROM cash)"));
		assertFalse(new File(zcommon.Filepath, "1.png").exists());
	}

	@Test
	public void chequeWithoutNumberIsNotSavedAndTheDemoAllowanceHolds() {
		usermenu menu = TestSupport.login();
		SQLiteDatabase db = shop(menu);
		Activity entry = TestSupport.click(menu, R.id.btngr);
		idle();
		entry.findViewById(R.id.btncamera).performClick();
		shadowOf(entry).receiveResult(shadowOf(entry).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
		idle();
		pick(entry, R.id.spby, "CHEQUE");
		type(entry, R.id.txtamountedit, "75");
		entry.findViewById(R.id.btnsavedata).performClick();
		// The missing cheque number is reported in txtinfo, and neither a row nor the captured
		// photo is written.
		assertEquals("Please write Cheque Number", text(entry, R.id.txtinfo));
		assertEquals("0", one(db, "SELECT count(*) FROM transactiontable"));
		assertFalse(new File(zcommon.Filepath, "1.png").exists());

		// Seeding SN 99 makes the next save take 100, so SN follows the highest SN, not the row
		// count.
		db.execSQL("INSERT INTO transactiontable VALUES (99, 'OFFICE', 'OLD', 'RENT', 'CASH', '-', ?, 10, 'RECEIPT')", new Object[] { TODAY });
		save(entry, "OFFICE", "TEA", "ASHA RAO", "9811111111", "CASH", "40", true, false);
		assertEquals("100", one(db, "SELECT MAX(SN) FROM transactiontable"));
		// With two rows stored, a further save is refused with a message in txtinfo and the count
		// stays 2.
		save(entry, "OFFICE", "TEA", "ASHA RAO", "9811111111", "CASH", "40", true, false);
		assertEquals("Demo Over. Contact : info@vendor.example", text(entry, R.id.txtinfo));
		assertEquals("2", one(db, "SELECT count(*) FROM transactiontable"));
	}

	@Test
	public void aReceiptSavesWhileTheShopHasNoExpenditureHead() {
		usermenu menu = TestSupport.login();
		Activity entry = TestSupport.click(menu, R.id.btngr);
		idle();
		// No shop seeding here, so the head spinners have nothing to offer, yet a 75 receipt still
		// saves and reads back as 75.
		type(entry, R.id.txtamountedit, "75");
		press(entry, R.id.btnsavedata);
		assertEquals("Saved", text(entry, R.id.txtinfo));
		assertEquals("75", one(menu.openOrCreateDatabase(zcommon.Maindatabase, Context.MODE_PRIVATE, null), "SELECT Amount FROM transactiontable"));
	}

	@Test
	public void transactionQueryForDateRangeWithExcelFiles() throws Exception {
		usermenu menu = TestSupport.login();
		SQLiteDatabase db = shop(menu);
		Activity entry = TestSupport.click(menu, R.id.btngr);
		idle();
		// Takes whichever of zcommon.date1 and zcommon.date2 differs from TODAY, so the 700
		// receipt falls outside a today-only range.
		String otherDay = TODAY.equals(zcommon.date2) ? zcommon.date1 : zcommon.date2;
		Calendar other = Calendar.getInstance();
		other.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(otherDay));
		pickDate(entry, R.id.btndatex, other);
		save(entry, "SALES", "COUNTER", "OLD BUYER", "9833333333", "CASH", "700", false, false);
		pickDate(entry, R.id.btndatex, Calendar.getInstance());
		save(entry, "SALES", "COUNTER", "ASHA RAO", "9811111111", "CASH", "1200", false, false);
		save(entry, "OFFICE", "RENT", "LANDLORD", "9844444444", "CASH", "300", true, false);
		assertEquals(otherDay, one(db, "SELECT Remark_Date FROM transactiontable WHERE SN = 1"));

		Activity query = TestSupport.click(menu, R.id.btnaccountquery);
		// The query screen's start date field opens at zcommon.date1.
		assertEquals(zcommon.date1, text(query, R.id.txtdate));
		pickDate(query, R.id.btndatex, Calendar.getInstance());
		pickDate(query, R.id.btndatex2, Calendar.getInstance());
		// Today to today gives SN 2 and SN 3: 1200 + (-300) = 900.0. The 700 row on the other day
		// is left out, and row 0 opens SN 2.
		query.findViewById(R.id.btnshow).performClick();
		assertEquals("Total Data   2", query.getTitle().toString());
		assertEquals("Total : 900.0", text(query, R.id.txttotal));
		assertEquals("2", text(openRow(query, 0), R.id.txtse));

		// Writes TransactionReceiptAndExpenditure.xls to zcommon.Filepath and starts a chooser
		// intent. On the Transaction sheet, columns 0, 1, 2, 3, 7 and 8 hold SN, name, group,
		// head, amount and remark. Receipts sit at row 1 with their Total 1200.0 in columns 6 and
		// 7 of row 2, the expenditure at row 4, and the Grand Total 900.0 at row 7.
		query.findViewById(R.id.btnexcel).performClick();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(query).getNextStartedActivity().getAction());
		Workbook book = Workbook.getWorkbook(new File(zcommon.Filepath, "TransactionReceiptAndExpenditure.xls"));
		Sheet sheet = book.getSheet("Transaction");
		assertEquals("2 ASHA RAO SALES COUNTER 1200 RECEIPT", sheet.getCell(0, 1).getContents() + " " + sheet.getCell(1, 1).getContents()
				+ " " + sheet.getCell(2, 1).getContents() + " " + sheet.getCell(3, 1).getContents() + " "
				+ sheet.getCell(7, 1).getContents() + " " + sheet.getCell(8, 1).getContents());
		assertEquals("Total 1200.0", sheet.getCell(6, 2).getContents() + " " + sheet.getCell(7, 2).getContents());
		assertEquals("3 LANDLORD -300", sheet.getCell(0, 4).getContents() + " " + sheet.getCell(1, 4).getContents() + " "
				+ sheet.getCell(7, 4).getContents());
		assertEquals("Grand Total 900.0", sheet.getCell(6, 7).getContents() + " " + sheet.getCell(7, 7).getContents());
		book.close();

		// TransactionAsPerDate.xls holds its rows on the first sheet: SN 2 at row 2, SN 3 at row 4
		// with the name in column 2, and the Grand Total 900.0 at row 6.
		query.findViewById(R.id.btnexceltwo).performClick();
		book = Workbook.getWorkbook(new File(zcommon.Filepath, "TransactionAsPerDate.xls"));
		sheet = book.getSheet(0);
		assertEquals("2 RECEIPT", sheet.getCell(0, 2).getContents() + " " + sheet.getCell(8, 2).getContents());
		assertEquals("3 LANDLORD EXPENDITURE", sheet.getCell(0, 4).getContents() + " " + sheet.getCell(2, 4).getContents() + " "
				+ sheet.getCell(8, 4).getContents());
		assertEquals("Grand Total 900.0", sheet.getCell(6, 6).getContents() + " " + sheet.getCell(7, 6).getContents());
		book.close();

		// a remark whose receipts sum to zero keeps its Total row and both lines
		db.execSQL("INSERT INTO transactiontable VALUES (4, 'SALES', 'ASHA RAO', 'COUNTER', 'CASH', '-', ?, '300', 'OPENING'),"
				+ " (5, 'SALES', 'BALU', 'COUNTER', 'CASH', '-', ?, '-300', 'OPENING')", new Object[] { TODAY, TODAY });
		// With OPENING rows of 300 and -300 added for today, SN 5 (-300) lands at row 5 and a
		// Total of 0.0 at row 6. The expenditure SN 3 moves to row 8 and the Grand Total to row
		// 11, still 900.0 because the pair cancels.
		query.findViewById(R.id.btnexcel).performClick();
		book = Workbook.getWorkbook(new File(zcommon.Filepath, "TransactionReceiptAndExpenditure.xls"));
		sheet = book.getSheet("Transaction");
		assertEquals("5 -300 Total 0.0 3 Grand Total 900.0", sheet.getCell(0, 5).getContents() + " " + sheet.getCell(7, 5).getContents() + " "
				+ sheet.getCell(6, 6).getContents() + " " + sheet.getCell(7, 6).getContents() + " " + sheet.getCell(0, 8).getContents()
				+ " " + sheet.getCell(6, 11).getContents() + " " + sheet.getCell(7, 11).getContents());
		book.close();
	}

	/**
	 * Seeds accounttable with two rows dated today, -500 and 800, and a 100 receipt dated 40 days
	 * back.
	 */
	@Test
	public void accountQueriesBetweenTwoDatesThisMonthAndByDays() {
		usermenu menu = TestSupport.login();
		SQLiteDatabase db = shop(menu);
		Calendar earlier = Calendar.getInstance();
		earlier.add(Calendar.DAY_OF_MONTH, -40);
		String old = new SimpleDateFormat("yyyy-MM-dd").format(earlier.getTime());
		db.execSQL("INSERT INTO grouptable (Name) VALUES ('OFFICE'), ('SALES')");
		db.execSQL("INSERT INTO accounttable VALUES (1, 'OFFICE', 'RENT', 'CASH', '-', ?, '-500', 'EXPENDITURE'),"
				+ " (2, 'SALES', 'ASHA RAO', 'CHEQUE', 'C1', ?, '800', 'RECEIPT'), (3, 'SALES', 'ASHA RAO', 'CASH', '-', ?, '100', 'RECEIPT')",
				new Object[] { TODAY, TODAY, old });

		Activity two = Robolectric.buildActivity(accountqueryaspertwodates.class).setup().get();
		idle();
		// The default range holds only today's two rows: 800 + (-500) = 300.0.
		two.findViewById(R.id.btnshow).performClick();
		assertEquals("Total Data   2", two.getTitle().toString());
		assertEquals("300.0", text(two, R.id.txttotal));
		pickDate(two, R.id.btndatex, earlier);
		pick(two, R.id.spgroup, "SALES");
		pick(two, R.id.spname, "ASHA RAO");
		// From 40 days back, filtered to SALES and ASHA RAO, the result is 800 + 100 = 900.0 over
		// two rows, and the first row is SN 2.
		two.findViewById(R.id.btnshow).performClick();
		assertEquals("All Data as per Group, Head and Dates", text(two, R.id.txtinfo));
		assertEquals("900.0", text(two, R.id.txttotal));
		assertEquals(2, ((ListView) two.findViewById(R.id.lvList)).getAdapter().getCount());
		assertEquals("2", text(openRow(two, 0), R.id.txtse));

		// Forty days back always lies before the first of the current month, since no month has
		// more than 31 days, so only today's two rows count here.
		Activity month = Robolectric.buildActivity(allaccountthismonth.class).setup().get();
		assertEquals("Total Data   2", month.getTitle().toString());
		assertEquals(2, ((ListView) month.findViewById(R.id.lvList)).getAdapter().getCount());

		Activity days = Robolectric.buildActivity(accountquery.class).setup().get();
		Calendar first = Calendar.getInstance();
		first.set(Calendar.DAY_OF_MONTH, 1);
		pickDate(days, R.id.btndatex, first);
		pickDate(days, R.id.btndatex2, Calendar.getInstance());
		days.findViewById(R.id.btnshow).performClick();
		ListView rows = (ListView) days.findViewById(R.id.lvList);
		assertEquals(2, rows.getAdapter().getCount());
		// The first list row's item view reads 1, the SN of the first seeded row.
		assertEquals("1", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.item)).getText().toString());
	}
}
