/*
 * Callback that takes only a list position; list screens forward row clicks to it.
 */
package listeners;

public interface OnItemClickListener {
    void onItemClick(int position);
}
