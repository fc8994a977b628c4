package com.alrelio.lyracss.basecomponent.beans;

/** Posted on EventBus when a permission flow has finished. */
public class PermissionFinishedEvent extends BaseEvent {
}
