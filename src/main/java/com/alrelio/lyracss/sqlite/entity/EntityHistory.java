/*
 * Maps a calculation to a Room entity for table History whose columns are all public fields. The
 * constructor fills every column, so Room can build rows through it by parameter name.
 */
package com.alrelio.lyracss.sqlite.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One calculation in table History; which names the calculator it belongs to. */
@Entity(tableName = "History")
public class EntityHistory {
    @PrimaryKey
    public long id;
    public String content;
    public String formula;
    public String result;
    public int which;

    public EntityHistory(long id, String content, String formula, String result, int which) {
        this.id = id;
        this.content = content;
        this.formula = formula;
        this.result = result;
        this.which = which;
    }
}
