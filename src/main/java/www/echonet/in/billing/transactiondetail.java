/*
 * Shows one transaction row, picked by the "SN" string extra, in text views, along with an
 * optional image file named after that serial. It also lets the user delete the transaction after
 * a yes/no dialog. onCreate calls gettr, which opens the database into the shared sampleDB field.
 * The other query methods and deletedata then reuse that handle, and onDestroy closes it. Deleting
 * removes the matching transactiontable, Bank and Cash rows and the image file, then finishes the
 * activity.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public class transactiondetail extends Activity {
    String dbName = zcommon.Maindatabase;
    SQLiteDatabase sampleDB = null;
    TextView txta, txtb, txtc, txtd, txtch,
            txtg, txth, txtse, txtr;
    String query = null;
    Dialog dialog, dialogyesno, dialogok;
    String details = null;
    String Namex = null;
    Cursor c;
    private static final String tableName = "transactiontable";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transactiondetail);
        txtse = (TextView) findViewById(R.id.txtse);
        txth = (TextView) findViewById(R.id.txth);
        txtb = (TextView) findViewById(R.id.txtb);
        txtc = (TextView) findViewById(R.id.txtc);
        txtd = (TextView) findViewById(R.id.txtd);
        txta = (TextView) findViewById(R.id.txta);
        txtr = (TextView) findViewById(R.id.txtr);
        txtch = (TextView) findViewById(R.id.txtch);
        txtg = (TextView) findViewById(R.id.txtg);

        Integer Serial =0;
        Bundle bundle = getIntent().getExtras();
        // The extra must be a numeric string: "12" parses to 12. A non-numeric value throws here,
        // before any view is filled.
        Serial = Integer.parseInt((String) (bundle.getCharSequence("SN")));
        // The serial view keeps the raw extra text, and the delete handler later reads the serial
        // back from this view.
        txtse.setText((String) (bundle.getCharSequence("SN")));
        gettr(Serial);
        try {
            ImageView imgView = (ImageView) findViewById(R.id.imgint);
            // Serial 12 gives zcommon.Filepath + "12.png"; the path is a plain concatenation, so
            // Filepath must end with a separator.
            String filepath = zcommon.Filepath + Serial + ".png";
            File f = new File(filepath);
            // With no file, the image view keeps whatever the layout gives it.
            if (f.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(filepath);
                imgView.setImageBitmap(bitmap);
            }
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(),
                    ex.getMessage().toString(), Toast.LENGTH_LONG).show();
        }

        final Button btndelete = (Button) findViewById(R.id.btndelete);
        btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogyesno = new Dialog(transactiondetail.this);
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Delete ?");
                dialogyesno.show();
                Button yes = (Button) dialogyesno.findViewById(R.id.btnyes);
                yes.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        // deletedata calls finish() on success, but finish does not stop this
                        // handler, so the image file below is still deleted. The file is also
                        // deleted when the database delete failed.
                        deletedata(txtse.getText().toString());
                        try {
                            String path = zcommon.Filepath;
                            File f = new File(path, txtse.getText().toString()
                                    + ".png");
                            // File.delete returns false rather than throwing when the file is
                            // absent, and that result is ignored.
                            f.delete();
                        } catch (Exception ex) {
                            Toast.makeText(getApplicationContext(),
                                    ex.getMessage().toString(),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });
                Button no = (Button) dialogyesno.findViewById(R.id.btnno);
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getApplicationContext(),
                                "Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });
            }
        });

    }

    /**
     * Opens the database into the shared field that getmembername and deletedata rely on, so it
     * must run before them.
     */
    public void gettr(Integer sr) {
        sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
        // sr is an Integer, so the concatenated WHERE clause always holds a number.
        String sqry = "SELECT SN , Grp,Name, videbillnumber, by_ , Ch_No,  Remark_Date ,  Amount,  Remark  "
                + "FROM transactiontable where SN = " + sr;

        Cursor c = sampleDB.rawQuery(sqry, null);
        if (c != null) {
            // If no row matches, the text views keep their layout text; the cursor is still closed
            // below.
            if (c.moveToFirst()) {
                String grp, nme, bn, bby, b_no, bd, amt;
                // Column lookups by name must match the SELECT list above, or getColumnIndex
                // returns -1.
                grp = c.getString(c.getColumnIndex("Grp"));
                nme = c.getString(c.getColumnIndex("Name"));
                bn = c.getString(c.getColumnIndex("videbillnumber"));
                bby = c.getString(c.getColumnIndex("by_"));
                b_no = c.getString(c.getColumnIndex("Ch_No"));
                bd = c.getString(c.getColumnIndex("Remark_Date"));
                amt = c.getString(c.getColumnIndex("Amount"));

                txtg.setText(grp);
                txth.setText(nme);
                txtc.setText(bn);
                txtb.setText(bby);
                txtd.setText(b_no);
                txta.setText(bd);
                txtr.setText(amt);
            }
            c.close();
        }

    }

    public String getmembername(String strsr) {
        // Returns "-" when no nonmember row matches or a SQLiteException occurs. It uses sampleDB
        // without opening it, so gettr must have run first.
        Namex = "-";
        try {
            String qry = "SELECT Name FROM nonmember where SN = ?";
            Cursor cursor = sampleDB.rawQuery(qry, new String[] { strsr });
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    Namex = cursor.getString(cursor.getColumnIndex("Name"));
                }
            }
        } catch (SQLiteException se) {

        }

        return Namex;
    }

    public String getnameofmembers(String stpno) {
        String Group_nme = "-";
        try {
            // Reassigns the shared sampleDB field with a newly opened handle.
            sampleDB = openOrCreateDatabase(dbName, MODE_PRIVATE, null);
            String qry = "SELECT _id , Name, ADDRESS ,EMAIL,  PHONE , REMARK , REMARK_Date, GROUP_  "
                    + "FROM member "
                    + "  where PHONE = ?";
            Cursor cursor = sampleDB.rawQuery(qry, new String[] { stpno });
            // Index 1 is Name and index 4 is PHONE in the SELECT list. A match yields
            // "name\nphone"; no match leaves "-".
            cursor.moveToFirst();
            int rowCount = cursor.getCount();
            if (rowCount > 0) { // Cursor get data
                Group_nme = cursor.getString(1) + "\n" + cursor.getString(4);
            }

        } catch (SQLiteException se) {

        }

        return Group_nme;
    }

    public void deletedata(String cd) {
        try {
            // The three deletes run separately, without a transaction. If a later one throws, the
            // earlier rows stay deleted, "Not Deleted" is shown and the activity stays open.
            String query = "delete from " + tableName + " where SN = ?";
            sampleDB.execSQL(query, new Object[] { cd });

            // Bank and Cash rows are linked to the transaction by txid, which must equal the
            // transaction's SN text.
            String querymember = "delete from Bank where txid = ?";
            sampleDB.execSQL(querymember, new Object[] { cd });

            String queryB = "delete from Cash where txid = ?";
            sampleDB.execSQL(queryB, new Object[] { cd });

            Toast.makeText(getApplicationContext(), "Data Deleted",
                    Toast.LENGTH_LONG).show();
            finish();

        } catch (SQLiteException Se) {
            Toast.makeText(getApplicationContext(), "Not Deleted",
                    Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where onCreate failed before gettr opened the database.
        if (sampleDB != null) {
            sampleDB.close();
        }
        super.onDestroy();
    }

}
