/*
 * Builds the wallpaper's settings screen from an XML preference resource and keeps its values in a
 * named preferences file instead of the default one.
 */
package com.quanotra.lwpWorldofBirds;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen that the wallpaper picker opens: the background and the style, stored in the
 * "lwpWorldofBirds" preferences that LivePaper's engine listens to.
 */
public class LivePaperSettings extends PreferenceActivity
{
	@Override
	protected void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		// This must come before addPreferencesFromResource so that the preferences it adds read
		// and write this file.
		getPreferenceManager().setSharedPreferencesName("lwpWorldofBirds");
		addPreferencesFromResource(R.xml.livewallpaper_settings);
	}
}
