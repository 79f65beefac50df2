/*
 * Checks the launcher screen and the shop menu it leads to. This covers table creation on first
 * start, the financial-year spinner, login into either the demo database or a shop's own database,
 * refusal of an ended year, deleting the saved login, and the screen each menu button starts.
 * saveLogin writes a login row straight into DataTable, so a later launch reads it back. Results
 * are checked through zcommon's static fields, toasts, dialogs and row counts.
 */
package www.echonet.in.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	private static int rows(SQLiteDatabase db, String table) {
		// The table name is joined into the SQL, and these tests pass only fixed names.
		Cursor c = db.rawQuery("SELECT count(*) FROM " + table, null);
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		return n;
	}

	/**
	 * Fills every DataTable column with an allowance of 100 and a user id equal to the mail. The
	 * password goes through Encryptx, and savedLoginOpensItsOwnShop shows it read back as secret.
	 */
	private static void saveLogin(MainActivityfordailyrecord login) {
		SQLiteDatabase db = login.openOrCreateDatabase(zcommon.Logindatabase, Context.MODE_PRIVATE, null);
		db.execSQL("INSERT INTO DataTable (MOBILE, EMAIL, NAMEX, ADDRESS, ADDRESS2, CITY, STATE, PIN, USERID, PWD, "
				+ "ValidFrom, ValidTo, TOTALENTRYALLOWED, Remark) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
				new Object[] { "9800000000", "shop@mail.test", "RAVI STORES", "12 MAIN ROAD", "NEAR PARK", "PUNE",
						"MH", "411001", "shop@mail.test", MainActivityfordailyrecord.Encryptx("secret", 27L),
						"01/04/2026", "31/03/2027", "100", "-" });
	}

	@Test
	public void startCreatesTheTablesAndShowsTheYearList() {
		MainActivityfordailyrecord login = TestSupport.launcher();
		// A fresh start leaves the login table empty.
		assertEquals(0, rows(login.openOrCreateDatabase(zcommon.Logindatabase, Context.MODE_PRIVATE, null), "DataTable"));
		SQLiteDatabase shop = login.openOrCreateDatabase("BlankDatabase", Context.MODE_PRIVATE, null);
		for (String table : new String[] { "member", "bank", "cash", "transactiontable", "itemtable", "billtable",
				"receivetable", "supplier", "grouptable", "groupitemtable", "accounttable", "expenditure" }) {
			// Counting a missing table would throw, so each zero also proves the table exists in
			// the demo database.
			assertEquals(table, 0, rows(shop, table));
		}
		Spinner years = (Spinner) login.findViewById(R.id.spms);
		boolean thisYear = false;
		for (int i = 0; i < years.getCount(); i++) {
			// The year spinner must offer the current financial year as text.
			thisYear |= years.getItemAtPosition(i).equals(String.valueOf(TestSupport.thisFinancialYear()));
		}
		assertTrue(thisYear);
	}

	@Test
	public void wrongCredentialsOpenTheDemoShop() {
		MainActivityfordailyrecord login = TestSupport.launcher();
		saveLogin(login);
		TestSupport.pickYear(login, TestSupport.thisFinancialYear());
		((TextView) login.findViewById(R.id.txtuserid)).setText("someone@mail.test");
		// A user id that does not match the saved one falls back to the demo database, with an
		// allowance of 100 and a placeholder shop heading.
		usermenu menu = (usermenu) TestSupport.click(login, R.id.loginx);
		assertEquals("BlankDatabase", zcommon.Maindatabase);
		assertEquals(100, zcommon.commondatacount);
		assertTrue(((TextView) menu.findViewById(R.id.txtshop)).getText().toString().startsWith("-----"));
	}

	@Test
	public void savedLoginOpensItsOwnShop() {
		MainActivityfordailyrecord first = TestSupport.launcher();
		saveLogin(first);
		MainActivityfordailyrecord login = TestSupport.launcher();
		// A second launch reads the saved row back into the fields.
		assertEquals("shop@mail.test", ((TextView) login.findViewById(R.id.txtuserid)).getText().toString());
		assertEquals("secret", ((TextView) login.findViewById(R.id.txtpassword)).getText().toString());
		TestSupport.pickYear(login, TestSupport.thisFinancialYear());
		usermenu menu = (usermenu) TestSupport.click(login, R.id.loginx);
		// The shop name becomes the database name, and its tables start empty.
		assertEquals("RAVI STORES", zcommon.Maindatabase);
		String shop = ((TextView) menu.findViewById(R.id.txtshop)).getText().toString();
		assertTrue(shop, shop.startsWith("RAVI STORES") && shop.contains("PUNE"));
		assertEquals(0, rows(menu.openOrCreateDatabase("RAVI STORES", Context.MODE_PRIVATE, null), "billtable"));
	}

	@Test
	public void endedFinancialYearIsRefused() {
		MainActivityfordailyrecord login = TestSupport.launcher();
		// Last year is refused with a toast, and no screen is started.
		TestSupport.pickYear(login, TestSupport.thisFinancialYear() - 1);
		login.findViewById(R.id.loginx).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Allowed Date Over"));
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void deleteSavedLoginAsksFirst() {
		MainActivityfordailyrecord login = TestSupport.launcher();
		saveLogin(login);
		SQLiteDatabase db = login.openOrCreateDatabase(zcommon.Logindatabase, Context.MODE_PRIVATE, null);
		login.findViewById(R.id.btndeletepwd).performClick();
		// No cancels and keeps the row, while yes removes it and closes the dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnno).performClick();
		assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
		assertEquals(1, rows(db, "DataTable"));
		login.findViewById(R.id.btndeletepwd).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.btnyes).performClick();
		assertEquals(0, rows(db, "DataTable"));
		assertFalse(confirm.isShowing());
	}

	@Test
	public void shopMenuOpensEachModule() {
		usermenu menu = TestSupport.login();
		Object[][] modules = { { R.id.btnitemquery, itemquery.class }, { R.id.btnreceivedquery, receiveditemquery.class },
				{ R.id.btnex, entryexpenditure.class }, { R.id.btnbillpay, amountentryafterbillbalance.class },
				{ R.id.btnbank1, entrybank.class }, { R.id.btncash, entrycash.class }, { R.id.btnquerybank, querybank.class },
				{ R.id.btnquerycash, querycash.class }, { R.id.btngroup, groupentryclass.class },
				{ R.id.btnitemgroup, groupitementryclass.class }, { R.id.btnsave, dataentryclass.class },
				{ R.id.btnbill, bill.class }, { R.id.btnitemsave, itementryclass.class }, { R.id.btnitemreceive, itemreceive.class },
				{ R.id.btngr, entrytransaction.class }, { R.id.btnqrcode, QRCodeGenerator.class },
				{ R.id.btndatebill, querybill.class }, { R.id.btntaxquery, alltax.class }, { R.id.btndeveloper, developer.class },
				{ R.id.btnmemberquery, memberquery.class }, { R.id.btnaccountquery, querytransaction.class } };
		for (Object[] module : modules) {
			menu.findViewById((Integer) module[0]).performClick();
			Intent started = shadowOf(menu).getNextStartedActivity();
			// getNextStartedActivity consumes each start, so every check sees only the intent from
			// its own button.
			assertEquals(((Class<?>) module[1]).getName(), started.getComponent().getClassName());
		}
	}
}
