/*
 * Shows each DeviceStatus as its id and a switch, and writes switch changes straight into that
 * DeviceStatus. The adapter keeps the caller's list, so DevicesListActivity sees the edits in the
 * same objects it later sends.
 */
package com.gallaren.mellatdynamicpin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.mellatdynamicpin.R;
import com.gallaren.mellatdynamicpin.model.DeviceStatus;

import java.util.List;

/**
 * Rows of devices: the device id and an on/off switch bound to its status.
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {

    private final List<DeviceStatus> devices;
    private final LayoutInflater inflater;

    public DeviceAdapter(Context context, List<DeviceStatus> devices) {
        this.inflater = LayoutInflater.from(context);
        this.devices = devices;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_device, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DeviceStatus device = devices.get(position);
        holder.deviceId.setText(device.getId());
        // Holders are recycled, so the old listener still points at the previous device. Clearing
        // it first stops setChecked below from writing this row's state into that other device.
        holder.status.setOnCheckedChangeListener(null);
        // A null status shows as off, since only Boolean.TRUE checks the switch.
        holder.status.setChecked(Boolean.TRUE.equals(device.getStatus()));
        holder.status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Stores true or false, so a toggled row no longer has a null status.
                device.setStatus(isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView deviceId;
        final Switch status;

        ViewHolder(View itemView) {
            super(itemView);
            deviceId = itemView.findViewById(R.id.device_id);
            status = itemView.findViewById(R.id.device_status);
        }
    }
}
