package www.echonet.in.billing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Drives the app as a user does: the launcher's login, then the screens the buttons open. */
public final class TestSupport {

	private TestSupport() {
	}

	/** Start year of the financial year (April to March) that holds today. */
	public static int thisFinancialYear() {
		Calendar c = Calendar.getInstance();
		return c.get(Calendar.MONTH) < Calendar.APRIL ? c.get(Calendar.YEAR) - 1 : c.get(Calendar.YEAR);
	}

	/**
	 * Starts the launcher, its permissions granted as a user grants them on the first start.
	 * FileProvider keeps the folder roots it has read in a static map, but each test has a new
	 * external storage folder, so the map is emptied as a new process would have it.
	 */
	public static MainActivityfordailyrecord launcher() {
		try {
			Field roots = FileProvider.class.getDeclaredField("sCache");
			roots.setAccessible(true);
			((Map<?, ?>) roots.get(null)).clear();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.SEND_SMS);
		return Robolectric.buildActivity(MainActivityfordailyrecord.class).setup().get();
	}

	/** Picks the financial year starting in the given year on the login screen. */
	public static void pickYear(MainActivityfordailyrecord login, int year) {
		Spinner years = (Spinner) login.findViewById(R.id.spms);
		for (int i = 0; i < years.getCount(); i++) {
			if (years.getItemAtPosition(i).toString().equals(String.valueOf(year))) {
				years.setSelection(i);
			}
		}
	}

	/** Logs in to this financial year with no saved login (the demo) and returns the shop menu. */
	public static usermenu login() {
		MainActivityfordailyrecord login = launcher();
		pickYear(login, thisFinancialYear());
		return (usermenu) click(login, R.id.loginx);
	}

	/** Clicks a button and starts the screen it opens. */
	public static Activity click(Activity from, int buttonId) {
		from.findViewById(buttonId).performClick();
		ShadowLooper.idleMainLooper();
		return start(shadowOf(from).getNextStartedActivity());
	}

	/** Starts the screen an intent names, with that intent. */
	public static Activity start(Intent intent) {
		assertNotNull("no screen was started", intent);
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(screen, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}
}
