/*
 * Implements a single Parcelable.Creator that serves twenty-nine numbered parcel layouts plus a
 * fallback, choosing among them by the type fixed at construction. For types 0 to 15,
 * createFromParcel loops over int headers whose low 16 bits name a field, fills locals that start
 * at default values, and then passes them to the target constructor. The other types either hand
 * the Parcel to a constructor, read a fixed sequence of values, or read a Bundle. newArray uses
 * the same type numbers to build an empty array of the class tied to each number. The two static
 * write helpers emit StateEntry and RecordInfo with field ids that the type-3 and type-4 readers
 * recognise.
 */
package app.parcel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.g0_2;
import com.google.android.gms.common.internal.h0_2;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.material.datepicker.b_2;
import com.google.android.material.datepicker.c_2;
import com.google.android.material.datepicker.d_2;
import com.google.android.material.datepicker.n_2;
import com.google.android.material.timepicker.g_2;

import tracking.DisplayStateBundle;
import tracking.DisplayStateImpl;
import tracking.DisplayStateParcel;
import tracking.EventParcel;
import tracking.NotificationParcel;
import tracking.ProfileParcel;

import java.util.ArrayList;

import points.PointParcel;
import records.BundleHolder;
import records.ExtendedConfig;
import records.RecordInfo;
import records.StateEntry;
import records.StateSnapshot;

import requests.CounterState;
import requests.FileRequest;
import requests.RequestBatch;
import requests.StringHolder;
import requests.SubRequest;
import requests.TokenHolder;

import results.IntentResult;
import results.ListResult;
import results.ResultWithStatus;
import results.StatusResult;

import headers.HeaderParcel;
import extras.ExtraParcel;
import fallback.DefaultParcel;
import strings.StringFormat;

/**
 * The only state is the immutable type, so an instance's behaviour never changes after
 * construction and the same instance can be shared wherever that layout is needed.
 */
