/*
 * Process-wide singleton that keeps created activities on a stack, newest last. Callers add and
 * remove their own activity. The manager can report the top activity, finish every activity of one
 * class, or finish all of them.
 */
package com.common.appconfig;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Activity 栈
 */
public class AppManager {
    private static AppManager instance;
    /**
     * Elements stay in insertion order, so lastElement is the activity added most recently.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 栈顶的 Activity，栈空时为 null
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 结束该类的所有 Activity
     */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> iterator = activityStack.iterator();
        // Removing through the iterator lets the stack change during the scan; it matches the
        // exact class only, not subclasses.
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }

    /**
     * 退出应用：结束栈中所有 Activity
     */
    public void AppExit() {
        // Each activity is popped before it is finished, so it leaves the stack at once; a later
        // removeActivity call for it finds nothing to remove.
        while (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }
}
