/*
 * Maps an accounting record to a Room entity for table Account, with id as its primary key. Every
 * public field is a column, and the private date is reached through its getter and setter.
 */
package com.alrelio.lyracss.sqlite.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/** One accounting record in table Account: bid is its book, tid its pay category. */
@Entity(tableName = "Account")
public class EntityAccount {
    @PrimaryKey
    public long id;
    private Date date;
    public float price;
    public String content;
    public String image;
    public long bid;
    public long tid;
    public String sdate;
    public long eid;
    public int payment;
    public long year;
    public long month;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
