/*
 * Robolectric tests that log in and then drive the bank, cash and expenditure-head screens through
 * their widgets. They check the rows written to the shop database, toasts, sent SMS, lists, detail
 * screens and Excel exports. Each test starts from setUp's two members and a one-line bill, so
 * entry serials begin at 1. Helpers fill the entry form in a fixed order and read list rows or
 * spreadsheet cells into one "|"-joined string for compact comparison.
 */
package www.echonet.in.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.echonet.in.billing.TestSupport.*;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** Bank and cash entries, their lists, details, SMS and queries, and the expenditure heads. */
@RunWith(RobolectricTestRunner.class)
public class BankCashTest {

	/**
	 * The default date the entry forms save, in the same yyyy-MM-dd form as Remark_Date. It is
	 * computed once per class, and expected rows and SMS texts are built from it.
	 */
	private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

	private usermenu menu;
	private SQLiteDatabase db;

	@Before
	public void setUp() {
		// Log in first, so the database opened next is the one the screens read and write.
		menu = TestSupport.login();
		db = menu.openOrCreateDatabase(zcommon.Maindatabase, Context.MODE_PRIVATE, null);
		// Two customers in the member table the customer and bill screens fill, and a bill of the first.
		db.execSQL("INSERT INTO member Values (1, 'ASHA', 'MG ROAD', 'asha@mail.test', '9800000001', '-', '-', 'DAY_', 'MONTH_', '-')");
		// Member 2 has no bill, so only member 1's bill list offers bill 7.
		db.execSQL("INSERT INTO member Values (2, 'RAVI', 'LINK ROAD', 'ravi@mail.test', '9800000002', '-', '-', 'DAY_', 'MONTH_', '-')");
		// Bill 7 belongs to member 1 and is dated today through the bound TODAY. The entry forms
		// prefill 100.0 for it when it is picked.
		db.execSQL("INSERT INTO billtable Values (7, 1, 'I1', 'SOAP', 50, 2, '9800000001', '-', ?, 0, 0, 'ASHA', 0, 0, '-')",
				new Object[] { TODAY });
	}

	// ---------------------------------------------------------------- helpers

	/** Fills the bank or cash entry form for a member and presses Save. */
	private static void save(Activity entry, String member, String bill, boolean expenditure, String by, String chno,
			String amount, String remark, boolean sms) {
		// The member is picked first because picking it reloads the bill spinner, so a bill can
		// only be picked afterwards.
		pick(entry, R.id.spid, member);
		if (bill != null) {
			pick(entry, R.id.spbillnum, bill);
		}
		pick(entry, R.id.spby, by);
		((RadioButton) entry.findViewById(expenditure ? R.id.radioexpenditure : R.id.radioreceive)).setChecked(true);
		((CheckBox) entry.findViewById(R.id.chk)).setChecked(sms);
		type(entry, R.id.txtchno, chno);
		// The amount is typed after the bill pick, so it overwrites the balance that picking a
		// bill prefills.
		type(entry, R.id.txtamountedit, amount);
		type(entry, R.id.txtremark, remark);
		press(entry, R.id.btnsavedata);
	}

	/**
	 * Builds a fresh row view from the list's adapter and joins its txtone, txttwo and txtthree
	 * texts with "|". This suits lists whose rows use those three ids, as CustomListAdapterthree
	 * does.
	 */
	private static String row(ListView list, int position) {
		View v = list.getAdapter().getView(position, null, list);
		return ((TextView) v.findViewById(R.id.txtone)).getText() + "|" + ((TextView) v.findViewById(R.id.txttwo)).getText()
				+ "|" + ((TextView) v.findViewById(R.id.txtthree)).getText();
	}

	/**
	 * Reads the first sheet of an export written into zcommon.Filepath.
	 */
	private static Sheet sheet(String file) throws Exception {
		return Workbook.getWorkbook(new File(zcommon.Filepath, file)).getSheet(0);
	}

	/**
	 * jxl's getCell takes the column before the row. For example, cells(s, 3, 6, 7) joins columns
	 * 6 and 7 of row 3 into "Total|0.0".
	 */
	private static String cells(Sheet s, int row, int... cols) {
		StringBuilder b = new StringBuilder();
		for (int c : cols) {
			b.append(b.length() == 0 ? "" : "|").append(s.getCell(c, row).getContents());
		}
		return b.toString();
	}

