package www.echonet.in.billing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.SmsManager;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;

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

	/** Runs what is posted to the main looper. */
	public static void idle() {
		ShadowLooper.idleMainLooper();
	}

	/** Types a value into a text view. */
	public static void type(Activity a, int id, String value) {
		((TextView) a.findViewById(id)).setText(value);
	}

	/** The text a text view shows. */
	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Clicks a view and runs what the click posts (see click for one that opens a screen). */
	public static void press(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	/** Clicks a button of the open dialog (e.g. R.id.btnyes) and runs what it posts. */
	public static void answer(int buttonId) {
		ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
		idle();
	}

	/** The items a spinner offers, as text. */
	public static List<String> items(Activity a, int spinnerId) {
		List<String> out = new ArrayList<>();
		Adapter ad = ((Spinner) a.findViewById(spinnerId)).getAdapter();
		for (int i = 0; ad != null && i < ad.getCount(); i++) {
			out.add(String.valueOf(ad.getItem(i)));
		}
		return out;
	}

	/** Selects the spinner item with this text, failing if it is not offered. */
	public static void pick(Activity a, int spinnerId, String item) {
		List<String> offered = items(a, spinnerId);
		int i = offered.indexOf(item);
		assertTrue(item + " not in " + offered, i >= 0);
		((Spinner) a.findViewById(spinnerId)).setSelection(i);
		idle();
	}

	/** Picks a date (month from 0) in the dialog the button opens and presses its OK button. */
	public static void pickDate(Activity a, int buttonId, int year, int month, int day) {
		a.findViewById(buttonId).performClick();
		DatePickerDialog dp = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dp.updateDate(year, month, day);
		dp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Picks the day of a Calendar in the dialog the button opens. */
	public static void pickDate(Activity a, int buttonId, Calendar day) {
		pickDate(a, buttonId, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
	}

	/** Clicks a row of the screen's list lvList and starts the screen it opens. */
	public static Activity openRow(Activity list, int position) {
		ListView lv = (ListView) list.findViewById(R.id.lvList);
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
		idle();
		return start(shadowOf(list).getNextStartedActivity());
	}

	/** The rows a query gives, each row's columns joined with "|". */
	public static List<String> rows(SQLiteDatabase db, String sql) {
		List<String> out = new ArrayList<>();
		Cursor c = db.rawQuery(sql, null);
		while (c.moveToNext()) {
			StringBuilder b = new StringBuilder();
			for (int i = 0; i < c.getColumnCount(); i++) {
				b.append(i == 0 ? "" : "|").append(c.getString(i));
			}
			out.add(b.toString());
		}
		c.close();
		return out;
	}

	/** The first column of a query's first row, or null when it gives no row. */
	public static String one(SQLiteDatabase db, String sql, String... args) {
		Cursor c = db.rawQuery(sql, args);
		String s = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		return s;
	}

	/** A file in the app's Download/Billing folder. */
	public static File billing(String name) {
		return new File(Environment.getExternalStorageDirectory(), "Download/Billing/" + name);
	}

	/** The last SMS sent. */
	public static ShadowSmsManager.TextSmsParams lastSms() {
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	}

	/**
	 * Test-only stand-in for the device's MediaStore (authority "media"): Robolectric's resolver keeps
	 * no rows or files for MediaStore.Downloads (insert only records the call, query gives null and
	 * openOutputStream finds no provider). Like MediaStore, it adds ".txt" to a text/plain name, ends
	 * RELATIVE_PATH with "/" and keeps each file at external storage/RELATIVE_PATH/DISPLAY_NAME.
	 */
	public static class MediaStoreStandIn extends ContentProvider {
		private final List<ContentValues> rows = new ArrayList<>();
		private long nextId = 1;

		@Override
		public boolean onCreate() {
			return true;
		}

		private File file(ContentValues row) {
			return new File(Environment.getExternalStorageDirectory(), row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)
					+ row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
		}

		private boolean matches(ContentValues row, String selection, String[] args) {
			if (selection == null) {
				return true;
			}
			String[] terms = selection.split(" AND ");
			for (int i = 0; i < terms.length; i++) {
				if (!args[i].equals(row.getAsString(terms[i].replace("=?", "").trim()))) {
					return false;
				}
			}
			return true;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			ContentValues row = new ContentValues(values);
			String name = row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
			if ("text/plain".equals(row.getAsString(MediaStore.MediaColumns.MIME_TYPE)) && !name.endsWith(".txt")) {
				row.put(MediaStore.MediaColumns.DISPLAY_NAME, name + ".txt");
			}
			String path = row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
			row.put(MediaStore.MediaColumns.RELATIVE_PATH, path.endsWith("/") ? path : path + "/");
			row.put(MediaStore.MediaColumns._ID, nextId);
			File file = file(row);
			file.getParentFile().mkdirs();
			rows.add(row);
			Uri item = ContentUris.withAppendedId(uri, nextId++);
			// the resolver's streams for the item are its file (ParcelFileDescriptor.open needs JDK internals here)
			shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(item, () -> {
				try {
					return new FileOutputStream(file);
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			});
			shadowOf(getContext().getContentResolver()).registerInputStreamSupplier(item, () -> {
				try {
					return new FileInputStream(file);
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			});
			return item;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			MatrixCursor cursor = new MatrixCursor(projection);
			for (ContentValues row : rows) {
				if (matches(row, selection, args)) {
					Object[] values = new Object[projection.length];
					for (int i = 0; i < projection.length; i++) {
						values[i] = row.get(projection[i]);
					}
					cursor.addRow(values);
				}
			}
			return cursor;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			int n = 0;
			for (Iterator<ContentValues> it = rows.iterator(); it.hasNext();) {
				ContentValues row = it.next();
				if (matches(row, selection, args)) {
					file(row).delete();
					it.remove();
					n++;
				}
			}
			return n;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}

		int count() {
			return rows.size();
		}
	}
}
