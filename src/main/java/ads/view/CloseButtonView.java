/*
 * FrameLayout that fills its parent, hosts a view built by SdkBridge from the resource path plus a
 * close/ folder, and adds itself to an anchor view. The constructor fixes the path and calls init,
 * whose loadView creates the controller once, adds its content view, then attaches this view to
 * the anchor. The listener given to createView reacts only to an "anim_end" event, running the
 * Runnable set through setCloseAction at most once per call to the setter. reload and refresh only
 * resume the controller and do nothing before loadView has created one.
 */
package ads.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

import event.AdEventListener;

public class CloseButtonView extends FrameLayout {
	
	public Context context;
	public View contentView = null;
	public String resourcePath = null;
	public SdkBridge adController;
	public View anchorView;
	/**
	 * Cleared after it runs, so a later anim_end does nothing until setCloseAction supplies a new
	 * action.
	 */
	public Runnable closeAction;
	
	/**
	 * Handed to createView in loadView; every callback other than dispatchEvent is a no-op.
	 */
	public AdEventListener listener =  new AdEventListener() {
		
		// Runs the pending close action once when the animation ends
		@Override
		public void dispatchEvent(String event, int param, String param2) {
			if (event != null) {
				if (event.equals("anim_end"))
				{
					if (closeAction != null)
					{
						closeAction.run();
						closeAction = null;
					}
				}
			}
		}
		
		@Override
		public void dispatchLog(String key, int param, int param2, java.util.Map map) {}
		
		@Override
		public void dispatchClick(String key, int param, int param2, int param3, java.util.Map map) {
		}
		
		@Override
		public void dispatchView(View view, java.util.Map map) {
		}
		
		@Override
		public void notifyReady() {}
		
		@Override
		public void loadSound(String path) {}
		
		@Override
		public void vibrateShort() {}
		
		@Override
		public void dispatchError(String key, int param, int param2, int param3, java.util.Map map) {
		}
		
		@Override
		public void dispatchTap(MotionEvent event, int width, int height) {
		}
		
		@Override
		public void dispatchReward(String msg, int param, int param2, int param3, java.util.Map map) {
		}
		
		@Override
		public void dispatchTouch(MotionEvent event, int width, int height) {
		}
		
		@Override
		public void dispatchScroll(MotionEvent event1, MotionEvent event2, float scrollX, float scrollY) {
		}
		
	};
	
	public CloseButtonView(Context context, View anchorView, String resourcePath)
	{
		super(context);
		this.context = context;
		
		try {
			// Both forms give the same suffix, e.g. "ads" and "ads/" both become "ads/close/"; a
			// null path throws here, is caught, and init never runs.
			if (!resourcePath.endsWith("/")) {
				this.resourcePath = resourcePath + "/close/";
			} else {
				this.resourcePath = resourcePath + "close/";
			}
			
			this.anchorView = anchorView;
			// LayoutParams resolves to FrameLayout.LayoutParams because this class extends
			// FrameLayout.
			setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			
			// Runs after anchorView is set, because loadView adds this view to the anchor.
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void init() {
		loadView();
	}

	public void reload() {
		refresh();
	}
	
	public void setCloseAction(Runnable action)
	{
		this.closeAction = action;
	}
	
	public synchronized void loadView()
	{
		try
		{
			// The controller is created on the first call only; later calls reuse it.
			if (adController == null) {
				adController = new SdkBridge(context, 1, 0, 0);
			}
			this.contentView = this.adController.createView(this.resourcePath, this.listener);
			// Skipping a content view that already has a parent avoids the IllegalStateException
			// addView throws for such a child.
			if ((this.contentView != null) && (this.contentView.getParent() == null)) {
				addView(this.contentView);
				invalidate();
			}
			// A non-ViewGroup anchor makes the cast throw ClassCastException, which the catch
			// below prints.
			if (anchorView != null)
			{
				((ViewGroup) anchorView).addView(this);
			}
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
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
			// Places the content at the top-left at its own measured size, whatever bounds this
			// view received.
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
				// A content view that is not a ViewGroup throws ClassCastException here, after it
				// has already been measured; the catch prints it.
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
