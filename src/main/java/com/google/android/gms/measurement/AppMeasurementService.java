/*
 * Runs an Android Service whose lifecycle callbacks all go to one zzju helper, created on first
 * use, while the zzjy callbacks that helper can make stop the service by start id, complete a
 * wakeful intent or reject job completion. attachBaseContext, getApplicationContext,
 * getBaseContext and getResources first run a check before delegating to the superclass. The check
 * reads a state object and its timestamp from static fields on classes returned by ClassResolver,
 * rebuilds both when they are about two seconds old, then compares two integer codes from the
 * state. attachBaseContext also fetches a VerificationResult the same way and compares its two
 * states.
 */
package com.google.android.gms.measurement;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.IBinder;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.measurement.internal.zzju;
import com.google.android.gms.measurement.internal.zzjy;

import java.util.ArrayList;
import java.util.List;

import guard.ClassResolver;
import guard.MismatchReport;
import guard.ReflectionTargets;
import guard.SeededCallback;
import guard.VerificationResult;

/**
 * Declared final and handed to zzju as its owner through zza(), so every zzjy call the helper
 * makes lands on the overrides below rather than on a subclass.
 */
public final class AppMeasurementService extends Service implements zzjy {
    /**
     * Key table read by getLifecycleRegistry, whose running byte sums spell the reflective class
     * and method names used below. Element 5 also seeds the arguments at each call site, so
     * changing any entry changes those names and the lookups that depend on them.
     */
    private static byte[] initViewTreeOwners = {29, 107, 73, 15, -7, -1, 7, 4, -13, 9, 3, -51, 23, 16, -13, -39, 42, -13, -1, -11, 19, -23, -53, 60, -13, 11, -9, -59, 35, 36, -8, -1, -17, 6};
    public static final int $r8$lambda$3VrmmHeIN9Sasz9FquQXdvV7x_o = 47;
    /**
     * Helper that does the service's real work. It stays null until zza() first runs, then is kept
     * for the life of this service instance.
     */
    private zzju<AppMeasurementService> zza;

    /**
     * Creates the helper on the first call and returns that same instance afterwards, so create,
     * start, bind, unbind, rebind and destroy all reach one zzju bound to this service.
     */
    private final zzju<AppMeasurementService> zza() {
        if (this.zza == null) {
            this.zza = new zzju<>(this);
        }
        return this.zza;
    }

    @Override
    public final void onCreate() {
        // The platform's own setup runs before the helper starts, so the helper sees a fully
        // created service.
        super.onCreate();
        zza().zza();
    }

    @Override
    public final void onDestroy() {
        // Order is the reverse of onCreate: the helper is shut down while the service is still
        // alive, and only then does the platform tear the service down.
        zza().zzb();
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The helper's value is passed straight back as the onStartCommand result, so the helper
        // alone chooses the restart mode the system applies to this start.
        return zza().zza(intent, flags, startId);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is left entirely to the helper; whatever IBinder it returns, including null, is
        // what binding clients receive.
        return zza().zza(intent);
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        // The boolean from the helper is what tells the system whether onRebind should be called
        // when new clients bind after all have unbound.
        return zza().zzb(intent);
    }

    @Override
    public final void onRebind(Intent intent) {
        // Forwards rebinds so the helper sees the same bind, unbind and rebind sequence that the
        // system delivers.
        zza().zzc(intent);
    }

    @Override
    public final boolean zza(int startId) {
        // Called back by the helper. stopSelfResult stops the service only when startId belongs to
        // the most recent start, and returns whether it did, so finishing an older start cannot
        // stop a newer request.
        return stopSelfResult(startId);
    }

    @Override
    public final void zza(JobParameters jobParameters, boolean needsReschedule) {
        // This service takes no job-scheduler completion callbacks, so a call here fails loudly
        // with UnsupportedOperationException instead of being silently ignored.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zza(Intent intent) {
        // Hands the finished intent back to AppMeasurementReceiver.completeWakefulIntent, closing
        // out the wakeful start that delivered it.
        AppMeasurementReceiver.completeWakefulIntent(intent);
    }

