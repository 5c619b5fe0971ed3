/*
 * FrameLayout that hosts an SdkBridge-built view from the resource path plus a floating/ folder,
 * starting hidden and not attached to the anchor. loadView only builds the content view; attaching
 * happens when the controller invokes the listener's vibrateShort callback. That callback reads
 * width, height and offsets from the controller's loader and posts the addView to the main thread.
 * show makes the view visible and resumes the controller, and layout places the content at the
 * top-left at its measured size.
 */
package ads.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

import event.AdEventListener;

public class FloatingAdView extends FrameLayout {
	
	public View contentView = null;
	public String resourcePath = null;
	public Context context = null;
	public View anchorView;
	public SdkBridge adController;
	public AdEventListener listener =  new AdEventListener() {
		
		@Override
		public void dispatchEvent(String event, int param, String param2) {
		}
		
		@Override
		public void dispatchLog(String key, int param, int param2, Map map) {
		}
		
		@Override
		public void dispatchClick(String key, int param, int param2, int param3, Map map) {
		}
		
		@Override
		public void dispatchView(View view, Map map) {
		}
		
		@Override
		public void notifyReady() {
		}
		
		@Override
		public void loadSound(String path) {
		}
		
		// Attaches this view to the anchor at the configured offset
		@Override
		public void vibrateShort() {
			try {
				// Values are read on the calling thread; only the view changes are posted to the
				// main looper, since the view tree must be changed on the UI thread.
				final int width = (int) adController.getLoader().getValue("ad_width");
				final int height = (int) adController.getLoader().getValue("ad_height");
				final int offsetX = (int) adController.getLoader().getValue("");
				final int offsetY = (int) adController.getLoader().getValue("");
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						try {
							// The parent check lets repeated callbacks attach this view only once.
							if (getParent() == null) {
								// width and height become this view's size inside the anchor,
								// which must be a ViewGroup or the cast throws and is caught.
								LayoutParams adFrameParams = new LayoutParams(width, height);
								((ViewGroup) anchorView).addView(FloatingAdView.this, adFrameParams);
								// Translation moves the drawn position by the offsets without
								// changing the layout params.
								FloatingAdView.this.setTranslationX(offsetX);
								FloatingAdView.this.setTranslationY(offsetY);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		@Override
		public void dispatchError(String key, int param, int param2, int param3, Map map) {
		}
		
		@Override
		public void dispatchTap(MotionEvent event, int width, int height) {
		}
		
		@Override
		public void dispatchReward(String msg, int param, int param2, int param3, Map map) {
		}
		
		@Override
		public void dispatchTouch(MotionEvent event, int width, int height) {
		}
		
		@Override
		public void dispatchScroll(MotionEvent event1, MotionEvent event2, float scrollX, float scrollY) {
		}
	};
	
	public FloatingAdView(Context context, View anchorView, String resourcePath) {
		super(context);
		this.context = context;
		
		try {
			if (!resourcePath.endsWith("/")) {
				this.resourcePath = resourcePath + "/floating/";
			} else {
				this.resourcePath = resourcePath + "floating/";
			}
			
			this.anchorView = anchorView;
			setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			
			// GONE keeps the view hidden and taking no space until show is called.
			setVisibility(GONE);
			
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void show() {
		setVisibility(VISIBLE);
		// Does nothing if loadView failed before creating the controller.
		refresh();
	}
	
	public synchronized void loadView()
	{
		try
		{
			if (adController == null) {
				// Built once and reused; the listener's vibrateShort also needs it through
				// getLoader.
				adController = new SdkBridge(context, 1, 0, 0);
			}
			this.contentView = this.adController.createView(this.resourcePath, this.listener);
			// Only an unparented content view is added, avoiding addView's IllegalStateException.
			if ((this.contentView != null) && (this.contentView.getParent() == null)) {
				addView(this.contentView);
				invalidate();
			}
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
	}
	
	public void init()
	{
		loadView();
	}
	
	public synchronized void refresh()
	{
		if (this.adController == null) {
			return;
		}
		this.adController.resume();
	}
	
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b)
	{
		super.onLayout(changed, l, t, r, b);
		if (this.contentView != null) {
			// Content sits at the top-left at its measured size regardless of the given bounds.
			this.contentView.layout(0, 0, this.contentView.getMeasuredWidth(), this.contentView.getMeasuredHeight());
		}
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		try
		{
			if (this.contentView != null)
			{
				this.contentView.measure(widthMeasureSpec, heightMeasureSpec);
				// The cast throws ClassCastException for a non-ViewGroup content view after it was
				// measured; the catch prints it.
				ViewGroup contentViewGroup = (ViewGroup) this.contentView;
				for (int i = 0; i < contentViewGroup.getChildCount(); i++) {
					contentViewGroup.getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
