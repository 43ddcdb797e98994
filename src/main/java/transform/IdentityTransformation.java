package transform;

import com.bumptech.glide.g_2;

import java.security.MessageDigest;

import q1.q_2;

import s1.f0_2;

public final class IdentityTransformation implements q_2 {
   public static final IdentityTransformation INSTANCE = new IdentityTransformation();

   // Hands the resource back unchanged.
   @Override
   public final f0_2 a(g_2 context, f0_2 resource, int width, int height) {
      return resource;
   }

   /**
    * Writes nothing into the digest, so every instance contributes the same key bytes.
    */
   @Override
   public final void b(MessageDigest digest) {
   }
}
