/*
 * Shows history entries as rows, each with an address, a date, a 12-hour time, battery text and
 * icon, an avatar, and a small fixed map centred on the entry's coordinates. The RecyclerView
 * inflates item_history in onCreateViewHolder. The holder looks up the row's views once, and
 * onBindViewHolder fills them from the list entry at that position. Each bind starts the row's
 * MapView lifecycle and onViewRecycled ends it, so the two must stay paired. Tapping a row's
 * navigate area sends the coordinates to the Google Maps app as a driving navigation request.
 */
package com.eldevan.tracker.activities.userHistory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.numbertracker.admob_ads.OpenAppKt;
import com.eldevan.tracker.R;
import com.eldevan.tracker.views.AvatarShapeImageView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

public class UserHistoryAdapter extends RecyclerView.Adapter<UserHistoryAdapter.UserViewHolder> {
    /**
     * The caller's list is kept by reference, not copied. Binding and getItemCount read it
     * directly, so later changes show only once the adapter is notified.
     */
    private List<HistoryItem> historyItemList;


    /**
     * Used for Glide, for the drawable and map-style resources, for map initialisation and for
     * starting the navigation activity.
     */
    Context context;

    public UserHistoryAdapter(Context context,List<HistoryItem> historyItemList) {
        this.context= context;
        this.historyItemList = historyItemList;
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        return new UserViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        HistoryItem historyItem = historyItemList.get(position);

        // The view named latitudeTextView gets the address and longitudeTextView gets the weekday
        // and date. Both time texts come from the same timeUpdate millis.
        holder.latitudeTextView.setText(historyItem.getAdress());
        holder.longitudeTextView.setText(convertLongToDateTime(historyItem.getTimeUpdate()));
        holder.timeUpdateTextView.setText(convertLongTo12HourTime(historyItem.getTimeUpdate()));
        holder.txt_BatteryMarker.setText(historyItem.getBattaery());

        // Glide shows no_avatar while the image loads and again if the load fails.
        Glide.with(context).load(historyItem.avatar).placeholder(R.drawable.no_avatar).error(R.drawable.no_avatar).into(holder.roundedImageView);
        int number = 0;
        String str =historyItem.getBattaery();
         // Every percent sign is stripped, so text such as "75%" parses to 75, which the ranges
         // below map to battery_60.
         str = str.replaceAll("%", "");

        // If parsing fails, number stays 0 and the icon is cleared below.
        try {
            number = Integer.parseInt(str);
            Log.e("TAG", "onDataChange: "+number );
        } catch (NumberFormatException e) {
        }

        // Upper bounds are inclusive: 80 maps to battery_60 and 81 maps to battery_100. Values of
        // 0 or less, or above 100, clear the icon.
        if (number > 80 && number <= 100) {
               holder.imvBatter.setImageDrawable(context.getResources().getDrawable(R.drawable.battery_100));
        } else if (number > 60 && number <= 80) {
            holder.imvBatter.setImageDrawable(context.getResources().getDrawable(R.drawable.battery_60));
        } else if (number > 40 && number <= 60) {
            holder.imvBatter.setImageDrawable(context.getResources().getDrawable(R.drawable.battery_40));
        } else if (number > 20 && number <= 40) {
            holder.imvBatter.setImageDrawable(context.getResources().getDrawable(R.drawable.battery_20));
        } else if (number > 0 && number <= 20) {
            holder.imvBatter.setImageDrawable(context.getResources().getDrawable(R.drawable.battery_10));
        } else {
            holder.imvBatter.setImageDrawable(null);
        }
        // No fragment forwards lifecycle calls to this MapView, so each bind calls onCreate with
        // no saved state and then onResume to make it draw.
        holder.mapView.onCreate(null);
        holder.mapView.onResume();
        try {
            // A failed initialisation is only printed, and binding carries on.
            MapsInitializer.initialize(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getMapAsync may deliver the map after this method returns, and this first callback only
        // applies the map_style styling.
        holder.mapView.getMapAsync(googleMap -> {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style));

        });
        // The second callback captures this value, so it uses this position's coordinates even
        // though it runs later.
        LatLng mylocation = new LatLng(historyItem.getLatitude(),historyItem.getLongitude());
        holder.mapView.getMapAsync(googleMap -> {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mylocation,19));
            // Clearing before adding leaves exactly one marker, even if the map still shows a
            // marker from an earlier bind.
            googleMap.clear();
            googleMap.addMarker(new MarkerOptions().position(mylocation));

            // With every gesture turned off, the map is a static preview that the user cannot pan
            // or zoom.
            googleMap.getUiSettings().setAllGesturesEnabled(false);
        });
        holder.navigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The OpenAppKt flag is set to true before control leaves for the Maps app.
                OpenAppKt.setAppOpenEnable(true);
                PackageManager packageManager = context.getPackageManager();
                try {
                    packageManager.getPackageInfo("com.google.android.apps.maps", PackageManager.GET_ACTIVITIES);
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                // The google.navigation URI asks for a route to latitude,longitude, and mode=d
                // selects driving.
                String uri = "google.navigation:q=" + historyItem.getLatitude() + "," + historyItem.getLongitude() + "&mode=d";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));

                // setPackage sends the intent straight to the Google Maps app instead of letting
                // the system choose a handler.
                intent.setPackage("com.google.android.apps.maps");
                context.startActivity(intent);

                // Start navigation using Google Maps app
            }
        });
    }


    /**
     * The date is computed in the device's default time zone and returned as the upper-case
     * DayOfWeek name, then a comma, then dd-MMM-yyyy, for example FRIDAY followed by the date. The
     * month abbreviation follows the default locale.
     */
    public String convertLongToDateTime(long longValue) {

// Convert long to Instant
        Instant instant = Instant.ofEpochMilli(longValue);

// Convert Instant to LocalDateTime
        ZoneId zoneId = ZoneId.systemDefault();
        LocalDateTime localDateTime = LocalDateTime.ofInstant(instant, zoneId);

// Extract day of week and format the date
        DayOfWeek dayOfWeek = localDateTime.getDayOfWeek();
        DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("dd-MMM-yyyy");
        String formattedDate = dateFormatter.format(localDateTime);

// Combine the components into the desired format
        return dayOfWeek.toString() + ", " + formattedDate;
    }

    /**
     * The time is computed in the device's default time zone in zero-padded 12-hour form, so a
     * local time of 13:05 becomes 01:05 PM, with the AM/PM text taken from the default locale.
     */
    public String convertLongTo12HourTime(long longValue) {
        // Convert long to Instant
        Instant instant = Instant.ofEpochMilli(longValue);

        // Convert Instant to LocalDateTime
        ZoneId zoneId = ZoneId.systemDefault();
        LocalDateTime localDateTime = LocalDateTime.ofInstant(instant, zoneId);
        LocalTime localTime = localDateTime.toLocalTime();

        // Format as hh:mm AM/PM
        DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("hh:mm a");
        return timeFormatter.format(localTime);
    }


    /**
     * Each bind creates and resumes the row's map, so a row leaving for the pool pauses and destroys
     * it.
     */
    @Override
    public void onViewRecycled(@NonNull UserViewHolder holder) {
        holder.mapView.onPause();
        holder.mapView.onDestroy();
    }

    @Override
    public int getItemCount() {
        return historyItemList.size();
    }

    /**
     * Caches each row's view lookups so that binding makes no findViewById calls.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {
        TextView latitudeTextView;
        TextView longitudeTextView;
        TextView timeUpdateTextView, txt_BatteryMarker;

        ImageView imvBatter;


        TextView profile_image;


        AvatarShapeImageView roundedImageView ;
        View navigate ;

        MapView mapView ;


        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            latitudeTextView = itemView.findViewById(R.id.latitudeTextView);
            imvBatter = itemView.findViewById(R.id.imvBatter);
            longitudeTextView = itemView.findViewById(R.id.longitudeTextView);
            timeUpdateTextView = itemView.findViewById(R.id.timeUpdateTextView);

            txt_BatteryMarker = itemView.findViewById(R.id.txt_BatteryMarker);

            // The avatar is the view with id profile_image, and the tap target for navigation is
            // constraintLayout21.
            roundedImageView = itemView.findViewById(R.id.profile_image);
            navigate = itemView.findViewById(R.id.constraintLayout21);

            // The mapFragment id resolves to a MapView that the adapter drives directly.
            mapView = itemView.findViewById(R.id.mapFragment);
        }
    }
}
