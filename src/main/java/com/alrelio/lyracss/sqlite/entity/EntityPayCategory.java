/*
 * Maps a pay category to a Room entity for table Pay_category. Only score stays public and
 * writable. id, pid, type, name and icon are fixed by the constructor and read through getters, so
 * a category's parent and kind cannot change through this class.
 */
package com.alrelio.lyracss.sqlite.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A pay category in table Pay_category; pid is its parent, score counts its uses. */
@Entity(tableName = "Pay_category")
public class EntityPayCategory {
    @PrimaryKey
    private long id;
    private String icon;
    private String name;
    private int type;
    private long pid;
    public long score;

    public EntityPayCategory(long id, long pid, int type, String name, String icon, long score) {
        this.id = id;
        this.pid = pid;
        this.type = type;
        this.name = name;
        this.icon = icon;
        this.score = score;
    }

    public long getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public long getPid() {
        return pid;
    }
}
