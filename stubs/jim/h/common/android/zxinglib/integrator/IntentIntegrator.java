/*
 * Stand-in for the camera barcode scanner library (a device, not rebuilt here): it starts the
 * scan intent for a result and reads the scanned text that comes back.
 */
package jim.h.common.android.zxinglib.integrator;

import android.app.Activity;
import android.content.Intent;

public final class IntentIntegrator {
	public static final int REQUEST_CODE = 195543262;

	private IntentIntegrator() {
	}

	/** Starts the scanner; the layout and view ids name the capture screen the scanner shows. */
	public static void initiateScan(Activity activity, int layoutId, int viewFinderViewId, int previewViewId,
			boolean useFrontLight) {
		Intent intent = new Intent("com.google.zxing.client.android.SCAN");
		intent.putExtra("layoutId", layoutId);
		intent.putExtra("viewFinderViewId", viewFinderViewId);
		intent.putExtra("previewViewId", previewViewId);
		intent.putExtra("useFrontLight", useFrontLight);
		activity.startActivityForResult(intent, REQUEST_CODE);
	}

	/** The scan's result for the scanner's request code, else null; no contents when cancelled. */
	public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode != REQUEST_CODE) {
			return null;
		}
		if (resultCode == Activity.RESULT_OK && intent != null) {
			return new IntentResult(intent.getStringExtra("SCAN_RESULT"));
		}
		return new IntentResult(null);
	}
}
