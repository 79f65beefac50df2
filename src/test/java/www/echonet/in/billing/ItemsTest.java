/*
 * Drives the item entry, stock receipt, query and label screens opened from the shop menu under
 * Robolectric. Each test then checks the effects through the shop database, toasts, titles, list
 * adapters and the exported files. The helpers build state only through the screens, in the order
 * groups, then items, then receipts, so each test starts from a fresh login and, where needed, the
 * same two-item shop. Results are read back with raw SQL on the database named by
 * zcommon.Maindatabase, with jxl for Excel sheets, and with iText plus zxing for PDFs, whose
 * images are decoded back to item codes.
 */
package www.echonet.in.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.echonet.in.billing.TestSupport.*;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.integration.android.IntentIntegrator;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.itextpdf.text.pdf.parser.RenderListener;
import com.itextpdf.text.pdf.parser.TextRenderInfo;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Items, stock receipts and item labels, through the screens the shop menu opens. */
@RunWith(RobolectricTestRunner.class)
public class ItemsTest {

	// ---- driving the screens ----

	/** Presses a button that asks "Confirm ?" and answers yes. */
	private static void pressAndConfirm(Activity a, int id) {
		// The yes answer comes after the press because the confirmation exists only once the
		// button has raised it.
		press(a, id);
		answer(R.id.btnyes);
	}

	/**
	 * Opens the item group screen once and saves each name in turn. Names are typed in lower case,
	 * and the tests later pick them in upper case.
	 */
	private static void addItemGroups(usermenu menu, String... names) {
		Activity groups = TestSupport.click(menu, R.id.btnitemgroup);
		for (String name : names) {
			type(groups, R.id.txtname, name);
			press(groups, R.id.btnsavedata);
		}
	}

	/**
	 * The field ids come from other forms. txtname takes the code, txtaddress the name, txtemail
	 * the cost and txtphone the quantity. Both tax fields get 6, which the tests read back from
	 * DAY_ and MONTH_.
	 */
	private static void fillItem(Activity entry, String code, String name, String cost, String qty) {
		type(entry, R.id.txtname, code);
		type(entry, R.id.txtaddress, name);
		type(entry, R.id.txtemail, cost);
		type(entry, R.id.txtphone, qty);
		type(entry, R.id.txttax, "6");
		type(entry, R.id.txttax2, "6");
	}

	/** Shop menu with item groups GROCERY and DAIRY and the items RICE (A101, 10 in stock) and MILK (B202, 4). */
	private static usermenu shopWithTwoItems() {
		usermenu menu = TestSupport.login();
		addItemGroups(menu, "grocery", "dairy");
		Activity entry = TestSupport.click(menu, R.id.btnitemsave);
		// A group must be picked before each save or the item is refused. Ids 1 and 2 follow the
		// save order.
		pick(entry, R.id.spid, "GROCERY");
		fillItem(entry, "a101", "rice", "55.5", "10");
		press(entry, R.id.btnsavedata);
		pick(entry, R.id.spid, "DAIRY");
		fillItem(entry, "b202", "milk", "30", "4");
		press(entry, R.id.btnsavedata);
		return menu;
	}

	/**
	 * Saves one receipt. The cost is fixed at 20 and no test asserts on it. A code with no item
	 * yet creates one, as receivingStockRaisesItOrAddsTheItem shows.
	 */
	private static void receive(Activity screen, String group, String code, String name, String qty) {
		pick(screen, R.id.spid, group);
		type(screen, R.id.txtnameauto, code);
		type(screen, R.id.txtaddressauto, name);
		type(screen, R.id.txtemail, "20");
		type(screen, R.id.txtphone, qty);
		press(screen, R.id.btnsavedata);
	}

	// ---- reading results ----

	private static SQLiteDatabase db(Activity a) {
		// Reads whichever database zcommon.Maindatabase names at call time, and LoginTest shows
		// that login sets it.
		return a.openOrCreateDatabase(zcommon.Maindatabase, Context.MODE_PRIVATE, null);
	}

