/*
 * Exercises sign-up, forgotten password, backup and restore, the import screen's exports and
 * restores, and the older account screens, all under Robolectric. The web calls these screens make
 * are expected to fail quickly and be reported as "Check Internet" or "Login Failed, try again".
 * waitFor and callAndWait pump the main looper until a background task's result reaches the
 * screen. Backups are checked by file length and by reading tables back after a restore. Import
 * tests first write XML backups through usermenu's export methods, then copy them to importclass's
 * folders with sameFolders, because both classes fix their folder paths in static fields.
 */
package www.echonet.in.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

/** Sign-up, forgotten password, backup/restore, import/export and the legacy screens. */
@RunWith(RobolectricTestRunner.class)
public class SignUpBackupTest {

	/** Runs the main looper until the condition holds (AsyncTasks work on a background thread). */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// The wait is bounded by wall-clock time, 15 seconds, rather than by a number of loop
		// turns.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			// Idling the main looper runs callbacks posted from the background thread; the 10 ms
			// sleep gives that thread time to finish.
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
		// The condition is checked once more, so a result that arrives just at the deadline still
		// passes.
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** Presses a button that starts a web call and waits for the screen's answer; the call must fail fast. */
	private static String callAndWait(Activity a, int button, int infoId) throws InterruptedException {
		long start = System.currentTimeMillis();
		// The timer covers the press as well, so a call started on the main thread would count
		// against the limit.
		TestSupport.press(a, button);
		// The wait ends as soon as the info field shows any text, so that field must be empty
		// before the press.
		waitFor(() -> TestSupport.text(a, infoId).length() > 0);
		// The 10-second limit is below waitFor's 15, so a slow but eventually refused call fails
		// here with its own message.
		assertTrue("the refused call took too long", System.currentTimeMillis() - start < 10000);
		return TestSupport.text(a, infoId);
	}

	private static Bitmap picture(int colour) {
		// A small solid-colour image; the tests give the picked and camera logos different colours
		// so they encode differently.
		Bitmap b = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		b.eraseColor(colour);
		return b;
	}

	private static SQLiteDatabase shop(Context c) {
		// Each call opens a new handle on the main database. After a restore the tests read
		// through a new handle rather than one opened before.
		return c.openOrCreateDatabase(zcommon.Maindatabase, Context.MODE_PRIVATE, null);
	}

	private static String today(String pattern) {
		// Formats with the default locale and time zone; the tests build the dated backup file
		// names they pick with the "dd-MMM-yyyy" pattern.
		return new SimpleDateFormat(pattern).format(Calendar.getInstance().getTime());
	}

