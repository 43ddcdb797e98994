/*
 * Glide transformation that returns every resource exactly as given; the single shared INSTANCE
 * can be passed wherever a transformation is required.
 */
package transform;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation implements Transformation<Object> {
   public static final IdentityTransformation INSTANCE = new IdentityTransformation();

   // Hands the resource back unchanged.
   @Override
   public final Resource<Object> transform(Context context, Resource<Object> resource, int width, int height) {
      return resource;
   }

   @Override
   public final void updateDiskCacheKey(MessageDigest digest) {
   }
}
