/*
 * Keeps one process-wide host that loads a start and a game act template by reflection from the
 * app's package name, and forwards each activity lifecycle, key, touch, permission and result
 * callback to the current template. initFor replaces any earlier host and releases its templates.
 * setupPages then loads both templates, wires their listeners, makes the start template current
 * and prepares the game template. onCreate also runs the game template's pre- and post-create
 * hooks around the current template's onCreate. A weakly held page and a delegate can be attached;
 * attaching either as a Context clears the activityOwned flag that setupPages sets.
 */
package app.pagehost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.common.common.UserAppHelper;

import host.ActListener;
import host.Page;
import host.PageDelegate;
import host.ResultCallback;

import java.lang.ref.WeakReference;

import act.ActTemplate;
import act.GameActTemplate;
import act.StartActTemplate;

public class PageHost {
    /**
     * Set only by initFor, so a host made by getInstance has no activity.
     */
    private Activity activity;
    /**
     * Keeps the bundle passed to the latest onCreate.
     */
    private Bundle savedState;

    private static PageHost instance;
    /**
     * True once setupPages runs; setPage and setDelegate turn it off when handed a Context.
     */
    private boolean activityOwned = false;
    private PageDelegate delegate;

    /**
     * Only assigned in setupPages, to the start template. Every forwarding method calls through
     * it, so they need initFor to have run first.
     */
    private ActTemplate currentAct;
    private StartActTemplate startAct;
    private GameActTemplate gameAct;
    /**
     * Held weakly so the host does not keep the page alive; getPage yields null once the page is
     * collected.
     */
    private WeakReference<Page> pageRef;

    private PageHost() {
    }

    public static void initFor(Activity activity) {
        // Releases the previous host's templates before discarding it, so a second initFor does
        // not drop them unreleased. The page, delegate and flags are not carried over to the new
        // host.
        if (instance != null) {
            if (instance.startAct != null) {
                instance.startAct.release();
            }
            if (instance.gameAct != null) {
                instance.gameAct.release();
            }
        }
        instance = new PageHost();
        instance.activity = activity;
        instance.setupPages();
    }

    public static PageHost getInstance() {
        // Lazily creates a host without an activity or templates, so getCurrent stays null here
        // until setupPages is called.
        if (instance == null) {
            instance = new PageHost();
        }
        return instance;
    }

    public void startActivity(Intent intent, ResultCallback<Object> onFinish) {
        getCurrent().startActivity(intent, onFinish);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent, ResultCallback<Object> onFinish) {
        getCurrent().onActivityResult(requestCode, resultCode, intent, onFinish);
    }

    public void onCreate(Bundle bundle, ResultCallback<Object> onFinish) {
        savedState = bundle;
        //如果当前在StartAct里面，需要把生命周期传递到GameAct
        if (gameAct != null && getCurrent() == startAct) {
            gameAct.onPreCreate(bundle);
        }
        // The onFinish callback goes only to the current template; the game hooks before and after
        // it receive just the bundle.
        getCurrent().onCreate(bundle, onFinish);

        // Because currentAct is only ever set to startAct, this check holds whenever setupPages
        // has run, so the post-create hook follows the start template's onCreate.
        if (gameAct != null && getCurrent() == startAct) {
            gameAct.onPostCreate(bundle);
        }
    }

    public void onRestart(ResultCallback<Object> onFinish) {
        getCurrent().onRestart(onFinish);
    }

    public Page getPage() {
        return pageRef == null ? null : pageRef.get();
    }

    public boolean onKeyDown(int keyCode, KeyEvent keyEvent, ResultCallback<Boolean> onFinish) {
        return getCurrent().onKeyDown(keyCode, keyEvent, onFinish);
    }

    public void onSaveInstanceState(Bundle bundle, ResultCallback<Object> onFinish) {
        getCurrent().onSaveInstanceState(bundle, onFinish);
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, ResultCallback<Object> onFinish) {
        getCurrent().onRequestPermissionsResult(requestCode, permissions, grantResults, onFinish);
    }

    public boolean isActivityOwned() {
        return activityOwned;
    }

