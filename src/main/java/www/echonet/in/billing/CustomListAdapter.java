/*
 * Renders ListView rows from parallel string arrays. The constructor pairs each TextView id with a
 * column array, and getView inflates a row and fills the i-th TextView with that column's element
 * at the row position. It also sets the icon when a bitmap exists for that row. Subclasses choose
 * only the layout, the ids and the columns.
 */
package www.echonet.in.billing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * List rows built from parallel arrays: one TextView per array, and an optional icon per row.
 * Row i shows element i of every array; a null cell shows as blank.
 */
public class CustomListAdapter extends ArrayAdapter<String> {

	private final Activity context;
	private final int layout;
	private final int[] ids;
	private final String[][] columns;
	private final Bitmap[] img;

	public CustomListAdapter(Activity context, String[] id, String[] group, String[] name, String[] phone, Bitmap[] img) {
		this(context, R.layout.designlist, new int[] { R.id.item, R.id.txtheading, R.id.txtwebaddress, R.id.txt4 },
				new String[][] { id, group, name, phone }, img);
	}

	protected CustomListAdapter(Activity context, int layout, int[] ids, String[][] columns, Bitmap[] img) {
		// The adapter's count comes from the first column. Other columns that are shorter or null
		// give blank cells rather than failing.
		super(context, layout, columns[0]);
		this.context = context;
		this.layout = layout;
		this.ids = ids;
		this.columns = columns;
		this.img = img;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A fresh row is inflated on every call; the recycled view passed in is never reused.
		View rowView = context.getLayoutInflater().inflate(layout, parent, false);
		for (int i = 0; i < ids.length; i++) {
			String value = columns[i] != null && position < columns[i].length ? columns[i][position] : null;
			((TextView) rowView.findViewById(ids[i])).setText(value == null ? "" : value);
		}
		ImageView icon = (ImageView) rowView.findViewById(R.id.icon);
		if (icon != null && img != null && position < img.length && img[position] != null) {
			icon.setImageBitmap(img[position]);
		}
		return rowView;
	}
}
