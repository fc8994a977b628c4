/*
 * Maps an account book to a Room entity for table Book, built through its one constructor, whose
 * parameters Room matches to fields by name. Only score stays writable after construction; the
 * other fields are read through getters.
 */
package com.alrelio.lyracss.sqlite.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** An account book in table Book. */
@Entity(tableName = "Book")
public class EntityBook {
    @PrimaryKey
    private long id;
    private String name;
    private String icon;
    private boolean origin;
    public long score;

    public EntityBook(long id, boolean origin, String name, String icon, long score) {
        this.id = id;
        this.origin = origin;
        this.name = name;
        this.icon = icon;
        this.score = score;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isOrigin() {
        return origin;
    }
}
