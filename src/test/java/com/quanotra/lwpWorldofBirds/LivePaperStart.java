/*
 * Starts the wallpaper through ShadowWallpaperEngine with background and style read from system
 * properties. It lets the main looper run the engine's frames for three seconds of simulated time,
 * then saves the frame bitmap the host shows as a PNG named after both choices.
 */
package com.quanotra.lwpWorldofBirds;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start, not a test: runs the wallpaper as the home screen would for a few seconds and writes
 * its last frame to target/. Run with
 * mvn test -Dtest=LivePaperStart -Dbackground=N -Dstyle=N (both "0" when not given).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWallpaperEngine.class, qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LivePaperStart
{
	@Test
	public void run() throws Exception
	{
		String background = System.getProperty("background", "0");
		String style = System.getProperty("style", "0");
		ShadowWallpaperEngine host = ShadowWallpaperEngine.start(background, style);
		// Runs the callbacks queued on the main looper as if three seconds had passed, which is
		// what makes the engine keep drawing.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		File png = new File("target/wallpaper-background" + background + "-style" + style + ".png");
		try (FileOutputStream out = new FileOutputStream(png))
		{
			// PNG is lossless, so the quality of 100 has no effect here.
			host.frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("frames posted: " + host.posted);
		System.out.println("last frame: " + png.getAbsolutePath());
	}
}
