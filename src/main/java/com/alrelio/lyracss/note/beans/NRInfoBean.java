/*
 * Keeps one lazily created, process-wide holder reached through getInstance, holding a list of
 * notepad entities and the latest voice result. getNotepads returns the list itself, so callers
 * change the shared list in place, and nothing here notifies observers when either value changes.
 */
package com.alrelio.lyracss.note.beans;

import androidx.databinding.BaseObservable;

import com.alrelio.lyracss.sqlite.entity.EntityNotepad;

import app.finance.TransactionSetHolder;

import java.util.ArrayList;
import java.util.List;

public class NRInfoBean extends BaseObservable {
    public static NRInfoBean instance;

    public List<EntityNotepad> notepads = new ArrayList<>();
    public TransactionSetHolder voiceResult;

    public static NRInfoBean getInstance() {
        if (instance == null) {
            instance = new NRInfoBean();
        }
        return instance;
    }

    public List<EntityNotepad> getNotepads() {
        return notepads;
    }

    public TransactionSetHolder getVoiceResult() {
        return voiceResult;
    }

    public void setVoiceResult(TransactionSetHolder voiceResult) {
        this.voiceResult = voiceResult;
    }
}
