/*
 * Two columns go into txtone and txttwo of designlisttwo, with no icon. The array one sets the
 * count.
 */
package www.echonet.in.billing;

import android.app.Activity;

/** Two-column rows: id and name. */
public class CustomListAdaptertwo extends CustomListAdapter {

	public CustomListAdaptertwo(Activity context, String[] one, String[] two) {
		super(context, R.layout.designlisttwo, new int[] { R.id.txtone, R.id.txttwo }, new String[][] { one, two }, null);
	}
}
