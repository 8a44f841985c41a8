/*
 * Handles an alarm broadcast by rebuilding a transport context from the intent and asking the
 * runtime's uploader to upload it, after an integrity check that runs first. The check keeps an
 * object and a timestamp in static fields of a class obtained through ClassResolver. It rebuilds
 * the object when the timestamp is -1 or older than 1893 ms, then compares two int results from
 * the object. decodeString expands slices of the encodedStrings table into class and method names
 * for reflection, and rethrow$ lets checked throwables leave onReceive unwrapped.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import guard.ClassResolver;
import guard.MismatchReport;

public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    /**
     * Byte table that decodeString reads as running increments; entry 5 also seeds the arguments
     * passed to decodeString in onReceive.
     */
    private static byte[] encodedStrings = {111, 62, -92, -59, -7, -1, 7, 4, -13, 9, 3, -51, 23, 16, -13, -39, 42, -13, -1, -11, 19, -23, -53, 60, -13, 11, -9, -59, 35, 36, -8, -1, -17, 6};
    public static final int initViewTreeOwners = 27;

    /**
     * Passed as the third argument of upload at the end of onReceive; its body is empty, so
     * nothing happens through it.
     */
    public static void _lambda$onReceive$0() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // This value is compared against SystemClock.elapsedRealtime, so it is milliseconds
            // since boot, and -1 always forces a rebuild.
            long timestamp = ((Class) ClassResolver.resolveClass((android.os.Process.myPid() >> 22) + 260, (char) (ViewConfiguration.getJumpTapTimeout() >> 16), View.MeasureSpec.getMode(0) + 24)).getField("initViewTreeOwners").getLong(null);
            check: {
                Object object;
                // A cached value is reused while its timestamp is recent enough.
                if (timestamp != -1L && timestamp + 1893L >= SystemClock.elapsedRealtime()) {
                    // Example: a timestamp stored at 10000 is reused until elapsedRealtime reaches
                    // 11893 and is rebuilt from 11894 on.
                    object = ((Class) ClassResolver.resolveClass(View.resolveSizeAndState(0, 0, 0) + 260, (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), TextUtils.indexOf("", "", 0, 0) + 24)).getField("$r8$lambda$3VrmmHeIN9Sasz9FquQXdvV7x_o").get(null);
                } else {
                    // A null context, or a null application context, leaves the check block
                    // through break check and goes straight to the upload.
                    Context context2 = context != null ? context.getApplicationContext() : context;
                    if (context2 == null) {
                        break check;
                    }
                    int n;
                    try {
                        Object[] arrobject = new Object[]{this};
                        byte b = (byte) (encodedStrings[5] + 1);
                        byte b2 = b;
                        Class<?> class_2 = Class.forName(decodeString(b, b2, (byte) b2));
                        byte b3 = (byte) -encodedStrings[5];
                        byte b4 = b3;
                        // The decoded static method takes this receiver as its only Object
                        // argument and must return an Integer, which seeds the object built next.
                        n = ((Integer) class_2.getMethod(decodeString(b3, b4, (byte) (b4 - 1)), Object.class).invoke(null, arrobject)).intValue();
                    } catch (Throwable throwable) {
                        // Unwrapping getCause rethrows the exception raised inside the invoked
                        // method instead of the reflection wrapper; a throwable with no cause is
                        // rethrown as is.
                        Throwable throwable2 = throwable.getCause();
                        if (throwable2 != null) {
                            throw throwable2;
                        }
                        throw throwable;
                    }
                    try {
                        Object[] arrobject = new Object[]{context2, n};
                        object = ((Class) ClassResolver.resolveClass(TextUtils.indexOf("", '0') + 261, (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), TextUtils.indexOf("", "", 0, 0) + 24)).getMethod("initViewTreeOwners", Context.class, int.class).invoke(null, arrobject);
                    } catch (Throwable throwable) {
                        Throwable throwable2 = throwable.getCause();
                        if (throwable2 != null) {
                            throw throwable2;
                        }
                        throw throwable;
                    }
                    ((Class) ClassResolver.resolveClass(ExpandableListView.getPackedPositionGroup(0L) + 260, (char) ExpandableListView.getPackedPositionType(0L), View.resolveSizeAndState(0, 0, 0) + 24)).getField("$r8$lambda$3VrmmHeIN9Sasz9FquQXdvV7x_o").set(null, object);
                    // Object and timestamp are written back to the static fields that the fast
                    // path reads, so calls within the next 1893 ms skip this rebuild.
                    Long l2 = SystemClock.elapsedRealtime();
                    ((Class) ClassResolver.resolveClass(TextUtils.indexOf("", '0', 0) + 261, (char) (android.os.Process.myTid() >> 22), View.resolveSize(0, 0) + 24)).getField("initViewTreeOwners").set(null, l2);
                }
                int n;
                try {
                    n = (Integer) ((Class) ClassResolver.resolveClass(View.MeasureSpec.getSize(0) + 1074, (char) (48 - AndroidCharacter.getMirror('0')), 26 - TextUtils.indexOf("", "", 0, 0))).getMethod("getLifecycleRegistry", (Class<?>[]) null).invoke(object, (Object[]) null);
                } catch (Throwable throwable) {
                    Throwable throwable2 = throwable.getCause();
                    if (throwable2 != null) {
                        throw throwable2;
                    }
                    throw throwable;
                }
                int n2;
                try {
                    float length = PointF.length(0.0F, 0.0F);
                    // PointF.length(0, 0) is 0, so the signum term is 0 and classIndex is 1074.
                    int classIndex = 1074 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    char key = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    n2 = (Integer) ((Class) ClassResolver.resolveClass(classIndex, key, 27 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))).getMethod("setContentView", (Class<?>[]) null).invoke(object, (Object[]) null);
                } catch (Throwable throwable) {
                    Throwable throwable2 = throwable.getCause();
                    if (throwable2 != null) {
                        throw throwable2;
                    }
                    throw throwable;
                }
                // The two results from the same object must agree; when they differ, a
                // MismatchReport with code 512 is created and the receiver ends with an exception.
                if (n2 != n) {
                    new MismatchReport(n2, n, 512);
                    int[] arrn = new int[n2];
                    int last = n2 - 1;
                    arrn[last] = 1;
                    // n2 * last is a product of two consecutive integers, so it is even and the
                    // index is always -1. Example: n2 = 3 gives last = 2, and 3 * 2 % 2 - 1 = -1.
                    // Reading arrn[-1] throws ArrayIndexOutOfBoundsException before Toast.makeText
                    // runs. A negative n2 fails earlier, at the allocation.
                    Toast.makeText(null, arrn[n2 * last % 2 - 1], 1).show();
                }
            }
            // backendName, extras and priority come from query parameters of the data URI. A
            // missing URI throws NullPointerException, and a missing or non-numeric priority makes
            // Integer.valueOf throw NumberFormatException.
            String string = intent.getData().getQueryParameter("backendName");
            String string2 = intent.getData().getQueryParameter("extras");
            int n4 = Integer.valueOf(intent.getData().getQueryParameter("priority")).intValue();
            // attemptNumber comes from the extras Bundle, not the URI; getExtras returning null
            // throws, and a missing key yields 0.
            int n5 = intent.getExtras().getInt("attemptNumber");
            // The runtime must be initialized with this context before getInstance is called
            // below.
            TransportRuntime.initialize(context);
            TransportContext.Builder builder = TransportContext.builder().setBackendName(string).setPriority(PriorityMapping.valueOf(n4));
            // extras is optional; when present, it is Base64 text decoded with flag 0 (DEFAULT)
            // into raw bytes.
            if (string2 != null) {
                builder.setExtras(Base64.decode(string2, 0));
            }
            TransportRuntime.getInstance().getUploader().upload(builder.build(), n5, AlarmManagerSchedulerBroadcastReceiver::_lambda$onReceive$0);
        } catch (Throwable throwable) {
            // rethrow$ throws the original throwable unchanged, checked or not, so its declared
            // RuntimeException is never actually returned.
            throw rethrow$(throwable);
        }
    }

    /**
     * Output length is 16 - by * 3, the first byte is 106 - s, and the table cursor starts at 18 -
     * s2 * 15. Each later byte is the previous one plus the next table entry plus 2, and the bytes
     * become chars with a zero high byte. The length must be at least 1, because a byte is written
     * before the end test; by = 2, for example, gives 10 bytes from 9 table reads.
     */
    private static String decodeString(short s, short s2, byte by) {
        int n = 18 - s2 * 15;
        int n2 = 16 - by * 3;
        int n3 = 106 - s;
        byte[] arrby = encodedStrings;
        byte[] arrby2 = new byte[n2];
        int n4 = n2 - 1;
        int n5 = 0;
        if (arrby == null) {
            n3 = n3 + n4 + 2;
        }
        while (true) {
            n++;
            arrby2[n5] = (byte) n3;
            if (n5 == n4) {
                return new String(arrby2, 0);
            }
            n5++;
            n3 = n3 + arrby[n] + 2;
        }
    }

    /**
     * The unchecked cast to T is erased, so the caller can throw any Throwable without declaring
     * it, and the same object is thrown.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
