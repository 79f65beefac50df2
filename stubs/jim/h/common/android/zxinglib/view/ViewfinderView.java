/*
 * Stand-in for the camera barcode scanner library: the viewfinder of the capture screen, a plain view.
 */
package jim.h.common.android.zxinglib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ViewfinderView extends View {
	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