public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable this creator reads and which array type it makes.
    public final int type;

    /**
     * Any int is accepted without a range check; values outside 0 to 28 send both createFromParcel
     * and newArray to their default branches.
     */
    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Writes the same field ids that the type-3 branch of createFromParcel dispatches on: 2 for
     * the id, 3 for the bundle holder, 4 for the label and 5 for the timestamp. Renumbering a
     * field here without changing that reader breaks the round trip.
     */
    public static void writeStateEntry(StateEntry stateEntry, Parcel parcel, int flags) {
        // The returned start value must be kept and passed to the closing call at the end of this
        // method, so the two calls bracket every field write between them.
        int start = j4.i_2.A(parcel, 20293);
        j4.i_2.v(parcel, 2, stateEntry.id, false);
        // The caller's flags are passed only to this nested parcelable write; the string and
        // timestamp writes take none.
        j4.i_2.u(parcel, 3, stateEntry.bundle, flags, false);
        j4.i_2.v(parcel, 4, stateEntry.label, false);
        j4.i_2.s(parcel, 5, stateEntry.timestamp);
        j4.i_2.C(parcel, start);
    }

    /**
     * Emits field ids 1, 2, 3, 4, 6, 7 and 8, all of which the type-4 reader recognises. No field
     * 5 is written, so a RecordInfo read back from this output keeps its float value as null.
     */
    public static void writeRecord(RecordInfo recordInfo, Parcel parcel) {
        int start = j4.i_2.A(parcel, 20293);
        // Field 1 is the only field id below 2 in this writer, and the type-4 reader stores it as
        // the int id.
        j4.i_2.p(parcel, 1, recordInfo.id);
        j4.i_2.v(parcel, 2, recordInfo.name, false);
        j4.i_2.s(parcel, 3, recordInfo.enabled);
        j4.i_2.t(parcel, 4, recordInfo.count);
        j4.i_2.v(parcel, 6, recordInfo.tag, false);
        j4.i_2.v(parcel, 7, recordInfo.label, false);
        j4.i_2.n(parcel, 8, recordInfo.value);
        // Closes the bracket opened by the start call; any field written after this line would
        // fall outside it.
        j4.i_2.C(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each numbered branch builds exactly one kind of object. The branch numbers must stay in
        // step with the ones in newArray, because a creator serves both methods with the same
        // type.
        switch (type) {
            case 0: {
                // The bound returned here limits the field loop below; reading stops once the
                // parcel position reaches it.
                int end = x3.d_2.N(parcel);
                Uri uri = null;
                byte[] byteArray = null;
                ParcelUser parcelUser = null;
                Integer number = null;
                Double decimal = null;
                ArrayList arrayList = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    // Each header packs a field id into its low 16 bits, so casting to char keeps
                    // only that id. For example, a header of 0x00080004 selects case 4, the Uri.
                    int header = parcel.readInt();
                    // Field ids 2 to 8 map one to one onto constructor arguments in the same
                    // order, so a field that is missing from the parcel reaches the constructor as
                    // null.
                    switch ((char) header) {
                        case 2:
                            number = x3.d_2.C(parcel, header);
                            break;
                        case 3:
                            decimal = x3.d_2.z(parcel, header);
                            break;
                        case 4:
                            uri = (Uri) x3.d_2.g(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            byteArray = x3.d_2.e(parcel, header);
                            break;
                        case 6:
                            arrayList = x3.d_2.l(parcel, header, AdultCountClickListener.CREATOR);
                            break;
                        case 7:
                            parcelUser = (ParcelUser) x3.d_2.g(parcel, header, ParcelUser.CREATOR);
                            break;
                        case 8:
                            text = x3.d_2.h(parcel, header);
                            break;
                        // Ids this layout does not know go to the same call in every tagged
                        // branch; each handled case also passes the header along.
                        default:
                            x3.d_2.J(parcel, header);
                            break;
                    }
                }
                // Receives the same end bound computed before the loop, after every field has been
                // consumed.
                x3.d_2.n(parcel, end);
                return new SignRequestParams(number, decimal, uri, byteArray, arrayList, parcelUser, text);
            }
            // Reads eleven fields with ids 2 to 12 into StateSnapshot. Ids 4, 8, 10 and 12 are
            // nested parcelables read through their own CREATOR fields. The long and boolean
            // fields default to 0 and false when absent.
            case 1: {
                int end = x3.d_2.N(parcel);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                StateEntry firstEntry = null;
                StateEntry secondEntry = null;
                StateEntry thirdEntry = null;
                RecordInfo recordInfo = null;
                long firstLong = 0;
                long secondLong = 0;
                long thirdLong = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            firstText = x3.d_2.h(parcel, header);
                            break;
                        case 3:
                            secondText = x3.d_2.h(parcel, header);
                            break;
                        case 4:
                            recordInfo = (RecordInfo) x3.d_2.g(parcel, header, RecordInfo.CREATOR);
                            break;
                        case 5:
                            firstLong = x3.d_2.D(parcel, header);
                            break;
                        case 6:
                            flag = x3.d_2.x(parcel, header);
                            break;
                        case 7:
                            thirdText = x3.d_2.h(parcel, header);
                            break;
                        case 8:
                            firstEntry = (StateEntry) x3.d_2.g(parcel, header, StateEntry.CREATOR);
                            break;
                        case 9:
                            secondLong = x3.d_2.D(parcel, header);
                            break;
                        case 10:
                            secondEntry = (StateEntry) x3.d_2.g(parcel, header, StateEntry.CREATOR);
                            break;
                        case 11:
                            thirdLong = x3.d_2.D(parcel, header);
                            break;
                        case 12:
                            thirdEntry = (StateEntry) x3.d_2.g(parcel, header, StateEntry.CREATOR);
                            break;
                        default:
                            x3.d_2.J(parcel, header);
                            break;
                    }
                }
                x3.d_2.n(parcel, end);
                // The argument order follows the field ids 2 through 12, so recordInfo from id 4
                // sits third, between the two leading strings and the first long.
                return new StateSnapshot(firstText, secondText, recordInfo, firstLong, flag, thirdText, firstEntry, secondLong, secondEntry, thirdLong, thirdEntry);
            }
            // Holds a single Bundle at field id 2; any other id goes to the unknown-field call,
            // and an empty record yields a BundleHolder wrapping null.
            case 2: {
                int end = x3.d_2.N(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        x3.d_2.J(parcel, header);
                    } else {
                        bundle = x3.d_2.d(parcel, header);
                    }
                }
                x3.d_2.n(parcel, end);
                return new BundleHolder(bundle);
            }
            // Mirrors writeStateEntry, using field ids 2 to 5. The nested-if chain is equivalent
            // to a switch on the id, and the timestamp stays 0 if field 5 is absent.
            case 3: {
                int end = x3.d_2.N(parcel);
                String id = null;
                BundleHolder bundleHolder = null;
                String label = null;
                long timestamp = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    x3.d_2.J(parcel, header);
                                } else {
                                    timestamp = x3.d_2.D(parcel, header);
                                }
                            } else {
                                label = x3.d_2.h(parcel, header);
                            }
                        } else {
                            bundleHolder = (BundleHolder) x3.d_2.g(parcel, header, BundleHolder.CREATOR);
                        }
                    } else {
                        id = x3.d_2.h(parcel, header);
                    }
                }
                x3.d_2.n(parcel, end);
                // The bundle holder read from field 3 is the object the type-2 layout describes.
                return new StateEntry(id, bundleHolder, label, timestamp);
            }
            // Reads the RecordInfo layout written by writeRecord, plus an optional float at field
            // 5. The id and long default to 0 while the boxed fields default to null.
            case 4: {
                int end = x3.d_2.N(parcel);
                Long count = null;
                Float floatValue = null;
                Double value = null;
                String name = null;
                String tag = null;
                String label = null;
                long number = 0;
                int id = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            id = x3.d_2.B(parcel, header);
                            break;
                        case 2:
                            name = x3.d_2.h(parcel, header);
                            break;
                        case 3:
                            number = x3.d_2.D(parcel, header);
                            break;
                        case 4:
                            count = x3.d_2.E(parcel, header);
                            break;
                        case 5:
                            // The float is decoded inline rather than through a helper, because a
                            // size of zero must produce null instead of 0.0f.
                            int size = x3.d_2.F(parcel, header);
                            if (size == 0) {
                                floatValue = null;
                            } else {
                                // When the size is nonzero, the float is read directly from the
                                // parcel right after this call, so the two lines must stay in this
                                // order.
                                x3.d_2.O(parcel, size, 4);
                                floatValue = Float.valueOf(parcel.readFloat());
                            }
                            break;
                        case 6:
                            tag = x3.d_2.h(parcel, header);
                            break;
                        case 7:
                            label = x3.d_2.h(parcel, header);
                            break;
                        case 8:
                            value = x3.d_2.z(parcel, header);
                            break;
                        default:
                            x3.d_2.J(parcel, header);
                            break;
                    }
                }
                x3.d_2.n(parcel, end);
                // Constructor arguments follow field-id order 1 to 8, with the inline-decoded
                // float in the fifth position.
                return new RecordInfo(id, name, number, count, floatValue, tag, label, value);
            }
            // The largest layout, with up to 24 recognised field ids. The defaults below are what
            // ExtendedConfig receives for any field the parcel omits, so they are part of the
            // format.
            case 5: {
                int end = x3.d_2.N(parcel);
                ArrayList stringList = null;
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                String fifthText = null;
                String eighthText = null;
                String sixthText = null;
                Boolean optionalFlag = null;
                // An absent field 25 gives an empty string, not null, unlike every other string
                // here.
                String lastText = "";
                String seventhText = null;
                // Field 16 (thirdFlag) and field 9 (firstFlag) default to true when absent, while
                // fields 10 and 18 default to false.
                boolean thirdFlag = true;
                boolean fourthFlag = false;
                boolean firstFlag = true;
                boolean secondFlag = false;
                int number = 0;
                long firstLong = 0;
                long secondLong = 0;
                long thirdLong = 0;
                long fourthLong = 0;
                long fifthLong = 0;
                // An absent field 11 yields Integer.MIN_VALUE widened to long, -2147483648, rather
                // than 0.
                long sixthLong = -2147483648L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            firstText = x3.d_2.h(parcel, header);
                            break;
                        case 3:
                            secondText = x3.d_2.h(parcel, header);
                            break;
                        case 4:
                            thirdText = x3.d_2.h(parcel, header);
                            break;
                        case 5:
                            fourthText = x3.d_2.h(parcel, header);
                            break;
                        case 6:
                            firstLong = x3.d_2.D(parcel, header);
                            break;
                        case 7:
                            secondLong = x3.d_2.D(parcel, header);
                            break;
                        case 8:
                            fifthText = x3.d_2.h(parcel, header);
                            break;
                        case 9:
                            firstFlag = x3.d_2.x(parcel, header);
                            break;
                        case 10:
                            secondFlag = x3.d_2.x(parcel, header);
                            break;
                        case 11:
                            sixthLong = x3.d_2.D(parcel, header);
                            break;
                        case 12:
                            sixthText = x3.d_2.h(parcel, header);
                            break;
                        case 13:
                            thirdLong = x3.d_2.D(parcel, header);
                            break;
                        case 14:
                            fourthLong = x3.d_2.D(parcel, header);
                            break;
                        case 15:
                            number = x3.d_2.B(parcel, header);
                            break;
                        case 16:
                            thirdFlag = x3.d_2.x(parcel, header);
                            break;
                        // Ids 17 and 20 are deliberately grouped with default, so their contents
                        // are never stored. Java matches case labels regardless of their position,
                        // so the cases listed after default still apply.
                        case 17:
                        case 20:
                        default:
                            x3.d_2.J(parcel, header);
                            break;
                        case 18:
                            fourthFlag = x3.d_2.x(parcel, header);
                            break;
                        case 19:
                            seventhText = x3.d_2.h(parcel, header);
                            break;
                        case 21:
                            // Field 21 is the only boxed Boolean in this layout, so it can remain
                            // null when absent, unlike the four primitive flags.
                            optionalFlag = x3.d_2.y(parcel, header);
                            break;
                        case 22:
                            fifthLong = x3.d_2.D(parcel, header);
                            break;
                        case 23:
                            stringList = x3.d_2.j(parcel, header);
                            break;
                        case 24:
                            eighthText = x3.d_2.h(parcel, header);
                            break;
                        case 25:
                            lastText = x3.d_2.h(parcel, header);
                            break;
                    }
                }
                x3.d_2.n(parcel, end);
                // The argument order differs from field-id order. For example, firstFlag and
                // secondFlag (ids 9 and 10) come before sixthLong (id 11), and stringList (id 23)
                // comes near the end, so any new field must be slotted in by name, not by id.
                return new ExtendedConfig(firstText, secondText, thirdText, fourthText, firstLong, secondLong, fifthText, firstFlag, secondFlag, sixthLong, sixthText, thirdLong, fourthLong, number, thirdFlag, fourthFlag, seventhText, optionalFlag, fifthLong, stringList, eighthText, lastText);
            }
            // A one-field layout: the string at id 2 becomes a StringHolder, or null if absent.
            case 6: {
                int end = x3.d_2.N(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        x3.d_2.J(parcel, header);
                    } else {
                        text = x3.d_2.h(parcel, header);
                    }
                }
                x3.d_2.n(parcel, end);
                return new StringHolder(text);
            }
            // Field id 2 is the text, 3 the byte array and 4 the int. The constructor takes them
            // in that same order, and the int defaults to 0.
            case 7: {
                int end = x3.d_2.N(parcel);
                byte[] bytes = null;
                String text = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                x3.d_2.J(parcel, header);
                            } else {
                                number = x3.d_2.B(parcel, header);
                            }
                        } else {
                            bytes = x3.d_2.e(parcel, header);
                        }
                    } else {
                        text = x3.d_2.h(parcel, header);
                    }
                }
                x3.d_2.n(parcel, end);
                // Instances produced here are the elements of the array read in the type-8 branch.
                return new SubRequest(text, bytes, number);
            }
            // A batch layout: field 2 is a long, 3 an array of SubRequest, 4 an int and 5 a
            // boolean.
            case 8: {
                int end = x3.d_2.N(parcel);
                long longValue = 0;
                SubRequest[] subRequests = null;
                int number = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    x3.d_2.J(parcel, header);
                                } else {
                                    flag = x3.d_2.x(parcel, header);
                                }
                            } else {
                                number = x3.d_2.B(parcel, header);
                            }
                        } else {
                            // The array is built through SubRequest.CREATOR and cast to
                            // SubRequest[], and the cast relies on that CREATOR producing an array
                            // of that class. It stays null if field 3 is absent.
                            subRequests = (SubRequest[]) x3.d_2.k(parcel, header, SubRequest.CREATOR);
                        }
                    } else {
                        longValue = x3.d_2.D(parcel, header);
                    }
                }
                x3.d_2.n(parcel, end);
                return new RequestBatch(longValue, subRequests, number, flag);
            }
            // Same shape as the type-6 branch, with a single string at id 2, but it produces a
            // TokenHolder.
            case 9: {
                int end = x3.d_2.N(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        x3.d_2.J(parcel, header);
                    } else {
                        text = x3.d_2.h(parcel, header);
                    }
                }
                x3.d_2.n(parcel, end);
                return new TokenHolder(text);
            }
            // Field 2 is an int and field 3 a boolean; either may be missing, leaving 0 or false.
            case 10: {
                int end = x3.d_2.N(parcel);
                int number = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            x3.d_2.J(parcel, header);
                        } else {
                            flag = x3.d_2.x(parcel, header);
                        }
                    } else {
                        number = x3.d_2.B(parcel, header);
                    }
                }
                x3.d_2.n(parcel, end);
                return new CounterState(number, flag);
            }
            // Field ids 2 to 6 are read into a string, a DataHolder, a ParcelFileDescriptor, a
            // long and bytes. The constructor takes the long before the bytes, matching id order 5
            // then 6.
            case 11: {
                int end = x3.d_2.N(parcel);
                String text = null;
                DataHolder dataHolder = null;
                ParcelFileDescriptor parcelFileDescriptor = null;
                byte[] bytes = null;
                long longValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            text = x3.d_2.h(parcel, header);
                            break;
                        case 3:
                            dataHolder = (DataHolder) x3.d_2.g(parcel, header, DataHolder.CREATOR);
                            break;
                        case 4:
                            parcelFileDescriptor = (ParcelFileDescriptor) x3.d_2.g(parcel, header, ParcelFileDescriptor.CREATOR);
                            break;
                        case 5:
                            longValue = x3.d_2.D(parcel, header);
                            break;
                        case 6:
                            bytes = x3.d_2.e(parcel, header);
                            break;
                        default:
                            x3.d_2.J(parcel, header);
                            break;
                    }
                }
                x3.d_2.n(parcel, end);
                return new FileRequest(text, dataHolder, parcelFileDescriptor, longValue, bytes);
            }
            // One of the branches whose ids start at 1: ids 1 and 2 are ints and id 3 is an Intent
            // read through Intent.CREATOR.
            case 12: {
                int end = x3.d_2.N(parcel);
                Intent intent = null;
                int secondNumber = 0;
                int firstNumber = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                x3.d_2.J(parcel, header);
                            } else {
                                intent = (Intent) x3.d_2.g(parcel, header, Intent.CREATOR);
                            }
                        } else {
                            secondNumber = x3.d_2.B(parcel, header);
                        }
                    } else {
                        firstNumber = x3.d_2.B(parcel, header);
                    }
                }
                x3.d_2.n(parcel, end);
                // firstNumber comes from id 1 and secondNumber from id 2; swapping these locals
                // would silently swap the two values.
                return new IntentResult(firstNumber, secondNumber, intent);
            }
            // Id 1 is a list and id 2 is text, but the constructor takes the text first, so the
            // argument order is the reverse of the id order.
            case 13: {
                int end = x3.d_2.N(parcel);
                String text = null;
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            x3.d_2.J(parcel, header);
                        } else {
                            text = x3.d_2.h(parcel, header);
                        }
                    } else {
                        list = x3.d_2.j(parcel, header);
                    }
                }
                x3.d_2.n(parcel, end);
                return new ListResult(text, list);
            }
            // Id 1 is an int and id 2 a nested g0_2 parcelable; if it is absent, StatusResult
            // receives null for it.
            case 14: {
                int end = x3.d_2.N(parcel);
                int number = 0;
                g0_2 info = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            x3.d_2.J(parcel, header);
                        } else {
                            info = (g0_2) x3.d_2.g(parcel, header, g0_2.CREATOR);
                        }
                    } else {
                        number = x3.d_2.B(parcel, header);
                    }
                }
                x3.d_2.n(parcel, end);
                return new StatusResult(number, info);
            }
            // Reads an int at id 1, a ConnectionResult at id 2 and an h0_2 at id 3, passing them
            // in that order.
            case 15: {
                int end = x3.d_2.N(parcel);
                h0_2 info = null;
                ConnectionResult connectionResult = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                x3.d_2.J(parcel, header);
                            } else {
                                info = (h0_2) x3.d_2.g(parcel, header, h0_2.CREATOR);
                            }
                        } else {
                            connectionResult = (ConnectionResult) x3.d_2.g(parcel, header, ConnectionResult.CREATOR);
                        }
                    } else {
                        number = x3.d_2.B(parcel, header);
                    }
                }
                x3.d_2.n(parcel, end);
                return new ResultWithStatus(number, connectionResult, info);
            }
            // For types 16, 17 and 21 to 25, the target constructor reads its own fields directly
            // from the parcel.
            case 16:
                return new HeaderParcel(parcel);
            case 17:
                return new ExtraParcel(parcel);

            // This layout has no headers: it reads values positionally, so the reads must happen
            // in exactly this order. Adding or reordering a read shifts every later value.
            case 18: {
                // Each nested read uses the class loader of the declared class so that
                // readParcelable can resolve it.
                n_2 first = (n_2) parcel.readParcelable(n_2.class.getClassLoader());
                n_2 second = (n_2) parcel.readParcelable(n_2.class.getClassLoader());
                n_2 third = (n_2) parcel.readParcelable(n_2.class.getClassLoader());
                b_2 validator = (b_2) parcel.readParcelable(b_2.class.getClassLoader());
                int number = parcel.readInt();
                // The constructor order differs from the read order: the b_2 value read fourth is
                // passed third, and the third n_2 is passed fourth.
                return new c_2(first, second, validator, third, number);
            }
            // A single long is read positionally and wrapped.
            case 19:
                return new d_2(parcel.readLong());
            case 20:
                // Java evaluates arguments left to right, so the first readInt becomes the first
                // argument of the static factory.
                return n_2.a(parcel.readInt(), parcel.readInt());
            case 21:
                return new PointParcel(parcel);
            case 22:
                return new g_2(parcel);
            case 23:
                return new ProfileParcel(parcel);
            case 24:
                return new EventParcel(parcel);
            case 25:
                return new NotificationParcel(parcel);
            // The Bundle gets this class's loader before reading, so parcelables stored inside it
            // are unmarshalled with that loader.
            case 26: {
                Bundle bundle = new Bundle(DisplayStateParcel.class.getClassLoader());
                bundle.readFromParcel(parcel);
                return new DisplayStateParcel(bundle);
            }
            // The outer Bundle carries a type string and an inner Bundle under two fixed keys, and
            // only the type name in the check below is supported.
            case 27: {
                Bundle bundle = new Bundle(DisplayStateBundle.class.getClassLoader());
                bundle.readFromParcel(parcel);
                String string = bundle.getString("com.mixpanel.android.mpmetrics.UpdateDisplayState.DisplayState.STATE_TYPE_KEY");
                Bundle stateBundle = bundle.getBundle("com.mixpanel.android.mpmetrics.UpdateDisplayState.DisplayState.STATE_IMPL_KEY");
                // Calling equals on the literal keeps a missing type key from causing a
                // NullPointerException; a null type simply fails the check and throws.
                if ("InAppNotificationState".equals(string)) {
                    return new DisplayStateImpl(stateBundle);
                }
                // Any other type stops unparcelling with an unchecked exception whose message
                // includes the unrecognised type string.
                throw new RuntimeException(StringFormat.format("Unrecognized display state type ", string));
            }
            // The same Bundle read as the type-26 branch, but with DisplayStateImpl's loader and a
            // whole-Bundle constructor; there is no type key check here.
            case 28: {
                Bundle bundle = new Bundle(DisplayStateImpl.class.getClassLoader());
                bundle.readFromParcel(parcel);
                return new DisplayStateImpl(bundle);
            }
            // Any type outside 0 to 28, including negative ones, lets DefaultParcel read the
            // parcel itself.
            default:
                return new DefaultParcel(parcel);
        }
    }

    /**
     * Returns an array whose slots are all null; a negative size makes Java throw
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        // The case numbers must match createFromParcel, so the element class stays tied to the
        // same type number in both methods.
        switch (type) {
            case 0:
                return new SignRequestParams[size];
            case 1:
                return new StateSnapshot[size];
            case 2:
                return new BundleHolder[size];
            case 3:
                return new StateEntry[size];
            case 4:
                return new RecordInfo[size];
            case 5:
                return new ExtendedConfig[size];
            case 6:
                return new StringHolder[size];
            case 7:
                return new SubRequest[size];
            case 8:
                return new RequestBatch[size];
            case 9:
                return new TokenHolder[size];
            case 10:
                return new CounterState[size];
            case 11:
                return new FileRequest[size];
            case 12:
                return new IntentResult[size];
            case 13:
                return new ListResult[size];
            case 14:
                return new StatusResult[size];
            case 15:
                return new ResultWithStatus[size];
            case 16:
                return new HeaderParcel[size];
            case 17:
                return new ExtraParcel[size];
            case 18:
                return new c_2[size];
            case 19:
                return new d_2[size];
            case 20:
                return new n_2[size];
            case 21:
                return new PointParcel[size];
            case 22:
                return new g_2[size];
            case 23:
                return new ProfileParcel[size];
            case 24:
                return new EventParcel[size];
            case 25:
                return new NotificationParcel[size];
            case 26:
                return new DisplayStateParcel[size];
            case 27:
                return new DisplayStateBundle[size];
            case 28:
                return new DisplayStateImpl[size];
            // Pairs with the default branch of createFromParcel, which also uses DefaultParcel for
            // unlisted types.
            default:
                return new DefaultParcel[size];
        }
    }
}
