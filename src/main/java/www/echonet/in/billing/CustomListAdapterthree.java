/*
 * Three columns go into txtone, txttwo and txtthree of designlistthree, with no icon. The first
 * array sets the row count.
 */
package www.echonet.in.billing;

import android.app.Activity;

/** Three-column rows: serial, name or date, amount. */
public class CustomListAdapterthree extends CustomListAdapter {

	public CustomListAdapterthree(Activity context, String[] serial, String[] name, String[] amount) {
		super(context, R.layout.designlistthree, new int[] { R.id.txtone, R.id.txttwo, R.id.txtthree }, new String[][] { serial, name, amount }, null);
	}
}
