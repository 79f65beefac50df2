/*
 * Robolectric tests drive the bill query, tax report, customer bill, SMS and account screens over
 * a database seeded in setUp with two members and bills 1 and 4, all dated today. They then read
 * back what each screen produced: PDF text through iText, the Excel sheet through JXL, texts
 * captured by the SMS shadow, toasts, started intents and table rows. setUp must run first,
 * because TestSupport.login supplies the user menu whose private database member and line write
 * into. The worked totals of bill 1 (520) and bill 4 (168) recur in several tests.
 */
package www.echonet.in.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.echonet.in.billing.TestSupport.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** Bill query PDFs and Excel, tax report, customer bill by scan, bill and free SMS, account entries. */
@RunWith(RobolectricTestRunner.class)
public class BillQueryTest {

	/**
	 * Date of every seeded line and of the expected SMS texts, in the yyyy-MM-dd form the screens
	 * show; it is fixed once, when the class loads.
	 */
	private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

	private usermenu menu;
	private SQLiteDatabase db;

	@Before
	public void setUp() throws Exception {
		menu = TestSupport.login();
		db = menu.openOrCreateDatabase(zcommon.Maindatabase, Context.MODE_PRIVATE, null);
		// Two customers, and bills 1 and 4 (2 and 3 do not exist) as the bill screen stores them.
		member(1, "ASHA", "9800000001", "STAFF");
		// Both members are in group STAFF, so the account test can pick either name after choosing
		// STAFF.
		member(2, "RAVI", "9800000002", "STAFF");
		// Bill 1, first line: 200 x 2 = 400, less 10 % = 360, plus 9 % CGST and 9 % SGST (32.4
		// each) = 424.8.
		line(1, 1, "SOAP", 200, 2, "9800000001", 9, 9, "ASHA", 10);
		// Bill 1, second line is untaxed: 100 x 1 less 5 % = 95, so bill 1 totals 519.8, printed
		// as 520.
		line(1, 2, "OIL", 100, 1, "9800000001", 0, 0, "ASHA", 5);
		// Bill 4: 50 x 3 = 150, plus 6 % twice (9 + 9) = 168, with no discount.
		line(4, 1, "SALT", 50, 3, "9800000002", 6, 6, "RAVI", 0);
	}

	/**
	 * Fills the ten member columns: id, name, phone in the fifth column, group last, and '-'
	 * everywhere else.
	 */
	private void member(int id, String name, String phone, String group) {
		db.execSQL("INSERT INTO member Values (?, ?, '-', '-', ?, '-', '-', '-', '-', ?)",
				new Object[] { id, name, phone, group });
	}

	/**
	 * Writes one bill line into the fifteen billtable columns; the item code is "I" plus the
	 * serial, the date is TODAY, and the discount is a percent.
	 */
	private void line(int bill, int serial, String item, double cost, int qty, String phone, int cgst, int sgst,
			String name, double discount) {
		db.execSQL("INSERT INTO billtable Values (?, ?, ?, ?, ?, ?, ?, '-', ?, ?, ?, ?, ?, 0, '-')",
				new Object[] { bill, serial, "I" + serial, item, cost, qty, phone, TODAY, cgst, sgst, name, discount });
	}

	// ---------------------------------------------------------------- helpers

	private static String pdf(File f) throws Exception {
		// Fails with the file's path when the screen never wrote the PDF.
		assertTrue(f + " not written", f.exists());
		PdfReader r = new PdfReader(f.getAbsolutePath());
		StringBuilder sb = new StringBuilder();
		// iText numbers pages from 1; joining the pages with newlines lets count and contains see
		// text from every page.
		for (int p = 1; p <= r.getNumberOfPages(); p++) {
			sb.append(PdfTextExtractor.getTextFromPage(r, p)).append('\n');
		}
		r.close();
		return sb.toString();
	}

