/*
 * Keeps one synchronized, lazily created list of activities in the order they became current, with
 * the newest at the end. Adding ignores nulls and duplicates, moveToTop reorders, and the lookups
 * read the last entry or test membership; the liveness checks look at the activity itself, not at
 * the list.
 */
package app.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity stack, filled by BaseApplication's lifecycle callbacks (and by activities that
 * add themselves). The last entry is the current (top) activity.
 */
public class ActivityHolder {

    private static ActivityHolder instance;
    /**
     * Ordered bottom to top; each activity appears at most once because addActivity checks
     * contains and moveToTop removes before adding.
     */
    private final List<Activity> stack = new ArrayList<>();

    public static synchronized ActivityHolder getInstance() {
        if (instance == null) {
            instance = new ActivityHolder();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity, Class<?> cls) {
        if (activity != null && !stack.contains(activity)) {
            stack.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        stack.remove(activity);
    }

    /** Puts a resumed activity on top. */
    public synchronized void moveToTop(Activity activity) {
        // Removing first keeps the entry unique; an activity that was not listed is simply
        // appended.
        stack.remove(activity);
        stack.add(activity);
    }

    public synchronized Activity getCurrentActivity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    public Activity getTopActivity() {
        return getCurrentActivity();
    }

    public boolean isTopActivity(Class<?> cls) {
        Activity top = getCurrentActivity();
        // Compares exact classes, so a subclass of cls on top does not count.
        return top != null && top.getClass() == cls;
    }

    public boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public boolean isAlive(Activity activity) {
        return isActivityAlive(activity);
    }

    /** True when the activity that a key (from ContextKeyProvider.getKey) names is on the stack. */
    public synchronized boolean contains(Object key) {
        // List.contains uses equals, so the key has to be an object equal to a stacked activity;
        // null gives false.
        return key != null && stack.contains(key);
    }
}
