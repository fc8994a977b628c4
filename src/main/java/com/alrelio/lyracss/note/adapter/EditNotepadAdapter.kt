/*
 * Lists editable notepads with one row layout for every position, and writes each typed name
 * straight into its EntityNotepad. On each bind the row's EditText first drops the watcher stored
 * in its tag by an earlier bind. The base bind then runs, and a new watcher for the current bean
 * is stored in the tag and attached. The delete button removes the bean from the shared list,
 * hands it to EditNotePadListActivity through deleteItem, and redraws every row.
 */
package com.alrelio.lyracss.note.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageButton
import com.alrelio.lyracss.basecomponent.adapters.MyBaseAdapter
import com.alrelio.lyracss.basecomponent.adapters.MyViewHolder
import com.alrelio.lyracss.note.R
import com.alrelio.lyracss.note.view.EditNotePadListActivity
import com.alrelio.lyracss.sqlite.entity.EntityNotepad
import binding.BindingIds
import app.theme.ThemeViewModel

class EditNotepadAdapter(private val context: Context, private val notepads: MutableList<EntityNotepad>) : MyBaseAdapter() {
    private val REQUEST_CODE = 999

    override fun getViewType(position: Int): Int {
        return R.layout.item_notepad_hor
    }

    override fun getItem(position: Int): Any? {
        return notepads[position]
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        //应对recyclerview复用问题
        val view = holder.itemView.findViewById<EditText>(R.id.et_name)
        // The tag holds the watcher from the previous bind of this recycled row. Detaching it
        // first keeps later text changes in the row from renaming the notepad the row showed
        // before.
        val textwatcher = view.tag as? TextWatcher
        if (textwatcher != null) {
            holder.itemView.findViewById<EditText>(R.id.et_name)
                .removeTextChangedListener(textwatcher)
        }

        super.onBindViewHolder(holder, position)
        holder.binding.setVariable(BindingIds.theme, ThemeViewModel.getInstance())
        // The binding gets a lifecycle owner only when the context is that activity; any other
        // context leaves it unset here.
        if (context is EditNotePadListActivity) {
            holder.binding.lifecycleOwner = context
        }

        val bean = getItem(position)
        if (bean is EntityNotepad) {
            holder.itemView.findViewById<ImageButton>(R.id.delete).setOnClickListener {
                notepads.remove(bean)
                if (context is EditNotePadListActivity) {
                    context.deleteItem(bean)
                }
                // This refreshes the whole list, so rows below the removed one move up without any
                // per-item change notice.
                notifyDataSetChanged()
            }

            val textWatcher = NotepadTextWatcher(bean)
            holder.itemView.findViewById<EditText>(R.id.et_name).tag = textWatcher
            holder.itemView.findViewById<EditText>(R.id.et_name).addTextChangedListener(textWatcher)
        }
    }


    override fun getItemCount(): Int {
        return notepads.size
    }

    class NotepadTextWatcher(private val notepad: EntityNotepad): TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // This runs on every change, so the name always mirrors the field's full current text.
            notepad.name = s.toString()
        }

        override fun afterTextChanged(s: Editable?) {}
    }
}
