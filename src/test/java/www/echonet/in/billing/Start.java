/*
 * Launches the launcher activity under Robolectric with native drawing, prints the visible text of
 * its view tree, then renders that tree to a PNG. start builds the activity, walks the decor view
 * through print, and then measures, lays out and draws it into a 720x1280 bitmap. The output path
 * comes from the start.png system property.
 */
package www.echonet.in.billing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program: the launcher screen in Robolectric, the Android host here. Prints the texts
 * the screen shows and saves a picture of it as target/start.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		// setup drives the activity through its creation lifecycle and visible attaches its
		// window, so the decor view holds the inflated layout before it is printed or drawn.
		MainActivityfordailyrecord launcher = Robolectric.buildActivity(MainActivityfordailyrecord.class).setup().visible().get();
		View screen = launcher.getWindow().getDecorView();
		System.out.println("== " + launcher.getTitle());
		print(screen);
		// EXACTLY specs force the whole tree to the bitmap's size; without this measure and layout
		// pass the views keep zero size and draw nothing.
		screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 720, 1280);
		Bitmap picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// Nothing here creates the parent folder, so it must already exist for the stream to open.
		File png = new File(System.getProperty("start.png", "target/start.png"));
		try (FileOutputStream out = new FileOutputStream(png)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== picture: " + png.getAbsolutePath());
	}

	/**
	 * Walks the tree depth first, parent before children, and returns before recursing, so an
	 * invisible view hides its whole subtree. A Spinner prints its selected item as "[item v]" and
	 * its children are not walked.
	 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof Spinner && ((Spinner) view).getSelectedItem() != null) {
			System.out.println("[" + ((Spinner) view).getSelectedItem() + " v]");
		} else if (view instanceof TextView) {
			TextView text = (TextView) view;
			// Empty text with hint "Name" gives "(Name)"; empty text and no hint gives "", which
			// prints nothing.
			String shown = text.getText().length() > 0 ? text.getText().toString()
					: text.getHint() != null ? "(" + text.getHint() + ")" : "";
			if (shown.length() > 0) {
				System.out.println(view.isClickable() && !(view instanceof android.widget.EditText) ? "[" + shown + "]" : shown);
			}
		}
		if (view instanceof ViewGroup && !(view instanceof Spinner)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
