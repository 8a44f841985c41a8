package com.gallaren.mellatdynamicpin.model.request;

import com.gallaren.mellatdynamicpin.App;
import com.gallaren.mellatdynamicpin.utils.Utility;

/**
 * The request that reports this device to the server; deviceInfo is the body that is sent.
 */
public class UpdateDeviceInfoModel {

    public final DeviceInfo deviceInfo = new DeviceInfo();

    public static class DeviceInfo {
        /**
         * These values are read when the object is built, so Utility.deviceId must already be
         * loaded and App.onCreate must have run.
         */
        public String deviceId = Utility.deviceId;
        public String platform = Utility.getPlatform();
        public String deviceName = Utility.getDeviceName();
        public String appVersion = Utility.getVersionName(App.getContext());
    }
}
