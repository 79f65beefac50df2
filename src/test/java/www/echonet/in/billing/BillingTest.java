/*
 * Drives bills end to end through the real screens instead of seeding bill rows. setUp creates
 * three items through the item screen, grants the camera permission and registers
 * TestSupport.MediaStoreStandIn under the MediaStore authority. The helpers makeBill, addLine,
 * scanLine and closeBill repeat a user's steps, and the checks then read billtable, item stock,
 * the transaction, cash and bank tables, PDF text, sent texts and started intents. makeBill
 * asserts a total of 291.0; with no bill before it, that bill is number 1.
 */
package www.echonet.in.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.echonet.in.billing.TestSupport.*;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager.TextSmsParams;
import org.robolectric.shadows.ShadowToast;

/**
 * Bills through the real screens: the bill screen (lines by name and by scan, a line deleted, the
 * bill's image, its PDF, its SMS, closing into the payment), the payment after a bill, paying the
 * balance of an open bill, the bill detail and the lists of all bills and of bills by date.
 * Items: RICE01 "RICE" 60 at 5% + 5%, OIL01 "OIL" 150 at 9% + 9%, SOAP01 "SOAP" 25 untaxed.
 * The usual bill is RICE x 2 (132) and OIL x 1 less 10% (135 + 24.3): 291.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	private usermenu menu;
	private SQLiteDatabase db;

	@Before
	public void setUp() {
		menu = TestSupport.login();
		db = menu.openOrCreateDatabase(zcommon.Maindatabase, Context.MODE_PRIVATE, null);
		// The item screen's group spinner lists groupitemtable, so GROCERY must exist before
		// makeItem picks it.
		db.execSQL("INSERT INTO groupitemtable VALUES (?, ?)", new Object[] { 1, "GROCERY" });
		makeItem("RICE01", "RICE", "60", "50", "5");
		makeItem("OIL01", "OIL", "150", "20", "9");
		makeItem("SOAP01", "SOAP", "25", "40", "0");
		// Proves that all three items saved through the screen before any bill uses them.
		assertEquals(3, count("SELECT count(*) FROM itemtable WHERE GROUP_ = ?", "GROCERY"));
		// Without the granted permission, the camera button would not start the capture intent.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		Robolectric.setupContentProvider(TestSupport.MediaStoreStandIn.class, MediaStore.AUTHORITY);
	}

	@Test
	public void makeABill() throws Exception {
		bill b = (bill) TestSupport.click(menu, R.id.btnbill);
		idle();
		type(b, R.id.autoCompletename, "9800000001");
		// no quantity: refused
		pickName(b, "RICE");
		press(b, R.id.btnsavedata);
		assertEquals("Please write Quantity", ShadowToast.getTextOfLatestToast());
		assertEquals(0, count("SELECT count(*) FROM billtable"));

		type(b, R.id.txtquantity, "2");
		press(b, R.id.btnsavedata);
		// OIL goes in by scanning its code with a 10 % discount; the stored line still gets the
		// item name.
		scanLine(b, "OIL01", "1", "10");
		addLine(b, "SOAP", "4", "0");
		assertEquals("OIL", one(db, "SELECT ItemName FROM billtable WHERE _id = 1 AND ICode = ?", "OIL01"));
		// The usual 291 plus SOAP 25 x 4 = 100 gives 391.
		assertEquals("391.0", text(b, R.id.txttotal));
		// Stock falls by each quantity: RICE 50 - 2, OIL 20 - 1, SOAP 40 - 4.
		assertEquals("48 19 36", stock());

		// delete the SOAP line: reopen bill 1, pick its serial 3
		press(b, R.id.btnshop);
		pick(b, R.id.spserial, "1");
		pick(b, R.id.spserialofbill, "3");
		press(b, R.id.btndeleteserial);
		answer(R.id.btnyes);
		// Deleting serial 3 leaves two lines, returns SOAP's 4 units to stock and brings the total
		// back to 291.
		assertEquals(2, count("SELECT count(*) FROM billtable WHERE _id = 1"));
		assertEquals("48 19 40", stock());
		assertEquals("291.0", text(b, R.id.txttotal));

		// the bill's image, from the camera, saved for bill 1
		press(b, R.id.btncameraz);
		IntentForResult camera = shadowOf(b).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// A 40 x 30 blue bitmap is handed back as the camera's "data" extra; Add then saves it for
		// bill 1.
		Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		shadowOf(b).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		press(b, R.id.btnaddpre);
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Download/Prescription/1.txt").exists());

		// the PDF: bill page with the image page after it, opened in a viewer
		press(b, R.id.btnpdf);
		File pdf = billPdf(1);
		Intent view = shadowOf(b).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("application/pdf", view.getType());
		PdfReader reader = new PdfReader(pdf.getAbsolutePath());
		// The bill page comes first and the saved image adds the second page.
		assertEquals(2, reader.getNumberOfPages());
		String page = PdfTextExtractor.getTextFromPage(reader, 1);
		assertContains(page, "Bill No : 1", "Name : 9800000001", "RICE", "OIL", "15.00", "12.15", "132.00", "159.30", "Total", "291.00",
				"Paid 0.00", "Balance 291.00", zcommon.Instruction1);
		// The deleted SOAP line must not reach the PDF.
		assertFalse(page.contains("SOAP"));

		// close: the SMS to the customer, then the payment screen for bill 1 (the line delete
		// blanked the customer field, which closing passes on, so it is typed again)
		type(b, R.id.autoCompletename, "9800000001");
		press(b, R.id.btnclose);
		TextSmsParams sms = lastSms();
		assertEquals("9800000001", sms.getDestinationAddress());
		assertContains(sms.getText(), "Bill No : 1", "RICE", "OIL", "Total : 291.0");
		amountentryafterbill pay = (amountentryafterbill) TestSupport.start(shadowOf(b).getNextStartedActivity());
		assertEquals("1", text(pay, R.id.txtbill));
		assertEquals("9800000001", text(pay, R.id.txtcustomer));
		// The payment screen receives the bill number, the customer and the amount shown whole.
		assertEquals("291", text(pay, R.id.txtamountedit));
	}

	@Test
	public void paymentAfterABill() throws Exception {
		amountentryafterbill pay = closeBill(makeBill("9800000002"));
		((CheckBox) pay.findViewById(R.id.chk)).setChecked(true);
		press(pay, R.id.btnsavedata);

		// One receipt for the full 291.0 is expected in the transaction table, with a matching
		// cash row keyed by txid 1.
		assertEquals("9800000002 1 CASH 291.0 RECEIPT",
				one(db, "SELECT Name || ' ' || videbillnumber || ' ' || by_ || ' ' || Amount || ' ' || REMARK FROM transactiontable"));
		assertEquals("Vide Bill No: 1 291.0 1 RECEIPT",
				one(db, "SELECT videbillnumber || ' ' || Amount || ' ' || txid || ' ' || REMARK FROM cash"));
		TextSmsParams sms = lastSms();
		assertEquals("9800000002", sms.getDestinationAddress());
		assertContains(sms.getText(), "Received with thanks from 9800000002 Amount 291 By CASH");
		// shared: the started intent carries the bill PDF
		Intent share = shadowOf(pay).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("application/pdf", share.getType());
		assertEquals("Bill No 1.pdf", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
		// After the payment the bill PDF is written again and shows it as fully paid.
		assertContains(PdfTextExtractor.getTextFromPage(new PdfReader(billPdf(1).getAbsolutePath()), 1), "Paid 291.00",
				"Balance 0.00");

		// a second payment on this screen is refused
		type(pay, R.id.txtamountedit, "50");
		press(pay, R.id.btnsavedata);
		// The refused second payment leaves only one transaction row.
		assertEquals(1, count("SELECT count(*) FROM transactiontable"));
	}

	@Test
	public void payTheBalanceOfAnOpenBill() {
		// Bill 1 stays open for one customer; after reopening, a SOAP-only bill 2 (100) is added
		// for another customer.
		bill b = makeBill("9800000003");
		press(b, R.id.btnshop);
		type(b, R.id.autoCompletename, "9800000004");
		addLine(b, "SOAP", "4", "0");

		Activity pay = TestSupport.click(menu, R.id.btnbillpay);
		idle();
		// The bill spinner holds a placeholder 0 followed by every bill with a balance.
		assertEquals("[0, 1, 2]", items(pay, R.id.txtbill).toString());
		press(pay, R.id.btnsavedata); // the placeholder 0 is no bill to pay
		assertEquals("0", one(db, "SELECT count(*) FROM transactiontable"));
		pick(pay, R.id.txtbill, "1");
		assertEquals("9800000003 291.0 0.0 291.0", text(pay, R.id.txtcustomer) + " " + text(pay, R.id.txtamount) + " "
				+ text(pay, R.id.txtamountpaid) + " " + text(pay, R.id.txtamountedit));
		type(pay, R.id.txtamountedit, "100");
		press(pay, R.id.btnsavedata);

		pick(pay, R.id.txtbill, "1");
		assertEquals("100.0 191.0", text(pay, R.id.txtamountpaid) + " " + text(pay, R.id.txtamountedit));
		// 291 - 100 = 191 remains, both in the field and from zcommon.BillBalance.
		assertEquals(191.0, zcommon.BillBalance(1, pay), 0);
		pick(pay, R.id.spby, "CHEQUE");
		type(pay, R.id.txtamountedit, "191");
		press(pay, R.id.btnsavedata);

		// A cheque payment goes to the bank table, not to cash.
		assertEquals("1 191.0 RECEIPT", one(db, "SELECT videbillnumber || ' ' || Amount || ' ' || REMARK FROM bank"));
		assertEquals(0.0, zcommon.BillBalance(1, pay), 0);
		// Once settled, bill 1 drops out of the spinner.
		assertEquals("[0, 2]", items(pay, R.id.txtbill).toString());

		// money paid back on bill 2 in cash lowers the cash balance
		pick(pay, R.id.txtbill, "2");
		((RadioButton) pay.findViewById(R.id.radioexpenditure)).setChecked(true);
		pick(pay, R.id.spby, "CASH");
		type(pay, R.id.txtamountedit, "10");
		press(pay, R.id.btnsavedata);
		// Money paid back as an expenditure is stored negated in cash.
		assertEquals("-10.0 EXPENDITURE", one(db, "SELECT Amount || ' ' || REMARK FROM cash WHERE videbillnumber = 2"));
	}

	@Test
	public void billDetailWithItsSms() {
		bill b = makeBill("9800000005");
		ListView lines = (ListView) b.findViewById(R.id.lstbill);
		// Clicking a line of the open bill starts the detail screen for that bill.
		lines.performItemClick(lines.getAdapter().getView(0, null, lines), 0, 0);
		billdetail detail = (billdetail) TestSupport.start(shadowOf(b).getNextStartedActivity());

		ListView rows = (ListView) detail.findViewById(R.id.lstbill);
		assertEquals(2, rows.getCount());
		// The second row shows OIL's tax of 12.15 (9 % of 135), and the total matches the bill
		// screen.
		assertEquals("RICE 12.15", cell(rows, 0, R.id.txtitem) + " " + cell(rows, 1, R.id.txttax));
		assertEquals("1 9800000005 291.0", text(detail, R.id.txtbillnumber) + " " + text(detail, R.id.autoCompletename)
				+ " " + text(detail, R.id.txttotal));
		press(detail, R.id.btnsms);
		TextSmsParams sms = lastSms();
		assertEquals("9800000005", sms.getDestinationAddress());
		assertEquals("Bill No : 1\nTotal : 291.0\n" + zcommon.owner, sms.getText());
	}

	@Test
	public void allBills() {
		bill b = makeBill("9800000006");
		press(b, R.id.btnshop);
		type(b, R.id.autoCompletename, "9800000007");
		addLine(b, "SOAP", "4", "0");

		allbillclass all = Robolectric.buildActivity(allbillclass.class).setup().get();
		ListView rows = (ListView) all.findViewById(R.id.lvList);
		// per bill: a header, its lines, a total (cost x quantity) and a blank row
		assertEquals(9, rows.getCount());
		assertEquals("Bill No : 1", cell(rows, 0, R.id.txtitem) + cell(rows, 0, R.id.txtcost));
		// These totals are cost x quantity before tax and discount: 60 x 2 + 150 x 1 = 270, and
		// SOAP 25 x 4 = 100.
		assertEquals("RICE OIL Total : 270.0", cell(rows, 1, R.id.txtitem) + " " + cell(rows, 2, R.id.txtitem) + " "
				+ cell(rows, 3, R.id.txtitem) + cell(rows, 3, R.id.txttotal));
		assertEquals("Bill No : 2 SOAP 100.0", cell(rows, 5, R.id.txtitem) + cell(rows, 5, R.id.txtcost) + " "
				+ cell(rows, 6, R.id.txtitem) + " " + cell(rows, 7, R.id.txttotal));
		assertEquals("Total Cost   370.0", all.getTitle().toString());
		// Row 6 is bill 2's SOAP line, and clicking it passes that bill number as "serialx".
		rows.performItemClick(null, 6, 0);
		assertEquals("2", shadowOf(all).getNextStartedActivity().getStringExtra("serialx"));
	}

	@Test
	public void billsByDate() {
		makeBill("9800000008");
		bill b = (bill) TestSupport.click(menu, R.id.btnbill);
		idle();
		Calendar tenDaysAgo = Calendar.getInstance();
		tenDaysAgo.add(Calendar.DAY_OF_MONTH, -10);
		// Moving the bill screen's date back ten days stamps the next bill, bill 2, with that
		// earlier date.
		pickDate(b, R.id.btndatex, tenDaysAgo);
		String earlier = new SimpleDateFormat("yyyy-MM-dd").format(tenDaysAgo.getTime());
		assertEquals(earlier, text(b, R.id.txtdate));
		type(b, R.id.autoCompletename, "9800000009");
		addLine(b, "SOAP", "4", "0");

		allbilldate byDate = Robolectric.buildActivity(allbilldate.class).setup().get();
		ListView rows = (ListView) byDate.findViewById(R.id.lvList);
		press(byDate, R.id.btnshow);
		// The default date range holds only bill 1, which takes 5 rows.
		assertEquals(5, rows.getCount());
		assertEquals("1", cell(rows, 0, R.id.txtcost));
		pickDate(byDate, R.id.btndatex, tenDaysAgo);
		assertEquals(earlier, text(byDate, R.id.txtdate));
		press(byDate, R.id.btnshow);
		// Starting the range ten days back takes in bill 2 as well, which makes 9 rows.
		assertEquals(9, rows.getCount());
		assertEquals("2 SOAP", cell(rows, 5, R.id.txtcost) + " " + cell(rows, 6, R.id.txtitem));
	}

	@Test
	public void aPaidBillCannotBeDeleted() {
		bill b = makeBill("9800000010");
		amountentryafterbill pay = closeBill(b);
		// Saving the payment deposits bill 1, so deleting it must be refused and both of its lines
		// kept.
		press(pay, R.id.btnsavedata);
		pick(b, R.id.spserial, "1");
		press(b, R.id.btndelete);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
		assertEquals("Bill already deposited. It can not be cancelled", ShadowToast.getTextOfLatestToast());
		assertEquals(2, count("SELECT count(*) FROM billtable WHERE _id = 1"));
	}

	@Test
	public void aChequePaymentLandsInBankAfterEntriesMadeThere() {
		// Bank rows 1 and 2 already exist, so the cheque receipt must get serial 3.
		for (int sn = 1; sn <= 2; sn++) {
			db.execSQL("INSERT INTO bank VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
					new Object[] { sn, "-", "RENT", "-", "CHEQUE", "-", "2026-04-01", 500, 0, "EXPENDITURE" });
		}
		amountentryafterbill pay = closeBill(makeBill("9800000011"));
		pick(pay, R.id.spby, "CHEQUE");
		press(pay, R.id.btnsavedata);
		assertEquals("3 Vide Bill No: 1 291.0", one(db, "SELECT SN || ' ' || videbillnumber || ' ' || Amount FROM bank WHERE txid = 1"));
	}

	@Test
	public void billsStopAtTheTrialAllowance() {
		// An existing bill numbered 100 is enough for the screen to refuse any new line with its
		// trial toast.
		db.execSQL("INSERT INTO billtable VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				new Object[] { 100, 1, "SOAP01", "SOAP", 25, 1, "-", "-", "2026-04-01", 0, 0, "-", 0, 0, "-" });
		bill b = (bill) TestSupport.click(menu, R.id.btnbill);
		idle();
		type(b, R.id.autoCompletename, "9800000012");
		addLine(b, "RICE", "1", "0");
		assertEquals("Demo Over. Contact : support@vendor.example", ShadowToast.getTextOfLatestToast());
		// Only the seeded row remains: the RICE line was not written.
		assertEquals(1, count("SELECT count(*) FROM billtable"));
	}

	// ---- the steps a user takes

	/** An item through the item screen, in group GROCERY, with the same rate for both taxes. */
	private void makeItem(String code, String name, String cost, String stock, String tax) {
		// The item screen's fields are reused: code in txtname, name in txtaddress, cost in
		// txtemail and stock in txtphone, which stock() reads back from the PHONE column.
		Activity item = TestSupport.click(menu, R.id.btnitemsave);
		idle();
		type(item, R.id.txtname, code);
		type(item, R.id.txtaddress, name);
		type(item, R.id.txtemail, cost);
		type(item, R.id.txtphone, stock);
		type(item, R.id.txttax, tax);
		type(item, R.id.txttax2, tax);
		pick(item, R.id.spid, "GROCERY");
		press(item, R.id.btnsavedata);
	}

	/** Bill 1 for the customer: RICE x 2 picked by name, OIL x 1 less 10% scanned. */
	private bill makeBill(String customer) {
		bill b = (bill) TestSupport.click(menu, R.id.btnbill);
		idle();
		type(b, R.id.autoCompletename, customer);
		addLine(b, "RICE", "2", "0");
		scanLine(b, "OIL01", "1", "10");
		assertEquals("291.0", text(b, R.id.txttotal));
		return b;
	}

	private amountentryafterbill closeBill(bill b) {
		press(b, R.id.btnclose);
		return (amountentryafterbill) TestSupport.start(shadowOf(b).getNextStartedActivity());
	}

	/** Picks an item-name suggestion, which fills in the code and the cost. */
	private static void pickName(bill b, String name) {
		AutoCompleteTextView names = (AutoCompleteTextView) b.findViewById(R.id.txtaddressauto);
		names.setText(name);
		// Calls the suggestion listener directly with position 0, as if the first suggestion for
		// the typed name had been tapped.
		names.getOnItemClickListener().onItemClick(null, null, 0, 0);
	}

	private static void addLine(bill b, String name, String quantity, String discount) {
		pickName(b, name);
		type(b, R.id.txtquantity, quantity);
		type(b, R.id.txtdiscount, discount);
		press(b, R.id.btnsavedata);
	}

	/** Scans a code: the scanner started by Scan hands it back as its result. */
	private static void scanLine(bill b, String code, String quantity, String discount) {
		// Quantity and discount must be typed before scanning, because the scan result adds the
		// line.
		type(b, R.id.txtquantity, quantity);
		type(b, R.id.txtdiscount, discount);
		press(b, R.id.btnscan);
		IntentForResult scan = shadowOf(b).getNextStartedActivityForResult();
		assertNotNull("no scanner started", scan);
		// A second captured start must not repeat the scan action, so one press launched exactly
		// one scanner.
		IntentForResult earlier = shadowOf(b).getNextStartedActivityForResult();
		assertTrue("a second scanner started", earlier == null || !scan.intent.getAction().equals(earlier.intent.getAction()));
		shadowOf(b).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
		idle();
	}

	// ---- views, database, files

	private static String cell(ListView list, int row, int id) {
		// Builds the row's view fresh from the adapter, so rows that are not on screen can be read
		// too.
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
	}

	private int count(String sql, String... args) {
		Cursor c = db.rawQuery(sql, args);
		// Assumes the query returns a row, as count(*) always does.
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		return n;
	}

	/** Stock of RICE01, OIL01 and SOAP01. */
	private String stock() {
		// Item stock lives in the PHONE column; ordering by _id gives RICE01, OIL01, SOAP01 in
		// creation order.
		return one(db, "SELECT group_concat(PHONE, ' ') FROM (SELECT PHONE FROM itemtable ORDER BY _id)");
	}

	private static File billPdf(int bill) {
		// The bill screen names the file "Bill No " plus the number, in the billing directory.
		File pdf = billing("Bill No " + bill + ".pdf");
		assertTrue(pdf + " not written", pdf.exists());
		return pdf;
	}

	private static void assertContains(String text, String... parts) {
		// Whitespace runs are collapsed so phrases that PDF extraction breaks across lines still
		// match.
		String flat = text.replaceAll("\\s+", " ");
		for (String part : parts) {
			assertTrue("'" + part + "' not in: " + flat, flat.contains(part));
		}
	}
}
