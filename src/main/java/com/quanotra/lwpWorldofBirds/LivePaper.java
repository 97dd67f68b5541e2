/*
 * Runs a live wallpaper whose engine paints a photo background stretched to the display, with
 * either falling snowflakes or soft circles that drift, grow and fade, spawned at random and on
 * taps. AnimationEngine keeps a Handler loop going: iteration() reposts mIteration every mDelayms
 * while visible, and each run advances state and then calls drawFrame(). BokehEngine reads two
 * preferences, background index and style, when built and on every change; style "0" draws snow,
 * while other styles draw circles in a colour picked from the style. The circle list is shared by
 * tap handling, ticking and drawing, so all three lock on it. Bitmaps are recycled in
 * onSurfaceDestroyed and rebuilt in onSurfaceCreated.
 */
package com.quanotra.lwpWorldofBirds;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class LivePaper extends WallpaperService
{
	@Override
	public Engine onCreateEngine()
	{
		// Each engine request gets a new BokehEngine, with its own preferences listener and its
		// own bitmaps.
		return new BokehEngine();
	}
	
	/**
	 * Every visibility, surface, offset event and timer tick calls iteration() and then
	 * drawFrame(), so subclasses advance their state in iteration() and paint in drawFrame().
	 */
	public abstract class AnimationEngine extends Engine
	{
		/**
		 * 40 ms between frames is 25 frames per second; BokehEngine works out its pause length
		 * from this value.
		 */
		public int mDelayms = 40;
		
		
		private Handler mHandler = new Handler();
		
		public AnimationEngine() {
		}
		
		@Override
		public void onDestroy() 
		{
			super.onDestroy();
			// Removing the pending runnable keeps the loop from calling into an engine that has
			// been destroyed.
			mHandler.removeCallbacks(mIteration);
		}
		
		@Override
		public void onVisibilityChanged(boolean visible) 
		{
			// mVisible is set before iteration() runs, because iteration() reposts only while
			// visible; when hidden, removing the callback stops the loop until it becomes visible
			// again.
			mVisible = visible;
			if (visible) 
			{
				iteration();
				drawFrame();
			} 
			else 
			{
				mHandler.removeCallbacks(mIteration);
			}
		}
		
		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
									 int width, int height) 
		{
			iteration();
			drawFrame();
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, 
									 float yOffsetStep, int xPixelOffset, int yPixelOffset)
		{
			iteration();
			drawFrame();
		}
		
		
		private boolean mVisible;
		
		/**
		 * Each run reschedules itself through iteration(), and that is what keeps the animation
		 * running.
		 */
		private Runnable mIteration = new Runnable() 
		{
			public void run() 
			{
				iteration();
				drawFrame();
			}
		};
		
		protected void iteration()
		{
			// Removing first leaves at most one pending tick, so the many callers (events plus the
			// timer) never stack up parallel loops.
			mHandler.removeCallbacks(mIteration);
			if (mVisible)
			{
				mHandler.postDelayed(mIteration, mDelayms);
			}
		}
		
		
		protected abstract void drawFrame();
	}

	/**
	 * The background preference is an index into this array, clamped to 0..29 before use.
	 */
	private Integer[] mImageIds = {
			R.drawable.photo1, R.drawable.photo2, R.drawable.photo3,R.drawable.photo4,R.drawable.photo5,R.drawable.photo6,R.drawable.photo7,R.drawable.photo8,R.drawable.photo9,R.drawable.photo10,
			R.drawable.photo11, R.drawable.photo12, R.drawable.photo13,R.drawable.photo14,R.drawable.photo15,R.drawable.photo16,R.drawable.photo17,R.drawable.photo18,R.drawable.photo19,R.drawable.photo20,
			R.drawable.photo21, R.drawable.photo22, R.drawable.photo23,R.drawable.photo24,R.drawable.photo25,R.drawable.photo26,R.drawable.photo27,R.drawable.photo28,R.drawable.photo29,R.drawable.photo30
			};
	
	class BokehEngine extends AnimationEngine implements SharedPreferences.OnSharedPreferenceChangeListener
	{
		/**
		 * Guarded by synchronized(circles), because onCommand, iteration and draw all read or
		 * change it.
		 */
		List<BokehRainbowCircle> circles = new ArrayList<BokehRainbowCircle>();

		
		Paint paint = new Paint();
		/**
		 * One hundred flakes share the three bitmaps in snowContainer.
		 */
		SnowItem [] snowItems = new SnowItem[100];
		/**
		 * Index i holds the flake scaled by 1/(i+1): full, half and third size.
		 */
		Bitmap [] snowContainer = new Bitmap[3];
		Bitmap bg_container = null;
		
		int mAlp = 0;
		boolean mAlpIncFlag = false;
		int mX = 0;
		int mY = 0;
		boolean mIncFlag = false;
		int mStep = 4;
		
		/**
		 * 3000 / 40 = 75 frames, about three seconds of pause at the rest position; mDelayms is
		 * already 40 here because superclass fields are set before this initializer runs.
		 */
		int mCWaitCount = 3000 / mDelayms;
		int mNoMoveCount = mCWaitCount;
		
		int mSetColor = Color.WHITE;
		//这个是为了使得气泡单双数点击的时候使得其动作产生卡顿的临时作用变量。
		int mTmpIndex = 0;
		int width, height;
		int offsetX, offsetY;
		int visibleWidth;        // visible width of the screen in pixels.

		int iterationCount = 0;
		
		private int screenWidth,screenHeight;
		
		private int backgroundID;
		SharedPreferences mPrefs;
		

		private String backgroundFlag;
		private String styleFlag;
		
		BokehEngine()
		{
			Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			screenWidth = display.getWidth();
			screenHeight = display.getHeight();
			// The surface size is not known yet: the seed circles spread over one screen.
			width = screenWidth;
			height = screenHeight;
			
			
			// The listener fires only on later changes, so calling it by hand with a null key
			// loads the background and the style straight away; the method never reads the key.
			mPrefs = getSharedPreferences("lwpWorldofBirds", Context.MODE_PRIVATE);
			mPrefs.registerOnSharedPreferenceChangeListener(this);
			onSharedPreferenceChanged(mPrefs, null);
			

		}
		
		/**
		 * Bounces between 0 and 255 by one step per call: at 0 it turns upward and returns 1, and
		 * at 255 it turns downward and returns 254.
		 */
		int getAlp()
		{
			
			
			if(mAlp == 0)
			{
				mAlpIncFlag = true;
			}
			else if(mAlp == 255)
			{
				mAlpIncFlag = false;
			}
			
			if(mAlpIncFlag)
			{
				return ++mAlp;
			} 
			return --mAlp;
		}
		
		/**
		 * Shifts the background up by mStep per call; while mY is within mStep of 0 it holds,
		 * counting mNoMoveCount down, and moves on after mCWaitCount calls; once fully off at
		 * -screenHeight it jumps to screenHeight and comes back in from below.
		 */
		void moveTop(Canvas c,Paint p)
		{	
			if(mY <= -screenHeight)
			{
				mY = screenHeight;
			}
			if(mY < mStep && mY > -mStep)
			{
				--mNoMoveCount;
				if(mNoMoveCount == 0)
				{
					mY -= mStep;
					mNoMoveCount = mCWaitCount;
				}
			} else
			{
					mY -= mStep;
				
			}
			// With a null canvas the offset still advances, and only the drawing is skipped.
			if(c!=null)
			{
				c.drawBitmap(bg_container, 0, mY, p);
			}
		}
		
		/**
		 * Mirror of moveTop moving downward, wrapping from screenHeight back to -screenHeight.
		 */
		void moveDown(Canvas c,Paint p)
		{	
			
			if(mY >= screenHeight)
			{
				mY = -screenHeight;
			}
			if(mY < mStep && mY > -mStep)
			{
				--mNoMoveCount;
				if(mNoMoveCount == 0)
				{
					mY += mStep;
					mNoMoveCount = mCWaitCount;
				}
			} else
			{
					mY += mStep;
				
			}
			if(c!=null)
			{
				c.drawBitmap(bg_container, 0, mY, p);
			}
		}
		
		/**
		 * Horizontal form of moveDown: moves right, pauses near 0 and wraps from screenWidth to
		 * -screenWidth.
		 */
		void moveRight(Canvas c,Paint p)
		{	
			if(mX >= screenWidth)
			{
				mX = -screenWidth;
			}
			if(mX < mStep && mX > -mStep)
			{
				--mNoMoveCount;
				if(mNoMoveCount == 0)
				{
					mX += mStep;
					mNoMoveCount = mCWaitCount;
				}
			} else
			{
					mX += mStep;
				
			}
			if(c!=null)
			{
				c.drawBitmap(bg_container, mX, 0, p);
			}
		}
		
		/**
		 * Moves left, pauses near 0 and wraps from -screenWidth back to screenWidth.
		 */
		void moveLeft(Canvas c,Paint p)
		{	
			if(mX <= -screenWidth)
			{
				mX = screenWidth;
			}
			if(mX < mStep && mX > -mStep)
			{
				--mNoMoveCount;
				if(mNoMoveCount == 0)
				{
					mX -= mStep;
					mNoMoveCount = mCWaitCount;
				}
			} else
			{
					mX -= mStep;
				
			}
			if(c!=null)
			{
				c.drawBitmap(bg_container, mX, 0, p);
			}
		}
		
		@Override
		public void onSurfaceCreated(SurfaceHolder holder) 
		{
			// A surface made again after onSurfaceDestroyed needs the background and flakes back.
			if(bg_container == null)
				onSharedPreferenceChanged(mPrefs, null);
			super.onSurfaceCreated(holder);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
									 int width, int height) 
		{

			// When not in preview the layout width is doubled, so random circles spread across two
			// home-screen pages, while visibleWidth keeps the real width for culling in draw.
			this.height = height;

			if (isPreview()) {
				// layout the views one screen wide
				this.width = width;
			} else {
				// layout the views two screens wide
				this.width = width * 2;
			}

			visibleWidth = width;

			super.onSurfaceChanged(holder, format, width, height);
		}
		
		
		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,float xOffsetStep, float yOffsetStep, 
									 int xPixelOffset, int yPixelOffset) 
		{

			// Stored before the super call, because that call runs drawFrame, which reads these
			// offsets.
			this.offsetX = xPixelOffset;
			this.offsetY = yPixelOffset;
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep,xPixelOffset, yPixelOffset);
		}

		void draw(Canvas c) 
		{
			// save/restore keeps the canvas state paired around the frame.
			c.save();

			c.drawColor(Color.BLACK);

			// The background is drawn unshifted; only the circles move with the scroll offset.
			c.drawBitmap(bg_container, 0, 0, null);

			synchronized (circles) {
				for (BokehRainbowCircle circle : circles) {
					// New circles start at alpha 0 and appear only after their first tick.
					if (circle.alpha == 0) {
						continue;
					}

					// very simple visibility test; 2xscreen width and xOffset
					// accounted for.  Doesn't account for y.
					if (circle.x - circle.radius > (-offsetX + visibleWidth)) {
						continue;
					}

					if (circle.x + circle.radius < -offsetX) {
						continue;
					}

					paint.setAntiAlias(true);
					paint.setColor(Color.argb(circle.alpha,
							Color.red(circle.color),
							Color.green(circle.color),
							Color.blue(circle.color)));

					paint.setStyle(Paint.Style.FILL_AND_STROKE);
					c.drawCircle(circle.x + offsetX, circle.y + offsetY, circle.radius, paint);
					// The rim takes each channel as 63 + 3/4 of the fill channel, so 0 becomes 63
					// and 255 becomes 254.
					paint.setColor(Color.argb(circle.alpha,
							63 + Color.red(circle.color) * 3 / 4,
							63 + Color.green(circle.color) * 3 / 4,
							63 + Color.blue(circle.color) * 3 / 4));
					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeWidth(3f);
					c.drawCircle(circle.x + offsetX, circle.y + offsetY, circle.radius, paint);
				}
			}

			c.restore();

		}

		public Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested)
		{


			// x and y here is actual x and y on on screen.

			if ("android.wallpaper.tap".equals(action)&&  !styleFlag.equals("0")) {
				// Subtracting the scroll offsets turns the screen point into a layout coordinate,
				// and draw adds the offsets back.
				createCircle(x - offsetX, y - offsetY );
			}

			return super.onCommand(action, x, y, z, extras, resultRequested);
		}
		
		@Override
		protected void iteration() 
		{
			// Circles tick only on even mTmpIndex, so every second frame (80 ms); because
			// iterationCount also counts only those ticks, a random circle is added every fourth
			// frame (160 ms).
			if(!styleFlag.equals("0"))
			{
				synchronized (circles) {
					if(mTmpIndex%2==0)
					{
						

						Iterator<BokehRainbowCircle> iter = circles.iterator();
						while (iter.hasNext()) {
							BokehRainbowCircle circle = iter.next();

							circle.tick();

							if (circle.isDone()) {
								// Removing through the iterator lets finished circles leave the
								// list during the loop without a ConcurrentModificationException.
								iter.remove();
							}
						}

						iterationCount++;
						if (iterationCount % 2 == 0) {
							createRandomCircle();
						}
					}
					mTmpIndex++;
				}
			}
			
			
			// Called in every style, so the frame loop keeps running in snow mode as well.
			super.iteration();
		}

		void createRandomCircle() {
			// Spreads over the layout width, which is two screens wide outside preview.
			int x = (int) (width * Math.random());
			int y = (int) (height * Math.random());
			createCircle(x, y);
		}

		/**
		 * yFraction is ignored; every circle takes the colour set by the current style.
		 */
		int getColor(float yFraction) {
			return mSetColor;
		}

		void createCircle(int x, int y) {

			// Radius falls in 40..60 and the life in 40..59 ticks; yFraction is shifted by up to
			// ±0.05 and wrapped into 0..1 (y 0 can become 0.97), then passed to getColor, which
			// does not read it.
			float radius = (float) (40.0 + Math.random() * 20);
			float yFraction = (float) y / height;
			// randomize color for fraction; it's too predictable otherwise.
			yFraction += 0.05F;
			yFraction -= (float) (0.1F * Math.random());
			if (yFraction < 0.0F) {
				yFraction += 1.0F;
			}
			if (yFraction > 1.0F) {
				yFraction -= 1.0F;
			}
			int color = getColor(yFraction);
			int steps = ((int) (Math.random() * 20)) + 40;
			BokehRainbowCircle circle = new BokehRainbowCircle(x, y, radius, color, steps);

			synchronized (circles) {
				circles.add(circle);
			}
		}
		
		@Override
		protected void drawFrame()
		{
			final SurfaceHolder holder = getSurfaceHolder();
			Canvas c = null;
			try
			{
				// lockCanvas returns null while no surface is ready; the finally block posts any
				// canvas it got, even if drawing throws.
				c = holder.lockCanvas();
				// the surface may not be ready yet
				if (c == null)
				{
					return;
				}
				c.drawColor(Color.BLACK);

				//传进来canvas不为空
				if(c!=null && styleFlag.equals("0"))
				{	
					
					//不用每次都去创建canvas，直接用传进来的canvas可以满足要求
					c.drawColor(Color.BLACK);
					c.drawBitmap(bg_container, 0, 0, null);
					for(int i = 0,len = snowItems.length;i<len;i++)
					{
						// drawSelf both advances a flake and paints it, so snow moves only while
						// frames are drawn.
						snowItems[i].drawSelf(c);
					}
				} 
				else
				{
					draw(c);

				}
				
				
			}
			finally
			{
				if (c != null)
				{
					holder.unlockCanvasAndPost(c);
				}
			}
		}
		
		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) 
		{
			// Both keys default to "0"; a non-numeric background value makes parseInt throw.
			backgroundFlag = sharedPreferences.getString("background_choose", "0");
			styleFlag = sharedPreferences.getString("style_choose", "0");

			// The photo is decoded again only when the index changes or no bitmap is held, for
			// example after onSurfaceDestroyed.
			if(!(backgroundID == Integer.parseInt(backgroundFlag)) || bg_container == null)
			{
				backgroundID = Integer.parseInt(backgroundFlag);
				if(backgroundID < 0)
				{
					backgroundID = 0;
				} else if(backgroundID >= mImageIds.length)
				{
					backgroundID = mImageIds.length -1;
				}

				Bitmap tempBitmap = BitmapFactory.decodeResource(LivePaper.this.getResources(),mImageIds[backgroundID]);

				// The photo is stretched to the display without keeping its aspect ratio: a
				// 960x640 image on a 480x800 screen scales by 0.5 and 1.25.
				float scaleWidth = ((float) screenWidth) / tempBitmap.getWidth();
				float scaleHeight = ((float) screenHeight) / tempBitmap.getHeight();
				Matrix matrix = new Matrix();
				matrix.setScale(scaleWidth, scaleHeight);
				if(bg_container!=null)
				{
					// The old background is recycled before it is replaced, so only one
					// full-screen copy is held.
					bg_container.recycle();
				}

				bg_container = Bitmap.createBitmap(tempBitmap,0,0,tempBitmap.getWidth(),tempBitmap.getHeight(),matrix,true);
				// At scale 1 createBitmap hands back tempBitmap itself, which then stays in use.
				if(bg_container != tempBitmap)
					tempBitmap.recycle();
			}

			// The two-digit endings 10..17 are tested before the single digits, because "10" also
			// ends in "0" and "11" in "1"; the first match wins, and style "0" keeps the previous
			// colour.
			if(styleFlag.endsWith("10"))
			{
				mSetColor = Color.LTGRAY;
			} else if(styleFlag.endsWith("11"))
			{
				mSetColor = Color.WHITE;
			} else if(styleFlag.endsWith("12"))
			{
				mSetColor =-1296;
			} else if(styleFlag.endsWith("13"))
			{
				mSetColor =-657931;
			} else if(styleFlag.endsWith("14"))
			{
				mSetColor =-5171;
			} else if(styleFlag.endsWith("15"))
			{
				mSetColor =-8531;
			} else if(styleFlag.endsWith("16"))
			{
				mSetColor =-460545;
			} else if(styleFlag.endsWith("17"))
			{
				mSetColor =-332841;
			}
			else if(styleFlag.endsWith("0"))
			{
				mY  = screenHeight;
			}
			else if(styleFlag.endsWith("1"))
			{
				mSetColor = Color.RED;
				mY = -screenHeight;

			}
			else if(styleFlag.endsWith("2"))
			{
				mSetColor = Color.GREEN;
				mX = -screenWidth;
			}
			else if(styleFlag.endsWith("3"))
			{
				mSetColor = Color.BLUE;
				mX = screenWidth;
			}
			else if(styleFlag.endsWith("4"))
			{
				mSetColor = -23296;
			}
			else if(styleFlag.endsWith("5"))
			{
				mSetColor = Color.YELLOW;
			}
			else if(styleFlag.endsWith("6"))
			{
				mSetColor = Color.CYAN;
			}
			else if(styleFlag.endsWith("7"))
			{
				mSetColor = -8388480;
			} 
			else if(styleFlag.endsWith("8"))
			{
				mSetColor = Color.GRAY;
			}
			else if(styleFlag.endsWith("9"))
			{
				mSetColor = Color.DKGRAY;
			}
			
			
			
			// Any style ending in "0" ("0" or "10") rebuilds all 100 flakes at new positions;
			// every other style adds seven more random circles on each preference change.
			if(styleFlag.endsWith("0"))
			{

				Bitmap tempsnowBitmap = BitmapFactory.decodeResource(LivePaper.this.getResources(),R.drawable.smallflake);

				//分别创建各个大小的雪花
				Matrix matrix = new Matrix();
				for(int i = 0;i<snowContainer.length;i++)
				{
					// Scale factors for i = 0, 1, 2 are 1, 1/2 and 1/3.
					matrix.setScale(1.f / (i+1), 1.f / (i+1));
					snowContainer[i]=Bitmap.createBitmap(tempsnowBitmap,0,0,tempsnowBitmap.getWidth(),tempsnowBitmap.getHeight(),matrix,true);
				}

				//创建各个雪花
				for(int i = 0,len = snowItems.length;i<len;i++)
				{
					snowItems[i] = new SnowItem(screenWidth,screenHeight,snowContainer);
				}

				// snowContainer[0] is tempsnowBitmap itself: the full-size copy is the decoded bitmap.
				if(tempsnowBitmap != snowContainer[0])
					tempsnowBitmap.recycle();
			}
			else
			{
				for(int i=0;i<7;++i)
				{
					createRandomCircle();
				}

			}
			
			
		}
		
		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) 
		{
			// bg_container is null after this, so the next surface or preference change decodes
			// the background again.
			for(int i = 0,len = snowItems.length;i<len;i++)
			{
				// The flakes are dropped because the bitmaps they point to are recycled next.
				snowItems[i] = null;
			}
			for(int i = 0,len = snowContainer.length;i<len;i++)
			{
				if(snowContainer[i] != null)
				{
					snowContainer[i].recycle();
					snowContainer[i] = null;
				}
			}
			if(bg_container!=null)
			{
				bg_container.recycle();
				bg_container = null;
			}
			super.onSurfaceDestroyed(holder);
		}

		@Override
		public void onDestroy()
		{
			// Unregistering stops preference changes from reaching an engine that has been
			// destroyed.
			mPrefs.unregisterOnSharedPreferenceChangeListener(this);
			super.onDestroy();
		}
	}

	/**
	 * Over `steps` ticks a circle drifts up to ±20 px on each axis, grows to 1.5 times its radius
	 * and fades in and then out.
	 */
	public class BokehRainbowCircle 
	{
		float x, origX, deltaX;
		float y, origY, deltaY;
		float radius, origRadius, deltaRadius;
		int color;
		int alpha;
		int steps;
		int currentStep;

		
		public BokehRainbowCircle(float x, float y, float radius, int color, int steps) 
		{
			this.x = x;
			this.origX = x;
			this.deltaX = (float)(Math.random()*40 - 20);
			this.y = y;
			this.origY = y;
			this.deltaY = (float)(Math.random()*40 - 20);
			this.origRadius = radius;
			this.radius = radius;
			this.deltaRadius = radius*0.5f;
			this.color = color;
			this.alpha = 0;
			this.steps = steps;
		}

		void tick() {
			this.currentStep++;

			float fraction = (float) currentStep / steps;

			this.radius = this.origRadius + this.deltaRadius * fraction;
			this.x = this.origX + this.deltaX * fraction;
			this.y = this.origY + this.deltaY * fraction;

			// alpha: up to 50% visible, down to zero visible.
			if (fraction <= 0.25f) {
				this.alpha = (int) (512.0f * fraction);
			} else {
				// The tick that passes `steps` makes alpha slightly negative, but isDone is then
				// true, and iteration removes the circle before draw can see it.
				this.alpha = (int) (-128.0f * (fraction - 1.0f) / 0.75f);
			}
		}

		boolean isDone() {
			// True after steps + 1 ticks.
			return currentStep > steps;
		}
	}

	/**
	 * A flake starts above the top edge, falls `speed` px each time it is drawn, and starts over
	 * once it passes the bottom.
	 */
	public class SnowItem
	{
		Bitmap [] snowContainer;
		//雪花的x坐标
		int location_x;
		//雪花的y坐标
		int location_y;
		//雪花的种类
		int species;
		//雪花父View的宽度
		int screenWidth;
		//雪花父View的高度
		int screenHeight;
		//雪花的移动速度
		int speed;
		Random random = new Random();
		//雪花是否在屏幕中
		boolean inScreen;
		
		
		public SnowItem(int screenWidth,int screenHeight,Bitmap [] snowContainer)
		{
			this.screenWidth = screenWidth;
			this.screenHeight = screenHeight;
			this.snowContainer = snowContainer;
			init();

		}
		public void init()
		{
			//设置雪花的x坐标和y坐标
			location_x = random.nextInt(screenWidth);
			// With a height of 800, y starts in -400..-1 so flakes enter at staggered times;
			// species 0..2 picks the bitmap size and speed falls in 2..6 px per frame.
			location_y = random.nextInt(screenHeight/2)-screenHeight/2;
			//设置雪花的种类
			species = random.nextInt(3);
			//设置雪花的移动速度
			speed = random.nextInt(5)+2;
			//雪花未进入屏幕
			inScreen = false;
		}

		public void drawSelf(Canvas c)
		{   
			//雪花飘落的实现
			location_y += speed;
			//如果雪花已经进入屏幕
			if(location_y>0)
				 inScreen = true;
			//雪花在屏幕中
			if(inScreen)
				c.drawBitmap(snowContainer[species], location_x, location_y, null);			
			//判断雪花是否飘出屏幕，需重新初始化
			constant();
		}
		
		//判断雪花是否飘出屏幕，需重新初始化
public void constant()
{
	// Only after the flake is fully below the bottom edge does init place it above the top again.
	if(location_y>screenHeight)
	{
		inScreen = false;
		init();
	}
}
}
}
