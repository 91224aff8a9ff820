/*
 * Exercises TypedWrapper, whose constructors choose a behaviour by an int kind or by argument
 * type, one behaviour per test. The behaviours are signed attribute lookup, an access-ordered map,
 * connection results, child bounds of a layout, a one-way binder call, store requests, values
 * derived from an owner's state, toString, and profile install result codes. Each test builds the
 * collaborators it needs and checks what TypedWrapper passes through, returns or records.
 */
package app.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.android.apksig.internal.asn1.Asn1BerParser;
import com.android.apksig.internal.asn1.Asn1OpaqueObject;
import com.android.apksig.internal.pkcs7.Attribute;
import com.android.apksig.internal.pkcs7.Pkcs7DecodingException;
import com.google.android.gms.common.internal.a_2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import async.Resumable;
import client.ServiceClient;
import client.ServiceProxy;
import functions.TransformFunction;
import handlers.FailureHandler;
import layout.ChildLayout;
import layout.ChildLayoutParams;
import remote.ParcelableRequest;
import result.ConnectionStatus;
import storage.ValueStore;
import streams.ValueStream;
import transform.TransformAction;

/**
 * Robolectric supplies the working Views, Binder transactions, Parcels, ordered broadcasts and
 * ShadowLog that the layout, binder and broadcast tests rely on.
 */
@RunWith(RobolectricTestRunner.class)
public class TypedWrapperTest {
    /**
     * Builds an attribute of the given type whose value list is mutable; with no values given, the
     * list is empty.
     */
    private static Attribute attribute(String type, Asn1OpaqueObject... values) {
        Attribute attribute = new Attribute();
        attribute.attrType = type;
        attribute.attrValues = new ArrayList<>(List.of(values));
        return attribute;
    }

    @Test
    public void signedAttributesAreLookedUpByType() throws Exception {
        // The DER encoding of NULL: tag 5, length 0.
        Asn1OpaqueObject value = new Asn1OpaqueObject(new byte[]{5, 0});
        ArrayList<Attribute> attributes = new ArrayList<>(List.of(
                attribute("1.1", value), attribute("1.2"), attribute("1.3", value, value)));
        TypedWrapper signed = new TypedWrapper(attributes);

        // Lookup returns the single value when a type has exactly one, null when the type has none
        // or is absent, and throws when a type has more than one.
        assertSame(value, signed.getSignedAttribute("1.1"));
        assertNull(signed.getSignedAttribute("1.2"));
        assertNull(signed.getSignedAttribute("9.9"));
        assertThrows(Pkcs7DecodingException.class, () -> signed.getSignedAttribute("1.3"));

        // SEQUENCE { OID 1.2.3.4, SET { NULL } }, as the signer info's parser gives it
        Attribute parsed = Asn1BerParser.parse(ByteBuffer.wrap(
                new byte[]{0x30, 9, 6, 3, 0x2a, 3, 4, 0x31, 2, 5, 0}), Attribute.class);
        // An attribute straight from the BER parser works too, and its value's encoding is the
        // NULL bytes; ByteBuffer equality compares the remaining contents.
        assertEquals(ByteBuffer.wrap(new byte[]{5, 0}),
                new TypedWrapper(new ArrayList<>(List.of(parsed))).getSignedAttribute("1.2.3.4").getEncoded());

        // A second attribute of a type already present makes the constructor itself throw, so
        // duplicate types are refused when the wrapper is built.
        attributes.add(attribute("1.1", value));
        assertThrows(Pkcs7DecodingException.class, () -> new TypedWrapper(attributes));
    }

    @Test
    public void noArgTargetIsAccessOrdered() {
        // The cast fails unless the no-argument target is a LinkedHashMap.
        @SuppressWarnings("unchecked")
        Map<String, Integer> map = (LinkedHashMap<String, Integer>) new TypedWrapper().target;
        map.put("a", 1);
        map.put("b", 2);
        // Reading "a" moves it behind "b", which shows the map keeps access order rather than
        // insertion order.
        map.get("a");
        assertEquals(List.of("b", "a"), new ArrayList<>(map.keySet()));
    }

    @Test
    public void onResultRequestsServiceOnSuccessElseReportsFailure() {
        a_2 client = new a_2();
        client.x = Set.of("scope");
        TypedWrapper wrapper = new TypedWrapper(client);

        // With no failure listener set, a failing status neither requests the service nor throws.
        wrapper.onResult(new ConnectionStatus(7));
        assertEquals(0, client.requestCount);

        List<ConnectionStatus> failures = new ArrayList<>();
        // The cast gives the method reference the FailureHandler type that the wrapper expects to
        // find in the listener field.
        client.o = new ListenerWrapper((FailureHandler) failures::add);
        ConnectionStatus failed = new ConnectionStatus(4);
        // The failure handler receives the very status object passed in, and nothing is requested.
        wrapper.onResult(failed);
        assertEquals(List.of(failed), failures);
        assertEquals(0, client.requestCount);

        // Status 0 asks the client once, passing a null accessor and the client's own scope set,
        // and the failure handler is not called again.
        wrapper.onResult(new ConnectionStatus(0));
        assertEquals(1, client.requestCount);
        assertNull(client.requestedAccessor);
        assertSame(client.x, client.requestedScopes);
        assertEquals(1, failures.size());
    }

