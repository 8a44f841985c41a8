/*
 * Binds the devices list screen's views to DevicesListActivity fields and attaches click listeners
 * to the next button and the back image, both of which call the activity's OnViewClicked; unbind
 * reverses this by clearing the fields and detaching the listeners.
 */
package com.gallaren.mellatdynamicpin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.mellatdynamicpin.R;

public class DevicesListActivity_ViewBinding implements Unbinder {
    private DevicesListActivity target;
    /**
     * Both clickable views are kept so that unbind can remove their listeners.
     */
    private View nextView;
    private View backView;

    public DevicesListActivity_ViewBinding(DevicesListActivity target,View view) {
        this.target = target;

        // The findRequired helpers throw if the id is absent from the layout and name the field in
        // the message, so every bound id must exist in the view passed in.
        nextView = Utils.findRequiredView(view, R.id.next, "field 'next' and method 'OnViewClicked'");
        target.next = Utils.castView(nextView, R.id.next, "field 'next'", Button.class);
        nextView.setOnClickListener(new NextClickListener(target));

        backView = Utils.findRequiredView(view, R.id.back, "field 'back' and method 'OnViewClicked'");
        target.back = Utils.castView(backView, R.id.back, "field 'back'", ImageView.class);
        backView.setOnClickListener(new BackClickListener(target));

        target.activityTitle = Utils.findRequiredViewAsType(view, R.id.activityTitle, "field 'activityTitle'", TextView.class);
        target.no_devices = Utils.findRequiredViewAsType(view, R.id.no_devices, "field 'no_devices'", TextView.class);
        target.devices_list = Utils.findRequiredViewAsType(view, R.id.devices_list, "field 'devices_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is cleared, so a second unbind call
        // would dereference null; call it only once.
        DevicesListActivity target = this.target;
        this.target = null;
        target.next = null;
        target.back = null;
        target.activityTitle = null;
        target.no_devices = null;
        target.devices_list = null;
        // Removing the listeners drops their references to the activity from the view tree.
        nextView.setOnClickListener(null);
        nextView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
