package normevik;

import gestures.ScrollBehavior;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class DragDefaultsKt {
   // Bit 0 of the mask marks an omitted behaviour argument.
   public static Object drag$default(Draggable draggable, ScrollBehavior behavior, Function2 block, Continuation continuation, int mask, Object handler) {
      // A non-null handler means a super call, which is rejected.
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: drag");
      } else {
         // Mask 1 discards the passed behaviour and uses ScrollBehavior.Default.
         if ((mask & 1) != 0) {
            behavior = ScrollBehavior.Default;
         }

         return draggable.drag(behavior, block, continuation);
      }
   }
}
