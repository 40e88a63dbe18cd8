package normevik;

import gestures.ScrollBehavior;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ScrollDefaultsKt {
   // Bit 0 of the mask marks an omitted behaviour argument.
   public static Object scrollDefault$default(Scrollable scrollable, ScrollBehavior behavior, Function2 block, Continuation continuation, int mask, Object handler) {
      // A non-null handler marks a super call with default arguments, which this target rejects.
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: scroll");
      } else {
         // Mask 1 replaces whatever behaviour was passed with ScrollBehavior.Default.
         if ((mask & 1) != 0) {
            behavior = ScrollBehavior.Default;
         }

         return scrollable.scroll(behavior, block, continuation);
      }
   }

   public static boolean canScrollForward$default(Scrollable scrollable) {
      return true;
   }

   public static boolean canScrollBackward$default(Scrollable scrollable) {
      return true;
   }

   /**
    * Start maps to the forward check and end to the backward one. Both return true for every
    * input.
    */
   public static boolean canScrollStart(Scrollable scrollable) {
      return canScrollForward$default(scrollable);
   }

   public static boolean canScrollEnd(Scrollable scrollable) {
      return canScrollBackward$default(scrollable);
   }
}
