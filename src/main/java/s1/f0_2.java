package s1;

/** Marker type for a loaded resource that a transformation takes and returns. */
public interface f0_2 {
}
