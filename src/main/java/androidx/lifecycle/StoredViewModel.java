/*
 * clearModel is a public, final entry to ViewModel's package-level clear, so code outside the
 * package can call it.
 */
package androidx.lifecycle;

/** A view model; clearModel() clears it (closes its tags, then onCleared) when it is replaced in its store. */
public abstract class StoredViewModel extends ViewModel {

    public final void clearModel() {
        clear();
    }
}
