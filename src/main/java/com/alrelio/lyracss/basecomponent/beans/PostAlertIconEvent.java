/*
 * Carries no data; postPostAlertIconEvent posts a new instance on the default EventBus to its
 * subscribers.
 */
package com.alrelio.lyracss.basecomponent.beans;

import org.greenrobot.eventbus.EventBus;

/** Posted on EventBus when a permission was granted, so the alert icon can be refreshed. */
public class PostAlertIconEvent extends BaseEvent {

    public static void postPostAlertIconEvent() {
        EventBus.getDefault().post(new PostAlertIconEvent());
    }
}
