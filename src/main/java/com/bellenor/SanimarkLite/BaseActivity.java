/*
 * Gives activities helper methods that each load one XML animation resource and start it on a
 * given view. Every helper follows the same steps: load the resource through the application
 * context, then call startAnimation on the view. The class also implements AnimationListener with
 * empty callbacks, but none of the helpers attaches this activity as a listener to the animations
 * they start.
 */
package com.bellenor.SanimarkLite;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class BaseActivity extends AppCompatActivity implements Animation.AnimationListener{

    /**
     * Adds nothing to the default onCreate, so subclasses still set their own content view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    /**
     * Each call loads a new Animation instance rather than reusing one. startAnimation replaces
     * any animation already running on the view, so calling two helpers one after another leaves
     * only the second running.
     */
    protected void applyFadeInAnimationToView(View view) {
       Animation animFadein = AnimationUtils.loadAnimation(getApplicationContext(),
               R.anim.fade_in);
       view.startAnimation(animFadein);
   }
    protected void applyFadeOutAnimationToView(View view) {
        Animation animFadeout = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.fade_out);
        view.startAnimation(animFadeout);

    }
    protected void applyBlinkAnimationToView(View view) {
        Animation animBlink = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.blink);
        view.startAnimation(animBlink);

    }
    protected void applyBounceAnimationToView(View view) {
        Animation animBounce = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.bounce);
        view.startAnimation(animBounce);
    }
    protected void applyMoveAnimationToView(View view) {
        Animation animMove = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.move);
        view.startAnimation(animMove);
    }
    protected void applyRotateAnimationToView(View view) {
        Animation animRotate = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.rotate);
        view.startAnimation(animRotate);
    }
    /**
     * Runs whatever steps R.anim.sequential defines as one Animation; the Java side treats it the
     * same as the single-effect helpers.
     */
    protected void applySequentialAnimationToView(View view) {
        Animation animSeq = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.sequential);
        view.startAnimation(animSeq);
    }
    protected void applySlideDownAnimationToView(View view) {
        Animation animSlideDown = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_down);
        view.startAnimation(animSlideDown);
    }
    protected void applySlideUpAnimationToView(View view) {
        Animation animSlideUp = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_up);
        view.startAnimation(animSlideUp);
    }
    /**
     * Uses the same load-then-start steps as the other helpers; any combining of effects is
     * defined in R.anim.together, not in Java.
     */
    protected void applyTogetherAnimationToView(View view) {
        Animation animSeq = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.together);
        view.startAnimation(animSeq);
    }
    protected void applyZoomInAnimationToView(View view) {
        Animation animSeq = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.zoom_in);
        view.startAnimation(animSeq);
    }
    protected void applyZoomOutAnimationToView(View view) {
        Animation animSeq = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.zoom_out);
        view.startAnimation(animSeq);
    }
    /**
     * These empty callbacks fire only for animations that have this activity set as their
     * listener, which none of the helpers here do; subclasses can override them.
     */
    @Override
    public void onAnimationStart(Animation animation)
    {
    }
    @Override
    public void onAnimationEnd(Animation animation)
    {

    }
    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }
}
