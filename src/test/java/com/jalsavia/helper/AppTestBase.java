package com.jalsavia.helper;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.TabHost;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.File;
import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test on a fresh device: the app's data folder exists and holds no database copy yet,
 * and the helpers' caches and singletons are empty. The replacement shadows let the real TabHost
 * start its tab activities.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppTestBase.RealTabHost.class, AppTestBase.RealTabSpec.class, AppTestBase.RealTabActivity.class,
		AppTestBase.RealActivityGroup.class, AppTestBase.NoSandboxActivities.class})
public abstract class AppTestBase {
	public static final File DATA = new File("/data/data/com.jalsavia.sotaydulich");

	@Implements(TabHost.class) public static class RealTabHost extends ShadowViewGroup {}
	@Implements(TabHost.TabSpec.class) public static class RealTabSpec {}
	@Implements(TabActivity.class) public static class RealTabActivity extends ShadowActivity {}
	@Implements(ActivityGroup.class) public static class RealActivityGroup extends ShadowActivity {}
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSandboxActivities {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}

	@Before
	public void freshDevice() {
		DATA.mkdirs();
		new File(DATA, "sotaydulich.sqlite").delete();
		new File(DATA, "dulieunguoidung.sqlite").delete();
		restart();
	}

	/** Forgets what the process held, as a new start of the app would; the copied files stay. */
	public static void restart() {
		DatabaseHelper.db = null;
		DatabaseUserHelper.db = null;
		KhachSanHelper.list_ks = null;
		KhachSanHelper.ks = null;
		NhaHangHelper.list_nh = null;
		NhaHangHelper.nh = null;
		DiemDuLichHelper.list_ddl = null;
		DiemDuLichHelper.ddl = null;
		DataHelper.nn = null;
		DataHelper.loai = "ks";
	}

	/** Starts the activity that from started last, as the system would. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent i = shadowOf(from).getNextStartedActivity();
		if (!i.getComponent().getClassName().equals(type.getName()))
			throw new AssertionError("started " + i.getComponent().getClassName());
		return Robolectric.buildActivity(type, i).setup().get();
	}

	/** Clicks the view that shows the string res, as a user would, and starts what it started, if any. */
	public static <T extends Activity> T click(Activity from, int res, Class<T> type) {
		ArrayList<View> found = new ArrayList<View>();
		from.getWindow().getDecorView().findViewsWithText(found, from.getString(res), View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		return type == null ? null : next(from, type);
	}

	public static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	public static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}
}
