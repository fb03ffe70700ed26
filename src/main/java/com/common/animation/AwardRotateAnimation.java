/*
 * View animation that turns its view one full circle about the vertical axis through its centre.
 * It runs for 800 ms at constant speed and uses a Camera to build the 3D rotation matrix.
 */
package com.common.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * 绕竖直中轴翻转一周（红包"開"按钮），配合 setRepeatCount(INFINITE) 持续转动
 */
public class AwardRotateAnimation extends Animation {
    private final Camera camera = new Camera();
    private float centerX;
    private float centerY;

    public AwardRotateAnimation() {
        setDuration(800);
        setInterpolator(new LinearInterpolator());
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The pivot is the view's own centre, so a view 200 pixels wide gives centerX 100.
        centerX = width / 2f;
        centerY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        camera.save();
        // interpolatedTime runs from 0 to 1, so at 0.25 the view has turned 90 degrees and is seen
        // edge-on.
        camera.rotateY(360 * interpolatedTime);
        camera.getMatrix(matrix);
        camera.restore();
        // Camera rotates about the origin; shifting to the centre before the rotation and back
        // after it makes the turn happen about the view's middle.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
