/*
 * Checks that ResourceIdTable.resourceIds is a run of consecutive values, each equal to the first
 * plus its index; an empty or single-element array passes trivially.
 */
package app.resources;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Each id is one more than the one before it. */
public class ResourceIdTableTest {
    @Test
    public void idsAreConsecutive() {
        int[] ids = ResourceIdTable.resourceIds;
        for (int i = 1; i < ids.length; i++) {
            assertEquals(ids[0] + i, ids[i]);
        }
    }
}
