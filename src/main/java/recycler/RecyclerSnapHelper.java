package recycler;

import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * Snaps a scrolled list so that the item nearest the list's centre comes to rest there. Screens
 * attach it with attachToRecyclerView(RecyclerView).
 */
public class RecyclerSnapHelper extends LinearSnapHelper {
}
