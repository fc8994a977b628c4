/*
 * Mirrors guide events into the GuideChangedBean singleton. Each event overwrites the stored name,
 * so readers see only the latest page, and both callbacks set the name before the shown flag.
 */
package com.alrelio.lyracss.xiaoyurem;

import com.alrelio.lyracss.basecomponent.beans.GuideChangedBean;

import app.guide.GuideBuilder;

/** Keeps the last guide page shown or removed, and whether it is on screen, in GuideChangedBean. */
public class GuideListener implements GuideBuilder.OnGuideChangedListener {

    @Override
    public void onShowed(String name) {
        GuideChangedBean.getInstance().setChangedString(name);
        GuideChangedBean.getInstance().setShowed(true);
    }

    @Override
    public void onRemoved(String name) {
        GuideChangedBean.getInstance().setChangedString(name);
        GuideChangedBean.getInstance().setShowed(false);
    }
}
