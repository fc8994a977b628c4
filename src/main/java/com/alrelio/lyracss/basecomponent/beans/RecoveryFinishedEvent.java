/*
 * Carries no data; its static postPostAlertIconEvent posts a new RecoveryFinishedEvent on the
 * default EventBus.
 */
package com.alrelio.lyracss.basecomponent.beans;

import org.greenrobot.eventbus.EventBus;

/** Posted on EventBus when a restore of the backup has finished, so the lists reload. */
public class RecoveryFinishedEvent extends BaseEvent {

    public static void postPostAlertIconEvent() {
        EventBus.getDefault().post(new RecoveryFinishedEvent());
    }
}
