/*
 * Four operations run against a dq0 argument set, an applier, a slot table and a remember manager,
 * chosen by mode in a. Each constant declares how many int and object arguments it reads, matching
 * the indices its mode uses; mode 0, for example, reads one int and objects 0 and 1. Modes 0 and 1
 * return their r9 argument from b, while the other modes defer to the superclass.
 */
package unnamed;

public final class StackInstruction extends xx5 {
   public static final StackInstruction STORE_FIELD;
   public static final StackInstruction LOAD_FIELD;
   public static final StackInstruction STORE_INDEXED;
   public static final StackInstruction STORE_STATIC;
   public final int mode;

   public StackInstruction(int ints, int objects, int mode) {
      super(ints, objects);
      this.mode = mode;
   }

   @Override
   public final void a(dq0 args, pn applier, au7 slots, fo6 rememberManager, yx5 errorContext) {
      switch (this.mode) {
         case 0: {
            Object node = ((ur2) args.f(0)).a();
            r9 anchor = (r9)args.f(1);
            int index = args.e(0);
            // The node is written into the anchored slot before the applier receives it through l
            // and then c.
            slots.U(slots.c(anchor), node);
            applier.l(index, node);
            applier.c(node);
            return;
         }
         case 1: {
            r9 anchor = (r9)args.f(0);
            int index = args.e(0);
            applier.k();
            applier.b(index, slots.D(slots.c(anchor)));
            return;
         }
         case 2: {
            Object value = args.f(0);
            r9 anchor = (r9)args.f(1);
            int slot = args.e(0);
            if (value instanceof ho6) {
               ho6 holder = (ho6)value;
               rememberManager.e.b(holder);
               rememberManager.d.a(holder);
            }

            // A new ho6 value is registered with rememberManager before the write; a replaced ho6
            // value goes to rememberManager.e, and a replaced yk6 value gets c().
            Object previous = slots.K(slots.c(anchor), value, slot);
            if (previous instanceof ho6) {
               rememberManager.e((ho6)previous);
            } else if (previous instanceof yk6) {
               ((yk6)previous).c();
            }
            return;
         }
         default: {
            Object value = args.f(0);
            int slot = args.e(0);
            if (value instanceof ho6) {
               ho6 holder = (ho6)value;
               rememberManager.e.b(holder);
               rememberManager.d.a(holder);
            }

            // Same as mode 2 but writes at slots.t instead of an anchor, and any mode above 2
            // lands here.
            Object previous = slots.K(slots.t, value, slot);
            if (previous instanceof ho6) {
               rememberManager.e((ho6)previous);
            } else if (previous instanceof yk6) {
               ((yk6)previous).c();
            }
            return;
         }
      }
   }

   @Override
   public r9 b(dq0 args) {
      switch (this.mode) {
         case 0:
            return (r9)args.f(1);
         case 1:
            return (r9)args.f(0);
         default:
            return super.b(args);
      }
   }

   static {
      STORE_FIELD = new StackInstruction(1, 2, 0);
      LOAD_FIELD = new StackInstruction(1, 1, 1);
      STORE_INDEXED = new StackInstruction(1, 2, 2);
      STORE_STATIC = new StackInstruction(1, 1, 3);
   }
}