	@Test
	public void signUpSendsTheProfileSavesTheLogoAndReturnsToLogin() throws Exception {
		// Registers TestSupport's provider under the "media" authority so MediaStore inserts and
		// reads work, and so count() can later report how many images are stored.
		TestSupport.MediaStoreStandIn media = Robolectric.setupContentProvider(TestSupport.MediaStoreStandIn.class, "media");
		SignUp signUp = (SignUp) TestSupport.click(TestSupport.launcher(), R.id.Signup);

		// no e-mail: nothing is sent
		TestSupport.type(signUp, R.id.txtNAMEX, "RAVI STORES");
		TestSupport.press(signUp, R.id.btnsavedata);
		// With no email nothing is sent, so the info field stays empty.
		assertEquals("", TestSupport.text(signUp, R.id.txtinfo));

		String[][] profiles = { { "ravi@mail.test", "RAVI STORES", "PUNE" }, { "mina@mail.test", "MINA TRADERS", "NASIK" } };
		for (String[] p : profiles) {
			TestSupport.type(signUp, R.id.txtEMAIL, p[0]);
			TestSupport.type(signUp, R.id.txtNAMEX, p[1]);
			TestSupport.type(signUp, R.id.txtCITY, p[2]);
			TestSupport.type(signUp, R.id.txtMOBILE, "9800000000");
			// Each profile's send is refused, and the screen says "Check Internet" within the time
			// limit.
			assertEquals("Check Internet", callAndWait(signUp, R.id.btnsavedata, R.id.txtinfo));
		}
		// Refused sign-ups store no row in the login database's DataTable.
		assertEquals(0, TestSupport.rows(signUp.openOrCreateDatabase(zcommon.Logindatabase, Context.MODE_PRIVATE, null), "SELECT * FROM DataTable").size());

		// a logo picked from the gallery, then one taken with the camera: the last saved is the logo
		ContentValues image = new ContentValues();
		image.put(MediaStore.MediaColumns.DISPLAY_NAME, "shop.png");
		image.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
		image.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures");
		// A real PNG is written behind the inserted Uri so the gallery result points to an image
		// that can be read.
		Uri picked = signUp.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
		try (OutputStream out = signUp.getContentResolver().openOutputStream(picked)) {
			picture(Color.RED).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		TestSupport.press(signUp, R.id.btnfile);
		Intent pick = shadowOf(signUp).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.getAction());
		// The pick result is delivered through the screen's activity-result path, which leaves the
		// image's encoded text in imageEncoded.
		shadowOf(signUp).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		String pickedLogo = signUp.imageEncoded;
		assertFalse("-".equals(pickedLogo));
		TestSupport.press(signUp, R.id.btnaddpre);
		// btnaddpre writes the current imageEncoded to Logo.txt in the billing folder.
		assertEquals(pickedLogo, zcommon.readStringFromBillingFolder("Logo.txt", signUp));

		TestSupport.press(signUp, R.id.btncameraz);
		Intent take = shadowOf(signUp).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.getAction());
		// The camera result carries the bitmap in the "data" extra rather than as a Uri.
		shadowOf(signUp).receiveResult(take, Activity.RESULT_OK, new Intent().putExtra("data", picture(Color.BLUE)));
		TestSupport.press(signUp, R.id.btnaddpre);
		assertEquals(signUp.imageEncoded, zcommon.readStringFromBillingFolder("Logo.txt", signUp));
		// The saved text decodes back to a bitmap through zcommon.convertintobitmap.
		assertNotNull(zcommon.convertintobitmap(zcommon.readStringFromBillingFolder("Logo.txt", signUp)));
		// Two images are stored after both saves.
		assertEquals("the old logo is replaced", 2, media.count());

