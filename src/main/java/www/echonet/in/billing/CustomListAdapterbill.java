/*
 * Bill lines in designlistbill: five arrays fill five TextViews in order, with no icons. The
 * serial array's length sets the row count.
 */
package www.echonet.in.billing;

import android.app.Activity;

/** Bill lines: serial, item, rate, quantity and line total. */
public class CustomListAdapterbill extends CustomListAdapter {

	public CustomListAdapterbill(Activity context, String[] serial, String[] itemname, String[] cost, String[] quantity, String[] total) {
		super(context, R.layout.designlistbill, new int[] { R.id.txtser, R.id.txtitem, R.id.txtcost, R.id.txtq, R.id.txttotal }, new String[][] { serial, itemname, cost, quantity, total }, null);
	}
}
