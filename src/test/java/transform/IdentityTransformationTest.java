package transform;

import static org.junit.Assert.assertSame;

import org.junit.Test;

import s1.f0_2;

/** The identity transformation hands back the resource it got. */
public class IdentityTransformationTest {
    @Test
    public void returnsSameResource() {
        f0_2 resource = new f0_2() {};
        assertSame(resource, IdentityTransformation.INSTANCE.a(null, resource, 10, 20));
    }
}
