/*
 * Holds one amount as text, which AmountAdapter shows with the rial suffix.
 */
package com.gallaren.mellatdynamicpin.model;

public class Amount {

    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