	private static int count(String text, String part) {
		int n = 0;
		// Restarts one character past each match, so overlapping matches count ("aa" in "aaa"
		// gives 2) and no match gives 0.
		for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
			n++;
		}
		return n;
	}

	// ---------------------------------------------------------------- bill query

	@Test
	public void billQueryPrintsOneBillAsPdfAndNothingForThePlaceholder() throws Exception {
		// Opens the bill query screen from the user menu; the PDF is deleted first so its
		// existence proves this press wrote it.
		Activity q = TestSupport.click(menu, R.id.btndatebill);
		File out = billing("BillGroup.pdf");
		out.delete();

		press(q, R.id.btnbillexcel); // both spinners still on "Bill No": nothing is printed
		assertFalse(out.exists());

		// The range 1 to 1 keeps bill 4 (SALT) out of the printout.
		pick(q, R.id.spserial, "1");
		pick(q, R.id.spserialto, "1");
		press(q, R.id.btnbillexcel);
		String t = pdf(out);
		assertTrue(t, t.contains("Bill No : 1") && t.contains("SOAP") && t.contains("OIL"));
		assertFalse(t.contains("SALT"));
		// lines: 200 x 2 less 10 % plus 9 + 9 % = 425; 100 x 1 less 5 % = 95; discount 40 + 5
		assertTrue(t, t.contains("425.0") && t.contains("95.0") && t.contains("520") && t.contains("45.0"));
		// After writing, the screen is expected to open the PDF with a view intent.
		Intent view = shadowOf(q).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertTrue(view.getData().toString().endsWith("BillGroup.pdf"));
	}

	@Test
	public void billQueryGroupPdfHoldsTheBillsOfTheDatesAndSkipsMissingNumbers() throws Exception {
		// The date field starts at zcommon.date1, and Show prints every bill of that range.
		Activity q = TestSupport.click(menu, R.id.btndatebill);
		assertEquals(zcommon.date1, text(q, R.id.txtdate));
		press(q, R.id.btnshow);
		String t = pdf(billing("BillGroup.pdf"));
		assertTrue(t, t.contains("Bill No : 1") && t.contains("Bill No : 4") && t.contains("SALT") && t.contains("SOAP"));
		// numbers 2 and 3 have no bill: only two bills are printed
		assertEquals(t, 2, count(t, "Balance"));
		// 168 is bill 4's total, so its line was printed in full.
		assertTrue(t, t.contains("168"));
	}

	@Test
	public void billQueryExcelListsTheBillsFromTheChosenNumber() throws Exception {
		Activity q = TestSupport.click(menu, R.id.btndatebill);
		// Deleted first so that opening the workbook proves this press wrote it.
		File xls = new File(zcommon.BILLDIRECTORY, "Bill.xls");
		xls.delete();
		pick(q, R.id.spserial, "1");
		press(q, R.id.btnexcelall);

		Workbook wb = Workbook.getWorkbook(xls);
		Sheet sheet = wb.getSheet("Bill");
		List<String> totals = new ArrayList<>();
		StringBuilder all = new StringBuilder();
		// Every cell is appended with '|' after it, so "|424.80|" must match a whole cell: the
		// unrounded first line of bill 1.
		for (int r = 0; r < sheet.getRows(); r++) {
			Cell[] row = sheet.getRow(r);
			for (Cell c : row) {
				all.append(c.getContents()).append('|');
			}
			// The length check guards row[6], the column holding each bill's total on rows that
			// start with "Total".
			if (row.length > 6 && row[0].getContents().equals("Total")) {
				totals.add(row[6].getContents());
			}
		}
		wb.close();
		assertTrue(all.toString(), all.toString().contains("Bill No   : 1") && all.toString().contains("SOAP")
				&& all.toString().contains("OIL") && all.toString().contains("SALT") && all.toString().contains("|424.80|"));
		// totals as on the bills: discount and both taxes counted
		assertEquals("[520.0, 168.0]", totals.toString());
		Intent view = shadowOf(q).getNextStartedActivity();
		assertTrue(view.getData().toString().endsWith("Bill.xls"));
	}

	// ---------------------------------------------------------------- tax report

	@Test
	public void taxReportPdfSumsTheTaxesOfTheBillsInTheRange() throws Exception {
		Activity tax = TestSupport.click(menu, R.id.btntaxquery);
		// The tax screen's date defaults to today.
		assertEquals(TODAY, text(tax, R.id.txtdate));
		File out = billing("Tax.pdf");
		out.delete();
		// bill 3 lies between the range's bills but is dated outside it
		db.execSQL("INSERT INTO billtable Values (3, 1, 'I1', 'TEA', 40, 1, '9800000001', '-', '2000-01-01', 0, 0, 'ASHA', 0, 0, '-')");
		press(tax, R.id.btnshow);
		String t = pdf(out);
		// bill 1: 425 + 95 = 520 with CGST and SGST 32.4 each (shown whole); bill 4: 150 + 9 + 9
		assertTrue(t, t.contains("Total CGST") && t.contains("456.0 32.0 32.0 520.0") && t.contains("150.0 9.0 9.0 168.0")
				&& t.contains("606.0 41.0 41.0 688.0"));
		assertFalse(t, t.contains("0.0 0.0 0.0 0.0")); // no rows for the missing numbers 2 and 3
		// Drains every started intent and keeps the last one, a chooser whose EXTRA_INTENT wraps
		// the view intent for Tax.pdf.
		Intent shown = null;
		for (Intent i = shadowOf(tax).getNextStartedActivity(); i != null; i = shadowOf(tax).getNextStartedActivity()) {
			shown = i;
		}
		Intent view = shown.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(view.getData().toString().endsWith("Tax.pdf"));

		// a range with no bill gives a report with no rows and no totals
		db.execSQL("DELETE FROM billtable");
		out.delete();
		press(tax, R.id.btnshow);
		t = pdf(out);
		assertTrue(t, t.contains("Total CGST") && !t.contains("688.0"));
	}

	// ---------------------------------------------------------------- customer bill by scan

	@Test
	public void customerBillByScanAndTypedItemIsTextedAndClosedIntoPayment() {
		// The customer's scan resolves against itemtable, so SOAP is stocked at cost 25 first.
		db.execSQL("INSERT INTO itemtable Values (1, 'I1', 'SOAP', 25, 10, '-', '-', 0, 0, '-')");
		// The customer path starts at Selectlogin and its customer menu, not at the logged-in user
		// menu.
		Activity select = Robolectric.buildActivity(Selectlogin.class).setup().get();
		assertEquals(zcommon.owner, text(select, R.id.txtowner));
		Activity cmenu = TestSupport.click(select, R.id.btncustomer);
		Activity cb = TestSupport.click(cmenu, R.id.btnbill);
		type(cb, R.id.autoCompletename, "9800000001");

		press(cb, R.id.btnscan);
		org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(cb).getNextStartedActivityForResult();
		assertEquals("com.google.zxing.client.android.SCAN", scan.intent.getAction());
		// The screen starts the scan action with this request code and matches the result against
		// it; the test pins both values.
		assertEquals(195543262, scan.requestCode);
		// The scanner's reply is the SCAN_RESULT extra; idle lets the screen add the line before
		// the next typing.
		shadowOf(cb).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "SOAP"));
		idle();

		type(cb, R.id.txtitem, "OIL");
		type(cb, R.id.txtcost, "10");
		type(cb, R.id.txtquantity, "3");
		// 25 x 1 scanned plus 10 x 3 typed = 55, in two list rows.
		press(cb, R.id.btnsavedata);
		assertEquals("55.0", text(cb, R.id.txttotal));
		assertEquals(2, ((ListView) cb.findViewById(R.id.lstbill)).getAdapter().getCount());

		// Closing texts the customer every line as serial, item, cost and quantity, then starts
		// the payment screen with the amount and a bill number of "0".
		press(cb, R.id.btnclose);
		ShadowSmsManager.TextSmsParams sms = lastSms();
		assertEquals("9800000001", sms.getDestinationAddress());
		assertTrue(sms.getText(), sms.getText().contains("1 SOAP 25 1") && sms.getText().contains("2 OIL 10 3"));
		Intent pay = shadowOf(cb).getNextStartedActivity();
		assertEquals(amountentryafterbill.class.getName(), pay.getComponent().getClassName());
		assertEquals("55.0", pay.getStringExtra("amount"));
		assertEquals("0", pay.getStringExtra("billno"));
		assertNotNull(TestSupport.start(pay));
	}

	// ---------------------------------------------------------------- SMS screens

	@Test
	public void smsBillTextsEachBillOfTheRangeToItsCustomer() {
		// The range 1 to 4 includes the missing numbers 2 and 3; a toast is expected for each
		// existing bill's customer, and the last text goes to bill 4's.
		Activity s = Robolectric.buildActivity(smsbill.class).setup().get();
		pick(s, R.id.spbillfrom, "1");
		pick(s, R.id.spbillto, "4");
		press(s, R.id.btnbsms);
		assertTrue(ShadowToast.showedToast("SMS sent to : 9800000001") && ShadowToast.showedToast("SMS sent to : 9800000002"));
		ShadowSmsManager.TextSmsParams sms = lastSms();
		assertEquals("9800000002", sms.getDestinationAddress());
		assertTrue(sms.getText(), sms.getText().startsWith("Society Bill for RAVI:9800000002:4 of Amount 168.0 due on " + TODAY));
		// Narrowing to bill 1 alone gives its total of 520.0.
		pick(s, R.id.spbillto, "1");
		press(s, R.id.btnbsms);
		assertTrue(lastSms().getText(), lastSms().getText().startsWith("Society Bill for ASHA:9800000001:1 of Amount 520.0 due on "));

		// a non-member's receipt keeps its fraction
		db.execSQL("INSERT INTO nonmember (SN, Name, PHONE) VALUES (3, 'MINA', '9800000003')");
		// The receipt row points, by the number 3, at the non-member inserted above; its amount of
		// 10.5 must not be rounded in the text.
		db.execSQL("INSERT INTO transactiontable VALUES (1, 'Non Member', '3', '0', 'CASH', '-', ?, 10.5, 'RECEIPT')", new Object[] { TODAY });
		// Rebuilt so that the receipt spinners load the new transaction row.
		s = Robolectric.buildActivity(smsbill.class).setup().get();
		pick(s, R.id.spreceiptfrom, "1");
		pick(s, R.id.spreceiptto, "1");
		press(s, R.id.btnrsms);
		assertEquals("Received with thanks from NonMember Reg No 3,MINA Amount 10.5 on " + TODAY + "\n" + zcommon.societyname, lastSms().getText());
	}

	@Test
	public void smsReceiptTextsTheChosenPhoneThenEveryPhone() {
		Activity s = Robolectric.buildActivity(smsreceipt.class).setup().get();
		type(s, R.id.txtsms, "Shop closed on Monday");
		// The reference kept here lets assertSame prove that the refused press sent nothing.
		ShadowSmsManager.TextSmsParams before = lastSms();
		press(s, R.id.btnsms); // still on "Mobile No"
		assertEquals("Please Select Mobile No", ShadowToast.getTextOfLatestToast());
		assertSame(before, lastSms());

		pick(s, R.id.spmobile, "9800000001");
		press(s, R.id.btnsms);
		assertEquals("9800000001", lastSms().getDestinationAddress());

		// Sending to all texts each member phone in turn, ending with the second member; the
		// message field is then cleared.
		press(s, R.id.btnallsms);
		assertEquals("9800000002", lastSms().getDestinationAddress());
		assertEquals("Shop closed on Monday", lastSms().getText());
		assertTrue(ShadowToast.showedToast("SMS sent to : 9800000001"));
		assertEquals("", text(s, R.id.txtsms));
	}

	// ---------------------------------------------------------------- accounts

	@Test
	public void accountEntriesAreSavedTextedAndListed() {
		// The group table feeds the head spinner, so STAFF must exist before the screen is built.
		db.execSQL("INSERT INTO grouptable Values (?, ?)", new Object[] { 1, "STAFF" });
		Activity a = Robolectric.buildActivity(amountentryclass.class).setup().get();
		type(a, R.id.txtamountedit, "500");
		press(a, R.id.btnsavedata); // no group chosen
		assertEquals("Please Select Head", ShadowToast.getTextOfLatestToast());
		// Confirming a delete with no entry chosen leaves the status "Not Deleted".
		press(a, R.id.btndelete); // no entry chosen
		TestSupport.answer(R.id.btnyes);
		assertEquals("Not Deleted", text(a, R.id.txtinfo));

		pick(a, R.id.spgroup, "STAFF");
		pick(a, R.id.spid, "ASHA");
		type(a, R.id.txtamountedit, "500");
		type(a, R.id.txtremark, "rent");
		((android.widget.CheckBox) a.findViewById(R.id.chk)).setChecked(true);
		press(a, R.id.btnsavedata);
		assertEquals("9800000001", lastSms().getDestinationAddress());
		assertEquals("Received with thanks from ASHA Amount 500 By CASH on " + TODAY, lastSms().getText());

		pick(a, R.id.spid, "RAVI");
		((RadioButton) a.findViewById(R.id.radioexpenditure)).setChecked(true);
		type(a, R.id.txtamountedit, "200");
		press(a, R.id.btnsavedata);
		assertEquals("Amount Paid to RAVI Amount 200 By CASH on " + TODAY, lastSms().getText());
		type(a, R.id.txtamountedit, "");
		// An empty amount is refused, so only two rows reach the table.
		press(a, R.id.btnsavedata); // an expenditure with no amount
		assertEquals("Not Saved", text(a, R.id.txtinfo));

		Cursor c = db.rawQuery("SELECT COL_ID, Grp, Name, Amount, Remark FROM accounttable ORDER BY COL_ID", null);
		StringBuilder rows = new StringBuilder();
		while (c.moveToNext()) {
			rows.append(c.getString(0)).append(' ').append(c.getString(1)).append(' ').append(c.getString(2)).append(' ')
					.append(c.getString(3)).append(' ').append(c.getString(4)).append(';');
		}
		c.close();
		// The receipt keeps the amount as typed with an upper-case remark; the expenditure is
		// stored as -200.0 with an empty remark.
		assertEquals("1 STAFF ASHA 500 RENT;2 STAFF RAVI -200.0 ;", rows.toString());

		Activity all = TestSupport.click(a, R.id.btnall);
		ListView list = (ListView) all.findViewById(R.id.lvList);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("RAVI", ((TextView) row.findViewById(R.id.txtwebaddress)).getText().toString());
		assertEquals("-200.0", ((TextView) row.findViewById(R.id.txt4)).getText().toString());
		// Opening the second row shows that entry's COL_ID of 2.
		assertEquals("2", text(openRow(all, 1), R.id.txtse));
	}
}
