/*
 * The same five bill columns as the other bill adapters, drawn with designlistbillshort. There are
 * no icons, and serial sets the row count.
 */
package www.echonet.in.billing;

import android.app.Activity;

/** Short bill lines: serial, item, rate, quantity and total. */
public class CustomListAdapterbillshort extends CustomListAdapter {

	public CustomListAdapterbillshort(Activity context, String[] serial, String[] itemname, String[] cost, String[] quantity, String[] total) {
		super(context, R.layout.designlistbillshort, new int[] { R.id.txtser, R.id.txtitem, R.id.txtcost, R.id.txtq, R.id.txttotal }, new String[][] { serial, itemname, cost, quantity, total }, null);
	}
}
