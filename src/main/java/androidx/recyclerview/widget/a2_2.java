package androidx.recyclerview.widget;

import android.view.View;

/**
 * The base of the list's item holders.
 */
public class a2_2 extends RecyclerView.ViewHolder {
    public a2_2(View itemView) {
        super(itemView);
    }
}
