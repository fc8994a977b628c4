/*
 * Observable base for report rows whose REPORTTYPE tells month summary rows from item rows.
 * Cloneable allows subclasses to use Object.clone.
 */
package com.alrelio.lyracss.basecomponent.beans;

import androidx.databinding.BaseObservable;

public class ReportBaseBean extends BaseObservable implements Cloneable {

    public enum REPORTTYPE {
        MONTHREPORT, ITEMREPORT;
    }

    private REPORTTYPE type;

    public ReportBaseBean(REPORTTYPE type) {
        this.type = type;
    }

    public REPORTTYPE getType() {
        return type;
    }

    public void setType(REPORTTYPE type) {
        this.type = type;
    }

    public static void platformAdjust(int i) {}
}
