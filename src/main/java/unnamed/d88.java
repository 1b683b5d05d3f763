/*
 * Extends fr7 and posts most work to the ej1 held in the inherited field i. r() must run first to
 * create l, because e, g and h call getClass on l, which throws a NullPointerException when l is
 * null. k additionally needs n and m, which are set through o and p.
 */
package unnamed;

import java.util.ArrayDeque;

public final class d88 extends fr7 {
   public nl8 l;
   public cg5 m;
   public xm2 n;
   public final tt2 o;

   public d88(tt2 o, ej1 executor) {
      super(executor);
      this.o = o;
   }

   @Override
   public final synchronized void e() {
      nl8 current = this.l;
      current.getClass();
      // Runs l.q() before super.e() while holding this object's lock.
      current.q();
      super.e();
   }

   @Override
   public final int g() {
      nl8 current = this.l;
      current.getClass();
      int size;
      synchronized (current) {
         // Reads the queue size while holding l's lock, so the count comes from a single
         // consistent view of n.
         size = ((ArrayDeque) current.n).size();
      }
      return size;
   }

   @Override
   public final void h() {
      this.l.getClass();
      ej1 executor = (ej1) this.i;
      nl8 current = this.l;
      // The queue work is posted to the executor instead of running on the calling thread.
      executor.e(new do1(4, current));
   }

   @Override
   public final void i(au2 input) {
      ((ej1) this.i).e(new eo0(2, this, input));
   }

   @Override
   public final void k(long time, int id) {
      xm2 info = this.n;
      info.getClass();
      // Fails at once if p has not supplied m, before any task is posted.
      m.getClass();
      ((ej1) this.i).e(new c88(this, id, info, time));
   }

   @Override
   public final void m() {}

   @Override
   public final void o(xm2 value) {
      this.n = value;
   }

   @Override
   public final void p(cg5 value) {
      this.m = value;
   }

   @Override
   public final void r(nl1 source) {
      ej1 executor = (ej1) this.i;
      tt2 provider = this.o;
      // Each call replaces l with a new nl8, so any state kept in the previous instance is
      // dropped.
      l = new nl8(provider, source, executor);
   }

   @Override
   public final void s() {
      ((ej1) this.i).e(new do1(3, this));
   }
}
