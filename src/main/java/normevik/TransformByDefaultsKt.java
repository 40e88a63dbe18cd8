package normevik;

import geometry.ScrollDefaults;

public final class TransformByDefaultsKt {
   // Each mask bit marks an omitted argument that takes its default value.
   public static void transformBy$default(LayerTransform transform, float zoom, long pan, float rotation, int mask, Object handler) {
      // A non-null handler means a super call, which is rejected.
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: transformBy-d-4ec7I");
      } else {
         // Omitted arguments take identity values: zoom 1, zero pan, zero rotation. Mask 5
         // defaults zoom and rotation and keeps the given pan.
         if ((mask & 1) != 0) {
            zoom = 1.0F;
         }

         if ((mask & 2) != 0) {
            pan = ScrollDefaults.Companion.getZero();
         }

         if ((mask & 4) != 0) {
            rotation = 0.0F;
         }

         transform.transformBy(zoom, pan, rotation);
      }
   }
}