	/**
	 * Returns every result row as strings in column order, so assertions compare plain lists. A
	 * query with no matches gives an empty list.
	 */
	private static List<List<String>> rows(Activity a, String sql, String... args) {
		Cursor c = db(a).rawQuery(sql, args);
		List<List<String>> out = new ArrayList<>();
		while (c.moveToNext()) {
			List<String> row = new ArrayList<>();
			for (int i = 0; i < c.getColumnCount(); i++) {
				row.add(c.getString(i));
			}
			out.add(row);
		}
		c.close();
		return out;
	}

	private static String stock(Activity a, String code) {
		// Stock is the PHONE column, looked up by the code in Name.
		List<List<String>> r = rows(a, "SELECT PHONE FROM itemtable WHERE Name = ?", code);
		// Null means no such item, which lets tests check that a refused save wrote nothing.
		return r.isEmpty() ? null : r.get(0).get(0);
	}

	/** The types of the files opened in a viewer (through a chooser) since the last call. */
	private static List<String> opened(Activity a) {
		List<String> types = new ArrayList<>();
		// Drains every started activity and keeps only the MIME type wrapped inside each chooser
		// intent. Draining means a second call sees only later starts.
		for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
			if (Intent.ACTION_CHOOSER.equals(i.getAction())) {
				types.add(((Intent) i.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
			}
		}
		// Sorting makes the order in which the PDF and Excel files are opened irrelevant.
		Collections.sort(types);
		return types;
	}

	/**
	 * Reads one column of the first sheet from top to bottom, header included, so column 1 starts
	 * with "Code" and column 4 with "Quantity".
	 */
	private static List<String> column(File xls, int col) throws Exception {
		Sheet sheet = Workbook.getWorkbook(xls).getSheet(0);
		List<String> out = new ArrayList<>();
		for (int r = 0; r < sheet.getRows(); r++) {
			out.add(sheet.getCell(col, r).getContents());
		}
		return out;
	}

	/** Decodes (zxing) every image drawn in a PDF, page by page. */
	private static List<String> decodeImages(File pdf) throws Exception {
		PdfReader reader = new PdfReader(pdf.getAbsolutePath());
		final List<String> codes = new ArrayList<>();
		final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
		// TRY_HARDER makes zxing spend more effort on each image.
		hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
		PdfReaderContentParser parser = new PdfReaderContentParser(reader);
		for (int page = 1; page <= reader.getNumberOfPages(); page++) {
			parser.processContent(page, new RenderListener() {
				@Override
				public void renderImage(ImageRenderInfo info) {
					try {
						BufferedImage img = ImageIO.read(new ByteArrayInputStream(info.getImage().getImageAsBytes()));
						int w = img.getWidth(), h = img.getHeight();
						// getRGB returns packed ARGB ints row by row with scan width w, which is
						// the layout RGBLuminanceSource takes.
						int[] pixels = img.getRGB(0, 0, w, h, null, 0, w);
						codes.add(new MultiFormatReader().decode(
								new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints).getText());
					} catch (Exception e) {
						// An image that cannot be read or holds no code fails the test at once
						// instead of being skipped, so the list has exactly one entry per drawn
						// image.
						throw new AssertionError(e);
					}
				}

				@Override
				public void renderText(TextRenderInfo info) {
				}

				@Override
				public void beginTextBlock() {
				}

				@Override
				public void endTextBlock() {
				}
			});
		}
		reader.close();
		return codes;
	}

	// ---- items ----

	@Test
	public void addItemsTypedAndScanned() {
		usermenu menu = TestSupport.login();
		addItemGroups(menu, "grocery");
		Activity entry = TestSupport.click(menu, R.id.btnitemsave);

		// no group chosen: refused
		fillItem(entry, "a101", "rice", "55.5", "10");
		// Nothing reaches itemtable until a group is chosen, and both the toast and the empty
		// table confirm it.
		press(entry, R.id.btnsavedata);
		assertEquals("Please Select Group or Create Item Group", ShadowToast.getTextOfLatestToast());
		assertTrue(rows(entry, "SELECT * FROM itemtable").isEmpty());

		// With the same form contents and a group now chosen, the item is saved as id 1 with code
		// and name in upper case.
		pick(entry, R.id.spid, "GROCERY");
		press(entry, R.id.btnsavedata);
		assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());

		// the code handed in by the scanner (camera allowed): one scan, its result fills the code
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		// Drains earlier starts so that the next one read is the scan, and any further start would
		// show the scanner opened twice.
		while (shadowOf(entry).getNextStartedActivityForResult() != null) {
		}
		press(entry, R.id.btnscan);
		ShadowActivity.IntentForResult scan = shadowOf(entry).getNextStartedActivityForResult();
		assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode);
		assertNull("the scanner was started twice", shadowOf(entry).getNextStartedActivityForResult());
		// Acts as the scanner's reply. The cost is never typed for this item, so EMAIL is stored
		// as 0 below.
		shadowOf(entry).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "8901234567890"));
		assertEquals("8901234567890", text(entry, R.id.txtname));
		type(entry, R.id.txtaddress, "sugar");
		type(entry, R.id.txtphone, "7");
		press(entry, R.id.btnsavedata);

		// the same code again: refused
		fillItem(entry, "A101", "other rice", "60", "1");
		// The duplicate check happens before any insert, so the table still holds two rows below.
		press(entry, R.id.btnsavedata);
		assertEquals("Item Code already exist", ShadowToast.getTextOfLatestToast());

		// The columns are id, code, name, cost, stock, both taxes and group. The title still
		// counts 2 after the refused save.
		assertEquals(List.of(List.of("1", "A101", "RICE", "55.5", "10", "6", "6", "GROCERY"),
				List.of("2", "8901234567890", "SUGAR", "0", "7", "6", "6", "GROCERY")),
				rows(entry, "SELECT _id, Name, ADDRESS, EMAIL, PHONE, DAY_, MONTH_, GROUP_ FROM itemtable ORDER BY _id"));
		assertEquals("Total Data   2", entry.getTitle().toString());
	}

	@Test
	public void itemIdsStopAtTheTrialAllowance() {
		usermenu menu = TestSupport.login();
		addItemGroups(menu, "grocery");
		// Inserts id 100 directly, so the next item would go past the allowance of 100 named in
		// the toast.
		db(menu).execSQL("INSERT INTO itemtable VALUES (100, 'LAST', 'LAST ONE', '1', '1', '-', '2026-04-01', '0', '0', 'GROCERY')");
		Activity entry = TestSupport.click(menu, R.id.btnitemsave);
		pick(entry, R.id.spid, "GROCERY");
		fillItem(entry, "a101", "rice", "55.5", "10");
		press(entry, R.id.btnsavedata);
		assertEquals("Total Item Allowed : 100", ShadowToast.getTextOfLatestToast());
		assertNull(stock(entry, "A101"));
	}

	@Test
	public void updateAndDeleteItems() {
		usermenu menu = shopWithTwoItems();
		Activity entry = TestSupport.click(menu, R.id.btnitemsave);
		// Sets the expiry directly because fillItem never fills txtdate. Loading item 1 must bring
		// it back.
		db(entry).execSQL("UPDATE itemtable SET REMARK_Date = '31-Dec-2027' WHERE _id = 1");

		// picking an id loads the item, its group and expiry date included
		pick(entry, R.id.spserial, "1");
		assertEquals("A101", text(entry, R.id.txtname));
		assertEquals("RICE", text(entry, R.id.txtaddress));
		assertEquals("31-Dec-2027", text(entry, R.id.txtdate));
		assertEquals("GROCERY", ((Spinner) entry.findViewById(R.id.spid)).getSelectedItem());
		// Only the cost changes, and the other fields keep the values loaded from row 1.
		type(entry, R.id.txtemail, "58");
		pressAndConfirm(entry, R.id.btnupdate);
		assertEquals("Data Updated", ShadowToast.getTextOfLatestToast());

		pick(entry, R.id.spserial, "2");
		pressAndConfirm(entry, R.id.btndelete);
		assertEquals("Data Deleted", ShadowToast.getTextOfLatestToast());

		assertEquals(List.of(List.of("1", "A101", "RICE", "58", "10", "31-Dec-2027", "GROCERY")),
				rows(entry, "SELECT _id, Name, ADDRESS, EMAIL, PHONE, REMARK_Date, GROUP_ FROM itemtable"));
		// Afterwards the serial spinner lists only "Select ID" and id 1.
		assertEquals(2, ((Spinner) entry.findViewById(R.id.spserial)).getCount()); // "Select ID" and 1
	}

	@Test
	public void itemListOpensAnItemsDetail() {
		usermenu menu = shopWithTwoItems();
		// Opens the entry screen, then its list of all items.
		Activity list = TestSupport.click(TestSupport.click(menu, R.id.btnitemsave), R.id.btnall);
		assertEquals("Total Data   2", list.getTitle().toString());
		ListView lv = (ListView) list.findViewById(R.id.lvList);
		assertEquals(2, lv.getAdapter().getCount());
		// ordered by item name: MILK before RICE
		assertEquals("2", lv.getAdapter().getItem(0));
		lv.performItemClick(null, 1, 0);
		Activity detail = TestSupport.start(shadowOf(list).getNextStartedActivity());
		// The fields are, in order: id, group, code, name, cost, stock and tax.
		assertEquals(List.of("1", "GROCERY", "A101", "RICE", "55.5", "10", "6"),
				List.of(text(detail, R.id.txtse), text(detail, R.id.txtg), text(detail, R.id.txth), text(detail, R.id.txtb),
						text(detail, R.id.txta), text(detail, R.id.txtc), text(detail, R.id.txttax)));
	}

	@Test
	public void itemQueryListsAndExportsPdfAndExcel() throws Exception {
		usermenu menu = shopWithTwoItems();
		Activity query = TestSupport.click(menu, R.id.btnitemquery);
		// "ric" matches only RICE, and the one row opens its detail.
		type(query, R.id.txtname, "ric");
		press(query, R.id.btnshow);
		ListView lv = (ListView) query.findViewById(R.id.lvList);
		assertEquals(1, lv.getAdapter().getCount());
		lv.performItemClick(null, 0, 0);
		Activity detail = TestSupport.start(shadowOf(query).getNextStartedActivity());
		assertEquals("A101", text(detail, R.id.txth));

		// With the filter cleared, the export covers both items and opens both a PDF and an Excel
		// file through choosers.
		type(query, R.id.txtname, "");
		press(query, R.id.btnmemberexcel);
		assertEquals(List.of("application/pdf", "application/vnd.ms-excel"), opened(query));
		PdfReader reader = new PdfReader(billing("Item.pdf").getAbsolutePath());
		String pdf = PdfTextExtractor.getTextFromPage(reader, 1);
		reader.close();
		for (String s : new String[] { "Code", "A101", "RICE", "55.5", "B202", "MILK", "GROCERY", "DAIRY" }) {
			assertTrue(s + " missing from the PDF", pdf.contains(s));
		}
		File xls = new File(zcommon.ITEMDIRECTORY, "Item.xls");
		// Excel rows follow group order, so DAIRY's B202 comes before GROCERY's A101. The PDF is
		// checked only for the presence of each text.
		assertEquals(List.of("Code", "B202", "A101"), column(xls, 1)); // by group: DAIRY, GROCERY
		assertEquals(List.of("Quantity", "4", "10"), column(xls, 4));
	}

	// ---- stock receipts ----

	@Test
	public void receivingStockRaisesItOrAddsTheItem() {
		usermenu menu = shopWithTwoItems();
		Activity receive = TestSupport.click(menu, R.id.btnitemreceive);

		// An empty form is refused before anything is written.
		press(receive, R.id.btnsavedata);
		assertEquals("Please write item Code", ShadowToast.getTextOfLatestToast());

		// A known code adds to its stock: 10 + 5 = 15.
		receive(receive, "GROCERY", "a101", "rice", "5");
		assertEquals("15", stock(receive, "A101"));
		// An unknown code creates item 3 with the received quantity as its stock, and B202 stays
		// untouched.
		receive(receive, "DAIRY", "c303", "curd", "12");
		assertEquals(List.of(List.of("3", "C303", "CURD", "12", "DAIRY")),
				rows(receive, "SELECT _id, Name, ADDRESS, PHONE, GROUP_ FROM itemtable WHERE _id = 3"));
		assertEquals("4", stock(receive, "B202"));
		// Each receipt is also logged in receivetable, with its own ids starting at 1.
		assertEquals(List.of(List.of("1", "A101", "5"), List.of("2", "C303", "12")),
				rows(receive, "SELECT _id, Name, PHONE FROM receivetable ORDER BY _id"));
	}

	@Test
	public void updatingOrDeletingAReceiptMovesTheStock() {
		usermenu menu = shopWithTwoItems();
		Activity receive = TestSupport.click(menu, R.id.btnitemreceive);
		receive(receive, "GROCERY", "a101", "rice", "5");
		receive(receive, "DAIRY", "b202", "milk", "6");
		assertEquals("15", stock(receive, "A101"));

		// receipt 1 loads into the form; 5 becomes 8
		pick(receive, R.id.spserial, "1");
		// Loading a receipt fills the same fields it was entered through.
		assertEquals("A101", text(receive, R.id.txtnameauto));
		assertEquals("5", text(receive, R.id.txtphone));
		type(receive, R.id.txtphone, "8");
		pressAndConfirm(receive, R.id.btnupdate);
		assertEquals("Data Updated", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of(List.of("1", "A101", "8", "GROCERY"), List.of("2", "B202", "6", "DAIRY")),
				rows(receive, "SELECT _id, Name, PHONE, GROUP_ FROM receivetable ORDER BY _id"));
		// The update applies only the difference: 15 - 5 + 8 = 18.
		assertEquals("18", stock(receive, "A101"));
		// Editing a receipt leaves the codes and names in itemtable as they were.
		assertEquals(List.of(List.of("1", "A101", "RICE"), List.of("2", "B202", "MILK")),
				rows(receive, "SELECT _id, Name, ADDRESS FROM itemtable ORDER BY _id"));

		// receipt 2 deleted: its 6 leave the stock, whatever the form showed before
		pick(receive, R.id.spserial, "2");
		type(receive, R.id.txtphone, "1");
		// Stock drops by the stored 6 rather than the typed 1: 4 + 6 - 6 = 4.
		pressAndConfirm(receive, R.id.btndelete);
		assertEquals("4", stock(receive, "B202"));
		assertEquals("18", stock(receive, "A101"));
		assertEquals(1, rows(receive, "SELECT * FROM receivetable").size());
	}

	@Test
	public void receiptListDetailAndQueryWithExcel() throws Exception {
		usermenu menu = shopWithTwoItems();
		Activity receive = TestSupport.click(menu, R.id.btnitemreceive);
		receive(receive, "GROCERY", "a101", "rice", "5");
		receive(receive, "DAIRY", "b202", "milk", "6");

		// The list is opened from the receive screen itself.
		Activity list = TestSupport.click(receive, R.id.btnall);
		ListView lv = (ListView) list.findViewById(R.id.lvList);
		assertEquals(2, lv.getAdapter().getCount());
		lv.performItemClick(null, 0, 0); // MILK first
		Activity detail = TestSupport.start(shadowOf(list).getNextStartedActivity());
		assertEquals(List.of("2", "DAIRY", "B202", "MILK", "6"), List.of(text(detail, R.id.txtse), text(detail, R.id.txtg),
				text(detail, R.id.txth), text(detail, R.id.txtb), text(detail, R.id.txtc)));
		// Deleting from the detail screen also takes the 6 back out of MILK: 4 + 6 - 6 = 4.
		pressAndConfirm(detail, R.id.btndel);
		assertEquals("Data Deleted", ShadowToast.getTextOfLatestToast());
		assertEquals("4", stock(detail, "B202"));

		Activity query = TestSupport.click(menu, R.id.btnreceivedquery);
		type(query, R.id.txtname, "ri");
		press(query, R.id.btnshow);
		// Only the RICE receipt remains to match.
		assertEquals(1, ((ListView) query.findViewById(R.id.lvList)).getAdapter().getCount());
		type(query, R.id.txtname, "");
		press(query, R.id.btnmemberexcel);
		assertEquals(List.of("application/vnd.ms-excel"), opened(query));
		// The receipt export goes under zcommon.Filepath, not ITEMDIRECTORY, with the same file
		// name and column layout. Only the Excel file is opened.
		File xls = new File(zcommon.Filepath, "Item.xls");
		assertEquals(List.of("Code", "A101"), column(xls, 1));
		assertEquals(List.of("Quantity", "5"), column(xls, 4));
	}

	// ---- labels ----

	@Test
	public void qrAndBarcodeLabelsDecodeToTheItemCodes() throws Exception {
		usermenu menu = shopWithTwoItems();
		Activity entry = TestSupport.click(menu, R.id.btnitemsave);
		pick(entry, R.id.spid, "DAIRY");
		// A third item, C303, gives the barcode range a third id.
		fillItem(entry, "c303", "curd", "25", "3");
		press(entry, R.id.btnsavedata);

		Activity labels = TestSupport.click(menu, R.id.btnqrcode);
		// a count that is not a number: nothing is made
		type(labels, R.id.txtcountnum, "two");
		press(labels, R.id.generateBtn);
		// Refusal is shown by the absence of the file rather than by a toast.
		assertFalse(billing("QRCodeOfItem.pdf").exists());
		type(labels, R.id.txtcountnum, "1.5"); // a number, but not a whole one
		press(labels, R.id.generateBtn);
		assertEquals("Please enter whole numbers", ShadowToast.getTextOfLatestToast());

		// Ids 1 to 2 with a count of 2 give each label twice, in id order.
		pick(labels, R.id.spfrom, "1");
		pick(labels, R.id.spto, "2");
		type(labels, R.id.txtcountnum, "2");
		press(labels, R.id.generateBtn);
		assertEquals(List.of("application/pdf"), opened(labels));
		List<String> qr = decodeImages(billing("QRCodeOfItem.pdf"));
		assertEquals(List.of("A101", "A101", "B202", "B202"), qr);

		// A range picked from 3 down to 2 still yields both items. Their decoded order is not
		// relied on, so the list is sorted.
		pick(labels, R.id.spfrom, "3");
		pick(labels, R.id.spto, "2");
		type(labels, R.id.txtcountnum, "1");
		press(labels, R.id.generateBarCodeBtn);
		File bar = billing("BarCodeOfItem.pdf");
		List<String> codes = decodeImages(bar);
		Collections.sort(codes);
		assertEquals(List.of("B202", "C303"), codes);
		PdfReader reader = new PdfReader(bar.getAbsolutePath());
		String text = PdfTextExtractor.getTextFromPage(reader, 1);
		reader.close();
		// The barcode PDF also prints each item's name and rate as text on page 1.
		assertTrue(text, text.contains("CURD") && text.contains("Rate: 25"));
	}
}
