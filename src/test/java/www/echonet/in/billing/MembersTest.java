/*
 * Drives the member, supplier, customer-group, item-group and member-report screens under
 * Robolectric after a login, then checks what they leave in the shop database, on-screen lists,
 * toasts and exported Excel sheets. setUp logs in before each test and opens the same main
 * database the screens write to, so assertions read the rows the activities stored. Rows are added
 * through the screens (addMember, addSupplier, addCustomerGroups), so each test passes through the
 * screens' own validation and uppercasing. Direct SQL is used only for values the screens do not
 * set here, such as stored dates, nonmember rows and transactions. Lists and database rows are
 * compared as "|"-joined strings.
 */
package www.echonet.in.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static www.echonet.in.billing.TestSupport.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** Members, contacts, customer and item groups, the member report and suppliers. */
@RunWith(RobolectricTestRunner.class)
public class MembersTest {

	/**
	 * The menu screen reached after login; most screens here are opened by clicking its buttons.
	 */
	private usermenu menu;
	private SQLiteDatabase db;

	@Before
	public void setUp() throws Exception {
		menu = TestSupport.login();
		// Opened by name from the menu's context, so this handle reads the same database file the
		// screens write.
		db = menu.openOrCreateDatabase(zcommon.Maindatabase, Context.MODE_PRIVATE, null);
	}

	// ---------------------------------------------------------------- helpers

