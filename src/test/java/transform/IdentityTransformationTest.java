package transform;

import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

/** The identity transformation hands back the resource it got. */
public class IdentityTransformationTest {
    @Test
    public void returnsSameResource() {
        Resource<Object> resource = new SimpleResource<>(new Object());
        assertSame(resource, IdentityTransformation.INSTANCE.transform(null, resource, 10, 20));
    }
}
