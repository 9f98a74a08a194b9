package com.obrevan.sweetyblock.upsorce;

import android.view.View;

import com.obrevan.sweetyblock.manager.SceneManager;

class CloseClickListener implements View.OnClickListener {
    final HightScore activity;

    CloseClickListener(HightScore activity) {
        this.activity = activity;
    }

    /**
     * Same exit as the back key: close and return to the menu scene.
     */
    @Override
    public void onClick(View arg0) {
        activity.finish();
		SceneManager.getInstance().switchToMenu();
    }
}
