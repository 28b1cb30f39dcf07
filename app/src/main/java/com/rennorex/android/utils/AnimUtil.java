/*
 * Builds view animations for sliding out, sliding in, fading and pulsing, and runs them on the
 * given view through one shared instance. Each method creates a new Animation, sets its duration,
 * repeats and interpolator, and attaches the optional listener. It then either starts the
 * animation at once with startAnimation or attaches it with setAnimation so that it runs when the
 * view next draws. None of them keeps the end state, so the view returns to its laid-out position
 * and opacity when the animation finishes.
 */
package com.rennorex.android.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimUtil {
	private static final AnimUtil instance = new AnimUtil();

	public static AnimUtil getInstance() {
		return instance;
	}

	private AnimUtil() {
	}

	public synchronized void animationOut(Context context, View view,
			long time, Animation.AnimationListener listener) {

		// The horizontal end offset is the view's left minus twice its width: left 100 and width
		// 200 gives a slide to -300 px, while the view fades from 1 to 0.
		TranslateAnimation translateAnimation = new TranslateAnimation(0,
				view.getLeft() - view.getWidth()*2, 0, 0);
		translateAnimation.setInterpolator(context,
				android.R.anim.accelerate_interpolator);

		AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);

		// Passing true makes the two children share one interpolator, and the set's duration
		// applies to both of them.
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.setFillAfter(false);
		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(translateAnimation);
		animationSet.setDuration(time);

		if (listener != null)
			animationSet.setAnimationListener(listener);
		view.startAnimation(animationSet);
	}

	public synchronized void animationScale(View view, int count, long time,
			Animation.AnimationListener listener) {
		// Durations under one second are raised to 1000 ms, so 500 becomes 1000.
		time = time < 1000 ? 1000 : time;
		// Grows to 105 percent about the top-left corner, since no pivot is given, and snaps back
		// at each RESTART; count extra repeats give count + 1 runs in total.
		Animation animation = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f);

		animation.setDuration(time);
		animation.setFillAfter(false);
		animation.setRepeatMode(Animation.RESTART);
		animation.setRepeatCount(count);
		if (listener != null)
			animation.setAnimationListener(listener);

		view.startAnimation(animation);
	}

	public synchronized void animationAlpha(Context context, View view,
			long time, Animation.AnimationListener listener) {
		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.5f);
		animation.setDuration(time);
		animation.setInterpolator(context, android.R.anim.linear_interpolator);
		animation.setRepeatMode(Animation.REVERSE);
		// Integer.MAX_VALUE repeats with REVERSE make the view pulse between full and half opacity
		// until the animation is cleared.
		animation.setRepeatCount(Integer.MAX_VALUE);
		if (listener != null)
			animation.setAnimationListener(listener);
		// setAnimation only attaches the animation; it starts when the view is next drawn.
		view.setAnimation(animation);
	}

	public synchronized void animationEnter(Context context, View view,
			int from, long time, Animation.AnimationListener listener) {
		// from is the starting horizontal offset in pixels; the view slides from there to its own
		// position while fading in.
		TranslateAnimation translateAnimation = new TranslateAnimation(from,
				0, 0, 0);
		translateAnimation.setInterpolator(context,
				android.R.anim.decelerate_interpolator);

		AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);

		AnimationSet animationSet = new AnimationSet(true);
		animationSet.setFillAfter(false);
		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(translateAnimation);
		animationSet.setDuration(time);
		

		if (listener != null)
			animationSet.setAnimationListener(listener);
		view.startAnimation(animationSet);
		 
	}

	public synchronized void animationAlphaEnter(Context context, View view,
			long time, Animation.AnimationListener listener) {
		// Starts at 0.1 opacity rather than 0.
		AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);
		animation.setDuration(time);
		animation.setInterpolator(context, android.R.anim.linear_interpolator);
		if (listener != null)
			animation.setAnimationListener(listener);
		view.setAnimation(animation);
	}
	public synchronized void animationAlphaOut(Context context, View view,
											   long time, Animation.AnimationListener listener) {
		// The reverse of animationAlphaEnter: this fades from 1.0 to 0.1.
		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.1f);
		animation.setDuration(time);
		animation.setInterpolator(context, android.R.anim.linear_interpolator);
		if (listener != null)
			animation.setAnimationListener(listener);
		view.setAnimation(animation);
	}
}
