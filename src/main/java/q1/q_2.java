package q1;

import com.bumptech.glide.g_2;

import java.security.MessageDigest;

import s1.f0_2;

/** A transformation of a loaded resource for a target size, with its part of the cache key. */
public interface q_2 {
   /** Returns the resource transformed for width by height. */
   f0_2 a(g_2 context, f0_2 resource, int width, int height);

   /** Adds what identifies this transformation to a cache key digest. */
   void b(MessageDigest digest);
}