		MainActivityfordailyrecord login = (MainActivityfordailyrecord) TestSupport.click(signUp, R.id.btnlogin);
		// The login screen opens with the email of the last profile typed, not the first.
		assertEquals("mina@mail.test", TestSupport.text(login, R.id.txtuserid));
	}

	@Test
	public void forgottenPasswordIsRefusedAndSaid() throws Exception {
		MainActivityfordailyrecord login = TestSupport.launcher();
		TestSupport.press(login, R.id.ForgetPWD);
		// With no user id the press sends nothing and the info field stays empty.
		assertEquals("", TestSupport.text(login, R.id.txtinfo));
		for (String mail : new String[] { "ravi@mail.test", "mina@mail.test" }) {
			TestSupport.type(login, R.id.txtuserid, mail);
			// Each address gets the refused-call message.
			assertEquals("Check Internet", callAndWait(login, R.id.ForgetPWD, R.id.txtinfo));
		}
	}

	@Test
	public void backupCopiesAndSharesTheShopDatabaseAndRestoreBringsItBack() {
		usermenu menu = TestSupport.login();
		SQLiteDatabase db = shop(menu);
		db.execSQL("INSERT INTO grouptable VALUES (1, 'FRIENDS'), (2, 'FAMILY')");
		// The path where the backup writes its copy, named zcommon.NAMEX under the billing folder.
		File backup = TestSupport.billing(zcommon.NAMEX);

		TestSupport.press(menu, R.id.btnbackup);
		TestSupport.answer(R.id.btnno);
		assertEquals("Cancelled by User", ShadowToast.getTextOfLatestToast());
		// Declining the dialog shows a toast and writes no file.
		assertFalse(backup.exists());

		TestSupport.press(menu, R.id.btnbackup);
		TestSupport.answer(R.id.btnyes);
		assertTrue(backup.exists());
		// The copy has the same length as the database file.
		assertEquals(menu.getDatabasePath(zcommon.Maindatabase).length(), backup.length());
		Intent share = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The share uses ACTION_SEND with the pdf type, sent to one named package.
		assertEquals("application/pdf", share.getType());
		assertEquals("com.whatsapp", share.getPackage());
		Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("www.echonet.in.billing.fileprovider", stream.getAuthority());
		// The stream is a content Uri from the app's file provider that points at the backup file.
		assertTrue(stream.getPath().endsWith("/Download/Billing/" + zcommon.NAMEX));

		db.execSQL("DELETE FROM grouptable");
		db.execSQL("INSERT INTO grouptable VALUES (3, 'LATER')");
		// The rows are changed after the backup, so the restore has something to undo, and the
		// handle is closed; a new handle reads the result.
		db.close();
		TestSupport.press(menu, R.id.btnrestore);
		TestSupport.answer(R.id.btnyes);
		assertEquals("Restored", ShadowToast.getTextOfLatestToast());
		// The restore brings back the backed-up rows, and LATER is gone.
		assertEquals(List.of("1|FRIENDS", "2|FAMILY"), TestSupport.rows(shop(menu), "SELECT * FROM grouptable ORDER BY _id"));

		// Back from the menu leaves a dated copy at the root of external storage
		menu.onBackPressed();
		File dated = new File(Environment.getExternalStorageDirectory(), zcommon.societyname + zcommon.date1);
		// The back press leaves a copy named societyname plus date1, the same length as the
		// database file.
		assertEquals(menu.getDatabasePath(zcommon.Maindatabase).length(), dated.length());
	}

	private static void seedShop(SQLiteDatabase db) {
		// Values follow each table's column order. Members and accounts share the group names
		// FRIENDS and FAMILY; bill 5 has two lines, bill 6 one, and item C2 is the only item.
		db.execSQL("INSERT INTO member VALUES (1, 'ASHA', 'MG ROAD', 'asha@mail.test', '91 9800000001', 'GOLD', '2026-04-02', 2, 4, 'FRIENDS')");
		db.execSQL("INSERT INTO member VALUES (2, 'BALU', 'FC ROAD', 'balu@mail.test', '91 9800000002', 'SILVER', '2026-05-03', 3, 5, 'FAMILY')");
		db.execSQL("INSERT INTO accounttable VALUES (1, 'FRIENDS', 'ASHA', 'CASH', '11', '2026-04-02', '500', 'RENT')");
		db.execSQL("INSERT INTO accounttable VALUES (2, 'FAMILY', 'BALU', 'BANK', '12', '2026-05-03', '250', 'FEES')");
		// bills 5 and 6 only (1 to 4 deleted)
		db.execSQL("INSERT INTO billtable VALUES (5, 1, 'C1', 'SOAP', 12.5, 4, 'ASHA', 'R1', '2026-06-01', 5, 6, 'G', 0, 0, '-')");
		db.execSQL("INSERT INTO billtable VALUES (5, 2, 'C2', 'OIL', 9, 2, 'ASHA', 'R1', '2026-06-01', 2, 6, 'G', 0, 0, '-')");
		db.execSQL("INSERT INTO billtable VALUES (6, 1, 'C1', 'SOAP', 12.5, 1, 'BALU', 'R2', '2026-06-02', 1, 6, 'G', 0, 0, '-')");
		db.execSQL("INSERT INTO itemtable VALUES (1, 'C2', 'OIL', 9, 10, '-', '-', 0, 0, '-')");
		db.execSQL("INSERT INTO grouptable VALUES (1, 'FRIENDS'), (2, 'FAMILY')");
	}

	/**
	 * usermenu and importclass fix their folders in static fields when their class loads, and
	 * Robolectric loads a class once for all tests while each test has a new external storage folder.
	 * On a device both name the same folder; here the backups are copied across when they differ.
	 */
	private static void sameFolders(String field) throws Exception {
		// The usermenu and importclass paths are read from the same static field name on each
		// class.
		File from = new File(staticString(usermenu.class, field));
		File to = new File(staticString(importclass.class, field));
		if (!from.equals(to)) {
			to.mkdirs();
			// Every file in the usermenu folder is copied, replacing files of the same name in the
			// importclass folder.
			for (File f : from.listFiles()) {
				Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	private static String staticString(Class<?> c, String name) throws Exception {
		// getDeclaredField finds private fields too; setAccessible allows the read, and null is
		// the receiver because the field is static.
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return (String) f.get(null);
	}

	@Test
	public void importScreenExportsExcelRestoresXmlAndSharesFiles() throws Exception {
		usermenu menu = TestSupport.login();
		SQLiteDatabase db = shop(menu);
		seedShop(db);
		// the XML backups as the shop menu writes them
		menu.exportall(zcommon.Maindatabase, "");
		menu.exporttransaction(zcommon.Maindatabase, "");
		menu.exportbill(zcommon.Maindatabase, "");
		menu.exportgroup(zcommon.Maindatabase, "");
		for (String folder : new String[] { "MEMBERDATASUBDIRECTORY", "TRANSACTIONSUBDIRECTORY", "BILLSUBDIRECTORY", "GROUPSUBDIRECTORY" }) {
			sameFolders(folder);
		}
		// a customer's bill received over Bluetooth: the known item code C2 and an unknown one
		File received = new File(staticString(importclass.class, "CUSTOMERBILLUBDIRECTORY"));
		received.mkdirs();
		// One bill line in XML, for bill 9, is filled in twice by String.format: %d takes the line
		// number and %s the item code.
		String line = "<row><col>9</col><col>%d</col><col>%s</col><col>0</col><col>2</col><col>ASHA</col><col>R</col>"
				+ "<col>2026-06-01</col><col>0</col><col>0</col><col>-</col></row>";
		Files.write(new File(received, "cb.txt").toPath(), ("<rows>" + String.format(line, 1, "C2") + String.format(line, 2, "ZZ9") + "</rows>").getBytes());
		// The screen is built after the files exist, so its spinners list them.
		importclass screen = Robolectric.buildActivity(importclass.class).setup().get();
		File ext = Environment.getExternalStorageDirectory();

		TestSupport.press(screen, R.id.btnconvertoexcelmember);
		Intent view = shadowOf(screen).getNextStartedActivity();
		assertEquals("application/vnd.ms-excel", view.getType());
		assertEquals("www.echonet.in.billing.fileprovider", view.getData().getAuthority());
		// member.xls is written to the root of external storage, with the header and one row per
		// member.
		Sheet members = Workbook.getWorkbook(new File(ext, "member.xls")).getSheet(0);
		assertEquals(3, members.getRows());
		assertEquals("BALU", members.getCell(1, 2).getContents());
		// Column 1 holds the name and column 4 the phone, country code included.
		assertEquals("91 9800000002", members.getCell(4, 2).getContents());

		TestSupport.press(screen, R.id.btntrexcel);
		assertNotNull(shadowOf(screen).getNextStartedActivity());
		Sheet transactions = Workbook.getWorkbook(new File(ext, "transaction.xls")).getSheet(0);
		// Column 7 holds the account remark and column 6 the amount as text.
		assertEquals("RENT", transactions.getCell(7, 1).getContents());
		assertEquals("250", transactions.getCell(6, 2).getContents());

		TestSupport.press(screen, R.id.btnbillexcel);
		assertNotNull(shadowOf(screen).getNextStartedActivity());
		Sheet bills = Workbook.getWorkbook(new File(ext, "bill.xls")).getSheet(0);
		List<String> totals = new ArrayList<>();
		for (int r = 0; r < bills.getRows(); r++) {
			// Only the rows whose first cell reads "Total" are collected, one per bill.
			if (bills.getCell(0, r).getContents().equals("Total")) {
				// Columns 4, 5 and 6 are the price-times-quantity sum, the sum of the seed's tenth
				// bill column, and the two added together.
				totals.add(bills.getCell(4, r).getContents() + "|" + bills.getCell(5, r).getContents() + "|" + bills.getCell(6, r).getContents());
			}
		}
		// bill 5: 12.5 x 4 + 5 and 9 x 2 + 2; bill 6: 12.5 x 1 + 1
		assertEquals(List.of("68.0|7.0|75.0", "12.5|1.0|13.5"), totals);

		// restore: the placeholder entry imports nothing, a chosen backup brings the rows back
		String billQuery = "SELECT _id, Serial, ICode, ItemName, CostPerUnit, Quantity, CustomerName, Remarkdate, day, month FROM billtable ORDER BY _id, Serial";
		List<String> billRows = TestSupport.rows(db, billQuery);
		// A snapshot of the three bill lines, to compare with the result of the later restore.
		assertEquals(3, billRows.size());
		db.execSQL("DELETE FROM member");
		db.execSQL("DELETE FROM accounttable");
		db.execSQL("DELETE FROM billtable");
		db.execSQL("DELETE FROM grouptable");
		TestSupport.press(screen, R.id.btnimportx);
		// The count is read through a new handle on the screen's database, and nothing was
		// imported.
		assertEquals("0", TestSupport.one(shop(screen), "SELECT count(*) FROM member"));
		String memberFile = "Member : " + today("dd-MMM-yyyy") + ".txt";
		TestSupport.pick(screen, R.id.spgroup, memberFile);
		TestSupport.press(screen, R.id.btnimportx);
		assertEquals("Imported", ShadowToast.getTextOfLatestToast());
		// Both members come back with their groups; the original ids are not compared here.
		assertEquals(List.of("ASHA|MG ROAD|asha@mail.test|91 9800000001|GOLD|FRIENDS", "BALU|FC ROAD|balu@mail.test|91 9800000002|SILVER|FAMILY"),
				TestSupport.rows(shop(screen), "SELECT Name, ADDRESS, EMAIL, PHONE, REMARK, GROUP_ FROM member ORDER BY _id"));

		// the same backup again adds no duplicate; a later restore still works
		String memberQuery = "SELECT Name, PHONE FROM member ORDER BY _id";
		TestSupport.press(screen, R.id.btnimportx);
		// Importing the same file again adds no duplicates.
		assertEquals(List.of("ASHA|91 9800000001", "BALU|91 9800000002"), TestSupport.rows(shop(screen), memberQuery));
		shop(screen).execSQL("DELETE FROM member WHERE Name = 'BALU'");
		// Once BALU is deleted, a further import restores only him; ASHA keeps her row, so the
		// order stays ASHA, BALU.
		TestSupport.press(screen, R.id.btnimportx);
		assertEquals(List.of("ASHA|91 9800000001", "BALU|91 9800000002"), TestSupport.rows(shop(screen), memberQuery));

		TestSupport.pick(screen, R.id.spgr, "Group : " + today("dd-MMM-yyyy") + ".txt");
		TestSupport.press(screen, R.id.btngr);
		assertEquals(List.of("1|FRIENDS", "2|FAMILY"), TestSupport.rows(shop(screen), "SELECT * FROM grouptable ORDER BY _id"));

		TestSupport.pick(screen, R.id.sptr, "Transaction : " + today("dd-MMM-yyyy") + ".txt");
		TestSupport.press(screen, R.id.btntr);
		// Transactions come back in COL_ID order with every field checked.
		assertEquals(List.of("FRIENDS|ASHA|CASH|11|2026-04-02|500|RENT", "FAMILY|BALU|BANK|12|2026-05-03|250|FEES"),
				TestSupport.rows(shop(screen), "SELECT Grp, Name, by_, Ch_No, Remark_Date, Amount, Remark FROM accounttable ORDER BY COL_ID"));

		TestSupport.pick(screen, R.id.spbill, "Bill : " + today("dd-MMM-yyyy") + ".txt");
		TestSupport.press(screen, R.id.btnrestorebilldata);
		// Bill lines come back equal to the snapshot, ids and serials included.
		assertEquals(billRows, TestSupport.rows(shop(screen), billQuery));
		TestSupport.pick(screen, R.id.spcusbill, "cb.txt");
		TestSupport.press(screen, R.id.btngetcustomerbill);
		// The received bill is stored under id 7 rather than the file's 9. The known code C2 takes
		// its name OIL from itemtable, and the unknown code gets "-".
		assertEquals(List.of("OIL", "-"), TestSupport.rows(db, "SELECT ItemName FROM billtable WHERE _id = 7 ORDER BY Serial"));

		// share: a chooser over a content Uri of the chosen file
		TestSupport.press(screen, R.id.btnsharemember);
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The subject is the name of the file picked in the member spinner.
		assertEquals(memberFile, send.getStringExtra(Intent.EXTRA_SUBJECT));
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("www.echonet.in.billing.fileprovider", stream.getAuthority());
		TestSupport.press(screen, R.id.btnsharetransaction);
		send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The other share buttons each wrap their file in a chooser the same way; only the subject
		// prefix is checked.
		assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Transaction : "));
		TestSupport.press(screen, R.id.btnsharegr);
		send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Group : "));
		TestSupport.press(screen, R.id.btnbillshare);
		send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Bill : "));
	}

	@Test
	public void legacyScreensOpenValidateAndSend() throws Exception {
		// With the phone permission granted, the device id read by the screen can be controlled
		// through the shadow TelephonyManager.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE);
		TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		// a device that gives no ID
		assertEquals("", TestSupport.text(Robolectric.buildActivity(LoginSelectClass.class).setup().get(), R.id.txtimei));
		shadowOf(phone).setDeviceId("356938035643809");
		LoginSelectClass start = Robolectric.buildActivity(LoginSelectClass.class).setup().get();
		assertEquals("356938035643809", TestSupport.text(start, R.id.txtimei));
		assertEquals(today("dd-MMM-yyyy"), TestSupport.text(start, R.id.txtdate));

		onlinenewuserclass newUser = (onlinenewuserclass) TestSupport.click(start, R.id.btnshop);
		TestSupport.type(newUser, R.id.txtoldpwd, "98000");
		TestSupport.press(newUser, R.id.btnlogin);
		// A mobile number shorter than 10 digits is refused before the other fields are checked.
		assertEquals("Mobile No should be minimum 10 digit long", ShadowToast.getTextOfLatestToast());
		TestSupport.type(newUser, R.id.txtoldpwd, "9800000000");
		TestSupport.type(newUser, R.id.txtemail, "ravi@mail.test");
		TestSupport.type(newUser, R.id.txtpwd, "secret1");
		TestSupport.type(newUser, R.id.txtrepeatpwd, "secret2");
		TestSupport.press(newUser, R.id.btnlogin);
		// The two passwords differ, so the form is refused with a toast.
		assertEquals("Passwod and Repeat Password not same", ShadowToast.getTextOfLatestToast());

		onlineexistinguserclass existing = (onlineexistinguserclass) TestSupport.click(start, R.id.btncustomer);
		// The id and date shown on the start screen are passed on as the "ipx" and "datex" extras.
		assertEquals("356938035643809", existing.getIntent().getStringExtra("ipx"));
		assertEquals(today("dd-MMM-yyyy"), existing.getIntent().getStringExtra("datex"));
		TestSupport.press(existing, R.id.btnlogin);
		assertEquals("Please enter Username", TestSupport.text(existing, R.id.txtinfo));
		TestSupport.type(existing, R.id.txtoldpwd, "9800000000");
		TestSupport.press(existing, R.id.btnlogin);
		// Username is checked before password, each reported in txtinfo.
		assertEquals("Please enter Password", TestSupport.text(existing, R.id.txtinfo));

		for (String mobile : new String[] { "9800000000", "9811111111" }) {
			TestSupport.type(existing, R.id.txtoldpwd, mobile);
			// The mobile typed on the existing-user screen is carried over to the password-find
			// screen.
			passwordfindclass find = (passwordfindclass) TestSupport.click(existing, R.id.btnbacktologin);
			assertEquals(mobile, TestSupport.text(find, R.id.usermobile));
			TestSupport.press(find, R.id.btnclose);
			assertEquals("09000000000", TestSupport.lastSms().getDestinationAddress());
			// The SMS goes to one fixed number, and its text ends with "To :" followed by two
			// spaces and the mobile.
			assertTrue(TestSupport.lastSms().getText().endsWith("To :  " + mobile));
			assertEquals("SMS sent.", ShadowToast.getTextOfLatestToast());
		}

		developer contact = (developer) TestSupport.click(start, R.id.btndeveloper);
		TestSupport.press(contact, R.id.btnring);
		Intent call = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The call goes to the screen's fixed number as a tel: Uri.
		assertEquals("tel:+10000000000", call.getDataString());
		TestSupport.press(contact, R.id.btnwh);
		Intent chat = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, chat.getAction());
		assertEquals("api.whatsapp.com", chat.getData().getHost());
		// The chat link is a web Uri whose query carries the same number and a fixed message.
		assertTrue(chat.getDataString(), chat.getDataString().contains("phone=+10000000000&text=Please Contact"));
	}

	@Test
	public void passwordChangeChecksItsInputAndSaysTheChangeFailed() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setDeviceId("356938035643809");
		// The screen reads the user id, device id and date from these three extras.
		Intent extras = new Intent(RuntimeEnvironment.getApplication(), passwordchangeclass.class)
				.putExtra("uid", "9800000000").putExtra("ipx", "-").putExtra("datex", "-");
		passwordchangeclass change = Robolectric.buildActivity(passwordchangeclass.class, extras).setup().get();
		TestSupport.press(change, R.id.btnlogin);
		// Checks run in order, and an empty old password is reported first.
		assertEquals("Please enter Old Password", TestSupport.text(change, R.id.txtinfo));
		TestSupport.type(change, R.id.txtoldpwd, "secret1");
		TestSupport.type(change, R.id.txtpwd, "secret2");
		TestSupport.type(change, R.id.txtrpwd, "secret3");
		TestSupport.press(change, R.id.btnlogin);
		assertEquals("Password and Repeat Password Not Same", TestSupport.text(change, R.id.txtinfo));
		// A repeat that differs from the new password only in letter case passes the check and
		// reaches the web call.
		TestSupport.type(change, R.id.txtrpwd, "SECRET2");
		change.findViewById(R.id.btnlogin).performClick();
		waitFor(() -> TestSupport.text(change, R.id.txtinfo).length() > 0);
		// The refused call is reported as a failed login.
		assertEquals("Login Failed, try again", TestSupport.text(change, R.id.txtinfo));
	}

	@Test
	public void iTextScreenWritesItsTableAndSearchResultOpens() throws Exception {
		TestItext check = Robolectric.buildActivity(TestItext.class).setup().get();
		// Setting up the screen writes a PDF named TestItext.DEST into the app's files folder.
		PdfReader pdf = new PdfReader(new File(check.getFilesDir(), TestItext.DEST).getPath());
		// Splitting with limit -1 keeps trailing empty parts, so the part count minus one is the
		// number of "hi" matches: 16 on page 1.
		assertEquals(16, PdfTextExtractor.getTextFromPage(pdf, 1).split("hi", -1).length - 1);
		searchresult result = Robolectric.buildActivity(searchresult.class,
				new Intent(RuntimeEnvironment.getApplication(), searchresult.class).putExtra("sn", "7")).setup().get();
		// The "sn" extra is kept in uidx, and the screen starts no other activity.
		assertEquals("7", result.uidx);
		assertNull(shadowOf(result).getNextStartedActivity());
	}
}
