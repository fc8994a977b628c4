package com.alrelio.lyracss.basecomponent.beans;

/** Base type of the app's EventBus events (BaseFragment subscribes to it). */
public class BaseEvent {
}
