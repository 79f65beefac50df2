/*
 * Lists rows of the item table whose ADDRESS column contains the text typed in txtname, and
 * exports item data to a PDF and an Excel sheet. getiddata counts the matches, sizes a set of
 * parallel arrays to that count, fills them from a second query and hands them to
 * CustomListAdapteritem; tapping a row passes that row's values to itemdetail in a Bundle. The
 * export button runs createPdf and then convertmemberdataintoexcel, and each opens its own handle
 * into the shared sampleDB field. The PDF lists every row by _id, while the sheet applies the same
 * ADDRESS filter as the list, using the text field's content at the moment of export.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class itemquery extends Activity {

	/**
	 * Same database that createPdf opens through zcommon.Maindatabase directly.
	 */
	private final String dbName = zcommon.Maindatabase;
	private static final String tableName = "itemtable";

	/**
	 * These statics start as column names, but createPdf overwrites them for every row it writes.
	 * COL_ID gets the serial number, COL_GROUP, COL_NAME and COL_ADDRESS get cell values, and
	 * COL_EMAIL, COL_PHONE, COL_REMARK, COL_DAY and COL_MONTH get the column index as text, so
	 * after an export they hold the last row's values.
	 */
	public static Integer COL_ID = 00;
	public static String COL_NAME = "Name";
	public static String COL_ADDRESS = "ADDRESS";
	public static String COL_EMAIL = "EMAIL";
	public static String COL_PHONE = "PHONE";
	public static String COL_REMARK = "REMARK";
	public static String COL_REMARKDATE = "REMARK_Date";
	public static String COL_DAY = "DAY_";
	public static String COL_MONTH = "MONTH_";
	public static String COL_GROUP = "GROUP_";
	
	SimpleCursorAdapter mAdapter;
	Cursor mCursor;

	TextView txtwelcome, txtinfo;

	Dialog dialog;

	Integer g;
	
	SQLiteDatabase sampleDB = null;
	
	/**
	 * Scratch value for the numbers parsed in createPdf; reset to 0.0 whenever a parse fails.
	 */
	Double d = 0.00;
	/**
	 * Match count from getiddata's count query; it sets the length of every array below and the
	 * number of loop passes.
	 */
	Integer cnt;
	/**
	 * Search text, read from txtname by getiddata and again by the Excel export.
	 */
	String s;
 
	String COL_uidx;
 
	
	ListView lvList;
 
	CustomListAdapteritem adapterlist;
	
	/**
	 * Parallel arrays indexed by list position; getiddata replaces each with one of length cnt on
	 * every search. img is passed to the adapter with all entries null.
	 */
	String[] idx = new String[4];
	String[] groupx = new String[4];
	String[] namex = new String[4];
	String[] phone = new String[4];
	Bitmap[] img = new Bitmap[4];
	String[] addressx = new String[4];
	String[] emailx = new String[4];
	String[] remarkx = new String[4];
	String[] datex = new String[4];
	String[] taxx = new String[4];
	
	EditText txtname;
	
	String stringloginStatus = null;
	
	/**
	 * Only wires the buttons; the list stays empty until btnshow runs getiddata.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.itemquery);
		
		txtname = (EditText)findViewById(R.id.txtname);
 		
		Button btnshow = (Button)findViewById(R.id.btnshow);
		btnshow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getiddata();
			}
		});
		
		Button btnmemberexcel = (Button)findViewById(R.id.btnmemberexcel);
		// This button builds the PDF and then the Excel file. IO errors are shown in a toast;
		// document errors are rethrown unchecked.
		btnmemberexcel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.logoecho);
				try {
					// The PDF is built first, so an IOException from createPdf skips the Excel
					// export.
					createPdf("Item",icon);
					convertmemberdataintoexcel();
				} catch (IOException e) {
					Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
				} catch (DocumentException e) {
					throw new RuntimeException(e);
				}
				
			}
		});

	}
	
	/**
	 * Fills the list in two passes over the same WHERE clause: a count query that sizes the
	 * arrays, then a data query that fills them.
	 */
	public void getiddata(){
		
		s = txtname.getText().toString();
		
		sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
		
		// The ORDER BY has no effect on a count; only the LIKE filter must stay identical to the
		// data query so that cnt equals its row count.
		String cnx = "SELECT count(_id) FROM " + tableName + " where ADDRESS" + 
				" LIKE ? " +
				" order by ADDRESS asc" ;
		// The typed text is bound as a parameter wrapped in % signs, so "ma" matches any ADDRESS
		// containing it, ASCII letters compared case-insensitively by SQLite. Empty text matches
		// every non-null ADDRESS, and a % or _ typed by the user acts as a wildcard.
		Cursor cx = sampleDB.rawQuery(cnx, new String[] { "%" + s + "%" });
		if (cx != null){
			// Move to first row
			cx.moveToFirst();
			// A count query always returns exactly one row, so this reads the match count; with
			// zero matches the arrays below get length 0.
			cnt = cx.getInt(0);
			setTitle("Total Data   "+cnt.toString());
			cx.close();}
		
		// Fresh arrays on every search drop the old results; the click listener reads these fields
		// when clicked, so it always sees the latest search.
		idx = new String[cnt];
		groupx = new String[cnt];
		namex = new String[cnt];
		phone = new String[cnt];
		img = new Bitmap[cnt];
		addressx = new String[cnt];
		emailx = new String[cnt];
		remarkx = new String[cnt];
		datex = new String[cnt];
		taxx = new String[cnt];

		try {

			String query = "SELECT _id ,Name," +
					"	ADDRESS," +
					"	EMAIL, " +
					"	PHONE," +
					"	REMARK," +
					"	REMARK_Date, " +
					"GROUP_ , DAY_" +
					
					
					" FROM " + tableName + " where ADDRESS" + 
					" LIKE ? " +
					" order by ADDRESS asc , Name asc ";
			Cursor c = sampleDB.rawQuery(query, new String[] { "%" + s + "%" });

			if (c != null) {
				if (c.moveToFirst()) {
					Integer y;
					// Loops cnt times instead of testing moveToNext, which relies on the count and
					// this query returning the same number of rows.
					for (y = 0; y < cnt; y++) {
						idx[y] = c.getString(c.getColumnIndex("_id"));
						groupx[y] = c.getString(c.getColumnIndex("GROUP_"));
						namex[y] = c.getString(c.getColumnIndex("Name"));
						phone[y] = c.getString(c.getColumnIndex("PHONE"));
						addressx[y] = c.getString(c.getColumnIndex("ADDRESS"));
						emailx[y] = c.getString(c.getColumnIndex("EMAIL"));
						remarkx[y] = c.getString(c.getColumnIndex("REMARK"));
						datex[y] = c.getString(c.getColumnIndex("REMARK_Date"));
						taxx[y] = c.getString(c.getColumnIndex("DAY_"));
						
						 
						c.moveToNext();

					}

				}
			}

			if (c != null) {
				c.close();
			}

			// The adapter receives only id, address, name, phone and image arrays; the other
			// columns are kept solely for the click handler.
			adapterlist = new CustomListAdapteritem(this, idx, addressx, namex, phone, img);

			lvList = (ListView) findViewById(R.id.lvList);
			lvList.setAdapter(adapterlist);

			// Closing here is fine because every value has already been copied into the arrays.
			sampleDB.close();
			
			// Replaced on each search; the listener captures no row data, only the array fields.
			lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					Bundle basket = new Bundle();
					// position indexes the arrays built above, so list order is the ADDRESS, Name
					// sort of the query. A null column is passed on as a null extra.
					basket.putString("serial", idx[position]);
					 
					basket.putString("Grp", groupx[position]);
					basket.putString("Namex", namex[position]);
					basket.putString("phone", phone[position]);
					basket.putString("addressx", addressx[position]);
					basket.putString("datex", datex[position]);
					basket.putString("emailx", emailx[position]);
					basket.putString("remarkx", remarkx[position]);
					basket.putString("tax", taxx[position]);
					
					// itemdetail reads the keys set above: serial, Grp, Namex, phone, addressx,
					// datex, emailx, remarkx and tax.
					Intent i = new Intent(itemquery.this, itemdetail.class);
					i.putExtras(basket);
					startActivity(i);
				
					
					
				}
			});
			 

		} catch (SQLiteException se) {
			Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
		}
		
	}
	
	@SuppressWarnings({ "resource", "rawtypes", "unchecked" })
	public void convertmemberdataintoexcel() {
		
		
		 
		sampleDB = this.openOrCreateDatabase(this.dbName, MODE_PRIVATE, null);

		Environment.getExternalStorageDirectory();

		File directory = new File(zcommon.ITEMDIRECTORY);

		// create directory if not exist
		if (!directory.isDirectory()) {

			directory.mkdirs();
		}

		try {
			File file = new File(directory, "Item" + ".xls");

			WorkbookSettings wbSettings = new WorkbookSettings();
			wbSettings.setLocale(new Locale("en", "EN"));

			WritableWorkbook workbook;
			workbook = Workbook.createWorkbook(file, wbSettings);
			// Excel sheet name. 0 represents first sheet
			WritableSheet sheet = workbook.createSheet("Member", 0);

			// column and row
			sheet.addCell(new Label(0, 0, "SN"));
			// Headers are shifted against the columns written below: "Code" sits over Name, "Name"
			// over ADDRESS, "Cost" over EMAIL, "Quantity" over PHONE, "Expiry_Date" over
			// REMARK_Date, and "SN" over _id; createPdf uses the same mapping.
			sheet.addCell(new Label(1, 0, "Code"));
			sheet.addCell(new Label(2, 0, "Name"));
			sheet.addCell(new Label(3, 0, "Cost"));
			sheet.addCell(new Label(4, 0, "Quantity"));
			sheet.addCell(new Label(5, 0, "Remark"));
			sheet.addCell(new Label(6, 0, "Expiry_Date"));
			sheet.addCell(new Label(7, 0, "Group"));

			Cursor curCSV = null;

			try {
				
				// Re-reads the field, so the export reflects the current text even if the list was
				// built from an older search.
				s = txtname.getText().toString();
				
				curCSV = sampleDB.rawQuery("SELECT _id , Name, ADDRESS , EMAIL , PHONE ,  REMARK , REMARK_Date ," +
						" GROUP_ " +
						" FROM " + tableName + " where ADDRESS" + 
						" LIKE ? " +
						" order by GROUP_ asc , Name asc , ADDRESS asc ", new String[] { "%" + s + "%" });
				
				if (curCSV != null) {
					if (curCSV.moveToFirst()) {

						do {
							String idx = curCSV.getString(curCSV.getColumnIndex("_id"));
							String name = curCSV.getString(curCSV.getColumnIndex("Name"));
							String add = curCSV.getString(curCSV.getColumnIndex("ADDRESS"));
							String emailx = curCSV.getString(curCSV.getColumnIndex("EMAIL"));
							String phonex = curCSV.getString(curCSV.getColumnIndex("PHONE"));
							String remark = curCSV.getString(curCSV.getColumnIndex("REMARK"));
							String date = curCSV.getString(curCSV.getColumnIndex("REMARK_Date"));
							
							String grupx = curCSV.getString(curCSV.getColumnIndex("GROUP_"));
							
							 
							
							// Row 0 holds the headers, so cursor position 0 lands on sheet row 1,
							// position 4 on row 5, and so on.
							int i = curCSV.getPosition() + 1;

							sheet.addCell(new Label(0, i, idx));

							sheet.addCell(new Label(1, i, name));

							sheet.addCell(new Label(2, i, add));

							sheet.addCell(new Label(3, i, emailx));

							sheet.addCell(new Label(4, i, phonex));

							sheet.addCell(new Label(5, i, remark));

							sheet.addCell(new Label(6, i, date));
							
							sheet.addCell(new Label(7, i, grupx));
							 
							

						} while (curCSV.moveToNext());

					}
				}

			} catch (SQLiteException se) {
				// A query failure only shows a toast; the workbook is still written with the
				// headers and any rows already added.
				Toast.makeText(getApplication(), se.getMessage(), Toast.LENGTH_SHORT).show();
			}

			if (curCSV != null) {
				curCSV.close();
			}
			// jxl puts the cells into the file only on write(), and close() must follow it to
			// finish the file.
			workbook.write();
			workbook.close();
			sampleDB.close();

			Toast.makeText(getApplication(), "Data Exported in a Excel Sheet " + zcommon.ITEMDIRECTORY,
					Toast.LENGTH_SHORT).show();

			new File(zcommon.ITEMDIRECTORY);

			// Opens the sheet's absolute path through zcommon.viewPdf.
			zcommon.viewPdf(file.getAbsolutePath(), this);

		} catch (SQLiteException | WriteException se) {
		} catch (IOException e) {
			Toast.makeText(getApplication(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();

		}
	}
	
	 

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	/**
	 * Builds a landscape A4 PDF at Download/Billing/<filePath>.pdf under external storage: a
	 * two-cell header with the logo and zcommon.MyShop, then a ten-column table of every item
	 * ordered by _id, ignoring the search text.
	 */
	public void createPdf(String filePath ,Bitmap xtrn) throws IOException, DocumentException {
		Document document = new Document(PageSize.A4.rotate());
	 
		String dirpath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Billing";
		File filedir = new File(dirpath);
		if (!filedir.exists()) {
			filedir.mkdirs();
		}
		File file = new File(filedir, filePath +".pdf");
		// The writer must be bound to the document before open(), otherwise the content goes
		// nowhere.
		PdfWriter.getInstance(document, new FileOutputStream(file));
		document.open();
		
		PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100); // Width 100%
        // Widths 1:9 give the logo cell 10% of the page width and the shop name 90%.
        table.setWidths(new float[] {1, 9});
        table.setSpacingAfter(10f); // Space after table

        PdfPCell c1;
        
		// The logo is rebuilt from Logo.txt in the billing folder; a null result selects the
		// branch with an empty first cell.
		Bitmap icon = zcommon.convertintobitmap(zcommon.readStringFromBillingFolder("Logo.txt",itemquery.this));
		
		if(icon != null) { 
		
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// iText's Image needs encoded bytes, so the Bitmap is re-encoded as PNG at full quality.
		icon.compress(Bitmap.CompressFormat.PNG, 100, stream);
		Image Logo = Image.getInstance(stream.toByteArray());
		Logo.setWidthPercentage(100); 
        PdfPCell cf1 = new PdfPCell();
        cf1.addElement(Logo);
        cf1.setUseVariableBorders(true);
        cf1.setBorderColorBottom(BaseColor.WHITE);
        cf1.setBorderColorTop(BaseColor.WHITE);
        cf1.setBorderColorLeft(BaseColor.WHITE);
        cf1.setBorderColorRight(BaseColor.WHITE); 
        table.addCell(cf1);
        
        c1 = new PdfPCell(new Phrase("  "+ zcommon.MyShop));
        c1.setHorizontalAlignment(Element.ALIGN_LEFT);
        c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        c1.setUseVariableBorders(true);
        c1.setBorderColorBottom(BaseColor.WHITE);
        c1.setBorderColorTop(BaseColor.WHITE);
        c1.setBorderColorLeft(BaseColor.WHITE);
        c1.setBorderColorRight(BaseColor.WHITE);
        
        table.addCell(c1);
		} else { 
			
			// *** Header Line 1 ***

			table = new PdfPTable(2);
            // This branch replaces the table built above, so it loses the 10f spacing after the
            // header.
            table.setWidthPercentage(100); // Width 100%
            table.setWidths(new float[] {1, 9});

            // An empty cell keeps the two-column layout so the shop name stays in the wide right
            // column.
            c1 = new PdfPCell(new Phrase(""));
            c1.setHorizontalAlignment(Element.ALIGN_CENTER);
            c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1.setUseVariableBorders(true);
            c1.setBorderColorBottom(BaseColor.WHITE);
            c1.setBorderColorTop(BaseColor.WHITE);
            c1.setBorderColorLeft(BaseColor.WHITE);
            c1.setBorderColorRight(BaseColor.WHITE);
            
            table.addCell(c1);
            
			c1 = new PdfPCell(new Phrase("  "+ zcommon.MyShop));
            c1.setHorizontalAlignment(Element.ALIGN_LEFT);
            c1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            c1.setUseVariableBorders(true);
            c1.setBorderColorBottom(BaseColor.WHITE);
            c1.setBorderColorTop(BaseColor.WHITE);
            c1.setBorderColorLeft(BaseColor.WHITE);
            c1.setBorderColorRight(BaseColor.WHITE);
            table.addCell(c1); 
			
		}
        
        // ** Table for Data **

        PdfPTable table1 = new PdfPTable(10);
        table1.setWidthPercentage(100); // Width 100%
        // The widths sum to 25, so the fourth column (ADDRESS under "Name") gets 5/25 = 20% and
        // each 2-weight column gets 8%.
        table1.setWidths(new float[] {1,3,3,5, 2, 2,2,2,2,3});
   
        
        PdfPCell h1 = new PdfPCell(new Phrase("Sr"));
        h1.setHorizontalAlignment(Element.ALIGN_CENTER);
        h1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        
        PdfPCell h2 = new PdfPCell(new Phrase("Gr"));
        h2.setHorizontalAlignment(Element.ALIGN_CENTER);
        h2.setVerticalAlignment(Element.ALIGN_MIDDLE);
         
        PdfPCell h3 = new PdfPCell(new Paragraph("Code"));
        h3.setHorizontalAlignment(Element.ALIGN_CENTER);
        h3.setVerticalAlignment(Element.ALIGN_MIDDLE);
        
        PdfPCell h4 = new PdfPCell(new Phrase("Name"));
        h4.setHorizontalAlignment(Element.ALIGN_CENTER);
        h4.setVerticalAlignment(Element.ALIGN_MIDDLE);

        
        PdfPCell h5 = new PdfPCell(new Paragraph("Cost"));
        h5.setHorizontalAlignment(Element.ALIGN_CENTER);
        h5.setVerticalAlignment(Element.ALIGN_MIDDLE);
        
        PdfPCell h6 = new PdfPCell(new Phrase("Qty"));
        h6.setHorizontalAlignment(Element.ALIGN_CENTER);
        h6.setVerticalAlignment(Element.ALIGN_MIDDLE);
         
        PdfPCell h7 = new PdfPCell(new Paragraph("Rem"));
        h7.setHorizontalAlignment(Element.ALIGN_CENTER);
        h7.setVerticalAlignment(Element.ALIGN_MIDDLE);

        
        PdfPCell h8 = new PdfPCell(new Paragraph("CGST"));
        h8.setHorizontalAlignment(Element.ALIGN_CENTER);
        h8.setVerticalAlignment(Element.ALIGN_MIDDLE);
         
        PdfPCell h9 = new PdfPCell(new Paragraph("SGST"));
        h9.setHorizontalAlignment(Element.ALIGN_CENTER);
        h9.setVerticalAlignment(Element.ALIGN_MIDDLE);
                  
        PdfPCell h10 = new PdfPCell(new Paragraph("ExpDate"));
        h10.setHorizontalAlignment(Element.ALIGN_CENTER);
        h10.setVerticalAlignment(Element.ALIGN_MIDDLE);
     
        

        
        // PdfPTable fills cells row by row, so header order fixes the column meanings and every
        // data row must add exactly ten cells in the same order.
        table1.addCell(h1);
        table1.addCell(h2);
       
        table1.addCell(h3);
        table1.addCell(h4);
       
        table1.addCell(h5);
        table1.addCell(h6);
       
        table1.addCell(h7);
        table1.addCell(h8);
       
        table1.addCell(h9);
        table1.addCell(h10);
        
        // Serial number shown in the Sr column; it counts from 1 in output order and is
        // independent of _id.
        Integer ydvc = 1;
        
		try {
            try {
				sampleDB = this.openOrCreateDatabase(zcommon.Maindatabase, MODE_PRIVATE, null);
				
				String cnx = "SELECT _id, Name ,  ADDRESS , EMAIL , PHONE , REMARK , REMARK_Date , DAY_ , MONTH_ ,  GROUP_  FROM " + tableName + "" +
						"  order by _id  asc" ;
				// No WHERE clause: the PDF always covers the whole table.
				Cursor cx = sampleDB.rawQuery(cnx, null);
				
				if (cx != null){
					if (cx.moveToFirst()) {
				 
						
						do {

							
							
							COL_ID = Integer.parseInt(String.valueOf(ydvc));
							  PdfPCell cf1 = new PdfPCell(new Phrase(String.valueOf(ydvc)));
				              cf1.setHorizontalAlignment(Element.ALIGN_CENTER);
				              cf1.setVerticalAlignment(Element.ALIGN_MIDDLE);
				              
				              COL_GROUP =  (cx.getString(cx.getColumnIndex("GROUP_")));
							// Gr column holds GROUP_.
							PdfPCell cf2 = new PdfPCell(new Phrase((cx.getString(cx.getColumnIndex("GROUP_")))));
				            cf2.setHorizontalAlignment(Element.ALIGN_LEFT);
				            cf2.setVerticalAlignment(Element.ALIGN_MIDDLE);
				              
				            COL_NAME =  (cx.getString(cx.getColumnIndex("Name")));
							PdfPCell cf3 = new PdfPCell(new Phrase((cx.getString(cx.getColumnIndex("Name")))));
				            cf3.setHorizontalAlignment(Element.ALIGN_LEFT);
				            cf3.setVerticalAlignment(Element.ALIGN_MIDDLE);
				              
				              
				              COL_ADDRESS =  (cx.getString(cx.getColumnIndex("ADDRESS")));
							PdfPCell cf4 = new PdfPCell(new Paragraph((cx.getString(cx.getColumnIndex("ADDRESS")))));
				            cf4.setHorizontalAlignment(Element.ALIGN_LEFT);
				            cf4.setVerticalAlignment(Element.ALIGN_MIDDLE);
				              
							
				              COL_EMAIL = (String.valueOf(cx.getColumnIndex("EMAIL")));
				            
				                // If EMAIL is null or not numeric, the cost shows as 0.0.
				                try {
				                    // The Cost column is EMAIL parsed as a number, e.g. "12.5"
				                    // prints as 12.5.
				                    d = Double.parseDouble(cx.getString(cx.getColumnIndex("EMAIL")));
				                } catch (Exception ex) {
				                    d = 0.00;
				                }
				                
				              
				                PdfPCell cf6 = new PdfPCell(new Phrase(String.valueOf(d)));
				                cf6.setHorizontalAlignment(Element.ALIGN_RIGHT);
				                cf6.setVerticalAlignment(Element.ALIGN_MIDDLE);
				  
				              COL_PHONE = (String.valueOf(cx.getColumnIndex("PHONE")));
							// String.valueOf on a null column value yields the text "null", which
							// is what the Qty cell shows for an empty PHONE.
							PdfPCell cf7 = new PdfPCell(new Phrase((String.valueOf(cx.getString(cx.getColumnIndex("PHONE"))) )));
				            cf7.setHorizontalAlignment(Element.ALIGN_CENTER);
				            cf7.setVerticalAlignment(Element.ALIGN_MIDDLE);
				              
							
				              COL_REMARK = (String.valueOf(cx.getColumnIndex( "REMARK")));
							// Rem column shows REMARK, with "null" for a null value in the same
							// way.
							PdfPCell cf7A = new PdfPCell(new Phrase((String.valueOf(cx.getString(cx.getColumnIndex("REMARK"))) )));
				            cf7A.setHorizontalAlignment(Element.ALIGN_LEFT);
				            cf7A.setVerticalAlignment(Element.ALIGN_MIDDLE);
				            
				            COL_DAY = ( String.valueOf(cx.getColumnIndex( "DAY_")));
				                try {
				                    d = Double.parseDouble(cx.getString(cx.getColumnIndex("DAY_")));
				                } catch (Exception ex) {
				                    d = 0.00;
				                }
				                
				                // Rounds the CGST value by formatting it with zcommon.df and
				                // parsing it back; the pattern's output must stay parseable by
				                // Double.valueOf or the whole export stops with an exception.
				                d = Double.valueOf(zcommon.df.format(d));
				            
				                 PdfPCell cf8 = new PdfPCell(new Phrase(String.valueOf(d)));
				            cf8.setHorizontalAlignment(Element.ALIGN_RIGHT);
				            cf8.setVerticalAlignment(Element.ALIGN_MIDDLE);
				            
				            
				            COL_MONTH = ( String.valueOf(cx.getColumnIndex( "MONTH_")));
				              
				                // A failed parse here shows 0.0.
				                try {
				                    d = Double.parseDouble(cx.getString(cx.getColumnIndex("MONTH_")));
				                } catch (Exception ex) {
				                    d = 0.00;
				                }
				              
				                // SGST column holds MONTH_, printed without the rounding applied
				                // to CGST.
				                PdfPCell cf8A = new PdfPCell(new Phrase(String.valueOf(d)));
				                cf8A.setHorizontalAlignment(Element.ALIGN_RIGHT);
				                cf8A.setVerticalAlignment(Element.ALIGN_MIDDLE);
				              
					 
				              // A null REMARK_Date reaches zcommon.ChangeDateFormat as the text
				              // "null".
				              String remarkDate = (String.valueOf(cx.getString(cx.getColumnIndex("REMARK_Date"))));
				              
						PdfPCell cf14 = new PdfPCell(new Phrase(zcommon.ChangeDateFormat(remarkDate)));
				            cf14.setHorizontalAlignment(Element.ALIGN_LEFT);
				            cf14.setVerticalAlignment(Element.ALIGN_MIDDLE);
				            
				              
				              // Ten cells in header order: Sr, Gr, Code, Name, Cost, Qty, Rem,
				              // CGST, SGST, ExpDate.
				              table1.addCell(cf1);
				              table1.addCell( cf2);
				              table1.addCell(cf3);
				              table1.addCell( cf4);
				              
				              table1.addCell(cf6);
				              table1.addCell( cf7);
				              table1.addCell(cf7A);
				              table1.addCell( cf8);
				              
				              table1.addCell(cf8A);
				              table1.addCell( cf14);
				             
				              
				              ydvc +=1;
				  
				            
						} while (cx.moveToNext());
						
						
					}
				}
				
				if (cx != null) {
					cx.close();
				}
				// Reached only when the query succeeds; a SQLiteException skips this close.
				sampleDB.close();
			} catch (SQLiteException se) {
				Toast.makeText(getApplicationContext(), se.getMessage(), Toast.LENGTH_LONG).show();
			}
            
            
           
			// Added after the query block, so a database error still yields a PDF with the shop
			// header and column headings only.
			document.add(table);
			document.add(table1);
		} catch (DocumentException e) {
			// A failure while adding the tables shows a toast; the finally block still closes the
			// document.
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
		finally {
		    // Closing flushes the file; only then is it shown, with just the name, e.g.
		    // "Item.pdf", passed to zcommon.viewPdf.
		    if (document.isOpen()) {
		        document.close();
		        zcommon.viewPdf(filePath + ".pdf",itemquery.this);
		    }
		}

	}

}
