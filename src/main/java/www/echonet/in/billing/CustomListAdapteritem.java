/*
 * Item rows in designlistitem: id, name, code and stock fill the four standard TextViews. Each
 * row's bitmap, when present, becomes its icon.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.graphics.Bitmap;

/** Item rows: id, item name, item code and stock. */
public class CustomListAdapteritem extends CustomListAdapter {

	public CustomListAdapteritem(Activity context, String[] id, String[] itemname, String[] code, String[] quantity, Bitmap[] img) {
		super(context, R.layout.designlistitem, new int[] { R.id.item, R.id.txtheading, R.id.txtwebaddress, R.id.txt4 }, new String[][] { id, itemname, code, quantity }, img);
	}
}
