/*
 * Builds the left settings menu and runs the two menu actions that wait on an ad switch. Four
 * MenuItemViews (use wallpaper, screensaver on/off, select background, settings) are created,
 * colored and added to their containers. The wallpaper and screensaver listeners set pendingAction
 * and call WanpuAd.requestSwitch with this view as AdCallback. On success, onActionResult reads
 * pendingAction: 1 launches the live wallpaper picker if any wallpaper is selected, and 2 flips
 * the screensaver and the "screen_switcher" setting, but only when the active lock type already
 * has a stored pattern or password.
 */
package com.fentalix.common.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentalix.ad.wrapper.AdCallback;
import com.fentalix.common.util.ResourceUtils;
import com.fentalix.common.util.WallpaperConstants;
import com.fentalix.core.config.LockFlags;
import com.fentalix.core.wallpaper.util.WallpaperUtils;
import com.fentalix.screensaver.core.ScreensaverController;
import com.fentalix.screensaver.core.SettingsStore;
import com.fentalix.screensaver.settings.LockPasswordSetActivity;
import com.fentalix.screensaver.settings.LockPatternSetActivity;
import com.fentalix.screensaver.tools.app.LiveWallpaperLauncher;
import com.fentalix.ui.widget.MenuItemView;

/**
 * 左侧设置菜单
 */
public final class SettingsMenuView extends RelativeLayout implements AdCallback {
	/** 主窗口视图 */
	RelativeLayout rootView;

	/** 待执行的操作：1 使用壁纸，2 开关屏保 */
	int pendingAction = 0;

	/** 屏保开关菜单项 */
	private MenuItemView screensaverItem = null;
	/**
	 * This field is assigned by updateScreensaverText, which buildMenu calls before using it; it
	 * stays null until then.
	 */
	private TextView screensaverStatusText;

	/**
	 * With attachToRoot set to true, inflate returns the parent, so rootView is this view; both
	 * click listeners depend on that when they cast rootView to AdCallback.
	 */
	public SettingsMenuView(Context context) {
		super(context);
		// 初始化基本主窗口界面
		rootView = (RelativeLayout) LayoutInflater.from(context).inflate(ResourceUtils.getLayoutId(context, "layout_module_main_left"), this, true);
		// 构建菜单
		buildMenu(context);
	}

	/**
	 * 构建菜单
	 */
	private void buildMenu(Context context) {

		LinearLayout wallpaperView = findViewById(ResourceUtils.getViewId(context, "setting_and_use_wallpaper"));
		MenuItemView use = new MenuItemView(getContext(), ResourceUtils.getDrawableId(context, "settings_left_menu_no_use"),
				ResourceUtils.getDrawableId(context, "settings_left_menu_use"),
				ResourceUtils.getStringId(context, "use_wallpaper_id"), ResourceUtils.getStringId(context, "use_wallpaper"), 0);
		use.setId(ResourceUtils.getStringId(context, "use_wallpaper_layout_id"));
		// Each item's text child is found by id 0, the same lookup used for the other items and in
		// updateScreensaverText.
		TextView useTv = use.findViewById(0);
		useTv.setTextColor(Color.BLACK);
		use.setClickable(true);
		use.setOnClickListener(new WallpaperClickListener(this));
		wallpaperView.addView(use);

		LinearLayout screensaverView = findViewById(ResourceUtils.getViewId(context, "setting_and_use_screensaver"));
		screensaverItem = new MenuItemView(getContext(), ResourceUtils.getDrawableId(context, "settings_left_menu_no_use"),
				ResourceUtils.getDrawableId(context, "settings_left_menu_use"),
				ResourceUtils.getStringId(context, "use_screensaver_id"), ResourceUtils.getStringId(context, "use_screensaver"), 0);
		// This must run before the setTextColor call below, because it assigns
		// screensaverStatusText; moved later, that call would hit a null field.
		updateScreensaverText(context);

		screensaverItem.setId(ResourceUtils.getStringId(context, "use_screensaver_layout_id"));
		screensaverStatusText.setTextColor(Color.BLACK);
		screensaverItem.setClickable(true);
		screensaverItem.setOnClickListener(new ScreensaverClickListener(this));
		screensaverView.addView(screensaverItem);

		LinearLayout selectScreensaverView = findViewById(ResourceUtils.getViewId(context, "setting_and_select_screensaver"));
		MenuItemView selectScreensaver = new MenuItemView(getContext(), ResourceUtils.getDrawableId(context, "settings_left_menu_no_use"),
				ResourceUtils.getDrawableId(context, "settings_left_menu_use"),
				ResourceUtils.getStringId(context, "select_screensaver_id"), ResourceUtils.getStringId(context, "select_background"), 0);
		selectScreensaver.setId(ResourceUtils.getStringId(context, "select_screensaver_layout_id"));
		TextView selectScreensaverTextView = selectScreensaver.findViewById(0);
		selectScreensaverTextView.setTextColor(Color.BLACK);
		selectScreensaver.setClickable(true);
		selectScreensaver.setOnClickListener(new SelectBackgroundClickListener(this));
		selectScreensaverView.addView(selectScreensaver);

		LinearLayout settingsView = findViewById(ResourceUtils.getViewId(context, "setting_and_setting"));
		MenuItemView setting = new MenuItemView(getContext(), ResourceUtils.getDrawableId(context, "settings_left_menu_no_use"),
				ResourceUtils.getDrawableId(context, "settings_left_menu_use"), ResourceUtils.getStringId(context, "setting_id"), ResourceUtils.getStringId(context, "setting"), 0);
		setting.setId(ResourceUtils.getStringId(context, "setting_layout_id"));

		TextView settingTv = setting.findViewById(0);
		settingTv.setTextColor(Color.BLACK);
		setting.setClickable(true);
		setting.setOnClickListener(new SettingClickListener(this));
		settingsView.addView(setting);
	}

