/*
 * Shows the devices the server lists for this phone and lets the user switch each one on or off,
 * then sends the edited list back. Both the load and the next button go through call. It builds a
 * JSON body with Utility.deviceId and enqueues it on a new WebServiceController, which hands the
 * answer to a ServerCallBack on the main thread. The devices field is the shared state: the
 * adapter's switches change its entries in place, so the update carries whatever the user toggled.
 */
package com.gallaren.mellatdynamicpin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.mellatdynamicpin.R;
import com.gallaren.mellatdynamicpin.adapter.DeviceAdapter;
import com.gallaren.mellatdynamicpin.model.DeviceStatus;
import com.gallaren.mellatdynamicpin.service.WebServiceController;
import com.gallaren.mellatdynamicpin.service.interfaces.WebServiceCallBack;
import com.gallaren.mellatdynamicpin.utils.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * The user's devices from the server, each switched on or off; next sends the statuses, back
 * leaves.
 */
public class DevicesListActivity extends Activity {

    Button next;
    ImageView back;
    TextView activityTitle;
    TextView no_devices;
    RecyclerView devices_list;

    /**
     * Starts empty, so a send before the list loads carries no devices. It is replaced as a whole
     * when the server's list arrives.
     */
    private List<DeviceStatus> devices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devices_list);
        ButterKnife.bind(this);
        activityTitle.setText(R.string.devices_title);
        devices_list.setLayoutManager(new LinearLayoutManager(this));
        loadDevices();
    }

    private void loadDevices() {
        call(new ServerCallBack() {
            @Override
            public void onSuccess(String result) {
                // Parses the body as a JSON array of DeviceStatus. The TypeToken keeps the element
                // type, which a plain List.class would lose to erasure.
                devices = new Gson().fromJson(result, new TypeToken<List<DeviceStatus>>() {
                }.getType());
                // The adapter gets this same list object, so toggling a switch edits the entries
                // that the next button later sends.
                devices_list.setAdapter(new DeviceAdapter(DevicesListActivity.this, devices));
                no_devices.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, false);
    }

    /**
     * Next sends the statuses and closes only once the server accepts them; on a failure the error
     * goes to Utility.handleError. Back closes without sending anything.
     */
    public void OnViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.next) {
            call(new ServerCallBack() {
                @Override
                public void onSuccess(String result) {
                    finish();
                }
            }, true);
        } else if (id == R.id.back) {
            finish();
        }
    }

    /**
     * Sends this device's id, and with sendStatuses the listed devices, to getDeviceList or
     * updateDeviceStatus.
     */
    private void call(ServerCallBack callBack, boolean sendStatuses) {
        WebServiceController<String> controller = new WebServiceController<>();
        // Set before enqueue because the controller reads it when the answer comes back.
        controller.callBack = callBack;
        Map<String, Object> body = new HashMap<>();
        body.put("deviceId", Utility.deviceId);
        if (sendStatuses) {
            body.put("devices", devices);
            controller.api.updateDeviceStatus(controller.contentType,
                    controller.toJson(body)).enqueue(controller);
        } else {
            controller.api.getDeviceList(controller.contentType,
                    controller.toJson(body)).enqueue(controller);
        }
    }

    /**
     * A server failure or error goes to Utility.handleError.
     */
    private abstract class ServerCallBack implements WebServiceCallBack<String> {
        @Override
        public void onFailure(String error) {
            Utility.handleError(error, DevicesListActivity.this);
        }

        @Override
        public void onError() {
            Utility.handleError(null, DevicesListActivity.this);
        }
    }
}
