/*
 * Shows a member record passed in the intent extras and opens a contact screen for its phone
 * number. The extras keys match those memberquery puts on a list click.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class memberdetail extends Activity {
    TextView txtse,txtg,txth
            ,txtb,txtc,txtd
            ,txta,txtr;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberdetail);

        // This layout has no tax view, unlike the received-item screen, so there are eight fields.
        txtse=(TextView)findViewById(R.id.txtse);
        txtg=(TextView)findViewById(R.id.txtg);
        txth=(TextView)findViewById(R.id.txth);
        txtb=(TextView)findViewById(R.id.txtb);
        txtc=(TextView)findViewById(R.id.txtc);
        txtd=(TextView)findViewById(R.id.txtd);
        txta=(TextView)findViewById(R.id.txta);
        txtr=(TextView)findViewById(R.id.txtr);


        // An extras bundle must be present, and each value must be a String, or the cast fails.
        Bundle extras = getIntent().getExtras();
        txtse.setText((String) extras.getCharSequence("serial"));
        txtg.setText((String) extras.getCharSequence("Grp"));

        txth.setText((String) extras.getCharSequence("Namex"));
        txtc.setText((String) extras.getCharSequence("phone"));
        txtb.setText((String) extras.getCharSequence("addressx"));
        txtd.setText((String) extras.getCharSequence("datex"));
        txta.setText((String) extras.getCharSequence("emailx"));
        txtr.setText((String) extras.getCharSequence("remarkx"));
        Button btncontact=(Button)findViewById(R.id.btncontact);
        btncontact.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b=new Bundle();
                // The contact screen gets the phone text as it is currently displayed, under the
                // key "mob".
                b.putString("mob", txtc.getText().toString());
                Intent in = new Intent(memberdetail.this,contactclass.class);
                in.putExtras(b);
                startActivity(in);
            }
        });

    }
}
