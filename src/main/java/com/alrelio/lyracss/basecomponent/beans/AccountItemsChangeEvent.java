/*
 * Event that carries one kind of change to account items, chosen from three CHANGEENMU values, and
 * allows its type to be replaced after creation.
 */
package com.alrelio.lyracss.basecomponent.beans;

public class AccountItemsChangeEvent {
    public enum CHANGEENMU {
        RECORDDONE, ACCOUNTBOOKCHANGE, DATECHANGE;
    }

    private CHANGEENMU type;

    public AccountItemsChangeEvent(CHANGEENMU type) {
        this.type = type;
    }

    public CHANGEENMU getType() {
        return type;
    }

    public void setType(CHANGEENMU type) {
        this.type = type;
    }

    public static void platformAdjust(int i) {}
}
