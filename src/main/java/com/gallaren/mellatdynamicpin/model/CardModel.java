package com.gallaren.mellatdynamicpin.model;

import java.io.Serializable;

/**
 * A stored card; DataBase decrypts its fields after Gson reads them from a row. The third field is
 * optional and may be null.
 */
public class CardModel implements Serializable {

    public String INotificationSideChannel;

    public String notify;

    /**
     * May be null. A null third field is stored and loaded back as null.
     */
    public String cancel;
}
