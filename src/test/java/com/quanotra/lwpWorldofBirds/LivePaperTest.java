/*
 * Drives LivePaper through ShadowWallpaperEngine.start and the main looper, then checks pixels of
 * the host's frame against the top-left pixel of the bundled photos. choose writes a preference
 * directly, while pick goes through the real settings activity the wallpaper's meta-data names;
 * both change an engine that is already running. Colour checks count the pixels that match a
 * predicate, so they hold wherever the flakes or circles happen to be.
 */
package com.quanotra.lwpWorldofBirds;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntPredicate;

import android.app.AlertDialog;
import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The wallpaper as its host runs it; the default screen is 320 x 470 pixels. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWallpaperEngine.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LivePaperTest
{
	/**
	 * Runs the main looper's queued callbacks up to ms of simulated time; this is how frames get
	 * drawn between assertions.
	 */
	static void idle(long ms)
	{
		ShadowLooper.idleMainLooper(ms, MILLISECONDS);
	}

	static int photo(int drawable)
	{
		// The top-left pixel of the decoded drawable is the colour the tests expect wherever only
		// the background shows.
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(0, 0);
	}

	/** The bottom row, which new flakes take seconds to reach. */
	static int bottom(ShadowWallpaperEngine host)
	{
		// On the default 320 x 470 screen this is pixel (160, 469).
		return host.frame.getPixel(host.frame.getWidth() / 2, host.frame.getHeight() - 1);
	}

	static int count(ShadowWallpaperEngine host, IntPredicate colour)
	{
		// Visits every pixel, so on a 320 x 470 screen the predicate runs 150,400 times.
		int n = 0;
		for (int y = 0; y < host.frame.getHeight(); y++)
			for (int x = 0; x < host.frame.getWidth(); x++)
				if (colour.test(host.frame.getPixel(x, y)))
					n++;
		return n;
	}

	static void choose(String key, String value)
	{
		// commit, unlike apply, writes before it returns, which the tests rely on when they read
		// the engine's circles right after choose.
		RuntimeEnvironment.getApplication().getSharedPreferences("lwpWorldofBirds", Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	@Test
	public void startDrawsFramesOverTheChosenBackground()
	{
		// Choices count from zero and drawables from one, so background "4" should show photo5.
		ShadowWallpaperEngine host = ShadowWallpaperEngine.start("4", "0");
		idle(400);
		// Ten or more frames in 400 ms means at least one frame every 40 ms.
		assertTrue(host.posted >= 10);
		assertEquals(photo(R.drawable.photo5), bottom(host));
	}

	@Test
	public void snowFallsAsWhiteFlakesAndRespawnsAbove()
	{
		ShadowWallpaperEngine host = ShadowWallpaperEngine.start("0", "0");
		// Long enough for every flake to have passed the bottom at least once.
		idle(20000);
		assertTrue(count(host, c -> c == Color.WHITE) > 50);
	}

	@Test
	@Config(qualifiers = "w48dp-h80dp")
	public void pictureTheSizeOfTheScreenIsDrawn()
	{
		// On this 48 x 80 dp screen, background "1" must still reach the bottom row with photo2's
		// colour.
		ShadowWallpaperEngine host = ShadowWallpaperEngine.start("1", "0");
		idle(200);
		assertEquals(photo(R.drawable.photo2), bottom(host));
	}

	@Test
	public void settingsScreenChangesTheRunningWallpaper() throws Exception
	{
		ShadowWallpaperEngine host = ShadowWallpaperEngine.start("0", "0");
		// The picker finds the settings screen through the wallpaper's meta-data.
		WallpaperInfo info = new WallpaperInfo(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication()
				.getPackageManager().queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0));
		// Loads the class named in the meta-data and takes it through create, start and resume, so
		// a wrong settings entry fails here.
		PreferenceActivity settings = Robolectric.buildActivity(Class.forName(info.getSettingsActivity()).asSubclass(PreferenceActivity.class)).setup().get();

		// Index 6 should give photo7, the same zero-based offset that start uses.
		pick(settings, "background_choose", 6);
		idle(200);
		assertEquals(photo(R.drawable.photo7), bottom(host));

		pick(settings, "style_choose", 3);
		idle(3000);
		int background = photo(R.drawable.photo7);
		// Style 3 draws no white flakes; instead, over a thousand pixels turn bluer and less red
		// than the photo.
		assertEquals(0, count(host, c -> c == Color.WHITE));
		assertTrue(count(host, c -> Color.blue(c) > Color.blue(background) + 40 && Color.red(c) < Color.red(background)) > 1000);
	}

	/** Opens a list on the settings screen and taps its entry at index, as the user does. */
	static void pick(PreferenceActivity settings, String key, int index)
	{
		ListPreference list = (ListPreference) settings.findPreference(key);
		// The list's order is passed as the tapped position, which opens its choice dialog.
		settings.getPreferenceScreen().onItemClick(settings.getListView(), null, list.getOrder(), 0);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// This records the tapped entry; a ListPreference stores its value only when its dialog
		// closes.
		dialog.getListView().performItemClick(null, index, index);
		// The list closes its dialog through a post to the dialog's window, which does not run under Robolectric.
		dialog.dismiss();
	}

	@Test
	public void tapAddsACircleWhereTheFingerWas()
	{
		ShadowWallpaperEngine host = ShadowWallpaperEngine.start("0", "3");
		LivePaper.BokehEngine engine = (LivePaper.BokehEngine) host.engine;
		// An x offset of -150 shifts the page, so a tap at x 60 becomes a circle at 60 + 150 = 210
		// in unshifted coordinates.
		engine.onOffsetsChanged(0.5f, 0, 0.5f, 0, -150, 0);
		engine.onCommand("android.wallpaper.tap", 60, 300, 0, null, false);
		assertTrue(engine.circles.stream().anyMatch(c -> c.origX == 210 && c.origY == 300));
		idle(400);
		// After 400 ms the new circle has been drawn over the tapped pixel.
		assertNotEquals(photo(R.drawable.photo1), host.frame.getPixel(60, 300));
	}

	@Test
	public void circleStylesTakeTheirColourTwoDigitCodesFirst()
	{
		ShadowWallpaperEngine host = ShadowWallpaperEngine.start("0", "2");
		LivePaper.BokehEngine engine = (LivePaper.BokehEngine) host.engine;
		// Style 2 makes the first circle pure green as soon as the engine exists, before any frame
		// is idled.
		assertEquals(Color.GREEN, engine.circles.get(0).color);
		idle(2000);
		int background = photo(R.drawable.photo1);
		assertTrue(count(host, c -> Color.green(c) > Color.green(background) + 40) > 1000);

		// Codes 12 and 17 must be read whole, not by their first digit; each change adds a circle
		// of the new colour at the end of the list.
		choose("style_choose", "12");
		assertEquals(0xFFFFFAF0, engine.circles.get(engine.circles.size() - 1).color);
		choose("style_choose", "17");
		assertEquals(0xFFFAEBD7, engine.circles.get(engine.circles.size() - 1).color);
	}

	@Test
	public void backgroundOutOfRangeIsClampedToTheFirstOrLastPicture()
	{
		// Background -1 lies below the first choice and shows photo1, while 30 lies past index 29
		// and shows photo30, the last picture.
		ShadowWallpaperEngine host = ShadowWallpaperEngine.start("-1", "0");
		idle(100);
		assertEquals(photo(R.drawable.photo1), bottom(host));
		choose("background_choose", "30");
		idle(100);
		assertEquals(photo(R.drawable.photo30), bottom(host));
	}

	@Test
	public void circleFadesInGrowsFadesOutAndIsRemoved()
	{
		LivePaper.BokehEngine engine = (LivePaper.BokehEngine) ShadowWallpaperEngine.start("0", "3").engine;
		// The circle is made directly, outside the engine; the new LivePaper only supplies the
		// enclosing instance.
		LivePaper.BokehRainbowCircle circle = new LivePaper().new BokehRainbowCircle(100, 100, 40, Color.BLUE, 40);
		for (int step = 1; step <= 10; step++)
			circle.tick();
		// After ten ticks alpha is 128 and the radius has grown from 40 to 45, half a pixel per
		// tick.
		assertEquals(128, circle.alpha);
		assertEquals(45, circle.radius, 0.01);
		for (int step = 11; step <= 40; step++)
			circle.tick();
		assertEquals(0, circle.alpha);
		// At tick 40, the end of its life of 40, alpha is back to 0 and the radius is 40 + 40 ×
		// 0.5 = 60; isDone turns true only on the next tick.
		assertEquals(60, circle.radius, 0.01);
		assertFalse(circle.isDone());
		circle.tick();
		assertTrue(circle.isDone());

		// Lifetimes are 40 to 59 ticks, a tick every second frame: after ten seconds none of the
		// first circles is left, and none that is done stays.
		List<LivePaper.BokehRainbowCircle> first = new ArrayList<>(engine.circles);
		idle(10000);
		assertTrue(engine.circles.stream().noneMatch(c -> c.isDone() || first.contains(c)));
	}

	@Test
	public void pageOffsetShiftsTheCirclesOnScreen()
	{
		ShadowWallpaperEngine host = ShadowWallpaperEngine.start("0", "3");
		LivePaper.BokehEngine engine = (LivePaper.BokehEngine) host.engine;
		// Hiding stops the frames, so the ticks below come only from this test.
		engine.onVisibilityChanged(false);
		engine.circles.clear();
		engine.createCircle(200, 100);
		for (int step = 0; step < 10; step++)
			engine.circles.get(0).tick();
		float x = engine.circles.get(0).x;
		// Circles made during this redraw have not ticked yet, so are not drawn.
		engine.onOffsetsChanged(0.5f, 0, 0.5f, 0, -150, 0);
		int background = photo(R.drawable.photo1);
		// The circle now shows 150 pixels to the left of its unshifted x, and its old place shows
		// the photo.
		assertNotEquals(background, host.frame.getPixel((int) x - 150, 100));
		assertEquals(background, host.frame.getPixel((int) x, 100));
	}

	@Test
	public void hiddenStopsTheFramesVisibleRestartsThemNewSurfaceRedrawsDestroyDropsThem()
	{
		ShadowWallpaperEngine host = ShadowWallpaperEngine.start("0", "0");
		idle(400);
		host.engine.onVisibilityChanged(false);
		int hidden = host.posted;
		idle(1000);
		assertEquals(hidden, host.posted);

		host.engine.onVisibilityChanged(true);
		idle(1000);
		// Once visible again, at least 25 frames must be posted within a second.
		assertTrue(host.posted >= hidden + 25);

		// A surface made again on the same engine shows the picture again.
		host.engine.onSurfaceDestroyed(host.holder);
		host.frame.eraseColor(Color.BLACK);
		host.engine.onSurfaceCreated(host.holder);
		host.engine.onSurfaceChanged(host.holder, PixelFormat.RGBA_8888, 320, 470);
		assertEquals(photo(R.drawable.photo1), bottom(host));

		// After onDestroy no frame is posted, even though the looper keeps running.
		host.engine.onDestroy();
		int destroyed = host.posted;
		idle(1000);
		assertEquals(destroyed, host.posted);
	}
}
