package com.prilerio.xmlife.customer.android.ui.home.view;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Slides, fades and scales the pages while the ViewPager scrolls.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Order matters: slideAndFade resets the pivot to 0, and scaleView then sets the pivot it
        // needs.
        slideAndFade(page, position);
        scaleView(page, position);
    }

    /**
     * Scale the view using the position coeff computed
     *
     * @param view The view to scale
     * @param positionCoeff The position of the view relative to the screen center, normalized in [-1,1].
     * Note that the positionCoeff can be slightly outside of the interval [-1,1], because of floating-point errors.
     */
    @SuppressLint("NewApi")
	protected void scaleView(View view, float positionCoeff) {
        boolean rightInFront = positionCoeff < 0;
        // Left pages scale toward their left edge and right pages toward their right edge. For
        // example, -0.25 and 0.25 both give scaleX 0.75.
        view.setPivotX(rightInFront? 0 : view.getWidth());
        // Positions outside [-1,1] leave scaleX as it is.
        if (positionCoeff < 0 && positionCoeff >= -1) {
            view.setScaleX(1 + positionCoeff);
        } else if (positionCoeff > 0 && positionCoeff <= 1) {
            view.setScaleX(1 - positionCoeff);
        } else if (positionCoeff == 0) {
            view.setScaleX(1);
        }
    }
    
    @SuppressLint("NewApi")
    protected void slideAndFade(View view, float positionCoeff) {
    	int pageWidth = view.getWidth();
    	
        view.setRotationX(0);
        view.setRotationY(0);
        view.setRotation(0);
        
        view.setPivotX(0);
        view.setPivotY(0);

        view.setTranslationY(0);
        // Cancels the pager's own horizontal offset, so every page is drawn in place. Pages at ±1
        // or beyond get alpha 0.
        view.setTranslationX(-pageWidth * positionCoeff);
        view.setAlpha( (positionCoeff <= -1 || positionCoeff >= 1) ? 0 : 1 );
    }
}
