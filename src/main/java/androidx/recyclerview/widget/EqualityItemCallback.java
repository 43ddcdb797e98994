/*
 * Both checks use Objects.equals, and two nulls compare equal. An item whose equals result changes
 * counts as a different item, so the row is removed and reinserted rather than updated in place.
 */
package androidx.recyclerview.widget;

import java.util.Objects;

/**
 * A diff callback for items that compare by equals.
 */
public class EqualityItemCallback extends DiffUtil.ItemCallback<Object> {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
