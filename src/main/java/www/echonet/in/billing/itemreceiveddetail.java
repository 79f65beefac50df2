/*
 * Shows one receive record passed in the intent extras, and lets the user open a contact screen or
 * delete the record. The Delete button builds a yes/no dialog. Yes calls deletedata, which opens
 * the database into the shared sampleDB field, deletes the row and then calls
 * updateitemquantityasperdata. That update reuses the same open handle, so it must run before
 * deletedata's finally block closes it.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class itemreceiveddetail extends Activity {
    TextView txtse,txtg,txth
    ,txtb,txtc,txtd
    ,txta,txtr;
    /**
     * dialogyesno is held in a field so that the yes and no listeners, built inside the Delete
     * handler, can dismiss the dialog that is showing.
     */
    Dialog dialogyesno, dialog;

    /**
     * deletedata opens this handle and closes it in its finally block. updateitemquantityasperdata
     * only borrows it, so it works only while deletedata has it open.
     */
    SQLiteDatabase sampleDB = null;
    private final String dbName = zcommon.Maindatabase;
    private static final String tableName = "receivetable";

    TextView txttax;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.itemreceiveddetail);

        txtse=(TextView)findViewById(R.id.txtse);
        txtg=(TextView)findViewById(R.id.txtg);
        txth=(TextView)findViewById(R.id.txth);
        txtb=(TextView)findViewById(R.id.txtb);
        txtc=(TextView)findViewById(R.id.txtc);
        txtd=(TextView)findViewById(R.id.txtd);
        txta=(TextView)findViewById(R.id.txta);
        txtr=(TextView)findViewById(R.id.txtr);
        txttax=(TextView)findViewById(R.id.txttax);


        // The screen needs an extras bundle, because getExtras returns null without one and the
        // first setText call then throws. Each value is cast to String, so callers must put
        // Strings under these keys.
        Bundle extras = getIntent().getExtras();
        txtse.setText((String) extras.getCharSequence("serial"));
        txtg.setText((String) extras.getCharSequence("Grp"));

        txth.setText((String) extras.getCharSequence("Namex"));
        // The text shown in txtc has two uses: the Contact button sends it as the number, and a
        // delete subtracts it as the quantity.
        txtc.setText((String) extras.getCharSequence("phone"));
        txtb.setText((String) extras.getCharSequence("addressx"));
        txtd.setText((String) extras.getCharSequence("datex"));
        txta.setText((String) extras.getCharSequence("emailx"));
        txtr.setText((String) extras.getCharSequence("remarkx"));
        txttax.setText((String) extras.getCharSequence("tax"));

        Button btncontact=(Button)findViewById(R.id.btncontact);
        btncontact.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b=new Bundle();
                // The contact screen receives whatever txtc shows at the moment of the click,
                // under the key "mob".
                b.putString("mob", txtc.getText().toString());
                Intent in = new Intent(itemreceiveddetail.this,contactclass.class);
                in.putExtras(b);
                startActivity(in);
            }
        });

        Button btndel=(Button)findViewById(R.id.btndel);
        btndel.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every press, and the field then points to the newest
                // one.
                dialogyesno = new Dialog(itemreceiveddetail.this);
                dialogyesno.setContentView(R.layout.dialogyesno);
                dialogyesno.setTitle("Confirm Delete ?");
                dialogyesno.show();
                // set the custom dialog button component
                Button yes=(Button)dialogyesno.findViewById(R.id.btnyes);
                yes.setOnClickListener(new Button.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogyesno.dismiss();
                        // The dialog is dismissed before the delete, so the result toast shows
                        // once the dialog is gone.
                        deletedata(txtse.getText().toString());
                    }
                });
                Button no=(Button)dialogyesno.findViewById(R.id.btnno);
                no.setOnClickListener(new Button.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Toast.makeText(getApplicationContext(), "Cancelled by User", Toast.LENGTH_LONG).show();
                        dialogyesno.dismiss();
                    }
                });
            }
        });

    }


    /**
     * Deletes the receivetable row whose _id equals SerialNo, then adjusts itemtable from the
     * on-screen values. A serial that matches no row still shows "Data Deleted" and still runs the
     * update. If the delete throws SQLiteException, an error is shown and the update is skipped.
     */
    public void deletedata(String SerialNo) {

        try {
            sampleDB = this.openOrCreateDatabase(dbName, MODE_PRIVATE, null);
            String str="";
            str="delete from receivetable where _id = ?";
            sampleDB.execSQL(str, new Object[]{SerialNo});

            Toast.makeText(getApplicationContext(),"Data Deleted", Toast.LENGTH_LONG).show();

            // The product name comes from txth and the quantity from txtc, both as first filled
            // from the extras. This call must stay inside the try, before finally closes sampleDB.
            updateitemquantityasperdata(txth.getText().toString(),txtc.getText().toString());
        } catch (SQLiteException e) {
            Toast.makeText(getApplicationContext(),"Delete failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
        } finally {
            if (sampleDB != null) {
                sampleDB.close();
            }
        }
    }

    /**
     * Subtracts qty from itemtable.PHONE for every row whose Name equals prod, using the
     * connection deletedata opened. For example, qty "3" on a row holding 10 leaves 7. A name that
     * matches no row changes nothing. Called on its own while sampleDB is null, it throws
     * NullPointerException, which this catch does not handle.
     */
    public void updateitemquantityasperdata(String prod,String qty) {
        try
        {
            String str="update itemtable set PHONE = PHONE - ? where Name = ?";
            sampleDB.execSQL(str, new Object[]{qty, prod});
        }
        catch (SQLiteException e)
        {
            // Errors from this update are shown to the user, as are errors from the delete.
            Toast.makeText(getApplicationContext(),e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }

}