    @Test
    public void childBoundsComeFromTheLayout() {
        Context context = RuntimeEnvironment.getApplication();
        // ViewGroup is abstract, so onLayout is left empty and the child is placed by hand below.
        ViewGroup group = new ViewGroup(context) {
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {
            }
        };
        group.setPadding(5, 0, 7, 0);
        View first = new View(context);
        View second = new View(context);
        // The second child has margins of 8 and insets of 4 on each side, which the decorated
        // bounds add to its laid-out edges.
        ChildLayoutParams params = new ChildLayoutParams(100, 50);
        params.setMargins(8, 0, 8, 0);
        params.insets.set(4, 0, 4, 0);
        group.addView(first, new ChildLayoutParams(10, 10));
        group.addView(second, params);
        // The ChildLayout is made before the first layout, so its layout listener catches the
        // width set there.
        TypedWrapper bounds = new TypedWrapper(2, new ChildLayout(group));
        group.layout(0, 0, 300, 100);
        second.layout(100, 0, 200, 50);

        assertSame(second, bounds.getChildView(1));
        // Parent start is the left padding of 5.
        assertEquals(5, bounds.getParentStart());
        // 100 − 4 inset − 8 margin = 88.
        assertEquals(88, bounds.getDecoratedStart(second));
        // 200 + 4 inset + 8 margin = 212.
        assertEquals(212, bounds.getDecoratedEnd(second));
        // 300 width − 7 right padding = 293.
        assertEquals(293, bounds.getParentEnd());
        // Relaying out at width 200 gives 193, so the end is read from the current extent each
        // time.
        group.layout(0, 0, 200, 100);
        assertEquals(193, bounds.getParentEnd());
    }

    /** Reads what reaches it; throws when given an exception to throw. */
    private static final class RecordingBinder extends Binder {
        final List<String> events;
        RemoteException failure;
        int code;
        int flags;
        byte[] received;

        RecordingBinder(List<String> events) {
            this.events = events;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // A set failure is thrown before anything is recorded, so the test can tell that the
            // call never went through.
            if (failure != null) {
                throw failure;
            }
            events.add("transact");
            this.code = code;
            this.flags = flags;
            // Checks that the caller wrote the interface token matching the proxy's descriptor
            // first.
            data.enforceInterface("test.IService");
            // A leading int of 0 marks a null request; otherwise the request's own bytes follow.
            int present = data.readInt();
            received = present == 0 ? new byte[]{0} : new byte[]{1, data.readByte(), data.readByte()};
            // The caller passes no reply parcel, as a one-way call has none.
            assertNull(reply);
            return true;
        }
    }

