/*
 * Maps a note or reminder to a Room entity for table Note with id as primary key. Most columns are
 * public fields. The start date, schedule date and scheduled are private, set only by the
 * constructors and read through getters. The full constructor sets all sixteen columns, and the
 * shorter one delegates to it.
 */
package com.alrelio.lyracss.sqlite.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A note (category 0) or a reminder (category 1) in table Note. The field names are the keys of
 * the backup file.
 */
@Entity(tableName = "Note")
public class EntityNote {
    @PrimaryKey
    public long id;
    /**
     * Kept private with getters only: once built, the start date, schedule date and scheduled
     * cannot change through this class.
     */
    private Date dt_start;
    private Date dt_schedule;
    public long pid;
    public String message;
    public String ring;
    public String cotent;
    public String image;
    public String icon;
    public String title;
    public int category;
    public int status;
    public int alarm;
    public int agenda;
    private int scheduled;
    public long agenda_id;

    public EntityNote(long id, Date dt_start, Date dt_schedule, long pid, String message, String ring,
            String cotent, String image, String icon, String title, int category, int status, int alarm,
            int agenda, int scheduled, long agenda_id) {
        this.id = id;
        this.dt_start = dt_start;
        this.dt_schedule = dt_schedule;
        this.pid = pid;
        this.message = message;
        this.ring = ring;
        this.cotent = cotent;
        this.image = image;
        this.icon = icon;
        this.title = title;
        this.category = category;
        this.status = status;
        this.alarm = alarm;
        this.agenda = agenda;
        this.scheduled = scheduled;
        this.agenda_id = agenda_id;
    }

    /** A note without a reminder date: scheduled is 0. */
    public EntityNote(long id, Date dt_start, Date dt_schedule, long pid, String message, String ring,
            String cotent, String image, String icon, String title, int category, int status, int alarm,
            int agenda, long agenda_id) {
        // Delegates with scheduled fixed at 0, in the slot between agenda and agenda_id; every
        // other value passes through unchanged.
        this(id, dt_start, dt_schedule, pid, message, ring, cotent, image, icon, title, category, status,
                alarm, agenda, 0, agenda_id);
    }

    public Date getDt_start() {
        return dt_start;
    }

    public Date getDt_schedule() {
        return dt_schedule;
    }

    public int getScheduled() {
        return scheduled;
    }
}
