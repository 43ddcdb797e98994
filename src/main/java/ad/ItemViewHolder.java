package ad;

import androidx.recyclerview.widget.a2_2;

import databinding.ItemBinding;

import l1.a_2;

public final class ItemViewHolder extends a2_2 {
   public final a_2 binding;


   /**
    * The binding's root becomes the item view passed to the base class.
    */
   public ItemViewHolder(ItemBinding binding) {
      super(binding.root);
      this.binding = binding;
   }
}
