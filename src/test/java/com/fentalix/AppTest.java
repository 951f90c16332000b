/*
 * Robolectric tests that run the real activities against the local cn.waps AppConnect, setting its
 * points by reflection and running its posted replies by idling the main looper. Helpers open
 * screens, click views, and read the latest dialog, toast and started intent. The tests cover the
 * ad demo screen, point unlocks, the settings menu, lock setup and the full screensaver cycle.
 */
package com.fentalix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.fentalix.livewallpaper.htzt2.R.color.*;

import android.app.*;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.*;
import android.widget.*;

import java.lang.reflect.Field;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import cn.waps.AppConnect;

import com.fentalix.ad.wrapper.wanpu.WanpuAd;
import com.fentalix.adwrapper.demo.WanpuMobiADSwitcherActivity;
import com.fentalix.common.util.ResourceUtils;
import com.fentalix.core.config.LockFlags;
import com.fentalix.livewallpaper.htzt2.*;
import com.fentalix.screensaver.core.*;
import com.fentalix.screensaver.settings.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	final Application app = RuntimeEnvironment.getApplication();
	ActivityController<? extends Activity> controller;
	Activity activity;
	SettingsStore store;

	@Before
	public void reset() throws Exception {
		// Singletons survive between tests in one JVM, so their static instance fields are nulled
		// and each test builds fresh ones; the lock flags return to pattern only.
		for (Class<?> type : new Class<?>[] { WanpuAd.class, AppConnect.class, SettingsStore.class }) set(null, type, "instance", null);
		LockFlags.noLock = LockFlags.passwordLock = false;
		LockFlags.patternLock = true;
		store = SettingsStore.getInstance(app);
	}

	static void set(Object target, Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	/** 打开界面，替身里有 points 个积分 */
	void open(Class<? extends Activity> type, int points) throws Exception {
		controller = Robolectric.buildActivity(type).setup();
		activity = controller.get();
		// The points are set after setup, then a pause and resume triggers the points query again
		// so the new total is fetched.
		points(points);
		resume();
	}

	/**
	 * getInstance with a context only returns the instance made by the last getInstance call with
	 * ids.
	 */
	static void points(int points) throws Exception {
		set(AppConnect.getInstance(null), AppConnect.class, "points", points);
	}

	void resume() {
		controller.pause().resume();
		// Idling the main looper runs the replies that AppConnect posts, so assertions see their
		// effects.
		ShadowLooper.idleMainLooper();
	}

	static void click(View view) {
		view.performClick();
		ShadowLooper.idleMainLooper();
	}

	static void click(Activity on, int... ids) {
		for (int id : ids) click(on.findViewById(id));
	}

	View item(String name) {
		// Items are found by the id of the string resource named by the given name plus
		// "_layout_id".
		return activity.findViewById(ResourceUtils.getStringId(activity, name + "_layout_id"));
	}

	String text(String name) {
		// The label is the child with id 0 inside that item.
		return ((TextView) item(name).findViewById(0)).getText().toString();
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static View content(Window window) {
		// Returns the view that was passed to setContentView.
		return ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
	}

	void screenOff() {
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		ShadowLooper.idleMainLooper();
	}

	Intent started() {
		return shadowOf(activity).getNextStartedActivity();
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void demoScreen() throws Exception {
		open(WanpuMobiADSwitcherActivity.class, 0);
		// The banner container holds the ad view that getAdView placed there.
		ViewGroup banner = activity.getWindow().getDecorView().findViewWithTag("banner");
		assertEquals("万普横幅广告", ((TextView) banner.getChildAt(0)).getText());
		assertTrue(banner.isShown() && activity.findViewById(white).isShown() && activity.findViewById(black).isShown());
		// The red view opens the offer wall dialog, whose message is the simple name of the class
		// set with setAdViewClassName.
		click(activity, red);
		assertEquals("MyMobiView", ((TextView) dialog().findViewById(android.R.id.message)).getText());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK));
		Dialog pop = ShadowDialog.getLatestDialog();
		assertEquals("插屏广告", ((TextView) content(pop.getWindow())).getText());
		// Destroying the activity must also dismiss the pop-up ad.
		controller.pause().stop().destroy();
		assertFalse(pop.isShowing());
		// 重新打开：横幅用新界面
		open(WanpuMobiADSwitcherActivity.class, 0);
		banner = activity.getWindow().getDecorView().findViewWithTag("banner");
		assertSame(activity, banner.getChildAt(0).getContext());
	}

	@Test
	public void exchange() throws Exception {
		open(WanpuMobiADSwitcherActivity.class, 10);
		// The query for 10 points ends with HAVE_GOT and no pending unlock, so the status listener
		// shows its toast.
		assertEquals("广告初始化完毕", toast());
		click(activity, white);
		assertEquals("可以用第0个锁屏，还剩0个积分", toast());
		ShadowToast.reset();
		// A second unlock of the same item is answered from the stored flag without spending, and
		// still reports 0 points left.
		click(activity, white);
		assertEquals("可以用第0个锁屏，还剩0个积分", toast());
		// Black with 0 points opens the insufficient-points dialog, and its negative button
		// cancels.
		click(activity, black);
		click(dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
		assertEquals("流量交换取消！", toast());
		// 服务拒绝消耗：不解锁，之后查到积分也不补上
		points(10);
		resume();
		// AdBase has seen 10 points and so tries to spend them, but AppConnect now holds 0 and
		// fails the spend, which drops the pending unlock.
		points(0);
		click(activity, black);
		resume();
		assertFalse(activity.getSharedPreferences("BoBoAdParams", 0).contains("1_1"));
		// 没有网络：查询失败，不通知监听者
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		ShadowToast.reset();
		resume();
		// A failed query must produce no toast.
		assertNull(toast());
	}

	@Test
	public void menuWallpaperAndBackgrounds() throws Exception {
		// A stored true for "screen_switcher" makes the second item read as closing the
		// screensaver.
		store.putBoolean("screen_switcher", true);
		open(MainActivity.class, 10);
		assertEquals("使用壁纸关闭屏保选择背景设置", text("use_wallpaper") + text("use_screensaver") + text("select_screensaver") + text("setting"));
		click(item("use_wallpaper"));
		assertEquals("还没有选择壁纸", toast());
		click(item("select_screensaver"));
		shadowOf(dialog()).clickOnItem(0);
		shadowOf(dialog()).clickOnItem(2);
		// Ticking items 0 and 2 saves "background_1,background_3", which WallpaperUtils counts as
		// 2.
		click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
		click(item("use_wallpaper"));
		assertEquals("选择了2张壁纸", toast());
		assertEquals("com.android.wallpaper.livepicker", started().getPackage());
	}

	@Test
	public void lockSetScreensAndScreensaverSwitch() throws Exception {
		open(MainActivity.class, 10);
		click(item("use_screensaver"));
		assertEquals("请先设置解锁图案", toast());
		// With no pattern saved, the screensaver item shows a toast and starts the pattern screen,
		// which the test opens from that intent and fills with four taps.
		click(start(LockPatternSetActivity.class, started()), red, white, black, red);
		click(item("use_screensaver"));
		assertEquals("关闭屏保", text("use_screensaver"));
		click(item("use_screensaver"));
		assertEquals("使用屏保", text("use_screensaver"));
		LockFlags.patternLock = false;
		LockFlags.passwordLock = true;
		click(item("use_screensaver"));
		assertEquals("请先设置解锁密码", toast());
		// Clearing the started activities makes started() return the one launched by the setting
		// item.
		shadowOf(activity).clearNextStartedActivities();
		click(item("setting"));
		EditText password = (EditText) content(start(LockPasswordSetActivity.class, started()).getWindow());
		password.setText("1234");
		// onEditorAction(0) fires the editor listener, which saves "1234".
		password.onEditorAction(0);
		click(item("use_screensaver"));
		assertTrue(store.getBoolean("screen_switcher"));
		// 没有启用的解锁方式：直接切换
		LockFlags.passwordLock = false;
		click(item("use_screensaver"));
		assertFalse(store.getBoolean("screen_switcher"));
	}

	@Test
	public void screensaver() throws Exception {
		store.putString("lock_pattern", "红红红红");
		store.putString("wallpaper", "background_2");
		open(MainActivity.class, 10);
		click(item("use_screensaver"));
		screenOff();
		// The screen-off receiver starts ScreensaverActivity from the application context.
		ScreensaverActivity saver = start(ScreensaverActivity.class, shadowOf(app).getNextStartedActivity());
		ImageView background = (ImageView) content(saver.getWindow());
		assertEquals(R.drawable.background_2, shadowOf(background.getDrawable()).getCreatedFromResId());
		click(background);
		Intent check = shadowOf(saver).getNextStartedActivity();
		LockPatternSetActivity entry = start(LockPatternSetActivity.class, check);
		// A wrong pattern in check mode leaves the entry screen open.
		click(entry, white, white, white, white);
		assertFalse(entry.isFinishing());
		click(entry, red, red, red, red);
		// The result is passed back by hand because these activities are built separately.
		shadowOf(saver).receiveResult(check, shadowOf(entry).getResultCode(), null);
		assertTrue(saver.isFinishing());
		// 关闭屏保后灭屏不显示
		click(item("use_screensaver"));
		screenOff();
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