	/**
	 * 更新状态的文本内容("使用","关闭")
	 * 
	 * @param context
	 */
	private void updateScreensaverText(Context context) {
		// The text view is looked up again on each call, so the label always follows
		// screensaverItem.
		screensaverStatusText = screensaverItem.findViewById(0);
		// For example, if "screen_switcher" is true (screensaver on), the label shows
		// close_screensaver; if it is false, use_screensaver.
		if (SettingsStore.getInstance(context).getBoolean("screen_switcher")) {
			screensaverStatusText.setText(ResourceUtils.getStringId(context, "close_screensaver"));
		} else {
			screensaverStatusText.setText(ResourceUtils.getStringId(context, "use_screensaver"));
		}
	}

	/**
	 * 广告交换成功后执行待执行的操作
	 */
	@Override
	public final void onActionResult(int actionId) {
		Context context = getContext();
		// The branch taken depends on pendingAction, set by whichever listener started the switch;
		// actionId plays no part.
		if (pendingAction == 1) {
			int choice = WallpaperUtils.getSelectedCount(context, WallpaperConstants.wallpaperKey);
			// With 0 selected, a toast is shown and the picker is not launched; with 3 selected,
			// the text "选择了3张壁纸" appears and then the picker opens.
			if (choice == 0) {
				Toast.makeText(getContext(), ResourceUtils.getStringId(context, "nochoose_wallpaper"), Toast.LENGTH_SHORT).show();
				return;
			} else {
				Toast.makeText(getContext(), "选择了" + choice + "张壁纸", Toast.LENGTH_SHORT).show();
			}
			LiveWallpaperLauncher.launch(getContext(), "com.android.wallpaper.livepicker");
		} else if (pendingAction == 2) {
			// If no lock is set, isLockConfigured opens the setup screen and returns false, so
			// nothing is toggled; the user has to start another switch.
			if (isLockConfigured(context)) {
				if (SettingsStore.getInstance(context).getBoolean("screen_switcher")) {
					ScreensaverController.disable(context);
					SettingsStore.getInstance(context).putBoolean("screen_switcher", false);
					updateScreensaverText(context);
				} else {
					ScreensaverController.enable(context);
					SettingsStore.getInstance(context).putBoolean("screen_switcher", true);
					updateScreensaverText(context);
				}
			}
		}
	}

	@Override
	public final void onCancel() {
	}

	/**
	 * Returns true for noLock, when no lock flag is set, or when the active type's stored value is
	 * non-empty. noLock is checked first and patternLock before passwordLock, so with both set
	 * only the pattern is checked. Only an empty string counts as unset.
	 */
	private static boolean isLockConfigured(Context context) {
		if (LockFlags.noLock) return true;	
		if (LockFlags.patternLock) {
			String pattern = SettingsStore.getInstance(context).getString("lock_pattern");
			if ("".equals(pattern)) {
				Intent intent = new Intent();
				intent.setClass(context, LockPatternSetActivity.class);
				intent.putExtra("key", "lock_pattern");
				context.startActivity(intent);
				Toast.makeText(context, "请先设置解锁图案", Toast.LENGTH_SHORT).show();
			} else return true;
		} else if (LockFlags.passwordLock) {
			String password = SettingsStore.getInstance(context).getString("lock_password");
			if ("".equals(password)) {
				Intent intent = new Intent();
				intent.setClass(context, LockPasswordSetActivity.class);
				intent.putExtra("key", "lock_password");
				context.startActivity(intent);
				Toast.makeText(context, "请先设置解锁密码", Toast.LENGTH_SHORT).show();
			} else return true;
		} else return true;
		// This line is reached only after a setup activity has been started for the missing
		// pattern or password.
		return false;
	}
	
}
