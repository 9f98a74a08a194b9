/*
 * Abstract base for game scenes that adds pause, resume, enable and disable on top of an AndEngine
 * Scene. Pausing calls onPauseScene and, only when the scene is pausable, stops scene updates.
 * Resuming clears the flag and posts onResumeUpdate to the engine's update thread. Subclasses load
 * resources, build the scene and supply the four hooks.
 */
package com.obrevan.sweetyblock.scene;

import org.andengine.entity.scene.Scene;

import com.obrevan.sweetyblock.manager.ResourceManager;

public abstract class BaseScene extends Scene {

    public float elapsedTime = 0f;
    public boolean paused = false;
    public boolean pausable = true;
    public final float delay;
    public final boolean hasDelay;

    public BaseScene(float delay) {
        this.delay = delay;
        // A zero or negative delay leaves hasDelay false.
        hasDelay = this.delay > 0f;
    }

    public abstract void loadResources();

    public abstract Scene createScene();

    public void pause() {
        if (!paused) {
            // onPauseScene runs even for a non-pausable scene; that scene stays unpaused, so a
            // later pause calls the hook again.
            onPauseScene();
            if (pausable) {
                paused = true;
                setIgnoreUpdate(true);
            }
        }
    }

    public void resume() {
        if (paused) {
            paused = false;
            // onResumeUpdate is posted to the engine's update thread, not run inline; resume
            // does not clear the ignore-update flag itself.
            ResourceManager.getInstance().engine.runOnUpdateThread(new ResumeTask(this));
        }
    }

    public void enableScene() {
        setIgnoreUpdate(false);
        onEnable();
    }

    public void disableScene() {
        setIgnoreUpdate(true);
        onDisable();
    }

    public abstract void onDisable();

    public abstract void onEnable();

    public abstract void onPauseScene();

    public abstract void onResumeUpdate();
}