    private static final ParcelableRequest REQUEST = new ParcelableRequest() {
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The two bytes the binder expects to read back after the presence flag.
            dest.writeByte((byte) 42);
            dest.writeByte((byte) 43);
        }
    };

    @Test
    public void acceptSendsOneWayThenSignalsCompletion() {
        List<String> events = new ArrayList<>();
        RecordingBinder binder = new RecordingBinder(events);
        ServiceClient client = new ServiceClient(new ServiceProxy(binder, "test.IService"));

        // The completion lambda needs a cast because accept takes it as Object.
        new TypedWrapper(5, REQUEST).accept(client, (tasks.CompletionSignal) () -> events.add("complete"));
        // Completion is signalled only after the transaction has been sent.
        assertEquals(List.of("transact", "complete"), events);
        // The call goes out as transaction code 1 with the one-way flag, and the parcel carries
        // flag 1 and then the request's bytes.
        assertEquals(1, binder.code);
        assertEquals(Binder.FLAG_ONEWAY, binder.flags);
        assertArrayEquals(new byte[]{1, 42, 43}, binder.received);

        // A null request is sent as the single flag 0, with no further bytes.
        new TypedWrapper(5, null).accept(client, (tasks.CompletionSignal) () -> events.add("complete"));
        assertArrayEquals(new byte[]{0}, binder.received);
    }

    @Test
    public void acceptPassesTransactFailureUnwrappedWithoutCompleting() {
        List<String> events = new ArrayList<>();
        RecordingBinder binder = new RecordingBinder(events);
        binder.failure = new RemoteException("down");
        ServiceClient client = new ServiceClient(new ServiceProxy(binder, "test.IService"));

        // The RemoteException reaches the caller as the same instance, not wrapped, and completion
        // is never signalled.
        RemoteException thrown = assertThrows(RemoteException.class, () ->
                new TypedWrapper(5, REQUEST).accept(client, (tasks.CompletionSignal) () -> events.add("complete")));
        assertSame(binder.failure, thrown);
        assertTrue(events.isEmpty());
    }

    @Test
    public void requestHandsTheStoreAnActionApplyingTheFunction() {
        ValueStream stream = new ValueStream() {
        };
        Resumable resumable = new Resumable() {
        };
        List<Object> seen = new ArrayList<>();
        ValueStore store = new ValueStore() {
            @Override
            public Object request(TransformFunction function, Resumable next) {
                // Records what the wrapper passed, then applies the function to 20 so that its
                // result can be checked.
                seen.add(function);
                seen.add(next);
                return function.apply(20);
            }

            @Override
            public ValueStream getSession() {
                return stream;
            }
        };
        TypedWrapper wrapper = new TypedWrapper(8, store);

        // The store's result, 20 + 1, is returned unchanged; the store saw a TransformAction, not
        // the caller's lambda, together with the caller's own Resumable.
        assertEquals(21, wrapper.request(value -> (Integer) value + 1, resumable));
        assertTrue(seen.get(0) instanceof TransformAction);
        assertSame(resumable, seen.get(1));
        // getSession hands back the store's stream.
        assertSame(stream, wrapper.getSession());
    }

    @Test
    public void stateValuesFollowTheOwnersState() {
        StateOwner owner = new StateOwner();
        // The wrapper reads the owner's state on every call, since flipping active after
        // construction changes each result.
        TypedWrapper wrapper = new TypedWrapper(6, owner);

        // While inactive, six getters give 0 and the computed value is non-null.
        assertEquals(Integer.valueOf(0), wrapper.getEndValue());
        assertEquals(Integer.valueOf(0), wrapper.getEnabledValue());
        assertEquals(Integer.valueOf(0), wrapper.getStateValue());
        assertEquals(Integer.valueOf(0), wrapper.getEnabledIndicator());
        assertEquals(Integer.valueOf(0), wrapper.getDisabledIndicator());
        assertEquals(Integer.valueOf(0), wrapper.getDetachedValue());
        assertNotNull(wrapper.getComputedValue());

        // Once active, only the enabled value and enabled indicator give 1; every other getter
        // gives null.
        owner.state.active = true;
        assertNull(wrapper.getEndValue());
        assertEquals(Integer.valueOf(1), wrapper.getEnabledValue());
        assertNull(wrapper.getStateValue());
        assertEquals(Integer.valueOf(1), wrapper.getEnabledIndicator());
        assertNull(wrapper.getDisabledIndicator());
        assertNull(wrapper.getDetachedValue());
        assertNull(wrapper.getComputedValue());
    }

    @Test
    public void toStringBracketsTheTextOfKindEleven() {
        // Kind 11 wraps its text in angle brackets, while kind 12 keeps Object's
        // class-name-at-hash form.
        assertEquals("<abc>", new TypedWrapper(11, "abc").toString());
        assertTrue(new TypedWrapper(12, "abc").toString().startsWith(TypedWrapper.class.getName() + "@"));
    }

    @Test
    public void installResultBecomesResultCodeAndFailuresAreLogged() {
        Context context = RuntimeEnvironment.getApplication();
        IOException failure = new IOException("disk");
        ProfileInstallReceiver receiver = new ProfileInstallReceiver() {
            @Override
            public void onReceive(Context received, Intent intent) {
                // Wraps the receiver itself, so the install result can set the receiver's result
                // code while the ordered broadcast is delivered.
                new TypedWrapper(9, this).onInstallResult(intent.getIntExtra("code", -1), failure);
            }
        };
        // The flag allows registration without exporting, which works because the intent is sent
        // to this package only.
        context.registerReceiver(receiver, new IntentFilter("test.INSTALL"), Context.RECEIVER_NOT_EXPORTED);

        for (int code = 1; code <= 12; code++) {
            // Cleared each round so that the log check sees only this code's entries.
            ShadowLog.clear();
            // Starts at RESULT_CANCELED, which is 0, so a result code that was never set fails for
            // every code from 1 to 12.
            int[] result = {Activity.RESULT_CANCELED};
            BroadcastReceiver resultReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context received, Intent intent) {
                    result[0] = getResultCode();
                }
            };
            Intent intent = new Intent("test.INSTALL").setPackage(context.getPackageName()).putExtra("code", code);
            // The result receiver runs last and reads the final result code.
            context.sendOrderedBroadcast(intent, null, resultReceiver, null, 0, null, null);
            // Idling the main looper delivers the ordered broadcast before the checks run.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(code, result[0]);
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
            // Only codes 6 to 8 log, as one error under the tag ProfileInstaller that carries the
            // passed exception; the other codes log nothing.
            if (code >= 6 && code <= 8) {
                assertEquals(1, logs.size());
                assertEquals(Log.ERROR, logs.get(0).type);
                assertSame(failure, logs.get(0).throwable);
            } else {
                assertTrue(logs.isEmpty());
            }
        }
    }
}
