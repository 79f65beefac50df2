/*
 * Builds PDFs of QR codes or barcodes for a range of item ids. On create, getiddata fills both
 * spinners with the distinct _id values from itemtable. Each generate button checks that both
 * spinners have items and that both selections and the count field parse as numbers. It then
 * passes from, to and count to a zcommon PDF builder. A failed check returns silently; parse and
 * SQLite errors show a short toast.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.ArrayList;

public class QRCodeGenerator extends Activity {
    private EditText dataEdt;
    private Button generateBtn, generateBarCodeBtn;
    private ImageView qrCodeIV;
    Bitmap bitmap;
    String data;
    Spinner spfrom;
    Spinner spto;
    /**
     * getiddata opens and closes this within one call; it is not held open between calls.
     */
    SQLiteDatabase sampleDB = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qrcodegenerator);

        spfrom=(Spinner)findViewById(R.id.spfrom);
        spto=(Spinner)findViewById(R.id.spto);



        getiddata();

        dataEdt = (EditText) findViewById(R.id.dataEdt);
        generateBtn = (Button) findViewById(R.id.generateBtn);
        qrCodeIV = (ImageView) findViewById(R.id.qrCodeIV);

        generateBtn.setOnClickListener(view -> {

            // Empty spinners mean getiddata found no items, so the click does nothing.
            if (spfrom.getAdapter().getCount()<1) {return;}
            if (spto.getAdapter().getCount()<1) {return;}

            final EditText txtcountnum =(EditText)findViewById(R.id.txtcountnum);

            if (!isNumeric(spfrom.getSelectedItem().toString())) {return;}
            if (!isNumeric(spto.getSelectedItem().toString())) {return;}
            // isNumeric accepts any double, so "2.5" passes here. Integer.parseInt below then
            // throws NumberFormatException, which shows the whole-numbers toast.
            if (!isNumeric(txtcountnum.getText().toString())) {return;}

            try {
                // Only NumberFormatException and SQLiteException are caught here. Any other
                // exception from the PDF builder propagates.
                zcommon.createQRPdfFromToCount("QRCodeOfItem",
                        Integer.parseInt(spfrom.getSelectedItem().toString()),
                        Integer.parseInt(spto.getSelectedItem().toString()),
                        Integer.parseInt(txtcountnum.getText().toString()),
                        QRCodeGenerator.this);
            } catch (NumberFormatException e) {
                Toast.makeText(QRCodeGenerator.this, "Please enter whole numbers", Toast.LENGTH_SHORT).show();
            } catch (SQLiteException e) {
                Toast.makeText(QRCodeGenerator.this, "Error creating PDF", Toast.LENGTH_SHORT).show();
            }

        });



        generateBarCodeBtn = (Button) findViewById(R.id.generateBarCodeBtn);
        generateBarCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (spfrom.getAdapter().getCount()<1) {return;}
                if (spto.getAdapter().getCount()<1) {return;}

                final EditText txtcountnum =(EditText)findViewById(R.id.txtcountnum);

                if (!isNumeric(spfrom.getSelectedItem().toString())) {return;}
                if (!isNumeric(spto.getSelectedItem().toString())) {return;}
                if (!isNumeric(txtcountnum.getText().toString())) {return;}

                try {
                    // Same checks and error handling as the QR button, but calls the barcode
                    // builder with its own name string.
                    zcommon.createBARCodePdfFromToCountMix("BarCodeOfItem",
                            Integer.parseInt(spfrom.getSelectedItem().toString()),
                            Integer.parseInt(spto.getSelectedItem().toString()),
                            Integer.parseInt(txtcountnum.getText().toString()),
                            QRCodeGenerator.this);
                } catch (NumberFormatException e) {
                    Toast.makeText(QRCodeGenerator.this, "Please enter whole numbers", Toast.LENGTH_SHORT).show();
                } catch (SQLiteException e) {
                    Toast.makeText(QRCodeGenerator.this, "Error creating PDF", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void generateQRCode(String data) {
        BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
        try {
            // Encodes the text as a 400 by 400 pixel QR image. The result is kept in the bitmap
            // field as well as shown in qrCodeIV.
            Bitmap bitmap = barcodeEncoder.encodeBitmap(data, BarcodeFormat.QR_CODE, 400, 400);
            this.bitmap=bitmap;
            qrCodeIV.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // On failure only a toast appears, and qrCodeIV keeps whatever image it had.
            Toast.makeText(this, "Error generating QR Code", Toast.LENGTH_SHORT).show();
        }
    }

    public void getiddata() {
        // Looks the spinners up itself, so it does not depend on the fields being set beforehand.
        spfrom=(Spinner)findViewById(R.id.spfrom);
        spto=(Spinner)findViewById(R.id.spto);

        ArrayList<String> arrayfrom = new ArrayList<String>();

        arrayfrom.clear();
        // An SQLiteException from opening or querying is swallowed, and the spinners then get no
        // adapter from this call.
        try {
            sampleDB = QRCodeGenerator.this
                    .openOrCreateDatabase(zcommon.Maindatabase, MODE_PRIVATE, null);
            // distinct with order by _id asc gives each id once, in ascending order. Values are
            // read as strings, so an _id of 12 appears as "12".
            String query = "SELECT distinct(_id) FROM itemtable order by _id asc";
            Cursor cursor = sampleDB.rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    arrayfrom.add(cursor.getString(cursor.getColumnIndex("_id")));
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
            // Closing here is fine because the ids are already copied into arrayfrom.
            sampleDB.close();

            ArrayAdapter<String> adapterfrom=new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, arrayfrom);
            // Both spinners share one adapter, so they list the same ids. With no rows, both are
            // empty and the generate buttons return early.
            spfrom.setAdapter(adapterfrom);
            spto.setAdapter(adapterfrom);

        } catch (SQLiteException e) {
        }

    }

    /**
     * Returns true for anything Double.parseDouble accepts, including decimals, signs and
     * exponents such as "1e3". Null or unparsable text gives false.
     */
    public boolean isNumeric(String strNum) {
        if (strNum == null) {
            return false;
        }
        try {
            double d = Double.parseDouble(strNum);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

}
