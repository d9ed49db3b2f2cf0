package com.evnovia.discount_business.ui.views;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns flings into four direction callbacks; subclasses must override the ones they expect, since
 * the defaults throw.
 */
public class SwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    public SwipeTouchListener(Context ctx){
        gestureDetector = new GestureDetector(ctx, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Called on a fling gesture
         *
         * @param e1        MotionEvent details when finger touched screen
         * @param e2        MotionEvent details of recent event
         * @param velocityX pixels/second during horizontal movement
         * @param velocityY pixels/second during vertical movement
         * @return true if event was consumed
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float distanceY = e2.getY() - e1.getY();
                float distanceX = e2.getX() - e1.getX();
                // is swipe horizontal?
                if(Math.abs(distanceX) > Math.abs(distanceY)){
                    // horizontal swipe - check if it's valid
                    if (Math.abs(distanceX ) <= 100 || Math.abs(velocityX)<=100){
                        return result;
                    }
                    if (distanceX > 0){
                        onSwipeRight();
                    }else{
                        onSwipeLeft();
                    }
                }else{
                    if(Math.abs(distanceY) <= 100 || Math.abs(velocityY)<=100){
                        return result;
                    }
                    if (distanceY > 0){
                        onSwipeDown();
                    }else{
                        onSwipeUp();
                    }
                }
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Triggered when user is touching screen, so returning true to get subsequent events
         *
         * @param e MotionEvent details
         * @return true to process the subsequent gestures caused by this event
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    public void onSwipeRight() {
        throw null;
    }

    public void onSwipeLeft() {
        throw null;
    }

    public  void onSwipeDown() {
        throw null;
    }

    public void onSwipeUp() {
        throw null;
    }
}
