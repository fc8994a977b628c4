/*
 * Maps an income or expense kind to a Room entity for table Pay_branch. Every column is a public
 * field, and the constructor sets them all, taking type before name and icon.
 */
package com.alrelio.lyracss.sqlite.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A top-level income or expense kind in table Pay_branch. */
@Entity(tableName = "Pay_branch")
public class EntityPayBranch {
    @PrimaryKey
    public long id;
    public String icon;
    public String name;
    public int type;

    public EntityPayBranch(long id, int type, String name, String icon) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.icon = icon;
    }
}