    // Builds a string from the byte table, each character derived from the previous one.
    private static String getLifecycleRegistry(byte seed, int offset, byte repeat) {
        // Output length grows by four per seed step: seed 0 gives 16 characters and seed 2 gives
        // 24. A seed below -4 makes the array size negative and throws NegativeArraySizeException.
        int length = seed * 4 + 16;
        // The first character's value is offset plus 105, truncated to a byte when stored.
        int value = offset + 105;
        byte[] key = initViewTreeOwners;
        // This is the starting position in the key table, and the first byte read is the one after
        // it. With repeat 1 it is 3, so reading starts at index 4. Reads run up to keyIndex +
        // length - 1, which must stay below the table length or the loop throws
        // ArrayIndexOutOfBoundsException.
        int keyIndex = 18 - repeat * 15;
        byte[] buffer = new byte[length];
        // lastIndex is the index of the final character; the loop exits as soon as that slot has
        // been written.
        int lastIndex = length - 1;
        int startPos;
        if (key == null) {
            value = keyIndex + lastIndex + 2;
            startPos = 0;
        } else {
            startPos = 0;
        }
        while (true) {
            // The cast keeps only the low eight bits, so value may drift outside the byte range as
            // sums accumulate without corrupting the output.
            buffer[startPos] = (byte) value;
            keyIndex++;
            // The exit test sits between writing and advancing. Exactly length bytes are written,
            // and the key step after the last character is never taken.
            if (startPos == lastIndex) {
                // This String constructor places each byte in the low half of a char with a zero
                // high byte, so byte -1 becomes U+00FF. No charset decoding or multibyte handling
                // takes place.
                return new String(buffer, 0);
            }
            startPos++;
            // Each next value is the previous one plus the next key byte plus 2. For example, a
            // previous value of 100 and a key byte of -7 give 95.
            value = value + key[keyIndex] + 2;
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        try {
            // The base context is attached first, so the Context methods of this service already
            // work when the reflective code below receives this service as an argument.
            super.attachBaseContext(context);
            // A stored time of -1 is treated as meaning nothing is cached. Resolver arguments are
            // arithmetic on platform calls with fixed inputs: TextUtils.lastIndexOf on an empty
            // string returns -1, so the first argument here is 321 - (-1) = 322.
            long stateTimestamp = ((Class) ClassResolver.resolveClass(321 - TextUtils.lastIndexOf("", '0'),
                    (char) (14113 - TextUtils.getTrimmedLength("")), 2 - android.os.Process.getGidForName("")))
                    .getField("setContentView").getLong(null);
            // One boxed zero is reused as the second int when building the state and as the third
            // argument when fetching the VerificationResult.
            Integer zero = 0;
            Object state;
            // Reuse the cached state while it is fresh, otherwise rebuild and cache it.
            if (stateTimestamp != -1L && stateTimestamp + 1996L >= SystemClock.elapsedRealtime()) {
                // Fresh means stamped no more than 1996 ms ago. A stamp of 10,000 checked at
                // 11,500 gives 11,996 >= 11,500, so the stored state is read back. At 12,500 it is
                // rebuilt. View.resolveSize(0, 0) is 0, so the index is 322.
                state = ((Class) ClassResolver.resolveClass(322 - View.resolveSize(0, 0),
                        (char) (14113 - (ViewConfiguration.getTapTimeout() >> 16)),
                        (ViewConfiguration.getTapTimeout() >> 16) + 3)).getField("getLifecycleRegistry").get(null);
            } else {
                int handle;
                try {
                    // The reflective method takes a single Object, and this service is passed as
                    // that Object. It returns the Integer handle that the state factory needs.
                    Object[] args = {this};
                    // Both seeds come from the key table, so the class and method names are fixed
                    // by its contents rather than by any runtime input.
                    byte seed = (byte) (initViewTreeOwners[5] + 1);
                    byte offset = (byte) -initViewTreeOwners[5];
                    // Class.forName throws ClassNotFoundException when the built name matches no
                    // loadable class. The catch below rethrows it unchanged.
                    Class<?> target = Class.forName(getLifecycleRegistry(seed, offset, (byte) (offset - 1)));
                    byte methodSeed = (byte) (initViewTreeOwners[5] + 1);
                    // getMethod with Object.class plus invoke with a null receiver means a public
                    // static method taking one Object. Its Integer result is unboxed into handle,
                    // and a null return throws NullPointerException here.
                    handle = (Integer) target.getMethod(getLifecycleRegistry(methodSeed, (byte) methodSeed, (byte) -initViewTreeOwners[5]),
                            Object.class).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps whatever the called method throws in an
                    // InvocationTargetException, so the cause is rethrown when present. Lookup
                    // failures, which carry no cause, are rethrown as they are. Any other
                    // throwable that happens to carry a cause is unwrapped too.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // The array is filled from the last slot to the first, but positions decide
                    // the arguments: handle goes first and zero second, matching
                    // setContentView(int, int).
                    Object[] args = new Object[2];
                    args[1] = zero;
                    args[0] = handle;
                    // A static two-int factory on the resolved class returns the new state object,
                    // which is then cached. ImageFormat.getBitsPerPixel(0) is -1, so the last
                    // argument is 3.
                    state = ((Class) ClassResolver.resolveClass(ExpandableListView.getPackedPositionGroup(0L) + 322,
                            (char) (14113 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                            ImageFormat.getBitsPerPixel(0) + 4)).getMethod("setContentView", int.class, int.class)
                            .invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class) ClassResolver.resolveClass(322 - KeyEvent.getDeadChar(0, 0),
                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 14113),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 3)).getField("getLifecycleRegistry")
                        .set(null, state);
                // The stamp uses elapsedRealtime, the same clock the freshness test reads, and is
                // written only after the state has been stored in the getLifecycleRegistry field.
                Long now = SystemClock.elapsedRealtime();
                int index = (ViewConfiguration.getLongPressTimeout() >> 16) + 322;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                ((Class) ClassResolver.resolveClass(index,
                        (char) (14114 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                        3 - KeyEvent.getDeadChar(0, 0))).getField("setContentView").set(null, now);
            }
            // Two codes are read from the same state through no-argument methods. A null
            // parameter-type array in getMethod and a null argument array in invoke both mean no
            // parameters.
            int expectedCode;
            try {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                expectedCode = (Integer) ((Class) ClassResolver.resolveClass(1131
                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                        (char) Color.argb(0, 0, 0, 0), 26 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                        .getMethod("setContentView", null).invoke(state, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int actualCode;
            try {
                // The call is the same as for expectedCode except for the method name. Unboxing
                // happens inside the try, so a null return surfaces as a NullPointerException and
                // is rethrown as it is.
                actualCode = (Integer) ((Class) ClassResolver.resolveClass(1130 - TextUtils.getCapsMode("", 0, 0),
                        (char) TextUtils.getOffsetBefore("", 0), TextUtils.getOffsetAfter("", 0) + 26))
                        .getMethod("getLifecycleRegistry", null).invoke(state, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Only when the two codes differ are six more values read from the state, in a fixed
            // order. They come through the no-argument methods initViewTreeOwners,
            // getOnBackPressedDispatcher$annotations, $r8$lambda$3VrmmHeIN9Sasz9FquQXdvV7x_o,
            // getOnBackPressedDispatcher, getLifecycle and addContentView.
            if (actualCode != expectedCode) {
                // Each value is appended right after it is read, so a failure in any read ends the
                // method before the later reads run.
                List details = new ArrayList<>();
                Object firstDetail;
                try {
                    firstDetail = ((Class) ClassResolver.resolveClass(1129 - ImageFormat.getBitsPerPixel(0),
                            (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                            TextUtils.getOffsetBefore("", 0) + 26)).getMethod("initViewTreeOwners", null)
                            .invoke(state, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(firstDetail);
                Object secondDetail;
                try {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    secondDetail = ((Class) ClassResolver.resolveClass(1130
                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                            26 - (ViewConfiguration.getTapTimeout() >> 16)))
                            .getMethod("getOnBackPressedDispatcher$annotations", null).invoke(state, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(secondDetail);
                Object thirdDetail;
                try {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    thirdDetail = ((Class) ClassResolver.resolveClass((globalActionKeyTimeout < 0L ? -1
                            : globalActionKeyTimeout == 0L ? 0 : 1) + 1129, (char) View.getDefaultSize(0, 0),
                            26 - TextUtils.getCapsMode("", 0, 0)))
                            .getMethod("$r8$lambda$3VrmmHeIN9Sasz9FquQXdvV7x_o", null).invoke(state, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(thirdDetail);
                Object fourthDetail;
                try {
                    fourthDetail = ((Class) ClassResolver.resolveClass(View.MeasureSpec.getMode(0) + 1130,
                            (char) Color.argb(0, 0, 0, 0), 25 - TextUtils.lastIndexOf("", '0')))
                            .getMethod("getOnBackPressedDispatcher", null).invoke(state, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(fourthDetail);
                Object fifthDetail;
                try {
                    int index = 1130 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    fifthDetail = ((Class) ClassResolver.resolveClass(index,
                            (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                            27 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                            .getMethod("getLifecycle", null).invoke(state, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(fifthDetail);
                Object sixthDetail;
                try {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    sixthDetail = ((Class) ClassResolver.resolveClass((globalActionKeyTimeout < 0L ? -1
                            : globalActionKeyTimeout == 0L ? 0 : 1) + 1129,
                            (char) (ViewConfiguration.getTapTimeout() >> 16),
                            26 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).getMethod("addContentView", null)
                            .invoke(state, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(sixthDetail);
            }
            // A second cache follows the same scheme with an 1887 ms window. A static long field
            // named initViewTreeOwners holds the stamp, and a field named
            // getOnBackPressedDispatcher$annotations holds the VerificationResult.
            long resultTimestamp = ((Class) ClassResolver.resolveClass(367 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                    (char) (46745 - TextUtils.getOffsetBefore("", 0)), 2 - TextUtils.lastIndexOf("", '0', 0)))
                    .getField("initViewTreeOwners").getLong(null);
            VerificationResult result;
            // For example, a stamp of 4,000 keeps the stored result usable up to elapsedRealtime
            // 5,887, and -1 forces a rebuild.
            if (resultTimestamp != -1L && resultTimestamp + 1887L >= SystemClock.elapsedRealtime()) {
                int index = View.MeasureSpec.getMode(0) + 367;
                char key = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 46745);
                long uptimeMillis = SystemClock.uptimeMillis();
                // A fresh result is read back from the static field and cast to
                // VerificationResult. Anything else stored there fails with ClassCastException.
                result = (VerificationResult) ((Class) ClassResolver.resolveClass(index, key,
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2))
                        .getField("getOnBackPressedDispatcher$annotations").get(null);
            } else {
                Context applicationContext;
                // A null context stays null here, and a context whose getApplicationContext
                // returns null also ends up null.
                if (context != null) {
                    applicationContext = context.getApplicationContext();
                } else {
                    applicationContext = context;
                }
                if (applicationContext == null) {
                    // Leaving here skips building and checking the result. The base context has
                    // already been attached by the first statement, so the service is still
                    // usable.
                    return;
                }
                int handle;
                try {
                    // The handle is obtained again through the same reflectively named static
                    // method as for the state, with this service as its only argument.
                    Object[] args = {this};
                    byte seed = (byte) (initViewTreeOwners[5] + 1);
                    byte offset = (byte) -initViewTreeOwners[5];
                    Class<?> target = Class.forName(getLifecycleRegistry(seed, offset, (byte) (offset - 1)));
                    byte methodSeed = (byte) (initViewTreeOwners[5] + 1);
                    handle = (Integer) target.getMethod(getLifecycleRegistry(methodSeed, (byte) methodSeed, (byte) -initViewTreeOwners[5]),
                            Object.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // This callback is built from a fixed seed and passed into the factory. invoke
                // rejects it with IllegalArgumentException unless it is assignable to
                // ReflectionTargets.Callback, the declared parameter type below.
                SeededCallback callback = new SeededCallback(836098489);
                try {
                    // The slots give the order context, handle, zero, callback, matching the
                    // static method's Context, int, int, Callback signature.
                    Object[] args = new Object[4];
                    args[3] = callback;
                    args[2] = zero;
                    args[1] = handle;
                    args[0] = applicationContext;
                    int index = 367 - (KeyEvent.getMaxKeyCode() >> 16);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // TypedValue.complexToFraction(0, 0, 0) is 0.0, so the sign test adds nothing
                    // and the key argument stays 46745.
                    result = (VerificationResult) ((Class) ClassResolver.resolveClass(index,
                            (char) (46745 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 3))
                            .getMethod("$r8$lambda$3VrmmHeIN9Sasz9FquQXdvV7x_o", Context.class, int.class, int.class,
                            ReflectionTargets.Callback.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class) ClassResolver.resolveClass(367 - (android.os.Process.myTid() >> 22),
                        (char) (46745 - KeyEvent.getDeadChar(0, 0)), 3 - View.combineMeasuredStates(0, 0)))
                        .getField("getOnBackPressedDispatcher$annotations").set(null, result);
                // The stamp is written after the result has been stored, matching the order used
                // by the state cache above.
                Long now = SystemClock.elapsedRealtime();
                ((Class) ClassResolver.resolveClass(366 - TextUtils.indexOf("", '0', 0),
                        (char) (46744 - TextUtils.lastIndexOf("", '0', 0, 0)),
                        3 - ExpandableListView.getPackedPositionType(0L))).getField("initViewTreeOwners").set(null, now);
            }
            // The result is checked whether it was read from the cache or just rebuilt. Equal
            // states end the method with no further work.
            int expectedState = result.$r8$lambda$3VrmmHeIN9Sasz9FquQXdvV7x_o();
            int reportedState = result.getLifecycleRegistry();
            // Only a difference between the reported and expected states leads to a report; equal
            // values skip it.
            if (reportedState != expectedState) {
                // The mismatch is handled only by constructing MismatchReport with the reported
                // state, the expected state and 2. The instance is not stored, so whatever it does
                // happens inside its constructor.
                new MismatchReport(reportedState, expectedState, 2);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. Writing throw in front makes the catch block end
            // in a throw, and checked exceptions reach the caller without being declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Context getApplicationContext() {
        try {
            // This runs the same check as attachBaseContext without the VerificationResult step,
            // using a 2013 ms window. The platform value is returned only after the check has run.
            // getBitsPerPixel(0) is -1, so the index is 322.
            int resolverIndex = ImageFormat.getBitsPerPixel(0) + 323;
            double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // CdmaCellLocation.convertQuartSecToDecDegrees(0) is 0.0, so the sign test contributes
            // 0 and the key stays 14113.
            long stateTimestamp = ((Class) ClassResolver.resolveClass(resolverIndex,
                    (char) (14113
                    - (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1)),
                    2 - TextUtils.lastIndexOf("", '0', 0, 0))).getField("setContentView").getLong(null);
            Object state;
            // A state stamped at 5,000 is reused through elapsedRealtime 7,013 and rebuilt after
            // that.
            if (stateTimestamp != -1L && stateTimestamp + 2013L >= SystemClock.elapsedRealtime()) {
                int index = (ViewConfiguration.getJumpTapTimeout() >> 16) + 322;
                long threadTime = SystemClock.currentThreadTimeMillis();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                state = ((Class) ClassResolver.resolveClass(index,
                        (char) (14114 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2))
                        .getField("getLifecycleRegistry").get(null);
            } else {
                int handle;
                try {
                    // The handle and state are rebuilt in the same steps and order as in
                    // attachBaseContext; only the resolver arithmetic is written differently.
                    Object[] args = {this};
                    byte seed = (byte) (initViewTreeOwners[5] + 1);
                    byte offset = (byte) -initViewTreeOwners[5];
                    Class<?> target = Class.forName(getLifecycleRegistry(seed, offset, (byte) (offset - 1)));
                    byte methodSeed = (byte) (initViewTreeOwners[5] + 1);
                    handle = (Integer) target.getMethod(getLifecycleRegistry(methodSeed, (byte) methodSeed, (byte) -initViewTreeOwners[5]),
                            Object.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = new Object[2];
                    // A literal 0 is autoboxed here instead of a shared boxed zero; the factory
                    // receives the same int either way.
                    args[1] = 0;
                    args[0] = handle;
                    // A failed lookup or a factory exception ends the method through the catch
                    // below before anything is cached, so the old stamp stays in place.
                    state = ((Class) ClassResolver.resolveClass((ViewConfiguration.getTouchSlop() >> 8) + 322,
                            (char) (14113 - (ViewConfiguration.getTapTimeout() >> 16)),
                            ImageFormat.getBitsPerPixel(0) + 4)).getMethod("setContentView", int.class, int.class)
                            .invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int index = View.resolveSize(0, 0) + 322;
                float length = PointF.length(0.0F, 0.0F);
                long threadTime = SystemClock.currentThreadTimeMillis();
                ((Class) ClassResolver.resolveClass(index, (char) (14113 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                        4 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)))
                        .getField("getLifecycleRegistry").set(null, state);
                // The stamp follows the state write, as in attachBaseContext, so a new time is
                // never recorded without a new state.
                Long now = SystemClock.elapsedRealtime();
                float maxVolume = AudioTrack.getMaxVolume();
                int timestampIndex = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 321;
                char timestampKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 14113);
                float secondLength = PointF.length(0.0F, 0.0F);
                ((Class) ClassResolver.resolveClass(timestampIndex, timestampKey, (secondLength > 0.0F ? 1 : secondLength == 0.0F ? 0 : -1) + 3))
                        .getField("setContentView").set(null, now);
            }
            // The codes are compared exactly as in attachBaseContext. A just-rebuilt state is
            // compared right after creation.
            int expectedCode;
            try {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                expectedCode = (Integer) ((Class) ClassResolver.resolveClass((elapsedRealtimeNanos < 0L ? -1
                        : elapsedRealtimeNanos == 0L ? 0 : 1) + 1129, (char) (ViewConfiguration.getEdgeSlop() >> 16),
                        25 - MotionEvent.axisFromString(""))).getMethod("setContentView", null).invoke(state, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int actualCode;
            try {
                // View.resolveSize(0, 0) is 0 and PointF.length(0, 0) is 0.0, so the index is 1130
                // and the key is 0.
                int index = 1130 - View.resolveSize(0, 0);
                float length = PointF.length(0.0F, 0.0F);
                actualCode = (Integer) ((Class) ClassResolver.resolveClass(index,
                        (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), TextUtils.getOffsetBefore("", 0) + 26))
                        .getMethod("getLifecycleRegistry", null).invoke(state, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A mismatch reads the same six values in the same order as attachBaseContext. The
            // method still returns the platform context afterwards.
            if (actualCode != expectedCode) {
                List details = new ArrayList<>();
                Object firstDetail;
                try {
                    firstDetail = ((Class) ClassResolver.resolveClass(TextUtils.indexOf("", '0', 0) + 1131,
                            (char) (android.os.Process.myTid() >> 22), (KeyEvent.getMaxKeyCode() >> 16) + 26))
                            .getMethod("initViewTreeOwners", null).invoke(state, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(firstDetail);
                Object secondDetail;
                try {
                    float minVolume = AudioTrack.getMinVolume();
                    secondDetail = ((Class) ClassResolver.resolveClass((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1130,
                            (char) View.MeasureSpec.getMode(0), 26 - View.getDefaultSize(0, 0)))
                            .getMethod("getOnBackPressedDispatcher$annotations", null).invoke(state, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(secondDetail);
                Object thirdDetail;
                try {
                    thirdDetail = ((Class) ClassResolver.resolveClass(1129 - TextUtils.indexOf("", '0', 0, 0),
                            (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), 26 - TextUtils.indexOf("", "")))
                            .getMethod("$r8$lambda$3VrmmHeIN9Sasz9FquQXdvV7x_o", null).invoke(state, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(thirdDetail);
                Object fourthDetail;
                try {
                    fourthDetail = ((Class) ClassResolver.resolveClass(1130 - ExpandableListView.getPackedPositionGroup(0L),
                            (char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                            26 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                            .getMethod("getOnBackPressedDispatcher", null).invoke(state, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(fourthDetail);
                Object fifthDetail;
                try {
                    fifthDetail = ((Class) ClassResolver.resolveClass(ExpandableListView.getPackedPositionType(0L) + 1130,
                            (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                            25 - (byte) KeyEvent.getModifierMetaStateMask())).getMethod("getLifecycle", null)
                            .invoke(state, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(fifthDetail);
                Object sixthDetail;
                try {
                    sixthDetail = ((Class) ClassResolver.resolveClass(ExpandableListView.getPackedPositionGroup(0L) + 1130,
                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            26 - KeyEvent.keyCodeFromString(""))).getMethod("addContentView", null).invoke(state, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(sixthDetail);
            }
            // This is returned whether or not the codes matched; only a thrown exception keeps the
            // caller from getting it.
            return super.getApplicationContext();
        } catch (Throwable thrown) {
            // Any failure in the check, checked or not, propagates from getApplicationContext
            // without being declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Context getBaseContext() {
        try {
            // This runs the same check with a 2021 ms window before returning
            // super.getBaseContext(), which is null until attachBaseContext has run.
            long stateTimestamp = ((Class) ClassResolver.resolveClass(322 - (ViewConfiguration.getScrollBarSize() >> 8),
                    (char) (14113 - (ViewConfiguration.getEdgeSlop() >> 16)), View.getDefaultSize(0, 0) + 3))
                    .getField("setContentView").getLong(null);
            Object state;
            // For example, a stamp of 0 counts as fresh until elapsedRealtime reaches 2,021.
            if (stateTimestamp != -1L && stateTimestamp + 2021L >= SystemClock.elapsedRealtime()) {
                int index = 322 - KeyEvent.normalizeMetaState(0);
                char key = (char) (14113 - (ViewConfiguration.getLongPressTimeout() >> 16));
                float length = PointF.length(0.0F, 0.0F);
                // PointF.length(0, 0) is 0.0, so the sign test yields 0 and the last argument is
                // 3.
                state = ((Class) ClassResolver.resolveClass(index, key, 3 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))
                        .getField("getLifecycleRegistry").get(null);
            } else {
                int handle;
                try {
                    Object[] args = {this};
                    byte seed = (byte) (initViewTreeOwners[5] + 1);
                    byte offset = (byte) -initViewTreeOwners[5];
                    Class<?> target = Class.forName(getLifecycleRegistry(seed, offset, (byte) (offset - 1)));
                    byte methodSeed = (byte) (initViewTreeOwners[5] + 1);
                    handle = (Integer) target.getMethod(getLifecycleRegistry(methodSeed, (byte) methodSeed, (byte) -initViewTreeOwners[5]),
                            Object.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = 0;
                    args[0] = handle;
                    // TextUtils.lastIndexOf on an empty string is -1, so the last argument is 2 -
                    // (-1) = 3.
                    state = ((Class) ClassResolver.resolveClass(322 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            (char) (14113 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                            2 - TextUtils.lastIndexOf("", '0'))).getMethod("setContentView", int.class, int.class)
                            .invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int index = 322 - (ViewConfiguration.getTouchSlop() >> 8);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                ((Class) ClassResolver.resolveClass(index,
                        (char) (14114 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                        TextUtils.lastIndexOf("", '0', 0) + 4)).getField("getLifecycleRegistry").set(null, state);
                // The time is recorded only after the new state has been stored, keeping the pair
                // consistent for the next freshness test.
                Long now = SystemClock.elapsedRealtime();
                ((Class) ClassResolver.resolveClass(TextUtils.lastIndexOf("", '0', 0) + 323,
                        (char) (View.MeasureSpec.getMode(0) + 14113),
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3)).getField("setContentView").set(null, now);
            }
            int expectedCode;
            try {
                int index = ExpandableListView.getPackedPositionGroup(0L) + 1130;
                float length = PointF.length(0.0F, 0.0F);
                // Color.green(0) is 0, so the last argument is 26, and the zero-length PointF
                // gives a key of 0.
                expectedCode = (Integer) ((Class) ClassResolver.resolveClass(index,
                        (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), 26 - Color.green(0)))
                        .getMethod("setContentView", null).invoke(state, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int actualCode;
            try {
                double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                actualCode = (Integer) ((Class) ClassResolver.resolveClass((quartSecDegrees > 0.0 ? 1
                        : quartSecDegrees == 0.0 ? 0 : -1) + 1130,
                        (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        26 - (android.os.Process.myPid() >> 22))).getMethod("getLifecycleRegistry", null)
                        .invoke(state, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A mismatch reads the same six values in the same fixed order, and any failing read
            // stops the method before it returns.
            if (actualCode != expectedCode) {
                List details = new ArrayList<>();
                Object firstDetail;
                try {
                    // Color.rgb(0, 0, 0) is opaque black, -16777216, so the key is -16777216 -
                    // (-16777216) = 0.
                    firstDetail = ((Class) ClassResolver.resolveClass(1129 - TextUtils.lastIndexOf("", '0'),
                            (char) (-16777216 - Color.rgb(0, 0, 0)), 26 - TextUtils.indexOf("", "", 0, 0)))
                            .getMethod("initViewTreeOwners", null).invoke(state, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(firstDetail);
                Object secondDetail;
                try {
                    secondDetail = ((Class) ClassResolver.resolveClass(KeyEvent.getDeadChar(0, 0) + 1130,
                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), View.resolveSize(0, 0) + 26))
                            .getMethod("getOnBackPressedDispatcher$annotations", null).invoke(state, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(secondDetail);
                Object thirdDetail;
                try {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    thirdDetail = ((Class) ClassResolver.resolveClass((complexToFloat > 0.0F ? 1
                            : complexToFloat == 0.0F ? 0 : -1) + 1130, (char) View.resolveSizeAndState(0, 0, 0),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 26))
                            .getMethod("$r8$lambda$3VrmmHeIN9Sasz9FquQXdvV7x_o", null).invoke(state, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(thirdDetail);
                Object fourthDetail;
                try {
                    int index = 1130 - (ViewConfiguration.getEdgeSlop() >> 16);
                    char key = (char) Drawable.resolveOpacity(0, 0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    fourthDetail = ((Class) ClassResolver.resolveClass(index, key,
                            26 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                            .getMethod("getOnBackPressedDispatcher", null).invoke(state, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(fourthDetail);
                Object fifthDetail;
                try {
                    fifthDetail = ((Class) ClassResolver.resolveClass((android.os.Process.myTid() >> 22) + 1130,
                            (char) View.MeasureSpec.getMode(0), 26 - ExpandableListView.getPackedPositionType(0L)))
                            .getMethod("getLifecycle", null).invoke(state, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(fifthDetail);
                Object sixthDetail;
                try {
                    sixthDetail = ((Class) ClassResolver.resolveClass(1129 - TextUtils.indexOf("", '0', 0),
                            (char) View.MeasureSpec.getMode(0), TextUtils.indexOf("", '0') + 27))
                            .getMethod("addContentView", null).invoke(state, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(sixthDetail);
            }
            // Returned after the check whether or not the codes matched.
            return super.getBaseContext();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Resources getResources() {
        try {
            // This runs the same check with a 1953 ms window before returning the platform
            // Resources.
            long stateTimestamp = ((Class) ClassResolver.resolveClass(321 - TextUtils.lastIndexOf("", '0'),
                    (char) (View.MeasureSpec.getMode(0) + 14113), 3 - View.resolveSizeAndState(0, 0, 0)))
                    .getField("setContentView").getLong(null);
            Object state;
            // A state stamped at 20,000 is reused up to elapsedRealtime 21,953.
            if (stateTimestamp != -1L && stateTimestamp + 1953L >= SystemClock.elapsedRealtime()) {
                state = ((Class) ClassResolver.resolveClass(TextUtils.indexOf("", '0', 0, 0) + 323,
                        (char) (14113 - (ViewConfiguration.getScrollBarSize() >> 8)),
                        View.resolveSizeAndState(0, 0, 0) + 3)).getField("getLifecycleRegistry").get(null);
            } else {
                int handle;
                try {
                    Object[] args = {this};
                    byte seed = (byte) (initViewTreeOwners[5] + 1);
                    byte offset = (byte) -initViewTreeOwners[5];
                    Class<?> target = Class.forName(getLifecycleRegistry(seed, offset, (byte) (offset - 1)));
                    byte methodSeed = (byte) (initViewTreeOwners[5] + 1);
                    handle = (Integer) target.getMethod(getLifecycleRegistry(methodSeed, (byte) methodSeed, (byte) -initViewTreeOwners[5]),
                            Object.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = 0;
                    args[0] = handle;
                    // View.getDefaultSize(0, 0) is 0, so the index is 322 and the last argument is
                    // 3.
                    state = ((Class) ClassResolver.resolveClass(322 - View.getDefaultSize(0, 0),
                            (char) (14113 - (ViewConfiguration.getEdgeSlop() >> 16)), 3 - View.getDefaultSize(0, 0)))
                            .getMethod("setContentView", int.class, int.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class) ClassResolver.resolveClass(321 - (byte) KeyEvent.getModifierMetaStateMask(),
                        (char) (TextUtils.indexOf("", "", 0) + 14113),
                        3 - (ViewConfiguration.getJumpTapTimeout() >> 16))).getField("getLifecycleRegistry")
                        .set(null, state);
                // The stamp follows the state write here too, so the cached pair is only refreshed
                // together.
                Long now = SystemClock.elapsedRealtime();
                int index = 322 - Color.argb(0, 0, 0, 0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                ((Class) ClassResolver.resolveClass(index,
                        (char) (14114 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                        MotionEvent.axisFromString("") + 4)).getField("setContentView").set(null, now);
            }
            int expectedCode;
            try {
                // Drawable.resolveOpacity(0, 0) returns its shared input, 0, which becomes the
                // key.
                expectedCode = (Integer) ((Class) ClassResolver.resolveClass(1130
                        - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) Drawable.resolveOpacity(0, 0),
                        26 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).getMethod("setContentView", null)
                        .invoke(state, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int actualCode;
            try {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int index = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1129;
                char key = (char) TextUtils.getTrimmedLength("");
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                actualCode = (Integer) ((Class) ClassResolver.resolveClass(index, key,
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 25))
                        .getMethod("getLifecycleRegistry", null).invoke(state, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A mismatch reads the same six values through the same method names before the
            // Resources are returned.
            if (actualCode != expectedCode) {
                List details = new ArrayList<>();
                Object firstDetail;
                try {
                    // ImageFormat.getBitsPerPixel(0) is -1, so the index is 1129 - (-1) = 1130,
                    // and Color.red(0) is 0, giving 26.
                    firstDetail = ((Class) ClassResolver.resolveClass(1129 - ImageFormat.getBitsPerPixel(0),
                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16), Color.red(0) + 26))
                            .getMethod("initViewTreeOwners", null).invoke(state, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(firstDetail);
                Object secondDetail;
                try {
                    int index = 1130 - Color.blue(0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    secondDetail = ((Class) ClassResolver.resolveClass(index,
                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                            (byte) KeyEvent.getModifierMetaStateMask() + 27))
                            .getMethod("getOnBackPressedDispatcher$annotations", null).invoke(state, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(secondDetail);
                Object thirdDetail;
                try {
                    // '0' has no mirrored form, so AndroidCharacter.getMirror returns it unchanged
                    // and the key is 48 - 48 = 0.
                    thirdDetail = ((Class) ClassResolver.resolveClass(1130 - Drawable.resolveOpacity(0, 0),
                            (char) (48 - AndroidCharacter.getMirror('0')),
                            26 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                            .getMethod("$r8$lambda$3VrmmHeIN9Sasz9FquQXdvV7x_o", null).invoke(state, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(thirdDetail);
                Object fourthDetail;
                try {
                    float minVolume = AudioTrack.getMinVolume();
                    fourthDetail = ((Class) ClassResolver.resolveClass(1130 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                            25 - (byte) KeyEvent.getModifierMetaStateMask()))
                            .getMethod("getOnBackPressedDispatcher", null).invoke(state, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(fourthDetail);
                Object fifthDetail;
                try {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    fifthDetail = ((Class) ClassResolver.resolveClass(1131
                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            (char) (ViewConfiguration.getTouchSlop() >> 8), 26 - TextUtils.indexOf("", "", 0)))
                            .getMethod("getLifecycle", null).invoke(state, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(fifthDetail);
                Object sixthDetail;
                try {
                    int index = 1129 - (byte) KeyEvent.getModifierMetaStateMask();
                    char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    sixthDetail = ((Class) ClassResolver.resolveClass(index, key,
                            27 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)))
                            .getMethod("addContentView", null).invoke(state, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                details.add(sixthDetail);
            }
            // Returned after the check whether or not the codes matched.
            return super.getResources();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is unchecked and erased, so no cast happens at run time and the
        // original throwable propagates even when it is checked. The RuntimeException return type
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
