package normevik;

import gestures.ScrollBehavior;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class TransformDefaultsKt {
   // Bit 0 of the mask marks an omitted behaviour argument.
   public static Object transform$default(Transformable transformable, ScrollBehavior behavior, Function2 block, Continuation continuation, int mask, Object handler) {
      // A non-null handler means a super call, which this target rejects.
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: transform");
      } else {
         // Mask 1 discards the passed behaviour in favour of ScrollBehavior.Default.
         if ((mask & 1) != 0) {
            behavior = ScrollBehavior.Default;
         }

         return transformable.transform(behavior, block, continuation);
      }
   }
}
