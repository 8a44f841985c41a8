/*
 * Receives broadcasts and passes each one to zzcp.onReceive after a verification step that works
 * through reflectively resolved classes. The step either reuses a VerificationResult kept in a
 * static field of a resolved class, when a timestamp in another static field is at most 1967 ms
 * old, or builds a new one from the application context and a value returned by a reflectively
 * named method, then stores both the result and the time. If the result's two values differ, a
 * MismatchReport is created. Whatever escapes is rethrown through rethrow without wrapping.
 */
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.internal.gtm.zzcp;

import guard.ClassResolver;
import guard.MismatchReport;
import guard.ReflectionTargets;
import guard.SeededCallback;
import guard.VerificationResult;

public final class AnalyticsReceiver extends BroadcastReceiver {
  /**
   * Table read by decode; its entry at index 5 also supplies the start, length and offset seeds
   * that onReceive passes to decode.
   */
  private static byte[] encodedBytes = {16, 77, -29, -41, 7, 1, -7, -4, 13, -9, -3, 51, -23,
      -16, 13, 39, -42, 13, 1, 11, -19, 23, 53, -60, 13, -11, 9, 59, -35, -36, 8, 1, 17, -6};
  public static final int SEED;
  /**
   * Created lazily on the first broadcast, but dispatch goes through the static zzcp.onReceive, so
   * this instance is only created here.
   */
  private zzcp receiverHelper;

  static {
    SEED = 170;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    try {
      // combineMeasuredStates(0, 0) returns 0, so classId is 367.
      int classId = 367 - View.combineMeasuredStates(0, 0);
      char classKey = (char) (46745 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
      long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      // The third resolveClass argument is 4 minus the sign of the timeout, so a positive timeout
      // gives 3; a stored time of -1 always forces a rebuild.
      long lastUpdate = ((Class) ClassResolver.resolveClass(classId, classKey,
          4 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1)))
          .getField("initViewTreeOwners").getLong(null);
      check: {
        VerificationResult holder;
        // Reuse the cached holder if it was stored recently enough
        if (lastUpdate != -1L && lastUpdate + 1967L >= SystemClock.elapsedRealtime()) {
          holder = (VerificationResult) ((Class) ClassResolver.resolveClass(-16776849
              - Color.rgb(0, 0, 0), (char) (android.os.Process.getGidForName("") + 46746),
              3 - View.resolveSizeAndState(0, 0, 0))).getField("getOnBackPressedDispatcher$annotations")
              .get(null);
        } else {
          Context applicationContext;
          if (context != null) {
            applicationContext = context.getApplicationContext();
          } else {
            applicationContext = context;
          }
          // A null context or application context skips the whole check block but still reaches
          // the zzcp dispatch below.
          if (applicationContext == null) {
            break check;
          }
          int receiverValue;
          try {
            Object[] args = {this};
            byte startByte = (byte) (encodedBytes[5] - 1);
            byte lengthByte = (byte) startByte;
            Class<?> decodedClass = Class.forName(decode(startByte, lengthByte, (byte) lengthByte));
            byte methodByte = (byte) encodedBytes[5];
            receiverValue = (Integer) decodedClass.getMethod(decode(methodByte, (byte) (methodByte - 1),
                (byte) encodedBytes[5]), Object.class).invoke(null, args);
          } catch (Throwable e) {
            // Reflective calls wrap failures in InvocationTargetException, so rethrowing the cause
            // surfaces the invoked method's own exception.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          SeededCallback marker = new SeededCallback(-1987582107);
          try {
            Object[] args = new Object[4];
            args[3] = marker;
            args[2] = 0;
            args[1] = receiverValue;
            args[0] = applicationContext;
            holder = (VerificationResult) ((Class) ClassResolver.resolveClass(367
                - (android.os.Process.myTid() >> 22),
                (char) (46745 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                KeyEvent.keyCodeFromString("") + 3))
                .getMethod("$r8$lambda$3VrmmHeIN9Sasz9FquQXdvV7x_o", Context.class, int.class,
                int.class, ReflectionTargets.Callback.class).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          ((Class) ClassResolver.resolveClass(367 - (ViewConfiguration.getFadingEdgeLength() >> 16),
              (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 46746),
              android.os.Process.getGidForName("") + 4))
              .getField("getOnBackPressedDispatcher$annotations").set(null, holder);
          // elapsedRealtime is monotonic and counts sleep, which matches the freshness test at the
          // top of the block.
          Long now = SystemClock.elapsedRealtime();
          long actionTimeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout();
          ((Class) ClassResolver.resolveClass((actionTimeoutAgain < 0L ? -1
              : actionTimeoutAgain == 0L ? 0 : 1) + 366,
              (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 46745),
              (ViewConfiguration.getWindowTouchSlop() >> 8) + 3)).getField("initViewTreeOwners")
              .set(null, now);
        }
        int first = holder.$r8$lambda$3VrmmHeIN9Sasz9FquQXdvV7x_o();
        int second = holder.getLifecycleRegistry();
        if (second != first) {
          // Constructed only for its side effects; the object is not kept.
          new MismatchReport(second, first, 2);
        }
      }
      if (this.receiverHelper == null) {
        this.receiverHelper = new zzcp();
      }
      zzcp.onReceive(context, intent);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Builds a string from the encoded byte table
  private static String decode(byte start, int lengthSeed, byte offsetSeed) {
    // For example, a lengthSeed of 5 gives 16 - 10 = 6 result bytes.
    int length = 16 - lengthSeed * 2;
    int value = 106 - start;
    byte[] data = encodedBytes;
    int index = 18 - offsetSeed * 15;
    byte[] result = new byte[length];
    int position;
    if (data == null) {
      value = value - length + 2;
      position = 0;
    } else {
      position = 0;
    }
    // The index advances before each table read, and each byte after the first is the previous
    // value minus that table byte plus 2; the loop stops once length bytes are written.
    while (true) {
      index++;
      int next = position + 1;
      result[position] = (byte) value;
      if (next == length) {
        // The hibyte constructor with 0 maps each byte to a char from 0 to 255.
        return new String(result, 0);
      }
      value = value - data[index] + 2;
      position = next;
    }
  }

  /**
   * The cast to T is erased, so the original throwable propagates without wrapping or a throws
   * clause; the RuntimeException return type lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
