/*
 * Serves several unrelated callback and adapter roles from one class, where the constructor used
 * fixes kind and what target holds. Most methods cast target to the type their role needs, so
 * calling a method meant for another kind fails with ClassCastException. The roles include a
 * connection-result callback, child-view bounds for a layout, a PKCS#7 signed-attribute map keyed
 * by type, a binder transaction carrying a parcelable request, profile-install result reporting
 * and delegation to a ValueStore. A group of getters reads an active flag from a StateOwner target
 * and maps it to 0, 1 or null.
 */
package app.crypto;

import android.content.Context;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.android.apksig.internal.asn1.Asn1OpaqueObject;
import com.android.apksig.internal.pkcs7.Attribute;
import com.android.apksig.internal.pkcs7.Pkcs7DecodingException;
import com.google.android.gms.common.internal.a_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import async.Resumable;
import binder.BaseProxy;
import client.ServiceClient;
import client.ServiceProxy;
import events.EventHandler;
import functions.TransformFunction;
import handlers.FailureHandler;
import layout.BoundsCallback;
import layout.ChildLayout;
import layout.ChildLayoutParams;
import profile.ResultCallback;
import remote.BinderCall;
import remote.ParcelableRequest;
import reporting.ProgressCallback;
import result.ConnectionStatus;
import storage.ValueStore;
import streams.ValueStream;
import strings.TextUtil;
import tasks.CompletionSignal;
import text.TextViewHelper;
import transform.TransformAction;

public final class TypedWrapper implements ValueStore, EventHandler, BoundsCallback, BinderCall, ResultCallback, ProgressCallback {
    /**
     * Set by each constructor; toString checks for 11, and the constructors shown use 1, 3, 4, 10
     * and 16.
     */
    public final int kind;
    public final Object target;

    public TypedWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(ConnectionStatus status) {
        // A status code of 0 calls h on the client with null and its x field. Any other code goes
        // to the failure handler held by the client's o field if one is set, and is dropped
        // otherwise.
        a_2 client = (a_2) this.target;
        if (status.statusCode == 0) {
            client.h(null, client.x);
            return;
        }
        ListenerWrapper wrapper = client.o;
        if (wrapper != null) {
            ((FailureHandler) wrapper.listener).onFailure(status);
        }
    }

    public TypedWrapper() {
        this.kind = 16;
        // Initial capacity 0, load factor 0.75 and access order true, so iteration runs from the
        // least to the most recently accessed entry.
        this.target = new LinkedHashMap(0, 0.75f, true);
    }

    @Override
    public View getChildView(int i) {
        return ((ChildLayout) this.target).getChild(i);
    }

    @Override
    public int getParentStart() {
        return ((ChildLayout) this.target).getStartOffset();
    }

    @Override
    public int getDecoratedEnd(View view) {
        ChildLayoutParams params = (ChildLayoutParams) view.getLayoutParams();
        // Adds the right inset and margin to the right edge; for example, right 200, inset 4 and
        // margin 8 give 212.
        return view.getRight() + params.insets.right + params.rightMargin;
    }

    @Override
    public int getDecoratedStart(View view) {
        ChildLayoutParams params = (ChildLayoutParams) view.getLayoutParams();
        // Subtracts the left inset and margin from the left edge; for example, left 100, inset 4
        // and margin 8 give 88.
        return view.getLeft() - params.insets.left - params.leftMargin;
    }

    @Override
    public int getParentEnd() {
        ChildLayout layout = (ChildLayout) this.target;
        // The layout's extent minus its end offset.
        return layout.extent - layout.getEndOffset();
    }

    public TypedWrapper(ArrayList attributes) throws Pkcs7DecodingException {
        this.kind = 1;
        // Maps each attribute type to its value list. HashMap.put returns the earlier value for a
        // repeated type, and that triggers the exception, so each type may appear only once.
        HashMap valuesByType = new HashMap(attributes.size());
        Iterator it = attributes.iterator();
        while (it.hasNext()) {
            Attribute attribute = (Attribute) it.next();
            if (valuesByType.put(attribute.attrType, attribute.attrValues) != null) {
                throw new Pkcs7DecodingException("Duplicate signed attribute: " + attribute.attrType);
            }
        }
        this.target = valuesByType;
    }

