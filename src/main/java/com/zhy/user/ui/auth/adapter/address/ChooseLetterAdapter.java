/*
 * Adds a letter header and tap selection to ChooseNameAdapter's name rows. A row shows its letter
 * only when it is the first row whose letter starts with the same char, found by a scan in
 * getPositionForSection, so items are expected to be grouped by letter. Each row's click reports
 * its item to the OnSelect listener.
 */
package com.zhy.user.ui.auth.adapter.address;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.user.R;

/**
 * Rows sorted by letter, the first row of each letter shows it as a header; a tap selects the row.
 */
public abstract class ChooseLetterAdapter<T> extends ChooseNameAdapter<T> {

    private OnSelect<T> listener;

    public ChooseLetterAdapter(Context ct, OnSelect<T> listener) {
        super(ct);
        this.listener = listener;
    }

    abstract String letter(T bean);

    /**
     * Position of the first row whose letter starts with the given char, -1 when none.
     */
    public int getPositionForSection(int section) {
        // Scans every item in order and skips null or empty letters; for letters A, A, B, section
        // 'B' returns 2 and 'C' returns -1.
        for (int i = 0; i < getCount(); i++) {
            String letter = letter(getItem(i));
            if (letter != null && letter.length() > 0 && letter.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        TextView tvLetter = (TextView) v.findViewById(R.id.tv_letter);
        final T bean = getItem(position);
        String letter = letter(bean);
        // Compares the first match with this position, so only the first row of a letter group
        // gets the header and later rows hide it.
        if (letter != null && letter.length() > 0 && getPositionForSection(letter.charAt(0)) == position) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(letter);
        } else {
            tvLetter.setVisibility(View.GONE);
        }
        // Set on every bind so a recycled row reports its current item, not the one it was first
        // built for.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSelect(bean);
                }
            }
        });
        return v;
    }

    public interface OnSelect<T> {
        void onSelect(T bean);
    }
}
