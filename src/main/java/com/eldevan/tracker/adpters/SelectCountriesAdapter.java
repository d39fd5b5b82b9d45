/*
 * Lists country entries as rows with a name, an area code and a flag image, and reports a tap by
 * the row's position. Callers then read the chosen entry's name, code or whole object through the
 * position-based getters, which index the same list the rows display. The adapter itself never
 * replaces or changes that list after construction, so a reported position matches what the
 * getters return for it.
 */
package com.eldevan.tracker.adpters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevan.tracker.R;
import com.eldevan.tracker.models.objApplication.objAreaCode;

import java.util.ArrayList;

public class SelectCountriesAdapter extends RecyclerView.Adapter<SelectCountriesAdapter.ViewHolder> {
    private actionClick listener;
    private final Context context;
    private ArrayList<objAreaCode> items;

    public interface actionClick {
        void onClick(int posision);
    }

    public void setOnClickListener(actionClick listener) {
        this.listener = listener;
    }

    /**
     * Stores the caller's list itself. A null list shows no rows, but then the getters throw.
     */
    public SelectCountriesAdapter(Context context, ArrayList<objAreaCode> list) {
        this.items = list;
        this.context = context;
    }

    public String getCountriesName(int position) {
        return this.items.get(position).getCountriesName();
    }

    public String getAreaCode(int position) {
        // The area code is the entry's id, the same value the row shows in tvAreaCode.
        return this.items.get(position).getId();
    }

    public objAreaCode getObjectAreaCode(int position) {
        return this.items.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_countries, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        objAreaCode item = this.items.get(position);
        holder.tvCountriesName.setText(item.getCountriesName());
        holder.tvAreaCode.setText(item.getId());
        // getImg is used as a drawable resource id.
        holder.countryFlag.setImageResource(item.getImg());

        holder.lnlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Sends the bind-time position. Because this adapter never changes the list,
                    // that position still indexes the tapped entry unless the caller changes the
                    // list.
                    listener.onClick(position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are drawn.
        return items == null ? 0 : items.size();
    }

    // item
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAreaCode;
        private TextView tvCountriesName;
        ImageView countryFlag;
        private ConstraintLayout lnlMain;


        private ViewHolder(View itemView) {
            super(itemView);
            tvAreaCode = itemView.findViewById(R.id.tvAreaCode);
            tvCountriesName = itemView.findViewById(R.id.tvCountriesName);
            // The flag view's layout id is spelled countryFLag, with a capital L.
            countryFlag = itemView.findViewById(R.id.countryFLag);
            lnlMain = itemView.findViewById(R.id.lnlMain);
        }
    }

}
