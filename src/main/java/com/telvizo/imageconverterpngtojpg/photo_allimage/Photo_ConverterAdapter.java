/*
 * RecyclerView adapter that shows one row per string in formatsarray, writing it into the row's
 * text_select view. A click anywhere on a row calls onConvertListener.onConvert with that row's
 * position, so the receiver maps the position back to the same list it passed in.
 */
package com.telvizo.imageconverterpngtojpg.photo_allimage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvizo.imageconverterpngtojpg.R;

import java.util.ArrayList;

public class Photo_ConverterAdapter extends RecyclerView.Adapter<Photo_ConverterAdapter.ViewHolder> {

    Context context;
    ArrayList<String> formatsarray;
    onConvertListener convertListener;

    public Photo_ConverterAdapter(Context context, ArrayList<String> formatsarray, onConvertListener convertListener) {
        this.context = context;
        this.formatsarray = formatsarray;
        this.convertListener = convertListener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates row_convert against parent without attaching it, because RecyclerView attaches
        // the view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_convert, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.text_select.setText(formatsarray.get(position));
    }


    @Override
    public int getItemCount() {
        // The row count follows formatsarray, so the list must not change size without notifying
        // the adapter.
        return formatsarray.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView text_select;

        public ViewHolder(View itemView) {
            super(itemView);
            text_select = itemView.findViewById(R.id.text_select);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getPosition is read at click time, so it reflects the holder's current
                    // position rather than a value fixed at bind.
                    convertListener.onConvert(getPosition());
                }
            });
        }
    }

    public interface onConvertListener {
        void onConvert(int position);
    }
}
