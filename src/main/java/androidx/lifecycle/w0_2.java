package androidx.lifecycle;

/** A view model; b() clears it (closes its tags, then onCleared) when it is replaced in its store. */
public abstract class w0_2 extends ViewModel {

    public final void b() {
        clear();
    }
}
