/*
 * Forwards analytics events and captured errors to the UMeng SDK through one lazily created shared
 * instance. Single key-value events are wrapped in a one-entry map and passed to onEvent, which
 * hands them to MobclickAgent with the base application as context. Page start and end calls go
 * straight to MobclickAgent, and exceptions or throwables go to UMCrash as custom logs under one
 * fixed type label. Every method except onEvent catches exceptions thrown by the SDK and prints
 * them, so a reporting failure does not reach the caller.
 */
package app.core;

import android.content.Context;

import com.alrelio.lyracss.basecomponent.BaseApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umcrash.UMCrash;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics event reporter backed by UMeng (友盟).
 * Provides simplified event tracking and exception reporting.
 */
public class AnalyticsReporter {

    public static AnalyticsReporter instance;

    public AnalyticsReporter() {
    }

    public static AnalyticsReporter getInstance() {
        if (instance == null) {
            instance = new AnalyticsReporter();
        }
        return instance;
    }

    /**
     * Not wrapped in try/catch, so an exception raised here reaches the caller unless the call
     * came through onEventValue.
     */
    public void onEvent(String eventId, Map params) {
        MobclickAgent.onEventObject(BaseApplication.instance, eventId, params);
    }

    /**
     * Report a single key-value event.
     */
    public void onEventValue(String eventId, String key, String value) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put(key, value);
            onEvent(eventId, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A single event with no parameters. */
    public void logEvent(Context context, String eventId) {
        // The context is not used; the event id is sent both as the event name and as the value
        // stored under the key "event".
        onEventValue(eventId, "event", eventId);
    }

    /** Static form: one key-value event. */
    public static void track(String eventId, String value) {
        getInstance().onEventValue(eventId, "value", value);
    }

    public void onPageEnd(Context context, String pageName) {
        try {
            MobclickAgent.onPageEnd(pageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPageStart(Context context, String pageName) {
        try {
            MobclickAgent.onPageStart(pageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportException(Exception e) {
        try {
            UMCrash.generateCustomLog(e, "UmengCapturedException");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void reportThrowable(Throwable t) {
        try {
            UMCrash.generateCustomLog(t, "UmengCapturedException");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
