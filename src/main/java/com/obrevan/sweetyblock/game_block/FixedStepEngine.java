/*
 * Runs the engine's update either with the raw elapsed time or, when fixed stepping is on, in
 * whole steps of 1000000000 / fps nanoseconds, keeping any remainder for the next call.
 */
package com.obrevan.sweetyblock.game_block;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;

public class FixedStepEngine extends Engine {
    private long accumulatedNanos;
    private boolean fixedStep = false;
    private final long stepNanos;
    public final int updateRate;

    public FixedStepEngine(final EngineOptions pEngineOptions, final int fps, final boolean enableFixedStep) {
        super(pEngineOptions);
        stepNanos = 1000000000 / fps;
        fixedStep = enableFixedStep;
        updateRate = fps;
    }
    
    @Override
    public void onUpdate(final long pNanosecondsElapsed) throws InterruptedException {
    	if ( fixedStep )
    	{
    		accumulatedNanos += pNanosecondsElapsed;
    		// At 60 fps a step is 16666666 ns, so a 40 ms frame runs two steps and carries 6666668
    		// ns over.
    		while (accumulatedNanos >= stepNanos)
    		{
    			super.onUpdate(stepNanos);
    			accumulatedNanos -= stepNanos;
    		}
    	}
    	else
    		super.onUpdate(pNanosecondsElapsed);
    }
}
