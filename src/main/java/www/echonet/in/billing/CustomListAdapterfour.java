/*
 * Account columns id, remark, name and amount go into the base four-column ids in designlistfour.
 * Each row can also take an optional icon bitmap.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.graphics.Bitmap;

/** Account rows: id, remark, name and amount. */
public class CustomListAdapterfour extends CustomListAdapter {

	public CustomListAdapterfour(Activity context, String[] id, String[] remark, String[] name, String[] amount, Bitmap[] img) {
		super(context, R.layout.designlistfour, new int[] { R.id.item, R.id.txtheading, R.id.txtwebaddress, R.id.txt4 }, new String[][] { id, remark, name, amount }, img);
	}
}
