package www.echonet.in.billing;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.util.Base64;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Values and helpers shared by every screen: the current shop profile and database, the
 * financial year chosen at login, the folders the app writes to, date helpers and the PDF builders.
 */
public class zcommon {

	// Databases: the login/licence row lives in Logindatabase, the shop's data in Maindatabase
	public static String Logindatabase = "Logindatabase";
	public static String Maindatabase = "BlankDatabase";

	// Shop profile, loaded from DataTable at login
	public static String NAMEX, MOBILE, EMAIL, GST, PAN, ADDRESS, ADDRESS2, CITY, STATE, PIN;
	public static String Userid, Password, Role, ValidFrom, ValidTo, Remark;
	public static String societyname = "Billing";
	public static String owner = "Thank you for shopping with us";

	// Licence: entries allowed, as text and as the number that gates every save
	public static String TOTALENTRYALLOWED = "100";
	public static int commondatacount = 100;
	public static int TotalItemAllowed = 100;

	// Financial year chosen at login, yyyy-MM-dd
	public static String date1 = financialYear() + "-04-01";
	public static String date2 = (financialYear() + 1) + "-03-31";

	// Bill PDF footer
	public static String Instruction1 = "Goods once sold will not be taken back.";
	public static String Instruction2 = "Please check the goods at the time of delivery.";
	public static String Instruction3 = "Subject to local jurisdiction.";
	public static String MyShop = "Thank you. Visit again.";

	public static DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

	/** SQL for a bill's amount in billtable: each line less its discount, plus CGST (day) and SGST (month). */
	public static final String BILLAMOUNT = "sum(CostPerUnit * Quantity * (100 - Discount) / 100.0 * (100 + day + month) / 100.0)";

	// Folders under external storage; Filepath ends with "/"
	public static String Filepath, MEMBERDATASUBDIRECTORY, BILLDIRECTORY, ITEMDIRECTORY;

	static {
		setFolders();
	}

	private static int financialYear() {
		Calendar c = Calendar.getInstance();
		return c.get(Calendar.MONTH) < Calendar.APRIL ? c.get(Calendar.YEAR) - 1 : c.get(Calendar.YEAR);
	}

	private static void setFolders() {
		String billing = Environment.getExternalStorageDirectory() + "/Download/Billing";
		Filepath = billing + "/";
		MEMBERDATASUBDIRECTORY = billing + "/Member";
		BILLDIRECTORY = billing + "/Bill";
		ITEMDIRECTORY = billing + "/Item";
	}

	/** Creates the folders the app writes to. */
	public static void makedirx() {
		setFolders();
		String ext = Environment.getExternalStorageDirectory().toString();
		String[] dirs = { Filepath, MEMBERDATASUBDIRECTORY, BILLDIRECTORY, ITEMDIRECTORY,
				ext + "/Download/Prescription", ext + "/account/member", ext + "/account/group",
				ext + "/account/transaction", ext + "/account/bill", ext + "/account/itemgroup",
				ext + "/account/item", ext + "/bluetooth" };
		for (String d : dirs) {
			new File(d).mkdirs();
		}
	}

	/** Makes sure a module opens a usable shop database: an empty name falls back to the demo one. */
	public static void checkdatabasecondition(Activity activity) {
		if (Maindatabase == null || Maindatabase.trim().length() == 0) {
			Maindatabase = "BlankDatabase";
		}
	}