    @Override
    public Object request(TransformFunction function, Resumable resumable) {
        // Wraps the function in a TransformAction with a null second argument and hands it, with
        // the resumable, to the ValueStore held in target.
        return ((ValueStore) this.target).request(new TransformAction(function, null), resumable);
    }

    @Override
    public void accept(Object client, Object completion) {
        try {
            // The casts sit inside the try, so a wrong argument type also ends up in the catch and
            // is rethrown.
            CompletionSignal signal = (CompletionSignal) completion;
            BaseProxy proxy = (ServiceProxy) ((ServiceClient) client).getService();
            ParcelableRequest request = (ParcelableRequest) this.target;
            Parcel data = Parcel.obtain();
            // Parcel layout: the interface token, then 0 for a null request, or 1 followed by
            // whatever the request writes.
            data.writeInterfaceToken(proxy.descriptor);
            if (request == null) {
                data.writeInt(0);
            } else {
                data.writeInt(1);
                request.writeToParcel(data, 0);
            }
            try {
                // Transaction code 1, no reply parcel and flags 1. The finally returns the parcel
                // to the pool whether or not transact throws, and complete() runs only when
                // transact returns normally.
                proxy.remote.transact(1, data, null, 1);
            } finally {
                data.recycle();
            }
            signal.complete();
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, and
            // checked exceptions pass up undeclared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns 0 when the StateOwner's state is inactive and null when it is active. The inactive
     * path runs through states 749688021 and 987616635, and the active path through -70015469.
     */
    public Integer getEndValue() {
        Integer num = null;
        int i = -30977705;
        while (true) {
            if (i != -70015469) {
                if (i == -30977705) {
                    if (!((StateOwner) this.target).state.active) {
                        i = 749688021;
                        continue;
                    }
                    i = -70015469;
                    continue;
                }
                if (i != 749688021) {
                    if (i == 987616635) {
                        return num;
                    }
                    i = -70015469;
                    continue;
                }
                num = 0;
            } else {
                num = null;
            }
            i = 987616635;
        }
    }

    public Asn1OpaqueObject getSignedAttribute(String type) throws Pkcs7DecodingException {
        // Returns null when the type is absent or its list is empty, throws when it holds more
        // than one value, and otherwise returns the single value.
        List values = (List) ((HashMap) this.target).get(type);
        if (values != null && !values.isEmpty()) {
            if (values.size() > 1) {
                throw new Pkcs7DecodingException(TextUtil.concat("Attribute ", type, " has multiple values"));
            }
            return (Asn1OpaqueObject) values.get(0);
        }
        return null;
    }

    /**
     * Returns 1 when active and 0 when inactive. The entry state moves to -168361688 when inactive
     * and otherwise falls through to 1775630260.
     */
    public Integer getEnabledValue() {
        Integer num = null;
        int i = -1900771817;
        while (true) {
            if (i != -1900771817) {
                if (i == -168361688) {
                    num = 0;
                    i = 2033484417;
                    continue;
                }
                if (i == 1775630260) {
                    num = 1;
                    i = 2033484417;
                    continue;
                }
                if (i == 2033484417) {
                    return num;
                }
            } else if (!((StateOwner) this.target).state.active) {
                i = -168361688;
                continue;
            }
            i = 1775630260;
        }
    }

    /**
     * Same mapping as getEndValue: null when active, 0 when inactive.
     */
    public Integer getStateValue() {
        Integer num = null;
        int i = 492549310;
        while (true) {
            if (i != -1599561919) {
                if (i != -562619617) {
                    if (i != 492549310) {
                        if (i == 903608980) {
                            return num;
                        }
                    } else if (((StateOwner) this.target).state.active) {
                        i = -1599561919;
                        continue;
                    }
                    i = -562619617;
                    continue;
                }
                num = 0;
            } else {
                num = null;
            }
            i = 903608980;
        }
    }

    /**
     * Returns 1 when active and 0 when inactive.
     */
    public Integer getEnabledIndicator() {
        // The entry case only moves to the check at -1981386920. An active state breaks out to
        // 1696687489, which sets 1.
        int i = 1910954570;
        Integer num = null;
        while (true) {
            switch (i) {
                case -1981386920:
                    if (((StateOwner) this.target).state.active) {
                        break;
                    }
                    i = -878476239;
                    continue;
                case -878476239:
                    num = 0;
                    i = -483057766;
                    continue;
                case -483057766:
                    return num;
                case 1696687489:
                    num = 1;
                    i = -483057766;
                    continue;
                case 1910954570:
                    i = -1981386920;
                    continue;
                default:
                    break;
            }
            i = 1696687489;
        }
    }

    /**
     * Returns null when active and 0 when inactive. Both paths end in the inner loop's return
     * through state 580754636.
     */
    public Integer getDisabledIndicator() {
        Integer num = null;
        while (true) {
            int i = 2003767942;
            while (true) {
                if (i != -1552813817) {
                    if (i == 580754636) {
                        return num;
                    }
                    if (i == 2003767942) {
                        if (((StateOwner) this.target).state.active) {
                            i = -1552813817;
                            continue;
                        }
                        i = 2018575956;
                        continue;
                    }
                    if (i != 2018575956) {
                        break;
                    }
                    num = 0;
                } else {
                    num = null;
                }
                i = 580754636;
            }
        }
    }

    /**
     * Returns 0 when inactive and null when active.
     */
    public Integer getDetachedValue() {
        Integer num = null;
        int i = -1349615814;
        while (true) {
            if (i != -1822377662) {
                if (i == -1349615814) {
                    if (!((StateOwner) this.target).state.active) {
                        i = -1822377662;
                        continue;
                    }
                    i = -214559583;
                    continue;
                }
                if (i == -473690241) {
                    return num;
                }
                if (i != -214559583) {
                    i = -214559583;
                    continue;
                }
                num = null;
            } else {
                num = 0;
            }
            i = -473690241;
        }
    }

    /**
     * Returns null when active. When inactive it returns an int computed only from the length of
     * this class's fully qualified name, so renaming or moving the class changes the value.
     */
    public Integer getComputedValue() {
        Integer num = null;
        int i = 2054629413;
        while (i != -1977477833) {
            if (i != -824965301) {
                if (i != -631987823) {
                    if (i != 2054629413 || ((StateOwner) this.target).state.active) {
                        i = -631987823;
                        continue;
                    }
                    i = -824965301;
                    continue;
                }
                num = null;
            } else {
                int lengthBits = (~TypedWrapper.class.getName().length() | 0x94e6d7e7) & 0x12944182;
                int maskedLength = TypedWrapper.class.getName().length() & 0x3100020;
                num = 0x9b954ba2 ^ lengthBits + ~((TypedWrapper.class.getName().length() | 0x76fef5df | maskedLength)
                        - (TypedWrapper.class.getName().length() & 0x89010a20 | maskedLength));
            }
            i = -1977477833;
        }
        return num;
    }

    @Override
    public String toString() {
        // Kind 11 wraps a String target in angle brackets, so "x" becomes "<x>". All other kinds
        // use Object's default form.
        switch (this.kind) {
            case 11:
                return '<' + ((String) this.target) + '>';
            default:
                return super.toString();
        }
    }

    public TypedWrapper(Context context) {
        this.kind = 4;
        // Throws if context is null, naming the parameter applicationContext.
        Intrinsics.checkNotNullParameter(context, "applicationContext");
        this.target = context;
    }

    public TypedWrapper(a_2 client) {
        this.kind = 10;
        // Fails at once with NullPointerException on a null client.
        Objects.requireNonNull(client);
        this.target = client;
    }

    @Override
    public void onInstallResult(int code, Object data) {
        String name;
        // Codes 1 to 8, 10 and 11 map to result names used as the log message.
        switch (code) {
            case 1:
                name = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                name = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                name = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                name = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                name = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                name = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                name = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                name = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                name = "";
                break;
            case 10:
                name = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                name = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only codes 6, 7 and 8 are logged, and for them data must be a Throwable or null. Code 9
        // and unknown codes map to an empty string. Every code, known or not, is still forwarded
        // to the receiver.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", name, (Throwable) data);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    public TypedWrapper(TextView textView) {
        this.kind = 3;
        // The TextView is wrapped in a new TextViewHelper, which becomes the target.
        this.target = new TextViewHelper(textView);
    }

    @Override
    public ValueStream getSession() {
        // Delegates to the ValueStore held in target.
        return ((ValueStore) this.target).getSession();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged.
        throw (T) thrown;
    }
}