	/** The row texts a list shows, its TextViews joined with "|". */
	private static List<String> shown(ListView lv) {
		List<String> out = new ArrayList<>();
		// Each row is built straight from the adapter with no recycled view, so its text reflects
		// row i alone; row views must be ViewGroups or the cast fails.
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			ViewGroup row = (ViewGroup) lv.getAdapter().getView(i, null, lv);
			out.add(join(row));
		}
		return out;
	}

	/**
	 * Walks the children depth first, so nested layouts add their texts in screen order. A nested
	 * group that yields no text is skipped, which avoids a stray "||". Buttons and edit fields
	 * count as TextViews too. Example: children [TextView "1", LinearLayout[TextView "ASHA"],
	 * LinearLayout[]] give "1|ASHA".
	 */
	private static String join(ViewGroup g) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < g.getChildCount(); i++) {
			View v = g.getChildAt(i);
			if (v instanceof ViewGroup) {
				String inner = join((ViewGroup) v);
				if (inner.length() > 0) sb.append(sb.length() > 0 ? "|" : "").append(inner);
			} else if (v instanceof TextView) {
				sb.append(sb.length() > 0 ? "|" : "").append(((TextView) v).getText());
			}
		}
		return sb.toString();
	}

	/** The file a view intent (bare or in a chooser) opens, with its type. */
	private static Intent viewed(Activity a) {
		// Fails with a NullPointerException when no activity was started.
		Intent started = shadowOf(a).getNextStartedActivity();
		// A chooser carries the real view intent in EXTRA_INTENT; a bare view intent has no such
		// extra, so inner is null and the started intent itself is returned.
		Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
		return inner != null ? inner : started;
	}

	private static List<String> sheetRow(Sheet sheet, int row) {
		List<String> out = new ArrayList<>();
		// Reads every column the sheet reports, as text through getContents, so numbers come back
		// as strings such as "150.5".
		for (int col = 0; col < sheet.getColumns(); col++) {
			out.add(sheet.getCell(col, row).getContents());
		}
		return out;
	}

	private dataentryclass memberEntry() {
		// Pressing btnsave on the menu opens the member entry screen; the cast fails if another
		// activity starts.
		return (dataentryclass) TestSupport.click(menu, R.id.btnsave);
	}

	private static void addMember(dataentryclass entry, String name, String address, String email, String phone,
			String group) {
		// The group is picked first, and it must be an item of the spinner: "Select Group" or an
		// already saved group name in capitals.
		pick(entry, R.id.spid, group);
		type(entry, R.id.txtname, name);
		type(entry, R.id.txtaddress, address);
		type(entry, R.id.txtemail, email);
		type(entry, R.id.txtphone, phone);
		// Remark is cleared on every call because the same screen is reused between calls and
		// would otherwise keep the previous text.
		type(entry, R.id.txtremark, "");
		press(entry, R.id.btnsavedata);
	}

	/** Adds customer groups through the group screen reached from the menu. */
	private void addCustomerGroups(String... names) {
		// The group screen is opened once and each name is saved in turn on it.
		Activity groups = TestSupport.click(menu, R.id.btngroup);
		for (String name : names) {
			type(groups, R.id.txtname, name);
			press(groups, R.id.btnsavedata);
		}
	}

	private supplierentry supplierEntry() {
		// Built directly rather than through the menu, so no login state from the menu is involved
		// in opening it.
		return Robolectric.buildActivity(supplierentry.class).setup().get();
	}

	private static void addSupplier(supplierentry entry, String name, String address, String phone) {
		// Unlike addMember there is no group to pick and the email is always empty; the tests
		// expect the stored group to be "Supplier".
		type(entry, R.id.txtname, name);
		type(entry, R.id.txtaddress, address);
		type(entry, R.id.txtemail, "");
		type(entry, R.id.txtphone, phone);
		type(entry, R.id.txtremark, "");
		press(entry, R.id.btnsavedata);
	}

	// ---------------------------------------------------------------- members

	@Test
	public void addsMembersWithCountryCodeAndRefusesAnEmptyName() {
		// Groups are stored in capitals, so the member later picks "REGULAR" rather than
		// "regular".
		addCustomerGroups("regular");
		dataentryclass entry = memberEntry();
		addMember(entry, "asha", "mg road", "asha@mail.test", "9800000001", "REGULAR");
		assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());
		// This member has an empty email and no group. The expected row shows the email stored as
		// "-", both phones with the default "91 " code, and "Select Group" stored as the group
		// text.
		addMember(entry, "ravi", "link road", "", "9800000002", "Select Group");
		assertEquals(Arrays.asList("1|ASHA|MG ROAD|ASHA@MAIL.TEST|91 9800000001|REGULAR",
				"2|RAVI|LINK ROAD|-|91 9800000002|Select Group"),
				rows(db, "SELECT _id, Name, ADDRESS, EMAIL, PHONE, GROUP_ FROM member ORDER BY _id"));
		// After a save the title counts the rows, the id spinner lists "Select ID" then each id,
		// and the name field is cleared.
		assertEquals("Total Data   2", entry.getTitle().toString());
		assertEquals(Arrays.asList("Select ID", "1", "2"), items(entry, R.id.spserial));
		assertEquals("", text(entry, R.id.txtname));

		// Same name and phone as an existing member, so the save is refused. The empty-name save
		// after it is refused too, and the row count stays at 2.
		addMember(entry, "ravi", "link road", "", "9800000002", "Select Group");
		assertEquals("Name and Phone No already exist", ShadowToast.getTextOfLatestToast());
		addMember(entry, "", "no name road", "", "9800000003", "Select Group");
		assertEquals("Please write Member/Head", ShadowToast.getTextOfLatestToast());
		assertEquals(2, rows(db, "SELECT _id FROM member").size());
	}

	@Test
	public void updatesAMemberKeepingItsGroupDateAndPhone() {
		addCustomerGroups("regular", "wholesale");
		dataentryclass entry = memberEntry();
		addMember(entry, "asha", "mg road", "", "9800000001", "WHOLESALE");
		// The country is changed between the two adds; the expected rows show "44 " only on the
		// second phone, so the country takes effect at save time.
		pick(entry, R.id.spcountry, "United Kingdom");
		addMember(entry, "ravi", "link road", "", "9800000002", "REGULAR");
		// The date is set by SQL so the update can be checked to keep it rather than reset it.
		db.execSQL("UPDATE member SET REMARK_Date = '2026-05-01' WHERE _id = 1");

		// Loading id 1 fills the fields; the phone field shows the number without its country
		// code.
		pick(entry, R.id.spserial, "1");
		assertEquals("ASHA", text(entry, R.id.txtname));
		assertEquals("9800000001", text(entry, R.id.txtphone));
		type(entry, R.id.txtaddress, "station road");
		type(entry, R.id.txtremark, "gold");
		press(entry, R.id.btnupdate);
		// The update waits for a confirmation dialog; only the yes answer applies it.
		answer(R.id.btnyes);
		assertEquals("Data Updated", ShadowToast.getTextOfLatestToast());
		// Address and remark change; group, date and the prefixed phone are kept. Row 2's date is
		// read back from the database because it was set at save time.
		assertEquals(Arrays.asList("1|ASHA|STATION ROAD|91 9800000001|GOLD|2026-05-01|WHOLESALE",
				"2|RAVI|LINK ROAD|44 9800000002|-|" + rows(db, "SELECT REMARK_Date FROM member WHERE _id = 2").get(0) + "|REGULAR"),
				rows(db, "SELECT _id, Name, ADDRESS, PHONE, REMARK, REMARK_Date, GROUP_ FROM member ORDER BY _id"));

		// Update with no member picked changes nothing.
		pick(entry, R.id.spserial, "Select ID");
		type(entry, R.id.txtname, "nobody");
		press(entry, R.id.btnupdate);
		answer(R.id.btnyes);
		// With no member picked the screen reports the refusal in txtinfo, and both names stay as
		// they were.
		assertEquals("Not Updated", text(entry, R.id.txtinfo));
		assertEquals(Arrays.asList("ASHA", "RAVI"), rows(db, "SELECT Name FROM member ORDER BY _id"));
	}

	@Test
	public void deletesAMemberOnlyWhenConfirmed() {
		dataentryclass entry = memberEntry();
		addMember(entry, "asha", "mg road", "", "9800000001", "Select Group");
		addMember(entry, "ravi", "link road", "", "9800000002", "Select Group");
		addMember(entry, "mina", "hill road", "", "9800000003", "Select Group");

		pick(entry, R.id.spserial, "2");
		press(entry, R.id.btndelete);
		// Answering no shows a toast and leaves all three rows.
		answer(R.id.btnno);
		assertEquals("Cancelled by User", ShadowToast.getTextOfLatestToast());
		assertEquals(3, rows(db, "SELECT _id FROM member").size());

		// The id is picked again before the second delete, this time confirmed with yes.
		pick(entry, R.id.spserial, "2");
		press(entry, R.id.btndelete);
		answer(R.id.btnyes);
		assertEquals("Data Deleted", ShadowToast.getTextOfLatestToast());
		// Ids are not renumbered: 3 keeps its id, and the spinner drops 2.
		assertEquals(Arrays.asList("1|ASHA", "3|MINA"), rows(db, "SELECT _id, Name FROM member ORDER BY _id"));
		assertEquals(Arrays.asList("Select ID", "1", "3"), items(entry, R.id.spserial));
	}

	@Test
	public void memberListShowsEveryMemberByGroupAndName() {
		addCustomerGroups("regular", "wholesale");
		dataentryclass entry = memberEntry();
		// Members are added out of name order so that the list's sorting can be seen.
		addMember(entry, "ravi", "link road", "", "9800000002", "WHOLESALE");
		addMember(entry, "asha", "mg road", "", "9800000001", "WHOLESALE");
		addMember(entry, "mina", "hill road", "", "9800000003", "REGULAR");

		Activity all = TestSupport.click(entry, R.id.btnall);
		assertEquals("Total Data   3", all.getTitle().toString());
		// Sorted by group and then by name, not by id: REGULAR's MINA (id 3) comes first, then
		// ASHA (id 2) before RAVI (id 1) under WHOLESALE. Each row reads id|group|name|phone.
		assertEquals(Arrays.asList("3|REGULAR|MINA|91 9800000003", "2|WHOLESALE|ASHA|91 9800000001",
				"1|WHOLESALE|RAVI|91 9800000002"), shown((ListView) all.findViewById(R.id.lvList)));

		// Row 1 is ASHA; the detail screen gets its id, name and address as intent extras.
		Intent detail = openRow(all, 1).getIntent();
		assertEquals("2", detail.getStringExtra("serial"));
		assertEquals("ASHA", detail.getStringExtra("Namex"));
		assertEquals("MG ROAD", detail.getStringExtra("addressx"));
	}

	@Test
	public void memberDetailShowsTheRowAndOpensItsContact() {
		dataentryclass entry = memberEntry();
		addMember(entry, "asha", "mg road", "asha@mail.test", "9800000001", "Select Group");
		addMember(entry, "ravi", "link road", "ravi@mail.test", "9800000002", "Select Group");
		Activity all = TestSupport.click(entry, R.id.btnall);

		Activity detail = openRow(all, 1);
		// Detail fields in screen order: id, group, name, address, phone, email, remark; an empty
		// remark is shown as "-".
		assertEquals(Arrays.asList("2", "Select Group", "RAVI", "LINK ROAD", "91 9800000002", "RAVI@MAIL.TEST", "-"),
				Arrays.asList(text(detail, R.id.txtse), text(detail, R.id.txtg), text(detail, R.id.txth),
						text(detail, R.id.txtb), text(detail, R.id.txtc), text(detail, R.id.txta),
						text(detail, R.id.txtr)));
		// The date field shows the date stored when the row was saved.
		assertEquals(rows(db, "SELECT REMARK_Date FROM member WHERE _id = 2").get(0), text(detail, R.id.txtd));

		Activity contact = TestSupport.click(detail, R.id.btncontact);
		// The contact screen's dial field holds the stored phone, country code included.
		assertEquals("91 9800000002", text(contact, R.id.txtdialmob));
	}

	@Test
	public void memberQueryFindsByNameOrPhoneAndExportsExcel() throws Exception {
		dataentryclass entry = memberEntry();
		addMember(entry, "ravi", "link road", "", "9800000002", "Select Group");
		addMember(entry, "asha", "mg road", "asha@mail.test", "9800000001", "Select Group");
		addMember(entry, "mina", "hill road", "", "9811111111", "Select Group");

		Activity query = TestSupport.click(menu, R.id.btnmemberquery);
		// "98000" matches part of the phones of RAVI and ASHA but not MINA's 9811111111, so two
		// rows are listed, sorted with ASHA first.
		type(query, R.id.txtname, "98000");
		press(query, R.id.btnshow);
		assertEquals("Total Data   2", query.getTitle().toString());
		assertEquals(Arrays.asList("2|Select Group|ASHA|91 9800000001", "1|Select Group|RAVI|91 9800000002"),
				shown((ListView) query.findViewById(R.id.lvList)));
		assertEquals("ASHA", openRow(query, 0).getIntent().getStringExtra("Namex"));

		// The export covers only the two matched members: the sheet has a header and two rows,
		// written in id order, so RAVI is first.
		press(query, R.id.btnmemberexcel);
		Intent view = viewed(query);
		assertEquals("application/vnd.ms-excel", view.getType());
		assertEquals("content", view.getData().getScheme());
		// The workbook is read back from zcommon.Filepath, where the export writes member.xls.
		File xls = new File(zcommon.Filepath, "member.xls");
		Workbook book = Workbook.getWorkbook(xls);
		Sheet sheet = book.getSheet("Member");
		assertEquals(3, sheet.getRows());
		assertEquals(Arrays.asList("SN", "Name", "Address", "Email", "Phone", "Remark", "DOB", "Group"), sheetRow(sheet, 0));
		// Only the first six columns are compared; the DOB column holds the save date, and the
		// Group column is not checked.
		assertEquals(Arrays.asList("1", "RAVI", "LINK ROAD", "-", "91 9800000002", "-"), sheetRow(sheet, 1).subList(0, 6));
		assertEquals(Arrays.asList("2", "ASHA", "MG ROAD", "ASHA@MAIL.TEST", "91 9800000001", "-"),
				sheetRow(sheet, 2).subList(0, 6));
		book.close();

		// A search that matches nobody lists nothing.
		type(query, R.id.txtname, "zzz");
		press(query, R.id.btnshow);
		// The title and the list both drop to zero.
		assertEquals("Total Data   0", query.getTitle().toString());
		assertEquals(0, ((ListView) query.findViewById(R.id.lvList)).getAdapter().getCount());
	}

	@Test
	public void contactCallsOneMemberAndTextsAnother() {
		dataentryclass entry = memberEntry();
		addMember(entry, "asha", "mg road", "", "9800000001", "Select Group");
		addMember(entry, "ravi", "link road", "", "9800000002", "Select Group");
		Activity all = TestSupport.click(entry, R.id.btnall);

		// With both members in "Select Group", row 0 is ASHA. Pressing the phone button starts
		// ACTION_CALL on a tel: Uri of the stored phone, space included.
		Activity call = TestSupport.click(openRow(all, 0), R.id.btncontact);
		press(call, R.id.btnphone);
		Intent dial = shadowOf(call).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:91 9800000001", dial.getData().toString());

		Activity sms = TestSupport.click(openRow(all, 1), R.id.btncontact);
		// Row 1 is RAVI. Pressing btnclose on the contact screen sends the typed text as an SMS to
		// his stored phone and shows a toast, and no activity is started.
		type(sms, R.id.txtsms, "Your order is ready");
		press(sms, R.id.btnclose);
		ShadowSmsManager.TextSmsParams sent = lastSms();
		assertEquals("91 9800000002", sent.getDestinationAddress());
		assertEquals("Your order is ready", sent.getText());
		assertEquals("SMS sent.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(sms).getNextStartedActivity());
	}

	// ---------------------------------------------------------------- groups

	@Test
	public void customerGroupsAreAddedDeletedAndOfferedToMembersAndSuppliers() {
		Activity groups = TestSupport.click(menu, R.id.btngroup);
		for (String name : new String[] { "regular", "wholesale", "staff" }) {
			type(groups, R.id.txtname, name);
			press(groups, R.id.btnsavedata);
		}
		// An empty name and then "Regular", which matches an existing group once put in capitals,
		// are both refused. The later ids 1 and 3 show that neither was saved, and txtinfo keeps
		// the last refusal.
		type(groups, R.id.txtname, "");
		press(groups, R.id.btnsavedata);
		type(groups, R.id.txtname, "Regular");
		press(groups, R.id.btnsavedata);
		assertEquals("Not Saved", text(groups, R.id.txtinfo));

		// Id 2 is WHOLESALE, the second group saved.
		pick(groups, R.id.spserial, "2");
		assertEquals("WHOLESALE", text(groups, R.id.txtname));
		press(groups, R.id.btndelete);
		answer(R.id.btnyes);
		assertEquals("Data Deleted", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("1|REGULAR", "3|STAFF"), rows(db, "SELECT _id, Name FROM grouptable ORDER BY _id"));
		// The group screen's own list is refreshed after the delete and matches the table.
		assertEquals(Arrays.asList("1|REGULAR", "3|STAFF"), shown((ListView) groups.findViewById(R.id.lst)));

		// The member and supplier entry screens both fill their group spinner from grouptable,
		// with "Select Group" first.
		assertEquals(Arrays.asList("Select Group", "REGULAR", "STAFF"), items(memberEntry(), R.id.spid));
		assertEquals(Arrays.asList("Select Group", "REGULAR", "STAFF"), items(supplierEntry(), R.id.spid));
	}

	@Test
	public void itemGroupsAreAddedDeletedAndOfferedToItems() {
		Activity groups = TestSupport.click(menu, R.id.btnitemgroup);
		// Item groups go to groupitemtable, a table separate from customer groups, also in
		// capitals.
		for (String name : new String[] { "soap", "oil", "rice" }) {
			type(groups, R.id.txtname, name);
			press(groups, R.id.btnsavedata);
		}
		type(groups, R.id.txtname, "");
		press(groups, R.id.btnsavedata);
		// The empty name was refused, so only the three groups are stored.
		assertEquals(3, rows(db, "SELECT _id FROM groupitemtable").size());

		pick(groups, R.id.spserial, "1");
		assertEquals("SOAP", text(groups, R.id.txtname));
		press(groups, R.id.btndelete);
		answer(R.id.btnyes);
		// Deleting id 1 keeps the remaining ids 2 and 3 as they are.
		assertEquals(Arrays.asList("2|OIL", "3|RICE"), rows(db, "SELECT _id, Name FROM groupitemtable ORDER BY _id"));
		assertEquals(Arrays.asList("2|OIL", "3|RICE"), shown((ListView) groups.findViewById(R.id.lst)));

		Activity items = TestSupport.click(menu, R.id.btnitemsave);
		// The item entry screen offers the remaining item groups.
		assertEquals(Arrays.asList("Select Group", "OIL", "RICE"), items(items, R.id.spid));
	}

	// ---------------------------------------------------------------- member report

	@Test
	public void memberReportListsEachNonMembersTransactionsAndExportsThem() throws Exception {
		// Nothing in the app writes nonmember rows; a restored society book has them.
		db.execSQL("INSERT INTO nonmember (SN, Name, wing, acco) VALUES (1, 'GUPTA', 'A', '101')");
		// Each nonmember's SN links to the third value of a transaction row below.
		db.execSQL("INSERT INTO nonmember (SN, Name, wing, acco) VALUES (2, 'SHAH', 'B', '202')");
		// d1 and d2 are the report's default range. outside is a May date in the year before d1's
		// year, so it always falls before d1 and is never in that range.
		String d1 = zcommon.date1, d2 = zcommon.date2, outside = (Integer.parseInt(d1.substring(0, 4)) - 1) + "-05-01";
		// Each row gives, in order, id, main head, nonmember SN as text, sub head, date and
		// amount; row 4 falls outside the range.
		Object[][] tx = { { 1, "Non Member", "1", "B7", d1, 150.5 }, { 2, "Non Member", "2", "B8", d1, 200.25 },
				{ 3, "Non Member", "1", "B9", d2, -40.0 }, { 4, "Non Member", "2", "B10", outside, 999.0 } };
		for (Object[] t : tx) {
			// The placeholders fill the columns in the order the table defines them, with the mode
			// fixed as CASH and the remarks as "-".
			db.execSQL("INSERT INTO transactiontable VALUES (?, ?, ?, ?, 'CASH', '-', ?, ?, '-')", t);
		}

		reportmember report = Robolectric.buildActivity(reportmember.class).setup().get();
		// The screen starts with the default range filled in.
		assertEquals(d1, text(report, R.id.txtdate));
		assertEquals(d2, text(report, R.id.txtdate2));
		press(report, R.id.btnshow);
		// The total covers only rows in range: 150.5 + 200.25 - 40.0 = 310.75, and the 999.0 row
		// is left out.
		assertEquals("Total : 310.75", text(report, R.id.txttotal));
		// Rows are grouped by nonmember. GUPTA's two rows are followed by Total 110.5 (150.5 -
		// 40.0), then SHAH's row by Total 310.75. The second Total is the running sum, not SHAH's
		// 200.25.
		assertEquals(Arrays.asList("1|" + d1 + "|150.5", "2|" + d2 + "|-40.0", "3|Total|110.5", "4|" + d1 + "|200.25",
				"5|Total|310.75"), shown((ListView) report.findViewById(R.id.lvList)));

		// Showing the report also exports it and starts a view of the sheet.
		Intent view = viewed(report);
		assertEquals("application/vnd.ms-excel", view.getType());
		assertEquals("content", view.getData().getScheme());
		Workbook book = Workbook.getWorkbook(new File(zcommon.MEMBERDATASUBDIRECTORY, "memberreport.xls"));
		Sheet sheet = book.getSheet("MemberReport");
		assertEquals(Arrays.asList("SN", "V/P_RegNo", "V/P_Name", "MainHead", "SubHead", "Date", "Amount", "Remark"),
				sheetRow(sheet, 0));
		// A positive amount gets the remark RECEIPT and a negative one EXPENDITURE; the sheet rows
		// between the checked ones are not compared.
		assertEquals(Arrays.asList("1", "1", "GUPTA", "Non Member", "B7", d1, "150.5", "RECEIPT"), sheetRow(sheet, 1));
		assertEquals(Arrays.asList("2", "1", "GUPTA", "Non Member", "B9", d2, "-40.0", "EXPENDITURE"), sheetRow(sheet, 3));
		assertEquals(Arrays.asList("4", "2", "SHAH", "Non Member", "B8", d1, "200.25", "RECEIPT"), sheetRow(sheet, 7));
		book.close();

		// A range with no transactions gives only the Total rows, of nothing.
		int year = Integer.parseInt(outside.substring(0, 4));
		// The month argument 0 is January; the range becomes the whole January of outside's year,
		// which excludes its May row.
		pickDate(report, R.id.btndatex, year, 0, 1);
		pickDate(report, R.id.btndatex2, year, 0, 31);
		assertEquals(year + "-01-31", text(report, R.id.txtdate2));
		press(report, R.id.btnshow);
		assertEquals("Total : 0.0", text(report, R.id.txttotal));
		// Each nonmember still gets a Total row, both of 0.0.
		assertEquals(Arrays.asList("1|Total|0.0", "2|Total|0.0"), shown((ListView) report.findViewById(R.id.lvList)));
	}

	// ---------------------------------------------------------------- suppliers

	@Test
	public void addsSuppliersAndRefusesAnEmptyName() {
		supplierentry entry = supplierEntry();
		addSupplier(entry, "fresh farms", "market yard", "9822222221");
		assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());
		addSupplier(entry, "oil mills", "mill road", "9822222222");
		// The name and phone match the second supplier, so this save is refused even though the
		// address differs.
		addSupplier(entry, "oil mills", "other road", "9822222222");
		assertEquals("Name and Phone No already exist", ShadowToast.getTextOfLatestToast());
		addSupplier(entry, "", "no name road", "9822222223");
		assertEquals("Please write Member/Head", ShadowToast.getTextOfLatestToast());
		// Suppliers keep the phone exactly as typed, with no country code, store an empty email as
		// "-", and all get the group "Supplier".
		assertEquals(Arrays.asList("1|FRESH FARMS|MARKET YARD|-|9822222221|Supplier",
				"2|OIL MILLS|MILL ROAD|-|9822222222|Supplier"),
				rows(db, "SELECT _id, Name, ADDRESS, EMAIL, PHONE, GROUP_ FROM supplier ORDER BY _id"));
		assertEquals("Total Data   2", entry.getTitle().toString());
	}

	@Test
	public void updatesASupplierKeepingItsGroupAndDate() {
		supplierentry entry = supplierEntry();
		addSupplier(entry, "fresh farms", "market yard", "9822222221");
		addSupplier(entry, "oil mills", "mill road", "9822222222");
		// The date is set by SQL so the update can be shown to keep it.
		db.execSQL("UPDATE supplier SET REMARK_Date = '2026-06-15' WHERE _id = 2");

		pick(entry, R.id.spserial, "2");
		assertEquals("OIL MILLS", text(entry, R.id.txtname));
		// The new phone is stored as typed, still without a country code.
		type(entry, R.id.txtphone, "9833333333");
		press(entry, R.id.btnupdate);
		answer(R.id.btnyes);
		assertEquals("Data Updated", ShadowToast.getTextOfLatestToast());
		assertEquals("2|OIL MILLS|MILL ROAD|9833333333|2026-06-15|Supplier",
				rows(db, "SELECT _id, Name, ADDRESS, PHONE, REMARK_Date, GROUP_ FROM supplier WHERE _id = 2").get(0));
		// The other supplier is left untouched.
		assertEquals("1|FRESH FARMS|9822222221", rows(db, "SELECT _id, Name, PHONE FROM supplier WHERE _id = 1").get(0));
	}

	@Test
	public void deletesASupplier() {
		supplierentry entry = supplierEntry();
		addSupplier(entry, "fresh farms", "market yard", "9822222221");
		addSupplier(entry, "oil mills", "mill road", "9822222222");
		pick(entry, R.id.spserial, "1");
		press(entry, R.id.btndelete);
		answer(R.id.btnyes);
		assertEquals("Data Deleted", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("2|OIL MILLS"), rows(db, "SELECT _id, Name FROM supplier"));
		// After deleting id 1 the spinner drops it and keeps "Select ID".
		assertEquals(Arrays.asList("Select ID", "2"), items(entry, R.id.spserial));

		pick(entry, R.id.spserial, "Select ID");
		press(entry, R.id.btndelete);
		answer(R.id.btnyes);
		// A delete with no supplier picked is reported in txtinfo and removes nothing.
		assertEquals("Not Deleted", text(entry, R.id.txtinfo));
	}

	@Test
	public void supplierListAndDetail() {
		supplierentry entry = supplierEntry();
		addSupplier(entry, "oil mills", "mill road", "9822222222");
		addSupplier(entry, "fresh farms", "market yard", "9822222221");

		Activity all = TestSupport.click(entry, R.id.btnall);
		assertEquals("Total Data   2", all.getTitle().toString());
		// Both rows share the group "Supplier", so they are sorted by name: FRESH FARMS (id 2)
		// comes before OIL MILLS (id 1).
		assertEquals(Arrays.asList("2|Supplier|FRESH FARMS|9822222221", "1|Supplier|OIL MILLS|9822222222"),
				shown((ListView) all.findViewById(R.id.lvList)));

		// Row 1 is OIL MILLS; its empty email and remark are shown as "-".
		Activity detail = openRow(all, 1);
		assertEquals(Arrays.asList("1", "Supplier", "OIL MILLS", "MILL ROAD", "9822222222", "-", "-"),
				Arrays.asList(text(detail, R.id.txtse), text(detail, R.id.txtg), text(detail, R.id.txth),
						text(detail, R.id.txtb), text(detail, R.id.txtc), text(detail, R.id.txta),
						text(detail, R.id.txtr)));
		Activity contact = TestSupport.click(detail, R.id.btncontact);
		// The contact screen dials the supplier phone as stored, with no country code.
		assertEquals("9822222222", text(contact, R.id.txtdialmob));
	}
}
