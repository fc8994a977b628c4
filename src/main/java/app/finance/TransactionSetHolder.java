/*
 * Mutable holder for one transaction's type, category, note, date, currency and integer amount;
 * the constructor copies each argument into the public field of the same name.
 */
package app.finance;

import java.util.Date;

public class TransactionSetHolder {
    public String type;
    public String category;
    public String note;
    public Date date;
    public String currency;
    public int amount;

    public TransactionSetHolder(String type, String category, String note, Date date, String currency, int amount) {
        this.type = type;
        this.category = category;
        this.note = note;
        this.date = date;
        this.currency = currency;
        this.amount = amount;
    }
}
