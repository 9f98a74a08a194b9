package com.obrevan.sweetyblock.scene2;

import android.app.Activity;
import android.view.Display;
import android.view.View;

public class LayoutScaler {
	// Scales the view's layout size from a 480-pixel-wide design to the screen width, keeping its aspect ratio
	public static void scaleToScreen(View v, Activity ac){
	    Display display = ac.getWindowManager().getDefaultDisplay(); 
	    int width = display.getWidth();
	    
	    // Example: a 720 px screen scales a 400x300 layout to 600x450. The params are changed in
	    // place before the dialog is first laid out.
	    int newWidth = (int)(width / 480f * v.getLayoutParams().width);
	    // This is integer division, so a layout width of 0 throws ArithmeticException.
	    int newHeight = newWidth * v.getLayoutParams().height / v.getLayoutParams().width;
	    v.getLayoutParams().width = newWidth;
	    v.getLayoutParams().height = newHeight;
	}
}
