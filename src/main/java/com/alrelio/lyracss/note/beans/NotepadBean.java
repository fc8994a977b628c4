/*
 * Plain copy of a notepad's id, origin flag, name, icon and score, built either from an
 * EntityNotepad or from the raw values. Fields are public and changing them notifies no observers,
 * so bound views see a change only on the next rebind.
 */
package com.alrelio.lyracss.note.beans;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import com.alrelio.lyracss.sqlite.entity.EntityNotepad;

public class NotepadBean extends BaseObservable {
    public long noteId;
    public boolean origin;
    public String name;
    public String icon;
    @NonNull
    public long score;

    public NotepadBean(EntityNotepad entityNotepad) {
        noteId = entityNotepad.id;
        origin = entityNotepad.origin;
        name = entityNotepad.name;
        icon = entityNotepad.icon;
        score = entityNotepad.score;
    }

    public NotepadBean(long noteId, boolean origin, String name, String icon, long score) {
        this.noteId = noteId;
        this.origin = origin;
        this.name = name;
        this.icon = icon;
        this.score = score;
    }



}
