/*
 * Holds a device identifier and a nullable Boolean status, which Gson maps to the JSON keys "id"
 * and "status" and which is Java-serializable; its accessors also rewrite two static counters
 * shared by every instance.
 */
package com.gallaren.mellatdynamicpin.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DeviceStatus  implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("status")
    public Boolean status;
    private static int sequence = 1;
    /**
     * Static, so it is shared by all instances; only setStatus writes it, always as a value
     * reduced modulo 128.
     */
    private static int counter;
    public DeviceStatus(String id, Boolean status) {
        this.id = id;
        this.status = status;
    }

    public String getId() {
        int q = counter + 69;
        sequence = q % 128;
        String str;
        if (q % 2 == 0) {
            str = this.id;
            // deliberately faults on the even path
            Object[] nulObj = null;
            int nullLen = nulObj.length;
        } else {
            str = this.id;
        }
        sequence = (counter + 71) % 128;
        return str;
    }

    public void setId(String q) {
        // The expression reduces to counter + 3, since 2^3 is 1 and 2&3 is 2.
        int r = ((2 ^ 3) | (2 & 3)) + counter;
        sequence = r % 128;
        if (r % 2 == 0) {
            this.id = q;
            // deliberately faults on the even path
            ((Object) null).hashCode();
        } else {
            this.id = q;
        }
    }

    public Boolean getStatus() {
        int s = counter + 65;
        sequence = s % 128;
        Boolean status = this.status;
        int nexts = counter + 113;
        sequence = nexts % 128;
        return status;
    }


    public void setStatus(Boolean t) {
        int u = sequence + 11;
        counter = u % 128;
        this.status = t;
        // Since (a & b) + (a | b) equals a + b, this is counter + 79; from the initial sequence of
        // 1, counter becomes 12 and sequence becomes 91.
        int l = ((counter & 80) + (counter | 80)) - 1;
        sequence = l % 128;
        if (l % 2 == 0) {
            // deliberately faults on the even path
            int z = 51 / 0;
        }
    }
}
