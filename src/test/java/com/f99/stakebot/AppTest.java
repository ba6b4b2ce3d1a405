/*
 * Robolectric tests that check the app's manifest entries, every generated R id and the splash
 * theme's attributes against the packaged resources. All three tests read from one Application and
 * its Resources, taken from RuntimeEnvironment.
 */
package com.f99.stakebot;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final Resources res = app.getResources();

	@Test
	public void hostLoadsTheAppFromItsManifest() {
		ApplicationInfo info = app.getApplicationInfo();
		assertEquals("stakebot", info.loadLabel(app.getPackageManager()).toString());
		assertEquals(R.mipmap.ic_launcher, info.icon);
		assertEquals(R.style.AppTheme, info.theme);
	}

	@Test
	public void everyIdInRFindsItsOwnResource() throws Exception {
		// Reflects over each nested R class and each static int field inside it.
		for (Class<?> type : R.class.getDeclaredClasses()) {
			for (Field field : type.getFields()) {
				int id = field.getInt(null);
				// R field names turn the dots of style names into underscores, so this restores
				// Theme_App_SplashScreen to Theme.App.SplashScreen before comparing.
				String name = type.getSimpleName().equals("style") ? field.getName().replace('_', '.') : field.getName();
				assertEquals(type.getSimpleName() + "/" + name, res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
			}
		}
	}

	@Test
	public void themesResolve() {
		Resources.Theme theme = res.newTheme();
		theme.applyStyle(R.style.Theme_App_SplashScreen, true);
		// Each attribute's position in this array is the index read back below, from 0 for
		// editTextBackground to 4 for the animated icon.
		TypedArray a = theme.obtainStyledAttributes(new int[] { android.R.attr.editTextBackground, android.R.attr.colorPrimary,
				android.R.attr.colorPrimaryDark, android.R.attr.windowSplashScreenBackground,
				android.R.attr.windowSplashScreenAnimatedIcon });
		assertEquals(R.drawable.rn_edit_text_material, a.getResourceId(0, 0));
		// Colours at indices 1 and 3 are compared as resolved colour values, while indices 0, 2
		// and 4 are compared by resource id.
		assertEquals(res.getColor(R.color.colorPrimary, null), a.getColor(1, 0));
		assertEquals(R.color.colorPrimaryDark, a.getResourceId(2, 0));
		assertEquals(res.getColor(R.color.splashscreen_background, null), a.getColor(3, 0));
		assertEquals(R.drawable.splashscreen_logo, a.getResourceId(4, 0));
	}
}
