/*
 * Lists saved areas as rows that show the area's name and an address reverse-geocoded from its
 * coordinates, and reports delete taps by the area's id. Geocoding runs synchronously inside each
 * bind on the calling thread. The list can be replaced, appended to, or trimmed by id. Removal
 * uses targeted notifications, so only the affected rows are updated instead of the whole list.
 */
package com.eldevan.tracker.adpters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevan.tracker.R;
import com.eldevan.tracker.models.objApplication.objArea;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlaceListAdapter extends RecyclerView.Adapter<PlaceListAdapter.ViewHolder> {
    private actionClick listener;
    private final Context context;
    private ArrayList<objArea> areaList;
    /**
     * Receives the id of an area whose delete icon was tapped.
     */
    private OnItemClickListener listener2;

    public interface OnItemClickListener {
        void onItemClick(String itemId);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener2 = listener;
    }

    // Define the listener interface
    public interface actionClick {
        void onClick(String id);
    }

    // Define the method to allow registration of the listener
    public void setOnClickListener(actionClick listener) {
        this.listener = listener;
    }

    // Add methods as needed for adding, removing, and updating items in the data set
    public void addItem(objArea item) {
        // Unlike getItemCount, this does not check for null, so a list must already be set.
        areaList.add(item);
        notifyDataSetChanged();
    }
    public void removeItem(String key) {
        int positionToRemove = -1;

        // Tìm vị trí của phần tử cần xóa trong danh sách
        for (int i = 0; i < areaList.size(); i++) {
            // matches treats key as a regular expression that must cover the whole id, so for ids
            // without regex metacharacters it works as an exact comparison. Only the first match
            // is removed.
            if (key.matches(areaList.get(i).getId())) {
                positionToRemove = i;
                break;
            }
        }

        // Nếu tìm thấy, tiến hành xóa phần tử
        if (positionToRemove != -1) {
            areaList.remove(positionToRemove);
            notifyItemRemoved(positionToRemove);
            // Rebinds rows from the removed index onward so their bound data refreshes. For
            // example, removing index 2 from five areas leaves four and notifies the range
            // starting at 2.
            notifyItemRangeChanged(positionToRemove, areaList.size());
        }
    }

    /**
     * Keeps the caller's list object, so the caller's later changes show on the next notify.
     */
    public void setAreaList(ArrayList<objArea> list) {
        this.areaList = list;
        notifyDataSetChanged();
    }

    public PlaceListAdapter(ArrayList<objArea> newItems, Context context) {
        this.areaList = newItems;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_place_alerts, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        objArea objArea = areaList.get(position);
        String areaName = objArea.getRegionName();
        holder.txt_PlaceName.setText(areaName);
        Double areaLat = objArea.getLatitude();
        Double areaLng = objArea.getLongitude();
        // Geocoding runs during bind and asks for at most one result. An IOException is logged and
        // treated as no result.
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        List<Address> addressList = null;
        try {
            // Asks for at most one address, and only its first line is shown below.
            addressList = geocoder.getFromLocation(areaLat, areaLng, 1);
        } catch (IOException e) {
            Log.e("TAG", "onBindViewHolder: geocoding failed", e);
        }

        // With no result, the address text is cleared.
        if (addressList != null && addressList.size() > 0) {
            // Lấy địa chỉ dạng String
            String address = addressList.get(0).getAddressLine(0);
            holder.txt_adress.setText(address);
        } else {
            holder.txt_adress.setText("");
        }

              // Reports the area's id captured at bind time rather than its position, so the
              // deleted item is identified by id even if positions shift.
              holder.delete_Place.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                      Log.e("TAG", "onClick: " + objArea.getId());
                      if (listener2 != null) {
                          listener2.onItemClick(objArea.getId());
                      }

                  }
              });

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return areaList == null ? 0 : areaList.size();
    }

    // item
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView delete_Place;
        TextView txt_PlaceName;
        TextView txt_adress;
        View mView;

        private ViewHolder(View itemView) {
            super(itemView);
            txt_PlaceName = itemView.findViewById(R.id.txt_PlaceName);
            delete_Place = itemView.findViewById(R.id.delete_Place);
            txt_adress = itemView.findViewById(R.id.adress);
            mView = itemView;
        }
    }
}
