/*
 * Every Activity override builds a lambda that calls the matching super method and passes it to
 * the shared PageHost, which decides through the current template whether and when that lambda
 * runs. Void calls wrap super in a lambda returning null to fit ResultCallback<Object>. Boolean
 * calls return super's result, and whatever PageHost returns goes back to Android. With default
 * templates the result is plain Activity behaviour.
 */
package app.game;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.common.common.UserAppHelper;

import app.pagehost.PageHost;

/**
 * The launcher: registers the app and itself, sets up PageHost, and hands every lifecycle call to
 * the current page template with a callback that runs this Activity's own behaviour.
 */
public class MainActivity extends Activity {

    /**
     * The steps run in this order so that the app and this Activity are registered before PageHost
     * is set up, and PageHost is set up before getInstance is called.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UserAppHelper.init(getApplication());
        UserAppHelper.getInstance().setMainAct(this);
        PageHost.initFor(this);
        PageHost.getInstance().onCreate(savedInstanceState, () -> {
            // Android requires super.onCreate to run during this call, so a template's onCreate
            // must run onFinish before it returns, or the Activity fails to start.
            super.onCreate(savedInstanceState);
            return null;
        });
    }

    /**
     * An intent that a template does not pass on is never started, because only this lambda calls
     * super.startActivity.
     */
    @Override
    public void startActivity(Intent intent) {
        PageHost.getInstance().startActivity(intent, () -> {
            super.startActivity(intent);
            return null;
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        PageHost.getInstance().onActivityResult(requestCode, resultCode, data, () -> {
            super.onActivityResult(requestCode, resultCode, data);
            return null;
        });
    }

    /**
     * The same super rule holds for onRestart, onStart, onResume, onPause, onStop and onDestroy: a
     * template that does not run onFinish during the call makes Android throw.
     */
    @Override
    protected void onRestart() {
        PageHost.getInstance().onRestart(() -> {
            super.onRestart();
            return null;
        });
    }

    @Override
    protected void onStart() {
        PageHost.getInstance().onStart(() -> {
            super.onStart();
            return null;
        });
    }

    @Override
    protected void onResume() {
        PageHost.getInstance().onResume(() -> {
            super.onResume();
            return null;
        });
    }

    @Override
    protected void onPause() {
        PageHost.getInstance().onPause(() -> {
            super.onPause();
            return null;
        });
    }

    @Override
    protected void onStop() {
        PageHost.getInstance().onStop(() -> {
            super.onStop();
            return null;
        });
    }

    @Override
    protected void onDestroy() {
        PageHost.getInstance().onDestroy(() -> {
            super.onDestroy();
            return null;
        });
    }

    /**
     * The template and super get the same Bundle, so keys a template puts in outState before or
     * after onFinish are saved alike.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        PageHost.getInstance().onSaveInstanceState(outState, () -> {
            super.onSaveInstanceState(outState);
            return null;
        });
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        PageHost.getInstance().onRestoreInstanceState(savedInstanceState, () -> {
            super.onRestoreInstanceState(savedInstanceState);
            return null;
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PageHost.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, () -> {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return null;
        });
    }

    @Override
    public void onTrimMemory(int level) {
        PageHost.getInstance().onTrimMemory(level, () -> {
            super.onTrimMemory(level);
            return null;
        });
    }

    @Override
    public void onLowMemory() {
        PageHost.getInstance().onLowMemory(() -> {
            super.onLowMemory();
            return null;
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        PageHost.getInstance().onConfigurationChanged(newConfig, () -> {
            super.onConfigurationChanged(newConfig);
            return null;
        });
    }

    /**
     * A template that skips onFinish here stops the default back handling, which finishes the
     * Activity, from running.
     */
    @Override
    public void onBackPressed() {
        PageHost.getInstance().onBackPressed(() -> {
            super.onBackPressed();
            return null;
        });
    }

    /**
     * The returned boolean tells Android whether the key was handled; a template can return its
     * own value instead of super's.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return PageHost.getInstance().onKeyDown(keyCode, event, () -> super.onKeyDown(keyCode, event));
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return PageHost.getInstance().onKeyUp(keyCode, event, () -> super.onKeyUp(keyCode, event));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return PageHost.getInstance().onTouchEvent(event, () -> super.onTouchEvent(event));
    }

    /**
     * This runs before onTouchEvent, and a template that returns without running onFinish keeps
     * the event from reaching any view in this Activity.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return PageHost.getInstance().dispatchTouchEvent(ev, () -> super.dispatchTouchEvent(ev));
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return PageHost.getInstance().onGenericMotionEvent(event, () -> super.onGenericMotionEvent(event));
    }
}
