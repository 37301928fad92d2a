/*
 * Declares a broad set of operations for implementations to supply. Each takes a listener type, a
 * ParcelUser, an Entry, a Key, a Request, a Descriptor, an ApiProvider, an ArrayList or an
 * ItemCollection. Results are views, sessions, entries, descriptors, statuses, settings, layouts,
 * metrics, collections, counts or booleans. No behaviour is defined here, so ordering, null
 * handling and index ranges are fixed only by each implementation.
 */
package model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import jd.Descriptor;
import jd.Entry;
import jd.Layout;
import jd.Metrics;
import jd.Response;
import jd.Session;
import jd.Settings;
import jd.Status;

import kd.Details;
import kd.View;

import wc.Key;

public interface ItemRepository {
    /**
     * One of four void methods, with flushState, reset and dispose. These are the only operations
     * whose effect can show up only in the implementation's own state.
     */
    void assignItem(ChildAgeClickListener childAgeListener, ChildCountDecrementListener decrementListener);

    View createView(ChildAgeClickListener childAgeListener);

    int countItems(PassengerCountClickListener passengerListener);

    /**
     * One of four positional lookups taking an int index, along with findEntry, readEntry and
     * getEntryAt. The valid range for the index is set by the implementation.
     */
    InfantCountClickListener getItemAt(ChildCountDecrementListener decrementListener, int index);

    /**
     * Of the three methods that take a Request, this is the only one returning a Response.
     * buildSession and createSession return a Session.
     */
    Response resolveSource(Request request);

    boolean canPlace(InfantCountClickListener infantListener, ChildCountDecrementListener decrementListener);

    Entry findEntry(PassengerCountClickListener passengerListener, int index);

    Entry lookupEntry(Key key);

    boolean isReady(PassengerCountClickListener passengerListener);

    ChildAgeClickListener copyState(ChildAgeClickListener childAgeListener);

    /**
     * openSession is the only Session-returning method that also takes a boolean, and eight
     * methods in all return a Session.
     */
    Session openSession(ChildAgeClickListener childAgeListener, boolean flag);

    Settings getSettings(ChildAgeClickListener childAgeListener);

    boolean isLocked(PassengerCountClickListener passengerListener);

    boolean isEnabled(ChildAgeClickListener childAgeListener);

    Layout getLayout(PassengerCountClickListener passengerListener);

    /**
     * sameLocation and sameState are the only methods comparing two arguments of the same type:
     * two ChildCountDecrementListener here and two ChildAgeClickListener there.
     */
    boolean sameLocation(ChildCountDecrementListener firstListener, ChildCountDecrementListener secondListener);

    List enumerateItems(ChildCountDecrementListener decrementListener);

    /**
     * Returns a Handle, unlike getNodeInfo, getNodeMeta, wrapList and describeEntry, which return
     * a Descriptor.
     */
    Handle createDescriptor(ParcelUser parcelUser);

    Descriptor getNodeInfo(ParcelUser parcelUser);

    boolean isVisible(ChildAgeClickListener childAgeListener);

    Status getStatus(PassengerCountClickListener passengerListener);

    boolean sameState(ChildAgeClickListener firstListener, ChildAgeClickListener secondListener);

    boolean isPending(ChildCountDecrementListener decrementListener);

    Metrics getMetrics(PassengerCountClickListener passengerListener);

    PassengerCountClickListener getParent(PassengerCountClickListener passengerListener);

    Details getDetails(ParcelUser parcelUser);

    Session buildSession(Request request);

    boolean isCompatible(Descriptor descriptor);

    boolean hasChildren(ChildCountDecrementListener decrementListener);

    Collection collectChildren(ChildCountDecrementListener decrementListener);

    boolean isExpanded(ChildCountDecrementListener decrementListener);

    int indexOfItem(InfantCountClickListener infantListener);

    Session loadDocument(PassengerCountClickListener passengerListener);

    boolean isSelected(ChildCountDecrementListener decrementListener);

    List listEntries(PassengerCountClickListener passengerListener);

    Session reopenSession(PassengerCountClickListener passengerListener);

    int sizeOf(Entry entry);

    boolean hasParent(ParcelUser parcelUser);

    boolean isLeaf(ParcelUser parcelUser);

    Entry readEntry(ItemCollection collection, int index);

    Descriptor getNodeMeta(PassengerCountClickListener passengerListener);

    boolean isOpen(ChildAgeClickListener childAgeListener);

    Session startSession(ChildAgeClickListener childAgeListener);

    Session finishSession(ApiProvider apiProvider);

    Status getState(ChildAgeClickListener childAgeListener);

    boolean isDirty(PassengerCountClickListener passengerListener);

    boolean isHidden(ChildCountDecrementListener decrementListener);

    Entry getEntryAt(ChildAgeClickListener childAgeListener, int index);

    void flushState(ChildAgeClickListener childAgeListener);

    boolean isReadOnly(ChildAgeClickListener childAgeListener);

    /**
     * The only method that takes a plain ArrayList instead of one of the repository's own types.
     */
    Descriptor wrapList(ArrayList list);

    boolean isRemovable(ChildCountDecrementListener decrementListener);

    ParcelUser getRootNode(ChildAgeClickListener childAgeListener);

    boolean isEmptyState(ChildAgeClickListener childAgeListener);

    int countDepth(ChildCountDecrementListener decrementListener);

    boolean containsEntry(Entry entry);

    Session createSession(Request request);

    void reset(ChildAgeClickListener childAgeListener);

    /**
     * One of five int results, with countItems, indexOfItem, sizeOf and countDepth.
     */
    int sizeOfHolder(ItemCollection collection);

    boolean isActive(ChildCountDecrementListener decrementListener);

    Session commitSession(PassengerCountClickListener passengerListener);

    Set keysOf(ChildAgeClickListener childAgeListener);

    Descriptor describeEntry(Entry entry);

    ItemCollection getHolder(ChildAgeClickListener childAgeListener);

    void dispose(PassengerCountClickListener passengerListener);
}
