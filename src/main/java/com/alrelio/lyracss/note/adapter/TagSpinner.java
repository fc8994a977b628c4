/*
 * Adapter for a spinner of tag strings. getView inflates one of two row layouts, chosen by whether
 * the context is a BaseNoteReminderRecordActivity, and binds the shared ThemeViewModel and, when
 * one can be found, a lifecycle owner; a recycled row is rebound instead. Each row then gets its
 * text; the first row gets the theme's first-item background, and the last row gets the last-item
 * background plus orange text when it is the edit entry.
 */
package com.alrelio.lyracss.note.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import common.ContextKeyProvider;

import com.alrelio.lyracss.note.R;
import com.alrelio.lyracss.note.databinding.ItemSpinnerBinding;
import com.alrelio.lyracss.note.databinding.ItemSpinnerNewBinding;
import com.alrelio.lyracss.note.view.BaseNoteReminderRecordActivity;

import app.theme.ThemeViewModel;

import java.util.List;

public class TagSpinner extends BaseAdapter {

    private final Context mcontext;
    private final List<String> mData;


    public TagSpinner(Context context,List<String> data) {
        mcontext = context;
        mData=data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public String getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so only the position tells rows apart.
        return 0;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView==null){

            LayoutInflater inflater = LayoutInflater.from(mcontext);
            ViewDataBinding viewDataBinding;
            // The record activity gets the alternative row layout and every other context the
            // default one; the code below expects both to contain rl_spinner and tag.
            if (mcontext instanceof BaseNoteReminderRecordActivity){
                ItemSpinnerNewBinding binding = ItemSpinnerNewBinding.inflate(inflater, parent, false);
                binding.setColorViewModel(ThemeViewModel.Companion.getInstance());
                convertView = binding.getRoot();

                viewDataBinding = binding;
            }else {
                ItemSpinnerBinding itemSpinnerBinding = ItemSpinnerBinding.inflate(inflater, parent, false);
                itemSpinnerBinding.setColorViewModel(ThemeViewModel.Companion.getInstance());
                convertView = itemSpinnerBinding.getRoot();

                viewDataBinding = itemSpinnerBinding;
            }
            // The lifecycle owner lets the theme LiveData update the row; if looking it up throws,
            // the row keeps the colours bound at inflation.
            try{
                viewDataBinding.setLifecycleOwner(new ContextKeyProvider().getLifecycleOwner(mcontext));
            }catch (Exception e){}
        } else {
            // A recycled row gets its bound background and text colour back before the first,
            // last and edit rows set their own below.
            ViewDataBinding recycled = DataBindingUtil.getBinding(convertView);
            recycled.invalidateAll();
            recycled.executePendingBindings();
        }

        RelativeLayout rlContainer = convertView.findViewById(R.id.rl_spinner);
        TextView tagText=convertView.findViewById(R.id.tag);
        tagText.setText(getItem(position));
        // With a single tag only the first-row background is applied, because the last-row branch
        // is an else. Middle rows keep the layout's own background.
        if (position == 0) {
            rlContainer.setBackgroundResource((Integer) ThemeViewModel.Companion.getInstance().getSpinnerFirst().getValue());
        }
        else if (position == getCount() - 1) {
            rlContainer.setBackgroundResource((Integer) ThemeViewModel.Companion.getInstance().getSpinnerLast().getValue());
            if (getItem(position).equalsIgnoreCase("编辑"))
                tagText.post(()->{
                    tagText.setTextColor((Integer) ThemeViewModel.Companion.getInstance().getOrange1Color().getValue());
                });
        }


        return convertView;
    }
}
