package callback;

/**
 * The bindings' click callback: OnClickListener passes the source id of the clicked view.
 */
public interface ClickListener {
    void onClick(int sourceId);
}
