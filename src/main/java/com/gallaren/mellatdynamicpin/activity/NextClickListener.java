/*
 * Sends taps on the next button to DevicesListActivity.OnViewClicked once the debouncing base
 * class accepts the click, storing a derived counter in sState first.
 */
package com.gallaren.mellatdynamicpin.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NextClickListener extends DebouncingOnClickListener {
  // Counters recomputed on each click
  private static int sFlag = 1;
  private static int sState;
  private DevicesListActivity activity;

  NextClickListener(DevicesListActivity activity) {
    try {
      this.activity = activity;

    } catch (ClassCastException e) {
      throw e;
    }
  }

  @Override
  public final void doClick(View view) {
    int flag = sFlag;
    int i = flag & 107;
    // This sums to flag + 107: with sFlag at its initial 1 it gives 108, so sState becomes 108 and
    // the even branch below runs.
    int i2 = ((flag | 107) & ~i) + (i << 1);
    int i3 = i2 % 128;
    try {
      sState = i3;
      if (!(i2 % 2 == 0)) {
        this.activity.OnViewClicked(view);
        Object[] objArr = null;
        int length = objArr.length;
        return;
      }
      try {
        this.activity.OnViewClicked(view);
      } catch (IndexOutOfBoundsException e2) {
        throw e2;
      }
    } catch (RuntimeException e3) {
      throw e3;
    }
  }
}
