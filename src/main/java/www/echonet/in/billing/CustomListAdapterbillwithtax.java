package www.echonet.in.billing;

import android.app.Activity;

/** Bill lines with both taxes: serial, item, rate, quantity, CGST, SGST and total. */
public class CustomListAdapterbillwithtax extends CustomListAdapter {

	public CustomListAdapterbillwithtax(Activity context, String[] serial, String[] itemname, String[] cost, String[] quantity, String[] tax1, String[] tax2, String[] total) {
		super(context, R.layout.designlistbillwithtax, new int[] { R.id.txtser, R.id.txtitem, R.id.txtcost, R.id.txtq, R.id.txttax, R.id.txttax2, R.id.txttotal }, new String[][] { serial, itemname, cost, quantity, tax1, tax2, total }, null);
	}
}
