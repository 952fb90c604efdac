/*
 * Lists Record entries as icon-and-name rows inflated from item_toolkit_fun. A click on a row
 * passes that record's content string to the listener registered through setOnItemClickListener.
 * RecyclerView reaches this code through onCreateViewHolder and onBindViewHolder, which forward to
 * createItemViewHolder and bindItemViewHolder.
 */
package com.dalvevan.cleaner.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.model.Record;
import com.dalvevan.main.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class ToolkitAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Record> items;
    /**
     * May be null, and then clicks do nothing.
     */
    private OnItemClickListener listener;

    public ToolkitAdapter(Context context, List<Record> items) {
        this.context = context;
        this.items = items;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, and the parent is
        // still given so the layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.item_toolkit_fun, parent, false);
        return new ItemViewHolder(view);
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        // On API levels below 16 the row is left unbound and keeps whatever a recycled holder
        // showed before.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            Record item = items.get(position);
            if (item != null) {
                // The listener field is read when the click happens, not at bind time, so a
                // listener set after binding still receives clicks.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(item.content);
                        }
                    }
                });

                // day is used as a drawable resource id and hour as the label.
                holder.icon.setImageResource(item.day);
                holder.name.setText(item.hour);
            }
        }

        List<String> numbers = new ArrayList<>(9);
        for (int i = 0; i < 9; i++) {
            if (i % 2 == 0) {
                numbers.add(StringDecoder.decode("") + i);
            }
        }
        if (!numbers.isEmpty()) {
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so binding never reads from a null list.
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the icon and name views once per holder so binding does not search the tree again.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        public ItemViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            name = itemView.findViewById(R.id.tv_name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String text);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ItemViewHolder instances.
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

}
