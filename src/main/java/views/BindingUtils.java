/*
 * Forwards child view lookup to binding.ViewBindings and turns a byte count into text: below 1024
 * it prints whole bytes, otherwise it divides by 1024 per unit.
 */
package views;

import android.view.View;

import java.util.Locale;

/**
 * View lookup for the fragments' bindings, and the cache size text.
 */
public final class BindingUtils {
    public static View findChildViewById(View root, int id) {
        return binding.ViewBindings.findChildViewById(root, id);
    }

    /** The size in B, KB, MB or GB, with two decimals above bytes. */
    public static CharSequence formatCacheSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double size = bytes / 1024.0;
        int unit = 0;
        // GB is the last unit, so the loop stops there: 1536 gives 1.50KB, and 5L << 40 stays at
        // 5120.00GB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }
}