	/** Milliseconds of a yyyy-MM-dd date in the default time zone; 0 when it cannot be parsed. */
	public static long getmillisecondfromdate(String date) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
		} catch (ParseException | NullPointerException e) {
			return 0;
		}
	}

	public static long startdate() {
		return getmillisecondfromdate(date1);
	}

	public static long getenddate() {
		return getmillisecondfromdate(date2);
	}

	private static String reformat(String dt, String outputPattern) {
		try {
			return new SimpleDateFormat(outputPattern).format(new SimpleDateFormat("yyyy-MM-dd").parse(dt));
		} catch (ParseException | NullPointerException e) {
			return dt;
		}
	}

	/** Text as an XML value in the customer and bill exports; null stays null. */
	public static String escapeXml(String text) {
		if (text == null)
			return null;
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	/** yyyy-MM-dd to dd/MMM/yyyy; anything else is returned unchanged. */
	public static String ChangeDateFormat(String dt) {
		return reformat(dt, "dd/MMM/yyyy");
	}

	/** yyyy-MM-dd to dd-MM-yyyy; anything else is returned unchanged. */
	public static String convertdateformat(String dt) {
		return reformat(dt, "dd-MM-yyyy");
	}

	/** Base64 image text to a Bitmap; null for no text or text that is not an image. */
	public static Bitmap convertintobitmap(String img) {
		if (img == null || img.length() == 0) {
			return null;
		}
		try {
			byte[] bytes = Base64.decode(img, Base64.DEFAULT);
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/**
	 * Text of a file saved under Download/Prescription (the logo "Logo.txt", a bill's image
	 * "<bill>.txt"), found through MediaStore as it was written, or on the file system; null if absent.
	 */
	public static String readStringFromBillingFolder(String fileName, Context context) {
		InputStream in = null;
		try {
			File file = new File(Environment.getExternalStorageDirectory() + "/Download/Prescription", fileName);
			if (file.exists()) {
				in = new FileInputStream(file);
			} else {
				String[] args = { fileName, Environment.DIRECTORY_DOWNLOADS + "/Prescription/" };
				Cursor cursor = context.getContentResolver().query(MediaStore.Downloads.EXTERNAL_CONTENT_URI,
						new String[] { MediaStore.Downloads._ID }, MediaStore.MediaColumns.DISPLAY_NAME + "=? AND "
								+ MediaStore.MediaColumns.RELATIVE_PATH + "=?", args, null);
				if (cursor == null) {
					return null;
				}
				try {
					if (!cursor.moveToFirst()) {
						return null;
					}
					in = context.getContentResolver().openInputStream(
							Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, cursor.getString(0)));
				} finally {
					cursor.close();
				}
			}
			if (in == null) {
				return null;
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} catch (Exception e) {
			return null;
		} finally {
			try {
				if (in != null) in.close();
			} catch (IOException e) {
			}
		}
	}

	private static Intent viewIntent(Context context, File file) {
		String name = file.getName().toLowerCase(Locale.US);
		String type = name.endsWith(".pdf") ? "application/pdf"
				: name.endsWith(".xls") ? "application/vnd.ms-excel" : "text/plain";
		Uri uri = FileProvider.getUriForFile(context, "www.echonet.in.billing.fileprovider", file);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, type);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		return intent;
	}

	/** Opens a file written by the app in a viewer. */
	public static void openFile(Context context, String path) throws IOException {
		File file = new File(path);
		if (!file.exists()) {
			throw new FileNotFoundException(path);
		}
		context.startActivity(viewIntent(context, file));
	}

	/** Opens a PDF or Excel file: a bare name is taken from Download/Billing, a path as it is. */
	public static void viewPdf(String fileName, Context context) {
		File file = fileName.startsWith("/") ? new File(fileName)
				: new File(Environment.getExternalStorageDirectory() + "/Download/Billing", fileName);
		try {
			context.startActivity(Intent.createChooser(viewIntent(context, file), "Open file with..."));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, "No application has been found to open this file.", Toast.LENGTH_SHORT).show();
		}
	}

	/** Sends a text as one SMS, or in parts when it is longer than one. */
	public static void sendSms(String to, String text) {
		SmsManager smsManager = SmsManager.getDefault();
		if (SmsMessage.calculateLength(text, false)[0] > 1) {
			smsManager.sendMultipartTextMessage(to, null, smsManager.divideMessage(text), null, null);
		} else {
			smsManager.sendTextMessage(to, null, text, null, null);
		}
	}

	/**
	 * What is still owed on a bill: the bill total (lines less discount plus both taxes, rounded to
	 * a whole number) less every payment in transactiontable for it. 0.0 for a settled bill.
	 */
	public static double BillBalance(int billNo, Context context) {
		SQLiteDatabase db = context.openOrCreateDatabase(Maindatabase, Context.MODE_PRIVATE, null);
		String[] args = { String.valueOf(billNo) };
		double total = 0, paid = 0;
		String net = "((CostPerUnit * Quantity) - ((CostPerUnit * Quantity) * Discount / 100))";
		Cursor c = db.rawQuery("SELECT Sum(" + net + " + (" + net + " * day / 100) + (" + net + " * month / 100))"
				+ " FROM billtable WHERE _id = ?", args);
		if (c.moveToFirst() && !c.isNull(0)) {
			total = Double.valueOf(new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.US)).format(c.getDouble(0)));
		}
		c.close();
		c = db.rawQuery("SELECT Sum(Amount) FROM transactiontable WHERE videbillnumber = ?", args);
		if (c.moveToFirst() && !c.isNull(0)) {
			paid = c.getDouble(0);
		}
		c.close();
		db.close();
		return total - paid + 0.0;
	}

	/**
	 * The bill as Download/Billing/<title>.pdf: logo and shop, bill number, customer and date, the
	 * item lines with discount and both taxes, the total, what was paid and the balance, and the
	 * instructions. The file is then opened in a viewer.
	 */
	public static void createPdf(String title, Bitmap logo, int billNo, String tableName, Activity activity) {
		writeBillPdf(title, logo, billNo, tableName, activity, false);
	}

	/** The bill PDF of createPdf, followed by the image saved for the bill (<billNo>.txt) on a page of its own. */
	public static void createPdfwithPrescription(String title, Bitmap logo, int billNo, String tableName,
			Activity activity) {
		writeBillPdf(title, logo, billNo, tableName, activity, true);
	}

	private static void writeBillPdf(String title, Bitmap logo, int billNo, String tableName, Activity activity,
			boolean withImage) {
		File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Billing");
		dir.mkdirs();
		File file = new File(dir, title + ".pdf");
		file.delete();
		String[] bill = { String.valueOf(billNo) };
		DecimalFormat money = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
		SQLiteDatabase db = activity.openOrCreateDatabase(Maindatabase, Context.MODE_PRIVATE, null);
		Document doc = new Document();
		try {
			PdfWriter.getInstance(doc, new FileOutputStream(file));
			doc.open();

			// Logo (the saved shop logo, else the one passed in) and shop name, then the address
			PdfPTable head = new PdfPTable(2);
			head.setWidthPercentage(90f);
			head.setWidths(new float[] { 1, 9 });
			head.setSpacingAfter(10f);
			Bitmap bmp = convertintobitmap(readStringFromBillingFolder("Logo.txt", activity));
			Image logoImage = pdfImage(bmp != null ? bmp : logo);
			PdfPCell cell = new PdfPCell();
			if (logoImage != null) {
				logoImage.setWidthPercentage(100f);
				cell.addElement(logoImage);
			}
			head.addCell(noBorder(cell));
			Font big = new Font(Font.FontFamily.COURIER, 16,
					Font.NORMAL, BaseColor.BLACK);
			head.addCell(noBorder(pdfCell(NAMEX == null ? "" : NAMEX, big, Element.ALIGN_LEFT)));
			head.addCell(noBorder(new PdfPCell(new Phrase(""))));
			StringBuilder address = new StringBuilder();
			for (String line : new String[] { ADDRESS, ADDRESS2, CITY,
					(STATE == null ? "" : STATE) + (PIN == null ? "" : " - " + PIN) }) {
				if (line != null && line.trim().length() > 0) {
					address.append(address.length() > 0 ? "\n" : "").append(line);
				}
			}
			head.addCell(noBorder(pdfCell(address.toString(), null, Element.ALIGN_LEFT)));

			// Bill number, customer and date, from the bill's first line
			PdfPTable who = new PdfPTable(1);
			who.setWidthPercentage(90f);
			who.setSpacingAfter(10f);
			who.addCell(pdfCell("Bill No : " + billNo, null, Element.ALIGN_LEFT));
			Cursor c = db.rawQuery("SELECT CustomerName, Groupofbill, Remarkdate FROM " + tableName
					+ " WHERE _id = ? ORDER BY Serial", bill);
			if (c.moveToFirst()) {
				String group = c.getString(1);
				who.addCell(pdfCell("Name : " + c.getString(0)
						+ (group == null || group.length() == 0 ? "" : " : " + group), null,
						Element.ALIGN_LEFT));
				who.addCell(pdfCell("Date : " + ChangeDateFormat(c.getString(2)), null,
						Element.ALIGN_LEFT));
			}
			c.close();

			// Item lines: the discount is a percent of cost x quantity, each tax a percent of what remains
			PdfPTable items = new PdfPTable(8);
			items.setWidthPercentage(90f);
			items.setWidths(new float[] { 1, 7, 2, 1, 2, 2, 2, 2 });
			for (String h : new String[] { "Sr", "Item", "Cost", "Qty", "Dis", "CGST", "SGST", "Total" }) {
				items.addCell(pdfCell(h, null, Element.ALIGN_CENTER));
			}
			double discounts = 0, cgst = 0, sgst = 0;
			int sr = 1;
			c = db.rawQuery("SELECT ItemName, CostPerUnit, Quantity, Discount, day, month FROM " + tableName
					+ " WHERE _id = ? ORDER BY Serial", bill);
			while (c.moveToNext()) {
				double gross = c.getDouble(1) * c.getDouble(2);
				double discount = gross * c.getDouble(3) / 100;
				double net = gross - discount;
				double tax1 = net * c.getDouble(4) / 100;
				double tax2 = net * c.getDouble(5) / 100;
				discounts += discount;
				cgst += tax1;
				sgst += tax2;
				String[] row = { String.valueOf(sr++), c.getString(0), money.format(c.getDouble(1)), c.getString(2),
						money.format(discount), money.format(tax1), money.format(tax2),
						money.format(net + tax1 + tax2) };
				int[] align = { Element.ALIGN_CENTER, Element.ALIGN_LEFT,
						Element.ALIGN_RIGHT, Element.ALIGN_CENTER,
						Element.ALIGN_RIGHT, Element.ALIGN_RIGHT,
						Element.ALIGN_RIGHT, Element.ALIGN_RIGHT };
				for (int i = 0; i < row.length; i++) {
					items.addCell(pdfCell(row[i], null, align[i]));
				}
			}
			c.close();

			// Total (rounded to whole units, as the payment screens take it), Paid, Balance
			double paid = 0;
			c = db.rawQuery("SELECT Sum(Amount) FROM transactiontable WHERE videbillnumber = ?", bill);
			if (c.moveToFirst() && !c.isNull(0)) {
				paid = c.getDouble(0);
			}
			c.close();
			double balance = BillBalance(billNo, activity);
			String[][] sums = { { "Total", money.format(discounts), money.format(cgst), money.format(sgst),
					money.format(balance + paid) }, { "Paid", "", "", "", money.format(paid) },
					{ "Balance", "", "", "", money.format(balance) } };
			for (String[] sum : sums) {
				items.addCell(pdfCell("", null, Element.ALIGN_CENTER));
				items.addCell(pdfCell(sum[0], null, Element.ALIGN_RIGHT));
				items.addCell(pdfCell("", null, Element.ALIGN_RIGHT));
				items.addCell(pdfCell("", null, Element.ALIGN_CENTER));
				for (int i = 1; i < sum.length; i++) {
					items.addCell(pdfCell(sum[i], null, Element.ALIGN_RIGHT));
				}
			}

			// Instructions, and the shop's line in small type
			PdfPTable foot = new PdfPTable(2);
			foot.setWidthPercentage(90f);
			foot.setWidths(new float[] { 6, 4 });
			foot.setSpacingBefore(10f);
			Font small = new Font(Font.FontFamily.COURIER, 8,
					Font.NORMAL, BaseColor.BLACK);
			String[] left = { "Instruction :", Instruction1, Instruction2, Instruction3 };
			for (int i = 0; i < left.length; i++) {
				foot.addCell(noBorder(pdfCell(left[i] == null ? "" : left[i], null, Element.ALIGN_LEFT)));
				foot.addCell(noBorder(i < left.length - 1 ? pdfCell("", null, Element.ALIGN_LEFT)
						: pdfCell(MyShop == null ? "" : MyShop, small, Element.ALIGN_RIGHT)));
			}

			doc.add(head);
			doc.add(who);
			doc.add(items);
			doc.add(foot);

			if (withImage) {
				// The image saved for this bill, on a page of its own
				Image image = pdfImage(
						convertintobitmap(readStringFromBillingFolder(billNo + ".txt", activity)));
				if (image != null) {
					PdfPTable photo = new PdfPTable(1);
					photo.setWidthPercentage(90f);
					image.setWidthPercentage(100f);
					PdfPCell imageCell = new PdfPCell();
					imageCell.addElement(image);
					photo.addCell(noBorder(imageCell));
					doc.newPage();
					doc.add(photo);
				}
			}
		} catch (DocumentException | IOException e) {
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
		} finally {
			db.close();
			if (doc.isOpen()) {
				doc.close();
				try {
					openFile(activity, file.getAbsolutePath());
				} catch (IOException | RuntimeException e) {
					Toast.makeText(activity, "No application has been found to open this file.", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	private static PdfPCell pdfCell(String text, Font font, int align) {
		PdfPCell cell = new PdfPCell(
				font == null ? new Phrase(text) : new Phrase(text, font));
		cell.setHorizontalAlignment(align);
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		return cell;
	}

	private static PdfPCell noBorder(PdfPCell cell) {
		cell.setBorder(Rectangle.NO_BORDER);
		return cell;
	}

	/** A bitmap as a PDF image (PNG); null for no bitmap or one that cannot be encoded. */
	private static Image pdfImage(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		try {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
			return Image.getInstance(stream.toByteArray());
		} catch (BadElementException | IOException | RuntimeException e) {
			return null;
		}
	}

	/**
	 * Item labels for the itemtable rows with _id from..to, each count times: a QR code of the item code
	 * (itemtable.Name, what the scanners look up) over the code and the item name.
	 * Written to Download/Billing/<title>.pdf and opened in a viewer; "No Item" when nothing is in range.
	 */
	public static void createQRPdfFromToCount(String title, int from, int to, int count, Activity activity) {
		writeLabelPdf(title, from, to, count, activity, BarcodeFormat.QR_CODE, 4, 160, 160);
	}

	/**
	 * Item labels for the itemtable rows with _id from..to, each count times: a CODE_128 barcode of the
	 * item code (itemtable.Name) over the code, the item name and the rate.
	 * Written to Download/Billing/<title>.pdf and opened in a viewer; "No Item" when nothing is in range.
	 */
	public static void createBARCodePdfFromToCountMix(String title, int from, int to, int count, Activity activity) {
		writeLabelPdf(title, from, to, count, activity, BarcodeFormat.CODE_128, 3, 240, 70);
	}

	private static void writeLabelPdf(String title, int from, int to, int count, Activity activity,
			BarcodeFormat format, int columns, int width, int height) {
		SQLiteDatabase db = activity.openOrCreateDatabase(Maindatabase, Context.MODE_PRIVATE, null);
		Cursor c = db.rawQuery("SELECT _id, Name, ADDRESS, EMAIL FROM itemtable WHERE _id BETWEEN ? AND ? ORDER BY _id",
				new String[] { String.valueOf(Math.min(from, to)), String.valueOf(Math.max(from, to)) });
		if (c.getCount() == 0 || count < 1) {
			c.close();
			db.close();
			Toast.makeText(activity, "No Item", Toast.LENGTH_LONG).show();
			return;
		}
		File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Billing");
		dir.mkdirs();
		Document document = new Document(PageSize.A4, 20, 20, 20, 20);
		Font font = new Font(Font.FontFamily.HELVETICA, 8);
		try {
			PdfWriter.getInstance(document, new FileOutputStream(new File(dir, title + ".pdf")));
			document.open();
			PdfPTable table = new PdfPTable(columns);
			table.setWidthPercentage(100);
			while (c.moveToNext()) {
				String code = c.getString(1);
				Image image = null;
				try {
					// Black modules as 0, white as 255: an 8-bit grey raw image
					BitMatrix m = new MultiFormatWriter().encode(code, format, width, height);
					byte[] pixels = new byte[m.getWidth() * m.getHeight()];
					for (int y = 0; y < m.getHeight(); y++) {
						for (int x = 0; x < m.getWidth(); x++) {
							pixels[y * m.getWidth() + x] = (byte) (m.get(x, y) ? 0 : 255);
						}
					}
					image = Image.getInstance(m.getWidth(), m.getHeight(), 1, 8, pixels);
				} catch (WriterException | IllegalArgumentException e) {
					// a code the symbology cannot carry gets its caption only
				}
				for (int i = 0; i < count; i++) {
					PdfPCell cell = new PdfPCell();
					cell.setPadding(6);
					if (image != null) {
						cell.addElement(image);
					}
					Paragraph text = new Paragraph(code + "\n" + c.getString(2)
							+ (format == BarcodeFormat.QR_CODE ? "" : "\nRate: " + c.getString(3)), font);
					text.setAlignment(Element.ALIGN_CENTER);
					cell.addElement(text);
					table.addCell(cell);
				}
			}
			table.completeRow();
			document.add(table);
		} catch (DocumentException | IOException e) {
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
		} finally {
			c.close();
			db.close();
			if (document.isOpen()) {
				document.close();
				viewPdf(title + ".pdf", activity);
			}
		}
	}
}