	// ---------------------------------------------------------------- bank

	@Test
	public void bankEntrySavesAndDeletes() {
		Activity bank = TestSupport.click(menu, R.id.btnbank1);
		// Bank opens on the Member group, and its id spinner lists member ids after the "Reg No"
		// placeholder.
		assertEquals("Member", ((Spinner) bank.findViewById(R.id.spgroup)).getSelectedItem());
		assertEquals("[Reg No, 1, 2]", items(bank, R.id.spid).toString());

		pick(bank, R.id.spid, "1");
		assertEquals("1 : ASHA : MG ROAD : asha@mail.test", text(bank, R.id.txtinfo));
		assertEquals("[Bill No, 7]", items(bank, R.id.spbillnum).toString());
		pick(bank, R.id.spbillnum, "7");
		// Picking bill 7 prefills what is still owed on it, 100.0, since nothing has been paid
		// yet.
		assertEquals("100.0", text(bank, R.id.txtamountedit));
		save(bank, "1", "7", false, "CASH", "", "500", "sale", false);
		assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(bank, R.id.txtamountedit));
		// An expenditure for member 2 with no bill, saved with a cheque number.
		save(bank, "2", null, true, "CHEQUE", "123456", "200", "refund", false);

		// A receipt keeps its amount positive and an expenditure is stored negated, so 200 becomes
		// -200. No bill is stored as 0, an empty cheque number as "-", and the remark in upper
		// case.
		assertEquals(List.of("1|Member|1|7|CASH|-|" + TODAY + "|500|0|SALE",
				"2|Member|2|0|CHEQUE|123456|" + TODAY + "|-200|0|REFUND"),
				rows(db, "SELECT SN, Grp, Name, videbillnumber, by_, Ch_No, Remark_Date, Amount, txid, REMARK FROM bank"));
		assertEquals("Total Data   2", bank.getTitle().toString());
		assertEquals("[Serial, 1, 2]", items(bank, R.id.spserial).toString());

