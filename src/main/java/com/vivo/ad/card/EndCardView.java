/*
 * Lays out an end card as a full-size background image with a 313 dp column on the right. The
 * column holds an AppInfoView restyled with smaller text and a smaller install button, with an
 * info bar along the bottom and a close control in the top-right corner. The mode given at
 * construction picks the close control: 0 builds a rounded text button and 1 builds a
 * RewardCloseView, and most methods that touch either control check mode first. Most interface
 * methods forward data to the AppInfoView, while this view records where each ACTION_UP happened
 * so a background click can report those coordinates. moveInstallButton and reattachViews
 * re-parent children so the button and the overlays sit directly in this view.
 */
package com.vivo.ad.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.label.AdLabelView;
import com.vivo.mobilead.model.AdExposureConfig;
import com.vivo.mobilead.model.click.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S3View;
import com.vivo.mobilead.unified.base.callback.AdClickListener;
import com.vivo.mobilead.unified.base.view.reward.RewardCloseView;
import com.vivo.mobilead.util.AdTagUtils;
import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.ClickReporter;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ViewIdUtils;
import com.vivo.mobilead.util.TextStyleUtils;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.vivo.ad.model.AdModel;

import java.io.File;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class EndCardView extends BaseEndCardView implements S3View {

	private AdClickListener btnClickListener;
	private ImageView bgImage;
	private RelativeLayout rootLayout;
	private AppInfoView cardInfo;//卡片中的信息
	private AdLabelView adView;
	/**
	 * Coordinates of the latest ACTION_UP, relative to this view and to the screen; onTouchEvent
	 * writes them and the background click handler reads them.
	 */
	private int rawTouchX, rawTouchY, touchX, touchY;
	// 0: plain close button, 1: reward close view
	private int mode = 0;
	private String labelText = StringDecoderB.decode(new byte[]{}, 25), hintText = StringDecoderB.decode(new byte[]{}, 82),
	tipText = StringDecoderB.decode(new byte[]{}, 223);

	/**
	 * The parent gets a null AttributeSet; initView stores mode before building any child, because
	 * the children it builds depend on it.
	 */
	public EndCardView(Context context, int mode) {
		super(context, null);
		initView(context, mode);
	}

	private void initView(Context context, int mode) {
		this.mode = mode;
		bgImage = new ImageView(context);
		RelativeLayout.LayoutParams bgImageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		bgImage.setLayoutParams(bgImageParams);
		bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		rootLayout = new RelativeLayout(context);
		// The generated id lets infoBar align its left edge with this column.
		rootLayout.setId(ViewIdUtils.generateViewId());
		cardInfo = new AppInfoView(context);
		cardInfo.setBackgroundColor(Color.parseColor(StringDecoderA.decode(new byte[]{}, 182)));
		// Restyles the shared card: a 20 dp title 12 dp below the icon, a 14 dp description 4 dp
		// below the title and a 13 dp download count. Margins are converted to pixels here because
		// AppInfoView's top setters take pixels.
		cardInfo.setTitleTextSize(20);
		cardInfo.setTitleTextColor(StringDecoderA.decode(new byte[]{}, 134));
		cardInfo.setTitleTop(DensityUtils.dip2px(context, 12));
		cardInfo.setDescTextSize(14);
		cardInfo.setDescTextColor(StringDecoderB.decode(new byte[]{}, 143));
		cardInfo.setDescTop(DensityUtils.dip2px(context, 4));
		cardInfo.setDownloadCountTextSize(13);
		cardInfo.setDownloadTextColor(StringDecoderB.decode(new byte[]{}, 116));
		cardInfo.setAppSizeTextColor(StringDecoderA.decode(new byte[]{}, 26));
		// Replaces the card's download icon. Bounds are set first because setDownloadIcon uses
		// setCompoundDrawables, and if loading returns null the card keeps its own icon.
		Drawable downloadDrawable = BitmapUtils.loadDrawable(context, StringDecoderB.decode(new byte[]{}, 28));
		if (downloadDrawable != null) {
			downloadDrawable.setBounds(0, 0, DensityUtils.dip2px(context, downloadDrawable.getMinimumWidth())
					, DensityUtils.dip2px(context, downloadDrawable.getIntrinsicHeight()));
			cardInfo.setDownloadIcon(downloadDrawable);
		}
		cardInfo.setScoreTextSizes(13, 14);
		cardInfo.setScoreTop(DensityUtils.dip2px(context, 27));
		cardInfo.setInstallTop(DensityUtils.dip2px(context, 15));
		// 167×33 dp button; moveInstallButton uses the same size for its placeholder, so the
		// column does not shift.
		cardInfo.setInstallSize(DensityUtils.dip2px(context, 167)
				, DensityUtils.dip2px(context, 33));
		// 34 dp of side padding leaves 313 − 68 = 245 dp for the card's content.
		cardInfo.setPadding(DensityUtils.dip2px(context, 34), 0, DensityUtils.dip2px(context, 34), 0);
		RelativeLayout.LayoutParams cardInfoParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(context, 313), ViewGroup.LayoutParams.MATCH_PARENT);
		rootLayout.addView(cardInfo, cardInfoParams);
		// Mode 0 builds a rounded text close button in the top-right corner, 15 dp in from both
		// edges.
		if (mode == 0) {
			closeButton = new TextView(getContext());
			closeButton.setBackground(DrawableFactory.createRoundBackground(context, 18, StringDecoderA.decode(new byte[]{}, 198)));
			closeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			closeButton.setPadding(DensityUtils.dip2px(context, 16)
					, DensityUtils.dip2px(context, 7)
					, DensityUtils.dip2px(context, 16)
					, DensityUtils.dip2px(context, 7));
			closeButton.setTextColor(Color.WHITE);
			closeButton.setText(StringDecoderB.decode(new byte[]{}, 184));

			RelativeLayout.LayoutParams closeButtonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			closeButtonParams.rightMargin = DensityUtils.dip2px(context, 15);
			closeButtonParams.topMargin = DensityUtils.dip2px(context, 15);
			closeButton.setLayoutParams(closeButtonParams);
		}
		// Mode 1 builds a RewardCloseView with a two-color rounded background, 15 dp from the
		// right and 24 dp from the top.
		if (mode == 1) {
			rewardCloseView = new RewardCloseView(context);
			RelativeLayout.LayoutParams rewardLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			rewardLayoutParams.rightMargin = DensityUtils.dip2px(getContext(), 15);
			rewardLayoutParams.topMargin = DensityUtils.dip2px(getContext(), 24);
			rewardCloseView.setBackground(DrawableFactory.createTwoColorBackground(
					getContext()
					, 20
					, StringDecoderB.decode(new byte[]{}, 236)
					, StringDecoderA.decode(new byte[]{}, 178)
					, 0.33f));
			rewardCloseView.setPadding(DensityUtils.dip2px(getContext(), 13)
					, DensityUtils.dip2px(getContext(), 4)
					, DensityUtils.dip2px(getContext(), 13)
					, DensityUtils.dip2px(getContext(), 4));
			rewardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			rewardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			rewardCloseView.setLayoutParams(rewardLayoutParams);
			rewardCloseView.showReward();
		}
		// Add order sets drawing order: background first, then the column and the info bar, with
		// the close control last so it draws on top and gets touches first.
		addView(bgImage);
		RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(context, 313), ViewGroup.LayoutParams.MATCH_PARENT);
		rootLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		addView(rootLayout, rootLayoutParams);
		// The info bar spans from the column's left edge to the right edge, set 37.33 dp in on
		// each side and 23 dp above the bottom.
		infoBar = new EndingCardFiveElementView(context);
		RelativeLayout.LayoutParams infoBarParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		infoBarParams.leftMargin = DensityUtils.dip2px(context, 37.33f);
		infoBarParams.rightMargin = DensityUtils.dip2px(context, 37.33f);
		infoBarParams.bottomMargin = DensityUtils.dip2px(context, 23);
		infoBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		infoBarParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		infoBarParams.addRule(RelativeLayout.ALIGN_LEFT, rootLayout.getId());
		addView(infoBar, infoBarParams);
		if (mode == 0) {
			addView(closeButton);
		}
		if (mode == 1) {
			addView(rewardCloseView);
		}
	}

	/**
	 * Each call builds a new label 20 dp from the top-left corner; adView keeps the newest one,
	 * which reattachViews later moves to the top.
	 */
	public void createAdView(String sourceLabelText, String hintText, String tipText) {
		adView = new AdLabelView.Builder(getContext()
				, sourceLabelText
				, hintText
				, tipText).build();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.topMargin = params.leftMargin = DensityUtils.dip2px(getContext(), 20);
		addView(adView, params);
	}

	@Override
	public void setAdView(String sourceLabelText, String hintText, String tipText) {
		createAdView(sourceLabelText, hintText, tipText);
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	public void loadIcon(byte[] data, File file) {
		cardInfo.loadIcon(data, file);
	}

	@Override
	public void hideScoreLayout() {
		// Only mode 1 hides the score row; in mode 0 this call does nothing.
		if (mode == 1) {
			cardInfo.hideScoreLayout();
		}
	}

	@Override
	public void setAppSize(long size) {
		cardInfo.setAppSize(size);
	}

	@Override
	public void setBg(Bitmap bitmap) {
		bgImage.setImageBitmap(bitmap);
	}

	@Override
	public void setBgClick(final AdClickListener listener) {
		// Handles clicks on any part of this view that no child consumes.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts as an empty config so listener still gets one if create throws; if report
				// throws, config already holds the built value.
				AdExposureConfig config = new AdExposureConfig();
				try {
					config = AdExposureConfig.create(rawTouchX
							, rawTouchY
							, touchX
							, touchY
							, false, ClickMode.BACKGROUND).setArea(NativeManager.getInstance().getArea(v)).setJump(NativeManager.getInstance()
							.handlerJump(v));
					ClickReporter.report(v, config);
				} catch (Throwable ignored) {
					
				}
				if (listener != null) {
					listener.onAdClick(v, config);
				}

			}
		});
		// The same listener also handles icon clicks through AppInfoView's clickable icon.
		if (cardInfo != null) {
			cardInfo.setIconClick(listener);
		}
	}

	@Override
	public void setScoreState(boolean isVisible) {
		cardInfo.setLlScoreState(isVisible);
	}

	@Override
	public void startReward() {
		if (mode == 1) {
			rewardCloseView.startReward();
		}
	}

	@Override
	public void moveInstallButton() {
		// swap the install button for a same-sized placeholder and show it on top of this view instead
		LinearLayout btnLayout = cardInfo.getEndingCardBtnLayout();
		// The button must leave btnLayout before being added here, since a view can have only one
		// parent.
		btnLayout.removeView(cardInfo.getAdInstallView());
		// The placeholder keeps the 167×33 dp slot, so the card's layout does not change.
		View v = new View(getContext());
		btnLayout.addView(v, new LinearLayout.LayoutParams(DensityUtils.dip2px(getContext(), 167)
				, DensityUtils.dip2px(getContext(), 33)));
		// The removed button still holds its LinearLayout params, so their width and height are
		// reused here.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cardInfo.getAdInstallView().getLayoutParams();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(lp.width, lp.height);
		// Adds the card's top to the row's top, in pixels from the current layout; before the
		// first layout both are 0 and the button lands at the top.
		params.topMargin = (cardInfo.getTop() + btnLayout.getTop());
		// Centers the button over its old slot: (245 − 167) / 2 = 39 dp, plus the 34 dp right
		// padding, gives 73 dp from the right edge.
		params.rightMargin = DensityUtils.dip2px(getContext(), 73);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		addView(cardInfo.getAdInstallView(), params);
	}

	@Override
	public void setDesc(String desc) {
		cardInfo.setDesc(desc);
	}

	@Override
	public void setDownloadCount(String count) {
		cardInfo.setDownloadCount(count);
	}

	@Override
	public void setIcon(Bitmap bitmap) {
		cardInfo.setIcon(bitmap);
	}

	@Override
	public void setScore(float score) {
		cardInfo.setScore(score);
	}

	@Override
	public void setTitle(String title) {
		cardInfo.setTitle(title);
	}

	@Override
	public void setCloseClick(OnClickListener listener) {
		// Goes to whichever close control the mode built; with any other mode the listener is
		// dropped.
		if (mode == 0) {
			closeButton.setOnClickListener(listener);
		}
		if (mode == 1) {
			rewardCloseView.setCloseListener(listener);
		}
	}

	@Override
	public void setBtnClick(AdClickListener listener) {
		super.setBtnClick(listener);
		// Kept for bindAdInfo, which passes it to AdTagUtils.attach, so this must be called first
		// or the tag gets null.
		this.btnClickListener = listener;
		cardInfo.setBtnClick(listener);
	}

	@Override
	public void bindAdInfo(AdModel data, boolean isLandscape, String diSource) {
		super.bindAdInfo(data, isLandscape, diSource);
		if (infoBar != null) {
			infoBar.bindAdInfo(data, isLandscape, diSource);
		}
		// The previous adTag is passed in and the returned one replaces it.
		adTag = AdTagUtils.attach(getContext(), true, this, data, adTag, btnClickListener);
	}

	@Override
	public void reattachViews() {
		// move the overlay views back to the top of this view
		post(new SafeRunnable() {
			@Override
			public void safelyRun() {
				if (rewardCloseView != null) {
					if (rewardCloseView.getParent() instanceof ViewGroup) {
						((ViewGroup) rewardCloseView.getParent()).removeView(rewardCloseView);
					}
					addView(rewardCloseView);
				}
				if (closeButton != null) {
					if (closeButton.getParent() instanceof ViewGroup) {
						((ViewGroup) closeButton.getParent()).removeView(closeButton);
					}
					addView(closeButton);
				}
				if (adView != null) {
					if (adView.getParent() instanceof ViewGroup) {
						((ViewGroup) adView.getParent()).removeView(adView);
					}
					addView(adView);
				}

			}
		});
	}

	@Override
	public void setRewardText(String text) {
		if (mode == 1) {
			rewardCloseView.setRewardText(text);
		}
	}

	@Override
	public void bindCardInfo(AdModel data, String permissionInfo) {
		super.bindCardInfo(data, permissionInfo);
		// Always passes false, so this card shows the description rather than the reward line.
		cardInfo.bindData(data, permissionInfo, false);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The coordinates are recorded before super runs, because super.onTouchEvent fires the
		// click on ACTION_UP and the setBgClick handler must see this touch.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			touchX = (int) event.getX();
			touchY = (int) event.getY();
			rawTouchX = (int) event.getRawX();
			rawTouchY = (int) event.getRawY();
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void showReward() {
		if (mode == 1) {
			rewardCloseView.showReward();
		}
	}

	@Override
	public void setBtnText(AdModel info) {
		super.setBtnText(info);
		// The card's button gets the text as well, then TextStyleUtils styles it together with
		// btnTextView.
		cardInfo.setBtnText(info);
		TextStyleUtils.applyButtonStyle(getContext(), btnTextView, info, cardInfo.getAdInstallView());
	}
}
