/*
 * Provides the event store database name as a singleton Factory whose result comes from
 * EventStoreModule.dbName. Before returning it, get runs an integrity check. The check reads a
 * timestamp and a cached object from static fields of a class obtained through ClassResolver, and
 * rebuilds and stores both when the timestamp is -1 or older than 1871 ms. It then compares two
 * int results from that object and throws when they differ. decodeMethod and decodeName expand the
 * two byte tables into names for reflection.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import guard.ClassResolver;
import guard.MismatchReport;

public final class EventStoreModule_DbNameFactory
implements Factory<String> {
    public static final int setContentView = 81;
    public static final int $r8$lambda$3VrmmHeIN9Sasz9FquQXdvV7x_o = 32;
    /**
     * Table for decodeName, which subtracts each entry; entry 5 also seeds decodeName's arguments
     * in get.
     */
    private static byte[] encodedNames = {27, 27, -20, 107, 7, 1, -7, -4, 13, -9, -3, 51, -23, -16, 13, 39, -42, 13, 1, 11, -19, 23, 53, -60, 13, -11, 9, 59, -35, -36, 8, 1, 17, -6};
    /**
     * Table for decodeMethod, which adds each entry; entries 8 and 17 also seed decodeMethod's
     * arguments in get.
     */
    private static byte[] encodedStrings = {38, -21, 56, 29, 20, -3, 21, 4, 1, 2, -47, 58, 22, 7, -59, 26, 41, 24, -4, 20, -6, 18, 12, -30, 27, 17, -6, 3, 10, 25, 4, 7, -6, 16, 13, -44, 54, 7, 3, 4, 1, 5, 26, -4, 13, 6};
    /**
     * Single shared instance returned by create; the class keeps no per-instance state.
     */
    private static final EventStoreModule_DbNameFactory INSTANCE = new EventStoreModule_DbNameFactory();

    /**
     * Length is 26 - by3 * 8, the first byte is by * 2 + 97, and the cursor starts at by2 + 4.
     * Each later byte is the previous one plus the next encodedStrings entry minus 7. by3 = 1, for
     * example, gives 18 bytes from 17 table reads. The length must be at least 1, because a byte
     * is written before the end test.
     */
    private static String decodeMethod(byte by, byte by2, byte by3) {
        byte[] arrby = encodedStrings;
        int n = 26 - (by3 << 3);
        int n1 = by2 + 4;
        int n2 = by * 2 + 97;
        byte[] arrby2 = new byte[n];
        int n3 = n - 1;
        int n4 = 0;
        if (arrby == null) {
            n2 = n2 + n1 - 7;
        }
        while (true) {
            n1++;
            arrby2[n4] = (byte) n2;
            if (n4 == n3) {
                return new String(arrby2, 0);
            }
            n4++;
            n2 = n2 + arrby[n1] - 7;
        }
    }

    /**
     * Length is n * 2 + 16, the first byte is 106 - s, and the cursor starts at by + 4. Each later
     * byte is the previous one minus the next encodedNames entry plus 2. The loop stops once the
     * count of written bytes equals the length, so n = 0 yields 16 bytes.
     */
    private static String decodeName(short s, byte by, int n) {
        int n2 = 106 - s;
        int n3 = n * 2 + 16;
        byte[] arrby = encodedNames;
        int n4 = by + 4;
        byte[] arrby2 = new byte[n3];
        int n5 = 0;
        if (arrby == null) {
            n2 = n2 - n4 + 2;
        }
        while (true) {
            n4++;
            arrby2[n5] = (byte) n2;
            if (++n5 == n3) {
                return new String(arrby2, 0);
            }
            n2 = n2 - arrby[n4] + 2;
        }
    }

    public static EventStoreModule_DbNameFactory create() {
        return INSTANCE;
    }

    /**
     * A null from EventStoreModule.dbName becomes a NullPointerException here, so callers never
     * receive null.
     */
    public static String dbName() {
        String string = EventStoreModule.dbName();
        if (string != null) {
            return string;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final String get() {
        try {
            // Milliseconds since boot of the last rebuild, with -1 forcing one; example: stored at
            // 5000, the object is reused through 6871 and rebuilt at 6872.
            long l = ((Class) ClassResolver.resolveClass(204 - (ViewConfiguration.getFadingEdgeLength() >> 16), (char) View.MeasureSpec.makeMeasureSpec(0, 0), 22 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).getField("setContentView").getLong(null);
            Object object;
            // A cached value is reused while its timestamp is recent enough.
            if (l != -1L && l + 1871L >= SystemClock.elapsedRealtime()) {
                int classIndex = 204 - Gravity.getAbsoluteGravity(0, 0);
                char key = (char) View.MeasureSpec.getMode(0);
                long nanos = SystemClock.elapsedRealtimeNanos();
                object = ((Class) ClassResolver.resolveClass(classIndex, key, 23 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1))).getField("$r8$lambda$3VrmmHeIN9Sasz9FquQXdvV7x_o").get(null);
            } else {
                byte b = (byte) (encodedStrings[8] - 1);
                byte b1 = (byte) -encodedStrings[8];
                // The first decoded name is loaded as a class, and the second names a static
                // no-argument method on it that supplies the Context used below.
                Class<?> holder = Class.forName(decodeMethod(b, b1, (byte) (b1 + 1)));
                Context context = (Context) holder.getMethod(decodeMethod(encodedStrings[8], encodedStrings[17], encodedStrings[8])).invoke(null, (Object[]) null);
                if (context != null) {
                    context = context.getApplicationContext();
                }
                // Without a context, the check is skipped and the name is returned directly.
                if (context == null) {
                    return dbName();
                }
                int n;
                try {
                    Object[] arrobject = new Object[]{this};
                    byte b2 = (byte) (encodedNames[5] - 1);
                    Class<?> class_2 = Class.forName(decodeName(b2, (byte) (b2 | 14), (byte) (encodedNames[5] - 1)));
                    byte b3 = (byte) encodedNames[5];
                    byte b4 = (byte) -b3;
                    // Integer result of a static method given this factory; it becomes the int
                    // argument of setContentView(Context, int) below.
                    n = (Integer) class_2.getMethod(decodeName(b3, b4, (byte) (b4 + 1)), Object.class).invoke(null, arrobject);
                } catch (Throwable throwable) {
                    // getCause unwraps the reflection wrapper so the invoked method's own
                    // exception propagates; a throwable with no cause is rethrown unchanged.
                    Throwable throwable2 = throwable.getCause();
                    if (throwable2 != null) {
                        throw throwable2;
                    }
                    throw throwable;
                }
                try {
                    Object[] arrobject = new Object[]{context, n};
                    object = ((Class) ClassResolver.resolveClass(204 - TextUtils.getOffsetAfter("", 0), (char) (TextUtils.lastIndexOf("", '0', 0) + 1), 22 - (ViewConfiguration.getJumpTapTimeout() >> 16))).getMethod("setContentView", Context.class, int.class).invoke(null, arrobject);
                } catch (Throwable throwable) {
                    Throwable throwable2 = throwable.getCause();
                    if (throwable2 != null) {
                        throw throwable2;
                    }
                    throw throwable;
                }
                float scrollFriction = ViewConfiguration.getScrollFriction();
                ((Class) ClassResolver.resolveClass(205 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), 21 - ImageFormat.getBitsPerPixel(0))).getField("$r8$lambda$3VrmmHeIN9Sasz9FquQXdvV7x_o").set(null, object);
                // Written after the object, into the field the fast path checks, so calls in the
                // next 1871 ms reuse that object.
                Long l2 = SystemClock.elapsedRealtime();
                ((Class) ClassResolver.resolveClass((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 204, (char) (TextUtils.lastIndexOf("", '0') + 1), Color.blue(0) + 22)).getField("setContentView").set(null, l2);
            }
            int n;
            try {
                long nanos = SystemClock.elapsedRealtimeNanos();
                // initViewTreeOwners and getLifecycleRegistry are both read from the same object,
                // cached or new, and must return equal ints.
                n = (Integer) ((Class) ClassResolver.resolveClass((nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 1053, (char) ((ViewConfiguration.getTouchSlop() >> 8) + 33563), 20 - (ViewConfiguration.getLongPressTimeout() >> 16))).getMethod("initViewTreeOwners", (Class<?>[]) null).invoke(object, (Object[]) null);
            } catch (Throwable throwable) {
                Throwable throwable2 = throwable.getCause();
                if (throwable2 != null) {
                    throw throwable2;
                }
                throw throwable;
            }
            int n4;
            try {
                n4 = (Integer) ((Class) ClassResolver.resolveClass((KeyEvent.getMaxKeyCode() >> 16) + 1054, (char) (33563 - View.MeasureSpec.getMode(0)), 20 - TextUtils.getTrimmedLength(""))).getMethod("getLifecycleRegistry", (Class<?>[]) null).invoke(object, (Object[]) null);
            } catch (Throwable throwable) {
                Throwable throwable2 = throwable.getCause();
                if (throwable2 != null) {
                    throw throwable2;
                }
                throw throwable;
            }
            // A mismatch creates a MismatchReport with code 64, then throws a RuntimeException
            // carrying the first value, so no name is returned.
            if (n4 != n) {
                new MismatchReport(n4, n, 64);
                throw new RuntimeException(String.valueOf(n4));
            }
            // Reached only when the two values match; the name always comes through dbName's null
            // check.
            return dbName();
        } catch (Throwable throwable) {
            // Any throwable, including reflection failures, is rethrown unchanged through
            // rethrow$.
            throw rethrow$(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
