/*
 * Base class for page templates: each lifecycle or input hook receives the Activity's matching
 * call plus onFinish, a callback that runs the Activity's own handling. The default bodies just
 * run onFinish and, for the boolean hooks, return what it returns, so a hook that is not
 * overridden behaves as if no template existed. A subclass can do work before or after onFinish,
 * or skip it to suppress the Activity's handling. setListener hands in the listener and release
 * drops it; nothing here reads it.
 */
package act;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import host.ActListener;
import host.ResultCallback;

/**
 * A page template that PageHost forwards the Activity's lifecycle calls to. By default each call
 * runs onFinish, the Activity's own behaviour, and returns its result.
 */
public abstract class ActTemplate {
    /**
     * Visible to subclasses; null before setListener and after release, so code that uses it has
     * to check for null.
     */
    protected ActListener listener;

    public void setListener(ActListener listener) {
        this.listener = listener;
    }

    /**
     * Only clears the listener reference; the template itself stays usable and can take a new
     * listener through setListener.
     */
    public void release() {
        listener = null;
    }

    public void startActivity(Intent intent, ResultCallback<Object> onFinish) {
        onFinish.run();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent, ResultCallback<Object> onFinish) {
        onFinish.run();
    }

    public void onCreate(Bundle bundle, ResultCallback<Object> onFinish) {
        onFinish.run();
    }

    public void onRestart(ResultCallback<Object> onFinish) {
        onFinish.run();
    }

    /**
     * The Boolean from run() is unboxed on return, so a callback yielding null would throw; true
     * tells Android the key was handled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent, ResultCallback<Boolean> onFinish) {
        return onFinish.run();
    }

    public void onSaveInstanceState(Bundle bundle, ResultCallback<Object> onFinish) {
        onFinish.run();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, ResultCallback<Object> onFinish) {
        onFinish.run();
    }

    public void onTrimMemory(int level, ResultCallback<Object> onFinish) {
        onFinish.run();
    }

    public void onResume(ResultCallback<Object> onFinish) {
        onFinish.run();
    }

    public void onPause(ResultCallback<Object> onFinish) {
        onFinish.run();
    }

    public boolean onTouchEvent(MotionEvent motionEvent, ResultCallback<Boolean> onFinish) {
        return onFinish.run();
    }

    public void onStop(ResultCallback<Object> onFinish) {
        onFinish.run();
    }

    public void onConfigurationChanged(Configuration configuration, ResultCallback<Object> onFinish) {
        onFinish.run();
    }

    public void onStart(ResultCallback<Object> onFinish) {
        onFinish.run();
    }

    public void onBackPressed(ResultCallback<Object> onFinish) {
        onFinish.run();
    }

    public void onLowMemory(ResultCallback<Object> onFinish) {
        onFinish.run();
    }

    public boolean dispatchTouchEvent(MotionEvent motionEvent, ResultCallback<Boolean> onFinish) {
        return onFinish.run();
    }

    public void onRestoreInstanceState(Bundle bundle, ResultCallback<Object> onFinish) {
        onFinish.run();
    }

    public void onDestroy(ResultCallback<Object> onFinish) {
        onFinish.run();
    }

    public boolean onKeyUp(int keyCode, KeyEvent keyEvent, ResultCallback<Boolean> onFinish) {
        return onFinish.run();
    }

    public boolean onGenericMotionEvent(MotionEvent motionEvent, ResultCallback<Boolean> onFinish) {
        return onFinish.run();
    }
}
