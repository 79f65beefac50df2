package www.echonet.in.billing;

import android.app.Activity;

/** A customer's bill lines: serial, item, rate, quantity and total. */
public class CustomListAdapterbillcustomer extends CustomListAdapter {

	public CustomListAdapterbillcustomer(Activity context, String[] serial, String[] itemname, String[] cost, String[] quantity, String[] total) {
		super(context, R.layout.designlistbillcustomer, new int[] { R.id.txtser, R.id.txtitem, R.id.txtcost, R.id.txtq, R.id.txttotal }, new String[][] { serial, itemname, cost, quantity, total }, null);
	}
}