		pick(bank, R.id.spserial, "1");
		assertTrue(text(bank, R.id.textdetail).startsWith("Serial 1 Reg No 1 Sub Head 7 By CASH"));
		bank.findViewById(R.id.btndelete).performClick();
		// Answering no leaves both rows in place.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnno).performClick();
		assertEquals("Cancelled by User", ShadowToast.getTextOfLatestToast());
		assertEquals(2, rows(db, "SELECT SN FROM bank").size());
		bank.findViewById(R.id.btndelete).performClick();
		answer(R.id.btnyes);
		assertEquals("Data Deleted", ShadowToast.getTextOfLatestToast());
		// Confirming removes serial 1 only, and serial 2 keeps its number rather than being
		// renumbered.
		assertEquals(List.of("2"), rows(db, "SELECT SN FROM bank"));
		assertEquals("[Serial, 2]", items(bank, R.id.spserial).toString());
	}

	@Test
	public void bankListOpensTheDetail() {
		Activity bank = TestSupport.click(menu, R.id.btnbank1);
		save(bank, "1", null, false, "ONLINE", "UTR9", "750", "advance", false);
		save(bank, "2", null, true, "CASH", "", "120", "", false);

		Activity all = TestSupport.click(bank, R.id.btnall);
		assertTrue(all instanceof allbank);
		ListView list = (ListView) all.findViewById(R.id.lvList);
		assertEquals(2, list.getAdapter().getCount());
		// Bank list rows read serial, group:member and signed amount, so the expenditure shows
		// -120.
		assertEquals("1|Member:1|750", row(list, 0));
		assertEquals("2|Member:2|-120", row(list, 1));

		Activity detail = openRow(all, 0);
		assertTrue(detail instanceof bankdetail);
		// The detail shows serial, group, mode, cheque number, date and amount, plus the stored 0
		// in txtc.
		assertEquals("1|Member|ONLINE|UTR9|" + TODAY + "|750|0", text(detail, R.id.txtse) + "|" + text(detail, R.id.txtg)
				+ "|" + text(detail, R.id.txtb) + "|" + text(detail, R.id.txtd) + "|" + text(detail, R.id.txta) + "|"
				+ text(detail, R.id.txtr) + "|" + text(detail, R.id.txtc));
	}

	@Test
	public void bankEntrySendsTheSms() {
		Activity bank = TestSupport.click(menu, R.id.btnbank1);
		save(bank, "1", null, false, "CASH", "", "500", "", true);
		// With the SMS box ticked, the message goes to the member's stored phone and carries the
		// member's info line, amount, mode and date. A receipt thanks the member, and an
		// expenditure says the amount was paid.
		assertEquals("9800000001", lastSms().getDestinationAddress());
		assertEquals("Received with thanks from 1 : ASHA : MG ROAD : asha@mail.test Amount 500 By CASH on " + TODAY,
				lastSms().getText());
		save(bank, "2", null, true, "CHEQUE", "55", "80", "", true);
		assertEquals("9800000002", lastSms().getDestinationAddress());
		assertEquals("Amount Paid to 2 : RAVI : LINK ROAD : ravi@mail.test Amount 80 By CHEQUE on " + TODAY,
				lastSms().getText());
	}

	@Test
	public void entryWithoutAMemberIsRefused() {
		// The latest SMS before the test, compared by identity at the end to show that nothing was
		// sent.
		ShadowSmsManager.TextSmsParams before = lastSms();
		Activity bank = TestSupport.click(menu, R.id.btnbank1);
		// With no non-member and no head there is nothing to pick, so saving is refused.
		pick(bank, R.id.spgroup, "Non Member"); // no non-member and no expenditure head yet
		press(bank, R.id.btnsavedata);
		assertEquals("Please Select Head", ShadowToast.getTextOfLatestToast());
		// "Reg No" is the spinner placeholder, not a member, so this save is refused as well.
		save(bank, "Reg No", null, false, "CASH", "", "500", "", true);
		assertEquals("Please Select Head", ShadowToast.getTextOfLatestToast());
		Activity cash = TestSupport.click(menu, R.id.btncash);
		save(cash, "Reg No", null, false, "CASH", "", "500", "", true);
		assertEquals("Please Select Head", ShadowToast.getTextOfLatestToast());
		// An expenditure with an empty amount is refused through txtinfo rather than a toast.
		save(cash, "1", null, true, "CASH", "", "", "", false); // an expenditure with no amount
		assertEquals("Not Saved", text(cash, R.id.txtinfo));
		assertEquals(0, rows(db, "SELECT SN FROM bank UNION ALL SELECT SN FROM cash").size());
		assertSame(before, lastSms());
	}

	@Test
	public void demoAllowanceEndsAtSerial100() {
		// A row at serial 99 makes the next save serial 100, the last one the demo allowance
		// admits.
		db.execSQL("INSERT INTO bank Values (99, 'Member', '1', '0', 'CASH', '-', ?, 10, 0, '-')", new Object[] { TODAY });
		Activity bank = TestSupport.click(menu, R.id.btnbank1);
		save(bank, "1", null, false, "CASH", "", "20", "", false);
		assertEquals(List.of("99", "100"), rows(db, "SELECT SN FROM bank ORDER BY SN"));
		// A further save is refused with the demo-over toast, and no row is added.
		save(bank, "1", null, false, "CASH", "", "30", "", false);
		assertEquals("Demo Over. Contact : support@vendor.example", ShadowToast.getTextOfLatestToast());
		assertEquals(2, rows(db, "SELECT SN FROM bank").size());
	}

	// ---------------------------------------------------------------- cash

	@Test
	public void cashEntrySavesAndDeletes() {
		Activity cash = TestSupport.click(menu, R.id.btncash);
		pick(cash, R.id.spid, "1");
		assertEquals("[Bill No, 7]", items(cash, R.id.spbillnum).toString());
		pick(cash, R.id.spbillnum, "7");
		// Cash prefills bill 7's outstanding 100.0 the same way the bank screen does.
		assertEquals("100.0", text(cash, R.id.txtamountedit));
		save(cash, "1", "7", false, "CASH", "", "300", "bill", false);
		assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());
		// A decimal expenditure is stored as -45.5.
		save(cash, "2", null, true, "CASH", "", "45.5", "tea", false);

		assertEquals(List.of("1|Member|1|7|CASH|-|" + TODAY + "|300|0|BILL",
				"2|Member|2|0|CASH|-|" + TODAY + "|-45.5|0|TEA"),
				rows(db, "SELECT SN, Grp, Name, videbillnumber, by_, Ch_No, Remark_Date, Amount, txid, REMARK FROM cash"));
		assertEquals("[Serial, 1, 2]", items(cash, R.id.spserial).toString());

		pick(cash, R.id.spserial, "2");
		assertTrue(text(cash, R.id.textdetail).contains("Amount -45.5 Remark TEA"));
		cash.findViewById(R.id.btndelete).performClick();
		answer(R.id.btnyes);
		assertEquals("Data Deleted", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("1"), rows(db, "SELECT SN FROM cash"));
		// After deletion only serial 1 is left for selection.
		assertEquals("[Serial, 1]", items(cash, R.id.spserial).toString());
	}

	@Test
	public void cashListOpensTheDetail() {
		Activity cash = TestSupport.click(menu, R.id.btncash);
		save(cash, "2", null, false, "CASH", "", "90", "", false);
		save(cash, "1", null, true, "CHEQUE", "777", "60", "", false);

		Activity all = TestSupport.click(cash, R.id.btnall);
		assertTrue(all instanceof allcash);
		ListView list = (ListView) all.findViewById(R.id.lvList);
		assertEquals(2, list.getAdapter().getCount());
		// Unlike the bank list, the cash list's second column shows only the group, without the
		// member id.
		assertEquals("1|Member|90", row(list, 0));
		assertEquals("2|Member|-60", row(list, 1));

		Activity detail = openRow(all, 1);
		assertTrue(detail instanceof cashdetail);
		// The cash detail is checked without txtc, which the bank detail also shows.
		assertEquals("2|Member|CHEQUE|777|" + TODAY + "|-60", text(detail, R.id.txtse) + "|" + text(detail, R.id.txtg)
				+ "|" + text(detail, R.id.txtb) + "|" + text(detail, R.id.txtd) + "|" + text(detail, R.id.txta) + "|"
				+ text(detail, R.id.txtr));
	}

	@Test
	public void cashEntrySendsTheSms() {
		Activity cash = TestSupport.click(menu, R.id.btncash);
		// Cash sends the same receipt and payment wording as bank, with the mode chosen (ONLINE
		// here).
		save(cash, "2", null, false, "ONLINE", "", "410", "", true);
		assertEquals("9800000002", lastSms().getDestinationAddress());
		assertEquals("Received with thanks from 2 : RAVI : LINK ROAD : ravi@mail.test Amount 410 By ONLINE on " + TODAY,
				lastSms().getText());
		save(cash, "1", null, true, "CASH", "", "35", "", true);
		assertEquals("9800000001", lastSms().getDestinationAddress());
		assertEquals("Amount Paid to 1 : ASHA : MG ROAD : asha@mail.test Amount 35 By CASH on " + TODAY,
				lastSms().getText());
	}

	// ---------------------------------------------------------------- expenditure heads

	@Test
	public void expenditureHeadsAreAddedAndDeleted() {
		Activity heads = TestSupport.click(menu, R.id.btnex);
		// Three heads, two of them under RENT, so RENT later has two sub heads.
		String[][] input = { { "rent", "office" }, { "travel", "fuel" }, { "rent", "shop" } };
		for (String[] h : input) {
			type(heads, R.id.txtcharges, h[0]);
			type(heads, R.id.txtvalue, h[1]);
			press(heads, R.id.btnsavedata);
			assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());
		}
		// Head and sub head are stored in upper case with serials 1 to 3.
		assertEquals(List.of("1|RENT|OFFICE", "2|TRAVEL|FUEL", "3|RENT|SHOP"), rows(db, "SELECT * FROM expenditure"));
		ListView list = (ListView) heads.findViewById(R.id.lst);
		assertEquals("2|TRAVEL|FUEL", row(list, 1));

		// Deleting with the "Select SN" placeholder is refused.
		heads.findViewById(R.id.btndelete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
		assertEquals("Not Deleted", text(heads, R.id.txtinfo));

		// Picking serial 2 loads its head and sub head into the edit fields.
		pick(heads, R.id.spsn, "2");
		assertEquals("TRAVEL|FUEL", text(heads, R.id.txtcharges) + "|" + text(heads, R.id.txtvalue));
		heads.findViewById(R.id.btndelete).performClick();
		answer(R.id.btnyes);
		assertEquals("Data Deleted", ShadowToast.getTextOfLatestToast());
		// Serial 3 keeps its number after serial 2 is removed.
		assertEquals(List.of("1|RENT|OFFICE", "3|RENT|SHOP"), rows(db, "SELECT * FROM expenditure"));
		assertEquals("[Select SN, 1, 3]", items(heads, R.id.spsn).toString());

		// The bank entry's Non Member group lists the main heads left.
		Activity bank = TestSupport.click(menu, R.id.btnbank1);
		pick(bank, R.id.spgroup, "Non Member");
		assertEquals("Vide Expenditure", text(bank, R.id.txtbillno));
		// RENT appears once although two rows carry it, and TRAVEL is gone along with its only
		// row.
		assertEquals("[RENT]", items(bank, R.id.spbillnum).toString());
		// The transaction entry lists the main heads, and a main head's sub heads.
		Activity transaction = TestSupport.click(menu, R.id.btngr);
		assertEquals("[RENT]", items(transaction, R.id.spmainhead).toString());
		// RENT's two sub heads are listed in serial order.
		assertEquals("[OFFICE, SHOP]", items(transaction, R.id.spbillnum).toString());
	}

	// ---------------------------------------------------------------- queries

	private void enterForQuery(Activity entry) {
		// Today's three entries are a receipt of 500, an expenditure of 500 and a cheque receipt
		// of 300, netting 300. A fourth of 50 is dated in the previous financial year, so the
		// default range finds 3 rows and a widened one finds 4.
		save(entry, "1", null, false, "CASH", "", "500", "rent", false);
		save(entry, "2", null, true, "CASH", "", "500", "rent", false);
		save(entry, "1", null, false, "CHEQUE", "42", "300", "fees", false);
		// One entry dated in the previous financial year, picked with the date button.
		pickDate(entry, R.id.btndatex, TestSupport.thisFinancialYear() - 1, 5, 15);
		// Month 5 shows as 06 because the picker counts months from 0.
		assertEquals((TestSupport.thisFinancialYear() - 1) + "-06-15", text(entry, R.id.txtdate));
		save(entry, "2", null, false, "CASH", "", "50", "old", false);
	}

	@Test
	public void bankQueryListsTheYearAndExportsExcel() throws Exception {
		enterForQuery(TestSupport.click(menu, R.id.btnbank1));
		Activity query = TestSupport.click(menu, R.id.btnquerybank);
		// The range defaults to zcommon.date1 and date2, the financial year chosen at login, which
		// leaves out the older entry.
		assertEquals(zcommon.date1, text(query, R.id.txtdate));
		assertEquals(zcommon.date2, text(query, R.id.txtdate2));
		query.findViewById(R.id.btnshow).performClick();
		assertEquals("Total Data   3", query.getTitle().toString());
		// The total is 500 - 500 + 300 = 300.0.
		assertEquals("300.0", text(query, R.id.txttotal));
		ListView list = (ListView) query.findViewById(R.id.lvList);
		// Query rows write the group and member with spaces around the colon, unlike the bank
		// list.
		assertEquals("2|Member : 2|-500", row(list, 1));
		// Position 2 is the third row, serial 3, the cheque entry.
		Activity detail = openRow(query, 2);
		assertEquals("3|CHEQUE|42|300", text(detail, R.id.txtse) + "|" + text(detail, R.id.txtb) + "|"
				+ text(detail, R.id.txtd) + "|" + text(detail, R.id.txtr));

		// Grouped by remark: the RENT rows sum to 0 and still keep both rows and a Total.
		query.findViewById(R.id.btnexcel).performClick();
		// The bank export is written as transaction.xls.
		Sheet s = sheet("transaction.xls");
		assertEquals("SN|MainHead|By|Date|Amount|Remark", cells(s, 0, 0, 2, 4, 6, 7, 8));
		assertEquals("1|Member|CASH|" + TODAY + "|500|RENT", cells(s, 1, 0, 2, 4, 6, 7, 8));
		assertEquals("2|-500|RENT", cells(s, 2, 0, 7, 8));
		assertEquals("Total|0.0", cells(s, 3, 6, 7));
		// Each remark group is followed by its Total row and one blank row, so FEES starts at row
		// 5.
		assertEquals("3|42|300|FEES", cells(s, 5, 0, 5, 7, 8));
		assertEquals("Total|300.0", cells(s, 6, 6, 7));
		// The Grand Total of 500 - 500 + 300 lands at row 8, after FEES's Total and blank row.
		assertEquals("Grand Total|300.0", cells(s, 8, 6, 7));
		// The export then starts a viewer activity.
		assertNotNull(shadowOf(query).getNextStartedActivity());

		// The second export rewrites transaction.xls with one entry every second row, and puts
		// RECEIPT or EXPENDITURE in the remark column.
		query.findViewById(R.id.btnexceltwo).performClick();
		s = sheet("transaction.xls");
		assertEquals("TransactionSerial|Date|Amount|Remark", cells(s, 0, 0, 1, 7, 8));
		assertEquals("1|RECEIPT", cells(s, 2, 0, 8));
		assertEquals("2|-500|EXPENDITURE", cells(s, 4, 0, 7, 8));
		assertEquals("3|RECEIPT", cells(s, 6, 0, 8));
		assertEquals("Grand Total|300.0", cells(s, 8, 6, 7));
	}

	@Test
	public void cashQueryListsTheChosenDatesAndExportsExcel() throws Exception {
		enterForQuery(TestSupport.click(menu, R.id.btncash));
		Activity query = TestSupport.click(menu, R.id.btnquerycash);
		query.findViewById(R.id.btnshow).performClick();
		assertEquals("Total Data   3", query.getTitle().toString());
		assertEquals("300.0", text(query, R.id.txttotal));

		// Widening the range with the first date button takes in the old entry.
		int y = TestSupport.thisFinancialYear() - 1;
		// Month 3 is April, so the range now starts on 1 April of the previous year and takes in
		// the entry of 50.
		pickDate(query, R.id.btndatex, y, 3, 1);
		assertEquals(y + "-04-01", text(query, R.id.txtdate));
		query.findViewById(R.id.btnshow).performClick();
		assertEquals("Total Data   4", query.getTitle().toString());
		// The total is 300 + 50 = 350.0.
		assertEquals("350.0", text(query, R.id.txttotal));
		// The old entry is the fourth row, serial 4, dated as it was picked.
		Activity detail = openRow(query, 3);
		assertTrue(detail instanceof cashdetail);
		assertEquals("4|" + y + "-06-15|50", text(detail, R.id.txtse) + "|" + text(detail, R.id.txta) + "|"
				+ text(detail, R.id.txtr));

		query.findViewById(R.id.btnexcel).performClick();
		// The groups come in descending remark order, RENT, OLD, then FEES, so serial 4 is listed
		// before serial 3.
		Sheet s = sheet("Cash.xls");
		assertEquals("1|500|RENT", cells(s, 1, 0, 7, 8));
		assertEquals("2|-500|RENT", cells(s, 2, 0, 7, 8));
		assertEquals("Total|0.0", cells(s, 3, 6, 7));
		assertEquals("4|50|OLD", cells(s, 5, 0, 7, 8));
		assertEquals("Total|50.0", cells(s, 6, 6, 7));
		assertEquals("3|300|FEES", cells(s, 8, 0, 7, 8));
		// Three groups, each adding a Total and a blank row, push the Grand Total to row 11.
		assertEquals("Grand Total|350.0", cells(s, 11, 6, 7));

		query.findViewById(R.id.btnexceltwo).performClick();
		s = sheet("transaction.xls");
		// The per-entry export shows the older entry at row 8 with its own date, as a receipt.
		assertEquals("4|" + y + "-06-15|50|RECEIPT", cells(s, 8, 0, 1, 7, 8));
		// The widened range also gives this export a Grand Total of 350.0, now at row 10.
		assertEquals("Grand Total|350.0", cells(s, 10, 6, 7));
	}
}
