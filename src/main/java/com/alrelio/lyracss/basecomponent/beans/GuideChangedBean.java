/*
 * Shared holder of a changed string and a shown flag, created lazily by getInstance. The
 * constructors are public, so separately created instances don't share state with it. Both
 * constructors start with the flag true.
 */
package com.alrelio.lyracss.basecomponent.beans;

public class GuideChangedBean {

    private static GuideChangedBean instance;

    private String changedString;
    private boolean isShowed;

    public static GuideChangedBean getInstance(){
        if(instance == null){
            instance = new GuideChangedBean();
        }
        return instance;
    }

    public GuideChangedBean(){
        changedString = "";
        isShowed = true;
    }

    public GuideChangedBean(String changedString){
        this.changedString = changedString;
        isShowed = true;
    }

    public String getChangedString() {
        return changedString;
    }

    public void setChangedString(String changedString) {
        this.changedString = changedString;
    }

    public boolean isShowed() {
        return isShowed;
    }

    public void setShowed(boolean showed) {
        isShowed = showed;
    }

    public static void platformAdjust(int i) {}
}