    public void onTrimMemory(int level, ResultCallback<Object> onFinish) {
        getCurrent().onTrimMemory(level, onFinish);
    }

    public void onResume(ResultCallback<Object> onFinish) {
        getCurrent().onResume(onFinish);
    }

    public void onPause(ResultCallback<Object> onFinish) {
        getCurrent().onPause(onFinish);
    }

    public boolean onTouchEvent(MotionEvent motionEvent, ResultCallback<Boolean> onFinish) {
        return getCurrent().onTouchEvent(motionEvent, onFinish);
    }

    //按类名创建实例，失败返回null
    public ActTemplate loadClass(String className) {
        try {
            // Needs an accessible no-argument constructor. A class that loads but is not an
            // ActTemplate is caught here as ClassCastException and also yields null.
            return (ActTemplate) Class.forName(className).newInstance();
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | ClassCastException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setPage(Page page) {
        // A page that is not a Context leaves activityOwned unchanged.
        if (page instanceof Context) {
            activityOwned = false;
        }
        pageRef = new WeakReference<>(page);
    }

    public void onStop(ResultCallback<Object> onFinish) {
        getCurrent().onStop(onFinish);
    }

    public void onConfigurationChanged(@NonNull Configuration configuration, ResultCallback<Object> onFinish) {
        getCurrent().onConfigurationChanged(configuration, onFinish);
    }

    public void onStart(ResultCallback<Object> onFinish) {
        getCurrent().onStart(onFinish);
    }

    public void onBackPressed(ResultCallback<Object> onFinish) {
        getCurrent().onBackPressed(onFinish);
    }

    public void onLowMemory(ResultCallback<Object> onFinish) {
        getCurrent().onLowMemory(onFinish);
    }

    public void setupPages() {
        // Set before loading, so it stays true even when the load below throws.
        activityOwned = true;
        String pkgName = UserAppHelper.curApp().getPackageName();
        // Class names come from the app package. For example, package "a.b" loads "a.b.StartAct"
        // and "a.b.GameAct".
        // A loaded class of the wrong subtype throws ClassCastException here, before the null
        // check below.
        startAct = (StartActTemplate) loadClass(pkgName + ".StartAct");
        gameAct = (GameActTemplate) loadClass(pkgName + ".GameAct");

        // Both templates are required; if either is missing, setup stops with a RuntimeException.
        if (startAct == null || gameAct == null) {
            throw new RuntimeException("Act 页面模板加载异常，请联系平台开发");
        }
        startAct.setListener(new ActListener() {
        });
        gameAct.setListener(new ActListener() {
        });

        // The start template becomes current; the game template is only prepared, after both
        // listeners are set.
        currentAct = startAct;
        gameAct.prepare();
    }

    public boolean dispatchTouchEvent(MotionEvent motionEvent, ResultCallback<Boolean> onFinish) {
        return getCurrent().dispatchTouchEvent(motionEvent, onFinish);
    }

    public void onRestoreInstanceState(Bundle bundle, ResultCallback<Object> onFinish) {
        getCurrent().onRestoreInstanceState(bundle, onFinish);
    }

    public Activity getActivity() {
        return activity;
    }

    public void onDestroy(ResultCallback<Object> onFinish) {
        getCurrent().onDestroy(onFinish);
    }

    public void setDelegate(PageDelegate delegate) {
        // Same ownership rule as setPage.
        if (delegate instanceof Context) {
            activityOwned = false;
        }
        this.delegate = delegate;
    }

    public boolean onKeyUp(int keyCode, KeyEvent keyEvent, ResultCallback<Boolean> onFinish) {
        return getCurrent().onKeyUp(keyCode, keyEvent, onFinish);
    }

    public ActTemplate getCurrent() {
        return currentAct;
    }

    public PageDelegate getDelegate() {
        return delegate;
    }

    public boolean onGenericMotionEvent(MotionEvent motionEvent, ResultCallback<Boolean> onFinish) {
        return getCurrent().onGenericMotionEvent(motionEvent, onFinish);
    }
}
