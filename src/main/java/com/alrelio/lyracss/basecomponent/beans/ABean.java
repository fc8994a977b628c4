package com.alrelio.lyracss.basecomponent.beans;

/** Base type of the beans bound to item_base rows. */
public class ABean {
}
