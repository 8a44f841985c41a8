/*
 * Forwards taps on the back image to DevicesListActivity.OnViewClicked once the debouncing base
 * class lets the click through, and updates the class-wide sFlag counter before and after that
 * call.
 */
package com.gallaren.mellatdynamicpin.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BackClickListener extends DebouncingOnClickListener {
  // Counters recomputed on each click
  private static int sState;
  private static int sFlag = 1;
  private DevicesListActivity activity;

  BackClickListener(DevicesListActivity activity) {
    super();
    try {
      this.activity = activity;
    } catch (NullPointerException e) {
      throw e;
    }
  }

  @Override
  public final void doClick(View view) {
    int state = sState;
    // (80 & s) + (80 | s) equals s + 80, and the next line subtracts one, so with sState at 0
    // sFlag becomes 79.
    int i = (80 & state) + (state | 80);

    int i2 = (i & -1) + (i | -1);
    int i3 = i2 % 128;
    try {
      sFlag = i3;
      int i4 = i2 % 2;
      try {
        this.activity.OnViewClicked(view);
        int state2 = sState;
        int i5 = state2 | 103;
        // Twice the OR minus the XOR is the plain sum, so i6 is state2 + 103 and sFlag becomes 103
        // when sState is 0.
        int i6 = (i5 << 1) - (~(state2 & 103) & i5);
        int i7 = i6 % 128;
        try {
          sFlag = i7;
          int i8 = i6 % 2;
          try {
            return;
          } catch (NumberFormatException e) {
            throw e;
          }
        } catch (UnsupportedOperationException e2) {
          throw e2;
        }
      } catch (IllegalArgumentException e3) {
        throw e3;
      }
    } catch (RuntimeException e4) {
      throw e4;
    }
  }
}
