/*
 * Maps a notepad to a Room entity for table Notepad, with all columns public. The four-argument
 * constructor starts score at 0. ItemNotepadHorBindingImpl reads its name into a row's text field.
 */
package com.alrelio.lyracss.sqlite.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A notepad (tag) in table Notepad. Ids up to 500 are built in; 400 is the default pad. */
@Entity(tableName = "Notepad")
public class EntityNotepad {
    @PrimaryKey
    public long id;
    public String name;
    public String icon;
    public boolean origin;
    public long score;

    public EntityNotepad(long id, boolean origin, String name, String icon, long score) {
        this.id = id;
        this.origin = origin;
        this.name = name;
        this.icon = icon;
        this.score = score;
    }

    public EntityNotepad(long id, boolean origin, String name, String icon) {
        this(id, origin, name, icon, 0);
    }

    public long getId() {
        return id;
    }
}
