/*
 * Replaces the surface and preview calls of WallpaperService.Engine under Robolectric, so a
 * LivePaper engine can run its whole lifecycle in a unit test. start writes both choices to the
 * preferences file, builds the service and its engine, then calls the surface and visibility
 * callbacks in the order a host does. Every frame the engine draws lands in the shared frame
 * bitmap through the proxy holder, and posted counts the frames handed back, which is how tests
 * tell drawing apart from idling.
 */
package com.quanotra.lwpWorldofBirds;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

/**
 * Stand-in for the wallpaper host (the phone's wallpaper picker and window system), not part of
 * the wallpaper: Robolectric cannot attach a wallpaper window, so this shadow of
 * WallpaperService.Engine gives the engine a surface that draws into a Bitmap, counts the frames
 * posted to it, and answers isPreview().
 */
@Implements(WallpaperService.Engine.class)
public class ShadowWallpaperEngine
{
	/**
	 * The engine this shadow is attached to, filled in by Robolectric.
	 */
	@RealObject
	WallpaperService.Engine engine;
	/** What the screen shows: each posted frame is drawn into it. */
	Bitmap frame;
	int posted;

	/**
	 * A dynamic proxy answers only the two calls that drawing needs and returns null for every
	 * other SurfaceHolder method.
	 */
	final SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
			new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> {
				if (method.getName().equals("lockCanvas"))
				{
					// Each lock gives a fresh Canvas over the same bitmap, so earlier drawing
					// stays unless the engine paints over it.
					return new Canvas(frame);
				}
				if (method.getName().equals("unlockCanvasAndPost"))
				{
					posted++;
				}
				return null;
			});

	@Implementation
	protected SurfaceHolder getSurfaceHolder()
	{
		return holder;
	}

	/** The home screen, not the picker's preview. */
	@Implementation
	protected boolean isPreview()
	{
		return false;
	}

	/**
	 * Does what the host does: stores the choices as the settings screen would, creates
	 * LivePaper and its engine, hands it a surface the size of the screen and makes it visible.
	 */
	static ShadowWallpaperEngine start(String background, String style)
	{
		RuntimeEnvironment.getApplication().getSharedPreferences("lwpWorldofBirds", Context.MODE_PRIVATE).edit()
				.putString("background_choose", background).putString("style_choose", style).commit();
		// setupService creates LivePaper and calls its onCreate before the engine is made.
		WallpaperService.Engine engine = Robolectric.setupService(LivePaper.class).onCreateEngine();
		ShadowWallpaperEngine host = Shadow.extract(engine);
		DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
		// frame has to exist before the surface calls below, since they may lock the canvas.
		host.frame = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
		engine.onSurfaceCreated(host.holder);
		engine.onSurfaceChanged(host.holder, PixelFormat.RGBA_8888, screen.widthPixels, screen.heightPixels);
		engine.onVisibilityChanged(true);
		return host;
	}
}
