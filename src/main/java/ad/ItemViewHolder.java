/*
 * RecyclerView holder that keeps an item binding for an adapter, with the binding's root view as
 * the item view.
 */
package ad;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import databinding.ItemBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
   public final ViewBinding binding;


   public ItemViewHolder(ItemBinding binding) {
      super(binding.root);
      this.binding = binding;
   }
}
